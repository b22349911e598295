/*
 * ListView adapter that renders HkbnClient.Data entries as rows and marks one row as selected.
 * getView reuses recycled rows through a tagged ViewHolder, loads the avatar with Glide, and
 * builds a summary line from whichever contact fields are filled. updateUI stores the chosen index
 * in the inherited mPosition and refreshes the list, so the check icon moves to that row.
 */
package com.melmerio.agent.activity.hkbn.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melmerio.agent.R;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.entity.HkbnClient;
import com.melmerio.agent.utils.PictureUtils;
import com.melmerio.agent.widget.CircleImageView;

import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class GlskAdapter extends BaseListAdapter<HkbnClient.Data> {

    private boolean isSure = true;
    private Drawable checkedDrawable;
    public GlskAdapter(Context context,
                              List<HkbnClient.Data> list) {
        super(context, list);
    }

    /**
     * Every visible row is rebound after the refresh, so the previously checked row falls back to
     * check_normal.
     */
    @Override
    public void updateUI(int postion) {
        this.mPosition = postion;
        notifyDataSetChanged();
    }

    public void setSure(boolean isSure) {
        this.isSure = isSure;
    }


    /**
     * Shared holder reassigned on each getView call; it only refers to the row being bound at that
     * moment.
     */
    ViewHolder viewHolder;
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated and injected once; recycled rows take their holder back from the
        // tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_hkb_glsklist,
                    null);
            viewHolder = new ViewHolder();
            x.view().inject(viewHolder,convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        HkbnClient.Data contact = mDatas.get(position);
        // If the avatar fails to load, the default avator mipmap is shown instead.
        Glide.with(mContext).load(PictureUtils.buildGlideUrl(contact.avator))
                .error(R.mipmap.avator)
                .into(viewHolder.avator);
        viewHolder.name.setText(contact.name);
        viewHolder.khbh.setText("客户编号："+contact.uuid);
        if (mPosition == position) {
            viewHolder.imgcheck.setImageResource(R.mipmap.check_ok);
        }else{
            viewHolder.imgcheck.setImageResource(R.mipmap.check_normal);
        }
        // Non-empty fields are joined with "|" and empty ones are skipped, so no separator leads
        // or doubles: phone empty, type "A", city "B", from empty gives "A|B".
        String s="";
        if(!TextUtils.isEmpty(contact.phone)){
            s=s+contact.phone;
        }
        if(!TextUtils.isEmpty(contact.type)){
            if(!TextUtils.isEmpty(s)){
                s=s+"|"+contact.type;
            }else{
                s=s+contact.type;
            }
        }
        if(!TextUtils.isEmpty(contact.city)){
            if(!TextUtils.isEmpty(s)){
                s=s+"|"+contact.city;
            }else{
                s=s+contact.city;
            }
        }
        if(!TextUtils.isEmpty(contact.from)){
            if(!TextUtils.isEmpty(s)){
                s=s+"|"+contact.from;
            }else{
                s=s+contact.from;
            }
        }
        viewHolder.data.setText(s);
        return convertView;
    }

    class ViewHolder {
        @ViewInject(R.id.avator)
        CircleImageView avator;
        @ViewInject(R.id.name)
        TextView name;
        @ViewInject(R.id.data)
        TextView data;
        @ViewInject(R.id.address)
        TextView address;
        @ViewInject(R.id.khbh)
        TextView khbh;
        @ViewInject(R.id.imgcheck)
        ImageView imgcheck;
    }
}
