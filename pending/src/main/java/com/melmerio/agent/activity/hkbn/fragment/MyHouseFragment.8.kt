package com.melmerio.agent.activity.hkbn.fragment

import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.melmerio.agent.R
import com.melmerio.agent.activity.hkbn.entity.MyHListParam
import com.melmerio.agent.adapter.HkbnSingleListAdapter
import com.melmerio.agent.entity.BaseObject
import com.melmerio.agent.entity.SearchCommunityResult
import com.melmerio.agent.entity.SearchReppleResult
import com.melmerio.agent.fragment.BaseFragment
import com.melmerio.agent.http.CommunityRequest
import com.melmerio.agent.http.HttpResponse
import com.melmerio.agent.http.OkHttpCallback
import com.melmerio.agent.utils.LogUtil
import com.melmerio.agent.utils.clickWithTrigger
import com.melmerio.agent.widget.ClearEditText
import com.melmerio.agent.widget.NoScrollGridView
import com.melmerio.agent.widget.refresh.PtrFrameLayout
import okhttp3.Call
import java.io.IOException

class MyHouseFragment : BaseFragment() {

    private var mCommunityRequest: CommunityRequest? = null
    private var index = ""

    /**
     * Records how far the last search got: 0 after a community search, 1 after a repple search, 2
     * after a unit search, 3 after a room search. It starts at -1, and only an HTTP 200 reply
     * changes it.
     */
    private var nindex: Int = -1

    private var ptr_header: PtrFrameLayout? = null

    private var add: TextView? = null
    private var more: TextView? = null
    private var csid: String? = null
    private var selectUnitid: String? = null

    private var saleHListParam: MyHListParam? = null
    private var newHListParam: MyHListParam? = null

    private var gvjjryx: NoScrollGridView? = null
    private var gvdzyx: NoScrollGridView? = null
    private var gvtjzsy: NoScrollGridView? = null
    private var numword: ClearEditText? = null
    private var numtype: TextView? = null

    // 租房搜索
    private var rentHListParam: MyHListParam? = null
    private var selectReppleid: String? = null

    private var mRentPopupMore: PopupWindow? = null    // 自定义的popup，更多
    private var rjjrAdapter: HkbnSingleListAdapter? = null
    private var rdzAdapter: HkbnSingleListAdapter? = null
    private var rsyAdapter: HkbnSingleListAdapter? = null
    private var rgvjjryx: NoScrollGridView? = null
    private var rgvdzyx: NoScrollGridView? = null
    private var rgvtjzsy: NoScrollGridView? = null
    private var rnumword: ClearEditText? = null
    private var rnumtype: TextView? = null


    private fun searchCommunity(words: String) {
        mCommunityRequest!!.searchCommunity<SearchCommunityResult>(words, SearchCommunityResult::class.java, object : OkHttpCallback<SearchCommunityResult>() {
            override fun onResponse(httpResponse: HttpResponse<SearchCommunityResult>) {
                if (httpResponse.response.code() == 200) {
                    nindex = 0
                }
            }

            override fun onFailure(call: Call?, e: IOException) {
                LogUtil.i("onFailure", e.message)
            }
        })
    }

    private fun searchRepple(words: String) {
        // A repple search needs a community id, so this does nothing until csid is non-empty.
        if (!TextUtils.isEmpty(csid)) {
            mCommunityRequest!!.searchRepple<SearchReppleResult>(csid, words, SearchReppleResult::class.java, object : OkHttpCallback<SearchReppleResult>() {
                override fun onResponse(httpResponse: HttpResponse<SearchReppleResult>) {
                    if (httpResponse.response.code() == 200) {
                        nindex = 1
                    }
                }

                override fun onFailure(call: Call?, e: IOException) {
                    LogUtil.i("onFailure", e.message)
                }
            })
        }
    }

    private fun searchUnit(words: String) {
        // A unit search runs only once a repple has been selected.
        if (selectReppleid != null) {
            mCommunityRequest!!.searchUnit<SearchReppleResult>(csid, selectReppleid, words, SearchReppleResult::class.java, object : OkHttpCallback<SearchReppleResult>() {
                override fun onResponse(httpResponse: HttpResponse<SearchReppleResult>) {
                    if (httpResponse.response.code() == 200) {
                        nindex = 2
                    }
                }

                // Failures are dropped without logging and leave nindex unchanged.
                override fun onFailure(call: Call?, e: IOException?) {
                }
            })
        }
    }

    private fun searchRoom(words: String) {
        // A room search runs only once a unit has been selected. It sends the whole chain of ids:
        // community, repple and unit.
        if (selectUnitid != null) {
            mCommunityRequest!!.searchRoom<SearchReppleResult>(csid, selectReppleid, selectUnitid, words, SearchReppleResult::class.java, object : OkHttpCallback<SearchReppleResult>() {
                override fun onResponse(httpResponse: HttpResponse<SearchReppleResult>) {
                    if (httpResponse.response.code() == 200) {
                        nindex = 3
                    }
                }

                override fun onFailure(call: Call?, e: IOException?) {
                }
            })
        }
    }

    /**
     * 判断我要卖房筛选的一些条件是否有输入过
     */
    private fun checksaleMoreInput(): Boolean {
        // True when any sale filter differs from its "unrestricted" default: non-empty text, or a
        // non-null flag. saleHListParam must already be set, or this throws.
        return !TextUtils.isEmpty(saleHListParam!!.search_value) || saleHListParam!!.is_top != null || saleHListParam!!.is_store_best != null ||
                saleHListParam!!.is_agent_best != null
    }


    /**
     * 判断出租的筛选条件是否有输入过
     */
    private fun checkrentMoreInput(): Boolean {
        // Decides the colour of the "more" label after the rent popup closes. rentHListParam must
        // be non-null.
        return !TextUtils.isEmpty(rentHListParam!!.search_value) || rentHListParam!!.is_top != null || rentHListParam!!.is_store_best != null ||
                rentHListParam!!.is_agent_best != null
    }

    /**
     * 判断我要购房筛选的一些条件是否有输入过
     */
    private fun checknewMoreInput(): Boolean {
        return !TextUtils.isEmpty(newHListParam!!.search_value) || newHListParam!!.is_top != null || newHListParam!!.is_store_best != null ||
                newHListParam!!.is_agent_best != null
    }

    /**
     * 出租更多筛选条件
     */
    private fun showRentPopupMoreView(v: View) {
        // The popup is built once and then reused, so later calls only show it again. The typed
        // text, chosen grid items and filter values all stay as they were between shows.
        if (mRentPopupMore == null) {
            mRentPopupMore = PopupWindow(context)
            val view = View.inflate(context, R.layout.layout_hkbn_house_more, null)

            mRentPopupMore?.setContentView(view)

            view.findViewById<LinearLayout>(R.id.line).visibility = View.VISIBLE

            rnumtype = view.findViewById<TextView>(R.id.numtype)
            rnumtype!!.text = "楼盘名称"

            rnumword = view.findViewById<ClearEditText>(R.id.numword)
            rnumword!!.hint = "请输入"

            rnumtype?.clickWithTrigger {
                showSelectorDialog(it)
            }

            rgvjjryx = view.findViewById<NoScrollGridView>(R.id.gvjjryx)
            rgvdzyx = view.findViewById<NoScrollGridView>(R.id.gvdzyx)
            rgvtjzsy = view.findViewById<NoScrollGridView>(R.id.gvtjzsy)

            // Each option carries its filter value in alias. "不限" has a null alias, which clears
            // the filter, and "是"/"否" become 1/0 through toInt().
            val list = ArrayList<BaseObject>()
            list.add(BaseObject(0, "不限", null))
            list.add(BaseObject(0, "是", "1"))
            list.add(BaseObject(0, "否", "0"))
            val adapter = HkbnSingleListAdapter(context, list)
            rjjrAdapter = adapter
            rgvjjryx?.setAdapter(adapter)
            rjjrAdapter!!.updateStatusUI(0)
            rgvjjryx?.setOnItemClickListener { parent, view, position, id ->
                rjjrAdapter!!.updateStatusUI(position)
                // The grid selection and rentHListParam are updated together, so the highlighted
                // item always matches the filter that will be sent.
                if (rjjrAdapter!!.selectedObject.alias != null) {
                    rentHListParam!!.is_agent_best = rjjrAdapter!!.selectedObject.alias.toInt()
                } else {
                    rentHListParam!!.is_agent_best = null
                }
            }


            val list2 = ArrayList<BaseObject>()
            list2.add(BaseObject(0, "不限", null))
            list2.add(BaseObject(0, "是", "1"))
            list2.add(BaseObject(0, "否", "0"))
            val adapter2 = HkbnSingleListAdapter(context, list2)
            rdzAdapter = adapter2
            rgvdzyx?.setAdapter(adapter2)
            if (index == "2") {
                rdzAdapter!!.updateStatusUI(1)
            } else {
                rdzAdapter!!.updateStatusUI(0)
            }
            rgvdzyx?.setOnItemClickListener { parent, view, position, id ->
                rdzAdapter!!.updateStatusUI(position)
                if (rdzAdapter!!.selectedObject.alias != null)
                    rentHListParam!!.is_store_best = rdzAdapter!!.selectedObject.alias.toInt()
                else
                    rentHListParam!!.is_store_best = null
            }

            val list3 = ArrayList<BaseObject>()
            list3.add(BaseObject(0, "不限", null))
            list3.add(BaseObject(0, "是", "1"))
            list3.add(BaseObject(0, "否", "0"))
            val adapter3 = HkbnSingleListAdapter(context, list3)
            rsyAdapter = adapter3
            rgvtjzsy?.setAdapter(adapter3)
            rsyAdapter!!.updateStatusUI(0)
            rgvtjzsy?.setOnItemClickListener { parent, view, position, id ->
                rsyAdapter!!.updateStatusUI(position)
                if (rsyAdapter!!.selectedObject.alias != null)
                    rentHListParam!!.is_top = rsyAdapter!!.selectedObject.alias.toInt()
                else
                    rentHListParam!!.is_top = null
            }

            val txt_reset = view.findViewById<TextView>(R.id.txt_reset)
            val txt_confirm = view.findViewById<TextView>(R.id.txt_confirm)

            // This resets the UI and the filters together. search_key goes back to
            // "community_name" to match the "楼盘名称" label. It neither dismisses the popup nor
            // refreshes.
            txt_reset.setOnClickListener {
                rnumword!!.setText(null)
                rentHListParam?.search_value = null

                rnumtype!!.text = "楼盘名称"
                rentHListParam?.search_key = "community_name"

                rjjrAdapter!!.updateStatusUI(0)
                rentHListParam!!.is_agent_best = null
                rdzAdapter!!.updateStatusUI(0)
                rentHListParam!!.is_store_best = null
                rsyAdapter!!.updateStatusUI(0)
                rentHListParam!!.is_top = null
            }

            // The typed text goes into search_value only here. Closing the popup any other way
            // leaves search_value as it was.
            txt_confirm.setOnClickListener {
                if (rentHListParam != null) rentHListParam?.search_value = rnumword!!.text.toString()

                // Dismissing runs the dismiss listener, which recolours "more" before the list
                // refreshes with the new filters.
                if (mRentPopupMore != null) mRentPopupMore?.dismiss()
                if (ptr_header != null) ptr_header?.autoRefresh()
            }

            // Tapping the blank area under the panel closes it like an outside touch.
            view.findViewById<View>(R.id.view_blank).clickWithTrigger {
                if (mRentPopupMore != null)
                    mRentPopupMore?.dismiss()
            }

            // Both branches set the same arrow icon. Only the text colour shows whether any filter
            // is active.
            mRentPopupMore?.setOnDismissListener {
                if (checkrentMoreInput()) {
                    more!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_down1, 0)
                    more!!.setTextColor(resources.getColor(R.color.dhzjcolor))
                } else {
                    more!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_down1, 0)
                    more!!.setTextColor(resources.getColor(R.color.black))
                }
            }

            val location = IntArray(2)
            v.getLocationOnScreen(location)

            mRentPopupMore?.width = WindowManager.LayoutParams.MATCH_PARENT
            mRentPopupMore?.height = WindowManager.LayoutParams.WRAP_CONTENT
            // Outside touches dismiss the popup only when it has a background. A transparent color
            // keeps the layout's own look.
            mRentPopupMore?.setBackgroundDrawable(ColorDrawable(0))
            mRentPopupMore?.isOutsideTouchable = true
            // The popup must be focusable and ask for the input method, or rnumword cannot take
            // typed text.
            mRentPopupMore?.isFocusable = true
            mRentPopupMore?.inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
            // This stops the keyboard from resizing or moving the popup while the user types.
            mRentPopupMore?.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
        }
        mRentPopupMore?.showAsDropDown(v)
    }
}
