package com.torsaro.weibao.message;

import static com.torsaro.weibao.AppTestSupport.findText;
import static com.torsaro.weibao.AppTestSupport.idle;
import static com.torsaro.weibao.AppTestSupport.next;
import static com.torsaro.weibao.AppTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.torsaro.weibao.AppTestSupport;
import com.torsaro.weibao.module_global.login.LoginV3Activity;
import com.torsaro.weibao.lib_base.MyApp;
import com.torsaro.weibao.lib_base.push.IPushProvider;
import com.torsaro.weibao.lib_base.storage.LocalCache;
import com.torsaro.weibao.lib_network.user.response.LoginUsingPOSTResponse;
import com.torsaro.weibao.message.activity.ChatActivity;
import com.torsaro.weibao.message.activity.ConversationSelectV2Activity;
import com.torsaro.weibao.message.activity.TimTipOffActivity;
import com.torsaro.weibao.stubs.backend.BackendStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** J19: the 消息 tab's conversations, chat, contact search, forwarding and complaints, on the IM stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {
    /**
     * The colleague's IM account: the sender in receive and the expected recipient and complaint
     * subject further down.
     */
    private static final String COLLEAGUE = "S1_WXBWB_13800000002";
    /** The colleague's name, as the IM names his account (the seed's user with that phone). */
    private static final String COLLEAGUE_NAME = "李新人";

    @Test
    public void theMessagesTabListsAConversationAndOpensItsChat() throws Exception {
        Activity home = homeWithIm();
        receive("3号梯门锁已修好");
        tap(home, "消息");
        assertNotNull(findText(home.getWindow().getDecorView(), COLLEAGUE_NAME));
        TextView unread = home.findViewById(R.id.conversation_unread);
        // A single received message gives an unread count of "1".
        assertEquals("1", unread.getText().toString());
        Activity chat = openChat(home, "3号梯门锁已修好");
        assertEquals(ChatActivity.class, chat.getClass());
        assertNotNull(findText(chat.getWindow().getDecorView(), "3号梯门锁已修好"));
        // The badge view was found before the chat opened; opening the conversation hides it.
        assertFalse(unread.isShown());
    }

    @Test
    public void aMessageArrivingInTheOpenChatIsShown() throws Exception {
        Activity home = homeWithIm();
        receive("3号梯门锁已修好");
        Activity chat = openChat(home, "3号梯门锁已修好");
        receive("电梯已恢复运行");
        assertNotNull(findText(chat.getWindow().getDecorView(), "电梯已恢复运行"));
        // A message read in the open chat leaves no unread badge on the list.
        assertFalse(home.findViewById(R.id.conversation_unread).isShown());
    }

    @Test
    public void aContactFoundBySearchIsWrittenToAndTheChatIsListed() throws Exception {
        Activity home = homeWithIm();
        // the server (its code begins the chat ids), as chosen on the login screen
        AppTestSupport.chooseServer(Robolectric.buildActivity(LoginV3Activity.class).setup().get());
        tap(home, "消息");
        home.findViewById(R.id.cl_search_bar).performClick();
        Activity search = next();
        ((EditText) search.findViewById(R.id.et_search)).setText("王");
        search.findViewById(R.id.tv_search_button).performClick();
        // Idles so the search results are in before the contact is tapped.
        idle(2);
        tap(search, "王物业");
        Activity chat = next();
        ((ChatLayout) chat.findViewById(R.id.chat_layout)).getInputLayout().getInputText().setText("明天一起去保养");
        tap(chat, "发送");
        // Finishing the chat and the search returns to the home screen, and the idle lets its
        // conversation list take the new chat.
        chat.finish();
        search.finish();
        idle(1);
        assertNotNull(findText(home.getWindow().getDecorView(), "王物业"));
        assertNotNull(findText(home.getWindow().getDecorView(), "明天一起去保养"));
    }

    @Test
    public void aChatMessageIsForwardedToAConversation() throws Exception {
        Activity home = homeWithIm();
        BackendStandIn backend = AppTestSupport.backend;
        receive("请支援西溪花园1号梯");
        Activity chat = openChat(home, "请支援西溪花园1号梯");
        View row = findText(chat.getWindow().getDecorView(), "请支援西溪花园1号梯");
        // The text view itself may not take long clicks; its nearest long-clickable ancestor is
        // the message row that owns the menu.
        while (!row.isLongClickable()) {
            row = (View) row.getParent();
        }
        row.performLongClick();
        chooseFromMenu("转发");
        Activity select = next();
        assertEquals(ConversationSelectV2Activity.class, select.getClass());
        tap(select, COLLEAGUE_NAME);
        tap(select, "杭州安达电梯维保有限公司"); // a maintenance unit, listed below the recent chats
        tap(select, "发送");
        // Confirms in the dialog that the send step opens.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_send).performClick();
        idle(2);
        // the IM hands the forward to the chat it was sent to, open below
        assertEquals(2, count(chat.getWindow().getDecorView(), "请支援西溪花园1号梯"));
        JsonArray relays = backend.collection("messages");
        JsonObject relay = relays.get(relays.size() - 1).getAsJsonObject();
        // Recipients follow the order they were tapped in the select screen: the colleague first,
        // then the unit.
        assertEquals(COLLEAGUE, relay.getAsJsonArray("toAccounts").get(0).getAsString());
        assertEquals("S1_WBGROUP_1", relay.getAsJsonArray("toAccounts").get(1).getAsString());
        assertTrue(relay.get("messages").toString().contains("请支援西溪花园1号梯"));
        assertTrue(select.isFinishing());
    }

    @Test
    public void aComplaintAboutAChatIsSubmittedToTheBackend() throws Exception {
        Activity home = homeWithIm();
        BackendStandIn backend = AppTestSupport.backend;
        receive("加我微信领红包");
        Activity chat = openChat(home, "加我微信领红包");
        // The button at the top right opens the chat's popup menu that holds the complaint item.
        chat.findViewById(R.id.imageright).performClick();
        idle(1);
        chooseFromMenu("举报");
        Activity complaint = next();
        assertEquals(TimTipOffActivity.class, complaint.getClass());
        String text = "对方在聊天中发送与维保无关的广告信息，请平台核实处理。";
        ((EditText) complaint.findViewById(R.id.edt_content)).setText(text);
        tap(complaint, "提交");
        idle(2);
        JsonArray tipOffs = backend.collection("tipOffs");
        JsonObject tipOff = tipOffs.get(tipOffs.size() - 1).getAsJsonObject();
        // The complaint stores the colleague's IM account in its phone field.
        assertEquals(COLLEAGUE, tipOff.get("phone").getAsString());
        assertEquals(text, tipOff.get("description").getAsString());
    }

    @Test
    public void theImLoginFollowsTheAppsLoginAndLogout() throws Exception {
        homeWithIm();
        // The IM is logged in with the account stored in the auth response.
        assertEquals(LocalCache.getAuthResponse().getTimAccount(), TIMManager.getInstance().getLoginUser());
        MyApp.getInstance().handleLogout(false, true);
        idle(1);
        // After the app's logout the IM reports no logged-in user.
        assertNull(TIMManager.getInstance().getLoginUser());
    }

    /** The home screen with the IM logged in as the login screen leaves it (LoginV3Activity: IPushProvider.pushLogin). */
    private static Activity homeWithIm() throws Exception {
        Activity home = AppTestSupport.startLoggedIn();
        LoginUsingPOSTResponse login = LocalCache.getAuthResponse();
        ARouter.getInstance().navigation(IPushProvider.class).pushLogin(login.getTimAccount(), login.getTimSig());
        return home;
    }

    /** A colleague's chat message arrives, as the IM server hands it in. */
    private static void receive(String text) throws InterruptedException {
        TIMTextElem element = new TIMTextElem();
        element.setText(text);
        TIMManager.getInstance().receive(COLLEAGUE, element);
        idle(1);
    }

    /** On the 消息 tab, the conversation whose last message is the text, opened. */
    private static Activity openChat(Activity home, String lastMessage) throws Exception {
        tap(home, "消息");
        tap(home, lastMessage);
        return next();
    }

    /** Chooses the item with the title in the menu shown last (a popup list). */
    private static void chooseFromMenu(String title) throws InterruptedException {
        // The latest popup window the application shadow recorded is taken as the menu just
        // opened.
        ListView list = findList(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Titles are CharSequences, so contentEquals compares them by text.
            if (title.contentEquals(((MenuItem) list.getAdapter().getItem(i)).getTitle())) {
                // The loop does not stop at a match, so every item with this title gets clicked.
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
            }
        }
        idle(1);
    }

    private static int count(View view, String text) {
        // Only exact, whole-text matches count; the sum includes every descendant.
        int found = view instanceof TextView && text.contentEquals(((TextView) view).getText()) ? 1 : 0;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found += count(((ViewGroup) view).getChildAt(i), text);
        }
        return found;
    }

    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = findList(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        // Null when the subtree holds no ListView.
        return null;
    }
}
