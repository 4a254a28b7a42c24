package com.evvelia.kww.data.source.remote.retrofit;

/**
 * The brand, series and city data server.
 * Uses the client of {@link HttpUtlis}.
 */
public class DataServiceBrand {
    private static final String BASE_URL = "https://brand.example";
    private volatile static WARetrofitService mService = null;

    public static WARetrofitService getService() {
        if (mService == null) {
            synchronized (DataServiceBrand.class) {
                if (mService == null) {
                    mService = HttpUtlis.create(BASE_URL);
                }
            }
        }
        return mService;
    }
}
