/*
 * Shows a paged, searchable and filterable list of urgent repair orders, and opens an order's
 * detail page when a row is tapped. On create, local state is set up, the views are wired, and
 * page 1 is requested. Refresh, the empty view, a search action, the filter popup's submit button
 * and a local "urgent_repair_status_changed" broadcast all reload page 1, while load-more asks for
 * the page after currentIndex. The filter popup is built lazily from a dictionary fetched on the
 * first filter tap. Tapping a row makes two chained requests before navigating. Every request's
 * Disposable goes into one CompositeDisposable, which is disposed in onDestroy.
 */
package com.torsaro.weibao.module_task.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.torsaro.weibao.lib_base.activity_fragment.BaseEmptyActivity;
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction;
import com.torsaro.weibao.lib_base.utils.ErrorHandlerUtil;
import com.torsaro.weibao.lib_base.utils.MyException;
import com.torsaro.weibao.lib_base.utils.Utils;
import com.torsaro.weibao.lib_base.utils.view.UnableHelper;
import com.torsaro.weibao.lib_network.ant.response.DictionaryItemV2;
import com.torsaro.weibao.lib_network.ant.response.UrgentRepairListItemDTO;
import com.torsaro.weibao.lib_network.bat.inner.Pager;
import com.torsaro.weibao.lib_network.bull.inner.CommonOrder;
import com.torsaro.weibao.lib_network.bull.request.TimJumpRequest;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.adapter.UrgentRepairListAdapter;
import com.torsaro.weibao.module_task.adapter.UrgentRepairPopupTagAdapter;
import com.torsaro.weibao.module_task.bean.UrgentRepairListItemAB;
import com.torsaro.weibao.module_task.bean.UrgentRepairPopupTagBean;
import com.torsaro.weibao.module_task.databinding.ActivityUrgentRepairListBinding;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class UrgentRepairListActivity extends BaseEmptyActivity {

    private ActivityUrgentRepairListBinding binding;
    private UrgentRepairPopupTagAdapter typeTagAdapter;
    private PopupWindow mFilterPopupWindow;
    /**
     * Filter dictionary entries; stays null until requestDict succeeds, and a tag's index is a
     * position in this list.
     */
    private List<DictionaryItemV2> kssjDictionaries;
    /**
     * Currently selected filter tags; the filter callback can replace this object, so don't keep
     * references to it elsewhere.
     */
    private List<UrgentRepairPopupTagBean> currentSelectedTypeIndex;
    private CompositeDisposable compositeDisposable;
    /**
     * Holds the same items, in the same order, as urgentRepairListItemABS; both are cleared and
     * appended together.
     */
    private ArrayList<UrgentRepairListItemDTO> urgentRepairListItemDTOS;
    private ArrayList<UrgentRepairListItemAB> urgentRepairListItemABS;
    private UrgentRepairListAdapter urgentRepairListAdapter;
    private BroadcastReceiver broadcastReceiver;

    /**
     * Last page index reported by the server, not the one requested; load-more asks for
     * currentIndex + 1.
     */
    private int currentIndex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUrgentRepairListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // initData must run first: initListView needs the adapter, and requestListData needs
        // compositeDisposable and currentSelectedTypeIndex.
        initData();
        initView();

        requestListData(1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing cancels pending requests so their callbacks don't touch views after the
        // activity is gone.
        compositeDisposable.dispose();
        // Pairs with the registration in initData.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(broadcastReceiver);
    }

    /**
     * Loads one page of 20 items; index 1 replaces the list, and any other index appends to it.
     */
    private void requestListData(int index) {
        String type;
        // With no tag selected the type filter is sent as null rather than an empty string.
        if(currentSelectedTypeIndex.size() == 0) {
            type = null;
        } else {
            List<String> list = new ArrayList<>();
            for (int i = 0; i < currentSelectedTypeIndex.size(); i++) {
                int index1 = currentSelectedTypeIndex.get(i).getIndex();
                // Indices beyond the dictionary are skipped, so a selection can yield fewer codes
                // than tags; for example, selected indices 0 and 2 send the dictionary codes of
                // entries 0 and 2 joined as "A,B".
                if (index1 < kssjDictionaries.size()) {
                    list.add(kssjDictionaries.get(index1).getDictItemCode());
                }
            }
            type = TextUtils.join(",", list);
        }
        // The trimmed search box text is sent on every page request, including load-more.
        String keyword = binding.etSearchText.getText().toString().trim();
        Disposable disposable = ServerManagerV2.INS.getBullService()
                .urgentRepairServerList(index, 20, keyword, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable1 -> UnableHelper.Ins.show(getActivity()))
                .doFinally(() -> {
                    UnableHelper.Ins.hide();
                    // Which spinner to stop depends on the requested index, not the server's
                    // index, so it matches the gesture that started the request.
                    if (index == 1) {
                        binding.srlRefresh.finishRefresh();
                    } else {
                        binding.srlRefresh.finishLoadMore();
                    }
                }).subscribe(response -> {
                    int code = response.getCode();
                    String msg = response.getMessage();
                    if (code == 200) {
                        Pager<UrgentRepairListItemDTO> pager = response.getData();
                        if (pager != null) {
                            Integer newIndex = pager.getIndex();
                            Integer size = pager.getSize();
                            Integer total = pager.getTotal();
                            List<UrgentRepairListItemDTO> dtoList = pager.getList();
                            // All four pager fields must be present; otherwise the exception below
                            // is routed to the error consumer and shown as a toast.
                            if (newIndex != null && size != null && total != null && dtoList != null) {
                                // Load-more is re-enabled after any valid page, including an empty
                                // one.
                                binding.srlRefresh.setEnableLoadMore(true);
                                currentIndex = newIndex;
                                // Branches on the server's page index, so a page-1 reply clears
                                // existing rows even if it was triggered as load-more.
                                if (currentIndex == 1) {
                                    // Both lists are cleared and refilled rather than reassigned,
                                    // keeping the same objects that were passed to the adapter's
                                    // constructor.
                                    urgentRepairListItemDTOS.clear();
                                    urgentRepairListItemABS.clear();
                                    // The empty view is toggled only on page 1; an empty later
                                    // page leaves the current rows and view state as they are.
                                    if(dtoList.size() == 0){
                                        binding.llEmpty.setVisibility(View.VISIBLE);
                                    }else {
                                        binding.llEmpty.setVisibility(View.GONE);
                                    }
                                    for (UrgentRepairListItemDTO item : dtoList) {
                                        urgentRepairListItemDTOS.add(item);
                                        UrgentRepairListItemAB urgentRepairListItemAB = getUrgentRepairListItemAB(item);
                                        urgentRepairListItemABS.add(urgentRepairListItemAB);
                                    }
                                    urgentRepairListAdapter.notifyDataSetChanged();
                                } else {
                                    for (UrgentRepairListItemDTO item : dtoList) {
                                        urgentRepairListItemDTOS.add(item);
                                        UrgentRepairListItemAB urgentRepairListItemAB = getUrgentRepairListItemAB(item);
                                        urgentRepairListItemABS.add(urgentRepairListItemAB);
                                    }
                                    // Start position is the new size minus the added count; for
                                    // example, 20 rows plus 20 more inserts at position 20 with
                                    // count 20.
                                    urgentRepairListAdapter.notifyItemRangeInserted(urgentRepairListItemABS.size() - dtoList.size(), dtoList.size());
                                }
                            } else {
                                throw new Exception("数据为空 list");
                            }
                        } else {
                            throw new Exception("数据为空 pager");
                        }
                    } else {
                        // Login-state codes go to the shared error handler with no toast here; any
                        // other non-200 code becomes an exception carrying the server message.
                        if (Utils.isLoginStateError(code)) {
                            ErrorHandlerUtil.handle(new MyException(response));
                        } else {
                            throw new Exception(msg);
                        }
                    }
                }, throwable -> {
                    // Reached both for network failures and for the exceptions thrown inside the
                    // success consumer above.
                    Log.e(TAG, "获取急修列表失败", throwable);
                    Toast.makeText(getActivity(), String.format("获取急修列表失败(%s)", throwable.getMessage()), Toast.LENGTH_SHORT).show();
                });
        compositeDisposable.add(disposable);
    }

    /**
     * Copies every DTO field, in constructor order, into the list-row bean the adapter displays;
     * the argument order must match that constructor.
     */
    private UrgentRepairListItemAB getUrgentRepairListItemAB(UrgentRepairListItemDTO item) {
        return new UrgentRepairListItemAB(item.getCreateTime(),
                item.getCreateUser(),
                item.getCreateUserName(),
                item.getCreateUserPhone(),
                item.getDebugFee(),
                item.getDept(),
                item.getDeptName(),
                item.getDes(),
                item.getEndTime(),
                item.getHandleResult(),
                item.getHumanFee(),
                item.getId(),
                item.getLiftName(),
                item.getOrderNo(),
                item.getOwnNumber(),
                item.getPartsFee(),
                item.getPlotId(),
                item.getPlotName(),
                item.getProjectId(),
                item.getProjectName(),
                item.getRegistCode(),
                item.getRepairPerson(),
                item.getRepairPersonName(),
                item.getRepairPersonPhone(),
                item.getRepairReasonCode(),
                item.getRepairReasonDes(),
                item.getReportPersonName(),
                item.getReportPersonPhone(),
                item.getStartTime(),
                item.getStatus(),
                item.getStatusName(),
                item.getStopTime(),
                item.getTrap(),
                item.getTrapFlag(),
                item.getTrapName(),
                item.getUnitMasterId(),
                item.getUserStr());
    }

    private void initData() {
        compositeDisposable = new CompositeDisposable();
        urgentRepairListItemDTOS = new ArrayList<>();
        urgentRepairListItemABS = new ArrayList<>();
        currentSelectedTypeIndex = new ArrayList<>();
        // A row tap hands the tapped bean to requestTimJump, which resolves how the detail should
        // be opened.
        urgentRepairListAdapter = new UrgentRepairListAdapter(urgentRepairListItemABS, (v, position, bean) -> {
            requestTimJump(bean);
        });

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("urgent_repair_status_changed");
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Any matching broadcast reloads from page 1, discarding loaded pages but keeping
                // the search text and filter.
                if (TextUtils.equals("urgent_repair_status_changed", intent.getAction())) {
                    requestListData(1);
                }
            }
        };
        // Registered with this activity as context and unregistered in onDestroy; a second
        // instance would register its own receiver.
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, intentFilter);
    }

    private void requestTimJump(UrgentRepairListItemAB bean) {
        // The request carries a fixed code and the row's order number; the first argument is left
        // null.
        TimJumpRequest request = new TimJumpRequest(null, "ZDY004", bean.getOrderNo());
        Disposable disposable = ServerManagerV2.INS.getBullService()
                .timJump(request)
                .flatMap(new FlatMapFunction<>())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable1 -> UnableHelper.Ins.show(getActivity()))
                .doFinally(UnableHelper.Ins::hide)
                .subscribe(response -> {
                    // Works on the value emitted after the FlatMapFunction mapping, which supplies
                    // the read-only flag, the jump target and the order.
                    Integer readOnly = response.getReadOnly();
                    Integer jumpTo = response.getJumpTo();
                    CommonOrder param = response.getParam();
                    if (param != null) {
                        // A missing jump target ends the tap silently with no toast, whereas a
                        // missing param is reported as an error.
                        if (jumpTo == null) return;
                        // Passes the order number from the response param, not the one from the
                        // tapped row.
                        requestDetail(readOnly, jumpTo, param.getOrderNo());
                    } else {
                        throw new Exception("param为空");
                    }
                }, throwable -> {
                    Log.e(TAG, "获取急修详情失败", throwable);
                    Toast.makeText(getActivity(), String.format("获取急修详情失败(%s)", throwable.getMessage()), Toast.LENGTH_SHORT).show();
                });
        compositeDisposable.add(disposable);
    }

    private void requestDetail(Integer readOnly, Integer jumpTo, String orderNo) {
        // A null readOnly or the value 2 opens the detail as editable; for example, readOnly 1
        // gives editable false.
        boolean editable = readOnly == null || readOnly == 2;
        // jumpTo 1 opens the detail with operation type 2, anything else with type 1
        int operType = jumpTo == 1 ? 2 : 1;
        Disposable disposable = ServerManagerV2.INS.getBullService()
                .urgentRepairInfo(orderNo, operType)
                .flatMap(new FlatMapFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> ARouter.getInstance()
                                .build("/task/urgent_repair_view")
                                .withParcelable("urgent_repair_info_bean", bean)
                                .withInt("urgent_repair_oper_type", operType)
                                .withBoolean("editable", editable)
                                .navigation(getActivity())
                        , throwable -> {
                            Log.e(TAG, "获取急修详情失败", throwable);
                            Toast.makeText(getActivity(), String.format("获取急修详情失败(%s)", throwable.getMessage()), Toast.LENGTH_SHORT).show();
                        });
        compositeDisposable.add(disposable);
    }

    private void initView() {
        setTitle("急修");
        setRightBtnContent("急修派工");
        setRightBtnTextColor(ContextCompat.getColor(getActivity(), R.color.default_blue_color));

        initListView();

        // Pull-to-refresh always restarts from page 1; load-more continues from the last page the
        // server confirmed.
        binding.srlRefresh.setOnRefreshListener(refreshLayout -> requestListData(1));
        binding.srlRefresh.setOnLoadMoreListener(refreshLayout -> requestListData(currentIndex + 1));

        // Tapping the empty placeholder retries page 1.
        binding.llEmpty.setOnClickListener(v -> requestListData(1));
        binding.tvSearchFilter.setOnClickListener(v -> showFilter());

        binding.etSearchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only text counts as empty, so the clear icon stays hidden.
                boolean empty = TextUtils.isEmpty(s.toString().trim());
                binding.ivSearchClear.setVisibility(empty ? View.GONE : View.VISIBLE);
            }
        });
        // Clearing the text does not reload the list; the next refresh or search action uses the
        // empty keyword.
        binding.ivSearchClear.setOnClickListener(v -> binding.etSearchText.setText(""));
        binding.etSearchText.setOnEditorActionListener((v, actionId, event) -> {
            // Both the search and done IME actions reload page 1, and returning true consumes the
            // action.
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                requestListData(1);
                return true;
            }
            return false;
        });
    }

    private void showFilter() {
        // After the first successful dictionary load the same popup is reused, so earlier tag
        // selections persist between openings.
        if (mFilterPopupWindow != null) {
            mFilterPopupWindow.showAsDropDown(binding.clSearch);
            // The filter button's label changes while the popup is shown and is restored by the
            // dismiss listener set in requestDict.
            binding.tvSearchFilter.setText("取消");
        } else {
            requestDict();
        }
    }

    /**
     * Fetches the "JXZT" dictionary once and builds the filter popup from it; until this succeeds,
     * each filter tap retries the request.
     */
    protected void requestDict() {
        Disposable disposable = ServerManagerV2.INS.getAntService()
                .dict("JXZT")
                .flatMap(new FlatMapFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable1 -> binding.tvSearchFilter.setEnabled(false))
                .doFinally(() -> binding.tvSearchFilter.setEnabled(true))
                .subscribe(response -> {

                    kssjDictionaries = response.getDictionaries();

                    if (kssjDictionaries != null) {
                        View contentView = inflatePopupWindowContextView();

                        // The last argument makes the popup focusable, so it takes touch and key
                        // events while shown.
                        mFilterPopupWindow = new PopupWindow(contentView, RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT, true);
                        mFilterPopupWindow.setOnDismissListener(() -> binding.tvSearchFilter.setText("筛选"));
                        mFilterPopupWindow.setAnimationStyle(R.style.ManagePopupWindowAnimation);
                        // Set false so that touches outside do not dismiss the popup.
                        mFilterPopupWindow.setOutsideTouchable(false);
                        // A non-null background drawable is given to the popup window.
                        mFilterPopupWindow.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.color.white));
                        mFilterPopupWindow.showAsDropDown(binding.clSearch);
                        binding.tvSearchFilter.setText("取消");
                    } else {
                        // A null dictionary list leaves mFilterPopupWindow null, so the next tap
                        // calls requestDict again.
                        Toast.makeText(getActivity(), "获取管理菜单失败，请稍后重试", Toast.LENGTH_SHORT).show();
                        Log.e(TAG, "获取管理菜单失败 kssjDictionaries is null");
                    }
                }, throwable -> {
                    // The failure toast is skipped when the activity is already finishing.
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        Toast.makeText(getActivity(), "获取管理菜单失败，请稍后重试", Toast.LENGTH_SHORT).show();
                        Log.e(TAG, "获取管理菜单失败", throwable);
                    }
                });
        compositeDisposable.add(disposable);
    }

    /**
     * Builds the popup content; it must only be called after kssjDictionaries has been set to a
     * non-null list.
     */
    private View inflatePopupWindowContextView() {
        View view = View.inflate(getActivity(), R.layout.popup_urgent_repair_list_filter, null);
        RecyclerView rvTypes = view.findViewById(R.id.rv_type);

        ArrayList<UrgentRepairPopupTagBean> typeTags = new ArrayList<>();
        for (int i = 0; i < kssjDictionaries.size(); i++) {
            DictionaryItemV2 item = kssjDictionaries.get(i);
            // The tag's index is its position in kssjDictionaries, which is how requestListData
            // maps selections back to dictionary codes; all tags start unselected.
            typeTags.add(new UrgentRepairPopupTagBean(i, item.getDictItemName(), false));
        }

        TextView tvResetBtn = view.findViewById(R.id.btn_reset);
        TextView tvSubmitBtn = view.findViewById(R.id.btn_submit);
        // Reset only clears selections; the list is not reloaded until submit.
        tvResetBtn.setOnClickListener(v -> clearTypeTag());
        tvSubmitBtn.setOnClickListener(v -> onClickPopupSubmit());
        initTypePopupRecycleView(rvTypes, typeTags, (v, position, bean) -> {
            // The adapter reports the selection as a list, and that list replaces
            // currentSelectedTypeIndex.
            this.currentSelectedTypeIndex = bean;
        });

        return view;
    }

    /**
     * Dismissing first restores the filter button label, then page 1 is loaded with the new
     * selection.
     */
    private void onClickPopupSubmit() {
        mFilterPopupWindow.dismiss();
        requestListData(1);
    }

    private void clearTypeTag() {
        // Clears both the adapter's visual selection and the list requestListData reads from.
        typeTagAdapter.clearSelectState();
        currentSelectedTypeIndex.clear();
    }

    /**
     * Lays the tags out in wrapped rows aligned to the start, and stores the adapter for
     * clearTypeTag.
     */
    private void initTypePopupRecycleView(RecyclerView recyclerView, ArrayList<UrgentRepairPopupTagBean> urgentRepairPopupTagBeans, UrgentRepairPopupTagAdapter.Callback callback) {
        Context context = recyclerView.getContext();
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(context);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);

        // The third constructor argument is passed as false.
        typeTagAdapter = new UrgentRepairPopupTagAdapter(urgentRepairPopupTagBeans, callback, false);
        recyclerView.setLayoutManager(flexboxLayoutManager);
        recyclerView.setAdapter(typeTagAdapter);
    }

    /**
     * A vertical list backed by the shared adapter; the custom divider drawable is applied only if
     * it resolves.
     */
    private void initListView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        binding.rvList.setLayoutManager(layoutManager);
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.shape_divider_normal_transparent);
        if (drawable != null) {
            divider.setDrawable(drawable);
        }
        binding.rvList.addItemDecoration(divider);
        binding.rvList.setAdapter(urgentRepairListAdapter);
    }

    /**
     * The header's right button opens the dispatch screen.
     */
    @Override
    public void onClickRightBtn(View view) {
        super.onClickRightBtn(view);
        startActivity(new Intent(this, UrgentRepairDispatchActivity.class));
    }
}
