/*
 * Model contract: register objects with a supervisor, then release them all in onDestory.
 */
package com.zalvenex.rebuild.remvp.base;

import com.zalvenex.rebuild.remvp.component.DestorySupervisor;

public interface IBaseModel {
    void setSupervisor(DestorySupervisor DestorySupervisor);
    void addMonitor(Object o);
   public void onDestory();
}
