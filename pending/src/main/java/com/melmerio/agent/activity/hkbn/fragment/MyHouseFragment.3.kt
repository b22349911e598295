package com.melmerio.agent.activity.hkbn.fragment

import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AdapterView.OnItemClickListener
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

class MyHouseFragment : BaseFragment() {
    private var mNPriceAdapter : HkbnMutiListAdapter? = null
    private var mNRoomAdapter : HkbnMutiListAdapter? = null
    private var mNAreaAdapter : HkbnMutiListAdapter? = null

    /**
     * Builds the popup only on the first call and reuses it after that, so grid selections, typed
     * ranges and listeners carry over between showings. Every call anchors it below v.
     */
    private fun showNewPopupfangwuView(v: View) {
        if (mNewPopupFangwu == null) {
            mNewPopupFangwu = PopupWindow(context)
            val popview =
                View.inflate(context, R.layout.layout_hkbn_fangwu, null)

            mNewPopupFangwu?.contentView = popview
            mNPriceGridView =
                popview.findViewById(R.id.gvprice)
            mNRoomRangeGridView =
                popview.findViewById<View>(R.id.gvhuxing) as NoScrollGridView
            mNAreaGridView =
                popview.findViewById<View>(R.id.gvmianji) as NoScrollGridView
            newLowPrice = popview.findViewById<View>(R.id.lowPrice) as EditText
            newHighPrice = popview.findViewById<View>(R.id.highPrice) as EditText
            val txt_price_unit = popview.findViewById<View>(R.id.txt_unit) as TextView//单位
            val txtprice = popview.findViewById<View>(R.id.txtprice) as TextView//关键字
            txtprice.text = "单价"

            newLowArea = popview.findViewById<View>(R.id.lowArea) as EditText
            newHighArea = popview.findViewById<View>(R.id.highArea) as EditText
            txt_price_unit.text = "k/m²"
            val txt_reset = popview.findViewById<View>(R.id.txt_reset) as TextView
            val txt_confirm = popview.findViewById<View>(R.id.txt_confirm) as TextView
            val priceList: MutableList<BaseObject> = ArrayList()
            // The no-limit entry is always at position 0, which is what updateUI(0) selects below.
            priceList.add(BaseObject(0, "不限", "不限"))
            if (hkbSetEntity != null) {
                for (i in 0 until hkbSetEntity!!.price_lease.size) {
                    val hbse = BaseObject(
                        0,
                        hkbSetEntity!!.price_unit.get(i).name,
                        hkbSetEntity!!.price_unit.get(i).id
                    )
                    priceList.add(hbse)
                }
            }
            mNPriceAdapter = HkbnMutiListAdapter(context, priceList)
            mNPriceGridView?.adapter = mNPriceAdapter
            mNPriceGridView?.numColumns = 4
            mNPriceAdapter!!.updateUI(0)//选中不限
            //租金
            mNPriceGridView?.onItemClickListener =
                OnItemClickListener { parent, view, position, id ->
                    mNPriceAdapter!!.updateUI(position)
                    // Both the name and the id of the no-limit entry are "不限", so this check
                    // matches whichever field getSlect returns. A null field means no filter on
                    // that dimension.
                    val select: List<String> = mNPriceAdapter!!.getSlect()
                    if (select.size > 0) {
                        if (select.contains("不限")) {//全选
                            newHListParam!!.price = null
                        }else{
                            if (newHListParam != null) {
                                newHListParam!!.price = ArrayList()
                            }
                            for (i in select) {
                                newHListParam!!.price!!.add(i)
                            }
                        }
                    }else{
                        newHListParam!!.price = null
                    }
                    // Picking a preset clears the custom range. setText("") makes afterTextChanged
                    // see an empty string, which does nothing, so the grid selection just made is
                    // kept.
                    newLowPrice!!.setText("")
                    newHighPrice!!.setText("")
                }
            //租金-自定义
            newLowPrice!!.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun afterTextChanged(s: Editable) {
                    // Only non-empty input clears the preset grid and the price list. Emptying the
                    // field leaves the grid alone, so the resets in the click listeners do not
                    // undo themselves.
                    if (s.length > 0) {
                        if (mNPriceAdapter != null) {
                            mNPriceAdapter!!.reset1()
                        }
                        newHListParam!!.price = null
                    }
                }
            })

            newHighPrice!!.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence, start: Int, before: Int,
                    count: Int
                ) {

                }

                override fun afterTextChanged(s: Editable) {
                    if (s.length > 0) {
                        if (mNPriceAdapter != null) {
                            mNPriceAdapter!!.reset1()
                        }
                        newHListParam!!.price = null
                    }
                }
            })



            //面积
            val roomRangeList: MutableList<BaseObject> = ArrayList()
            if (hkbSetEntity != null) {
                for (i in 0 until hkbSetEntity!!.area.size) {
                    var hbse: BaseObject? = null
                    // The area list gets no extra entry. Instead the server's own "不限" item is
                    // given the id "不限" so the contains check in the click listener still matches
                    // it. Position 0 is selected whatever item comes first.
                    if (hkbSetEntity!!.area[i].name == "不限") {
                        hbse =
                            BaseObject(0, "不限", "不限")
                    } else {
                        hbse = BaseObject(
                            0,
                            hkbSetEntity!!.area[i].name,
                            hkbSetEntity!!.area[i].id
                        )
                    }
                    roomRangeList.add(hbse)
                }
            }
            mNAreaAdapter = HkbnMutiListAdapter(context, roomRangeList)
            mNAreaGridView?.adapter = mNAreaAdapter
            mNAreaAdapter!!.updateUI(0)
            mNAreaGridView?.onItemClickListener =
                OnItemClickListener { parent, view, position, id ->
                    mNAreaAdapter!!.updateUI(position)
                    val select: List<String> = mNAreaAdapter!!.getSlect()
                    if (select.size > 0) {
                        if (select.contains("不限")) {//全选
                            newHListParam!!.square = null
                        }else{
                            if (newHListParam != null) {
                                newHListParam!!.square = ArrayList()
                            }
                            for (i in select) {
                                newHListParam!!.square!!.add(i)
                            }
                        }
                    }else{
                        newHListParam!!.square = null
                    }
                    newLowArea!!.setText("")
                    newHighArea!!.setText("")
                }

            //面积-自定义
            newLowArea!!.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence,
                    start: Int, before: Int, count: Int
                ) {

                }

                // Same rule as the price fields: typing a custom area drops the preset area
                // selection.
                override fun afterTextChanged(s: Editable) {
                    if (s.length > 0) {
                        if (mNAreaAdapter != null) {
                            mNAreaAdapter!!.reset1()
                        }
                        newHListParam!!.square = null
                    }
                }
            })



            newHighArea!!.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence,
                    start: Int, before: Int, count: Int
                ) {

                }

                override fun afterTextChanged(s: Editable) {
                    if (s.length > 0) {
                        if (mNAreaAdapter != null) {
                            mNAreaAdapter!!.reset1()
                        }
                        newHListParam!!.square = null
                    }
                }
            })

            //房间
            val roomList: MutableList<BaseObject> = ArrayList()
            if (hkbSetEntity != null) {
                for (i in 0 until hkbSetEntity!!.room.size) {
                    var hbse: BaseObject? = null
                    // Same mapping as the area list: an item named "不限" is stored with the id
                    // "不限".
                    if (hkbSetEntity!!.room[i].name == "不限") {
                        hbse =
                            BaseObject(0, "不限", "不限")
                    } else {
                        hbse = BaseObject(
                            0,
                            hkbSetEntity!!.room[i].name,
                            hkbSetEntity!!.room[i].id
                        )
                    }
                    roomList.add(hbse)
                }
            }
            mNRoomAdapter = HkbnMutiListAdapter(context, roomList)
            mNRoomRangeGridView?.adapter = mNRoomAdapter
            mNRoomAdapter!!.updateUI(0)
            mNRoomRangeGridView?.onItemClickListener =
                OnItemClickListener { parent, view, position, id ->
                    mNRoomAdapter!!.updateUI(position)
                    val select: List<String> = mNRoomAdapter!!.getSlect()
                    if (select.size > 0) {
                        if (select.contains("不限")) {//全选
                            newHListParam!!.room = null
                        }else{
                            if (newHListParam != null) {
                                newHListParam!!.room = ArrayList()
                            }
                            for (i in select) {
                                // Room ids are parsed as Int. A non-numeric id throws
                                // NumberFormatException. "不限" never gets here because the branch
                                // above handles it first.
                                newHListParam!!.room!!.add(i.toInt())
                            }
                        }

                    }else{
                        newHListParam!!.room = null
                    }
                }

            // 重置
            txt_reset.setOnClickListener{
                // Resets every dimension to no filter and to grid position 0. Emptying the text
                // fields does not trigger a clear, because the watchers ignore empty input.
                newHListParam!!.price = null
                mNPriceAdapter!!.updateUI(0)
                newLowPrice!!.setText("")
                newHighPrice!!.setText("")

                newHListParam!!.room = null
                mNRoomAdapter!!.updateUI(0)

                newHListParam!!.square = null
                mNAreaAdapter!!.updateUI(0)
                newLowArea!!.setText("")
                newHighArea!!.setText("")
            }
            // 确定
            txt_confirm.setOnClickListener{
                // When checkNewParam fails the popup stays open and no refresh runs.
                if (checkNewParam()) {
                    mNewPopupFangwu?.dismiss()
                    ptr_header!!.autoRefresh()
                }
            }
            //空白
            popview.findViewById<View>(R.id.view_blank).clickWithTrigger {
                mNewPopupFangwu?.dismiss()
            }

            //添加pop窗口关闭事件
            mNewPopupFangwu?.setOnDismissListener {
                LogUtil.i("wangbo", "diss")
                    if (checknewfwInput()) {
                    fangwu!!.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.mipmap.icon_down1,
                        0
                    )
                        fangwu!!.setTextColor(resources.getColor(R.color.dhzjcolor))
                }else{
                    fangwu!!.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.mipmap.icon_down1,
                        0
                    )
                        fangwu!!.setTextColor(resources.getColor(R.color.black))
                }
            }
            val location = IntArray(2)
            v.getLocationOnScreen(location)
            mNewPopupFangwu?.width = ViewGroup.LayoutParams.MATCH_PARENT
            mNewPopupFangwu?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            // A background drawable, here fully transparent, is set so that outside touches and
            // the back key can dismiss the popup on older platform versions.
            mNewPopupFangwu?.setBackgroundDrawable(ColorDrawable(0x00000000))
            mNewPopupFangwu?.isOutsideTouchable = true
            // Focus is needed for the EditText fields inside the popup to receive input.
            mNewPopupFangwu?.isFocusable = true
            // The keyboard is shown for the popup, and the window resizes so the range fields stay
            // visible above it.
            mNewPopupFangwu?.inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
            mNewPopupFangwu?.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        }

        mNewPopupFangwu?.showAsDropDown(v)
    }



    private var add: TextView? = null
    private var mNewPopupFangwu: PopupWindow? = null
    private var fangwu: TextView? = null
    private var newLowPrice: EditText? = null//租金自定义
    private var newHighPrice: EditText? = null//租金自定义
    private var newLowArea: EditText? = null//面积自定义
    private var newHighArea: EditText? = null//面积自定义
    private var ptr_header: PtrFrameLayout? = null
    private var mNPriceGridView: NoScrollGridView? = null//租金
    private var mNRoomRangeGridView: NoScrollGridView? = null//户型
    private var mNAreaGridView: NoScrollGridView? = null//面积

    /**
     * Filter state edited by the popup. A null field means that dimension is not filtered.
     */
    private var newHListParam: MyHListParam? = null
    private var hkbSetEntity: HkbSetEntity? = null





}
