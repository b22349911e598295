/*
 * Reporting periods, each paired with a display label for selectors.
 */
package com.melmerio.agent.activity.signboard

enum class BoardPeriod(val label: String) {
    TODAY("今日"),
    WEEK("本周"),
    MONTH("本月"),
    QUARTER("本季度"),
    YEAR("本年度")
}
