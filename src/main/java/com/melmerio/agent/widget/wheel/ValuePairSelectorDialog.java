/*
 * Shows a bottom-anchored, full-width dialog where the user picks BaseObject options, either on a
 * wheel (SINGLE_CHOICE) or in a tappable checklist (MULTIPLE_CHOICE). Callers set the mode, title
 * and button colors, then call setOptionData, which shows the dialog and binds the options.
 * onStart reads those settings, so they must be set before that call. The selection lives in
 * mResult: it is seeded from the target view's tag, toggled by list taps, or taken from the wheel
 * on confirm. Confirming stores a copy as that view's tag and passes the result to the
 * OnSelectListener.
 */
package com.melmerio.agent.widget.wheel;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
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

public class ValuePairSelectorDialog extends Dialog implements
		View.OnClickListener, OnWheelChangedListener {

	/**
	 * Read by onStart to pick the visible layout and by setOptionData and onClick to pick the data
	 * path. Any other value shows the list layout but binds no data in setOptionData.
	 */
	public static final int SINGLE_CHOICE = 2;
	public static final int MULTIPLE_CHOICE = 1;

	private WheelView mWheelOption;
	private ListView mListOption;

	private TextView btnSure;
	private TextView btnCancle;
	private TextView txtTitle;

	private Context context;
	private OptionTextAdapter mOptionAdapter;
	private MultiTextAdapter mMultiTextAdapter;

	private OnSelectListener mOnSelectListener;
	/**
	 * The view whose tag holds the saved selection. setOptionData compares it by reference to
	 * decide whether mResult is reloaded.
	 */
	private View mUpdateView;
	private int mChoiceMode = MULTIPLE_CHOICE;
	/**
	 * Working selection shared by onClick and both adapters; the list adapter adds and removes
	 * entries directly as rows are tapped.
	 */
	private List<BaseObject> mResult = new ArrayList<>();

	private String mTitle;
	/**
	 * Zero means keep the layout's color, so a color value of 0 cannot be applied through these
	 * fields.
	 */
	private int mConfirmTxtColor = 0;
	private int mCancelTxtColor = 0;

	public ValuePairSelectorDialog(Context context) {
		super(context,R.style.WheelDialog);
		this.context = context;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_options);

        mWheelOption = (WheelView)findViewById(R.id.wheel_option);
        mListOption = (ListView)findViewById(R.id.list_option);
		btnSure = (TextView) findViewById(R.id.btn_sure);
		btnCancle = (TextView) findViewById(R.id.btn_cancel);
		txtTitle = (TextView) findViewById(R.id.txt_title);

		btnSure.setOnClickListener(this);
		btnCancle.setOnClickListener(this);
		
		mWheelOption.addChangingListener(this);
		// 设置可见条目数量
		mWheelOption.setVisibleItems(5);
		mWheelOption.addScrollingListener(new OnWheelScrollListener() {
			public void onScrollingStarted(WheelView wheel) {

			}
			public void onScrollingFinished(WheelView wheel) {
			}
		});

		setCanceledOnTouchOutside(true);
		Window window = getWindow();
		window.setWindowAnimations(R.style.dialogWindowAnim); // 添加动画
		window.setGravity(Gravity.BOTTOM);
		// Changes the width in the window's own attributes, so the dialog spans the full screen
		// width from DisplayUtil at the bottom edge.
		window.getAttributes().width = DisplayUtil.getScreenMetrics(context).x;
	}

	@Override
	protected void onStart(){
		super.onStart();

		// Runs on every show, so mode, colors and title changed between showings apply the next
		// time setOptionData shows the dialog.
		View single = findViewById(R.id.layout_single_choice);
		View multi = findViewById(R.id.layout_multi_choice);

		if (mChoiceMode == SINGLE_CHOICE){
			single.setVisibility(View.VISIBLE);
			multi.setVisibility(View.GONE);
		}else{
			single.setVisibility(View.GONE);
			multi.setVisibility(View.VISIBLE);
		}
		
		if (mConfirmTxtColor != 0){
			btnSure.setTextColor(mConfirmTxtColor);
		}
		
		if (mCancelTxtColor != 0){
			btnCancle.setTextColor(mCancelTxtColor);
		}
		
		// A null or empty title leaves whatever text the layout gives txt_title.
		if (!TextUtils.isEmpty(mTitle)){
			txtTitle.setText(mTitle);
		}
	}


	public void setConfirmTxtColor(int color){
		mConfirmTxtColor = color;
	}
	
	public void setCancelTxtColor(int color){
		mCancelTxtColor = color;
	}
	
	public void setTitle(String title){
		mTitle = title;
	}

	public void setChoiceMode(int mode) {
		mChoiceMode = mode;
	}

	public void setOptionData(final List<? extends BaseObject> optionList, View update) {

		// Showing first runs onCreate on the first call, so the wheel and list exist before
		// adapters are attached below.
		this.show();
		// mResult is reloaded from the tag only when the target view changes. Reopening for the
		// same view keeps mResult as it was left, including list taps never confirmed. The tag is
		// cast to a List of BaseObject.
		if (mUpdateView != update) {
			mUpdateView = update;
			mResult.clear();
			Object tmp = update.getTag();
			if (tmp != null){
				mResult.addAll((List<BaseObject>) tmp);
			}
		}

		switch (mChoiceMode) {
			case SINGLE_CHOICE:{

				// Each adapter is created once, then reused with the new list on later calls.
				if (mOptionAdapter == null) {
					mOptionAdapter = new OptionTextAdapter(context, optionList, 0);
					mWheelOption.setViewAdapter(mOptionAdapter);
				}else {
					mOptionAdapter.update(optionList);
				}


				// Preselects the first saved item. For example, options with ids 5, 7 and 9 and a
				// saved id of 7 give index 1; no saved item or no id match gives 0.
				int idx = 0;
				if (mResult.size() > 0){
					idx = (mOptionAdapter.getItemIndex(mResult.get(0)));
				}

				// Both the wheel position and the adapter's current index are set so the
				// current-item styling matches the shown position.
				mWheelOption.setCurrentItem(idx);
				mOptionAdapter.setCurrentIndex(idx);
				break;
			}

			case MULTIPLE_CHOICE:{
					if (mMultiTextAdapter == null){
						mMultiTextAdapter = new MultiTextAdapter(context, (List<BaseObject>) optionList);
						mListOption.setAdapter(mMultiTextAdapter);
					}else {
						// Rows read mResult when drawn, so the new data source shows checks from
						// the loaded selection.
						mMultiTextAdapter.setDataSource((List<BaseObject>) optionList);
					}

				break;
			}
			
		}

	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		// Keeps the adapter's current index in step with the wheel; its setCurrentIndex also tells
		// the wheel to redraw its items.
		mOptionAdapter.setCurrentIndex(newValue);
	}

	/**
	 * Uses mOptionAdapter, so call only after setOptionData has run in SINGLE_CHOICE mode.
	 */
	public void setCurrentItem(int index){
		mWheelOption.setCurrentItem(index);
		mOptionAdapter.setCurrentIndex(index);
	}

	/**
	 * Sets text size 18 on each wheel view whose text equals the given text and 14 on the rest;
	 * matching by text means duplicate names all grow.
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

	public void setSelectListener(OnSelectListener listener) {
		this.mOnSelectListener = listener;
	}

	@Override
	public void onClick(View v) {

		// Without a listener, confirming saves nothing: neither mResult nor the view tag changes.
		if (v == btnSure) {
			if (mOnSelectListener != null) {
				
				// In single mode the result is rebuilt from the wheel's position at confirm time;
				// in multi mode mResult already holds the toggled rows.
				if (mChoiceMode == SINGLE_CHOICE){
					mResult.clear();
					BaseObject i = mOptionAdapter.getItemObject(mWheelOption.getCurrentItem());
					if (i != null){
						mResult.add(i);
					}
				}
				
				// The tag gets a copy so later edits to mResult leave the saved selection alone;
				// the listener receives mResult itself.
				List<BaseObject> tmp = new ArrayList<>();
				tmp.addAll(mResult);
				mUpdateView.setTag(tmp);
				mOnSelectListener.onSelect(mResult, mUpdateView, mChoiceMode);
			}
		}
		if (v == btnCancle) {
			dismiss();
		}

		// Every click on either button ends by closing the dialog.
		dismiss();
	}

	private class OptionTextAdapter extends AbstractWheelTextAdapter {

		/**
		 * Options shown on the wheel; when null the wheel reports zero items.
		 */
		List<? extends BaseObject> list;

		protected OptionTextAdapter(Context context, List<? extends BaseObject> list, int currentItem) {
			// Each wheel item is inflated from item_birth_year with its text put in the tempValue
			// view.
			super(context, R.layout.item_birth_year, 0, currentItem);
			this.list = list;
			setItemTextResource(R.id.tempValue);
		}

		public void update(final List<? extends BaseObject> list) {
			this.list = list;
			// Invalidation makes the wheel rebuild items for the new list, while setCurrentIndex
			// only signals a data change.
			notifyDataInvalidatedEvent();
		}

		@Override
		public void setCurrentIndex(int item) {
			super.setCurrentIndex(item);
			notifyDataChangedEvent();
		}

		@Override
		public View getItem(int index, View cachedView, ViewGroup parent) {
			return super.getItem(index, cachedView, parent);
		}

		@Override
		public int getItemsCount() {
			if (list != null) {
				return list.size();
			}
			return 0;
		}

		@Override
		protected CharSequence getItemText(int index) {
			if (list != null && list.size() > 0) {
				return list.get(index).name;
			} else {
				return "";
			}

		}

		@Override
		protected BaseObject getItemObject(int index) {
			if (list != null && list.size() > 0) {
				return list.get(index);
			}
			return null;
		}

		@Override
		protected int getItemIndex(Object obj) {
			// Matches on id rather than object identity and falls back to 0, so an unknown saved
			// item selects the first option.
			BaseObject bo = (BaseObject) obj;
			if (list != null && list.size() > 0) {
				for (BaseObject o : list){
					if (o.id == bo.id){
						return list.indexOf(o);
					}
				}
			}
			return 0;
		}

	}
	
	private class MultiTextAdapter extends BaseListAdapter<BaseObject>{
		
		/**
		 * Field initializers run after the super constructor, so they read mContext as
		 * BaseListAdapter set it.
		 */
		Drawable checkedDrawable = mContext.getResources().getDrawable(R.mipmap.check_ok);
		Drawable normalDrawable = mContext.getResources().getDrawable(R.mipmap.check_normal);

		public MultiTextAdapter(Context context, List<BaseObject> dataSource) {
			super(context, dataSource);
			// setCompoundDrawables draws nothing without bounds, so each icon is sized once to its
			// minimum width and height.
			checkedDrawable.setBounds(0, 0, checkedDrawable.getMinimumWidth(), checkedDrawable.getMinimumHeight());
			normalDrawable.setBounds(0, 0, normalDrawable.getMinimumWidth(), normalDrawable.getMinimumHeight());
		}

		@Override
		public void updateUI(int index) {
			// do nothing
		}
		
	    @Override  
	    public View getView(int position, View convertView, ViewGroup parent) {  
	    	// A fresh TextView is built for every row without reusing convertView, and the icon is
	    	// chosen from mResult each time.
	    	final TextView textView = new TextView(mContext);
	    	textView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
	    	int padding = DisplayUtil.dip2px(mContext, 10);
	    	textView.setPadding(padding, padding, padding, padding);
	    	textView.setGravity(Gravity.CENTER);
	    	textView.setTextSize(15);
	    	textView.setTextColor(mContext.getResources().getColor(R.color.black));
	    	textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
	    	final BaseObject object = mDatas.get(position);
			textView.setText(object.name);
			if (mResult.contains(object)){
				textView.setCompoundDrawables(null, null, checkedDrawable, null);
			}else {
				textView.setCompoundDrawables(null, null, normalDrawable, null);
			}
			textView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Toggles membership in mResult and swaps the icon on this same view, so the
					// change shows without redrawing the list.
					if (mResult.contains(object)){
						textView.setCompoundDrawables(null, null, normalDrawable, null);
						mResult.remove(object);
					}else {
						textView.setCompoundDrawables(null, null, checkedDrawable, null);
						mResult.add(object);
					}
				}
			});
			return textView;
		}
	}

	/**
	 * Receives the live mResult list, the view whose tag was just updated, and the choice mode in
	 * use.
	 */
	public interface OnSelectListener {

		void onSelect(List<BaseObject> mResult, View updateView, int mChoiceMode);
	}

}
