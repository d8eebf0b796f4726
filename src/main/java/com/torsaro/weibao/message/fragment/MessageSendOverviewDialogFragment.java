/*
 * Shows a confirmation dialog before a message goes out: the summary text and the chosen
 * recipients are packed into the fragment's arguments by newInstance, read back in onCreate, and
 * rendered in onCreateView as a text line plus a recipient grid. The host must implement
 * OnFragmentInteractionListener, or onAttach throws. Pressing send hands the trimmed input text to
 * the host, then broadcasts the recipient list locally, then dismisses; cancel only dismisses.
 */
package com.torsaro.weibao.message.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torsaro.weibao.message.R;
import com.torsaro.weibao.message.adapter.ContactsSelectedDialogAdapter;
import com.torsaro.weibao.message.bean.ContactSelectAB;

import java.util.ArrayList;
import java.util.List;

/**
 * 会话转发确认
 */
public class MessageSendOverviewDialogFragment extends DialogFragment {
    /**
     * Bundle keys shared by newInstance, which writes them, and onCreate, which reads them back.
     */
    private static final String ARG_PARAM_SUMMARY = "param_summary";
    private static final String ARG_PARAM_TO_ACCOUNTS = "param_to_accounts";

    private String mParamSummary;
    private ArrayList<ContactSelectAB> mParamToAccounts;

    private OnFragmentInteractionListener mListener;
    private EditText et_message;

    public MessageSendOverviewDialogFragment() {
        // Required empty public constructor
    }

    /**
     * Storing the values as arguments rather than fields lets the framework restore them when it
     * recreates the fragment.
     */
    public static MessageSendOverviewDialogFragment newInstance(String param1, List<ContactSelectAB> param2) {
        MessageSendOverviewDialogFragment fragment = new MessageSendOverviewDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM_SUMMARY, param1);
        // putParcelableArrayList needs an ArrayList, so any List is copied into one.
        args.putParcelableArrayList(ARG_PARAM_TO_ACCOUNTS, new ArrayList<>(param2));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both fields stay null, and onCreateView then fails on
        // mParamToAccounts.size().
        if (getArguments() != null) {
            mParamSummary = getArguments().getString(ARG_PARAM_SUMMARY);
            mParamToAccounts = getArguments().getParcelableArrayList(ARG_PARAM_TO_ACCOUNTS);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message_forward_dialog, container, false);
        TextView tvMessageSummary = view.findViewById(R.id.tv_message_summary);
        et_message = view.findViewById(R.id.et_message);
        TextView tvSend = view.findViewById(R.id.tv_send);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        RecyclerView rvToAccounts = view.findViewById(R.id.rv_to_accounts);
        // Column count depends on recipient count: more than four gives 6 columns, otherwise 2.
        // For example, 5 recipients lay out in 6 columns, and 3 recipients in 2.
        rvToAccounts.setLayoutManager(new GridLayoutManager(view.getContext(), mParamToAccounts.size() > 4 ? 6 : 2, RecyclerView.VERTICAL, false));
        rvToAccounts.setAdapter(new ContactsSelectedDialogAdapter(mParamToAccounts));
        tvMessageSummary.setText(mParamSummary);
        tvSend.setOnClickListener(v -> onClickSend());
        tvCancel.setOnClickListener(v -> onClickCancel());
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Failing here, at attach time, means onClickSend can call mListener without a null check
        // while the fragment is attached.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the reference stops the fragment holding the host after detach.
        mListener = null;
    }

    private void onClickCancel() {
        dismiss();
    }

    private void onClickSend() {
        // Leading and trailing spaces are removed, so "  ok " is sent as "ok". Blank input still
        // goes through as an empty string.
        String message = et_message.getText().toString().trim();
        // The host receives the text first; the refresh broadcast below is sent only after that
        // call returns.
        mListener.onMessageSendOverviewFragmentInteraction(message);
        Intent intent = new Intent();
        // Receivers registered for this action get the same recipient list under
        // "bundle_data_key1".
        intent.setAction("ACTION_SEND_MESSAGE_TO_REFRESH");
        intent.putParcelableArrayListExtra("bundle_data_key1", mParamToAccounts);
        LocalBroadcastManager.getInstance(et_message.getContext()).sendBroadcast(intent);
        dismiss();
    }

    public interface OnFragmentInteractionListener {
        void onMessageSendOverviewFragmentInteraction(String message);
    }
}
