package com.melmerio.agent.activity.hkbn.fragment

import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melmerio.agent.R
import com.melmerio.agent.entity.HkbSetEntity
import com.melmerio.agent.fragment.BaseFragment
import com.melmerio.agent.http.CommonRequest
import com.melmerio.agent.http.CommunityRequest
import com.melmerio.agent.http.CrmRequest
import com.melmerio.agent.utils.clickWithTrigger
import com.melmerio.agent.widget.refresh.PtrFrameLayout

class MyHouseFragment : BaseFragment() {
    private var mCommonRequest: CommonRequest? = null

    private var mRootView: View? = null
    private var num1: TextView? = null
    private var num2: TextView? = null
    private var add: TextView? = null
    private var recyclelist: RecyclerView? = null
    private var ptr_header: PtrFrameLayout? = null
    private var linezw: LinearLayout? = null
    private var linefw: LinearLayout? = null
    private var quanxuan1: CheckBox? = null
    private var quanxuan2: CheckBox? = null
    /**
     * Mode index read by the four filter handlers: 0 picks the sale popups, 1 the rent ones, 2 the
     * new-house ones. Any other value opens no popup but still restyles the tapped header.
     */
    private var select: Int = 0

    private var layout_option1: LinearLayout? = null
    private var layout_option2: LinearLayout? = null
    private var swyx: TextView? = null
    private var tjsy: TextView? = null

    private var quyu: TextView? = null
    private var fangwu: TextView? = null
    private var more: TextView? = null
    private var paixu: TextView? = null

    private var crmRequest: CrmRequest? = null
    private var hkbSetEntity: HkbSetEntity? = null
    private var mCommunityRequest: CommunityRequest? = null

    /**
     * Needs mRootView to hold the inflated layout before this runs. Every view dereferenced with
     * !! below throws NullPointerException if mRootView is null or the id is missing from the
     * layout.
     */
    private fun initView() {
        mCommonRequest = CommonRequest(context)
        crmRequest = CrmRequest(context)
        mCommunityRequest = CommunityRequest(context)
        ptr_header = mRootView?.findViewById(R.id.ptr_header);
        recyclelist = mRootView?.findViewById(R.id.recyclelist);
        quanxuan1 = mRootView?.findViewById(R.id.quanxuan1);
        quanxuan2 = mRootView?.findViewById(R.id.quanxuan2);
        num1 = mRootView?.findViewById(R.id.num1);
        num2 = mRootView?.findViewById(R.id.num2);
        add = mRootView?.findViewById(R.id.add);
        swyx = mRootView?.findViewById(R.id.swyx);
        tjsy = mRootView?.findViewById(R.id.tjsy);
        layout_option1 = mRootView?.findViewById(R.id.layout_option1);
        layout_option2 = mRootView?.findViewById(R.id.layout_option2);
        // Starts with the second option row visible and the first hidden.
        layout_option1!!.visibility = View.GONE
        layout_option2!!.visibility = View.VISIBLE

        quyu = mRootView?.findViewById(R.id.quyu);
        fangwu = mRootView?.findViewById(R.id.fangwu);
        more = mRootView?.findViewById(R.id.more);
        paixu = mRootView?.findViewById(R.id.paixu);
        linezw = mRootView?.findViewById(R.id.linezw);
        linefw = mRootView?.findViewById(R.id.linefw);

        initPtrheader()
        initRecycleView()
        swyx!!.clickWithTrigger {
            showWindow(1)
        }
        tjsy!!.clickWithTrigger {
            showWindow(2)
        }
        //区域
        quyu!!.clickWithTrigger {
            when (select) {
                0 -> showSalePopupQuyuView(it)
                1 -> showRentPopupQuyuView(it)
                2 -> showNewPopupQuyuView(it)
            }
            // The up arrow and highlight colour are set after the when, so they apply in every
            // mode, including when no popup opened.
            quyu!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_up1, 0);
            quyu!!.setTextColor(resources.getColor(R.color.dhzjcolor));
        }
        //房屋
        fangwu!!.clickWithTrigger {
            when (select) {
                0 -> {
                    // The house popup is shown only when hkbSetEntity is set. While it is null, a
                    // tap just requests the config again and opens nothing.
                    if (hkbSetEntity != null) {
                        showSalePopupfangwuView(it)
                    } else {
                        getConfig()
                    }
                }
                1 -> {
                    if (hkbSetEntity != null) {
                        showRentPopupfangwuView(it)
                    } else {
                        getConfig()
                    }

                }
                2 -> {
                    if (hkbSetEntity != null) {
                        showNewPopupfangwuView(it)
                    } else {
                        getConfig()
                    }
                }
            }
            fangwu!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_up1, 0);
            fangwu!!.setTextColor(resources.getColor(R.color.dhzjcolor));
        }
        //更多
        more!!.clickWithTrigger {
            when (select) {
                0 -> showSalePopupMoreView(it)
                1 -> showRentPopupMoreView(it)
                2 -> showNewPopupMoreView(it)
            }
            more!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_up1, 0);
            more!!.setTextColor(resources.getColor(R.color.dhzjcolor));
        }
        //排序
        paixu!!.clickWithTrigger {
            when (select) {
                0 -> showSalePopupPaixuView(it)
                1 -> showRentPopupPaixuView(it)
                2 -> showNewPopupPaixuView(it)
            }
            paixu!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_up1, 0);
            paixu!!.setTextColor(resources.getColor(R.color.dhzjcolor));
        }

        getDistrictList("")
        // The same request is repeated from the house tap whenever hkbSetEntity is still null at
        // that point.
        getConfig()
    }

}
