/*
 * Runs a tap detector for the copy label of every row except the last. Each tap reads the holder's
 * current string and passes it to the activity's copy method. Null or empty strings are skipped.
 */
package com.melmerio.agent.activity.client

import android.text.TextUtils
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.jvm.internal.Ref

internal class CopyTapHandler2(
    private val item: Ref.ObjectRef<String>,
    private val activity: ClientCkCpActivity
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(
            onTap = {
                // Handle the tap event
                if (!TextUtils.isEmpty(item.element)) activity.copy(item.element)
            }
        )
    }
}
