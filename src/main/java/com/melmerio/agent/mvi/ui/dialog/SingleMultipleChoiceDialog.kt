/*
 * Shows a full-screen dialog that lists choices under a title and reports the tapped choice
 * through callback. initDialogFragment stores the binding, then sets the title, fills the list and
 * wires the clicks, in that order. A tap on an item marks it selected, passes that item's data and
 * index to callback and closes the dialog. Back and cancel close it without calling callback.
 */
package com.melmerio.agent.mvi.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import com.chad.library.adapter4.BaseQuickAdapter
import com.melmerio.agent.R
import com.melmerio.agent.databinding.DialogSingleMultipleChoiceBinding
import com.melmerio.agent.mvi.model.MultipleChoice
import com.melmerio.agent.mvi.ui.adapter.SingleMultipleChoiceAdapter
import com.melmerio.agent.utils.MyLinearLayoutManager

class SingleMultipleChoiceDialog(
    private val title: String,
    private val multipleChoiceList : MutableList<MultipleChoice>,
    val callback : (String,Int)->Unit,
) : BaseDialogFragment<DialogSingleMultipleChoiceBinding, ViewModel>(
    DialogSingleMultipleChoiceBinding::inflate, null, true
) {

    private lateinit var mBinding: DialogSingleMultipleChoiceBinding

    private val mSingleMultipleChoiceAdapter = SingleMultipleChoiceAdapter()

    override fun initDialogFragment(binding: DialogSingleMultipleChoiceBinding, viewModel: ViewModel?, savedInstanceState: Bundle?) {
        // Must be assigned first, because the three init calls below all read the lateinit binding
        // and would throw if it were unset.
        mBinding = binding
        initData()
        initAdapter()
        initOnClick()
    }

    private fun initData(){
        // The fixed suffix marks the list as single-choice.
        mBinding.tvTitle.text = title + "（单选）"
    }

    private fun initOnClick(){
        mBinding.reReturn.setOnClickListener {
            dismissAllowingStateLoss()
        }
        mBinding.tvCancel.setOnClickListener {
            dismissAllowingStateLoss()
        }
        // Consumes clicks so they don't reach the views behind
        mBinding.liMultiChoice.setOnClickListener {

        }
        // The adapter holds the same list that initAdapter submits, so position also indexes
        // multipleChoiceList. The dialog closes right after the callback, so only one choice is
        // ever reported per dialog.
        mSingleMultipleChoiceAdapter.setOnItemClickListener { adapter, _, position ->
            mSingleMultipleChoiceAdapter.updateSelectType(position)
            callback.invoke(multipleChoiceList[position].data,position)
            dismissAllowingStateLoss()
        }
    }

    private fun initAdapter(){
        // Submits the constructor list itself. The click handler relies on adapter positions
        // matching its indices.
        mSingleMultipleChoiceAdapter.submitList(multipleChoiceList)
        mBinding.recyclerView.layoutManager = MyLinearLayoutManager(requireContext())
        mBinding.recyclerView.adapter = mSingleMultipleChoiceAdapter
        mSingleMultipleChoiceAdapter.setItemAnimation(BaseQuickAdapter.AnimationType.ScaleIn)
    }

    override fun onStart() {
        super.onStart()
        // The window is null until the dialog exists, and sizing is skipped in that case.
        dialog?.window.let {
            val dialogWindow = it
            if (dialogWindow != null) {
                dialogWindow.setGravity(Gravity.CENTER)
                // 设置Dialog的宽高为屏幕的宽高
                val lp = dialogWindow.attributes
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT
                dialogWindow.attributes = lp
                // 设置显示动画
                dialogWindow.setWindowAnimations(R.style.AnimationPicker)
            }
        }
    }
}
