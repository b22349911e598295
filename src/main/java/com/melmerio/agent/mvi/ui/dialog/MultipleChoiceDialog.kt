/*
 * Presents a full-screen, single-choice picker that lists options in a four-column grid under a
 * title. Tapping an option marks it selected, passes that option's data string and index to
 * callback, and closes the dialog. The return button closes it without calling callback. It uses
 * no view model, so the base class receives null for the view model class.
 */
package com.melmerio.agent.mvi.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import androidx.lifecycle.ViewModel
import com.chad.library.adapter4.BaseQuickAdapter
import com.melmerio.agent.R
import com.melmerio.agent.comminUI.MyGridLayoutManager
import com.melmerio.agent.databinding.DialogMultipleChoiceBinding
import com.melmerio.agent.mvi.model.MultipleChoice
import com.melmerio.agent.mvi.ui.adapter.MultipleChoiceAdapter

class MultipleChoiceDialog(
    private val title: String,
    private val multipleChoiceList: List<MultipleChoice>,
    val callback: (String, Int) -> Unit
) :
    BaseDialogFragment<DialogMultipleChoiceBinding, ViewModel>(
        DialogMultipleChoiceBinding::inflate,
        null,
        true
    ) {
    private lateinit var mBinding: DialogMultipleChoiceBinding
    /**
     * The adapter is created with the fragment object, so it is ready before initAdapter attaches
     * it.
     */
    private val mMultipleChoiceAdapter = MultipleChoiceAdapter()

    override fun initDialogFragment(
        binding: DialogMultipleChoiceBinding,
        viewModel: ViewModel?,
        savedInstanceState: Bundle?
    ) {
        mBinding = binding
        initData()
        initAdapter()
        initOnClick()
    }

    private fun initData() {
        // A fixed suffix is appended to the caller's title.
        mBinding.tvTitle.text = "$title（单选）"
    }

    private fun initOnClick() {
        mBinding.reReturn.setOnClickListener {
            dismissAllowingStateLoss()
        }
        // Consume clicks on the content area
        mBinding.liMultiChoice.setOnClickListener {
        }
        mMultipleChoiceAdapter.setOnItemClickListener { _, _, position ->
            mMultipleChoiceAdapter.updateSelectType(position)
            // Position indexes multipleChoiceList, the same list submitted to the adapter, so
            // index and item match as long as that list is not replaced.
            callback(multipleChoiceList[position].data,position)
            dismissAllowingStateLoss()
        }
    }

    private fun initAdapter() {
        mMultipleChoiceAdapter.submitList(multipleChoiceList)
        // Each grid row holds four options.
        mBinding.recyclerView.layoutManager = MyGridLayoutManager(requireContext(), 4)
        mBinding.recyclerView.adapter = mMultipleChoiceAdapter
        mMultipleChoiceAdapter.setItemAnimation(BaseQuickAdapter.AnimationType.ScaleIn)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { dialogWindow ->
            dialogWindow.setGravity(Gravity.CENTER)
            val params = dialogWindow.attributes
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            // Both dimensions fill the screen, so the dialog covers it completely.
            params.height = WindowManager.LayoutParams.MATCH_PARENT
            dialogWindow.attributes = params
            dialogWindow.setWindowAnimations(R.style.AnimationPicker);  //添加动画
        }
    }
}
