/*
 * Shows a bottom-anchored, screen-wide dialog for picking BaseObject items by name, either on a
 * wheel (single choice) or in a tappable list with check marks (multiple choice). The selection
 * lives in mResult and survives across showings. List taps add or remove objects directly, and
 * confirm in single-choice mode replaces the selection with the object under the wheel.
 * setOptionData shows the dialog, loads the items and places the wheel on the first stored object,
 * matched by id. Confirm hands a copy of mResult to the OnSelectListener, and every click on
 * either button ends by dismissing the dialog.
 */
package com.melmerio.agent.widget.wheel;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.entity.BaseObject;
import com.melmerio.agent.utils.DisplayUtil;
import com.melmerio.agent.widget.wheel.adapters.AbstractWheelTextAdapter;
import com.melmerio.agent.widget.wheel.views.OnWheelChangedListener;
import com.melmerio.agent.widget.wheel.views.OnWheelScrollListener;
import com.melmerio.agent.widget.wheel.views.WheelView;

import java.util.ArrayList;
import java.util.List;

public class ValuePairSelectorCpDialog extends Dialog implements View.OnClickListener, OnWheelChangedListener {

    /**
     * Choice-mode values. onStart shows the list layout for any value other than SINGLE_CHOICE,
     * and setOptionData loads nothing for a value outside these two.
     */
    public static final int MULTIPLE_CHOICE = 1;
    public static final int SINGLE_CHOICE = 2;

    private ListView mListOption;
    private WheelView mWheelOption;
    private TextView btnSure;
    private TextView btnCancle;
    private TextView txtTitle;
    private OptionTextAdapter mOptionAdapter;
    private MultiTextAdapter mMultiTextAdapter;
    private int mChoiceMode = MULTIPLE_CHOICE;
    private String mTitle;
    /**
     * Selection that outlives each showing. It is never cleared in multiple-choice mode, and it is
     * cleared and refilled from the wheel on confirm in single-choice mode. setOptionData reads it
     * to position the wheel.
     */
    private List<BaseObject> mResult = new ArrayList<>();

    private OnSelectListener mOnSelectListener;
    private Context context;
    /**
     * 0 means unset: onStart applies only a non-zero color, so passing 0 keeps the layout's own
     * button color.
     */
    private int mConfirmTxtColor = 0;
    private int mCancelTxtColor = 0;

    public ValuePairSelectorCpDialog(Context context) {
        super(context, R.style.WheelDialog);
        this.context = context;
    }

    /**
     * Runs on the first show(). The window is pinned to the bottom and sized to the screen
     * metrics' x value, giving a full-width sheet with a five-row wheel.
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
        mWheelOption.setVisibleItems(5);
        mWheelOption.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
            }
        });

        setCanceledOnTouchOutside(true);
        getWindow().setWindowAnimations(R.style.dialogWindowAnim);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().getAttributes().width = DisplayUtil.getScreenMetrics(context).x;
    }

    /**
     * Reads the mode, colors and title when the dialog starts. The setters must therefore be
     * called before the show() inside setOptionData.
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
        if(mConfirmTxtColor != 0) {
            btnSure.setTextColor(mConfirmTxtColor);
        }
        if(mCancelTxtColor != 0){
            btnCancle.setTextColor(mCancelTxtColor);
        }
        if (!TextUtils.isEmpty(mTitle)) {
            txtTitle.setText(mTitle);
        }
    }

    public void setConfirmTxtColor(int color){
        mConfirmTxtColor = color;
    }

    public void setCancelTxtColor(int color){
        mCancelTxtColor = color;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    public void setChoiceMode(int choiceMode) {
        this.mChoiceMode = choiceMode;
    }

    /**
     * Shows the dialog first so onCreate has built the views. The list adapter receives the list
     * cast to List<BaseObject>.
     */
    public void setOptionData(List<? extends BaseObject> list) {
        show();
        switch (mChoiceMode) {
            case MULTIPLE_CHOICE: {
                if(mMultiTextAdapter == null) {
                    mMultiTextAdapter = new MultiTextAdapter(context, (List<BaseObject>) list);
                    mListOption.setAdapter(mMultiTextAdapter);
                } else {
                    mMultiTextAdapter.setDataSource((List<BaseObject>)list);
                }
                break;
            }
            case SINGLE_CHOICE: {
                if(mOptionAdapter == null) {
                    mOptionAdapter = new OptionTextAdapter(context, list, 0);
                    mWheelOption.setViewAdapter(mOptionAdapter);
                } else {
                    mOptionAdapter.update(list);
                }
                // Sets both the wheel position and the adapter's current index directly, so the
                // adapter's index does not depend on onChanged firing. getItemIndex falls back to
                // 0 when nothing matches.
                int index = 0;
                if (mResult.size() > 0) {
                    index = mOptionAdapter.getItemIndex(mResult.get(0));
                }
                mWheelOption.setCurrentItem(index);
                mOptionAdapter.setCurrentIndex(index);
                break;
            }
        }
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        mOptionAdapter.setCurrentIndex(newValue);
    }

    /**
     * Resets the wheel and the adapter to item 0. This needs mOptionAdapter, which exists only
     * after setOptionData has run in single-choice mode.
     */
    public void scrollToFirst(){
        mWheelOption.setCurrentItem(0);
        mOptionAdapter.setCurrentIndex(0);
    }

    /**
     * Among the views returned by getTestViews, the one whose text equals curriteItemText gets
     * 18sp and all others get 14sp.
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
     * Wheel adapter that shows each object's name field through the item_birth_year layout's
     * tempValue text view.
     */
    private class OptionTextAdapter extends AbstractWheelTextAdapter {

        List<? extends BaseObject> list;

        protected OptionTextAdapter(Context context, List<? extends BaseObject> list, int currentItem) {
            super(context, R.layout.item_birth_year, 0, currentItem);
            this.list = list;
            setItemTextResource(R.id.tempValue);
        }

        public void update(List<? extends BaseObject> list) {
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
         * Returns the object's name, or an empty string for a null or empty list.
         */
        @Override
        protected CharSequence getItemText(int index) {
            if (list != null && list.size() > 0) {
                BaseObject text = list.get(index);
                return text.name;
            }
            return "";
        }

        @Override
        protected BaseObject getItemObject(int index) {
            if (list != null && list.size() > 0) {
                return list.get(index);
            }
            return null;
        }

        /**
         * Matches on the id field with ==, not on equals. Example: for ids [3, 7, 9], obj with id
         * 7 gives 1, and id 5 gives 0, the same as a first-item match. obj must be a non-null
         * BaseObject whenever the list is non-empty.
         */
        @Override
        protected int getItemIndex(Object obj) {
            int index = 0;
            BaseObject baseObject = (BaseObject) obj;
            if (list != null && list.size() > 0) {
                for (BaseObject temp : list) {
                    if (temp.id == baseObject.id) {
                        index = list.indexOf(temp);
                        break;
                    }
                }
            }
            return index;
        }
    }

    public interface OnSelectListener {
        void onSelect(List<BaseObject> result, int choiceMode);
    }

    public void setSelectListener(OnSelectListener listener) {
        this.mOnSelectListener = listener;
    }

    /**
     * In single-choice mode, confirm replaces mResult with the object at the wheel position, or
     * leaves it empty when getItemObject returns null for an empty list. In multiple-choice mode
     * mResult already holds the toggled objects. With no listener set, mResult is not refreshed
     * from the wheel.
     */
    @Override
    public void onClick(View view) {
        if (view == btnSure) {
            if (mOnSelectListener != null) {
                // 单选
                if (mChoiceMode == SINGLE_CHOICE) {
                    mResult.clear();
                    BaseObject temp = mOptionAdapter.getItemObject(mWheelOption.getCurrentItem());
                    if(temp != null) {
                        mResult.add(temp);
                    }
                }
                List<BaseObject> result = new ArrayList<>();
                result.addAll(mResult);
                // The listener receives a copy of the stored result list, so later selections do
                // not modify it.
                mOnSelectListener.onSelect(result, mChoiceMode);

            }
        }
        if (view == btnCancle) {
            dismiss();
        }
        // Runs after every click, so both confirm and cancel close the dialog.
        dismiss();
    }

    /**
     * Renders each object's name with a checked or unchecked icon, chosen by mResult.contains,
     * which uses BaseObject's equals.
     */
    private class MultiTextAdapter extends BaseListAdapter<BaseObject> {

        Drawable checkedDrawable = mContext.getResources().getDrawable(R.mipmap.check_ok);
        Drawable normalDrawable = mContext.getResources().getDrawable(R.mipmap.check_normal);

        public MultiTextAdapter(Context context, List<BaseObject> list) {
            super(context, list);
            // setCompoundDrawables uses the drawables' existing bounds, so both are given their
            // minimum size here.
            checkedDrawable.setBounds(0, 0, checkedDrawable.getMinimumWidth(), checkedDrawable.getMinimumHeight());
            normalDrawable.setBounds(0, 0, normalDrawable.getMinimumWidth(), normalDrawable.getMinimumHeight());
        }

        @Override
        public void updateUI(int position) {

        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // convertView is ignored, so every bound row is a new TextView.
            final TextView textView = new TextView(mContext);

            textView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
            int padding = DisplayUtil.dip2px(mContext, 10);
            textView.setPadding(padding, padding, padding, padding);
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(15);
            final BaseObject object = mDatas.get(position);
            textView.setText(object.name);
            if (mResult.contains(object)) {
                textView.setCompoundDrawables(null, null, checkedDrawable, null);
            } else {
                textView.setCompoundDrawables(null, null, normalDrawable, null);
            }
            // Taps change mResult at once. Toggled objects therefore stay in mResult even if the
            // dialog is then cancelled, and they show as checked on the next showing.
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mResult.contains(object)) {
                        textView.setCompoundDrawables(null, null, normalDrawable, null);
                        mResult.remove(object);
                    } else {
                        textView.setCompoundDrawables(null, null, checkedDrawable, null);
                        mResult.add(object);
                    }
                }
            });
            return textView;
        }
    }

}
