/*
 * Captures the whole screen behind a view, stamps a fixed text label on the copy with WaterMark,
 * and saves it as a PNG named after the user name in the SDK cache screenshot folder. On success
 * it shows a toast on the main thread and also registers the image with the system gallery.
 * deleteCapture removes the same file, so both methods must build the file name the same way.
 */
package com.zalvenex.sdk.tools.utils;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.zalvenex.sdk.RobustUtils;
import com.zalvenex.sdk.common.SdkData;

import java.io.File;
import java.io.FileNotFoundException;

public class AccountCaptureTools {
    /**
     * Folder shared by saving and deleting; file names are appended by plain string concatenation,
     * so the cache path must end with a path separator.
     */
    public static final String SCREENSHOT_SAVE_PATH =  SdkData.LOCAL_CACHE_PATH + "ScreenShot/";
    private static final String TAG = AccountCaptureTools.class.getSimpleName();


    public  void saveAccountScreenShot(final View view, String userName, String password){
        File pic = new File(SCREENSHOT_SAVE_PATH);
        if (!pic.exists()) {
            pic.mkdirs();
        }
        // One file per user name: user name a1 gives a1.png, and an existing file is never
        // overwritten, so a second call for the same name captures nothing.
        String filename = userName + ".png";
        File file = new File(pic, filename);
        if (!file.exists()) {
            Bitmap bitmap = RobustUtils.captureDrawFullScreen(view.getRootView());
            WaterMark waterMark = new WaterMark(bitmap);
            bitmap = waterMark.createWaterMark(view.getContext().getApplicationContext(), "初始密码");
            boolean result = RobustUtils.saveImage(bitmap, SCREENSHOT_SAVE_PATH + filename);
            if(result){

                Runnable showToast = new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(view.getContext(),"已为您保存截图至相册",Toast.LENGTH_SHORT).show();
                    }
                };
                // A toast must be shown from the main looper thread; from any other thread it is
                // posted to the main looper instead of being run inline.
                if(Thread.currentThread()==Looper.getMainLooper().getThread()){
                    showToast.run();
                }else{
                    new Handler(Looper.getMainLooper()).post(showToast);
                }

                try {
                    // Adds a gallery copy; a missing file only prints a stack trace, and the scan
                    // broadcast below still runs.
                    MediaStore.Images.Media.insertImage(view.getContext().getContentResolver(), SCREENSHOT_SAVE_PATH + filename, filename, null);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                view.getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + SCREENSHOT_SAVE_PATH + filename)));
            }
            Log.d(TAG, "captureFastAccount:" + result);
        }
    }

    public void  deleteCapture(String userName, String password){
        String filename = userName + ".png";
        File file = new File(SCREENSHOT_SAVE_PATH, filename);
        file.delete();
    }
}
