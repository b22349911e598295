/*
 * Shows the houses matched to one client, split into a sale tab and a lease tab. The client id and
 * a vip flag come from the fragment arguments. init wires the listeners and observers, then asks
 * CrmModel for the match. The observer stores the HkbMatchHouse result and fills the list for
 * whichever tab isSale names, and later tab clicks rebuild MatchHouseListAdapter from that stored
 * result. Rows open a detail screen or a share popup, and when vip is "0" linetp is shown over a
 * delayed blurred capture of linemain.
 */
package com.melmerio.agent.activity.hkbn.fragment

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.melmerio.agent.R
import com.melmerio.agent.activity.ShareQqActivity
import com.melmerio.agent.activity.hkbn.model.CrmModel
import com.melmerio.agent.activity.house.HouseDetailActivity2
import com.melmerio.agent.activity.house.ShareWxActivity
import com.melmerio.agent.activity.kfd.KfdAddActivity
import com.melmerio.agent.adapter.BaseListAdapter
import com.melmerio.agent.adapter.CommonTextRAdapter1
import com.melmerio.agent.entity.HkbMatchHouse
import com.melmerio.agent.fragment.BaseFragment
import com.melmerio.agent.utils.LogUtil
import com.melmerio.agent.utils.PictureUtils
import com.melmerio.agent.utils.PreferenceUtils
import com.melmerio.agent.utils.safe
import com.melmerio.agent.widget.NoScrollListView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

import java.io.Serializable

import jp.wasabeef.blurry.Blurry

import org.xutils.view.annotation.ViewInject
import org.xutils.x

/***
 * 匹配房源
 */
class ClientMatchHouseFragment : BaseFragment() {
    /**
     * These views are bound by x.view().inject in onViewCreated, and every use dereferences them
     * with !!, so none may be touched before injection has run.
     */
    @ViewInject(R.id.time)
    private var time: TextView? = null

    @ViewInject(R.id.sale)
    private var sale: TextView? = null

    @ViewInject(R.id.view1)
    private var view1: View? = null

    @ViewInject(R.id.rent)
    private var rent: TextView? = null

    @ViewInject(R.id.view2)
    private var view2: View? = null

    @ViewInject(R.id.saleline)
    private var saleline: LinearLayout? = null

    @ViewInject(R.id.rentline)
    private var rentline: LinearLayout? = null

    @ViewInject(R.id.notxt)
    private var notxt: TextView? = null

    @ViewInject(R.id.linekfd)
    private var linekfd: LinearLayout? = null

    @ViewInject(R.id.list)
    private var listview: NoScrollListView? = null

    @ViewInject(R.id.linemain)
    var linemain: NestedScrollView? = null

    @ViewInject(R.id.linetp)
    var linetp: LinearLayout? = null

    @ViewInject(R.id.img)
    private var img: ImageView? = null

    @ViewInject(R.id.empty)
    private var empty: TextView? = null

    @ViewInject(R.id.sckfd)
    private var sckfd: TextView? = null
    /**
     * Read from the "id" argument; init and refresh1 pass it with !!, so a fragment created
     * without that argument throws when it requests data.
     */
    private var id  //客户id
            : String? = null
    private var category = "出售"
    /**
     * Last response whose code is not 1001. It stays null until the first such load, and while it
     * is null the tab clicks only restyle the tabs. sckfd sends it whole to KfdAddActivity.
     */
    private var hkbMatchHouse: HkbMatchHouse? = null
    private val mModel by lazy { CrmModel() }
    /**
     * Replaced on every load and tab switch, so it always holds the list of the tab last rendered;
     * sckfd checks its dataSource before generating.
     */
    private var matchHouseListAdapter: MatchHouseListAdapter? = null
    private var vip: String? = null
    /**
     * True for the sale tab. The load observer uses it to pick a list, sckfd forwards it, and
     * getView reads it to choose the price format.
     */
    private var isSale = true
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_hkbn_client_matchhouse, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        x.view().inject(this, view)
    }

    /**
     * Dereferences linetp with !!, so it relies on the injection done in onViewCreated having
     * already happened.
     */
    override fun init() {
        super.init()
        if (arguments != null) {
            id = requireArguments().getString("id")
            vip = requireArguments().getString("vip")
        }
        // Sets the vip overlay from the argument alone, so it shows before any data arrives; the
        // observer sets it again after each response.
        if (vip == "0") {
            linetp!!.visibility = View.VISIBLE
        } else {
            linetp!!.visibility = View.GONE
        }
        // Falls back to 159 when no "cityid" is stored, and the empty-string prefix turns the Int
        // into text, so the default sends "159".
        val cityid = "" + PreferenceUtils.readIntConfig("cityid", context, 159)
        initViewCallBack()
        initLisnter()
        // The model is given a context through initRequest before getMatchSource is called on it.
        mModel.initRequest(context)
        mModel.getMatchSource(id!!, "2", cityid)
    }

    private fun initLisnter() {
        //生成
        sckfd!!.setOnClickListener {
            // A viewing sheet is generated only when the current tab's adapter holds at least one
            // house; before the first load or on an empty tab it shows a toast instead.
            if (matchHouseListAdapter != null && matchHouseListAdapter!!.dataSource != null && matchHouseListAdapter!!.dataSource.size != 0) {
                val intent = Intent(context, KfdAddActivity::class.java)
                intent.putExtra("index", 6)
                intent.putExtra("issale", isSale)
                // The whole match result is sent, not only the current tab's list; "issale" tells
                // the receiver which part applies.
                intent.putExtra("data", hkbMatchHouse as Serializable?)
                startActivity(intent)
            } else {
                AlertToast("没有房源生成看房单");
            }
        }
        //出售
        saleline!!.setOnClickListener {
            // Restyles the tabs first, so a click before any data has loaded still switches the
            // selected tab. The next load then renders the sale list through isSale.
            isSale = true
            sale!!.setTextColor(resources.getColor(R.color.black))
            sale!!.typeface = Typeface.DEFAULT_BOLD
            rent!!.setTextColor(resources.getColor(R.color.txtcolor2))
            rent!!.typeface = Typeface.DEFAULT
            view1!!.visibility = View.VISIBLE
            view2!!.visibility = View.INVISIBLE
            // With data present, a non-empty sale_source gets a fresh adapter; an empty or null
            // list hides the list, the header and the generate button, and shows the empty view.
            if (hkbMatchHouse != null) {
                val saleSource = hkbMatchHouse!!.sale_source
                if (saleSource != null && saleSource.size != 0) {
                    notxt!!.visibility = View.VISIBLE
                    linekfd!!.visibility = View.VISIBLE
                    listview!!.visibility = View.VISIBLE
                    empty!!.visibility = View.GONE
                    matchHouseListAdapter =
                        MatchHouseListAdapter(context, hkbMatchHouse!!.sale_source)
                    listview!!.adapter = matchHouseListAdapter
                } else {
                    notxt!!.visibility = View.GONE
                    linekfd!!.visibility = View.GONE
                    listview!!.visibility = View.GONE
                    empty!!.visibility = View.VISIBLE
                }
            }
        }
        //出租
        rentline!!.setOnClickListener {
            // Mirrors the sale handler for lease_source, and sets isSale false so row prices are
            // formatted as monthly rent.
            isSale = false
            rent!!.setTextColor(resources.getColor(R.color.black))
            rent!!.typeface = Typeface.DEFAULT_BOLD
            sale!!.setTextColor(resources.getColor(R.color.txtcolor2))
            sale!!.typeface = Typeface.DEFAULT
            view1!!.visibility = View.INVISIBLE
            view2!!.visibility = View.VISIBLE
            if (hkbMatchHouse != null) {
                val leaseSource = hkbMatchHouse!!.lease_source
                if (leaseSource != null && leaseSource.size != 0) {
                    notxt!!.visibility = View.VISIBLE
                    linekfd!!.visibility = View.VISIBLE
                    listview!!.visibility = View.VISIBLE
                    empty!!.visibility = View.GONE
                    matchHouseListAdapter =
                        MatchHouseListAdapter(context, hkbMatchHouse!!.lease_source)
                    listview!!.adapter = matchHouseListAdapter
                } else {
                    notxt!!.visibility = View.GONE
                    linekfd!!.visibility = View.GONE
                    listview!!.visibility = View.GONE
                    empty!!.visibility = View.VISIBLE
                }
            }
        }
    }


    private fun initViewCallBack() {
        // 匹配房源
        mModel.mMatchHouse.observe(this) { hkbMatchHouse ->
            if (hkbMatchHouse != null) {
                // A 1001 response is not stored and leaves the list untouched; only the vip
                // overlay and its blurred backdrop are updated.
                if (hkbMatchHouse.code == 1001) {

                    if (vip == "0") {
                        try {
                            val looper = Looper.getMainLooper()
                            val handler = Handler(looper)
                            // The blur runs one second after the response, so it captures linemain
                            // as it is drawn by then. The result goes into img behind the overlay.
                            handler.postDelayed({
                                // context is null once the fragment is detached, so a capture
                                // scheduled before detach is skipped.
                                if (context != null) Blurry.with(context).radius(10).sampling(2)
                                    .capture(
                                        linemain
                                    ).into(img)
                            }, 1000)
                        } catch (_: Exception) {
                        }
                        linetp!!.visibility = View.VISIBLE //显示 & 隐藏
                    } else {
                        linetp!!.visibility = View.GONE //显示 & 隐藏
                    }
                } else {
                    // Stored so that later tab clicks and sckfd can use this response without
                    // another request.
                    this.hkbMatchHouse = hkbMatchHouse
                    time!!.text = hkbMatchHouse.last_update_time + "更新"
                    // A load follows the selected tab through isSale, which tab clicks change.
                    if (isSale) {
                        LogUtil.i("devlog", "bena=" + hkbMatchHouse);
                        // When the selected tab's list is empty, the header and generate button
                        // are hidden and the empty view is shown.
                        if (hkbMatchHouse.sale_source != null && hkbMatchHouse.sale_source.size != 0) {
                            notxt!!.visibility = View.VISIBLE
                            listview!!.visibility = View.VISIBLE
                            linekfd!!.visibility = View.VISIBLE
                            empty!!.visibility = View.GONE
                            matchHouseListAdapter =
                                MatchHouseListAdapter(context, hkbMatchHouse.sale_source)
                            listview!!.adapter = matchHouseListAdapter
                        } else {
                            notxt!!.visibility = View.GONE
                            linekfd!!.visibility = View.GONE
                            empty!!.visibility = View.VISIBLE
                        }
                    } else {
                        if (hkbMatchHouse.lease_source != null && hkbMatchHouse.lease_source.size != 0) {
                            notxt!!.visibility = View.VISIBLE
                            listview!!.visibility = View.VISIBLE
                            linekfd!!.visibility = View.VISIBLE
                            empty!!.visibility = View.GONE
                            matchHouseListAdapter =
                                MatchHouseListAdapter(context, hkbMatchHouse.lease_source)
                            listview!!.adapter = matchHouseListAdapter
                        } else {
                            notxt!!.visibility = View.GONE
                            linekfd!!.visibility = View.GONE
                            empty!!.visibility = View.VISIBLE
                        }
                    }
                    if (vip == "0") {
                        val looper = Looper.getMainLooper()
                        val handler = Handler(looper)
                        // Same blur as in the 1001 branch, but delayed two seconds, after the list
                        // for this response has been set.
                        handler.postDelayed({
                            if (context != null) Blurry.with(context).radius(10).sampling(2).capture(
                                linemain
                            ).into(img)
                        }, 2000)
                        linetp!!.visibility = View.VISIBLE //显示 & 隐藏
                    } else {
                        linetp!!.visibility = View.GONE //显示 & 隐藏


                    }
                }
            }
        }
        // Status updates are observed, but nothing is done with them.
        mModel.mStatus.observe(this) { result -> }
    }

    /**
     * Repeats the initial request with the stored id and the current city; the mMatchHouse
     * observer redraws the list from the reply.
     */
    fun refresh1() {
        val cityid = "" + PreferenceUtils.readIntConfig("cityid", context, 159)
        mModel.getMatchSource(id!!, "2", cityid)
    }

    private var popWindowShare: PopupWindow? = null

    /**
     * An inner class, so getView reads the fragment's current isSale and calls the fragment's
     * startActivity and shareOperation.
     */
    inner class MatchHouseListAdapter(context: Context?, data: List<HkbMatchHouse.House>) :
        BaseListAdapter<HkbMatchHouse.House>(context, data) {
        /**
         * A single holder field reassigned on every getView call. The click lambdas capture
         * buildingListBean rather than this field, so each row opens its own house.
         */
        var viewHolder: ViewHolder? = null

        override fun getCount(): Int {
            return mDatas.size
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            var view = convertView
            if (view == null) {
                // A new row is inflated and injected only when no view is being recycled; recycled
                // rows reuse the holder saved in their tag.
                view = LayoutInflater.from(mContext).inflate(R.layout.item_hkbn_ppfy, null)
                viewHolder = ViewHolder()
                x.view().inject(viewHolder, view)
                view.tag = viewHolder
            } else {
                viewHolder = view.tag as ViewHolder
            }
            val buildingListBean = mDatas!![position]
            // Loads the cover through PictureUtils.buildGlideUrl with the rounded-corner options,
            // and shows icon_placeholder if loading fails.
            val builders =
                Glide.with(mContext).load(PictureUtils.buildGlideUrl(buildingListBean!!.cover))

            builders.apply(options).error(R.mipmap.icon_placeholder)
                .into(viewHolder!!.image!!)
            viewHolder!!.title!!.text = safe(buildingListBean.community_name, "")
            // Builds the row summary. For example, type "2-bed", square "89" and district_name
            // "North" give "2-bed|89m²|North". An empty square is skipped, giving "2-bed|North".
            var sdatas: String? = ""
            if (!TextUtils.isEmpty(buildingListBean.type)) {
                sdatas = sdatas + buildingListBean.type
            }
            // When type is empty, nothing else is appended, so the summary stays blank even if
            // square or district_name are set.
            if (TextUtils.isEmpty(sdatas)) {
            } else {
                if (!TextUtils.isEmpty(buildingListBean.square)) {
                    sdatas = sdatas + "|" + buildingListBean.square + "m²"
                    if (!TextUtils.isEmpty(buildingListBean.district_name)) {
                        sdatas = sdatas + "|" + buildingListBean.district_name
                    }
                } else {
                    if (!TextUtils.isEmpty(buildingListBean.district_name)) {
                        sdatas = sdatas + "|" + buildingListBean.district_name
                    }
                }
            }
            viewHolder!!.data!!.text = sdatas
            // Sale rows show total with "万" and unit price with "元/m²"; lease rows show total with
            // "元/月" and hide the unit-price view. The choice follows the selected tab, not the
            // house's category.
            if (isSale) {
                if (!TextUtils.isEmpty(buildingListBean.total)) {
                    viewHolder!!.price!!.text = buildingListBean.total + "万"
                } else {
                    viewHolder!!.price!!.text = ""
                }
                if (!TextUtils.isEmpty(buildingListBean.price)) {
                    viewHolder!!.danjia!!.text = buildingListBean.price + "元/m²"
                } else {
                    viewHolder!!.danjia!!.text = ""
                }
                viewHolder!!.danjia!!.visibility = View.VISIBLE
            } else {
                if (!TextUtils.isEmpty(buildingListBean.total)) {
                    viewHolder!!.price!!.text = buildingListBean.total + "元/月"
                } else {
                    viewHolder!!.price!!.text = ""
                }
                viewHolder!!.danjia!!.visibility = View.GONE
            }
            // tags is cast to ArrayList, so a tags value of another List type would throw here.
            val manRecyclerAdapter1 =
                CommonTextRAdapter1(mContext, buildingListBean.tags as ArrayList<*>?)
            // A new wrapping, left-aligned row-direction flex manager and tag adapter are created
            // on every bind, including for recycled rows.
            val manager = FlexboxLayoutManager(mContext)
            //方向 主轴为水平方向，起点在左端。
            manager.setFlexWrap(FlexWrap.WRAP)
            //左对齐
            manager.setJustifyContent(JustifyContent.FLEX_START)
            manager.setFlexDirection(FlexDirection.ROW)
            viewHolder!!.gvtype!!.layoutManager = manager
            viewHolder!!.gvtype!!.adapter = manRecyclerAdapter1
            viewHolder!!.line!!.setOnClickListener {
                val intent = Intent(
                    mContext, HouseDetailActivity2::class.java
                )
                // toInt throws on non-numeric text, and the click then returns without opening the
                // detail screen.
                try {
                    intent.putExtra("id", buildingListBean.id.toInt())
                } catch (e: Exception) {
                    return@setOnClickListener
                }
                intent.putExtra("category", buildingListBean.category)
                startActivity(intent)
            }
            viewHolder!!.fxfy!!.setOnClickListener { shareOperation(buildingListBean) }
            return view!!
        }

        /**
         * Rounded corners with a radius of 16 pixels, shared by every cover load of this adapter.
         */
        private var options: RequestOptions = RequestOptions().transform(RoundedCorners(16))

        inner class ViewHolder {
            @ViewInject(R.id.image)
            var image: ImageView? = null

            @ViewInject(R.id.title)
            var title: TextView? = null

            @ViewInject(R.id.data)
            var data: TextView? = null

            @ViewInject(R.id.gvtype)
            var gvtype: RecyclerView? = null

            @ViewInject(R.id.price)
            var price: TextView? = null

            @ViewInject(R.id.danjia)
            var danjia: TextView? = null

            @ViewInject(R.id.youxuan)
            var youxuan: TextView? = null

            @ViewInject(R.id.fxfy)
            var fxfy: LinearLayout? = null

            @ViewInject(R.id.linem)
            var line: LinearLayout? = null
        }

        /**
         * Records the position and redraws all rows through notifyDataSetChanged.
         */
        override fun updateUI(position: Int) {
            mUpdatePos = position
            notifyDataSetChanged()
        }

        /**
         * Returns mDatas, the list this adapter renders.
         */
        fun getDataSource1(): List<HkbMatchHouse.House> {
            return mDatas
        }

        private var mUpdatePos = -1

        /**
         * 截取日期字符串的前10位（如 yyyy-MM-dd）
         */
        fun initDateTime(date: String): String {
            var date = date
            // Keeps the first 10 characters of longer strings, so a 19-character value is cut to
            // its first 10. Empty strings and strings of 10 characters or fewer are returned
            // unchanged.
            if (!TextUtils.isEmpty(date) && date.length > 10) {
                date = date.substring(0, 10)
            }
            return date
        }
    }

    /**
     * Builds a new bottom popup on each call for the given house; both share choices work from
     * that house's fields.
     */
    private fun shareOperation(mBean: HkbMatchHouse.House) {
        // Closes a popup that is still showing before the new one replaces the reference.
        dissmissShareWindow()
        val inflate3 = View.inflate(context, R.layout.popwindow_share_operation2, null)
        //  分享至：
        val tv_wx = inflate3.findViewById<TextView>(R.id.wx)
        val tv_pyq = inflate3.findViewById<TextView>(R.id.pyq)
        val linehbfx = inflate3.findViewById<LinearLayout>(R.id.linehbfx)
        val tv_Cancle = inflate3.findViewById<TextView>(R.id.cancle)
        val blank = inflate3.findViewById<View>(R.id.blank)
        // linehbfx is always hidden here, so only the two share targets and the cancel button are
        // offered.
        linehbfx.visibility = View.GONE
        tv_wx.setOnClickListener {
            fxwx(mBean)
        }
        tv_pyq.setOnClickListener {
            //朋友圈
            fxpyq(mBean)
        }
        inflate3.measure(0, 0)
        inflate3.measuredWidth
        inflate3.measuredHeight
        tv_Cancle.setOnClickListener { dissmissShareWindow() }
        blank.setOnClickListener { dissmissShareWindow() }
        // Full width, wrapped height and focusable. Cancel and the blank area both close it
        // through dissmissShareWindow.
        popWindowShare = PopupWindow(inflate3, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        popWindowShare!!.animationStyle = R.style.AnimationPop
        popWindowShare!!.setBackgroundDrawable(BitmapDrawable())
        popWindowShare!!.isFocusable = true
        // Anchored to the activity's decor view at the bottom centre, so it is placed relative to
        // the whole window rather than to the tapped row.
        popWindowShare!!.showAtLocation(
            requireActivity().window.decorView, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0
        )
    }

    //微信分享
    private fun fxwx(mBean: HkbMatchHouse.House) {
        val intent = Intent(context, ShareWxActivity::class.java)
        // If id is not numeric text, the share does nothing.
        intent.putExtra("houseid", mBean.id.toIntOrNull() ?: return)
        intent.putExtra("title", mBean.community_name)
        intent.putExtra("address", mBean.property_address)
        intent.putExtra("type", mBean.category)
        intent.putExtra("url", mBean.cover)
        startActivity(intent)
    }

    //朋友圈分享h5
    private fun fxpyq(mBean: HkbMatchHouse.House) {
        // Sends the fields the ShareQqActivity share needs, with price and area formatted here
        // rather than by the receiver.
        val intent = Intent(context, ShareQqActivity::class.java)
        intent.putExtra("title", mBean.community_name)
        intent.putExtra("districtname", mBean.district_name)
        intent.putExtra("roomtype", mBean.type)
        intent.putExtra("area", mBean.square + "㎡")
        // The price suffix follows the house's own category: "出售" gets "万", and any other category
        // gets "元/月". This differs from the list rows, which follow the selected tab.
        if (mBean.category == "出售") {
            intent.putExtra("price", mBean.total + "万")
        } else {
            intent.putExtra("price", mBean.total + "元/月")
        }

        intent.putExtra("address", mBean.property_address)
        // Same numeric-id rule as the WeChat share: a non-numeric id does nothing.
        intent.putExtra("houseid", mBean.id.toIntOrNull() ?: return)
        intent.putExtra("curl", mBean.cover)
        intent.putExtra("show", mBean.title)
        intent.putExtra("index", "pyq")
        intent.putExtra("type", mBean.category)

        startActivity(intent)
    }

    /**
     * The reference is cleared only when the popup is showing; a popup that is already closed
     * keeps its reference until the next shareOperation replaces it.
     */
    private fun dissmissShareWindow() {
        if (popWindowShare != null) {
            if (popWindowShare!!.isShowing) {
                popWindowShare!!.dismiss()
                popWindowShare = null
            }
        }
    }
}
