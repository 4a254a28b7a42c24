// Stand-in for the Umeng share SDK's UMShareAPI (com.umeng.socialize). The real one reads the result of a
// platform's login or share screen in onActivityResult; no such screen is ever started here (see ShareAction), so
// there is no result to read.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {

    private static UMShareAPI instance;

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
