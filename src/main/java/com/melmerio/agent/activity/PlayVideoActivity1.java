/*
 * Plays the "url" intent extra with an AliPlayer drawn onto a portrait-locked SurfaceView, with
 * its own tap-to-pause, time label and seek bar. init builds the player, registers its listeners,
 * sets the referrer and URL source, links the surface and container layout callbacks, and then
 * calls prepare and start. The isPlaying flag is shared: preparation, position updates and the end
 * of a seek set it to true, and a tap on the surface flips it and shows or hides the vplay
 * overlay. Video size and container layout changes both lead to adjustSurfaceViewSize. The
 * image_upload_type extra shows one of two panels. onDestroy stops, detaches and releases the
 * player.
 */
package com.melmerio.agent.activity;

import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;
import com.melmerio.agent.R;
import com.melmerio.agent.commons.CommonParameter;
import com.melmerio.agent.utils.LogUtil;

import org.xutils.view.annotation.ViewInject;

public class PlayVideoActivity1 extends BaseActivity {


    private String url;
    @ViewInject(R.id.xzsp)
    private TextView xiazai;
    @ViewInject(R.id.videoview)
    private SurfaceView surfaceView;

    @ViewInject(R.id.play)
    private ImageView vplay;
    @ViewInject(R.id.time)
    private TextView time;
    @ViewInject(R.id.sb_progress)
    private SeekBar sbProgress;

    @ViewInject(R.id.li_local_upload)
    private LinearLayout liLocalUpload;
    @ViewInject(R.id.li_on_site_shooting)
    private LinearLayout liOnSiteShooting;


    /**
     * Null after onDestroy; the surface callbacks check it before use.
     */
    private AliPlayer aliPlayer;
    /**
     * Tells a tap on the surface whether to pause (true) or start (false).
     */
    private boolean isPlaying=false;
    /**
     * Total length as "mm:ss", set once the player is prepared and appended to each position
     * label.
     */
    private String timeFormat;
    private long duration;
    private String imageUploadType;
    private int videoWidth;
    private int videoHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait is requested here and again in onConfigurationChanged, so any orientation
        // change reported to the activity is turned back to portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_play1);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LogUtil.i("lihua", "onConfigurationChanged orientation=" + newConfig.orientation);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void init() {
        super.init();
        url = getIntent().getStringExtra("url");
        Log.e("asdfasfasdfasfsad",url);
        imageUploadType = getIntent().getStringExtra("image_upload_type");
        LogUtil.i("lihua","url="+url);


        // mContext comes from BaseActivity. The player exists before any listener or surface
        // refers to it.
        aliPlayer = AliPlayerFactory.createAliPlayer(mContext);
        aliPlayer.setTraceId("traceId");
        aliPlayer.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FIT);
        aliPlayer.setOnPreparedListener(new IPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                // Duration is in milliseconds, and the seek bar max uses the same unit so progress
                // can go straight to seekTo. For example, 125000 ms gives min 2 and second 5,
                // shown as "02:05". Minutes do not roll into hours, so 3725000 ms shows "62:05".
                long duration = aliPlayer.getDuration();
                sbProgress.setMax((int)duration);
                int second = (int)(duration/1000) % 60;
                int min = (int)(duration/1000/60);
                LogUtil.i("lihua","onpre");
                timeFormat = String.format("%02d:%02d",min,second);
                time.setText(timeFormat);
                isPlaying=true;

            }
        });
        aliPlayer.setOnInfoListener(new IPlayer.OnInfoListener() {
            @Override
            public void onInfo(InfoBean infoBean) {
                int code = infoBean.getCode();
                String extraMsg = infoBean.getExtraMsg();
                long extraValue = infoBean.getExtraValue();
                // CurrentPosition events carry the position in milliseconds in extraValue. Each
                // one updates the "mm:ss/total" label and the bar: 65000 ms with total "02:05"
                // shows "01:05/02:05".
                if(infoBean.getCode()==InfoCode.CurrentPosition){
                    long cu = infoBean.getExtraValue();
                    int second = (int)(cu/1000) % 60;
                    int min = (int)(cu/1000/60);
                    isPlaying=true;
                    String format = String.format("%02d:%02d",min,second);
                    time.setText(format+"/"+timeFormat);
                    sbProgress.setProgress((int)cu);
                    LogUtil.i("lihua","cu="+cu);
                }
            }
        });
        sbProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags by the user seek; setProgress from position events arrives with
                // fromUser false and does not seek again.
                if(fromUser){
                    aliPlayer.seekTo(progress);

                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Letting go of the thumb always resumes playback and hides the overlay, even if
                // the video was paused before the drag.
                aliPlayer.start();
                vplay.setVisibility(View.GONE);
                isPlaying=true;
            }
        });
        aliPlayer.setOnVideoSizeChangedListener(new IPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(int width, int height) {
                LogUtil.i("lihua", "onVideoSizeChanged width=" + width + " height=" + height
                        + " rotation=" + aliPlayer.getVideoRotation());
                videoWidth = width;
                videoHeight = height;
                // The new size is stored before resizing, since adjustSurfaceViewSize reads the
                // fields and not the arguments.
                adjustSurfaceViewSize();
            }
        });
        aliPlayer.setOnErrorListener(new IPlayer.OnErrorListener() {
            @Override
            public void onError(ErrorInfo errorInfo) {
                int code = errorInfo.getCode();
                String msg = errorInfo.getMsg();
                LogUtil.i("lihua","error="+msg);
                // Errors only stop the player; the overlay and isPlaying are left as they were.
                aliPlayer.stop();
            }
        });
//设置播放源
        PlayerConfig config = aliPlayer.getConfig();
        // The referrer must be in the config before the source is prepared, so it is set first.
        config.mReferrer = CommonParameter.SP_KEY_FANGDAOLIAN;
        aliPlayer.setConfig(config);
        UrlSource urlSource = new UrlSource();
        urlSource.setUri(url);
        aliPlayer.setDataSource(urlSource);
//装载surfaceView
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // The player draws only once a surface exists. It is attached on create, told of
                // size changes, and detached on destroy so it never renders to a released surface.
                if(aliPlayer!=null){
                    aliPlayer.setSurface(holder.getSurface());
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                if(aliPlayer!=null){
                    aliPlayer.surfaceChanged();
                }
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                if(aliPlayer!=null){
                    aliPlayer.setSurface(null);
                }
            }
        });
//容器尺寸变化时调整surfaceView大小
        View container = (View) surfaceView.getParent();
        // Without a parent, no layout listener is added and only video-size callbacks trigger a
        // resize.
        if (container != null) {
            container.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                           int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    adjustSurfaceViewSize();
                }
            });
        }

        // start follows prepare at once. The surface may be attached later through the holder
        // callback.
        aliPlayer.prepare();
        aliPlayer.start();
        surfaceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips between pause with the overlay shown and play with it hidden.
                if(isPlaying){
                    aliPlayer.pause();
                    vplay.setVisibility(View.VISIBLE);
                    isPlaying=false;
                }else {
                    aliPlayer.start();
                    vplay.setVisibility(View.GONE);
                    isPlaying=true;
                }
            }
        });

        if (!TextUtils.isEmpty(imageUploadType)) {
            // "1" shows the local-upload panel and "2" the on-site-shooting panel. Other or
            // missing values leave both as the layout defines them.
            if (imageUploadType.equals("1")) {
                liLocalUpload.setVisibility(View.VISIBLE);
            } else if (imageUploadType.equals("2")) {
                liOnSiteShooting.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Same fit as the render view resize in the other activity. For example, an 800x400 video in a
     * 1000x1000 parent becomes 1000x500.
     */
    private void adjustSurfaceViewSize() {
        if (videoWidth <= 0 || videoHeight <= 0) {
            return;
        }

        View container = (View) surfaceView.getParent();
        if (container == null) {
            return;
        }

        int containerWidth = container.getWidth();
        int containerHeight = container.getHeight();
        // Before the first layout the parent measures 0, so resizing waits for the layout
        // listener.
        if (containerWidth <= 0 || containerHeight <= 0) {
            return;
        }

        float videoRatio = getDisplayVideoRatio();
        int targetWidth;
        int targetHeight;
        // A video wider than the parent fills its width; otherwise it fills its height, and the
        // other side is rounded from the ratio.
        if (videoRatio > (float) containerWidth / containerHeight) {
            targetWidth = containerWidth;
            targetHeight = Math.round(containerWidth / videoRatio);
        } else {
            targetHeight = containerHeight;
            targetWidth = Math.round(containerHeight * videoRatio);
        }

        ViewGroup.LayoutParams params = surfaceView.getLayoutParams();
        if (params.width == targetWidth && params.height == targetHeight) {
            return;
        }

        // The existing params are changed in place, so rules set by the parent layout are kept.
        // Equal sizes return early to avoid layout passes.
        params.width = targetWidth;
        params.height = targetHeight;
        surfaceView.setLayoutParams(params);
        LogUtil.i("lihua", "adjustSurfaceViewSize target=" + targetWidth + "x" + targetHeight
                + " container=" + containerWidth + "x" + containerHeight);
    }

    private float getDisplayVideoRatio() {
        // At 90 or 270 degrees the width and height are swapped in the ratio, so a 720x1280 report
        // with rotation 90 is treated as about 1.78.
        int rotation = aliPlayer == null ? 0 : aliPlayer.getVideoRotation();
        float ratio;
        if (rotation == 90 || rotation == 270) {
            ratio = (float) videoHeight / videoWidth;
        } else {
            ratio = (float) videoWidth / videoHeight;
        }
        return ratio;
    }




    @Override
    public void registerEvents() {
        super.registerEvents();
        xiazai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 2000 matches the code that onRequestPermissionsResult checks before calling
                // downLoadcnew.
                showPc(url, 2000);
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
       // The player is stopped, then detached from the surface, then released, and the field is
       // nulled so late callbacks skip it.
       if(aliPlayer!=null){
           aliPlayer.stop();
           aliPlayer.setSurface(null);
           aliPlayer.release();
           aliPlayer=null;
       }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * 权限申请结果回调，授权成功后下载
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked; an empty array starts no download.
        if (requestCode == 2000) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                downLoadcnew(url);
            }
        }
    }

}
