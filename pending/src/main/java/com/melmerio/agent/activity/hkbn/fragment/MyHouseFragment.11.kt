package com.melmerio.agent.activity.hkbn.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.TextView
import com.melmerio.agent.R
import com.melmerio.agent.activity.hkbn.entity.MyHListParam
import com.melmerio.agent.adapter.HkbnMutiListAdapter
import com.melmerio.agent.entity.BaseObject
import com.melmerio.agent.entity.HkbSetEntity
import com.melmerio.agent.fragment.BaseFragment
import com.melmerio.agent.utils.LogUtil
import com.melmerio.agent.utils.clickWithTrigger
import com.melmerio.agent.widget.NoScrollGridView
import com.melmerio.agent.widget.refresh.PtrFrameLayout

class MyHouseFragment: BaseFragment() {
    private var add: TextView? = null
    private var ptr_header: PtrFrameLayout? = null

    private var rentHListParam: MyHListParam? = null
    private var mRentPopupFangwu: PopupWindow? = null
    private var mRPriceGridView: NoScrollGridView? = null
    private var mRRoomRangeGridView: NoScrollGridView? = null
    private var mRAreaGridView: NoScrollGridView? = null
    private var rentLowPrice: EditText? = null
    private var rentHighPrice: EditText? = null
    private var rentLowArea: EditText? = null
    private var rentHighArea: EditText? = null

    private var mRPriceAdapter: HkbnMutiListAdapter? = null

    private var fangwu: TextView? = null
    private var mRAreaAdapter: HkbnMutiListAdapter? = null
    private var mRRoomAdapter: HkbnMutiListAdapter? = null
    private var hkbSetEntity: HkbSetEntity? = null

    // Builds the rent filter popup (price, area and room grids) once, then shows it below the view
    private fun showRentPopupfangwuView(view: View){
        // The popup and its three grids are built only on the first call. Option lists are read
        // from hkbSetEntity only then, so later changes to it do not reach the grids.
        if (mRentPopupFangwu == null) {
            mRentPopupFangwu = PopupWindow(context)
            val mRentPopView = View.inflate(context, R.layout.layout_hkbn_fangwu, null)
            mRentPopupFangwu?.setContentView(mRentPopView)

            mRPriceGridView = mRentPopView.findViewById(R.id.gvprice)
            mRRoomRangeGridView = mRentPopView.findViewById<View>(R.id.gvhuxing) as NoScrollGridView
            mRAreaGridView = mRentPopView.findViewById<View>(R.id.gvmianji) as NoScrollGridView
            rentLowPrice = mRentPopView.findViewById<View>(R.id.lowPrice) as EditText
            rentHighPrice = mRentPopView.findViewById<View>(R.id.highPrice) as EditText
            val txt_unit = mRentPopView.findViewById<View>(R.id.txt_unit) as TextView
            rentLowArea = mRentPopView.findViewById<View>(R.id.lowArea) as EditText
            rentHighArea = mRentPopView.findViewById<View>(R.id.highArea) as EditText
            txt_unit.text = "元"
            val txt_reset = mRentPopView.findViewById<View>(R.id.txt_reset) as TextView
            val txt_confirm = mRentPopView.findViewById<View>(R.id.txt_confirm) as TextView

            val mRHallObjectList = ArrayList<BaseObject>()
            // Only the price list gets its own leading "不限" entry at position 0. The area and room
            // lists rely on hkbSetEntity to supply one, so their position 0 is whatever comes
            // first there.
            mRHallObjectList.add(BaseObject( 0, "不限", "不限"))
            if (hkbSetEntity != null){
                var i = 0
                while (i < hkbSetEntity!!.price_lease.size){
                    mRHallObjectList.add(BaseObject( 0, hkbSetEntity!!.price_lease[i].name,hkbSetEntity!!.price_lease[i].id))
                    i++
                }
            }
            mRPriceAdapter = HkbnMutiListAdapter(context, mRHallObjectList)
            mRPriceGridView?.adapter = mRPriceAdapter
            // Position 0 starts selected, meaning no price filter.
            mRPriceAdapter!!.updateUI(0)
            mRPriceGridView?.onItemClickListener = object : AdapterView.OnItemClickListener{
                override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    mRPriceAdapter!!.updateUI(position)
                    val slectList = mRPriceAdapter!!.slect
                    if (slectList.isNotEmpty()) {
                        // Any selection that includes "不限" clears the filter; null price means no
                        // price condition.
                        if (slectList.contains("不限")) {
                            rentHListParam!!.price = null
                        } else {
                            // A fresh list replaces the old one on every click, so price always
                            // mirrors the adapter's current selection exactly.
                            rentHListParam?.price = ArrayList<Any?>() as MutableList<String>?
                            for (house in slectList) {
                                rentHListParam?.price!!.add(house)
                            }
                        }
                    } else {
                        rentHListParam!!.price = null
                    }
                    // A grid choice and a typed range are mutually exclusive. Picking a grid item
                    // empties both price boxes.
                    rentLowPrice!!.setText("")
                    rentHighPrice!!.setText("")
                }

            }

            rentLowPrice!!.addTextChangedListener(object : TextWatcher{
                override fun afterTextChanged(s: Editable) {
                    // The length check matters because the setText("") calls from the grid and
                    // reset handlers also fire this watcher. Without it, clearing the boxes would
                    // reset the grid choice just made.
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
            rentHighPrice!!.addTextChangedListener(object : TextWatcher{
                // Mirrors the low-price watcher, so typing in either box drops any grid price
                // choice.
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

            val mRAreaObjectList = ArrayList<BaseObject>()
            if (hkbSetEntity != null) {
                var i = 0
                while (i < hkbSetEntity!!.area.size) {
                    if (hkbSetEntity!!.area[i].name == "不限") {
                        mRAreaObjectList?.add(BaseObject(0, "不限", "不限"))
                    } else {
                        mRAreaObjectList?.add(BaseObject(0, hkbSetEntity!!.area[i].name, hkbSetEntity!!.area[i].id))
                    }
                    i++
                }
            }
            mRAreaAdapter = HkbnMutiListAdapter(context, mRAreaObjectList)
            mRAreaGridView?.adapter = mRAreaAdapter
            mRAreaAdapter!!.updateUI(0)
            mRAreaGridView?.onItemClickListener = object : AdapterView.OnItemClickListener{
                override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    mRAreaAdapter!!.updateUI(position)
                    val slectList = mRAreaAdapter!!.slect
                    if (slectList.isNotEmpty()) {
                        // The same "不限" rule as price: null square means no area condition.
                        if (slectList.contains("不限")) {
                            rentHListParam!!.square = null
                        } else {
                            rentHListParam?.square =  ArrayList<Any?>() as MutableList<String>?
                            for (i in slectList) {
                                rentHListParam?.square!!.add(i)
                            }
                        }
                    } else {
                        rentHListParam!!.square = null
                    }
                    // Picking an area item empties the typed area range, and typing an area
                    // (watchers below) resets the area grid.
                    rentLowArea!!.setText("")
                    rentHighArea!!.setText("")
                }
            }

            rentLowArea!!.addTextChangedListener(object : TextWatcher{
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
            rentHighArea!!.addTextChangedListener(object : TextWatcher{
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

            val mRRoomRangeObjectList = ArrayList<BaseObject>()
            if (hkbSetEntity != null) {
                var i = 0
                while (i < hkbSetEntity!!.room.size) {
                    if (hkbSetEntity!!.room[i].name == "不限") {
                        mRRoomRangeObjectList?.add(BaseObject(0, "不限", "不限"))
                    } else {
                        mRRoomRangeObjectList?.add(BaseObject(0, hkbSetEntity!!.room[i].name, hkbSetEntity!!.room[i].id))
                    }
                    i++
                }
            }
            mRRoomAdapter = HkbnMutiListAdapter(context, mRRoomRangeObjectList)
            mRRoomRangeGridView?.adapter = mRRoomAdapter
            mRRoomAdapter!!.updateUI(0)
            mRRoomRangeGridView?.onItemClickListener = object : AdapterView.OnItemClickListener{
                override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // The room grid has no typed range, so nothing is cleared here.
                    mRRoomAdapter!!.updateUI(position)
                    val slectList = mRRoomAdapter!!.slect
                    if (slectList.isNotEmpty()) {
                        if (slectList.contains("不限")) {
                            rentHListParam?.room = null
                        } else {
                            rentHListParam?.room = ArrayList<Any?>() as MutableList<Int>?
                            for (house in slectList) {
                                // Room ids must be integer strings. Any other id throws
                                // NumberFormatException here. "不限" never reaches this line because
                                // the contains check above catches it.
                                var l = Integer.parseInt(house )
                                rentHListParam?.room!!.add(l)
                            }
                        }
                    } else {
                        // The handlers dereference rentHListParam with !!, so it must be set
                        // before the popup is used.
                        rentHListParam!!.room = null
                    }

                }
            }

            // Reset returns every grid to position 0 and empties the boxes but leaves the popup
            // open. The emptied boxes pass the length check, so the grids stay on position 0.
            txt_reset.setOnClickListener {
                //重置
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
            txt_confirm.setOnClickListener {
                //确定
                if (checkRentParam()) {
                    mRentPopupFangwu?.dismiss()
                    ptr_header!!.autoRefresh()
                }
            }
            // Tapping the blank area dismisses the popup, which runs the dismiss listener below.
            mRentPopView.findViewById<View>(R.id.view_blank).clickWithTrigger({
                mRentPopupFangwu?.dismiss()
            })
            mRentPopupFangwu?.setOnDismissListener {
                LogUtil.i("wangbo", "diss")

                // The text colour of fangwu shows whether checkrentfwInput() reports an active
                // filter; the arrow icon is the same either way.
                if (checkrentfwInput()) {
                    fangwu!!.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0, R.mipmap.icon_down1, 0
                    )
                    fangwu!!.setTextColor(resources.getColor(R.color.dhzjcolor))
                } else {
                    fangwu!!.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0, R.mipmap.icon_down1, 0
                    )
                    fangwu!!.setTextColor(resources.getColor(R.color.black))
                }
            }

            val location = IntArray(2)
            view.getLocationOnScreen(location)

            mRentPopupFangwu?.width = ViewGroup.LayoutParams.MATCH_PARENT
            mRentPopupFangwu?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            // A background drawable lets isOutsideTouchable dismiss the popup on older Android
            // versions; transparent keeps the layout's own look.
            mRentPopupFangwu?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            mRentPopupFangwu?.isOutsideTouchable = true
            // The popup must be focusable for the price and area EditTexts to take keyboard input.
            mRentPopupFangwu?.isFocusable = true
            // The keyboard may open over the popup, and ADJUST_RESIZE lets the window resize
            // instead of hiding the input boxes.
            mRentPopupFangwu?.inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
            mRentPopupFangwu?.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        }

        // This runs on every call, outside the build block. Re-showing the same popup keeps
        // earlier selections and typed values.
        mRentPopupFangwu?.showAsDropDown(view)
    }
}
