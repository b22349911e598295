package com.melmerio.agent.activity.yixiangjin

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.melmerio.agent.R
import com.melmerio.agent.activity.BaseCpActivity
import com.melmerio.agent.commons.CommonParameter
import com.melmerio.agent.entity.BaseEntity
import com.melmerio.agent.entity.IntentPayInfo
import com.melmerio.agent.entity.StartContract
import com.melmerio.agent.http.ContractRelationRequest
import com.melmerio.agent.http.ContractRequest
import com.melmerio.agent.http.HttpResponse
import com.melmerio.agent.http.IntentMoneyRequest
import com.melmerio.agent.http.OkHttpCallback
import com.melmerio.agent.http.TrackRequest
import com.melmerio.agent.utils.OkHttpUtil
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.FileCallBack
import java.io.File
import java.io.IOException
import okhttp3.Call

/**
 * Screen for one intent payment record. Each action label maps to a dialog, a server request or
 * another screen, and the list is refreshed or the screen closed depending on the result.
 */
class IntentCpDatailActivity : BaseCpActivity() {


    private val REQUEST_CODE_MODIFY: Int

    private var intentPayInfo: IntentPayInfo.Data? = null

    private var intentMoneyRequest: IntentMoneyRequest? = null
    private var contractRequest: ContractRequest? = null
    private var contractRelationRequest: ContractRelationRequest? = null
    private var trackRequest: TrackRequest? = null

    private var userid = 0
    private var showurl: String? = null
    private val BAIDU_READ_PHONE_STATE: Int
    private val deposit: String
    private var id = 0
    private var isDone = false


    // Runs the operation whose label the user picked
    internal fun caozuo(ops: String) {
        if ("已发短信" == ops || "发送短信" == ops) {
            showDialog("发送电子票据", "确定要给客户发送电子票据吗?", "确定", "取消", { dialog, which ->
                dialog.dismiss()
                fasong()
            }) { dialog, which -> dialog.dismiss() }
        } else if ("作废电子票据" == ops) {
            showEdittextCustomDialog("作废电子票据", "作废原因", "请输入作废原因", "作废提交后，将向开票的客户发送作废通知短信，请谨慎操作。通知短信格式如下：您于**年**月**日**时**分与**公司签署的电子票据[编号2021****3]已作废，将以此短信作为作废凭证，请您了解并知晓。", this) { contText, dialog ->
                if (TextUtils.isEmpty(contText)) {
                    AlertToast("请填写作废原因")
                    return@showEdittextCustomDialog
                }
                dialog.dismiss()
                zf(contText!!)
            }

        } else if ("查看电子票据" == ops) {
            intentPayInfo?.apply {
                val uri = Uri.parse(fadada_link)
                val intents = Intent(Intent.ACTION_VIEW, uri)
                startActivity(intents)
            }

        } else if ("生成合同/票据" == ops) {
            showTrackWindow()
        } else if ("查看签署" == ops) {
            intentPayInfo?.apply {
                val uri = Uri.parse(fadada_link)
                val intents = Intent(Intent.ACTION_VIEW, uri)
                startActivity(intents)
            }
        } else if ("发起签署" == ops) {
            intentPayInfo?.apply {
                // Signing needs a seal configured for the department. After that, flag picks
                // startContract; otherwise contract_type "合同" picks startContract2 and any other
                // type picks startContract1. A null record does nothing.
                if (has_seal) {
                    if (intentPayInfo!!.flag) {
                        startContract()
                    } else {
                        if (intentPayInfo!!.contract_type == "合同") {
                            startContract2()
                        } else {
                            startContract1()
                        }
                    }
                } else {
                    AlertToast("请联系管理员为您所在部门配置签章")
                }
            }


        } else if ("编辑电子票据" == ops) {
            val intent = Intent(mContext, IntentScdzwtActivity::class.java)
            intent.putExtra("data", intentPayInfo)
            intent.putExtra("id", intentPayInfo?.contract_relation_id)
            // Both edit screens use request code 100, and the contract variant differs only by the
            // "index" extra.
            startActivityForResult(intent, 100)
        } else if ("编辑电子合同" == ops) {
            val intent = Intent(mContext, IntentScdzwtActivity::class.java)
            intent.putExtra("data", intentPayInfo)
            intent.putExtra("index", "3")
            intent.putExtra("id", intentPayInfo?.contract_relation_id)
            startActivityForResult(intent, 100)
        } else if ("预览电子票据" == ops || "预览电子合同" == ops) {
            yldzwt()
        } else if ("下载电子票据" == ops || "下载电子合同" == ops) {
            xznrp()
        } else if ("编辑" == ops) {
            if (intentPayInfo != null) {
                val intent = Intent()
                val bundle = Bundle()
                bundle.putSerializable("info", intentPayInfo)
                intent.putExtra("data", bundle)
                intent.setClass(this, ModifyIntentPayActivity::class.java)
                startActivityForResult(intent, REQUEST_CODE_MODIFY)
            }
        } else if ("通过" == ops) {
            showDialog1()
        } else if ("驳回" == ops) {
            val intent = Intent(this, RejectActivity::class.java)
            intent.putExtra("id", "" + id)
            // Reject and refund share request code 4, so a result for either arrives under the
            // same code.
            startActivityForResult(intent, 4)
        } else if ("到账" == ops) {
            showDialog3("" + id)
        } else if ("删除" == ops) {
            showDialog("提示", "确定删除", "确定", "取消", { di: DialogInterface?, i: Int ->
                deleteIntentPay(id)
                hideDialog()
            }, { di: DialogInterface?, i: Int -> hideDialog() }, true)
        } else if ("退款" == ops) {
            val intent = Intent(this, RefundActivity::class.java)
            intent.putExtra("id", "" + id)
            intent.putExtra("deposit", intentPayInfo?.deposit)
            startActivityForResult(intent, 4)
        } else if ("签署记录" == ops) {
            val intent = Intent(mContext, IntentQsjlActivity::class.java)
            intent.putExtra("id", intentPayInfo?.contract_relation_id.toString() + "")
            intent.putExtra("data1", intentPayInfo)
            // 0x00010 is request code 16.
            startActivityForResult(intent, 0x00010)

        }
    }

    private fun deleteIntentPay(id: Int) {
        showProgressDialog()
        trackRequest!!.deleteIntentPay(id, BaseEntity::class.java, object : OkHttpCallback<BaseEntity>() {
            override fun onResponse(httpResponse: HttpResponse<BaseEntity>) {
                hideProgressDialog()

                // isDone is set on any HTTP 200. Only result code 1000 also sets result 1 and
                // closes the screen, so a 200 with another code shows nothing.
                if (httpResponse.response.code() == 200) {
                    isDone = true

                    if (httpResponse.result!!.code == 1000) {
                        AlertToast("删除成功")
                        setResult(1)
                        finish()
                    }

                } else {
                    AlertToast("删除失败")
                }

            }

            override fun onFailure(call: Call, e: IOException) {
                hideProgressDialog()
                AlertToast("删除失败")
                // The network-unavailable message is shown as is. Any other failure text is
                // replaced by the generic network error string.
                AlertToast(if ("网络不可用,请检查网络" == e.message) e.message else getString(R.string.network_error))
            }
        })

    }

    private fun showDialog3(id: String) {
        showDialog("到账审核", "确定处理到账操作？", "到账", "取消", { dialog, which ->
            dialog.dismiss()
            arrivalIntentMoney(id)
        }, { dialog, which -> dialog.dismiss() }, true)
    }

    private fun arrivalIntentMoney(id: String) {

        showProgressDialog()

        intentMoneyRequest!!.arrivalIntentMoney(id, BaseEntity::class.java, object : OkHttpCallback<BaseEntity>() {


            override fun onResponse(httpResponse: HttpResponse<BaseEntity>) {
                hideProgressDialog()

                // A missing response shows nothing, and a non-200 shows a generic failure. On a
                // 200 the server's own message is shown, and only code 1000 triggers a refresh.
                if (httpResponse.response != null) {
                    if (httpResponse.response.code() != 200) {
                        AlertToast("操作失败")
                    } else {
                        if (httpResponse.result != null) {
                            AlertToast(httpResponse.result!!.message)
                            if (httpResponse.result!!.code == 1000) {
                                setIsrefreshing(true)
                            }
                        }
                    }
                }

            }

            override fun onFailure(call: Call, e: IOException) {
                hideProgressDialog()
                AlertToast(if ("网络不可用,请检查网络" == e.message) e.message else "操作失败")

            }

        })
    }

    private fun showDialog1() {

        showDialog("温馨提示", "确定通过吗？", "确定", "取消", { dialog, which ->
            dialog.dismiss()
            passIntentMoney()
        }, { dialog, which -> dialog.dismiss() }, true)

    }

    private fun passIntentMoney() {
        showProgressDialog()
        intentMoneyRequest!!.passIntentMoney("" + id, BaseEntity::class.java, object : OkHttpCallback<BaseEntity>() {
            override fun onResponse(httpResponse: HttpResponse<BaseEntity>) {
                hideProgressDialog()
                // Same handling as arrivalIntentMoney: the server message is shown on 200, and the
                // refresh happens only on code 1000.
                if (httpResponse.response != null) {
                    if (httpResponse.response.code() != 200) {
                        AlertToast("操作失败")
                    } else {
                        if (httpResponse.result != null) {
                            AlertToast(httpResponse.result!!.message)
                            if (httpResponse.result!!.code == 1000) {
                                setIsrefreshing(true)
                            }
                        }
                    }
                }
            }

            override fun onFailure(call: Call, e: IOException) {
                hideProgressDialog()
                AlertToast(if ("网络不可用,请检查网络" == e.message) e.message else "操作失败")
            }
        })
    }






    private fun xznrp() {
        // The user id is sent as text. An empty data field and a failed call are both silent. The
        // URL is kept in showurl.
        contractRequest!!.xznrp2(intentPayInfo?.contract_relation_id, userid.toString() + "", StartContract::class.java, object : OkHttpCallback<StartContract?>() {

            override fun onResponse(httpResponse: HttpResponse<StartContract?>) {
                if (httpResponse.response.code() == 200) {
                    if (!TextUtils.isEmpty(httpResponse.result!!.data)) {
                        showurl = httpResponse.result!!.data
                        showPpdf(showurl, BAIDU_READ_PHONE_STATE)
                    }
                }
            }

            override fun onFailure(call: Call, e: IOException) {}
        })
    }

    fun showPpdf(url: String?, bcode: Int) {
        // From API 33 the legacy storage permissions are no longer granted, so media permissions
        // are checked instead. Both branches also require all-files access on API 30 and later
        // before downloading.
        if (Build.VERSION.SDK_INT < 33) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {//Android 11以上版本
                    if (Environment.isExternalStorageManager()) {
                        savePdf1(url)
                    } else {
                        requestPermission()
                    }
                } else {
                    //显示的逻辑
                    savePdf1(url)
                }
            } else {
                // bcode comes back as the request code of the permission result. This call does
                // not download after the grant.
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE), bcode)
                //权限还没有授予，需要在这里写申请权限的代码
            }
        } else {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_VIDEO) == PackageManager.PERMISSION_GRANTED) {
                if (Environment.isExternalStorageManager()) {
                    savePdf1(url)
                } else {
                    requestPermission()
                }
            } else {
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO), bcode)
            }

        }
    }

    fun savePdf1(avatarUrl: String?) {
        val sdcardState = Environment.getExternalStorageState()
        val sdcardExist = Environment.MEDIA_MOUNTED == sdcardState
        // Each early return leaves silently: unmounted storage, an empty URL and no network all
        // show no message.
        if (!sdcardExist) {
            return
        }
        if (TextUtils.isEmpty(avatarUrl)) {
            return
        }
        if (!OkHttpUtil.checkNet(mContext)) {
            return
        }
        val dir = CommonParameter.BASE_IMAGE_CACHE
        var fileName = ""
        // A millisecond timestamp name keeps repeated downloads from overwriting each other in the
        // cache directory.
        fileName = System.currentTimeMillis().toString() + ".pdf"
        OkHttpUtils.get().url(avatarUrl).build().execute(object : FileCallBack(dir, fileName) {
            override fun onError(call: Call, e: Exception, id: Int) {
            }

            override fun onResponse(file: File?, id: Int) {
                val path = Uri.fromFile(file) // 文件路径
                val intents = Intent(Intent.ACTION_VIEW)
                intents.setDataAndType(path, "application/pdf") // 定义要打开的文件类型
                // The viewer is started as a new task, and the download callback opens it whenever
                // the file finishes.
                intents.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intents)
            }

            override fun inProgress(progress: Float, total: Long, id: Int) {}
        })

    }

    private fun yldzwt() {
        // Preview is looked up by contract_id, while download and editing use
        // contract_relation_id.
        contractRelationRequest!!.yldzwt(intentPayInfo?.contract_id, StartContract::class.java, object : OkHttpCallback<StartContract?>() {

            override fun onResponse(httpResponse: HttpResponse<StartContract?>) {

                if (httpResponse.response.code() == 200) {
                    // Safe calls here mean a missing body or empty data opens nothing, and
                    // failures are silent.
                    if (!TextUtils.isEmpty(httpResponse.result?.data)) {
                        val uri = Uri.parse(httpResponse.result?.data)
                        val intents = Intent(Intent.ACTION_VIEW, uri)
                        startActivity(intents)
                    }
                }

            }

            override fun onFailure(call: Call, e: IOException) {}
        })
    }
}
