package com.melmerio.agent.activity.house;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.ShareQqActivity;
import com.melmerio.agent.activity.fenxianghaibao.NewFxhbSingleDetailActivity;
import com.melmerio.agent.activity.hkbn.entity.AddHouseParam;
import com.melmerio.agent.activity.house.adapter.OpenMobileListAdapter;
import com.melmerio.agent.activity.kfd.KfdAddActivity;
import com.melmerio.agent.activity.weituo.MaWeituoActivity;
import com.melmerio.agent.adapter.KfdAdapter;
import com.melmerio.agent.databinding.ActivityHouseDetail2Binding;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.FxUrlBean;
import com.melmerio.agent.entity.HbPicEntity;
import com.melmerio.agent.entity.HouseInfo;
import com.melmerio.agent.entity.KfdEntity;
import com.melmerio.agent.entity.KfdParam;
import com.melmerio.agent.entity.Mobile;
import com.melmerio.agent.entity.MoneyTypeBean;
import com.melmerio.agent.entity.PictureBean;
import com.melmerio.agent.http.CrmRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.KfdRequest;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.http.PayRequest;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * House detail screen. It starts the entrust (委托) flow, shows the share popup, adds the house to a
 * viewing list (看房单) and opens the poster share screen.
 */
public class HouseDetailActivity2 extends BaseActivity implements OpenMobileListAdapter.EventCallBack {

    /**
     * Only getPay() sets this, and only ever to true, so once true it stays true for the life of
     * the activity.
     */
    private boolean isVip;
    private PopupWindow popWindowShare;
    public List<PictureBean> picturesList = new ArrayList<>();
    private PictureBean bean;
    private ActivityHouseDetail2Binding binding;
    private int mHouseId;
    private HouseInfo mHouseInfo;
    private String location;
    private PopupWindow popWindowKfd;
    private KfdAdapter kfdAdapter;
    private KfdRequest kfdRequest;
    /**
     * When non-empty this overrides mHouseInfo.category in initOnly() to choose the lease or sale
     * entrust.
     */
    private String mCategory;
    private String contentPluss;
    private PayRequest payRequest;
    private HbPicEntity.Data pData;
    /**
     * When true the cover URL is passed unchanged; otherwise "!t800" is appended in fxpyq().
     */
    private boolean isTp = false;
    /**
     * The same list instance is handed to KfdAdapter, so it is cleared and refilled in place
     * rather than replaced.
     */
    private List<KfdEntity.Data> datas = new ArrayList<>();
    /**
     * Reused for every save; bcKfd() overwrites each field before sending.
     */
    private KfdParam kfdParam = new KfdParam();
    private List<FxUrlBean> singleBeanList = new ArrayList<>();

    /**
     * Opens MaWeituoActivity with request code 14. Each side (sale or lease) is allowed only with
     * its permission flag and a status of 流通, 已售 or 已租. If neither side qualifies, it shows a
     * toast and stops.
     */
    private void initOnly() {
        boolean sc = false;
        boolean rc = false;
        if (mHouseInfo.permissions.if_add_sale_only) {
            if ("流通".equals(mHouseInfo.sale_status) || "已售".equals(mHouseInfo.sale_status) || "已租".equals(mHouseInfo.sale_status)) {
                sc = true;
            }
        }
        if (mHouseInfo.permissions.if_add_lease_only) {
            if ("流通".equals(mHouseInfo.lease_status) || "已售".equals(mHouseInfo.lease_status) || "已租".equals(mHouseInfo.lease_status)) {
                rc = true;
            }
        }
        if (!sc && !rc) {
            AlertToast("暂无操作权限");
            return;
        }
        // Mobiles that are empty or exactly "0" are left out of the list passed on.
        ArrayList<Mobile> mobiles = new ArrayList<>();
        for (int i = 0; i < mHouseInfo.mobiles.size(); i++) {
            if (!TextUtils.isEmpty(mHouseInfo.mobiles.get(i).mobile) && !"0".equals(mHouseInfo.mobiles.get(i).mobile)) {
                mobiles.add(mHouseInfo.mobiles.get(i));
            }
        }
        String housetype = "";
        // The room type is cut only when it is longer than 4 characters, e.g. "3室2厅1卫" becomes
        // "3室2厅". A room type of 4 characters or fewer leaves housetype empty, giving
        // "district--89m²".
        if (!TextUtils.isEmpty(mHouseInfo.getRoomType()) && mHouseInfo.getRoomType().length() > 4) {
            housetype = mHouseInfo.getRoomType().substring(0, 4);
        }
        String info = mHouseInfo.district_name + "-" + housetype + "-" + mHouseInfo.getArchSquare() + "m²";
        // Any category other than R.string.let is treated as sale. Lease passes lease_price, sale
        // passes getPrice().
        if (TextUtils.isEmpty(mCategory)) {
            if (mContext.getString(R.string.let).equals(mHouseInfo.category)) {
                // A house that already has a lease-error entrust cannot get another lease entrust;
                // the sale branches check the sale flag the same way.
                if(mHouseInfo.permissions != null && mHouseInfo.permissions.if_exist_lease_only_error){
                    AlertToast("房源已经存在出租报错的委托，不能添加");
                    return;
                }
                Intent intent = new Intent(mContext, MaWeituoActivity.class);
                intent.putParcelableArrayListExtra("mobiles", mobiles).putExtra("price", mHouseInfo.lease_price).putExtra("name", mHouseInfo.communityName)
                        .putExtra("info", info).putExtra("houseId", mHouseId).putExtra("uuid", mHouseInfo.getUuid())
                        .putExtra("type", "出租委托").putExtra("isnew", true).putExtra("sc", sc).putExtra("rc", rc);
                startActivityForResult(intent, 14);
            } else {
                if(mHouseInfo.permissions != null && mHouseInfo.permissions.if_exist_sale_only_error){
                    AlertToast("房源已经存在出售报错的委托，不能添加");
                    return;
                }
                Intent intent = new Intent(mContext, MaWeituoActivity.class);
                intent.putParcelableArrayListExtra("mobiles", mobiles).putExtra("price", mHouseInfo.getPrice()).putExtra("name", mHouseInfo.communityName)
                        .putExtra("info", info).putExtra("houseId", mHouseId).putExtra("uuid", mHouseInfo.getUuid()).putExtra("isnew", true)
                        .putExtra("sc", sc).putExtra("rc", rc).putExtra("type", "出售委托");
                startActivityForResult(intent, 14);
            }
        } else {
            if (mContext.getString(R.string.let).equals(mCategory)) {
                if(mHouseInfo.permissions != null && mHouseInfo.permissions.if_exist_lease_only_error){
                    AlertToast("房源已经存在出租报错的委托，不能添加");
                    return;
                }
                Intent intent = new Intent(mContext, MaWeituoActivity.class);
                intent.putParcelableArrayListExtra("mobiles", mobiles).putExtra("info", info).putExtra("houseId", mHouseId)
                        .putExtra("uuid", mHouseInfo.getUuid()).putExtra("price", mHouseInfo.lease_price).putExtra("name", mHouseInfo.communityName)
                        .putExtra("type", "出租委托").putExtra("isnew", true).putExtra("sc", sc).putExtra("rc", rc);
                startActivityForResult(intent, 14);
            } else {
                if(mHouseInfo.permissions != null && mHouseInfo.permissions.if_exist_sale_only_error){
                    AlertToast("房源已经存在出售报错的委托，不能添加");
                    return;
                }
                Intent intent = new Intent(mContext, MaWeituoActivity.class);
                intent.putParcelableArrayListExtra("mobiles", mobiles).putExtra("info", info).putExtra("price", mHouseInfo.getPrice())
                        .putExtra("name", mHouseInfo.communityName).putExtra("houseId", mHouseId).putExtra("uuid", mHouseInfo.getUuid())
                        .putExtra("isnew", true).putExtra("type", "出售委托").putExtra("sc", sc).putExtra("rc", rc);
                startActivityForResult(intent, 14);
            }
        }
    }

    /**
     * The reference is cleared only when the window is showing; a window that is not showing keeps
     * its reference.
     */
    private void dissmissShareWindow() {
        if (popWindowShare != null && popWindowShare.isShowing()) {
            popWindowShare.dismiss();
            popWindowShare = null;
        }
    }

    /**
     * 分享操作pop
     */
    private void shareOperation() {
        // Closes any open share window first so two popups never stack.
        dissmissShareWindow();
        View view = View.inflate(this, R.layout.popwindow_share_operation1, null);
        TextView jrkfd = (TextView) view.findViewById(R.id.jrkfd);
        TextView wx = (TextView) view.findViewById(R.id.wx);
        TextView pyq = (TextView) view.findViewById(R.id.pyq);
        TextView hbfx = (TextView) view.findViewById(R.id.hbfx);
        LinearLayout linewd = view.findViewById(R.id.linewd);
        LinearLayout line = view.findViewById(R.id.line);
        line.setVisibility(View.VISIBLE);
        TextView douyin = (TextView) view.findViewById(R.id.douyin);
        TextView fzwa = (TextView) view.findViewById(R.id.fzwa);
        TextView ai = (TextView) view.findViewById(R.id.ai);
        LinearLayout lineai = (LinearLayout) view.findViewById(R.id.lineai);
        lineai.setVisibility(View.VISIBLE);
        // For these two locations the AI row keeps its space in the layout but cannot be seen.
        if("yping".equals(location) || "hkb".equals(location)){
            lineai.setVisibility(View.INVISIBLE);
        }
        ImageView cancle = (ImageView) view.findViewById(R.id.cancle);
        View blank = view.findViewById(R.id.blank);
        jrkfd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getKfd();
            }
        });
        wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fxwx();
            }
        });
        pyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fxpyq();
            }
        });
        hbfx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fxhb();
            }
        });

        douyin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fxdy();
            }
        });

        fzwa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ShareDouYinActivity.class);
                intent.putExtra("images", (Serializable) picturesList);
                // Same screen as fxdy(), plus index "1", which fxdy() does not pass.
                intent.putExtra("index", "1");
                startActivity(intent);
            }
        });

        ai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, HouseAiChatRActivity.class);
                intent.putExtra("houseid", mHouseId);
                intent.putExtra("category", getCategory());
                startActivity(intent);
            }
        });

        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissShareWindow();
            }
        });

        blank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissShareWindow();
            }
        });
        // -1 is MATCH_PARENT in both directions, so the popup covers the whole window and the
        // blank area can catch outside taps.
        popWindowShare = new PopupWindow(view, -1, -1, true);
        popWindowShare.setAnimationStyle(R.style.AnimationPop);
        // A non-null background lets the popup close on back and outside touch on older platform
        // versions.
        popWindowShare.setBackgroundDrawable(new BitmapDrawable());
        popWindowShare.setFocusable(true);
        // Lets the full-screen popup extend past the screen edges instead of being clipped.
        popWindowShare.setClippingEnabled(false);
        popWindowShare.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Adds the house via CrmRequest. The server message is toasted on any HTTP 200, but details
     * are reloaded only when the business code is 1000.
     */
    private void jrwd(AddHouseParam addHouseParam) {
        CrmRequest crmRequest = new CrmRequest(mContext);
        showProgressDialog();
        crmRequest.addHouse(addHouseParam, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    AlertToast(response.result.message);
                    if(response.result.code == 1000){
                        getHouseInfo();
                    }
                }
            }

            // The progress dialog is hidden on both paths so it never stays on screen; failures
            // show nothing else.
            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
            }
        });
    }

    /**
     * Deletes via CrmRequest, following the same toast and refresh rules as jrwd().
     */
    private void scwd(AddHouseParam addHouseParam) {
        CrmRequest crmRequest = new CrmRequest(mContext);
        showProgressDialog();
        crmRequest.delHouse(addHouseParam, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    AlertToast(response.result.message);
                    if(response.result.code == 1000){
                        getHouseInfo();
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
            }
        });
    }

    private void fxdy() {
        Intent intent = new Intent(mContext, ShareDouYinActivity.class);
        intent.putExtra("images", (Serializable) picturesList);
        startActivity(intent);
    }

    /**
     * 微信朋友圈
     */
    private void fxpyq() {
        // Called before the share screen is started.
        showShare1();
        Intent intent = new Intent(this, ShareQqActivity.class);
        intent.putExtra("title", mHouseInfo.communityName);
        intent.putExtra("districtname", mHouseInfo.district_name);
        intent.putExtra("roomtype", mHouseInfo.getRoomType());
        intent.putExtra("area", mHouseInfo.getArchSquare() + "㎡");
        intent.putExtra("price", binding.txtPrice.getText().toString().trim());
        intent.putExtra("address", mHouseInfo.getAddress());
        intent.putExtra("content", contentPluss);
        intent.putExtra("houseid", mHouseInfo.getId());
        intent.putExtra("show", mHouseInfo.title);
        intent.putExtra("index", "pyq");
        intent.putExtra("type", getCategory());
        // No "curl" extra is sent when the cover is empty.
        if (!TextUtils.isEmpty(mHouseInfo.cover_img)) {
            if (isTp) {
                intent.putExtra("curl", mHouseInfo.cover_img);
            } else {
                intent.putExtra("curl", mHouseInfo.cover_img + "!t800");
            }
        }
        startActivity(intent);
    }

    /**
     * The viewing-list popup opens only after a HTTP 200 reply with the lists for the current
     * category. Failures are silent, so nothing appears.
     */
    private void getKfd() {
        kfdRequest = new KfdRequest(mContext);
        String type = getCategory();
        kfdRequest.getKfd(type, KfdEntity.class, new OkHttpCallback<KfdEntity>() {
            @Override
            public void onResponse(HttpResponse<KfdEntity> response) throws IOException {
                if (response.response.code() == 200) {
                    datas.clear();
                    datas.addAll(response.result.data);
                    showJfkfd();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    private void dissmissKfdWindow() {
        if (popWindowKfd != null && popWindowKfd.isShowing()) {
            popWindowKfd.dismiss();
            popWindowKfd = null;
        }
    }

    /**
     * 加入看房单
     */
    private void showJfkfd() {
        // Closes any open list popup first, then rebuilds the adapter over datas.
        dissmissKfdWindow();
        View view = View.inflate(mContext, R.layout.popwindow_kfdjr, null);
        TextView xj = (TextView) view.findViewById(R.id.xj);
        TextView txtkfd = (TextView) view.findViewById(R.id.txtkfd);
        ListView list = (ListView) view.findViewById(R.id.list);
        ImageView cancle = (ImageView) view.findViewById(R.id.cancle);
        View blank = view.findViewById(R.id.blank);

        txtkfd.setText("仅限加入" + getCategory() + "类型的看房单");

        xj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, KfdAddActivity.class);
                intent.putExtra("index", 2);
                intent.putExtra("data", mHouseInfo);
                intent.putExtra("category", getCategory());
                startActivity(intent);
                dissmissKfdWindow();
            }
        });
        kfdAdapter = new KfdAdapter(mContext, datas);
        list.setAdapter(kfdAdapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                KfdEntity.Data data = (KfdEntity.Data) kfdAdapter.getItem(position);

                // Stored as a string because source_ids holds strings.
                String houseid = "" + mHouseInfo.getId();
                // If the house is already in the chosen list, the user gets a toast and no request
                // is sent.
                for (KfdEntity.Data.SourceInfo source_info : data.sourceInfo) {
                    if(source_info.id == mHouseInfo.getId()){
                        AlertToast("看房单已有该房源");
                        return;
                    }
                }
                bcKfd(data, houseid);
            }
        });
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissKfdWindow();
            }
        });

        blank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissKfdWindow();
            }
        });
        //设置P弹出框大小
        popWindowKfd = new PopupWindow(view, -1, -2, true);
        popWindowKfd.setAnimationStyle(R.style.AnimationPop);
        popWindowKfd.setBackgroundDrawable(new BitmapDrawable());
        popWindowKfd.setFocusable(true);
        popWindowKfd.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * 保存看房单
     *
     * @param data
     */
    private void bcKfd(KfdEntity.Data data, String houseid) {
        // Sends the list's existing title and content back unchanged, together with the extended
        // id list.
        kfdParam.title = data.title;
        kfdParam.content = data.content;
        kfdParam.category = getCategory();
        // A new list each call, so ids from an earlier save never carry over. Existing ["12","15"]
        // plus house 20 gives ["12","15","20"].
        kfdParam.source_ids = new ArrayList<>();
        kfdParam.source_ids.addAll(data.source_ids);
        kfdParam.source_ids.add(houseid);
        kfdRequest = new KfdRequest(this);
        kfdRequest.xgkfd(data.id, kfdParam, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                if (response.response.code() == 200) {
                    if (response.result.code == 1000) {
                        AlertToast("已添加成功");
                        // The popup closes only on business code 1000. Any other result or a
                        // network failure leaves it open with no message.
                        dissmissKfdWindow();
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    private void getPay() {
        payRequest = new PayRequest(mContext);
        payRequest.getPayment(MoneyTypeBean.class, new OkHttpCallback<MoneyTypeBean>() {
            @Override
            public void onResponse(HttpResponse<MoneyTypeBean> response) throws IOException {
                if (response.response.code() == 200) {
                    // A false or missing VIP flag leaves isVip as it was.
                    if (response.result.agentVip != null) {
                        if (response.result.agentVip.isVip) {
                            isVip = response.result.agentVip.isVip;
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
     * 获取海报图片地址
     */
    private void getNewHb() {
        payRequest = new PayRequest(mContext);
        payRequest.getNewPics(HbPicEntity.class, new OkHttpCallback<HbPicEntity>() {
            @Override
            public void onResponse(HttpResponse<HbPicEntity> response) throws IOException {
                if (response.response.code() == 200) {
                    pData = response.result.data;
                    // A null data field leaves the previous singleBeanList untouched; the list is
                    // cleared only when new data is present.
                    if (pData != null) {
                        singleBeanList.clear();
                        // One FxUrlBean per single-source poster template, keeping server order.
                        for (int i = 0; i < pData.source_single.size(); i++) {
                            FxUrlBean fxUrlBean = new FxUrlBean();

                            HbPicEntity.Data.PicCommon picCommon = pData.source_single.get(i);
                            fxUrlBean.isVip = picCommon.isVip;
                            fxUrlBean.hasinfourl = picCommon.info_url.has_info;
                            fxUrlBean.noinfourl = picCommon.info_url.no_info;
                            fxUrlBean.id = picCommon.id;
                            singleBeanList.add(fxUrlBean);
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
     * 分享海报
     */
    private void fxhb() {
        Intent intent = new Intent(this, NewFxhbSingleDetailActivity.class);
        intent.putExtra("vip", isVip);
        intent.putExtra("bz", 3);
        intent.putExtra("category", getCategory());
        intent.putExtra("pics", (Serializable)singleBeanList);
        // Picture URLs are collected only when the house has edited pictures; otherwise an empty
        // list is sent.
        boolean isEdit = false;
        if (mHouseInfo.editPics != null && mHouseInfo.editPics.size() > 0) {
            isEdit = true;
        }

        ArrayList<String> urls = new ArrayList<>();
        if (isEdit) {
            // Only the first cover picture is added, and it always comes first.
            for (int i = 0; i < picturesList.size(); i++) {
                PictureBean bean = picturesList.get(i);
                if (bean.is_cover) {
                    urls.add(bean.getUrl());
                    break;
                }
            }

            for (int i = 0; i < picturesList.size(); i++) {
                PictureBean bean = picturesList.get(i);
                // Skips the cover, titles that are exactly empty, videos and VR panoramas. A null
                // title passes this filter.
                if (!bean.is_cover && !"".equals(bean.getTitle())
                        && !"视频".equals(bean.getTitle())
                        && !"VR全景图".equals(bean.getTitle())) {
                    urls.add(bean.getUrl());
                }
            }
        }
        intent.putStringArrayListExtra("urls", urls);
        intent.putExtra("data", mHouseInfo);
        // Sends the price text as shown, untrimmed, unlike fxpyq().
        intent.putExtra("price", binding.txtPrice.getText().toString());
        startActivity(intent);
    }
}
