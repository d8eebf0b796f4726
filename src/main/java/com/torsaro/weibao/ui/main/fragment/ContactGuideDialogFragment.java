/*
 * Shows a full-screen guide over the contacts page, with button text taken from its arguments. A
 * tap anywhere on the root closes it, and every dismissal writes false under
 * CONTACT_FIRST_LOAD_KEY, so other code can tell the guide has been seen.
 */
package com.torsaro.weibao.ui.main.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.torsaro.weibao.R;
import com.torsaro.weibao.lib_base.storage.SharedPreferencesUtils;

/**
 * 通讯录第一次加载提示
 */

public class ContactGuideDialogFragment extends DialogFragment {
    /**
     * The preference key that is written false on dismissal; it is public so the code that shows
     * the guide can check the same key.
     */
    public static final String CONTACT_FIRST_LOAD_KEY = "contact_guide_first_load";

    private String mParamBtnText;
    private boolean mParamHasMessage;
    private static final String ARG_PARAM_BUTTON_TEXT = "param_button_text";
    private static final String ARG_PARAM_HAS_MESSAGE = "param_has_message";

    public ContactGuideDialogFragment() {
        // Required empty public constructor
    }

    /**
     * The values go into the arguments Bundle instead of fields, so they are restored when the
     * platform recreates the fragment.
     */
    public static ContactGuideDialogFragment newInstance(String text, boolean bool) {
        ContactGuideDialogFragment fragment = new ContactGuideDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM_BUTTON_TEXT, text);
        args.putBoolean(ARG_PARAM_HAS_MESSAGE, bool);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParamBtnText = getArguments().getString(ARG_PARAM_BUTTON_TEXT);
            mParamHasMessage = getArguments().getBoolean(ARG_PARAM_HAS_MESSAGE);
            // The dialog style is applied only when arguments exist, so an instance built without
            // newInstance keeps the default style.
            setStyle(STYLE_NORMAL, R.style.signInDialog);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            // -1 is MATCH_PARENT, so the dialog window fills the screen; this is set in onStart
            // because the dialog's window exists by then.
            window.setLayout(-1, -1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedValues) {
        View view = inflater.inflate(R.layout.fragment_contact_guide_dialog, container, false);
        View rootView = view.findViewById(R.id.cl_root);
        TextView tv = view.findViewById(R.id.tv_next);
        tv.setText(mParamBtnText);
        rootView.setOnClickListener(v -> dismiss());
        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs for every dismissal, whether by the root tap or by a cancel, so the flag is cleared
        // however the guide closes.
        SharedPreferencesUtils.getInstance().saveBoolean(CONTACT_FIRST_LOAD_KEY, false);
    }
}
