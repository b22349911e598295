/*
 * Shows a house's pictures as a horizontally paged, one-image-per-page list, with a strip of
 * category tabs above it that stays in step with the pictures. The data comes from the category
 * list passed in the launching intent. init reads the extras, then initPos turns the requested
 * category and picture into one flat index, initRecyclerView wires both lists, and initData
 * flattens the non-empty categories into one SurveyBean1 per picture plus one tab per distinct
 * title. Tapping a tab scrolls to that category's first picture, and a settled swipe re-checks the
 * tab whose pos matches the visible picture. Buttons on each page set the house cover through
 * HouseRequest or start the download flow, which resumes in onRequestPermissionsResult.
 */
package com.melmerio.agent.activity.house

import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.melmerio.agent.R
import com.melmerio.agent.activity.BaseActivity
import com.melmerio.agent.adapter.SurveyImageTypeAdapter
import com.melmerio.agent.commons.CommonParameter
import com.melmerio.agent.entity.BaseEntity
import com.melmerio.agent.entity.SourceImage
import com.melmerio.agent.entity.SurveyBean1
import com.melmerio.agent.http.HouseRequest
import com.melmerio.agent.http.HttpResponse
import com.melmerio.agent.http.OkHttpCallback
import com.melmerio.agent.utils.LogUtil
import com.melmerio.agent.utils.OkHttpUtil
import com.melmerio.agent.utils.PictureUtils
import com.melmerio.agent.utils.PreferenceUtils
import com.melmerio.agent.widget.BaseQuickViewHolder
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.FileCallBack

import java.io.File
import java.io.IOException

import okhttp3.Call

import org.xutils.view.annotation.ViewInject

class TpPictureActivity : BaseActivity() {
    @ViewInject(R.id.rv_image_type)
    var rvImageType: RecyclerView? = null
    @ViewInject(R.id.rv_image)
    var rvImage: RecyclerView? = null

    /**
     * Both adapters are lateinit, so initRecyclerView must create them before initData calls
     * setList on them.
     */
    private lateinit var surveyImageViewAdapter: SurveyImageViewAdapter
    lateinit var surveyImageTypeAdapter: SurveyImageTypeAdapter

    /**
     * Holds the categories from surveyImages whose pics list is non-empty; its indices become the
     * pos value stored in every SurveyBean1 and tab.
     */
    private val unNullPic = mutableListOf<SourceImage>()
    private var surveyImages: List<SourceImage?>? = null
    private var surveyTypes: List<String?>? = null

    /**
     * Read from the if_open_tp_houzhui preference; when true, the fallback resolution load uses
     * the bare URL instead of appending !t1000.
     */
    private var isTp = false
    /**
     * Category index and the picture index within it, taken from the parentposition and position
     * extras, both defaulting to 0.
     */
    private var defaultParentPosition = 0
    private var defaultPosition = 0
    private var isSetType = false
    private val surveyBeans =
        mutableListOf<SurveyBean1>()//用来控制图片列表，所以一张图片一个对象
    private val surveyBeanTypes =
        mutableListOf<SurveyBean1>()//用来控制分类列表，所以分类列表是唯一的，而且显示size张图片大小

    private var houseRequest: HouseRequest? = null
    private var isDelete: Boolean = false
    /**
     * The value "1" hides the cover button and its divider on every page.
     */
    private var index: String? = null
    /**
     * Sent with the image id when setting the cover; 0 if the id extra is missing.
     */
    private var houseId: Int = 0
    /**
     * Picture whose download button was tapped last; read again by getlog and when the permission
     * result arrives.
     */
    internal var selSurveyBean: SurveyBean1? = null
    private var isSetCover: Boolean = false
    /**
     * When true, the download button (xzyt) is visible on each page.
     */
    private var issave = false
    /**
     * Replaced by a new HouseRequest on every setCover call, separate from houseRequest, which
     * getlog uses.
     */
    private var mHouseRequest: HouseRequest? = null

    //选中的第几张
    private var flatPosition: Int = 0

    /**
     * Only inflates the layout; reading extras and building the lists happen in init.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_survey_picture1)
    }

    override fun init() {
        super.init()
        setTitleText("房源图片")
        isTp =
            PreferenceUtils.readBoolConfig("if_open_tp_houzhui", this, false)
        houseRequest = HouseRequest(mContext)
        index = intent.getStringExtra("index")
        houseId = intent.getIntExtra("id", 0)
        issave = intent.getBooleanExtra("issave", false)
        window.statusBarColor = resources.getColor(R.color.black)
        // images must be present, since initPos and initData dereference it with !!.
        surveyImages =
            intent.getParcelableArrayListExtra<SourceImage>("images")
        defaultParentPosition = intent.getIntExtra("parentposition", 0)
        defaultPosition = intent.getIntExtra("position", 0)
        surveyTypes = intent.getStringArrayListExtra("types")

        // Order matters: initPos needs the extras read above, and initRecyclerView must run before
        // initData because it creates the adapters that initData fills.
        initPos()
        initRecyclerView()
        initData()
    }

    /**
     * Adds up the picture counts of every category before defaultParentPosition, then adds
     * defaultPosition. Example: counts [3, 0, 2, 4], parentposition 2 and position 1 give 3 + 0 +
     * 1 = 4. Null or empty lists add nothing, matching the flat list built in initData, which
     * drops those categories. flatPosition accumulates from its starting 0, so this runs once. If
     * defaultParentPosition is past the end, every category is counted.
     */
    private fun initPos() {
        loop@ for (i in 0..surveyImages!!.size - 1) {
            if (i == defaultParentPosition) {//找到了图片列表中是那个分类的
                break@loop
            } else {//计算前面还有多少张图片
                val picList = surveyImages!![i]!!.pics
                if (picList != null) {
                    if (picList!!.size > 0)
                        this.flatPosition += surveyImages!![i]!!.pics.size
                }
            }
        }
        flatPosition += defaultPosition// 再加上该分类中的图片序号

    }

    override fun registerEvents() {
        super.registerEvents()
    }

    private fun initRecyclerView() {
        rvImageType!!.setHasFixedSize(true)
        rvImageType!!.layoutManager = LinearLayoutManager(applicationContext,
            LinearLayoutManager.HORIZONTAL, false)
        surveyImageTypeAdapter =
                SurveyImageTypeAdapter(R.layout.adapter_survey_imagetype, surveyBeanTypes)


        rvImageType!!.adapter = surveyImageTypeAdapter
        // On a tab click, every tab with the tapped pos is checked with size "1" and every other
        // tab is unchecked with size "0". The picture list then scrolls to that category's first
        // picture.
        surveyImageTypeAdapter!!.setOnItemClickListener { _, _, position ->
            if (surveyBeanTypes.size > 0) {
                surveyBeanTypes[position].setChecked(true)
                val posi = surveyBeanTypes[position].pos//选中的分类

                    for (i in surveyBeanTypes.indices) {
                        if (surveyBeanTypes[i].pos == posi) {
                            surveyBeanTypes[i].setChecked(true)
                            surveyBeanTypes[i].setSize("1")
                        } else {
                            surveyBeanTypes[i].setChecked(false)
                            surveyBeanTypes[i].setSize("0")
                        }
                    }
                    surveyImageTypeAdapter.setList(surveyBeanTypes)
                //选择后恢复到分类的第一张
                var pi = 0
                // surveyBeans is grouped by ascending pos, so the first match is the category's
                // first picture; pi stays 0 if nothing matches.
                for (ijj in surveyBeans.indices) {
                    if (posi == surveyBeans[ijj].pos) {
                        pi = ijj
                        break
                    }

                }
                surveyImageTypeAdapter.setList(surveyBeanTypes)
                rvImage!!.scrollToPosition(pi)
            }
        }

        rvImage!!.setHasFixedSize(true)
        // Orientation 0 is LinearLayoutManager.HORIZONTAL; with the PagerSnapHelper attached, each
        // swipe settles on a single picture.
        val layoutManager =
            LinearLayoutManager(applicationContext, 0, false)
        //创建锁定对齐的PagerSnapHelper
        val helper = PagerSnapHelper()
        rvImage!!.layoutManager = layoutManager
        helper.attachToRecyclerView(rvImage)
        surveyImageViewAdapter =
                SurveyImageViewAdapter(R.layout.adapter_survey_image1, surveyBeans)
        rvImage!!.adapter = surveyImageViewAdapter
        // Only these two views report child clicks, and the handler branches on their ids.
        surveyImageViewAdapter.addChildClickViewIds(R.id.fengmian, R.id.xzyt)
        surveyImageViewAdapter.setOnItemChildClickListener { _, view, position ->
                when (view.id) {
                    // Tapping the cover button on the picture that is already the cover does
                    // nothing.
                    R.id.fengmian -> if (!surveyBeans[position].is_cover) {
                        setCover(position)
                    }
                    R.id.xzyt -> {
                        selSurveyBean = surveyImageViewAdapter.getItem(position)
                        // Request code 100 matches the one checked in onRequestPermissionsResult;
                        // getlog is called as soon as showPsave returns, without waiting for any
                        // result.
                        showPsave(selSurveyBean!!.url, 100)
                        getlog()
                    }
                }
            }
        rvImage!!.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The tabs are resynced only once scrolling has stopped, not on every drag frame.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    return
                }
                //停止滑动后按当前图片同步分类列表的选中状态
                val current = layoutManager.findFirstVisibleItemPosition()
                // findFirstVisibleItemPosition returns -1 when nothing is laid out; the range
                // check skips that case and any position outside the list.
                if (current < 0 || current >= surveyBeans.size) {
                    return
                }
                val currentPos = surveyBeans[current].pos
                // Unlike the tab click, this updates only the checked flag and leaves size
                // untouched.
                for (type in surveyBeanTypes) {
                    type.setChecked(type.pos == currentPos)
                }
                surveyImageTypeAdapter.setList(surveyBeanTypes)
            }
        })
    }

    /**
     * All three lists are cleared first, so a rebuild from surveyImages does not duplicate
     * entries.
     */
    private fun initData() {
        unNullPic.clear()
        surveyBeans.clear()
        surveyBeanTypes.clear()
        //去除没有图片的分类
        for (i in surveyImages!!.indices) {
            val picList1 = surveyImages!![i]!!.pics
            if (picList1 != null && picList1!!.size > 0) {
                unNullPic.add(surveyImages!![i]!!)
            }
        }
        //每一张图片对应的分类和位置，对应显示第几张
        for (i in unNullPic.indices) {

            // Example: categories A with 2 pictures and B with 3 give five beans with pos
            // 0,0,1,1,1 and size "1","2","1","2","3", plus tab A (total 2) and tab B (total 3).
            val picList = unNullPic[i]!!.pics
            for (j in picList!!.indices) {
                val surveyBean = SurveyBean1()

                surveyBean.id = picList!![j].id
                surveyBean.finished_url = picList!![j].finished_url
                surveyBean.list_url = picList!![j].list_url
                surveyBean.setUrl(picList!![j].url)
                surveyBean.is_cover = picList!![j].isCover
                surveyBean.id = picList!![j].id
                surveyBean.file_height = picList!![j].file_height
                surveyBean.file_width = picList!![j].file_width
                surveyBean.status = picList!![j].status
                surveyBean.time = picList!![j].created_at
                surveyBean.agentname = picList!![j].agent_name
                // pos is the index in unNullPic, not in surveyImages; the tab click and scroll
                // sync compare beans by this value.
                surveyBean.setPos(i)

                // size holds the picture's 1-based number within its category.
                surveyBean.setSize((j + 1).toString() + "")
                surveyBean.setTitle(unNullPic[i].title)
                surveyBean.setLeng(unNullPic[i].length)
                surveyBean.setWith(unNullPic[i].width)
                surveyBean.setHeight(unNullPic[i].height)
                surveyBean.setSummary(unNullPic[i].summary)
                surveyBean.setMianji(unNullPic[i].square)
                surveyBean.image_upload_type = picList[j].image_upload_type

                // Only the bean at the requested category and picture starts out checked.
                if (i == defaultParentPosition && j == defaultPosition) {
                    surveyBean.setChecked(true)
                } else {
                    surveyBean.setChecked(false)
                }

                surveyBeans.add(surveyBean)
                //加完图片以后加对应的分类列表只有在分类列表中没有的时候才添加进去
                if ("" != unNullPic[i].title) {
                    // A candidate tab is built for every picture but added only if no tab has the
                    // same title yet. Categories sharing a title therefore share the first one's
                    // tab, with its pos and total.
                    var isUnique = true
                    val bean = SurveyBean1()
                    bean.setPos(i)
                    if (i == defaultParentPosition) {
                        bean.setChecked(true)
                        bean.setSize("1")
                    }else{
                        bean.setChecked(false)
                        bean.setSize("0")
                    }

                    bean.setTitle(unNullPic[i].title)
                    bean.setTotal(picList!!.size)
                    for (k in surveyBeanTypes.indices) {
                        if (TextUtils.equals(surveyBeanTypes[k].getTitle(), unNullPic[i].title)) {
                            isUnique = false
                            break
                        }

                    }
                    if (isUnique) {
                        surveyBeanTypes.add(bean)
                    }
                }
            }
        }

        surveyImageViewAdapter.setList(surveyBeans)//根据图片列表显示图片
        var qise = 0
        for (i in 0..surveyBeans.size - 1) {
            val pos = surveyBeans[i].pos
            if (defaultParentPosition == pos) {
                qise = i
                break
            }
        }
        // flatPosition must be a valid index in surveyBeans, because it is used directly for the
        // scroll and for reading the title below.
        rvImage!!.scrollToPosition(flatPosition)

        // 根据 surveyBeans 修改分类列表的选中状态
        val getTitle = surveyBeans[flatPosition]!!.title
        // Tabs are checked here by matching title, whereas the click and scroll handlers match by
        // pos.
        for (ss in surveyBeanTypes) {
            if (getTitle == ss.title) {
                ss.isChecked = true
            } else {
                ss.isChecked = false
            }
        }

        surveyImageTypeAdapter.setList(surveyBeanTypes)


    }

    /**
     * Binds one SurveyBean1 per page. It is an inner class because it reads isTp, issave and index
     * from the activity.
     */
    inner class SurveyImageViewAdapter(layoutResId: Int, data: MutableList<SurveyBean1>) :
        BaseQuickAdapter<SurveyBean1, BaseQuickViewHolder>(layoutResId, data) {
        private var mHandler: Handler? = null
        override fun convert(helper: BaseQuickViewHolder, item: SurveyBean1) {
            helper.setPlaceGlideImage2(mContext,R.id.iv_house, item.finished_url,2)
            // image_upload_type "1" shows the local-upload badge and "2" shows the on-site badge;
            // an empty or any other value hides both.
            if (!TextUtils.isEmpty(item.image_upload_type)) {
                if (item.image_upload_type == "1"){
                    helper.getView<LinearLayout>(R.id.li_local_upload).visibility = View.VISIBLE
                    helper.getView<LinearLayout>(R.id.li_on_site_shooting).visibility = View.GONE
                }else if (item.image_upload_type == "2"){
                    helper.getView<LinearLayout>(R.id.li_local_upload).visibility = View.GONE
                    helper.getView<LinearLayout>(R.id.li_on_site_shooting).visibility = View.VISIBLE
                }else {
                    helper.getView<LinearLayout>(R.id.li_local_upload).visibility = View.GONE
                    helper.getView<LinearLayout>(R.id.li_on_site_shooting).visibility = View.GONE
                }
            }else {
                helper.getView<LinearLayout>(R.id.li_local_upload).visibility = View.GONE
                helper.getView<LinearLayout>(R.id.li_on_site_shooting).visibility = View.GONE
            }
            if (!TextUtils.isEmpty(item.time)) {
                helper.setText(R.id.time, "上传时间：" + item.time)
            } else {
                helper.setText(R.id.time, "上传时间：暂无")
            }
            //分辨率
            helper.setText(R.id.xiangsu, item.file_width + "*" + item.file_height)
            val xiangsuView = helper.getView<View>(R.id.xiangsu)
            // The bean is stored as the view's tag so the asynchronous bitmap callback can tell
            // whether this holder was rebound to another picture before the load finished.
            xiangsuView.tag = item
            // When no width was supplied, the image is loaded as a bitmap and its pixel size is
            // written instead. file_width and file_height are never updated, so this load repeats
            // on every rebind.
            if (TextUtils.isEmpty(item.file_width)){
                var glideUrl = PictureUtils.buildGlideUrl(
                    if (isTp) item.getUrl() else item.getUrl() + "!t1000"
                )
                Glide
                        .with(mContext)
                        .asBitmap()
                        .load(glideUrl)
                        .into(object : CustomTarget<Bitmap>() {
                            // Writes the size only if the tag still refers to this exact bean
                            // (identity, not equality).
                            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                //未返回尺寸时用加载到的图片尺寸显示分辨率
                                if (xiangsuView.tag === item) {
                                    helper.setText(R.id.xiangsu, resource.width.toString() + "*" + resource.height)
                                }
                            }

                            override fun onLoadCleared(placeholder: Drawable?) {
                            }
                        })
            }



            //状态
            helper.setText(R.id.zhuangtai, item.status)
            //经纪人
            helper.setText(R.id.agent, item.agentname)
            // Each measurement falls back to 暂无 (none) when empty; for example, length 3.5 and no
            // width gives 长3.5m    宽暂无, and so on for height and area.
            var info = "房间信息："
            info += if (!TextUtils.isEmpty(item.leng)) "长" + item.leng + "m" else "长暂无"
            info += if (!TextUtils.isEmpty(item.width)) "    宽" + item.width + "m" else "    宽暂无"
            info += if (!TextUtils.isEmpty(item.height)) "    高" + item.height + "m" else "    高暂无"
            val msg: CharSequence =
                info + if (!TextUtils.isEmpty(item.square)) "    面积" + item.square + "m²" else "    面积暂无"

            if (!TextUtils.isEmpty(msg)) {
                helper.setText(R.id.info, msg)
            } else {
                helper.setText(R.id.info, null)
            }
            if (item.is_cover) {
                helper.setText(R.id.fengmian, "当前封面")
            } else {
                helper.setText(R.id.fengmian, "设置封面")
            }

            if (!TextUtils.isEmpty(item.getSummary())) {
                helper.setText(R.id.summary, "房间描述：" + item.getSummary())
            } else {
                helper.setText(R.id.summary, "房间描述：暂无")
            }

            // setGone hides the view when its flag is true, so the download button appears only
            // when issave is set.
            if (issave) {
                helper.setGone(R.id.xzyt, false)
            }else {
                helper.setGone(R.id.xzyt, true)
            }
            // index is fixed after init, so every page gets the same outcome.
            if ("1" == index) {
                helper.setGone(R.id.fengmian, true)
                helper.setGone(R.id.line, true)
            }
        }


    }


    /**
     * Handles the reply to the request made with code 100 from the download button. The save runs
     * only if the first permission was granted, using selSurveyBean's URL; a denial does nothing.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 100) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) { //如果权限被允许 进入保存方法
                savePic1s(selSurveyBean!!.url)
            }
        }
    }

    /**
     * Downloads the URL into CommonParameter.BASE_IMAGE_CACHE under a millisecond-timestamp .jpg
     * name, sending the Referer header. It returns early, without showing a dialog, if external
     * storage is not mounted, the URL is empty or there is no network. Both callbacks only close
     * the progress dialog.
     */
    private fun savePic(avatarUrl: String?) {
        val sdStatus = Environment.getExternalStorageState()
        /* 检测sd是否可用 */
        if (Environment.MEDIA_MOUNTED != sdStatus) {
            return
        }
        if (TextUtils.isEmpty(avatarUrl)) {
            return
        }
        if (!OkHttpUtil.checkNet(mContext)) {
            return
        }
        LogUtil.i("tester", "url=" + avatarUrl!!)

        val path = CommonParameter.BASE_IMAGE_CACHE
        val name = System.currentTimeMillis().toString() + ".jpg"

        showProgressDialog()
        OkHttpUtils
                .get()
                .url(avatarUrl)
                .addHeader("Referer", CommonParameter.SP_KEY_FANGDAOLIAN)
                .build()
                .execute(object : FileCallBack(path, name) {
                    override fun onError(call: Call, e: Exception, id: Int) {
                        hideProgressDialog()
                    }

                    override fun onResponse(response: File, id: Int) {
                        hideProgressDialog()
                    }
                })
    }

    /**
     * Reports the selected picture's id through getXzLog; both the response and any failure are
     * ignored.
     */
    internal fun getlog() {
        if (TextUtils.isEmpty("" + selSurveyBean!!.id)) {
            return
        }
        houseRequest!!.getXzLog("" + selSurveyBean!!.id, BaseEntity::class.java, object : OkHttpCallback<BaseEntity> {
            override fun onResponse(httpResponse: HttpResponse<BaseEntity>) {
            }

            override fun onFailure(call: Call, e: IOException) {
            }
        })
    }

    /**
     * Asks the server to make the picture at position the house cover. On HTTP 200 it shows the
     * returned message and clears is_cover on every bean before setting it on the chosen one, so
     * at most one page reads as the current cover. It also sets result code 1 for the caller.
     * Other status codes only close the dialog, and a network failure shows a toast.
     */
    private fun setCover(position: Int) {
        showProgressDialog()
        mHouseRequest = HouseRequest(mContext)
        val image_id = surveyBeans[position].id
        mHouseRequest!!.setCover(image_id, houseId, BaseEntity::class.java, object : OkHttpCallback<BaseEntity> {
            override fun onResponse(httpResponse: HttpResponse<BaseEntity>) {
                hideProgressDialog()
                if (httpResponse.response.code() == 200) {
                    AlertToast(httpResponse.result!!.message)
                    for (surveyBean in surveyBeans) {
                        surveyBean.is_cover=false
                    }
                    setResult(1)
                    surveyBeans[position].is_cover=true
                    surveyImageViewAdapter.notifyDataSetChanged()
                }
            }

            override fun onFailure(call: Call, e: IOException) {
                hideProgressDialog()
                AlertToast("设置封面失败，请检查网络")
            }
        })
    }

    companion object {
        /**
         * Same value as the literal request code 100 passed to showPsave and checked in
         * onRequestPermissionsResult.
         */
        private const val BAIDU_READ_PHONE_STATE = 100
    }

}
