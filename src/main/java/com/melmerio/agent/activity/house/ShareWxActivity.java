/*
 * Shows a preview card for one house built from the intent extras, and shares it to a WeChat chat
 * as a mini-program message. When the screen starts, init fills the card and asks the server for a
 * warning text. Tapping the share button fetches share data into shareBean and the URL fields,
 * then fxwx draws line1 into a thumbnail bitmap, sends the message, posts a share statistic and,
 * if the title was edited, reports the new title. Tapping the copy button fetches the same share
 * data and copies only its jump link. Both taps overwrite the same shareBean field.
 */
package com.melmerio.agent.activity.house;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.databinding.ActivityWxShareBinding;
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

public class ShareWxActivity extends BaseActivity {

    /**
     * Assigned in onCreate before bindingData(); init and registerEvents dereference it, so
     * nothing may touch it earlier.
     */
    private ActivityWxShareBinding binding;

    private String title, imgurl, address;
    private String content;
    private String price;
    private String area;
    private String roomType;
    private String type;
    /**
     * Data from the latest getShareInfo1 response; fxwx does nothing while it is null.
     */
    private ShareEntity.DataBean shareBean;
    private boolean isbd = false;
    private int mHouseId;
    public TextView txttitle;
    public ImageView back;
    private String shareUrl;
    private Context context;
    private String crm_source_id;
    private String crm_is_sync;

    /**
     * openId, url and bindUrl are copied from each share response; of these, only openId is read,
     * and only for logging.
     */
    private String openId;

    private String url;
    private String bindUrl;
    private HouseRequest mHouseRequest;
    private Bitmap bitmap;//分享图
    /**
     * Umeng share callbacks; onError hides the progress dialog and shows the throwable's message
     * in a long toast.
     */
    private UMShareListener shareListener = new UMShareListener() {

        @Override
        public void onStart(SHARE_MEDIA share_media) {
            LogUtil.i("wangbo", "start");
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            LogUtil.i("wangbo", "platform=" + platform.getName());
            if ("wxsession".equals(platform.getName())) {
                LogUtil.i("wangbo", "platform=" + platform.getName() + "id=" + openId);
                if (!TextUtils.isEmpty(openId)) {

                } else {

                }
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

            hideProgressDialog();

            Toast.makeText(ShareWxActivity.this, "分享失败" + throwable.getMessage(), Toast.LENGTH_LONG).show();

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated through view binding so that the later code can reach views as
        // binding fields instead of by id.
        binding = ActivityWxShareBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        bindingData();
    }

    @Override
    public void init() {
        super.init();
        txttitle = (TextView) findViewById(R.id.title);
        back = (ImageView) findViewById(R.id.back);

        if (txttitle != null) {
            txttitle.setText("微信分享");
        }

        mHouseRequest = new HouseRequest(mContext);

        // Missing string extras come back null, and a missing houseid becomes 0, which is then
        // sent as-is in every request.
        imgurl = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        address = getIntent().getStringExtra("address");
        content = getIntent().getStringExtra("content");
        price = getIntent().getStringExtra("price");
        area = getIntent().getStringExtra("area");
        roomType = getIntent().getStringExtra("roomType");
        mHouseId = getIntent().getIntExtra("houseid", 0);
        type = getIntent().getStringExtra("type");

        // title3 also serves as the share title that fxwx reads back, so any edit to it flows into
        // the sent message.
        binding.title1.setText(title);
        binding.title2.setText(title);
        binding.title3.setText(title);
        // The image loads only for a non-empty URL; the placeholder covers both loading and load
        // errors.
        if (!TextUtils.isEmpty(imgurl)) {
            Glide.with(this).load(PictureUtils.buildGlideUrl(imgurl)).placeholder(R.mipmap.icon_placeholder).error(R.mipmap.icon_placeholder).into(binding.img);
        }
        binding.wz.setText(address);
        context = this;

        binding.copyfx.setVisibility(View.VISIBLE);


        // Price, area and room type each fall back to "-" when null or empty.
        if (!TextUtils.isEmpty(price)) {
            binding.tvPrice.setText(price);
        } else {
            binding.tvPrice.setText("-");
        }

        if (!TextUtils.isEmpty(area)) {
            binding.tvArea.setText(area);
        } else {
            binding.tvArea.setText("-");
        }

        if (!TextUtils.isEmpty(roomType)) {
            binding.tvRoomType.setText(roomType);
        } else {
            binding.tvRoomType.setText("-");
        }
        // Runs last because the request needs mHouseId and type, which are read above.
        getWarnMsg();
    }

    /**
     * On HTTP 200, shows the server message, or a fixed default text when the message is empty;
     * otherwise warn keeps its layout text. Both callbacks hide the progress dialog even though
     * this method never shows one.
     */
    private void getWarnMsg() {
        mHouseRequest.canAddCrm(mHouseId + "", type,
                BaseEntity.class, new OkHttpCallback<BaseEntity>() {
                    @Override
                    public void onResponse(HttpResponse<BaseEntity> res) throws IOException {
                        hideProgressDialog();
                        if (res.response.code() == 200) {
                            if (!TextUtils.isEmpty(res.result.message)) {
                                binding.warn.setText(res.result.message);
                            } else {
                                binding.warn.setText("房源分享后即自动加入个人网店");
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        hideProgressDialog();
                    }
                });
    }

    /**
     * On HTTP 200 with non-null data, copies the share fields and calls fxwx; a non-200 status or
     * null data ends with only the dialog hidden. The user id comes from preferences, defaulting
     * to 0.
     */
    private void getShareInfo() {
        showProgressDialog();
        int id = PreferenceUtils.readIntConfig("userid", mContext, 0);
        mHouseRequest.getShareInfo1(mHouseId, id, type, ShareEntity.class, new OkHttpCallback<ShareEntity>() {
            @Override
            public void onResponse(HttpResponse<ShareEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    shareBean = response.result.data;

                    if (shareBean != null) {
                        openId = shareBean.mnp_openid;
                        bindUrl = shareBean.mnp_bind_url;
                        url = shareBean.shareMnp;
                        shareUrl = shareBean.mnp_share_url;
                        crm_source_id = shareBean.crm_source_id;
                        fxwx();

                    }

                }

            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
            }
        });

    }

    /**
     * Uses the same request as getShareInfo, but copies jump_mnp_url through copy, or shows a
     * centred alert when that link is empty.
     */
    private void getShareInfoCopy() {
        showProgressDialog();
        int id = PreferenceUtils.readIntConfig("userid", mContext, 0);
        mHouseRequest.getShareInfo1(mHouseId, id, type, ShareEntity.class, new OkHttpCallback<ShareEntity>() {
            @Override
            public void onResponse(HttpResponse<ShareEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    shareBean = response.result.data;

                    if (shareBean != null) {

                        if (!TextUtils.isEmpty(shareBean.jump_mnp_url)) {
                            copy(shareBean.jump_mnp_url);
                        } else {
                            AlertToastCenter("暂无可用链接");
                        }

                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
            }
        });
    }


    @Override
    public void registerEvents() {
        super.registerEvents();
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The input method is closed before finishing, so the keyboard does not linger
                // over the previous screen.
                dismissInputMethod();
                ShareWxActivity.this.finish();
            }
        });

        binding.fx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every tap issues a fresh request and replaces shareBean and the URL fields.
                getShareInfo();
            }
        });

        binding.copyfx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getShareInfoCopy();
            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void fxwx() {
        if (shareBean != null) {
            // Draws line1 off screen at a forced size, then asks binding.line to lay out and
            // redraw again.
            bitmap = createBitmapFromView(binding.line1);
            binding.line.requestLayout();
            binding.line.invalidate();

            IWXAPI msgApi = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID");
            WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
            // Both the fallback webpage URL and the mini-program path are set to the same
            // mnp_share_url value.
            miniProgramObj.webpageUrl = shareUrl; // 兼容低版本的网页链接
            miniProgramObj.miniprogramType = 0;// 正式版:0，测试版:1，体验版:2
            // The mini-program id comes from the server response, not from this class.
            miniProgramObj.userName = shareBean.app_id;     // 小程序原始id
            miniProgramObj.path = shareUrl;            //小程序页面路径
            WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
              String titlewb= binding.title3.getText().toString();
            msg.title = titlewb;                  // 小程序消息title
            msg.description = address;               // 小程序消息desc
            // The limit 131072 equals 128 × 1024 bytes, matching the 128k cap noted beside it.
            msg.thumbData = ImageUtils.compressBitmapToBytes(bitmap, 131072);      // 小程序消息封面图片，小于128k
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.message = msg;
            // WXSceneSession targets a single chat conversation, not the moments feed or
            // favourites.
            req.scene = SendMessageToWX.Req.WXSceneSession;
            msgApi.sendReq(req);

            // Posted right after sendReq returns, without waiting for any share result.
            houseStaitc();//分享统计
            // Example: if the title extra was "A" and title3 now reads "A 2F", titleChange("A 2F")
            // runs. If the extra was null, equals(null) is false, so any title is reported.
            if(titlewb!=null&& !titlewb.equals(title))
            {
                //房源标题如果更改  通知后台  更新该房源标题
                titleChange(titlewb);
            }
        }
    }

    /**
     * Uses the crm_source_id from the latest share response; both callbacks ignore the outcome.
     */
    private void titleChange(String titlewb) {
        mHouseRequest.titleChange(crm_source_id,titlewb,
                BaseEntity.class, new OkHttpCallback<BaseEntity>() {
                    @Override
                    public void onResponse(HttpResponse<BaseEntity> res) throws IOException {

                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });

    }

    /**
     * Returns the sale label when type is "sale", null or empty; any other non-empty value returns
     * the rent label.
     */
    private String getCategory() {
        if (!TextUtils.isEmpty(type)) {
            if ("sale".equals(type)) {
                return "出售";
            } else
                return "出租";
        }
        return "出售";
    }

    /**
     * 分享统计
     */
    private void houseStaitc() {
        // Sends the house id as a string, the literal "source", the type and an empty string; the
        // response is ignored.
        mHouseRequest.postHouseShareStatic(mHouseId + "", "source", type,
                "", BaseEntity.class,
                new OkHttpCallback<BaseEntity>() {
                    @Override
                    public void onResponse(HttpResponse<BaseEntity> res) throws IOException {

                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
    }

    private void initData() {

    }

    /**
     * Fixed 200×166 dp output; at density 2.0 this yields a 400×332 px bitmap. The canvas is
     * filled white first, so transparent parts of the view turn white instead of black after
     * compression.
     */
    public Bitmap createBitmapFromView(View view) {
        int width = dpTpPx(200);
        int height = dpTpPx(166);
        layoutView(view, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width,height,
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(0xffffffff);
        view.layout(0, 0, width, height);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * The view is laid out once, measured with EXACTLY specs, then laid out again with its
     * measured size, so its children get positions for that size even when it is not attached.
     */
    private void layoutView(View v, int width, int height) {
        int wMeasureSpec = View.MeasureSpec.makeMeasureSpec(width,
                View.MeasureSpec.EXACTLY);
        int hMeasureSpec = View.MeasureSpec.makeMeasureSpec(height,
                View.MeasureSpec.EXACTLY);
        v.layout(0, 0, width, height);
        v.measure(wMeasureSpec, hMeasureSpec);
        v.layout(0, 0,  v.getMeasuredWidth(),
                v.getMeasuredHeight());
    }

    /**
     * Adding 0.5 before the int cast rounds positive values to the nearest pixel; for example, 166
     * dp at density 1.5 gives 249.0, which becomes 249.
     */
    private int dpTpPx(float value) {
        float res = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
        return (int) (res + 0.5);
    }


    /**
     * Copies the drawing cache before destroyDrawingCache releases it; returns null when the cache
     * is null or already recycled.
     */
    public static Bitmap createBitmapFromView1(View view) {
        view.setDrawingCacheEnabled(true);//允许当前的view执行绘制缓存
        view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        Bitmap bitmap = view.getDrawingCache();
        Bitmap bitmapRet = null;//先getDrawingCache再复制一份返回
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmapRet = Bitmap.createBitmap(bitmap);
        }
        view.destroyDrawingCache();//主动销毁掉缓存的bitmap
        view.setDrawingCacheEnabled(false);
        return bitmapRet;
    }
}
