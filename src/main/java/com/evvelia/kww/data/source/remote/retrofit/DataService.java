package com.evvelia.kww.data.source.remote.retrofit;

/**
 * The user, certification and order server (WeChat login, SMS codes, personal data, orders).
 * Uses the client of {@link HttpUtlis}.
 */
public class DataService {
    private static final String BASE_URL = "https://data.example";
    private volatile static WARetrofitService mService = null;

    public static WARetrofitService getService() {
        if (mService == null) {
            synchronized (DataService.class) {
                if (mService == null) {
                    mService = HttpUtlis.create(BASE_URL);
                }
            }
        }
        return mService;
    }
}
