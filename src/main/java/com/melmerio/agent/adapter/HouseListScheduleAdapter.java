/*
 * Binds a list of houses tied to one schedule into rows of item_schedulehouselist, with optional
 * checkboxes and a per-row button to change the scheduled time. getView fills each row from a
 * HouseInfo: title, price, size and floor line, open agents, owner name and schedule date.
 * checkedHouseInfo holds the current selection, is filled with every starting item and is edited
 * by the row checkboxes. Changing a time opens the shared picker, sends changeSchedule, writes the
 * returned date into the matching SourceIds entry and redraws the list, which findSourceIds then
 * reads back by house id.
 */
package com.melmerio.agent.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.house.HouseDetailActivity2;
import com.melmerio.agent.activity.shangxie.SxDetailActivity;
import com.melmerio.agent.entity.DueAt;
import com.melmerio.agent.entity.GetHouseListResult;
import com.melmerio.agent.entity.SourceIds;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.http.TrackRequest;
import com.melmerio.agent.utils.DateUtil;
import com.melmerio.agent.utils.OkHttpUtil;
import com.melmerio.agent.utils.PictureUtils;
import com.melmerio.agent.widget.wheel.DateTimePickerDialog;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 房源列表
 */
public class HouseListScheduleAdapter extends BaseListAdapter<GetHouseListResult.HouseInfo> {
    /**
     * One picker built in the constructor and shared by all rows; each change-time click replaces
     * its select listener, so the result applies to the row clicked last.
     */
    private DateTimePickerDialog dateTimePickerDialog; // 时间选择器
    private boolean isCheckMode;// 是否选择模式
    /**
     * Schedule id sent with every changeSchedule request.
     */
    private String scheduleID;
    /**
     * Starts with every item of the constructor list, so all rows begin checked; contains and
     * remove rely on HouseInfo equality.
     */
    private List<GetHouseListResult.HouseInfo> checkedHouseInfo = new ArrayList<>();
    private boolean ifChange;
    /**
     * When equal to "提醒", rows show due_at and hide the checkbox and change-time icon.
     */
    private String type;
    /**
     * Text shown as the date of every row in "提醒" mode; the picker callback declares a local with
     * the same name that hides this field.
     */
    private String due_at;
    /**
     * May be null, in which case findSourceIds finds nothing; entries are edited in place after a
     * successful reschedule.
     */
    private List<SourceIds> sourceIdsList;

    public HouseListScheduleAdapter(String due_at, String type, Context context, String scheduleID, List<GetHouseListResult.HouseInfo> list, List<SourceIds> sourceIdsList, boolean isCheckMode, boolean ifChange) {
        super(context, list);
        this.scheduleID = scheduleID;
        this.type = type;
        this.due_at = due_at;
        this.checkedHouseInfo.addAll(list);
        this.sourceIdsList = sourceIdsList;
        // 是否进入选择模式
        this.isCheckMode = isCheckMode;
        this.ifChange = ifChange;
        dateTimePickerDialog = new DateTimePickerDialog(mContext);
    }

    @Override
    public void setDataSource(List<GetHouseListResult.HouseInfo> list) {
        super.setDataSource(list);
    }

    /**
     * Returns the live selection list, so edits by the caller change what the checkboxes show.
     */
    public List<GetHouseListResult.HouseInfo> getCheckedHouseInfo() {
        return this.checkedHouseInfo;
    }

    @Override
    public void updateUI(int currentItem) {

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when given one; a new row gets its holder fields bound by
        // x.view().inject and stored as the view tag.
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_schedulehouselist, null);
            x.view().inject(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final GetHouseListResult.HouseInfo houseinfo = mDatas.get(position);

        // Falls back to the community name when the title is empty.
        holder.houseTitle.setText(TextUtils.isEmpty(houseinfo.getTitle()) ? houseinfo.communityName : houseinfo.getTitle());

        // Both branches read the same price and use size 26, or 22 on small screens; only the unit
        // size differs, 12 for "出租" and 15 otherwise.
        String price;
        if ("出租".equals(houseinfo.category)) {
            price = houseinfo.getPrice();
            holder.housePrice.setTextSize(!smallScreen?26:22);
            holder.housePriceUnit.setTextSize(12);
        } else {
            price = houseinfo.getPrice();
            holder.housePrice.setTextSize(!smallScreen?26:22);
            holder.housePriceUnit.setTextSize(15);
        }

        // Empty, "0", "0.00" and "未知" show "价格待定" at size 20 with no unit; a value such as "0.0"
        // is still shown as a price.
        if (TextUtils.isEmpty(price) || price.equals("0") || "0.00".equals(price) || price.equals("未知")) {
            holder.housePrice.setText("价格待定");
            holder.housePrice.setTextSize(20);
            holder.housePriceUnit.setVisibility(View.GONE);
        } else {
            holder.housePrice.setText(price);
            holder.housePriceUnit.setVisibility(View.VISIBLE);
            // The unit is chosen by comparing with R.string.let, not with the "出租" literal used
            // above.
            if (mContext.getString(R.string.let).equals(houseinfo.category)) {
                holder.housePriceUnit.setText("元/月");
            } else {
                holder.housePriceUnit.setText("万");
            }
        }

        // Parts are joined with " | ", each added only when present; e.g. room type "2室1厅", area
        // "89", floor "5" of "18", district "X" gives "2室1厅 | 89㎡ | 5/18层 | X".
        String houseDetail = houseinfo.getRoomType();
        if (!TextUtils.isEmpty(houseinfo.getArchSquare())) {
            houseDetail += " | " + houseinfo.getArchSquare() + "㎡";
        }
        // The floor part needs both the floor name and the total floor count.
        if (!TextUtils.isEmpty(houseinfo.getFloorName()) && !TextUtils.isEmpty(houseinfo.total_floor)) {
            houseDetail += " | " + houseinfo.getFloorName() + "/" + houseinfo.total_floor + "层";
        }
        if (!TextUtils.isEmpty(houseinfo.getDistrict())) {
            houseDetail += " | " + houseinfo.getDistrict();
        }
        holder.houseDetail.setText(houseDetail);

        String houseRentAgent = "";
        String houseSaleAgent = "";
        // For each category the last assigner with a non-empty org_full wins; others are ignored.
        if (houseinfo.assigners != null && houseinfo.assigners.size() > 0) {
            for (GetHouseListResult.HouseInfo.Assigners assigners : houseinfo.assigners) {
                if ("lease_open".equals(assigners.category) && !TextUtils.isEmpty(assigners.org_full)) {
                    houseRentAgent = assigners.org_full;
                }
                if ("sale_open".equals(assigners.category) && !TextUtils.isEmpty(assigners.org_full)) {
                    houseSaleAgent = assigners.org_full;
                }
            }
        }
        holder.houseRentAgent.setText("出租开盘人: " + houseRentAgent);
        holder.houseRentAgent.setVisibility(!TextUtils.isEmpty(houseRentAgent) ? View.VISIBLE : View.GONE);
        holder.houseSaleAgent.setText("出售开盘人: " + houseSaleAgent);
        holder.houseSaleAgent.setVisibility(!TextUtils.isEmpty(houseSaleAgent) ? View.VISIBLE : View.GONE);
        // The generic agent line is shown only when neither a rent nor a sale agent was found.
        holder.houseAgent.setVisibility((TextUtils.isEmpty(houseRentAgent) && TextUtils.isEmpty(houseSaleAgent) ? View.VISIBLE : View.GONE));

        if (isCheckMode) {
            holder.checkbox.setVisibility(View.VISIBLE);
        } else {
            holder.checkbox.setVisibility(View.GONE);
        }
        // The listener is cleared before setChecked so a recycled row's old listener does not fire
        // and change the selection of the house it showed before.
        holder.checkbox.setOnCheckedChangeListener(null);
        holder.checkbox.setChecked(checkedHouseInfo.contains(houseinfo));
        // Adds or removes this row's house, checking contains first so the list never gets
        // duplicates.
        holder.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    // add in.
                    if (!checkedHouseInfo.contains(houseinfo)) {
                        checkedHouseInfo.add(houseinfo);
                    }
                } else {
                    //remove out;
                    if (checkedHouseInfo.contains(houseinfo)) {
                        checkedHouseInfo.remove(houseinfo);
                    }
                }
            }
        });
        // Loads the cover through PictureUtils' URL and shows the placeholder icon if loading
        // fails.
        Glide.with(mContext)
                .load(PictureUtils.buildGlideUrl(houseinfo.cover_url))
                .error(R.mipmap.icon_placeholder)
                .into(holder.image);

        // The owner name is taken from the first mobiles entry and cleared when empty, so a
        // recycled row does not keep an old name.
        if (!TextUtils.isEmpty(houseinfo.mobiles.get(0).username)) {
            holder.ownername.setText(houseinfo.mobiles.get(0).username);
        } else {
            holder.ownername.setText("");
        }

        // "提醒" rows all show the same due_at text; other rows show the matching SourceIds date
        // through DateUtil.default2China, or blank when there is none.
        if (TextUtils.equals("提醒", type)) {
            holder.scheduleDate.setText(due_at);
        } else {
            SourceIds id = findSourceIds(houseinfo.getId());
            if (null != id && id.scheduled_at != null && !TextUtils.isEmpty(id.scheduled_at.date)) {
                holder.scheduleDate.setText(DateUtil.default2China(id.scheduled_at.date));
            } else {
                holder.scheduleDate.setText("");
            }
        }

        if (ifChange) {
            holder.changeSchedule.setVisibility(View.VISIBLE);
        } else {
            holder.changeSchedule.setVisibility(View.GONE);
        }

        // Runs after the checkbox and ifChange settings above, so "提醒" mode overrides both and
        // shows the reminder icon.
        if (TextUtils.equals(type, "提醒")) {
            holder.checkbox.setVisibility(View.GONE);
            holder.changeSchedule.setVisibility(View.GONE);
            holder.img_tx.setVisibility(View.VISIBLE);

        }



        /**
         * 点击跳转房源详情
         */
        holder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // source_type "2" opens SxDetailActivity whatever the category; other rows open
                // HouseDetailActivity2 with "出租" or, for any other category, "出售".
                if ("2".equals(houseinfo.source_type)) {
                    mContext.startActivity(new Intent(mContext, SxDetailActivity.class)
                            .putExtra("id", houseinfo.getId()));
                } else if ("出租".equals(houseinfo.category)) {
                    mContext.startActivity(new Intent(mContext, HouseDetailActivity2.class)
                            .putExtra("id", houseinfo.getId())
                            .putExtra("category", "出租"));
                } else {
                    mContext.startActivity(new Intent(mContext, HouseDetailActivity2.class)
                            .putExtra("id", houseinfo.getId())
                            .putExtra("category", "出售"));
                }
            }
        });

        // 修改时间
        holder.changeSchedule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dateTimePickerDialog.setTitle("修改时间");
                dateTimePickerDialog.show();
                dateTimePickerDialog.setSelectListener(new DateTimePickerDialog.OnSelectListener() {
                    @Override
                    public void onSelect(Date date) {
                        // The chosen date is sent as "yyyy-MM-dd HH:mm:ss", e.g. "2020-01-05
                        // 14:30:00" for that moment.
                        String due_at = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
                        new TrackRequest(mContext).changeSchedule(due_at, houseinfo.getId() + "", scheduleID, DueAt.class, new OkHttpCallback<DueAt>() {
                            @Override
                            public void onResponse(HttpResponse<DueAt> response) {
                                // Stops here when OkHttpUtil.checkCode rejects the result.
                                if (!OkHttpUtil.checkCode(response.result, mContext)) return;
                                if (response.response.code() == 200) {
                                    // Code 1000 marks success: the returned date is copied into
                                    // the matching SourceIds, creating scheduled_at when absent,
                                    // and notifyDataSetChanged redraws the row so it shows the new
                                    // time.
                                    if (response.result.code == 1000) {
                                        DueAt et = response.result;
                                        SourceIds resultId = findSourceIds(houseinfo.getId());
                                        if (null != resultId && et.due_at != null) {
                                            if (resultId.scheduled_at == null) {
                                                resultId.scheduled_at = new SourceIds.ScheduledAt();
                                            }
                                            resultId.scheduled_at.date = et.due_at.date;
                                        }
                                        notifyDataSetChanged();

                                        ((Activity)mContext).setResult(7);
                                    }
                                    // The server message is shown for every HTTP 200 reply,
                                    // success or not.
                                    AlertToast(response.result.message);
                                } else {
                                    AlertToast(mContext.getString(R.string.network_error));
                                }
                            }

                            @Override
                            public void onFailure(Call call, IOException e) {
                                // Shows the exception text only when it is exactly the offline
                                // message; any other failure shows the generic network error.
                                Toast.makeText(mContext, "网络不可用,请检查网络".equals(e.getMessage())?e.getMessage() :
                                                mContext.getString(R.string.network_error),
                                        Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                });
            }
        });

        return convertView;
    }

    /**
     * Linear search of sourceIdsList for the first entry whose source_id equals the house id; null
     * entries are skipped and null is returned when there is no list or no match.
     */
    private SourceIds findSourceIds(int id) {
        if (null == sourceIdsList) return null;
        for (SourceIds s : sourceIdsList) {
            if (null != s && s.source_id == id) return s;
        }
        return null;
    }

    /**
     * Fields are filled by xUtils from the matching ids in the row layout when a new row is
     * inflated.
     */
    class ViewHolder {
        @ViewInject(R.id.checkbox)
        CheckBox checkbox;

        @ViewInject(R.id.image)
        ImageView image;

        @ViewInject(R.id.houseTitle)
        TextView houseTitle;

        @ViewInject(R.id.houseDetail)
        TextView houseDetail;

        @ViewInject(R.id.houseAgent)
        TextView houseAgent;

        @ViewInject(R.id.houseRentAgent)
        TextView houseRentAgent;

        @ViewInject(R.id.houseSaleAgent)
        TextView houseSaleAgent;

        @ViewInject(R.id.housePrice)
        TextView housePrice;

        @ViewInject(R.id.housePriceUnit)
        TextView housePriceUnit;

        @ViewInject(R.id.ownername)
        TextView ownername;

        @ViewInject(R.id.scheduleDate)
        TextView scheduleDate;

        @ViewInject(R.id.changeSchedule)
        ImageView changeSchedule;

        @ViewInject(R.id.img_tx)
        ImageView img_tx;

        @ViewInject(R.id.ll_content)
        LinearLayout content;

    }
}
