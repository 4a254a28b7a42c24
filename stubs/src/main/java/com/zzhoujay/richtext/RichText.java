// Stand-in for RichText (com.zzhoujay.richtext), which no registry serves. Puts HTML into a TextView through
// Android's Html; each <img> shows the placeholder until Glide has loaded it, then the image, scaled to the
// TextView's width. clear(tag) stops the loads made for that tag. Written from the app's calls.
package com.zzhoujay.richtext;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class RichText {

    /** Image loads still running, by the tag they were bound to. */
    private static final Map<Object, List<WeakReference<Target<Drawable>>>> LOADS = new WeakHashMap<>();

    private final String html;
    private Object tag;
    private int placeHolder;

    private RichText(String html) {
        this.html = html == null ? "" : html;
    }

    public static RichText fromHtml(String html) {
        return new RichText(html);
    }

    /** Images are cached by Glide's own disk cache, so there is no directory of RichText's to set up. */
    public static void initCacheDir(Context context) {
    }

    /** Stops the image loads made for this tag that have not finished. */
    public static void clear(Object tag) {
        List<WeakReference<Target<Drawable>>> loads;
        synchronized (LOADS) {
            loads = LOADS.remove(tag);
        }
        if (loads == null) {
            return;
        }
        for (WeakReference<Target<Drawable>> ref : loads) {
            Target<Drawable> target = ref.get();
            if (target != null && target.getRequest() != null) {
                target.getRequest().clear();
            }
        }
    }

    /** The tag that clear(tag) later stops this text's image loads by. */
    public RichText bind(Object tag) {
        this.tag = tag;
        return this;
    }

    /** The drawable shown for an image until it has loaded, and if it fails. */
    public RichText placeHolder(int placeHolder) {
        this.placeHolder = placeHolder;
        return this;
    }

    public void into(final TextView textView) {
        final Context context = textView.getContext();
        textView.setText(Html.fromHtml(html, new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                final ImageDrawable image = new ImageDrawable();
                if (placeHolder != 0) {
                    image.show(ContextCompat.getDrawable(context, placeHolder), textView);
                }
                SimpleTarget<Drawable> target = new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        image.show(resource, textView);
                        textView.setText(textView.getText());
                    }
                };
                if (tag != null) {
                    synchronized (LOADS) {
                        List<WeakReference<Target<Drawable>>> loads = LOADS.get(tag);
                        if (loads == null) {
                            loads = new ArrayList<>();
                            LOADS.put(tag, loads);
                        }
                        loads.add(new WeakReference<Target<Drawable>>(target));
                    }
                }
                Glide.with(context.getApplicationContext()).load(source).into(target);
                return image;
            }
        }, null));
    }

    /** The drawable that stands in the text for one image: empty, the placeholder, then the loaded image. */
    private static class ImageDrawable extends Drawable {
        private Drawable shown;

        void show(Drawable drawable, TextView textView) {
            shown = drawable;
            if (drawable == null) {
                return;
            }
            int width = Math.max(drawable.getIntrinsicWidth(), 1);
            int height = Math.max(drawable.getIntrinsicHeight(), 1);
            int maxWidth = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
            if (maxWidth <= 0) {
                maxWidth = textView.getResources().getDisplayMetrics().widthPixels;
            }
            if (width > maxWidth) {
                height = height * maxWidth / width;
                width = maxWidth;
            }
            drawable.setBounds(0, 0, width, height);
            setBounds(0, 0, width, height);
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            if (shown != null) {
                shown.draw(canvas);
            }
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
