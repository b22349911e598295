package com.melmerio.agent.activity.hkbn.fragment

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

    private var hkbSetEntity: HkbSetEntity? = null

    private var newHListParam: AddHListParam? = null

    private var fangwu: TextView? = null

    private var add: TextView? = null

    private var mNewPopupFangwu: PopupWindow? = null

    private var mNPriceGridView: NoScrollGridView? = null // 价格筛选1
    private var mNPriceAdapter: HkbnMutiListAdapter? = null
    private var newLowPrice: EditText? = null // 最低价格
    private var newHighPrice: EditText? = null // 最高价格

    private var mNRoomRangeGridView: NoScrollGridView? = null // 户型筛选
    private var mNRoomAdapter: HkbnMutiListAdapter? = null

    private var mNAreaGridView: NoScrollGridView? = null // 面积筛选
    private var mNAreaAdapter: HkbnMutiListAdapter? = null
    private var newLowArea: EditText? = null // 最低面积
    private var newHighArea: EditText? = null // 最高面积

    private var ptr_header: PtrFrameLayout? = null

    private fun showNewPopupfangwuView(view: View) {
        // The popup and all its listeners are built only on the first call; later calls just show
        // the same window again. So hkbSetEntity is read once here, and any change to it
        // afterwards will not reach the grids.
        if (mNewPopupFangwu == null) {
            mNewPopupFangwu = PopupWindow(context)
            val mPopupView = View.inflate(context, R.layout.layout_hkbn_fangwu, null)
            mNewPopupFangwu?.setContentView(mPopupView)
            mNPriceGridView = mPopupView.findViewById(R.id.gvprice)
            mNRoomRangeGridView = mPopupView.findViewById<View>(R.id.gvhuxing) as NoScrollGridView
            mNAreaGridView = mPopupView.findViewById<View>(R.id.gvmianji) as NoScrollGridView

            // 价格
            newLowPrice = mPopupView.findViewById<View>(R.id.lowPrice) as EditText
            newHighPrice = mPopupView.findViewById<View>(R.id.highPrice) as EditText
            val unit = mPopupView.findViewById<View>(R.id.txt_unit) as TextView
            (mPopupView.findViewById<View>(R.id.txtprice) as TextView).text = "单价"
            newLowArea = mPopupView.findViewById<View>(R.id.lowArea) as EditText
            newHighArea = mPopupView.findViewById<View>(R.id.highArea) as EditText
            unit.text = "k/m²"

            // 按钮
            val txt_reset = mPopupView.findViewById<View>(R.id.txt_reset) as TextView
            val txt_confirm = mPopupView.findViewById<View>(R.id.txt_confirm) as TextView

            // 价格
            val mNPrice = ArrayList<BaseObject>()
            // "不限" is placed at index 0 so that updateUI(0) below and in reset selects it. The
            // price list from hkbSetEntity follows it in its own order; if price_unit is empty,
            // only "不限" is shown.
            mNPrice.add(BaseObject(0, "不限", "不限"))// 因为第一个是不限所有必须加
            hkbSetEntity?.let {
                for (index in 0..it.price_unit.size - 1) {
                    mNPrice.add(BaseObject(0, it.price_unit[index].name, it.price_unit[index].id))
                }
            }

            // 价格
            mNPriceAdapter = HkbnMutiListAdapter(context, mNPrice)
            mNPriceGridView?.adapter = mNPriceAdapter
            mNPriceGridView?.numColumns = 4
            mNPriceAdapter!!.updateUI(0)
            mNPriceGridView?.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
                mNPriceAdapter!!.updateUI(position)
                val strArrays = mNPriceAdapter!!.slect
                // A selection that includes "不限", or an empty selection, clears the price filter
                // (null). Otherwise price is rebuilt from the selected ids.
                if (strArrays.size > 0) {
                    if (strArrays.contains("不限")) {
                        newHListParam!!.price = null
                    } else {
                        newHListParam?.price = arrayListOf()
                        for (str in strArrays) {
                            newHListParam?.price!!.add(str)
                        }
                    }
                } else {
                    newHListParam!!.price = null
                }

                // 最高价格最低价格清空
                newLowPrice!!.setText("")
                newHighPrice!!.setText("")
            }

            // 最低
            newLowPrice!!.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable) {
                    // Typing a bound clears the grid selection and the price list, so grid choice
                    // and typed range never both stay set. Deleting text back to empty does
                    // neither.
                    if (s.length > 0) {
                        if (mNPriceAdapter != null) {
                            mNPriceAdapter!!.reset1()
                        }
                        newHListParam!!.price = null
                    }
                }
            })
            // 最高
            newHighPrice!!.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable) {
                    if (s.length > 0) {
                        if (mNPriceAdapter != null) {
                            mNPriceAdapter!!.reset1()
                        }
                        newHListParam!!.price = null
                    }
                }
            })

            // 面积
            val mNArea = ArrayList<BaseObject>()
            hkbSetEntity?.let {
                for (index in 0..it.area.size - 1) {
                    // A server entry named "不限" gets "不限" as its id too, so the contains("不限")
                    // check in the click listener matches it. Area and room do not prepend an
                    // item, so updateUI(0) selects whatever entry the server lists first.
                    if (it.area[index].name == "不限") {
                        mNArea.add(BaseObject(0, "不限", "不限"))
                    } else {
                        mNArea.add(BaseObject(0, it.area[index].name, it.area[index].id))
                    }
                }
            }
            mNAreaAdapter = HkbnMutiListAdapter(context, mNArea)
            mNAreaGridView?.adapter = mNAreaAdapter
            mNAreaAdapter!!.updateUI(0)
            mNAreaGridView?.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
                mNAreaAdapter!!.updateUI(position)
                val areaSlect = mNAreaAdapter!!.slect
                if (areaSlect.size > 0) {
                    if (areaSlect.contains("不限")) {
                        newHListParam!!.square = null
                    } else {
                        newHListParam?.square = arrayListOf()
                        for (index in areaSlect.indices) {
                            newHListParam?.square!!.add(areaSlect.get(index))
                        }
                    }
                } else {
                    newHListParam!!.square = null
                }
                newLowArea!!.setText("")
                newHighArea!!.setText("")
            }

            // 最低
            newLowArea!!.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable) {
                    if (s.length > 0) {
                        if (mNAreaAdapter != null) {
                            mNAreaAdapter!!.reset1()
                        }
                        newHListParam!!.square = null
                    }
                }
            })
            // 最高
            newHighArea!!.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable) {
                    if (s.length > 0) {
                        if (mNAreaAdapter != null) {
                            mNAreaAdapter!!.reset1()
                        }
                        newHListParam!!.square = null
                    }
                }
            })

            // 户型
            val mRoomRangeList = ArrayList<BaseObject>()
            hkbSetEntity?.let {
                for (index in 0..it.room.size - 1) {
                    if (it.room[index].name == "不限") {
                        mRoomRangeList.add(BaseObject(0, "不限", "不限"))
                    } else {
                        mRoomRangeList.add(BaseObject(0, it.room[index].name, it.room[index].id))
                    }
                }
            }
            mNRoomAdapter = HkbnMutiListAdapter(context, mRoomRangeList)
            mNRoomRangeGridView?.adapter = mNRoomAdapter
            mNRoomAdapter!!.updateUI(0)
            mNRoomRangeGridView?.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
                mNRoomAdapter!!.updateUI(position) // 更新适配器
                val roomArr = mNRoomAdapter!!.slect
                if (roomArr.size > 0) {
                    if (roomArr.contains("不限")) {
                        newHListParam!!.room = null
                    } else {
                        newHListParam?.room = arrayListOf()
                        for (str in roomArr) {
                            // Room ids are parsed as Int here, and "不限" never reaches this branch.
                            // A non-numeric id would throw NumberFormatException inside the click
                            // listener.
                            newHListParam?.room!!.add(str.toInt())
                        }
                    }
                } else {
                    newHListParam!!.room = null
                }
            }

            // 重置
            txt_reset.setOnClickListener {
                // Reset puts each grid back on item 0 and clears the range boxes. The empty
                // setText calls do not trigger the watchers' reset.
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
            txt_confirm.setOnClickListener {
                // If checkNewParam() fails, the popup stays open and no refresh starts.
                if (checkNewParam()) {
                    mNewPopupFangwu?.dismiss()
                    ptr_header!!.autoRefresh()
                }
            }
            mPopupView.findViewById<View>(R.id.view_blank).clickWithTrigger({
                mNewPopupFangwu?.dismiss()
            })
            // This runs on every dismiss, whether from confirm, the blank area or an outside
            // touch. It restyles the fangwu tab by checknewfwInput(): dhzjcolor if it returns
            // true, black otherwise.
            mNewPopupFangwu?.setOnDismissListener {
                LogUtil.i("lihua", "diss")
                if (checknewfwInput()) {
                    fangwu!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_down1, 0)
                    fangwu!!.setTextColor(resources.getColor(R.color.dhzjcolor))
                } else {
                    fangwu!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_down1, 0)
                    fangwu!!.setTextColor(resources.getColor(R.color.black))
                }
            }
            val point2 = IntArray(2)
            view.getLocationOnScreen(point2)
            mNewPopupFangwu?.width = ViewGroup.LayoutParams.MATCH_PARENT
            mNewPopupFangwu?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            // The popup needs a background drawable for outside touches to dismiss it on older
            // platform versions. -0x00000000 is 0, which gives a fully transparent color.
            mNewPopupFangwu?.setBackgroundDrawable(ColorDrawable(-0x00000000))
            mNewPopupFangwu?.isOutsideTouchable = true
            // The popup must be focusable so the EditTexts can take input. ADJUST_RESIZE lets the
            // window resize when the keyboard shows.
            mNewPopupFangwu?.isFocusable = true
            mNewPopupFangwu?.inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
            mNewPopupFangwu?.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        }
        // The popup is anchored below the passed view on every call, including reuse.
        mNewPopupFangwu?.showAsDropDown(view)
    }
}
