package com.ralritia;

/*
 * SecurityApi.java,安全平台接入方法
 * 一行代码方式：
 * SecurityApi.getInstance().installation(this, "YOUR_NATIVE_KEY");//参数1为Context环境，参数2为安全平台的native_key
 *
 * 应用在即将退出时，可调用(注：使用之前必须执行installation)：
 * SecurityApi.getInstance().uninstall();//停止安全平台服务
 * 
 * */
public class Doc {

}
