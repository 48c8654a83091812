/*
 * Pairs a comment count with a list of CommentsBean entries, both read through getters.
 */
package com.dallatec.comic.ui.read.bean;

import java.util.List;

/**
 * 删除章尾评论后，该章剩下的评论和评论数
 */
public class DeleteReaderEndBean {
    private int count;
    private List<CommentsBean> list;

    public int getCount() {
        return count;
    }

    public List<CommentsBean> getList() {
        return list;
    }
}
