/*
 * Shows one client's history: a summary of counters and a timeline of what the client viewed, with
 * a blurred overlay when the "vip" argument is "0". init reads the "id" and "vip" arguments,
 * builds the list and its header, registers the model observers, then asks CrmModel to load the
 * history. The mClientHistory observer fills the summary TextViews and hands the track list to
 * HistoryListAdapter. HistoryListAdapter renders each track by its type and opens a detail screen
 * on click. When vip is "0", the observer shows linetp and, after a delay, draws a blurred capture
 * of linemain into img.
 */
package com.melmerio.agent.activity.hkbn.fragment

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.melmerio.agent.R
import com.melmerio.agent.activity.hkbn.model.CrmModel
import com.melmerio.agent.activity.house.HouseDetailActivity2
import com.melmerio.agent.activity.newhouse.NewHouseDetailActivity
import com.melmerio.agent.entity.HkbClientHistory
import com.melmerio.agent.fragment.BaseFragment
import com.melmerio.agent.utils.LogUtil
import com.melmerio.agent.utils.safe
import com.melmerio.agent.widget.BaseQuickViewHolder

import jp.wasabeef.blurry.Blurry

import org.xutils.view.annotation.ViewInject
import org.xutils.x

class ClientHistoryFragment : BaseFragment() {
    @ViewInject(R.id.historylist)
    private var historylist: RecyclerView? = null

    @ViewInject(R.id.lrgl)
    private var lrgl: TextView? = null

    @ViewInject(R.id.zjfw)
    private var zjfw: TextView? = null

    @ViewInject(R.id.llfy)
    private var llfy: TextView? = null

    @ViewInject(R.id.scfy)
    private var scfy: TextView? = null

    @ViewInject(R.id.wlcs)
    private var wlcs: TextView? = null

    @ViewInject(R.id.scfw)
    private var scfw: TextView? = null

    @ViewInject(R.id.linetp)
    var linetp: LinearLayout? = null

    @ViewInject(R.id.img)
    private var img: ImageView? = null

    @ViewInject(R.id.linemain)
    var linemain: LinearLayout? = null


    /**
     * Client id read from the arguments. init and refresh1 dereference it with !!, so a missing
     * "id" argument throws there.
     */
    private var id: String? = null
    private var hkbClientHistory: HkbClientHistory? = null
    /**
     * Only the exact string "0" turns the overlay and blur on. Null or any other value hides
     * linetp.
     */
    private var vip: String? = null
    private var trackListAdapter: HistoryListAdapter? = null

    /**
     * Created on first access, which is in init. The observers below are registered on this
     * model's LiveData.
     */
    private val mModel: CrmModel by lazy { CrmModel() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_hkbn_client_history, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds every @ViewInject field from the inflated layout. Until this runs those fields are
        // null, and init dereferences them with !!.
        x.view().inject(this, view)
    }

    override fun init() {
        super.init()
        if (arguments != null) {
            id = requireArguments().getString("id")
            vip = requireArguments().getString("vip")
        }
        // Sets the overlay once before any data arrives. The observer sets it again on each
        // result.
        if ("0" == vip) {
            linetp!!.visibility = View.VISIBLE
        } else {
            linetp!!.visibility = View.GONE
        }
        // Order matters here. The adapter must exist before the observer can call setList on it,
        // and the observer is registered before the request is sent.
        initRcycleView()
        initViewCallBack()
        mModel.initRequest(context)
        mModel.getClientHistory(id!!)
    }

    private fun initViewCallBack() {
        mModel.mStatus.observe(this) { status: Boolean ->

        }

        mModel.mClientHistory.observe(this) { hkbClientHistory: HkbClientHistory? ->
            if (hkbClientHistory != null) {
                // A response with code 1001 skips the summary and list entirely. Only the overlay
                // and blur are applied, then the observer returns.
                if (hkbClientHistory.code == 1001) {
                    // Non-VIP users get a blurred snapshot of the content under the overlay
                    if ("0" == vip) {
                        try {
                            // The capture is posted one second later on the main thread, after
                            // pending layout has had a chance to run. The context check skips it
                            // if the fragment has detached by then. sampling(2) makes Blurry
                            // downscale the capture by two before blurring.
                            val handler = Handler(Looper.getMainLooper())
                            handler.postDelayed(Runnable(){
                                if(context!=null){
                                    Blurry.with(context)
                                        .radius(10)
                                        .sampling(2)
                                        .capture(linemain)
                                        .into(img)
                                }

                            },1000)
                        } catch (e: Exception) {

                        }

                        linetp!!.visibility = View.VISIBLE
                    } else {
                        linetp!!.visibility = View.GONE
                    }
                    return@observe
                }
                this.hkbClientHistory = hkbClientHistory
                // initDateTime keeps only the first ten characters, so "YYYY-MM-DD hh:mm:ss" is
                // shown as "YYYY-MM-DD".
                scfw!!.text = initDateTime(safe(hkbClientHistory.first_visit_at, ""))
                // relation_at falls back to a fixed label, while the other fields fall back to an
                // empty string.
                lrgl!!.text = safe(hkbClientHistory.relation_at, "未录入")
                zjfw!!.text = safe(hkbClientHistory.lasted_visit, "")
                llfy!!.text = safe(hkbClientHistory.view_source_count, "")
                scfy!!.text = safe(hkbClientHistory.favorite_count, "")
                wlcs!!.text = safe(hkbClientHistory.chat_count, "")
                // A null track list and an empty one both take the placeholder path.
                if (hkbClientHistory.track == null || hkbClientHistory.track.size == 0) {
                    // A placeholder item makes the adapter show its empty layout
                    var list = mutableListOf<HkbClientHistory.Track>()
                    var track: HkbClientHistory.Track =
                        HkbClientHistory.Track();
                    // This value is the sentinel that HistoryListAdapter.convert compares against
                    // to show its empty view. The two strings must stay identical.
                    track.human_date="空"
                    list.add(track)
                    trackListAdapter!!.setList(list)
                    trackListAdapter!!.loadMoreModule.loadMoreEnd()

                } else {
                    trackListAdapter!!.setList(hkbClientHistory.track)
                    trackListAdapter!!.loadMoreModule.loadMoreEnd(false)
                }
                // This blur is delayed two seconds, after setList, so the capture of linemain can
                // include the freshly bound rows.
                if ("0" == vip) {
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed(Runnable(){
                        if(context!=null){
                            Blurry.with(context)
                                .radius(10)
                                .sampling(2)
                                .capture(linemain)
                                .into(img)
                        }
                    },2000)
                    linetp!!.visibility = View.VISIBLE
                } else {
                    linetp!!.visibility = View.GONE
                }
            }

        }
    }


    private fun initRcycleView() {
        val head_view =
            View.inflate(context, R.layout.hkb_history_header, null)
        // Injects again against the header layout, so that annotated fields whose views live in
        // the header get bound from it.
        x.view().inject(this, head_view)
        historylist!!.layoutManager = LinearLayoutManager(context)
        trackListAdapter = HistoryListAdapter()
        // The header takes adapter position 0, which puts the first track at position 1. convert
        // relies on this.
        trackListAdapter!!.addHeaderView(head_view)

        historylist!!.adapter = trackListAdapter
    }

    /**
     * Sends the same request again. The result comes back through the mClientHistory observer,
     * which re-fills the summary and replaces the list.
     */
    fun refresh1() {
        mModel.getClientHistory(id!!)
    }

    /**
     * Captures linemain via its drawing cache and shows a RenderScript blur with radius 13 in img.
     * Any exception is swallowed, including the !! on a null cache when the view has not been
     * drawn.
     */
    private fun jietu() {
        try {
            linemain!!.setDrawingCacheEnabled(true)
            val bitmap: Bitmap? = linemain!!.getDrawingCache()
            // The cache bitmap is copied before the cache is disabled on the next line, because
            // disabling it may release the cached bitmap.
            val bitmap2: Bitmap = Bitmap.createBitmap(bitmap!!)
            linemain!!.setDrawingCacheEnabled(false)
            if (bitmap2 != null) {
                val bitmap3 = this.blur(bitmap2, 13.0f)
                img!!.setImageBitmap(bitmap3)
            }
        } catch (e: Exception) {
        }
    }


    /**
     * Blurs bitmap into a copy of itself and returns the copy. The input allocation reads the
     * source, and the output allocation wraps the copy; the result is copied back into that copy.
     * A new RenderScript context is created for every call and destroyed before returning.
     */
    private fun blur(bitmap: Bitmap, radius: Float): Bitmap {
        val originBitmap = Bitmap.createBitmap(bitmap)
        val rs = RenderScript.create(context)
        val blur = ScriptIntrinsicBlur.create(
            rs, Element.U8_4(
                rs
            )
        )
        val blurInput = Allocation.createFromBitmap(rs, bitmap)
        val blurOutput = Allocation.createFromBitmap(rs, originBitmap)
        // ScriptIntrinsicBlur accepts radii greater than 0 and up to 25, so the 13 passed by jietu
        // is in range.
        blur.setRadius(radius)
        blur.setInput(blurInput)
        blur.forEach(blurOutput)
        blurOutput.copyTo(originBitmap)
        rs.destroy()
        return originBitmap
    }

    /**
     * Returns an empty string unchanged and a string of up to ten characters as is. A longer
     * string is cut to its first ten characters.
     */
    override fun initDateTime(time: String): String {
        return if (!TextUtils.isEmpty(time)) {
            if (time.length > 10) {
                time.substring(0, 10)
            } else {
                time
            }
        } else {
            time
        }
    }




    /**
     * Binds HkbClientHistory.Track rows into item_hkbn_client_history. The header added in
     * initRecycleView sits at position 0. Each row's layout depends on item.type, and the
     * placeholder track shows only the empty view.
     */
    inner class HistoryListAdapter :
        BaseQuickAdapter<HkbClientHistory.Track, BaseQuickViewHolder>(
            R.layout.item_hkbn_client_history
        ), LoadMoreModule {
        private var options: RequestOptions? = null
        override fun convert(helper: BaseQuickViewHolder, item: HkbClientHistory.Track) {
            LogUtil.i("devuser", "po="+helper.adapterPosition)
            // The placeholder shows empty, hides line, and returns before any other binding. This
            // leaves every other view in the row as it was.
            if (item!!.human_date=="空"){
                helper.setGone(R.id.line,true)
                helper.setGone(R.id.empty,false)
                return
            }else{
                helper.setGone(R.id.line,false)
                helper.setGone(R.id.empty,true)
            }

            // Position 1 is the first track because of the header, so that row hides line1.
            if(helper.adapterPosition==1){
                helper.setVisible(R.id.line1,false)
            }else{
                helper.setVisible(R.id.line1,true)
            }
            LogUtil.i("devuser", "ss="+helper.adapterPosition+" "+itemCount)
            // The row whose adapter position equals itemCount - 1 hides line2 and shows notxt.
            // Every other row does the reverse.
            if(helper.adapterPosition==(itemCount-1)){
                helper.setVisible(R.id.line2,false)
                helper.setGone(R.id.notxt,false)
            }else{
                helper.setVisible(R.id.line2,true)
                helper.setGone(R.id.notxt,true)
            }





            // Builds info from room, square and total joined by "|", skipping empty parts. For
            // example, room "3室", square "89", total "500" with category "出售" gives
            // "3室|89m²|500万". Any other category ends with "元/月" instead.
            if (item.type == "source" || item.type == "favorite") {
                helper.setText(R.id.title, safe(item.community_name, ""))
                helper.setGlideImage2(context, R.id.img, safe(item.cover, ""))
                helper.setGone(R.id.img,false)
                helper.setGone(R.id.pimg,true)
                var str = ""
                if (!TextUtils.isEmpty(item.room)) {
                    str += item.room
                }
                if (!TextUtils.isEmpty(item.square)) {
                    if (!TextUtils.isEmpty(str)) {
                        str = str + "|" + item.square + "m²"
                    } else {
                        str = str + item.square + "m²"
                    }
                }
                if (!TextUtils.isEmpty(item.total)) {
                    if (!TextUtils.isEmpty(str)) {
                        if ("出售" == item.category) {
                            str = str + "|" + item.total + "万"
                        } else {
                            str = str + "|" + item.total + "元/月"
                        }
                    } else {
                        if ("出售" == item.category) {
                            str = str + item.total + "万"
                        } else {
                            str = str + item.total + "元/月"
                        }
                    }
                }
                helper.setGone(R.id.info,false)
                helper.setGone(R.id.go,false)
                helper.setText(R.id.info, safe(str, ""))
                // The type line is left blank without a duration. With one, is_first picks which
                // prefix goes before the seconds.
                if (!TextUtils.isEmpty(item.duration)) {
                    if(item.is_first){
                        helper.setText(R.id.type, "首次访问房源"+item.duration+"秒")
                    }else{
                        helper.setText(R.id.type, "访问房源"+item.duration+"秒")
                    }
                } else {
                    helper.setText(R.id.type, "")
                }
            } else if (item.type == "shop") {
                helper.setGone(R.id.img,true)
                helper.setGone(R.id.pimg,false)
                helper.setText(R.id.title, safe(item.shop_name, ""))
                helper.setGlideImage3(context, R.id.pimg, safe(item.cover, ""))
                helper.setGone(R.id.info,true)
                helper.setGone(R.id.go,true)
                helper.setText(R.id.type, "访问网店")
            } else if (item.type == "community" || item.type == "subscribe") {
                helper.setGone(R.id.img,false)
                helper.setGone(R.id.pimg,true)
                helper.setText(R.id.title, safe(item.community_name, ""))
                helper.setGlideImage2(context, R.id.img, safe(item.cover, ""))
                helper.setGone(R.id.info,false)
                helper.setGone(R.id.go,false)
                helper.setText(R.id.type, "访问楼盘")
                var str = ""
                if (!TextUtils.isEmpty(item.current_price)) {
                    str = item.current_price + "元/m²"
                }
                if (!TextUtils.isEmpty(item.min_area)) {
                    if (!TextUtils.isEmpty(str)) {
                        str = str + "|" + item.min_area + "m²"
                    } else {
                        str = str + item.min_area + "m²"
                    }
                    if (!TextUtils.isEmpty(item.max_area)) {
                        str = str + "-" + item.max_area + "m²"
                    }
                }
                helper.setText(R.id.info, safe(str, ""))
            }
            // Rows of any type reach this point and get their time and content set. Types outside
            // the branches above get only these.
            helper.setText(R.id.time, safe(item.human_date, ""))
            if (!TextUtils.isEmpty(item.content)) {
                helper.setGone(R.id.content, false)
                helper.setText(R.id.content, safe(item.content, "暂无"))
            } else {
                helper.setGone(R.id.content, true)
            }
            // Clicks on lineh open HouseDetailActivity2 for source or favorite rows, passing
            // source_id as an Int and the category. Community or subscribe rows open
            // NewHouseDetailActivity with item.id. Both use request code 1, and other types do
            // nothing.
            helper.setOnItemClickListener1(R.id.lineh,View.OnClickListener { v: View? ->
                if (item.type == "source" || item.type == "favorite") {
                    val i = Intent(context, HouseDetailActivity2::class.java)
                    i.putExtra("id", item.source_id.toInt())
                    i.putExtra("category", item.category)
                    startActivityForResult(i, 1)
                } else if (item.type == "community" || item.type == "subscribe") {
                    val intent = Intent(context, NewHouseDetailActivity::class.java)
                    intent.putExtra("id", item.id)
                    startActivityForResult(intent, 1)
                }
            })
        }

        init {
            options = RequestOptions().transform(RoundedCorners(10))
        }
    }
}
