/*
 * Shows a VR editing web page in an X5WebView and offers a popup with three ways to submit VR
 * content for a house: phone upload, link upload, or creating a VR shooting order. init reads the
 * house parameters from the launching intent, fetches the house's VR status when an id is present,
 * and loads the page. Each popup option checks that stored status before it proceeds, then starts
 * another screen for a result. onActivityResult closes this screen with result 1 when that flow
 * reports back. Back presses walk the web history first, and a second login page in the web view
 * closes the screen.
 */
package com.melmerio.agent.activity.vr;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.VrLinkEntity;
import com.melmerio.agent.entity.VrStatusEntity;
import com.melmerio.agent.http.HouseRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.utils.CustomDialog;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.X5WebView;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.IOException;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;

public class VrEditActivity extends BaseActivity {
    @ViewInject(R.id.webview)
    private X5WebView x5WebView;
    /**
     * Address loaded into the web view at the end of init, taken as given from the "url" extra.
     */
    private String url;
    /**
     * True until the first page title containing the login word arrives; after that, any later
     * such title closes the screen.
     */
    private boolean isfirst = true;
    private HouseRequest houseRequest;
    /**
     * House parameters copied from the launching intent in init and forwarded unchanged as extras
     * to VrHouseActivity, VrLinkUploadActivity and VrOrderActivity; any of them is null if the
     * caller left that extra out.
     */
    private String houseid, mCommunityType, mRoom, mHall, mToilet, mBalcony, mKitchen, type, detail, txttitle, uid;//参数
    /**
     * Popup built on the first showWindow call and reused afterwards; hideWindow only dismisses
     * it, so its views and listeners persist.
     */
    private PopupWindow mWindow;
    /**
     * Last VR status returned by getVrStatus; it stays null until a 200 response arrives. The
     * popup listeners read it at click time, so a status that arrives after the popup is built
     * still applies.
     */
    private VrStatusEntity vrStatusEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edidt_vr);
    }

    @Override
    public void init() {
        super.init();
        url = getIntent().getStringExtra("url");
        right.setVisibility(View.VISIBLE);
        right.setText("重新上传");
        houseRequest = new HouseRequest(mContext);
        houseid = getIntent().getStringExtra("id");
        mCommunityType = getIntent().getStringExtra("community_type");
        mRoom = getIntent().getStringExtra("room");
        mHall = getIntent().getStringExtra("hall");
        mToilet = getIntent().getStringExtra("toilet");
        mBalcony = getIntent().getStringExtra("balcony");
        mKitchen = getIntent().getStringExtra("kitchen");
        type = getIntent().getStringExtra("type");
        txttitle = getIntent().getStringExtra("title");
        detail = getIntent().getStringExtra("detail");
        uid = getIntent().getStringExtra("uid");
        // Without a house id the status request is skipped and the re-upload button that opens the
        // popup is hidden, so none of the upload or order paths can be reached.
        if (!TextUtils.isEmpty(houseid)) {
            getVrStatus();
        } else {
            right.setVisibility(View.GONE);
        }
        // The page loads whether or not a house id was given.
        x5WebView.loadUrl(url);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is shared by the phone upload and link upload screens; only their result
        // code 1 closes this screen and passes 1 back to the caller, and any other result leaves
        // it open.
        if (requestCode == 0) {
            if (resultCode == 1) {//vr上传 提交审核
                setResult(1);
                finish();
            }
        } else if (requestCode == 16) {//创建VR拍摄订单成功返回
            setResult(1);
            finish();
        }
    }

    /**
     * Fetches the house's VR status asynchronously; on a non-200 HTTP code or a failure the field
     * keeps its previous value, which is null if no request has succeeded yet.
     */
    private void getVrStatus() {
        houseRequest.getVrStatus(houseid, VrStatusEntity.class, new OkHttpCallback<VrStatusEntity>() {
            @Override
            public void onResponse(HttpResponse<VrStatusEntity> response) throws IOException {
                if (response.response.code() == 200) {
                    vrStatusEntity = response.result;
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    /**
     * Dismisses only a popup that exists and is showing, so callers can invoke it whether or not
     * the popup was ever opened.
     */
    private void hideWindow() {
        if (mWindow != null && mWindow.isShowing()) {
            mWindow.dismiss();
        }
    }

    /**
     * Builds the option popup on first use, with each option checking vrStatusEntity before
     * acting, then shows it full screen, centred over the decor view.
     */
    private void showWindow() {
        if (mWindow == null) {
            View view = getLayoutInflater().inflate(R.layout.popwindow_vr_select, null, false);
            // Focusable true lets the popup take key events such as back.
            mWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            TextView scsc = (TextView) view.findViewById(R.id.scsc);//手机上传
            TextView ljsc = (TextView) view.findViewById(R.id.ljsc);//链接上传
            LinearLayout cjdd = (LinearLayout) view.findViewById(R.id.linecjdd);//创建VR拍摄订单
            View blank = view.findViewById(R.id.blank);
            scsc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no status loaded yet, phone upload still proceeds; is_direct "1" or "3"
                    // blocks it with a toast and leaves the popup open. For example, is_direct "3"
                    // with status "待审核" shows the third-party review toast, and any other status
                    // shows the order-exists toast.
                    if (vrStatusEntity != null) {
                        if ("1".equals(vrStatusEntity.is_direct)) {
                            AlertToast("VR链接正在审核当中，VR素材暂不可上传。");
                            return;
                        } else if ("3".equals(vrStatusEntity.is_direct)) {
                            if ("待审核".equals(vrStatusEntity.status)) {
                                AlertToast("第三方制作正在审核当中，VR素材暂不可上传。");
                            } else {
                                AlertToast("该房源众趣订单已存在");
                            }
                            return;
                        }
                    }
                    // All house parameters are forwarded so the upload screen starts on the same
                    // house; its result returns under request code 0.
                    Intent intent = new Intent(VrEditActivity.this, VrHouseActivity.class);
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
                    intent.putExtra("uid", uid);
                    LogUtil.i("agentdev", "room=" + mRoom + " hall=" + mHall + " mBalcony=" + mBalcony + " mKi=" + mKitchen +
                            " type=" + type + " det=" + detail + " uid=" + uid + " id=" + houseid + " de=" + detail);
                    startActivityForResult(intent, 0);
                    // The popup is dismissed after the upload screen starts, so it is gone when
                    // this screen returns.
                    hideWindow();
                }
            });
            ljsc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unlike phone upload, link upload does nothing until a status has loaded.
                    if (vrStatusEntity == null) {
                        return;
                    }
                    // is_direct "2" or "3" blocks a link upload; "1" and any other value fall
                    // through to fetching the current link.
                    if ("2".equals(vrStatusEntity.is_direct)) {
                        AlertToast("VR素材正在审核当中，VR链接暂不可上传。");
                        return;
                    } else if ("3".equals(vrStatusEntity.is_direct)) {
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
            cjdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Creating an order needs a loaded status and is blocked by is_direct "1", "2"
                    // or "3"; only other values reach the confirmation dialog.
                    if (vrStatusEntity == null) {
                        return;
                    }
                    if ("1".equals(vrStatusEntity.is_direct)) {
                        AlertToast("VR链接正在审核当中，无法创建第三方订单。");
                        return;
                    } else if ("2".equals(vrStatusEntity.is_direct)) {
                        AlertToast("VR素材正在审核当中，无法创建第三方订单。");
                        return;
                    } else if ("3".equals(vrStatusEntity.is_direct)) {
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
            // The blank area of the full-screen popup acts as its dismiss target.
            blank.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideWindow();
                }
            });
            mWindow.setBackgroundDrawable(new BitmapDrawable());
            mWindow.setAnimationStyle(R.style.AnimationPop);
        }
        mWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * Asks for confirmation before creating a shooting order; both buttons close the dialog and
     * the popup, and only the confirm button sends the request.
     */
    private void showZhongqu() {
        CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
        builder.setMessage("VR拍摄订单创建后，请前往第三方APP进行拍摄，拍摄完成即扣除VR相关费用，与系统内审核无关。VR拍摄订单不允许重新创建。");
        builder.setTitle("是否确定创建VR拍摄订单？");
        builder.setPositiveButton("确定", (DialogInterface.OnClickListener) (dialog, which) -> {
            dialog.dismiss();
            hideWindow();
            getOrder();
        });

        builder.setNegativeButton("取消", new android.content.DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                hideWindow();
            }
        });
        builder.create().show();
    }

    /**
     * Requests a VR shooting order for the house. On HTTP 200 the server message is toasted, but
     * VrOrderActivity opens only when the body code is 1000, under request code 16; the failure
     * callback does nothing.
     */
    private void getOrder() {
        houseRequest.getVrOrder(houseid, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                if (response.response.code() == 200) {
                    AlertToast(response.result.message);
                    if (response.result.code == 1000) {
                        Intent intent = new Intent(mContext, VrOrderActivity.class);
                        intent.putExtra("title", txttitle);
                        // The detail text travels under the key "data" here, not "detail" as in
                        // the other screens.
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
     * Fetches the house's existing VR link and cover, then opens the link upload screen under
     * request code 0 with them as extras.
     */
    private void getVrLink() {
        showProgressDialog();
        houseRequest.getVrLink(houseid, VrLinkEntity.class, new OkHttpCallback<VrLinkEntity>() {
            @Override
            public void onResponse(HttpResponse<VrLinkEntity> response) throws IOException {
                // Both callbacks clear the progress dialog and the popup first, so neither stays
                // up whatever the outcome.
                hideProgressDialog();
                hideWindow();
                if (response.response.code() == 200) {
                    VrLinkEntity entity = response.result;
                    Intent intent = new Intent(VrEditActivity.this, VrLinkUploadActivity.class);
                    intent.putExtra("detail", detail);
                    intent.putExtra("title", txttitle);
                    intent.putExtra("id", houseid);
                    // A 200 response with no body still opens the upload screen, just without the
                    // link and path extras.
                    if (entity != null) {
                        intent.putExtra("link", entity.vr_link);
                        intent.putExtra("path", entity.vr_cover_link);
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

    @Override
    public void registerEvents() {
        super.registerEvents();
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //vr选择
                showWindow();
            }
        });

        WebChromeClient webChromeClient = new WebChromeClient() {
            /**
             * 获取网页标题
             * @param webView
             * @param s
             */
            @Override
            public void onReceivedTitle(WebView webView, String s) {
                super.onReceivedTitle(webView, s);
                LogUtil.i("agentdev", "66666=" + s);
                // The close check runs before the flag is cleared. With titles A, a login page, B,
                // and a login page again, the first login title only clears isfirst and the second
                // one finishes the screen.
                if (!isfirst && s.contains("登录")) {//再次出现登录页则关闭
                    finish();
                }
                if (isfirst && s.contains("登录")) {//首次出现登录页
                    isfirst = false;
                }
                // The toolbar keeps this fixed title whatever title the page reports.
                setTitleText("编辑VR");
            }

            @Override
            public boolean onJsConfirm(WebView webView, String s, String s1, JsResult jsResult) {
                LogUtil.i("agentdev", "444444");
                AlertDialog.Builder builder = new AlertDialog.Builder(VrEditActivity.this);
                builder.setTitle("Confirm");
                builder.setMessage(s1);
                builder.setPositiveButton(android.R.string.ok,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                jsResult.confirm();
                            }
                        });
                builder.setNegativeButton(android.R.string.cancel,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                jsResult.cancel();
                            }
                        });
                builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        jsResult.cancel();
                    }
                });
                builder.create().show();
                return true;
            }

            /**
             * 支持 JavaScript 的警告对话框
             * @param webView
             * @param s
             * @param s1
             * @param jsResult
             * @return
             */
            @Override
            public boolean onJsAlert(WebView webView, String s, String s1, JsResult jsResult) {
                LogUtil.i("agentdev", "3333");
                AlertDialog.Builder builder = new AlertDialog.Builder(VrEditActivity.this);
                builder.setTitle("Alert");
                builder.setMessage(s1);
                builder.setPositiveButton(android.R.string.ok,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                jsResult.confirm();
                            }
                        });
                // Not cancelable, so OK is the only way out and jsResult is always confirmed.
                builder.setCancelable(false);
                builder.create().show();
                return true;
            }
        };
        x5WebView.setWebChromeClient(webChromeClient);

        WebViewClient webViewClient = new WebViewClient() {
            //在当前 WebView 内加载链接
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                LogUtil.i("agentdev", "22222=" + s);
                webView.loadUrl(s);
                return true;
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                x5WebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            }
        };

        x5WebView.setWebViewClient(webViewClient);
        // The toolbar back button mirrors the system back key: it steps back in web history, or
        // finishes when there is none.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (x5WebView.canGoBack()) {
                    x5WebView.goBack();
                } else {
                    finish();
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int KeyCode, KeyEvent event) {
        // Consumes the back key only when there is web history to go back to; otherwise the
        // default handling runs.
        if (KeyCode == KeyEvent.KEYCODE_BACK) {//点击系统back键
            if (x5WebView.canGoBack()) {
                x5WebView.goBack();
                return true;
            } else
                return super.onKeyDown(KeyCode, event);
        }

        return super.onKeyDown(KeyCode, event);
    }


    public class JsToJava {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resume and pause are forwarded so the web view resumes and pauses with the screen.
        x5WebView.onResume();

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
        x5WebView.onPause();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the web view once the activity is destroyed; it must not be used after this.
        x5WebView.destroy();
    }
}
