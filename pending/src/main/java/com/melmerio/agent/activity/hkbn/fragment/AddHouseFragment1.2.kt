package com.melmerio.agent.activity.hkbn.fragment

import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melmerio.agent.R
import com.melmerio.agent.activity.hkbn.entity.AddHListParam
import com.melmerio.agent.activity.hkbn.entity.AddHouseParam
import com.melmerio.agent.entity.HkbSetEntity
import com.melmerio.agent.fragment.BaseFragment
import com.melmerio.agent.http.CommonRequest
import com.melmerio.agent.http.CrmRequest
import com.melmerio.agent.http.HttpResponse
import com.melmerio.agent.http.OkHttpCallback
import com.melmerio.agent.utils.CustomDialog
import com.melmerio.agent.utils.clickWithTrigger
import com.melmerio.agent.utils.safe
import com.melmerio.agent.utils.LogUtil
import com.melmerio.agent.widget.LoadingHeader1
import com.melmerio.agent.widget.MyMainItemAnimation
import com.melmerio.agent.widget.refresh.PtrDefaultHandler
import com.melmerio.agent.widget.refresh.PtrFrameLayout
import com.melmerio.agent.widget.refresh.PtrHandler
import com.melmerio.agent.widget.refresh.PtrUIHandler
import okhttp3.Call
import java.io.IOException

class AddHouseFragment1 : BaseFragment() {

    private var ptr_header: PtrFrameLayout? = null
    private var recyclelist: RecyclerView? = null
    private var houseListAdapter: HouseListAdapter? = null
    private var mRootView: View? = null//根视图
    private var mCommonRequest: CommonRequest? = null
    private var quanxuan1: CheckBox? = null
    private var num1: TextView? = null
    private var add: TextView? = null
    private var layout_option1: LinearLayout? = null
    private var quyu: TextView? = null
    private var fangwu: TextView? = null
    private var more: TextView? = null
    private var paixu: TextView? = null
    private var linezw: LinearLayout? = null
    private var linefw: LinearLayout? = null
    private var curPager: Int = 1
    private var addHouseParam: AddHouseParam? = null
    private var mScene = ""
    private var index = ""
    /**
     * Every click handler, the category of an added listing and the list request branch on this
     * value; any value other than 0, 1 or 2 makes them do nothing.
     */
    private var select = 0//0出售,1出租,2新房
    private var saleHListParam: AddHListParam? = null
    private var rentHListParam: AddHListParam? = null
    private var newHListParam: AddHListParam? = null
    private var crmRequest: CrmRequest? = null
    private var hkbSetEntity: HkbSetEntity? = null
    /**
     * Every view looked up here is used with !!, so the layout must contain all of these ids; the
     * pull header is set up before the list because its refresh callback loads into the adapter.
     */
    private fun initView() {
        mCommonRequest = CommonRequest(context)
        crmRequest = CrmRequest(context)
        ptr_header = mRootView?.findViewById(R.id.ptr_header)
        recyclelist = mRootView?.findViewById(R.id.recyclelist)
        quanxuan1 = mRootView?.findViewById(R.id.quanxuan1)
        num1 = mRootView?.findViewById(R.id.num1)
        add = mRootView?.findViewById(R.id.add)
        layout_option1 = mRootView?.findViewById(R.id.layout_option1)
        quyu = mRootView?.findViewById(R.id.quyu)
        fangwu = mRootView?.findViewById(R.id.fangwu)
        more = mRootView?.findViewById(R.id.more)
        paixu = mRootView?.findViewById(R.id.paixu)
        linezw = mRootView?.findViewById(R.id.linezw)
        linefw = mRootView?.findViewById(R.id.linefw)
        LogUtil.i("wangbo", "index=" + index)
        initPtrheader()
        initRecycleView()
        //添加
        add!!.clickWithTrigger {
            val builder: CustomDialog.Builder = CustomDialog.Builder(context)
            builder.setMessage("网店房源列表将按添加时间重新排序显示")
            builder.setTitle("是否确定将已选房源添加至网店?")
            builder.setIndex("1")
            builder.setPositiveButton(
                "确定"
            ) { di, _ ->
                di!!.dismiss()
                showProgressDialog("")
                addHouseParam = AddHouseParam()
                // With a select outside 0 to 2, category is left unset on the fresh param.
                if (select == 0) {
                    addHouseParam!!.category = "出售"
                } else if (select == 1) {
                    addHouseParam!!.category = "出租"
                } else if (select == 2) {
                    addHouseParam!!.category = "新房"
                }
                // The ids are rebuilt from the adapter's current rows on each confirm, so only
                // rows still selected are sent; with no row selected the request still goes out
                // with an empty list.
                addHouseParam?.ids = arrayListOf()
                for (bean in houseListAdapter!!.data) {
                    if (bean.isSelected) addHouseParam?.ids?.add(bean.id)
                }
                showProgressDialog("")
                mModel.addHouse(addHouseParam!!) { success, msg ->
                    hideProgressDialog()
                    AlertToast(msg)
                    if (success) {
                        val activity = activity
                        // A result code of 1 tells the opening screen that houses were added.
                        activity?.setResult(1)
                        // The refresh goes through onRefreshBegin, which resets curPager to 1
                        // before reloading, so the new sort order is shown from the top.
                        ptr_header?.autoRefresh(); //自动刷新
                    }
                }
            }
            builder.setNegativeButton(
                "取消"
            ) { di, _ -> di.dismiss() }
            builder.create().show()
        }
        quyu!!.clickWithTrigger {
            if (select == 0) {
                showSalePopupQuyuView(it)
            } else if (select == 1) {
                showRentPopupQuyuView(it)
            } else if (select == 2) {
                showNewPopupQuyuView(it)
            }
            // Opening a filter popup switches its tab to the up arrow and the highlight colour.
            quyu!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_up1, 0)
            quyu!!.setTextColor(resources.getColor(R.color.dhzjcolor))
        }
        fangwu!!.clickWithTrigger {
            if (select == 0) {
                // Until the config has arrived, a tap only requests it and no popup opens; the
                // user has to tap again once it is loaded.
                if (hkbSetEntity != null) {
                    showSalePopupfangwuView(it)
                }else{
                    getConfig()
                }
            } else if (select == 1) {
                if (hkbSetEntity != null) {
                    showRentPopupfangwuView(it)
                }else{
                    getConfig()
                }
            } else if (select == 2) {
                if (hkbSetEntity != null) {
                    showNewPopupfangwuView(it)
                }else{
                    getConfig()
                }
            }
            fangwu!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_up1, 0)
            fangwu!!.setTextColor(resources.getColor(R.color.dhzjcolor))
        }
        more!!.clickWithTrigger {
            if (select == 0) {
                showSalePopupMoreView(it)
            } else if (select == 1) {
                showRentPopupMoreView(it)
            } else if (select == 2) {
                showNewPopupMoreView(it)
            }
            more!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_up1, 0)
            more!!.setTextColor(resources.getColor(R.color.dhzjcolor))
        }
        paixu!!.clickWithTrigger {
            if (select == 0) {
                showSalePopupPaixuView(it)
            } else if (select == 1) {
                showRentPopupPaixuView(it)
            } else if (select == 2) {
                showNewPopupPaixuView(it)
            }
            paixu!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_up1, 0)
            paixu!!.setTextColor(resources.getColor(R.color.dhzjcolor))
        }
        getDistrictList("")
        getConfig()
    }

    private fun getConfig(){
        crmRequest!!.getConfig(HkbSetEntity::class.java,
            object : OkHttpCallback<HkbSetEntity>() {
                override fun onFailure(call: Call, e: IOException) {
                    Toast.makeText(context, R.string.network_error, Toast.LENGTH_LONG).show()
                }

                override fun onResponse(response: HttpResponse<HkbSetEntity>) {
                    // The config is kept only on HTTP 200; any other code or an IO failure leaves
                    // hkbSetEntity null and shows the network error toast.
                    if (response.response.code() == 200) {
                        hkbSetEntity = response.result
                    } else {
                        Toast.makeText(context, R.string.network_error, Toast.LENGTH_LONG).show()
                    }
                }
            })
    }


    /**
     * 初始化刷新列表
     */
    private fun initRecycleView() {
        recyclelist!!.setHasFixedSize(false)
        val layoutManager = LinearLayoutManager(context)
        recyclelist!!.layoutManager = layoutManager
        recyclelist!!.isNestedScrollingEnabled = false
        recyclelist!!.itemAnimator = MyMainItemAnimation()
        val arguments = arguments
        mScene = arguments?.getString("scene", "").safe()
        LogUtil.i("wangbo", "ms=" + mScene)
        // A "scene" of "sale" maps to 出售 and "rent" to 出租; anything else, including a missing
        // argument, falls through to 新房.
        houseListAdapter =
            HouseListAdapter(
                if (mScene == "sale") {
                    "出售"
                } else if (mScene == "rent") {
                    "出租"
                } else {
                    "新房"
                }
            )
        houseListAdapter!!.animationEnable = true
        recyclelist!!.adapter = houseListAdapter
        // Load-more asks for whatever page curPager holds at that moment.
        houseListAdapter!!.loadMoreModule.setOnLoadMoreListener {
            getHouseList(curPager)
        }

    }

    /**
     * 初始化下拉刷新
     */
    private fun initPtrheader() {
        val header: LoadingHeader1? = context?.let { LoadingHeader1(it) }
        ptr_header!!.setKeepHeaderWhenRefresh(true)
        ptr_header!!.setHeaderView(header)
        ptr_header!!.addPtrUIHandler(header as PtrUIHandler?)
        ptr_header!!.disableWhenHorizontalMove(true)
        // The header stays visible for at least 1000 ms even if the list returns sooner, then
        // takes 500 ms to close.
        ptr_header!!.setLoadingMinTime(1000)
        ptr_header!!.setDurationToCloseHeader(500)
        ptr_header!!.setPtrHandler(object : PtrHandler {

            override fun onRefreshBegin(frame: PtrFrameLayout) {
                // Posting with a 0 ms delay runs the reload on a later pass of the main loop
                // instead of inside the pull callback.
                ptr_header!!.postDelayed({
                    curPager = 1
                    getHouseList(1) // 延迟0毫秒刷新
                }, 0)
            }

            // Pulling down starts a refresh only when the content cannot scroll further up.
            override fun checkCanDoRefresh(frame: PtrFrameLayout, content: View, header: View): Boolean {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header)
            }
        })
    }

    /**
     * This only writes a log line and triggers no reload.
     */
    fun autoRrefresh() {
        LogUtil.i("wangbo", "enter222222")
    }

    /**
     * The list param for the current select must be set before any refresh or load-more, since a
     * null one throws here.
     */
    private fun getHouseList(cur: Int) {
        if (select == 0) {
            mModel.getAddHouseList(cur, saleHListParam!!)
        } else if (select == 1) {
            mModel.getAddHouseList(cur, rentHListParam!!)
        } else if (select == 2) {
            mModel.getAddHouseList(cur, newHListParam!!)
        }
    }

}
