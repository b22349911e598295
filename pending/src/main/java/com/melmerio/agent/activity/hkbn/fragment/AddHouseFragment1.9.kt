package com.melmerio.agent.activity.hkbn.fragment

import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.RadioGroup
import android.widget.TextView
import com.melmerio.agent.R
import com.melmerio.agent.activity.hkbn.entity.AddHListParam
import com.melmerio.agent.adapter.HkbnMutiListAdapter
import com.melmerio.agent.entity.BaseObject
import com.melmerio.agent.entity.HkbSetEntity
import com.melmerio.agent.fragment.BaseFragment
import com.melmerio.agent.utils.LogUtil
import com.melmerio.agent.utils.clickWithTrigger
import com.melmerio.agent.widget.NoScrollGridView
import com.melmerio.agent.widget.refresh.PtrFrameLayout

// Builds the rent filter popup: its price, area and room grids, the min and max text inputs,
// and its buttons. checkRentParam() and checkrentfwInput() are declared elsewhere in this class.
class AddHouseFragment1 : BaseFragment() {
    private var ptr_header: PtrFrameLayout? = null
    private var fangwu: TextView? = null
    private var rentHListParam: AddHListParam? = null
    private var hkbSetEntity: HkbSetEntity? = null
    private var add: TextView? = null
    private var mRentPopupFangwu: PopupWindow? = null
    private var mRPriceGridView: NoScrollGridView? = null
    private var mRRoomRangeGridView: NoScrollGridView? = null
    private var mRAreaGridView: NoScrollGridView? = null
    private var mRPriceAdapter: HkbnMutiListAdapter? = null
    private var mRRoomAdapter: HkbnMutiListAdapter? = null
    private var mRAreaAdapter: HkbnMutiListAdapter? = null
    private var rentLowPrice: EditText? = null
    private var rentHighPrice: EditText? = null
    private var rentLowArea: EditText? = null
    private var rentHighArea: EditText? = null

    /**
     * Shows the rent filter popup below v. The popup and its grids are built only on the first
     * call, so later changes to hkbSetEntity do not reach an existing popup. rentHListParam must
     * be set before any grid item, text change or reset fires, because those handlers dereference
     * it with !!.
     */
    private fun showRentPopupfangwuView(v: View) {
        if (mRentPopupFangwu == null) {
            mRentPopupFangwu = PopupWindow(context)
            val popupWindowView = View.inflate(context, R.layout.layout_hkbn_fangwu, null)
            mRentPopupFangwu?.contentView = popupWindowView
            mRPriceGridView = popupWindowView.findViewById(R.id.gvprice) as NoScrollGridView?
            mRRoomRangeGridView = popupWindowView.findViewById(R.id.gvhuxing) as NoScrollGridView//户型视图
            mRAreaGridView = popupWindowView.findViewById(R.id.gvmianji) as NoScrollGridView
            rentLowPrice = popupWindowView.findViewById(R.id.lowPrice) as EditText
            rentHighPrice = popupWindowView.findViewById(R.id.highPrice) as EditText
            val txt_unit: TextView = popupWindowView.findViewById(R.id.txt_unit) as TextView
            rentLowArea = popupWindowView.findViewById(R.id.lowArea) as EditText
            rentHighArea = popupWindowView.findViewById(R.id.highArea) as EditText
            txt_unit.setText("元")

            val txt_reset: TextView = popupWindowView.findViewById(R.id.txt_reset) as TextView
            val txt_confirm: TextView = popupWindowView.findViewById(R.id.txt_confirm) as TextView


            // The price list always starts with a "不限" entry, so position 0 is the no-limit
            // choice. Area and room get one only if hkbSetEntity lists it. With a null
            // hkbSetEntity, the price grid holds only "不限" and the other two are empty.
            var pricelist: MutableList<BaseObject> = mutableListOf(BaseObject(0, "不限", "不限"))
            if (hkbSetEntity != null) {
                for (index in 0 until hkbSetEntity!!.price_lease.size) {
                    val obj = BaseObject(0, hkbSetEntity!!.price_lease.get(index).name, hkbSetEntity!!.price_lease.get(index).id)
                    pricelist.add(obj)
                }
            }
            mRPriceAdapter = HkbnMutiListAdapter(context, pricelist)

            mRPriceGridView?.setAdapter(mRPriceAdapter)
            mRPriceAdapter!!.updateUI(0)
            mRPriceGridView?.setOnItemClickListener { parent, view, position, id ->
                mRPriceAdapter!!.updateUI(position)
                val slect = mRPriceAdapter!!.getSlect()
                if (slect.size > 0) {
                    // If any selected entry is "不限", the whole filter is null, meaning no limit.
                    // An empty selection gives null too.
                    if (slect.contains("不限")) {
                        rentHListParam!!.price = null
                    } else {
                        rentHListParam?.price = mutableListOf()
                        slect.forEach {
                            rentHListParam?.price!!.add(it)
                        }
                    }
                } else {
                    rentHListParam!!.price = null
                }
                // Picking a grid item clears the typed bounds. The setText("") calls fire the
                // watchers with an empty Editable, and their length > 0 guard keeps them from
                // undoing the selection just made.
                rentLowPrice!!.setText("")
                rentHighPrice!!.setText("")

            }
            rentLowPrice!!.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable) {
                    // Typing a bound overrides the grid: the price selection is cleared through
                    // reset1() and the list filter is dropped. Emptying the field leaves both
                    // untouched.
                    if (s.length > 0) {
                        if (mRPriceAdapter != null) {
                            mRPriceAdapter!!.reset1()
                        }
                        rentHListParam!!.price = null
                    }
                }

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                }
            })

            rentHighPrice!!.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable) {
                    if (s.length > 0) {
                        if (mRPriceAdapter != null) {
                            mRPriceAdapter!!.reset1()
                        }
                        rentHListParam!!.price = null
                    }
                }

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                }
            })


            val arealist: MutableList<BaseObject> = mutableListOf()
            if (hkbSetEntity != null) {
                for (index in 0 until hkbSetEntity!!.area.size) {
                    // The "不限" entry's id is replaced by the text "不限" so the click handler's
                    // contains("不限") check finds it.
                    if (hkbSetEntity!!.area.get(index).name == "不限") {
                        val obj = BaseObject(0, "不限", "不限")
                        arealist.add(obj)
                    } else {
                        val obj = BaseObject(0, hkbSetEntity!!.area.get(index).name, hkbSetEntity!!.area.get(index).id)
                        arealist.add(obj)
                    }

                }
            }
            mRAreaAdapter = HkbnMutiListAdapter(context, arealist)
            mRAreaGridView?.setAdapter(mRAreaAdapter)
            // Preselects position 0, which for area and room is whatever entry hkbSetEntity lists
            // first.
            mRAreaAdapter!!.updateUI(0)
            mRAreaGridView?.setOnItemClickListener { parent, view, position, id ->
                mRAreaAdapter!!.updateUI(position)
                val slect = mRAreaAdapter!!.getSlect()
                if (slect.size > 0) {
                    if (slect.contains("不限")) {
                        rentHListParam!!.square = null
                    } else {
                        rentHListParam?.square = mutableListOf()
                        slect.forEach {
                            rentHListParam?.square!!.add(it)
                        }
                    }
                } else {
                    rentHListParam!!.square = null
                }
                rentLowArea!!.setText("")
                rentHighArea!!.setText("")
            }

            rentLowArea!!.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable) {
                    if (s.length > 0) {
                        if (mRAreaAdapter != null) {
                            mRAreaAdapter!!.reset1()
                        }
                        rentHListParam!!.square = null
                    }
                }

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                }
            })

            rentHighArea!!.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable) {
                    if (s.length > 0) {
                        if (mRAreaAdapter != null) {
                            mRAreaAdapter!!.reset1()
                        }
                        rentHListParam!!.square = null
                    }
                }

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                }
            })

            var roomlist: MutableList<BaseObject> = mutableListOf()
            if (hkbSetEntity != null) {
                for (index in 0 until hkbSetEntity!!.room.size) {
                    if (hkbSetEntity!!.room.get(index).name == "不限") {
                        val obj = BaseObject(0, "不限", "不限")
                        roomlist.add(obj)
                    } else {
                        val obj = BaseObject(0, hkbSetEntity!!.room.get(index).name, hkbSetEntity!!.room.get(index).id)
                        roomlist.add(obj)
                    }
                }
            }

            mRRoomAdapter = HkbnMutiListAdapter(context, roomlist)
            mRRoomRangeGridView?.setAdapter(mRRoomAdapter)
            mRRoomAdapter!!.updateUI(0)
            mRRoomRangeGridView?.setOnItemClickListener { parent, view, position, id ->
                mRRoomAdapter!!.updateUI(position)
                val slect = mRRoomAdapter!!.getSlect()
                if (slect.size > 0) {
                    if (slect.contains("不限")) {
                        if (rentHListParam != null) {
                            rentHListParam!!.room = null
                        }

                    } else {
                        rentHListParam?.room = mutableListOf()

                        slect.forEach {
                            // Room ids are stored as Int, so a non-numeric id throws here. "不限"
                            // never reaches this line because the branch above catches it.
                            val roomId = it.toInt()
                            rentHListParam?.room!!.add(roomId)
                        }
                    }
                } else {
                    rentHListParam!!.room = null
                }

            }


            // Returns all three grids to position 0 and empties the bounds. The emptied fields do
            // not trigger the watchers' clearing.
            txt_reset.setOnClickListener {
                rentHListParam!!.price = null
                mRPriceAdapter!!.updateUI(0)
                rentLowPrice!!.setText("")
                rentHighPrice!!.setText("")

                rentHListParam!!.room = null
                mRRoomAdapter!!.updateUI(0)

                rentHListParam!!.square = null
                mRAreaAdapter!!.updateUI(0)
                rentLowArea!!.setText("")
                rentHighArea!!.setText("")
            }

            // The popup stays open when checkRentParam() fails. On success it closes and the list
            // reloads through autoRefresh().
            txt_confirm.setOnClickListener {
                if (checkRentParam()) {
                    mRentPopupFangwu?.dismiss()
                    ptr_header!!.autoRefresh()
                }
            }

            popupWindowView.findViewById<View>(R.id.view_blank).clickWithTrigger {
                mRentPopupFangwu?.dismiss()
            }
            // Runs on every dismissal: confirm, the blank area, an outside touch or back. The
            // label colour shows whether checkrentfwInput() reports filter input. The arrow icon
            // is the same either way.
            mRentPopupFangwu?.setOnDismissListener {
                LogUtil.i("wangbo", "diss")
                if (checkrentfwInput()) {
                    fangwu!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_down1, 0)
                    fangwu!!.setTextColor(resources.getColor(R.color.dhzjcolor))
                } else {
                    fangwu!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_down1, 0)
                    fangwu!!.setTextColor(resources.getColor(R.color.black))
                }
            }
            val location = IntArray(2)
            v.getLocationOnScreen(location)
            mRentPopupFangwu?.width = RadioGroup.LayoutParams.MATCH_PARENT
            mRentPopupFangwu?.height = RadioGroup.LayoutParams.WRAP_CONTENT
            // Sets a background so outside touches can dismiss the popup. The colour 0 keeps it
            // transparent.
            mRentPopupFangwu?.setBackgroundDrawable(ColorDrawable(0))
            mRentPopupFangwu?.isOutsideTouchable = true
            // Focus is needed for the EditTexts to take keyboard input. The two input modes below
            // let the popup resize when the keyboard opens.
            mRentPopupFangwu?.isFocusable = true
            mRentPopupFangwu?.inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
            mRentPopupFangwu?.softInputMode = WindowManager.LayoutParams
                    .SOFT_INPUT_ADJUST_RESIZE

        }
        // Shown on every call, anchored just below v.
        mRentPopupFangwu?.showAsDropDown(v)
    }


}
