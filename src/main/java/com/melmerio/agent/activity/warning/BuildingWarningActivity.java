/*
 * Shows a paged list of building early-warning entries for the type_class and type passed in the
 * intent, along with their total count. init sends two requests: a count-only request for page 1
 * with counter "yes", which fills number, and a list request for mPage with counter "no".
 * Scrolling to the bottom moves to the next page while the server still gives a next_page_url. A
 * failed page rolls mPage back. Page 1 replaces data and later pages append to it; the adapter is
 * built once on that list and is only notified afterwards.
 */
package com.melmerio.agent.activity.warning;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.adapter.BuildingWarningAdapter;
import com.melmerio.agent.entity.Community;
import com.melmerio.agent.entity.GetBuildingEarlyWarningDetail;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.http.WarningRequest;
import com.melmerio.agent.widget.MyPullUpListView;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;

public class BuildingWarningActivity extends BaseActivity {

    @ViewInject(R.id.listview)
    private MyPullUpListView listView;
    @ViewInject(R.id.empty)
    private ImageView empty;
    private String type_class;
    private String type;
    private WarningRequest warningRequest;
    private BuildingWarningAdapter buildingAdapter;
    private List<Community> data;
    private int totalNum;
    private String nextPageUrl;
    private String  counter = "no";//是否只返回统计总数  yes：返回   no：不返回
    /**
     * One-based page number. It is raised before a next-page request and lowered again if that
     * request fails.
     */
    private int mPage = 1;
    @ViewInject(R.id.number)
    private TextView number;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buildingwarning);
    }

    @Override
    public void init() {
        super.init();
        setTitleText("楼盘预警");
        warningRequest = new WarningRequest(mContext);
        type_class = getIntent().getStringExtra("type_class");
        type = getIntent().getStringExtra("type");
        getBuildingEarlyWarningNum();
        getBuildingEarlyWarningList();
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        listView.setMyPullUpListViewCallBack(new MyPullUpListView.MyPullUpListViewCallBack() {

            @Override
            public void scrollBottomState() {
                // nextPageUrl is only tested for emptiness; an empty or null value means the last
                // page has loaded, so the footer shows the finished state.
                if (!TextUtils.isEmpty(nextPageUrl)) {
                    listView.setResetFooter();
                    mPage++;
                    getBuildingEarlyWarningList();
                } else {
                    listView.setFinishFooter();
                }
            }
        });
    }


    private void getBuildingEarlyWarningNum() {
        // This request asks only for the total. Its failure is ignored, so number keeps whatever
        // the layout shows.
        warningRequest.getBuildingEarlyWarningDetail(1, type_class, type,"yes" ,
                GetBuildingEarlyWarningDetail.class, new
                        OkHttpCallback<GetBuildingEarlyWarningDetail>() {
                            @Override
                            public void onFailure(Call call, IOException e) {
                            }

                            @Override
                            public void onResponse(HttpResponse<GetBuildingEarlyWarningDetail> response) {
                                if (response.response.code() == 200 && response.result.data != null) {
                                    totalNum=response.result.data.total;
                                    number.setText(totalNum+"");
                                }

                            }
                        });
    }


    private void getBuildingEarlyWarningList() {
          // The blocking dialog appears only for the first page; later pages rely on the list
          // footer.
          if (mPage == 1) {
            showProgressDialog();
        }
        warningRequest.getBuildingEarlyWarningDetail(mPage, type_class, type,counter ,
                GetBuildingEarlyWarningDetail.class, new
                        OkHttpCallback<GetBuildingEarlyWarningDetail>() {
                            @Override
                            public void onFailure(Call call, IOException e) {
                                hideProgressDialog();
                                // Undoing the increment means the next scroll to the bottom asks
                                // for the same page again. Page 1 is never lowered.
                                if (mPage > 1) {
                                    mPage--;
                                }
                                AlertToast(R.string.network_error);

                            }

                            @Override
                            public void onResponse(HttpResponse<GetBuildingEarlyWarningDetail> response) {
                                hideProgressDialog();
                                if (response.response.code() == 200 && response.result.data != null) {
                                    nextPageUrl = response.result.data.next_page_url;
                                    if (mPage == 1) {
                                        // On page 1 the response list becomes data. Later pages
                                        // append into that same list, which the adapter holds, so
                                        // notifyDataSetChanged is enough to show them.
                                        data = response.result.data.data;
                                    } else {
                                        data.addAll(response.result.data.data);

                                    }
                                    if (buildingAdapter == null) {
                                        buildingAdapter = new BuildingWarningAdapter(mContext, data, type);
                                        listView.setAdapter(buildingAdapter);
                                    } else {
                                        buildingAdapter.notifyDataSetChanged();
                                    }
                                    // When the result is empty, the list is hidden and the empty
                                    // image is shown instead.
                                    if (data.size() > 0) {
                                        listView.setVisibility(View.VISIBLE);
                                        empty.setVisibility(View.GONE);
                                    } else {
                                        listView.setVisibility(View.GONE);
                                        empty.setVisibility(View.VISIBLE);
                                    }
                                }else{
                                    // A non-200 code or missing data is handled the same way as a
                                    // network failure: the page is rolled back and a toast is
                                    // shown.
                                    if (mPage > 1) {
                                        mPage--;
                                    }
                                    AlertToast(R.string.network_error);
                                }

                            }
                        });
    }
}
