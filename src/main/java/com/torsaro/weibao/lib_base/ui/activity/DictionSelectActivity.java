/*
 * Shows a list of DictionSelectBean items for the user to pick from and returns the chosen index
 * to the caller. Either startForResult overload packs the title and bean list into the intent.
 * onCreate reads them back in initData, then initView builds the toolbar and a divided
 * RecyclerView around DictionSelectAdapter. Tapping a row sets RESULT_OK with the row index under
 * the "position" extra and finishes, so the caller maps the index back to its own list.
 */
package com.torsaro.weibao.lib_base.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torsaro.weibao.lib_base.R;
import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity;
import com.torsaro.weibao.lib_base.ui.adapter.DictionSelectAdapter;
import com.torsaro.weibao.lib_base.ui.bean.DictionSelectBean;

import java.util.ArrayList;
import java.util.List;

public class DictionSelectActivity extends BaseActivity {


    /**
     * Intent keys shared by startForResult, which writes them, and initData, which reads them.
     */
    private static final String EXTRA_TITLE = "extra_title";
    private static final String EXTRA_BEANS = "extra_beans";
    private List<DictionSelectBean> beans;
    private String mTitle;

    private RecyclerView rv_list;
    DictionSelectAdapter dictionSelectAdapter;
    private LinearLayout ll_empty;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_diction_select);


        // Must run before initView, because the adapter is built from beans and the toolbar title
        // from mTitle.
        initData();
        initView();
    }

    private void initData() {

        Intent intent = getIntent();
        // This is null when the extra is absent, and that null goes straight into the adapter.
        beans     = intent.getParcelableArrayListExtra(EXTRA_BEANS);
        mTitle    = intent.getStringExtra(EXTRA_TITLE);
    }




    private void initView() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (null != supportActionBar) {
            supportActionBar.setTitle(mTitle);
        }

        setActionBarHomeBackStyle();



        rv_list = findViewById(R.id.rv_list);
        ll_empty = findViewById(R.id.ll_empty);




        dictionSelectAdapter = new DictionSelectAdapter(beans, (view, position) -> {

            //返回选择的位置
            Intent intent = new Intent();
            // Only the index is returned, not the bean, so the caller must index into the same
            // list, in the same order, that it passed in.
            intent.putExtra("position",position);
           setResult(Activity.RESULT_OK,intent);
           finish();

        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rv_list.setLayoutManager(linearLayoutManager);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        Drawable divider = ContextCompat.getDrawable(
                getActivity(),
                R.drawable.shape_line_divider_with_margin16);

        // Without the drawable, the decoration keeps its default divider.
        if (divider!=null){
            itemDecoration.setDrawable(
                    divider
            );
        }

        rv_list.addItemDecoration(itemDecoration);


        rv_list.setAdapter(dictionSelectAdapter);



        // The empty view is hidden unconditionally, even when the list has no items.
        ll_empty.setVisibility(View.GONE);

    }




    /**
     * 打开字典选择页面
     */

    public static void startForResult(Activity activity, int requestCode, String title, ArrayList<DictionSelectBean> beans) {
      Intent intent = new Intent(activity, DictionSelectActivity.class);
      intent.putParcelableArrayListExtra(EXTRA_BEANS,beans);
      intent.putExtra(EXTRA_TITLE,title);
      // The result arrives in the calling activity's onActivityResult under requestCode.
      activity.startActivityForResult(intent,requestCode);
    }


    /**
     * 打开字典选择页面
     */
    public static void startForResult(Fragment fragment, int requestCode, String title, ArrayList<DictionSelectBean> beans) {
        Intent intent = new Intent(fragment.getContext(), DictionSelectActivity.class);
        intent.putParcelableArrayListExtra(EXTRA_BEANS,beans);
        intent.putExtra(EXTRA_TITLE,title);
        // The result is delivered to the fragment's onActivityResult rather than to its host
        // activity's.
        fragment.startActivityForResult(intent,requestCode);
    }



}
