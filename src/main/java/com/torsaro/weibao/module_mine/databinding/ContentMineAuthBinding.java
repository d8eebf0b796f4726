/*
 * Gives typed access to the views of the content_mine_auth layout under a ConstraintLayout root.
 * It finds seven children: a Button, two ConstraintLayouts, two EditTexts and two TextViews.
 * inflate builds the tree and hands it to bind. bind looks up each child by id and builds the
 * binding, or throws naming the first missing one.
 */
package com.torsaro.weibao.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torsaro.weibao.module_mine.R;

public final class ContentMineAuthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ConstraintLayout clIdCard;

  @NonNull
  public final ConstraintLayout clName;

  @NonNull
  public final EditText etIdCard;

  @NonNull
  public final EditText etName;

  @NonNull
  public final TextView tvIdCardHint;

  @NonNull
  public final TextView tvNameHint;

  /**
   * Private and reached only from bind, after every argument passed a null check, so the public
   * fields are never null.
   */
  private ContentMineAuthBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSubmit,
      @NonNull ConstraintLayout clIdCard, @NonNull ConstraintLayout clName,
      @NonNull EditText etIdCard, @NonNull EditText etName, @NonNull TextView tvIdCardHint,
      @NonNull TextView tvNameHint) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.clIdCard = clIdCard;
    this.clName = clName;
    this.etIdCard = etIdCard;
    this.etName = etName;
    this.tvIdCardHint = tvIdCardHint;
    this.tvNameHint = tvNameHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMineAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMineAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is this layout's root. The parent only lends
    // layout parameters unless attachToParent triggers addView.
    View root = inflater.inflate(R.layout.content_mine_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMineAuthBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      // R.id.cl_id_card, cl_name, tv_id_card_hint and tv_name_hint are also looked up by
      // ActivityMineAuthInfoBinding. Since the search stays within rootView and its descendants,
      // each binding gets the views of its own tree.
      id = R.id.cl_id_card;
      ConstraintLayout clIdCard = rootView.findViewById(id);
      if (clIdCard == null) {
        break missingId;
      }

      id = R.id.cl_name;
      ConstraintLayout clName = rootView.findViewById(id);
      if (clName == null) {
        break missingId;
      }

      id = R.id.et_id_card;
      EditText etIdCard = rootView.findViewById(id);
      if (etIdCard == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.tv_id_card_hint;
      TextView tvIdCardHint = rootView.findViewById(id);
      if (tvIdCardHint == null) {
        break missingId;
      }

      id = R.id.tv_name_hint;
      TextView tvNameHint = rootView.findViewById(id);
      if (tvNameHint == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout; any other root class throws
      // ClassCastException here.
      return new ContentMineAuthBinding((ConstraintLayout) rootView, btnSubmit, clIdCard, clName,
          etIdCard, etName, tvIdCardHint, tvNameHint);
    }
    // Example: if et_name is absent, the four earlier lookups succeed and id holds R.id.et_name.
    // The message then shows its full resource name rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
