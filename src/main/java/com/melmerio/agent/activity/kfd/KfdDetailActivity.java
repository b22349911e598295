/*
 * Shows one detail record fetched by the id passed in the intent: title, house count, update time,
 * text, a category tag and a list of houses. init reads the intent flags and then starts three
 * independent requests: the detail itself, the isVip flag and the poster template list. Their
 * results land in shared fields that the click handlers read later. The bj button and the share
 * popup open other screens, and onActivityResult reloads the record, closes this screen or passes
 * a result back, depending on which request returned.
 */
package com.melmerio.agent.activity.kfd;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.fenxianghaibao.NewFxhbMutiDetailActivity;
import com.melmerio.agent.activity.house.HouseDetailActivity2;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.FxUrlBean;
import com.melmerio.agent.entity.HbPicEntity;
import com.melmerio.agent.entity.KfdDetail;
import com.melmerio.agent.entity.MoneyTypeBean;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.KfdRequest;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.http.PayRequest;
import com.melmerio.agent.utils.PictureUtils;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class KfdDetailActivity extends BaseActivity {
    @ViewInject(R.id.wdkfd)
    private TextView wdkfd;
    @ViewInject(R.id.data)
    private TextView data;
    @ViewInject(R.id.tjy)
    private TextView tjy;
    @ViewInject(R.id.list)
    private ListView list;
    @ViewInject(R.id.bj)
    private TextView bj;
    @ViewInject(R.id.fxhk)
    private TextView fxhk;
    @ViewInject(R.id.category)
    private TextView txtcategory;

    private KfdRequest kfdRequest;
    private String id;
    /**
     * Chooses the role of the bj button. A value of 1 makes it a save button that opens the add
     * screen, and 2 makes it an edit button. Any other value leaves its visibility as the layout
     * sets it, while a click still takes the edit branch.
     */
    private int index;
    /**
     * Stays null until the first successful getDetail response. The share handler returns early
     * while it is null.
     */
    private KfdDetail.Data detail;
    private KfdHouseAdapter kfdHouseAdapter;
    /**
     * Permission flags read from the intent, each true when the caller omits it. candelete is only
     * forwarded to the edit screen.
     */
    private boolean canedit, candelete,canshare;
    private PopupWindow popWindowShare;
    private PayRequest payRequest;
    private HbPicEntity.Data pData;
    /**
     * Only ever changes from false to true, in getPay. It is forwarded to the poster screen.
     */
    private boolean isVip = false;
    /**
     * Filled by getNewHb with one entry per template and sent as a whole to the poster screen.
     */
    private List<FxUrlBean> mutiBeanList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kfddetail);
    }

    @Override
    public void init() {
        super.init();
        setTitleText("看房单详情");
        kfdRequest = new KfdRequest(mContext);
        payRequest = new PayRequest(mContext);
        index = getIntent().getIntExtra("index", 0);
        canedit = getIntent().getBooleanExtra("edit", true);
        candelete = getIntent().getBooleanExtra("delete", true);
        canshare = getIntent().getBooleanExtra("share",true);
        if (index == 1) {
            bj.setVisibility(View.VISIBLE);
            bj.setText("保存至我的");
        } else if (index == 2) {
            bj.setVisibility(View.VISIBLE);
            bj.setText("编辑");
        }
        id = getIntent().getStringExtra("id");
        // The three requests do not wait on each other and may answer in any order. A share tap
        // before getPay or getNewHb answers sends isVip as false and a template list that may
        // still be empty.
        getDetail();
        getPay();
        getNewHb();
    }

    /**
     * State changes only for a 200 response with a non-null agentVip whose isVip is true. A false
     * value, a missing agentVip, another status or a failure all leave isVip as it was.
     */
    private void getPay() {
        payRequest.getPayment(MoneyTypeBean.class, new OkHttpCallback<MoneyTypeBean>() {
            @Override
            public void onResponse(HttpResponse<MoneyTypeBean> response) throws IOException {
                if (response.response.code() == 200) {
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
     * Each 200 response replaces detail and redraws the screen through initData. This runs at
     * start and again when the edit screen returns result 1. Other statuses and failures change
     * nothing.
     */
    private void getDetail() {
        kfdRequest.getKfdDetail(id, KfdDetail.class, new OkHttpCallback<KfdDetail>() {
            @Override
            public void onResponse(HttpResponse<KfdDetail> response) throws IOException {
                if (response.response.code() == 200) {
                    detail = response.result.data;
                    initData();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    /**
     * Fills the header and installs a new adapter over detail.sourceInfo, so each reload discards
     * the previous adapter.
     */
    private void initData() {
        wdkfd.setText(detail.title);
        String source_num = "";
        // The count comes from source_ids, not sourceInfo, and a null list counts as 0. For
        // example, three ids give 3 followed by the label, then updated_at and its suffix.
        if (detail.source_ids != null) {
            source_num = detail.source_ids.size() + "房源 ";
        } else {
            source_num = 0 + "房源 ";
        }
        source_num += detail.updated_at + "更新";
        data.setText(source_num);
        tjy.setText(detail.content);
        // A null or empty category hides the tag. The one literal checked here gets the green
        // background, and every other value gets the blue one.
        if (!TextUtils.isEmpty(detail.category)) {
            txtcategory.setText(detail.category);
            txtcategory.setVisibility(View.VISIBLE);
            if ("出租".equals(detail.category)) {
                txtcategory.setBackground(getResources().getDrawable(R.drawable.bg_green1));
            } else {
                txtcategory.setBackground(getResources().getDrawable(R.drawable.bg_blue0));
            }
        } else {
            txtcategory.setVisibility(View.GONE);
        }
        // The adapter reads detail.category when it draws rows, so prices follow whichever detail
        // was loaded last.
        kfdHouseAdapter = new KfdHouseAdapter(mContext, detail.sourceInfo);
        list.setAdapter(kfdHouseAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 6 is the edit screen: result 1 refetches the record and result 2 closes this
        // screen. Request 66 is the add screen: result 1 is passed on to this screen's caller
        // before it closes. Other codes are ignored.
        if (requestCode == 6) {
            //编辑之后
            if (resultCode == 1) {
                getDetail();
            } else if (resultCode == 2) {
                finish();
            }
        } else if (requestCode == 66) {
            if (resultCode == 1) {
                setResult(1);
                finish();
            }
        }
    }

    /**
     * Copies each template in source_more into an FxUrlBean that holds its isVip flag, both info
     * URLs and its id, and appends it to mutiBeanList. Nothing here clears the list, and the
     * method runs once from init.
     */
    private void getNewHb() {
        payRequest = new PayRequest(mContext);
        payRequest.getNewPics(HbPicEntity.class, new OkHttpCallback<HbPicEntity>() {
            @Override
            public void onResponse(HttpResponse<HbPicEntity> response) throws IOException {
                if (response.response.code() == 200) {
                    pData = response.result.data;
                    if (null != pData) {
                        for (HbPicEntity.Data.PicCommon picCommon : pData.source_more) {
                            FxUrlBean f = new FxUrlBean();
                            f.isVip = picCommon.isVip;
                            f.hasinfourl = picCommon.info_url.has_info;
                            f.noinfourl = picCommon.info_url.no_info;
                            f.id = picCommon.id;
                            mutiBeanList.add(f);
                        }

                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });


    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens the house detail screen with the id of the adapter item at the tapped
                // position.
                startActivity(new Intent(mContext, HouseDetailActivity2.class).putExtra("id", kfdHouseAdapter.getItem(position).id));
            }
        });
        bj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (index == 1) {//保存至我的
                    Intent intent = new Intent(mContext, KfdAddActivity.class);
                    intent.putExtra("data", detail);
                    // The add screen receives the current detail with index 3. Its answer to
                    // request 66 is handled in onActivityResult.
                    intent.putExtra("index", 3);
                    startActivityForResult(intent, 66);
                } else {//编辑
                    // Any index other than 1 reaches this branch. Without edit permission, the
                    // only effect is a toast.
                    if (canedit) {
                        Intent intent = new Intent(mContext, KfdBjActivity.class);
                        intent.putExtra("data", detail);
                        intent.putExtra("delete", candelete);
                        startActivityForResult(intent, 6);
                    } else {
                        AlertToast("暂无编辑权限");
                    }
                }
            }
        });
        fxhk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(canshare){
                    // A tap before the detail has loaded does nothing.
                    if (detail == null) {
                        return;
                    }
                    // An empty category blocks sharing with a toast, before the popup opens.
                    if (TextUtils.isEmpty(detail.category)) {
                        AlertToast("请修改看房单的交易类型后，再进行分享");
                        return;
                    }
                    shareOperation();
                }else{
                    AlertToast("暂无分享权限");
                }
            }
        });
    }

    /**
     * Both share screens receive the title, content, id and cover image. The image uses the key
     * url here and curl in sharePyq.
     */
    private void shareWx() {
        Intent intent = new Intent(this, KfdShareWxActivity.class);
        intent.putExtra("title", detail.title);
        intent.putExtra("content", detail.content);
        intent.putExtra("id", detail.id);
        intent.putExtra("url", detail.cover_image);
        startActivity(intent);
    }

    private void sharePyq() {
        Intent intent = new Intent(this, KfdSharePyqActivity.class);
        intent.putExtra("curl", detail.cover_image);
        intent.putExtra("title", detail.title);
        intent.putExtra("id", detail.id);
        intent.putExtra("content", detail.content);
        startActivity(intent);
    }

    private void shareOperation() {
        // Closes any popup still showing, so a repeated tap does not leave the earlier window on
        // screen.
        dissmissShareWindow();
        View popView = View.inflate(KfdDetailActivity.this, R.layout.popwindow_share_operation2, null);
        TextView wx = (TextView) popView.findViewById(R.id.wx);
        TextView pyq = (TextView) popView.findViewById(R.id.pyq);
        TextView hbfx = (TextView) popView.findViewById(R.id.hbfx);
        TextView tex_cancel = (TextView) popView.findViewById(R.id.cancle);
        View blank = popView.findViewById(R.id.blank);
        wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareWx();
            }
        });
        pyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePyq();
            }
        });
        hbfx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //海报分享(多套)
                if (detail.source_ids == null || detail.source_ids.size() == 0) {
                    AlertToast("请选择房源");
                    return;
                }
                Intent intent = new Intent(mContext, NewFxhbMutiDetailActivity.class);
                intent.putExtra("bz", 1);
                intent.putExtra("tjy",detail.content);
                // Sends mutiBeanList as it stands at tap time, so it is empty if getNewHb has not
                // answered yet.
                intent.putExtra("pics", (Serializable) mutiBeanList);
                intent.putExtra("vip", isVip);
                intent.putExtra("kid",detail.id);
                // Collects the picture URLs of every house, in list order, into one flat list. A
                // house with a null or empty picture list adds nothing. For example, houses with
                // 2, 0 and 3 pictures give 5 URLs.
                ArrayList<String> picsUrl = new ArrayList<>();
                for (KfdDetail.Data.SourceInfo source:detail.sourceInfo){
                    if(source.all_source_pic!=null){
                        if(source.all_source_pic.size()>0){
                            picsUrl.addAll(source.all_source_pic);
                        }
                    }
                }
                intent.putStringArrayListExtra("urls",picsUrl);
                // The cast requires source_ids to be an ArrayList at runtime. Any other List type
                // throws ClassCastException here.
                intent.putStringArrayListExtra("ids",(ArrayList<String>) detail.source_ids);
                startActivity(intent);
            }
        });
        popView.measure(0, 0);
        popView.getMeasuredWidth();
        popView.getMeasuredHeight();
        tex_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissShareWindow();
            }
        });
        // A tap on the blank area closes the popup, the same as cancel.
        blank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissShareWindow();
            }
        });
        // The popup spans the full width at content height, takes focus, and is anchored to the
        // bottom centre of the window.
        popWindowShare = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popWindowShare.setAnimationStyle(R.style.AnimationPop);
        popWindowShare.setBackgroundDrawable(new BitmapDrawable());
        popWindowShare.setFocusable(true);
        popWindowShare.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Clearing the field after dismissing turns the next call into a no-op. With no popup showing,
     * the method does nothing.
     */
    private void dissmissShareWindow() {
        if (popWindowShare != null && popWindowShare.isShowing()) {
            popWindowShare.dismiss();
            popWindowShare = null;
        }

    }

    private void bczwdkfd() {
        kfdRequest.bczwd(id, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                if (response.response.code() == 200) {
                    AlertToast(response.result.message);
                    if (response.result.code == 1000) {
                        setResult(1);
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    /**
     * Row adapter for the houses. It reads the activity's detail.category for every row, so it
     * relies on initData creating it only after detail is set.
     */
    class KfdHouseAdapter extends BaseListAdapter<KfdDetail.Data.SourceInfo> {
        public KfdHouseAdapter(Context context, List<KfdDetail.Data.SourceInfo> datas) {
            super(context, datas);
        }

        /**
         * Stores the position in mPosition and redraws every row. getView here never reads
         * mPosition.
         */
        @Override
        public void updateUI(int position) {
            this.mPosition = position;
            notifyDataSetChanged();
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Each row is inflated once and keeps its injected holder in the view tag, so a
            // recycled view skips inflation and injection.
            ViewHolder viewHolder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_kfdfy, null);
                viewHolder = new ViewHolder();
                x.view().inject(viewHolder, convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            Glide.with(mContext).load(PictureUtils.buildGlideUrl(mDatas.get(position).source_image)).error(R.mipmap.icon_placeholder).into(viewHolder.photo);
            viewHolder.xq.setText(mDatas.get(position).community_name);
            String all = "";
            // The summary is house_type and arch_square, each followed by a space. A null field
            // prints as the text null.
            all = mDatas.get(position).house_type + " ";
            all = all + mDatas.get(position).arch_square + " ";
            viewHolder.data.setText(all);
            // With no category, the raw price is shown. The sale literal shows high_price with the
            // unit suffix, so 120 becomes 120万. Any other category shows lease_price with the
            // per-month suffix.
            if (TextUtils.isEmpty(detail.category)) {
                viewHolder.price.setText(mDatas.get(position).price);
            } else {
                if ("出售".equals(detail.category)) {
                    viewHolder.price.setText(mDatas.get(position).high_price + "万");
                } else {
                    viewHolder.price.setText(mDatas.get(position).lease_price + "元/月");
                }
            }


            // The line layout is hidden on every row.
            viewHolder.line.setVisibility(View.GONE);

            return convertView;
        }

        class ViewHolder {
            @ViewInject(R.id.photo)
            ImageView photo;
            @ViewInject(R.id.xq)
            TextView xq;
            @ViewInject(R.id.data)
            TextView data;
            @ViewInject(R.id.price)
            TextView price;
            @ViewInject(R.id.unit)
            TextView unit;
            @ViewInject(R.id.line)
            LinearLayout line;
        }
    }
}
