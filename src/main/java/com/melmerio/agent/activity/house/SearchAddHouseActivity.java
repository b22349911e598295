/*
 * Lets the user pick a project (community) while entering a listing, with or without a client.
 * init reads the "cid" and "name" extras, puts the name in the search box and loads an unfiltered
 * page 1 through one of two lookups: the client-scoped one when cid is non-empty, and the
 * add-house one otherwise. Each non-blank edit of the search box repeats that same choice with the
 * trimmed text. Both lookups share mCommunityRequestSeq, so only the newest request's response
 * replaces the adapter. A tapped row is returned under "community" with result code 1, unless
 * there is no client id and the project has doorCount 0 and allow_unlock false, in which case a
 * centered toast is shown.
 */
package com.melmerio.agent.activity.house;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.adapter.CommunityListAdapter;
import com.melmerio.agent.databinding.ActivitySearchNewhouseBinding;
import com.melmerio.agent.entity.Community;
import com.melmerio.agent.entity.GetCommunityListResult;
import com.melmerio.agent.entity.NewHouseParam1;
import com.melmerio.agent.entity.NhlistSearchEntity;
import com.melmerio.agent.http.DictionaryRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.NewHouseRequest;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.widget.KeyBoardShowListener;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

//    寻找申请录入房源时的项目
public class SearchAddHouseActivity extends BaseActivity {

    /**
     * Both are looked up by id in init; title is null-checked before its text is set.
     */
    public TextView title;
    public ImageView back;
    private String name;
    private DictionaryRequest mDictionaryRequest;
    private NewHouseParam1 newHouseParam;
    private NewHouseRequest newHouseRequest;
    private String index;
    private CommunityListAdapter mCommunityAdapter;
    private ActivitySearchNewhouseBinding binding;
    private String clientId;
    private boolean ishas = false;
    /**
     * Shared by both lookup methods: each call increments it and captures the new value, and a
     * response is applied only if no later call from either method has been made since. Example:
     * typing "a" and then "ab" gives seq 1 and seq 2, so if the "a" response arrives last, 1 ≠ 2
     * and it is dropped.
     */
    private int mCommunityRequestSeq = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated before setContentView, so the binding's views used by the other methods are the
        // ones on screen.
        binding = ActivitySearchNewhouseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        bindingData();
    }

    @Override
    public void init() {
        super.init();
        title = findViewById(R.id.title);
        back = findViewById(R.id.back);
        if(title!=null){
            title.setText("搜索");
        }
        mDictionaryRequest = new DictionaryRequest(mContext);
        index=getIntent().getStringExtra("index");
        clientId=getIntent().getStringExtra("cid");
        binding.edsearch.setHint("请输入楼盘");
        newHouseParam = new NewHouseParam1();
        newHouseRequest = new NewHouseRequest(mContext);
        name=getIntent().getStringExtra("name");
        binding.edsearch.setText(name);
        // A non-empty client id selects the client-scoped lookup; the text watcher and the item
        // click repeat the same test.
        if(!TextUtils.isEmpty(clientId)){
            getCommunitie1s("");
        }else{
            getCommunities("");
        }

    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        // The keyboard is hidden before the screen closes.
        back.setOnClickListener(new View.OnClickListener() {//返回
            @Override
            public void onClick(View v) {
                dismissInputMethod();
                finish();
            }
        });

        // The listener is attached, but visibility changes are ignored.
        KeyBoardShowListener mKeyBoardShowListener = new KeyBoardShowListener(this);
        mKeyBoardShowListener.setKeyboardListener(new KeyBoardShowListener.OnKeyboardVisibilityListener() {
            @Override
            public void onVisibilityChanged(boolean visible) {

            }
        }, this);

        binding.slistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the adapter set by the most recent accepted response.
                Community entity = mCommunityAdapter.getItem(position);
                // 房源录入时（无客户id），未锁盘且不允许解锁的项目不可选择
                if (!TextUtils.isEmpty(clientId) || entity.doorCount != 0 || entity.allow_unlock) {
                    // Reached when a client id is present, or doorCount is non-zero, or
                    // allow_unlock is true; for example, no client id with doorCount 0 and
                    // allow_unlock false goes to the toast instead.
                    Intent intent = new Intent();
                    intent.putExtra("community", entity);
                    // Returns result code 1 and the chosen Community under the key "community".
                    setResult(1, intent);
                    finish();
                } else {
                    AlertToastCenter("该项目下未锁盘，请联系负责人进行锁盘");
                }
            }
        });

        binding.edsearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Blank or whitespace-only text sends no request, so clearing the box leaves the
                // previous results on screen.
                String text = s.toString().trim();
                if (!TextUtils.isEmpty(text)) {
                    if(!TextUtils.isEmpty(clientId)){
                        getCommunitie1s(text);
                    }else{
                        getCommunities(text);
                    }

                }
            }
        });
    }

    // 房源录入时
    private void getCommunities(String text) {
        // Always requests page 1. Each keystroke sends its own request, and only the response
        // to the latest request replaces the adapter and sets the list.
        final int seq = ++mCommunityRequestSeq;
        // A failure is only logged and does not touch the sequence counter; the list keeps
        // whatever the last accepted response set.
        mDictionaryRequest.getCommunityListForAddHouse(1, text, GetCommunityListResult.class, new OkHttpCallback<GetCommunityListResult>() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.i("onFailure", e.getMessage());
            }

            @Override
            public void onResponse(HttpResponse<GetCommunityListResult> response) {
                if (seq != mCommunityRequestSeq) {
                    return;
                }
                if (response.response.code() == 200) {
                    // A new adapter is built for every accepted response, so getItem in the click
                    // handler reads this result's communities.
                    mCommunityAdapter = new CommunityListAdapter(mContext, response.result.communities);
                    binding.slistview.setAdapter(mCommunityAdapter);
                } else {
                    LogUtil.i("onResponse", response.response.message() + "---http_code=" + response.response.code());
                }
            }
        });
    }

    // 带客户id查询项目列表
    private void getCommunitie1s(String text) {
        final int seq = ++mCommunityRequestSeq;
        // Same flow as getCommunities, but clientId is passed to the client-scoped endpoint;
        // because the counter is shared, a response from either method is dropped once any newer
        // request has been sent.
        mDictionaryRequest.getCommunityListWithClientId(1, text, clientId, GetCommunityListResult.class, new OkHttpCallback<GetCommunityListResult>() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.i("onFailure", e.getMessage());
            }

            @Override
            public void onResponse(HttpResponse<GetCommunityListResult> response) {
                if (seq != mCommunityRequestSeq) {
                    return;
                }
                if (response.response.code() == 200) {
                    mCommunityAdapter = new CommunityListAdapter(mContext, response.result.communities);
                    binding.slistview.setAdapter(mCommunityAdapter);
                }else {
                    LogUtil.i("onResponse", response.response.message() + "---http_code=" + response.response.code());
                }
            }
        });
    }

    /**
     * Lists NhlistSearchEntity rows with their title and address, and highlights the row at
     * mPosition.
     */
    class ListAdapter extends BaseListAdapter<NhlistSearchEntity.Data> {

        /**
         * Held as a field and reassigned in each getView call, so it refers to the holder of the
         * last row drawn.
         */
        ViewHolder viewHolder;

        @Override
        public void updateUI(int position) {
            // Stores the chosen position and redraws, so getView can recolor the selected and
            // unselected rows.
            mPosition = position;
            notifyDataSetChanged();
        }

        public ListAdapter(Context context, List<NhlistSearchEntity.Data> datas) {
            super(context, datas);
        }

        public NhlistSearchEntity.Data getSelect(){
            // -1 stands for no selection, and in that case null is returned.
            if(mPosition==-1){
                return null;
            }
            return mDatas.get(mPosition);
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
            NhlistSearchEntity.Data entity = mDatas.get(position);
            // An empty title or address is shown as blank, so recycled rows do not keep the
            // previous row's text.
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
            // The selected row gets the background color and every other row gets white.
            if (position == mPosition) {
                viewHolder.line.setBackgroundColor(mContext.getResources().getColor(R.color.background));
            } else {
                viewHolder.line.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            }
            return convertView;
        }

        class ViewHolder {
            @ViewInject(R.id.address)
            TextView address;
            @ViewInject(R.id.name)
            TextView name;
            @ViewInject(R.id.line)
            LinearLayout line;
        }

    }


}
