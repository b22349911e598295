/*
 * Shows one record fetched by the id passed in the launching intent, and lets the user edit it or
 * change its review state. init reads the intent extras and calls getRgDetail, whose callback
 * stores the record in data and has initData fill every view and decide which action buttons
 * appear. The approve, rebut and invalid buttons each ask for confirmation in a dialog and then
 * call shrg. On success shrg marks a result for the caller and reloads the record, so the screen
 * and the buttons match the new state. Returning from the edit screen with result 1 also triggers
 * a reload.
 */
package com.melmerio.agent.activity.newhouse;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.KeyImgActivty;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.RgDetail;
import com.melmerio.agent.entity.UserInfo;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.NewHouseRequest;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.utils.CustomDialog;
import com.melmerio.agent.utils.PictureUtils;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.widget.NoScrollGridView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;

public class NewHouseBbRgDetailActivity extends BaseActivity {
    @ViewInject(R.id.name)
    private TextView name;

    @ViewInject(R.id.bh)
    private TextView bh;

    @ViewInject(R.id.gx)
    private TextView gx;

    @ViewInject(R.id.phone)
    private TextView phone;
    @ViewInject(R.id.ys)
    private TextView ys;
    @ViewInject(R.id.hx)
    private TextView hx;
    @ViewInject(R.id.whr)
    private TextView whr;
    @ViewInject(R.id.bz)
    private TextView bz;
    @ViewInject(R.id.person)
    private TextView person;
    @ViewInject(R.id.store)
    private TextView store;
    @ViewInject(R.id.bbsj)
    private TextView bbsj;

    @ViewInject(R.id.rglp)
    private TextView rglp;
    @ViewInject(R.id.rgfh)
    private TextView rgfh;
    @ViewInject(R.id.rgdj)
    private TextView rgdj;
    @ViewInject(R.id.rgrq)
    private TextView rgrq;
    @ViewInject(R.id.rgr)
    private TextView rgr;
    @ViewInject(R.id.ssmd)
    private TextView ssmd;
    @ViewInject(R.id.yjcj)
    private TextView yjcj;
    @ViewInject(R.id.shzt)
    private TextView shzt;
    @ViewInject(R.id.bz1)
    private TextView bz1;

    @ViewInject(R.id.grid)
    private NoScrollGridView gridView;
    @ViewInject(R.id.zwfj)
    private TextView zwfj;

    @ViewInject(R.id.shenhe)
    private TextView shenhe;

    @ViewInject(R.id.fanshen)
    private TextView fanshen;

    @ViewInject(R.id.wuxiao)
    private TextView wuxiao;

    @ViewInject(R.id.bbr)
    private TextView bbr;

    private NewHouseRequest newHouseRequest;
    /**
     * id identifies the record for both the detail fetch and the review calls, and comes from the
     * "id" intent extra.
     */
    private String id ,bdid, msgid;

    /**
     * Last record loaded by getRgDetail. It stays null until the first successful response, which
     * is why the click handlers check it before using it.
     */
    private RgDetail.Data data;

    private UserInfo userInfo;

    private ImagAdapter imagAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bbrgdetail);
    }

    @Override
    public void init() {
        super.init();
        setTitleText("认购详情");

        // The edit button starts visible. initData hides it again for the two final status labels
        // once the record arrives.
        right.setVisibility(View.VISIBLE);
        right.setText("修改");
        userInfo = PreferenceUtils.readObjectConfig("user_info", this, UserInfo.class);

        newHouseRequest = new NewHouseRequest(mContext);
        id = getIntent().getStringExtra("id");
        bdid = getIntent().getStringExtra("bdid");
        msgid = getIntent().getStringExtra("relation_id");
        // The fetch runs last so that newHouseRequest and id are already set when it uses them.
        getRgDetail();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the edit screen started from the right button. A result of 1 from it
        // means it saved, so the record is reloaded.
        if (requestCode == 1 && resultCode == 1){
            getRgDetail();
        }
        // A result of 1 from request 6 is passed on unchanged to whoever started this screen.
        if (requestCode == 6 && resultCode == 1){
            setResult(1);
        }
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        bbr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before the first load there is no report id to open, so the tap is ignored.
                if (data == null){
                    return;
                }
                Intent intent = new Intent(NewHouseBbRgDetailActivity.this,NewHouseBbDetailActivity.class);
                intent.putExtra("id",data.new_source_report_id);
                startActivity(intent);
            }
        });
        right.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (data == null){
                    return;
                }
                // The edit screen receives the loaded record and its report id. Request code 1
                // lets onActivityResult reload after a save.
                Intent intent = new Intent(NewHouseBbRgDetailActivity.this, NewHouseAddRgActivity.class);
                intent.putExtra("data", data);
                intent.putExtra("bdid", data.new_source_report_id);
                startActivityForResult(intent,1);
            }
        });

        // Approve, rebut and invalid share one pattern. Each shows a confirm dialog whose positive
        // button dismisses it and calls shrg with the matching action string, while cancel only
        // dismisses it.
        shenhe.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
                builder.setMessage("是否确定将当前认购审核通过？");
                builder.setTitle("");
                builder.setPositiveButton("确定",
                        new android.content.DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                shrg("approve");
                            }
                        });
                builder.setNegativeButton("取消",
                        new android.content.DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();

                            }
                        });
                builder.create().show();
            }
        });

        fanshen.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
                builder.setMessage("是否确定将当前认购反审?");
                builder.setTitle("");
                builder.setPositiveButton("确定",
                        new android.content.DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                shrg("rebut");
                            }
                        });
                builder.setNegativeButton("取消",
                        new android.content.DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();

                            }
                        });
                builder.create().show();
            }
        });

        wuxiao.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
                builder.setMessage("是否确定将当前认购无效？");
                builder.setTitle("");
                builder.setPositiveButton("确定",
                        new android.content.DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                shrg("invalid");
                            }
                        });
                builder.setNegativeButton("取消",
                        new android.content.DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();

                            }
                        });
                builder.create().show();
            }
        });
    }

    /**
     * Sends the action type for this record's id. Any HTTP 200 shows the server message, but only
     * result code 1000 counts as success. Success sets result 1 for the caller and reloads, so the
     * status and button visibility update. A network failure only hides the progress dialog and
     * shows no message.
     */
    private void shrg(String type){
        showProgressDialog();
        newHouseRequest.shRengou(id, type, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200){
                    AlertToast(response.result.message);
                    if (response.result.code == 1000){
                        setResult(1);
                        getRgDetail();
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
     * Loads the record for id. On HTTP 200 it replaces data and redraws; otherwise data keeps its
     * previous value and the screen stays as it is.
     */
    private void getRgDetail() {
        showProgressDialog();
        newHouseRequest.getNewHouseRgDetail1(id, RgDetail.class, new OkHttpCallback<RgDetail>() {
            @Override
            public void onResponse(HttpResponse<RgDetail> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    // If the response carries no data, initData returns at once and the views keep
                    // their old contents.
                    data = response.result.data;
                    initData();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
            }
        });
    }

    /**
     * Each text field is written, with an empty string when the value is empty, so a reload never
     * leaves text from the previous record behind.
     */
    private void initData() {
        if (data == null) {
            return;
        }

        if (!TextUtils.isEmpty(data.client_name)) {
            name.setText(data.client_name);
        } else {
            name.setText("");
        }
        if (!TextUtils.isEmpty(data.client_uuid)) {
            bh.setText(data.client_uuid);
        } else {
            bh.setText("");
        }
        if (!TextUtils.isEmpty(data.phone_attr)) {
            gx.setText(data.phone_attr);
        } else {
            gx.setText("");
        }
        if (!TextUtils.isEmpty(data.client_mobile)) {
            phone.setText(data.client_mobile);
        } else {
            phone.setText(data.client_mobile);
        }

        if (!TextUtils.isEmpty(data.price_type)) {
            ys.setText(data.price_type);
        } else {
            ys.setText("");
        }
        if (!TextUtils.isEmpty(data.house_type)) {
            hx.setText(data.house_type);
        } else {
            hx.setText("");
        }

        if (!TextUtils.isEmpty(data.client_agent_name)) {
            whr.setText(data.client_agent_name);
        } else {
            whr.setText("");
        }

        if (!TextUtils.isEmpty(data.client_description)) {
            bz.setText(data.client_description);
        } else {
            bz.setText("");
        }

        if (!TextUtils.isEmpty(data.report_agent_name)) {
            person.setText(data.report_agent_name);
        } else {
            person.setText("");
        }

        if (!TextUtils.isEmpty(data.report_org_name)) {
            store.setText(data.report_org_name);
        } else {
            store.setText("");
        }

        if (!TextUtils.isEmpty(data.report_created_at)) {
            bbsj.setText(data.report_created_at);
        } else {
            bbsj.setText("");
        }
        if (!TextUtils.isEmpty(data.community_name)) {
            rglp.setText(data.community_name);
        } else {
            rglp.setText("");
        }
        if (!TextUtils.isEmpty(data.door_name)) {
            rgfh.setText(data.door_name);
        } else {
            rgfh.setText("");
        }
        // The price gets a yuan suffix only when it is present, so "350000" shows as "350000元".
        if (!TextUtils.isEmpty(data.confirm_price)) {
            rgdj.setText(data.confirm_price + "元");
        } else {
            rgdj.setText("");
        }
        if (!TextUtils.isEmpty(data.confirmed_at)) {
            rgrq.setText(data.confirmed_at);
        } else {
            rgrq.setText("");
        }

        if (!TextUtils.isEmpty(data.agent_name)) {
            rgr.setText(data.agent_name);
        } else {
            rgr.setText("");
        }
        if (!TextUtils.isEmpty(data.org_name)) {
            ssmd.setText(data.org_name);
        } else {
            ssmd.setText("");
        }
        if (!TextUtils.isEmpty(data.expected_at)) {
            yjcj.setText(data.expected_at);
        } else {
            yjcj.setText("");
        }
        // Edit is hidden for the two final status labels and shown for any other label. When
        // status_zh is empty, the button keeps whatever visibility it had before.
        if (!TextUtils.isEmpty(data.status_zh)) {
            shzt.setText(data.status_zh);
            if ("已审核".equals(data.status_zh)||"已无效".equals(data.status_zh)){
                right.setVisibility(View.GONE);
            }else {
                right.setVisibility(View.VISIBLE);
            }
        } else {
            shzt.setText("");
        }
        if (!TextUtils.isEmpty(data.remarks)) {
            bz1.setText(data.remarks);
        } else {
            bz1.setText("");
        }
        // A new adapter is built on each redraw. With no image links the grid is hidden and the
        // placeholder text is shown instead.
        if (data.links != null&&data.links.size()>0) {
            imagAdapter = new ImagAdapter(this, data.links);
            gridView.setAdapter(imagAdapter);
            gridView.setVisibility(View.VISIBLE);
            zwfj.setVisibility(View.GONE);
        } else {
            gridView.setVisibility(View.GONE);
            zwfj.setVisibility(View.VISIBLE);
        }
        // can_approve controls the approve and invalid buttons together, while can_cancel_approve
        // controls only the rebut button.
        if (data.can_approve){
            shenhe.setVisibility(View.VISIBLE);
            wuxiao.setVisibility(View.VISIBLE);
        }else {
            shenhe.setVisibility(View.GONE);
            wuxiao.setVisibility(View.GONE);
        }
        if (data.can_cancel_approve){
            fanshen.setVisibility(View.VISIBLE);
        }else {
            fanshen.setVisibility(View.GONE);
        }
    }

    /**
     * Keeps the first ten characters of longer strings, so "abcdefghijkl" becomes "abcdefghij".
     * Null, empty or short strings come back unchanged.
     */
    private String initDate(String s) {
        if (!TextUtils.isEmpty(s)&&s.length()>10){
            s = s.substring(0,10);
            return s;
        }
        return s;
    }

    /**
     * Replaces each character from index 3 up to, but not including, the last four with '*', so
     * "12345678901" becomes "123****8901". Strings of seven characters or fewer come back
     * unchanged, and null or empty input returns null.
     */
    @Override
    public String setXingMobile(String mobile) {
        if (!TextUtils.isEmpty(mobile)) {
            StringBuilder stringPassword = new StringBuilder();
            for (int i = 0; i < mobile.length(); i++) {
                char c = mobile.charAt(i);
                if (i > 2 && i < mobile.length() - 4) {
                    stringPassword.append('*');
                } else {
                    stringPassword.append(c);
                }
            }
            return stringPassword.toString();
        }
        return null;
    }

    /**
     * Read-only image grid for the record's links. Each cell loads its URL through
     * PictureUtils.buildGlideUrl, shows a placeholder on error, and hides the delete icon.
     */
    class ImagAdapter extends BaseListAdapter<String> {

        public ImagAdapter(Context mContext, List<String> mDatas) {
            super(mContext, mDatas);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A fresh view and holder are inflated for every cell instead of reusing convertView.
            convertView = getLayoutInflater().inflate(R.layout.item_house_img_edit_grid, null);
            ViewHolder holder = new ViewHolder(convertView);
            holder.deleteImg.setVisibility(View.GONE);
            Glide.with(NewHouseBbRgDetailActivity.this).load(PictureUtils.buildGlideUrl(mDatas.get(position)))
                    .error(R.mipmap.icon_placeholder).into(holder.imgPhoto);

            holder.imgPhoto.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Tapping opens the full-screen viewer with the whole link list and the tapped
                    // position. The cast requires data.links to be an ArrayList at runtime.
                    Intent intent = new Intent(mContext, KeyImgActivty.class);
                    intent.putStringArrayListExtra("url", (ArrayList<String>) data.links);
                    intent.putExtra("pos", position);
                    startActivity(intent);
                }
            });

            return convertView;
        }

        @Override
        public void updateUI(int pos) {
        }

        class ViewHolder {
            ImageView deleteImg, imgPhoto;

            public ViewHolder(View view) {
                deleteImg = view.findViewById(R.id.delete);
                imgPhoto = view.findViewById(R.id.imgView_photo);
            }
        }

    }
}
