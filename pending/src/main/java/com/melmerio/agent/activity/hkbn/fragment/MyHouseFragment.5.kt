package com.melmerio.agent.activity.hkbn.fragment

import android.graphics.drawable.BitmapDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melmerio.agent.R
import com.melmerio.agent.activity.hkbn.entity.SetHouseParam
import com.melmerio.agent.adapter.TrackTypeListAdapter
import com.melmerio.agent.entity.GetHkbHouseListResult
import com.melmerio.agent.entity.HkbSetEntity
import com.melmerio.agent.entity.TrackType
import com.melmerio.agent.fragment.BaseFragment
import com.melmerio.agent.http.CrmRequest
import com.melmerio.agent.http.HttpResponse
import com.melmerio.agent.http.OkHttpCallback
import com.melmerio.agent.utils.CustomDialog
import com.melmerio.agent.utils.safe
import com.melmerio.agent.widget.MyMainItemAnimation
import com.melmerio.agent.widget.refresh.PtrFrameLayout
import okhttp3.Call
import java.io.IOException

/**
 * Lists the agent's houses for one scene. select 0, 1 and 2 map to the categories "出售", "出租" and
 * "新房" in every request below.
 */
class MyHouseFragment : BaseFragment() {
    private var add: TextView? = null
    private var recyclelist: RecyclerView? = null
    private var houseListAdapter: HouseListAdapter? = null
    private var ptr_header: PtrFrameLayout? = null
    private var curPager = 1
    private var mScene: String = ""

    private var mAppointPopupWindow: PopupWindow? = null

    private var select: Int = 0
    private var hkbSetEntity: HkbSetEntity? = null
    private var crmRequest: CrmRequest? = null

    /**
     * Only an HTTP 200 replaces hkbSetEntity. Any other code or a network failure leaves the
     * previous value (null if none) and shows a toast.
     */
    private fun getConfig() {
        crmRequest!!.getConfig(HkbSetEntity::class.java, object : OkHttpCallback<HkbSetEntity>() {
            override fun onResponse(response: HttpResponse<HkbSetEntity>) {
                if (response.response.code() == 200) {
                    hkbSetEntity = response.result
                } else {
                    Toast.makeText(context, R.string.network_error, Toast.LENGTH_LONG).show()
                }
            }

            override fun onFailure(call: Call, e: IOException) {
                Toast.makeText(context, R.string.network_error, Toast.LENGTH_LONG).show()
            }
        })
    }

    private fun hideAppointWindow() {
        if (mAppointPopupWindow != null) {
            if (mAppointPopupWindow!!.isShowing) {
                mAppointPopupWindow!!.dismiss()
            }
        }
    }

    /**
     * index 1 offers set/cancel preferred ("agent" column), index 2 offers set/cancel top ("top"
     * column). Any other index shows an empty list.
     */
    private fun showWindow(index: Int) {
        val view = layoutInflater.inflate(R.layout.popwindow_appoint1, null, false)
        mAppointPopupWindow = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true)
        val cancle = view.findViewById<ImageView>(R.id.cancle)
        val viewBlank = view.findViewById<View>(R.id.view_blank)
        val scheduleList = view.findViewById<ListView>(R.id.scheduleList)
        val trackTypes = mutableListOf<TrackType>()
        when (index) {
            1 -> {
                val trackType = TrackType()
                trackType.name = "设为优选"
                val trackType1 = TrackType()
                trackType1.name = "取消优选"
                trackTypes.add(trackType)
                trackTypes.add(trackType1)
            }
            2 -> {
                val trackType = TrackType()
                trackType.name = "设为置顶"
                val trackType1 = TrackType()
                trackType1.name = "取消置顶"
                trackTypes.add(trackType)
                trackTypes.add(trackType1)
            }
        }
        val trackTypeListAdapter = TrackTypeListAdapter(context, trackTypes)
        scheduleList.adapter = trackTypeListAdapter
        cancle.setOnClickListener { hideAppointWindow() }
        viewBlank.setOnClickListener { hideAppointWindow() }
        // The loop only checks that at least one house is selected. The first selected bean opens
        // a single dialog, and that dialog gathers every selected id itself when confirmed, so the
        // return keeps it from opening once per selection.
        scheduleList.setOnItemClickListener { adapterView, view, i, l ->
            val trackType = trackTypes[i]
            val mList: List<GetHkbHouseListResult.DataBean>? = houseListAdapter?.data
            // mList!! throws if the adapter has not been created yet. drop(0) iterates over a copy
            // of the adapter data.
            var list = mList!!.drop(0)
            for (bean in list) {
                if (bean.isSelected) {
                    when (index) {
                        1 -> if ("设为优选" == trackType.name) {
                            youxuan(false)
                        } else if ("取消优选" == trackType.name) {
                            youxuan(true)
                        }
                        2 -> if ("设为置顶" == trackType.name) {
                            shouye(false)
                        } else if ("取消置顶" == trackType.name) {
                            shouye(true)
                        }
                    }
                    hideAppointWindow()
                    return@setOnItemClickListener
                }
            }
            // Reached only when nothing is selected. The hint names houses for sale or rent and
            // projects for new homes.
            if (select == 0 || select == 1) {
                AlertToast("请先选择房源")
            }
            if (select == 2) {
                AlertToast("请先选择楼盘")
            }
        }
        mAppointPopupWindow!!.animationStyle = R.style.AnimationPop
        mAppointPopupWindow!!.setBackgroundDrawable(BitmapDrawable())
        mAppointPopupWindow!!.isClippingEnabled = false
        mAppointPopupWindow!!.showAtLocation(view, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)
    }

    /**
     * isDel true cancels top placement and false pins the selected houses to the home page. The
     * ids are read at confirm time, so selection changes made while the dialog is open are
     * included.
     */
    private fun shouye(isDel: Boolean) {
        val builder = CustomDialog.Builder(context)
        if (isDel)  {
            builder.setMessage("")
            builder.setTitle("是否确定将已选房源取消置顶?")
        } else {
            builder.setMessage("首页展示房源将按置顶时间重新排序显示")
            builder.setTitle("是否确定将已选房源置顶至首页?")
        }
        builder.setIndex("1")
        builder.setPositiveButton("确定") { dialog, which ->
            dialog.dismiss()
            showProgressDialog("")
            val param = SetHouseParam()
            // A select value outside 0..2 leaves category unset.
            when(select) {
                0 -> param.category = "出售"
                1 -> param.category = "出租"
                2 -> param.category = "新房"
            }
            param.column = "top"
            param.is_del = isDel
            param.ids = ArrayList()
            var list: List<GetHkbHouseListResult.DataBean>? = houseListAdapter?.data
            for (bean in list!!) {
                if (bean.isSelected) {
                    param.ids.add(bean.id)
                }
            }
            showProgressDialog("")
            getMModel().setHouse(param) { success, msg ->
                hideProgressDialog()
                AlertToast(msg);
                // On success the activity gets result 1 and the list reloads through the
                // pull-to-refresh header, which also clears the stale selection state shown in
                // rows.
                if (success) {
                    activity?.setResult(1)
                    ptr_header!!.autoRefresh()
                }
            }
        }
        builder.setNegativeButton("取消") { dialog, which -> dialog.dismiss() }
        builder.create().show() // 创建弹窗
    }

    /**
     * Single-row form of shouye(true). It sends only the tapped row's id, whatever else is
     * selected.
     */
    private fun qxtjsy(id: Int) {
        val builder = CustomDialog.Builder(context)
        builder.setMessage("")
        builder.setTitle("是否确定将已选房源取消置顶至首页?")
        builder.setIndex("1")
        builder.setPositiveButton("确定") { dialog, which ->
            dialog.dismiss()
            showProgressDialog("")
            val param = SetHouseParam()
            when(select) {
                0 -> param.category = "出售"
                1 -> param.category = "出租"
                2 -> param.category = "新房"
            }
            param.column = "top"
            param.is_del = true
            param.ids = ArrayList()
            param.ids.add(id)
            showProgressDialog("")
            getMModel().setHouse(param) { success, msg ->
                hideProgressDialog()
                AlertToast(msg);
                if (success) {
                    activity?.setResult(1)
                    ptr_header!!.autoRefresh()
                }
            }
        }
        builder.setNegativeButton("取消") { dialog, which -> dialog.dismiss() }
        builder.create().show() // 创建弹窗
    }

    /**
     * Single-row form of youxuan(true). It cancels "agent" for the tapped row only.
     */
    private fun qxyx(id: Int) {
        val builder = CustomDialog.Builder(context)
        builder.setMessage("")
        builder.setTitle("是否确定将已选房源取消优选?")
        builder.setIndex("1")
        builder.setPositiveButton("确定") { dialog, which ->
            dialog.dismiss()
            showProgressDialog("")
            val param = SetHouseParam()
            when(select) {
                0 -> param.category = "出售"
                1 -> param.category = "出租"
                2 -> param.category = "新房"
            }
            param.column = "agent"
            param.is_del = true
            param.ids = ArrayList()
            param.ids.add(id)
            showProgressDialog("")
            getMModel().setHouse(param) { success, msg ->
                hideProgressDialog()
                AlertToast(msg);
                if (success) {
                    activity?.setResult(1)
                    ptr_header!!.autoRefresh()
                }
            }
        }
        builder.setNegativeButton("取消") { dialog, which -> dialog.dismiss() }
        builder.create().show() // 创建弹窗
    }

    /**
     * Same flow as shouye but on the "agent" column. isDel true removes preferred status for the
     * selected houses.
     */
    private fun youxuan(isDel: Boolean) {
        val builder = CustomDialog.Builder(context)
        if (isDel)  {
            builder.setMessage("")
            builder.setTitle("是否确定将已选房源取消优选?")
        } else {
            builder.setMessage("经纪人优选房源将优先展示在列表前面,优先级为2")
            builder.setTitle("是否确定将已选房源设为优选?")
        }
        builder.setIndex("1")
        builder.setPositiveButton("确定") { dialog, which ->
            dialog.dismiss()
            showProgressDialog("")
            val param = SetHouseParam()
            when(select) {
                0 -> param.category = "出售"
                1 -> param.category = "出租"
                2 -> param.category = "新房"
            }
            param.column = "agent"
            param.is_del = isDel
            param.ids = ArrayList()
            var list: List<GetHkbHouseListResult.DataBean>? = houseListAdapter?.data
            for (bean in list!!) {
                if (bean.isSelected) {
                    param.ids.add(bean.id)
                }
            }
            showProgressDialog("")
            getMModel().setHouse(param) { success, msg ->
                hideProgressDialog()
                AlertToast(msg);
                if (success) {
                    activity?.setResult(1)
                    ptr_header!!.autoRefresh()
                }
            }
        }
        builder.setNegativeButton("取消") { dialog, which -> dialog.dismiss() }
        builder.create().show() // 创建弹窗
    }

    /**
     * Returns null before initRecycleView has created the adapter. Otherwise it returns the
     * selected ids in list order, or an empty list when nothing is selected.
     */
    fun getSelHouseIds(): List<Int>? {
        houseListAdapter ?: return null
        val resultList = mutableListOf<Int>()
        val mList: List<GetHkbHouseListResult.DataBean>? = houseListAdapter?.data
        var list = mList!!.drop(0)
        for (bean in list) {
            if (bean.isSelected) {
                resultList.add(bean.id)
            }
        }
        return resultList
    }

    private fun initRecycleView() {
        recyclelist!!.setHasFixedSize(false)
        val linearLayoutManager = LinearLayoutManager(context)
        recyclelist!!.layoutManager = linearLayoutManager
        recyclelist!!.isNestedScrollingEnabled = false
        recyclelist!!.itemAnimator = MyMainItemAnimation()
        val bundle = arguments
        // A missing "scene" argument becomes "" and, like any unknown value, falls through to
        // "新房".
        mScene = safe(bundle?.getString("scene", ""))
        var title: String = when (mScene) {
            "sale" -> "出售"
            "rent" -> "出租"
            else -> "新房"
        }
        houseListAdapter = HouseListAdapter(title)
        houseListAdapter!!.animationEnable = true
        recyclelist!!.adapter = houseListAdapter
        // Load-more always requests curPager. Advancing or resetting it is left to getHouseList.
        houseListAdapter!!.loadMoreModule.setOnLoadMoreListener {
            getHouseList(curPager)
        }
        // Only views registered here reach the child click listener below. Other taps inside a row
        // do not trigger it.
        houseListAdapter!!.addChildClickViewIds(R.id.qxyx, R.id.qxtjsy)
        houseListAdapter!!.setOnItemChildClickListener {adapter, view, position ->
            when (view.id) {
                R.id.qxyx -> {
                    // Acts on the tapped row's id only, independent of the isSelected flags.
                    qxyx(houseListAdapter!!.getItem(position).id)
                }
                R.id.qxtjsy -> {
                    qxtjsy(houseListAdapter!!.getItem(position).id)
                }
            }
        }
    }
}
