/*
 * Shows one lead's details, loaded for the id passed in the launching intent's "id" extra.
 * onCreate sets up the binding and view model, wires the click handlers, starts collecting view
 * model state and then sends the first details request. DetailsHousingLeadsStateCollector stores
 * each loaded model in mClientSourceReportParticularsModel and calls updateViewData. The click
 * handlers all read that nullable model, so taps before the first successful load do nothing. The
 * accept dialog sends an accept request, and screens opened with DETAILS_HOUSING_LEADS trigger a
 * fresh details request when they return.
 */
package com.melmerio.agent.mvi.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.melmerio.agent.R
import com.melmerio.agent.activity.BaseActivity
import com.melmerio.agent.activity.house.AddHouseSimpleActivity
import com.melmerio.agent.activity.house.HouseDetailActivity2
import com.melmerio.agent.activity.house.RelatedPropertiesActivity
import com.melmerio.agent.activity.shangxie.SxDetailActivity
import com.melmerio.agent.databinding.ActivityDetailsHousingLeadsBinding
import com.melmerio.agent.mvi.intent.DetailsHousingLeadsIntent
import com.melmerio.agent.mvi.model.ClientSourceReportParticularsModel
import com.melmerio.agent.mvi.ui.dialog.ImmediateAcceptanceDialog
import com.melmerio.agent.mvi.ui.dialog.InputTagsDialog
import com.melmerio.agent.mvi.ui.dialog.RemindDialog
import com.melmerio.agent.mvi.viewModel.DetailsHousingLeadsViewModel
import kotlinx.coroutines.launch

//线索详情
class DetailsHousingLeadsActivity : BaseActivity() {
    private lateinit var mBinding: ActivityDetailsHousingLeadsBinding
    /**
     * Falls back to an empty string when the extra is missing; this value is sent unchanged with
     * every details request.
     */
    private var mId: String = ""
    /**
     * The related-house and new-house launches share this request code, and onActivityResult
     * checks only this code.
     */
    private val DETAILS_HOUSING_LEADS: Int = 1001

    private lateinit var mViewModel: DetailsHousingLeadsViewModel
    /**
     * Public because the collector writes it. It stays null until the first details success, and
     * every handler below guards with ?.let.
     */
    var mClientSourceReportParticularsModel: ClientSourceReportParticularsModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mId = intent.getStringExtra("id") ?: ""

        mBinding = ActivityDetailsHousingLeadsBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }

        // Scoped to this activity, so the same view model instance is returned across
        // configuration changes.
        mViewModel = ViewModelProvider(this).get(DetailsHousingLeadsViewModel::class.java)

        initData()
        addWaterMark()
        initAdapter()
        initOnClick()
        observeViewModel()
        clientSourceReportParticulars()
    }


    private fun initData() {
        mBinding.commonTitle.title.text = resources.getString(R.string.alivc_common_clue_detail)
    }

    private fun initAdapter() {
    }

    private fun initOnClick() {
        with(mBinding) {
            mBinding.commonTitle.back.setOnClickListener {
                finish()
            }

            //我要受理
            tvAcceptClue.setOnClickListener {
                // The callback accepts using the loaded model's id, not mId, and only when a model
                // has already been loaded.
                val dialog = ImmediateAcceptanceDialog(
                    "受理成功后，您将成为该线索的受理人，请及时跟进维护。若超时未维护，线索将自动释放，其他人员可再次抢客。",
                    "",
                    callback = {
                        mClientSourceReportParticularsModel?.let {
                            acceptSourceReport(it.id)
                        }
                    }
                )
                dialog.show(supportFragmentManager, ImmediateAcceptanceDialog::class.java.name)
            }
            //标记无效
            tvInvalidClue.setOnClickListener {
                InputTagsDialog("请输入标记内容") {
                }.show(supportFragmentManager, InputTagsDialog::class.java.name)
            }
            //标记有效
            tvValidClue.setOnClickListener {
                InputTagsDialog("请输入标记内容") {
                }.show(supportFragmentManager, InputTagsDialog::class.java.name)
            }
            //关联房源
            tvRelatedHouse.setOnClickListener {
                mClientSourceReportParticularsModel?.let {
                    val intent =
                        Intent(mContext, RelatedPropertiesActivity::class.java)
                    intent.putExtra("title", "关联房源")
                    intent.putExtra("id", it.id)
                    // When this screen returns, onActivityResult reloads the details.
                    startActivityForResult(intent, DETAILS_HOUSING_LEADS)
                }
            }
            //报备人
            liReporter.setOnClickListener {
                // Shows the reporter's master data department, with a blank line between the label
                // and master_org_name.
                mClientSourceReportParticularsModel?.let { model ->
                    val dialog = RemindDialog(
                        "报备人主数据部门" + "\n\n" + model.master_org_name,
                        "关闭",
                        ""
                    ) {

                    }
                    dialog.show(supportFragmentManager, RemindDialog::class.java.name)
                }
            }
            //id复制
            liId.setOnClickListener {
                mClientSourceReportParticularsModel?.let {
                    // Skips copying when uuid is empty or is "-", the placeholder that
                    // updateViewData shows for a missing value.
                    if (!TextUtils.isEmpty(it.uuid) && it.uuid != "-") {
                        val clipboard =
                            getSystemService(CLIPBOARD_SERVICE) as android.content.ClipboardManager
                        val clip = android.content.ClipData.newPlainText("Label", it.uuid)
                        clipboard.setPrimaryClip(clip)
                        AlertToast("复制成功")
                    }
                }
            }
            //复制报备来源ID
            liPassengerSourceCopy.setOnClickListener {
                mClientSourceReportParticularsModel?.let {
                    // Uses the same empty-or-"-" rule as the id copy above, applied to
                    // source_uuid.
                    if (!TextUtils.isEmpty(it.source_uuid) && it.source_uuid != "-") {
                        val clipboard =
                            getSystemService(CLIPBOARD_SERVICE) as android.content.ClipboardManager
                        val clip = android.content.ClipData.newPlainText("Label", it.source_uuid)
                        clipboard.setPrimaryClip(clip)
                        AlertToast("复制成功")
                    }
                }
            }
            //跳转报备来源房源详情
            liPassengerSourceSkip.setOnClickListener {
                // A source_type of "2" opens SxDetailActivity, while any other value, including an
                // empty one, opens HouseDetailActivity2; for example, source_type "2" with
                // source_id "57" starts SxDetailActivity with the Int extra id 57.
                mClientSourceReportParticularsModel?.let { model ->
                    if (!TextUtils.isEmpty(model.source_id)) {
                        if(!TextUtils.isEmpty(model.source_type) && model.source_type == "2"){
                            val intent = Intent(this@DetailsHousingLeadsActivity, SxDetailActivity::class.java)
                            intent.putExtra("id", model.source_id.toInt())
                            startActivity(intent)
                        }else{
                            val intent = Intent(this@DetailsHousingLeadsActivity, HouseDetailActivity2::class.java)
                            intent.putExtra("id", model.source_id.toInt())
                            startActivity(intent)
                        }
                    }
                }
            }

            //录入房源
            tvNewHouse.setOnClickListener {
                // Passes the lead id and its open-source flags, with source_type fixed to "1"; the
                // result comes back through onActivityResult.
                mClientSourceReportParticularsModel?.let { model ->
                    val intent = Intent(mContext, AddHouseSimpleActivity::class.java)
                        .putExtra("client_source_report_id", model.id)
                        .putExtra("if_open_source", model.if_open_source)
                        .putExtra("if_open_source_message", model.if_open_source_message)
                        .putExtra("source_type", "1")
                    startActivityForResult(intent, DETAILS_HOUSING_LEADS)
                }

            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The details are reloaded for any resultCode, so cancelling the opened screen also
        // refreshes the view.
        if(requestCode == DETAILS_HOUSING_LEADS){
            //更新详情
            clientSourceReportParticulars()
        }
    }

    //受理接口
    private fun acceptSourceReport(id: String){
        // The send runs in lifecycleScope, so a pending send is cancelled when the activity is
        // destroyed.
        lifecycleScope.launch {
            mViewModel.intent.send(DetailsHousingLeadsIntent.AcceptSourceReport(id))
        }
    }

    //数据详情
    fun clientSourceReportParticulars(){
        lifecycleScope.launch {
            mViewModel.intent.send(DetailsHousingLeadsIntent.ClientSourceReportParticulars(mId))
        }
    }

    private fun observeViewModel() {
        lifecycleScope.launch {
            // The collector holds this activity and is invoked for each state until lifecycleScope
            // is cancelled.
            mViewModel.state.collect(DetailsHousingLeadsStateCollector(this@DetailsHousingLeadsActivity))
        }
    }

    /**
     * Runs after each details success; any null field is shown as "-".
     */
    fun updateViewData(){
        mClientSourceReportParticularsModel?.let { model ->
            with(mBinding) {
                tvId.text = model.uuid ?: "-"
                tvBuildingNames.text = model.community_title ?: "-"
                tvPropertyAddress.text = model.address ?: "-"
                tvOwnerName.text = model.username ?: "-"
                tvOwnerPhoneNumber.text = model.mobile ?: "-"
                tvOwnerWechat.text = model.wechat ?: "-"
                tvTradeType.text = model.report_source_type ?: "-"
                tvReporter.text = model.supply_agent_name ?: "-"
                tvReportingTime.text = model.created_at ?: "-"
                tvAcceptor.text = model.agent_name ?: "-"
                tvProcessingTime.text = model.accept_time ?: "-"
                tvSourceUuid.text = model.source_uuid ?: "-"
                // This branch only sets the copy and jump rows to VISIBLE, and only when
                // source_uuid is non-empty and not "-".
                if(!TextUtils.isEmpty(model.source_uuid) && model.source_uuid != "-"){
                    liPassengerSourceCopy.visibility = View.VISIBLE
                    liPassengerSourceSkip.visibility = View.VISIBLE
                }

                tvPrice.text = model.price ?: "-"
                tvRemark.text = model.trace_content ?: "-"
                // The selected state marks the statuses "已录入" and "已受理"; any other status,
                // including null, clears it.
                if(model.mark_status_zh == "已录入" || model.mark_status_zh == "已受理"){
                    tvType.isSelected = true
                }else{
                    tvType.isSelected = false
                }
                tvType.text = model.mark_status_zh ?: "-"

                // All three action buttons are hidden first, and then each label in model.buttons
                // reveals its matching button. Unknown labels are ignored, repeated labels have no
                // extra effect, and a null or empty list leaves all three hidden. For example,
                // ["录入房源", "关联房源"] shows only tvNewHouse and tvRelatedHouse.
                mBinding.tvAcceptClue.visibility = View.GONE
                mBinding.tvRelatedHouse.visibility = View.GONE
                mBinding.tvNewHouse.visibility = View.GONE
                if (model.buttons != null && model.buttons.isNotEmpty()) {
                    for (button in model.buttons) {
                        if (button == "我要受理") {
                            mBinding.tvAcceptClue.visibility = View.VISIBLE
                        } else if (button == "录入房源") {
                            mBinding.tvNewHouse.visibility = View.VISIBLE
                        } else if (button == "关联房源") {
                            mBinding.tvRelatedHouse.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }
    }

}
