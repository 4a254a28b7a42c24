package com.evvelia.kww.data.source.remote.retrofit;

/**
 * The log collector that receives start and exposure events.
 * Uses the client of {@link HttpUtlis}.
 */
public class LogUpdateService {
    private static final String BASE_URL = "https://log.example";
    private volatile static WARetrofitService mService = null;

    public static WARetrofitService getService() {
        if (mService == null) {
            synchronized (LogUpdateService.class) {
                if (mService == null) {
                    mService = HttpUtlis.create(BASE_URL);
                }
            }
        }
        return mService;
    }
}
