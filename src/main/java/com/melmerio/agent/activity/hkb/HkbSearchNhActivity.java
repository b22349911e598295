/*
 * Lets the user pick a new-house listing by keyword and returns the choice to the calling screen.
 * Every search reuses one NewHouseParam1: getList writes the keyword, and the "cityid" extra when
 * present, into it. A reply is shown only if its keyword is still the latest one written. When the
 * "index" extra is set, the hint also mentions customer name or phone, and hiding the keyboard
 * after a search with no rows shows a dialog pointing to the confirm button. Tapping a row only
 * selects it; the right button finishes with result code 1, carrying either the selected title and
 * "id" or the typed text.
 */
package com.melmerio.agent.activity.hkb;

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
 * 描述：选择楼盘
 */
public class HkbSearchNhActivity extends BaseActivity {

    @ViewInject(R.id.edsearch)
    private ClearEditText edSearch;


    @ViewInject(R.id.slistview)
    private ListView listView;


    /**
     * Null until the first HTTP 200 reply, which the right button treats as "no list yet".
     */
    private ListAdapter listAdapter;

    private NewHouseRequest newHouseRequest;

    private NewHouseParam1 newHouseParam;

    private String cityId;

    /**
     * True after a reply with at least one row; read only by the keyboard listener, and only when
     * index is set.
     */
    private boolean ishas = false;

    private String name;

    /**
     * Any non-empty value switches on the broader hint and the no-match dialog.
     */
    private String index;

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
        // An empty or missing "index" extra gives the plain hint.
        if (!TextUtils.isEmpty(index)) {
            edSearch.setHint("请输入楼盘，客户姓名或手机号");
        } else {
            edSearch.setHint("请输入楼盘");
        }

        right.setVisibility(View.VISIBLE);
        right.setText("确定");

        newHouseParam = new NewHouseParam1();
        newHouseRequest = new NewHouseRequest(mContext);

        name = getIntent().getStringExtra("name");
        edSearch.setText(name);

        // The first search uses the passed name directly, without the blank check of the text
        // watcher.
        getList(name);
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        new KeyBoardShowListener(this).setKeyboardListener(new KeyBoardShowListener.OnKeyboardVisibilityListener() {
            @Override
            public void onVisibilityChanged(boolean isShowListenr) {
                if (isShowListenr) {
                } else {

                    LogUtil.i("devuser","hththt");
                    // ishas starts false, so with index set the dialog also appears if the
                    // keyboard hides before any reply has arrived; its callback does nothing.
                    if (!TextUtils.isEmpty(index)) {
                        if (!ishas) {
                            showCustomDialog(false, HkbSearchNhActivity.this, "未找到匹配信息，点击右上角“确定”按钮可按关键词进行查找", new DialogCallBack() {
                                @Override
                                public void callBack(String message, Dialog dialog) {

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
                // With no list yet, or with a list but no row chosen, the search box text goes
                // back as "name" and no "id" is set.
                if (listAdapter==null){
                    Intent intent = new Intent();
                    intent.putExtra("name", edSearch.getText().toString());
                    setResult(1, intent);
                    finish();
                }else {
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
                // Runs after finish(), which does not end this method, so the keyboard is hidden
                // as the screen closes.
                dismissInputMethod();

            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only marks the row; the screen stays open until the right button is pressed.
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
                // Trimmed blank text starts no request, leaving the last list on screen.
                String string = s.toString().trim();
                if (!TextUtils.isEmpty(string)) {
                    getList(string);
                }
            }
        });

    }


    private void getList(final String keywords) {
        // The shared parameter's keywords field also serves as the marker of the newest query.
        // Example: typing "a" then "ab" sets it to "ab", so a late reply for "a" fails the check
        // in onResponse and is dropped.
        newHouseParam.keywords = keywords;

        // city_id is written only when a city was passed; cityId never changes here, so later
        // requests keep the same value.
        if (!TextUtils.isEmpty(cityId)) {
            newHouseParam.city_id = cityId;
        }
        newHouseRequest.getNewHouseSearchList(newHouseParam, NhlistSearchEntity.class, new OkHttpCallback<NhlistSearchEntity>() {
            @Override
            public void onResponse(HttpResponse<NhlistSearchEntity> response) throws IOException {
                // A response for an older keyword is ignored once a newer one was requested.
                if (!TextUtils.equals(keywords, newHouseParam.keywords)) {
                    return;
                }
                // Non-200 replies and failures change neither the list nor ishas.
                if (response.response.code() == 200) {
                    // An empty result still installs a new adapter, replacing the previous rows.
                    // ishas is cleared only when index is set, because that is the only case in
                    // which it is read.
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
            public void onFailure(Call call, IOException exception) {

            }
        });
    }


    /**
     * Single-selection adapter for the results: mPosition holds the chosen row, and -1 means none.
     */
    class ListAdapter extends BaseListAdapter<NhlistSearchEntity.Data> {


        ViewHolder viewHolder;

        public ListAdapter(Context context, List<NhlistSearchEntity.Data> datas) {
            super(context, datas);
        }


        @Override
        public void updateUI(int position) {
            // Redrawing after the position is stored lets getView move the highlight to the tapped
            // row.
            this.mPosition = position;
            this.notifyDataSetChanged();
        }

        /**
         * 获取被选择的item
         */
        public NhlistSearchEntity.Data getSelect() {
            if (mPosition == -1) {
                return null;
            }
            return mDatas.get(mPosition);
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // View holder pattern: inject once per inflated row, then take the holder back from
            // the tag when the row is reused.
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
                // Clearing missing text and resetting the background on every call keeps recycled
                // rows from showing another row's data or highlight.
                viewHolder.name.setText("");
            }
            if (!TextUtils.isEmpty(mDatas.get(position).address)) {
                viewHolder.address.setText(mDatas.get(position).address);
            } else {
                viewHolder.address.setText("");
            }
            if (position == mPosition) {
                viewHolder.line.setBackgroundColor(mContext.getResources().getColor(R.color.background));
            } else {
                viewHolder.line.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            }

            return convertView;
        }

        /**
         * Bound by xUtils from the item_community ids named in the annotations.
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
