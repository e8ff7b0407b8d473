/*
 * Lets the user pick a gallery image or take a camera photo, chosen by the "type" extra (0 or 1),
 * and shows it in a ZoomCropView. Confirm writes a 200x200 crop to a PNG in the SDK image cache
 * and returns that file path with result code 200. The same path is both the camera's output
 * target and the file the crop overwrites. Large images are scaled down before display, and images
 * that cannot be sized or decoded produce a toast while the screen stays open. Cancel, and a
 * cancelled or failed picker, finish without setting a result.
 */
package com.zalvenex.sdk.loginpart.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.zalvenex.sdk.common.SdkData;
import com.zalvenex.sdk.common.analytics.AnalyticsArrays;
import com.zalvenex.sdk.common.analytics.AnalyticsInterface;
import com.zalvenex.sdk.common.analytics.SenceAnalyticsUtil;
import com.zalvenex.sdk.common.view.ZoomCropView;
import com.zalvenex.sdk.tools.kiss.utils.BitmapUtil;
import com.zalvenex.sdk.tools.kiss.utils.ImageProcess;
import com.zalvenex.sdk.tools.kiss.utils.ImageSize;
import com.zalvenex.sdk.tools.kiss.utils.LogUtil;
import com.zalvenex.sdk.tools.utils.IdentifierUtil;

import java.io.File;

/**
 * Function : 裁剪头像页面
 */
public class CropPhotoActivity extends Activity implements View.OnClickListener, AnalyticsInterface {

    /**
     * Request codes for startActivityForResult. They differ from the type extra values 0 and 1.
     */
    private static final int IMAGE = 1;

    private static final int TAKE_IMAGE = 2;
    /**
     * With the default of -1 or any other value, neither picker opens and the screen shows an
     * empty crop view.
     */
    private int type = -1;

    private Button cancel;
    private Button confirm;

    private ZoomCropView cropView;
    private Bitmap sourceBitmap;

    private String takePhotoPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(IdentifierUtil.getLayoutId( "robust_photo_select_layout"));

        cropView = (ZoomCropView) findViewById(IdentifierUtil.getId("robust_photo_selete_imgview"));
        cancel = (Button) findViewById(IdentifierUtil.getId("robust_photo_selete_delete"));
        confirm = (Button) findViewById(IdentifierUtil.getId("robust_photo_selete_confirm"));
        cancel.setOnClickListener(this);
        confirm.setOnClickListener(this);
        // Computing the path here also creates the cache directory if it is absent.
        takePhotoPath = getPath() + "/image.png";

        if(getIntent()!=null){
            type = getIntent().getIntExtra("type",-1);
        }
        if(type==0){
            selectImage();
        }

        if(type==1){
            takePhoto();
        }

    }


    /**
     * 打开相册
     */
    public void selectImage() {
        Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, IMAGE);
    }

    /**
     * 打开照相机
     */
    public void takePhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes the full image to this file, which is why the TAKE_IMAGE result reads
        // takePhotoPath instead of the returned Intent.
        Uri photoUri = Uri.fromFile(new File(takePhotoPath));
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        startActivityForResult(intent, TAKE_IMAGE);
    }

    public String getPath() {
        File file = new File(SdkData.getLocalImageCachPath());
        // Creates the directory when it is missing or is not a directory. The path is returned
        // even if mkdirs fails.
        if (!file.exists() || !file.isDirectory()) {
            file.mkdirs();
        }
        return file.getPath();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == IMAGE && resultCode == RESULT_OK && data != null) { // 选择相册
            Uri selectedImage = data.getData();
            String[] filePathColumns = {MediaStore.Images.Media.DATA};
            // Reads the file path from the media store's DATA column for the chosen content Uri.
            Cursor c = getContentResolver().query(selectedImage, filePathColumns, null, null, null);
            String imagePath = null;
            if (c != null) {
                int columnIndex = c.getColumnIndex(filePathColumns[0]);
                if (c.moveToFirst() && columnIndex >= 0) {
                    imagePath = c.getString(columnIndex);
                }
                c.close();
            }
            // No path (no cursor, row or DATA column) is shown as an invalid image.
            showImage(imagePath);
        } else if (resultCode == RESULT_OK && requestCode == TAKE_IMAGE) {
            showImage(takePhotoPath);
        } else {
            // Every other case finishes, including a cancelled picker or a gallery result with
            // null data.
            LogUtil.e("xxx", "resultCode:" + resultCode + "  ___  requestCode:" + requestCode + "    ");
            finish();
        }
    }

    private void showImage(String imaePath) {
        // The size check runs before the full decode, and both failure paths show the same toast
        // and keep the activity open.
        if (checkImageSize(imaePath)) {
            Bitmap bm = BitmapFactory.decodeFile(imaePath);
            LogUtil.e("bm", "bm:" + (bm == null));
            if (bm == null) {
                Toast.makeText(this, "无效的图片", Toast.LENGTH_SHORT).show();
                return;
            }
            Bitmap bitmap = processOutBigImage(bm);
            this.sourceBitmap = bitmap;
            cropView.setImage(bitmap);
        }
    }


    private boolean checkImageSize(String imagePath) {
        ImageSize imagesSize = BitmapUtil.getImageSize(imagePath);
        if (imagesSize == null || imagesSize.getHeight() <= 0 || imagesSize.getWidth() <= 0) {
            Toast.makeText(this, "无效的图片", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    private Bitmap processOutBigImage(Bitmap bitmap) {
        // Converts 1080 dp to pixels for the current screen; at a density of 2.0 this gives 2160.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1080.0F, getResources().getDisplayMetrics());
        Log.e("bitmapsize", "size:" + size);
        Bitmap image = null;
        // Example: a 200x800 image has a side under 300, so it is first resized to 1080x1080. A
        // 400x600 image skips that step.
        if (isTooSmall(bitmap.getHeight(), bitmap.getWidth())) {
            //压缩成方图
            image = BitmapUtil.resizeImage(bitmap, 1080, 1080, true);
        } else {
            image = bitmap;
        }
        //根据屏幕大小压缩图像
        image = ImageProcess.compressImageFromBitmap(image, size, size);
        //进一步压缩图片
        image = ImageProcess.compressImage(image, 1024);
        return image;
    }

    /**
     * 判断图片太小
     *
     * @param height
     * @param width
     * @return
     */
    private boolean isTooSmall(int height, int width) {
        return height < 300 || width < 300;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == IdentifierUtil.getId("robust_photo_selete_delete")) {
            analyticsDefaltSence(AnalyticsArrays.CROP_AVATAR_CANCEL[0], AnalyticsArrays.CROP_AVATAR_CANCEL[1]);
            finish();
        }
        if (v.getId() == IdentifierUtil.getId("robust_photo_selete_confirm")) {
            analyticsDefaltSence(AnalyticsArrays.CROP_AVATAR_COMPLETE[0], AnalyticsArrays.CROP_AVATAR_COMPLETE[1]);
            // The crop is scaled to 200x200 and written over takePhotoPath, replacing any camera
            // photo stored there.
            Bitmap crop = cropView.cropBitmap();
            crop = BitmapUtil.resizeImage(crop,200,200,true);
            BitmapUtil.saveImage(crop, takePhotoPath);
            Intent intent = new Intent();
            // The extra holds the file path, not the bitmap itself.
            intent.putExtra("cropBitmap", takePhotoPath);
            // The result code is 200, not RESULT_OK (-1), so callers must check for 200.
            setResult(200, intent);
            finish();
        }
    }

    @Override
    public void analyticsDefaltSence(String actionId, String actionName) {
        // Analytics calls are handed to SenceAnalyticsUtil, the first together with this activity.
        SenceAnalyticsUtil.analyticsDefaltSence(this, actionId, actionName);
    }

    @Override
    public void analytics(String senceId, String senceName, String actionId, String actionName) {
        SenceAnalyticsUtil.analytics(senceId, senceName, actionId, actionName);
    }

    @Override
    public String[] getSence() {
        // Scene id and display name attached to this page's analytics events.
        return new String[]{"crop_avatar_page", "裁剪头像页面"};
    }

}
