/*
 * Turns scanned QR code text into a lift register code, a person invite code or the unchanged
 * text, and records in a ResultBean how the value was obtained. transform runs transformSync on an
 * RxJava IO thread and delivers the bean on the Android main thread. transformSync picks a parser
 * by the requested mode. Lift codes are recognized by URL fragments or text markers. They are then
 * cut out of the string locally or resolved through blocking network calls, with the parseLiftCode
 * service as the fallback for unmatched text. transformOfflineLiftCode and
 * transformOfflineMaintenanceLiftCode use only the local string parsers and never reach the
 * network. Each parser writes into the ResultBean it is handed rather than returning a value.
 */
package com.torsaro.weibao.module_task.utils;

import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.torsaro.weibao.lib_network.core.CodeMsg;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Iterator;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class QRCodeUtil {

    private static final String TAG = "QRCodeUtil";

    /**
     * Requested-mode values for transformSync. Only MODE_LIFT_REGISTER_CODE and
     * MODE_LIFT_REGISTER_PERSON_CODE are parsed there. Any other value, these others included, has
     * the text passed through unchanged as a success.
     */
    public static final int MODE_UNKNOWN = 100;
    /** 电梯注册代码二维码 */
    public static final int MODE_LIFT_REGISTER_CODE = 200;
    /** 线下逻辑专用的二维码类型 */
    public static final int MODE_LIFT_REGISTER_CODE_OFFLINE = 210;
    /** 人员二维码 */
    public static final int MODE_PERSON_CODE = 400;
    /** 维保签到点二维码 */
    public static final int MODE_MAINTENANCE_SIGN_POINT = 300;

    /**
     * Tries the lift register code parsers first and the INVITE# person check only if they fail.
     * The kind actually recognized is reported in ResultBean.subMode.
     */
    public static final int MODE_LIFT_REGISTER_PERSON_CODE = 500;

    /**
     * How the result was obtained: NONE means the raw string was returned as is, and SPLIT means
     * it was cut out of the string locally.
     */
    public static final int DECODE_METHOD_NONE = 10000;
    public static final int DECODE_METHOD_SPLIT = 10100;
    /**
     * NET_WXB marks results returned by the parseLiftCode service. NET_THIRD marks results from
     * equipNoToCode or from the page fetched in transformZJTJLiftQRCode.
     */
    public static final int DECODE_METHOD_NET_WXB = 10200;
    public static final int DECODE_METHOD_NET_THIRD = 10300;

    /**
     * Outcome of one parse, filled in by whichever parser handles the text. Every failure sets
     * success false and a user-facing message, and none of them sets result.
     */
    public static class ResultBean {

        private boolean success;

        private String message;

        /**
         * Mode requested by the caller. Only transformSync sets it, so beans from the offline
         * methods keep 0.
         */
        private int mode;

        /**
         * One of the DECODE_METHOD_* constants, or 0 when nothing succeeded.
         */
        private int decodeMethod;

        /**
         * Decoded value, trimmed by the lift parsers. It stays null when success is false.
         */
        private String result;

        /** 子模式：标记实际识别出的二维码类型 */
        private int subMode;

        /**
         * The scanned text exactly as given, stored before any parsing.
         */
        private String rawString;

        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public int getMode() {
            return mode;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }

        public int getDecodeMethod() {
            return decodeMethod;
        }

        public void setDecodeMethod(int decodeMethod) {
            this.decodeMethod = decodeMethod;
        }

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public String getRawString() {
            return rawString;
        }

        public void setRawString(String rawString) {
            this.rawString = rawString;
        }

        public int getSubMode() {
            return subMode;
        }

        public void setSubMode(int subMode) {
            this.subMode = subMode;
        }

        @Override
        public String toString() {
            return "ResultBean{" +
                    "success=" + success +
                    ", message='" + message + '\'' +
                    ", mode=" + mode +
                    ", decodeMethod=" + decodeMethod +
                    ", result='" + result + '\'' +
                    ", subMode='" + subMode + '\'' +
                    ", rawString='" + rawString + '\'' +
                    '}';
        }
    }

    /**
     * Runs transformSync off the main thread because the lift parsers may block on network calls,
     * then emits the single ResultBean on the main thread. An empty rawString or an IOException
     * reaches the subscriber as onError instead of being thrown here. The raw text is also written
     * to the debug log.
     */
    public static Observable<ResultBean> transform(int mode, String rawString) {
        Log.d(TAG, String.format(Locale.CHINA, "transform: 二维码 (mode, rawString) = (%d, %s)", mode, rawString));
        // The arguments are captured now, but parsing happens only on subscription, and again for
        // each subscriber.
        return Observable.just(new Pair<>(mode, rawString))
                .map(pair -> transformSync(pair.first, pair.second))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Reads a lift code from a synthetic order number and parses it offline. For example,
     * fmoi_manual_ABC-123 hands ABC-123 to transformOfflineLiftCode. Any other prefix returns a
     * failed bean without parsing.
     */
    public static ResultBean transformOfflineMaintenanceLiftCode(String fakeOrderNo) {
        // The longer prefix must be tested first: fmoi_manual_X also starts with fmoi_, and that
        // branch would pass on manual_X.
        if (fakeOrderNo.startsWith("fmoi_manual_")) {
            String liftCode = fakeOrderNo.split("fmoi_manual_")[1];
            return QRCodeUtil.transformOfflineLiftCode(liftCode);
        } else if (fakeOrderNo.startsWith("fmoi_")) {
            String liftCode = fakeOrderNo.split("fmoi_")[1];
            return QRCodeUtil.transformOfflineLiftCode(liftCode);
        } else {
            ResultBean resultBean = new ResultBean();
            resultBean.setRawString(fakeOrderNo);
            resultBean.setMessage("无法识别的电梯二维码");
            resultBean.setSuccess(false);
            return resultBean;
        }
    }

    /**
     * Recognizes a lift register code with the local string parsers only. Each branch checks that
     * its parser's marker is present first (registerCode= for pop.yun-ti.com, a slash after /e/
     * for hsei.org), so none falls through to transformUnknownLiftQRCode. Unmatched text fails
     * with a message, and mode and subMode stay 0.
     */
    public static ResultBean transformOfflineLiftCode(String rawString) {
        ResultBean resultBean = new ResultBean();
        resultBean.setRawString(rawString);
        int minusIndex = rawString.lastIndexOf("-");
        if (rawString.contains("http")) {
            if (rawString.contains("zcdm=")) {
                // 特种设备 zcdm=AG001
                transformZCDMLiftQRCode(rawString, resultBean);
            } else if (rawString.contains("pop.yun-ti.com") && rawString.contains("registerCode=")) {
                // 云梯平台域名，固定URL
                transformYuntiPOPLiftQRCode(rawString, resultBean);
            } else if (rawString.contains("hsei.org") && rawString.contains("/e/")
                    && rawString.lastIndexOf("/") >= rawString.indexOf("/e/") + 3) {
                // URL体出现 /e/xxxx/
                transformHSEILiftQRCode(rawString, resultBean);
            } else {
                resultBean.setMessage("无法识别的电梯二维码");
                resultBean.setSuccess(false);
            }
        } else {
            //noinspection ConstantConditions
            if (minusIndex >= 0 && (rawString.contains("特") || rawString.contains("新再灵"))) {
                // Text without http is split locally only if it has a '-' and one of the two
                // markers. The part after the last '-' becomes the result.
                transformZailingLiftQRCode(rawString, resultBean, minusIndex);
            } else {
                resultBean.setMessage("无法识别的电梯二维码");
                resultBean.setSuccess(false);
            }
        }
        return resultBean;
    }

    public static ResultBean transformSync(int mode, String rawString) throws IOException {
        if (TextUtils.isEmpty(rawString)) {
            throw new IllegalArgumentException("raw string is empty");
        }

        ResultBean resultBean = new ResultBean();
        resultBean.setMode(mode);
        resultBean.setRawString(rawString);

        switch (mode) {
            case MODE_LIFT_REGISTER_CODE:
                transformLiftRegisterCodeQRCode(rawString, resultBean);
                break;
            case MODE_LIFT_REGISTER_PERSON_CODE:
                // 电梯二维码或者人员二维码
                transformLiftCodeOrPersonQrCode(rawString, resultBean);
                break;
            // Covers MODE_PERSON_CODE, MODE_MAINTENANCE_SIGN_POINT and every other mode: the raw
            // text becomes the result as a success.
            default:
                resultBean.setResult(rawString);
                resultBean.setDecodeMethod(DECODE_METHOD_NONE);
                resultBean.setSuccess(true);
        }

        return resultBean;
    }

    /**
     * Tests URL patterns in a fixed order, and the first fragment found anywhere in the string
     * wins. For example, a hsei.org URL that also contains zcdm= is handled by the zcdm branch.
     * Known domains missing their expected parameter, and all unmatched text, go to the
     * parseLiftCode service.
     */
    private static void transformLiftRegisterCodeQRCode(String rawString, ResultBean resultBean) throws IOException {
        // Used only by the non-URL branch below.
        int minusIndex = rawString.lastIndexOf("-");
        if (rawString.contains("http")) {
            if (rawString.contains("zcdm=")) {
                // 特种设备 zcdm=AG001
                transformZCDMLiftQRCode(rawString, resultBean);
            } else if (rawString.contains("pop.yun-ti.com")) {
                // 云梯平台域名，固定URL
                transformYuntiPOPLiftQRCode(rawString, resultBean);
            } else if (rawString.contains("xcx.yun-ti.com")) {
                // 云梯小程序端，固定URL，需要通过服务端换算真正的注册码
                transformYuntiXCXLiftQRCode(rawString, resultBean);
            } else if (rawString.contains("www.zjtj.org") || rawString.contains("kf.tzsbxx.com")) {
                // 设备码，需要请求网址获取真正的注册码
                transformZJTJLiftQRCode(rawString, resultBean);
            } else if (rawString.contains("hsei.org")) {
                // URL体出现 /e/xxxx/
                transformHSEILiftQRCode(rawString, resultBean);
            } else {
                transformUnknownLiftQRCode(rawString, resultBean);
            }
        } else {
            //noinspection ConstantConditions
            if (minusIndex >= 0 && (rawString.contains("特") || rawString.contains("新再灵"))) {
                // For example, non-URL text that carries a marker and ends in -310100 gives
                // 310100.
                transformZailingLiftQRCode(rawString, resultBean, minusIndex);
            } else {
                transformUnknownLiftQRCode(rawString, resultBean);
            }
        }
    }

    /**
     * The lift attempt always runs first. Non-URL text without the lift markers, INVITE# codes
     * included, therefore goes to the parseLiftCode service before the person check. subMode is
     * set to MODE_LIFT_REGISTER_CODE, then replaced with MODE_PERSON_CODE only if the person check
     * succeeds, and the message from the failed lift attempt is left in place. An exception from
     * the lift path propagates and skips the person check.
     */
    private static void transformLiftCodeOrPersonQrCode(String rawString, ResultBean resultBean) throws IOException {
        // 先转成电梯码
        transformLiftRegisterCodeQRCode(rawString, resultBean);
        // 标记子模式
        resultBean.setSubMode(MODE_LIFT_REGISTER_CODE);
        if (!resultBean.success) {
            // 电梯码转换失败的话，按人员码处理
            transformPersonQr(rawString, resultBean);
        }
    }

    /**
     * Person codes are recognized only by the INVITE# prefix, and the whole string, prefix
     * included, becomes the result.
     */
    private static void transformPersonQr(String rawString, ResultBean resultBean) {
        if (rawString.startsWith("INVITE#")) {
            resultBean.setResult(rawString);
            resultBean.setDecodeMethod(DECODE_METHOD_SPLIT);
            resultBean.setSuccess(true);
            resultBean.setSubMode(MODE_PERSON_CODE);
        } else {
            resultBean.setMessage("无法识别的二维码");
            resultBean.setSuccess(false);
        }
    }

    private static void transformZCDMLiftQRCode(String rawString, ResultBean resultBean) {
        int startIndex = rawString.lastIndexOf("zcdm=");
        if (startIndex == -1) {
            resultBean.setMessage("无法识别的电梯二维码");
            resultBean.setSuccess(false);
        } else {
            String processedResult = rawString.substring(startIndex + 5).trim();
            resultBean.setResult(processedResult);
            resultBean.setDecodeMethod(DECODE_METHOD_SPLIT);
            resultBean.setSuccess(true);
        }
    }

    /**
     * Same cut after the last registerCode= (13 characters). Without that parameter the text goes
     * to the parseLiftCode service instead.
     */
    private static void transformYuntiPOPLiftQRCode(String rawString, ResultBean resultBean) {
        int startIndex = rawString.lastIndexOf("registerCode=");
        if (startIndex == -1) {
            transformUnknownLiftQRCode(rawString, resultBean);
        } else {
            String processedResult = rawString.substring(startIndex + 13).trim();
            resultBean.setResult(processedResult);
            resultBean.setDecodeMethod(DECODE_METHOD_SPLIT);
            resultBean.setSuccess(true);
        }
    }

    private static void transformHSEILiftQRCode(String rawString, ResultBean resultBean) {
        // The result runs from after the first "/e/" to the last "/". For ".../e/ABC/" this gives
        // "ABC". If the last "/" belongs to "/e/" itself (no trailing slash), endIndex is less
        // than startIndex + 3, and the code goes to the server parser.
        int startIndex = rawString.indexOf("/e/");
        int endIndex = rawString.lastIndexOf("/");
        if (startIndex == -1 || endIndex == -1 || endIndex < startIndex + 3) {
            transformUnknownLiftQRCode(rawString, resultBean);
        } else {
            // Slashes inside the segment stay: for .../e/A/B/ the substring starts at A/B/ and
            // ends before the last slash, giving A/B.
            String processedResult = rawString.substring(startIndex + 3, endIndex).trim();
            resultBean.setResult(processedResult);
            resultBean.setDecodeMethod(DECODE_METHOD_SPLIT);
            resultBean.setSuccess(true);
        }
    }

    /**
     * minusIndex comes from the caller's lastIndexOf, so the result is everything after the last
     * '-'. A code ending in '-' gives an empty result with success set.
     */
    private static void transformZailingLiftQRCode(String rawString, ResultBean resultBean, int minusIndex) {
        String processedResult = rawString.substring(minusIndex + 1).trim();
        resultBean.setResult(processedResult);
        resultBean.setDecodeMethod(DECODE_METHOD_SPLIT);
        resultBean.setSuccess(true);
    }

    /**
     * Server fallback for any lift text the local rules cannot cut. blockingFirst holds the
     * calling thread until the call answers, and it rethrows a stream error from here. Success
     * needs code 200 and non-empty data. A 200 with empty data fails with the generic text, and
     * any other code fails quoting the server message.
     */
    private static void transformUnknownLiftQRCode(String rawString, ResultBean resultBean) {
        CodeMsg<String> codeMsg = ServerManagerV2.INS.getAntService().parseLiftCode(rawString).blockingFirst();
        if (codeMsg.getCode() == 200) {
            String result = codeMsg.getData();
            if (TextUtils.isEmpty(result)) {
                resultBean.setMessage("无法识别的电梯二维码");
                resultBean.setSuccess(false);
            } else {
                resultBean.setResult(result.trim());
                resultBean.setDecodeMethod(DECODE_METHOD_NET_WXB);
                resultBean.setSuccess(true);
            }
        } else {
            resultBean.setMessage(String.format("服务端解析二维码失败(%s)", codeMsg.getMessage()));
            resultBean.setSuccess(false);
        }
    }

    /**
     * Handles a xcx.yun-ti.com URL. Everything after the first equipmentNo= (12 characters),
     * untrimmed and to the end of the string, is sent to equipNoToCode, blocking until it answers.
     * The 200-and-non-empty rule is the same as in the server fallback, but the result is tagged
     * NET_THIRD.
     */
    private static void transformYuntiXCXLiftQRCode(String rawString, ResultBean resultBean) {
        int startIndex = rawString.indexOf("equipmentNo=");
        if (startIndex == -1) {
            transformUnknownLiftQRCode(rawString, resultBean);
        } else {
            String equipmentNo = rawString.substring(startIndex + 12);
            Observable<CodeMsg<String>> observable = ServerManagerV2.INS.getBullService().equipNoToCode(equipmentNo);
            CodeMsg<String> codeMsg = observable.blockingFirst();
            if (codeMsg.getCode() == 200) {
                String result = codeMsg.getData();
                if (TextUtils.isEmpty(result)) {
                    resultBean.setMessage("无法识别的电梯二维码");
                    resultBean.setSuccess(false);
                } else {
                    resultBean.setResult(result.trim());
                    resultBean.setDecodeMethod(DECODE_METHOD_NET_THIRD);
                    resultBean.setSuccess(true);
                }
            } else {
                resultBean.setMessage(String.format("设备码识别失败(%s)", codeMsg.getMessage()));
                resultBean.setSuccess(false);
            }
        }
    }

    /**
     * Puts the text after the first rand_code= (10 characters) into a fixed page URL and fetches
     * it, blocking on the HTTP request. The body's lines are joined without separators and parsed
     * as JSON. The value of the first key in its obj object whose name contains 注册代码 becomes the
     * result.
     */
    private static void transformZJTJLiftQRCode(String rawString, ResultBean resultBean) throws IOException {
        int startIndex = rawString.indexOf("rand_code=");
        if (startIndex == -1) {
            transformUnknownLiftQRCode(rawString, resultBean);
        } else {
            String randomCode = rawString.substring(startIndex + 10);
            String newUrl = String.format("http://kf.tzsbxx.com/webtzsb/getInfo.action?rand_code=%s", randomCode);
            URL url = new URL(newUrl);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            // getResponseCode sends the request, and a connection failure throws IOException out
            // through transformSync.
            int responseCode = connection.getResponseCode();
            if (responseCode == 200) {
                InputStream inputStream = connection.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                StringBuilder stringBuilder = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    stringBuilder.append(line);
                }
                reader.close();
                String response = stringBuilder.toString();
                String registerCode = null;
                // A missing obj or a malformed body is only printed. registerCode stays null, so
                // the check below reports the failure.
                try {
                    JSONObject jsonObject = new JSONObject(response).getJSONObject("obj");
                    Iterator<String> iterator = jsonObject.keys();
                    String key;
                    // If several keys contain the label, the first one the iterator returns wins.
                    while (iterator.hasNext()) {
                        key = iterator.next();
                        if (key.contains("注册代码")) {
                            registerCode = jsonObject.getString(key);
                            break;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (TextUtils.isEmpty(registerCode)) {
                    resultBean.setMessage("无法识别的电梯二维码");
                    resultBean.setSuccess(false);
                } else {
                    resultBean.setResult(registerCode.trim());
                    resultBean.setDecodeMethod(DECODE_METHOD_NET_THIRD);
                    resultBean.setSuccess(true);
                }
            } else {
                resultBean.setMessage("网址解析失败");
                resultBean.setSuccess(false);
            }
        }
    }


}
