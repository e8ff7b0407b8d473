/*
 * Collects Retrofit calls and cancels each of them when onDestory runs.
 */
package com.zalvenex.rebuild.remvp.component.precast;

import com.zalvenex.rebuild.remvp.component.DestorySupervisor;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * default implements to {@link DestorySupervisor} that cancels retrofit calls
 */
public class RetrofitCallDestorySupervisor implements DestorySupervisor<Call> {
    /**
     * Duplicates and nulls are kept; nulls are skipped at destroy, and the list is never cleared,
     * so a second onDestory cancels the same calls again.
     */
    private List<Call> collect = new ArrayList<>();

    @Override
    public void addMonitor(Call call) {
        if(collect==null)
            throw new IllegalStateException("非法创建 "+RetrofitCallDestorySupervisor.class.getName());
        collect.add(call);
    }

    @Override
    public void onDestory() {
        if(collect!=null){
            for(Call c:collect){
                if(c!=null)c.cancel();
            }
        }
    }
}
