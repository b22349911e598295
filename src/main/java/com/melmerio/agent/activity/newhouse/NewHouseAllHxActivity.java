/*
 * Shows every house type of one new-house project, received as the "data" intent extra, in a list
 * with a horizontal filter strip above it. The strip's entries are built once in init(): an "全部"
 * entry for everything, then one entry per distinct room value with its count. Tapping an entry
 * moves the checked mark to it, filters the original list by room and swaps in a fresh list
 * adapter. The hxTypes list is shared by the strip adapter and the click handler, and the "type"
 * extra is printed in every row whatever the filter.
 */
package com.melmerio.agent.activity.newhouse;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.KeyImgActivty;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.adapter.SelectHxTypeAdapter;
import com.melmerio.agent.entity.NewHouseDetail;
import com.melmerio.agent.entity.NewHouseHxType;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.PictureUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class NewHouseAllHxActivity extends BaseActivity{

    @ViewInject(R.id.hxt)
    private RecyclerView hxtRecyview;

    @ViewInject(R.id.list)
    private ListView listView;

    private SelectHxTypeAdapter selectHxTypeAdapter;

    /**
     * Entry 0 is the "全部" aggregate and later entries follow first-seen room order, so an index
     * here is the same as a position in the strip that the click handler receives.
     */
    private List<NewHouseHxType> hxTypes = new ArrayList<>();

    private HouseAdapter houseAdapter;

    /**
     * Read once from the intent and shown unchanged in each row's housetype field; null or empty
     * gives empty text.
     */
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newhouse_allhx);
    }



    @Override
    public void init() {
        super.init();
        setTitleText("全部户型");
        type = getIntent().getStringExtra("type");
        List<NewHouseDetail.Data.HouseType> houseTypes = (List<NewHouseDetail.Data.HouseType>) getIntent().getSerializableExtra("data");
        hxtRecyview.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext(),LinearLayoutManager.HORIZONTAL,false);
        hxtRecyview.setLayoutManager(linearLayoutManager);

        NewHouseHxType newHouseHxType = new NewHouseHxType();
        newHouseHxType.name = "全部";
        // The aggregate's count is the full list size, because every house type belongs to "全部".
        newHouseHxType.size = houseTypes.size();
        newHouseHxType.setChecked(true);
        hxTypes.add(newHouseHxType);
        // count the house types per room; rooms not seen yet get a new entry
        for (NewHouseDetail.Data.HouseType houseType1:houseTypes){
            // i counts the entries passed before a match, so i equal to the list size means no
            // entry has this room yet. For rooms "2", "3", "2" the result is [全部 3, "2" 2, "3" 1].
            // TextUtils.equals treats two nulls as equal, so every null room lands in a single
            // entry named null.
            int i = 0;
            for (NewHouseHxType hxType : hxTypes){
                if (TextUtils.equals(hxType.name, houseType1.room)){
                    hxType.size ++;
                    break;
                }
                i++;
            }
            if (i == hxTypes.size()){
                NewHouseHxType hxType = new NewHouseHxType();
                hxType.name = houseType1.room;
                hxType.size = 1;
                hxTypes.add(hxType);
            }
        }

        selectHxTypeAdapter = new SelectHxTypeAdapter(R.layout.adapter_select_imagetype3, hxTypes);
        hxtRecyview.setAdapter(selectHxTypeAdapter);
        houseAdapter = new HouseAdapter(NewHouseAllHxActivity.this,houseTypes);
        listView.setAdapter(houseAdapter);
        // Runs on each tap in the strip; position indexes hxTypes directly because the adapter was
        // built on that same list.
        selectHxTypeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LogUtil.i("hxtype","1212213");
                if(hxTypes!=null&&hxTypes.size()>0){

                    // All entries are cleared before the tapped one is set, so only one entry is
                    // checked after each tap, and setList redraws the strip with that state.
                    for(int i=0;i<hxTypes.size();i++){
                        hxTypes.get(i).setChecked(false);
                    }

                    hxTypes.get(position).setChecked(true);
                    selectHxTypeAdapter.setList(hxTypes);
                    String type = hxTypes.get(position).name;
                    List<NewHouseDetail.Data.HouseType> houseTypeList = new ArrayList<>();
                    // The aggregate is recognised by its name, so its rows are all the original
                    // items; any other entry keeps only the items whose room equals its name, the
                    // same test used when counting.
                    if("全部".equals(type)){
                        houseTypeList.addAll(houseTypes);
                    }else{
                        for (NewHouseDetail.Data.HouseType houseType : houseTypes){
                            if (TextUtils.equals(type, houseType.room)){
                                houseTypeList.add(houseType);
                            }
                        }
                    }
                    // A new adapter over the filtered copy replaces the old one each time; the
                    // full houseTypes list itself is never changed, so later taps always filter
                    // from all items.
                    houseAdapter = new HouseAdapter(NewHouseAllHxActivity.this,houseTypeList);
                    listView.setAdapter(houseAdapter);
                }
            }
        });

    }

    /**
     * Binds one house type per row of item_hx_newhouse, reading its rows from mDatas and inflating
     * with mContext from the base adapter.
     */
    class HouseAdapter extends BaseListAdapter<NewHouseDetail.Data.HouseType> {
        /**
         * Only a scratch reference: getView reassigns it on every call, either to a new holder or
         * to the one stored in the recycled view's tag.
         */
        ViewHolder viewHolder;
        public HouseAdapter(Context context, List<NewHouseDetail.Data.HouseType> list) {
            super(context, list);
        }

        @Override
        public void updateUI(int pos) {

        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new view gets its widgets injected by xUtils and the holder stored as its tag; a
            // recycled view reuses that tag, so every field below must be set on each call to
            // clear the previous row.
            if(convertView==null){
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_hx_newhouse, null);
                viewHolder = new ViewHolder();
                x.view().inject(viewHolder, convertView);
                convertView.setTag(viewHolder);
            }else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            final NewHouseDetail.Data.HouseType data = mDatas.get(position);

            // The image and click target come from params.get(0), so rows without params show the
            // placeholder image.
            if(data.params == null || data.params.size() == 0) {
                Glide.with(NewHouseAllHxActivity.this).load((String) null).placeholder(R.mipmap.icon_placeholder).into(viewHolder.img);
            } else {
                Glide.with(NewHouseAllHxActivity.this).load(PictureUtils.buildGlideUrl(data.params.get(0).img_url)).placeholder(R.mipmap.icon_placeholder).into(viewHolder.img);
            }
            // The title is joined from the parts that are present, e.g. room "3", hall "2", toilet
            // "1" gives "3室2厅1卫", and without a hall it gives "3室1卫".
            String title = "";
            if (!TextUtils.isEmpty(data.room)) {
                title = data.room+"室";
            }
            if (!TextUtils.isEmpty(data.hall)) {
                title = title+data.hall+"厅";
            }
            if (!TextUtils.isEmpty(data.toilet)) {
                title = title+data.toilet+"卫";
            }
            if (!TextUtils.isEmpty(title)) {
                viewHolder.txt_community_title.setText(title);
            }else{
                viewHolder.txt_community_title.setText("");
            }
            if (!TextUtils.isEmpty(data.sale_status)) {
                viewHolder.saletype.setText(data.sale_status);
            }else{
                viewHolder.saletype.setText("");
            }
            if (!TextUtils.isEmpty(type)) {
                viewHolder.housetype.setText(type);
            }else{
                viewHolder.housetype.setText("");
            }
            if (!TextUtils.isEmpty(data.building_area)) {
                viewHolder.mj.setText("建面约"+data.building_area+"m²");
            }else{
                viewHolder.mj.setText("");
            }
            if (!TextUtils.isEmpty(data.total_price)) {
                viewHolder.price.setText("约"+data.total_price+"万/套");
            }else{
                viewHolder.price.setText("");
            }
            if (!TextUtils.isEmpty(data.direction)) {
                viewHolder.direction.setText(data.direction);
            }else{
                viewHolder.direction.setText("");
            }
            // The building-distribution label stays visible even when the value is empty.
            if (!TextUtils.isEmpty(data.distribution)) {
                viewHolder.ldxx.setText("楼栋分布："+data.distribution);
            }else{
                viewHolder.ldxx.setText("楼栋分布：");
            }
            // The listener is attached again on every bind, so a recycled view opens the image of
            // the row now shown, not of its earlier row.
            viewHolder.img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Rows without params have no image to open, matching the placeholder shown
                    // above, so the tap does nothing.
                    if(data.params == null || data.params.size() == 0)
                        return;

                    ArrayList<String> picture = new ArrayList<>();
                    picture.add(data.params.get(0).img_url);
                    Intent i = new Intent(mContext, KeyImgActivty.class);
                    i.putStringArrayListExtra("url", picture);
                    // Only one picture is passed, so the viewer starts at index 0.
                    i.putExtra("pos", 0);
                    mContext.startActivity(i);
                }
            });
            return convertView;
        }

        /**
         * Returns the input when it is null, empty or at most 10 characters long, and otherwise
         * only its first 10 characters, e.g. a 16-character string loses its last 6.
         */
        private String initDate(String date) {
            String result = date;
            if (!TextUtils.isEmpty(date)) {
                if (date.length() > 10) {
                    result = date.substring(0, 10);
                }
            }
            return result;
        }

        /**
         * Each field is filled by x.view().inject from the view with the id in its annotation, so
         * the layout must contain all eight ids.
         */
        class ViewHolder {
            @ViewInject(R.id.saletype)
            TextView saletype;
            @ViewInject(R.id.txt_community_title)
            TextView txt_community_title;
            @ViewInject(R.id.housetype)
            TextView housetype;
            @ViewInject(R.id.mj)
            TextView mj;
            @ViewInject(R.id.price)
            TextView price;
            @ViewInject(R.id.img)
            ImageView img;
            @ViewInject(R.id.direction)
            TextView direction;
            @ViewInject(R.id.ldxx)
            TextView ldxx;
        }
    }
}
