/*
 * Shows a read-only timeline of houses passed in through the serializable "data" extra, or an
 * empty image when that list is missing or empty. A non-empty "index" extra switches the title and
 * turns on a review counter in every row. SeeAdapter binds each House to a row: connector lines,
 * visit time, agent name or a fallback, title, and a summary joined from room, area, floor and
 * price.
 */
package com.melmerio.agent.activity.client;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.entity.ClientFenxi;

import java.util.List;

import org.xutils.view.annotation.ViewInject;

public class ClientFxdkfyActivity extends BaseActivity {
    @ViewInject(R.id.empty)
    private ImageView empty;
    @ViewInject(R.id.listview)
    private ListView listView;

    private SeeAdapter seeAdapter;

    private List<ClientFenxi.House> data;

    private String index;   //index 非空时为复看房源

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_client_fxdkfy);
    }

    @Override
    public void init() {
        super.init();

        index = getIntent().getStringExtra("index");

        // Unchecked cast: the extra must hold a List of ClientFenxi.House, and an absent extra
        // gives null, which the check below treats the same as an empty list.
        data = (List<ClientFenxi.House>) getIntent().getSerializableExtra("data");

        if (!TextUtils.isEmpty(index)) {
            setTitleText("复看房源");
        } else {
            setTitleText("带看房源");
        }

        if (data == null || data.size() == 0) {
            empty.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        } else {
            empty.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            seeAdapter = new SeeAdapter(mContext, data);
            listView.setAdapter(seeAdapter);
        }

    }

    @Override
    public void registerEvents() {
        super.registerEvents();
    }

    public class SeeAdapter extends BaseListAdapter<ClientFenxi.House> {
        public SeeAdapter(Context context, List<ClientFenxi.House> datas) {
            super(context, datas);
        }

        @Override
        public void updateUI(int currentItem) {

        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_client_dkfy, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            ClientFenxi.House item = mDatas.get(position);

            // The upper connector is hidden on the first row and the lower one on the last, so the
            // timeline ends cleanly; with a single item both are hidden.
            if (position == 0) {
                holder.line1.setVisibility(View.INVISIBLE);
            } else {

                holder.line1.setVisibility(View.VISIBLE);
            }

            if (position == mDatas.size() - 1) {
                holder.line.setVisibility(View.INVISIBLE);
            } else {

                holder.line.setVisibility(View.VISIBLE);
            }

            holder.time.setText(item.date);
            if (!TextUtils.isEmpty(item.agent_name)) {

                holder.agent.setText(item.agent_name);
            } else {
                holder.agent.setText("暂无");
            }
            holder.dkxq.setText(item.title);
            // This local shadows the activity's data field inside getView. The room value always
            // starts the text, and each later part is added with a dash only when non-empty. For
            // example, room 3, square "89", empty floor, price "120" and price_type "k" give
            // "3-89-120k", because price_type follows price with no separator.
            String data = "" + item.room;
            if (!TextUtils.isEmpty(item.square)) {
                data += "-" + item.square;
            }
            if (!TextUtils.isEmpty(item.floor)) {
                data += "-" + item.floor;
            }
            if (!TextUtils.isEmpty(item.price)) {
                data += "-" + item.price + item.price_type;
            }

            // INVISIBLE keeps the counter's space, so rows line up the same way in both modes.
            if (!TextUtils.isEmpty(index)) {
                holder.chakan0.setVisibility(View.VISIBLE);
                holder.chakan0.setText("复看" + item.review_times + "次");
            } else {
                holder.chakan0.setVisibility(View.INVISIBLE);
            }

            holder.data.setText(data);

            return convertView;
        }

        public class ViewHolder {
            public View rootView;
            public View line1;

            public TextView time;
            public TextView agent;
            public TextView dkxq;
            public TextView data;
            public View line;
            public TextView chakan0;

            /**
             * Looks up every child view once, when the row view is first inflated, and keeps them
             * for reuse.
             */
            public ViewHolder(View rootView) {
                this.rootView = rootView;
                this.line1 = (View) rootView.findViewById(R.id.line1);
                this.time = (TextView) rootView.findViewById(R.id.time);
                this.agent = (TextView) rootView.findViewById(R.id.agent);
                this.line = (View) rootView.findViewById(R.id.line);
                this.dkxq = (TextView) rootView.findViewById(R.id.dkxq);
                this.data = (TextView) rootView.findViewById(R.id.data);
                this.chakan0 = (TextView) rootView.findViewById(R.id.chakan0);
            }

        }

    }
}
