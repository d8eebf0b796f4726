/*
 * Helpers for moving between Uris, local paths and files. copy streams a Uri's content into a
 * file, getFilePathByUri tries to turn a Uri into a filesystem path, and isNetPath tells http(s)
 * addresses apart from local ones.
 */
package com.torsaro.weibao.lib_base.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件工具
 */
public class FileUtil {

    /**
     * 把 uri 指向的内容复制到目标文件
     */
    public static void copy(Context context, Uri uri, File dstFile) throws IOException {
        InputStream in = context.getContentResolver().openInputStream(uri);
        // openInputStream can return null; that becomes an IOException, so callers handle one
        // failure type.
        if (in == null) {
            throw new IOException("无法读取：" + uri);
        }
        // Both streams are closed even if writing fails. dstFile is created or truncated, and a
        // failure midway leaves a partial file.
        try (InputStream input = in; OutputStream out = new FileOutputStream(dstFile)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = input.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        }
    }

    /**
     * 是否网络地址
     */
    public static boolean isNetPath(String path) {
        return !TextUtils.isEmpty(path) && (path.startsWith("http://") || path.startsWith("https://"));
    }

    /**
     * uri 对应的本地文件路径，找不到时返回 null
     */
    public static String getFilePathByUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // A Uri without a scheme is treated as a plain path.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) || uri.getScheme() == null) {
            return uri.getPath();
        }
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            // Content Uris are resolved by reading the DATA column. A null cursor, no row or any
            // query exception all end in null, as do schemes other than file and content.
            try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    return cursor.getString(0);
                }
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }
}
