/*
 * Requests six runtime permissions in one batch through RxPermissions and handles each result on
 * its own. requestEach emits one Permission per requested name, and the subscriber matches it by
 * name. On a grant it logs the grant and passes the permission string to the optional
 * CommonCallback. On a denial it shows a short toast that asks the user to enable the permission
 * in settings. The callback can therefore fire several times for one request, once per granted
 * permission, and not at all if every permission is denied.
 */
package com.zalvenex.rebuild.utils;

import android.Manifest;
import android.app.Activity;
import android.widget.Toast;

import com.orhanobut.logger.Logger;
import com.zalvenex.rebuild.utils.specially.CommonCallback;
import com.tbruyelle.rxpermissions.Permission;
import com.tbruyelle.rxpermissions.RxPermissions;

import rx.functions.Action1;

public class PermissionUtils {


    public PermissionUtils() {
    }

    /**
     * The activity is both the RxPermissions host and the toast context; callback may be null, and
     * every branch checks it before calling it.
     */
    public void requestPermission(final Activity activity, final CommonCallback callback){

        RxPermissions rxPermissions = new RxPermissions(activity);

        // Any permission added here also needs a matching name branch in the subscriber, or its
        // result is ignored.
        rxPermissions.requestEach(
                Manifest.permission.INTERNET,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.READ_PHONE_STATE)
                .subscribe(new Action1<Permission>() {
                    // Runs once for each requested permission. For example, if only read storage
                    // is denied, the callback runs five times and one toast appears.
                    @Override
                    public void call(Permission permission) {
                        // INTERNET, ACCESS_NETWORK_STATE and ACCESS_WIFI_STATE are normal
                        // permissions that Android grants at install, so these branches normally
                        // take the granted path.
                        if (permission.name.equals(Manifest.permission.INTERNET)) { //网络
                            if (permission.granted) {
                                if (callback!= null)
                                {
                                    callback.callBack(Manifest.permission.INTERNET);
                                }
                                Logger.e("授权成功 INTERNET");
                            } else{                 //如果用户拒绝了权限，弹出提示框
                                // A denial only shows a toast and the callback is not told, so
                                // callers can see a denial only as a missing call for that
                                // permission.
                                Toast.makeText(activity, "您没有授权该权限，请在设置中打开授权", Toast.LENGTH_SHORT).show();
                            }
                        }  else if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) { //写SD卡
                            if (permission.granted) {
                                Logger.e("授权成功 WRITE_EXTERNAL_STORAGE");
                                if (callback != null)
                                {
                                    callback.callBack(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                                }
                            } else {                 //如果用户拒绝了权限，弹出提示框
                                Toast.makeText(activity, "您没有授权该权限，请在设置中打开授权", Toast.LENGTH_SHORT).show();
                            }
                        } else if (permission.name.equals(Manifest.permission.READ_EXTERNAL_STORAGE)) { //读SD卡
                            if (permission.granted) {
                                if (callback != null)
                                {
                                    callback.callBack(Manifest.permission.READ_EXTERNAL_STORAGE);
                                }
                                Logger.e("授权成功 READ_EXTERNAL_STORAGE");
                            } else {                 //如果用户拒绝了权限，弹出提示框
                                Toast.makeText(activity, "您没有授权该权限，请在设置中打开授权", Toast.LENGTH_SHORT).show();
                            }
                        }  else if (permission.name.equals(Manifest.permission.ACCESS_NETWORK_STATE)) { //网络状态
                            if (permission.granted) {
                                Logger.e("授权成功 ACCESS_NETWORK_STATE");
                                if (callback != null)
                                {
                                    callback.callBack(Manifest.permission.ACCESS_NETWORK_STATE);
                                }
                            } else {                 //如果用户拒绝了权限，弹出提示框
                                Toast.makeText(activity, "您没有授权该权限，请在设置中打开授权", Toast.LENGTH_SHORT).show();
                            }
                        } else if (permission.name.equals(Manifest.permission.ACCESS_WIFI_STATE)) { //wifi状态
                            if (permission.granted) {
                                Logger.e("授权成功 ACCESS_WIFI_STATE");
                                if (callback != null)
                                {
                                    callback.callBack(Manifest.permission.ACCESS_WIFI_STATE);
                                }
                            } else {                 //如果用户拒绝了权限，弹出提示框
                                Toast.makeText(activity, "您没有授权该权限，请在设置中打开授权", Toast.LENGTH_SHORT).show();
                            }
                        } else if (permission.name.equals(Manifest.permission.CALL_PHONE)) { //拨打电话
                            if (permission.granted) {
                                Logger.e("授权成功 CALL_PHONE");
                                if (callback != null)
                                {
                                    callback.callBack(Manifest.permission.CALL_PHONE);
                                }
                            } else {                 //如果用户拒绝了权限，弹出提示框
                                Toast.makeText(activity, "您没有授权该权限，请在设置中打开授权", Toast.LENGTH_SHORT).show();
                            }
                        } else if (permission.name.equals(Manifest.permission.READ_PHONE_STATE)) { //读手机状态
                            if (permission.granted) {
                                Logger.e("授权成功 READ_PHONE_STATE");
                                if (callback != null)
                                {
                                    callback.callBack(Manifest.permission.READ_PHONE_STATE);
                                }
                            } else {                 //如果用户拒绝了权限，弹出提示框
                                // READ_PHONE_STATE uses a longer denial message, which warns that
                                // some features will be affected.
                                Toast.makeText(activity, "您没有授权该权限，会影响您的部分功能使用，请在设置中打开授权", Toast.LENGTH_SHORT).show();
                            }
                        }

                    }
                });

    }

}
