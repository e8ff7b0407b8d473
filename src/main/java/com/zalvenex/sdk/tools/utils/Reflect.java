/*
 * Wraps one object so a chain of fields can be read step by step: field() wraps the value of a
 * field, and get() returns it. A missing link gives a Reflect around null, whose get returns null,
 * so on(a).field("b").get("c") doesn't throw when a name is missing.
 */
package com.zalvenex.sdk.tools.utils;

import java.lang.reflect.Field;

/**
 * Reads fields by name, private and inherited ones included. A missing field or a null object
 * reads as null.
 */
public class Reflect {

    private final Object object;

    private Reflect(Object object) {
        this.object = object;
    }

    public static Reflect on(Object object) {
        return new Reflect(object);
    }

    public Reflect field(String name) {
        return on(get(name));
    }

    @SuppressWarnings("unchecked")
    public <T> T get(String name) {
        if (object == null) {
            return null;
        }
        // Walks from the runtime class up toward Object, so when a subclass hides a field, the
        // most derived declaration wins.
        for (Class<?> type = object.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                // The cast is unchecked, so a wrong T fails with ClassCastException at the
                // caller's assignment, not here.
                return (T) field.get(object);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        return null;
    }
}
