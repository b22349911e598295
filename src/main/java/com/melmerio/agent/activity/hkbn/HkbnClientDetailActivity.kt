/*
 * Shows one visitor's details: a header loaded through CrmModel, four tabbed fragment pages, and
 * buttons that call CRM endpoints. init reads the intent extras, registers the LiveData observers,
 * requests the detail and builds the pager. The mClientInfo observer repaints the header and
 * stores hkbClientInfo, which the button handlers read later. Each successful pin, block, link or
 * sign change calls getClientDetail again, either directly or through refreshs, which also reloads
 * the visible tab's fragment. Every tap handler set in registerEvents except pull-to-refresh first
 * checks vip and only shows a membership dialog when it is "0".
 */
package com.melmerio.agent.activity.hkbn

import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.EditText
import android.widget.GridView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.bumptech.glide.Glide
import com.melmerio.agent.R
import com.melmerio.agent.activity.BaseActivity
import com.melmerio.agent.activity.client.ClientDetailActivity1
import com.melmerio.agent.activity.hkbn.entity.ClientBjParam
import com.melmerio.agent.activity.hkbn.entity.LaheiParam
import com.melmerio.agent.activity.hkbn.entity.TopParam
import com.melmerio.agent.activity.hkbn.fragment.ClientAnazyFragment
import com.melmerio.agent.activity.hkbn.fragment.ClientHistoryFragment
import com.melmerio.agent.activity.hkbn.fragment.ClientMatchHouseFragment
import com.melmerio.agent.activity.hkbn.fragment.ClientRelationFragment
import com.melmerio.agent.activity.hkbn.model.CrmModel
import com.melmerio.agent.adapter.BaseListAdapter
import com.melmerio.agent.adapter.CommonTextRAdapter1
import com.melmerio.agent.adapter.CommonTextRAdapter2
import com.melmerio.agent.adapter.TextValueAdapter
import com.melmerio.agent.entity.BaseEntity
import com.melmerio.agent.entity.BaseObject
import com.melmerio.agent.entity.CallTraceResult
import com.melmerio.agent.entity.HkbClientInfo
import com.melmerio.agent.http.CrmRequest
import com.melmerio.agent.http.HttpResponse
import com.melmerio.agent.http.OkHttpCallback
import com.melmerio.agent.utils.CustomDialog
import com.melmerio.agent.utils.LogUtil
import com.melmerio.agent.utils.PictureUtils
import com.melmerio.agent.utils.safe
import com.melmerio.agent.widget.CircleImageView
import com.melmerio.agent.widget.ComboScrollLayout
import com.melmerio.agent.widget.ComboSwipeRefreshLayout
import com.melmerio.agent.widget.ZoomTextView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import java.io.IOException
import java.lang.reflect.Field

import okhttp3.Call

import org.xutils.view.annotation.ViewInject
import org.xutils.x

class HkbnClientDetailActivity : BaseActivity() {
    @ViewInject(R.id.call) lateinit var call: TextView
    @ViewInject(R.id.chat) lateinit var chat: TextView
    @ViewInject(R.id.repeat) lateinit var repeat: TextView
    @ViewInject(R.id.agent) lateinit var agent: TextView
    @ViewInject(R.id.ptype) lateinit var ptype: TextView
    @ViewInject(R.id.bqgv) lateinit var bqgv: RecyclerView
    @ViewInject(R.id.bjgv) lateinit var bjgv: RecyclerView
    @ViewInject(R.id.fuzhi) lateinit var fuzhi: TextView
    @ViewInject(R.id.zhiding) lateinit var zhiding: TextView
    @ViewInject(R.id.avator) lateinit var avator: CircleImageView
    @ViewInject(R.id.name) lateinit var name: TextView
    @ViewInject(R.id.guanlian) lateinit var guanlian: TextView
    @ViewInject(R.id.rclient) lateinit var rclient: ZoomTextView
    @ViewInject(R.id.biaoji) lateinit var biaoji: TextView
    @ViewInject(R.id.comscoll) lateinit var comscoll:ComboScrollLayout
    @ViewInject(R.id.line1) lateinit var line1:LinearLayout
    @ViewInject(R.id.line2) lateinit var line2:LinearLayout
    @ViewInject(R.id.linemain) lateinit var linemain:LinearLayout
    @ViewInject(R.id.linemainm) lateinit var linemainm:LinearLayout
    /**
     * Holds the sign list shown in the popup grid; it is rebuilt from hkbClientInfo.signs by the
     * detail observer and by bjOperate, and is handed to BjfkAdapter as its data.
     */
    private var mTextView: View? = null
    private var mPageAdapter: SimplePagerAdapter? = null
    private val baseObjects = mutableListOf<BaseObject>()
    @ViewInject(R.id.refresh) private lateinit var refresh: ComboSwipeRefreshLayout
    /**
     * Holds the current sign-editing popup; dissmissOperWindow clears it only while it is showing.
     */
    private var popWindowOper: PopupWindow? = null
    private var textValueAdapter: TextValueAdapter? = null
    /**
     * Visitor id from the "id" extra; every detail, block, sign, call and copy request uses it,
     * and the many id!! calls throw if the extra was absent.
     */
    private var id: String? = null
    private var index: String? = null
    /**
     * The string "0" means no membership; any other value, including null, lets the buttons act.
     */
    private var vip: String? = null
    private var pushId: String? = null
    private  var gridView: GridView? = null
    private lateinit var mTextList: ListView
    private lateinit var editBjfk: EditText
    /**
     * Latest detail delivered by the model, or null until the first response arrives; handlers
     * read its flags to choose between opposite actions.
     */
    private var hkbClientInfo: HkbClientInfo? = null
    private var bjfkAdapter: BjfkAdapter? = null
    private lateinit var clientHistoryFragment: ClientHistoryFragment
    private lateinit var  clientAnazyFragment: ClientAnazyFragment
    private lateinit var  clientMatchHouseFragment: ClientMatchHouseFragment
    private lateinit var  clientRelationFragment: ClientRelationFragment
    private val mModel by lazy { CrmModel() }
    /**
     * Tab titles, matched by position to the four fragments from getPageFragments.
     */
    private lateinit var  labels:Array<String>
    @ViewInject(R.id.viewpager)  lateinit var viewpager: ViewPager2
    @ViewInject(R.id.tab_layout)  lateinit var tab_layout: TabLayout
    val fragmentList = ArrayList<Fragment>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_hkbn_client_detail)
    }
    override fun onResume() {
        super.onResume()

    }

    private lateinit var  crmRequest : CrmRequest

    override fun init() {
        super.init()
        // crmRequest must exist before pushRead runs a few lines below, which is why it is created
        // first.
        crmRequest = CrmRequest(mContext)
        // Observers are registered before the first getClientDetail call below, so the first
        // detail response reaches the header.
        initViewCallback()
        id = intent.getStringExtra("id")
        vip = intent.getStringExtra("vip")
        pushId = intent.getStringExtra("tsid")
        LogUtil.i("liming","pshid="+pushId)
        // Only a non-empty "tsid" extra triggers the mark-as-read request.
        if(!TextUtils.isEmpty(pushId)){
            pushRead()
        }
        index = intent.getStringExtra("index")
        mModel.initRequest(mContext)
        mModel.getClientDetail(id!!)
        setTitleText("访客详情")
        right.visibility = View.VISIBLE
        //调整ViewPager2的触发距离
        try {
            val recyclerViewField = ViewPager2::class.java.getDeclaredField("mRecyclerView")
            recyclerViewField.isAccessible = true
            val recyclerView = recyclerViewField[viewpager] as RecyclerView

            val touchSlopField: Field =
                RecyclerView::class.java.getDeclaredField("mTouchSlop")
            touchSlopField.isAccessible = true
            val touchSlop = touchSlopField[recyclerView] as Int
            touchSlopField[recyclerView] = touchSlop * 20
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        // Runs after id and vip are read, because every page's arguments copy them.
        initViewpager()
    }
    /**
     * Tells the server a push message was opened; the response and failure are both ignored.
     */
    private fun pushRead(){
        val msg=Msg()
        // If pushId is not a valid integer, the parse throws, ids stays at its default 0, and the
        // request is still sent.
        try { msg.ids[0]=pushId!!.toInt()
        }catch (e:Exception){

        }
        crmRequest.pushReaded(msg, BaseEntity::class.java, object : OkHttpCallback<BaseEntity> {
            override fun onResponse(httpResponse: HttpResponse<BaseEntity?>) {
            }
            override fun onFailure(call: Call, e: IOException) {
            }
        })
    }

    /**
     * Request body for pushReaded: a one-element int array holding the push id.
     */
    class Msg{
        var ids=intArrayOf(0)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 6 comes from the link screen opened by guanlian; result code 1 there
        // triggers a full reload here.
        if(requestCode == 6 &&resultCode == 1){
            refreshs()
        }
    }

    private fun initViewCallback() {
        mModel.mStatus.observe(this) {
        }
        // Null deliveries are skipped, so the header keeps its last content.
        mModel.mClientInfo.observe(this) {
            if (it != null) {
                hkbClientInfo = it
                Glide.with(mContext)
                    .load(PictureUtils.buildGlideUrl(it.avatar))
                    .placeholder(R.mipmap.avator)
                    .error(R.mipmap.avator)
                    .into(avator)
                // Only the exact string "0" counts as not pinned or not blocked; any other value,
                // null included, shows the opposite label.
                if (it.is_top == "0") {
                    zhiding.text = "置顶"
                } else {
                    zhiding.text = "取消置顶"
                }
                if (it.is_black == "0"){
                    right.text = "拉黑"
                }else{
                    right.text = "移除黑名单"
                }
                name.text = safe(it.name,"")
                repeat.text = safe(it.repeat_num,"")
                agent.text = safe(it.agent_org,"")
                ptype.text = safe(it.type,"")
                // Two flexbox lists wrap their items left to right: tags_zh fill bqgv and signs
                // fill bjgv. New adapters and managers are created on every update.
                val adapter = CommonTextRAdapter2(mContext, it.tags_zh)
                val flexboxLayoutManager = FlexboxLayoutManager(mContext)
                flexboxLayoutManager.flexWrap = FlexWrap.WRAP //按正常方向换行
                flexboxLayoutManager.justifyContent = JustifyContent.FLEX_START //主轴上的对齐方式，居左
                flexboxLayoutManager.flexDirection = FlexDirection.ROW //主轴为水平方向，起点在左端
                bqgv.layoutManager = flexboxLayoutManager
                bqgv.adapter = adapter
                val flexboxLayoutManager1 = FlexboxLayoutManager(mContext)
                flexboxLayoutManager1.flexWrap = FlexWrap.WRAP //按正常方向换行
                flexboxLayoutManager1.justifyContent = JustifyContent.FLEX_START //主轴上的对齐方式，居左
                flexboxLayoutManager1.flexDirection = FlexDirection.ROW //主轴为水平方向，起点在左端
                val adapter1 = CommonTextRAdapter1(mContext, it.signs)
                bjgv.layoutManager = flexboxLayoutManager1
                bjgv.adapter = adapter1
                //"is_relation": 0, //是否关联客源(0:否 1:是)
                if(it.is_relation == "1"){
                    guanlian.text = "解除"
                    guanlian.setTextColor(mContext.resources.getColor(R.color.wb_red6))
                    guanlian.setCompoundDrawablesRelativeWithIntrinsicBounds(0,R.mipmap.moer1,0,0)
                    rclient.visibility = View.VISIBLE
                }else{
                    guanlian.text = "录入客源"
                    guanlian.setTextColor(mContext.resources.getColor(R.color.textc))
                    guanlian.setCompoundDrawablesRelativeWithIntrinsicBounds(0,R.mipmap.moer,0,0)
                    rclient.visibility = View.INVISIBLE
                }
                // Refreshes an open popup's grid with the new signs; bjfkAdapter is null until
                // bjOperate has run once.
                if(it.signs != null && it.signs.isNotEmpty()){
                    baseObjects.clear()
                    hkbClientInfo?.let {
                        for (s in it.signs) {
                            val baseObject = BaseObject(0, s, "")
                            baseObjects.add(baseObject)
                        }
                    }
                    bjfkAdapter?.let {
                        it.notifyDataSetChanged()
                    }
                }
                linemain.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        linemain.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                })
            }
        }

    }
    private fun initViewpager() {
        // The cast needs mContext to be a FragmentActivity; FragmentStateAdapter built from it
        // adds the pages to this activity's supportFragmentManager, which attached() later
        // searches.
        mPageAdapter = SimplePagerAdapter(mContext as FragmentActivity, getPageFragments())
        viewpager?.adapter = mPageAdapter
        labels = arrayOf("访客轨迹","访客分析","匹配房源","关系图谱")
        // The third and fourth arguments are autoRefresh true and smoothScroll false, so tabs
        // follow adapter changes and tapping a tab jumps without animation. labels must have at
        // least getItemCount entries or onConfigureTab goes out of range.
        TabLayoutMediator(tab_layout,viewpager,true,false, object :
            TabLayoutMediator.TabConfigurationStrategy {
            override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
                tab.text = labels[position]
            }
        }).attach()
        // Starts with the first tab, visitor history, selected.
        tab_layout.getTabAt(0)!!.select()
        tab_layout.selectTab(tab_layout.getTabAt(0))
        viewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        })
    }

    /**
     * Builds the four pages in the order history, analysis, matched houses, relation. Each page
     * gets its own Bundle carrying "id" and "vip". refreshs() calls refresh1() on the instance
     * the fragment manager holds (a restored one after recreation), else on the field assigned
     * here. The id!! calls throw if the "id" extra was missing.
     */
    private fun getPageFragments(): List<Fragment> {
        // Four pages are built; their order fixes the positions that labels and refreshs rely on:
        // 0 history, 1 analysis, 2 matched houses, 3 relation.
        val fragmentList: MutableList<Fragment> = ArrayList()
        var bundle: Bundle?  = null
        bundle = Bundle()
        bundle.putString("id",id!!)
        bundle.putString("vip",vip)
        clientHistoryFragment = ClientHistoryFragment()
        clientHistoryFragment.arguments = bundle
        fragmentList.add(clientHistoryFragment)
        bundle = Bundle()
        bundle.putString("id",id!!)
        bundle.putString("vip",vip)
        clientAnazyFragment = ClientAnazyFragment()
        clientAnazyFragment.arguments = bundle
        fragmentList.add(clientAnazyFragment)

        bundle = Bundle()
        bundle.putString("id",id!!)
        bundle.putString("vip",vip)
        clientMatchHouseFragment = ClientMatchHouseFragment()
        clientMatchHouseFragment!!.arguments = bundle
        fragmentList.add(clientMatchHouseFragment)

        bundle = Bundle()
        bundle.putString("id",id!!)
        bundle.putString("vip",vip)
        clientRelationFragment = ClientRelationFragment()
        clientRelationFragment!!.arguments = bundle
        fragmentList.add(clientRelationFragment)
        return fragmentList
    }

    override fun registerEvents() {
        super.registerEvents()
        // Opens the linked client's own detail screen with client_id parsed as Int; a null or
        // non-numeric client_id throws inside the try, and the catch means nothing opens.
        rclient.setOnClickListener {
            if(vip == "0"){
                showDialog("提示","请您到电脑端百宝箱获客宝栏目开通会员","确定",null,{ di, i->
                    di.dismiss()
                },null)
                return@setOnClickListener
            }
            try {
                val intent = Intent(mContext, ClientDetailActivity1::class.java)
                startActivity(intent.putExtra("id", hkbClientInfo?.client_id!!.toInt()))
            } catch (e: Exception) {
            }
        }
        refresh.setOnRefreshListener {
            // Collapses the spinner after 500 ms and then reloads; the reload runs on its own and
            // does not keep the spinner visible.
            refresh.postDelayed(Runnable {
                //设置为不刷新状态，将下拉进度收起来
                refresh.setRefreshing(false)
                refreshs()
            }, 500)
        }
        guanlian.setOnClickListener {
            if(vip == "0"){
                showDialog("提示","请您到电脑端百宝箱获客宝栏目开通会员","确定",null,{ di, i->
                    di.dismiss()
                },null)
                return@setOnClickListener
            }
            // A linked visitor gets a confirmation dialog and then cglsk; an unlinked one goes to
            // HkbGlskActivity with request code 6, whose result 1 is handled in onActivityResult.
            if(hkbClientInfo?.is_relation == "1"){
                val builder = CustomDialog.Builder(mContext)
                builder.setMessage("") //设置提示内容
                builder.setTitle("是否确定解除关联?") //设置标题
                builder.setIndex("1")
                builder.setPositiveButton("确定",  { dialog, which ->
                    dialog.dismiss()
                    // This path is reached only when is_relation is "1", so hkbClientInfo is set
                    // and the detail's own id is sent, not the intent id.
                    cglsk(hkbClientInfo?.id.toString())
                } )
                builder.setNegativeButton("取消", { dialog, which ->
                    dialog.dismiss()
                } )
                builder.create().show()
                return@setOnClickListener
            }
            val intent = Intent(mContext, HkbGlskActivity::class.java)
            intent.putExtra("id",id)
            intent.putExtra("phone",hkbClientInfo?.phone)
            startActivityForResult(intent,6)
        }
        biaoji.setOnClickListener {
            if(vip == "0"){
                showDialog("提示","请您到电脑端百宝箱获客宝栏目开通会员","确定",null,{ di, i->
                    di.dismiss()
                },null)
                return@setOnClickListener
            }
            bjOperate()
        }
        right.setOnClickListener {
            if(vip == "0"){
                showDialog("提示","请您到电脑端百宝箱获客宝栏目开通会员","确定",null,{ di, i->
                    di.dismiss()
                },null)
                return@setOnClickListener
            }
            // The progress dialog appears before the branch. The unblock path hides it in the
            // lahei callback; the block path hides it through the dialog's cancel button or the
            // lahei callback.
            showProgressDialog()
            // Unblocking runs at once; blocking asks for confirmation first.
            if(hkbClientInfo?.is_black == "1"){
                val laheiParam = LaheiParam()
                laheiParam.is_black = false
                mModel.lahei(id!!,laheiParam){ b, m ->
                    hideProgressDialog()
                    AlertToast(m)
                    if(b){
                        mModel.getClientDetail(id!!)
                    }
                }
                return@setOnClickListener
            }

            val builder = CustomDialog.Builder(mContext)
            builder.setMessage("") //设置提示内容
            builder.setTitle("是否确定拉黑该访客?") //设置标题
            builder.setIndex("1")
            builder.setPositiveButton("确定",  { dialog, which ->
                dialog.dismiss()
                val laheiParam = LaheiParam()
                laheiParam.is_black = true
                mModel.lahei(id!!,laheiParam){ b, m ->
                    hideProgressDialog()
                    AlertToast(m)
                    if(b){
                        mModel.getClientDetail(id!!)
                    }
                }
                dialog.dismiss()
            } )
            builder.setNegativeButton("取消", { dialog, which ->
                hideProgressDialog()
                dialog.dismiss()
            } )
            builder.create().show()
        }
        fuzhi.setOnClickListener {
            if(vip == "0"){
                showDialog("提示","请您到电脑端百宝箱获客宝栏目开通会员","确定",null,{ di, i->
                    di.dismiss()
                },null)
                return@setOnClickListener
            }
            // The phone is copied only after the view-phone log request returns HTTP 200; an empty
            // phone only shows a toast.
            if(!TextUtils.isEmpty(hkbClientInfo?.phone)){
                //调用留电日志接口
                jlrz()

            }else{
                AlertToast("暂无授权无法复制电话")
            }
        }
        zhiding.setOnClickListener {
            if(vip == "0"){
                showDialog("提示","请您到电脑端百宝箱获客宝栏目开通会员","确定",null,{ di, i->
                    di.dismiss()
                },null)
                return@setOnClickListener
            }
            if (hkbClientInfo?.v_id == null) {
                return@setOnClickListener
            }
            showProgressDialog()
            // Only "0" pins. Any other value unpins. The request uses v_id, not the intent id; the
            // tap is ignored until detail has loaded.
            if(hkbClientInfo?.is_top == "0" ){
                val topParam = TopParam()
                topParam.is_top = true
                mModel.zhiding(hkbClientInfo?.v_id!!,topParam){b,m ->
                    hideProgressDialog()
                    AlertToast(m)
                    if(b){
                        // Result code 1 lets the screen that launched this one see that pinning
                        // changed.
                        setResult(1)
                        mModel.getClientDetail(id!!)
                    }
                }
            }else {
                val topParam = TopParam()
                topParam.is_top = false
                mModel.zhiding(hkbClientInfo?.v_id!!,topParam){b,m ->
                    hideProgressDialog()
                    AlertToast(m)
                    if(b){
                        setResult(1)
                        mModel.getClientDetail(id!!)
                    }
                }
            }
        }
        call.setOnClickListener {
            if(vip == "0"){
                showDialog("提示","请您到电脑端百宝箱获客宝栏目开通会员","确定",null,{ di, i->
                    di.dismiss()
                },null)
                return@setOnClickListener
            }
            callPhone()
        }
        chat.setOnClickListener {
            if(vip == "0"){
                showDialog("提示","请您到电脑端百宝箱获客宝栏目开通会员","确定",null,{ di, i->
                    di.dismiss()
                },null)
                return@setOnClickListener
            }
            // "vip" is always passed as "1" here. Request code 8 has no branch in
            // onActivityResult, so coming back from chat does not reload this screen.
            val intent = Intent(
                mContext,
                HkbnMsgChatActivity::class.java
            )
            intent.putExtra("uuid", hkbClientInfo?.uuid)
            intent.putExtra("name", hkbClientInfo?.name)
            intent.putExtra("id", id)
            intent.putExtra("vip", "1")
            startActivityForResult(intent, 8)
        }
    }

    /**
     * Logs a phone view for this visitor and copies hkbClientInfo.phone to the clipboard through
     * copy() on HTTP 200; other statuses and failures only hide the progress dialog.
     */
    private fun jlrz() {
        showProgressDialog()
        crmRequest.jlrz(id, "查看电话",
            BaseEntity::class.java, object : OkHttpCallback<BaseEntity> {
                override fun onResponse(httpResponse: HttpResponse<BaseEntity?>) {
                    hideProgressDialog()
                    if (httpResponse.response.code() == 200 ) {
                        copy(hkbClientInfo?.phone)
                    }
                }
                override fun onFailure(call: Call, e: IOException) {
                    hideProgressDialog()
                }
            })
    }

    /**
     * Asks the server for a number to call; only HTTP 200 with body code 1000 and a non-empty
     * mobile opens the dialer. ACTION_DIAL fills in the number without placing the call. Code 1000
     * with no mobile shows a no-permission toast, another body code shows the server message, and
     * non-200 only hides progress.
     */
    private fun callPhone() {
        showProgressDialog()
        crmRequest.bddh(id,
            CallTraceResult::class.java, object : OkHttpCallback<CallTraceResult> {
                override fun onResponse(httpResponse: HttpResponse<CallTraceResult?>) {
                    hideProgressDialog()
                    if (httpResponse.response.code() == 200 ) {
                        if(httpResponse.result != null && httpResponse.result?.code == 1000) {
                            if(!TextUtils.isEmpty(httpResponse.result?.mobile)) {
                                val intent = Intent(Intent.ACTION_DIAL)
                                intent.setData(Uri.parse("tel:"+ httpResponse.result?.mobile))
                                startActivity(intent)
                            }else{
                                AlertToast("暂无授权无法拨打电话")
                            }
                        }else{
                            AlertToast(httpResponse.result?.message)
                        }
                    }
                }
                override fun onFailure(call: Call, e: IOException) {
                    hideProgressDialog()
                }
            })
    }

    /**
     * Removes the client link for the given detail id; the server message is always shown on HTTP
     * 200, and only body code 1000 reloads the screen.
     */
    private fun cglsk(id:String) {
        showProgressDialog()
        crmRequest.cglsk(id,
            BaseEntity::class.java, object : OkHttpCallback<BaseEntity> {
                override fun onResponse(httpResponse: HttpResponse<BaseEntity?>) {
                    hideProgressDialog()
                    if (httpResponse.response.code() == 200 ) {
                        AlertToast(httpResponse.result!!.message)
                        if(httpResponse.result!!.code == 1000){
                            refreshs()
                        }
                    }
                }
                override fun onFailure(call: Call, e: IOException) {
                    hideProgressDialog()
                }
            })
    }

    /**
     * Reloads the header, then calls refresh1 on the fragment of the selected tab. With no tab
     * selected the position is -1 and no branch matches, so only the header reloads.
     */
    private fun refreshs(){
        mModel.getClientDetail(id!!)
        val from = tab_layout.selectedTabPosition
        LogUtil.i("liming","from="+from)
        when(from){
            0->{
                attached(clientHistoryFragment).refresh1()
            }
            1->{
                attached(clientAnazyFragment).refresh1()
            }
            2->{
                attached(clientMatchHouseFragment).refresh1()
            }
            3->{
                attached(clientRelationFragment).refresh1()
            }
        }
    }

    /**
     * Returns the first attached fragment of class T in the activity's fragment manager, falling
     * back to the given field when none of that class is attached yet.
     */
    private inline fun <reified T : Fragment> attached(fragment: T): T =
        supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull() ?: fragment

    /**
     * Dismisses and forgets the popup only while it is showing; a popup that is not showing keeps
     * its reference.
     */
    private fun dissmissOperWindow() {
        if (popWindowOper != null) {
            if (popWindowOper!!.isShowing) {
                popWindowOper!!.dismiss()
                popWindowOper = null
            }
        }
    }

    /**
     * Builds and shows a full-window bottom popup for editing signs. The grid lists the current
     * signs with delete buttons; the text field offers preset suggestions while it is empty; save
     * sends the existing signs plus the new one. Any popup that is still open is dismissed first.
     */
    private fun bjOperate(){
        var blank: View
        dissmissOperWindow()
        val root =
            View.inflate(this, R.layout.popwindow_hkbn_bjfk, null)
        gridView = root.findViewById<View>(R.id.gridview) as GridView
        editBjfk = root.findViewById<View>(R.id.edit_bjfk) as EditText
        val cancle: ImageView
        cancle = root.findViewById<View>(R.id.cancle) as ImageView
        blank = root.findViewById<View>(R.id.blank)
        var save: TextView = root.findViewById<View>(R.id.save) as TextView
        val line =  root.findViewById<View>(R.id.line) as LinearLayout
        var listView= root.findViewById<View>(R.id.list) as ListView
        var viewblank =  root.findViewById<View>(R.id.view_blank)
        // The list is cleared before copying signs, so opening the popup again does not duplicate
        // entries.
        baseObjects.clear()
        hkbClientInfo?.let {
            if(it.signs != null && it.signs.isNotEmpty()){
                for (s in it.signs) {
                    val baseObject = BaseObject(0, s, "")
                    baseObjects.add(baseObject)
                }
            }
        }
        // On a press into an empty field, three preset suggestions fill the dropdown list and it
        // becomes visible. Returning false leaves the touch to the EditText, so focus and cursor
        // still behave normally.
        editBjfk.setOnTouchListener(View.OnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                //点中编辑框
                if(TextUtils.isEmpty(editBjfk.text.toString())) {
                    val baseObjects1 = mutableListOf<BaseObject>()
                    val itme1 = BaseObject(1, "重点关注", "")
                    val itme2 = BaseObject(1, "近期二次回访", "")
                    val itme3 = BaseObject(1, "3日内咨询", "")
                    baseObjects1.add(itme1)
                    baseObjects1.add(itme2)
                    baseObjects1.add(itme3)
                    textValueAdapter = TextValueAdapter(mContext, baseObjects1)
                    listView.adapter = textValueAdapter
                    line.visibility = View.VISIBLE
                }
            }
            false
        })
        // Picking a suggestion puts its text in the field, moves the cursor to the end, and hides
        // the keyboard and the dropdown.
        listView.setOnItemClickListener { parent, view, position, id ->
            val item = textValueAdapter!!.getItem(position) as BaseObject
            editBjfk.setText(item.name)
            editBjfk.setSelection(item.name.length)
            dismissInputMethod()
            editBjfk.clearFocus()
            line.visibility = View.GONE
        }
        viewblank.setOnClickListener {
            dismissInputMethod()
            editBjfk.clearFocus()
            line.visibility = View.GONE
        }
        // A new adapter wraps baseObjects each time the popup opens; the detail observer and
        // bjfk() use this latest instance.
        bjfkAdapter = BjfkAdapter(mContext, baseObjects)
        gridView?.adapter = bjfkAdapter
        gridView?.setOnItemClickListener { parent, view, position, id ->
            val baseField = bjfkAdapter!!.getItem(position) as BaseObject
            val s = baseField.name
        }

        save.setOnClickListener{
            val s = editBjfk.text.toString()
            if(TextUtils.isEmpty(s)){
                AlertToast("请填写标记")
                return@setOnClickListener
            }
            // The duplicate check uses the last loaded signs, not the grid's current list.
            hkbClientInfo?.let {
                if(it.signs != null && it.signs.contains(s)){
                    AlertToast("标记已存在")
                    return@setOnClickListener
                }
            }
            // Sends the whole list, not only the new sign: with grid signs [A, B] and typed C the
            // request carries [A, B, C]. On success the field is cleared and the detail reload
            // refreshes the grid through the observer.
            val param = ClientBjParam()
            param.signs = mutableListOf<String>()
            bjfkAdapter!!.mDatas.forEach {
                param.signs.add(it.name)
            }
            param.signs.add(s)
            mModel.biaoji(id!!,param){b,m ->
                hideProgressDialog()
                AlertToast(m)
                if(b){
                    editBjfk.setText(null)
                    mModel.getClientDetail(id!!)
                }
            }

        }
        // Two zero specs measure the content with UNSPECIFIED mode, giving the popup its natural
        // size before it is shown.
        root.measure(0, 0)
        cancle.setOnClickListener{
            dissmissOperWindow()
        }
        blank.setOnClickListener{
            dissmissOperWindow()
        }
        // The first size argument of PopupWindow is the width and the second the height; both are
        // MATCH_PARENT, so the popup covers the whole window.
        var i = 0
        i = WindowManager.LayoutParams.MATCH_PARENT
        val width: Int
        width = WindowManager.LayoutParams.MATCH_PARENT
        popWindowOper = PopupWindow(root, i, width, true)
        popWindowOper!!.animationStyle = R.style.AnimationPop
        // A background drawable together with focusable lets the popup be closed by the back key
        // and by outside touches; the blank area and cancel icon also close it.
        popWindowOper!!.setBackgroundDrawable(BitmapDrawable())
        popWindowOper!!.isFocusable = true
        /**设置菜单显示的位置 */
        popWindowOper!!.showAtLocation(
            window.decorView, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0
        )
    }

    /**
     * Inflates a tab label view showing labels[position] with its count hidden.
     */
    private fun getViewAtI(position :Int ):View{
        val inflate = layoutInflater.inflate(R.layout.item_hkbn_htext1, null, false)
        val name = inflate.findViewById<TextView>(R.id.name)
        val num = inflate.findViewById<TextView>(R.id.num)
        val view = inflate.findViewById<View>(R.id.view)//下划线控制
        name.text = labels[position]
        num.visibility = View.GONE
        if("二手房" == labels[position]){
            view.visibility = View.INVISIBLE
        }else{
            view.visibility = View.INVISIBLE
        }
        return inflate
    }


    /**
     * Inner class so that its delete handler can call the activity's bjfk(). It shows one sign per
     * grid cell, each with a visible delete icon.
     */
    inner class BjfkAdapter
    constructor(context: Context?, data: List<BaseObject>?) : BaseListAdapter<BaseObject>(context, data) {
        var viewHolder: ViewHolder? = null
        inner class ViewHolder {
            @ViewInject(R.id.name)
            var name: TextView? = null
            @ViewInject(R.id.delete)
            var delete: ImageView? = null
            @ViewInject(R.id.line)
            var line: LinearLayout? = null
        }

        // The item at the position last passed to updateUI, or null while none has been set.
        val select:BaseObject?
            get() {
                return if (mUpdatePos == -1) null else mDatas[mUpdatePos]
            }

        override fun getCount(): Int {
            return mDatas.size
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            var convertView = convertView
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext)
                    .inflate(R.layout.item_grid_hkbn_biaoji, null)
                viewHolder = ViewHolder()
                x.view().inject(viewHolder, convertView)
                convertView!!.tag = viewHolder
            } else {
                viewHolder = convertView.tag as ViewHolder
            }
            val baseObject = mDatas[position] as BaseObject
            viewHolder!!.name!!.text = baseObject.name
            viewHolder!!.delete!!.visibility = View.VISIBLE
            // Removes the sign at its bound position, redraws, then sends the remaining list. For
            // example, deleting position 1 from [A, B, C] sends [A, C]. The redraw rebinds every
            // cell, so each listener's position stays current.
            viewHolder!!.delete!!.setOnClickListener(View.OnClickListener {
                mDatas.removeAt(position)
                notifyDataSetChanged()
                bjfk()
            })
            return convertView!!
        }

        // -1 means no position has been chosen through updateUI.
        private var mUpdatePos = -1
        override fun updateUI(position: Int) {
            mUpdatePos = position
            notifyDataSetChanged()
        }

    }

    /**
     * Replaces the visitor's signs with every name left in the popup grid; a successful save
     * reloads the detail. It needs bjOperate to have created bjfkAdapter first.
     */
    fun bjfk(){
        val param = ClientBjParam()
        param.signs = mutableListOf<String>()
        bjfkAdapter!!.mDatas.forEach {
            param.signs.add(it.name)
        }
        mModel.biaoji(id!!,param){b,m ->
            hideProgressDialog()
            AlertToast(m)
            if(b){
                mModel.getClientDetail(id!!)
            }
        }
    }

    /**
     * Serves the prebuilt fragment instances by position instead of creating new ones; the item
     * count is the size of the list.
     */
    class SimplePagerAdapter(fragmentActivity: FragmentActivity, private val data: List<Fragment>) : FragmentStateAdapter(fragmentActivity) {

        override fun createFragment(position: Int): Fragment {
            return data[position]
        }

        override fun getItemCount(): Int {
            return data.size
        }
    }

}
