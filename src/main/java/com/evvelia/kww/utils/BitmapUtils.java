package com.evvelia.kww.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Environment;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 处理bitmap相关的放大、缩小等
 */
public class BitmapUtils {

    /**
     * bitmap压缩的最大的尺寸
     */
    private static int maxHeight = 800;

    /**
     * Returns null only when the folder neither exists nor can be created; write failures throw
     * instead. The bitmap is recycled on success, so callers must not draw or read it afterwards.
     */
    public static String saveBitmap(Bitmap bmp) throws Exception {
        String photoFileUri = Environment.getExternalStorageDirectory().getAbsolutePath() + "/wtt/photoAdapter";
        File photoDir = new File(photoFileUri);
        if (!photoDir.exists() && !photoDir.mkdirs()) {
            return null;
        }
        SimpleDateFormat timeStampFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA);
        // The name has one-second resolution, so two saves within the same second get the same
        // file name and the later one overwrites the earlier.
        String filename = timeStampFormat.format(new Date());
        File photoFile = new File(photoDir.getPath() + File.separator + "IMG_" + filename + ".png");
        FileOutputStream fileOutputStream = new FileOutputStream(photoFile);
        try {
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.flush();
        } finally {
            fileOutputStream.close();
        }
        bmp.recycle();
        return photoFile.getPath();
    }

    /**
     * 根据原始的bitmap进行缩放 decode bimap to a scaled one
     *
     * @return Bitmap
     */
    public static Bitmap scaleBitmap(String pathName) {
        Bitmap bitmap;
        int sc = 1;// 2的整数次方，即缩放值为2/4/8...
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only outWidth and outHeight without allocating pixels, so the size
        // can be checked before a large image is loaded.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pathName, options);
        int width = options.outWidth;
        int height = options.outHeight;

        System.out.println("原始--　width : " + width + " --- height : " + height);

        // The longer side decides the scale, so the result keeps its aspect ratio.
        int scale = height > width ? height : width;

        if (scale > maxHeight) {// 取最大宽或高，等比例缩放
            // Integer division, then the loop finds the smallest exponent with 2^exponent at least
            // this quotient, but never below 1. For example, 4000x3000 gives 5, then 8, so the
            // result is 500x375. Any side over 800, even 900, gets at least 2.
            scale /= maxHeight;
            System.out.println("原始scale = " + scale);
            for (int i = 1; scale > Math.pow(2, i); i++) {
                sc = i + 1;
            }

            sc = (int) Math.pow(2, sc);
            System.out.println("计算后scale = " + sc);
            options.inSampleSize = sc;
            // This must be reset before the second decode, or decodeFile again returns only bounds
            // and no bitmap.
            options.inJustDecodeBounds = false;
            bitmap = BitmapFactory.decodeFile(pathName, options);
            System.out.println("压缩-- width : " + bitmap.getWidth() + " --- height : " + bitmap.getHeight());
        } else {// 未超过最大尺寸，不缩放

            options.inJustDecodeBounds = false;
            // An unreadable file leaves outWidth at -1 and falls through here, where decodeFile
            // returns null.
            bitmap = BitmapFactory.decodeFile(pathName, options);
        }

        return bitmap;
    }


    /**
     * 在bitmap上面添加文字(添加时间)
     * @param bitmap  bitmap
     * @return Bitmap
     */
    public static Bitmap drawDate2Bitmap(Bitmap bitmap) {
        String date = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
        // getConfig is null for formats without a public config, so ARGB_8888 is the fallback for
        // the mutable copy.
        Bitmap.Config bitmapConfig = bitmap.getConfig();
        if (bitmapConfig == null) {
            bitmapConfig = Bitmap.Config.ARGB_8888;
        }
        // resource bitmaps are imutable,
        // so we need to convert it to mutable one
        bitmap = bitmap.copy(bitmapConfig, true);

        // Drawing goes into the copy; the bitmap passed in is left unchanged and is not recycled.
        Canvas canvas = new Canvas(bitmap);
        // new antialised Paint
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // text color - red
        paint.setColor(Color.RED);
        // text size in pixels
        paint.setTextSize(30);
        Rect bounds = new Rect();//文本的边框
        paint.getTextBounds(date, 0, date.length(), bounds);

        // draw text to the bottom right corner of the Canvas
        canvas.drawText(date, bitmap.getWidth() - bounds.width() - 10, bitmap.getHeight()
                - 10, paint);
        canvas.save();
        return bitmap;
    }

    /**
     * 向bitmap中画圆，且添加文本
     *
     * @param bitmap   bitmap
     * @param number   文本
     * @param padding  圆的半径和右边的padding
     * @param textSize 文字大小
     * @return Bitmap
     */
    public static Bitmap drawNumberToBitmap(Bitmap bitmap, String number, int padding, int textSize) {
        Bitmap.Config bitmapConfig = bitmap.getConfig();
        if (bitmapConfig == null) {
            bitmapConfig = Bitmap.Config.ARGB_8888;
        }
        // resource bitmaps are imutable,
        // so we need to convert it to mutable one
        bitmap = bitmap.copy(bitmapConfig, true);

        Canvas canvas = new Canvas(bitmap);
        // new antialised Paint
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Text size must be set before getTextBounds, because the measured height is used to place
        // the text.
        paint.setTextSize(textSize);
        Rect bounds = new Rect();//文本的边框
        paint.getTextBounds(number, 0, number.length(), bounds);
        paint.setColor(Color.RED);
        // A circle of radius padding centred padding from the top and right edges touches both.
        // For example, width 100 and padding 20 give centre (80,20).
        canvas.drawCircle(bitmap.getWidth() - padding, padding, padding, paint);
        canvas.save();
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);

        // CENTER alignment centres the text horizontally on x, and shifting the baseline down by
        // half the text height roughly centres it vertically in the circle.
        canvas.drawText(number, bitmap.getWidth() - padding,
                padding + bounds.height() / 2, paint);
        canvas.save();
        return bitmap;
    }

    /**
     * 向bitmap中添加数字 new object from drawable resource with text
     *
     * @param bitmap bitmap
     * @param number number
     * @return Bitmap
     */
    public static Bitmap drawNumberToBitmap(Bitmap bitmap, String number) {
        Bitmap.Config bitmapConfig = bitmap.getConfig();
        if (bitmapConfig == null) {
            bitmapConfig = Bitmap.Config.ARGB_8888;
        }
        // resource bitmaps are imutable,
        // so we need to convert it to mutable one
        bitmap = bitmap.copy(bitmapConfig, true);

        Canvas canvas = new Canvas(bitmap);
        // new antialised Paint
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // text size in pixels
        paint.setTextSize(30);
        Rect bounds = new Rect();//文本的边框
        paint.getTextBounds(number, 0, number.length(), bounds);
        paint.setColor(Color.WHITE);
        // Fixed radius 30, centred 45px from the top and right, leaving a 15px gap to each edge.
        canvas.drawCircle(bitmap.getWidth() - 30 - 15, 45, 30, paint);
        canvas.save();
        paint.setColor(Color.RED);
        paint.setTextAlign(Paint.Align.CENTER);

        canvas.drawText(number, bitmap.getWidth() - 30 - 15,
                45 + bounds.height() / 2, paint);
        canvas.save();
        return bitmap;
    }

    /**
     * 根据路径获取照片压缩后的字符串编码
     * @param filePath 照片路径
     */
    public static String getPhotoString(String filePath){//获取照片的内容的字符串编码
        // The full-size image is decoded and re-encoded at quality 100, so the string can be
        // larger than the file. An unreadable path makes decodeFile return null, and the compress
        // call then throws.
        Bitmap bitmap = BitmapFactory.decodeFile(filePath);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] photoBytes = baos.toByteArray();
        // Base64.DEFAULT inserts line breaks into the output.
        String bitmapString = Base64.encodeToString(photoBytes, Base64.DEFAULT);
        //回收bitmap，释放内存
        bitmap.recycle();
        return bitmapString;
    }
}
