/*
 * Lists contact entries built from OpenMobile items, showing each entry's category and username
 * plus either its phone number or a call button, depending on if_call. The adapter keeps its own
 * mobileList: getCount, getView and getPositionItem read it, and setData replaces it before
 * redrawing. Tapping a row's call button reports the row position and the button's view id to an
 * EventCallBack set through setEventCallBack.
 */
package com.melmerio.agent.activity.house.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.entity.OpenMobile;

import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class OpenMobileListAdapter extends BaseListAdapter<OpenMobile> {
    private List<OpenMobile> mobileList;
    /**
     * Null until setEventCallBack is called; call-button taps are ignored while it is null.
     */
    EventCallBack eventCallBack;
    protected Context mContext;
    /**
     * Starts at -1, so getPositionItem returns null until this holds a valid index.
     */
    protected int mPosition = -1;

    public OpenMobileListAdapter(Context mContext, List<OpenMobile> mobileList) {
        super(mContext, mobileList);
        this.mContext = mContext;
        this.mobileList = mobileList;
    }

    public interface EventCallBack{
        void callbackOpen(int position,int id);
    }

    public void setEventCallBack(EventCallBack eventCallBack){
        this.eventCallBack = eventCallBack;
    }

    /**
     * Replaces only this adapter's list. getCount reads the same field, so the new list decides
     * the row count on the redraw.
     */
    public void setData(List<OpenMobile> mobileList){
        this.mobileList = mobileList;
        notifyDataSetChanged();
    }

    /**
     * Left empty, so calls to it change neither state nor display.
     */
    @Override
    public void updateUI(int i) {

    }

    @Override
    public int getCount() {
        // A null list yields zero rows instead of throwing.
        if (mobileList == null) {
            return 0;
        }
        return mobileList.size();
    }


    @Override
    public OpenMobile getPositionItem() {
        // Out-of-range values, including the initial -1, return null.
        if (mPosition >= 0 && mPosition < mobileList.size()) {
            return mobileList.get(mPosition);
        }
        return null;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_open_mobile, null);
            x.view().inject(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final OpenMobile mobile = mobileList.get(position);
        // Callable entries hide the number and show the call button with the call icon; other
        // entries show the number and hide the button. Each branch sets both views so a recycled
        // row does not keep the wrong one visible.
        if (mobile.if_call){
            holder.open_call.setVisibility(View.VISIBLE);
            holder.tv_phoneNum.setVisibility(View.GONE);
            holder.mobile.setImageResource(R.mipmap.mobile_call);
        }else {
            holder.tv_phoneNum.setText(mobile.mobile);
            holder.tv_phoneNum.setVisibility(View.VISIBLE);
            holder.open_call.setVisibility(View.GONE);
        }
        holder.tv_category.setText(mobile.category);
        holder.tv_username.setText(mobile.username);

        // The listener is reattached on every bind with this position, and v.getId() is the
        // open_call view's id.
        holder.open_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (eventCallBack != null){
                    eventCallBack.callbackOpen(position,v.getId());
                }
            }
        });

        return convertView;

    }

    class ViewHolder {

        @ViewInject(R.id.open_call)
        private LinearLayout open_call;
        @ViewInject(R.id.tv_phoneNum)
        private TextView tv_phoneNum;
        @ViewInject(R.id.tv_category)
        private TextView tv_category;
        @ViewInject(R.id.mobile)
        private ImageView mobile;
        @ViewInject(R.id.tv_username)
        private TextView tv_username;


    }
}
