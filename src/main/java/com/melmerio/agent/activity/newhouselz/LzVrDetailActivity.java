/*
 * Shows the state of one VR panorama, identified by the "vid" extra. It fetches that VR's status
 * and switches the layout to one of four views: pending review, valid (web view), synthesizing
 * (animated placeholder plus cover image) or invalid. While synthesizing, a Timer polls the
 * synthesis result every five seconds until a link or a failure code comes back, then updates the
 * screen and stops. Buttons for cancelling or voiding an order, deleting, editing and continuing
 * an upload call the server or open other screens. Some of those screens, when they return,
 * trigger a fresh status fetch.
 */
package com.melmerio.agent.activity.newhouselz;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.TcActivity1;
import com.melmerio.agent.activity.vr.VrEditActivity;
import com.melmerio.agent.activity.vr.VrLinkUploadActivity;
import com.melmerio.agent.activity.vr.VrOrderActivity;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.VrDataEntity;
import com.melmerio.agent.entity.VrEntity;
import com.melmerio.agent.entity.VrLinkEntity;
import com.melmerio.agent.entity.VrStatusEntity;
import com.melmerio.agent.http.HouseRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.utils.CustomDialog;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.PictureUtils;
import com.melmerio.agent.utils.X5WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class LzVrDetailActivity extends BaseActivity {
    /**
     * Views in this block are bound by xUtils view injection from the ids in the annotations; they
     * are null until injection has run.
     */
    @ViewInject(R.id.gifimg)
    private ImageView gifimg;
    @ViewInject(R.id.listview)
    private ListView listview;
    @ViewInject(R.id.linedata)
    private LinearLayout linedata;
    @ViewInject(R.id.title1)
    private TextView title1;
    @ViewInject(R.id.linemain)
    private LinearLayout linemain;
    @ViewInject(R.id.data)
    private TextView txtdata;
    @ViewInject(R.id.txt)
    private TextView txt;
    @ViewInject(R.id.txtimg)
    private TextView txtimg;
    @ViewInject(R.id.webview)
    private X5WebView webview;
    @ViewInject(R.id.upload)
    private TextView upload;
    @ViewInject(R.id.lineimg)
    private LinearLayout lineimg;
    @ViewInject(R.id.edit)
    private ImageView edit;
    /**
     * The delete button is bound to the R.id.vr view.
     */
    @ViewInject(R.id.vr)
    private ImageView delete;
    private String detail;
    /**
     * isedit and isdelete are overwritten by getHasVr from each poll result that reports a
     * finished or failed VR.
     */
    private boolean isedit, isedit1, isdelete;
    private boolean isadd;
    private boolean ovr;
    private boolean ozqvr;
    @ViewInject(R.id.linephone)
    private LinearLayout linephone;
    @ViewInject(R.id.txtvr)
    private TextView txtvr;
    @ViewInject(R.id.txtvr1)
    private TextView txtvr1;
    /**
     * VR id from the launching intent; it is the key for the status request and for cancelling or
     * voiding the order.
     */
    private String vid;
    private CustomDialog remindDialog;
    private String txttitle;
    private String eurl;
    private String data;
    String path;
    private HouseRequest houseRequest;
    private PopupWindow mWindow;
    /**
     * Latest status response, null until the first successful getVrStatus; the click handlers and
     * the poller read their ids and permission flags from it.
     */
    private VrStatusEntity vrStatusEntity;
    /**
     * Status label forwarded to the edit and upload screens; the synthesizing branch leaves it
     * unchanged, so it keeps its previous value there, or null on first load.
     */
    private String type;
    private String communityId;
    /**
     * VR link currently shown in the web view, taken from the status response or from a finished
     * poll.
     */
    private String url;
    private String source_album_id;
    private ListAdapter listAdapter;
    /**
     * Daemon timer that runs the polling task; it is set to null once cancelled, so initHcz can
     * tell it must build a new one.
     */
    private Timer timer = new Timer(true);

    // Polls the VR synthesis result while it is in progress
    private TimerTask task = new TimerTask() {
        @Override
        public void run() {
            getHasVr();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the layout is set here; the extras are read and the first request is sent in init.
        setContentView(R.layout.activity_vr_load);


    }


    /**
     * Reads the launch extras and starts the status request; of the extras, only vid drives a
     * request here, and title and detail are shown or passed on to other screens.
     */
    @Override
    public void init() {
        super.init();
        this.setTitleText("VR全景");
        houseRequest = new HouseRequest(mContext);
        txttitle = getIntent().getStringExtra("title");
        title1.setText(txttitle);
        detail = getIntent().getStringExtra("detail");
        txtdata.setVisibility(View.GONE);
        // Centers the title inside its LinearLayout parent; the cast holds only while title1's
        // parent is a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) title1.getLayoutParams();
        layoutParams.gravity = Gravity.CENTER;
        title1.setLayoutParams(layoutParams);
        vid = getIntent().getStringExtra("vid");
        eurl = getIntent().getStringExtra("eurl");
        isadd = getIntent().getBooleanExtra("add", false);
        isedit = getIntent().getBooleanExtra("edit", false);
        isedit1 = getIntent().getBooleanExtra("edit1", false);
        isdelete = getIntent().getBooleanExtra("delete", false);
        ovr = getIntent().getBooleanExtra("ovr", false);
        ozqvr = getIntent().getBooleanExtra("ozqvr", false);
        data = getIntent().getStringExtra("data");
        getVrStatus();


    }

    /**
     * Fetches the VR status and rebuilds the screen from it. Nothing changes unless the HTTP code
     * is 200 and both result and data are non-null. The status string picks the layout, for
     * example "有效" stores vr_link in url and loads it in the web view. The edit and delete buttons
     * then follow the vr_pic_edit and vr_delete flags, and the phone row is always hidden. A
     * status matching none of the four strings keeps the previous layout but still updates the
     * buttons. A failed request is ignored.
     */
    private void getVrStatus() {
        houseRequest.getLzVrDetail(vid, VrStatusEntity.class, new OkHttpCallback<VrStatusEntity>() {
            @Override
            public void onResponse(HttpResponse<VrStatusEntity> response) throws IOException {
                if (response.response.code() == 200) {
                    vrStatusEntity = response.result;

                    if (vrStatusEntity != null) {
                        if (vrStatusEntity.data != null) {
                            communityId = vrStatusEntity.data.community_id;

                            if ("待审核".equals(response.result.data.status)) {
                                type = "待审核";
                                initSh();
                            } else if ("有效".equals(response.result.data.status)) {
                                type = "有效";
                                url = response.result.data.vr_link;
                                initYx();

                            } else if ("合成中".equals(response.result.data.status)) {
                                // The synthesizing branch does not set type, unlike the other
                                // three.
                                initHcz();
                            } else if ("无效".equals(response.result.data.status)) {
                                type = "无效";
                                initWx();
                            }

                            if (vrStatusEntity.data.vr_pic_edit) {
                                edit.setVisibility(View.VISIBLE);
                                edit.setImageResource(R.mipmap.edit);


                            } else {
                                edit.setVisibility(View.GONE);

                            }
                            if (vrStatusEntity.data.vr_delete) {
                                delete.setVisibility(View.VISIBLE);
                                delete.setImageResource(R.mipmap.delete2);

                            } else {
                                delete.setVisibility(View.GONE);


                            }
                            // The right-hand button appears only when all three hold:
                            // cancel_permission, status "待审核" and is_direct "3". For example,
                            // vr_order_status "1" labels it as cancel, and any other value labels
                            // it as void. The click handler in registerEvents checks the same
                            // condition.
                            if (vrStatusEntity.data.cancel_permission && "待审核".equals(vrStatusEntity.data.status)&&"3".equals(vrStatusEntity.data.is_direct)) {
                                right.setVisibility(View.VISIBLE);
                                if ("1".equals(vrStatusEntity.data.vr_order_status)) {
                                    right.setText("取消订单");
                                } else {
                                    right.setText("作废订单");

                                }
                            } else {
                                right.setVisibility(View.GONE);

                            }

                            linephone.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    /**
     * Shows the synthesizing layout: animated placeholder, cover image loaded in the background,
     * and polling started. A TimerTask cannot be scheduled again once cancelled, so the old task
     * is cancelled and a new one is built each time. A cancelled Timer is set to null elsewhere,
     * so the null check recreates it. The first poll runs at once (delay 0), then every 5000 ms on
     * the timer's thread.
     */
    private void initHcz() {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) linedata.getLayoutParams();
        layoutParams.leftMargin = dpTpPx(20);
        layoutParams.rightMargin = dpTpPx(20);
        linedata.setLayoutParams(layoutParams);
        gifimg.setVisibility(View.VISIBLE);
        Glide.with(this)
                .load(R.drawable.loading)
                .into(gifimg);
        webview.setVisibility(View.GONE);
        linemain.setVisibility(View.GONE);
        upload.setVisibility(View.GONE);
        lineimg.setVisibility(View.VISIBLE);
        // The cover image is downloaded off the main thread; the result becomes lineimg's
        // background.
        new LzVrDetailActivity.DownloadImageTask()
                .execute(vrStatusEntity.data.vr_cover_link);
        if (task != null) {
            task.cancel();
        }
        if (timer == null) {
            timer = new Timer(true);
        }
        task = new TimerTask() {
            @Override
            public void run() {
                getHasVr();
            }
        };
        timer.schedule(task, 0, 5 * 1000);

    }

    /**
     * Loads the cover in doInBackground, off the main thread, and applies it in onPostExecute on
     * the main thread. A failed load passes null, so the background is cleared.
     */
    private class DownloadImageTask extends AsyncTask<String, Void, Drawable> {

        @Override
        protected Drawable doInBackground(String... urls) {

            return loadImageFromNetwork(urls[0]);
        }

        @Override
        protected void onPostExecute(Drawable result) {

            lineimg.setBackground(result);

        }
    }

    /**
     * Shows the valid layout: the status panel and upload button are hidden and the web view loads
     * url, which getVrStatus has just set from vr_link.
     */
    private void initYx() {
        linemain.setVisibility(View.GONE);
        upload.setVisibility(View.GONE);
        webview.setVisibility(View.VISIBLE);
        lineimg.setVisibility(View.GONE);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) linedata.getLayoutParams();
        layoutParams.leftMargin = dpTpPx(20);
        layoutParams.rightMargin = dpTpPx(20);
        linedata.setLayoutParams(layoutParams);
        webview.setWebViewClient(new WebViewClient());
        webview.loadUrl(url);
        webview.setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * Shows the pending-review layout; the message depends on is_direct. "0" is uploaded material
     * and "1" is a submitted link, and both show the continue-upload button. "3" is a third-party
     * order, with a message that depends on whether vr_link is set yet, and the upload button is
     * hidden. Any other is_direct leaves the message and upload visibility as they were.
     */
    private void initSh() {
        ViewGroup.LayoutParams layoutParams = linedata.getLayoutParams();
        FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) layoutParams;

        layoutParams1.leftMargin = dpTpPx(20);
        layoutParams1.rightMargin = dpTpPx(20);
        linedata.setLayoutParams(layoutParams1);
        webview.setVisibility(View.GONE);
        linemain.setVisibility(View.VISIBLE);
        if ("0".equals(vrStatusEntity.data.is_direct)) {
            txtimg.setText("素材已提交，正在审核中\n" + " 审核通过后，系统将自动合成VR");
            upload.setVisibility(View.VISIBLE);
        } else if ("1".equals(vrStatusEntity.data.is_direct)) {
            txtimg.setText("链接已提交，正在审核中\n" + " 点击查看预览");
            upload.setVisibility(View.VISIBLE);

        }else if("3".equals(vrStatusEntity.data.is_direct)){
            if(!TextUtils.isEmpty(vrStatusEntity.data.vr_link)){
                txtimg.setText("第三方制作已完成，正在审核中\n" + " 点击查看VR");

            }else{
                txtimg.setText("VR拍摄订单已创建，请前往第三方APP进行拍摄\n" +
                        "订单超过24小时未拍摄将自动取消，有权限的人可手动取消或作废订单");

            }
            upload.setVisibility(View.GONE);
        }
        // INVISIBLE rather than GONE keeps txt's space in the layout.
        txt.setVisibility(View.INVISIBLE);
        upload.setText("继续上传");
        lineimg.setVisibility(View.GONE);


    }

    /**
     * Shows the invalid (review failed) layout: a fixed message, no web view, no upload button and
     * no cover image.
     */
    private void initWx() {
        ViewGroup.LayoutParams layoutParams = linedata.getLayoutParams();
        FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) layoutParams;

        layoutParams1.leftMargin = dpTpPx(20);
        layoutParams1.rightMargin = dpTpPx(20);
        linedata.setLayoutParams(layoutParams1);
        webview.setVisibility(View.GONE);
        linemain.setVisibility(View.VISIBLE);
        txtimg.setText("VR未通过审核");
        txt.setVisibility(View.INVISIBLE);
        upload.setVisibility(View.GONE);
        lineimg.setVisibility(View.GONE);
    }

    /**
     * Converts dp to whole pixels, rounding to nearest: 0.5 is added before the int cast
     * truncates. For example, 20 dp at density 1.33 is 26.6 px, plus 0.5 gives 27.1, which becomes
     * 27.
     */
    public int dpTpPx(float dp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics()) + 0.5);
    }

    /**
     * Request codes match the launches in this class: 0 for the upload screens, 6 for the edit
     * screen, 16 for the order screen. Codes 0 and 16 always refetch the status, whatever the
     * result code. Code 6 refetches only when the edit screen returned result 1.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0) {
            if (resultCode == 1) {
                getVrStatus();


            } else {
                getVrStatus();

            }


        } else if (requestCode == 6) {
            if (resultCode == 1) {
                getVrStatus();
            }

        } else if (requestCode == 16) {
            getVrStatus();
        }

    }

    /**
     * Cancelling the task and the Timer stops further polls after the screen is gone.
     */
    @Override
    protected void onDestroy() {
        if (task != null) {
            task.cancel();
            task = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    /**
     * Opens the URL's stream on the calling thread and decodes it into a Drawable, so it must run
     * off the main thread; it is called from DownloadImageTask. It returns null if opening or
     * reading throws IOException. The stream is closed in finally whether decoding succeeded or
     * not.
     */
    private Drawable loadImageFromNetwork(String url) {
        Drawable drawable = null;
        InputStream is = null;
        try {
            is = new URL(url).openStream();
            // The second argument to createFromStream is only a source name for the decoder, not a
            // file that is read.
            drawable = Drawable.createFromStream(
                    is, "image.jpg");
        } catch (IOException e) {
            Log.d("test", e.getMessage());
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException ignored) {
                }
            }
        }
        if (drawable == null) {
            LogUtil.i("vrdebug", "null drawable");
        } else {
            LogUtil.i("vrdebug", "not null drawable");
        }

        return drawable;
    }

    /**
     * Wires the click handlers. Each one reads vrStatusEntity when it runs, so it acts on the most
     * recently fetched status.
     */
    @Override
    public void registerEvents() {
        super.registerEvents();
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (vrStatusEntity != null) {
                    // Repeats the visibility condition from getVrStatus, so a click does something
                    // only in the state where the button was shown. vr_order_status "1" asks to
                    // cancel the order, and any other value asks to void it.
                    if (vrStatusEntity.data.cancel_permission && "待审核".equals(vrStatusEntity.data.status)&&"3".equals(vrStatusEntity.data.is_direct)) {
                        if ("1".equals(vrStatusEntity.data.vr_order_status)) {
                            CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
                            builder.setMessage("是否确认取消当前订单？");
                            builder.setTitle("");
                            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(final DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    cancelOrder();

                                }
                            });
                            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            builder.create().show();
                        } else {
                            CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
                            builder.setMessage("是否确认作废当前订单？");
                            builder.setTitle("");
                            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(final DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    invalidOrder();

                                }
                            });
                            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            builder.create().show();
                        }
                    }


                }


            }
        });
        // Tapping the status text opens the VR link in TcActivity1, but only when a status has
        // loaded and vr_link is non-empty.
        txtimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (vrStatusEntity != null) {
                    if (!TextUtils.isEmpty(vrStatusEntity.data.vr_link)) {
                        Intent intent = new Intent(mContext, TcActivity1.class);
                        intent.putExtra("url", vrStatusEntity.data.vr_link);
                        intent.putExtra("title", "vr");
                        startActivity(intent);
                    }
                }
            }
        });
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog("将会删除当前房源全部VR素材，重新合成VR将会再次计费，此操作不可恢复，请谨慎处理");
            }
        });
        // Opens the editor with the community id, album id and VR url; request code 6 triggers a
        // refetch only if the editor returns result 1.
        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, VrEditActivity.class);
                intent.putExtra("cid", communityId);
                intent.putExtra("detail", detail);
                intent.putExtra("title", txttitle);
                intent.putExtra("type", type);
                if (vrStatusEntity != null) {
                    intent.putExtra("uid", vrStatusEntity.data.source_album_id);
                    intent.putExtra("url", vrStatusEntity.data.vr_url);
                }
                startActivityForResult(intent, 6);

            }
        });
        // Continue upload is refused with a toast when vr_edit is false. is_direct "0" opens the
        // material upload screen, and "1" opens the link upload screen with the current link and
        // cover. Both use request code 0, so the status is refetched on return. Any other
        // is_direct does nothing.
        upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(vrStatusEntity!=null){
                    if (!vrStatusEntity.data.vr_edit){
                        AlertToast("暂无权限");
                        return;
                    }
                    if ("0".equals(vrStatusEntity.data.is_direct)) {
                        linemain.setVisibility(View.GONE);
                        lineimg.setVisibility(View.GONE);
                        Intent intent = new Intent(LzVrDetailActivity.this, LzVrHouseActivity.class);
                        intent.putExtra("id", communityId);
                        intent.putExtra("detail", detail);
                        intent.putExtra("title", txttitle);
                        intent.putExtra("type", type);
                        if (vrStatusEntity != null) {
                            intent.putExtra("uid", vrStatusEntity.data.source_album_id);
                            intent.putExtra("vid", vrStatusEntity.data.community_vr_id);
                        }
                        startActivityForResult(intent, 0);
                    } else if ("1".equals(vrStatusEntity.data.is_direct)) {
                        Intent intent = new Intent(LzVrDetailActivity.this, VrLinkUploadActivity.class);
                        intent.putExtra("detail", detail);
                        intent.putExtra("title", txttitle);
                        intent.putExtra("cid", communityId);
                        if(vrStatusEntity!=null){
                            intent.putExtra("vid", vrStatusEntity.data.community_vr_id);
                            intent.putExtra("link", vrStatusEntity.data.vr_link);
                            intent.putExtra("path", vrStatusEntity.data.vr_cover_link);

                        }
                        startActivityForResult(intent, 0);

                    }
                }


            }
        });
    }


    /**
     * Cancels the order for vid. Any HTTP 200 shows the server message. Only business code 1000
     * sets result 1 and closes the screen, so the caller can refresh. The progress dialog is
     * hidden on every path.
     */
    private void cancelOrder(){
        showProgressDialog();
        houseRequest.lzscdd(vid, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                hideProgressDialog();
                if(response.response.code()==200){
                    AlertToast(response.result.message);
                    if(response.result.code==1000){
                        setResult(1);
                        finish();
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
     * Voids the order for vid; it follows the same flow as cancelOrder, with a different request.
     */
    private void invalidOrder(){
        showProgressDialog();
        houseRequest.lzzfdd(vid, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                hideProgressDialog();
                if(response.response.code()==200){
                    AlertToast(response.result.message);
                    if(response.result.code==1000){
                        setResult(1);
                        finish();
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
     * Dismisses the popup only if it exists and is showing.
     */
    private void hideWindow() {
        if (mWindow != null) {
            if (mWindow.isShowing())
                mWindow.dismiss();
        }
    }

    /**
     * Requests an order for the community. On business code 1000 it opens the order screen with
     * request code 16, which always refetches the status on return. The server message is shown on
     * any HTTP 200.
     */
    private void getOrder() {
        houseRequest.getVrOrder(communityId, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                if (response.response.code() == 200) {
                    AlertToast(response.result.message);
                    if (response.result.code == 1000) {
                        Intent intent = new Intent(mContext, VrOrderActivity.class);
                        intent.putExtra("title", txttitle);
                        intent.putExtra("data", detail);
                        startActivityForResult(intent, 16);
                    }

                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    /**
     * Fetches the community's existing VR link and opens the link upload screen prefilled with it,
     * using request code 0. The popup and progress dialog are closed on success and on failure.
     * The screen opens on any HTTP 200, even when the body is null.
     */
    private void getVrLink() {
        showProgressDialog();
        houseRequest.getVrLink(communityId, VrLinkEntity.class, new OkHttpCallback<VrLinkEntity>() {
            @Override
            public void onResponse(HttpResponse<VrLinkEntity> response) throws IOException {
                hideProgressDialog();
                hideWindow();

                if (response.response.code() == 200) {
                    VrLinkEntity result = response.result;
                    Intent intent = new Intent(LzVrDetailActivity.this, VrLinkUploadActivity.class);
                    intent.putExtra("detail", detail);
                    intent.putExtra("title", txttitle);
                    intent.putExtra("id", communityId);
                    if (result != null) {
                        intent.putExtra("link", result.vr_link);
                        intent.putExtra("path", result.vr_cover_link);
                    }
                    startActivityForResult(intent, 0);

                }

            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                hideWindow();

            }
        });
    }


    /**
     * The dialog is not cancelable, so only its two buttons close it, and only the confirm button
     * goes on to deleteVr.
     */
    private void showDialog(String msg) {
        remindDialog = null;
        remindDialog = new CustomDialog.Builder(mContext).setTitle("是否确认删除当前VR？")
                .setMessage(msg).setCancelable(false)
                .setMessageGravity(Gravity.START).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        deleteVr();

                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                    }
                }).create();
        remindDialog.show();
    }

    /**
     * Deletes the VR by its community VR id and community id. If no status has loaded, id keeps
     * its initial empty value. On HTTP 200 it shows the returned data text, sets result 1 and
     * closes the screen.
     */
    private void deleteVr() {
        showProgressDialog();
        String id = "";
        if(vrStatusEntity!=null){
            id = vrStatusEntity.data.community_vr_id;

        }
        houseRequest.deletelzVr(id, communityId, VrEntity.class, new OkHttpCallback<VrEntity>() {
            @Override
            public void onResponse(HttpResponse<VrEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    AlertToast(response.result.data);
                    setResult(1);
                    LzVrDetailActivity.this.finish();

                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();

            }
        });
    }

    /**
     * Polling step, called from the timer thread. It asks whether synthesis has finished for the
     * current album and VR id. Business code 1001 means failure: it shows the failure text,
     * applies the delete permission and cancels the task. The timer is kept, so a later initHcz
     * can reuse it. Otherwise, a non-empty data field is the finished VR link: it is shown in the
     * web view, edit and delete follow the new flags, both task and timer are stopped, and result
     * 1 is set. Empty data leaves polling running.
     */
    private void getHasVr() {
        String source = "";
        String id = "";
        if(vrStatusEntity!=null){
            source = vrStatusEntity.data.source_album_id;
            id = vrStatusEntity.data.community_vr_id;

        }
        houseRequest.haslzVr(source, id, VrDataEntity.class, new OkHttpCallback<VrDataEntity>() {
            @Override
            public void onResponse(HttpResponse<VrDataEntity> response) throws IOException {
                if (response.response.code() == 200) {
                    if (response.result.code == 1001) {
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) linedata.getLayoutParams();
                        layoutParams.leftMargin = dpTpPx(20);
                        layoutParams.rightMargin = dpTpPx(20);
                        linedata.setLayoutParams(layoutParams);
                        gifimg.setVisibility(View.GONE);
                        txtvr.setText("VR合成失败");
                        txtvr1.setText("你可以删除当前VR，重新上传");
                        isdelete = response.result.vr_delete;
                        if (isdelete) {
                            delete.setVisibility(View.VISIBLE);
                            delete.setImageResource(R.mipmap.delete2);
                        } else {
                            delete.setVisibility(View.GONE);
                        }
                        if (task != null) {
                            task.cancel();
                            task = null;

                        }
                    } else {
                        if (!TextUtils.isEmpty(response.result.data)) {
                            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) linedata.getLayoutParams();
                            layoutParams.leftMargin = dpTpPx(20);
                            layoutParams.rightMargin = dpTpPx(20);
                            linedata.setLayoutParams(layoutParams);
                            linemain.setVisibility(View.GONE);
                            upload.setVisibility(View.GONE);
                            webview.setVisibility(View.VISIBLE);
                            url = response.result.data;
                            webview.loadUrl(response.result.data);
                            webview.setBackgroundColor(Color.TRANSPARENT);
                            webview.setBackgroundResource(R.color.black);
                            lineimg.setVisibility(View.GONE);
                            LogUtil.i("vrdebug", "isdelete=" + isdelete);
                            isdelete = response.result.vr_delete;
                            if (isdelete) {
                                delete.setVisibility(View.VISIBLE);
                                delete.setImageResource(R.mipmap.delete2);
                            } else {
                                delete.setVisibility(View.GONE);
                            }
                            eurl = response.result.vr_url;
                            isedit = response.result.vr_pic_edit;
                            if (isedit) {
                                edit.setVisibility(View.VISIBLE);
                                edit.setImageResource(R.mipmap.edit);


                            } else {
                                edit.setVisibility(View.GONE);

                            }

                            if (task != null) {
                                task.cancel();
                                task = null;

                            }
                            if (timer != null) {
                                timer.cancel();
                                timer = null;

                            }
                            // Result 1 tells the launching screen that a VR now exists, even
                            // though this screen stays open.
                            setResult(1);
                        }


                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }


    /**
     * Adapter over VR status entries; it shows each entry's cover image and tracks one selected
     * position.
     */
    public class ListAdapter extends BaseListAdapter<VrStatusEntity.Data> {
        /**
         * -1 means nothing is selected; getSelect returns null in that case.
         */
        private int mUpdatePos = -1;
        ViewHolder viewHolder;

        public ListAdapter(Context context,
                           List<VrStatusEntity.Data> datas) {
            super(context, datas);
        }

        /**
         * Records the selected position and redraws the list so rows can reflect it.
         */
        @Override
        public void updateUI(int pos) {
            mUpdatePos = pos;
            notifyDataSetChanged();
        }

        public VrStatusEntity.Data getSelect() {
            if (mUpdatePos == -1) return null;
            return mDatas.get(mUpdatePos);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // Reuses the row view and its holder when Android passes one back; otherwise it
            // inflates the row layout and binds the holder's views by xUtils injection.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(
                        R.layout.item_lz_vr_list, null);
                viewHolder = new ViewHolder();
                x.view().inject(viewHolder, convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            VrStatusEntity.Data data = mDatas.get(position);
            // Loads the cover through PictureUtils' Glide URL; if loading fails, the placeholder
            // icon is shown instead.
            Glide.with(mContext).load(PictureUtils.buildGlideUrl(data.vr_cover_link))
                    .error(R.mipmap.icon_placeholder).into(viewHolder.image);


            return convertView;
        }


        class ViewHolder {
            @ViewInject(R.id.image)
            ImageView image;

        }

    }
}
