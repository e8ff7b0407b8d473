/*
 * Builds the request parameter maps that the network layer sends for login, registration,
 * real-name checks, password changes, payments, version checks and usage refreshes. Each public
 * generator puts its own arguments into a fresh HashMap and then calls one of two private mergers.
 * addGlobalParams adds the shared device, channel and app fields, adds the logged-in user's token
 * when one exists, and passes the map to SignatrueUtil.addSignatrue. addGlobalParamsOSS, used only
 * by generatorRefresh, adds the same device fields but no token and no signature. The singleton
 * itself holds no request state, so calls never share entries.
 */
package com.zalvenex.rebuild.network;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.zalvenex.rebuild.data.Users;
import com.zalvenex.rebuild.data.UsersData;
import com.zalvenex.sdk.RobustAppState;
import com.zalvenex.sdk.RobustUtils;
import com.zalvenex.sdk.tools.SignatrueUtil;
import com.zalvenex.sdk.tools.kiss.utils.PackageUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Params统一生产
 */
public class ParamsGenerator {
    /**
     * Created on the first getInstance call and reused afterwards; it carries no fields of its
     * own, so one instance serves every caller.
     */
    private static ParamsGenerator instance;
    // 渠道号
    public static final String CHID_KEY = "MANIFEST_META_CHID";
    /**
     * Both key names are looked up through RobustUtils.getMetaData with an empty-string default,
     * so the values sent as chid and cid come from that lookup, not from this class.
     */
    public static final String CID_KEY = "MANIFEST_META_CID";
    private ParamsGenerator(){
    }
    /**
     * 获取单例
     * @return
     */
    public static ParamsGenerator getInstance(){
        // Only the first call creates the object; every later call returns that same object.
        if(null == instance){
            instance = new ParamsGenerator();
        }
        return instance;
    }

    /**
     * 手机号登陆
     * @return
     */
    public Map<String, String> generatorMobileLogin(String mobile, String verify_code,
                                               String platform_type, String device_detailtype, String service_id) {
        // Every generator starts from a new HashMap, which accepts null values, so a null argument
        // is sent as a null entry rather than being dropped.
        Map<String, String> params = new HashMap<String, String>();
        params.put("mobile", mobile);
        params.put("verify_code", verify_code);
        params.put("platform_type", platform_type);
        params.put("device_detailtype", device_detailtype);
        params.put("service_id", service_id);
        // The global merge must come after the request's own puts, because addGlobalParams copies
        // its values in last and overwrites any key the caller already set.
        addGlobalParams(params);
        return params;
    }

    /** 获取安全问题问题列表
     * @return
     */
    public Map<String, String> generatorQuestionList() {
        Map<String, String> params = new HashMap<String, String>();
        // The question list needs no request fields, so the map holds only the global fields plus
        // whatever the signature step adds.
        addGlobalParams(params);
        return params;
    }

    /** 获取客服信息
     * @return
     */
    public Map<String, String> generatorCustomService() {
        Map<String, String> params = new HashMap<String, String>();
        addGlobalParams(params);
        return params;
    }

    /** 保存安全问题
     * @param auth_token
     * @param question
     * @param answer
     * @return
     */
    public Map<String, String> generatorSafeQuestion(String auth_token, String question, String answer) {
        Map<String, String> params = new HashMap<String, String>();
        // When a user is stored with a non-empty token, the global merge replaces this auth_token
        // with the stored one; a caller cannot send a different token while someone is logged in.
        params.put("auth_token", auth_token);
        params.put("question", question);
        params.put("answer", answer);
        addGlobalParams(params);
        return params;
    }

    /** 身份证认证
     * @param userName
     * @param certNo
     * @param uid
     * @return
     */
    public Map<String, String> generatorAdultCert(String userName, String certNo,String uid) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("userName", userName);
        // The ID number and name are sent exactly as passed, with no trimming or format check
        // here.
        params.put("certNo", certNo);
        params.put("uid", uid);
        addGlobalParams(params);
        return params;
    }

    /** 修改昵称
     * @param auth_token
     * @param new_nick_name
     * @return
     */
    public Map<String, String> generatorModifyNick(String auth_token, String new_nick_name) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("auth_token", auth_token);
        params.put("new_nick_name", new_nick_name);
        addGlobalParams(params);
        return params;
    }

    /**实名查询
     * @param uid
     * @return
     */
    public Map<String, String> generatorPollReal(String uid) {
        Map<String, String> params = new HashMap<String, String>();
        // Only uid is request-specific; the stored token still joins through the global merge.
        params.put("uid", uid);
        addGlobalParams(params);
        return params;
    }

    /** 下载用户头像
     * @param auth_token
     * @return
     */
    public Map<String, String> generatorUserAvatar(String auth_token) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("auth_token", auth_token);
        addGlobalParams(params);
        return params;
    }

    /** 用户实名
     * @param uid
     * @param name
     * @param pan
     * @param certType
     * @param certNo
     * @param panType
     * @return
     */
    public Map<String, String> generatorUserReal(String uid, String name,
                                            String pan, String certType, String certNo, String panType) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("uid", uid);
        params.put("name", name);
        // pan, certType, certNo and panType are plain strings passed through untouched, so any
        // formatting the server expects must be done by the caller.
        params.put("pan", pan);
        params.put("certType", certType);
        params.put("certNo", certNo);
        params.put("panType", panType);
        addGlobalParams(params);
        return params;
    }

    /** 提交访问记录
     * @param auth_token
     * @return
     */
    public Map<String, String> generatorUserVisit(String auth_token) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("auth_token", auth_token);
        addGlobalParams(params);
        return params;
    }

    /**************
     * 注册
     ****************/
    public Map<String, String> generatorRegister(String user_name,
                                                 String password, String service_id,
                                                 String platform_type, String device_detailtype,
                                                 String nike_name, String image_url) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("user_name", user_name);
        params.put("password", password);
        params.put("service_id", service_id);
        // Registration and login send the password under the key "password" as given; no hashing
        // happens in this class.
        params.put("platform_type", platform_type); // 注册终端类型
        params.put("device_detailtype", device_detailtype);
        params.put("nike_name", nike_name);
        params.put("image_url", image_url);
        addGlobalParams(params);
        return params;
    }

    /**************
     * 登录
     ***************/
    public Map<String, String> generatorLogin(String user_name,
                                              String password, String service_id, String platform_type,
                                              String device_detailtype
    ) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("user_name", user_name);
        params.put("password", password);
        params.put("service_id", service_id);
        params.put("platform_type", platform_type); // 登录终端类型
        params.put("device_detailtype", device_detailtype);
        addGlobalParams(params);

        return params;
    }

    /** 快速注册
     * @param service_id
     * @param platform_type
     * @param device_detailtype
     * @param nike_name
     * @param image_url
     * @return
     */
    public Map<String, String> generatorFastRegister(String service_id,
                                                String platform_type, String device_detailtype, String nike_name,
                                                String image_url) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("service_id", service_id);
        // Fast registration sends no user_name or password, only device and profile fields, so the
        // account details come from the server's reply.
        params.put("platform_type", platform_type); // 注册终端类型
        params.put("device_detailtype", device_detailtype);
        params.put("nike_name", nike_name);
        params.put("image_url", image_url);
        addGlobalParams(params);
        return params;
    }

    /**
     * 无用户登录
     * @param service_id
     * @param auth_token
     * @return
     */
    public Map<String, String> generatorNoUserLogin(String service_id,
                                               String auth_token) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("service_id", service_id);
        // Same rule as for the other token fields: the explicit auth_token is overwritten whenever
        // the logged-in user has a non-empty token.
        params.put("auth_token", auth_token);
        addGlobalParams(params);
        return params;
    }

    /**
     * 修改密码
     * @param auth_token
     * @param oldpwd
     * @param newpwd
     * @return
     */
    public Map<String, String> generatorModifyPwd(String auth_token,
                                             String oldpwd, String newpwd) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("auth_token", auth_token);
        // Both old and new password travel in the same map, so the signature step covers them
        // together.
        params.put("oldpwd", oldpwd);
        params.put("newpwd", newpwd);
        addGlobalParams(params);
        return params;
    }

    /**
     * 通过手机号找回密码
     * @param mobile
     * @param verify_code
     * @return
     */
    public Map<String, String> generatorforgetPwdForName(String mobile,
                                                    String verify_code) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("mobile", mobile);
        params.put("verify_code", verify_code);
        addGlobalParams(params);
        return params;
    }

    /**
     * 忘记密码时重设密码
     * @param username
     * @param newpwd
     * @param uuid
     * @return
     */
    public Map<String, String> generatorResetPwd(String username, String newpwd,
                                             String uuid) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("username", username);
        params.put("newpwd", newpwd);
        // uuid is passed through unchanged as the third field of the reset request.
        params.put("uuid", uuid);
        addGlobalParams(params);

        return params;
    }

    /**
     * 短信验证码验证
     *
     * @param mobile
     * @return
     */
    public Map<String, String> generatorSmsVerify(String mobile, String type) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("mobile", mobile);
        // type is sent verbatim; this class does not restrict which values are allowed.
        params.put("type", type);
        addGlobalParams(params);

        return params;
    }



    /**
     * 绑定手机
     *
     * @param auth_token
     * @param mobile
     * @param verify_code
     * @return
     */
    public Map<String, String> generatorBindMobile(String auth_token,
                                              String mobile, String verify_code) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("auth_token", auth_token);
        params.put("mobile", mobile);
        params.put("verify_code", verify_code);
        addGlobalParams(params);
        return params;
    }

    /**
     * 获取个人信息
     *
     * @param auth_token
     * @return
     */
    public Map<String, String> generatorUserinfo(String auth_token) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("auth_token", auth_token);
        addGlobalParams(params);
        return params;
    }

    /**
     * 资金验证
     *
     * @param accessToken
     * @param signatrue
     * @return
     */
    public Map<String, String> generatorFundSub(String accessToken,
                                           String signatrue) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("accessToken", accessToken);
        params.put("signatrue", signatrue);
        addGlobalParams(params);
        return params;
    }

    /**
     * 获取资金接口
     * @param auth_token
     * @return
     */
    public Map<String, String> generatorAccess_api(String auth_token) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("auth_token", auth_token);
        addGlobalParams(params);
        return params;
    }

    /**
     * 获取交易记录
     *
     * @param accessToken
     * @param pageNo
     * @param row
     * @return
     */
    public Map<String, String> generatorDealList(String accessToken,
                                            String pageNo, String row) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("accessToken", accessToken);
        // pageNo and row are strings, so paging numbers are formatted by the caller, for example
        // "1" and "20".
        params.put("pageNo", pageNo);
        params.put("row", row);
        addGlobalParams(params);
        return params;
    }

    public Map<String, String> generatorBalanceInfo(String accessToken) {
        // Balance lookups carry only the access token plus the global fields.
        Map<String, String> params = new HashMap<String, String>();
        params.put("accessToken", accessToken);
        addGlobalParams(params);
        return params;
    }

    public Map<String, String> generatorPollPay(String accessToken,
                                           String orderNo) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("accessToken", accessToken);
        params.put("orderNo", orderNo);
        addGlobalParams(params);
        return params;
    }

    /**
     * 向CP充值 （robust钱包支付）
     *
     * @return
     */
    public Map<String, String> generatorBursePay(String accessToken,
                                            String uid, String amount, String balance, String outTradeNo,
                                            String content, String extra, String orderType, String vMoney,
                                            String vConstruction, String device_detailtype
                                            ) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("accessToken", accessToken);
        params.put("uid", uid);
        params.put("amount", amount);
        params.put("balance", balance);
        params.put("outTradeNo", outTradeNo);
        // The content argument is sent under the key "subject".
        params.put("subject", content);
        params.put("extra", extra);
        params.put("orderType", orderType); // 支付类型
        params.put("device_detailtype", device_detailtype);

        // Every field put above goes through the global merge and signature step like the other
        // requests.
        addGlobalParams(params);
        return params;
    }

    /**
     * 第三方平台登陆
     * @param source
     * @return
     */
    public Map<String, String> generatorUserThirdPartyLogin(String thirdPartyId,
                                                            String source,String platform_type,
                                                            String device_detailtype,String service_id) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("thirdPartyId", thirdPartyId);
        params.put("source", source);
        params.put("platform_type", platform_type);
        params.put("device_detailtype", device_detailtype);
        params.put("service_id", service_id);
        addGlobalParams(params);
        return params;
    }

    /**
     * 获取第三方平台ID
     *
     * @param source
     * @return
     */
    public Map<String, String> generatorUserThirdPartyApp(String source) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("source", source);
        addGlobalParams(params);
        return params;
    }
    /**
     * app版本检测
     * @return
     */
    public Map<String, String> generatorAppVersion() {
        // The map is created outside the try block, so a failure inside it still returns a map,
        // possibly empty, instead of throwing.
        Map<String, String> params = new HashMap<String, String>();
        try{
            // If the context or package lookup fails, the exception is caught below and none of
            // the version or global fields are added.
            Context mContext = RobustAppState.getInstance().getApplicationContext();
            PackageInfo mPackageInfo = PackageUtil.getPackageInfo(mContext
                    .getPackageName());
            // versionCode is an int turned into decimal text, so a versionCode of 25 is sent as
            // "25".
            String appver = "" + mPackageInfo.versionCode;
            // A fixed string sent as sdkVerCode, separate from the sdkver value that the global
            // merge adds.
            String sdkVerCode = "131013";
            CharSequence gameName = mContext.getApplicationInfo().loadLabel(
                    mContext.getPackageManager());
            params.put("appver", appver);
            params.put("sdkVerCode", sdkVerCode);
            // Appending "" turns the label into text; a null label would be sent as "null".
            params.put("gameName", gameName + "");

            // The global merge sits inside the try, so any earlier exception leaves the result
            // unsigned and without device fields.
            addGlobalParams(params);
        }catch (Exception e){
            e.printStackTrace();
        }
        return params;
    }

    /**
     * The refresh report uses the OSS merger, so it carries device fields but no stored auth_token
     * and no signature.
     */
    public Map<String, String> generatorRefresh(String user_id,
                                                String ref_date, String service_id, String user_ip,
                                                String ua, String ping, String interval) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("user_id", user_id); // 用户标识
        params.put("ref_date", ref_date); // 访问开始时间
        params.put("service_id", service_id);
        params.put("ua", ua); // 用户代理
        params.put("ping", ping);
        params.put("interval", interval); // 间隔
        // Only the keys put above plus the device fields are sent; the ref_date and interval
        // values are passed through as given.
        addGlobalParamsOSS(params);
        return params;
    }

    /**
     *  添加网络访问的基本参数
     * @param oraginalParams
     * @return
     */
    private Map<String, String> addGlobalParams(Map<String, String> oraginalParams){
        // Global values are gathered in a separate map so that if one getter throws, the entries
        // gathered before it are still merged; for example, a failure in getMac still sends chid,
        // cid and device.
        Map<String, String> globalParams = new HashMap<>();
        try{
            globalParams.put("chid", RobustUtils.getMetaData(CHID_KEY,""));// AndroidManifest.xml中根据该key值配置的
            globalParams.put("cid", RobustUtils.getMetaData(CID_KEY,""));// AndroidManifest.xml中根据该key值配置的标识

            globalParams.put("device", RobustUtils.getDeviceIMEI());
            globalParams.put("mac", RobustUtils.getMac());
            globalParams.put("sysid", RobustUtils.getSystemId());
            globalParams.put("sysver", RobustUtils.getSystemVer());
            globalParams.put("mode", RobustUtils.getDeviceModel());
            // Screen sizes are ints joined with "" to make strings, so a width of 1080 becomes
            // "1080".
            globalParams.put("width",RobustUtils.getScreenWidth()+"");
            globalParams.put("height",RobustUtils.getScreenHeight()+"");
            //sdk 版本
            globalParams.put("sdkver", RobustUtils.getSdkver());
            //包名
            globalParams.put("packagename", RobustUtils.getPackageName());
            // 获取[应用版本号]，版本号数值
            globalParams.put("appVer",RobustUtils.getAppVer());
            // clientType is always the constant "0" in both mergers.
            globalParams.put("clientType","0");
            String auth_token = getAuthToken();
            // TextUtils.isEmpty treats null and "" alike, so the token key is left out entirely
            // when no user is logged in.
            if(!TextUtils.isEmpty(auth_token)){
                globalParams.put("auth_token",auth_token);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // putAll overwrites, so any caller key that also appears here, such as auth_token, takes
        // the global value.
        oraginalParams.putAll(globalParams);
        // The signature is computed over the merged map. The public generators return their own
        // map, not this result, so a signature reaches the caller only through changes
        // addSignatrue makes to the map it is given.
        return SignatrueUtil.addSignatrue(oraginalParams);
    }

    /**
     * 获取auth_token
     * @return
     */
    private String getAuthToken(){
        // Starts as "" so that no stored user, or a failed lookup, yields an empty token that the
        // caller then skips.
        String auth_token = "";
        try{
            Users users = UsersData.getInstance().getUsers();
            if(null != users){
                // The stored user's token is returned as is; if it is null, the isEmpty check in
                // the caller also leaves it out.
                auth_token = users.getAuthToken();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return auth_token;
    }

    /**
     * oss 请求直接手机相关参数
     * @param oraginalParams
     * @return
     */
    private Map<String, String> addGlobalParamsOSS(Map<String, String> oraginalParams){
        // Same device and channel fields as addGlobalParams, collected the same way, so one
        // failing getter keeps only the entries gathered before it.
        Map<String, String> globalParams = new HashMap<>();
        try{
            globalParams.put("chid", RobustUtils.getMetaData(CHID_KEY,""));// AndroidManifest.xml中根据该key值配置的
            globalParams.put("cid", RobustUtils.getMetaData(CID_KEY,""));// AndroidManifest.xml中根据该key值配置的标识
            globalParams.put("device", RobustUtils.getDeviceIMEI());
            globalParams.put("mac", RobustUtils.getMac());
            globalParams.put("sysid", RobustUtils.getSystemId());
            globalParams.put("sysver", RobustUtils.getSystemVer());
            globalParams.put("mode", RobustUtils.getDeviceModel());
            globalParams.put("width",RobustUtils.getScreenWidth()+"");
            globalParams.put("height",RobustUtils.getScreenHeight()+"");
            //sdk 版本
            globalParams.put("sdkver", RobustUtils.getSdkver());
            //包名
            globalParams.put("packagename", RobustUtils.getPackageName());
            // 获取[应用版本号]，版本号数值
            globalParams.put("appVer",RobustUtils.getAppVer());
            // No auth_token is added in this path, even when a user is logged in.
            globalParams.put("clientType","0");
        }catch (Exception e){
            e.printStackTrace();
        }
        oraginalParams.putAll(globalParams);
        // Returns the caller's own map with the fields merged in and no signature step.
        return oraginalParams;
    }
}
