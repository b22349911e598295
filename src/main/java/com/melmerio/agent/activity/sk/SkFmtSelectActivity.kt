/*
 * Lets the user pick one cover image from the photos passed in the "images" extra, then returns
 * that image's url to the caller. init shows either a grid backed by FmtSingleAdapter or the
 * empty-state text, and registerEvents wires taps on grid cells and the title bar's save button.
 * The adapter keeps the chosen index in mPosition: updateUI sets it, getView reads it to draw the
 * check mark and mask, and select reads it to look up the url. The save handler treats a missing
 * adapter, which means no images were given, the same as having nothing chosen.
 */
package com.melmerio.agent.activity.sk

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.GridView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.melmerio.agent.R
import com.melmerio.agent.activity.BaseActivity
import com.melmerio.agent.activity.HousePicDetailActivity3
import com.melmerio.agent.adapter.BaseListAdapter
import com.melmerio.agent.entity.PhotoLists
import com.melmerio.agent.utils.PictureUtils
import org.xutils.view.annotation.ViewInject
import org.xutils.x
import java.util.ArrayList

class SkFmtSelectActivity : BaseActivity() {

    @ViewInject(R.id.gridview)
    private var gridview: GridView? = null
    @ViewInject(R.id.notxt)
    private var notxt: TextView? = null

    private var fmtSingleAdapter: FmtSingleAdapter? = null
    private var surveyImages: List<PhotoLists> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_photo)
        setTitleText("设置封面图")
    }

    override fun init() {
        super.init()
        right.visibility = View.VISIBLE
        right.text = "保存"
        // A null extra and an empty list both end in the empty-state view, and in both cases no
        // adapter is created.
        val imgs = intent.getParcelableArrayListExtra<PhotoLists>("images")
        if (imgs != null) {
            if (imgs!!.size == 0) {
                gridview!!.visibility = View.GONE
                notxt!!.visibility = View.VISIBLE
            } else {
                gridview!!.visibility = View.VISIBLE
                notxt!!.visibility = View.GONE
                fmtSingleAdapter = FmtSingleAdapter(mContext, imgs)
                gridview!!.adapter = fmtSingleAdapter
            }
        }else{
            gridview!!.visibility = View.GONE
            notxt!!.visibility = View.VISIBLE
        }
    }

    override fun registerEvents() {
        super.registerEvents()
        // The grid is only visible when an adapter was built, so a tap here always finds a
        // non-null adapter.
        gridview!!.onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id -> fmtSingleAdapter!!.updateUI(position) }
        right.setOnClickListener(View.OnClickListener {
            if (fmtSingleAdapter == null) {
                AlertToast("请先选择封面图")
                return@OnClickListener
            }
            // select is null while no cell is chosen, and isEmpty also catches a chosen photo
            // whose url is empty.
            val url = fmtSingleAdapter!!.select
            if (TextUtils.isEmpty(url)) {
                AlertToast("请先选择封面图")
                return@OnClickListener
            }
            val intent = Intent()
            intent.putExtra("url", url)
            // The caller gets result code 1 with the chosen url under "url".
            setResult(1, intent)
            finish()
        })
    }


    /**
     * Holds one selected index at a time, so choosing a new cell replaces the earlier choice.
     */
    class FmtSingleAdapter(context: Context, datas: List<PhotoLists>) : BaseListAdapter<PhotoLists>(context, datas) {


        /**
         * Returns the url at mPosition, or null when mPosition is -1.
         */
        val select: String?
            get() = if (mPosition != -1) mDatas[mPosition].url else null
        var selected = false
            private set
        private var selectedHouse: List<PhotoLists>? = null

        override fun updateUI(position: Int) {
            // Out-of-range positions are ignored and leave the selection unchanged. With 3 photos,
            // for example, position 3 or -1 returns early, while position 2 becomes the selection
            // and every cell is redrawn.
            if (position > mDatas.size - 1 || position == -1) {
                return
            }
            this.mPosition = position
            notifyDataSetChanged()
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val holder: ViewHolder
            var convertView = convertView
            // Reuses the recycled cell's holder when one is given, and otherwise inflates the cell
            // and injects its views once.
            if (convertView == null) {
                holder = ViewHolder()
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_video1, null)
                x.view().inject(holder, convertView)
                convertView!!.tag = holder
            } else {
                holder = convertView.tag as ViewHolder
            }
            val photo = mDatas[position]
            val url = photo.url
            Glide.with(mContext)
                    .load(PictureUtils.buildGlideUrl(url))
                    .placeholder(R.mipmap.icon_placeholder)
                    .error(R.mipmap.icon_placeholder)
                    .into(holder.imageView!!)
            // Each branch below sets both badges, because a recycled cell keeps the visibility
            // left from the photo it showed before.
            holder.iv!!.visibility = View.GONE
            // Type "1" shows the local-upload badge and "2" the on-site-shooting badge. Any other
            // value, including an empty one, hides both.
            if (!TextUtils.isEmpty(photo.image_upload_type)) {
                if (photo.image_upload_type.equals("1")) {
                    holder.liLocalUpload!!.visibility = View.VISIBLE
                    holder.liOnSiteShooting!!.visibility = View.GONE
                } else if (photo.image_upload_type.equals("2")) {
                    holder.liLocalUpload!!.visibility = View.GONE
                    holder.liOnSiteShooting!!.visibility = View.VISIBLE
                } else {
                    holder.liLocalUpload!!.visibility = View.GONE
                    holder.liOnSiteShooting!!.visibility = View.GONE
                }
            } else {
                holder.liLocalUpload!!.visibility = View.GONE
                holder.liOnSiteShooting!!.visibility = View.GONE
            }
            // Only the cell whose position equals mPosition shows the selected icon and the mask,
            // so after updateUI redraws the grid exactly one cell looks checked.
            if (position == mPosition) {
                holder.checked!!.setImageResource(R.mipmap.mis_btn_selected)
                holder.mask!!.visibility = View.VISIBLE
            } else {
                holder.checked!!.setImageResource(R.mipmap.mis_btn_unselected)
                holder.mask!!.visibility = View.GONE
            }
            // The check icon selects this cell, while a tap on the image opens a preview instead.
            holder.checked!!.setOnClickListener { updateUI(position) }
            holder.imageView!!.setOnClickListener { view ->
                val pickUrlList = ArrayList<String>()
                pickUrlList.add(url!!)
                val bigPickUrl = ArrayList<PhotoLists>()
                // Passes a new PhotoLists holding only this photo's url and upload type, as a
                // one-item list opened at position 0.
                val mPhotoList = PhotoLists(photo.url, photo.image_upload_type)
                bigPickUrl.add(mPhotoList)
                val it = Intent(mContext, HousePicDetailActivity3::class.java)
                it.putParcelableArrayListExtra("images", bigPickUrl)
                it.putExtra("position", 0)
                it.putExtra("from", 20)
                mContext.startActivity(it)
            }
            return convertView!!
        }

        /**
         * Fields are filled by xUtils injection from the ids in item_video1.
         */
        inner class ViewHolder {
            @ViewInject(R.id.imge)
            var imageView: ImageView? = null
            @ViewInject(R.id.line)
            var line: LinearLayout? = null
            @ViewInject(R.id.checked)
            var checked: ImageView? = null
            @ViewInject(R.id.iv)
            var iv: ImageView? = null
            @ViewInject(R.id.mask)
            var mask: View? = null
            @ViewInject(R.id.li_on_site_shooting)
            var liOnSiteShooting: LinearLayout? = null
            @ViewInject(R.id.li_local_upload)
            var liLocalUpload: LinearLayout? = null

        }
    }

}
