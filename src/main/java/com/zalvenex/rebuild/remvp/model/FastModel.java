/*
 * Contract for fast registration or login from device and profile fields, saving a screenshot of
 * the account view, and continuing login afterwards.
 */
package com.zalvenex.rebuild.remvp.model;

import android.view.View;

import com.zalvenex.rebuild.entity.FastRegisterInfo;
import com.zalvenex.rebuild.remvp.component.PModelBridge;

public interface FastModel {
    void startFastLogin(String service_id, String platform_type,
                        String device_detailtype, String nike_name,
                        String image_url,
                        PModelBridge<FastRegisterInfo> bridge);
    void saveCapture(View view);
    void loginNext();
}
