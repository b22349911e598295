package com.melmerio.agent.activity.house.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;
import androidx.recyclerview.widget.RecyclerView;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.client.adapter.ListNameAdapter;
import com.melmerio.agent.activity.house.adapter.HouseListAdapter33;
import com.melmerio.agent.adapter.AreaFilterBusinessAdapter1;
import com.melmerio.agent.adapter.AreaFilterDistrictAdapter1;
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
import com.melmerio.agent.utils.GsonUtil;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.OkHttpUtil;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.widget.LoadingDialog;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * House list fragment: searching and loading house lists, district and business filters,
 * the paste and sort popups, and the tag adapters.
 */
public class SrHouseFragmentN extends BaseFragment implements MobileListAdapter.EventCallBack, HouseListAdapter33.EventCallBackSwipe {
    private String nextPageUrl;
    public HouseListAdapter33 mListAdapter;
    private List<GetHouseListResult.HouseInfo> mHouseList = new ArrayList<>();
    private HouseRequest mHouseRequest;
    /**
     * Starts at 1. Page 1 both replaces the list and allows the loading dialog.
     */
    private int mPage = 1;
    private HouseSearchParamNew mSearchParam = new HouseSearchParamNew();
    private FragmentHouseListN1Binding binding;
    private String adapterCategory;
    /**
     * Default category, copied into mSearchParam.category on every search.
     */
    private String mCategory = "租售";

    /**
     * Mirrors mSearchParam.has_video; null means no video filter.
     */
    private Integer mSpType;
    /**
     * Mirrors mSearchParam.is_key; null means no key filter.
     */
    private String mKeyType;

    private CommonRequest mCommonRequest;

    private PopupWindow pxPopWindow;

    private ObjectSingleListAdapter1s mSpAdapter;
    private ObjectSingleListAdapter1s mKeyAdapter;
    private ListNameAdapter commListAdapter;

    private List<District> mDistricts;
    AreaFilterDistrictAdapter1 mDistrictAdapter;
    private ListView mDistrictList;
    AreaFilterBusinessAdapter1 mBusinessAdapter;
    private ListView mBusinessList;

    // 打开列表项的侧滑菜单
    @Override
    public void callbackswipe(int first) {
        // first is the list position whose swipe menu is opened.
        LogUtil.i("wangbo", "position=" + first);
        binding.list.smoothOpenMenu(first);
    }

    /**
     * Does nothing, so the two-index event from MobileListAdapter has no effect in this fragment.
     */
    @Override
    public void callback(int first, int second) {

    }

    class RecyInfoAdapter extends RecyclerView.Adapter<RecyInfoAdapter.MyViewHolder> {
        private ArrayList<HouseSortBean> lists;

        public RecyInfoAdapter(ArrayList<HouseSortBean> lists) {
            this.lists = lists;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            LayoutInflater inflater = LayoutInflater.from(context);
            // Inflate the custom layout
            View contactView = inflater.inflate(R.layout.item_text_px, parent, false);
            // Return a new holder instance
            return new MyViewHolder(contactView);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            final HouseSortBean houseSortBean = lists.get(position);

            TextView name = holder.name;
            name.setText(houseSortBean.title);

            // Exactly one sort entry is highlighted, the one the last click selected.
            if (houseSortBean.isSelected) {
                name.setTextColor(getResources().getColor(R.color.dhzjcolor));
            } else {
                name.setTextColor(getResources().getColor(R.color.black));
            }

            holder.name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // An entry with an empty title cannot be chosen. Any other click clears every
                    // mark, sets order and direction_x from the entry's key and value, closes the
                    // popup and reloads.
                    if (!"".equals(houseSortBean.title)) {
                        for (HouseSortBean sortBean : lists) {
                            sortBean.isSelected = false;
                        }
                        mSearchParam.order = houseSortBean.key;
                        mSearchParam.direction_x = houseSortBean.value;
                        houseSortBean.isSelected = true;
                        notifyDataSetChanged();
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

    class STypeAdapter extends RecyclerView.Adapter<STypeAdapter.MyViewHolder> {
        private ArrayList<BaseObject> lists;

        public STypeAdapter(ArrayList<BaseObject> lists) {
            this.lists = lists;
        }

        public List<BaseObject> getData() {
            return lists;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            LayoutInflater inflater = LayoutInflater.from(context);
            View view = inflater.inflate(R.layout.item_text_bg, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            final BaseObject baseObject = lists.get(position);

            TextView name = holder.name;
            name.setText(baseObject.name);

            // id works as a toggle flag: 0 is drawn as unselected and any other value as selected.
            if (baseObject.id == 0) {
                name.setTextColor(getResources().getColor(R.color.textc));
                name.setBackgroundResource(R.drawable.rect_gray_border2);
            } else {
                name.setTextColor(getResources().getColor(R.color.dhzjcolor));
                name.setBackgroundResource(R.drawable.rect_green_border_fill1);
            }

            holder.name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Only ids 0 and 1 flip. Any other id is left unchanged but still triggers the
                    // resync and reload below.
                    if (baseObject.id == 0) {
                        baseObject.id = 1;
                        notifyDataSetChanged();
                    } else if (baseObject.id == 1) {
                        baseObject.id = 0;
                        notifyDataSetChanged();
                    }

                    // Inside this loop baseObject is each list item, not the clicked one. Every
                    // tag's state is written into the search parameters on each click, so they
                    // always match the whole list.
                    for (BaseObject baseObject : lists) {
                        if (baseObject.id == 1) {
                            // The video and key tags also update mSpAdapter and commListAdapter,
                            // so the other filter views show the same choice.
                            if ("有视频".equals(baseObject.name)) {
                                mSpType = 1;
                                mSearchParam.has_video = 1;
                                if (mSpAdapter != null) {
                                    mSpAdapter.updateStatusUI(1);
                                }
                                if (commListAdapter != null) {
                                    commListAdapter.updateUISel("有无视频");
                                }
                            } else if ("有钥匙".equals(baseObject.name)) {
                                mKeyType = "有";
                                mSearchParam.is_key = "有";
                                if (mKeyAdapter != null) {
                                    mKeyAdapter.updateStatusUI(1);
                                }
                                if (commListAdapter != null) {
                                    commListAdapter.updateUISel("钥匙");
                                }
                            } else if ("有VR".equals(baseObject.name)) {
                                mSearchParam.is_panorama = 1;
                            } else if ("有图片".equals(baseObject.name)) {
                                mSearchParam.if_pic = 1;
                            }
                        } else {
                            // An unselected video or key tag sets its parameter to null. An
                            // unselected VR or picture tag sets its parameter to 0.
                            if ("有视频".equals(baseObject.name)) {
                                mSpType = null;
                                mSearchParam.has_video = null;
                                if (mSpAdapter != null) {
                                    mSpAdapter.updateStatusUI(0);
                                }
                                if (commListAdapter != null) {
                                    commListAdapter.removeUISel("有无视频");
                                }
                            } else if ("有钥匙".equals(baseObject.name)) {
                                mKeyType = null;
                                mSearchParam.is_key = null;
                                if (mKeyAdapter != null) {
                                    mKeyAdapter.updateStatusUI(0);
                                }
                                if (commListAdapter != null) {
                                    commListAdapter.removeUISel("钥匙");
                                }
                            } else if ("有VR".equals(baseObject.name)) {
                                mSearchParam.is_panorama = 0;
                            } else if ("有图片".equals(baseObject.name)) {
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

    private void setDepartmentPrarms() {
    }

    /**
     * Runs one page request with the current mPage and mSearchParam. Page 1 replaces the shown
     * list and later pages append to it; isShowToast also fires a separate count request.
     */
    private void search(final boolean isShowToast) {
        // 2: 下拉刷新进行中，此时不再弹出加载框
        if (binding.refreshLayout.getState() != 2 &&
                mPage == 1) {
            LoadingDialog.showLoadingDialog(getContext());
        }
        // The category is copied into the search parameters on every call, and adapterCategory
        // keeps the category this request used so the adapter renders rows with it.
        mSearchParam.category = mCategory;
        adapterCategory = mCategory;

        mHouseRequest.getHouseList(mPage, mSearchParam, GetHouseListResult.class,
                new OkHttpCallback<GetHouseListResult>() {
                    @Override
                    public void onResponse(HttpResponse<GetHouseListResult> response) {
                        // The dialog and the refresh indicator are closed before any check, so the
                        // early returns below never leave them on screen.
                        LoadingDialog.dismissLoadingDialog();
                        binding.refreshLayout.refreshFinish();

                        // When checkCode rejects the result, the list, empty view and cache are
                        // left as they were.
                        if (!OkHttpUtil.checkCode(response.result, getContext())) {
                            return;
                        }
                        if (response.response.code() == HttpURLConnection.HTTP_OK) {
                            if (isShowToast) {
                                searchCounter();
                            }

                            // nextPageUrl is taken before the 1001 check, so it is updated even
                            // when that response only shows a message.
                            nextPageUrl = response.result.next_page_url;
                            // Code 1001 shows the server message and keeps the current list and
                            // cache.
                            if (response.result.code == 1001) {
                                AlertToastCenter(response.result.message);
                                return;
                            }
                            // Page 1 swaps in the list object from the response; later pages add
                            // to that same object, so mHouseList always holds every page loaded
                            // since the last page-1 search.
                            if (mPage == 1) {
                                mHouseList = response.result.getHouseinfo();
                            } else {
                                mHouseList.addAll(response.result.getHouseinfo());
                            }
                            // An empty result shows the empty view and makes it the
                            // pull-to-refresh target. The return skips both the adapter update and
                            // the cache write, so the adapter and the cache keep the previous
                            // rows.
                            if (mHouseList == null || mHouseList.size() == 0) {
                                binding.empty.setVisibility(View.VISIBLE);
                                binding.list.setVisibility(View.GONE);
                                binding.refreshLayout.setRefreshView(binding.empty);
                                return;
                            } else {
                                binding.empty.setVisibility(View.GONE);
                                binding.list.setVisibility(View.VISIBLE);
                                binding.refreshLayout.setRefreshView(binding.list);
                            }

                            // The adapter is created once, on the first non-empty result, and gets
                            // the swipe callback. Later results only replace its data and
                            // category.
                            if (mListAdapter == null) {
                                mListAdapter = new HouseListAdapter33(getContext(), mHouseList,
                                        adapterCategory);
                                binding.list.setAdapter(mListAdapter);
                                LogUtil.d("wangbo","hahah");
                                mListAdapter.setEventCallBack(SrHouseFragmentN.this);
                            } else {
                                mListAdapter.setDataSource(mHouseList, adapterCategory);
                            }

                            //cache
                            GetHouseListResult result = new GetHouseListResult();
                            result.setHouseinfo(mHouseList);
                            String cacheObjectToJson = GsonUtil.objectToJson(result);
                            PreferenceUtils.writeStrConfig(
                                    "sale_house_cache",
                                    cacheObjectToJson, getContext()
                            );
                        } else {
                            binding.list.removefooterView();
                            AlertToast(R.string.network_error);
                        }
                    }

                    @Override
                    public void onFailure(Call call, final IOException e) {
                        // The callback can arrive after the fragment is detached. Without this
                        // check, binding and getContext would be used on a fragment with no
                        // activity.
                        if (getActivity() == null || !isAdded()) {
                            return;
                        }
                        binding.list.removefooterView();
                        binding.refreshLayout.refreshFinish();
                        LoadingDialog.dismissLoadingDialog();
                        AlertToast(R.string.network_error);
                    }
                });
    }

    /**
     * Sends the same page and filters to the counter endpoint and shows the total as a toast.
     * Failures and non-200 replies are silently ignored.
     */
    private void searchCounter() {
        mHouseRequest.getHouseListCounter(mPage, mSearchParam, GetHouseListResult.class,
                new OkHttpCallback<GetHouseListResult>() {
                    @Override
                    public void onResponse(HttpResponse<GetHouseListResult> response) throws IOException {
                        if (response.response.code() == HttpURLConnection.HTTP_OK && response.result != null) {
                            AlertHouseNumToast("已为您找到" + response.result.total + "套房源");
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                    }
                });
    }

    //获取区域
    private void getDistrictList() {
        String token = PreferenceUtils.readStrConfig("token", getContext(), "");
        // Falls back to city id 159 when none is stored, and to an empty token.
        int cityId = PreferenceUtils.readIntConfig("cityid", getContext(), 159);

        mCommonRequest.getDistrictList(cityId + "", token, DistrictList.class,
                new OkHttpCallback<DistrictList>() {
                    @Override
                    public void onResponse(HttpResponse<DistrictList> response) {
                        if (response.response.code() == HttpURLConnection.HTTP_OK) {
                            // The district list is kept in mDistricts and shown through one
                            // adapter that is created once and then refilled.
                            mDistricts = response.result.getDistrictList();
                            if (mDistrictAdapter == null) {
                                mDistrictAdapter = new AreaFilterDistrictAdapter1(
                                        getContext(), response.result.getDistrictList()
                                );
                                mDistrictList.setAdapter(mDistrictAdapter);
                            } else {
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

    //商圈地址
    private void getBusinessList(int id) {
        String token = PreferenceUtils.readStrConfig("token", getContext(), "");

        mCommonRequest.getBusinessList(Integer.toString(id), token,
                BusinessList.class, new OkHttpCallback<BusinessList>() {
                    @Override
                    public void onResponse(HttpResponse<BusinessList> response) {
                        if (response.response.code() == HttpURLConnection.HTTP_OK) {
                            // The business list is shown only after a successful reply. On an
                            // error it keeps its current visibility and content.
                            mBusinessList.setVisibility(View.VISIBLE);
                            if (mBusinessAdapter == null) {
                                mBusinessAdapter = new AreaFilterBusinessAdapter1(
                                        getContext(), response.result.getBusinesslist()
                                );
                                mBusinessList.setAdapter(mBusinessAdapter);
                            } else {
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

    //禁用EditText空格
    public static void setEditTextInhibitInputSpace(EditText editText) {
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (source.equals(" ")) {
                    return "";
                }
                return null;
            }
        };
        editText.setFilters(new InputFilter[]{filter});
    }

    private void showPasteOptionPopup(EditText editText) {
        // 创建弹窗
        View popupView = LayoutInflater.from(getContext())
                .inflate(R.layout.pop_niantie, null);

        // 创建 PopupWindow
        PopupWindow popupWindow = new PopupWindow(popupView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        // 设置阴影，点击外部可关闭
        popupWindow.setElevation(10f);
        // Outside-touchable together with focusable lets a tap outside the popup dismiss it.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);

        // 设置按钮点击事件
        TextView pasteButton = (TextView) popupView.findViewById(R.id.btn_popup_paste);
        pasteButton.setOnClickListener(v -> {
            performPasteAction(editText);
            popupWindow.dismiss();
        });

        // 在输入框下方显示弹窗
        popupWindow.showAsDropDown(editText, 0, 10);
    }

    /**
     * Only the text of the first clip item is used, and it replaces the whole field content
     * instead of being inserted at the cursor. An empty clipboard or a clip without text leaves
     * the field unchanged.
     */
    private void performPasteAction(EditText editText) {

        ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);

        ClipData clip = cm.getPrimaryClip();

        // 检查是否包含文本
        if (clip != null && clip.getItemCount() > 0) {
            ClipData.Item item = clip.getItemAt(0);
            CharSequence text = item.getText();
            if (text != null) {
                editText.setText(text.toString());
            }
        }
    }
}
