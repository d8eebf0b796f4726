/*
 * Searches internal or external contacts by keyword, pages the results into a list, and sends or
 * forwards a pending message to the chosen contacts. Each loaded page is appended both to the
 * beans display list and to a parallel DTO list, so one row position indexes both. In
 * single-select mode, tapping a row opens the send overview dialog for that row alone. In
 * multi-select mode, rows join the shared ServerContactSelectUtil selection, and submit opens the
 * dialog for the whole selection. Confirming the dialog runs whichever messageSendCallback was
 * stored last, and the relay request's outcome decides whether the screen broadcasts success and
 * closes.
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
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity;
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction;
import com.torsaro.weibao.lib_base.storage.LocalCache;
import com.torsaro.weibao.lib_base.utils.message.MessageSendUtil;
import com.torsaro.weibao.lib_base.utils.view.UnableHelper;
import com.torsaro.weibao.lib_base.utils.yunba.YunBaNotice;
import com.torsaro.weibao.lib_network.bat.inner.Pager;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.lib_network.pigeon.inner.MsgContentCustom;
import com.torsaro.weibao.lib_network.pigeon.inner.MsgContentText;
import com.torsaro.weibao.lib_network.pigeon.inner.RelayMsg;
import com.torsaro.weibao.lib_network.pigeon.request.RelayMsgsRequest;
import com.torsaro.weibao.lib_network.user.response.ExternalContactEmployeeDTO;
import com.torsaro.weibao.lib_network.user.response.InnerEmployeeDTO;
import com.torsaro.weibao.lib_network.util.JsonUtil;
import com.torsaro.weibao.message.R;
import com.torsaro.weibao.message.adapter.ContactMultiSelectAdapter;
import com.torsaro.weibao.message.adapter.ContactSingleSelectAdapter;
import com.torsaro.weibao.message.bean.ContactSelectAB;
import com.torsaro.weibao.message.fragment.MessageSendOverviewDialogFragment;
import com.torsaro.weibao.message.util.ConversationContactSelectUtil;
import com.torsaro.weibao.message.util.MessageForwardUtil;
import com.torsaro.weibao.message.util.MessageSendCallback;
import com.torsaro.weibao.message.util.ServerContactSelectUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ConversationSearchMoreSelectActivity extends BaseActivity implements MessageSendOverviewDialogFragment.OnFragmentInteractionListener {
    private static final String TAG = "ConvSearchMoreSA";

    /**
     * Matched in onActivityResult so that the summary and rows are refreshed after the
     * selected-contacts screen returns with RESULT_OK.
     */
    private static final int REQUEST_CODE_SELECTED_CONFIRM = 1000;

    /**
     * Intent extra keys written by start and read back in initData.
     */
    public static final String KEY_CONTACT_TYPE = "contact_type";

    public static final String KEY_KEYWORD = "keyword";


    /**
     * Only this value takes the internal branches; any other contact type, including 2, is handled
     * as external.
     */
    public static final int CONTACT_TYPE_INTERNAL = 1;

    public static final int CONTACT_TYPE_EXTERNAL = 2;

    private RecyclerView rv_list;

    private SmartRefreshLayout srl_refresh;

    private ConstraintLayout cl_multi_select_submit_area;

    private LinearLayout ll_empty;


    private TextView tv_select_summary;

    private EditText et_search;

    /**
     * Display rows shared by both adapters, so switching mode needs no reload. They are cleared
     * when page 1 arrives and appended for later pages.
     */
    private List<ContactSelectAB> beans;

    private ContactMultiSelectAdapter multiSelectAdapter;

    private ContactSingleSelectAdapter singleSelectAdapter;
    // 待发送的消息id
    private List<String> messageIds;

    /**
     * 1-based page number sent with each search. Search, refresh and the empty view reset it to 1,
     * load-more increments it, and a failed request steps it back.
     */
    private int currentIndex = 1;

    // 管理组员
    private Pager<InnerEmployeeDTO> mInnerEmployeeDTOPager;
    // 外部人员
    private Pager<ExternalContactEmployeeDTO> mExternalContactEmployeeDTOPager;
    // 已加载的全部组员，与beans一一对应
    private final List<InnerEmployeeDTO> mInnerEmployeeDTOs = new ArrayList<>();
    // 已加载的全部外部人员，与beans一一对应
    private final List<ExternalContactEmployeeDTO> mExternalContactEmployeeDTOs = new ArrayList<>();

    /**
     * Defaults to internal when the launching intent omits the extra.
     */
    private int mContactType;

    private String mKeyword;

    /**
     * True from the moment a relay request is subscribed until it finishes. Submit and the
     * single-send paths check it to refuse a second send while one is in flight.
     */
    private boolean sending;

    private CompositeDisposable compositeDisposable;

    /**
     * True shows singleSelectAdapter and hides the multi-select submit area.
     * onClickChangeSelectType flips it.
     */
    private boolean singleSelectType = true;

    /**
     * Stored just before a send overview dialog is shown. The dialog's confirm later runs it with
     * the typed remark, so it always targets the row or selection captured when the dialog opened.
     */
    private MessageSendCallback messageSendCallback;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversation_search_more_select);

        // initData must come first because initRecyclerView hands beans to both adapters and
        // initView copies mKeyword into the search box.
        initData();
        initView();

        // Searches immediately with the launch keyword; currentIndex is still 1, so this loads the
        // first page.
        if (!TextUtils.isEmpty(mKeyword)) {
            requestContacts(mKeyword);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Selections can change on other screens, so the count and the multi-select checkmarks are
        // recomputed whenever the activity returns to the foreground.
        updateSelectSummary();
        multiSelectAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending search and relay requests so that their callbacks do not touch views of
        // a destroyed activity.
        compositeDisposable.dispose();
    }

    private void initData() {
        compositeDisposable = new CompositeDisposable();

        Intent intent = getIntent();
        mContactType = intent.getIntExtra(KEY_CONTACT_TYPE, CONTACT_TYPE_INTERNAL);
        mKeyword = intent.getStringExtra(KEY_KEYWORD);
        beans = new ArrayList<>(20);
        messageIds = new ArrayList<>(2);
    }

    private void initView() {
        ConstraintLayout cl_back = findViewById(R.id.cl_back);
        TextView tv_search_button = findViewById(R.id.tv_search_button);
        ImageView iv_clear_search_button = findViewById(R.id.iv_clear_search_button);
        et_search = findViewById(R.id.et_search);
        srl_refresh = findViewById(R.id.srl_refresh);
        rv_list = findViewById(R.id.rv_list);
        ll_empty = findViewById(R.id.ll_empty);

        cl_multi_select_submit_area = findViewById(R.id.cl_multi_select_submit_area);
        TextView tv_submit_btn = findViewById(R.id.tv_submit_btn);
        ConstraintLayout cl_select_summary = findViewById(R.id.cl_select_summary);
        tv_select_summary = findViewById(R.id.tv_select_summary);

        TextView tv_select_type = findViewById(R.id.tv_select_type);
        // Submit, mode switch and summary only act on the shared selection; none of them reloads
        // the list.
        tv_submit_btn.setOnClickListener(v -> onClickSubmit());
        tv_select_type.setOnClickListener(v -> onClickChangeSelectType(tv_select_type));
        cl_select_summary.setOnClickListener(v -> onClickSelectSummary());

        cl_back.setOnClickListener(v -> onBackPressed());
        // A new search always starts again from page 1, which makes the response replace the
        // current rows.
        tv_search_button.setOnClickListener(v -> {
            currentIndex = 1;
            onClickSearch();
        });
        iv_clear_search_button.setOnClickListener(v -> onClickClearSearchButton());
        srl_refresh.setOnRefreshListener(refreshLayout -> {
            currentIndex = 1;
            onClickSearch();
        });
        // Load-more asks for the next page. The response handler appends it, or the failure
        // handler steps currentIndex back.
        srl_refresh.setOnLoadMoreListener(refreshLayout -> {
            currentIndex++;
            onClickSearch();
        });
        // Tapping the empty placeholder retries the search from page 1.
        ll_empty.setOnClickListener(v -> {
            currentIndex = 1;
            onClickSearch();
        });
        // The watcher only shows or hides the clear button. Typing alone never starts a search.
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                if(s == null) {
                    iv_clear_search_button.setVisibility(View.GONE);
                } else {
                    iv_clear_search_button.setVisibility(TextUtils.isEmpty(s.toString())
                            ? View.GONE : View.VISIBLE);
                }
            }
        });
        initRecyclerView(rv_list);

        // Pre-fills the box so that refresh and load-more reuse the launch keyword. A non-empty
        // keyword also makes the watcher show the clear button.
        et_search.setText(mKeyword);
    }

    /**
     * 跳转到已选对象页面
     */
    private void onClickSelectSummary() {
        // The result comes back through onActivityResult with REQUEST_CODE_SELECTED_CONFIRM.
        startActivityForResult(new Intent(getActivity(), ContactsSelectedActivity.class),
                REQUEST_CODE_SELECTED_CONFIRM);
        overridePendingTransition(R.anim.slide_in_bottom_to_up, R.anim.no_anim);
    }

    private void onClickChangeSelectType(TextView tv_select_type) {
        // Swaps the mode label, the adapter and the submit area's visibility together. Both
        // adapters read the same beans, so rows and selected flags carry over.
        singleSelectType = !singleSelectType;
        if(singleSelectType) {
            tv_select_type.setText("\u591a\u9009");
        } else {
            tv_select_type.setText("\u5355\u9009");
        }

        rv_list.setAdapter(singleSelectType ? singleSelectAdapter : multiSelectAdapter);
        cl_multi_select_submit_area.setVisibility(singleSelectType ? View.GONE : View.VISIBLE);
    }

    /**
     * 点击提交
     */
    private void onClickSubmit() {
        // 若正在发送则不处理
        if(sending) {
            Toast.makeText(getActivity(), "\u53d1\u9001\u4e2d...", Toast.LENGTH_SHORT).show();
            return;
        }

        String userPhone = LocalCache.getLastLoginName();
        // Sender id in the form serverCode_WXBWB_loginName. For example, server code S and login
        // name P give "S_WXBWB_P".
        String fromAccount = String.format("%s_%s_%s", LocalCache.getServerCode(), "WXBWB", userPhone);
        List<String> toAccounts = ServerContactSelectUtil.getInstance().getToAccountList();
        // Submitting with nothing selected only shows a toast and does not open the dialog.
        if(toAccounts.size() == 0) {
            Toast.makeText(getActivity(), "\u8bf7\u5148\u9009\u62e9\u53d1\u9001\u5bf9\u8c61", Toast.LENGTH_SHORT).show();
            return;
        }

        // The callback captures the sender and the recipient list obtained here. The send happens
        // only after the dialog reports a confirm.
        messageSendCallback = remark -> {
            switchRelayMsgs(fromAccount, toAccounts, remark);
        };

        // The dialog is given the selected contact objects for display, together with the message
        // summary.
        List<ContactSelectAB> toAccountsList = new ArrayList<>(ServerContactSelectUtil.getInstance().getToAccounts().values());
        String title = getSummary();

        MessageSendOverviewDialogFragment.newInstance(title, toAccountsList)
                .show(getSupportFragmentManager(), "message_search_more_select_dialog");
    }

    /**
     * Builds the dialog title from whatever message is pending. It returns null for any send type
     * other than DIRECT or FORWARD.
     */
    private String getSummary() {
        String title = null;
        if(MessageSendUtil.getInstance().getSendType() == MessageSendUtil.SendType.DIRECT) {
            YunBaNotice yunBaNotice = MessageSendUtil.getInstance().getYunBaNotice();

            // A direct send without a notice still gets a placeholder title instead of null.
            title = yunBaNotice == null ? "\u3010\u6682\u65e0\u9884\u89c8\u3011" : yunBaNotice.getOverview();
        } else if(MessageSendUtil.getInstance().getSendType() == MessageSendUtil.SendType.FORWARD) {
            title = MessageForwardUtil.getInstance().getMessageSummaryToShow();
        }

        return title;
    }

    private void initRecyclerView(RecyclerView recyclerView) {
        // 设置适配器
        singleSelectAdapter = new ContactSingleSelectAdapter(beans, (v, position) -> {
            messageSendCallback = remark -> {
                onClickSingleSelectItem(position, remark);
            };

            List<ContactSelectAB> toAccounts = new ArrayList<>();
            toAccounts.add(beans.get(position));

            MessageSendOverviewDialogFragment.newInstance(getSummary(), toAccounts)
                    .show(getSupportFragmentManager(), "message_search_more_select_dialog");
        });
        // In multi-select mode a tap only updates the selection; sending waits for submit.
        multiSelectAdapter = new ContactMultiSelectAdapter(beans, (v, position) -> onClickMultiSelectItem(position));

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        DividerItemDecoration divider = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        Drawable horizentalLine = ContextCompat.getDrawable(getActivity(), R.drawable.shape_line_divider_with_margin16);
        // If the drawable cannot be loaded, the decoration keeps its default divider.
        if (horizentalLine != null) {
            divider.setDrawable(horizentalLine);
        }
        recyclerView.addItemDecoration(divider);

        // 设置适配器
        recyclerView.setAdapter(singleSelectAdapter);

    }

    /**
     * Routes on the screen's contact type, because the two DTO lists hold different types.
     */
    private void onClickMultiSelectItem(int position) {
        if(mContactType == CONTACT_TYPE_INTERNAL) {
            onClickMultiSelectItemInternal(position);
        } else {
            onClickMultiSelectItemExternal(position);
        }
    }

    /**
     * 组员选择状态修改
     * @param position item下标
     */
    private void onClickMultiSelectItemInternal(int position) {
        if(mInnerEmployeeDTOPager == null) {
            return;
        }
        List<InnerEmployeeDTO> list = mInnerEmployeeDTOs;
        if(list == null) {
            return;
        }
        // The position indexes both the loaded list and beans, and both lookups must refer to the
        // same contact.
        InnerEmployeeDTO que = list.get(position);
        if(que == null) {
            return;
        }

        String serverCode = LocalCache.getServerCode();
        String appCode = "WXBWB";
        String userPhone = que.getUserPhone();

        // appCode is a constant here, so in practice a contact is skipped only when the server
        // code or the contact's phone is empty.
        if(TextUtils.isEmpty(serverCode) || TextUtils.isEmpty(appCode) || TextUtils.isEmpty(userPhone)) {
            return;
        }

        ContactSelectAB contactSelectAB = beans.get(position);
        if(contactSelectAB == null) {
            return;
        }
        // Copies the row's current selected flag into the shared selection: selected adds the
        // contact, unselected removes it. The summary count is updated either way.
        if(contactSelectAB.isSelected()) {
            ServerContactSelectUtil.getInstance().addContact(contactSelectAB);
            updateSelectSummary();
        } else {
            ServerContactSelectUtil.getInstance().removeContact(contactSelectAB);
            updateSelectSummary();
        }
    }

    /**
     * 外部人员选择状态修改
     * @param position item下标
     */
    private void onClickMultiSelectItemExternal(int position) {
        // No page has loaded yet, so there is no contact to match the position.
        if(mExternalContactEmployeeDTOPager == null) {
            return;
        }
        List<ExternalContactEmployeeDTO> list = mExternalContactEmployeeDTOPager.getList();
        if(list == null) {
            return;
        }
        ExternalContactEmployeeDTO que = list.get(position);
        if(que == null) {
            return;
        }

        String serverCode = LocalCache.getServerCode();
        String appCode = que.getAppCode();
        String userPhone = que.getUserPhone();

        if(TextUtils.isEmpty(serverCode) || TextUtils.isEmpty(appCode) || TextUtils.isEmpty(userPhone)) {
            return;
        }

        ContactSelectAB contactSelectAB = beans.get(position);
        if(contactSelectAB == null) {
            return;
        }
        // Same add-or-remove step as the internal variant, applied to the shared selection.
        if(contactSelectAB.isSelected()) {
            ServerContactSelectUtil.getInstance().addContact(contactSelectAB);
            updateSelectSummary();
        } else {
            ServerContactSelectUtil.getInstance().removeContact(contactSelectAB);
            updateSelectSummary();
        }
    }

    /**
     * 单选发送外部人员消息
     * @param position position
     */
    private void onClickSingleSelectItemExternal(int position, String remark) {
        // 若正在发送则不处理
        if(sending) {
            Toast.makeText(getActivity(), "\u53d1\u9001\u4e2d...", Toast.LENGTH_SHORT).show();
            return;
        }

        if(mExternalContactEmployeeDTOPager == null) {
            return;
        }
        List<ExternalContactEmployeeDTO> list = mExternalContactEmployeeDTOs;
        if(list == null) {
            return;
        }
        ExternalContactEmployeeDTO que = list.get(position);
        if(que == null) {
            return;
        }

        String serverCode = LocalCache.getServerCode();
        String appCode = que.getAppCode();
        String userPhone = que.getUserPhone();

        if(TextUtils.isEmpty(serverCode) || TextUtils.isEmpty(appCode) || TextUtils.isEmpty(userPhone)) {
            return;
        }

        // Sends only to this contact, using its own app code rather than the fixed one used for
        // internal contacts.
        requestRelayMsgsExternal(que, remark);
    }

    /**
     * 单选发送内部人员消息
     * @param position position
     */
    private void onClickSingleSelectItemInternal(int position, String remark) {
        // 若正在发送则不处理
        if(sending) {
            Toast.makeText(getActivity(), "\u53d1\u9001\u4e2d...", Toast.LENGTH_SHORT).show();
            return;
        }

        // Guards against a tap before any internal page has loaded.
        if(mInnerEmployeeDTOPager == null) {
            return;
        }
        List<InnerEmployeeDTO> list = mInnerEmployeeDTOs;
        if(list == null) {
            return;
        }
        InnerEmployeeDTO que = list.get(position);
        if(que == null) {
            return;
        }

        String serverCode = LocalCache.getServerCode();
        String appCode = "WXBWB";
        String userPhone = que.getUserPhone();

        if(TextUtils.isEmpty(serverCode) || TextUtils.isEmpty(appCode) || TextUtils.isEmpty(userPhone)) {
            return;
        }

        // Sends only to this contact, with the fixed app code.
        requestRelayMsgsInternal(que, remark);
    }

    /**
     * 转发消息给组员
     *
     * @param internal    组员
     */
    private void requestRelayMsgsInternal(InnerEmployeeDTO internal, String remark) {
        // Internal contacts always use the fixed app code, so only the phone comes from the DTO.
        prepareRequestRelayMsgs(remark, "WXBWB", internal.getUserPhone());
    }

    /**
     * 转发消息给外部人员
     *
     * @param que    外部人员
     */
    private void requestRelayMsgsExternal(ExternalContactEmployeeDTO que, String remark) {
        prepareRequestRelayMsgs(remark, que.getAppCode(), que.getUserPhone());
    }

    /**
     * Builds both account ids for a single recipient and hands them to the same dispatcher used by
     * multi-select.
     */
    private void prepareRequestRelayMsgs(String remark, String appCode, String userPhone) {
        // A missing app code or phone stops the send with a toast, before any account id is built.
        if(TextUtils.isEmpty(appCode) || TextUtils.isEmpty(userPhone)) {
            Toast.makeText(getActivity(), "\u6d88\u606f\u53d1\u9001\u5bf9\u8c61\u4fe1\u606f\u5f02\u5e38", Toast.LENGTH_SHORT).show();
            return;
        }

        String loginName = LocalCache.getLastLoginName();
        String serverCode = LocalCache.getServerCode();

        String fromAccount = String.format("%s_%s_%s", serverCode, "WXBWB", loginName);

        // Recipient id in the same three-part form as the sender. For example, server S, app code
        // A and phone P give "S_A_P". The list row ids built in the search handlers use the same
        // form.
        String toAccount = String.format("%s_%s_%s", serverCode, appCode, userPhone);

        List<String> toAccounts = new ArrayList<>();
        toAccounts.add(toAccount);

        switchRelayMsgs(fromAccount, toAccounts, remark);
    }

    /**
     * 切换转发消息的方式
     * @param fromAccount 发送者用户信息
     * @param toAccounts 发送对象用户信息
     */
    private void switchRelayMsgs(String fromAccount, List<String> toAccounts, String remark) {
        // Reads the pending send type at confirm time, not when the dialog was opened.
        int sendType = MessageSendUtil.getInstance().getSendType();
        // Only forwards and direct sends go out. Any other type silently does nothing after the dialog
        // confirms.
        if(sendType == MessageSendUtil.SendType.FORWARD) {
            forwardMessage(fromAccount, toAccounts, remark);
        } else if(sendType == MessageSendUtil.SendType.DIRECT) {
            sendMessage(fromAccount, toAccounts, remark);
        }
    }

    /**
     * 发送消息
     * 工单和备注
     * @param fromAccount 发送者用户信息
     * @param toAccounts 发送对象用户信息
     */
    private void sendMessage(String fromAccount, List<String> toAccounts, String remark) {
        // A direct send needs the stored notice; without it, nothing is sent.
        YunBaNotice yunBaNotice = MessageSendUtil.getInstance().getYunBaNotice();
        if(yunBaNotice == null) {
            Toast.makeText(getActivity(), "\u5de5\u5355\u4e3a\u7a7a", Toast.LENGTH_SHORT).show();
            return;
        }

        ArrayList<RelayMsg> messages = new ArrayList<>();

        // Cleared before building, so ids from an earlier attempt are not counted against this
        // request.
        messageIds.clear();

        // 工单
        appendOrderMessage(yunBaNotice, messages);

        // 备注
        appendRemarkMessage(remark, messages);

        // The request carries the order message plus an optional remark, so one or two messages.
        requestRelayMsgs(fromAccount, toAccounts, messages);

    }

    private void appendOrderMessage(YunBaNotice yunBaNotice, ArrayList<RelayMsg> messages) {
        // 创建消息
        RelayMsg relayMsg = new RelayMsg();
        MsgContentCustom custom = new MsgContentCustom();
        // 实体类转换为json
        String ybJson = JsonUtil.toJson(yunBaNotice);
        custom.setData(ybJson);
        // Id "1" is also used by appendTextMessage, but each request uses only one of the two.
        relayMsg.setMsgId("1");
        relayMsg.setMsgType("TIMCustomElem");
        relayMsg.setContent(custom);

        // 设置消息id
        messageIds.add("1");

        // 添加消息
        messages.add(relayMsg);
    }

    private void appendRemarkMessage(String remark, ArrayList<RelayMsg> messages) {
        // An empty remark adds nothing, so messageIds then holds only "1".
        if(!TextUtils.isEmpty(remark)) {
            RelayMsg relayMsg = new RelayMsg();
            MsgContentText text = new MsgContentText();
            text.setText(remark);
            relayMsg.setMsgId("2");
            relayMsg.setMsgType("TIMTextElem");
            relayMsg.setContent(text);

            messageIds.add("2");

            messages.add(relayMsg);
        }
    }

    private void requestRelayMsgs(String fromAccount, List<String> toAccounts, ArrayList<RelayMsg> messages) {
        RelayMsgsRequest request = new RelayMsgsRequest();
        request.setFromAccount(fromAccount);
        request.setToAccounts(toAccounts);
        // 添加消息
        request.setMessages(messages);

        // The request runs on the io scheduler and its callbacks run on the main thread, where the
        // toasts, views and finish() are safe to use.
        Disposable disposable = ServerManagerV2.INS.getPigeonService().relayMsgs(request)
                .flatMap(new FlatMapFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable1 -> {
                    sending = true;
                    UnableHelper.Ins.show(getActivity());
                })
                .doFinally(() -> {
                    sending = false;
                    UnableHelper.Ins.hide();
                })
                .subscribe(result -> {
                    // The result maps each message id to a list; a missing or empty list counts
                    // that message as delivered. For example, ids ["1","2"] where "1" maps to an
                    // empty list and "2" to one entry give successCount 1.
                    int successCount = 0;
                    for(int i = 0; i < messageIds.size(); i++) {
                        String messageId = messageIds.get(i);
                        List<?> resultList = result.get(messageId);
                        if(resultList == null || resultList.size() == 0) {
                            successCount++;
                        }
                    }

                    // Nothing delivered keeps the screen open, so the user can retry.
                    if(successCount == 0) {
                        Toast.makeText(getActivity(), "\u53d1\u9001\u6d88\u606f\u5931\u8d25\uff0c\u670d\u52a1\u7aef\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5", Toast.LENGTH_SHORT).show();
                    } else {
                        // Full and partial delivery both broadcast success and close the screen;
                        // only the toast differs.
                        if(successCount == messageIds.size()) {
                            Toast.makeText(getActivity(), "\u53d1\u9001\u6d88\u606f\u6210\u529f", Toast.LENGTH_SHORT).show();
                            sendSuccessBroad();
                            finish();
                        } else {
                            Toast.makeText(getActivity(), "\u53d1\u9001\u6d88\u606f\u90e8\u5206\u6210\u529f\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5", Toast.LENGTH_SHORT).show();
                            sendSuccessBroad();
                            finish();
                        }
                    }

                }, throwable -> {
                    // Transport errors keep the screen open and show the throwable's text in the
                    // toast.
                    Toast.makeText(getActivity(), String.format("\u53d1\u9001\u6d88\u606f\u5931\u8d25(%s)", throwable), Toast.LENGTH_SHORT).show();
                    Log.e(TAG, "\u53d1\u9001\u6d88\u606f\u5931\u8d25", throwable);
                });


        // Tracked so that onDestroy can cancel it.
        compositeDisposable.add(disposable);
    }

    /**
     * 转发消息
     * @param fromAccount 发送者信息
     * @param toAccounts 接收者信息
     * @param remark 留言
     */
    private void forwardMessage(String fromAccount, List<String> toAccounts, String remark) {
        // 获取要转发的消息
        MessageInfo messageInfo = MessageForwardUtil.getInstance().getMessageInfo();

        // The message to forward comes from MessageForwardUtil. Without it a toast is shown, and a
        // missing TIM message returns silently.
        if(messageInfo == null) {
            Toast.makeText(getActivity(), "\u83b7\u53d6\u5f85\u8f6c\u53d1\u6d88\u606f\u5931\u8d25", Toast.LENGTH_SHORT).show();
            return;
        }

        if(messageInfo.getTIMMessage() == null) {
            return;
        }
        // Only text and custom elements can be forwarded; any other element type falls to the
        // default branch and sends nothing.
        TIMElem timElem = messageInfo.getElement();
        TIMElemType timType = timElem.getType();
        switch (timType) {
            // Forwards the original text as message "1" and appends the optional remark as "2".
            case Text: {
                TIMTextElem timTextElem = (TIMTextElem) timElem;
                ArrayList<RelayMsg> messages = new ArrayList<>();
                messageIds.clear();
                appendTextMessage(timTextElem, messages);
                appendRemarkMessage(remark, messages);
                requestRelayMsgs(fromAccount, toAccounts, messages);
                break;
            }
            // A custom element is taken to carry a notice as JSON, which is re-sent as an order
            // message.
            case Custom: {
                TIMCustomElem timCustomElem = (TIMCustomElem) timElem;
                ArrayList<RelayMsg> messages = new ArrayList<>();
                messageIds.clear();
                byte[] customData = timCustomElem.getData();
                // The raw bytes are turned into a string before JSON parsing. Empty data sends
                // nothing.
                String data = new String(customData);
                if(!TextUtils.isEmpty(data)) {
                    try {
                        YunBaNotice yunBaNotice = JsonUtil.fromJson(data, YunBaNotice.class);
                        appendOrderMessage(yunBaNotice, messages);
                        appendRemarkMessage(remark, messages);
                        requestRelayMsgs(fromAccount, toAccounts, messages);
                    } catch (Exception e) {
                        Log.e(TAG, "\u89e3\u6790tim\u6d88\u606f\u5f02\u5e38", e);
                    }
                }
                break;
            }
            default: {
                break;
            }
        }
    }

    /**
     * Copies only the text of the original element into a new relay message with id "1".
     */
    private void appendTextMessage(TIMTextElem timTextElem, ArrayList<RelayMsg> messages) {
        RelayMsg relayMsg = new RelayMsg();
        MsgContentText msgContentText = new MsgContentText();
        msgContentText.setText(timTextElem.getText());
        relayMsg.setMsgId("1");
        relayMsg.setMsgType("TIMTextElem");
        relayMsg.setContent(msgContentText);

        messageIds.add("1");

        messages.add(relayMsg);

    }

    /**
     * 内部或者外部消息
     *
     * @param position item下标
     */
    private void onClickSingleSelectItem(int position, String remark) {
        // Same internal-or-external routing as multi-select, but this path sends immediately after
        // the dialog confirms.
        if(mContactType == CONTACT_TYPE_INTERNAL) {
            onClickSingleSelectItemInternal(position, remark);
        } else {
            onClickSingleSelectItemExternal(position, remark);
        }
    }

    /**
     * 点击清空搜索内容按钮
     */
    private void onClickClearSearchButton() {
        // Clearing the text hides the clear button through the watcher; the loaded rows stay on
        // screen.
        et_search.setText("");
    }

    /**
     * 点击搜索，可能是搜索，也可能是加载更多或者刷新
     * 根据搜索内容更新联系人列表内容
     */
    private void onClickSearch() {
        Editable text = et_search.getText();
        String keyword = text.toString();

        // Ending both animations here keeps a pull-to-refresh or load-more gesture from spinning
        // forever when there is nothing to search for.
        if(TextUtils.isEmpty(keyword)) {
            Toast.makeText(getActivity(), "\u8bf7\u8f93\u5165\u5173\u952e\u5b57", Toast.LENGTH_SHORT).show();
            srl_refresh.finishRefresh();
            srl_refresh.finishLoadMore();
            return;
        }

        requestContacts(keyword);
    }

    /**
     * Uses currentIndex as already set by the caller: 1 for a fresh search, higher for load-more.
     */
    private void requestContacts(String keyword) {
        if(mContactType == CONTACT_TYPE_INTERNAL) {
            requestSearchInnerContact(keyword);
        } else {
            requestSearchExternalContact(keyword);
        }
    }

    private void requestSearchExternalContact(String keyword) {
        // Requests pages of 20 for the current page index.
        Disposable disposable = ServerManagerV2.INS.getUserService()
                .searchExternalContact(keyword, currentIndex, 20)
                .flatMap(new FlatMapFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    srl_refresh.finishRefresh();
                    srl_refresh.finishLoadMore();
                })
                .subscribe( (pager) -> {
                    // The latest pager is kept so the click handlers can tell whether any page has
                    // loaded.
                    mExternalContactEmployeeDTOPager = pager;
                    Integer index = pager.getIndex();
                    Integer size = pager.getSize();
                    Integer total = pager.getTotal();
                    List<ExternalContactEmployeeDTO> list = pager.getList();
                    // Any missing paging field abandons the response before beans or the DTO list
                    // are touched.
                    if(index == null || size == null || total  == null || list == null) {
                        throw new NullPointerException("\u8054\u7cfb\u4eba\u5217\u8868\u4e3a\u7a7a");
                    }
                    // Page 1 replaces the list; later pages append, which keeps beans and
                    // mExternalContactEmployeeDTOs aligned position by position.
                    if(index == 1) {
                        beans.clear();
                        mExternalContactEmployeeDTOs.clear();
                    }
                    mExternalContactEmployeeDTOs.addAll(list);
                    // More pages remain while total exceeds the rows fetched so far. For example,
                    // total 45 with size 20 gives 45 - 40 = 5 at index 2, so load-more stays on;
                    // at index 3, 45 - 60 turns it off.
                    boolean enableLoadMore = (total - (index * size)) > 0;
                    srl_refresh.setEnableLoadMore(enableLoadMore);

                    for (ExternalContactEmployeeDTO externalContactEmployeeDTO : list) {
                        // The row id uses the same form as the send account ids, so the selected
                        // flag can be looked up in the shared selection.
                        String id = String.format("%s_%s_%s", LocalCache.getServerCode(), externalContactEmployeeDTO.getAppCode(), externalContactEmployeeDTO.getUserPhone());
                        ContactSelectAB contactSelectAB = generateContactSelectAB(id,
                                externalContactEmployeeDTO.getUserName(),
                                externalContactEmployeeDTO.getImageUrl());
                        beans.add(contactSelectAB);
                    }
                    // The empty placeholder reflects all loaded rows, not just this page.
                    if(beans.size() == 0) {
                        ll_empty.setVisibility(View.VISIBLE);
                    } else {
                        ll_empty.setVisibility(View.GONE);
                    }

                    // Only the adapter currently attached is notified; the other one refreshes
                    // when it is attached again.
                    if(singleSelectType) {
                        if(index == 1) {
                            singleSelectAdapter.notifyDataSetChanged();
                        } else {
                            // Announces only the new tail. For example, 40 beans after adding 20
                            // inserts positions 20 to 39.
                            singleSelectAdapter.notifyItemRangeInserted(beans.size() - list.size(), list.size());
                        }
                    } else {
                        if(index == 1) {
                            multiSelectAdapter.notifyDataSetChanged();
                        } else {
                            multiSelectAdapter.notifyItemRangeInserted(beans.size() - list.size(), list.size());
                        }
                    }
                }, throwable -> {
                    Log.e(TAG, "\u83b7\u53d6\u8054\u7cfb\u4eba\u5931\u8d25", throwable);
                    // Steps back the page that failed. For example, a failed load of page 3 leaves
                    // currentIndex at 2, so the next load-more asks for page 3 again.
                    if(currentIndex > 1) currentIndex--;
                    Toast.makeText(getActivity(), String.format("\u83b7\u53d6\u8054\u7cfb\u4eba\u5931\u8d25(%s)", throwable.getMessage()), Toast.LENGTH_SHORT).show();
                });

        compositeDisposable.add(disposable);
    }

    private void requestSearchInnerContact(String keyword) {
        // Mirrors requestSearchExternalContact for internal contacts, using the fixed app code in
        // row ids.
        Disposable disposable = ServerManagerV2.INS.getUserService()
                .searchInnerContact(keyword, currentIndex, 20)
                .flatMap(new FlatMapFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    srl_refresh.finishRefresh();
                    srl_refresh.finishLoadMore();
                })
                .subscribe( (EmployeeDTOPage) -> {
                    mInnerEmployeeDTOPager = EmployeeDTOPage;
                    Integer index = EmployeeDTOPage.getIndex();
                    Integer size = EmployeeDTOPage.getSize();
                    Integer total = EmployeeDTOPage.getTotal();
                    List<InnerEmployeeDTO> list = EmployeeDTOPage.getList();
                    if(index == null || size == null || total  == null || list == null) {
                        throw new NullPointerException("\u8054\u7cfb\u4eba\u5217\u8868\u4e3a\u7a7a");
                    }
                    // Page 1 resets beans and mInnerEmployeeDTOs together so that one position
                    // indexes both.
                    if(index == 1) {
                        beans.clear();
                        mInnerEmployeeDTOs.clear();
                    }
                    mInnerEmployeeDTOs.addAll(list);
                    // Same remaining-rows test as the external search: load-more stays on while
                    // total - index * size is positive.
                    boolean enableLoadMore = (total - (index * size)) > 0;
                    srl_refresh.setEnableLoadMore(enableLoadMore);
                    for (InnerEmployeeDTO innerEmployeeDTO : list) {
                        // Internal contacts always get the fixed app code in their id.
                        String id = String.format("%s_%s_%s", LocalCache.getServerCode(), "WXBWB", innerEmployeeDTO.getUserPhone());
                        ContactSelectAB contactSelectAB = generateContactSelectAB(id, innerEmployeeDTO.getUserName(),
                                innerEmployeeDTO.getImageUrl());
                        beans.add(contactSelectAB);
                    }
                    if(beans.size() == 0) {
                        ll_empty.setVisibility(View.VISIBLE);
                    } else {
                        ll_empty.setVisibility(View.GONE);
                    }

                    if(singleSelectType) {
                        if(index == 1) {
                            singleSelectAdapter.notifyDataSetChanged();
                        } else {
                            singleSelectAdapter.notifyItemRangeInserted(beans.size() - list.size(), list.size());
                        }
                    } else {
                        if(index == 1) {
                            multiSelectAdapter.notifyDataSetChanged();
                        } else {
                            multiSelectAdapter.notifyItemRangeInserted(beans.size() - list.size(), list.size());
                        }
                    }
                }, throwable -> {
                    Log.e(TAG, "\u83b7\u53d6\u8054\u7cfb\u4eba\u5931\u8d25", throwable);
                    // Steps back the failed page so the next load-more retries it.
                    if(currentIndex > 1) currentIndex--;
                    Toast.makeText(getActivity(), String.format("\u83b7\u53d6\u8054\u7cfb\u4eba\u5931\u8d25(%s)", throwable.getMessage()), Toast.LENGTH_SHORT).show();
                });

        compositeDisposable.add(disposable);
    }

    /**
     * 产生ContactSelectAB
     * @param id id
     * @param title title
     * @param avatarUrl 头像
     * @return ContactSelectAB
     */
    private ContactSelectAB generateContactSelectAB(String id, String title, String avatarUrl) {
        ContactSelectAB contactSelectAB = new ContactSelectAB();
        contactSelectAB.setId(id);
        contactSelectAB.setName(title);
        contactSelectAB.setMemberCount(0);
        contactSelectAB.setAvatarUrl(avatarUrl);
        contactSelectAB.setType(1);

        // Seeds the checkmark from the shared selection, so contacts picked earlier stay checked
        // after a new search or a reload.
        contactSelectAB.setSelected(ServerContactSelectUtil.getInstance().contains(id));

        return contactSelectAB;
    }

    /**
     * Launches the screen with the contact type and the keyword that initData reads back. A
     * non-empty keyword triggers an immediate search.
     */
    public static void start(Context context, int contactType, String keyword) {

        Intent intent = new Intent(context, ConversationSearchMoreSelectActivity.class);
        intent.putExtra(KEY_CONTACT_TYPE, contactType);
        intent.putExtra(KEY_KEYWORD, keyword);
        context.startActivity(intent);

    }

    @Override
    public void onMessageSendOverviewFragmentInteraction(String remark) {
        if(messageSendCallback != null) {
            messageSendCallback.send(remark);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a confirmed return from the selected-contacts screen refreshes the count and the
        // multi-select checkmarks.
        if(requestCode == REQUEST_CODE_SELECTED_CONFIRM && resultCode == RESULT_OK) {
            updateSelectSummary();
            multiSelectAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 更新已选择对象摘要
     */
    private void updateSelectSummary() {
        // 公司通讯录对象添加
        Map<String, ContactSelectAB> companyContactMap = ConversationContactSelectUtil.getInstance().getToAccounts();
        // The summary adds both selection stores, so contacts picked on the company list count
        // here too.
        int selectToAccountCounts = companyContactMap.size();
        // 服务单位通讯录对象添加
        Map<String, ContactSelectAB> serverContactMap = ServerContactSelectUtil.getInstance().getToAccounts();
        selectToAccountCounts += serverContactMap.size();
        // A fixed locale keeps the count's digits formatted the same whatever the device language.
        tv_select_summary.setText(String.format(Locale.CHINA,"\u5df2\u9009\u62e9: %d\u4e2a\u5bf9\u8c61", selectToAccountCounts));
    }

    private void sendSuccessBroad() {
        // A local broadcast, delivered only inside this app, that tells other screens the send
        // succeeded before this screen finishes.
        Intent intent = new Intent("conversation_search_more_send_success");
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
    }
}
