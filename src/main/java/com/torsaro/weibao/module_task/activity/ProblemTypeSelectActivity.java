/*
 * Shows a two-level list of problem types loaded from the dictionary service and returns the
 * children the user selected. onCreate creates the disposable container, builds the list and
 * adapter around the problemTypeParentABS list, then loads the top-level entries. Tapping a parent
 * fetches its children while that parent's child list is still empty. Tapping a child re-counts
 * all selections to enable or disable submit. Submitting keeps only parents with at least one
 * selected child, each holding copies of just those children, and finishes with RESULT_OK under
 * KEY_PROBLEMS.
 */
package com.torsaro.weibao.module_task.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity;
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction;
import com.torsaro.weibao.lib_base.utils.view.UnableHelper;
import com.torsaro.weibao.lib_network.ant.inner.ProblemTypeChildAB;
import com.torsaro.weibao.lib_network.ant.inner.ProblemTypeParentAB;
import com.torsaro.weibao.lib_network.ant.response.DictionaryItemV2;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.adapter.ProblemTypeParentAdapter;
import com.torsaro.weibao.module_task.databinding.ActivityProblemTypeSelectBinding;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 故障类型选择
 * */
public class ProblemTypeSelectActivity extends BaseActivity {
    private static final String TAG = "ProblemTypeSelectActivi";
    /**
     * Extra key under which onClickSubmit returns the filtered ArrayList of parents; the caller
     * reads the result with this same key.
     */
    public static final String KEY_PROBLEMS = "problems";


    private ProblemTypeParentAdapter problemTypeParentAdapter;
    /**
     * Handed to problemTypeParentAdapter in initView and afterwards only changed in place with
     * clear and add, each change followed by a notify call on the adapter.
     */
    private ArrayList<ProblemTypeParentAB> problemTypeParentABS;
    private ActivityProblemTypeSelectBinding binding;
    /**
     * Holds every request subscription made here; it is created in initData, so initData must run
     * before any request.
     */
    private CompositeDisposable compositeDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityProblemTypeSelectBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Order matters: initData creates compositeDisposable and initView creates
        // problemTypeParentABS and the adapter, and the request's callbacks use all three, so the
        // request goes last.
        initData();
        initView();
        requestParentDictData();
    }

    /**
     * 请求故障大类别数据
     * */
    private void requestParentDictData() {
        // The request runs on the io scheduler and its results are handled on the main thread. The
        // UnableHelper overlay is shown on subscribe, and doFinally hides it after success, error
        // or disposal.
        final Disposable disposable = ServerManagerV2.INS.getAntService()
                .dictV2("auth-server/dictionary/getDictList", "GZFL")
                .flatMap(new FlatMapFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable1 -> UnableHelper.Ins.show(getActivity()))
                .doFinally(UnableHelper.Ins::hide)
                .subscribe(dictionaryV2Response -> {
                    // The list is replaced rather than appended to, so a retry from the empty view
                    // never duplicates entries. Each entry starts collapsed with an empty child
                    // list, which onClickTitle treats as not yet loaded.
                    problemTypeParentABS.clear();
                    for (DictionaryItemV2 itemDict: dictionaryV2Response.getDictionaries()) {
                        problemTypeParentABS.add(new ProblemTypeParentAB(
                                itemDict.getDictItemName(),
                                itemDict.getDictItemCode(),
                                false,
                                new ArrayList<>()
                        ));
                    }
                    // The empty view is also the retry button set up in initView, so it is shown
                    // whenever no entries came back.
                    if (problemTypeParentABS.size() > 0) {
                        binding.llEmpty.setVisibility(View.GONE);
                    } else {
                        binding.llEmpty.setVisibility(View.VISIBLE);
                    }
                    problemTypeParentAdapter.notifyDataSetChanged();
                }, throwable -> {
                    Log.e(TAG, "获取故障类型异常" ,throwable);
                    Toast.makeText(getActivity(), String.format("获取故障类型异常(%s)", throwable.getMessage()), Toast.LENGTH_SHORT).show();
                    problemTypeParentABS.clear();
                    problemTypeParentAdapter.notifyDataSetChanged();
                    binding.llEmpty.setVisibility(View.VISIBLE);
                });
        compositeDisposable.add(disposable);
    }

    private void initData() {
        compositeDisposable = new CompositeDisposable();
    }

    private void initView() {
        setSupportActionBar(binding.toolbar);
        setActionBarHomeBackStyle();

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        binding.rvList.setLayoutManager(layoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(),
                DividerItemDecoration.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.shape_line_divider_with_margin16);
        if (drawable != null) {
            dividerItemDecoration.setDrawable(drawable);
        }
        binding.rvList.addItemDecoration(dividerItemDecoration);

        problemTypeParentABS = new ArrayList<>();

        problemTypeParentAdapter = new ProblemTypeParentAdapter(problemTypeParentABS, new ProblemTypeParentAdapter.Callback() {
            @Override
            public void onClickTitle(final View view, final int position) {
                // position is the tapped parent's index in problemTypeParentABS. An empty child
                // list means nothing has been fetched yet, or the last fetch returned nothing, so
                // the parent's own code is used as the dictionary code for its children.
                final ProblemTypeParentAB parentAB = problemTypeParentABS.get(position);
                List<ProblemTypeChildAB> children = parentAB.getChildren();
                if (children.size() == 0) {
                    final Disposable disposable = ServerManagerV2.INS.getAntService()
                            .dictV2("auth-server/dictionary/getDictList", parentAB.getCode())
                            .flatMap(new FlatMapFunction<>())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe(disposable1 -> UnableHelper.Ins.show(getActivity()))
                            .doFinally(UnableHelper.Ins::hide)
                            .subscribe(itemDictionaryV2s -> {
                                // Appends to the list object that parentAB already holds, so the
                                // children show up through the parent without replacing its list.
                                for (DictionaryItemV2 itemDict: itemDictionaryV2s.getDictionaries()) {
                                    children.add(new ProblemTypeChildAB(
                                            itemDict.getDictItemName(),
                                            itemDict.getDictItemCode(),
                                            false
                                    ));
                                }
                                if (children.size() > 0) {
                                } else {
                                    // children was empty before this fetch, so a size of zero here
                                    // means nothing came back. The expand flag is flipped, and the
                                    // list stays empty, so the next tap fetches again.
                                    parentAB.setExpand(!parentAB.isExpand());
                                }
                                problemTypeParentAdapter.notifyItemChanged(position);
                            }, throwable -> {
                                Log.e(TAG, "获取故障类型异常" ,throwable);
                                Toast.makeText(getActivity(), String.format("获取故障类型异常(%s)", throwable.getMessage()), Toast.LENGTH_SHORT).show();
                                // On failure the expand flag is also flipped and the row redrawn;
                                // the child list stays empty, so another tap repeats the request.
                                parentAB.setExpand(!parentAB.isExpand());
                                problemTypeParentAdapter.notifyItemChanged(position);
                            });
                    compositeDisposable.add(disposable);
                } else {
                    // Children are already loaded, so no request is made and only this row is
                    // redrawn.
                    problemTypeParentAdapter.notifyItemChanged(position);
                }
            }

            @Override
            public void onClickChildItem(final View view, final int indexParent, final int indexChild) {
                // Counts selected children across every parent, not just the tapped one, so the
                // button stays enabled while any selection remains. For example, one selected
                // child under parent A and none under B gives i = 1 and enables it.
                boolean enable = false;
                int i = 0;
                for (ProblemTypeParentAB itemParent: problemTypeParentABS) {
                    for (ProblemTypeChildAB itemChild: itemParent.getChildren()) {
                        if (itemChild.isSelected()) {
                            i++;
                        }
                    }
                }
                if (i > 0) {
                    enable = true;
                }
                binding.btnSubmit.setEnabled(enable);
            }
        });

        binding.rvList.setAdapter(problemTypeParentAdapter);

        binding.llEmpty.setOnClickListener(view -> requestParentDictData());

        binding.btnSubmit.setOnClickListener(view -> onClickSubmit());
    }

    private void onClickSubmit() {
        // This local list shadows the field, which is read below as this.problemTypeParentABS.
        ArrayList<ProblemTypeParentAB> problemTypeParentABS = new ArrayList<>();
        for (ProblemTypeParentAB itemParent: this.problemTypeParentABS) {
            ArrayList<ProblemTypeChildAB> problemTypeChildABS = new ArrayList<>();
            // The copy gets a fresh child list filled below, so the result holds only selected
            // children and the displayed list is left unchanged.
            ProblemTypeParentAB parentItemNew = new ProblemTypeParentAB(
                    itemParent.getName(),
                    itemParent.getCode(),
                    itemParent.isExpand(),
                    problemTypeChildABS
            );
            for (ProblemTypeChildAB itemChild: itemParent.getChildren()) {
                if (itemChild.isSelected()) {
                    problemTypeChildABS.add(new ProblemTypeChildAB(
                            itemChild.getName(),
                            itemChild.getCode(),
                            itemChild.isSelected()
                    ));
                }
            }
            // Parents with no selected child are dropped. For example, A with a1 selected and a2
            // not, plus B with none selected, yields one A holding only a1.
            if (problemTypeChildABS.size() > 0) {
                problemTypeParentABS.add(parentItemNew);
            }
        }

        // With nothing selected, the tap does nothing and the activity stays open.
        if (problemTypeParentABS.size() > 0) {
            // 直接返回结果
            final Intent data = new Intent();
            data.putParcelableArrayListExtra(KEY_PROBLEMS, problemTypeParentABS);
            setResult(Activity.RESULT_OK, data);
            finish();
        }
    }
}
