/*
 * Shows a client's analysis: buying and renting intentions plus a list of community history,
 * loaded through CrmModel. init reads the "id" and "vip" arguments, sets the overlay's visibility,
 * registers the observers and then sends the request. refresh1 sends the same request again, and
 * each result arrives through the same mClientAnalyze observer. When vip is "0", the linetp
 * overlay is shown and, after a delay, Blurry captures linemain and draws it blurred into img. All
 * bound views stay null until x.view().inject runs in onViewCreated, so the !! accesses in init
 * and in the observers depend on that injection having happened.
 */
package com.melmerio.agent.activity.hkbn.fragment

import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.Observer

import com.melmerio.agent.R
import com.melmerio.agent.activity.hkbn.adapter.AnazyAdapter
import com.melmerio.agent.activity.hkbn.model.CrmModel
import com.melmerio.agent.entity.HkbClientAnalyze
import com.melmerio.agent.fragment.BaseFragment
import com.melmerio.agent.utils.PreferenceUtils
import com.melmerio.agent.utils.safe
import com.melmerio.agent.widget.NoScrollListView

import jp.wasabeef.blurry.Blurry

import org.xutils.view.annotation.ViewInject
import org.xutils.x

class ClientAnazyFragment : BaseFragment() {

    @ViewInject(R.id.linetp)
    var linetp : LinearLayout? = null

    @ViewInject(R.id.empty)
    private var empty: TextView? = null

    @ViewInject(R.id.linemain)
    var linemain : LinearLayout? = null

    @ViewInject(R.id.img)
    private var img : ImageView ?= null


    @ViewInject(R.id.list)
    private var listview: NoScrollListView? = null

    @ViewInject(R.id.hx)
    private var hx: TextView? = null

    @ViewInject(R.id.hx1)
    private var hx1: TextView? = null

    @ViewInject(R.id.mj)
    private var mj: TextView? = null

    @ViewInject(R.id.mj1)
    private var mj1: TextView? = null

    @ViewInject(R.id.qy)
    private var qy: TextView? = null

    @ViewInject(R.id.qy1)
    private var qy1: TextView? = null

    @ViewInject(R.id.xf)
    private var xf: TextView? = null

    @ViewInject(R.id.zfys)
    private var zfys: TextView? = null

    @ViewInject(R.id.cz)
    private var cz: TextView? = null

    @ViewInject(R.id.gfys)
    private var gfys: TextView? = null

    @ViewInject(R.id.cs)
    private var cs: TextView? = null

    private var anazyAdapter: AnazyAdapter? = null
    /**
     * Comes from the "id" argument. Both getClientAnalyze calls use id!!, so a fragment created
     * without it throws when it loads.
     */
    private var id: String? = null
    /**
     * Only compared with "0". Any other value, including null, hides the overlay.
     */
    private var vip: String? = null
    private var hkbClientAnalyze: HkbClientAnalyze? = null
    /**
     * Created lazily on first access, which happens in init.
     */
    private val mModel: CrmModel by lazy { CrmModel() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_hkbn_client_anlazy, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        x.view().inject(this, view)
    }

    override fun init() {
        super.init()
        // With no arguments, id stays null and the id!! on the request below throws a
        // NullPointerException.
        if (arguments != null) {
            id = requireArguments().getString("id")
            vip = requireArguments().getString("vip")
        }

        if (vip == "0"){
            linetp!!.visibility = View.VISIBLE
        } else {
            linetp!!.visibility = View.GONE
        }

        initViewCallBack()
        initListener()

        // The model gets the context before the request is sent.
        mModel.initRequest(context)
        // Reads the stored int "cityid", falling back to 159, and turns it into a string; with
        // nothing stored this gives "159".
        val cityid = PreferenceUtils.readIntConfig("cityid", context, 159).toString() + ""
        mModel.getClientAnalyze(id!!, cityid)
    }

    /**
     * view回调绑定
     */
    private fun initViewCallBack() {

        /**
         * 状态码
         */
        mModel.mStatus.observe(this, Observer {

        })

        /**
         * 客户分析/客户意向/交易历史
         */
        mModel.mClientAnalyze.observe(this, Observer {
            // A null result is ignored and the views keep their previous content.
            if (it != null) {
                // A code of 1001 skips filling in the data and only sets up the overlay. Here the
                // blur waits 1000 ms, while the normal path below waits 2000 ms.
                if (it.code == 1001) {

                    if (vip == "0"){

                        try {
                            // The capture runs later on the main thread. The context check skips
                            // it if the fragment has been detached by then, because a detached
                            // fragment's context is null.
                            Handler(Looper.getMainLooper()).postDelayed({
                               if (context != null) {
                                   Blurry.with(context).radius(10).sampling(2).capture(linemain)
                                       .into(img)
                               }
                            }, 1000)
                        } catch (E: Exception){}

                        linetp!!.visibility = View.VISIBLE
                    } else {
                        linetp!!.visibility = View.GONE
                    }

                    // Returns from this observer lambda only, so the data fields below are left
                    // unchanged.
                    return@Observer
                }
                hkbClientAnalyze = it!!
                // Each field goes through safe with "暂无" as its second argument. When
                // buy_intention or rent_intention is null, safe receives null.
                gfys!!.text = safe(hkbClientAnalyze!!.buy_intention?.price, "暂无")
                hx!!.text = safe(hkbClientAnalyze!!.buy_intention?.room, "暂无")
                mj!!.text = safe(hkbClientAnalyze!!.buy_intention?.square, "暂无")
                qy!!.text = safe(hkbClientAnalyze!!.buy_intention?.districts, "暂无")

                zfys!!.text = safe(hkbClientAnalyze!!.rent_intention?.price, "暂无")
                hx1!!.text = safe(hkbClientAnalyze!!.rent_intention?.room, "暂无")
                mj1!!.text = safe(hkbClientAnalyze!!.rent_intention?.square, "暂无")
                qy1!!.text = safe(hkbClientAnalyze!!.rent_intention?.districts, "暂无")

                // A null or empty history shows the empty text instead of the list. A non-empty
                // history builds a new AnazyAdapter on every result.
                if (hkbClientAnalyze == null || hkbClientAnalyze!!.community_history == null || hkbClientAnalyze!!.community_history.size == 0) {
                    listview!!.visibility = View.GONE
                    empty!!.visibility = View.VISIBLE
                } else {
                    listview!!.visibility = View.VISIBLE
                    empty!!.visibility = View.GONE
                    anazyAdapter = AnazyAdapter(requireContext(), hkbClientAnalyze!!.community_history)
                    listview!!.adapter = anazyAdapter

                }

                if (vip == "0"){

                    // This is the same capture as in the 1001 branch, but it waits two seconds and
                    // has no try/catch around it.
                    Handler(Looper.getMainLooper()).postDelayed({
                        if ( context != null){
                            Blurry.with(context).radius(10).sampling(2).capture(linemain)
                                .into(img)
                        }
                    }, 2000)
                    linetp!!.visibility = View.VISIBLE
                } else {
                    linetp!!.visibility = View.GONE
                }
            }
        })
    }

    /**
     * Depends on id having been set by init; the result is handled by the observer registered in
     * initViewCallBack.
     */
    fun refresh1(){
        val cityid = PreferenceUtils.readIntConfig("cityid", context, 159).toString() + ""
        mModel.getClientAnalyze(id!!, cityid)
    }

    private fun initListener() {
    }

    /**
     * Turns the drawing cache on only long enough to copy it. The copy is taken before the cache
     * is turned off, because turning it off releases the cached bitmap. The copy is then blurred
     * with radius 20 and shown in img.
     */
    private fun jietu() {
        linemain!!.isDrawingCacheEnabled = true
        val mDrawingCache = linemain?.drawingCache
        val bitmap = Bitmap.createBitmap(mDrawingCache!!)
        linemain!!.isDrawingCacheEnabled = false
        if (bitmap != null) {
            val blurBitmap = blur(bitmap, 20f)// 虚化指定的图片
            img!!.setImageBitmap(blurBitmap)
        }
    }

    /**
     * The input bitmap is left unchanged: the blur reads it through tmpIn and writes into tmpOut,
     * which is backed by a copy of the input. ScriptIntrinsicBlur accepts a radius above 0 and up
     * to 25, and U8_4 handles four bytes per pixel.
     */
    private fun blur(bitmap: Bitmap, blurRadio: Float): Bitmap? {
        // 创建一张渲染后的输出图片。
        val outputBitmap = Bitmap.createBitmap(bitmap)

        val rs = RenderScript.create(context)

        val blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))

        val tmpIn = Allocation.createFromBitmap(rs, bitmap)

        val tmpOut = Allocation.createFromBitmap(rs, outputBitmap)

        blurScript.setRadius(blurRadio)

        blurScript.setInput(tmpIn)

        blurScript.forEach(tmpOut)

        // forEach fills only the allocation, so this copy is what puts the blurred pixels into
        // outputBitmap.
        tmpOut.copyTo(outputBitmap)

        //不用的时候销毁
        rs.destroy()
        return outputBitmap
    }

}
