/*
 * When the watched box becomes checked, sfz, gattxz and hz are cleared so only one document type
 * stays selected; unchecking does nothing.
 */
package com.melmerio.agent.activity.dzht

import android.widget.CheckBox
import android.widget.CompoundButton

class RzUncheckSfzGattHzListener(private val sfz: CheckBox, private val gattxz: CheckBox, private val hz: CheckBox) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            sfz.isChecked = false
            gattxz.isChecked = false
            hz.isChecked = false
        }
    }

}
