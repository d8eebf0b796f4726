/*
 * Shows the user's projects as a horizontally swiping card carousel, one page per project, with a
 * title giving the current position and the total. newInstance packs the project list, the date,
 * the departments and the start index into arguments. onCreate reads them back, and onCreateView
 * builds the pager from them. Each PTUPLProjectDto is converted to a PTProjectPagerAB for
 * PTProjectPagerAdapter. The host activity must implement OnFragmentInteractionListener, because
 * page selections and drag-icon taps are forwarded to it. updateDragIcon and scrollToPosition use
 * binding, so the host may call them only after the view has been created.
 */
package com.torsaro.weibao.module_task.fragment;

import android.content.Context;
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
import com.torsaro.weibao.lib_network.bull.response.PTUPLProjectDto;
import com.torsaro.weibao.lib_network.util.JsonUtil;
import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.adapter.PTProjectPagerAdapter;
import com.torsaro.weibao.module_task.bean.PTProjectPagerAB;
import com.torsaro.weibao.module_task.databinding.FragmentPTProjectBinding;

import java.util.ArrayList;
import java.util.Locale;

public class PTProjectFragment extends Fragment {
    /**
     * Argument keys shared by newInstance and onCreate; a value written under one key is read back
     * only under the same key.
     */
    private static final String ARG_PARAM_PROJECT_DTOS = "param_project_dtos";
    private static final String ARG_PARAM_DATE = "param_date";
    private static final String ARG_PARAM_DEPARTMENTS = "param_departments";
    private static final String ARG_PARAM_PROJECT_INDEX = "param_project_index";

    private FragmentPTProjectBinding binding;

    private ArrayList<PTUPLProjectDto> mParamProjectDtos;
    private String mParamDate;
    private ArrayList<DepartmentTreeItemWeexBean> mParamDepartments;
    private int mParamProjectIndex;

    private OnFragmentInteractionListener mListener;

    /**
     * The framework recreates fragments through this constructor, so all state has to come back
     * through the arguments Bundle rather than through constructor parameters.
     */
    public PTProjectFragment() {
        // Required empty public constructor
    }

    /**
     * projectIndex is the 0-based page to open on; 0 leaves the pager on its first page.
     */
    public static PTProjectFragment newInstance(ArrayList<PTUPLProjectDto> projectDtos, String date, ArrayList<DepartmentTreeItemWeexBean> departments, int projectIndex) {
        PTProjectFragment fragment = new PTProjectFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList(ARG_PARAM_PROJECT_DTOS, projectDtos);
        args.putString(ARG_PARAM_DATE, date);
        args.putParcelableArrayList(ARG_PARAM_DEPARTMENTS, departments);
        args.putInt(ARG_PARAM_PROJECT_INDEX, projectIndex);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments the fields stay null and 0; initView iterates mParamProjectDtos, so
        // arguments from newInstance are a precondition for building the view.
        if (getArguments() != null) {
            mParamProjectDtos = getArguments().getParcelableArrayList(ARG_PARAM_PROJECT_DTOS);
            mParamDate = getArguments().getString(ARG_PARAM_DATE);
            mParamDepartments = getArguments().getParcelableArrayList(ARG_PARAM_DEPARTMENTS);
            mParamProjectIndex = getArguments().getInt(ARG_PARAM_PROJECT_INDEX);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentPTProjectBinding.inflate(inflater, container, false);
        initView();
        return binding.getRoot();
    }

    private void initView() {
        // mListener is set in onAttach and cleared in onDetach, so this tap is forwarded to
        // whatever host is attached at the moment of the click.
        binding.ivDragHint.setOnClickListener(view -> mListener.onPTProjectFragmentDragIconClick());
        PTProjectPagerAdapter adapter = new PTProjectPagerAdapter(PTProjectFragment.this);
        ArrayList<PTProjectPagerAB> list = new ArrayList<>();
        for (PTUPLProjectDto dto : mParamProjectDtos) {
            // Converts each DTO to the pager bean by serialising it to JSON and parsing that text
            // as PTProjectPagerAB, which copies the fields the two types share by JSON name.
            list.add(JsonUtil.fromJson(JsonUtil.toJson(dto), PTProjectPagerAB.class));
        }
        adapter.setBeans(list);
        adapter.setDate(mParamDate);
        adapter.setDepartments(mParamDepartments);

        binding.vpContainer.setAdapter(adapter);
        MarginPageTransformer marginPageTransformer =
                new MarginPageTransformer(Utils.dip2px(16f));
        // The same scale transformer as the staff carousel, so both pagers animate alike; the
        // composite applies the 16dp margin first and then the scaling.
        PTStaffFragment.ScalePageTransformer scalePageTransformer = new PTStaffFragment.ScalePageTransformer();
        CompositePageTransformer compositePageTransformer = new CompositePageTransformer();
        compositePageTransformer.addTransformer(marginPageTransformer);
        compositePageTransformer.addTransformer(scalePageTransformer);
        binding.vpContainer.setPageTransformer(compositePageTransformer);
        // Keeping one page laid out on each side lets the neighbouring cards be drawn in the
        // padded gaps at either edge.
        binding.vpContainer.setOffscreenPageLimit(1);
        // ViewPager2's first child is its internal RecyclerView; 32dp side padding with
        // clipToPadding off shrinks the current card and lets the neighbouring cards show at the
        // edges.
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
                // The title is 1-based while the position passed on to the host is 0-based; for
                // example, position 2 shows "3/N" and reports 2.
                updateTitle(position + 1);
                mListener.onPTProjectFragmentPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });
        // The title is set directly for the first page, because a start index of 0 makes no page
        // change; a nonzero index is handed to setCurrentItem.
        updateTitle(1);
        if (mParamProjectIndex != 0) {
            binding.vpContainer.setCurrentItem(mParamProjectIndex);
        }
    }

    private void updateTitle(int index) {
        // The total is the size of the original DTO list, which has one entry per pager page;
        // Locale.CHINA fixes how the %d numbers are formatted.
        binding.tvTitle.setText(String.format(Locale.CHINA, "在保项目：%d/%d", index, mParamProjectDtos.size()));
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            // Failing at attach time surfaces a host that lacks the listener before any click or
            // page change can try to use it.
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the reference stops the fragment holding on to the activity after it detaches.
        mListener = null;
    }


    public interface OnFragmentInteractionListener {
        void onPTProjectFragmentDragIconClick();

        void onPTProjectFragmentPageSelected(int position);
    }

    public void updateDragIcon(boolean isDragUp) {
        // true shows the up_pre drawable and false shows down_pre; the host decides which state
        // applies.
        binding.ivDragHint.setImageResource(isDragUp ? R.drawable.up_pre : R.drawable.down_pre);
    }

    public void scrollToPosition(int projectIndex) {
        // projectIndex is 0-based; a change of page reaches the callback registered in initView,
        // which updates the title and notifies the host.
        binding.vpContainer.setCurrentItem(projectIndex);
    }
}
