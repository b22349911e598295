/*
 * Collects a discount approval application from the user and submits it through an MVI view model.
 * The apply settings arrive as a serialized extra. Choosing a business type from them unlocks that
 * type's list of discount ranges. Each choice, the applicant picker and the date picker all write
 * into one shared CreateApplyParameters object. Uploaded photos are prepended to both mImages and
 * the image adapter ahead of a trailing add-button item. Submitting validates the form in a fixed
 * order and sends a create intent, and observeViewModel turns the view model's states into
 * progress, toasts, list updates or a finished activity.
 */
package com.melmerio.agent.mvi.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.core.content.IntentCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter4.BaseQuickAdapter
import com.melmerio.agent.ProjectApp
import com.melmerio.agent.R
import com.melmerio.agent.activity.BaseActivity
import com.melmerio.agent.activity.KeyImgActivty
import com.melmerio.agent.activity.SelectHouseOrgActivity
import com.melmerio.agent.comminUI.MyGridLayoutManager
import com.melmerio.agent.databinding.ActivityInitiateDiscountApprovalBinding
import com.melmerio.agent.entity.UploadBargainImageResult
import com.melmerio.agent.entity.UserInfo
import com.melmerio.agent.mvi.intent.InitiateDiscountApprovalIntent
import com.melmerio.agent.mvi.model.CreateApplyParameters
import com.melmerio.agent.mvi.model.CreateApplyParametersImgUrl
import com.melmerio.agent.mvi.model.GetApplySettingModel
import com.melmerio.agent.mvi.model.InitiateDiscountApprovalState
import com.melmerio.agent.mvi.model.MultipleChoice
import com.melmerio.agent.mvi.ui.adapter.InitiateApprovalAdapter
import com.melmerio.agent.mvi.ui.dialog.MultipleChoiceDialog
import com.melmerio.agent.mvi.ui.dialog.SingleMultipleChoiceDialog
import com.melmerio.agent.mvi.ui.dialog.TimeSelectionDialog
import com.melmerio.agent.mvi.viewModel.InitiateDiscountApprovalViewModel
import com.melmerio.agent.utils.PreferenceUtils
import java.io.File
import kotlinx.coroutines.launch

class InitiateDiscountApprovalActivity : BaseActivity() {
    private lateinit var mBinding: ActivityInitiateDiscountApprovalBinding
    private lateinit var mViewModel: InitiateDiscountApprovalViewModel

    /**
     * Apply settings read from the "applySetting" extra; null when the extra is absent, which the
     * business type click checks before opening its dialog.
     */
    private var mGetApplySettingModel: GetApplySettingModel? = null
    /**
     * Business type chosen in onBusinessTypeSelected; its children are the discount ranges
     * offered, so the range click needs it set first.
     */
    private var mGetApplySettingModelApproveSelectsDTO: GetApplySettingModel.GetApplySettingModelApproveSelectsDTO? =
        null
    private var mGetApplySettingModelChildrenDTO: GetApplySettingModel.GetApplySettingModelApproveSelectsDTO.GetApplySettingModelChildrenDTO? =
        null
    /**
     * Image grid whose items are URL strings; the last item is always the empty-string placeholder
     * that acts as the add-photo button.
     */
    val mInitiateApprovalAdapter: InitiateApprovalAdapter = InitiateApprovalAdapter()

    private val PHOTO_CAMARE: Int = 3
    private val IMAGE_SELECTOR: Int = 5

    private val BAIDU_READ_CAMERA: Int = 101
    private val BAIDU_READ_P: Int = 102

    private val SELECT_DEPARTMENT = 100001

    /**
     * Uploaded images in the same order as the non-placeholder adapter items, so index n here
     * matches adapter position n.
     */
    var mImages =mutableListOf<UploadBargainImageResult.Image>()

    /**
     * One parameter object for the whole screen, filled field by field from the pickers and, on
     * submit, from the text inputs; it is reused on every submit attempt.
     */
    private val mCreateApplyParameters = CreateApplyParameters()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read before the layout and click handlers are set up, so every later handler sees the
        // settings or null.
        mGetApplySettingModel = IntentCompat.getSerializableExtra(intent, "applySetting", GetApplySettingModel::class.java)
        mBinding = ActivityInitiateDiscountApprovalBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        mViewModel = ViewModelProvider(this)[InitiateDiscountApprovalViewModel::class.java]
        initData()
        addWaterMark()
        initAdapter()
        initOnClick()
        // Started last, so the state collector begins after the adapter and views it updates
        // exist.
        observeViewModel()

    }

    private fun initData() {
        mBinding.commonTitle.title.text =
            resources.getString(R.string.alivc_common_initiate_commission_preset)

        // When a stored user exists, the applicant defaults to that user until the picker result
        // replaces it.
        if (mUserInfo != null) {
            mBinding.tvSelectDepartment.text = mUserInfo?.name ?: ""
            mCreateApplyParameters.org_id = mUserInfo!!.org_id
            mCreateApplyParameters.agent_id = mUserInfo?.id.toString()
        }

    }


    /**
     * Loaded from preferences on first access under the key "user_info"; null if nothing usable is
     * stored there.
     */
    private val mUserInfo: UserInfo? by lazy {
        PreferenceUtils.readObjectConfig("user_info", this, UserInfo::class.java) as UserInfo?
    }

    private fun initAdapter() {
        // Adds the placeholder first, so later uploads inserted at index 0 keep it at the end.
        this.mInitiateApprovalAdapter.add("")
        mBinding.recyclerView.layoutManager = MyGridLayoutManager(this, 4)
        mBinding.recyclerView.adapter = mInitiateApprovalAdapter
        mInitiateApprovalAdapter.setItemAnimation(BaseQuickAdapter.AnimationType.ScaleIn)
    }

    @SuppressLint("SetTextI18n")
    private fun initOnClick() {
        //返回
        mBinding.commonTitle.back.setOnClickListener {
            finish()
        }

        //业务类型
        mBinding.liBusinessType.setOnClickListener {
            if (mGetApplySettingModel != null) {
                val list = arrayListOf<MultipleChoice>()
                // The dialog lists types in approve_selects order, so the index it returns maps
                // straight back into approve_selects.
                for (dto in mGetApplySettingModel!!.approve_selects) {
                    list.add(MultipleChoice(dto.name, false))
                }
                MultipleChoiceDialog("业务类型", list, ::onBusinessTypeSelected).show(
                    supportFragmentManager,
                    MultipleChoiceDialog::class.java.name
                )
            } else {
                AlertToast("业务类型数据为空请重新操作")
            }
        }

        //申请折扣范围
        mBinding.liApplyDiscountRange.setOnClickListener {
            // The list opens only when a business type is chosen and it has at least one range;
            // otherwise the toast says whether ranges are missing or the type itself is.
            if (mGetApplySettingModelApproveSelectsDTO != null && mGetApplySettingModelApproveSelectsDTO!!.children != null && !mGetApplySettingModelApproveSelectsDTO!!.children.isEmpty()) {
                val list = arrayListOf<MultipleChoice>()
                for (dto in mGetApplySettingModelApproveSelectsDTO!!.children) {
                    list.add(
                        MultipleChoice(
                            dto.name + "(" + dto.range_text + ")", false
                        )
                    )
                }

                // Labels read as "name(range_text)", and the chosen index points into the same
                // children list.
                SingleMultipleChoiceDialog("折扣区间", list, ::onDiscountRangeSelected).show(
                    supportFragmentManager,
                    SingleMultipleChoiceDialog::class.java.name
                )
            } else if (mGetApplySettingModelApproveSelectsDTO != null) {
                this.AlertToast("暂无折扣区间")
            } else {
                this.AlertToast("请选择业务类型")
            }
        }

        //申请人
        mBinding.tvSelectDepartment.setOnClickListener {
            val intent = Intent(this, SelectHouseOrgActivity::class.java)
            intent.putExtra("from", "选择经纪人")
            // The picked agent comes back in onActivityResult under SELECT_DEPARTMENT.
            startActivityForResult(intent, SELECT_DEPARTMENT)
        }

        //申请日期
        mBinding.liApplicationDate.setOnClickListener {
            // Both the label and apply_time take the same formatted string from the dialog's
            // result.
            val dialog = TimeSelectionDialog {
                mBinding.tvApplicationDate.text = it.getTimeFormat()
                mCreateApplyParameters.apply_time = it.getTimeFormat()
            }
            dialog.show(supportFragmentManager, TimeSelectionDialog::class.java.name)
        }

        //提交
        mBinding.tvStart.setOnClickListener {
            createApply()
        }

        val ta = this
        // The last position is the placeholder, so tapping it opens the photo chooser and any
        // other tap opens the viewer.
        mInitiateApprovalAdapter.setOnItemClickListener { adapter, view, position ->
            if (position == (adapter.itemCount - 1)) {
                // The request codes passed here are the ones onActivityResult matches to route
                // camera and gallery results into an upload.
                showImageWindow1(PHOTO_CAMARE, IMAGE_SELECTOR, BAIDU_READ_CAMERA, BAIDU_READ_P, 5)
            } else {
                // Dropping empty strings removes only the trailing placeholder, so viewer indexes
                // equal adapter positions; with items ["a","b",""] and a tap on 1, the viewer gets
                // ["a","b"] and pos 1.
                val list = arrayListOf<String>()
                for (url in mInitiateApprovalAdapter.items) {
                    if (url.isNotEmpty()) {
                        list.add(url)
                    }
                }
                val intent =
                    Intent(ta.mContext, KeyImgActivty::class.java)
                intent.putStringArrayListExtra("url", list)
                intent.putExtra("pos", position)
                ta.startActivity(intent)
            }
        }
        // adapter items and mImages share the same positions
        mInitiateApprovalAdapter.addOnItemChildClickListener(R.id.iv_close) { adapter, view, position ->
            mInitiateApprovalAdapter.removeAt(position)
            mImages.removeAt(position)
        }
    }

    private fun onBusinessTypeSelected(data: String, i: Int) {
        mBinding.tvBusinessType.text = data
        // i indexes approve_selects in the same order the dialog was built from.
        mGetApplySettingModelApproveSelectsDTO = mGetApplySettingModel!!.approve_selects[i]
        mCreateApplyParameters.bargain_type = mGetApplySettingModel!!.approve_selects[i].id
        // A range belongs to one business type, so any earlier range choice is cleared.
        mBinding.tvApplyDiscountRange.text = ""
        mGetApplySettingModelChildrenDTO = null
        mCreateApplyParameters.approve_setting_id = ""
    }

    private fun onDiscountRangeSelected(data: String, i: Int) {
        mBinding.tvApplyDiscountRange.text = data
        // i indexes children in the same order as the dialog's labels.
        mGetApplySettingModelChildrenDTO =   mGetApplySettingModelApproveSelectsDTO!!.children[i]
        mCreateApplyParameters.approve_setting_id = mGetApplySettingModelApproveSelectsDTO!!.children[i].id
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == PHOTO_CAMARE) {
            // camerePath1 is the capture target; the upload runs only if a file was actually
            // written there.
            if (camerePath1 != null && File(camerePath1!!).exists()) {
                uploadBargainImageNoType(mutableListOf(camerePath1!!))
            }
        } else if (requestCode == IMAGE_SELECTOR) {
            if (data != null) {
                // Gallery picks come back as local paths under "select_result"; null or empty
                // lists start no upload.
                val images = data.getStringArrayListExtra("select_result")
                if (!images.isNullOrEmpty()) {
                    uploadBargainImageNoType(images)
                }
            }
        } else if (SELECT_DEPARTMENT == requestCode) {
            // The picker reports success with result code 1 rather than RESULT_OK; any other code
            // leaves the current applicant in place.
            if (resultCode == 1 && data != null) {
                mBinding.tvSelectDepartment.text = data.getStringExtra("name")
                // Only the first org id from the returned list is kept, or "" when the list is
                // missing.
                mCreateApplyParameters.org_id = data.getStringArrayListExtra("org_id")?.first() ?: ""
                mCreateApplyParameters.agent_id = data.getStringExtra("agent_id") ?: ""
            }
        }
    }

    /**
     * Checks the form in a fixed order and stops at the first gap with its own message. Text
     * fields are copied into the parameters as each check passes, so a failed attempt can leave
     * earlier fields updated; the next attempt overwrites them.
     */
    private fun createApply() {
        //验证参数
        if (TextUtils.isEmpty(mCreateApplyParameters.bargain_type)) {
            AlertToast(
                ProjectApp.getApplication().getResources()
                    .getString(R.string.alivc_common_select_business_type)
            )
            return
        }
        if (TextUtils.isEmpty(mCreateApplyParameters.approve_setting_id)) {
            AlertToast(
                ProjectApp.getApplication().getResources()
                    .getString(R.string.alivc_common_select_discount_range)
            )
            return
        }
        // Passes if either org_id or agent_id is set; both must be empty to stop.
        if (TextUtils.isEmpty(mCreateApplyParameters.org_id)  && TextUtils.isEmpty(mCreateApplyParameters.agent_id)) {
            AlertToast(
                ProjectApp.getApplication().getResources()
                    .getString(R.string.alivc_common_select_applicant)
            )
            return
        }

        if (TextUtils.isEmpty(mCreateApplyParameters.apply_time)) {
            AlertToast(
                ProjectApp.getApplication().getResources()
                    .getString(R.string.alivc_common_select_application_date)
            )
            return
        }
        if (TextUtils.isEmpty(mBinding.etDealAddress.getText().toString())) {
            AlertToast(
                ProjectApp.getApplication().getResources()
                    .getString(R.string.alivc_common_input_deal_address)
            )
            return
        }
        mCreateApplyParameters.bargain_address = mBinding.etDealAddress.getText().toString()
        if (TextUtils.isEmpty(mBinding.etOwnerName.getText().toString())) {
            AlertToast(
                ProjectApp.getApplication().getResources()
                    .getString(R.string.alivc_common_input_owner_name)
            )
            return
        }
        mCreateApplyParameters.owner_name = mBinding.etOwnerName.getText().toString()
        if (TextUtils.isEmpty(mBinding.etCustomerName.getText().toString())) {
            AlertToast(
                ProjectApp.getApplication().getResources()
                    .getString(R.string.alivc_common_input_customer_name)
            )
            return
        }
        mCreateApplyParameters.client_name = mBinding.etCustomerName.getText().toString()

        if (TextUtils.isEmpty(mBinding.etContractAmount.getText().toString())) {
            AlertToast(
                ProjectApp.getApplication().getResources()
                    .getString(R.string.alivc_common_input_contract_amount)
            )
            return
        }
        mCreateApplyParameters.price = mBinding.etContractAmount.getText().toString()
        if (TextUtils.isEmpty(mBinding.etServiceFeeAmount.getText().toString())) {
            AlertToast(
                ProjectApp.getApplication().getResources()
                    .getString(R.string.alivc_common_input_service_fee_amount)
            )
            return
        }
        mCreateApplyParameters.service_price = mBinding.etServiceFeeAmount.getText().toString()
        if (TextUtils.isEmpty(mBinding.etReasons.getText().toString())) {
            AlertToast(
                ProjectApp.getApplication().getResources()
                    .getString(R.string.alivc_common_input_reasons)
            )
            return
        }

        //处理图片
        mCreateApplyParameters.img_url.clear()
        // img_url is cleared on each submit and rebuilt from mImages, so repeated submits never
        // duplicate entries.
        if (mImages.isNotEmpty()) {
            for (image in mImages) {
                val url = CreateApplyParametersImgUrl()
                url.name = image.name
                url.url = image.url
                mCreateApplyParameters.img_url.add(url)
            }
        }

        // Assigned here, after the images, though its emptiness was checked earlier.
        mCreateApplyParameters.reason = mBinding.etReasons.getText().toString()

        // Sent from a coroutine because sending to the intent channel can suspend; the result
        // comes back through state.
        lifecycleScope.launch {
            mViewModel.intent.send(InitiateDiscountApprovalIntent.CreateApply(mCreateApplyParameters))
        }
    }

    private fun uploadBargainImageNoType(urlList: List<String>) {
        lifecycleScope.launch {
            mViewModel.intent.send(InitiateDiscountApprovalIntent.UploadBargainImageNoType(urlList))
        }
    }

    @SuppressLint("SetTextI18n")
    private fun observeViewModel() {
        lifecycleScope.launch {
            // Loading shows the progress dialog, and each result state hides it again before
            // acting.
            mViewModel.state.collect { state ->
                when (state) {
                    is InitiateDiscountApprovalState.Idle -> {
                    }

                    is InitiateDiscountApprovalState.Loading -> {
                        showProgressDialog()
                    }


                    is InitiateDiscountApprovalState.UploadImageSuccess -> {
                        hideProgressDialog()
                        // Inserted at index 0 so the placeholder stays last and mImages stays
                        // index-aligned with the adapter.
                        mImages.addAll(0, state.images)
                        val urls = arrayListOf<String>()
                        for (image in state.images) {
                            urls.add(image.url.toString())
                        }
                        // Adds the URLs in the same order and at the same index as mImages,
                        // keeping removal by position consistent.
                        mInitiateApprovalAdapter.addAll(0, urls)
                    }
                    is InitiateDiscountApprovalState.CreateApplySuccess -> {
                        hideProgressDialog()
                        // RESULT_OK tells the caller a new application was created before this
                        // screen closes.
                        setResult(Activity.RESULT_OK)
                        AlertToast("提交成功")
                        finish()
                    }
                    is InitiateDiscountApprovalState.Error -> {
                        hideProgressDialog()
                        AlertToast(state.error)
                    }
                }

            }
        }
    }
}
