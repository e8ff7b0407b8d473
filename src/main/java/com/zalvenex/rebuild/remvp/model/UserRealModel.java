/*
 * Declares real-name verification as separate submit and poll requests that report on bridges, and
 * as a composite flow that submits, then polls for the outcome, reporting every stage to one
 * RxCallBack.
 */
package com.zalvenex.rebuild.remvp.model;

import com.zalvenex.rebuild.entity.PollRealInfo;
import com.zalvenex.rebuild.entity.UserRealInfo;
import com.zalvenex.rebuild.remvp.component.PModelBridge;
import com.zalvenex.rebuild.remvp.component.precast.RxCallBack;


public interface UserRealModel {

    void userReal(String uid, String name, String pan, String certType, String certNo, String panType,PModelBridge<UserRealInfo> bridge);

    void pollReal(String uid,PModelBridge<PollRealInfo> bridge);

    /**
     *
     * 提交实名认证后轮询认证结果，全部结果通过同一个回调返回
     */
    void userRealComposite(String uid, String name, String pan, String certType, String certNo, String panType,RxCallBack call);

}
