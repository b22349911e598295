/*
 * Previews a new-house listing from Intent extras and, when the share button is tapped, fetches
 * share data for the community and posts a webpage link to the WeChat Moments timeline. init fills
 * the preview views, loads the cover with Glide and asks the server for a warning message. A tap
 * on fx runs getShareInfo, which requests share info with the stored user id. On a 200 response
 * with data, it builds a WXWebpageObject message titled from the editable title2 field and
 * attaches a thumbnail taken either from the downloaded cover on a background thread or from the
 * launcher icon. Umeng share results are forwarded from onActivityResult to shareListener, whose
 * callbacks reset isShare.
 */
package com.melmerio.agent.activity.newhouse;

import android.content.Intent;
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
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.IOException;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;

public class ShareNhPyqActivity extends BaseActivity {

    private static final int BAIDU_READ_PHONE_STATE = 100;
    @ViewInject(R.id.img)
    private ImageView img;
    @ViewInject(R.id.title1)
    private TextView title1;
    @ViewInject(R.id.title2)
    private EditText title2;
    @ViewInject(R.id.wz)
    private TextView wz;
    @ViewInject(R.id.sx)
    private TextView sx;
    @ViewInject(R.id.fx)
    private TextView fx;
    @ViewInject(R.id.warn)
    private TextView warn;
    /**
     * Created in init and used by both the warning request and the share-info request.
     */
    private HouseRequest mHouseRequest;
    private String districtname;
    private String roomtype;
    private String area;
    private String price;
    private String address;
    /**
     * Latest share data from the server, replaced on every successful getShareInfo response.
     */
    private ShareEntity.DataBean shareBean;
    private String openId;
    private String bindUrl;
    private boolean isbd=false;
    private String communityid;
    private String title;
    private String content;
    private String coverurl;
    /**
     * A message is only built while this is false; onResume and the share listener callbacks set
     * it back to false.
     */
    private boolean isShare=false;
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qq_share);
    }

    @Override
    public void init(){
        super.init();
        setTitleText("朋友圈分享");
        mHouseRequest = new HouseRequest(mContext);
        fx.setText("分享到朋友圈");
        // The warning is shown at once with its layout text and is filled in later by getWarnMsg's
        // response.
        warn.setVisibility(View.VISIBLE);
        communityid = getIntent().getStringExtra("cid");
        content = getIntent().getStringExtra("content");
        title = getIntent().getStringExtra("title");
        districtname=getIntent().getStringExtra("districtname");
        roomtype= getIntent().getStringExtra("roomtype");
        area= getIntent().getStringExtra("area");
        price=getIntent().getStringExtra("price");
        address=getIntent().getStringExtra("address");
        // The cover URL may be empty: then no preview image is loaded, and the share thumbnail
        // falls back to the launcher icon.
        coverurl=getIntent().getStringExtra("curl");
        if(!TextUtils.isEmpty(coverurl)){
            Glide.with(this).load(PictureUtils.buildGlideUrl(coverurl)).into(img);
        }
        title1.setText(title);
        // The editable copy of the title; its text at the moment of sharing, not the extra,
        // becomes the message title.
        title2.setText(title);
        // String concatenation turns a missing extra into the text "null", so districtname "A"
        // with no address shows "A null".
        wz.setText(districtname+" "+address);
        sx.setText(roomtype+" "+area+" "+price);
        getWarnMsg();
    }

    /**
     * Asks canAddCrm whether this community, in the "新房" category, can be added. On a 200 response
     * the server's message is shown, or the default text if that message is empty. On a failure or
     * any other code, warn keeps its current text.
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
        // Falls back to 0 when no user id has been stored.
        int peid = PreferenceUtils.readIntConfig("userid", mContext, 0);

        mHouseRequest.getNhShareInfo(communityid,peid, ShareEntity.class, new OkHttpCallback<ShareEntity>() {
            @Override
            public void onResponse(HttpResponse<ShareEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    shareBean = response.result.data;
                    if(shareBean!=null){
                        // shareMnp becomes the link the Moments post opens.
                        url = shareBean.shareMnp;
                        openId=shareBean.mnp_openid;
                        bindUrl=shareBean.mnp_bind_url;
                        if(shareBean!=null&&!isShare){
                            showProgressDialog();
                            final IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
                            WXWebpageObject webpage = new WXWebpageObject();
                            webpage.webpageUrl = url;
                            final WXMediaMessage msg = new WXMediaMessage(webpage);
                            // The title is set only when the edited field is non-empty; otherwise
                            // msg.title keeps its default.
                            String title22=title2.getText().toString();
                            if(!TextUtils.isEmpty(title22)){
                                msg.title = title22;
                            }
                            msg.description = content;
                            if(!TextUtils.isEmpty(coverurl)){
                                // the cover image has to be downloaded off the main thread
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            // submit().get() blocks until Glide has the full
                                            // bitmap, which is why the whole send sequence runs
                                            // inside this worker thread.
                                            Bitmap bitmap1 = Glide.with(mContext).asBitmap().load(coverurl).submit().get();
                                            // The cover is forced to 160x80 px whatever its shape:
                                            // an 800x400 cover keeps its proportions, while a
                                            // 400x400 one is stretched to twice as wide as tall.
                                            Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap1, 160, 80, true);
                                            msg.thumbData = ImageUtils.bmpToByteArray(thumbBmp);
                                            thumbBmp.recycle();
                                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                                            req.message = msg;
                                            req.scene = SendMessageToWX.Req.WXSceneTimeline;
                                            api.sendReq(req);
                                            hideProgressDialog();
                                        } catch (Exception e) {
                                            hideProgressDialog();
                                            e.printStackTrace();
                                        }
                                    }
                                }).start();
                            }else{
                                Bitmap bitmap1 = BitmapFactory.decodeResource(getResources(), R.mipmap.launcher);
                                Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap1, 100, 80, true);
                                // The thumbnail bytes come from the full launcher bitmap with a
                                // limit of 128 * 1024 = 131072 passed in, not from the scaled
                                // 100x80 copy.
                                byte[] bitmapBytes3 = ImageUtils.compressBitmapToBytes(bitmap1, 128 * 1024);
                                msg.thumbData = bitmapBytes3;
                                thumbBmp.recycle();
                                SendMessageToWX.Req req = new SendMessageToWX.Req();
                                req.message = msg;
                                // WXSceneTimeline posts to Moments rather than to a single chat.
                                req.scene = SendMessageToWX.Req.WXSceneTimeline;
                                api.sendReq(req);
                                hideProgressDialog();
                            }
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
    protected void onResume() {
        super.onResume();
        // Returning to the screen, for example from WeChat, re-enables sharing.
        isShare=false;
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        fx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap issues a fresh share-info request, so a share always uses the current
                // server data and the current edited title.
                getShareInfo();

            }
        });
    }
    /**
     * Every outcome hides the progress dialog, and result, error and cancel each clear isShare so
     * the next tap can share again.
     */
    private UMShareListener shareListener = new UMShareListener() { //定义监听器

        @Override
        public void onStart(SHARE_MEDIA share_media) {
            hideProgressDialog();
            LogUtil.i("liming","start");
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            hideProgressDialog();
            isShare=false;
            LogUtil.i("liming","platform=" + platform.getName());
               if("wxsession".equals(platform.getName())) {

               }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            hideProgressDialog();
            isShare=false;
            // Shows the SDK's error message next to the failure text for several seconds.
            Toast.makeText(ShareNhPyqActivity.this, "分享失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            hideProgressDialog();
            isShare=false;
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Umeng needs the activity result forwarded to deliver the outcome of a share to its
        // listener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


}
