/*
 * Lists the videos of one house, whose id arrives as the "id" intent extra, and lets the user
 * play, upload or batch-delete them. HouseModel does the requests, and its mVideoBean and mStatus
 * live data feed the observers set up in initViewCallback. Those observers store the response in
 * videobean, refill vdList and rebuild the adapter. The title-bar button toggles an edit mode
 * (isbianji) that swaps line1 for line2 and makes SpListAdapter rows toggle selection instead of
 * playing. Successful uploads and deletions call setResult(1) and reload the list.
 */
package com.melmerio.agent.activity.house

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.melmerio.agent.R
import com.melmerio.agent.activity.BaseActivity
import com.melmerio.agent.activity.PlayVideoActivity1
import com.melmerio.agent.activity.approval.model.HouseModel
import com.melmerio.agent.adapter.BaseListAdapter
import com.melmerio.agent.entity.BaseObject
import com.melmerio.agent.entity.HouseVideoEntity
import com.melmerio.agent.utils.CustomDialog
import com.melmerio.agent.utils.PictureUtils
import com.melmerio.agent.utils.safe
import com.melmerio.agent.widget.PullToRefreshLayout

import org.xutils.view.annotation.ViewInject
import org.xutils.x

/**
 * 根据房源id 显示 房源视频列表
 */
class HouseSpglActivity1 : BaseActivity() {
    /**
     * Created on first use. initData calls initRequest before the first request, and every reload
     * here goes through getVideoInfo with sourceid.
     */
    val mModel: HouseModel by lazy { HouseModel() }

    /**
     * Latest video-info response. It stays null until mVideoBean first emits, and the upload and
     * edit handlers do nothing until then.
     */
    private var videobean: HouseVideoEntity? = null
    /**
     * Backing list shared with SpListAdapter. The adapter is built over this same list and
     * allselect reads it directly, so it is cleared and refilled in place on each response.
     */
    private val vdList = mutableListOf<HouseVideoEntity.Data>()

    @ViewInject(R.id.txt)
    private lateinit var txt: TextView

    @ViewInject(R.id.newlist)
    private lateinit var newlist: ListView

    @ViewInject(R.id.scsp)
    private lateinit var scsp: TextView

    @ViewInject(R.id.refresh_layout)
    private lateinit var refresh_layout: PullToRefreshLayout

    @ViewInject(R.id.delete)
    private lateinit var delete: TextView

    @ViewInject(R.id.allselect)
    private lateinit var allselect: TextView

    @ViewInject(R.id.line1)
    private lateinit var line1: LinearLayout

    @ViewInject(R.id.line2)
    private lateinit var line2: LinearLayout

    @ViewInject(R.id.llempty)
    private lateinit var llempty: LinearLayout

    var sourceid: String? = null
    /**
     * True while edit mode is on. It decides whether the title button enters or leaves edit mode,
     * and whether a rebuilt adapter gets its checkboxes back.
     */
    private var isbianji = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_house_spgl)
        setTitleText("视频管理")
        right.visibility = View.VISIBLE
        right.text = "编辑"
        // Starts outside edit mode, with line1 shown and line2 hidden, the same pairing used
        // whenever edit mode is left.
        isbianji = false
        line1.visibility = View.VISIBLE
        line2.visibility = View.GONE
        // Observers are registered before initData sends the first request.
        initViewCallback()
        initListener()
        initData()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 266 is the request code used when opening HouseScspActivity. A result of 1 from it is
        // passed on to this screen's caller and the list is reloaded.
        if (requestCode == 266 && resultCode == 1) {
            setResult(1)
            mModel.getVideoInfo(sourceid!!)
        }
    }

    private fun initData() {
        // The launching intent must carry "id", since every !! on sourceid throws a
        // NullPointerException otherwise.
        sourceid = intent.getStringExtra("id")
        mModel.initRequest(mContext)
        mModel.getVideoInfo(sourceid!!)
    }

    private fun initListener() {
        // Pull-to-refresh re-requests the video info, and the spinner is stopped by the mStatus
        // observer.
        refresh_layout.setOnRefreshListener { mModel.getVideoInfo(sourceid!!) }

        right.setOnClickListener {
            // Leaving edit mode: an empty index hides the row checkboxes, but the adapter's
            // current selection is kept, not cleared.
            if (isbianji) {
                right.text = "编辑"
                isbianji = false
                spListAdapter?.let { it.setIndex("") }
                line1.visibility = View.VISIBLE
                line2.visibility = View.GONE
            } else {
                // Ignored until a video-info response has set videobean. Edit mode also
                // requires delete_permission.
                if (videobean == null) return@setOnClickListener
                if (!videobean!!.delete_permission) {
                    AlertToast("暂无编辑权限")
                    return@setOnClickListener
                }
                right.text = "取消"
                isbianji = true
                // Any non-empty index turns on checkbox mode in the adapter; "1" is the value this
                // screen uses.
                spListAdapter?.let { it.setIndex("1") }
                line1.visibility = View.GONE
                line2.visibility = View.VISIBLE
            }
        }

        allselect.setOnClickListener {
            spListAdapter?.run {
                // Works as a toggle: with any video selected it clears the selection, otherwise it
                // selects every video. For example, 2 of 5 selected gives none selected, and 0
                // selected gives all 5.
                if (slect.size > 0) {
                    reset()
                } else {
                    allselect()
                }
            }
        }

        delete.setOnClickListener {
            // There is nothing to delete without an adapter or with an empty selection.
            if (spListAdapter == null || spListAdapter!!.slect.size == 0) {
                AlertToast("请选择视频")
                return@setOnClickListener
            }
            val builder = CustomDialog.Builder(mContext)
            builder.setMessage("温馨提示")
            builder.setTitle("是否确定删除视频？")
            builder.setPositiveButton("确定", object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface, which: Int) {
                    dialog.dismiss()
                    showProgressDialog()
                    // slect is mSelectedOptions itself, not a copy, so the ids sent are whatever
                    // is selected at confirm time. The toast shows msg either way; only on success
                    // is the caller told via setResult(1) and the list reloaded.
                    mModel.deleteVd(Ids().also { it.id = spListAdapter!!.slect }) { ok, msg ->
                        hideProgressDialog()
                        AlertToast(msg)
                        if (ok) {
                            setResult(1)
                            mModel.getVideoInfo(sourceid!!)
                        }
                    }
                }
            })
            builder.setNegativeButton("取消", object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface, which: Int) {
                    dialog.dismiss()
                }
            })
            builder.create().show()
        }

        scsp.setOnClickListener {
            if(videobean == null) return@setOnClickListener
            // Checks run in order: upload permission, then whether an upload is still running,
            // then remaining quota num. With permission, no upload running and num 0, the purchase
            // toast is shown and nothing opens.
            if (videobean!!.upload_permission) { //判断是否有上传视频权限
                if (videobean!!.is_upload_video) {
                    AlertToast("视频上传中，请稍等..")
                } else {
                    if (videobean!!.num > 0) {
                        val intent = Intent(mContext, HouseScspActivity::class.java)
                        intent.putExtra("id", sourceid)
                        startActivityForResult(intent, 266)
                    } else {
                        AlertToast("请先购买视频套餐包")
                    }
                }
            } else {
                AlertToast(videobean!!.error_message)
            }
        }
    }

    private fun initViewCallback() {
        // Any status emission ends the pull-to-refresh animation.
        mModel.mStatus.observe(this) { refresh_layout.refreshFinish() }

        mModel.mVideoBean.observe(this) {
            it?.run {
                videobean = this
                vdList.clear()
                vdList.addAll(this.datas)
                // With num 3 this reads "视频剩余3个，单个限制300M".
                txt.text = "视频剩余" + this.num + "个，单个限制300M"
                if (vdList.size > 0) {
                    // A new adapter is built for each non-empty response, so any previous
                    // selection is dropped. The edit-mode checkboxes are restored just below.
                    spListAdapter = SpListAdapter(mContext, vdList)
                    newlist.adapter = spListAdapter
                    newlist.visibility = View.VISIBLE
                    llempty.visibility = View.GONE
                    refresh_layout.setRefreshView(newlist)
                    if (isbianji) {
                        spListAdapter!!.setIndex("1")
                    }
                } else {
                    newlist.visibility = View.GONE
                    llempty.visibility = View.VISIBLE
                    // The refresh gesture is attached to whichever view is visible.
                    refresh_layout.setRefreshView(llempty)
                    // An empty list forces edit mode off, so deleting the last video returns the
                    // button to 编辑.
                    if (isbianji) {
                        right.text = "编辑"
                        isbianji = false
                        spListAdapter?.let { it.setIndex("") }
                        line1.visibility = View.VISIBLE
                        line2.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Request body for deleteVd, holding the ids of the selected videos.
     */
    class Ids {
        var id: List<String>? = null
    }

    /**
     * Null until the first non-empty response, so the handlers guard with ?. or a null check.
     */
    var spListAdapter: SpListAdapter? = null

    inner class SpListAdapter(context: Context?, datas: List<HouseVideoEntity.Data>?) :
        BaseListAdapter<HouseVideoEntity.Data>(context, datas) {
        /**
         * Last position passed to updateUI.
         */
        private var mPosition = -1
        /**
         * Ids of the selected videos, in the order they were picked. An id appears at most once,
         * because updateUI removes it when toggled again and allselect clears the list first.
         */
        private val mSelectedOptions = mutableListOf<String>()

        // 圆角设置
        private var options: RequestOptions = RequestOptions.bitmapTransform(RoundedCorners(30))
        var viewHolder: ViewHolder? = null
        /**
         * Empty or null means normal mode. Any non-empty value shows checkboxes and makes row taps
         * toggle selection.
         */
        private var index: String? = null
        val slect: List<String>
            get() = mSelectedOptions

        fun setIndex(index: String) {
            this.index = index
            notifyDataSetChanged()
        }

        /**
         * Replaces the selection with every id in vdList, so existing picks are not duplicated.
         */
        fun allselect() {
            mSelectedOptions.clear()
            for (it in vdList) {
                mSelectedOptions.add(it.id)
            }
            notifyDataSetChanged()
        }

        fun reset() {
            mSelectedOptions.clear()
            notifyDataSetChanged()
        }

        /**
         * Toggles the video at position in the selection: a selected id is removed and an
         * unselected one appended. Positions past the end are ignored, and -1 clears the whole
         * selection without a redraw.
         */
        override fun updateUI(position: Int) {
            mPosition = position
            if (position > mDatas.size - 1) return
            if (position == -1) {
                mSelectedOptions.clear()
                return
            }
            val id: String = mDatas[mPosition].id
            // Linear search. On a match the id is removed and the method returns before the append
            // below.
            for (i in mSelectedOptions.indices) {
                if (mSelectedOptions[i] == id) {
                    mSelectedOptions.removeAt(i)
                    notifyDataSetChanged()
                    return
                }
            }
            mSelectedOptions.add(mDatas[mPosition].id)
            notifyDataSetChanged()
        }

        fun setDataSources(datas: List<BaseObject>?) {
            notifyDataSetChanged()
        }

        /**
         * Rows are recycled by reusing the ViewHolder stored in the view's tag. Every shown
         * property is set on each call, so nothing carries over from the row's previous item.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            var convertView =  convertView
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_house_spgl, null)
                viewHolder = ViewHolder()
                x.view().inject(viewHolder, convertView)
                convertView.tag = viewHolder
            } else {
                viewHolder = convertView.tag as ViewHolder
            }
            val item = mDatas[position]
            // image_upload_type "1" shows the liLocalUpload badge and "2" the liOnSiteShooting
            // badge. Empty or any other value hides both.
            if (!TextUtils.isEmpty(item.image_upload_type)) {
                if (item.image_upload_type == "1") {
                    viewHolder!!.liLocalUpload.visibility = View.VISIBLE
                    viewHolder!!.liOnSiteShooting.visibility = View.GONE
                } else if (item.image_upload_type == "2") {
                    viewHolder!!.liLocalUpload.visibility = View.GONE
                    viewHolder!!.liOnSiteShooting.visibility = View.VISIBLE
                } else {
                    viewHolder!!.liLocalUpload.visibility = View.GONE
                    viewHolder!!.liOnSiteShooting.visibility = View.GONE
                }
            } else {
                viewHolder!!.liLocalUpload.visibility = View.GONE
                viewHolder!!.liOnSiteShooting.visibility = View.GONE
            }

            // Loads the thumbnail with rounded corners, and the placeholder also stands in when
            // loading fails.
            Glide.with(mContext).load(PictureUtils.buildGlideUrl(item.photo_link))
                .apply(options).placeholder(R.mipmap.icon_placeholder)
                .error(R.mipmap.icon_placeholder).into(viewHolder!!.image)

            // Builds the "agent/org" label: both present gives "A/B", only one gives that one
            // alone, and neither gives an empty label.
            var agent_name = ""
            if (!TextUtils.isEmpty(item.agent_name)) {
                agent_name += item.agent_name
            }
            if (!TextUtils.isEmpty(item.org_name)) {
                if (!TextUtils.isEmpty(agent_name)) {
                    agent_name += "/" + item.org_name
                } else {
                    agent_name = item.org_name
                }
            }
            viewHolder!!.agent.text = agent_name
            viewHolder!!.time.text = "上传时间：" + safe(item.created_at, "暂无")
            viewHolder!!.status.text = item.status
            // Status text is colored by exact match: "有效" is green, "待审核" is orange, and anything
            // else, null included, is red.
            if ("有效" == item.status) {
                viewHolder!!.status.setTextColor(
                    resources.getColor(
                        R.color.wbgreencolor1
                    )
                )
                viewHolder!!.status.setBackgroundResource(R.drawable.bg_green_corn)
            } else if ("待审核" == item.status) {
                viewHolder!!.status.setTextColor(
                    resources.getColor(
                        R.color.wb_orange1
                    )
                )
                viewHolder!!.status.setBackgroundResource(R.drawable.bg_orange1)
            } else {
                viewHolder!!.status.setTextColor(
                    resources.getColor(
                        R.color.wb_red4
                    )
                )
                viewHolder!!.status.setBackgroundResource(R.drawable.bg_red)
            }
            // The checkbox shows only in edit mode, and its image reflects whether this item's id
            // is selected.
            if (!TextUtils.isEmpty(index)) {
                viewHolder!!.imgcheck.visibility = View.VISIBLE
                if (mSelectedOptions.contains(item.id)) {
                    viewHolder!!.imgcheck.setBackgroundResource(R.mipmap.check_ok)
                } else {
                    viewHolder!!.imgcheck.setBackgroundResource(R.mipmap.check_normal)
                }
            } else {
                viewHolder!!.imgcheck.visibility = View.GONE
            }
            // In edit mode a tap toggles selection; otherwise it opens PlayVideoActivity1 with the
            // video link and upload type.
            viewHolder!!.item_line.setOnClickListener {
                if (!TextUtils.isEmpty(index)) {
                    updateUI(position)
                    return@setOnClickListener
                }
                startActivity(
                    Intent(
                        this@HouseSpglActivity1,
                        PlayVideoActivity1::class.java
                    ).putExtra("url", item.video_link).putExtra(
                        "image_upload_type",
                        item.image_upload_type
                    )
                )
            }
            return convertView!!
        }

        /**
         * Its fields are filled by xUtils injection in getView, from the views inflated out of
         * item_house_spgl.
         */
        inner class ViewHolder {
            @ViewInject(R.id.item_line)
            lateinit var item_line: LinearLayout

            @ViewInject(R.id.image)
            lateinit var image: ImageView

            @ViewInject(R.id.agent)
            lateinit var agent: TextView

            @ViewInject(R.id.time)
            lateinit var time: TextView

            @ViewInject(R.id.status)
            lateinit var status: TextView

            @ViewInject(R.id.imgcheck)
            lateinit var imgcheck: ImageView

            @ViewInject(R.id.li_local_upload)
            lateinit var liLocalUpload: LinearLayout

            @ViewInject(R.id.li_on_site_shooting)
            lateinit var liOnSiteShooting: LinearLayout
        }
    }
}
