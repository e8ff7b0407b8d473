/*
 * Walks up from the object's runtime class to the first superclass declared with type arguments,
 * and can create an instance of one of those arguments. BasePresenter depends on this, so its
 * subclasses must name concrete classes as type arguments.
 */
package com.zalvenex.rebuild.remvp.util;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Reads the type arguments of an object's generic superclass, e.g. the model of
 * BasePresenter&lt;XModelImpl, XView&gt; or the service of BaseModel&lt;ApiService&gt;.
 */
public class TUtil {

    /**
     * The type arguments of the nearest parameterized superclass; empty when there is none.
     */
    public static Type[] getSuperTypes(Object o) {
        Class<?> c = o.getClass();
        while (c != null && c != Object.class) {
            Type superType = c.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                // The first match wins. For C extends B<X>, where B extends A<Y, Z>, the result is
                // [X].
                return ((ParameterizedType) superType).getActualTypeArguments();
            }
            c = c.getSuperclass();
        }
        return new Type[0];
    }

    public static Class<?> getTClass(Object o, int i) {
        // An index past the arguments found throws ArrayIndexOutOfBoundsException. When none are
        // found, every index throws.
        Type type = getSuperTypes(o)[i];
        if (type instanceof ParameterizedType) {
            // A parameterized argument such as List<String> is reduced to List. A type-variable
            // argument fails the cast below with ClassCastException.
            type = ((ParameterizedType) type).getRawType();
        }
        return (Class<?>) type;
    }

    /**
     * A new instance of type argument i, made with its no-argument constructor.
     */
    @SuppressWarnings("unchecked")
    public static <T> T getT(Object o, int i) {
        try {
            return (T) getTClass(o, i).newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalStateException("cannot create type argument " + i + " of " + o.getClass().getName(), e);
        }
    }
}
