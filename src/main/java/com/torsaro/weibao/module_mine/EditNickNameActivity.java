/*
 * Screen for editing a nickname that is passed in through EXTRA_NICKNAME and returned under the
 * same key. startForResult sends the current name, initData stores it in cacheNickname, and
 * initView pre-fills the field. A text watcher turns the Save button blue only while the trimmed
 * input is non-empty and differs from that cached name. Save checks the input for emptiness, no
 * change, allowed characters and at most 16 characters, then sets RESULT_OK and finishes.
 */
package com.torsaro.weibao.module_mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.torsaro.weibao.lib_base.activity_fragment.BaseEmptyActivity;
import com.torsaro.weibao.lib_base.utils.EmojiFilter;
import com.torsaro.weibao.lib_base.utils.Utils;

public class EditNickNameActivity extends BaseEmptyActivity {

    public static final String EXTRA_NICKNAME = "extra_nickname";

    private EditText et_nickname;

    /**
     * Name received at launch. It stays fixed while the screen is open and is the baseline for the
     * change checks.
     */
    private String cacheNickname;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_nick_name);
        // initData must run first, because initView reads cacheNickname to pre-fill the field.
        initData();
        initView();
    }

    private void initView() {
        setActionBarHomeBackStyle();
        setTitle("设置昵称");
        setRightBtnContent("保存");
        // Save starts grey, since the pre-filled text equals the cached name.
        setRightBtnTextColor(ContextCompat.getColor(getActivity(), R.color.font_hint));
        et_nickname = findViewById(R.id.et_nickname);
        ImageView iv_clear = findViewById(R.id.iv_clear);
        if (!TextUtils.isEmpty(cacheNickname)) {
            et_nickname.setText(cacheNickname);
            // A cached name longer than 16 characters is still shown, but the cursor is moved to
            // its end only for names of 16 characters or fewer.
            if (cacheNickname.length() <= 16) {
                et_nickname.setSelection(cacheNickname.length());
            }
        }
        // setFilters replaces any filters already on the field, leaving only the emoji filter.
        et_nickname.setFilters(new InputFilter[]{new EmojiFilter()});
        et_nickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming means that with a cached "Tom", typing " Tom " trims to "Tom" and keeps
                // the button grey.
                String trim = s.toString().trim();
                if (!TextUtils.isEmpty(trim) && !TextUtils.equals(trim, cacheNickname)) {
                    setRightBtnTextColor(ContextCompat.getColor(getActivity(), R.color.default_blue_color));
                } else {
                    setRightBtnTextColor(ContextCompat.getColor(getActivity(), R.color.font_hint));
                }
            }
        });
        iv_clear.setOnClickListener(v -> onClickClear());
    }

    private void onClickClear() {
        // Clearing fires afterTextChanged with an empty string, which turns the button grey.
        et_nickname.setText("");
    }

    @Override
    public void onClickRightBtn(View view) {
        // Checks run in order and stop at the first failure. For example, a 17-letter name passes
        // checkNickName and is then rejected by the length check.
        String text = et_nickname.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            Toast.makeText(getActivity(), "昵称不可为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.equals(cacheNickname, text)) {
            Toast.makeText(getActivity(), "昵称没有改变", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!Utils.checkNickName(text)) {
            Toast.makeText(getActivity(), "昵称只能由字母、数字、中文组成", Toast.LENGTH_SHORT).show();
            return;
        }
        if (text.length() > 16) {
            Toast.makeText(getActivity(), "昵称最多16字符", Toast.LENGTH_SHORT).show();
            return;
        }
        // Only the trimmed text is returned, under the same extra key used for input.
        Intent intent = new Intent();
        intent.putExtra(EXTRA_NICKNAME, text);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private void initData() {
        Intent intent = getIntent();
        cacheNickname = intent.getStringExtra(EXTRA_NICKNAME);
    }

    /**
     * The caller receives the new name in onActivityResult under requestCode. text may be null, in
     * which case the field starts empty.
     */
    public static void startForResult(Activity activity, int requestCode, String text) {
        Intent intent = new Intent(activity, EditNickNameActivity.class);
        intent.putExtra(EXTRA_NICKNAME, text);
        activity.startActivityForResult(intent, requestCode);
    }
}
