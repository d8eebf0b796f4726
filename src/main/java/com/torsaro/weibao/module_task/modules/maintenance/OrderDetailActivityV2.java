/*
 * Shows and edits one maintenance item of a maintenance order: its photos, one video and a
 * component value. The order and item come from MaintPageParameterShareUtil, and an int intent
 * extra picks the edit mode, which decides whether adding and deleting are offered. Photos arrive
 * either from the camera, through onActivityResult with REQUEST_CODE_TAKE_PICTURE, or from the
 * content picker getContentARL. Each photo is copied into the order's maintenance folder on an io
 * thread, then turned into a MaintenanceItemPic on the main thread and shown in the grid adapter.
 * Videos are recorded by VideoCaptureActivity, given a JPEG thumbnail, and uploaded through
 * ObsHelper when Wi-Fi is on. A local broadcast for the same order number closes the screen.
 */
package com.torsaro.weibao.module_task.modules.maintenance;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.exifinterface.media.ExifInterface;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torsaro.weibao.lib_base.activity_fragment.BaseEmptyActivity;
import com.torsaro.weibao.lib_base.activity_fragment.VideoPlayerActivity;
import com.torsaro.weibao.lib_base.media.VideoCaptureActivity;
import com.torsaro.weibao.lib_base.storage.LocalCache;
import com.torsaro.weibao.lib_base.utils.EmojiFilter;
import com.torsaro.weibao.lib_base.utils.FileUtil;
import com.torsaro.weibao.lib_base.utils.MaintFileUtil;
import com.torsaro.weibao.lib_base.utils.NetUtil;
import com.torsaro.weibao.lib_base.utils.PictureHelper;
import com.torsaro.weibao.lib_base.utils.SelectDialog;
import com.torsaro.weibao.lib_base.utils.TakePictureUtil;
import com.torsaro.weibao.lib_base.utils.permission.IPermissionCb;
import com.torsaro.weibao.lib_base.utils.permission.PermissionHelper;
import com.torsaro.weibao.lib_base.utils.view.CustomToast;
import com.torsaro.weibao.lib_base.utils.view.UnableHelper;
import com.torsaro.weibao.lib_base.utils.yunba.YunBaNotice;
import com.torsaro.weibao.lib_network.bull.inner.MaintenanceItem;
import com.torsaro.weibao.lib_network.bull.inner.MaintenanceItemPic;
import com.torsaro.weibao.lib_network.bull.inner.MaintenanceOrder;
import com.torsaro.weibao.lib_network.core.ConstantsNew;
import com.torsaro.weibao.lib_network.core.constants.MaintEditMode;
import com.torsaro.weibao.lib_network.obs.ObsHelper;
import com.torsaro.weibao.lib_network.obs.bean.ObsPutResult;
import com.torsaro.weibao.lib_network.pigeon.inner.Notice;
import com.torsaro.weibao.lib_network.util.JsonUtil;
import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.databinding.ActivityOrderDetailNewBinding;
import com.torsaro.weibao.module_task.modules.rescue.RescueService;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** @noinspection ResultOfMethodCallIgnored, CallToPrintStackTrace, ResultOfMethodCallIgnored */
public class OrderDetailActivityV2 extends BaseEmptyActivity {
  private static final String TAG = "OrderDetailActivityV2";
  /**
   * Request code for VideoCaptureActivity. It differs from REQUEST_CODE_TAKE_PICTURE (2), so
   * onActivityResult can tell the two results apart.
   */
  private static final int REQUEST_CODE_ADD_VIDEO = 1111;
  /**
   * Timestamp used in generated file names, running from year down to milliseconds. Files created
   * in different milliseconds therefore get different names.
   */
  private static final SimpleDateFormat pathSimpleDateFormat =
      new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.CHINA);
  /**
   * Layout of the EXIF DateTime attribute, with colons between the date parts;
   * getMaintItemPicCreateTime parses it.
   */
  private static final SimpleDateFormat exifSimpleDateFormat =
      new SimpleDateFormat("yyyy:MM:dd HH:mm:ss", Locale.CHINA);
  /**
   * Layout stored in MaintenanceItemPic createTime. Both EXIF times and the current-time fallback
   * are reformatted to it.
   */
  private static final SimpleDateFormat serverSimpleDateFormat =
      new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
  /**
   * Both item and order are loaded in init, and nearly every callback dereferences them. The
   * screen finishes when either is missing.
   */
  MaintenanceItem item;
  MaintenanceOrder order;
  ImagePickerPreviewAdapter adapter;
  ActivityOrderDetailNewBinding activityBinding;
  /**
   * NONE is read-only, ALL also enables the field edits, and any other value still allows photo
   * and video changes.
   */
  private MaintEditMode editMode = MaintEditMode.NONE;
  RecyclerView recycler_photo;

  @Override
  protected void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    activityBinding =
        (ActivityOrderDetailNewBinding)
            setDataBindingContentView(R.layout.activity_order_detail_new);

    // init runs before the receiver is registered because the receiver compares against order,
    // which init loads.
    init();
    registRefreshReceiver();
  }

  private BroadcastReceiver receiver;
  /**
   * Listens on the local broadcast manager only, so only broadcasts sent in-process through
   * LocalBroadcastManager reach it; onDestroy unregisters it.
   */
  private void registRefreshReceiver(){
    receiver = new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        if(intent != null){
          String action = intent.getAction();
          if(action != null && "intent_common_alert_close".equals(action)){
            String msg = intent.getStringExtra("bundle_data_key1");
            // The extra holds JSON for a YunBaNotice; its inner Notice carries the task id that is
            // compared with the order number.
            final YunBaNotice alertNotice = JsonUtil.fromJson(msg, YunBaNotice.class);
            final Notice notice = alertNotice.getNotice();
            // Closes only for an alert about this order; TextUtils.equals also treats two nulls as
            // equal.
            if(TextUtils.equals(order.getOrderNo(),notice.getTaskId())){
              RescueService.stopResuceService();
              finish();
            }
          }
        }
      }
    };
    IntentFilter intentFilter = new IntentFilter("intent_common_alert_close");
    LocalBroadcastManager.getInstance(this).registerReceiver(receiver, intentFilter);
  }



  @Override
  protected void onDestroy() {
    // The receiver stays null if registRefreshReceiver never ran, so unregistering is skipped in
    // that case.
    if(receiver!=null) {
      LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
    }
    super.onDestroy();

  }



  private void init() {
    if (null == getIntent()) {
      this.finish();
      return;
    }
    // Order and item are read from shared in-process storage rather than from intent extras. The
    // intent only carries the edit mode.
    order = (MaintenanceOrder)MaintPageParameterShareUtil.get("key_maint_order");
    item = (MaintenanceItem)MaintPageParameterShareUtil.get("key_maint_item");
    if (null == item || null == order) {
      this.finish();
      return;
    }
    getSupportActionBar().hide();

    this.setTitle("保养单详情");
    // A missing extra falls back to NONE, which gives a read-only screen.
    editMode =
        MaintEditMode.convertFromInt(
            getIntent().getIntExtra("bundle_data_key1", MaintEditMode.NONE.getState()));

    activityBinding.setItem(item);
    activityBinding.setOrder(order);

    activityBinding.setIsEditMode(editMode == MaintEditMode.ALL);
    activityBinding.setPhotosTitle(editMode == MaintEditMode.ALL ? "添加照片" : "照片");
    activityBinding.setVideosTitle(editMode == MaintEditMode.ALL ? "添加视频" : "视频");
    // In every edit mode except NONE, the video area always shows so a video can be recorded. The
    // delete button shows only when a video already exists, and only the first video in the list
    // is used.
    if (editMode != MaintEditMode.NONE) {
      activityBinding.setVideosVisible(true);

      List<MaintenanceItemPic> maintItemVideos = item.getMaintItemVideo();
      if (maintItemVideos != null && maintItemVideos.size() != 0) {
        activityBinding.setVideoDeleteVisible(true);
        activityBinding.setVideoThumbnailPath(maintItemVideos.get(0).getPath());

      } else {
        activityBinding.setVideoDeleteVisible(false);

      }

    } else {
      // In read-only mode, the video area appears only when there is a video to play.
      List<MaintenanceItemPic> maintItemVideos = item.getMaintItemVideo();
      if (maintItemVideos != null && maintItemVideos.size() != 0) {
        activityBinding.setVideosVisible(true);
        activityBinding.setVideoThumbnailPath(maintItemVideos.get(0).getPath());

      } else {
        activityBinding.setVideosVisible(false);
      }
    }
    activityBinding.ivVideo.setOnClickListener(view -> onClickVideo());
    activityBinding.ivVideoDelete.setOnClickListener(view -> onClickDeleteVideo());
    activityBinding.setEtComponentValueHint(editMode == MaintEditMode.ALL ? "请输入" : "");


    recycler_photo = (RecyclerView) findViewById(R.id.recycler_photo);
    // The supplier returns the field item, so the state listener works on the same object this
    // screen edits.
    MaintItemAdapter.setMaintItemStateListener(
        findViewById(R.id.rdg_component_state), () -> item);

    GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
    recycler_photo.setLayoutManager(gridLayoutManager);

    // Paths are collected in the same order as item's picture list. Adapter positions then equal
    // list indices, which onItemDelete relies on.
    ArrayList<String> listData = new ArrayList<>();
    List<MaintenanceItemPic> maintItemPic = item.getMaintItemPic();
    if (maintItemPic != null) {
      for (MaintenanceItemPic itemPic : maintItemPic) {
        listData.add(itemPic.getPath());
      }
    }

    // Any mode other than NONE shows the add placeholder; NONE only previews.
    ImagePickerPreviewAdapter.DisplayMode displayMode =
        editMode != MaintEditMode.NONE ?
            ImagePickerPreviewAdapter.DisplayMode.TYPE_ADD :
            ImagePickerPreviewAdapter.DisplayMode.TYPE_PREVIEW;

    adapter = new ImagePickerPreviewAdapter(this, listData, getContentARL, displayMode, ConstantsNew.MAINT_ITEM_MAX_PICTURE_COUNT, ImagePickerPreviewAdapter.AddPlaceHolderMode.MULTI);
    recycler_photo.setAdapter(adapter);
    // Removes the record at the same index from the item and then from the adapter, keeping both
    // lists aligned. This works only while their orders match.
    adapter.setItemDeleteListener(new ImagePickerPreviewAdapter.ItemDeleteListener() {
      @Override
      public void onItemDelete(ArrayList<String> listData, int position) {
        List<MaintenanceItemPic> maintItemPic = item.getMaintItemPic();
        maintItemPic.remove(position);
        item.setMaintItemPic(maintItemPic);
        adapter.removeItem(position);
      }
    });
    adapter.setItemClickListener(new ImagePickerPreviewAdapter.AdapterItemClickListener() {
      @Override
      public void onAddItemClick() {
        // An album flag of 0 restricts input to the camera; any other value also allows choosing
        // from the gallery, limited to the free slots.
        if (order.getAlbumFlag() == 0) {
          try {
            // The supplier stores the created file in currentImageFile. onActivityResult later
            // reads that field, because the camera result intent does not carry it.
            TakePictureUtil.dispatchTakePictureIntent(getActivity(), REQUEST_CODE_TAKE_PICTURE, () -> {
              currentImageFile = TakePictureUtil.createPublicOrCacheImageFile(getActivity());
              return currentImageFile;
            });
          } catch (Exception e) {
            e.printStackTrace();
          }
        } else {
          try {
            // The selection limit is the picture cap minus the number of paths in listData. For
            // example, with a cap of N and three photos, N−3 more may be picked.
            PictureHelper.takeOrSelectPicture(getActivity(), REQUEST_CODE_TAKE_PICTURE, getContentARL, null, ConstantsNew.MAINT_ITEM_MAX_PICTURE_COUNT - listData.size(), () -> {
              currentImageFile = TakePictureUtil.createPublicOrCacheImageFile(getActivity());
              return currentImageFile;
            });
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
      }

      @Override
      public void onPictureItemClick(ArrayList<String> listData, int position) {
        PictureHelper.previewPicture(OrderDetailActivityV2.this, listData, position, false);
      }
    });

    // Strips emoji and caps the component value at 12 characters.
    activityBinding.edtComponentValue.setFilters(new InputFilter[] {new EmojiFilter(), new InputFilter.LengthFilter(12)});
  }

  /**
   * In an edit mode, with no video it records straight away; otherwise a two-entry dialog maps
   * position 0 to recording again and position 1 to playback. In read-only mode it only plays, and
   * only when a video exists.
   */
  private void onClickVideo() {
    if (editMode != MaintEditMode.NONE) {
      List<MaintenanceItemPic> maintItemVideo = item.getMaintItemVideo();
      if (maintItemVideo == null || maintItemVideo.size() == 0) {
        recordVideo();
      } else {
        final MaintenanceItemPic maintenanceItemPic = maintItemVideo.get(0);
        ArrayList<String> list = new ArrayList<>();
        list.add("拍摄视频");
        list.add("播放视频");
        showDialog(
            (parent, view, position, id) -> {
              switch (position) {
                case 0:
                  recordVideo();
                  break;

                case 1:
                  this.playVideo(maintenanceItemPic);
                  break;
              }
            },
            list);

      }

    } else {
      List<MaintenanceItemPic> maintItemVideo = item.getMaintItemVideo();
      if (maintItemVideo != null && maintItemVideo.size() != 0) {
        playVideo(maintItemVideo.get(0));
      }
    }
  }

  /**
   * getVideo holds either the local file path or, after a successful upload, the object URL, so
   * playback works for both.
   */
  private void playVideo(MaintenanceItemPic maintenanceItemPic) {
    VideoPlayerActivity.start(
        getActivity(), Uri.parse(maintenanceItemPic.getVideo()));
  }

  /**
   * Asks for camera, both storage permissions and audio together; capture starts only after all
   * are granted. The target folder is files/<userGuid>/maintenance/<orderNo>/src, and if it cannot
   * be created a toast is shown and nothing is recorded.
   */
  private void recordVideo() {
    PermissionHelper.INSTANCE.checkAndRequestPermission(
        getActivity(),
        new IPermissionCb() {
          @Override
          public void onPermitted() {
            File filesDir = getFilesDir();
            final File maintSrcDir =
                new File(
                    filesDir,
                    String.format(
                        Locale.CHINA,
                        "%d/maintenance/%s/src",
                        LocalCache.getUserGuid(),
                        order.getOrderNo()));
            if (!maintSrcDir.exists()) {
              boolean mkdirs = maintSrcDir.mkdirs();
              if (mkdirs) {
                gotoVideoCaptureActivity(maintSrcDir);
              } else {
                Toast.makeText(getActivity(), "创建文件夹失败", Toast.LENGTH_SHORT).show();
              }

            } else {
              gotoVideoCaptureActivity(maintSrcDir);
            }
          }

          @Override
          public void onDenied() {
            CustomToast.showToast(com.torsaro.weibao.lib_base.R.string.permission_refuse);
          }

          @Override
          public void onDialogDenied() {
            CustomToast.showToast(com.torsaro.weibao.lib_base.R.string.permission_refuse);
          }

          @Override
          public void onNeverAsked() {
            // Once the user has blocked the prompt, doNeverAskRetry is given the same joined
            // permission names used for the request.
            PermissionHelper.INSTANCE.doNeverAskRetry(
                getActivity(),
                String.format(
                    "%s、%s、%s",
                    getString(R.string.common_permission_storage),
                    getString(R.string.common_permission_camera),
                    getString(R.string.common_permission_record_audio)));
          }
        },
        String.format(
            "%s、%s、%s",
            getString(R.string.common_permission_storage),
            getString(R.string.common_permission_camera),
            getString(R.string.common_permission_record_audio)),
        new String[] {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO});
  }

  /**
   * Returns the dialog after showing it; the listener receives the clicked position within names.
   */
  private SelectDialog<String> showDialog(
      SelectDialog.SelectDialogListener listener, List<String> names) {
    SelectDialog<String> dialog =
        new SelectDialog<>(this, R.style.transparentFrameWindowStyle, listener, names);
    dialog.show();
    return dialog;
  }

  private void gotoVideoCaptureActivity(File maintSrcDir) {
    // Names the file VID_<timestamp>.mp4 inside the per-order src folder. The full path is handed
    // to VideoCaptureActivity along with a media tag and a count_down of 15.
    String fileName = String.format("VID_%s.mp4", pathSimpleDateFormat.format(new Date()));
    File videoFile = new File(maintSrcDir, fileName);
    Intent intent = new Intent(getActivity(), VideoCaptureActivity.class);
    intent.putExtra("media_file_path", videoFile.getAbsolutePath());
    intent.putExtra("media_tag", "maint");
    intent.putExtra("count_down", 15);
    startActivityForResult(intent, REQUEST_CODE_ADD_VIDEO);
  }

  /**
   * Replacing the video list with an empty list makes the next onClickVideo record instead of
   * offering playback.
   */
  private void onClickDeleteVideo() {
    activityBinding.setVideoThumbnailPath("");
    activityBinding.ivVideoDelete.setVisibility(View.GONE);
    ArrayList<MaintenanceItemPic> maintenanceItemPics = new ArrayList<>();
    item.setMaintItemVideo(maintenanceItemPics);
  }

  @SuppressWarnings("RedundantThrows")
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // The photo branch needs currentImageFile, which is set only when the camera supplier created
    // a file. A null file means there is nothing to copy.
    if (requestCode == REQUEST_CODE_TAKE_PICTURE && resultCode == Activity.RESULT_OK) {
      if (null == currentImageFile) return;

      TakePictureUtil.galleryAddPicIfNeed(getActivity(), currentImageFile);
      String photoPath = currentImageFile.getAbsolutePath();
      if (photoPath != null) {
        // The copy into the maintenance folder runs on an io thread. Adding to the item and
        // adapter runs on the main thread, and a copy failure only logs and shows a toast.
        Observable.just(photoPath)
            .map(p -> MaintFileUtil.copyMaintenancePhoto(getActivity(), order, photoPath))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                file -> {
                  // fromCamera is true, so the record gets imgFrom 1. The new record is appended
                  // after the existing pictures.
                  addNewPicToMaintItem(
                      Collections.singletonList(file.getAbsolutePath()), item, true, null);

                  adapter.addItem(-1, file.getAbsolutePath());
                },
                e -> {
                  Log.e(TAG, "复制图片异常", e);
                  Toast.makeText(getActivity(), "复制图片异常", Toast.LENGTH_SHORT).show();
                });
      }

    } else if (requestCode == REQUEST_CODE_ADD_VIDEO && resultCode == Activity.RESULT_OK) {
      if (data != null) {
        // VideoCaptureActivity returns the recorded path in the filePath extra; an empty value
        // skips the whole branch.
        String filePath = data.getStringExtra("filePath");
        if (!TextUtils.isEmpty(filePath)) {
          Observable.just(filePath)
              .map(
                  p -> {
                    // The thumbnail is written as a quality-100 JPEG into the same src folder that
                    // recordVideo created before capture started.
                    Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(filePath, MediaStore.Video.Thumbnails.MINI_KIND);
                    // generate video thumbnail
                    String thumbFilename =
                        String.format(
                            "%s_maint_video_thumb.jpg", pathSimpleDateFormat.format(new Date()));

                    File filesDir = getFilesDir();
                    final File thumbPath =
                        new File(
                            filesDir,
                            String.format(
                                Locale.CHINA,
                                "%d/maintenance/%s/src",
                                LocalCache.getUserGuid(),
                                order.getOrderNo()));
                    File thumbFile = new File(thumbPath, thumbFilename);
                    try (FileOutputStream out = new FileOutputStream(thumbFile)) {
                      bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                      bitmap.recycle();
                    }

                    // first is the video and second is the thumbnail; the next step and the upload
                    // list both depend on this order.
                    return new Pair<>(new File(filePath), thumbFile);
                  })
              .map(
                  files -> {
                    // If either file is missing, the FileNotFoundException goes to the error
                    // consumer, which puts its message into the toast.
                    if (files.first.exists() && files.second.exists()) {
                      MaintenanceItemPic maintenanceItemPic = new MaintenanceItemPic();
                      maintenanceItemPic.setPath(files.second.getAbsolutePath());
                      maintenanceItemPic.setVideo(files.first.getAbsolutePath());
                      maintenanceItemPic.setType(maintenanceItemPic.TYPE_VIDEO);
                      // createTime is taken from the thumbnail's EXIF data, falling back to the
                      // current time when none can be read.
                      getMaintItemPicCreateTime(files.second.getAbsolutePath(), maintenanceItemPic);
                      try {
                        // Uploads only on Wi-Fi. blockingFirst is acceptable here because this map
                        // runs on the io scheduler. Result 0 is the video and result 1 the
                        // thumbnail, matching the list order. On failure the error is logged and
                        // the local paths are kept.
                        if (NetUtil.isWifiConnected(getActivity())) {
                          ArrayList<String> list = new ArrayList<>();
                          list.add(files.first.getAbsolutePath());//视频文件
                          list.add(files.second.getAbsolutePath());//视频封面
                          List<ObsPutResult> obsPutResults =
                              ObsHelper.getInstance().upload("maint", list).blockingFirst();
                          maintenanceItemPic.setVideo(obsPutResults.get(0).getObjectUrl());
                          maintenanceItemPic.setPath(obsPutResults.get(1).getObjectUrl());
                        }

                      } catch (Exception e) {
                        Log.e(TAG, "上传视频失败", e);
                      }

                      return maintenanceItemPic;

                    } else {
                      throw new FileNotFoundException("视频文件丢失");
                    }
                  })
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .doOnSubscribe(disposable -> UnableHelper.Ins.show(getActivity()))
              .doFinally(UnableHelper.Ins::hide)
              .subscribe(
                  maintenanceItemPic -> {
                    activityBinding.setVideoThumbnailPath(maintenanceItemPic.getPath());
                    activityBinding.ivVideoDelete.setVisibility(View.VISIBLE);

                    List<MaintenanceItemPic> maintenanceItemPics = new ArrayList<>();
                    List<MaintenanceItemPic> maintItemVideo = item.getMaintItemVideo();
                    // Keeps at most one video record. A first video gets the order and item
                    // identifiers, while a replacement reuses the existing record and swaps only
                    // its path and video.
                    if(null == maintItemVideo || maintItemVideo.size()==0){
                      maintenanceItemPic.setOrderNo(item.getOrderNo());
                      maintenanceItemPic.setItemCode(item.getItemCode());
                      maintenanceItemPic.setItemName(item.getItemName());
                      maintenanceItemPics.add(maintenanceItemPic);
                    }else{
                      MaintenanceItemPic oldMaintItem = maintItemVideo.get(0);
                      oldMaintItem.setPath(maintenanceItemPic.getPath());
                      oldMaintItem.setVideo(maintenanceItemPic.getVideo());
                      maintenanceItemPics.add(oldMaintItem);
                    }
                    item.setMaintItemVideo(maintenanceItemPics);
                  },
                  e -> {
                    Log.e(TAG, "拍摄视频失败", e);
                    Toast.makeText(
                            getActivity(), String.format("拍摄视频失败(%s)", e.getMessage()), Toast.LENGTH_SHORT)
                        .show();
                  });
        }
      }
    }
  }

  /**
   * Builds one image record per path. imgFrom is 1 for the camera and 0 otherwise, and cptAddress
   * is set only for camera shots with a non-empty address. Existing pictures are inserted in
   * front, so existing [a, b] plus new [c] gives [a, b, c], and the item receives a new list.
   */
  public static void addNewPicToMaintItem(
      List<String> pictureList, MaintenanceItem item, boolean fromCamera, String cptAddress) {
    List<MaintenanceItemPic> maintenanceItemPics = new ArrayList<>(pictureList.size());
    for (String picFile : pictureList) {
      MaintenanceItemPic maintenanceItemPic;
      maintenanceItemPic = new MaintenanceItemPic();
      maintenanceItemPic.setOrderNo(item.getOrderNo());
      maintenanceItemPic.setItemCode(item.getItemCode());
      maintenanceItemPic.setItemName(item.getItemName());
      maintenanceItemPic.setPath(picFile);
      maintenanceItemPic.setImgFrom(fromCamera ? 1 : 0);
      maintenanceItemPic.setType(maintenanceItemPic.TYPE_IMG);
      getMaintItemPicCreateTime(picFile, maintenanceItemPic);
      if (fromCamera && !TextUtils.isEmpty(cptAddress)) {
        maintenanceItemPic.setCptAddress(cptAddress);
      }
      maintenanceItemPics.add(maintenanceItemPic);
    }
    if (item.getMaintItemPic() != null && item.getMaintItemPic().size() > 0) {
      maintenanceItemPics.addAll(0, item.getMaintItemPic());
    }
    item.setMaintItemPic(maintenanceItemPics);
  }

  /**
   * Reads the EXIF DateTime of the file and rewrites it from the colon layout to the dash layout.
   * A missing tag, unreadable file or parse error leaves createTime empty, which is then filled
   * with the current time.
   */
  private static void getMaintItemPicCreateTime(
      String picFile, MaintenanceItemPic maintenanceItemPic) {
    ExifInterface exifInterface;
    try {
      exifInterface = new ExifInterface(picFile);
      String originDate = exifInterface.getAttribute(ExifInterface.TAG_DATETIME);
      if (!TextUtils.isEmpty(originDate)) {
        // EXIF时间格式
        Date exifDate = exifSimpleDateFormat.parse(originDate);
        if (exifDate != null) {
          String format = serverSimpleDateFormat.format(exifDate);
          maintenanceItemPic.setCreateTime(format);
        }
      }
    } catch (IOException | ParseException e) {
      e.printStackTrace();
    }

    if (TextUtils.isEmpty(maintenanceItemPic.getCreateTime())) {
      // 当前时间
      Date date = new Date();
      maintenanceItemPic.setCreateTime(serverSimpleDateFormat.format(date));
    }
  }

  /**
   * Returns paths in the item's picture order. The loop iterates the picture list directly, so it
   * must not be null.
   */
  public static ArrayList<String> getPhotoListFromMaintItem(MaintenanceItem item) {
    ArrayList<String> list = new ArrayList<>();
    for (MaintenanceItemPic itemPic : item.getMaintItemPic()) {
      String photo = itemPic.getPath();
      list.add(photo);
    }

    return list;
  }

  //Android原生方式
  final private int REQUEST_CODE_TAKE_PICTURE = 2;
  /**
   * Written by the camera file suppliers in onAddItemClick and read in onActivityResult once the
   * camera reports RESULT_OK.
   */
  private File currentImageFile;
  /**
   * Registered in a field initializer, which runs before the activity starts as
   * registerForActivityResult requires. The same launcher is passed to the adapter and to
   * PictureHelper.
   */
  final private ActivityResultLauncher<String> getContentARL =
          registerForActivityResult(
                  new ActivityResultContracts.GetContent(),
                  uri -> {
                    // The uri is null when the picker is cancelled, and then nothing happens.
                    if (uri != null) {

                      Observable.just(uri)
                              .map(
                                      u -> {
                                        // The content uri is first copied to a timestamped cache
                                        // file, because MaintFileUtil.copyMaintenancePhoto takes a
                                        // file path. That result is then copied into the order's
                                        // maintenance folder.
                                        final File cacheFile =
                                                new File(
                                                        getCacheDir(),
                                                        String.format(
                                                                "%s.jpg", pathSimpleDateFormat.format(new Date())));

                                        FileUtil.copy(getActivity(), u, cacheFile);

                                        return cacheFile.getAbsolutePath();
                                      })
                              .map(
                                      s -> {
                                        ArrayList<String> picList = new ArrayList<>();
                                        final File copyToMaintDir =
                                                MaintFileUtil.copyMaintenancePhoto(getActivity(), order, s);
                                        picList.add(copyToMaintDir.getAbsolutePath());
                                        return picList;
                                      })
                              .subscribeOn(Schedulers.io())
                              .observeOn(AndroidSchedulers.mainThread())
                              .subscribe(
                                      picList -> {
                                        // fromCamera is false, so imgFrom is 0 and no capture
                                        // address is stored.
                                        addNewPicToMaintItem(
                                                picList,
                                                item,
                                                false,
                                                null);

                                        // The whole adapter list is rebuilt from the item rather
                                        // than one entry being added. This keeps adapter positions
                                        // equal to the item's picture indices.
                                        adapter.replaceListData(OrderDetailActivityV2.getPhotoListFromMaintItem(item));

                                      },
                                      e -> {
                                        Log.e(TAG, "复制图片异常", e);
                                        Toast.makeText(getActivity(), "复制图片异常", Toast.LENGTH_SHORT)
                                                .show();
                                      });
                    }
                  });

}
