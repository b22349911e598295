/*
 * Offers two letter types as full-screen choices and reports the picked one to the caller as a
 * fixed key string, closing itself after any tap. Cancel and the blank area only dismiss the
 * dialog, without calling back.
 */
package com.melmerio.agent.mvi.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import com.melmerio.agent.R
import com.melmerio.agent.databinding.DialogCollectionLetterEstablishBinding
import com.melmerio.agent.mvi.viewModel.CollectionLetterEstablishViewModel

class CollectionLetterEstablishDialog(
    val callback: (String) -> Unit,
) :
    BaseDialogFragment<DialogCollectionLetterEstablishBinding, CollectionLetterEstablishViewModel>(
        DialogCollectionLetterEstablishBinding::inflate,
        CollectionLetterEstablishViewModel::class.java, true
    ) {


    private lateinit var mBinding: DialogCollectionLetterEstablishBinding
    private lateinit var mViewModel: CollectionLetterEstablishViewModel
    override fun initDialogFragment(
        binding: DialogCollectionLetterEstablishBinding,
        viewModel: CollectionLetterEstablishViewModel?,
        savedInstanceState: Bundle?,
    ) {
        mBinding = binding
        // Asserted non-null; the base builds it because a ViewModel class is passed to the
        // constructor.
        mViewModel = viewModel!!
        initOnClick()
    }

    private fun initOnClick() {
        mBinding.run {
            cancel.setOnClickListener {
                dismissAllowingStateLoss()
            }
            tvBlank.setOnClickListener {
                dismissAllowingStateLoss()
            }
            tvRecoveryLetter.setOnClickListener {
                // The callback receives a key, not display text: bargain_collection here and
                // bargain_agreement for the other option.
                callback.invoke("bargain_collection")
                dismissAllowingStateLoss()
            }
            tvPerformanceLetter.setOnClickListener {
                callback.invoke("bargain_agreement")
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Fills the whole screen in both directions, unlike the width-only sizing of the refund
        // dialog, and applies the AnimationPicker window animation.
        dialog?.window?.run {
            setGravity(Gravity.CENTER)
            val params: WindowManager.LayoutParams = attributes
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.MATCH_PARENT
            attributes = params
            setWindowAnimations(R.style.AnimationPicker)
        }
    }
}
