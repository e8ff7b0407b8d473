/*
 * Gives a host app the SDK's public entry points. A static init builds one shared RobustMain and
 * sets up reporting and WxApiWraper, and a lazily created singleton then offers login, payment,
 * logout, account switching, the floating button and ping reporting. startLogin and startPay throw
 * inside checkInit until init has run, but the catch prints that exception, so calls made before
 * init quietly do nothing. Payment, logout, account change, the floating button and ping first
 * call isLogin, which reads the login model held by RobustAppState and returns false on any
 * exception. Most methods catch and print every exception instead of passing it to the caller.
 */
package com.zalvenex.sdk.api;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.zalvenex.rebuild.app.HoldApplication;
import com.zalvenex.rebuild.floatui.FloatingLayer;
import com.zalvenex.rebuild.wxapi.WxApiWraper;
import com.zalvenex.sdk.RobustAppState;
import com.zalvenex.sdk.RobustMain;
import com.zalvenex.sdk.common.oss.ReportOSS;
import com.zalvenex.sdk.loginpart.ui.activity.MainLoginActivity;
import com.zalvenex.sdk.loginpart.ui.activity.UserCenterHomeActivity;
import com.sdk.report.api.SDKReportApi;

//SDK对外接口
public class RobustApi {


    /**
     * Shared by every caller; only the first init sets it, and checkInit uses it as the
     * initialized flag.
     */
    private static RobustMain robustMain;
    private static RobustApi INSTANCE;

    /**
     * SDK 初始化入口
     * @param context  context 当前activity
     * @param initParams 外部参数设置
     */
    public static void init(Activity context,Bundle initParams){
        // These two checks throw to the caller, while the later init steps only print their
        // failures.
        if (context == null) {
            throw new IllegalStateException("RobustApi.init(Activity context,Bundle initParams) 传入参数context为空");
        }
        if (!(context instanceof Activity)) {
            throw new IllegalStateException("RobustApi.init(Activity context, Bundle initParams) 传入参数context类型错误，context类型必须为Activity");
        }

        //进行系统启动兜底处理
        try {
            // A failure here is printed and init still goes on to build RobustMain.
            HoldApplication.getInstance().init(context);
        }catch (Exception e){
            e.printStackTrace();
        }


        // Later init calls skip this block, so their initParams are ignored once RobustMain
        // exists; exceptions from this block are not caught here.
        if(robustMain == null){
            robustMain = new RobustMain();
            robustMain.initRobustMain(context,initParams);
        }

        //初始化统计上报
        try {
            // setConfig runs before init on the same report instance, and init gets the
            // application context rather than the Activity.
            SDKReportApi.getInstance().setConfig(true);
            SDKReportApi.getInstance().init(context.getApplicationContext());
        }catch (Exception e){
            e.printStackTrace();
        }

        //第三方初始化微信SDK
        try {
            // The client id is passed as null; a failure is printed without stopping init.
            WxApiWraper.getInstance().initWxClientId(null);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Key names a caller can put into the initParams Bundle given to init.
     */
    public interface InitParamsKey {
        //透传参数需要使用ckey
        String CKEY = "ckey";
    }


    private RobustApi(){

    }
    /**
     * The instance is created on the first call and reused after that.
     */
    public static RobustApi getInstance(){
        if(INSTANCE == null){
            INSTANCE = new RobustApi();
        }
        return INSTANCE;
    }

    /**
     * 触发登录功能
     */
    public void startLogin(LoginCallback callback){
        try {
            // If init has not run, checkInit throws, the catch below prints it, and callback is
            // never called.
            if(checkInit()){
                robustMain.startLogin(callback);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 发起支付
     */
    public void startPay(Bundle bundleData,PayCallback payCallback){
        try {
            if(checkInit()){

                // While logged out, a toast is shown and payCallback gets no call at all.
                if(!RobustApi.getInstance().isLogin()){
                    Toast.makeText(RobustAppState.getInstance().getApplicationContext(),"不能在未登录的状态下发起支付",Toast.LENGTH_SHORT).show();
                    return;
                }

                robustMain.startPay(bundleData,payCallback);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Never returns false: it either returns true or throws, so the caller's if-test matters only
     * through the exception.
     */
    private boolean checkInit() {
        if(robustMain == null){
            throw new IllegalStateException("请先调用 RobustApi.init(Context context, Bundle params) 进行sdk初始化");
        }
        return true;
    }

    /**
     * 退出登录
     */
    public void loginOut(){
        try {
            // While logged out, only a toast appears; the toast uses the application context from
            // RobustAppState, so no Activity is needed.
            if(!isLogin()){
                Toast.makeText(RobustAppState.getInstance().getApplicationContext(),"不能在未登录的状态下发起此操作",Toast.LENGTH_SHORT).show();
                return;
            }
            RobustAppState.getInstance().getRoubstModel().getLoginModel().logout();
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * 更换账号
     */
    public void changeAccount(Activity activity){
        try {
            if(!isLogin()){
                Toast.makeText(RobustAppState.getInstance().getApplicationContext(),"不能在未登录的状态下发起此操作",Toast.LENGTH_SHORT).show();
                return;
            }
            //执行用户退出登录操作
            RobustAppState.getInstance().getRoubstModel().getLoginModel().logout();

            //直接启动登录页面
            Intent replaceAccount = new Intent(activity, MainLoginActivity.class);
            // Logout has already run by this point, so if activity is null and building or
            // starting the Intent throws, the catch prints it and the user stays logged out with
            // no login screen.
            activity.startActivity(replaceAccount);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 注册悬浮球，用户需要根据合适的生周期进行此操作
     */
    public void registGameFloating(final Activity activity){

        // The work is posted to the main thread after a 600 ms delay, so the login check happens
        // when the task runs, not when this method is called.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                try {

                    if(!isLogin()){
                        Toast.makeText(RobustAppState.getInstance().getApplicationContext(),"不能在未登录的状态下发起此操作",Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // close is called before show, so registering again first closes the layer
                    // that getInstance returns for this activity.
                    FloatingLayer.getInstance(activity).close();
                    FloatingLayer.getInstance(activity).show(activity);
                    // The listener is set after show; only onClick does anything, opening the user
                    // center from the same activity.
                    FloatingLayer.getInstance(activity).setListener(new FloatingLayer.FloatingLayerListener() {
                        @Override
                        public void onShow() {

                        }

                        @Override
                        public void onClose() {

                        }

                        @Override
                        public void onClick() {
                            try {
                                //跳转到用户中心
                                Intent userCenter = new Intent(activity, UserCenterHomeActivity.class);
                                activity.startActivity(userCenter);
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    });
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        },600);

    }

    /**
     * 清除悬浮菜单
     */
    public void unRegistGameFloating(final Activity activity){
        try {
            // Unlike the other methods, this one has no login check, so the layer can be cleared
            // even after logout.
            FloatingLayer.getInstance(activity).close();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 设置服务器延迟
     */
    public void setPing(int ping){
        try {
            // Ping values given while logged out are dropped.
            if(isLogin()){
                ReportOSS.getInstance().setPing(ping);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 获取登录状态
     */
    public boolean isLogin(){
        try {
            // An exception anywhere in this chain of calls is printed and reported as logged out.
            return RobustAppState.getInstance().getRoubstModel().getLoginModel().isLogin();
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }
}
