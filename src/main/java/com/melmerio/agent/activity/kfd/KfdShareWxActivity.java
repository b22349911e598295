/*
 * Shows a listing preview from Intent extras and, when the share button is tapped, sends it to a
 * WeChat chat as a mini-program card. registerEvents wires the button to getShareInfo. On HTTP 200
 * with data, getShareInfo stores the server's link fields and calls fxwx. fxwx renders the line1
 * view off-screen into a fixed 200x166 dp bitmap to use as the card thumbnail, sends the card with
 * the edited title and the address, then posts the same statistic as the Moments share. The type
 * extra is turned from the Chinese sale/lease labels into "sale" or "lease" in init.
 */
package com.melmerio.agent.activity.kfd;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.IOException;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;

public class KfdShareWxActivity extends BaseActivity {
    //类变量

    private int mHouseId;

    private HouseRequest mHouseRequest;
    @ViewInject(R.id.img)
    private ImageView img;
    @ViewInject(R.id.title1)
    private TextView title1;
    @ViewInject(R.id.title2)
    private TextView title2;
    @ViewInject(R.id.title3)
    private EditText title3;
    @ViewInject(R.id.fx)
    private TextView fx;

    @ViewInject(R.id.line)
    private LinearLayout line;
    @ViewInject(R.id.line1)
    private LinearLayout line1;
    @ViewInject(R.id.warn)
    private TextView warn;
    @ViewInject(R.id.wz)
    private TextView wz;

    private String imgurl;
    private String title;
    private String content;
    private String id;
    private String type;
    private String address;
    private String louurl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wx_share);

    }

    /**
     * 视图初始化
     */
    @Override
    public void init() {
        super.init();
        setTitleText("微信分享");
        warn.setVisibility(View.GONE);
        mHouseRequest = new HouseRequest(mContext);
        imgurl = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        address = getIntent().getStringExtra("address");
        content = getIntent().getStringExtra("content");
        id = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
        if (!TextUtils.isEmpty(type)) {
            // "出售" maps to "sale" and "出租" maps to "lease"; any other non-empty value is kept
            // unchanged.
            if ("出售".equals(type)) {
                type = "sale";
            } else if ("出租".equals(type)) {
                type = "lease";
            }
        }
        // title1 shows the title and title2 the content; title3 is editable, and its text at send
        // time becomes the card title.
        title1.setText(title);
        title2.setText(content);
        title3.setText(title);


        if (!TextUtils.isEmpty(imgurl)) {
            // The placeholder image is shown both while the image loads and when loading fails.
            Glide.with(this).load(PictureUtils.buildGlideUrl(imgurl)).placeholder(R.mipmap.icon_placeholder).error(R.mipmap.icon_placeholder).into(img);
        }
        wz.setVisibility(View.GONE);
        context = this;

    }

    private String openId;
    private ShareEntity.DataBean shareBean;
    private String bindUrl;
    private String url;
    private String shareUrl;
    private boolean isbd = false;
    /**
     * Share callback: it logs the start and the result, and on error dismisses the dialog and
     * shows a toast with the exception message.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            LogUtil.i("share_log", "start");
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            LogUtil.i("share_log", "platform=" + platform.getName());
            if ("wxsession".equals(platform.getName())) {
                LogUtil.i("share_log", "platform=" + platform.getName() + "id=" + openId);
                TextUtils.isEmpty(openId);
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            hideProgressDialog();
            Toast.makeText(KfdShareWxActivity.this, "分享失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };

    private void getShareInfo() {
        showProgressDialog();
        PreferenceUtils.readIntConfig("userid", mContext, 0);
        mHouseRequest.getKfdWxShareInfo(id, ShareEntity.class, new OkHttpCallback<ShareEntity>() {
            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
            }

            @Override
            public void onResponse(HttpResponse<ShareEntity> response) throws IOException {
                // The dialog is dismissed before the status check, so a non-200 reply or null data
                // ends the flow with no share and no feedback.
                hideProgressDialog();
                if (response.response.code() == 200) {
                    shareBean = response.result.data;
                    if (shareBean != null) {
                        // shareUrl becomes both the webpage URL and the path of the mini-program
                        // object; louurl, openId, bindUrl and url are stored.
                        openId = shareBean.mnp_openid;
                        bindUrl = shareBean.mnp_bind_url;
                        url = shareBean.shareMnp;
                        shareUrl = shareBean.mnp_share_url;
                        louurl = shareBean.loushu_url;
                        fxwx();
                    }

                }
            }
        });


    }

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

    @Override
    public void registerEvents() {
        super.registerEvents();


        fx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getShareInfo();
            }
        });

    }


    @Override
    protected void onResume() {
        super.onResume();
    }


    private Bitmap bitmap;
    private Context context;

    /**
     * Builds and sends the mini-program card to the chat scene; it returns early without a share
     * or a statistic if no share data has arrived.
     */
    private void fxwx() {
        if(shareBean == null) {
            return;
        }
        // The thumbnail is taken from line1, laid out at a fixed size by createBitmapFromView, and
        // line is then asked to lay out and redraw again.
        bitmap = createBitmapFromView(line1);
        line.requestLayout();
        line.invalidate();
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID");

        WXMiniProgramObject miniObj = new WXMiniProgramObject();
        miniObj.webpageUrl = shareUrl;
        miniObj.miniprogramType = 0;
        // The mini-program identity comes from the server's app_id, not from a constant in this
        // class.
        miniObj.userName = shareBean.app_id;
        miniObj.path = shareUrl;
        WXMediaMessage mediaMessage = new WXMediaMessage(miniObj);
        mediaMessage.title = title3.getText().toString();
        // The card description is the address extra, not the content text shown in the preview.
        mediaMessage.description = address;
        // The rendered bitmap is compressed with a 128*1024 = 131072 byte limit before being
        // attached.
        mediaMessage.thumbData = ImageUtils.compressBitmapToBytes(bitmap, 128*1024);
        SendMessageToWX.Req requ = new SendMessageToWX.Req();
        requ.message = mediaMessage;
        requ.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(requ);
        // Posted right after sendReq returns, whatever the outcome of the share.
        kfdStaitc();
    }

    /**
     * Forces the view to an exact 200x166 dp size, lays it out, and draws it onto a white-filled
     * ARGB_8888 bitmap of the same pixel size; at density 2.0 that is 400x332 px.
     */
    public Bitmap createBitmapFromView(View view) {
        int w = dpTpPx(200);
        int h = dpTpPx(166);
        layoutView(view, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bitmap);
        c.drawColor(Color.WHITE);
        /** 如果不设置canvas画布为白色，则生成透明 */
        view.layout(0, 0, w, h);
        view.draw(c);
        return bitmap;
    }

    private void layoutView(View v, int width, int height) {
        v.layout(0, 0, width, height);
        // EXACTLY specs make the view measure to the given size, and the final layout uses the
        // measured values.
        int measuredWidth = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        int measuredHeight = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
        v.measure(measuredWidth, measuredHeight);
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
    }

    private int dpTpPx(float dpValue) {
        // Converts dp to px and rounds to the nearest integer by adding 0.5 before truncating; 166
        // dp at density 1.5 gives 249.0 + 0.5, which is 249 px.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, getResources().getDisplayMetrics()) + 0.5);
    }

    /**
     * Copies the view's drawing cache into a new bitmap and then destroys the cache; it returns
     * null when no usable cache exists, for example when the view has not been laid out.
     */
    public static Bitmap createBitmapFromView1(View view) {
        view.setDrawingCacheEnabled(true);
        view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        Bitmap bitmap = view.getDrawingCache();
        Bitmap result = null;
        if (bitmap != null && !bitmap.isRecycled()) {
            result = Bitmap.createBitmap(bitmap);
        }
        view.destroyDrawingCache();
        view.setDrawingCacheEnabled(false);
        return result;
    }
}
