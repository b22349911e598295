/*
 * Binds new-house records to rows of the item_hkbnewhouselist layout. Each row shows the community
 * name, a rounded cover image, a sale-status badge with price line, and a summary built from the
 * category and the record's props. The category is given at construction and can be replaced along
 * with the list through setDataSource, and getView reads it on every call. Rows are reused through
 * a tagged ViewHolder whose fields xUtils injects once per inflated row.
 */
package com.melmerio.agent.activity.hkb.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.melmerio.agent.R;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.entity.HkbFxjlEntity;
import com.melmerio.agent.http.HouseRequest;
import com.melmerio.agent.utils.PictureUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class HkbNewHouseListAdapter extends BaseListAdapter<HkbFxjlEntity.Data> {
    private String mCategory;
    private HouseRequest mHouseRequest;
    private List<HkbFxjlEntity.Data> selectedHouse = new ArrayList<>();
    private RequestOptions options;
    public interface EventCallBack {//自定义事件接口
        void callback(int position, int movechange);
    }
    EventCallBack eventCallBack;//自定义事件


    public HkbNewHouseListAdapter(Context context, List<HkbFxjlEntity.Data> dataSource, String category) {
        super(context, dataSource);
        mCategory = category;
        mHouseRequest = new HouseRequest(mContext);
        RequestOptions requestOptions = new RequestOptions();
        // This 10 px rounded-corner transform is created once and applied to every cover load in
        // getView.
        options = RequestOptions.bitmapTransform(new RoundedCorners(10));
    }

    public void setEventCallBack(EventCallBack eventCallBack)
    {
        this.eventCallBack = eventCallBack;
    }

    /**
     * The category is updated before the base class takes the list, so rows bound from the new
     * list use it.
     */
    public void setDataSource(List<HkbFxjlEntity.Data> dataSource, String category) {
        this.mCategory = category;


        super.setDataSource(dataSource);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A row is inflated and injected only when no recycled view is offered; otherwise the
        // holder comes back from the view's tag.
        if (convertView == null) {
            holder = new ViewHolder();


            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_hkbnewhouselist, null);
            x.view().inject(holder, convertView);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final HkbFxjlEntity.Data  itemData = mDatas.get(position);
        // A null or empty community name falls back to 暂无 ("none yet").
        holder.houseTitle.setText(TextUtils.isEmpty(itemData.community_name) ? "暂无" : itemData.community_name);
        String pic=itemData.cover;


        //圆角封面图
        Glide.with(mContext)
                .load(PictureUtils.buildGlideUrl(pic))
                .placeholder(R.mipmap.zhanweitu1) // 资源加载前显示占位图
                .apply(options)
            .into(holder.photo);

        // When a category is set, the sale status appears twice: as the price text and as the
        // badge. Sold-out (售罄) gets the shouqing colour and any other status gets wbgreencolor.
        if(mCategory!=null)
        {
            // In this layout the price slot carries the sale status, while the per-square-metre
            // price goes to houseUnitPriceOrArea.
            holder.housePrice.setText(itemData.sale_status);
            holder.txtstatus.setVisibility(View.VISIBLE);
            if("售罄".equals(itemData.sale_status))
            {
                holder.txtstatus.setText(itemData.sale_status);
                holder.txtstatus.setBackgroundColor(mContext.getResources().getColor(R.color.shouqing));
            }
            else
            {
                holder.txtstatus.setText(itemData.sale_status);
                holder.txtstatus.setBackgroundColor(mContext.getResources().getColor(R.color.wbgreencolor));
            }

            holder.housePriceUnit.setVisibility(View.GONE);
            // For example, current_price 9800 is shown as 9800元/m², with the unit view hidden.
            holder.houseUnitPriceOrArea.setText(itemData.current_price+"元/m²");
        }
        //拼装卖点
        String propsText = mCategory == null ? "" : mCategory;//默认以类别开头

            // The summary starts with the category (empty when null), then each prop follows after
            // a space, so category C with props [a, b] gives "C a b". Null or empty props leave
            // just the category.
            if(itemData.props!=null&&itemData.props.size()>0){
                for(String si:itemData.props){
                    propsText +=" "+si;
                }
            }
            holder.houseDetail.setText(propsText);

        return convertView;
    }

    /**
     * Overrides the BaseListAdapter per-position hook with an empty body.
     */
    @Override
    public void updateUI(int position) {

    }

    class ViewHolder {
        @ViewInject(R.id.photo)
        ImageView photo;

        @ViewInject(R.id.ll_content)
        LinearLayout ll_content;
        @ViewInject(R.id.houseTitle)
        TextView houseTitle;

        @ViewInject(R.id.houseDetail)
        TextView houseDetail;

        @ViewInject(R.id.housePrice)
        TextView housePrice;
        @ViewInject(R.id.housePriceUnit)
        TextView housePriceUnit;
        @ViewInject(R.id.houseUnitPriceOrArea)
        TextView houseUnitPriceOrArea;
        @ViewInject(R.id.txtstatus)
        TextView txtstatus;


    }




}
