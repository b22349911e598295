package com.melmerio.agent.activity.shangxie.fragment;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Parcelable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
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
import com.melmerio.agent.activity.house.ShareWxActivity;
import com.melmerio.agent.activity.house.adapter.HouseListAdapter;
import com.melmerio.agent.activity.kfd.KfdAddActivity;
import com.melmerio.agent.adapter.KfdAdapter;
import com.melmerio.agent.adapter.ObjectSingleListAdapter1;
import com.melmerio.agent.databinding.FragmentRentHouseBinding;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.BaseObject;
import com.melmerio.agent.entity.GetHouseListResult;
import com.melmerio.agent.entity.HouseSearchParamNew;
import com.melmerio.agent.entity.HouseSortBean;
import com.melmerio.agent.entity.KfdEntity;
import com.melmerio.agent.entity.KfdParam;
import com.melmerio.agent.fragment.BaseFragment;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.KfdRequest;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.utils.PreferenceUtils;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class RentSxFragment extends BaseFragment  {
    private FragmentRentHouseBinding binding;

    public HouseListAdapter mListAdapter;
    private ObjectSingleListAdapter1 mZcgsListAdapter;
    private ObjectSingleListAdapter1 mSpAdapter;
    private ObjectSingleListAdapter1 mKeyAdapter;
    private String mZcgsType;
    private Integer mSpType;
    private String mKeyType;
    private PopupWindow popWindowKfd;
    private KfdAdapter kfdAdapter;
    private KfdRequest kfdRequest;
    private String contentPluss;
    private HouseSearchParamNew mSearchParam = new HouseSearchParamNew();
    private String mCategory = "出租";

    //click share_wx
    private void fxwx(int position) {
        // Builds the share text for this row into contentPluss, which the intent below reads.
        showShare1(position);

        Intent intent = new Intent(getContext(), ShareWxActivity.class);
        intent.putExtra("houseid", ((GetHouseListResult.HouseInfo)mListAdapter.getData().get(position)).getId());
        intent.putExtra("title", ((GetHouseListResult.HouseInfo)mListAdapter.getData().get(position)).communityName);
        intent.putExtra("address", ((GetHouseListResult.HouseInfo)mListAdapter.getData().get(position)).property_address);
        // showShare1 must run before this line because it is what sets contentPluss. Calling it
        // first also means the text matches the row at this position rather than an earlier share.
        intent.putExtra("content", contentPluss);
        intent.putExtra("type", mCategory);
        intent.putExtra("url", ((GetHouseListResult.HouseInfo)mListAdapter.getData().get(position)).img_url);
        startActivity(intent);
    }

    /**
     * Fills contentPluss for the house at position. The usual form is name, layout, area and
     * price, then a rating line, for example "A\n2室1厅 89㎡ 5000\n综合评级: 4". When the stored base_url
     * contains "jinse", the price and rating are dropped and a fixed fee line ends the text
     * instead.
     */
    private void showShare1(int position) {
        String content;
        String inviteCode = "https://erp.example/AppErp/erp/";
        // When no base_url is stored, the fallback above is used, so the "jinse" check then fails.
        String base_url = PreferenceUtils.readStrConfig("base_url", getContext(), inviteCode);
        boolean isBigbang = false;
        if (!TextUtils.isEmpty(base_url) && base_url.contains("jinse")) {
            isBigbang = true;
        }

        // If no user id is stored, 0 is used.
        int userID = PreferenceUtils.readIntConfig("userid", getContext(), 0);
        String url = PreferenceUtils.readStrConfig("share_link", getContext()) +
                ((GetHouseListResult.HouseInfo)mListAdapter.getData().get(position)).getId() + "/a/" + userID;

        content = ((GetHouseListResult.HouseInfo)mListAdapter.getData().get(position)).communityName + "\n" + ((GetHouseListResult.HouseInfo)mListAdapter.getData().get(position)).getRoomType() + " " +
                ((GetHouseListResult.HouseInfo)mListAdapter.getData().get(position)).getArchSquare() + "㎡" + " " + ((GetHouseListResult.HouseInfo)mListAdapter.getData().get(position)).getPrice();

        if(!isBigbang) {
            contentPluss = content + "\n" + "综合评级: " + ((GetHouseListResult.HouseInfo)mListAdapter.getData().get(position)).getRateStar();
        }else {
            contentPluss = ((GetHouseListResult.HouseInfo)mListAdapter.getData().get(position)).communityName + "\n" + ((GetHouseListResult.HouseInfo)mListAdapter.getData().get(position)).getRoomType() + " " +
                    ((GetHouseListResult.HouseInfo)mListAdapter.getData().get(position)).getArchSquare() + "㎡" + " " + "\n" + "示例地产中介费1%";
        }
    }

    class RecyInfoAdapter extends RecyclerView.Adapter<RecyInfoAdapter.MyViewHolder> {
        private ArrayList<HouseSortBean> lists;

        public RecyInfoAdapter(ArrayList<HouseSortBean> lists1) {
            lists = lists1;
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            TextView name;
            private MyViewHolder(View view) {
                super(view);
                name = view.findViewById(R.id.name);
            }
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_text_px, viewGroup, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(MyViewHolder viewholder, final int position) {
            final HouseSortBean houseSortBean = lists.get(position);
            viewholder.name.setText(houseSortBean.title);
            if (houseSortBean.isSelected) {
                viewholder.name.setTextColor(getResources().getColor(R.color.dhzjcolor));
            } else {
                viewholder.name.setTextColor(getResources().getColor(R.color.black));
            }

            viewholder.name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Rows with an empty title do nothing when clicked. Any other row becomes the
                    // only selected one, sets the sort key and direction, closes the menu and
                    // reloads.
                    if (!"".equals(houseSortBean.title)) {
                        for (HouseSortBean bean : lists) {
                            bean.isSelected = false;
                        }
                        mSearchParam.order = houseSortBean.key;
                        mSearchParam.direction_x = houseSortBean.value;
                        houseSortBean.isSelected = true;
                        notifyDataSetChanged();
                        binding.filterMenu.closeMenu();
                        refreshData();
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return lists.size();
        }

    }

    /**
     * Quick filter chips. BaseObject.id is used here as the on/off flag: 1 is on and 0 is off. Any
     * other value is drawn as on, but clicking it does not toggle it.
     */
    class STypeAdapter extends RecyclerView.Adapter<STypeAdapter.MyViewHolder> {
        private ArrayList<BaseObject> lists;

        public STypeAdapter(ArrayList<BaseObject> lists1) {
            lists = lists1;
        }

        public List<BaseObject> getData() {
            return lists;
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            TextView name;

            private MyViewHolder(View view) {
                super(view);
                name = view.findViewById(R.id.name);
            }
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_text_bg, viewGroup, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(MyViewHolder viewholder, int position) {
            final BaseObject baseObject = lists.get(position);
            viewholder.name.setText(baseObject.name);
            if(baseObject.id == 0) {
                viewholder.name.setTextColor(getResources().getColor(R.color.textc));
                viewholder.name.setBackgroundResource(R.drawable.rect_gray_border2);
            }else {
                viewholder.name.setTextColor(getResources().getColor(R.color.dhzjcolor));
                viewholder.name.setBackgroundResource(R.drawable.rect_green_border_fill1);
            }

            viewholder.name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(baseObject.id == 0) {
                        baseObject.id = 1;
                        notifyDataSetChanged();
                    }else if(baseObject.id == 1) {
                        baseObject.id = 0;
                        notifyDataSetChanged();
                    }


                    // Every chip is re-read after each click, not just the one clicked, so the
                    // search params always match the chips' current state. Video, key and register
                    // chips also push their state into the matching dropdown adapters when those
                    // exist.
                    for (BaseObject bean : lists) {
                        if(bean.id == 1) {
                            if("有视频".equals(bean.name)) {
                                mSpType = 1;
                                mSearchParam.has_video = 1;
                                if(mSpAdapter != null)
                                    mSpAdapter.updateStatusUI(1);
                            } else if("有钥匙".equals(bean.name)) {
                                mKeyType = "有";
                                mSearchParam.is_key = "有";

                                if(mKeyAdapter != null)
                                    mKeyAdapter.updateStatusUI(1);
                            } else if("有VR".equals(bean.name)) {
                                mSearchParam.is_panorama = 1;

                            }else if("有图片".equals(bean.name)) {
                                mSearchParam.if_pic = 1;
                            }else  if("可注册".equals(bean.name)) {
                                mSearchParam.register_company = "1";
                                mZcgsType = "1";
                                if(mZcgsListAdapter != null)
                                    mZcgsListAdapter.updateStatusUI(1);
                            }
                        }else {
                            if("有视频".equals(bean.name)) {
                                // Turning off video, key or register sets the param to null. VR
                                // and picture are set to 0 instead.
                                mSpType = null;
                                mSearchParam.has_video = null;
                                if(mSpAdapter != null)
                                    mSpAdapter.updateStatusUI(0);
                            } else if("有钥匙".equals(bean.name)) {
                                mKeyType = null;
                                mSearchParam.is_key = null;
                                if(mKeyAdapter != null)
                                    mKeyAdapter.updateStatusUI(0);
                            } else if("有VR".equals(bean.name)) {
                                mSearchParam.is_panorama = 0;
                            }else if("有图片".equals(bean.name)) {
                                mSearchParam.if_pic = 0;
                            }else  if("可注册".equals(bean.name)) {
                                mSearchParam.register_company = null;
                                mZcgsType = null;
                                if(mZcgsListAdapter != null)
                                    mZcgsListAdapter.updateStatusUI(0);
                            }
                        }
                    }


                    // Tabs 2 and 3 are recoloured because these chips share fields with the
                    // filters on those tabs.
                    binding.filterMenu.setTabTextColor(2, checkYwInput());
                    binding.filterMenu.setTabTextColor(3, checkMoreInput());

                    refreshData();
                }
            });
        }

        @Override
        public int getItemCount() {
            return lists.size();
        }

    }

    private List<KfdEntity.Data> datas = new ArrayList<>();
    private KfdParam kfdParam = new KfdParam();
    //添加房源到看房单
    private void getKfd(int position) {
        kfdRequest = new KfdRequest(getContext());
        kfdRequest.getKfd("出租", KfdEntity.class, new OkHttpCallback<KfdEntity>() {
            @Override
            public void onResponse(HttpResponse<KfdEntity> httpResponse) throws IOException {
                if (httpResponse.response.code() == 200) {
                    // The list is replaced, not appended, so repeated opens do not duplicate
                    // entries.
                    datas.clear();
                    datas.addAll(httpResponse.result.data);
                    showJfkfd(position);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    /**
     * popWindowKfd is cleared only when it is showing. A window that is already dismissed keeps
     * its reference until the next call to showJfkfd replaces it.
     */
    private void dissmissKfdWindow(){
        if (popWindowKfd != null && popWindowKfd.isShowing()) {
            popWindowKfd.dismiss();
            popWindowKfd =null;
        }
    }

    private void showJfkfd(final int position) {
        // Closes any open picker first, so only one is on screen at a time.
        dissmissKfdWindow();
        View view = View.inflate(getContext(), R.layout.popwindow_kfdjr, null);
        TextView xj = view.findViewById(R.id.xj);
        ListView list = view.findViewById(R.id.list);
        ImageView cancel = view.findViewById(R.id.cancle);
        View blank = view.findViewById(R.id.blank);
        TextView txtkfd = view.findViewById(R.id.txtkfd);
        txtkfd.setText("仅限加入出租类型的看房单");
        xj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), KfdAddActivity.class);
                intent.putExtra("index", 1);
                // The row object is passed as a Parcelable. This cast fails if the list item does
                // not implement Parcelable.
                intent.putExtra("data", (Parcelable) mListAdapter.getData().get(position));
                intent.putExtra("category", "出租");
                startActivity(intent);
                dissmissKfdWindow();
            }
        });

        kfdAdapter = new KfdAdapter(getContext(), datas);
        list.setAdapter(kfdAdapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position1, long l) {
                KfdEntity.Data da = (KfdEntity.Data) kfdAdapter.getItem(position1);
                String id = (((GetHouseListResult.HouseInfo) mListAdapter.getData().get(position)).getId() + "");
                // If the chosen list already contains this house, the user sees a message and the
                // list is not changed.
                for (KfdEntity.Data.SourceInfo info: da.sourceInfo) {
                    if (info.id == ((GetHouseListResult.HouseInfo) mListAdapter.getData().get(position)).getId()) {
                        AlertToast("看房单已有该房源");
                        return;
                    }
                }

                bcKfd(da, id);
            }
        });

        view.measure(0, 0);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dissmissKfdWindow();
            }
        });

        blank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dissmissKfdWindow();
            }
        });
        // 创建Popupwindow
        popWindowKfd = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popWindowKfd.setAnimationStyle(R.style.AnimationPop);
        // On older Android versions, a popup without a background cannot be closed by touching
        // outside it or pressing back.
        popWindowKfd.setBackgroundDrawable(new BitmapDrawable());
        popWindowKfd.setFocusable(true);
        popWindowKfd.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Sends the chosen list back with its existing source ids plus this house id. kfdParam is
     * shared between calls, so source_ids is given a new list each time to keep ids from an
     * earlier add out of this one.
     */
    private void bcKfd(KfdEntity.Data data, String id){
        kfdParam.title = data.title;
        kfdParam.content = data.content;
        kfdParam.category = "出租";
        kfdParam.source_ids = new ArrayList<>();
        kfdParam.source_ids.addAll(data.source_ids);
        kfdParam.source_ids.add(id);
        kfdRequest = new KfdRequest(getContext());
        kfdRequest.xgkfd(data.id, kfdParam, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> httpResponse) throws IOException {
                // Success needs both HTTP 200 and a body code of 1000. Anything else leaves the
                // picker open with no message.
                if (httpResponse.response.code() == 200 && httpResponse.result.code == 1000) {
                    AlertToast("已添加成功");
                    dissmissKfdWindow();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    /**
     * Blocks spaces typed one at a time. A pasted chunk such as "a b" is not exactly " ", so it
     * passes unchanged.
     */
    public static void setEditTextInhibitInputSpace(EditText editText) {
        // 过滤掉输入的空格
        InputFilter filter = new InputFilter() {
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (source.equals(" ")) return "";
                // Returning null keeps the input as typed.
                return null;
            }
        };
        // This replaces every filter already on the field, such as a length limit.
        editText.setFilters(new InputFilter[]{filter});
    }

}
