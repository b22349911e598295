/*
 * Builds a grid of actions from a list of titles passed in by the caller, and runs one of four
 * callbacks when an action is tapped. Each title that matches one of four fixed strings becomes a
 * model with a matching icon, in the order the titles arrive. Titles that match none of them are
 * dropped. initAdapter fills the adapter before initOnClick, and the click handler maps a tapped
 * item's title back to its callback and then closes the dialog. onStart makes the window fill the
 * screen.
 */
package com.melmerio.agent.mvi.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import com.chad.library.adapter4.BaseQuickAdapter
import com.melmerio.agent.R
import com.melmerio.agent.comminUI.MyGridLayoutManager
import com.melmerio.agent.databinding.DialogLetterDetailsMoreBinding
import com.melmerio.agent.mvi.model.LetterDetailsMoreDialogModel
import com.melmerio.agent.mvi.ui.adapter.LetterDetailsMoreAdapter
import com.melmerio.agent.mvi.viewModel.LetterDetailsMoreViewModel

/**
 * The order of actionsList sets the order of the grid, and repeated titles give repeated items.
 */
class LetterDetailsMoreDialog(
    val actionsList: List<String>,
    val deleteCallback: () -> Unit,
    val downloadCallback: () -> Unit,
    val sendStateCallback: () -> Unit,
    val attachmentSealCallback: () -> Unit,
) :
    BaseDialogFragment<DialogLetterDetailsMoreBinding, LetterDetailsMoreViewModel>(
        DialogLetterDetailsMoreBinding::inflate, LetterDetailsMoreViewModel::class.java, true
    ) {

    private lateinit var mBinding: DialogLetterDetailsMoreBinding
    private lateinit var mViewModel: LetterDetailsMoreViewModel
    private val mLetterDetailsMoreAdapter = LetterDetailsMoreAdapter()

    /**
     * Holds the models built from actionsList, in the same order, before they are handed to the
     * adapter.
     */
    private val mLetterDetailsMoreDialogModelList: MutableList<LetterDetailsMoreDialogModel> = ArrayList()

    override fun initDialogFragment(
        binding: DialogLetterDetailsMoreBinding,
        viewModel: LetterDetailsMoreViewModel?,
        savedInstanceState: Bundle?
    ) {
        this.mBinding = binding
        this.mViewModel = viewModel!!

        initAdapter()
        initOnClick()
    }

    private fun initAdapter() {

        // The `when` has no else branch, so a list of the delete title, an unknown string and the
        // download title gives two items, delete and then download.
        for (title in actionsList) {
            when (title) {
                "下载" -> {
                    mLetterDetailsMoreDialogModelList.add(LetterDetailsMoreDialogModel(title, R.drawable.download_icon))
                }

                "删除" -> {
                    mLetterDetailsMoreDialogModelList.add(LetterDetailsMoreDialogModel(title, R.drawable.delete_icon))
                }

                "发送状态" -> {
                    mLetterDetailsMoreDialogModelList.add(
                        LetterDetailsMoreDialogModel(
                            title,
                            R.drawable.send_state_icon
                        )
                    )
                }

                "用章附件" -> {
                    mLetterDetailsMoreDialogModelList.add(
                        LetterDetailsMoreDialogModel(
                            title,
                            R.drawable.attachment_icon
                        )
                    )
                }
            }
        }

        // The grid has four columns, so a fifth item would wrap onto a second row.
        mBinding.recyclerView.layoutManager = MyGridLayoutManager(requireContext(), 4)
        mBinding.recyclerView.adapter = mLetterDetailsMoreAdapter
        mLetterDetailsMoreAdapter.setItemAnimation(BaseQuickAdapter.AnimationType.ScaleIn)
        mLetterDetailsMoreAdapter.addAll(mLetterDetailsMoreDialogModelList)
    }

    private fun initOnClick() {
        mBinding.liClose.setOnClickListener { dismissAllowingStateLoss() }
        // The item's title is matched against the same four strings used in initAdapter, and they
        // must match exactly in both places or the item shows up but does nothing on tap. Each
        // branch runs its callback before dismissing the dialog.
        mLetterDetailsMoreAdapter.setOnItemClickListener { adapter, view, position ->
            when ((adapter.items[position] as LetterDetailsMoreDialogModel).title) {
                "下载" -> {
                    downloadCallback()
                    dismissAllowingStateLoss()
                }

                "删除" -> {
                    deleteCallback()
                    dismissAllowingStateLoss()
                }

                "发送状态" -> {
                    sendStateCallback()
                    dismissAllowingStateLoss()
                }

                "用章附件" -> {
                    attachmentSealCallback()
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        // The dialog or its window can be null, and in that case the window keeps its default size
        // and animation.
        val window = dialog?.window
        if (window != null) {
            window.setGravity(Gravity.CENTER)
            val params = window.attributes
            // Both dimensions use MATCH_PARENT, and reassigning attributes applies the full-screen
            // size.
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.MATCH_PARENT
            window.attributes = params
            window.setWindowAnimations(R.style.AnimationPicker)
        }
    }
}
