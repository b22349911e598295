/*
 * When the watched box becomes checked, sfz, gattxz and twtxz are cleared so only one document
 * type remains selected; unchecking does nothing.
 */
package com.melmerio.agent.activity.dzht

import android.widget.CheckBox
import android.widget.CompoundButton

class RzUncheckSfzGattTwtListener(
    private val sfz: CheckBox,
    private val gattxz: CheckBox,
    private val twtxz: CheckBox
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            sfz.isChecked = false
            gattxz.isChecked = false
            twtxz.isChecked = false
        }
    }

}
