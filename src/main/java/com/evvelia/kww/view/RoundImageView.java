/*
 * Clips an ImageView's own drawing to a rectangle with 12 px rounded corners, using the size
 * cached at layout.
 */
package com.evvelia.kww.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

@SuppressLint("AppCompatCustomView")
public class RoundImageView extends ImageView {

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 一定要关闭硬件加速
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    float width, height;

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        width = getWidth();
        height = getHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float roundPx=12;
        // Before layout both sizes are 0, and views 12 px or smaller in either dimension draw
        // unclipped.
        if (width > roundPx && height > roundPx) {
            Path path = new Path();

            // 四个圆角
            path.moveTo(roundPx, 0);
            path.lineTo(width - roundPx, 0);
            path.quadTo(width, 0, width, roundPx);
            path.lineTo(width, height - roundPx);
            path.quadTo(width, height, width - roundPx, height);
            path.lineTo(roundPx, height);
            path.quadTo(0, height, 0, height - roundPx);
            path.lineTo(0, roundPx);
            path.quadTo(0, 0, roundPx, 0);

            canvas.clipPath(path);
        }

        // Runs after clipping so the image stays inside the outline.
        super.onDraw(canvas);

    }
}
