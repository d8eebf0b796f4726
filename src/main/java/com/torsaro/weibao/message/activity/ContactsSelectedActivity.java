/*
 * Shows the contacts currently picked from two selection stores, lets the user remove them one at
 * a time, and tells the caller whether anything was removed. The list is filled once in initView
 * with every conversation contact first and then every server contact. A delete uses that order to
 * decide which store to update. The OK menu item compares the current size with the starting size
 * to choose the activity result.
 */
package com.torsaro.weibao.message.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity;
import com.torsaro.weibao.message.R;
import com.torsaro.weibao.message.adapter.ContactsSelectedAdapter;
import com.torsaro.weibao.message.bean.ContactSelectAB;
import com.torsaro.weibao.message.util.ConversationContactSelectUtil;
import com.torsaro.weibao.message.util.ServerContactSelectUtil;

import java.util.ArrayList;
import java.util.List;

public class ContactsSelectedActivity extends BaseActivity {

    /**
     * Working copy shown by the adapter: the conversation-store contacts come first and the
     * server-store contacts follow, in the order their maps return them.
     */
    private List<ContactSelectAB> beans;
    private ContactsSelectedAdapter adapter;
    /**
     * List size before any deletion. Deletion is the only change this screen makes, so a smaller
     * size later means at least one contact was removed.
     */
    private int oldSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contacts_selected);
        initData();
        initView();
    }

    @Override
    public void finish() {
        super.finish();
        // The slide-out animation is applied after super.finish() so that it replaces the default
        // exit transition.
        overridePendingTransition(R.anim.no_anim, R.anim.slide_out_up_to_bottom);
    }

    private void initView() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setActionBarHomeBackStyle();

        RecyclerView recyclerView = findViewById(R.id.rv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        DividerItemDecoration divider = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(getActivity(), com.torsaro.weibao.lib_base.R.drawable.shape_line_divider_with_margin16);
        if (drawable != null) {
            divider.setDrawable(drawable);
        }
        recyclerView.addItemDecoration(divider);
        beans = new ArrayList<>();

        // The conversation contacts must be added first, because the delete callback treats every
        // position below the conversation store's size as belonging to that store.
        beans.addAll(ConversationContactSelectUtil.getInstance().getToAccounts().values());
        beans.addAll(ServerContactSelectUtil.getInstance().getToAccounts().values());

        oldSize = beans.size();

        adapter = new ContactsSelectedAdapter(beans, new ContactsSelectedAdapter.Callback() {
            @Override
            public void onClickItemDelete(View view, int position) {
                ContactSelectAB contactSelectAB = beans.get(position);
                // 前段为会话联系人，其后为服务端联系人
                if (position < ConversationContactSelectUtil.getInstance().getToAccounts().size()) {
                    beans.remove(position);
                    ConversationContactSelectUtil.getInstance().removeContact(contactSelectAB);
                } else {
                    beans.remove(position);
                    ServerContactSelectUtil.getInstance().removeContact(contactSelectAB);
                }

                adapter.notifyItemRemoved(position);
                if (beans.size() != 0) {
                    // Rebinds every row after the removed one so their click positions match the
                    // shortened list; this is skipped when the list is now empty.
                    adapter.notifyItemRangeChanged(position, beans.size() - position);
                }
            }

            @Override
            public void onClickItem(View v, int position) {


            }
        });
        recyclerView.setAdapter(adapter);

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_contacts_selected, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();
        if (i == R.id.item_ok) {

            // RESULT_OK means at least one contact was removed; otherwise the caller gets
            // RESULT_CANCELED.
            if (oldSize != beans.size()) {
                setResult(RESULT_OK);
            } else {
                setResult(RESULT_CANCELED);
            }
            finish();

            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    private void initData() {
    }
}
