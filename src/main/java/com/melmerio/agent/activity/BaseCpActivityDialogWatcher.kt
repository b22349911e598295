/*
 * Updates a counter label to "length/60" once each edit finishes. The before and during hooks are
 * left empty.
 */
package com.melmerio.agent.activity

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.TextView

class BaseCpActivityDialogWatcher(private val bznum: TextView) :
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
            // Deleting down to "ok" would show 2/60.
            bznum.text = "$num/60"
        } else {
            // Clearing the text restores 0/60.
            bznum.text = "0/60"
        }
    }
}
