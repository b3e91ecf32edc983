package com.jph.takephoto.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * Stand-in for TakePhoto's implementation: starts the camera (into the output file) or the
 * gallery, copies a picked image into the output file, scales and compresses it to the configured
 * limits and reports the file. No cropping is done.
 */
public class TakePhotoImpl implements TakePhoto {
    private static final int CAPTURE = 1001, PICK = 1002;
    private final Activity activity;
    private final TakeResultListener listener;
    private CompressConfig compress;
    private Uri output;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        output = outPutUri;
        activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, outPutUri), CAPTURE);
    }

    @Override
    public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
        output = outPutUri;
        activity.startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), PICK);
    }

    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        // The dialog flag is ignored; the real library shows a progress dialog while compressing.
        compress = config;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != CAPTURE && requestCode != PICK) return;
        if (resultCode != Activity.RESULT_OK) {
            listener.takeCancel();
            return;
        }
        try {
            Uri source = requestCode == PICK ? data.getData() : output;
            Bitmap bitmap;
            try (InputStream in = activity.getContentResolver().openInputStream(source)) {
                bitmap = BitmapFactory.decodeStream(in);
            }
            if (compress != null && compress.getMaxPixel() > 0 && Math.max(bitmap.getWidth(), bitmap.getHeight()) > compress.getMaxPixel()) {
                float scale = compress.getMaxPixel() / (float) Math.max(bitmap.getWidth(), bitmap.getHeight());
                bitmap = Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() * scale), (int) (bitmap.getHeight() * scale), true);
            }
            int quality = 100;
            java.io.ByteArrayOutputStream bytes;
            do {
                bytes = new java.io.ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
                quality -= 10;
            } while (compress != null && compress.getMaxSize() > 0 && bytes.size() > compress.getMaxSize() && quality > 10);
            try (FileOutputStream out = new FileOutputStream(output.getPath())) {
                bytes.writeTo(out);
            }
            listener.takeSuccess(new TResult(new TImage(output.getPath())));
        } catch (Exception e) {
            listener.takeFail(null, e.getMessage());
        }
    }
}
