/*
 * Declares fetching the security question list and submitting a question with its answer for the
 * user identified by the auth token, each result delivered to its own bridge.
 */
package com.zalvenex.rebuild.remvp.model;

import com.zalvenex.rebuild.entity.SafeQuestionListInfo;
import com.zalvenex.rebuild.entity.SafeQuestionSubmitInfo;
import com.zalvenex.rebuild.remvp.component.PModelBridge;


public interface SafeQuestionModel {
    void obainSafeQuestionList(PModelBridge<SafeQuestionListInfo> bridge);
    void setSafeQuestion(String auth_token,String question,String answer,PModelBridge<SafeQuestionSubmitInfo> bridge);
}
