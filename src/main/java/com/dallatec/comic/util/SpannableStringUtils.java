/*
 * Collects styled segments into one SpannableStringBuilder. Each segment and its style flags stay
 * pending until the next append or create. At that point applyLast writes the text, attaches one
 * span per set flag over exactly that range, and resets the flags.
 */
package com.dallatec.comic.util;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;

/**
 * 链式拼接带样式的文字：样式方法作用于最近一次 getBuilder/append 的那一段。
 * 例：getBuilder("我想继续").append("免费看").setBold().create() 中只有"免费看"加粗。
 */
public class SpannableStringUtils {

    public static Builder getBuilder(CharSequence text) {
        return new Builder(text);
    }

    public static class Builder {
        private final SpannableStringBuilder builder = new SpannableStringBuilder();
        /**
         * Holds the pending segment and becomes null once that segment has been written.
         */
        private CharSequence text;
        private int foregroundColor;
        /**
         * A separate flag is needed because every int, including 0, is a valid color.
         */
        private boolean hasForegroundColor;
        private boolean bold;
        /**
         * 0 means no size change is set, so a scale of 0 can never be applied.
         */
        private float proportion;
        private boolean strikethrough;

        private Builder(CharSequence text) {
            this.text = text;
        }

        public Builder setForegroundColor(int color) {
            foregroundColor = color;
            hasForegroundColor = true;
            return this;
        }

        public Builder setBold() {
            bold = true;
            return this;
        }

        /**
         * @param proportion 相对默认字号的倍数
         */
        public Builder setProportion(float proportion) {
            this.proportion = proportion;
            return this;
        }

        public Builder setStrikethrough() {
            strikethrough = true;
            return this;
        }

        public Builder append(CharSequence text) {
            // Writes out the previous segment first so its styles stay on its own text. For
            // example, getBuilder("价格").append("¥9").setStrikethrough() strikes through only "¥9".
            applyLast();
            this.text = text;
            return this;
        }

        public SpannableStringBuilder create() {
            applyLast();
            // Returns the same builder on every call. A second create adds nothing because text is
            // already null, but an append after create changes the object that was returned
            // earlier.
            return builder;
        }

        /**
         * 把当前段落和它的样式写入 builder，并清空样式
         */
        private void applyLast() {
            if (text == null) {
                // Returns before the flags are reset, so styles set while the segment is null
                // carry over to the next appended text.
                return;
            }
            int start = builder.length();
            builder.append(text);
            int end = builder.length();
            // Exclusive at both ends, so text inserted later at a segment's edge does not inherit
            // that segment's style.
            int flag = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
            if (hasForegroundColor) {
                builder.setSpan(new ForegroundColorSpan(foregroundColor), start, end, flag);
            }
            if (bold) {
                builder.setSpan(new StyleSpan(Typeface.BOLD), start, end, flag);
            }
            if (proportion != 0) {
                builder.setSpan(new RelativeSizeSpan(proportion), start, end, flag);
            }
            if (strikethrough) {
                builder.setSpan(new StrikethroughSpan(), start, end, flag);
            }
            text = null;
            hasForegroundColor = false;
            bold = false;
            proportion = 0;
            strikethrough = false;
        }
    }
}
