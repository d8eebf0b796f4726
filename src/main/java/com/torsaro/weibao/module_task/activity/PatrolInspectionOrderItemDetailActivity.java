/*
 * Shows one patrol inspection check item, lets the user mark it compatible or incompatible, edit a
 * remark and attach photos, and returns an edited copy to the caller only when something differs.
 * startForResult packs the item and its context strings into intent extras, and initData reads
 * them back, building mResultItemBean as a separate copy of the incoming item. The view listeners,
 * the photo adapter and both photo result paths all write into that copy and leave mItemBean
 * untouched. finish compares the copy with the original field by field and sets RESULT_OK with the
 * copy, or RESULT_CANCELED when nothing differs.
 */
package com.torsaro.weibao.module_task.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity;
import com.torsaro.weibao.lib_base.adapter.ImageAddAdapter;
import com.torsaro.weibao.lib_base.bean.CollectTempImageBean;
import com.torsaro.weibao.lib_base.utils.InspectFileUtil;
import com.torsaro.weibao.lib_base.utils.PictureHelper;
import com.torsaro.weibao.lib_base.utils.SelectDialog;
import com.torsaro.weibao.lib_base.utils.TakePictureUtil;
import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.bean.PatrolInspectionOrderPositionItemBean;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PatrolInspectionOrderItemDetailActivity extends BaseActivity {

    private static final String TAG = "PatrolInsOrderItemDeA";

    /**
     * Intent extra keys written by startForResult and read by initData; the two must use the same
     * constants.
     */
    private static final String KEY_ITEM = "item";
    private static final String KEY_ORDER_NO = "order_no";
    private static final String KEY_LIFT_NAME = "lift_name";
    private static final String KEY_REGISTER_CODE = "register_code";
    private static final String KEY_ALBUM_FLAG = "album_flag";
    private static final String KEY_EDITABLE = "editable";

    /**
     * Key under which the caller finds the edited bean when the result is RESULT_OK.
     */
    public static final String KEY_RESULT_ITEM = "result_item";

    /**
     * The item as received; this screen never modifies it, so finish can use it as the baseline
     * for change detection.
     */
    private PatrolInspectionOrderPositionItemBean mItemBean;
    private String mOrderNo;
    private String mLiftName;
    private String mRegisterCode;
    /**
     * A value of 1 routes the add-photo action through PictureHelper.takeOrSelectPicture; any
     * other value goes straight to the camera.
     */
    private int mAlbumFlag;
    private boolean mEditable;

    /**
     * Every edit on this screen lands in this working copy.
     */
    private PatrolInspectionOrderPositionItemBean mResultItemBean; //需要传回去的结果

    /**
     * Assigned by the file-factory lambdas handed to the camera helpers, then read when the camera
     * result comes back.
     */
    private File currentImageFile;
    /**
     * Becomes the same list object as mResultItemBean.getImages() in initPhotosRecycleView, so
     * adapter removals and result-callback additions both change the returned bean.
     */
    private List<CollectTempImageBean> imageBeans;

    private ImageAddAdapter imageAddAdapter;

    /**
     * Shared by both camera launch paths and matched in onActivityResult.
     */
    private static final int REQUEST_CODE_CAMERA = 1011;
    private static final SimpleDateFormat pathSimpleDateFormat = new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.CHINA);

    //单个检查项的最多添加照片数
    private static final int ITEM_PHOTO_LIMIT_MAX = 3;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patrol_inspection_order_item_detail);
        setSupportActionBar(findViewById(R.id.toolbar));
        // initData must run first because initView reads mResultItemBean, which initData builds.
        this.initData();
        this.initView();
    }

    private void initData() {
        Intent intent = getIntent();
        // The caller must supply this extra: initResultItemBean dereferences mItemBean without a
        // null check.
        mItemBean = intent.getParcelableExtra(KEY_ITEM);
        mAlbumFlag = intent.getIntExtra(KEY_ALBUM_FLAG, 0);
        mLiftName = intent.getStringExtra(KEY_LIFT_NAME);
        mOrderNo = intent.getStringExtra(KEY_ORDER_NO);
        mRegisterCode = intent.getStringExtra(KEY_REGISTER_CODE);

        // Missing extra defaults to false, which makes the screen read-only.
        mEditable = intent.getBooleanExtra(KEY_EDITABLE,false);

        initResultItemBean();
    }

    private void initResultItemBean() {
        // Builds the working copy field by field instead of reusing mItemBean, so edits here never
        // reach the baseline used in finish.
        mResultItemBean = new PatrolInspectionOrderPositionItemBean();
        mResultItemBean.setTitle(mItemBean.getTitle());

        // The result list is always non-null, even when the original has no images, so later add
        // and size calls on it need no null check.
        ArrayList<CollectTempImageBean> resultImages = new ArrayList<>();
        mResultItemBean.setImages(resultImages);

        List<CollectTempImageBean> images = mItemBean.getImages();
        if (images != null) {
            for (CollectTempImageBean image : images) {
                // Each image gets a new CollectTempImageBean, so removing or adding entries here
                // leaves the original list unchanged.
                resultImages.add(new CollectTempImageBean(
                        image.getLocalPath(),
                        image.getUrl(),
                        image.getType(),
                        image.getImgFrom()
                ));
            }
        }
        mResultItemBean.setCompatible(mItemBean.isCompatible());
        mResultItemBean.setIncompatibleScore(mItemBean.getIncompatibleScore());
        mResultItemBean.setRequirement(mItemBean.getRequirement());
        mResultItemBean.setRemark(mItemBean.getRemark());
        mResultItemBean.setMark(mItemBean.getMark());
        mResultItemBean.setPhotoNum(mItemBean.getPhotoNum());
    }

    private void  initView() {
        /// 返回
        setActionBarHomeBackStyle();

        TextView tv_lift_name_content = findViewById(R.id.tv_lift_name_content);
        TextView tv_register_code_content = findViewById(R.id.tv_register_code_content);
        final TextView tv_inspect_item_content = findViewById(R.id.tv_inspect_item_content);
        TextView tv_requirement_content = findViewById(R.id.tv_requirement_content);
        ConstraintLayout cl_compatible = findViewById(R.id.cl_compatible);
        final ImageView iv_compatible_selected = findViewById(R.id.iv_compatible_selected);
        ConstraintLayout cl_incompatible = findViewById(R.id.cl_incompatible);
        final ImageView iv_incompatible_selected = findViewById(R.id.iv_incompatible_selected);
        TextView tv_incompatible_score = findViewById(R.id.tv_incompatible_score);
        EditText et_remark = findViewById(R.id.et_remark);
        TextView tv_photos_title = findViewById(R.id.tv_photos_title);
        TextView tv_photos_mark = findViewById(R.id.tv_photos_mark);
        RecyclerView rv_photos = findViewById(R.id.rv_photos);


        tv_lift_name_content.setText(mLiftName);
        tv_register_code_content.setText(mRegisterCode);
        tv_inspect_item_content.setText(mResultItemBean.getTitle());
        String requirement = mResultItemBean.getRequirement();
        String mark = mResultItemBean.getMark();

        // Falls back to the mark text when the requirement is null or empty.
        tv_requirement_content.setText(TextUtils.isEmpty(requirement) ? mark : requirement);
        // The photo hint shows only when the item's photo count is above zero.
        tv_photos_mark.setVisibility(mResultItemBean.getPhotoNum() > 0 ? View.VISIBLE : View.GONE);

        updateItemSelectState(iv_compatible_selected, iv_incompatible_selected);
        // Formats the integer deduction score; for example, a score of 5 shows "(扣分标准：5)".
        tv_incompatible_score.setText(String.format(Locale.CHINA, "(扣分标准：%d)", mResultItemBean.getIncompatibleScore()));

        String remark = mResultItemBean.getRemark();
        et_remark.setText(remark);
        if (!TextUtils.isEmpty(remark)) {
            // Puts the cursor after the existing remark instead of at the start.
            et_remark.setSelection(remark.length());
        }


        // In read-only mode the remark hint is cleared and the photo section title changes to a
        // view-only label.
        if (!mEditable) {
            et_remark.setHint("");
            tv_photos_title.setText("照片");
        } else {
            tv_photos_title.setText("添加照片");
        }
        et_remark.setEnabled(mEditable);

        // Only switches state when it differs, so tapping the option that is already selected does
        // nothing, and exactly one of the two marks always stays visible.
        cl_compatible.setOnClickListener(v -> {
            if (!mEditable) {
                return;
            }
            if (!mResultItemBean.isCompatible()) {
                mResultItemBean.setCompatible(true);
                updateItemSelectState(iv_compatible_selected, iv_incompatible_selected);
            }
        });

        cl_incompatible.setOnClickListener(v -> {
            if (!mEditable) {
                return;
            }
            if (mResultItemBean.isCompatible()) {
                mResultItemBean.setCompatible(false);
                updateItemSelectState(iv_compatible_selected, iv_incompatible_selected);
            }
        });

        // The watcher is attached after setText above, so loading the initial remark does not
        // overwrite the copy.
        et_remark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stores the trimmed text; for example, typing "ok  " records "ok", and that value
                // is what finish compares with the original remark.
                mResultItemBean.setRemark(s.toString().trim());
            }
        });

        initPhotosRecycleView(rv_photos);
    }

    private void updateItemSelectState(ImageView iv_compatible_selected, ImageView iv_incompatible_selected) {
        // The two indicators always take opposite visibilities, driven only by the compatible
        // flag.
        iv_compatible_selected.setVisibility(mResultItemBean.isCompatible() ? View.VISIBLE : View.GONE);
        iv_incompatible_selected.setVisibility(mResultItemBean.isCompatible() ? View.GONE : View.VISIBLE);
    }

    private void initPhotosRecycleView(RecyclerView rv_photos) {
        // Three-column vertical grid for the photo thumbnails.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3, GridLayoutManager.VERTICAL, false);
        rv_photos.setLayoutManager(gridLayoutManager);

        imageBeans = mResultItemBean.getImages();
        if (imageBeans == null) {
            imageBeans = new ArrayList<>(3);
        }
        // The adapter receives the editable flag and the per-item photo limit of 3 along with the
        // shared list.
        imageAddAdapter = new ImageAddAdapter(imageBeans, mEditable, ITEM_PHOTO_LIMIT_MAX, new ImageAddAdapter.Callback() {
            @Override
            public void onClickItemImageAdd(ImageAddAdapter.AddViewHolder viewHolder, int position) {
                takeOrSelectPhoto();
            }

            @Override
            public void onClickItemImagePreview(ImageAddAdapter.ImageViewHolder viewHolder, int position) {
                // Builds preview paths in list order: type 0 uses the local path and any other
                // type uses the URL. Because the order matches the list, the tapped position
                // indexes the same image in this list.
                ArrayList<String> preViewImageList = new ArrayList<>(imageBeans.size());
                for (int i = 0; i < imageBeans.size(); i++) {
                    CollectTempImageBean imageBean = imageBeans.get(i);
                    if (imageBean.getType() == 0) {
                        preViewImageList.add(imageBean.getLocalPath());
                    } else {
                        preViewImageList.add(imageBean.getUrl());
                    }
                }
                PictureHelper.previewPicture(getActivity(), preViewImageList, position, false);
            }

            @Override
            public void onClickItemImageClear(ImageAddAdapter.ImageViewHolder viewHolder, int position) {
                // Removes from the shared list, so the returned bean loses the photo too; the
                // whole grid is then refreshed.
                imageBeans.remove(position);
                imageAddAdapter.notifyDataSetChanged();
            }
        });
        rv_photos.setAdapter(imageAddAdapter);
    }

    private void takeOrSelectPhoto() {
        if(mAlbumFlag == 1) {
            try {
                // The lambda records the file that will receive the photo in currentImageFile. A
                // failure is only printed, with no message to the user.
                PictureHelper.takeOrSelectPicture(getActivity(),
                        REQUEST_CODE_CAMERA,
                        getContentARL,
                        null,
                        1,
                        () -> currentImageFile = TakePictureUtil.createPublicOrCacheImageFile(getActivity()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            takePhoto();
        }

    }

    private void takePhoto() {
            try {
                TakePictureUtil.dispatchTakePictureIntent(
                        getActivity(),
                        REQUEST_CODE_CAMERA,
                        () -> currentImageFile = TakePictureUtil.createPublicOrCacheImageFile(getActivity())
                );
            } catch (Exception e) {
                e.printStackTrace();
            }
    }

    private void showDialog(SelectDialog.SelectDialogListener listener, List<String> namesList) {
        SelectDialog<String> dialog = new SelectDialog<>(this, R.style.transparentFrameWindowStyle, listener, namesList);
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only camera results arrive here; picked files come back through getContentARL instead.
        if (requestCode == REQUEST_CODE_CAMERA) {
            onActivityResultForCamera(resultCode);
        }
    }

    private void onActivityResultForCamera(int resultCode) {
        if (resultCode == RESULT_OK) {
            // Requires the file recorded by the factory lambda before the camera was launched.
            if (currentImageFile != null && !TextUtils.isEmpty(currentImageFile.getAbsolutePath())) {
                // Processing and copying run on an io thread; the result is added to the list and
                // the grid refreshed on the main thread. The passed flag is 1 here with a File,
                // and 0 in the picker path with a Uri.
                Observable.just(currentImageFile)
                        .map(f -> InspectFileUtil.compressAndAddImageWater(getActivity(), mOrderNo, mRegisterCode, 1, f, 0))
                        .map(f -> InspectFileUtil.copyPhoto(getActivity(), mOrderNo, f.getAbsolutePath()))
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe((file) -> {

                            // Adds the new photo as type 0, so preview reads its local path.
                            mResultItemBean.getImages().add(new CollectTempImageBean(file.getAbsolutePath(), null, 0));
                            imageAddAdapter.notifyDataSetChanged();
                        }, (e) -> {
                            // A failure at either step is logged and shown as a toast; no image is
                            // added.
                            Log.e(TAG, "复制图片异常", e);
                            Toast.makeText(getActivity(), "复制图片异常", Toast.LENGTH_SHORT).show();
                        });
                // Runs right away, without waiting for the background pipeline to finish.
                TakePictureUtil.galleryAddPicIfNeed(getActivity(), currentImageFile);
            }
        }
    }

    /**
     * Registered as a field initializer, which satisfies the Activity Result API rule that
     * registration happens before the activity is started.
     */
    private final ActivityResultLauncher<String> getContentARL = registerForActivityResult(new ActivityResultContracts.GetContent(),
            fileUri -> {
                // The Uri is null when the user leaves the picker without choosing anything.
                if (fileUri != null) {
                    Observable.just(fileUri)
                            .map(uri -> InspectFileUtil.compressAndAddImageWater(getActivity(), mOrderNo, mRegisterCode, 0, uri, 0))
                            .map(f -> InspectFileUtil.copyPhoto(getActivity(), mOrderNo, f.getAbsolutePath()))
                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe((file) -> {

                                mResultItemBean.getImages().add(new CollectTempImageBean(file.getAbsolutePath(), null, 0));
                                imageAddAdapter.notifyDataSetChanged();
                            }, (e) -> {
                                Log.e(TAG, "复制图片异常", e);
                                Toast.makeText(getActivity(), "复制图片异常", Toast.LENGTH_SHORT).show();
                            });
                }
            });


    @Override
    public void finish() {

        //先比较是否可兼容变化
        if (mResultItemBean.isCompatible() != mItemBean.isCompatible()) {
            finishWithOK();
            return;
        }

        //比较备注是否变化
        if (!TextUtils.equals(mResultItemBean.getRemark(), mItemBean.getRemark())) {
            finishWithOK();
            return;
        }

        //比较照片是否变化
        List<CollectTempImageBean> originImages = mItemBean.getImages();
        // A null original list counts as empty; for example, original null and no photos added
        // gives 0 == 0.
        int originSize = originImages == null ? 0 : originImages.size();
        if (mResultItemBean.getImages().size() != originSize) {
            finishWithOK();
            return;
        } else {
            boolean picsChange = false;
            // Compares in order, so reordered images also count as a change. For example, original
            // [A,B] and result [A,C] differ at index 1 and return RESULT_OK. When both sizes are 0
            // the loop never runs, so a null originImages is never read.
            for (int i = 0, size = mResultItemBean.getImages().size(); i < size; i++) {
                CollectTempImageBean a = mResultItemBean.getImages().get(i);
                CollectTempImageBean b = originImages.get(i);
                if (!TextUtils.equals(a.getLocalPath(), b.getLocalPath()) ||
                        !TextUtils.equals(a.getUrl(), b.getUrl()) ||
                        a.getType() != b.getType() ||
                        a.getImgFrom() != b.getImgFrom()) {
                    picsChange = true;
                    break;
                }
            }
            if (picsChange) {
                finishWithOK();
                return;
            }
        }

        // No difference found, so the caller receives RESULT_CANCELED and no data.
        setResult(RESULT_CANCELED);
        super.finish(); //数据没有变化，直接取消即可
    }

    private void finishWithOK() {
        Intent intent = new Intent();
        // The bean travels back as a Parcelable extra under KEY_RESULT_ITEM.
        intent.putExtra(KEY_RESULT_ITEM, mResultItemBean);
        setResult(RESULT_OK, intent);
        super.finish(); //有数据变化，传回数据，并更改activity结果为RESULT_OK
    }

    /**
     * Launch entry point; the extras written here are the ones initData reads back.
     */
    public static void startForResult(BaseActivity context,
                                      int requestCode,
                                      PatrolInspectionOrderPositionItemBean itemBean,
                                      String orderNo,
                                      String liftName,
                                      String registerCode,
                                      int albumFlag, boolean editable) {

        Intent intent = new Intent(context, PatrolInspectionOrderItemDetailActivity.class);
        intent.putExtra(KEY_ITEM, itemBean);
        intent.putExtra(KEY_ORDER_NO, orderNo);
        intent.putExtra(KEY_LIFT_NAME, liftName);
        intent.putExtra(KEY_REGISTER_CODE, registerCode);
        intent.putExtra(KEY_ALBUM_FLAG, albumFlag);
        intent.putExtra(KEY_EDITABLE, editable);

        // The caller receives the outcome in its onActivityResult, under the requestCode it passed
        // in.
        context.startActivityForResult(intent, requestCode);
    }
}
