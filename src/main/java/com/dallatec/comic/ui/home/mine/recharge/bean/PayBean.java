/*
 * Declares no fields or methods, so its instances carry no data.
 */
package com.dallatec.comic.ui.home.mine.recharge.bean;

public class PayBean {
}
