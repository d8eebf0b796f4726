/*
 * Filters a list of staff tracks and a list of projects, both taken from a
 * PTUserProjectListResponse passed in through startForResult, using one search box, and returns
 * the tapped entry to the caller. Each text change sends the trimmed keyword to both adapters.
 * Their afterUpdateKeyword callbacks hand back the filtered lists, which the activity keeps for
 * click lookup and uses to hide a section that has no matches. A click hides the soft keyboard
 * and, after a 200 ms delay, finishes with RESULT_OK carrying the type, the position in the
 * filtered list and the item itself.
 */
package com.torsaro.weibao.module_task.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity;
import com.torsaro.weibao.lib_base.utils.Utils;
import com.torsaro.weibao.lib_base.widget.DividerItemDecorationWithoutLast;
import com.torsaro.weibao.lib_network.bull.response.PTUPLProjectDto;
import com.torsaro.weibao.lib_network.bull.response.PTUPLTrackDto;
import com.torsaro.weibao.lib_network.bull.response.PTUserProjectListResponse;
import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.adapter.PTSearchProjectAdapter;
import com.torsaro.weibao.module_task.adapter.PTSearchStaffAdapter;
import com.torsaro.weibao.module_task.databinding.ActivityPositionTrackSearchBinding;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class PositionTrackSearchActivity extends BaseActivity {

    private static final String TAG = "PositionTrackSearchActi";
    /**
     * Result extras read by the caller; KEY_RESULT_POSITION indexes the filtered list that was on
     * screen, not the full response list.
     */
    public static final String KEY_RESULT_TYPE = "result_type";
    public static final String KEY_RESULT_POSITION = "result_position";
    public static final String KEY_RESULT_BEAN = "result_bean";
    /**
     * Values for KEY_RESULT_TYPE that tell the caller whether KEY_RESULT_BEAN holds a
     * PTUPLTrackDto or a PTUPLProjectDto.
     */
    public static final int RESULT_TYPE_STAFF = 100;
    public static final int RESULT_TYPE_PROJECT = 200;
    private ActivityPositionTrackSearchBinding binding;
    /**
     * Created in initData and disposed in onDestroy.
     */
    private CompositeDisposable compositeDisposable;
    private PTUserProjectListResponse mUserProjectListResponse;
    /**
     * Full copies of the response lists, handed to the adapters as their source data.
     */
    private List<PTUPLTrackDto> mUserProjectListResponseTracks;
    private List<PTUPLProjectDto> mUserProjectListResponseProjects;

    /**
     * Lists the click handlers index into. They start as copies of every item and are then
     * replaced by the list each adapter passes to afterUpdateKeyword.
     */
    private List<PTUPLTrackDto> ptSearchStaffShowBeans;
    private List<PTUPLProjectDto> ptSearchProjectShowBeans;

    private PTSearchStaffAdapter ptSearchStaffAdapter;
    private PTSearchProjectAdapter ptSearchProjectAdapter;

    private int ptSearchStaffShowBeanCount;
    private int ptSearchProjectShowBeanCount;
    /**
     * Kept private, so callers pass the response only through startForResult.
     */
    private static final String KEY_RESPONSE_BEAN = "response_bean";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPositionTrackSearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // initData must come first, because initView hands the lists it creates to the adapters.
        initData();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // compositeDisposable is created in initData, so this relies on onCreate having run.
        compositeDisposable.dispose();
    }

    private void initData() {
        compositeDisposable = new CompositeDisposable();
        Intent intent = this.getIntent();
        // A missing response, or null tracks or projects, leaves the matching lists empty instead
        // of null, so the adapters and lookups still receive lists.
        mUserProjectListResponse = intent.getParcelableExtra(KEY_RESPONSE_BEAN);
        mUserProjectListResponseTracks = new ArrayList<>();
        mUserProjectListResponseProjects = new ArrayList<>();
        ptSearchStaffShowBeans = new ArrayList<>();
        ptSearchProjectShowBeans = new ArrayList<>();
        if (mUserProjectListResponse != null) {
            List<PTUPLTrackDto> tracks = mUserProjectListResponse.getTracks();
            List<PTUPLProjectDto> projects = mUserProjectListResponse.getProjects();
            if (tracks != null) {
                mUserProjectListResponseTracks.addAll(tracks);
                ptSearchStaffShowBeans.addAll(tracks);
            }
            if (projects != null) {
                mUserProjectListResponseProjects.addAll(projects);
                ptSearchProjectShowBeans.addAll(projects);
            }
        }
    }

    private void initView() {
        binding.clBack.setOnClickListener(v -> this.onBackPressed());
        binding.ivClearSearchButton.setOnClickListener(v -> {
            binding.etSearch.setText("");
        });
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String keyword = s.toString().trim();
                // The keyword is trimmed first, so "  " becomes "", which hides the clear button
                // and is sent to both adapters as an empty keyword.
                binding.ivClearSearchButton.setVisibility(TextUtils.isEmpty(keyword) ? View.GONE : View.VISIBLE);

                // Each adapter filters its own source list; the position lookups depend on the
                // lists these calls hand back.
                ptSearchStaffAdapter.updateKeyword(keyword);
                ptSearchProjectAdapter.updateKeyword(keyword);
            }
        });
        // Tapping the scroll area hides the soft keyboard, but only while some view has focus.
        binding.nsvList.setOnClickListener(v -> {
            View currentFocus = this.getCurrentFocus();
            if (currentFocus != null) {
                Utils.softInputFromWindow(this, false);
            }
        });

        initStaffView();

        initProjectView();
    }

    private void initStaffView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        binding.rvStaff.setLayoutManager(linearLayoutManager);
        DividerItemDecorationWithoutLast decoration = new DividerItemDecorationWithoutLast(getActivity(), RecyclerView.VERTICAL);
        Drawable divider = ContextCompat.getDrawable(getActivity(), R.drawable.shape_line_divider_with_margin16);
        if (divider != null) {
            decoration.setDrawable(divider);
        }
        binding.rvStaff.addItemDecoration(decoration);
        // The adapter is given the full track list, while a click resolves its position against
        // ptSearchStaffShowBeans, which afterUpdateKeyword keeps in step with the filtered list.
        ptSearchStaffAdapter = new PTSearchStaffAdapter(mUserProjectListResponseTracks, new PTSearchStaffAdapter.Callback() {
            @Override
            public void onClickItem(View view, int position) {
                PTUPLTrackDto trackDto = ptSearchStaffShowBeans.get(position);
                if (trackDto != null) {
                    Utils.softInputFromWindow(getActivity(), false);
                    // The result is set and the screen finished 200 ms after the keyboard hide
                    // call, posted on the clicked view; a null item at that position sends
                    // nothing.
                    view.postDelayed(() -> {
                        Intent intent = new Intent();
                        intent.putExtra(KEY_RESULT_TYPE, RESULT_TYPE_STAFF);
                        intent.putExtra(KEY_RESULT_POSITION, position);
                        intent.putExtra(KEY_RESULT_BEAN, trackDto);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }, 200L);
                }
            }

            @Override
            public void afterUpdateKeyword(List<PTUPLTrackDto> showBeans) {
                // The adapter's list is stored as given, not copied, and its size decides whether
                // the staff section is shown.
                ptSearchStaffShowBeans = showBeans;
                ptSearchStaffShowBeanCount = showBeans.size();
                if (ptSearchStaffShowBeanCount == 0) {
                    binding.llStaff.setVisibility(View.GONE);
                } else {
                    binding.llStaff.setVisibility(View.VISIBLE);
                }
            }
        });
        binding.rvStaff.setAdapter(ptSearchStaffAdapter);
    }

    private void initProjectView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        binding.rvProject.setLayoutManager(linearLayoutManager);
        DividerItemDecorationWithoutLast decoration = new DividerItemDecorationWithoutLast(getActivity(), RecyclerView.VERTICAL);
        Drawable divider = ContextCompat.getDrawable(getActivity(), R.drawable.shape_line_divider_with_margin16);
        if (divider != null) {
            decoration.setDrawable(divider);
        }
        binding.rvProject.addItemDecoration(decoration);
        // Built the same way as the staff list, but on projects, with RESULT_TYPE_PROJECT in the
        // result.
        ptSearchProjectAdapter = new PTSearchProjectAdapter(mUserProjectListResponseProjects, new PTSearchProjectAdapter.Callback() {
            @Override
            public void onClickItem(View view, int position) {
                PTUPLProjectDto uplProjectDto = ptSearchProjectShowBeans.get(position);
                if (uplProjectDto != null) {
                    Utils.softInputFromWindow(getActivity(), false);
                    view.postDelayed(() -> {
                        Intent intent = new Intent();
                        intent.putExtra(KEY_RESULT_TYPE, RESULT_TYPE_PROJECT);
                        intent.putExtra(KEY_RESULT_POSITION, position);
                        intent.putExtra(KEY_RESULT_BEAN, uplProjectDto);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }, 200L);
                }
            }

            @Override
            public void afterUpdateKeyword(List<PTUPLProjectDto> showBeans) {
                // An empty filtered project list hides the whole project section, header included.
                ptSearchProjectShowBeans = showBeans;
                ptSearchProjectShowBeanCount = showBeans.size();
                if (ptSearchProjectShowBeanCount == 0) {
                    binding.llProject.setVisibility(View.GONE);
                } else {
                    binding.llProject.setVisibility(View.VISIBLE);
                }
            }
        });
        binding.rvProject.setAdapter(ptSearchProjectAdapter);
    }

    /**
     * Starts the search screen with the response in a private extra; the selection comes back in
     * the caller's onActivityResult under requestCode.
     */
    public static void startForResult(int requestCode, Activity activity, PTUserProjectListResponse bean) {
        Intent intent = new Intent(activity, PositionTrackSearchActivity.class);
        intent.putExtra(KEY_RESPONSE_BEAN, bean);
        activity.startActivityForResult(intent, requestCode);
    }
}
