/*
 * Acts as a pass-through screen that opens the TakePhoto camera or gallery picker with a square
 * crop and compression, then reports the result over EventBus and closes. take and select start it
 * with a request id; onCreate reads the type and id, builds the TakePhoto instance and opens the
 * picker toward a timestamped cache file, except when the activity is being recreated. Success
 * posts the first image tagged with TAKE_PHOTO_PATH and the id, which receivers test with
 * isTakePhotoType; cancel, failure and success all finish the screen.
 */
package com.caltabex.norletor.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.caltabex.norletor.helper.XConstant;
import com.fast.frame.a.a_2;
import com.fast.library.utils.g;
import com.fast.library.utils.q;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoActivity;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 简     述：拍照、选图中转页
 */
public class ActivityTakePhoto extends TakePhotoActivity {

    private static final String PHOTO_TYPE = "photoType";
    private static final String PHOTO_ID = "photoID";
    private static final String TAKE_PHOTO_PATH = "take_photo_path";
    /**
     * Values carried in the PHOTO_TYPE extra to choose capture or gallery.
     */
    private static final int TYPE_TAKE = 273;
    private static final int TYPE_SELECTED = 274;
    private TakePhoto mPhoto;
    private int type;
    private String id;
    /**
     * True when onCreate got a saved state; used to avoid opening a second picker after
     * recreation.
     */
    private boolean restored;

    /**
     * 页面跳转 - 快速拍照
     */
    public static void take(Context context, String id) {
        ActivityTakePhoto.start(context, TYPE_TAKE, id);
    }

    /**
     * 页面跳转 - 手动选择照片
     */
    public static void select(Context context, String id) {
        ActivityTakePhoto.start(context, TYPE_SELECTED, id);
    }

    /**
     * 页面跳转
     */
    private static void start(Context context, int type, String id) {
        Intent intent = new Intent(context, ActivityTakePhoto.class);
        intent.putExtra(PHOTO_TYPE, type);
        intent.putExtra(PHOTO_ID, id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        restored = savedInstanceState != null;
        initCreate();
    }

    /**
     * 页面初始化
     */
    private void initCreate() {
        // 获取相片类型
        type = getIntent().getIntExtra(PHOTO_TYPE, TYPE_SELECTED);
        id = getIntent().getStringExtra(PHOTO_ID);

        // 获取拍照包
        mPhoto = getTakePhoto();
        // 配置拍照功能
        configCompress(mPhoto);
        // The picker is already open from before the activity was recreated.
        if (restored) {
            return;
        }

        // 获取拍照功能，携带要保存的路径和选项
        File file = getUploadPicCacheFile();
        // Creates the cache folder on first use so the picker has somewhere to write.
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }

        // 拍照操作
        Uri imageUri = Uri.fromFile(file);
        switch (type) {
            case TYPE_TAKE:
                // 进行拍照
                mPhoto.onPickFromCaptureWithCrop(imageUri, getCropOptions());
                break;
            case TYPE_SELECTED:
                // 进行选择
                mPhoto.onPickFromGalleryWithCrop(imageUri, getCropOptions());
                break;
            // Only reached for a type other than the two constants, which take and select never
            // pass.
            default:
                // 直接移除
                finish();
                break;
        }
    }

    /**
     * 配置拍照功能
     */
    private void configCompress(TakePhoto mPhoto) {
        // The compression limits are 100 * 1024 = 102400 bytes and 800 pixels.
        CompressConfig config = new CompressConfig.Builder()
            .setMaxSize(100 * 1024)
            .setMaxPixel(800)
            .create();
        mPhoto.onEnableCompress(config, true);
    }

    /**
     * 设置裁剪尺寸
     */
    private CropOptions getCropOptions() {
        CropOptions.Builder builder = new CropOptions.Builder();

        // Equal aspect values of 800 and 800 give a 1:1 square crop.
        builder.setAspectX(800).setAspectY(800);
        builder.setWithOwnCrop(true);

        return builder.create();
    }

    @Override
    public void takeCancel() {
        super.takeCancel();
        // 直接移除
        finish();
    }

    @Override
    public TakePhoto getTakePhoto() {
        // Built lazily and cached, so later calls return the same wrapped instance.
        if (mPhoto == null) {
            mPhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoFixImpl(this, this));
        }
        return mPhoto;
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
        // 直接移除
        finish();
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);

        // 获取结果
        ArrayList<TImage> images = result.getImages();
        if (images != null && !images.isEmpty()) {
            // Only the first image is sent, under the id this screen was started with, so a
            // listener can match its own request.
            EventBus.getDefault().post(new a_2<>(TAKE_PHOTO_PATH, id, new File(images.get(0).getPath())));
        }

        // 直接移除
        finish();
    }

    /**
     * 判断消息类型,是否是要的拍照结果
     */
    public static boolean isTakePhotoType(a_2<File> eBusBean, String id) {
        // A bean counts as a photo result when its b field equals TAKE_PHOTO_PATH and q.a accepts
        // the given id against its c field.
        return TAKE_PHOTO_PATH.equals(eBusBean.b) && q.a(id, eBusBean.c);
    }

    /**
     * 获取上传图片缓存文件
     */
    public static File getUploadPicCacheFile() {
        // Names each file by the current time in milliseconds, so a time of 123456 gives
        // UPLOAD_IMAGE_CACHE + "123456.jpg"; the constant must end with a path separator for the
        // file to land inside the folder.
        return new File(XConstant.UPLOAD_IMAGE_CACHE + System.currentTimeMillis() + ".jpg");
    }

    /**
     * 清空上传图片的缓存
     */
    public static void cleanCache() {
        File file = new File(XConstant.UPLOAD_IMAGE_CACHE);
        // Called from ActivityStart.initWelcome, which clears the cache on each pass through the
        // welcome step.
        g.b(file);
    }
}
