/*
 * Lets the user search properties by keyword and hand one back to the calling screen with result
 * code 1 under "data". The full list for the current type and keyword is requested when the screen
 * is set up and again after each non-empty edit of the search box. Each successful reply builds a
 * new adapter, whichever request it answers. Tapping a row highlights it and returns it at once;
 * the title-bar button returns the highlighted row if one is set.
 */
package com.melmerio.agent.activity.bargain;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.entity.BargainHouseEntity;
import com.melmerio.agent.http.BarginRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.widget.ClearEditText;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;

public class SearchBargainHouseActivity extends BaseActivity {
    @ViewInject(R.id.search)
    private ClearEditText search;
    private AlterAdapter alterAdapter;
    /**
     * Only non-empty search text is stored here, so clearing the box keeps the previous keyword
     * and sends no request.
     */
    private String keyword = "";
    @ViewInject(R.id.list)
    private ListView list;
    private BarginRequest barginRequest;
    /**
     * Taken from the launching intent's "type" extra and passed unchanged on each property
     * request.
     */
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_bargainhouse);
    }

    @Override
    public void init() {
        super.init();
        setTitleText("查找房源");
        right.setText("确定");
        right.setVisibility(View.VISIBLE);
        type = getIntent().getStringExtra("type");
        barginRequest = new BarginRequest(mContext);
        getBargain();
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is returned until a row of the current adapter is highlighted; otherwise
                // a toast asks the user to choose.
                if (alterAdapter != null && alterAdapter.getSelectItem() != null) {
                    Intent intent = new Intent();
                    intent.putExtra("data", alterAdapter.getSelectItem());
                    setResult(1, intent);
                    finish();
                } else {
                    AlertToast("请选择");
                }
            }
        });
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    return;
                } else {
                    keyword = s.toString();
                }
                // There is no paging here: each non-empty edit requests the whole list for the new
                // keyword.
                getBargain();
            }
        });
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Highlights the row first, because getSelectItem reads the highlighted index; the
                // row is then returned right away.
                alterAdapter.updatep(position);
                Intent intent = new Intent();
                intent.putExtra("data", alterAdapter.getSelectItem());
                setResult(1, intent);
                finish();
            }
        });
    }

    /**
     * 获取房源
     */
    private void getBargain() {
        barginRequest.getBargainHouseNum(type, keyword, BargainHouseEntity.class, new OkHttpCallback<BargainHouseEntity>() {
            @Override
            public void onResponse(HttpResponse<BargainHouseEntity> result) throws IOException {
                // Only an HTTP 200 reply with non-null data replaces the list. Failures and other
                // codes leave the current list and adapter in place.
                if (result.response.code() == 200 && result.result.data != null) {
                    // A new adapter starts with nothing highlighted, so each reload drops any
                    // earlier selection.
                    alterAdapter = new AlterAdapter(result.result.data, SearchBargainHouseActivity.this);
                    list.setAdapter(alterAdapter);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }


    /**
     * Single-choice adapter over the property rows. mPosition is the highlighted index, with -1
     * meaning none.
     */
    public class AlterAdapter extends BaseAdapter {
        private int mPosition = -1;
        private  Context mContext;
        private List<BargainHouseEntity.Data> mDates;


        /**
         * Leaves mDates unset; only the two-argument constructor supplies rows.
         */
        public AlterAdapter(Context ctx) {
            mContext = ctx;
        }

        public AlterAdapter(List<BargainHouseEntity.Data> dates, Context ctx) {
            mDates = dates;
            mContext = ctx;
        }

        /**
         * Returns the uuid of the highlighted row, or null when no row is highlighted.
         */
        public String getSelectId() {
            if (mPosition == -1) {
                return null;
            }
            return mDates.get(mPosition).uuid;
        }

        /**
         * Returns the highlighted row itself, or null when mPosition is -1.
         */
        public BargainHouseEntity.Data getSelectItem() {
            if (mPosition == -1) {
                return null;
            }
            return mDates.get(mPosition);
        }

        /**
         * Stores the index as given and redraws so the highlight moves to that row.
         */
        public void updatep(int position) {
            this.mPosition = position;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return mDates.size();
        }

        @Override
        public Object getItem(int position) {
            return mDates.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_list_searchbhouse, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.name.setText(mDates.get(position).title);
            // Shows username, usermobile1 and uuid joined with "|".
            holder.shuxing.setText(mDates.get(position).username + "|" + mDates.get(position).usermobile1 + "|" + mDates.get(position).uuid);
            holder.type.setText(mDates.get(position).category);
            // Both colours are set because row views are recycled, so a reused view must lose any
            // old highlight.
            if (mPosition == position) {
                holder.line.setBackgroundColor(getResources().getColor(R.color.gray));
            } else {
                holder.line.setBackgroundColor(getResources().getColor(R.color.white));
            }
            return convertView;
        }

        public class ViewHolder {
            public TextView name;
            public TextView shuxing;
            public TextView type;
            public LinearLayout line;

            public ViewHolder(View convertView){
                name = convertView.findViewById(R.id.name);
                shuxing = convertView.findViewById(R.id.shuxing);
                type = convertView.findViewById(R.id.type);
                line = convertView.findViewById(R.id.line);
            }
        }
    }
}
