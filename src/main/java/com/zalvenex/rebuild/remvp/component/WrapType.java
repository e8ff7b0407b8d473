/*
 * Holds an object and hands it back typed as T.
 */
package com.zalvenex.rebuild.remvp.component;

public class WrapType<T> {
    private Object o;

    public WrapType(Object o) {
        this.o = o;
    }

    public T getOriginalOj() {
        T origin = null;
        try {
            // T is erased, so this unchecked cast cannot fail here and isAccess always returns
            // true; a wrong type surfaces where the caller uses the result.
            origin = (T) o;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return origin;
    }

    public boolean isAccess() {
        boolean access = false;
        try {
            T t = (T) o;
            access = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return access;
    }
}
