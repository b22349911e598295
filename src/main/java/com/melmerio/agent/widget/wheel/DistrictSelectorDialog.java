/*
 * Drives a bottom-docked dialog of three linked wheels for district, business area and community,
 * where each lower list is fetched over HTTP for the selection above it. showDialog fills the
 * district wheel and selects its first entry. That starts a business request, and its reply starts
 * a community request, each selecting its first result. When the user finishes scrolling a wheel,
 * the chosen object is stored, its row text is enlarged and the next level is fetched. The three
 * stored selections are shared by the confirm button and by the checks that drop out-of-date
 * replies.
 */
package com.melmerio.agent.widget.wheel;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.melmerio.agent.R;
import com.melmerio.agent.entity.Business;
import com.melmerio.agent.entity.BusinessList;
import com.melmerio.agent.entity.Community;
import com.melmerio.agent.entity.CommunityList;
import com.melmerio.agent.entity.District;
import com.melmerio.agent.entity.DistrictList;
import com.melmerio.agent.http.CommonRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.utils.DisplayUtil;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.widget.LoadingDialog;
import com.melmerio.agent.widget.wheel.adapters.ArrayWheelAdapter;
import com.melmerio.agent.widget.wheel.views.OnWheelChangedListener;
import com.melmerio.agent.widget.wheel.views.OnWheelScrollListener;
import com.melmerio.agent.widget.wheel.views.WheelView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class DistrictSelectorDialog extends Dialog implements View.OnClickListener,OnWheelChangedListener{
    private WheelView wvDistrict;
    private WheelView wvBusiness;
    private WheelView wvCommunity;

    private TextView btnSure;
    private TextView btnCancle;
    private OnSelectListener onSelectListener;

    private List<District> mDistricts;

    private DistrictTextAdapter mDistrictAdapter;
    private BusinessTextAdapter mBusinessAdapter;
    private CommunityTextAdapter mCommunityAdapter;

    /**
     * Text sizes for the centred row and the other rows; TextView.setTextSize(float) reads them as
     * scaled pixels.
     */
    private int maxsize = 18;
    private int minsize = 14;

    /**
     * Current selections, set by scroll-finished listeners and by fetch callbacks; onChanged does
     * not touch them, so a programmatic setCurrentItem alone does not update them.
     */
    private Community mCommunity;
    private Business mBusiness;
    private District mDistrict;
    private Handler mHandler = new Handler();

    private Context context;
    private CommonRequest mCommonRequest;

    public DistrictSelectorDialog(Context context) {
        super(context, R.style.WheelDialog);
        this.context = context;
        mCommonRequest = new CommonRequest(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_district_selector);

        wvDistrict = (WheelView) findViewById(R.id.wv_district);
        wvBusiness = (WheelView) findViewById(R.id.wv_business);
        wvCommunity = (WheelView) findViewById(R.id.wv_community);
        btnSure = (TextView) findViewById(R.id.btn_myinfo_sure);
        btnCancle = (TextView) findViewById(R.id.btn_myinfo_cancel);

        btnSure.setOnClickListener(this);
        btnCancle.setOnClickListener(this);

        wvDistrict.addChangingListener(this);
        wvBusiness.addChangingListener(this);
        wvCommunity.addChangingListener(this);

        wvDistrict.setVisibleItems(5);
        wvBusiness.setVisibleItems(5);
        wvCommunity.setVisibleItems(5);

        wvDistrict.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                // The district is read only after scrolling stops, so each fling triggers a single
                // business request, not one per row passed.
                mDistrict = mDistrictAdapter.getItemObject(wheel.getCurrentItem());
                String currentText = mDistrict.getName();
                setTextviewSize(currentText, mDistrictAdapter);
                getBusinessList(mDistrict.getId());
            }
        });

        wvBusiness.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                // Replaces mBusiness before requesting, so a community reply for the previous
                // business area fails its id check and is dropped.
                mBusiness = mBusinessAdapter.getItemObject(wheel.getCurrentItem());
                String currentText =mBusiness.getName();
                setTextviewSize(currentText, mBusinessAdapter);
                getCommunityList(mBusiness.getId());
            }
        });

        wvCommunity.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                // The last level triggers no request; it only records the choice and resizes text.
                mCommunity = mCommunityAdapter.getItemObject(wheel.getCurrentItem());
                String currentText =mCommunity.getTitle();
                setTextviewSize(currentText, mCommunityAdapter);
            }
        });

        //下部弹出低
        setCanceledOnTouchOutside(true);
        getWindow().setWindowAnimations(R.style.dialogWindowAnim);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().getAttributes().width = DisplayUtil.getScreenMetrics(context).x;
    }

    public void showDialog(List<District> districtList) {
        // Shown first because the first show() runs onCreate, which creates wvDistrict.
        this.show();

        // The adapter is created once and later only gets the new list, so the wheel keeps the
        // same adapter object.
        if(mDistrictAdapter == null) {
            mDistrictAdapter = new DistrictTextAdapter(getContext(), districtList);
            wvDistrict.setViewAdapter(mDistrictAdapter);
        }else {
            mDistrictAdapter.update(districtList);
        }
        wvDistrict.setCurrentItem(0);
        // With an empty list no request starts and the earlier mDistrict, mBusiness and mCommunity
        // stay as they were.
        if(districtList.size() > 0){
            mDistrict = districtList.get(0);
            getBusinessList(districtList.get(0).getId());
        }
    }

    /**
     * Loads districts itself with a loading dialog that is dismissed on both success and failure.
     * Only mDistricts and the adapter are refreshed here, and mDistrict is left as it was.
     */
    private void getDistrictList() {
        LoadingDialog.showLoadingDialog(context);

        String token = PreferenceUtils.readStrConfig("token", getContext(), "");
        // The city id is read from preferences with 159 as its default and sent as a string
        // together with the stored token.
        mCommonRequest.getDistrictList(PreferenceUtils.readIntConfig("cityid", getContext(), 159)+"", token, DistrictList.class, new OkHttpCallback<DistrictList>() {
            @Override
            public void onResponse(HttpResponse<DistrictList> response) {
                LoadingDialog.dismissLoadingDialog();

                if(response.response.code() == 200) {
                    mDistricts = response.result.getDistrictList();
                    if(mDistrictAdapter == null) {
                        mDistrictAdapter = new DistrictTextAdapter(getContext(), response.result.getDistrictList());
                        wvDistrict.setViewAdapter(mDistrictAdapter);
                    }else {
                        mDistrictAdapter.update(response.result.getDistrictList());
                    }
                    wvDistrict.setCurrentItem(0);
                    // Requests businesses for the first district, matching the wheel's reset to
                    // position 0.
                    getBusinessList(mDistricts.get(0).getId());
                }else {
                    Toast.makeText(getContext(), "获取区域列表失败",Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                LoadingDialog.dismissLoadingDialog();
                Toast.makeText(getContext(), "获取区域列表失败",Toast.LENGTH_LONG).show();
            }

        });
    }

    /**
     * Only the reply for the district still selected is used, and it fills the business wheel and
     * chains the community request for its first entry. A null mDistrict lets any reply through.
     */
    private void getBusinessList(final int distinctId) {
        String token = PreferenceUtils.readStrConfig("token", getContext(), "");
        mCommonRequest.getBusinessList(Integer.toString(distinctId), token, BusinessList.class, new OkHttpCallback<BusinessList>() {
            @Override
            public void onResponse(HttpResponse<BusinessList> response) {
                // A response for a district other than the one now selected is ignored.
                if(mDistrict != null && mDistrict.getId() != distinctId) {
                    return;
                }
                if(response.response.code() == 200) {
                    List<Business> businessList = response.result.getBusinesslist();
                    if(mBusinessAdapter == null) {
                        mBusinessAdapter = new BusinessTextAdapter(getContext(), businessList);
                        wvBusiness.setViewAdapter(mBusinessAdapter);
                    }else {
                        mBusinessAdapter.update(businessList);
                    }

                    // The wheel is reset to the first row, matching mBusiness set just below.
                    wvBusiness.setCurrentItem(0);
                    // On an empty list, mBusiness, mCommunity and the community wheel are
                    // cleared.
                    if(businessList.size() > 0){
                        mBusiness = businessList.get(0);
                        getCommunityList(mBusiness.getId());
                    }else {
                        mBusiness = null;
                        mCommunity = null;
                        if(mCommunityAdapter != null) {
                            mCommunityAdapter.update(new ArrayList<Community>());
                        }
                    }
                }else {
                    Toast.makeText(getContext(), "获取商圈列表失败",Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void onFailure(Call call, IOException e) {
                Toast.makeText(getContext(), "获取商圈列表失败",Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Fills the community wheel for the given business area and selects its first entry, or null
     * when the list is empty.
     */
    private void getCommunityList(final int businessId) {
        String token = PreferenceUtils.readStrConfig("token", getContext(), "");
        mCommonRequest.getCommunityList(Integer.toString(businessId), token, CommunityList.class, new OkHttpCallback<CommunityList>() {
            @Override
            public void onResponse(HttpResponse<CommunityList> response) {
                // A response for a business area other than the one now selected is ignored.
                if(mBusiness == null || mBusiness.getId() != businessId) {
                    return;
                }
                if(response.response.code() == 200) {
                    List<Community> communityList = response.result.getCommunitylist();
                    if(mCommunityAdapter == null) {
                        mCommunityAdapter = new CommunityTextAdapter(getContext(), communityList);
                        wvCommunity.setViewAdapter(mCommunityAdapter);
                    }else {
                        mCommunityAdapter.update(communityList);
                    }
                    // The first community becomes the selection, so confirming without scrolling
                    // returns it.
                    wvCommunity.setCurrentItem(0);
                    if(communityList.size() >0) {
                        mCommunity = communityList.get(0);
                    }else {
                        mCommunity = null;
                    }
                }else {
                    Toast.makeText(getContext(), "获取小区列表失败",Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                Toast.makeText(getContext(), "获取小区列表失败",Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Enlarges every row view whose text equals curriteItemText and shrinks the rest, so rows with
     * the same name are all enlarged. Each view from adapter.getTestViews() is cast to TextView.
     */
    public void setTextviewSize(String curriteItemText, ArrayWheelAdapter adapter) {
        ArrayList<View> arrayList = adapter.getTestViews();
        int size = arrayList.size();
        String currentText;
        for (int i = 0; i < size; i++) {
            TextView textvew = (TextView) arrayList.get(i);
            currentText = textvew.getText().toString();
            if (curriteItemText.equals(currentText)) {
                textvew.setTextSize(maxsize);
            } else {
                textvew.setTextSize(minsize);
            }
        }
    }

    public void setSelectListener(OnSelectListener listener) {
        this.onSelectListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (v == btnSure) {
            if (onSelectListener != null) {
                // Selections are passed as stored, so business or community is null after an empty
                // list, and district is null if none was ever set.
                onSelectListener.onClick(mDistrict, mBusiness, mCommunity);
            }
        }
        if(v == btnCancle) {
            dismiss();
        }
        // Every click dismisses, with or without a listener.
        dismiss();
    }

    /**
     * Left empty: selection tracking happens in the scroll-finished listeners, which avoids a
     * request for every row passed.
     */
    @Override
    public void onChanged(WheelView parent, int oldValue, int newValue) {
    }

    /**
     * Receives the three confirmed selections; any of them may be null.
     */
    public interface OnSelectListener{
        void onClick(District district, Business business, Community community);
    }

    /**
     * Shows district names and swaps in a new list through update; the list is kept by reference,
     * not copied.
     */
    private class DistrictTextAdapter extends ArrayWheelAdapter<District> {
       public DistrictTextAdapter(Context context, List<District> items){
           super(context, items);
           // Stores the list in the inherited items field that getItemText and getItemIndex read.
           this.items = items;
           setItemResource(R.layout.item_birth_year);
           setItemTextResource(R.id.tempValue);
       }

        /**
         * Replacing the reference and sending the invalidation event makes the wheel redraw from
         * the new list.
         */
        public void update(List<District> items) {
            this.items = items;
            notifyDataInvalidatedEvent();
        }

        @Override
        public View getItem(int position, View convertView, ViewGroup parent) {
           return super.getItem(position, convertView, parent);
        }

        @Override
        public CharSequence getItemText(int index) {
            // Indices outside the list give null.
            return index >= 0 && index < items.size() ? items.get(index).getName() : null;
        }

        @Override
        protected int getItemIndex(Object item) {
            if(items != null && items.size() > 0) {
                return items.indexOf(item);
            }
            return 0;
        }
    }

    /**
     * Same pattern as DistrictTextAdapter for business areas, labelled by getName.
     */
    private class BusinessTextAdapter extends ArrayWheelAdapter<Business> {
        public BusinessTextAdapter(Context context, List<Business> items){
            super(context, items);
            this.items = items;
            setItemResource(R.layout.item_birth_year);
            setItemTextResource(R.id.tempValue);
        }

        public void update(List<Business> items) {
            this.items = items;
            notifyDataInvalidatedEvent();
        }

        @Override
        public View getItem(int index, View convertView, ViewGroup parent) {
            return super.getItem(index, convertView, parent);
        }

        @Override
        public CharSequence getItemText(int index) {
            return index >=0 && index < items.size()? items.get(index).getName() : null;
        }

        @Override
        protected int getItemIndex(Object item) {
            if(items != null && items.size() > 0) {
                return items.indexOf(item);
            }
            return 0;
        }
    }

    /**
     * Same pattern for communities, labelled by getTitle, which setTextviewSize also matches
     * against.
     */
    private class CommunityTextAdapter extends ArrayWheelAdapter<Community> {
        public CommunityTextAdapter(Context context, List<Community> items) {
            super(context, items);
            this.items = items;
            setItemResource(R.layout.item_birth_year);
            setItemTextResource(R.id.tempValue);
        }

        public void update(List<Community> items) {
            this.items = items;
            notifyDataInvalidatedEvent();
        }

        @Override
        public View getItem(int index, View convertView, ViewGroup parent) {
            return super.getItem(index, convertView, parent);
        }

        @Override
        public CharSequence getItemText(int index) {
            return index >=0 && index < items.size()? items.get(index).getTitle() : null;
        }

        @Override
        protected int getItemIndex(Object item) {
            if(items != null && items.size() > 0) {
                return items.indexOf(item);
            }
            return 0;
        }
    }
}
