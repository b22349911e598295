/*
 * Lets the user bind a new authorization code with a remark, or edit an existing one when a
 * TpDetailResult.DetailData arrives under the "data" extra. onCreate reads that extra, fills both
 * inputs in edit mode, sets up the submit listener and then prepares the request model. A click
 * trims both inputs and refuses an empty one with a toast. It then calls gxsqm with the record id
 * to update, or bdsqm to bind, with a progress dialog shown until the callback.
 */
package com.melmerio.agent.activity.sbgl

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.melmerio.agent.R
import com.melmerio.agent.activity.BaseActivity
import com.melmerio.agent.activity.approval.model.SbglListModel
import com.melmerio.agent.adapter.CommonImageAdapter
import com.melmerio.agent.entity.BaseObject
import com.melmerio.agent.entity.TpDetailResult
import org.xutils.view.annotation.ViewInject
import java.util.ArrayList

class SbglSqmActivity : BaseActivity() {
    @ViewInject(R.id.bznum)
    var bznum: TextView? = null
    @ViewInject(R.id.submit)
    var submit: TextView? = null

    @ViewInject(R.id.esqm)
    var esqm: EditText? = null

    @ViewInject(R.id.bz)
    var bz: EditText? = null
    private var mFrom: String? = null
    private var mId: String? = null
    private var mStatus: Int? = null
    /**
     * Built on first use; initRequest in initData prepares it before any click can reach gxsqm or
     * bdsqm.
     */
    private val mModel by lazy {
        SbglListModel()
    }
    private var tpdata: TpDetailResult.DetailData? = null
    private var adapter: CommonImageAdapter? = null
    private var tpList: List<BaseObject> = ArrayList()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sbgl_sqm)
        setTitleText("绑定授权码")
        // A missing extra gives null, which keeps the screen in bind mode with the default title.
        tpdata = intent.getSerializableExtra("data") as TpDetailResult.DetailData?
        if (tpdata != null) {
            setTitleText("修改授权码")
            // The esqm field shows the record's mac and the bz field its params, so submitting
            // without changes sends the same values back.
            esqm!!.setText(tpdata!!.mac)
            bz!!.setText(tpdata!!.params)
        }
        initListener()
        initData()
    }

    private fun initListener() {
        submit!!.setOnClickListener { view: View ->
            // Existing data means the code is being updated, otherwise a new one is bound
            if (tpdata != null) {
                val esqms = esqm!!.text.toString().trim()
                val bzs = bz!!.text.toString().trim()
                if (TextUtils.isEmpty(esqms)) {
                    AlertToast("请输入授权码")
                } else if (TextUtils.isEmpty(bzs)) {
                    AlertToast("请输入备注")
                } else {
                    showProgressDialog()
                    // The update is keyed by the record's id, which must be non-null here.
                    mModel.gxsqm(tpdata!!.id!!, esqms, bzs) { success, msg: String ->
                        hideProgressDialog()
                        AlertToast(msg)
                        if (success) {
                            // Result code 1 is set only on success, so the caller can tell a saved
                            // code from a plain back press.
                            setResult(1)
                            finish()
                        }
                    }
                }
            } else {
                val esqms = esqm!!.text.toString().trim()
                val bzs = bz!!.text.toString().trim()
                if (TextUtils.isEmpty(esqms)) {
                    AlertToast("请输入授权码")
                } else if (TextUtils.isEmpty(bzs)) {
                    AlertToast("请输入备注")
                } else {
                    showProgressDialog()
                    mModel.bdsqm(esqms, bzs) { success, msg: String ->
                        hideProgressDialog()
                        AlertToast(msg)
                        if (success) {
                            setResult(1)
                            finish()
                        }
                    }
                }
            }
        }
    }

    private fun initData() {
        mFrom = intent.getStringExtra("from")
        mId = intent.getStringExtra("id")
        // status falls back to 0 when the extra is absent.
        mStatus = intent.getIntExtra("status", 0)
        mModel.initRequest(mContext)
    }
}
