/*
 * Loads one record by the "id" intent extra through NewHouseRequest, shows its fields, images and
 * allowed actions, and lists its log entries underneath. init reads the extras and creates the
 * request helper, then getDkDetail fetches the record. On HTTP 200 it stores the result in the
 * shared data field, calls initData to fill the views and set the action buttons, and calls
 * getGjjl to fill the log list through GjAdapter. Each action button opens a remark dialog whose
 * confirm posts one status request (yxDk, wxDk, fsDk or sqr); a server code of 1000 triggers a
 * full reload. Other buttons start activities for a result, and onActivityResult reloads or passes
 * result 1 back to the caller, depending on the request code.
 */
package com.melmerio.agent.activity.newhouse.daikanguanli

import com.melmerio.agent.listener.DialogCallBack
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.melmerio.agent.R
import com.melmerio.agent.activity.BaseActivity
import com.melmerio.agent.activity.genjin.CygjActivity
import com.melmerio.agent.activity.newhouse.NewHouseBbDetailActivity
import com.melmerio.agent.activity.newhouse.NewHouseCjgjActivity
import com.melmerio.agent.adapter.BaseListAdapter
import com.melmerio.agent.adapter.ImagAdapter
import com.melmerio.agent.entity.BaseEntity
import com.melmerio.agent.entity.DkDetail
import com.melmerio.agent.entity.LogEntity
import com.melmerio.agent.entity.Mobile1
import com.melmerio.agent.entity.UserInfo
import com.melmerio.agent.http.HttpResponse
import com.melmerio.agent.http.NewHouseRequest
import com.melmerio.agent.http.OkHttpCallback
import com.melmerio.agent.utils.LogUtil
import com.melmerio.agent.utils.PreferenceUtils
import com.melmerio.agent.widget.NoScrollGridView
import com.melmerio.agent.widget.NoScrollListView

import java.io.IOException
import java.util.ArrayList

import okhttp3.Call

import org.xutils.view.annotation.ViewInject
import org.xutils.x

class NewHouseDkDetailActivity : BaseActivity() {
    /**
     * Shown instead of gjlistview when the log request returns no entries or no result.
     */
    @JvmField
    @ViewInject(R.id.txt)
    var txt: TextView? = null

    /**
     * Visible only after getGjjl receives at least one log entry.
     */
    @JvmField
    @ViewInject(R.id.gjlistview)
    var gjlistview: NoScrollListView? = null

    @JvmField
    @ViewInject(R.id.name)
    var name: TextView? = null

    /**
     * A tap calls getPhone; it is hidden once a number has been shown, so the lookup can't be
     * repeated from this screen.
     */
    @JvmField
    @ViewInject(R.id.eye)
    var eye: ImageView? = null

    @JvmField
    @ViewInject(R.id.bh)
    var bh: TextView? = null

    @JvmField
    @ViewInject(R.id.gx)
    var gx: TextView? = null

    /**
     * First filled with client_mobile by initData, then replaced by the mobile returned from
     * getLookPhone.
     */
    @JvmField
    @ViewInject(R.id.phone)
    var phone: TextView? = null

    @JvmField
    @ViewInject(R.id.ys)
    var ys: TextView? = null

    @JvmField
    @ViewInject(R.id.hx)
    var hx: TextView? = null

    @JvmField
    @ViewInject(R.id.whr)
    var whr: TextView? = null

    @JvmField
    @ViewInject(R.id.bz)
    var bz: TextView? = null

    @JvmField
    @ViewInject(R.id.person)
    var person: TextView? = null

    @JvmField
    @ViewInject(R.id.store)
    var store: TextView? = null

    @JvmField
    @ViewInject(R.id.bbsj)
    var bbsj: TextView? = null

    @JvmField
    @ViewInject(R.id.dklp)
    var dklp: TextView? = null

    @JvmField
    @ViewInject(R.id.dkfh)
    var dkfh: TextView? = null

    @JvmField
    @ViewInject(R.id.dkr)
    var dkr: TextView? = null

    @JvmField
    @ViewInject(R.id.ssbm)
    var ssbm: TextView? = null

    @JvmField
    @ViewInject(R.id.dkrs)
    var dkrs: TextView? = null

    @JvmField
    @ViewInject(R.id.shzt)
    var shzt: TextView? = null

    @JvmField
    @ViewInject(R.id.dksj)
    var dksj: TextView? = null

    @JvmField
    @ViewInject(R.id.dknr)
    var dknr: TextView? = null

    /**
     * A tap opens NewHouseBbDetailActivity for data.new_source_report_id, or does nothing until
     * data has loaded.
     */
    @JvmField
    @ViewInject(R.id.bbr)
    var bbr: TextView? = null

    /**
     * Holds the images from data.links; zwqrs is shown in its place when there are none.
     */
    @JvmField
    @ViewInject(R.id.grid)
    var grid: NoScrollGridView? = null

    @JvmField
    @ViewInject(R.id.txt_operate)
    var txt_operate: TextView? = null

    /**
     * This button and the four after it are shown or hidden only by the matching flag in
     * data.buttons.
     */
    @JvmField
    @ViewInject(R.id.youxiao)
    var youxiao: TextView? = null

    @JvmField
    @ViewInject(R.id.wuxiao)
    var wuxiao: TextView? = null

    @JvmField
    @ViewInject(R.id.fanshen)
    var fanshen: TextView? = null

    @JvmField
    @ViewInject(R.id.queren)
    var queren: TextView? = null

    @JvmField
    @ViewInject(R.id.cjgj)
    var cjgj: TextView? = null

    @JvmField
    @ViewInject(R.id.qxqr)
    var qxqr: TextView? = null

    /**
     * Placeholder shown when data.links is null or empty.
     */
    @JvmField
    @ViewInject(R.id.zwqrs)
    var zwqrs: TextView? = null
    /**
     * Read from preferences under the "user_info" key in init.
     */
    private var userInfo: UserInfo? = null
    private var newHouseRequest: NewHouseRequest? = null
    /**
     * The last record that loaded, shared by initData, getGjjl and the click handlers. It stays
     * null until a 200 response carries data, and a later 200 response without data sets it back
     * to null.
     */
    private var data: DkDetail.Data? = null
    /**
     * Sent by getDkDetail, getPhone, queren's intent and all four status requests. getGjjl uses
     * data.id instead.
     */
    private var id: String? = null
    /**
     * Read from the "bdid" extra.
     */
    private var bdid: String? = null
    /**
     * Read from the "relation_id" extra, not from an extra named like the field.
     */
    private var msgid: String? = null
    /**
     * Only sets the layout here; the views are filled in the init and registerEvents overrides.
     */
    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dkdetail)
    }

    /**
     * The order matters: newHouseRequest and id are set before getDkDetail, because getDkDetail
     * dereferences the helper with !! and sends id.
     */
    override fun init() {
        super.init()
        setTitleText("带看详情")
        // The right button is given its text but stays hidden on this screen.
        right!!.visibility = View.GONE
        right!!.text = "修改"
        userInfo = PreferenceUtils.readObjectConfig(
            "user_info",
            this,
            UserInfo::class.java
        )
        newHouseRequest = NewHouseRequest(mContext)
        id = intent.getStringExtra("id")
        bdid = intent.getStringExtra("bdid")
        msgid = intent.getStringExtra("relation_id")
        getDkDetail()
    }

    /**
     * Inside this method the data parameter is the returned Intent, which shadows the data field.
     * Each branch needs resultCode 1. Code 1 reloads, code 6 only passes result 1 on, code 16
     * passes it on and reloads, and code 100 passes it on and reloads just the log list.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1 && resultCode == 1) {
            getDkDetail()
        }
        if (requestCode == 6 && resultCode == 1) {
            setResult(1)
        }
        if (requestCode == 16 && resultCode == 1) {
            setResult(1)
            getDkDetail()
        }
        if (requestCode == 100 && resultCode == 1) {
            setResult(1)
            getGjjl()
        }
        // Code 66 comes from the CygjActivity picker opened by the dialogs; its "str" extra
        // becomes the remark text.
        if (requestCode == 66 && resultCode == 1 && data != null) {
            val remark = data.getStringExtra("str")
            et_reason.setText(remark)
        }
    }

    override fun registerEvents() {
        super.registerEvents()
        // Guards against taps that come before the first successful load.
        bbr!!.setOnClickListener {
            if (this@NewHouseDkDetailActivity.data == null) {
                return@setOnClickListener
            }
            val intent = Intent(mContext, NewHouseBbDetailActivity::class.java)
            intent.putExtra("id", this@NewHouseDkDetailActivity.data!!.new_source_report_id)
            startActivity(intent)
        }
        eye!!.setOnClickListener { getPhone() }
        // Also requires data. Passes the record id plus client_id and client_uuid; request code
        // 100 makes onActivityResult refresh only the log list.
        cjgj!!.setOnClickListener {
            if (this@NewHouseDkDetailActivity.data == null) {
                return@setOnClickListener
            }
            val intent = Intent(mContext, NewHouseCjgjActivity::class.java)
            intent.putExtra("id", this@NewHouseDkDetailActivity.data!!.id)
            intent.putExtra("cid", this@NewHouseDkDetailActivity.data!!.client_id)
            intent.putExtra("cuuid", this@NewHouseDkDetailActivity.data!!.client_uuid)
            startActivityForResult(intent, 100)
        }
        // The first callback confirms. An empty remark shows a toast and keeps the dialog open;
        // otherwise it dismisses the dialog and posts. The second callback opens CygjActivity with
        // request code 66, and its returned text is handled in onActivityResult.
        youxiao!!.setOnClickListener {
            showEdittextCustomDialog1(
                "有效", "理由", "请输入有效原因(必填)", "", this@NewHouseDkDetailActivity,
                DialogCallBack { remark, mdialog ->
                    if (TextUtils.isEmpty(remark)) {
                        AlertToast("请输入原因")
                        return@DialogCallBack
                    }
                    mdialog.dismiss()
                    yxDk(remark!!)
                },
                DialogCallBack { remark, mdialog ->
                    val intent = Intent(this@NewHouseDkDetailActivity, CygjActivity::class.java)
                    intent.putExtra("category", "new-sources")
                    intent.putExtra("type", "新房审核")
                    startActivityForResult(intent, 66)
                }
            )
        }
        // Same dialog pattern as youxiao, but the remark is sent by sqr.
        qxqr!!.setOnClickListener {
            showEdittextCustomDialog1(
                "取消确认", "备注", "请输入(必填)", "", this@NewHouseDkDetailActivity,
                DialogCallBack { remark, mdialog ->
                    if (TextUtils.isEmpty(remark)) {
                        AlertToast("请输入备注")
                        return@DialogCallBack
                    }
                    mdialog.dismiss()
                    sqr(remark!!)
                },
                DialogCallBack { remark, mdialog ->
                    val intent = Intent(this@NewHouseDkDetailActivity, CygjActivity::class.java)
                    intent.putExtra("category", "new-sources")
                    intent.putExtra("type", "新房审核")
                    startActivityForResult(intent, 66)
                }
            )
        }
        // data must already be loaded here, because community_id is read with !!. Request code 16
        // makes onActivityResult pass result 1 on and reload the record.
        queren!!.setOnClickListener {
            val intent = Intent(
                this@NewHouseDkDetailActivity,
                DkQxqrActivity::class.java
            )
            intent.putExtra("id", id)
            intent.putExtra("cid", data!!.community_id)
            startActivityForResult(intent, 16)
        }
        // Same dialog pattern, and the remark is posted by wxDk.
        wuxiao!!.setOnClickListener {
            showEdittextCustomDialog1(
                "无效", "理由", "请输入无效原因(必填)", "", this@NewHouseDkDetailActivity,
                DialogCallBack { remark, mdialog ->
                    if (TextUtils.isEmpty(remark)) {
                        AlertToast("请输入原因")
                        return@DialogCallBack
                    }
                    mdialog.dismiss()
                    wxDk(remark!!)
                },
                DialogCallBack { remark, mdialog ->
                    val intent = Intent(this@NewHouseDkDetailActivity, CygjActivity::class.java)
                    intent.putExtra("category", "new-sources")
                    intent.putExtra("type", "新房审核")
                    startActivityForResult(intent, 66)
                }
            )
        }
        // Same dialog pattern, and the remark is posted by fsDk.
        fanshen!!.setOnClickListener {
            showEdittextCustomDialog1(
                "反审", "理由", "请输入反审原因(必填)", "", this@NewHouseDkDetailActivity,
                DialogCallBack { remark, mdialog ->
                    if (TextUtils.isEmpty(remark)) {
                        AlertToast("请输入原因")
                        return@DialogCallBack
                    }
                    mdialog.dismiss()
                    fsDk(remark!!)
                }, DialogCallBack { remark, mdialog ->
                    val intent =
                        Intent(this@NewHouseDkDetailActivity, CygjActivity::class.java)
                    intent.putExtra("category", "new-sources")
                    intent.putExtra("type", "新房审核")
                    startActivityForResult(intent, 66)
                })
        }
    }

    /**
     * Sends id and the remark with two null arguments. On HTTP 200 it toasts the server message,
     * or null when there is no body, and reloads only when the body code is 1000. A failure just
     * hides the progress dialog and shows nothing.
     */
    private fun sqr(remark: String) {
        showProgressDialog()
        newHouseRequest!!.sqr(id, remark, null, null, BaseEntity::class.java,
            object : OkHttpCallback<BaseEntity> {
                override fun onResponse(httpResponse: HttpResponse<BaseEntity>?) {
                    hideProgressDialog()
                    if (httpResponse != null) {
                        if (httpResponse.response != null && httpResponse.response.code() == 200) {
                            AlertToast(if (httpResponse.result != null) httpResponse.result.message else null)
                            if (httpResponse.result != null) {
                                if (httpResponse.result.code == 1000) {
                                    getDkDetail()
                                }
                            }
                        }
                    }
                }

                override fun onFailure(call: Call, exception: IOException) {
                    hideProgressDialog()
                }
            })
    }

    /**
     * Fetches the number for id. A body code of 1001 toasts the message and leaves the current
     * text and the eye icon in place. Any other HTTP 200 response writes result.mobile into phone,
     * or clears it when there is no body, and hides the eye.
     */
    private fun getPhone() {
        showProgressDialog()
        newHouseRequest!!.getLookPhone(id, Mobile1::class.java,
            object : OkHttpCallback<Mobile1> {
                override fun onResponse(httpResponse: HttpResponse<Mobile1>?) {
                    hideProgressDialog()
                    if (httpResponse != null) {
                        if (httpResponse.response != null && httpResponse.response.code() == 200) {
                            if (httpResponse.result != null) {
                                if (httpResponse.result.code == 1001) {
                                    AlertToast(if (httpResponse.result != null) httpResponse.result.message else null)
                                    return
                                }
                            }
                            phone!!.text =
                                if (httpResponse.result != null) httpResponse.result.mobile else null
                            eye!!.visibility = View.GONE
                        }
                    }
                }

                override fun onFailure(call: Call, exception: IOException) {
                    hideProgressDialog()
                }
            })
    }

    /**
     * Same response handling as sqr, but posted through yxDk with only id and the remark.
     */
    private fun yxDk(remark: String) {
        showProgressDialog()
        newHouseRequest!!.yxDk(id, remark, BaseEntity::class.java,
            object : OkHttpCallback<BaseEntity> {
                override fun onResponse(httpResponse: HttpResponse<BaseEntity>?) {
                    hideProgressDialog()
                    if (httpResponse != null) {
                        if (httpResponse.response != null && httpResponse.response.code() == 200) {
                            AlertToast(if (httpResponse.result != null) httpResponse.result.message else null)
                            if (httpResponse.result != null) {
                                if (httpResponse.result.code == 1000) {
                                    getDkDetail()
                                }
                            }
                        }
                    }
                }

                override fun onFailure(call: Call, exception: IOException) {
                    hideProgressDialog()
                }
            })
    }

    /**
     * Same response handling as sqr, posted through wxDk.
     */
    private fun wxDk(remark: String) {
        showProgressDialog()
        newHouseRequest!!.wxDk(id, remark, BaseEntity::class.java,
            object : OkHttpCallback<BaseEntity> {
                override fun onResponse(httpResponse: HttpResponse<BaseEntity>?) {
                    hideProgressDialog()
                    if (httpResponse != null) {
                        if (httpResponse.response != null && httpResponse.response.code() == 200) {
                            AlertToast(if (httpResponse.result != null) httpResponse.result.message else null)
                            if (httpResponse.result != null) {
                                if (httpResponse.result.code == 1000) {
                                    getDkDetail()
                                }
                            }
                        }
                    }
                }

                override fun onFailure(call: Call, exception: IOException) {
                    hideProgressDialog()
                }
            })
    }

    /**
     * Same response handling as sqr, posted through fsDk. The inner null check repeats the outer
     * one and changes nothing.
     */
    private fun fsDk(remark: String) {
        showProgressDialog()
        newHouseRequest!!.fsDk(id, remark, BaseEntity::class.java,
            object : OkHttpCallback<BaseEntity> {
                override fun onResponse(httpResponse: HttpResponse<BaseEntity>?) {
                    hideProgressDialog()
                    if (httpResponse != null) {
                        if (httpResponse.response != null && httpResponse.response.code() == 200) {
                            AlertToast(if (httpResponse.result != null) httpResponse.result.message else null)
                            if (httpResponse != null) {
                                if (httpResponse.result != null) {
                                    if (httpResponse.result.code == 1000) {
                                        getDkDetail()
                                    }
                                }
                            }
                        }
                    }
                }

                override fun onFailure(call: Call, exception: IOException) {
                    hideProgressDialog()
                }
            })
    }

    /**
     * Both adapters are rebuilt on every load, not updated in place.
     */
    private var gjAdapter: GjAdapter? = null
    private var imagAdapter: ImagAdapter? = null

    /**
     * Dereferences data!!.id, so it is called only after data is set. getDkDetail checks for null
     * first, and the request 100 path can only start once cjgj found data. A non-200 response or a
     * failure leaves the current list visibility as it is.
     */
    private fun getGjjl() {
        showProgressDialog()
        newHouseRequest!!.getGjjl("new_source_looks", data!!.id, LogEntity::class.java,
            object : OkHttpCallback<LogEntity> {
                override fun onResponse(httpResponse: HttpResponse<LogEntity>?) {
                    hideProgressDialog()
                    LogUtil.i(
                        "lihua",
                        "code==" + httpResponse?.response?.code()
                    )
                    if (httpResponse != null) {
                        if (httpResponse.response != null && httpResponse.response.code() == 200) {
                            // An empty list and a missing list both fall through to showing txt.
                            if (httpResponse.result?.data != null) {
                                if (httpResponse.result!!.data.size > 0) {
                                    txt!!.visibility = View.GONE
                                    gjlistview!!.visibility = View.VISIBLE
                                    gjAdapter = GjAdapter(mContext, httpResponse.result!!.data)
                                    gjlistview!!.adapter = gjAdapter
                                    return
                                }
                            }
                            txt!!.visibility = View.VISIBLE
                            gjlistview!!.visibility = View.GONE
                        }
                    }
                }

                override fun onFailure(call: Call, exception: IOException) {
                    hideProgressDialog()
                }
            })
    }

    /**
     * On HTTP 200, data is replaced even when the body has none. initData then returns without
     * touching the views, so the previous values stay on screen, and the log list is fetched only
     * when data is present. A non-200 response or a failure keeps the old data.
     */
    private fun getDkDetail() {
        showProgressDialog()
        newHouseRequest!!.getNewHouseDkDetail(id, DkDetail::class.java,
            object : OkHttpCallback<DkDetail> {
                override fun onResponse(httpResponse: HttpResponse<DkDetail>?) {
                    hideProgressDialog()
                    LogUtil.i(
                        "lihua",
                        "code==" + httpResponse?.response?.code()
                    )
                    if (httpResponse != null) {
                        if (httpResponse.response != null && httpResponse.response.code() == 200) {
                            data = if (httpResponse != null) httpResponse.result?.data else null
                            initData()
                            if (data != null) getGjjl()
                        }
                    }
                }

                override fun onFailure(call: Call, exception: IOException) {
                    hideProgressDialog()
                }
            })
    }

    /**
     * Each text field shows its value or an empty string, so a reload never leaves text from an
     * earlier record. Nothing happens when data is null.
     */
    private fun initData() {
        if (data != null) {
            if (!TextUtils.isEmpty(data!!.client_name)) {
                name!!.text = data!!.client_name
            } else {
                name!!.text = ""
            }
            if (!TextUtils.isEmpty(data!!.client_uuid)) {
                bh!!.text = data!!.client_uuid
            } else {
                bh!!.text = ""
            }
            if (!TextUtils.isEmpty(data!!.phone_attr)) {
                gx!!.text = data!!.phone_attr
            } else {
                gx!!.text = ""
            }
            if (!TextUtils.isEmpty(data!!.client_mobile)) {
                phone!!.text = data!!.client_mobile
            } else {
                phone!!.text = data!!.client_mobile
            }
            if (!TextUtils.isEmpty(data!!.price_type)) {
                ys!!.text = data!!.price_type
            } else {
                ys!!.text = ""
            }
            if (!TextUtils.isEmpty(data!!.house_type)) {
                hx!!.text = data!!.house_type
            } else {
                hx!!.text = ""
            }
            if (!TextUtils.isEmpty(data!!.client_agent_name)) {
                whr!!.text = data!!.client_agent_name
            } else {
                whr!!.text = ""
            }
            if (!TextUtils.isEmpty(data!!.client_description)) {
                bz!!.text = data!!.client_description
            } else {
                bz!!.text = ""
            }
            if (!TextUtils.isEmpty(data!!.report_agent_name)) {
                person!!.text = data!!.report_agent_name
            } else {
                person!!.text = ""
            }
            if (!TextUtils.isEmpty(data!!.report_org_name)) {
                store!!.text = data!!.report_org_name
            } else {
                store!!.text = ""
            }
            if (!TextUtils.isEmpty(data!!.report_created_at)) {
                bbsj!!.text = data!!.report_created_at
            } else {
                bbsj!!.text = ""
            }
            if (!TextUtils.isEmpty(data!!.community_name)) {
                dklp!!.text = data!!.community_name
            } else {
                dklp!!.text = ""
            }
            // Always set to this fixed text, whatever the record contains.
            dkfh!!.text = "暂无"
            if (!TextUtils.isEmpty(data!!.agent_name)) {
                dkr!!.text = data!!.agent_name
            } else {
                dkr!!.text = ""
            }
            if (!TextUtils.isEmpty(data!!.org_name)) {
                ssbm!!.text = data!!.org_name
            } else {
                ssbm!!.text = ""
            }
            if (!TextUtils.isEmpty(data!!.out_num)) {
                dkrs!!.text = data!!.out_num
            } else {
                dkrs!!.text = ""
            }
            if (!TextUtils.isEmpty(data!!.status)) {
                shzt!!.text = data!!.status
            } else {
                shzt!!.text = ""
            }
            if (!TextUtils.isEmpty(data!!.new_look_at)) {
                dksj!!.text = data!!.new_look_at
            } else {
                dksj!!.text = ""
            }
            if (!TextUtils.isEmpty(data!!.remark)) {
                dknr!!.text = data!!.remark
            } else {
                dknr!!.text = ""
            }
            // Collects only each entry's link. For example, three entries give a three-item list
            // with the grid shown and zwqrs hidden; a null or empty list does the opposite.
            if (data!!.links != null && data!!.links.size > 0) {
                grid!!.visibility = View.VISIBLE
                zwqrs!!.visibility = View.GONE
                val pics: MutableList<String> = ArrayList()
                for (image in data!!.links) {
                    pics.add(image.link)
                }
                imagAdapter = ImagAdapter(this, pics)
                grid!!.adapter = imagAdapter
            } else {
                grid!!.visibility = View.GONE
                zwqrs!!.visibility = View.VISIBLE
            }
            // Each flag controls one button: if_approve for youxiao, if_invalid for wuxiao,
            // if_cancel_approve for fanshen, if_accept for queren and if_cancel_accept for qxqr.
            // When buttons is null, all five keep the visibility from the layout or the last load.
            if (data!!.buttons != null) {
                if (data!!.buttons.if_approve) {
                    youxiao!!.visibility = View.VISIBLE
                } else {
                    youxiao!!.visibility = View.GONE
                }
                if (data!!.buttons.if_invalid) {
                    wuxiao!!.visibility = View.VISIBLE
                } else {
                    wuxiao!!.visibility = View.GONE
                }
                if (data!!.buttons.if_cancel_approve) {
                    fanshen!!.visibility = View.VISIBLE
                } else {
                    fanshen!!.visibility = View.GONE
                }
                if (data!!.buttons.if_accept) {
                    queren!!.visibility = View.VISIBLE
                } else {
                    queren!!.visibility = View.GONE
                }
                if (data!!.buttons.if_cancel_accept) {
                    qxqr!!.visibility = View.VISIBLE
                } else {
                    qxqr!!.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Keeps at most the first 10 characters. A 19-character string returns its first 10; strings
     * of 10 characters or fewer, and empty strings, return unchanged.
     */
    private fun initDate(datas: String): String {
        var datas = datas
        if (!TextUtils.isEmpty(datas)) {
            if (datas.length > 10) {
                datas = datas.substring(0, 10)
            }
        }
        return datas
    }

    /**
     * Keeps the first three characters and the last four and replaces each one between with "*".
     * For example, "12345678901" (11 characters) masks indexes 3 to 6 and gives "123****8901". A
     * string of 7 characters or fewer has no index in that range and comes back unchanged, while
     * an empty string gives null.
     */
    override fun setXingMobile(mobile: String): String? {
        if (!TextUtils.isEmpty(mobile)) {
            val s = StringBuilder()
            for (i in 0 until mobile.length) {
                val c = mobile[i]
                if (i > 2 && i < mobile.length - 4) {
                    s.append("*")
                } else {
                    s.append(c)
                }
            }
            return s.toString()
        } else {
            return null
        }
    }

    /**
     * Renders one log row per entry and reuses convertView by storing its ViewHolder as the tag.
     * The viewHolder field is overwritten on every getView call, so it only refers to the row
     * being bound at that moment.
     */
    class GjAdapter(context: Context?, mDatas: List<LogEntity.Log?>?) :
        BaseListAdapter<LogEntity.Log?>(context, mDatas) {
        var viewHolder: ViewHolder? = null
        override fun updateUI(position: Int) {}
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {
            var mconvertView = convertView
            // A new row inflates item_newhouse_ggjl and lets xUtils inject the holder's views from
            // that layout. A recycled row takes its holder back from the tag.
            if (mconvertView == null) {
                mconvertView =
                    LayoutInflater.from(mContext).inflate(R.layout.item_newhouse_ggjl, null)
                viewHolder = ViewHolder()
                x.view().inject(viewHolder, mconvertView)
                mconvertView.tag = viewHolder
            } else {
                viewHolder = mconvertView.tag as ViewHolder
            }
            // INVISIBLE hides line1 on the first row but keeps its space, so every row lines up
            // the same. Recycled rows need it set back to VISIBLE.
            if (position == 0) {
                viewHolder!!.line1!!.visibility = View.INVISIBLE
            } else {
                viewHolder!!.line1!!.visibility = View.VISIBLE
            }
            // Every field is set on every bind so that recycled rows don't keep text from an
            // earlier position. Each entry is read with !!, so a null entry in the list is not
            // allowed.
            if (!TextUtils.isEmpty(mDatas[position]!!.created_at)) {
                viewHolder!!.time!!.text = mDatas[position]!!.created_at
            } else {
                viewHolder!!.time!!.text = ""
            }
            if (!TextUtils.isEmpty(mDatas[position]!!.type_zh)) {
                viewHolder!!.type!!.text = mDatas[position]!!.type_zh
            } else {
                viewHolder!!.type!!.text = ""
            }
            if (!TextUtils.isEmpty(mDatas[position]!!.org_name)) {
                viewHolder!!.czr!!.text = mDatas[position]!!.org_name
            } else {
                // Unlike the other fields, an empty org_name shows fixed fallback text instead of
                // an empty string.
                viewHolder!!.czr!!.text = "暂无"
            }
            if (!TextUtils.isEmpty(mDatas[position]!!.description)) {
                viewHolder!!.des!!.text = mDatas[position]!!.description
            } else {
                viewHolder!!.des!!.text = ""
            }
            return mconvertView
        }

        /**
         * Same truncation to 10 characters as the activity's initDate.
         */
        private fun initDate(datas: String): String {
            var datas = datas
            if (!TextUtils.isEmpty(datas)) {
                if (datas.length > 10) {
                    datas = datas.substring(0, 10)
                }
            }
            return datas
        }

        /**
         * Filled by x.view().inject with ids from item_newhouse_ggjl. line1 is typed as a plain
         * View because only its visibility is changed.
         */
        inner class ViewHolder {
            @ViewInject(R.id.czr)
            var czr: TextView? = null

            @ViewInject(R.id.des)
            var des: TextView? = null

            @ViewInject(R.id.time)
            var time: TextView? = null

            @ViewInject(R.id.type)
            var type: TextView? = null

            @ViewInject(R.id.line1)
            var line1: View? = null
        }
    }
}
