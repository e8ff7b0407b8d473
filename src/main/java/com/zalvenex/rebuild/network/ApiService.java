/*
 * Declares the HTTP endpoints of a remote account, verification and payment service as a Retrofit
 * interface, which Retrofit turns into a working client at runtime from the annotations. Each
 * endpoint path is a String constant, and each constant backs at least one group of three methods
 * that send the same POST: one returns a Call of a response entity, one an RxJava Observable of
 * that entity, and one a Call<String> holding the raw body. All but the three avatar methods send
 * a caller-built map as a URL-encoded form, and only refreshOSS also adds query parameters. The
 * interface keeps no state; the Retrofit instance that creates it supplies the base URL,
 * converters and call adapter.
 */
package com.zalvenex.rebuild.network;

import com.zalvenex.rebuild.entity.AccessApiInfo;
import com.zalvenex.rebuild.entity.AdultCertInfo;
import com.zalvenex.rebuild.entity.BalanceBursePayInfo;
import com.zalvenex.rebuild.entity.BalanceInfo;
import com.zalvenex.rebuild.entity.BindPhoneInfo;
import com.zalvenex.rebuild.entity.BursePayInfo;
import com.zalvenex.rebuild.entity.ContactServerInfo;
import com.zalvenex.rebuild.entity.FastRegisterInfo;
import com.zalvenex.rebuild.entity.ForgetPsw1Info;
import com.zalvenex.rebuild.entity.ForgetPsw2Info;
import com.zalvenex.rebuild.entity.FundSubInfo;
import com.zalvenex.rebuild.entity.MobileLoginInfo;
import com.zalvenex.rebuild.entity.ModifyNickInfo;
import com.zalvenex.rebuild.entity.ModifyPwdInfo;
import com.zalvenex.rebuild.entity.NouserloginInfo;
import com.zalvenex.rebuild.entity.PollPayInfo;
import com.zalvenex.rebuild.entity.PollRealInfo;
import com.zalvenex.rebuild.entity.RefreshInfo;
import com.zalvenex.rebuild.entity.RegisterInfo;
import com.zalvenex.rebuild.entity.SafeQuestionListInfo;
import com.zalvenex.rebuild.entity.SafeQuestionSubmitInfo;
import com.zalvenex.rebuild.entity.SmsVerifyInfo;
import com.zalvenex.rebuild.entity.TradeHistoryInfo;
import com.zalvenex.rebuild.entity.UNameLoginInfo;
import com.zalvenex.rebuild.entity.UserAvatarInfo;
import com.zalvenex.rebuild.entity.UserEntity;
import com.zalvenex.rebuild.entity.UserRealInfo;
import com.zalvenex.rebuild.entity.UserThirdAppInfo;
import com.zalvenex.rebuild.entity.UserThirdLoginInfo;
import com.zalvenex.rebuild.utils.update.UpdateMonitor;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Retrofit.create(ApiService.class) builds the implementation. The Observable methods work only
 * when an RxJava 1 call adapter factory is registered, and the Call<String> methods only when a
 * converter can produce String; otherwise Retrofit throws when such a method is first invoked.
 */
public interface ApiService {

    String BINDMOBILE = "/bindMobile";//绑定手机账号
    String CUSTOMSERVICE = "/customService";//在线客服
    String FASTREGISTER = "/fastregister";//快速注册
    String FORGETPWDFORNAME = "/forgetPwdForName";//找回密码
    String LOGIN = "/login";//用户名密码登录
    String MOBILELOGIN = "/mobileLogin";//手机登录
    String MODIFYNICK = "/modifyNick";//修改昵称
    String MODIFYPWD = "/modifyPwd";//修改密码
    String NOUSERLOGIN = "/nouserlogin";//无账号登录
    String POLLREAL = "/pollReal";//实名认证状态查询
    String QUESTIONLIST = "/questionList";//安全问题列表
    String REGISTER = "/register";//注册
    String RESETPWD = "/resetPwd";//安全问题重置密码
    String SAFEQUESTION = "/safeQuestion";//安全问题
    String SMSVERIFY = "/smsVerify";//短信验证
    String USERAVATAR = "/userAvatar";//修改头像
    String USERINFO = "/userinfo";//用户信息
    String USERREAL = "/userReal";//实名认证
    String USERTHIRDPARTYAPP = "/userThirdPartyApp";//三方账号绑定
    String USERTHIRDPARTYLOGIN = "/userThirdPartyLogin";//三方登录
    String APPVERSION = "/appVersion";//检查App更新
    String REFRESH = "/refresh";//刷新OSS到期时间
    String ADULTCERT = "/adultCert";//成年人认证最终提交
    /**
     * BALANCE_INFO, DEAL_LIST, POLL_PAY, FUND_SUB and BURSE_PAY end with a slash that is kept in
     * the request path, e.g. /balance/info/, while ACCESS_API has none; changing either form
     * changes the URL the server sees.
     */
    String BALANCE_INFO = "/balance/info/";//交易查询中的获取余额
    String DEAL_LIST = "/deal/list/";//交易查询
    String ACCESS_API = "/access_api";//交易查询
    String POLL_PAY = "/poll/pay/";//轮询支付
    String FUND_SUB = "/fund/sub/";//添加基金信息
    /**
     * Both the bursePay and the balanceBursePay groups post to this path; the requests are built
     * the same way and differ only in the entity the response body is converted into.
     */
    String BURSE_PAY = "/burse/pay/";//钱包支付

    /**
     * 补全注册信息、手机号注册、帐号注册统一接口
     *
     * @param parameterlist
     */
    @FormUrlEncoded
    @POST(LOGIN)
    Call<UNameLoginInfo> login(@FieldMap Map<String, String> parameterlist);

    /**
     * Sends the same form POST as login, but the RxJava adapter waits for a subscription before
     * sending, and each new subscription sends another request.
     */
    @FormUrlEncoded
    @POST(LOGIN)
    Observable<UNameLoginInfo> loginRx(@FieldMap Map<String, String> parameterlist);

    /**
     * Skips entity conversion and hands back the response body as text for the caller to parse.
     * Form fields are written in the map's iteration order, so a LinkedHashMap keeps the order the
     * caller inserted.
     */
    @FormUrlEncoded
    @POST(LOGIN)
    Call<String> loginStr(@FieldMap Map<String, String> parameterlist);

    /**
     * 注册
     */
    @FormUrlEncoded
    @POST(REGISTER)
    Call<RegisterInfo> register(@FieldMap Map<String, String> parameterlist);

    @FormUrlEncoded
    @POST(REGISTER)
    Observable<RegisterInfo> registerRx(@FieldMap Map<String, String> parameterlist);

    /**
     * A Call from this or any other Call method can be executed or enqueued only once; clone()
     * gives a fresh Call with the same form, e.g. for a retry.
     */
    @FormUrlEncoded
    @POST(REGISTER)
    Call<String> registerStr(@FieldMap Map<String, String> parameterlist);

    /**
     * 注册界面，发送后台发送手机验证码
     *
     * @param parameterlist
     */
    @FormUrlEncoded
    @POST(SMSVERIFY)
    Call<SmsVerifyInfo> smsverify(@FieldMap Map<String, String> parameterlist);

    /**
     * parameterlist is a whole field map. Its keys become the form field names sent to
     * SMSVERIFY.
     */
    @FormUrlEncoded
    @POST(SMSVERIFY)
    Observable<SmsVerifyInfo> smsverifyRx(@FieldMap Map<String, String> parameterlist);

    /**
     * A null map, or a null key or value inside it, makes Retrofit throw IllegalArgumentException
     * while building the request, before anything is sent.
     */
    @FormUrlEncoded
    @POST(SMSVERIFY)
    Call<String> smsverifyStr(@FieldMap Map<String, String> parameterlist);

    /**
     * 注册界面，请求密保问题列表
     *
     * @param parameterlist
     */
    @FormUrlEncoded
    @POST(QUESTIONLIST)
    Call<SafeQuestionListInfo> questionList(@FieldMap Map<String, String> parameterlist);

    /**
     * For a 2xx reply it emits the converted SafeQuestionListInfo and completes; any other status
     * arrives in onError as an HttpException.
     */
    @FormUrlEncoded
    @POST(QUESTIONLIST)
    Observable<SafeQuestionListInfo> questionListRx(@FieldMap Map<String, String> parameterlist);

    /**
     * Retrofit percent-encodes map keys and values itself, so callers pass raw text; a value that
     * is already encoded, such as a%20b, would be sent as a%2520b.
     */
    @FormUrlEncoded
    @POST(QUESTIONLIST)
    Call<String> questionListStr(@FieldMap Map<String, String> parameterlist);

    /**
     * 注册时查询实名制信息
     *
     * @param parameterlist
     */
    @FormUrlEncoded
    @POST(POLLREAL)
    Observable<PollRealInfo> pollRealRx(@FieldMap Map<String, String> parameterlist);

    /**
     * On Android, enqueue callbacks for this Call arrive on the main thread by default, while
     * execute blocks the calling thread until the reply is converted.
     */
    @FormUrlEncoded
    @POST(POLLREAL)
    Call<PollRealInfo> pollReal(@FieldMap Map<String, String> parameterlist);

    @FormUrlEncoded
    @POST(POLLREAL)
    Call<String> pollRealStr(@FieldMap Map<String, String> parameterlist);

    /**
     * 刷新OSS到期时间
     *
     * @param ref_date      到期时间
     * @param signatrue     签名
     * @param parameterlist
     */
    @FormUrlEncoded
    @POST(REFRESH)
    Call<RefreshInfo> refreshOSS(@Query("cid") String cid, @Query("ref_date") String ref_date, @Query("signatrue") String signatrue, @FieldMap Map<String, String> parameterlist);

    /**
     * Unlike refreshOSS, this sends no query string: cid, ref_date and signatrue reach the server
     * only if the caller puts them in the map, and then they travel in the form body. In
     * refreshOSS a null query argument is left out of the URL, so a null ref_date yields only cid
     * and signatrue.
     */
    @FormUrlEncoded
    @POST(REFRESH)
    Observable<RefreshInfo> refreshOSSRx(@FieldMap Map<String, String> parameterlist);

    @FormUrlEncoded
    @POST(REFRESH)
    Call<String> refreshOSSStr(@FieldMap Map<String, String> parameterlist);

    /**
     * 无帐号登录
     *
     * @param parameterlist
     */
    @FormUrlEncoded
    @POST(NOUSERLOGIN)
    Call<NouserloginInfo> nouserLogin(@FieldMap Map<String, String> parameterlist);

    /**
     * An Observable that is never subscribed sends nothing, so dropping the returned Observable
     * also drops the request.
     */
    @FormUrlEncoded
    @POST(NOUSERLOGIN)
    Observable<NouserloginInfo> nouserLoginRx(@FieldMap Map<String, String> parameterlist);

    @FormUrlEncoded
    @POST(NOUSERLOGIN)
    Call<String> nouserLoginStr(@FieldMap Map<String, String> parameterlist);

    /**
     * 呼叫客服
     *
     * @param parameterlist
     */
    @FormUrlEncoded
    @POST(CUSTOMSERVICE)
    Call<ContactServerInfo> customService(@FieldMap Map<String, String> parameterlist);

    @FormUrlEncoded
    @POST(CUSTOMSERVICE)
    Observable<ContactServerInfo> customServiceRx(@FieldMap Map<String, String> parameterlist);

    @FormUrlEncoded
    @POST(CUSTOMSERVICE)
    Call<String> customServiceStr(@FieldMap Map<String, String> parameterlist);

    /**
     * 钱包支付
     *
     * @param parameterlist
     */
    @FormUrlEncoded
    @POST(BURSE_PAY)
    Call<BursePayInfo> bursePay(@FieldMap Map<String, String> parameterlist);

    @FormUrlEncoded
    @POST(BURSE_PAY)
    Observable<BursePayInfo> bursePayRx(@FieldMap Map<String, String> parameterlist);

    /**
     * Non-2xx replies still reach onResponse; response.isSuccessful() tells success apart, and
     * errorBody() holds the failing body, since body() is null then.
     */
    @FormUrlEncoded
    @POST(BURSE_PAY)
    Call<String> bursePayStr(@FieldMap Map<String, String> parameterlist);

    /**
     * 更多....个人信息设置....绑定手机
     *
     * @param parameterlist
     */
    @FormUrlEncoded
    @POST(BINDMOBILE)
    Call<BindPhoneInfo> bindMobile(@FieldMap Map<String, String> parameterlist);

    @FormUrlEncoded
    @POST(BINDMOBILE)
    Observable<BindPhoneInfo> bindMobileRx(@FieldMap Map<String, String> parameterlist);

    @FormUrlEncoded
    @POST(BINDMOBILE)
    Call<String> bindMobileStr(@FieldMap Map<String, String> parameterlist);

    /**
     * 设置界面....修改密码
     *
     * @param parameterlist
     */
    @FormUrlEncoded
    @POST(MODIFYPWD)
    Call<ModifyPwdInfo> modifyPwd(@FieldMap Map<String, String> parameterlist);

    @FormUrlEncoded
    @POST(MODIFYPWD)
    Observable<ModifyPwdInfo> modifyPwdRx(@FieldMap Map<String, String> parameterlist);

    @FormUrlEncoded
    @POST(MODIFYPWD)
    Call<String> modifyPwdStr(@FieldMap Map<String, String> parameterlist);

    /**
     *设置界面....安全设置....设置问题
     *
     * @param parameterlist
     */
    @FormUrlEncoded
    @POST(SAFEQUESTION)
    Call<SafeQuestionSubmitInfo> safeQuestion(@FieldMap Map<String, String> parameterlist);

    @FormUrlEncoded
    @POST(SAFEQUESTION)
    Observable<SafeQuestionSubmitInfo> safeQuestionRx(@FieldMap Map<String, String> parameterlist);

    @FormUrlEncoded
    @POST(SAFEQUESTION)
    Call<String> safeQuestionStr(@FieldMap Map<String, String> parameterlist);

    /**
     * 重置密码
     *
     * @param parameterlist
     */
    @FormUrlEncoded
    @POST(RESETPWD)
    Observable<ForgetPsw2Info> forgetResetPwdRx(@FieldMap Map<String, String> parameterlist);

    @FormUrlEncoded
    @POST(RESETPWD)
    Call<ForgetPsw2Info> forgetResetPwd(@FieldMap Map<String, String> parameterlist);

    @FormUrlEncoded
    @POST(RESETPWD)
    Call<String> forgetResetPwdStr(@FieldMap Map<String, String> parameterlist);

    /**
     * 找回密码
     *
     * @param parameterlist
     */
    @FormUrlEncoded
    @POST(FORGETPWDFORNAME)
    Observable<ForgetPsw1Info> forgetPwdForNameRx(@FieldMap Map<String, String> parameterlist);

    @FormUrlEncoded
    @POST(FORGETPWDFORNAME)
    Call<ForgetPsw1Info> forgetPwdForName(@FieldMap Map<String, String> parameterlist);

    @FormUrlEncoded
    @POST(FORGETPWDFORNAME)
    Call<String> forgetPwdForNameStr(@FieldMap Map<String, String> parameterlist);

    /**
     * 手机登录
     */
    @FormUrlEncoded
    @POST(MOBILELOGIN)
    Call<MobileLoginInfo> mobileLogin(@FieldMap Map<String, String> parameterlist);

    @FormUrlEncoded
    @POST(MOBILELOGIN)
    Observable<MobileLoginInfo> mobileLoginRx(@FieldMap Map<String, String> parameterlist);

    @FormUrlEncoded
    @POST(MOBILELOGIN)
    Call<String> mobileLoginStr(@FieldMap Map<String, String> parameterlist);

    /**
     * 设置界面更换昵称
     *
     * @param parameterlist
     */
    @FormUrlEncoded
    @POST(MODIFYNICK)
    Call<ModifyNickInfo> modifyNick(@FieldMap Map<String, String> parameterlist);

    @FormUrlEncoded
    @POST(MODIFYNICK)
    Observable<ModifyNickInfo> modifyNickRx(@FieldMap Map<String, String> parameterlist);

    @FormUrlEncoded
    @POST(MODIFYNICK)
    Call<String> modifyNickStr(@FieldMap Map<String, String> parameterlist);

    /**
     * 首页.....快速注册
     *
     * @param parameterlist
     */
    @FormUrlEncoded
    @POST(FASTREGISTER)
    Call<FastRegisterInfo> fastRegister(@FieldMap Map<String, String> parameterlist);

    @FormUrlEncoded
    @POST(FASTREGISTER)
    Observable<FastRegisterInfo> fastRegisterRx(@FieldMap Map<String, String> parameterlist);

    @FormUrlEncoded
    @POST(FASTREGISTER)
    Call<String> fastRegisterStr(@FieldMap Map<String, String> parameterlist);

    /**
     * 用户实名认证
     *
     * @param parameterlist
     */
    @FormUrlEncoded
    @POST(USERREAL)
    Observable<UserRealInfo> userRealRx(@FieldMap Map<String, String> parameterlist);

    @FormUrlEncoded
    @POST(USERREAL)
    Call<UserRealInfo> userReal(@FieldMap Map<String, String> parameterlist);

    @FormUrlEncoded
    @POST(USERREAL)
    Call<String> userRealStr(@FieldMap Map<String, String> parameterlist);

    /**
     * 用户头像上传
     *
     * @param parameterlist
     */
    @Multipart
    @POST(USERAVATAR)
    Observable<UserAvatarInfo> userAvatarRx(@PartMap Map<String, String> parameterlist);

    /**
     * Sends three form-data parts. The file part's name closes the quoted name early, so
     * Retrofit's header form-data; name="..." becomes form-data; name="uploadFile";
     * filename="test.jpg", and every upload is named test.jpg whatever the RequestBody holds; its
     * media type comes from the RequestBody. device and auth_token go through the Retrofit
     * instance's request-body converter, so their exact bytes depend on that converter.
     */
    @Multipart
    @POST(USERAVATAR)
    Call<UserAvatarInfo> userAvatar(@Part("device") String device, @Part("auth_token") String auth_token,
                                    @Part("uploadFile\"; filename=\"test.jpg\"") RequestBody file);

    /**
     * Each map entry becomes its own form-data part named by its key, with the String value run
     * through the request-body converter; with only String values this sends no file part like the
     * one userAvatar builds. A null map, key or value makes Retrofit throw before sending.
     */
    @Multipart
    @POST(USERAVATAR)
    Call<String> userAvatarStr(@PartMap Map<String, String> parameterlist);

    /**
     * 三方账号绑定
     *
     * @param parameterlist
     */
    @FormUrlEncoded
    @POST(USERTHIRDPARTYAPP)
    Call<UserThirdAppInfo> userThirdPartyApp(@FieldMap Map<String, String> parameterlist);

    @FormUrlEncoded
    @POST(USERTHIRDPARTYAPP)
    Observable<UserThirdAppInfo> userThirdPartyAppRx(@FieldMap Map<String, String> parameterlist);

    @FormUrlEncoded
    @POST(USERTHIRDPARTYAPP)
    Call<String> userThirdPartyAppStr(@FieldMap Map<String, String> parameterlist);

    /**
     * 三方登录
     *
     * @param parameterlist
     */
    @FormUrlEncoded
    @POST(USERTHIRDPARTYLOGIN)
    Call<UserThirdLoginInfo> userThirdPartyLogin(@FieldMap Map<String, String> parameterlist);

    @FormUrlEncoded
    @POST(USERTHIRDPARTYLOGIN)
    Observable<UserThirdLoginInfo> userThirdPartyLoginRx(@FieldMap Map<String, String> parameterlist);

    @FormUrlEncoded
    @POST(USERTHIRDPARTYLOGIN)
    Call<String> userThirdPartyLoginStr(@FieldMap Map<String, String> parameterlist);

    /**
     * 检查App更新
     */
    @FormUrlEncoded
    @POST(APPVERSION)
    Call<UpdateMonitor.UpdateInfo> appVersion(@FieldMap Map<String, String> parameterlist);

    /**
     * Both appVersion and appVersionRx convert the body into the nested UpdateMonitor.UpdateInfo
     * type, so a change to that class affects the two alike.
     */
    @FormUrlEncoded
    @POST(APPVERSION)
    Observable<UpdateMonitor.UpdateInfo> appVersionRx(@FieldMap Map<String, String> parameterlist);

    @FormUrlEncoded
    @POST(APPVERSION)
    Call<String> appVersionStr(@FieldMap Map<String, String> parameterlist);

    /**
     * 用户信息
     */
    @FormUrlEncoded
    @POST(USERINFO)
    Call<UserEntity> userinfo(@FieldMap Map<String, String> parameterlist);

    @FormUrlEncoded
    @POST(USERINFO)
    Observable<UserEntity> userinfoRx(@FieldMap Map<String, String> parameterlist);

    @FormUrlEncoded
    @POST(USERINFO)
    Call<String> userinfoStr(@FieldMap Map<String, String> parameterlist);

    /**
     * 提交实名认证信息
     */
    @FormUrlEncoded
    @POST(ADULTCERT)
    Call<AdultCertInfo> adultcert(@FieldMap Map<String, String> parameterlist);

    @FormUrlEncoded
    @POST(ADULTCERT)
    Observable<AdultCertInfo> adultcertRx(@FieldMap Map<String, String> parameterlist);

    @FormUrlEncoded
    @POST(ADULTCERT)
    Call<String> adultcertStr(@FieldMap Map<String, String> parameterlist);

    /**
     * 获取余额
     */
    @FormUrlEncoded
    @POST(BALANCE_INFO)
    Call<BalanceInfo> balanceInfo(@FieldMap Map<String, String> parameterlist);

    @FormUrlEncoded
    @POST(BALANCE_INFO)
    Observable<BalanceInfo> balanceInfoRx(@FieldMap Map<String, String> parameterlist);

    @FormUrlEncoded
    @POST(BALANCE_INFO)
    Call<String> balanceInfoStr(@FieldMap Map<String, String> parameterlist);

    /**
     * 交易查询
     */
    @FormUrlEncoded
    @POST(DEAL_LIST)
    Call<TradeHistoryInfo> dealList(@FieldMap Map<String, String> parameterlist);

    @FormUrlEncoded
    @POST(DEAL_LIST)
    Observable<TradeHistoryInfo> dealListRx(@FieldMap Map<String, String> parameterlist);

    @FormUrlEncoded
    @POST(DEAL_LIST)
    Call<String> dealListStr(@FieldMap Map<String, String> parameterlist);

    /**
     * 交易查询接口
     */
    @FormUrlEncoded
    @POST(ACCESS_API)
    Call<AccessApiInfo> accessApi(@FieldMap Map<String, String> parameterlist);

    @FormUrlEncoded
    @POST(ACCESS_API)
    Observable<AccessApiInfo> accessApiRx(@FieldMap Map<String, String> parameterlist);

    @FormUrlEncoded
    @POST(ACCESS_API)
    Call<String> accessApiStr(@FieldMap Map<String, String> parameterlist);

    /**
     * 轮询支付
     */
    @FormUrlEncoded
    @POST(POLL_PAY)
    Call<PollPayInfo> pollPay(@FieldMap Map<String, String> parameterlist);

    /**
     * The Observable completes after one reply, so repeated status checks need a resubscription
     * per check, for example through repeatWhen or a timer.
     */
    @FormUrlEncoded
    @POST(POLL_PAY)
    Observable<PollPayInfo> pollPayRx(@FieldMap Map<String, String> parameterlist);

    @FormUrlEncoded
    @POST(POLL_PAY)
    Call<String> pollPayStr(@FieldMap Map<String, String> parameterlist);

    /**
     * 添加基金信息
     */
    @FormUrlEncoded
    @POST(FUND_SUB)
    Call<FundSubInfo> fundSub(@FieldMap Map<String, String> parameterlist);

    @FormUrlEncoded
    @POST(FUND_SUB)
    Observable<FundSubInfo> fundSubRx(@FieldMap Map<String, String> parameterlist);

    @FormUrlEncoded
    @POST(FUND_SUB)
    Call<String> fundSubStr(@FieldMap Map<String, String> parameterlist);

    /**
     * 余额钱包支付
     */
    @FormUrlEncoded
    @POST(BURSE_PAY)
    Call<BalanceBursePayInfo> balanceBursePay(@FieldMap Map<String, String> parameterlist);

    /**
     * Sends exactly the request bursePayRx sends; only the conversion into BalanceBursePayInfo
     * differs, so a change to one response class leaves the other group untouched.
     */
    @FormUrlEncoded
    @POST(BURSE_PAY)
    Observable<BalanceBursePayInfo> balanceBursePayPayRx(@FieldMap Map<String, String> parameterlist);

    /**
     * Identical on the wire to bursePayStr, since both return the raw body of the same BURSE_PAY
     * form POST.
     */
    @FormUrlEncoded
    @POST(BURSE_PAY)
    Call<String> balanceBursePayStr(@FieldMap Map<String, String> parameterlist);

}
