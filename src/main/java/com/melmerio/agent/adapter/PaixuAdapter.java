/*
 * Backs a single-choice sort list of BaseObject entries. Each row is a RelativeLayout holding two
 * TextViews: child 0 is centered and shows the name, child 1 sits at the right edge and shows a
 * check drawable on the chosen row. The selected index is the inherited mPosition, set by updateUI
 * and read by getView and getSelect.
 */
package com.melmerio.agent.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.entity.BaseObject;
import com.melmerio.agent.utils.DisplayUtil;

import java.util.List;

public class PaixuAdapter extends BaseTextListAdapter<BaseObject> {

    public PaixuAdapter(Context mContext, List<BaseObject> mDatas) {
        super(mContext, mDatas);
    }

    @Override
    public void updateUI(int mPosition) {
        // Sets the selection without toggling, so tapping the chosen row again keeps it chosen.
        this.mPosition=mPosition;
        notifyDataSetChanged();
    }

    public String getSelect(){
        // Gives the alias of the entry at mPosition. It is only meaningful while mPosition is a
        // valid index into mDatas.
        return mDatas.get(mPosition).alias;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RelativeLayout mRelativeLayout;
        TextView tv;
        TextView tv1;
        // A new row is built only when there is no cell to recycle. Both TextViews share the same
        // 15sp size and 12dp padding on all sides.
        if (convertView == null) {
            mRelativeLayout=new RelativeLayout(mContext);
            convertView=mRelativeLayout;
            mRelativeLayout.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,AbsListView.LayoutParams.WRAP_CONTENT));
            mRelativeLayout.setBackgroundResource(R.color.white);
            tv=new TextView(mContext);
            RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
            // Centers the name label horizontally in the row, while tv1 below is pinned to the
            // right edge.
            params.addRule(RelativeLayout.CENTER_HORIZONTAL,RelativeLayout.TRUE);
            tv.setLayoutParams(params);
            tv.setBackgroundResource(R.color.white);
            tv.setTextSize(15);
            int pad = DisplayUtil.dip2px(mContext, 12);
            tv.setPadding(pad, pad, pad, pad);
            tv.setGravity(Gravity.CENTER);

            tv1=new TextView(mContext);
            RelativeLayout.LayoutParams params1=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
            params1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,RelativeLayout.TRUE);
            tv1.setLayoutParams(params1);
            tv1.setBackgroundResource(R.color.white);
            tv1.setTextSize(15);
            tv1.setPadding(pad, pad, pad, pad);
            tv1.setGravity(Gravity.CENTER);

            // The explicit indexes 0 and 1 fix the child order that getView later relies on
            // through getChildAt.
            mRelativeLayout.addView(tv,0);
            mRelativeLayout.addView(tv1,1);
        }else{
            // A recycled row already holds both TextViews in the same order, so only its content
            // is rebound.
            mRelativeLayout=(RelativeLayout) convertView;
        }

        if(position==mPosition){//选中
            TextView textView=(TextView)mRelativeLayout.getChildAt(0);
            textView.setTextColor(mContext.getResources().getColor(R.color.dhzjcolor));
            TextView textView1=(TextView)mRelativeLayout.getChildAt(1);
            // Only child 1 carries the check icon, as a right compound drawable. The else branch
            // clears it, so a recycled row does not keep an old check mark.
            textView1.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.checked1,0);
        }else{
            TextView textView=(TextView)mRelativeLayout.getChildAt(0);
            textView.setTextColor(mContext.getResources().getColor(R.color.blackfont_3));
            TextView textView1=(TextView)mRelativeLayout.getChildAt(1);
            textView1.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
        }

        ((TextView)mRelativeLayout.getChildAt(0)).setText(mDatas.get(position).name);

        return convertView;
    }
}
