/*
 * Copies photos picked for collection into app-private storage under a per-user folder, and later
 * empties that folder. copyCollectPhoto checks the source, builds {filesDir}/{user
 * guid}/collect/src, prefixes the file name with a millisecond timestamp and streams the bytes
 * through copy. clearCollectPhotos resolves the same folder and deletes what is directly inside
 * it. Both methods must keep the same path pattern, because clearing finds the copies only through
 * it.
 */
package com.torsaro.weibao.module_task.utils;

import android.content.Context;

import com.torsaro.weibao.lib_base.storage.LocalCache;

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

public class CollectFileUtil {

    private static final String TAG = "CollectFileUtil";

    /**
     * Two copies of files with the same name made within one millisecond get the same prefix, and
     * the later one overwrites the earlier, since copy opens its target without appending.
     */
    private static SimpleDateFormat pathSimpleDateFormat = new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.CHINA);

    public static File copyCollectPhoto(Context context, String src) throws IOException {
        File srcFile = new File(src);
        if (!srcFile.exists()) {
            throw new FileNotFoundException(String.format("file:%s not exists.", src));
        }
        if (!srcFile.isFile()) {
            throw new IOException(String.format("file:%s is not a file.", src));
        }

        String fileName = srcFile.getName();
        // For example "IMG_1.jpg" becomes "{yyyyMMdd_HHmmssSSS}_IMG_1.jpg", so the original
        // extension is kept at the end.
        fileName = String.format("%s_%s", pathSimpleDateFormat.format(new Date()), fileName);

        File imagePath = context.getFilesDir();
        File cachePath = new File(imagePath, String.format(Locale.CHINA, "%d/collect/src", LocalCache.getUserGuid()));
        File file;
        // mkdirs returns false when it cannot create the folder chain, so a missing folder that
        // cannot be made ends in IOException before any byte is copied.
        if (!cachePath.exists()) {
            if (!cachePath.mkdirs()) {
                throw new IOException(String.format("mkdirs error:%s", cachePath.getAbsolutePath()));
            } else {
                file = new File(cachePath, fileName);
                copy(srcFile, file);
            }
        } else {
            file = new File(cachePath, fileName);
            copy(srcFile, file);
        }
        return file;
    }

    public static void clearCollectPhotos(Context context) {
        File imagePath = context.getFilesDir();
        File folder = new File(imagePath, String.format(Locale.CHINA, "%d/collect/src", LocalCache.getUserGuid()));

        removeFilesInFolder(folder);
    }

    public static void copy(String src, String dst) throws IOException {
        File file1 = new File(src);
        File file2 = new File(dst);
        if (!file1.exists()) {
            throw new FileNotFoundException(String.format("file:%s not exists.", src));
        }
        if (!file1.isFile()) {
            throw new IOException(String.format("file:%s is not a file.", src));

        }
        copy(file1, file2);
    }

    /**
     * Reads 1 KB chunks until read returns -1 at end of stream. An existing dst is truncated and
     * overwritten, and dst's parent must already exist or FileOutputStream throws
     * FileNotFoundException. The nested try closes the output before the input.
     */
    public static void copy(File src, File dst) throws IOException {
        try (InputStream in = new FileInputStream(src)) {
            try (OutputStream out = new FileOutputStream(dst)) {
                byte[] buf = new byte[1024];
                int len;
                while ((len = in.read(buf)) > 0) {
                    out.write(buf, 0, len);
                }
            }
        }
    }

    public static void removeFile(File file) {
        // Deletion is only scheduled here; the file stays on disk until the JVM exits normally.
        file.deleteOnExit();
    }

    public static void removeFilesInFolder(File folder) {
        if (!folder.exists() || !folder.isDirectory()) {
            return;
        }

        File[] files = folder.listFiles();
        // listFiles returns null on an I/O error, so this check avoids a crash. Subfolders and
        // failed deletes are silently left in place.
        if (files == null) return;
        for (File file : files) {
            file.delete();
        }
    }
}
