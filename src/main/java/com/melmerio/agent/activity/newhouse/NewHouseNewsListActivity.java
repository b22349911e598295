/*
 * Shows a paged list of new-house news and opens NewHouseNewDetailActivity with the id of a tapped
 * row. getNewList requests the current page. Its callback replaces the list on page 1 or appends
 * on later pages, switches between the list and the empty view, and then creates or refreshes the
 * adapter. Reaching the bottom requests the next page unless the last response held fewer items
 * than the server's page size. A failed or non-200 later page moves page back so that the same
 * page is requested again.
 */
package com.melmerio.agent.activity.newhouse;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.entity.NewsListEntity;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.NewHouseRequest;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.PictureUtils;
import com.melmerio.agent.widget.MyPullUpListView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * @Description: 新房资讯列表
 */

public class NewHouseNewsListActivity extends BaseActivity {
    @ViewInject(R.id.newlist)
    private MyPullUpListView newListView;
    /**
     * A 1-based page number, sent to the server as a string.
     */
    private int page = 1;
    private NewHouseRequest newHouseRequest;
    /**
     * Holds only the latest successful response; the bottom-scroll check reads its item count and
     * pagination size.
     */
    private NewsListEntity newData;
    private NewListAdapter newListAdapter;
    @ViewInject(R.id.llempty)
    private LinearLayout llempty;
    /**
     * The rows shown by the adapter; item clicks index into this list by position.
     */
    private List<NewsListEntity.Data> newLists = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_list);
    }

    @Override
    public void init() {
        super.init();
        setTitleText("资讯列表");
        newHouseRequest = new NewHouseRequest(this);
        getNewList();
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        newListView.setMyPullUpListViewCallBack(new MyPullUpListView.MyPullUpListViewCallBack() {
            @Override
            public void scrollBottomState() {
                // Posted so that the footer change and the next request run on the list view's
                // thread after the scroll callback returns.
                newListView.post(new Runnable() {
                    @Override
                    public void run() {
                        // a page shorter than the page size means there is nothing more to load
                        if (newData.data.size() < Integer.valueOf(newData.meta.pagination.perPage)) {
                            newListView.setFinishFooter();
                        } else {
                            // For example, with perPage "10", a full page of 10 items moves page
                            // from 1 to 2 and fetches again, while 7 items show the finish footer.
                            page++;
                            newListView.setResetFooter();
                            getNewList();
                        }


                    }
                });
            }
        });

        newListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent=new Intent(NewHouseNewsListActivity.this,NewHouseNewDetailActivity.class);
                // The item's id becomes the "id" extra that the detail screen reads.
                intent.putExtra("id",newLists.get(position).id);
                startActivity(intent);

            }
        });

    }

    private void getNewList() {
        // The progress dialog is hidden in both the success and the failure callback.
        showProgressDialog();
        newHouseRequest.getNewHouseNews(page + "", NewsListEntity.class, new OkHttpCallback<NewsListEntity>() {
            @Override
            public void onResponse(HttpResponse<NewsListEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    newData = response.result;
                    // Page 1 replaces the list with the response's own list, which later pages
                    // then append to.
                    if (page == 1) {
                        newLists.clear();
                        newLists = response.result.data;

                    } else {
                        newLists.addAll(response.result.data);
                    }
                    LogUtil.i("agentlog", "size=" + newLists.size());
                    // The empty view depends on the whole list, not on the size of the latest
                    // page.
                    if (newLists.size() == 0) {
                        llempty.setVisibility(View.VISIBLE);
                        newListView.setVisibility(View.GONE);

                    } else {
                        llempty.setVisibility(View.GONE);
                        newListView.setVisibility(View.VISIBLE);

                    }

                    // The adapter is made on the first successful load; later loads pass the
                    // current list in through setDataSource.
                    if (newListAdapter == null) {
                        newListAdapter = new NewListAdapter(NewHouseNewsListActivity.this, newLists);
                        newListView.setAdapter(newListAdapter);
                    } else {
                        newListAdapter.setDataSource(newLists);
                    }


                } else if (page > 1) {
                    // Stepping back makes the next bottom scroll retry the same page; page 1 is
                    // never decremented.
                    page--;
                }

            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                AlertToast(R.string.network_error);
                // A network failure rolls back a later page in the same way and shows the network
                // error toast.
                if (page > 1) {
                    page--;
                }
            }
        });

    }

    /**
     * Binds NewsListEntity.Data rows, using the context and data list held by BaseListAdapter.
     */
    class NewListAdapter extends BaseListAdapter<NewsListEntity.Data> {
        ViewHolder viewHolder;

        public NewListAdapter(Context mContext, List<NewsListEntity.Data> mDatas) {
            super(mContext, mDatas);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated once and its views are injected by xUtils into a holder stored
            // as the tag; recycled rows reuse that tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_newhouse_news, null);
                viewHolder = new ViewHolder();
                x.view().inject(viewHolder, convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            NewsListEntity.Data data = mDatas.get(position);

            Glide.with(NewHouseNewsListActivity.this)
                    .load(PictureUtils.buildGlideUrl(data.image_url))
                    .placeholder(R.mipmap.icon_placeholder)
                    .into(viewHolder.image);
            // An empty value sets blank text so that a recycled row does not keep the previous
            // item's time, title or summary.
            if (!TextUtils.isEmpty(mDatas.get(position).created_at)) {
                viewHolder.time.setText(mDatas.get(position).created_at);
            } else {
                viewHolder.time.setText("");
            }
            if (!TextUtils.isEmpty(mDatas.get(position).name)) {
                viewHolder.title.setText(mDatas.get(position).name);
            } else {
                viewHolder.title.setText("");
            }
            if (!TextUtils.isEmpty(mDatas.get(position).summary)) {
                viewHolder.data.setText(mDatas.get(position).summary);
            } else {
                viewHolder.data.setText("");
            }
            return convertView;
        }

        /**
         * Keeps the first 10 characters of a longer string, so a 19-character timestamp becomes
         * its 10-character prefix; null or shorter input is returned unchanged.
         */
        private String initDate(String time) {
            if (!TextUtils.isEmpty(time) && time.length() > 10) {
                time = time.substring(0, 10);
            }
            return time;
        }

        /**
         * Holds one row's views, filled by x.view().inject in getView.
         */
        class ViewHolder {
            @ViewInject(R.id.image)
            ImageView image;
            @ViewInject(R.id.title)
            TextView title;
            @ViewInject(R.id.time)
            TextView time;
            @ViewInject(R.id.data)
            TextView data;
        }

        @Override
        public void updateUI(int position) {

        }
    }
}
