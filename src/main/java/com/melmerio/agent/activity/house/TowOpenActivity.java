/*
 * A confirmation screen that reads the house id, type, title and new-opener name from the intent
 * extras, then loads a TwoOpenBean from the server. The response fills a bargain warning, the new
 * opener's name and a list of new circulation entries shown through MyAdapter. Cancel just
 * finishes; confirm finishes with result code 2, attaching the server's circulation list when it
 * exists. A failed request shows a toast and closes the screen.
 */
package com.melmerio.agent.activity.house;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.entity.TwoOpenBean;
import com.melmerio.agent.http.HouseRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.widget.NoScrollListView;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;

/**
 * 二次开盘
 */
public class TowOpenActivity extends BaseActivity {


    /**
     * Filled by xUtils ViewInject from the ids in the activity_tow_open layout set in onCreate.
     */
    @ViewInject(R.id.line)
    private LinearLayout line;
    @ViewInject(R.id.tv_warn)
    private TextView tv_warn;
    @ViewInject(R.id.lineopen)
    private LinearLayout lineopen;
    @ViewInject(R.id.tv_new_open)
    private TextView tv_new_open;
    @ViewInject(R.id.txtno)
    private TextView txtno;
    @ViewInject(R.id.listview)
    private NoScrollListView listview;
    @ViewInject(R.id.tv_cancle)
    private TextView tv_cancle;
    @ViewInject(R.id.tv_sure)
    private TextView tv_sure;
    private String orgName;
    private String title;
    MyAdapter myAdapter;
    private HouseRequest mHouseRequest;
    int houseId;
    String type;
    TwoOpenBean twoOpenBean;
    /**
     * Backing list for MyAdapter; initView clears and rebuilds it on each response.
     */
    List<TwoOpenBean.Cir> datas = new ArrayList<>();
    /**
     * When non-empty, shown as the new opener in place of the stored organisation name.
     */
    private String newOpen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tow_open);
        initData();


    }

    private void initData() {
        orgName = PreferenceUtils.readStrConfig("org_name", mContext, "");
        mHouseRequest = new HouseRequest(this);
        // The caller must supply extras; a null bundle would throw on getInt.
        Bundle bundle = getIntent().getExtras();
        houseId = bundle.getInt("id");
        type = bundle.getString("type");
        title = bundle.getString("title");
        newOpen = bundle.getString("newopen");

        setTitleText("再流通清空");

        // The open section appears only when the title extra exactly matches this text.
        if ("同意开盘".equals(title)) {

            lineopen.setVisibility(View.VISIBLE);
        } else {

            lineopen.setVisibility(View.GONE);
        }

        getData();
        initEvent();
        // The request is already in flight here; initView calls notifyDataSetChanged from its
        // callback, so the adapter has to be assigned by then.
        myAdapter = new MyAdapter();
        listview.setAdapter(myAdapter);
    }

    private void initEvent() {
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The circulation list travels as a Serializable extra, so its runtime list type
                // must be serializable; with no bean or list, only code 2 is returned.
                if (twoOpenBean != null && twoOpenBean.circulation != null) {
                    Intent intent = new Intent();
                    intent.putExtra("circulation", (Serializable) twoOpenBean.circulation);
                    setResult(2, intent);
                } else {
                    setResult(2);
                }

                finish();
            }
        });


    }

    private void getData() {
        showProgressDialog();
        mHouseRequest.getTwo(houseId, type,
                TwoOpenBean.class, new OkHttpCallback<TwoOpenBean>() {
                    @Override
                    public void onResponse(HttpResponse<TwoOpenBean> res) {
                        hideProgressDialog();
                        if (res.response.code() == 200) {
                            twoOpenBean = res.result;
                            initView();
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        hideProgressDialog();
                        // The exception text is shown only when it equals this exact network
                        // message; any other failure shows the network_error string. The screen
                        // then closes.
                        AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage()
                                : getString(R.string.network_error));
                        finish();


                    }
                });
    }

    private void initView() {


        // Only the first bargain entry is displayed, as an empty string when it is null or empty.
        if (twoOpenBean.bargain != null && twoOpenBean.bargain.size() > 0) {

            line.setVisibility(View.VISIBLE);

            tv_warn.setText(!TextUtils.isEmpty(twoOpenBean.bargain.get(0)) ?
                    twoOpenBean.bargain.get(0) : "");
        } else {
            line.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(newOpen)) {
            tv_new_open.setText(newOpen);
        } else {
            tv_new_open.setText(orgName);
        }

        // Each entry is copied into a new Cir with app_show stored as agent_name, because getView
        // reads agent_name for the content text.
        datas.clear();
        if (twoOpenBean.new_circulation != null) {
            for (TwoOpenBean.Cir cir : twoOpenBean.new_circulation) {
                TwoOpenBean.Cir cir1 = new TwoOpenBean.Cir();
                cir1.type = cir.type;
                cir1.agent_name = cir.app_show;
                datas.add(cir1);
            }
        }


        myAdapter.notifyDataSetChanged();

        // An empty list hides the ListView and shows txtno in its place.
        if (datas.size() == 0) {
            listview.setVisibility(View.GONE);
            txtno.setVisibility(View.VISIBLE);
        } else {
            listview.setVisibility(View.VISIBLE);
            txtno.setVisibility(View.GONE);
        }

    }


    class MyAdapter extends BaseAdapter {


        @Override
        public int getCount() {
            return datas.size();
        }

        @Override
        public Object getItem(int i) {
            return datas.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Recycled rows reuse the ViewHolder kept in the view tag, so findViewById runs only
            // when a row is first inflated.
            ViewHolder vh = null;
            if (view == null) {
                vh = new ViewHolder();
                view = View.inflate(TowOpenActivity.this, R.layout.item_two_open, null);
                vh.tv_content = (TextView) view.findViewById(R.id.tv_content);
                vh.title = (TextView) view.findViewById(R.id.titlet);
                view.setTag(vh);

            } else {
                vh = (ViewHolder) view.getTag();
            }
            vh.title.setText(datas.get(i).type);
            vh.tv_content.setText(datas.get(i).agent_name);

            return view;
        }

        class ViewHolder {
            TextView tv_content;
            TextView title;
        }

    }

}
