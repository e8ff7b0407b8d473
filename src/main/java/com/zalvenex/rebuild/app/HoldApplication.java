/*
 * Keeps a static list of live activities so that finishAllActivity can finish all of them. init
 * adds the activity it is given if that activity is not already in the list. It then registers
 * lifecycle callbacks on that activity's Application. From then on, every created activity is
 * appended to the list and every destroyed one is removed. Only the created and destroyed
 * callbacks do anything.
 */
package com.zalvenex.rebuild.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class HoldApplication {
    private static HoldApplication instance;
    /**
     * Static, so it is shared by every caller; it holds strong references until
     * onActivityDestroyed removes them.
     */
    private static List<Activity> activities = new ArrayList<>();
    private static final String TAG = HoldApplication.class.getSimpleName();

    private HoldApplication(){}
    public static HoldApplication getInstance(){
        if(null == instance){
            instance = new HoldApplication();
        }
        return instance;
    }

    public void init(Activity activity){
        if(null == activity){
            throw new IllegalStateException("初始化Activity为空");
        }

        // The activity given to init was created before the callbacks were registered, so it is
        // added here instead.
        if(!activities.contains(activity)){
            activities.add(activity);
            Log.v(TAG,"add first:"+activity.getClass().getName());
        }
        activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                Log.v(TAG,"startActivity:"+activity.getClass().getName());
                // Appended without a contains check.
                activities.add(activity);
                Log.v(TAG,"activitys:"+activities.size());
            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                Log.v(TAG,"DestroyActivity:"+activity.getClass().getName());
                // Removes one occurrence of the activity.
                activities.remove(activity);
            }
        });
    }

    public void finishAllActivity(){
        if(null != activities){
            for(Activity activity : activities){
                // finish only requests closing; each activity leaves the list later, in
                // onActivityDestroyed.
                activity.finish();
            }
        }
    }

}
