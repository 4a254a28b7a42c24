/*
 * Two-thumb horizontal range slider that maps the pixel positions of a low and a high thumb onto a
 * value span from smallValue to bigValue. Styled attributes and init() fix the thumb bitmaps,
 * colours and top padding; measuring then lays out the track between lineStart and lineEnd, inset
 * by half a thumb on each side, and onDraw paints the optional ruler, the coloured track segments
 * and the thumbs. Touch handling moves thumbs in pixels, converts them to values through
 * computRange and reports them to the listener while dragging and again on release. setRange goes
 * the other way, placing thumbs from values on a fixed scale.
 */
package com.evvelia.kww.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.evvelia.kww.R;

public class LuxuryPriceSeekBar extends View {
    /**
     * Track length in pixels; this and lineStart/lineEnd keep their defaults until the first
     * measure replaces them.
     */
    private int lineLength = 400;
    private int lineWidth;
    private int inColor = 0xff0000ff;
    private int outColor = 0xff0000ff;
    private int ruleColor = 0xff0000ff;
    private int ruleTextColor = 0xff0000ff;
    private int textColor;
    private int paddingLeft = 50, paddingRight = 50, paddingTop = 10, paddingBottom = 10, lineStart = paddingLeft, lineEnd = lineLength + paddingLeft;
    /**
     * bigValue and smallValue bound the value span the track maps onto; imageWidth and
     * imageHeight, when positive, are the size the thumbs are scaled to.
     */
    private int bitmapHeight, bitmapWidth, imageHeight, imageWidth, bigValue = 400, smallValue = 150, textSize;
    /**
     * Last values reported to the listener, in value units rather than pixels.
     */
    private float smallRange, bigRange;
    private String unit = " ";
    /**
     * Number of ruler intervals, so the ruler draws equal + 1 ticks.
     */
    private int equal = 20;
    private Bitmap bitmapLow, bitmapBig;
    private String ruleUnit = " ";
    private boolean hasRule;
    private int ruleTextSize = 20;
    private int ruleLineHeight = 20;

    /**
     * Pixel x of each thumb's center.
     */
    private int slideLowX, slideBigX;
    private boolean isUpperMoving, isLowerMoving;
    private Paint linePaint, bitmapPaint, textPaint, paintRule;
    private int lineY, textHeight;
    /**
     * isFirst lets only the first measure snap the thumbs to the track ends.
     */
    private boolean isFirst = true;
    private boolean isFirstInit = true;

    public LuxuryPriceSeekBar(Context context) {
        this(context, null);
    }

    public LuxuryPriceSeekBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LuxuryPriceSeekBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Each raw index is matched by its position inside the DoubleSlideSeekBar styleable array,
        // so cases 0 to 18 follow the positions of that array; attributes not given keep the field
        // defaults.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.DoubleSlideSeekBar, defStyleAttr, 0);
        int n = typedArray.getIndexCount();
        for (int i = 0; i < n; i++) {
            int attr = typedArray.getIndex(i);
            switch (attr) {
                case 0:
                    bigValue = typedArray.getInteger(attr, bigValue);
                    break;
                case 1:
                    equal = typedArray.getInt(attr, 10);
                    break;
                case 2:
                    hasRule = typedArray.getBoolean(attr, false);
                    break;
                case 3://移动块样式
                    bitmapBig = BitmapFactory.decodeResource(getResources(), typedArray.getResourceId(attr, 0));
                    break;
                case 4://移动块样式
                    bitmapLow = BitmapFactory.decodeResource(getResources(), typedArray.getResourceId(attr, 0));
                    break;
                case 5://移动块样式
                    imageHeight = (int) typedArray.getDimension(attr, dip2px(getContext(), 20));
                    break;
                case 6://移动块样式
                    imageWidth = (int) typedArray.getDimension(attr, dip2px(getContext(), 20));
                    break;
                case 7://前景色
                    inColor = typedArray.getColor(attr,
                            Color.BLACK);
                    break;
                case 8://滑动条高度
                    lineWidth = (int) typedArray.getDimension(attr, dip2px(getContext(), 10));
                    break;
                case 9://后景色
                    outColor = typedArray.getColor(attr,
                            Color.YELLOW);
                    break;
                case 10://刻度尺颜色
                    ruleColor = typedArray.getColor(attr,
                            0xff0000ff);

                    break;
                case 11:
                    ruleLineHeight = (int) typedArray.getDimension(attr, dip2px(getContext(), 10f));

                    break;
                case 12://刻度尺文字颜色
                    ruleTextColor = typedArray.getColor(attr,
                            0xff0000ff);

                    break;
                case 13:
                    ruleTextSize = typedArray.getDimensionPixelSize(attr, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16
                            , getResources().getDisplayMetrics()));
                    break;
                case 14:
                    ruleUnit = typedArray.getString(attr);
                    break;
                case 15:
                    smallValue = typedArray.getInteger(attr, smallValue);
                    break;
                case 16://字体颜色
                    textColor = typedArray.getColor(attr,
                            0xff0000ff);
                    break;
                case 17://字体大小
                    textSize = typedArray.getDimensionPixelSize(attr, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16
                            , getResources().getDisplayMetrics()));
                    break;
                case 18:
                    unit = typedArray.getString(attr);
                    break;
            }
        }
        typedArray.recycle();
        // isFirstInit is true for every new instance, so init runs once, after all attributes have
        // been read.
        if (isFirstInit) {
            isFirstInit = false;
            init();
        }

    }


    private void init() {
        // Without thumb attributes both thumbs fall back to the launcher icon.
        if (bitmapLow == null)
            bitmapLow = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        if (bitmapBig == null)
            bitmapBig = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        bitmapHeight = bitmapLow.getHeight();
        bitmapWidth = bitmapLow.getWidth();
        int newWidth = imageWidth > 0 ? imageWidth : bitmapWidth;
        int newHeight = imageHeight > 0 ? imageHeight : bitmapHeight;
        // Example: a 96 px bitmap with imageWidth 48 scales by 0.5; with no size attribute the
        // scale is 1.
        float scaleWidth = (float) newWidth / (float) bitmapWidth;//定义高宽缩放比例
        float scaleHeight = (float) newHeight / (float) bitmapHeight;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        bitmapLow = Bitmap.createBitmap(bitmapLow, 0, 0, bitmapWidth, bitmapHeight, matrix, true);//调用Bitmap的createBitmap()方法生成Bitmap类型的缩放图片
        // The high thumb is scaled with the low thumb's dimensions and the same matrix.
        bitmapBig = Bitmap.createBitmap(bitmapBig, 0, 0, bitmapWidth, bitmapHeight, matrix, true);
        // Sizes are re-read so later layout uses the scaled thumb size.
        bitmapHeight = bitmapLow.getHeight();
        bitmapWidth = bitmapLow.getWidth();
        if (slideLowX == 0)
            slideLowX = lineStart;
        if (slideBigX == 0)
            slideBigX = lineEnd;
        // Until a thumb moves the reported values are the span ends; the padding step below
        // reserves room above the track, with a ruler the larger of the text size and tick plus
        // label height.
        smallRange = smallValue;
        bigRange = bigValue;
        //设置高度布局
        if (hasRule)
            paddingTop += Math.max(textSize, ruleLineHeight + ruleTextSize);
        else
            paddingTop += textSize;
    }

    /**
     * Changes only the value span; thumb pixels stay put and smallRange/bigRange keep their old
     * values until a touch or setRange recomputes them.
     */
    public void setSeekbarUnit(int start, int end) {
        smallValue = start;
        bigValue = end;
        postInvalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {


        setMeasuredDimension(getMyMeasureWidth(widthMeasureSpec), getMyMeasureHeight(heightMeasureSpec));
    }

    /**
     * Content height is both paddings plus one thumb height plus 10 px. Example: paddingTop 10
     * grown by a 40 px text size to 50, paddingBottom 10 and a 60 px thumb give 130; an exact spec
     * of 100 still yields 130 because the larger value wins.
     */
    private int getMyMeasureHeight(int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        int result = 0;
        if (mode == MeasureSpec.EXACTLY) {
            result = Math.max(size, paddingBottom + paddingTop + bitmapHeight + 10);
        } else if (mode == MeasureSpec.UNSPECIFIED) {
            result = paddingBottom + paddingTop + bitmapHeight + 10;
        } else {
            // With an at-most spec the content height is capped by size.
            result = Math.min(size, paddingBottom + paddingTop + bitmapHeight + 10);
        }
        return result;
    }

    /**
     * Minimum width fits both thumbs side by side between the paddings; an exact spec can only
     * enlarge it, while any other mode takes the smaller of spec size and that minimum.
     */
    private int getMyMeasureWidth(int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        int result = 0;
        if (mode == MeasureSpec.EXACTLY) {
            result = Math.max(size, paddingLeft + paddingRight + bitmapWidth * 2);
        } else {
            result = Math.min(size, paddingLeft + paddingRight + bitmapWidth * 2);
        }
        int oldStart = lineStart, oldLength = lineLength;
        // The track is inset by half a thumb on each side so thumbs centred on its ends stay
        // inside the paddings. Example: width 600, paddings of 50 and a 40 px thumb give
        // lineLength 460, lineStart 70 and lineEnd 530.
        lineLength = result - paddingLeft - paddingRight - bitmapWidth;
        lineEnd = lineLength + paddingLeft + bitmapWidth / 2;
        lineStart = paddingLeft + bitmapWidth / 2;
        // Thumbs snap to the ends only on the first measure. Later measures keep the thumbs at
        // the same fraction of the track.
        if (isFirst) {
            isFirst = false;
            slideBigX = lineEnd;
            slideLowX = lineStart;
        } else if (oldLength > 0) {
            // Example: a low thumb at 300 on a 460 px track from 70 sits 230 px in; after the
            // track shrinks to 230 px it moves to 70 + 115 = 185. The oldLength check avoids
            // dividing by zero.
            slideLowX = lineStart + Math.round((slideLowX - oldStart) * (float) lineLength / oldLength);
            slideBigX = lineStart + Math.round((slideBigX - oldStart) * (float) lineLength / oldLength);
        }
        return result;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //画拉动条
        lineY = getHeight() - paddingBottom - bitmapHeight / 2 - ruleLineHeight;//刻度尺
        textHeight = lineY - bitmapHeight / 2 - 30;
        //画刻度尺
        if (hasRule)
            drawRule(canvas);

        if (linePaint == null)
            linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(lineWidth);
        linePaint.setColor(inColor);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        // The segment between the thumbs uses inColor and the two outer segments outColor; round
        // caps extend each line by half the stroke width.
        canvas.drawLine(slideLowX, lineY, slideBigX, lineY, linePaint);
        linePaint.setColor(outColor);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        canvas.drawLine(lineStart, lineY, slideLowX, lineY, linePaint);
        canvas.drawLine(slideBigX, lineY, lineEnd, lineY, linePaint);

        //画滑动条
        if (bitmapPaint == null)
            bitmapPaint = new Paint();
        // Thumbs are centred horizontally on their x, while vertically they sit ruleLineHeight
        // lower than centred on lineY.
        canvas.drawBitmap(bitmapLow, slideLowX - bitmapWidth / 2, (lineY - bitmapHeight / 2) + ruleLineHeight, bitmapPaint);
        canvas.drawBitmap(bitmapBig, slideBigX - bitmapWidth / 2, (lineY - bitmapHeight / 2) + ruleLineHeight, bitmapPaint);

        //画字体
        if (textPaint == null)
            textPaint = new Paint();
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        textPaint.setAntiAlias(true);

    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        float eventX = event.getX();
        float eventY = event.getY();
        int eventAction = event.getAction();

        switch (eventAction) {
            case MotionEvent.ACTION_DOWN:
                // Stops parents such as scroll containers from taking over the gesture once it
                // starts.
                getParent().requestDisallowInterceptTouchEvent(true);
                // A touch counts for a thumb when it lies within one thumb height of lineY and one
                // thumb width of that thumb's center.
                boolean ifInLine = Math.abs(eventY - lineY) < (bitmapHeight);
                boolean ifInLower = Math.abs(eventX - slideLowX) < bitmapWidth;
                boolean ifInBigger = Math.abs(eventX - slideBigX) < bitmapWidth;


                // The low thumb is tested first, so when both thumbs are in reach it gets the
                // drag.
                if (ifInLine && ifInLower) {
                    isLowerMoving = true;
                } else if (ifInLine && ifInBigger) {
                    isUpperMoving = true;
                } else if (eventX >= lineStart && eventX <= slideLowX - bitmapWidth / 2 && ifInLine) {
                    slideLowX = (int) eventX;
                    updateRange();
                    postInvalidate();
                } else if (eventX <= lineEnd && eventX >= slideBigX + bitmapWidth / 2 && ifInLine) {
                    slideBigX = (int) eventX;
                    updateRange();
                    postInvalidate();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (isLowerMoving) {
                    // The low thumb must stay at least one thumb width left of the high thumb;
                    // moves past that are ignored and leave it at its last position. It may go up
                    // to half a thumb before lineStart and is then clamped to it.
                    if (eventX <= slideBigX - bitmapWidth && eventX >= lineStart - bitmapWidth / 2) {
                        slideLowX = (int) eventX;
                        if (slideLowX < lineStart) {
                            slideLowX = lineStart;
                        }
                        updateRange();
                        postInvalidate();
                    }
                } else if (isUpperMoving) {
                    // Mirrors the low-thumb rule: one thumb width right of the low thumb, clamped
                    // to lineEnd after up to half a thumb of overshoot.
                    if (eventX >= slideLowX + bitmapWidth && eventX <= lineEnd + bitmapWidth / 2) {
                        slideBigX = (int) eventX;
                        if (slideBigX > lineEnd) {
                            slideBigX = lineEnd;
                        }
                        updateRange();
                        postInvalidate();
                    }
                }
                break;
            // A cancelled gesture ends the drag without the final onFinishRange callback.
            case MotionEvent.ACTION_CANCEL:
                isUpperMoving = false;
                isLowerMoving = false;
                break;
            case MotionEvent.ACTION_UP:
                isUpperMoving = false;
                isLowerMoving = false;
                finalUpdateRange();
                break;
        }
        // Returning true for every event keeps the rest of the gesture coming to this view.
        return true;
    }

    /**
     * Recomputes both values from pixels and reports them through onRange; finalUpdateRange does
     * the same through onFinishRange.
     */
    private void updateRange() {
        smallRange = computRange(slideLowX);
        bigRange = computRange(slideBigX);

        if (onRangeListener != null) {
            onRangeListener.onRange(smallRange, bigRange);
        }
        Log.e("updateRange", "smallRange==" + smallRange + "   bigRange==" + bigRange);
    }

    private void finalUpdateRange() {
        smallRange = computRange(slideLowX);
        bigRange = computRange(slideBigX);

        if (onRangeListener != null) {
            onRangeListener.onFinishRange(smallRange, bigRange);
        }
        Log.e("updateRange", "smallRange==" + smallRange + "   bigRange==" + bigRange);
    }

    /**
     * Takes prices in 万 on MySlideSeekBar's scale: the track is 125 units, 0..100 fill the first
     * 100 and 100..200 the last 25, so 200 pins to lineEnd. A span of 460 puts 40 at 147 px and
     * 150 at 414 px. Call this after measuring, because lineStart/lineEnd hold defaults until then.
     * Reported values come back through computRange, so they match the inputs only when
     * smallValue..bigValue fits this scale.
     */
    public void setRange(int smallRange, int bigRange) {
        if (smallRange == 0) {
            slideLowX = lineStart;
        } else if (smallRange == 20) {
            // The fixed cases use integer arithmetic: on a 460 px track, 20 lands 9200 / 125 = 73
            // px past lineStart.
            slideLowX = lineStart + (lineEnd - lineStart) * 20 / 125;
        } else if (smallRange == 40) {
            slideLowX = lineStart + (lineEnd - lineStart) * 40 / 125;
        } else if (smallRange == 60) {
            slideLowX = lineStart + (lineEnd - lineStart) * 60 / 125;
        } else if (smallRange == 80) {
            slideLowX = lineStart + (lineEnd - lineStart) * 80 / 125;
        } else if (smallRange == 100) {
            slideLowX = lineStart + (lineEnd - lineStart) * 100 / 125;
        } else if (smallRange == 200) {
            slideLowX = lineEnd;
        } else {
            // Other values scale linearly up to 100 and at a quarter rate above it, then round.
            // Example: 120 counts as 105, so a 460 px track puts the thumb 386 px past lineStart.
            slideLowX = lineStart + Math.round((lineEnd - lineStart) * (smallRange <= 100 ? smallRange : 100 + (smallRange - 100) / 4f) / 125);
        }
        if (bigRange == 0) {
            slideBigX = lineStart;
        } else if (bigRange == 20) {
            slideBigX = lineStart + (lineEnd - lineStart) * 20 / 125;
        } else if (bigRange == 40) {
            slideBigX = lineStart + (lineEnd - lineStart) * 40 / 125;
        } else if (bigRange == 60) {
            slideBigX = lineStart + (lineEnd - lineStart) * 60 / 125;
        } else if (bigRange == 80) {
            slideBigX = lineStart + (lineEnd - lineStart) * 80 / 125;
        } else if (bigRange == 100) {
            slideBigX = lineStart + (lineEnd - lineStart) * 100 / 125;
        } else if (bigRange == 200) {
            slideBigX = lineEnd;
        } else {
            slideBigX = lineStart + Math.round((lineEnd - lineStart) * (bigRange <= 100 ? bigRange : 100 + (bigRange - 100) / 4f) / 125);
        }
        // Reports the values recomputed from the new pixels, not the ones passed in.
        updateRange();
        postInvalidate();
    }

    /**
     * Maps a pixel x linearly onto smallValue..bigValue; both branches compute the same
     * expression. Example: lineStart 70, lineLength 460, span 150..400: x = 300 gives 230 × 250 /
     * 460 + 150 = 275.
     */
    protected float computRange(float slidex) {
        Log.e("range", "----------" + slidex);
        if (slidex - lineStart <= lineLength / 5f * 4) {
            return (slidex - lineStart) * (bigValue - smallValue) / (lineLength) + smallValue;
        } else {
            return (slidex - lineStart) * (bigValue - smallValue) / (lineLength) + smallValue;
        }
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px
     */
    public int dip2px(Context context, float dpValue) {
        // Adding 0.5 before truncating rounds positive results to the nearest pixel: 3 dp at
        // density 1.5 gives 4.5 + 0.5 = 5.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 绘制刻度尺
     */
    protected void drawRule(Canvas canvas) {
        if (paintRule == null)
            paintRule = new Paint();

        paintRule.setStrokeWidth(1);//设置画笔宽度
        paintRule.setTextSize(ruleTextSize);
        paintRule.setTextAlign(Paint.Align.CENTER);
        paintRule.setAntiAlias(true);//抗锯齿

        for (int i = 0; i <= equal; i++) {
            // Integer division fixes each tick position: lineLength 460 with 20 parts puts ticks
            // every 23 px from lineStart, the last at lineStart + lineLength.
            float temp = lineStart + (lineLength * i) / equal;//刻度位置

            // Ticks rise ruleLineHeight above the track, and each label's baseline sits at the
            // tick top, centred on it.
            int unitBottom = lineY - ruleLineHeight;
            paintRule.setColor(ruleColor);
            canvas.drawLine(temp, lineY, temp, unitBottom, paintRule);

            paintRule.setColor(ruleTextColor);
            // This overwrites any ruleUnit from the attributes. Labels use integer division, so
            // values 150..400 with 20 parts give 150, 162, 175 and so on. The last tick always
            // shows fixed text.
            ruleUnit = smallValue + (bigValue - smallValue) * i / equal + "";
            if (i == equal) {
                canvas.drawText("不限", temp, unitBottom, paintRule);
            } else {
                canvas.drawText(ruleUnit, temp, unitBottom, paintRule);

            }

        }
    }

    /**
     * Single listener; setting another replaces it and null turns callbacks off.
     */
    private onRangeListener onRangeListener;

    public void setOnRangeListener(onRangeListener onRangeListener) {
        this.onRangeListener = onRangeListener;
    }

    /**
     * onRange fires on every position update during touch and on setRange, onFinishRange only when
     * the finger lifts.
     */
    public interface onRangeListener {
        void onRange(float smallRange, float bigRange);

        void onFinishRange(float smallRange, float bigRange);
    }
}
