/*
 * Shows a listing preview built from Intent extras (cover image, title, text) and, when the share
 * button is tapped, shares it to WeChat Moments as a webpage link. init fills the fields and
 * views, and registerEvents wires the button to getShareInfo. getShareInfo fetches share data for
 * the listing id, and only on HTTP 200 with non-null data does it store the link fields and call
 * fxpyq. fxpyq builds the message from the edited title, the content extra and a thumbnail, sends
 * it, then calls kfdStaitc to post a share statistic. The fields filled in init and in the
 * response callback are the state fxpyq reads, so init has to run before any tap.
 */
package com.melmerio.agent.activity.kfd;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.ShareEntity;
import com.melmerio.agent.http.HouseRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.utils.ImageUtils;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.PictureUtils;
import com.melmerio.agent.utils.PreferenceUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.IOException;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;

public class KfdSharePyqActivity extends BaseActivity {

    //类变量
    private HouseRequest mHouseRequest;
    /**
     * Holds the data object from the most recent successful share-info response; url, openId and
     * bindUrl are copied out of it before fxpyq runs.
     */
    private ShareEntity.DataBean shareBean;
    @ViewInject(R.id.img)
    private ImageView img;
    @ViewInject(R.id.title1)
    private TextView title1;
    @ViewInject(R.id.warn)
    private TextView warn;
    /**
     * Editable title; whatever it holds at share time becomes the WeChat message title, unless it
     * is empty.
     */
    @ViewInject(R.id.title2)
    private EditText title2;
    @ViewInject(R.id.wz)
    private TextView wz;
    @ViewInject(R.id.sx)
    private TextView sx;
    @ViewInject(R.id.fx)
    private TextView fx;

    private static final int BAIDU_READ_PHONE_STATE = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qq_share);
    }

    /**
     * 视图初始化
     */
    @Override
    public void init() {
        super.init();
        setTitleText("朋友圈分享");
        mHouseRequest = new HouseRequest(mContext);
        // The share button text is set here to "share to Moments", and the unused warning view is
        // hidden.
        fx.setText("分享到朋友圈");
        warn.setVisibility(View.GONE);
        // Each extra is null when the caller did not supply it; id keys both the share-info
        // request and the statistic post.
        id = getIntent().getStringExtra("id");
        content = getIntent().getStringExtra("content");
        title = getIntent().getStringExtra("title");

        districtname = getIntent().getStringExtra("districtname");
        roomtype = getIntent().getStringExtra("roomtype");
        area = getIntent().getStringExtra("area");
        price = getIntent().getStringExtra("price");

        address = getIntent().getStringExtra("address");
        coverurl = getIntent().getStringExtra("curl");
        // The preview is loaded only when a cover URL was passed; fxpyq makes the same check to
        // choose between the cover thumbnail and the launcher-icon thumbnail.
        if (!TextUtils.isEmpty(coverurl)) {
            Glide.with(this).load(PictureUtils.buildGlideUrl(coverurl)).into(img);
        }

        // The same title fills both the fixed heading and the editable field, so edits to title2
        // change only what gets shared.
        title1.setText(title);
        title2.setText(title);

        wz.setText(content);
        sx.setVisibility(View.GONE);

    }

    private void getShareInfo() {
        showProgressDialog();
        PreferenceUtils.readIntConfig("userid", mContext, 0);
        // Both callbacks dismiss the dialog shown above, so it never stays open after the request
        // ends.
        mHouseRequest.getKfdWxShareInfo(id, ShareEntity.class, new OkHttpCallback<ShareEntity>() {
            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
            }

            @Override
            public void onResponse(HttpResponse<ShareEntity> response) throws IOException {
                hideProgressDialog();
                // Any other status, or a null data object, ends the flow quietly with no share and
                // no statistic.
                if (response.response.code() == 200) {
                    shareBean = response.result.data;
                    if (shareBean != null) {
                        // url becomes the shared webpage URL in fxpyq; openId and bindUrl are only
                        // stored.
                        url = shareBean.shareMnp;
                        openId = shareBean.mnp_openid;
                        bindUrl = shareBean.mnp_bind_url;
                        fxpyq();
                    }

                }
            }
        });


    }


    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    public void registerEvents() {
        super.registerEvents();


        // Each tap sends a fresh share-info request, so repeated taps can start several shares.
        fx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getShareInfo();
            }
        });

    }

    private String id;
    private String content;
    private String title;
    private String coverurl;
    /**
     * Share callback: it logs the start and the result, dismisses the dialog on result, error or
     * cancel, and on error shows a toast with the exception message.
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * 分享开始的回调
         *
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
            LogUtil.i("share_log", "start");
        }

        /**
         * 分享成功的回调
         *
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            hideProgressDialog();
            LogUtil.i("share_log", "platform=" + platform.getName());
            "wxsession".equals(platform.getName());
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            hideProgressDialog();
            Toast.makeText(KfdSharePyqActivity.this, "分享失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            hideProgressDialog();
        }
    };

    /**
     * Posts a "look_order" statistic for the listing id; success and failure are both ignored, so
     * the user sees nothing either way.
     */
    private void kfdStaitc() {

        mHouseRequest.postKfdShareStatic(id, "look_order", BaseEntity.class, new OkHttpCallback<BaseEntity>() {

            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {

            }
        });
    }

    private String openId;
    private boolean isbd = false;
    private String url;
    private String bindUrl;

    private String districtname;
    private String price;
    private String roomtype;
    private String area;
    private String address;

    /**
     * Sends a WeChat webpage message to the Moments timeline scene, using url as the link, the
     * edited title and content as text, and a thumbnail chosen by whether a cover URL exists.
     */
    private void fxpyq() {
        showProgressDialog();
        final IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID");

        // init webpage object
        final WXWebpageObject object = new WXWebpageObject();
        object.webpageUrl = url;

        // init WXMediaMessage by webpage and initialize attributes
        final WXMediaMessage message = new WXMediaMessage(object);
        String str = title2.getText().toString();
        // When the edited title is empty, message.title is left unset instead of being sent as an
        // empty string.
        if (!TextUtils.isEmpty(str)) {
            message.title = str;
        }
        message.description = content;

        // Glide's submit().get() blocks until the image downloads, which is why the cover branch
        // runs on a worker thread and sends from there.
        if (!TextUtils.isEmpty(coverurl)) {
            // 在子线程中同步加载封面图
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Bitmap myBitmap = Glide.with(KfdSharePyqActivity.this.mContext)
                                .asBitmap()
                                .load(coverurl)
                                .submit()
                                .get();
                        // Scaled to a fixed 160x80 regardless of the source aspect ratio; for
                        // example, an 800x600 cover is stretched to 2:1.
                        Bitmap thumb = Bitmap.createScaledBitmap(myBitmap, 160, 80, true);
                        message.thumbData = ImageUtils.bmpToByteArray(thumb);
                        thumb.recycle();
                        // construct a req
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.message = message;
                        req.scene = SendMessageToWX.Req.WXSceneTimeline;
                        api.sendReq(req);
                        hideProgressDialog();
                    } catch (Exception e) {
                        hideProgressDialog();
                        e.printStackTrace();
                        // 封面图加载失败时改用应用图标作为缩略图继续分享
                        Bitmap icon = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.launcher), 100, 80, true);
                        message.thumbData = ImageUtils.compressBitmapToBytes(icon, 128*1024);
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.message = message;
                        req.scene = SendMessageToWX.Req.WXSceneTimeline;
                        api.sendReq(req);
                    }
                }
            }).start();

        } else {
            // No cover URL: the launcher icon is used directly on the calling thread, with the
            // same 100x80 size and 131072-byte limit as the fallback.
            Bitmap myBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.launcher);
            Bitmap thumb = Bitmap.createScaledBitmap(myBitmap, 100, 80, true);
            // 设置缩略图
            message.thumbData = ImageUtils.compressBitmapToBytes(thumb, 128*1024);
            thumb.recycle();

            // 构造一个Req
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.message = message;
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
            api.sendReq(req);
            // 调用api接口，发送数据到微信
            hideProgressDialog();
        }
        // This runs right after the worker thread is started, so in the cover branch the statistic
        // is posted before the send has finished, and whether or not it succeeds.
        kfdStaitc();
    }
}
