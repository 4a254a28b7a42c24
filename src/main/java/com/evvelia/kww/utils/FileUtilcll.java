/*
 * Encodes a Bitmap as JPEG bytes, either at full quality or reduced to about 1 MB, and writes them
 * to a file. It returns the file's path, or an empty string on failure. The Bitmap overloads
 * without a path pass "", so the byte[] overload picks a timestamped folder on external storage.
 */
package com.evvelia.kww.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FileUtilcll {

    /**
     * 保存文件
     */
    public static String saveFile(Context context, String filname, Bitmap bm) {
        return saveFile(context, "", filname, bm);
    }

    public static String saveConpressImageFile(Context context, String filname, Bitmap bm) {
        return saveConpressImageFile(context, "", filname, bm);
    }

    /**
     * 保存文件
     */
    public static String saveFile(Context context, String path, String filname, Bitmap bm) {
        return saveFile(context, path, filname, bitmapToBytes(bm));
    }

    public static String saveConpressImageFile(Context context, String path, String filname, Bitmap bm) {
        return saveFile(context, path, filname, compressImage(bm));
    }

    public static byte[] compressImage(Bitmap image) {
        byte[] bt = null;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 90;
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        // 逐步降低质量,直到不超过1MB
        while ((baos.toByteArray().length / 1024 > 1024)) {
            baos.reset();
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);
            options -= 10;
        }
        bt = baos.toByteArray();
        return bt;
    }

    public static byte[] bitmapToBytes(Bitmap bm) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 100, os);
        return os.toByteArray();
    }

    public static String saveFile(Context context, String path, String filname, byte[] bt) {
        String url;
        // The pattern gives a 14-digit timestamp down to the second, so files saved in different
        // seconds land in different folders.
        String dataTime = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date());
        FileOutputStream fos = null;
        try {
            if (path == null || path.trim().length() == 0) {
                path = Environment.getExternalStorageDirectory() + "/yaoyaoxianche/" + dataTime + "/";
            }
            File file = new File(path);
            if (!file.exists()) {
                file.mkdirs();
            }
            file = new File(path, filname + "");
            // The path is recorded before writing. Any exception during the write, or during close
            // in finally, replaces it with "" as the failure signal.
            url = file.getPath();
            fos = new FileOutputStream(new File(path, filname + ""));
            fos.write(bt);
        } catch (Exception ex) {
            url = "";
        } finally {
            try {
                if (fos != null)
                    fos.close();
            } catch (IOException e) {
                url = "";
            }
        }
        return url;
    }
}
