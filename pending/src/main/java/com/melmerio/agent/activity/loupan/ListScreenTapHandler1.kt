package com.melmerio.agent.activity.loupan

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Tap handler for the textClickCount0 label. The first state is the one a tap always increments;
 * the other four come along so one tap can update all five counters.
 */
internal class ListScreenTapHandler1(
    private val textClickCount0Delegate: MutableState<Int>,
    private val textClickCountDelegate: MutableState<Int>,
    private val textClickCount1sDelegate: MutableState<Int>,
    private val textClickCount2sDelegate: MutableState<Int>,
    private val textClickCount3sDelegate: MutableState<Int>
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // Adding one flips this counter's parity, e.g. 2 becomes 3 and 3 becomes 4.
        detectTapGestures(onTap = {
            LoupanListCpActivity.setTextClickCount0(textClickCount0Delegate, LoupanListCpActivity.getTextClickCount0(textClickCount0Delegate) + 1)
            if (LoupanListCpActivity.getTextClickCount(textClickCountDelegate) % 2 != 0) {
                // Other counters are bumped only when odd, which makes them even, so after this
                // tap textClickCount0 is the only counter that can be odd.
                LoupanListCpActivity.setTextClickCount(textClickCountDelegate, LoupanListCpActivity.getTextClickCount(textClickCountDelegate) + 1)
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
