/*
 * Builds its pager screen in code. The extras give the picture list, the per-page fragment class,
 * the tap-to-close flag and the start page. A FragmentStatePagerAdapter creates one
 * ImagePreviewFragment.getInstance page per picture. The indicator is updated from onPageSelected
 * and once directly after the start page is set.
 */
package com.torsaro.weibao.lib_base.activity_fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.previewlibrary.GPreviewBuilder;
import com.previewlibrary.enitity.IThumbViewInfo;

import java.util.ArrayList;

/**
 * Full-screen pager over the pictures GPreviewBuilder hands over (its extras), each shown in the
 * fragment class given with setUserFragment, with a "n/total" indicator.
 */
public class ImagePreViewActivity extends BaseActivity {
    private ArrayList<IThumbViewInfo> imgUrls;
    private TextView tvIndicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imgUrls = getIntent().getParcelableArrayListExtra(GPreviewBuilder.KEY_IMAGE_PATHS);
        // Without the list extra the pager has zero pages.
        if (imgUrls == null) {
            imgUrls = new ArrayList<>();
        }
        Class<?> fragmentClass = (Class<?>) getIntent().getSerializableExtra(GPreviewBuilder.KEY_CLASS_NAME);
        boolean singleFling = getIntent().getBooleanExtra(GPreviewBuilder.KEY_IS_SINGLE_FLING, false);
        int position = getIntent().getIntExtra(GPreviewBuilder.KEY_POSITION, 0);

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(0xff000000);
        ViewPager viewPager = new ViewPager(this);
        // FragmentStatePagerAdapter adds its fragments into the pager by view id, so a pager built
        // in code needs a generated id.
        viewPager.setId(View.generateViewId());
        root.addView(viewPager);
        tvIndicator = new TextView(this);
        tvIndicator.setTextColor(0xffffffff);
        root.addView(tvIndicator, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        setContentView(root);

        // Only the visible page is resumed, and pages far from it are destroyed with their state
        // saved.
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(),
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int i) {
                return ImagePreviewFragment.getInstance(fragmentClass, imgUrls.get(i), singleFling);
            }

            @Override
            public int getCount() {
                return imgUrls.size();
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                showIndicator(i);
            }
        });
        // Jumps without animation; the indicator is set directly below rather than relying on
        // onPageSelected for the first page.
        viewPager.setCurrentItem(position, false);
        showIndicator(position);
    }

    private void showIndicator(int position) {
        // Numbering is one-based: page index 2 of 5 pictures reads 3/5.
        tvIndicator.setText((position + 1) + "/" + imgUrls.size());
    }
}
