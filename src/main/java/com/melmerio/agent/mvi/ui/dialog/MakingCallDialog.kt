/*
 * Shows a phone number with buttons to cancel or place the call, each running its callback and
 * then closing the dialog. When canChangeMobile is the string "true", a switch-line row also
 * appears. Tapping it sends AgentSelfChangeMobile to the view model, whose state stream drives a
 * progress indicator and either closes the dialog on success or shows a toast with the error.
 * initDialogFragment must run first, because it sets the lateinit binding and view model that
 * every other method reads. onStart then widens the window to full width.
 */
package com.melmerio.agent.mvi.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import com.melmerio.agent.databinding.DialogMakingCallBinding
import com.melmerio.agent.mvi.intent.MakingCallIntent
import com.melmerio.agent.mvi.state.MakingCallState
import com.melmerio.agent.mvi.viewModel.MakingCallViewModel
import com.melmerio.agent.utils.OkHttpUtil
import kotlinx.coroutines.launch

class MakingCallDialog(
    val phoneNumber: String,
    val canChangeMobile: String?,
    val cancel: () -> Unit,
    val callOut: () -> Unit,
) :
    BaseDialogFragment<DialogMakingCallBinding, MakingCallViewModel>(
        DialogMakingCallBinding::inflate,
        MakingCallViewModel::class.java,
        true
    ) {

    private lateinit var mBinding: DialogMakingCallBinding
    private lateinit var mViewModel: MakingCallViewModel

    override fun initDialogFragment(
        binding: DialogMakingCallBinding,
        viewModel: MakingCallViewModel?,
        savedInstanceState: Bundle?
    ) {
        dialogWindow(false)
        mBinding = binding
        // The base class is given MakingCallViewModel's class, so a view model is expected here;
        // if it were null, this line would throw.
        mViewModel = viewModel!!
        initData()
        initOnClick()
        observeViewModel()
    }

    private fun initData() {
        mBinding.tvPhoneNumber.setText(phoneNumber)
        // Only the exact string "true" reveals the row; null or any other value leaves its
        // visibility unchanged.
        if (canChangeMobile != null) {
            if (canChangeMobile == "true") {
                mBinding.llSwitchLine.visibility = View.VISIBLE
            }
        }
    }

    private fun initOnClick() {
        mBinding.tvCancel.setOnClickListener {
            // The callback runs before dismissal, while the dialog is still attached.
            cancel()
            dismissAllowingStateLoss()
        }
        mBinding.tvCall.setOnClickListener {
            callOut()
            dismissAllowingStateLoss()
        }
        mBinding.tvSwitchLine.setOnClickListener {
            agentSelfChangeMobile()
        }
    }


    private fun agentSelfChangeMobile() {
        // Sending to the intent channel can suspend, so it runs in a coroutine that is cancelled
        // with the fragment's lifecycle.
        lifecycleScope.launch {
            mViewModel.intent.send(MakingCallIntent.AgentSelfChangeMobile)
        }
    }


    private fun observeViewModel() {
        lifecycleScope.launch {
            // Idle is ignored, and collection stops when lifecycleScope is cancelled.
            mViewModel.state.collect { it ->
                when (it) {

                    is MakingCallState.Idle -> {

                    }

                    is MakingCallState.Loading -> {
                        showProgressDialog()
                    }

                    is MakingCallState.AgentSelfChangeMobileSuccess -> {
                        hideProgressDialog()
                        dismissAllowingStateLoss()
                    }



                    is MakingCallState.Error -> {
                        hideProgressDialog()
                        // requireContext throws if the fragment is no longer attached when an
                        // error arrives.
                        OkHttpUtil.AlertToast(it.error, requireContext())
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Window attributes are set in onStart because the dialog's window exists by then; a
        // missing window skips the sizing.
        dialog?.window?.let { dialogWindow ->
            dialogWindow.setGravity(Gravity.CENTER)
            val params = dialogWindow.attributes
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            dialogWindow.attributes = params
        }
    }
}
