/*
 * Lists TuiListEntity.Phone entries. Each row shows the name, phone_attr, a gender suffix and the
 * number. updateUI stores one checked index in mPosition and redraws, and getView shows check_ok3
 * on that row and check_normal2 on every other row.
 */
package com.melmerio.agent.activity.client.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.entity.TuiListEntity;

import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class PhoneAdapter extends BaseListAdapter<TuiListEntity.Phone> {

    public PhoneAdapter(Context context, List<TuiListEntity.Phone> datas) {
        super(context, datas);
    }
    @Override
    public void updateUI(int position) {
        mPosition = position;

        this.notifyDataSetChanged();
    }
    class ViewHolder{
        @ViewInject(R.id.image)
        ImageView image;
        @ViewInject(R.id.name)
        TextView name;
        @ViewInject(R.id.role)
        TextView role;
        @ViewInject(R.id.sex)
        TextView sex;
        @ViewInject(R.id.dianhua)
        TextView dianhua;
    }
    /**
     * Reassigned on each getView call, so it holds whichever row's holder was bound last.
     */
    ViewHolder viewHolder;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated and injected once, then found again through its tag on reuse.
        if(convertView==null){
            convertView= LayoutInflater.from(mContext).inflate(R.layout.item_mobile2,null);
            viewHolder=new ViewHolder();
            x.view().inject(viewHolder,convertView);
            convertView.setTag(viewHolder);
        }else{
            viewHolder= (ViewHolder) convertView.getTag();
        }
        TuiListEntity.Phone phone=mDatas.get(position);
        // Compared on every bind so a recycled row loses the checked image when it no longer shows
        // the checked position.
        if(position==mPosition){
            viewHolder.image.setImageResource(R.mipmap.check_ok3);
        }else{
            viewHolder.image.setImageResource(R.mipmap.check_normal2);
        }
        // "m" gives /先生; any other value, null included, gives /女士.
        if("m".equals(phone.gender)){
            viewHolder.sex.setText("/先生");
        }else{
            viewHolder.sex.setText("/女士");
        }
        viewHolder.dianhua.setText(phone.phone);
        viewHolder.name.setText(phone.name);
        viewHolder.role.setText(phone.phone_attr);
        viewHolder.dianhua.setText(phone.phone);

        return convertView;
    }
    private boolean isSure=true;

    public void setSure(boolean sure) {
        isSure = sure;
    }
    private Drawable checkedDrawable;
}
