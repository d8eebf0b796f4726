/*
 * Holds typed references to the 33 child views of the activity_unit_certificate_add layout under a
 * CoordinatorLayout root: two buttons, seven ConstraintLayout rows, three EditText fields, two
 * ImageViews, a LinearLayout, a RecyclerView, a ScrollView, a toolbar and fifteen TextViews.
 * inflate builds the tree and calls bind. bind resolves every child by id in the alphabetical
 * order of the field names and builds the binding only when all of them are present. On the first
 * missing child, bind jumps straight to a single NullPointerException that carries that child's
 * resource name, so a binding is either complete or never created.
 */
package com.torsaro.weibao.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.module_mine.R;

public final class ActivityUnitCertificateAddBinding implements ViewBinding {
    /**
     * Typed as CoordinatorLayout. bind casts to that class only after all 33 child lookups
     * succeed, so a root of the wrong class fails with ClassCastException instead of the
     * missing-view error.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * From id btn_delete, the first id that bind checks. If the layout passed to bind has none of
     * the expected children, this is the id the error names.
     */
    @NonNull
    public final Button btnDelete;

    /**
     * From id btn_save, checked second, straight after btnDelete.
     */
    @NonNull
    public final Button btnSave;

    /**
     * From id cl_approve_date, the third check. findChildViewById is generic, so the layout must
     * declare this view as a ConstraintLayout or a subclass; any other class fails with
     * ClassCastException when the result is assigned.
     */
    @NonNull
    public final ConstraintLayout clApproveDate;

    /**
     * From id cl_certificate_id, the fourth check.
     */
    @NonNull
    public final ConstraintLayout clCertificateId;

    /**
     * From id cl_certificate_name, the fifth check. It sorts before clContent because Ce comes
     * before Co.
     */
    @NonNull
    public final ConstraintLayout clCertificateName;

    /**
     * From id cl_content, the sixth check. The binding records no parent-child relation between
     * this and the other cl rows; each is found from the root on its own.
     */
    @NonNull
    public final ConstraintLayout clContent;

    /**
     * From id cl_effective_date, the seventh check.
     */
    @NonNull
    public final ConstraintLayout clEffectiveDate;

    /**
     * From id cl_expired_remind_days, the eighth check.
     */
    @NonNull
    public final ConstraintLayout clExpiredRemindDays;

    /**
     * From id cl_images, the ninth and last of the ConstraintLayout lookups.
     */
    @NonNull
    public final ConstraintLayout clImages;

    /**
     * From id et_certificate_id_content, the tenth check. Being an EditText, its text can be read
     * through getText as an Editable.
     */
    @NonNull
    public final EditText etCertificateIdContent;

    /**
     * From id et_certificate_name_content, the eleventh check.
     */
    @NonNull
    public final EditText etCertificateNameContent;

    /**
     * From id et_expired_remind_days_content, the twelfth check. Its type is EditText like the
     * other two et fields, so any number read from it comes from its text and has to be parsed by
     * the caller.
     */
    @NonNull
    public final EditText etExpiredRemindDaysContent;

    /**
     * From id iv_approve_date_enter, the thirteenth check. The approve-date and effective-date
     * rows have no EditText in this binding; each has an ImageView and a content TextView instead.
     */
    @NonNull
    public final ImageView ivApproveDateEnter;

    /**
     * From id iv_effective_date_enter, the fourteenth check.
     */
    @NonNull
    public final ImageView ivEffectiveDateEnter;

    /**
     * From id ll_action, the fifteenth check. btnDelete and btnSave are resolved from the root,
     * not through this container.
     */
    @NonNull
    public final LinearLayout llAction;

    /**
     * From id rv_images, the sixteenth check. A RecyclerView shows no items until an adapter is
     * set, and the binding sets nothing on it.
     */
    @NonNull
    public final RecyclerView rvImages;

    /**
     * From id sv_items, the seventeenth check. A ScrollView accepts at most one direct child, so
     * any rows inside it have to sit under a single container.
     */
    @NonNull
    public final ScrollView svItems;

    /**
     * From id toolbar, the eighteenth check. It is the androidx.appcompat Toolbar, the type that
     * setSupportActionBar takes.
     */
    @NonNull
    public final Toolbar toolbar;

    /**
     * From id tv_approve_date_content, the nineteenth check and the first of the fifteen TextView
     * lookups.
     */
    @NonNull
    public final TextView tvApproveDateContent;

    /**
     * From id tv_approve_date_title, the twentieth check.
     */
    @NonNull
    public final TextView tvApproveDateTitle;

    /**
     * From id tv_approve_date_title_mark. It is a TextView separate from the title, so its text
     * and visibility can be changed independently.
     */
    @NonNull
    public final TextView tvApproveDateTitleMark;

    /**
     * From id tv_certificate_id_title, the twenty-second check.
     */
    @NonNull
    public final TextView tvCertificateIdTitle;

    /**
     * From id tv_certificate_id_title_mark, the twenty-third check.
     */
    @NonNull
    public final TextView tvCertificateIdTitleMark;

    /**
     * From id tv_certificate_name_title, the twenty-fourth check.
     */
    @NonNull
    public final TextView tvCertificateNameTitle;

    /**
     * From id tv_certificate_name_title_mark, the twenty-fifth check.
     */
    @NonNull
    public final TextView tvCertificateNameTitleMark;

    /**
     * From id tv_effective_date_content, the twenty-sixth check. Like tvApproveDateContent, it is
     * a TextView, whereas the id, name and remind-days values sit in EditText fields.
     */
    @NonNull
    public final TextView tvEffectiveDateContent;

    /**
     * From id tv_effective_date_title, the twenty-seventh check.
     */
    @NonNull
    public final TextView tvEffectiveDateTitle;

    /**
     * From id tv_effective_date_title_mark, the twenty-eighth check.
     */
    @NonNull
    public final TextView tvEffectiveDateTitleMark;

    /**
     * From id tv_expired_remind_days_title, the twenty-ninth check.
     */
    @NonNull
    public final TextView tvExpiredRemindDaysTitle;

    /**
     * From id tv_expired_remind_days_title_mark, the thirtieth check.
     */
    @NonNull
    public final TextView tvExpiredRemindDaysTitleMark;

    /**
     * From id tv_images_content, the thirty-first check. It is a TextView held next to rvImages;
     * the binding does not link the two.
     */
    @NonNull
    public final TextView tvImagesContent;

    /**
     * From id tv_images_title, the thirty-second check.
     */
    @NonNull
    public final TextView tvImagesTitle;

    /**
     * From id tv_images_title_mark, the thirty-third and last check. Only after this lookup
     * succeeds is the constructor reached.
     */
    @NonNull
    public final TextView tvImagesTitleMark;

    /**
     * Private, so instances come only from bind. The parameter order matches both the field order
     * and the lookup order, which keeps the argument list in bind aligned.
     */
    private ActivityUnitCertificateAddBinding(@NonNull CoordinatorLayout rootView,
                                              @NonNull Button btnDelete, @NonNull Button btnSave,
                                              @NonNull ConstraintLayout clApproveDate,
                                              @NonNull ConstraintLayout clCertificateId,
                                              @NonNull ConstraintLayout clCertificateName,
                                              @NonNull ConstraintLayout clContent,
                                              @NonNull ConstraintLayout clEffectiveDate,
                                              @NonNull ConstraintLayout clExpiredRemindDays,
                                              @NonNull ConstraintLayout clImages,
                                              @NonNull EditText etCertificateIdContent,
                                              @NonNull EditText etCertificateNameContent,
                                              @NonNull EditText etExpiredRemindDaysContent,
                                              @NonNull ImageView ivApproveDateEnter,
                                              @NonNull ImageView ivEffectiveDateEnter,
                                              @NonNull LinearLayout llAction,
                                              @NonNull RecyclerView rvImages,
                                              @NonNull ScrollView svItems, @NonNull Toolbar toolbar,
                                              @NonNull TextView tvApproveDateContent,
                                              @NonNull TextView tvApproveDateTitle,
                                              @NonNull TextView tvApproveDateTitleMark,
                                              @NonNull TextView tvCertificateIdTitle,
                                              @NonNull TextView tvCertificateIdTitleMark,
                                              @NonNull TextView tvCertificateNameTitle,
                                              @NonNull TextView tvCertificateNameTitleMark,
                                              @NonNull TextView tvEffectiveDateContent,
                                              @NonNull TextView tvEffectiveDateTitle,
                                              @NonNull TextView tvEffectiveDateTitleMark,
                                              @NonNull TextView tvExpiredRemindDaysTitle,
                                              @NonNull TextView tvExpiredRemindDaysTitleMark,
                                              @NonNull TextView tvImagesContent,
                                              @NonNull TextView tvImagesTitle,
                                              @NonNull TextView tvImagesTitleMark) {
        // Only assignments are made here. Every field is final, so the references cannot change
        // after construction.
        this.rootView = rootView;
        this.btnDelete = btnDelete;
        this.btnSave = btnSave;
        this.clApproveDate = clApproveDate;
        this.clCertificateId = clCertificateId;
        this.clCertificateName = clCertificateName;
        this.clContent = clContent;
        this.clEffectiveDate = clEffectiveDate;
        this.clExpiredRemindDays = clExpiredRemindDays;
        this.clImages = clImages;
        this.etCertificateIdContent = etCertificateIdContent;
        this.etCertificateNameContent = etCertificateNameContent;
        this.etExpiredRemindDaysContent = etExpiredRemindDaysContent;
        this.ivApproveDateEnter = ivApproveDateEnter;
        this.ivEffectiveDateEnter = ivEffectiveDateEnter;
        this.llAction = llAction;
        this.rvImages = rvImages;
        this.svItems = svItems;
        this.toolbar = toolbar;
        this.tvApproveDateContent = tvApproveDateContent;
        this.tvApproveDateTitle = tvApproveDateTitle;
        this.tvApproveDateTitleMark = tvApproveDateTitleMark;
        this.tvCertificateIdTitle = tvCertificateIdTitle;
        this.tvCertificateIdTitleMark = tvCertificateIdTitleMark;
        this.tvCertificateNameTitle = tvCertificateNameTitle;
        this.tvCertificateNameTitleMark = tvCertificateNameTitleMark;
        this.tvEffectiveDateContent = tvEffectiveDateContent;
        this.tvEffectiveDateTitle = tvEffectiveDateTitle;
        this.tvEffectiveDateTitleMark = tvEffectiveDateTitleMark;
        this.tvExpiredRemindDaysTitle = tvExpiredRemindDaysTitle;
        this.tvExpiredRemindDaysTitleMark = tvExpiredRemindDaysTitleMark;
        this.tvImagesContent = tvImagesContent;
        this.tvImagesTitle = tvImagesTitle;
        this.tvImagesTitleMark = tvImagesTitleMark;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        // Returns the same CoordinatorLayout that bind received. No copy is made.
        return rootView;
    }

    @NonNull
    public static ActivityUnitCertificateAddBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment. The root's layout_ attributes are not turned
        // into LayoutParams until some parent is involved.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUnitCertificateAddBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent,
                                                            boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater create LayoutParams that suit
        // parent without adding the view. The addView below does the attaching, so a true
        // attachToParent needs a non-null parent.
        View view = inflater.inflate(R.layout.activity_unit_certificate_add, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivityUnitCertificateAddBinding bind(@NonNull View rootView) {
        // Holds the id of the first view that was not found. Exactly one else branch assigns it
        // before the throw, and the success path returns before id is read.
        int id;
        // Each lookup below is nested inside the previous one's null check. A later view is
        // searched only when every earlier one was found, so at most one missing id is ever
        // reported.
        Button btnDelete = ViewBindings.findChildViewById(rootView, R.id.btn_delete);
        if (btnDelete != null) {
            Button btnSave = ViewBindings.findChildViewById(rootView, R.id.btn_save);
            if (btnSave != null) {
                ConstraintLayout clApproveDate = ViewBindings.findChildViewById(rootView, R.id.cl_approve_date);
                if (clApproveDate != null) {
                    ConstraintLayout clCertificateId = ViewBindings.findChildViewById(rootView, R.id.cl_certificate_id);
                    if (clCertificateId != null) {
                        ConstraintLayout clCertificateName = ViewBindings.findChildViewById(rootView, R.id.cl_certificate_name);
                        if (clCertificateName != null) {
                            ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, R.id.cl_content);
                            if (clContent != null) {
                                ConstraintLayout clEffectiveDate = ViewBindings.findChildViewById(rootView, R.id.cl_effective_date);
                                if (clEffectiveDate != null) {
                                    ConstraintLayout clExpiredRemindDays = ViewBindings.findChildViewById(rootView, R.id.cl_expired_remind_days);
                                    if (clExpiredRemindDays != null) {
                                        ConstraintLayout clImages = ViewBindings.findChildViewById(rootView, R.id.cl_images);
                                        if (clImages != null) {
                                            // The three EditText lookups come next, ten to twelve
                                            // in the order, ahead of the ImageViews because et
                                            // sorts before iv.
                                            EditText etCertificateIdContent = ViewBindings.findChildViewById(rootView, R.id.et_certificate_id_content);
                                            if (etCertificateIdContent != null) {
                                                EditText etCertificateNameContent = ViewBindings.findChildViewById(rootView, R.id.et_certificate_name_content);
                                                if (etCertificateNameContent != null) {
                                                    EditText etExpiredRemindDaysContent = ViewBindings.findChildViewById(rootView, R.id.et_expired_remind_days_content);
                                                    if (etExpiredRemindDaysContent != null) {
                                                        ImageView ivApproveDateEnter = ViewBindings.findChildViewById(rootView, R.id.iv_approve_date_enter);
                                                        if (ivApproveDateEnter != null) {
                                                            ImageView ivEffectiveDateEnter = ViewBindings.findChildViewById(rootView, R.id.iv_effective_date_enter);
                                                            if (ivEffectiveDateEnter != null) {
                                                                LinearLayout llAction = ViewBindings.findChildViewById(rootView, R.id.ll_action);
                                                                if (llAction != null) {
                                                                    // The RecyclerView is resolved like any other child.
                                                                    // Nothing about its adapter or items is checked,
                                                                    // only that the id exists.
                                                                    RecyclerView rvImages = ViewBindings.findChildViewById(rootView, R.id.rv_images);
                                                                    if (rvImages != null) {
                                                                        ScrollView svItems = ViewBindings.findChildViewById(rootView, R.id.sv_items);
                                                                        if (svItems != null) {
                                                                            Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
                                                                            if (toolbar != null) {
                                                                                // The remaining fifteen lookups are all TextViews.
                                                                                // They run in the order content, title, then title
                                                                                // mark within each group, because of the
                                                                                // alphabetical sorting.
                                                                                TextView tvApproveDateContent = ViewBindings.findChildViewById(rootView, R.id.tv_approve_date_content);
                                                                                if (tvApproveDateContent != null) {
                                                                                    TextView tvApproveDateTitle = ViewBindings.findChildViewById(rootView, R.id.tv_approve_date_title);
                                                                                    if (tvApproveDateTitle != null) {
                                                                                        TextView tvApproveDateTitleMark = ViewBindings.findChildViewById(rootView, R.id.tv_approve_date_title_mark);
                                                                                        if (tvApproveDateTitleMark != null) {
                                                                                            TextView tvCertificateIdTitle = ViewBindings.findChildViewById(rootView, R.id.tv_certificate_id_title);
                                                                                            if (tvCertificateIdTitle != null) {
                                                                                                TextView tvCertificateIdTitleMark = ViewBindings.findChildViewById(rootView, R.id.tv_certificate_id_title_mark);
                                                                                                if (tvCertificateIdTitleMark != null) {
                                                                                                    TextView tvCertificateNameTitle = ViewBindings.findChildViewById(rootView, R.id.tv_certificate_name_title);
                                                                                                    if (tvCertificateNameTitle != null) {
                                                                                                        TextView tvCertificateNameTitleMark = ViewBindings.findChildViewById(rootView, R.id.tv_certificate_name_title_mark);
                                                                                                        if (tvCertificateNameTitleMark != null) {
                                                                                                            TextView tvEffectiveDateContent = ViewBindings.findChildViewById(rootView, R.id.tv_effective_date_content);
                                                                                                            if (tvEffectiveDateContent != null) {
                                                                                                                TextView tvEffectiveDateTitle = ViewBindings.findChildViewById(rootView, R.id.tv_effective_date_title);
                                                                                                                if (tvEffectiveDateTitle != null) {
                                                                                                                    TextView tvEffectiveDateTitleMark = ViewBindings.findChildViewById(rootView, R.id.tv_effective_date_title_mark);
                                                                                                                    if (tvEffectiveDateTitleMark != null) {
                                                                                                                        TextView tvExpiredRemindDaysTitle = ViewBindings.findChildViewById(rootView, R.id.tv_expired_remind_days_title);
                                                                                                                        if (tvExpiredRemindDaysTitle != null) {
                                                                                                                            TextView tvExpiredRemindDaysTitleMark = ViewBindings.findChildViewById(rootView, R.id.tv_expired_remind_days_title_mark);
                                                                                                                            if (tvExpiredRemindDaysTitleMark != null) {
                                                                                                                                TextView tvImagesContent = ViewBindings.findChildViewById(rootView, R.id.tv_images_content);
                                                                                                                                if (tvImagesContent != null) {
                                                                                                                                    TextView tvImagesTitle = ViewBindings.findChildViewById(rootView, R.id.tv_images_title);
                                                                                                                                    if (tvImagesTitle != null) {
                                                                                                                                        TextView tvImagesTitleMark = ViewBindings.findChildViewById(rootView, R.id.tv_images_title_mark);
                                                                                                                                        if (tvImagesTitleMark != null) {
                                                                                                                                            // Reached only when all 33 lookups returned
                                                                                                                                            // non-null. The CoordinatorLayout cast here is the
                                                                                                                                            // final check, and it throws ClassCastException if
                                                                                                                                            // the root is of another class.
                                                                                                                                            return new ActivityUnitCertificateAddBinding((CoordinatorLayout) rootView,
                                                                                                                                                    btnDelete,
                                                                                                                                                    btnSave,
                                                                                                                                                    clApproveDate,
                                                                                                                                                    clCertificateId,
                                                                                                                                                    clCertificateName,
                                                                                                                                                    clContent,
                                                                                                                                                    clEffectiveDate,
                                                                                                                                                    clExpiredRemindDays,
                                                                                                                                                    clImages,
                                                                                                                                                    etCertificateIdContent,
                                                                                                                                                    etCertificateNameContent,
                                                                                                                                                    etExpiredRemindDaysContent,
                                                                                                                                                    ivApproveDateEnter,
                                                                                                                                                    ivEffectiveDateEnter,
                                                                                                                                                    llAction,
                                                                                                                                                    rvImages,
                                                                                                                                                    svItems,
                                                                                                                                                    toolbar,
                                                                                                                                                    tvApproveDateContent,
                                                                                                                                                    tvApproveDateTitle,
                                                                                                                                                    tvApproveDateTitleMark,
                                                                                                                                                    tvCertificateIdTitle,
                                                                                                                                                    tvCertificateIdTitleMark,
                                                                                                                                                    tvCertificateNameTitle,
                                                                                                                                                    tvCertificateNameTitleMark,
                                                                                                                                                    tvEffectiveDateContent,
                                                                                                                                                    tvEffectiveDateTitle,
                                                                                                                                                    tvEffectiveDateTitleMark,
                                                                                                                                                    tvExpiredRemindDaysTitle,
                                                                                                                                                    tvExpiredRemindDaysTitleMark,
                                                                                                                                                    tvImagesContent,
                                                                                                                                                    tvImagesTitle,
                                                                                                                                                    tvImagesTitleMark);
                                                                                                                                        }
                                                                                                                                        // This is the first assignment reached on a failure
                                                                                                                                        // path at the deepest level. It happens when all
                                                                                                                                        // views except tv_images_title_mark were found.
                                                                                                                                        id = R.id.tv_images_title_mark;
                                                                                                                                    } else {
                                                                                                                                        id = R.id.tv_images_title;
                                                                                                                                    }
                                                                                                                                } else {
                                                                                                                                    id = R.id.tv_images_content;
                                                                                                                                }
                                                                                                                            } else {
                                                                                                                                id = R.id.tv_expired_remind_days_title_mark;
                                                                                                                            }
                                                                                                                        } else {
                                                                                                                            id = R.id.tv_expired_remind_days_title;
                                                                                                                        }
                                                                                                                    } else {
                                                                                                                        id = R.id.tv_effective_date_title_mark;
                                                                                                                    }
                                                                                                                } else {
                                                                                                                    id = R.id.tv_effective_date_title;
                                                                                                                }
                                                                                                            } else {
                                                                                                                id = R.id.tv_effective_date_content;
                                                                                                            }
                                                                                                        } else {
                                                                                                            id = R.id.tv_certificate_name_title_mark;
                                                                                                        }
                                                                                                    } else {
                                                                                                        id = R.id.tv_certificate_name_title;
                                                                                                    }
                                                                                                } else {
                                                                                                    id = R.id.tv_certificate_id_title_mark;
                                                                                                }
                                                                                            } else {
                                                                                                id = R.id.tv_certificate_id_title;
                                                                                            }
                                                                                        } else {
                                                                                            id = R.id.tv_approve_date_title_mark;
                                                                                        }
                                                                                    } else {
                                                                                        id = R.id.tv_approve_date_title;
                                                                                    }
                                                                                } else {
                                                                                    id = R.id.tv_approve_date_content;
                                                                                }
                                                                            } else {
                                                                                id = R.id.toolbar;
                                                                            }
                                                                        } else {
                                                                            id = R.id.sv_items;
                                                                        }
                                                                    } else {
                                                                        id = R.id.rv_images;
                                                                    }
                                                                } else {
                                                                    id = R.id.ll_action;
                                                                }
                                                            } else {
                                                                id = R.id.iv_effective_date_enter;
                                                            }
                                                        } else {
                                                            id = R.id.iv_approve_date_enter;
                                                        }
                                                    } else {
                                                        id = R.id.et_expired_remind_days_content;
                                                    }
                                                } else {
                                                    id = R.id.et_certificate_name_content;
                                                }
                                            } else {
                                                id = R.id.et_certificate_id_content;
                                            }
                                        } else {
                                            id = R.id.cl_images;
                                        }
                                    } else {
                                        id = R.id.cl_expired_remind_days;
                                    }
                                } else {
                                    id = R.id.cl_effective_date;
                                }
                            } else {
                                id = R.id.cl_content;
                            }
                        } else {
                            id = R.id.cl_certificate_name;
                        }
                    } else {
                        id = R.id.cl_certificate_id;
                    }
                } else {
                    id = R.id.cl_approve_date;
                }
            } else {
                id = R.id.btn_save;
            }
        } else {
            // The outermost failure: btn_delete itself is absent. No other view is then looked up.
            id = R.id.btn_delete;
        }
        // Example: if the first eighteen views exist but tv_approve_date_content does not, the
        // nineteenth check fails and id becomes R.id.tv_approve_date_content. The other fourteen
        // ids are never searched, and the message ends with that id's full resource name in
        // package:id/name form.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
