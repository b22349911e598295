/*
 * Lists recommended listing sheets fetched once from the server when the screen is set up. Tapping
 * a row opens the detail screen for that item's id with index 1, using request code 1. When the
 * detail screen returns result code 1, this screen sets result 1 and finishes, passing the result
 * up to its own caller. The inner adapter renders each item with its cover, category badge, title,
 * source count and update time.
 */
package com.melmerio.agent.activity.kfd;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.entity.KfdEntity;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.KfdRequest;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.utils.PictureUtils;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class KfdTjActivity extends BaseActivity {
    //类变量

    private KfdRequest kfdRequest;

    @ViewInject(R.id.tjlist)
    private ListView tjlist;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kfdtj);


    }

    /**
     * 视图初始化
     */
    @Override
    public void init() {
        super.init();
        setTitleText("推荐房单");
        kfdRequest = new KfdRequest(mContext);
        // A failed request is ignored and the list stays empty.
        getKfd();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 combined with result code 1 is acted on; every other combination is
        // ignored.
        switch (requestCode) {
            case 1:
                switch (resultCode) {
                    case 1:
                        setResult(1);
                        finish();
                        break;

                }
                break;
        }
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        tjlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent kfdDetailActivity = new Intent(mContext, KfdDetailActivity.class);
                kfdDetailActivity.putExtra("index",1);
                // The adapter exists only after a successful load, and rows can be clicked only
                // once it is set.
                kfdDetailActivity.putExtra("id",kfdAdapter1.getItem(position).id);
                startActivityForResult(kfdDetailActivity,1);
            }
        });
    }

    private KfdAdapter1 kfdAdapter1;

    private void getKfd() {
        kfdRequest.getTjKfd(KfdEntity.class, new OkHttpCallback<KfdEntity>() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(HttpResponse<KfdEntity> response) throws IOException {
                if (response.response.code() == 200) {
                    // Each successful response replaces the adapter with a new one built from the
                    // response list.
                    kfdAdapter1 = new KfdAdapter1(mContext, response.result.data);
                    tjlist.setAdapter(kfdAdapter1);
                }
            }
        });
    }

    class KfdAdapter1 extends BaseListAdapter<KfdEntity.Data> {
        public KfdAdapter1(Context context, List<KfdEntity.Data> datas) {
            super(context, datas);
        }

        /**
         * Reused scratch holder: each getView call either creates it for a new row or reads it
         * back from the recycled row's tag.
         */
        ViewHolder viewHolder;

        class ViewHolder {
            @ViewInject(R.id.photo)
            ImageView photo;
            @ViewInject(R.id.category)
            TextView category;
            @ViewInject(R.id.kfd)
            TextView kfd;
            @ViewInject(R.id.data1)
            TextView data1;
            @ViewInject(R.id.data2)
            TextView data2;
            @ViewInject(R.id.data3)
            TextView data3;
        }

        @Override
        public void updateUI(int position) {
            // Stores the position in the base adapter's mPosition and redraws every visible row.
            this.mPosition = position;
            notifyDataSetChanged();
        }

        private boolean isSure = true;


        private Drawable checkedDrawable;

        public void setSure(boolean isSure) {
            this.isSure = isSure;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated and its views injected once; recycled rows reuse the holder
            // stored in their tag, which avoids repeated lookups.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_kfd, null);
                viewHolder = new ViewHolder();
                x.view().inject(this.viewHolder, convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // Shows the zhanweitu1 image when the cover fails to load.
            Glide.with(mContext).load(PictureUtils.buildGlideUrl(mDatas.get(position).cover_image)).error(R.mipmap.zhanweitu1).into(viewHolder.photo);

            if (!TextUtils.isEmpty(mDatas.get(position).category)) {
                viewHolder.category.setVisibility(View.VISIBLE);
                viewHolder.category.setText(mDatas.get(position).category);
                // A "出租" category gets the green background and any other non-empty category the
                // blue one; an empty category hides the badge.
                if ("出租".equals(mDatas.get(position).category)) {
                    viewHolder.category.setBackgroundResource(R.drawable.bg_green1);
                } else {
                    viewHolder.category.setBackgroundResource(R.drawable.bg_blue0);
                }
            } else {
                viewHolder.category.setVisibility(View.GONE);
            }

            viewHolder.kfd.setText(mDatas.get(position).title);
            // The source count is the size of source_ids, so 3 ids show "3房源"; this requires
            // source_ids to be non-null.
            int size = mDatas.get(position).source_ids.size();
            viewHolder.data1.setText(size + "房源");
            // Shows updated_at followed by "更新", as given by the server, with no date formatting.
            viewHolder.data3.setText(mDatas.get(position).updated_at + "更新");
            return convertView;
        }

    }
}
