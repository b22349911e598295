/*
 * Lets the user pick a client number type and a keyword, searches clients each time the text
 * changes, and returns the chosen type and keyword to the caller when the title-bar right button
 * is pressed. init restores the type and keyword from the Intent extras. It also shows the
 * recently opened clients, kept as JSON under the "sale_hclient_cache" preference, and starts
 * loading the common options that feed the type picker. Tapping a search result records it in that
 * cache, rebuilds the recent-clients grid and opens ClientDetailActivity1 with request code 1;
 * tapping a grid entry opens the same screen. The mCommonOptions field is shared between the
 * background load and the type picker, which fetches the options itself if they have not arrived
 * yet.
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

/**
 * 编号搜索
 */

public class SearchClientNumActivity extends BaseActivity{

    @ViewInject(R.id.txt_num_type)
    private TextView mNumTypeView;
    private String initNumType = "编号类型";

    @ViewInject(R.id.edt_search_word)
    private ClearEditText mWordEdt;

    private HomeRequest homeRequest;
    private CommonRequest mCommonRequest;
    private ClientPickerAdapter2 mSClientAdapter;

    /**
     * Null until a common-options reply with HTTP 200 and a non-null result arrives, either from
     * getCommon or from the type picker's own request; the picker checks it before use.
     */
    CommonOptions mCommonOptions;
    private ValuePairSelectorDialog mValuePairDialog;

    /**
     * Starts as the "type" extra, then holds the alias of whatever the picker selects. It is sent
     * with every search and returned on confirm.
     */
    private String mNumType;
    /**
     * Starts as the "word" extra and is overwritten with the raw, untrimmed field text when the
     * result is confirmed.
     */
    private String mWord;
    private Boolean mIsMoreDeReset;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_num);
    }

    @Override
    public void init() {
        super.init();

        right.setVisibility(View.VISIBLE);
        right.setText("确定");
        setTitleText("客户搜索");

        homeRequest=new HomeRequest(mContext);
        mCommonRequest = new CommonRequest(this);

        mValuePairDialog = new ValuePairSelectorDialog(this);

        mIsMoreDeReset = getIntent().getBooleanExtra("reset", false);

        mNumType = getIntent().getStringExtra("type");

        mWord = getIntent().getStringExtra("word");
        mNumTypeView.setText(mNumType);
        // A non-empty keyword is restored with its clear icon shown; otherwise the field is
        // emptied and the icon hidden.
        if(!TextUtils.isEmpty(mWord)){
            mWordEdt.setText(mWord);
            mWordEdt.setClearIconVisible(true);
        }else{
            mWordEdt.setText(null);
            mWordEdt.setClearIconVisible(false);
        }

        // An empty string, which the clear button writes, counts as no cache and hides the
        // recent-clients row.
        String cache = PreferenceUtils.readStrConfig("sale_hclient_cache",this);
        if (!TextUtils.isEmpty(cache)){
            SearchClientCashResult scr = GsonUtil.jsonToObject(SearchClientCashResult.class,cache);
            // An empty client list hides the row and empties any existing grid adapter; otherwise
            // a new ClientAdapter is built over the cached list.
            if (scr.clients.size()==0) {
                chline.setVisibility(View.GONE);
                if(mhClientAdapter!=null)
                    mhClientAdapter.setDataSource(null);
            }else{
                chline.setVisibility(View.VISIBLE);
                mhClientAdapter = new ClientAdapter(this, scr.clients);
                chgridview.setAdapter(mhClientAdapter);
            }
        }else{
            chline.setVisibility(View.GONE);
        }

        // Loads the options in the background so the type picker can usually open without its own
        // request.
        getCommon();
    }

    @ViewInject(R.id.chline)
    private LinearLayout chline;
    @ViewInject(R.id.chgridview)
    private  GridView chgridview;
    @ViewInject(R.id.cclear)
    private TextView cclear;
    @ViewInject(R.id.sclistview)
    private ListView sclistview;

    /**
     * Null until the cache first has clients. It is replaced whenever the cache is reread, so a
     * grid selection does not survive a rebuild.
     */
    private ClientAdapter mhClientAdapter;

    /**
     * Reads the login token from preferences (default empty) and requests the common options. On
     * HTTP 200 with a result it keeps them in mCommonOptions; otherwise, or on failure, it shows a
     * network-error toast. Unlike the picker's request, it does not write the options to the
     * "common_option" preference.
     */
    private void getCommon() {
        String token = PreferenceUtils.readStrConfig("token", this, "");
        mCommonRequest.getCommonOptions(token, CommonOptions.class,
                new OkHttpCallback<CommonOptions>() {
                    @Override
                    public void onResponse(HttpResponse<CommonOptions> response) {
                        LoadingDialog.dismissLoadingDialog();
                        if (response.response.code() == HttpURLConnection.HTTP_OK && response.result != null) {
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

        //清除缓存客户
        cclear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PreferenceUtils.writeStrConfig("sale_hclient_cache","",SearchClientNumActivity.this);
                chline.setVisibility(View.GONE);
            }
        });

        //输入框文字变化事件
        mWordEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Only non-blank text starts a search, with surrounding spaces trimmed, so clearing
            // the field leaves the last results in the list. Each change sends a new request.
            @Override
            public void afterTextChanged(Editable s) {
                if(!TextUtils.isEmpty(s.toString().trim()))
                    searchClient(s.toString().trim());
            }
        });

        //缓存客户item点击事件
        chgridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // updateUI stores the tapped position, so getSelect returns that client and its id
                // goes to the detail screen.
                mhClientAdapter.updateUI(position);
                startActivityForResult(new Intent(SearchClientNumActivity.this, ClientDetailActivity1.class)
                    .putExtra("id", mhClientAdapter.getSelect().id), 1);
            }
        });

        sclistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The client is saved to the cache before the cache is read back, so the rebuilt
                // grid shows it first unless its id was already cached. Example: with cache [A,B],
                // tapping C makes savecc write [C,A,B], and the grid shows C, A, B.
                mSClientAdapter.updateUI(position);
                Client c = mSClientAdapter.getSelect();
                savecc(c);
                SearchClientCashResult scr = GsonUtil.jsonToObject(SearchClientCashResult.class,
                        PreferenceUtils.readStrConfig("sale_hclient_cache", SearchClientNumActivity.this));
                chline.setVisibility(View.VISIBLE);
                mhClientAdapter = new ClientAdapter(SearchClientNumActivity.this, scr.clients);
                chgridview.setAdapter(mhClientAdapter);
                startActivityForResult(new Intent(SearchClientNumActivity.this, ClientDetailActivity1.class)
                        .putExtra("id", c.id), 1);
            }
        });


        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns result code 1 with "type" (the alias or the original extra) and "word".
                // The keyword is taken from the field at this moment, not from the last search.
                Intent resultIntent = new Intent();
                mWord = mWordEdt.getText().toString();
                resultIntent.putExtra("type",mNumType);
                resultIntent.putExtra("word",mWord);
                setResult(1, resultIntent);
                finish();
            }
        });

        mValuePairDialog.setSelectListener(new ValuePairSelectorDialog.OnSelectListener() {
            @Override
            public void onSelect(List<BaseObject> result, View view, int position) {
                // The tapped view shows the first selected option's name. The option's alias is
                // stored in mNumType only for the number-type label, and only result.get(0) is
                // read.
                if (view instanceof TextView) {
                    TextView topView = (TextView) view;
                    topView.setText(result.get(0).name);
                }
                switch (view.getId()) {
                    case R.id.txt_num_type:
                        mNumType = result.get(0).alias;
                        break;
                }
            }
        });

        mNumTypeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                mValuePairDialog.setTitle("编号类型");
                mValuePairDialog.setChoiceMode(2);
                // With options loaded, the picker gets the client number types at once. Otherwise
                // a progress dialog is shown and the options are fetched, saved under
                // "common_option", kept in mCommonOptions and then passed to the picker with the
                // same tapped view.
                if (mCommonOptions != null) {
                    mValuePairDialog.setOptionData(mCommonOptions.options.getClientNumType(), v);
                } else {
                    showProgressDialog();
                    String token = PreferenceUtils.readStrConfig("token", SearchClientNumActivity.this, "");
                    mCommonRequest.getCommonOptions(token, CommonOptions.class,
                            new OkHttpCallback<CommonOptions>() {
                                @Override
                                public void onResponse(HttpResponse<CommonOptions> response) {
                                    hideProgressDialog();
                                    if (response.response.code() == HttpURLConnection.HTTP_OK && response.result != null) {
                                        PreferenceUtils.writeObjectConfig("common_option", response.result, SearchClientNumActivity.this);
                                        mCommonOptions = response.result;
                                        mValuePairDialog.setOptionData(mCommonOptions.options.getClientNumType(), v);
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
     * Keeps the cache as a newest-first list. A client whose id matches a cached entry (compared
     * with ==) leaves the cache unchanged; any other client is inserted at index 0 and the list is
     * written back. The stored list is not trimmed here; only ClientAdapter.getCount limits the
     * display to six. Example: with six cached clients, adding X stores seven, and the grid shows
     * X plus the first five older ones.
     */
    private void savecc(Client client) {
        String cache = PreferenceUtils.readStrConfig("sale_hclient_cache",this);
        if (!TextUtils.isEmpty(cache)){
            SearchClientCashResult scr = GsonUtil.jsonToObject(SearchClientCashResult.class,cache);
            if(scr.clients.size()>0) {
                for (Client c : scr.clients) {
                    if (c.id == client.id)
                        return;
                }
            }
            if (scr.clients.size()>=6)
                scr.clients.add(0,client);
            else
                scr.clients.add(0,client);
            PreferenceUtils.writeStrConfig("sale_hclient_cache",GsonUtil.objectToJson(scr),this);
        }else{
            // With no cache, a new single-entry list is written.
            SearchClientCashResult scr = new SearchClientCashResult();
            scr.clients = new ArrayList<>();
            scr.clients.add(client);
            PreferenceUtils.writeStrConfig("sale_hclient_cache",GsonUtil.objectToJson(scr),this);
        }
    }


    /**
     * Sends the fixed first argument "求购", the current mNumType and the trimmed word. The word is
     * captured so the reply can be compared with the field.
     */
    private void searchClient(final String word){
        homeRequest.homeClient1("求购", mNumType,word, GetClient.class, new OkHttpCallback<GetClient>() {
            @Override
            public void onResponse(HttpResponse<GetClient> response) {
                // Example: typing "12" then "123" sends two requests. If the "12" reply arrives
                // while the field reads "123", it returns here without touching the list.
                if (!word.equals(mWordEdt.getText().toString().trim())) {
                    return;
                }
                if (response.response.code() == HttpURLConnection.HTTP_OK) {
                    // Each response builds a new adapter, so the selection resets. A response for
                    // text other than the current one is dropped above.
                    mSClientAdapter = new ClientPickerAdapter2(SearchClientNumActivity.this, response.result.data);
                    sclistview.setAdapter(mSClientAdapter);
                } else {
                    // Non-200 replies and failures are only logged. The list keeps its previous
                    // results and no toast is shown.
                    LogUtil.i("onResponse", response.response.message() + "---http_code=" + response.response.code());
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.i("onFailure", e.getMessage());
            }
        });
    }


    /**
     * Grid adapter for cached clients that shows only each client's name and tracks a single
     * selected position.
     */
    public class ClientAdapter extends BaseListAdapter<Client> {

        ViewHolder viewHolder;
        /**
         * -1 means nothing is selected; getSelect then returns null.
         */
        private int mUpdatePos = -1;

        public ClientAdapter(Context context, List<Client> list) {
            super(context, list);
        }

        @Override
        public void updateUI(int position) {
            mUpdatePos = position;
            notifyDataSetChanged();
        }

        public Client getSelect() {
            if (mUpdatePos == -1)
                return null;
            return mDatas.get(mUpdatePos);
        }

        @Override
        public int getCount() {
            if(mDatas.size()>6)
                return 6;
            return mDatas.size();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated and its fields are injected once, and later calls reuse the
            // holder from the tag. The viewHolder field only keeps the holder of the last bound
            // row.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_grid_hhouse, null);

                viewHolder = new ViewHolder();

                x.view().inject(viewHolder, convertView);

                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            Client c = mDatas.get(position);
            viewHolder.name.setText(c.name);

            return convertView;
        }

        class ViewHolder {
            @ViewInject(R.id.line)
            LinearLayout line;

            @ViewInject(R.id.name)
            TextView name;
        }
    }
}
