/*
 * Describes a generic type such as BaseBean<T>, built at runtime from a raw class and its type
 * arguments, with no owner type.
 */
package com.dallatec.comic.mvp.callback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 运行时拼出的泛型类型，如 BaseBean<T>（T 取自回调子类），交给 Gson 解析
 */
public class ParameterizedTypeImpl implements ParameterizedType {
    private final Class<?> raw;
    private final Type[] args;

    public ParameterizedTypeImpl(Class<?> raw, Type[] args) {
        this.raw = raw;
        this.args = args;
    }

    @Override
    public Type[] getActualTypeArguments() {
        // Returns a copy, so callers cannot change the stored arguments.
        return args.clone();
    }

    @Override
    public Type getRawType() {
        return raw;
    }

    @Override
    public Type getOwnerType() {
        return null;
    }
}
