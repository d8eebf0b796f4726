/*
 * View binding for activity_self_repair_start, exposing fifteen views: three ConstraintLayout
 * rows, an EditText, a RecyclerView for images, a Toolbar, two button TextViews and seven content
 * TextViews. bind finds them by id in alphabetical order beneath the LinearLayout root. It throws
 * a NullPointerException naming the first absent id, so a returned binding always has every field
 * filled. Callers get one from inflate, or from bind when the layout was already inflated.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torsaro.weibao.module_task.R;

/** Binding for activity_self_repair_start with a LinearLayout root. */
public final class ActivitySelfRepairStartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three ConstraintLayout fields are held as whole rows, separately from the content
   * TextViews with related names.
   */
  @NonNull
  public final ConstraintLayout clIsComplain;

  @NonNull
  public final ConstraintLayout clIsTrap;

  @NonNull
  public final ConstraintLayout clLiftName;

  /**
   * etProblemDetail is the only editable field; tvProblemDetailContent is a separate TextView
   * under its own id.
   */
  @NonNull
  public final EditText etProblemDetail;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBtnHandle;

  @NonNull
  public final TextView tvBtnRequestHelp;

  @NonNull
  public final TextView tvDeviceIdContent;

  @NonNull
  public final TextView tvImagesContent;

  @NonNull
  public final TextView tvIsComplainContent;

  @NonNull
  public final TextView tvIsTrapContent;

  @NonNull
  public final TextView tvLiftNameContent;

  @NonNull
  public final TextView tvProblemDetailContent;

  @NonNull
  public final TextView tvRegisterCodeContent;

  /**
   * Only bind calls this, with fifteen views already checked non-null and passed in the same order
   * as the fields.
   */
  private ActivitySelfRepairStartBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clIsComplain, @NonNull ConstraintLayout clIsTrap, @NonNull ConstraintLayout clLiftName, @NonNull EditText etProblemDetail, @NonNull RecyclerView rvImages, @NonNull Toolbar toolbar, @NonNull TextView tvBtnHandle, @NonNull TextView tvBtnRequestHelp, @NonNull TextView tvDeviceIdContent, @NonNull TextView tvImagesContent, @NonNull TextView tvIsComplainContent, @NonNull TextView tvIsTrapContent, @NonNull TextView tvLiftNameContent, @NonNull TextView tvProblemDetailContent, @NonNull TextView tvRegisterCodeContent) {
    this.rootView = rootView;
    this.clIsComplain = clIsComplain;
    this.clIsTrap = clIsTrap;
    this.clLiftName = clLiftName;
    this.etProblemDetail = etProblemDetail;
    this.rvImages = rvImages;
    this.toolbar = toolbar;
    this.tvBtnHandle = tvBtnHandle;
    this.tvBtnRequestHelp = tvBtnRequestHelp;
    this.tvDeviceIdContent = tvDeviceIdContent;
    this.tvImagesContent = tvImagesContent;
    this.tvIsComplainContent = tvIsComplainContent;
    this.tvIsTrapContent = tvIsTrapContent;
    this.tvLiftNameContent = tvLiftNameContent;
    this.tvProblemDetailContent = tvProblemDetailContent;
    this.tvRegisterCodeContent = tvRegisterCodeContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelfRepairStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and attaches by hand, so the view handed to bind is always the layout root;
   * parent must not be null when attachToParent is true.
   */
  @NonNull
  public static ActivitySelfRepairStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_self_repair_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelfRepairStartBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in alphabetical id order, so if two ids were absent only the first in this order
    // would be reported. For example, cl_is_complain would be reported before toolbar.
    missingId: {
      id = R.id.cl_is_complain;
      // The generic lookup casts to the declared type at assignment, so a view of another class
      // under cl_is_complain throws ClassCastException instead of the missing-id error.
      ConstraintLayout clIsComplain = ViewBindings.findChildViewById(rootView, id);
      if (clIsComplain == null) {
        break missingId;
      }

      id = R.id.cl_is_trap;
      ConstraintLayout clIsTrap = ViewBindings.findChildViewById(rootView, id);
      if (clIsTrap == null) {
        break missingId;
      }

      id = R.id.cl_lift_name;
      ConstraintLayout clLiftName = ViewBindings.findChildViewById(rootView, id);
      if (clLiftName == null) {
        break missingId;
      }

      id = R.id.et_problem_detail;
      EditText etProblemDetail = ViewBindings.findChildViewById(rootView, id);
      if (etProblemDetail == null) {
        break missingId;
      }

      id = R.id.rv_images;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The two button TextViews are looked up like any other text view; this class attaches no
      // listener to them.
      id = R.id.tv_btn_handle;
      TextView tvBtnHandle = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnHandle == null) {
        break missingId;
      }

      id = R.id.tv_btn_request_help;
      TextView tvBtnRequestHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnRequestHelp == null) {
        break missingId;
      }

      // The content TextViews from here on are only located; this binding sets no text on them.
      id = R.id.tv_device_id_content;
      TextView tvDeviceIdContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceIdContent == null) {
        break missingId;
      }

      id = R.id.tv_images_content;
      TextView tvImagesContent = ViewBindings.findChildViewById(rootView, id);
      if (tvImagesContent == null) {
        break missingId;
      }

      id = R.id.tv_is_complain_content;
      TextView tvIsComplainContent = ViewBindings.findChildViewById(rootView, id);
      if (tvIsComplainContent == null) {
        break missingId;
      }

      id = R.id.tv_is_trap_content;
      TextView tvIsTrapContent = ViewBindings.findChildViewById(rootView, id);
      if (tvIsTrapContent == null) {
        break missingId;
      }

      id = R.id.tv_lift_name_content;
      TextView tvLiftNameContent = ViewBindings.findChildViewById(rootView, id);
      if (tvLiftNameContent == null) {
        break missingId;
      }

      id = R.id.tv_problem_detail_content;
      TextView tvProblemDetailContent = ViewBindings.findChildViewById(rootView, id);
      if (tvProblemDetailContent == null) {
        break missingId;
      }

      id = R.id.tv_register_code_content;
      TextView tvRegisterCodeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterCodeContent == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the root must be a LinearLayout or the
      // cast throws.
      return new ActivitySelfRepairStartBinding((LinearLayout) rootView, clIsComplain, clIsTrap, clLiftName, etProblemDetail, rvImages, toolbar, tvBtnHandle, tvBtnRequestHelp, tvDeviceIdContent, tvImagesContent, tvIsComplainContent, tvIsTrapContent, tvLiftNameContent, tvProblemDetailContent, tvRegisterCodeContent);
    }
    // getResourceName turns the integer id left by the failed step into its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
