/*
 * Lists contact phone entries, each showing a name (masked as "***" unless the entry allows it), a
 * phone attribute, and optional call and view buttons. Two adapter-wide flags set whether the call
 * and view buttons may appear at all, and setData or setDataSource replace the list the rows are
 * drawn from. A button tap records its row in mPosition and forwards the row and the clicked view
 * id to the registered EventCallBack; the host can then read that row back through
 * getPositionItem.
 */
package com.melmerio.agent.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.entity.Mobile;
import com.melmerio.agent.utils.OkHttpUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class NhMobileListAdapter extends BaseListAdapter<Mobile>{

	EventCallBack eventCallBack;
	
	public interface EventCallBack{
		public void callback(int pPosition,int pEventID);
	}
	
	protected Context mContext;
	/**
	 * Row of the last call or view tap; -1 means no row has been tapped yet.
	 */
	protected int mPosition=-1;
	private List<Mobile> mobileList;
	private boolean if_view_mobile;
	private boolean if_mobile;

	public NhMobileListAdapter(Context pContext, boolean if_view_mobile, boolean if_mobile, List<Mobile> pList) {
		super(pContext, pList);
		this.mContext=pContext;
		this.mobileList = pList;
		this.if_view_mobile = if_view_mobile;
		this.if_mobile = if_mobile;
	}
	
	public void setEventCallBack(EventCallBack pCallBack){
		this.eventCallBack=pCallBack;
	}
	
	
	/**
	 * Swaps in the list and both flags together, then rebinds the visible rows.
	 */
	public void setData(boolean if_view_mobile, boolean if_mobile, List<Mobile> pList){
		this.mobileList = pList;
		this.if_view_mobile = if_view_mobile;
		this.if_mobile = if_mobile;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mobileList==null?0:mobileList.size();
	}

	@Override
	public Mobile getPositionItem() {
		// Returns the last tapped entry, or null when there has been no tap or the list has since
		// become shorter.
		return this.mPosition >= 0 && this.mPosition < mobileList.size()?mobileList.get(this.mPosition):null;
	}


	@Override
	public void updateUI(int pIndex) {
	}

	@Override
	public void setDataSource(List<Mobile> pData) {
		// Rows are drawn from a copy that leaves out entries whose mobile is "0", while the base
		// class receives the unfiltered list; an empty or null input gives an empty row list.
		List<Mobile> newList = new ArrayList<>();
		if(pData!=null && pData.size()>0){
			for (Mobile mobile : pData){
				if(!"0".equals(mobile.mobile)) newList.add(mobile);
			}
		}
		this.mobileList = newList;
		super.setDataSource(pData);
	}

	@Override
	public View getView(final int position, View pConvertView, ViewGroup pParent) {
		View view = null;
		final ViewHolder holder;
		if (pConvertView == null) {
			holder = new ViewHolder();
			view = LayoutInflater.from(mContext).inflate(R.layout.item_mobile,null);
			x.view().inject(holder,view);
			view.setTag(holder);
		} else {
			view = pConvertView;
			holder = (ViewHolder) view.getTag();
		}
		final Mobile date = this.mobileList.get(position);
		// The name is shown only when this entry permits it; a null or empty username becomes
		// blank text.
		if(date.if_view_client_name){
			holder.name.setText(TextUtils.isEmpty(date.username)?"":date.username);
		}else{
			holder.name.setText("***");
		}
		holder.role.setText(date.phone_attr);

		// The call button needs both the adapter-wide flag and the entry's own if_call.
		if(this.if_mobile && date.if_call){
			holder.call.setVisibility(View.VISIBLE);
			// The icon is swapped by isSafety only when the global flag is set; otherwise the
			// image already on the view is kept.
			if(OkHttpUtil.isHasSafety){
				if(date.isSafety){
					holder.call.setImageResource(R.mipmap.mobile_call1);
				}else {
					holder.call.setImageResource(R.mipmap.jb);
				}
			}
		}else{
			// INVISIBLE rather than GONE keeps the row layout the same width whether or not the
			// button shows.
			holder.call.setVisibility(View.INVISIBLE);
		}
		if(this.if_view_mobile){
			holder.see.setVisibility(View.VISIBLE);
		}else{
			holder.see.setVisibility(View.INVISIBLE);
		}


		// A new listener is made on each bind, so it captures this row's position and a recycled
		// view never reports its earlier row.
		View.OnClickListener listener=new View.OnClickListener() {
			
			@Override
			public void onClick(View pView) {
				switch (pView.getId()) {
				case R.id.call:
					mPosition=position;
					if(eventCallBack!=null){
						eventCallBack.callback(position, pView.getId());
					}
					break;
				case R.id.see:
					mPosition=position;
					if(eventCallBack!=null){
						eventCallBack.callback(position, pView.getId());
					}
					break;
				default:
					break;
				}
			}
		};
		holder.see.setOnClickListener(listener);
		holder.call.setOnClickListener(listener);
		return view;
	}



	/**
	 * Fields are filled by xUtils view injection from the ids in the annotations.
	 */
	class ViewHolder{
		@ViewInject(R.id.call)
		ImageView call;
		@ViewInject(R.id.name)
		TextView name;
		@ViewInject(R.id.role)
		TextView role;
		@ViewInject(R.id.see)
		ImageView see;
	}

}
