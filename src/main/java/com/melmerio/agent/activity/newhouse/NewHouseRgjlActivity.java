/*
 * Shows the subscription (认购) records for one filing. init reads id, name and an optional
 * BbDetail.Data from the Intent, then getList asks NewHouseRequest for the records and builds a
 * fresh RgAdapter on each 200 reply. Tapping a row opens NewHouseBbRgDetailActivity, and the
 * title-bar button opens NewHouseAddRgActivity. Both use request code 12, and a result of 1 from
 * either screen reloads the list. The data field decides whether the add button is shown and
 * whether a bdid extra goes to the detail screen.
 */
package com.melmerio.agent.activity.newhouse;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.entity.BbDetail;
import com.melmerio.agent.entity.NewHouseRgListEntity;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.NewHouseRequest;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.utils.LogUtil;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 功      能：     认购记录
 */
public class NewHouseRgjlActivity extends BaseActivity {
    @ViewInject(R.id.list)
    private ListView list;
    private RgAdapter rgAdapter;
    private NewHouseRequest newHouseRequest;
    private String id;
    private String name;
    /**
     * Filing detail passed in as the "data" extra. It may be null, and getList sends it with the
     * request either way.
     */
    private BbDetail.Data data;
    @ViewInject(R.id.lempty)
    private LinearLayout lempty;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newhouse_rc);
    }

    @Override
    public void init() {
        super.init();
        setTitleText("认购记录");
        right.setVisibility(View.VISIBLE);
        right.setText("录入认购");
        data = (BbDetail.Data) getIntent().getSerializableExtra("data");
        newHouseRequest = new NewHouseRequest(mContext);
        id = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");
        // The right button's handler reads data.status and passes data on, so the button made
        // visible above is hidden again when no filing detail came in.
        if (data==null){
            right.setVisibility(View.GONE);
        }
        LogUtil.i("devlog", "id");
        // Runs after newHouseRequest, id and data are set, because getList passes all three to the
        // request.
        getList();
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Stores the tapped position in the adapter before getPositionItem() is read on
                // the next line, so the id sent is read after that update.
                rgAdapter.updateUI(position);
                Intent intent = new Intent(mContext,NewHouseBbRgDetailActivity.class);
                intent.putExtra("id",rgAdapter.getPositionItem().id);
                // bdid is added only when a filing detail is present; otherwise the detail screen
                // gets just the record id.
                if (data!=null){
                    intent.putExtra("bdid",data.id);
                }
                // Request code 12 is shared with the add screen, so onActivityResult handles both
                // returns the same way.
                startActivityForResult(intent,12);
            }
        });
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records can be added only when the status is exactly "已确认"; any other value,
                // including null, shows a toast instead. Calling equals on the literal keeps a
                // null status from throwing.
                if ("已确认".equals(data.status)) {
                    Intent intent = new Intent(mContext, NewHouseAddRgActivity.class);
                    intent.putExtra("bbdetail", data);
                    intent.putExtra("index", "1");
                    startActivityForResult(intent, 12);
                }else {
                    AlertToast("当前报备未确认,暂不允许录入进度");
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The data parameter here is the result Intent and shadows the field. Only resultCode 1
        // triggers a reload, so a cancelled return leaves the list as it is.
        if (requestCode==12&&resultCode==1){
            getList();
        }
    }

    private void getList(){
        // The dialog is hidden on both the response and the failure path.
        showProgressDialog();
        newHouseRequest.getRgList(id,data,NewHouseRgListEntity.class,new OkHttpCallback<NewHouseRgListEntity>() {
            @Override
            public void onResponse(HttpResponse<NewHouseRgListEntity> response) throws IOException {
                hideProgressDialog();
                // A non-200 reply changes nothing: the list, the empty view and the current
                // adapter stay as they were.
                if (response.response.code()==200){
                    if (response.result.data == null || response.result.data.size() == 0) {
                        list.setVisibility(View.GONE);
                        lempty.setVisibility(View.VISIBLE);
                    }else {
                        list.setVisibility(View.VISIBLE);
                        lempty.setVisibility(View.GONE);
                    }
                    // A new adapter is built even for null or empty data, and it replaces the
                    // previous adapter.
                    rgAdapter= new RgAdapter(mContext,response.result.data);
                    list.setAdapter(rgAdapter);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                AlertToast("网络异常,请稍后重试");
                // After a failure, a list that was already loaded stays on screen. The empty view
                // is shown only if no adapter was ever set.
                if (rgAdapter == null) {
                    list.setVisibility(View.GONE);
                    lempty.setVisibility(View.VISIBLE);
                }
            }
        });
    }
    /**
     * Binds NewHouseRgListEntity.Data rows into item_newhouse_bbrg views and reuses recycled views
     * through a ViewHolder kept in the view's tag.
     */
    class RgAdapter extends BaseListAdapter<NewHouseRgListEntity.Data> {
        /**
         * Holds the holder of the row bound most recently and is overwritten on each getView call.
         */
        ViewHolder viewHolder;
        @Override
        public void updateUI(int mPosition) {
                this.mPosition = mPosition;
        }

        public RgAdapter(Context context, List<NewHouseRgListEntity.Data> list) {
            super(context, list);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_newhouse_bbrg, null);
                viewHolder = new ViewHolder();
                x.view().inject(viewHolder, convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            NewHouseRgListEntity.Data item = mDatas.get(position);
            // Each text falls back to a fixed value so that a recycled view never keeps the
            // previous row's text. Price type and house type fall back to "暂无"; the other fields
            // fall back to an empty string.
            if (!TextUtils.isEmpty(mDatas.get(position).community_name)) {
                viewHolder.title.setText(mDatas.get(position).community_name);
            } else {
                viewHolder.title.setText("");
            }
            if (!TextUtils.isEmpty(mDatas.get(position).status_zh)) {
                viewHolder.current_status.setText(mDatas.get(position).status_zh);
            } else {
                viewHolder.current_status.setText("");
            }
            if (!TextUtils.isEmpty(mDatas.get(position).client_name)) {
                viewHolder.name.setText(mDatas.get(position).client_name);
            } else {
                viewHolder.name.setText("");
            }
            if (!TextUtils.isEmpty(mDatas.get(position).mobile)) {
                viewHolder.phone.setText(mDatas.get(position).mobile);
            } else {
                viewHolder.phone.setText("");
            }
            if (!TextUtils.isEmpty(mDatas.get(position).price_type)) {
                viewHolder.gfys.setText(mDatas.get(position).price_type);
            } else {
                viewHolder.gfys.setText("暂无");
            }
            if (!TextUtils.isEmpty(mDatas.get(position).house_type)) {
                viewHolder.yxhx.setText(mDatas.get(position).house_type);
            } else {
                viewHolder.yxhx.setText("暂无");
            }
            if (!TextUtils.isEmpty(mDatas.get(position).agent_org)) {
                viewHolder.person.setText(mDatas.get(position).agent_org);
            } else {
                viewHolder.person.setText("");
            }
            // The confirmation date is shown as received; it is not passed through initDate.
            if (!TextUtils.isEmpty(mDatas.get(position).confirme_date)) {
                viewHolder.create_time.setText(mDatas.get(position).confirme_date);
            } else {
                viewHolder.create_time.setText("");
            }

            return convertView;
        }
        /**
         * Cuts a value longer than 10 characters down to its first 10, so a 19-character value
         * becomes 10 characters. Null, empty or shorter strings come back unchanged.
         */
        private String initDate(String date) {
            if (!TextUtils.isEmpty(date) && date.length() > 10) {
                date = date.substring(0, 10);
            }
            return date;
        }
        /**
         * x.view().inject fills these fields from the inflated row by their R.id values.
         */
        class ViewHolder {
            @ViewInject(R.id.title)
            TextView title;
            @ViewInject(R.id.current_status)
            TextView current_status;
            @ViewInject(R.id.name)
            TextView name;
            @ViewInject(R.id.phone)
            TextView phone;
            @ViewInject(R.id.gfys)
            TextView gfys;
            @ViewInject(R.id.yxhx)
            TextView yxhx;
            @ViewInject(R.id.person)
            TextView person;
            @ViewInject(R.id.create_time)
            TextView create_time;
        }
    }

}
