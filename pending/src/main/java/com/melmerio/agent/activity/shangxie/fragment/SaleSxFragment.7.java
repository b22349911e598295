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
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.ShareQqActivity;
import com.melmerio.agent.activity.fenxianghaibao.NewFxhbSingleDetailActivity;
import com.melmerio.agent.activity.house.ShareWxActivity;
import com.melmerio.agent.activity.house.adapter.HouseListAdapter;
import com.melmerio.agent.activity.kfd.KfdAddActivity;
import com.melmerio.agent.adapter.KfdAdapter;
import com.melmerio.agent.adapter.ObjectSingleListAdapter1;
import com.melmerio.agent.databinding.FragmentSaleHouse1Binding;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.BaseObject;
import com.melmerio.agent.entity.FxUrlBean;
import com.melmerio.agent.entity.GetHouseListResult;
import com.melmerio.agent.entity.HouseSearchParamNew;
import com.melmerio.agent.entity.HouseSortBean;
import com.melmerio.agent.entity.KfdEntity;
import com.melmerio.agent.entity.KfdParam;
import com.melmerio.agent.entity.MoneyTypeBean;
import com.melmerio.agent.fragment.BaseFragment;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.KfdRequest;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.http.PayRequest;
import com.melmerio.agent.utils.PreferenceUtils;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class SaleSxFragment extends BaseFragment {

    private FragmentSaleHouse1Binding binding;
    public HouseListAdapter mListAdapter;

    private String mZcgsType;
    private ObjectSingleListAdapter1 mZcgsListAdapter;

    // 当前搜索的类型
    private HouseSearchParamNew mSearchParam = new HouseSearchParamNew();

    private String mKeyType;
    private ObjectSingleListAdapter1 mKeyAdapter;

    /**
     * The category sent to the WeChat share screen. The viewing-list code uses the literal 出售
     * instead.
     */
    private String mCategory = "出售";
    private String contentPluss;
    private Integer mSpType;
    private ObjectSingleListAdapter1 mSpAdapter;

    private List<FxUrlBean> singleBeanList = new ArrayList<>();
    private boolean isVip;

    private KfdRequest kfdRequest;
    private PopupWindow popWindowKfd;
    private KfdParam kfdParam = new KfdParam();

    private KfdAdapter kfdAdapter;
    private List<KfdEntity.Data> datas = new ArrayList<>();

    private PayRequest payRequest;


    /*
     * 确定分享直接生成单房海报
     */
    private void fxhb(int position) {
        Intent intent = new Intent(getContext(), NewFxhbSingleDetailActivity.class);
        intent.putExtra("vip", isVip);
        intent.putExtra("pics", (Serializable) singleBeanList);
        intent.putExtra("bz", 2);
        ArrayList urls = new ArrayList<String>();
        for (GetHouseListResult.HouseInfo.Pic pic : mListAdapter.getData().get(position).source_pics) {
            urls.add(pic.url);
        }
        intent.putStringArrayListExtra("urls", urls);
        intent.putExtra("data", (Parcelable) mListAdapter.getData().get(position));
        startActivity(intent);
    }

    /**
     * 官方会员判断
     * */
    private void getPay() {
        payRequest.getPayment(MoneyTypeBean.class, new OkHttpCallback<MoneyTypeBean>() {
            @Override
            public void onResponse(HttpResponse<MoneyTypeBean> response) throws IOException {
                if (response.response.code() == 200) {
                    if (response.result.agentVip != null) {
                        if (response.result.agentVip.isVip) {
                            isVip = response.result.agentVip.isVip;
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    /**
     * Fills contentPluss, which fxwx and fxpyq read right after, so it must run before their
     * intents are built. When base_url contains "jinse", the price and rating are replaced by a
     * fixed fee line. Otherwise the text reads, for example, "<community>\n<room type> 89㎡
     * <price>\n综合评级: <stars>".
     */
    private void showShare1(int position) {
        String base_url = PreferenceUtils.readStrConfig("base_url", getContext(), "https://erp.example/AppErp/erp/");
        boolean isJs = false;
        if (!TextUtils.isEmpty(base_url) && base_url.contains("jinse")) {
            isJs = true;
        }

        int userid = PreferenceUtils.readIntConfig("userid", getContext(), 0);
        String share_link = PreferenceUtils.readStrConfig("share_link", getContext());
        String url = share_link + "" + mListAdapter.getData().get(position).getId() + "/a/" + userid;

        String content = mListAdapter.getData().get(position).communityName + "\n" + mListAdapter.getData().get(position).getRoomType() + " " + mListAdapter.getData().get(position).getArchSquare() + "㎡ " + mListAdapter.getData().get(position).getPrice();
        if (!isJs) {
            content += "\n综合评级: " + mListAdapter.getData().get(position).getRateStar();
        } else {
            content = mListAdapter.getData().get(position).communityName + "\n" + mListAdapter.getData().get(position).getRoomType() + " " + mListAdapter.getData().get(position).getArchSquare() + "㎡ " + "\n" + "示例置业中介费1%";
        }

        contentPluss = content;
    }

    /**
     * 分享到微信
     *
     * @param position
     */
    private void fxwx(int position) {

        // Must come before the extras below, since "content" reads the contentPluss set here.
        showShare1(position);

        Intent intent = new Intent(getContext(), ShareWxActivity.class);
        intent.putExtra("houseid", mListAdapter.getData().get(position).getId());
        intent.putExtra("title", mListAdapter.getData().get(position).communityName);
        intent.putExtra("address", mListAdapter.getData().get(position).property_address);
        intent.putExtra("content", contentPluss);
        intent.putExtra("type", mCategory);
        intent.putExtra("url", mListAdapter.getData().get(position).img_url);
        startActivity(intent);
    }

    /**
     * 分享到朋友圈
     */
    private void fxpyq(int position) {

        // Must come before the extras below, since "content" reads the contentPluss set here.
        showShare1(position);

        String title = mListAdapter.getData().get(position).communityName + "\n" + mListAdapter.getData().get(position).getRoomType() + " " + mListAdapter.getData().get(position).getArchSquare() + "㎡ " + mListAdapter.getData().get(position).getPrice();

        Intent intent = new Intent(getContext(), ShareQqActivity.class);
        intent.putExtra("title", mListAdapter.getData().get(position).communityName);
        intent.putExtra("districtname", mListAdapter.getData().get(position).district_name);
        intent.putExtra("roomtype", mListAdapter.getData().get(position).getRoomType());
        intent.putExtra("area", mListAdapter.getData().get(position).getArchSquare() + "㎡");
        intent.putExtra("price", mListAdapter.getData().get(position).getPrice());
        intent.putExtra("address", mListAdapter.getData().get(position).property_address);
        intent.putExtra("content", contentPluss);
        intent.putExtra("houseid", mListAdapter.getData().get(position).getId());
        intent.putExtra("curl", mListAdapter.getData().get(position).img_url);
        intent.putExtra("show", mListAdapter.getData().get(position).getTitle());
        intent.putExtra("index", "pyq");
        intent.putExtra("type", "出售");
        startActivity(intent);
    }

    /**
     * Safe to call repeatedly. The field is cleared only when a popup was actually showing.
     */
    private void dissmissKfdWindow() {
        if (popWindowKfd != null && popWindowKfd.isShowing()) {
            popWindowKfd.dismiss();
            popWindowKfd = null;
        }
    }

    /**
     * Builds the bottom popup for adding the house at position to a viewing list. Any open popup
     * is closed first, so at most one is held in popWindowKfd. The list rows come from datas,
     * which getKfd fills before calling this.
     */
    private void showJfkfd(final int position) {

        dissmissKfdWindow();
        View view = View.inflate(getContext(), R.layout.popwindow_kfdjr, null);
        final TextView xj = view.findViewById(R.id.xj);
        ListView list = view.findViewById(R.id.list);
        ImageView cancle = view.findViewById(R.id.cancle);
        View blank = view.findViewById(R.id.blank);
        TextView txtkfd = (TextView) view.findViewById(R.id.txtkfd);
        txtkfd.setText("仅限加入出售类型的看房单");

        xj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), KfdAddActivity.class);
                intent.putExtra("index", 1);
                intent.putExtra("data", (Parcelable) mListAdapter.getData().get(position));
                intent.putExtra("category", "出售");
                startActivity(intent);
                dissmissKfdWindow();
            }
        });

        kfdAdapter = new KfdAdapter(getContext(), datas);
        list.setAdapter(kfdAdapter);

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // A list that already holds this house is refused with a toast. The match is on
                // the numeric id, while bcKfd is given the id as a string.
                KfdEntity.Data data1 = (KfdEntity.Data) kfdAdapter.getItem(i);
                String house_id = mListAdapter.getData().get(position).getId() + "";
                for (KfdEntity.Data.SourceInfo info : data1.sourceInfo) {
                    if (info.id == mListAdapter.getData().get(position).getId()) {
                        AlertToast("看房单已有该房源");
                        return;
                    }
                }
                bcKfd(data1, house_id);
            }
        });

        view.measure(0, 0);

        cancle.setOnClickListener(new View.OnClickListener() {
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

        popWindowKfd = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popWindowKfd.setAnimationStyle(R.style.AnimationPop);
        // A non-null background, together with focusable, lets touches outside the popup and the
        // back key dismiss it.
        popWindowKfd.setBackgroundDrawable(new BitmapDrawable());
        popWindowKfd.setFocusable(true);
        popWindowKfd.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Updates list d by sending its whole source_ids back with house_id appended. For example,
     * ["12","15"] becomes ["12","15","40"]. The shared kfdParam is overwritten on each call and
     * its category is always 出售.
     */
    private void bcKfd(KfdEntity.Data d, String house_id) {

        kfdParam.title = d.title;
        kfdParam.content = d.content;
        kfdParam.category = "出售";
        kfdParam.source_ids = new ArrayList<>();
        kfdParam.source_ids.addAll(d.source_ids);
        kfdParam.source_ids.add(house_id);

        kfdRequest = new KfdRequest(getContext());
        kfdRequest.xgkfd(d.id, kfdParam, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                // Success needs both HTTP 200 and body code 1000. Only then does the popup close;
                // otherwise it stays open with no message.
                if (response.response.code() == 200) {
                    if (response.result.code == 1000) {
                        AlertToast("已添加成功");
                        dissmissKfdWindow();
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });

    }

    /**
     * 获取看房单列表
     */
    private void getKfd(final int position) {
        kfdRequest = new KfdRequest(getContext());
        kfdRequest.getKfd("出售", KfdEntity.class, new OkHttpCallback<KfdEntity>() {
            @Override
            public void onResponse(HttpResponse<KfdEntity> response) throws IOException {
                if (response.response.code() == 200) {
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

    /**
     * Drops typed input only when the inserted text is exactly one ASCII space. Pasted text
     * containing spaces still passes. Returning null keeps the input unchanged. setFilters
     * replaces every filter already on the field.
     */
    public static void setEditTextInhibitInputSpace(EditText editText) {
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (source.equals(" ")) { //这里的空格为英文的空格
                    return "";
                }
                return null;
            }
        };
        editText.setFilters(new InputFilter[]{filter});
    }

    /**
     * Toggle tags for the extra filters. BaseObject.id serves as the selected flag, 1 for on and 0
     * for off; other values never toggle.
     */
    class STypeAdapter extends RecyclerView.Adapter<STypeAdapter.MyViewHolder> {

        private ArrayList<BaseObject> lists;

        public STypeAdapter(ArrayList<BaseObject> e) {
            this.lists = e;
        }

        public List<BaseObject> getData() {
            return lists;
        }

        @NonNull
        @Override
        public STypeAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text_bg, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
            final BaseObject d = lists.get(position);
            holder.name.setText(d.name);

            if (d.id == 0) {
                holder.name.setTextColor(getResources().getColor(R.color.textc));
                holder.name.setBackgroundResource(R.drawable.rect_gray_border2);
            } else {
                holder.name.setTextColor(getResources().getColor(R.color.dhzjcolor));
                holder.name.setBackgroundResource(R.drawable.rect_green_border_fill1);
            }

            holder.name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // 点击切换
                    if (d.id == 0) {
                        d.id = 1;
                        notifyDataSetChanged();
                    } else if (d.id == 1) {
                        d.id = 0;
                        notifyDataSetChanged();
                    }

                    // 遍历选中条件
                    for (BaseObject baseObject : lists) {
                        if (baseObject.id == 1) {

                            if ("有视频".equals(baseObject.name)) {
                                mSpType = 1;
                                mSearchParam.has_video = 1;
                                if (mSpAdapter != null) {
                                    mSpAdapter.updateStatusUI(1);
                                }
                            } else if ("有钥匙".equals(baseObject.name)) {
                                mKeyType = "有";
                                mSearchParam.is_key = "有";
                                if (mKeyAdapter != null) {
                                    mKeyAdapter.updateStatusUI(1);
                                }
                            } else if ("有VR".equals(baseObject.name)) {
                                mSearchParam.is_panorama = 1;
                            } else if ("有图片".equals(baseObject.name)) {
                                mSearchParam.if_pic = 1;
                            } else if ("可注册".equals(baseObject.name)) {
                                mZcgsType = "1";
                                mSearchParam.register_company = mZcgsType;
                                if (mZcgsListAdapter != null) {
                                    mZcgsListAdapter.updateStatusUI(1);
                                }
                            }

                        } else {
                            if ("有视频".equals(baseObject.name)) {
                                mSpType = null;
                                mSearchParam.has_video = null;
                                if (mSpAdapter != null) {
                                    mSpAdapter.updateStatusUI(0);
                                }
                            } else if ("有钥匙".equals(baseObject.name)) {
                                mKeyType = null;
                                mSearchParam.is_key = null;
                                if (mKeyAdapter != null) {
                                    mKeyAdapter.updateStatusUI(0);
                                }
                            } else if ("有VR".equals(baseObject.name)) {
                                mSearchParam.is_panorama = 0;
                            } else if ("有图片".equals(baseObject.name)) {
                                mSearchParam.if_pic = 0;
                            } else if ("可注册".equals(baseObject.name)) {
                                mZcgsType = null;
                                mSearchParam.register_company = mZcgsType;
                                if (mZcgsListAdapter != null) {
                                    mZcgsListAdapter.updateStatusUI(0);
                                }
                            }
                        }
                    }

                    // Tabs 2 and 3 are recoloured from the current inputs before the list reloads.
                    binding.filterMenu.setTabTextColor(2, checkYwInput());
                    binding.filterMenu.setTabTextColor(3, checkMoreInput());

                    refreshData();
                }
            });
        }

        @Override
        public int getItemCount() {
            return this.lists.size();
        }

        class MyViewHolder extends RecyclerView.ViewHolder {

            TextView name;

            private MyViewHolder(View itemView) {
                super(itemView);
                name = (TextView) itemView.findViewById(R.id.name);
            }
        }
    }

    /**
     * Sort options with single selection. The chosen bean's key and value become the order and
     * direction of the search.
     */
    class RecyInfoAdapter extends RecyclerView.Adapter<RecyInfoAdapter.MyViewHolder> {

        private ArrayList<HouseSortBean> lists;

        public RecyInfoAdapter(ArrayList<HouseSortBean> e) {
            this.lists = e;
        }

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text_px, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
            final HouseSortBean d = lists.get(position);

            holder.name.setText(d.title);
            if (d.isSelected) {
                holder.name.setTextColor(getResources().getColor(R.color.dhzjcolor));
            } else {
                holder.name.setTextColor(getResources().getColor(R.color.black));
            }

            holder.name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Rows with an empty title ignore clicks and keep the current sort.
                    if (!"".equals(d.title)) {
                        for (HouseSortBean bean : lists) {
                            bean.isSelected = false;
                        }
                        mSearchParam.order = d.key;
                        mSearchParam.direction_x = d.value;
                        d.isSelected = true;
                        notifyDataSetChanged();
                        // The menu is closed before the reload so the refreshed list is visible.
                        binding.filterMenu.closeMenu();
                        refreshData();
                    }
                }
            });

        }

        @Override
        public int getItemCount() {
            return this.lists.size();
        }

        class MyViewHolder extends RecyclerView.ViewHolder {

            TextView name;

            private MyViewHolder(View itemView) {
                super(itemView);
                name = (TextView) itemView.findViewById(R.id.name);
            }
        }

    }

}
