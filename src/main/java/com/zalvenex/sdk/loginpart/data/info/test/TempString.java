/*
 * Holds fixed user-facing message strings as constants. Three are for malformed or missing server
 * replies. The rest word input checks for account, password, phone number, verification code,
 * security answer and payment choice.
 */
package com.zalvenex.sdk.loginpart.data.info.test;

/**
 * Chinese messages shown to the user; ResponseBase sets SERVER_UNREACHABLE for an empty reply,
 * TOP_LEVEL_PARSE_ERROR when the outer JSON fails, and DATA_FORMAT_ERROR when "data" fails to
 * parse.
 */
public class TempString {


	/**
	 * ResponseBase assigns these through setMsg, so getMsg shows them prefixed with the code
	 * whenever it is not 200.
	 */
	public static final String SERVER_UNREACHABLE = "与服务器通信失败,请检查网络";
	public static final String DATA_FORMAT_ERROR = "服务器数据格式返回有误";
	public static final String TOP_LEVEL_PARSE_ERROR = "一级数据解析错误";
	
	
	public static final String ACCOUNT_EMPTY = "帐号不能为空";
	public static final String PASSWORD_EMPTY = "密码不能为空";
	
	/**
	 * Only the wording of the rule lives here; this class holds no check.
	 */
	public static final String ACCOUNT_RULE = "帐户必须为大于6位,以字母开头";
	
	public static final String PASSWORD_RULE = "密码必须大于6位";
	
	public static final String VERIFY_CODE_INVALID = "验证码不合法！";
	
	public static final String MOBILE_INVALID = "手机号不合法！";
	
	public static final String TICKET_MISSING = "未发现凭证！";
	
	public static final String NEW_PASSWORD_EMPTY = "密码不能为空!";
	public static final String NEW_PASSWORD_AGAIN_EMPTY = "请再输入一次密码!";
	public static final String NEW_PASSWORDS_DIFFER = "两次输入密码不一致！";

	
	
	public static final String ANSWER_EMPTY = "答案不能为空!";
	public static final String PAY_WAY_UNSUPPORTED = "暂不支持的支付方式!";
	/**
	 * The eleven-digit wording matches the 11-character length that BindMobileActivity waits for
	 * before enabling its buttons.
	 */
	public static final String MOBILE_NOT_11_DIGITS = "手机号必须为11位数字!";
	
	public static final String VERIFY_CODE_TOO_SHORT = "验证码必须大于4位!";

	public static final String OLD_PASSWORD_EMPTY = "请输入旧密码!";
	public static final String PASSWORD_TOO_SHORT = "密码长度必须大于6位!";

	
}
