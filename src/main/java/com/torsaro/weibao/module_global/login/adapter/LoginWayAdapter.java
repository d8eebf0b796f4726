/*
 * Shows login forms in a RecyclerView, one item per LoginWayBean, each drawn as either a
 * verification-code form or a password form depending on the bean's view type. onCreateViewHolder
 * inflates the layout for that type, and onBindViewHolder casts the holder and wires its
 * listeners. Every click, checkbox change and text edit goes to the single Callback, tagged with
 * the item position and an int constant naming the control. After the adapter's own listeners are
 * set, Callback's bind hook runs last on each bind. Text watchers are stored on each holder so a
 * rebind can detach the old one, while the password-visibility flag is one field shared by the
 * whole adapter.
 */
package com.torsaro.weibao.module_global.login.adapter;

import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torsaro.weibao.module_global.R;
import com.torsaro.weibao.module_global.login.bean.LoginWayBean;

import java.util.List;

public class LoginWayAdapter extends RecyclerView.Adapter<LoginWayAdapter.ViewHolder> {

    /**
     * Action codes passed as the action argument of onClickItemCodeAction for the code form;
     * CHECK_BOX_INDEX_CODE goes to onCheckedChanged instead.
     */
    public static final int CODE_ACTION_GET_CODE = 10000;
    public static final int CODE_ACTION_LOGIN = 10010;
    public static final int CODE_ACTION_CHANGE_WAY = 10020;
    public static final int CODE_ACTION_PRIVACY = 10040;
    public static final int CODE_ACTION_USER_AGREE = 10050;
    public static final int CHECK_BOX_INDEX_CODE = 10060;
    /**
     * Field indexes passed to Callback.afterTextChanged; they reuse the numbers of the action
     * codes, but travel through a different callback method, so a handler only needs them distinct
     * within afterTextChanged.
     */
    public static final int EDIT_TEXT_INDEX_CODE_PHONE = 10000;
    public static final int EDIT_TEXT_INDEX_CODE_CODE = 10010;

    /**
     * Password-form counterparts of the code constants above, passed to onClickItemPasswordAction,
     * onCheckedChanged and afterTextChanged respectively.
     */
    public static final int PASSWORD_ACTION_LOGIN = 20010;
    public static final int PASSWORD_ACTION_CHANGE_WAY = 20020;
    public static final int PASSWORD_ACTION_FORGET_PASSWORD = 20030;
    public static final int PASSWORD_ACTION_PRIVACY = 20040;
    public static final int PASSWORD_ACTION_USER_AGREE = 20050;
    public static final int CHECK_BOX_INDEX_PASSWORD = 20060;
    public static final int EDIT_TEXT_INDEX_PASSWORD_PHONE = 2000;
    public static final int EDIT_TEXT_INDEX_PASSWORD_PASSWORD = 20010;

    /**
     * Values expected from LoginWayBean.getViewType; any value other than VIEW_TYPE_CODE is
     * inflated and bound as the password form.
     */
    public static final int VIEW_TYPE_CODE = 0;
    public static final int VIEW_TYPE_PASSWORD = 1;

    /**
     * The caller's list is kept by reference and read on every getItemCount and getItemViewType
     * call, so changes the caller makes show up once the adapter is notified.
     */
    private List<LoginWayBean> beans;
    /**
     * Called unconditionally from every listener set in the bind methods, so it must not be null.
     */
    private Callback callback;


    /**
     * Host-side receiver for all item events; the two onBindViewHolder hooks let the host fill or
     * restore views after the adapter has attached its listeners.
     */
    public interface Callback {
        void onClickItemCodeAction(CodeViewHolder holder, int itemPosition, int action);

        void onClickItemPasswordAction(PasswordViewHolder holder, int itemPosition, int action);

        void onCheckedChanged(CompoundButton buttonView, boolean isChecked, int code);

        void afterTextChanged(Editable editable, int itemPosition, int index);

        void onBindViewHolderCode(CodeViewHolder holder);

        void onBindViewHolderPassword(PasswordViewHolder holder);
    }


    public LoginWayAdapter(List<LoginWayBean> beans, Callback callback) {
        this.beans = beans;
        this.callback = callback;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ViewHolder viewHolder;
        if (viewType == VIEW_TYPE_CODE) {
            View view = inflater.inflate(R.layout.item_login_fragment_code, parent, false);
            viewHolder = new CodeViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.item_login_fragment_password, parent, false);
            viewHolder = new PasswordViewHolder(view);
        }
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Branches on the holder's own view type, which was fixed when onCreateViewHolder chose
        // the subclass, so each cast matches the object actually created.
        if (holder.getItemViewType() == VIEW_TYPE_CODE) {
            onBindViewHolderCode((CodeViewHolder) holder);
        } else {
            onBindViewHolderPassword((PasswordViewHolder) holder);
        }

    }


    @Override
    public int getItemCount() {
        return beans.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each bean picks its own layout, so a list can mix code and password forms in any order.
        return beans.get(position).getViewType();
    }


    /**
     * The position is read once here and captured by every lambda below; after items move without
     * a rebind, callbacks report the position from the last bind.
     */
    private void onBindViewHolderCode(CodeViewHolder holder) {
        int adapterPosition = holder.getAdapterPosition();
        holder.tv_phone_code.setOnClickListener(v -> {
            callback.onClickItemCodeAction(holder, adapterPosition, CODE_ACTION_GET_CODE);
        });

        holder.btn_login.setOnClickListener(v -> {
            callback.onClickItemCodeAction(holder, adapterPosition, CODE_ACTION_LOGIN);
        });

        holder.tv_change_way.setOnClickListener(v -> {
            callback.onClickItemCodeAction(holder, adapterPosition, CODE_ACTION_CHANGE_WAY);
        });

        holder.tv_user_agree.setOnClickListener(v -> {
            callback.onClickItemCodeAction(holder, adapterPosition, CODE_ACTION_USER_AGREE);
        });

        holder.tv_privacy.setOnClickListener(v -> {
            callback.onClickItemCodeAction(holder, adapterPosition, CODE_ACTION_PRIVACY);
        });

        // EditText keeps a list of watchers, so the watcher from the previous bind is removed
        // first; without this, each rebind would add another and one keystroke would reach the
        // callback once per past bind.
        if (holder.phoneWatcher != null) {
            holder.et_phone.removeTextChangedListener(holder.phoneWatcher);
        }
        holder.phoneWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The host is told first, then the clear icon follows the text: typing the first
                // digit shows it, and deleting the last character hides it.
                callback.afterTextChanged(s, adapterPosition, EDIT_TEXT_INDEX_CODE_PHONE);

                if (TextUtils.isEmpty(s.toString())) {
                    holder.iv_phone_clear.setVisibility(View.GONE);
                } else {
                    holder.iv_phone_clear.setVisibility(View.VISIBLE);
                }
            }
        };
        holder.et_phone.addTextChangedListener(holder.phoneWatcher);

        // A focus listener replaces the previous one, so unlike the watchers it needs no removal.
        // On focus the icon shows only if the trimmed text is non-empty; losing focus always hides
        // it.
        holder.et_phone.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                String phoneNum = holder.et_phone.getText().toString().trim();
                holder.iv_phone_clear.setVisibility(TextUtils.isEmpty(phoneNum) ? View.GONE : View.VISIBLE);
            } else {
                holder.iv_phone_clear.setVisibility(View.GONE);
            }
        });

        if (holder.codeWatcher != null) {
            holder.et_code.removeTextChangedListener(holder.codeWatcher);
        }
        holder.codeWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                callback.afterTextChanged(s, adapterPosition, EDIT_TEXT_INDEX_CODE_CODE);

                if (TextUtils.isEmpty(s.toString())) {
                    holder.iv_code_clear.setVisibility(View.GONE);
                } else {
                    holder.iv_code_clear.setVisibility(View.VISIBLE);
                }
            }
        };
        holder.et_code.addTextChangedListener(holder.codeWatcher);

        holder.et_code.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                String password = holder.et_code.getText().toString().trim();
                holder.iv_code_clear.setVisibility(TextUtils.isEmpty(password) ? View.GONE : View.VISIBLE);
            } else {
                holder.iv_code_clear.setVisibility(View.GONE);
            }
        });

        // Setting empty text fires the watcher above, so the host also receives the cleared field
        // and the icon is hidden.
        holder.iv_phone_clear.setOnClickListener(v -> holder.et_phone.setText(""));
        holder.iv_code_clear.setOnClickListener(v -> holder.et_code.setText(""));


        // Registered before the host hook runs, so any setChecked the host does in
        // onBindViewHolderCode that changes the state also reaches onCheckedChanged.
        holder.cb_privacy.setOnCheckedChangeListener((buttonView, isChecked) -> {
            callback.onCheckedChanged(buttonView, isChecked, CHECK_BOX_INDEX_CODE);
        });

        // Runs after all listeners are in place, letting the host override visibility or text set
        // above.
        callback.onBindViewHolderCode(holder);
    }

    /**
     * One flag for the adapter, not per holder: every password item toggles and reads this same
     * value.
     */
    private boolean seePassword;


    /**
     * Mirrors the code-form binding, except that et_code holds the password, a forget-password
     * action replaces get-code, and an eye icon toggles visibility.
     */
    private void onBindViewHolderPassword(PasswordViewHolder holder) {
        int adapterPosition = holder.getAdapterPosition();

        holder.btn_login.setOnClickListener(v -> {
            callback.onClickItemPasswordAction(holder, adapterPosition, PASSWORD_ACTION_LOGIN);
        });

        holder.tv_change_way.setOnClickListener(v -> {
            callback.onClickItemPasswordAction(holder, adapterPosition, PASSWORD_ACTION_CHANGE_WAY);
        });

        holder.tv_forget_password.setOnClickListener(v -> {
            callback.onClickItemPasswordAction(holder, adapterPosition, PASSWORD_ACTION_FORGET_PASSWORD);
        });

        holder.tv_user_agree.setOnClickListener(v -> {
            callback.onClickItemPasswordAction(holder, adapterPosition, PASSWORD_ACTION_USER_AGREE);
        });

        holder.tv_privacy.setOnClickListener(v -> {
            callback.onClickItemPasswordAction(holder, adapterPosition, PASSWORD_ACTION_PRIVACY);
        });

        if (holder.phoneWatcher != null) {
            holder.et_phone.removeTextChangedListener(holder.phoneWatcher);
        }
        holder.phoneWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The phone field of the password form reports EDIT_TEXT_INDEX_PASSWORD_PHONE, so
                // the host can tell it apart from the code form's phone field.
                callback.afterTextChanged(s, adapterPosition, EDIT_TEXT_INDEX_PASSWORD_PHONE);
                if (TextUtils.isEmpty(s.toString())) {
                    holder.iv_phone_clear.setVisibility(View.GONE);
                } else {
                    holder.iv_phone_clear.setVisibility(View.VISIBLE);
                }
            }
        };
        holder.et_phone.addTextChangedListener(holder.phoneWatcher);

        holder.et_phone.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                String phoneNum = holder.et_phone.getText().toString().trim();
                holder.iv_phone_clear.setVisibility(TextUtils.isEmpty(phoneNum) ? View.GONE : View.VISIBLE);
            } else {
                holder.iv_phone_clear.setVisibility(View.GONE);
            }
        });

        if (holder.codeWatcher != null) {
            holder.et_code.removeTextChangedListener(holder.codeWatcher);
        }
        holder.codeWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The password text itself is passed to the host on every change, tagged
                // EDIT_TEXT_INDEX_PASSWORD_PASSWORD.
                callback.afterTextChanged(s, adapterPosition, EDIT_TEXT_INDEX_PASSWORD_PASSWORD);
                if (TextUtils.isEmpty(s.toString())) {
                    holder.iv_code_clear.setVisibility(View.GONE);
                } else {
                    holder.iv_code_clear.setVisibility(View.VISIBLE);
                }
            }
        };
        holder.et_code.addTextChangedListener(holder.codeWatcher);
        holder.et_code.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                String password = holder.et_code.getText().toString().trim();
                holder.iv_code_clear.setVisibility(TextUtils.isEmpty(password) ? View.GONE : View.VISIBLE);
            } else {
                holder.iv_code_clear.setVisibility(View.GONE);
            }
        });

        holder.iv_phone_clear.setOnClickListener(v -> holder.et_phone.setText(""));
        holder.iv_code_clear.setOnClickListener(v -> holder.et_code.setText(""));

        // Flips the shared flag and stores it as a Boolean tag on the icon. It then swaps the icon
        // and the input type between visible and masked. Moving the selection to the text length
        // keeps the cursor at the end, so with "abc" entered it sits at 3 after either toggle.
        holder.iv_see_password.setOnClickListener(v -> {
            seePassword = !seePassword;
            v.setTag(seePassword);
            if (seePassword) {
                holder.iv_see_password.setImageResource(R.drawable.ic_base_input_see_click);
                holder.et_code.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                holder.et_code.setSelection(holder.et_code.getText().toString().length());
            } else {
                holder.iv_see_password.setImageResource(R.drawable.ic_base_input_nosee_click);
                holder.et_code.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                holder.et_code.setSelection(holder.et_code.getText().toString().length());
            }
        });


        // The password form's checkbox reports CHECK_BOX_INDEX_PASSWORD, so one onCheckedChanged
        // handler can tell which form's agreement box changed.
        holder.cb_privacy.setOnCheckedChangeListener((buttonView, isChecked) -> {
            callback.onCheckedChanged(buttonView, isChecked, CHECK_BOX_INDEX_PASSWORD);
        });

        // Last step of the bind, so the host sees a holder whose listeners are already attached.
        callback.onBindViewHolderPassword(holder);

    }

    /**
     * View references are looked up once per inflated item and reused across every rebind of this
     * holder.
     */
    public class CodeViewHolder extends ViewHolder {
        public final EditText et_phone;
        public final TextView tv_phone_code;
        public final TextView tv_user_agree;
        public final TextView tv_privacy;
        public final EditText et_code;
        public final TextView tv_change_way;
        public final TextView btn_login;
        public final ImageView iv_phone_clear;
        public final ImageView iv_code_clear;
        public final CheckBox cb_privacy;
        /**
         * The watchers last attached to et_phone and et_code, kept so the next bind can detach
         * them; they start null, which is why the bind checks before removing.
         */
        private TextWatcher phoneWatcher;
        private TextWatcher codeWatcher;

        public CodeViewHolder(@NonNull View itemView) {
            super(itemView);
            et_phone = itemView.findViewById(R.id.et_phone);
            tv_phone_code = itemView.findViewById(R.id.tv_phone_code);
            tv_user_agree = itemView.findViewById(R.id.tv_user_agree);
            tv_privacy = itemView.findViewById(R.id.tv_privacy);
            et_code = itemView.findViewById(R.id.et_code);
            tv_change_way = itemView.findViewById(R.id.tv_change_way);
            btn_login = itemView.findViewById(R.id.btn_login);
            iv_phone_clear = itemView.findViewById(R.id.iv_phone_clear);
            iv_code_clear = itemView.findViewById(R.id.iv_code_clear);
            cb_privacy = itemView.findViewById(R.id.cb_privacy);
        }
    }

    /**
     * Same layout contract as the code holder plus forget-password and see-password views; here
     * et_code is the password input and iv_code_clear empties it.
     */
    public class PasswordViewHolder extends ViewHolder {
        public final EditText et_phone;
        public final EditText et_code;
        public final TextView tv_change_way;
        public final TextView tv_user_agree;
        public final TextView tv_privacy;
        public final TextView btn_login;
        public final ImageView iv_phone_clear;
        public final ImageView iv_code_clear;
        public final CheckBox cb_privacy;
        public final TextView tv_forget_password;
        public final ImageView iv_see_password;
        private TextWatcher phoneWatcher;
        private TextWatcher codeWatcher;

        public PasswordViewHolder(@NonNull View itemView) {
            super(itemView);
            et_phone = itemView.findViewById(R.id.et_phone);
            et_code = itemView.findViewById(R.id.et_code);
            tv_change_way = itemView.findViewById(R.id.tv_change_way);
            tv_user_agree = itemView.findViewById(R.id.tv_user_agree);
            tv_privacy = itemView.findViewById(R.id.tv_privacy);
            btn_login = itemView.findViewById(R.id.btn_login);
            tv_forget_password = itemView.findViewById(R.id.tv_forget_password);
            iv_phone_clear = itemView.findViewById(R.id.iv_phone_clear);
            iv_code_clear = itemView.findViewById(R.id.iv_code_clear);
            iv_see_password = itemView.findViewById(R.id.iv_see_password);
            cb_privacy = itemView.findViewById(R.id.cb_privacy);

        }
    }

    /**
     * Common abstract base so the adapter is typed on one holder class while onCreateViewHolder
     * returns either concrete subclass.
     */
    public abstract class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
