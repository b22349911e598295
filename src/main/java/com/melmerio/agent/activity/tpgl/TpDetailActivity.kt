/*
 * Shows the detail of one media review item (pictures, video or VR), fills its text fields, lists
 * its media in a grid and turns the server-sent button labels into review actions. onCreate binds
 * the layout, registers the LiveData observers on TpDetailModel, attaches click listeners and only
 * then reads the intent extras and starts the detail request. Each value emitted by mDataBean
 * rebuilds the fields, the media list and the bottom bar. Bottom buttons, the popup's TypeAdapter
 * rows and the house link all read mModel.mDataBean.value. Actions go through caozuo, and a
 * successful action either reloads the detail or closes the page.
 */
package com.melmerio.agent.activity.tpgl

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
import android.view.WindowManager
import android.widget.GridView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import com.melmerio.agent.R
import com.melmerio.agent.activity.BaseActivity
import com.melmerio.agent.activity.approval.model.TpDetailModel
import com.melmerio.agent.activity.genjin.CygjActivity
import com.melmerio.agent.activity.house.HouseDetailActivity2
import com.melmerio.agent.adapter.BaseListAdapter
import com.melmerio.agent.adapter.CommonImageAdapter
import com.melmerio.agent.entity.BaseObject
import com.melmerio.agent.entity.TpDetailResult
import com.melmerio.agent.utils.CustomDialog
import com.melmerio.agent.utils.clickWithTrigger
import com.melmerio.agent.utils.safe

import org.xutils.view.annotation.ViewInject
import org.xutils.x

/**
 * 图片管理、审核详情页
 */
class TpDetailActivity : BaseActivity() {
    @ViewInject(R.id.lpmc)
    var lpmc: TextView? = null
    @ViewInject(R.id.category)
    var category: TextView? = null
    @ViewInject(R.id.fybh)
    var fybh: TextView? = null
    @ViewInject(R.id.xclx)
    var xclx: TextView? = null
    @ViewInject(R.id.scry)
    var scry: TextView? = null
    @ViewInject(R.id.scsj)
    var scsj: TextView? = null
    @ViewInject(R.id.shzt)
    var shzt: TextView? = null
    @ViewInject(R.id.shry)
    var shry: TextView? = null
    @ViewInject(R.id.shsj)
    var shsj: TextView? = null
    @ViewInject(R.id.yuanyin)
    var yuanyin: TextView? = null
    @ViewInject(R.id.rv_picture_list)
    var rv_picture_list: GridView? = null
    @ViewInject(R.id.zanwu)
    var zanwu: TextView? = null
    @ViewInject(R.id.txt_operate)
    var txt_operate: TextView? = null
    @ViewInject(R.id.cl_bottom)
    var cl_bottom: LinearLayout? = null
    @ViewInject(R.id.op1)
    var op1: TextView? = null//前面的操作
    /**
     * Shows the second label when there are exactly two buttons, or the last label when there are
     * more.
     */
    @ViewInject(R.id.op2)
    var op2: TextView? = null
    @ViewInject(R.id.linelp)
    var linelp: LinearLayout? = null
    /**
     * A new adapter is created on every data emission instead of being updated in place.
     */
    private var adapter: CommonImageAdapter? = null

    private var mFrom: String? = null   // 页面跳转进来时携带参数

    private var mId: String? = null

    /**
     * Holds the "status" extra, which is 0 when the extra is absent.
     */
    private var mStatus: Int? = null

    /**
     * The model is created on first access, which happens in initViewCallback.
     */
    private val mModel by lazy { TpDetailModel() }

    /**
     * Holds the "more operations" popup while it exists and is set back to null once it is
     * dismissed through dissmissOperWindow.
     */
    private var popWindowOper: PopupWindow? = null
    private var typeAdapter: TypeAdapter? = null

    /**
     * One list is reused across data emissions and cleared before it is refilled.
     */
    private var tpList: MutableList<BaseObject>? = mutableListOf<BaseObject>()

    //region 生命周期和初始化
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tp_detail)

        setTitleText("详情")
        // Order matters: views, then observers, then listeners, and the request starts last, so
        // every dependency exists when the first response arrives.
        initView()
        initViewCallback()
        initListener()
        initData()
    }

    private fun initData() {
        mFrom = intent.getStringExtra("from")
        mId = intent.getStringExtra("id")
        mStatus = intent.getIntExtra("status", 0)
        // The mStatus observer closes this progress dialog when the request finishes.
        showProgressDialog()
        mModel.initRequest(mContext)
        mModel.getTpDetailData(mId.safe())
    }

    private fun initViewCallback() {
        // Every mStatus emission hides the progress dialog, whatever its value.
        mModel.mStatus.observe(this) {
            hideProgressDialog()
        }
        mModel.mDataBean.observe(this) {
            if (it != null) {
                // Each field is given a fallback placeholder for when the server value is missing.
                lpmc!!.text = it.community_title.safe("暂无")
                // The category is wrapped in brackets, so "住宅" is shown as "[住宅]", and an empty or
                // null category shows nothing.
                if (TextUtils.isEmpty(it.category)) {
                    category!!.text = ""
                } else {
                    category!!.text = "[" + it.category + "]"
                }
                fybh!!.text = it.source_uuid.safe("——")
                xclx!!.text = it.type.safe("暂无")
                scry!!.text = it.agent_name.safe("暂无")
                scsj!!.text = it.created_at.safe("暂无")
                shzt!!.text = it.status.safe("暂无")
                shry!!.text = it.approve_agent_name.safe("暂无")
                shsj!!.text = it.approved_at.safe("暂无")
                yuanyin!!.text = it.reason.safe("暂无")

                //图片  视频  VR
                tpList?.clear()
                // The media source depends on the type label: for "图片" each picture URL is added
                // with code 1 and is used as both cover and link.
                if ("图片" == it.type) {
                    if (it.pic_info != null && it.pic_info?.size!! > 0) {
                        for (item in it.pic_info!!) {
                            tpList!!.add(BaseObject(1, item, item))
                        }
                    }
                } else if ("视频" == it.type) {
                    // A video is added only when it has a non-empty link, with code 2, its cover
                    // and its link.
                    if (it.video_info != null && !TextUtils.isEmpty(it.video_info?.link)) {
                        tpList!!.add(BaseObject(2, it.video_info?.coverLink, it.video_info?.link))
                    }
                } else if ("VR" == it.type) {
                    // VR prefers the vr_pic_info picture list and falls back to the single VR link
                    // with its cover (code 3) only when that list is null or empty.
                    if (it.vr_pic_info != null && it.vr_pic_info?.size!! > 0) {
                        for (item in it.vr_pic_info!!) {
                            tpList!!.add(BaseObject(1, item, item))
                        }
                    } else {
                        if (it.vr_info != null && !TextUtils.isEmpty(it.vr_info?.vr_link)) {
                            tpList!!.add(BaseObject(3, it.vr_info?.vr_cover_link, it.vr_info?.vr_link))
                        }
                    }
                }
                // With no media, the grid is hidden and the "暂无" placeholder is shown in its
                // place.
                if (tpList!!.size > 0) {
                    adapter = CommonImageAdapter(mContext, tpList)
                    rv_picture_list!!.adapter = adapter
                    rv_picture_list!!.visibility = View.VISIBLE
                    zanwu!!.visibility = View.GONE
                } else {
                    rv_picture_list!!.visibility = View.GONE
                    zanwu!!.visibility = View.VISIBLE
                }

                //底部的操作
                if (it.buttons != null) {
                    if (it.buttons!!.size == 0) {
                        cl_bottom!!.visibility = View.GONE
                    } else {
                        cl_bottom!!.visibility = View.VISIBLE
                        if (it.buttons!!.size == 1) {
                            op1!!.text = it.buttons!!.get(0)
                            op1!!.visibility = View.VISIBLE
                            op2!!.visibility = View.GONE
                            txt_operate?.visibility = View.GONE
                        }
                        if (it.buttons!!.size == 2) {
                            op1!!.text = it.buttons!!.get(0)
                            op1!!.visibility = View.VISIBLE
                            op2!!.text = it.buttons!!.get(1)
                            op2!!.visibility = View.VISIBLE
                            txt_operate?.visibility = View.GONE
                        }
                        // With more than two buttons, the last two go on op1 and op2 and the rest
                        // go to the popup behind txt_operate; for example ["审核","无效","反审","删除"]
                        // puts "反审" and "删除" on the bar and "审核" and "无效" in the popup.
                        if (it.buttons?.size!! > 2) {
                            op1!!.text = it.buttons?.get(it.buttons!!.size - 2)
                            op1!!.visibility = View.VISIBLE
                            op2!!.text = it.buttons?.get(it.buttons!!.size - 1)
                            op2!!.visibility = View.VISIBLE
                            txt_operate?.visibility = View.VISIBLE
                        }
                    }
                }

            }
        }
    }

    private fun initView() {

    }

    private fun reviewData(status: String) {
    }

    private fun initListener() {
        // Taps are ignored until the loaded detail has a source_uuid, and then the house detail
        // opens by source_id with request code 12.
        linelp!!.clickWithTrigger {
            if (TextUtils.isEmpty(mModel.mDataBean.value?.source_uuid)) {
                return@clickWithTrigger
            }
            val intent = Intent(mContext, HouseDetailActivity2::class.java)
            intent.putExtra("id", mModel.mDataBean.value?.source_id)
            startActivityForResult(intent, 12)
        }
        op1!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // The trimmed label is dispatched as it stands, so it has to equal one of the
                // exact strings that caozuo checks.
                caozuo(op1!!.text.toString().trim { it <= ' ' })
            }
        })
        op2!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                caozuo(op2!!.text.toString().trim { it <= ' ' })
            }
        })
        txt_operate!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                //更多操作
                moreOperate1()
            }
        })
    }

    /**
     * Dismisses and releases the popup only when it is showing; a window that is not showing keeps
     * its reference.
     */
    fun dissmissOperWindow() {
        if (popWindowOper != null) {
            if (popWindowOper!!.isShowing()) {
                popWindowOper!!.dismiss()
                popWindowOper = null
            }
        }
    }

    private fun moreOperate1() {
        // Any open popup is closed first, so at most one is shown at a time.
        dissmissOperWindow()
        val mContext = this
        var view = View.inflate(mContext, R.layout.dialog_bargain_op, null)
        var gridview = view.findViewById(R.id.gridview) as GridView
        var cancel = view.findViewById(R.id.cancle) as ImageView
        var blank = view.findViewById<View>(R.id.blank)

        var list = ArrayList<BaseObject>()
        // Indexes 0 to size-3 are taken, which leaves out the last two labels already on op1 and
        // op2; with 4 buttons, i runs over 0 and 1.
        for (i in 0 until (mModel.mDataBean.value?.buttons?.size!! - 2)) {
            list.add(BaseObject(0, mModel.mDataBean.value?.buttons!!.get(i), ""))
        }
        view.measure(
            View.MeasureSpec.makeMeasureSpec(
                0,
                View.MeasureSpec.UNSPECIFIED
            ), View.MeasureSpec.makeMeasureSpec(
                0,
                View.MeasureSpec.UNSPECIFIED
            )
        )
        typeAdapter = TypeAdapter(mContext, list)
        gridview.adapter = typeAdapter
        // The cancel icon and the blank area around the grid both close the popup.
        cancel.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                dissmissOperWindow()
            }
        })
        blank.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                dissmissOperWindow()
            }
        })
        // A focusable popup with a background drawable lets PopupWindow close on an outside touch
        // or the back key.
        popWindowOper = PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true)
        popWindowOper!!.animationStyle = R.style.AnimationPop
        popWindowOper!!.setBackgroundDrawable(BitmapDrawable())
        popWindowOper!!.isFocusable = true
        // The popup opens at the bottom of the window across its full width, using the
        // AnimationPop style.
        popWindowOper!!.showAtLocation(window.decorView, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)
    }

    //根据不同的操作 做对应事情
    fun caozuo(ops: String?){
        // Labels that match none of the four branches do nothing, and each branch returns once its
        // dialog is shown.
        if("审核" == ops){
            // 有效
            var builder = CustomDialog.Builder(mContext)
            builder.setMessage("房源编号：" + mModel.mDataBean.value?.source_uuid.toString() + "\n审核有效后，VR将由系统自动合成，合成后可对外正常展示。图片和视频不需要合成")
            builder.setTitle("是否确定审核为有效？")
            // On confirm the dialog closes and the item is approved as valid; no reason is needed
            // for this action.
            builder.setPositiveButton("确定", DialogInterface.OnClickListener { dialog, which ->
                dialog.dismiss()
                // The result message is toasted either way, and on success the detail is requested
                // again so that status, reason and buttons refresh through the observer.
                mModel.shTp(mId.safe()) { result: Boolean, s ->
                    hideProgressDialog()
                    AlertToast(s)
                    if (result) {
                        mModel.getTpDetailData(mId.safe())
                    }
                }
            })
            builder.setNegativeButton("取消", DialogInterface.OnClickListener { dialog, which -> dialog.dismiss() })
            builder.create().show()
           return
        }
        if ("无效" == ops){
            // The dialog is built with a title, message, input hint, empty initial text, a confirm
            // callback and a second callback that opens CygjActivity with request code 66.
            showEdittextCustomDialog1("是否确定审核为无效？", "房源编号：" + mModel.mDataBean?.value?.source_uuid.toString(), "请输入原因(必填)", "",
                this, { str, dialog ->
                    if (TextUtils.isEmpty(str)) {
                        AlertToast("请输入原因")
                    } else {
                        dialog.dismiss()
                        // The reason is sent with the invalid request, and a successful result
                        // triggers a reload.
                        mModel.wxTp(mId.safe(), str!!) { result, s ->
                            hideProgressDialog()
                            AlertToast(s)
                            if (result) {
                                mModel.getTpDetailData(mId.safe())
                            }
                        }
                    }
                }, {  str, dialog ->
                    var intent = Intent(this@TpDetailActivity, CygjActivity::class.java)
                    intent.putExtra("category", "sources")
                    intent.putExtra("type", "相册审核")
                    this@TpDetailActivity.startActivityForResult(intent, 66)
                })
            return
        }
        if ("反审" == ops){
            // 反审
            showEdittextCustomDialog1("是否确定反审该相册？", "房源编号：" + mModel.mDataBean?.value?.source_uuid.toString(), "请输入原因(必填)", "",
                this, { str, dialog ->
                    if (TextUtils.isEmpty(str)) {
                        AlertToast("请输入原因")
                    } else {
                        dialog.dismiss()
                        // The un-review request also needs the reason and reloads the detail on
                        // success.
                        mModel.fsTp(mId.safe(), str!!) { result, s ->
                            hideProgressDialog()
                            AlertToast(s)
                            if (result) {
                                mModel.getTpDetailData(mId.safe())
                            }
                        }
                    }
                }, {  str, dialog ->
                    var intent = Intent(this@TpDetailActivity, CygjActivity::class.java)
                    intent.putExtra("category", "sources")
                    intent.putExtra("type", "相册审核")
                    this@TpDetailActivity.startActivityForResult(intent, 66)
                })
            return
        }
        if ("删除" == ops){
            // 删除
            showEdittextCustomDialog1("是否确定删除当前审核项？", "房源编号：" + mModel.mDataBean?.value?.source_uuid.toString(), "请输入原因(必填)", "",
                this, { str, dialog ->
                    if (TextUtils.isEmpty(str)) {
                        AlertToast("请输入原因")
                    } else {
                        dialog.dismiss()
                        // A successful delete returns result code 1 to the caller and closes the
                        // page instead of reloading it.
                        mModel.scTp(mId.safe(), str!!) { result, s ->
                            hideProgressDialog()
                            AlertToast(s)
                            if (result) {
                                setResult(1)
                                finish()
                            }
                        }
                    }
                }, {  str, dialog ->
                    var intent = Intent(this@TpDetailActivity, CygjActivity::class.java)
                    intent.putExtra("category", "sources")
                    intent.putExtra("type", "相册审核")
                    this@TpDetailActivity.startActivityForResult(intent, 66)
                })
            return
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a reply to request 66 with result code 1 and data is used; its "str" extra is
        // copied into et_reason.
        if (requestCode == 66 && resultCode == 1) {
            if (data != null) {
                var str = data.getStringExtra("str")
                et_reason.setText(str)
            }
        }
    }

    //endregion

    //region helper功能（dialog等）

    inner class TypeAdapter(  //init adapter
        context: Context?,
        data: List<BaseObject>?
    ) :
        BaseListAdapter<BaseObject>(context, data) {
        /**
         * Points to the holder of the row bound most recently and is reassigned on every getView
         * call.
         */
        var viewHolder: ViewHolder? = null

        //可以使用ViewHolder减少view的重复创建，提高列表加载效率
        inner class ViewHolder {
            @ViewInject(R.id.ll_content)
            var ll_content: LinearLayout? = null

            @ViewInject(R.id.img)
            var img: ImageView? = null

            @ViewInject(R.id.type)
            var type: TextView? = null

            @ViewInject(R.id.scheduleBadge)
            var scheduleBadge: TextView? = null
        }

        //选中的指定位置（标记）
        private var mUpdatePos = -1

        /**
         * Records the chosen position and redraws the grid; -1 means nothing is chosen.
         */
        override fun updateUI(position: Int) {
            mUpdatePos = position
            notifyDataSetChanged()
        }

        //返回选中的对象（实体类）
        val select: BaseObject?
            get() =
                    //返回选中的实体数据
                if (mUpdatePos == -1) {
                    // select stays null until updateUI has recorded a position.
                    null
                } else mDatas[mUpdatePos] as BaseObject


        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // A recycled row is reused through the holder kept in its tag, and a new row is
            // inflated only when none is given.
            var convertView = convertView
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.item_home_type, null
                )
                viewHolder = ViewHolder()
                // xUtils binds the holder's annotated fields to the views of the inflated row.
                x.view().inject(viewHolder, convertView)
                convertView.setTag(viewHolder)
            } else {
                viewHolder = convertView.getTag() as ViewHolder
            }

            val item = mDatas[position] as BaseObject
            viewHolder!!.type!!.text = item.name
            // The icon is chosen by the label's exact text, and other labels get no icon set here.
            if ("审核" == item.name) {
                viewHolder!!.img!!.setImageResource(R.mipmap.shenhe)
            } else if ("无效" == item.name) {
                viewHolder!!.img!!.setImageResource(R.mipmap.opzuofei)
            } else if ("删除" == item.name) {
                viewHolder!!.img!!.setImageResource(R.mipmap.shanchu2)
            } else if ("反审" == item.name) {
                viewHolder!!.img!!.setImageResource(R.mipmap.tibao)
            }



            // Tapping a row runs the same action dispatcher as the bottom buttons and then closes
            // the popup.
            viewHolder!!.ll_content!!.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    caozuo(item.name)
                    dissmissOperWindow()
                }
            })
            return convertView
        }


    }


    //endregion
}
