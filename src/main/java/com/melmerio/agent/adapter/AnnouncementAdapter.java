/*
 * Renders announcements as list rows, each with a pinned marker, an unread marker, the date,
 * keywords and a title line. The title line joins a fixed prefix, the type when present, and the
 * title. Also provides pixel conversion helpers and a measure of how many characters fit on a
 * first line, using StaticLayout.
 */
package com.melmerio.agent.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.entity.AnnouncementDetail;

import java.util.List;

public class AnnouncementAdapter extends BaseListAdapter<AnnouncementDetail> {

    public AnnouncementAdapter(Context mContext, List<AnnouncementDetail> datas) {
        super(mContext, datas);
    }

    @Override
    public void updateUI(int position) {

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A fresh view is inflated on every call and convertView is ignored, so no state carries
        // over between rows.
        convertView = LayoutInflater.from(mContext).inflate(R.layout.item_announcementlist, null);
        final ViewHolder holder = new ViewHolder(convertView);
        convertView.setTag(holder);
        AnnouncementDetail announcementDetail = mDatas.get(position);

        // Any non-empty is_top value shows the pinned marker; only null or empty hides it.
        holder.isTop.setVisibility(TextUtils.isEmpty(announcementDetail.is_top) ? View.GONE : View.VISIBLE);
        holder.date.setText(announcementDetail.created_at);

        String keywords = "";
        // Null keywords become an empty string, so the detail view never receives null.
        if (!TextUtils.isEmpty(announcementDetail.keywords)) {
            keywords = announcementDetail.keywords;
        }
        holder.detail.setText(keywords);
        if (announcementDetail.is_read) {
            holder.img_if_read.setVisibility(View.GONE);
        } else {
            holder.img_if_read.setVisibility(View.VISIBLE);
        }

        // With type 通知 and title X the line reads "[公告]  通知-X"; with no type it reads "[公告]  X".
        String typeInfo = "[公告]  ";
        if (!TextUtils.isEmpty(announcementDetail.type)) {
            typeInfo += announcementDetail.type + "-";
        }
        typeInfo += announcementDetail.title;

        holder.type.setText(typeInfo);

        return convertView;
    }

    /**
     * Looks up each row view once from the inflated layout.
     */
    public static class ViewHolder {
        public View rootView;
        public ImageView isTop, img_if_read;
        public TextView type;
        public TextView date;
        public TextView detail;

        public ViewHolder(View rootView) {
            this.rootView = rootView;
            /**置顶标记*/
            this.isTop = (ImageView) rootView.findViewById(R.id.isTop);
            /**是否已读*/
            this.img_if_read = (ImageView) rootView.findViewById(R.id.img_if_read);
            /**公告类型*/
            this.type = (TextView) rootView.findViewById(R.id.type);
            /**日期*/
            this.date = (TextView) rootView.findViewById(R.id.date);
            /**关键字描述*/
            this.detail = (TextView) rootView.findViewById(R.id.detail);
        }
    }

    /**
     * 按给定单位把数值换算成像素
     */
    public static int getPixels(int unit, float size) {
        // Converts size in the given TypedValue unit to pixels using the system display metrics,
        // then truncates. For example, 10 dip at density 2.0 gives 20.
        return (int) TypedValue.applyDimension(unit, size, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * dp转成px
     */
    private int dp2px(int pixelValue) {
        // Same conversion, fixed to dip, but using this context's display metrics.
        int dp = (int) TypedValue.applyDimension
                (TypedValue.COMPLEX_UNIT_DIP, pixelValue, mContext.getResources().getDisplayMetrics());
        return dp;
    }

    /**
     * 获取第一行最多展示的字数
     *
     * @param s        文字内容
     * @param paint    要使用的画笔,主要是用来设置字体大小
     * @param maxWidth 行宽
     * @return
     */
    private int getLineMaxNumber(String s, TextPaint paint, int maxWidth) {
        // Lays s out at maxWidth and returns where its first line ends, which is the count of
        // characters that fit on line one. Null or empty text returns 0.
        if (s != null && !"".equals(s)) {
            StaticLayout staticLayout = new StaticLayout(s, paint,
                    maxWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
            int end = staticLayout.getLineEnd(0);
            return end;
        }
        return 0;
    }
}
