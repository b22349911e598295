/*
 * Shows the listings matched to a client and lets the user open one or pick several to share. init
 * reads the search parameters from the intent and calls getSearch, whose callback builds
 * HouseAdapter and decides whether the list, the empty text or the share button shows.
 * HouseAdapter keeps the picked listings in selectedHouse, which is toggled by tapping a row. The
 * share button reads that same list and hands it to KfdAddActivity, while tapping a row itself
 * opens the listing's detail screen.
 */
package com.melmerio.agent.activity.client;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.client.entity.ClientZnppParam;
import com.melmerio.agent.activity.house.HouseDetailActivity2;
import com.melmerio.agent.activity.kfd.KfdAddActivity;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.entity.ClientZnppEntity;
import com.melmerio.agent.http.ClientRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 客户智能匹配的房源选择界面
 */
public class ClientZnppDetailActivity extends BaseActivity {
    @ViewInject(R.id.listview)
    private ListView listview;
    @ViewInject(R.id.notxt)
    private TextView notxt;
    @ViewInject(R.id.line)
    private LinearLayout line;
    @ViewInject(R.id.fxhk)
    private TextView fxhk;
    private ClientRequest clientRequest;
    private String id;
    private ClientZnppParam clientZnppParam;
    /**
     * Stays null until a 200 response with at least one item arrives; the share button is made
     * visible only in the branch that creates it.
     */
    private HouseAdapter houseAdapter;
    private ClientZnppEntity clientZnppEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_client_znpp);

    }

    @Override
    public void init() {
        super.init();
        setTitleText("智能匹配");
        clientRequest = new ClientRequest(mContext);
        // Both extras are passed unchanged to getSearchZnpp, so the search runs with whatever the
        // caller put under "data" and "id".
        clientZnppParam = (ClientZnppParam) getIntent().getSerializableExtra("data");
        id = getIntent().getStringExtra("id");
        getSearch();
    }

    /**
     * Requests matches for the intent's "id" and "data" params. A 200 with items shows the list
     * and the share button, and an empty result shows notxt instead. Any other code leaves the
     * views untouched; onFailure shows a message and notxt.
     */
    private void getSearch() {
        clientRequest.getSearchZnpp(id, clientZnppParam, ClientZnppEntity.class, new OkHttpCallback<ClientZnppEntity>() {
            @Override
            public void onResponse(HttpResponse<ClientZnppEntity> response) throws IOException {
                if(response.response.code() == 200){
                    clientZnppEntity = response.result;
                    if(response.result.data != null && response.result.data.size() > 0){
                        houseAdapter = new HouseAdapter(mContext,response.result.data);
                        listview.setAdapter(houseAdapter);
                        listview.setVisibility(View.VISIBLE);
                        notxt.setVisibility(View.GONE);
                        fxhk.setVisibility(View.VISIBLE);
                    } else {
                        listview.setVisibility(View.GONE);
                        notxt.setVisibility(View.VISIBLE);
                        fxhk.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                AlertToast("网络请求失败，请稍后重试");
                listview.setVisibility(View.GONE);
                notxt.setVisibility(View.VISIBLE);
                fxhk.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void registerEvents() {
        super.registerEvents();

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent;
                intent = new Intent(mContext, HouseDetailActivity2.class);
                // The tapped row's item is read from the adapter by position; its string id is
                // parsed to an int because the detail screen receives the id as an int extra, so
                // an id that is not a decimal number makes Integer.parseInt throw
                // NumberFormatException.
                ClientZnppEntity.Source item = houseAdapter.getItem(position);
                intent.putExtra("id", Integer.parseInt(item.id));
                startActivity(intent);
            }
        });
        line.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        fxhk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //分享
                if(houseAdapter.getSelectedHouse() ==null || houseAdapter.getSelectedHouse().size()== 0){
                    AlertToast("请选择要分享的房源");
                    return;
                }
                Intent intent = new Intent(ClientZnppDetailActivity.this, KfdAddActivity.class);
                intent.putExtra("index",5);
                // The adapter's own list is passed, not a copy; it is an ArrayList, which is
                // Serializable, so the cast holds.
                intent.putExtra("data",(Serializable) houseAdapter.getSelectedHouse());
                startActivity(intent);
            }
        });

    }


    /**
     * Adds multi-selection to the list: selection is tracked by listing id, so two entries with
     * the same id count as one pick.
     */
    class HouseAdapter extends BaseListAdapter<ClientZnppEntity.Source> {
        /**
         * Keeps the picked listings in the order they were tapped; this is the list the share
         * button sends.
         */
        private List<ClientZnppEntity.Source> selectedHouse = new ArrayList<>();
        public HouseAdapter(Context context, List<ClientZnppEntity.Source> datas) {
            super(context, datas);
        }

        /**
         * Toggles the row at position in or out of the selection, then redraws so the check icons
         * follow; an out-of-range or -1 position is ignored.
         */
        @Override
        public void updateUI(int position) {
            if(position > mDatas.size() -1 || position == -1){
                return;
            }
            ClientZnppEntity.Source obj = mDatas.get(position);

            if (!getSelectedid().contains(obj.id)) {
                selectedHouse.add(obj);
            } else {
                selectedHouse.remove(getSelectedPositionHouse(obj.id));
            }
            notifyDataSetChanged();
        }

        /**
         * Returns the first selected entry whose id equals id, or null if none does; updateUI
         * calls it only after checking that the id is already selected, so the removal there gets
         * a real entry.
         */
        private ClientZnppEntity.Source getSelectedPositionHouse(String id) {
            for (ClientZnppEntity.Source s : selectedHouse) {
                if (id.equals(s.id)) {
                    return s;
                }
            }
            return null;
        }

        /**
         * Builds a fresh list of the selected ids on every call; getView calls it once per row
         * drawn and updateUI once per tap, so each check is a linear scan.
         */
        public List<String> getSelectedid() {
            List<String> ids = new ArrayList<String>();
            for (ClientZnppEntity.Source s : selectedHouse) {
                ids.add(s.id);
            }
            return ids;
        }
        public List<ClientZnppEntity.Source> getSelectedHouse() {
            return selectedHouse;
        }


        /**
         * Recycles row views through the ViewHolder stored as the tag, so views are inflated and
         * injected only once per row view.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if(convertView == null){
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_client_znpp,null);
                holder = new ViewHolder();
                x.view().inject(holder,convertView);
                convertView.setTag(holder);
            }else {
                holder = (ViewHolder) convertView.getTag();
            }
            ClientZnppEntity.Source source = mDatas.get(position);

            holder.title.setText(source.title);
            if(!TextUtils.isEmpty(source.category)){
                holder.type.setText("["+source.category+"]");
            }else {
                holder.type.setText("");
            }
            // Appends each non-empty field followed by "|", with decoration_level last and
            // unseparated; for example room_type "3室" and arch_square "89" with the rest empty
            // give "房源信息：3室|89m²|".
            String str = "房源信息：";
            if(!TextUtils.isEmpty(source.room_type)){
                str = str + source.room_type +"|";
            }
            if(!TextUtils.isEmpty(source.arch_square)){
                str = str + source.arch_square +"m²|";
            }
            if(!TextUtils.isEmpty(source.floor_type)){
                str = str + source.floor_type +"|";
            }
            if(!TextUtils.isEmpty(source.direction)){
                str = str + source.direction +"|";
            }
            if(!TextUtils.isEmpty(source.decoration_level)){
                str = str + source.decoration_level;
            }
            holder.fyxx.setText(str);
            String str2;
            // Only category "出租" shows the monthly rent; any other value, empty included, shows
            // the sale price, e.g. price "120" and sale_unit_price "15000" give "出售价格：120万
            // 15000元/m²".
            if("出租".equals(source.category)){
                str2 = "出租价格：" +source.lease_price +"元/月"+"  ";
            }else {
                str2 = "出售价格：" +source.price +"万"+"  "+ source.sale_unit_price+"元/m²";
            }
            holder.jiage.setText(str2);
            //判断是否已选中该房源
            if (getSelectedid().contains(source.id)) {
                holder.imgcheck.setBackgroundResource(R.mipmap.check_ok);
            } else {
                holder.imgcheck.setBackgroundResource(R.mipmap.check_normal);
            }

            // Set again on every bind so a recycled row toggles the position it now shows, not the
            // one it was first created for.
            holder.line.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    updateUI(position);
                }
            });
            return convertView;
        }

        class ViewHolder{
            @ViewInject(R.id.title)
            TextView title;
            @ViewInject(R.id.type)
            TextView type;
            @ViewInject(R.id.fyxx)
            TextView fyxx;
            @ViewInject(R.id.jiage)
            TextView jiage;
            @ViewInject(R.id.imgcheck)
            ImageView imgcheck;
            /**
             * The tappable area of a row, separate from the activity's own line field.
             */
            @ViewInject(R.id.line)
            LinearLayout line;
        }

    }
}
