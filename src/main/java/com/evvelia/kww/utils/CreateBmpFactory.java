/*
 * Launches the camera or the gallery from the given Activity and, when the host forwards
 * onActivityResult, resolves the chosen image to a file path on disk. OpenCamera keeps its target
 * file in mPhotoFile, so getBitmapFilePath must be called on the same instance. Gallery results
 * arrive as content URIs and are copied into a new file in the app's pictures folder before the
 * listener is called.
 */
package com.evvelia.kww.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 拍照或从相册选图，在onActivityResult里通过getBitmapFilePath拿到图片文件路径
 */
public class CreateBmpFactory {
    /**
     * Request codes that the host's onActivityResult must pass through unchanged; any other code
     * is ignored.
     */
    private static final int REQUEST_CAMERA = 1001;
    private static final int REQUEST_GALLERY = 1002;

    private Activity mActivity;
    /** 拍照输出的文件 */
    private File mPhotoFile;

    public CreateBmpFactory(Activity activity) {
        this.mActivity = activity;
    }

    public void OpenCamera() {
        try {
            // Creates an empty target file first; if that fails, no camera is launched.
            mPhotoFile = createImageFile("Camera_");
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        Uri uri;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            uri = Uri.fromFile(mPhotoFile);
        } else {
            // From Android N, file URIs may not be passed to other apps, so a FileProvider URI is
            // used; the authority packageName + ".fileProvider" must match the provider declared
            // for the app.
            uri = FileProvider.getUriForFile(mActivity, mActivity.getPackageName() + ".fileProvider", mPhotoFile);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Lets the camera app write into the given URI.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        mActivity.startActivityForResult(intent, REQUEST_CAMERA);
    }

    public void OpenGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        mActivity.startActivityForResult(intent, REQUEST_GALLERY);
    }

    /**
     * 只处理本类发起的请求；取消或失败时不回调
     */
    public void getBitmapFilePath(int requestCode, int resultCode, Intent data, OnFilishedListener listener) {
        if (resultCode != Activity.RESULT_OK || listener == null) {
            return;
        }
        // createTempFile leaves the file empty, so a zero length means the camera saved nothing
        // and no callback is made.
        if (requestCode == REQUEST_CAMERA && mPhotoFile != null && mPhotoFile.length() > 0) {
            listener.onFilish(mPhotoFile.getAbsolutePath());
        } else if (requestCode == REQUEST_GALLERY && data != null && data.getData() != null) {
            // 相册返回的是content://，复制成文件再给出路径
            try {
                File file = createImageFile("Gallery_");
                InputStream in = null;
                OutputStream out = null;
                try {
                    in = mActivity.getContentResolver().openInputStream(data.getData());
                    out = new FileOutputStream(file);
                    byte[] buffer = new byte[8192];
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                    }
                } finally {
                    // The nested finally closes the output stream even if closing the input stream
                    // throws.
                    try {
                        if (in != null) {
                            in.close();
                        }
                    } finally {
                        if (out != null) {
                            out.close();
                        }
                    }
                }
                listener.onFilish(file.getAbsolutePath());
            } catch (Exception e) {
                // Any failure while opening or copying is printed here, and the listener is not
                // called.
                e.printStackTrace();
            }
        }
    }

    private File createImageFile(String prefix) throws IOException {
        // getExternalFilesDir returns null when external storage is unavailable, hence the
        // fallback to internal files.
        File dir = mActivity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = mActivity.getFilesDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // Names are Camera_ or Gallery_ followed by the current milliseconds, a unique part added
        // by createTempFile, and .jpg.
        return File.createTempFile(prefix + System.currentTimeMillis(), ".jpg", dir);
    }

    public interface OnFilishedListener {
        void onFilish(String filePath);
    }
}
