/*
 * Requests a page of trade history through the model using the stored user's access token, showing
 * progress under the "/deal/list/" tag while the request runs. Verified results go to the view's
 * onObainTradeHistory, and failures go to loadDataError.
 */
package com.zalvenex.rebuild.remvp.presenter;

import android.app.Activity;

import com.zalvenex.rebuild.data.Users;
import com.zalvenex.rebuild.entity.TradeHistoryInfo;
import com.zalvenex.rebuild.remvp.base.impl.BasePresenter;
import com.zalvenex.rebuild.remvp.component.PModelBridge;
import com.zalvenex.rebuild.remvp.model.TradeHistoryModelImpl;
import com.zalvenex.rebuild.remvp.util.EntityVerify;
import com.zalvenex.rebuild.remvp.view.TradeHistoryView;

public class TradeHistoryPresenterImpl extends BasePresenter<TradeHistoryModelImpl, TradeHistoryView> implements TradeHistoryPresenter {

    public TradeHistoryPresenterImpl(TradeHistoryView view) {
        super(view);
    }


    @Override
    public void obianTradeHistory(int pageNo, int row) {
        // Unlike the security-question flow, this request uses the access token, not the auth
        // token.
        Users users = getModel().getUsers();
        String access_token = users.getAccessToken();
        // pageNo and row are passed through unchanged.
        getModel().obianTradeHistory(access_token, pageNo, row, new PModelBridge<TradeHistoryInfo>() {
            @Override
            public void onStart() {
                getView().showProgress("/deal/list/");
            }

            @Override
            public void onSuccess(TradeHistoryInfo tradeHistoryInfo, int resultCode) {
                boolean verify = new EntityVerify(tradeHistoryInfo).verify();
                // Success reaches the view only through onObainTradeHistory; loadDataSuccess is
                // not called here, so the view must react inside that method.
                if (verify) {
                    getView().onObainTradeHistory(tradeHistoryInfo);
                }
            }

            @Override
            public void onFail(Throwable t, int resultCode) {
                getView().loadDataError(t, "/deal/list/", resultCode);
            }

            @Override
            public void onComplete() {
                getView().cancelProgress("/deal/list/");
            }
        });
    }

    @Override
    public void toPrePage(Activity activity) {

    }

    @Override
    protected void init() {

    }
}
