/*
 * Returns fixed, in-memory board data for each period instead of calling a network, although it
 * still satisfies the suspend contract. Each period branch supplies four lists of display strings.
 * createUiState places these lists by position into four sections with fixed titles and colours.
 * The result is always four sections in this order: performance, house, customer, marketing.
 */
package com.melmerio.agent.activity.signboard

import com.melmerio.agent.R

class FakeMyBoardRemoteDataSource : MyBoardRemoteDataSource {
    /**
     * The when covers every BoardPeriod constant without an else branch, so adding a period makes
     * this fail to compile until a branch is added here.
     */
    override suspend fun getBoardData(period: BoardPeriod): MyBoardUiState {
        return when (period) {
            // Values are shown exactly as written; nothing here parses, rounds or formats them.
            BoardPeriod.TODAY -> createUiState(
                performance = listOf("1111111.2222223", "2", "1"),
                house = listOf("2", "110", "3", "0", "0", "5"),
                customer = listOf("4", "62", "3", "1", "0", "0"),
                marketing = listOf("8", "182", "12", "0", "2", "6")
            )
            BoardPeriod.WEEK -> createUiState(
                performance = listOf("5.80", "9", "6"),
                house = listOf("7", "386", "11", "2", "1", "14"),
                customer = listOf("12", "214", "9", "2", "1", "3"),
                marketing = listOf("25", "562", "28", "4", "7", "16")
            )
            BoardPeriod.MONTH -> createUiState(
                performance = listOf("23.60", "31", "18"),
                house = listOf("21", "1420", "39", "6", "3", "48"),
                customer = listOf("38", "780", "29", "7", "2", "10"),
                marketing = listOf("83", "2140", "71", "12", "28", "45")
            )
            BoardPeriod.QUARTER -> createUiState(
                performance = listOf("66.40", "92", "57"),
                house = listOf("59", "4012", "112", "18", "8", "136"),
                customer = listOf("110", "2294", "84", "18", "7", "25"),
                marketing = listOf("241", "6320", "208", "39", "81", "133")
            )
            BoardPeriod.YEAR -> createUiState(
                performance = listOf("288.00", "402", "235"),
                house = listOf("236", "16880", "442", "73", "28", "505"),
                customer = listOf("420", "9640", "356", "71", "24", "102"),
                marketing = listOf("1032", "24930", "810", "155", "291", "488")
            )
        }
    }

    /**
     * Maps lists by index, so index i becomes the i-th metric of its section; for example, WEEK's
     * "5.80" becomes the first performance metric. performance needs at least 3 entries and each
     * other list at least 6, or indexing throws IndexOutOfBoundsException; any extra entries are
     * ignored.
     */
    private fun createUiState(
        performance: List<String>,
        house: List<String>,
        customer: List<String>,
        marketing: List<String>
    ): MyBoardUiState {
        // Section order is fixed here and does not depend on the period, so every period produces
        // the same layout.
        return MyBoardUiState(
            sections = listOf(
                BoardSection(
                    title = "业绩",
                    badgeText = "",
                    dotColor = 0xFFFFB400.toInt(),
                    cardBackground = 0xFFF8F6EC.toInt(),
                    iconRes = R.mipmap.yeji,
                    metrics = listOf(
                        BoardMetric("总业绩(万)", performance[0]),
                        BoardMetric("售成交单数", performance[1]),
                        BoardMetric("租成交单数", performance[2])
                    )
                ),
                BoardSection(
                    title = "房源",
                    badgeText = "",
                    dotColor = 0xFF4B7BFF.toInt(),
                    cardBackground = 0xFFF1F4FE.toInt(),
                    metrics = listOf(
                        BoardMetric("新增房源", house[0]),
                        BoardMetric("房源总跟进", house[1]),
                        BoardMetric("实勘房源", house[2]),
                        BoardMetric("新增委托", house[3]),
                        BoardMetric("收取钥匙", house[4]),
                        BoardMetric("上传视频", house[5])
                    )
                ),
                BoardSection(
                    title = "客源",
                    badgeText = "",
                    dotColor = 0xFF20C55B.toInt(),
                    cardBackground = 0xFFEFF8F3.toInt(),
                    metrics = listOf(
                        BoardMetric("新增客源", customer[0]),
                        BoardMetric("客户跟进", customer[1]),
                        BoardMetric("带看次数", customer[2]),
                        BoardMetric("磋商", customer[3]),
                        BoardMetric("意向金", customer[4]),
                        BoardMetric("新房报备", customer[5])
                    )
                ),
                BoardSection(
                    title = "营销",
                    badgeText = "",
                    dotColor = 0xFFFFA257.toInt(),
                    cardBackground = 0xFFFCF4ED.toInt(),
                    metrics = listOf(
                        BoardMetric("房源分享", marketing[0]),
                        BoardMetric("网店访客", marketing[1]),
                        BoardMetric("转发次数", marketing[2]),
                        BoardMetric("收藏次数", marketing[3]),
                        BoardMetric("微聊次数", marketing[4]),
                        BoardMetric("电话次数", marketing[5])
                    )
                )
            )
        )
    }
}
