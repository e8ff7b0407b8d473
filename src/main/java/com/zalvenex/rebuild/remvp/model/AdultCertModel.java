/*
 * Age-certification request taking name, certificate number and uid, answered asynchronously as
 * AdultCertInfo through the bridge.
 */
package com.zalvenex.rebuild.remvp.model;

import com.zalvenex.rebuild.entity.AdultCertInfo;
import com.zalvenex.rebuild.remvp.component.PModelBridge;

public interface AdultCertModel {
    void adultCert(String userName, String certNo,String uid, PModelBridge<AdultCertInfo> bridge);

}
