/*
 * Draws the custom instant-messaging messages of a chat list. onDraw decodes the first element's
 * bytes as JSON into a YunBaNotice, maps its msgType through NoticeConstants and inflates one of
 * several card layouts into the parent group. Each bind method parses the same JSON again and
 * fills the card from the notice. It then wires the quick-reply bar and tap and long-press
 * handling through initReplyView and initItemViewAction, which send every tap to the Callback
 * given at construction. OrderViewHolder caches the child views shared by the order-style cards.
 * Payloads that parse to null, lack a type or reach the default case without a notice get the
 * unknown-message placeholder instead.
 */
package com.torsaro.weibao.message.custom;

import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.mivanor.lib_im.bean.UnitCertificateMB;
import com.mivanor.lib_im.bean.UserCertificatePersonMB;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.torsaro.weibao.lib_base.MyApp;
import com.torsaro.weibao.lib_base.storage.LocalCache;
import com.torsaro.weibao.lib_base.utils.StringUtil;
import com.torsaro.weibao.lib_base.utils.yunba.YunBaNotice;
import com.torsaro.weibao.lib_network.core.constants.NoticeConstants;
import com.torsaro.weibao.lib_network.core.constants.RescueSubErrorType;
import com.torsaro.weibao.lib_network.pigeon.inner.Notice;
import com.torsaro.weibao.lib_network.util.JsonUtil;
import com.torsaro.weibao.message.R;
import com.torsaro.weibao.message.databinding.ItemImMsgCertificateBinding;
import com.torsaro.weibao.message.databinding.ItemImMsgSelfRepairChatBinding;
import com.torsaro.weibao.message.databinding.MessageItemImMsgYunbaBinding;

import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.json.JSONObject;

/**
 * The UI kit calls this listener once for each custom message it renders. The single Callback held
 * here receives the taps from every card built below.
 */
public class CustomMessageDraw implements IOnCustomMessageDrawListener {
    private static final String TAG = "CustomMessageDraw";

    /**
     * onClickItem receives the tapped card root or bubble. onClickItemQuickReply receives the
     * quick-reply text view. Both also receive the message being drawn.
     */
    public interface Callback {
        void onClickItem(View view, MessageInfo messageInfo);
        void onClickItemQuickReply(View view, MessageInfo messageInfo);
    }

    private ChatLayout chat_layout;
    private RecyclerView.Adapter adapter;
    private Callback callback;
    /**
     * callback must be non-null, because every listener set below calls it without a check.
     */
    public CustomMessageDraw(ChatLayout chat_layout, RecyclerView.Adapter adapter, Callback callback) {
        this.chat_layout = chat_layout;
        this.adapter = adapter;
        this.callback = callback;
    }

    @Override
    public void onDraw(ICustomMessageViewGroup parent, MessageInfo messageInfo) {
        // This cast runs before the try block. A message whose element 0 is not a TIMCustomElem
        // therefore throws out of onDraw and never reaches the unknown placeholder.
        TIMMessage timMessage = messageInfo.getTIMMessage();
        TIMCustomElem timCustomElem = (TIMCustomElem) timMessage.getElement(0);
        // The payload bytes are decoded with the platform default charset. The same string is
        // passed to every bind method, and each of them parses it again.
        final String msgData = new String(timCustomElem.getData());
        // Each branch that produced a card sets this to true. It stays false when the default
        // branch finds no notice, or when an exception is thrown before the assignment. In both
        // cases the placeholder is added after the try.
        boolean isDrawed = false;

        try {

            // A parse exception lands in the outer catch and is only logged, so the placeholder
            // follows. A null result returns early with the placeholder.
            YunBaNotice yunBaNotice = JsonUtil.fromJson(msgData, YunBaNotice.class);

            if (yunBaNotice == null) {
                bindUnknownMsg(parent);
                return;
            }

            final String msgType = yunBaNotice.getMsgType();
            Log.e("CustomMessage", "onDraw() called with: msgType = [" + msgType + "], msgData = [" + msgData + "]");
            System.err.println("CustomMessage msgData = [" + msgData + "]");

            if (msgType == null) {
                bindUnknownMsg(parent);
                return;
            }

            // Enum values without a named case below fall to default, which draws the generic
            // notice card.
            NoticeConstants constants = NoticeConstants.get(msgType);

            switch (constants) {

                // ZDY001 and the ZDY006/ZDY007/ZDY011 group render identically: a plain text
                // bubble showing the notice overview.
                case ZDY001: {
                    View ll_text = View.inflate(MyApp.getContext(), R.layout.item_im_msg_text, null);
                    parent.addMessageContentView(ll_text);
                    bindChatCustomTextMsg(messageInfo, ll_text, msgData);
                    isDrawed = true;
                }
                    break;
                case ZDY006:
                case ZDY007:
                case ZDY011: {
                    View ll_text = View.inflate(MyApp.getContext(), R.layout.item_im_msg_text, null);
                    parent.addMessageContentView(ll_text);
                    bindChatCustomTextMsg(messageInfo, ll_text, msgData);
                    isDrawed = true;
                }
                    break;
                // 自助报修
                case ZDY010:
                    // This bind method inflates and attaches its own view, so it receives the
                    // parent group rather than an inflated child.
                    bindChatSelfRepairMsg(messageInfo, parent, msgData);
                    isDrawed = true;
                    break;
                //资质证书
                case ZDY008:
                    // ZDY008 and ZDY009 share the certificate layout. They differ only in which
                    // model the summary JSON is parsed into and in the label of the first row.
                    View selfCert = View.inflate(MyApp.getContext(),
                            R.layout.item_im_msg_certificate, null);
                    parent.addMessageContentView(selfCert);
                    bindChatUserCertificateMsg(messageInfo, selfCert, msgData);
                    isDrawed = true;
                    break;
                case ZDY009:
                    View selfUnitCert = View.inflate(MyApp.getContext(),
                            R.layout.item_im_msg_certificate, null);
                    parent.addMessageContentView(selfUnitCert);
                    bindChatUnitCertificateMsg(messageInfo, selfUnitCert, msgData);
                    isDrawed = true;
                    break;
                case ZDY003: {
                    // The maintenance chat card colours its process tag from the numeric notice
                    // process.
                    View ll_maintenance = View.inflate(MyApp.getContext(), R.layout.item_im_msg_maintenance_chat, null);
                    parent.addMessageContentView(ll_maintenance);
                    bindChatMaintenanceMsg(messageInfo, ll_maintenance, msgData);
                    isDrawed = true;
                }
                    break;
                case ZDY004:
                case ZDY005: {
                    // ZDY004 and ZDY005 share the urgent-repair layout and binder.
                    View ll_urgent_repair = View.inflate(MyApp.getContext(), R.layout.item_im_msg_urgent_repair_chat, null);
                    parent.addMessageContentView(ll_urgent_repair);
                    bindChatUrgentRepairMsg(messageInfo, ll_urgent_repair, msgData);
                    isDrawed = true;
                }
                    break;
                case ZDY002: {
                    View ll_rescue = View.inflate(MyApp.getContext(), R.layout.item_im_msg_rescue_chat, null);
                    parent.addMessageContentView(ll_rescue);
                    bindChatRescueMsg(messageInfo, ll_rescue, msgData);
                    isDrawed = true;
                }
                break;
                case WBWJS001:
                case WBTX001:
                case WBTX002:
                case WBTX003:
                case Z1001:
                case Z1002:
                case Z1003:
                case Z1004:
                case Z1005:
                case Z1006:
                case Z1007:
                case Z1008:
                case Z1009:
                case Z1010:
                case Z1011:
                case Z1012:
                case Z1013:
                    // Every code in this group uses the maintenance system card. constants is
                    // passed on so that WBTX001, WBTX002 and WBTX003 can change the title and the
                    // time text.
                    View mainSystem = View.inflate(MyApp.getContext(), R.layout.item_im_msg_maintenance_system, null);
                    parent.addMessageContentView(mainSystem);
                    bindSystemMaintenanceMsg(messageInfo, mainSystem, msgData, constants);
                    isDrawed = true;
                    break;
                case J1001:
                case J1002:
                case J1003:
                case J1004:
                case J1005:
                case J1006:
                case J1007:
                case J1008:
                case J1009:
                case J1010:
                case J1011:
                case J1012:
                case J1013:
                case J1014:
                case J1015:
                case J1016:
                case J1017:
                case J1018:
                case J1019:
                case J1020:
                case J1021:
                case J1022:
                case J1023:
                case J2001:
                    // The J codes here and the G codes below have identical bodies. Both draw the
                    // rescue system card through bindSystemRescueMsg.
                    View jiuyuanNotice = View.inflate(MyApp.getContext(), R.layout.item_im_msg_rescue_system, null);
                    parent.addMessageContentView(jiuyuanNotice);
                    bindSystemRescueMsg(messageInfo, jiuyuanNotice, msgData);
                    isDrawed = true;
                    break;
                case G1001:
                case G1003:
                case G1015:
                case G1027:
                case G1028:
                case G1033:
                case G1035:
                case G1036:
                case G1037:
                case G6000:
                case G6001:
                case G6002:
                case G6003:
                case G6004:
                case G6005:
                case G6006:
                case G6007:
                case G6008:
                case G6009:
                case G6010:
                case G6011:
                case G6012:
                case G6013:
                case G6014:
                case G6015:
                case G6016:
                case G6017:
                case G6018:
                case G6019:
                case G6020:
                case G6021:
                case G6022:
                case G6023:
                case G6024:
                case G6025:
                case G6026:
                case G1040:
                case G1039:
                case G1041:
                case G1042:
                    View rescueSystem = View.inflate(MyApp.getContext(), R.layout.item_im_msg_rescue_system, null);
                    parent.addMessageContentView(rescueSystem);
                    bindSystemRescueMsg(messageInfo, rescueSystem, msgData);
                    isDrawed = true;
                    break;
                // 默认跳转样式
                default: {
                    // With no notice, the switch is left without drawing anything. isDrawed stays
                    // false, so the placeholder is shown.
                    Notice notice = yunBaNotice.getNotice();
                    if (notice == null) {
                        break;
                    }
                    // Exceptions inside this block are printed and swallowed, and isDrawed is
                    // still set afterwards. No placeholder is added even when the card was
                    // attached but only partly filled.
                    try {
                        MessageItemImMsgYunbaBinding message_binding = MessageItemImMsgYunbaBinding.inflate(LayoutInflater.from(MyApp.getContext()));
                        LinearLayout item_message = message_binding.getRoot();
                        parent.addMessageContentView(item_message);
                        message_binding.tvTitle.setText(yunBaNotice.getTitle());
                        // XJ1001 takes its summary from overviewParams.messageTitle in the raw
                        // JSON rather than from the notice. If either key is missing, the summary
                        // is left empty.
                        if (msgType.equals("XJ1001")) {
                            String label = "";
                            try {
                                JSONObject jsonObject = new JSONObject(msgData);
                                JSONObject overviewParams = jsonObject.getJSONObject("overviewParams");
                                label = overviewParams.getString("messageTitle");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            message_binding.tvSummary.setText(label);
                        } else {
                            // An empty or null summary falls back to the top-level overview.
                            String notice_summary = notice.getSummary();
                            if (TextUtils.isEmpty(notice_summary)){
                                notice_summary = yunBaNotice.getOverview();
                            }
                            message_binding.tvSummary.setText(notice_summary);
                        }

                        // The label defaults to "发生时间" and the time falls back to createTime. For
                        // example, no label and time "t" gives "发生时间: t". If the time and
                        // createTime are both null, the text reads "发生时间: null".
                        String time_label = notice.getTimeLabel();
                        String time = notice.getTime();
                        if (TextUtils.isEmpty(time_label)) {
                            time_label = "发生时间";
                        }
                        if (TextUtils.isEmpty(time)) {
                            time = notice.getCreateTime();
                        }
                        message_binding.tvTime.setText(String.format("%s: %s", time_label, time));

                        // The register-code row is shown only when a code exists. This differs
                        // from the order cards, which always show the row.
                        if (TextUtils.isEmpty(notice.getRegisterCode())) {
                            message_binding.tvRegisterCode.setVisibility(View.GONE);
                        } else {
                            message_binding.tvRegisterCode.setVisibility(View.VISIBLE);
                            message_binding.tvRegisterCode.setText(String.format("%s: %s", "注册代码", notice.getRegisterCode()));
                        }
                        // The reply bar is hidden for messages the current user sent, and its
                        // listener is attached only otherwise.
                        message_binding.llReply.setVisibility(messageInfo.isSelf() ? View.GONE : View.VISIBLE);
                        if (!messageInfo.isSelf())
                            message_binding.tvReplay.setOnClickListener(v -> callback.onClickItemQuickReply(message_binding.tvReplay, messageInfo));
                        // The card root forwards both taps and long presses.
                        initItemViewAction(messageInfo, item_message, true, true);
                        // 这些类型的消息无法回复，屏蔽快速回复功能
                        if (msgType.equals("OA1001") || msgType.equals("XJ1001")
                                ||msgType.equals("WBQZ001")) {
                            message_binding.llReply.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    isDrawed = true;
                }
                    break;
            }
        } catch (Exception e) {
            // 解析im消息异常
            Log.e(TAG, "解析tim消息异常", e);
        }

        if (!isDrawed) {
            bindUnknownMsg(parent);
        }
    }

    /**
     * Fills the urgent-repair card with the title, process name, summary, "label: time" and
     * register code. The process tag is shown, with the self-repair background and colour, only
     * when the process name is non-empty.
     */
    private void bindChatUrgentRepairMsg(MessageInfo messageInfo, View itemView, String msgData) {
        YunBaNotice yunBaNotice = JsonUtil.fromJson(msgData, YunBaNotice.class);
        Notice notice = yunBaNotice.getNotice();
        OrderViewHolder orderViewHolder = new OrderViewHolder(itemView);

        String procName = notice.getProcessName();
        orderViewHolder.tv_title.setText(yunBaNotice.getTitle());
        orderViewHolder.tv_process.setText(procName);
        orderViewHolder.tv_summary.setText(notice.getSummary());
        orderViewHolder.tv_time.setText(String.format("%s: %s", StringUtil.emptyOrValue(notice.getTimeLabel()),
                StringUtil.emptyOrValue(notice.getTime())));
        orderViewHolder.tv_register_code.setText(String.format("%s: %s", "注册代码",
                StringUtil.emptyOrValue(notice.getRegisterCode())));

        if (TextUtils.isEmpty(procName)) {
            orderViewHolder.tv_process.setVisibility(View.GONE);
        } else {
            orderViewHolder.tv_process.setVisibility(View.VISIBLE);
            orderViewHolder.tv_process.setBackgroundResource(R.drawable.shape_message_tag_self_repair);
            orderViewHolder.tv_process.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.custom_msg_tag_self_repair));
        }

        initReplyView(messageInfo, orderViewHolder);
        initItemViewAction(messageInfo, orderViewHolder);
    }


    /**
     * 消息体中的工单信息 卡片封装 -start
     */
    public static class OrderViewHolder {
        View itemView;
        LinearLayout ll_info;
        TextView tv_title;
        TextView tv_process;
        TextView tv_summary;
        TextView tv_time;
        TextView tv_register_code;

        LinearLayout ll_reply;
        TextView tv_replay;

        /**
         * Holds no state beyond these references. A new holder is built for each draw, around a
         * freshly inflated view.
         */
        public OrderViewHolder(View itemView) {
            this.itemView = itemView;
            ll_info = itemView.findViewById(R.id.ll_info);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_process = itemView.findViewById(R.id.tv_process);
            tv_summary = itemView.findViewById(R.id.tv_summary);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_register_code = itemView.findViewById(R.id.tv_register_code);

            ll_reply = itemView.findViewById(R.id.ll_reply);
            tv_replay = itemView.findViewById(R.id.tv_replay);
        }
    }

    /**
     * Fills the rescue system card. The time falls back to createTime and the label to "发生时间". The
     * process tag is cleared and hidden, the card takes taps but forwards no long press, and the
     * reply bar always ends up hidden.
     */
    private void bindSystemRescueMsg(MessageInfo messageInfo, View itemView, String msgData) {
        YunBaNotice yunBaNotice = JsonUtil.fromJson(msgData, YunBaNotice.class);
        Notice notice = yunBaNotice.getNotice();
        OrderViewHolder orderViewHolder = new OrderViewHolder(itemView);

        orderViewHolder.tv_title.setText(yunBaNotice.getTitle());
        // A null subErrorType skips the mapping. KUNREN, SHANGREN and GUZHANG replace the title
        // with a fixed label, and any other value leaves the notice title.
        String subErrorType = notice.getSubErrorType();
        if (subErrorType != null) {
            RescueSubErrorType convertFrom = RescueSubErrorType.convertFrom(subErrorType);
            switch (convertFrom) {
                case KUNREN:
                    orderViewHolder.tv_title.setText("困人");
                    break;
                case SHANGREN:
                    orderViewHolder.tv_title.setText("伤人");
                    break;
                case GUZHANG:
                    orderViewHolder.tv_title.setText("故障");
                    break;
                default:
                    break;
            }
        }
        // Clearing the text and then hiding the tag means no process name is ever shown on this
        // card.
        orderViewHolder.tv_process.setText(null);

        String notice_summary = notice.getSummary();
        if (TextUtils.isEmpty(notice_summary)) {
            notice_summary = yunBaNotice.getOverview();
        }
        orderViewHolder.tv_summary.setText(notice_summary);
        String time_label = notice.getTimeLabel();
        String time = notice.getTime();
        if (TextUtils.isEmpty(time)) {
            time = notice.getCreateTime();
        }
        if (TextUtils.isEmpty(time_label)) {
            time_label = "发生时间";
        }
        orderViewHolder.tv_time.setText(String.format("%s: %s", StringUtil.emptyOrValue(time_label),
                StringUtil.emptyOrValue(time)));
        orderViewHolder.tv_register_code.setText(String.format("%s: %s", "注册代码",
                StringUtil.emptyOrValue(notice.getRegisterCode())));

        orderViewHolder.tv_process.setVisibility(View.GONE);

        initReplyView(messageInfo, orderViewHolder);
        // Long-press forwarding is off here, so a long press on a system rescue card does not
        // trigger the container's long-click.
        initItemViewAction(messageInfo, orderViewHolder.itemView, true, false);

        // This has to come after initReplyView, which may set the bar to VISIBLE. Moving it
        // earlier would let a reply bar appear on system cards.
        orderViewHolder.ll_reply.setVisibility(View.GONE);

    }

    /**
     * This is the fallback for anything onDraw could not draw. It is added as one more content
     * view of the parent.
     */
    private void bindUnknownMsg(ICustomMessageViewGroup parent) {
        View unknownView = View.inflate(MyApp.getContext(), R.layout.item_im_msg_unknown, null);
        parent.addMessageContentView(unknownView);
    }

    /**
     * Unlike the system rescue card, there is no fallback for summary, time or label here. Missing
     * values go straight through StringUtil.emptyOrValue.
     */
    private void bindChatRescueMsg(MessageInfo messageInfo, View itemView, String msgData) {
        YunBaNotice yunBaNotice = JsonUtil.fromJson(msgData, YunBaNotice.class);
        Notice notice = yunBaNotice.getNotice();
        OrderViewHolder orderViewHolder = new OrderViewHolder(itemView);

        orderViewHolder.tv_title.setText(yunBaNotice.getTitle());
        orderViewHolder.tv_process.setText(null);
        orderViewHolder.tv_summary.setText(notice.getSummary());
        orderViewHolder.tv_time.setText(String.format("%s: %s", StringUtil.emptyOrValue(notice.getTimeLabel()),
                StringUtil.emptyOrValue(notice.getTime())));
        orderViewHolder.tv_register_code.setText(String.format("%s: %s", "注册代码",
                StringUtil.emptyOrValue(notice.getRegisterCode())));

        orderViewHolder.tv_process.setVisibility(View.GONE);

        initReplyView(messageInfo, orderViewHolder);
        initItemViewAction(messageInfo, orderViewHolder);
    }

    /**
     * The reply listener is always attached. The bar is hidden when the stored server code or last
     * login name is empty. Otherwise it is hidden only when the sender id equals the composed key
     * for the logged-in user.
     */
    private void initReplyView(MessageInfo messageInfo, OrderViewHolder viewHolder) {
        String serverCode = LocalCache.getServerCode();
        String userName = LocalCache.getLastLoginName();
        viewHolder.tv_replay.setOnClickListener(v -> callback.onClickItemQuickReply(viewHolder.tv_replay, messageInfo));
        if (TextUtils.isEmpty(serverCode) || TextUtils.isEmpty("WXBWB") || TextUtils.isEmpty(userName)) {
            viewHolder.ll_reply.setVisibility(View.GONE);// 条件不满足则隐藏
            return;
        }

        // 自己发出的消息不显示快速回复
        String key = String.format("%s_%s_%s", serverCode, "WXBWB", userName);
        viewHolder.ll_reply.setVisibility(TextUtils.equals(key, messageInfo.getFromUser()) ? View.GONE : View.VISIBLE);
    }

    /**
     * Used by the chat-order cards, which enable both taps and long-press forwarding.
     */
    private void initItemViewAction(MessageInfo messageInfo, OrderViewHolder viewHolder) {
        initItemViewAction(messageInfo, viewHolder.itemView, true, true);
    }

    /**
     * A tap sends the view and the message to the callback. A long press is handed to the card's
     * parent so that the container's own long-click behaviour runs. Returning false leaves the
     * event unconsumed.
     */
    private void initItemViewAction(MessageInfo messageInfo, View itemView, boolean clickEnable, boolean longPressEnable) {
        if (clickEnable) {
            itemView.setOnClickListener(v -> {
                callback.onClickItem(v, messageInfo);
            });
        }
        if (longPressEnable) {
            itemView.setOnLongClickListener(v -> {
                // The parent is read when the long press happens, not at bind time. It therefore
                // reflects whatever container the card was added into.
                ViewParent parent = itemView.getParent();
                if (parent != null && parent instanceof ViewGroup) {
                    ((ViewGroup) parent).performLongClick();
                }
                return false;
            });
        }
    }

    /**
     * Fills the maintenance chat card. The tag text comes from processName, but its visibility and
     * colours come from the numeric process code.
     */
    private void bindChatMaintenanceMsg(MessageInfo messageInfo, View itemView, String msgData) {
        YunBaNotice yunBaNotice = JsonUtil.fromJson(msgData, YunBaNotice.class);
        Notice notice = yunBaNotice.getNotice();
        OrderViewHolder orderViewHolder = new OrderViewHolder(itemView);

        orderViewHolder.tv_title.setText(yunBaNotice.getTitle());
        orderViewHolder.tv_process.setText(notice.getProcessName());
        orderViewHolder.tv_summary.setText(notice.getSummary());
        orderViewHolder.tv_time.setText(String.format("%s: %s", StringUtil.emptyOrValue(notice.getTimeLabel()),
                StringUtil.emptyOrValue(notice.getTime())));
        orderViewHolder.tv_register_code.setText(String.format("%s: %s", "注册代码",
                StringUtil.emptyOrValue(notice.getRegisterCode())));

        // 100 selects the pass styling and 200 the refuse styling. Any other code hides the tag
        // even when processName is set.
        switch (notice.getProcess()) {
            case 100:
                orderViewHolder.tv_process.setVisibility(View.VISIBLE);
                orderViewHolder.tv_process.setBackgroundResource(R.drawable.shape_message_process_pass);
                orderViewHolder.tv_process.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.custom_msg_process_pass));
                break;
            case 200:
                orderViewHolder.tv_process.setVisibility(View.VISIBLE);
                orderViewHolder.tv_process.setBackgroundResource(R.drawable.shape_message_process_refuse);
                orderViewHolder.tv_process.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.custom_msg_process_refuse));
                break;
            default:
                orderViewHolder.tv_process.setVisibility(View.GONE);
                break;
        }

        initReplyView(messageInfo, orderViewHolder);
        initItemViewAction(messageInfo, orderViewHolder);
    }

    /**
     * Fills the maintenance system card. WBTX002 gets the fixed title "高风险" in the high-risk
     * colour. WBTX003 keeps the notice title in the lift-warn colour, and every other type uses
     * the maintenance title colour.
     */
    private void bindSystemMaintenanceMsg(MessageInfo messageInfo, View itemView, String msgData, NoticeConstants constants) {
        YunBaNotice yunBaNotice = JsonUtil.fromJson(msgData, YunBaNotice.class);
        Notice notice = yunBaNotice.getNotice();
        OrderViewHolder orderViewHolder = new OrderViewHolder(itemView);

        if (constants == NoticeConstants.WBTX002) {
            orderViewHolder.tv_title.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.custom_msg_high_risk));
            orderViewHolder.tv_title.setText("高风险");
        } else if (constants == NoticeConstants.WBTX003) {
            orderViewHolder.tv_title.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.custom_msg_title_lift_warn));
            orderViewHolder.tv_title.setText(yunBaNotice.getTitle());
        } else {
            orderViewHolder.tv_title.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.custom_msg_title_maintenance));
            orderViewHolder.tv_title.setText(yunBaNotice.getTitle());
        }
        orderViewHolder.tv_process.setText(notice.getProcessName());

        // An empty summary falls back to the top-level overview, as in the rescue and generic
        // cards.
        String notice_summary = notice.getSummary();
        if (TextUtils.isEmpty(notice_summary)) {
            notice_summary = yunBaNotice.getOverview();
            orderViewHolder.tv_summary.setText(notice_summary);
        } else {
            orderViewHolder.tv_summary.setText(notice_summary);
        }

        String time_label = notice.getTimeLabel();
        String time = notice.getTime();
        // The time falls back to createTime. For WBTX001, only the text before the first space is
        // kept and it is wrapped: "A B" becomes "于A前". A value with no space is wrapped whole.
        if (TextUtils.isEmpty(time)) {
            time = notice.getCreateTime();
        }
        if (!TextUtils.isEmpty(time)) {
            if (constants == NoticeConstants.WBTX001) {
                time = "于" + time.split(" ")[0] + "前";
            }
        }
        // The default label here is "计划时间", unlike the "发生时间" used by the rescue, self-repair and
        // generic cards.
        if (TextUtils.isEmpty(time_label)) {
            time_label = "计划时间";
        }
        orderViewHolder.tv_time.setText(String.format("%s: %s", StringUtil.emptyOrValue(time_label),
                StringUtil.emptyOrValue(time)));
        orderViewHolder.tv_register_code.setText(String.format("%s: %s", "注册代码",
                StringUtil.emptyOrValue(notice.getRegisterCode())));

        switch (notice.getProcess()) {
            case 100:
                orderViewHolder.tv_process.setVisibility(View.VISIBLE);
                orderViewHolder.tv_process.setBackgroundResource(R.drawable.shape_message_process_pass);
                orderViewHolder.tv_process.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.custom_msg_process_pass));
                break;
            case 200:
                orderViewHolder.tv_process.setVisibility(View.VISIBLE);
                orderViewHolder.tv_process.setBackgroundResource(R.drawable.shape_message_process_refuse);
                orderViewHolder.tv_process.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.custom_msg_process_refuse));
                break;
            default:
                orderViewHolder.tv_process.setVisibility(View.GONE);
                break;
        }

        initReplyView(messageInfo, orderViewHolder);
        // The system maintenance card takes taps only and forwards no long press.
        initItemViewAction(messageInfo, orderViewHolder.itemView, true, false);

        // As in bindSystemRescueMsg, this overrides initReplyView, so system maintenance cards
        // never show the reply bar.
        orderViewHolder.ll_reply.setVisibility(View.GONE);
    }
    /**
     * end
     */


    /**
     * “自定义消息”卡片封装 -start
     */
    private void bindChatCustomTextMsg(MessageInfo messageInfo, View itemView, String msgData) {
        // Shows the overview in msg_body_tv. Only taps reach the callback, and no long-press
        // forwarding or reply bar is set up.
        YunBaNotice yunBaNotice = JsonUtil.fromJson(msgData, YunBaNotice.class);
        TextView content = itemView.findViewById(R.id.msg_body_tv);
        content.setText(yunBaNotice.getOverview());
        itemView.setOnClickListener(v -> {
            callback.onClickItem(v, messageInfo);
        });
    }
    /**
     * end
     */

    // 自助报修
    private void bindChatSelfRepairMsg(MessageInfo messageInfo, ICustomMessageViewGroup parent, String msgData) {
        // Inflates and attaches its own card before the JSON is read. The card is therefore
        // already in the parent when the fields are filled.
        ItemImMsgSelfRepairChatBinding binding = ItemImMsgSelfRepairChatBinding.inflate(LayoutInflater.from(MyApp.getContext()));
        LinearLayout item_message = binding.getRoot();
        parent.addMessageContentView(item_message);
        YunBaNotice yunBaNotice = JsonUtil.fromJson(msgData, YunBaNotice.class);
        Notice notice = yunBaNotice.getNotice();
        binding.tvTitle.setText(yunBaNotice.getTitle());
        binding.tvSummary.setText(notice.getSummary());

        String time_label = notice.getTimeLabel();
        String time = notice.getTime();
        if (TextUtils.isEmpty(time_label)) {
            time_label = "发生时间";
        }
        if (TextUtils.isEmpty(time)) {
            time = notice.getCreateTime();
        }
        // The time text uses the same defaulting as the generic card: "发生时间" for the label and
        // createTime for the time.
        binding.tvTime.setText(String.format("%s: %s", time_label, time));

        binding.tvRegisterCode.setText(String.format("%s: %s", "注册代码", StringUtil.emptyOrValue(notice.getRegisterCode())));
        // issueSourceName is read straight from the raw JSON under notice. A missing key keeps ""
        // and hides the type tag.
        String issueSourceName = "";
        try {
            JSONObject jsonObject = new JSONObject(msgData);
            JSONObject noticeObj = jsonObject.getJSONObject("notice");
            issueSourceName = noticeObj.getString("issueSourceName");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(issueSourceName)) {
            binding.tvType.setVisibility(View.GONE);
        } else {
            binding.tvType.setText(issueSourceName);
            binding.tvType.setVisibility(View.VISIBLE);
        }
        // Own-message detection here uses isSelf, as in the generic card, not the composed key
        // that initReplyView compares.
        binding.llReply.setVisibility(messageInfo.isSelf() ? View.GONE : View.VISIBLE);
        if (!messageInfo.isSelf())
            binding.tvReplay.setOnClickListener(v -> callback.onClickItemQuickReply(binding.tvReplay, messageInfo));
        binding.getRoot().setOnClickListener(v -> {
            callback.onClickItem(v, messageInfo);
        });
        // This repeats the long-press forwarding of initItemViewAction for the self-repair card
        // root.
        binding.getRoot().setOnLongClickListener(view -> {
            ViewParent parent1 = binding.getRoot().getParent();
            if (parent1 != null && parent1 instanceof ViewGroup) {
                ((ViewGroup) parent1).performLongClick();
            }
            return false;
        });
    }

    /**
     * Shared by both certificate binders. It prints dates as four-digit year, two-digit month and
     * two-digit day joined by hyphens, and Joda formatters are immutable.
     */
    private DateTimeFormatter   fmt = DateTimeFormat.forPattern("yyyy-MM-dd");
    /**
     * The notice summary holds a nested JSON string, which is parsed into UserCertificatePersonMB.
     * If it is empty or parses to null, the three detail rows keep their layout defaults. bind
     * attaches to the view that onDraw already inflated and added.
     */
    private void bindChatUserCertificateMsg(MessageInfo messageInfo, View itemView, String msgData) {
        YunBaNotice yunBaNotice = JsonUtil.fromJson(msgData, YunBaNotice.class);
        Notice notice = yunBaNotice.getNotice();
        ItemImMsgCertificateBinding binding = ItemImMsgCertificateBinding.bind(itemView);
        final String data = notice.getSummary();
        binding.tvSummary.setText(yunBaNotice.getOverview());
        if (!TextUtils.isEmpty(data)){
            UserCertificatePersonMB userCertificatePersonMB =
                    JsonUtil.fromJson(data, UserCertificatePersonMB.class);
            if (userCertificatePersonMB != null){
                binding.tvWorkProject.setText(String
                        .format("作业项目: %s",StringUtil.emptyOrValue(userCertificatePersonMB.getWorkProjectName())));

                binding.tvCertificateId.setText(String
                        .format("证书编号: %s",StringUtil.emptyOrValue(userCertificatePersonMB.getCertificateNumber())));

                // The value is treated as epoch milliseconds. Joda's LocalDate takes the date in
                // the device's default time zone, so one instant can show different days in
                // different zones. A null value prints the label with nothing after it.
                Long effectiveDate = userCertificatePersonMB.getEffectiveDate();
                if (effectiveDate == null){
                    binding.tvEffectiveDate.setText("有效日期: ");
                }else{
                    LocalDate localDate = new LocalDate(effectiveDate.longValue());
                    binding.tvEffectiveDate.setText(String
                            .format("有效日期: %s",StringUtil.emptyOrValue(localDate.toString(fmt))));
                }
            }
        }
        // Taps go to the callback. No long-press forwarding or reply bar is set up for certificate
        // cards.
        binding.getRoot().setOnClickListener(v -> {
            callback.onClickItem(v, messageInfo);
        });
    }

    /**
     * This mirrors the user-certificate binder, but parses UnitCertificateMB and shows the
     * certificate name in the work-project row.
     */
    private void bindChatUnitCertificateMsg(MessageInfo messageInfo, View itemView, String msgData) {
        YunBaNotice yunBaNotice = JsonUtil.fromJson(msgData, YunBaNotice.class);
        Notice notice = yunBaNotice.getNotice();
        ItemImMsgCertificateBinding binding = ItemImMsgCertificateBinding.bind(itemView);
        final String data = notice.getSummary();
        binding.tvSummary.setText(yunBaNotice.getOverview());
        if (!TextUtils.isEmpty(data)){
            UnitCertificateMB certificateMB =
                    JsonUtil.fromJson(data, UnitCertificateMB.class);
            if (certificateMB != null){
                binding.tvWorkProject.setText(String
                        .format("证书名称: %s",StringUtil.emptyOrValue(certificateMB.getCertificateName())));

                binding.tvCertificateId.setText(String
                        .format("证书编号: %s",StringUtil.emptyOrValue(certificateMB.getCertificateNumber())));

                Long effectiveDate = certificateMB.getEffectiveDate();
                if (effectiveDate == null){
                    binding.tvEffectiveDate.setText("有效日期: ");
                }else{
                    LocalDate localDate = new LocalDate(effectiveDate.longValue());
                    binding.tvEffectiveDate.setText(String
                            .format("有效日期: %s",StringUtil.emptyOrValue(localDate.toString(fmt))));
                }
            }
        }
        binding.getRoot().setOnClickListener(v -> {
            callback.onClickItem(v, messageInfo);
        });
    }
}
