/*
 * Provides a generic dialog base that inflates a view binding, optionally obtains a ViewModel, and
 * passes both to subclasses through initDialogFragment when the view is created. The ViewModel is
 * resolved lazily from a provider scoped to this fragment, so it exists only if a class was
 * passed, and it is first built inside onCreateView. Helpers cover cancel behaviour, a shared
 * loading dialog, stripping newlines from input, hiding system bars, and showing the dialog
 * without crashing on a saved or destroyed fragment manager.
 */
package com.melmerio.agent.mvi.ui.dialog

import android.os.Build
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.melmerio.agent.R
import com.melmerio.agent.widget.LoadingDialog
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar

abstract class BaseDialogFragment<VB : ViewBinding, VM : ViewModel>(
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB,
    private val viewModelClass: Class<VM>?,
    private val publicViewModelTag: Boolean = false,
) : DialogFragment() {
    /**
     * Stays null when viewModelClass is null, so subclasses without a ViewModel receive null in
     * initDialogFragment.
     */
    private val viewModel: VM? by lazy {
        val viewModelProvider = ViewModelProvider(this)
        viewModelClass?.let { vmClazz ->
            viewModelProvider[vmClazz]
        }
    }

    /**
     * EditText换行过滤
     */
    var mInputFilter = InputFilter { source, _, _, _, _, _ ->
        source.toString().replace("\n", "")
    }

    abstract fun initDialogFragment(
        binding: VB,
        viewModel: VM?,
        savedInstanceState: Bundle?
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets a frameless style with the app's dialog theme; it has to happen here, before the
        // dialog itself is created.
        setStyle(STYLE_NO_FRAME, R.style.dialog);
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = inflate(inflater, container, false)
        // Subclasses wire their listeners on the fresh binding here, before the root is returned
        // to the fragment.
        initDialogFragment(binding, viewModel, savedInstanceState)
        return binding.root
    }

    /**
     * 这样Api30 , Api29都可以全屏
     */
    private fun setFullScreen() {
        dialog?.window?.let { window ->
            window.setLayout(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
            // From API 30 the insets controller hides the bars and lets a swipe reveal them
            // briefly; older versions fall back to the deprecated immersive flags.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                WindowCompat.setDecorFitsSystemWindows(window, false)
                WindowInsetsControllerCompat(window, window.decorView).let { controller ->
                    controller.hide(WindowInsetsCompat.Type.systemBars())
                    controller.systemBarsBehavior =
                        WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                }
            } else {
                window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
            }
        }
    }

    private fun setImmersion() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            dialog?.window?.let { window ->
                WindowCompat.setDecorFitsSystemWindows(window, false)
                WindowInsetsControllerCompat(window, window.decorView).let { controller ->
                    controller.hide(WindowInsetsCompat.Type.systemBars())
                    controller.systemBarsBehavior =
                        WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                }
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            ImmersionBar.with(this)
                .hideBar(BarHide.FLAG_HIDE_BAR)
                .init()
        } else {
            dialog?.window?.let { window ->
                window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
            }
        }
    }

    /**
     * 设置是否能取消该弹出框
     */
    fun dialogWindow(type: Boolean) {
        // Requires an existing dialog, since it is asserted non-null; passing false blocks both
        // back-press and outside-touch dismissal.
        dialog!!.setCancelable(type)
        dialog!!.setCanceledOnTouchOutside(type)
    }

    fun showProgressDialog(content: String) {
        // Skipped when the fragment has no context, that is, when it is not attached.
        context?.let { LoadingDialog.showLoadingDialogWith(it, content) }
    }

    fun showProgressDialog() {
        context?.let { LoadingDialog.showLoadingDialog(it) }
    }

    fun hideProgressDialog() {
        LoadingDialog.dismissLoadingDialog()
    }

    fun showSafely(fragmentManager: FragmentManager, tag: String) {
        // An already added instance is dismissed first so that the same fragment can be shown
        // again.
        if (isAdded) {
            try {
                dismissAllowingStateLoss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Showing after state is saved would throw, so the call is skipped in that case, and any
        // other IllegalStateException is only printed.
        if (!fragmentManager.isDestroyed && !fragmentManager.isStateSaved) {
            try {
                show(fragmentManager, tag)
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }
        }
    }
}
