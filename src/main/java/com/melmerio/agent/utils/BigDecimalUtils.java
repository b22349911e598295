/*
 * Performs decimal arithmetic, rounding and comparison on numbers passed as strings, using
 * BigDecimal so results avoid binary floating-point error. Most methods parse their arguments,
 * apply one BigDecimal operation and return the result as text. Most also catch every exception,
 * including their own negative-scale check or a division by zero, and return a fallback such as
 * "0", 0.0 or false instead. The money helpers at the end build on div, divWithoutTrailingZeros
 * and mul, so they inherit those fallbacks. No state is kept between calls.
 */
package com.melmerio.agent.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;

public class BigDecimalUtils {

    /**
     * 提供精确的加法运算。
     *
     * @param v1    被加数
     * @param v2    加数
     * @param scale 保留的小数位数
     * @return 两个参数的相加并返回值
     * RoundingMode.HALF_UP：四舍五入
     */
    public static String add(String v1, String v2, int scale) {
        try {
            // A negative scale throws here, but the catch below swallows it, so the caller just
            // gets "0"; the same pattern repeats in the other scaled methods.
            if (scale < 0) {
                throw new IllegalArgumentException(
                        "保留的小数位数必须大于零");
            }
            // Example: add("1.005", "2", 2) gives 3.005, which HALF_UP rounds to "3.01".
            return new BigDecimal(v1).add(new BigDecimal(v2))
                    .setScale(scale, RoundingMode.HALF_UP).toString();
        } catch (Exception e) {
        }
        return "0";
    }

    public static String add(String v1, String v2) {
        try {
            // With no scale given, the sum keeps the larger input scale: "1.50" plus "2.5" gives
            // "4.00".
            return (new BigDecimal(v1).add(new BigDecimal(v2))).toString();
        } catch (Exception e) {
            PrintStackTraceUtil.printStackTrace((Exception) e);
        }
        return "0";
    }

    /**
     * 提供精确的减法运算。
     *
     * @param v1 被减数
     * @param v2 减数
     * @return 两个参数的相减并返回值
     */
    public static String sub(String v1, String v2, int scale) {
        try {
            if (scale < 0) {
                throw new IllegalArgumentException(
                        "保留的小数位数必须大于零");
            }
            return new BigDecimal(v1).subtract(new BigDecimal(v2))
                    .setScale(scale, RoundingMode.HALF_UP).toString();
        } catch (Exception e) {
        }
        return "0";
    }

    public static String sub(String v1, String v2) {
        try {
            // The result keeps the larger input scale, as in the unscaled add.
            return (new BigDecimal(v1).subtract(new BigDecimal(v2))).toString();
        } catch (Exception e) {
        }
        return "0";
    }

    /**
     * 提供精确的乘法运算。
     *
     * @param v1 被乘数
     * @param v2 乘数
     * @return 两个参数的相乘并返回值
     */
    public static String mul(String v1, String v2, int scale) {
        try {
            if (scale < 0) {
                throw new IllegalArgumentException(
                        "保留的小数位数必须大于零");
            }
            return (new BigDecimal(v1).multiply(new BigDecimal(v2))).setScale(scale, RoundingMode.HALF_UP).toString();
        } catch (Exception e) {
        }
        return "0";
    }
    public static String mul_abandon(String v1, String v2, int scale) {
        try {
            if (scale < 0) {
                throw new IllegalArgumentException(
                        "保留的小数位数必须大于零");
            }
            // DOWN cuts toward zero instead of rounding: 2.5 × 1.25 = 3.125 at scale 1 gives
            // "3.1".
            return (new BigDecimal(v1).multiply(new BigDecimal(v2))).setScale(scale, RoundingMode.DOWN).toString();
        } catch (Exception e) {
        }
        return "0";
    }
    /**
     * 提供（相对）精确的除法运算,四舍五入。
     *
     * @param v1    被除数
     * @param v2    除数
     * @param scale 表示小数点所在的位数
     * @return 两个参数的相除并返回值
     */
    public static String div(String v1, String v2, int scale) {
        try {
            if (scale < 0) {
                throw new IllegalArgumentException(
                        "保留的小数位数必须大于零");
            }
            // Example: div("10", "3", 2) gives "3.33"; a zero divisor throws ArithmeticException,
            // which is caught and returns "0".
            return (new BigDecimal(v1).divide(new BigDecimal(v2), scale, RoundingMode.HALF_UP)).toString();
        } catch (Exception e) {
        }
        return "0";
    }

    public static String divWithoutTrailingZeros(String v1, String v2, int scale) {
        try {
            if (scale < 0) {
                throw new IllegalArgumentException(
                        "保留的小数位数必须大于零");
            }
            // Trailing zeros are stripped after rounding, and toPlainString avoids exponent
            // notation: "150"/"100" gives "1.5", and "1000"/"1" gives "1000" rather than "1E+3".
            return (new BigDecimal(v1).divide(new BigDecimal(v2), scale, RoundingMode.HALF_UP)).stripTrailingZeros().toPlainString();
        } catch (Exception e) {
        }
        return "0";
    }

    /**
     * 提供（相对）精确的除法运算，当发生除不尽的情况时，由scale参数指定精度，以后的数字直接舍去。
     *
     * @param v1    被除数
     * @param v2    除数
     * @param scale 表示表示需要精确到小数点以后几位。
     * @return 两个参数的相除并返回值
     * RoundingMode.DOWN：直接舍去
     */
    public static String div_abandon(String v1, String v2, int scale) {
        try {
            if (scale < 0) {
                throw new IllegalArgumentException(
                        "保留的小数位数必须大于零");
            }
            // DOWN cuts toward zero for negatives too: "-7"/"2" at scale 0 gives "-3".
            return (new BigDecimal(v1).divide(new BigDecimal(v2), scale, RoundingMode.DOWN)).toString(); // 舍弃余数
        } catch (Exception e) {
        }
        return "0";
    }

    /**
     * 提供精确的小数位四舍五入处理。
     *
     * @param v     需要四舍五入的数字
     * @param scale 小数点后保留几位
     * @return 四舍五入后的结果
     */
    public static double round(double v, int scale) {
        try {
            if (scale < 0) {
                throw new IllegalArgumentException(
                        "保留的小数位数必须大于零");
            }
            // Going through Double.toString keeps the shortest decimal form, so 2.675 rounds to
            // 2.68; new BigDecimal(2.675) would hold the exact binary value just under that and
            // give 2.67. NaN or infinity fails to parse and ends in 0.0.
            BigDecimal b = new BigDecimal(Double.toString(v));
            return b.setScale(scale, RoundingMode.HALF_UP).doubleValue();
        } catch (Exception e) {
        }
        return 0.0;
    }

    /**
     * 提供精确的小数位四舍五入处理。
     *
     * @param v     需要四舍五入的数字
     * @param scale 小数点后保留几位
     * @return 四舍五入后的结果
     */

    public static String roundHalfUp(String v, int scale) {
        try {
            if (scale < 0) {
                throw new IllegalArgumentException(
                        "保留的小数位数必须大于零");
            }
            return (new BigDecimal(v)).setScale(scale, RoundingMode.HALF_UP).toString();
        } catch (Exception e) {
        }
        return "0";
    }

    public static String roundUp(String v, int scale) {
        try {
            if (scale < 0) {
                throw new IllegalArgumentException(
                        "保留的小数位数必须大于零");
            }
            // UP rounds away from zero: "1.21" becomes "1.3", and "-1.21" becomes "-1.3".
            return (new BigDecimal(v)).setScale(scale, RoundingMode.UP).toString();
        } catch (Exception e) {
        }
        return "0";
    }

    public static String roundDown(String v, int scale) {
        try {
            if (scale < 0) {
                throw new IllegalArgumentException(
                        "保留的小数位数必须大于零");
            }
            // DOWN truncates toward zero: "1.29" at scale 1 becomes "1.2".
            return (new BigDecimal(v)).setScale(scale, RoundingMode.DOWN).toString();
        } catch (Exception e) {
        }
        return "0";
    }

    /**
     * 注意：五舍六入
     *
     * @param v     需要舍入的数字
     * @param scale 小数点后保留几位
     * @return 舍入后的结果
     */
    public static String roundRoundHalfDown(String v, int scale) {
        try {
            if (scale < 0) {
                throw new IllegalArgumentException(
                        "保留的小数位数必须大于零");
            }
            // A tie rounds toward zero: "2.5" at scale 0 gives "2", while "2.51" gives "3".
            return (new BigDecimal(v)).setScale(scale, RoundingMode.HALF_DOWN).toString();
        } catch (Exception e) {
            return "0";
        }
    }

    /**
     * 提供精确的小数位四舍五入处理。
     *
     * @param v     需要四舍五入的数字
     * @param scale 小数点后保留几位
     * @return 四舍五入后的结果
     */
    public static String round(String v, int scale) {
        try {
            if (scale < 0) {
                throw new IllegalArgumentException(
                        "保留的小数位数必须大于零");
            }
            return (new BigDecimal(v)).setScale(scale, RoundingMode.HALF_UP).toString();
        } catch (Exception e) {
        }
        return "0";
    }

    /**
     * 余数
     *
     * @param v1    被除数
     * @param v2    除数
     * @param scale 小数点后保留几位
     * @return 四舍五入后的结果
     */
    public static String remainder(String v1, String v2, int scale) {
        try {
            if (scale < 0) {
                throw new IllegalArgumentException(
                        "保留的小数位数必须大于零");
            }
            // The remainder takes the sign of the dividend: "7.5" and "2" give "1.5", while "-7"
            // and "3" give "-1"; it is rounded to scale afterwards.
            return (new BigDecimal(v1).remainder(new BigDecimal(v2))).setScale(scale, RoundingMode.HALF_UP).toString();
        } catch (Exception e) {
        }
        return "0";
    }

    /**
     * 比较a1 大于等于a2
     *
     * @param a1
     * @param a2
     * @return 无法解析时返回false
     */
    public static boolean compare(String a1, String a2) {
        try {
            // compareTo ignores scale, so "2.0" and "2.00" count as equal here and in the other
            // comparisons. Bad input makes both this and comparesLittle return false, so the two
            // are not exact opposites.
            if (new BigDecimal(a1).compareTo(new BigDecimal(a2)) >= 0) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 比较a1 等于a2
     *
     * @param a1
     * @param a2
     * @return 无法解析时返回false
     */
    public static boolean compareEqual(String a1, String a2) {
        try {
            if (new BigDecimal(a1).compareTo(new BigDecimal(a2)) == 0) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 比较a1 大于a2
     *
     * @param a1
     * @param a2
     * @return 无法解析时返回false
     */
    public static boolean compares(String a1, String a2) {
        try {
            if (new BigDecimal(a1).compareTo(new BigDecimal(a2)) > 0) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 比较a1 小于a2
     *
     * @param a1
     * @param a2
     * @return 无法解析时返回false
     */
    public static boolean comparesLittle(String a1, String a2) {
        try {
            if (new BigDecimal(a1).compareTo(new BigDecimal(a2)) < 0) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 计算百分比
     *
     * @param num   数值
     * @param total 总数
     * @param scale 最多保留几位小数
     * @return 格式化后的百分比
     */
    public static String accuracy(double num, double total, int scale) {
        // getInstance uses the default locale, so the grouping separator and decimal mark in the
        // output depend on it; the cast assumes that instance is a DecimalFormat.
        DecimalFormat df = (DecimalFormat) NumberFormat.getInstance();
        //可以设置精确几位小数
        df.setMaximumFractionDigits(scale);
        //模式 例如四舍五入
        df.setRoundingMode(RoundingMode.HALF_UP);
        // This uses plain double division: num 1 and total 3 at scale 2 give "33.33", and total 0
        // gives infinity or NaN, which the format prints with its own symbols.
        double accuracy_num = num / total * 100;
        return df.format(accuracy_num);
    }

    /**
     * 向上取整到100的整数倍
     *
     * @param v
     * @return 取整后的结果
     */
    public static String roundUpToHundred(String v) {
        BigDecimal n2 = new BigDecimal("100");
        BigDecimal n1 = new BigDecimal(v);
        // Example: "250" splits into quotient 2 and remainder 50; the positive remainder bumps the
        // quotient to 3, giving "300". "200" has remainder 0 and stays "200". For "-250" the
        // remainder is -50, so the result is "-200".
        BigDecimal[] nArr = n1.divideAndRemainder(n2);
        BigDecimal tmp = nArr[0];
        if (nArr[1].compareTo(BigDecimal.ZERO) > 0) {
            tmp = tmp.add(BigDecimal.ONE);
        }
        // setScale(0) removes the scale a decimal input such as "250.5" carries into the quotient,
        // so the output is "300" rather than "300.0". This method has no try block, so unparsable
        // input throws to the caller.
        return tmp.multiply(n2).setScale(0, RoundingMode.UP).toString();
    }

    //移除末尾的0，并避免科学计数法
    public static String removeTrailingZeros(String str) {
        try {
            BigDecimal bigDecimal = new BigDecimal(str);
            // Example: "12.500" gives "12.5"; "1000.0" would strip to 1E+3, but toPlainString
            // prints "1000".
            return bigDecimal.stripTrailingZeros().toPlainString();
        } catch (NumberFormatException ignored) {
            // 如果字符串无法转换为有效的数字，返回原始字符串
        }
        // Only NumberFormatException is caught, so a null argument still throws.
        return str;
    }

    //保留两位小数   默认为分
    public static String matrixingMoney(String str) {
        try {
            // A null argument throws here and is caught below, giving "0.00". A non-empty string
            // that cannot be parsed reaches div, which returns "0", not "0.00".
            if (str.isEmpty()) {
                return "0.00";
            }
            // Treats the input as minor units: "12345" becomes "123.45".
            return BigDecimalUtils.div(str, "100", 2);
        } catch (Exception e) {
            return "0.00";
        }
    }

    //保留两位小数   分
    public static String matrixingMoneyWithoutTrailingZeros(String str) {
        try {
            if (str.isEmpty()) {
                return "0";
            }
            // Example: "12300" becomes 123.00, then strips to "123".
            return BigDecimalUtils.divWithoutTrailingZeros(str, "100", 2);
        } catch (Exception e) {
            return "0";
        }
    }

    //输出整数
    public static String matrixingMoneyInteger(String str) {
        try {
            if (str.isEmpty()) {
                return "0.00";
            }
            // Rounds half up to a whole amount: "12350" (123.50) becomes "124".
            return BigDecimalUtils.div(str, "100", 0);
        } catch (Exception e) {
            return "0.00";
        }
    }

    //返回分为单位金额
    public static String saveMoney(String str) {
        try {
            // Converts a two-decimal amount to minor units and rounds half up: "1.234" becomes
            // "123". Input that cannot be parsed comes back from mul as "0".
            return BigDecimalUtils.mul(str, "100", 0);
        } catch (Exception e) {
            return "0.00";
        }
    }

    //除1000 保留两位小数
    public static String matrixingQuantity(String str) {
        // Example: "1234" becomes "1.23". This method has no empty check of its own, but div's
        // catch returns "0" for empty or bad input.
        return BigDecimalUtils.div(str, "1000", 2);
    }
}
