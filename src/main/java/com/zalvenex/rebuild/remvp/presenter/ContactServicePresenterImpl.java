/*
 * Fetches the customer-service contact details through the model and hands them to the view, and
 * copies a chosen QQ number or email address to the clipboard. The fetch reports its progress to
 * the view under the "/customService" tag. onStart shows the progress indicator and onComplete
 * dismisses it. onSuccess fills the view only after EntityVerify accepts the response, and onFail
 * passes the error and result code to the view.
 */
package com.zalvenex.rebuild.remvp.presenter;

import android.app.Activity;

import com.zalvenex.rebuild.entity.ContactServerInfo;
import com.zalvenex.rebuild.remvp.base.impl.BasePresenter;
import com.zalvenex.rebuild.remvp.component.PModelBridge;
import com.zalvenex.rebuild.remvp.model.ContactServiceModelImpl;
import com.zalvenex.rebuild.remvp.util.EntityVerify;
import com.zalvenex.rebuild.remvp.view.ContactServiceView;
import com.zalvenex.sdk.tools.kiss.utils.ClipboardUtil;

public class ContactServicePresenterImpl extends BasePresenter<ContactServiceModelImpl, ContactServiceView> implements ContactServicePresenter {


    public ContactServicePresenterImpl(ContactServiceView view) {
        super(view);
    }

    @Override
    protected void init() {

    }


    @Override
    public void obianContactServerInfo() {
        getModel().obianContactServerInfo(new PModelBridge<ContactServerInfo>() {

            @Override
            public void onStart() {
                getView().showProgress("/customService");
            }

            @Override
            public void onSuccess(ContactServerInfo contactServerInfo, int resultCode) {
                EntityVerify verify = new EntityVerify(contactServerInfo);
                // A rejected response returns without any view update or error report, so the user
                // sees only the progress indicator being dismissed in onComplete.
                if (!verify.verify()) {
                    return;
                }
                // The view is told in this order: first the success callback, then the generic
                // load-success hook, then the QQ, email and service-time fields.
                getView().onObianServiceSuccess(contactServerInfo);
                getView().loadDataSuccess(contactServerInfo, "/customService", resultCode);
                getView().setServiceQQ(contactServerInfo.getData().getCustomer_service());
                getView().setServiceEmail(contactServerInfo.getData().getCustomer_email());
                getView().setServiceTime(contactServerInfo.getData().getService_time());
            }

            @Override
            public void onFail(Throwable t, int resultCode) {
                getView().loadDataError(t, "/customService", resultCode);
            }

            @Override
            public void onComplete() {
                getView().cancelProgress("/customService");
            }
        });
    }

    @Override
    public void copyQQ(String QQ) {
        // Copies with the view's context, then confirms with a toast under the same page tag as
        // the fetch.
        ClipboardUtil.setClipboard(getView().getContext(), QQ);
        getView().toast("复制QQ成功", "/customService");

    }

    @Override
    public void copyEmail(String email) {
        ClipboardUtil.setClipboard(getView().getContext(), email);
        getView().toast("复制email成功", "/customService");
    }

    @Override
    public void toPrePage(Activity activity) {
        // Going back simply closes the given activity.
        activity.finish();
    }


}
