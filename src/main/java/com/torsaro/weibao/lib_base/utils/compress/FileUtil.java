/*
 * Three independent helpers share one private write routine. downloadUrlToLocal fetches a file
 * with HttpURLConnection on an RxJava io thread, copyFile copies between paths, and
 * getEstimateCompressImageSize predicts a size from a sample factor. write always creates or
 * truncates the destination and streams into it in 8 KB chunks, while the caller owns and closes
 * the input stream.
 */
package com.torsaro.weibao.lib_base.utils.compress;

import android.graphics.BitmapFactory;

import com.torsaro.weibao.lib_base.utils.ImageUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 压缩、下载相关的文件工具
 */
public class FileUtil {

    /**
     * 下载状态
     */
    public static class DownloadStateInfo {
        public enum DownloadResult {
            Success, Failed
        }

        public DownloadResult result;
        public String url;
        public String localFilePath;

        public DownloadStateInfo(DownloadResult result, String url, String localFilePath) {
            this.result = result;
            this.url = url;
            this.localFilePath = localFilePath;
        }
    }

    /**
     * 在后台线程把网络文件下载到本地，完成后（后台线程中）回调结果
     */
    public static void downloadUrlToLocal(String url, String localFilePath, Consumer<DownloadStateInfo> callback) {
        Schedulers.io().scheduleDirect(() -> {
            // Starts as Failed, so a non-200 response and an IOException both report Failed with
            // the same url and path.
            DownloadStateInfo.DownloadResult result = DownloadStateInfo.DownloadResult.Failed;
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(url).openConnection();
                // Only 200 counts. Any other code, for example 204 or 404, skips writing and
                // leaves the result as Failed.
                if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    try (InputStream in = connection.getInputStream()) {
                        // The parent folder is not created here, unlike in copyFile, so a missing
                        // folder throws and reports Failed. A failure partway through leaves a
                        // partial file.
                        write(in, new File(localFilePath));
                    }
                    result = DownloadStateInfo.DownloadResult.Success;
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
            try {
                // Runs after both success and a caught IOException, on the io thread. Exceptions
                // from the callback are caught so they don't reach the scheduler.
                callback.accept(new DownloadStateInfo(result, url, localFilePath));
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        });
    }

    /**
     * 复制文件
     *
     * @param overlay 目标存在时是否覆盖
     * @return 是否复制成功
     */
    public static boolean copyFile(String srcFilePath, String destFilePath, boolean overlay) {
        File srcFile = new File(srcFilePath);
        File destFile = new File(destFilePath);
        // Returns false without touching anything when the source is not a regular file, or when
        // the target exists and overlay is false.
        if (!srcFile.isFile() || (destFile.exists() && !overlay)) {
            return false;
        }
        File parent = destFile.getParentFile();
        // Creates missing parent folders; mkdirs returning false while the folder is still absent
        // counts as failure.
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        try (InputStream in = new FileInputStream(srcFile)) {
            write(in, destFile);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 估算图片按 500x500 采样压缩后的大小（字节）
     */
    public static long getEstimateCompressImageSize(File imageFile) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only width and height are read into options; no pixels are decoded.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);
        long inSampleSize = ImageUtil.calculateInSampleSize(options, 500, 500);
        // Divides the file length by the square of the factor. For example, a factor of 4 turns a
        // 3,200,000-byte file into an estimate of 200,000 bytes.
        return imageFile.length() / (inSampleSize * inSampleSize);
    }

    private static void write(InputStream in, File destFile) throws IOException {
        try (OutputStream out = new FileOutputStream(destFile)) {
            byte[] buffer = new byte[8192];
            int len;
            // read returns -1 at the end of the stream, and only the len bytes actually read are
            // written.
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        }
    }
}
