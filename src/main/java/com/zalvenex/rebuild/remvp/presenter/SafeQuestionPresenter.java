/*
 * Declares loading security questions, submitting one with an answer, and finishing the screen.
 */
package com.zalvenex.rebuild.remvp.presenter;

import android.app.Activity;

public interface SafeQuestionPresenter {
    void obainSafeQuestion();

    void setSafeQuestion(String question, String answer);

    void completeNext(Activity activity);
}
