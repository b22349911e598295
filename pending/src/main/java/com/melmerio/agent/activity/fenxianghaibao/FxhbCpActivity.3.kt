package com.melmerio.agent.activity.fenxianghaibao

import android.content.Context
import android.content.Intent
import android.view.Window
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.melmerio.agent.R
import com.melmerio.agent.activity.BaseCpActivity
import com.melmerio.agent.entity.MoneyTypeBean
import com.melmerio.agent.entity.TjHbEntity
import com.melmerio.agent.entity.VrDEntity
import com.melmerio.agent.http.HttpResponse
import com.melmerio.agent.http.OkHttpCallback
import com.melmerio.agent.http.PayRequest
import com.melmerio.agent.listener.DialogCallBack
import okhttp3.Call
import java.io.IOException

// Share-poster screen: routes clicks on poster items to the matching detail screen,
// or offers the VIP upgrade when a VIP-only item is picked by a non-VIP agent.
class FxhbCpActivity : BaseCpActivity() {
    /**
     * Set only by getPay, and only on an HTTP 200 response. Every click handler dereferences it
     * with !!, so it must be loaded before any item can be clicked, or the click throws.
     */
    private var payRequest: PayRequest? = null
    /**
     * Stays null until the payment request answers with 200. A failure or any other status leaves
     * it unchanged.
     */
    private var agentVip: MoneyTypeBean.AgentVip? = null

    /**
     * Integer result, truncated toward zero. For example, 100 px at density 3.0 gives 33, not
     * 33.3.
     */
    fun pxToDp(px: Int, context: Context): Int {
        val scale = context.resources.displayMetrics.density
        return (px / scale).toInt()
    }

    /**
     * Shop items always pass index "1" to the detail screen. Items in initClickOther open the same
     * screen without it.
     */
    internal fun initClickWd(baseObject: VrDEntity.Data.Children.CData) {
        if (baseObject.isVip) {
            // A VIP-only item reaches the detail screen only for a VIP agent. Everyone else gets
            // the upgrade prompt.
            if (agentVip!!.isVip) {
                val intent = Intent(mContext, NewFxhbWdDetailActivity::class.java)
                    .putExtra("index", "1")
                    .putExtra("id", baseObject.uuid)
                    .putExtra("vip", true)
                startActivity(intent)
            } else {
                showCustomDialog1(
                    this,
                    "您现在还不是VIP会员哦~开通会员，更多模板任意使用，海量模板持续更新中......?",
                    DialogCallBack { _, _ ->
                        startActivity(
                            Intent(
                                mContext,
                                KtfxhbActivity::class.java
                            )
                        )
                    })
            }
        } else {
            // A free item opens for any agent. The agent's actual VIP status is passed along
            // instead of a fixed true.
            val intent = Intent(mContext, NewFxhbWdDetailActivity::class.java)
                .putExtra("index", "1")
                .putExtra("vip", agentVip!!.isVip)
                .putExtra("id", baseObject.uuid)
            startActivity(intent)
        }
    }

    internal fun initClickOther(baseObject: VrDEntity.Data.Children.CData) {
        if (baseObject.isVip) {
            if (agentVip!!.isVip) {
                val intent = Intent(mContext, NewFxhbWdDetailActivity::class.java)
                    .putExtra("id", baseObject.uuid)
                    .putExtra("vip", true)
                startActivity(intent)
            } else {
                showCustomDialog1(
                    this,
                    "您现在还不是VIP会员哦~开通会员，更多模板任意使用，海量模板持续更新中......?",
                    DialogCallBack { _, _ ->
                        startActivity(
                            Intent(
                                mContext,
                                KtfxhbActivity::class.java
                            )
                        )
                    })
            }
        } else {
            val intent = Intent(mContext, NewFxhbWdDetailActivity::class.java)
                .putExtra("vip", agentVip!!.isVip)
                .putExtra("id", baseObject.uuid)
            startActivity(intent)
        }
    }

    internal fun initClickHouse(baseObject: VrDEntity.Data.Children.CData) {
        if (baseObject.isVip) {
            if (agentVip!!.isVip) {
                // source_poster_type picks the detail screen. Any value other than "source_single"
                // or "source_more", including null, goes to the Nsource screen.
                if ("source_single" == baseObject.source_poster_type) {
                    val intent = Intent(mContext, NewFxhbSingleDetailActivity::class.java)
                        .putExtra("id", baseObject.uuid)
                        .putExtra("vip", true)
                    startActivity(intent)
                } else if ("source_more" == baseObject.source_poster_type) {
                    val intent = Intent(mContext, NewFxhbMutiDetailActivity::class.java)
                        .putExtra("id", baseObject.uuid)
                        .putExtra("vip", true)
                    startActivity(intent)
                } else {
                    val intent = Intent(mContext, NewFxhbNsourceDetailActivity::class.java)
                        .putExtra("id", baseObject.uuid)
                        .putExtra("vip", true)
                    startActivity(intent)
                }
            } else {
                showCustomDialog1(
                    this,
                    "您现在还不是VIP会员哦~开通会员，更多模板任意使用，海量模板持续更新中......?",
                    DialogCallBack { _, _ ->
                        startActivity(
                            Intent(
                                mContext,
                                KtfxhbActivity::class.java
                            )
                        )
                    })
            }
        } else {
            if ("source_single" == baseObject.source_poster_type) {
                val intent = Intent(mContext, NewFxhbSingleDetailActivity::class.java)
                    .putExtra("id", baseObject.uuid)
                    .putExtra("vip", agentVip!!.isVip)
                startActivity(intent)
            } else if ("source_more" == baseObject.source_poster_type) {
                val intent = Intent(mContext, NewFxhbMutiDetailActivity::class.java)
                    .putExtra("id", baseObject.uuid)
                    .putExtra("vip", agentVip!!.isVip)
                startActivity(intent)
            } else {
                val intent = Intent(mContext, NewFxhbNsourceDetailActivity::class.java)
                    .putExtra("id", baseObject.uuid)
                    .putExtra("vip", agentVip!!.isVip)
                startActivity(intent)
            }
        }
    }

    internal fun initClickImage(tjData: TjHbEntity.Data) {
        // Only poster_type "房源推广" uses the single, multi and Nsource routing. Every other type
        // opens the Wd detail screen.
        if ("房源推广" == tjData.poster_type) {
            if (tjData.isVip) {
                if (agentVip!!.isVip) {
                    if ("source_single" == tjData.source_poster_type) {
                        val intent = Intent(mContext, NewFxhbSingleDetailActivity::class.java)
                            .putExtra("id", tjData.uuid)
                            .putExtra("vip", true)
                        startActivity(intent)
                    } else if ("source_more" == tjData.source_poster_type) {
                        val intent = Intent(mContext, NewFxhbMutiDetailActivity::class.java)
                            .putExtra("id", tjData.uuid)
                            .putExtra("vip", true)
                        startActivity(intent)
                    } else {
                        val intent = Intent(mContext, NewFxhbNsourceDetailActivity::class.java)
                            .putExtra("id", tjData.uuid)
                            .putExtra("vip", true)
                        startActivity(intent)
                    }
                } else {
                    showCustomDialog1(
                        this,
                        "您现在还不是VIP会员哦~开通会员，更多模板任意使用，海量模板持续更新中......?",
                        DialogCallBack { _, _ ->
                            startActivity(
                                Intent(
                                    mContext,
                                    KtfxhbActivity::class.java
                                )
                            )
                        })
                }
            } else {
                if ("source_single" == tjData.source_poster_type) {
                    val intent = Intent(mContext, NewFxhbSingleDetailActivity::class.java)
                        .putExtra("id", tjData.uuid)
                        .putExtra("vip", agentVip!!.isVip)
                    startActivity(intent)
                } else if ("source_more" == tjData.source_poster_type) {
                    val intent = Intent(mContext, NewFxhbMutiDetailActivity::class.java)
                        .putExtra("id", tjData.uuid)
                        .putExtra("vip", agentVip!!.isVip)
                    startActivity(intent)
                } else {
                    val intent = Intent(mContext, NewFxhbNsourceDetailActivity::class.java)
                        .putExtra("id", tjData.uuid)
                        .putExtra("vip", agentVip!!.isVip)
                    startActivity(intent)
                }
            }
        } else {
            if (tjData.isVip) {
                if (agentVip!!.isVip) {
                    val intent = Intent(mContext, NewFxhbWdDetailActivity::class.java)
                    // Within that branch, only "网店推广" adds index "1". Other poster types open the
                    // Wd screen without it.
                    if ("网店推广" == tjData.poster_type) {
                        intent.putExtra("index", "1")
                    }
                    intent.putExtra("id", tjData.uuid)
                        .putExtra("vip", true)
                    startActivity(intent)
                } else {
                    showCustomDialog1(
                        this,
                        "您现在还不是VIP会员哦~开通会员，更多模板任意使用，海量模板持续更新中......?",
                        DialogCallBack { _, _ ->
                            startActivity(
                                Intent(
                                    mContext,
                                    KtfxhbActivity::class.java
                                )
                            )
                        })
                }
            } else {
                val intent = Intent(mContext, NewFxhbWdDetailActivity::class.java)
                if ("网店推广" == tjData.poster_type) {
                    intent.putExtra("index", "1")
                }
                intent.putExtra("vip", agentVip!!.isVip)
                    .putExtra("id", tjData.uuid)
                startActivity(intent)
            }
        }
    }

    /**
     * Both back and an outside touch dismiss the dialog without running the callback. Only the
     * positive button runs it.
     */
    fun showCustomDialog1(
        context: Context?,
        content: String?,
        mDialogCallback: DialogCallBack
    ) {
        val builder = AlertDialog.Builder(context!!)
        builder.setCancelable(true)
        val dialog = builder.create()
        dialog.setCanceledOnTouchOutside(true)
        // The custom layout is set after show() because AlertDialog installs its own content while
        // showing, which would replace a layout set earlier.
        dialog.show()
        val window: Window = dialog.getWindow()!!
        window.setContentView(R.layout.dialog_picture)
        // A transparent window background keeps the default dialog frame from showing around the
        // custom layout.
        window.setBackgroundDrawable(resources.getDrawable(R.drawable.bg_transparent))
        val mMessageText = window.findViewById<TextView>(R.id.message1)!!
        val mNegativeButton = window.findViewById<Button>(R.id.negativeButton)!!
        val mPositiveButton = window.findViewById<Button>(R.id.positiveButton)!!
        mPositiveButton.setText("去开通")
        mMessageText.text = content
        mPositiveButton.setOnClickListener {
            dialog.dismiss()
            // The callback always gets "" and null, so callers must not depend on its arguments.
            mDialogCallback.callBack("", null)
        }
        mNegativeButton.setOnClickListener { dialog.dismiss() }
    }


    private fun getPay() {
        payRequest = PayRequest(mContext)
        payRequest!!.getPayment(MoneyTypeBean::class.java, object : OkHttpCallback<MoneyTypeBean>() {
            override fun onResponse(httpResponse: HttpResponse<MoneyTypeBean>) {
                // Only an exact 200 updates the VIP state. A null result on a 200 throws at
                // result!!.
                if (httpResponse.response.code() == 200) {
                    agentVip = httpResponse.result!!.agentVip

                }
            }

            override fun onFailure(call: Call, e: IOException) {}
        })
    }
}
