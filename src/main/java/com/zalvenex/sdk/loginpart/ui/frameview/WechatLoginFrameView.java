/*
 * Login page whose single icon view asks WechatPresenterImpl to run loginByWechat with the host
 * activity; onWxLoginSuccess then passes control on through loginNext. Unlike the other pages
 * here, its only view is found and wired once in the constructor, so initView has nothing to do
 * when the page becomes visible.
 */
package com.zalvenex.sdk.loginpart.ui.frameview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.zalvenex.rebuild.entity.UserThirdLoginInfo;
import com.zalvenex.rebuild.remvp.presenter.WechatPresenterImpl;
import com.zalvenex.rebuild.remvp.util.ErroConvert;
import com.zalvenex.rebuild.remvp.view.WechatView;
import com.zalvenex.sdk.tools.utils.IdentifierUtil;

public class WechatLoginFrameView extends BaseFrameView<WechatPresenterImpl>implements View.OnClickListener,WechatView {
    private View wechat;

    public WechatLoginFrameView(Context context) {
        this(context, null);
    }

    public WechatLoginFrameView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WechatLoginFrameView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(getContext(), IdentifierUtil.getLayoutId("robust_wechat_login_layout"), this);
        // Wired at construction, so the click handler works before the page is first shown and is
        // set only once.
        wechat = findViewById(IdentifierUtil.getId("robust_wechat_icon"));
        wechat.setOnClickListener(this);
    }

    private void initView() {
    }

    @Override
    protected WechatPresenterImpl entrustPresenter() {
        return new WechatPresenterImpl(this);
    }

    @Override
    public void onClick(View view) {
        // Compares against the icon's own id, so no lookup by name is needed.
        if (view.getId() == wechat.getId()) {
            getPresenter().loginByWechat(getmActivity());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back calls toPrePage, and the event continues to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            toPrePage();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 回到前一个页面操作
     */
    @Override
    public void toPrePage() {
        getPresenter().toPrePage(getmActivity());
    }

    @Override
    public String[] getSence() {
        return new String[]{"wechat_login_sence", "微信登录页面"};
    }

    @Override
    public void onPageVisibleToUser() {
        initView();
    }

    @Override
    public void onPageDisappearToUser() {
        // Destroys the presenter on each hide but keeps the reference. The base cleanup, which
        // would also dismiss the dialog, is skipped.
        getPresenter().onDestory();
    }

    @Override
    public void onDestory() {
        getPresenter().onDestory();
    }

    @Override
    public void toast(String msg, String requestTag) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showProgress(String requestTag) {
        showProgressDialog();
    }

    @Override
    public void cancelProgress(String requestTag) {
        dismissProgressDialog();
    }

    @Override
    public void loadDataSuccess(Object data, String requestTag, int resultCode) {

    }

    @Override
    public void loadDataError(Throwable e, String requestTag, int resultCode) {
        Toast.makeText(getContext(), ErroConvert.readErro(e,resultCode), Toast.LENGTH_SHORT).show();

    }

    @Override
    public void finish() {
        // getmActivity holds the constructor's context as an Activity.
        getmActivity().finish();
    }

    @Override
    public void onWxLoginSuccess(UserThirdLoginInfo info) {
        // Only advances the login; the activity is not finished here.
        getPresenter().loginNext();
    }

}
