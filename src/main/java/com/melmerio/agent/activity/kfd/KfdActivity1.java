/*
 * Main screen for viewing lists. It loads the user's own entries into a ListView under an injected
 * header, and a recommended set into a horizontal RecyclerView that is hidden when empty. Tapping
 * any entry opens KfdDetailActivity, the header link opens KfdTjActivity, and the right button
 * opens KfdAddActivity. Whenever one of these returns result 1, only the user's own list is
 * reloaded.
 */
package com.melmerio.agent.activity.kfd;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.adapter.KfdAdapter;
import com.melmerio.agent.entity.KfdEntity;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.KfdRequest;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.widget.BaseQuickViewHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class KfdActivity1 extends BaseActivity {


    @ViewInject(R.id.zwnr)
    private TextView zwnr;
    @ViewInject(R.id.rvkfd)
    private RecyclerView rvkfd;

    @ViewInject(R.id.list)
    private ListView list;

    @ViewInject(R.id.linetjfd)
    private LinearLayout linetjfd;

    @ViewInject(R.id.wdfd)
    private TextView wdfd;

    private KfdRequest kfdRequest;
    private KfdAdapter kfdAdapter;
    /**
     * datas mirrors the last loaded own list and is what row clicks index into. kfdtjs backs the
     * recommended RecyclerView adapter.
     */
    private List<KfdEntity.Data> datas = new ArrayList<>();
    private List<KfdEntity.Data> kfdtjs = new ArrayList<>();
    private KfdViewAdapter kfdViewAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kfd1);
    }

    @Override
    public void init() {
        super.init();
        initHeader();

        kfdRequest = new KfdRequest(mContext);
        setTitleText("看房单");
        right.setVisibility(View.VISIBLE);
        right.setText("新建");
        getKfd();
        getTjKfd();
    }

    private void initHeader() {
        // Annotated fields whose views live in the header layout are injected from this inflated
        // view. list itself must already be set, because the header is added to it.
        View view = View.inflate(this, R.layout.header_kfd, null);
        x.view().inject(this, view);
        list.addHeaderView(view);
        // The real adapter is installed later by getKfd() once data arrives.
        list.setAdapter(null);
    }

    private void getKfd() {
        kfdRequest.getKfd("", KfdEntity.class, new OkHttpCallback<KfdEntity>() {
            @Override
            public void onResponse(HttpResponse<KfdEntity> httpResponse) throws IOException {
                // A non-200 response or a failure leaves the current list and count as they were.
                if (httpResponse.response.code() == 200) {
                    datas.clear();
                    if (httpResponse.result.data != null) {
                        datas.addAll(httpResponse.result.data);
                    }
                    // The adapter is built from the response list rather than from datas, so datas
                    // serves only the click lookup. The header count reads the same list; three
                    // entries show (3) after the label.
                    kfdAdapter = new KfdAdapter(mContext, httpResponse.result.data);
                    list.setAdapter(kfdAdapter);
                    if (httpResponse.result.data != null) {
                        wdfd.setText("我的房单(" + httpResponse.result.data.size() + ")");
                    } else {
                        wdfd.setText("我的房单(0)");
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    private void getTjKfd() {
        kfdRequest.getTjKfd(KfdEntity.class, new OkHttpCallback<KfdEntity>() {
            @Override
            public void onResponse(HttpResponse<KfdEntity> httpResponse) throws IOException {
                if (httpResponse.response.code() == 200) {
                    kfdtjs.clear();
                    // kfdtjs is cleared first, so an empty or null result hides the carousel
                    // instead of keeping stale entries.
                    if (httpResponse.result.data != null && httpResponse.result.data.size() > 0) {
                        kfdtjs.addAll(httpResponse.result.data);
                    }
                    if (kfdtjs.size() == 0) {
                        rvkfd.setVisibility(View.GONE);
                    } else {
                        rvkfd.setVisibility(View.VISIBLE);
                        // Each non-empty load attaches a fresh layout manager and adapter.
                        initRecyclerView();
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    private void initRecyclerView() {
        rvkfd.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        rvkfd.setLayoutManager(layoutManager);
        // The adapter is handed kfdtjs itself, so later clear and addAll calls change what it
        // holds.
        kfdViewAdapter = new KfdViewAdapter(R.layout.item_tj_kfd, kfdtjs);
        rvkfd.setAdapter(kfdViewAdapter);
        kfdViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                KfdEntity.Data data = kfdtjs.get(i);
                Intent intent = new Intent(mContext, KfdDetailActivity.class);
                // index 1 marks a recommended entry. Own-list rows send index 2 plus permission
                // flags instead.
                intent.putExtra("index", 1);
                intent.putExtra("id", data.id);
                // Request code 1 is shared with the new button, and both reload the own list on
                // result 1.
                KfdActivity1.this.startActivityForResult(intent, 1);
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three request codes act alike: result 1 reloads only the own list, and the
        // recommended list is not fetched again.
        if (requestCode == 1) {
            if (resultCode == 1) {
                getKfd();
            }
        } else if (requestCode == 2) {
            if (resultCode == 1) {
                getKfd();
            }
        } else if (requestCode == 3) {
            if (resultCode == 1) {
                getKfd();
            }
        }
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(KfdActivity1.this, KfdAddActivity.class);
                startActivityForResult(intent, 1);
            }
        });

        linetjfd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(KfdActivity1.this, KfdTjActivity.class);
                startActivityForResult(intent, 2);
            }
        });

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position 0 is the list header
                if (position < 1) {
                    return;
                }
                // The header shifts rows by one, so position 1 opens datas.get(0).
                KfdEntity.Data data = datas.get(position - 1);
                Intent intent = new Intent(mContext, KfdDetailActivity.class);
                intent.putExtra("index", 2);
                intent.putExtra("id", data.id);
                // The entry's can_delete, can_edit and can_share flags travel with its id;
                // recommended entries send none of them.
                intent.putExtra("delete", data.can_delete);
                intent.putExtra("edit", data.can_edit);
                intent.putExtra("share", data.can_share);
                KfdActivity1.this.startActivityForResult(intent, 3);
            }
        });
    }

    /**
     * Binds recommended entries to item_tj_kfd cards, showing the title, the size of source_ids
     * and the view count.
     */
    class KfdViewAdapter extends BaseQuickAdapter<KfdEntity.Data, BaseQuickViewHolder> {
        private Handler mHandler;

        public KfdViewAdapter(int layoutResId, List<KfdEntity.Data> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseQuickViewHolder holder, KfdEntity.Data item) {
            // A non-empty category is put in brackets before the title, so category A with title B
            // shows [A]B. An empty category shows just B.
            holder.setText(R.id.title, (TextUtils.isEmpty(item.category) ? "" : "[" + item.category + "]")
                    + item.title);
            if (item.source_ids != null) {
                holder.setText(R.id.num, item.source_ids.size() + "");
            }
            holder.setText(R.id.liulan, "浏览" + item.view_count + "次");
        }

    }

}
