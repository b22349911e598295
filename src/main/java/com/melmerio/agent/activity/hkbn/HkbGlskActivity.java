/*
 * Lets the user search clients by keyword and link one of them to the record whose id came in the
 * intent. Each search runs getBargain with the current keyword, starting with an empty keyword
 * from init. Each reply replaces both the list and its adapter, and a reply for an outdated
 * keyword is dropped. Tapping a row selects it in the adapter unless that client is already bound.
 * Confirm sends the selected client's id to glsk, which on success sets result 1 and closes the
 * screen; the add button opens client creation, and returning from it reruns the search.
 */
package com.melmerio.agent.activity.hkbn;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.AddClientBaseInfoActivity;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.hkbn.adapter.GlskAdapter;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.ClientSearchParamNew;
import com.melmerio.agent.entity.HkbnClient;
import com.melmerio.agent.http.BarginRequest;
import com.melmerio.agent.http.ClientRequest;
import com.melmerio.agent.http.CrmRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.widget.ClearEditText;

import java.io.IOException;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;

public class HkbGlskActivity extends BaseActivity {

    @ViewInject(R.id.list)
    private ListView list;
    /**
     * Null until the first search reply arrives, and replaced by each later reply, which also
     * drops any earlier selection.
     */
    private GlskAdapter glskAdapter;

    private ClientRequest mClientRequest;
    private BarginRequest barginRequest;
    @ViewInject(R.id.search)
    private ClearEditText search;
    @ViewInject(R.id.confirm)
    private TextView confirm;
    private String type;
    /**
     * Shared with getBargain: the text watcher writes it before each request, and replies compare
     * against it to throw away stale results.
     */
    private String keyword = "";
    private ClientSearchParamNew mSearchParam = new ClientSearchParamNew();
    @ViewInject(R.id.add)
    private TextView add;
    private String id;
    private String phone;
    private CrmRequest crmRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hkb_glsk);

    }

    @Override
    public void init() {
        super.init();
        this.setTitleText("查找客源");
        mClientRequest = new ClientRequest(mContext);
        crmRequest = new CrmRequest(mContext);
        type = "出售";
        id = getIntent().getStringExtra("id");
        phone = getIntent().getStringExtra("phone");
        right.setText("确定");
        type = getIntent().getStringExtra("type");
        barginRequest= new BarginRequest(mContext);
        getBargain();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads after any return from the add-client screen, whatever the result code, so a
        // newly created client can appear.
        if (requestCode == 88 ) {
            getBargain();
        }
    }
    @Override
    public void registerEvents() {
        super.registerEvents();
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit sends a request, and an empty box searches with "". Replies are not
                // ordered, so only a reply for the current keyword fills the list.
                if (TextUtils.isEmpty(s.toString())) {
                    keyword = "";
                    getBargain();
                } else {
                    keyword = s.toString();
                    getBargain();
                }
            }
        });
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                HkbnClient.Data data = glskAdapter.getItem(position);
                // Already-bound clients can't be selected: the toast explains why, and the current
                // selection stays as it was.
                if (true == data.is_bind) {
                    AlertToast("已关联的私客 禁止重新关联其他客户");
                }else {
                    glskAdapter.updateUI(position);
                }
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter stays null until a search reply has arrived, so confirming before
                // then is treated like having nothing selected.
                if (glskAdapter == null || glskAdapter.getPositionItem() == null) {
                    AlertToast("请选择客户");
                    return;
                }
                String  clientid = ((HkbnClient.Data) glskAdapter.getPositionItem()).id;
                glsk(id, clientid);

            }
        });
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, AddClientBaseInfoActivity.class);
                intent.putExtra("mobile",phone);
                intent.putExtra("index","hkb");
                // The phone number from the intent is passed as the new client's mobile. Request
                // code 88 is what onActivityResult checks before searching again.
                startActivityForResult(intent,88);
            }
        });
    }

    /**
     * 绑定
     * @param id
     * @param clientid
     */
    private void glsk(String id, String clientid){
        // On HTTP 200 the server's message is always shown, but only body code 1000 closes the
        // screen with result 1. A network failure shows its own toast and leaves the screen open
        // so the user can try again.
        showProgressDialog();
        crmRequest.glsk(id,clientid,BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> httpResponse) throws IOException {
                hideProgressDialog();
                if (httpResponse.response.code() == 200) {
                    AlertToast(httpResponse.result.message);
                    if(httpResponse.result.code==1000){
                        setResult(1);
                        finish();
                    }

                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                AlertToast("关联失败，请检查网络");
            }
        });
    }
    private void getBargain() {
        LogUtil.i("devtag","type="+type);
        // The keyword is captured now so that the reply can be matched to it. Example: typing "a"
        // then "ab" sends two requests. If the "a" reply arrives last, keyword is already "ab",
        // the check below fails, and the list keeps the "ab" results.
        final String requestKeyword = keyword;
        crmRequest.getSearchClient(requestKeyword ,HkbnClient.class, new OkHttpCallback<HkbnClient>() {
            @Override
            public void onResponse(HttpResponse<HkbnClient> httpResponse) throws IOException {
                if (!requestKeyword.equals(keyword)) {
                    return;
                }
                // A non-200 status or null data leaves the previous list and selection unchanged,
                // and onFailure below ignores network errors silently.
                if (httpResponse.response.code() == 200 && httpResponse.result.data != null) {
                    glskAdapter = new GlskAdapter(mContext, httpResponse.result.data);
                    list.setAdapter(glskAdapter);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }
}
