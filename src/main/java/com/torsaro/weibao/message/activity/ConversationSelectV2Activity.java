/*
 * Lets the user pick targets for a message stored in MessageSendUtil or MessageForwardUtil, then
 * sends it as one relay request. Two lists feed the choice: recent conversations from
 * ConversationManagerKit in localBeans, and units paged from the server in onlineBeans. Taps in
 * either list update one of two selection singletons, and onResume copies their state back into
 * the rows. Submitting merges both selections and shows MessageSendOverviewDialogFragment; its
 * callback builds the relay messages and records their ids in messageIds to judge the reply.
 * onDestroy clears both selections, so they last only as long as this screen.
 */
package com.torsaro.weibao.message.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationProvider;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity;
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction;
import com.torsaro.weibao.lib_base.storage.LocalCache;
import com.torsaro.weibao.lib_base.utils.message.MessageSendUtil;
import com.torsaro.weibao.lib_base.utils.view.UnableHelper;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.lib_network.pigeon.inner.IMsgContent;
import com.torsaro.weibao.lib_network.pigeon.inner.MsgContentCustom;
import com.torsaro.weibao.lib_network.pigeon.inner.MsgContentText;
import com.torsaro.weibao.lib_network.pigeon.inner.RelayMsg;
import com.torsaro.weibao.lib_network.pigeon.request.RelayMsgsRequest;
import com.torsaro.weibao.lib_network.user.response.ContactPageListItemDTO;
import com.torsaro.weibao.lib_network.util.JsonUtil;
import com.torsaro.weibao.message.adapter.ContactMultiSelectAdapter;
import com.torsaro.weibao.message.bean.ContactSelectAB;
import com.torsaro.weibao.message.databinding.ActivityConversationSelectV2Binding;
import com.torsaro.weibao.message.fragment.MessageSendOverviewDialogFragment;
import com.torsaro.weibao.message.util.ConversationContactSelectUtil;
import com.torsaro.weibao.message.util.ConversationUtil;
import com.torsaro.weibao.message.util.MessageForwardUtil;
import com.torsaro.weibao.message.util.ServerContactSelectUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 选择发送对象：从最近会话和分页加载的维保单位中多选（或经搜索选联系人），确认后由服务端转发 MessageSendUtil 所存的消息
 * （发送类型 100：工单，200：聊天消息）。
 */
@Route(path = "/message/conversation_select_activity")
public class ConversationSelectV2Activity extends BaseActivity implements MessageSendOverviewDialogFragment.OnFragmentInteractionListener {
    private static final String TAG = "ConversationSelectV2A";
    /**
     * Request code used when opening ContactsSelectedActivity; on return, the selection is re-read
     * in onResume.
     */
    private static final int REQUEST_CODE_SELECTED_CONFIRM = 1000;
    /**
     * Server page size; paging stops once the loaded rows reach the total the server reports.
     */
    private static final int PAGE_SIZE = 20;

    private ActivityConversationSelectV2Binding binding;
    private final List<ContactSelectAB> localBeans = new ArrayList<>();
    private ContactMultiSelectAdapter localAdapter;
    private final List<ContactSelectAB> onlineBeans = new ArrayList<>();
    private ContactMultiSelectAdapter onlineAdapter;
    /**
     * The 1-based page to request next. Pull-to-refresh sets it back to 1, which also makes the
     * next result clear onlineBeans, and each successful page increments it; after pages 1 and 2
     * it is 3.
     */
    private int onlineIndex = 1;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Ids of the relay messages built for the latest send, "1" and possibly "2"; the reply map is
     * looked up by these keys.
     */
    private final List<String> messageIds = new ArrayList<>(2);
    private BroadcastReceiver broadcastReceiver;
    /**
     * Target accounts merged from both selections at submit time and read later when the dialog
     * confirms, so onClickSubmit must run before the send.
     */
    private List<String> toAccountList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityConversationSelectV2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        setActionBarHomeBackStyle();
        setTitle("选择发送对象");
        binding.tvSearchHint.setText("搜索联系人");
        // The search bar opens the search screen, which can add to the same selections and, on
        // success, sends the broadcast handled below.
        binding.clSearchBar.setOnClickListener(v -> startActivity(new Intent(getActivity(), ConversationSearchSelectActivity.class)));
        binding.tvListLocalTitle.setText("最近聊天");
        binding.tvListOnlineTitle.setText("维保单位");
        binding.tvListOnlineTitle.setVisibility(View.GONE);
        binding.clSelectSummary.setOnClickListener(v -> startActivityForResult(new Intent(getActivity(), ContactsSelectedActivity.class), REQUEST_CODE_SELECTED_CONFIRM));
        binding.tvSubmitBtn.setText("发送");
        binding.tvSubmitBtn.setOnClickListener(v -> onClickSubmit());
        // Mirrors the row's selected flag into the conversation selection, then refreshes the
        // count shown in the summary bar.
        localAdapter = new ContactMultiSelectAdapter(localBeans, (view, position) -> {
            ContactSelectAB contactSelectAB = localBeans.get(position);
            if (contactSelectAB.isSelected()) {
                ConversationContactSelectUtil.getInstance().addContact(contactSelectAB);
            } else {
                ConversationContactSelectUtil.getInstance().removeContact(contactSelectAB);
            }
            updateSelectSummary();
        });
        binding.rvListLocal.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.rvListLocal.setAdapter(localAdapter);
        // Does the same for unit rows, but records them in ServerContactSelectUtil so the two
        // sources stay in separate maps until submit merges them.
        onlineAdapter = new ContactMultiSelectAdapter(onlineBeans, (view, position) -> {
            ContactSelectAB contactSelectAB = onlineBeans.get(position);
            if (contactSelectAB.isSelected()) {
                ServerContactSelectUtil.getInstance().addContact(contactSelectAB);
            } else {
                ServerContactSelectUtil.getInstance().removeContact(contactSelectAB);
            }
            updateSelectSummary();
        });
        binding.rvListOnline.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.rvListOnline.setAdapter(onlineAdapter);
        // Refresh restarts paging at 1 and reloads both lists; because the index is 1,
        // loadContacts then replaces onlineBeans instead of appending.
        binding.srlRefresh.setOnRefreshListener(refreshLayout -> {
            onlineIndex = 1;
            loadConversations();
            loadContacts();
        });
        // Load more requests page onlineIndex, which the last successful page has already
        // advanced.
        binding.srlRefresh.setOnLoadMoreListener(refreshLayout -> loadContacts());
        // 搜索页发送成功后关闭本页
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                finish();
            }
        };
        // Registered here and unregistered in onDestroy; the action string must match exactly the
        // one the search screen broadcasts.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(broadcastReceiver, new IntentFilter("conversation_search_send_success"));
        loadConversations();
        loadContacts();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 从已选列表页、搜索页回来时同步勾选与已选数
        for (ContactSelectAB contactSelectAB : localBeans) {
            contactSelectAB.setSelected(ConversationContactSelectUtil.getInstance().contains(contactSelectAB.getId()));
        }
        localAdapter.notifyDataSetChanged();
        for (ContactSelectAB contactSelectAB : onlineBeans) {
            contactSelectAB.setSelected(ServerContactSelectUtil.getInstance().contains(contactSelectAB.getId()));
        }
        onlineAdapter.notifyDataSetChanged();
        updateSelectSummary();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops pending loads and sends, so their callbacks never touch views after the
        // screen is gone.
        compositeDisposable.dispose();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(broadcastReceiver);
        // Clearing both singletons here drops the selection whenever this screen closes, whether
        // the user sent or backed out.
        ConversationContactSelectUtil.clear();
        ServerContactSelectUtil.clear();
    }

    /**
     * 最近会话，只列可选的（排除系统、单位通知等会话）
     */
    private void loadConversations() {
        // onSuccess rebuilds localBeans from scratch, so repeated refreshes never duplicate rows;
        // on error, the old rows are left as they were.
        ConversationManagerKit.getInstance().loadConversation(new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                localBeans.clear();
                for (ConversationInfo info : ((ConversationProvider) data).getDataSource()) {
                    if (ConversationUtil.isSelectAbleConversation(info.getId())) {
                        ContactSelectAB contactSelectAB = new ContactSelectAB();
                        contactSelectAB.setId(info.getId());
                        contactSelectAB.setName(info.getTitle());
                        // 2 marks a group conversation and 1 a single chat, the same scale as the
                        // type 2 given to server units.
                        contactSelectAB.setType(info.isGroup() ? 2 : 1);
                        // Rows already in the selection come back checked after a reload.
                        contactSelectAB.setSelected(ConversationContactSelectUtil.getInstance().contains(info.getId()));
                        localBeans.add(contactSelectAB);
                    }
                }
                binding.tvListLocalTitle.setVisibility(localBeans.isEmpty() ? View.GONE : View.VISIBLE);
                localAdapter.notifyDataSetChanged();
                updateEmpty();
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                // errMsg is shown as is inside the prompt.
                Toast.makeText(getActivity(), String.format("加载会话失败(%s)", errMsg), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 维保单位，分页加载（下拉从第一页重新加载，上拉加载下一页）
     */
    private void loadContacts() {
        // The request runs on the io scheduler and results arrive on the main thread, because the
        // callbacks touch views and lists the adapters read.
        Disposable subscribe = ServerManagerV2.INS.getUserService()
                .contactPageList(onlineIndex, PAGE_SIZE)
                .flatMap(new FlatMapFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Ends both the refresh and load-more spinners on success and on error alike,
                    // whichever of them started the call.
                    binding.srlRefresh.finishRefresh();
                    binding.srlRefresh.finishLoadMore();
                })
                .subscribe(pager -> {
                    // Page 1 replaces the list; later pages are appended.
                    if (onlineIndex == 1) {
                        onlineBeans.clear();
                    }
                    for (ContactPageListItemDTO dto : pager.getList()) {
                        ContactSelectAB contactSelectAB = new ContactSelectAB();
                        contactSelectAB.setId(dto.getId());
                        contactSelectAB.setName(dto.getName());
                        contactSelectAB.setAvatarUrl(dto.getAvatarUrl());
                        contactSelectAB.setMemberCount(dto.getMemberCount());
                        contactSelectAB.setType(2);
                        contactSelectAB.setSelected(ServerContactSelectUtil.getInstance().contains(dto.getId()));
                        onlineBeans.add(contactSelectAB);
                    }
                    // Advances only on success, so a failed page is requested again with the same
                    // index on the next load more.
                    onlineIndex++;
                    // With a total of 45 and PAGE_SIZE 20, load more stays on after 20 and 40 rows
                    // and turns off at 45.
                    binding.srlRefresh.setEnableLoadMore(onlineBeans.size() < pager.getTotal());
                    binding.tvListOnlineTitle.setVisibility(onlineBeans.isEmpty() ? View.GONE : View.VISIBLE);
                    onlineAdapter.notifyDataSetChanged();
                    updateEmpty();
                }, e -> {
                    Log.e(TAG, "获取维保单位失败", e);
                    Toast.makeText(getActivity(), String.format("获取维保单位失败(%s)", e.getMessage()), Toast.LENGTH_SHORT).show();
                });
        // Tracked so that onDestroy can cancel it.
        compositeDisposable.add(subscribe);
    }

    private void updateEmpty() {
        // The empty view shows only when both lists are empty, so if one source fails the rows
        // from the other still show.
        binding.llEmpty.setVisibility(localBeans.isEmpty() && onlineBeans.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void updateSelectSummary() {
        // Adds the sizes of the two selection maps; for example, 2 conversations and 3 units show
        // 已选择: 5个对象.
        int count = ConversationContactSelectUtil.getInstance().getToAccounts().size() + ServerContactSelectUtil.getInstance().getToAccounts().size();
        binding.tvSelectSummary.setText(String.format(Locale.CHINA, "已选择: %d个对象", count));
    }

    private void onClickSubmit() {
        // data holds the selected beans for the dialog; if both selections are empty, submission
        // stops here with a prompt.
        ArrayList<ContactSelectAB> data = new ArrayList<>(ConversationContactSelectUtil.getInstance().getToAccounts().values());
        data.addAll(ServerContactSelectUtil.getInstance().getToAccounts().values());
        if (data.isEmpty()) {
            Toast.makeText(getActivity(), "请先选择发送对象", Toast.LENGTH_SHORT).show();
            return;
        }
        // The account ids are stored in a field now because the send runs later, from the dialog
        // callback.
        toAccountList = new ArrayList<>(ConversationContactSelectUtil.getInstance().getToAccountList());
        toAccountList.addAll(ServerContactSelectUtil.getInstance().getToAccountList());
        // DIRECT sends the stored notice and shows its overview; any other type forwards an IM
        // message and shows that message's summary.
        String summary = MessageSendUtil.getInstance().getSendType() == MessageSendUtil.SendType.DIRECT
                ? MessageSendUtil.getInstance().getYunBaNotice().getOverview()
                : MessageForwardUtil.getInstance().getMessageSummaryToShow();
        MessageSendOverviewDialogFragment.newInstance(summary, data).show(getSupportFragmentManager(), "message_forward_dialog");
    }

    @Override
    public void onMessageSendOverviewFragmentInteraction(String remark) {
        // Builds at most two relay messages: the content first, then the remark if it is not
        // empty.
        ArrayList<RelayMsg> messages = new ArrayList<>();
        // Cleared so that ids from an earlier attempt are not counted against this reply.
        messageIds.clear();
        if (MessageSendUtil.getInstance().getSendType() == MessageSendUtil.SendType.DIRECT) {
            // A DIRECT notice is sent as custom data holding the notice serialized to JSON.
            appendMessage("TIMCustomElem", customContent(JsonUtil.toJson(MessageSendUtil.getInstance().getYunBaNotice())), messages);
        } else {
            TIMElem element = MessageForwardUtil.getInstance().getMessageInfo().getElement();
            // Forwarded text is resent as a text element; any other element is cast to
            // TIMCustomElem, and its raw bytes become the custom data string.
            if (element instanceof TIMTextElem) {
                MsgContentText msgContentText = new MsgContentText();
                msgContentText.setText(((TIMTextElem) element).getText());
                appendMessage("TIMTextElem", msgContentText, messages);
            } else {
                appendMessage("TIMCustomElem", customContent(new String(((TIMCustomElem) element).getData())), messages);
            }
        }
        // A null or empty remark adds no second message, so messageIds then holds only "1".
        if (!TextUtils.isEmpty(remark)) {
            MsgContentText msgContentText = new MsgContentText();
            msgContentText.setText(remark);
            appendMessage("TIMTextElem", msgContentText, messages);
        }
        RelayMsgsRequest relayMsgsRequest = new RelayMsgsRequest();
        // fromAccount joins the server code, a fixed tag and the last login name with underscores.
        relayMsgsRequest.setFromAccount(String.format("%s_%s_%s", LocalCache.getServerCode(), "WXBWB", LocalCache.getLastLoginName()));
        relayMsgsRequest.setToAccounts(toAccountList);
        relayMsgsRequest.setMessages(messages);
        requestRelayMsgs(relayMsgsRequest);
    }

    private MsgContentCustom customContent(String data) {
        MsgContentCustom msgContentCustom = new MsgContentCustom();
        msgContentCustom.setData(data);
        return msgContentCustom;
    }

    /**
     * 消息 id 依次为 "1"（转发内容）、"2"（留言），服务端按 id 回复发送失败的对象
     */
    private void appendMessage(String msgType, IMsgContent content, ArrayList<RelayMsg> messages) {
        RelayMsg relayMsg = new RelayMsg();
        String msgId = String.valueOf(messages.size() + 1);
        relayMsg.setMsgId(msgId);
        relayMsg.setMsgType(msgType);
        relayMsg.setContent(content);
        // Recording the id in the same step as the message keeps messageIds aligned with the list
        // that the reply is checked against.
        messageIds.add(msgId);
        messages.add(relayMsg);
    }

    private void requestRelayMsgs(RelayMsgsRequest relayMsgsRequest) {
        // The screen is blocked while the request runs, and doFinally unblocks it on both success
        // and error.
        Disposable subscribe = ServerManagerV2.INS.getPigeonService()
                .relayMsgs(relayMsgsRequest)
                .flatMap(new FlatMapFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> UnableHelper.Ins.show(getActivity()))
                .doFinally(UnableHelper.Ins::hide)
                .subscribe(map -> {
                    // Counts the messages whose failed-account list in the reply is non-empty; a
                    // missing key or an empty list counts as delivered.
                    int failed = 0;
                    for (String messageId : messageIds) {
                        List<?> failedAccounts = map.get(messageId);
                        if (failedAccounts != null && !failedAccounts.isEmpty()) {
                            failed++;
                        }
                    }
                    // If two messages both fail, the server-error prompt shows and the screen
                    // stays open; if one of two fails, partial success shows and the screen still
                    // closes.
                    if (failed == messageIds.size()) {
                        Toast.makeText(getActivity(), "发送消息失败，服务端异常，请稍后再试", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getActivity(), failed == 0 ? "发送消息成功" : "发送消息部分成功，请稍后再试", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                }, e -> {
                    // After a request error, the screen stays open with the selection and
                    // toAccountList intact, so pressing send again retries.
                    Toast.makeText(getActivity(), String.format("发送消息失败(%s)", e), Toast.LENGTH_SHORT).show();
                    Log.e(TAG, "发送消息失败", e);
                });
        compositeDisposable.add(subscribe);
    }
}
