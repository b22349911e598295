/*
 * Checking the watched box clears rlsb, keeping the two exclusive; unchecking it changes nothing.
 */
package com.melmerio.agent.activity.dzht

import android.widget.CheckBox
import android.widget.CompoundButton

class RzUncheckRlsbListener(private val rlsb: CheckBox) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            rlsb.isChecked = false
        }
    }

}
