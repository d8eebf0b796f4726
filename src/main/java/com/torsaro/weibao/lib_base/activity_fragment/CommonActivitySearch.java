/*
 * Abstract search screen with a search bar (back, clear and search buttons) above a result
 * container. onCreate inflates the generated binding into the base activity's content area and
 * hides the action bar. init then reads intent extras and wires the listeners. Text changes follow
 * two paths: a TextWatcher immediately toggles the clear button and enables the search button,
 * while a debounced RxBinding stream passes the text to onTextChangeDebounce. Submitting by button
 * or the keyboard search key goes through doSearchAction, which rejects empty text and calls the
 * abstract handleSearch.
 */
package com.torsaro.weibao.lib_base.activity_fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.jakewharton.rxbinding4.widget.RxTextView;
import com.torsaro.weibao.lib_base.R;
import com.torsaro.weibao.lib_base.databinding.CommonActivitySearchBinding;
import com.torsaro.weibao.lib_base.utils.Utils;
import com.torsaro.weibao.lib_base.utils.view.CustomToast;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public abstract class CommonActivitySearch extends BaseEmptyActivity {
    protected View imgBack;
    protected EditText edtSearch;
    protected View imgClean;
    protected View btnSearch;
    protected FrameLayout layoutContainer;
    protected View refreshLayout;
    protected TextView tvRefreshView;
    protected String searchCacheName;
    protected CommonActivitySearchBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, and super.onCreate sets the
        // base frame, so this call has to come first.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        mBinding = CommonActivitySearchBinding.inflate(LayoutInflater.from(this));
        // Goes through the base override, so the search layout is placed inside the base frame's
        // content area.
        setContentView(mBinding.getRoot());
        ActionBar supportActionBar = getSupportActionBar();
        if (null != supportActionBar) {
            //去除titlebar
            supportActionBar.hide();
        }
        init();

    }

    private void init() {
        imgBack = findViewById(R.id.iv_back);
        edtSearch = (EditText) findViewById(R.id.et_search_text);
        imgClean = findViewById(R.id.iv_search_clear);
        btnSearch = findViewById(R.id.tv_search_btn);
        layoutContainer = (FrameLayout) findViewById(R.id.layout_container);
        refreshLayout = findViewById(R.id.reloadView);
        tvRefreshView = (TextView) findViewById(R.id.refreshTxt);

        Intent intent = getIntent();
        String extraTitle = null;
        if (intent != null) {
            extraTitle = intent.getStringExtra("extra_key_title");
        }
        // With a title extra, the base title bar shows the title and the search bar's own back
        // button is hidden, so only one back control appears. Without a title, the base title bar
        // is hidden instead.
        if (!TextUtils.isEmpty(extraTitle)) {
            setTitlebarVisible(View.VISIBLE);
            setTitleBarDividLineVisislbe(View.GONE);
            imgBack.setVisibility(View.GONE);
            setTitle(extraTitle);
        } else {
            setTitlebarVisible(View.GONE);
            imgBack.setVisibility(View.VISIBLE);
        }
        if (intent != null) {
            String hintName = intent.getStringExtra("extra_hint_name");
            if (!TextUtils.isEmpty(hintName)) {
                edtSearch.setHint(hintName);
            }
        }
        // Starts in the empty-text state: no clear button and search disabled.
        imgClean.setVisibility(View.GONE);
        btnSearch.setEnabled(false);
        setListener();
    }

    private void setListener() {
        imgBack.setOnClickListener(view -> finish());
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                boolean isEmpty = TextUtils.isEmpty(editable.toString());
                imgClean.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
                //更新搜索按钮的状态
                btnSearch.setEnabled(!isEmpty);
            }
        });
        // The debounce waits searchDebounceTime milliseconds after the last change. For example,
        // typing "a" then "b" within 500 ms produces one call with "ab". The result is moved back
        // to the main thread before the callback runs.
        RxTextView.afterTextChangeEvents(edtSearch)
                .debounce(searchDebounceTime(), TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(textViewAfterTextChangeEvent -> {
                    String textChange = textViewAfterTextChangeEvent.getEditable().toString();
                    onTextChangeDebounce(textChange);
                });

        // Setting empty text fires the watcher above, which hides the clear button and disables
        // the search button.
        imgClean.setOnClickListener(view -> edtSearch.setText(""));
        btnSearch.setOnClickListener(view -> doSearchAction());
        edtSearch.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            // Only the keyboard search action is consumed; other actions return false and keep
            // their default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                doSearchAction();
                return true;
            }
            return false;
        });
    }

    private void doSearchAction() {
        //搜索
        String searchKey = edtSearch.getText().toString();
        // The search button is disabled when the text is empty, but the keyboard path can still
        // reach this point with empty text.
        if (TextUtils.isEmpty(searchKey)) {
            CustomToast.showToast("请输入关键字");
            return;
        }
        // Focus is cleared and the keyboard hidden before the subclass handles the search.
        edtSearch.clearFocus();
        Utils.softInputFromWindow(getActivity(), false);
        handleSearch(searchKey);
    }

    /**
     * 执行搜索的方法
     */

    public abstract void handleSearch(String searchKey);

    /**
     * 在这里监听搜索文本的更改事件
     */

    public void onTextChangeDebounce(String text) {

    }

    /**
     * Debounce delay in milliseconds; it is read once when the listeners are wired.
     */
    protected long searchDebounceTime() {
        return 500L;
    }

}
