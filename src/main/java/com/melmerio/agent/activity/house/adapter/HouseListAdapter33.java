/*
 * Binds house listing rows for a list view, drawing each row's cover image, title, price fields,
 * detail line, follow-up date and badges, and tracks which houses are selected. The selection is a
 * list of HouseInfo objects matched by uuid. updateUI toggles one house in or out for
 * multi-select, updateSingleUI keeps at most one, and both trigger a redraw in which getView
 * colours each row's background by whether its uuid is in getSelectedUUid. Whether mCategory is
 * null chooses between one price and separate sale and rent prices, so setDataSource with a new
 * category changes how every row renders. Row taps open HouseDetailActivity2, while the swipe icon
 * hands the row position to an EventCallBackSwipe registered through setEventCallBack.
 */
package com.melmerio.agent.activity.house.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.house.HouseDetailActivity2;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.entity.GetHouseListResult;
import com.melmerio.agent.http.HouseRequest;
import com.melmerio.agent.utils.BtnDoubleClickUtil;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.PictureUtils;
import com.melmerio.agent.utils.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class HouseListAdapter33 extends BaseListAdapter<GetHouseListResult.HouseInfo> {

    /**
     * Glide request options that round the cover image's corners with an 8-pixel radius; built
     * once in the constructor and applied to every row's image load.
     */
    private RequestOptions options;
    private HouseRequest mHouseRequest;
    /**
     * Null means rows show one combined price; any non-null value switches getView to separate
     * sale and rent prices.
     */
    private String mCategory;
    private EventCallBackSwipe eventCallBack;
    //添加多选
    private List<GetHouseListResult.HouseInfo> selectedHouse = new ArrayList<>();
    /**
     * Read once from preferences when the adapter is built: when true the image URL is used as is,
     * otherwise the "!t200" suffix is appended in getView. A later preference change only takes
     * effect in a new adapter.
     */
    private boolean isTp = false;

    public HouseListAdapter33(Context context, List<GetHouseListResult.HouseInfo> dataSource, String category) {
        super(context, dataSource);
        mCategory = category;
        mHouseRequest = new HouseRequest(mContext);
        RequestOptions options = new RequestOptions();
        this.options = RequestOptions.bitmapTransform(new RoundedCorners(8));
        isTp = PreferenceUtils.readBoolConfig("if_open_tp_houzhui", mContext, false);
    }

    public void setEventCallBack(EventCallBackSwipe eventCallBack) {
        LogUtil.i("chenlan", "call=");
        this.eventCallBack = eventCallBack;
    }

    /**
     * Single-select toggle: picking an unselected house replaces the whole selection with it,
     * while picking the already selected house removes it and leaves the selection empty.
     * Positions past the last item or equal to -1 are ignored, though setPosition still receives
     * the value first.
     */
    public void updateSingleUI(int position) {
        setPosition(position);
        if (position > mDatas.size() - 1) {
            return;
        }
        if (position == -1) {
            return;
        }
        GetHouseListResult.HouseInfo map = mDatas.get(position);
        String tempUuid = map.getUuid();
        if (!getSelectedUUid().contains(tempUuid)) {
            selectedHouse.clear();
            selectedHouse.add(map);
        } else {
            // Removes the stored entry whose uuid matches rather than the row object itself, so
            // membership follows uuid.
            selectedHouse.remove(getSelectedPositionHouse(tempUuid));
        }
        notifyDataSetChanged();

    }

    /**
     * 获取选中的item
     */
    public List<GetHouseListResult.HouseInfo> getSelectedHouse() {
        return selectedHouse;
    }

    /**
     * Multi-select toggle: an unselected house is appended, a selected one is removed, and the
     * list redraws so row backgrounds change. Example: toggling rows 0 and 2 and then row 0 again
     * leaves only row 2's house selected.
     */
    @Override
    public void updateUI(int position) {
        if (position > mDatas.size() - 1) {
            return;
        }
        if (position == -1) {
            return;
        }
        GetHouseListResult.HouseInfo map = mDatas.get(position);
        String tempUuid = map.getUuid();
        if (!getSelectedUUid().contains(tempUuid)) {
            selectedHouse.add(map);
        } else {
            selectedHouse.remove(getSelectedPositionHouse(tempUuid));
        }
        notifyDataSetChanged();

    }

    /**
     * Linear search that returns the first selected entry with an equal uuid, or null when none
     * matches; the argument must be non-null because equals is called on it.
     */
    private GetHouseListResult.HouseInfo getSelectedPositionHouse(String uuid) {
        for (GetHouseListResult.HouseInfo info : selectedHouse) {
            if (uuid.equals(info.getUuid())) {
                return info;
            }
        }
        return null;
    }

    public interface EventCallBackSwipe {

        /**
         * Receives the adapter position of the row whose swipe icon was tapped.
         */
        void callbackswipe(int selectPosition);
    }

    /**
     * The category is stored before the base adapter takes the new list, so the next getView pass
     * already uses the matching price mode.
     */
    public void setDataSource(List<GetHouseListResult.HouseInfo> dataSource, String category) {
        mCategory = category;
        super.setDataSource(dataSource);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final ViewHolder holder;
        // Views are inflated and injected only for a new row; recycled rows reuse the holder kept
        // in the view tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_newhouselist33, null);
            x.view().inject(holder, convertView);
            // Captures the video icon's original left margin from the layout before any row
            // changes it, so rows without a panorama can restore it later.
            holder.imgvideoLeftMargin = ((ViewGroup.MarginLayoutParams) holder.imgvideo.getLayoutParams()).leftMargin;
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final GetHouseListResult.HouseInfo info = mDatas.get(position);
        GetHouseListResult.HouseInfo.Tags tags = info.tags;
        // Rows whose tags mark if_in_only get the list title colour and all others get black. Both
        // branches set the colour because a recycled view keeps the previous row's colour.
        if (tags != null && tags.if_in_only) {
            holder.houseTitle.setTextColor(ContextCompat.getColor(mContext, R.color.house_list_text_color));
        } else {
            holder.houseTitle.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        }
        // The community name wins; the listing title is shown only when the community name is null
        // or empty.
        holder.houseTitle.setText(TextUtils.isEmpty(info.communityName) ? info.getTitle() : info.communityName);

        String tpURL = isTp ? info.img_url : info.img_url + "!t200";

        // The same drawable shows while loading and on failure, and the rounded-corner options
        // from the constructor are applied on top.
        Glide.with(mContext)
                .load(PictureUtils.buildGlideUrl(tpURL))
                .placeholder(R.mipmap.zhanweitu1)//加载过程中显示的图片
                .error(R.mipmap.zhanweitu1)//加载失败时显示的图片
                .apply(options)
                .into(holder.photo);
        // With no category, the raw price string is shown unless it is empty or one of the zero or
        // placeholder values, in which case fixed pending-price text appears instead.
        if (mCategory == null) {
            String price = info.getPrice();
            if (!TextUtils.isEmpty(price) && !"0".equals(price) && !"0.00".equals(price) && !"未知".equals(price)) {
                holder.sprice.setText(price);
            } else {
                holder.sprice.setText("价格待定");
            }
        } else {
            // With a category, sale and rent prices are handled independently. Each is rounded to
            // a whole number with its unit label shown, or replaced by fixed no-data text with the
            // unit hidden.
            String sellprice = info.high_price;
            String rentprice = info.lease_price;

            if (!TextUtils.isEmpty(sellprice) && !"0".equals(sellprice) && !"0.00".equals(sellprice) && !"未知".equals(sellprice)) {
                // parseDouble throws NumberFormatException for any other non-numeric text.
                // Example: "1234.5" rounds to 1235 and is shown as "1235"; "0.00" never reaches
                // this line.
                double price = Double.parseDouble(sellprice);
                holder.sprice.setText(Math.round(price) + "");
                holder.sunit.setVisibility(View.VISIBLE);
            } else {
                holder.sprice.setText("暂无");
                holder.sunit.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(rentprice) && !"0".equals(rentprice) && !"0.00".equals(rentprice) && !"未知".equals(rentprice)) {
                double price = Double.parseDouble(rentprice);
                holder.rprice.setText(Math.round(price) + "");
                holder.runit.setVisibility(View.VISIBLE);
            } else {
                holder.rprice.setText("暂无");
                holder.runit.setVisibility(View.GONE);
            }

        }

        // Builds the detail line by appending " | "-separated parts for room type, area, floor
        // over total floors and direction, skipping each one that is empty.
        String houseDetailStr = "";

        if (!TextUtils.isEmpty(info.getRoomType())) {
            houseDetailStr = houseDetailStr + info.getRoomType();
        }
        // The area gets a leading separator only when a room type is already present.
        if (!TextUtils.isEmpty(info.getRoomType())) {
            if (!TextUtils.isEmpty(info.getArchSquare())) {
                houseDetailStr = houseDetailStr + " | " + info.getArchSquare() + "㎡";
            }
        } else {
            if (!TextUtils.isEmpty(info.getArchSquare())) {
                houseDetailStr = houseDetailStr + info.getArchSquare() + "㎡";
            }
        }
        // The floor part is added only when both the floor name and the total floor count are
        // present.
        if (!TextUtils.isEmpty(info.getFloorName()) && !TextUtils.isEmpty(info.total_floor)) {
            houseDetailStr = houseDetailStr + " | " + info.getFloorName() + "/" + info.total_floor + "层";
        }

        if (!TextUtils.isEmpty(info.direction)) {
            houseDetailStr = houseDetailStr + " | " + info.direction;
        }

        // 去掉开头多余的分隔符
        if (houseDetailStr.startsWith(" | ")) {
            // Strips the separator left behind when room type and area were both empty. Example:
            // only floor "5" of "18" gives " | 5/18层", which is trimmed to "5/18层".
            houseDetailStr = houseDetailStr.substring(3);
        }


        holder.houseDetail.setText(houseDetailStr);

        String followTime = "";

        // Only the first 10 characters of the follow-up time are kept: a 19-character value is cut
        // to its first 10, shorter values are shown whole, and a null or empty value leaves the
        // text blank.
        if (!TextUtils.isEmpty(info.getFollowedAt()) && info.getFollowedAt().length() <= 10) {
            followTime = "跟进时间: " + info.getFollowedAt();
        } else if (!TextUtils.isEmpty(info.getFollowedAt()) && info.getFollowedAt().length() > 10) {
            followTime = "跟进时间: " + info.getFollowedAt().substring(0, 10);
        }
        holder.gjsj.setText(followTime);
        holder.addressinfo.setText(info.source_address_info);
        holder.houseDetail1.setText(info.door_detail);

        // The panorama icon shows whenever a panorama URL is present.
        if (!TextUtils.isEmpty(info.panorama_url)) {
            holder.imavr.setVisibility(View.VISIBLE);
        } else {
            holder.imavr.setVisibility(View.GONE);
        }

        // With tags, the video icon follows is_video; without tags it is hidden.
        if (tags != null) {
            holder.imgvideo.setVisibility(tags.is_video ? View.VISIBLE : View.GONE);
            // The left margin is set to the margin_8 dimension when the panorama icon precedes the
            // video icon, and otherwise restored to the captured layout margin. A recycled row
            // needs this after an earlier row changed the margin.
            if (!TextUtils.isEmpty(info.panorama_url)) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.imgvideo.getLayoutParams();
                int mrgin = (int) mContext.getResources().getDimension(R.dimen.margin_8);
                params.leftMargin = mrgin;
                holder.imgvideo.setLayoutParams(params);
            } else {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.imgvideo.getLayoutParams();
                params.leftMargin = holder.imgvideoLeftMargin;
                holder.imgvideo.setLayoutParams(params);
            }
        } else {
            holder.imgvideo.setVisibility(View.GONE);
        }

        // New listeners are attached on every bind and capture this call's position, so a recycled
        // view opens the house it currently shows. Fast repeat taps are dropped before the detail
        // screen opens.
        holder.line1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (BtnDoubleClickUtil.isFastDoubleClick()) {
                    return;
                }
                final GetHouseListResult.HouseInfo info = getItem(position);
                Intent intent = new Intent(mContext, HouseDetailActivity2.class);
                intent.putExtra("id", info.getId());
                // Each of the two areas passes its own fixed category string along with the house
                // id.
                intent.putExtra("category", "出售");
                mContext.startActivity(intent);
            }
        });

        holder.line2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (BtnDoubleClickUtil.isFastDoubleClick()) {
                    return;
                }
                final GetHouseListResult.HouseInfo info = getItem(position);
                Intent intent = new Intent(mContext, HouseDetailActivity2.class);
                intent.putExtra("id", info.getId());
                intent.putExtra("category", "出租");
                mContext.startActivity(intent);
            }
        });

        holder.swipeleft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.i("chenlan", "enter");
                // Nothing happens when no callback has been registered through setEventCallBack.
                if (eventCallBack != null) {
                    LogUtil.i("chenlan", "enter=" + position);
                    eventCallBack.callbackswipe(position);
                }

            }
        });

        // Visibility is set on every bind so a recycled row does not keep a stale bookmark icon.
        if (info.book_mark) {
            holder.housecollect.setVisibility(View.VISIBLE);
        } else {
            holder.housecollect.setVisibility(View.GONE);
        }
        // The background reflects selection by uuid. getSelectedUUid builds a new list on each
        // call, so this check makes one pass over the selection per bound row.
        if (getSelectedUUid().contains(info.getUuid())) {
            holder.ll_content.setBackgroundResource(R.drawable.bg_listitemchecked);
        } else {
            holder.ll_content.setBackgroundResource(R.drawable.bg_listitem);
        }
        return convertView;
    }

    class ViewHolder {
        @ViewInject(R.id.photo)
        private ImageView photo;

        @ViewInject(R.id.sprice)
        private TextView sprice;
        @ViewInject(R.id.rprice)
        private TextView rprice;
        @ViewInject(R.id.houseTitle)
        private TextView houseTitle;

        @ViewInject(R.id.houseDetail)
        private TextView houseDetail;

        @ViewInject(R.id.gjsj)
        private TextView gjsj;

        @ViewInject(R.id.addressinfo)
        private TextView addressinfo;
        @ViewInject(R.id.houseDetail1)
        private TextView houseDetail1;
        @ViewInject(R.id.imgvr)
        private ImageView imavr;
        @ViewInject(R.id.imgvideo)
        private ImageView imgvideo;
        @ViewInject(R.id.line1)
        private LinearLayout line1;
        @ViewInject(R.id.line2)
        private LinearLayout line2;
        @ViewInject(R.id.sunit)
        private TextView sunit;
        @ViewInject(R.id.runit)
        private TextView runit;
        @ViewInject(R.id.swipeleft)
        private ImageView swipeleft;
        @ViewInject(R.id.im_collect)
        private ImageView housecollect;
        @ViewInject(R.id.ll_content)
        private LinearLayout ll_content;
        /**
         * Not injected; set once at inflate time from the video icon's layout params.
         */
        private int imgvideoLeftMargin;

    }

    /**
     * 获取选中的houseUuid集合
     */
    public List<String> getSelectedUUid() {
        // Returns a fresh list of the selected uuids in selection order, so changing the returned
        // list does not alter the selection.
        List<String> uuids = new ArrayList<>();
        for (GetHouseListResult.HouseInfo info : selectedHouse) {
            uuids.add(info.getUuid());
        }
        return uuids;
    }


}
