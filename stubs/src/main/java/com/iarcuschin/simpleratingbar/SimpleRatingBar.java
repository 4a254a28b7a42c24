// Stand-in for SimpleRatingBar (com.iarcuschin.simpleratingbar), which no registry serves. Five stars drawn in
// code; a touch or drag sets the rating to the whole star under the finger, getRating reads it back, and the
// app's listener hears each change (also those made with setRating). Written from the app's calls.
package com.iarcuschin.simpleratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class SimpleRatingBar extends View {

    public interface OnRatingBarChangeListener {
        void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean isDragging);
    }

    private static final int STARS = 5;
    private float rating;
    private OnRatingBarChangeListener listener;
    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private final float density;

    public SimpleRatingBar(Context context) {
        this(context, null);
    }

    public SimpleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        fill.setColor(Color.rgb(0xFF, 0xA5, 0x00));
        border.setColor(Color.rgb(0xFF, 0xA5, 0x00));
        border.setStyle(Paint.Style.STROKE);
        border.setStrokeWidth(density);
    }

    public void setOnRatingBarChangeListener(OnRatingBarChangeListener listener) {
        this.listener = listener;
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        changeRating(rating, false);
    }

    private void changeRating(float newRating, boolean dragging) {
        rating = Math.max(0, Math.min(STARS, newRating));
        invalidate();
        if (listener != null) {
            listener.onRatingChanged(this, rating, dragging);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (20 * density);
        int gap = (int) (4 * density);
        setMeasuredDimension(resolveSize(STARS * size + (STARS - 1) * gap + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    private float slotWidth() {
        return (float) (getWidth() - getPaddingLeft() - getPaddingRight()) / STARS;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float slot = slotWidth();
        float size = Math.min(slot * 0.85f, getHeight() - getPaddingTop() - getPaddingBottom());
        if (size <= 0) {
            return;
        }
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        for (int i = 0; i < STARS; i++) {
            float left = getPaddingLeft() + i * slot + (slot - size) / 2;
            starPath(left, top, size);
            float filled = Math.max(0, Math.min(1, rating - i));
            if (filled > 0) {
                canvas.save();
                canvas.clipRect(left, top, left + size * filled, top + size);
                canvas.drawPath(star, fill);
                canvas.restore();
            }
            canvas.drawPath(star, border);
        }
    }

    private void starPath(float left, float top, float size) {
        star.reset();
        float cx = left + size / 2, cy = top + size / 2, outer = size / 2, inner = outer * 0.4f;
        for (int p = 0; p < 10; p++) {
            double angle = Math.PI / 5 * p - Math.PI / 2;
            float r = p % 2 == 0 ? outer : inner;
            float x = cx + (float) (r * Math.cos(angle)), y = cy + (float) (r * Math.sin(angle));
            if (p == 0) {
                star.moveTo(x, y);
            } else {
                star.lineTo(x, y);
            }
        }
        star.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            if (action == MotionEvent.ACTION_DOWN) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            // The star under the finger and all before it are set.
            float stars = (float) Math.ceil((event.getX() - getPaddingLeft()) / slotWidth());
            stars = Math.max(0, Math.min(STARS, stars));
            if (stars != rating || action == MotionEvent.ACTION_UP) {
                changeRating(stars, action != MotionEvent.ACTION_UP);
            }
            if (action == MotionEvent.ACTION_UP) {
                performClick();
            }
            return true;
        }
        return action == MotionEvent.ACTION_CANCEL;
    }
}
