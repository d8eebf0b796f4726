package com.torsaro.weibao.message.activity;

import android.app.Activity;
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
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity;
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction;
import com.torsaro.weibao.lib_base.storage.LocalCache;
import com.torsaro.weibao.lib_base.utils.message.MessageSendUtil;
import com.torsaro.weibao.lib_base.utils.view.UnableHelper;
import com.torsaro.weibao.lib_base.utils.yunba.YunBaNotice;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.lib_network.pigeon.inner.IMsgContent;
import com.torsaro.weibao.lib_network.pigeon.inner.MsgContentCustom;
import com.torsaro.weibao.lib_network.pigeon.inner.MsgContentText;
import com.torsaro.weibao.lib_network.pigeon.inner.RelayMsg;
import com.torsaro.weibao.lib_network.pigeon.request.RelayMsgsRequest;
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
 * 选择发送对象：最近会话（本地）与搜索选中的联系人，多选后转发消息（MessageSendUtil 的发送类型：100 工单，200 聊天消息）。
 */
@Route(path = "/message/conversation_select_activity")
public class ConversationSelectV2Activity extends BaseActivity implements MessageSendOverviewDialogFragment.OnFragmentInteractionListener {
    private static final String TAG = "ConversationSelectV2A";
    private static final int REQUEST_CODE_SELECTED_CONFIRM = 1000;

    private ActivityConversationSelectV2Binding binding;
    private List<ContactSelectAB> localBeans;
    private List<ContactSelectAB> onlineBeans;
    private ContactMultiSelectAdapter localAdapter;
    private ContactMultiSelectAdapter onlineAdapter;
    private CompositeDisposable compositeDisposable;
    private BroadcastReceiver broadcastReceiver;
    private List<String> messageIds;
    private boolean sending;
    private List<String> toAccountList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityConversationSelectV2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initData();
        initView();
        registerBroadcastReceiver();
        loadConversations();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 搜索页选中的联系人
        onlineBeans.clear();
        onlineBeans.addAll(ServerContactSelectUtil.getInstance().getToAccounts().values());
        for (ContactSelectAB contactSelectAB : localBeans) {
            contactSelectAB.setSelected(ConversationContactSelectUtil.getInstance().contains(contactSelectAB.getId()));
        }
        onlineAdapter.notifyDataSetChanged();
        localAdapter.notifyDataSetChanged();
        updateViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        compositeDisposable.dispose();
        if (broadcastReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(broadcastReceiver);
        }
        ConversationContactSelectUtil.clear();
        ServerContactSelectUtil.clear();
    }

    private void initData() {
        compositeDisposable = new CompositeDisposable();
        localBeans = new ArrayList<>();
        onlineBeans = new ArrayList<>();
        messageIds = new ArrayList<>(2);
    }

    private void initView() {
        setSupportActionBar(binding.toolbar);
        setActionBarHomeBackStyle();
        setTitle("选择发送对象");

        binding.tvSearchHint.setText("搜索联系人");
        binding.clSearchBar.setOnClickListener(v -> startActivity(new Intent(getActivity(), ConversationSearchSelectActivity.class)));
        binding.tvListLocalTitle.setText("最近聊天");
        binding.tvListOnlineTitle.setText("已选联系人");
        binding.tvEmpty.setText("暂无聊天对象，请搜索联系人");
        binding.llEmpty.setOnClickListener(v -> binding.clSearchBar.performClick());
        binding.clSelectSummary.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), ContactsSelectedActivity.class);
            startActivityForResult(intent, REQUEST_CODE_SELECTED_CONFIRM);
        });
        binding.tvSubmitBtn.setText("发送");
        binding.tvSubmitBtn.setOnClickListener(v -> onClickSubmit());
        binding.srlRefresh.setOnRefreshListener(refreshLayout -> loadConversations());

        localAdapter = new ContactMultiSelectAdapter(localBeans, (view, position) -> {
            ContactSelectAB contactSelectAB = localBeans.get(position);
            if (contactSelectAB.isSelected()) {
                ConversationContactSelectUtil.getInstance().addContact(contactSelectAB);
            } else {
                ConversationContactSelectUtil.getInstance().removeContact(contactSelectAB);
            }
            updateViews();
        });
        onlineAdapter = new ContactMultiSelectAdapter(onlineBeans, (view, position) -> {
            ContactSelectAB contactSelectAB = onlineBeans.get(position);
            if (contactSelectAB.isSelected()) {
                ServerContactSelectUtil.getInstance().addContact(contactSelectAB);
            } else {
                ServerContactSelectUtil.getInstance().removeContact(contactSelectAB);
            }
            updateViews();
        });
        binding.rvListLocal.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.rvListLocal.setAdapter(localAdapter);
        binding.rvListOnline.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.rvListOnline.setAdapter(onlineAdapter);
    }

    private void registerBroadcastReceiver() {
        // 搜索页发送成功后关闭本页
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                finish();
            }
        };
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(broadcastReceiver, new IntentFilter("conversation_search_send_success"));
    }

    /**
     * 最近会话，只列可选的（排除系统、单位通知等会话）
     */
    private void loadConversations() {
        ConversationManagerKit.getInstance().loadConversation(new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                localBeans.clear();
                for (ConversationInfo info : ((ConversationProvider) data).getDataSource()) {
                    if (!ConversationUtil.isSelectAbleConversation(info.getId())) {
                        continue;
                    }
                    ContactSelectAB contactSelectAB = new ContactSelectAB();
                    contactSelectAB.setId(info.getId());
                    contactSelectAB.setName(info.getTitle());
                    contactSelectAB.setType(info.isGroup() ? 2 : 1);
                    contactSelectAB.setSelected(ConversationContactSelectUtil.getInstance().contains(info.getId()));
                    localBeans.add(contactSelectAB);
                }
                localAdapter.notifyDataSetChanged();
                binding.srlRefresh.finishRefresh();
                updateViews();
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                binding.srlRefresh.finishRefresh();
                Toast.makeText(getActivity(), String.format("加载会话失败(%s)", errMsg), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void updateViews() {
        binding.tvListLocalTitle.setVisibility(localBeans.isEmpty() ? View.GONE : View.VISIBLE);
        binding.tvListOnlineTitle.setVisibility(onlineBeans.isEmpty() ? View.GONE : View.VISIBLE);
        binding.llEmpty.setVisibility(localBeans.isEmpty() && onlineBeans.isEmpty() ? View.VISIBLE : View.GONE);
        int count = ConversationContactSelectUtil.getInstance().getToAccounts().size() + ServerContactSelectUtil.getInstance().getToAccounts().size();
        binding.tvSelectSummary.setText(String.format(Locale.CHINA, "已选择: %d个对象", count));
    }

    private void onClickSubmit() {
        if (sending) {
            Toast.makeText(getActivity(), "发送中...", Toast.LENGTH_SHORT).show();
            return;
        }
        ArrayList<ContactSelectAB> data = new ArrayList<>(ConversationContactSelectUtil.getInstance().getToAccounts().values());
        data.addAll(ServerContactSelectUtil.getInstance().getToAccounts().values());
        if (data.size() == 0) {
            Toast.makeText(getActivity(), "请先选择发送对象", Toast.LENGTH_SHORT).show();
            return;
        }
        toAccountList = new ArrayList<>(ConversationContactSelectUtil.getInstance().getToAccountList());
        toAccountList.addAll(ServerContactSelectUtil.getInstance().getToAccountList());
        MessageSendOverviewDialogFragment dialogFragment = MessageSendOverviewDialogFragment.newInstance(getSummary(), data);
        dialogFragment.show(getSupportFragmentManager(), "message_forward_dialog");
    }

    private String getSummary() {
        String messageSummaryToShow = null;
        if (MessageSendUtil.getInstance().getSendType() == 100) {
            YunBaNotice yunBaNotice = MessageSendUtil.getInstance().getYunBaNotice();
            messageSummaryToShow = yunBaNotice != null ? yunBaNotice.getOverview() : "【暂无预览】";
        } else if (MessageSendUtil.getInstance().getSendType() == 200) {
            messageSummaryToShow = MessageForwardUtil.getInstance().getMessageSummaryToShow();
        }
        return messageSummaryToShow;
    }

    @Override
    public void onMessageSendOverviewFragmentInteraction(String remark) {
        String fromAccount = String.format("%s_%s_%s", LocalCache.getServerCode(), "WXBWB", LocalCache.getLastLoginName());
        ArrayList<RelayMsg> messages = new ArrayList<>();
        messageIds.clear();
        int messageSendType = MessageSendUtil.getInstance().getSendType();
        if (messageSendType == 100) {
            YunBaNotice yunBaNotice = MessageSendUtil.getInstance().getYunBaNotice();
            if (yunBaNotice == null) {
                Toast.makeText(getActivity(), "工单为空", Toast.LENGTH_SHORT).show();
                return;
            }
            appendMessage("TIMCustomElem", customContent(JsonUtil.toJson(yunBaNotice)), messages);
        } else if (messageSendType == 200) {
            MessageInfo messageInfo = MessageForwardUtil.getInstance().getMessageInfo();
            if (messageInfo == null || messageInfo.getTIMMessage() == null) {
                Toast.makeText(getActivity(), "获取待转发消息失败", Toast.LENGTH_SHORT).show();
                return;
            }
            TIMElem element = messageInfo.getElement();
            if (element instanceof TIMTextElem) {
                appendMessage("TIMTextElem", textContent(((TIMTextElem) element).getText()), messages);
            } else if (element instanceof TIMCustomElem) {
                appendMessage("TIMCustomElem", customContent(new String(((TIMCustomElem) element).getData())), messages);
            } else {
                return;
            }
        } else {
            return;
        }
        if (!TextUtils.isEmpty(remark)) {
            appendMessage("TIMTextElem", textContent(remark), messages);
        }
        requestRelayMsgs(fromAccount, toAccountList, messages);
    }

    private MsgContentText textContent(String text) {
        MsgContentText msgContentText = new MsgContentText();
        msgContentText.setText(text);
        return msgContentText;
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
        messageIds.add(msgId);
        messages.add(relayMsg);
    }

    private void requestRelayMsgs(String fromAccount, List<String> toAccountList, ArrayList<RelayMsg> messages) {
        RelayMsgsRequest relayMsgsRequest = new RelayMsgsRequest();
        relayMsgsRequest.setFromAccount(fromAccount);
        relayMsgsRequest.setToAccounts(toAccountList);
        relayMsgsRequest.setMessages(messages);

        Disposable subscribe = ServerManagerV2.INS.getPigeonService()
                .relayMsgs(relayMsgsRequest)
                .flatMap(new FlatMapFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    sending = true;
                    UnableHelper.Ins.show(getActivity());
                })
                .doFinally(() -> {
                    sending = false;
                    UnableHelper.Ins.hide();
                })
                .subscribe(map -> {
                    int failed = 0;
                    for (String messageId : messageIds) {
                        List<?> failedAccounts = map.get(messageId);
                        if (failedAccounts != null && failedAccounts.size() > 0) {
                            failed++;
                        }
                    }
                    if (failed == messageIds.size()) {
                        Toast.makeText(getActivity(), "发送消息失败，服务端异常，请稍后再试", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getActivity(), failed == 0 ? "发送消息成功" : "发送消息部分成功，请稍后再试", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                }, e -> {
                    Toast.makeText(getActivity(), String.format("发送消息失败(%s)", e), Toast.LENGTH_SHORT).show();
                    Log.e(TAG, "发送消息失败", e);
                });
        compositeDisposable.add(subscribe);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 已选列表页删除了对象：onResume 同步勾选状态
        if (requestCode == REQUEST_CODE_SELECTED_CONFIRM && resultCode == Activity.RESULT_OK) {
            updateViews();
        }
    }
}
