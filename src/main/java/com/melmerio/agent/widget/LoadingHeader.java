/*
 * Serves as a pull-to-refresh header for a PtrFrameLayout. It inflates its layout and hides the
 * label at first. It starts the frame animation when a refresh begins and stops it when the
 * refresh completes. While the header is being pulled, it switches the prompt text depending on
 * which side of the refresh offset the position is.
 */
package com.melmerio.agent.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.melmerio.agent.R;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

//下啦刷新头部
public class LoadingHeader extends FrameLayout implements PtrUIHandler{
    private View view;
    private TextView tvLoad;
    private ImageView ivLoading;
    private AnimationDrawable aniDraw;
    /**
     * There is only a Context constructor, so the header is built in code rather than inflated
     * from XML, which would need an AttributeSet constructor.
     */
    public LoadingHeader(Context context) {
        super(context);
        initView();
    }
    private void initView(){
        view = LayoutInflater.from(this.getContext()).inflate(R.layout.loading_head,this,false);
        this.addView(view);
        tvLoad = (TextView) view.findViewById(R.id.tv_load);
        // While the label stays GONE, the texts set in the callbacks below are stored but not
        // shown.
        tvLoad.setVisibility(View.GONE);
        ivLoading = (ImageView) view.findViewById(R.id.iv_loading);
        // The cast assumes the image's drawable is an AnimationDrawable. If the image has no
        // drawable, aniDraw is null and the callbacks guard against that.
        aniDraw = (AnimationDrawable) ivLoading.getDrawable();
    }
    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        tvLoad.setText("正在刷新...");
        if (aniDraw!=null) {
            aniDraw.start();//开启动画
        }
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        if (aniDraw!=null&&aniDraw.isRunning()) {
            aniDraw.stop();//关闭动画
        }
        tvLoad.setText("刷新完成");
    }
//查询偏移量，改变状态帮组
    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {
        final int mOffsetToRefresh = frame.getOffsetToRefresh();
        final int currentPos = ptrIndicator.getCurrentPosY();
        ptrIndicator.getLastPosY();
        // Example with a refresh offset of 100 px: position 80 in the prepare state shows the pull
        // prompt, and 120 while touched shows the release prompt. At exactly 100 neither branch
        // runs, so the text stays as it was.
        if (currentPos < mOffsetToRefresh) {
            if (status == PtrFrameLayout.PTR_STATUS_PREPARE) {
                tvLoad.setText("下拉刷新");
            }
        } else if (currentPos > mOffsetToRefresh) {
            if (isUnderTouch && status == PtrFrameLayout.PTR_STATUS_PREPARE) {
                tvLoad.setText("释放刷新");
            }
        }
    }
    //重置
    @Override
    public void onUIReset(PtrFrameLayout frame) {
    }
}
