package com.melmerio.agent.utils

import android.view.View

/** The text, or [default] when it is null or empty. */
fun String?.safe(default: String = ""): String = if (this.isNullOrEmpty()) default else this

/** The number, or 0 when it is null. */
fun Int?.safe(): Int = this ?: 0

/** [value], or [default] when it is null or empty. */
@JvmName("safeOf")
fun safe(value: String?, default: String = ""): String = value.safe(default)

/** A click listener that ignores clicks coming within 600 ms of the last accepted one. */
fun <T : View> T.clickWithTrigger(block: (T) -> Unit) {
    var lastClick = 0L
    setOnClickListener {
        val now = System.currentTimeMillis()
        if (now - lastClick >= 600) {
            lastClick = now
            @Suppress("UNCHECKED_CAST")
            block(it as T)
        }
    }
}
