/*
 * Colors consecutive pieces of a TextView's text, each piece in its own color. It joins the pieces
 * into one string and lays a ForegroundColorSpan over each piece's character range. Colors are
 * strings parsed by Color.parseColor, so a format it does not accept throws
 * IllegalArgumentException.
 */
package com.dallatec.comic.util;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

public class TextColorChangeUtil {
    public static void textViewShowTwoColor(TextView textView, String content, String highLightContent , String color1, String color2) {
        // Only the two-color variant checks for empty input; if either piece is null or empty, the
        // TextView is left unchanged.
        if (TextUtils.isEmpty(content) || TextUtils.isEmpty(highLightContent)) {
            return;
        }
        String str = content + highLightContent;
        SpannableStringBuilder builder = new SpannableStringBuilder(str.toString());
        ForegroundColorSpan span_1_1 = new ForegroundColorSpan(Color.parseColor(color1));
        ForegroundColorSpan span_1_2 = new ForegroundColorSpan(Color.parseColor(color2));
        // Example: content "Read " and highLightContent "3 more" give color1 on 0 to 5 and color2
        // on 5 to 11; EXCLUSIVE_INCLUSIVE lets text later appended at the end take color2.
        builder.setSpan(span_1_1, 0, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(span_1_2, content.length(), str.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        textView.setText(builder);
    }

    public static void textViewShowThreeColor(TextView textView, String content1, String content2, String content3, String color1, String color2, String color3) {
        // There is no empty check here. An empty content1 makes a zero-length EXCLUSIVE_EXCLUSIVE
        // span, which SpannableStringBuilder rejects with an exception, and a null piece throws at
        // length().
        String str = content1 + content2 + content3;
        SpannableStringBuilder builder = new SpannableStringBuilder(str.toString());
        ForegroundColorSpan span_1_1 = new ForegroundColorSpan(Color.parseColor(color1));
        ForegroundColorSpan span_1_2 = new ForegroundColorSpan(Color.parseColor(color2));
        ForegroundColorSpan span_1_3 = new ForegroundColorSpan(Color.parseColor(color3));
        builder.setSpan(span_1_1, 0, content1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Each range starts where the previous one ends, so the bounds are running sums of the
        // piece lengths; "ab", "c", "de" give 0 to 2, 2 to 3 and 3 to 5.
        builder.setSpan(span_1_2, content1.length(), (content1.length() + content2.length()), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        builder.setSpan(span_1_3, (content1.length() + content2.length()), str.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        textView.setText(builder);
    }

    public static void textViewShowFourColor(TextView textView, String content1, String content2, String content3, String content4,String color1, String color2, String color3, String color4) {
        String str = content1 + content2 + content3 + content4;
        SpannableStringBuilder builder = new SpannableStringBuilder(str.toString());
        ForegroundColorSpan span_1_1 = new ForegroundColorSpan(Color.parseColor(color1));
        ForegroundColorSpan span_1_2 = new ForegroundColorSpan(Color.parseColor(color2));
        ForegroundColorSpan span_1_3 = new ForegroundColorSpan(Color.parseColor(color3));
        ForegroundColorSpan span_1_4 = new ForegroundColorSpan(Color.parseColor(color4));
        builder.setSpan(span_1_1, 0, content1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(span_1_2, content1.length(), (content1.length() + content2.length()), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        builder.setSpan(span_1_3, (content1.length() + content2.length()), (content1.length() + content2.length()+content3.length()), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        builder.setSpan(span_1_4, (content1.length() + content2.length()+content3.length()), str.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        textView.setText(builder);
    }

}
