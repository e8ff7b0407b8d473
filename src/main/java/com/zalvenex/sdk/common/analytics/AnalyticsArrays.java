/*
 * Pairs each tracked user action with two strings: index 0 is the event name sent to the
 * statistics server, and index 1 is a Chinese description of it. Entries cover login, recharge and
 * payment, and shared screens such as the user center, avatar upload, cropping and customer
 * service. Almost every entry is a final array literal built at class load. The two list page
 * entries for recharge and payment are non-final, empty two-slot arrays whose elements stay null
 * until something assigns them.
 */
package com.zalvenex.sdk.common.analytics;

/**
 * Only static fields and no methods, so entries are read directly, for example FAST_LOGIN[0] for
 * the event name and FAST_LOGIN[1] for its description; final fixes only the array reference, so
 * any element can still be overwritten at run time.
 */
public class AnalyticsArrays {


    //0 为统计到服务器的 event  1 为文案描述

    /*********************登录相关start*****************************/
    //登录分析相关
    public static final String[] DEVICE_INIT = new String[]{"device_sdk_init","打开sdk"};//打开SDK

    /**
     * Unlike DEVICE_INIT, whose event name is device_sdk_init, this entry and every one after it
     * that has a literal sends its constant name in lower case, for example fast_login here;
     * renaming one side breaks that match.
     */
    public static final String[] FAST_LOGIN = new String[]{"fast_login","一键登录"};//点击一键登录

    //其他登录

    public static final String[] USER_LOGIN_ENTER = new String[]{"user_login_enter","点击进入用户名登录"};//进入用户名登录

    /**
     * The three third-party entry events share the third_login_enter_ prefix and differ only in
     * their last word.
     */
    public static final String[] THIRD_LOGIN_ENTER_MOBILE = new String[]{"third_login_enter_mobile","点击进入手机号登录"};//进入手机登录
    public static final String[] THIRD_LOGIN_ENTER_WEIXIN = new String[]{"third_login_enter_weixin","点击进入微信登录"};//进入微信登录
    public static final String[] THIRD_LOGIN_ENTER_QQ = new String[]{"third_login_enter_qq","点击进入QQ登录"};//进入QQ登录

    //用户名登录

    public static final String[] USER_REGIST = new String[]{"user_regist","点击用户名登录页面的注册"};

    /**
     * This entry and USER_REGIST both fire on the username login page; only their descriptions say
     * so, not their event names.
     */
    public static final String[] USER_LOGIN = new String[]{"user_login","点击用户名登录页面的登录"};

    //用户名注册

    public static final String[] REGIST_AND_LOGIN = new String[]{"regist_and_login","点击注册并登录"};


    //手机号登录

    public static final String[] MOBILE_LOGIN_VERIFYCODE = new String[]{"mobile_login_verifycode","点击手机号登录页面获取验证码"};

    /**
     * The code request on the phone login page has its own event, mobile_login_verifycode,
     * separate from the shared obtain_verifycode_click.
     */
    public static final String[] MOBILE_LOGIN = new String[]{"mobile_login","点击手机号登录"};

    /*******************登录相关 end*****************************/


    /*****************充值统计**********************************/

    public static String[] RECHARGE_LIST_PAGE = new String[2];
    /**
     * Both list page entries start as new String[2], two null slots, so reading index 0 or 1 gives
     * null until a value is assigned, unlike the literal entries.
     */
    public static String[] PAY_LIST_PAGE = new String[2];

    /**
     * Recharge-and-pay, cancel and balance pay are the three payment page buttons, each with its
     * own event under the pay_main_ prefix.
     */
    public static final String[] PAY_MAIN_RECHARGE_AND_PAY = new String[]{"pay_main_recharge_and_pay","支付页面点击充值并支付按钮"};

    public static final String[] PAY_MAIN_CANCEL = new String[]{"pay_main_cancel","支付页面点击取消按钮"};

    /**
     * Balance pay and recharge-and-pay are separate events, so the two ways of paying are counted
     * apart.
     */
    public static final String[] PAY_MAIN_BALANCE_PAY = new String[]{"pay_main_balance_pay","支付页面点击余额支付按钮"};

    /****************充值统计end**********************************/



    /****************公共流程统计点开始**********************************/
    //关闭按钮点击
    public static final String[] CLOSE_BUTTON_CLICK = new String[]{"close_button_click","关闭按钮点击"};

    //后退按钮点击
    public static final String[] BACK_BUTTON_CLICK = new String[]{"back_button_click","后退按钮点击"};

    //登录游戏点击
    public static final String[] LOGIN_GAME_CLICK = new String[]{"login_game_click","登录游戏点击"};

    //点击更换账号
    public static final String[] REPLACE_ACCOUNT_CLICK = new String[]{"replace_account_click","点击更换账号"};

    //点击忘记密码
    public static final String[] FORGET_PASSWORD_CLICK = new String[]{"forget_password_click","点击忘记密码"};

    //获取验证码流程
    public static final String[] OBTAIN_VERIFYCODE_CLICK = new String[]{"obtain_verifycode_click","获取验证码"};

    //点击下一步
    public static final String[] NEXT_STEP_CLICK = new String[]{"next_step_click","点击下一步"};

    //请重新去登录点击
    public static final String[] REPEAT_TO_LOGIN = new String[]{"repeat_to_login","请重新去登录点击"};

    //点击修改密码
    public static final String[] MODIFY_PASSWORD_CLICK = new String[]{"modify_password_click","点击修改密码"};

    //进入交易列表页面
    public static final String[] TRANSACTION_RECORD_ENTRY = new String[]{"transaction_record_entry","进入交易列表页面"};

    //完成绑定手机号
    public static final String[] FINISH_BIND_TELNUMBER = new String[]{"finish_bind_telnumber","完成绑定手机号"};

    //返回上一级
    public static final String[] BACK_TO_PREVIOUS = new String[]{"back_to_previous","返回上一级"};

    //完成设置密保问题
    public static final String[] COMPLETE_SAFE_QUESTION = new String[]{"complete_safe_question","完成设置密保问题"};

    //去联系客服页面
    public static final String[] TO_CONTACT_SERVICE = new String[]{"to_contact_service","去联系客服页面"};

    //用户中心点击编辑资料
    public static final String[] USER_CENTER_PAGE1_HOME_TO_EDITINFO = new String[]{"user_center_page1_home_to_editinfo","用户中心去到用户信息编辑页面"};

    //用户中心点击充值
    public static final String[] USER_CENTER_PAGE1_HOME_RECHARGE = new String[]{"user_center_page1_home_recharge","用户中心首页点击充值"};

    //用户中心点击完善资料
    public static final String[] USER_CENTER_PAGE1__HOME_COMPLEMENTARY = new String[]{"user_center_page1__home_complementary","用户中心首页点击完善资料"};

    //用户中心点击切换账号
    public static final String[] USER_CENTER_PAGE1_HOME_SWITCH_ACCOUNT = new String[]{"user_center_page1_home_switch_account","用户中心首页点击切换账号"};

    //点击到交易列表
    public static final String[] USER_CENTER_PAGE1_TO_TRANSACTION_LIST = new String[]{"user_center_page1_to_transaction_list","点击用户中心首页我的账单条目"};

    //点击上传头像
    public static final String[] USER_CENTER_PAGE2_UPLOAD_AVATAR = new String[]{"user_center_page2_upload_avatar","点击用户中心编辑资料页面上传头像"};

    //点击修改用户昵称
    public static final String[] USER_CENTER_PAGE2_EDIT_NICKNAME = new String[]{"user_center_page2_edit_nickname","点击用户中心编辑资料页面修改用户昵称"};

    //点击完成
    public static final String[] USER_CENTER_PAGE2_FINISH = new String[]{"user_center_page2_finish","用户中心编辑资料页面点击完成"};

    //用户协议点击
    public static final String[] USER_CENTER_PAGE2_USER_PROTOCOL = new String[]{"user_center_page2_user_protocol","用户中心编辑资料页面点击用户协议"};

    //完善资料页面点击修改密码
    public static final String[] USER_CENTER_PAGE2_COMPLEMENTARY_MODIFY_PASSWORD = new String[]{"user_center_page2_complementary_modify_password","用户中心完善资料页面点击修改密码"};

    //完善资料页面点击绑定手机
    public static final String[] USER_CENTER_PAGE2_COMPLEMENTARY_BIND_MOBILE = new String[]{"user_center_page2_complementary_bind_mobile","用户中心完善资料页面点击绑定手机"};

    //完善资料页面点击设置密保问题
    public static final String[] USER_CENTER_PAGE2_COMPLEMENTARY_BIND_SAFE_QUESTION = new String[]{"user_center_page2_complementary_bind_safe_question","用户中心完善资料页面点击设置密保问题"};

    //点击用户中心提示悬浮窗
    public static final String[] USER_CENTER_TIPS = new String[]{"user_center_tips","点击用户中心提示悬浮窗"};

    //用户信息完善页面问题验证条目点击
    public static final String[] USER_PERFECT_INFO_SELECT_SAFE_QUESTION = new String[]{"user_perfect_info_select_safe_question","用户信息完善页面点击问题验证条目"};

    //选择上传用户头像的途径为使用相册
    public static final String[] USER_SELECT_UPLOAD_AVATAR_BY_ALBUM = new String[]{"user_select_upload_avatar_by_album","选择上传用户头像的途径为使用相册"};

    //选择上传用户头像的途径为拍摄照片
    public static final String[] USER_SELECT_UPLOAD_AVATAR_BY_TAKE_PHOTO = new String[]{"user_select_upload_avatar_by_take_photo","选择上传用户头像的途径为拍摄照片"};

    //选择上传用户头像取消
    public static final String[] USER_SELECT_UPLOAD_AVATAR_CANCEL = new String[]{"user_select_upload_avatar_cancel","选择上传用户头像取消"};

    //取消裁剪
    public static final String[] CROP_AVATAR_CANCEL = new String[]{"crop_avatar_cancel","取消裁剪"};

    //完成裁剪
    public static final String[] CROP_AVATAR_COMPLETE = new String[]{"crop_avatar_complete","完成裁剪"};

    //我的客服复制QQ
    public static final String[] MY_SERVICE_COPY_QQ = new String[]{"my_service_copy_qq","复制客服QQ"};

    //我的客服复制Email
    public static final String[] MY_SERVICE_COPY_EMAIL = new String[]{"my_service_copy_email","复制客服Email"};


    /****************公共流程统计点end**********************************/
}
