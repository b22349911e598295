/*
 * Lists every client in a pick list with one highlighted selection, using the numbered picker's
 * item layout but hiding the number. updateUI records the chosen position and redraws, and getView
 * highlights that row. getSelect returns the client at that position, or null before any choice.
 */
package com.melmerio.agent.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.entity.Client;
import com.melmerio.agent.utils.LogUtil;

import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 客源选择
 */
public class ClientPickerAdapter2 extends BaseListAdapter<Client> {
    /**
     * -1 until updateUI is called; otherwise an index into mDatas.
     */
    private int mUpdatePos = -1;
    ViewHolder viewHolder;

    public ClientPickerAdapter2(Context context, List<Client> datas) {
        super(context, datas);
    }

    @Override
    public void updateUI(int position) {
        this.mUpdatePos = position;
        notifyDataSetChanged();
    }

    public Client getSelect(){
        if(mUpdatePos==-1){
            return null;
        }
        // No bounds check, so the stored position must still be within mDatas.
        return mDatas.get(mUpdatePos);
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_client1, null);
            viewHolder = new ViewHolder();
            x.view().inject(viewHolder, convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        Client client = mDatas.get(i);

        // Logs each bound client's name under the adapter_log tag.
        LogUtil.i("adapter_log","name="+client.name);
        viewHolder.name.setText(client.name);
        // The rank column of the shared layout is hidden, and with no getCount override every
        // client is listed.
        viewHolder.num.setVisibility(View.GONE);

        // Joins city and status with a dash, e.g. "city—status".
        viewHolder.address.setText(client.city_name+"—"+client.client_status);

        viewHolder.type.setText(client.type);

        // Only the selected row gets the background colour; all others are reset to white, which
        // clears an old highlight on a recycled view.
        if(i==mUpdatePos){
            viewHolder.line.setBackgroundColor(mContext.getResources().getColor(R.color.background));
        }else{
            viewHolder.line.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }
        return convertView;
    }

    private String initDate(String date) {

        // Truncates strings longer than ten characters; shorter, empty or null input is returned
        // as is.
        if (!TextUtils.isEmpty(date) && date.length() > 10)
            date = date.substring(0, 10);

        return date;
    }




    class ViewHolder {
        @ViewInject(R.id.line)
        LinearLayout line;
        @ViewInject(R.id.name)
        TextView name;
        @ViewInject(R.id.address)
        TextView address;
        @ViewInject(R.id.num)
        TextView num;
        @ViewInject(R.id.type)
        TextView type;
    }
}
