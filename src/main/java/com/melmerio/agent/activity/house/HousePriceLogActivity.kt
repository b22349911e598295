/*
 * Shows a timeline of price-change log entries for one house, identified by the "id" intent extra.
 * onCreate registers the HouseModel observers in initViewCallback, and then initData shows a
 * progress dialog and calls getPriceLog. The mStatus observer closes the dialog. The
 * mHousePriceBean observer wraps the returned data list in a LogAdapter and switches between the
 * list and the empty image. LogAdapter binds one row per entry and reuses rows through a
 * ViewHolder kept in each row's tag.
 */
package com.melmerio.agent.activity.house

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import com.melmerio.agent.R
import com.melmerio.agent.activity.BaseActivity
import com.melmerio.agent.activity.approval.model.HouseModel
import com.melmerio.agent.adapter.BaseListAdapter
import com.melmerio.agent.adapter.CommonImageAdapter
import com.melmerio.agent.entity.HousePriceTrend
import com.melmerio.agent.utils.safe
import org.xutils.view.annotation.ViewInject

class HousePriceLogActivity : BaseActivity() {

    @ViewInject(R.id.listview)
    private var listview: ListView? = null

    @ViewInject(R.id.empty)
    private var empty: ImageView? = null

    private var adapter: CommonImageAdapter? = null
    /**
     * Created lazily on first use, which is the observer registration in initViewCallback, so the
     * same instance later receives initRequest and getPriceLog.
     */
    private val mModel: HouseModel by lazy {
        HouseModel()
    }
    private var mId: String? = null

    private var logAdapter: LogAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_house_pricelog)
        setTitleText("情报变动")
        initView()
        initViewCallback()
        initListener()
        initData()
    }

    private fun initViewCallback() {
        mModel.mStatus.observe(this) {
            hideProgressDialog()
        }
        mModel.mHousePriceBean.observe(this) {
            it?.let {
                // A non-null but empty list is handled like a missing one: the list is hidden and
                // the empty image shown. Each new emission builds a fresh LogAdapter that replaces
                // the earlier one.
                if (it.data != null && it.data!!.size > 0) {
                    logAdapter = LogAdapter(mContext, it.data)
                    listview!!.adapter = logAdapter
                    listview!!.visibility = View.VISIBLE
                    empty!!.visibility = View.GONE
                } else {
                    listview!!.visibility = View.GONE
                    empty!!.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun initData() {
        // When the extra is absent, mId stays null and only the safe(mId) result reaches the
        // model.
        mId = intent.getStringExtra("id")
        showProgressDialog()
        mModel.initRequest(mContext)
        mModel.getPriceLog(safe(mId))
    }

    private fun initListener() {

    }

    private fun initView() {

    }

    /**
     * Every element is dereferenced with !! in getView, so a null entry in datas throws when its
     * row is drawn.
     */
    inner class LogAdapter(context: Context?, datas: List<HousePriceTrend.Data?>?) : BaseListAdapter<HousePriceTrend.Data?>(context, datas) {
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            var convertView = convertView
            val holder: ViewHolder
            // A row is inflated only when there is nothing to recycle. The holder goes into the
            // tag so that recycled rows skip the findViewById lookups.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_house_pricelog, null)
                holder = ViewHolder(convertView!!)
                convertView.tag = holder
            } else {
                holder = convertView.tag as ViewHolder
            }
            val mData: HousePriceTrend.Data = mDatas[position]!!
            // The first entry has no timeline line above it
            if (position == 0) {
                // INVISIBLE rather than GONE keeps the line's layout space, so the first row stays
                // aligned with the rows below it.
                holder.line1.visibility = View.INVISIBLE
            } else {
                // This has to be set explicitly because a recycled view that last showed position
                // 0 would otherwise keep its line hidden.
                holder.line1.visibility = View.VISIBLE
            }
            holder.time.text = initDateTime(mData.created_at)
            holder.ren.text = mData.agent_name
            if (!TextUtils.isEmpty(mData.content)) {
                holder.content.text = mData.content
            } else {
                // Clearing the text stops a recycled row from keeping the previous entry's
                // content.
                holder.content.text = ""
            }

            return convertView!!
        }

        override fun updateUI(position: Int) {
        }

        inner class ViewHolder(var rootView: View) {
            var ren = rootView.findViewById(R.id.ren) as TextView
            var line1 = rootView.findViewById(R.id.line1) as View
            var time = rootView.findViewById(R.id.time) as TextView
            var content = rootView.findViewById(R.id.content) as TextView
            var line2 = rootView.findViewById(R.id.line2) as View
        }

    }
}
