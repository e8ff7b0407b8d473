/*
 * Copies user fields out of an arbitrary bean by reflection. The constructor scans the bean's
 * public methods, inherited ones included, and invokes with no arguments each one whose name
 * exactly matches a listed getter, casting the result to the field's type. If no call succeeds it
 * throws IllegalStateException; a null bean skips all of this and leaves every field null, 0 or
 * false. After construction, only the two data setters change anything.
 */
package com.zalvenex.sdk.loginpart.data;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class InfoClass {

    /**
     * Method names are matched exactly and case-sensitively against the bean's method names.
     */
    private final String getUsername = "getUsername";
    private final String getUid = "getUid";
    private final String getLogin_time = "getLogin_time";
    private final String getAuth_token = "getAuth_token";
    private final String getAccess_token = "getAccess_token";
    private final String getNick_name = "getNick_name";
    private final String getComplete_data = "getComplete_data";
    private final String getExtra_data = "getExtra_data";
    private final String isUser_real = "isUser_real";
    private final String isReal_nonage = "isReal_nonage";
    private final String isReal_switch = "isReal_switch";


    private String username;
    /**
     * An int here, so the bean's getUid must return an int or Integer; a null or other type throws
     * from the constructor.
     */
    private int uid;
    private String login_time;
    private String auth_token;
    private String access_token;
    private String nick_name;
    private String complete_data;
    private String extra_data;
    private boolean user_real;
    private boolean real_nonage;
    private boolean real_switch;


    public InfoClass(Object infoBean){
        if(infoBean != null){
            // Counts only calls that returned and cast without error, because each increment
            // follows its invoke.
            int count = 0;
            Class beanClass = infoBean.getClass();
            Method[] methods = beanClass.getMethods();
            for(Method method:methods){
                try {
                    if(getUsername.equals(method.getName())) {
                        username = (String) method.invoke(infoBean);
                        count++;
                    }
                    if(getUid.equals(method.getName())) {
                        uid = (int) method.invoke(infoBean);
                        count++;
                    }
                    if(getLogin_time.equals(method.getName())) {
                        login_time = (String) method.invoke(infoBean);
                        count++;
                    }
                    if(getAuth_token.equals(method.getName())) {
                        auth_token = (String) method.invoke(infoBean);
                        count++;
                    }
                    if(getAccess_token.equals(method.getName())) {
                        access_token = (String) method.invoke(infoBean);
                        count++;
                    }
                    if(getNick_name.equals(method.getName())) {
                        nick_name = (String) method.invoke(infoBean);
                        count++;
                    }
                    if(getComplete_data.equals(method.getName())) {
                        complete_data = (String) method.invoke(infoBean);
                        count++;
                    }
                    if(getExtra_data.equals(method.getName())) {
                        extra_data = (String) method.invoke(infoBean);
                        count++;
                    }
                    if(isUser_real.equals(method.getName())) {
                        user_real = (boolean) method.invoke(infoBean);
                        count++;
                    }
                    if(isReal_nonage.equals(method.getName())) {
                        real_nonage = (boolean) method.invoke(infoBean);
                        count++;
                    }
                    if(isReal_switch.equals(method.getName())) {
                        real_switch = (boolean) method.invoke(infoBean);
                        count++;
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }
            }

            if (count <= 0 ){
                throw new IllegalStateException("请检查传入的参数infoBean，是否是用户信息bean.");
            }
        }
    }

    public String getUsername() {
        return username;
    }

    public int getUid() {
        return uid;
    }

    public String getLogin_time() {
        return login_time;
    }

    public String getAuth_token() {
        return auth_token;
    }

    public String getAccess_token() {
        return access_token;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getExtra_data() {
        return extra_data;
    }

    public void setExtra_data(String extra_data) {
        this.extra_data = extra_data;
    }

    public String getComplete_data() {
        return complete_data;
    }

    public void setComplete_data(String complete_data) {
        this.complete_data = complete_data;
    }

    public boolean isReal_switch() {
        return real_switch;
    }

    public boolean isUser_real() {
        return user_real;
    }

    public boolean isReal_nonage() {
        return real_nonage;
    }

}
