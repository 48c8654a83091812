/*
 * Pairs an integer event code with an optional payload of any type.
 */
package com.dallatec.comic.ui.init.bean;

/**
 * EventBus 事件：code 见 MsgEvent，data 随事件而定，可为 null
 */
public class EventBean<T> {
    private int code;
    private T data;

    /**
     * Leaves data null, for events that carry only their code.
     */
    public EventBean(int code) {
        this.code = code;
    }

    public EventBean(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
