/*
 * Shows a list of phone-number entries. Each row has a masked or plain name, a role label, and
 * call and view icons whose visibility depends on per-entry flags and two adapter-wide flags.
 * getView builds rows from mobileList, which setDataSource fills after filtering and setData
 * replaces as given. Tapping an icon records the row in mPosition and reports the row and the
 * tapped view's id through EventCallBack, so a caller can then read that entry back with
 * getPositionItem.
 */
package com.melmerio.agent.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.entity.Mobile;
import com.melmerio.agent.utils.OkHttpUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class MobileListAdapter extends BaseListAdapter<Mobile> {
    private List<Mobile> mobileList;
    /**
     * Adapter-wide switch for the view icon, used only on rows with no relation; rows with a
     * relation use the entry's own if_view_mobile instead.
     */
    private boolean if_view_mobile;
    /**
     * Adapter-wide switch that, together with the entry's if_call, shows the call icon on rows
     * with no relation.
     */
    private boolean if_mobile;
    protected Context mContext;
    /**
     * Index of the row whose icon was last tapped; -1 means none, which makes getPositionItem
     * return null.
     */
    protected int mPosition = -1;
    EventCallBack eventCallBack;

    public void setEventCallBack(EventCallBack eventCallBack) {
        this.eventCallBack = eventCallBack;
    }

    /**
     * Receives the tapped row index and, as type, the id of the tapped view (R.id.call or
     * R.id.see).
     */
    public interface EventCallBack {
        void callback(int position, int type);
    }

    public MobileListAdapter(Context context, boolean if_view_mobile, boolean if_mobile, List<Mobile> mobileList) {
        super(context, mobileList);
        mContext = context;
        this.mobileList = mobileList;
        this.if_view_mobile = if_view_mobile;
        this.if_mobile = if_mobile;
    }

    /**
     * Unlike setDataSource, the list is stored as given with no filtering. Both flags are replaced
     * before the redraw so every row is rebound with them.
     */
    public void setData(boolean if_view_mobile, boolean if_mobile, List<Mobile> mobileList) {
        this.mobileList = mobileList;
        this.if_view_mobile = if_view_mobile;
        this.if_mobile = if_mobile;
        notifyDataSetChanged();
    }

    @Override
    public void updateUI(int position) {

    }

    @Override
    public int getCount() {
        if (mobileList == null)
            return 0;
        return mobileList.size();
    }

    @Override
    public Mobile getPositionItem() {
        if (mPosition >= 0 && mPosition < mobileList.size())
            return mobileList.get(mPosition);
        else
            return null;
    }

    @Override
    public void setDataSource(List<Mobile> mDatas) {
        // entries whose number is "0" are hidden from the list
        List<Mobile> list = new ArrayList<>();
        if (mDatas != null && mDatas.size() > 0) {
            for (Mobile data : mDatas) {
                if (!"0".equals(data.mobile)) {
                    list.add(data);
                }
            }
        }
        mobileList = list;
        // getCount and getView read the filtered mobileList, while the base class receives mDatas
        // as passed in.
        super.setDataSource(mDatas);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final View view;
        ViewHolder viewHolder;
        // A recycled row already carries its injected ViewHolder in its tag, so inflation and
        // injection happen only for new rows.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_mobile, null);
            x.view().inject(viewHolder, view);
            view.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder = (ViewHolder) view.getTag();
        }
        Mobile mobile = mobileList.get(position);
        // Rows with a relation always mask the name: a username "abc" shows as "a**", and an empty
        // one as "***". Rows without a relation show the full name only when the entry's
        // if_view_client_name allows it.
        if (!TextUtils.isEmpty(mobile.relation)) {
            if (!TextUtils.isEmpty(mobile.username) ) {
                viewHolder.name.setText(mobile.username.substring(0,1)+"**");
            }else {
                viewHolder.name.setText(   "***");
            }

        } else {
            if (mobile.if_view_client_name) {
                viewHolder.name.setText(!TextUtils.isEmpty(mobile.username) ? mobile.username : "");
            } else {
                viewHolder.name.setText(   "***");

            }
        }


        // The role label shows the relation when present, otherwise phone_attr.
        if (!TextUtils.isEmpty(mobile.relation)) {
            viewHolder.role.setText(mobile.relation);
        } else {
            viewHolder.role.setText(mobile.phone_attr);
        }
        if (!TextUtils.isEmpty(mobile.relation)) {
            // Hidden icons use INVISIBLE rather than GONE, so they keep their space and every row
            // keeps the same layout.
            if (mobile.main_num) {
                viewHolder.call.setVisibility(View.VISIBLE);
                // The icon image is chosen only when isHasSafety is set: mobile_call1 for entries
                // marked isSafety, jb otherwise. When it is not set, the image is left as it was.
                if (OkHttpUtil.isHasSafety) {
                    if (mobile.isSafety) {
                        viewHolder.call.setImageResource(R.mipmap.mobile_call1);
                    } else {
                        viewHolder.call.setImageResource(R.mipmap.jb);
                    }
                }
            } else {
                viewHolder.call.setVisibility(View.INVISIBLE);
            }
            if (mobile.if_view_mobile) {
                viewHolder.see.setVisibility(View.VISIBLE);
            } else {
                viewHolder.see.setVisibility(View.INVISIBLE);
            }
        } else {
            if (if_mobile && mobile.if_call) {
                viewHolder.call.setVisibility(View.VISIBLE);
                if (OkHttpUtil.isHasSafety) {
                    if (mobile.isSafety) {
                        viewHolder.call.setImageResource(R.mipmap.mobile_call1);
                    } else {
                        viewHolder.call.setImageResource(R.mipmap.jb);
                    }
                }
            } else {
                viewHolder.call.setVisibility(View.INVISIBLE);
            }
            if (if_view_mobile) {
                viewHolder.see.setVisibility(View.VISIBLE);
            } else {
                viewHolder.see.setVisibility(View.INVISIBLE);

            }
        }
        // A new listener is bound on every bind so a recycled row reports its current position,
        // not the one it was first built for. Both branches act the same and pass the view id as
        // the type.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int i1 = v.getId();
                if (i1 == R.id.call) {
                    mPosition = position;
                    if (eventCallBack != null) {
                        eventCallBack.callback(position, v.getId());
                    }
                } else if (i1 == R.id.see) {
                    mPosition = position;
                    if (eventCallBack != null) {
                        eventCallBack.callback(position, v.getId());
                    }
                }
            }
        };
        viewHolder.see.setOnClickListener(listener);
        viewHolder.call.setOnClickListener(listener);
        return view;
    }

    class ViewHolder {
        @ViewInject(R.id.name)
        TextView name;
        @ViewInject(R.id.role)
        TextView role;
        @ViewInject(R.id.call)
        ImageView call;
        @ViewInject(R.id.see)
        ImageView see;
    }
}
