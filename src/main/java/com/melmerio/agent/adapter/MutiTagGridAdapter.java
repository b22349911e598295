/*
 * Multi-select grid of string tags. Tapping toggles a tag in or out of mSelectedOptions, and
 * selected tags get green text and a green border. Selection is kept by string value, not
 * position, so it survives a reordered data list and equal strings select together. Callers may
 * replace or read the selection list directly and then share the same list object.
 */
package com.melmerio.agent.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melmerio.agent.R;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class MutiTagGridAdapter extends BaseListAdapter<String> {

    /**
     * Holds the selected tag strings; contains and remove compare by equals, so two equal tags in
     * mDatas toggle as one.
     */
    private List<String> mSelectedOptions = new ArrayList<String>();


    private boolean isNormalBG = false;

    public MutiTagGridAdapter(Context context, List<String> list) {
        super(context, list);
    }

    public void setNormalBG(boolean normalBG) {
        isNormalBG = normalBG;
    }

    @Override
    public void updateUI(int position) {

        // Indices past the end are ignored; -1 is the only negative value with a meaning, and it
        // clears the whole selection.
        if (position > mDatas.size() - 1) {
            return;
        }

        if (position == -1) {
            mSelectedOptions.clear();
        } else {

            // Example: with tags ["a","b"], updateUI(1) adds "b", and a second updateUI(1) removes
            // it again.
            String s = mDatas.get(position);
            if (mSelectedOptions.contains(s)) {
                mSelectedOptions.remove(s);
            } else {
                mSelectedOptions.add(s);
            }
        }
        notifyDataSetChanged();
    }

    public void clearSelected() {

        mSelectedOptions.clear();

        notifyDataSetChanged();
    }

    /**
     * A null list keeps the current selection; otherwise the given list itself becomes the
     * selection, so later toggles change the caller's list.
     */
    public void setSelectedOptions(List<String> selectedOptions) {

        if (selectedOptions != null) {
            mSelectedOptions = selectedOptions;
        }

        notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy; changes the caller makes show up on the next redraw.
     */
    public List<String> getSelectedOptions() {
        return mSelectedOptions;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view;
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_tags, null);
            x.view().inject(viewHolder, view);
            view.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder = (ViewHolder) view.getTag();
        }

        String s = mDatas.get(position);
        viewHolder.textview.setText(s);

        // Text color and background are set in both branches so a recycled cell drops the previous
        // tag's look.
        if (mSelectedOptions.contains(s)) {
            viewHolder.textview.setTextColor(mContext.getResources().getColor(R.color.dhzjcolor));
            viewHolder.background.setBackgroundResource(R.drawable.rect_green_border_fill1);
        }
        else {
            viewHolder.textview.setTextColor(mContext.getResources().getColor(R.color.textc));
            if (isNormalBG) {
                viewHolder.background.setBackgroundResource(R.drawable.rect_gray_border2);
            } else {
                viewHolder.background.setBackgroundResource(R.drawable.rect_gray_border2);
            }
        }
        return view;
    }

    class ViewHolder {
        @ViewInject(R.id.textview)
        TextView textview;

        @ViewInject(R.id.background)
        RelativeLayout background;
    }
}
