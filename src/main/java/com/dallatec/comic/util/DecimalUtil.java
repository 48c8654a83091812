/*
 * Number-to-text formatting: rounding to two places without trailing zeros, a one-decimal
 * quotient, abbreviation of counts of ten thousand or more with the 万 suffix, and fixed two-place
 * money amounts.
 */
package com.dallatec.comic.util;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 小数格式化
 */
public class DecimalUtil {

    /**
     * 保留两位小数（四舍五入），去掉末尾的0
     */
    public static String getStripTrailingZeros(double value) {
        // BigDecimal.valueOf uses the double's shortest decimal form, so 2.675 rounds half-up to
        // 2.68; toPlainString keeps 10.0 as "10" instead of the "1E+1" that stripTrailingZeros
        // yields.
        BigDecimal decimal = BigDecimal.valueOf(value).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros();
        return decimal.toPlainString();
    }

    /**
     * 除法并保留1位小数
     */
    public static String division(int dividend, int divisor) {
        float quotient = (float) dividend / divisor;
        // A zero divisor returns the float's text: 5/0 gives "Infinity", 0/0 gives "NaN".
        if (Float.isNaN(quotient) || Float.isInfinite(quotient)) {
            return String.valueOf(quotient);
        }
        // Locale.US forces a '.' separator so Double.valueOf can parse the text; e.g. 7/2 gives
        // "3.5" and 4/2 gives "2.0", stripped to "2".
        DecimalFormat df = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US));
        return getStripTrailingZeros(Double.valueOf(df.format(quotient)));
    }

    /**
     * 数值缩写规则：达到 1万 的，显示为 x.x万，如 67289 显示为 6.7万；不足 1万 的原样显示
     */
    public static String getHandleNumber(int num) {
        if (num >= 10000) {
            double a = (double) num;
            // DecimalFormat rounds half-even here: 67289 gives 6.7289, shown as "6.7万"; exactly
            // 10000 shows "1.0万".
            return new DecimalFormat("#0.0万").format(a / 10000d);
        } else {
            return String.valueOf(num);
        }
    }

    /**
     * 获取金额——保留2位小数
     */
    public static String getMoneyStr(double money) {
        // Uses the default locale's symbols, e.g. 3 gives "3.00".
        return new DecimalFormat("#0.00").format(money);
    }

}
