/*
 * Shows the detail of one record, loaded by id, as a list of label/value rows and a bar of action
 * buttons. The "index" intent extra (mFrom) picks the request: getPcdData when it is "1",
 * getSjdData otherwise. The model's mDataBean LiveData fills the views. Every button, whether in
 * the bar or in the "more" popup grid, sends its label to caozuo. caozuo asks for confirmation,
 * calls the matching model operation, shows the returned message, and on success sets result 1,
 * then reloads the record or closes the screen.
 */
package com.melmerio.agent.activity.sbgl

import android.app.ActionBar
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import com.melmerio.agent.R
import com.melmerio.agent.activity.BaseActivity
import com.melmerio.agent.activity.approval.model.SbglListModel
import com.melmerio.agent.adapter.BaseListAdapter
import com.melmerio.agent.adapter.CommonImageAdapter
import com.melmerio.agent.adapter.TypeAdapter
import com.melmerio.agent.entity.BaseObject
import com.melmerio.agent.entity.TpDetailResult
import com.melmerio.agent.utils.CustomDialog
import com.melmerio.agent.utils.safe
import com.melmerio.agent.widget.ClearEditText
import com.melmerio.agent.widget.NoScrollListView
import com.melmerio.agent.widget.timedialog.TimePickerDialog
import com.melmerio.agent.widget.timedialog.data.Type

import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import org.xutils.view.annotation.ViewInject
import org.xutils.x

/**
 * Keeps one record id (mId) and one source flag (mFrom) for its whole lifetime; every model call
 * below receives safe(mId), and most branches that pick rows or actions test mFrom the same way
 * initData does.
 */
class SbglDetailActivity:BaseActivity() {

    /**
     * String constants on the class; each value is the same text as its own name.
     */
    companion object{
        val recordFrom = "recordFrom"
        val lookHomeFrom = "lookHomeFrom"
        val approvalFrom = "approvalFrom"

    }
    /**
     * Shows the raw status text from the server; the mDataBean observer also sets its color from
     * that text.
     */
    @ViewInject(R.id.status)
    var status:TextView? = null
    private var adapter:CommonImageAdapter?=null
    /**
     * Bottom action bar: hidden when the server sends an empty button list, shown otherwise.
     */
    @ViewInject(R.id.cl_bottom)
    var cl_bottom:LinearLayout? = null
    /**
     * "More" entry: shown only when there are more than two buttons, and opens moreOperate1 with
     * the buttons that did not fit in op1/op2.
     */
    @ViewInject(R.id.txt_operate)
    var txt_operate:TextView? = null
    /**
     * Left button. Its visible text is the action key that caozuo matches, so the label shown is
     * also the command sent.
     */
    @ViewInject(R.id.op1)
    var op1: TextView? = null
    /**
     * Right button. It always holds the last button in the list, and it is the only button shown
     * when the list has one entry.
     */
    @ViewInject(R.id.op2)
    var op2: TextView? = null
    //操作
    private var popWindowOper: PopupWindow? = null
    /**
     * The expiry-date popup built by szsjOperate. popWindowOper holds the "more" grid popup. Each
     * reference is cleared only by its own dismiss method, and only when that popup was showing.
     */
    private var popWindowOper1: PopupWindow? = null
    @ViewInject(R.id.agent)
    var agent:TextView? = null
    @ViewInject(R.id.listview)
    var listview: NoScrollListView? = null
    /**
     * Created on first access, which happens in initViewCallback. It therefore exists before
     * initData calls initRequest and starts a fetch.
     */
    private val mModel: SbglListModel by lazy { SbglListModel() }
    /**
     * Last detail received from mDataBean; null until the first load arrives. "编辑" sends it to the
     * edit screen.
     */
    private var tpdata: TpDetailResult.DetailData? = null
    private var tpList: MutableList<BaseObject> = mutableListOf()
    /**
     * Record id from the "id" extra; it may be null, and each use passes it through safe(...).
     */
    private var mId:String?=null
    /**
     * Source flag from the "index" extra. Null or empty and any value other than "1" choose the
     * getSjdData path; "1" chooses getPcdData.
     */
    private var mFrom: String?=null
    private var mStatus: Int?=null

    /**
     * The order matters. initViewCallback registers the observers before initData shows the
     * spinner and starts the request, so the first response and status are handled. initListener
     * dereferences op1, op2 and txt_operate with !!, so those views must already be injected.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sbgl_detail)
        setTitleText("详情")
        initView()
        initViewCallback()
        initListener()
        initData()
    }

    /**
     * Request code 100 comes only from the "编辑" branch of caozuo. When the edit screen returns
     * result code 1, the record is reloaded through getPcdData; other request or result codes are
     * ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when(requestCode){
            100->{
                when(resultCode){
                    1->{
                        //修改成功，刷新
                        mModel.getPcdData(safe(mId))
                    }
                }
            }

        }
    }
    private fun initViewCallback(){
        // Any value emitted on the model's status LiveData hides the progress dialog, whatever the
        // value is; this is how the spinner from initData ends.
        mModel.mStatus.observe(this) {
            hideProgressDialog()
        }
        // A null value is ignored, so the views keep showing the previous record.
        mModel.mDataBean.observe(this) { data ->
            if (data != null) {
                tpdata = data
                agent?.setText(safe(data.agent_name,"暂无"))
                status?.setText(data.status)
                // Example: status "禁用中" turns red, "已审核" uses colorAccent, and any text outside
                // the four listed values uses the neutral textc color.
                if ("禁用"==data.status||"禁用中"==data.status){
                    status?.setTextColor(resources.getColor(R.color.red))
                }else if ("启用"==data.status||"已审核"==data.status){
                    status?.setTextColor(resources.getColor(R.color.colorAccent))
                }else{
                    //其他状态
                    status?.setTextColor(resources.getColor(R.color.textc))
                }
                // Builds the rows in one of three layouts. Empty mFrom gives seven rows (the only
                // layout with an expiry time and an update time). "1" gives five rows starting
                // with the authorization code. Any other value gives five phone/device rows ending
                // with the creation time.
                val list = mutableListOf<BaseObject>()
                var sbType0:BaseObject
                var sbType1:BaseObject
                var sbType2:BaseObject
                var sbType3:BaseObject
                var sbType4:BaseObject
                // Only the empty-mFrom layout assigns these two, so they stay nullable and are
                // added only when set.
                var sbType5:BaseObject?=null
                var sbType6:BaseObject?=null
                if (TextUtils.isEmpty(mFrom)) {//设备管理
                    sbType0 = BaseObject(1, "员工编号:", data.work_number)
                    sbType1 = BaseObject(1, "手机号码:", data.mobile)
                    sbType2 = BaseObject(1, "设备名称:", data.category)
                    sbType3 = BaseObject(1, "设备编号:", data.device_no)
                    sbType4 = BaseObject(1, "过期时间:", initDateTime(data.expired_at))
                    sbType5 = BaseObject(1, "创建时间:", data.created_at)
                    sbType6 = BaseObject(1, "更新时间:", data.updated_at)
                }else{
                    if ("1"==mFrom){//拍摄地管理
                        sbType0 = BaseObject(1, "授权码:", data.mac)
                        sbType1 = BaseObject(1, "创建时间:", data.created_at)
                        sbType2 = BaseObject(1, "更新时间:", data.updated_at)
                        sbType3 = BaseObject(1, "审核时间:", data.approved_at)
                        sbType4 = BaseObject(1, "审核人员:", data.approve_name)
                    }else{
                        sbType0 = BaseObject(1, "员工编号:", data.work_number)
                        sbType1 = BaseObject(1, "手机号码:", data.mobile)
                        sbType2 = BaseObject(1, "设备名称:", data.category)
                        sbType3 = BaseObject(1, "设备编号:", data.device_no)
                        sbType4 = BaseObject(1, "创建时间:", data.created_at)
                    }
                }

                list.add(sbType0)
                list.add(sbType1)
                list.add(sbType2)
                list.add(sbType3)
                list.add(sbType4)
                sbType5?.let { list.add(it) }
                sbType6?.let { list.add(it) }
                // A new adapter is built on every update, so a reload fully replaces the rows.
                val typeAdapter = TypeAdapter(mContext, list)
                listview!!.setAdapter(typeAdapter)


                //操作按钮
                val buttons = data.buttons
                // A null button list leaves the bar as it was. Otherwise the last two labels go to
                // op1/op2. Example: ["启用","拉黑","删除","编辑"] puts "删除" on op1 and "编辑" on op2, shows
                // txt_operate, and leaves "启用" and "拉黑" for the popup.
                buttons?.let {
                    if (it.size == 0) {
                        //按钮数量为0，操作按钮栏隐藏
                        cl_bottom!!.visibility = View.GONE
                    } else {
                        cl_bottom!!.visibility = View.VISIBLE
                        // A single button is placed on the right (op2), and the left slot is
                        // hidden.
                        if (it.size == 1) {
                            op2!!.text = buttons[0]
                            op2!!.visibility = View.VISIBLE
                            op1!!.visibility = View.GONE
                            //显示一个按钮，不显示其他
                            txt_operate?.visibility = View.GONE
                        }
                        if (it.size == 2) {
                            //显示左边按钮
                            op1!!.text = buttons[0]
                            op1!!.visibility = View.VISIBLE
                            //显示右边按钮
                            op2!!.text = buttons[1]
                            op2!!.visibility = View.VISIBLE
                            txt_operate?.visibility = View.GONE
                        }
                        // The three size checks are independent ifs. Only one can match for a
                        // given size, so the last two labels always end up on op1/op2.
                        if (it.size > 2) {
                            //显示左边按钮
                            op1!!.setText(buttons[buttons.size - 2])
                            op1!!.visibility = View.VISIBLE
                            //显示右边按钮
                            op2!!.text = buttons[buttons.size - 1]
                            //显示两个按钮，显示其他
                            op2!!.visibility = View.VISIBLE
                            txt_operate?.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }
    }

    private fun initListener() {
        // The label is trimmed of spaces and control characters (every char up to ' ') before
        // matching. Labels must equal caozuo's keys exactly after trimming.
        op1!!.setOnClickListener {
            var ts = op1?.text.toString().trim { it <= ' ' }
            caozuo(ts)
        }
        op2!!.setOnClickListener {
            var ts = op2?.text.toString().trim { it <= ' ' }
            caozuo(ts)
        }
        txt_operate!!.setOnClickListener {
            moreOperate1()
        }
    }

    /**
     * Dismisses the "more" popup only if it is showing, then drops the reference so the next call
     * builds a fresh one.
     */
    private fun dissmissOperWindow() {
        if (popWindowOper != null) {
            if (popWindowOper!!.isShowing()) {
                popWindowOper!!.dismiss()
                popWindowOper = null
            }
        }
    }

    /**
     * Fills a grid popup with every button except the last two, which op1/op2 already show.
     * Example: with four buttons, indices 0 and 1 are listed. The list is read from
     * mModel.mDataBean.value rather than tpdata, and this path opens only from txt_operate, which
     * is visible only with more than two buttons.
     */
    private fun moreOperate1() {
        dissmissOperWindow()
        val rootView = View.inflate(this, R.layout.dialog_bargain_op, null)
        val gridview = rootView.findViewById<View>(R.id.gridview) as GridView
        val cancle = rootView.findViewById<View>(R.id.cancle) as ImageView
        val blank = rootView.findViewById<View>(R.id.blank)
        //除最后两个按钮外，其余按钮放入更多操作弹窗
        var data= mutableListOf<BaseObject>()
        for (i in 0 until (mModel.mDataBean.value?.buttons?.size!!-2)){
            // Type 0 and an empty value: the grid only needs the label, which TypeAdapter1 turns
            // into an icon and a click action.
            data.add(BaseObject(0,mModel.mDataBean.value?.buttons!![i],""))
        }
        rootView.measure(0, 0)
        // Kept in the typeAdapter field so its selection (select) stays reachable while the popup
        // is open.
        typeAdapter = TypeAdapter1(this,data)
        gridview.setAdapter(typeAdapter)
        cancle.setOnClickListener { dissmissOperWindow() }
        blank.setOnClickListener { dissmissOperWindow() }
        // Full width, content height, focusable, shown at the bottom of the window's decor view.
        // Its blank area and close icon both call dissmissOperWindow.
        popWindowOper = PopupWindow(rootView,
            ActionBar.LayoutParams.MATCH_PARENT,
            ActionBar.LayoutParams.WRAP_CONTENT,
            true)
        popWindowOper!!.setAnimationStyle(R.style.AnimationPop)
        popWindowOper!!.setBackgroundDrawable(BitmapDrawable())
        popWindowOper!!.isFocusable = true
        popWindowOper!!.showAtLocation(window.decorView, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)
    }

    /**
     * Routes a button label to its action. Each confirmed action calls one model method whose
     * callback receives (success, message). The callback hides the spinner and toasts the message.
     * On success it calls setResult(1) so the caller knows to refresh, then either reloads this
     * record or finishes. Labels not listed here do nothing.
     */
    private fun caozuo(ops:String) {
        if ("启用" == ops) {//手机端，启用
            val builder = CustomDialog.Builder(mContext)
            builder.setMessage("启用后，该设备可正常登入系统!")
            builder.setTitle("确定启用吗？")
            builder.setPositiveButton("确定", DialogInterface.OnClickListener { dialog, which ->
                dialog.dismiss()
                // Enable is a phone-side operation, so success reloads with getSjdData.
                mModel.qysjd(safe(mId)) { bool, msg ->
                    hideProgressDialog()
                    AlertToast(msg)
                    if (bool){
                        // Result code 1 is the same signal this screen expects back from the edit
                        // screen in onActivityResult.
                        setResult(1)
                        //刷新数据
                        mModel.getSjdData(safe(mId))
                    }
                }
            })
            builder.setNegativeButton("取消", DialogInterface.OnClickListener { dialog, which -> dialog.dismiss() })
            builder.create().show()
        } else if ("禁用" == ops) {//禁用
            // The same "禁用" label maps to different model calls depending on the source flag.
            // Empty mFrom uses jysjd; "1" uses jypcd.
            if (TextUtils.isEmpty(mFrom)) {//设备管理 手机端禁用
                val builder = CustomDialog.Builder(mContext)
                builder.setMessage("禁用后，该设备将无法登陆系统！")
                builder.setTitle("确定禁用吗？")
                builder.setPositiveButton("确定", DialogInterface.OnClickListener { dialog, which ->
                    dialog.dismiss()
                    mModel.jysjd(safe(mId)) { bool, msg ->
                        hideProgressDialog()
                        AlertToast(msg)
                        if (bool){
                            setResult(1)
                            mModel.getSjdData(safe(mId))
                        }
                    }
                })
                builder.setNegativeButton("取消", DialogInterface.OnClickListener { dialog, which -> dialog.dismiss() })
                builder.create().show()
            }else{//拍摄地管理，禁用
                if ("1"==mFrom){
                    val builder = CustomDialog.Builder(mContext)
                    builder.setMessage("禁用后，该MAC地址经纪人将不能登录！")
                    builder.setTitle("确定禁用吗？")
                    builder.setPositiveButton("确定", DialogInterface.OnClickListener { dialog, which ->
                        dialog.dismiss()
                        showProgressDialog()
                        // On success this shooting-location path reloads with getPcdData, matching
                        // the request initData used for mFrom "1".
                        mModel.jypcd(safe(mId)) { bool, msg ->
                            hideProgressDialog()
                            AlertToast(msg)
                            if (bool){
                                setResult(1)
                                //刷新数据
                                mModel.getPcdData(safe(mId))
                            }
                        }
                    })
                    builder.setNegativeButton("取消", DialogInterface.OnClickListener { dialog, which -> dialog.dismiss() })
                    builder.create().show()
                }
            }
        } else if ("拉黑" == ops) {//手机端拉黑
            val builder = CustomDialog.Builder(mContext)
            builder.setMessage("拉黑后，该设备将无法登陆系统！")
            builder.setTitle("确定拉入黑名单吗？")
            builder.setPositiveButton("确定", DialogInterface.OnClickListener { dialog, which ->
                dialog.dismiss()
                mModel.lhsjd(safe(mId)) { bool, msg ->
                    hideProgressDialog()
                    AlertToast(msg)
                    if (bool){
                        setResult(1)
                        //刷新数据
                        mModel.getSjdData(safe(mId))
                    }
                }
            })
            builder.setNegativeButton("取消", DialogInterface.OnClickListener { dialog, which -> dialog.dismiss() })
            builder.create().show()
        } else if ("删除" == ops) {//删除
            // Removal has three variants. Empty mFrom and any value other than "1" both call
            // scsjd, with different dialog text. "1" calls scpcd. Every variant closes the screen
            // on success instead of reloading.
            if (TextUtils.isEmpty(mFrom)) {//设备管理 手机端删除
                val builder = CustomDialog.Builder(mContext)
                builder.setMessage("移除后，不影响该设备正常登陆系统！")
                builder.setTitle("确定移除吗？")
                builder.setPositiveButton("确定", DialogInterface.OnClickListener { dialog, which ->
                    dialog.dismiss()
                    showProgressDialog()
                    mModel.scsjd(safe(mId)) { bool, msg ->
                        hideProgressDialog()
                        AlertToast(msg)
                        if (bool){
                            setResult(1)
                            // The record was removed, so there is nothing left to show; the caller
                            // is told to refresh through result 1.
                            finish()
                        }
                    }
                })
                builder.setNegativeButton("取消", DialogInterface.OnClickListener { dialog, which -> dialog.dismiss() })
                builder.create().show()
            }else{//拍摄地管理，删除
                if ("1"==mFrom){
                    val builder = CustomDialog.Builder(mContext)
                    builder.setMessage("删除后，授权失效将不可登录！")
                    builder.setTitle("确定删除吗？")
                    builder.setPositiveButton("确定", DialogInterface.OnClickListener { dialog, which ->
                        dialog.dismiss()
                        showProgressDialog()
                        mModel.scpcd(safe(mId)) { bool, msg ->
                            hideProgressDialog()
                            AlertToast(msg)
                            if (bool){
                                setResult(1)
                                finish()
                            }
                        }
                    })
                    builder.setNegativeButton("取消", DialogInterface.OnClickListener { dialog, which -> dialog.dismiss() })
                    builder.create().show()
                }else{
                    val builder = CustomDialog.Builder(mContext)
                    builder.setMessage("删除后，该设备可正常登入系统！")
                    builder.setTitle("确定移除吗？")
                    builder.setPositiveButton("确定", DialogInterface.OnClickListener { dialog, which ->
                        dialog.dismiss()
                        showProgressDialog()
                        mModel.scsjd(safe(mId)) { bool, msg ->
                            hideProgressDialog()
                            AlertToast(msg)
                            if (bool){
                                setResult(1)
                                finish()
                            }
                        }
                    })
                    builder.setNegativeButton("取消", DialogInterface.OnClickListener { dialog, which -> dialog.dismiss() })
                    builder.create().show()
                }
            }
        } else if ("设置过期" == ops) {//手机端设置过期
            // No confirmation dialog here; the expiry-date popup collects the date, and its own
            // confirm button sends the request.
            szsjOperate()
        }else if ("审核" == ops) { //审核
            val builder = CustomDialog.Builder(mContext)
            builder.setMessage("审核后，该MAC地址经纪人已经开通！")
            builder.setTitle("确定审核吗？")
            builder.setPositiveButton("确定", DialogInterface.OnClickListener { dialog, which ->
                dialog.dismiss()
                showProgressDialog()
                // Approval reloads through getPcdData on success, the same request the edit flow
                // uses.
                mModel.shpcd(safe(mId)) { bool, msg ->
                    hideProgressDialog()
                    AlertToast(msg)
                    if (bool){
                        setResult(1)
                        //刷新数据
                        mModel.getPcdData(safe(mId))
                    }
                }
            })
            builder.setNegativeButton("取消", DialogInterface.OnClickListener { dialog, which -> dialog.dismiss() })
            builder.create().show()
        }else if ("编辑" == ops) {//编辑
            val intent = Intent(this@SbglDetailActivity,SbglSqmActivity::class.java)
            // The current detail is passed as a Serializable "data" extra and may be null if no
            // load has arrived yet. Request code 100 ties the result back to onActivityResult.
            intent.putExtra("data", tpdata as Serializable?)
            startActivityForResult(intent, 100)
        }
    }

    /**
     * An inner class, so each grid cell can call the activity's caozuo and dissmissOperWindow
     * directly. mUpdatePos -1 means nothing is selected; updateUI stores a position and redraws.
     */
    inner class TypeAdapter1(context: Context, data: List<BaseObject?>?) : BaseListAdapter<BaseObject?>(context, data) {
        private var mUpdatePos = -1
        var viewHolder: ViewHolder? = null
        override fun updateUI(position: Int) {
            mUpdatePos = position
            notifyDataSetChanged()
        }

        /**
         * Returns null until updateUI has been called, then the item at the stored position.
         */
        val select: BaseObject?
            get() = if (mUpdatePos == -1) null else mDatas[mUpdatePos]

        /**
         * Reuses the ViewHolder kept in the row's tag and injects a new one only when inflating.
         * The viewHolder field therefore always points at the holder of the row drawn last.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            var convertView = convertView
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_home_type, null)
                viewHolder = ViewHolder()
                x.view().inject(viewHolder, convertView)
                convertView.tag = viewHolder
            } else {
                viewHolder = convertView.tag as ViewHolder
            }
            val data = mDatas[position]!!
            viewHolder!!.type!!.setText(data.name)
            // Picks an icon by label. Labels not listed here do not set the image, so it keeps
            // whatever the view already had.
            if ("启用" == data.name) {
                viewHolder!!.img!!.setImageResource(R.mipmap.shenhe)
            }else if ("拉黑" == data.name) {
                viewHolder!!.img!!.setImageResource(R.mipmap.oplahei)
            }else if ("删除" == data.name) {
                viewHolder!!.img!!.setImageResource(R.mipmap.shanchu2)
            }else if ("禁用" == data.name) {
                viewHolder!!.img!!.setImageResource(R.mipmap.opzuofei)
            }else if ("设置过期" == data.name) {
                viewHolder!!.img!!.setImageResource(R.mipmap.tibao)
            }else if ("编辑" == data.name) {
                viewHolder!!.img!!.setImageResource(R.mipmap.bianji)
            }
            // Runs the action first and then closes the grid. For "设置过期", caozuo opens the date
            // popup, which itself begins by dismissing this grid.
            viewHolder!!.ll_content!!.setOnClickListener {
                caozuo(data.name)
                dissmissOperWindow()
            }
            return convertView!!
        }

        inner class ViewHolder {
            @ViewInject(R.id.img)
            var img: ImageView? = null

            @ViewInject(R.id.scheduleBadge)
            var scheduleBadge: TextView? = null

            @ViewInject(R.id.type)
            var type: TextView? = null

            @ViewInject(R.id.ll_content)
            var ll_content: LinearLayout? = null
        }
    }
    private var typeAdapter: TypeAdapter1? = null
    /**
     * Same pattern as dissmissOperWindow, for the expiry-date popup.
     */
    private fun dissmissOperWindow1() {
        if (popWindowOper1 != null) {
            if (popWindowOper1!!.isShowing()) {
                popWindowOper1!!.dismiss()
                popWindowOper1 = null
            }
        }
    }
    /**
     * Builds a full-screen popup with a date field filled by the picker. Confirming trims the
     * field text and sends it with the id to szgqsjd. The popup closes right after the request is
     * sent, without waiting for the callback, which later toasts the message and, on success,
     * reloads through getSjdData.
     */
    private fun szsjOperate(){
        dissmissOperWindow()
        val rootView = View.inflate(this, R.layout.popwindow_sbgl_time, null)
        val view00 = rootView.findViewById<View>(R.id.view_blank)
        val view01 = rootView.findViewById<View>(R.id.view_blank1)
        // The field starts empty. Tapping it opens the date picker, which writes the chosen day as
        // year-month-day text.
        val date = rootView.findViewById<ClearEditText>(R.id.date)
        val cancel = rootView.findViewById<TextView>(R.id.cancel)
        val sure = rootView.findViewById<TextView>(R.id.sure)
        val lined = rootView.findViewById<LinearLayout>(R.id.lined)
        val blank = rootView.findViewById<View>(R.id.view_blank)
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
        var dateTime = simpleDateFormat.format(Date())
        date.setOnClickListener {
            showTimePicker(date)
        }
        sure.setOnClickListener {
            val subStr = date.text.toString().trim {it <= ' '}
            val data: String = subStr
            mModel.szgqsjd(safe(mId),data){bool, msg ->
                hideProgressDialog()
                AlertToast(msg)
                if (bool){
                    //刷新列表
                    mModel.getSjdData(safe(mId))
                }
            }
            dissmissOperWindow1()
        }
        view00.setOnClickListener { dissmissOperWindow1() }
        view01.setOnClickListener { dissmissOperWindow1() }
        cancel.setOnClickListener { dissmissOperWindow1() }
        rootView.measure(0, 0)
        cancel.setOnClickListener { dissmissOperWindow1() }
        blank.setOnClickListener {
            dissmissOperWindow1()
        }
        // Match-parent in both directions, so the blank views cover the rest of the screen and any
        // tap on them closes the popup.
        popWindowOper1 = PopupWindow(rootView,
            ActionBar.LayoutParams.MATCH_PARENT,
            ActionBar.LayoutParams.MATCH_PARENT,
            true)
        popWindowOper1!!.setAnimationStyle(R.style.AnimationPop)
        popWindowOper1!!.setBackgroundDrawable(BitmapDrawable())
        popWindowOper1!!.isFocusable = true
        popWindowOper1!!.showAtLocation(window.decorView, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)
    }
    //时间选择器
    private fun showTimePicker(v:View){
        // The selectable range runs from 70 years before now to 10 years after now, and the wheels
        // start at the current time.
        var minCalendar: Calendar = Calendar.getInstance()
        minCalendar.add(Calendar.YEAR, -70)
        var maxCalendar:Calendar = Calendar.getInstance()
        maxCalendar.add(Calendar.YEAR, 10)
        TimePickerDialog.Builder()
            .setCallBack { timePickerView, milliseconds -> if (v.id == R.id.date) {
                val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
                (v as TextView).text = sdf.format(Date(milliseconds))
            }
            }
            .setCancelStringId("取消")
            .setSureStringId("确定")
            .setTitleStringId("")
            .setYearText("年")
            .setMonthText("月")
            .setDayText("日")
            .setHourText("时")
            .setMinuteText("分")
            .setCyclic(false)
            .setMinMillseconds(minCalendar.getTimeInMillis())
            .setMaxMillseconds(maxCalendar.getTimeInMillis())
            .setCurrentMillseconds(System.currentTimeMillis())
            .setThemeColor(resources.getColor(R.color.apptheme))
            .setType(Type.YEAR_MONTH_DAY)
            .setWheelItemTextNormalColor(resources.getColor(R.color.black2))
            .setWheelItemTextSelectorColor(resources.getColor(R.color.timepicker_toolbar_bg))
            .setWheelItemTextSize(16).build().show(supportFragmentManager, "mDialogAll")
    }
    //进入页面初始化数据
    private fun initData(){
        // Reads the source flag, id and status from the launching intent; status defaults to 0
        // when absent.
        mFrom = intent.getStringExtra("index")
        mId = intent.getStringExtra("id")
        mStatus = intent.getIntExtra("status",0)
        // The mStatus observer registered in initViewCallback hides this spinner once the model
        // reports.
        showProgressDialog()
        //初始化网络请求类
        mModel.initRequest(mContext)
        // Empty mFrom and any value other than "1" both load through getSjdData; only "1" uses
        // getPcdData.
        if (TextUtils.isEmpty(mFrom)) {//设备管理
            mModel.getSjdData(safe(mId))
        } else {
            if ("1" == mFrom) {//拍摄地管理
                mModel.getPcdData(safe(mId))
            } else {
                //默认 设备管理
                mModel.getSjdData(safe(mId))
            }
        }
    }
    private fun initView() {}
}
