/*
 * Callback that hands a search keyword string to whoever listens.
 */
package com.dallatec.comic.ui.search.i;

public interface SendSearchContentListener {


    void sendSearchContent(String keyWord);
}
