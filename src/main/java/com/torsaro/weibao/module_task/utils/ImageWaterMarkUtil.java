/*
 * Stamps maintenance photos with a text watermark and re-saves them as smaller JPEGs, for order
 * photos, patch photos and replaced-part photos. Each public method first asks the server for the
 * current time, then on an io thread decodes every local image at a reduced sample size and hands
 * it to compress. compress draws the registration code, the sign-in address, a time line and a
 * source line, and writeImage saves the result under the user's cache folder for the order. Two of
 * the chains upload the saved paths through ObsHelper; the patch chain returns them as they are.
 * Results reach subscribers on the main thread.
 */
package com.torsaro.weibao.module_task.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;
import androidx.exifinterface.media.ExifInterface;

import com.torsaro.weibao.lib_base.bean.CollectTempImageBean;
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction;
import com.torsaro.weibao.lib_base.storage.LocalCache;
import com.torsaro.weibao.lib_base.utils.ImageUtil;
import com.torsaro.weibao.lib_network.bull.inner.MaintenanceItemPic;
import com.torsaro.weibao.lib_network.bull.inner.MaintenanceOrder;
import com.torsaro.weibao.lib_network.bull.request.OutSiteArriveRequest;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.lib_network.obs.ObsHelper;
import com.torsaro.weibao.lib_network.obs.bean.ObsPutResult;
import com.torsaro.weibao.lib_network.user.request.SystemCurrentTime;
import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.bean.ReplacePartsBean;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ImageWaterMarkUtil {
    private static final String TAG = "ImageWaterMarkUtil";

    /**
     * These formatters are static and shared, and SimpleDateFormat is not thread-safe. Each use
     * locks the formatter it uses, because watermark jobs can run at the same time on io threads.
     */
    private static SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.CHINA);
    private static SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    private static SimpleDateFormat exifSimpleDateFormat = new SimpleDateFormat("yyyy:MM:dd HH:mm:ss", Locale.CHINA);
    private static SimpleDateFormat pathSimpleDateFormat = new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.CHINA);

    /**
     * The server time becomes the default upload stamp, so the device clock is not trusted for it.
     * Pics whose file is missing or cannot be decoded are skipped, so the upload list can be
     * shorter than pics.
     */
    public static Observable<List<ObsPutResult>> addMaintenanceWaterMark(Context context, MaintenanceOrder order, List<MaintenanceItemPic> pics) {
        return ServerManagerV2.INS.getUserService().systemCurrentTime()
                .flatMap(new FlatMapFunction<>())
                .observeOn(Schedulers.io())
                .flatMap((response) -> {
                    ArrayList<String> newpathList = new ArrayList<>(pics.size());
                    for (int i = 0; i < pics.size(); i++) {
                        MaintenanceItemPic pic = pics.get(i);
                        File file = new File(pic.getPath());
                        if (!file.isFile() || !file.exists()) {
                            Log.e(TAG, String.format("%s is not a file or not exists.", pic.getPath()));
                            continue;
                        }

                        BitmapFactory.Options options = new BitmapFactory.Options();
                        // The bounds-only decode reads width and height without allocating pixels.
                        // calculateInSampleSize then weighs these against a 500 by 500 target to
                        // pick the subsampling factor for the real decode.
                        options.inJustDecodeBounds = true;
                        BitmapFactory.decodeFile(file.getAbsolutePath(), options);

                        BitmapFactory.Options realOptions = new BitmapFactory.Options();
                        realOptions.inSampleSize = ImageUtil.calculateInSampleSize(options, 500, 500);
                        try (FileInputStream stream = new FileInputStream(pic.getPath())) {
                            Bitmap newBitmap = BitmapFactory.decodeStream(stream, null, realOptions);
                            // i is used only in log messages. newpathList grows in writeImage, in
                            // the order in which images are saved successfully.
                            compress(context, order, response, newpathList, i, pic.getImgFrom(), pic.getPath(),
                                    pic.getCptAddress(), newBitmap, "maintenance");
                        }
                    }
                    return ObsHelper.getInstance().upload("maintenance", newpathList);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 巡检补充图片加水印
     *
     * @param pathList 补充图
     */
    public static Observable<List<String>> addPatchImgWaterMark(Context context, MaintenanceOrder order, List<String> pathList, int imgFrom) {
        // Uses the same steps as addMaintenanceWaterMark, but one imgFrom covers every path and
        // the local watermarked paths are returned without upload. The "maintenance_patch"
        // category is the only one that turns on the modification-time fallback in compress.
        return ServerManagerV2.INS.getUserService().systemCurrentTime()
                .flatMap(new FlatMapFunction<>())
                .observeOn(Schedulers.io())
                .flatMap((response) -> {
                    List<String> list = new ArrayList<>(pathList.size());
                    for (int i = 0; i < pathList.size(); i++) {
                        File file = new File(pathList.get(i));
                        if (!file.isFile() || !file.exists()) {
                            Log.e(TAG, String.format("%s is not a file or not exists.", pathList.get(i)));
                            continue;
                        }

                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inJustDecodeBounds = true;
                        BitmapFactory.decodeFile(file.getAbsolutePath(), options);

                        BitmapFactory.Options realOptions = new BitmapFactory.Options();
                        realOptions.inSampleSize = ImageUtil.calculateInSampleSize(options, 500, 500);
                        try (FileInputStream stream = new FileInputStream(pathList.get(i))) {
                            Bitmap newBitmap = BitmapFactory.decodeStream(stream, null, realOptions);
                            compress(context, order, response, list, i, imgFrom, pathList.get(i), null, newBitmap, "maintenance_patch");
                        }
                    }
                    return Observable.just(list);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 加水印，同时对图做压缩
     * @param context 用于获取文件路径参数
     * @throws IOException
     */
    private static void compress(Context context, MaintenanceOrder order, SystemCurrentTime response,
                                 List<String> pics, int index, int imgFrom, String filePath,
                                 String cptAddress, Bitmap newBitmap, String category) throws IOException {
        // decodeStream returns null for data it cannot decode; such a file adds no path to pics.
        if (newBitmap == null) {
            Log.e(TAG, String.format("%s can not be decoded.", filePath));
            return;
        }
        //获取原图片的宽高
        int originalWidth = newBitmap.getWidth();
        int originalHeight = newBitmap.getHeight();

        //创建一个Bitmap，用于绘图
        Bitmap resultBitmap = Bitmap.createBitmap(originalWidth, originalHeight, newBitmap.getConfig());
        Canvas canvas = new Canvas(resultBitmap);
        canvas.drawBitmap(newBitmap, 0, 0, null);
        newBitmap.recycle();

        //设置字体大小
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (Math.min(originalHeight, originalWidth) / 70),
                context.getResources().getDisplayMetrics());

        //获取画笔
        Paint textPaint = new Paint();
        textPaint.setColor(ContextCompat.getColor(context, R.color.photo_water_mark));
        textPaint.setAlpha(255);
        textPaint.setTextSize(size);
        textPaint.setAntiAlias(true);//抗锯齿
        textPaint.setUnderlineText(false);

        //绘制文本
        String format = "上传时间：%s";
        // This starts as the server time; the EXIF or modification-time branch below may replace
        // it.
        String time;
        synchronized (simpleDateFormat2) {
            time = simpleDateFormat2.format(new Date(response.getCurrentTime()));
        }
        String locationAddress = null;

        // Any exception in this block is caught, including an EXIF date that does not parse. The
        // rest of the block is then skipped, so the sign-in address is left out as well.
        try {
            ExifInterface exifInterface = new ExifInterface(filePath);
            String dateTime = exifInterface.getAttribute(ExifInterface.TAG_DATETIME);
            long modifyTime = new File(filePath).lastModified();

            // 1. 判断文件原始时间
            if (!TextUtils.isEmpty(dateTime)) {
                Date exifDate;
                synchronized (exifSimpleDateFormat) {
                    exifDate = exifSimpleDateFormat.parse(dateTime);
                }
                if (exifDate != null) {
                    synchronized (simpleDateFormat2) {
                        time = simpleDateFormat2.format(exifDate);
                    }
                    format = "拍摄时间：%s";
                }
            } else {
                // 2. 判断文件修改时间
                if (modifyTime > 0 && imgFrom == 0) {
                    if(category.equals("maintenance_patch")) {
                        synchronized (simpleDateFormat2) {
                            time = simpleDateFormat2.format(new Date(modifyTime));
                        }
                        format = "拍摄时间：%s";
                    }
                }
            }

            //获取签到位置
            OutSiteArriveRequest arriveInfo = LocalCache.getOutSiteArriveInfo(order.getOrderNo());
            if (arriveInfo != null) {
                locationAddress = arriveInfo.getAddress();
            }
        } catch (Exception e) {
            Log.e(TAG, "compress: 压缩异常 照片信息获取异常", e);
        }

        String text = String.format(format, time);
        // imgFrom 1 is labelled as camera. Every other value, including 0, is labelled as album.
        String imageType = imgFrom == 1 ? "照片来自：相机" : "照片来自：相册";

        //绘制文本
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // ascent is negative, so with ascent -28 and descent 7, fontHeight is 35 and
        // textBottomOffset is 28. The first baseline then sits at 36, which puts the top of the
        // first line about 8 px below the image edge.
        int fontHeight = (int) Math.ceil(fm.descent - fm.ascent);
        int textBottomOffset = (int) (fontHeight - fm.descent);

        // Lines are drawn top to bottom in this order. The address line is added only when a
        // non-empty sign-in address was found for the order number.
        List<String> watermarkMsgs = new ArrayList<>();
        watermarkMsgs.add(String.format("%s：%s", "注册代码", order.getRegistCode()));
        if (locationAddress != null && !TextUtils.isEmpty(locationAddress)) {
            watermarkMsgs.add(String.format("%s：%s", "签到位置", locationAddress));
        }
        watermarkMsgs.add(text);
        watermarkMsgs.add(imageType);

        int totalHeight = 8 + textBottomOffset;
        int textLeftOffset = 16;

        // Sets aside 20 px of width; with the 16 px left offset, this leaves a right margin of
        // about 4 px for wrapped text.
        originalWidth -= 20;

        for (String msg : watermarkMsgs) {
            if (TextUtils.isEmpty(msg)) continue;
            Rect bounds = new Rect();
            textPaint.getTextBounds(msg, 0, msg.length(), bounds);
            lineFeed(canvas, msg, originalWidth, textLeftOffset, totalHeight, textPaint, size);
            // Moves down one size step per wrapped row. For example, with a wrap width of 980 and
            // a text 1500 px wide, ceil(1.53) is 2, so totalHeight grows by 2 × size, which
            // matches the two rows lineFeed draws.
            totalHeight += (int) (size * Math.ceil(bounds.width() * 1.0 / originalWidth));
        }

        String fileName = new File(filePath).getName();
        String timePath;
        // Millisecond precision keeps repeated saves of the same source name apart, unless two
        // saves land in the same millisecond.
        synchronized (pathSimpleDateFormat) {
            timePath = pathSimpleDateFormat.format(new Date());
        }

        File userCachePath = context.getCacheDir();
        // The original extension is kept and ".jpg" is appended, so "a.png" becomes
        // "{stamp}_a.png.jpg".
        String patchName = String.format("%s_%s.jpg", timePath, fileName);

        String orderNo = order.getOrderNo();

        // 保存路径：{程序缓存目录}/{用户ID}/maintenance/{工单}/imagewater
        File filePath2 = new File(userCachePath, String.format(Locale.CHINA, "%d/maintenance/%s/imagewater", LocalCache.getUserGuid(), orderNo));
        if (!filePath2.exists()) {
            if (!filePath2.mkdirs()) {
                throw new IOException(String.format("mkdirs error:%s", filePath2.getAbsolutePath()));
            } else {
                writeImage(pics, index, resultBitmap, patchName, filePath2);
            }
        } else {
            writeImage(pics, index, resultBitmap, patchName, filePath2);
        }
    }

    /**
     * breakText counts how many leading characters fit within textWidthLimit. Those are drawn at
     * textRowY, and the rest is drawn recursively one textSize lower, at the same left offset,
     * until no text is left.
     */
    private static void lineFeed(Canvas mCanvas, String text, int textWidthLimit, int textRowLeft, int textRowY, Paint textPaint, int textSize) {
        int txtLength = textPaint.breakText(text, 0, text.length(), true, textWidthLimit, null);
        mCanvas.drawText(text.substring(0, txtLength), textRowLeft, textRowY, textPaint);
        String leftStr = text.substring(txtLength);
        if (leftStr.length() > 0) {
            lineFeed(mCanvas, leftStr, textWidthLimit, textRowLeft, textRowY + textSize, textPaint, textSize);
        }
    }

    /**
     * Saves as JPEG at quality 70 and recycles the bitmap, which must not be used after this. The
     * path is added to pics only after compress returns. An IOException is logged and rethrown, so
     * the whole Rx chain ends in an error.
     */
    private static void writeImage(List<String> pics, int index, Bitmap resultBitmap, String patchName, File filePath) throws IOException {
        File file = new File(filePath, patchName);
        Log.i(TAG, String.format("apply: 准备压缩 %d", index));
        try (FileOutputStream fos = new FileOutputStream(file)) {
            resultBitmap.compress(Bitmap.CompressFormat.JPEG, 70, fos);
            resultBitmap.recycle();
            pics.add(file.getAbsolutePath());
            Log.i(TAG, String.format("apply: 压缩成功 %d", index));
        } catch (IOException e) {
            Log.i(TAG, String.format("apply: 压缩失败 %d", index));
            throw e;
        }
    }

    /**
     * Walks every image of every part and uploads the saved paths under "replace_part". A part
     * with a null image list would throw here, because images is read without a check.
     */
    public static Observable<List<ObsPutResult>> addReplacePartsWaterMark(Context context, MaintenanceOrder order,
                                                                          List<ReplacePartsBean> partsBeans) {
        return ServerManagerV2.INS.getUserService().systemCurrentTime()
                .flatMap(new FlatMapFunction<>())
                .observeOn(Schedulers.io())
                .flatMap((response) -> {
                    ArrayList<String> newpathList1 = new ArrayList<>(10);

                    for (int i = 0; i < partsBeans.size(); i++) {
                        ReplacePartsBean partsBean = partsBeans.get(i);
                        List<CollectTempImageBean> images = partsBean.getImages();
                        for (int j = 0; j < images.size(); j++) {
                            CollectTempImageBean image = images.get(j);
                            // Only images of type 0 are watermarked and uploaded; all other types
                            // are skipped.
                            if (image.getType() != 0) continue;

                            File file = new File(image.getLocalPath());
                            if (!file.isFile() || !file.exists()) {
                                Log.e(TAG, String.format("%s is not a file or not exists.", image.getLocalPath()));
                                continue;
                            }

                            BitmapFactory.Options options = new BitmapFactory.Options();
                            options.inJustDecodeBounds = true;
                            BitmapFactory.decodeFile(file.getAbsolutePath(), options);

                            BitmapFactory.Options realOptions = new BitmapFactory.Options();
                            realOptions.inSampleSize = ImageUtil.calculateInSampleSize(options, 500, 500);
                            try (FileInputStream stream = new FileInputStream(image.getLocalPath())) {
                                Bitmap newBitmap = BitmapFactory.decodeStream(stream, null, realOptions);
                                // i is the part index, not the image index, so several images of
                                // one part log the same number; it is used for nothing else.
                                compress(context, order, response, newpathList1, i, image.getImgFrom(), image.getLocalPath(), null, newBitmap, "replace_part");
                            }
                        }
                    }

                    return ObsHelper.getInstance().upload("replace_part", newpathList1);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
