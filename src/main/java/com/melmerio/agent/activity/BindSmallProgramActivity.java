/*
 * Shows whether the agent's account is bound to a third-party platform and lets them bind or
 * unbind it. getBindInfo runs on every onResume and fills the status row, its color, and the bind
 * path. Tapping the row either launches a WeChat mini program with that path or, when already
 * bound, asks for confirmation and calls unbind. A successful unbind calls getBindInfo again, so
 * the row always reflects the last server answer.
 */
package com.melmerio.agent.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.BindEntity;
import com.melmerio.agent.http.CommonRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.utils.LogUtil;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;

public class BindSmallProgramActivity extends BaseActivity {

    private CommonRequest commonRequest;

    @ViewInject(R.id.rvlanfang)
    private RelativeLayout rvlanfang;

    @ViewInject(R.id.lanfang)
    private TextView lanfang;

    @ViewInject(R.id.ltitle)
    private TextView ltitle;

    /**
     * Drives both the status text color and what a tap on the row does. It starts false until the
     * first successful getBindInfo response.
     */
    private boolean isbind;

    /**
     * Path sent to the mini program. It comes from the server on each getBindInfo.
     */
    private String mnp_bind_url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sfptbd);
    }

    @Override
    public void init() {
        super.init();
        setTitleText("三方平台绑定");

        commonRequest = new CommonRequest(mContext);


    }

    /**
     * Updates the row only on HTTP 200. Other codes and transport failures leave the previous
     * values in place.
     */
    private void getBindInfo() {
        commonRequest.getBindInfo(BindEntity.class, new OkHttpCallback<BindEntity>() {
            @Override
            public void onResponse(HttpResponse<BindEntity> response) throws IOException {
                if (response.response.code() == 200) {
                    lanfang.setText(response.result.crm.bind_status);
                    ltitle.setText(response.result.crm.title);
                    isbind = response.result.crm.is_bind;
                    mnp_bind_url = response.result.crm.mnp_bind_url;

                    if (!isbind) {
                        lanfang.setTextColor(getResources().getColor(R.color.blackfont));
                    } else {
                        lanfang.setTextColor(getResources().getColor(R.color.red));
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    /**
     * Refreshing here, rather than only in init, updates the status again whenever the screen
     * returns to the foreground, such as after coming back from the WeChat mini program.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getBindInfo();
    }

    @Override
    public void registerEvents() {
        super.registerEvents();

        rvlanfang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // When not bound, binding happens inside the mini program using the
                // server-supplied path; this screen sends no bind request itself.
                if (!isbind) {
                    IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
                    // 填小程序原始id
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();

                    req.userName = "YOUR_MINI_PROGRAM_ID";
                    req.path = mnp_bind_url;
                    LogUtil.i("devtag", "bindURl=" + mnp_bind_url);
                    req.miniprogramType = 0;
                    api.sendReq(req);
                } else {
                    // Unbinding runs only after the user confirms the dialog; cancelling just
                    // dismisses it.
                    showDialog("解除绑定后，房源将无法分享至微信好友与微信朋友圈", null, "确定", "取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            unbindInfo();
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                }
            }
        });
    }

    /**
     * Sends the unbind request with a progress dialog, which is hidden on both response and
     * failure.
     */
    private void unbindInfo() {

        showProgressDialog();
        commonRequest.unbind(BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    AlertToast(response.result.message);
                    // Re-fetches status so the row and isbind match the server after unbinding.
                    getBindInfo();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
            }
        });
    }
}
