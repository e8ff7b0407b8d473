/*
 * View contract that joins both base view interfaces and adds one callback, which takes an
 * AdultCertInfo on success.
 */
package com.zalvenex.rebuild.remvp.view;

import com.zalvenex.rebuild.entity.AdultCertInfo;
import com.zalvenex.rebuild.remvp.base.IBaseView;
import com.zalvenex.rebuild.remvp.base.impl.UIBaseView;

public interface AdultCertView extends IBaseView,UIBaseView{



    void onAdultCertSuccess(AdultCertInfo certInfo);
}
