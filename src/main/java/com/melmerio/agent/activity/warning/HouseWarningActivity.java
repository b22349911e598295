/*
 * Lists the houses behind one warning category, showing a total count and loading further pages on
 * demand. init reads type_class, type and id from the launching Intent and then sends two requests
 * through getHouseEarlyWarningDetail. The first asks for page 1 with counter "yes" and only fills
 * the total label. The second uses "no" and fills the list. Scrolling to the bottom loads the next
 * page while the last reply carried a next_page_url. Tapping a row opens the house detail by its
 * id.
 */
package com.melmerio.agent.activity.warning;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.house.HouseDetailActivity2;
import com.melmerio.agent.adapter.HouseListWarningAdapter;
import com.melmerio.agent.entity.GetHouseEarlyWarningDetail;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.http.WarningRequest;
import com.melmerio.agent.widget.MyPullUpListView;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;

public class HouseWarningActivity extends BaseActivity {


    @ViewInject(R.id.number)
    private TextView number;
    @ViewInject(R.id.listview)
    private MyPullUpListView listView;
    @ViewInject(R.id.empty)
    private ImageView empty;
    private HouseListWarningAdapter houseListAdapter;
    /**
     * Backing list shared with the adapter; page 1 sets it and later pages append to it.
     */
    private List<GetHouseEarlyWarningDetail.Data.HouseInfo> data;

    private WarningRequest warningRequest;

    private String type_class, type, id;
    private String counter = "no";
    /**
     * Page to request. It is raised before each further load and lowered again on failure, so the
     * next scroll retries the same page.
     */
    private int mPage = 1;
    /**
     * next_page_url from the last good list reply; when it is empty or null, no further pages are
     * requested.
     */
    private String nextPageUrl;


    private int totalNum;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_housewarning);
    }

    @Override
    public void init() {
        super.init();
        setTitleText("房源预警");

        warningRequest = new WarningRequest(mContext);
        type_class = getIntent().getStringExtra("type_class");
        type = getIntent().getStringExtra("type");
        id = getIntent().getStringExtra("id");

        getHouseEarlyWarningNum();

        getHouseEarlyWarningList();

    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                startActivity(new Intent(mContext, HouseDetailActivity2.class).putExtra("id",((GetHouseEarlyWarningDetail.Data.HouseInfo) houseListAdapter.getItem(position)).id));
            }
        });
        listView.setMyPullUpListViewCallBack(new MyPullUpListView.MyPullUpListViewCallBack() {
            @Override
            public void scrollBottomState() {
                // Example: on page 2 with a non-empty next URL, mPage becomes 3 and page 3 is
                // requested. With no URL, the footer switches to its finished state instead.
                if (!TextUtils.isEmpty(nextPageUrl)) {
                    listView.setResetFooter();
                    mPage += 1;
                    getHouseEarlyWarningList();
                } else {
                    listView.setFinishFooter();
                }

            }
        });
    }


    private void getHouseEarlyWarningNum(){
        // Always asks for page 1 with counter "yes" and reads only data.total; any other reply or
        // a failure leaves the count label unchanged.
        warningRequest.getHouseEarlyWarningDetail(1, type_class, type, id, "yes", GetHouseEarlyWarningDetail.class, new OkHttpCallback<GetHouseEarlyWarningDetail>() {
            @Override
            public void onResponse(HttpResponse<GetHouseEarlyWarningDetail> response) {
                if (response.response.code()==200 && response.result.data!= null){
                    totalNum = response.result.data.total;
                    number.setText("共计："+totalNum+"个房源");
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }


    private void getHouseEarlyWarningList(){
        // The progress dialog appears only for the first page; later pages show their loading
        // through the list footer.
        if (mPage==1){
            showProgressDialog();
        }
        warningRequest.getHouseEarlyWarningDetail(mPage, type_class, type, id, "no", GetHouseEarlyWarningDetail.class, new OkHttpCallback<GetHouseEarlyWarningDetail>() {
            @Override
            public void onResponse(HttpResponse<GetHouseEarlyWarningDetail> response) {
                hideProgressDialog();
                if (response.response.code()==200 && response.result.data!= null){
                    nextPageUrl = response.result.data.next_page_url;
                    // On page 1 the reply's list becomes the backing list; each later page is
                    // appended to it.
                    if (mPage==1){
                        data = response.result.data.data;
                    }else {
                        data.addAll(response.result.data.data);
                    }

                    if (houseListAdapter == null){
                        houseListAdapter = new HouseListWarningAdapter(mContext,data,type);
                        listView.setAdapter(houseListAdapter);
                    }else {
                        houseListAdapter.notifyDataSetChanged();
                    }
                    // The empty image appears only when the accumulated list has no rows.
                    if (data.size()>0){
                        listView.setVisibility(View.VISIBLE);
                        empty.setVisibility(View.GONE);
                    }else {
                        listView.setVisibility(View.GONE);
                        empty.setVisibility(View.VISIBLE);
                    }
                }else {
                    // Undoes the page increment so the next scroll asks for the same page again;
                    // page 1 is never lowered.
                    if (mPage > 1) mPage -= 1;
                    AlertToast(R.string.network_error);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                if (mPage > 1) mPage -= 1;
                AlertToast(R.string.network_error);
            }
        });

    }


}
