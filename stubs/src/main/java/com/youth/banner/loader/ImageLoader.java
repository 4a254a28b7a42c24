// Stand-in for Banner 1.x (com.youth.banner), which no registry serves: the app's subclass puts each path given
// to Banner.setImages into the ImageView the banner made for it.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
