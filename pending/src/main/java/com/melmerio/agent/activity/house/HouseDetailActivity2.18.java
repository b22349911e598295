package com.melmerio.agent.activity.house;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.house.adapter.OpenMobileListAdapter;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.entity.BaseObject;
import com.melmerio.agent.entity.HouseInfo;
import com.melmerio.agent.utils.PictureUtils;
import com.melmerio.agent.widget.CircleImageView;
import com.google.android.material.appbar.AppBarLayout;
import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class HouseDetailActivity2 extends BaseActivity implements OpenMobileListAdapter.EventCallBack {

    private String location;

    /*******************************房源信息的Adapter*******************************/
    public class TypeAdapter extends BaseListAdapter<BaseObject> {

        public TypeAdapter(Context context, List<BaseObject> datas) {
            super(context, datas);
        }
        class ViewHolder {
            @ViewInject(R.id.type)
            TextView type;
            @ViewInject(R.id.img)
            ImageView img;
            @ViewInject(R.id.ll_content)
            LinearLayout ll_content;
            @ViewInject(R.id.scheduleBadge)
            TextView scheduleBadge;
        }
    }

    /**********************************联系人Adapter******************************/
    public class AgentAdapter extends BaseAdapter {
        private Context context;
        private List<HouseInfo.Assigner> list;
        public AgentAdapter(Context context, List<HouseInfo.Assigner> list){
            this.context = context;
            this.list = list;
        }

        @Override
        public int getCount() {
            // A null list is treated as empty, so the list shows no rows.
            return list == null?0:list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;

            if (convertView == null){
                holder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.item_person_housedetail,null);
                holder.circleImageView = convertView.findViewById(R.id.avatar);
                holder.name = convertView.findViewById(R.id.name);
                holder.store = convertView.findViewById(R.id.store);
                holder.category = convertView.findViewById(R.id.category);
                holder.time = convertView.findViewById(R.id.time);
                holder.msg = convertView.findViewById(R.id.msg);
                holder.phone = convertView.findViewById(R.id.phone);
                convertView.setTag(holder);
            }else {
                holder = (ViewHolder) convertView.getTag();
            }

            final HouseInfo.Assigner assigner = list.get(position);
            Glide.with(HouseDetailActivity2.this).load(PictureUtils.buildGlideUrl(assigner.avatar))
                    .placeholder(R.mipmap.icon_placeholder)
                    .into(holder.circleImageView);
            holder.store.setText("所属门店：" + assigner.org);
            holder.name.setText(assigner.name);
            holder.category.setText(assigner.category);
            // initDate never returns null, so this line only shows an empty date part when the
            // date is missing.
            holder.time.setText(assigner.date_type + "：" + initDate(assigner.date));

            //location为"yping"时隐藏消息图标
            if ("yping".equals(location)) {
                holder.msg.setVisibility(View.INVISIBLE);
            } else {
                holder.msg.setVisibility(View.VISIBLE);
            }

            ((ViewHolder) convertView.getTag()).msg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty agent_id or "0" counts as having no agent, and the tap does
                    // nothing.
                    if (!TextUtils.isEmpty(assigner.agent_id) && !"0".equals(assigner.agent_id)) {
                        showPopWindow(assigner.agent_id);
                    }
                }
            });
            ((ViewHolder) convertView.getTag()).phone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(assigner.mobile)){
                        AlertToast("电话为空");
                        return;
                    }
                    // ACTION_DIAL only opens the dialer with the number filled in. It does not
                    // place the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + assigner.mobile);
                    intent.setData(data);
                    startActivity(intent);
                }
            });
            return convertView;
        }

        /**
         * Returns "" when the date or its text is null or empty. Text of 11 or more characters is
         * cut to its first 10: a 16-character value gives its first 10 characters. Text of 10 or
         * fewer characters is returned whole.
         */
        private String initDate(HouseInfo.Assigner.Date date){
            if (date == null){
                return "";
            }
            if (!TextUtils.isEmpty(date.date)){
                if (date.date.length()>=11){
                    return date.date.substring(0,10);
                }else {
                    return date.date;
                }
            }
            return "";
        }

        class ViewHolder{
            private CircleImageView circleImageView;
            private TextView name;
            private TextView store;
            private TextView category;
            private TextView time;
            private ImageView msg;
            private ImageView phone;
        }
    }

    public class TypeAdapterb extends BaseListAdapter<BaseObject> {

        /**
         * -1 means no row has been selected through updateUI.
         */
        private int mUpdatePos = -1;
        ViewHolder viewHolder;

        public TypeAdapterb(Context context, List<BaseObject> datas) {
            super(context, datas);
        }

        /**
         * Stores the position, then rebinds all rows through notifyDataSetChanged.
         */
        @Override
        public void updateUI(int position) {
            mUpdatePos = position;
            notifyDataSetChanged();
        }

        /**
         * Returns null until updateUI has been called. The stored position is not checked against
         * the current data size.
         */
        public BaseObject getSelect() {
            if (mUpdatePos == -1) {
                return null;
            } else {
                return mDatas.get(mUpdatePos);
            }
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_house_info, null);
                viewHolder = new ViewHolder();
                // xUtils fills the @ViewInject fields of the holder from the inflated row.
                x.view().inject(viewHolder, convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            BaseObject house_info = mDatas.get(position);
            viewHolder.type.setText(house_info.name);
            // An empty or null alias shows the placeholder "暂无".
            if (!TextUtils.isEmpty(house_info.alias)) {
                viewHolder.data.setText(house_info.alias);
            } else {
                viewHolder.data.setText("暂无");
            }

            return convertView;
        }

        class ViewHolder {
            @ViewInject(R.id.type)
            TextView type;
            @ViewInject(R.id.data)
            TextView data;
        }
    }

    class RecyInfoAdapter extends RecyclerView.Adapter<RecyInfoAdapter.MyViewHolder> {
        private ArrayList<BaseObject> lists;

        public RecyInfoAdapter(ArrayList<BaseObject> lists) {
            this.lists = lists;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // Passing the parent with attach=false gives the row its layout params without adding
            // it. RecyclerView attaches the row itself.
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_house_info, viewGroup, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(MyViewHolder myViewHolder, int i) {

            myViewHolder.type.setText(lists.get(i).name);
            if (!TextUtils.isEmpty(lists.get(i).alias)) {
                myViewHolder.data.setText(lists.get(i).alias);
            } else {
                myViewHolder.data.setText("暂无");
            }
        }

        @Override
        public int getItemCount() {
            // The list given to the constructor must not be null.
            return lists.size();
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            TextView type;
            TextView data;

            private MyViewHolder(View itemView) {
                super(itemView);
                type = itemView.findViewById(R.id.type);
                data = itemView.findViewById(R.id.data);
            }
        }
    }

    /**
     * 判断AppBarLayout的状态
     */
    enum State {
        EXPANDED,//完全展开
        COLLAPSED,//完全折叠
        IDLE //折叠扩大的中间状态
    }

    public abstract static class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

        private State mCurrentState = State.IDLE;

        /**
         * Callbacks fire only on a change of state, not on every offset. The state starts as IDLE,
         * so a first offset in between gives no callback, while a first offset of 0 or of the full
         * range does.
         */
        @Override
        public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
            // An offset of 0 means fully expanded. The offset is zero or negative, so its absolute
            // value is compared with the total scroll range. For example, with a range of 300, an
            // offset of -300 counts as collapsed.
            if (i == 0) {
                if (mCurrentState != State.EXPANDED) {
                    onStateChanged(appBarLayout, State.EXPANDED);
                }
                mCurrentState = State.EXPANDED;
            } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
                if (mCurrentState != State.COLLAPSED) {
                    onStateChanged(appBarLayout, State.COLLAPSED);
                }
                mCurrentState = State.COLLAPSED;
            } else {
                if (mCurrentState != State.IDLE) {
                    onStateChanged(appBarLayout, State.IDLE);
                }
                mCurrentState = State.IDLE;
            }
        }

        /**
         * Called once per transition with the new state, before mCurrentState is updated.
         */
        public abstract void onStateChanged(AppBarLayout appBarLayout, State state);
    }

}
