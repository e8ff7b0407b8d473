/*
 * View contract for the contact-service screen: three string setters for the service contact
 * fields and hours, plus a callback that takes the full ContactServerInfo.
 */
package com.zalvenex.rebuild.remvp.view;

import com.zalvenex.rebuild.entity.ContactServerInfo;
import com.zalvenex.rebuild.remvp.base.IBaseView;
import com.zalvenex.rebuild.remvp.base.impl.UIBaseView;

public interface ContactServiceView extends IBaseView,UIBaseView{


    void setServiceQQ(String value);

    void setServiceEmail(String value);

    void setServiceTime(String value);

    void onObianServiceSuccess(ContactServerInfo resultBean);

}
