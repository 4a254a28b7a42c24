/*
 * Draws a bar chart on a grey baseline and left edge, with fixed Y labels "5" to "0". updateData
 * stores the bars, the selected index, the top value and the price, then requests a redraw. onDraw
 * scales each value against maxY and lays the bars out from the current width. The selected bar
 * also gets a ring, a popup image and two lines of text, and a wavy curve is drawn last, over
 * everything.
 */
package com.evvelia.kww.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.evvelia.kww.R;

import java.util.ArrayList;
import java.util.List;

public class RectChartView extends View {
	/**
	 * Bar values in chart units; null or empty draws no bars.
	 */
	private int[] heightData;
	private float weight;
	private float height;
	private Paint paint;
	/**
	 * -1, or any index outside heightData, matches no bar, so no popup is drawn.
	 */
	private int selectPosition = -1;
	private int originY;
	private int originX;
	private int maxY = 5;
	private int[][] rect_color_height = new int[][]{{Color.RED, 300}, {Color.GRAY, 400}, {Color.GREEN, 250}, {Color.BLUE, 600}, {Color.YELLOW, 330}, {Color.BLACK, 150}};
	private String[] yTitle = new String[]{"5", "4", "3", "2", "1", "0"};
	private String selectPrice;
	private List<PointF> mShowPoints = new ArrayList<PointF> ();
	private int rect_space;  //两个块之间留出的间隔
	private int rect_width;  //块的宽度，绘制时由整个控件大小计算得出
	private Context context;
	private Bitmap bitmap;
	private float mScale;

	public RectChartView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initPaint();
		bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.history_price_pop_bg);
		mScale = context.getResources().getDisplayMetrics().density;
		//获取自定义属性
		TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CircleRectangleView);
		// Reads indices 1 and 0 with 40 and 20 px defaults; onDraw recomputes both from the width
		// before use.
		rect_width = (int) ta.getDimension(1, 40);
		rect_space = (int) ta.getDimension(0, 20);
		ta.recycle();

	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		weight = w;
		height = h;

	}


	private void initPaint() {
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setColor(Color.parseColor("#4076FF"));
		paint.setStrokeWidth(2f);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		paint.setColor(Color.parseColor("#F3F4F6"));
		canvas.drawLine(0, getHeight() - 10, getWidth(), getHeight() - 10, paint);//下横线

		canvas.drawLine(0, getHeight() - 10, 0, 0, paint);//左竖线

		//高度分为五份
		float heightDV3 = height / 5;
		//Y轴坐标字体颜色
		paint.setARGB(255, 56, 56, 56);
		paint.setTextAlign(Paint.Align.LEFT);
		//Y轴坐标字体大小
		paint.setTextSize(10 * mScale);
		for (int i = 0; i < yTitle.length; i++) {
			// The labels "5" to "0" are spaced height/5 apart, starting 32 dp down, and
			// left-aligned at x = 0.
			canvas.drawText(yTitle[i], 0, 32 * mScale + i * heightDV3, paint);
		}

		//计算出剩余的控件大小
		float cha = height - 10;

		//高度的六分之一
		float cha_6 = height / 6;

		//加大上边距
		cha = cha - cha_6;

		// Pixels per chart unit, after removing the 10 px baseline offset and a sixth for top
		// margin. With height 600 and maxY 5, the scale is (590 - 100) / 5 = 98, so a value of 3
		// tops out at 600 - 294 - 10 = 296.
		float scale = cha / maxY;

		//计算间隔
		rect_width = (int) ((weight - 80) / 13);
		// With width 1080, rect_width = 1000 / 13 = 76 and the gap is 38.
		rect_space = rect_width / 2;

		Paint paint_1 = new Paint();
		if (heightData != null && heightData.length > 0) {
			for (int i = 0; i < heightData.length; i++) {
				int bottom_y = getHeight() - 10;
				int top_y = (int) (getHeight() - (heightData[i] * scale) - 10);
				// One gap precedes each bar: with 76 and 38, bar 0 spans 48 to 124 and bar 1
				// starts at 162.
				int left_x = 10 + ((rect_space) * (i + 1) + (rect_width * i));
				int right_x = left_x + rect_width;
				//每块的背景
				paint_1.setColor(Color.parseColor("#F3F4F6"));
				canvas.drawRect(left_x, top_y, right_x, bottom_y, paint_1);

				//选中项的弹出框
				if (i == selectPosition) {

					//选中项的原点
					Paint paint1 = new Paint(Paint.ANTI_ALIAS_FLAG);//定义画笔
					paint1.setStrokeWidth(2f);
					paint1.setColor(Color.parseColor("#FF4F1C"));
					paint1.setStyle(Paint.Style.STROKE);
					canvas.drawCircle(left_x + (rect_width / 2), bottom_y, 6, paint1);

					//背景图
					int rect_b_w = left_x - ((bitmap.getWidth() / 2 - rect_space));
					int rect_b_h = bottom_y - bitmap.getHeight();
					canvas.drawBitmap(bitmap, rect_b_w, rect_b_h, null);
					Paint p = new Paint();
					p.setAntiAlias(true);
					p.setTextSize(dip2px(10));
					p.setTypeface(Typeface.DEFAULT);
					p.setColor(Color.parseColor("#4D4F5A"));
					canvas.drawText("车辆价格", left_x - 22, bottom_y - (bitmap.getHeight () / 2)-22, p);

					p.setTextSize(dip2px(10));
					p.setTypeface(Typeface.DEFAULT_BOLD);

					canvas.drawText(selectPrice, left_x - 10, bottom_y - (bitmap.getHeight () / 2)+14, p);

				}

			}

		}
		Path path = new Path();
		//画第一条
		Paint paint1 = new Paint(Paint.ANTI_ALIAS_FLAG);//定义画笔
		paint1.setStrokeWidth(2f);
		paint1.setColor(Color.parseColor("#FF4F1C"));
		paint1.setStyle(Paint.Style.STROKE);
		//第一条线

		int difference = getHeight() / 4;
		// The curve starts a quarter width left of the view and ends a quarter width past it, so
		// its ends fall outside. Control points alternate below the bottom and above the top,
		// giving troughs near both edges and a crest mid-width.
		float startX = -getWidth() / 4;
		path.moveTo(startX, getHeight() - difference - 40);

		path.quadTo(0, getHeight() + difference + 20, getWidth() / 4, getHeight() - difference - 40);
		path.quadTo(getWidth() / 2, getHeight() - difference * 4 - 40, (getWidth() / 4 + getWidth() / 2), getHeight() - difference - 40);
		path.quadTo((getWidth()), getHeight() + difference + 20, (getWidth() + getWidth() / 4), getHeight() - difference - 40);
		canvas.drawPath(path, paint1);


	}

	/**
	 * maxy divides the plot height in onDraw, so zero makes the scale infinite; price is drawn
	 * only for a selected bar.
	 */
	public void updateData(int[] rectHeightData, int selectPosition, int maxy, String price) {
		this.heightData = rectHeightData;
		this.selectPosition = selectPosition;
		this.maxY = maxy;
		this.selectPrice=price;
		invalidate();

	}

	private int dip2px(float dpValue) {
		//px = dp * (dpi / 160)
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before the cast rounds to nearest: 10 dp at density 2.75 gives 27.5 + 0.5 =
		// 28.
		return (int) (dpValue * scale + 0.5f);
	}

}
