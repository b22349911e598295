/*
 * Shows a list of strings in item_helper rows of a RecyclerView and reports row taps through an
 * EventCallBack. setIndex turns every bound row to gray text on a gray background when given a
 * non-empty string. The callback is read at click time, so it can be set before or after rows are
 * created.
 */
package com.melmerio.agent.adapter;

import android.content.Context;
import android.text.TextUtils;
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

public class CommonTextRAdapter1 extends RecyclerView.Adapter<CommonTextRAdapter1.MyViewHolder> {
    private List<String> lists;
    private Context context;
    public CommonTextRAdapter1.EventCallBack eventCallBack;
    private String index;


    public CommonTextRAdapter1(Context context, List<?> lists) {
        super();
        // Unchecked cast: the list must hold strings, or onBindViewHolder fails with a
        // ClassCastException when it reads them.
        this.lists = (List<String>) lists;
        this.context = context;
        // A null list is replaced by an empty one, so getItemCount returns 0 and binding never
        // reads from null.
        if(lists==null){
            this.lists = new ArrayList<>();
        }
    }

    public void setIndex(String index) {
        this.index = index;
    }

    @Override
    public CommonTextRAdapter1.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Inflating against the parent with attachToRoot false gives the row the RecyclerView's
        // layout params without adding it to the parent.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_helper, parent, false);
        return new MyViewHolder(view);
    }

    public void setEventCallBack(EventCallBack eventCallBack){
        this.eventCallBack=eventCallBack;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int i) {
        String data1 = lists.get(i);
        holder.name.setText(data1);

        // A non-empty index grays out each row as it is bound; null or empty skips the change.
        if(!TextUtils.isEmpty(index)){
            holder.name.setTextColor(context.getResources().getColor(R.color.wb_text_color3));
            holder.name.setBackgroundResource(R.drawable.bg_gray2);
        }
    }


    @Override
    public int getItemCount() {
        return lists==null?0:lists.size();
    }

    /**
     * 点击监听器
     */
    public interface EventCallBack {
        /**
         * Passes no position, so a listener cannot tell which row was tapped.
         */
        void onItemClick();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView name;

        private MyViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.name);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View startView) {
                    LogUtil.i("adapter_log","onitem");
                    // Taps are ignored until setEventCallBack supplies a listener.
                    if (eventCallBack != null) {
                        eventCallBack.onItemClick();
                    }
                }
            });
        }
    }

    public int dpTpPxc(float dp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()) + 0.5);
    }



}
