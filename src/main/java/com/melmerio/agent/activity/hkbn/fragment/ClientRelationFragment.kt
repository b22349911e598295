/*
 * Shows one client's relation screen: it reads "id" and "vip" from the fragment arguments, asks
 * CrmModel for the relation and fills two profile panels (avatar, nickname, tag list) from the
 * mCrmRelation LiveData. The xUtils-injected views are dereferenced with !!, so injection in
 * onViewCreated has to happen before init() runs. When vip is "0" the overlay linetp is shown and,
 * after a delay, a blurred capture of linemain is drawn into img. refresh1() repeats the same
 * request, and the one observer updates the views again.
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
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.melmerio.agent.R
import com.melmerio.agent.activity.hkbn.model.CrmModel
import com.melmerio.agent.adapter.CommonTextRAdapter1
import com.melmerio.agent.entity.CrmRelation
import com.melmerio.agent.fragment.BaseFragment
import com.melmerio.agent.widget.CircleImageView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

import jp.wasabeef.blurry.Blurry

import org.xutils.view.annotation.ViewInject
import org.xutils.x

class ClientRelationFragment : BaseFragment() {
    /**
     * Both init() and refresh1() pass this to the model with !!, so the "id" argument must be
     * present before either runs.
     */
    private var id: String? = null
    /**
     * Compared only against the string "0"; null or any other value hides the overlay.
     */
    private var vip: String? = null
    /**
     * Created lazily, on first use in init(), where initRequest() is called before any
     * getRelation().
     */
    private val mModel: CrmModel by lazy { CrmModel() }

    @ViewInject(R.id.recy1)
    private var recy1: RecyclerView? = null

    @ViewInject(R.id.recy2)
    private var recy2: RecyclerView? = null

    @ViewInject(R.id.recy3)
    private var recy3: RecyclerView? = null

    @ViewInject(R.id.avator1)
    private var avator1: CircleImageView? = null

    @ViewInject(R.id.avator2)
    private var avator2: CircleImageView? = null

    @ViewInject(R.id.p1)
    private var p1: TextView? = null

    @ViewInject(R.id.p2)
    private var p2: TextView? = null

    @ViewInject(R.id.img)
    private var img: ImageView? = null

    private var crmRelation: CrmRelation? = null

    @ViewInject(R.id.linemain)
    var linemain: LinearLayout? = null

    @ViewInject(R.id.linetp)
    var linetp: LinearLayout? = null


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_hkbn_client_relation, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fills every @ViewInject field from this view; until this call they are all null.
        x.view().inject(this, view)

    }

    override fun init() {
        super.init()
        if (arguments != null) {
            id = requireArguments().getString("id")
            vip = requireArguments().getString("vip")
        }

        // Sets the overlay from the argument alone, before any data arrives; the observer sets it
        // again for each result.
        if (vip == "0") {
            linetp!!.visibility = View.VISIBLE
        } else {
            linetp!!.visibility = View.GONE
        }
        initRecycle()
        initViewCallBack()
        initLisnter()//初始化各种监听
        // initRequest must come before getRelation so the request uses this fragment's context.
        mModel.initRequest(context)
        mModel.getRelation(id!!)
    }

    private fun initRecycle() {
        // Wrapping flexbox rows let tag chips of different widths flow left to right onto new
        // lines.
        var layoutManager: FlexboxLayoutManager = FlexboxLayoutManager(context)//流式布局
        layoutManager.flexWrap = FlexWrap.WRAP//水平方向流式布局
        layoutManager.justifyContent = JustifyContent.FLEX_START//默认水平方向左对齐
        layoutManager.flexDirection = FlexDirection.ROW//主轴为水平方向，起点在左端
        recy1!!.layoutManager = layoutManager

        var layoutManager1: FlexboxLayoutManager = FlexboxLayoutManager(context)//流式布局
        layoutManager1.flexWrap = FlexWrap.WRAP//水平方向流式布局
        layoutManager1.justifyContent = JustifyContent.FLEX_START//默认水平方向左对齐
        layoutManager1.flexDirection = FlexDirection.ROW//主轴为水平方向，起点在左端
        recy2!!.layoutManager = layoutManager1

        // Three equal columns for recy3.
        val layoutManager3 = GridLayoutManager(context, 3)//第二个参数3，表示3列
        recy3!!.layoutManager = layoutManager3
    }

    private fun initViewCallBack() {
        mModel.mStatus.observe(this@ClientRelationFragment, Observer {
        })

        // Observed with the fragment as lifecycle owner, so each new value of mCrmRelation re-runs
        // this block while the fragment is active.
        mModel.mCrmRelation.observe(this@ClientRelationFragment, Observer {
            if (it == null) return@Observer
            // A result with code 1001 leaves both panels and crmRelation untouched; only the vip
            // overlay is handled, and then the observer returns.
            if (it.code == 1001) {
                if (vip == "0") {
                    try {
                        // The capture runs one second later on the main thread. The context check
                        // skips it if the fragment was detached during that second.
                        val handler = Handler(Looper.getMainLooper())
                        handler.postDelayed({
                            if (context != null) {
                                // Captures linemain as drawn, downsamples it by 2, blurs it with
                                // radius 10 and shows the result in img beneath the overlay.
                                Blurry.with(context)
                                    .radius(10)
                                    .sampling(2)
                                    .capture(linemain as View)
                                    .into(img)
                            }
                        }, 1000)
                    } catch (e: Exception) {
                    }
                    linetp!!.visibility = View.VISIBLE
                } else {
                    linetp!!.visibility = View.GONE
                }
                return@Observer
            }
            // Kept in a field, so later reads in this block use the same result object.
            crmRelation = it
            // Each panel is filled only when its side of the relation is present; a null side
            // keeps whatever that panel showed before.
            if(crmRelation!!.first!=null){
                // If the avatar fails to load, R.mipmap.avator is shown instead.
                Glide.with(requireContext()).load(it.first.avatar).error(
                    R.mipmap.avator
                )
                    .into(avator1!!)
                p1!!.text = crmRelation!!.first.nickname
                // A new tag adapter is built for every result, replacing the previous list rather
                // than merging with it.
                val mAdapter = CommonTextRAdapter1(context, crmRelation!!.first.tags)
                recy1!!.adapter = mAdapter
            }
            if(crmRelation!!.second!=null){
                Glide.with(requireContext()).load(it.second.avatar).error(
                    R.mipmap.avator
                )
                    .into(avator2!!)
                p2!!.text = crmRelation!!.second.nickname
                val mAdapter = CommonTextRAdapter1(context, crmRelation!!.second.tags)
                recy2!!.adapter = mAdapter
            }

            // Same blur as the 1001 case, but with a two-second delay.
            if (vip == "0") {
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed({
                    if (context != null) {
                        Blurry.with(context)
                            .radius(10)
                            .sampling(2)
                            .capture(linemain as View)
                            .into(img)
                    }
                }, 2000)
                linetp!!.visibility = View.VISIBLE
            } else {
                linetp!!.visibility = View.GONE
            }
        })
    }


    private fun jietu() {
        linemain!!.isDrawingCacheEnabled = true
        val newb =
            Bitmap.createBitmap(linemain!!.drawingCache)

        linemain!!.isDrawingCacheEnabled = false
        if (newb != null) {
            val blur = blur(newb, 20F)
            img!!.setImageBitmap(blur)
        }

    }

    private fun blur(bitmap: Bitmap, radius: Float): Bitmap {
        val overlay: Bitmap = Bitmap.createBitmap(bitmap)
        val rs: RenderScript = RenderScript.create(context)
        val blurScript: ScriptIntrinsicBlur =
            ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
        val overlayAlloc: Allocation = Allocation.createFromBitmap(rs, bitmap)
        val outOverlayAlloc: Allocation = Allocation.createFromBitmap(rs, overlay)
        blurScript.setRadius(radius)
        blurScript.setInput(overlayAlloc)
        blurScript.forEach(outOverlayAlloc)
        outOverlayAlloc.copyTo(overlay)
        rs.destroy()
        return overlay
    }

    /**
     * Requests again with the stored id; the mCrmRelation observer applies the answer, so no view
     * work happens here.
     */
    fun refresh1() {
        mModel.getRelation(id!!)
    }

    private fun initLisnter() {

    }


    /**
     * Binds one CrmRelation.Common per row (nickname, avatar and its own tag list) using the
     * hkb_item_relation layout.
     */
    inner class RecyclerViewAdapter(private var lists: List<CrmRelation.Common>) :
        RecyclerView.Adapter<RecyclerViewAdapter.MyViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            val inflate =
                LayoutInflater.from(parent.context).inflate(R.layout.hkb_item_relation, parent, false)
            return MyViewHolder(inflate)
        }

        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            // position comes from RecyclerView and stays below getItemCount(), so it is a valid
            // index into lists.
            var data = lists[position]
            holder.name.text = data.nickname

            // requireContext() throws if the fragment is detached when a row binds.
            Glide.with(requireContext()).load(data.avatar).error(
                R.mipmap.avator
            )
                .into(holder.imgmm)

            // Each bind builds a fresh tag adapter, so a recycled holder never keeps the tags of
            // its previous row.
            val mAdapter = CommonTextRAdapter1(context, data.tags)
            holder.recyclerView.adapter = mAdapter

        }

        override fun getItemCount(): Int {
            // An empty list shows no rows.
            return lists.size
        }

        /**
         * Looks up p1, recy1 and avator1 inside the item view only. These are the same ids as the
         * fragment's first panel, but the lookup is limited to each row.
         */
        inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var name: TextView
            var recyclerView: RecyclerView
            var imgmm: CircleImageView

            init {
                name = itemView.findViewById<View>(R.id.p1) as TextView
                recyclerView = itemView.findViewById<View>(R.id.recy1) as RecyclerView
                imgmm = itemView.findViewById<View>(R.id.avator1) as CircleImageView
            }
        }
    }

}
