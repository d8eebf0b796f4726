/*
 * Drives an elevator collection form whose rows come from a server template. The template groups
 * in mTemplateBean and the flat items list hold the same item objects, so edits made through the
 * adapter, the pickers and onActivityResult all land in the draft that saveDraft stores and
 * toDetail reads. A screen launched for a row names that row either through the itemPosition extra
 * or through mImageItemPosition, and its result is written back to that row. Existing values are
 * merged only after the template loads. Submitting uploads new local images before sending the add
 * or edit request that mEditId selects.
 */
package com.torsaro.weibao.module_task.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity;
import com.torsaro.weibao.lib_base.adapter.ImageAddAdapter;
import com.torsaro.weibao.lib_base.bean.CollectTempImageBean;
import com.torsaro.weibao.lib_base.entity.PropertyInfo;
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction;
import com.torsaro.weibao.lib_base.storage.LocalCache;
import com.torsaro.weibao.lib_base.utils.FileUtil;
import com.torsaro.weibao.lib_base.utils.PictureHelper;
import com.torsaro.weibao.lib_base.utils.SelectDialog;
import com.torsaro.weibao.lib_base.utils.TakePictureUtil;
import com.torsaro.weibao.lib_base.utils.view.UnableHelper;
import com.torsaro.weibao.lib_network.ant.response.CollectTemplateResponse;
import com.torsaro.weibao.lib_network.ant.response.DictionaryItemV2;
import com.torsaro.weibao.lib_network.ant.response.LiftDetailResponse;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.lib_network.obs.ObsHelper;
import com.torsaro.weibao.lib_network.obs.bean.ObsPutResult;
import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.adapter.CollectReportTemplateItemAdapter;
import com.torsaro.weibao.module_task.bean.CollectTempGroupBean;
import com.torsaro.weibao.module_task.bean.CollectTempItemBean;
import com.torsaro.weibao.module_task.bean.CollectTemplateBean;
import com.torsaro.weibao.module_task.bean.CollectTemplateFieldType;
import com.torsaro.weibao.module_task.databinding.ActivityCollectReportDetailV2Binding;
import com.torsaro.weibao.module_task.utils.CollectFileUtil;
import com.torsaro.weibao.module_task.utils.LiftCollectV2Util;
import com.torsaro.weibao.module_task.utils.TaskSpUtil;

import org.joda.time.LocalDateTime;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 电梯采集填写："key_start_mode" 1 打开暂存的草稿（"key_cache_bean"）；0 新建、2 按 "key_collect_item_id"
 * 复制（已提交的）或编辑（审核通过、驳回的）采集、3 按 "key_register_code" 采集该电梯，都先加载采集模板。
 * 填写内容可暂存为草稿（“待提交”列表），或提交（"key_submit_text" 为提交按钮的文字），成功后 RESULT_OK。
 */
@Route(path = "/collect/detail")
public class CollectReportDetailV2Activity extends BaseActivity {
    private static final String TAG = "CollectReportDetailV2";
    /**
     * Request codes matched in onActivityResult. Plot name, coordinate and scan results name their
     * row through the itemPosition extra, while the photo result relies on mPhotoFile and
     * mImageItemPosition.
     */
    private static final int REQUEST_CODE_PLOT_NAME = 1010;
    private static final int REQUEST_CODE_COORDINATE = 1011;
    private static final int REQUEST_CODE_SCAN = 1012;
    private static final int REQUEST_CODE_TAKE_PHOTO = 1013;

    /**
     * Created empty in onCreate or restored from a draft; its group list is the one
     * requestTemplate appends to.
     */
    private CollectTemplateBean mTemplateBean;
    /** 草稿在暂存列表中的位置，-1 为新草稿 */
    private int mCacheIndex = -1;
    /** 编辑的采集id（审核通过、驳回的采集，或按注册代码找到的采集），为空时提交为新增 */
    private Integer mEditId;
    /**
     * Flat list of every group item in group order; adapter positions index this list directly.
     */
    private final List<CollectTempItemBean> items = new ArrayList<>();
    /**
     * Holds every request started here and is cleared in onDestroy, so no callback runs on a
     * finished screen.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private RecyclerView rv_list;
    /** 正在添加图片的条目 */
    private int mImageItemPosition = -1;
    /**
     * Set by the file supplier given to dispatchTakePictureIntent, then read when the camera
     * result arrives.
     */
    private File mPhotoFile;

    /**
     * A null uri, from a cancelled picker, does nothing. The picked content is first copied into
     * the cache dir under a millisecond name, then addPhoto copies it again. A failure of this
     * first copy shows the read-failed toast; addPhoto reports its own failures.
     */
    private final ActivityResultLauncher<String> getContentARL = registerForActivityResult(new ActivityResultContracts.GetContent(), uri -> {
        if (uri != null) {
            try {
                File file = new File(getCacheDir(), System.currentTimeMillis() + ".jpg");
                FileUtil.copy(this, uri, file);
                addPhoto(file.getAbsolutePath());
            } catch (Exception e) {
                Toast.makeText(this, "读取图片失败", Toast.LENGTH_SHORT).show();
            }
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCollectReportDetailV2Binding binding = ActivityCollectReportDetailV2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        setActionBarHomeBackStyle();
        setTitle("电梯采集");

        Intent intent = getIntent();
        // A missing extra means mode 0, a fresh collection that loads only the template.
        int startMode = intent.getIntExtra("key_start_mode", 0);
        // Only mode 1 restores a draft. If its extra is missing, mTemplateBean stays null and the
        // screen falls back to a fresh form with no id or register code.
        if (startMode == 1) {
            mTemplateBean = intent.getParcelableExtra("key_cache_bean");
        }
        if (mTemplateBean != null) {
            // Restores the edit id kept with the draft, so a saved edit is still submitted as an
            // edit.
            mEditId = mTemplateBean.getEditId();
            List<CollectTemplateBean> cacheBeans = LiftCollectV2Util.getCollectLiftDetailCacheBeans(this);
            // Finds the draft's slot by comparing start times as strings, and String.valueOf turns
            // a null time into the text null instead of throwing. The first match wins; with no
            // match mCacheIndex stays -1 and saveDraft inserts a new entry.
            for (int i = 0; i < cacheBeans.size(); i++) {
                if (String.valueOf(cacheBeans.get(i).getStartTime()).equals(String.valueOf(mTemplateBean.getStartTime()))) {
                    mCacheIndex = i;
                    break;
                }
            }
            // Runs before rv_list is assigned, which is why showItems checks it for null; the
            // adapter created below still sees the filled list.
            showItems();
        } else {
            // The start time is stamped now and serves as the draft's identity in the lookup
            // above. The group list must be mutable because requestTemplate adds to it.
            mTemplateBean = new CollectTemplateBean(new LocalDateTime().toString("yyyy-MM-dd HH:mm:ss"), new ArrayList<>());
            int id = intent.getIntExtra("key_collect_item_id", 0);
            // Mode 2 passes the id, or 0 if the extra is absent, and mode 3 passes the register
            // code. Any other mode passes both as null, so only the template loads. Example: mode
            // 2 with id 57 calls requestTemplate(57, null).
            requestTemplate(startMode == 2 ? Integer.valueOf(id) : null, startMode == 3 ? intent.getStringExtra("key_register_code") : null);
        }

        rv_list = findViewById(R.id.rv_list);
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        // The adapter wraps the same items list, so each callback indexes items with the position
        // it receives.
        rv_list.setAdapter(new CollectReportTemplateItemAdapter(items, new CollectReportTemplateItemAdapter.Callback() {
            @Override
            public void onClickItemCoordinate(CollectReportTemplateItemAdapter.CoordinateViewHolder viewHolder, int adapterPosition) {
                // 搜索地点并在地图上确认，取其坐标
                Intent i = new Intent(getActivity(), PlotNameSearchV2Activity.class);
                // The position travels to the search screen and back so onActivityResult can find
                // the row.
                i.putExtra("itemPosition", adapterPosition);
                startActivityForResult(i, REQUEST_CODE_COORDINATE);
            }

            @Override
            public void onClickItemEnum(CollectReportTemplateItemAdapter.EnumViewHolder itemViewHolder, int adapterPosition) {
                chooseEnum(adapterPosition);
            }

            @Override
            public void onClickItemImageAdd(CollectReportTemplateItemAdapter.ImageViewHolder itemViewHolder, ImageAddAdapter.AddViewHolder addViewHolder, int adapterPosition, int position) {
                // Stored because the image arrives later, through onActivityResult or
                // getContentARL, with no row position of its own.
                mImageItemPosition = adapterPosition;
                List<String> ways = new ArrayList<>();
                ways.add("拍照");
                ways.add("相册");
                // Index 0 is the first entry, the camera; any other choice opens the gallery
                // picker.
                new SelectDialog<>(getActivity(), R.style.transparentFrameWindowStyle, (parent, view, which, id) -> {
                    if (which == 0) {
                        TakePictureUtil.dispatchTakePictureIntent(getActivity(), REQUEST_CODE_TAKE_PHOTO, () -> {
                            mPhotoFile = TakePictureUtil.createPublicOrCacheImageFile(getActivity());
                            return mPhotoFile;
                        });
                    } else {
                        PictureHelper.getImage(getActivity(), getContentARL);
                    }
                }, ways).show();
            }

            @Override
            public void onClickItemImagePreview(CollectReportTemplateItemAdapter.ImageViewHolder itemViewHolder, ImageAddAdapter.ImageViewHolder imageViewHolder, int adapterPosition, int position) {
                ArrayList<String> pictures = new ArrayList<>();
                for (CollectTempImageBean image : items.get(adapterPosition).getImageBeans()) {
                    // Images taken locally preview from their file, and images loaded from an
                    // existing collection preview from their URL. The position indexes this
                    // combined list, which keeps the image list's order.
                    pictures.add(image.getLocalPath() != null ? image.getLocalPath() : image.getUrl());
                }
                PictureHelper.previewPicture(getActivity(), pictures, position, false);
            }

            @Override
            public void onClickItemImageClear(CollectReportTemplateItemAdapter.ImageViewHolder itemViewHolder, ImageAddAdapter.ImageViewHolder imageViewHolder, int adapterPosition, int position) {
                // Removing from the row's own list also removes the image from the draft and from
                // what toDetail sends.
                items.get(adapterPosition).getImageBeans().remove(position);
                rv_list.getAdapter().notifyItemChanged(adapterPosition);
            }

            @Override
            public void onClickItemScan(CollectReportTemplateItemAdapter.LiftRegisterCodeViewHolder itemViewHolder, int adapterPosition) {
                Intent i = new Intent(getActivity(), MyCaptureActivity.class);
                i.putExtra("zxingType", "addLiftCollect");
                // The scanner receives the field property and the row position; its text comes
                // back as ZXING_RESULT.
                i.putExtra("fieldProperty", items.get(adapterPosition).getFieldProperty());
                i.putExtra("itemPosition", adapterPosition);
                startActivityForResult(i, REQUEST_CODE_SCAN);
            }

            @Override
            public void onClickItemPlotName(View view, int adapterPosition) {
                Intent i = new Intent(getActivity(), PlotNameSearchV2Activity.class);
                // The row's current text seeds the search keyword.
                i.putExtra(PlotNameSearchV2Activity.EXTRA_KEYWORD, items.get(adapterPosition).getFieldValue());
                i.putExtra("fieldProperty", items.get(adapterPosition).getFieldProperty());
                i.putExtra("itemPosition", adapterPosition);
                startActivityForResult(i, REQUEST_CODE_PLOT_NAME);
            }

            @Override
            public void onClickItemTextAction(View view, int adapterPosition) {
                chooseProperty(adapterPosition);
            }

            @Override
            public void onClickItemDate(CollectReportTemplateItemAdapter.DateViewHolder itemViewHolder, int adapterPosition) {
                // Date rows pick only year, month and day and store that pattern; date-time rows
                // use the full picker and pattern.
                pickTime(adapterPosition, Type.YEAR_MONTH_DAY, "yyyy-MM-dd");
            }

            @Override
            public void onClickItemDateTime(CollectReportTemplateItemAdapter.DateTimeViewHolder itemViewHolder, int adapterPosition) {
                pickTime(adapterPosition, Type.ALL, "yyyy-MM-dd HH:mm:ss");
            }
        }));

        TextView tv_save = findViewById(R.id.tv_save);
        tv_save.setOnClickListener(v -> saveDraft());
        TextView tv_submit = findViewById(R.id.tv_submit);
        String submitText = intent.getStringExtra("key_submit_text");
        // An empty or missing extra keeps the layout's own button text.
        if (!TextUtils.isEmpty(submitText)) {
            tv_submit.setText(submitText);
        }
        tv_submit.setOnClickListener(v -> submit());
    }

    private void showItems() {
        // Cleared first so a repeated call does not duplicate rows. Null group or item lists are
        // skipped, and items are added by reference, so editing a row edits the draft.
        items.clear();
        if (mTemplateBean.getGroupBeans() != null) {
            for (CollectTempGroupBean groupBean : mTemplateBean.getGroupBeans()) {
                if (groupBean.getItemBeans() != null) {
                    items.addAll(groupBean.getItemBeans());
                }
            }
        }
        if (rv_list != null) {
            rv_list.getAdapter().notifyDataSetChanged();
        }
    }

    /** 加载采集模板（失败时用上次保存的模板），再按采集id或注册代码取已有的值 */
    private void requestTemplate(Integer collectLiftId, String registerCode) {
        // Tries the network first, and a fetched template is saved. Any error, including a failed
        // save, falls back to the saved template, and the error reaches the toast only when
        // nothing is saved. The blocking overlay shows on subscribe and hides in doFinally on both
        // outcomes.
        compositeDisposable.add(ServerManagerV2.INS.getAntService().collectTemplateList(null)
                .flatMap(new FlatMapFunction<>())
                .doOnNext(template -> TaskSpUtil.saveCollectReportTemplate(getActivity(), template))
                .onErrorResumeNext(e -> {
                    CollectTemplateResponse cached = TaskSpUtil.getCollectReportTemplate(getActivity());
                    return cached != null ? Observable.just(cached) : Observable.error(e);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> UnableHelper.Ins.show(getActivity()))
                .doFinally(UnableHelper.Ins::hide)
                .subscribe(template -> {
                    // Groups are appended to the draft's own list, which is empty for a fresh
                    // form.
                    List<CollectTempGroupBean> groups = mTemplateBean.getGroupBeans();
                    if (template.getGroupList() != null) {
                        for (CollectTemplateResponse.Group group : template.getGroupList()) {
                            List<CollectTempItemBean> groupItems = new ArrayList<>();
                            for (CollectTemplateResponse.Item t : group.getItemList()) {
                                // Every new row starts with no value and two fresh empty lists, so
                                // no two rows share a list.
                                groupItems.add(new CollectTempItemBean(t.getFieldType(), t.getDicSort(), t.getFieldProperty(), t.getFieldName(),
                                        null, t.getHint(), t.getLengthLimit(), t.getItemLimit(), new ArrayList<>(), new ArrayList<>(), t.isRequired(), t.getOrder()));
                            }
                            groups.add(new CollectTempGroupBean(group.getGroupName(), groupItems));
                        }
                    }
                    showItems();
                    // Existing values are fetched only now, once rows exist, because requestDetail
                    // fills rows by matching field property.
                    if (collectLiftId != null || registerCode != null) {
                        requestDetail(collectLiftId, registerCode);
                    }
                }, e -> {
                    Log.e(TAG, "获取采集模板失败", e);
                    Toast.makeText(getActivity(), "获取采集模板失败", Toast.LENGTH_SHORT).show();
                }));
    }

    private void requestDetail(Integer collectLiftId, String registerCode) {
        compositeDisposable.add(ServerManagerV2.INS.getAntService().collectLiftDetailV2(collectLiftId, registerCode)
                .flatMap(new FlatMapFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(detail -> {
                    // 已提交的采集再提交为一条新采集（复制），审核通过、驳回的为编辑
                    Integer status = detail.getStatus();
                    // A null or 1 status clears mEditId, so submit adds a new collection; any
                    // other status keeps the collection id, so submit edits it. Example: status 1
                    // gives null and addCollectLiftV2, while status 2 gives the id and
                    // editCollectLiftV2.
                    mEditId = status == null || status == 1 ? null : detail.getId();
                    // Fields are keyed by property; if two share a property, the later one wins.
                    Map<String, LiftDetailResponse.Field> values = new HashMap<>();
                    if (detail.getFieldList() != null) {
                        for (LiftDetailResponse.Field field : detail.getFieldList()) {
                            values.put(field.getFieldProperty(), field);
                        }
                    }
                    // A row with a matching field takes its value and appends its image URLs. Rows
                    // without a match fall back to the top-level register code, plot name or lift
                    // name, and any other row keeps its value.
                    for (CollectTempItemBean item : items) {
                        LiftDetailResponse.Field field = values.get(item.getFieldProperty());
                        if (field != null) {
                            item.setFieldValue(field.getFieldValue());
                            if (field.getImageUrls() != null) {
                                for (String url : field.getImageUrls()) {
                                    item.getImageBeans().add(new CollectTempImageBean(null, url, 0));
                                }
                            }
                        } else if ("registerCode".equals(item.getFieldProperty())) {
                            item.setFieldValue(detail.getRegisterCode());
                        } else if ("plotName".equals(item.getFieldProperty())) {
                            item.setFieldValue(detail.getPlotName());
                        } else if ("liftName".equals(item.getFieldProperty())) {
                            item.setFieldValue(detail.getLiftName());
                        }
                    }
                    rv_list.getAdapter().notifyDataSetChanged();
                }, e -> {
                    Log.e(TAG, "获取采集详情失败", e);
                    Toast.makeText(getActivity(), "获取采集详情失败", Toast.LENGTH_SHORT).show();
                }));
    }

    /** 枚举字段：按字典序号取字典项（失败时用保存的），值为“编码,名称” */
    private void chooseEnum(int position) {
        // The row is captured now, and the options load by its dictionary sort value.
        CollectTempItemBean item = items.get(position);
        // Follows the same network-then-saved pattern as the template, with the saved copy kept
        // per dictionary sort value.
        compositeDisposable.add(ServerManagerV2.INS.getAntService().dict(item.getDicSort())
                .flatMap(new FlatMapFunction<>())
                .doOnNext(dict -> TaskSpUtil.saveCollectReportTemplateEnum(getActivity(), dict, item.getDicSort()))
                .onErrorResumeNext(e -> {
                    com.torsaro.weibao.lib_network.ant.response.DictionaryV2Response cached = TaskSpUtil.getCollectReportTemplateEnum(getActivity(), item.getDicSort());
                    return cached != null ? Observable.just(cached) : Observable.error(e);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(dict -> {
                    // A null dictionary list gives an empty dialog rather than an error.
                    List<DictionaryItemV2> options = dict.getDictionaries() == null ? new ArrayList<>() : dict.getDictionaries();
                    List<String> names = new ArrayList<>();
                    for (DictionaryItemV2 option : options) {
                        names.add(option.getDictItemName());
                    }
                    new SelectDialog<>(getActivity(), R.style.transparentFrameWindowStyle, (parent, view, which, id) -> {
                        // Stored as code and name joined by a comma; for example, code 3 and name
                        // X give 3,X.
                        item.setFieldValue(options.get(which).getDictItemCode() + "," + options.get(which).getDictItemName());
                        rv_list.getAdapter().notifyItemChanged(position);
                    }, names).show();
                }, e -> Toast.makeText(getActivity(), "获取选项失败", Toast.LENGTH_SHORT).show()));
    }

    /** 物业名称：已填写的收藏起来，未填写时从收藏的物业中选择 */
    private void chooseProperty(int position) {
        CollectTempItemBean item = items.get(position);
        List<PropertyInfo> saved = LocalCache.getCollectPropertyInfoList();
        // When the row has text, the action bookmarks it. An exact name already saved returns
        // silently; otherwise the name is appended and the whole list is saved.
        if (!TextUtils.isEmpty(item.getFieldValue())) {
            for (PropertyInfo info : saved) {
                if (item.getFieldValue().equals(info.getPropertyName())) {
                    return;
                }
            }
            saved.add(new PropertyInfo(item.getFieldValue()));
            LocalCache.saveCollectPropertyInfoList(saved);
            Toast.makeText(this, "已收藏", Toast.LENGTH_SHORT).show();
            rv_list.getAdapter().notifyItemChanged(position);
        } else if (!saved.isEmpty()) {
            List<String> names = new ArrayList<>();
            for (PropertyInfo info : saved) {
                names.add(info.getPropertyName());
            }
            new SelectDialog<>(this, R.style.transparentFrameWindowStyle, (parent, view, which, id) -> {
                item.setFieldValue(names.get(which));
                rv_list.getAdapter().notifyItemChanged(position);
            }, names).show();
        }
    }

    private void pickTime(int position, Type type, String pattern) {
        new TimePickerDialog.Builder()
                .setCallBack((timePickerView, millSeconds) -> {
                    // The picked millis are formatted in the default time zone with the given
                    // pattern. The picker always opens at the current time, not at the row's
                    // value.
                    items.get(position).setFieldValue(new LocalDateTime(millSeconds).toString(pattern));
                    rv_list.getAdapter().notifyItemChanged(position);
                })
                .setCancelStringId("取消")
                .setSureStringId("确认")
                .setTitleStringId("请选择时间")
                .setCurrentMillseconds(System.currentTimeMillis())
                .setType(type)
                .build()
                .show(getSupportFragmentManager(), "collect_time");
    }

    private void addPhoto(String path) {
        // A value of -1, or any position outside the list, means there is no row to receive the
        // image.
        if (mImageItemPosition < 0 || mImageItemPosition >= items.size()) {
            return;
        }
        try {
            // The photo is copied by CollectFileUtil, and the row keeps the copy's path with no
            // URL, which marks it for upload in submit.
            File file = CollectFileUtil.copyCollectPhoto(this, path);
            items.get(mImageItemPosition).getImageBeans().add(new CollectTempImageBean(file.getAbsolutePath(), null, 0, 1));
            rv_list.getAdapter().notifyItemChanged(mImageItemPosition);
        } catch (Exception e) {
            Log.e(TAG, "保存图片失败", e);
            Toast.makeText(this, "保存图片失败", Toast.LENGTH_SHORT).show();
        }
    }

    /** 暂存草稿（连同编辑的采集id）：替换原草稿或加在暂存列表最前 */
    private void saveDraft() {
        // The edit id is stored with the draft, so reopening the draft restores the choice between
        // add and edit.
        mTemplateBean.setEditId(mEditId);
        List<CollectTemplateBean> cacheBeans = LiftCollectV2Util.getCollectLiftDetailCacheBeans(this);
        // A valid slot is overwritten in place; otherwise the draft goes to the front and
        // mCacheIndex points at it. The whole list is read, changed and written back.
        if (mCacheIndex >= 0 && mCacheIndex < cacheBeans.size()) {
            cacheBeans.set(mCacheIndex, mTemplateBean);
        } else {
            cacheBeans.add(0, mTemplateBean);
            mCacheIndex = 0;
        }
        LiftCollectV2Util.saveCollectLiftDetailCacheBeans(this, cacheBeans);
        Toast.makeText(this, "已暂存", Toast.LENGTH_SHORT).show();
        finish();
    }

    /** 检查必填项，上传新图片，再新增或编辑采集；成功后删除草稿并返回 RESULT_OK */
    private void submit() {
        List<String> paths = new ArrayList<>();
        List<CollectTempImageBean> newImages = new ArrayList<>();
        for (CollectTempItemBean item : items) {
            // Image rows count as empty when they have no images, and other rows when their text
            // is empty. The first required empty row stops submission with a toast naming it.
            boolean empty = item.getFieldType() == CollectTemplateFieldType.TYPE_IMAGE
                    ? item.getImageBeans() == null || item.getImageBeans().isEmpty()
                    : TextUtils.isEmpty(item.getFieldValue());
            if (item.isRequired() && empty) {
                Toast.makeText(this, "请填写" + item.getFieldName(), Toast.LENGTH_SHORT).show();
                return;
            }
            if (item.getImageBeans() != null) {
                for (CollectTempImageBean image : item.getImageBeans()) {
                    // Images without a URL are new local ones. paths and newImages are filled
                    // together, so index i in one matches index i in the other.
                    if (image.getUrl() == null) {
                        paths.add(image.getLocalPath());
                        newImages.add(image);
                    }
                }
            }
        }
        // With nothing to upload, the chain starts from an empty list and skips the upload.
        Observable<List<ObsPutResult>> upload = paths.isEmpty() ? Observable.just(new ArrayList<>()) : ObsHelper.getInstance().upload("collect", paths);
        compositeDisposable.add(upload
                .flatMap(results -> {
                    // Results are paired with images by index, up to the shorter list; for
                    // example, 3 new images and 3 results give each image the object URL of its
                    // result.
                    for (int i = 0; i < results.size() && i < newImages.size(); i++) {
                        newImages.get(i).setUrl(results.get(i).getObjectUrl());
                    }
                    // Built only after the URLs are set, so the uploaded images are included.
                    LiftDetailResponse detail = toDetail();
                    return (mEditId != null ? ServerManagerV2.INS.getAntService().editCollectLiftV2(detail)
                            : ServerManagerV2.INS.getAntService().addCollectLiftV2(detail)).subscribeOn(Schedulers.io());
                })
                .flatMap(new FlatMapFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> UnableHelper.Ins.show(getActivity()))
                .doFinally(UnableHelper.Ins::hide)
                .subscribe(result -> {
                    // The draft entry is removed only when this form came from a draft or was
                    // saved as one, and the index still fits the stored list.
                    if (mCacheIndex >= 0) {
                        List<CollectTemplateBean> cacheBeans = LiftCollectV2Util.getCollectLiftDetailCacheBeans(this);
                        if (mCacheIndex < cacheBeans.size()) {
                            cacheBeans.remove(mCacheIndex);
                            LiftCollectV2Util.saveCollectLiftDetailCacheBeans(this, cacheBeans);
                        }
                    }
                    Toast.makeText(getActivity(), "提交成功", Toast.LENGTH_SHORT).show();
                    setResult(RESULT_OK);
                    finish();
                }, e -> {
                    Log.e(TAG, "提交采集失败", e);
                    Toast.makeText(getActivity(), "提交失败:" + e.getMessage(), Toast.LENGTH_SHORT).show();
                }));
    }

    /**
     * Every row becomes one field: image rows carry their URL list and other rows an empty one.
     * The register code, plot name and lift name rows are also copied to the top level, matching
     * how requestDetail reads them. The id is mEditId, which is null for a new collection.
     */
    private LiftDetailResponse toDetail() {
        LiftDetailResponse detail = new LiftDetailResponse();
        detail.setId(mEditId);
        detail.setStartTime(mTemplateBean.getStartTime());
        List<LiftDetailResponse.Field> fields = new ArrayList<>();
        for (CollectTempItemBean item : items) {
            List<String> urls = new ArrayList<>();
            if (item.getImageBeans() != null) {
                for (CollectTempImageBean image : item.getImageBeans()) {
                    urls.add(image.getUrl());
                }
            }
            fields.add(new LiftDetailResponse.Field(item.getFieldType(), item.getFieldProperty(), item.getFieldName(), item.getFieldValue(), urls));
            if ("registerCode".equals(item.getFieldProperty())) {
                detail.setRegisterCode(item.getFieldValue());
            } else if ("plotName".equals(item.getFieldProperty())) {
                detail.setPlotName(item.getFieldValue());
            } else if ("liftName".equals(item.getFieldProperty())) {
                detail.setLiftName(item.getFieldValue());
            }
        }
        detail.setFieldList(fields);
        return detail;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        compositeDisposable.clear();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The camera result is handled first because it carries no row position and is matched
        // through mPhotoFile; a cancelled shot adds nothing.
        if (requestCode == REQUEST_CODE_TAKE_PHOTO) {
            if (resultCode == RESULT_OK && mPhotoFile != null) {
                addPhoto(mPhotoFile.getAbsolutePath());
            }
            return;
        }
        // Every other result needs RESULT_OK and a data intent that carries the row position.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        int itemPosition = data.getIntExtra("itemPosition", -1);
        if (itemPosition < 0 || itemPosition >= items.size()) {
            return;
        }
        CollectTempItemBean item = items.get(itemPosition);
        // Read for every request code but used only by the plot name and coordinate branches.
        boolean manual = data.getBooleanExtra(PlotNameSearchV2Activity.EXTRA_RESULT_MANUAL, false);
        PoiItem poi = data.getParcelableExtra(PlotNameSearchV2Activity.EXTRA_RESULT_POI);
        if (requestCode == REQUEST_CODE_PLOT_NAME) {
            // A manual entry uses the typed text; otherwise the row takes the chosen place's
            // title.
            item.setFieldValue(manual ? data.getStringExtra(PlotNameSearchV2Activity.EXTRA_RESULT_MANUAL_TEXT) : poi.getTitle());
        } else if (requestCode == REQUEST_CODE_COORDINATE) {
            // Without a place or point, the row is left unchanged and not refreshed.
            LatLonPoint point = poi == null ? null : poi.getLatLonPoint();
            if (point == null) {
                return;
            }
            // Stored as longitude then latitude; for example, longitude 120.1 and latitude 30.2
            // give 120.1,30.2.
            item.setFieldValue(point.getLongitude() + "," + point.getLatitude());
        } else if (requestCode == REQUEST_CODE_SCAN) {
            item.setFieldValue(data.getStringExtra("ZXING_RESULT"));
        }
        rv_list.getAdapter().notifyItemChanged(itemPosition);
    }
}
