/*
 * Lets an activity get one image path from the gallery or the camera, optionally passed through a
 * crop screen first. pickFromGallery or takePhoto launch an external activity. The host activity
 * must forward its onActivityResult here, which matches the request code and either hands the
 * image to cropImage or passes its path to the listener. The crop result comes back through the
 * same method. Each instance gets its own block of request codes so several pickers can share one
 * activity.
 */
package com.hg.android.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.lang.ref.WeakReference;

/**
 * 从用户选择或照相中获取一张照片
 */
public class ImagePicker {

    /**
     * Shared by all instances and advanced by 4 per constructor, so each picker gets a distinct
     * block of four request codes.
     */
    static int requestCounter = 0;
    public static int maxWidth = 800;
    public static int maxBytes = 1024 * 1024;

    private PickListener listener;
    private final int requestBase;
    private final int requestCamera;
    private final int requestPick;
    private final int requestCrop;
    private File captureFile;
    private File cropFile;
    boolean cropEnabled = false;

    /**
     * Held weakly so a picker kept in a field does not keep its activity alive.
     */
    private WeakReference<Activity> activityRef;

    /**
     * Read only when cropImage builds the intent, so setCropOptions must be called before a crop
     * is launched.
     */
    private CropOptions cropOptions = new CropOptions(1, 1, 600, 600);

    /**
     * 构造函数,初始化
     */
    public ImagePicker(Activity activity, boolean cropEnabled, PickListener listener) {
        // Example: the first picker makes the counter 4, giving base 0xf004 and codes 0xf005,
        // 0xf006 and 0xf007. The modulo wraps after 1020 instances, when codes repeat. The highest
        // possible code is 0xffef, so every code stays below 0x10000.
        requestCounter += 4;
        this.requestBase = 0xf000 + requestCounter % 0xff0;
        this.requestCamera = requestBase + 1;
        this.requestPick = requestBase + 2;
        this.requestCrop = requestBase + 3;
        this.cropEnabled = cropEnabled;
        this.listener = listener;

        this.activityRef = new WeakReference<Activity>(activity);
    }


    /**
     * 从图片库中选择
     */
    public void pickFromGallery() {
        try {
            Intent intent = new Intent(Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            activityRef.get().startActivityForResult(intent, requestPick);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activityRef.get(), "无法打开图库,请确认安装了图库浏览程序", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 拍照
     */
    public void takePhoto() {
        try {
            // The path is kept in captureFile because the camera returns no data. onActivityResult
            // on this same instance reads it back.
            captureFile = new File(activityRef.get().getExternalCacheDir(), System.currentTimeMillis() + ".jpg");
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(captureFile));
            activityRef.get().startActivityForResult(intent, requestCamera);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activityRef.get(), "无法打开相机", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * activity回调函数
     * 接收相机或者图库返回的照片数据，并进行相应操作
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == requestCamera
                && resultCode == Activity.RESULT_OK) {
            Log.i("PersonalActivity", "拍照的照片路径 " + captureFile.getAbsolutePath());
            if (cropEnabled) {
                cropImage(captureFile.getAbsolutePath());
            } else {
                deliver(captureFile.getAbsolutePath());
            }
        }

        if (requestCode == requestPick
                && resultCode == Activity.RESULT_OK) {
            // A null intent is ignored silently. Only a path that cannot be resolved shows a
            // toast.
            if (data != null) {
                String path = CollectionUtils.getPathFromUri((Context) activityRef.get(), data.getData());
                if (!TextUtils.isEmpty(path)) {
                    if (cropEnabled) {
                        cropImage(path);
                    } else {
                        deliver(path);
                    }
                } else {
                    Toast.makeText(activityRef.get(), "无法读取照片", Toast.LENGTH_LONG).show();
                }
            }
        }

        if (requestCode == requestCrop
                && resultCode == Activity.RESULT_OK) {
            // cropFile was set by the cropImage call that launched this request.
            deliver(cropFile.getAbsolutePath());
        }
    }

    /**
     * 裁剪图片
     */
    public void cropImage(String path) {
        try {
            // The cropper writes to this file rather than returning a bitmap, because return-data
            // is false.
            cropFile = new File(activityRef.get().getExternalCacheDir(), System.currentTimeMillis() + ".crop.jpg");
            Intent intent = new Intent("com.android.camera.action.CROP");
            intent.setDataAndType(Uri.fromFile(new File(path)), "image/*");
            intent.putExtra("crop", true);
            intent.putExtra("aspectX", cropOptions.aspectX);
            intent.putExtra("aspectY", cropOptions.aspectY);
            intent.putExtra("outputX", cropOptions.outputX);
            intent.putExtra("outputY", cropOptions.outputY);
            intent.putExtra("scale", true);
            intent.putExtra("scaleUpIfNeeded", true);
            intent.putExtra("noFaceDetection", true);
            intent.putExtra("output", Uri.fromFile(cropFile));
            intent.putExtra("return-data", false);
            intent.putExtra("outputFormat",
                    Bitmap.CompressFormat.JPEG.toString());
            activityRef.get().startActivityForResult(intent, requestCrop);
        } catch (Exception e) {
            e.printStackTrace();
            // If no crop activity can be started, the uncropped image is delivered, so the caller
            // still gets a result.
            deliver(path);
        }
    }


    /**
     * With no listener set, the path is dropped.
     */
    void deliver(String path) {
        if (listener != null) {
            listener.onPicked(path);
        }
    }

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public ImagePicker setCropOptions(CropOptions cropOptions) {
        this.cropOptions = cropOptions;
        return this;
    }

    public static class CropOptions {
        public int aspectX = 1;
        public int aspectY = 1;
        public int outputX = 600;
        public int outputY = 600;

        public CropOptions(int aspectX, int aspectY, int outputX, int outputY) {
            this.aspectX = aspectX;
            this.aspectY = aspectY;
            this.outputX = outputX;
            this.outputY = outputY;
        }
    }

    public interface PickListener {
        void onPicked(String path);
    }
}
