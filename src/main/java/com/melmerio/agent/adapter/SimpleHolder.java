/*
 * Row holder for a RecyclerView that looks up the textview child once and centers its text, so
 * binding code only has to set the text.
 */
package com.melmerio.agent.adapter;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melmerio.agent.R;

class SimpleHolder extends RecyclerView.ViewHolder {
    public TextView textView;

    public SimpleHolder(View itemView) {
        super(itemView);
        textView = (TextView) itemView.findViewById(R.id.textview);
        textView.setGravity(Gravity.CENTER);
    }
}
