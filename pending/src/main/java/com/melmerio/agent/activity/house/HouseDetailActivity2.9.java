package com.melmerio.agent.activity.house;

import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import com.bytedance.sdk.open.aweme.base.ImageAlbumObject;
import com.bytedance.sdk.open.aweme.base.MediaContent;
import com.bytedance.sdk.open.aweme.share.Share;
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.house.adapter.OpenMobileListAdapter;
import com.melmerio.agent.databinding.ActivityHouseDetail2Binding;
import com.melmerio.agent.entity.GetMobiles;
import com.melmerio.agent.entity.HouseInfo;
import java.util.ArrayList;
import java.util.List;

public class HouseDetailActivity2 extends BaseActivity implements OpenMobileListAdapter.EventCallBack {

    private AgentAdapter agentAdapter;
    private GetMobiles getMobiles;
    private MobileListAdapter1 mobileListAdapter1;
    private ListView mobileListView1;
    private TextView txt;

    private ActivityHouseDetail2Binding binding;



    /**
     * Most cases reload the house through getHouseInfo() only on their own success code, so a
     * cancelled or unknown result leaves the screen unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:
                if (resultCode==1){
                    getHouseInfo();
                }
                break;
            case 1:
                if (resultCode == 2) {
                    getHouseInfo2();
                    // Passes the same code 2 on to this screen's caller, with an empty Intent.
                    setResult(resultCode, new Intent());
                }
                break;
            case 99:
                if (resultCode==1){
                    getHouseInfo();
                }
                break;
            case 12:
                if (resultCode == 0) {
                    getHouseInfo();//更新房源信息
                }
                break;
            // Either 11 or 12 counts as a change.
            case 10:
                if (resultCode==11||resultCode==12){
                    getHouseInfo();
                }

                break;
            case 2:
                if (resultCode == 2) {
                    getHouseInfo();
                }
                break;
            case 3:
                if (resultCode == 2) {
                    getHouseInfo();
                }
                break;
            case 14:
                if (resultCode == 1) {
                    getHouseInfo();
                }
                break;
            case 16:
                if (resultCode == 1) {
                    getHouseInfo();
                }
                break;
            // Code 3 does both refreshes: 1 reloads the house through getHouseInfo2(), and 2
            // reloads only the trace data.
            case 166:
                if (resultCode == 1) {
                    getHouseInfo2();
                } else if (resultCode == 2) {
                    getAppNeedShowDHTrace();
                } else if (resultCode == 3) {
                    getHouseInfo2();
                    getAppNeedShowDHTrace();
                }
                break;
            case 68:
                if (resultCode == 1) {
                    // Marks this screen's result as 2 before reloading, so the caller also sees a
                    // change.
                    setResult(2);
                    getHouseInfo();
                }
                break;
            case 66:
                if (resultCode == 1) {
                    getHouseInfo();
                }
                break;
            case 277:
                if (resultCode == 1) {
                    setResult(2);
                    getHouseInfo();
                }
                break;
            case 33: {
                if (resultCode == RESULT_OK) {
                    List mobileResultList = data.getParcelableArrayListExtra("mobiles");
                    // Keeps getMobiles.data and the adapter on the same returned list.
                    getMobiles.data = mobileResultList;
                    mobileListAdapter1.setDataSource(mobileResultList);
                    getHouseInfo();
                }
                break;
            }
            //写入到reason输入框
            case 168: {
                if (resultCode == 1) {
                    if (data != null) {
                        String str = data.getStringExtra("str");
                        et_reason.setText(str);
                    }
                }
                break;
            }
            // Shows the list when the returned phone numbers are non-empty, and otherwise shows
            // txt. A null list counts as empty.
            case 26: {
                if (resultCode == RESULT_OK) {
                    List mobileResultList = data.getParcelableArrayListExtra("mobiles");
                    if (mobileResultList != null && mobileResultList.size() > 0) {
                        mobileListView1.setVisibility(View.VISIBLE);
                        txt.setVisibility(View.GONE);
                    } else {
                        mobileListView1.setVisibility(View.GONE);
                        txt.setVisibility(View.VISIBLE);
                    }
                    getMobiles.data = mobileResultList;
                    mobileListAdapter1.setDataSource(mobileResultList);
                    // The house is not reloaded here; only the local list changes and the caller
                    // is told with result 2.
                    setResult(2);
                }
                break;
            }
            case 20: {
                if (resultCode == 1) {
                    getHouseInfo();
                }
                break;
            }
            case 92:
            case 94:
            case 91:
                if (resultCode == 1) {
                    getHouseInfo();
                }
                break;
            case 93:
                if (resultCode == 2) {
                    getHouseInfo();
                }
                break;
            // Reloads whatever the resultCode is.
            case 666:
                getHouseInfo();
                break;
            // Unlike most cases, this runs for any resultCode. It only stops when no Intent came
            // back.
            case 1000:
                // 抖音分享
                if (data == null) {
                    break;
                }
                ArrayList<String> result = data.getStringArrayListExtra("select_result");

                DouYinOpenApi douYinOpenApi = DouYinOpenApiFactory.create(this);
                Share.Request request = new Share.Request();
                ArrayList<String> imgList = new ArrayList<>();
                String douyinDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM";
                String img1Path = douyinDir + "/1692843585007.jpg";
                imgList.add(img1Path);
                imgList.add(img1Path);

                // 抖音分享支持图集模式
                ImageAlbumObject imageObject = new ImageAlbumObject(result, false);
                MediaContent mediaContent = new MediaContent();
                mediaContent.mMediaObject = imageObject;
                request.mMediaContent = mediaContent;
                douYinOpenApi.share(request);

                break;
            case 200:
                if (resultCode == 1) {
                    setResult(2);
                    getHouseInfo();
                }
                break;
        }
    }


    /**
     * A null houseInfo leaves any earlier adapter in place.
     */
    private void initAgent(HouseInfo houseInfo) {
        if (houseInfo == null) {
            return;
        }
        agentAdapter = new AgentAdapter(this, houseInfo.assigners);
        binding.agentlistview.setAdapter(agentAdapter);
    }

    /**
     * Cuts a timestamp down to its first 10 characters when it has at least 11, e.g. "yyyy-MM-dd
     * HH:mm:ss" gives "yyyy-MM-dd". Shorter strings come back whole, and null or empty gives "".
     */
    private String initTime(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        if (time.length() >= 11) {
            return time.substring(0, 10);
        } else {
            return time;
        }
    }
}
