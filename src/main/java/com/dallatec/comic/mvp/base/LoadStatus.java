/*
 * Three constants naming the kind of load in progress: refresh, loading or loading more.
 */
package com.dallatec.comic.mvp.base;

public enum LoadStatus {

    REFRESH,

    LOADING,

    LOAD_MORE
}
