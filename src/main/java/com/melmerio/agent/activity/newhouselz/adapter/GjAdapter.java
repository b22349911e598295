/*
 * Lists at most three follow-up entries, each with an avatar chosen by agent_gender, time, agent
 * name, text and, when present, a nested grid of attachment links shown through FjAdapter1. When
 * more entries exist than are shown, the third row reveals a see control that opens LzGjActivity
 * with the category and id given to the constructor. Rows are recycled through a ViewHolder stored
 * as the view's tag.
 */
package com.melmerio.agent.activity.newhouselz.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.newhouselz.LzGjActivity;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.entity.NewHouseRgListEntity;
import com.melmerio.agent.widget.CircleImageView;
import com.melmerio.agent.widget.NoScrollGridView;

import java.util.List;

public class GjAdapter extends BaseListAdapter<NewHouseRgListEntity.Data> {
    /**
     * category and id are shared by every row and passed unchanged to LzGjActivity from the see
     * control.
     */
    private String category;
    private String id;
    public GjAdapter(Context context, List<NewHouseRgListEntity.Data> dataSource,String category ,String id) {
        super(context, dataSource);
        this.category=category;
        this.id=id;
    }
    @Override
    public int getCount() {
        // Caps the visible rows at three, e.g. five entries show only rows 0 to 2.
        if(mDatas.size()>3){
            return 3;
        }else {
            return mDatas.size();
        }
    }
    @Override
    public void updateUI(int pos) {
    }
    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {

        ViewHolder mViewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_lz_gj, null);
            mViewHolder = new ViewHolder(convertView);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }

        final NewHouseRgListEntity.Data data = mDatas.get(position);
        // Any value other than this exact literal, null included, gets avatorf.
        if("男".equals(data.agent_gender)){
            mViewHolder.avator.setImageResource(R.mipmap.avator);
        }else{
            mViewHolder.avator.setImageResource(R.mipmap.avatorf);
        }
        mViewHolder.time.setText(data.create_at);
        mViewHolder.name.setText(data.agent_name);
        mViewHolder.des.setText(data.content);
        // see appears only on the last visible row, and only when entries were cut off; with
        // exactly three entries it stays hidden. Every branch sets visibility because a recycled
        // row may have shown it.
        if(mDatas.size()>3){
            if(position==2){
                mViewHolder.see.setVisibility(View.VISIBLE);
            }else{
                mViewHolder.see.setVisibility(View.GONE);
            }
        }else{
            mViewHolder.see.setVisibility(View.GONE);
        }

        // A new FjAdapter1 is built on each bind so a recycled row never keeps the previous
        // entry's attachments; with no links the grid is removed from the layout.
        if(data.links!=null&&data.links.size()>0){
            mViewHolder.fjAdapter1 = new FjAdapter1(mContext,data.links);
            mViewHolder.gridview.setAdapter(mViewHolder.fjAdapter1);
            mViewHolder.gridview.setVisibility(View.VISIBLE);
        }else{
            mViewHolder.gridview.setVisibility(View.GONE);
        }
         // Set on every bind, but it can only be tapped on the row where see is visible.
         mViewHolder.see.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 Intent intent = new Intent(mContext,LzGjActivity.class);
                 intent.putExtra("category",category);
                 intent.putExtra("id",id);
                 mContext.startActivity(intent);
             }
         });
        return convertView;
    }


    public class ViewHolder {
        public View rootView;
        public TextView see;
        public CircleImageView avator;
        public TextView name;
        public TextView time;
        public NoScrollGridView gridview;
        public TextView des;
        public FjAdapter1 fjAdapter1;

        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.see = (TextView) rootView.findViewById(R.id.see);
            this.avator = (CircleImageView) rootView.findViewById(R.id.avator);
            this.name = (TextView) rootView.findViewById(R.id.name);
            this.time = (TextView) rootView.findViewById(R.id.time);
            this.gridview = (NoScrollGridView) rootView.findViewById(R.id.grid);
            this.des = (TextView) rootView.findViewById(R.id.des);
        }

    }
}
