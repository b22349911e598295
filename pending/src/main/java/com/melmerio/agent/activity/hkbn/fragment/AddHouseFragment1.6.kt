package com.melmerio.agent.activity.hkbn.fragment

import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.PopupWindow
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

class AddHouseFragment1 : BaseFragment() {


    private var mSalePopupFangwu: PopupWindow? = null
    private var mPriceAdapter: HkbnMutiListAdapter? = null
    private var mRoomRangeGridView: NoScrollGridView? = null
    private var mPriceGridView: NoScrollGridView? = null
    private var mAreaGridView: NoScrollGridView? = null
    private var mRoomAdapter: HkbnMutiListAdapter? = null
    private var mAreaAdapter: HkbnMutiListAdapter? = null
    private var hkbSetEntity: HkbSetEntity? = null
    private var saleLowPrice: EditText? = null
    private var saleHighPrice: EditText? = null
    private var saleLowArea: EditText? = null
    private var saleHighArea: EditText? = null
    private var saleHListParam: AddHListParam? = null
    private var fangwu: TextView? = null
    private var add: TextView? = null
    private var ptr_header: PtrFrameLayout? = null

    /**
     * 出售筛选弹窗
     */
    private fun showSalePopupfangwuView(view: View) {
        // Built only on the first call; later calls just show it again, so the option lists
        // reflect hkbSetEntity as it was at first show.
        if (null == mSalePopupFangwu) {
            mSalePopupFangwu = PopupWindow(context)
            val view = View.inflate(context, R.layout.layout_hkbn_fangwu, null)
            mSalePopupFangwu?.contentView = view
            mPriceGridView = view.findViewById(R.id.gvprice)
            mRoomRangeGridView = view.findViewById<View>(R.id.gvhuxing) as NoScrollGridView
            mAreaGridView = view.findViewById<View>(R.id.gvmianji) as NoScrollGridView
            saleLowPrice = view.findViewById<View>(R.id.lowPrice) as EditText
            saleHighPrice = view.findViewById<View>(R.id.highPrice) as EditText
            val unit = view.findViewById<View>(R.id.txt_unit) as TextView
            saleLowArea = view.findViewById<View>(R.id.lowArea) as EditText
            saleHighArea = view.findViewById<View>(R.id.highArea) as EditText
            unit.text = "万"
            val resetButton = view.findViewById<View>(R.id.txt_reset) as TextView
            val confirmButton = view.findViewById<View>(R.id.txt_confirm) as TextView
            val priceList: MutableList<BaseObject> = mutableListOf()
            // The "不限" entry is prepended so that index 0, selected by updateUI(0), is the
            // no-limit default. With no hkbSetEntity it is the only option.
            priceList.add(BaseObject(0, "不限", "不限"))
            if (null != hkbSetEntity) {
                for (i in hkbSetEntity!!.price_sale.indices) {
                    priceList.add(BaseObject(0, hkbSetEntity!!.price_sale[i].name, hkbSetEntity!!.price_sale[i].id))
                }
            }
            mPriceAdapter = HkbnMutiListAdapter(context, priceList)
            mPriceGridView?.adapter = mPriceAdapter
            mPriceAdapter!!.updateUI(0)
            mPriceGridView?.setOnItemClickListener { _, _, position, _ ->
                mPriceAdapter!!.updateUI(position)
                val slect = mPriceAdapter!!.slect
                if (slect.isNotEmpty()) {
                    // A "不限" selection, or no selection at all, leaves the filter null, meaning no
                    // restriction; otherwise the list is rebuilt from scratch on each click.
                    if (slect.contains("不限")) {
                        saleHListParam!!.price = null
                    } else {
                        saleHListParam?.price = mutableListOf()
                        for (json in slect) {
                            saleHListParam?.price!!.add(json)
                        }
                    }
                } else {
                    saleHListParam!!.price = null
                }
                // A preset price and a typed range exclude each other: picking a preset empties
                // both price boxes, and typing in either box drops the preset.
                saleLowPrice!!.setText("")
                saleHighPrice!!.setText("")
            }
            saleLowPrice!!.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable) {
                    // Empty text is skipped so that the setText("") calls made when a preset is
                    // picked do not undo that pick; only real typing clears the preset selection.
                    if (s.isNotEmpty()) {
                        if (null != mPriceAdapter) {
                            mPriceAdapter!!.reset1()
                        }
                        saleHListParam!!.price = null
                    }
                }
            })
            saleHighPrice!!.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable) {
                    if (s.isNotEmpty()) {
                        if (null != mPriceAdapter) {
                            mPriceAdapter!!.reset1()
                        }
                        saleHListParam!!.price = null
                    }
                }
            })

            val roomList: MutableList<BaseObject> = mutableListOf()
            if (null != hkbSetEntity) {
                for (i in hkbSetEntity!!.area.indices) {
                    // Unlike the price list, no "不限" is added here; it comes from the server data,
                    // and its id is replaced by "不限" so the contains check on the selection
                    // matches it.
                    if (hkbSetEntity!!.area[i].name == "不限") {
                        roomList.add(BaseObject(0, "不限", "不限"))
                    } else {
                        roomList.add(BaseObject(0, hkbSetEntity!!.area[i].name, hkbSetEntity!!.area[i].id))
                    }

                }
            }
            mAreaAdapter = HkbnMutiListAdapter(context, roomList)
            mAreaGridView?.adapter = mAreaAdapter
            mAreaAdapter!!.updateUI(0)
            mAreaGridView?.setOnItemClickListener { _, _, position, _ ->
                mAreaAdapter!!.updateUI(position)
                val slect = mAreaAdapter!!.slect
                if (slect.isNotEmpty()) {
                    if (slect.contains("不限")) {
                        saleHListParam!!.square = null
                    } else {
                        saleHListParam?.square = mutableListOf()
                        for (json in slect) {
                            saleHListParam?.square!!.add(json)
                        }
                    }
                } else {
                    saleHListParam!!.square = null
                }
                // Same exclusion as for price: a preset area empties the typed area range.
                saleLowArea!!.setText("")
                saleHighArea!!.setText("")
            }
            saleLowArea!!.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable) {
                    if (s.isNotEmpty()) {
                        if (null != mAreaAdapter) {
                            mAreaAdapter!!.reset1()
                        }
                        saleHListParam!!.square = null
                    }
                }
            })
            saleHighArea!!.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable) {
                    if (s.isNotEmpty()) {
                        if (null != mAreaAdapter) {
                            mAreaAdapter!!.reset1()
                        }
                        saleHListParam!!.square = null
                    }
                }
            })

            val roomRangeList: MutableList<BaseObject> = mutableListOf()
            if (null != hkbSetEntity) {
                for (i in hkbSetEntity!!.room.indices) {
                    if (hkbSetEntity!!.room[i].name == "不限") {
                        roomRangeList.add(BaseObject(0, "不限", "不限"))
                    } else {
                        roomRangeList.add(BaseObject(0, hkbSetEntity!!.room[i].name, hkbSetEntity!!.room[i].id))
                    }

                }
            }
            mRoomAdapter = HkbnMutiListAdapter(context, roomRangeList)
            mRoomRangeGridView?.adapter = mRoomAdapter
            mRoomAdapter!!.updateUI(0)
            // Rooms have no typed range, so nothing else is cleared here.
            mRoomRangeGridView?.setOnItemClickListener { _, _, idex, _ ->
                mRoomAdapter!!.updateUI(idex)
                val slect = mRoomAdapter!!.slect

                if (slect.isNotEmpty()) {
                    if (slect.contains("不限")) {
                        saleHListParam!!.room = null
                    } else {
                        saleHListParam?.room = mutableListOf()
                        for (json in slect) {
                            // The "不限" branch runs first, so toInt only sees the server ids of
                            // real room options.
                            saleHListParam?.room!!.add(json.toInt())
                        }
                    }
                } else {
                    saleHListParam!!.room = null
                }
            }


            // Returns every group to index 0 and empties all typed bounds, matching the state
            // right after the popup is built.
            resetButton.setOnClickListener {
                saleHListParam!!.price = null
                mPriceAdapter!!.updateUI(0)
                saleLowPrice!!.setText("")
                saleHighPrice!!.setText("")
                saleHListParam!!.room = null
                mRoomAdapter!!.updateUI(0)
                saleHListParam!!.square = null
                mAreaAdapter!!.updateUI(0)
                saleLowArea!!.setText("")
                saleHighArea!!.setText("")
            }
            confirmButton.setOnClickListener {
                // The popup stays open when checkSaleParam fails; on success autoRefresh reloads
                // the list with saleHListParam.
                if (checkSaleParam()){
                    if (null != mSalePopupFangwu) {
                        mSalePopupFangwu!!.dismiss()
                    }
                    ptr_header!!.autoRefresh()
                }


            }
            // The blank area under the content closes the popup without applying anything new.
            view.findViewById<View>(R.id.view_blank).clickWithTrigger {
                if (null != mSalePopupFangwu) {
                    mSalePopupFangwu!!.dismiss()
                }
            }

            // Runs on every dismissal, including from confirm; only the label colour depends on
            // checksalefwInput, the arrow icon is the same either way.
            mSalePopupFangwu?.setOnDismissListener {
                LogUtil.i("lihua", "diss")
                if (checksalefwInput()){
                    fangwu!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_down1, 0)
                    fangwu!!.setTextColor(resources.getColor(R.color.dhzjcolor))
                }else{
                    fangwu!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_down1, 0)
                    fangwu!!.setTextColor(resources.getColor(R.color.black))
                }

            }

            val location = IntArray(2)
            view.getLocationOnScreen(location)
            mSalePopupFangwu?.width = ViewGroup.LayoutParams.MATCH_PARENT
            mSalePopupFangwu?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            // A non-null background is what lets isOutsideTouchable close the popup on older
            // platform versions; it is fully transparent so nothing is drawn.
            mSalePopupFangwu?.setBackgroundDrawable(ColorDrawable(0x00000000))
            mSalePopupFangwu?.isOutsideTouchable = true
            // Focus is needed for the EditTexts in the popup to receive keyboard input.
            mSalePopupFangwu?.isFocusable = true
            // The keyboard is allowed to open and the popup resizes to stay above it.
            mSalePopupFangwu?.inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED

            mSalePopupFangwu?.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        }
        // Anchored below the view passed in, not the inflated content declared inside the block.
        mSalePopupFangwu?.showAsDropDown(view)
    }


}
