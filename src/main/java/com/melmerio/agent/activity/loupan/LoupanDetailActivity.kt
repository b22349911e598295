/*
 * Shows the detail page of one community, identified by the "community_id" intent extra. LpModel
 * loads the data and publishes it through LiveData, and the observers in initViewCallback turn
 * each result into text, tag badges, percentage views, lists, a static map image and a photo
 * carousel. Many child views are filled by inner RecyclerView adapters that read and change the
 * activity's shared fields, such as picturesList, picturesListType and communityDetail.
 * setPrictures flattens the photo and video categories into picturesList and builds one tab per
 * named category. The carousel's scroll listener and the tab clicks keep the page counter and the
 * selected tab in step. getShare fetches share data, then shareOperation opens a popup that sends
 * a WeChat mini-program card or a timeline webpage.
 */
package com.melmerio.agent.activity.loupan

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.UiThread
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.melmerio.agent.R
import com.melmerio.agent.activity.BaseActivity
import com.melmerio.agent.activity.HousePicDetailActivity1
import com.melmerio.agent.activity.PlayVideoActivity
import com.melmerio.agent.activity.loupan.model.LpModel
import com.melmerio.agent.adapter.LpInfoAdapter
import com.melmerio.agent.databinding.ActivityLoupanDetailBinding
import com.melmerio.agent.entity.BaseObject
import com.melmerio.agent.entity.CommunityDetail
import com.melmerio.agent.entity.HkbShare
import com.melmerio.agent.entity.NewHouseImage
import com.melmerio.agent.entity.PictureBean
import com.melmerio.agent.http.CommunityRequest
import com.melmerio.agent.http.HttpResponse
import com.melmerio.agent.http.OkHttpCallback
import com.melmerio.agent.mvi.ui.activity.IntensiveCultivationMapActivity
import com.melmerio.agent.utils.CustomDialog
import com.melmerio.agent.utils.DisplayUtil
import com.melmerio.agent.utils.ImageUtils
import com.melmerio.agent.utils.LogUtil
import com.melmerio.agent.utils.PreferenceUtils
import com.melmerio.agent.utils.SystemBarHelper
import com.melmerio.agent.utils.safe
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptor
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions

import java.io.IOException
import java.io.Serializable
import java.util.ArrayList

import okhttp3.Call

class LoupanDetailActivity : BaseActivity() {
    /**
     * Assigned in onCreate before anything else reads it. Because it is lateinit, reading it
     * before inflation throws, so init and registerEvents depend on running after setContentView.
     */
    lateinit var binding: ActivityLoupanDetailBinding

    /**
     * Stays null until the first usable detail arrives through mCommunityDetail. Click handlers
     * either return early while it is null or read it with the null-safe operator. The map, share
     * and photo code instead use !! and assume it is set.
     */
    @JvmField
    var communityDetail: CommunityDetail? = null

    private lateinit var communityRequest: CommunityRequest

    /**
     * Read once in init from the "if_open_tp_houzhui" preference, defaulting to false.
     * PhotoListAdapter loads a plain image URL when it is true, and appends "!t800" to the URL
     * when it is false.
     */
    private var isTp = false
    /**
     * Set to true the first time the page is scrolled while reTitle is hidden, so
     * SystemBarHelper.setHeightAndPadding runs on reTitle only once.
     */
    private var isInited = false
    /**
     * Created by the detail observer from the sale records. After that the sale and rent tab
     * clicks reuse it and only swap its list through setData.
     */
    private var bargainListAdapter: BargainListAdapter? = null
    /**
     * First created only when the detail has house_room_config entries. HxtListAdapter clicks then
     * push a filtered list into it, or create it if it does not exist yet.
     */
    private var hxdListAdapter: HxdListAdapter? = null
    private var hxtListAdapter: HxtListAdapter? = null
    /**
     * Replaced with a fresh adapter on every detail result. The around-info observer creates it if
     * it is missing and otherwise updates its data.
     */
    private var ptInfoListAdapter: PtInfoListAdapter? = null
    private var lpInfoAdapter: LpInfoAdapter? = null

    private var wqListAdapter: WqListAdapter? = null

    private var ptAdapter: PtListAdapter? = null
    /**
     * Holds the share popup that is currently shown. shareOperation closes any open one before it
     * builds a new one.
     */
    private var popWindowShare: PopupWindow? = null

    private var tencentMap: TencentMap? = null
    private var mCityName: String? = null
    private var mPoiWord: String? = null
    var mPoiOverlayResId = 0

    /**
     * Holds the five facility category tabs built in initRecycle. The first tab starts selected
     * with id 1. Each tab's name is sent to LpModel.getAroundInfo when it is tapped.
     */
    private val ptlist: MutableList<BaseObject> = ArrayList()

    /**
     * Defaults to 0 when the intent has no "community_id". It is passed to every request and every
     * child screen opened from here.
     */
    private var communityId = 0
    private var mCurrMarkerType = 2
    private var mZoomValue = 10f
    /**
     * Changed only by the sale and rent tab clicks. The "more records" screen receives it as its
     * "type" extra, so that screen opens on the same kind of record.
     */
    private var btype = "sale" //sale 出售 lease 租售

    /**
     * Every photo and video of the carousel, flattened by setPrictures. PhotoListAdapter holds
     * this same list object. The scroll listener, the type tab clicks and the full-screen picture
     * viewer all index into it.
     */
    @JvmField
    var picturesList: MutableList<PictureBean> = ArrayList()
    /**
     * One entry per named category. Each entry is the same PictureBean object as the first item of
     * that category in picturesList, so both lists share the same pos value and the same checked
     * state.
     */
    var picturesListType: MutableList<PictureBean>? = ArrayList()


    /**
     * Created lazily on first use. init calls initRequest on it before the first
     * getCommunityInfoNew request.
     */
    private val mModel: LpModel by lazy { LpModel() }

    private val mBitmapList: MutableList<BitmapDescriptor> = ArrayList()


    /**
     * Always the same list object as communityDetail.photos after setPrictures has run, except
     * when photos was null and a new list had to be created.
     */
    var pictures: MutableList<NewHouseImage> = ArrayList()

    /**
     * Categories that actually have content, rebuilt from scratch on each setPrictures call. A
     * bean's pos is its index in this list.
     */
    private val unNullPic: MutableList<NewHouseImage> = ArrayList()

    /**
     * Inflates the view binding and sets it as the content view before anything else, since every
     * later view access goes through binding.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoupanDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        bindingData()
        initDt()
    }

    override fun init() {
        super.init()
        // A missing preference gives false, which makes the photo URLs get the "!t800" suffix.
        isTp = PreferenceUtils.readBoolConfig("if_open_tp_houzhui", mContext, false)
        communityRequest = CommunityRequest(mContext)

        this.communityId = intent.getIntExtra("community_id", 0)


        binding.ivBack.setImageResource(R.mipmap.back4)
        binding.cbCollect1.setButtonDrawable(resources.getDrawable(R.drawable.selector_collect_bg1))
        binding.share2.setImageResource(R.mipmap.share2)
        binding.share6.visibility = View.VISIBLE
        SystemBarHelper.immersiveStatusBar(this)
        SystemBarHelper.setHeightAndPadding(this, binding.toolbar)

        // Must run before any detail arrives: setPrictures calls photoListAdapter!! and
        // selectImageTypeAdapter!!, and both adapters are created here.
        this.initRecycle()

        // The observers are registered before the request is started, so the first result of
        // getCommunityInfoNew reaches them.
        this.initViewCallback()
        mModel.initRequest(mContext)
        mModel.getCommunityInfoNew(communityId)

    }


    /**
     * Wires the three LiveData streams of LpModel to the views. It also sets up the map button,
     * which opens the focus map once the detail is known.
     */
    private fun initViewCallback() {

        // Any status update closes the progress dialog, whatever the status says.
        mModel.mStatus.observe(this) {
            this.hideProgressDialog()
        }

        // The first around-info result creates the facility list adapter. Later results update it
        // only when their data is non-null, so a null payload keeps the previous rows on screen.
        mModel.mAroundInfo.observe(this) {
            this.hideProgressDialog()
            it?.let { baseObject ->
                if (ptInfoListAdapter == null) {
                    ptInfoListAdapter = PtInfoListAdapter(baseObject.data)
                    binding.zbptinfo.adapter = ptInfoListAdapter
                } else {
                    if (baseObject.data != null) {
                        ptInfoListAdapter?.setData(baseObject.data)
                    }

                }
            }


        }



        // Turns each detail result into the whole page. A later result rebuilds every section and
        // adapter.
        mModel.mCommunityDetail.observe(this) {

            // A null result or a result with code 1001 is ignored. The page and communityDetail
            // keep whatever the previous result set.
            if (it == null) return@observe

            if (it.code == 1001) return@observe

            // Must be stored before setPrictures and loadStaticMap are called, because both read
            // communityDetail with !!.
            this.communityDetail = it


            // Runs before the other sections so that the carousel and its tabs are filled from
            // this result's photos.
            this.setPrictures()


            binding.txtMapLabel.text = it.title.safe("")
            binding.title16.text = it.title.safe("")
            binding.txtCommunityTitle.text = it.title.safe("")
            // All three badges are hidden first. The tag loop then shows only those whose key is
            // present with is_show true. A repeated result therefore cannot leave a stale badge
            // visible.
            binding.jing.visibility = View.GONE
            binding.zhu.visibility = View.GONE
            binding.dengji.visibility = View.GONE
            binding.address.text = it.detail_address.safe("")
            // The "level" badge also takes its text from the tag's name. Any other key is skipped.
            if (it.tags != null) {
                for (tag1 in it.tags) {
                    if (tag1.key == "is_fine") {
                        if (tag1.is_show) {
                            binding.jing.visibility = View.VISIBLE
                        }
                    } else if (tag1.key == "is_main") {
                        if (tag1.is_show) {
                            binding.zhu.visibility = View.VISIBLE
                        }
                    } else if (tag1.key == "level") {
                        if (tag1.is_show) {
                            binding.dengji.visibility = View.VISIBLE
                            binding.dengji.text = tag1.name
                        }
                    }
                }
            }
            binding.phonenum.text = it.statistics_count.verify_count
            binding.zhs.text = "总户" + it.statistics_count.all_door_count
            binding.phonePercent.text = it.statistics_count.verify_percent


            binding.salenum.text = it.statistics_count.sale_valid_count
            binding.salepercent.text = it.statistics_count.sale_valid_percent
            binding.leasenum.text = it.statistics_count.lease_valid_count
            binding.leasepercent.text = it.statistics_count.lease_valid_percent

            // Each percentage view gets its value as a Float converted from the statistics field.
            // The matching count goes into the text view next to it.
            binding.cpvWeituo.setPercent(it.statistics_count.only_percent.toFloat())
            binding.onlynum.text = it.statistics_count.only_count

            //实看率
            binding.cpvShikan.setPercent(it.statistics_count.survey_percent.toFloat())
            binding.sknum.text = it.statistics_count.survey_count
            //VR
            binding.cpvVr.setPercent(it.statistics_count.vr_percent.toFloat())
            binding.vrnum.text = it.statistics_count.vr_count
            //钥匙
            binding.cpvYaoshi.setPercent(it.statistics_count.key_percent.toFloat())
            binding.ysnum.text = it.statistics_count.key_count

            //照片
            binding.cpvTupian.setPercent(it.statistics_count.pic_percent.toFloat())
            binding.tpnum.text = it.statistics_count.pic_count
            //视频
            binding.cpvShipin.setPercent(it.statistics_count.video_percent.toFloat())
            binding.spnum.text = it.statistics_count.video_count


            binding.kfs.text = it.base_info.developer
            binding.lpts.text = it.base_info.community_special
            binding.xqjs.text = it.base_info.introduction
            binding.tzbpt.text = it.base_info.around_supporting
            binding.jtcx.text = it.base_info.traffic_travel


            // Ten label and value rows, all with id 0. initRecycle lays them out in a two-column
            // grid, which gives five rows of two.
            val baseList: MutableList<BaseObject> = ArrayList()



            //楼盘信息
            baseList.add(BaseObject(0, "竣工时间", it.base_info.built_time))
            baseList.add(BaseObject(0, "入住时间", it.base_info.delivery_time))
            baseList.add(BaseObject(0, "建筑类型", it.base_info.floor_type))
            baseList.add(BaseObject(0, "建筑结构", it.base_info.arch_type))
            baseList.add(BaseObject(0, "入住率", it.base_info.occupancy_rate))
            baseList.add(BaseObject(0, "容积率", it.base_info.plot_rate))
            baseList.add(BaseObject(0, "绿化率", it.base_info.green_rate))
            baseList.add(BaseObject(0, "停车方式", it.base_info.parking_type))
            baseList.add(BaseObject(0, "停车位", it.base_info.parking_num))
            baseList.add(BaseObject(0, "产权年限", it.base_info.use_right_year))
            // The cast always succeeds because baseList was created as an ArrayList.
            this.lpInfoAdapter = LpInfoAdapter(baseList as ArrayList<BaseObject>)
            binding.inforecycle.adapter = lpInfoAdapter

            //周边配套
            val list = it.around_info
            // Shows the detail's own around_info without looking at which facility tab is selected
            // in ptlist.
            this.ptInfoListAdapter = PtInfoListAdapter(list)
            binding.zbptinfo.adapter = ptInfoListAdapter

            //户型信息
            val hxtList: MutableList<BaseObject> = ArrayList()

            // With no room configs, the room tab and room card lists get no adapter from this
            // result and keep whatever they showed before.
            if (it.house_room_config != null && it.house_room_config.size > 0) {

                // The "全部" tab is added with id 1 so it is drawn as selected. Its alias "全部" tells
                // HxtListAdapter to show every room type.
                hxtList.add(BaseObject(1, "全部", "全部"))
                val hxdlist = ArrayList<CommunityDetail.HouseRoomType>()

                val roomList = it.house_room_type

                // Starts with every room type, which matches the preselected "全部" tab.
                this.hxdListAdapter = HxdListAdapter(roomList)
                binding.hxd.adapter = this.hxdListAdapter

                val roomConfigSize = it.house_room_config.size
                for (i in 0 until roomConfigSize) {
                    val roomConf = it.house_room_config[i]
                    // Each config becomes one tab. Its name is the label, and its room value is
                    // compared with HouseRoomType.room when the tab is tapped.
                    hxtList.add(BaseObject(0, roomConf.name, roomConf.room))
                }


                this.hxtListAdapter = HxtListAdapter(hxtList)
                binding.hxt.adapter = this.hxtListAdapter
            }


            //出售成交列表
            val saleBargainInfo: List<CommunityDetail.BargianInfo>
            // The whole deal section is hidden only when both sale and lease lists are empty.
            // Otherwise the sale list is shown. When the sale list is empty the "no records" view
            // appears, even if lease records exist, until the rent tab is tapped.
            if ((it.sale_bargain_info == null || it.sale_bargain_info.isEmpty()) && (it.lease_bargain_info == null || it.lease_bargain_info.isEmpty()))
                binding.cjline.visibility = View.GONE
            else {
                binding.cjline.visibility = View.VISIBLE
                if (it.sale_bargain_info != null && it.sale_bargain_info.size > 0) {
                    binding.cjlist.visibility = View.VISIBLE
                    binding.nocj.visibility = View.GONE
                    saleBargainInfo = it.sale_bargain_info
                    this.bargainListAdapter = BargainListAdapter(saleBargainInfo)
                    binding.cjlist.adapter = this.bargainListAdapter
                } else {
                    binding.nocj.visibility = View.VISIBLE
                    binding.cjlist.visibility = View.GONE
                }
            }


            //网签记录
            if (it.network_sign_info != null && it.network_sign_info.size > 0) {
                binding.wqline.visibility = View.VISIBLE
                this.wqListAdapter = WqListAdapter(it.network_sign_info)
                binding.wqlist.adapter = this.wqListAdapter
            } else
                binding.wqline.visibility = View.GONE



            // Called last, after communityDetail is set, because loadStaticMap reads the
            // coordinates and the map URL from it.
            loadStaticMap()

        }


        //重点栽培地图
        binding.llIntensiveCultivationMap.setOnClickListener {
            // Taps before the first detail arrives do nothing. The community id is sent as a
            // string under "id", together with the title.
            communityDetail?.let { detail ->
                val intent = Intent(mContext, IntensiveCultivationMapActivity::class.java)
                intent.putExtra("title", detail.title)
                intent.putExtra("id", communityId.toString())
                startActivity(intent)
            }
        }





    }


    /**
     * 地图绘制房屋mark
     */
    private fun addHouseInfoMark() {
        if (communityDetail != null) {
            if (!TextUtils.isEmpty(communityDetail!!.lat) && !TextUtils.isEmpty(communityDetail!!.lng)) {
                this.mCenter = LatLng(
                    communityDetail!!.lat.toDouble(),
                    communityDetail!!.lng.toDouble()
                )

                val point: LatLng = this.mCenter
                //在地图上显示点标记
                tencentMap!!.addMarker(
                    MarkerOptions()
                        .anchor(0.5f, 0.5f)
                        .icon(
                            BitmapDescriptorFactory.fromBitmap(
                                BitmapFactory.decodeResource(resources, R.mipmap.point_locate)
                            )
                        )
                        .position(point)
                )
                //移动到定位点
                tencentMap!!.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        LatLng(mCenter.latitude, mCenter.longitude),
                        mZoomValue
                    )
                )

                mBitmapList.add(BitmapDescriptorFactory.fromResource(R.mipmap.point_locate))
                return
            }
        }

        LogUtil.i("loupan_detail", "经纬度为空，不加载地图")

    }


    private var mCenter = LatLng(34.752782, 113.665848) //地图中心点
    private val AMAP_STATIC_MAP_KEY = "您的高德地图 API Key" // 请替换为您的高德地图 API Key
    private val AMAP_STATIC_MAP_URL = "https://apis.map.qq.com/ws/staticmap/v2/"

    /**
     * Loads the detail's static_map_url into imgMap, with the placeholder image used while loading
     * and on error. The image is loaded only when both lat and lng are non-empty. Otherwise, or if
     * an exception is thrown, the method only logs and leaves the map view unchanged.
     */
    private fun loadStaticMap() {
        if (communityDetail != null) {
            if (!TextUtils.isEmpty(communityDetail!!.lat) && !TextUtils.isEmpty(communityDetail!!.lng)) {
                try {
                    val location = communityDetail!!.lng + "," + communityDetail!!.lat
                    val windowMetrics = DisplayUtil.getScreenMetrics(mContext)
                    var mapWidth = windowMetrics.x
                    var mapHeight = DisplayUtil.dip2px(mContext, 160F)
                    val windowWidth = mapWidth
                    val windowHeight = mapHeight

                    if (windowWidth > 1024) mapWidth = 1024
                    if (windowHeight > 1024) mapHeight = 1024
                    val screenSize = mapWidth.toString() + "*" + mapHeight.toString()

                    val imgUrl = StringBuilder(AMAP_STATIC_MAP_URL)
                        .append("?key=YOUR_MAP_KEY&center=")
                        .append(location)
                        .append("&zoom=15&size=")
                        .append(screenSize)
                        .toString()

                    LogUtil.i("loupan_detail", "location=$location")
                    Glide
                        .with(mContext)
                        .load(communityDetail!!.static_map_url)
                        .placeholder(R.mipmap.icon_placeholder)
                        .error(R.mipmap.icon_placeholder)
                        .into(binding.imgMap)

                    return
                } catch (e: Exception) {
                    LogUtil.e("loupan_detail", "加载静态地图失败：" + e.message)
                    e.printStackTrace()
                    return
                }
            }
        }
        LogUtil.i("loupan_detail", "经纬度为空，不加载静态地图")
    }


    /**
     * Sets up the layout managers and the fixed adapters for every list on the page. It also
     * creates the photo carousel, its scroll sync and the photo category tab bar.
     */
    private fun initRecycle() {
        binding.inforecycle.setHasFixedSize(true)
        // Two columns, so the ten base-info rows form five lines.
        val layoutManager = GridLayoutManager(mContext, 2)
        binding.inforecycle.layoutManager = layoutManager

        binding.zbpt.setHasFixedSize(true)
        val layoutManager2: RecyclerView.LayoutManager = LinearLayoutManager(
            this, RecyclerView.HORIZONTAL, false
        )
        binding.zbpt.layoutManager = layoutManager2

        binding.zbptinfo.setHasFixedSize(true)
        val layoutManager14: RecyclerView.LayoutManager = LinearLayoutManager(
            this, RecyclerView.VERTICAL, false
        )
        binding.zbptinfo.layoutManager = layoutManager14


        //周边配套

        ptlist.clear()
        ptlist.add(BaseObject(1, "交通", ""))
        ptlist.add(BaseObject(0, "教育", ""))
        ptlist.add(BaseObject(0, "医疗", ""))
        ptlist.add(BaseObject(0, "生活", ""))
        ptlist.add(BaseObject(0, "休闲", ""))
        this.ptAdapter = PtListAdapter(
            ptlist
        )
        binding.zbpt.adapter = ptAdapter


        binding.hxt.setHasFixedSize(true)

        val layoutManager3: RecyclerView.LayoutManager = LinearLayoutManager(
            this, RecyclerView.HORIZONTAL, false
        )
        binding.hxt.layoutManager = layoutManager3


        binding.hxd.setHasFixedSize(true)

        val layoutManager4: RecyclerView.LayoutManager = LinearLayoutManager(
            this, RecyclerView.HORIZONTAL, false
        )
        binding.hxd.layoutManager = layoutManager4


        binding.cjlist.setHasFixedSize(true)

        val layoutManager5: RecyclerView.LayoutManager = LinearLayoutManager(
            this, RecyclerView.VERTICAL, false
        )
        binding.cjlist.layoutManager = layoutManager5
        // With nested scrolling off, the deal list moves with the outer NestedScrollView instead
        // of taking the scroll gesture for itself.
        binding.cjlist.isNestedScrollingEnabled = false


        binding.wqlist.setHasFixedSize(true)

        val layoutManager6: RecyclerView.LayoutManager = LinearLayoutManager(
            this, RecyclerView.VERTICAL, false
        )
        binding.wqlist.layoutManager = layoutManager6
        binding.wqlist.isNestedScrollingEnabled = false

        //图片列表
        binding.rvImage.setHasFixedSize(true)
        val layoutManagerPhoto: LinearLayoutManager = LinearLayoutManager(
            this.applicationContext, RecyclerView.HORIZONTAL, false
        )
        binding.rvImage.layoutManager = layoutManagerPhoto
        // Snaps the horizontal carousel so that one full image settles in view after each fling.
        val snapHelper: SnapHelper = PagerSnapHelper()
        binding.rvImage.layoutManager = layoutManagerPhoto
        snapHelper.attachToRecyclerView(binding.rvImage)

        //数据适配器
        photoListAdapter = PhotoListAdapter(picturesList)
        binding.rvImage.adapter = photoListAdapter
        // 滑动停止后同步页码和图片分类的选中状态
        binding.rvImage.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Runs only when scrolling has settled. It takes the first visible item and reads the
            // category index (pos) of that bean. Every tab with that pos is marked checked with
            // size "1", and all other tabs are cleared with "0". The page counter then becomes
            // position plus one over the total. Example: category 0 holds 3 images and category 1
            // holds 2. Settling on position 3 selects the tab with pos 1 and shows "4/5".
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState != RecyclerView.SCROLL_STATE_IDLE) return
                val position = layoutManagerPhoto.findFirstVisibleItemPosition()
                // Guards against -1, which means nothing is visible, and against a position that
                // is past a list that was shrunk by setPrictures.
                if (position < 0 || position >= picturesList.size) return
                val posValue = picturesList[position].pos
                val typeList = picturesListType
                if (typeList != null) {
                    for (k in 0 until typeList.size) {
                        if (typeList[k].pos == posValue) {
                            typeList[k].isChecked = true
                            typeList[k].setSize("1")
                        } else {
                            typeList[k].isChecked = false
                            typeList[k].setSize("0")
                        }
                    }
                    selectImageTypeAdapter?.setData(typeList)
                }
                // When the carousel holds only the single "11111111111" entry, the counter is left
                // unchanged. setPrictures hides it in that case.
                if (picturesList.size == 1 && "11111111111" == picturesList[0].url) return
                binding.page.text = "" + (position + 1) + "/" + picturesList.size
            }
        })

        //图片列表类型
        binding.rvImageType.setHasFixedSize(true)
        val layoutManagerPhotoType: LinearLayoutManager = LinearLayoutManager(
            this.applicationContext, RecyclerView.HORIZONTAL, false
        )
        binding.rvImageType.layoutManager = layoutManagerPhotoType

        //数据适配器
        selectImageTypeAdapter = PhotoListTypeAdapter(picturesListType)
        binding.rvImageType.adapter = selectImageTypeAdapter
    }


    var selectImageTypeAdapter: PhotoListTypeAdapter? = null

    private fun initDt() {
    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
    }


    /**
     * Attaches every click and scroll listener. Most handlers read communityDetail at click time,
     * so they use whatever detail was loaded last.
     */
    override fun registerEvents() {
        super.registerEvents()
        binding.ivBack.setOnClickListener { finish() }

        binding.back.setOnClickListener { finish() }


        // Each help icon opens a CustomDialog that takes its message and title from the loaded
        // statistics. A single button closes it.
        binding.help1.setOnClickListener {
            val builder: CustomDialog.Builder = CustomDialog.Builder(mContext)
            builder.setMessage(communityDetail?.statistics_count?.verify_des)
            builder.setTitle("核盘率：" + communityDetail?.statistics_count?.verify_percent)
            builder.setNegativeButton(
                "我知道了",
                object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface, which: Int) {
                        dialog.dismiss()
                    }
                })
            builder.setNegativeColor("蓝色")
            builder.setIndex("1")
            builder.create().show()
        }




        binding.help4.setOnClickListener {
            val builder: CustomDialog.Builder = CustomDialog.Builder(mContext)
            builder.setMessage(communityDetail?.statistics_count?.lease_valid_des)
            builder.setTitle("租流通率：" + communityDetail?.statistics_count?.lease_valid_percent)
            builder.setNegativeButton(
                "我知道了",
                object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface, which: Int) {
                        dialog.dismiss()
                    }
                })
            builder.setNegativeColor("蓝色")
            builder.setIndex("1")
            builder.create().show()
        }
        binding.help3.setOnClickListener {
            val builder: CustomDialog.Builder = CustomDialog.Builder(mContext)
            builder.setMessage(communityDetail?.statistics_count?.sale_valid_des)
            builder.setTitle("售流通率：" + communityDetail?.statistics_count?.sale_valid_percent)
            builder.setNegativeButton(
                "我知道了",
                object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface, which: Int) {
                        dialog.dismiss()
                    }
                })
            builder.setNegativeColor("蓝色")
            builder.setIndex("1")
            builder.create().show()
        }
        // Shows the general statistics explanation, statistics_des, under a fixed title.
        binding.help2.setOnClickListener {
            val builder: CustomDialog.Builder = CustomDialog.Builder(mContext)
            builder.setMessage(communityDetail?.statistics_des)
            builder.setTitle("数据统计说明")
            builder.setNegativeButton(
                "我知道了",
                object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface, which: Int) {
                        dialog.dismiss()
                    }
                })
            builder.setNegativeColor("蓝色")
            builder.setIndex("1")
            builder.create().show()
        }





        // Both share buttons run the same flow. They do nothing until a detail has loaded, since
        // the share card uses its title, address and cover.
        binding.share6.setOnClickListener {
            if (null == communityDetail) return@setOnClickListener

            getShare()
        }

        binding.share.setOnClickListener {
            if (null == communityDetail) return@setOnClickListener

            getShare()

        }


        //查看更多
        binding.ckgd.setOnClickListener {
            val intent2 = Intent(mContext, LoupanInfoCpActivity::class.java)
            intent2.putExtra("hiddenInfo", communityDetail?.hidden_info as Serializable?)
            startActivity(intent2)

        }


        // At the top (scrollY 0) the floating title bar reTitle is hidden. While the page is
        // scrolled, a downward move of more than 6 px between two callbacks shows it, and it then
        // stays visible until the top is reached again. Example: oldScrollY 100 and scrollY 110
        // give a difference of 10, so the bar appears. The first time the bar is hidden while
        // scrolled, its status-bar padding is applied once.
        binding.scollview.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (scrollY > 0) {
                if (binding.reTitle.visibility == View.GONE && !this@LoupanDetailActivity.isInited) {
                    SystemBarHelper.setHeightAndPadding(mContext, binding.reTitle)
                    this@LoupanDetailActivity.isInited = true
                }
                if (scrollY - oldScrollY > 6) {
                    binding.reTitle.visibility = View.VISIBLE
                }
            } else {
                binding.reTitle.visibility = View.GONE
            }
        })

        // The tab styling and btype change before the null check, so the tab switches visually
        // even with no detail loaded. The list then shows sale records, or the "no records" view
        // when there are none.
        binding.sale.setOnClickListener {
            this@LoupanDetailActivity.btype = "sale"
            binding.sale.setTextColor(resources.getColor(R.color.dhzjcolor))
            binding.sale.setBackgroundResource(R.drawable.bg_loupan_hxd1)
            binding.sale.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            binding.rent.setTextColor(resources.getColor(R.color.txtcolor2))
            binding.rent.setBackgroundResource(R.drawable.bg_loupan_hxd2)
            binding.rent.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            if (communityDetail == null) return@setOnClickListener

            if (communityDetail!!.sale_bargain_info != null && communityDetail!!.sale_bargain_info.size > 0) {
                binding.cjlist.visibility = View.VISIBLE
                binding.nocj.visibility = View.GONE
                if (bargainListAdapter == null) {
                    bargainListAdapter = BargainListAdapter(communityDetail!!.sale_bargain_info)
                    binding.cjlist.adapter = bargainListAdapter
                } else
                    bargainListAdapter!!.setData(communityDetail!!.sale_bargain_info)
            } else {
                binding.cjlist.visibility = View.GONE
                binding.nocj.visibility = View.VISIBLE
            }
        }
        // Mirrors the sale tab for lease records. It reuses the same adapter, so the rows switch
        // in place.
        binding.rent.setOnClickListener {
            this@LoupanDetailActivity.btype = "lease"
            binding.rent.setTextColor(resources.getColor(R.color.dhzjcolor))
            binding.rent.setBackgroundResource(R.drawable.bg_loupan_hxd1)
            binding.rent.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            binding.sale.setTextColor(resources.getColor(R.color.txtcolor2))
            binding.sale.setBackgroundResource(R.drawable.bg_loupan_hxd2)
            binding.sale.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            if (communityDetail == null) return@setOnClickListener

            if (communityDetail!!.lease_bargain_info != null && communityDetail!!.lease_bargain_info.size > 0) {
                binding.cjlist.visibility = View.VISIBLE
                binding.nocj.visibility = View.GONE
                if (bargainListAdapter == null) {
                    bargainListAdapter = BargainListAdapter(communityDetail!!.lease_bargain_info)
                    binding.cjlist.adapter = bargainListAdapter
                } else
                    bargainListAdapter!!.setData(communityDetail!!.lease_bargain_info)
            } else {
                binding.cjlist.visibility = View.GONE
                binding.nocj.visibility = View.VISIBLE
            }
        }

        //查看更多成交记录
        binding.ckcjjl.setOnClickListener {
            val intent2 = Intent(mContext, LoupanCjListCpActivity::class.java)
            intent2.putExtra("id", communityId)
            intent2.putExtra("type", btype)
            startActivity(intent2)

        }

        //查看更多网签记录
        binding.ckwqjl.setOnClickListener {
            val intent2 = Intent(mContext, LoupanWqListCpActivity::class.java)
            intent2.putExtra("id", communityId)
            startActivity(intent2)


        }
    }


    /**
     * Requests share data for this community. An HTTP 200 with non-null data opens the share
     * popup. An HTTP 200 with null data does nothing. Any other status, or an IOException, shows
     * the network error toast.
     */
    private fun getShare() {
        communityRequest.getShareInfo(
            communityId,
            HkbShare::class.java,
            object : OkHttpCallback<HkbShare> {
                override fun onResponse(response: HttpResponse<HkbShare>) {
                    if (response.response.code() == 200) {
                        if (response.result.data != null) {
                            shareOperation(response.result.data)
                        }
                    } else {
                        Toast.makeText(
                            this@LoupanDetailActivity.mContext,
                            R.string.network_error,
                            Toast.LENGTH_LONG
                        )
                            .show()
                    }
                }

                override fun onFailure(call: Call, e: IOException) {
                    Toast.makeText(
                        this@LoupanDetailActivity.mContext,
                        R.string.network_error,
                        Toast.LENGTH_LONG
                    )
                        .show()
                }
            })
    }

    /**
     * Clears the field only when the popup is showing. A popup that exists but is not showing
     * stays referenced.
     */
    private fun dissmissShareWindow() {
        if (null != popWindowShare) {
            if (popWindowShare!!.isShowing) {
                popWindowShare!!.dismiss()
                popWindowShare = null
            }
        }
    }

    /**
     * Builds the full-screen share popup. The "wx" view sends a mini-program card to a chat. The
     * "pyq" view sends a webpage link to the timeline. Both use the share data returned by
     * getShare, and the poster-sharing row is hidden.
     */
    private fun shareOperation(data: HkbShare.Data) {
        dissmissShareWindow()
        val mView: View =
            View.inflate(this, R.layout.popwindow_share_operation2, null)
        val wx = mView.findViewById<TextView>(R.id.wx)
        val wxxcx = mView.findViewById<TextView>(R.id.pyq)
        val linehbfx = mView.findViewById<LinearLayout>(R.id.linehbfx)
        linehbfx.visibility = View.GONE
        val cancle = mView.findViewById<TextView>(R.id.cancle)
        val blank = mView.findViewById<View>(R.id.blank)
        wx.setOnClickListener {
            // A new WeChat API object is created on each tap from the app id string.
            val api = WXAPIFactory.createWXAPI(this@LoupanDetailActivity.mContext, "YOUR_WX_APP_ID")
            val miniProgramObj = WXMiniProgramObject()
            // The same mini-program URL is used both as the fallback webpage address and as the
            // page path. userName is the app_id returned with the share data.
            miniProgramObj.webpageUrl = data.mnp_share_url

            miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE// 正式版:0，测试版:1，体验版:2

            miniProgramObj.userName = data.app_id
            miniProgramObj.path = data.mnp_share_url

            val msg = WXMediaMessage(miniProgramObj)

            // Title and description are taken from the community's title and address.
            if (communityDetail != null) {
                msg.title =
                    communityDetail!!.title //小程序消息title
                msg.description =
                    communityDetail!!.detail_address
            }
            // Glide's submit().get() blocks until the cover is loaded, so it runs on a plain
            // background thread, and sendReq is also called from that thread. Any exception ends
            // the thread without sending anything and shows a network error toast.
            if (!TextUtils.isEmpty(communityDetail!!.cover_url)) {
                val thread = Thread {
                    try {
                        val bmp =
                            Glide.with(this@LoupanDetailActivity.mContext).asBitmap()
                                .load(communityDetail!!.cover_url).submit().get()

                        // The cover is scaled to 360×200 and compressed with a limit argument of
                        // 128*1024 - 2*1024 = 129,024. The scaled copy is recycled once its bytes
                        // are stored in the message.
                        val thumbBmp: Bitmap =
                            Bitmap.createScaledBitmap(bmp, 360, 200, true)
                        msg.thumbData = ImageUtils.compressBitmapToBytes(thumbBmp, 128 * 1024 - 2 * 1024)
                        thumbBmp.recycle()

                        val req = SendMessageToWX.Req()
                        req.message = msg
                        req.scene =
                            SendMessageToWX.Req.WXSceneSession // 仅支持会话场景

                        api.sendReq(req)
                    } catch (e: Exception) {
                        LogUtil.e("loupan_detail", "分享失败：" + e.message)
                        this@LoupanDetailActivity.runOnUiThread {
                            Toast.makeText(
                                this@LoupanDetailActivity.mContext,
                                R.string.network_error,
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                }

                thread.start()
            } else {
                // Without a cover URL, the bundled slt image becomes the thumbnail, and the
                // request is sent at once on the calling thread.
                msg.setThumbImage(BitmapFactory.decodeResource(resources, R.mipmap.slt))

                val req = SendMessageToWX.Req()
                req.message = msg
                req.scene =
                    SendMessageToWX.Req.WXSceneSession // 仅支持会话场景

                api.sendReq(req)
            }
        }
        // Shares the community's wap_url as a webpage to the timeline. Only the title is set. The
        // address is logged but not attached as a description.
        wxxcx.setOnClickListener {
            val api = WXAPIFactory.createWXAPI(this@LoupanDetailActivity.mContext, "YOUR_WX_APP_ID")

            val webpageObj = WXWebpageObject()
            webpageObj.webpageUrl = data.wap_url

            val msg = WXMediaMessage(webpageObj)
            msg.title =
                communityDetail!!.title

            LogUtil.i("loupan_detail", "des=" + communityDetail!!.detail_address)


            if (!TextUtils.isEmpty(communityDetail!!.cover_url)) {
                val thread = Thread(object : Runnable {
                    override fun run() {
                        try {
                            val bmp =
                                Glide.with(this@LoupanDetailActivity.mContext).asBitmap()
                                    .load(communityDetail!!.cover_url).submit().get()

                            // The timeline thumbnail is 200×200 and compressed with a limit
                            // argument of 128*1024 = 131,072.
                            val thumbBmp: Bitmap =
                                Bitmap.createScaledBitmap(bmp, 200, 200, true)
                            msg.thumbData = ImageUtils.compressBitmapToBytes(thumbBmp, 128 * 1024)
                            thumbBmp.recycle()

                            val req = SendMessageToWX.Req()
                            req.message = msg
                            req.scene =
                                SendMessageToWX.Req.WXSceneTimeline

                            api.sendReq(req)
                        } catch (e: Exception) {
                            LogUtil.e("loupan_detail", "分享失败：" + e.message)
                            this@LoupanDetailActivity.runOnUiThread {
                                Toast.makeText(
                                    this@LoupanDetailActivity.mContext,
                                    R.string.network_error,
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                        }
                    }
                })

                thread.start()
            } else {
                // With no cover URL, the launcher icon is scaled to the same 200×200 and
                // compressed the same way.
                val bmp =
                    BitmapFactory.decodeResource(resources, R.mipmap.launcher)
                val thumbBmp: Bitmap =
                    Bitmap.createScaledBitmap(bmp, 200, 200, true)
                msg.thumbData = ImageUtils.compressBitmapToBytes(thumbBmp, 128 * 1024)
                thumbBmp.recycle()

                val req = SendMessageToWX.Req()
                req.message = msg
                req.scene =
                    SendMessageToWX.Req.WXSceneTimeline

                api.sendReq(req)
                // The progress dialog is hidden only in this branch. The background-thread paths
                // do not touch it.
                hideProgressDialog()
            }
        }
        mView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val width: Int = mView.measuredWidth
        val height: Int = mView.measuredHeight
        // Both the cancel text and the blank area above the panel close the popup.
        cancle.setOnClickListener { dissmissShareWindow() }

        blank.setOnClickListener { dissmissShareWindow() }
        // The popup fills the screen and takes focus, so taps outside the share panel land on the
        // blank view.
        popWindowShare = PopupWindow(
            mView,
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true
        )
        popWindowShare!!.animationStyle = R.style.AnimationPop
        popWindowShare!!.setBackgroundDrawable(BitmapDrawable())
        popWindowShare!!.isFocusable = true
        // With clipping disabled, the popup window may extend past the screen bounds and is not
        // pushed back inside them.
        popWindowShare!!.isClippingEnabled = false
        // Shown at the bottom centre of the decor view, with no offset.
        popWindowShare!!.showAtLocation(this.window.decorView, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)
    }

    /**
     * Rebuilds picturesList and picturesListType from the detail's photo categories, then
     * refreshes both adapters and the page counter. Video categories count as having content when
     * their videos list is non-empty. All other categories count when their items list is
     * non-empty. Example: a category "A" with 2 items, an empty "B" and a "视频" category with 1
     * video give unNullPic [A, 视频], three carousel beans with pos 0, 0, 1, two tabs, and the
     * counter "1/3".
     */
    private fun setPrictures() {
        val photos = communityDetail!!.photos
        this.pictures = photos
        var image: NewHouseImage

        // When there are no categories, one unnamed category with the single item "11111111111" is
        // added so that the carousel has one entry. Because pictures shares the detail's list
        // object, the entry is also added to communityDetail.photos.
        if (this.pictures == null || this.pictures.size == 0) {
            image = NewHouseImage()
            image.name = ""
            image.items = ArrayList()
            image.items.add("11111111111")
            if (this.pictures == null) this.pictures = ArrayList()
            this.pictures.add(image)
        }

        // All three lists are cleared first, so a repeated detail result replaces the previous
        // content instead of appending to it.
        unNullPic.clear()
        picturesList.clear()
        picturesListType!!.clear()

        for (i in 0 until pictures.size) {
            if ("视频" == pictures[i].name) {
                var videos: List<NewHouseImage.Video>? = pictures[i].videos
                if (null != videos && !videos.isEmpty()) {
                    unNullPic.add(pictures[i])
                }
            } else {
                var preflist: List<String>? = pictures[i].items
                if (preflist != null && preflist.isNotEmpty()) {
                    unNullPic.add(pictures[i])
                }
            }
        }

        // When no category has content, the "11111111111" category is appended and the scan is
        // repeated over items only. That appended category is then the one that gets picked up.
        if (unNullPic.size == 0) {
            image = NewHouseImage()
            image.name = ""
            image.items = ArrayList()
            image.items.add("11111111111")
            this.pictures.add(image)

            for (i in 0 until pictures.size) {
                var preflist: List<String>? = pictures[i].items
                if (preflist != null && preflist.isNotEmpty()) {
                    unNullPic.add(pictures[i])
                }
            }
        }

        // Flattens each non-empty category in order. pos is the category's index in unNullPic, the
        // size value is the 1-based index inside the category, and only the very first bean
        // overall starts checked.
        for (i in 0 until unNullPic.size) {
            if ("视频" == unNullPic[i].name) {
                var videos: List<NewHouseImage.Video> = unNullPic[i].videos
                var size = videos.size

                var j = 0
                while (j < size) {
                    val b = PictureBean()
                    // For videos, url holds the playable link and sptp holds the cover image that
                    // the carousel shows.
                    b.url = videos[j].video_link
                    b.sptp = videos[j].photo_link
                    b.pos = i
                    b.setSize("" + (j + 1))
                    b.title = unNullPic[i].name
                    if (i == 0 && j == 0) b.isChecked = true
                    else b.isChecked = false
                    picturesList.add(b)
                    // Unnamed categories, such as the "11111111111" one, get no tab. A named
                    // category adds its first bean as its tab, unless a tab with that title
                    // already exists.
                    if ("" != unNullPic[i].name) {
                        var isHasTitle = false
                        for (type in 0 until picturesListType!!.size) {
                            if (TextUtils.equals(
                                    picturesListType!![type].title,
                                    unNullPic[i].name
                                )
                            ) {
                                isHasTitle = true
                                break
                            }
                        }

                        if (!isHasTitle) {
                            picturesListType!!.add(b)
                        }
                    }

                    j++
                }
            } else {
                var preflist: List<String> = unNullPic[i].items
                var size = preflist.size

                var j = 0
                while (j < size) {
                    val b = PictureBean()
                    b.url = preflist[j]
                    b.pos = i
                    b.setSize("" + (j + 1))
                    b.title = unNullPic[i].name
                    if (i == 0 && j == 0) b.isChecked = true
                    else b.isChecked = false
                    picturesList.add(b)
                    if ("" != unNullPic[i].name) {
                        val diagramBean = PictureBean()
                        diagramBean.pos = i
                        if (i == 0) {
                            diagramBean.isChecked = true
                            diagramBean.setSize("1")
                        } else {
                            diagramBean.isChecked = false
                            diagramBean.setSize("0")
                        }

                        diagramBean.title = unNullPic[i].name
                        diagramBean.total = preflist.size
                        var isHasTitle = false
                        for (type in 0 until picturesListType!!.size) {
                            if (TextUtils.equals(
                                    picturesListType!![type].title,
                                    unNullPic[i].name
                                )
                            ) {
                                isHasTitle = true
                                break
                            }
                        }

                        // The tab entry is the same object as the first carousel bean of its
                        // category, so later checked and size changes on the tab also change that
                        // bean.
                        if (!isHasTitle) {
                            picturesListType!!.add(b)
                        }
                    }


                    j++
                }

            }

        }


        // Both adapters already hold these list objects. setData re-assigns them and redraws.
        photoListAdapter!!.setData(picturesList)


        selectImageTypeAdapter!!.setData(picturesListType)



        // A carousel with only the "11111111111" entry hides the counter. Any other content starts
        // the counter at "1/N".
        if (picturesList.size == 1 && "11111111111" == picturesList[0].url) {
            binding.page.visibility = View.GONE
        } else {
            binding.page.visibility = View.VISIBLE
            binding.page.text = "1" + "/" + picturesList.size
        }

    }

    private var photoListAdapter: PhotoListAdapter? = null

    /**
     * Full-width carousel pages. Video beans show their cover with a play badge, and image beans
     * show the picture. A tap either plays the video or opens the full-screen viewer at the tapped
     * position.
     */
    inner class PhotoListAdapter(private var list1s: List<PictureBean>?) :
        RecyclerView.Adapter<PhotoListAdapter.MyViewHolder>() {
        inner class MyViewHolder(binding: View) : RecyclerView.ViewHolder(binding) {
            var ivhouse: ImageView
            var linelayout: LinearLayout
            var imgvideo: ImageView

            init {
                this.ivhouse = binding.findViewById(R.id.iv_house)
                this.linelayout = binding.findViewById(R.id.frame)
                this.imgvideo = binding.findViewById(R.id.imgvideo)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            return MyViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.adapter_full_imageview, parent, false)
            )
        }

        @SuppressLint("SetTextI18n")
        @UiThread
        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            // Requires list1s to be non-null whenever the list is bound or counted.
            val bean: PictureBean = list1s!![position]

            if ("视频" == bean.title) {
                Glide
                    .with(this@LoupanDetailActivity.mContext)
                    .load(bean.sptp)
                    .placeholder(R.mipmap.icon_placeholder)
                    .error(R.mipmap.icon_placeholder)
                    .into(holder.ivhouse)

                holder.imgvideo.visibility = View.VISIBLE
            } else {
                // With the preference on, the stored URL is loaded as is. Otherwise "!t800" is
                // appended to it.
                if (this@LoupanDetailActivity.isTp) {
                    Glide
                        .with(this@LoupanDetailActivity.mContext)
                        .load(bean.url)
                        .placeholder(R.mipmap.icon_placeholder)
                        .error(R.mipmap.icon_placeholder)
                        .into(holder.ivhouse)
                } else {
                    Glide
                        .with(this@LoupanDetailActivity.mContext)
                        .load(bean.url + "!t800")
                        .placeholder(R.mipmap.icon_placeholder)
                        .error(R.mipmap.icon_placeholder)
                        .into(holder.ivhouse)
                }

                holder.imgvideo.visibility = View.GONE
            }

            holder.linelayout.setOnClickListener {


                // An empty video URL shows the transcoding notice instead of opening the player.
                if ("视频" == bean.title) {
                    if (!TextUtils.isEmpty(bean.url)) {
                        startActivity(
                            Intent(
                                this@LoupanDetailActivity, PlayVideoActivity::class.java
                            ).putExtra("url", bean.url)
                        )
                    } else{
                        AlertToast("视频正在转码中，请稍后")
                    }
                } else {
                    // The viewer receives the whole flattened list and starts at this bean's
                    // index, with "from" set to 1.
                    this@LoupanDetailActivity.mContext.startActivity(
                        Intent(
                            this@LoupanDetailActivity.mContext,
                            HousePicDetailActivity1::class.java
                        )
                            .putExtra("from", 1)
                            .putExtra("images", this@LoupanDetailActivity.picturesList as Serializable)
                            .putExtra(
                                "title_index", position
                            )
                    )
                }
            }
        }

        override fun getItemCount(): Int {
            return list1s!!.size
        }

        fun setData(picturesList: List<PictureBean>?) {
            list1s = picturesList
            notifyDataSetChanged()
        }
    }



    /**
     * The category tab bar above the carousel. Tapping a tab scrolls the carousel to that
     * category's first bean and updates the checked tabs and the counter.
     */
    inner class PhotoListTypeAdapter(private var list2s: List<PictureBean>?) :
        RecyclerView.Adapter<PhotoListTypeAdapter.MyViewHolder>() {
        inner class MyViewHolder(binding: View) : RecyclerView.ViewHolder(binding) {
            var info: TextView

            init {
                this.info = binding.findViewById(R.id.info)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            return MyViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.adapter_select_image_loupan, parent, false)
            )
        }

        @SuppressLint("SetTextI18n")
        @UiThread
        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            val bean: PictureBean = list2s!![position]

            holder.info.text = bean.title
            // A single tab gets its own background. With several tabs, a checked tab's background
            // depends on whether it is first, last or in the middle, and unchecked tabs become
            // transparent.
            if (list2s!!.size == 1) {
                holder.info.setBackgroundResource(R.drawable.bg_loupan_pcolor4)
            } else {
                if (bean.isChecked) {
                    if (position == 0) {
                        holder.info.setBackgroundResource(R.drawable.bg_loupan_pcolor1)
                    } else if (position == list2s!!.size - 1) {
                        holder.info.setBackgroundResource(R.drawable.bg_loupan_pcolor3)
                    } else {
                        holder.info.setBackgroundResource(R.drawable.bg_loupan_pcolor2)
                    }


                } else {
                    holder.info.setBackgroundColor(
                        this@LoupanDetailActivity.mContext.resources.getColor(
                            R.color.transparent
                        )
                    )
                }
            }



            // posValue is the tapped tab's category index. p becomes the first carousel index with
            // that pos, or stays 0 if none has it. Example: with 3 beans in category 0 and 2 in
            // category 1, tapping the second tab gives p 3 and the counter "4/5".
            holder.info.setOnClickListener {
                if (picturesListType != null && picturesListType!!.size > 0) {
                    picturesList[position].isChecked = true

                    var posValue = picturesListType!![position].pos
                    for (k in 0 until picturesListType!!.size) {
                        if (picturesListType!![k].pos == posValue) {
                            picturesListType!![k].isChecked = true
                            picturesListType!![k].setSize("1")
                        } else {
                            picturesListType!![k].isChecked = false
                            picturesListType!![k].setSize("0")
                        }
                    }
                    selectImageTypeAdapter!!.setData(picturesListType)

                    var p = 0
                    for (i in picturesList.indices) {
                        if (posValue == picturesList[i].pos) {
                            p = i
                            break
                        }
                    }

                    selectImageTypeAdapter!!.setData(picturesListType)

                    binding.rvImage.scrollToPosition(p)
                    if (picturesList.size == 1 && "11111111111" == picturesList[0].url) return@setOnClickListener
                    val index = p + 1
                    binding.page.visibility = View.VISIBLE
                    binding.page.text = "" + index + "/" + picturesList.size
                }
            }

        }

        override fun getItemCount(): Int {
            return list2s!!.size
        }

        fun setData(picturesListType: List<PictureBean>?) {
            list2s = picturesListType
            notifyDataSetChanged()
        }
    }


    /**
     * Room type cards, each showing a cover image, the house type and the building area with a
     * "建面" prefix. HxtListAdapter replaces the list through setData when a room filter tab is
     * tapped.
     */
    inner class HxdListAdapter(private var lists: List<CommunityDetail.HouseRoomType>) :
        RecyclerView.Adapter<HxdListAdapter.MyViewHolder>() {
        inner class MyViewHolder(binding: View) : RecyclerView.ViewHolder(binding) {
            var room: TextView
            var area: TextView
            var img: ImageView

            init {
                this.room = binding.findViewById(R.id.room)
                this.area = binding.findViewById(R.id.area)
                this.img = binding.findViewById(R.id.img)

            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            return MyViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_loupan_hxt, parent, false)
            )
        }

        @SuppressLint("SetTextI18n")
        @UiThread
        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            val info: CommunityDetail.HouseRoomType = lists[position]

            Glide
                .with(this@LoupanDetailActivity.mContext)
                .load(info.cover_img)
                .error(R.mipmap.icon_placeholder)
                .into(holder.img)

            holder.room.text = info.house_type
            holder.area.text = "建面" + info.building_area
        }

        override fun getItemCount(): Int {
            return lists.size
        }

        fun setData(listRooms: List<CommunityDetail.HouseRoomType>) {
            lists = listRooms
            notifyDataSetChanged()
        }
    }

    /**
     * Room filter tabs. id 1 marks the selected tab, drawn bold with the highlighted background,
     * and id 0 marks the others.
     */
    inner class HxtListAdapter(private var lists: List<BaseObject>) :
        RecyclerView.Adapter<HxtListAdapter.MyViewHolder>() {
        inner class MyViewHolder(binding: View) : RecyclerView.ViewHolder(binding) {
            var room: TextView

            init {
                this.room = binding.findViewById(R.id.room)

            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            return MyViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_loupan_hxd, parent, false)
            )
        }

        @SuppressLint("SetTextI18n")
        @UiThread
        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            val info: BaseObject = lists[position]


            holder.room.text = info.name.safe("")
            if (info.id == 0) {

                holder.room.setTextColor(resources.getColor(R.color.txtcolor2))
                holder.room.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                holder.room.setBackgroundResource(R.drawable.bg_loupan_hxd2)
            } else {
                holder.room.setTextColor(resources.getColor(R.color.dhzjcolor))
                holder.room.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                holder.room.setBackgroundResource(R.drawable.bg_loupan_hxd1)
            }
            // Clears every tab, selects this one and redraws. It then filters the detail's
            // house_room_type by room == alias, or uses the whole list for "全部", and pushes the
            // result into the room card adapter.
            holder.room.setOnClickListener {

                for (k in lists.indices) {
                    lists[k].id = 0
                }
                info.id = 1
                notifyDataSetChanged()

                if (communityDetail != null) {
                    if (communityDetail!!.house_room_type != null){
                        var hxdlist: MutableList<CommunityDetail.HouseRoomType> = ArrayList()

                        if (info.alias == "全部") {
                            // For "全部", the adapter receives the detail's own list object, not a
                            // copy.
                            hxdlist = communityDetail!!.house_room_type
                        } else {
                            for (room in communityDetail!!.house_room_type) {
                                if (room.room == info.alias) {
                                    hxdlist.add(room)
                                }
                            }
                        }
                        if (hxdListAdapter == null) {
                            hxdListAdapter = HxdListAdapter(hxdlist)
                            binding.hxd.adapter = hxdListAdapter
                        } else
                            hxdListAdapter!!.setData(hxdlist)

                    }
                }




            }

        }

        override fun getItemCount(): Int {
            return lists.size
        }
    }


    /**
     * Facility category tabs, using the same id 0 and 1 selection styling as the room tabs.
     */
    inner class PtListAdapter(private var lists: List<BaseObject>) :
        RecyclerView.Adapter<PtListAdapter.MyViewHolder>() {
        inner class MyViewHolder(binding: View) : RecyclerView.ViewHolder(binding) {
            var type: TextView

            init {
                this.type = binding.findViewById(R.id.room)

            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            return MyViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_loupan_hxd, parent, false)
            )
        }

        @SuppressLint("SetTextI18n")
        @UiThread
        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            val info: BaseObject = lists[position]


            holder.type.text = info.name.safe("")
            if (info.id == 0) {

                holder.type.setTextColor(resources.getColor(R.color.txtcolor2))
                holder.type.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                holder.type.setBackgroundResource(R.drawable.bg_loupan_hxd2)
            } else {
                holder.type.setTextColor(resources.getColor(R.color.dhzjcolor))
                holder.type.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                holder.type.setBackgroundResource(R.drawable.bg_loupan_hxd1)
            }
            // Selects the tapped tab and asks LpModel for that category's around info. The rows
            // change later, when mAroundInfo emits the result.
            holder.type.setOnClickListener {


                for (k in lists.indices) {
                    lists[k].id = 0
                }
                info.id = 1

                mModel.getAroundInfo(this@LoupanDetailActivity.communityId, info.name)

                notifyDataSetChanged()
            }

        }

        override fun getItemCount(): Int {
            return lists.size
        }
    }

    /**
     * Facility rows, each showing a name and a distance, with "--" given as the fallback for both.
     */
    inner class PtInfoListAdapter(private var lists: List<CommunityDetail.AroundInfo>) :
        RecyclerView.Adapter<PtInfoListAdapter.MyViewHolder>() {
        inner class MyViewHolder(binding: View) : RecyclerView.ViewHolder(binding) {
            var info: TextView
            var distance: TextView

            init {
                this.info = binding.findViewById(R.id.info)
                this.distance = binding.findViewById(R.id.distance)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            return MyViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_loupan_pt, parent, false)
            )
        }

        @SuppressLint("SetTextI18n")
        @UiThread
        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            val info: CommunityDetail.AroundInfo = lists[position]
            holder.info.text = info.name.safe("--")
            holder.distance.text = info.distance.safe("--")

        }

        override fun getItemCount(): Int {
            return lists.size
        }

        fun setData(data: List<CommunityDetail.AroundInfo>) {
            lists = data
            notifyDataSetChanged()
        }
    }

    /**
     * Deal record rows, each with a cover that has 16 px rounded corners, the signing date, room
     * and area, floor, decoration and direction, and a price.
     */
    inner class BargainListAdapter(private var lists: List<CommunityDetail.BargianInfo>) :
        RecyclerView.Adapter<BargainListAdapter.MyViewHolder>() {

        inner class MyViewHolder(binding: View) : RecyclerView.ViewHolder(binding) {

            var info1: TextView
            var info2: TextView
            var price: TextView
            var unitprice: TextView
            var date: TextView
            var img: ImageView

            var line2: View


            init {
                this.unitprice = binding.findViewById(R.id.unitprice)
                this.price = binding.findViewById(R.id.price)
                this.info2 = binding.findViewById(R.id.info2)
                this.info2 = binding.findViewById(R.id.info2)
                this.info1 = binding.findViewById(R.id.info1)
                this.img = binding.findViewById(R.id.img)

                this.date = binding.findViewById(R.id.date)
                this.line2 = binding.findViewById(R.id.line2)

            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            return MyViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_loupan_cjjl, parent, false)
            )
        }

        @SuppressLint("SetTextI18n")
        @UiThread
        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            val info: CommunityDetail.BargianInfo = lists[position]

            Glide
                .with(this@LoupanDetailActivity.mContext)
                .load(info.cover_img)
                .error(R.mipmap.icon_placeholder)
                .transform((RoundedCorners(16)))
                .into(holder.img)

            holder.date.text = info.fixtured_at.safe("--") + "  签约"
            holder.info1.text = info.room.safe("--") + " / " + info.source_area.safe("--")
            holder.info2.text =
                info.floor_num_type.safe("--") + "/" + info.decoration_level.safe("--") + "/" + info.direction.safe(
                    "--"
                )
            holder.price.text = info.price.safe("--")

            // Records whose type is "租赁" hide the unit price. Every other type shows it.
            if ("租赁" != info.type) {
                holder.unitprice.text = info.unit_price.safe("--")
                holder.unitprice.visibility = View.VISIBLE
            } else {
                holder.unitprice.visibility = View.GONE
            }

        }

        override fun getItemCount(): Int {
            return lists.size
        }

        fun setData(saleBargainInfo: List<CommunityDetail.BargianInfo>) {
            lists = saleBargainInfo
            notifyDataSetChanged()
        }
    }


    /**
     * Network-sign rows, each showing the address, the signing date and the company, with "--"
     * given as the fallback for each.
     */
    inner class WqListAdapter(private var lists: List<CommunityDetail.NetWorkSignInfo>) :
        RecyclerView.Adapter<WqListAdapter.MyViewHolder>() {
        inner class MyViewHolder(binding: View) :
            RecyclerView.ViewHolder(binding) {
            var riqi: TextView
            var gongsi: TextView
            var info: TextView

            init {
                this.riqi = binding.findViewById(R.id.riqi)
                this.gongsi = binding.findViewById(R.id.gongsi)
                this.info = binding.findViewById(R.id.info)

            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            return MyViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_loupan_wqjl, parent, false)
            )
        }

        @SuppressLint("SetTextI18n")
        @UiThread
        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            val info: CommunityDetail.NetWorkSignInfo = lists[position]
            holder.info.text = info.address.safe("--")
            holder.riqi.text = "网签日期:" + info.signed_at.safe("--")
            holder.gongsi.text = "成交公司:" + info.company_name.safe("--")

        } override fun getItemCount(): Int {
            return lists.size
        }
    }
}
