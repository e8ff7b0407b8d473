/*
 * Contract for fetching customer-service contact details asynchronously as ContactServerInfo.
 */
package com.zalvenex.rebuild.remvp.model;

import com.zalvenex.rebuild.entity.ContactServerInfo;
import com.zalvenex.rebuild.remvp.component.PModelBridge;

public interface ContactServiceModel {
    /***
     *  获取客服联系方式
     */
    void obianContactServerInfo(PModelBridge<ContactServerInfo> bridge);
}
