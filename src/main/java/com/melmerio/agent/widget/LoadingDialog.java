package com.melmerio.agent.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.melmerio.agent.R;

/**
 * 加载圈
 */

public class LoadingDialog {
    /**
     * One shared dialog for the whole process. It holds the Context it was created with until it
     * is cleared.
     */
    public static Dialog dialog = null;

    /**
     * 得到自定义的progressDialog
     *
     * @param context
     * @return
     */
    public static Dialog createLoadingDialog(Context context, String msg) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.dialog_loading, null);// 得到加载view
        LinearLayout layout = (LinearLayout) v.findViewById(R.id.dialog_view);// 加载布局
        ImageView img = (ImageView) v.findViewById(R.id.loading);
        // The animation is started before the dialog is shown, so it is already running on first
        // display.
        AnimationDrawable aniDraw = (AnimationDrawable) img.getDrawable();
        if (aniDraw!=null){
            aniDraw.start();
        }
        Dialog loadingDialog = new Dialog(context, R.style.loading_dialog);
        // The back key cannot close it; only dismissLoadingDialog does.
        loadingDialog.setCancelable(false);// 不可以用“返回键”取消
        loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));// 设置布局
        return loadingDialog;

    }
    public static void showLoadingDialog(Context context){
        // While the held dialog is showing, further show calls do nothing, even with another context
        // or message.
        if (!held()){
            if (context!=null){
                dialog = createLoadingDialog(context,"正在加载中...");
                dialog.show();
            }
        }
    }
    public static void showLoadingDialogWith(Context context,String msg){
        if (!held()){
            if (context!=null){
                dialog = createLoadingDialog(context,msg);
                dialog.show();
            }
        }
    }
    /** A dialog of a finishing or destroyed activity no longer counts as showing. */
    private static boolean held(){
        Context owner = dialog == null ? null : ((ContextWrapper) dialog.getContext()).getBaseContext();
        return dialog != null && dialog.isShowing()
                && !(owner instanceof Activity && (((Activity) owner).isFinishing() || ((Activity) owner).isDestroyed()));
    }
    public static void dismissLoadingDialog(){
        // The field is reset here whether or not the dialog is still showing.
        if (null!=dialog) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
    }
}
