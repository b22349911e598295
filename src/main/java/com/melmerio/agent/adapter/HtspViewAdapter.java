/*
 * Renders Attence items in a BaseQuickAdapter list. Each row shows "title(count)", and item.index
 * chooses which of three content blocks is used. Block line1 shows plain content, line2 adds a
 * creator and an appointment number, and line3 adds a circular avatar.
 */
package com.melmerio.agent.adapter;

import android.os.Handler;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melmerio.agent.R;
import com.melmerio.agent.entity.Attence;
import com.melmerio.agent.widget.BaseQuickViewHolder;

import java.util.List;

public class HtspViewAdapter extends BaseQuickAdapter<Attence, BaseQuickViewHolder> {

    private Handler mHandler;

    /**
     * The layout passed here must contain every id used in convert, meaning the title, the three
     * line blocks and their fields.
     */
    public HtspViewAdapter(int layoutResId, List<Attence> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseQuickViewHolder helper, Attence item) {
        // For example, title "X" with count 4 shows as "X(4)".
        helper.setText(R.id.title, item.title + "(" + item.count + ")");
        // Indexes 0, 1, 2, 4 and 6 use block line1, 5 uses line2 and 3 uses line3. Each branch
        // passes false for its own block and true for the other two; any other index sets only the
        // title.
        if(item.index==0||item.index==1||item.index==2||item.index==4||item.index==6){
            helper.setGone(R.id.line1, false);
            helper.setGone(R.id.line2, true);
            helper.setGone(R.id.line3, true);
            helper.setText(R.id.content1,item.content);
        }else if(item.index==5){
            helper.setGone(R.id.line1, true);
            helper.setGone(R.id.line2, false);
            helper.setGone(R.id.line3, true);
            helper.setText(R.id.cjr,"创建人："+item.agent_name);
            helper.setText(R.id.yybh,"预约编号："+item.uuid);
            helper.setText(R.id.content2,item.content);
        }else if(item.index==3){
            helper.setGone(R.id.line1, true);
            helper.setGone(R.id.line2, true);
            helper.setGone(R.id.line3, false);
            // The avatar is loaded as a circle through the holder's Glide helper, using the
            // adapter's context.
            helper.setGlideCirlceImage(getContext(),R.id.avator,item.avatar);
            helper.setText(R.id.content3,item.content);
        }

    }
}
