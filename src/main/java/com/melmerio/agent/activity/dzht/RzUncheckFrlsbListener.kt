/*
 * Checking the watched box clears frlsb, keeping the two exclusive; unchecking it changes nothing.
 */
package com.melmerio.agent.activity.dzht

import android.widget.CheckBox
import android.widget.CompoundButton

class RzUncheckFrlsbListener(private val frlsb: CheckBox) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            frlsb.isChecked = false
        }
    }

}
