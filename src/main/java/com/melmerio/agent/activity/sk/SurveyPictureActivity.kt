/*
 * Shows a caller's grouped survey images as one horizontally paged gallery, with a horizontal
 * strip of title tabs that follows the image on screen, and lets the user pick a cover, delete an
 * image or move it to another title. The groups arrive as the "images" extra. initData flattens
 * them into surveyBeans, with one bean per image, and into surveyBeanTypes, with one bean per
 * distinct non-empty title. The two are linked by the shared pos value, which is the index of the
 * source group among the non-empty groups. Both lists are handed to the adapters and then edited
 * in place by the click, scroll and popup handlers. On leaving, if any edit flag is set, the
 * groups are refilled from surveyBeans by title and returned as the "datas" result.
 */
package com.melmerio.agent.activity.sk

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.melmerio.agent.R
import com.melmerio.agent.activity.BaseActivity
import com.melmerio.agent.adapter.ImageTitleAdapter
import com.melmerio.agent.adapter.SurveyImageTypeAdapter
import com.melmerio.agent.entity.SurveyBean1
import com.melmerio.agent.entity.SurveyImage
import com.melmerio.agent.utils.LogUtil
import com.melmerio.agent.utils.PreferenceUtils
import com.melmerio.agent.widget.BaseQuickViewHolder
import org.xutils.view.annotation.ViewInject

class SurveyPictureActivity : BaseActivity() {
    /**
     * One bean per image in display order. pos is the index of its group among the non-empty
     * groups, size is its 1-based place in that group as a string, and title is the group title.
     */
    val surveyBeans: MutableList<SurveyBean1> = mutableListOf()
    /**
     * One bean per distinct title. total counts the images under it, and isChecked marks the tab
     * of the image on screen. size is set to "1"/"0" on a tab tap, or copied from the image's size
     * after a scroll.
     */
    val surveyBeanTypes: MutableList<SurveyBean1> = mutableListOf()

    /**
     * Annotated for xUtils view injection. Setup code dereferences it with !!, so it must be bound
     * before init runs.
     */
    @ViewInject(R.id.rv_image)
    var rvImage: RecyclerView? = null

    @ViewInject(R.id.rv_image_type)
    var rvImageType: RecyclerView? = null

    /**
     * Groups received from the caller. The same list object is refilled in place and sent back as
     * the result.
     */
    private var surveyImages: List<SurveyImage>? = null
    /**
     * Only the groups holding at least one image. A group's index here becomes the pos of its
     * beans.
     */
    private val unNullPic: MutableList<SurveyImage> = mutableListOf()
    /**
     * Index into surveyImages, counting empty groups, of the group to open at.
     */
    private var defaultParentPosition = 0
    /**
     * Index within that group of the image to open at.
     */
    private var defaultPosition = 0
    var surveyImageTypeAdapter: SurveyImageTypeAdapter? = null
    private var surveyImageViewAdapter: SurveyImageViewAdapter? = null
    /**
     * Together with isDelete and isSetType, it decides whether leaving sends a result. A single
     * edit of any kind is enough.
     */
    private var isSetCover = false
    private var isDelete = false
    private var isSetType = false
    var mTitleWindow: PopupWindow? = null
    var mTitleAdapter: ImageTitleAdapter? = null
    var mTitleList: ListView? = null
    /**
     * When true, images load from the raw url. Otherwise the url gets a suffix appended.
     */
    private var isTp = false
    /**
     * Titles offered in the retype popup, read from the "types" extra.
     */
    private var surveyTypes: List<String>? = null

    /**
     * Title of the image whose popup is open. Tapping this same title in the list is ignored.
     */
    private var mCurrentTitle: String? = null

    /**
     * Stays null until a title different from mCurrentTitle is tapped. Save refuses to proceed
     * while it is empty.
     */
    private var mSelctTitle: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_survey_picture)
    }

    /**
     * The order matters here. initPos must fill absolutePosition, and initRecyclerView must create
     * both adapters, before initData, which dereferences the adapters and scrolls to
     * absolutePosition.
     */
    override fun init() {
        super.init()

        setTitleText("房源图片")
        isTp = PreferenceUtils.readBoolConfig("if_open_tp_houzhui", this, false)
        surveyImages = intent.getParcelableArrayListExtra("images")
        defaultParentPosition = intent.getIntExtra("parentposition", 0)
        defaultPosition = intent.getIntExtra("position", 0)
        surveyTypes = intent.getStringArrayListExtra("types")
        initPos()
        initRecyclerView()
        initData()

    }

    /**
     * Starts at 0 and is written once, by initPos.
     */
    private var absolutePosition: Int = 0

    // Index of the default image in the flattened list of all group images
    private fun initPos() {
        // For example, take group sizes [2, 0, 3] with parentposition 2 and position 1. The loop
        // adds 2, then adds nothing for the empty group, and stops at index 2. That gives 2 + 1 =
        // 3, the second image of the third group in surveyBeans.
        var position = absolutePosition;
        for (i in 0 until surveyImages!!.size) {
            if (i == defaultParentPosition) {
                break
            }
            // Null or empty groups add nothing. This matches initData, which makes no beans for
            // them.
            if (surveyImages!![i].images != null && surveyImages!![i].images!!.size > 0) {
                position += surveyImages!![i].images!!.size
            }
        }
        absolutePosition = position + defaultPosition
    }

    private var size = 0
    /**
     * When nothing was edited, it only finishes. Otherwise every group is emptied and refilled
     * with copies of the beans whose title equals the group title, in gallery order. Only url,
     * upload type, name and cover flag are carried back. A group whose title no longer has any
     * bean comes back with an empty list.
     */
    override fun onBackPressed() {

        if (isSetCover || isDelete || isSetType) {
            // Emptying first keeps the rebuilt lists from being appended onto the original images.
            for (s in surveyImages!!) {
                if (s.images != null) {
                    s.images!!.clear()
                }
            }
            for (s in surveyImages!!) {
                for (m in surveyBeans) {
                    if (s.title == m.title) {
                        if (s.images == null) {
                            s.images = mutableListOf()
                        }
                        val images = SurveyImage.Image()
                        images.url = m.url
                        images.image_upload_type = m.image_upload_type
                        images.name = m.name
                        images.is_cover = m.is_cover

                        s.images!!.add(images)
                    }
                }
            }
            // The result is code 1 with the refilled groups under "datas". The cast works because
            // surveyImages came from getParcelableArrayListExtra.
            val intent = Intent()
            intent.putParcelableArrayListExtra("datas", surveyImages as ArrayList<SurveyImage>)
            setResult(1, intent)
            finish()
        } else {
            finish()
        }
        super.onBackPressed()
    }

    override fun registerEvents() {
        super.registerEvents()
        // The title-bar back button runs the same rebuild as onBackPressed. Both copies must be
        // kept in step when the result format changes.
        back.setOnClickListener {
            if (isSetCover || isDelete || isSetType) {
                for (s in surveyImages!!) {
                    if (s.images != null) {
                        s.images!!.clear()
                    }
                }
                for (s in surveyImages!!) {
                    for (m in surveyBeans) {
                        if (s.title == m.title) {
                            if (s.images == null) {
                                s.images = mutableListOf()
                            }
                            val images = SurveyImage.Image()
                            images.url = m.url
                            images.name = m.name
                            images.image_upload_type = m.image_upload_type
                            images.is_cover = m.is_cover
                            s.images!!.add(images)
                        }
                    }
                }
                val intent = Intent()
                intent.putParcelableArrayListExtra("datas", surveyImages as ArrayList<SurveyImage>)
                setResult(1, intent)
                finish()
            } else {
                finish()
            }
        }
    }

    private fun initRecyclerView() {


        rvImageType!!.setHasFixedSize(true)
        val smLayoutManager = LinearLayoutManager(applicationContext)
        smLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        rvImageType!!.layoutManager = smLayoutManager

        surveyImageTypeAdapter =
            SurveyImageTypeAdapter(R.layout.adapter_survey_imagetype, surveyBeanTypes)
        rvImageType!!.adapter = surveyImageTypeAdapter
        // A tab tap marks every type bean sharing the tapped tab's pos and sets its size to "1".
        // It then scrolls the gallery to the first image with that pos.
        surveyImageTypeAdapter!!.setOnItemClickListener { adapter, view, position ->
            LogUtil.i("lisi","1212213")
            if (surveyBeanTypes.size > 0) {
                surveyBeans[position].isChecked = true
                val pos = surveyBeanTypes[position].pos
                for (i in surveyBeanTypes.indices) {
                    if (surveyBeanTypes[i].pos == pos) {
                        surveyBeanTypes[i].isChecked = true
                        surveyBeanTypes[i].size = "1"
                    } else {
                        surveyBeanTypes[i].isChecked = false
                        surveyBeanTypes[i].size = "0"
                    }
                }
                surveyImageTypeAdapter!!.setList(surveyBeanTypes)
                var index = 0
                // With image pos values [0,0,1,2,2] and tab pos 2, the search finds index 3. If no
                // image has the pos, index stays 0 and the gallery goes to the start.
                for (j in surveyBeans.indices) {
                    if (pos == surveyBeans[j].pos) {
                        index = j
                        break
                    }
                }
                surveyImageTypeAdapter!!.setList(surveyBeanTypes)
                rvImage!!.scrollToPosition(index)

            }
        }

        rvImage!!.setHasFixedSize(true)
        val manager = LinearLayoutManager(applicationContext)
        manager.orientation = LinearLayoutManager.HORIZONTAL
        // Snapping shows one image per page, so the first visible item is the current image that
        // the scroll listener reads.
        val snapHelper = PagerSnapHelper()
        rvImage!!.layoutManager = manager
        snapHelper.attachToRecyclerView(rvImage)
        surveyImageViewAdapter = SurveyImageViewAdapter(R.layout.adapter_survey_image, surveyBeans)
        rvImage!!.adapter = surveyImageViewAdapter
        // Only these three child views report clicks: cover, type and delete.
        surveyImageViewAdapter!!.addChildClickViewIds(R.id.fengmian, R.id.type, R.id.shanchu)
        surveyImageViewAdapter!!.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                when (view.id) {
                    // All cover flags are cleared before one is set, so at most one image is
                    // marked as the cover.
                    R.id.fengmian -> {
                        for (bean in surveyBeans) {
                            bean.is_cover = false
                        }
                        isSetCover = true
                        surveyBeans[position].is_cover = true
                        surveyImageViewAdapter!!.notifyDataSetChanged()
                    }
                    R.id.type -> {
                        showImageTitleWindow1s(position)
                    }
                    R.id.shanchu -> {
                        // Delete first adjusts the counts of checked tabs. A checked tab holding
                        // more than one image loses one from total, and one at total 1 is picked
                        // for removal.
                        var typeDeleteBean: SurveyBean1? = null
                        for (b in surveyBeanTypes) {
                            if (b.isChecked) {
                                LogUtil.i("lisi", "total=" + b.total)
                                if (b.total == 1) {
                                    typeDeleteBean = b
                                } else {
                                    b.total--
                                }
                            }
                        }
                        if (typeDeleteBean != null) {
                            surveyBeanTypes.remove(typeDeleteBean)
                        }

                        // Deleting the only image leaves nothing to select. The handler returns
                        // early after refreshing both lists.
                        if (surveyBeans.size == 1) {
                            surveyBeans.removeAt(position)
                            surveyImageViewAdapter!!.setList(surveyBeans)
                            surveyImageTypeAdapter!!.setList(surveyBeanTypes)
                            isDelete = true
                            return

                        }
                        val bean: SurveyBean1 
                        // The new current image is the one that slid into the deleted slot, or the
                        // new last one when the last was deleted. With 4 images, deleting index 3
                        // selects index 2, while deleting index 1 selects the former index 2, now
                        // at 1.
                        if (position == surveyBeans.size - 1) {
                            surveyBeans.removeAt(position)
                            surveyImageViewAdapter!!.setList(surveyBeans)
                            rvImage!!.scrollToPosition(surveyBeans.size - 1)
                            bean = surveyBeans[surveyBeans.size - 1]
                        } else {
                            surveyBeans.removeAt(position)
                            surveyImageViewAdapter!!.setList(surveyBeans)
                            rvImage!!.scrollToPosition(position)
                            bean = surveyBeans[position]
                        }
                        // Tabs are rechecked by the title of the newly shown image.
                        for (b in surveyBeanTypes) {
                            if (bean.title==b.title){
                                b.isChecked = true
                            }else{
                                b.isChecked = false
                            }
                        }
                        surveyImageTypeAdapter!!.setList(surveyBeanTypes)

                        isDelete = true
                    }
                }
            }
        })

        // Once scrolling stops, the tab whose pos matches the shown image is checked and takes
        // that image's 1-based size. The tab strip then scrolls to it.
        rvImage!!.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val lastPosition = manager.findFirstVisibleItemPosition()
                    if (surveyBeans.size > 0) {
                        val pos = surveyBeans[lastPosition].pos
                        for (i in surveyBeanTypes.indices) {
                            if (surveyBeanTypes[i].pos == pos) {
                                surveyBeanTypes[i].isChecked = true
                                surveyBeanTypes[i].size = surveyBeans[lastPosition].size
                            } else {
                                surveyBeanTypes[i].isChecked = false
                                surveyBeanTypes[i].size = "0"
                            }
                        }
                        surveyImageTypeAdapter!!.setList(surveyBeanTypes)
                        // This is -1 when no tab carries the image's pos, for example for an image
                        // from a group with an empty title. The strip is then left where it is.
                        val typeIndex = surveyBeanTypes.indexOfFirst { it.pos == pos }
                        if (typeIndex >= 0) {
                            rvImageType!!.smoothScrollToPosition(typeIndex)
                        }
                        surveyBeans[lastPosition].isChecked = true
                    }
                }

            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }
        })
    }

    /**
     * Every list is cleared first, so a rebuild never duplicates beans.
     */
    private fun initData() {
        unNullPic.clear()
        surveyBeans.clear()
        surveyBeanTypes.clear()
        for (i in 0 until surveyImages!!.size) {
            if (surveyImages!![i].images != null && surveyImages!![i].images!!.size > 0) {
                unNullPic.add(surveyImages!![i])
            }
        }

        for (i in unNullPic.indices) {
            val images = unNullPic[i].images!!
            // The identity check tells whether this non-empty group is the one at
            // defaultParentPosition. getOrNull yields null when that index is out of range, so no
            // group matches then.
            val isDefaultGroup = surveyImages!!.getOrNull(defaultParentPosition) === unNullPic[i]
            for (j in images.indices) {
                val bean = SurveyBean1()
                bean.url = images[j].url
                bean.list_url = images[j].list_url
                bean.finished_url = images[j].finished_url
                bean.image_upload_type = images[j].image_upload_type
                bean.is_cover = images[j].is_cover
                bean.name = images[j].name
                bean.pos = i
                bean.size = "" + (j + 1)
                bean.title = unNullPic[i].title
                bean.leng = unNullPic[i].leng
                bean.setWith(unNullPic[i].width)
                bean.height = unNullPic[i].height
                bean.summary = unNullPic[i].summary
                bean.setMianji(unNullPic[i].square)
                if (isDefaultGroup && j == defaultPosition) {
                    bean.isChecked = true
                } else {
                    bean.isChecked = false
                }
                surveyBeans.add(bean)
                // Images from a group with an empty title get no tab. A tab bean is built for each
                // image, but only the first one per title is kept. Its total is the whole group's
                // size and its pos is the first such group's index.
                if ("" != unNullPic[i].title) {
                    val bean1 = SurveyBean1()
                    bean1.pos = i
                    if (isDefaultGroup) {
                        bean1.isChecked = true
                        bean1.size = "1"
                    } else {
                        bean1.isChecked = false
                        bean1.size = "0"
                    }
                    bean1.title = unNullPic[i].title
                    bean1.total = images.size
                    var isAdd = false
                    for (k in surveyBeanTypes.indices) {
                        val title = surveyBeanTypes[k].title
                        if (TextUtils.equals(title, unNullPic[i].title)) {
                            isAdd = true
                            break
                        }
                    }
                    if (!isAdd) {
                        surveyBeanTypes.add(bean1)
                    }
                }
            }
        }

        LogUtil.i("lisi", "size=" + surveyBeans.size)


        surveyImageViewAdapter!!.setList(surveyBeans)
        for (i in surveyBeans.indices) {
            if (defaultParentPosition == surveyBeans[i].pos) {
                break
            }
        }
        // The tab check made here, based on the title of the image at absolutePosition, replaces
        // the isDefaultGroup checks made while building. This relies on absolutePosition being an
        // index of surveyBeans.
        rvImage!!.scrollToPosition(absolutePosition)
        val title = surveyBeans[absolutePosition].title
        for (a in surveyBeanTypes) {
            if (title==a.title){
                a.isChecked = true
            }else{
                a.isChecked = false
            }
        }
        // size is the next free pos for a type created later in the title popup. It starts at the
        // number of non-empty groups.
        size = unNullPic.size
        surveyImageTypeAdapter!!.setList(surveyBeanTypes)

    }


    /**
     * Binds one gallery page. This covers the image, the upload-type badges, a dimension line, the
     * cover button label, the summary and the type button, which shows the title.
     */
    inner class SurveyImageViewAdapter(layoutResId: Int, data: List<SurveyBean1>?) :
        BaseQuickAdapter<SurveyBean1, BaseQuickViewHolder>(layoutResId, data as MutableList<SurveyBean1>?) {
        private var mHandler: Handler? = null

        override fun convert(helper: BaseQuickViewHolder, item: SurveyBean1) {
            helper.setText(R.id.title, item.title)
            // finished_url wins when present. Otherwise url is loaded, with a suffix appended
            // unless isTp is set.
            if (!TextUtils.isEmpty(item.finished_url)) {

                helper.setPlaceGlideImage2(
                    mContext,
                    R.id.iv_house,
                    item.finished_url,
                    2
                )

            } else {
                if (isTp) {
                    helper.setPlaceGlideImage2(
                        mContext,
                        R.id.iv_house,
                        item.url,
                        2
                    )
                } else {
                    helper.setPlaceGlideImage2(
                        mContext,
                        R.id.iv_house,
                        item.url + "!t1000",
                        2
                    )
                }

            }
            if (!TextUtils.isEmpty(item.image_upload_type)) {
                // Type "1" shows only the li_local_upload badge and "2" shows only
                // li_on_site_shooting. Any other value, or an empty one, hides both.
                if (item.image_upload_type == "1") {
                    (helper.getView<View>(R.id.li_local_upload) as LinearLayout).visibility =
                        View.VISIBLE
                    (helper.getView<View>(R.id.li_on_site_shooting) as LinearLayout).visibility =
                        View.GONE
                } else if (item.image_upload_type == "2") {
                    (helper.getView<View>(R.id.li_local_upload) as LinearLayout).visibility =
                        View.GONE
                    (helper.getView<View>(R.id.li_on_site_shooting) as LinearLayout).visibility =
                        View.VISIBLE
                } else {
                    (helper.getView<View>(R.id.li_local_upload) as LinearLayout).visibility =
                        View.GONE
                    (helper.getView<View>(R.id.li_on_site_shooting) as LinearLayout).visibility =
                        View.GONE
                }
            } else {
                (helper.getView<View>(R.id.li_local_upload) as LinearLayout).visibility =
                    View.GONE
                (helper.getView<View>(R.id.li_on_site_shooting) as LinearLayout).visibility =
                    View.GONE
            }

            // Each measure is appended only when it is non-empty. For example, square "12" and
            // height "3" with no length or width give two parts, area then height. When all four
            // are empty, the info text is cleared.
            var s = ""
            if (!TextUtils.isEmpty(item.square)) {
                s += "面积${item.square}m²"
            }
            if (!TextUtils.isEmpty(item.leng)) {
                s += " 长${item.leng}m"
            }
            if (!TextUtils.isEmpty(item.width)) {
                s += " 宽${item.width}m"
            }
            if (!TextUtils.isEmpty(item.height)) {
                s += " 高${item.height}m"
            }
            if (!TextUtils.isEmpty(s)) {
                helper.setText(R.id.info, s)
            } else {
                helper.setText(R.id.info, null)
            }
            // The label tells whether this image is the current cover.
            if (item.is_cover) {
                helper.setText(R.id.fengmian, "当前封面")
            } else {
                helper.setText(R.id.fengmian, "设置封面")
            }
            helper.setText(R.id.summary, item.summary)
            helper.setText(R.id.type, item.title)

        }
    }

    /**
     * Opens a bottom popup for moving the image at position to another title. Save is the step
     * that actually edits the lists.
     */
    private fun showImageTitleWindow1s(position: Int) {
        LogUtil.i("lisi","po="+position)
        this.mCurrentTitle = surveyBeans[position].title
        val view =
            layoutInflater.inflate(
                R.layout.popwindow_survey_housetype,
                null
            )

        this.mTitleWindow = PopupWindow(view, -1, -2, true)
        this.mTitleList = view
            .findViewById<View>(R.id.list_title) as ListView
        val cancel = view.findViewById<View>(R.id.cancel) as TextView
        val save = view.findViewById<View>(R.id.save) as TextView
        cancel.setOnClickListener { mTitleWindow!!.dismiss() }
        save.setOnClickListener {
            if (TextUtils.isEmpty(mSelctTitle)) {
                AlertToast("请选择类型")
            } else {

                mTitleWindow!!.dismiss()
                // The image's current tab loses one from total and is unchecked, or it is removed
                // if this was its last image.
                var typeDeleteBean: SurveyBean1? = null
                for (s in surveyBeanTypes) {
                    if (s.isChecked) {
                        if (s.total == 1) {
                            typeDeleteBean = s
                        } else {
                            s.total--
                        }
                        s.isChecked = false
                    }
                }
                if (typeDeleteBean != null) {
                    surveyBeanTypes.remove(typeDeleteBean)
                }
                var isShow = false
                // If the chosen title already has a tab, that tab is checked and gains one.
                // Otherwise a tab is created with pos taken from the size counter, which then
                // advances, so pos values stay distinct.
                for (s in surveyBeanTypes) {
                    if (mSelctTitle==s.title){
                        isShow = true
                        s.isChecked = true
                        s.total+=1
                    }
                }
                if (!isShow){
                    val typeBean = SurveyBean1()
                    typeBean.title = mSelctTitle
                    typeBean.total = 1
                    typeBean.isChecked = true
                    typeBean.pos=size
                    surveyBeanTypes.add(typeBean)
                    size++
                }

                surveyImageTypeAdapter!!.setList(surveyBeanTypes)
                var isAdd = false
                // The bean is captured before the list changes. Removing it by identity later
                // still works after the insert has shifted indices.
                val bean = surveyBeans[position]
                LogUtil.i("lisi","pos="+position+"url="+bean.url)
                var rBean: SurveyBean1? = null
                // If any image already has the chosen title, a copy of the moved image gets that
                // group's measures and pos. It is inserted just before that title's first image.
                // For example, moving A1 to title B in [A0,A1,B0] inserts at 2, giving
                // [A0,A1,r,B0], then removing A1 leaves [A0,r,B0] and scrolls to 1.
                for (b in surveyBeans) {

                    if (mSelctTitle == b.title){
                        LogUtil.i("lisi","titl="+b.title)
                        isAdd = true
                        rBean = SurveyBean1()
                        rBean.title = b.title
                        rBean.pos = b.pos
                        rBean.leng = b.leng
                        rBean.width = b.width
                        rBean.square = b.square
                        rBean.height = b.height
                        rBean.summary = b.summary
                        rBean.url = bean.url
                        rBean.name = bean.name
                        rBean.is_cover = bean.is_cover
                        rBean.image_upload_type = bean.image_upload_type

                        val p = surveyBeans.indexOf(b)
                        LogUtil.i("lisi","pos="+p)
                        surveyBeans.add(p,rBean)
                        break
                    }
                }
               if(isAdd) {
                   LogUtil.i("lisi","wwwwww")
                   surveyBeans.remove(bean)
                   surveyImageViewAdapter!!.setList(surveyBeans)
                   val indexOf = surveyBeans.indexOf(rBean)
                   LogUtil.i("lisi","in="+indexOf)
                   rvImage!!.scrollToPosition(indexOf)
               }else{
                   // Otherwise a new bean is appended at the end. It takes pos from the tab and
                   // its measures from the last group in surveyImages with that title. Its url,
                   // name, cover flag and upload type are copied only inside that loop, so they
                   // are set only when such a group exists.
                   val bean1 = SurveyBean1()
                   for (a in surveyBeanTypes) {
                       if (mSelctTitle==a.title){
                           bean1.pos = a.pos
                       }
                   }
                   for (image in surveyImages!!) {
                       if (mSelctTitle==image.title){
                           bean1.title = image.title
                           bean1.leng = image.leng
                           bean1.width = image.width
                           bean1.square = image.square
                           bean1.height = image.height
                           bean1.summary = image.summary
                           bean1.url = bean.url
                           bean1.name = bean.name
                           bean1.is_cover = bean.is_cover
                           bean1.image_upload_type = bean.image_upload_type
                       }
                   }
                   // This local name hides the size counter field. Inserting at the list's size
                   // appends to the end.
                   val size = surveyBeans.size
                   surveyBeans.add(size,bean1)
                   surveyBeans.remove(bean)
                   surveyImageViewAdapter!!.setList(surveyBeans)
                   rvImage!!.scrollToPosition(surveyBeans.size-1)
               }
                isSetType = true
            }
        }

        // The popup's list is rebuilt from surveyTypes each time it opens.
        this.mTitleAdapter = ImageTitleAdapter(this.mContext, surveyTypes)
        this.mTitleList!!.adapter = this.mTitleAdapter
        if (this.mTitleAdapter != null) {
            mTitleAdapter!!.updateUI(-1)
        }

        // Cleared on each open so an earlier choice does not carry over into this popup.
        this.mSelctTitle = null
        this.mTitleList!!
            .onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
            if (mCurrentTitle != mTitleAdapter!!.getItem(position)) {
                mTitleAdapter!!.updateUI(position)
                mSelctTitle = mTitleAdapter!!.getItem(position)
            }
        }
        this.mTitleWindow!!.setBackgroundDrawable(BitmapDrawable())
        this.mTitleWindow!!
            .animationStyle = R.style.AnimationPop
        this.mTitleWindow!!.showAtLocation(
            window.decorView,
            81, 0, 0
        )
    }

}
