/*
 * A bottom-anchored dialog with five number wheels, each paired with a disabled one-label suffix
 * wheel. Callers may preset ranges with setValue and positions with setCurrentIndex, register an
 * OnSelectListener, then call showDialog. That call shows the window, which runs onCreate to
 * inflate and wire the views, and then builds the adapters lazily. Scrolling reaches each
 * NumberAdapter through onChanged; confirming copies the wheel positions into the stored indices
 * and reports the adapters' numbers for them. A layout section can be shown or removed with
 * setOtherVivisle once the dialog has been created.
 */
package com.melmerio.agent.widget.wheel;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.utils.DisplayUtil;
import com.melmerio.agent.widget.wheel.adapters.ArrayWheelAdapter;
import com.melmerio.agent.widget.wheel.adapters.NumericWheelAdapter;
import com.melmerio.agent.widget.wheel.views.OnWheelChangedListener;
import com.melmerio.agent.widget.wheel.views.WheelView;

import java.util.ArrayList;
import java.util.List;

public class HouseTypeDialog1 extends Dialog implements android.view.View.OnClickListener, OnWheelChangedListener {

	private Context context;
	private WheelView wvRoom, wvHall, wvToilet, wvRoomSuffix, wvHallSuffix, wvToiletSuffix, wvChufangSuffix, wvYangtaiSuffix, wvChufang, wvYangtai;
	/**
	 * Positions restored by showDialog; they change only through setCurrentIndex or a confirm
	 * click, so a cancel keeps the previous values.
	 */
	private int mRoomIndex = 0, mHallIndex = 0, mToiletIndex = 0, mChufangIndex = 0, mYangtaiIndex = 0;
	private NumberAdapter mRoomAdapter, mHallAdapter, mToiletAdapter, mYangtaiAdapter, mChufangAdapter;
	private ArrayWheelAdapter<String> mRoomSuffixAdapter, mHallSuffixAdapter, mToiletSuffixAdapter, mYangtaiSuffixAdapter, mChufangSuffixAdapter;
	private List<String> mRoomSuffix, mHallSuffix, mToiletSuffix, mYangtaiSuffix, mChufangSuffix;

	private TextView btnSure, btnCancle;
	private OnSelectListener onSelectListener;
	
	private static final int DEFAULT_MIN_VALUE = 0;
	private static final int DEFAULT_MAX_VALUE = 10;
	private static final int DEFAULT_MIN_VALUE1 = 1;
	private static final int DEFAULT_MAX_VALUE1 = 100;
	private LinearLayout lineother;
	/**
	 * The first wheel starts at DEFAULT_MIN_VALUE1 and the others at DEFAULT_MIN_VALUE; all five
	 * default to DEFAULT_MAX_VALUE as their upper bound. These are read only when showDialog first
	 * creates the adapters.
	 */
	private int mMinRoomValue = DEFAULT_MIN_VALUE1, mMaxRoomValue = DEFAULT_MAX_VALUE, mMinHallValue = DEFAULT_MIN_VALUE, mMaxHallValue = DEFAULT_MAX_VALUE, mMinChufangValue = DEFAULT_MIN_VALUE, mMaxChufangValue = DEFAULT_MAX_VALUE, mMinToiletValue = DEFAULT_MIN_VALUE, mMaxToiletValue = DEFAULT_MAX_VALUE, mMinYangtaiValue = DEFAULT_MIN_VALUE, mMaxYangtaiValue = DEFAULT_MAX_VALUE;
	public HouseTypeDialog1(Context context) {
		super(context, R.style.WheelDialog);
		this.context = context;
	}

	/**
	 * Sets bounds for only three of the five wheels, so the other two keep their defaults; it has
	 * an effect only before the first showDialog.
	 */
	public void setValue(int minRoomValue, int maxRoomValue, int minHallValue, int maxHallValue, int minToiletValue, int maxToiletValue) {
		mMinRoomValue = minRoomValue;
		mMaxRoomValue = maxRoomValue;
		mMinHallValue = minHallValue;
		mMaxHallValue = maxHallValue;
		mMinToiletValue = minToiletValue;
		mMaxToiletValue = maxToiletValue;
	}

	/**
	 * Invoked on the first show(), so the view fields, including lineother, stay null until then.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_house_type1);
		wvRoom = (WheelView) findViewById(R.id.wv_room);
		wvHall = (WheelView) findViewById(R.id.wv_hall);
		wvChufang = (WheelView) findViewById(R.id.wv_chufang);
		wvToilet = (WheelView) findViewById(R.id.wv_toilet);
		wvYangtai = (WheelView) findViewById(R.id.wv_yangtai);
		btnSure = (TextView) this.findViewById(R.id.btn_myinfo_sure);
		btnCancle = (TextView) this.findViewById(R.id.btn_myinfo_cancel);

		wvRoomSuffix = (WheelView) findViewById(R.id.wv_room_suffix);
		wvHallSuffix = (WheelView) findViewById(R.id.wv_hall_suffix);
		wvChufangSuffix = (WheelView) findViewById(R.id.wv_chufang_suffix);
		wvToiletSuffix = (WheelView) findViewById(R.id.wv_toilet_suffix);
		wvYangtaiSuffix = (WheelView) findViewById(R.id.wv_yangtai_suffix);
		lineother = (LinearLayout) findViewById(R.id.layout_other);
		// Suffix wheels only display their label, so they are disabled, and no change listener is
		// added to them below.
		wvRoomSuffix.setEnabled(false);
		wvHallSuffix.setEnabled(false);
		wvChufangSuffix.setEnabled(false);
		wvToiletSuffix.setEnabled(false);
		wvYangtaiSuffix.setEnabled(false);
		
		wvRoom.addChangingListener(this);
		wvHall.addChangingListener(this);
		wvChufang.addChangingListener(this);
		wvToilet.addChangingListener(this);
		wvYangtai.addChangingListener(this);

		btnSure.setOnClickListener(this);
		btnCancle.setOnClickListener(this);

		wvRoom.setVisibleItems(8);
		wvHall.setVisibleItems(8);
		wvChufang.setVisibleItems(8);
		wvToilet.setVisibleItems(8);
		wvYangtai.setVisibleItems(8);

		// One label per list, so each suffix wheel shows a single item at index 0.
		mRoomSuffix = new ArrayList<String>(1);
		mHallSuffix = new ArrayList<String>(1);
		mChufangSuffix = new ArrayList<String>(1);
		mToiletSuffix = new ArrayList<String>(1);
		mYangtaiSuffix = new ArrayList<String>(1);
		mRoomSuffix.add("室");
		mHallSuffix.add("厅");
		mChufangSuffix.add("厨");
		mToiletSuffix.add("卫");
		mYangtaiSuffix.add("阳");
		// An outside touch cancels without reaching onClick, leaving the stored indices as they
		// were.
		setCanceledOnTouchOutside(true);
		getWindow().setWindowAnimations(R.style.dialogWindowAnim);
		getWindow().setGravity(Gravity.BOTTOM); // 此处可以设置dialog显示的位置
		getWindow().getAttributes().width = DisplayUtil.getScreenMetrics(context).x;
	}

	/**
	 * Presets the positions that showDialog will apply. The parameter order puts toilet, then
	 * yangtai, then chufang, which differs from the listener's order. The values are wheel
	 * positions, not displayed numbers.
	 */
	public  void setCurrentIndex(int roomIndex,int hallIndex,int toiletIndex,int yangtaiIndex,int chufangIndex){
		mRoomIndex = roomIndex;
		mHallIndex = hallIndex;
		mChufangIndex = chufangIndex;
		mToiletIndex = toiletIndex;
		mYangtaiIndex = yangtaiIndex;
	}
	/**
	 * Reads lineother, which onCreate assigns, so this must be called after the first show(). True
	 * makes the section visible; false hides it with GONE, which also frees its space in the
	 * layout.
	 */
	public   void setOtherVivisle(boolean isChufangTaiVisible){
		lineother.setVisibility((isChufangTaiVisible?View.VISIBLE:View.GONE));
	}
	public void showDialog() {
		// show() comes first so that onCreate has assigned the wheels before the adapters are
		// attached.
		show();
		if (mRoomAdapter == null) {
			mRoomAdapter = new NumberAdapter(context, mMinRoomValue, mMaxRoomValue);
			wvRoom.setViewAdapter(mRoomAdapter);
		}
		// The adapter and the wheel get the same stored index, so the highlight and the position
		// match on opening; each wheel below repeats this pattern.
		mRoomAdapter.setCurrentIndex(mRoomIndex);
		wvRoom.setCurrentItem(mRoomIndex);

		if (mHallAdapter == null) {
			mHallAdapter = new NumberAdapter(context, mMinHallValue, mMaxHallValue);
			wvHall.setViewAdapter(mHallAdapter);
		}
		mHallAdapter.setCurrentIndex(mHallIndex);
		wvHall.setCurrentItem(mHallIndex);

		if (mChufangAdapter == null) {
			mChufangAdapter = new NumberAdapter(context, mMinChufangValue, mMaxChufangValue);
			wvChufang.setViewAdapter(mChufangAdapter);
		}
		mChufangAdapter.setCurrentIndex(mChufangIndex);
		wvChufang.setCurrentItem(mChufangIndex);

		if (mToiletAdapter == null) {
			mToiletAdapter = new NumberAdapter(context, mMinToiletValue, mMaxToiletValue);
			wvToilet.setViewAdapter(mToiletAdapter);
		}
		mToiletAdapter.setCurrentIndex(mToiletIndex);
		wvToilet.setCurrentItem(mToiletIndex);

		if (mYangtaiAdapter == null) {
			mYangtaiAdapter = new NumberAdapter(context, mMinYangtaiValue, mMaxYangtaiValue);
			wvYangtai.setViewAdapter(mYangtaiAdapter);
		}
		mYangtaiAdapter.setCurrentIndex(mYangtaiIndex);
		wvYangtai.setCurrentItem(mYangtaiIndex);
		
		// Suffix adapters are created once over the single-label lists and are never repositioned.
		if (mRoomSuffixAdapter == null) {
			mRoomSuffixAdapter = new ArrayWheelAdapter<String>(context, R.layout.house_type_suffix, R.id.tempValue, 0, mRoomSuffix);
			wvRoomSuffix.setViewAdapter(mRoomSuffixAdapter);
		}

		if (mHallSuffixAdapter == null) {
			mHallSuffixAdapter = new ArrayWheelAdapter<String>(context, R.layout.house_type_suffix, R.id.tempValue, 0, mHallSuffix);
			wvHallSuffix.setViewAdapter(mHallSuffixAdapter);
		}

		if (mChufangSuffixAdapter == null) {
			mChufangSuffixAdapter = new ArrayWheelAdapter<String>(context, R.layout.house_type_suffix, R.id.tempValue, 0, mChufangSuffix);
			wvChufangSuffix.setViewAdapter(mChufangSuffixAdapter);
		}
		if (mToiletSuffixAdapter == null) {
			mToiletSuffixAdapter = new ArrayWheelAdapter<String>(context, R.layout.house_type_suffix, R.id.tempValue, 0, mToiletSuffix);
			wvToiletSuffix.setViewAdapter(mToiletSuffixAdapter);
		}
		if (mYangtaiSuffixAdapter == null) {
			mYangtaiSuffixAdapter = new ArrayWheelAdapter<String>(context, R.layout.house_type_suffix, R.id.tempValue, 0, mYangtaiSuffix);
			wvYangtaiSuffix.setViewAdapter(mYangtaiSuffixAdapter);
		}
	}

	/**
	 * Only the five number wheels are registered, so at most one branch matches; the adapter's
	 * setCurrentIndex then notifies a redraw.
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
		if (wheel == wvYangtai){
			mYangtaiAdapter.setCurrentIndex(newValue);
		}
		if (wheel == wvChufang){
			mChufangAdapter.setCurrentIndex(newValue);
		}
	}

	/**
	 * 设置字体大小
	 * 
	 * @param currentItemText
	 * @param adapter
	 */
	public void setTextviewSize(String currentItemText, ArrayWheelAdapter adapter) {
		// Gives size 18 to each view in the adapter whose text equals currentItemText and 14 to
		// every other view; for example, with texts 1, 2, 3 and "2", only the second view grows. A
		// null currentItemText throws when the list is not empty.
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

	/**
	 * Arguments arrive in the order room, hall, chufang, toilet, yangtai.
	 */
	public interface OnSelectListener {
		public void onClick(int room, int hall,int chufang, int toilet,int yangtai);
	}

	@Override
	public void onClick(View v) {
		// Only the confirm button saves positions; cancel falls straight through to dismiss.
		if (v == btnSure) {
			mRoomIndex = wvRoom.getCurrentItem();
			mHallIndex = wvHall.getCurrentItem();
			mChufangIndex = wvChufang.getCurrentItem();
			mToiletIndex = wvToilet.getCurrentItem();
			mYangtaiIndex = wvYangtai.getCurrentItem();
			if (onSelectListener != null) {
				// Each value comes from that adapter's getNumber for the saved index and is passed
				// in the interface's argument order.
				onSelectListener.onClick(mRoomAdapter.getNumber(mRoomIndex), mHallAdapter.getNumber(mHallIndex),  mChufangAdapter.getNumber(mChufangIndex), mToiletAdapter.getNumber(mToiletIndex),mYangtaiAdapter.getNumber(mYangtaiIndex));
			}
		}
		// Runs for both buttons, after the listener call on confirm.
		dismiss();
	}

	/**
	 * A numeric adapter bound to the house-type item layout; its setCurrentIndex also notifies the
	 * wheel so the items redraw.
	 */
	private class NumberAdapter extends NumericWheelAdapter {
		public NumberAdapter(Context context, int minValue, int maxValue) {
			super(context, minValue, maxValue);
			setItemResource(R.layout.item_house_type);
			setItemTextResource(R.id.tempValue);
		}

		/**
		 * Replaces both bounds, then notifies so the wheel rebuilds its items from the new range.
		 */
		public void update(int minValue, int maxValue) {
			setMinValue(minValue);
			setMaxValue(maxValue);
			notifyDataChangedEvent();
		}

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
