package com.melmerio.agent.activity.house.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.client.adapter.ListNameAdapter;
import com.melmerio.agent.adapter.AreaFilterBusinessAdapter1;
import com.melmerio.agent.adapter.AreaFilterDistrictAdapter1;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.adapter.MobileListAdapter;
import com.melmerio.agent.adapter.ObjectSingleListAdapter1s;
import com.melmerio.agent.databinding.FragmentHouseListN1Binding;
import com.melmerio.agent.entity.BaseObject;
import com.melmerio.agent.entity.BusinessList;
import com.melmerio.agent.entity.District;
import com.melmerio.agent.entity.DistrictList;
import com.melmerio.agent.entity.GetHouseListResult;
import com.melmerio.agent.entity.HouseSearchParamNew;
import com.melmerio.agent.entity.HouseSortBean;
import com.melmerio.agent.fragment.BaseFragment;
import com.melmerio.agent.http.CommonRequest;
import com.melmerio.agent.http.HouseRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.utils.PictureUtils;
import com.melmerio.agent.utils.PreferenceUtils;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class HpHouseFragmentN extends BaseFragment implements
		MobileListAdapter.EventCallBack {
	private FragmentHouseListN1Binding binding;
	private String mKeyType;
	private Integer mSpType;
	private PopupWindow pxPopWindow;
	private HouseSearchParamNew mSearchParam = new HouseSearchParamNew();
	private ObjectSingleListAdapter1s mSpAdapter;
	private String mCategory = "仅核盘";
	private boolean isTp = false;
	private ObjectSingleListAdapter1s mKeyAdapter;
	private ListNameAdapter commListAdapter ;
	private CommonRequest mCommonRequest;
	private List<District>  mDistricts;
	private String location;

	/**
	 * 初始化城区数据
	 */
	private void getDistrictList() {
		String token = PreferenceUtils.readStrConfig("token",getContext(),"");
		// The city id falls back to 159 when none is stored.
		mCommonRequest.getDistrictList("" + PreferenceUtils.readIntConfig("cityid",getContext(),159), token, DistrictList.class, new OkHttpCallback<DistrictList>() {

			@Override
			public void onResponse(HttpResponse<DistrictList> response) {
				// Only HTTP 200 counts as success. Any other code shows the same network error as
				// a failed call.
				if (response.response.code() == 200) {
					mDistricts = response.result.getDistrictList();
					// The adapter is created and attached on the first load. Later loads only swap
					// its data.
					if(mDistrictAdapter == null) {
						mDistrictAdapter = new AreaFilterDistrictAdapter1(getContext(), response.result.getDistrictList());
						mDistrictList.setAdapter(mDistrictAdapter);
					}else{
						mDistrictAdapter.setDataSource(response.result.getDistrictList());
					}
				} else {
					AlertToast(R.string.network_error);
				}
			}

			@Override
			public void onFailure(Call call, IOException e) {
				AlertToast(R.string.network_error);
			}
		});
	}
	private void getBusinessList(int districtId) {
		String token = PreferenceUtils.readStrConfig("token",getContext(),"");
		mCommonRequest.getBusinessList(Integer.toString(districtId), token, BusinessList.class, new OkHttpCallback<BusinessList>() {

			@Override
			public void onResponse(HttpResponse<BusinessList> response) {
				if (response.response.code() == 200) {
					// The business list stays hidden until a district's businesses load
					// successfully.
					mBusinessList.setVisibility(View.VISIBLE);
					if(mBusinessAdapter == null) {
						mBusinessAdapter = new AreaFilterBusinessAdapter1(getContext(), response.result.getBusinesslist());
						mBusinessList.setAdapter(mBusinessAdapter);
					}else{
						mBusinessAdapter.setDataSource(response.result.getBusinesslist());
					}

				} else {
					Toast.makeText(getContext(), R.string.network_error, Toast.LENGTH_LONG).show();
				}
			}

			@Override
			public void onFailure(Call call, IOException e) {
				Toast.makeText(getContext(), R.string.network_error, Toast.LENGTH_LONG).show();
			}
		});
	}
	private ListView mBusinessList;
	private ListView mDistrictList;
	AreaFilterBusinessAdapter1 mBusinessAdapter;
	AreaFilterDistrictAdapter1 mDistrictAdapter;
	private void setDepartmentPrarms() {
	}
	public static void setEditTextInhibitInputSpace(EditText editText){

		InputFilter filter=new InputFilter() {

			@Override
			public CharSequence filter(CharSequence source, int start,
									   int end, Spanned dest, int dstart, int dend) {
				// Only a source that is exactly one space is dropped. Longer inserts, such as
				// pasted text, keep their spaces. Returning null accepts the input as typed.
				if(source.equals(" ")){ //不允许输入空格
					return "";
				}
				return null;
			}
		};

		// setFilters replaces any filters already set on the EditText, such as a length limit.
		editText.setFilters(new InputFilter[]{filter});
	}
	private void showPasteOptionPopup(EditText view) {
		// 1. 创建 PopupWindow 的布局
		LayoutInflater inflater = LayoutInflater.from(getContext());
		View popupView = inflater.inflate(R.layout.pop_niantie, null);

		// 2. 创建 PopupWindow
		int width = LinearLayout.LayoutParams.WRAP_CONTENT;
		int height = LinearLayout.LayoutParams.WRAP_CONTENT;
		final PopupWindow popupWindow = new PopupWindow(popupView, width, height);
		popupWindow.setElevation(10); // 阴影效果
		popupWindow.setOutsideTouchable(true); // 外部可触摸关闭
		// Being focusable also lets the back key close the popup.
		popupWindow.setFocusable(true);

		// 3. 设置按钮的点击事件
		TextView btnPaste = popupView.findViewById(R.id.btn_popup_paste);

		// 粘贴 (Paste) 功能
		btnPaste.setOnClickListener(v -> {
			// 从系统剪贴板中获取文本并设置到 EditText
			performPasteAction(view);
			popupWindow.dismiss(); // 操作后关闭 PopupWindow
		});

		// 4. 显示 PopupWindow，位于 EditText 下方
		popupWindow.showAsDropDown(view, 0, 10);
	}

	/**
	 * 执行粘贴操作：从系统剪贴板获取文本并填入 EditText
	 * @param view 要设置文本的 EditText
	 */
	private void performPasteAction(EditText view) {
		// 1. 获取系统剪贴板管理器
		ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);

		// 2. 检查剪贴板中是否有内容，并获取第一个剪贴项
		ClipData primaryClip = clipboard.getPrimaryClip();

		// Only the first clip item is used. A missing clip, an empty clip or an item without text
		// leaves the EditText unchanged.
		if (primaryClip != null && primaryClip.getItemCount() > 0) {
			// 3. 获取文本内容
			ClipData.Item item = primaryClip.getItemAt(0);

			// 剪贴项可能不含文本
			CharSequence pasteData = item.getText();

			// Pasting replaces the whole text of the field instead of inserting at the cursor.
			if (pasteData != null) {
				// 4. 将剪贴板内容设置到 EditText
				view.setText(pasteData.toString());
			}
		}
	}

	@Override
	public void callback(int type, int num) {
	}
	/**
	 * Filter chips. Tapping one toggles it, rewrites the video, key, VR and picture filters, and
	 * reloads.
	 */
	class STypeAdapter extends RecyclerView.Adapter<STypeAdapter.MyViewHolder> {
		private ArrayList<BaseObject> lists ;

		public STypeAdapter(ArrayList<BaseObject> lists) {
			this.lists = lists;
		}

		public List<BaseObject> getData() {
			return lists;
		}

		@Override
		public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text_bg, parent, false);
			return new MyViewHolder(view);
		}

		@Override
		public void onBindViewHolder(MyViewHolder holder, final int position) {
			final BaseObject baseObject = lists.get(position);
			((MyViewHolder) holder).name.setText(baseObject.name);
			// id doubles as the chip's on/off flag: 1 is selected, 0 is not.
			if(baseObject.id == 0){
				holder.name.setTextColor(getResources().getColor(R.color.textc));
				holder.name.setBackgroundResource(R.drawable.rect_gray_border2);
			}else{
				holder.name.setTextColor(getResources().getColor(R.color.dhzjcolor));
				holder.name.setBackgroundResource(R.drawable.rect_green_border_fill1);
			}
			((MyViewHolder) holder).name.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// Only 0 and 1 are toggled. Any other id keeps its value, counts as off in the
					// loop below, and the search still refreshes.
					if(baseObject.id == 0){
						baseObject.id = 1;
						notifyDataSetChanged();
					}else if(baseObject.id == 1){
						baseObject.id = 0;
						notifyDataSetChanged();
					}
					// Every chip is re-read after each tap, so the video, key, VR and picture
					// filters in mSearchParam, and the video and key adapters, are rewritten from
					// the whole list, not only from the tapped chip. Names other than these four
					// leave the search as it is.
					for (BaseObject bb : lists){
						if(bb.id == 1){
							if("有视频".equals(bb.name)){
								mSpType = 1;
								mSearchParam.has_video = 1;
								if (mSpAdapter != null) {
									mSpAdapter.updateStatusUI(1);
								}
								if(commListAdapter != null){
									commListAdapter.updateUISel("有无视频");
								}
							}else if("有钥匙".equals(bb.name)){
								mKeyType = "有";
								mSearchParam.is_key = "有";
								if (mKeyAdapter != null) {
									mKeyAdapter.updateStatusUI(1);
								}
								if(commListAdapter != null){
									commListAdapter.updateUISel("钥匙");
								}
							}else if("有VR".equals(bb.name)){
								mSearchParam.is_panorama = 1;
							}else if("有图片".equals(bb.name)){
								mSearchParam.if_pic = 1;
							}
						}else{
							// Clearing video or key sets the field to null, but clearing VR or
							// picture sets it to 0, so the two pairs are sent differently when
							// off.
							if("有视频".equals(bb.name)){
								mSpType = null;
								mSearchParam.has_video = null;
								if (mSpAdapter != null) {
									mSpAdapter.updateStatusUI(0);
								}
								if(commListAdapter != null){
									commListAdapter.removeUISel("有无视频");
								}
							}else if("有钥匙".equals(bb.name)){
								mKeyType = null;
								mSearchParam.is_key = null;
								if (mKeyAdapter != null) {
									mKeyAdapter.updateStatusUI(0);
								}
								if(commListAdapter != null){
									commListAdapter.removeUISel("钥匙");
								}
							}else if("有VR".equals(bb.name)){
								mSearchParam.is_panorama = 0;
							}else if("有图片".equals(bb.name)){
								mSearchParam.if_pic = 0;
							}
						}

					}
					refreshData();
				}
			});
		}

		@Override
		public int getItemCount() {
			return lists.size();
		}

		class MyViewHolder extends RecyclerView.ViewHolder {

			TextView name;

			private MyViewHolder(View view) {
				super(view);
				name = (TextView) view.findViewById(R.id.name);
			}
		}
	}
	/**
	 * House list with single-select and multi-select by uuid, plus a swipe menu on each row.
	 */
	class HouseListAdapter66 extends BaseListAdapter<GetHouseListResult.HouseInfo> {
		private List<GetHouseListResult.HouseInfo> selectedHouse = new ArrayList<>();
		private HouseRequest mHouseRequest;
		private String mCategory;
		private RequestOptions options;

		public HouseListAdapter66(Context context,
								  List<GetHouseListResult.HouseInfo> houselist,String category) {
			super(context, houselist);
			this.mCategory = category;
			mHouseRequest = new HouseRequest(mContext);
			options = new RequestOptions();
			// Every photo gets corners rounded with an 8 px radius.
			options = RequestOptions.bitmapTransform(new RoundedCorners(8));
			// Writes the fragment-level isTp, so each new adapter overwrites the flag that getView
			// reads.
			isTp = PreferenceUtils.readBoolConfig("if_open_tp_houzhui",mContext,false);
		}
		public void updateInitUI(List<GetHouseListResult.HouseInfo>  listt) {
			// A null or empty list leaves the current selection as it is instead of clearing it.
			if(listt != null && listt.size()>0){
				selectedHouse.clear();
				selectedHouse.addAll(listt);
				notifyDataSetChanged();
			}
		}
		public void updateSingleUI(int position) {
			// The position is stored before the range check, so -1 or an index past the end is
			// still recorded while the selection is left alone.
			this.setPosition(position);
			if (position > mDatas.size() - 1 || position == -1) {
				return;
			}
			GetHouseListResult.HouseInfo purchase = mDatas.get(position);
			// Single-select: picking a new house replaces the whole selection, and tapping the
			// selected one leaves nothing selected.
			if (!getSelectedUUid().contains(purchase.getUuid())) {
				selectedHouse.clear();
				selectedHouse.add(purchase);
			} else {
				selectedHouse.remove(getSelectedPositionHouse(purchase
						.getUuid()));
			}
			notifyDataSetChanged();
		}

		/**
		 * Returns the live selection list, so changes made by the caller change which rows are
		 * highlighted.
		 */
		public List<GetHouseListResult.HouseInfo> getSelectedHouse() {
			return selectedHouse;
		}

		@Override
		public void updateUI(int position) {
			if (position > mDatas.size() - 1 || position == -1) {
				return;
			}
			GetHouseListResult.HouseInfo purchase = mDatas.get(position);
			// Multi-select: toggles this house in or out without touching the others. Houses are
			// matched by uuid, not by object identity.
			if (!getSelectedUUid().contains(purchase.getUuid())) {
				selectedHouse.add(purchase);
			} else {
				selectedHouse.remove(getSelectedPositionHouse(purchase
						.getUuid()));
			}
			notifyDataSetChanged();
		}

		/**
		 * Returns null when no selected house has this uuid. Callers reach it only after
		 * getSelectedUUid() has confirmed a match. uuid must not be null.
		 */
		private GetHouseListResult.HouseInfo getSelectedPositionHouse(String uuid) {
			for (GetHouseListResult.HouseInfo item : selectedHouse) {
				if (uuid.equals(item.getUuid())) {
					return item;
				}
			}
			return null;
		}

		public void setDataSource(List<GetHouseListResult.HouseInfo> data, String category) {
			this.mCategory = category;
			super.setDataSource(data);
		}

		@Override
		public View getView(final int position, View convertView,
							ViewGroup parent) {
			ViewHolder holder = null;
			View view = null;
			// The holder is kept in the view's tag, so fields are injected only once per inflated
			// row and reused rows skip inflation.
			if (convertView == null) {
				holder = new ViewHolder();
				view = LayoutInflater.from(mContext).inflate(
						R.layout.item_newhouselist66, null);

				// xUtils fills the @ViewInject fields of the holder from the inflated row.
				x.view().inject(holder, view);

				view.setTag(holder);
			} else {
				view = convertView;
				holder = (ViewHolder) view.getTag();
			}
			final GetHouseListResult.HouseInfo houseInfo = mDatas.get(position);
			holder.houseTitle.setText(
					(!TextUtils.isEmpty(houseInfo.communityName) )?houseInfo.communityName:houseInfo.getTitle()
			);
			// 房源头图
			String imgUrl = houseInfo.img_url;
			{
				// The "!t200" suffix is appended only when the if_open_tp_houzhui preference read
				// in the constructor is off.
				if(!isTp){
					imgUrl += "!t200";
				}
			}
			Glide.with(mContext).load(PictureUtils.buildGlideUrl(imgUrl)).placeholder(R.mipmap.zhanweitu1).error(R.mipmap.zhanweitu1).apply(options).into(holder.photo);
			// Joins room type, area, floor and direction with " | ". For example, "3室2厅", "89",
			// "5", "18" and "南" give "3室2厅 | 89㎡ | 5/18层 | 南". The floor is shown only when both
			// the floor name and the total are present.
			String line1 = "";
			if(!TextUtils.isEmpty(houseInfo.getRoomType())){
				line1 = houseInfo.getRoomType();
			}

			if (!TextUtils.isEmpty(line1)) {
				if (!TextUtils.isEmpty(houseInfo.getArchSquare())) {
					line1 += " | " + houseInfo.getArchSquare() + "㎡";
				}
			} else {
				if (!TextUtils.isEmpty(houseInfo.getArchSquare())) {
					line1 += houseInfo.getArchSquare() + "㎡";
				}
			}
			if(!TextUtils.isEmpty(houseInfo.getFloorName())
					&& !TextUtils.isEmpty(houseInfo.total_floor)) {
				line1 += " | " + houseInfo.getFloorName() + "/"
						+ houseInfo.total_floor + "层";
			}

			if (!TextUtils.isEmpty(houseInfo.direction)) {
				line1 += " | " + houseInfo.direction;
			}

			// 去掉开头多余的分隔符
			line1 = line1.startsWith(" | ") ? line1.substring(3) : line1;
			// With no room type and no area, the string starts with " | ", which is cut off above,
			// so " | 5/18层" becomes "5/18层".
			holder.houseDetail.setText(line1);
			{
				//核盘人：   核盘时间：
				String orgname = "";
				String veritime = "";
				// Only "verify" assigners count, and the last one with a non-empty value wins, so
				// the name and the time may come from different assigners.
				if(houseInfo.assigners != null && houseInfo.assigners.size()>0){
					for (GetHouseListResult.HouseInfo.Assigners aa : houseInfo.assigners){
						if("verify".equals(aa.category) && !TextUtils.isEmpty(aa.org_full)){
							orgname = aa.org_full;
						}
						if("verify".equals(aa.category) && !TextUtils.isEmpty(aa.created_at)){
							veritime = aa.created_at;
						}
					}
				}
				// Only the exact value "tianjin" switches the labels to the entry wording. Any
				// other value, including null, uses the verify wording.
				if("tianjin".equals(location)){
					//录入人：   录入时间：
					holder.hpr.setText("录入人：" + orgname);
					holder.hptime.setText("录入时间：" + initTime(veritime));
				}else{
					holder.hpr.setText("核盘人：" + orgname);
					holder.hptime.setText("核盘时间：" + initTime(veritime));
				}
			}
			holder.addressinfo.setText(houseInfo.source_address_info);
			holder.houseDetail1.setText(houseInfo.door_detail);
			final GetHouseListResult.HouseInfo.Tags tags = houseInfo.tags;
			if (!TextUtils.isEmpty(houseInfo.panorama_url)) {
				holder.imavr.setVisibility(View.VISIBLE);
			} else {
				holder.imavr.setVisibility(View.GONE);
			}
            if (tags != null) {
                holder.imgvideo.setVisibility(tags.is_video ? View.VISIBLE : View.GONE);
                // The left margin spaces the video icon away from the VR icon shown next to it.
                if (!TextUtils.isEmpty(houseInfo.panorama_url)) {
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.imgvideo.getLayoutParams();
                    params.leftMargin = (int) mContext.getResources().getDimension(R.dimen.margin_8);
                    holder.imgvideo.setLayoutParams(params);
                }
            }
            if(houseInfo.book_mark){
                holder.housecollect.setVisibility(View.VISIBLE);
            }else{
                holder.housecollect.setVisibility(View.GONE);
            }
			// Rows are recycled, so the background is reset on every bind from the current
			// selection.
			if (getSelectedUUid().contains(houseInfo.getUuid())) {
				holder.ll_content.setBackgroundResource(R.drawable.bg_listitemchecked);
			} else {
				holder.ll_content.setBackgroundResource(R.drawable.bg_listitem);
			}
			holder.swipeleft.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					//展开侧滑菜单
					binding.list.smoothOpenMenu(position);
				}
			});
			return view;
		}
		private String initTime(String time){
			if(TextUtils.isEmpty(time))return "";
			// Strings of 11 or more characters keep only their first 10, so a 19-character
			// timestamp becomes its first 10 characters. Shorter strings pass through whole.
			if(time.length() >= 11){
				return time.substring(0,10);
			}
			return time;
		}

		/**
		 * Builds a fresh list on every call, and getView calls it once per row, so each bind scans
		 * the whole selection.
		 */
		public List<String> getSelectedUUid() {
			List<String> uuids = new ArrayList<>();
			for (GetHouseListResult.HouseInfo item : selectedHouse) {
				uuids.add(item.getUuid());
			}
			return uuids;
		}

		class ViewHolder {
			@ViewInject(R.id.houseTitle)
			TextView houseTitle; // 标题
			@ViewInject(R.id.houseDetail)
			TextView houseDetail; // 房源描述
			@ViewInject(R.id.houseDetail1)
			TextView houseDetail1; // 房源描述1
			@ViewInject(R.id.addressinfo)
			TextView addressinfo; // 小区描述
			@ViewInject(R.id.photo)
			ImageView photo;// 头图
			@ViewInject(R.id.imgvr)
			ImageView imavr;
			// 房源属性标签
			@ViewInject(R.id.imgvideo)
			ImageView imgvideo; // 视频
			@ViewInject(R.id.im_collect)
			ImageView housecollect;
			@ViewInject(R.id.swipeleft)
			ImageView swipeleft;

			@ViewInject(R.id.hptime)
			TextView hptime;
			@ViewInject(R.id.hpr)
			TextView hpr;

			@ViewInject(R.id.ll_content)
			LinearLayout ll_content;


		}
	}
	/**
	 * Sort options. Tapping one sets the order and direction, closes the sort popup and reloads.
	 */
	class RecyInfoAdapter extends RecyclerView.Adapter<RecyInfoAdapter.MyViewHolder> {
		private ArrayList<HouseSortBean> lists ;

		public RecyInfoAdapter(ArrayList<HouseSortBean> lists) {
			this.lists = lists;
		}

		@Override
		public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text_px, parent, false);
			return new MyViewHolder(view);
		}

		@Override
		public void onBindViewHolder(MyViewHolder holder, final int position) {
			final HouseSortBean houseSortBean = lists.get(position);
			((RecyInfoAdapter.MyViewHolder) holder).name.setText(houseSortBean.title);
			if(houseSortBean.isSelected){
				holder.name.setTextColor(getResources().getColor(R.color.dhzjcolor));
			}else{
				holder.name.setTextColor(getResources().getColor(R.color.black));
			}
			((RecyInfoAdapter.MyViewHolder) holder).name.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// Rows with an empty title do nothing when tapped.
					if(!"".equals(houseSortBean.title)){
						for (HouseSortBean bean : lists){
							bean.isSelected = false;
						}
						// The sort key and direction come from the tapped row, and only that row
						// stays marked as selected.
						mSearchParam.order = houseSortBean.key;
						mSearchParam.direction_x = houseSortBean.value;
						houseSortBean.isSelected = true;
						notifyDataSetChanged();

						// Assumes pxPopWindow has already been created. The popup closes before
						// the list reloads.
						pxPopWindow.dismiss();
						refreshData();
					}
				}
			});
		}

		@Override
		public int getItemCount() {
			return lists.size();
		}

		class MyViewHolder extends RecyclerView.ViewHolder {

			TextView name;

			private MyViewHolder(View view) {
				super(view);
				name = (TextView) view.findViewById(R.id.name);
			}
		}
	}
}
