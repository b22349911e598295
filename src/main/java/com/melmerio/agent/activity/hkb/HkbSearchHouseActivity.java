/*
 * Lets the user pick a community by keyword and hands the choice back to the calling screen. init
 * fills the search box from the "name" extra and searches once. After that, every edit with
 * non-blank trimmed text sends another CommunityRequest search, and each successful reply replaces
 * the list adapter. A tap on a row, or the right-hand button, finishes with result code 1,
 * carrying either the chosen community's title and id ("name", "cid") or just the typed text.
 * mSearchSeq numbers the requests so that only the newest reply may replace the list.
 */
package com.melmerio.agent.activity.hkb;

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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.adapter.CommunityPickerAdapter3;
import com.melmerio.agent.entity.Community;
import com.melmerio.agent.entity.NewHouseParam1;
import com.melmerio.agent.entity.NhlistSearchEntity;
import com.melmerio.agent.entity.SearchCommunityResult;
import com.melmerio.agent.http.CommunityRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.NewHouseRequest;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.widget.ClearEditText;
import com.melmerio.agent.widget.KeyBoardShowListener;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 描述：选择楼盘
 */
public class HkbSearchHouseActivity extends BaseActivity {

    @ViewInject(R.id.edsearch)
    private ClearEditText edSearch;

    @ViewInject(R.id.slistview)
    private ListView listView;


    /**
     * Stays null until the first HTTP 200 search reply arrives; the right button treats null as
     * "no list yet" and returns the typed text.
     */
    private CommunityPickerAdapter3 mSearchCommunityAdapter;

    private NewHouseRequest newHouseRequest;

    private NewHouseParam1 newHouseParam;

    private String cityId;

    private boolean ishas = false;

    private String name;

    private CommunityRequest mCommunityRequest;

    /** Number of the most recently sent search; older replies are ignored. */
    private int mSearchSeq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The injected edSearch and listView fields refer to the edsearch and slistview ids in
        // this layout.
        setContentView(R.layout.activity_search_newhouse);
    }

    @Override
    public void init() {
        super.init();
        setTitleText("搜索");
        // Created here, before the searchCommunity call at the end of init, because that call uses
        // it at once.
        mCommunityRequest=new CommunityRequest(mContext);
        edSearch.setHint("请输入楼盘");
        right.setVisibility(View.VISIBLE);
        right.setText("确定");

        newHouseParam = new NewHouseParam1();
        newHouseRequest = new NewHouseRequest(mContext);

        name = getIntent().getStringExtra("name");
        edSearch.setText(name);

        // Runs the first search with the passed name as it is, without the blank check that the
        // text watcher applies.
        searchCommunity(name);
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        new KeyBoardShowListener(this).setKeyboardListener(new KeyBoardShowListener.OnKeyboardVisibilityListener() {
            @Override
            public void onVisibilityChanged(boolean isShowListenr) {
                // Only the keyboard hiding is acted on, and then only by logging.
                if (isShowListenr) {
                } else {

                    LogUtil.i("devuser","hththt");
                }
            }
        }, this);

        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No successful reply yet, so there is no selection to read; the raw search box
                // text goes back as "name" without "cid".
                if (mSearchCommunityAdapter==null){
                    Intent intent = new Intent();
                    intent.putExtra("name", edSearch.getText().toString());
                    setResult(1, intent);
                    finish();
                }else {
                    // With a list but no selected row, the typed text is returned; with a
                    // selection, its title and id go back, so the caller can tell the two cases
                    // apart by whether "cid" is present.
                    Community data = mSearchCommunityAdapter.getSelect();
                    if (data == null) {
                        Intent intent = new Intent();
                        intent.putExtra("name", edSearch.getText().toString());
                        setResult(1, intent);
                        finish();
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("name", data.getTitle());
                        intent.putExtra("cid", data.getId());
                        setResult(1, intent);
                        finish();
                    }
                }
                // finish() does not end this method, so the soft keyboard is still hidden while
                // the screen closes.
                dismissInputMethod();

            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped position goes to updateUI first and the result is then read through
                // getSelect, so a tap closes the screen at once with that row's data.
                mSearchCommunityAdapter.updateUI(position);
                Community data = mSearchCommunityAdapter.getSelect();
                if (data == null) {
                    Intent intent = new Intent();
                    intent.putExtra("name", edSearch.getText().toString());
                    setResult(1, intent);
                    finish();
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("name", data.getTitle());
                    intent.putExtra("cid", data.getId());
                    setResult(1, intent);
                    finish();
                }
            }
        });
        edSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Blank or whitespace-only text sends no request, so clearing the box keeps the
                // previous results on screen.
                String string = s.toString().trim();
                if (!TextUtils.isEmpty(string)) {
                    searchCommunity(string);
                }
            }
        });

    }


    private void searchCommunity(final String keywords) {

        // The pre-increment gives every request a new number, which its callback captures.
        // Example: typing "a" then "ab" sends requests 1 and 2; if the reply to 1 arrives after 2
        // was sent, mSearchSeq is 2 and that reply is dropped.
        final int seq = ++mSearchSeq;
        mCommunityRequest.searchCommunity(keywords, SearchCommunityResult.class, new OkHttpCallback<SearchCommunityResult>() {
            @Override
            public void onResponse(HttpResponse<SearchCommunityResult> response) {
                if (seq != mSearchSeq) {
                    return;
                }
                // Only status 200 rebuilds the list; other statuses and network failures are just
                // logged, and the old list stays.
                if (response.response.code()==200){
                    // A new adapter is built for each reply, so any earlier selection goes away
                    // with the old adapter.
                    mSearchCommunityAdapter = new CommunityPickerAdapter3(HkbSearchHouseActivity.this, response.result.communities);
                    listView.setAdapter(mSearchCommunityAdapter);
                }else {
                    LogUtil.i("onResponse",response.response.message()+"---http_code="+response.response.code());
                }

            }

            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.i("onFailure",e.getMessage());
            }
        });
    }


    /**
     * List adapter for NhlistSearchEntity.Data rows that remembers one chosen position in
     * mPosition and paints that row in a different background.
     */
    class ListAdapter extends BaseListAdapter<NhlistSearchEntity.Data> {


        ViewHolder viewHolder;

        public ListAdapter(Context context, List<NhlistSearchEntity.Data> datas) {
            super(context, datas);
        }


        @Override
        public void updateUI(int position) {
            // Storing the position and redrawing moves the highlight in getView to the new row.
            this.mPosition = position;
            this.notifyDataSetChanged();
        }

        /**
         * 获取被选择的item
         */
        public NhlistSearchEntity.Data getSelect() {
            // -1 marks "nothing chosen" and is returned as null, so callers fall back to the typed
            // text.
            if (mPosition == -1) {
                return null;
            }
            return mDatas.get(mPosition);
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Each row is inflated once, and its ViewHolder, filled by xUtils injection, is kept
            // in the view tag for reuse.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_community, null);
                viewHolder = new ViewHolder();
                x.view().inject(viewHolder, convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            NhlistSearchEntity.Data data = mDatas.get(position);
            if (!TextUtils.isEmpty(mDatas.get(position).title)) {

                viewHolder.name.setText(mDatas.get(position).title);

            } else {
                // Empty values are written explicitly because a recycled row still shows the text
                // of the row it last displayed.
                viewHolder.name.setText("");
            }
            if (!TextUtils.isEmpty(mDatas.get(position).address)) {
                viewHolder.address.setText(mDatas.get(position).address);
            } else {
                viewHolder.address.setText("");
            }
            // Both branches set a color, so a recycled row never keeps a stale highlight.
            if (position == mPosition) {
                viewHolder.line.setBackgroundColor(mContext.getResources().getColor(R.color.background));
            } else {
                viewHolder.line.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            }
            return convertView;
        }

        /**
         * These fields are bound by x.view().inject from the matching ids in item_community.
         */
        class ViewHolder {
            @ViewInject(R.id.name)
            TextView name;
            @ViewInject(R.id.address)
            TextView address;
            @ViewInject(R.id.line)
            LinearLayout line;
        }
    }

}
