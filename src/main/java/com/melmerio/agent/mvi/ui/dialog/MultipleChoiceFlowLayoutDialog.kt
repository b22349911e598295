/*
 * Presents the given options as tags in a full-screen flow layout and lets the user pick exactly
 * one. A tap reports that option's text and index through the callback and closes the dialog. The
 * selection is stored in the isSelect flags of the caller's own MultipleChoice objects, so those
 * objects keep the new selection afterwards.
 */
package com.melmerio.agent.mvi.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.lifecycle.ViewModel
import com.melmerio.agent.comminUI.flowlayout.FlowLayout
import com.melmerio.agent.comminUI.flowlayout.TagAdapter
import com.melmerio.agent.databinding.DialogMultipleChoiceFlowLayoutBinding
import com.melmerio.agent.mvi.model.MultipleChoice

class MultipleChoiceFlowLayoutDialog (private val title: String, private val multipleChoiceList:List<MultipleChoice>, val callback: (data: String,position:Int) -> Unit)
    :BaseDialogFragment<DialogMultipleChoiceFlowLayoutBinding,ViewModel>(DialogMultipleChoiceFlowLayoutBinding::inflate, null){
    private lateinit var mBinding: DialogMultipleChoiceFlowLayoutBinding
    private lateinit var mTagAdapter: TagAdapter<MultipleChoice>

    override fun initDialogFragment(
        binding: DialogMultipleChoiceFlowLayoutBinding,
        viewModel: ViewModel?,
        savedInstanceState: Bundle?
    ) {
        // Stored first because every init method below reads the lateinit binding and would throw
        // if it were still unset.
        this.mBinding = binding
        initData()
        initOnClick()
        initAdapter()
    }

    private fun initData() {
        mBinding.tvTitle.text = "${title}（单选）"
    }

    private fun initOnClick() {
        mBinding.reReturn.setOnClickListener {
            dismissAllowingStateLoss()
        }

        // Consume clicks on the content area so they do nothing
        mBinding.liMultiChoice.setOnClickListener {

        }
    }

    private fun initAdapter() {
        mTagAdapter = object : TagAdapter<MultipleChoice>(multipleChoiceList) {
            override fun getView(parent: FlowLayout, position: Int, item: MultipleChoice): View {
                //加载布局
                val inflate: View = LayoutInflater.from(context).inflate(
                    com.melmerio.agent.R.layout.item_multiple_choice_tag_flow_layout,
                    parent,
                    false
                )
                //取出数据
                val tvOfName = inflate.findViewById<TextView>(com.melmerio.agent.R.id.tv_reason)
                tvOfName.text = item.data
                // Mirrors the model flag onto the view's selected state each time the tag is
                // rebuilt, which is how notifyDataChanged makes the new choice visible.
                tvOfName.isSelected = item.isSelect
                return inflate
            }
        }
        mBinding.tagFlowLayout.adapter = mTagAdapter
        // Example with three options: tapping position 1 clears all three flags and sets only item
        // 1. It then redraws the tags, calls callback with item 1's data and 1, and closes the
        // dialog.
        mBinding.tagFlowLayout.setOnTagClickListener { view, position, parent ->
            for (item in multipleChoiceList){
                item.isSelect = false
            }
            multipleChoiceList[position].isSelect = true
            mTagAdapter.notifyDataChanged()
            // Invoked before dismissAllowingStateLoss, so the caller is told the choice before the
            // dialog starts closing.
            callback(multipleChoiceList[position].data,position)
            dismissAllowingStateLoss()
            false
        }
    }

    override fun onStart() {
        super.onStart()
        // Copied to a local so the null check can smart-cast. The dialog exists by onStart, so
        // window changes made here apply to the dialog being shown.
        val dialog = dialog
        if (dialog != null) {
            val window = dialog.window
            window?.setGravity(Gravity.CENTER)
            window?.let {
                val params = it.attributes
                params.width = WindowManager.LayoutParams.MATCH_PARENT
                params.height = WindowManager.LayoutParams.MATCH_PARENT
                it.attributes = params
                it.setWindowAnimations(com.melmerio.agent.R.style.AnimationPicker)
            }
        }
    }
}
