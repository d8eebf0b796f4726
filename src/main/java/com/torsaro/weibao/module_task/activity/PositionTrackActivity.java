/*
 * Shows a map with one marker for each located user and each project on one date for the chosen
 * departments, plus a bottom panel fragment that pages through either list. requestUserProjectList
 * fetches both lists, and onUserProjectList redraws every marker and rebuilds the panel through
 * showPanel. The panel fragments report back through the listener callbacks: page changes move the
 * camera, and staff track loads are cached by page in trackResponses. Only the track of the shown
 * staff page, staffIndex, is drawn. The date picker, the department picker and the search screen
 * either trigger a refetch or reopen the panel at a position, and the MapView lifecycle is
 * forwarded from the activity's own callbacks.
 */
package com.torsaro.weibao.module_task.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity;
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction;
import com.torsaro.weibao.lib_base.utils.Utils;
import com.torsaro.weibao.lib_network.ant.response.DepartmentTreeItemWeexBean;
import com.torsaro.weibao.lib_network.bull.request.GetPTUserTracksRequest;
import com.torsaro.weibao.lib_network.bull.response.GetPTUserTracksResponse;
import com.torsaro.weibao.lib_network.bull.response.PTUPLProjectDto;
import com.torsaro.weibao.lib_network.bull.response.PTUPLTrackDto;
import com.torsaro.weibao.lib_network.bull.response.PTUPLUserDto;
import com.torsaro.weibao.lib_network.bull.response.PTUserProjectListResponse;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.databinding.ComponentMarkerProjectBinding;
import com.torsaro.weibao.module_task.databinding.ComponentMarkerStaffBinding;
import com.torsaro.weibao.module_task.fragment.PTProjectFragment;
import com.torsaro.weibao.module_task.fragment.PTStaffFragment;
import com.torsaro.weibao.module_task.fragment.PTStaffPagerFragment;
import com.torsaro.weibao.module_task.modules.rescue.amap.MapHelper;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 位置轨迹: a map with a marker per located user and per project, and a bottom panel paging through
 * the staff (有点位人员) or the projects (在保项目) of one date and the chosen departments.
 */
@Route(path = "/task/PositionTrack")
public class PositionTrackActivity extends BaseActivity implements PTStaffFragment.OnFragmentInteractionListener,
        PTProjectFragment.OnFragmentInteractionListener, PTStaffPagerFragment.OnFragmentInteractionListener {

    private static final String TAG = "PositionTrackActivity";
    /**
     * Request codes that let onActivityResult tell a department result from a search result.
     */
    private static final int REQUEST_CODE_SEARCH = 1001;
    private static final int REQUEST_CODE_DEPARTMENT = 1002;
    /**
     * Both types take their values from the search screen's result types, so a search result type
     * can go straight to showPanel and be compared with panelType and the marker tags.
     */
    private static final int TYPE_STAFF = PositionTrackSearchActivity.RESULT_TYPE_STAFF;
    private static final int TYPE_PROJECT = PositionTrackSearchActivity.RESULT_TYPE_PROJECT;

    private MapView mapView;
    private AMap aMap;
    private TextView tvDate;
    private TextView tvDepartment;
    private TextView tvTabStaff;
    private TextView tvTabProject;
    private View flPanel;

    /**
     * Written by setDate as year-month-day with zero padding and parsed back by the date picker
     * listener; a Calendar month of 0 with day 5 gives "-01-05" at the end.
     */
    private String date;
    /**
     * An empty list stands for all departments. The list is replaced, not edited, on a department
     * result, and it is handed to the picker and to the panel fragments.
     */
    private ArrayList<DepartmentTreeItemWeexBean> departments = new ArrayList<>();
    /**
     * The last successful list response, passed to the search screen; it is null until the first
     * load succeeds.
     */
    private PTUserProjectListResponse response;
    /**
     * Marker tags and panel positions are indexes into users and projects, so both lists change
     * only in onUserProjectList.
     */
    private final ArrayList<PTUPLUserDto> users = new ArrayList<>();
    private final ArrayList<PTUPLProjectDto> projects = new ArrayList<>();
    /** The track responses of the staff pages built so far, by page. */
    private final Map<Integer, GetPTUserTracksResponse> trackResponses = new HashMap<>();
    /**
     * Kept across refetches so a new list reopens the same tab.
     */
    private int panelType = TYPE_STAFF;
    /**
     * The staff page currently shown; a track that arrives for any other page is cached but not
     * drawn.
     */
    private int staffIndex;
    private boolean isDragUp;
    /**
     * The one drawn track; it is removed before another is drawn and set to null whenever the map
     * is cleared.
     */
    private Polyline trackLine;
    private Fragment panel;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_position_track);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        setActionBarHomeBackStyle();
        setTitle("位置轨迹");
        mapView = findViewById(R.id.mv_map);
        // The MapView must receive onCreate before getMap is used; onResume, onPause and onDestroy
        // are forwarded further down.
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        aMap.setOnMarkerClickListener(this::onMarkerClick);
        tvDate = findViewById(R.id.tv_date);
        tvDepartment = findViewById(R.id.tv_department);
        tvTabStaff = findViewById(R.id.tv_tab_staff);
        tvTabProject = findViewById(R.id.tv_tab_project);
        flPanel = findViewById(R.id.fl_panel);

        Calendar today = Calendar.getInstance();
        // date must be set before the first requestUserProjectList, which reads it.
        setDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        tvDate.setOnClickListener(v -> {
            // DatePickerDialog takes a 0-based month, hence the minus 1 that undoes the plus 1 in
            // setDate.
            String[] ymd = date.split("-");
            new DatePickerDialog(this, (view, year, month, day) -> {
                setDate(year, month, day);
                requestUserProjectList();
            }, Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]) - 1, Integer.parseInt(ymd[2])).show();
        });
        // The picker receives the current selection as "cache_beans" and returns the new one as
        // "beans", which is read in onActivityResult.
        tvDepartment.setOnClickListener(v -> ARouter.getInstance()
                .build("/task/annual_inspection_department_multi_select")
                .withParcelableArrayList("cache_beans", departments)
                .navigation(this, REQUEST_CODE_DEPARTMENT));
        // response can still be null here if no list has loaded yet.
        findViewById(R.id.tv_search).setOnClickListener(v ->
                PositionTrackSearchActivity.startForResult(REQUEST_CODE_SEARCH, this, response));
        // A tab click always rebuilds the panel at position 0, even if that tab is already shown.
        tvTabStaff.setOnClickListener(v -> showPanel(TYPE_STAFF, 0));
        tvTabProject.setOnClickListener(v -> showPanel(TYPE_PROJECT, 0));

        requestUserProjectList();
    }

    private void setDate(int year, int month, int day) {
        date = String.format(Locale.CHINA, "%04d-%02d-%02d", year, month + 1, day);
        tvDate.setText(date);
    }

    private void requestUserProjectList() {
        GetPTUserTracksRequest request = new GetPTUserTracksRequest();
        request.setDate(date);
        request.setDepartmentIdList(departmentIds());
        // The request runs on the io scheduler and is delivered on the main thread; it is held in
        // compositeDisposable, so onDestroy disposes it.
        compositeDisposable.add(ServerManagerV2.INS.getBullService().getPTUserProjectList(request)
                .flatMap(new FlatMapFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onUserProjectList, throwable -> {
                    // On failure the previous lists, markers and panel stay as they were.
                    Log.e(TAG, "获取人员项目失败", throwable);
                    Toast.makeText(this, String.format("获取人员项目失败(%s)", throwable.getMessage()), Toast.LENGTH_SHORT).show();
                }));
    }

    /** Without a department chosen none is sent, as the pages do. */
    private List<Integer> departmentIds() {
        // Returns null rather than an empty list when no department is chosen.
        if (departments.isEmpty()) {
            return null;
        }
        List<Integer> ids = new ArrayList<>();
        for (DepartmentTreeItemWeexBean department : departments) {
            ids.add(department.getDepartmentId());
        }
        return ids;
    }

    /**
     * Replaces all shown data with the new response; a null user or project list counts as empty.
     */
    private void onUserProjectList(PTUserProjectListResponse listResponse) {
        response = listResponse;
        users.clear();
        projects.clear();
        if (listResponse.getUsersLoc() != null) {
            users.addAll(listResponse.getUsersLoc());
        }
        if (listResponse.getProjects() != null) {
            projects.addAll(listResponse.getProjects());
        }
        tvTabStaff.setText(String.format(Locale.CHINA, "有点位人员(%d)", users.size()));
        tvTabProject.setText(String.format(Locale.CHINA, "在保项目(%d)", projects.size()));
        // clear also removes the track polyline, so trackLine is reset; cached tracks are dropped
        // because showPanel will rebuild the pages.
        aMap.clear();
        trackLine = null;
        trackResponses.clear();
        // Marker index i equals the user's position in users, which is also the staff panel's
        // page.
        for (int i = 0; i < users.size(); i++) {
            PTUPLUserDto user = users.get(i);
            ComponentMarkerStaffBinding marker = ComponentMarkerStaffBinding.inflate(getLayoutInflater());
            marker.ivLogo.setImageResource(R.drawable.map_location);
            marker.tvName.setText(user.getUserName());
            marker.tvTitle.setText(user.getDepartmentName());
            addMarker(MapHelper.getLatLng(user.getLat(), user.getLon()), marker.getRoot(), TYPE_STAFF, i);
        }
        for (int i = 0; i < projects.size(); i++) {
            PTUPLProjectDto project = projects.get(i);
            ComponentMarkerProjectBinding marker = ComponentMarkerProjectBinding.inflate(getLayoutInflater());
            marker.ivLogo.setImageResource(R.drawable.map_move_click);
            marker.tvTitle.setText(project.getProjectName());
            addMarker(MapHelper.getLatLng(project.getLat(), project.getLon()), marker.getRoot(), TYPE_PROJECT, i);
        }
        // Reopens whichever tab was last shown, at its first page.
        showPanel(panelType, 0);
    }

    private void addMarker(LatLng latLng, View view, int type, int index) {
        // Anchor (0.5, 1.0) puts the bottom centre of the marker view on the location.
        Marker marker = aMap.addMarker(new MarkerOptions().position(latLng)
                .icon(BitmapDescriptorFactory.fromView(view)).anchor(0.5f, 1.0f));
        // Stores {type, index} on the marker for onMarkerClick to read.
        marker.setObject(new int[]{type, index});
    }

    /** A marker's tap opens its panel at its user or project. */
    private boolean onMarkerClick(Marker marker) {
        int[] tag = (int[]) marker.getObject();
        // A marker of the other tab rebuilds the panel at that index; a marker of the current tab
        // only scrolls the existing panel.
        if (tag[0] != panelType) {
            showPanel(tag[0], tag[1]);
        } else if (panel instanceof PTStaffFragment) {
            ((PTStaffFragment) panel).scrollToPosition(tag[1]);
        } else if (panel instanceof PTProjectFragment) {
            ((PTProjectFragment) panel).scrollToPosition(tag[1]);
        }
        // Returns true so the map treats the click as handled.
        return true;
    }

    /**
     * Rebuilds the panel for a tab at a start position. The fragment gets copies of the lists, and
     * cached tracks are cleared because the new fragment loads them again.
     */
    private void showPanel(int type, int index) {
        panelType = type;
        tvTabStaff.setSelected(type == TYPE_STAFF);
        tvTabProject.setSelected(type == TYPE_PROJECT);
        trackResponses.clear();
        if (type == TYPE_STAFF) {
            panel = PTStaffFragment.newInstance(new ArrayList<>(users), date, departments, index);
        } else {
            panel = PTProjectFragment.newInstance(new ArrayList<>(projects), date, departments, index);
        }
        // commitNow runs the transaction at once, so the new fragment is already added when
        // setDragUp and the page handlers call into it.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_panel, panel).commitNow();
        // A rebuilt panel always starts open.
        setDragUp(false);
        // Calls the page handler directly so the camera and track match the starting index without
        // waiting for a page change.
        if (type == TYPE_STAFF) {
            onPTStaffFragmentPageSelected(index);
        } else {
            onPTProjectFragmentPageSelected(index);
        }
    }

    /** Up: the panel is folded to its title bar, and its icon offers to open it; open, it shares the height with the map. */
    private void setDragUp(boolean dragUp) {
        // Folded means a fixed height of 48dp with weight 0. Open means height 0 with weight 1, so
        // the LinearLayout gives the panel a weighted share next to the map.
        isDragUp = dragUp;
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) flPanel.getLayoutParams();
        params.height = dragUp ? Utils.dip2px(48) : 0;
        params.weight = dragUp ? 0 : 1;
        flPanel.setLayoutParams(params);
        if (panel instanceof PTStaffFragment) {
            ((PTStaffFragment) panel).updateDragIcon(dragUp);
        } else if (panel instanceof PTProjectFragment) {
            ((PTProjectFragment) panel).updateDragIcon(dragUp);
        }
    }

    private void moveCamera(String lat, String lon) {
        // Positions with an empty latitude or longitude leave the camera where it is; otherwise
        // the map centres there at zoom 16.
        if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lon)) {
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(MapHelper.getLatLng(lat, lon), 16));
        }
    }

    @Override
    public void onPTStaffFragmentDragIconClick() {
        setDragUp(!isDragUp);
    }

    @Override
    public void onPTStaffFragmentPageSelected(int position) {
        // Out-of-range positions, such as position 0 of an empty list, are ignored; staffIndex and
        // the track are left unchanged.
        if (position < users.size()) {
            staffIndex = position;
            moveCamera(users.get(position).getLat(), users.get(position).getLon());
            // Draws the cached track if this page's track has already loaded. If not, null removes
            // the old line, and the track is drawn later when
            // onPTStaffPagerFragmentGetTrackResponse arrives for this page.
            drawTrack(trackResponses.get(position));
        }
    }

    @Override
    public void onPTProjectFragmentDragIconClick() {
        setDragUp(!isDragUp);
    }

    @Override
    public void onPTProjectFragmentPageSelected(int position) {
        if (position < projects.size()) {
            // Project pages show no track, so any staff line is removed.
            drawTrack(null);
            moveCamera(projects.get(position).getLat(), projects.get(position).getLon());
        }
    }

    /** Each staff page loads its user's tracks; the shown page's are drawn. */
    @Override
    public void onPTStaffPagerFragmentGetTrackResponse(int index, GetPTUserTracksResponse getPTUserTracksResponse) {
        // Pages can load before they are shown, so every response is cached by page and drawn only
        // if it belongs to the current page of the staff tab.
        trackResponses.put(index, getPTUserTracksResponse);
        if (panelType == TYPE_STAFF && index == staffIndex) {
            drawTrack(getPTUserTracksResponse);
        }
    }

    private void drawTrack(GetPTUserTracksResponse tracksResponse) {
        // The old line is always removed first, so a null or empty response leaves no line.
        if (trackLine != null) {
            trackLine.remove();
            trackLine = null;
        }
        if (tracksResponse == null || tracksResponse.getMapTracks() == null) {
            return;
        }
        List<LatLng> points = new ArrayList<>();
        for (PTUPLTrackDto track : tracksResponse.getMapTracks()) {
            // Points missing a latitude or longitude are skipped.
            if (!TextUtils.isEmpty(track.getLat()) && !TextUtils.isEmpty(track.getLon())) {
                points.add(MapHelper.getLatLng(track.getLat(), track.getLon()));
            }
        }
        // A line needs at least two points; with zero or one usable point nothing is drawn.
        if (points.size() > 1) {
            trackLine = MapHelper.addPolylinesByColor1(aMap, points, R.color.white, true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results, and results without data, change nothing.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_CODE_DEPARTMENT) {
            ArrayList<DepartmentTreeItemWeexBean> beans = data.getParcelableArrayListExtra("beans");
            // A null selection becomes an empty list, which means all departments.
            departments = beans == null ? new ArrayList<>() : beans;
            List<String> names = new ArrayList<>();
            for (DepartmentTreeItemWeexBean bean : departments) {
                names.add(bean.getDepartmentName());
            }
            // Two chosen departments show as their names joined by "、"; none shows "全部部门".
            tvDepartment.setText(names.isEmpty() ? "全部部门" : TextUtils.join("、", names));
            requestUserProjectList();
        } else if (requestCode == REQUEST_CODE_SEARCH) {
            // The type defaults to staff when the extra is missing.
            int type = data.getIntExtra(PositionTrackSearchActivity.KEY_RESULT_TYPE, TYPE_STAFF);
            // The position is taken in the filtered list; the bean finds the row in the full one.
            int index = data.getIntExtra(PositionTrackSearchActivity.KEY_RESULT_POSITION, 0);
            if (type == TYPE_STAFF) {
                PTUPLTrackDto track = data.getParcelableExtra(PositionTrackSearchActivity.KEY_RESULT_BEAN);
                // Staff rows are matched by phone. The loop runs to the end, so the last match
                // wins; with no match, index keeps the filtered position.
                for (int i = 0; track != null && i < users.size(); i++) {
                    if (TextUtils.equals(users.get(i).getMobilePhone(), track.getUserPhone())) {
                        index = i;
                    }
                }
            } else {
                PTUPLProjectDto project = data.getParcelableExtra(PositionTrackSearchActivity.KEY_RESULT_BEAN);
                for (int i = 0; project != null && i < projects.size(); i++) {
                    // Projects are matched only when the row's id is non-null and equals the
                    // chosen project's id.
                    if (projects.get(i).getProjectId() != null && projects.get(i).getProjectId().equals(project.getProjectId())) {
                        index = i;
                    }
                }
            }
            // Always rebuilds the panel, even when the tab is unchanged.
            showPanel(type, index);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        compositeDisposable.dispose();
        mapView.onDestroy();
    }
}
