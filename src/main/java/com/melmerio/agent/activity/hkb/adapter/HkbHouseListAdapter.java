/*
 * Binds house records to list rows and switches each row's layout between a new-house style and a
 * resale or rental style, based on the category string held in mCategory. The category is set at
 * construction and can be replaced together with the data through setDataSource, so rows bound
 * afterwards use the new category. Each getView call reuses or inflates a row, then fills the
 * title and a rounded cover image. It then shows or hides the price, agent, status and detail
 * views, builds a summary line and adds the trace date. Because rows are reused, the category
 * branches set each view's visibility explicitly rather than relying on layout defaults.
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

/**
 * Rows are drawn from mDatas using mContext, both supplied by BaseListAdapter, with one Data
 * record per row position.
 */
public class HkbHouseListAdapter extends BaseListAdapter<HkbFxjlEntity.Data> {
    private String mCategory;
    private HouseRequest mHouseRequest;
    private List<HkbFxjlEntity.Data> selectedHouse = new ArrayList<>();
    private RequestOptions options;
    /**
     * Listener type stored through setEventCallBack; its callback takes a row position and an int
     * change value.
     */
    public interface EventCallBack {//自定义事件接口
        void callback(int position, int movechange);
    }
    EventCallBack eventCallBack;//自定义事件


    public HkbHouseListAdapter(Context context, List<HkbFxjlEntity.Data> dataSource, String category) {
        super(context, dataSource);
        mCategory = category;
        mHouseRequest = new HouseRequest(mContext);
        RequestOptions requestOptions = new RequestOptions();
        // Rounded-corner transform with a 10 px radius, built once here and reused for every cover
        // load in getView.
        options = RequestOptions.bitmapTransform(new RoundedCorners(10));
    }

    public void setEventCallBack(EventCallBack eventCallBack)
    {
        this.eventCallBack = eventCallBack;
    }

    /**
     * The category is stored before the base class receives the list, so any row bound from the
     * new list is drawn under the matching category.
     */
    public void setDataSource(List<HkbFxjlEntity.Data> dataSource, String category) {
        this.mCategory = category;


        super.setDataSource(dataSource);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row is inflated only when no recycled view is offered. xUtils fills the holder's
        // @ViewInject fields from that view, and the holder is kept in the view's tag so later
        // reuses skip the lookups.
        if (convertView == null) {
            holder = new ViewHolder();


            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_hkbhouselist, null);
            x.view().inject(holder, convertView);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final HkbFxjlEntity.Data  itemData = mDatas.get(position);
        // A null or empty community name falls back to 暂无 ("none yet").
        holder.houseTitle.setText(TextUtils.isEmpty(itemData.community_name) ? "暂无" : itemData.community_name);
        // The cover URL goes through PictureUtils.buildGlideUrl. Glide shows the placeholder
        // mipmap until the image arrives, then applies the shared rounded-corner options.
        String pic=itemData.cover;



        //圆角封面图
        Glide.with(mContext)
                .load(PictureUtils.buildGlideUrl(pic))
                .placeholder(R.mipmap.zhanweitu1) // 资源加载前显示占位图
                .apply(options)
                .into(holder.photo);

        // The visibility, price and status handling below runs only when a category has been set.
        if(mCategory!=null)
        {
            // New-house rows hide the resale block (linesr) and show the address line, price and
            // sale-status badge.
            if ("新房".equals(mCategory)) {
                holder.linesr.setVisibility(View.GONE);
                holder.houseDetail1.setVisibility(View.VISIBLE);
                holder.housePrice.setVisibility(View.VISIBLE);
                holder.txtstatus.setVisibility(View.VISIBLE);
                // Sold-out (售罄) status gets the shouqing background and any other status,
                // including null, gets wbgreencolor. The badge text is the status in both cases.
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
                // Shows the average price per square metre; for example, current_price 12000 is
                // rendered as 均价12000元/m².
                holder.housePrice.setText("均价"+itemData.current_price+"元/m²");
            } else {
                // Resale and rental rows show the linesr block and hide the address line.
                holder.linesr.setVisibility(View.VISIBLE);
                holder.houseDetail1.setVisibility(View.GONE);
                String price =itemData.total;
                // A null, empty, "0", "0.00" or 未知 total counts as no price. For example, total
                // "0.00" shows 价格待定 and hides the unit, both agent labels and the unit-price line.
                if ((TextUtils.isEmpty(price) || "0".equals(price) || "0.00".equals(price)) || "未知".equals(price)) {
                    holder.housePrice.setText("价格待定");
                    holder.housePriceUnit.setVisibility(View.GONE);
                    holder.houseSaleAgent.setVisibility(View.GONE);
                    holder.houseRentAgent.setVisibility(View.GONE);
                    holder.houseUnitPriceOrArea.setVisibility(View.GONE);

                } else {
                    holder.housePrice.setText(price);

                    // The unit view stays hidden on every priced row, although the branches below
                    // still set its text.
                    holder.housePriceUnit.setVisibility(View.GONE);
                    //出售显示出售开盘人，出租显示出租开盘人
                    if (mContext.getString(R.string.sale).equals(mCategory)) {
                        holder.houseSaleAgent.setVisibility(View.VISIBLE);
                        holder.houseRentAgent.setVisibility(View.GONE);
                        if(!TextUtils.isEmpty(itemData.sale_open_agent_name)) {
                            holder.houseSaleAgent.setText("出售开盘人:" + itemData.sale_open_agent_name);
                        }else {
                            holder.houseSaleAgent.setText("出售开盘人:" + "暂无");
                        }
                        holder.housePriceUnit.setText("万");
                        holder.houseUnitPriceOrArea.setText(itemData.price);
                        holder.houseUnitPriceOrArea.setVisibility(View.VISIBLE);

                    } else if (mContext.getString(R.string.let).equals(mCategory)) {
                        holder.housePriceUnit.setText("元/月");
                        holder.houseUnitPriceOrArea.setVisibility(View.GONE);
                        if(!TextUtils.isEmpty(itemData.lease_open_agent_name)) {
                            holder.houseRentAgent.setText("出租开盘人:" + itemData.lease_open_agent_name);
                        }else {
                            holder.houseRentAgent.setText("出租开盘人:" + "暂无");
                        }
                        holder.houseSaleAgent.setVisibility(View.GONE);
                        holder.houseRentAgent.setVisibility(View.VISIBLE);

                    }
                }
                // The status badge belongs to new houses only, so every non-new-house row hides
                // it.
                holder.txtstatus.setVisibility(View.GONE);

            }

        }
        //拼装卖点
        String propsText = mCategory;//默认以类别开头
        // For non-new-house rows, the summary starts with the category and appends each non-empty
        // field after " | ". For example, category C, type T, square 89, no floor and district D
        // give "C | T | 89m² | D".
        if(!"新房".equals(mCategory)) {
            if (!TextUtils.isEmpty(itemData.type)) {
                propsText += " | " + itemData.type;
            }
            if (!TextUtils.isEmpty(itemData.square)) {
                propsText += " | " + itemData.square + "m²";
            }
            if (!TextUtils.isEmpty(itemData.floor)) {
                propsText += " | " + itemData.floor;
            }
            if (!TextUtils.isEmpty(itemData.district_name)) {
                propsText += " | " + itemData.district_name;
            }
        }else
        {
            // New-house rows drop the category and prefix each prop with a space, so props [a, b]
            // give " a b". Null or empty props leave the summary empty.
            propsText="";
            if(itemData.props!=null&&itemData.props.size()>0){
                for(String si:itemData.props){
                    propsText +=" "+si;
                }
            }
        }



        // The address always fills houseDetail1, even on rows where the category branch has hidden
        // that view.
        holder.houseDetail1.setText(itemData.address);
        holder.houseDetail.setText(propsText);


        // The trace-date label falls back to 暂无 when last_trace_date is null or empty.
        if (!TextUtils.isEmpty(itemData.last_trace_date)) {
            holder.houseTraceDate.setText("跟进时间:" + itemData.last_trace_date);
        } else {
            holder.houseTraceDate.setText("跟进时间:" + "暂无");
        }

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
        @ViewInject(R.id.houseDetail1)
        TextView houseDetail1;




        @ViewInject(R.id.houseRentAgent)
        TextView houseRentAgent;
        @ViewInject(R.id.houseSaleAgent)
        TextView houseSaleAgent;


        @ViewInject(R.id.linesr)
        LinearLayout linesr;
        @ViewInject(R.id.housePrice)
        TextView housePrice;
        @ViewInject(R.id.housePriceUnit)
        TextView housePriceUnit;
        @ViewInject(R.id.houseUnitPriceOrArea)
        TextView houseUnitPriceOrArea;
        @ViewInject(R.id.houseTraceDate)
        TextView houseTraceDate;
        @ViewInject(R.id.txtstatus)
        TextView txtstatus;

        @ViewInject(R.id.ll_tags)
        LinearLayout ll_tags;

        @ViewInject(R.id.two)
        ImageView two;
        @ViewInject(R.id.five)
        ImageView five;
        @ViewInject(R.id.only)
        ImageView only;
        @ViewInject(R.id.zhen)
        ImageView zhen;


        @ViewInject(R.id.isshikan)
        ImageView isshikan;

        @ViewInject(R.id.ishot)
        ImageView ishot;
        @ViewInject(R.id.isVr)
        ImageView isVr;
        @ViewInject(R.id.isImg)
        ImageView isImg;
        @ViewInject(R.id.isKey)
        ImageView isKey;
        @ViewInject(R.id.isSp)
        ImageView isSp;
        @ViewInject(R.id.isIntrust)
        ImageView isIntrust;
        @ViewInject(R.id.isSingle)
        ImageView isSingle;
        @ViewInject(R.id.isSchoolDistrict)
        ImageView isSchoolDistrict;
        @ViewInject(R.id.isSubway)
        ImageView isSubway;
        @ViewInject(R.id.isLocked)
        ImageView isLocked;


    }




}
