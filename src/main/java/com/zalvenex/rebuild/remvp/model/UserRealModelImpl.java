/*
 * Submits real-name verification and polls for its outcome in two ways: as separate Retrofit calls
 * that report to bridges, or as one RxJava chain that does both and reports every stage to a
 * single RxCallBack. In the chain, EntityVerify checks the submit response; if it is valid, a
 * timer emits up to POLL_TOTAL_COUNT ticks POLL_INTERVEL seconds apart, and each tick sends a poll
 * request. Each poll response either ends the flow with success or failure, or is counted toward
 * the timeout. The counter and the held subscription are instance state shared by every composite
 * flow on this model.
 */
package com.zalvenex.rebuild.remvp.model;

import android.text.TextUtils;
import android.util.Log;

import com.zalvenex.rebuild.data.Users;
import com.zalvenex.rebuild.data.UsersData;
import com.zalvenex.rebuild.entity.PollRealInfo;
import com.zalvenex.rebuild.entity.UserRealInfo;
import com.zalvenex.rebuild.network.ApiService;
import com.zalvenex.rebuild.network.ParamsGenerator;
import com.zalvenex.rebuild.preset.UserInterface;
import com.zalvenex.rebuild.remvp.base.impl.BaseModel;
import com.zalvenex.rebuild.remvp.component.PModelBridge;
import com.zalvenex.rebuild.remvp.component.WrapPModelBrige;
import com.zalvenex.rebuild.remvp.component.WrapType;
import com.zalvenex.rebuild.remvp.component.precast.CompositeDestorySupervisor;
import com.zalvenex.rebuild.remvp.component.precast.DefaultCallBack;
import com.zalvenex.rebuild.remvp.component.precast.DefaultObserver;
import com.zalvenex.rebuild.remvp.component.precast.RxCallBack;
import com.zalvenex.rebuild.remvp.util.EntityVerify;
import com.zalvenex.rebuild.remvp.util.ErroConvert;
import com.zalvenex.sdk.RobustAppState;

import java.util.concurrent.TimeUnit;

import retrofit2.Call;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;


public class UserRealModelImpl extends BaseModel<ApiService> implements UserRealModel, UserInterface.LoginDataReadInterface {


    /**
     * Holds the composite flow's subscription so a final result can unsubscribe it. Only one is
     * kept, so starting a second composite flow first stops the one held.
     */
    private Subscription specialSubscriton;
    /**
     * Counts the poll responses handled in the running composite flow; it is reset when polling
     * starts.
     */
    private long POLL_CURRENT_COUNT = 0;//当前轮询的序号
    /**
     * With the total count below, ticks come 3, 6, ... up to 30 seconds after a valid submit
     * response.
     */
    private final int POLL_INTERVEL = 3;//轮询的间隔，每隔3秒读取一次
    /**
     * Also the value the handled-response counter is compared against, so changing it moves both
     * the tick limit and the timeout point.
     */
    private final int POLL_TOTAL_COUNT = 10;//轮询的总次数



    @Override
    public void initialize() {
        setSupervisor(new CompositeDestorySupervisor());
    }

    @Override
    public void userReal(String uid, String name, String pan, String certType
            , String certNo, String panType, PModelBridge<UserRealInfo> bridge) {


        Call<UserRealInfo> call = getService().userReal(ParamsGenerator.getInstance().
                generatorUserReal(uid,name,pan,certType,certNo,panType));

        // onStart on the wrapped bridge, then enqueue, then addMonitor, as in the other request
        // methods.
        call.enqueue(new DefaultCallBack<UserRealInfo>(new WrapPModelBrige<>(bridge).onStart()));

        addMonitor(call);

    }

    @Override
    public void pollReal(String uid, PModelBridge<PollRealInfo> bridge) {

        Call<PollRealInfo> call = getService().pollReal(ParamsGenerator.getInstance().
                generatorPollReal(uid));
        // Sends a single poll; repeated polling happens only in userRealComposite.
        call.enqueue(new DefaultCallBack<PollRealInfo>(new WrapPModelBrige<>(bridge).onStart()));

        addMonitor(call);
    }

    @Override
    public void userRealComposite(final String uid, final String name, final String pan, String certType, String certNo, String panType, final RxCallBack call) {



        try {
            // Stops any composite flow still held before the field is overwritten, so its poll
            // responses stop reaching the callback.
            unSpecialSubscrition();

             //user Real
            specialSubscriton = getService().userRealRx(ParamsGenerator.getInstance().generatorUserReal(uid,
                            name,pan,certType,certNo,panType)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                            flatMap(new Func1<UserRealInfo,Observable<Long>>() {
                                @Override
                                public Observable<Long> call(UserRealInfo userRealInfo) {
                                    // Logs whether this function runs on the main looper thread;
                                    // the observeOn before this flatMap delivers the submit
                                    // response there.
                                    Log.e(UserRealModelImpl.class.getSimpleName(),
                                            "curentThread 1 : "+
                                                    (Thread.currentThread()==
                                                            RobustAppState.getInstance().getApplicationContext().getMainLooper().getThread()));
                                       //校验数据是否有效，以此来决定是否进行轮询处理，后面的调用取决于这是否是一个被观察者
                                      Observable<Long> observable;
                                       // call.onNext receives the submit response before any poll.
                                       // The counter is reset here rather than when the flow
                                       // starts, so a flow whose submit fails leaves it unchanged.
                                       if(new EntityVerify(userRealInfo).verify()){ //验证有效，进行轮询处理
                                           call.onNext(userRealInfo);
                                           POLL_CURRENT_COUNT = 0;
                                           // interval emits 0, 1, 2 and so on, and take(10) stops
                                           // it after the tenth tick, so at most ten poll requests
                                           // are sent.
                                           observable= Observable.interval(POLL_INTERVEL, TimeUnit.SECONDS).take(POLL_TOTAL_COUNT);
                                       }else{//数据无效，回调异常并结束
                                           // An invalid submit response reports its own status and
                                           // message through ErroConvert, then onEnd, and the
                                           // chain is unsubscribed so no polling starts.
                                           call.onError(new Throwable(new ErroConvert(userRealInfo.getStatus(),userRealInfo.getMessage()).mergeMessage()));
                                           call.onEnd();
                                            unSpecialSubscrition();
                                            observable = null;
                                       }
                                       return observable;
                                }
                            }).subscribeOn(Schedulers.io())
                            .flatMap(new Func1<Long, Observable<PollRealInfo>>() {
                                @Override
                                public Observable<PollRealInfo> call(Long tick) {
                                    // Every tick sends the same uid-based poll request. flatMap
                                    // subscribes to each request as it is produced, so a response
                                    // slower than the 3-second interval can overlap the next poll.
                                    return getService().pollRealRx(ParamsGenerator.getInstance()
                                            .generatorPollReal(uid));
                                }
                            }).observeOn(AndroidSchedulers.mainThread()).
                        subscribe(new DefaultObserver(call){
                            @Override
                            public void onNext(Object o) {
                                // A null response, or one that fails verification, skips the
                                // result handling and falls through to the timeout count instead
                                // of ending the flow.
                                if(o!=null&&new EntityVerify(o).verify()){
                                    // WrapType recovers the PollRealInfo from the untyped observer
                                    // argument.
                                    PollRealInfo pollRealInfo = (PollRealInfo) new WrapType<>(o).getOriginalOj();
                                    //"wait"表示认证仍在处理中，继续轮询
                                    if(pollRealInfo!=null&&pollRealInfo.getData()!=null
                                            &&!"wait".equals(pollRealInfo.getMessage())){
                                        // The type check ignores case, so "success" also counts.
                                        // An empty or null type, or any other value, goes to the
                                        // failure branch with the server message.
                                        if(!TextUtils.isEmpty(pollRealInfo.getData().getType())
                                                &&"SUCCESS".equals(pollRealInfo.getData().getType().toUpperCase())){
                                            // On success the poll response goes to onNext, then
                                            // onCompleted, and the unsubscribe stops the remaining
                                            // ticks from sending more polls.
                                            call.onNext(o);
                                            call.onCompleted();
                                            unSpecialSubscrition();
                                            return;
                                        }else{
                                            Log.e(UserRealModelImpl.class.getSimpleName(),pollRealInfo.getMessage());
                                            // Failure uses code 0 with the server message, and
                                            // onEnd follows onError, as in the submit failure
                                            // branch.
                                            call.onError(new Throwable(new ErroConvert(0,pollRealInfo.getMessage()).mergeMessage()));
                                            call.onEnd();
                                            unSpecialSubscrition();
                                            return;
                                        }
                                    }
                                }
                                //最后一次轮询仍未得到结果，按超时处理
                                if(++POLL_CURRENT_COUNT==POLL_TOTAL_COUNT){
                                    // Reached when the response to the last of the take(10) polls
                                    // is handled and none gave a final answer; -1 is the code for
                                    // this case.
                                    Log.e(UserRealModelImpl.class.getSimpleName(),"\u8ba4\u8bc1\u8d85\u65f6");
                                    // If all ten responses say "wait", the counter goes from 1 to
                                    // 10 and only the tenth triggers this error; a response that
                                    // ends the flow earlier returns before it is counted.
                                    call.onError(new Throwable(new ErroConvert(-1,"\u8ba4\u8bc1\u8d85\u65f6").mergeMessage()));
                                    call.onEnd();
                                    unSpecialSubscrition();
                                }
                            }
                        }.onStart());


            // The subscription also goes to addMonitor, in addition to the field that
            // unSpecialSubscrition uses.
            addMonitor(specialSubscriton);


        } catch (Exception e) {
            // Exceptions thrown while building the chain are only printed; call receives no error
            // for them.
            e.printStackTrace();
        }


    }


    @Override
    public Users getUsers() {
        // Reads the shared Users from the UsersData singleton.
        return UsersData.getInstance().getUsers();
    }

    private void unSpecialSubscrition(){
        // Does nothing before the first composite flow. The field is not cleared after
        // unsubscribing, so later calls reach the same subscription again.
        if(specialSubscriton!=null){
            specialSubscriton.unsubscribe();
        }
    }
}
