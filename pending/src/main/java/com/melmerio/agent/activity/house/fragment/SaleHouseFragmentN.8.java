package com.melmerio.agent.activity.house.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Parcelable;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.client.adapter.ListNameAdapter;
import com.melmerio.agent.activity.house.adapter.HouseListAdapter;
import com.melmerio.agent.activity.kfd.KfdAddActivity;
import com.melmerio.agent.adapter.KfdAdapter;
import com.melmerio.agent.adapter.ObjectSingleListAdapter1s;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.BaseObject;
import com.melmerio.agent.entity.HouseSearchParamNew;
import com.melmerio.agent.entity.HouseSortBean;
import com.melmerio.agent.entity.KfdEntity;
import com.melmerio.agent.entity.KfdParam;
import com.melmerio.agent.fragment.BaseFragment;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.KfdRequest;
import com.melmerio.agent.http.OkHttpCallback;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class SaleHouseFragmentN extends BaseFragment {

    private HouseSearchParamNew mSearchParam = new HouseSearchParamNew();
    private KfdParam kfdParam = new KfdParam();
    private KfdRequest kfdRequest;
    private PopupWindow popWindowKfd;
    private List<KfdEntity.Data> datas = new ArrayList<>();
    private KfdAdapter kfdAdapter;
    private PopupWindow pxPopWindow;
    private ListNameAdapter commListAdapter;


    private void showJfkfd(int position) {
        // Closes any earlier popup before building a new one, so popWindowKfd only ever refers to
        // the one on screen.
        dissmissKfdWindow();

        View vForm = View.inflate(getContext(), R.layout.popwindow_kfdjr, null);
        TextView txtxj = vForm.findViewById(R.id.xj);
        ListView list = vForm.findViewById(R.id.list);
        ImageView cancle = vForm.findViewById(R.id.cancle);
        View viewBlank = vForm.findViewById(R.id.blank);

        TextView txtKfd = vForm.findViewById(R.id.txtkfd);
        txtKfd.setText("仅限加入出售类型的看房单");

        txtxj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent addIntent = new Intent(getContext(), KfdAddActivity.class);
                addIntent.putExtra("index", 1);
                // The house list item must implement Parcelable, or this cast throws
                // ClassCastException.
                addIntent.putExtra("data", (Parcelable) mListAdapter.getData().get(position));
                addIntent.putExtra("category","出售");
                startActivity(addIntent);
                dissmissKfdWindow();
            }
        });

        kfdAdapter = new KfdAdapter(getContext(), datas);
        list.setAdapter(kfdAdapter);

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position1, long id) {
                KfdEntity.Data data = (KfdEntity.Data) kfdAdapter.getItem(position1);
                //添加到该看房单
                String houseId = mListAdapter.getData().get(position).getId() + "";
                for (KfdEntity.Data.SourceInfo sourceInfo : data.sourceInfo) {
                    // Compares numeric ids, while the request below sends the string form. The
                    // outer position is the house row passed to showJfkfd; position1 is the row in
                    // the viewing-list popup.
                    if (sourceInfo.id == mListAdapter.getData().get(position).getId()) {
                        AlertToast("看房单已有该房源");
                        return;
                    }
                }

                bcKfd(data, houseId);
            }
        });


        vForm.measure(0, 0);
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissKfdWindow();
            }
        });
        viewBlank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dissmissKfdWindow();
            }
        });
        popWindowKfd = new PopupWindow(vForm, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popWindowKfd.setAnimationStyle(R.style.AnimationPop);
        // A non-null background lets back or an outside touch dismiss the popup on older platform
        // versions.
        popWindowKfd.setBackgroundDrawable(new BitmapDrawable());
        popWindowKfd.setFocusable(true);
        // Anchored to the decor view, the popup is full width and sits at the bottom of the
        // screen.
        popWindowKfd.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private void bcKfd(KfdEntity.Data data, String houseId) {
        kfdParam.title = data.title;
        kfdParam.content = data.content;
        kfdParam.category = "出售";
        kfdParam.source_ids = new ArrayList<>();
        // The update carries the list's full set of source ids plus the new house, not just the
        // addition. kfdParam is a shared field and is overwritten on every call.
        kfdParam.source_ids.addAll(data.source_ids);
        kfdParam.source_ids.add(houseId);

        kfdRequest = new KfdRequest(getContext());
        kfdRequest.xgkfd(data.id, kfdParam, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                // Success needs both HTTP 200 and a body code of 1000. In any other case, and on
                // network failure, nothing is shown and the popup stays open.
                if (response.response.code() == 200 && response.result.code == 1000) {
                    AlertToast("已添加成功");
                    dissmissKfdWindow();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    private void getKfd(int position) {
        kfdRequest = new KfdRequest(getContext());
        kfdRequest.getKfd("出售", KfdEntity.class, new OkHttpCallback<KfdEntity>() {
            @Override
            public void onResponse(HttpResponse<KfdEntity> response) throws IOException {
                if (response.response.code() == 200) {
                    // The list is replaced only on HTTP 200, and the popup is opened only after
                    // that. datas is the same list instance that showJfkfd hands to the new
                    // KfdAdapter.
                    datas.clear();
                    datas.addAll(response.result.data);
                    showJfkfd(position);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    class STypeAdapter extends RecyclerView.Adapter<STypeAdapter.MyViewHolder> {

        private ArrayList<BaseObject> lists;

        class MyViewHolder extends RecyclerView.ViewHolder {
            TextView name;

            private MyViewHolder(View itemView) {
                super(itemView);
                name = itemView.findViewById(R.id.name);
            }
        }

        public STypeAdapter(ArrayList<BaseObject> lists) {
            this.lists = lists;
        }

        public List<BaseObject> getData() {
            return lists;
        }

        @Override
        public STypeAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text_bg, parent, false);
            STypeAdapter.MyViewHolder myViewHolder = new STypeAdapter.MyViewHolder(view);
            return myViewHolder;
        }

        @Override
        public void onBindViewHolder(STypeAdapter.MyViewHolder holder, int position) {
            final BaseObject baseObject = lists.get(position);
            holder.name.setText(baseObject.name);
            // Styling follows the same flag: id 0 is drawn grey, and any other value is drawn as
            // selected.
            if (baseObject.id == 0) {
                holder.name.setTextColor(getResources().getColor(R.color.textc));
                holder.name.setBackgroundResource(R.drawable.rect_gray_border2);
            } else {
                holder.name.setTextColor(getResources().getColor(R.color.dhzjcolor));
                holder.name.setBackgroundResource(R.drawable.rect_green_border_fill1);
            }
            holder.name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The id field doubles as the selection flag here: 0 means off and 1 means on.
                    // Any other id is left unchanged by a tap, but the filters are still
                    // recomputed and the list is still refreshed.
                    if (baseObject.id == 0) {
                        baseObject.id = 1;
                        notifyDataSetChanged();
                    } else if (baseObject.id == 1) {
                        baseObject.id = 0;
                        notifyDataSetChanged();
                    }
                    // Every tag is re-read on each tap, not just the one tapped. That way each
                    // filter follows its tag's current state, and turning a tag off clears what
                    // turning it on had set.
                    for (BaseObject listsBean : lists) {
                        if (listsBean.id == 1) {
                            if ("有视频".equals(listsBean.name)) {
                                // mSpType and mKeyType mirror has_video and is_key. The separate
                                // video and key adapters and the selected-filter labels are
                                // updated here too, so the three views stay in step.
                                mSpType = 1;
                                mSearchParam.has_video = 1;
                                if (mSpAdapter != null) {
                                    mSpAdapter.updateStatusUI(1);
                                }
                                if (commListAdapter != null) {
                                    commListAdapter.updateUISel("有无视频");
                                }
                            } else if ("有钥匙".equals(listsBean.name)) {
                                mKeyType = "有";
                                mSearchParam.is_key = "有";
                                if (mKeyAdapter != null) {
                                    mKeyAdapter.updateStatusUI(1);
                                }
                                if (commListAdapter != null) {
                                    commListAdapter.updateUISel("钥匙");
                                }

                            } else if ("有VR".equals(listsBean.name)) {
                                mSearchParam.is_panorama = 1;
                            } else if ("有图片".equals(listsBean.name)) {
                                mSearchParam.if_pic = 1;
                            }
                        } else {
                            // Turning a tag off sets has_video and is_key to null, but sets
                            // is_panorama and if_pic to 0. Keep this asymmetry in mind when adding
                            // a new tag.
                            if ("有视频".equals(listsBean.name)) {
                                mSpType = null;
                                mSearchParam.has_video = null;
                                if (mSpAdapter != null) {
                                    mSpAdapter.updateStatusUI(0);
                                }
                                if (commListAdapter != null) {
                                    commListAdapter.removeUISel("有无视频");
                                }
                            } else if ("有钥匙".equals(listsBean.name)) {
                                mKeyType = null;
                                mSearchParam.is_key = null;

                                if (mKeyAdapter != null) {
                                    mKeyAdapter.updateStatusUI(0);
                                }
                                if (commListAdapter != null) {
                                    commListAdapter.removeUISel("钥匙");
                                }
                            } else if ("有VR".equals(listsBean.name)) {
                                mSearchParam.is_panorama = 0;
                            } else if ("有图片".equals(listsBean.name)) {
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
    }

    class RecyInfoAdapter extends RecyclerView.Adapter<RecyInfoAdapter.MyViewHolder> {

        private ArrayList<HouseSortBean> lists;

        public RecyInfoAdapter(ArrayList<HouseSortBean> lists) {
            this.lists = lists;
        }

        @Override
        public RecyInfoAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text_px, parent, false);
            MyViewHolder myViewHolder = new MyViewHolder(view);
            return myViewHolder;
        }

        @Override
        public void onBindViewHolder(RecyInfoAdapter.MyViewHolder holder, int position) {
            final HouseSortBean house = lists.get(position);
            holder.name.setText(house.title);
            if (house.isSelected) {
                holder.name.setTextColor(getResources().getColor(R.color.dhzjcolor));
            } else {
                holder.name.setTextColor(getResources().getColor(R.color.black));
            }

            holder.name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //带搜索请求
                    if (!"".equals(house.title)) {
                        // Single choice: every row is cleared before the tapped row is marked, and
                        // its key/value become the sort order and direction.
                        for (HouseSortBean item : lists) {
                            item.isSelected = false;
                        }
                        mSearchParam.order = house.key;
                        mSearchParam.direction_x = house.value;
                        house.isSelected = true;

                        notifyDataSetChanged();
                        // pxPopWindow must already be shown when a row is tapped, since it is
                        // dismissed here without a null check.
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

            private MyViewHolder(View itemView) {
                super(itemView);
                name = itemView.findViewById(R.id.name);
            }
        }
    }

    /**
     * Only a change that is exactly one space is dropped. Pasted text, or text with spaces inside
     * it, passes unchanged.
     */
    public static void setEditTextInhibitInputSpace(EditText editText) {
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (source.equals(" ")) { // 检查是否输入空格
                    return ""; // 返回空字符串以阻止输入空格
                }
                return null; // 返回null以接受其他输入
            }
        };
        // This replaces any filters already on the field, such as a length limit.
        editText.setFilters(new InputFilter[]{filter});
    }

    private void showPasteOptionPopup(EditText editText) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View popupView = inflater.inflate(R.layout.pop_niantie, null);


        // 创建弹出窗口
        PopupWindow popupWindow = new PopupWindow(popupView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        // 可选设置
        popupWindow.setElevation(10f);
        // Outside-touchable plus focusable lets a tap outside the popup close it.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);

        TextView pasteButton = popupView.findViewById(R.id.btn_popup_paste);
        pasteButton.setOnClickListener(v -> {
            performPasteAction(editText);
            popupWindow.dismiss();
        });

        // 根据需要调整 PopupWindow 显示的位置
        popupWindow.showAsDropDown(editText, 0, 10);
    }

    private void performPasteAction(EditText editText) {
        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = clipboard.getPrimaryClip();
        if (clipData != null && clipData.getItemCount() > 0) {
            // clip items holding only a URI or intent have no text
            CharSequence text = clipData.getItemAt(0).getText();
            if (text != null) {
                // The field's whole text is replaced, not inserted at the cursor.
                editText.setText(text.toString());
            }
        }
    }

    private ObjectSingleListAdapter1s mSpAdapter;
    private ObjectSingleListAdapter1s mKeyAdapter;
    /**
     * Null means the video or key filter is off. These values are set together with the matching
     * search parameters in STypeAdapter.
     */
    private Integer mSpType;
    private String mKeyType;

    public HouseListAdapter mListAdapter;

}
