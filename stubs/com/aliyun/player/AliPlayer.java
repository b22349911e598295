// Stand-in for the Aliyun player (AliPlayer): plays the URL with Android's own MediaPlayer, as far as MediaPlayer can.
package com.aliyun.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Surface;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;

import java.util.HashMap;
import java.util.Map;

public class AliPlayer {
    private static final long POSITION_INTERVAL_MS = 500;
    private final Context context;
    private final MediaPlayer player = new MediaPlayer();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private PlayerConfig config = new PlayerConfig();
    private UrlSource source;
    private Surface surface;
    private boolean prepared;
    private boolean startWhenPrepared;
    private IPlayer.OnPreparedListener preparedListener;
    private IPlayer.OnInfoListener infoListener;
    private IPlayer.OnErrorListener errorListener;
    private IPlayer.OnCompletionListener completionListener;
    /**
     * This stub sends only CurrentPosition info, every 500 ms while playing, while Aliyun's player
     * also reports BufferedPosition and other info codes.
     */
    private final Runnable positionTicker = new Runnable() {
        @Override
        public void run() {
            if (!prepared || !player.isPlaying()) return;
            if (infoListener != null) infoListener.onInfo(new InfoBean(InfoCode.CurrentPosition, player.getCurrentPosition(), null));
            handler.postDelayed(this, POSITION_INTERVAL_MS);
        }
    };

    AliPlayer(Context context) {
        this.context = context.getApplicationContext();
        player.setOnPreparedListener(mp -> {
            prepared = true;
            if (preparedListener != null) preparedListener.onPrepared();
            if (startWhenPrepared) start();
        });
        player.setOnErrorListener((mp, what, extra) -> {
            prepared = false;
            handler.removeCallbacks(positionTicker);
            // The code passed on is MediaPlayer's what value, not one of Aliyun's error codes.
            if (errorListener != null) errorListener.onError(new ErrorInfo(what, "MediaPlayer error " + what + ", " + extra));
            return true;
        });
        player.setOnCompletionListener(mp -> {
            handler.removeCallbacks(positionTicker);
            if (completionListener != null) completionListener.onCompletion();
        });
    }

    /** Trace ids label Aliyun's playback analytics, which this build has none of. */
    public void setTraceId(String traceId) {
    }

    /** The picture fills the surface it is given; the app sizes that surface to the video's aspect. */
    public void setScaleMode(IPlayer.ScaleMode mode) {
    }

    public void setOnPreparedListener(IPlayer.OnPreparedListener listener) {
        preparedListener = listener;
    }

    public void setOnCompletionListener(IPlayer.OnCompletionListener listener) {
        completionListener = listener;
    }

    public void setOnInfoListener(IPlayer.OnInfoListener listener) {
        infoListener = listener;
    }

    public void setOnVideoSizeChangedListener(IPlayer.OnVideoSizeChangedListener listener) {
        player.setOnVideoSizeChangedListener(listener == null ? null : (mp, w, h) -> listener.onVideoSizeChanged(w, h));
    }

    public void setOnErrorListener(IPlayer.OnErrorListener listener) {
        errorListener = listener;
    }

    public PlayerConfig getConfig() {
        return config;
    }

    public void setConfig(PlayerConfig config) {
        this.config = config;
    }

    public void setDataSource(UrlSource source) {
        this.source = source;
    }

    public void setSurface(Surface surface) {
        this.surface = surface;
        player.setSurface(surface);
    }

    /** MediaPlayer follows a resized surface by itself. */
    public void surfaceChanged() {
    }

    public void prepare() {
        prepared = false;
        player.reset();
        if (surface != null) player.setSurface(surface);
        try {
            Map<String, String> headers = new HashMap<>();
            // The referrer is the only config setting used here, while Aliyun's player also
            // applies its user agent, network timeout and buffer settings.
            if (!TextUtils.isEmpty(config.mReferrer)) headers.put("Referer", config.mReferrer);
            player.setDataSource(context, Uri.parse(source.getUri()), headers);
            player.prepareAsync();
        } catch (Exception e) {
            if (errorListener != null) errorListener.onError(new ErrorInfo(-1, String.valueOf(e)));
        }
    }

    public void start() {
        if (!prepared) {
            startWhenPrepared = true;
            return;
        }
        player.start();
        handler.removeCallbacks(positionTicker);
        handler.post(positionTicker);
    }

    public void pause() {
        startWhenPrepared = false;
        if (prepared && player.isPlaying()) player.pause();
    }

    public void stop() {
        startWhenPrepared = false;
        handler.removeCallbacks(positionTicker);
        if (prepared) player.stop();
        prepared = false;
    }

    public void release() {
        stop();
        player.release();
    }

    public void seekTo(long positionMs) {
        if (prepared) player.seekTo((int) positionMs);
    }

    public long getDuration() {
        return prepared ? player.getDuration() : 0;
    }

    /** MediaPlayer already turns the picture as the stream asks, so no rotation is left to the app. */
    public int getVideoRotation() {
        return 0;
    }
}
