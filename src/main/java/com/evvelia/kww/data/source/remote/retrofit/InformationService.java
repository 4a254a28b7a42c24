package com.evvelia.kww.data.source.remote.retrofit;

/**
 * The news and video server.
 * Uses the client of {@link HttpUtlis}.
 */
public class InformationService {
    private static final String BASE_URL = "https://news.example";
    private volatile static WARetrofitService mService = null;

    public static WARetrofitService getService() {
        if (mService == null) {
            synchronized (InformationService.class) {
                if (mService == null) {
                    mService = HttpUtlis.create(BASE_URL);
                }
            }
        }
        return mService;
    }
}
