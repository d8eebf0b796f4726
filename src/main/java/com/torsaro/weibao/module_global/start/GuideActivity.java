/*
 * Launch gate that drops duplicate launches, ensures the user has accepted the user and privacy
 * agreement, then either goes straight to SplashActivity or, on the first run, shows a four-page
 * introduction pager. Consent comes from LocalCache; without it the agreement screen is launched
 * for a result, and RESULT_OK resumes the same path as an earlier consent. Both paths call
 * agreeUserBack and then start delayed push initialization. The first-run flag is cleared as soon
 * as the pager is built, so the introduction shows once; its button fades in while swiping toward
 * the last page and opens the splash screen from there.
 */
package com.torsaro.weibao.module_global.start;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.mivanor.lib_im.PushLifeCallback;
import com.jakewharton.rxbinding4.view.RxView;
import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity;
import com.torsaro.weibao.lib_base.storage.LocalCache;
import com.torsaro.weibao.lib_base.storage.SharedPreferencesUtils;
import com.torsaro.weibao.lib_base.utils.LogUtilKt;
import com.torsaro.weibao.lib_base.utils.Utils;
import com.torsaro.weibao.module_global.R;
import com.torsaro.weibao.module_global.privacy.UserAndPrivacyAgreementActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class GuideActivity extends BaseActivity {

    /**
     * Preference key for the first-run flag; a missing value reads as true, and it is saved as
     * false once the guide is shown.
     */
    public static final String GUIDE_FIRST_LOAD = "guide_first_load";
    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the activity is started; any result other than RESULT_OK does nothing here.
     */
    ActivityResultLauncher<Intent> mGoStartUserActivity = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        int resultCode = result.getResultCode();
        if (resultCode == RESULT_OK) {
            agreeUserBack();
            // 推送SDK初始化
            PushLifeCallback.delayInitTencentPush(GuideActivity.this);
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When this is not the task root, a brought-to-front intent without extras or a plain
        // launcher MAIN intent means the app is already running, so this copy finishes and the
        // existing task is left as it is.
        if (!isTaskRoot()) {
            boolean isAppRunning = ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0);
            // The non-short-circuit & evaluates both sides but yields the same result as &&.
            if (isAppRunning & (getIntent().getExtras() == null)) {
                finish();
                return;
            }
            Intent intent = getIntent();
            String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action != null && action.equals(Intent.ACTION_MAIN)) {
                finish();
                return;
            }
        }

        // The layout is set before the consent check because initView looks up its views later,
        // either now or after the agreement result.
        setContentView(R.layout.activity_guide);

        boolean agreeFlag = LocalCache.getUserAndPrivacyAgreementAgreeFlag();
        LogUtilKt.i("tag agree:" + agreeFlag);
        if (!agreeFlag) {
            // 没同意，出隐私权限说明页面
            startUserAndPrivacyAgreementActivity();
        } else {
            agreeUserBack();
            // 推送SDK初始化（已同意过）
            PushLifeCallback.delayInitTencentPush(GuideActivity.this);
        }
    }

    private void agreeUserBack() {
        boolean isFirstLoad = SharedPreferencesUtils.getInstance().getBoolean(GUIDE_FIRST_LOAD, true);
        LogUtilKt.i("tag guideactivity isFirstLoad:" + isFirstLoad);
        // On later launches the guide is skipped; this activity finishes right after starting the
        // splash screen.
        if (!isFirstLoad) {
            gotoSplash();
            finish();
        } else {
            // The flag is cleared before the pager is built, so leaving partway through the guide
            // still sends the next launch straight to splash.
            SharedPreferencesUtils.getInstance().saveBoolean(GUIDE_FIRST_LOAD, false);
            initView();
        }
    }

    private void startUserAndPrivacyAgreementActivity() {
        Intent intent = new Intent(GuideActivity.this, UserAndPrivacyAgreementActivity.class);
        mGoStartUserActivity.launch(intent);
    }

    /**
     * Only starts the splash screen; each caller calls finish itself right after.
     */
    private void gotoSplash() {
        Intent intent = new Intent(getActivity(), SplashActivity.class);
        startActivity(intent);
    }

    /**
     * 点击 立即体验的按钮
     */
    private Button btn_try;

    /**
     * 各个页面
     */
    private List<PlaceholderFragment> fragments;
    private SectionsPagerAdapter mSectionsPagerAdapter;
    // The {@link ViewPager} that will host the section contents.
    private ViewPager mViewPager;

    private void initView() {
        btn_try = findViewById(R.id.btn_try);
        // The button starts invisible; onPositionChange raises its alpha while swiping from page 2
        // to page 3.
        btn_try.setAlpha(0);
        // throttleFirst drops repeat taps within one second so the splash screen is not started
        // twice, and the tap acts only on the last page, index PAGE_SIZE - 1 = 3.
        RxView.clicks(btn_try)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(unit -> {
            if (mViewPager.getCurrentItem() == PAGE_SIZE - 1) {
                gotoSplash();
                finish();
            }
        });
        // Sections 0 to 3; the count must match PAGE_SIZE, because the dots and the last-page
        // check use PAGE_SIZE while the pager takes its page count from this list.
        fragments = new ArrayList<>();
        fragments.add(PlaceholderFragment.newInstance(0));
        fragments.add(PlaceholderFragment.newInstance(1));
        fragments.add(PlaceholderFragment.newInstance(2));
        fragments.add(PlaceholderFragment.newInstance(3));

        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager(), fragments);

        // Set up the ViewPager with the sections adapter.
        mViewPager = findViewById(R.id.container);
        mViewPager.setAdapter(mSectionsPagerAdapter);


        final LinearLayout ll_points = findViewById(R.id.ll_points);
        // 有多少页，添加多少个指示点
        for (int i = 0; i < PAGE_SIZE; i++) {
            ImageView iv_point = new ImageView(getActivity());
            LinearLayout.LayoutParams ivParams = new LinearLayout.LayoutParams(Utils.dip2px(8), Utils.dip2px(8));
            ivParams.setMargins(Utils.dip2px(4), 0, Utils.dip2px(4), 0);
            iv_point.setLayoutParams(ivParams);
            iv_point.setImageResource(R.drawable.selector_guide_point);
            ll_points.addView(iv_point);

        }
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                onPositionChange(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                // 讲所有的点都设为未选中状态
                for (int i = 0; i < ll_points.getChildCount(); i++) {
                    ll_points.getChildAt(i).setSelected(false);
                }
                // Relies on one dot per page, so the selected position indexes its dot directly.
                ll_points.getChildAt(position).setSelected(true);
            }
        });
        // 设置第一页为选中状态
        ll_points.getChildAt(0).setSelected(true);
    }

    /**
     * While scrolling, position is the left page and positionOffset runs from 0 to 1; at position
     * 2 with offset 0.5, halfway to the last page, the button is at alpha 0.5. Once page 3 is
     * settled, position is 3, so the alpha keeps the last value set, and swiping back fades it out
     * again.
     */
    private void onPositionChange(int position, float positionOffset) {
        if (position == 2) {
            btn_try.setAlpha(positionOffset);
        }
    }

    /**
     * A placeholder fragment containing a simple view.
     */
    public static class PlaceholderFragment extends Fragment {
        /**
         * The fragment argument representing the section number for a
         * fragment.
         */
        private static final String ARG_SECTION_NUMBER = "section_number";

        /**
         * Stays 0 when no arguments are set, which shows the first page's content.
         */
        private int mParamSectionNumber;


        /**
         * Public no-argument constructor needed for the framework to recreate the fragment; the
         * section number travels in the arguments Bundle set by newInstance, so it survives
         * recreation.
         */
        public PlaceholderFragment() {
        }

        /**
         * Returns a new instance of this fragment for the given section
         * number.
         */
        public static PlaceholderFragment newInstance(int sectionNumber) {
            PlaceholderFragment fragment = new PlaceholderFragment();
            Bundle args = new Bundle();
            args.putInt(ARG_SECTION_NUMBER, sectionNumber);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            if (getArguments() != null) {
                mParamSectionNumber = getArguments().getInt(ARG_SECTION_NUMBER);
            }
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.fragment_guide, container, false);
            ImageView iv_bg = rootView.findViewById(R.id.iv_bg);
            TextView tv_title = rootView.findViewById(R.id.tv_title);
            TextView tv_content = rootView.findViewById(R.id.tv_content);
            // Section 3 and any other number fall through to the last page's content.
            switch (mParamSectionNumber) {
                case 0:
                    iv_bg.setImageResource(R.drawable.guide_alarm_img);
                    tv_title.setText("准确告警");
                    tv_content.setText("及时反馈各类电梯告警讯息");
                    break;
                case 1:
                    iv_bg.setImageResource(R.drawable.guide_rescue_img);
                    tv_title.setText("智慧救援");
                    tv_content.setText("困人告警、监控对讲、进度追踪");
                    break;
                case 2:
                    iv_bg.setImageResource(R.drawable.guide_service_img);
                    tv_title.setText("透明维保");
                    tv_content.setText("电子维保、按需保养、逾期提醒");
                    break;
                default:
                    iv_bg.setImageResource(R.drawable.guide_fix_img);
                    tv_title.setText("高效维修");
                    tv_content.setText("标准流程、及时响应、记录备案");
                    break;
            }
            return rootView;
        }
    }

    /**
     * Must equal the number of fragments added in initView.
     */
    private static final int PAGE_SIZE = 4;//tab页面数量

    /**
     * A {@link FragmentPagerAdapter} that returns a fragment corresponding to
     * one of the sections/tabs/pages.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {
        private List<PlaceholderFragment> fragments;

        public SectionsPagerAdapter(FragmentManager fm, List<PlaceholderFragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        SectionsPagerAdapter(FragmentManager supportFragmentManager) {
            super(supportFragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prepared fragment for the given page.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // The page count comes from the list, not from PAGE_SIZE.
            return fragments.size();
        }
    }
}
