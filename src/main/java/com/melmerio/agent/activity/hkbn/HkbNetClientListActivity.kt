/*
 * Shows a paged, pull-to-refresh list of client records that the user narrows through four
 * drop-down popups (date range, tag filters, keyword search and sort order). Every popup writes
 * its choices into one shared NetClientParam. Each refresh resets to page 1 and hands that object
 * to CrmModel.getNetClientList, and the LiveData observers replace or append the rows in
 * ClientListAdapter. Tag options partly come from a client config fetched once in init. Opening a
 * row starts a detail screen for result, and result code 1 triggers a new refresh. The first
 * refresh fires on the first window focus, not in init.
 */
package com.melmerio.agent.activity.hkbn

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.melmerio.agent.R
import com.melmerio.agent.activity.BaseActivity
import com.melmerio.agent.activity.hkbn.entity.NetClientParam
import com.melmerio.agent.activity.hkbn.model.CrmModel
import com.melmerio.agent.adapter.CommonTextRAdapter2
import com.melmerio.agent.adapter.HkbnMutiListAdapter
import com.melmerio.agent.adapter.HkbnSingleListAdapter
import com.melmerio.agent.adapter.HkbnSingleListAdapter1
import com.melmerio.agent.adapter.PaixuAdapter
import com.melmerio.agent.entity.BaseObject
import com.melmerio.agent.entity.HkbNetClientList.Data
import com.melmerio.agent.entity.HkbSetEntity
import com.melmerio.agent.http.CrmRequest
import com.melmerio.agent.http.HttpResponse
import com.melmerio.agent.http.OkHttpCallback
import com.melmerio.agent.utils.DateUtil
import com.melmerio.agent.utils.LogUtil
import com.melmerio.agent.utils.clickWithTrigger
import com.melmerio.agent.utils.safe
import com.melmerio.agent.widget.BaseQuickViewHolder
import com.melmerio.agent.widget.ClearEditText
import com.melmerio.agent.widget.LoadingHeader1
import com.melmerio.agent.widget.MyMainItemAnimation
import com.melmerio.agent.widget.NoScrollGridView
import com.melmerio.agent.widget.refresh.PtrDefaultHandler
import com.melmerio.agent.widget.refresh.PtrFrameLayout
import com.melmerio.agent.widget.refresh.PtrHandler
import com.melmerio.agent.widget.timedialog.TimePickerDialog
import com.melmerio.agent.widget.timedialog.data.Type
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

import java.io.IOException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

import okhttp3.Call

import org.xutils.view.annotation.ViewInject

/**
 * Views marked with ViewInject are bound by the xUtils injector before init runs, so they must not
 * be touched in onCreate before the base class has injected them.
 */
class HkbNetClientListActivity : BaseActivity(){
    @ViewInject(R.id.recyclelist)
    private lateinit var recyclelist: RecyclerView
    @ViewInject(R.id.riqi)
    private lateinit var riqi: TextView
    @ViewInject(R.id.tag)
    private lateinit var tag: TextView
    @ViewInject(R.id.more)
    private lateinit var more: TextView
    @ViewInject(R.id.paixu)
    private lateinit var paixu: TextView
    @ViewInject(R.id.ptr_header)
    private lateinit var ptr_header: PtrFrameLayout
    @ViewInject(R.id.line)
    private lateinit var line: LinearLayout
    /**
     * The model is created lazily on first use, which is the initRequest call in init; all list
     * requests and their LiveData results go through it.
     */
    private val mModel: CrmModel by lazy { CrmModel() }

    /**
     * Popup views, grids and adapters stay lateinit until their popup is first opened; code that
     * may run earlier checks isInitialized before using them.
     */
    private lateinit var mPaixuList: ListView
    private lateinit var mPopupPaixu:PopupWindow
    private lateinit var mPopupTag:PopupWindow
    private lateinit var mPopupMore:PopupWindow
    private lateinit var mPopupRiqi:PopupWindow

    private lateinit var mFksfTypeGrid:NoScrollGridView
    private lateinit var mSfldTypeGrid:NoScrollGridView
    private lateinit var mYwwlTypeGrid:NoScrollGridView
    private lateinit var mYwldTypeGrid:NoScrollGridView
    private lateinit var mSfgzwTypeGrid:NoScrollGridView
    private lateinit var mWdbjTypeGrid:NoScrollGridView

    private lateinit var mPaixuAdapter: PaixuAdapter
    private lateinit var mfksfTypeAdapter: HkbnSingleListAdapter
    private lateinit var msfldTypeAdapter: HkbnSingleListAdapter
    private lateinit var mywwlTypeAdapter: HkbnSingleListAdapter
    private lateinit var mywldTypeAdapter: HkbnSingleListAdapter
    private lateinit var msfgzTypeAdapter: HkbnSingleListAdapter
    /**
     * Multi-select adapter for the tag grid. It is rebuilt whenever the client config arrives
     * after the tag popup has already been built.
     */
    private lateinit var mwdbjTypeAdapter: HkbnMutiListAdapter

    /**
     * Keyword-type grid, its adapter and the search text box all live in the "more" popup;
     * search_value is only read from the box on confirm.
     */
    private lateinit var mKeyTypeGrid:NoScrollGridView
    private lateinit var mkeyTypeAdapter: HkbnSingleListAdapter1
    private lateinit var numword:ClearEditText


    /**
     * Date popup widgets: gvfk holds the quick presets, gvriqi chooses which date field the range
     * applies to, and start/end show the chosen dates.
     */
    private lateinit var gvfk:NoScrollGridView
    private lateinit var gvriqi:NoScrollGridView
    private lateinit var start:TextView
    private lateinit var end:TextView
    private lateinit var mRiqiTypeAdapter: HkbnSingleListAdapter1
    private lateinit var mFkTypeAdapter: HkbnSingleListAdapter

    /**
     * Single mutable filter state shared by all popups. Each click writes to it right away, so
     * choices made in a popup that is dismissed without confirm still apply to the next refresh.
     */
    private lateinit var netClientParam: NetClientParam
    private lateinit var crmRequest: CrmRequest
    /**
     * Stays null until getClientConfig gets a 200 response; if still null when the tag popup is
     * built, the tag grid starts empty.
     */
    private var hkbSetEntity: HkbSetEntity?=null
    /**
     * Taken from the "vip" intent extra and asserted non-null, so launching without that extra
     * throws here. The value "0" blocks the right-hand title button and is forwarded to the detail
     * screen.
     */
    private lateinit var vip:String
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_hkbn_netclientlist)
    }

    override fun init() {
        super.init()
        // Must be created before getClientConfig below uses it.
        crmRequest= CrmRequest(mContext)
        vip= intent.getStringExtra("vip")!!
        netClientParam= NetClientParam()
        // Defaults match the first option of each popup: last_visit_date is index 0 of the
        // date-field grid and nickname is index 0 of the keyword grid. order_by 2 matches the
        // alias of the first sort option.
        netClientParam.date_type = "last_visit_date"
        netClientParam.search_key = "nickname"
        netClientParam.order_by = 2
        right.setVisibility(View.VISIBLE)
        right.setText("黑名单")
        setTitleText("网店访客")

        // Order matters: the model needs its request set up before any list call, and observers
        // are registered before data can arrive. The adapter exists before the first refresh,
        // which only starts from onWindowFocusChanged.
        mModel.initRequest(mContext)
        initViewCallback()
        initPtrheader()
        initRecycleView()
        getClientConfig()
    }


    /**
     * Request code 1 is used by both row click paths in ClientListAdapter. A detail screen that
     * returns result code 1 causes the list to reload from page 1.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(requestCode==1&&resultCode==1){
            ptr_header.autoRefresh()
        }
    }


    /**
     * Fetches tag configuration once. Only a 200 response updates hkbSetEntity; a non-200 response
     * or onFailure leaves it untouched with no retry and no message.
     */
    private fun getClientConfig(){
        crmRequest.getClientConfig(HkbSetEntity::class.java,object : OkHttpCallback<HkbSetEntity>{
            override fun onResponse(httpResponse: HttpResponse<HkbSetEntity>) {
                        if(httpResponse.response.code()==200){
                            hkbSetEntity=httpResponse.result
                            // Grid and adapter changes are posted to the UI thread because they
                            // touch views.
                            runOnUiThread {
                                // If the tag popup was already built, its tag grid is rebuilt with
                                // the new data. If not, showPopupTagView reads hkbSetEntity when
                                // it first builds the popup, so either order of popup-open and
                                // response ends with the config shown.
                                if(this@HkbNetClientListActivity::mwdbjTypeAdapter.isInitialized){
                                    var comBa=ArrayList<BaseObject>()
                                    hkbSetEntity?.data?.forEach { datasit->
                                        if(datasit.name.equals("不限")){
                                            comBa.add(BaseObject(1,"不限","不限"))
                                        }else{
                                            comBa.add(BaseObject(1,datasit.name, datasit.id))
                                        }
                                    }
                                    // The existing onItemClickListener reads the mwdbjTypeAdapter
                                    // field, so it uses this new adapter without being set again.
                                    // Any tag already picked is dropped from the grid, but
                                    // netClientParam.tags keeps its old value.
                                    mwdbjTypeAdapter = HkbnMutiListAdapter(this@HkbNetClientListActivity, comBa)
                                    mWdbjTypeGrid.adapter = mwdbjTypeAdapter
                                    mwdbjTypeAdapter.updateUI(0)
                                }
                            }
                        }
            }

            override fun onFailure(call: Call, e: IOException) {

            }
        })
    }


    /**
     * Makes sure only the first gain of window focus triggers the initial refresh; later focus
     * changes, such as closing a popup, do not reload.
     */
    private var isFocuse=true

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if(hasFocus&&isFocuse){
            ptr_header.autoRefresh()
            isFocuse=false
        }
    }

    /**
     * Next page to request. The refresh handler sets it to 1, and each list result that carries
     * data increments it. Example: page 1 arrives and curPager becomes 2, so load-more then asks
     * for page 2.
     */
    private var curPager = 1
    private fun initViewCallback() {
        // Handles every list result, both refresh and load-more; curPager still tells which one it
        // was, since it is only incremented at the end.
        mModel.mNetClientList.observe(this, Observer {
            if (ptr_header != null) {
                ptr_header!!.refreshComplete()
            }
            // When the result has no data list, the observer returns after ending the refresh.
            // curPager and the load-more state are left unchanged, so the load-more footer may
            // keep waiting.
            val data = it!!.data?:return@Observer
            // Page 1 replaces the whole list, so a refresh with new filters drops old rows; later
            // pages are appended.
            if (curPager == 1) {
                clientListAdapter.setList(data)
            } else {
                clientListAdapter!!.addData(data)
            }
            // The empty view is only set when the list is empty after this result. For example, a
            // page 1 with zero rows shows it, while an empty later page after earlier rows does
            // not.
            if (clientListAdapter!!.data.size == 0) {
                val emptyDataView = getEmptyDataView(recyclelist)
                clientListAdapter.setEmptyView(emptyDataView)
            }

            // A short page means the server has no more rows. Example: page_size 20 and 12 rows
            // returned ends load-more, while exactly 20 rows keeps it open for another page.
            if(data.size<netClientParam.page_size){
                clientListAdapter.loadMoreModule.loadMoreEnd(false)
            }else{
                clientListAdapter.loadMoreModule.loadMoreComplete()
            }
            curPager++
        })

        // Status updates (such as a failed request) only stop the spinners. curPager is not
        // incremented, so the next load-more retries the same page.
        mModel.mStatus.observe(this, Observer {
            if (ptr_header != null) {
                ptr_header!!.refreshComplete()
            }
            clientListAdapter.loadMoreModule.loadMoreComplete()
        })
    }


    override fun registerEvents() {
        super.registerEvents()
        right.setOnClickListener {
            // A vip value of "0" shows a dialog instead of opening the blacklist screen.
            if("0".equals(vip)){
                showDialog("提示", "请您到电脑端百宝箱获客宝栏目开通会员", "确定", null, { it1, which -> it1.dismiss() }, null)
                return@setOnClickListener
            }

            startActivity(Intent(mContext,HkbBlackListCpActivity::class.java))
        }
        // Each filter button opens its popup and switches to the up arrow and highlight color. The
        // popup's dismiss listener puts back the down arrow and black text.
        riqi.clickWithTrigger{
            showPopupRiqiView(riqi)
            riqi!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_up1, 0)
            riqi!!.setTextColor(resources.getColor(R.color.dhzjcolor))
        }
        tag.clickWithTrigger{
            showPopupTagView(tag)
            tag!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_up1, 0)
            tag!!.setTextColor(resources.getColor(R.color.dhzjcolor))
        }
        more.clickWithTrigger{
            showPopupMoreView(more)
            more!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_up1, 0)
            more!!.setTextColor(resources.getColor(R.color.dhzjcolor))
        }
        paixu.clickWithTrigger{
            showPopupPaixuView(paixu)
            paixu!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_up1, 0)
            paixu!!.setTextColor(resources.getColor(R.color.dhzjcolor))
        }
    }



    /**
     * Configures pull-to-refresh. The header stays visible while loading, shows for at least 1000
     * ms and closes in 500 ms; horizontal drags do not start a refresh.
     */
    private fun initPtrheader() {
        val header = LoadingHeader1(mContext)
        ptr_header!!.setKeepHeaderWhenRefresh(true)
        ptr_header!!.setHeaderView(header)
        ptr_header!!.addPtrUIHandler(header)
        ptr_header!!.disableWhenHorizontalMove(true)
        ptr_header!!.setLoadingMinTime(1000)
        ptr_header!!.setDurationToCloseHeader(500)
        ptr_header!!.setPtrHandler(object : PtrHandler {
            override fun onRefreshBegin(frame: PtrFrameLayout) {
                // Posting with zero delay runs the reload after the current header callback has
                // returned on the main thread. Resetting curPager first makes the observer treat
                // the result as page 1 and replace the list.
                ptr_header!!.postDelayed(Runnable {
                    curPager = 1
                    getNetClientList(1)
                }, 0)

            }

            // Pulling down only starts a refresh when the list cannot scroll further up.
            override fun checkCanDoRefresh(frame: PtrFrameLayout, content: View, header: View): Boolean {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header)
            }
        })
    }

    /**
     * Every request sends the current netClientParam as it is at call time, so all popup choices
     * made so far apply.
     */
    private fun getNetClientList(currentpage:Int){
        mModel.getNetClientList(currentpage,netClientParam)
    }


    private lateinit var clientListAdapter: ClientListAdapter
    private fun initRecycleView() {
        recyclelist!!.setHasFixedSize(false)
        val layoutManager = LinearLayoutManager(mContext)
        recyclelist!!.layoutManager = layoutManager
        // Nested scrolling is turned off on the list.
        recyclelist!!.isNestedScrollingEnabled = false
        recyclelist!!.itemAnimator = MyMainItemAnimation()
        clientListAdapter = ClientListAdapter()
        clientListAdapter.animationEnable=true
        recyclelist!!.adapter = clientListAdapter
        // Load-more asks for curPager, which the list observer has already moved to the next page.
        clientListAdapter.loadMoreModule.setOnLoadMoreListener { getNetClientList(curPager) }
    }

    private fun showPopupPaixuView(v:View) {
        // the popup is built once, on first show
        if(!this::mPopupPaixu.isInitialized){
            mPopupPaixu =  PopupWindow(mContext)
            var view= View.inflate(mContext, R.layout.hkbn_list,null)
            mPopupPaixu.setContentView(view)
            mPaixuList =view.findViewById<ListView>(R.id.status_list)
            mPaixuList!!.divider=null
            // Aliases are numeric strings because the click handler converts the selection with
            // toInt; a non-numeric alias would throw there.
            var com3Bans1=ArrayList<BaseObject>()
            var baseObject1= BaseObject(0,"默认排序","2")
            var baseObject2= BaseObject(0,"最近访问","1")
            var baseObject3= BaseObject(1, "最新获客","2")
            com3Bans1.add(baseObject1)
            com3Bans1.add(baseObject2)
            com3Bans1.add(baseObject3)
            mPaixuAdapter =
                    PaixuAdapter(
                        this@HkbNetClientListActivity,
                        com3Bans1
                    )
            mPaixuList!!.adapter = mPaixuAdapter
            mPaixuAdapter.updateUI(0)
            // Picking a sort option applies at once: it stores the order, closes the popup and
            // starts a refresh from page 1, with no confirm step.
            mPaixuList!!.onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
                mPaixuAdapter.updateUI(position)
                netClientParam.order_by = mPaixuAdapter.getSelect().toInt()
                mPopupPaixu.dismiss()
                ptr_header.autoRefresh()
            }
            // view_blank is the area under the popup content; tapping it closes the popup without
            // reloading.
            view.findViewById<View>(R.id.view_blank).clickWithTrigger{
                mPopupPaixu.dismiss()
            }
            mPopupPaixu.setOnDismissListener {
                paixu!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_down1, 0)
                paixu!!.setTextColor(resources.getColor(R.color.black))
            }
            val location = IntArray(2)
            v.getLocationOnScreen(location)
            // The popup spans the full width under the anchor button. The transparent background
            // with outside touch enabled lets a tap outside the window also dismiss it.
            mPopupPaixu.width = ViewGroup.LayoutParams.MATCH_PARENT
            mPopupPaixu.height = ViewGroup.LayoutParams.WRAP_CONTENT
            mPopupPaixu.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            mPopupPaixu.isOutsideTouchable = true
            mPopupPaixu.isFocusable = true
            mPopupPaixu.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED)
            mPopupPaixu.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        }

        // Later calls skip the build block and reuse the same popup, so grids keep their last
        // selection between openings.
        mPopupPaixu.showAsDropDown(v,0,1)
    }

    private fun showPopupMoreView(v:View) {
        if(!this::mPopupMore.isInitialized){
            mPopupMore =  PopupWindow(mContext)
            var view= View.inflate(mContext, R.layout.layout_hkbn_more,null)
            mPopupMore.setContentView(view)
            mKeyTypeGrid=view.findViewById<NoScrollGridView>(R.id.gvkeytype)
            numword=view.findViewById<ClearEditText>(R.id.numword)
            var txt_reset =
                view.findViewById<TextView>(R.id.txt_reset)
            var txt_confirm =
                view.findViewById<TextView>(R.id.txt_confirm)
            // Alias values are the search_key field names sent with the request; index 0 matches
            // the default set in init.
            var com5Bans=ArrayList<BaseObject>()
            var baseObject1= BaseObject(0,"客户昵称","nickname")
            var baseObject2= BaseObject(0,"手机号","mobile")
            com5Bans.add(baseObject1)
            com5Bans.add(baseObject2)
            mkeyTypeAdapter =
                    HkbnSingleListAdapter1(this@HkbNetClientListActivity, com5Bans)
            mKeyTypeGrid!!.adapter = mkeyTypeAdapter
            mkeyTypeAdapter.updateStatusUI(0)
            // The keyword type is stored on click, so it changes the next request even if the user
            // closes without confirm.
            mKeyTypeGrid!!.onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
                mkeyTypeAdapter.updateStatusUI(position)
                netClientParam.search_key = mkeyTypeAdapter.selectedObject.alias
            }
            view.findViewById<View>(R.id.view_blank).clickWithTrigger{
                mPopupMore.dismiss()
            }
            // Reset goes back to the first keyword type and clears the box, but
            // netClientParam.search_value keeps its old value until confirm reads the now empty
            // box.
            txt_reset.clickWithTrigger{
                mkeyTypeAdapter.updateStatusUI(0)
                netClientParam.search_key = mkeyTypeAdapter.selectedObject.alias
                numword.setText(null)
            }
            // Only confirm copies the typed text into search_value and reloads. Closing any other
            // way leaves the previous search value in force.
            txt_confirm.clickWithTrigger{
                netClientParam.search_value = numword.getText().toString()
                mPopupMore.dismiss()
                ptr_header.autoRefresh()
            }
            mPopupMore.setOnDismissListener {
                more!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_down1, 0)
                more!!.setTextColor(resources.getColor(R.color.black))
            }
            val location = IntArray(2)
            v.getLocationOnScreen(location)
            mPopupMore.width = ViewGroup.LayoutParams.MATCH_PARENT
            mPopupMore.height = ViewGroup.LayoutParams.WRAP_CONTENT
            mPopupMore.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            mPopupMore.isOutsideTouchable = true
            mPopupMore.isFocusable = true
            // This popup takes input from the text box, so the soft keyboard may open; with
            // ADJUST_NOTHING the window is not resized for it.
            mPopupMore.setInputMethodMode(PopupWindow.INPUT_METHOD_FROM_FOCUSABLE)
            mPopupMore.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
        }

        mPopupMore.showAsDropDown(v,0,1)
    }

    private fun showPopupTagView(v:View) {
        if(!this::mPopupTag.isInitialized){
            mPopupTag =  PopupWindow(mContext)
            var view= View.inflate(mContext, R.layout.layout_hkbn_tag,null)
            mPopupTag.setContentView(view)
            mFksfTypeGrid=view.findViewById<NoScrollGridView>(R.id.gvfksf)
            mSfldTypeGrid=view.findViewById<NoScrollGridView>(R.id.gvsfld)
            mYwwlTypeGrid=view.findViewById<NoScrollGridView>(R.id.gvywwl)
            mYwldTypeGrid=view.findViewById<NoScrollGridView>(R.id.gvywld)
            mSfgzwTypeGrid=view.findViewById<NoScrollGridView>(R.id.gvsfgzw)
            mWdbjTypeGrid=view.findViewById<NoScrollGridView>(R.id.gvwdbj)
            var txt_reset =
                view.findViewById<TextView>(R.id.txt_reset)
            var txt_confirm =
                view.findViewById<TextView>(R.id.txt_confirm)
            // In each single-choice group, index 0 has a null alias. Picking it sets the matching
            // filter field to null, which removes that filter from the request.
            var com1Bans=ArrayList<BaseObject>()
            var baseObject1= BaseObject(0,"不限",null)
            var baseObject2= BaseObject(0,"访客","访客")
            var baseObject3= BaseObject(0,"私客","私客")
            var baseObject4= BaseObject(0,"公客","公客")
            com1Bans.add(baseObject1)
            com1Bans.add(baseObject2)
            com1Bans.add(baseObject3)
            com1Bans.add(baseObject4)
            mfksfTypeAdapter =
                HkbnSingleListAdapter(this@HkbNetClientListActivity, com1Bans)
            mFksfTypeGrid!!.adapter = mfksfTypeAdapter
            mfksfTypeAdapter.updateStatusUI(0)
            // Each single-choice grid writes its alias into one filter field as soon as it is
            // tapped. Reload happens only on confirm or on a later refresh.
            mFksfTypeGrid!!.onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
                mfksfTypeAdapter.updateStatusUI(position)
                netClientParam.type = mfksfTypeAdapter.getSelectedObject().alias
            }

            var com2Bans=ArrayList<BaseObject>()
            var baseObject11= BaseObject(0,"不限",null)
            var baseObject21= BaseObject(0,"已留电","1")
            var baseObject31= BaseObject(0,"未留电","2")
            com2Bans.add(baseObject11)
            com2Bans.add(baseObject21)
            com2Bans.add(baseObject31)
            msfldTypeAdapter =
                HkbnSingleListAdapter(this@HkbNetClientListActivity, com2Bans)
            mSfldTypeGrid!!.adapter = msfldTypeAdapter
            msfldTypeAdapter.updateStatusUI(0)
            mSfldTypeGrid!!.onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
                msfldTypeAdapter.updateStatusUI(position)
                netClientParam.is_phone = msfldTypeAdapter.getSelectedObject().alias
            }

            var com6Bans=ArrayList<BaseObject>()
            var baseObject61= BaseObject(0,"不限",null)
            var baseObject71= BaseObject(0,"有微聊","1")
            var baseObject81= BaseObject(0,"无微聊","2")
            com6Bans.add(baseObject61)
            com6Bans.add(baseObject71)
            com6Bans.add(baseObject81)
            mywwlTypeAdapter =
                HkbnSingleListAdapter(this@HkbNetClientListActivity, com6Bans)
            mYwwlTypeGrid!!.adapter = mywwlTypeAdapter
            mywwlTypeAdapter.updateStatusUI(0)
            mYwwlTypeGrid!!.onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
                mywwlTypeAdapter.updateStatusUI(position)
                netClientParam.is_chat = mywwlTypeAdapter.getSelectedObject().alias
            }


            var com7Bans=ArrayList<BaseObject>()
            var baseObject91= BaseObject(0,"不限",null)
            var baseObject101= BaseObject(0,"有来电","1")
            var baseObject111= BaseObject(0,"无来电","2")
            com7Bans.add(baseObject91)
            com7Bans.add(baseObject101)
            com7Bans.add(baseObject111)
            mywldTypeAdapter =
                HkbnSingleListAdapter(this@HkbNetClientListActivity, com7Bans)
            mYwldTypeGrid!!.adapter = mywldTypeAdapter
            mywldTypeAdapter.updateStatusUI(0)
            mYwldTypeGrid!!.onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
                mywldTypeAdapter.updateStatusUI(position)
                netClientParam.is_call = mywldTypeAdapter.getSelectedObject().alias
            }

            var com8Bans=ArrayList<BaseObject>()
            var baseObject121= BaseObject(0,"不限",null)
            var baseObject131= BaseObject(0,"已关注","1")
            var baseObject141= BaseObject(0,"未关注","2")
            com8Bans.add(baseObject121)
            com8Bans.add(baseObject131)
            com8Bans.add(baseObject141)
            msfgzTypeAdapter =
                HkbnSingleListAdapter(this@HkbNetClientListActivity, com8Bans)
            mSfgzwTypeGrid!!.adapter = msfgzTypeAdapter
            msfgzTypeAdapter.updateStatusUI(0)
            mSfgzwTypeGrid!!.onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
                msfgzTypeAdapter.updateStatusUI(position)
                netClientParam.is_follow = msfgzTypeAdapter.getSelectedObject().alias
            }

            // Tag options come from the client config when it has already arrived; otherwise the
            // list is empty until getClientConfig rebuilds the adapter.
            var comBa=ArrayList<BaseObject>()
            hkbSetEntity?.let {
               var datas= it.data
                datas.forEach {
                    datasit->
                    if(datasit.name.equals("不限")){
                        comBa.add(BaseObject(1,"不限","不限"))
                    }else{
                        comBa.add(BaseObject(1,datasit.name, datasit.id))
                    }

                }
            }


            mwdbjTypeAdapter =
                HkbnMutiListAdapter(this@HkbNetClientListActivity, comBa)
            mWdbjTypeGrid!!.adapter = mwdbjTypeAdapter
            mwdbjTypeAdapter.updateUI(0)
            // Multi-select: getSlect returns the aliases of all selected tags. An empty selection,
            // or one that includes the option aliased "不限", clears the tag filter; otherwise the
            // whole list is sent.
            mWdbjTypeGrid!!.onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
                mwdbjTypeAdapter.updateUI(position)
                    var tags =  mwdbjTypeAdapter.getSlect()
                if(tags.size>0){
                    if(tags.contains("不限")){
                        netClientParam.tags = null
                    }else{
                        netClientParam.tags = tags
                    }
                }else{
                    netClientParam.tags = null
                }
            }

            // Reset puts every group back to index 0 and nulls the matching field, so the next
            // request has no tag-popup filters. It does not reload until confirm.
            txt_reset.clickWithTrigger{
                netClientParam.type = null
                mfksfTypeAdapter.updateStatusUI(0)
                netClientParam.is_phone = null
                msfldTypeAdapter.updateStatusUI(0)
                netClientParam.is_chat = null
                mywwlTypeAdapter.updateStatusUI(0)
                netClientParam.is_call = null
                mywldTypeAdapter.updateStatusUI(0)
                netClientParam.is_follow = null
                msfgzTypeAdapter.updateStatusUI(0)

                netClientParam.tags = null
                mwdbjTypeAdapter.updateUI(0)
            }
            // Confirm just closes and reloads, because the filter fields were already updated by
            // each click.
            txt_confirm.clickWithTrigger{
                mPopupTag.dismiss()
                ptr_header.autoRefresh()
            }
            view.findViewById<View>(R.id.view_blank).clickWithTrigger{
                mPopupTag.dismiss()
            }
            mPopupTag.setOnDismissListener {
                tag!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_down1, 0)
                tag!!.setTextColor(resources.getColor(R.color.black))
            }
            val location = IntArray(2)
            v.getLocationOnScreen(location)
            mPopupTag.width = ViewGroup.LayoutParams.MATCH_PARENT
            mPopupTag.height = ViewGroup.LayoutParams.WRAP_CONTENT
            mPopupTag.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            mPopupTag.isOutsideTouchable = true
            mPopupTag.isFocusable = true
            mPopupTag.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED)
            mPopupTag.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        }

        mPopupTag.showAsDropDown(v,0,1)
    }


    /**
     * Builds the date popup once. Quick presets fill in a date range, a query flag and the date
     * field in one step; the date-field grid and the start/end pickers can also be set by hand.
     */
    private fun showPopupRiqiView(v:View) {
        if(!this::mPopupRiqi.isInitialized){
            mPopupRiqi =  PopupWindow(mContext)
            var view= View.inflate(mContext, R.layout.layout_hkbn_riqi,null)
            mPopupRiqi.setContentView(view)

            gvfk=view.findViewById<NoScrollGridView>(R.id.gvfk)
            gvriqi=view.findViewById<NoScrollGridView>(R.id.gvriqi)
            start=view.findViewById<TextView>(R.id.start)
            end=view.findViewById<TextView>(R.id.end)
            var txt_reset =
                view.findViewById<TextView>(R.id.txt_reset)
            var txt_confirm =
                view.findViewById<TextView>(R.id.txt_confirm)
            var com9Bans=ArrayList<BaseObject>()
            var baseObject181= BaseObject(0,"7日内新客","7日内新客")
            var baseObject191= BaseObject(0,"15日内访问","15日内访问")
            var baseObject201= BaseObject(1,"3日内咨询","3日内咨询")
            com9Bans.add(baseObject181)
            com9Bans.add(baseObject191)
            com9Bans.add(baseObject201)
            mFkTypeAdapter =
                HkbnSingleListAdapter(this@HkbNetClientListActivity, com9Bans)
            gvfk!!.adapter = mFkTypeAdapter
            // The preset click listener uses mRiqiTypeAdapter, which is assigned further down.
            // This works because clicks only happen after the popup is shown, by which time the
            // build block has finished.
            gvfk!!.onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
                mFkTypeAdapter.updateUI(position)
                // A null selection after updateUI means no preset is chosen. The range and query
                // flag are then cleared and the date field goes back to the first option.
                if(mFkTypeAdapter.getSelectedObject()==null){
                    netClientParam.start_date = null
                    netClientParam.end_date = null
                    netClientParam.is_ask = null
                    mRiqiTypeAdapter.updateStatusUI(0)
                    netClientParam.date_type = mRiqiTypeAdapter.getSelectedObject().alias
                }else{
                    // Each branch goes back a fixed number of days from now and uses today as the
                    // end. Here 7 one-day steps (index 0..6) are taken: from day D the start is
                    // D-7 and the end is D, both as yyyy-MM-dd.
                    if("7日内新客".equals(mFkTypeAdapter.getSelectedObject().alias)){
                        var calendar = Calendar.getInstance()
                        for(index in 0..6) {
                            calendar.add(Calendar.DATE, -1)
                        }
                        var formatter3 = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
                        // These locals hide the start/end TextViews, so a preset writes only
                        // netClientParam and the on-screen date fields keep what was shown before.
                        var start = formatter3.format(calendar.time)
                        var end = formatter3.format(Date())
                        netClientParam.start_date = start
                        netClientParam.end_date = end
                        netClientParam.is_ask = 0
                        // The 7-day preset switches the date field to index 1 (created_at); the
                        // other two presets use index 0 (last_visit_date).
                        mRiqiTypeAdapter.updateStatusUI(1)
                        netClientParam.date_type = mRiqiTypeAdapter.getSelectedObject().alias
                    }else if("15日内访问".equals(mFkTypeAdapter.getSelectedObject().alias)){
                        var calendar = Calendar.getInstance()
                        // 15 steps (0..14), so from day D the range is D-15 to D.
                        for(index in 0..14) {
                            calendar.add(Calendar.DATE, -1)
                        }
                        var formatter3 = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
                        var start = formatter3.format(calendar.time)
                        var end = formatter3.format(Date())
                        netClientParam.start_date = start
                        netClientParam.end_date = end
                        netClientParam.is_ask = 0
                        mRiqiTypeAdapter.updateStatusUI(0)
                        netClientParam.date_type = mRiqiTypeAdapter.getSelectedObject().alias
                    }else{
                        var calendar = Calendar.getInstance()
                        for(index in 0..2) {
                            calendar.add(Calendar.DATE, -1)
                        }
                        var formatter3 = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
                        var start = formatter3.format(calendar.time)
                        var end = formatter3.format(Date())
                        netClientParam.start_date = start
                        netClientParam.end_date = end
                        netClientParam.is_ask = 1
                        mRiqiTypeAdapter.updateStatusUI(0)
                        netClientParam.date_type = mRiqiTypeAdapter.getSelectedObject().alias
                    }
                }
            }

            // Aliases are the date_type values sent with the request. Index 0 matches the
            // last_visit_date default set in init.
            var com5Bans=ArrayList<BaseObject>()
            var baseObject14= BaseObject(0,"最近访问","last_visit_date")
            var baseObject15= BaseObject(0,"最新获客","created_at")
            com5Bans.add(baseObject14)
            com5Bans.add(baseObject15)
            mRiqiTypeAdapter =
                    HkbnSingleListAdapter1(
                        this@HkbNetClientListActivity,
                        com5Bans
                    )
            gvriqi!!.adapter = mRiqiTypeAdapter
            mRiqiTypeAdapter.updateStatusUI(0)
            // Choosing a date field by hand changes only date_type; the range and the preset
            // highlight stay as they were.
            gvriqi!!.onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
                mRiqiTypeAdapter.updateStatusUI(position)
                netClientParam.date_type = mRiqiTypeAdapter.getSelectedObject().alias
            }
            // Both fields open the same picker; showTimePicker uses the view id to decide which
            // end of the range the chosen day sets.
            start.setOnClickListener {
                showTimePicker(it)
            }
            end.setOnClickListener {
                showTimePicker(it)
            }

            // Reset restores the default date field, clears both dates from the param and the
            // screen, drops is_ask and deselects all presets (index -1). It does not reload until
            // confirm.
            txt_reset.clickWithTrigger{
                mRiqiTypeAdapter.updateStatusUI(0)
                netClientParam.date_type = "last_visit_date"
                netClientParam.start_date = null
                netClientParam.end_date = null
                start.setText(null)
                end.setText(null)
                netClientParam.is_ask = null
                mFkTypeAdapter.updateUI(-1)
            }
            // Range values were written when picked, so confirm only closes the popup and reloads
            // from page 1.
            txt_confirm.clickWithTrigger{
                mPopupRiqi.dismiss()
                if (ptr_header != null) {
                    ptr_header!!.autoRefresh()
                }
            }
            view.findViewById<View>(R.id.view_blank).clickWithTrigger{
                mPopupRiqi.dismiss()
            }
            mPopupRiqi.setOnDismissListener {
                LogUtil.i("zhaoliu","diss")
                riqi!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_down1, 0)
                riqi!!.setTextColor(resources.getColor(R.color.black))
            }
            val location = IntArray(2)
            v.getLocationOnScreen(location)
            mPopupRiqi.width = ViewGroup.LayoutParams.MATCH_PARENT
            mPopupRiqi.height = ViewGroup.LayoutParams.WRAP_CONTENT
            mPopupRiqi.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            mPopupRiqi.isOutsideTouchable = true
            mPopupRiqi.isFocusable = true
            mPopupRiqi.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED)
            mPopupRiqi.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        }

        mPopupRiqi.showAsDropDown(v,0,1)
    }


    /**
     * Opens a day-only picker limited to 70 years back through 10 years ahead, starting at now.
     * The chosen day fills whichever of start/end was tapped.
     */
    private fun showTimePicker(v:View){
        var calendar_star = Calendar.getInstance()
        calendar_star.add(Calendar.YEAR,-70)
        var calendar_end = Calendar.getInstance()
        calendar_end.add(Calendar.YEAR,10)
        // The callback first builds the candidate pair from the current screen text, replacing
        // only the tapped side, so it can check it against the other side before saving anything.
        var timePickerDialog =
            TimePickerDialog.Builder().setCallBack(TimePickerDialog.OnDateSetListener { _, millseconds ->
                var start=start.getText().toString()
                // These locals hide the start/end TextView fields, which is why the writes below
                // go through the activity reference.
                var end=end.getText().toString()
                when(v.id){
                    R.id.start ->{
                        start = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date(millseconds))
                    }
                    R.id.end ->{
                         end = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date(millseconds))
                    }
                }

                // When both sides are set and DateUtil.isDate2Bigger(start, end) is false, a toast
                // is shown and nothing is stored, so the earlier values stay. If one side is
                // empty, no check is made.
                if(!TextUtils.isEmpty(start)&&!TextUtils.isEmpty(end)&&!DateUtil.isDate2Bigger(start,end)){
                    AlertToast("开始日期应该小于等于结束日期")
                    return@OnDateSetListener
                }

                // Only non-empty values are written. An empty side keeps its current param value,
                // which is null after a reset.
                if(!TextUtils.isEmpty(start)){
                    this@HkbNetClientListActivity.start.setText(start)
                    netClientParam.start_date = start
                }
                if(!TextUtils.isEmpty(end)){
                    // Inside this SAM lambda, this is the activity, so this.end is the end
                    // TextView and not the local string.
                    this.end.setText(end)
                    netClientParam.end_date = end
                }
            })
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setTitleStringId("")
                .setYearText("年")
                .setMonthText("月")
                .setDayText("日")
                .setHourText("时")
                .setMinuteText("分")
                .setCyclic(false)
                .setMinMillseconds(calendar_star.getTimeInMillis())
                .setMaxMillseconds(calendar_end.getTimeInMillis())
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(resources.getColor(R.color.apptheme))
                .setType(Type.YEAR_MONTH_DAY)
                .setWheelItemTextNormalColor(resources.getColor(R.color.grayfont))
                .setWheelItemTextSelectorColor(resources.getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(16)
                .build()
        // The dialog is shown through the fragment manager under a fixed tag.
        timePickerDialog.show(getSupportFragmentManager(), "mDialogAll")
    }


    /**
     * Row adapter for the client list. The LoadMoreModule interface gives the loadMoreModule used
     * for paging, and as an inner class it can reach the activity's vip and
     * startActivityForResult.
     */
    inner class ClientListAdapter : BaseQuickAdapter<Data, BaseQuickViewHolder>(R.layout.item_hkbn_netclient_list, null), LoadMoreModule {
        override fun convert(holder: BaseQuickViewHolder, item: Data) {
            holder.setText(R.id.name,safe(item.nickname,"李华") as CharSequence?)
            holder.setGlideCirlceImage(mContext,R.id.avator,item.avatar)
            // Only the string "1" counts as true for is_new_7 and is_top; any other value,
            // including null, hides the label.
            if("1".equals(item.is_new_7)){
                holder.setText(R.id.time,"7日内新客")
                holder.setGone(R.id.time,false)
            }else{
                holder.setGone(R.id.time,true)
            }
            // Joins the non-empty parts among category, price, room and district_name with "|" and
            // no extra separators. Example: category "A", empty price, room "3", district "X"
            // gives "A|3|X"; if all are empty the string stays empty and a fallback text is shown.
            var building:String = ""
            if(!TextUtils.isEmpty(item.category)){
                building=building+item.category
            }
            if(!TextUtils.isEmpty(item.price)){
                if(!TextUtils.isEmpty(building)){
                    building=building+"|"+item.price
                }else{
                    building=building+item.price
                }
            }

            if(!TextUtils.isEmpty(item.room)){
                if(!TextUtils.isEmpty(building)){
                    building=building+"|"+item.room
                }else{
                    building=building+item.room
                }
            }

            if(!TextUtils.isEmpty(item.district_name)){
                if(!TextUtils.isEmpty(building)){
                    building=building+"|"+item.district_name
                }else{
                    building=building+item.district_name
                }
            }

            if(("1").equals(item.is_top)){
                holder.setGone(R.id.zhiding,false)
            }else{
                holder.setGone(R.id.zhiding,true)
            }
            // The visit time is shown after a fixed label and passed through safe with an empty
            // fallback.
            holder.setText(R.id.data,safe(building,"暂无需求信息") as CharSequence?)
            holder.setText(R.id.nearfw,"最近访问："+ safe(item.last_visit_at,""))
            // tags_zh is cast to ArrayList; the tag list is laid out left to right and wraps onto
            // new rows.
            var crmTagsAdapter1=CommonTextRAdapter2(context,item.tags_zh as ArrayList<String>?)
            var flexboxLayoutManager = FlexboxLayoutManager(context)
            flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP)
            flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START)
            flexboxLayoutManager.setFlexDirection(FlexDirection.ROW)
            holder.setLayoutManager3(R.id.gvtype,flexboxLayoutManager,crmTagsAdapter1)
            holder.setRAdapter2(R.id.gvtype,crmTagsAdapter1)
            // Tapping a tag and tapping the row both open the detail screen with the row id and
            // vip under request code 1, which onActivityResult watches for a reload.
            crmTagsAdapter1.setEventCallBack{
                var id=item.id
                LogUtil.i("zhaoliu","id22="+id)
                var intent = Intent(mContext, HkbnClientDetailActivity::class.java)
                intent.putExtra("id",id)
                intent.putExtra("vip",vip)
                startActivityForResult(intent,1)
            }
            holder.setOnItemClickListener1(R.id.line6) {
                var id=item.id
                LogUtil.i("zhaoliu","id11="+id)
                var intent = Intent(mContext, HkbnClientDetailActivity::class.java)
                intent.putExtra("id",id)
                intent.putExtra("vip",vip)
                startActivityForResult(intent,1)
            }
        }

        /**
         * Cuts a timestamp down to its first 10 characters, the yyyy-MM-dd part of a "yyyy-MM-dd
         * HH:mm:ss" value. Empty input and strings of 10 characters or fewer are returned as they
         * are.
         */
        fun initDateTime(date: String):String{
            if(TextUtils.isEmpty(date)){
                return date
            }

            if(date.length>10){
                return date.substring(0,10)
            }
            return date
        }
    }
}
