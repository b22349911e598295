/*
 * Lists BaseObject names in rows inflated from item_hkbn_chat_cyy, and remembers one row the
 * caller chose through updateUI. getSelect returns that chosen object. Only the name text is
 * bound, and selection does not change how a row looks.
 */
package com.melmerio.agent.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.entity.BaseObject;

import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class TextValueAdapter extends BaseListAdapter<BaseObject> {

    /**
     * Index of the chosen row, which starts at -1 for no choice.
     */
    private int mUpdatePos = -1;

    public TextValueAdapter(Context context, List<BaseObject> list) {
        super(context, list);
    }

    @Override
    public void updateUI(int mUpdatePos) {
        // The parameter has the same name as the field, so the field is reached through this.
        this.mUpdatePos = mUpdatePos;
        notifyDataSetChanged();
    }

    /**
     * Returns null until updateUI has been called with a value other than -1. After that it
     * returns the item at that index in the current list.
     */
    public BaseObject getSelect() {
        if (mUpdatePos == -1)
            return null;
        return mDatas.get(mUpdatePos);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder = null;

        // The holder is kept in the view's tag, so a recycled row skips inflating and injecting
        // again.
        if (convertView != null) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.item_hkbn_chat_cyy, null);
            x.view().inject(viewHolder, convertView);
            convertView.setTag(viewHolder);
        }

        BaseObject object = mDatas.get(position);
        viewHolder.txt.setText(object.name);

        return convertView;
    }

    /**
     * Holds the views injected from the row layout. Of these, only txt is written in getView.
     */
    class ViewHolder {
        @ViewInject(R.id.line1)
        LinearLayout line1;
        @ViewInject(R.id.txt)
        TextView txt;
        @ViewInject(R.id.sl)
        ImageView sl;
    }
}
