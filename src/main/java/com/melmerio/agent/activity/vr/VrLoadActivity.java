/*
 * Shows the VR panorama state of one house listing and lets the user upload material, submit a
 * link, create a shooting order, edit, delete or cancel that VR. init reads the house id and
 * permission flags from the launching intent, then getVrStatus asks the server for the current
 * state, and its callback picks one of four layouts: initKong, initSh, initYx or initHcz. The
 * composing layout starts a timer that polls getHasVr every five seconds until the server reports
 * failure or returns a VR url. The popup menu, the title-bar button and the edit and delete icons
 * start other screens or server calls, and most of their results come back through
 * onActivityResult or a callback that fetches the status again. vrStatusEntity, url, eurl, isedit
 * and isdelete are shared state that these callbacks overwrite and later clicks read.
 */
package com.melmerio.agent.activity.vr;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.TcActivity1;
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
import com.melmerio.agent.utils.X5WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;

public class VrLoadActivity extends BaseActivity {

    @ViewInject(R.id.title1)
    private TextView title1;

    @ViewInject(R.id.txt)
    private TextView txt;

    @ViewInject(R.id.data)
    private TextView data;

    @ViewInject(R.id.webview)
    private X5WebView webview;

    private HouseRequest houseRequest;

    private String houseid;

    private String detail;

    /**
     * Despite its name, this field is bound to the R.id.vr view. It is the delete icon, shown only
     * when isdelete is true, and a click on it opens the delete confirmation dialog.
     */
    @ViewInject(R.id.vr)
    private ImageView delete;

    @ViewInject(R.id.edit)
    private ImageView edit;

    /**
     * Comes from the "add" intent extra. When it is false, the upload button only shows a toast
     * and never opens the popup menu.
     */
    private boolean isadd;

    private boolean isdelete;

    /**
     * True opens VrEditActivity when the edit icon is clicked. getHasVr can replace this value
     * with the server's vr_edit flag once composing finishes.
     */
    private boolean isedit;

    /**
     * Shows the edit icon in the valid state like isedit, but a click then opens the popup menu
     * instead of the editor.
     */
    private boolean isedit1;

    /**
     * The url handed to VrEditActivity. It starts as the "eurl" intent extra and getHasVr replaces
     * it with vr_url when composing completes.
     */
    private String eurl;

    private String txttitle;

    /**
     * Set only by getVrStatus: "" for an empty status, or the literal status string for pending
     * and valid. It is forwarded unchanged to the edit and upload screens.
     */
    private String type;

    private String source_type;

    private CustomDialog remindDialog;

    /**
     * The latest server status. It stays null until the first getVrStatus response arrives, so
     * click handlers that read it check for null first.
     */
    private VrStatusEntity vrStatusEntity;

    /**
     * These room-layout values are copied from the intent by every state layout and forwarded to
     * the upload and edit screens.
     */
    private String mCommunityType;

    private String mRoom;

    private String mHall;

    private String mToilet;

    private String mBalcony;

    private String mKitchen;

    /**
     * Created lazily by showWindow and then reused, so its views and listeners are built only
     * once.
     */
    private PopupWindow mWindow;

    /**
     * Read only when the popup is first built. It decides whether the linebzps row is visible.
     */
    private boolean ovr;

    /**
     * Read only when the popup is first built. It decides whether the order-creation row
     * (linecjdd) is visible.
     */
    private boolean ozqvr;

    @ViewInject(R.id.linedata)
    private LinearLayout linedata;

    @ViewInject(R.id.linemain)
    private LinearLayout linemain;

    @ViewInject(R.id.txtimg)
    private TextView txtimg;

    @ViewInject(R.id.upload)
    private TextView upload;

    @ViewInject(R.id.linephone)
    private LinearLayout linephone;

    @ViewInject(R.id.lineimg)
    private LinearLayout lineimg;

    @ViewInject(R.id.gifimg)
    private ImageView gifimg;

    @ViewInject(R.id.txtvr)
    private TextView txtvr;

    @ViewInject(R.id.txtvr1)
    private TextView txtvr1;

    private String source_album_id;

    /**
     * The VR page address loaded in the web view. initYx and getHasVr set it, and onActivityResult
     * reloads it after the editor returns without success.
     */
    private String url;

    private String extraData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the layout that contains every view id the injected fields refer to.
        setContentView(R.layout.activity_vr_load);
    }

    @Override
    public void init() {
        super.init();
        setTitleText("VR全景");
        // One request helper serves all server calls on this screen, and houseid is the key passed
        // to each of them.
        houseRequest = new HouseRequest(mContext);

        txttitle = getIntent().getStringExtra("title");
        title1.setText(txttitle);
        detail = getIntent().getStringExtra("detail");
        data.setText(detail);

        houseid = getIntent().getStringExtra("id");
        eurl = getIntent().getStringExtra("eurl");

        // Every permission flag defaults to false, so a missing extra hides or blocks the matching
        // action.
        isadd = getIntent().getBooleanExtra("add", false);
        isedit = getIntent().getBooleanExtra("edit", false);
        isedit1 = getIntent().getBooleanExtra("edit1", false);
        isdelete = getIntent().getBooleanExtra("delete", false);
        ovr = getIntent().getBooleanExtra("ovr", false);
        ozqvr = getIntent().getBooleanExtra("ozqvr", false);
        source_type = getIntent().getStringExtra("source_type");
        extraData = getIntent().getStringExtra("data");
        // The screen stays in its XML layout until this response arrives, because the
        // state-specific views are only arranged in the callback.
        getVrStatus();
    }

    private void getVrStatus() {
        // On network failure nothing happens, and the screen keeps whatever layout it already had.
        houseRequest.getVrStatus(houseid, VrStatusEntity.class, new OkHttpCallback<VrStatusEntity>() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(HttpResponse<VrStatusEntity> response) throws IOException {
                // Only HTTP 200 is handled. A status that matches none of the four branches
                // changes no view, but it still drives the title-bar button rule below.
                if (response.response.code() == 200) {
                    vrStatusEntity = response.result;
                    // A null or empty status counts as having no VR yet. initKong then picks its
                    // text from is_direct.
                    if (TextUtils.isEmpty(response.result.status)) {
                        type = "";
                        initKong();
                    } else if ("待审核".equals(response.result.status)) {
                        type = "待审核";
                        initSh();
                    } else if ("有效".equals(response.result.status)) {
                        type = "有效";
                        initYx();
                    } else if ("合成中".equals(response.result.status)) {
                        // Unlike the other branches, the composing branch leaves type unchanged,
                        // so the previous value stays in place.
                        initHcz();
                    }

                    // The title-bar button appears only when the user may cancel, no status exists
                    // yet and is_direct is "3". Its label then depends on vr_order_status: "1"
                    // gives the cancel label, and any other value gives the void label. The click
                    // listener repeats this same test before it chooses between cancelOrder and
                    // voidOrder.
                    if (vrStatusEntity.cancel_permission && TextUtils.isEmpty(vrStatusEntity.status) && "3".equals(vrStatusEntity.is_direct)) {
                        right.setVisibility(View.VISIBLE);
                        if ("1".equals(vrStatusEntity.vr_order_status)) {
                            right.setText("取消订单");
                        } else {
                            right.setText("作废订单");
                        }
                    } else {
                        right.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    private void initHcz() {
        // Each state layout sets the same 20dp side margins on linedata, because the XML layout
        // may start with different margins.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) linedata.getLayoutParams();
        layoutParams.leftMargin = dpTpPx(20);
        layoutParams.rightMargin = dpTpPx(20);
        linedata.setLayoutParams(layoutParams);
        gifimg.setVisibility(View.VISIBLE);
        // Glide loads the loading drawable resource into gifimg while the server composes the VR.
        Glide.with(this).load(R.drawable.loading).into(gifimg);
        webview.setVisibility(View.GONE);
        linemain.setVisibility(View.GONE);
        upload.setVisibility(View.GONE);

        lineimg.setVisibility(View.VISIBLE);
        // An AsyncTask instance can run only once, so each call creates a new one. It downloads
        // vrStatusEntity.path and shows it as the background of lineimg.
        DownloadImageTask imageTask = new DownloadImageTask();
        imageTask.execute(vrStatusEntity.path);

        // poll every 5 seconds until the VR has been composed
        if (task != null) {
            // Cancelling the old task first means that entering the composing state again never
            // leaves two polling tasks running at once.
            task.cancel();
        }
        task = new TimerTask() {
            @Override
            public void run() {
                getHasVr();
            }
        };
        // getHasVr cancels the timer and sets it to null after a successful compose, so a later
        // composing state needs a new daemon timer.
        if (timer == null) {
            timer = new Timer(true);
        }
        // The first poll runs at once (delay 0), and later polls follow every 5000 ms on the
        // timer's background thread.
        timer.schedule(task, 0, 5000);
    }

    /**
     * doInBackground runs the blocking download on a worker thread, and onPostExecute applies the
     * result on the UI thread. When the download fails, the result is null, and
     * setBackground(null) clears the background.
     */
    private class DownloadImageTask extends AsyncTask<String, Void, Drawable> {

        /**
         * 下载图片的线程
         */
        @Override
        protected Drawable doInBackground(String... args) {
            // Only the first argument is used. execute is called with exactly one path.
            return loadImageFromNetwork(args[0]);
        }

        @Override
        protected void onPostExecute(Drawable result) {
            lineimg.setBackground(result);
        }
    }

    /**
     * Shows the finished VR in the web view. The page url comes from the "url" intent extra, not
     * from the status response.
     */
    private void initYx() {
        linemain.setVisibility(View.GONE);
        upload.setVisibility(View.GONE);
        webview.setVisibility(View.VISIBLE);
        lineimg.setVisibility(View.GONE);
        url = getIntent().getStringExtra("url");
        LogUtil.i("vrload", "url1212=" + url);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) linedata.getLayoutParams();
        layoutParams.leftMargin = dpTpPx(20);
        layoutParams.rightMargin = dpTpPx(20);
        linedata.setLayoutParams(layoutParams);
        // A plain WebViewClient keeps links that the page opens inside this web view.
        webview.setWebViewClient(new WebViewClient());
        webview.loadUrl(url);
        webview.setBackgroundColor(Color.TRANSPARENT);
        // Either edit flag shows the icon, but the click handler checks only isedit. With only
        // isedit1 set, the icon opens the popup menu.
        if (isedit || isedit1) {
            edit.setVisibility(View.VISIBLE);
            edit.setImageResource(R.mipmap.edit);
        } else {
            edit.setVisibility(View.GONE);
        }
        if (isdelete) {
            delete.setVisibility(View.VISIBLE);
            delete.setImageResource(R.mipmap.delete2);
        } else {
            delete.setVisibility(View.GONE);
        }
        // The room-layout extras are read again here so that later edit or upload launches can
        // forward them.
        mCommunityType = getIntent().getStringExtra("community_type");
        mRoom = getIntent().getStringExtra("room");
        mHall = getIntent().getStringExtra("hall");
        mToilet = getIntent().getStringExtra("toilet");
        mBalcony = getIntent().getStringExtra("balcony");
        mKitchen = getIntent().getStringExtra("kitchen");
    }

    /**
     * Pending-review layout. The message depends on is_direct "2", "1" or "3". Any other value
     * leaves txtimg with its previous text.
     */
    private void initSh() {

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) linedata.getLayoutParams();
        layoutParams.leftMargin = dpTpPx(20);
        layoutParams.rightMargin = dpTpPx(20);
        linedata.setLayoutParams(layoutParams);
        mCommunityType = getIntent().getStringExtra("community_type");
        mRoom = getIntent().getStringExtra("room");
        mHall = getIntent().getStringExtra("hall");
        mToilet = getIntent().getStringExtra("toilet");
        mBalcony = getIntent().getStringExtra("balcony");
        mKitchen = getIntent().getStringExtra("kitchen");
        webview.setVisibility(View.GONE);
        linemain.setVisibility(View.VISIBLE);
        if ("2".equals(vrStatusEntity.is_direct)) {
            txtimg.setText("素材已提交，正在审核中\n 审核通过后，系统将自动合成VR");
        } else if ("1".equals(vrStatusEntity.is_direct)) {
            txtimg.setText("链接已提交，正在审核中\n 审核通过后，VR链接可以正常访问");
        } else if ("3".equals(vrStatusEntity.is_direct)) {
            txtimg.setText("第三方制作已完成，正在审核中\n" +
                    " 点击查看VR");
        }
        txt.setVisibility(View.GONE);
        // The upload button is relabelled here, and its click handler still blocks the popup when
        // isadd is false.
        upload.setVisibility(View.VISIBLE);
        upload.setText("继续上传");
        linephone.setVisibility(View.GONE);
        lineimg.setVisibility(View.GONE);
        edit.setVisibility(View.GONE);
        delete.setVisibility(View.GONE);
    }

    /**
     * No-VR layout. Both branches arrange the same views. The "3" branch shows the third-party
     * order message and hides txt, while the other branch shows the not-composed message and shows
     * txt.
     */
    private void initKong() {
        if (!"3".equals(vrStatusEntity.is_direct)) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) linedata.getLayoutParams();
            layoutParams.leftMargin = dpTpPx(20);
            layoutParams.rightMargin = dpTpPx(20);
            linedata.setLayoutParams(layoutParams);
            mCommunityType = getIntent().getStringExtra("community_type");
            mRoom = getIntent().getStringExtra("room");
            mHall = getIntent().getStringExtra("hall");
            mToilet = getIntent().getStringExtra("toilet");
            mBalcony = getIntent().getStringExtra("balcony");
            mKitchen = getIntent().getStringExtra("kitchen");
            webview.setVisibility(View.GONE);
            linemain.setVisibility(View.VISIBLE);
            txtimg.setText("暂未合成VR");
            txt.setVisibility(View.VISIBLE);
            upload.setVisibility(View.VISIBLE);
            linephone.setVisibility(View.GONE);
            lineimg.setVisibility(View.GONE);
        } else {

            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) linedata.getLayoutParams();
            layoutParams.leftMargin = dpTpPx(20);
            layoutParams.rightMargin = dpTpPx(20);
            linedata.setLayoutParams(layoutParams);
            mCommunityType = getIntent().getStringExtra("community_type");
            mRoom = getIntent().getStringExtra("room");
            mHall = getIntent().getStringExtra("hall");
            mToilet = getIntent().getStringExtra("toilet");
            mBalcony = getIntent().getStringExtra("balcony");
            mKitchen = getIntent().getStringExtra("kitchen");
            webview.setVisibility(View.GONE);
            linemain.setVisibility(View.VISIBLE);
            txtimg.setText("VR拍摄订单已创建，请前往第三方APP进行拍摄\n" +
                    "订单超过24小时未拍摄将自动取消，有权限的人可手动取消或作废订单");
            txt.setVisibility(View.GONE);
            upload.setVisibility(View.VISIBLE);
            linephone.setVisibility(View.GONE);
            lineimg.setVisibility(View.GONE);
        }

    }

    /**
     * Converts dp to whole pixels by adding 0.5 before truncating. For example, 20dp at density
     * 2.625 gives 52.5, plus 0.5 is 53.0, so the result is 53. At density 2.0 it gives 40.5, which
     * truncates to 40.
     */
    public int dpTpPx(float dpVal) {
        return (int) (TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dpVal, getResources()
                        .getDisplayMetrics()) + 0.5);
    }

    /**
     * Request codes match the launches in this class: 0 for the upload and link screens, 6 for
     * VrEditActivity and 16 for VrOrderActivity.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For code 0 the status is fetched again whatever the result, so the layout always
        // reflects the server after upload.
        if (requestCode == 0) {
            if (resultCode == 1) {
                //vr更新成功
                getVrStatus();
            } else {
                getVrStatus();
            }
        } else if (requestCode == 6) {
            if (resultCode == 1) {
                getVrStatus();
            } else {
                // After the editor returns without result 1, the last known VR page is reloaded
                // instead of fetching the status again.
                webview.loadUrl(url);
            }
        } else if (requestCode == 16) {
            getVrStatus();
        }
    }

    /**
     * Daemon timer, so its thread never keeps the process alive. It is cancelled and nulled once
     * polling finds a composed VR or the screen is destroyed.
     */
    private Timer timer = new Timer(true);
    /**
     * A TimerTask can be scheduled only once, and a cancelled Timer takes no new schedules. initHcz
     * therefore schedules a fresh task, and a new timer if the old one was nulled. Setting the
     * field to null makes the later null checks skip a second cancel.
     */
    private TimerTask task = new TimerTask() {
        @Override
        public void run() {
            getHasVr();
        }
    };

    /**
     * Cancelling the task and the timer stops further polls after the screen is gone.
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
     * Blocking download that must run off the UI thread, so it is called only from
     * DownloadImageTask. It returns null when the connection or read throws an IOException. The
     * stream is closed in finally in every case, and "image.jpg" is only the source name passed to
     * createFromStream.
     */
    private Drawable loadImageFromNetwork(String url) {
        Drawable drawable = null;
        InputStream in = null;
        try {
            in = new URL(url).openStream();
            drawable = Drawable.createFromStream(
                    in, "image.jpg");
        } catch (IOException e) {
            Log.d("test", e.getMessage());
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
        if (drawable == null) {
            LogUtil.i("vrload", "null drawable");
        } else {
            LogUtil.i("vrload", "not null drawable");
        }

        return drawable;
    }

    String path;

    @Override
    public void registerEvents() {
        super.registerEvents();
        // Does nothing until a status has loaded. It re-tests the visibility rule so that only a
        // valid state leads to cancelOrder or voidOrder.
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (vrStatusEntity == null) {
                    return;
                }
                if (vrStatusEntity.cancel_permission && TextUtils.isEmpty(vrStatusEntity.status) && "3".equals(vrStatusEntity.is_direct)) {
                    right.setVisibility(View.VISIBLE);
                    if ("1".equals(vrStatusEntity.vr_order_status)) {
                        //取消订单
                        cancelOrder();
                    } else {
                        //作废订单
                        voidOrder();
                    }
                }
            }
        });

        // Opens the VR link in TcActivity1 when the status carries one. It does nothing before the
        // status loads or when the link is empty.
        txtimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (vrStatusEntity == null || TextUtils.isEmpty(vrStatusEntity.link)) {
                    return;
                }
                Intent intent = new Intent(mContext, TcActivity1.class);
                intent.putExtra("url", vrStatusEntity.link);
                intent.putExtra("title", "vr");
                startActivity(intent);
            }
        });

        // Deletion is never direct: the confirmation dialog calls deleteVr only from its positive
        // button.
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog("将会删除当前房源全部VR素材，重新合成VR将会再次计费，此操作不可恢复，请谨慎处理");
            }
        });

        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only isedit opens the editor. Otherwise the same popup menu as the upload button
                // is shown.
                if (isedit) {
                    //vr制作
                    Intent intent = new Intent(mContext, VrEditActivity.class);
                    intent.putExtra("url", eurl);
                    intent.putExtra("id", houseid);
                    intent.putExtra("community_type", mCommunityType);
                    LogUtil.i("vrload", "room=" + mRoom);
                    intent.putExtra("room", mRoom);
                    intent.putExtra("hall", mHall);
                    intent.putExtra("toilet", mToilet);
                    intent.putExtra("balcony", mBalcony);
                    intent.putExtra("kitchen", mKitchen);
                    intent.putExtra("detail", detail);
                    intent.putExtra("title", txttitle);
                    intent.putExtra("type", type);
                    if (vrStatusEntity != null) {
                        // The album id is sent only after a status has loaded, because
                        // vrStatusEntity may still be null.
                        intent.putExtra("uid", vrStatusEntity.source_album_id);
                    }
                    // Request code 6 lets onActivityResult either fetch the status again (result
                    // 1) or reload url.
                    startActivityForResult(intent, 6);
                } else {
                    showWindow();
                }
            }
        });
        upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isadd) {
                    AlertToast("暂无上传VR的权限");
                    return;
                }
                showWindow();
            }
        });
    }

    /**
     * The progress dialog is hidden in both callbacks, so a failure never leaves it on screen. The
     * message is toasted for any HTTP 200 reply, but the status is fetched again only when the
     * result code is 1000.
     */
    private void cancelOrder() {
        showProgressDialog();
        houseRequest.scdd(houseid, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
            }

            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    AlertToast(response.result.message);
                    if (response.result.code == 1000) {
                        getVrStatus();
                    }
                }
            }
        });
    }

    /**
     * Same flow as cancelOrder but through zfdd. It is chosen when vr_order_status is not "1".
     */
    private void voidOrder() {
        showProgressDialog();
        houseRequest.zfdd(houseid, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
            }

            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    AlertToast(response.result.message);
                    if (response.result.code == 1000) {
                        getVrStatus();
                    }
                }
            }
        });
    }

    /**
     * Dismisses only a popup that exists and is showing, so it can be called from any callback
     * without checks.
     */
    private void hideWindow() {
        if (mWindow != null && mWindow.isShowing()) {
            mWindow.dismiss();
        }
    }

    /**
     * The popup is built once and reused. Its row visibility is fixed from ovr and ozqvr at the
     * first show. It covers the whole screen, and the blank area closes it.
     */
    private void showWindow() {
        if (mWindow == null) {
            View view = getLayoutInflater().inflate(R.layout.popwindow_vr_select, null, false);
            // The popup is created focusable and fills the screen, so it takes touches and key
            // events until it is dismissed.
            mWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            TextView scsc = (TextView) view.findViewById(R.id.scsc);
            TextView ljsc = (TextView) view.findViewById(R.id.ljsc);
            ImageView cancle = (ImageView) view.findViewById(R.id.cancle);
            LinearLayout linebzps = (LinearLayout) view.findViewById(R.id.linebzps);
            LinearLayout linelj = (LinearLayout) view.findViewById(R.id.linelj);
            LinearLayout linecjdd = (LinearLayout) view.findViewById(R.id.linecjdd);
            View blank = view.findViewById(R.id.blank);

            if (ovr) {
                linebzps.setVisibility(View.VISIBLE);
            } else {
                linebzps.setVisibility(View.GONE);
            }

            if (ozqvr) {
                linecjdd.setVisibility(View.VISIBLE);
            } else {
                linecjdd.setVisibility(View.GONE);
            }

            // Material upload is refused while a link or third-party order exists (is_direct "1"
            // or "3"). Otherwise the main views are hidden and VrHouseActivity starts with request
            // code 0.
            scsc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ("1".equals(vrStatusEntity.is_direct)) {
                        AlertToast("VR链接正在审核当中，VR素材暂不可上传。");
                        return;
                    }
                    if ("3".equals(vrStatusEntity.is_direct)) {
                        if ("待审核".equals(vrStatusEntity.status)) {
                            AlertToast("第三方制作正在审核当中，VR素材暂不可上传。");
                        } else {
                            AlertToast("该房源众趣订单已存在");
                        }
                        return;
                    }
                    webview.setVisibility(View.GONE);
                    linemain.setVisibility(View.GONE);
                    upload.setVisibility(View.GONE);
                    lineimg.setVisibility(View.GONE);
                    Intent intent = new Intent(VrLoadActivity.this, VrHouseActivity.class);
                    intent.putExtra("id", houseid);
                    intent.putExtra("community_type", mCommunityType);
                    intent.putExtra("room", mRoom);
                    intent.putExtra("hall", mHall);
                    intent.putExtra("toilet", mToilet);
                    intent.putExtra("balcony", mBalcony);
                    intent.putExtra("kitchen", mKitchen);
                    intent.putExtra("detail", detail);
                    intent.putExtra("title", txttitle);
                    intent.putExtra("type", type);
                    intent.putExtra("source_type", source_type);
                    if (vrStatusEntity != null) {
                        intent.putExtra("uid", vrStatusEntity.source_album_id);
                    }
                    startActivityForResult(intent, 0);
                    hideWindow();
                }
            });
            // Link upload is refused while material or a third-party order exists (is_direct "2"
            // or "3"). getVrLink fetches any existing link before the upload screen opens.
            ljsc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (vrStatusEntity == null) {
                        return;
                    }
                    if ("2".equals(vrStatusEntity.is_direct)) {
                        AlertToast("VR素材正在审核当中，VR链接暂不可上传。");
                        return;
                    }
                    if ("3".equals(vrStatusEntity.is_direct)) {
                        if ("待审核".equals(vrStatusEntity.status)) {
                            AlertToast("第三方制作正在审核当中，VR素材暂不可上传。");
                        } else {
                            AlertToast("该房源众趣订单已存在");
                        }
                        return;
                    }
                    getVrLink();
                }
            });
            // An order can be created only when is_direct is none of "1", "2" or "3". The
            // confirmation dialog comes before any server call.
            linecjdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (vrStatusEntity == null) {
                        return;
                    }
                    if ("1".equals(vrStatusEntity.is_direct)) {
                        AlertToast("VR链接正在审核当中，无法创建第三方订单。");
                        return;
                    }
                    if ("2".equals(vrStatusEntity.is_direct)) {
                        AlertToast("VR素材正在审核当中，无法创建第三方订单。");
                        return;
                    }
                    if ("3".equals(vrStatusEntity.is_direct)) {
                        if ("待审核".equals(vrStatusEntity.status)) {
                            AlertToast("第三方制作正在审核当中，VR素材暂不可上传。");
                        } else {
                            AlertToast("该房源订单已存在");
                        }
                        return;
                    }
                    showZhongqu();
                }
            });
            blank.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideWindow();
                }
            });
            cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideWindow();
                }
            });
            mWindow.setBackgroundDrawable(new BitmapDrawable());
            mWindow.setAnimationStyle(R.style.AnimationPop);
        }
        // Each call shows the same popup instance centred over the whole window.
        mWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * Both buttons close the popup as well as the dialog. Only the positive button goes on to
     * create the order through getOrder.
     */
    private void showZhongqu() {
        CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
        builder.setMessage("VR拍摄订单创建后，请前往第三方APP进行拍摄，拍摄完成即扣除VR相关费用，与系统内审核无关。VR拍摄订单不允许重新创建。");
        builder.setTitle("是否确定创建VR拍摄订单？");
        builder.setPositiveButton("确定",
                new android.content.DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        dialog.dismiss();
                        hideWindow();
                        getOrder();
                    }
                });

        builder.setNegativeButton("取消",
                new android.content.DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        dialog.dismiss();
                        hideWindow();
                    }
                });
        builder.create().show();
    }

    /**
     * On network failure the request is dropped silently. The reply message is toasted for any
     * HTTP 200, and only result code 1000 opens VrOrderActivity. Its return with code 16 makes
     * onActivityResult fetch the status again.
     */
    private void getOrder() {
        houseRequest.getVrOrder(houseid, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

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
        });
    }

    /**
     * The popup and progress dialog are closed on success and on failure. An HTTP 200 reply opens
     * the link upload screen, pre-filled with the current link and cover when the body is present,
     * and request code 0 fetches the status again on return.
     */
    private void getVrLink() {
        showProgressDialog();
        houseRequest.getVrLink(houseid, VrLinkEntity.class, new OkHttpCallback<VrLinkEntity>() {
            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                hideWindow();
            }

            @Override
            public void onResponse(HttpResponse<VrLinkEntity> response) throws IOException {
                hideProgressDialog();
                hideWindow();
                if (response.response.code() == 200) {
                    VrLinkEntity result = response.result;
                    Intent intent = new Intent(VrLoadActivity.this, VrLinkUploadActivity.class);
                    intent.putExtra("detail", detail);
                    intent.putExtra("title", txttitle);
                    intent.putExtra("id", houseid);
                    if (result != null) {
                        intent.putExtra("link", result.vr_link);
                        intent.putExtra("path", result.vr_cover_link);
                    }
                    startActivityForResult(intent, 0);
                }

            }
        });
    }


    private void showDialog(String message) {
        //提醒信息
        remindDialog = null;
        // The dialog cannot be cancelled, so the user must choose a button. Only the confirm
        // button calls deleteVr.
        remindDialog = new CustomDialog.Builder(mContext).setTitle("是否确认删除当前VR？").setMessage(message)
                .setCancelable(false).setMessageGravity(Gravity.START)
                .setPositiveButton("确认删除", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        //确定
                        dialog.dismiss();
                        deleteVr();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                }).create();
        remindDialog.show();
    }

    /**
     * The album id is empty when no status has loaded yet. An HTTP 200 reply toasts the returned
     * text, then sets result 1 and closes the screen so the caller knows the VR changed.
     */
    private void deleteVr() {
        showProgressDialog();
        String albumId = "";
        if (vrStatusEntity != null) {
            albumId = vrStatusEntity.source_album_id;
        }
        houseRequest.deleteVr(albumId, houseid, VrEntity.class, new OkHttpCallback<VrEntity>() {
            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
            }

            @Override
            public void onResponse(HttpResponse<VrEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    AlertToast(response.result.data);
                    setResult(1);
                    VrLoadActivity.this.finish();
                }
            }
        });
    }

    /**
     * Runs on the timer thread through the polling task. There are three outcomes: code 1001 shows
     * the failure message and cancels the task, non-empty data shows the composed VR and stops
     * both task and timer, and anything else changes nothing, so polling continues.
     */
    private void getHasVr() {
        String albumId = "";
        if (vrStatusEntity != null) {
            albumId = vrStatusEntity.source_album_id;
        }
        houseRequest.hasVr(albumId, houseid, VrDataEntity.class, new OkHttpCallback<VrDataEntity>() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(HttpResponse<VrDataEntity> response) throws IOException {
                if (response.response.code() == 200) {
                    if (response.result.code == 1001) {
                        //合成失败
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) linedata.getLayoutParams();
                        layoutParams.leftMargin = dpTpPx(20);
                        layoutParams.rightMargin = dpTpPx(20);
                        linedata.setLayoutParams(layoutParams);
                        gifimg.setVisibility(View.GONE);
                        txtvr.setText("VR合成失败");
                        txtvr1.setText("你可以删除当前VR，重新上传");
                        // The server decides whether the failed VR may be deleted, and the icon
                        // follows that flag.
                        isdelete = response.result.vr_delete;
                        if (isdelete) {
                            delete.setVisibility(View.VISIBLE);
                            delete.setImageResource(R.mipmap.delete2);
                        } else {
                            delete.setVisibility(View.GONE);
                        }
                        // Only the task is cancelled here. The timer is kept, so a later initHcz
                        // can reuse it.
                        if (task != null) {
                            task.cancel();
                            task = null;
                        }
                    } else if (!TextUtils.isEmpty(response.result.data)) {
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) linedata.getLayoutParams();
                        layoutParams.leftMargin = dpTpPx(20);
                        layoutParams.rightMargin = dpTpPx(20);
                        linedata.setLayoutParams(layoutParams);
                        linemain.setVisibility(View.GONE);
                        upload.setVisibility(View.GONE);
                        webview.setVisibility(View.VISIBLE);
                        // Storing the page url lets request code 6 reload it after a later edit.
                        url = response.result.data;
                        webview.loadUrl(response.result.data);
                        webview.setBackgroundColor(Color.TRANSPARENT);
                        webview.setBackgroundResource(R.color.black);
                        lineimg.setVisibility(View.GONE);
                        LogUtil.i("vrload", "isdelete=" + isdelete);
                        isdelete = response.result.vr_delete;
                        if (isdelete) {
                            delete.setVisibility(View.VISIBLE);
                            delete.setImageResource(R.mipmap.delete2);
                        } else {
                            delete.setVisibility(View.GONE);
                        }
                        // The editor's url and the edit permission now come from the server reply,
                        // replacing the intent values.
                        eurl = response.result.vr_url;
                        isedit = response.result.vr_edit;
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
                        // Result 1 tells the launching screen that a VR became available while
                        // this screen was open.
                        setResult(1);
                    }
                }

            }
        });
    }

}
