package com.melmerio.agent.activity.hkbn.fragment

import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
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

/**
 * Sale filter selections are written into saleHListParam, where a null price, square or room field
 * stands for 不限 on that field.
 */
class MyHouseFragment : BaseFragment() {

    private var ptr_header: PtrFrameLayout? = null
    private var saleHListParam: MyHListParam? = null
    private var hkbSetEntity: HkbSetEntity? = null
    private var fangwu: TextView? = null
    private var mSalePopupFangwu: PopupWindow? = null
    private var mAreaGridView: NoScrollGridView? = null
    private var mRoomRangeGridView: NoScrollGridView? = null
    private var mPriceGridView: NoScrollGridView? = null
    private var mAreaAdapter: HkbnMutiListAdapter? = null
    private var mRoomAdapter: HkbnMutiListAdapter? = null
    private var mPriceAdapter: HkbnMutiListAdapter? = null
    private var saleLowPrice: EditText? = null
    private var saleHighPrice: EditText? = null
    private var saleLowArea: EditText? = null
    private var saleHighArea: EditText? = null
    private var add: TextView? = null

    // Builds the sale filter popup on first use: fills the price, area and room pickers,
    // wires the text inputs and the reset and confirm buttons, then shows it below the anchor view.
    private fun showSalePopupfangwuView(view: View) {
        // Built only once, so the pick lists reflect hkbSetEntity at the first call; later calls
        // reuse the same popup, selections and typed text.
        if (mSalePopupFangwu == null) {
            mSalePopupFangwu = PopupWindow(context)
            val popupView = View.inflate(context, R.layout.layout_hkbn_fangwu, null)
            mSalePopupFangwu?.contentView = popupView

            mPriceGridView = popupView.findViewById(R.id.gvprice)
            mRoomRangeGridView = popupView.findViewById<View>(R.id.gvhuxing) as NoScrollGridView
            mAreaGridView = popupView.findViewById<View>(R.id.gvmianji) as NoScrollGridView

            saleLowPrice = popupView.findViewById<View>(R.id.lowPrice) as EditText
            saleHighPrice = popupView.findViewById<View>(R.id.highPrice) as EditText
            val priceUnit: TextView = popupView.findViewById(R.id.txt_unit)

            saleLowArea = popupView.findViewById<View>(R.id.lowArea) as EditText
            saleHighArea = popupView.findViewById<View>(R.id.highArea) as EditText
            priceUnit.text = "万"

            val reset: TextView = popupView.findViewById(R.id.txt_reset)
            val confirm: TextView = popupView.findViewById(R.id.txt_confirm)

            val priceData: MutableList<BaseObject> = mutableListOf()
            // The price list always starts with 不限, so updateUI(0) below preselects it. The area
            // and room lists have 不限 only if hkbSetEntity supplies it, and their updateUI(0)
            // selects whatever comes first.
            priceData.add(BaseObject(0, "不限", "不限"))
            hkbSetEntity?.apply {
                for (i in 0 until price_sale.size) {
                    val name = price_sale[i].name
                    val id = price_sale[i].id
                    priceData.add(BaseObject(0, name, id))
                }
            }
            mPriceAdapter = HkbnMutiListAdapter(context, priceData)
            mPriceGridView?.adapter = mPriceAdapter
            mPriceAdapter?.updateUI(0)
            mPriceGridView?.onItemClickListener =
                AdapterView.OnItemClickListener { adapterView, view, i, l ->
                    mPriceAdapter?.updateUI(i)
                    // The 不限 entry carries 不限 in both of its text fields, so this contains check
                    // matches it. If 不限 is selected with other entries, the whole filter is
                    // cleared.
                    val listString = mPriceAdapter!!.slect
                    if (listString.size > 0) {
                        if (listString.contains("不限")) {
                            saleHListParam!!.price = null
                        } else {
                            saleHListParam?.price = ArrayList()
                            for (item in listString) {
                                saleHListParam?.price!!.add(item)
                            }
                        }
                    } else {
                        saleHListParam!!.price = null
                    }

                    // A grid pick and a typed price range exclude each other, so picking clears
                    // the typed bounds. The watchers ignore empty text, so this clearing does not
                    // undo the pick just made.
                    saleLowPrice!!.setText("")
                    saleHighPrice!!.setText("")

                }

            saleLowPrice!!.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence,
                    i: Int,
                    i1: Int,
                    i2: Int
                ) {
                }

                override fun onTextChanged(
                    charSequence: CharSequence,
                    i: Int,
                    i1: Int,
                    i2: Int
                ) {

                }

                override fun afterTextChanged(editable: Editable) {
                    // Typing a bound drops any grid selection and the price list; deleting back to
                    // empty leaves the selection cleared.
                    if (editable.isNotEmpty()) {
                        mPriceAdapter?.apply {
                            reset1()
                        }
                        saleHListParam!!.price = null
                    }
                }
            })
            saleHighPrice!!.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence,
                    i: Int,
                    i1: Int,
                    i2: Int
                ) {
                }

                override fun onTextChanged(
                    charSequence: CharSequence,
                    i: Int,
                    i1: Int,
                    i2: Int
                ) {

                }

                override fun afterTextChanged(editable: Editable) {
                    if (editable.isNotEmpty()) {
                        mPriceAdapter?.apply {
                            reset1()
                        }
                        saleHListParam!!.price = null
                    }
                }
            })

            //面积
            val areaData: MutableList<BaseObject> = mutableListOf()
            hkbSetEntity?.apply {
                for (i in 0 until area.size) {
                    if (area[i].name.equals("不限")) {
                        areaData.add(BaseObject(0, "不限", "不限"))
                    } else {
                        val name = area[i].name
                        val id = area[i].id
                        areaData.add(BaseObject(0, name, id))
                    }

                }
            }

            mAreaAdapter = HkbnMutiListAdapter(context, areaData)
            mAreaGridView?.adapter = mAreaAdapter
            mAreaAdapter?.updateUI(0)
            mAreaGridView?.onItemClickListener =
                AdapterView.OnItemClickListener { adapterView, view, i, l ->
                    mAreaAdapter?.updateUI(i)
                    // Same rules as price: 不限 or an empty selection clears square, and a pick
                    // clears the typed area bounds.
                    val listString = mAreaAdapter!!.slect
                    if (listString.size > 0) {
                        if (listString.contains("不限")) {
                            saleHListParam!!.square = null
                        } else {
                            saleHListParam?.square = ArrayList()
                            for (item in listString) {
                                saleHListParam?.square!!.add(item)
                            }
                        }
                    } else {
                        saleHListParam!!.square = null
                    }

                    saleLowArea!!.setText("")
                    saleHighArea!!.setText("")

                }

            saleLowArea!!.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence,
                    i: Int,
                    i1: Int,
                    i2: Int
                ) {
                }

                override fun onTextChanged(
                    charSequence: CharSequence,
                    i: Int,
                    i1: Int,
                    i2: Int
                ) {

                }

                override fun afterTextChanged(editable: Editable) {
                    if (editable.isNotEmpty()) {
                        mAreaAdapter?.apply {
                            reset1()
                        }
                        saleHListParam!!.square = null
                    }
                }
            })
            saleHighArea!!.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence,
                    i: Int,
                    i1: Int,
                    i2: Int
                ) {
                }

                override fun onTextChanged(
                    charSequence: CharSequence,
                    i: Int,
                    i1: Int,
                    i2: Int
                ) {

                }

                override fun afterTextChanged(editable: Editable) {
                    if (editable.isNotEmpty()) {
                        mAreaAdapter?.apply {
                            reset1()
                        }
                        saleHListParam!!.square = null
                    }
                }
            })


            //户型
            val huxingData: MutableList<BaseObject> = mutableListOf()
            hkbSetEntity?.apply {
                for (i in 0 until room.size) {
                    if (room[i].name.equals("不限")) {
                        huxingData.add(BaseObject(0, "不限", "不限"))
                    } else {
                        val name = room[i].name
                        val id = room[i].id
                        huxingData.add(BaseObject(0, name, id))
                    }

                }
            }

            mRoomAdapter = HkbnMutiListAdapter(context, huxingData)
            mRoomRangeGridView?.adapter = mRoomAdapter
            mRoomAdapter?.updateUI(0)
            mRoomRangeGridView?.onItemClickListener =
                AdapterView.OnItemClickListener { adapterView, view, i, l ->
                    mRoomAdapter?.updateUI(i)
                    // Unlike price and area, a pick here touches no text inputs, because room has
                    // no typed range.
                    val listString = mRoomAdapter!!.slect
                    if (listString.size > 0) {
                        if (listString.contains("不限")) {
                            saleHListParam!!.room = null
                            return@OnItemClickListener
                        } else {
                            saleHListParam?.room = ArrayList()
                            for (item in listString) {
                                // Room ids must parse as Int; any other id makes toInt throw
                                // NumberFormatException inside the click handler.
                                val roomId: Int = item.toInt()
                                saleHListParam?.room!!.add(roomId)
                            }
                        }
                    } else {
                        saleHListParam!!.room = null
                    }

                }

            // Restores each grid to position 0, which is 不限 for price and the first supplied entry
            // for area and room. Clearing the inputs to empty does not trip the watchers.
            reset.setOnClickListener {
                saleHListParam!!.price = null
                mPriceAdapter?.updateUI(0)
                saleLowPrice!!.setText("")
                saleHighPrice!!.setText("")

                saleHListParam!!.room = null
                mRoomAdapter?.updateUI(0)

                saleHListParam!!.square = null

                mAreaAdapter?.updateUI(0)
                saleLowArea!!.setText("")
                saleHighArea!!.setText("")
            }

            // The popup closes and the list refreshes only when checkSaleParam passes; otherwise
            // it stays open with the entered values.
            confirm.setOnClickListener {
                if (checkSaleParam()) {
                    mSalePopupFangwu?.dismiss()
                    ptr_header!!.autoRefresh()
                }
            }

            popupView.findViewById<View>(R.id.view_blank).clickWithTrigger {
                mSalePopupFangwu?.dismiss()
            }
            // Runs on every close: confirm, blank-area tap, outside touch or back. The arrow icon
            // is the same in both branches; only the text colour shows whether a filter is active.
            mSalePopupFangwu?.setOnDismissListener {
                LogUtil.i("devtag", "diss")
                if (checksalefwInput()) {
                    fangwu!!.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.mipmap.icon_down1,
                        0
                    )
                    fangwu!!.setTextColor(resources.getColor(R.color.dhzjcolor))
                } else {
                    fangwu!!.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.mipmap.icon_down1,
                        0
                    )
                    fangwu!!.setTextColor(resources.getColor(R.color.black))
                }
            }
            view.getLocationOnScreen(IntArray(2))

            //实现点击PopWindow以外区域可以让其dismiss,还要给它设置背景
            mSalePopupFangwu!!.width = WindowManager.LayoutParams.MATCH_PARENT
            mSalePopupFangwu!!.height = WindowManager.LayoutParams.WRAP_CONTENT
            mSalePopupFangwu!!.setBackgroundDrawable(ColorDrawable(0x00000000))
            mSalePopupFangwu!!.isOutsideTouchable = true
            // Focusable is needed for the EditTexts to receive input and for back to close the
            // popup.
            mSalePopupFangwu!!.isFocusable = true
            // Lets the keyboard open for the range inputs and resize the popup rather than cover
            // them.
            mSalePopupFangwu!!.inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
            mSalePopupFangwu!!.softInputMode =
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        }

        // Shown again on every call, including after the first build, with whatever state the last
        // use left.
        mSalePopupFangwu?.showAsDropDown(view)
    }
}
