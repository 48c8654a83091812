/*
 * Truncates text typed or pasted into an EditText so the total stays within a fixed length, and
 * shows the given notice whenever an insertion had to be cut or dropped.
 */
package com.dallatec.comic.widget;

import android.text.InputFilter;
import android.text.Spanned;

import com.dallatec.comic.util.ToastUtil;

/**
 * EditText 最大长度限制
 */
public class MaxTextLengthFilter implements InputFilter {
    private int mMaxLength;
    private String mMaxNotice;

    public MaxTextLengthFilter(int max, String maxNotice) {
        mMaxLength = max;
        mMaxNotice = maxNotice;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {
        int keep = mMaxLength - (dest.length() - (dend - dstart)); // 动态计算当前编辑框的剩余长度

        // For example, max 10, dest length 8, nothing selected: keep is 2, so typing "abcd" (4)
        // shows the notice and returns "ab". A null return tells the framework to accept the input
        // unchanged.
        if (keep < (end - start)) {
            ToastUtil.show(mMaxNotice);
        }

        if (keep <= 0) {
            return "";
        } else if (keep >= end - start) {
            return null; // keep original
        } else {
            return source.subSequence(start, start + keep);// 截断并返回剩余的长度
        }
    }
}
