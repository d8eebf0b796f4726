/*
 * Shows one instant-messaging conversation in a ChatLayout and adds app-specific behaviour on top
 * of it. onCreate runs initData, which reads the launch extras into a ChatInfo and creates the
 * disposable container and the refresh receiver, then initView, which configures the layout, wires
 * the send, click, quick-reply and forward handlers and loads the messages, and then registers the
 * receiver. The handlers all share chat_layout and chatInfo. Forwarding stores the chosen message
 * in MessageSendUtil and MessageForwardUtil singletons before opening
 * ConversationSelectV2Activity, and finish() clears MessageForwardUtil. onDestroy exits the chat
 * and unregisters the receiver.
 */
package com.torsaro.weibao.message.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.qcloud.tim.uikit.component.action.PopMenuAction;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.torsaro.weibao.lib_base.MyApp;
import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity;
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction;
import com.torsaro.weibao.lib_base.storage.LocalCache;
import com.torsaro.weibao.lib_base.utils.Utils;
import com.torsaro.weibao.lib_base.utils.aroute.service.IAppMessageHandler;
import com.torsaro.weibao.lib_base.utils.message.MessageSendUtil;
import com.torsaro.weibao.lib_base.utils.permission.IPermissionCb;
import com.torsaro.weibao.lib_base.utils.permission.PermissionHelper;
import com.torsaro.weibao.lib_base.utils.view.KotlinClickKt;
import com.torsaro.weibao.lib_base.utils.yunba.YunBaNotice;
import com.torsaro.weibao.lib_base.weex.WXPageActivity;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.lib_network.core.constants.NoticeConstants;
import com.torsaro.weibao.lib_network.pigeon.inner.Notice;
import com.torsaro.weibao.lib_network.util.JsonUtil;
import com.torsaro.weibao.message.R;
import com.torsaro.weibao.message.bean.ContactSelectAB;
import com.torsaro.weibao.message.custom.CustomMessageDraw;
import com.torsaro.weibao.message.util.ConversationUtil;
import com.torsaro.weibao.message.util.MessageForwardUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

@Route(path = "/message/chat_activity")
public class ChatActivity extends BaseActivity {
    private ChatLayout chat_layout;
    /**
     * Built once in initData from the launch extras; initView, the tip-off menu and the broadcast
     * reload all reuse this same instance.
     */
    private ChatInfo chatInfo;
    /**
     * Raw "chat_info_id" extra; may be null when the caller did not supply it, in which case the
     * input-area check in initView is skipped.
     */
    private String mChatInfoId;

    /**
     * Created in initData, registered at the end of onCreate and unregistered in onDestroy.
     */
    private BroadcastReceiver broadcastReceiver;
    /**
     * Collects the subscriptions of the send-message score-task requests started from the input
     * handler.
     */
    private CompositeDisposable compositeDisposable;
    private static final String TAG = "ChatActivity";

    /**
     * Created on the first menu click and reused afterwards, so it stays anchored to the view from
     * that first click.
     */
    PopupMenu popup = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // initData must run first: initView reads chatInfo and compositeDisposable, and the
        // register call below reads broadcastReceiver, all of which initData assigns.
        initData();
        initView();
        // Any local broadcast with this action reaches the receiver built in initData, which
        // reloads the chat only when the sent contacts include this conversation.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(broadcastReceiver, new IntentFilter("ACTION_SEND_MESSAGE_TO_REFRESH"));
    }

    /**
     * Requests camera, both storage permissions and audio recording in one call, and shows the
     * three permission names joined into one tip. Both kinds of denial show the same toast, the
     * never-ask case goes through the helper's retry dialog, and a grant needs no further action.
     */
    private void requestPermissions() {
        String permissionTip = getString(R.string.common_permission_camera) + "、" + getString(R.string.common_permission_storage) + "、" + getString(R.string.common_permission_record_audio);
        PermissionHelper.INSTANCE.checkAndRequestPermission(this, new IPermissionCb() {
                    @Override
                    public void onDialogDenied() {
                        //拒绝权限
                        Toast.makeText(getActivity(), "部分功能不可用，请确认权限是否授予", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onDenied() {
                        Toast.makeText(getActivity(), "部分功能不可用，请确认权限是否授予", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNeverAsked() {
                        PermissionHelper.INSTANCE.doNeverAskRetry(getActivity(), permissionTip);
                    }

                    @Override
                    public void onPermitted() {

                    }
                }, permissionTip, new String[]{
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.RECORD_AUDIO});
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // chat_layout is assigned only in initView, so the null check covers an activity destroyed
        // before initView finished.
        if (chat_layout != null) {
            chat_layout.exitChat();
        }
        if(broadcastReceiver!=null){
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(broadcastReceiver);
        }
    }

    private void initMenuAndPop(View view){
        //总是使用同一个实例对象
        if (popup == null){
            // The popup is anchored to the view passed on this first call and filled from the
            // tip-off menu resource.
            popup = new PopupMenu(ChatActivity.this, view);
            ChatActivity.this.getMenuInflater().inflate(R.menu.message_tipoff, popup.getMenu());
            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    // The tip-off item opens TimTipOffActivity with this conversation's id under
                    // "bundle_data_key1"; the listener returns true for every item, so clicks are
                    // always treated as handled.
                    if (item.getItemId() == R.id.tipoff) {
                        popup.dismiss();
                        Intent intent = new Intent(ChatActivity.this.getActivity(), TimTipOffActivity.class);
                        intent.putExtra("bundle_data_key1", chatInfo.getId());
                        startActivity(intent);
                    }
                    return true;
                }
            });
        }

        popup.show();
    }

    /**
     * Configures the chat panel in a fixed order: default layout, send handler, chat info, title,
     * menu, message click and draw hooks, avatar style, forward action and input restrictions, and
     * loads the messages last.
     */
    private void initView() {
        // 从布局文件中获取聊天面板组件
        chat_layout = findViewById(R.id.chat_layout);
        // 设置默认布局
        chat_layout.initDefault();

        // 通过 ChatLayout 的 getInputLayout 方法拿到输入区域属性配置类
        chat_layout.getInputLayout().setMessageHandler(msg -> {
            // This handler replaces the default send path, so the message must be sent explicitly
            // here before the score-task check runs.
            chat_layout.sendMessage(msg,false);

            // 发送消息的积分任务
            if (LocalCache.getMsgScoreTaskStatus() == 0) {
                Log.d(TAG, "initView: 发送消息的积分任务还未做");
                // The request is issued only while the cached status is 0. It runs on the IO
                // scheduler and its result is delivered on the main thread.
                Disposable disposable = ServerManagerV2.INS
                        .getUserService()
                        .doTimSendTask()
                        .flatMap(new FlatMapFunction<>())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(taskBaseGroupDTOS -> {
                            Log.d(TAG, "执行发送消息的积分任务成功");
                            // Storing 1 stops later sends from calling the server again. A failure
                            // leaves the status at 0, so every send repeats the request until one
                            // call succeeds.
                            LocalCache.saveMsgScoreTaskStatus(1);
                        }, throwable -> {
                            Log.e(TAG, "执行发送消息的积分任务失败", throwable);
                        });
                compositeDisposable.add(disposable);
            } else {
                Log.d(TAG, "initView: 发送消息的积分任务已完成");
            }
        });

        // Must be set before loadMessages at the end of initView, which loads the history of this
        // conversation.
        chat_layout.setChatInfo(chatInfo);

        MessageLayout messageLayout = chat_layout.getMessageLayout();
        TextView titleTop = findViewById(R.id.titleTop);
        // The layout's built-in title bar is hidden and the activity's own titleTop view shows the
        // chat name instead.
        chat_layout.getTitleBar().setVisibility(View.GONE);
        titleTop.setText(chatInfo.getChatName());
        findViewById(R.id.chatBackArea).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The right-hand icon may be missing from the layout. When present, clicks are throttled
        // with a 200 ms window and open the tip-off popup.
        View rightView = findViewById(R.id.imageright);
        if (rightView != null){
            rightView.setVisibility(View.VISIBLE);
            KotlinClickKt.rxThrottleClick(rightView, 200L, (view) ->{
                initMenuAndPop(view);
                return null;
            });
        }

        // CustomMessageDraw renders custom messages and reports two kinds of click back through
        // this callback: a plain item click and a quick-reply click.
        messageLayout.setOnCustomMessageDrawListener(new CustomMessageDraw(chat_layout, messageLayout.getAdapter(), new CustomMessageDraw.Callback() {
            @Override
            public void onClickItem(View view, MessageInfo info) {
                if (info != null) {
                    TIMElem timElem = info.getElement();
                    if (timElem instanceof TIMCustomElem) {
                        String type;
                        // Only custom elements are handled here. Their payload bytes are decoded
                        // with the platform default charset and parsed as a YunBaNotice.
                        byte[] data = ((TIMCustomElem) timElem).getData();
                        String dataStr = new String(data);
                        try {
                            YunBaNotice yunBaNotice = JsonUtil.fromJson(dataStr, YunBaNotice.class);
                            type = yunBaNotice.getMsgType();
                            Notice notice = yunBaNotice.getNotice();

                            // For "ZDY010" the jump test reads the notice's "issueSource" field
                            // and passes the notice's task id to the page URL. For "ZDY_WY_003" it
                            // reads "taskId" and passes a null task id. When no jump happens, a
                            // "ZDY_WY_003" message continues as type "ZDY010".
                            if (type != null && type.equals("ZDY010")) {
                                if (jumpToWeexFixPageIfNeeded(dataStr, notice, notice.getTaskId(), "issueSource")) {
                                    return;
                                }
                            } else if (type != null && type.equals("ZDY_WY_003")) {
                                if (jumpToWeexFixPageIfNeeded(dataStr, notice, null, "taskId")) {
                                    return;
                                }

                                type =  "ZDY010";
                            }

                            // Messages that did not jump go to the IAppMessageHandler service
                            // looked up through ARouter, with source code 202. Nothing happens
                            // when the notice is null or no service is registered.
                            if (notice != null) {
                                IAppMessageHandler messageHandler = ARouter.getInstance().navigation(IAppMessageHandler.class);
                                if (messageHandler != null) {
                                    messageHandler.handleMessage(getActivity(), type, notice, "外部通知", 202);
                                }
                            }
                        } catch (Exception e) {
                            // Any exception while parsing or dispatching, including a payload that
                            // is not valid JSON, ends here with a log entry and a format-error
                            // toast.
                            Log.e(TAG, "解析tim消息异常", e);
                            Toast.makeText(getActivity(), "消息格式异常", Toast.LENGTH_SHORT).show();
                        }
                    }

                }

            }

            @Override
            public void onClickItemQuickReply(View over, MessageInfo info) {
                // Three preset replies plus a last "自定义..." entry, which opens the keyboard
                // instead of sending anything.
                List<String> quickReplyList = new ArrayList<>();
                quickReplyList.add("收到");
                quickReplyList.add("OK");
                quickReplyList.add("马上就到");
                quickReplyList.add("自定义...");

                ListPopupWindow popupWindow = new ListPopupWindow(getActivity());
                popupWindow.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, quickReplyList));
                popupWindow.setAnchorView(over);
                // Modal, so touches outside the list dismiss it instead of reaching the chat.
                popupWindow.setModal(true);
                popupWindow.setOnItemClickListener((parent, view, position, id) -> {
                    String replyText = quickReplyList.get(position);
                    if (TextUtils.equals(replyText, "自定义...")) {
                        popupWindow.dismiss();
                        // Two chained 200 ms delays: the soft keyboard is shown first, and the
                        // focus request and scroll to the end happen about 400 ms after the click.
                        over.postDelayed(() -> {
                            Utils.softInputFromWindow(getActivity(), true);
                            over.postDelayed(() -> {
                                chat_layout.getInputLayout().getInputText().requestFocus();
                                chat_layout.scrollToEnd();
                            }, 200);
                        }, 200);
                    } else {
                        // For a custom element the payload is parsed only to log a format error;
                        // the reply text passed to buildTextMessage is still the chosen preset.
                        TIMElem timElem = info.getElement();
                        if (timElem instanceof TIMCustomElem) {
                            byte[] data = ((TIMCustomElem) timElem).getData();
                            String dataStr = new String(data);

                            if (!TextUtils.isEmpty(dataStr)) {
                                try {
                                    YunBaNotice yunBaNotice = JsonUtil.fromJson(dataStr, YunBaNotice.class);
                                    replyText = String.format("%s", replyText);
                                } catch (Exception e) {
                                    Log.e(TAG, "解析tim消息异常", e);
                                }
                            }
                        }

                        // The reply is always sent as a new plain-text message in this
                        // conversation, whatever type the clicked message was.
                        MessageInfo info2 = MessageInfoUtil.buildTextMessage(replyText);
                        chat_layout.sendMessage(info2, false);

                        popupWindow.dismiss();
                    }
                    return;
                });
                popupWindow.show();
            }
        }));
        // Only long-click is handled; it opens the item popup menu that contains the forward
        // action added below.
        messageLayout.setOnItemClickListener(new MessageLayout.OnItemClickListener() {
            @Override
            public void onMessageLongClick(View view, int position, MessageInfo messageInfo) {
                // 列表位置与消息下标相差1
                chat_layout.getMessageLayout().showItemPopMenu(position - 1, messageInfo, view);
            }

            @Override
            public void onUserIconClick(View view, int position, MessageInfo messageInfo) {

            }
        });
        // 头像设置圆角
        messageLayout.setAvatar(R.drawable.mine_head_click);
        // Avatars use the placeholder drawable, a corner radius of 24 and a 48 by 48 size.
        messageLayout.setAvatarRadius(24);
        int[] newSize = {48,48};
        messageLayout.setAvatarSize(newSize);

        // 消息转发
        PopMenuAction forwardAction = new PopMenuAction();
        // Adds a "转发" entry to the message long-press popup.
        forwardAction.setActionName("转发");
        // Each supported branch stores the send type, message type, summary and the original
        // MessageInfo in the singletons and then opens the conversation picker. A branch that sets
        // nothing opens nothing.
        forwardAction.setActionClickListener((position, data) -> {
            MessageInfo messageInfo = (MessageInfo) data;
            TIMElem timElem = messageInfo.getElement();
            TIMElemType timElemType = timElem.getType();

            switch (timElemType) {
                // Text messages are forwarded as type ZDY001, with the message text itself as the
                // summary.
                case Text:
                    TIMTextElem timTextElem = (TIMTextElem) timElem;

                    MessageSendUtil.getInstance().setSendType(MessageSendUtil.SendType.FORWARD);
                    MessageSendUtil.getInstance().setMessageType(NoticeConstants.ZDY001);
                    MessageForwardUtil.getInstance().setMessageSummary(timTextElem.getText());
                    MessageForwardUtil.getInstance().setMessageInfo(messageInfo);
                    gotoConversationSelectV2Activity();
                    break;
                case Custom:
                    TIMCustomElem timCustomElem = (TIMCustomElem) timElem;
                    byte[] data1 = timCustomElem.getData();
                    // Custom payloads are decoded with the platform default charset. An empty
                    // payload falls through to the break without forwarding anything.
                    String dataStr = new String(data1);
                    if (!TextUtils.isEmpty(dataStr)) {
                        try {
                            YunBaNotice yunBaNotice = JsonUtil.fromJson(dataStr, YunBaNotice.class);

                            // The summary comes from a different field per type: ZDY001 uses the
                            // overview, ZDY002 to ZDY005 use the notice summary, and every other
                            // type uses the title with a custom NoticeConstants built from the raw
                            // type string.
                            NoticeConstants noticeType = NoticeConstants.get(yunBaNotice.getMsgType());
                            switch (noticeType) {
                                case ZDY001:
                                    MessageSendUtil.getInstance().setSendType(MessageSendUtil.SendType.FORWARD);
                                    MessageSendUtil.getInstance().setMessageType(NoticeConstants.ZDY001);
                                    MessageForwardUtil.getInstance().setMessageSummary(yunBaNotice.getOverview());
                                    MessageForwardUtil.getInstance().setMessageInfo(messageInfo);
                                    gotoConversationSelectV2Activity();
                                    break;
                                case ZDY002:
                                case ZDY003:
                                case ZDY004:
                                case ZDY005:
                                    Notice notice = yunBaNotice.getNotice();
                                    // These types need a notice object; without one the long-press
                                    // action silently does nothing.
                                    if (notice != null) {
                                        MessageSendUtil.getInstance().setSendType(MessageSendUtil.SendType.FORWARD);
                                        MessageSendUtil.getInstance().setMessageType(noticeType);
                                        MessageForwardUtil.getInstance().setMessageSummary(notice.getSummary());
                                        MessageForwardUtil.getInstance().setMessageInfo(messageInfo);
                                        gotoConversationSelectV2Activity();
                                    }
                                    break;
                                default:
                                    if (yunBaNotice.getNotice() != null) {
                                        MessageSendUtil.getInstance().setSendType(MessageSendUtil.SendType.FORWARD);
                                        MessageSendUtil.getInstance().setMessageType(NoticeConstants.createCustom(yunBaNotice.getMsgType()));
                                        MessageForwardUtil.getInstance().setMessageSummary(yunBaNotice.getTitle());
                                        MessageForwardUtil.getInstance().setMessageInfo(messageInfo);
                                        gotoConversationSelectV2Activity();
                                    }
                                    break;
                            }

                        } catch (Exception e) {
                            // A payload that fails to parse is only logged; no toast is shown and
                            // the picker is not opened.
                            Log.e(TAG, "解析tim消息异常", e);
                        }
                    }
                    break;
                default:
                    // Any element type other than text or custom, for example an image, is
                    // rejected with this toast.
                    Toast.makeText(getActivity(), "暂不支持此类型的消息转发", Toast.LENGTH_SHORT).show();
                    break;
            }
        });
        // The action is shown in the popup opened by showItemPopMenu from the long-click handler
        // above.
        messageLayout.addPopAction(forwardAction);

        InputLayout inputLayout = chat_layout.getInputLayout();
        // 禁用发送文件
        inputLayout.disableSendFileAction(true);
        // 禁用音频输入
        inputLayout.disableAudioInput(true);

        // 不可输入的会话隐藏底部发送区域
        if (mChatInfoId != null){
            // Only a known id is checked. When the id extra is missing, the input area stays
            // visible.
            boolean isInputAbleConversation = ConversationUtil.isInputAbleConversation(mChatInfoId);
            if (!isInputAbleConversation) {
                inputLayout.setVisibility(View.GONE);
            }
        }

        // Called last, so the history is loaded into a layout that already has its chat info,
        // listeners and pop actions.
        chat_layout.loadMessages();
    }

    /**
     * Reads notice.<keyName> straight from the raw JSON. If that value is "0", "1" or "-1", it
     * opens the weex problem-detail page built from the configured weex base URL, the given taskId
     * and the notice's order number, and returns true. A missing field or any parse error leaves
     * keyValue empty, so the method returns false and the caller falls back to the message
     * handler.
     */
    private boolean jumpToWeexFixPageIfNeeded(String originDataStr, Notice notice, String taskId, String keyName) {
        String keyValue = "";
        try {
            keyValue = new JSONObject(originDataStr).getJSONObject("notice").getString(keyName);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // For example, a payload with notice.issueSource equal to "1" opens the page, while a
        // value of "2" or a missing field returns false.
        if ("0".equals(keyValue) || "1".equals(keyValue) || "-1".equals(keyValue)) {
            Intent weexActivity = new Intent(getActivity(), WXPageActivity.class);
            Uri uri = Uri.parse(MyApp.getInstance().getRetrofitConfig().getWeexUrl() + "/wb/page/problemDetail/problemDetail.js?taskId=" + taskId + "&orderNumber=" + notice.getOrderNo());
            weexActivity.setData(uri);
            // FLAG_ACTIVITY_NEW_TASK is added to the intent before startActivity.
            weexActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(weexActivity);

            return true;
        }

        return false;
    }


    /**
     * The picker is opened only after the forward branches have filled MessageSendUtil and
     * MessageForwardUtil.
     */
    private void gotoConversationSelectV2Activity() {
        Intent intent = new Intent(this.getActivity(), ConversationSelectV2Activity.class);
        startActivity(intent);
    }

    /**
     * Reads the three extras written by start() and builds chatInfo and the refresh receiver. It
     * also creates compositeDisposable, which the send handler in initView needs.
     */
    private void initData() {
        compositeDisposable = new CompositeDisposable();
        // 从intent中获取聊天的信息
        Intent intent = getIntent();
        // Maps the type extra to a conversation type: 1 gives C2C, 2 gives Group, 3 gives System,
        // and 0 (the default when the extra is absent) or any other value gives Invalid. For
        // example, start(ctx, 2, id, title) opens a group chat.
        int chatInfoType = intent.getIntExtra("chat_info_type", 0);
        mChatInfoId = intent.getStringExtra("chat_info_id");
        String chatInfoTitle = intent.getStringExtra("chat_info_title");
        // 构造聊天信息
        chatInfo = new ChatInfo();
        chatInfo.setId(mChatInfoId);
        // 单聊或者群聊
        switch (chatInfoType) {
            case 1:
                chatInfo.setType(TIMConversationType.C2C);
                break;
            case 2:
                chatInfo.setType(TIMConversationType.Group);
                break;
            case 3:
                chatInfo.setType(TIMConversationType.System);
                break;
            default:
                chatInfo.setType(TIMConversationType.Invalid);
                break;
        }
        chatInfo.setChatName(chatInfoTitle);

        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                // The broadcast carries the list of contacts a message was just sent to; a
                // broadcast without this list is ignored.
                ArrayList<ContactSelectAB> contactSelectAS = intent.getParcelableArrayListExtra("bundle_data_key1");

                if (contactSelectAS != null) {
                    for (ContactSelectAB contactSelectAB : contactSelectAS) {
                        if (!TextUtils.isEmpty(contactSelectAB.getId())) {
                            // A missing chat_info_id extra never matches any contact. Only
                            // the first matching contact triggers a reload.
                            if (TextUtils.equals(chatInfo.getId(), contactSelectAB.getId())) {
                                // The reload is delayed by 500 ms and then runs on the main
                                // thread.
                                Observable.timer(500, TimeUnit.MILLISECONDS)
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(aLong -> {
                                            // The old chat is destroyed before the layout is
                                            // reinitialised with the same chatInfo, so
                                            // loadMessages reloads the history, including the
                                            // newly sent message.
                                            chat_layout.getChatManager().destroyChat();
                                            // 设置默认布局
                                            chat_layout.initDefault();
                                            //传入会话信息
                                            chat_layout.setChatInfo(chatInfo);
                                            chat_layout.loadMessages();
                                        });
                                break;
                            }
                        }
                    }
                }
            }
        };
    }

    @Override
    public void finish() {
        // Clears the forward state whenever this screen closes, so a forward that was not
        // completed is not carried into the next chat.
        MessageForwardUtil.clear();
        super.finish();
    }

    /**
     * The only shown way to build the launch intent; the three extra keys must match those read in
     * initData.
     */
    public static void start(Context context, int type, String id, String title) {
        context.startActivity(new Intent(context, ChatActivity.class)
                .putExtra("chat_info_type", type)
                .putExtra("chat_info_id", id)
                .putExtra("chat_info_title", title));
    }
}
