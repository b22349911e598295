package com.melmerio.agent.activity.house.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.client.adapter.ListNameAdapter;
import com.melmerio.agent.adapter.ObjectSingleListAdapter1s;
import com.melmerio.agent.entity.BaseObject;
import com.melmerio.agent.entity.HouseSearchParamNew;
import com.melmerio.agent.entity.HouseSortBean;
import com.melmerio.agent.fragment.BaseFragment;
import java.util.ArrayList;
import java.util.List;

public class RentHouseFragmentN extends BaseFragment {
    private PopupWindow pxPopWindow;
    private HouseSearchParamNew mSearchParam = new HouseSearchParamNew();

    /**
     * A new popup is built on each call. Being focusable and outside-touchable, it closes when the
     * user taps elsewhere.
     */
    private void showPasteOptionPopup(EditText view) {
        View popupView = LayoutInflater.from(getContext()).inflate(R.layout.pop_niantie, null);
        PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setElevation(10f);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);

        TextView pasteButton = popupView.findViewById(R.id.btn_popup_paste);
        pasteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Handle paste action
                performPasteAction(view);
                popupWindow.dismiss();
            }
        });

        // Anchored under the field and offset 10 pixels down.
        popupWindow.showAsDropDown(view, 0, 10);
    }

    /**
     * Only the first clip item is read. An empty clipboard or a non-text item leaves the field as
     * it was.
     */
    private void performPasteAction(EditText view) {
        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = clipboard.getPrimaryClip();
        if (clip != null && clip.getItemCount() > 0) {
            CharSequence clipText = clip.getItemAt(0).getText();
            if (clipText != null) {
                // This replaces the whole field content rather than inserting at the cursor.
                view.setText(clipText.toString());
            }
        }
    }

    private ObjectSingleListAdapter1s mSpAdapter;

    private ObjectSingleListAdapter1s mKeyAdapter;
    private String mKeyType;
    private Integer mSpType;
    private ListNameAdapter commListAdapter;

    class STypeAdapter extends RecyclerView.Adapter<STypeAdapter.MyViewHolder> {

        private ArrayList<BaseObject> lists;
        public STypeAdapter(ArrayList<BaseObject> lists) {
            this.lists = lists;
        }

        /**
         * This returns the live list, so toggles made here are visible to callers holding it.
         */
        public List<BaseObject> getData() {
            return lists;
        }

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text_bg, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
            BaseObject r = lists.get(position);
            holder.name.setText(r.name);

            // The colours follow the same 0/1 flag the click handler flips, so the rebind after
            // notifyDataSetChanged shows the new state.
            if (r.id == 0) {
                holder.name.setTextColor(getResources().getColor(R.color.textc));
                holder.name.setBackgroundResource(R.drawable.rect_gray_border2);
            }else{
                holder.name.setTextColor(getResources().getColor(R.color.dhzjcolor));
                holder.name.setBackgroundResource(R.drawable.rect_green_border_fill1);
            }

            holder.name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The id field doubles as the selection flag here: 0 is unselected and 1 is
                    // selected. Any other id is left unchanged by a tap, although it still
                    // triggers the resync and refresh below.
                    if (r.id == 0) {
                        r.id = 1;
                        notifyDataSetChanged();
                    }else if (r.id == 1) {
                        r.id = 0;
                        notifyDataSetChanged();
                    }

                    // Sync the search params and the related filter adapters with every item's state
                    for (BaseObject d : lists) {
                        // Every item is re-applied, not just the tapped one, so the other adapters
                        // get updateStatusUI again for untouched items too. Items whose name
                        // matches none of the four labels change no parameter.
                        if (d.id == 1) {
                            if ("有视频".equals(d.name)) {
                                mSpType = 1;
                                mSearchParam.has_video =  mSpType;
                                if (mSpAdapter != null) {
                                    mSpAdapter.updateStatusUI(1);
                                }

                                if (commListAdapter!=null) {
                                    commListAdapter.updateUISel("有无视频");
                                }
                            }else if ("有钥匙".equals(d.name)) {
                                mKeyType = "有";
                                mSearchParam.is_key =  mKeyType;
                                if (mKeyAdapter != null) {
                                    mKeyAdapter.updateStatusUI(1);
                                }
                                if (commListAdapter!=null) {
                                    commListAdapter.updateUISel("钥匙");
                                }
                            }else if("有VR".equals(d.name)){
                                mSearchParam.is_panorama = 1;
                            }else if("有图片".equals(d.name)){
                                mSearchParam.if_pic = 1;
                            }
                        } else {
                            if ("有视频".equals(d.name)) {
                                // Clearing sets has_video and is_key to null, while is_panorama
                                // and if_pic are set to 0 instead.
                                mSpType = null;
                                mSearchParam.has_video =  mSpType;
                                if (mSpAdapter != null) {
                                    mSpAdapter.updateStatusUI(0);
                                }

                                if (commListAdapter!=null) {
                                    commListAdapter.removeUISel("有无视频");
                                }
                            }else if ("有钥匙".equals(d.name)) {
                                mKeyType = null;
                                mSearchParam.is_key =  mKeyType;
                                if (mKeyAdapter != null) {
                                    mKeyAdapter.updateStatusUI(0);
                                }
                                if (commListAdapter!=null) {
                                    commListAdapter.removeUISel("钥匙");
                                }
                            }else if("有VR".equals(d.name)){
                                mSearchParam.is_panorama = 0;
                            }else if("有图片".equals(d.name)){
                                mSearchParam.if_pic = 0;
                            }
                        }
                    }
                    // This reloads after every toggle, including taps that changed no id.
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

            private MyViewHolder(@NonNull View itemView) {
                super(itemView);
                name = itemView.findViewById(R.id.name);
            }
        }
    }
    /**
     * A single-choice sort list. The chosen bean's key and value become the search order and
     * direction.
     */
    class RecyInfoAdapter extends RecyclerView.Adapter<RecyInfoAdapter.MyViewHolder> {

        private ArrayList<HouseSortBean> lists;
        public RecyInfoAdapter(ArrayList<HouseSortBean> lists) {
            this.lists = lists;
        }

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text_px, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
            HouseSortBean r = lists.get(position);
            holder.name.setText(r.title);

            if (r.isSelected) {
                holder.name.setTextColor(getResources().getColor(R.color.dhzjcolor));
            } else {
                holder.name.setTextColor(getResources().getColor(R.color.black));
            }
            holder.name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An item with an empty title does nothing on tap: no selection change, no
                    // dismissal and no reload.
                    if (!"".equals(r.title)) {
                        // Clear every flag before marking the tapped one, so at most one sort
                        // option stays selected.
                        for (HouseSortBean bean :lists) {
                            bean.isSelected = false;
                        }
                        mSearchParam.order = r.key;
                        mSearchParam.direction_x = r.value;
                        r.isSelected = true;
                        notifyDataSetChanged();
                        // Close the sort popup before reloading so the list refreshes under the
                        // chosen order.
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

            private MyViewHolder(@NonNull View itemView) {
                super(itemView);
                name = itemView.findViewById(R.id.name);
            }
        }
    }
}
