/*
 * Screen for picking floor-plan images for one listing, then either posting them through
 * HouseModel or returning the chosen URLs to the caller. init reads the ids and tag from the
 * intent and asks the model for the room categories and the full picture set. Observers in
 * initViewCallback rebuild the horizontal category strip and the photo grid whenever the model's
 * LiveData emits. The activity-level selects list of URLs is shared state: the grid toggles it,
 * the counter shows its size and the submit button reads it. Because selections are kept by URL,
 * they survive switching category filters.
 */
package com.melmerio.agent.activity.house

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.melmerio.agent.R
import com.melmerio.agent.activity.BaseActivity
import com.melmerio.agent.activity.KeyImgActivty
import com.melmerio.agent.activity.approval.model.HouseModel
import com.melmerio.agent.adapter.BaseListAdapter
import com.melmerio.agent.entity.HouseTypeBean
import com.melmerio.agent.entity.SourceTypeParams
import com.melmerio.agent.utils.PictureUtils
import com.melmerio.agent.utils.safe
import org.xutils.view.annotation.ViewInject
import org.xutils.x

class HouseHxtActivity : BaseActivity() {
    @ViewInject(R.id.gridview)
    private var gridview: GridView? = null

    @ViewInject(R.id.num1)
    private var num1: TextView? = null

    @ViewInject(R.id.submit)
    private var submit: TextView? = null

    @ViewInject(R.id.recyclerview)
    private var recyclerview: RecyclerView? = null
    /**
     * Comes from the "CommunityId" extra and goes into every getPic call; the `!!` uses mean a
     * missing extra throws.
     */
    private var communityId: String? = null
    /**
     * Comes from the "source_id" extra and defaults to 0 when absent.
     */
    private var mId: Int? = null
    /**
     * When 1, submit returns the URLs with result code 2; any other value posts them through
     * submit1.
     */
    private var tag = 0
    private var houseHxAdapter: HouseHxAdapter? = null

    private val mModel by lazy { HouseModel() }
    /**
     * Backing list for HouseHxAdapter; index 0 is always the synthetic 全部 entry built in the
     * mDataBean observer.
     */
    private val lists = mutableListOf<HouseTypeBean.DataBean>()
    private var photoAdapter: PhotoAdapter? = null
    /**
     * Chosen image URLs; the contains check in PhotoAdapter.updateUI keeps duplicates out.
     */
    private val selects = mutableListOf<String>()
    private var houseTypeBean: HouseTypeBean? = null


    private var params:SourceTypeParams?=null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_house_hxt)
    }


    override fun init() {
        super.init()
        initViewCallback()
        setTitleText("户型图")
        params = SourceTypeParams()

        communityId = intent.getStringExtra("CommunityId")
        tag = intent.getIntExtra("tag", 0)
        mId = intent.getIntExtra("source_id", 0)

        // Any mStatus emission hides this dialog again; see the observer in initViewCallback.
        showProgressDialog()
        // initRequest runs before getHxt and getPic so the model has its context before
        // requesting.
        mModel.initRequest(mContext)
        mModel.getHxt(mId!!)
        mModel.getPic(communityId!!, mId!!, "")
        // Nothing is chosen yet, so the counter starts at "0".
        num1!!.text = selects.size.toString() + ""

    }

    override fun registerEvents() {
        super.registerEvents()
        submit!!.setOnClickListener {
            // An empty selection is rejected with a toast and nothing is sent.
            if (selects.size==0){
                AlertToast("请选择户型图")
                return@setOnClickListener
            }
            if (tag!=1){
                submit1()
            } else {
                val intent = Intent()
                // Copied into an ArrayList because putStringArrayListExtra needs that type.
                intent.putStringArrayListExtra("select", ArrayList(selects))
                setResult(2, intent)
                finish()
            }

        }
    }

    private fun submit1() {
        params!!.title = "户型图"
        // pics is reset on each submit so a retry does not append onto an earlier attempt's list.
        params!!.pics = mutableListOf()

        selects.forEach {
            val pic = SourceTypeParams.Pic()
            pic.url = it
            params!!.pics.add(pic)
        }
        showProgressDialog()
        // The callback hides the dialog and shows msg; only on success does it set result 1 and
        // close, so after a failure the user can retry.
        mModel.postPic(params!!, mId!!){ success, msg ->

            hideProgressDialog()
            AlertToast(msg)
            if (success) {
                setResult(1)
                finish()
            }
        }
    }

    private fun initViewCallback() {
        mModel.mStatus.observe(this) {
            hideProgressDialog()
        }
        // Each emission rebuilds lists from scratch: a checked 全部 entry whose num is the total
        // count, followed by the server rows. A new adapter is then attached, so the highlight
        // resets to 全部.
        mModel.mDataBean.observe(this) {
            if(it!=null){
                houseTypeBean = it
                lists.clear()
                HouseTypeBean.DataBean().run {
                    isCheck = true
                    room = "全部"
                    num = houseTypeBean!!.count
                    lists.add(this)
                }
                lists.addAll(houseTypeBean!!.data)
                recyclerview!!.setHasFixedSize(true)
                val gm = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
                recyclerview!!.layoutManager = gm
                houseHxAdapter = HouseHxAdapter()
                recyclerview!!.adapter = houseHxAdapter
            }
        }
        // A new grid adapter is made per response; check marks come from the activity's selects,
        // so URLs picked under another filter stay checked.
        mModel.mPicBean.observe(this) {
            if(it!=null){
                photoAdapter = PhotoAdapter(mContext, it.data)
                gridview!!.adapter = photoAdapter
            }
        }
    }

    inner class HouseHxAdapter :
        RecyclerView.Adapter<HouseHxAdapter.MyViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            val layout = LayoutInflater.from(parent.context)
                .inflate(R.layout.adapter_survey_imagetype1, parent, false)
            return MyViewHolder(layout)
        }

        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            val element = lists.get(position)

            // Room entries get the 室 suffix: room "2" with num 5 shows "2室(5)", while the 全部 entry
            // with num 12 shows "全部(12)".
            if ("全部" != element.room) {
                holder.rb_baseinfo!!.text = element.room + "室(" + element.num + ')'
            } else {
                holder.rb_baseinfo!!.text = element.room.toString() + "(" + element.num + ')'
            }

            // The checked entry gets the highlight colour and a visible v1 underline. Others use
            // INVISIBLE, not GONE, so their row height stays the same.
            if (element.isCheck) {
                holder.rb_baseinfo!!.setTextColor(mContext.resources.getColor(R.color.dhzjcolor))
                holder.v1!!.visibility = View.VISIBLE
            } else {
                holder.rb_baseinfo!!.setTextColor(mContext.resources.getColor(R.color.blackfont1))
                holder.v1!!.visibility = View.INVISIBLE
            }
            // A tap leaves exactly one entry checked and redraws the strip. It then refetches
            // pictures, passing "" for 全部 or the room value as the filter.
            holder.line!!.setOnClickListener {
                lists.forEach {
                     it.isCheck = false
                }
                element.isCheck = true
                notifyDataSetChanged()

                val room = element.room
                if ("全部" == room) {
                    mModel.getPic(communityId!!, mId!!, "")
                } else {
                    mModel.getPic(communityId!!, mId!!, room!!)
                }


            }
        }

        override fun getItemCount(): Int {
            return lists.size
        }

        inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var rb_baseinfo: RadioButton
            var v1: View
            var line: LinearLayout

            init {
                rb_baseinfo = itemView.findViewById(R.id.rb_baseinfo)
                v1 = itemView.findViewById(R.id.v1)
                line = itemView.findViewById(R.id.line)
            }
        }
    }


    inner class PhotoAdapter(
        context: Context?,
        data: List<HouseTypeBean.DataBean?>?,
    ) : BaseListAdapter<HouseTypeBean.DataBean?>(context, data) {
        /**
         * Only setSelect changes this list; the grid's check marks follow the activity's selects
         * instead.
         */
        private var selectedPhotos: List<HouseTypeBean.DataBean?> = ArrayList()
        var viewHolder: ViewHolder? = null
        /**
         * select returns null while this is -1.
         */
        private var mUpdatePos = -1

        // 选择图片
        override fun updateUI(position: Int) {
            if (position > mDatas!!.size - 1 || position == -1) {
                return
            }
            val element = mDatas!![position]

            // Qualified with this@HouseHxtActivity because inside this class `selects` means the
            // adapter's own property.
            if (this@HouseHxtActivity.selects.contains(element?.url)) {
                this@HouseHxtActivity.selects.remove(element?.url)
            } else {
                this@HouseHxtActivity.selects.add(element?.url!!)
            }
            notifyDataSetChanged()
        }

        val select: HouseTypeBean.DataBean?
            get() {
                if (mUpdatePos == -1) return null
                return mDatas!![mUpdatePos]
            }

        val selects: List<HouseTypeBean.DataBean?>
            get() = selectedPhotos

        fun setSelect(photos: List<HouseTypeBean.DataBean?>) {
            selectedPhotos = photos
            notifyDataSetChanged()
        }

         /**
          * Maps selectedPhotos to their URLs in order; a null url throws on the `!!`.
          */
         val selectResult: List<String>
            get() {
                val results: MutableList<String> = ArrayList()
                for (photo in selectedPhotos) {
                    results.add(photo?.url!!)
                }
                return results
            }

        /**
         * Standard convertView reuse: the holder is built and injected once per new view, then
         * stored in tag for recycled views.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            var convertView = convertView
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_house_hxt, null)
                viewHolder = ViewHolder()
                // xUtils fills the holder's @ViewInject fields from the inflated item view.
                x.view().inject(viewHolder, convertView)
                convertView!!.tag = viewHolder
            } else {
                viewHolder = convertView.tag as ViewHolder
            }

            val element = mDatas!![position]

            // If loading fails, the placeholder icon is shown instead.
            Glide.with(mContext).load(PictureUtils.buildGlideUrl(element!!.url))
                .error(R.mipmap.icon_placeholder).into(viewHolder!!.img!!)

            viewHolder!!.data1!!.text = element.title.safe("暂无")
            viewHolder?.data2!!.text = element.house_type.safe("暂无")
            if (this@HouseHxtActivity.selects.contains(element.url)) {
                viewHolder?.check?.setImageResource(R.mipmap.checked1)
            } else {
                viewHolder?.check?.setImageResource(R.mipmap.check_normal1)
            }

            // Opens KeyImgActivty with a one-URL list, so pos 0 is that image.
            viewHolder!!.img!!.setOnClickListener {
                val list:  MutableList<String> = ArrayList()
                list.add(element.url!!)
                val mIntent = Intent(mContext, KeyImgActivty::class.java)
                mIntent.putStringArrayListExtra("url", ArrayList(list))
                mIntent.putExtra("pos", 0)
                startActivity(mIntent)
            }

            // updateUI must run before updateUITxt so the counter reads the updated size.
            viewHolder!!.check!!.setOnClickListener {
                val item = getItem(position)
                val result = selectResult
                updateUI(position)
                updateUITxt()

            }
            return convertView
        }

        /**
         * Fields are filled by x.view().inject in getView, not by findViewById.
         */
        inner class ViewHolder {
            @ViewInject(R.id.img)
            var img: ImageView? = null

            @ViewInject(R.id.check)
            var check: ImageView? = null

            @ViewInject(R.id.data1)
            var data1: TextView? = null

            @ViewInject(R.id.data2)
            var data2: TextView? = null
        }
    }

    /**
     * 刷新已选数量
     */
    private fun updateUITxt() {
        if (selects != null) {
            // The counter shows the activity's selects size; for example, three picked URLs shows
            // "3".
            num1!!.text = selects.size.toString() + ""
        }
    }
}
