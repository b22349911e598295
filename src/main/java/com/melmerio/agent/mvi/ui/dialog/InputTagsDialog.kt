/*
 * Asks for one piece of free text in etReasons under a caller-supplied hint. Save passes the text
 * to the callback only when the field is non-empty, while cancel skips the callback. Both save and
 * cancel hide the soft keyboard before dismissing. On empty input the dialog stays open and shows
 * a toast instead.
 */
package com.melmerio.agent.mvi.ui.dialog

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.lifecycle.ViewModel
import com.melmerio.agent.databinding.DialogInputTagsBinding
import com.melmerio.agent.utils.PrintStackTraceUtil

class InputTagsDialog(val hint: String, val callback: (String) -> Unit) :
    BaseDialogFragment<DialogInputTagsBinding, ViewModel>(DialogInputTagsBinding::inflate, null, true) {
    private lateinit var mBinding: DialogInputTagsBinding

    override fun initDialogFragment(
        binding: DialogInputTagsBinding,
        viewModel: ViewModel?,
        savedInstanceState: Bundle?
    ) {
        mBinding = binding
        initData()
        initOnClick()
    }

    override fun onStart() {
        super.onStart()
        val window_set: Window? = dialog?.window
        if (window_set != null) {//是在不能加载dialog全屏，只能在 onStart 方法中重新设置一下。
            window_set.setGravity(Gravity.CENTER)
            val layoutParams = window_set.attributes
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            window_set!!.attributes = layoutParams
        }
    }

    private fun initData() {
        mBinding.tvHint.setText(hint)
    }

    private fun initOnClick() {
        mBinding.tvCancel.setOnClickListener {
            // The keyboard is hidden before dismissal, while the fragment still has a context and
            // the binding is in place.
            hideSoftInput()
            dismissAllowingStateLoss()
        }
        mBinding.tvSave.setOnClickListener {
            // TextUtils.isEmpty only checks length, so input made only of spaces counts as content
            // and reaches the callback unchanged.
            if (!TextUtils.isEmpty(mBinding.etReasons.text.toString())) {
                callback.invoke(mBinding.etReasons.text.toString())
                hideSoftInput()
                dismissAllowingStateLoss()
            } else {
                Toast.makeText(requireContext(), "请输入内容不可为空", Toast.LENGTH_SHORT).show()
            }
        }
    }
    /**
     * 在Dialog即将Dismiss前隐藏软键盘，并清除掉输入框的焦点。
     * 执行hideSoftInputFromWindow的View是当前获得焦点的输入框。
     */
    fun hideSoftInput() {
        // The catch covers requireContext throwing when the fragment is detached, and mBinding
        // being read before it was assigned; either case is only logged.
        try {
            val inputMethodManager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            // findFocus returns the focused view within etReasons or null, so etReasons itself
            // supplies the window token when nothing there holds focus.
            val view = mBinding.etReasons.findFocus() ?: mBinding.etReasons
            inputMethodManager?.hideSoftInputFromWindow(view.windowToken, 0)
            // Focus is cleared after the keyboard is hidden, so the field does not keep focus
            // through the dismissal.
            mBinding.etReasons.clearFocus()
        } catch (e: Exception) {
            PrintStackTraceUtil.printStackTrace(e)
        }
    }
}
