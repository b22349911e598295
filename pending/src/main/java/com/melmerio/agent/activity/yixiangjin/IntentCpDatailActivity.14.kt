package com.melmerio.agent.activity.yixiangjin

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.TextView
import com.melmerio.agent.R
import com.melmerio.agent.activity.BaseCpActivity
import com.melmerio.agent.activity.dzht.ElandActivity
import com.melmerio.agent.adapter.TrackTypeListAdapter
import com.melmerio.agent.entity.BaseEntity
import com.melmerio.agent.entity.BaseObject
import com.melmerio.agent.entity.ContractSecond
import com.melmerio.agent.entity.FqqsEntity
import com.melmerio.agent.entity.IntentPayInfo
import com.melmerio.agent.entity.StartContract
import com.melmerio.agent.entity.TrackType
import com.melmerio.agent.http.ContractRelationRequest
import com.melmerio.agent.http.ContractRequest
import com.melmerio.agent.http.HttpResponse
import com.melmerio.agent.http.OkHttpCallback
import com.melmerio.agent.http.TrackRequest
import com.melmerio.agent.utils.CustomDialog
import com.melmerio.agent.widget.wheel.ValuePairSelectorCpDialog
import okhttp3.Call
import java.io.IOException
import java.io.Serializable

class IntentCpDatailActivity : BaseCpActivity() {

    private var mTrackPopupWindow: PopupWindow? = null

    internal var id = 0
    private var userid = 0

    private var intentPayInfo: IntentPayInfo.Data? = null

    private var trackRequest: TrackRequest? = null
    private var contractRequest: ContractRequest? = null
    private var contractRelationRequest: ContractRelationRequest? = null

    private var mSelectorDialog: ValuePairSelectorCpDialog? = null

    /**
     * typeList2 holds the authorised-person options, and typeList1 holds the signing subject
     * options. Both are rebuilt from the matching replies.
     */
    private val typeList2 = ArrayList<BaseObject>()
    private val typeList1 = ArrayList<BaseObject>()

    private fun showTrackWindow() {
        // The popup is built once and then reused. The row list, the listeners and the captured
        // intentPayInfo reference are fixed when it is first built.
        if (mTrackPopupWindow == null) {
            val view = layoutInflater.inflate(R.layout.popwindow_track, null, false)
            mTrackPopupWindow = PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true)
            val cancle: ImageView = view.findViewById(R.id.cancle)
            val title: TextView = view.findViewById(R.id.title)
            val trackList: ListView = view.findViewById(R.id.trackList)
            val linem: LinearLayout = view.findViewById(R.id.linem)
            // The popup fills the whole screen, but the panel wraps its content, so only the two
            // rows take space at the bottom. The rest of the screen is the tappable blank area.
            val params = linem.layoutParams as android.widget.LinearLayout.LayoutParams
            params.height = LinearLayout.LayoutParams.WRAP_CONTENT
            linem.layoutParams = params
            val list = ArrayList<TrackType>()
            title.text = "选择合同类型"
            val a = TrackType()
            a.name = "生成电子合同"
            val b = TrackType()
            b.name = "生成电子票据"
            list.add(a)
            list.add(b)
            trackList.adapter = TrackTypeListAdapter(mContext, list)
            cancle.setOnClickListener { hideTrackWindow() }
            val blankView = view.findViewById<View>(R.id.view_blank)
            blankView.setOnClickListener { hideTrackWindow() }
            // Rows are matched by their display name, so the label text here must stay the same as
            // the one given to the list above. The electronic contract sends index "2" and the
            // electronic bill sends index "1". Both open the same screen with request code 102.
            trackList.setOnItemClickListener { _, _, position, _ ->
                if ("生成电子合同" == list[position].name) {

                    val intent = Intent(mContext, IntentScdzwtActivity::class.java)
                    intent.putExtra("data", intentPayInfo as Serializable?)
                    intent.putExtra("index", "2")
                    // The id is sent as a string. With the default value 0, this sends "0".
                    intent.putExtra("id", "" + id)
                    startActivityForResult(intent, 102)

                } else {
                    val intent = Intent(mContext, IntentScdzwtActivity::class.java)
                    intent.putExtra("data", intentPayInfo as Serializable?)
                    intent.putExtra("index", "1")
                    intent.putExtra("id", "" + id)
                    startActivityForResult(intent, 102)
                }
                hideTrackWindow()
            }

            // A non-null background drawable lets the focusable popup be closed by the back key
            // and by outside touches on older platform versions; the blank view and the cancel
            // icon close it as well.
            mTrackPopupWindow!!.animationStyle = R.style.AnimationPop
            mTrackPopupWindow!!.setBackgroundDrawable(BitmapDrawable() as Drawable?)
        }
        mTrackPopupWindow!!.showAtLocation(this@IntentCpDatailActivity.window.decorView, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)
    }


    private fun hideTrackWindow() {
        if (mTrackPopupWindow != null) {
            if (mTrackPopupWindow!!.isShowing) {
                mTrackPopupWindow!!.dismiss()
            }
        }
    }

    private fun zf(reason: String) {
        showProgressDialog()
        contractRelationRequest!!.zf(intentPayInfo?.contract_relation_id, reason, BaseEntity::class.java, object : OkHttpCallback<BaseEntity>() {
            override fun onResponse(httpResponse: HttpResponse<BaseEntity>) {
                hideProgressDialog()
                // The server message is shown for every HTTP 200 reply. A refresh is requested
                // only when the result code is 1000.
                if (httpResponse.response.code == 200) {
                    AlertToast(httpResponse.result!!.message)
                    if (httpResponse.result!!.code == 1000) {
                        setIsrefreshing(true)
                    }
                }
            }

            override fun onFailure(call: Call, e: IOException) {

            }
        })
    }

    private fun fasong() {
        showProgressDialog()
        contractRelationRequest!!.fasong(intentPayInfo?.contract_relation_id, BaseEntity::class.java, object : OkHttpCallback<BaseEntity>() {
            override fun onResponse(httpResponse: HttpResponse<BaseEntity>) {
                hideProgressDialog()
                if (httpResponse.response.code == 200) {
                    // Code 1000 and code 1001 each show their own dialog, and both trigger a
                    // refresh. For any other code, nothing is shown and no refresh happens.
                    if (httpResponse.result!!.code == 1000) {

                        val builder = CustomDialog.Builder(mContext)
                        builder.setMessage("电子票据已成功发送至客户")
                        builder.setTitle("发送成功")
                        builder.setNegativeButton("我知道了") { dialog, which -> dialog.dismiss() }
                        builder.create().show()
                        setIsrefreshing(true)
                    } else if (httpResponse.result!!.code == 1001) {
                        val builder = CustomDialog.Builder(mContext)
                        builder.setMessage("电子票据未成功发送至客户")
                        builder.setTitle("发送失败")
                        builder.setNegativeButton("我知道了") { dialog, which -> dialog.dismiss() }
                        builder.create().show()
                        setIsrefreshing(true)
                    }
                }
            }

            override fun onFailure(call: Call, e: IOException) {

            }
        })
    }

    /**
     * This only configures option data on an existing selector and does not show it. If no
     * selector has been created, it returns without doing anything.
     */
    private fun showSelectorDialog(titile: String, list: List<BaseObject>) {
        if (mSelectorDialog == null) {
            return
        }
        // Choice mode 2 is passed through unchanged to ValuePairSelectorCpDialog.
        mSelectorDialog!!.setChoiceMode(2)
        mSelectorDialog!!.setTitle(titile)
        mSelectorDialog!!.setOptionData(list)
    }

    private fun second21(id: Int) {
        contractRequest!!.second2p1(id, ContractSecond::class.java, object : OkHttpCallback<ContractSecond>() {
            override fun onResponse(httpResponse: HttpResponse<ContractSecond>) {
                if (httpResponse.response.code == 200) {
                    // When the data list is null or empty, typeList2 is not cleared, so any
                    // earlier options stay as they were.
                    if (httpResponse.result?.data != null && httpResponse.result?.data!!.size > 0) {
                        typeList2.clear()
                        for (item in httpResponse.result!!.data) {
                            val trackType = BaseObject()
                            // An id of -2 marks an authorised-person entry. Its alias carries the
                            // customer_id used by the later contract calls.
                            trackType.id = -2
                            trackType.name = item.agent_name
                            trackType.alias = item.customer_id
                            typeList2.add(trackType)

                            showSelectorDialog("选择授权人", typeList2)

                        }
                    }
                }
            }

            override fun onFailure(call: Call, e: IOException) {

            }
        })
    }

    private fun second2(id: Int) {
        contractRequest!!.second2p(id, ContractSecond::class.java, object : OkHttpCallback<ContractSecond>() {
            override fun onResponse(httpResponse: HttpResponse<ContractSecond>) {
                if (httpResponse.response.code == 200) {
                    if (httpResponse.result!!.data != null && httpResponse.result!!.data.size > 0) {
                        typeList2.clear()
                        for (item in httpResponse.result!!.data) {
                            val trackType = BaseObject()
                            trackType.id = -2
                            trackType.name = item.agent_name
                            trackType.alias = item.customer_id
                            typeList2.add(trackType)

                            showSelectorDialog("选择授权人", typeList2)

                        }
                    }
                }
            }

            override fun onFailure(call: Call, e: IOException) {

            }
        })
    }



    private fun third1(customid: String ) {
        // This calls startContractht rather than startContract. The returned URL opens in
        // ElandActivity under request code 66.
        contractRelationRequest!!.startContractht(intentPayInfo?.contract_id, customid, "" + userid, StartContract::class.java, object : OkHttpCallback<StartContract>() {
            override fun onResponse(httpResponse: HttpResponse<StartContract>) {
                if (httpResponse.response.code == 200) {
                    // An empty or missing URL does nothing, and no message is shown to the user.
                    if (!TextUtils.isEmpty(httpResponse.result?.data)) {
                        val url = httpResponse.result?.data

                        val intent = Intent(this@IntentCpDatailActivity, ElandActivity::class.java)
                        intent.putExtra("url", url)
                        startActivityForResult(intent, 66)

                    }
                }
            }

            override fun onFailure(call: Call, e: IOException) {
            }
        })
    }

    private fun second1(customid: String ) {
        // Unlike third, the same startContract reply is opened as a plain ACTION_VIEW intent with
        // no request code, so no result returns here.
        contractRelationRequest!!.startContract(intentPayInfo?.contract_id, customid, "" + userid, StartContract::class.java, object : OkHttpCallback<StartContract>() {
            override fun onResponse(httpResponse: HttpResponse<StartContract>) {
                if (httpResponse.response.code == 200) {
                    if (!TextUtils.isEmpty(httpResponse.result?.data)) {
                        val url = httpResponse.result?.data
                        val ur = Uri.parse(url)
                        // Open the signing link in an external viewer
                        val intent = Intent(Intent.ACTION_VIEW, ur)
                        startActivity(intent)
                    }
                }
            }

            override fun onFailure(call: Call, e: IOException) {

            }
        })
    }

    /**
     * This uses the same request as second1, but opens the URL inside ElandActivity and waits for
     * result code 66.
     */
    private fun third(customid: String ) {
        contractRelationRequest!!.startContract(intentPayInfo?.contract_id, customid, "" + userid, StartContract::class.java, object : OkHttpCallback<StartContract>() {
            override fun onResponse(httpResponse: HttpResponse<StartContract>) {

                if (httpResponse.response.code == 200) {
                    if (!TextUtils.isEmpty(httpResponse.result?.data)) {
                        val url = httpResponse.result?.data

                        val intent = Intent(this@IntentCpDatailActivity, ElandActivity::class.java)
                        intent.putExtra("url", url)
                        startActivityForResult(intent, 66)
                    }
                }
            }

            override fun onFailure(call: Call, e: IOException) {

            }
        })
    }

    private fun startContract1() {
        showProgressDialog()
        trackRequest!!.startContractp(FqqsEntity::class.java, object : OkHttpCallback<FqqsEntity>() {
            override fun onResponse(httpResponse: HttpResponse<FqqsEntity>) {
                hideProgressDialog()
                if (httpResponse.response.code == 200) {
                    // typeList1 is cleared only when the reply has at least one sign info. An
                    // empty or failed reply leaves the previous options in place.
                    if (httpResponse.result?.contract_sign_infos != null && httpResponse.result?.contract_sign_infos!!.size > 0) {
                        typeList1.clear()
                        for (item in httpResponse.result!!.contract_sign_infos) {
                            val trackType = BaseObject()
                            // Signing subjects with an investor keep their own id. Subjects
                            // without one get -1, and their customer_id goes in alias instead.
                            // Every entry takes its display name from the item.
                            if (item.has_investor) {
                                trackType.id = item.id
                            } else {
                                trackType.id = -1
                                trackType.alias = item.customer_id
                            }

                            trackType.name = item.name
                            typeList1.add(trackType)

                        }

                        showSelectorDialog("签约主体", typeList1)


                    }
                }
            }

            override fun onFailure(call: Call, e: IOException) {

            }
        })
    }

    /**
     * This matches startContract1 but uses startContractp1. Here a null result throws, because of
     * the non-null assertion below it.
     */
    private fun startContract2() {
        showProgressDialog()
        trackRequest!!.startContractp1(FqqsEntity::class.java, object : OkHttpCallback<FqqsEntity>() {
            override fun onResponse(httpResponse: HttpResponse<FqqsEntity>) {
                hideProgressDialog()
                if (httpResponse.response.code == 200) {
                    if (httpResponse.result!!.contract_sign_infos != null && httpResponse.result!!.contract_sign_infos.size > 0) {
                        typeList1.clear()
                        for (item in httpResponse.result!!.contract_sign_infos) {
                            val trackType = BaseObject()
                            if (item.has_investor) {
                                trackType.id = item.id
                            } else {
                                trackType.id = -1
                                trackType.alias = item.customer_id
                            }

                            trackType.name = item.name
                            typeList1.add(trackType)

                        }

                        showSelectorDialog("签约主体", typeList1)


                    }
                }
            }

            override fun onFailure(call: Call, e: IOException) {

            }
        })
    }

}
