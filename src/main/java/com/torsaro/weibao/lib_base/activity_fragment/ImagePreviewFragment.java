/*
 * Creates one page per picture and keeps everything the page needs in its arguments, so a page the
 * system recreates rebuilds the same ImageView with Glide. getInstance picks the fragment class,
 * and onCreateView reads the arguments back.
 */
package com.torsaro.weibao.lib_base.activity_fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.previewlibrary.enitity.IThumbViewInfo;

/**
 * One picture of ImagePreViewActivity's pager, loaded from its url; with single fling on, a tap
 * closes the preview.
 */
public class ImagePreviewFragment extends Fragment {
    private static final String KEY_INFO = "info";
    private static final String KEY_SINGLE_FLING = "singleFling";

    /** A new fragment of the given class (ImagePreviewFragment or a subclass) for one picture. */
    public static Fragment getInstance(Class<?> fragmentClass, IThumbViewInfo info, boolean singleFling) {
        Fragment fragment;
        try {
            // The class must have a public no-argument constructor; a reflection failure falls
            // back to this class.
            fragment = fragmentClass == null ? new ImagePreviewFragment() : (Fragment) fragmentClass.newInstance();
        } catch (ReflectiveOperationException e) {
            fragment = new ImagePreviewFragment();
        }
        Bundle args = new Bundle();
        args.putParcelable(KEY_INFO, info);
        args.putBoolean(KEY_SINGLE_FLING, singleFling);
        // Arguments come back when the system recreates the fragment, unlike fields set after
        // construction.
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ImageView imageView = new ImageView(inflater.getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        IThumbViewInfo info = requireArguments().getParcelable(KEY_INFO);
        if (info != null) {
            // Glide.with(this) ties the load to this fragment's lifecycle; a null info leaves the
            // view empty.
            Glide.with(this).load(info.getUrl()).into(imageView);
        }
        if (requireArguments().getBoolean(KEY_SINGLE_FLING)) {
            // Finishes the whole preview activity, not just this page.
            imageView.setOnClickListener(v -> requireActivity().finish());
        }
        return imageView;
    }
}
