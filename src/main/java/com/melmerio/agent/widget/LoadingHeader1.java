/*
 * Serves as a pull-to-refresh header. It inflates the loading_head layout into itself and, as a
 * PtrUIHandler, updates its label as the frame reports reset, pull progress, refresh start and
 * completion. It starts the image's frame animation when a refresh begins and stops it when the
 * refresh completes.
 */
package com.melmerio.agent.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.melmerio.agent.databinding.LoadingHeadBinding;
import com.melmerio.agent.widget.refresh.PtrFrameLayout;
import com.melmerio.agent.widget.refresh.PtrUIHandler;

/**
 * The {@link LoadingHeader} of the app's own {@link PtrFrameLayout}: the loading_head animation
 * and its label (pull / release / refreshing / done).
 */
public class LoadingHeader1 extends FrameLayout implements PtrUIHandler {
    private final LoadingHeadBinding binding;
    private final AnimationDrawable aniDraw;

    public LoadingHeader1(Context context) {
        super(context);
        binding = LoadingHeadBinding.inflate(LayoutInflater.from(context), this, true);
        Drawable d = binding.ivLoading.getDrawable();
        // Null when the layout's image is not a frame animation; then only the label changes.
        aniDraw = d instanceof AnimationDrawable ? (AnimationDrawable) d : null;
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {
        binding.tvLoad.setText("下拉刷新");
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, boolean overRefreshLine) {
        // The release prompt shows only while the finger is down and the pull has passed the
        // refresh line.
        binding.tvLoad.setText(overRefreshLine && isUnderTouch ? "释放刷新" : "下拉刷新");
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        binding.tvLoad.setText("正在刷新...");
        if (aniDraw != null) {
            aniDraw.start();
        }
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        // isRunning is checked so that stop is called only on a running animation.
        if (aniDraw != null && aniDraw.isRunning()) {
            aniDraw.stop();
        }
        binding.tvLoad.setText("刷新完成");
    }
}
