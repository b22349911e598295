/*
 * Holds at most one loading dialog in a static field. Show calls create and show a new,
 * back-key-cancelable dialog only when the context passes canShow and no held dialog is showing.
 * The dismiss listener stops the spinner animation and clears the field when the closed dialog is
 * still the held one, so a dialog cancelled with the back key frees the slot too.
 */
package com.melmerio.agent.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.melmerio.agent.R;

/**
 * loading
 *
 */

public class LoadingDialogs {

    private static Dialog dialog;

    /**
     * 创建progressDialog
     *
     * @param context
     * @return
     */
    public static Dialog createLoadingDialog(Context context, String msg) {
        // 首先得到整个View
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.dialog_loading, null);// 得到加载view
        LinearLayout layout = (LinearLayout) v.findViewById(R.id.dialog_view);// 加载布局
        ImageView img = (ImageView) v.findViewById(R.id.loading);

        final AnimationDrawable aniDraw = (AnimationDrawable) img.getDrawable();
        if (aniDraw != null) {
            //开启动画
            aniDraw.start();
        }

        final Dialog loadingDialog = new Dialog(context, R.style.loading_dialog);
        loadingDialog.setCancelable(true);// 可以用“返回键”取消
        loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));// 设置布局
        loadingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface di) {
                if (aniDraw != null && aniDraw.isRunning()) {
                    //关闭动画
                    aniDraw.stop();
                }
                // The identity check keeps a late dismissal of an older dialog from clearing a
                // newer one stored in the field.
                if (LoadingDialogs.dialog == loadingDialog) {
                    LoadingDialogs.dialog = null;
                }
            }
        });
        return loadingDialog;
    }

    public static void showLoadingDialog(Context context) {
        showLoadingDialogWith(context, "正在加载中...");
    }

    public static void showLoadingDialogWith(Context context, String msg) {
        if (canShow(context)) {
            // Example: if the held dialog was cancelled with the back key, the listener has
            // already set it to null, so a fresh one is created here.
            if (dialog == null || !dialog.isShowing()) {
                dialog = createLoadingDialog(context, msg);
                dialog.show();
            }
        }
    }

    public static void dismissLoadingDialog() {
        if (null != dialog) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
    }
    /**
     * A null context is refused. A finishing or destroyed Activity is refused because it can no
     * longer host a new dialog window. Any other context passes without checks.
     */
    private static boolean canShow(Context context) {
        if (null == context) {
            return false;
        }

        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !(activity.isFinishing() || activity.isDestroyed());
        }
        return true;
    }
}
