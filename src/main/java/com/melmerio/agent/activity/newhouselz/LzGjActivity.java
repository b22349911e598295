/*
 * Shows a paged list of follow-up records for the item named by the "id" and "category" intent
 * extras, loaded through NewHouseRequest.getLzGjjl. init reads the extras and loads page 1. The
 * list's bottom-scroll callback raises the page number and loads the next page. Each successful
 * response either replaces mCurList (page 1) or adds to it, and GjAdapter renders that list. Each
 * record row shows an avatar chosen by gender, the time, the name and the text, plus an attachment
 * grid driven by FjAdapter1. A tap on an attachment opens an image viewer, a file browser or a
 * download, depending on its extension.
 */
package com.melmerio.agent.activity.newhouselz;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.KeyImgActivty;
import com.melmerio.agent.activity.pjgl.entity.Link;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.entity.NewHouseRgListEntity;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.NewHouseRequest;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.PictureUtils;
import com.melmerio.agent.widget.CircleImageView;
import com.melmerio.agent.widget.MyPullUpListView2;
import com.melmerio.agent.widget.NoScrollGridView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;

/**
 * 跟进记录
 */

public class LzGjActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lz_gj);
    }

    @ViewInject(R.id.listview)
    private MyPullUpListView2 listView;
    /**
     * Holds every record received so far. The adapter is given this same list object, so it is
     * cleared only when page 1 loads.
     */
    private List<NewHouseRgListEntity.Data> mCurList = new ArrayList<>();
    private GjAdapter mCurAdapter;

    private NewHouseRequest newHouseRequest;
    private String id;
    private String category;
    /**
     * 1-based page number sent with each request. It is raised before a load-more request and
     * lowered again on network failure, so a retry asks for the same page.
     */
    private int page = 1;

    @Override
    public void init() {
        super.init();
        setTitleText("跟进记录");
        id = getIntent().getStringExtra("id");
        category = getIntent().getStringExtra("category");
        newHouseRequest = new NewHouseRequest(mContext);
        page = 1;
        getGjjl1();
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        listView.setMyPullUpListViewCallBack(new MyPullUpListView2.MyPullUpListViewCallBack() {
            @Override
            public void scrollBottomState() {
                // An empty or missing data list in the last kept response means the end was
                // reached. No further page is requested, and the footer shows the finished state.
                if (newHouseRgListEntity.data == null || newHouseRgListEntity.data.size() == 0) {
                    listView.setFinishFooter();
                    return;
                }
                // Example: with page 2 shown, scrolling to the bottom requests page 3. If that
                // request fails, onFailure sets page back to 2.
                page++;
                listView.setResetFooter();
                getGjjl1();

            }
        });
    }

    /**
     * Latest response body, read by the scroll callback to decide whether to load more. It is
     * assigned only on a 200 response.
     */
    private NewHouseRgListEntity newHouseRgListEntity;

    private void getGjjl1() {
        newHouseRequest.getLzGjjl(page, category, id, NewHouseRgListEntity.class, new OkHttpCallback<NewHouseRgListEntity>() {
            @Override
            public void onResponse(HttpResponse<NewHouseRgListEntity> response) throws IOException {
                // A response with any other status changes neither the list nor the page counter.
                if (response.response.code() == 200) {
                    // Page 1 starts a fresh list, so earlier records are dropped and the list
                    // view's state is reset before the new records are added.
                    if (page == 1) {
                        mCurList.clear();
                        listView.setState(0);
                    }
                    newHouseRgListEntity = response.result;
                    if (null != response.result.data)
                        mCurList.addAll(response.result.data);
                    listView.setVisibility(View.VISIBLE);
                    // The adapter is created once, on the first successful load. Later loads pass
                    // the same mCurList back through setDataSource.
                    if (null == mCurAdapter) {
                        mCurAdapter = new GjAdapter(mContext, mCurList);
                        listView.setAdapter(mCurAdapter);
                    } else {
                        mCurAdapter.setDataSource(mCurList);
                    }

                    // The footer is set to finished when this page came back empty. Otherwise it
                    // is reset so the next scroll can request another page.
                    if (response.result.data == null || response.result.data.size() == 0) {
                        listView.setFinishFooter();
                        return;
                    }
                    listView.setResetFooter();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // Only load-more requests roll the counter back, so page never drops below 1.
                if (page > 1) {
                    page--;
                }
                listView.setResetFooter();
            }
        });
    }

    /**
     * Binds mCurList entries to item_lz_gj rows and reuses each row's ViewHolder through the view
     * tag.
     */
    public class GjAdapter extends BaseListAdapter<NewHouseRgListEntity.Data> {

        public GjAdapter(Context mContext, List<NewHouseRgListEntity.Data> mDatas) {
            super(mContext, mDatas);
        }


        @Override
        public void updateUI(int position) {
        }

        @Override
        public int getCount() {
            return mDatas.size();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder vholder;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_lz_gj, null);
                vholder = new ViewHolder(convertView);
                convertView.setTag(vholder);
            } else {
                vholder = (ViewHolder) convertView.getTag();
            }

            NewHouseRgListEntity.Data data = mDatas.get(position);

            // Only the exact text "男" gives the male avatar. Any other value, including null,
            // gives the other image.
            if ("男".equals(data.agent_gender)) {
                vholder.avator.setImageResource(R.mipmap.avator);
            } else {
                vholder.avator.setImageResource(R.mipmap.avatorf);
            }
            vholder.time.setText(data.create_at);
            vholder.name.setText(data.agent_name);
            vholder.des.setText(data.content);
            // The "see" label is hidden on every row.
            vholder.see.setVisibility(View.GONE);
            // Rows are recycled, so the grid must be hidden explicitly when a record has no links.
            // Otherwise a new FjAdapter1 is built for this record's links on every bind.
            if (null != data.links && data.links.size() > 0) {
                vholder.fjAdapter1 = new FjAdapter1(mContext, data.links);
                vholder.gridview.setAdapter(vholder.fjAdapter1);
                vholder.gridview.setVisibility(View.VISIBLE);
            } else {
                vholder.gridview.setVisibility(View.GONE);
            }
            return convertView;
        }

        /**
         * Caches the row's child views once per inflated row, so rebinding skips findViewById.
         */
        public class ViewHolder {
            public View rootView;
            public CircleImageView avator;
            public TextView name, time, des;
            public NoScrollGridView gridview;
            public FjAdapter1 fjAdapter1;
            public TextView see;

            public ViewHolder(View rootView) {
                this.rootView = rootView;
                this.see = (TextView) rootView.findViewById(R.id.see);
                this.avator = (CircleImageView) rootView.findViewById(R.id.avator);
                this.name = (TextView) rootView.findViewById(R.id.name);
                this.time = (TextView) rootView.findViewById(R.id.time);
                this.gridview = (NoScrollGridView) rootView.findViewById(R.id.grid);
                this.des = (TextView) rootView.findViewById(R.id.des);
            }

        }
    }


    /**
     * Renders one record's attachment links as a grid of cells, each with an icon and a download
     * label.
     */
    class FjAdapter1 extends BaseListAdapter<Link> {

        public FjAdapter1(Context mContext, List<Link> mDatas) {
            super(mContext, mDatas);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder vholder;
            // A new view and holder are inflated on every call instead of reusing convertView.
            // This means the listeners below are always bound to this position's link.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_house_img_edit_grid_fdl, null);
            vholder = new ViewHolder(convertView);
            vholder.deleteImg.setVisibility(View.GONE);
            final String name = mDatas.get(position).link;
            vholder.xiazai.setVisibility(View.VISIBLE);
            // The extension is the text after the last dot, so "files/plan.pdf" gives "pdf". A
            // name with no dot yields the whole name, because lastIndexOf returns -1 and the start
            // becomes 0. Matching below is exact and case-sensitive.
            String extr = name.substring(name.lastIndexOf(".") + 1, name.length());
            if (TextUtils.equals(extr, "doc")) {
                Glide.with(mContext).load(R.mipmap.doc).into(vholder.imgPhoto);
            } else if (TextUtils.equals(extr, "docx")) {
                Glide.with(mContext).load(R.mipmap.doc).into(vholder.imgPhoto);
            } else if (TextUtils.equals(extr, "pdf")) {
                Glide.with(mContext).load(R.mipmap.pdf).into(vholder.imgPhoto);
            } else if (TextUtils.equals(extr, "ppt")) {
                Glide.with(mContext).load(R.mipmap.ppt).into(vholder.imgPhoto);
            } else if (TextUtils.equals(extr, "rar")) {
                Glide.with(mContext).load(R.mipmap.rar).into(vholder.imgPhoto);
            } else if (TextUtils.equals(extr, "txt")) {
                Glide.with(mContext).load(R.mipmap.txt).into(vholder.imgPhoto);
            } else if (TextUtils.equals(extr, "xls")) {
                Glide.with(mContext).load(R.mipmap.xls).into(vholder.imgPhoto);
            } else if (TextUtils.equals(extr, "xlsx")) {
                Glide.with(mContext).load(R.mipmap.xls).into(vholder.imgPhoto);
            } else if (TextUtils.equals(extr, "zip")) {
                Glide.with(mContext).load(R.mipmap.zip).into(vholder.imgPhoto);
            } else if (PictureUtils.isPhoto(extr)) {
                Glide.with(mContext).load(PictureUtils.buildGlideUrl(mDatas.get(position).link)).error(R.mipmap.icon_placeholder).into(vholder.imgPhoto);
                vholder.xiazai.setVisibility(View.INVISIBLE);
            } else {
                Glide.with(mContext).load(R.mipmap.wendang).into(vholder.imgPhoto);
            }

            vholder.imgPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Link str = mDatas.get(position);
                    LogUtil.i("devlog", "name=" + name);
                    String extr = str.link.substring(str.link.lastIndexOf(".") + 1, str.link.length());
                    // Archives get only a toast, with no preview or viewer.
                    if (TextUtils.equals(extr, "zip") || TextUtils.equals(extr, "rar")) {
                        AlertToast("该文件不支持在线预览");
                    } else if (PictureUtils.isPhoto(extr)) {
                        // The viewer receives only this record's image links, so the tapped
                        // position is turned into an index within that filtered list. Example: for
                        // links [a.pdf, b.jpg, c.png], if isPhoto accepts jpg and png, tapping
                        // c.png gives list [b.jpg, c.png] and pos 1. Duplicate URLs resolve to the
                        // first match.
                        ArrayList<String> list = new ArrayList<String>();
                        for (Link st : mDatas) {
                            String start = st.link.substring(st.link.lastIndexOf(".") + 1, st.link.length());
                            if (PictureUtils.isPhoto(start)) {
                                list.add(st.link);
                            }
                        }
                        String url = mDatas.get(position).link;
                        int index = 0;
                        for (int i = 0; i < list.size(); i++) {
                            if (url.equals(list.get(i))) {
                                index = i;
                                break;
                            }
                        }
                        Intent intent = new Intent(mContext, KeyImgActivty.class);
                        intent.putStringArrayListExtra("url", list);
                        intent.putExtra("pos", index);
                        mContext.startActivity(intent);
                    } else {
                        // Every other extension, including doc, pdf and unrecognised ones, goes to
                        // startFileBrowser with the full link.
                        startFileBrowser(mDatas.get(position).link);
                    }

                }
            });
            vholder.xiazai.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The download label passes this cell's link to showFj, whatever the file
                    // type.
                    showFj(mDatas.get(position).link);
                }
            });

            return convertView;

        }

        @Override
        public void updateUI(int position) {

        }

        /**
         * Holds the three child views of one attachment cell. deleteImg is hidden on every bind in
         * this list.
         */
        class ViewHolder {
            ImageView deleteImg;

            ImageView imgPhoto;

            TextView xiazai;

            public ViewHolder(View view) {
                deleteImg = (ImageView) view.findViewById(R.id.delete);
                imgPhoto = (ImageView) view.findViewById(R.id.imgView_photo);
                xiazai = (TextView) view.findViewById(R.id.xiazai);

            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Only request code 3000 is handled. It calls downLoadFj with the downloadfj value
            // without reading resultCode or the returned data.
            case 3000:
                downLoadFj(downloadfj);
                break;
        }
    }
}
