package com.melmerio.agent.activity.hkbn.fragment

import android.text.TextUtils
import android.widget.EditText
import com.melmerio.agent.activity.hkbn.entity.AddHListParam
import com.melmerio.agent.fragment.BaseFragment

class AddHouseFragment1 : BaseFragment() {

    private var rentHListParam: AddHListParam? = null
    private var rentHighArea: EditText? = null
    private var rentHighPrice: EditText? = null
    private var rentLowArea: EditText? = null
    private var rentLowPrice: EditText? = null

    // Trims the low and high price and area inputs and writes the resulting
    // price and square ranges into rentHListParam. A missing low bound becomes
    // "0", a missing high bound becomes "99999999".
    private fun checkRentParam(): Boolean {
        // When both price fields are blank, price is left as it was rather than cleared.
        if (!(TextUtils.isEmpty(rentLowPrice!!.text.toString().trim { it <= ' ' }) &&
                    TextUtils.isEmpty(rentHighPrice!!.text.toString().trim { it <= ' ' }))
        ) {
            if (!TextUtils.isEmpty(rentLowPrice!!.text.toString().trim { it <= ' ' }) &&
                !TextUtils.isEmpty(rentHighPrice!!.text.toString().trim { it <= ' ' })
            ) {
                // Equal bounds pass. toInt throws on text that is not a whole number or is outside
                // the Int range.
                if (rentLowPrice!!.text.toString().trim { it <= ' ' }.toInt() >
                    rentHighPrice!!.text.toString().trim { it <= ' ' }.toInt()
                ) {
                    AlertToast("最低价不能大于最高价")
                    // Returning here leaves square unchanged.
                    return false
                }
                // For example, low "100" and high "500" give "100-500".
                val s = rentLowPrice!!.text.toString().trim { it <= ' ' } + '-' +
                        rentHighPrice!!.text.toString().trim { it <= ' ' }
                // A new list replaces any earlier one, so price holds exactly one range.
                rentHListParam!!.price = ArrayList()
                rentHListParam?.price!!.add(s)
            } else if (!TextUtils.isEmpty(rentLowPrice!!.text.toString().trim { it <= ' ' })) {
                // For example, only low "100" gives "100-99999999".
                val s = rentLowPrice!!.text.toString().trim { it <= ' ' } + "-99999999"
                rentHListParam!!.price = ArrayList()
                rentHListParam?.price!!.add(s)
            } else if (!TextUtils.isEmpty(rentHighPrice!!.text.toString().trim { it <= ' ' })) {
                // For example, only high "500" gives "0-500".
                val s = "0-" + rentHighPrice!!.text.toString().trim { it <= ' ' }
                rentHListParam!!.price = ArrayList()
                rentHListParam?.price!!.add(s)
            }
        }

        if (TextUtils.isEmpty(rentLowArea!!.text.toString().trim { it <= ' ' }) &&
            TextUtils.isEmpty(rentHighArea!!.text.toString().trim { it <= ' ' })
        ) {
            // Price has already been written, so it is kept even when area is blank.
            return true
        }
        if (!TextUtils.isEmpty(rentLowArea!!.text.toString().trim { it <= ' ' }) &&
            !TextUtils.isEmpty(rentHighArea!!.text.toString().trim { it <= ' ' })
        ) {
            if (rentLowArea!!.text.toString().trim { it <= ' ' }.toInt() >
                rentHighArea!!.text.toString().trim { it <= ' ' }.toInt()
            ) {
                AlertToast("最低面积不能大于最高面积")
                // Price is already stored at this point, so failing here still leaves the new
                // price range in place.
                return false
            }
            val s = rentLowArea!!.text.toString().trim { it <= ' ' } + '-' +
                    rentHighArea!!.text.toString().trim { it <= ' ' }
            rentHListParam!!.square = ArrayList()
            rentHListParam?.square!!.add(s)
            return true
        }
        if (!TextUtils.isEmpty(rentLowArea!!.text.toString().trim { it <= ' ' })) {
            val s = rentLowArea!!.text.toString().trim { it <= ' ' } + "-99999999"
            rentHListParam!!.square = ArrayList()
            rentHListParam?.square!!.add(s)
        } else if (!TextUtils.isEmpty(rentHighArea!!.text.toString().trim { it <= ' ' })) {
            val s = "0-" + rentHighArea!!.text.toString().trim { it <= ' ' }
            rentHListParam!!.square = ArrayList()
            rentHListParam?.square!!.add(s)
        }
        return true
    }
}
