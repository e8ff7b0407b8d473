/*
 * Loads the list of security questions and submits a chosen question and answer, each through the
 * model with a PModelBridge callback. Both requests follow one pattern: open progress under a path
 * tag, forward only responses that pass EntityVerify, report failures to the view, and close
 * progress under the same tag. Submission uses the stored user's auth token, and finishing the
 * screen just ends the activity.
 */
package com.zalvenex.rebuild.remvp.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.zalvenex.rebuild.data.Users;
import com.zalvenex.rebuild.entity.SafeQuestionListInfo;
import com.zalvenex.rebuild.entity.SafeQuestionSubmitInfo;
import com.zalvenex.rebuild.remvp.base.impl.BasePresenter;
import com.zalvenex.rebuild.remvp.component.PModelBridge;
import com.zalvenex.rebuild.remvp.model.SafeQuestionModelImpl;
import com.zalvenex.rebuild.remvp.util.EntityVerify;
import com.zalvenex.rebuild.remvp.view.SafeQuestionView;

public class SafeQuestionPresenterImpl extends BasePresenter<SafeQuestionModelImpl, SafeQuestionView> implements SafeQuestionPresenter {

    public SafeQuestionPresenterImpl(SafeQuestionView view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    @Override
    public void obainSafeQuestion() {
        getModel().obainSafeQuestionList(new PModelBridge<SafeQuestionListInfo>() {
            @Override
            public void onStart() {
                getView().showProgress("/questionList");
            }

            @Override
            public void onSuccess(SafeQuestionListInfo safeQuestionInfo, int resultCode) {
                // An unverified list is dropped without any success callback to the view.
                boolean verify = new EntityVerify(safeQuestionInfo).verify();
                if (verify) {//验证并成功
                    getView().onObainQuestionSuccess(safeQuestionInfo);
                    getView().loadDataSuccess(safeQuestionInfo, "/questionList", resultCode);
                }
            }

            @Override
            public void onFail(Throwable t, int resultCode) {
                getView().loadDataError(t, "/questionList", resultCode);
            }

            @Override
            public void onComplete() {
                getView().cancelProgress("/questionList");
            }
        });
    }

    @Override
    public void setSafeQuestion(String question, String answer) {
        // An empty question or answer skips the request silently; unlike registration, no toast
        // explains why.
        if (checkRuluer(question, answer)) {
            // The submit request is authenticated with the stored user's auth token, read from the
            // model on each call.
            Users users = getModel().getUsers();
            String auth_token = users.getAuthToken();
            getModel().setSafeQuestion(auth_token, question, answer, new PModelBridge<SafeQuestionSubmitInfo>() {
                @Override
                public void onStart() {
                    getView().showProgress("/safeQuestion");
                }

                @Override
                public void onSuccess(SafeQuestionSubmitInfo safeQuestionSubmitInfo, int resultCode) {
                    boolean verify = new EntityVerify(safeQuestionSubmitInfo).verify();
                    if (verify) {
                        // On a verified submit the view gets the result, then the generic success
                        // report, then a confirmation toast.
                        getView().onSetSafeQuestionSuccess(safeQuestionSubmitInfo);
                        getView().loadDataSuccess(safeQuestionSubmitInfo, "/safeQuestion", resultCode);
                        getView().toast("设置密保问题成功", "/safeQuestion");
                    }
                }

                @Override
                public void onFail(Throwable t, int resultCode) {
                    getView().loadDataError(t, "/safeQuestion", resultCode);
                }

                @Override
                public void onComplete() {
                    getView().cancelProgress("/safeQuestion");
                }
            });
        }
    }

    /**
     * Returns true only when both strings are non-null and non-empty; an answer of " " still
     * passes, since TextUtils.isEmpty does not trim.
     */
    private boolean checkRuluer(String question, String answer) {
        return !TextUtils.isEmpty(question) && !TextUtils.isEmpty(answer);
    }

    @Override
    public void completeNext(Activity activity) {
        // Completing the flow simply finishes the activity through toPrePage.
        toPrePage(activity);
    }

    @Override
    public void toPrePage(Activity activity) {
        activity.finish();
    }

}
