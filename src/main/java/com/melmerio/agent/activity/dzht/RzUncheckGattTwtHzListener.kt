/*
 * When the watched box becomes checked, gattxz, twtxz and hz are cleared so only one document type
 * stays selected; unchecking does nothing.
 */
package com.melmerio.agent.activity.dzht

import android.widget.CheckBox
import android.widget.CompoundButton

class RzUncheckGattTwtHzListener(private val gattxz: CheckBox, private val twtxz: CheckBox, private val hz: CheckBox) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            gattxz.isChecked = false
            twtxz.isChecked = false
            hz.isChecked = false
        }
    }

}
