/*
 * Lets the user search clients by a chosen number type and a keyword, showing live results in a
 * list and previously opened clients in a history grid. init restores the type and word passed in
 * the launching intent, rebuilds the history grid from JSON stored in the "rent_hclient_cache"
 * preference, then requests the common options. registerEvents wires the listeners. Each non-empty
 * edit of the keyword runs searchClient, and picking a result records it through savecc before
 * opening the client detail screen. The confirm button hands the current type and word back to the
 * caller. The number-type options live in mCommonOptions, requested at start and again when the
 * selector opens while they are still null.
 */
package com.melmerio.agent.activity.client;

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
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.adapter.ClientPickerAdapter2;
import com.melmerio.agent.entity.BaseObject;
import com.melmerio.agent.entity.Client;
import com.melmerio.agent.entity.CommonOptions;
import com.melmerio.agent.entity.GetClient;
import com.melmerio.agent.entity.SearchClientCashResult;
import com.melmerio.agent.http.CommonRequest;
import com.melmerio.agent.http.HomeRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.utils.GsonUtil;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.widget.ClearEditText;
import com.melmerio.agent.widget.LoadingDialog;
import com.melmerio.agent.widget.wheel.ValuePairSelectorDialog;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class SearchClientNumActivity1 extends BaseActivity {
    @ViewInject(R.id.cclear)
    private TextView cclear;
    @ViewInject(R.id.chgridview)
    private GridView chgridview;
    @ViewInject(R.id.chline)
    private LinearLayout chline;//历史搜索
    @ViewInject(R.id.sclistview)
    private ListView sclistview;//搜索结果列表
    @ViewInject(R.id.txt_num_type)
    private TextView mNumTypeView;
    @ViewInject(R.id.edt_search_word)
    private ClearEditText mWordEdt;
    /**
     * Filled from the boolean "reset" intent extra, which defaults to false when the extra is
     * absent.
     */
    private Boolean mIsMoreDeReset;
    /**
     * Adapter for the history grid; it stays null when the cached history is empty or missing, so
     * code that touches it runs only after it has been created.
     */
    private ClientAdapter mhClientAdapter;
    private ClientPickerAdapter2 mSClientAdapter;//客户选择适配器，单选用于详细页

    private ValuePairSelectorDialog mValuePairDialog;//带有有选中项的选择弹窗
    private String initNumType = "编号类型";
    /**
     * Used both for the start-up options request and for the retry in the number-type click
     * handler.
     */
    private CommonRequest mCommonRequest;
    /**
     * Stays null until an options request succeeds; the number-type selector checks it to decide
     * whether it must fetch first.
     */
    CommonOptions mCommonOptions;
    /**
     * Holds the alias of the chosen number type, not its display name, and is sent with every
     * search request and returned to the caller.
     */
    private String mNumType;
    private String mWord;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_num);
    }

    /**
     * Called after the content view is set; builds the request helpers and the dialog before
     * reading intent extras and history, because later listeners rely on them.
     */
    @Override
    public void init() {
        super.init();
        right.setVisibility(View.VISIBLE);
        right.setText("确定");
        setTitleText("客户搜索");
        homeRequest = new HomeRequest(mContext);
        mCommonRequest = new CommonRequest(this);
        mValuePairDialog = new ValuePairSelectorDialog(this);
        mIsMoreDeReset = getIntent().getBooleanExtra("reset", false);
        mNumType = getIntent().getStringExtra("type");
        mWord = getIntent().getStringExtra("word");
        mNumTypeView.setText(mNumType);
        // Sets the clear icon to match whether a word came in, so an empty field shows no icon.
        if (!TextUtils.isEmpty(mWord)) {
            mWordEdt.setText(mWord);
            mWordEdt.setClearIconVisible(true);
        } else {
            mWordEdt.setText(null);
            mWordEdt.setClearIconVisible(false);
        }

        // History is stored as one JSON string; an empty string means no history, so the section
        // is hidden.
        String c_clients = PreferenceUtils.readStrConfig("rent_hclient_cache",
                SearchClientNumActivity1.this);
        if (!TextUtils.isEmpty(c_clients)) {
            SearchClientCashResult searchClientCashResult = GsonUtil.jsonToObject(
                    SearchClientCashResult.class, c_clients);
            // A cached list with zero clients still hides the section, for example after savecc
            // never ran but an empty object was written.
            if(searchClientCashResult.clients.size() == 0){
                chline.setVisibility(View.GONE);
                if(mhClientAdapter!=null){
                    mhClientAdapter.setDataSource(null);
                }
            }else {
                chline.setVisibility(View.VISIBLE);
                mhClientAdapter = new ClientAdapter(SearchClientNumActivity1.this,
                        searchClientCashResult.clients);
                chgridview.setAdapter(mhClientAdapter);
            }
        } else {
            chline.setVisibility(View.GONE);
        }
        // Requested here so the type selector can usually open at once without a network round
        // trip.
        getCommon();
    }
    /**
     * Only stores the options in memory; unlike the selector's retry path, it does not write them
     * to preferences.
     */
    private void getCommon(){
        String token = PreferenceUtils.readStrConfig("token",
                this, "");
        mCommonRequest.getCommonOptions(token, CommonOptions.class, new OkHttpCallback<CommonOptions>() {
            @Override
            public void onResponse(HttpResponse<CommonOptions> response) {
                LoadingDialog.dismissLoadingDialog();
                // Both an OK status and a non-null result are required; anything else shows the
                // network error toast and leaves mCommonOptions null.
                if (response.response.code() == HttpURLConnection.HTTP_OK
                        && response.result != null) {
                    mCommonOptions = response.result;

                } else {
                    AlertToast(R.string.network_error);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                LoadingDialog.dismissLoadingDialog();
                AlertToast(R.string.network_error);
            }
        });
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        cclear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writes an empty string, which init and savecc both treat as "no history".
                PreferenceUtils.writeStrConfig("rent_hclient_cache", "",
                        SearchClientNumActivity1.this);
                chline.setVisibility(View.GONE);
            }
        });

        mWordEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only or cleared input sends no request, so the previous results stay
                // visible.
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    searchClient(s.toString().trim());
                }
            }
        });

        chgridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // updateUI must run before getSelect, since getSelect returns null while no
                // position has been recorded.
                mhClientAdapter.updateUI(position);
                startActivityForResult(new Intent(SearchClientNumActivity1.this, ClientDetailActivity1.class)
                        .putExtra("id", mhClientAdapter.getSelect().id), 1);
            }
        });

        sclistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mSClientAdapter.updateUI(position);
                Client choiceClient = mSClientAdapter.getSelect();
                // Saves the chosen client to history before leaving, so it appears in the grid
                // next time init runs.
                savecc(choiceClient);
                startActivityForResult(new Intent(SearchClientNumActivity1.this, ClientDetailActivity1.class)
                        .putExtra("id", choiceClient.id), 1);
            }
        });


        // Returns result code 1 with the number-type alias and the raw, untrimmed keyword, then
        // closes the screen.
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                mWord = mWordEdt.getText().toString();
                intent.putExtra("type",mNumType);
                intent.putExtra("word", mWord);
                setResult(1, intent);
                finish();
            }
        });
        mValuePairDialog.setSelectListener(new ValuePairSelectorDialog.OnSelectListener() {
            @Override
            public void onSelect(List<BaseObject> dataSource, View view, int position) {
                // Shows the display name on the clicked view but stores the alias, so the label
                // and the value sent to the server differ. For example, an item with a given name
                // and alias puts the name on the button and the alias in mNumType.
                if(view instanceof TextView) {
                    ((TextView) view).setText(dataSource.get(0).name);
                }
                switch (view.getId()){
                    case R.id.txt_num_type:
                        mNumType = dataSource.get(0).alias;
                        break;
                }
            }
        });
        // If options are already loaded the dialog opens at once; otherwise a progress dialog
        // covers the fetch and the dialog opens only on success.
        mNumTypeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                mValuePairDialog.setTitle("编号类型");
                mValuePairDialog.setChoiceMode(2);
                if (mCommonOptions != null) {
                    mValuePairDialog.setOptionData(mCommonOptions.options.getClientNumType(),v);

                } else {
                    showProgressDialog();
                    String token = PreferenceUtils.readStrConfig("token",
                            SearchClientNumActivity1.this, "");
                    mCommonRequest.getCommonOptions(token, CommonOptions.class, new OkHttpCallback<CommonOptions>() {
                        @Override
                        public void onResponse(HttpResponse<CommonOptions> response) {
                            hideProgressDialog();
                            if (response.response.code() == HttpURLConnection.HTTP_OK
                                    && response.result != null) {
                                // Stores the options under "common_option" as well as in memory,
                                // which the start-up request does not do.
                                PreferenceUtils.writeObjectConfig("common_option", response.result, SearchClientNumActivity1.this);
                                mCommonOptions = response.result;
                                mValuePairDialog.setOptionData(mCommonOptions.options.getClientNumType(),v);
                            } else {
                                AlertToast(R.string.network_error);
                            }
                        }

                        @Override
                        public void onFailure(Call call, IOException e) {
                            hideProgressDialog();
                            AlertToast(R.string.network_error);
                        }
                    });
                }

            }
        });
    }


    /**
     * 将选中的客户加入历史搜索缓存，已存在则不重复加入
     */
    private void savecc(Client client) {
        // Reads the whole JSON list, checks for a client with the same id, and returns early if
        // one is found, so a client is never listed twice. Otherwise the new client is inserted at
        // index 0 in either branch, keeping the newest first, and the whole list is rewritten.
        // With no stored history, a new one-item list is created.
        String c_clients = PreferenceUtils.readStrConfig("rent_hclient_cache",
                SearchClientNumActivity1.this);
        if (!TextUtils.isEmpty(c_clients)) {
            SearchClientCashResult searchClientCashResult = GsonUtil.jsonToObject(
                    SearchClientCashResult.class, c_clients);
            if (searchClientCashResult.clients.size() > 0) {
                // Matches on id with ==, so the comparison works for a primitive id field.
                for (com.melmerio.agent.entity.Client c : searchClientCashResult.clients) {
                    if (c.id == client.id) {
                        return;
                    }
                }
            }
            if (searchClientCashResult.clients.size() >= 6) {
                searchClientCashResult.clients.add(0, client);
            } else {
                searchClientCashResult.clients.add(0, client);
            }
            PreferenceUtils.writeStrConfig("rent_hclient_cache", GsonUtil.objectToJson(searchClientCashResult), SearchClientNumActivity1.this);
        } else {
            SearchClientCashResult searchClientCashResult = new SearchClientCashResult();
            searchClientCashResult.clients = new ArrayList<>();
            searchClientCashResult.clients.add(client);
            PreferenceUtils.writeStrConfig("rent_hclient_cache", GsonUtil.objectToJson(searchClientCashResult), SearchClientNumActivity1.this);
        }
    }

    /**
     * Created in init; searchClient assumes it is non-null.
     */
    private HomeRequest homeRequest;
    /**
     * Sends the fixed value "求租" together with the current number-type alias and the trimmed
     * keyword.
     */
    private void searchClient(final String param) {
        homeRequest.homeClient1("求租",mNumType,param, GetClient.class, new OkHttpCallback<GetClient>() {
            @Override
            public void onResponse(HttpResponse<GetClient> response) {
                // Drops answers that arrive out of order. If the user types "12" and then "123", a
                // late reply for "12" is ignored because the field now reads "123".
                if (!param.equals(mWordEdt.getText().toString().trim())) {
                    return;
                }
                // On OK the list gets a new adapter built from the response data; other status
                // codes and failures are only logged, and the old results remain.
                if (response.response.code() == HttpURLConnection.HTTP_OK) {
                    mSClientAdapter = new ClientPickerAdapter2(SearchClientNumActivity1.this, response.result.data);
                    sclistview.setAdapter(mSClientAdapter);
                } else {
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
     * Adapter for the history grid; it records the tapped position so the click handler can read
     * back the matching client.
     */
    public class ClientAdapter extends BaseListAdapter<Client> {
        ViewHolder viewHolder;
        /**
         * A value of -1 means no item has been tapped yet.
         */
        private int mUpdatePos = -1;

        public ClientAdapter(Context context, List<Client>
                dataSrc) {
            super(context, dataSrc);
        }


        @Override
        public void updateUI(int postion) {
            mUpdatePos = postion;
            notifyDataSetChanged();
        }

        /**
         * Returns null until updateUI has stored a position; otherwise it returns the item at that
         * index of the full data list.
         */
        public Client getSelect() {
            if (mUpdatePos == -1) {
                return null;
            } else {
                return mDatas.get(mUpdatePos);
            }
        }

        /**
         * Limits the grid to the first six cached clients. For example, with nine stored entries
         * only indexes 0 to 5, the most recent, are shown.
         */
        @Override
        public int getCount() {
            if (mDatas.size() > 6) {
                return 6;
            }
            return mDatas.size();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates and injects a holder only for new rows; recycled rows reuse the holder kept
            // in the view tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(
                        R.layout.item_grid_hhouse, null);
                viewHolder = new ViewHolder();
                x.view().inject(viewHolder, convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            Client item = mDatas.get(position);
            viewHolder.name.setText(item.name);

            return convertView;
        }

        /**
         * Fields are filled by xUtils view injection from the item layout, not assigned by hand.
         */
        class ViewHolder {
            @ViewInject(R.id.name)
            TextView name;
            @ViewInject(R.id.line)
            LinearLayout line;
        }
    }

}
