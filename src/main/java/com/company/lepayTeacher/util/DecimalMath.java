/*
 * Float and double arithmetic is routed through BigDecimal to keep binary rounding noise out of
 * results. The float helpers build each operand from its shortest decimal string and parse the
 * result string back to float. The double helpers use BigDecimal.valueOf instead. The divide
 * helpers chain divide3 to divideRounded to divideScaled, fixing the rounding to DOWN and the
 * scale to 2 along the way.
 */
package com.company.lepayTeacher.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class DecimalMath {

    public static float add2(float a, float b) {
        // a+"" gives the shortest decimal form, so 0.1f becomes exactly 0.1 rather than its binary
        // expansion; 0.1f plus 0.2f therefore yields 0.3f. NaN or infinite inputs make the
        // BigDecimal constructor throw NumberFormatException.
        BigDecimal bd1 = new BigDecimal(a+"");
        BigDecimal bd2 = new BigDecimal(b+"");
        String str = bd1.add(bd2).toString();
        return Float.parseFloat(str);
    }
    public static float subtract2(float a, float b) {
        BigDecimal bd1 = new BigDecimal(a+"");
        BigDecimal bd2 = new BigDecimal(b+"");
        String str = bd1.subtract(bd2).toString();
        return Float.parseFloat(str);
    }
    public static float multiplyScaled(float a, float b, int scale) {
        BigDecimal bd1 = new BigDecimal(a+"");
        BigDecimal bd2 = new BigDecimal(b+"");
        // RoundingMode.DOWN truncates toward zero: 1.25f times 3f at scale 1 is 3.75, cut to 3.7.
        String str = bd1.multiply(bd2).setScale(scale, RoundingMode.DOWN).toString();
        return Float.parseFloat(str);
    }
    public static float divide3(float a, float b) {
        // Truncates to two decimals: 10 divided by 3 gives 3.33, and -10 divided by 3 gives -3.33.
        return divideRounded(a, b, RoundingMode.DOWN);
    }
    public static float divideRounded(float a, float b, RoundingMode mode) {
        return divideScaled(a, b, mode, 2);
    }
    public static float divideScaled(float a, float b, RoundingMode mode, int scale) {
        BigDecimal bd1 = new BigDecimal(a+"");
        BigDecimal bd2 = new BigDecimal(b+"");
        // A zero divisor makes BigDecimal.divide throw ArithmeticException.
        String str = bd1.divide(bd2, scale, mode).toString(); // scale为精度，如：scale为6，标识精确到小数点后6位
        return Float.parseFloat(str);
    }

    /**
     * 提供精确的加法运算
     * @param value1 被加数
     * @param value2 加数
     * @return 两个参数的和
     */
    public static double addDouble(double value1, double value2) {
        BigDecimal b1 = BigDecimal.valueOf(value1);
        BigDecimal b2 = BigDecimal.valueOf(value2);
        return b1.add(b2).doubleValue();
    }
    /**
     * 提供精确的减法运算
     * @param value1 被减数
     * @param value2 减数
     * @return 两个参数的差
     */
    public static double subtractDouble(double value1, double value2) {
        BigDecimal b1 = BigDecimal.valueOf(value1);
        BigDecimal b2 = BigDecimal.valueOf(value2);
        return b1.subtract(b2).doubleValue();
    }
    /**
     * 提供精确的乘法运算
     * @param value1 被乘数
     * @param value2 乘数
     * @return 两个参数的积value1 * value2
     */
    public static double multiplyDouble(double value1, double value2) {
        BigDecimal b1 = BigDecimal.valueOf(value1);
        BigDecimal b2 = BigDecimal.valueOf(value2);
        return b1.multiply(b2).doubleValue();
    }
    /**
     * @param value1 被除数
     * @param value2 除数
     * @param scale  表示需要精确到小数点以后几位。
     * @return 两个参数的商
     * @throws IllegalAccessException
     */
    public static double divideDouble(double value1, double value2, int scale) throws IllegalAccessException {
        // 如果精确范围小于0，抛出异常信息
        if (scale < 0) {
            // A negative scale is rejected before dividing, with the checked
            // IllegalAccessException that callers must handle.
            throw new IllegalAccessException("精确度不能小于0");
        }
        BigDecimal b1 = BigDecimal.valueOf(value1);
        BigDecimal b2 = BigDecimal.valueOf(value2);

        // Rounds half up: 2 divided by 3 at scale 2 gives 0.67. A zero divisor throws
        // ArithmeticException.
        return b1.divide(b2, scale,BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static float roundFloat(float key, int scal) {
        // 如果精确范围小于0，抛出异常信息
        if (scal < 0) {
            throw new IllegalArgumentException("精确度不能小于0");
        }
        // Float.toString keeps the shortest decimal form, so 2.345f at scale 2 rounds to 2.35
        // instead of being pulled down by its binary value.
        BigDecimal b1 = new BigDecimal(Float.toString(key));
        BigDecimal b2 = new BigDecimal("1");
        // 任何一个精确的数除以1都等于本身
        return b1.divide(b2, scal, BigDecimal.ROUND_HALF_UP).floatValue();
    }

}
