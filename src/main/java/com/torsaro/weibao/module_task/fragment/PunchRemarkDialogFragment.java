/*
 * Dialog that shows a punch remark text and an optional image, closed by its OK button.
 * onCreateView makes the dialog window background transparent and sets its width to 78% of the
 * screen width. It then fills the text and loads the image with Glide only when a URL was given.
 */
package com.torsaro.weibao.module_task.fragment;

import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.torsaro.weibao.module_task.databinding.FragmentPunchRemarkDialogBinding;

public class PunchRemarkDialogFragment extends DialogFragment {
    private static final String ARG_PARAM_REMARK = "param_remark";
    private static final String ARG_PARAM_IMAGE_URL = "param_image_url";
    private String mParamRemark;
    private String mParamImageUrl;
    private FragmentPunchRemarkDialogBinding binding;
    
    public PunchRemarkDialogFragment() { }

    public static PunchRemarkDialogFragment newInstance(String remark, String imageUrl) {
        PunchRemarkDialogFragment fragment = new PunchRemarkDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM_REMARK, remark);
        args.putString(ARG_PARAM_IMAGE_URL, imageUrl);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParamRemark = getArguments().getString(ARG_PARAM_REMARK);
            mParamImageUrl = getArguments().getString(ARG_PARAM_IMAGE_URL);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPunchRemarkDialogBinding.inflate(inflater, container, false);

        // getDialog() and its window can be null, for example when the fragment is shown as an
        // ordinary embedded fragment, so both are checked before the window is styled.
        Dialog fragmentDialog = getDialog();
        if (fragmentDialog != null) {
            Window window = fragmentDialog.getWindow();
            if (window != null) {
                try {
                    window.setBackgroundDrawableResource(android.R.color.transparent);
                    // 获取整体宽度
                    int widthPixels = Resources.getSystem().getDisplayMetrics().widthPixels;
                    // 设置自定义的宽度
                    window.getAttributes().width = (int) (widthPixels * .78);
                } catch (Exception e) {
                    // Any failure while styling the window is only logged at debug level, and the
                    // dialog still opens with its default background and width.
                    Log.d("PunchRemark", "onCreateView: " + e.getMessage());
                }
            }
        }

        binding.tvRemark.setText(mParamRemark);

        // A null or empty URL hides the image with GONE so it takes no space. Otherwise Glide
        // loads the image into the view, tied to this fragment's lifecycle.
        if (TextUtils.isEmpty(mParamImageUrl)) {
            binding.ivRemark.setVisibility(View.GONE);
        } else {
            binding.ivRemark.setVisibility(View.VISIBLE);
            Glide.with(this).load(mParamImageUrl).into(binding.ivRemark);
        }

        binding.tvActionOk.setOnClickListener(v -> dismiss());

        return binding.getRoot();
    }
}
