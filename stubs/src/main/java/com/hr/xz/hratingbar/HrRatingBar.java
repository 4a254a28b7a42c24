// Stand-in for HrRatingBar (com.hr.xz.hratingbar), which no registry serves. Five stars drawn in code; a touch
// or drag selects stars in half-star steps and tells the app's listener, getStarSelectedNum reads the selection
// back, setStarSelectedNum shows a value without calling the listener. Written from the app's calls.
package com.hr.xz.hratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class HrRatingBar extends View {

    public interface OnRatingChangListener {
        void onRatingChange(float RatingCount);
    }

    private static final int STARS = 5;
    private float selected;
    private OnRatingChangListener listener;
    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint empty = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private final float density;

    public HrRatingBar(Context context) {
        this(context, null);
    }

    public HrRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        fill.setColor(Color.rgb(0xFF, 0x8C, 0x00));
        empty.setColor(Color.rgb(0xDD, 0xDD, 0xDD));
    }

    public void setRatingChangeListener(OnRatingChangListener listener) {
        this.listener = listener;
    }

    public float getStarSelectedNum() {
        return selected;
    }

    public void setStarSelectedNum(float num) {
        selected = Math.max(0, Math.min(STARS, num));
        invalidate();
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
            canvas.drawPath(star, empty);
            float part = Math.max(0, Math.min(1, selected - i));
            if (part > 0) {
                canvas.save();
                canvas.clipRect(left, top, left + size * part, top + size);
                canvas.drawPath(star, fill);
                canvas.restore();
            }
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
            // Half-star steps: the left half of a star selects half of it, the right half all of it.
            float num = (float) Math.ceil((event.getX() - getPaddingLeft()) / slotWidth() * 2) / 2;
            num = Math.max(0, Math.min(STARS, num));
            if (num != selected) {
                setStarSelectedNum(num);
                if (listener != null) {
                    listener.onRatingChange(num);
                }
            }
            if (action == MotionEvent.ACTION_UP) {
                performClick();
            }
            return true;
        }
        return action == MotionEvent.ACTION_CANCEL;
    }
}
