/*
 * Shows a dialog anchored at the bottom and stretched to full width that lists six fixed loan-rate
 * option labels, and hands the tapped label back through a DKLVistener. onCreateDialog builds the
 * dialog once, fills the lists field and gives it to the inner adapter. Tapping a row passes that
 * row's text to setLilv and then dismisses the dialog, while the cancel view only dismisses it. A
 * caller must register the listener with setgListener before any row can be tapped.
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

public class DaikuanlilvFragment extends DialogFragment implements View.OnClickListener {

    /**
     * Kept as a field so that both the cancel handler and the adapter's row listener close the
     * same dialog.
     */
    Dialog dialog;
    View view;

    LinearLayout linearLayout;
    private TextView mTvCancel,tv_dkfs;
    private ListView listView;

    private List<String> lists = new ArrayList<>();
    DKLVistener gListener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = new Dialog(getActivity(), R.style.CustomDatePickerDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_bl);
        dialog.setCanceledOnTouchOutside(true);
        Log.d("wangbo", "onCreateDialog");
        // Anchoring the window at the bottom and setting MATCH_PARENT width makes the dialog sit
        // as a bar along the lower edge of the screen.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        mTvCancel = (TextView) dialog.findViewById(R.id.tv_cancel);
        mTvCancel.setOnClickListener(this);
        listView = (ListView) dialog.findViewById(R.id.list_year);

        tv_dkfs =  (TextView) dialog.findViewById(R.id.dkfs);
        tv_dkfs .setText("贷款方式");





        // lists is a field that outlives a single dialog, so clearing it first keeps the list at
        // six rows if onCreateDialog runs again on this fragment.
        lists.clear();
        lists.add("2015年10月24日基准利率");
        lists.add("2015年10月24日利率下限(7折)");
        lists.add("2015年10月24日利率下限(85折)");
        lists.add("2015年10月24日利率下限(88折)");
        lists.add("2015年10月24日利率下限(9折)");
        lists.add("2015年10月24日利率上限(1.1倍)");

        // The adapter holds this same list object, so it shows whatever lists contains when the
        // rows are bound.
        DaikuanlilvFragment.DongtaiAdapter adapter = new DaikuanlilvFragment.DongtaiAdapter(getActivity(),lists);
        listView.setAdapter(adapter);



        return dialog;
    }

    @Override
    public void onClick(View v) {
        // Only the cancel view is routed here; row taps are handled by the listeners the adapter
        // attaches.
        switch (v.getId()) {

            case R.id.tv_cancel:
                dialog.dismiss();
                break;

        }
    }

    public class DongtaiAdapter extends BaseAdapter {

        Context context;

        /**
         * The adapter keeps the list it is given, not a copy.
         */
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
            ViewHolder holder;
            // Inflates a row only when no recycled view is passed in, and caches its TextView in a
            // ViewHolder tag so reused rows skip findViewById.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_year, null);
                holder = new ViewHolder();
                holder.text = (TextView) convertView.findViewById(R.id.text);
                convertView.setTag(holder);

            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            final String dongtai = dongtais.get(position);
            holder.text.setText(dongtai);

            // A new listener is attached on each bind and replaces the one left on a recycled row.
            // It reads the label from the tapped TextView, which holds dongtai set just above,
            // passes it on and closes the dialog.
            holder.text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String lilv = ((TextView) v).getText().toString();
                    gListener.setLilv(lilv);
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
    public void setgListener(DKLVistener gListener) {
        this.gListener = gListener;
    }

    /**
     * Package-private, so only classes in this package can implement it and register through
     * setgListener.
     */
    interface DKLVistener {
        void  setLilv(String lilv);
    }

}
