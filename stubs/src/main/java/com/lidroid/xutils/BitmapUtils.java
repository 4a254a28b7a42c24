// Stand-in for xUtils 2's BitmapUtils (com.lidroid.xutils), which no registry serves: the image loader's settings
// the app makes (the drawable shown while an image loads, and when it fails). Written from the app's calls.
package com.lidroid.xutils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

public class BitmapUtils {

    private final Context context;
    private Drawable loadingImage;
    private Drawable loadFailedImage;

    public BitmapUtils(Context context) {
        this.context = context.getApplicationContext();
    }

    public BitmapUtils configDefaultLoadingImage(int resId) {
        loadingImage = ContextCompat.getDrawable(context, resId);
        return this;
    }

    public BitmapUtils configDefaultLoadFailedImage(Drawable drawable) {
        loadFailedImage = drawable;
        return this;
    }
}
