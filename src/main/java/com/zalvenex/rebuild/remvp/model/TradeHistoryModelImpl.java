/*
 * Requests one page of trade history from a server named by a system property. The call is queued
 * asynchronously and DefaultCallBack reports the result to the bridge. getUsers exposes the Users
 * held by the UsersData singleton.
 */
package com.zalvenex.rebuild.remvp.model;

import com.zalvenex.rebuild.data.Users;
import com.zalvenex.rebuild.data.UsersData;
import com.zalvenex.rebuild.entity.TradeHistoryInfo;
import com.zalvenex.rebuild.network.ApiService;
import com.zalvenex.rebuild.network.ParamsGenerator;
import com.zalvenex.rebuild.preset.UserInterface;
import com.zalvenex.rebuild.remvp.base.impl.BaseModel;
import com.zalvenex.rebuild.remvp.component.PModelBridge;
import com.zalvenex.rebuild.remvp.component.WrapPModelBrige;
import com.zalvenex.rebuild.remvp.component.precast.CompositeDestorySupervisor;
import com.zalvenex.rebuild.remvp.component.precast.DefaultCallBack;

import retrofit2.Call;


public class TradeHistoryModelImpl extends BaseModel<ApiService> implements TradeHistoryModel, UserInterface.LoginDataReadInterface {
    @Override
    public void initialize() {
        setSupervisor(new CompositeDestorySupervisor());
    }

    @Override
    public void obianTradeHistory(String access_token, int pageNo, int row, PModelBridge<TradeHistoryInfo> bridge) {


        // The base address comes from the robust.server system property, with a built-in default
        // when it is unset. pageNo and row become strings by concatenation, so page 2 with 20 rows
        // is sent as "2" and "20".
        Call<TradeHistoryInfo> call = getService(System.getProperty("robust.server", "https://payment.example")).dealList
                (ParamsGenerator.getInstance().generatorDealList(access_token,pageNo+"",row+""));

        call.enqueue(new DefaultCallBack<TradeHistoryInfo>(new WrapPModelBrige<>(bridge).onStart()));

        // Passed to addMonitor after enqueue, as in every request method of these models.
        addMonitor(call);



    }

    @Override
    public Users getUsers() {
        return UsersData.getInstance().getUsers();
    }
}
