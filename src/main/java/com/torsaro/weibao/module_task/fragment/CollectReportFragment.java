/*
 * Shows one tab of elevator collection reports in a pull-to-refresh list, and the tab is chosen by
 * the index argument. Index 0 lists locally saved drafts, while 1, 2 and 3 page through the server
 * list filtered by states 1, 2 and 3. Refresh, load-more and onResume all go through requestList,
 * which fills beans, the rows the adapter draws; for drafts it also keeps cacheBeans, the full
 * stored list, whose order matches beans position for position. Row taps and overflow menus branch
 * on the same index to open detail screens or delete a draft. Every request joins one
 * CompositeDisposable created in onCreate and disposed in onDestroy.
 */
package com.torsaro.weibao.module_task.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction;
import com.torsaro.weibao.lib_base.storage.LocalCache;
import com.torsaro.weibao.lib_base.utils.NetUtil;
import com.torsaro.weibao.lib_base.utils.view.UnableHelper;
import com.torsaro.weibao.lib_network.ant.response.CollectLiftListItem;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.activity.CollectReportDetailV2Activity;
import com.torsaro.weibao.module_task.activity.CollectReportDetailViewV2Activity;
import com.torsaro.weibao.module_task.adapter.CollectReportPageAdapter;
import com.torsaro.weibao.module_task.bean.CollectReportPageBean;
import com.torsaro.weibao.module_task.bean.CollectTempGroupBean;
import com.torsaro.weibao.module_task.bean.CollectTempItemBean;
import com.torsaro.weibao.module_task.bean.CollectTemplateBean;
import com.torsaro.weibao.module_task.utils.LiftCollectV2Util;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CollectReportFragment extends Fragment {

    private static final String TAG = "CollectReportFragment";
    /**
     * Holds every subscription from requestAreaInfo and requestListNet. It is created in onCreate,
     * so it exists before onResume makes the first request, and it is disposed in onDestroy.
     */
    private CompositeDisposable compositeDisposable;

    private static final String ARG_PARAM_INDEX = "param_index";
    private static final String ARG_PARAM_TITLE = "param_title";
    /**
     * 分页加载，每页的大小
     */
    private static final int PAGE_SIZE = 20;

    /**
     * Tab selector read from the arguments: 0 means local drafts and 1 to 3 mean server lists. Any
     * other value makes requestList and both click handlers do nothing.
     */
    private int mParamIndex;
    private String mParamTitle;

    /**
     * Set in onAttach and cleared in onDetach; attaching fails unless the host implements the
     * interface.
     */
    private OnFragmentInteractionListener mListener;

    private SmartRefreshLayout srl_refresh;
    private RecyclerView rv_list;
    private LinearLayout ll_empty;
    private TextView tv_empty;

    private CollectReportPageAdapter adapter;
    /**
     * Rows shown by the adapter. The adapter is handed this list object, and later code only
     * clears and refills it, never replaces it, so changes show after notifyDataSetChanged.
     */
    private List<CollectReportPageBean> beans;
    /**
     * Filled only on the drafts tab, with the whole stored draft list, reloaded on page 1. Row i
     * of beans is built from element i of this list, so both lists must be changed together or
     * taps and deletes hit the wrong draft.
     */
    private List<CollectTemplateBean> cacheBeans;
    /**
     * Last page requested or, on server tabs, the page the server confirmed; load-more asks for
     * the page after it.
     */
    private int currentIndex = 1;

    public CollectReportFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param paramIndex Parameter 1.
     * @param paramTitle Parameter 2.
     * @return A new instance of fragment CollectReportFragment.
     */
    public static CollectReportFragment newInstance(int paramIndex, String paramTitle) {
        CollectReportFragment fragment = new CollectReportFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM_INDEX, paramIndex);
        args.putString(ARG_PARAM_TITLE, paramTitle);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the index stays 0, so the fragment acts as the drafts tab.
        if (getArguments() != null) {
            mParamIndex = getArguments().getInt(ARG_PARAM_INDEX);
            mParamTitle = getArguments().getString(ARG_PARAM_TITLE);
        }

        initData();
    }

    public void refreshList() {
        // Does nothing before onCreateView has run. The autoRefresh call is posted to the view's
        // queue to run later on the main thread, and the refresh listener then loads page 1.
        if (srl_refresh != null) {
            srl_refresh.post(() -> srl_refresh.autoRefresh());
        }
    }

    private void initData() {
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_collect_report, container, false);

        srl_refresh = rootView.findViewById(R.id.srl_refresh);
        rv_list = rootView.findViewById(R.id.rv_list);
        ll_empty = rootView.findViewById(R.id.ll_empty);
        tv_empty = rootView.findViewById(R.id.tv_empty);

        // Pull-down always restarts at page 1; pull-up asks for the page after currentIndex, so
        // after page 2 it requests page 3.
        srl_refresh.setOnRefreshListener(refreshLayout -> requestList(1));
        srl_refresh.setOnLoadMoreListener(refreshLayout -> requestList(currentIndex + 1));

        // Stays hidden until a load ends with zero rows.
        ll_empty.setVisibility(View.GONE);

        this.cacheBeans = new ArrayList<>();
        this.beans = new ArrayList<>();
        adapter = new CollectReportPageAdapter(beans, new CollectReportPageAdapter.Callback() {
            @Override
            public void onClickItem(View view, int position) {
                switch (mParamIndex) {
                    case 0:
                        // Drafts open the editor in start mode 1 with the stored template itself,
                        // looked up by the same position because cacheBeans and beans line up.
                        CollectTemplateBean templateBean = cacheBeans.get(position);
                        Intent intent = new Intent(getActivity(), CollectReportDetailV2Activity.class);
                        intent.putExtra("key_start_mode", 1);
                        intent.putExtra("key_cache_bean", templateBean);
                        startActivity(intent);
                        break;
                    case 1:
                    case 2:
                    case 3:
                        // Server rows open the view activity with only the row id, so that screen
                        // works from the id alone.
                        Intent intent2 = new Intent(getActivity(), CollectReportDetailViewV2Activity.class);
                        intent2.putExtra("extra_collect_item_id", beans.get(position).getId());
                        startActivity(intent2);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onClickItemMore(View view, int position) {
                switch (mParamIndex) {
                    case 0:
                        // 未提交
                        showBeforeSubmitOrderItemMenu(view, position);
                        break;
                    case 1:
                        // 已提交
                        showAfterSubmitOrderItemMenu(view, position);
                        break;
                    case 2:
                        // 审核通过
                        showPassedOrderItemMenu(view, position);
                        break;
                    case 3:
                        // 审核驳回
                        showRejectedOrderItemMenu(view, position);
                        break;
                    default:
                        break;
                }
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(container.getContext());
        rv_list.setLayoutManager(layoutManager);
        rv_list.setAdapter(adapter);

        return rootView;
    }

    /**
     * 点击‘审核不通过’按钮的菜单列表弹出
     */
    private void showRejectedOrderItemMenu(View view, int position) {
        // Only the edit entry is handled; any other menu id returns false, which leaves the click
        // unhandled.
        PopupMenu popupMenu = new PopupMenu(view.getContext(), view);
        MenuInflater inflater = popupMenu.getMenuInflater();
        inflater.inflate(R.menu.menu_collect_report_list_item_rejected, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(menuItem -> {
            int itemId = menuItem.getItemId();
            if (itemId == R.id.item_edit) {
                editOrder(position);
                return true;
            }

            return false;
        });
        popupMenu.show();
    }

    /**
     * 点击‘审核通过’按钮的菜单列表弹出
     */
    private void showPassedOrderItemMenu(View view, int position) {
        // Same handling as the rejected menu: only the edit entry acts and opens the row in the
        // editor.
        PopupMenu popupMenu = new PopupMenu(view.getContext(), view);
        MenuInflater inflater = popupMenu.getMenuInflater();
        inflater.inflate(R.menu.menu_collect_report_list_item_passed, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(menuItem -> {
            int itemId = menuItem.getItemId();
            if (itemId == R.id.item_edit) {
                editOrder(position);
                return true;
            }

            return false;
        });
        popupMenu.show();
    }

    /**
     * 点击‘已提交’按钮的菜单列表弹出
     */
    private void showAfterSubmitOrderItemMenu(View view, int position) {
        // The submitted menu offers only a copy action, which opens the editor with the row's
        // server id.
        PopupMenu popupMenu = new PopupMenu(view.getContext(), view);
        MenuInflater inflater = popupMenu.getMenuInflater();
        inflater.inflate(R.menu.menu_collect_report_list_item_after_submit, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(menuItem -> {
            int itemId = menuItem.getItemId();
            if (itemId == R.id.item_copy) {
                copyOrder(position);
                return true;
            }

            return false;
        });
        popupMenu.show();
    }

    /**
     * 点击‘待提交’按钮的菜单列表弹出
     */
    private void showBeforeSubmitOrderItemMenu(View view, int position) {
        // Deleting is offered only on the drafts tab, because it removes from cacheBeans, which
        // only that tab fills.
        PopupMenu popupMenu = new PopupMenu(view.getContext(), view);
        MenuInflater inflater = popupMenu.getMenuInflater();
        inflater.inflate(R.menu.menu_collect_report_list_item_before_submit, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(menuItem -> {
            int itemId = menuItem.getItemId();
            if (itemId == R.id.item_delete) {
                deleteOrder(position);
                return true;
            }

            return false;
        });
        popupMenu.show();
    }

    private void deleteOrder(int position) {
        // Removes the same index from both lists so they stay aligned, then writes the shortened
        // draft list back through LiftCollectV2Util; the next page-1 load reads that saved list.
        // Deleting row 3 of 5 leaves 4 rows and 4 stored drafts.
        beans.remove(position);
        cacheBeans.remove(position);
        adapter.notifyDataSetChanged();

        LiftCollectV2Util.saveCollectLiftDetailCacheBeans(getActivity(), cacheBeans);
    }

    private void copyOrder(int position) {
        // Opens the editor in start mode 2 with the server id of the row; unlike the draft path,
        // no template object is passed.
        CollectReportPageBean bean = beans.get(position);
        Intent intent = new Intent(getActivity(), CollectReportDetailV2Activity.class);
        intent.putExtra("key_start_mode", 2);
        intent.putExtra("key_collect_item_id", bean.getId());
        startActivity(intent);
    }

    private void editOrder(int position) {
        // Builds the same intent as copyOrder: start mode 2 plus the row id from beans.
        CollectReportPageBean bean = beans.get(position);
        Intent intent = new Intent(getActivity(), CollectReportDetailV2Activity.class);
        intent.putExtra("key_start_mode", 2);
        intent.putExtra("key_collect_item_id", bean.getId());
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Every return to the screen reloads from page 1, so drafts saved or deleted in the detail
        // screens show up and paging restarts.
        requestList(1);
    }

    private void requestList(int index) {
        // Drafts are paged in memory from local storage; the other three tabs page over the
        // network.
        switch (mParamIndex) {
            case 0:
                // 待提交
                requestListLocal(index);
                break;
            case 1:
                // 已提交
            case 2:
                // 审核通过
            case 3:
                // 审核驳回
                requestListNet(index);
                break;
            default:
                break;
        }
    }

    /**
     * 获取暂存的采集列表
     * @param index 分页的第几页
     */
    private void requestListLocal(int index) {
        // Stores the page first, so the next load-more asks for index + 1 even when this page
        // added no rows.
        currentIndex = index;

        // Page 1 reloads the stored drafts and empties the shown rows, so the slice below starts
        // at 0. When the fragment has no activity, both lists are left as they were and paging
        // goes on from the rows already shown.
        if (index == 1 && getActivity() != null) {
            List<CollectTemplateBean> cacheBeans = LiftCollectV2Util.getCollectLiftDetailCacheBeans(getActivity());
            this.cacheBeans.clear();
            this.cacheBeans.addAll(cacheBeans);

            this.beans.clear();
        }

        int cacheListSize = this.cacheBeans.size();
        // For example, with 45 drafts: page 1 covers indices 0 to 19, page 2 covers 20 to 39, and
        // page 3 hits the second branch and takes 40 to 44. Page 4 starts at 45, the end, so
        // nothing is added. Each page starts after the rows already shown, so deleted drafts do not
        // leave a gap.
        int fromIndex = this.beans.size();
        int toIndex = fromIndex + PAGE_SIZE;

        // Strictly greater: with exactly 40 drafts and 20 shown, toIndex is 40, so this branch is
        // skipped and the next one takes indices 20 to 39.
        if (cacheListSize > toIndex) {
            List<CollectTemplateBean> tempList = this.cacheBeans.subList(fromIndex, toIndex);
            for (int i = 0; i < tempList.size(); i++) {
                CollectReportPageBean bean = getLocalCollectReportPageBean(tempList, i);

                this.beans.add(bean);
            }
            adapter.notifyDataSetChanged();
        } else if (cacheListSize > fromIndex){
            List<CollectTemplateBean> tempList = this.cacheBeans.subList(fromIndex, cacheListSize);
            for (int i = 0; i < tempList.size(); i++) {
                CollectReportPageBean bean = getLocalCollectReportPageBean(tempList, i);

                this.beans.add(bean);
            }
            adapter.notifyDataSetChanged();
        } else {
            // Nothing is left to add, but the notify still runs so that a page-1 reload that
            // emptied beans is redrawn.
            adapter.notifyDataSetChanged();
        }

        if (beans.size() == 0) {
            ll_empty.setVisibility(View.VISIBLE);
            tv_empty.setText("暂无数据");
        } else {
            ll_empty.setVisibility(View.GONE);
        }

        // 为了多刷新一下地区树信息
        requestAreaInfo();
    }

    @NonNull
    private CollectReportPageBean getLocalCollectReportPageBean(List<CollectTemplateBean> tempList, int i) {
        CollectTemplateBean templateBean = tempList.get(i);
        Map<String, CollectTempItemBean> tempItemBeanMap = getCollectTempItemBeanMap(templateBean);
        CollectReportPageBean bean = new CollectReportPageBean();
        bean.setTitle("电梯采集");

        CollectTempItemBean plotName = tempItemBeanMap.get("plotName");
        String plotNameV = "";
        if (plotName != null) {
            plotNameV = getFieldString(plotName.getFieldValue());
        }
        CollectTempItemBean liftName = tempItemBeanMap.get("liftName");
        String liftNameV = "";
        if (liftName != null) {
            liftNameV = getFieldString(liftName.getFieldValue());
        }
        bean.setLiftName(String.format("%s%s", plotNameV, liftNameV));

        CollectTempItemBean registerCode = tempItemBeanMap.get("registerCode");
        String registerCodeV = "";
        if (registerCode != null) {
            registerCodeV = getFieldString(registerCode.getFieldValue());
        }
        bean.setLiftRegisterCode(registerCodeV);
        bean.setStartTime(templateBean.getStartTime());

        // 待提交的状态为0
        bean.setState(0);
        bean.setStateName("待提交");
        return bean;
    }

    /**
     * Puts every group's items into one map keyed by field property; when two items share a
     * property, the later one wins. Null group or item lists are skipped, and a draft with no
     * groups gives an empty map.
     */
    private Map<String, CollectTempItemBean> getCollectTempItemBeanMap(CollectTemplateBean bean) {
        Map<String, CollectTempItemBean> map = new HashMap<>(20);
        List<CollectTempGroupBean> groupBeans = bean.getGroupBeans();
        if (groupBeans != null) {
            for (int i = 0; i < groupBeans.size(); i++) {
                CollectTempGroupBean groupBean = groupBeans.get(i);
                List<CollectTempItemBean> itemBeans = groupBean.getItemBeans();

                if (itemBeans != null) {
                    for (int j = 0; j < itemBeans.size(); j++) {
                        CollectTempItemBean itemBean = itemBeans.get(j);
                        map.put(itemBean.getFieldProperty(), itemBean);
                    }
                }
            }
        }
        return map;
    }

    private String getFieldString(String value) {
        // Turns null and empty into an empty string, so String.format never prints the word null.
        return TextUtils.isEmpty(value) ? "" : value;
    }

    private void requestAreaInfo() {
        // Fetches the region tree on an IO thread, using the cached version code, and handles the
        // reply on the main thread. Codes 200 and 0 count as success, and the tree is cached only
        // when both the data and its tree list are present; any other code, or an error, shows a
        // toast.
        Disposable disposable = ServerManagerV2.INS.getAntService()
                .getAreaInfo(LocalCache.getAreaInfoVCode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable1 -> {
                    // Shows the blocking helper when the subscription starts; doFinally hides it
                    // again.
                    showUnableHelper();
                })
                .doFinally(() -> {
                    // Runs after the success or the error handler. Both the refresh and load-more
                    // indicators are stopped, whichever one is active.
                    UnableHelper.Ins.hide();

                    srl_refresh.finishRefresh();
                    srl_refresh.finishLoadMore();
                })
                .subscribe(regionEntityBeanCodeMsg -> {
                    if (regionEntityBeanCodeMsg.getCode() == 200 || regionEntityBeanCodeMsg.getCode() == 0) {
                        if (regionEntityBeanCodeMsg.getData() != null && regionEntityBeanCodeMsg.getData().getTreeList() != null) {
                            LocalCache.saveRegionInfo(regionEntityBeanCodeMsg.getData());
                        }
                    } else {
                        Toast.makeText(getActivity(), "获取全国地区信息失败:" + regionEntityBeanCodeMsg.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }, throwable -> {
                    Log.d(TAG, "requestListLocal: " + throwable.getMessage());
                    Toast.makeText(getActivity(), "获取全国地区信息异常:" + throwable.getMessage(), Toast.LENGTH_SHORT).show();
                });

        // Added so that onDestroy cancels the request if it is still pending.
        compositeDisposable.add(disposable);
    }

    /**
     * 从服务端获取电梯采集列表
     * @param index 第几页,第一页从1开始
     */
    private void requestListNet(int index) {
        // Tabs 1, 2 and 3 map to server states 1, 2 and 3; requestList only calls this method for
        // those tabs, so the default never decides the filter.
        int state;
        switch (mParamIndex) {
            case 1:
                // 已提交
                state = 1;
                break;
            case 2:
                // 审核通过
                state = 2;
                break;

            case 3:
                // 审核驳回
                state = 3;
                break;

            default:
                state = 1;
        }

        // Requests one page of PAGE_SIZE rows for the state and passes the reply through
        // FlatMapFunction, whose output is the pager read in the success handler.
        Disposable disposable = ServerManagerV2.INS.getAntService()
                .collectLiftList(index, PAGE_SIZE, state, null)
                .flatMap(new FlatMapFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable1 -> {
                    showUnableHelper();
                })
                .doFinally(() -> {
                    // 多刷新几次地区信息
                    requestAreaInfo();

                    UnableHelper.Ins.hide();
                    // doFinally runs after the success or error handler, so on success
                    // currentIndex holds the page the server reported: page 1 ends the pull-down
                    // indicator and any later page ends the pull-up one.
                    if (currentIndex == 1) {
                        srl_refresh.finishRefresh();
                    } else {
                        srl_refresh.finishLoadMore();
                    }
                })
                .subscribe(pager -> {
                    Integer index1 = pager.getIndex();
                    Integer size = pager.getSize();
                    Integer total = pager.getTotal();
                    List<CollectLiftListItem> list = pager.getList();
                    // All four pager fields must be present; if any is null, the shown rows are
                    // left unchanged and only a toast appears.
                    if (index1 != null && size != null && total != null && list != null) {
                        // 服务端获取到的页码
                        currentIndex = index1;

                        // Page 1 replaces the rows and later pages append, so page 2 of size 20
                        // after page 1 leaves 40 rows.
                        if (index1 == 1) {
                            beans.clear();
                        }
                        for (int i = 0; i < list.size(); i++) {
                            CollectLiftListItem item = list.get(i);
                            CollectReportPageBean bean = new CollectReportPageBean();
                            bean.setId(item.getId());
                            bean.setTitle("电梯采集");

                            // Plot and lift names are joined with no separator, and a missing part
                            // adds nothing.
                            bean.setLiftName(String.format("%s%s", getFieldString(item.getPlotName()), getFieldString(item.getLiftName())));
                            bean.setLiftRegisterCode(item.getRegisterCode());
                            bean.setState(item.getStatus());
                            bean.setStateName(item.getStatusName());
                            bean.setStartTime(item.getStartTime());

                            beans.add(bean);
                        }

                        if (beans.size() == 0) {
                            ll_empty.setVisibility(View.VISIBLE);
                            tv_empty.setText("暂无数据");
                        } else {
                            ll_empty.setVisibility(View.GONE);
                        }

                        adapter.notifyDataSetChanged();
                    } else {
                        Log.e(TAG, "获取采集列表失败 list is null");
                        Toast.makeText(getActivity(), String.format("获取采集列表失败(%s)", "列表为空"), Toast.LENGTH_SHORT).show();
                    }
                }, throwable -> {
                    Log.e(TAG, "获取采集列表失败", throwable);

                    // On error the rows already shown stay. The empty view appears only when there
                    // are none, and its text depends on whether the local network is available.
                    if (beans.size() == 0) {
                        ll_empty.setVisibility(View.VISIBLE);
                        if (NetUtil.isLocalNetAvailable()) {
                            tv_empty.setText("暂无数据");
                        } else {
                            tv_empty.setText("暂无网络");
                        }
                    }
                });

        compositeDisposable.add(disposable);
    }

    private void showUnableHelper() {
        UnableHelper.Ins.show(getActivity());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must implement OnFragmentInteractionListener, or attaching throws a
        // RuntimeException.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDestroy() {
        // Cancels pending requests, so their handlers do not run after the fragment is destroyed.
        compositeDisposable.dispose();
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment.
     */
    public interface OnFragmentInteractionListener {
        void onCollectReportFragmentInteraction(int param1, int param2);
    }
}
