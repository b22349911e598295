package com.melmerio.agent.activity.loupan

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Tap handler for the textClickCount label. Parameter order differs from the sibling handlers: the
 * first state is the one each tap always increments.
 */
internal class ListScreenTapHandler3(
    private val textClickCountDelegate: MutableState<Int>,
    private val textClickCount0Delegate: MutableState<Int>,
    private val textClickCount1sDelegate: MutableState<Int>,
    private val textClickCount2sDelegate: MutableState<Int>,
    private val textClickCount3sDelegate: MutableState<Int>
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // Each tap flips textClickCount parity, e.g. 4 becomes 5.
        detectTapGestures(onTap = {
            LoupanListCpActivity.setTextClickCount(textClickCountDelegate, LoupanListCpActivity.getTextClickCount(textClickCountDelegate) + 1)
            if (LoupanListCpActivity.getTextClickCount0(textClickCount0Delegate) % 2 != 0) {
                // Odd counters get one more so they turn even, leaving textClickCount as the only
                // one that can be odd after the tap.
                LoupanListCpActivity.setTextClickCount0(textClickCount0Delegate, LoupanListCpActivity.getTextClickCount0(textClickCount0Delegate) + 1)
            }
            if (LoupanListCpActivity.getTextClickCount1s(textClickCount1sDelegate) % 2 != 0) {
                LoupanListCpActivity.setTextClickCount1s(textClickCount1sDelegate, LoupanListCpActivity.getTextClickCount1s(textClickCount1sDelegate) + 1)
            }
            if (LoupanListCpActivity.getTextClickCount2s(textClickCount2sDelegate) % 2 != 0) {
                LoupanListCpActivity.setTextClickCount2s(textClickCount2sDelegate, LoupanListCpActivity.getTextClickCount2s(textClickCount2sDelegate) + 1)
            }
            if (LoupanListCpActivity.getTextClickCount3s(textClickCount3sDelegate) % 2 != 0) {
                LoupanListCpActivity.setTextClickCount3s(textClickCount3sDelegate, LoupanListCpActivity.getTextClickCount3s(textClickCount3sDelegate) + 1)
            }
        })
    }
}
