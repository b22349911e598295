/*
 * Binds a list of viewing-log entries to list rows, one row per entry. getView reuses rows through
 * a holder kept in the view tag, shows the entry time, attaches a nested grid adapter for the
 * entry's picture links, then uses the entry's type string to choose which text fields are visible
 * and what they say. Tapping a picture opens HousePicDetailActivity with every picture URL of that
 * entry and the tapped index. changeData swaps the shared list that every method reads by
 * position. After the switch, the status dot is set by position alone, so the first row always
 * gets point02 and every other row point01.
 */
package com.melmerio.agent.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.HousePicDetailActivity;
import com.melmerio.agent.entity.LooatDeatil;
import com.melmerio.agent.utils.PictureUtils;
import com.melmerio.agent.utils.StringUtils;
import com.melmerio.agent.widget.NoScrollGridView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 类的作用：带看详情
 */
public class LookatDetailAdapter extends BaseAdapter {
    /**
     * Rows come from this list. getCount reads its size, so it must not be null whenever the
     * adapter view asks for rows.
     */
    private List<LooatDeatil.DataBean.LogBean> log ;
    private Context context;

    public LookatDetailAdapter(Context context, List<LooatDeatil.DataBean.LogBean> log) {
        this.context = context;
        this.log = log;
    }

    /**
     * Only the reference is replaced. notifyDataSetChanged makes the attached view call getCount
     * and getView again against the new list.
     */
    public void changeData(List<LooatDeatil.DataBean.LogBean> log){
        this.log = log;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return log.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int pos, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row already carries its holder in the tag, so each inflated row does its
        // findViewById lookups only once.
        if (convertView == null) {
            holder = new ViewHolder();
            // Passing the parent with attachToRoot false gives the row layout params suited to the
            // parent without adding it, because the adapter view adds rows itself.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.look_at_detail_item, parent, false);
            holder.iv_status = (ImageView) convertView.findViewById(R.id.iv_status_icon);
            holder.tv_type = (TextView) convertView.findViewById(R.id.tv_type);
            holder.tv_dkrq = (TextView) convertView.findViewById(R.id.tv_dkrq);
            holder.tv_scr = (TextView) convertView.findViewById(R.id.tv_scr);
           holder.tv_dklx = (TextView) convertView.findViewById(R.id.tv_dklx);
            holder.tv_dkdd = (TextView) convertView.findViewById(R.id.tv_dkdd);
             holder.tv_bz = (TextView) convertView.findViewById(R.id.tv_bz);
            holder.ll_scpz = (LinearLayout) convertView.findViewById(R.id.ll_scpz);
            holder.tv_time = ((TextView) convertView.findViewById(R.id.tv_time));
            holder.gv_pic = (NoScrollGridView) convertView.findViewById(R.id.gv_pic);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // created_at is shown exactly as received, without going through formTime.
        holder.tv_time.setText(log.get(pos).created_at);
        //加载图片
        setImageAdapter(holder,pos);
        /**
         * 设置展示根据type
         */
        switch (log.get(pos).type){
            // The string switch matches type with equals. A null type throws NullPointerException.
            // A type matching no case leaves every field as the reused row last set it.
            case "已提交":
                holder.iv_status.setImageResource(R.mipmap.point01);
                // Each case sets all six visibility flags because a recycled row may still show
                // fields from a different type.
                holder.tv_dkrq.setVisibility(View.GONE);
                holder.tv_scr.setVisibility(View.VISIBLE);
                holder.tv_dklx.setVisibility(View.GONE);
                holder.tv_dkdd.setVisibility(View.GONE);
                holder.tv_bz.setVisibility(View.VISIBLE);
                holder.ll_scpz.setVisibility(View.GONE);
                holder.tv_scr.setText("操作人："+log.get(pos).agent_name);
                holder.tv_type.setText(log.get(pos).content);
                holder.tv_bz.setText("备        注："+ StringUtils.getNoNullString(log.get(pos).remarks));

                break;
            case  "已审核":
                holder.iv_status.setImageResource(R.mipmap.point01);
                holder.tv_dkrq.setVisibility(View.GONE);
                holder.tv_scr.setVisibility(View.VISIBLE);
                holder.tv_dklx.setVisibility(View.GONE);
                holder.tv_dkdd.setVisibility(View.GONE);
                holder.tv_bz.setVisibility(View.VISIBLE);
                holder.ll_scpz.setVisibility(View.GONE);
                holder.tv_type.setText(log.get(pos).content);
                holder.tv_scr.setText("操作人："+log.get(pos).agent_name);
                holder.tv_bz.setText("备    注："+StringUtils.getNoNullString(log.get(pos).remarks));
                break;
            case  "已确认":
                holder.iv_status.setImageResource(R.mipmap.point01);
                // 已确认 is the only case that shows the viewing-date field. Its value is new_look_at
                // passed through formTime.
                holder.tv_dkrq.setVisibility(View.VISIBLE);
                holder.tv_scr.setVisibility(View.VISIBLE);
                holder.tv_dklx.setVisibility(View.GONE);
                holder.tv_dkdd.setVisibility(View.GONE);
                holder.tv_bz.setVisibility(View.VISIBLE);
                holder.ll_scpz.setVisibility(View.GONE);
                holder.tv_scr.setText("操作人:"+log.get(pos).agent_name);
                holder.tv_type.setText(log.get(pos).content);
                holder.tv_dkrq.setText("带看日期："+formTime(log.get(pos).new_look_at));
                holder.tv_bz.setText("备        注："+StringUtils.getNoNullString(log.get(pos).remarks));
                break;
            case "取消确认":
                holder.iv_status.setImageResource(R.mipmap.point01);
                holder.tv_dkrq.setVisibility(View.GONE);
                holder.tv_scr.setVisibility(View.VISIBLE);
                holder.tv_dklx.setVisibility(View.GONE);
                holder.tv_dkdd.setVisibility(View.GONE);
                holder.tv_bz.setVisibility(View.VISIBLE);
                holder.ll_scpz.setVisibility(View.GONE);
                // This case and 已打卡 and 已上传 show fixed text instead of the entry's content.
                holder.tv_type.setText("您的带看已取消确认");
                holder.tv_scr.setText("操作人："+log.get(pos).agent_name);
                holder.tv_bz.setText("备    注："+StringUtils.getNoNullString(log.get(pos).remarks));
                break;
            case "已无效":
                holder.iv_status.setImageResource(R.mipmap.point01);
                holder.tv_dkrq.setVisibility(View.GONE);
                holder.tv_scr.setVisibility(View.VISIBLE);
                holder.tv_dklx.setVisibility(View.GONE);
                holder.tv_dkdd.setVisibility(View.GONE);
                holder.tv_bz.setVisibility(View.VISIBLE);
                holder.ll_scpz.setVisibility(View.GONE);
                holder.tv_type.setText(log.get(pos).content);
                holder.tv_scr.setText("操作人："+log.get(pos).agent_name);
                holder.tv_bz.setText("备    注："+StringUtils.getNoNullString(log.get(pos).remarks));
                break;
            // 已打卡 is the only case that shows the clock-in type and address fields. ll_scpz is
            // shown here and for 已上传, and hidden in every other case.
            case "已打卡":
                holder.iv_status.setImageResource(R.mipmap.point01);
                holder.tv_dkrq.setVisibility(View.GONE);
                holder.tv_scr.setVisibility(View.VISIBLE);
                holder.tv_dklx.setVisibility(View.VISIBLE);
                holder.tv_dkdd.setVisibility(View.VISIBLE);
                holder.tv_bz.setVisibility(View.VISIBLE);
                holder.ll_scpz.setVisibility(View.VISIBLE);
                holder.tv_type.setText("您的带看已打卡");
                holder.tv_dklx.setText("打卡类型：带看");
                holder.tv_dkdd.setText("打卡地点："+log.get(pos).clock_address);
                holder.tv_scr.setText("上  传  人："+log.get(pos).agent_name);
                holder.tv_bz.setText("备        注："+StringUtils.getNoNullString(log.get(pos).remarks));
                break;
            case "取消审核":
                holder.iv_status.setImageResource(R.mipmap.point01);
                holder.tv_dkrq.setVisibility(View.GONE);
                holder.tv_scr.setVisibility(View.VISIBLE);
                holder.tv_dklx.setVisibility(View.GONE);
                holder.tv_dkdd.setVisibility(View.GONE);
                holder.tv_bz.setVisibility(View.VISIBLE);
                holder.ll_scpz.setVisibility(View.GONE);
                holder.tv_type.setText(log.get(pos).content);
                holder.tv_scr.setText("操作人："+log.get(pos).agent_name);
                holder.tv_bz.setText("备    注："+StringUtils.getNoNullString(log.get(pos).remarks));
                break;
            case "已上传":
                holder.iv_status.setImageResource(R.mipmap.point01);
                holder.tv_dkrq.setVisibility(View.GONE);
                holder.tv_scr.setVisibility(View.VISIBLE);
                holder.tv_dklx.setVisibility(View.GONE);
                holder.tv_dkdd.setVisibility(View.GONE);
                holder.tv_bz.setVisibility(View.VISIBLE);
                holder.ll_scpz.setVisibility(View.VISIBLE);
                holder.tv_type.setText("您的带看已上传看房单据");
                holder.tv_scr.setText("上传人："+log.get(pos).agent_name);
                holder.tv_bz.setText("备    注："+StringUtils.getNoNullString(log.get(pos).remarks));
                break;
        }
        // This runs after the switch, so it overrides the icon every case set. For example, the
        // row at pos 0 shows point02 and the row at pos 3 shows point01.
        if (pos==0){
            holder.iv_status.setImageResource(R.mipmap.point02);
        }else {
            holder.iv_status.setImageResource(R.mipmap.point01);
        }

        return convertView;
    }
    /**
     * A grid adapter and click listener are set only when the entry has at least one link. If link
     * is null or empty, the grid's adapter and listener are cleared.
     */
    private void setImageAdapter(ViewHolder holder, final int pos){
        // A new GridViewAdapter is built on every bind. The grid travels with the recycled row,
        // which is why the else branch must clear it, or an entry without pictures would show the
        // previous entry's images.
        if (log.get(pos).link!=null&&log.get(pos).link.size()>0){
            holder.gv_pic.setAdapter(new GridViewAdapter(log.get(pos).link));
            holder.gv_pic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The listener reads log.get(pos) when the tap happens, not when it was bound.
                    // After changeData, a tap therefore uses whatever entry now sits at pos in the
                    // new list.
                    Intent intent = new Intent(parent.getContext(), HousePicDetailActivity.class);
                    if (log.get(pos).link!=null&&log.get(pos).link.size()>0){
                        // Only the link strings are copied into an ArrayList, because
                        // putStringArrayListExtra needs that type.
                        ArrayList<String> list = new ArrayList<>();
                        for (LooatDeatil.DataBean.LogBean.LinkBean linkBean : log.get(pos).link) {
                            list.add(linkBean.link);
                        }
                        intent.putStringArrayListExtra("images", list);
                        // position is the tapped cell's index within this entry's grid, so the
                        // detail screen can start from that picture.
                        intent.putExtra("position", position);
                        intent.putExtra("from", 12);
                        parent.getContext().startActivity(intent);
                    }
                }
            });
        } else {
            holder.gv_pic.setAdapter(null);
            holder.gv_pic.setOnItemClickListener(null);
        }
    }
    /**
     * Caches the row's child views so a recycled row can be refilled without looking them up
     * again.
     */
    class ViewHolder {
        ImageView iv_status;
        NoScrollGridView gv_pic;
        TextView tv_dkrq;
        TextView tv_dklx;
        TextView tv_dkdd;
        TextView tv_time;
        LinearLayout ll_scpz;
        TextView tv_type;
        TextView tv_scr;
        TextView tv_bz;
    }

    /**
     * Inner, non-static class, so it uses the outer adapter's context for inflating cells and for
     * Glide.
     */
    class GridViewAdapter extends BaseAdapter {
        List<LooatDeatil.DataBean.LogBean.LinkBean> linkBeanList;
        public GridViewAdapter(List<LooatDeatil.DataBean.LogBean.LinkBean> linkBeanList) {
            this.linkBeanList = linkBeanList;
        }


        @Override
        public int getCount() {
            // The size check returns the same value as size() itself. setImageAdapter only creates
            // this adapter with a non-null, non-empty list.
            if (linkBeanList.size()<=0){
                return 0;
            }
            return linkBeanList.size();
        }

        @Override
        public Object getItem(int position) {
            return linkBeanList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The id is just the position, since link entries have no id of their own.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // convertView is ignored and a new cell is inflated on every call, each with a fresh
            // holder.
            ViewHolder holder = new ViewHolder();
            // Inflating with a null root means layout params from the item layout's root are not
            // applied, so the grid gives the cell its own.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_jilu_image, null);
            holder.iv_pic = (ImageView) convertView.findViewById(R.id.imgView_photo);
            holder.delete = (ImageView) convertView.findViewById(R.id.delete);
            convertView.setTag(holder);
            // The delete icon is hidden because this grid only displays pictures.
            holder.delete.setVisibility(View.GONE);

            // The URL is first wrapped by PictureUtils.buildGlideUrl. If loading fails, the cell
            // falls back to the avator image.
            Glide.with(context)
                    .load(PictureUtils.buildGlideUrl(linkBeanList.get(position).link))
                    .error(R.mipmap.avator)
                    .into(holder.iv_pic);

            return convertView;
        }

        class ViewHolder {
            ImageView iv_pic;
            ImageView delete;

        }
    }
    /**
     * Returns "" for null or empty input and also when parsing fails, after printing the stack
     * trace. Otherwise it reformats to yyyy-MM-dd. parse(String) stops once the pattern is
     * matched, so any trailing text such as a time of day is dropped.
     */
    private String formTime(String str){
        String time = "";
        if (str!=null&&!str.equals("")){
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            Date curDate = null;
            try {
                curDate = formatter.parse(str);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (curDate != null) {
                time =formatter.format(curDate);
            }
        }

        return time;
    }
}
