/*
 * Shows the property-transfer part of a bargain's detail and lets the user open the transfer
 * application screen. A pull-to-refresh calls getBarginDetail, which sends the "id" extra from the
 * host activity to BarginRequest and stores the reply in barginDetail. initType then uses the
 * reply's type, status and warrant fields to choose between a status panel (icon plus an optional
 * apply button) and a data panel with basic info and a step list. Steps render through
 * PropertyListAdapter; each step nests a ContentAdapter of entries, and each entry nests a
 * PhotoGridAdapter of image links, all reading the shared barginDetail. init must run first, since
 * it sets id and bargainRequest, which every request uses.
 */
package com.melmerio.agent.activity.bargain.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.KeyImgActivty;
import com.melmerio.agent.activity.bargain.OwnerTransferActivity;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.entity.BarginDetail;
import com.melmerio.agent.fragment.BaseFragment;
import com.melmerio.agent.http.BarginRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.PictureUtils;
import com.melmerio.agent.widget.NoScrollGridView;
import com.melmerio.agent.widget.NoScrollListView;
import com.melmerio.agent.widget.PullToRefreshLayout;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class DealPropertyFragment extends BaseFragment implements PullToRefreshLayout.OnRefreshListener {
    private PropertyListAdapter propertyListAdapter;
    private BarginDetail barginDetail;
    @ViewInject(R.id.nsl_state)
    private NoScrollListView nsl_state;
    @ViewInject(R.id.ll_data)
    private LinearLayout ll_data;
    @ViewInject(R.id.transactor)
    private TextView transactor;
    @ViewInject(R.id.tv_bank)
    private TextView tv_bank;
    @ViewInject(R.id.tv_create_time)
    private TextView tv_create_time;
    @ViewInject(R.id.tv_transfer_type)
    private TextView tv_transfer_type;
    @ViewInject(R.id.tv_transfer_status)
    private TextView tv_transfer_status;
    @ViewInject(R.id.tv_name)
    private TextView tv_name;
    @ViewInject(R.id.rl_status)
    private RelativeLayout rl_status;
    @ViewInject(R.id.iv_status)
    private ImageView iv_status;
    @ViewInject(R.id.tv_apply)
    private TextView tv_apply;
    @ViewInject(R.id.tv_open)
    private TextView tv_open;
    @ViewInject(R.id.swipeRefreshLayout)
    private PullToRefreshLayout swipeRefreshLayout;
    @ViewInject(R.id.sv_detail)
    private ScrollView scrollView;
    /**
     * Static, so the value is shared by every instance of this fragment. onActivityResult sets it
     * when the transfer screen returns, OnBackRefresh reports it and setBackRefresh clears it.
     */
    private static boolean isOnBackRefresh = false;

    /**
     * 申请过户
     */
    private static final int APPLYTRANSFER = 100;
    /**
     * State of the expand-all toggle on tv_open. True means the next click collapses every step;
     * it is not reset when a refresh rebuilds the list.
     */
    boolean stepsOpen = true;

    String id;
    private BarginRequest bargainRequest;
    /**
     * Lets firstRefresh schedule its automatic refresh only once per fragment instance.
     */
    private boolean isfirst = true;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dealproperty, container, false);
        x.view().inject(this, view);
        return view;
    }

    @Override
    protected void init() {
        super.init();
        // Becomes the bargain id for every detail request. If the host intent has no "id" extra it
        // stays null and is passed on as null.
        id = getActivity().getIntent().getStringExtra("id");

        bargainRequest = new BarginRequest(getActivity());

        // Hands the scroll view to the refresh layout as the content it refreshes.
        swipeRefreshLayout.setRefreshView(scrollView);
    }

    @Override
    protected void registerEvents() {
        super.registerEvents();
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    /**
     * Only the first call schedules a refresh; later calls return at once. isfirst is cleared
     * right after posting, so a second call made before the 100 ms delay ends cannot queue a
     * second refresh.
     */
    public void firstRefresh() {
        if (!isfirst) {
            return;
        }
        swipeRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.refresh();
            }
        }, 100);
        isfirst = false;
    }

    /**
     * Unlike firstRefresh, this triggers the refresh layout at once and on every call.
     */
    public void refresh() {
        swipeRefreshLayout.refresh();
    }

    /**
     * Fetches the detail asynchronously and routes it to initType. refreshFinish runs on success,
     * on a non-200 code and on failure, so the refresh indicator stops in every outcome.
     */
    private void getBarginDetail() {

        bargainRequest.getBargainDetail(id, BarginDetail.class, new OkHttpCallback<BarginDetail>() {
            @Override
            public void onResponse(HttpResponse<BarginDetail> response) {
                // Only status 200 is accepted. Any other code, such as 201 or 404, shows the
                // generic failure toast and leaves barginDetail unchanged.
                if (response.response.code() == 200) {
                    barginDetail = response.result;
                    initType();
                } else {
                    AlertToast("获取数据失败");
                }
                swipeRefreshLayout.refreshFinish();

            }

            @Override
            public void onFailure(Call call, IOException e) {
                swipeRefreshLayout.refreshFinish();
                // Only an IOException whose message is exactly this network-unavailable text is
                // shown as it is; every other failure gets the generic toast.
                if ("网络不可用,请检查网络".equals(e.getMessage())) {
                    AlertToast(e.getMessage());
                } else {
                    AlertToast("获取数据失败");
                }
            }
        });
    }

    /**
     * The checks run in a fixed order and the first match wins: lease type, then an unreviewed or
     * returned status, then warrant_status "待启动", then transfer status "申请过户", then "申请中", and
     * otherwise the data panel. For example, a lease whose warrant is "申请中" still shows the lease
     * icon. It returns early when the fragment is detached, because getResources needs an attached
     * fragment.
     */
    private void initType() {
        if (!isAdded()) {
            return;
        }
        if (barginDetail.data.type.equals("租赁")) {
            rl_status.setVisibility(View.VISIBLE);
            ll_data.setVisibility(View.GONE);
            if (isAdded()) {
                iv_status.setImageDrawable(getResources().getDrawable(R.mipmap.icon_nohave_warrant));
            }
            tv_apply.setVisibility(View.VISIBLE);
            tv_apply.setBackgroundResource(R.drawable.bg_concer_gray);
            // The listener is cleared in each branch that does not allow applying. Without this, a
            // click handler set by an earlier "申请过户" reply would stay active after a refresh.
            tv_apply.setOnClickListener(null);
        } else if (barginDetail.data.status.equals("未审核") || barginDetail.data.status.equals("已退单")) {
            rl_status.setVisibility(View.VISIBLE);
            ll_data.setVisibility(View.GONE);
            iv_status.setImageDrawable(getResources().getDrawable(R.mipmap.icon_weishenhe));
            tv_apply.setVisibility(View.VISIBLE);
            tv_apply.setBackgroundResource(R.drawable.bg_concer_gray);
            tv_apply.setOnClickListener(null);
        } else if (barginDetail.data.warrant.warrant_status.equals("待启动")) {
            rl_status.setVisibility(View.VISIBLE);
            ll_data.setVisibility(View.GONE);
            tv_apply.setBackgroundResource(R.drawable.bg_concer_gray);
            iv_status.setImageDrawable(getResources().getDrawable(R.mipmap.icon_nostart_warrant));
            // INVISIBLE keeps the button's space in the layout; the "申请中" branch uses GONE to
            // remove it.
            tv_apply.setVisibility(View.INVISIBLE);
            tv_apply.setOnClickListener(null);
        } else {
            // This is the only branch that gives the apply button the active background and a
            // working click handler.
            if (barginDetail.data.warrant.warrant_transfer_status.equals("申请过户")) {
                rl_status.setVisibility(View.VISIBLE);
                ll_data.setVisibility(View.GONE);
                tv_apply.setBackgroundResource(R.drawable.bg_blue4);
                iv_status.setImageDrawable(getResources().getDrawable(R.mipmap.icon_no_warrant));
                tv_apply.setVisibility(View.VISIBLE);
                tv_apply.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), OwnerTransferActivity.class);
                        // The bargain id comes from agencies first and falls back to
                        // assigners_info.assigners. An empty list is skipped because of get(0).
                        // If both are null or empty, the transfer screen opens with no bargain_id
                        // extra.
                        if (barginDetail.data.agencies != null && !barginDetail.data.agencies.isEmpty()) {
                            intent.putExtra("bargain_id", "" + barginDetail.data.agencies.get(0).bargain_id);
                        } else if (barginDetail.data.assigners_info.assigners != null && !barginDetail.data.assigners_info.assigners.isEmpty()) {
                            intent.putExtra("bargain_id", "" + barginDetail.data.assigners_info.assigners.get(0).bargain_id);
                        }

                        // The request code lets onActivityResult recognise this screen's return
                        // and refresh the detail.
                        startActivityForResult(intent, APPLYTRANSFER);
                    }
                });
            } else if (barginDetail.data.warrant.warrant_status.equals("申请中")) {
                rl_status.setVisibility(View.VISIBLE);
                ll_data.setVisibility(View.GONE);
                iv_status.setImageDrawable(getResources().getDrawable(R.mipmap.icon_appllying));
                tv_apply.setVisibility(View.GONE);
                tv_apply.setOnClickListener(null);

            } else {
                rl_status.setVisibility(View.GONE);
                ll_data.setVisibility(View.VISIBLE);
                // The data panel is shown even when basic_info is null, but then initData is
                // skipped and the views keep whatever they held before.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    if (barginDetail.data.warrant.basic_info != null) {
                        initData();
                    }
                }
            }

        }

    }

    /**
     * Fills the header text views, wires the expand-all toggle and creates a new
     * PropertyListAdapter over warrant.steps, so every refresh replaces the step list.
     */
    private void initData() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (barginDetail != null && barginDetail.data != null && barginDetail.data.warrant != null && barginDetail.data.warrant.basic_info != null) {
                tv_name.setText("客户姓名 :" + barginDetail.data.client.client_name);

                tv_transfer_status.setText(barginDetail.data.warrant.basic_info.status);
                tv_transfer_type.setText(barginDetail.data.warrant.transfer_type);
                // Colours the status badge by warrant_status. Any value not listed keeps the
                // badge's previous background, which may come from an earlier refresh.
                switch (barginDetail.data.warrant.warrant_status) {
                    case "办理中":
                        tv_transfer_status.setBackgroundResource(R.drawable.bg_yellow);
                        break;
                    case "待启动":
                        tv_transfer_status.setBackgroundResource(R.drawable.bg_blue3);
                        break;
                    case "归档冬眠":
                        tv_transfer_status.setBackgroundResource(R.drawable.bg_blue5);
                        break;
                    case "完成过户":
                        tv_transfer_status.setBackgroundResource(R.drawable.bg_pass);
                        break;
                    case "终止过户":
                        tv_transfer_status.setBackgroundResource(R.drawable.bg_pink);
                        break;
                    case "暂缓过户":
                        tv_transfer_status.setBackgroundResource(R.drawable.bg_gary);
                        break;

                }

                // A null deal_name is written as an empty string so that a name from an earlier
                // refresh is not left on screen.
                if (barginDetail.data.warrant.basic_info.deal_name != null) {
                    transactor.setText(barginDetail.data.warrant.basic_info.deal_name);
                } else {
                    transactor.setText("");
                }
                tv_bank.setText(barginDetail.data.warrant.basic_info.bank_name);
                tv_create_time.setText(barginDetail.data.warrant.basic_info.created_at);

                // The handler uses propertyListAdapter, which is assigned further down. This works
                // because a click can only happen after initData has finished. With stepsOpen true
                // and 3 steps, a click sets all 3 is_open flags false, changes the label to "全部展开"
                // and sets stepsOpen to false. A null or empty step list leaves both the label and
                // the flag unchanged.
                tv_open.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (barginDetail.data.warrant.steps != null && barginDetail.data.warrant.steps.size() > 0) {

                            for (int i = 0; i < barginDetail.data.warrant.steps.size(); i++) {
                                if (stepsOpen) {
                                    barginDetail.data.warrant.steps.get(i).is_open = false;
                                } else {
                                    barginDetail.data.warrant.steps.get(i).is_open = true;
                                }
                            }

                            propertyListAdapter.notifyDataSetChanged();

                            if (stepsOpen) {
                                tv_open.setText("全部展开");
                                stepsOpen = false;
                            } else {
                                tv_open.setText("全部收起");
                                stepsOpen = true;
                            }
                        }
                    }
                });
                propertyListAdapter = new PropertyListAdapter(getActivity(), barginDetail.data.warrant.steps);
                nsl_state.setAdapter(propertyListAdapter);
            }
        }
    }

    /**
     * One row per warrant step. Rows read their step from barginDetail.data.warrant.steps by
     * position, which is the same list initData passes to the constructor.
     */
    public class PropertyListAdapter extends BaseListAdapter<BarginDetail.DataBean.WarrantBean.Steps> {
        /**
         * Overwritten on each getView, so it only refers to the adapter of the row bound last;
         * each row's nested list keeps its own instance.
         */
        private ContentAdapter contentAdapter;

        public PropertyListAdapter(Context context, List<BarginDetail.DataBean.WarrantBean.Steps> mListData) {
            super(context, mListData);
        }

        /**
         * Any UI update here is a full redraw of the list.
         */
        @Override
        public void updateUI(int position) {
            notifyDataSetChanged();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View v = convertView;
            ViewHolder h;

            if (v == null) {
                h = new ViewHolder();
                v = LayoutInflater.from(mContext).inflate(R.layout.adapter_propertylist, null);
                x.view().inject(h, v);
                v.setTag(h);
            } else {
                h = (ViewHolder) v.getTag();
            }

            // The + is applied left to right, so the number is added before the text is joined:
            // position 0 with step name S gives "1.S".
            h.tv_node.setText(position + 1 + "." + barginDetail.data.warrant.steps.get(position).step_name);

            h.tv_state.setText(barginDetail.data.warrant.steps.get(position).status);
            // "已完成" uses the theme colour, "办理中" uses yellowfont, and every other status uses
            // searchhint.
            if (barginDetail.data.warrant.steps.get(position).status.equals("已完成")) {
                h.tv_state.setTextColor(getActivity().getResources().getColor(R.color.apptheme));
            } else if (barginDetail.data.warrant.steps.get(position).status.equals("办理中")) {
                h.tv_state.setTextColor(getActivity().getResources().getColor(R.color.yellowfont));
            } else {
                h.tv_state.setTextColor(getActivity().getResources().getColor(R.color.searchhint));
            }

            // A null or empty contents list is replaced by a new empty list stored back on the
            // step. ContentAdapter, which reads through barginDetail, then always finds a non-null
            // list for this step.
            if (barginDetail.data.warrant.steps.get(position).contents == null || barginDetail.data.warrant.steps.get(position).contents.equals("[]") || barginDetail.data.warrant.steps.get(position).contents.size() <= 0) {
                barginDetail.data.warrant.steps.get(position).contents = new ArrayList<>();
                contentAdapter = new ContentAdapter(barginDetail.data.warrant.steps.get(position).contents, position);
                h.nsl_content.setAdapter(contentAdapter);
            } else {
                contentAdapter = new ContentAdapter(barginDetail.data.warrant.steps.get(position).contents, position);
                h.nsl_content.setAdapter(contentAdapter);
            }

            // Each step's is_open flag controls both the visibility of its entry list and the
            // arrow icon, so the flag set by either toggle is what appears on screen.
            if (barginDetail.data.warrant.steps.get(position).is_open) {
                h.nsl_content.setVisibility(View.VISIBLE);
                h.tv_orientation.setImageDrawable(getResources().getDrawable(R.mipmap.icon_bargain_up));
            } else {
                h.nsl_content.setVisibility(View.GONE);
                h.tv_orientation.setImageDrawable(getResources().getDrawable(R.mipmap.icon_bargain_down));
            }

            // A new listener is attached on every bind, so the captured position always matches
            // the row now shown in this recycled view. A click flips only this step's flag and
            // redraws the whole list.
            h.ll_state.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (barginDetail.data.warrant.steps.get(position).is_open) {
                        barginDetail.data.warrant.steps.get(position).is_open = false;
                    } else {
                        barginDetail.data.warrant.steps.get(position).is_open = true;
                    }

                    notifyDataSetChanged();
                }
            });

            return v;
        }

        class ViewHolder {
            @ViewInject(R.id.tv_node)
            TextView tv_node;
            @ViewInject(R.id.nsl_content)
            NoScrollListView nsl_content;
            @ViewInject(R.id.tv_state)
            TextView tv_state;
            @ViewInject(R.id.tv_orientation)
            ImageView tv_orientation;
            @ViewInject(R.id.ll_state)
            LinearLayout ll_state;

        }
    }


    /**
     * Lists the entries of one step. pos is the step index; getView reads entries through
     * barginDetail.data.warrant.steps.get(pos).contents, while getCount uses mData. A null list
     * becomes an empty one, so the count is 0.
     */
    class ContentAdapter extends BaseAdapter {
        private List<BarginDetail.DataBean.WarrantBean.Steps.Contents> mData;
        private ArrayList<String> urlList;
        private PhotoGridAdapter photoGridAdapter;
        private int pos;

        public ContentAdapter(List<BarginDetail.DataBean.WarrantBean.Steps.Contents> mData, int position) {
            if (mData == null) {
                this.mData = new ArrayList<>();
            } else {
                this.mData = mData;
            }
            this.pos = position;
        }

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public Object getItem(int position) {
            return mData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View v = convertView;
            ViewHolder h;

            if (v == null) {
                h = new ViewHolder();
                v = getActivity().getLayoutInflater().inflate(R.layout.adapter_content, null);
                x.view().inject(h, v);
                v.setTag(h);
            } else {
                h = (ViewHolder) v.getTag();
            }

            // TextUtils.isEmpty treats both null and "" as empty, and in either case the text view
            // is hidden.
            if (!TextUtils.isEmpty(barginDetail.data.warrant.steps.get(pos).contents.get(position).description)) {
                h.tv_content.setVisibility(View.VISIBLE);
                h.tv_content.setText(barginDetail.data.warrant.steps.get(pos).contents.get(position).description);
            } else {
                h.tv_content.setVisibility(View.GONE);
            }
            // A new list is built on every bind. Each PhotoGridAdapter keeps its own reference, so
            // reusing the urlList field does not change grids that are already bound.
            urlList = new ArrayList<>();
            // A null or empty image list still gets an empty adapter, which clears the images left
            // in a recycled grid. Otherwise each element is cast to Voher_img_urls and its link is
            // taken in order, so two elements give two URLs.
            if (barginDetail.data.warrant.steps.get(pos).contents.get(position).voucher_img_urls == null || barginDetail.data.warrant.steps.get(pos).contents.get(position).voucher_img_urls.size() <= 0 || barginDetail.data.warrant.steps.get(pos).contents.get(position).voucher_img_urls.equals("") || barginDetail.data.warrant.steps.get(pos).contents.get(position).voucher_img_urls.equals("[]")) {
                photoGridAdapter = new PhotoGridAdapter(urlList);
                h.nsl_image.setAdapter(photoGridAdapter);
            } else {
                for (int i = 0; i < barginDetail.data.warrant.steps.get(pos).contents.get(position).voucher_img_urls.size(); i++) {
                    urlList.add(((BarginDetail.DataBean.WarrantBean.Steps.Contents.Voher_img_urls) barginDetail.data.warrant.steps.get(pos).contents.get(position).voucher_img_urls.get(i)).link);
                }

                photoGridAdapter = new PhotoGridAdapter(urlList);
                h.nsl_image.setAdapter(photoGridAdapter);
            }

            if (!TextUtils.isEmpty(barginDetail.data.warrant.steps.get(pos).contents.get(position).deal_name)) {
                h.tv_deal_name.setVisibility(View.VISIBLE);
                h.tv_deal_name.setText(barginDetail.data.warrant.steps.get(pos).contents.get(position).deal_name);
            } else {
                h.tv_deal_name.setVisibility(View.GONE);
            }
            // created_at goes through formTime; a null value shows as empty text rather than the
            // recycled row's old time.
            if (barginDetail.data.warrant.steps.get(pos).contents.get(position).created_at != null) {
                h.tv_time.setText(formTime(barginDetail.data.warrant.steps.get(pos).contents.get(position).created_at));
            } else {
                h.tv_time.setText("");
            }


            return v;
        }

        class ViewHolder {
            @ViewInject(R.id.tv_deal_name)
            TextView tv_deal_name;
            @ViewInject(R.id.tv_time)
            TextView tv_time;
            @ViewInject(R.id.tv_content)
            TextView tv_content;
            @ViewInject(R.id.nsl_image)
            NoScrollGridView nsl_image;
        }
    }

    /**
     * The request starts 100 ms after the pull on the layout's message queue; the response itself
     * arrives asynchronously in getBarginDetail.
     */
    @Override
    public void onRefresh() {
        swipeRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                getBarginDetail();
            }
        }, 100);
    }

    /**
     * Parses the value with the yyyy-MM-dd pattern and formats it again. SimpleDateFormat.parse
     * reads from the start of the text and ignores the rest, so a date followed by a time keeps
     * only the date part.
     */
    private String formTime(String time) {
        if (time == null) {
            return "";
        }
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = sdf1.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // unparseable input is shown as it came
        if (date == null) {
            return time;
        }

        return sdf1.format(date);
    }

    /**
     * Returns true after the transfer screen has come back and until setBackRefresh is called.
     */
    public boolean OnBackRefresh() {
        if (isOnBackRefresh) {
            return true;
        }
        return false;
    }

    public void setBackRefresh() {
        isOnBackRefresh = false;
    }

    /**
     * For APPLYTRANSFER the detail is refreshed and the flag set whatever the result code. Other
     * request codes are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case APPLYTRANSFER:
                LogUtil.e("----", "------refresh");
                swipeRefreshLayout.refresh();
                isOnBackRefresh = true;
                break;
        }
    }

    /**
     * One grid cell per image link. Images load through Glide with a URL built by
     * PictureUtils.buildGlideUrl, and tapping a cell opens KeyImgActivty.
     */
    class PhotoGridAdapter extends BaseAdapter {

        private ArrayList<String> mData;

        public PhotoGridAdapter(ArrayList<String> data) {
            if (data == null)
                mData = new ArrayList<String>();
            else
                mData = data;
        }

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public Object getItem(int i) {
            return mData.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View v = convertView;
            ViewHolder h;
            if (v == null) {
                h = new ViewHolder();
                v = getActivity().getLayoutInflater().inflate(R.layout.item_house_img_edit_grid, null);
                x.view().inject(h, v);
                v.setTag(h);
            } else {
                h = (ViewHolder) v.getTag();
            }
            Glide.with(getActivity())
                    .load(PictureUtils.buildGlideUrl(mData.get(position)))
                    .into(h.imgPhoto);
            h.imgPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), KeyImgActivty.class);
                    // The viewer receives the whole link list as "url" and the tapped index as
                    // "pos".
                    intent.putStringArrayListExtra("url", mData);
                    intent.putExtra("pos", position);
                    startActivity(intent);
                }
            });
            // The delete icon from the shared cell layout is always hidden, so this grid is
            // display-only.
            h.delete.setVisibility(View.GONE);
            return v;
        }

        class ViewHolder {
            @ViewInject(R.id.imgView_photo)
            public ImageView imgPhoto;
            @ViewInject(R.id.delete)
            public ImageView delete;
        }

    }


}
