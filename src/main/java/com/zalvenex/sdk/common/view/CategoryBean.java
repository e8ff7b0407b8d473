/*
 * Base row model with a category type; the MODE accessors default to returning 0 and ignoring the
 * value.
 */
package com.zalvenex.sdk.common.view;

public abstract class CategoryBean {
    public abstract int getCategoryType();
    public abstract void setCategoryType(int type);
    public int getMODE(){
        return 0;
    }
    public void setMODE(int MODE){
    }
}
