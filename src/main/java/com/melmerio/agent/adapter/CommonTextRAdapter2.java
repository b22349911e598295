/*
 * Binds a list of strings to RecyclerView rows inflated from item_hkb_sygrid and shows each string
 * in one TextView. The row's background and text color depend on whether the string equals "已留电".
 * A row click reaches an optional callback set through setEventCallBack, with no position or data
 * passed; that callback uses the EventCallBack interface declared in CommonTextRAdapter1.
 */
package com.melmerio.agent.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melmerio.agent.R;
import com.melmerio.agent.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class CommonTextRAdapter2 extends RecyclerView.Adapter<CommonTextRAdapter2.MyViewHolder> {

    private List<String> lists;
    private Context context;
    public CommonTextRAdapter1.EventCallBack eventCallBack;
    /**
     * Accepts any list and treats its items as strings. A null list is replaced by an empty one,
     * so later get and size calls need no null check.
     */
    public CommonTextRAdapter2(Context context, List<?> lists) {
        this.lists = (List<String>) lists;
        this.context = context;
        if (this.lists == null) {
            this.lists = new ArrayList<>();
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hkb_sygrid, parent, false);
        return new MyViewHolder(view);
    }

    public void setEventCallBack(CommonTextRAdapter1.EventCallBack eventCallBack) {
        this.eventCallBack = eventCallBack;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        String text = lists.get(position);
        holder.name.setText(text);
        // Both branches set the background and the color because rows are recycled; without the
        // else branch a reused row would keep the "已留电" styling.
        if("已留电".equals(text)){
            holder.name.setBackgroundResource(R.drawable.bg_bluehkbn1);
            holder.name.setTextColor(context.getResources().getColor(R.color.dhzjcolor));
        }else{
            holder.name.setBackgroundResource(R.drawable.bg_whitewith);
            holder.name.setTextColor(context.getResources().getColor(R.color.txtcolor2));
        }
    }


    @Override
    public int getItemCount() {
        return (lists == null) ? 0 : lists.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView name;

        private MyViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.name);

            // The listener is attached once per holder and reads eventCallBack only at click time,
            // so a callback set after the rows exist still gets clicks. With no callback set, a
            // click only logs.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogUtil.i("wangbo", "onitem");
                    if (eventCallBack != null) {
                        eventCallBack.onItemClick();
                    }
                }
            });
        }
    }

    /**
     * Converts dp to pixels and rounds by adding 0.5 before truncating: 3 dp at density 1.5 gives
     * 4.5 + 0.5 = 5.0, so 5 px.
     */
    public int dpTpPxc(float m) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, m, context.getResources().getDisplayMetrics()) + 0.5);
    }

    public interface EventCallBack {
        void onItemClick();

    }

}
