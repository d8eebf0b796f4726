/*
 * Static helpers used across the app: converting units with the application's display density,
 * regex input checks, reversible password and digit transforms, date and duration formatting,
 * reading and appending files under app storage, QR code bitmaps and image sharing. Network
 * helpers also live here. baseServerData fetches permission data, caches scalar values in
 * LocalCache and replaces the stored permission entities before it signals success. upImg and
 * uploadDeleteFileWithImageCompress compress local images and send them, together with paths to
 * delete, in one multipart request. State shared between calls is limited to one Gson instance,
 * the MyApp singleton and whatever LocalCache and the permission store hold. Most methods stand
 * alone; saveLocation builds on getAppCacheDir and readFileSdcardFile, and the QR builders build
 * on dip2px.
 */
package com.torsaro.weibao.lib_base.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;

import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.orhanobut.logger.Logger;
import com.torsaro.common.util.WXBImageUtil;
import com.torsaro.common.util.WXBStringUtil;
import com.torsaro.weibao.lib_base.MyApp;
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction;
import com.torsaro.weibao.lib_base.storage.LocalCache;
import com.torsaro.weibao.lib_base.utils.room.MaintDaoAccess;
import com.torsaro.weibao.lib_network.bat.inner.Pager;
import com.torsaro.weibao.lib_network.core.CodeMsg;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.lib_network.user.inner.PermissionEntity;
import com.torsaro.weibao.lib_network.user.inner.QueryPermissionDTO;
import com.torsaro.weibao.lib_network.user.inner.Role;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

@SuppressWarnings("unused")
public class Utils {
    private static final String LOG_PATH = "logs";
    private static final String CRASH_REPORTER_EXTENSION = ".log";

    private static final String TAG = "Utils";
    /**
     * One Gson instance serves every caller; Gson holds no per-call state, so sharing it across
     * threads is fine.
     */
    private static Gson gson = new Gson();

    public static Gson gson() {
        return gson;
    }

    /**
     * Shows or hides the soft keyboard for whichever view has focus. Both calls need that view or
     * its window token, so with nothing focused the method does nothing.
     */
    public static void softInputFromWindow(Activity activity, boolean show) {
        View currentFocus = activity.getCurrentFocus();
        if (currentFocus != null) {
            InputMethodManager imm = (InputMethodManager)
                    activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            if (show) {
                imm.showSoftInput(currentFocus, 0);
            } else {
                imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
            }
        }

    }

    /**
     * Walks the cause chain outward from the given throwable. Each level adds one header line with
     * the class name and message, prefixed with "Cause By:" on every level after the first,
     * followed by one line per stack frame. A null throwable yields an empty string.
     */
    public static String dumpStackTrace(final Throwable tr) {
        String stackTrace = "";
        for (Throwable cause = tr; cause != null; cause = cause.getCause()) {
            stackTrace += (cause == tr ? "" : "Cause By:") + cause.getClass().getCanonicalName() + ": " + cause.getMessage() + '\n';
            StackTraceElement[] stackTraceElements = cause.getStackTrace();
            if (stackTraceElements != null) {
                for (StackTraceElement item : stackTraceElements) {
                    stackTrace += item.toString() + "\n";
                }
            }
        }
        return stackTrace;
    }

    public static String md5Hex(String str) {
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("");
        } catch (Exception ex) {
            System.out.println(ex.toString());
            Logger.e(ex, ex.getMessage());
            return "";
        }
        // Each char is cast to its low eight bits instead of being encoded with a charset, so one
        // char maps to one byte only for input up to U+00FF.
        char[] charArray = str.toCharArray();
        byte[] byteArray = new byte[charArray.length];
        for (int i = 0; i < charArray.length; i++) {
            byteArray[i] = (byte) charArray[i];
        }
        byte[] digestBytes = digest.digest(byteArray);
        StringBuffer hexValue = new StringBuffer();
        for (int i = 0; i < digestBytes.length; i++) {
            // Masking with 0xff turns the signed byte into 0..255. Values below 16 get a leading
            // zero so every byte becomes exactly two hex digits, e.g. 0x0A gives "0a".
            int val = digestBytes[i] & 0xff;
            if (val < 16) {
                hexValue.append("0");
            }
            hexValue.append(Integer.toHexString(val));
        }
        return hexValue.toString();
    }

    /**
     * Returns 0 for null, blank, non-numeric or out-of-range input, so callers cannot tell a
     * parsed zero from a failure.
     */
    public static int parseInt(String str) {
        int ret = 0;
        try {
            ret = Integer.parseInt(str);
        } catch (Exception ex) {
            Logger.e(ex, ex.getMessage());
        }
        return ret;
    }

    /**
     * Adding 0.5 before the int cast rounds to nearest, e.g. 10 dp at density 2.75 is 27.5 + 0.5,
     * which becomes 28 px.
     */
    public static int dip2px(float dpValue) {
        final float scale = MyApp.getInstance().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Inverse of dip2px with the same round-half-up, e.g. 28 px at density 2.75 is about 10.18 +
     * 0.5, which becomes 10 dp.
     */
    public static int px2dp(float pxValue) {
        final float scale = MyApp.getInstance().getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * Goes through TypedValue so the user's font scale is applied on top of density; the float
     * result is truncated, not rounded.
     */
    public static int sp2px(float spVal) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                spVal, MyApp.getInstance().getResources().getDisplayMetrics());
    }

    /**
     * Accepts exactly eleven digits that start with 1 and have 3 to 9 as the second digit; the
     * pattern is compiled again on each call.
     */
    public static boolean checkPhone(String phone) {
        return Pattern.compile("^1[3-9]\\d{9}$").matcher(phone).matches();
    }

    /**
     * One or more characters from the CJK range U+4E00 to U+9FA5, ASCII letters or digits. Spaces
     * and punctuation fail, and so does an empty name.
     */
    public static boolean checkNickName(String name) {
        return Pattern.compile("^[\\u4e00-\\u9fa5A-Za-z0-9]+$").matcher(name).matches();
    }

    /**
     * Same character set as checkNickName but without digits.
     */
    public static boolean checkUnitName(String name) {
        return Pattern.compile("^[\\u4e00-\\u9fa5A-Za-z]+$").matcher(name).matches();
    }
    /**
     * Same characters as checkNickName, limited to between 1 and 50 of them.
     */
    public static boolean checkAddressName(String name) {
        return Pattern.compile("^[\\u4e00-\\u9fa5A-Za-z0-9]{1,50}$").matcher(name).matches();
    }
    /**
     * Exactly 18 ASCII letters or digits in any mix.
     */
    public static boolean checkXYCode(String name) {
        return Pattern.compile("^[0-9A-Za-z]{18}$").matcher(name).matches();
    }
    /**
     * Same rule as checkNickName.
     */
    public static boolean checkCountName(String name) {
        return Pattern.compile("^[\\u4e00-\\u9fa5A-Za-z0-9]+$").matcher(name).matches();
    }

    /**
     * 加密密码
     */
    public static String encodePassword(String pwd) {
        // Pads the key on the left with '0' chars so that, for a password of eight or more chars,
        // the key is as long as the password; e.g. a 10-char password gets two zeros plus the
        // eight base chars. Each password byte is XORed with the key byte at the same index, and
        // the result is Base64-encoded with NO_WRAP so it has no line breaks. XORing the decoded
        // bytes with the same key restores the input.
        String key = "";
        String base = "WbLift18";
        StringBuilder keyBuilder = new StringBuilder();
        for (int i = 0; i < pwd.length() - 8; i++) {
            keyBuilder.append("0");
        }
        key = keyBuilder.append(base).toString();

        byte[] pwdBytes = pwd.getBytes();
        byte[] keyBytes = key.getBytes();
        byte[] results = new byte[pwdBytes.length];
        for (int i = 0; i < pwdBytes.length; i++) {
            results[i] = (byte) (pwdBytes[i] ^ keyBytes[i]);
        }
        return Base64.encodeToString(results, Base64.NO_WRAP);
    }


    /**
     * 将密码加盐
     */
    public static String encodeSecret(String str) {
        // Shifts every decimal digit up by one, wrapping 9 to 0, and leaves all other chars
        // unchanged; e.g. "ab19" becomes "ab20". decodeSecret reverses this exactly.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < str.length(); ++i) {
            char ch = str.charAt(i);
            if (Character.isDigit(ch)) {
                if (ch == '9') {
                    ch = '0';
                    sb.append(ch);
                } else {
                    ++ch;
                    sb.append(ch);
                }
            } else {
                sb.append(ch);
            }
        }
        return sb.toString();
    }

    /**
     * 将密码去盐
     */
    public static String decodeSecret(String str) {
        // Inverse of encodeSecret: each digit moves down by one and 0 wraps to 9, so "ab20"
        // returns to "ab19".
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < str.length(); ++i) {
            char ch = str.charAt(i);
            if (Character.isDigit(ch)) {
                if (ch == '0') {
                    ch = '9';
                    sb.append(ch);
                } else {
                    --ch;
                    sb.append(ch);
                }
            } else {
                sb.append(ch);
            }
        }
        return sb.toString();
    }


    /**
     * 密码格式校验（未编码的密码）
     */
    public static boolean checkPassword(String password) {
        // Passes isEncode as false, so the full format rule applies.
        return checkPassword(password, false);
    }

    /**
     * 密码校验
     *
     * @param password 密码
     * @param isEncode 密码是否经过编码
     */
    public static boolean checkPassword(String password, boolean isEncode) {
        // Null or empty is always rejected. Encoded input is checked only for a length of at least
        // eight chars. A raw password needs at least eight chars and must also pass
        // WXBStringUtil.isPassword.
        if (TextUtils.isEmpty(password)) {
            return false;
        }
        if (isEncode) {
            return password.length() >= 8;
        } else {
            if (password.length() < 8) {
                return false;
            }
            return WXBStringUtil.isPassword(password);
        }
    }

    /**
     * 问卷调查获取被维保方地址，经度，纬度
     */
    public static String getQuLocDetail(List<String> qus_loc) {
        // With fewer than three entries, the non-empty ones are simply concatenated. With three or
        // more, entry 0 is split on "-" and rejoined without separators, then entries 1 and 2 are
        // appended and any later entries are ignored; e.g. ["A-B", "120.1", "30.2"] yields
        // "AB120.130.2". A null entry 0 leaves only the two coordinates, and null or empty
        // coordinates add nothing.
        String location = "";
        if (qus_loc == null || qus_loc.size() == 0)
            return location;
        if (qus_loc.size() < 3) {
            for (String s : qus_loc) {
                location += modifyString(s);
            }
            return location.length() == 0 ? location : modifyString(location);
        } else {
            String lift_add = "";
            String lon = "";
            String lat = "";
            if (qus_loc.get(0) == null) {
                lon = qus_loc.get(1);
                lat = qus_loc.get(2);
                return modifyString(lon) + modifyString(lat);
            }
            String[] temp = qus_loc.get(0).split("-");
            lon = qus_loc.get(1);
            lat = qus_loc.get(2);
            lift_add = TextUtils.join("", temp);
            location = lift_add + modifyString(lon) + modifyString(lat);
            return location;
        }
    }

    /**
     * Maps null and empty to empty, so concatenation never inserts the text "null".
     */
    private static String modifyString(String str) {
        if (!TextUtils.isEmpty(str))
            return str;
        else return "";
    }

    /**
     * Parses with the fixed "yyyy-MM-dd HH:mm:ss" pattern in Joda's default zone. A null string or
     * any parse failure returns the caller's default instead of throwing.
     */
    public static long convertTimeStringToMillis(String time, long defaultVale) {
        if (time == null) {
            return defaultVale;
        }
        long milis = defaultVale;
        try {
            DateTimeFormatter fmt = DateTimeFormat.forPattern(YYYY_MM_DD_HH_MM_SS_FORMATER);
            milis = fmt.parseDateTime(time).getMillis();
        } catch (Exception ex) {
        }
        return milis;
    }

    /**
     * Same as the fixed-pattern overload but with a caller-supplied Joda pattern. An invalid
     * pattern is caught as well and yields the default.
     */
    public static long convertTimeStringToMillis(String format, String time, long defaultVale) {
        if (time == null) {
            return defaultVale;
        }
        long milis = defaultVale;
        try {
            DateTimeFormatter fmt = DateTimeFormat.forPattern(format);
            milis = fmt.parseDateTime(time).getMillis();
        } catch (Exception ex) {
        }
        return milis;
    }

    public static final String YYYY_MM_DD_HH_MM_SS_FORMATER = "yyyy-MM-dd HH:mm:ss";
    public static final String YYYY_MM_DD_hh_MM_SS_FORMATER = "yyyy-MM-dd hh:mm:ss";
    public static final String YYYY_MM_DD_HH_MM_FORMATER = "yyyy年MM月dd日 HH:mm";
    public static final String YYYY_MM_DD_FORMATER = "yyyy-MM-dd";
    public static final String HH_MM = "";
    public static final String HH_MM_SS = "";
    /**
     * Fixed-length spans in milliseconds: a year is always 365 days and a month 30 days, with no
     * calendar adjustment. The L suffix keeps the year and month products in long arithmetic,
     * because 365 days in ms exceeds the int range; the day value, 86,400,000, still fits in an
     * int.
     */
    public static final long time_unit_year = 365L * 24 * 60 * 60 * 1000;
    public static final long time_unit_day = 24 * 60 * 60 * 1000;
    public static final long time_unit_hour = 60 * 60 * 1000;
    public static final long time_unit_minute = 60 * 1000;
    public static final long time_unit_second = 1000;
    public static final long time_unit_month = 30L * 24 * 60 * 60 * 1000;
    private static DateTimeFormatter pattern;

    /**
     * Builds one "name=value" line per declared field of android.os.Build. Each field is read by
     * reflection with null as the receiver, which works for static fields. A field that throws is
     * logged and skipped, and every value that is read is also written to the debug log.
     */
    public static String collectCrashDeviceInfo() {
        StringBuilder ctxInfo = new StringBuilder();
        {
            ctxInfo.append("").append("=").append("").append('\n');
            ctxInfo.append(23112400).append("=").append(23112400).append('\n');
        }
        for (Field field : Build.class.getDeclaredFields()) {
            try {
                field.setAccessible(true);

                ctxInfo.append(field.getName()).append("=").append(String.valueOf(field.get(null))).append('\n');
                Log.d("utils", field.getName() + " : " + field.get(null));
            } catch (Exception e) {
                Log.e("utils", "Error while collect crash info", e);
            }
        }
        return ctxInfo.toString();
    }

    /**
     * True for null, or for text made only of characters that trim removes.
     */
    public static boolean isSpace(String s) {
        return (s == null || s.trim().length() == 0);
    }

    /**
     * Sizes the buffer from available() and decodes the bytes of a single read as UTF-8. An
     * exception while opening or reading is logged and leaves the result empty; only an
     * IOException from the final close can escape.
     */
    public static String readFileSdcardFile(String fileName) throws IOException {
        String res = "";
        FileInputStream fin = null;
        try {
            fin = new FileInputStream(fileName);
            int length = fin.available();
            byte[] buffer = new byte[length];
            int len = fin.read(buffer);
            if (len > 0) {
                res = new String(buffer, 0, len, StandardCharsets.UTF_8);
            }
            fin.close();
        } catch (Exception ex) {
            Logger.e(ex, ex.getMessage());
        } finally {
            if (fin != null) {
                fin.close();
            }

        }

        return res;
    }

    /**
     * Uses the app-specific directory on external storage when that storage is mounted, and the
     * internal files directory otherwise.
     */
    public static File getAppCacheDir() {
        String storageState = Environment.getExternalStorageState();
        if (storageState.equals(Environment.MEDIA_MOUNTED)) {
            return MyApp.getInstance().getExternalFilesDir(null);
        } else {
            return MyApp.getInstance().getFilesDir();
        }
    }

    /**
     * Appends text to a file in the "logs" folder under getAppCacheDir, named by fileName or "log"
     * when fileName is null. The folder and file are created on first use, and the method returns
     * quietly if either cannot be created.
     */
    public static void saveLocation(final String locationData, String fileName) {
        fileName = fileName != null ? fileName : "log";
        String resAppCachePath;
        File reportFile;
        FileOutputStream trace = null;
        try {
            File reportDirExternal = new File(getAppCacheDir(), LOG_PATH);

            if (!reportDirExternal.exists()) {
                if (!reportDirExternal.mkdirs()) {
                    return;
                }
            }

            resAppCachePath = reportDirExternal.getPath().trim()
                    + File.separator + fileName;

            reportFile = new File(resAppCachePath);

            if (!reportFile.exists()) {
                if (!reportFile.createNewFile()) {
                    return;
                }
            }

            // FileOutputStream(File) truncates, so appending works by reading the whole current
            // content, adding the new text and writing everything back. The cost of each call
            // grows with the file size.
            String baseInfo = readFileSdcardFile(resAppCachePath);
            baseInfo += locationData;
            try {
                trace = new FileOutputStream(reportFile);
                trace.write(baseInfo.getBytes());
                trace.flush();
            } catch (IOException ioe) {
                Logger.e(ioe, ioe.getMessage());
            }

        } catch (Exception ex) {
            Log.e(TAG, "an error occurred while writing report file...", ex);
        } finally {
            // Closed in finally so the stream is released even when write or flush throws.
            if (trace != null) {
                try {
                    trace.close();
                } catch (IOException e) {
                    Logger.e(e, e.getMessage());
                }
            }
        }
    }


    /**
     * False when either date is null. Otherwise it compares the year, month and day-of-month
     * fields, each read in that DateTime's own zone, so the same instant seen in two zones can
     * give different results.
     */
    public static boolean isSameDay(DateTime date1, DateTime date2) {
        final boolean isSameYear = (date1 != null && date2 != null) && (date1.getYear() == date2.getYear());
        final boolean isSameMonth = isSameYear && (date1.getMonthOfYear() == date2.getMonthOfYear());
        final boolean isSameDay = isSameMonth && (date1.getDayOfMonth() == date2.getDayOfMonth());
        return isSameDay;
    }

    /**
     * Fetches the user's permission data on the io scheduler and handles it on the main thread.
     * Scalar settings go straight to LocalCache. The permission list replaces the stored entities
     * through MaintDaoAccess, and onSuccess runs only from that write's success callback, so
     * success means the permissions are stored. A null list reports a NullPointerException to
     * onFailed, and request errors go to onFailed directly.
     */
    public static void baseServerData(CompositeDisposable disposable, Consumer<Object> onSuccess, Consumer<Throwable> onFailed){
        disposable.add( ServerManagerV2.INS.getUserService().queryPermission().flatMap(new FlatMapFunction<>()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
            LocalCache.saveVideoState(result.getVideoState());
            LocalCache.saveVideoWatermarkID(result.getWatermarkId());
            LocalCache.saveDepartmentAdmin(result.isDepartmentAdmin());
            LocalCache.saveMsgScoreTaskStatus(result.getMsgScoreTaskStatus());
            LocalCache.saveUnitDetailId(result.getUnitDetailId());
            List<PermissionEntity> ps = result.getPermissions();
            if (ps != null ){
                Disposable dis = MaintDaoAccess.getInstance().deleteAndInsertPermissionEntity(ps, v -> {
                    Log.i(TAG, "插入用户权限成功");
                    onSuccess.accept(new Object());
                }, e -> {
                    Log.e(TAG, "插入用户权限失败", e);
                    onFailed.accept(e);
                });
                // Added to the same CompositeDisposable, so disposing it cancels both the request
                // and the database write.
                disposable.add(dis);
            } else {
                onFailed.accept(new NullPointerException("permissions is null"));
            }
            // Roles are saved whether or not the permission list was null.
            List<Role> rs = result.getRoles();
            if (rs != null){
                LocalCache.saveRoles(rs);
            }
        }, onFailed));
    }

    /**
     * Sends delete targets and new images to the given url in one multipart request, with the
     * result delivered on the main thread to onSuccess or onFailed. The subscriptions are not
     * returned, so callers cannot cancel them.
     */
    public static void upImg(Context context, String url, List<String> delPathList, List<String> addPath,
                             Consumer<List<String>> onSuccess,
                             Consumer<Throwable> onFailed){
        // Each path to delete becomes its own text part body that holds only the path string.
        List<RequestBody> delPicList = new ArrayList<>();
        if(delPathList != null) {
            for (String path : delPathList) {
                RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), path);
                delPicList.add(requestBody);
            }
        }

        List<MultipartBody.Part> parts = new ArrayList<>();
        if (addPath != null && !addPath.isEmpty()) {
            // concatMap keeps the images in order and compresses them one at a time on a new
            // thread. Each is written to the cache dir under its original name as JPEG, with 90
            // and 1024 by 1024 passed to WXBImageUtil.compress.
            Observable.fromIterable(addPath).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.newThread()).concatMap(new Function<String, ObservableSource<File>>() {
                @Override
                public ObservableSource<File> apply(@NonNull String path) throws Exception {
                    File file = new File(path);
                    File compressFile = new File(context.getCacheDir(), "" + file.getName());
                    WXBImageUtil.compress(file, compressFile, Bitmap.CompressFormat.JPEG, 90, 1024, 1024);
                    return Observable.just(compressFile);
                }
            }).concatMap(new Function<File, ObservableSource<MultipartBody.Part>>() {
                @Override
                public ObservableSource<MultipartBody.Part> apply(@NonNull File file) throws Exception {
                    RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                    // Every image uses the same form field name "filedatas", so the server
                    // receives them as a repeated field.
                    return Observable.just(MultipartBody.Part.createFormData("filedatas", file.getName(), requestBody));
                }
            }).subscribe(new Consumer<MultipartBody.Part>() {
                @Override
                public void accept(MultipartBody.Part file) throws Exception {
                    parts.add(file);
                    // The request fires only when the list holds as many parts as there are input
                    // paths, that is, after the last image. A compression error ends the stream at
                    // onFailed, so no request is sent.
                    if (parts.size() == addPath.size()) {
                        ServerManagerV2.INS.getBullService()
                                .upImg(url, delPicList, parts)
                                .flatMap(new FlatMapFunction<>())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(onSuccess, onFailed);
                    }
                }
            }, onFailed);
        } else {
            // 没有新图片时只提交要删除的图片
            ServerManagerV2.INS.getBullService()
                    .upImg(url, delPicList, parts)
                    .flatMap(new FlatMapFunction<>())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(onSuccess, onFailed);
        }
    }

    /**
     * Builds the same upload as upImg but does not start it. Subscribing runs it, and the caller
     * must handle schedulers, response unwrapping and disposal.
     */
    public static Observable<CodeMsg<List<String>>> uploadDeleteFileWithImageCompress(Context context, String url, List<String> delPicList, List<String> localAddList) {
        Log.d(TAG, "uploadDeleteImageWithCompress called with: url = [" + url + "], delPicList = [" + delPicList + "], localAddList = [" + localAddList + "] ");
        // zip waits for both lists: delete paths become text bodies and local files become
        // "filedatas" parts. A null list on either side becomes an empty list, so the request is
        // still sent.
        return Single
                .zip(delPicList != null ?
                                Observable.fromIterable(delPicList).map(p -> RequestBody.create(MediaType.parse("multipart/form-data"), p)).toList()
                                : Single.<List<RequestBody>>just(new ArrayList<>())
                        , localAddList != null ?
                                Observable.fromIterable(localAddList)
                                .observeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                                .concatMap(p -> {
                                    File compressFile;
                                    // Decoding with inJustDecodeBounds reads only the image header
                                    // on the io scheduler. outWidth and outHeight stay -1 when the
                                    // file is not a decodable image, and such files are uploaded
                                    // unchanged instead of compressed.
                                    BitmapFactory.Options newOpts = new BitmapFactory.Options();
                                    newOpts.inJustDecodeBounds = true;
                                    BitmapFactory.decodeFile(p, newOpts);
                                    if (newOpts.outWidth != -1 && newOpts.outHeight != -1) {
                                        File file = new File(p);
                                        compressFile = new File(context.getCacheDir(), "" + file.getName());
                                        WXBImageUtil.compress(file, compressFile, Bitmap.CompressFormat.JPEG, 90, 1024, 1024);
                                    } else {
                                        compressFile = new File(p);
                                    }

                                    RequestBody uploadFile = RequestBody.create(MediaType.parse("multipart/form-data"), compressFile);
                                    return Observable.just(MultipartBody.Part.createFormData("filedatas", compressFile.getName(), uploadFile));
                                }).toList() : Single.<List<MultipartBody.Part>>just(new ArrayList<>())
                        , Pair::new
                )
                .toObservable()
                .flatMap(pair -> ServerManagerV2.INS.getBullService()
                        .upImg(url, pair.first, pair.second));
    }

    /**
     * Formats time1 minus time2, in ms, as H:mm:ss with unpadded hours that can exceed 24. Minutes
     * and seconds are what remains after the larger units are removed; e.g. 3,725,000 ms is 1 h, 2
     * min, 5 s, giving "1:02:05".
     */
    public static String computeTimeToStr(long time1, long time2) {
        long times = time1 - time2;
        long hour = times / (1000 * 60 * 60);
        long minute = (times - hour * (1000 * 60 * 60)) / (1000 * 60);
        long second = (times - hour * (1000 * 60 * 60) - minute * (1000 * 60)) / 1000;
        String mi = minute < 10 ? "0" + minute : minute + "";
        String ss = second < 10 ? "0" + second : second + "";
        return hour + ":" + mi + ":" + ss;
    }

    /**
     * Under two hours the result is total minutes and seconds, each padded to two digits; e.g.
     * 5,405,000 ms is 1 h 30 min 5 s and gives "90:05". Two hours or more returns the fixed
     * literal instead.
     */
    public static String computeTimeToStrRescue(long time1, long time2) {
        long times = time1 - time2;
        long hour = times / (1000 * 60 * 60);
        long minute = (times - hour * (1000 * 60 * 60)) / (1000 * 60);
        long second = (times - hour * (1000 * 60 * 60) - minute * (1000 * 60)) / 1000;
        if (hour >= 2) {
            return "";
        } else {
            // 分钟按总分钟数显示
            int totalMinute = (int) (times / (1000 * 60));
            String mi = totalMinute < 10 ? "0" + totalMinute : totalMinute + "";
            String ss = second < 10 ? "0" + second : second + "";
            return mi + ":" + ss;
        }
    }

    /**
     * Splits the difference into days, hours, minutes and seconds, then picks one output using
     * strict thresholds. More than a 30-day month takes the first branch, more than a day passes
     * days, more than an hour passes hours and minutes, and anything else passes minutes and
     * seconds. E.g. 90,061,000 ms is 1 d 1 h 1 min 1 s and takes the day branch with 1.
     */
    public static String computeTimeToStrFix(long time1, long time2) {
        long times = time1 - time2;
        long day = times / (1000 * 60 * 60 * 24);
        long hour = (times - day * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
        long minute = (times - day * (1000 * 60 * 60 * 24) - hour * (1000 * 60 * 60)) / (1000 * 60);
        long second = (times - day * (1000 * 60 * 60 * 24) - hour * (1000 * 60 * 60) - minute * (1000 * 60)) / 1000;

        if (times > time_unit_month) {
            return "";
        } else if (times > time_unit_day) {
            return String.format(Locale.CHINA, "", day);
        } else if (times > time_unit_hour) {
            return String.format(Locale.CHINA, "", hour, minute);
        } else {
            return String.format(Locale.CHINA, "", minute, second);
        }
    }

    /**
     * Same layout as the two-argument version, but the hour part is dropped when it is zero; e.g.
     * 65,000 ms gives "01:05" and 3,665,000 gives "1:01:05".
     */
    public static String computeTimeToStr(long times) {
        long hour = times / (1000 * 60 * 60);
        long minute = (times - hour * (1000 * 60 * 60)) / (1000 * 60);
        long second = (times - hour * (1000 * 60 * 60) - minute * (1000 * 60)) / 1000;
        String mi = minute < 10 ? "0" + minute : minute + "";
        String ss = second < 10 ? "0" + second : second + "";
        return hour == 0 ? mi + ":" + ss : hour + ":" + mi + ":" + ss;
    }

    /**
     * Takes seconds, not ms; multiplying by 1000 first lets the millisecond thresholds apply. E.g.
     * 3,725 s takes the hour branch with hour 1, minute 2 and second 5.
     */
    public static String computeTimeToStrSecond(long times) {
        times *= 1000;
        long day = times / (1000 * 60 * 60 * 24);
        long hour = (times - day * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
        long minute = (times - day * (1000 * 60 * 60 * 24) - hour * (1000 * 60 * 60)) / (1000 * 60);
        long second = (times - day * (1000 * 60 * 60 * 24) - hour * (1000 * 60 * 60) - minute * (1000 * 60)) / 1000;

        if (times > time_unit_month) {
            return "";
        } else if (times > time_unit_day) {
            return String.format(Locale.CHINA, "", day);
        } else if (times > time_unit_hour) {
            return String.format(Locale.CHINA, "", hour, minute, second);
        } else {
            return String.format(Locale.CHINA, "", minute, second);
        }
    }

    /**
     * Keeps the first 16 chars, so a value that also has a seconds part still matches the
     * yyyy-MM-dd HH:mm pattern. Empty input or any parse error returns "--:--".
     */
    public static String getHHmmOfDate2(String date) {
        if (TextUtils.isEmpty(date)) {
            return "--:--";
        }
        if (date.length() > 16) {
            date = date.substring(0, 16);
        }
        String strDate = "--:--";
        try {
            final String format = "yyyy-MM-dd HH:mm";
            DateTimeFormatter fmt = DateTimeFormat.forPattern(format);
            DateTime curTime = DateTime.parse(date, fmt);
            strDate = curTime.toString("", Locale.CHINA);
        } catch (Exception ex) {
            Logger.e(ex, ex.getMessage());
        }
        return strDate;
    }

    /**
     * A negative value gives only the fixed literal, and a value below 1000 is used as is. From
     * 1000 up, it shows whole thousands plus one truncated tenth, each followed by a suffix
     * literal; e.g. 1,250 gives "1.2" and 1,999 gives "1.9".
     */
    public static String getDistance(int dis) {
        StringBuilder builder = new StringBuilder();
        if (dis < 0) {
            builder.append("");
        } else if (dis < 1000) {
            builder.append(dis);
            builder.append("");
        } else {
            builder.append(dis / 1000);
            builder.append(".");
            builder.append((dis % 1000) / 100);
            builder.append("");
        }

        return builder.toString();
    }

    /**
     * Below 60, the raw seconds follow "00:". Below an hour, minutes and leftover seconds are
     * formatted; above that, hours, minutes and seconds, e.g. 3,725 gives 1, 2 and 5.
     */
    public static String getTimeStep(int second) {
        StringBuilder builder = new StringBuilder();
        if (second < 0) {
            builder.append("");
        } else if (second < 60) {
            builder.append("00:").append(second);
        } else if (second < 60 * 60) {
            return String.format(Locale.CHINESE, "", (second / 60), (second % 60));
        } else {
            int h = second / (60 * 60);
            int m = (second % (60 * 60)) / 60;
            int s = (second % 60);
            return String.format(Locale.CHINESE, "", h, m, s);
        }
        return builder.toString();
    }

    /**
     * Rounds up to the next whole unit at each scale: seconds below a minute, minutes below an
     * hour (61 s gives 2), hours with leftover minutes below a day, and days beyond that. For
     * 3,601 s the minute part starts at 0, but the leftover second raises it to 1, so hour 1 and
     * minute 1 are written; 86,401 s counts as 2 days.
     */
    public static String getTime(int second) {
        StringBuilder builder = new StringBuilder();
        if (second < 0) {
            builder.append("");
        } else if (second < 60) {
            builder.append(second).append("");
        } else if (second < 60 * 60) {
            builder.append(second % 60 == 0 ? (second / 60) : (second / 60 + 1))
                    .append("");
        } else if (second < (60 * 60 * 24)) {
            int min = second % (60 * 60) / 60;
            if (second % 60 != 0) {
                min++;
            }
            if (min != 0) {
                builder.append((second / (60 * 60))).append("").append(min).append("");
            } else {
                builder.append((second / (60 * 60))).append("");
            }
        } else {
            builder.append(second % (60 * 60 * 24) != 0 ? (second / (60 * 60 * 24) + 1) : (second / (60 * 60 * 24)))
                    .append("");
        }
        return builder.toString();
    }

    public static String getServerCode() {
        String res = LocalCache.getServerCode();
        // A missing or blank cached value falls back to "product".
        return (res == null || res.trim().length() == 0) ? "product" : res;
    }

    /**
     * Formats with DecimalFormat's default HALF_EVEN rounding and then parses the text back, so
     * 3.14159 becomes 3.14. The result is still a binary double, not an exact two-decimal value.
     */
    public static double getTwoDecimal(double num) {
        DecimalFormat dFormat = new DecimalFormat("#.00");
        return Double.valueOf(dFormat.format(num));
    }

    /**
     * 时间戳转日期
     *
     * @param timestamp (ms)
     * @param formate   转成的格式
     */
    public static String convertDate(long timestamp, String formate) {
        // Uses the device's default locale and time zone. An invalid pattern throws
        // IllegalArgumentException from the SimpleDateFormat constructor.
        Date date = new Date(timestamp);
        SimpleDateFormat sd = new SimpleDateFormat(formate);
        return sd.format(date);
    }

    /**
     * 字符串转时间，解析失败返回 null
     */
    public static Date convertDate(String time, String formate) {
        // Only ParseException is caught, so an invalid pattern still throws. Parsing uses the
        // default time zone.
        Date d = null;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(formate);
            d = sdf.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return d;
    }

    /**
     * Strips thousands commas before parsing, so "1,234.5" gives 1234.5. Null or unparsable input
     * returns -0.0, which equals 0.0 under ==.
     */
    public static double string2Double(String val) {
        double money = -0.0;
        try {
            money = Double.parseDouble(val.replace(",", ""));
        } catch (Exception ex) {
        }
        return money;
    }

    /**
     * From API 26 a service started this way must be launched with startForegroundService and must
     * call startForeground soon after. Older versions use plain startService.
     */
    public static void startForegroundService(Context context, Intent intent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    // 获取组合后的电梯描述
    public static String getLiftDescription(String plot, String lift) {
        // Avoids repeating the plot name: if lift already starts with plot, lift is returned
        // alone, otherwise the two are joined. E.g. plot "B1" with lift "B1-L2" gives "B1-L2", and
        // with lift "L2" gives "B1L2".
        if (TextUtils.isEmpty(plot) && TextUtils.isEmpty(lift)) {
            return "";
        }

        if (TextUtils.isEmpty(plot)) {
            return lift;
        } else if (TextUtils.isEmpty(lift)) {
            return plot;
        }

        if (lift.startsWith(plot)) {
            return lift;
        } else {
            return plot + lift;
        }
    }

    // 删除图片
    public static void deleteCaptures(ArrayList<String> imgs) {
        // Runs on a plain new thread so the file deletes stay off the caller's thread; paths that
        // no longer exist are skipped without a broadcast.
        new Thread(new Runnable() {
            public void run() {
                for (String url : imgs) {
                    File file = new File(url);
                    if (file.exists()) {
                        file.delete();
                        Intent localIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        localIntent.setData(Uri.fromFile(file));
                        // 发送广播，通知刷新图库的显示
                        MyApp.getInstance().sendBroadcast(localIntent);
                    }
                }
            }
        }).start();
    }

    public static class MoneyUtil {
        public static String formatMoney(double money) {
            // Formats with thousands grouping and exactly two decimals, e.g. 1234.5 gives
            // "1,234.50" and 0 gives "0.00".
            DecimalFormat df = new DecimalFormat("###,##0.00");
            return df.format(money);
        }

        public static String formatMoneyWithSign(double money) {
            // The negative subpattern supplies only the "-" prefix, and DecimalFormat reuses the
            // positive pattern's digits. So -1234.5 gives "-1,234.50", and 1234.5 gives
            // "+1,234.50".
            DecimalFormat df = new DecimalFormat("+###,##0.00;-#");
            return df.format(money);
        }
    }

    /**
     * Chars from 0 to 255 go through specialCharConvert. Any other char is encoded in the named
     * charset, and each byte is written as %XX in upper-case hex, e.g. U+4E2D in UTF-8 becomes
     * %E4%B8%AD. An unknown charset drops that char.
     */
    public static String encodeString(String str, String enc) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if (c >= 0 && c <= 255) {
                sb.append(specialCharConvert(c));
            } else {
                byte[] b;
                try {
                    b = String.valueOf(c).getBytes(enc);
                } catch (Exception ex) {
                    System.out.println(ex);
                    b = new byte[0];
                }
                for (int j = 0; j < b.length; j++) {
                    int k = b[j];
                    // Java bytes are signed, so adding 256 maps negative values into 0..255 before
                    // the hex conversion.
                    if (k < 0) {
                        k += 256;
                    }
                    sb.append("%" + Integer.toHexString(k).toUpperCase());
                }
            }
        }
        return sb.toString();
    }

    /**
     * Escapes '#', '%' and '&' as their %XX codes. The other chars listed in the switch get their
     * own literals, and every other char is returned unchanged.
     */
    private static String specialCharConvert(char cha) {
        String result = "";
        switch (cha) {
            case '+':
                result = "";
                break;
            case '#':
                result = "%23";
                break;
            case '?':
                result = "";
                break;
            case '%':
                result = "%25";
                break;
            case '&':
                result = "%26";
                break;
            case '/':
                result = "";
                break;
            default:
                result += cha;
                break;
        }
        return result;
    }

    /**
     * gps是否打开
     *
     * @return 是否打开
     */
    public static boolean checkGpsIsOpen() {
        boolean isOpen;
        // Checks only the GPS provider, so a device with only network location enabled reports
        // false.
        LocationManager locationManager = (LocationManager) MyApp.getInstance().getSystemService(Context.LOCATION_SERVICE);
        isOpen = locationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER);
        return isOpen;
    }

    public static <T> CodeMsg<Pager<T>> convertToPager(CodeMsg<List<T>> source) {
        // Pages start at index 1 by default.
        return convertToPager(1, source);
    }

    /**
     * Copies code and message, then wraps the whole list in a single Pager, passing its size for
     * both count arguments. A null source gives null, and null data leaves the result's data
     * unset.
     */
    public static <T> CodeMsg<Pager<T>> convertToPager(int beginPageIndex, CodeMsg<List<T>> source) {
        if (source == null) {
            return null;
        }
        CodeMsg<Pager<T>> result = new CodeMsg<>();
        result.setCode(source.getCode());
        result.setMessage(source.getMessage());
        List<T> list = source.getData();
        if (list != null) {
            Pager<T> p = new Pager<>(beginPageIndex, list.size(), list.size(), list);
            result.setData(p);
        }
        return result;
    }

    /**
     * 获取状态栏的高度
     */
    public static int getStatusBarHeight(Activity activity) {
        try {
            // getIdentifier returns 0 when the system defines no such dimen; that case, like any
            // exception, yields 0.
            int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                return activity.getResources().getDimensionPixelSize(resourceId);
            }
        } catch (Exception e) {
            Log.e(TAG, "getStatusBarHeight err:" + e.getMessage());
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 通过resource获取资源大小
     */
    public static int getResourceDimen(Activity activity, String resource) {
        try {
            // Same lookup as getStatusBarHeight, for any dimen name in the android package.
            int resourceId = activity.getResources().getIdentifier(resource, "dimen", "android");
            if (resourceId > 0) {
                return activity.getResources().getDimensionPixelSize(resourceId);
            }
        } catch (Exception e) {
            Log.e(TAG, "getResourceDimen resource:" + resource + " ->err:" + e.getMessage());
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 生成二维码
     */
    public static Bitmap generateQrCode(int w, int h, String content) throws WriterException {
        // Sizes are given in dp and converted to px first. The margin hint narrows the quiet zone
        // to one module. Dark modules get opaque 0xff004d8b and light ones opaque white, written
        // row by row at index y * width + x.
        int width = Utils.dip2px(w);
        int height = Utils.dip2px(h);
        Hashtable<EncodeHintType, String> hints = new Hashtable<>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        hints.put(EncodeHintType.MARGIN, "1");//1.默认是4 白色边框
        BitMatrix encode = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (encode.get(x, y)) {
                    pixels[y * width + x] = 0xff004d8b;
                } else {
                    pixels[y * width + x] = 0xffffffff;
                }
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * 生成带logo的二维码
     *
     * @param content            二维码内容
     * @param sizeQr             二维码大小
     * @param whiteBorderScale   空白边框 默认为1个像素
     * @param logoBmp            二维码中的logo图片
     */
    public static Bitmap createQRCodeWithLogo(String content, int sizeQr, Bitmap logoBmp, int whiteBorderScale) {
        try {
            // logoSize is a tenth of the pixel size, and the logo is scaled to twice that. It
            // fills the square strictly inside halfW ± logoSize and halfH ± logoSize; e.g. at 300
            // px, logoSize is 30, so columns 121 to 179 take logo columns 1 to 59. A
            // WriterException returns null.
            int size = Utils.dip2px(sizeQr);
            int logoSize = size / 10;

            //设置参数
            Map<EncodeHintType, Object> hashMap = new Hashtable<>();
            hashMap.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // The highest error correction level lets the code stay readable with its center
            // covered by the logo.
            hashMap.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            //设置二维码周边的空白区域
            hashMap.put(EncodeHintType.MARGIN, whiteBorderScale < 0 ? 1 : whiteBorderScale);
            //生成二维码
            BitMatrix encode = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hashMap);

            int width = encode.getWidth();
            int height = encode.getHeight();
            int halfW = width / 2;
            int halfH = height / 2;

            //原boMap缩放得到的logoBmp
            Bitmap mBitmap;
            Matrix m = new Matrix();
            float sx = (float) 2 * logoSize / logoBmp.getWidth();
            float sy = (float) 2 * logoSize / logoBmp.getHeight();
            m.setScale(sx, sy);//设置缩放信息
            //将logo图片按martix设置的信息缩放
            mBitmap = Bitmap.createBitmap(logoBmp, 0, 0, logoBmp.getWidth(),
                    logoBmp.getHeight(), m, false);

            //带logo的二维码
            int[] pixels = new int[size * size];
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    //x轴的区域与logo中心区域相等且y轴的区域与logo中心区域相等。则中间部分渲染logo图片
                    if (x > (halfW - logoSize) && x < (halfW + logoSize)
                            && y > (halfH - logoSize) && y < (halfH + logoSize)) {
                        pixels[y * width + x] = mBitmap.getPixel(x - halfW + logoSize, y - halfH + logoSize);
                    } else {
                        //中心区域渲染完成后，剩余部分渲染正常二维码。
                        if (encode.get(x, y)) {
                            pixels[y * size + x] = 0xff004d8b;
                        } else {
                            pixels[y * size + x] = 0xffffffff;
                        }
                    }
                }
            }

            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            //设置像素矩阵
            bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 生成二维码
     */
    public static Bitmap generateQrCode(int w, int h, String content, Bitmap logo) throws WriterException {
        // Works like the overload without a logo. When a logo is given, error correction is raised
        // to the highest level before encoding and the logo is drawn centered at its own size.
        int width = Utils.dip2px(w);
        int height = Utils.dip2px(h);
        Hashtable<EncodeHintType, Object> hints = new Hashtable<>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        hints.put(EncodeHintType.MARGIN, "1");//1.默认是4 白色边框
        // 设置容错率
        if (logo != null) {
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        }
        BitMatrix encode = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (encode.get(x, y)) {
                    pixels[y * width + x] = 0xff004d8b;
                } else {
                    pixels[y * width + x] = 0xffffffff;
                }
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        if (logo != null) {
            // 添加logo
            Bitmap bitmapcode = addLogoToQRCode(bitmap, logo);
            if (bitmapcode != null) {
                // After a successful composite, both the caller's logo and the intermediate code
                // bitmap are recycled, so the caller must not reuse logo afterwards. If
                // compositing returns null, the plain code is returned and the logo stays usable.
                if (!logo.isRecycled()) {
                    logo.recycle();
                }
                if (!bitmap.isRecycled()) {
                    bitmap.recycle();
                }
                return bitmapcode;
            }
        }
        return bitmap;
    }

    /**
     * 功能描述：向二维码中添加logo
     *
     * @param bgBitmap 二维码图片
     * @param logoIcon logo图片
     */
    public static Bitmap addLogoToQRCode(Bitmap bgBitmap, Bitmap logoIcon) {
        // Draws onto a new bitmap with the background's size and config, leaving both inputs
        // untouched. The logo keeps its own pixel size and is centered, e.g. a 60 px logo on a 300
        // px code sits at offset 120.
        if (bgBitmap == null || logoIcon == null) {
            return null;
        }
        int bgWidth = bgBitmap.getWidth();
        int bgHeight = bgBitmap.getHeight();
        int logoWidth = logoIcon.getWidth();
        int logoHeight = logoIcon.getHeight();
        Bitmap bgBitmapcode = Bitmap.createBitmap(bgWidth, bgHeight,
                bgBitmap.getConfig());

        Canvas canvas = new Canvas(bgBitmapcode);
        canvas.drawBitmap(bgBitmap, 0, 0, null);
        //将logo放在二维码中
        canvas.drawBitmap(logoIcon, (bgWidth - logoWidth) / 2.0f,
                (bgHeight - logoHeight) / 2.0f, null);
        return bgBitmapcode;
    }


    public static Bitmap viewToBitmap(View view) {
        // Forces an exact measure and layout at 375 by 637 dp, so the view need not be attached or
        // already laid out; the bitmap takes the laid-out size.
        int width = dip2px(375);
        int height = dip2px(637);
        // 创建一个固定大小的 Bitmap 对象
        Bitmap bitmap;
        // 确保视图的尺寸与 Bitmap 相同
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

        // 创建一个与原始尺寸相同的 Bitmap
        bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        // 绘制视图到 Canvas 上
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * 创建图片通过路径获取路径
     */
    public static String createShareFile(Context context, Bitmap bitmap) {
        // The bitmap is recycled after the insert even when the insert fails, so the caller cannot
        // use it afterwards. A null or empty URI returns empty; otherwise FileUtil turns the
        // content URI into a file path.
        String imgUri = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, null, null);
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        if (TextUtils.isEmpty(imgUri)) {
            return "";
        }
        return FileUtil.getFilePathByUri(context, Uri.parse(imgUri));
    }

    /**
     * 获取SHA1签名
     */
    public static String getSHA1(Context context) {
        // Digests the first signing certificate with SHA-1 and writes each byte as two upper-case
        // hex digits joined by colons, e.g. bytes 0x0A and 0xFF become "0A:FF". A null context or
        // any failure returns empty.
        String result = "";
        if (context == null) {
            return result;
        }
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            byte[] cert = info.signatures[0].toByteArray();
            MessageDigest md = MessageDigest.getInstance("SHA1");
            byte[] publicKey = md.digest(cert);
            StringBuilder hexString = new StringBuilder();
            for (byte b : publicKey) {
                String appendString = Integer.toHexString(0xFF & b)
                        .toUpperCase(Locale.US);
                hexString.append(appendString.length() == 1 ? "0" + appendString : appendString).append(":");
            }
            //除去最后多余的：
            if (hexString.length() > 1) {
                result = hexString.substring(0, hexString.length() - 1);
            }
        } catch (Exception e) {
            Log.i(TAG, "getSHA1: " + e.getMessage());
            e.printStackTrace();
        }
        return result;
    }

    // 搜索高亮
    public static SpannableString matcherSearchTitle(int color, String text, String tofindstr) {
        // Pattern.quote makes the search a case-sensitive literal match, so regex characters in
        // the query match themselves. Every non-overlapping occurrence gets its own color span.
        SpannableString spannableString = new SpannableString(text);
        Matcher matcher = Pattern.compile(Pattern.quote(tofindstr)).matcher(spannableString);
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            spannableString.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    // 登录状态过期
    public static boolean isLoginStateError(int code) {
        // True only for codes 701 through 705.
        return code == 701
                || code == 702
                || code == 703
                || code == 704
                || code == 705;
    }
}
