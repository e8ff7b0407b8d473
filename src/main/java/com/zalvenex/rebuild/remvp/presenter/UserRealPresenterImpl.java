/*
 * Handles real-name verification. userRealCompositeRx validates the name, ID number and bank card
 * with checkRuler, then makes one model call. A single RxCallBack on that call receives both the
 * submit result and the poll result and tells them apart by type. realNext marks the model's Users
 * as verified and closes the screen. userReal, pollReal and toPrePage have empty bodies, so only
 * the composite path sends a request.
 */
package com.zalvenex.rebuild.remvp.presenter;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.zalvenex.rebuild.data.Users;
import com.zalvenex.rebuild.entity.PollRealInfo;
import com.zalvenex.rebuild.entity.UserRealInfo;
import com.zalvenex.rebuild.remvp.base.impl.BasePresenter;
import com.zalvenex.rebuild.remvp.component.WrapType;
import com.zalvenex.rebuild.remvp.component.precast.RxCallBack;
import com.zalvenex.rebuild.remvp.model.UserRealModelImpl;
import com.zalvenex.rebuild.remvp.util.EntityVerify;
import com.zalvenex.rebuild.remvp.view.UserRealView;
import com.zalvenex.rebuild.utils.RegexUtils;

public class UserRealPresenterImpl extends BasePresenter<UserRealModelImpl, UserRealView> implements UserRealPresenter {


    public UserRealPresenterImpl(UserRealView realView) {
        super(realView);
    }

    @Override
    protected void init() {

    }

    @Override
    public void toPrePage(Activity activity) {

    }

    @Override
    public void userReal(String realName, String cardNo, String cardType, String payAccount, String payCType) {

    }

    @Override
    public void pollReal() {

    }

    /**
     * 实名认证提交与轮询合并处理，结果统一在onNext中分发
     *
     * @param userName  姓名
     * @param payAcount 银行卡号
     * @param payCType  证件类型
     * @param cardNum   身份证号码
     * @param cardType  银行卡类型
     */
    @Override
    public void userRealCompositeRx(String userName, String payAcount, String payCType, String cardNum, String cardType) {

        //先进行各个字段的判定
        if (checkRuler(userName, payAcount, cardNum)) {

            // The request is keyed by the stored user's uid, unlike the edit flow, which uses the
            // auth token.
            Users user = getModel().getUsers();
            String uid = user.getUid();
            getModel().userRealComposite(uid, userName, payAcount, payCType, cardNum, cardType, new RxCallBack() {

                @Override
                public void onStart() {
                    getView().showProgress("/userReal");
                }

                // Dispatches by runtime type. A verified UserRealInfo is the submit step and only
                // reaches onSubmitUserRealSuccess. A verified PollRealInfo is the poll step, and
                // it also reports success under "/pollReal" with code 200 and shows a toast. Null
                // values, other types and entities that fail EntityVerify are ignored.
                @Override
                public void onNext(Object realAuthNode) {
                    //根据返回信息的类型进行相应的处理

                    if (realAuthNode != null && (realAuthNode instanceof UserRealInfo) && (new EntityVerify(realAuthNode)).verify()) {
                        getView().onSubmitUserRealSuccess((UserRealInfo) new WrapType(realAuthNode).getOriginalOj());
                    } else if (realAuthNode != null && (realAuthNode instanceof PollRealInfo) && (new EntityVerify(realAuthNode)).verify()) {

                        //轮询的调用
                        getView().onPollUserRealSuccess((PollRealInfo) new WrapType(realAuthNode).getOriginalOj());
                        getView().loadDataSuccess(realAuthNode, "/pollReal", 200);
                        getView().toast("实名认证成功", "/pollReal");
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // Errors are reported under the key "compose" with code -1, because the stream
                    // does not supply an HTTP code.
                    getView().onUserRealFail(e.getMessage(), "compose");
                    getView().loadDataError(e, "compose", -1);
                }

                @Override
                public void onEnd() {
                    getView().cancelProgress("compose");
                }
            });
        }
    }

    /**
     * @param realName   姓名
     * @param payAccount 银行卡号
     * @param cardNo     身份证号码
     * @return 校验是否通过
     */
    private boolean checkRuler(String realName, String payAccount, String cardNo) {


        // Checks run in order, and the first failure shows its toast and returns false, so only
        // one message appears at a time. The name must be non-empty. The ID number must match
        // either RegexUtils' 15-digit or its 18-digit form. The bank card is checked by length
        // only, 16 to 19 characters inclusive. For example, a 15-character card fails and a
        // 17-character one passes whatever it contains.
        if (TextUtils.isEmpty(realName)) {
            Toast.makeText(getView().getContext(), "姓名不能为空!", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(cardNo) || !(RegexUtils.isIDCard15(cardNo) || RegexUtils.isIDCard18(cardNo))) {
            Toast.makeText(getView().getContext(), "请输入正确的身份证号码", Toast.LENGTH_SHORT).show();
            return false;
        }
        //银行卡号
        if (TextUtils.isEmpty(payAccount) || payAccount.length() < 16 || payAccount.length() > 19) {
            Toast.makeText(getView().getContext(), "请输入正确的银行卡号", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    @Override
    public void realNext() {
        Users user = getModel().getUsers();
        // Sets the flag on the Users instance returned by the model before finishing the screen.
        user.setIsRealVerify(1);
        getView().finish();
    }
}
