package com.melmerio.agent.activity.loupan

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Tap handler for the textClickCount2s label. The first parameter is the counter every tap
 * increments; the other four are only made even.
 */
internal class ListScreenTapHandler7(
    private val textClickCount2sDelegate: MutableState<Int>,
    private val textClickCount0Delegate: MutableState<Int>,
    private val textClickCountDelegate: MutableState<Int>,
    private val textClickCount1sDelegate: MutableState<Int>,
    private val textClickCount3sDelegate: MutableState<Int>
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // Each tap flips textClickCount2s parity, e.g. 6 becomes 7.
        detectTapGestures(onTap = {
            LoupanListCpActivity.setTextClickCount2s(textClickCount2sDelegate, LoupanListCpActivity.getTextClickCount2s(textClickCount2sDelegate) + 1)
            if (LoupanListCpActivity.getTextClickCount0(textClickCount0Delegate) % 2 != 0) {
                // Odd counters get one more so they turn even, leaving textClickCount2s as the
                // only counter that can be odd after the tap.
                LoupanListCpActivity.setTextClickCount0(textClickCount0Delegate, LoupanListCpActivity.getTextClickCount0(textClickCount0Delegate) + 1)
            }
            if (LoupanListCpActivity.getTextClickCount(textClickCountDelegate) % 2 != 0) {
                LoupanListCpActivity.setTextClickCount(textClickCountDelegate, LoupanListCpActivity.getTextClickCount(textClickCountDelegate) + 1)
            }
            if (LoupanListCpActivity.getTextClickCount1s(textClickCount1sDelegate) % 2 != 0) {
                LoupanListCpActivity.setTextClickCount1s(textClickCount1sDelegate, LoupanListCpActivity.getTextClickCount1s(textClickCount1sDelegate) + 1)
            }
            if (LoupanListCpActivity.getTextClickCount3s(textClickCount3sDelegate) % 2 != 0) {
                LoupanListCpActivity.setTextClickCount3s(textClickCount3sDelegate, LoupanListCpActivity.getTextClickCount3s(textClickCount3sDelegate) + 1)
            }
        })
    }
}
