/*
 * Loads stores page by page from OrgRequest.postStores into one full list. After each page and
 * each keystroke it rebuilds a filtered copy of that list. Both the visible rows and the tapped
 * row are read from the filtered copy, so the copy and the adapter must always be rebuilt
 * together. Paging chains itself: each good page asks for the next until the server's total_pages
 * is reached, and a failed page ends the chain with a toast.
 */
package com.melmerio.agent.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.melmerio.agent.R;
import com.melmerio.agent.entity.StoresResult;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.http.OrgRequest;
import com.melmerio.agent.widget.ClearEditText;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;

/**
 * 选择门店: lists every store (all pages), filtered by the typed keyword; a tap returns the store
 * with result code 1 and the extras org_id and org_name.
 */
public class DepartmentStoreActivity extends BaseActivity {
    @ViewInject(R.id.list)
    ListView mList;
    @ViewInject(R.id.txt_department)
    ClearEditText mWordEdit;

    /**
     * Every store received so far, in arrival order; page 1 clears it so a fresh load does not
     * duplicate entries.
     */
    private final List<StoresResult.Data> stores = new ArrayList<>();
    /**
     * Stores whose names match the keyword, in the same order as the adapter's strings, so a row
     * position indexes straight into this list.
     */
    private final List<StoresResult.Data> shown = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private OrgRequest orgRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_departmenttest);
    }

    @Override
    public void init() {
        super.init();
        setTitleText("选择门店");
        adapter = new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, new ArrayList<String>());
        mList.setAdapter(adapter);
        orgRequest = new OrgRequest(mContext);
        // Starts the chain at page 1; later pages are requested from the response callback, not
        // from here.
        getStores(1);
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads from shown rather than stores, because after filtering row 0 may be, say,
                // the fifth store overall.
                StoresResult.Data store = shown.get(position);
                Intent intent = new Intent();
                intent.putExtra("org_id", String.valueOf(store.id));
                intent.putExtra("org_name", store.name);
                setResult(1, intent);
                finish();
            }
        });
        mWordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Refilters on every edit, including clearing the text, which restores the whole
                // list since every name contains the empty string.
                show();
            }
        });
    }

    private void getStores(final int page) {
        orgRequest.postStores(page, StoresResult.class, new OkHttpCallback<StoresResult>() {
            @Override
            public void onResponse(HttpResponse<StoresResult> response) {
                // A non-200 status, an empty body or a missing data list stops paging here, so
                // stores from earlier pages stay shown but later pages are never asked for.
                if (response.response.code() != 200 || response.result == null || response.result.data == null) {
                    AlertToast(R.string.network_error);
                    return;
                }
                if (page == 1) {
                    stores.clear();
                }
                stores.addAll(response.result.data);
                show();
                StoresResult.Meta meta = response.result.meta;
                // Example: with total_pages 3, pages 1 and 2 each request the next and page 3
                // stops; a missing meta or pagination stops after the current page.
                if (meta != null && meta.pagination != null && page < meta.pagination.total_pages) {
                    getStores(page + 1);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                AlertToast(R.string.network_error);
            }
        });
    }

    private void show() {
        // Matching is a case-sensitive substring test on the trimmed text; stores with a null name
        // never show.
        String keyword = mWordEdit.getText().toString().trim();
        shown.clear();
        // Both lists are cleared and refilled in the same loop so row positions stay aligned with
        // shown.
        adapter.clear();
        for (StoresResult.Data store : stores) {
            if (store.name != null && store.name.contains(keyword)) {
                shown.add(store);
                adapter.add(store.name);
            }
        }
    }
}
