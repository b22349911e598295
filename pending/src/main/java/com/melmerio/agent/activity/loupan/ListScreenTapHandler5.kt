package com.melmerio.agent.activity.loupan

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Tap handler for the textClickCount1s label. The first parameter is the counter every tap
 * increments; the rest are only made even.
 */
internal class ListScreenTapHandler5(
    private val textClickCount1sDelegate: MutableState<Int>,
    private val textClickCount0Delegate: MutableState<Int>,
    private val textClickCountDelegate: MutableState<Int>,
    private val textClickCount2sDelegate: MutableState<Int>,
    private val textClickCount3sDelegate: MutableState<Int>
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // Each tap flips textClickCount1s parity, e.g. 1 becomes 2.
        detectTapGestures(onTap = {
            LoupanListCpActivity.setTextClickCount1s(textClickCount1sDelegate, LoupanListCpActivity.getTextClickCount1s(textClickCount1sDelegate) + 1)
            if (LoupanListCpActivity.getTextClickCount0(textClickCount0Delegate) % 2 != 0) {
                // Bumping only odd counters turns them even, so after this tap textClickCount1s is
                // the only one of the five that can be odd.
                LoupanListCpActivity.setTextClickCount0(textClickCount0Delegate, LoupanListCpActivity.getTextClickCount0(textClickCount0Delegate) + 1)
            }
            if (LoupanListCpActivity.getTextClickCount(textClickCountDelegate) % 2 != 0) {
                LoupanListCpActivity.setTextClickCount(textClickCountDelegate, LoupanListCpActivity.getTextClickCount(textClickCountDelegate) + 1)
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
