/*
 * Manages photos attached to an inspection task: copying originals into private storage, stamping
 * a text watermark onto a downscaled copy, and clearing both. Originals live under
 * filesDir/<userGuid>/inspect/<taskId>/src, and watermarked JPEGs under
 * cacheDir/<userGuid>/inspect/<taskId>/imagewater; clearPhotos empties both folders. The Uri
 * overload of compressAndAddImageWater copies the content into a timestamp-named cache file and
 * hands it to the File overload. That overload decodes the image, draws the watermark lines
 * through lineFeed and saves the result via writeBitmapToFile.
 */
package com.torsaro.weibao.lib_base.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;
import androidx.exifinterface.media.ExifInterface;

import com.orhanobut.logger.Logger;
import com.torsaro.weibao.lib_base.R;
import com.torsaro.weibao.lib_base.storage.LocalCache;
import com.torsaro.weibao.lib_base.utils.room.MaintDaoAccess;
import com.torsaro.weibao.lib_base.utils.room.tables.PatrolInspectOrderTable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class InspectFileUtil {
    private static final String TAG = "InspectFileUtil";
    /**
     * These are, in order, the watermark display format, the EXIF DateTime parse format and the
     * temp file name format. The last keeps milliseconds so that photos taken in the same second
     * get distinct names.
     */
    private static SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.CHINA);
    private static SimpleDateFormat exifSimpleDateFormat = new SimpleDateFormat("yyyy:MM:dd HH:mm:ss", Locale.CHINA);
    private static SimpleDateFormat pathSimpleDateFormat = new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.CHINA);


    /**
     * Returns the copy in the task's src folder under the original file name; an existing file
     * with that name is overwritten.
     */
    public static File copyPhoto(Context context, String taskId, String path) throws IOException {
        // 源文件信息
        File from = new File(path);
        if(!from.exists()) throw new FileNotFoundException(String.format("file:%s not exists.", path));
        if(!from.isFile()) throw new IOException(String.format("file:%s is not a file.", path));

        String fromName = from.getName();

        // 目标文件路径，不存在时自动创建
        File filesDir = context.getFilesDir();
        File path_src = new File(filesDir, String.format(Locale.CHINA,  "%d/inspect/%s/src", LocalCache.getUserGuid(), taskId));

        if(!path_src.exists()){
            if(path_src.mkdirs()){
                File target = new File(path_src, fromName);
                copy(from, target);
                return target;
            }else{
                throw new IOException(String.format("mkdirs error:%s", path_src.getAbsolutePath()));
            }
        }else{
            File target = new File(path_src, fromName);
            copy(from, target);
            return target;
        }
    }

    public static void clearPhotos(Context context, String taskId){
        File filesDir = context.getFilesDir();
        File cacheDir = context.getCacheDir();
        File path_src = new File(filesDir, String.format(Locale.CHINA,  "%d/inspect/%s/src", LocalCache.getUserGuid(), taskId));
        File path_img = new File(cacheDir, String.format(Locale.CHINA,  "%d/inspect/%s/imagewater", LocalCache.getUserGuid(), taskId));
        // Only direct files are deleted; subfolders are not descended into.
        removeFilesInFolder(path_src);
        removeFilesInFolder(path_img);
    }

    public static void copy(String from_path, String to_path) throws IOException {
        File from = new File(from_path);
        File to = new File(to_path);
        if(!from.exists()) throw new FileNotFoundException(String.format("file:%s not exists.", from_path));
        if(!from.isFile()) throw new IOException(String.format("file:%s is not a file.", from_path));
        copy(from, to);
    }

    public static void copy(File source, File target) throws IOException {
        try (InputStream fis = new FileInputStream(source);
             OutputStream fos = new FileOutputStream(target)) {
            // Copies in 1 KB chunks; read returns -1 at the end of the stream, which ends the
            // loop.
            byte[] buf = new byte[1024];
            int i;
            while ((i = fis.read(buf)) > 0) {
                fos.write(buf, 0, i);
            }
            Logger.d(String.format(Locale.CHINA, "%s【%s】巡检图片复制 (from = %s) (to = %s)", "【维】", TAG, source.getAbsoluteFile(), target.getAbsoluteFile()));
        }
    }

    public static void removeFile(File file) {
        // This only schedules deletion for when the VM exits, so the file stays on disk until
        // then.
        file.deleteOnExit();
    }

    public static void removeFilesInFolder(File dir) {
        if (dir.exists() && dir.isDirectory()) {
            File[] files = dir.listFiles();
            if (files != null) {
                for (File file : files) {
                    file.delete();
                }
            }
        }
    }

    public static File compressAndAddImageWater(Context context, String taskId, String taskCode, int type, Uri uri, int line) throws IOException {
        File dstDir = context.getCacheDir();
        Date date = new Date();
        String srcFileName = String.format("%s.jpg", pathSimpleDateFormat.format(date));
        File temp_jpg = new File(dstDir, srcFileName);
        // The copy gets a timestamped name, so each pick gets its own cache file.
        FileUtil.copy(context, uri, temp_jpg);
        try {
            // Carries over the source file's modification time, which the File overload uses as
            // the capture time for type 0 when EXIF has no date. If the path cannot be resolved,
            // the temp file keeps its fresh timestamp and only a log is written.
            temp_jpg.setLastModified(new File(FileUtil.getFilePathByUri(context, uri)).lastModified());
        } catch (Exception e) {
            Log.e(TAG, "设置图片拍摄时间异常:" + e.getMessage(), e);
        }
        return compressAndAddImageWater(context, taskId, taskCode, type, temp_jpg, line);
    }

    public static File compressAndAddImageWater(Context context, String taskId, String taskCode, int type, File src_jpg, int line) throws IOException {
        //BitmapFactory.Options负责设置图片的参数，包括、宽、高、方向、像素、每个像素所占的byte、大小等。
        BitmapFactory.Options optionsFirst = new BitmapFactory.Options();
        // The first pass reads only the dimensions without allocating pixels, so the sample size
        // can be chosen before the real decode.
        optionsFirst.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(src_jpg.getAbsolutePath(), optionsFirst);

        //设置缩放比例
        BitmapFactory.Options optionsSecond = new BitmapFactory.Options();
        // ImageUtil picks the subsampling factor for a 500 by 500 target from the first pass's
        // dimensions.
        optionsSecond.inSampleSize = ImageUtil.calculateInSampleSize(optionsFirst, 500, 500);

        //根据Options创建Bitmap方法
        Bitmap bitmap = BitmapFactory.decodeFile(src_jpg.getAbsolutePath(), optionsSecond);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        //在压缩后的图片基础上加文字
        Bitmap resultBitmap = Bitmap.createBitmap(width, height, bitmap.getConfig());
        Canvas canvas = new Canvas(resultBitmap);
        String address = null;
        canvas.drawBitmap(bitmap, 0, 0, null);//原图直接打在resultBitmap上了
        bitmap.recycle();


        // Font size scales with the shorter side: min(width, height) / 70 uses integer division
        // and is then converted from dp to pixels. For example, a 500 by 375 bitmap gives 375 / 70
        // = 5 dp, which is 15 px at density 3.
        int fontSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, Math.min(width, height) / 70, context.getResources().getDisplayMetrics());
        int txtHeight = fontSize;

        Paint textPaint = new Paint();
        textPaint.setColor(ContextCompat.getColor(context, R.color.photo_water_mark));
        textPaint.setAlpha(255);
        textPaint.setTextSize(txtHeight);
        textPaint.setAntiAlias(true);//抗锯齿
        textPaint.setUnderlineText(false); //下划线

        //进行水印相关处理
        String strDate = simpleDateFormat.format(new Date());

        // Type 1 is labeled as camera; every other value is labeled as album.
        String strFrom = type == 1 ? "照片来自：相机" : "照片来自：相册";

        try {
            ExifInterface exifInterface = new ExifInterface(src_jpg.getAbsolutePath());
            String attribute = exifInterface.getAttribute(ExifInterface.TAG_DATETIME);
            long lastModified = src_jpg.lastModified();
            // The date comes from EXIF DateTime labeled as capture time, then for type 0 from the
            // file's modification time, and otherwise from the current time labeled as upload
            // time. Any exception in this block leaves the current time with no label and no
            // address.
            if (!TextUtils.isEmpty(attribute)) {
                Date date = exifSimpleDateFormat.parse(attribute);
                if (date != null) {
                    strDate = String.format("拍摄时间：%s", simpleDateFormat.format(date));
                } else {
                    strDate = "上传时间：" + strDate;
                }
            } else if (lastModified > 0 && type == 0) {
                //修改时间
                strDate = String.format("拍摄时间：%s", simpleDateFormat.format(new Date(lastModified)));
            } else {
                strDate = "上传时间：" + strDate;
            }
            // The task id is looked up as an order number; the check-in address is added only when
            // both the order and its arrive record exist.
            PatrolInspectOrderTable inspectOrderTable = MaintDaoAccess.getInstance().getDb().inspectDao().getOrderByOrderNo(taskId);
            if (inspectOrderTable != null && inspectOrderTable.getInspectArriveDTO() != null) {
                address = inspectOrderTable.getInspectArriveDTO().getAddress();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }


        //输出水印
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        float fonts = fontMetrics.descent - fontMetrics.ascent;
        // This is the distance from the top of the text box to the baseline, so drawing at add_y +
        // marginTop puts the top of each block at roughly add_y.
        int marginTop = (int) ((int) Math.ceil(fonts) - fontMetrics.descent);

        List<String> inspectStrings = new ArrayList<>(3);
        inspectStrings.add(String.format("%s：%s", "注册代码", taskCode));
        if (address != null && !TextUtils.isEmpty(address)) {
            inspectStrings.add(String.format("%s：%s", "签到位置", address));
        }
        inspectStrings.add(strDate);
        inspectStrings.add(strFrom);

        int add_y = 8;
        // The wrap width leaves 20 px for margins, while text starts at x = 16.
        width = width - 20;//左右空出10px

        for (String str : inspectStrings) {
            if (TextUtils.isEmpty(str)) continue;
            Rect bounds = new Rect();
            textPaint.getTextBounds(str, 0, str.length(), bounds);
            lineFeed(canvas, str, width, 16, add_y + marginTop, textPaint, txtHeight);
            // Advances by as many lines as the text needed; for example, 900 px of text over a 480
            // px wrap width is ceil(1.875) = 2 lines.
            add_y += txtHeight * (int) Math.ceil(bounds.width() * 1.0 / width);
        }

        String dstFileName = src_jpg.getName();
        File dstDir = context.getCacheDir();
        dstFileName = String.format(Locale.CHINA, "%d_%s", line, dstFileName);
        File path_img = new File(dstDir, String.format(Locale.CHINA, "%d/inspect/%s/imagewater", LocalCache.getUserGuid(), taskId));
        if (!path_img.exists()) {
            if (path_img.mkdirs()) {
                return writeBitmapToFile(resultBitmap, dstFileName, path_img);
            } else {
                throw new IOException(String.format("mkdirs error:%s", path_img.getAbsolutePath()));
            }
        } else {
            return writeBitmapToFile(resultBitmap, dstFileName, path_img);
        }
    }

    private static void lineFeed(Canvas canvas, String text, int width, int x, int y, Paint paint, int txtHeight) {
        // breakText counts how many leading characters fit in width, and the rest is drawn one
        // txtHeight lower by recursing until nothing is left.
        int numbers = paint.breakText(text, 0, text.length(), true, width, null);
        String str = text.substring(0, numbers);
        canvas.drawText(str, x, y, paint);
        //如果str的长度没有length长，说明还有剩余的字符没有写入
        String remainStr = text.substring(numbers);
        if (remainStr.length() > 0) {
            lineFeed(canvas, remainStr, width, x, y + txtHeight, paint, txtHeight);
        }
    }

    private static File writeBitmapToFile(Bitmap resultBitmap, String dstFileName, File path_img) throws IOException {
        File temp_jpg = new File(path_img, dstFileName);
        Log.i(TAG, "准备压缩");
        try (FileOutputStream fos = new FileOutputStream(temp_jpg)) {
            // Saved as JPEG at quality 70. The bitmap is recycled afterwards, so callers get only
            // the file.
            resultBitmap.compress(Bitmap.CompressFormat.JPEG, 70, fos);
            resultBitmap.recycle();
            Log.i(TAG, "压缩成功");
        } catch (IOException e) {
            Log.i(TAG, "压缩失败");
            throw e;
        }

        return temp_jpg;
    }
}
