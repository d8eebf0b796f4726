package com.torsaro.weibao.message.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonElement;
import com.mivanor.lib_im.PushLifeCallback;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.torsaro.weibao.lib_base.storage.LocalCache;
import com.torsaro.weibao.lib_base.utils.message.MessageSendUtil;
import com.torsaro.weibao.lib_base.utils.yunba.YunBaNotice;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.lib_network.user.request.LoginUsingPOSTRequest;
import com.torsaro.weibao.lib_network.user.response.LoginUsingPOSTResponse;
import com.torsaro.weibao.message.R;
import com.torsaro.weibao.stubs.backend.BackendStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/** Message jobs on the IM stand-in and the backend stand-in, logged in (app and IM) as the login screen does. */
@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest {
    private static final String PEER = "WB_WXBWB_13800000002";
    private BackendStandIn backend;
    private Application app;

    @Before
    public void login() throws Exception {
        backend = BackendStandIn.startForApp();
        app = RuntimeEnvironment.getApplication();
        LoginUsingPOSTResponse r = ServerManagerV2.INS.getUserService()
                .loginUsingPOST(new LoginUsingPOSTRequest("13800000001", "Weibao@2024", 1, 1)).blockingFirst().getData();
        LocalCache.saveUserTokenV2(r.getToken());
        LocalCache.saveServerCode("WB");
        LocalCache.setLastLoginName("13800000001");
        PushLifeCallback.initTencentPush(app);
        PushLifeCallback.pushLogin(r.getTimAccount(), r.getTimSig());
    }

    @After
    public void stop() {
        PushLifeCallback.pushLoginOut();
        backend.stop();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private Activity next() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        try {
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static void clickRow(RecyclerView rv, int row) {
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        rv.getChildAt(row).performClick();
    }

    /** Search finds the colleague, the chat opens, a typed text is sent and listed. */
    private ChatActivity chatWithColleague() throws Exception {
        ARouter.getInstance().build("/message/conversation_search_activity").navigation();
        Activity search = next();
        ((EditText) search.findViewById(R.id.et_search)).setText("李");
        search.findViewById(R.id.tv_search_button).performClick();
        RecyclerView found = search.findViewById(R.id.ll_contact_internal).findViewById(R.id.rv_contact_list);
        await(() -> found.getAdapter().getItemCount() == 1);
        clickRow(found, 0);
        ChatActivity chat = (ChatActivity) next();
        assertEquals("李新人", ((TextView) chat.findViewById(R.id.titleTop)).getText().toString());
        ChatLayout chatLayout = chat.findViewById(R.id.chat_layout);
        chatLayout.getInputLayout().getInputText().setText("电梯已修好");
        ((ViewGroup) chatLayout.getInputLayout()).getChildAt(1).performClick();
        assertEquals(1, chatLayout.getMessageLayout().getAdapter().getItemCount());
        return chat;
    }

    @Test
    public void searchChatAndTheMessagesTab() throws Exception {
        chatWithColleague();
        await(() -> backend.collection("scoreTasks").size() == 1);

        Fragment tab = (Fragment) ARouter.getInstance().build("/message/main").navigation();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        RecyclerView conversations = ((ConversationLayout) tab.getView().findViewById(R.id.conversation_layout)).getConversationList();
        assertEquals(1, conversations.getAdapter().getItemCount());
        clickRow(conversations, 0);
        Intent reopened = shadowOf(app).getNextStartedActivity();
        assertEquals(PEER, reopened.getStringExtra("chat_info_id"));
        assertEquals("李新人", reopened.getStringExtra("chat_info_title"));
    }

    @Test
    public void forwardAnOrderToARecentConversation() throws Exception {
        chatWithColleague().finish();
        YunBaNotice order = new YunBaNotice();
        order.setMsgType("ZDY003");
        order.setOverview("西溪花园1号梯 保养单");
        MessageSendUtil.getInstance().setSendType(100);
        MessageSendUtil.getInstance().setYunBaNotice(order);

        ARouter.getInstance().build("/message/conversation_select_activity").navigation();
        ConversationSelectV2Activity select = (ConversationSelectV2Activity) next();
        clickRow(select.findViewById(R.id.rv_list_local), 0);
        select.findViewById(R.id.tv_submit_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) select.getSupportFragmentManager().findFragmentByTag("message_forward_dialog");
        dialog.getView().findViewById(R.id.tv_send).performClick();
        await(select::isFinishing);
        JsonElement relayed = backend.collection("messages").get(backend.collection("messages").size() - 1);
        assertEquals("[\"" + PEER + "\"]", relayed.getAsJsonObject().get("toAccounts").toString());
        assertTrue(relayed.toString().contains("西溪花园1号梯 保养单"));
    }

    @Test
    public void complainAboutAChat() throws Exception {
        ChatActivity chat = chatWithColleague();
        chat.findViewById(R.id.imageright).performClick();
        chat.popup.getMenu().performIdentifierAction(R.id.tipoff, 0);
        Activity tipOff = next();
        ((EditText) tipOff.findViewById(R.id.edt_content)).setText("对方多次发送与维保无关的广告内容，请平台核实处理");
        tipOff.findViewById(R.id.btn_submit).performClick();
        await(() -> backend.collection("tipOffs").size() == 1);
        assertTrue(backend.collection("tipOffs").get(0).toString().contains(PEER));
    }
}
