/*
 * Keeps a counter label in step with an edited text: after each change it writes the current
 * length over a fixed 60. The other two TextWatcher callbacks do nothing.
 */
package com.melmerio.agent.activity

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.TextView

class BaseCpActivityDialog1Watcher(private val bznum: TextView) :
    TextWatcher {

    override fun onTextChanged(
        s: CharSequence,
        start: Int,
        before: Int,
        count: Int
    ) {
    }

    override fun beforeTextChanged(
        s: CharSequence,
        start: Int, count: Int,
        after: Int
    ) {
    }

    override fun afterTextChanged(s: Editable) {
        if (!TextUtils.isEmpty(s.toString())) {
            val num = s.length
            // For example, typing "abc" sets the label to 3/60.
            bznum.text = "$num/60"
        } else {
            // An empty field shows 0/60.
            bznum.text = "0/60"
        }
    }
}
