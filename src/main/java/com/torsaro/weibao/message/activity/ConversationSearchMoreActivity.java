/*
 * Shows one searched contact list, internal or external as chosen by the launching intent, with
 * paging and a keyword box. The intent's keyword fills the box and starts page 1 right away, and
 * later searches read the box's current text. Each response is turned into display rows and
 * appended to a row list the adapter shares, while the raw records go into a parallel list for the
 * same contact type. Tapping a row builds a chat id from that record, opens the chat, closes this
 * screen and sends a local broadcast.
 */
package com.torsaro.weibao.message.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.imsdk.TIMConversationType;
import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity;
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction;
import com.torsaro.weibao.lib_base.storage.LocalCache;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.lib_network.user.response.ExternalContactEmployeeDTO;
import com.torsaro.weibao.lib_network.user.response.InnerEmployeeDTO;
import com.torsaro.weibao.message.R;
import com.torsaro.weibao.message.adapter.ConversationSearchContactAdapter;
import com.torsaro.weibao.message.bean.ConversationSearchContactAB;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ConversationSearchMoreActivity extends BaseActivity {
    private static final String TAG = "ConversationSearchMoreA";
    /**
     * Intent extra keys and the two contact-type values read by initData and written by start.
     */
    public static final String KEY_CONTACT_TYPE = "contact_type";
    public static final int CONTACT_TYPE_INTERNAL = 1;
    public static final int CONTACT_TYPE_EXTERNAL = 2;
    public static final String KEY_KEYWORD = "keyword";
    private ConversationSearchContactAdapter conversationSearchContactAdapter;
    /**
     * Raw records kept in the same order as contactBeans, so a row position indexes both lists;
     * only the list that matches mContactType is ever filled.
     */
    private List<ExternalContactEmployeeDTO> mExternalContactEmployeeDTOList;
    private List<InnerEmployeeDTO> mInnerEmployeeDTOList;
    private SmartRefreshLayout srl_refresh;
    /**
     * 1-based page number of the last page asked for; search, pull-to-refresh and empty-view taps
     * reset it to 1, and load-more raises it.
     */
    private int currentIndex = 1;
    private LinearLayout ll_empty;
    private EditText et_search;
    /**
     * Display rows; the adapter holds this same list instance, so the request callbacks change it
     * in place and then notify the adapter.
     */
    private List<ConversationSearchContactAB> contactBeans;
    private String mKeyword;
    // 联系人类型
    private int mContactType;
    /**
     * Holds every request subscription so onDestroy can cancel those still running.
     */
    private CompositeDisposable compositeDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversation_search_more);
        // initData must run first because initView reads mKeyword and hands contactBeans to the
        // adapter.
        initData();
        initView();
        // Only a non-empty launch keyword triggers the first request, using page 1 from the
        // field's initial value.
        if (!TextUtils.isEmpty(mKeyword)) {
            requestContacts(mKeyword);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops pending network results from updating views after the screen is gone.
        compositeDisposable.dispose();
    }

    private void initData() {
        compositeDisposable = new CompositeDisposable();
        Intent intent = getIntent();
        // A missing extra means the internal contact type.
        mContactType = intent.getIntExtra(KEY_CONTACT_TYPE, CONTACT_TYPE_INTERNAL);
        mKeyword = intent.getStringExtra(KEY_KEYWORD);
        contactBeans = new ArrayList<>(20);
        mExternalContactEmployeeDTOList = new ArrayList<>(20);
        mInnerEmployeeDTOList = new ArrayList<>(20);
    }

    private void initView() {
        ConstraintLayout backLayout = findViewById(R.id.cl_back);
        TextView searchButton = findViewById(R.id.tv_search_button);
        ImageView iv_clear_search_button = findViewById(R.id.iv_clear_search_button);
        et_search = findViewById(R.id.et_search);
        srl_refresh = findViewById(R.id.srl_refresh);
        RecyclerView rv_list = findViewById(R.id.rv_list);
        ll_empty = findViewById(R.id.ll_empty);
        backLayout.setOnClickListener(v -> onBackPressed());
        searchButton.setOnClickListener(v -> {
            currentIndex = 1;
            onClickSearch();
        });
        iv_clear_search_button.setOnClickListener(v -> {
            onClickClearSearchButton();
        });
        srl_refresh.setOnRefreshListener(refreshLayout -> {
            currentIndex = 1;
            onClickSearch();
        });
        srl_refresh.setOnLoadMoreListener(refreshLayout -> {
            // currentIndex is raised before the request and is rolled back if the request
            // fails, so the next load-more asks for the same page again.
            currentIndex++;
            onClickSearch();
        });
        ll_empty.setOnClickListener(v -> {
            // 点击空布局，重新请求数据
            currentIndex = 1;
            onClickSearch();
        });
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s == null) {
                    iv_clear_search_button.setVisibility(View.GONE);
                    return;
                }
                // The clear button is shown only while the box holds text.
                iv_clear_search_button.setVisibility(TextUtils.isEmpty(s.toString()) ? View.GONE : View.VISIBLE);
            }
        });
        initRecyclerView(rv_list);

        // 设置搜索输入框内容
        et_search.setText(mKeyword);
    }

    private void initRecyclerView(RecyclerView rv_list) {
        // A row tap reports the adapter position, which is used as an index into the raw record
        // list.
        conversationSearchContactAdapter = new ConversationSearchContactAdapter(contactBeans, (v, position) -> {
            onClickContactItem(position);
        });
        rv_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.shape_line_divider_with_margin16);
        // With no drawable the decoration keeps its default divider.
        if (drawable != null) {
            dividerItemDecoration.setDrawable(drawable);
        }
        rv_list.addItemDecoration(dividerItemDecoration);
        rv_list.setAdapter(conversationSearchContactAdapter);
    }

    private void onClickContactItem(int position) {
        // Every type other than CONTACT_TYPE_INTERNAL is handled as external.
        if (mContactType == CONTACT_TYPE_INTERNAL) {
            onClickContactItemInternal(position);
        } else {
            onClickContactItemExternal(position);
        }
    }

    private void onClickContactItemExternal(int position) {
        ExternalContactEmployeeDTO externalContactEmployeeDTO = mExternalContactEmployeeDTOList.get(position);
        if (externalContactEmployeeDTO == null) {
            return;
        }
        String platform = LocalCache.getServerCode(); // 平台
        String app = externalContactEmployeeDTO.getAppCode();
        String phone = externalContactEmployeeDTO.getUserPhone(); // 联系人手机号
        if (TextUtils.isEmpty(platform) || TextUtils.isEmpty(app) || TextUtils.isEmpty(phone)) {
            return;
        }
        // The chat id joins platform, app code and phone with underscores, e.g. "p", "a" and "n"
        // give "p_a_n"; if any part is empty the tap does nothing.
        String uid = String.format("%s_%s_%s", platform, app, phone);
        String userName = externalContactEmployeeDTO.getUserName();
        startChatActivity(uid, userName);
        afterClickContactItem();
    }

    private void onClickContactItemInternal(int position) {
        InnerEmployeeDTO innerEmployeeDTO = mInnerEmployeeDTOList.get(position);
        if (innerEmployeeDTO == null) {
            return;
        }
        String platform = LocalCache.getServerCode(); // 平台
        // Internal contacts always use this fixed app code instead of a value from the record.
        String app = "WXBWB";
        String phone = innerEmployeeDTO.getUserPhone(); // 联系人手机号
        if (TextUtils.isEmpty(platform) || TextUtils.isEmpty(app) || TextUtils.isEmpty(phone)) {
            return;
        }
        String uid = String.format("%s_%s_%s", platform, app, phone);
        String userName = innerEmployeeDTO.getUserName();
        startChatActivity(uid, userName);
        afterClickContactItem();
    }

    private void afterClickContactItem() {
        // Runs only after the chat screen has been started; receivers in this app registered for
        // this action are told a result was picked.
        finish();
        Intent intent = new Intent("conversation_search_more_item_click");
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
    }

    private void startChatActivity(String uid, String userName) {
        // Opens a one-to-one (C2C) conversation with the built id and shows the contact's name.
        ChatActivity.start(getActivity(), TIMConversationType.C2C.value(), uid, userName);
    }

    private void onClickClearSearchButton() {
        // Emptying the box fires the watcher, which hides the clear button.
        et_search.setText("");
    }

    private void onClickSearch() {
        String keyword = et_search.getText().toString();
        // An empty box stops here; both refresh and load-more indicators are finished because
        // either gesture may have started this call.
        if (TextUtils.isEmpty(keyword)) {
            Toast.makeText(getActivity(), "请输入关键字", Toast.LENGTH_SHORT).show();
            srl_refresh.finishRefresh();
            srl_refresh.finishLoadMore();
            return;
        }
        requestContacts(keyword);
    }

    private void requestContacts(String keyword) {
        if (mContactType == CONTACT_TYPE_INTERNAL) {
            requestSearchInnerContact(keyword);
        } else {
            requestSearchExternalContact(keyword);
        }
    }

    private void requestSearchExternalContact(String keyword) {
        // Asks for page currentIndex with 20 items; the call runs on the IO scheduler and the
        // result is handled on the main thread.
        Disposable disposable = ServerManagerV2.INS.getUserService().searchExternalContact(keyword, currentIndex, 20)
                .flatMap(new FlatMapFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally runs on success, error or dispose, so the spinner stops in every
                    // case.
                    srl_refresh.finishRefresh();
                    srl_refresh.finishLoadMore();
                })
                .subscribe(externalContactEmployeeDTOPager -> {
                    Integer index = externalContactEmployeeDTOPager.getIndex();  // 当前页码
                    Integer size = externalContactEmployeeDTOPager.getSize();    // 每页大小（Page size)
                    Integer total = externalContactEmployeeDTOPager.getTotal();  // 总的数据数量
                    List<ExternalContactEmployeeDTO> list = externalContactEmployeeDTOPager.getList();
                    if (index == null || size == null || total == null || list == null) {
                        // Throwing here sends control to the error handler below, which logs,
                        // rolls back currentIndex and shows the message.
                        throw new NullPointerException("联系人列表为空");
                    }
                    // The page number reported by the server, not currentIndex, decides whether
                    // earlier rows are replaced.
                    if (index == 1) {
                        mExternalContactEmployeeDTOList.clear();
                        contactBeans.clear();
                    }
                    // More pages exist while the rows so far are fewer than total, e.g. total 45
                    // and size 20: page 2 leaves 45 - 40 = 5 so load-more stays on, page 3 gives
                    // 45 - 60 < 0 and turns it off.
                    boolean hasMore = total - index * size > 0;
                    srl_refresh.setEnableLoadMore(hasMore);

                    for (ExternalContactEmployeeDTO externalContactEmployeeDTO : list) {
                        ConversationSearchContactAB ab = new ConversationSearchContactAB();
                        ab.setName(externalContactEmployeeDTO.getUserName());
                        ab.setPropertyName(externalContactEmployeeDTO.getUnitName());
                        ab.setAvatarUrl(externalContactEmployeeDTO.getImageUrl());
                        contactBeans.add(ab);
                        // Row and raw record are added together so positions stay matched.
                        mExternalContactEmployeeDTOList.add(externalContactEmployeeDTO);
                    }
                    if (contactBeans.size() == 0) {
                        // The empty view depends on the whole list, so an empty later page does
                        // not show it; tapping it retries from page 1.
                        ll_empty.setVisibility(View.VISIBLE);
                    } else {
                        ll_empty.setVisibility(View.GONE);
                    }
                    if (index == 1) {
                        conversationSearchContactAdapter.notifyDataSetChanged();
                    } else {
                        // New rows start where the old list ended, e.g. 20 rows plus a page of 20
                        // gives size 40 and insertion from position 20 for 20 items.
                        conversationSearchContactAdapter.notifyItemRangeInserted(contactBeans.size() - list.size(), list.size());
                    }
                }, e -> {
                    Log.e(TAG, "获取联系人失败", e);
                    // Page 1 is never rolled back below 1.
                    if (currentIndex > 1) currentIndex--;
                    Toast.makeText(getActivity(), String.format("获取联系人失败(%s)", e.getMessage()), Toast.LENGTH_SHORT).show();
                });
        compositeDisposable.add(disposable);
    }

    private void requestSearchInnerContact(String keyword) {
        // Same flow as the external search, but the rows and records come from the internal
        // contact search and fill mInnerEmployeeDTOList.
        Disposable disposable = ServerManagerV2.INS.getUserService().searchInnerContact(keyword, currentIndex, 20)
                .flatMap(new FlatMapFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    srl_refresh.finishRefresh();
                    srl_refresh.finishLoadMore();
                })
                .subscribe(innerEmployeeDTOPager -> {
                    Integer index = innerEmployeeDTOPager.getIndex();  // 当前页码
                    Integer size = innerEmployeeDTOPager.getSize();    // 每页大小（Page size)
                    Integer total = innerEmployeeDTOPager.getTotal();  // 总的数据数量
                    List<InnerEmployeeDTO> list = innerEmployeeDTOPager.getList();
                    if (index == null || size == null || total == null || list == null) {
                        throw new NullPointerException("联系人列表为空");
                    }
                    // As for external contacts, server page 1 replaces both the rows and the raw
                    // records.
                    if (index == 1) {
                        contactBeans.clear();
                        mInnerEmployeeDTOList.clear();
                    }
                    // Same remaining-count rule as the external search.
                    boolean hasMore = total - index * size > 0;
                    srl_refresh.setEnableLoadMore(hasMore);

                    for (InnerEmployeeDTO innerEmployeeDTO : list) {
                        ConversationSearchContactAB ab = new ConversationSearchContactAB();
                        ab.setName(innerEmployeeDTO.getUserName());
                        ab.setPropertyName(innerEmployeeDTO.getUnitName());
                        ab.setAvatarUrl(innerEmployeeDTO.getImageUrl());
                        contactBeans.add(ab);
                        // Kept in step with contactBeans so onClickContactItemInternal finds the
                        // tapped record.
                        mInnerEmployeeDTOList.add(innerEmployeeDTO);
                    }
                    if (contactBeans.size() == 0) {
                        ll_empty.setVisibility(View.VISIBLE);
                    } else {
                        ll_empty.setVisibility(View.GONE);
                    }
                    if (index == 1) {
                        // Page 1 may have replaced every row, so the adapter reloads fully; later
                        // pages only announce the appended range.
                        conversationSearchContactAdapter.notifyDataSetChanged();
                    } else {
                        conversationSearchContactAdapter.notifyItemRangeInserted(contactBeans.size() - list.size(), list.size());
                    }
                }, e -> {
                    Log.e(TAG, "获取联系人失败", e);
                    // Rolled back so the next load-more asks for the failed page again.
                    if (currentIndex > 1) currentIndex--;
                    Toast.makeText(getActivity(), String.format("获取联系人失败(%s)", e.getMessage()), Toast.LENGTH_SHORT).show();
                });
        compositeDisposable.add(disposable);
    }

    /**
     * Launch helper that puts the contact type and keyword into the extras initData reads; a null
     * or empty keyword opens the screen without a first request.
     */
    public static void start(Context context, int contactType, String keyword) {
        Intent intent = new Intent(context, ConversationSearchMoreActivity.class);
        intent.putExtra(KEY_CONTACT_TYPE, contactType);
        intent.putExtra(KEY_KEYWORD, keyword);
        context.startActivity(intent);
    }
}
