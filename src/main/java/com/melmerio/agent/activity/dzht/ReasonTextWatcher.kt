/*
 * Text watcher that recolors the commit button after each edit. The button gets a green background
 * when the reason EditText has any character above code 32 after trimming, and gray otherwise.
 */
package com.melmerio.agent.activity.dzht

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.Button
import android.widget.EditText

import com.melmerio.agent.R

class ReasonTextWatcher(private val reason: EditText?, private val commit: Button?) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable) {
        var text = reason!!.text.toString()
        var st = 0
        var end = text.length - 1
        var Rstart = false
        // This is the same trim that ReasonSubmitClickListener applies, so for the same field
        // green appears exactly when its empty check would pass. Only the background changes here,
        // not whether the button can be clicked.
        while (st <= end) {

            //去掉首尾空白字符
            val start = if (text[if (!Rstart) st else end].toInt() <= 32) true else false
            if (!Rstart) {
                if (!start) Rstart = true else st++
            } else {
                if (!start) break
                end--
            }
        }
        text = text.subSequence(st, end + 1).toString()
        if (!TextUtils.isEmpty(text)) {
            commit!!.setBackgroundResource(R.drawable.wb_green_bg)
        } else {
            commit!!.setBackgroundResource(R.drawable.bg_gray_round_bar)
        }
    }

}
