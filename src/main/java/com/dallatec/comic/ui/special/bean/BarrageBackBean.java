package com.dallatec.comic.ui.special.bean;

/**
 * 发送专题弹幕的返回数据；调用方只看 BaseBean 是否成功
 */
public class BarrageBackBean {
}
