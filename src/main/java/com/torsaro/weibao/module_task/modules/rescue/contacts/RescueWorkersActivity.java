/*
 * Picks workers to send to a rescue order again and posts the choice to the server. onCreate reads
 * the order id, fills a checkbox list from the first page of repair workers, and wires the confirm
 * button to dispatch. Checked workers are kept in a set shared by the list rows and dispatch.
 * dispatch needs at least one selection and a permission URL before it sends anything. Both
 * requests are kept in one CompositeDisposable, which is disposed with the activity so that late
 * results never touch a finished screen.
 */
package com.torsaro.weibao.module_task.modules.rescue.contacts;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torsaro.weibao.lib_base.MyApp;
import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity;
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction;
import com.torsaro.weibao.lib_base.utils.MyException;
import com.torsaro.weibao.lib_base.utils.UserPermissionUtil;
import com.torsaro.weibao.lib_base.utils.dialog.DialogUtil;
import com.torsaro.weibao.lib_base.utils.view.CustomToast;
import com.torsaro.weibao.lib_base.utils.view.UnableHelper;
import com.torsaro.weibao.lib_network.bull.request.ReSendWorkerRequest;
import com.torsaro.weibao.lib_network.bull.response.ReWxbUser;
import com.torsaro.weibao.lib_network.bull.response.SelfRepairWorkerDTO;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.module_task.R;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 派遣救援人员：选人后重新派遣（WB_TASK_RESCUE_RESENDWORKER），成功后 RESULT_OK 返回；
 * 工单已撤销（50008）时提示后广播 "rescue_workers_50008"，救援进度页随之关闭
 */
public class RescueWorkersActivity extends BaseActivity {
    private static final String TAG = "RescueWorkersActivity";

    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Rows shown in the list, replaced as a whole when the list loads.
     */
    private final List<SelfRepairWorkerDTO> workers = new ArrayList<>();
    /**
     * Checked workers in the order they were checked. dispatch relies on this order to flag the
     * first one. Membership uses SelfRepairWorkerDTO's equals and hashCode.
     */
    private final Set<SelfRepairWorkerDTO> selected = new LinkedHashSet<>();
    private RecyclerView rvList;
    private String taskId;

    /**
     * The caller gets RESULT_OK in onActivityResult under requestCode after a successful dispatch.
     */
    public static void start(Activity activity, String taskId, int requestCode) {
        Intent intent = new Intent(activity, RescueWorkersActivity.class);
        intent.putExtra("bundle_data_key1", taskId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rescue_workers);
        setTitle("派遣人员");
        setActionBarHomeBackStyle();
        taskId = getIntent().getStringExtra("bundle_data_key1");

        rvList = findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rescue_worker, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                SelfRepairWorkerDTO worker = workers.get(position);
                CheckBox cb = (CheckBox) holder.itemView;
                // The old listener is removed before setChecked. Otherwise, restoring the state of
                // a recycled row would add or remove the worker the row showed before.
                cb.setOnCheckedChangeListener(null);
                // A missing phone prints as an empty string instead of "null".
                cb.setText(String.format("%s %s", worker.getUserName(), worker.getUserPhone() == null ? "" : worker.getUserPhone()));
                cb.setChecked(selected.contains(worker));
                cb.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    if (isChecked) selected.add(worker);
                    else selected.remove(worker);
                });
            }

            @Override
            public int getItemCount() {
                return workers.size();
            }
        });
        findViewById(R.id.tv_confirm).setOnClickListener(v -> dispatch());
        loadWorkers();
    }

    private void loadWorkers() {
        // Requests page 1 with up to 100 workers, so only that many can be offered. On success the
        // list is replaced and redrawn. A failure leaves the list as it was and shows the message.
        compositeDisposable.add(ServerManagerV2.INS.getBullService().getRepairWorkerList(1, 100, null, null)
                .flatMap(new FlatMapFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pager -> {
                    workers.clear();
                    if (pager.getList() != null) workers.addAll(pager.getList());
                    rvList.getAdapter().notifyDataSetChanged();
                }, e -> CustomToast.showToast(String.format("获取人员失败(%s)", e.getMessage()))));
    }

    private void dispatch() {
        // Checked before the permission lookup, so an empty choice never reaches the server.
        if (selected.isEmpty()) {
            CustomToast.showToast("请选择救援人员");
            return;
        }
        // The request goes to the URL the user's permissions give for this action. An empty URL
        // means no permission, and nothing is sent.
        String url = UserPermissionUtil.getUrl("WB_TASK_RESCUE_RESENDWORKER");
        if (TextUtils.isEmpty(url)) {
            Toast.makeText(getActivity(), "您没有权限派遣人员", Toast.LENGTH_SHORT).show();
            return;
        }
        List<ReWxbUser> users = new ArrayList<>();
        for (SelfRepairWorkerDTO worker : selected) {
            // The last constructor argument is true only for the first worker added, which is the
            // first one checked, because users is still empty at that point.
            users.add(new ReWxbUser(worker.getUserId(), null, worker.getUserName(), worker.getUserPhone(), users.isEmpty()));
        }
        compositeDisposable.add(ServerManagerV2.INS.getBullService().reSendWorker(url, new ReSendWorkerRequest(users, taskId, ""))
                .flatMap(new FlatMapFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> UnableHelper.Ins.show(getActivity()))
                .doFinally(UnableHelper.Ins::hide)
                .subscribe(result -> {
                    CustomToast.showToast("派遣成功");
                    setResult(RESULT_OK);
                    finish();
                }, e -> {
                    // Code 50008 shows the server's message in a single-button dialog. Pressing
                    // the button broadcasts "rescue_workers_50008" and closes this screen without
                    // RESULT_OK. Any other error shows a toast and keeps the screen open for
                    // another try.
                    if (e instanceof MyException && ((MyException) e).getCode() == 50008) {
                        DialogUtil.showSingle(getActivity(), ((MyException) e).getMyMessage(), v -> {
                            LocalBroadcastManager.getInstance(MyApp.getInstance()).sendBroadcast(new Intent("rescue_workers_50008"));
                            finish();
                        });
                    } else {
                        CustomToast.showToast(String.format("派遣失败(%s)", e.getMessage()));
                    }
                }));
    }

    @Override
    protected void onDestroy() {
        // Cancels pending requests, so their callbacks never run on a destroyed activity.
        compositeDisposable.dispose();
        super.onDestroy();
    }
}
