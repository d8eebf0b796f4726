/*
 * Copies photos for a maintenance order into per-user, per-order folders under the app's internal
 * files directory, and deletes them again by order. Both copy-in methods check that the source is
 * an existing regular file, build the relative path "<userGuid>/maintenance/<orderNo>/<sub>",
 * create that folder when it is absent, and hand the bytes to copy(File, File). clearMaintPhotos
 * rebuilds the same paths and empties them, so the path formats here must stay in step with the
 * ones used when copying.
 */
package com.torsaro.weibao.lib_base.utils;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.torsaro.weibao.lib_base.storage.LocalCache;
import com.torsaro.weibao.lib_network.bull.inner.MaintenanceOrder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MaintFileUtil {

    private static final String TAG = "MaintFileUtil";

    /**
     * Shared by all callers; yields year, month and day, an underscore, then hours, minutes,
     * seconds and milliseconds, so timestamped names sort by capture time.
     */
    private static SimpleDateFormat pathSimpleDateFormat = new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.CHINA);

    /**
     * Keeps the source file name, so copying a second photo with the same name into this order's
     * outsite folder overwrites the first; returns the new file.
     */
    public static File copyOutSitePhoto(Context context, MaintenanceOrder order, String filePath) throws IOException {
        File file = new File(filePath);
        if (!file.exists()) {
            throw new FileNotFoundException(String.format("file:%s not exists.", filePath));
        }

        if (!file.isFile()) {
            throw new IOException(String.format("file:%s is not a file.", filePath));
        }
        // 文件名
        String fileName = file.getName();
        // 工单编号
        String orderNo = order.getOrderNo();
        // 计算保存路径
        File filesDir = context.getFilesDir();
        // Relative to getFilesDir(); the guid is formatted with %d, e.g. guid 12 and order A1 give
        // 12/maintenance/A1/outsite.
        String path = String.format(Locale.CHINA, "%d/maintenance/%s/outsite", LocalCache.getUserGuid(), orderNo);
        File saveDir = new File(filesDir, path);
        // A failed mkdirs stops the copy with an IOException; otherwise both branches do the same
        // copy.
        if (!saveDir.exists()) {
            boolean mkdirs = saveDir.mkdirs();
            if (!mkdirs) {
                throw new IOException(String.format("mkdirs error:%s", saveDir.getAbsolutePath()));
            }
            File toFile = new File(saveDir, fileName);
            copy(file, toFile);
            return toFile;
        } else {
            File toFile = new File(saveDir, fileName);
            copy(file, toFile);
            return toFile;
        }
    }

    /**
     * The timestamp prefix lets repeated copies of sources with the same name live side by side;
     * only two copies within the same millisecond would collide.
     */
    public static File copyMaintenancePhoto(Context context, MaintenanceOrder order, String filePath) throws IOException {
        File file = new File(filePath);
        if (!file.exists()) {
            throw new FileNotFoundException(String.format("file:%s not exists.", filePath));
        }

        if (!file.isFile()) {
            throw new IOException(String.format("file:%s is not a file.", filePath));
        }
        // 文件名
        String fileName = file.getName();
        // 文件名前加时间戳
        String nFileName = String.format("%s_%s", pathSimpleDateFormat.format(new Date()), fileName);
        // 工单编号
        String orderNo = order.getOrderNo();
        // 计算保存路径
        File filesDir = context.getFilesDir();
        String path = String.format(Locale.CHINA, "%d/maintenance/%s/src", LocalCache.getUserGuid(), orderNo);
        File saveDir = new File(filesDir, path);
        if (!saveDir.exists()) {
            boolean mkdirs = saveDir.mkdirs();
            if (!mkdirs) {
                throw new IOException(String.format("mkdirs error:%s", saveDir.getAbsolutePath()));
            }
            File toFile = new File(saveDir, nFileName);
            copy(file, toFile);
            return toFile;
        } else {
            File toFile = new File(saveDir, nFileName);
            copy(file, toFile);
            return toFile;
        }
    }


    /**
     * Missing folders are skipped; only files directly inside each folder are deleted and the
     * folders themselves stay.
     */
    public static void clearMaintPhotos(Context context, String orderNo) {
        File filesDir = context.getFilesDir();
        File cacheDir = context.getCacheDir();
        // 获取此工单原始图片保存路径
        String path = String.format(Locale.CHINA, "%d/maintenance/%s/src", LocalCache.getUserGuid(), orderNo);
        File saveSrcDir = new File(filesDir, path);
        // 获取此工单修改图片保存路径
        String pathMakeUp = String.format(Locale.CHINA, "%d/maintenance/%s/makeup", LocalCache.getUserGuid(), orderNo);
        File saveMakeUpDir = new File(filesDir, pathMakeUp);
        // 获取此工单加水印图片保存路径
        String pathImageWater = String.format(Locale.CHINA, "%d/maintenance/%s/imagewater", LocalCache.getUserGuid(), orderNo);
        // Watermarked images live under the cache directory, unlike the other three folders.
        File saveImageWaterDir = new File(cacheDir, pathImageWater);
        // 出场环节拍照
        String pathOutSite = String.format(Locale.CHINA, "%d/maintenance/%s/outsite", LocalCache.getUserGuid(), orderNo);
        File saveOutSiteDir = new File(filesDir, pathOutSite);
        removeFilesInFolder(saveSrcDir);
        removeFilesInFolder(saveMakeUpDir);
        removeFilesInFolder(saveImageWaterDir);
        removeFilesInFolder(saveOutSiteDir);
    }

    /**
     * Path form of copy: validates the source as the File-based copy-in methods do, then
     * delegates.
     */
    public static void copy(String fromPath, String toPath) throws IOException {
        File fromFile = new File(fromPath);
        File toFile = new File(toPath);

        if (!fromFile.exists()) {
            throw new FileNotFoundException(String.format("file:%s not exists.", fromPath));
        }

        if (!fromFile.isFile()) {
            throw new IOException(String.format("file:%s is not a file.", fromPath));
        }
        copy(fromFile, toFile);
    }

    /**
     * Overwrites toFile if present; its parent folder must already exist, or FileOutputStream
     * throws.
     */
    public static void copy(File fromFile, File toFile) throws IOException {

        try (InputStream input = new FileInputStream(fromFile);
             OutputStream output = new FileOutputStream(toFile); ) {
            byte[] data = new byte[1024];

            int len;
            // read returns -1 at end of stream, which ends the loop; each chunk is at most 1024
            // bytes.
            while ((len = input.read(data)) > 0) {
                output.write(data, 0, len);
            }
            // Logged only after the whole copy has finished without an exception.
            Logger.d(String.format(Locale.CHINA, "%s【%s】维保图片复制 (from = %s) (to = %s)", "【维】", TAG, fromFile.getAbsoluteFile(), toFile.getAbsoluteFile()));
        }

    }

    public static void removeFile(File f) {
        // Only registers the file for deletion when the VM exits normally; nothing is removed now.
        f.deleteOnExit();
    }

    public static void removeFilesInFolder(File dir) {

        if (!dir.exists()) {
            return;
        }
        if (!dir.isDirectory()) {
            return;
        }

        // listFiles returns null on an I/O error; delete results are ignored, so a non-empty
        // subfolder stays behind.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
    }
}
