/*
 * Fetches the security question list and submits a question with its answer, each as an
 * asynchronous Retrofit call whose result DefaultCallBack delivers to the caller's bridge. Both
 * requests take the same steps in the same order: build the parameters with ParamsGenerator, wrap
 * the bridge and call onStart, enqueue, then pass the call to addMonitor. getUsers exposes the
 * Users held by the UsersData singleton.
 */
package com.zalvenex.rebuild.remvp.model;

import com.zalvenex.rebuild.data.Users;
import com.zalvenex.rebuild.data.UsersData;
import com.zalvenex.rebuild.entity.SafeQuestionListInfo;
import com.zalvenex.rebuild.entity.SafeQuestionSubmitInfo;
import com.zalvenex.rebuild.network.ApiService;
import com.zalvenex.rebuild.network.ParamsGenerator;
import com.zalvenex.rebuild.preset.UserInterface;
import com.zalvenex.rebuild.remvp.base.impl.BaseModel;
import com.zalvenex.rebuild.remvp.component.PModelBridge;
import com.zalvenex.rebuild.remvp.component.WrapPModelBrige;
import com.zalvenex.rebuild.remvp.component.precast.CompositeDestorySupervisor;
import com.zalvenex.rebuild.remvp.component.precast.DefaultCallBack;

import retrofit2.Call;


public class SafeQuestionModelImpl extends BaseModel<ApiService> implements SafeQuestionModel, UserInterface.LoginDataReadInterface {
    @Override
    public void initialize() {
        setSupervisor(new CompositeDestorySupervisor());
    }

    @Override
    public void obainSafeQuestionList(PModelBridge<SafeQuestionListInfo> bridge) {



        // The list request takes no caller input; generatorQuestionList builds all of its
        // parameters.
        Call<SafeQuestionListInfo> call = getService().questionList(ParamsGenerator
                .getInstance().generatorQuestionList());

        call.enqueue(new DefaultCallBack<SafeQuestionListInfo>
                (new WrapPModelBrige<>(bridge).onStart()));

        addMonitor(call);
    }

    @Override
    public void setSafeQuestion(String auth_token, String question, String answer, PModelBridge<SafeQuestionSubmitInfo> bridge) {

        Call<SafeQuestionSubmitInfo> call = getService().safeQuestion(ParamsGenerator
                .getInstance().generatorSafeQuestion(auth_token,question,answer));

        // Submission does not depend on the list request, and nothing here checks that the
        // question came from the fetched list.
        call.enqueue(new DefaultCallBack<SafeQuestionSubmitInfo>(new WrapPModelBrige<>(bridge).onStart()));

        addMonitor(call);
    }

    @Override
    public Users getUsers() {
        // Reads the same shared Users that the login and register models store.
        return UsersData.getInstance().getUsers();
    }
}
