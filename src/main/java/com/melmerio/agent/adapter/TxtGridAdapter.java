/*
 * Shows a grid of plain strings, one per cell, in cells inflated from item_support. Views are
 * filled by xUtils injection and cached in the view's tag. updateUI does nothing, so cells never
 * change their look for a choice.
 */
package com.melmerio.agent.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melmerio.agent.R;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class TxtGridAdapter extends BaseListAdapter<String> {

    private List<String> mSelectedOptions = new ArrayList<>();
    private boolean isNormalBG = false;

    public TxtGridAdapter(Context mContext, List<String> list) {
        super(mContext, list);
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder = null;

        // A recycled cell reuses the holder stored in its tag. A new cell is inflated, injected,
        // then tagged.
        if (convertView != null) {
            viewHolder = (ViewHolder) convertView.getTag();

        } else {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_support, null);
            x.view().inject(viewHolder, convertView);
            convertView.setTag(viewHolder);

        }

        String str = mDatas.get(position);

        // Only the string itself is bound, with no styling that depends on position.
        viewHolder.txt.setText(str);


        return convertView;
    }


    @Override
    public void updateUI(int pos) {

    }


    /**
     * Holds the single text view that xUtils injects from R.id.txt.
     */
    class ViewHolder {
        @ViewInject(R.id.txt)
        TextView txt;
    }
}
