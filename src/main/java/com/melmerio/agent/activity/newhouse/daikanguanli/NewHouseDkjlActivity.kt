/*
 * Shows the viewing records linked to one filing record and lets the agent add a new one or open
 * an existing one. The filing id and filing data come from the launching Intent. init() reads
 * them, decides whether the title-bar action button shows, and calls getList(). getList() fetches
 * records through NewHouseRequest and rebuilds LookAdapter on each successful response. Both the
 * add screen and the detail screen are opened for a result, but only a successful return from the
 * add screen (request 1, result 1) triggers a reload.
 */
package com.melmerio.agent.activity.newhouse.daikanguanli

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import com.melmerio.agent.R
import com.melmerio.agent.activity.BaseActivity
import com.melmerio.agent.activity.newhouse.NewHouseAddLookActivity
import com.melmerio.agent.adapter.BaseListAdapter
import com.melmerio.agent.entity.BbDetail
import com.melmerio.agent.entity.NewHouseLookEntity
import com.melmerio.agent.http.HttpResponse
import com.melmerio.agent.http.NewHouseRequest
import com.melmerio.agent.http.OkHttpCallback
import java.io.IOException
import java.io.Serializable
import okhttp3.Call
import org.xutils.view.annotation.ViewInject
import org.xutils.x

/**
 * Both the list and the empty-state layout are injected by xUtils, so they can be used only after
 * the framework has injected the views.
 */
class NewHouseDkjlActivity : BaseActivity() {

    @ViewInject(R.id.list)
    private lateinit var list: ListView
    @ViewInject(R.id.lempty)
    private lateinit var lempty: LinearLayout


    /**
     * Created in init(); getList() depends on it, so any call to getList() has to come after
     * init().
     */
    private lateinit var newHouseRequest: NewHouseRequest
    /**
     * Assigned only inside a successful getList() response, so until the first list loads this
     * lateinit field is not set.
     */
    private lateinit var lookAdapter: LookAdapter
    /**
     * Filing id passed in the Intent; it is sent unchanged as the first argument of the list
     * request.
     */
    private var id:String?=null
    /**
     * Filing data passed in the Intent; it controls whether the add button shows and supplies the
     * agent id for the list request.
     */
    private var data:BbDetail.Data?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_newhouse_dkjl)
    }

    /**
     * The button is made visible first and then hidden again unless filing data exists and its
     * if_new_look flag is true. The list is loaded every time, even when the button stays hidden.
     */
    override fun init() {
        super.init()
        setTitleText("带看列表")
        right.text="录入带看"
        right.visibility=View.VISIBLE

        newHouseRequest= NewHouseRequest(mContext)
        id = intent.getStringExtra("id")//获取id
        data=intent.getSerializableExtra("data") as BbDetail.Data?  //报备数据

        if(data!=null){
            if(data!!.if_new_look){
                right.visibility=View.VISIBLE
            }else{
                right.visibility=View.GONE
            }
        }else{
            right.visibility=View.GONE
        }
        getList()
    }

    override fun registerEvents() {
        super.registerEvents()
        //录入带看
        right.setOnClickListener { view ->
            if("已确认" == data!!.status){
                // Only a filing whose status equals the confirmed string opens the add screen; any
                // other status only shows a toast. The filing data and an index of "1" are passed
                // to the add screen, which is started with request code 1 so onActivityResult can
                // reload the list.
                var intent= Intent(this,NewHouseAddLookActivity::class.java)
                intent.putExtra("data",data as Serializable?)
                intent.putExtra("index","1")
                startActivityForResult(intent,1)
            }else{
                AlertToast("当前报备未确认,暂不允许录入进度")
            }
        }
        //列表item点击事件
        list.setOnItemClickListener { parent, view, position, id ->
            lookAdapter.updateUI(position)
            // updateUI has just stored the tapped position in mPosition, and positionItem is read
            // right after it; the id of that record is passed to the detail screen.
            var intent=Intent(mContext,NewHouseDkDetailActivity::class.java)
            intent.putExtra("id",(lookAdapter.positionItem as NewHouseLookEntity.Data).id)//带看id
            startActivityForResult(intent,12)

        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Returns for request code 12 from the detail screen are ignored, so the list is refreshed
        // only after a successful add.
        if(requestCode==1){
            if(resultCode==1){
                getList()
            }
        }
    }

    /**
     * The progress dialog is hidden in both callbacks, so it closes whether the request succeeds,
     * returns another status code or fails.
     */
    private fun getList(){
        showProgressDialog()
        // When filing data is null, an empty string is sent in place of the agent id.
        newHouseRequest.getLookList(id,data?.agent_id?:"",NewHouseLookEntity::class.java,object : OkHttpCallback<NewHouseLookEntity>{
            override fun onResponse(httpResponse: HttpResponse<NewHouseLookEntity>?) {
                hideProgressDialog()
                // A response with any status other than 200 leaves the current list and adapter as
                // they were.
                if(httpResponse?.response?.code() == 200){
                    // A null list and an empty list are both treated as empty: the list is hidden
                    // and the empty layout is shown.
                    if(httpResponse.result?.data==null || (httpResponse.result?.data!=null && httpResponse.result?.data!!.size==0)){
                        list.visibility=View.GONE
                        lempty.visibility=View.VISIBLE
                    }else{
                        list.visibility=View.VISIBLE
                        lempty.visibility=View.GONE
                    }
                    // The adapter is rebuilt even when the data is null, so item clicks always use
                    // the most recent result.
                    lookAdapter=LookAdapter(mContext,httpResponse.result?.data)
                    list?.adapter=lookAdapter
                }
            }

            // A network failure shows nothing to the user and keeps whatever list was shown
            // before.
            override fun onFailure(call: Call, e: IOException) {
                hideProgressDialog()
            }

        })
    }

    inner class LookAdapter(context: Context?, data: List<NewHouseLookEntity.Data>?) : BaseListAdapter<NewHouseLookEntity.Data>(context,data) {
        lateinit var viewHolder: ViewHolder
        /**
         * Records the tapped row in mPosition.
         */
        override fun updateUI(position: Int) {
            mPosition=position
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view:View
            // A new row inflates its layout and injects its views into a new holder, which is
            // stored in the view tag. Recycled rows reuse the holder from their tag.
            if(convertView==null){
                view= LayoutInflater.from(mContext).inflate(R.layout.item_newhouse_dkjl,null)
                viewHolder=ViewHolder()
                x.view().inject(viewHolder, view)
                view.tag= viewHolder
            }else{
                view=convertView
                viewHolder=view.tag as ViewHolder
            }

            val data=mDatas!![position]

            // Each text field is filled from the record or cleared to an empty string. Clearing
            // matters because a recycled row would otherwise keep text from a previous record.
            if(!TextUtils.isEmpty(mDatas!![position].community_name)){
                viewHolder.title.text= mDatas!![position].community_name
            }else{
                viewHolder.title.text= ""
            }

            if(!TextUtils.isEmpty(mDatas!![position].status_zh)){
                viewHolder.current_status.text= mDatas!![position].status_zh
            }else{
                viewHolder.current_status.text= ""
            }


            if(!TextUtils.isEmpty(mDatas!![position].client_name)){
                viewHolder.name.text= mDatas!![position].client_name
            }else{
                viewHolder.name.text= ""
            }
            if(!TextUtils.isEmpty(mDatas!![position].mobile)){
                viewHolder.phone.text= mDatas!![position].mobile
            }else{
                viewHolder.phone.text= ""
            }

            // The budget and layout fields fall back to a placeholder word instead of blank text.
            if(!TextUtils.isEmpty(mDatas!![position].price_type)){
                viewHolder.gfys.text= mDatas!![position].price_type
            }else{
                viewHolder.gfys.text= "暂无"
            }

            if(!TextUtils.isEmpty(mDatas!![position].house_type)){
                viewHolder.yxhx.text= mDatas!![position].house_type
            }else{
                viewHolder.yxhx.text= "暂无"
            }

            if(!TextUtils.isEmpty(mDatas!![position].agent_org)){
                viewHolder.person.text= mDatas!![position].agent_org
            }else{
                viewHolder.person.text= ""
            }

            if(!TextUtils.isEmpty(mDatas!![position].received_date)){
                viewHolder.create_time.text= mDatas!![position].received_date
            }else{
                viewHolder.create_time.text= ""
            }
            return view
        }

        /**
         * Keeps only the first 10 characters of a longer string, so "2020-01-02 10:00" becomes
         * "2020-01-02"; null, empty and shorter strings are returned unchanged.
         */
        private fun initDate(date: String?): String? {
            if(!TextUtils.isEmpty(date)){
                if(date!!.length>10)
                    return date.substring(0,10)
            }
            return date
        }

        /**
         * Field names must match the view ids in the item layout, because xUtils injects each one
         * by its id.
         */
        inner class ViewHolder{
            @ViewInject(R.id.title)
            lateinit var title: TextView
            @ViewInject(R.id.current_status)
            lateinit var current_status: TextView
            @ViewInject(R.id.name)
            lateinit var name: TextView
            @ViewInject(R.id.phone)
            lateinit var phone: TextView
            @ViewInject(R.id.gfys)
            lateinit var gfys: TextView
            @ViewInject(R.id.yxhx)
            lateinit var yxhx: TextView
            @ViewInject(R.id.person)
            lateinit var person: TextView
            @ViewInject(R.id.create_time)
            lateinit var create_time: TextView
        }
    }
}
