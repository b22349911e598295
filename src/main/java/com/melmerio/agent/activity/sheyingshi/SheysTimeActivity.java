/*
 * Lets the user pick a day and a time slot for an appointment, then either returns the choice to
 * the caller or sends it to the server. getTimeInfo loads a window of days into the grid and
 * preselects one, and that day's slots fill the list below. The arrow buttons call gol or gor to
 * fetch one more day and slide the window, restoring the highlight on the remembered day when it
 * is still shown. The intent extra index picks the mode: 1 hands date, day and time back as a
 * result, and any other value confirms in a dialog and sends through chuli. The day adapter's
 * current selection is shared state, because the slot adapter and the click handlers read its
 * order_num limit and its day fields.
 */
package com.melmerio.agent.activity.sheyingshi;

import android.content.Context;
import android.content.DialogInterface;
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

import androidx.core.content.ContextCompat;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.SheysTime;
import com.melmerio.agent.entity.SheysTimeEntity;
import com.melmerio.agent.entity.SheysTimeList;
import com.melmerio.agent.http.HouseRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.utils.CustomDialog;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.widget.NoScrollGridView;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class SheysTimeActivity extends BaseActivity {
    @ViewInject(R.id.goleft)
    private ImageView goleft;
    @ViewInject(R.id.goright)
    private ImageView goright;
    @ViewInject(R.id.gridview)
    private NoScrollGridView gridview;
    @ViewInject(R.id.listview)
    private ListView listview;

    private HouseRequest houseRequest;

    /**
     * Days shown in the grid, first filled by getTimeInfo. gol and gor each remove one day and add
     * one, so the window size never changes after loading. Until a load brings days, the arrows do
     * nothing.
     */
    private List<SheysTime> sheysTimeList;
    /**
     * Adapter for the day grid. It is rebuilt on each load and on each shift, so a reference taken
     * before a shift points to the old grid.
     */
    private TimeListAdapter timeListAdapter;
    /**
     * Slots of the selected day. It is null until the first load answers, and gol or gor set it to
     * null when the selected day leaves the window. The save and confirm handlers and chuli check
     * it before reading a slot.
     */
    private PsListAdapter psListAdapter;
    @ViewInject(R.id.save)
    private TextView save;

    /**
     * pid keys the week request, the day requests and the final submit. id is only sent in chuli's
     * tzsj call.
     */
    private String pid, id;
    /**
     * full_day of the day that was selected at the first shift after loading or after the last
     * grid tap. gol and gor search each new window for it to restore the highlight. A grid tap
     * sets it back to null.
     */
    private String fullday;
    private String agentname;

    @ViewInject(R.id.warn)
    private TextView warn;
    /**
     * Only used outside modes 1 and 2. It shows the negotiate warning and changes the confirm
     * dialog to a plain title with the question moved into the message.
     */
    private boolean isp;
    /**
     * Mode from the caller, defaulting to 0. In mode 2 the save button sends the choice. In mode 1
     * the right button returns the choice. Any other value lets the right button send an
     * adjustment.
     */
    private int index;

    /**
     * False until the first shift after loading or after a grid tap. That shift captures fullday
     * and sets this to true, so later shifts keep looking for the same day and not for whatever
     * happens to be highlighted then.
     */
    private boolean isreset = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sys_time);
    }

    @Override
    public void init() {
        super.init();

        right.setText("确定");
        right.setVisibility(View.VISIBLE);
        houseRequest = new HouseRequest(mContext);
        pid = getIntent().getStringExtra("pid");
        id = getIntent().getStringExtra("id");
        index = getIntent().getIntExtra("index", 0);
        isp = getIntent().getBooleanExtra("isp", false);
        agentname = getIntent().getStringExtra("name");
        // The request is asynchronous, so the mode setup below runs before any days arrive. Until
        // then both adapters stay null and the buttons only show the "select a slot" toast.
        getTimeInfo();
        // Mode 2 swaps the right button for the save button and shows the transfer warning. Mode 1
        // hides the warning. Other modes show it only when isp is set.
        if (index == 2) {
            save.setVisibility(View.VISIBLE);
            right.setVisibility(View.GONE);
            setTitleText("更改预约时段");
            warn.setText("请按转移摄影师选择更改时间段");
            warn.setVisibility(View.VISIBLE);
        } else if (index == 1) {
            setTitleText("选择预约时段");
            warn.setVisibility(View.GONE);
        } else {
            setTitleText("调整预约时段");
            if (isp) {
                warn.setText("请与经纪人协商并确认后，再调整预约时段");
                warn.setVisibility(View.VISIBLE);
            } else {
                warn.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        // Save is visible only in mode 2. After the same selection checks as the right button, it
        // asks whether to transfer the order to agentname and calls chuli only on the positive
        // button.
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (psListAdapter == null || timeListAdapter == null) {
                    AlertToast("请选择时段");
                    return;
                }
                if (psListAdapter.getPositionItem() == null) {
                    AlertToast("请选择时段");
                    return;
                }
                String time = psListAdapter.getPositionItem().time;
                CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
                builder.setMessage("摄影师订单转移后将从您的订单列表中移除");
                builder.setTitle("是否确定将订单转移给" + agentname + "?");

                builder.setPositiveButton("确定",
                        new android.content.DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                chuli();
                            }
                        });

                builder.setNegativeButton("取消",
                        new android.content.DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });

                builder.create().show();
            }
        });

        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mode 1 makes no request. It returns full_day as "date", the slot time as "time"
                // and the short day label as "day" with result code 1, then closes.
                if (index == 1) {
                    if (timeListAdapter == null || psListAdapter == null) {
                        AlertToast("请选择时段");
                        return;
                    }
                    String time2, time1, time;

                    time2 = timeListAdapter.getPositionItem().full_day;
                    time1 = timeListAdapter.getPositionItem().day;
                    if (psListAdapter.getPositionItem() == null) {
                        AlertToast("请选择时段");
                        return;
                    }
                    time = psListAdapter.getPositionItem().time;
                    Intent intent = new Intent();
                    intent.putExtra("date", time2);
                    intent.putExtra("time", time);
                    intent.putExtra("day", time1);
                    setResult(1, intent);
                    finish();
                } else {
                    // Both adapters and a chosen slot are required before the dialog opens.
                    // Without them the user only sees the toast.
                    if (timeListAdapter == null || psListAdapter == null) {
                        AlertToast("请选择时段");
                        return;
                    }
                    if (psListAdapter.getPositionItem() == null) {
                        AlertToast("请选择时段");
                        return;
                    }
                    String time = psListAdapter.getPositionItem().time;
                    CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
                    // Without isp, the chosen time goes into the title and the message explains
                    // who may adjust later. With isp, the title is a generic prompt and the
                    // question moves into the message.
                    if (!isp) {
                        builder.setTitle("是否确定将预约时间段调整为" + time + "?");
                        builder.setMessage("摄影师接单后将仅允许摄影师发起调整预约时段");
                    } else {
                        builder.setTitle("提示");
                        builder.setMessage("是否确定将预约时间段调整为" + time + "?");
                    }

                    builder.setPositiveButton("确定",
                            new android.content.DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    chuli();
                                }
                            });

                    builder.setNegativeButton("取消",
                            new android.content.DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });

                    builder.create().show();
                }
            }
        });
        // Applies the same rule the slot rows use to gray out. The status must equal 正常 and the
        // booked count order_real_num must be below the selected day's order_num. For example, 2
        // booked of 3 can be picked, but 3 of 3 gives the limit toast.
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (!"正常".equals(psListAdapter.getItem(position).status)) {
                    AlertToast("该时间段暂无法接单");
                } else {
                    if (psListAdapter.getItem(position).order_real_num <
                            timeListAdapter.getPositionItem().order_num) {
                        psListAdapter.updateUI(position);
                    } else {
                        AlertToast("超出限制,暂无法接单");
                    }
                }
            }
        });

        // Days flagged is_pre_day or is_three_day are refused with a toast, and when both flags
        // are set the is_pre_day message wins. A valid tap selects the day, drops the remembered
        // shift day and builds a fresh slot list from that day's list.
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (timeListAdapter.getItem(position).is_pre_day ||
                        timeListAdapter.getItem(position).is_three_day) {
                    if (timeListAdapter.getItem(position).is_pre_day) {
                        AlertToast("当前日期不可选");
                    } else if (timeListAdapter.getItem(position).is_three_day) {
                        AlertToast("仅能提交近三日内(含今日)的预约时段");
                    }
                    return;
                }
                timeListAdapter.updateUI(position);
                // Clearing both fields makes the next shift remember this newly tapped day.
                isreset = false;
                fullday = null;
                psListAdapter = new PsListAdapter(mContext,
                        timeListAdapter.getPositionItem().list);
                listview.setAdapter(psListAdapter);
            }
        });

        // Sends the first shown day's full_day so gol can ask for the day in the "up" direction.
        // The tap does nothing until a load has filled the list.
        goleft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sheysTimeList == null || sheysTimeList.isEmpty()) {
                    return;
                }
                String day = sheysTimeList.get(0).full_day;
                gol(day);
            }
        });

        // Sends the last shown day's full_day so gor can ask for the day in the "down" direction.
        goright.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sheysTimeList == null || sheysTimeList.isEmpty()) {
                    return;
                }
                int row = sheysTimeList.size() - 1;
                String day = sheysTimeList.get(row).full_day;
                LogUtil.i("SheysTimeActivity", "day=" + day);
                gor(day);
            }
        });

    }

    /**
     * Shared by the save dialog and the adjust dialog. It checks the slot again before sending
     * day, full_day and time together with id and pid: a day shift answered while the dialog was
     * open may have moved the day out of the window and dropped the slot list.
     */
    private void chuli() {
        if (psListAdapter == null || psListAdapter.getPositionItem() == null) {
            AlertToast("请选择时段");
            return;
        }
        String time2, day, time;
        // time2 holds the full date and day the short label. tzsj receives them as day first, then
        // full date, then the slot time.
        time2 = timeListAdapter.getPositionItem().full_day;
        day = timeListAdapter.getPositionItem().day;
        time = psListAdapter.getPositionItem().time;
        houseRequest.tzsj(id, pid, day, time2, time,
                BaseEntity.class, new OkHttpCallback<BaseEntity>() {
                    @Override
                    public void onResponse(HttpResponse<BaseEntity> mResponse) throws IOException {
                        // Any HTTP 200 shows the server's message. Only result code 1000 closes
                        // the screen with result 1, so a refused slot leaves the user here to
                        // choose again.
                        if (mResponse.response.code() == 200) {
                            AlertToast(mResponse.result.message);
                            if (mResponse.result.code == 1000) {
                                setResult(1);
                                finish();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        AlertToast("网络异常,请稍后重试");
                    }
                });
    }

    /**
     * 向前移动一天：在列表开头加入前一天，移除最后一天
     */
    private void gol(String day) {
        // There is no check for a result code. On any HTTP 200 the returned day is inserted.
        houseRequest.getDayData(pid, day, "up", SheysTimeEntity.class,
                new OkHttpCallback<SheysTimeEntity>() {
                    @Override
                    public void onResponse(HttpResponse<SheysTimeEntity> mResponse) throws IOException {
                        if (mResponse.response.code() == 200) {
                            // The selection is captured only on the first shift since loading or
                            // since a tap. A null selection leaves fullday as it was.
                            if (!isreset) {
                                SheysTime curday = timeListAdapter.getPositionItem();
                                if (curday != null) {
                                    fullday = curday.full_day;
                                }
                                isreset = true;
                            }

                            SheysTime item = mResponse.result.data;
                            // The last day is removed before the new one is put at the front, so
                            // the count stays the same. A window of seven days stays seven, and
                            // the old last day is gone.
                            int row = sheysTimeList.size() - 1;
                            sheysTimeList.remove(row);
                            sheysTimeList.add(0, item);
                            // A new adapter is built on each shift. The selection is restored
                            // below only if the remembered day is still inside the window;
                            // otherwise no day is highlighted and the slot list is emptied with
                            // it. While the day stays in the window the slot list is not rebuilt
                            // and keeps the slots of the day chosen before.
                            timeListAdapter = new TimeListAdapter(mContext, sheysTimeList);
                            gridview.setAdapter(timeListAdapter);
                            // The highlight is searched by full_day rather than by position,
                            // because every shift moves each day one index. A day at index 3 is
                            // found at index 4 after gol.
                            if (!TextUtils.isEmpty(fullday)) {
                                int posi = -1;
                                for (int i = 0; i < sheysTimeList.size(); i++) {
                                    if (fullday.equals(sheysTimeList.get(i).full_day)) {
                                        posi = i;
                                        break;
                                    }
                                }
                                if (posi != -1) {
                                    timeListAdapter.updateUI(posi);
                                }
                            }
                            if (timeListAdapter.getPositionItem() == null) {
                                psListAdapter = null;
                                listview.setAdapter(null);
                            }

                        }
                    }

                    // A failed request leaves the window unchanged and shows no message.
                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
    }

    /**
     * 向后移动一天：移除列表第一天，在末尾加入后一天
     */
    private void gor(String day) {
        houseRequest.getDayData(pid, day, "down", SheysTimeEntity.class,
                new OkHttpCallback<SheysTimeEntity>() {
                    @Override
                    public void onResponse(HttpResponse<SheysTimeEntity> mResponse) throws IOException {
                        if (mResponse.response.code() == 200) {
                            // Result code 1001 shows the server's message and leaves the window,
                            // the selection and fullday untouched.
                            if (mResponse.result.code == 1001) {
                                AlertToast(mResponse.result.message);
                            } else {
                                if (!isreset) {
                                    SheysTime curday = timeListAdapter.getPositionItem();
                                    if (curday != null) {
                                        fullday = curday.full_day;
                                    }
                                    isreset = true;
                                }
                                SheysTime item = mResponse.result.data;
                                // The first day is dropped and the new day is appended, the mirror
                                // of gol. The size stays the same, and every remaining day moves
                                // one index toward the front.
                                sheysTimeList.remove(0);
                                sheysTimeList.add(item);
                                timeListAdapter = new TimeListAdapter(mContext, sheysTimeList);
                                gridview.setAdapter(timeListAdapter);
                                if (!TextUtils.isEmpty(fullday)) {
                                    int posi = -1;
                                    for (int i = 0; i < sheysTimeList.size(); i++) {
                                        if (fullday.equals(sheysTimeList.get(i).full_day)) {
                                            posi = i;
                                            break;
                                        }
                                    }
                                    if (posi != -1) {
                                        timeListAdapter.updateUI(posi);
                                    }
                                }
                                if (timeListAdapter.getPositionItem() == null) {
                                    psListAdapter = null;
                                    listview.setAdapter(null);
                                }

                            }
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
    }

    /**
     * Loads the initial window and selects the first day that is neither is_pre_day nor
     * is_three_day. For example, flags pre, pre, open give row 2. If every day is flagged, row
     * stays 0 and the first day is selected anyway.
     */
    private void getTimeInfo() {
        houseRequest.getWeekData(pid, SheysTimeList.class,
                new OkHttpCallback<SheysTimeList>() {
                    @Override
                    public void onResponse(HttpResponse<SheysTimeList> mResponse) throws IOException {
                        if (mResponse.response.code() == 200) {
                            sheysTimeList = mResponse.result.data;
                            timeListAdapter = new TimeListAdapter(mContext, sheysTimeList);
                            gridview.setAdapter(timeListAdapter);
                            // A null or empty list still gets a grid adapter but no selection and
                            // no slot list. In that case the arrows and buttons do nothing beyond
                            // their guards.
                            if (sheysTimeList != null && sheysTimeList.size() > 0) {
                                int row = 0;
                                for (int i = 0; i < sheysTimeList.size(); i++) {
                                    if (!sheysTimeList.get(i).is_pre_day &&
                                            !sheysTimeList.get(i).is_three_day) {
                                        row = i;
                                        break;
                                    }
                                }
                                timeListAdapter.updateUI(row);

                                psListAdapter = new PsListAdapter(mContext,
                                        timeListAdapter.getPositionItem().list);
                                listview.setAdapter(psListAdapter);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
    }

    /**
     * List rows for one day's slots. Each bind reads the limit from the outer timeListAdapter's
     * current selection, so this list is only kept while a day is selected there, and gol and gor
     * drop it otherwise.
     */
    class PsListAdapter extends BaseListAdapter<SheysTime.ListData> {
        ViewHolder viewHolder;

        public PsListAdapter(Context context, List<SheysTime.ListData> beans) {
            super(context, beans);
        }

        @Override
        public void updateUI(int position) {
            // Stores the row in the inherited mPosition and redraws, so only that row shows the
            // checked image.
            mPosition = position;
            notifyDataSetChanged();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_sys_time2, null);
                viewHolder = new ViewHolder();
                x.view().inject(viewHolder, convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // The label shows the slot time with booked and limit counts. For example, time 10:00
            // with 2 booked and a day limit of 3 shows 10:00(2/3).
            viewHolder.time.setText(mDatas.get(position).time + "(" + mDatas.get(position).order_real_num +
                    "/" + timeListAdapter.getPositionItem().order_num + ")");

            // Each order string is followed by a newline, including the last one. A null or empty
            // order list shows 暂无.
            if (mDatas.get(position).order != null && mDatas.get(position).order.size() > 0) {
                String data = "";
                for (String s : mDatas.get(position).order) {
                    data += s + "\n";
                }
                viewHolder.data.setText(data);
            } else {
                viewHolder.data.setText("暂无");
            }

            // A row is grayed and loses its check icon when its status is not 正常, or when it is
            // full with order_real_num at or above order_num. These are the same two conditions
            // the list click refuses.
            if (!"正常".equals(mDatas.get(position).status)) {
                viewHolder.img.setVisibility(View.GONE);
                viewHolder.time.setTextColor(
                        ContextCompat.getColor(mContext, R.color.grayfont));
                viewHolder.data.setTextColor(
                        ContextCompat.getColor(mContext, R.color.grayfont));
            } else {
                if (mDatas.get(position).order_real_num >=
                        timeListAdapter.getPositionItem().order_num) {
                    viewHolder.img.setVisibility(View.GONE);
                    viewHolder.time.setTextColor(
                            ContextCompat.getColor(mContext, R.color.grayfont));
                    viewHolder.data.setTextColor(
                            ContextCompat.getColor(mContext, R.color.grayfont));
                } else {
                    viewHolder.img.setVisibility(View.VISIBLE);
                    viewHolder.time.setTextColor(
                            ContextCompat.getColor(mContext, R.color.blackfont1));
                    viewHolder.data.setTextColor(
                            ContextCompat.getColor(mContext, R.color.blackfont1));
                }
            }

            // The check image is set on every bind, because recycled rows keep whatever image they
            // showed before.
            if (mPosition == position) {
                viewHolder.img.setImageResource(R.mipmap.check02);
            } else {
                viewHolder.img.setImageResource(R.mipmap.check_normal);
            }
            return convertView;
        }

        class ViewHolder {
            @ViewInject(R.id.img)
            ImageView img;
            @ViewInject(R.id.time)
            TextView time;
            @ViewInject(R.id.data)
            TextView data;
        }
    }

    /**
     * Grid cells for the days, each showing the day label over the name.
     */
    class TimeListAdapter extends BaseListAdapter<SheysTime> {

        ViewHolder viewHolder;
        private Drawable checkedDrawable;
        private boolean isSure = true;

        public TimeListAdapter(Context context, List<SheysTime> beans) {
            super(context, beans);
        }

        @Override
        public void updateUI(int position) {
            mPosition = position;
            notifyDataSetChanged();
        }

        public void setSure(boolean isSu) {
            isSure = isSu;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_sys_time1, null);
                viewHolder = new ViewHolder();
                x.view().inject(viewHolder, convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.time1.setText(mDatas.get(position).day);
            viewHolder.time2.setText(mDatas.get(position).name);
            // The theme color for the selected day takes priority over the gray used for flagged
            // days.
            if (mPosition == position) {
                viewHolder.time1.setTextColor(
                        getResources().getColor(R.color.app_theme_color));
                viewHolder.time2.setTextColor(
                        getResources().getColor(R.color.app_theme_color));
            } else {
                // Flagged days are grayed to match the toasts the grid click gives for them. Other
                // days use the normal text color.
                if (mDatas.get(position).is_pre_day || mDatas.get(position).is_three_day) {
                    viewHolder.time1.setTextColor(
                            getResources().getColor(R.color.grayfont2));
                    viewHolder.time2.setTextColor(
                            getResources().getColor(R.color.grayfont2));
                } else {
                    viewHolder.time1.setTextColor(
                            getResources().getColor(R.color.txtcolor));
                    viewHolder.time2.setTextColor(
                            getResources().getColor(R.color.txtcolor));
                }

            }
            return convertView;
        }

        class ViewHolder {
            @ViewInject(R.id.time1)
            TextView time1;
            @ViewInject(R.id.time2)
            TextView time2;
        }

    }
}
