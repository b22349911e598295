/*
 * Lets the user pick a contract number from a server-side list and hand it back to the caller.
 * init reads "id" from the intent and runs a first fetch with an empty keyword. Each non-empty
 * edit of the search box stores the text in keyword and fetches again. A successful response for
 * the current keyword replaces the adapter, which also clears any selection. A row tap, or the
 * right-hand button once a row is selected, returns that row's agreement_no as extra "no" with
 * result code 1 and finishes.
 */
package com.melmerio.agent.activity.pjgl;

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
import android.widget.ListView;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.entity.BargainNumEntity;
import com.melmerio.agent.http.CommissionRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.widget.ClearEditText;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;

/**
 * 搜索合同编号
 */

public class PjglSearchNumActivity extends BaseActivity {

    @ViewInject(R.id.list)
    private ListView list;
    @ViewInject(R.id.search)
    private ClearEditText search;

    /**
     * Starts empty, so the first fetch from init sends an empty keyword. getPjnum's callbacks
     * compare against this field to recognise responses for an older keyword.
     */
    private String keyword = "";
    private CommissionRequest commissionRequest;
    /**
     * Stays null until the first accepted response. Each later accepted response builds a new
     * instance, so the selected position goes back to -1.
     */
    private AlterAdapter alterAdapter;
    private String type;
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_bargainnum);
    }

    @Override
    public void init() {
        super.init();
        setTitleText("搜索合同编号");
        // Must be set before getPjnum below, which calls through it.
        commissionRequest = new CommissionRequest(mContext);
        type = getIntent().getStringExtra("type");
        id = getIntent().getStringExtra("id");
        getPjnum();
    }
    @Override
    public void registerEvents() {
        super.registerEvents();
        right.setVisibility(View.VISIBLE);
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns a number only when a list has loaded and a row has been selected;
                // otherwise a toast asks the user to choose and the screen stays open.
                if (alterAdapter != null && alterAdapter.getSelectNo() != null) {
                    Intent intent = new Intent();
                    intent.putExtra("no",alterAdapter.getSelectNo());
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
            public void onTextChanged(CharSequence s, int start, int before,  int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the box makes no request, so keyword keeps the last non-empty text and
                // the list stays as it was.
                if ( TextUtils.isEmpty(s.toString())){
                    return;
                }
                keyword = s.toString();
                getPjnum();
            }
        });
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Records the tapped row first, because getSelectNo returns null while the
                // position is still -1.
                alterAdapter.updatep(position);
                Intent intent = new Intent();
                intent.putExtra("no",alterAdapter.getSelectNo());
                setResult(1, intent);
                finish();
            }
        });
    }
    private void getPjnum() {
        // Keeps the keyword the request was sent with. Example: typing "A" then "AB" starts two
        // requests; if the reply for "A" arrives after keyword has become "AB", the check below
        // discards it.
        final String requestKeyword = keyword;
        commissionRequest.getPjnum(id, requestKeyword, BargainNumEntity.class, new OkHttpCallback<BargainNumEntity>() {
            @Override
            public void onFailure(Call request, IOException ioexception) {
            }
            @Override
            public void onResponse(HttpResponse<BargainNumEntity> httpresponse) throws IOException {
                // Only an HTTP 200 with non-null data for the current keyword replaces the list.
                // Failures and other responses leave the current list in place.
                if (!requestKeyword.equals(keyword)) {
                    return;
                }
                // A null data list is ignored here, so the adapter never wraps a null list.
                if (httpresponse.response.code() == 200 && httpresponse.result.data != null) {
                    alterAdapter = new AlterAdapter(httpresponse.result.data , PjglSearchNumActivity.this);
                    list.setAdapter(alterAdapter);
                }
            }
        });
    }

    /**
     * Adapter over the fetched contract numbers that also tracks one selected row by index.
     */
    public class AlterAdapter extends BaseAdapter {

        private List<BargainNumEntity.Data> mDates;
        private Context mContext;
        /**
         * -1 means no row selected; getSelectNo tests for exactly this value.
         */
        private int mPosition = -1; //选中的位置

        public String getSelectNo(){
            if(mPosition == -1){
                return null;
            }else {
                // Reads from the current list, so the index is only meaningful for this adapter's
                // own data.
                return mDates.get(mPosition).agreement_no;
            }
        }

        public void updatep(int mPosition) {
            //指定位置
            this.mPosition = mPosition;
            notifyDataSetChanged();
        }

        public AlterAdapter(List<BargainNumEntity.Data> mDates, Context context) {
            this.mDates = mDates;
            this.mContext = context;
        }

        public AlterAdapter(Context context) {
            this.mContext = context;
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
            // Every row reports id 0; the click handler works from position, not id.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder mViewHolder;
            // Inflates a row and attaches a ViewHolder only for a new view; recycled views reuse
            // the holder stored in their tag, so findViewById runs once per row view.
            if (convertView == null) {
                // 导入布局
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_pjgl_num, null);
                //实例化viewHolder
                mViewHolder = new ViewHolder(convertView);
                convertView.setTag(mViewHolder);
            } else {
                mViewHolder = (ViewHolder) convertView.getTag();
            }
            // Each row shows only the agreement_no, in the TextView with id type.
            mViewHolder.type.setText(mDates.get(position).agreement_no);
            return convertView;
        }

        public class ViewHolder {
            public TextView type;

            public ViewHolder(View view) {
                type = (TextView) view.findViewById(R.id.type);
            }
        }
    }
}
