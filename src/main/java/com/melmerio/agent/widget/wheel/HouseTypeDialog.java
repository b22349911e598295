/*
 * A bottom-anchored dialog with three number wheels, each beside a disabled wheel that shows one
 * fixed suffix label. Callers may set ranges with setValue, register an OnSelectListener, then
 * call showDialog. That call shows the window, which runs onCreate to wire the views, and then
 * builds the adapters lazily. Scrolling flows through onChanged into each NumberAdapter;
 * confirming saves the wheel positions and reports the matching adapter numbers, so the next
 * showDialog reopens at the last confirmed selection.
 */
package com.melmerio.agent.widget.wheel;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.utils.DisplayUtil;
import com.melmerio.agent.widget.wheel.adapters.ArrayWheelAdapter;
import com.melmerio.agent.widget.wheel.adapters.NumericWheelAdapter;
import com.melmerio.agent.widget.wheel.views.OnWheelChangedListener;
import com.melmerio.agent.widget.wheel.views.WheelView;

import java.util.ArrayList;
import java.util.List;

public class HouseTypeDialog extends Dialog implements android.view.View.OnClickListener, OnWheelChangedListener {

	private Context context;
	private WheelView wvRoom, wvHall, wvToilet, wvRoomSuffix, wvHallSuffix, wvToiletSuffix;
	/**
	 * Last confirmed wheel positions; only the confirm branch of onClick writes them, so a cancel
	 * or an outside touch keeps the earlier choice for the next showDialog.
	 */
	private int mRoomIndex = 0, mHallIndex = 0, mToiletIndex = 0;
	private NumberAdapter mRoomAdapter, mHallAdapter, mToiletAdapter;
	private ArrayWheelAdapter<String> mRoomSuffixAdapter, mHallSuffixAdapter, mToiletSuffixAdapter;
	private List<String> mRoomSuffix, mHallSuffix, mToiletSuffix;

	private TextView btnSure, btnCancle;
	private OnSelectListener onSelectListener;
	private static final int DEFAULT_MIN_VALUE = 0;
	private static final int DEFAULT_MAX_VALUE = 9;

	/**
	 * These bounds are read only when showDialog first builds each NumberAdapter, so changing them
	 * after the first showDialog leaves the wheels as they were.
	 */
	private int mMinRoomValue = DEFAULT_MIN_VALUE, mMaxRoomValue = DEFAULT_MAX_VALUE, mMinHallValue = DEFAULT_MIN_VALUE, mMaxHallValue = DEFAULT_MAX_VALUE, mMinToiletValue = DEFAULT_MIN_VALUE, mMaxToiletValue = DEFAULT_MAX_VALUE;
	public HouseTypeDialog(Context context) {
		super(context, R.style.WheelDialog);
		this.context = context;
	}

	// 默认最小为0，最大为9
	public void setValue(int minRoomValue, int maxRoomValue, int minHallValue, int maxHallValue, int minToiletValue, int maxToiletValue) {
		// Only stores the bounds; call this before the first showDialog, because the adapters are
		// created once and never refreshed from these fields.
		mMinRoomValue = minRoomValue;
		mMaxRoomValue = maxRoomValue;
		mMinHallValue = minHallValue;
		mMaxHallValue = maxHallValue;
		mMinToiletValue = minToiletValue;
		mMaxToiletValue = maxToiletValue;
	}

	/**
	 * Runs on the first show(), so every view field stays null until showDialog has run once.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_house_type);
		wvRoom = (WheelView) findViewById(R.id.wv_room);
		wvHall = (WheelView) findViewById(R.id.wv_hall);
		wvToilet = (WheelView) findViewById(R.id.wv_toilet);
		btnSure = (TextView) this.findViewById(R.id.btn_myinfo_sure);
		btnCancle = (TextView) this.findViewById(R.id.btn_myinfo_cancel);

		wvRoomSuffix = (WheelView) findViewById(R.id.wv_room_suffix);
		wvHallSuffix = (WheelView) findViewById(R.id.wv_hall_suffix);
		wvToiletSuffix = (WheelView) findViewById(R.id.wv_toilet_suffix);
		wvRoomSuffix.setEnabled(false);
		wvHallSuffix.setEnabled(false);
		wvToiletSuffix.setEnabled(false);
		
		// Only the three number wheels report changes; the suffix wheels get no listener.
		wvRoom.addChangingListener(this);
		wvHall.addChangingListener(this);
		wvToilet.addChangingListener(this);

		btnSure.setOnClickListener(this);
		btnCancle.setOnClickListener(this);

		wvRoom.setVisibleItems(5);
		wvHall.setVisibleItems(5);
		wvToilet.setVisibleItems(5);

		// Each list holds exactly one label, so its suffix wheel has a single item at index 0.
		mRoomSuffix = new ArrayList<String>(1);
		mHallSuffix = new ArrayList<String>(1);
		mToiletSuffix = new ArrayList<String>(1);
		mRoomSuffix.add("室");
		mHallSuffix.add("厅");
		mToiletSuffix.add("卫");
		// An outside touch cancels without passing through onClick, so the stored indices stay
		// unchanged.
		setCanceledOnTouchOutside(true);
		getWindow().setWindowAnimations(R.style.dialogWindowAnim);
		getWindow().setGravity(Gravity.BOTTOM); // 此处可以设置dialog显示的位置
		// Sets the window width to the x value of DisplayUtil's screen metrics, so the dialog
		// spans the display.
		getWindow().getAttributes().width = DisplayUtil.getScreenMetrics(context).x;
	}

	public void showDialog() {
		// show() must come first, because it triggers onCreate, which assigns the wheel fields
		// used below.
		show();
		if (mRoomAdapter == null) {
			mRoomAdapter = new NumberAdapter(context, mMinRoomValue, mMaxRoomValue);
			wvRoom.setViewAdapter(mRoomAdapter);
		}
		// The adapter and the wheel get the same stored index, so the adapter's current item
		// matches the wheel position when the dialog opens.
		mRoomAdapter.setCurrentIndex(mRoomIndex);
		wvRoom.setCurrentItem(mRoomIndex);

		if (mHallAdapter == null) {
			mHallAdapter = new NumberAdapter(context, mMinHallValue, mMaxHallValue);
			wvHall.setViewAdapter(mHallAdapter);
		}
		mHallAdapter.setCurrentIndex(mHallIndex);
		wvHall.setCurrentItem(mHallIndex);

		if (mToiletAdapter == null) {
			mToiletAdapter = new NumberAdapter(context, mMinToiletValue, mMaxToiletValue);
			wvToilet.setViewAdapter(mToiletAdapter);
		}
		mToiletAdapter.setCurrentIndex(mToiletIndex);
		wvToilet.setCurrentItem(mToiletIndex);

		// Suffix adapters are built once over the one-element lists and are never repositioned.
		if (mRoomSuffixAdapter == null) {
			mRoomSuffixAdapter = new ArrayWheelAdapter<String>(context, R.layout.house_type_suffix, R.id.tempValue, 0, mRoomSuffix);
			wvRoomSuffix.setViewAdapter(mRoomSuffixAdapter);
		}

		if (mHallSuffixAdapter == null) {
			mHallSuffixAdapter = new ArrayWheelAdapter<String>(context, R.layout.house_type_suffix, R.id.tempValue, 0, mHallSuffix);
			wvHallSuffix.setViewAdapter(mHallSuffixAdapter);
		}

		if (mToiletSuffixAdapter == null) {
			mToiletSuffixAdapter = new ArrayWheelAdapter<String>(context, R.layout.house_type_suffix, R.id.tempValue, 0, mToiletSuffix);
			wvToiletSuffix.setViewAdapter(mToiletSuffixAdapter);
		}
	}

	/**
	 * At most one branch matches, and only for the registered number wheels; the adapter's
	 * setCurrentIndex then notifies a data change so the items redraw.
	 */
	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		if (wheel == wvRoom) {
			mRoomAdapter.setCurrentIndex(newValue);
		}
		if (wheel == wvHall) {
			mHallAdapter.setCurrentIndex(newValue);
		}
		if (wheel == wvToilet) {
			mToiletAdapter.setCurrentIndex(newValue);
		}
	}

	/**
	 * 设置字体大小
	 * 
	 * @param currentItemText
	 * @param adapter
	 */
	public void setTextviewSize(String currentItemText, ArrayWheelAdapter adapter) {
		// Gives 18 to each view in the adapter whose text equals currentItemText and 14 to the
		// rest; for example, with view texts 1, 2, 3 and "2", only the second view grows. A null
		// currentItemText throws on equals when the list is not empty.
		ArrayList<View> arrayList = adapter.getTestViews();
		int size = arrayList.size();
		for (int i = 0; i < size; i++) {
			TextView textvew = (TextView) arrayList.get(i);
			String text = textvew.getText().toString();
			if (currentItemText.equals(text)) {
				textvew.setTextSize(18);
			} else {
				textvew.setTextSize(14);
			}
		}
	}

	public void setSelectListener(OnSelectListener onSelectListener) {
		this.onSelectListener = onSelectListener;
	}

	public interface OnSelectListener {
		public void onClick(int room, int hall, int toilet);
	}

	@Override
	public void onClick(View v) {
		// Any other click, such as cancel, skips saving and only dismisses.
		if (v == btnSure) {
			mRoomIndex = wvRoom.getCurrentItem();
			mHallIndex = wvHall.getCurrentItem();
			mToiletIndex = wvToilet.getCurrentItem();
			if (onSelectListener != null) {
				// The listener gets the number each adapter maps from the chosen index, not the
				// raw wheel position.
				onSelectListener.onClick(mRoomAdapter.getNumber(mRoomIndex), mHallAdapter.getNumber(mHallIndex), mToiletAdapter.getNumber(mToiletIndex));
			}
		}
		dismiss();
	}

	private class NumberAdapter extends NumericWheelAdapter {
		public NumberAdapter(Context context, int minValue, int maxValue) {
			super(context, minValue, maxValue);
			setItemResource(R.layout.item_house_type);
			setItemTextResource(R.id.tempValue);
		}

		public void update(int minValue, int maxValue) {
			setMinValue(minValue);
			setMaxValue(maxValue);
			notifyDataChangedEvent();
		}

		/**
		 * Adds a data-change notification to the base call so the wheel redraws when the selection
		 * moves.
		 */
		public void setCurrentIndex(int currentIndex) {
			super.setCurrentIndex(currentIndex);
			notifyDataChangedEvent();
		}

		@Override
		public View getItem(int index, View convertView, ViewGroup parent) {
			convertView = super.getItem(index, convertView, parent);
			return convertView;
		}

	}
}
