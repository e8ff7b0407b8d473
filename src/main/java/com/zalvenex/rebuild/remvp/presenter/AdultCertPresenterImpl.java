/*
 * Drives the adult identity-check screen between its view and AdultCertModelImpl. parseIntent
 * stores the "supporter" extra in the model. completeNext later reads that extra to finish login
 * with its code and data. adultCert submits the name and number with the current user's uid, and
 * reports progress, success and errors to the view under the key "/adultCert". The other actions
 * open the user licence page or close the activity.
 */
package com.zalvenex.rebuild.remvp.presenter;

import android.app.Activity;
import android.content.Intent;

import com.zalvenex.rebuild.data.Users;
import com.zalvenex.rebuild.entity.AdultCertInfo;
import com.zalvenex.rebuild.preset.UtilInterface;
import com.zalvenex.rebuild.remvp.base.impl.BasePresenter;
import com.zalvenex.rebuild.remvp.component.PModelBridge;
import com.zalvenex.rebuild.remvp.model.AdultCertModelImpl;
import com.zalvenex.rebuild.remvp.util.EntityVerify;
import com.zalvenex.rebuild.remvp.view.AdultCertView;
import com.zalvenex.sdk.RobustAppState;
import com.zalvenex.sdk.common.SdkData;
import com.zalvenex.sdk.common.ui.realname.RNSupporter;
import com.zalvenex.sdk.loginpart.ui.activity.UserProtocolActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class AdultCertPresenterImpl extends BasePresenter<AdultCertModelImpl, AdultCertView>
        implements AdultCertPresenter ,UtilInterface.ProcessIntent{



    public AdultCertPresenterImpl(AdultCertView view) {
        super(view);
    }

    @Override
    public void parseIntent(Intent intent) {
        try {
            // A wrong type in the extra throws a cast exception, which is caught and printed, and
            // the model then keeps its earlier value.
            RNSupporter rns = (RNSupporter) intent.getSerializableExtra("supporter");
            getModel().setRns(rns);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void adultCert(final String certName, String certNo) {
        // The uid comes from the model's current user, so a user has to be stored before this
        // runs.
        final Users user = getModel().getUsers();
        String uid = user.getUid();
        getModel().adultCert(certName, certNo,uid,new PModelBridge<AdultCertInfo>() {
            @Override
            public void onStart() {
                // The same key is passed to cancelProgress in onComplete, so the two calls pair
                // up.
                getView().showProgress("/adultCert");
            }

            @Override
            public void onSuccess(AdultCertInfo adultCertInfo, int resultCode) {
                // Responses that fail EntityVerify cause no success call, and the progress
                // indicator is still closed in onComplete.
                if (new EntityVerify(adultCertInfo).verify()) {
                    getView().onAdultCertSuccess(adultCertInfo);
                    getView().loadDataSuccess(adultCertInfo, "/adultCert", resultCode);
                }
            }

            @Override
            public void onFail(Throwable t, int resultCode) {
                getView().loadDataError(t, "/adultCert",resultCode);
            }

            @Override
            public void onComplete() {
                getView().cancelProgress("/adultCert");
            }
        });

    }


    @Override
    public void toJuvenilesNotice(Activity activity) {
        // Opens the shared protocol activity, with the licence address passed in the "url" extra.
        Intent webView = new Intent(activity, UserProtocolActivity.class);
        webView.putExtra("url", SdkData.USER_LICENCE_BBS);
        activity.startActivity(webView);
    }

    @Override
    public void completeNext(Activity activity) {
        try {
            RNSupporter rns = getModel().getRns();
            // Uses the code and data stored by parseIntent, so parseIntent must have run first.
            RobustAppState.getInstance().getRoubstModel().getLoginModel().loginCompelete(rns.getCode(),
                    new JSONObject(rns.getData()));
            // When the data is not valid JSON, the exception is caught, this line is skipped and
            // the activity stays open.
            activity.finish();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void init() {

    }




    @Override
    public void toPrePage(Activity activity) {
        activity.finish();
    }
}
