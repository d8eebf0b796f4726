/*
 * Shows the conversation list: onCreateView inflates the screen, moves the toolbar below the
 * status bar, sends the search bar and the empty placeholder to the search screen, and builds a
 * long-press menu with pin and delete actions. It loads conversations through
 * ConversationManagerKit and writes a provider subclass into the kit's private mProvider field by
 * reflection; that subclass's updateAdapter also refreshes the empty placeholder. Tapping a row
 * reads local history, asks the server when none is stored, and opens ChatActivity on every path
 * while the fragment is attached. The popup fields are rebuilt on each long press.
 */
package com.torsaro.weibao.message.fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.component.action.PopDialogAdapter;
import com.tencent.qcloud.tim.uikit.component.action.PopMenuAction;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationProvider;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.interfaces.IConversationProvider;
import com.tencent.qcloud.tim.uikit.utils.PopWindowUtil;
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.torsaro.weibao.lib_base.utils.Utils;
import com.torsaro.weibao.lib_base.utils.dialog.DialogUtil;
import com.torsaro.weibao.message.R;
import com.torsaro.weibao.message.activity.ChatActivity;
import com.torsaro.weibao.message.activity.ConversationSearchActivity;
import com.torsaro.weibao.message.adapter.ConversationListWithFilterAdapter;
import com.torsaro.weibao.message.util.ConversationUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 消息列表界面。
 */
@Route(path = "/message/main")
public class MessageFragment extends Fragment {

    private static final String TAG = "MessageFragment";

    private View rootView;
    /**
     * Placeholder for a list with nothing to show; updateEmptyView sets its visibility, and
     * tapping it also opens the search screen.
     */
    private View ll_empty;

    private ListView mConversationPopList;
    /**
     * The same two PopMenuAction objects are reused for every long press, so a pin label renamed
     * for one row stays renamed until showItemPopMenu sets it back for another row.
     */
    private List<PopMenuAction> mConversationPopActions = new ArrayList<>();
    private PopDialogAdapter mConversationPopAdapter;
    /**
     * Reassigned on each showItemPopMenu call; the menu's item click handler and the delayed
     * dismiss read this field when they run.
     */
    private PopupWindow mConversationPopWindow;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_message, container, false);
        Toolbar toolbar = rootView.findViewById(R.id.toolbar);
        toolbar.setTitle("消息");
        // 调整 toolbar 位置来规避状态栏(不透明状态栏)导致元素位移
        int sbh = Utils.getStatusBarHeight(getActivity());
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) toolbar.getLayoutParams();
        if(sbh>0 && lp!=null){
            lp.topMargin += sbh;
            toolbar.setLayoutParams(lp);
        }

        rootView.findViewById(R.id.cl_search_bar).setOnClickListener(view -> onClickSearchBar());
        ConversationLayout layout = rootView.findViewById(R.id.conversation_layout);
        // The kit's own title bar is hidden and the Toolbar above takes its place.
        layout.getTitleBar().setVisibility(View.GONE);
        ll_empty = rootView.findViewById(R.id.ll_empty);
        ll_empty.setOnClickListener(view -> onClickSearchBar());

        // 设置长按点击处理
        ConversationListLayout conLayout = layout.getConversationList();
        // Set before any data exists; its provider is supplied later in the load callback.
        final ConversationListWithFilterAdapter adapter = new ConversationListWithFilterAdapter();
        conLayout.setAdapter(adapter);
        List<PopMenuAction> actions = new ArrayList<>();
        PopMenuAction action = new PopMenuAction();
        action.setActionName("置顶");
        // position and data come from showItemPopMenu, which passes the long-pressed row's index
        // and its ConversationInfo.
        action.setActionClickListener((position, data) -> {
            ConversationInfo info = (ConversationInfo) data;
            layout.setConversationTop(position, info);
        });
        actions.add(action);
        action = new PopMenuAction();
        // Deletion goes through a confirmation dialog rather than happening straight away.
        action.setActionClickListener((position, data) -> {
            ConversationInfo info = (ConversationInfo) data;
            showDeleteConversationDialog(layout, position, info);
        });
        action.setActionName("删除");
        actions.add(action);
        // Clearing first keeps the list at exactly two actions when onCreateView runs again on the
        // same fragment instance.
        mConversationPopActions.clear();
        mConversationPopActions.addAll(actions);

        conLayout.setOnItemLongClickListener(this::startPopShow);
        ConversationManagerKit.getInstance().loadConversation(new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                ConversationProvider provider = (ConversationProvider)data;
                // Overriding updateAdapter makes each list refresh through this provider also
                // re-evaluate the empty placeholder.
                ConversationProvider newProvider = new ConversationProvider(){
                    @Override
                    public void updateAdapter() {
                        super.updateAdapter();
                        // 更新空列表内提示
                        updateEmptyView(this);
                    }
                };
                // The new provider starts from the data source the kit has just loaded.
                newProvider.setDataSource(provider.getDataSource());

                // 更新列表内数据
                try {
                    // The field is private in the kit, so reflection is the only way to replace
                    // it; once replaced, refreshes the kit makes through mProvider reach the
                    // overriding updateAdapter above.
                    Field field = ConversationManagerKit.class.getDeclaredField("mProvider");
                    field.setAccessible(true);
                    field.set(ConversationManagerKit.getInstance(), newProvider);
                    adapter.setDataProvider(newProvider);
                } catch (NoSuchFieldException | IllegalAccessException e) {
                    // 失败，则只好使用旧的数据源
                    e.printStackTrace();
                    // The original provider does not update the placeholder on refresh, so the
                    // placeholder is hidden here before the check below sets it for the current
                    // data.
                    adapter.setDataProvider(provider);
                    ll_empty.setVisibility(View.GONE);
                }
                // 更新空列表内提示
                updateEmptyView(provider);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                ToastUtil.toastLongMessage("加载消息失败");
            }
        });

        // messageInfo is the tapped row's ConversationInfo, despite the parameter name.
        conLayout.setOnItemClickListener((view, position, messageInfo) -> startChatActivity(messageInfo));

        // A 24 dp corner radius for avatars, converted to pixels for the screen density.
        conLayout.setItemAvatarRadius(ScreenUtil.getPxByDp(24));
        return rootView;
    }

    /**
     * 更新空列表内提示
     */
    private void updateEmptyView(IConversationProvider provider) {
        // Examples: 0 items shows the placeholder; 1 item shows it unless
        // ConversationUtil.isVisibleConversation accepts that item's id; 2 or more items hide it.
        List<ConversationInfo> dataSource = provider.getDataSource();
        if(dataSource.size()==1){
            if(ConversationUtil.isVisibleConversation(dataSource.get(0).getId())){
                ll_empty.setVisibility(View.GONE);
            }else{
                ll_empty.setVisibility(View.VISIBLE);
            }
        }else if(dataSource.size()==0){
            ll_empty.setVisibility(View.VISIBLE);
        }else{
            ll_empty.setVisibility(View.GONE);
        }
    }

    private void showDeleteConversationDialog(ConversationLayout layout, int position, ConversationInfo conversationInfo) {
        // The lambda performs the deletion, so nothing is removed until DialogUtil invokes it from
        // the dialog.
        DialogUtil.show(rootView.getContext(), "确认删除会话吗？",view->{
            layout.deleteConversation(position, conversationInfo);
        },null);
    }

    private void startPopShow(View view, int position, ConversationInfo messageInfo) {
        // The menu is placed at the row's left edge and vertical centre, e.g. a row at y 300 with
        // height 120 gives y 360; height / 2 is integer division.
        showItemPopMenu(position, messageInfo, view.getX(), view.getY() + view.getHeight() / 2);
    }

    private void showItemPopMenu(final int position, final ConversationInfo conversationInfo, final float x, final float y) {
        // With no actions there is nothing to show, so no popup is created.
        if (mConversationPopActions == null || mConversationPopActions.size() == 0)
            return;
        View popView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_menu_layout, null);
        mConversationPopList = popView.findViewById(R.id.pop_menu_list);
        mConversationPopList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pop_position, long id) {
                // pop_position indexes the same list handed to the adapter below, so rows and
                // actions match one to one; position and conversationInfo are the long-pressed row
                // captured from this call.
                PopMenuAction menuAction = mConversationPopActions.get(pop_position);
                if (menuAction.getActionClickListener() != null) {
                    menuAction.getActionClickListener().onActionClick(position, conversationInfo);
                }
                mConversationPopWindow.dismiss();
            }
        });

        // Flips the first action's label to match the row: a pinned row shows the unpin label, an
        // unpinned row shows the pin label, since the shared objects keep whichever label was set
        // last.
        for (int i = 0; i < mConversationPopActions.size(); i++) {
            PopMenuAction messagePopAction = mConversationPopActions.get(i);
            if (conversationInfo.isTop()) {
                if (messagePopAction.getActionName().equals("置顶")) {
                    messagePopAction.setActionName("取消置顶");
                }
            } else {
                if (messagePopAction.getActionName().equals("取消置顶")) {
                    messagePopAction.setActionName("置顶");
                }
            }
        }
        mConversationPopAdapter = new PopDialogAdapter();
        mConversationPopList.setAdapter(mConversationPopAdapter);
        mConversationPopAdapter.setDataSource(mConversationPopActions);
        mConversationPopWindow = PopWindowUtil.popupWindow(popView, rootView, (int) x, (int) y);
        // Closes the menu automatically after 10000 ms if no action was picked.
        rootView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mConversationPopWindow.dismiss();
            }
        }, 10000);
    }

    private void onClickSearchBar() {
        // 跳转到搜索页面
        startActivity(new Intent(getActivity(), ConversationSearchActivity.class));
    }

    /**
     * 打开聊天界面
     */
    private void startChatActivity(ConversationInfo conversationInfo) {
        // Group conversations use the group type and all others C2C; ChatActivity receives the
        // type as its int value.
        final TIMConversationType type;
        if(conversationInfo.isGroup()){
            type = TIMConversationType.Group;
        }else{
            type = TIMConversationType.C2C;
        }
        final TIMConversation conversation = TIMManager.getInstance().getConversation(type, conversationInfo.getId());
        // 预加载100条消息
        conversation.getLocalMessage(100, conversation.getLastMsg(),new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int i, String s) {
                //错误码 code 和错误描述 desc，可用于定位请求失败原因
                Log.e(TAG, String.format("tim 加载本地消息失败(code, desc) = (%d, %s)", i, s));
                // getActivity returns null once the fragment is detached, so the chat opens only
                // while it is attached; a failed local read still opens the chat.
                if (getActivity() != null) ChatActivity.start(getActivity(), type.value(), conversationInfo.getId(), conversationInfo.getTitle());
            }

            @Override
            public void onSuccess(List<TIMMessage> messages) {
                Log.d(TAG, String.format("tim 加载本地消息成功 messages.size = %d", messages.size()));
                // No stored messages leads to the server request, which opens the chat itself when
                // it completes; otherwise the chat opens at once.
                if(messages.size()==0){
                    // 加载线上消息
                    getOnlineMessages(conversation, type, conversationInfo);
                }else if (getActivity() != null) {
                    ChatActivity.start(getActivity(), type.value(), conversationInfo.getId(), conversationInfo.getTitle());
                }

            }
        });
    }

    /**
     * 加载线上消息
     */
    private void getOnlineMessages(TIMConversation conversation, TIMConversationType type, ConversationInfo conversationInfo) {
        // The same 100-message request made to the server; success and failure both end by opening
        // the chat, and the fetched list is only logged by size.
        conversation.getMessage(100, conversation.getLastMsg(), new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int i, String s) {
                Log.e(TAG, String.format("tim 加载线上消息失败(code, desc) = (%d, %s)", i, s));
                if (getActivity() != null) ChatActivity.start(getActivity(), type.value(), conversationInfo.getId(), conversationInfo.getTitle());
            }

            @Override
            public void onSuccess(List<TIMMessage> messages) {
                Log.d(TAG, String.format("tim 加载线上消息成功 messages.size = %d", messages.size()));
                if (getActivity() != null) ChatActivity.start(getActivity(), type.value(), conversationInfo.getId(), conversationInfo.getTitle());
            }
        });
    }
}
