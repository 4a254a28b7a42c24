/*
 * Builds Retrofit services that share one OkHttp client, caching the main host's service and
 * letting the other factories build theirs through create. The client is made once, lazily, under
 * the class lock. Its interceptor copies the stored auth token, cid and user id and the device id
 * into headers the request lacks, then saves any non-empty cid from the reply. Preferences are
 * read per request, so changed values apply without rebuilding anything.
 */
package com.evvelia.kww.data.source.remote.retrofit;

import android.text.TextUtils;

import com.evvelia.kww.other.MyApplication;
import com.evvelia.kww.utils.EquipmentUtil;
import com.evvelia.kww.utils.SharePreferenceUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The main server of the app. Every request carries the stored login token, cid, user id and
 * device id as headers, and a cid returned by the server replaces the stored one.
 */
public class HttpUtlis {
    private static final String BASE_URL = "https://api.example";
    /**
     * volatile makes the double-checked lazy set visible in full, so no thread sees a half-built
     * instance through the unlocked check.
     */
    private volatile static WARetrofitService mService = null;
    private volatile static OkHttpClient mClient = null;

    public static WARetrofitService getService() {
        if (mService == null) {
            synchronized (HttpUtlis.class) {
                if (mService == null) {
                    // This runs while holding the class lock, and getClient locks the same
                    // monitor; Java monitors are reentrant, so the nested lock does not block.
                    mService = create(BASE_URL);
                }
            }
        }
        return mService;
    }

    /**
     * Builds a service on the given host with the shared client; the other factories of this
     * package use it for their own hosts.
     */
    static WARetrofitService create(String baseUrl) {
        // Each call builds a new Retrofit and service object; only the callers cache them. Replies
        // are read as JSON by Gson, and calls can return RxJava 2 types.
        return new Retrofit.Builder().client(getClient())
                .baseUrl(baseUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(WARetrofitService.class);
    }

    private static OkHttpClient getClient() {
        if (mClient == null) {
            synchronized (HttpUtlis.class) {
                if (mClient == null) {
                    mClient = new OkHttpClient.Builder().addInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            Request request = chain.request();
                            Request.Builder requestBuilder = request.newBuilder();
                            // Headers a service method passes itself are left as they are.
                            addHeader(request, requestBuilder, "auth", SharePreferenceUtils.getFromGlobalSp(MyApplication.getContext(), "authToken", ""));
                            // The preference default is "", which is not null, so a missing value
                            // is still sent as an empty header.
                            addHeader(request, requestBuilder, "cid", SharePreferenceUtils.getFromGlobalSp(MyApplication.getContext(), "cid", ""));
                            addHeader(request, requestBuilder, "uid", SharePreferenceUtils.getFromGlobalSp(MyApplication.getContext(), "userid", ""));
                            // If getIMEI returns null, addHeader leaves deviceId off.
                            addHeader(request, requestBuilder, "deviceId", EquipmentUtil.getIMEI());
                            Response response = chain.proceed(requestBuilder.build());
                            // An empty or missing cid in the reply leaves the stored one
                            // unchanged.
                            if (!TextUtils.isEmpty(response.header("cid"))) {
                                SharePreferenceUtils.saveToGlobalSp(MyApplication.getContext(), "cid", response.header("cid"));
                            }
                            return response;
                        }
                    }).connectTimeout(20, TimeUnit.SECONDS)
                            .writeTimeout(20, TimeUnit.SECONDS)
                            .readTimeout(20, TimeUnit.SECONDS)
                            .build();
                }
            }
        }
        return mClient;
    }

    private static void addHeader(Request request, Request.Builder requestBuilder, String name, String value) {
        if (request.header(name) == null && value != null) {
            requestBuilder.addHeader(name, value);
        }
    }
}
