/*
 * Declares no fields or methods and serves only as the row type of the reply adapter.
 */
package com.dallatec.comic.ui.read.bean;

public class BarrageReplyBean {

}
