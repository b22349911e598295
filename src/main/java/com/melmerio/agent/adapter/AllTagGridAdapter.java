/*
 * Shows a grid of selectable tags: five fixed defaults first, then extra tags from the caller's
 * list that are not already present, and a final more item. Tapping a position toggles its tag in
 * the caller's selection list, which is kept by reference and changed in place. Selected tags get
 * a green border, and the last cell always uses its own plain style.
 */
package com.melmerio.agent.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melmerio.agent.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class AllTagGridAdapter extends BaseAdapter {

    /**
     * Displayed cells. For example, tags [空调, 阳台] give 床, 衣柜, 书桌, 洗衣机, 空调, 阳台, 更多.
     */
    private List<String> list = new ArrayList<String>();
    /**
     * Selected tags, held as the same list object that was passed in, so updateUI changes the
     * caller's list directly; the list must support add and remove.
     */
    private List<String> tagList;
    private List<String> defaultList = Arrays.asList("床", "衣柜", "书桌", "洗衣机", "空调");

    private boolean isSubWay;

    protected Context context;

    public AllTagGridAdapter(Context context, List<String> tagList) {
        this.context = context;
        this.tagList = tagList;
        list.addAll(defaultList);
        // Skips tags that are already defaults or were added earlier, keeping first-seen order.
        for (String tag : tagList) {
            if (!list.contains(tag)) {
                list.add(tag);
            }
        }
        list.add("更多");
    }

    /**
     * Rebuilds the displayed cells as the constructor does and adopts the new selection list.
     */
    public void setAllTag(List<String> tagList) {
        this.tagList = tagList;
        list.clear();
        list.addAll(defaultList);
        for (String tag : tagList) {
            if (!list.contains(tag)) {
                list.add(tag);
            }
        }
        list.add("更多");

        this.notifyDataSetChanged();
    }

    /**
     * @param isSubWay
     * 靠近地铁
     */
    public void setIsSubWay(boolean isSubWay) {
        this.isSubWay = isSubWay;
        notifyDataSetChanged();
    }

    public void updateUI(int position) {
        // Only positions past the end are ignored, so the caller must pass a non-negative index.
        if (position > list.size() - 1) {
            return;
        }
        String tag = list.get(position);
        // Toggles membership: adds the tag when unselected and removes it otherwise.
        if(!tagList.contains(tag)) {
            tagList.add(tag);
        } else {
            tagList.remove(tag);
        }
        notifyDataSetChanged();
    }

    public List<String> getTagList(){
        // Returns the live selection list, or a new empty list when none was given.
        return tagList != null ? tagList : new ArrayList<String>();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public String getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_tags, null);
            // xUtils fills the holder's annotated fields from the inflated view.
            x.view().inject(viewHolder, convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        String text = list.get(i);
        viewHolder.textview.setText(text);
        // The more cell shows its image and a white style, and returns before the selection colors
        // apply.
        if (i == list.size() - 1) {
            viewHolder.imageView.setVisibility(View.VISIBLE);
            viewHolder.background.setBackgroundColor(context.getResources()
                    .getColor(R.color.white));
            viewHolder.textview.setTextColor(context.getResources()
                    .getColor(R.color.grayfont));
            return convertView;
        }
        if (tagList.contains(text)) {
            viewHolder.background.setBackgroundResource(R.drawable.rect_green_border_fill1);
            viewHolder.textview.setTextColor(context.getResources()
                    .getColor(R.color.dhzjcolor));
        } else {
            viewHolder.background.setBackgroundResource(R.drawable.rect_gray_border2);
            viewHolder.textview.setTextColor(context.getResources()
                    .getColor(R.color.textc));
        }

        // A recycled view may come from the more cell, so normal cells hide its image again.
        viewHolder.imageView.setVisibility(View.GONE);
        return convertView;
    }

    class ViewHolder {
        @ViewInject(R.id.textview)
        TextView textview;

        @ViewInject(R.id.imageView)
        ImageView imageView;

        @ViewInject(R.id.background)
        RelativeLayout background;
    }
}
