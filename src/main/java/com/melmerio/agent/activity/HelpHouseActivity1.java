/*
 * Shows a paged list of houses filtered by one of six tabs, and lets the user share a house or add
 * it to a saved list. The starting category and tab come from the Intent extras. `init` starts
 * three independent requests: poster templates, the VIP flag and the first page of houses. A tab
 * click resets paging and reloads the list, and reaching the list bottom loads the next page while
 * the server still returns a next-page URL. Adapter button clicks arrive through `callback` with a
 * list position. Every share and add action indexes `mHouseList` with that position, so the list
 * must still hold the rows the adapter shows.
 */
package com.melmerio.agent.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.fenxianghaibao.NewFxhbSingleDetailActivity;
import com.melmerio.agent.activity.house.HouseDetailActivity2;
import com.melmerio.agent.activity.house.ShareWxActivity;
import com.melmerio.agent.activity.kfd.KfdAddActivity;
import com.melmerio.agent.adapter.HouseListAdapter4;
import com.melmerio.agent.adapter.KfdAdapter;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.BaseObject;
import com.melmerio.agent.entity.FxUrlBean;
import com.melmerio.agent.entity.GetHouseListResult;
import com.melmerio.agent.entity.HbPicEntity;
import com.melmerio.agent.entity.KfdEntity;
import com.melmerio.agent.entity.KfdParam;
import com.melmerio.agent.entity.MoneyTypeBean;
import com.melmerio.agent.http.HomeRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.KfdRequest;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.http.PayRequest;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.widget.MyPullUpListView;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;

/**
 * Implements the adapter's event callback, so buttons inside each row report here with the row
 * position and the clicked view id.
 */
public class HelpHouseActivity1 extends BaseActivity implements HouseListAdapter4.EventCallBack {
    /**
     * Created on the first non-empty response and reused after that; later pages and tab changes
     * only swap its data source.
     */
    public HouseListAdapter4 mListAdapter;
    @ViewInject(R.id.empty)
    private ImageView mEmptyView;
    @ViewInject(R.id.list)
    private MyPullUpListView mHouseListView;
    /**
     * Rows currently shown. Page 1 replaces this reference with the server's list and later pages
     * append to it, so adapter positions index straight into it.
     */
    private List<GetHouseListResult.HouseInfo> mHouseList = new ArrayList<>();
    private List<BaseObject> houseObject;
    /**
     * One-based page number sent with every house request. Tab clicks reset it to 1 and reaching
     * the bottom increments it.
     */
    private int mPage = 1;
    /**
     * Next-page URL from the latest response. Only its emptiness is used: null or empty means
     * there is no further page to load.
     */
    private String nextPageUrl;
    private HbPicEntity.Data pData;

    /**
     * Share popup; set back to null when dismissed, so a fresh window is built each time.
     */
    private PopupWindow popWindowShare;

    /**
     * The six tab containers; each one's click handler selects its tab and reloads with a fixed
     * category key.
     */
    @ViewInject(R.id.line1)
    private LinearLayout line1;
    @ViewInject(R.id.line2)
    private LinearLayout line2;
    @ViewInject(R.id.line3)
    private LinearLayout line3;
    @ViewInject(R.id.line4)
    private LinearLayout line4;
    @ViewInject(R.id.line5)
    private LinearLayout line5;
    @ViewInject(R.id.line6)
    private LinearLayout line6;

    /**
     * Underline indicators for the six tabs; only the selected tab's indicator is visible.
     */
    @ViewInject(R.id.view1)
    private View view1;
    @ViewInject(R.id.view2)
    private View view2;
    @ViewInject(R.id.view3)
    private View view3;
    @ViewInject(R.id.view4)
    private View view4;
    @ViewInject(R.id.view5)
    private View view5;
    @ViewInject(R.id.view6)
    private View view6;

    /**
     * Labels for the six tabs; the selected one is colored green and the rest gray.
     */
    @ViewInject(R.id.name1)
    private TextView name1;
    @ViewInject(R.id.name2)
    private TextView name2;
    @ViewInject(R.id.name3)
    private TextView name3;
    @ViewInject(R.id.name4)
    private TextView name4;
    @ViewInject(R.id.name5)
    private TextView name5;
    @ViewInject(R.id.name6)
    private TextView name6;
    /**
     * Holds the tab row; it is scrolled to its right end when the sixth tab is preselected so that
     * tab is on screen.
     */
    @ViewInject(R.id.scrollview)
    private HorizontalScrollView scrollView;
    /**
     * Filter value sent to the server. It starts as the "category" extra and is replaced by a
     * fixed key such as "survey" on a tab click.
     */
    private String category;
    /**
     * "name" extra, used only by initData to pick which tab starts highlighted.
     */
    private String name;
    private HomeRequest homeRequest;
    private int offset = 0;
    private PayRequest payRequest;
    /**
     * Share text built by showShare1 and sent as the "content" extra by both share methods, so it
     * must be rebuilt before each share intent.
     */
    private String contentPluss;
    /**
     * Popup for choosing a saved list; null after it is dismissed.
     */
    private PopupWindow popWindowKfd;
    private int scrollViewWidth=0;

    /**
     * False on entry, so the first load shows no dialog. Tab clicks set it to true and nothing
     * resets it, so later page loads also show the dialog.
     */
    private boolean showProgress = false;
    /**
     * Stays false unless getPay receives a VIP flag of true; it is never set back to false.
     */
    private boolean isVip;

    /**
     * Poster templates filled by getNewHb and passed to the poster screen. It is still empty if
     * that request has not finished or has failed.
     */
    private List<FxUrlBean> singleBeanList = new ArrayList<>();
    /**
     * Saved lists for the current house's category. The same list object backs the popup's
     * adapter, so it is cleared and refilled in place.
     */
    private List<KfdEntity.Data> datas = new ArrayList<>();
    private KfdAdapter kfdAdapter;
    private KfdRequest kfdRequest;
    /**
     * Request body reused by every bcKfd call; each call overwrites all four fields before
     * sending.
     */
    private KfdParam kfdParam = new KfdParam();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_house1);
    }

    @Override
    public void init() {
        super.init();
        // Both getNewHb and getPay go through this instance, so it must exist before they are
        // called.
        payRequest = new PayRequest(mContext);
        setTitleText("房源小助手");
        category = getIntent().getStringExtra("category");
        name = getIntent().getStringExtra("name");
        // Must be assigned before getHouse, which reads it at once.
        homeRequest = new HomeRequest(mContext);
        initData();
        // Poster templates and the VIP flag are loaded up front because the share actions read
        // them later without fetching them again.
        getNewHb();
        getPay();
        // showProgress is still false here, so the first page loads without a dialog; category is
        // whatever the extra held.
        getHouse();
    }

    /**
     * Highlights the tab whose label matches the "name" extra: one label green with its underline
     * visible, the other five gray with underlines gone. A null or unmatched name leaves the
     * layout defaults. It does not change category, which keeps the extra's value.
     */
    private void initData() {
        if ("即将掉公".equals(name)) {
            name1.setTextColor(getResources().getColor(R.color.wbgreencolor));
            view1.setVisibility(View.VISIBLE);

            name2.setTextColor(getResources().getColor(R.color.grayfont2));
            view2.setVisibility(View.GONE);

            name3.setTextColor(getResources().getColor(R.color.grayfont2));
            view3.setVisibility(View.GONE);

            name4.setTextColor(getResources().getColor(R.color.grayfont2));
            view4.setVisibility(View.GONE);

            name5.setTextColor(getResources().getColor(R.color.grayfont2));
            view5.setVisibility(View.GONE);

            name6.setTextColor(getResources().getColor(R.color.grayfont2));
            view6.setVisibility(View.GONE);
        } else if ("未实勘".equals(name)) {
            name1.setTextColor(getResources().getColor(R.color.grayfont2));
            view1.setVisibility(View.GONE);

            name2.setTextColor(getResources().getColor(R.color.wbgreencolor));
            view2.setVisibility(View.VISIBLE);

            name3.setTextColor(getResources().getColor(R.color.grayfont2));
            view3.setVisibility(View.GONE);

            name4.setTextColor(getResources().getColor(R.color.grayfont2));
            view4.setVisibility(View.GONE);

            name5.setTextColor(getResources().getColor(R.color.grayfont2));
            view5.setVisibility(View.GONE);

            name6.setTextColor(getResources().getColor(R.color.grayfont2));
            view6.setVisibility(View.GONE);
        } else if ("未开盘".equals(name)) {
            name1.setTextColor(getResources().getColor(R.color.grayfont2));
            view1.setVisibility(View.GONE);

            name2.setTextColor(getResources().getColor(R.color.grayfont2));
            view2.setVisibility(View.GONE);

            name3.setTextColor(getResources().getColor(R.color.wbgreencolor));
            view3.setVisibility(View.VISIBLE);

            name4.setTextColor(getResources().getColor(R.color.grayfont2));
            view4.setVisibility(View.GONE);

            name5.setTextColor(getResources().getColor(R.color.grayfont2));
            view5.setVisibility(View.GONE);

            name6.setTextColor(getResources().getColor(R.color.grayfont2));
            view6.setVisibility(View.GONE);
        } else if ("未委托".equals(name)) {
            name1.setTextColor(getResources().getColor(R.color.grayfont2));
            view1.setVisibility(View.GONE);

            name2.setTextColor(getResources().getColor(R.color.grayfont2));
            view2.setVisibility(View.GONE);

            name3.setTextColor(getResources().getColor(R.color.grayfont2));
            view3.setVisibility(View.GONE);

            name4.setTextColor(getResources().getColor(R.color.wbgreencolor));
            view4.setVisibility(View.VISIBLE);

            name5.setTextColor(getResources().getColor(R.color.grayfont2));
            view5.setVisibility(View.GONE);

            name6.setTextColor(getResources().getColor(R.color.grayfont2));
            view6.setVisibility(View.GONE);
        } else if ("无钥匙".equals(name)) {
            name1.setTextColor(getResources().getColor(R.color.grayfont2));
            view1.setVisibility(View.GONE);

            name2.setTextColor(getResources().getColor(R.color.grayfont2));
            view2.setVisibility(View.GONE);

            name3.setTextColor(getResources().getColor(R.color.grayfont2));
            view3.setVisibility(View.GONE);

            name4.setTextColor(getResources().getColor(R.color.grayfont2));
            view4.setVisibility(View.GONE);

            name5.setTextColor(getResources().getColor(R.color.wbgreencolor));
            view5.setVisibility(View.VISIBLE);

            name6.setTextColor(getResources().getColor(R.color.grayfont2));
            view6.setVisibility(View.GONE);
        } else if ("未成交".equals(name)) {
            name1.setTextColor(getResources().getColor(R.color.grayfont2));
            view1.setVisibility(View.GONE);

            name2.setTextColor(getResources().getColor(R.color.grayfont2));
            view2.setVisibility(View.GONE);

            name3.setTextColor(getResources().getColor(R.color.grayfont2));
            view3.setVisibility(View.GONE);

            name4.setTextColor(getResources().getColor(R.color.grayfont2));
            view4.setVisibility(View.GONE);

            name5.setTextColor(getResources().getColor(R.color.grayfont2));
            view5.setVisibility(View.GONE);

            name6.setTextColor(getResources().getColor(R.color.wbgreencolor));
            view6.setVisibility(View.VISIBLE);

            // The sixth tab sits at the far end of the row. Scrolling right after a 300 ms delay
            // gives the layout time to measure the row first; an immediate fullScroll could run
            // before the width is known.
            scrollView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    scrollView.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
                }
            },300);
        }
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        // Example: tapping the first tab sends homeHouse(1, "public"), and its response replaces
        // the whole list.
        line1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                name1.setTextColor(getResources().getColor(R.color.wbgreencolor));
                view1.setVisibility(View.VISIBLE);

                name2.setTextColor(getResources().getColor(R.color.grayfont2));
                view2.setVisibility(View.GONE);

                name3.setTextColor(getResources().getColor(R.color.grayfont2));
                view3.setVisibility(View.GONE);

                name4.setTextColor(getResources().getColor(R.color.grayfont2));
                view4.setVisibility(View.GONE);

                name5.setTextColor(getResources().getColor(R.color.grayfont2));
                view5.setVisibility(View.GONE);

                name6.setTextColor(getResources().getColor(R.color.grayfont2));
                view6.setVisibility(View.GONE);

                // The reset matters because getHouse replaces the list only when mPage is 1;
                // without it the new category's rows would be appended to the old ones.
                mPage = 1;
                category = "public";
                showProgress = true;
                getHouse();
            }
        });

        line2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                name1.setTextColor(getResources().getColor(R.color.grayfont2));
                view1.setVisibility(View.GONE);

                name2.setTextColor(getResources().getColor(R.color.wbgreencolor));
                view2.setVisibility(View.VISIBLE);

                name3.setTextColor(getResources().getColor(R.color.grayfont2));
                view3.setVisibility(View.GONE);

                name4.setTextColor(getResources().getColor(R.color.grayfont2));
                view4.setVisibility(View.GONE);

                name5.setTextColor(getResources().getColor(R.color.grayfont2));
                view5.setVisibility(View.GONE);

                name6.setTextColor(getResources().getColor(R.color.grayfont2));
                view6.setVisibility(View.GONE);
                mPage = 1;
                category = "survey";
                showProgress = true;
                getHouse();
            }
        });
        line3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                name1.setTextColor(getResources().getColor(R.color.grayfont2));
                view1.setVisibility(View.GONE);

                name2.setTextColor(getResources().getColor(R.color.grayfont2));
                view2.setVisibility(View.GONE);

                name3.setTextColor(getResources().getColor(R.color.wbgreencolor));
                view3.setVisibility(View.VISIBLE);

                name4.setTextColor(getResources().getColor(R.color.grayfont2));
                view4.setVisibility(View.GONE);

                name5.setTextColor(getResources().getColor(R.color.grayfont2));
                view5.setVisibility(View.GONE);

                name6.setTextColor(getResources().getColor(R.color.grayfont2));
                view6.setVisibility(View.GONE);
                mPage = 1;
                category = "open";
                showProgress = true;
                getHouse();
            }
        });
        line4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                name1.setTextColor(getResources().getColor(R.color.grayfont2));
                view1.setVisibility(View.GONE);

                name2.setTextColor(getResources().getColor(R.color.grayfont2));
                view2.setVisibility(View.GONE);

                name3.setTextColor(getResources().getColor(R.color.grayfont2));
                view3.setVisibility(View.GONE);

                name4.setTextColor(getResources().getColor(R.color.wbgreencolor));
                view4.setVisibility(View.VISIBLE);

                name5.setTextColor(getResources().getColor(R.color.grayfont2));
                view5.setVisibility(View.GONE);

                name6.setTextColor(getResources().getColor(R.color.grayfont2));
                view6.setVisibility(View.GONE);
                mPage = 1;
                category = "only";
                showProgress = true;
                getHouse();
            }
        });
        line5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                name1.setTextColor(getResources().getColor(R.color.grayfont2));
                view1.setVisibility(View.GONE);

                name2.setTextColor(getResources().getColor(R.color.grayfont2));
                view2.setVisibility(View.GONE);

                name3.setTextColor(getResources().getColor(R.color.grayfont2));
                view3.setVisibility(View.GONE);

                name4.setTextColor(getResources().getColor(R.color.grayfont2));
                view4.setVisibility(View.GONE);

                name5.setTextColor(getResources().getColor(R.color.wbgreencolor));
                view5.setVisibility(View.VISIBLE);

                name6.setTextColor(getResources().getColor(R.color.grayfont2));
                view6.setVisibility(View.GONE);
                mPage = 1;
                category = "key";
                showProgress = true;
                getHouse();
            }
        });

        line6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                name1.setTextColor(getResources().getColor(R.color.grayfont2));
                view1.setVisibility(View.GONE);

                name2.setTextColor(getResources().getColor(R.color.grayfont2));
                view2.setVisibility(View.GONE);

                name3.setTextColor(getResources().getColor(R.color.grayfont2));
                view3.setVisibility(View.GONE);

                name4.setTextColor(getResources().getColor(R.color.grayfont2));
                view4.setVisibility(View.GONE);

                name5.setTextColor(getResources().getColor(R.color.grayfont2));
                view5.setVisibility(View.GONE);

                name6.setTextColor(getResources().getColor(R.color.wbgreencolor));
                view6.setVisibility(View.VISIBLE);
                mPage = 1;
                category = "bargain";
                showProgress = true;
                getHouse();
            }
        });
        // Called when the list reaches its bottom; the work is posted so it runs on the UI thread
        // after the current scroll handling.
        mHouseListView.setMyPullUpListViewCallBack(new MyPullUpListView.MyPullUpListViewCallBack() {
            @Override
            public void scrollBottomState() {
                mHouseListView.post(new Runnable() {
                    @Override
                    public void run() {
                        // An empty next-page URL means the last response was the final page, so
                        // only the finished footer is shown and no request is sent.
                        if (TextUtils.isEmpty(nextPageUrl)) {
                            mHouseListView.setFinishFooter();
                            return;
                        }
                        // Example: after page 2 has loaded and a next URL exists, mPage becomes 3,
                        // and that response is appended to the list.
                        mPage++;
                        mHouseListView.setResetFooter();
                        getHouse();
                    }
                });
            }
        });

        // Opens the detail screen for the tapped row, passing the id taken from the adapter's item
        // at that position.
        mHouseListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(HelpHouseActivity1.this, HouseDetailActivity2.class);
                intent.putExtra("id", mListAdapter.getItem(position).getId());
                startActivity(intent);
            }
        });
    }

    /**
     * Requests page mPage of the current category. On HTTP 200 it updates the next-page URL,
     * replaces or appends rows, and toggles between the empty image and the list. Any other status
     * only hides the dialog.
     */
    private void getHouse() {
        if (showProgress) {
            showProgressDialog();
        }
        homeRequest.homeHouse(mPage, category, GetHouseListResult.class, new OkHttpCallback<GetHouseListResult>() {
            @Override
            public void onResponse(HttpResponse<GetHouseListResult> response) throws IOException {
                // Hidden on every response, even when no dialog was shown.
                hideProgressDialog();
                if (response.response.code() == 200) {
                    nextPageUrl = response.result.next_page_url;
                    // Page 1 takes the server's list object as is, and later pages add to it.
                    // Example: page 1 returns 10 rows, then page 2 returns 10, giving 20 rows.
                    if (mPage == 1)
                        mHouseList = response.result.getHouseinfo();
                    else
                        mHouseList.addAll(response.result.getHouseinfo());
                    // No rows at all after this page hides the list and shows the empty image, and
                    // the adapter is left untouched.
                    if (mHouseList == null || mHouseList.size() == 0) {
                        mEmptyView.setVisibility(View.VISIBLE);
                        mHouseListView.setVisibility(View.GONE);
                        return;
                    }
                    mEmptyView.setVisibility(View.GONE);
                    mHouseListView.setVisibility(View.VISIBLE);

                    // On the first data the adapter is built and this activity is registered for
                    // row events. After that, setDataSource is handed the list again because a
                    // page-1 response replaces the reference.
                    if (mListAdapter == null) {
                        mListAdapter = new HouseListAdapter4(HelpHouseActivity1.this, mHouseList);
                        mListAdapter.setEventCallBack(HelpHouseActivity1.this);
                        mHouseListView.setAdapter(mListAdapter);
                    } else {
                        mListAdapter.setDataSource(mHouseList);
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException exception) {
                // Network failures only hide the dialog; the list keeps its previous rows and
                // mPage keeps its advanced value.
                hideProgressDialog();
            }
        });
    }

    @Override
    public void callback(int position, int id) {
        switch (id) {
            case R.id.fxhk:
                shareOperation(position);
                break;
        }
    }

    /**
     * Dismisses and forgets the share popup only if it is showing; otherwise it does nothing.
     */
    private void dissmissShareWindow() {
        if (popWindowShare != null && popWindowShare.isShowing()) {
            popWindowShare.dismiss();
            popWindowShare = null;
        }
    }

    /**
     * Builds a new bottom popup with four actions, each bound to the row position. Any open share
     * popup is closed first, so only one exists at a time. The action buttons start their work
     * without closing this popup; only cancel and the blank area close it.
     */
    private void shareOperation(final int position) {
        dissmissShareWindow();
        View view = View.inflate(this, R.layout.popwindow_share_operation1, null);
        TextView jrkfd = (TextView) view.findViewById(R.id.jrkfd);
        TextView wx = (TextView) view.findViewById(R.id.wx);
        TextView pyq = (TextView) view.findViewById(R.id.pyq);
        TextView hbfx = (TextView) view.findViewById(R.id.hbfx);
        ImageView cancle = (ImageView) view.findViewById(R.id.cancle);
        View blank = view.findViewById(R.id.blank);
        // 加入看房单
        jrkfd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getKfd(position);
            }
        });

        // 分享给微信好友
        wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fxwx(position);
            }
        });

        // 分享给朋友圈
        pyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fxpyq(position);
            }
        });

        // 海报分享
        hbfx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fxhb(position);
            }
        });

        // Measures the content with unspecified size before the window is built.
        view.measure(0, 0);
        // 取消
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissShareWindow();
            }
        });

        // 空白
        blank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissShareWindow();
            }
        });

        // Full-width window with content height, focusable, anchored at the bottom center of the
        // decor view.
        popWindowShare = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        popWindowShare.setAnimationStyle(R.style.AnimationPop);
        popWindowShare.setBackgroundDrawable(new BitmapDrawable());
        popWindowShare.setFocusable(true);
        popWindowShare.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Opens the poster screen with the VIP flag, the poster templates, a fixed "bz" value of 2,
     * the row's image URLs and the house object. Example: a house with two source pictures yields
     * a "urls" list of two entries in picture order.
     */
    private void fxhb(int position) {
        Intent intent = new Intent(this, NewFxhbSingleDetailActivity.class);
        intent.putExtra("vip", isVip);
        intent.putExtra("pics", (Serializable) singleBeanList);
        intent.putExtra("bz", 2);
        ArrayList<String> urls = new ArrayList<>();
        for (GetHouseListResult.HouseInfo.Pic pic : mHouseList.get(position).source_pics) {
            urls.add(pic.url);
        }
        intent.putStringArrayListExtra("urls", urls);
        intent.putExtra("data", mHouseList.get(position));
        startActivity(intent);
    }


    /**
     * Converts each template in the response's source_single list into a bean and appends it to
     * singleBeanList. It is called once from init, so the list is not duplicated. Null data or a
     * non-200 status leaves the list as it is, and failures are ignored.
     */
    private void getNewHb() {
        payRequest.getNewPics(HbPicEntity.class, new OkHttpCallback<HbPicEntity>() {
            @Override
            public void onResponse(HttpResponse<HbPicEntity> httpResponse) throws IOException {
                if (httpResponse.response.code() == 200) {
                    pData = httpResponse.result.data;
                    if (pData != null) {
                        List<HbPicEntity.Data.PicCommon> source_single = pData.source_single;
                        // Each bean copies the VIP marker, the two info URLs and the id from one
                        // template.
                        for (HbPicEntity.Data.PicCommon common : source_single) {
                            FxUrlBean bean = new FxUrlBean();
                            bean.isVip = common.isVip;
                            bean.hasinfourl = common.info_url.has_info;
                            bean.noinfourl = common.info_url.no_info;
                            bean.id = common.id;
                            singleBeanList.add(bean);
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
     * Reads the agent VIP flag. The field is only ever set to true, so a missing object or a false
     * flag leaves it at its previous value; failures are ignored.
     */
    private void getPay() {
        payRequest.getPayment(MoneyTypeBean.class, new OkHttpCallback<MoneyTypeBean>() {
            @Override
            public void onResponse(HttpResponse<MoneyTypeBean> httpResponse) throws IOException {
                if (httpResponse.response.code() == 200) {
                    if (httpResponse.result.agentVip!=null&&httpResponse.result.agentVip.isVip) {
                        isVip = httpResponse.result.agentVip.isVip;
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    /**
     * showShare1 must run first so contentPluss holds this row's text before it is put in the
     * intent.
     */
    private void fxwx(int position) {
        showShare1(position);
        Intent intent = new Intent(this, ShareWxActivity.class);
        intent.putExtra("houseid", mHouseList.get(position).getId());
        intent.putExtra("title", mHouseList.get(position).communityName);
        intent.putExtra("address", mHouseList.get(position).property_address);
        intent.putExtra("content", contentPluss);
        // The type is normalized through getCategory, so any category other than the rental one is
        // sent as the sale label.
        intent.putExtra("type", getCategory(mHouseList.get(position).category));
        intent.putExtra("url", mHouseList.get(position).img_url);
        startActivity(intent);
    }

    /**
     * Sends the full set of house fields plus an "index" of "pyq" to the share screen. As in fxwx,
     * showShare1 runs first to fill contentPluss.
     */
    private void fxpyq(int position) {
        showShare1(position);
        String cou = mHouseList.get(position).communityName + "\n" + mHouseList.get(position).getRoomType()
                + " " + mHouseList.get(position).getArchSquare() + "㎡ " + mHouseList
                .get(position).getPrice();
        Intent intent = new Intent(this, ShareQqActivity.class);
        intent.putExtra("title", mHouseList.get(position).communityName);
        intent.putExtra("districtname", mHouseList.get(position).district_name);
        intent.putExtra("roomtype", mHouseList.get(position).getRoomType());
        intent.putExtra("area", mHouseList.get(position).getArchSquare() + "㎡");
        intent.putExtra("price", mHouseList.get(position).getPrice());
        intent.putExtra("address", mHouseList.get(position).property_address);
        intent.putExtra("content", contentPluss);
        intent.putExtra("houseid", mHouseList.get(position).getId());
        intent.putExtra("curl", mHouseList.get(position).img_url);
        intent.putExtra("show", mHouseList.get(position).getTitle());
        intent.putExtra("type", getCategory(mHouseList.get(position).category));
        intent.putExtra("index", "pyq");
        startActivity(intent);
    }

    /**
     * Builds the share text for one row and stores it in contentPluss. The variant depends on
     * whether the stored base URL contains a fixed marker. Example: community "Park", room type
     * "2-1", area 80 and price "150" give the base "Park\n2-1 80㎡ 150". Without the marker, a
     * rating line with the row's star value is appended. With the marker, the price is dropped and
     * a fixed fee line is used instead.
     */
    private void showShare1(final int position) {
        String baseUrl = PreferenceUtils.readStrConfig("base_url", this, "https://app.example/AppErp/erp/");
        boolean isNeedDownNum = false;
        // A missing base_url setting falls back to the given default string, and the marker check
        // is skipped for an empty value.
        if (!TextUtils.isEmpty(baseUrl) && baseUrl.contains("jinse"))
            isNeedDownNum = true;

        // Reads the user id, with 0 as the default, and appends it after "/a/" in the share link
        // together with the house id.
        int userid = PreferenceUtils.readIntConfig("userid", this, 0);
        String shareUrl = PreferenceUtils.readStrConfig("share_link", this) +
                mHouseList.get(position).getId()
                + "/a/" + userid;
        final String content = mHouseList.get(position).communityName + "\n" + mHouseList.get(position).getRoomType()
                + " " + mHouseList.get(position).getArchSquare() + "㎡ " + mHouseList
                .get(position).getPrice();
        contentPluss = isNeedDownNum ? (mHouseList.get(position).communityName + "\n" + mHouseList.get(position).getRoomType()
                + " " + mHouseList.get(position).getArchSquare() + "㎡ \n蓝湾房产中介费1%") : (content + "\n综合评级: " + mHouseList.get(position).getRateStar());
    }

    /**
     * Fetches the saved lists for the row's raw category. On HTTP 200 it replaces the contents of
     * datas and opens the choice popup. Other statuses and failures do nothing, so no popup
     * appears.
     */
    private void getKfd(final int position) {
        kfdRequest = new KfdRequest(this);
        final GetHouseListResult.HouseInfo houseInfo = mHouseList.get(position);
        kfdRequest.getKfd(houseInfo.category, KfdEntity.class, new OkHttpCallback<KfdEntity>() {
            @Override
            public void onResponse(HttpResponse<KfdEntity> httpResponse) throws IOException {
                if (httpResponse.response.code() == 200) {
                    // Cleared in place rather than replaced, because a KfdAdapter built earlier
                    // may still hold this same list object.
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
     * 根据房源的类别获取名字
     */
    private String getCategory(String category) {
        // Only an exact match with the rental value is returned unchanged; anything else,
        // including null, maps to the sale label.
        if ("出租".equals(category))
            return category;
        else
            return "出售";
    }

    /**
     * 销毁弹出框
     */
    private void dissmissKfdWindow() {
        // Safe to call when the popup is absent or hidden; afterwards the field is null so the
        // next showJfkfd builds a new window.
        if (popWindowKfd != null && popWindowKfd.isShowing()) {
            popWindowKfd.dismiss();
            popWindowKfd = null;
        }
    }

    /**
     * 弹出选择加入看房单的弹出框
     */
    private void showJfkfd(final int position) {
        // Any open list popup is closed first, so a second fetch replaces the window instead of
        // stacking another on top.
        dissmissKfdWindow();
        View view = View.inflate(this, R.layout.popwindow_kfdjr, null);
        TextView xj = (TextView) view.findViewById(R.id.xj);
        ListView list = (ListView) view.findViewById(R.id.list);
        ImageView cancle = (ImageView) view.findViewById(R.id.cancle);
        View blank = view.findViewById(R.id.blank);
        TextView txtkfd = (TextView) view.findViewById(R.id.txtkfd);
        // Normalized category, used for the hint text, for a new list, and as the category of an
        // updated list.
        final String category = getCategory(mHouseList.get(position).category);
        txtkfd.setText("仅限加入" + category + "类型的看房单");

        // 新建并加入
        xj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "New and add" opens the creation screen with index 1, the house and the
                // category, then closes this popup.
                Intent intent = new Intent(HelpHouseActivity1.this, KfdAddActivity.class);
                intent.putExtra("index", 1);
                // The cast picks the Parcelable overload of putExtra for the house object.
                intent.putExtra("data", (Parcelable) mHouseList.get(position));
                intent.putExtra("category", category);
                startActivity(intent);
                dissmissKfdWindow();
            }
        });
        // The adapter reads the same datas list that getKfd filled.
        list.setAdapter(kfdAdapter = new KfdAdapter(this, datas));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position1, long id) {
                // position1 is the tapped saved list and position is the house row; the two are
                // separate indexes.
                KfdEntity.Data data = kfdAdapter.getItem(position1);
                // The id is turned into a string because it is added to the list's string id list
                // in bcKfd.
                String tag = "" + mHouseList.get(position).getId();
                // Compares the house id with each entry already in the chosen list. On a match it
                // shows a toast and returns, so the list is not updated.
                for (KfdEntity.Data.SourceInfo sourceInfo : data.sourceInfo) {
                    if (sourceInfo.id == mHouseList.get(position).getId()) {
                        AlertToast("看房单已有该房源");
                        return;
                    }
                }
                bcKfd(data, tag, category);
            }
        });

        view.measure(0, 0);
        // 取消
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissKfdWindow();
            }
        });

        // 空白
        blank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissKfdWindow();
            }
        });

        popWindowKfd = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        popWindowKfd.setAnimationStyle(R.style.AnimationPop);
        popWindowKfd.setBackgroundDrawable(new BitmapDrawable());
        popWindowKfd.setFocusable(true);
        popWindowKfd.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Rebuilds the chosen list's full contents and sends them as an update for data.id. Title and
     * content are copied, the category is set to the normalized one, and the house id is appended
     * to the existing ids. Example: ids ["12","34"] with tag "56" are sent as ["12","34","56"].
     */
    private void bcKfd(KfdEntity.Data data, String tag, String category) {
        kfdParam.title = data.title;
        kfdParam.content = data.content;
        kfdParam.category = category;
        // A new id list is made on each call, so ids from an earlier call on the shared kfdParam
        // are not carried over.
        kfdParam.source_ids = new ArrayList<>();
        kfdParam.source_ids.addAll(data.source_ids);
        kfdParam.source_ids.add(tag);

        kfdRequest = new KfdRequest(this);
        kfdRequest.xgkfd(data.id, kfdParam, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> httpResponse) throws IOException {
                if (httpResponse.response.code() == 200) {
                    // Success needs both HTTP 200 and a body code of 1000. Only then is the toast
                    // shown and the popup closed; any other result leaves the popup open with no
                    // message.
                    if (httpResponse.result.code == 1000) {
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
}
