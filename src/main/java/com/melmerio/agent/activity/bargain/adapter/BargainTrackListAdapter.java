/*
 * Turns a list of follow-up records into list rows for display. Each row shows a type label with a
 * fallback, an icon chosen by whether the record has a source or a client id, the agent text and a
 * departed marker, a recording duration when a link exists, a shortened date and the description
 * or a fallback text. Views of a new row are bound to ViewHolder fields by xUtils injection
 * through their @ViewInject ids, and the holder rides on the row as its tag.
 */
package com.melmerio.agent.activity.bargain.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.entity.BargainTrackListBean;

import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 *
 * 合同跟进列表的adapter
 */
public class BargainTrackListAdapter extends BaseListAdapter {
    /**
     * The same list is handed to the base class; getView reads rows from this field by position.
     */
    public List<BargainTrackListBean.DataBean> mDatas;
    //声明上下文
    protected Context mContext;

    public BargainTrackListAdapter(Context context, List<BargainTrackListBean.DataBean> mDatas) {
        super(context,mDatas);
        //将上下文传入进来
        this.mContext = context;
        this.mDatas=mDatas;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh = null;
        // Only a new row is inflated and injected; a recycled one returns its holder from the tag.
        if (convertView == null) {// 创建的视图不存在时，需要创建视图。
            vh = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_track_list, null);
            //布局中的组件初始化
            x.view().inject(vh, convertView);
            // 加载控件
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        BargainTrackListBean.DataBean item = mDatas.get(position);
        // A null or empty trace type shows the fixed fallback label instead.
        if(!TextUtils.isEmpty(item.getTrace_type())){
            vh.type.setText(item.getTrace_type());
        }else{
            vh.type.setText("手动录入");
        }
        // The source id wins over the client id: a record with both gets the first icon, and one
        // with neither hides the icon with GONE so it takes no space.
        if(!TextUtils.isEmpty(item.getSource_id())){//房
            vh.im_type.setVisibility(View.VISIBLE);
            vh.im_type.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.house_record));
        }else if(!TextUtils.isEmpty(item.getClient_id())){//客
            vh.im_type.setVisibility(View.VISIBLE);
            vh.im_type.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.client_record));
        }else{
            vh.im_type.setVisibility(View.GONE);
        }

        vh.store_agent.setText(item.getAgent_info());
        // The status view is hidden on every row of this list.
        vh.status.setVisibility(View.GONE);

        // The duration row appears only when a recording link exists; call_time gets an "s"
        // suffix, so 35 shows as "35s".
        if(!TextUtils.isEmpty(item.getLink())){//有录音
            vh.llrecordtime.setVisibility(View.VISIBLE);
            vh.recordtime.setText(item.getCall_time()+"s");
        }else{
            vh.llrecordtime.setVisibility(View.GONE);
        }
        // The literal is on the left, so a null agent_status simply hides the marker.
        if("离职".equals(item.agent_status)){//离职显示
            vh.store_agentstatus.setVisibility(View.VISIBLE);
            vh.store_agentstatus.setText(" [离职]");
        }else{
            vh.store_agentstatus.setVisibility(View.GONE);
        }
        vh.time.setText(initStr(item.getUpdated_at()));
        vh.content.setText(TextUtils.isEmpty(item.getDescription()) ? "无内容" : item.getDescription());
        //返回视图对象
        return convertView;
    }
    /**
     * Keeps the first 10 characters only when the text is longer than 10, e.g. "abcdefghijkl"
     * gives "abcdefghij"; null, empty or text of 10 characters or fewer gives "".
     */
    private String initStr(String str){
        if(!TextUtils.isEmpty(str)&&str.length()>10)
            return str.substring(0,10);
        else
            return "";
    }
    @Override
    public void updateUI(int p) {
    }
    /**
     * Fields are filled by xUtils from the ids in their annotations when a row is first inflated.
     */
    class ViewHolder {
        @ViewInject(R.id.type)
        TextView type;
        @ViewInject(R.id.status)
        TextView status;
        @ViewInject(R.id.im_type)
        ImageView im_type;
        @ViewInject(R.id.content)
        TextView content;
        @ViewInject(R.id.store_agent)
        TextView store_agent;

        @ViewInject(R.id.recordtime)
        TextView recordtime;
        @ViewInject(R.id.store_agentstatus)
        TextView store_agentstatus;

        @ViewInject(R.id.time)
        TextView time;
        @ViewInject(R.id.ll_recodtime)
        LinearLayout llrecordtime;

        @ViewInject(R.id.cameraman)
        TextView cameraman;
        @ViewInject(R.id.ll_cameraman)
        LinearLayout ll_cameraman;

    }
}
