/*
 * Lets a collapsing toolbar take vertical scroll before the list does. The toolbar offset goes
 * negative as the toolbar hides, down to -maxUpPx, which is read on every call, so a later change
 * to maxUpPx applies on the next scroll. Upward drags move the toolbar first, and downward drags
 * move it back only once the list cannot scroll backward. Only onPreScroll changes state, and the
 * other callbacks keep the default behaviour.
 */
package com.melmerio.agent.activity.hkbn

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

/**
 * NestedScrollConnection用于实现一个嵌套滚动连接器，以处理在特定条件下的嵌套滚动行为。
 *
 * @property toolbarOffsetHeightPx MutableState<Float> 控制工具栏（Toolbar）的垂直滚动偏移量。
 * @property minUpPx Float 向上滚动时 Toolbar 偏移量的上限。
 * @property maxUpPx MutableState<Float> Toolbar的最大允许偏移量。
 * @property listState LazyListState 用于管理列表滚动状态的状态对象。
 */
class HkbListCpActivityNestedScrollConnection(
    private val toolbarOffsetHeightPx: MutableState<Float>,
    private val minUpPx: Float,
    private val listState: LazyListState,
    private val maxUpPx: MutableState<Float>,
) : NestedScrollConnection {
    /**
     * 当前滚动的偏移量控制逻辑。👌
     * 函数行为：父组件在子组件滚动前提前做出反应
     */
    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        // Branches are checked in order, and the first match decides how much of the scroll the
        // toolbar takes.
        return when {
            // 递增工具栏的偏移量. 若【用户向上滚动】&&【还没完全向上填充满】
            available.y < 0 && toolbarOffsetHeightPx.value > -getListMaxUpPx(maxUpPx) -> {
                // Only the actual change is reported: with offset -90, max 100 and available -30,
                // the offset clamps to -100 and y -10 is returned, leaving -20 for the list.
                val previousOffset = toolbarOffsetHeightPx.value
                toolbarOffsetHeightPx.value =
                    (toolbarOffsetHeightPx.value + available.y)
                        .coerceIn(-getListMaxUpPx(maxUpPx), minUpPx)
                Offset(0f, toolbarOffsetHeightPx.value - previousOffset)
            }
            // 🧾 若【用户向上滚动】且已到达最大上移偏移处（此时Toolbar已被收起）
            available.y < 0 && toolbarOffsetHeightPx.value == -getListMaxUpPx(maxUpPx) -> {
                Offset.Zero
            }

            // 🧾 若【用户向下滚动】且 Toolbar 已完全展开
            toolbarOffsetHeightPx.value == 0f && available.y > 0 -> {
                Offset.Zero
            }

            // 若【用户向下滚动】且 Toolbar 尚未完全展开
            available.y > 0 && toolbarOffsetHeightPx.value != 0f -> {
                // This is true while the list is not at its start, so the list scrolls back before
                // the toolbar reappears.
                if (listState.canScrollBackward) {
                    // List can scroll up → don't touch toolbar
                    Offset.Zero
                } else {
                    // List cannot scroll up → allow toolbar to slide down
                    toolbarOffsetHeightPx.value =
                        (toolbarOffsetHeightPx.value + available.y)
                            .coerceIn(-getListMaxUpPx(maxUpPx), 0f)
                    // All of available.y is reported as consumed even when the clamp used less:
                    // offset -10 with 30 available ends at 0 yet returns 30.
                    Offset(0f, available.y)
                }
            }


            else -> {
                // Covers zero movement and an upward scroll that finds the offset already below
                // -maxUpPx.
                Offset.Zero
            }

        }
    }

    /**
     * 当前滚动完成后的行为处理逻辑。👌
     * 它用于确定子视图滚动结束后,父组件如何消耗剩余可用滚动，此处沿用默认实现。
     */
    override fun onPostScroll(
        consumed: Offset,
        available: Offset,
        source: NestedScrollSource
    ): Offset {
        return super.onPostScroll(consumed, available, source)
    }

    /**
     * 在子组件开始惯性滑动（fling）前调用，此处沿用默认实现。
     */
    override suspend fun onPreFling(available: Velocity): Velocity {
        return super.onPreFling(available)
    }

    /**
     * 在传入的惯性滑动（fling）及其产生的任何滚动结束后，提供一个钩子让父组件消耗一些滚动。
     * 它用于在 Velocity 触发子视图滚动后,父组件如何处理剩余的fling行为，此处沿用默认实现。
     */
    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        return super.onPostFling(consumed, available)
    }
}
