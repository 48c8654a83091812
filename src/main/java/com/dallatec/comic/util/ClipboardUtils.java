/*
 * Wraps the system clipboard: it copies plain text, reads the first clip item as text, and blanks
 * the clipboard when it still holds a given string. clearClipStr relies on getText for the
 * comparison.
 */
package com.dallatec.comic.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

public class ClipboardUtils {

    private static ClipboardManager getManager(Context context) {
        return (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    /**
     * 复制文本到剪贴板
     */
    public static void copyText(Context context, String text) {
        // "text" is only the clip's label; the copied content is the text argument.
        getManager(context).setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /**
     * 剪贴板第一条的文本，没有内容时返回 null
     */
    public static CharSequence getText(Context context) {
        ClipData clip = getManager(context).getPrimaryClip();
        if (clip != null && clip.getItemCount() > 0) {
            // coerceToText also turns URI or intent items into text, so non-text clips still yield
            // a value.
            return clip.getItemAt(0).coerceToText(context);
        }
        return null;
    }

    /**
     * 剪贴板内容仍是 str 时清空，避免同一内容被重复处理
     */
    public static void clearClipStr(Context context, String str) {
        CharSequence text = getText(context);
        if (text != null && TextUtils.equals(text.toString(), str)) {
            // Replaces the clip with an empty text clip instead of removing it.
            getManager(context).setPrimaryClip(ClipData.newPlainText("", ""));
        }
    }
}
