package com.melmerio.agent.activity.house;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.house.adapter.OpenMobileListAdapter;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.entity.BaseObject;
import com.melmerio.agent.entity.GetMobiles;
import com.melmerio.agent.entity.HouseContactResult;
import com.melmerio.agent.entity.HouseInfo;
import com.melmerio.agent.entity.LookMobileResponse;
import com.melmerio.agent.entity.Mobile;
import com.melmerio.agent.http.HouseRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.utils.OkHttpUtil;
import com.melmerio.agent.widget.LoadingDialog;
import com.melmerio.agent.widget.MorePopupWindow;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class HouseDetailActivity2 extends BaseActivity implements OpenMobileListAdapter.EventCallBack {
    /**
     * A new popup is created on every showMore1 call, so this only ever refers to the most recent
     * one.
     */
    MorePopupWindow testPopupWindow;
    private MobileListAdapter1 mobileListAdapter1;
    private HouseInfo mHouseInfo;
    private HouseRequest mHouseRequest;
    private GetMobiles getMobiles;
    private int mindex = 1;
    private int mPosition = -1;
    private int indexM = 1;
    /**
     * 显示更多操作界面
     */
    private void showMore1(View view, final Mobile mobile) {

        testPopupWindow = new MorePopupWindow(mContext, R.layout.layout_operate);

        TextView bianji, jyqy, shanchu;
        View testPopView = testPopupWindow.getContentView();
        bianji = (TextView) testPopView.findViewById(R.id.bianji);
        jyqy = (TextView) testPopView.findViewById(R.id.jyqy);
        shanchu = (TextView) testPopView.findViewById(R.id.shanchu);



        // Edit and enable/disable share one permission flag.
        if (mobile.if_edit) {
            bianji.setVisibility(View.VISIBLE);
            jyqy.setVisibility(View.VISIBLE);

        } else {
            bianji.setVisibility(View.GONE);
            jyqy.setVisibility(View.GONE);
        }

        // The main number can never be deleted from here, even when if_delete is set.
        if (mobile.if_delete && !mobile.main_num) {
            shanchu.setVisibility(View.VISIBLE);

        } else {
            shanchu.setVisibility(View.GONE);
        }

        // The label names the action, so a contact that can currently take calls is offered "禁用"
        // (disable).
        if (mobile.if_green_call) {
            jyqy.setText("禁用");
        } else {
            jyqy.setText("启用");

        }


        //编辑
        bianji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideMoreOper1();
                Intent intent = new Intent(mContext, EditHouseContactActivity.class);
                intent.putExtra("mobile", (Parcelable) mobile);
                // Request code 33 marks this edit when the result comes back.
                startActivityForResult(intent, 33);
            }
        });

        //禁用启用
        jyqy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both branches send the same request. The server is expected to flip the state
                // for this id, so the current state only decides the label.
                if (mobile.if_green_call) {
                    for (Mobile mobile1 : mobileListAdapter1.getDataSource()) {
                        if (mobile1.if_green_call) {
                        }
                    }
                    setCallable(mobile.id);
                    // 禁用
                } else {
                    // 启用
                    setCallable(mobile.id);
                }

                hideMoreOper1();


            }
        });

        //删除
        shanchu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showDialog("确定删除该联系人吗？", null, "确定", "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The popup is closed only on confirm; cancelling leaves it open.
                        dialog.dismiss();
                        deleteContact(mobile);
                        hideMoreOper1();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

            }
        });

        // Passing 0 for both specs means UNSPECIFIED, so the view reports its natural content
        // size. The popup is not shown yet, so its width would otherwise be 0.
        testPopView.measure(0,0);
        int w = testPopView.getMeasuredWidth();
        int h = testPopView.getMeasuredHeight();

        // The offset right-aligns the popup with the anchor. For a popup 300 px wide under a 60 px
        // anchor, xoff is -240, and the extra -40 below moves it 40 px further left.
        int xoff  = -(testPopView.getMeasuredWidth()-view.getWidth());
        // On API 25 and below the popup is placed at absolute screen coordinates, taken from the
        // anchor's on-screen location, 20 px below its bottom. Newer versions drop it down
        // relative to the anchor, 10 px below.
        if(Build.VERSION.SDK_INT<=25){

            int[] location = new int[2];
            view.getLocationOnScreen(location);
            testPopupWindow.showAtLocation(this.getWindow().getDecorView(), Gravity.NO_GRAVITY,
                    location[0] + xoff-40, location[1] + view.getHeight()+20);
        }else{
            testPopupWindow.showAsDropDown(view, xoff-40, 10);
        }

    }
    private void deleteContact(Mobile mobile) {
        if (mobile == null) {
            return;
        }
        showProgressDialog();
        mHouseRequest.deleteMobile(mobile.id, HouseContactResult.class, new OkHttpCallback<HouseContactResult>() {


            @Override
            public void onResponse(HttpResponse<HouseContactResult> response) {
                hideProgressDialog();
                // Success needs both HTTP 200 and business code 1000. The server message is
                // toasted on either business outcome.
                if(response.response.code() == 200){
                    if (response.result.code == 1000) {
                        // getMobiles.data and the adapter are replaced together so both hold the
                        // server's current list.
                        getMobiles.data = response.result.mobiles;
                        mobileListAdapter1.setDataSource(response.result.mobiles);
                        // Result code 2 tells the calling screen that the contact list changed.
                        setResult(2);
                    }
                    AlertToast(response.result.message);

                }else
                    AlertToast(getString(R.string.network_error));
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                AlertToast(getString(R.string.network_error));
            }
        });
    }
    /**
     * 禁用启用
     * @param mobileId
     */
    private void setCallable(String mobileId) {
        showProgressDialog();
        mHouseRequest.setCallableNew(mobileId, HouseContactResult.class, new OkHttpCallback<HouseContactResult>() {

            @Override
            public void onResponse(HttpResponse<HouseContactResult> response) {
                hideProgressDialog();
                if(response.response.code() == 200){
                    if (response.result.code == 1000) {
                        getMobiles.data = response.result.mobiles;
                        mobileListAdapter1.setDataSource(response.result.mobiles);
                        setResult(2);
                    } else {
                        // Redraws rows from the unchanged list so any toggle shown in the UI falls
                        // back to the stored state.
                        mobileListAdapter1.notifyDataSetChanged();

                    }
                    AlertToast(response.result.message);
                }else {
                    AlertToast(getString(R.string.network_error));
                    mobileListAdapter1.notifyDataSetChanged();

                }

            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                AlertToast(getString(R.string.network_error));
                mobileListAdapter1.notifyDataSetChanged();

            }

        });
    }

    /**
     * The request needs the house id plus the type and id of the contact at this position.
     */
    private void lookMobile1(final int position) {
        LoadingDialog.showLoadingDialog(mContext);
        mHouseRequest.lookMobile(mHouseInfo.getId(), ((Mobile) mobileListAdapter1.getItem(position)).type, ((Mobile) mobileListAdapter1.getItem(position)).id, LookMobileResponse.class, new OkHttpCallback<LookMobileResponse>() {


            @Override
            public void onResponse(HttpResponse<LookMobileResponse> response) {
                LoadingDialog.dismissLoadingDialog();
                if(response.response.code() == 200){
                    if (response.result.code == 1000) {
                        showMobileDialogs(response.result, (Mobile) mobileListAdapter1.getItem(position));
                    } else {
                        showAlernDialog(response.result.message);
                    }

                }else
                    AlertToast(getString(R.string.network_error));
            }

            @Override
            public void onFailure(Call call, IOException e) {
                LoadingDialog.dismissLoadingDialog();
                // The exception text is shown only when it is exactly the offline message; any
                // other failure shows the generic network error.
                AlertToast("网络不可用,请检查网络".equals(e.getMessage())?e.getMessage():getString(R.string.network_error));
            }
        });
    }


    /**
     * 联系人列表显示
     */
    class MobileListAdapter1 extends BaseListAdapter<Mobile> {

        protected Context mContext;
        protected int mPosition1 = -1;
        private boolean if_view_mobile;
        private boolean if_mobile;
        private List<Mobile> mobileList;
        public MobileListAdapter1(Context context, boolean if_view_mobile, boolean if_mobile, List<Mobile> dataSource) {
            super(context, dataSource);
            this.mContext = context;
            this.mobileList = dataSource;
            this.if_view_mobile = if_view_mobile;
            this.if_mobile = if_mobile;
        }

        /**
         * This replaces the list reference without copying it and without calling
         * super.setDataSource.
         */
        public void setData(boolean if_view_mobile, boolean if_mobile ,List<Mobile> mobiles) {
            this.mobileList = mobiles;
            this.if_view_mobile = if_view_mobile;
            this.if_mobile = if_mobile;
            notifyDataSetChanged();

        }

        @Override
        public int getCount() {
            return mobileList == null ? 0 : mobileList.size();
        }

        @Override
        public void setDataSource(List<Mobile> dataSource) {
            List<Mobile> mobiles = new ArrayList<>();
            if (dataSource != null && dataSource.size() > 0) {
                for (Mobile mobile : dataSource) {
                    mobiles.add(mobile);
                }
            }
            this.mobileList = mobiles;
            super.setDataSource(dataSource);
        }

        @Override
        public void updateUI(int position) {

        }

        @Override
        public View getView(final int position, View view, ViewGroup parent) {
            ViewHolder viewHolder;
            if (view == null) {
                viewHolder = new ViewHolder();
                view = LayoutInflater.from(mContext).inflate(R.layout.item_mobile1, null);
                x.view().inject(viewHolder, view);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }

            final Mobile mobile = mobileList.get(position);
            if (!TextUtils.isEmpty(mobile.username)) {
                // Names longer than 4 characters are masked to the first two plus "**"; for
                // example "abcdef" becomes "ab**". Shorter names are shown in full.
                if (mobile.username.length() > 4) {
                    viewHolder.name.setText(mobile.username.substring(0, 2) + "**");
                } else {
                    viewHolder.name.setText(mobile.username);
                }
            } else {
                viewHolder.name.setText("");
            }
            //是否是主要联系人
            if (!TextUtils.isEmpty(mobile.is_master) && mobile.is_master.equals("true")) {
                viewHolder.tvMasterData.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tvMasterData.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(mobile.display_mobile)) {
                viewHolder.tvDisplayMobile.setVisibility(View.VISIBLE);
                viewHolder.tvDisplayMobile.setText(mobile.display_mobile);
            } else {
                viewHolder.tvDisplayMobile.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(mobile.sex)) {
                viewHolder.sex.setText("/" + mobile.sex);

            } else {
                viewHolder.sex.setText("");
            }
            if (!TextUtils.isEmpty(mobile.relation)) {
                viewHolder.role.setText(mobile.relation);
            } else {
                viewHolder.role.setText("");
            }


            // The view and call buttons only make sense when a number exists.
            if (!TextUtils.isEmpty(mobile.mobile)) {
                viewHolder.see.setVisibility(View.VISIBLE);
                viewHolder.call.setVisibility(View.VISIBLE);
            } else {
                viewHolder.see.setVisibility(View.GONE);
                viewHolder.call.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(mobile.wechat)) {
                viewHolder.weixin.setVisibility(View.VISIBLE);
            } else {
                viewHolder.weixin.setVisibility(View.GONE);
            }

            if (mobile.main_num) {
                viewHolder.call.setImageResource(R.mipmap.mobile_call1);
                if(OkHttpUtil.isHasSafety){
                    if(mobile.isSafety){
                        viewHolder.call.setImageResource(R.mipmap.mobile_call1);
                    }else {
                        viewHolder.call.setImageResource(R.mipmap.jb);
                    }

                }
            } else {
                viewHolder.call.setImageResource(R.mipmap.jb1);

            }
/**
 * 是否显示眼睛，和微信图标
 */

            if (mobile.if_view_mobile) {
                viewHolder.see.setImageResource(R.mipmap.mobile_look3);
                viewHolder.weixin.setImageResource(R.mipmap.weixin2);
            } else {
                viewHolder.see.setImageResource(R.mipmap.mobile_look4);
                viewHolder.weixin.setImageResource(R.mipmap.weixin1);
            }


            //不能编辑，且不能删除或为主要电话时，不显示更多按钮
            if (!mobile.if_edit && (!mobile.if_delete || mobile.main_num)) {
                viewHolder.more.setVisibility(View.GONE);
            } else {
                viewHolder.more.setVisibility(View.VISIBLE);
            }

            viewHolder.call.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // With the risk check on, a contact that passes it follows the same path as
                    // when the check is off. A contact that fails goes to the prompt instead.
                    if(OkHttpUtil.isHasSafety){//判断是否开启风险

                        // The counters are reset to 1 before a new call attempt starts.
                        mindex = 1;
                        MobileListAdapter1.this.mPosition = position;

                        if(mobile.isSafety){//风险判断通过
                            if(mobile.main_num){
                                // When owner calls are not direct, a caller list is required:
                                // without one the click does nothing, and with one a choice dialog
                                // opens. Direct calls dial immediately.
                                if(!mHouseInfo.is_call_owner){
                                    if(null==mHouseInfo.callers){
                                        return;
                                    }
                                    // Calling is blocked until any pending phone follow-up has
                                    // been entered.
                                    if(checkBlgj()){
                                        showCallDialog(position);
                                    }else{
                                        AlertToastCenter("您有电话跟进信息尚未录入，请点击房源详情页悬浮窗录入电话跟进信息");
                                    }

                                }else{

                                    if(checkBlgj()){
                                        call(mobile.id,mobile.type, position);
                                    }else{
                                        AlertToastCenter("您有电话跟进信息尚未录入，请点击房源详情页悬浮窗录入电话跟进信息");
                                    }
                                }
                            }else{
                                AlertToast("电话禁止拨打");
                            }
                        }else{//风险识别不通过
                            // Finds the first house contact with the same type. It stays 0 if none
                            // matches.
                            int index= 0;
                            for (int i = 0; i < mHouseInfo.mobiles.size(); i++) {
                                if(mobile.type.equals(mHouseInfo.mobiles.get(i).type)){
                                    index = i;
                                    break;
                                }
                            }
                            indexM = 1;
                            Tishi(index);
                        }
                    }else {
                        if(mobile.main_num) {
                            if(!mHouseInfo.is_call_owner){
                                if(null==mHouseInfo.callers){
                                    return;
                                }
                                if(checkBlgj()){
                                    showCallDialog(position);
                                }else{
                                    AlertToastCenter("您有电话跟进信息尚未录入，请点击房源详情页悬浮窗录入电话跟进信息");
                                }

                            }else{


                                if(checkBlgj()){
                                    call(mobile.id,mobile.type, position);
                                }else{
                                    AlertToastCenter("您有电话跟进信息尚未录入，请点击房源详情页悬浮窗录入电话跟进信息");
                                }
                            }

                        }else{
                            AlertToast("电话禁止拨打");
                        }
                    }
                }
            });


            viewHolder.see.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Permission is checked per contact at click time.
                    if (mobile.if_view_mobile) {
                        lookMobile1(position);
                    } else {
                        AlertToast("暂无操作权限");
                    }
                }
            });

            viewHolder.weixin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mobile.if_view_mobile) {
                        String mobileId = mobile.id;
                        lookWeixin(mobileId);
                    } else {
                        AlertToast("暂无操作权限");
                    }

                }
            });

            viewHolder.more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The popup is anchored to this row's "more" button.
                    showMore1(viewHolder.more, mobile);
                }
            });

            return view;
        }


        class ViewHolder {
            @ViewInject(R.id.name)
            TextView name;

            @ViewInject(R.id.tv_master_data)
            TextView tvMasterData;
            @ViewInject(R.id.tv_display_mobile)
            TextView tvDisplayMobile;

            @ViewInject(R.id.sex)
            TextView sex;

            @ViewInject(R.id.role)
            TextView role;

            @ViewInject(R.id.see)
            ImageView see;

            @ViewInject(R.id.call)
            ImageView call;

            @ViewInject(R.id.weixin)
            ImageView weixin;

            @ViewInject(R.id.more)
            ImageView more;
        }
    }

    /**
     * Tracks a single selected row.
     */
    public class TypeAdapter extends BaseListAdapter<BaseObject> {

        private int mUpdatePos = -1;
        ViewHolder viewHolder;

        public TypeAdapter(Context context, List<BaseObject> dataSource) {
            super(context, dataSource);
        }

        @Override
        public void updateUI(int position) {
            // Stores the selection and redraws so the rows can reflect it.
            mUpdatePos = position;
            notifyDataSetChanged();
        }

        public BaseObject getSelect() {
            // -1 means nothing has been selected, so null is returned.
            if (mUpdatePos == -1)
                return null;
            else
                return mDatas.get(mUpdatePos);
        }




        class ViewHolder {

            @ViewInject(R.id.ll_content)
            LinearLayout ll_content;
            @ViewInject(R.id.img)
            ImageView img;

            @ViewInject(R.id.type)
            TextView type;

            @ViewInject(R.id.scheduleBadge)
            TextView scheduleBadge;

        }

    }

}
