/*
 * Searches new-house listings by keyword and returns a choice to the caller. init reads the index,
 * cityid, bz and name extras, puts name in the search box and runs a first search. Each later
 * non-blank edit runs getList again, which rebuilds a ListAdapter from the reply. Tapping a row
 * marks it as selected. The "确定" button then finishes with result code 1, carrying either that
 * row's title and id or just the typed text. When index is set and ishas is false, hiding the
 * keyboard shows a no-match hint dialog.
 */
package com.melmerio.agent.activity.newhouse;

import android.app.Dialog;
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
import com.melmerio.agent.entity.NewHouseParam1;
import com.melmerio.agent.entity.NhlistSearchEntity;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.NewHouseRequest;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.listener.DialogCallBack;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.widget.ClearEditText;
import com.melmerio.agent.widget.KeyBoardShowListener;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 功      能：     搜索新房
 */
public class SearchNewHouseActivity extends BaseActivity {
    @ViewInject(R.id.edsearch)
    private ClearEditText edSearch;
    @ViewInject(R.id.slistview)
    private ListView listView;
    private NewHouseParam1 newHouseParam;
    private NewHouseRequest newHouseRequest;
    private ListAdapter listAdapter;
    /**
     * Set true when an accepted reply has rows. It is reset to false on an empty reply only when
     * index is set, and only the keyboard listener reads it, in that same mode.
     */
    private boolean ishas = false;
    /**
     * When non-empty, the hint also mentions client name and phone, and the no-match dialog is
     * enabled.
     */
    private String index;
    private String name;
    private String cityId;
    /**
     * When non-empty, bargain_search is set to "1" once, and every search then carries it.
     */
    private String bz;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_newhouse);
    }

    @Override
    public void init() {
        super.init();
        setTitleText("搜索");
        index = getIntent().getStringExtra("index");
        cityId = getIntent().getStringExtra("cityid");
        bz = getIntent().getStringExtra("bz");
        if (!TextUtils.isEmpty(index)) {
            edSearch.setHint("请输入楼盘，客户姓名或手机号");
        } else {
            edSearch.setHint("请输入楼盘");
        }
        right.setVisibility(View.VISIBLE);
        right.setText("确定");
        // Created once and reused by every getList call, so keywords, city_id and bargain_search
        // persist between requests.
        newHouseParam = new NewHouseParam1();
        if (!TextUtils.isEmpty(bz)) {
            newHouseParam.bargain_search = "1";
        }
        newHouseRequest = new NewHouseRequest(mContext);
        name = getIntent().getStringExtra("name");
        edSearch.setText(name);
        // The first search uses the passed name even when it is null or empty, unlike the text
        // watcher, which skips blank text.
        getList(name);
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        KeyBoardShowListener listener = new KeyBoardShowListener(this);
        listener.setKeyboardListener(new KeyBoardShowListener.OnKeyboardVisibilityListener() {
            @Override
            public void onVisibilityChanged(boolean visible) {
                // Reacts only when the keyboard closes, and only in index mode after the latest
                // accepted reply had no rows.
                if (!visible) {
                    LogUtil.i("devlog", "hththt");
                    if (!TextUtils.isEmpty(index)) {
                        if (!ishas) {
                            // The callback is empty, so the dialog only informs the user and
                            // triggers no further action.
                            showCustomDialog(false, SearchNewHouseActivity.this, "未找到匹配信息，点击右上角“确定”按钮可按关键词进行查找", new DialogCallBack() {
                                @Override
                                public void callBack(String value, Dialog dialog) {
                                }
                            });
                        }
                    }
                }
            }
        }, this);
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no adapter yet, or with no selected row, the trimmed-free typed text is
                // returned as name with no id. A selected row returns its title and id instead.
                // Every branch uses result code 1.
                if (listAdapter == null) {
                    Intent intent = new Intent();
                    intent.putExtra("name", edSearch.getText().toString());
                    setResult(1, intent);
                    finish();
                } else {
                    NhlistSearchEntity.Data data = listAdapter.getSelect();
                    if (data == null) {
                        Intent intent = new Intent();
                        intent.putExtra("name", edSearch.getText().toString());
                        setResult(1, intent);
                        finish();
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("name", data.title);
                        intent.putExtra("id", data.id);
                        setResult(1, intent);
                        finish();
                    }
                }
                // finish() only schedules the activity to close, so this still runs and hides the
                // keyboard.
                dismissInputMethod();

            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Marks the tapped row as selected. Nothing is returned to the caller until the
                // right button is pressed.
                listAdapter.updateUI(position);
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
                // The text is trimmed before searching. Clearing the box or typing only spaces
                // sends no request, so the list keeps the last results.
                String str = s.toString().trim();
                if (!TextUtils.isEmpty(str)) {
                    getList(str);
                }
            }
        });
    }

    /**
     * Each call overwrites keywords on the shared param object. city_id is only set when the extra
     * is non-empty. Every keystroke sends a request, and only the response for the latest keyword
     * sets the list.
     */
    private void getList(String str) {
        final String keyword = str;
        newHouseParam.keywords = str;
        if (!TextUtils.isEmpty(cityId)) {
            newHouseParam.city_id = cityId;
        }
        newHouseRequest.getNewHouseSearchList(newHouseParam, NhlistSearchEntity.class, new OkHttpCallback<NhlistSearchEntity>() {
            @Override
            public void onResponse(HttpResponse<NhlistSearchEntity> response) throws IOException {
                // For example, typing "ab" sends "a" and then "ab". If the "a" reply arrives last,
                // keywords already holds "ab", so that reply is dropped.
                if (!TextUtils.equals(keyword, newHouseParam.keywords)) {
                    return;
                }
                if (response.response.code() == 200) {
                    // Null or empty data still gets an adapter, so a later press of the right
                    // button goes through getSelect rather than the null-adapter branch.
                    if (response.result.data == null || response.result.data.size() == 0) {
                        listAdapter = new ListAdapter(mContext, response.result.data);
                        listView.setAdapter(listAdapter);
                        if (!TextUtils.isEmpty(index)) {
                            ishas = false;
                        }
                    } else {
                        ishas = true;
                        listAdapter = new ListAdapter(mContext, response.result.data);
                        listView.setAdapter(listAdapter);
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    /**
     * Lists search results in item_community views and tracks one selected position in mPosition
     * for getSelect and for the row highlight.
     */
    class ListAdapter extends BaseListAdapter<NhlistSearchEntity.Data> {
        ViewHolder viewHolder;

        @Override
        public void updateUI(int mPosition) {
            this.mPosition = mPosition;
            // notifyDataSetChanged redraws the visible rows so that getView moves the highlight to
            // the new position.
            notifyDataSetChanged();
        }

        public ListAdapter(Context context, List<NhlistSearchEntity.Data> list) {
            super(context, list);
        }

        public NhlistSearchEntity.Data getSelect() {
            // The value -1 is treated as no selection; any other value is used as an index into
            // mDatas.
            if (mPosition == -1) {
                return null;
            } else {
                return mDatas.get(mPosition);
            }
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_community, null);
                viewHolder = new ViewHolder();
                x.view().inject(viewHolder, convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            NhlistSearchEntity.Data item = mDatas.get(position);
            if (!TextUtils.isEmpty(mDatas.get(position).title)) {
                viewHolder.name.setText(mDatas.get(position).title);
            } else {
                viewHolder.name.setText("");
            }
            if (!TextUtils.isEmpty(mDatas.get(position).address)) {
                viewHolder.address.setText(mDatas.get(position).address);
            } else {
                viewHolder.address.setText("");
            }
            // The selected row gets the background colour and every other row gets white. Both
            // branches are needed because recycled views would otherwise keep an old highlight.
            if (position == mPosition) {
                viewHolder.line.setBackgroundColor(mContext.getResources().getColor(R.color.background));
            }else {
                viewHolder.line.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            }

            return convertView;
        }

        /**
         * x.view().inject fills these fields from the inflated row by their R.id values.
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
