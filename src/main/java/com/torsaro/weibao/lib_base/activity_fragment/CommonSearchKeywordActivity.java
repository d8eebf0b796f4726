/*
 * Keyword-entry screen that hands the typed text back to its caller through setResult. onCreate
 * hides the action bar and the base title bar, inflates the binding into the content area, and
 * calls initView. initView reads the extras: a cache name turns on a SearchViewModel history
 * panel, and there are also a hint and a prefilled keyword. Submitting by button or the keyboard
 * search or done key calls onClickSearch. It records the keyword in history, rejects empty text,
 * and finishes with RESULT_OK and the keyword under extra_search_key.
 */
package com.torsaro.weibao.lib_base.activity_fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.app.ActionBar;

import com.torsaro.weibao.lib_base.binding.SearchViewModel;
import com.torsaro.weibao.lib_base.databinding.CommonActivitySearchKeywordBinding;
import com.torsaro.weibao.lib_base.utils.Utils;
import com.torsaro.weibao.lib_base.utils.view.CustomToast;

public class CommonSearchKeywordActivity extends BaseEmptyActivity {

    CommonActivitySearchKeywordBinding mBinding;
    SearchViewModel searchViewModel = null;

    @Override
    public void onCreate(Bundle bundle) {
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(bundle);
        ActionBar supportActionBar = getSupportActionBar();
        if (null != supportActionBar) {
            //去除titlebar
            supportActionBar.hide();
        }
        setTitlebarVisible(View.GONE);
        mBinding = CommonActivitySearchKeywordBinding.inflate(LayoutInflater.from(this));
        setContentView(mBinding.getRoot());
        initView();

    }

    private void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            String cacheName = intent.getStringExtra("extra_cache_name");
            if (!TextUtils.isEmpty(cacheName)) {
                // Tapping a history entry fills the field, moves the cursor to the end and submits
                // at once, so the tap returns that keyword to the caller.
                searchViewModel = new SearchViewModel(mBinding.layoutHistorySearch, cacheName, content -> {
                    mBinding.edtSearchText.setText(content);
                    mBinding.edtSearchText.setSelection(content.length());
                    onClickSearch();
                });
                mBinding.layoutHistorySearch.setVisibility(View.VISIBLE);
            }
        }

        if (null != getIntent() && !TextUtils.isEmpty(getIntent().getStringExtra("extra_hint_name"))) {
            String hintStr = getIntent().getStringExtra("extra_hint_name");
            // The hint is applied in a posted runnable on the field's message queue rather than
            // immediately.
            mBinding.edtSearchText.post(new Runnable() {
                @Override
                public void run() {
                    mBinding.edtSearchText.setHint(hintStr);
                }
            });
        }
        if (intent != null) {
            String extraSearchKey = intent.getStringExtra("extra_search_key");
            if (!TextUtils.isEmpty(extraSearchKey)) {
                mBinding.edtSearchText.setText(extraSearchKey);
                // Moves the cursor to the end of the prefilled keyword.
                mBinding.edtSearchText.setSelection(extraSearchKey.length());
            }

        }
        mBinding.ivBack.setOnClickListener(view -> finish());
        mBinding.imgSearchClear.setOnClickListener(view -> mBinding.edtSearchText.setText(""));
        mBinding.edtSearchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                int length = editable.toString().length();
                mBinding.imgSearchClear.setVisibility(length > 0 ? View.VISIBLE : View.GONE);
            }
        });
        mBinding.edtSearchText.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            // The keyboard search and done actions both submit; other actions are not consumed.
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                onClickSearch();
                return true;
            }
            return false;
        });
        mBinding.tvSearchBtn.setOnClickListener(view -> onClickSearch());
    }

    public void onClickSearch() {
        String searchKey = mBinding.edtSearchText.getText().toString();
        // History is updated before the empty check, so the text reaches changeSearchHistory even
        // when it is empty.
        if (null != searchViewModel) {
            searchViewModel.changeSearchHistory(searchKey);
        }
        if (TextUtils.isEmpty(searchKey)) {
            CustomToast.showToast("请输入关键字");
            return;
        }
        Intent intent = new Intent();
        // The result uses the same extra name as the prefill input, so a caller can pass the
        // returned keyword back in to reopen the screen with it filled in.
        intent.putExtra("extra_search_key", searchKey);
        setResult(Activity.RESULT_OK, intent);
        finish();

    }

    @Override
    public void onClickBack(View v) {
        // Hides the soft keyboard before closing the screen.
        Utils.softInputFromWindow(getActivity(), false);
        finish();
    }
}
