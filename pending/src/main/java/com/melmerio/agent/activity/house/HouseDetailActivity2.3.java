package com.melmerio.agent.activity.house;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.baocuo.ReportErrorHouseActivity1;
import com.melmerio.agent.activity.house.adapter.OpenMobileListAdapter;
import com.melmerio.agent.activity.zhuangxiu.ZxAddCpActivity;
import com.melmerio.agent.databinding.ActivityHouseDetail2Binding;
import com.melmerio.agent.entity.BaseObject;
import com.melmerio.agent.entity.HouseInfo;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class HouseDetailActivity2 extends BaseActivity implements OpenMobileListAdapter.EventCallBack  {

    private ActivityHouseDetail2Binding binding;

    private int mHouseId;

    private String mCategory;

    private HouseInfo mHouseInfo; // 房源基本信息

    private PopupWindow popWindowOper;

    private TypeAdapter typeAdapter;

    private TypeAdapter ywAdapter;

    private boolean isTp=false;

    private String contentPluss;

    private String location;

    /**
     * Opens the WeChat share screen for this house after calling showShare1(). Price, area and
     * room type are copied from the displayed text views, trimmed, so the share shows exactly what
     * this screen shows.
     */
    private void fxwx(){
        showShare1();
        Intent intent =  new Intent(this,ShareWxActivity.class);
        intent.putExtra("houseid",mHouseInfo.getId());
        //房源标题
        intent.putExtra("title",mHouseInfo.communityName);
        //房源地址
        intent.putExtra("address",mHouseInfo.getAddress());
        //房源标签
        intent.putExtra("content",contentPluss);
        //房价
        intent.putExtra("price",binding.txtPrice.getText().toString().trim());
        //面积
        intent.putExtra("area",binding.txtArea.getText().toString().trim());
        //房型
        intent.putExtra("roomType",binding.txtRoomType.getText().toString().trim());

        // A non-empty mCategory always wins. Otherwise the house category is used, with "租售" sent
        // as "出售", and an empty category defaults to "出售". For example, mCategory "" and category
        // "出租" sends "出租".
        if(TextUtils.isEmpty(mCategory)){
            if(!TextUtils.isEmpty(mHouseInfo.category)){
                if("租售".equals(mHouseInfo.category)){
                    intent.putExtra("type", "出售");
                }else{
                    intent.putExtra("type", mHouseInfo.category);
                }
            }else{
                intent.putExtra("type", "出售");
            }
        }else{
            intent.putExtra("type", mCategory);
        }
        // No "url" extra is sent when cover_img is empty. The "!t800" suffix is appended only when
        // isTp is false.
        if(!TextUtils.isEmpty(mHouseInfo.cover_img)){
            if(isTp){
                intent.putExtra("url", mHouseInfo.cover_img);
            }else{
                intent.putExtra("url", mHouseInfo.cover_img+"!t800");
            }
        }
        intent.putExtra("syn",mHouseInfo.crm_is_sync);
        startActivity(intent);
    }

    /**
     * The reference is cleared only when the window is showing, so a window that was built but not
     * showing keeps its reference.
     */
    private void dissmissOperWindow() {
        if (popWindowOper != null && popWindowOper.isShowing()) {
            popWindowOper.dismiss();
            popWindowOper = null;
        }
    }

    /**
     * Builds and shows the full-screen operations popup. It has two grids (house management and
     * business actions) plus fixed shortcut rows whose icons and listeners depend on mHouseInfo.
     */
    private void moreOperate() {
        // Dismisses any open popup first, so only one operations window is on screen at a time.
        dissmissOperWindow();
        final View contentView = View.inflate(this, R.layout.popwindow_more_operation, null);
        final GridView gridView = contentView.findViewById(R.id.gridview);
        final GridView ywGridView = contentView.findViewById(R.id.ywgridview);
        final TextView fengpanText=contentView.findViewById(R.id.fengpan);
        final ImageView imgSk=contentView.findViewById(R.id.imgsk);
        final ImageView imgYs=contentView.findViewById(R.id.imgys);
        final ImageView imgWt=contentView.findViewById(R.id.imgwt);
        final ImageView imgFp=contentView.findViewById(R.id.imgfp);
        final ImageView imgStart=contentView.findViewById(R.id.start);
        final LinearLayout llBc =contentView.findViewById(R.id.ll_bc);
        final LinearLayout llFp =contentView.findViewById(R.id.ll_fp);
        final LinearLayout llWx =contentView.findViewById(R.id.ll_wx);
        final LinearLayout llTb =contentView.findViewById(R.id.ll_tb);
        final LinearLayout llGenjin =contentView.findViewById(R.id.ll_genjin);
        final LinearLayout llShikan =contentView.findViewById(R.id.ll_shikan);
        final LinearLayout llWeituo =contentView.findViewById(R.id.ll_weituo);
        final LinearLayout llYaoshi =contentView.findViewById(R.id.ll_yaoshi);
        final LinearLayout llMtk =contentView.findViewById(R.id.ll_mtk);
        final LinearLayout llZx =contentView.findViewById(R.id.ll_zx);
        final ImageView cancleView = contentView.findViewById(R.id.cancle);
        final View blankView = contentView.findViewById(R.id.blank);

        // First grid order: edit, price adjust, maintenance (tianjin only), VR, video, picture
        // management (only with upload permission), status, store-best toggle, sync toggle,
        // reflection.
        List<BaseObject> mList = new ArrayList<>();

        BaseObject editObj = new BaseObject(0, "编辑房源", "");
        BaseObject ddfyObj = new BaseObject(0, "情报房源", "");
        BaseObject kctpObj = new BaseObject(0, "媒体库", "");
        BaseObject maintainObj = null;
        BaseObject tjObj;
        BaseObject fyztObj;
        BaseObject tuiguangObj = null;
        // Only the "tianjin" location adds the maintenance item. The price-adjust and status items
        // are the same in both branches.
        if("tianjin".equals(location)){
            tjObj = new BaseObject(0, "调价", "");
            maintainObj = new BaseObject(0, "维护状态", "");
            tuiguangObj = new BaseObject(0, "联系电话", "");
            fyztObj = new BaseObject(0, "房源状态", "");
        }else{
            tjObj = new BaseObject(0, "调价", "");
            fyztObj = new BaseObject(0, "房源状态", "");
        }
        BaseObject vrhjObj = null;
        BaseObject splObj = null;
        BaseObject img_mana = null;
        // The VR, video and picture items exist only when labels.tags is present. Their third
        // field is "1" when the tag is in the list and "0" when it is not.
        if(mHouseInfo!=null&&mHouseInfo.labels!=null&&mHouseInfo.labels.tags!=null){
            if(mHouseInfo.labels.tags.contains("pic")){
                img_mana=new BaseObject(0, "图片管理", "1");
            }else{
                img_mana=new BaseObject(0, "图片管理", "0");
            }
            if(mHouseInfo.labels.tags.contains("vr")){
                vrhjObj=new BaseObject(0, "VR全景", "1");
            }else{
                vrhjObj=new BaseObject(0, "VR全景", "0");
            }
            if(mHouseInfo.labels.tags.contains("video")){
                splObj=new BaseObject(0, "视频管理", "1");
            }else{
                splObj=new BaseObject(0, "视频管理", "0");
            }
        }
        mList.add(editObj);
        mList.add(tjObj);
        if(maintainObj!=null) mList.add(maintainObj);
        if(vrhjObj!=null) mList.add(vrhjObj);
        if(splObj!=null) mList.add(splObj);
        //有上传图片权限时才添加图片管理
        if(img_mana!=null&&mHouseInfo!=null&&mHouseInfo.permissions!=null&&mHouseInfo.permissions.if_upload_source_pic){
            mList.add(img_mana);
        }
        mList.add(fyztObj);
        if(mHouseInfo!=null){
            // A crm_store_is_best of "0" offers "set"; any other value, including null, offers
            // "cancel".
            if(mHouseInfo.crm_can_store_best){
                if("0".equals(mHouseInfo.crm_store_is_best)){
                    BaseObject znobj =new BaseObject(0, "设为店长优选", "");
                    mList.add(znobj);
                }else{
                    BaseObject znobj =new BaseObject(0, "取消店长优选", "");
                    mList.add(znobj);
                }
            }
            // A crm_is_sync of "0" offers listing; any other value, including null, offers
            // delisting.
            if("0".equals(mHouseInfo.crm_is_sync)){
                mList.add(new BaseObject(0, "网店上架", ""));
            }else{
                mList.add(new BaseObject(0, "网店下架", ""));
            }
            if (mHouseInfo.is_reflection) mList.add(ddfyObj);
        }
        typeAdapter = new TypeAdapter(mContext, mList);
        gridView.setAdapter(typeAdapter);

        // Without house info, the first grid is filled but the second grid, listeners and popup
        // are never created, so nothing is shown.
        if(mHouseInfo==null) return;
        List<BaseObject> mListOper = new ArrayList<>();
        BaseObject genjinObj = new BaseObject(0, "跟进", "");
        BaseObject shikanObj=null;
        // In the second grid, the third field is "1" when the related id is non-empty. The same
        // emptiness checks choose the shortcut icons further down, so both stay in step.
        if(TextUtils.isEmpty(mHouseInfo.survey_id)){
            shikanObj=new BaseObject(0, "实勘", "0");
        }else{
            shikanObj=new BaseObject(0, "实勘", "1");
        }
        BaseObject yaoshiObj=null;
        if(TextUtils.isEmpty(mHouseInfo.key_person_id)){
            yaoshiObj=new BaseObject(0, "钥匙", "0");
        }else{
            yaoshiObj=new BaseObject(0, "钥匙", "1");
        }
        BaseObject weituoObj=null;
        if(TextUtils.isEmpty(mHouseInfo.only_person_id)){
            weituoObj=new BaseObject(0, "委托", "0");
        }else{
            weituoObj=new BaseObject(0, "委托", "1");
        }
        BaseObject fpObj=null;
        // A null source_lock means the house is not locked. This decides both the item label here
        // and the lock or unlock path in the click handler.
        if(mHouseInfo.source_lock==null){
            fpObj=new BaseObject(0, "封盘", "");
        }else{
            fpObj=new BaseObject(0, "已封盘", "");
        }
        BaseObject bcObj = new BaseObject(0, "报错", "");
        BaseObject pttbObj = new BaseObject(0, "平台同步", "");
        BaseObject mtkObj =new BaseObject(0, "媒体库", "");
        BaseObject wxObj = null;
        if(mHouseInfo.permissions.if_invalid_button){
            wxObj=new BaseObject(0, "无效房源", "");
        }
        mListOper.add(genjinObj);
        mListOper.add(shikanObj);
        mListOper.add(yaoshiObj);
        mListOper.add(weituoObj);
        mListOper.add(fpObj);
        mListOper.add(bcObj);
        mListOper.add(pttbObj);
        mListOper.add(mtkObj);
        if (wxObj != null) mListOper.add(wxObj);
        mListOper.add(new BaseObject(0, "转录装修", ""));
        ywAdapter = new TypeAdapter(mContext, mListOper);
        ywGridView.setAdapter(ywAdapter);
        // Both states use the same icon. Only the label and the visibility of imgStart change.
        if(mHouseInfo.source_lock==null){
            fengpanText.setText("封盘");
            imgFp.setImageResource(R.mipmap.fengpan1);
            imgStart.setVisibility(View.GONE);
        }else{
            fengpanText.setText("已封盘");
            imgFp.setImageResource(R.mipmap.fengpan1);
            imgStart.setVisibility(View.VISIBLE);
        }
        if(TextUtils.isEmpty(mHouseInfo.survey_id)){
            imgSk.setImageResource(R.mipmap.op_nshikan);
        }else{
            imgSk.setImageResource(R.mipmap.op_shikan);
        }
        if(TextUtils.isEmpty(mHouseInfo.key_person_id)){
            imgYs.setImageResource(R.mipmap.op_nyaoshi);
        }else{
            imgYs.setImageResource(R.mipmap.op_yaoshi);
        }
        if(TextUtils.isEmpty(mHouseInfo.only_person_id)){
            imgWt.setImageResource(R.mipmap.op_nweituo);
        }else{
            imgWt.setImageResource(R.mipmap.op_weituo);
        }

        //没有无效房源权限时隐藏该入口
        if(mHouseInfo.permissions.if_invalid_button){
            llWx.setVisibility(View.VISIBLE);
        }else{
            // INVISIBLE rather than GONE keeps the entry's space, so the other shortcuts do not
            // shift.
            llWx.setVisibility(View.INVISIBLE);
        }

        // Measures the content with unspecified size specs.
        contentView.measure(0, 0);

        llGenjin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                opTrack();
            }
        });
        llShikan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                opSk("1");
            }
        });
        llWeituo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                opOnly("1");
            }
        });
        llYaoshi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                opKey("1");
            }
        });
        llFp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This check runs before the popup is dismissed, so a "no permission" toast leaves
                // the window open.
                if (!mHouseInfo.is_source_lock_open) {
                    AlertToast("无权限");
                    return;
                }
                dissmissOperWindow();
                // Unlocked houses go to BlockHouseActivity with request code 16. Locked houses go
                // to DeblockHouseActivity with request code 20. Report uses 0 and platform sync
                // uses 666.
                if(mHouseInfo.source_lock==null){
                    if(mHouseInfo.permissions.if_lock_can){
                        startActivityForResult(new Intent(HouseDetailActivity2.this, BlockHouseActivity.class)
                                        .putExtra("id", "" + mHouseInfo.getId())
                                        .putStringArrayListExtra("way", (ArrayList<String>) mHouseInfo.plate_type)
                                        .putExtra("time", mHouseInfo.source_lock_max_time)
                                        .putExtra("uuid", mHouseInfo.getUuid())
                                        .putExtra("name", mHouseInfo.communityName)
                                        .putExtra("info", mHouseInfo.lock_source_info),
                                16);
                    }else{
                        AlertToast(mHouseInfo.permissions.if_lock_message);
                    }
                }else{
                    if(mHouseInfo.permissions.if_lock_cancel_can){
                        // "urls" is always sent, and is empty when the lock has no pictures.
                        ArrayList<String> urls = new ArrayList<>();
                        if (mHouseInfo.source_lock.locked_pic != null && mHouseInfo.source_lock.locked_pic.size() > 0) {
                            for (HouseInfo.SourceLock.Pic it : mHouseInfo.source_lock.locked_pic) {
                                urls.add(it.url);
                            }
                        }
                        startActivityForResult(new Intent(HouseDetailActivity2.this, DeblockHouseActivity.class)
                                        .putExtra("id", "" + mHouseInfo.getId())
                                        .putExtra("lockway",mHouseInfo.source_lock.locked_way)
                                        .putExtra("reason",mHouseInfo.source_lock.close_reason)
                                        .putExtra("dec",mHouseInfo.source_lock.locked_description)
                                        .putExtra("time",mHouseInfo.source_lock.locked_end)
                                        .putExtra("person",mHouseInfo.source_lock.org_title)
                                        .putStringArrayListExtra("urls",urls),
                                20);
                    }else{
                        AlertToast(mHouseInfo.permissions.if_lock_cancel_message);
                    }
                }
            }
        });
        llBc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dissmissOperWindow();
                // Reporting is refused only when permissions exist and if_report is false. With
                // null permissions the report screen opens.
                if(mHouseInfo!=null&&mHouseInfo.permissions!=null&&!mHouseInfo.permissions.if_report){
                    AlertToastView(R.mipmap.icon_warn,mHouseInfo.permissions.if_report_message);
                    return;
                }
                Intent intent = new Intent(HouseDetailActivity2.this, ReportErrorHouseActivity1.class);
                intent.putExtra("id", mHouseId);
                intent.putExtra("community_type", mHouseInfo.communityType);
                intent.putExtra("price", mHouseInfo.getPrice());
                intent.putExtra("lprice", mHouseInfo.low_price);
                intent.putExtra("leaseprice", mHouseInfo.lease_price);
                intent.putExtra("lleaseprice", mHouseInfo.low_lease_price);
                if (mHouseInfo != null) {
                    intent.putExtra("uuid", mHouseInfo.getUuid());
                }
                startActivityForResult(intent, 0);
            }
        });
        llWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirming dismisses the popup, then the dialog, then calls invalidHouse().
                // Cancelling closes only the dialog and leaves the popup open.
                showDialog("无效房源?", "无效房源后无法恢复!", "确定", "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dissmissOperWindow();
                        hideDialog();
                        invalidHouse();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        hideDialog();
                    }
                });
            }
        });
        llTb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(HouseDetailActivity2.this, HouseTbActivity.class);
                intent.putExtra("id", mHouseId);
                startActivityForResult(intent, 666);
            }
        });
        llMtk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, HouseMtkCpActivity.class);
                intent.putExtra("id",mHouseId);
                intent.putExtra("cname",mHouseInfo.communityName);
                startActivity(intent);
            }
        });
        llZx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, ZxAddCpActivity.class);
                intent.putExtra("hid",mHouseId);
                intent.putExtra("name",mHouseInfo.username);
                intent.putExtra("community",mHouseInfo.communityName);
                intent.putExtra("room",mHouseInfo.room);
                intent.putExtra("mianji",mHouseInfo.getArchSquare());
                startActivity(intent);
            }
        });

        cancleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dissmissOperWindow();
            }
        });
        blankView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dissmissOperWindow();
            }
        });
        // 创建全屏的操作弹窗
        popWindowOper = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popWindowOper.setAnimationStyle(R.style.AnimationPop);
        // A non-null background lets touches outside the window and the back key dismiss it on
        // older platform versions.
        popWindowOper.setBackgroundDrawable(new BitmapDrawable());
        popWindowOper.setFocusable(true);
        // With clipping off, the window may extend past the screen bounds, so it covers the whole
        // screen.
        popWindowOper.setClippingEnabled(false);
        popWindowOper.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Uses reflection to set PopupWindow's private mLayoutInScreen, so the window is laid out in
     * screen coordinates. If the field is missing or not accessible, the error is only printed and
     * the window is left as it was.
     */
    public void setPopWindow(PopupWindow window) {
        if (window != null) {
            try {
                Field mLayoutInScreen = PopupWindow.class.getDeclaredField("mLayoutInScreen");
                mLayoutInScreen.setAccessible(true);
                mLayoutInScreen.set(window, true);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }
}
