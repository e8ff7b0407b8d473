/*
 * View contract for real-name verification: separate success callbacks for polling and for
 * submitting, and a failure callback whose code is a String rather than an int.
 */
package com.zalvenex.rebuild.remvp.view;

import com.zalvenex.rebuild.entity.PollRealInfo;
import com.zalvenex.rebuild.entity.UserRealInfo;
import com.zalvenex.rebuild.remvp.base.IBaseView;
import com.zalvenex.rebuild.remvp.base.impl.UIBaseView;

public interface UserRealView extends IBaseView, UIBaseView {

    void onPollUserRealSuccess(PollRealInfo pollRealInfo);

    void onUserRealFail(String code, String message);

    void onSubmitUserRealSuccess(UserRealInfo resultBean);

}
