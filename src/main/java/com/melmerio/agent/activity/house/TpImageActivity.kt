/*
 * Shows a house's photos as a horizontal gallery that moves one page at a time, with a strip of
 * room categories above it, built from the grouped image list passed in the intent. init reads the
 * extras, turns the starting group and in-group index into one flat position, wires both lists,
 * then flattens every non-empty group into one bean per picture and one bean per distinct title.
 * The two lists are kept in step: tapping a category scrolls the gallery to that group's first
 * picture, and when scrolling stops the category matching the visible picture's title is checked.
 * Per-picture buttons set the house cover on the server, or start a download that waits for a
 * permission and is also logged.
 */
package com.melmerio.agent.activity.house

import android.content.pm.PackageManager
import android.graphics.Bitmap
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
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.melmerio.agent.R
import com.melmerio.agent.activity.BaseActivity
import com.melmerio.agent.adapter.SurveyImageTypeAdapter
import com.melmerio.agent.commons.CommonParameter
import com.melmerio.agent.entity.BaseEntity
import com.melmerio.agent.entity.SurveyBean1
import com.melmerio.agent.entity.TpImage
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

class TpImageActivity : BaseActivity() {

    companion object {
        /**
         * Request code handed to showPsave and matched again in onRequestPermissionsResult, so
         * both sides must use this same value.
         */
        private val BAIDU_READ_PHONE_STATE = 100
    }

    @ViewInject(R.id.rv_image)
    lateinit var rvImage: RecyclerView
    @ViewInject(R.id.rv_image_type)
    lateinit var rvImageType: RecyclerView

    /**
     * Intent extra; when it equals "1" the adapter sets the cover button and its divider gone on
     * every page.
     */
    private var index: String? = null

    /**
     * Group index and in-group picture index from the intent; initPos combines them into po1s.
     */
    private var defaultParentPosition: Int = 0
    private var defaultPosition: Int = 0

    /**
     * Picture whose download button was tapped last; it is assigned before showPsave and read
     * again when the permission is granted, so nothing may read it before the first tap.
     */
    lateinit internal var selSurveyBean: SurveyBean1
    private var surveyImages: List<TpImage>? = null
    private var surveyTypes: List<String>? = null
    /**
     * One bean per picture across all non-empty groups, in group order; this same list instance is
     * the gallery adapter's data.
     */
    internal var surveyBeans: MutableList<SurveyBean1> = ArrayList<SurveyBean1>()
    /**
     * One bean per distinct non-empty title, shown in the category strip.
     */
    internal var surveyBeanTypes: MutableList<SurveyBean1> = ArrayList<SurveyBean1>()
    lateinit internal var surveyImageTypeAdapter: SurveyImageTypeAdapter
    private var isDelete: Boolean = false

    private lateinit var houseRequest:HouseRequest

    private var houseId: Int = 0

    private var isSetCover = false
    private var issave = false
    private var unNullPic: MutableList<TpImage> = ArrayList()//去除返回list中Pic为null的数据
    /**
     * Flat index of the starting picture within surveyBeans.
     */
    private var po1s: Int = 0
    private var isSetType = false
    /**
     * Read from preferences; when true, the size probe in convert loads the raw url without the
     * "!t1000" suffix.
     */
    private var isTp = false


    /**
     * A separate request object that setCover creates anew on each call.
     */
    private lateinit var mHouseRequest: HouseRequest
    private lateinit var surveyImageViewAdapter: SurveyImageViewAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_survey_picture1)
    }

    override fun init() {
        super.init()
        setTitleText("房源图片")
        isTp = PreferenceUtils.readBoolConfig("if_open_tp_houzhui", this, false)
        houseRequest = HouseRequest(mContext)
        index = intent.getStringExtra("index")
        houseId = intent.getIntExtra("id", 0)
        issave = intent.getBooleanExtra("issave", false)
        window.statusBarColor = resources.getColor(R.color.black)
        surveyImages = intent.getParcelableArrayListExtra<TpImage>("images")
        defaultParentPosition = intent.getIntExtra("parentposition", 0)
        defaultPosition = intent.getIntExtra("position", 0)

        surveyTypes = intent.getStringArrayListExtra("types")
        // Order matters: initPos must fill po1s before initData uses it to pick the checked
        // picture and the scroll target, and initRecyclerView must create both adapters before
        // initData calls setList on them.
        initPos()
        initRecyclerView()
        initData()


    }
    //确定pos1的绝对位置
    private fun initPos() {
        // Adds up the picture counts of every group before the starting group, then adds the
        // in-group index; e.g. groups with 3, 0 and 2 pictures, parentposition 2 and position 1
        // give 3 + 0 + 1 = 4. The images extra must be present, or the !! throws.
        for (i in 0..surveyImages!!.size - 1) {
            if (i != defaultParentPosition) {
                if (surveyImages!!.get(i).pics != null)
                    if (surveyImages!![i].pics.size > 0)
                        po1s += surveyImages!!.get(i).pics.size
            } else
                break
        }
        po1s += defaultPosition
    }

    override fun registerEvents() {
        super.registerEvents()

    }

    private fun initRecyclerView() {
        val self = this
        rvImageType.setHasFixedSize(true)
        val linearLayoutManager = LinearLayoutManager(this.applicationContext,
                LinearLayoutManager.HORIZONTAL, false)
        rvImageType.layoutManager = linearLayoutManager
        surveyImageTypeAdapter = SurveyImageTypeAdapter(
                R.layout.adapter_survey_imagetype, surveyBeanTypes)
        rvImageType.adapter = surveyImageTypeAdapter
        // Category tap: every type sharing the tapped pos is checked with size "1" and the rest
        // are cleared to "0", then the gallery scrolls to the first picture of that group; e.g.
        // groups of 3 and 2 pictures, tapping pos 1 scrolls to index 3.
        surveyImageTypeAdapter.setOnItemClickListener { _, _, position ->
            if (self.surveyBeanTypes == null || self.surveyBeanTypes!!.size <= 0) {
                return@setOnItemClickListener
            }

            self.surveyBeanTypes[position].setChecked(true)
            val pos = self.surveyBeanTypes!![position].getPos()

            var poss = 0
            for (i in 0..self.surveyBeanTypes!!.size - 1) {
                if (self.surveyBeanTypes!![i].getPos() == pos) {
                    self.surveyBeanTypes!![i].setChecked(true)
                    self.surveyBeanTypes!![i].setSize("1")
                } else {
                    self.surveyBeanTypes!![i].setChecked(false)
                    self.surveyBeanTypes!![i].setSize("0")
                }
            }
            self.surveyImageTypeAdapter.setList(self.surveyBeanTypes)

            // poss stays 0 when no picture has that pos, so the gallery then goes back to the
            // start.
            for (j in 0..self.surveyBeans.size - 1) {
                if (pos == self.surveyBeans[j].getPos()) {
                    poss = j
                    break
                }
            }
            self.surveyImageTypeAdapter.setList(self.surveyBeanTypes)
            self.rvImage.scrollToPosition(poss)

        }
        //房源图片的recycleview
        rvImage.setHasFixedSize(true)
        val linearLayoutManagerImage = LinearLayoutManager(this.applicationContext,
                LinearLayoutManager.HORIZONTAL, false)
        val linearSnapHelper = PagerSnapHelper()
        rvImage.layoutManager = linearLayoutManagerImage
        linearSnapHelper.attachToRecyclerView(rvImage)
        surveyImageViewAdapter = SurveyImageViewAdapter(
                R.layout.adapter_survey_image1, surveyBeans)
        rvImage.adapter = surveyImageViewAdapter
        surveyImageViewAdapter.addChildClickViewIds(R.id.fengmian, R.id.xzyt)
        // fengmian asks for a cover change only for a picture that is not already the cover; xzyt
        // stores the picture, passes its url and the request code to showPsave, and sends the
        // download log.
        surveyImageViewAdapter.setOnItemChildClickListener { _, view, i ->
            when (view.id) {
                R.id.fengmian -> {
                    if (!self.surveyBeans[i].is_cover) {
                        setCover(i)
                    }
                }
                R.id.xzyt -> {
                    selSurveyBean = surveyImageViewAdapter.getItem(i)
                    showPsave(selSurveyBean.url, BAIDU_READ_PHONE_STATE)
                    getlog()
                }
            }
        }
        // 滑动停止后按当前图片的标题勾选对应分类
        rvImage.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    return
                }
                // Checking is by title, so every category whose title equals the shown picture's
                // title is checked. Out-of-range results such as NO_POSITION (-1) are ignored.
                val position = linearLayoutManagerImage.findFirstVisibleItemPosition()
                if (position < 0 || position >= surveyBeans.size) {
                    return
                }
                val title = surveyBeans[position].title
                for (bean in surveyBeanTypes) {
                    bean.isChecked = title == bean.title
                }
                surveyImageTypeAdapter.setList(surveyBeanTypes)
            }
        })
    }

    private fun initData() {

        // Clearing all three lists first lets initData rebuild from surveyImages without
        // duplicating entries.
        unNullPic.clear()
        surveyBeans.clear()
        surveyBeanTypes.clear()

        //去除空数据
        for (i in 0..surveyImages!!.size - 1) {
            if (surveyImages!![i].pics != null && surveyImages!![i].pics.size > 0)
               unNullPic.add(surveyImages!![i])
        }
        // pos is the index in unNullPic, not in surveyImages, and size is the 1-based number of
        // the picture within its own group.
        for (i in 0..unNullPic.size - 1) {
            val pictures = unNullPic.get(i).pics
            for (j in pictures.indices) {
                val surveyBean = SurveyBean1()
                surveyBean.id = pictures[j].id
                surveyBean.finished_url = pictures[j].finished_url
                surveyBean.list_url = pictures[j].list_url
                surveyBean.setUrl(pictures[j].url)
                surveyBean.is_cover = pictures[j].is_cover
                surveyBean.id = pictures[j].id
                surveyBean.file_height = pictures[j].file_height
                surveyBean.file_width = pictures[j].file_width
                surveyBean.status = pictures[j].status
                surveyBean.time = pictures[j].created_at
                surveyBean.agentname = pictures[j].agent_name

                surveyBean.setPos(i)
                surveyBean.setSize((j + 1).toString() + "")

                surveyBean.setTitle(unNullPic[i].title)
                surveyBean.setLeng(unNullPic[i].length)
                surveyBean.setWith(unNullPic[i].width)
                surveyBean.setHeight(unNullPic[i].height)
                surveyBean.setSummary(unNullPic[i].summary)
                surveyBean.setMianji(unNullPic[i].square)
                surveyBean.image_upload_type = pictures[j].image_upload_type

                // surveyBeans.size is the flat index the new bean is about to get, so exactly the
                // bean at po1s is checked.
                if (surveyBeans.size == po1s) {
                    surveyBean.setChecked(true)
                } else {
                    surveyBean.setChecked(false)
                }

                surveyBeans.add(surveyBean)
                // A category bean is built for each picture but added only for the first
                // occurrence of each non-empty title, so later groups that reuse a title keep the
                // earlier group's pos and total.
                if ("" != unNullPic.get(i).title) {
                    val surveyBeanType = SurveyBean1()
                    surveyBeanType.setPos(i)
                    if (i == defaultParentPosition) {
                        surveyBeanType.setChecked(true)
                        surveyBeanType.setSize("1")
                    } else {
                        surveyBeanType.setChecked(false)
                        surveyBeanType.setSize("0")
                    }

                    surveyBeanType.setTitle(unNullPic[i].title)
                    surveyBeanType.setTotal(pictures.size)
                    var isExitTags = false
                    for (k in surveyBeanTypes.indices) {
                        if (TextUtils.equals(surveyBeanTypes[k].getTitle(), unNullPic[i].title)) {
                            isExitTags = true
                            break
                        }
                    }
                    if (!isExitTags) {

                        surveyBeanTypes.add(surveyBeanType)
                    }
                }

            }
        }

        surveyImageViewAdapter.setList(surveyBeans)

        for (i in surveyBeans.indices) {
            if (defaultParentPosition == surveyBeans[i].getPos()) {
                break
            }
        }
        // The surveyBeans.get(po1s) below needs po1s to lie inside the flattened list, otherwise
        // it throws.
        rvImage.scrollToPosition(po1s)
        //判断勾框是否要勾选
        val tags = surveyBeans.get(po1s).title
        // Checks each category whose title equals the starting picture's title, replacing the
        // pos-based checks set while building the list.
        for (k in surveyBeanTypes.indices) {
            if (tags == surveyBeanTypes.get(k).title) {
                surveyBeanTypes.get(k).isChecked = true
            } else {
                surveyBeanTypes.get(k).isChecked = false
            }
        }
        surveyImageTypeAdapter.setList(surveyBeanTypes)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first result is examined; on grant, the stored selSurveyBean url is passed to
        // savePic1s.
        if (requestCode == BAIDU_READ_PHONE_STATE) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                savePic1s(selSurveyBean.url)
            }
        }
    }

    /**
     * 下载图片到本地缓存目录
     * @param avatarUrl
     */
    private fun savePic(avatarUrl: String) {
        // Returns silently when external storage is not mounted, the url is empty or there is no
        // network, so no progress dialog appears in those cases.
        if (Environment.MEDIA_MOUNTED != Environment.getExternalStorageState()) {
            return
        }
        if (TextUtils.isEmpty(avatarUrl)) {
            return
        }
        if (!OkHttpUtil.checkNet(mContext)) {
            return
        }
        LogUtil.i("imagelog", "url=" + avatarUrl)
        val destFileDir = CommonParameter.BASE_IMAGE_CACHE
        // The file is named after the current time in milliseconds.
        val fileName = System.currentTimeMillis().toString() + ".jpg"
        showProgressDialog()
        // Sends the Referer header with the request; the progress dialog is hidden on both error
        // and success, and the downloaded file is not used any further here.
        OkHttpUtils
                .get()
                .url(avatarUrl)
                .addHeader("Referer", CommonParameter.SP_KEY_FANGDAOLIAN)
                .build()
                .execute(object : FileCallBack(destFileDir, fileName) {
                    override fun onError(call: Call, e: Exception, id: Int) {
                        hideProgressDialog()
                    }

                    override fun onResponse(response: File, id: Int) {
                        hideProgressDialog()
                    }
                })

    }

    /**
     * Sends the picture id to getXzLog; both success and failure are ignored.
     */
    internal fun getlog() {
        if (TextUtils.isEmpty(selSurveyBean.id.toString() + ""))
            return
        houseRequest.getXzLog(selSurveyBean.id.toString() + "", BaseEntity::class.java, object : OkHttpCallback<BaseEntity> {
            override fun onResponse(httpResponse: HttpResponse<BaseEntity>) {
            }

            override fun onFailure(call: Call, e: IOException) {
            }
        })
    }

    private fun setCover(position: kotlin.Int) {
        showProgressDialog()
        mHouseRequest = HouseRequest(mContext)
        val id = surveyBeans[position].id
        // Only an HTTP 200 changes local state: every picture loses is_cover, the tapped one gains
        // it, setResult(1) reports the change to the caller and the whole list is redrawn. Any
        // other code only hides the dialog.
        mHouseRequest.setCover(id, houseId, BaseEntity::class.java, object : OkHttpCallback<BaseEntity> {
            override fun onResponse(httpResponse: HttpResponse<BaseEntity>) {
               hideProgressDialog()
                if (httpResponse.response.code() == 200) {
                    AlertToast(httpResponse.result!!.message)
                    for (surveyBean in surveyBeans!!) {
                        surveyBean.is_cover = false
                    }
                    setResult(1)
                    surveyBeans[position].is_cover = true
                    surveyImageViewAdapter.notifyDataSetChanged()
                }
               }
            override fun onFailure(call: Call, e: IOException) {
                hideProgressDialog()
                AlertToast("设置封面失败")

            }
        })
    }


    /**
     * Binds one gallery page: image, upload-type badge, upload time, pixel size, status, agent,
     * room measurements, cover label, description and the visibility of the buttons.
     */
    inner class SurveyImageViewAdapter(layoutResId: Int, data: kotlin.collections.MutableList<SurveyBean1>) : BaseQuickAdapter<SurveyBean1, BaseQuickViewHolder>(layoutResId, data) {

        private var mHandler: Handler? = null



        override fun convert(helper: BaseQuickViewHolder, item: SurveyBean1) {
            helper.setPlaceGlideImage2(mContext, R.id.iv_house, item.finished_url, 2)

            // image_upload_type "1" shows only the local-upload badge and "2" only the on-site
            // badge; any other value, or an empty one, hides both.
            if(!TextUtils.isEmpty(item.image_upload_type)){
                if(item.image_upload_type == "1"){
                    helper.getView<LinearLayout>(R.id.li_local_upload).visibility = View.VISIBLE
                    helper.getView<LinearLayout>(R.id.li_on_site_shooting).visibility = View.GONE
                }else if (item.image_upload_type == "2"){
                    helper.getView<LinearLayout>(R.id.li_local_upload).visibility = View.GONE
                    helper.getView<LinearLayout>(R.id.li_on_site_shooting).visibility = View.VISIBLE
                }else{
                    helper.getView<LinearLayout>(R.id.li_local_upload).visibility = View.GONE
                    helper.getView<LinearLayout>(R.id.li_on_site_shooting).visibility = View.GONE
                }
            }else {
                helper.getView<LinearLayout>(R.id.li_local_upload).visibility = View.GONE
                helper.getView<LinearLayout>(R.id.li_on_site_shooting).visibility = View.GONE
            }

            if(!TextUtils.isEmpty(item.time)) {
               val timeString = "上传时间：" + item.time
                helper.setText(  R.id.time, timeString)
            }else{
                helper.setText(  R.id.time, "上传时间：暂无")
            }
            helper.setText( R.id.xiangsu, "" + item.file_width + "*"+item.file_height)

            // When no stored width exists, the image is loaded as a bitmap just to measure it, and
            // the measured width*height replaces the text set above.
            if(TextUtils.isEmpty(item.file_width)) {
                Glide.with(mContext)
                        .asBitmap()
                        .load(PictureUtils.buildGlideUrl(if(isTp) item.getUrl() else item.getUrl() + "!t1000"))
                        .into(object : SimpleTarget<Bitmap>() {
                            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                val bitmapHeight = resource.getHeight()
                                val bitmapWidth = resource.getWidth()
                                val dw = Integer.toString(bitmapWidth)
                                val dh = Integer.toString(bitmapHeight)
                                // Holders are recycled, so the size is written only if this holder
                                // still shows the same item object; otherwise a late load would
                                // label a different picture.
                                if (data.getOrNull(helper.adapterPosition) !== item) {
                                    return
                                }
                                helper.setText(  R.id.xiangsu, "" + dw + "*"+dh)
                            }
                        })

            }
            helper.setText( R.id.zhuangtai, item.status)
            helper.setText( R.id.agent, item.agentname)



            // Each measurement falls back to "暂无" when empty; e.g. leng 3.5 with the rest empty
            // gives "房间信息：长3.5m    宽暂无    高暂无    面积暂无".
            var tag = "房间信息：" + if (!TextUtils.isEmpty(item.leng))
                "长" + item.leng + "m"
            else
                "长暂无"
            tag += if (!TextUtils.isEmpty(item.width))
                "    宽" + item.width + "m"
            else
                "    宽暂无"
            tag += if (!TextUtils.isEmpty(item.height))
                "    高" + item.height + "m"
            else
                "    高暂无"
            tag += if (!TextUtils.isEmpty(item.square))
                "    面积" + item.square + "m²"
            else
                "    面积暂无"

            if (!TextUtils.isEmpty(tag)) {
                helper.setText(R.id.info, tag)
            } else
                helper.setText(R.id.info, null)


            if (item!!.is_cover) {
                helper.setText( R.id.fengmian, "当前封面")
            } else {
                helper.setText(  R.id.fengmian, "设置封面")
            }
            if (!TextUtils.isEmpty(item.getSummary())) {
                helper.setText(R.id.summary, "房间描述：" + item.getSummary())
            } else
                helper.setText(   R.id.summary, "房间描述：暂无")


            // The download button xzyt is passed isGone false only when the caller set issave.
            if (issave) {
                helper.setGone(   R.id.xzyt, false)

            } else {

                helper.setGone(   R.id.xzyt, true)
            }
            // index is fixed for the whole activity, so no branch sets these views visible again.
            if ("1" == index) {
                helper.setGone(   R.id.fengmian, true)
                helper.setGone(   R.id.line, true)
            }


        }
    }
}
