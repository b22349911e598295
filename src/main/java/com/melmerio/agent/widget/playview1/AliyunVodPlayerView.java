/*
 * Builds its own children in code and routes the AliPlayer's output and events to them. A
 * full-size TextureView hands its surface to the player, a bottom SeekBar both mirrors and sets
 * the playback position, and a centred, initially hidden TextView shows error messages. The
 * playing flag is kept by start, pause, completion and error, and it decides what a tap on the
 * picture does. Callers set options and a source with setLocalSource, forward onResume, and call
 * onDestroy last, after which the player is released.
 */
package com.melmerio.agent.widget.playview1;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.CacheConfig;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;

/**
 * A video player view on AliPlayer: the picture (a TextureView, see {@link #getRenderView()}),
 * tap to play or pause, a seek bar at the bottom and, when playback fails, a tips line whose tap
 * calls the {@link OnTipsViewBackClickListener}.
 */
public class AliyunVodPlayerView extends RelativeLayout {

    private final AliPlayer aliPlayer;
    private final TextureView renderView;
    private final SeekBar seekBar;
    private final TextView tipsView;
    private Surface surface;
    private boolean autoPlay;
    private boolean playing;
    private OnTipsViewBackClickListener tipsBackListener;

    public AliyunVodPlayerView(Context context) {
        this(context, null);
    }

    public AliyunVodPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        // The player is created before any of the listeners below refer to it.
        aliPlayer = AliPlayerFactory.createAliPlayer(context);

        // Children are added in drawing order: the picture first, then the seek bar and the tips
        // on top of it.
        renderView = new TextureView(context);
        LayoutParams renderParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        renderParams.addRule(CENTER_IN_PARENT);
        addView(renderView, renderParams);
        renderView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
                // The player has no surface to draw on until the texture exists.
                surface = new Surface(texture);
                aliPlayer.setSurface(surface);
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
                aliPlayer.surfaceChanged();
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
                // Detaches the player before releasing the Surface so it stops drawing into it;
                // returning true lets the TextureView release the SurfaceTexture itself.
                aliPlayer.setSurface(null);
                surface.release();
                surface = null;
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture texture) {
            }
        });
        // Toggles by the playing flag, not by asking the player.
        renderView.setOnClickListener(v -> {
            if (playing) {
                pause();
            } else {
                start();
            }
        });

        seekBar = new SeekBar(context);
        LayoutParams seekParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        seekParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(seekBar, seekParams);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // Only drags by the user seek; the position updates set by the info listener below
                // also pass through here with fromUser false and must not seek back.
                if (fromUser) {
                    aliPlayer.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });

        tipsView = new TextView(context);
        tipsView.setTextColor(Color.WHITE);
        tipsView.setGravity(Gravity.CENTER);
        tipsView.setVisibility(GONE);
        LayoutParams tipsParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tipsParams.addRule(CENTER_IN_PARENT);
        addView(tipsView, tipsParams);
        tipsView.setOnClickListener(v -> {
            if (tipsBackListener != null) {
                tipsBackListener.onBackClick();
            }
        });

        // The bar's max is the duration as the player reports it, so progress and reported
        // positions share one unit; a duration above Integer.MAX_VALUE would be cut by the cast.
        aliPlayer.setOnPreparedListener(() -> seekBar.setMax((int) aliPlayer.getDuration()));
        aliPlayer.setOnCompletionListener(() -> playing = false);
        aliPlayer.setOnInfoListener(info -> {
            if (info.getCode() == InfoCode.CurrentPosition) {
                seekBar.setProgress((int) info.getExtraValue());
            }
        });
        // On error, playback counts as stopped, so the next tap calls start; the tips show the
        // player's message with a back line (返回) below it, and they stay up until the next
        // setLocalSource.
        aliPlayer.setOnErrorListener(error -> {
            playing = false;
            tipsView.setText(error.getMsg() + "\n返回");
            tipsView.setVisibility(VISIBLE);
        });
    }

    public void setTheme(Theme theme) {
        // Tints the seek bar's track and thumb with the theme's colour resource.
        ColorStateList color = ColorStateList.valueOf(getResources().getColor(theme.colorRes));
        seekBar.setProgressTintList(color);
        seekBar.setThumbTintList(color);
    }

    /** Whether playback starts as soon as a source is set, and again on {@link #onResume()}. */
    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setScaleMode(IPlayer.ScaleMode scaleMode) {
        aliPlayer.setScaleMode(scaleMode);
    }

    /**
     * Hides any earlier error tips, then sets the source and prepares; with auto play on, start is
     * called straight after prepare.
     */
    public void setLocalSource(UrlSource source) {
        tipsView.setVisibility(GONE);
        aliPlayer.setDataSource(source);
        aliPlayer.prepare();
        if (autoPlay) {
            start();
        }
    }

    public void setOnTipsViewBackClickListener(OnTipsViewBackClickListener listener) {
        tipsBackListener = listener;
    }

    /** Shows or hides the seek bar. */
    public void setControlModeViewVisible(boolean visible) {
        seekBar.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setOnVideoSizeChangedListener(IPlayer.OnVideoSizeChangedListener listener) {
        aliPlayer.setOnVideoSizeChangedListener(listener);
    }

    public int getVideoRotation() {
        return aliPlayer.getVideoRotation();
    }

    /** The view the picture is drawn in; a direct child of this RelativeLayout. */
    public View getRenderView() {
        return renderView;
    }

    /** The stand-in player (Android's MediaPlayer) picks its decoder itself. */
    public void setEnableHardwareDecoder(boolean enable) {
    }

    public void setRenderMirrorMode(boolean mirror) {
        // A negative X scale flips the picture left to right about its centre.
        renderView.setScaleX(mirror ? -1f : 1f);
    }

    /** Turns the picture clockwise by the given degrees. */
    public void setRenderRotate(int degrees) {
        renderView.setRotation(degrees);
    }

    public PlayerConfig getPlayerConfig() {
        return aliPlayer.getConfig();
    }

    public void setPlayerConfig(PlayerConfig config) {
        aliPlayer.setConfig(config);
    }

    /** The stand-in player streams without a local cache, so the cache settings are not applied. */
    public void setCacheConfig(CacheConfig cacheConfig) {
    }

    public void onResume() {
        // Starts again only when auto play is on, whatever state playback was in.
        if (autoPlay) {
            start();
        }
    }

    public void onDestroy() {
        // Clears the flag and releases the player; the view cannot play anything afterwards.
        playing = false;
        aliPlayer.release();
    }

    /**
     * start and pause set the flag before calling the player, which keeps the tap toggle in step.
     */
    private void start() {
        playing = true;
        aliPlayer.start();
    }

    private void pause() {
        playing = false;
        aliPlayer.pause();
    }
}
