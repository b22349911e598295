/*
 * Previews a new-house listing and shares it to a WeChat chat as a mini-program card. init reads
 * the title, address, image and community id from the Intent and starts the warning request. A tap
 * on fx runs getShareInfo. On a 200 response with data, it stores the share fields and calls fxwx,
 * which renders the line1 layout into a 200x166 dp bitmap as the card thumbnail. fxwx then sets
 * the mini-program id from app_id, uses mnp_share_url as both page path and webpage URL, and sends
 * to WXSceneSession. The card title is read from the editable title3 at send time.
 */
package com.melmerio.agent.activity.newhouse;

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

import com.bumptech.glide.Glide;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.ShareEntity;
import com.melmerio.agent.http.HouseRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.utils.ImageUtils;
import com.melmerio.agent.utils.PictureUtils;
import com.melmerio.agent.utils.PreferenceUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;

public class ShareNhWxActivity extends BaseActivity {

    @ViewInject(R.id.img)
    private ImageView img;
    @ViewInject(R.id.title1)
    private TextView title1;
    @ViewInject(R.id.title2)
    private TextView title2;
    @ViewInject(R.id.wz)
    private TextView wz;
    private String imgurl;
    private String title;
    private String address;
    private HouseRequest mHouseRequest;
    private ShareEntity.DataBean shareBean;
    private String url;
    private String shareUrl;
    private String openId;
    private String bindUrl;
    private boolean isbd=false;
    /**
     * Editable title; whatever it holds when fxwx runs becomes the card title.
     */
    @ViewInject(R.id.title3)
    private EditText title3;
    @ViewInject(R.id.fx)
    private TextView fx;
    @ViewInject(R.id.line)
    private LinearLayout line;
    /**
     * The view drawn into the thumbnail bitmap; line is asked to lay out and redraw afterwards.
     */
    @ViewInject(R.id.line1)
    private LinearLayout line1;
    @ViewInject(R.id.warn)
    private TextView warn;
    private String content;
    private Context context;
    /**
     * Snapshot of line1, regenerated on every share.
     */
    private Bitmap bitmap;
    private String communityid;
    private String louurl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wx_share);
    }


    @Override
    public void init(){
        super.init();
        setTitleText("微信分享");
        mHouseRequest = new HouseRequest(mContext);
        // The "url" extra is the preview image address, not the share link.
        imgurl = getIntent().getStringExtra("url");
        title=getIntent().getStringExtra("title");
        address=getIntent().getStringExtra("address");
        content=getIntent().getStringExtra("content");
        communityid= getIntent().getStringExtra("cid");
        title1.setText(title);
        title2.setText(title);
        title3.setText(title);
        if(!TextUtils.isEmpty(imgurl)) {
            // The placeholder is shown while loading and also when the load fails.
            Glide.with(this).load(PictureUtils.buildGlideUrl(imgurl)).placeholder(R.mipmap.icon_placeholder).error(R.mipmap.icon_placeholder).into(img);
        }
        wz.setText(address);
        context=this;
        getWarnMsg();
    }
    /**
     * Checks canAddCrm for this community in the "新房" category. A 200 response shows the server's
     * message, or the default text when that message is empty; any other response leaves warn
     * unchanged.
     */
    private void getWarnMsg() {
        mHouseRequest.canAddCrm(communityid, "新房", BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    if(!TextUtils.isEmpty(response.result.message)){
                        warn.setText(response.result.message);
                    }else{
                        warn.setText("房源分享后即自动加入个人网店");
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
            }
        });
    }

    private void getShareInfo(){
        showProgressDialog();
        // Falls back to 0 when no user id is stored.
        int peid = PreferenceUtils.readIntConfig("userid", mContext, 0);
        mHouseRequest.getNhShareInfo(communityid,peid, ShareEntity.class, new OkHttpCallback<ShareEntity>() {
            @Override
            public void onResponse(HttpResponse<ShareEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    shareBean = response.result.data;
                    if(shareBean!=null){
                        openId=shareBean.mnp_openid;
                        bindUrl=shareBean.mnp_bind_url;
                        url=shareBean.shareMnp;
                        shareUrl=shareBean.mnp_share_url;
                        louurl=shareBean.loushu_url;
                        // fxwx reads shareUrl and shareBean.app_id from the fields just stored.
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
    @Override
    public void registerEvents() {
        super.registerEvents();
        fx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getShareInfo();
            }
        });
    }
    @Override
    protected void onResume() {
        super.onResume();

    }
    private void fxwx() {
        // Guards against sending before any share data has arrived.
        if(shareBean==null){
            return;
        }
        // Forces line1 to a fixed pixel size so the thumbnail has the same dimensions on every
        // screen.
        bitmap=ShareNhWxActivity.this.createBitmapFromView(line1);
        // Asks for a new layout pass and redraw after the forced measure and layout that the
        // snapshot did on line1.
        line.requestLayout();
        line.invalidate();
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
        //初始化一个 WXMiniProgramObject，填写微信小程序原始id
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        //正式版:0，测试版:1，体验版:2
        miniProgramObj.webpageUrl=shareUrl;
        miniProgramObj.miniprogramType = 0;
        miniProgramObj.userName=shareBean.app_id;//小程序原始id
        miniProgramObj.path=shareUrl;//小程序页面路径

        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = title3.getText().toString(); // 小程序消息 title
        msg.description = address; // 小程序消息 desc
        // The snapshot is compressed with a limit of 128 * 1024 = 131072 passed in before it is
        // attached as thumbData.
        byte[] bitmapBytes = ImageUtils.compressBitmapToBytes(bitmap, 128 * 1024);
        msg.thumbData = bitmapBytes;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;//WXSceneSession :好友; WXSceneTimeline:朋友圈; WXSceneFavorite :不分享，只会收藏

        api.sendReq(req);
    }
    /**
     * Converts 200x166 dp to pixels, lays the view out at that exact size and draws it over a
     * white fill, so transparent areas come out white; at density 3 the bitmap is 600x498 px.
     */
    public Bitmap createBitmapFromView(View view) {
        int width =dpTpPx(200) ;
        int height = dpTpPx(166);
        layoutView(view,width,height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.layout(0,0,width,height);
        view.draw(canvas);
        return bitmap;
    }
    /**
     * The EXACTLY measure specs give the view exactly width by height whatever its layout params
     * say, and the final layout applies the measured size to the children as well.
     */
    private void layoutView(View v, int width, int height) {
        v.layout(0, 0, width, height);
        int measuredWidth = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        int measuredHeight = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
        v.measure(measuredWidth, measuredHeight);
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
    }
    private int dpTpPx(float dp) {
        // applyDimension multiplies by the screen density, and adding 0.5 before the cast rounds
        // positive values: 166 dp at density 2.625 is 435.75, giving 436.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics()) + 0.5);
    }
    private void initData(){

    }
    /**
     * Copies the drawing-cache bitmap, because destroyDrawingCache releases the cached one. It
     * returns null when the cache cannot be built or is already recycled.
     */
    public static Bitmap createBitmapFromView1(View view) {
        view.setDrawingCacheEnabled(true);
        view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        Bitmap bitmap = view.getDrawingCache();
        if (bitmap != null && !bitmap.isRecycled()) {
            // 仅需要传入一个原始的位图即可.
            bitmap = Bitmap.createBitmap(bitmap);
        }else {
            bitmap = null;
        }
        // Runs after the copy, so the returned bitmap stays valid once the cache is gone.
        view.destroyDrawingCache();
        view.setDrawingCacheEnabled(false);
        return bitmap;
    }
}
