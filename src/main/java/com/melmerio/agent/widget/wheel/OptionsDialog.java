/*
 * Shows a bottom-anchored, screen-wide dialog for picking strings, either on a wheel (single
 * choice) or in a tappable list with check marks (multiple choice). The caller sets the title and
 * choice mode, then calls setOptionData with the options and a target view. That view's tag holds
 * the previous selection as a List<String>, which seeds the working selection in mTempResult. List
 * taps toggle entries in mTempResult, while the wheel position decides a single choice. On confirm
 * the chosen strings are written back as the target view's tag and passed to the OnSelectListener.
 */
package com.melmerio.agent.widget.wheel;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.utils.DisplayUtil;
import com.melmerio.agent.widget.wheel.adapters.AbstractWheelTextAdapter;
import com.melmerio.agent.widget.wheel.views.OnWheelChangedListener;
import com.melmerio.agent.widget.wheel.views.OnWheelScrollListener;
import com.melmerio.agent.widget.wheel.views.WheelView;

import java.util.ArrayList;
import java.util.List;

public class OptionsDialog extends Dialog implements View.OnClickListener, OnWheelChangedListener {

    /**
     * Choice-mode values read in onStart, setOptionData and onClick. onStart treats any value
     * other than SINGLE_CHOICE as the list layout, but setOptionData fills an adapter only for
     * these two values.
     */
    public static final int MULTIPLE_CHOICE = 1;
    public static final int SINGLE_CHOICE = 2;

    private ListView mListOption;
    private WheelView mWheelOption;
    private TextView btnSure;
    private TextView btnCancle;
    private TextView txtTitle;
    private Context context;
    private OptionTextAdapter mOptionAdapter;
    private MultiTextAdapter mMultiTextAdapter;
    /**
     * View whose tag carries the selection in and out. onClick writes the confirmed result into
     * its tag, so the next setOptionData for the same view starts from that result.
     */
    private View mUpdateView;
    private int mChoiceMode = MULTIPLE_CHOICE;
    private String mTitle;
    /**
     * Working selection shared by three parts: setOptionData rebuilds it from the tag, the list
     * rows' click handlers toggle entries in it, and onClick copies it out in multiple-choice
     * mode.
     */
    private List<String> mTempResult = new ArrayList<>();
    private Handler mHandler = new Handler();

    private OnSelectListener mOnSelectListener;

    public OptionsDialog(Context context) {
        super(context, R.style.WheelDialog);
        this.context = context;
    }

    /**
     * Runs on the first show(). The window is pinned to the bottom and widened to the screen
     * metrics' x value, so the dialog appears as a full-width sheet.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_options);
        mWheelOption = (WheelView) findViewById(R.id.wheel_option);
        mListOption = (ListView) findViewById(R.id.list_option);
        btnSure = (TextView) this.findViewById(R.id.btn_sure);
        btnCancle = (TextView) this.findViewById(R.id.btn_cancel);
        txtTitle = (TextView) findViewById(R.id.txt_title);

        btnSure.setOnClickListener(this);
        btnCancle.setOnClickListener(this);

        mWheelOption.addChangingListener(this);
        // The wheel shows five rows at a time; the scroll listener below does nothing.
        mWheelOption.setVisibleItems(5);
        mWheelOption.addScrollingListener(new OnWheelScrollListener() {
            public void onScrollingStarted(WheelView wheel) {
            }

            public void onScrollingFinished(WheelView wheel) {
            }
        });

        setCanceledOnTouchOutside(true);
        getWindow().setWindowAnimations(R.style.dialogWindowAnim);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().getAttributes().width = DisplayUtil.getScreenMetrics(context).x;
    }

    /**
     * The visible layout is chosen from mChoiceMode when the dialog starts. setChoiceMode must
     * therefore be called before the show() inside setOptionData for it to take effect. An empty
     * title keeps the layout's own title text.
     */
    @Override
    protected void onStart() {
        super.onStart();
        View singleChoiceView = findViewById(R.id.layout_single_choice);
        View multiChoiceView = findViewById(R.id.layout_multi_choice);
        if (mChoiceMode == SINGLE_CHOICE) {
            singleChoiceView.setVisibility(View.VISIBLE);
            multiChoiceView.setVisibility(View.GONE);
        } else {
            singleChoiceView.setVisibility(View.GONE);
            multiChoiceView.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(mTitle)) {
            txtTitle.setText(mTitle);
        }
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    public void setChoiceMode(int choiceMode) {
        this.mChoiceMode = choiceMode;
    }

    /**
     * Shows the dialog first so that onCreate has created the views before adapters are attached.
     * A null list returns after showing and leaves the previous content. The view's tag must be a
     * List<String> or null, and it is pruned in place, so options missing from list are removed
     * from the tag object itself.
     */
    public void setOptionData(List<String> list, View view) {
        show();
        if(list == null){
            return;
        }
        if(mUpdateView != view){
            mUpdateView = view;
        }
        mTempResult.clear();

        List<String> obj = (List<String>) view.getTag();
        if (obj != null) {
            // remove invalid tag
            for (int i = 0; i < obj.size(); i++) {
                if (!list.contains(obj.get(i))) {
                    obj.remove(i);
                    i--;
                }
            }
            mTempResult.addAll(obj);
        }

        // Each adapter is created once and reused; later calls only swap in the new data.
        if (mChoiceMode == MULTIPLE_CHOICE) {
            if (mMultiTextAdapter == null) {
                mMultiTextAdapter = new MultiTextAdapter(context, list);
                mListOption.setAdapter(mMultiTextAdapter);
            } else {
                mMultiTextAdapter.setDataSource(list);
            }
        } else if (mChoiceMode == SINGLE_CHOICE) {
            if (mOptionAdapter == null) {
                mOptionAdapter = new OptionTextAdapter(context, list, 0);
                mWheelOption.setViewAdapter(mOptionAdapter);
            } else {
                mOptionAdapter.update(list);
            }
            // Starts the wheel at the first previous selection. getItemIndex returns 0 for a value
            // not in the list, so a stale or absent selection lands on the first option.
            int index = 0;
            if (mTempResult.size() > 0) {
                index = mOptionAdapter.getItemIndex(mTempResult.get(0));
            }
            mWheelOption.setCurrentItem(index);
        }
    }

    /**
     * Keeps the adapter's current index in step with the wheel. mOptionAdapter is created by
     * setOptionData in single-choice mode, before the wheel has items to scroll.
     */
    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        mOptionAdapter.setCurrentIndex(newValue);
    }

    /**
     * Among the views returned by getTestViews, those whose text equals curriteItemText get 18sp
     * and all others get 14sp.
     */
    public void setTextviewSize(String curriteItemText, OptionTextAdapter adapter) {
        ArrayList<View> arrayList = adapter.getTestViews();
        int size = arrayList.size();
        String currentText;
        for (int i = 0; i < size; i++) {
            TextView textvew = (TextView) arrayList.get(i);
            currentText = textvew.getText().toString();
            if (curriteItemText.equals(currentText)) {
                textvew.setTextSize(18);
            } else {
                textvew.setTextSize(14);
            }
        }
    }

    /**
     * Feeds the strings to the wheel through the item_birth_year layout, putting each one into its
     * tempValue text view.
     */
    private class OptionTextAdapter extends AbstractWheelTextAdapter {

        List<String> list;

        protected OptionTextAdapter(Context context, List<String> list, int currentItem) {
            super(context, R.layout.item_birth_year, 0, currentItem);
            this.list = list;
            setItemTextResource(R.id.tempValue);
        }

        public void update(List<String> list) {
            this.list = list;
            notifyDataInvalidatedEvent();
        }

        @Override
        public void setCurrentIndex(int currentItem) {
            super.setCurrentIndex(currentItem);
            notifyDataChangedEvent();
        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            View view = super.getItem(index, cachedView, parent);
            return view;
        }

        @Override
        public int getItemsCount() {
            if (list != null) {
                return list.size();
            }
            return 0;
        }

        /**
         * Returns an empty string for a null or empty list; otherwise index must lie within the
         * list.
         */
        @Override
        protected CharSequence getItemText(int index) {
            if (list != null && list.size() > 0) {
                String text = list.get(index);
                return text;
            }
            return "";
        }

        @Override
        protected Object getItemObject(int index) {
            if (list != null && list.size() > 0) {
                String text = list.get(index);
                return text;
            }
            return null;
        }

        /**
         * Falls back to 0 when obj is absent, so a miss cannot be told apart from a match on the
         * first item.
         */
        @Override
        protected int getItemIndex(Object obj) {
            if (list != null && list.contains(obj)) {
                int index = list.indexOf(obj);
                return index;
            }
            return 0;
        }
    }

    public interface OnSelectListener {

        public void onSelect(List<String> list, View view, int mChoiceMode);
    }

    public void setSelectListener(OnSelectListener listener) {
        this.mOnSelectListener = listener;
    }

    /**
     * The dialog is dismissed before the listener runs. Confirm needs a listener and a target
     * view, and in single-choice mode also the wheel adapter that setOptionData creates.
     */
    @Override
    public void onClick(View view) {
        if (view == btnSure) {
            dismiss();
            if (mOnSelectListener != null && mUpdateView != null
                    && (mChoiceMode != SINGLE_CHOICE || mOptionAdapter != null)) {
                // 单选
                if (mChoiceMode == SINGLE_CHOICE) {

                    List<String> result = new ArrayList<>();
                    // Reads the text at the wheel's current position rather than mTempResult. In
                    // single-choice mode the seeded selection only sets where the wheel starts.
                    String temp = mOptionAdapter.getItemText(mWheelOption.getCurrentItem()).toString();
                    result.add(temp);
                    // 设置 tag 为 该结果
                    mUpdateView.setTag(result);
                    mOnSelectListener.onSelect(result, mUpdateView, mChoiceMode);

                } else {
                    // 多选
                    List<String> result = new ArrayList<>();
                    // Copies mTempResult into a new list, so later toggles do not change the tag
                    // set here.
                    result.addAll(mTempResult);
                    // 设置 tag 为 该结果
                    mUpdateView.setTag(result);

                    mOnSelectListener.onSelect(result, mUpdateView, mChoiceMode);
                }
            }
        }
        // Cancel only closes the dialog. The tag is left unchanged, and mTempResult is rebuilt
        // from it on the next setOptionData.
        if (view == btnCancle) {
            dismiss();
        }


    }

    /**
     * Renders each option as a row with a check-mark drawable on the right when the string is in
     * mTempResult.
     */
    private class MultiTextAdapter extends BaseListAdapter<String> {

        Drawable checkedDrawable = mContext.getResources().getDrawable(R.mipmap.checked1);
        Drawable normalDrawable = mContext.getResources().getDrawable(R.mipmap.check_normal);

        public MultiTextAdapter(Context context, List<String> list) {
            super(context, list);
            // setCompoundDrawables draws with each drawable's existing bounds, so the bounds are
            // set here to the minimum size.
            checkedDrawable.setBounds(0, 0, checkedDrawable.getMinimumWidth(), checkedDrawable.getMinimumHeight());
            normalDrawable.setBounds(0, 0, normalDrawable.getMinimumWidth(), normalDrawable.getMinimumHeight());
        }

        @Override
        public void updateUI(int position) {

        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // convertView is ignored, so a new TextView is built each time a row is bound.
            final TextView textView = new TextView(mContext);

            textView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
            int padding = DisplayUtil.dip2px(mContext, 10);
            textView.setPadding(padding, padding, padding, padding);
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(18);
            textView.setTextColor(mContext.getResources().getColor(R.color.neirong));
            final String str = mDatas.get(position);
            textView.setText(str);
            if (mTempResult.contains(str)) {
                textView.setCompoundDrawables(null, null, checkedDrawable, null);
            } else {
                textView.setCompoundDrawables(null, null, null, null);
            }
            // Each tap toggles the string's membership in mTempResult and updates this row's icon
            // directly, without notifying the adapter.
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mTempResult.contains(str)) {
                        textView.setCompoundDrawables(null, null, null, null);
                        mTempResult.remove(str);
                    } else {
                        textView.setCompoundDrawables(null, null, checkedDrawable, null);
                        mTempResult.add(str);
                    }
                }
            });
            return textView;
        }
    }

}
