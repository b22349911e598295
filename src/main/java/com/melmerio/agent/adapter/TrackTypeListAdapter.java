/*
 * Lists TrackType names as fixed-height, centered TextViews. It keeps its own typed reference to
 * the list, because it extends the raw BaseListAdapter. updateUI does nothing, so no row is ever
 * shown as chosen.
 */
package com.melmerio.agent.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.entity.TrackType;
import com.melmerio.agent.utils.DisplayUtil;

import java.util.List;

public class TrackTypeListAdapter extends BaseListAdapter {

    /**
     * Context kept here for building views in getView.
     */
    protected Context mContext;
    /**
     * Typed view of the same list passed to the base class, so getView can read name without a
     * cast.
     */
    private List<TrackType> trackType;

    public TrackTypeListAdapter(Context context, List<TrackType> list) {
        super(context, list);
        trackType = list;
        mContext = context;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new TextView is built on every call and the recycled view argument is not used, so
        // each row is styled in full here.
        TextView textView = new TextView(mContext);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(mContext.getResources().getColor(R.color.blackfont1));
        // getDimension already returns pixels, so the size is applied with COMPLEX_UNIT_PX and is
        // not scaled a second time.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources()
                .getDimension(R.dimen.text_size_15));
        // Each row is the full width and exactly 50dp tall, converted to pixels by DisplayUtil.
        AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(ViewGroup
                .LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(mContext, 50));
        textView.setLayoutParams(layoutParams);
        textView.setText(trackType.get(i).name);
        return textView;
    }

    @Override
    public void updateUI(int pos) {

    }
}
