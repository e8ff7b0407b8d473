/*
 * Carries out payment requests: a balance query, a payment drawn from balance, and a regular
 * payment. Each is sent to a payment server whose base URL comes from the robust.server system
 * property or a built-in default. The current PayInfo is captured once in initialize, and a
 * BalanceInfo can be stored for later steps, but the request methods fill in neither. Every reply
 * reaches the caller through its bridge.
 */
package com.zalvenex.rebuild.remvp.model;

import com.zalvenex.rebuild.data.Users;
import com.zalvenex.rebuild.data.UsersData;
import com.zalvenex.rebuild.entity.BalanceBursePayInfo;
import com.zalvenex.rebuild.entity.BalanceInfo;
import com.zalvenex.rebuild.entity.BursePayInfo;
import com.zalvenex.rebuild.network.ApiService;
import com.zalvenex.rebuild.network.ParamsGenerator;
import com.zalvenex.rebuild.preset.UserInterface;
import com.zalvenex.rebuild.remvp.base.impl.BaseModel;
import com.zalvenex.rebuild.remvp.component.PModelBridge;
import com.zalvenex.rebuild.remvp.component.WrapPModelBrige;
import com.zalvenex.rebuild.remvp.component.precast.CompositeDestorySupervisor;
import com.zalvenex.rebuild.remvp.component.precast.DefaultCallBack;
import com.zalvenex.sdk.RobustAppState;
import com.zalvenex.sdk.paypart.data.PayInfo;

import retrofit2.Call;

public class MainPayModelImpl extends BaseModel<ApiService>
        implements MainPayModel, UserInterface.LoginDataReadInterface {

    @Override
    public void initialize() {
        setSupervisor(new CompositeDestorySupervisor());
        // Any exception from the RobustAppState chain is only printed, leaving mPayInfo null, so
        // getPayInfo can return null.
        try {
            mPayInfo = RobustAppState.getInstance().getRoubstModel().getPayModel().getCurrentPayInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void obainBalance(String accessToken, PModelBridge<BalanceInfo> bridge) {
        // The system property is read anew on each call rather than once.
        Call<BalanceInfo> call = getService(System.getProperty("robust.server", "https://sdk.pay.example")).balanceInfo(
                ParamsGenerator.getInstance().generatorBalanceInfo(accessToken));
        call.enqueue(new DefaultCallBack<>(new WrapPModelBrige<BalanceInfo>(bridge).onStart()));
        addMonitor(call);
    }

    @Override
    public void balancePay(String access_token, String uid, String amount, String balance, String out_trade_no,
                      String subject, String extra, String order_type, String v_money, String v_construction,
                      String device_detailtype, PModelBridge<BalanceBursePayInfo> bridge) {
        // Same eleven parameters and generatorBursePay as pay; only the endpoint and reply type
        // differ.
        Call<BalanceBursePayInfo> call = getService(System.getProperty("robust.server", "https://sdk.pay.example")).balanceBursePay(
                ParamsGenerator.getInstance().generatorBursePay(access_token, uid,amount,
                        balance,out_trade_no,subject,extra,order_type,v_money,v_construction,device_detailtype));
        call.enqueue(new DefaultCallBack<>(new WrapPModelBrige<BalanceBursePayInfo>(bridge).onStart()));
        addMonitor(call);
    }

    @Override
    public void pay(String access_token,String uid, String amount, String balance, String out_trade_no,
                      String subject, String extra, String order_type, String v_money, String v_construction,
                      String device_detailtype, PModelBridge<BursePayInfo> bridge) {
        Call<BursePayInfo> call = getService(System.getProperty("robust.server", "https://sdk.pay.example")).bursePay(
                ParamsGenerator.getInstance().generatorBursePay(access_token, uid,amount,
                        balance,out_trade_no,subject,extra,order_type,v_money,v_construction,device_detailtype));
        call.enqueue(new DefaultCallBack<>(new WrapPModelBrige<BursePayInfo>(bridge).onStart()));
        addMonitor(call);
    }

    /**
     * obainBalance does not store its reply here; setBalanceInfo is the only writer, so this is
     * null until a caller sets it.
     */
    public BalanceInfo getBalanceInfo() {
        return mBalanceInfo;
    }

    public void setBalanceInfo(BalanceInfo mBalanceInfo) {
        this.mBalanceInfo = mBalanceInfo;
    }

    public PayInfo getPayInfo() {
        return mPayInfo;
    }

    private BalanceInfo mBalanceInfo;
    private PayInfo mPayInfo;
    private Users users;
    /**
     * 对外提供公共方法获取数据
     *
     * @return
     */
    @Override
    public Users getUsers() {
        // Reads the shared UsersData singleton.
        return UsersData.getInstance().getUsers();
    }

}
