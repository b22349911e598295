/*
 * Shows a bottom-anchored dialog listing loan terms from 1年 to 30年 and reports the tapped term as
 * a number through GListener. setSelectYear, called before the rows are bound, marks the matching
 * label in the accent color. A tap parses the leading digits from the label, calls setCanshu with
 * 1 and that number, then dismisses the dialog; the cancel view only dismisses it. setgListener
 * must be called before a row can be tapped.
 */
package com.melmerio.agent.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.melmerio.agent.R;

import java.util.ArrayList;
import java.util.List;

public class LoanYearFragment extends DialogFragment implements View.OnClickListener {

    /**
     * Kept as a field so that both the cancel handler and the row listener close the same dialog.
     */
    Dialog dialog;
    View view;

    LinearLayout linearLayout;
    private ListView listView;

    private List<String> lists = new ArrayList<>();

    GListener gListener;

    /**
     * Label of the current term in the same form as the rows, such as 5年; getView compares it with
     * equals, so a value without the suffix matches no row.
     */
    private String mSelcetYear;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = new Dialog(getActivity(), R.style.CustomDatePickerDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fagment_sfbl);
        dialog.setCanceledOnTouchOutside(true);
        Log.d("wangbo", "onCreateDialog");
        // Anchoring at the bottom with MATCH_PARENT width keeps the dialog along the lower edge at
        // full screen width.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        listView = (ListView) dialog.findViewById(R.id.list_sfbl);


        // lists is a field, so clearing it first keeps exactly 30 rows if onCreateDialog runs
        // again on this fragment.
        lists.clear();
        // i runs from 0 to 29, so i + 1 yields the labels 1年 through 30年 in order.
        for (int i = 0; i < 30; i++) {
            lists.add((i + 1) + "年");
        }

        DongtaiAdapter adapter = new DongtaiAdapter(getActivity(), lists);
        listView.setAdapter(adapter);

        TextView tvCancel = (TextView) dialog.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(this);
        return dialog;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dialog.dismiss();
                break;
        }
    }

    /**
     * getView reads this value while binding each row, so set it before the dialog is shown.
     */
    public void setSelectYear(String str) {
        this.mSelcetYear = str;
    }

    public class DongtaiAdapter extends BaseAdapter {

        Context context;

        public DongtaiAdapter(Context context, List dongtais) {
            this.dongtais = new ArrayList<>();
            this.dongtais = dongtais;
            mInflater = LayoutInflater.from(context);
        }

        private List<String> dongtais;
        private LayoutInflater mInflater;

        @Override
        public int getCount() {
            return dongtais.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            DongtaiAdapter.ViewHolder holder;
            // Inflates a row only when no recycled view is passed in, and caches its TextView in
            // the tag so reused rows skip findViewById.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_year, null);
                holder = new DongtaiAdapter.ViewHolder();
                holder.text = (TextView) convertView.findViewById(R.id.text);
                convertView.setTag(holder);

            } else {
                holder = (DongtaiAdapter.ViewHolder) convertView.getTag();
            }

            final String dongtai = dongtais.get(position);
            holder.text.setText(dongtai);

            Log.d("wangbo", "mSelcetYear=" + mSelcetYear + "dongtai=" + dongtai);
            // With no year set the text color is left unchanged; otherwise the matching row gets
            // colorAccent and every other row is set back to black, which also clears a highlight
            // left on a recycled view.
            if (mSelcetYear != null) {
                if (mSelcetYear.equals(dongtai)) {
                    holder.text.setTextColor(getResources().getColor(R.color.colorAccent));
                } else {
                    holder.text.setTextColor(getResources().getColor(R.color.black));
                }
            }
            // A new listener is attached on each bind and replaces the one left on a recycled row;
            // it reads the label from the tapped TextView itself.
            holder.text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String year = ((TextView) v).getText().toString();
                    // Every label is digits followed by one character: 12年 has length 3, so
                    // substring(0, 2) gives 12, while 5年 has length 2, so substring(0, 1) gives 5.
                    int year_num;
                    // 两位数年份如"10年"，一位数年份如"1年"
                    if (year.length() == 3) {
                        year_num = Integer.parseInt(year.substring(0, 2));
                    } else {
                        year_num = Integer.parseInt(year.substring(0, 1));
                    }

                    // From this dialog the first argument is always 1; the second is the parsed
                    // term, from 1 to 30.
                    gListener.setCanshu(1, year_num);
                    dialog.dismiss();
                }
            });


            return convertView;
        }

        private class ViewHolder {
            TextView text;
        }
    }


    /**
     * Must be called before the user taps a row, because the row listener calls gListener
     * directly.
     */
    public void setgListener(GListener gListener) {
        this.gListener = gListener;
    }


    /**
     * Package-private, so only classes in this package can implement it and register through
     * setgListener.
     */
    interface GListener {
        void setCanshu(int i, int num);
    }
}
