/*
 * Shows one new-house news article, looked up by the "id" extra of the launching Intent. init
 * stores that id and calls getDetail. Its callback stores the parsed entity in newDetailEntity and
 * then calls initData, which fills the author, time, HTML body and the optional community summary
 * views. The header-image click handler reads the same field, so it opens the picture viewer only
 * after a successful response has arrived. A failed request leaves every view as the layout
 * defines it.
 */
package com.melmerio.agent.activity.newhouse;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.HousePicDetailActivity;
import com.melmerio.agent.entity.NewHouseNewDetailEntity;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.NewHouseRequest;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.PictureUtils;
import com.tencent.smtt.sdk.WebView;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;

/**
 * @Description: 新房资讯详情
 */

public class NewHouseNewDetailActivity extends BaseActivity {
    /**
     * The view fields below are bound by xUtils ViewInject to the ids in the layout that onCreate
     * sets.
     */
    @ViewInject(R.id.img)
    private ImageView img;
    @ViewInject(R.id.fbr)
    private TextView fbr;
    @ViewInject(R.id.fbsj)
    private TextView fbsj;
    @ViewInject(R.id.webview)
    private WebView webview;
    @ViewInject(R.id.himage)
    private ImageView himage;
    @ViewInject(R.id.txtstatus)
    private TextView txtstatus;
    @ViewInject(R.id.kpsj)
    private TextView kpsj;
    @ViewInject(R.id.htitle)
    private TextView htitle;
    @ViewInject(R.id.address)
    private TextView address;
    @ViewInject(R.id.price1)
    private TextView price1;
    @ViewInject(R.id.data)
    private TextView datat;
    @ViewInject(R.id.price)
    private TextView price;
    @ViewInject(R.id.title1)
    private TextView title1;
    /**
     * Created in init and used by getDetail to fetch the article.
     */
    private NewHouseRequest newHouseRequest;
    /**
     * Comes straight from the Intent, so it is null when the caller gave no "id" extra, and it is
     * then passed on to the request unchanged.
     */
    private String id;
    /**
     * Stays null until a 200 response; the image click handler and initData both read it.
     */
    private NewHouseNewDetailEntity newDetailEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newhouse_newdetail);
    }

    @Override
    public void init() {
        super.init();
        setTitleText("资讯详情");
        newHouseRequest = new NewHouseRequest(mContext);
        // getStringExtra returns null if the extra is absent.
        id = getIntent().getStringExtra("id");
        getDetail();

    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping does nothing until data has loaded and the article has a non-empty image
                // URL.
                if (newDetailEntity != null && newDetailEntity.data != null
                        && !TextUtils.isEmpty(newDetailEntity.data.image_url)) {
                    // The viewer gets a one-element list, so position 0 selects the only image.
                    ArrayList<String> list = new ArrayList<>();
                    list.add(newDetailEntity.data.image_url);
                    Intent intent = new Intent(mContext, HousePicDetailActivity.class);
                    intent.putStringArrayListExtra("images", list);
                    intent.putExtra("position", 0);
                    intent.putExtra("from", 10);
                    startActivity(intent);
                }

            }
        });

    }

    private void getDetail() {
        newHouseRequest.getNewHouseNewDetail(id, NewHouseNewDetailEntity.class, new OkHttpCallback<NewHouseNewDetailEntity>() {
            @Override
            public void onResponse(HttpResponse<NewHouseNewDetailEntity> response) throws IOException {
                // Only a 200 status stores the result and fills the views; any other code leaves
                // the screen unchanged.
                if (response.response.code() == 200) {
                    newDetailEntity = response.result;
                    initData();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });


    }

    private void initData() {
        LogUtil.i("agentlog", "dd77=");
        // The outer entity and its data object can each be null, so both are checked before any
        // field is read.
        if (newDetailEntity != null && newDetailEntity.data != null) {
            Glide.with(this)
                    .load(PictureUtils.buildGlideUrl(newDetailEntity.data.image_url))
                    .placeholder(R.mipmap.icon_placeholder)
                    .into(img);
            if (!TextUtils.isEmpty(newDetailEntity.data.name)) {
                title1.setText(newDetailEntity.data.name);
            } else {
                title1.setText("");
            }
            // Each text gets a fixed fallback when the server value is null or empty, because
            // concatenating a null would print the word null after the label.
            if (!TextUtils.isEmpty(newDetailEntity.data.user_name)) {
                fbr.setText("发布人：" + newDetailEntity.data.user_name);
            } else {
                fbr.setText("发布人：暂无");
            }
            if (!TextUtils.isEmpty(newDetailEntity.data.created_at)) {
                fbsj.setText("发布时间：" + newDetailEntity.data.created_at);
            } else {
                fbsj.setText("发布时间：暂无");
            }
            // 200 percent doubles the WebView's default text size for the article body.
            webview.getSettings().setTextZoom(200);

            // The content string is rendered as UTF-8 HTML with an empty base URL.
            webview.loadDataWithBaseURL("", newDetailEntity.data.content, "text/html", "utf-8", null);
            // The community block is optional; when it is null, the property views keep their
            // layout contents.
            if (newDetailEntity.data.community != null) {
                Glide.with(this)
                        .load(PictureUtils.buildGlideUrl(newDetailEntity.data.community.cover_link))
                        .placeholder(R.mipmap.icon_placeholder)
                        .into(himage);
                // The sale status is set with no fallback text.
                txtstatus.setText(newDetailEntity.data.community.sale_status);
                if (!TextUtils.isEmpty(newDetailEntity.data.community.open_time)) {
                    kpsj.setText("开盘：" + newDetailEntity.data.community.open_time);
                } else {
                    kpsj.setText("开盘：暂无");
                }
                if (!TextUtils.isEmpty(newDetailEntity.data.community.title)) {
                    htitle.setText(newDetailEntity.data.community.title);
                } else {
                    htitle.setText("暂无");
                }
                if (!TextUtils.isEmpty(newDetailEntity.data.community.localtion)) {
                    address.setText(newDetailEntity.data.community.localtion);
                } else {
                    address.setText("暂无");
                }
                // Present parts are joined with " | "; for example ownership "A", square_scope
                // "80-120", room_scope "2-3" and decoration "B" give "A | 80-120m² | 2-3室 | B".
                String data = "";

                if (!TextUtils.isEmpty(newDetailEntity.data.community.ownership_type)) {
                    data += newDetailEntity.data.community.ownership_type;
                }
                if (!TextUtils.isEmpty(newDetailEntity.data.community.square_scope)) {
                    // The "-" value has no unit added, so it shows as a bare dash.
                    if ("-".equals(newDetailEntity.data.community.square_scope)) {
                        data = data + " | " + newDetailEntity.data.community.square_scope;
                    } else {
                        data = data + " | " + newDetailEntity.data.community.square_scope + "m²";
                    }

                }
                if (!TextUtils.isEmpty(newDetailEntity.data.community.room_scope)) {
                    data = data + " | " + newDetailEntity.data.community.room_scope + "室";
                }
                if (!TextUtils.isEmpty(newDetailEntity.data.community.decoration_level)) {
                    data = data + " | " + newDetailEntity.data.community.decoration_level;
                }
                datat.setText(data);

                if (!TextUtils.isEmpty(newDetailEntity.data.community.current_price)) {
                    // For example, current_price "12000" shows as "均价12000元/m²".
                    price.setText("均价" + newDetailEntity.data.community.current_price + "元/m²");
                } else {
                    price.setText("均价暂无");
                }

                if (!TextUtils.isEmpty(newDetailEntity.data.community.total_price)) {
                    // The total is given in units of 万 (ten thousand); for example "150" shows as
                    // "约150万起".
                    price1.setText("约" + newDetailEntity.data.community.total_price + "万起");
                } else {
                    price1.setText("总价暂无");
                }

            }
        }


    }
}
