/*
 * Shows a preview of a house listing built from intent extras and, when the share button is
 * tapped, fetches a share link from the server and sends it to WeChat as a webpage message with
 * the Timeline scene. init reads the extras and a stored "location" preference, labels the screen
 * for Moments or QQ, and asks the server for the warning text. The share click runs getShareInfo,
 * which stores the returned link and ids, builds the message from the editable title and the
 * content extra, and attaches a thumbnail. After sending it posts a share statistic and, if the
 * user edited the title, a title update keyed by the crm_source_id that the same response just
 * set.
 */
package com.melmerio.agent.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.house.HouseShareListCpActivity;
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

public class ShareQqActivity extends BaseActivity {
    private String url;
    private String openId;
    private String title;
    private String content;
    private String type;
    private int mHouseId;

    @ViewInject(R.id.fx)
    private TextView fx;
    private HouseRequest mHouseRequest;
    /**
     * Data from the last successful getShareInfo response; it stays null until the first share tap
     * gets an HTTP 200 with a data body.
     */
    private ShareEntity.DataBean shareBean;
    private String coverurl;
    private String districtname;
    private String area;
    private String price;
    private String address;
    private String roomtype;
    /**
     * Starts false and is reset to false by shareListener; getShareInfo only builds and sends a
     * message while it is false.
     */
    private boolean isShare = false;
    @ViewInject(R.id.img)
    private ImageView img;
    @ViewInject(R.id.title1)
    private TextView title1;
    @ViewInject(R.id.wz)
    private TextView wz;
    @ViewInject(R.id.sx)
    private TextView sx;
    @ViewInject(R.id.title2)
    private EditText title2;
    /**
     * Title text passed in by the caller, shown in the editable field and later compared with the
     * edited text to decide whether titleChange runs.
     */
    private String show;
    private String index;

    /**
     * Request code matched in onRequestPermissionsResult.
     */
    private static final int BAIDU_READ_PHONE_STATE = 100;
    @ViewInject(R.id.warn)
    private TextView warn;
    @ViewInject(R.id.znwa)
    private LinearLayout znwa;
    private boolean isbd = false;
    private String crm_source_id;
    private String location;
    private String bindUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qq_share);


    }

    @Override
    public void init() {
        super.init();
        location = PreferenceUtils.readStrConfig("location", mContext);
        type = getIntent().getStringExtra("type");
        index = getIntent().getStringExtra("index");
        // A non-empty "index" extra selects the Moments labels and shows the warning and znwa
        // views; otherwise the screen keeps the QQ labels and leaves those views as the layout
        // sets them.
        if (!TextUtils.isEmpty(index)) {
            setTitleText("朋友圈分享");
            fx.setText("分享到朋友圈");
            warn.setVisibility(View.VISIBLE);
            znwa.setVisibility(View.VISIBLE);
        } else {
            setTitleText("QQ分享");
            fx.setText("分享到QQ");

        }

        // Runs after the index branch, so for these two locations znwa is hidden even in Moments
        // mode.
        if ("yping".equals(location) || "hkb".equals(location)) {
            znwa.setVisibility(View.GONE);
        }
        mHouseRequest = new HouseRequest(mContext);
        // Defaults to 0 when the caller passes no house id, and that 0 is then sent to every
        // request below.
        mHouseId = getIntent().getIntExtra("houseid", 0);
        content = getIntent().getStringExtra("content");
        show = getIntent().getStringExtra("show");
        title = getIntent().getStringExtra("title");
        districtname = getIntent().getStringExtra("districtname");
        roomtype = getIntent().getStringExtra("roomtype");
        area = getIntent().getStringExtra("area");
        price = getIntent().getStringExtra("price");
        address = getIntent().getStringExtra("address");
        coverurl = getIntent().getStringExtra("curl");
        if (!TextUtils.isEmpty(coverurl))
            Glide.with(ShareQqActivity.this).load(PictureUtils.buildGlideUrl(coverurl)).into(img);
        title1.setText(title);
        title2.setText(show);
        // String concatenation turns a missing extra into the text "null", e.g. no districtname
        // and address "X" shows "null X".
        wz.setText(districtname + " " + address);
        sx.setText(roomtype + " " + area + " " + price);
        getWarnMsg();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogUtil.i("devlog", "onNewIntent=");
    }

    /**
     * Fills the warn view from the canAddCrm response: on HTTP 200 it uses the server message, or
     * the fixed default text when that message is empty. Any other status leaves the text
     * unchanged, and a network failure only dismisses the dialog.
     */
    private void getWarnMsg() {
        mHouseRequest.canAddCrm(mHouseId + "", type, BaseEntity.class, new
                OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    if (!TextUtils.isEmpty(response.result.message)) {

                        warn.setText(response.result.message);
                    } else {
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

    /**
     * Each callback dismisses the progress dialog; result, error and cancel also clear isShare,
     * and an error shows a long toast with the throwable's message appended.
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
            hideProgressDialog();
            LogUtil.i("devlog", "start");
        }

        /**
         * @param platform 平台类型
         * @descrption 分享成功的回调
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            hideProgressDialog();
            LogUtil.i("devlog", "platform=" + platform.getName());
            isShare = false;

            if ("wxsession".equals(platform.getName())) {

            }
        }

        /**
         * @param platform 平台类型
         * @param t        错误原因
         * @descrption 分享失败的回调
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            hideProgressDialog();
            isShare = false;
            LogUtil.i("devlog", "error");
            Toast.makeText(ShareQqActivity.this, "分享失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        /**
         * @param platform 平台类型
         * @descrption 分享取消的回调
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            hideProgressDialog();
            isShare = false;
            LogUtil.i("devlog", "cancel");

        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.i("devlog", "requestCode=" + requestCode + "resultCode=" + resultCode);
    }

    /**
     * Shows a progress dialog and requests share data for the house, the stored user id (0 if
     * none) and type. Only an HTTP 200 with non-null data goes on to the send; other statuses and
     * network failures just dismiss the dialog. The result fields are copied before sending
     * because titleChange needs crm_source_id.
     */
    private void getShareInfo() {
        showProgressDialog();
        final int userid = PreferenceUtils.readIntConfig("userid", mContext, 0);
        mHouseRequest.getShareInfo1(mHouseId, userid, type, ShareEntity.class, new OkHttpCallback<ShareEntity>() {
            @Override
            public void onResponse(HttpResponse<ShareEntity> response) throws IOException {
                hideProgressDialog();


                if (response.response.code() == 200) {
                    shareBean = response.result.data;


                    if (shareBean != null) {
                        openId = shareBean.mnp_openid;
                        url = shareBean.shareMnp;
                        bindUrl = shareBean.mnp_bind_url;
                        crm_source_id = shareBean.crm_source_id;
                        LogUtil.i("devlog", "openid=" + String.valueOf(shareBean) + "isshare=" + isShare);
                        if (shareBean != null && !isShare) {
                            // The dialog is shown again here because the first one was dismissed
                            // as the response arrived; each send path below dismisses it once the
                            // request is handed over.
                            showProgressDialog();
                            final IWXAPI api = WXAPIFactory.createWXAPI(mContext, "WX_APP_ID_PLACEHOLDER");
                            WXWebpageObject webpage = new WXWebpageObject();

                            webpage.webpageUrl = url;
                            final WXMediaMessage msg = new WXMediaMessage(webpage);//分享的内容

                            // Takes the text as edited in title2, so the user's change is what
                            // gets shared; an empty field leaves the message title unset.
                            final String title = title2.getText().toString();
                            if (!TextUtils.isEmpty(title)) {
                                msg.title = title;
                            }
                            msg.description = content;
                            // With a cover URL the image has to be fetched over the network, and
                            // Glide's submit().get() blocks until the bitmap is ready, so that
                            // work runs on a new thread rather than in this callback.
                            if (!TextUtils.isEmpty(coverurl)) {
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            Bitmap bit = Glide.with(mContext)
                                                    .asBitmap()
                                                    .load(coverurl)
                                                    .submit()
                                                    .get();
                                            // The downloaded cover is scaled to a fixed 160 by 80
                                            // pixels before being encoded as the thumbnail bytes,
                                            // and the scaled copy is recycled once those bytes are
                                            // taken.
                                            Bitmap thumb = Bitmap.createScaledBitmap(bit, 160, 80, true);
                                            msg.thumbData = ImageUtils.bmpToByteArray(thumb);
                                            thumb.recycle();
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
                            } else {
                                // Without a cover URL the app's launcher icon is the thumbnail,
                                // and ImageUtils.compressBitmapToBytes is given a size limit of
                                // 128 * 1024 = 131072 bytes. This path runs in the callback
                                // itself, with no extra thread.
                                Bitmap bit = BitmapFactory.decodeResource(getResources(), R.mipmap.launcher);
                                Bitmap thumb = Bitmap.createScaledBitmap(bit, 100, 80, true);
                                msg.thumbData = ImageUtils.compressBitmapToBytes(bit, 128 * 1024);
                                thumb.recycle();

                                SendMessageToWX.Req req = new SendMessageToWX.Req();
                                req.message = msg;
                                req.scene = SendMessageToWX.Req.WXSceneTimeline;
                                api.sendReq(req);
                                hideProgressDialog();
                            }
                            // These calls run right after the send is started, so on the cover-URL
                            // path they may reach the server before the background thread has sent
                            // anything.
                            houseStaitc();
                            // A title update is posted only when the edited text differs from the
                            // original: with show "A" and the field edited to "B",
                            // titleChange("B") is sent, and an unchanged "A" skips it.
                            if (title != null && !title.equals(show)) {
                                titleChange(title);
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
    public void registerEvents() {
        super.registerEvents();
        // Opens HouseShareListCpActivity with this house's data, the current text of the title
        // field and a fixed "bz" of 1.
        znwa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, HouseShareListCpActivity.class);

                intent.putExtra("type", type);
                intent.putExtra("hid", mHouseId);
                intent.putExtra("coverurl", coverurl);
                intent.putExtra("content", content);
                intent.putExtra("show", show);
                intent.putExtra("bz", 1);
                intent.putExtra("title", title2.getText().toString());
                startActivity(intent);
            }
        });
        fx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.i("devlog", "fx=");
                // Every tap starts a new server request, since nothing here blocks repeated taps
                // apart from the isShare check inside the response.
                getShareInfo();

            }
        });
    }


    /**
     * Posts the edited title against the crm_source_id from the last share response; both response
     * and failure are ignored.
     */
    private void titleChange(String title) {
        mHouseRequest.titleChange(crm_source_id, title, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {

            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }


    /**
     * Records a share event for this house with the fixed source value "source", the screen's type
     * and an empty last argument; the outcome is not checked.
     */
    private void houseStaitc() {
        mHouseRequest.postHouseShareStatic(mHouseId + "", "source", type, "", BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {

            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LogUtil.i("devlog", "requestcode=" + requestCode);
        // Only request code 100 is singled out, and its grant check reads the first result, which
        // is empty when the request was cancelled.
        switch (requestCode) {
            case BAIDU_READ_PHONE_STATE:
                // the result arrays are empty when the request was cancelled
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                } else {
                }
                break;
            default:
        }
    }
}
