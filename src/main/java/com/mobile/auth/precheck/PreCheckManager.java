/*
 * Runs a pre-check request for mobile-number authentication and reports the outcome through a
 * PreCheckCallback. requestPreCheck chooses a route from CommonUtils2.getNetworkType. On type 1 it
 * first asks NetworkManager, on the main thread, for a mobile network; on type 0 it sends at once;
 * any other type fails. sendPreCheck builds signed JSON parameters and device info and hands them
 * to the shared RequestClient. Results are code 1 with the response body, or code 2 with a message
 * or an empty string, and NetworkManager.release is called on every path that reports a result.
 * reportNoPasswordLog posts log data separately.
 */
package com.mobile.auth.precheck;

import android.content.Context;
import android.net.Network;
import android.os.Build;
import android.text.TextUtils;

import com.mobile.auth.utils.AppConfig;
import com.mobile.auth.utils.CommonUtils2;
import com.mobile.auth.utils.Logger;
import com.mobile.auth.utils.NetworkManager;
import com.mobile.auth.utils.ParamJoiner;
import com.mobile.auth.gatewayauth.ExceptionLogger;
import com.mobile.auth.crypto.DigestUtils;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;

import org.json.JSONObject;

public class PreCheckManager {

    /**
     * The field is volatile so that the double-checked locking in getInstance hands other threads
     * a fully constructed instance.
     */
    private static volatile PreCheckManager instance;
    private RequestClient requester;

    private PreCheckManager() {
        try {
            this.mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
            this.requester = new RequestClient();
        } catch (Throwable throwable) {
            ExceptionLogger.log(throwable);
        }

    }

    /**
     * Lazily creates the single instance. On any Throwable it logs and returns null, so callers
     * get null rather than an exception.
     */
    public static PreCheckManager getInstance() {
        try {
            if (instance == null) {
                synchronized (PreCheckManager.class) {
                    if (instance == null) {
                        instance = new PreCheckManager();
                    }
                }
            }
            return instance;
        } catch (Throwable throwable) {
            ExceptionLogger.log(throwable);
            return null;
        }
    }

    /**
     * Bound to the main looper. The mobile network request is posted through it so that it runs on
     * the main thread.
     */
    private android.os.Handler mainHandler;

    /**
     * 发起预校验请求，网络类型为 1 时先在主线程申请移动网络
     *
     * @param callback 执行结果处理
     */
    public void requestPreCheck(final Context context, final int type, final String key, final PreCheckCallback callback) {

        try {
            try {
                final String url = "https://opencloud.wostore.cn/openapi/netauth/precheck/wp?";
                Logger.info("onlinetype:"+CommonUtils2.getNetworkType(context.getApplicationContext()));
                // Type 1 needs a mobile network first. When NetworkManager reports success, the
                // Network it returns is passed on so the request is sent over it. A failure
                // reports code 2.
                if (CommonUtils2.getNetworkType(context.getApplicationContext()) == 1) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                NetworkManager.getInstance().requestMobileNetwork(context, url, new NetworkManager.NetworkCallback() {
                                    @Override
                                    public void onNetworkResult(boolean isSuccess, Network network) {
                                        try {
                                            Logger.info("fcmobile:"+isSuccess);
                                            if (isSuccess) {
                                                sendPreCheck(context, type, key, url, network, callback);
                                            } else {
                                                callback.onResult(2, "获取鉴权信息失败");
                                                NetworkManager.getInstance().release();
                                            }
                                        } catch (Throwable throwable) {
                                            ExceptionLogger.log(throwable);
                                        }

                                    }
                                });
                            } catch (Throwable throwable) {
                                ExceptionLogger.log(throwable);
                            }
                        }
                    });
                } else if (CommonUtils2.getNetworkType(context.getApplicationContext()) == 0) {
                    sendPreCheck(context, type, key, url, null, callback);
                } else {
                    callback.onResult(2, "获取鉴权信息失败");
                    NetworkManager.getInstance().release();
                }
            } catch (Exception e) {
                // An Exception here reports code 2 with an empty message. Throwables that are not
                // Exceptions are only logged by the outer catch, and no callback is made.
                callback.onResult(2, "");
                NetworkManager.getInstance().release();
            }
        } catch (Throwable throwable) {
            ExceptionLogger.log(throwable);
        }

    }

    /**
     * Appends the parameters to the base URL through ParamJoiner.join with "&". It sends that URL,
     * with the device info map, over the given Network, which may be null.
     */
    private void sendPreCheck(Context context, int type, String key, String url, Network network,
                                     final PreCheckCallback callback) {
        try {
            try {
                String preCheckParams = buildPreCheckParams(context, type, key);
                // buildPreCheckParams returns "" on an Exception and null on other Throwables.
                // TextUtils.isEmpty catches both, so no request is sent and the caller gets code
                // 2.
                if (TextUtils.isEmpty(preCheckParams)) {
                    callback.onResult(2, "");
                    NetworkManager.getInstance().release();
                    return;
                }
                String preCheckUrl = url + ParamJoiner.join(preCheckParams, "&");
                Logger.info(preCheckUrl);
                this.requester.sendRequest(preCheckUrl, buildDeviceInfo(context), network, new RequestClient.ResponseCallback() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            Logger.info("precheck:"+String.valueOf(response));
                            // 处理返回结果
                            NetworkManager.getInstance().release();
                            // A null or empty response maps to code 2 with an empty message. Any
                            // non-empty body, even an error payload, is passed up as code 1.
                            if (TextUtils.isEmpty(response)) {
                                callback.onResult(2, "");
                            } else {
                                callback.onResult(1, response);
                            }
                        } catch (Throwable throwable) {
                            ExceptionLogger.log(throwable);
                        }
                    }
                });
            } catch (Exception e) {
                callback.onResult(2, "");
                NetworkManager.getInstance().release();
            }
        } catch (Throwable throwable) {
            ExceptionLogger.log(throwable);
        }

    }

    /**
     * Collects the device model, OS release and device id to send with the request. On failure it
     * logs and returns null.
     */
    private HashMap<String, String> buildDeviceInfo(final Context context) {

        try {
            HashMap<String, String> deviceInfo = new HashMap<>();
            deviceInfo.put("model", Build.MODEL);
            deviceInfo.put("system", Build.VERSION.RELEASE);
            deviceInfo.put("device_id", CommonUtils2.getDeviceId(context));
            Logger.debug(deviceInfo.toString());
            return deviceInfo;
        } catch (Throwable throwable) {
            ExceptionLogger.log(throwable);
            return null;
        }

    }

    /**
     * Builds the parameter JSON from these values: package name and signature (null becomes ""),
     * client id, fixed client type, format and version, the current time in milliseconds, a digest
     * of the fingerprint source, and the decoded key. All of them are signed together into sign2.
     */
    private String buildPreCheckParams(final Context context, int type, String key) {

        try {
            try {
                String rawPkg = context.getPackageName();
                String sign = CommonUtils2.getAppSignature(context, context.getPackageName());
                if (rawPkg == null) {
                    rawPkg = "";
                }

                if (sign == null) {
                    sign = "";
                }
                String appId = AppConfig.getClientId();
                String businessType = "";
                // Type 2 leaves the business type empty and omits business_type from the JSON. Any
                // other type, such as 0 or 1, uses "1" and includes it.
                if (type == 2) {
                    businessType = "";
                } else {
                    businessType = "1";
                }
                String clientType = "30100";
                String format = "jsonp";
                String version = "4.3.1AR02B0615";
                String timeStamp = System.currentTimeMillis() + "";
                String fp = DigestUtils.digest(CommonUtils2.getFingerprintSource(context).getBytes());
                // The key is normalized and URL-decoded as UTF-8 before it is both signed and
                // sent, so the JSON carries the decoded form. A malformed percent escape throws,
                // which ends in the "" return below.
                key = URLDecoder.decode(CommonUtils2.normalizeKey(key), "utf-8");
                // Values are concatenated with no separators, in alphabetical order of their JSON
                // names (business_type, client_id, client_type, format, fp, key, packname,
                // packsign, timeStamp, version), followed by the sign key. For type 2 the empty
                // business type adds nothing. Changing the order or any value changes sign2.
                String unSignString = businessType + appId + clientType + format + fp + key + rawPkg + sign + timeStamp + version + AppConfig.getSignKey();
                Logger.debug("unsign:" + unSignString);
                String sign2 = CommonUtils2.generateSign(unSignString);
                org.json.JSONObject jsonObject = new org.json.JSONObject();
                jsonObject.put("client_id", appId);
                jsonObject.put("client_type", clientType);
                jsonObject.put("format", format);
                jsonObject.put("version", version);
                if (type != 2) {
                    jsonObject.put("business_type", businessType);
                }
                jsonObject.put("packname", rawPkg);
                // Only the JSON copy of the signature is URL-encoded; the signed string uses its
                // raw form.
                jsonObject.put("packsign", URLEncoder.encode(sign, "utf-8"));
                jsonObject.put("timeStamp", timeStamp);
                jsonObject.put("key", key);
                jsonObject.put("fp", fp);
                jsonObject.put("sign", sign2);
                return jsonObject.toString();
            } catch (Exception e) {
                Logger.error("getPreCheckParam error:" + e.getMessage());
                return "";
            }
        } catch (Throwable throwable) {
            ExceptionLogger.log(throwable);
            return null;
        }
    }

    /**
     * 上传调用日志信息
     */
    public void reportNoPasswordLog(final Context context, String params) {

        // The reply only goes to the debug log, with no caller callback. An Exception from postLog
        // is discarded, and other Throwables are logged.
        try {
            try {
                String url = "https://unilog.wostore.cn:18080/logserver/account/sdknopasswd";
                this.requester.postLog(url, params, new RequestClient.ResponseCallback() {

                    @Override
                    public void onResponse(String response) {
                        try {
                            Logger.debug(response);
                        } catch (Throwable throwable) {
                            ExceptionLogger.log(throwable);
                        }

                    }
                });
            } catch (Exception e) {
            }
        } catch (Throwable throwable) {
            ExceptionLogger.log(throwable);
        }

    }


}
