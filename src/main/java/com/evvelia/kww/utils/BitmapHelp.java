/*
 * Bitmap helpers: a shared xUtils BitmapUtils loader, conversion of a stream or bitmap into bytes,
 * and a two-pass decode that shrinks an image file toward about 105 by 100 pixels. getSmallBitmap
 * first reads only the image bounds, derives a sample size from them through
 * calculateInSampleSize, then decodes again with that size.
 */
package com.evvelia.kww.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.lidroid.xutils.BitmapUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 图片压缩工具类
 */
public class BitmapHelp {

    private BitmapHelp() {
    }

    private static BitmapUtils bitmapUtils;

    /**
     * The loader is created once, with the first Context given; each call resets its default
     * loading and failure images to defaultRes, which changes them for every user of the shared
     * instance.
     */
    public static BitmapUtils getBitmapUtils(Context ctx, int defaultRes) {
        if (bitmapUtils == null) {
            bitmapUtils = new BitmapUtils(ctx);
        }
        bitmapUtils.configDefaultLoadingImage(defaultRes);
        bitmapUtils.configDefaultLoadFailedImage(ctx.getResources().getDrawable(
                defaultRes));
        return bitmapUtils;
    }

    /**
     * Copies the stream in buffSize chunks until end of stream. A null stream or an IOException
     * gives null, and the input stream itself is left open.
     */
    private static byte[] transStreamToBytes(InputStream is, int buffSize) {
        if (is == null) {
            return null;
        }
        if (buffSize <= 0) {
            throw new IllegalArgumentException("buffSize can not less than zero.....");
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();//字节数组输出流在内存中创建一个字节数组缓冲区，所有发送到输出流的数据保存在该字节数组缓冲区中。
        byte[] buff = new byte[buffSize];
        int rc = 0;
        try {
            while ((rc = is.read(buff)) != -1) {
                baos.write(buff, 0, rc);
            }
            return baos.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                baos.close();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 将一个bitmap 转换为 字节数组
     *
     * @param recycle 是否需要 回收该 bitmap 的内存空间
     * @return 得到字节数组
     */
    public static byte[] bmpToByteArray(Bitmap bitmap, boolean recycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        // Recycling happens only after compress has written the bytes, so the returned array is
        // unaffected.
        if (recycle) {
            bitmap.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static Bitmap getSmallBitmap(String filePath) {

        final BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass fills only outWidth and outHeight, without allocating pixel memory.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);

        // 调用上面定义的方法计算inSampleSize值
        options.inSampleSize = calculateInSampleSize(options, 105, 100);

        // 使用获取到的inSampleSize值再次解析图片
        options.inJustDecodeBounds = false;
        // The second decode uses the computed sample size and returns null if the file cannot be
        // decoded.
        return BitmapFactory.decodeFile(filePath, options);
    }

    private static int calculateInSampleSize(BitmapFactory.Options options,
                                             int reqWidth, int reqHeight) {
        // 源图片的高度和宽度
        final int height = options.outHeight;
        final int width = options.outWidth;
        // Stays 1 when the image already fits within 105 by 100.
        int inSampleSize = 1;
        // 计算出实际宽度和目标宽度的比率
        if (height > reqHeight || width > reqWidth) {
            // Each ratio is rounded and the smaller one is used, so one side can stay above its
            // target. For example, a 2000 by 1000 image gives 10 for height and 19 for width, so
            // 10 is chosen, and the decoder may round that down to a power of two.
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);
            inSampleSize = Math.min(heightRatio, widthRatio);
        }
        return inSampleSize;
    }
}
