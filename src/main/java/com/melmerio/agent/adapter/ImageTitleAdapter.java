/*
 * Binds each title string into a reused row and marks the one row whose position equals the stored
 * chosen position. updateUI stores that position and redraws all rows.
 */
package com.melmerio.agent.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melmerio.agent.R;

import java.util.List;

/**
 * Picture-type titles of the "set picture type" popup; updateUI(position) marks the chosen row
 * (-1 marks none).
 */
public class ImageTitleAdapter extends BaseListAdapter<String> {

    public ImageTitleAdapter(Context context, List<String> datas) {
        super(context, datas);
    }

    @Override
    public void updateUI(int position) {
        mPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is only re-filled, so the list inflates at most as many rows as it shows
        // at once.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_image_title_list, null);
        }
        TextView title = convertView.findViewById(R.id.txt_title);
        ImageView select = convertView.findViewById(R.id.img_select);
        title.setText(mDatas.get(position));
        // Both the selected state and the mark's visibility are set on every bind, since a
        // recycled row keeps whatever the previous title left. INVISIBLE keeps the mark's space,
        // so titles stay aligned.
        boolean selected = position == mPosition;
        title.setSelected(selected);
        select.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        return convertView;
    }
}
