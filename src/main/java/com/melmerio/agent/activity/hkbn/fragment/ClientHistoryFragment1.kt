/*
 * Shows one client's visit history. init reads the "id" and "vip" arguments, calls the model for
 * that client's history and observes the result. When a response arrives, it fills six summary
 * views, installs a HistoryListAdapter2 on historylist, and, when vip is "1", blurs a snapshot of
 * linemain into img two seconds later. Three adapter classes render HkbClientHistory.Track rows
 * into the same item layout, and tapping a row opens a house or new-house detail screen through
 * startActivityForResult with request code 1. The @ViewInject fields stay null until onViewCreated
 * injects them, so init and the observer, which dereference them with !!, depend on that step
 * having run first.
 */
package com.melmerio.agent.activity.hkbn.fragment

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.melmerio.agent.R
import com.melmerio.agent.activity.hkbn.model.CrmModel
import com.melmerio.agent.activity.house.HouseDetailActivity2
import com.melmerio.agent.activity.newhouse.NewHouseDetailActivity
import com.melmerio.agent.adapter.BaseListAdapter
import com.melmerio.agent.entity.HkbClientHistory
import com.melmerio.agent.fragment.BaseFragment
import com.melmerio.agent.utils.LogUtil
import com.melmerio.agent.utils.safe
import com.melmerio.agent.widget.BaseQuickViewHolder
import com.melmerio.agent.widget.CircleImageView
import com.melmerio.agent.widget.NoScrollListView
import jp.wasabeef.blurry.Blurry
import org.xutils.view.annotation.ViewInject
import org.xutils.x

class ClientHistoryFragment1 : BaseFragment() {
    /**
     * One of six summary views filled by the history observer: scfw gets first_visit_at through
     * initDateTime, lrgl gets relation_at, zjfw gets lasted_visit, llfy gets view_source_count,
     * scfy gets favorite_count and wlcs gets chat_count. A null value becomes an empty string.
     */
    @ViewInject(R.id.wlcs)
    private var wlcs: TextView? = null
    @ViewInject(R.id.llfy)
    private var llfy: TextView? = null
    @ViewInject(R.id.scfy)
    private var scfy: TextView? = null
    @ViewInject(R.id.zjfw)
    private var zjfw: TextView? = null
    @ViewInject(R.id.lrgl)
    private var lrgl: TextView? = null
    @ViewInject(R.id.scfw)
    private var scfw: TextView? = null
    /**
     * Client id read from the arguments and sent to the model on every request. It must be
     * present, because init and refresh1 apply !! to it.
     */
    private var id: String? = null
    /**
     * Flag read from the arguments and compared only against "0" and "1". It decides whether
     * linetp is shown and whether the blur runs.
     */
    private var vip: String? = null
    /**
     * Injected container whose visibility follows vip, first in init and then again on every
     * successful response.
     */
    @ViewInject(R.id.linetp)
    var linetp: LinearLayout? = null
    @ViewInject(R.id.historylist)
    private var historylist: NoScrollListView? = null

    /**
     * Replaced by a new HistoryListAdapter2 on every non-null response instead of being refreshed
     * in place.
     */
    private var trackListAdapter: HistoryListAdapter2? = null
    @ViewInject(R.id.linemain)
    var linemain: NestedScrollView? = null
    /**
     * Created on first access. That happens in initViewCallBack, before initRequest and
     * getClientHistory use the same instance.
     */
    private val mModel by lazy { CrmModel() }
    /**
     * Target of the Blurry capture of linemain when vip is "1".
     */
    @ViewInject(R.id.img)
    private var img: ImageView? = null
    /**
     * Holds the most recent response that was not code 1001. It is written only in the observer.
     */
    private var hkbClientHistory: HkbClientHistory? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_hkbn_client_history1, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fills every @ViewInject field from the inflated layout. Before this line those fields
        // are null, and the !! dereferences elsewhere would throw.
        x.view().inject(this, view)
    }

    override fun init() {
        super.init()
        // Without arguments, id and vip stay null. linetp is then hidden, and id!! below throws.
        if (arguments != null) {
            id = requireArguments().getString("id")
            vip = requireArguments().getString("vip")
        }
        // This only sets the state shown before data arrives. The observer later shows linetp only
        // for "1" and hides it for every other value, "0" included.
        if (vip == "0") {
            linetp!!.visibility = View.VISIBLE
        } else {
            linetp!!.visibility = View.GONE
        }
        // Observers are registered before the request is sent, so the first response is not
        // missed.
        initViewCallBack()
        mModel.initRequest(context)
        mModel.getClientHistory(id!!)
    }

    private fun initViewCallBack() {
        // Status updates are observed with an empty body, so they have no effect on the screen.
        mModel.mStatus.observe(this as LifecycleOwner) {
        }
        mModel.mClientHistory.observe(this) {
            // A null emission leaves the views and the adapter unchanged.
            if(it == null){
                return@observe
            }
            // A response with code 1001 falls into an empty branch, so all views keep their
            // previous contents.
            if (it?.code == 1001) {

            } else {
                hkbClientHistory = it
                // The first-visit value passes through initDateTime. The other five fields are
                // shown exactly as received.
                scfw!!.text = initDateTime(it.first_visit_at.safe(""))
                lrgl!!.text = it.relation_at.safe("")
                zjfw!!.text = it.lasted_visit.safe("")
                llfy!!.text = it.view_source_count.safe("")
                scfy!!.text = it.favorite_count.safe("")
                wlcs!!.text = it.chat_count.safe("")
                // A null track list and an empty one are treated alike. Both become a one-row list
                // whose human_date holds the marker that the adapter checks to show its empty
                // layout.
                if (it.track == null || it.track.size == 0) {
                    // Placeholder entry so the list shows its empty state
                    val clientHistory = ArrayList<HkbClientHistory.Track>()
                    val track = HkbClientHistory.Track()
                    track.human_date = "空"
                    clientHistory.add(track)
                    trackListAdapter = HistoryListAdapter2(context, clientHistory)
                    historylist!!.adapter = trackListAdapter
                } else {
                    // The response's own list is handed to the adapter directly. Its rows are not
                    // copied here.
                    trackListAdapter = HistoryListAdapter2(context, it.track)
                    historylist!!.adapter = trackListAdapter
                }
                if (vip == "1") {
                    // The blur runs two seconds after binding on the main thread, so the snapshot
                    // shows whatever linemain displays at that moment.
                    Handler(Looper.getMainLooper()).postDelayed({
                        // The fragment may be detached or its view destroyed during the delay.
                        // Both cases skip the capture instead of capturing a view that is gone.
                        if (context == null || view == null) return@postDelayed
                        // Blurry draws linemain into a bitmap, samples it at half size (sampling
                        // 2), blurs it with radius 10 and sets the result on img.
                        Blurry.with(context)
                                .radius(10)
                                .sampling(2)
                                .capture(linemain).into(img)
                    }, 2000)
                    linetp!!.visibility = View.VISIBLE
                } else {
                    linetp!!.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Blurs a bitmap with RenderScript's intrinsic Gaussian blur and returns the result in a
     * second bitmap. ScriptIntrinsicBlur accepts radii above 0 up to 25, so radius must fall in
     * that range.
     */
    private fun blur(mBitmap: Bitmap, radius: Float): Bitmap {
        val blurRadius = radius
        // Second bitmap with the same size and pixels as the source. Its allocation receives the
        // blurred output.
        val bitmap = Bitmap.createBitmap(mBitmap)
        val renderScript = RenderScript.create(context)
        // U8_4 is four unsigned bytes per pixel, the layout of ARGB_8888 bitmaps that the
        // allocations wrap.
        val blurScript = ScriptIntrinsicBlur.create(
                renderScript, Element.U8_4(renderScript))
        val input = Allocation.createFromBitmap(renderScript, mBitmap)
        val output = Allocation
                .createFromBitmap(renderScript, bitmap)
        blurScript.setRadius(blurRadius)
        blurScript.setInput(input)
        // Runs the blur over every output cell, reading from the input allocation.
        blurScript.forEach(output)
        // Copies the blurred pixels back from the allocation into the returned bitmap.
        output.copyTo(bitmap)
        // Releases the RenderScript context created for this single call. Each call creates and
        // destroys its own.
        renderScript.destroy()
        return bitmap
    }

    private fun initRcycleView() {
    }

    /**
     * Sends the same request again. The result reaches the observer registered in
     * initViewCallBack, which rebuilds the summary and the list adapter.
     */
    fun refresh1() {
        mModel.getClientHistory(id!!)
    }

    /**
     * BaseQuickAdapter version of the row renderer, with load-more support. Its rules match
     * HistoryListAdapter2 except where noted on its lines.
     */
    inner class HistoryListAdapter : BaseQuickAdapter<HkbClientHistory.Track?, BaseQuickViewHolder>(R.layout.item_hkbn_client_history), LoadMoreModule {
        /**
         * Glide options with 10-pixel rounded corners. They are declared here, but the image calls
         * below go through setGlideImage2 and setGlideImage3.
         */
        private var options: RequestOptions = RequestOptions().transform(RoundedCorners(10))

        /**
         * Throws if the item is null, because of item!!. A row whose human_date equals the marker
         * shows only the empty layout and returns before any other binding.
         */
        override fun convert(holder: BaseQuickViewHolder, item: HkbClientHistory.Track?) {
            LogUtil.i("historylog", "po=" + holder.adapterPosition)
            if (item!!.human_date == "空") {
                holder.setGone(R.id.line, true)
                holder.setGone(R.id.empty, false)
                return
            }
            holder.setGone(R.id.line, false)
            holder.setGone(R.id.empty, true)
            // The top connector line1 is hidden only at adapter position 1. The other adapters
            // hide it at position 0.
            if (holder.adapterPosition == 1) {
                holder.setVisible(R.id.line1, false)
            } else {
                holder.setVisible(R.id.line1, true)
            }
            LogUtil.i("historylog", "ss=" + holder.adapterPosition + " " + itemCount)
            // On the last row, the bottom connector is hidden and notxt is shown. Every other row
            // hides notxt.
            if (holder.adapterPosition == itemCount - 1) {
                holder.setVisible(R.id.line2, false)
                holder.setGone(R.id.notxt, false)
            } else {
                holder.setVisible(R.id.line2, true)
                holder.setGone(R.id.notxt, true)
            }
            // Built from the non-empty fields, each joined by "|". For example, room "3室", square
            // "89" and total "120" with the sale category give "3室|89m²|120万". Any other category
            // would give "3室|89m²|120元/月" instead.
            var lod: String
            if (item.type == "source" || item.type == "favorite") {
                holder.setText(R.id.title, item.community_name.safe(""))
                holder.setGlideImage2(context, R.id.img, item.cover.safe(""))
                holder.setGone(R.id.img, false)
                holder.setGone(R.id.pimg, true)
                lod = ""
                // Each of the three parts is added only when it is non-empty. The "|" separator is
                // used only once something is already in lod.
                if (!TextUtils.isEmpty(item.room)) {
                    lod += item.room
                }
                if (!TextUtils.isEmpty(item.square)) {
                    if (!TextUtils.isEmpty(lod)) {
                        lod = "$lod|" + item.square + "m²"
                    } else {
                        lod += item.square + "m²"
                    }
                }
                // The unit depends only on category. The category literal gives "万", and every
                // other value, null included, gives "元/月".
                if (!TextUtils.isEmpty(item.total)) {
                    if (!TextUtils.isEmpty(lod)) {
                        lod = if ("出售" == item.category) {
                            "$lod|" + item.total + "万"
                        } else {
                            "$lod|" + item.total + "元/月"
                        }
                    } else if ("出售" == item.category) {
                        lod += item.total + "万"
                    } else {
                        lod += item.total + "元/月"
                    }
                }
                holder.setGone(R.id.info, false)
                holder.setGone(R.id.go, false)
                holder.setText(R.id.info, lod.safe(""))
                // The duration text is chosen by is_first. When duration is empty the type view is
                // cleared, so a reused row shows no stale text.
                if (!TextUtils.isEmpty(item.duration)) {
                    if (item.is_first) {
                        holder.setText(R.id.type, "首次访问房源" + item.duration + "秒")
                    } else {
                        holder.setText(R.id.type, "访问房源" + item.duration + "秒")
                    }
                } else {
                    holder.setText(R.id.type, "")
                }
            } else if (item.type == "shop") {
                holder.setGone(R.id.img, true)
                holder.setGone(R.id.pimg, false)
                holder.setText(R.id.title, item.shop_name.safe(""))
                holder.setGlideImage3(context, R.id.pimg, item.cover.safe(""))
                holder.setGone(R.id.info, true)
                holder.setGone(R.id.go, true)
                holder.setText(R.id.type, "访问网店")
            } else if (item.type == "community" || item.type == "subscribe") {
                holder.setGone(R.id.img, false)
                holder.setGone(R.id.pimg, true)
                holder.setText(R.id.title, item.community_name.safe(""))
                holder.setGlideImage2(context, R.id.img, item.cover.safe(""))
                holder.setGone(R.id.info, false)
                holder.setGone(R.id.go, false)
                holder.setText(R.id.type, "访问楼盘")
                lod = ""
                if (!TextUtils.isEmpty(item.current_price)) {
                    lod += item.current_price + "元/m²"
                }
                if (!TextUtils.isEmpty(item.min_area)) {
                    lod = if (!TextUtils.isEmpty(lod)) {
                        "$lod|" + item.min_area + "m²"
                    } else {
                        "$lod" + item.min_area + "m²"
                    }
                    // max_area is appended only inside the min_area check, so a maximum without a
                    // minimum is never shown.
                    if (!TextUtils.isEmpty(item.max_area)) {
                        lod = "$lod-" + item.max_area + "m²"
                    }
                }
                holder.setText(R.id.info, lod.safe(""))
            }
            // Runs for every row type, including types matched by no branch above.
            holder.setText(R.id.time, item.human_date.safe(""))
            // Content is shown only when non-empty. Because of that check, the "暂无" default passed
            // to safe is never reached.
            if (!TextUtils.isEmpty(item.content)) {
                holder.setGone(R.id.content, false)
                holder.setText(R.id.content, item.content.safe("暂无"))
            } else {
                holder.setGone(R.id.content, true)
            }
            // The listener is set on every bind, replacing any earlier one on the reused view.
            // Shop rows open nothing here.
            holder.setOnItemClickListener1(R.id.lineh) {
                if (item.type == "source" || item.type == "favorite") {
                    val intent = Intent(context, HouseDetailActivity2::class.java)
                    // source_id must parse as an Int, otherwise toInt throws NumberFormatException
                    // when the row is tapped.
                    intent.putExtra("id", item.source_id.toInt())
                    startActivityForResult(intent, 1)
                } else if (item.type == "community" || item.type == "subscribe") {
                    val intent = Intent(context, NewHouseDetailActivity::class.java)
                    intent.putExtra("id", item.id)
                    startActivityForResult(intent, 1)
                }
            }
        }

        /**
         * Keeps the first 10 characters when the text is longer. For example, a 19-character
         * timestamp becomes its leading 10, while empty or shorter text is returned unchanged.
         */
        fun initDateTime(date: String): String {
            var date = date
            if (!TextUtils.isEmpty(date)) {
                if (date.length > 10) {
                    date = date.substring(0, 10)
                }
            }
            return date
        }
    }

    /**
     * RecyclerView version of the row renderer over a fixed list. It draws only "source", "shop"
     * and "community" rows, and other types get just time and content.
     */
    inner class HistoryListAdapter1(private var lists: List<HkbClientHistory.Track>) : RecyclerView.Adapter<HistoryListAdapter1.MyViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            return MyViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_hkbn_client_history, parent, false))
        }

        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            val track = lists[position]
            // The placeholder check uses the same marker as the other adapters. Such rows still
            // reach the time binding below, so the marker itself appears in the time view.
            if (track.human_date == "空") {
                holder.line.visibility = View.GONE
                holder.empty.visibility = View.VISIBLE
            } else {
                holder.line.visibility = View.VISIBLE
                holder.empty.visibility = View.GONE
                // INVISIBLE keeps the connector's space in the layout while hiding it on the first
                // row. GONE would remove the space.
                if (position == 0) {
                    holder.line1.visibility = View.INVISIBLE
                } else {
                    holder.line1.visibility = View.VISIBLE
                }
                LogUtil.i("historylog", "ss=" + holder.adapterPosition + " " + itemCount)
                // The last row is found from lists.size rather than from itemCount.
                if (position == lists.size - 1) {
                    holder.line2.visibility = View.INVISIBLE
                    holder.notxt.visibility = View.VISIBLE
                } else {
                    holder.line2.visibility = View.VISIBLE
                    holder.notxt.visibility = View.GONE
                }
                var lod: String
                if (track.type == "source") {
                    holder.title.text = track.community_name.safe("")
                    // context!! throws if the fragment is detached when a row binds.
                    Glide.with(context!!).load(track.cover.safe("")).into(holder.img)
                    holder.img.visibility = View.VISIBLE
                    holder.pimg.visibility = View.GONE
                    lod = ""
                    if (!TextUtils.isEmpty(track.room)) {
                        lod += track.room
                    }
                    if (!TextUtils.isEmpty(track.square)) {
                        if (!TextUtils.isEmpty(lod)) {
                            lod = "$lod|" + track.square + "m²"
                        } else {
                            lod += track.square + "m²"
                        }
                    }
                    if (!TextUtils.isEmpty(track.total)) {
                        if (!TextUtils.isEmpty(lod)) {
                            lod = if ("出售" == track.category) {
                                "$lod|" + track.total + "万"
                            } else {
                                "$lod|" + track.total + "元/月"
                            }
                        } else if ("出售" == track.category) {
                            lod += track.total + "万"
                        } else {
                            lod += track.total + "元/月"
                        }
                    }
                    holder.info.visibility = View.VISIBLE
                    holder.go.visibility = View.VISIBLE
                    holder.info.text = lod.safe("")
                    if (!TextUtils.isEmpty(track.duration)) {
                        if (track.is_first) {
                            holder.type.text = "首次访问房源" + track.duration + "秒"
                        } else {
                            holder.type.text = "访问房源" + track.duration + "秒"
                        }
                    } else {
                        holder.type.text = ""
                    }
                } else if (track.type == "shop") {
                    holder.img.visibility = View.GONE
                    holder.pimg.visibility = View.VISIBLE
                    holder.title.text = track.shop_name.safe("")
                    Glide.with(context!!).load(track.cover.safe("")).into(holder.pimg)
                    holder.info.visibility = View.GONE
                    holder.go.visibility = View.GONE
                    holder.type.text = "访问网店"
                } else if (track.type == "community") {
                    holder.img.visibility = View.VISIBLE
                    holder.pimg.visibility = View.GONE
                    holder.title.text = track.community_name.safe("")
                    Glide.with(context!!).load(track.cover.safe("")).into(holder.img)
                    holder.info.visibility = View.VISIBLE
                    holder.go.visibility = View.VISIBLE
                    holder.type.text = "访问楼盘"
                    lod = ""
                    if (!TextUtils.isEmpty(track.current_price)) {
                        lod += track.current_price + "元/m²"
                    }
                    if (!TextUtils.isEmpty(track.min_area)) {
                        lod = if (!TextUtils.isEmpty(lod)) {
                            "$lod|" + track.min_area + "m²"
                        } else {
                            "$lod" + track.min_area + "m²"
                        }
                        if (!TextUtils.isEmpty(track.max_area)) {
                            lod = "$lod-" + track.max_area + "m²"
                        }
                    }
                    holder.info.text = lod.safe("")
                }
            }
            holder.time.text = track.human_date.safe("")
            if (!TextUtils.isEmpty(track.content)) {
                holder.content.visibility = View.VISIBLE
                holder.content.text = track.content.safe("暂无")
            } else {
                holder.content.visibility = View.GONE
            }
            // "source" and "shop" rows both open HouseDetailActivity2 with source_id as an Int,
            // and "community" rows open NewHouseDetailActivity with the row's id.
            holder.lineh.setOnClickListener {
                if (track.type == "source" || track.type == "shop") {
                    val intent = Intent(context, HouseDetailActivity2::class.java)
                    intent.putExtra("id", track.source_id.toInt())
                    startActivityForResult(intent, 1)
                } else if (track.type == "community") {
                    val intent = Intent(context, NewHouseDetailActivity::class.java)
                    intent.putExtra("id", track.id)
                    startActivityForResult(intent, 1)
                }
            }
        }

        /**
         * Size of the list passed in at construction. The list is never replaced afterwards.
         */
        override fun getItemCount(): Int {
            return lists.size
        }

        /**
         * Looks up every row view once per inflated item, so rebinding does no further
         * findViewById calls.
         */
        inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var type : TextView = itemView.findViewById(R.id.type)
            var time : TextView = itemView.findViewById(R.id.time)
            var img : ImageView = itemView.findViewById(R.id.img)
            var pimg : CircleImageView = itemView.findViewById(R.id.pimg)
            var title : TextView = itemView.findViewById(R.id.title)
            var info : TextView= itemView.findViewById(R.id.info)
            var content : TextView= itemView.findViewById(R.id.content)
            var lineh : LinearLayout= itemView.findViewById(R.id.lineh)
            var line : LinearLayout= itemView.findViewById(R.id.line)
            var empty : TextView= itemView.findViewById(R.id.empty)
            var go : ImageView= itemView.findViewById(R.id.go)
            var line1 : View= itemView.findViewById(R.id.line1)
            var line2 : View= itemView.findViewById(R.id.line2)
            var notxt : TextView= itemView.findViewById(R.id.notxt)

        }
    }

    /**
     * This is the ListView adapter the fragment installs on historylist. It draws source and
     * favorite rows alike, community and subscribe rows alike, and shop rows. For any other type,
     * only time and content are set.
     */
    inner class HistoryListAdapter2(context: Context?, data: List<HkbClientHistory.Track>) : BaseListAdapter<HkbClientHistory.Track>(context, data) {
        /**
         * Shared across getView calls. Each call overwrites it with the current row's holder, and
         * the local copy below is what the rest of the call uses.
         */
        var holder: ViewHolder? = null
        /**
         * Standard ListView recycling: a new row is inflated and injected once, and later calls
         * reuse the holder stored in the view's tag.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {
            var convertView = convertView
            if (convertView == null) {
                // Inflating with a null parent means the root's layout parameters from the XML are
                // not applied. The ListView supplies its own.
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_hkbn_client_history, null)
                holder = ViewHolder()
                x.view().inject(holder, convertView)
                convertView.tag = holder
            } else {
                // A recycled view always carries the holder set when it was first inflated, so
                // this cast matches that view.
                holder = convertView.tag as ViewHolder
            }
            // mDatas is the list given to BaseListAdapter. Its row for the position is cast back
            // to Track.
            val track = mDatas[position] as HkbClientHistory.Track
            // Local copy of the shared field. The click lambda and later lines read this value
            // rather than the field another call may overwrite.
            var holder = holder

            var list_item: String
            if (track!!.human_date == "空") {
                holder!!.line!!.visibility = View.GONE
                holder!!.empty!!.visibility = View.VISIBLE
            } else {
                holder!!.line!!.visibility = View.VISIBLE
                holder!!.empty!!.visibility = View.GONE
                // The first row hides the top connector and the last row hides the bottom one, so
                // a single-row list shows neither line and shows notxt.
                if (position == 0) {
                    holder!!.line1!!.visibility = View.INVISIBLE
                } else {
                    holder!!.line1!!.visibility = View.VISIBLE
                }
                if (position == mDatas.size - 1) {
                    holder!!.line2!!.visibility = View.INVISIBLE
                    holder!!.notxt!!.visibility = View.VISIBLE
                } else {
                    holder!!.line2!!.visibility = View.VISIBLE
                    holder!!.notxt!!.visibility = View.GONE
                }
                // "source" and "favorite" rows share one layout and the same info-string rules.
                if (track!!.type == "source" || track!!.type == "favorite") {
                    holder!!.title!!.text = track!!.community_name.safe("")
                    Glide.with(mContext!!).load(track!!.cover.safe("")).into(holder!!.img!!)
                    holder!!.img!!.visibility = View.VISIBLE
                    holder!!.pimg!!.visibility = View.GONE
                    list_item = ""
                    if (!TextUtils.isEmpty(track!!.room)) {
                        list_item += track!!.room
                    }
                    if (!TextUtils.isEmpty(track!!.square)) {
                        if (!TextUtils.isEmpty(list_item)) {
                            list_item = "$list_item|" + track!!.square + "m²"
                        } else {
                            list_item += track!!.square + "m²"
                        }
                    }
                    // The total's unit follows the category literal. With room and square empty,
                    // total "5000" and another category, the result is "5000元/月" with no leading
                    // separator.
                    if (!TextUtils.isEmpty(track!!.total)) {
                        if (!TextUtils.isEmpty(list_item)) {
                            list_item = if ("出售" == track!!.category) {
                                "$list_item|" + track!!.total + "万"
                            } else {
                                "$list_item|" + track!!.total + "元/月"
                            }
                        } else if ("出售" == track!!.category) {
                            list_item += track!!.total + "万"
                        } else {
                            list_item += track!!.total + "元/月"
                        }
                    }
                    holder!!.info!!.visibility = View.VISIBLE
                    holder!!.go!!.visibility = View.VISIBLE
                    holder!!.info!!.text = list_item.safe("")
                    if (!TextUtils.isEmpty(track!!.duration)) {
                        if (track!!.is_first) {
                            holder!!.type!!.text = "首次访问房源" + track!!.duration + "秒"
                        } else {
                            holder!!.type!!.text = "访问房源" + track!!.duration + "秒"
                        }
                    } else {
                        holder!!.type!!.text = ""
                    }
                } else if (track!!.type == "shop") {
                    holder!!.img!!.visibility = View.GONE
                    holder!!.pimg!!.visibility = View.VISIBLE
                    holder!!.title!!.text = track!!.shop_name.safe("")
                    Glide.with(mContext!!).load(track!!.cover.safe("")).into(holder!!.pimg!!)
                    holder!!.info!!.visibility = View.GONE
                    holder!!.go!!.visibility = View.GONE
                    holder!!.type!!.text = "访问网店"
                } else if (track!!.type == "community" || track!!.type == "subscribe") {
                    holder!!.img!!.visibility = View.VISIBLE
                    holder!!.pimg!!.visibility = View.GONE
                    holder!!.title!!.text = track!!.community_name.safe("")
                    Glide.with(mContext!!).load(track!!.cover.safe("")).into(holder!!.img!!)
                    holder!!.info!!.visibility = View.VISIBLE
                    holder!!.go!!.visibility = View.VISIBLE
                    holder!!.type!!.text = "访问楼盘"
                    list_item = ""
                    if (!TextUtils.isEmpty(track!!.current_price)) {
                        list_item += track!!.current_price + "元/m²"
                    }
                    // Without min_area, the area part is skipped even when max_area is set.
                    if (!TextUtils.isEmpty(track!!.min_area)) {
                        list_item = if (!TextUtils.isEmpty(list_item)) {
                            "$list_item|" + track!!.min_area + "m²"
                        } else {
                            "$list_item" + track!!.min_area + "m²"
                        }
                        if (!TextUtils.isEmpty(track!!.max_area)) {
                            list_item = "$list_item-" + track!!.max_area + "m²"
                        }
                    }
                    holder!!.info!!.text = list_item.safe("")
                }
            }
            // Set for every row, including placeholder rows and unmatched types.
            holder!!.time!!.text = track!!.human_date.safe("")
            if (!TextUtils.isEmpty(track!!.content)) {
                holder!!.content!!.visibility = View.VISIBLE
                holder!!.content!!.text = track!!.content.safe("暂无")
            } else {
                holder!!.content!!.visibility = View.GONE
            }
            // A new listener replaces the old one on each getView, so a recycled view always opens
            // the current row's target.
            holder!!.lineh!!.setOnClickListener {
                // Only "source" and "shop" open HouseDetailActivity2, and only "community" opens
                // NewHouseDetailActivity. Taps on "favorite" and "subscribe" rows do nothing, even
                // though those rows are drawn.
                if (track!!.type == "source" || track!!.type == "shop") {
                    val intent = Intent(mContext, HouseDetailActivity2::class.java)
                    intent.putExtra("id", track!!.source_id.toInt())
                    startActivityForResult(intent, 1)
                } else if (track!!.type == "community") {
                    val intent = Intent(context, NewHouseDetailActivity::class.java)
                    intent.putExtra("id", track!!.id)
                    startActivityForResult(intent, 1)
                }
            }
            return convertView
        }

        /**
         * Same trimming as initDateTime: text longer than 10 characters is cut to its first 10,
         * and shorter or empty text is returned as is.
         */
        private fun initDate(datestr: String): String {
            var datestr = datestr
            if (!TextUtils.isEmpty(datestr)) {
                if (datestr.length > 10) {
                    datestr = datestr.substring(0, 10)
                }
            }
            return datestr
        }

        /**
         * Fields are filled by the xUtils injection in getView and stay null until then, which is
         * why every access above uses !!.
         */
        inner class ViewHolder {
            @ViewInject(R.id.content)
            var content: TextView? = null

            @ViewInject(R.id.empty)
            var empty: TextView? = null

            @ViewInject(R.id.go)
            var go: ImageView? = null

            @ViewInject(R.id.img)
            var img: ImageView? = null

            @ViewInject(R.id.info)
            var info: TextView? = null

            @ViewInject(R.id.line)
            var line: LinearLayout? = null

            @ViewInject(R.id.line1)
            var line1: View? = null

            @ViewInject(R.id.line2)
            var line2: View? = null

            @ViewInject(R.id.lineh)
            var lineh: LinearLayout? = null

            @ViewInject(R.id.notxt)
            var notxt: TextView? = null

            @ViewInject(R.id.pimg)
            var pimg: CircleImageView? = null

            @ViewInject(R.id.time)
            var time: TextView? = null

            @ViewInject(R.id.title)
            var title: TextView? = null

            @ViewInject(R.id.type)
            var type: TextView? = null
        }

        /**
         * Empty override required by BaseListAdapter. This adapter changes nothing per position
         * through it.
         */
        override fun updateUI(position: Int) {
        }
    }
}
