/*
 * Shows the details of one lead, identified by the "id" extra, and lets the user accept it, copy
 * its identifiers, open the linked client or add client information. Each load or accept request
 * is sent as an intent into LeadDetailsViewModel's channel, and one long-running collector turns
 * the resulting states into progress dialogs, toasts and view updates. The loaded model is cached
 * in a field that every click handler reads, and each handler does nothing until the first
 * successful load has filled it. A successful accept, or a return from the add-client screen,
 * triggers a fresh load.
 */
package com.melmerio.agent.mvi.ui.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.melmerio.agent.R
import com.melmerio.agent.activity.AddClientBaseInfoActivity
import com.melmerio.agent.activity.BaseActivity
import com.melmerio.agent.activity.client.ClientDetailActivity1
import com.melmerio.agent.databinding.ActivityLeadDetailsBinding
import com.melmerio.agent.mvi.intent.LeadDetailsIntent
import com.melmerio.agent.mvi.model.LeadDetailsClientSourceReportParticularsModel
import com.melmerio.agent.mvi.state.LeadDetailsState
import com.melmerio.agent.mvi.ui.dialog.ImmediateAcceptanceDialog
import com.melmerio.agent.mvi.ui.dialog.InputTagsDialog
import com.melmerio.agent.mvi.ui.dialog.RemindDialog
import com.melmerio.agent.mvi.viewModel.LeadDetailsViewModel
import kotlinx.coroutines.launch

class LeadDetailsActivity : BaseActivity() {
    private lateinit var mViewModel: LeadDetailsViewModel
    private lateinit var mBinding: ActivityLeadDetailsBinding
    /**
     * Falls back to an empty string when the extra is missing, so the load request is still sent,
     * just with an empty id.
     */
    private var mId: String = ""
    /**
     * Stays null until the first ClientSourceReportParticularsSuccess state arrives, which is why
     * every handler that reads it checks for null first.
     */
    var mLeadDetailsClientSourceReportParticularsModel: LeadDetailsClientSourceReportParticularsModel? = null
    private fun initAdapter() {}
    /**
     * Request code that ties the add-client launch to the refresh in onActivityResult.
     */
    private val LEAD_DETAILS: Int = 1001
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent: Intent = intent
        mId = intent.getStringExtra("id") ?: ""
        mBinding = ActivityLeadDetailsBinding.inflate(layoutInflater)
        setContentView(mBinding!!.root)
        mViewModel = ViewModelProvider(this).get<LeadDetailsViewModel>(
            LeadDetailsViewModel::class.java
        )
        initData()
        addWaterMark()
        initAdapter()
        initOnClick()
        // The state collector is launched before the first load request is sent below, so the
        // collector is already running when that request goes out.
        observeViewModel()
        clientSourceReportParticulars()
    }

    private fun initData() {
        mBinding!!.commonTitle.title.setText(resources.getString(R.string.alivc_common_clue_detail))
    }

    private fun initOnClick() {
        mBinding!!.commonTitle.back.setOnClickListener { finish() }

        mBinding!!.tvAcceptClue.setOnClickListener {
            ImmediateAcceptanceDialog(
                "受理成功后，您将成为该线索的受理人，请及时跟进维护。若超时未维护，线索将自动释放，其他人员可再次抢客。",
                ""
            ) {
                RemindDialog("受理成功，请及时联系该线索进行维护。", "我知道了", "") {
                }.show(
                    supportFragmentManager,
                    RemindDialog::class.java.name
                )
            }.show(supportFragmentManager, ImmediateAcceptanceDialog::class.java.name)
        }
        mBinding!!.tvInvalidClue.setOnClickListener {
            InputTagsDialog("请输入标记内容") { }.show(
                supportFragmentManager,
                InputTagsDialog::class.java.name
            )
        }
        mBinding!!.tvValidClue.setOnClickListener {
            InputTagsDialog("请输入标记内容") { }.show(
                supportFragmentManager,
                InputTagsDialog::class.java.name
            )
        }
        // Shows the reporter's master-data department in a dialog, but only once the details have
        // loaded.
        mBinding!!.liReporter.setOnClickListener {
            if (mLeadDetailsClientSourceReportParticularsModel != null) {
                RemindDialog(
                    "报备人主数据部门\n\n${mLeadDetailsClientSourceReportParticularsModel!!.master_org_name}",
                    "关闭",
                    ""
                ) {

                }.show(supportFragmentManager, RemindDialog::class.java.name)
            }
        }
        mBinding!!.liId.setOnClickListener {
            if (mLeadDetailsClientSourceReportParticularsModel != null) {
                // An empty uuid copies nothing and shows no toast.
                if (!TextUtils.isEmpty(mLeadDetailsClientSourceReportParticularsModel!!.uuid)) {
                    val clipboardManager =
                        getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                    val clipData = ClipData.newPlainText(
                        "Label",
                        mLeadDetailsClientSourceReportParticularsModel?.uuid
                    )
                    clipboardManager.setPrimaryClip(clipData)
                    AlertToast("复制成功")

                }
            }
        }
        mBinding!!.liPassengerSourceCopy.setOnClickListener {
            if (mLeadDetailsClientSourceReportParticularsModel != null) {
                // The "-" check matches the placeholder that updateViewData shows for a missing
                // value, so a placeholder is never copied as if it were a real client uuid.
                if (!TextUtils.isEmpty(mLeadDetailsClientSourceReportParticularsModel!!.client_uuid) && mLeadDetailsClientSourceReportParticularsModel!!.client_uuid != "-") {
                    val clipboardManager =
                        getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                    val clipData = ClipData.newPlainText(
                        "Label",
                        mLeadDetailsClientSourceReportParticularsModel?.client_uuid
                    )
                    clipboardManager.setPrimaryClip(clipData)
                    AlertToast("复制成功")

                }
            }
        }

        mBinding!!.liPassengerSourceSkip.setOnClickListener {
            if (mLeadDetailsClientSourceReportParticularsModel != null) {
                // client_id is parsed with toInt, so the target screen receives an Int extra, and
                // this expects the field to hold a decimal integer.
                if (!TextUtils.isEmpty(mLeadDetailsClientSourceReportParticularsModel!!.client_id)) {
                    val intent = Intent(this, ClientDetailActivity1::class.java)
                    intent.putExtra(
                        "id", mLeadDetailsClientSourceReportParticularsModel!!.client_id.toInt()
                    )
                    startActivity(intent)
                }
            }
        }

        // Replaces the listener set on tvAcceptClue above
        mBinding!!.tvAcceptClue.setOnClickListener {
            ImmediateAcceptanceDialog(
                "受理成功后，您将成为该线索的受理人，请及时跟进维护。若超时未维护，线索将自动释放，其他人员可再次抢客。",
                ""
            ) {
                // Accepting is sent with the loaded model's id, not mId; if the details have not
                // loaded yet, confirming the dialog does nothing.
                if (mLeadDetailsClientSourceReportParticularsModel != null) {
                    acceptSourceReport(mLeadDetailsClientSourceReportParticularsModel!!.id)
                }
            }.show(supportFragmentManager, ImmediateAcceptanceDialog::class.java.name)
        }
        mBinding!!.tvEnterTheCustomerInformation.setOnClickListener {
            if (mLeadDetailsClientSourceReportParticularsModel != null) {
                val intent =
                    Intent(mContext, AddClientBaseInfoActivity::class.java)
                        .putExtra(
                            "client_source_report_id",
                            mLeadDetailsClientSourceReportParticularsModel!!.id
                        )
                // Launched for a result so that returning here reloads the details in
                // onActivityResult.
                startActivityForResult(intent, LEAD_DETAILS)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reloads whatever the resultCode is, so cancelling the add-client screen also triggers a
        // fresh request.
        if (requestCode == this.LEAD_DETAILS) {
            clientSourceReportParticulars()
        }
    }

    /**
     * send suspends on the view model's channel, so it has to run inside a coroutine;
     * lifecycleScope ties that coroutine to this activity's lifecycle.
     */
    private fun acceptSourceReport(id: String) {
        lifecycleScope.launch {
            mViewModel.intent.send(LeadDetailsIntent.AcceptSourceReport(id))
        }
    }

    private fun clientSourceReportParticulars() {
        lifecycleScope.launch {
            mViewModel.intent.send(LeadDetailsIntent.ClientSourceReportParticulars(mId))
        }
    }

    private fun observeViewModel() {
        lifecycleScope.launch {
            // The collection keeps running for as long as lifecycleScope is active, and each state
            // emitted by the view model is handled in the order it arrives.
            mViewModel.state.collect { state ->
                when (state) {
                    is LeadDetailsState.AcceptSourceReportSuccess -> {
                        hideProgressDialog()
                        // The callback reloads the details, so the accepted status and the new set
                        // of buttons appear after the dialog's callback runs.
                        RemindDialog("受理成功，请及时联系该线索进行维护。", "我知道了", "") {
                            clientSourceReportParticulars()
                        }.show(supportFragmentManager, RemindDialog::class.java.name)
                    }

                    is LeadDetailsState.ClientSourceReportParticularsSuccess -> {
                        hideProgressDialog()
                        // The model is cached before the views are refreshed, because
                        // updateViewData and the click handlers both read this field.
                        mLeadDetailsClientSourceReportParticularsModel =
                            state.leadDetailsClientSourceReportParticularsModel
                        updateViewData()

                    }

                    is LeadDetailsState.Error -> {
                        hideProgressDialog()
                        AlertToast(state.error)
                    }

                    LeadDetailsState.Idle -> {

                    }

                    // Loading is the only branch that shows the progress dialog; Success and Error
                    // both hide it, and Idle leaves it as it is.
                    LeadDetailsState.Loading -> {
                        showProgressDialog()
                    }
                }
            }
        }
    }

     /**
      * Reads the cached model and fills every field of the layout, using "-" wherever a value is
      * null.
      */
     fun updateViewData() {
        // The local copies shadow the fields so that Kotlin can smart-cast the model to non-null
        // after the check below.
        val mBinding = mBinding!!
        val mLeadDetailsClientSourceReportParticularsModel =
            mLeadDetailsClientSourceReportParticularsModel
        if (mLeadDetailsClientSourceReportParticularsModel != null) {
            mBinding.tvId.setText(mLeadDetailsClientSourceReportParticularsModel.uuid ?: "-")
            mBinding.tvName.setText(mLeadDetailsClientSourceReportParticularsModel.name ?: "-")
            mBinding.tvApprovalStatus.setText(
                mLeadDetailsClientSourceReportParticularsModel.gender_zh ?: "-"
            )
            mBinding.tvCustomerPhone.setText(
                mLeadDetailsClientSourceReportParticularsModel.phone ?: "-"
            )
            mBinding.tvOwnerWechat.setText(
                mLeadDetailsClientSourceReportParticularsModel.wechat ?: "-"
            )
            mBinding.tvTradeType.setText(mLeadDetailsClientSourceReportParticularsModel.type ?: "-")
            mBinding.tvTargetProperty.setText(
                mLeadDetailsClientSourceReportParticularsModel.community_title ?: "-"
            )
            mBinding.tvPreferredUnitType.setText(
                mLeadDetailsClientSourceReportParticularsModel.house_type ?: "-"
            )
            mBinding.tvIntendedArea.setText(
                mLeadDetailsClientSourceReportParticularsModel.area ?: "-"
            )
            mBinding.tvRemark.setText(
                mLeadDetailsClientSourceReportParticularsModel.trace_content ?: "-"
            )
            mBinding.tvReporter.setText(
                mLeadDetailsClientSourceReportParticularsModel.supply_agent_name ?: "-"
            )
            mBinding.tvReportingTime.setText(
                mLeadDetailsClientSourceReportParticularsModel.created_at ?: "-"
            )
            mBinding.tvAcceptor.setText(
                mLeadDetailsClientSourceReportParticularsModel.agent_name ?: "-"
            )
            mBinding.tvProcessingTime.setText(
                mLeadDetailsClientSourceReportParticularsModel.accept_time ?: "-"
            )
            mBinding.tvPassengerSource.setText(
                mLeadDetailsClientSourceReportParticularsModel.client_uuid ?: "-"
            )
            // This only makes the copy and open rows visible and never hides them here, so once
            // shown they stay visible across reloads.
            if (!TextUtils.isEmpty(mLeadDetailsClientSourceReportParticularsModel.client_uuid) && mLeadDetailsClientSourceReportParticularsModel.client_uuid != "-") {
                mBinding.liPassengerSourceCopy.visibility = View.VISIBLE
                mBinding.liPassengerSourceSkip.visibility = View.VISIBLE
            }
            // tvType is selected only when the status text equals one of these two labels; for
            // example, a null status gives selected = false and the text "-".
            if (mLeadDetailsClientSourceReportParticularsModel.mark_status_zh != "已录入" && mLeadDetailsClientSourceReportParticularsModel.mark_status_zh != "已受理") {
                mBinding.tvType.isSelected = false
            } else {
                mBinding.tvType.isSelected = true
            }
            mBinding.tvType.setText(mLeadDetailsClientSourceReportParticularsModel.mark_status_zh ?: "-")

            // Both action buttons are hidden first and then shown again only for the labels found
            // in buttons. A list holding just the first label shows only tvAcceptClue, while a
            // null or empty list leaves both buttons hidden. Labels that match neither are
            // ignored.
            mBinding.tvAcceptClue.visibility = View.GONE
            mBinding.tvEnterTheCustomerInformation.visibility = View.GONE
            if (mLeadDetailsClientSourceReportParticularsModel.buttons != null && !mLeadDetailsClientSourceReportParticularsModel.buttons.isEmpty()) {
                for (str in mLeadDetailsClientSourceReportParticularsModel.buttons) {
                    if (str == "我要受理") {
                        mBinding.tvAcceptClue.visibility = View.VISIBLE
                    } else if (str == "新增客源") {
                        mBinding.tvEnterTheCustomerInformation.visibility = View.VISIBLE
                    }
                }
            }
        }
    }
}
