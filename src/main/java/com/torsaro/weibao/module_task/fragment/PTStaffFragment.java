/*
 * Shows the staff who have location points as a swiping card carousel, in the same way as the
 * project carousel. Each PTUPLUserDto becomes a PTStaffPagerAB page in PTStaffPagerAdapter, and
 * the title shows the current position over the total. Arguments go through newInstance and
 * onCreate. Page selections and drag-icon taps go to a host that must implement
 * OnFragmentInteractionListener. The nested ScalePageTransformer, which the project carousel also
 * uses, shrinks cards as they move away from the centre and lowers their elevation, so the centred
 * card is the largest and draws above its neighbours.
 */
package com.torsaro.weibao.module_task.fragment;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.torsaro.weibao.lib_base.utils.Utils;
import com.torsaro.weibao.lib_network.ant.response.DepartmentTreeItemWeexBean;
import com.torsaro.weibao.lib_network.bull.response.PTUPLUserDto;
import com.torsaro.weibao.lib_network.util.JsonUtil;
import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.adapter.PTStaffPagerAdapter;
import com.torsaro.weibao.module_task.bean.PTStaffPagerAB;
import com.torsaro.weibao.module_task.databinding.FragmentPTStaffBinding;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Locale;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link PTStaffFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class PTStaffFragment extends Fragment {
    /**
     * Argument keys, each used once to write in newInstance and once to read in onCreate.
     */
    private static final String ARG_PARAM_TRACK_DTOS = "param_track_dtos";
    private static final String ARG_PARAM_DATE = "param_date";
    private static final String ARG_PARAM_DEPARTMENTS = "param_departments";
    private static final String ARG_PARAM_USER_INDEX = "param_user_index";
    private static final String TAG = "PTStaffFragment";

    private FragmentPTStaffBinding binding;

    private ArrayList<PTUPLUserDto> mParamTrackDtos;
    private String mParamDate;
    private ArrayList<DepartmentTreeItemWeexBean> mParamDepartments;
    private int mParamUserIndex;

    private OnFragmentInteractionListener mListener;
    private CompositeDisposable compositeDisposable;

    public PTStaffFragment() {
        // Required empty public constructor
    }

    /**
     * userIndex is the 0-based page to open on; 0 leaves the pager on its first page.
     */
    public static PTStaffFragment newInstance(ArrayList<PTUPLUserDto> trackDtos, String date, ArrayList<DepartmentTreeItemWeexBean> departments, int userIndex) {
        PTStaffFragment fragment = new PTStaffFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList(ARG_PARAM_TRACK_DTOS, trackDtos);
        args.putString(ARG_PARAM_DATE, date);
        args.putParcelableArrayList(ARG_PARAM_DEPARTMENTS, departments);
        args.putInt(ARG_PARAM_USER_INDEX, userIndex);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments mParamTrackDtos stays null, and initView iterates it, so arguments
        // from newInstance are required.
        if (getArguments() != null) {
            mParamTrackDtos = getArguments().getParcelableArrayList(ARG_PARAM_TRACK_DTOS);
            mParamDate = getArguments().getString(ARG_PARAM_DATE);
            mParamDepartments = getArguments().getParcelableArrayList(ARG_PARAM_DEPARTMENTS);
            mParamUserIndex = getArguments().getInt(ARG_PARAM_USER_INDEX);
        }
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentPTStaffBinding.inflate(inflater, container, false);
        initView();
        return binding.getRoot();
    }

    private void initView() {
        // Forwarded to the host held in mListener, which onAttach sets and onDetach clears.
        binding.ivDragHint.setOnClickListener(view -> mListener.onPTStaffFragmentDragIconClick());
        PTStaffPagerAdapter adapter = new PTStaffPagerAdapter(PTStaffFragment.this);
        ArrayList<PTStaffPagerAB> list = new ArrayList<>();
        for (PTUPLUserDto dto : mParamTrackDtos) {
            // A JSON round trip copies each user DTO's matching fields into the pager bean type.
            list.add(JsonUtil.fromJson(JsonUtil.toJson(dto), PTStaffPagerAB.class));
        }
        adapter.setBeans(list);
        adapter.setDate(mParamDate);
        adapter.setDepartments(mParamDepartments);

        binding.vpContainer.setAdapter(adapter);
        MarginPageTransformer marginPageTransformer =
                new MarginPageTransformer(Utils.dip2px(16f));
        ScalePageTransformer scalePageTransformer = new ScalePageTransformer();
        CompositePageTransformer compositePageTransformer = new CompositePageTransformer();
        compositePageTransformer.addTransformer(marginPageTransformer);
        compositePageTransformer.addTransformer(scalePageTransformer);
        binding.vpContainer.setPageTransformer(compositePageTransformer);
        // One offscreen page on each side keeps the neighbours laid out so they can show in the
        // padded edges.
        binding.vpContainer.setOffscreenPageLimit(1);
        // ViewPager2 wraps a RecyclerView as child 0; padding it 32dp per side with clipToPadding
        // off narrows the current card and reveals the edges of the cards beside it.
        View child = binding.vpContainer.getChildAt(0);
        if (child instanceof RecyclerView) {
            int padding = Utils.dip2px(32f);
            ((RecyclerView) child).setPadding(padding, 0, padding, 0);
            ((RecyclerView) child).setClipToPadding(false);
        }
        binding.vpContainer.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // The title is 1-based and the host gets the 0-based position.
                updateTitle(position + 1);
                mListener.onPTStaffFragmentPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });
        // Covers the first page, which needs no selection change; a nonzero userIndex then moves
        // the pager to that page.
        updateTitle(1);
        if (mParamUserIndex != 0) {
            binding.vpContainer.setCurrentItem(mParamUserIndex);
        }
    }

    private void updateTitle(int index) {
        // The total is the number of user DTOs, one per page; for example, the second page of 4
        // shows "2/4".
        binding.tvTitle.setText(String.format(Locale.CHINA, "有点位人员：%d/%d", index, mParamTrackDtos.size()));
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host activity must implement the listener; any other context throws at attach time.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    public interface OnFragmentInteractionListener {
        void onPTStaffFragmentDragIconClick();

        void onPTStaffFragmentPageSelected(int position);
    }

    /**
     * position is the page's offset from the centre in page widths: 0 is centred, -1 is one page
     * to the left, and +1 is one page to the right. The scale eases linearly from 1.0 at 0 to
     * mMinScale at ±1 and stays there beyond.
     */
    static class ScalePageTransformer implements ViewPager2.PageTransformer {

        //设置默认缩小0.85
        private static final float mMinScale = 0.85f;
        /**
         * Fraction of the page width used as the base for the horizontal pivot.
         */
        private static final float DEFAULT_CENTER = 0.5f;

        @Override
        public void transformPage(@NonNull View page, float position) {
            float scale = Math.abs(position);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Elevation is minus the distance from the centre, so the centred page sits above
                // the side pages where they overlap; setElevation exists only from API 21.
                page.setElevation(-scale);
            }
            int pageWidth = page.getWidth();
            int pageHeight = page.getHeight();
            // These centre pivots are the starting values, and each branch below sets its own
            // pivotX.
            page.setPivotX(pageWidth / 2.0f);
            page.setPivotY(pageHeight / 2.0f);

            // 目标效果是: 当居中时，缩放比为1.0（不缩放），离中心越远缩放比越小，以达到一定的横向间距，类似Gallery的效果
            if (position < -1) {
                // This page is way off-screen to the left.
                page.setScaleX(mMinScale);
                page.setScaleY(mMinScale);
                // A pivot on the right edge matches where the left-side branch ends at position
                // -1, so a page crossing -1 does not jump.
                page.setPivotX(pageWidth);
            } else if (position < 0) {
                // Use the default slide transition when moving to the left page
                float scaleFactor = mMinScale + (1 - mMinScale) * (1 + position);
                page.setScaleX(scaleFactor);
                page.setScaleY(scaleFactor);
                // At -0.5 the scale is 0.85 + 0.15 × 0.5 = 0.925 and the pivot is 0.75 of the
                // width, moving toward the right edge as the page leaves, so the shrunken card
                // stays near the centre card; at 0 it is full size with a centred pivot.
                page.setPivotX(pageWidth * (DEFAULT_CENTER - position * DEFAULT_CENTER));
            } else if (position <= 1) {
                // Use the default slide transition when moving to the right page
                float scaleFactor = mMinScale + (1 - mMinScale) * (1 - position);
                page.setScaleX(scaleFactor);
                page.setScaleY(scaleFactor);
                // At 0.5 the scale is 0.925 and the pivot is 0.25 of the width, reaching the left
                // edge at position 1 to match the far-right branch.
                page.setPivotX(pageWidth * DEFAULT_CENTER * (1 - position));
            } else {
                // This page is way off-screen to the right.
                page.setPivotX(0);
                page.setScaleX(mMinScale);
                page.setScaleY(mMinScale);
            }
        }
    }

    public void updateDragIcon(boolean isDragUp) {
        // true selects up_pre and false selects down_pre; binding must already exist, so call this
        // only after onCreateView.
        binding.ivDragHint.setImageResource(isDragUp ? R.drawable.up_pre : R.drawable.down_pre);
    }

    public void scrollToPosition(int userIndex) {
        // userIndex is 0-based; a change of page runs the registered callback, which updates the
        // title and notifies the host.
        binding.vpContainer.setCurrentItem(userIndex);
    }
}
