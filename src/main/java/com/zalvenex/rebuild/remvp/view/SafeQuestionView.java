/*
 * View contract for security questions with two callbacks: one takes the SafeQuestionListInfo to
 * show, the other takes the SafeQuestionSubmitInfo returned after the answers are submitted.
 */
package com.zalvenex.rebuild.remvp.view;

import com.zalvenex.rebuild.entity.SafeQuestionListInfo;
import com.zalvenex.rebuild.entity.SafeQuestionSubmitInfo;
import com.zalvenex.rebuild.remvp.base.IBaseView;
import com.zalvenex.rebuild.remvp.base.impl.UIBaseView;

public interface SafeQuestionView extends IBaseView,UIBaseView{

    void onObainQuestionSuccess(SafeQuestionListInfo resultBean);

    void onSetSafeQuestionSuccess(SafeQuestionSubmitInfo resultBean);
}
