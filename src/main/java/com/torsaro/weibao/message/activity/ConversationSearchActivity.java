/*
 * Screen that searches contacts by keyword and shows the matches in an internal section and an
 * external section, each holding its own RecyclerView. The search button, or a tap on the empty
 * view, reads the text field and calls requestContacts. That method fetches both lists off the
 * main thread, rebuilds the two bean lists the adapters were given, and shows or hides the
 * sections, the "more" rows and the empty view from the response. The response is kept in
 * mAllContactSearchDTO so item taps can map a position back to its DTO and open a one-to-one chat,
 * while "more" taps open ConversationSearchMoreActivity with the trimmed keyword. A local
 * broadcast closes the screen, and onDestroy cancels requests and unregisters the receiver.
 */
package com.torsaro.weibao.message.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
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

import com.tencent.imsdk.TIMConversationType;
import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity;
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction;
import com.torsaro.weibao.lib_base.storage.LocalCache;
import com.torsaro.weibao.lib_base.utils.view.UnableHelper;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.lib_network.user.response.AllContactSearchDTO;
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

/**
 * Registered under this ARouter path so other modules can open the screen by path.
 */
@Route(path = "/message/conversation_search_activity")
public class ConversationSearchActivity extends BaseActivity {

    private static final String TAG = "ConversationSearchA";

    /**
     * Kept in a field so onDestroy can unregister the same instance it registered; it stays null
     * only if registration never ran.
     */
    private BroadcastReceiver broadcastReceiver;

    private ConstraintLayout cl_contact_more_external;
    private ConstraintLayout cl_contact_more_internal;
    private EditText et_search;
    private LinearLayout ll_contact_external;
    private LinearLayout ll_contact_internal;
    private LinearLayout ll_empty;
    /**
     * Holds every search request started here so onDestroy can cancel them all at once.
     */
    private CompositeDisposable compositeDisposable;
    /**
     * Created once in initData and passed to the adapters; requestContacts clears and refills
     * these same instances before notifying the adapters.
     */
    private List<ConversationSearchContactAB> contactExternalBeans;
    private List<ConversationSearchContactAB> contactInternalBeans;
    private ConversationSearchContactAdapter conversationSearchContactExternalAdapter;
    private ConversationSearchContactAdapter conversationSearchContactInternalAdapter;
    /**
     * Last successful response, null until the first search succeeds. The item click handlers
     * index into its DTO lists with the adapter position, which lines up because the bean lists
     * are built from these same lists in the same order.
     */
    private AllContactSearchDTO mAllContactSearchDTO;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversation_search);
        // initData must run before initView, because initView builds the adapters from the bean
        // lists and those lists must already exist.
        initData();
        initView();
        registerBroadcastReceiver();
    }

    /**
     * Listens on the app-local LocalBroadcastManager rather than system broadcasts, and closes
     * this screen when an intent with the "conversation_search_more_item_click" action arrives.
     */
    private void registerBroadcastReceiver() {
        IntentFilter filter = new IntentFilter("conversation_search_more_item_click");
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (action != null && "conversation_search_more_item_click".equals(action)) {
                    finish();
                }
            }
        };
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(broadcastReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing cancels any in-flight search so its callback cannot touch the views of a
        // destroyed activity. The field is set by initData at the start of onCreate.
        compositeDisposable.dispose();
        if (broadcastReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(broadcastReceiver);
        }
    }

    /**
     * Runs the combined contact search for the keywords exactly as given. The call runs on the IO
     * scheduler and results arrive on the main thread, so the subscriber can update views
     * directly.
     */
    private void requestContacts(String keywords) {
        Disposable disposable = ServerManagerV2.INS
                .getUserService()
                .searchContactAll(keywords)
                .flatMap(new FlatMapFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable1 -> {
                    // Shown when the subscription starts and hidden in doFinally, which runs after
                    // success, after an error and on disposal, so every path clears it.
                    UnableHelper.Ins.show(getActivity());
                })
                .doFinally(() -> UnableHelper.Ins.hide())
                .subscribe(t -> {
                    // The flags are boxed Booleans, and null counts as false, so a missing flag
                    // hides the matching "more" row.
                    Boolean haveMoreInner = t.getHaveMoreInner();
                    Boolean haveMoreExternal = t.getHaveMoreExternal();
                    if (haveMoreInner != null && haveMoreInner) {
                        cl_contact_more_internal.setVisibility(View.VISIBLE);
                    } else {
                        cl_contact_more_internal.setVisibility(View.GONE);
                    }
                    if (haveMoreExternal != null && haveMoreExternal) {
                        cl_contact_more_external.setVisibility(View.VISIBLE);
                    } else {
                        cl_contact_more_external.setVisibility(View.GONE);
                    }
                    // Stored before the lists are rebuilt so later taps map positions to this
                    // response's DTOs.
                    mAllContactSearchDTO = t;
                    List<InnerEmployeeDTO> innerEmployeeDTOList = t.getInnerEmployeeDTOList();
                    List<ExternalContactEmployeeDTO> externalContactEmployeeDTOList = t.getExternalContactEmployeeDTOList();
                    // Both lists are cleared before refilling so a new search replaces the old
                    // results instead of appending. A null or empty DTO list leaves its bean list
                    // empty and hides its section.
                    contactInternalBeans.clear();
                    contactExternalBeans.clear();
                    // 生成内部联系人数据
                    if (innerEmployeeDTOList != null && innerEmployeeDTOList.size() > 0) {
                        for (InnerEmployeeDTO item : innerEmployeeDTOList) {
                            // Each DTO becomes one bean in the same order, which keeps each bean's
                            // position equal to its DTO index for the click handlers.
                            ConversationSearchContactAB CSC = generateConversationSearchContactAB(item.getUserName(), item.getUnitName(), item.getImageUrl());
                            contactInternalBeans.add(CSC);
                        }
                        ll_contact_internal.setVisibility(View.VISIBLE);
                    } else {
                        ll_contact_internal.setVisibility(View.GONE);
                    }
                    // 生成外部联系人数据
                    if (externalContactEmployeeDTOList != null && externalContactEmployeeDTOList.size() > 0) {
                        for (ExternalContactEmployeeDTO item : externalContactEmployeeDTOList) {
                            ConversationSearchContactAB CSC = generateConversationSearchContactAB(item.getUserName(), item.getUnitName(), item.getImageUrl());
                            contactExternalBeans.add(CSC);
                        }
                        ll_contact_external.setVisibility(View.VISIBLE);
                    } else {
                        ll_contact_external.setVisibility(View.GONE);
                    }
                    // 没有联系人数据，显示空页面
                    if (contactInternalBeans.size() == 0 && contactExternalBeans.size() == 0) {
                        ll_empty.setVisibility(View.VISIBLE);
                    } else {
                        ll_empty.setVisibility(View.GONE);
                    }
                    // Both adapters are refreshed in full because their lists were cleared and
                    // rebuilt, not edited item by item.
                    conversationSearchContactInternalAdapter.notifyDataSetChanged();
                    conversationSearchContactExternalAdapter.notifyDataSetChanged();
                }, err -> {
                    Log.e(TAG, "获取联系人失败", err);
                    Toast.makeText(getActivity(), String.format("获取联系人失败(%s)", err.getMessage()), Toast.LENGTH_SHORT).show();
                });
        compositeDisposable.add(disposable);
    }

    /**
     * Copies the three display fields into a new bean. Internal and external DTOs supply the same
     * fields, so both sections use the same adapter type.
     */
    private ConversationSearchContactAB generateConversationSearchContactAB(String name, String propertyName, String avatarUrl) {
        ConversationSearchContactAB obj = new ConversationSearchContactAB();
        obj.setName(name);
        obj.setPropertyName(propertyName);
        obj.setAvatarUrl(avatarUrl);
        return obj;
    }

    private void initData() {
        compositeDisposable = new CompositeDisposable();
        // The initial capacity of 3 only sizes the backing array; the lists grow as needed.
        contactInternalBeans = new ArrayList<>(3);
        contactExternalBeans = new ArrayList<>(3);
    }

    private void initView() {
        ConstraintLayout backLayout = findViewById(R.id.cl_back);
        TextView searchButton = findViewById(R.id.tv_search_button);
        ImageView iv_clear_search_button = findViewById(R.id.iv_clear_search_button);
        et_search = findViewById(R.id.et_search);

        // 空白部分
        ll_empty = findViewById(R.id.ll_empty);
        // Tapping the empty view runs the search again with the current text, acting as a retry.
        ll_empty.setOnClickListener(v -> onClickSearch());

        // 内部联系人
        ll_contact_internal = findViewById(R.id.ll_contact_internal);
        // 外部联系人
        ll_contact_external = findViewById(R.id.ll_contact_external);
        // 内部联系人 中的布局元素
        TextView tv_contact_title_internal = ll_contact_internal.findViewById(R.id.tv_contact_title);
        TextView tv_contact_more_internal = ll_contact_internal.findViewById(R.id.tv_contact_more);
        RecyclerView rv_contact_list_internal = ll_contact_internal.findViewById(R.id.rv_contact_list);
        // Both sections contain the same child view ids, so each view is looked up inside its own
        // section container; a lookup on the whole activity would return only the first match.
        cl_contact_more_internal = ll_contact_internal.findViewById(R.id.cl_contact_more);
        // 外部联系人 中的布局元素
        TextView tv_contact_title_external = ll_contact_external.findViewById(R.id.tv_contact_title);
        TextView tv_contact_more_external = ll_contact_external.findViewById(R.id.tv_contact_more);
        RecyclerView rv_contact_list_external = ll_contact_external.findViewById(R.id.rv_contact_list);
        cl_contact_more_external = ll_contact_external.findViewById(R.id.cl_contact_more);

        backLayout.setOnClickListener(v -> onBackPressed());
        searchButton.setOnClickListener(v -> onClickSearch());
        iv_clear_search_button.setOnClickListener(v -> onClickClearSearchButton());

        // 监听输入框内容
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
                } else {
                    iv_clear_search_button.setVisibility(TextUtils.isEmpty(s.toString()) ? View.GONE : View.VISIBLE);
                }
            }
        });

        tv_contact_title_internal.setText("内部联系人");
        tv_contact_more_internal.setText("更多内部联系人");
        cl_contact_more_internal.setOnClickListener(v -> onClickContactMoreInternal());

        tv_contact_title_external.setText("外部联系人");
        tv_contact_more_external.setText("更多外部联系人");
        cl_contact_more_external.setOnClickListener(v -> onClickContactMoreExternal());

        initRecyclerView(rv_contact_list_internal, rv_contact_list_external);

        // Both sections start hidden and appear only once a search returns contacts for them.
        ll_contact_internal.setVisibility(View.GONE);
        ll_contact_external.setVisibility(View.GONE);
    }

    private void initRecyclerView(RecyclerView rv_contact_list_internal, RecyclerView rv_contact_list_external) {
        conversationSearchContactInternalAdapter = new ConversationSearchContactAdapter(contactInternalBeans, (view, position) -> onClickContactItemInternal(position));
        conversationSearchContactExternalAdapter = new ConversationSearchContactAdapter(contactExternalBeans, (view, position) -> onClickContactItemExternal(position));
        LinearLayoutManager linearLayoutManagerInternal = new LinearLayoutManager(getActivity());
        LinearLayoutManager linearLayoutManagerExternal = new LinearLayoutManager(getActivity());
        rv_contact_list_internal.setLayoutManager(linearLayoutManagerInternal);
        rv_contact_list_external.setLayoutManager(linearLayoutManagerExternal);
        // 分割线
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        // If the drawable cannot be loaded, the decoration keeps its default divider.
        Drawable line_divider_drawable = ContextCompat.getDrawable(getActivity(), R.drawable.shape_line_divider_with_margin16);
        if (line_divider_drawable != null) {
            dividerItemDecoration.setDrawable(line_divider_drawable);
        }
        // One decoration instance is added to both lists, so they share the same divider drawable.
        rv_contact_list_internal.addItemDecoration(dividerItemDecoration);
        rv_contact_list_external.addItemDecoration(dividerItemDecoration);
        rv_contact_list_internal.setAdapter(conversationSearchContactInternalAdapter);
        rv_contact_list_external.setAdapter(conversationSearchContactExternalAdapter);
    }

    /**
     * Builds a conversation id "serverCode_appCode_userPhone" from the DTO at the clicked position
     * and opens a chat titled with the user name. For example, server code S1, app code A and
     * phone 100 give "S1_A_100". Nothing happens if any part is empty or if no response has been
     * stored.
     */
    private void onClickContactItemExternal(int position) {
        if (mAllContactSearchDTO != null) {
            List<ExternalContactEmployeeDTO> externalContactEmployeeDTOList = mAllContactSearchDTO.getExternalContactEmployeeDTOList();
            if (externalContactEmployeeDTOList != null) {
                ExternalContactEmployeeDTO dto = externalContactEmployeeDTOList.get(position);
                if (dto != null) {
                    String serverCode = LocalCache.getServerCode();
                    String appCode = dto.getAppCode();
                    String userPhone = dto.getUserPhone();
                    if (!TextUtils.isEmpty(serverCode) && !TextUtils.isEmpty(appCode) && !TextUtils.isEmpty(userPhone)) {
                        String lowerAppCode = appCode;
                        String conversationId = String.format("%s_%s_%s", serverCode, lowerAppCode, userPhone);
                        String title = dto.getUserName();
                        startChatActivity(conversationId, title);
                    }
                }
            }
        }
    }

    /**
     * Works like the external handler, except that the app code is the fixed value "WXBWB" rather
     * than one read from the DTO. Only an empty server code or phone can make it skip the chat.
     */
    private void onClickContactItemInternal(int position) {
        if (mAllContactSearchDTO != null) {
            List<InnerEmployeeDTO> innerEmployeeDTOList = mAllContactSearchDTO.getInnerEmployeeDTOList();
            if (innerEmployeeDTOList != null) {
                InnerEmployeeDTO dto = innerEmployeeDTOList.get(position);
                if (dto != null) {
                    String serverCode = LocalCache.getServerCode();
                    String appCode = "WXBWB";
                    String userPhone = dto.getUserPhone();
                    if (!TextUtils.isEmpty(serverCode) && !TextUtils.isEmpty(appCode) && !TextUtils.isEmpty(userPhone)) {
                        String lowerAppCode = appCode;
                        String conversationId = String.format("%s_%s_%s", serverCode, lowerAppCode, userPhone);
                        String title = dto.getUserName();
                        startChatActivity(conversationId, title);
                    }
                }
            }
        }
    }

    /**
     * Opens the full external list for the trimmed search text. The external and internal handlers
     * differ only in the contact type they pass.
     */
    private void onClickContactMoreExternal() {
        String keywords = et_search.getText().toString().trim();
        ConversationSearchMoreActivity.start(getActivity(), ConversationSearchMoreActivity.CONTACT_TYPE_EXTERNAL, keywords);
    }

    private void onClickContactMoreInternal() {
        String keywords = et_search.getText().toString().trim();
        ConversationSearchMoreActivity.start(getActivity(), ConversationSearchMoreActivity.CONTACT_TYPE_INTERNAL, keywords);
    }

    /**
     * Clearing the text fires afterTextChanged, which hides the clear button; the results already
     * shown stay as they are.
     */
    private void onClickClearSearchButton() {
        et_search.setText("");
    }

    /**
     * Sends the text as typed, without trimming, unlike the "more" handlers. An empty field shows
     * a toast asking for a keyword and sends no request.
     */
    private void onClickSearch() {
        String keywords = et_search.getText().toString();
        if (TextUtils.isEmpty(keywords)) {
            Toast.makeText(getActivity(), "请输入关键字", Toast.LENGTH_SHORT).show();
        } else {
            requestContacts(keywords);
        }
    }

    /**
     * Opens a one-to-one (C2C) conversation in ChatActivity with the given id and title.
     */
    private void startChatActivity(String id, String title) {
        ChatActivity.start(getActivity(), TIMConversationType.C2C.value(), id, title);
    }
}
