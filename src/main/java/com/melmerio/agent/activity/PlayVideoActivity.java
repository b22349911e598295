/*
 * Plays the video whose address arrives in the "url" intent extra inside an AliyunVodPlayerView,
 * and keeps the player's render view centered and fitted to the video's shape. init reads the
 * address and hands it to initNetVideo, which sets up the view, copies the shared
 * GlobalPlayerConfig player and cache settings into it, sets the source, and registers a
 * video-size listener and a layout listener. Both listeners lead to adjustRenderViewSize, which
 * reads the last size kept in videoWidth and videoHeight. The xzsp button calls showPc with code
 * 2000. A granted result for that code, or any activity result for code 1000, starts a download of
 * the same address. onDestroy destroys the view and nulls the field, which the callbacks check.
 */
package com.melmerio.agent.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aliyun.player.IPlayer;
import com.aliyun.player.nativeclass.CacheConfig;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;
import com.melmerio.agent.R;
import com.melmerio.agent.commons.CommonParameter;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.widget.playview1.AliyunVodPlayerView;
import com.melmerio.agent.widget.playview1.FileUtils;
import com.melmerio.agent.widget.playview1.GlobalPlayerConfig;
import com.melmerio.agent.widget.playview1.OnTipsViewBackClickListener;
import com.melmerio.agent.widget.playview1.Theme;

import java.lang.ref.WeakReference;

import org.xutils.view.annotation.ViewInject;

public class PlayVideoActivity extends BaseActivity {

    /**
     * Set to null in onDestroy, so the listeners and the resize methods check it before use.
     */
    @ViewInject(R.id.videoview)
    private AliyunVodPlayerView videoView;
    private String url;
    @ViewInject(R.id.xzsp)
    private TextView xiazai;
    /**
     * Last decoded size from the player; both stay 0 until the first size callback, and
     * adjustRenderViewSize does nothing while either is 0 or less.
     */
    private int videoWidth;
    private int videoHeight;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play);
    }

    @Override
    public void init() {
        super.init();
        // Null if the extra is absent; the same value is used both as the source URI and as the
        // download argument.
        url = getIntent().getStringExtra("url");
        LogUtil.i("lihua","url="+url);
        initNetVideo();
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        xiazai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 2000 is the request code that onRequestPermissionsResult matches to start
                // downLoadcnew.
                showPc(url, 2000);
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(videoView!=null){
            //销毁播放器view
            videoView.onDestroy();
            // Nulling the field makes size and layout callbacks that arrive after destruction
            // return early.
            videoView = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(videoView!=null){
            //设置自动播放
            videoView.setAutoPlay(true);
            videoView.onResume();
        }
    }

    /**
     * 权限申请结果回调，授权成功后下载
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 2000) {
            // Only the first permission result is checked; an empty array, as from a cancelled
            // request, starts no download.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                downLoadcnew(url);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1000 calls downLoadc whatever the result code is, including a cancel.
        if (requestCode == 1000) {
            downLoadc(url);
        }
    }

    /**
     * 初始化播放器并设置播放源
     */
    private void initNetVideo() {
        //屏幕常亮
        videoView.setKeepScreenOn(true);
        //缓存文件保存路径
        String vidPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/test_save_cache";
        //主题
        videoView.setTheme(Theme.Blue);
        //设置自动播放
        videoView.setAutoPlay(true);
        //设置缩放模式，按宽高比缩放
        videoView.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FIT);
        //初始化配置
        initPlayerConfig();

        UrlSource urlSource = new UrlSource();
        urlSource.setUri(url);
        urlSource.setTitle("");
        // The tips back listener holds the activity only through a weak reference, so the player
        // view does not keep a finished activity alive.
        videoView.setLocalSource(urlSource);
        videoView.setOnTipsViewBackClickListener(new MyOnTipsViewBackClickListener(this));

        videoView.setControlModeViewVisible(false);
        videoView.setOnVideoSizeChangedListener(new IPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(int width, int height) {
                // Read into a local once, because onDestroy may null the field; the rotation is
                // logged as 0 when the view is gone.
                AliyunVodPlayerView playerView = videoView;
                LogUtil.i("lihua", "onVideoSizeChanged width=" + width + " height=" + height
                        + " rotation=" + (playerView == null ? 0 : playerView.getVideoRotation()));
                videoWidth = width;
                videoHeight = height;
                adjustRenderViewSize();
            }
        });
        // Container size changes, such as the first layout or a rotation, need a new fit even when
        // the video size is unchanged.
        videoView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                adjustRenderViewSize();
            }
        });

    }

    /**
     * Fits the video inside the player view without distortion. For example, a 1000x1000 container
     * and an 800x400 video (ratio 2.0 > 1.0) give 1000x500, and a 400x800 video (0.5) gives
     * 500x1000.
     */
    private void adjustRenderViewSize() {
        View renderView = videoView == null ? null : videoView.getRenderView();
        // No work until the render view exists and a positive video size has been reported.
        if (renderView == null || videoWidth <= 0 || videoHeight <= 0) {
            return;
        }

        int containerWidth = videoView.getWidth();
        int containerHeight = videoView.getHeight();
        // Before the first layout the container measures 0, which would make the ratio below
        // meaningless.
        if (containerWidth <= 0 || containerHeight <= 0) {
            return;
        }

        float videoRatio = getDisplayVideoRatio();
        int targetWidth;
        int targetHeight;
        // A video wider than the container fills the width; otherwise it fills the height. The
        // other side is derived from the ratio and rounded.
        if (videoRatio > (float) containerWidth / containerHeight) {
            targetWidth = containerWidth;
            targetHeight = Math.round(containerWidth / videoRatio);
        } else {
            targetHeight = containerHeight;
            targetWidth = Math.round(containerHeight * videoRatio);
        }

        ViewGroup.LayoutParams params = renderView.getLayoutParams();
        // Skipping unchanged sizes avoids a new layout pass on every layout callback.
        if (params != null && params.width == targetWidth && params.height == targetHeight) {
            return;
        }

        // New params replace the old ones. The size and the CENTER_IN_PARENT rule only take effect
        // when the render view's parent is a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(targetWidth, targetHeight);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        renderView.setLayoutParams(layoutParams);
        LogUtil.i("lihua", "adjustRenderViewSize target=" + targetWidth + "x" + targetHeight
                + " container=" + containerWidth + "x" + containerHeight);
    }

    private float getDisplayVideoRatio() {
        // At 90 or 270 degrees the frame shows on its side, so the ratio is inverted: a 720x1280
        // report with rotation 90 gives 1280/720 ≈ 1.78.
        int rotation = videoView == null ? 0 : videoView.getVideoRotation();
        float ratio;
        if (rotation == 90 || rotation == 270) {
            ratio = (float) videoHeight / videoWidth;
        } else {
            ratio = (float) videoWidth / videoHeight;
        }
        return ratio;
    }

    /**
     * AliyunVodPlayerView的tips返回按钮事件，关闭页面
     */
    private void onTipsViewClick() {
        finish();
    }

    /**
     * 使用弱引用持有activity，利于内存释放
     */
    private static class MyOnTipsViewBackClickListener implements OnTipsViewBackClickListener {
        private WeakReference<PlayVideoActivity> weakReference;

        public MyOnTipsViewBackClickListener(PlayVideoActivity activity) {
            weakReference = new WeakReference<PlayVideoActivity>(activity);
        }

        @Override
        public void onBackClick() {
            // get() returns null once the activity has been collected, and the back click is then
            // ignored.
            PlayVideoActivity activity = weakReference.get();
            if (activity != null) {
                activity.onTipsViewClick();
            }
        }
    }

    /**
     * 初始化播放器配置
     */
    private void initPlayerConfig() {
        if (videoView != null) {
            videoView.setEnableHardwareDecoder(GlobalPlayerConfig.mEnableHardDecodeType);
            videoView.setRenderMirrorMode(GlobalPlayerConfig.mMirrorMode);
            videoView.setRenderRotate(GlobalPlayerConfig.mRotateMode);

            // Reads the view's current config, overwrites its fields and writes it back. The
            // referrer comes from a CommonParameter constant, not from GlobalPlayerConfig.
            PlayerConfig playerConfig = videoView.getPlayerConfig();
            playerConfig.mStartBufferDuration = GlobalPlayerConfig.PlayConfig.mStartBufferDuration;
            playerConfig.mHighBufferDuration = GlobalPlayerConfig.PlayConfig.mHighBufferDuration;
            playerConfig.mMaxBufferDuration = GlobalPlayerConfig.PlayConfig.mMaxBufferDuration;
            playerConfig.mMaxDelayTime = GlobalPlayerConfig.PlayConfig.mMaxDelayTime;
            playerConfig.mNetworkTimeout = GlobalPlayerConfig.PlayConfig.mNetworkTimeout;
            playerConfig.mMaxProbeSize=GlobalPlayerConfig.PlayConfig.mMaxProbeSize;
			playerConfig.mReferrer = CommonParameter.SP_KEY_FANGDAOLIAN;
            playerConfig.mHttpProxy=GlobalPlayerConfig.PlayConfig.mHttpProxy;
            playerConfig.mNetworkRetryCount = GlobalPlayerConfig.PlayConfig.mNetworkRetryCount;
            playerConfig.mEnableSEI=GlobalPlayerConfig.PlayConfig.mEnableSei;
            playerConfig.mClearFrameWhenStop=GlobalPlayerConfig.PlayConfig.mEnableClearWhenStop;
            videoView.setPlayerConfig(playerConfig);

            // Runs before the log below, because initCacheConfig writes the cache directory that
            // the log prints.
            initCacheConfig();

            Log.e(TAG, "cache dir : " + GlobalPlayerConfig.PlayCacheConfig.mDir
                    + " startBufferDuration = " + GlobalPlayerConfig.PlayConfig.mStartBufferDuration
                    + " highBufferDuration = " + GlobalPlayerConfig.PlayConfig.mHighBufferDuration
                    + " maxBufferDuration = " + GlobalPlayerConfig.PlayConfig.mMaxBufferDuration
                    + " maxDelayTime = " + GlobalPlayerConfig.PlayConfig.mMaxDelayTime
                    + " enableCache = " + GlobalPlayerConfig.PlayCacheConfig.mEnableCache
                    + " --- mMaxDurationS = " + GlobalPlayerConfig.PlayCacheConfig.mMaxDurationS
                    + " --- mMaxSizeMB = " + GlobalPlayerConfig.PlayCacheConfig.mMaxSizeMB);
        }
    }

    /**
     * 初始化缓存配置
     */
    private void initCacheConfig() {
        // The cache directory is first written into the shared static
        // GlobalPlayerConfig.PlayCacheConfig.mDir, computed from this context on every call, and
        // then copied into the new CacheConfig.
        CacheConfig cacheConfig = new CacheConfig();
        //开启缓存功能
        GlobalPlayerConfig.PlayCacheConfig.mDir = FileUtils.getDir(this)+GlobalPlayerConfig.CACHE_DIR_PATH;
        cacheConfig.mEnable = GlobalPlayerConfig.PlayCacheConfig.mEnableCache;
        //设置缓存目录
        cacheConfig.mDir = GlobalPlayerConfig.PlayCacheConfig.mDir;
        //单个缓存文件的最大时长
        cacheConfig.mMaxDurationS = GlobalPlayerConfig.PlayCacheConfig.mMaxDurationS;
        //缓存目录的最大大小
        cacheConfig.mMaxSizeMB = GlobalPlayerConfig.PlayCacheConfig.mMaxSizeMB;
        videoView.setCacheConfig(cacheConfig);
    }

}
