/*
 * The binding's edit text holds the real input, and six equal-width TextViews display it one
 * character each. The constructor builds the cells and limits the edit text to six digits. Every
 * text change copies each character into its cell and then calls the listener. Clearing goes
 * through the same watcher, which empties all cells.
 */
package com.torsaro.weibao.lib_base.widget.verificationView;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torsaro.weibao.lib_base.databinding.LayoutIdentifyingCodeBinding;

/**
 * 6 位验证码输入：每位显示在一个格子里
 */
public class VerificationCodeView extends RelativeLayout {

    /**
     * Sizes both the cell array and the edit text's LengthFilter, so the two always agree.
     */
    private static final int CODE_LENGTH = 6;

    private final LayoutIdentifyingCodeBinding binding;
    private final TextView[] mTextViews = new TextView[CODE_LENGTH];
    private InputCompleteListener inputCompleteListener;

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = LayoutIdentifyingCodeBinding.inflate(LayoutInflater.from(context), this, true);
        binding.containerEt.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < CODE_LENGTH; i++) {
            TextView textView = new TextView(context);
            textView.setGravity(Gravity.CENTER);
            // Width 0 with weight 1 splits the row evenly across the six cells.
            binding.containerEt.addView(textView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            mTextViews[i] = textView;
        }
        // The filter caps typed or pasted text at six characters, so no character ever falls past
        // the last cell.
        binding.et.setInputType(InputType.TYPE_CLASS_NUMBER);
        binding.et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        binding.et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                for (int i = 0; i < CODE_LENGTH; i++) {
                    // Cells past the end of the text are blanked, so deleting a digit empties its
                    // cell. Example: text 123 fills cells 0–2 and clears cells 3–5.
                    mTextViews[i].setText(i < s.length() ? String.valueOf(s.charAt(i)) : "");
                }
                if (inputCompleteListener != null) {
                    // Also fires for deletions and for clearInputContent, not only when six digits
                    // are present.
                    inputCompleteListener.inputComplete();
                }
            }
        });
    }

    public String getInputContent() {
        // Never returns null; a null Editable yields an empty string.
        return binding.et.getText() == null ? "" : binding.et.getText().toString();
    }

    public void clearInputContent() {
        binding.et.setText("");
    }

    public void setInputCompleteListener(InputCompleteListener inputCompleteListener) {
        this.inputCompleteListener = inputCompleteListener;
    }

    /**
     * 输入内容变化时回调（由调用方判断是否已输满）
     */
    public interface InputCompleteListener {
        void inputComplete();
    }
}
