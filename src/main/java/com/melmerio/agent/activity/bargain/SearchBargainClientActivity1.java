/*
 * Lets the user search clients by keyword in a paged list and hand one back to the calling screen
 * with result code 1. Page 1 is loaded when the screen is set up and again on each non-empty edit
 * of the search box, and the next page is loaded when the list is scrolled to the bottom. All of
 * these go through getBargain, which shares page, keyword and fxjlList with its callbacks and
 * drops replies to requests that have since been superseded. Tapping a row highlights it and
 * fetches that client's phones: one phone returns clientid, phone, name and cpid at once, while
 * several open a popup to choose from. The title-bar button instead returns the highlighted client
 * row under "data".
 */
package com.melmerio.agent.activity.bargain;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.client.adapter.PhoneAdapter;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.entity.BargainClientEntity;
import com.melmerio.agent.entity.TuiListEntity;
import com.melmerio.agent.http.BarginRequest;
import com.melmerio.agent.http.ClientRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.widget.ClearEditText;
import com.melmerio.agent.widget.MyPullUpListView2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;

public class SearchBargainClientActivity1 extends BaseActivity {
    @ViewInject(R.id.search)
    private ClearEditText search;
    private AlterAdapter alterAdapter;
    /**
     * Only non-empty search text is stored here, so clearing the box keeps the previous keyword
     * and sends no request.
     */
    private String keyword = "";
    @ViewInject(R.id.list)
    private MyPullUpListView2 listview;
    @ViewInject(R.id.empty)
    private ImageView empty;
    /**
     * One-based page number, sent as a string. It goes up on scroll-to-bottom and comes back down
     * when that page fails to load.
     */
    private int page = 1;
    /**
     * Holds every loaded page. A page-1 reply replaces it with the reply's own list, and later
     * pages are appended to that list.
     */
    private List<BargainClientEntity.Data> fxjlList = new ArrayList<>();

    /**
     * The last reply that was accepted. Its data size (the size of that page alone) decides
     * whether scrolling asks for more.
     */
    private BargainClientEntity bargainClientResult;
    private BarginRequest barginRequest;
    private ClientRequest clientRequest;

    //PopupWindow显示及隐藏
    private PopupWindow mobilePopupWindow1;


    /**
     * Taken from the launching intent's "type" extra and passed unchanged on every client request.
     */
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_bargainclient1);
    }

    @Override
    public void init() {
        super.init();
        setTitleText("查找客源");
        clientRequest = new ClientRequest(mContext);
        right.setText("确定");
        right.setVisibility(View.VISIBLE);
        type = getIntent().getStringExtra("type");
        barginRequest = new BarginRequest(mContext);
        // Resets paging before the first request, so the first load always asks for page 1.
        page = 1;
        getBargain();
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        listview.setMyPullUpListViewCallBack(new MyPullUpListView2.MyPullUpListViewCallBack() {
            @Override
            public void scrollBottomState() {
                // An empty last page means the end was reached, so the footer is finished and page
                // is not advanced. For example, if page 3 came back with 0 rows, page stays 3 and
                // nothing is requested.
                if (bargainClientResult.data.size() == 0) {
                    listview.setFinishFooter();
                } else {
                    page++;
                    listview.setResetFooter();
                    getBargain();
                }
            }
        });
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getSelectItem is null until a row has been tapped, and after any reload that
                // handed the adapter a different list.
                if (alterAdapter != null && alterAdapter.getSelectItem() != null) {
                    Intent intent = new Intent();
                    intent.putExtra("data", alterAdapter.getSelectItem());
                    // Result code 1 with the row under "data". This differs from the phone paths,
                    // which return clientid, phone, name and cpid.
                    setResult(1, intent);
                    finish();
                } else {
                    AlertToast("请选择");
                }
            }
        });
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text is ignored. A non-empty edit resets to page 1 and fires a request, so
                // typing "ab" sends two requests, and the reply for "a" is dropped if it arrives
                // after keyword became "ab".
                if (TextUtils.isEmpty(s.toString())) {
                    return;
                } else {
                    keyword = s.toString();
                }
                page = 1;
                getBargain();
            }
        });
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row must be highlighted before getSelectItem is read, because that method
                // looks up the highlighted index.
                alterAdapter.updatep(position);
                BargainClientEntity.Data itemDate = alterAdapter.getSelectItem();
                // Stored in the field because the phone callback and the popup's confirm button
                // both read it when building the result.
                clientid = itemDate.id;
                getPhones(itemDate.id);
            }
        });
    }

    private String clientid;

    /**
     * 获取电话
     */
    private void getPhones(String clientid) {
        clientRequest.getClientPhones(clientid, TuiListEntity.class, new OkHttpCallback<TuiListEntity>() {
            @Override
            public void onResponse(HttpResponse<TuiListEntity> result) throws IOException {
                // Only an HTTP 200 reply with a non-empty phone list does anything; any other
                // reply or a failure leaves the screen as it is.
                if (result.response.code() == 200 && result.result.client_phones != null && result.result.client_phones.size() > 0) {
                    // Exactly one phone skips the popup and returns straight away. A null entry
                    // shows a toast instead.
                    if (result.result.client_phones.size() == 1) {
                        TuiListEntity.Phone phone = result.result.client_phones.get(0);
                        if (phone == null) {
                            AlertToast("请选择联系电话");
                        } else {
                            Intent intent = new Intent();
                            intent.putExtra("clientid", SearchBargainClientActivity1.this.clientid);
                            intent.putExtra("phone", phone.phone);
                            intent.putExtra("name", phone.name);
                            intent.putExtra("cpid", phone.id);
                            setResult(1, intent);
                            finish();
                        }
                    } else {
                        // Two or more phones: the user picks one in the popup, which returns the
                        // same four extras.
                        showMobilePop1(result.result.client_phones);
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    /**
     * 显示联系人的pop
     */
    private void showMobilePop1(List<TuiListEntity.Phone> phones) {
        // A new popup view and adapter are built on every call; nothing is reused from an earlier
        // popup.
        View view = getLayoutInflater().inflate(R.layout.popwindow_mobile1, null, false);
        ImageView clock = (ImageView) view.findViewById(R.id.cancle);
        TextView xzlxr = (TextView) view.findViewById(R.id.xzlxr);
        TextView select = (TextView) view.findViewById(R.id.select);
        ListView mobileList = (ListView) view.findViewById(R.id.mobileList1);
        xzlxr.setText("确定");
        select.setText("选择客源联系人");
        View blank = view.findViewById(R.id.blank);
        TextView tv_tishi = (TextView) view.findViewById(R.id.tv_tishi);
        xzlxr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mobileListAdapter1 is assigned further down, before the popup is shown, so by
                // the time this button can be tapped it refers to this popup's adapter.
                TuiListEntity.Phone clientItemData = (TuiListEntity.Phone) mobileListAdapter1.getPositionItem();
                if (clientItemData == null) {
                    AlertToast("请选择联系电话");
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("clientid", clientid);
                    intent.putExtra("phone", clientItemData.phone);
                    intent.putExtra("name", clientItemData.name);
                    intent.putExtra("cpid", clientItemData.id);
                    setResult(1, intent);
                    // Dismisses the popup before finishing so it is not left attached to the
                    // closing window.
                    hideMobilePop1();
                    finish();
                }
            }
        });

        tv_tishi.setVisibility(View.GONE);
        // Row taps only move the adapter's selection; the result is sent by the confirm button.
        mobileList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mobileListAdapter1.updateUI(position);
            }
        });
        // Replaces the field on each popup, so the listeners always read the adapter of the latest
        // popup.
        mobileListAdapter1 = new PhoneAdapter(mContext, phones);
        mobileList.setAdapter(mobileListAdapter1);
        clock.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                hideMobilePop1();
            }
        });

        blank.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                hideMobilePop1();
            }
        });
        // The popup fills the screen. Taps on the blank view and the close icon are the ways shown
        // here to dismiss it.
        mobilePopupWindow1 = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        mobilePopupWindow1.setAnimationStyle(R.style.AnimationPop);
        mobilePopupWindow1.setBackgroundDrawable(new BitmapDrawable());
        // Turns off the focusable flag that the constructor set, before the popup is shown.
        mobilePopupWindow1.setFocusable(false);
        mobilePopupWindow1.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Does nothing if the popup was never created or is already hidden, so every close path can
     * call it.
     */
    private void hideMobilePop1() {
        if (mobilePopupWindow1 != null && mobilePopupWindow1.isShowing()) {
            mobilePopupWindow1.dismiss();
        }
    }


    /**
     * The phone adapter of the most recently built popup; it is null until a popup has been shown.
     */
    private PhoneAdapter mobileListAdapter1;

    /**
     * 获取客源
     */
    private void getBargain() {
        // Takes a snapshot of page and keyword at send time so both callbacks can tell whether
        // this request is still current. For example, if page 2 is in flight and the user types,
        // page becomes 1, and the page-2 reply is discarded.
        final int requestPage = page;
        final String requestKeyword = keyword;
        barginRequest.getBargainClientNum1(requestPage + "", type, keyword, BargainClientEntity.class, new OkHttpCallback<BargainClientEntity>() {
            @Override
            public void onResponse(HttpResponse<BargainClientEntity> result) throws IOException {
                if (requestPage != page || !TextUtils.equals(requestKeyword, keyword)) {
                    return;
                }

                if (result.response.code() == 200) {
                    bargainClientResult = result.result;
                    // Page 1 replaces the list and resets the list view's state. Any other page is
                    // added to the existing list.
                    if (page == 1) {
                        listview.setState(0);
                        fxjlList = result.result.data;
                    } else {
                        fxjlList.addAll(result.result.data);
                    }
                    // No rows: show the empty image and give the adapter a fresh empty list.
                    // Because that is a different list, it also clears the highlighted row.
                    if (fxjlList == null || fxjlList.size() == 0) {
                        empty.setVisibility(View.VISIBLE);
                        listview.setVisibility(View.GONE);
                        if (alterAdapter != null) {
                            alterAdapter.setDataSource(new ArrayList<BargainClientEntity.Data>());
                        }
                    } else {
                        empty.setVisibility(View.GONE);
                        listview.setVisibility(View.VISIBLE);
                        // The adapter is created once and only given new data afterwards. Its
                        // selection survives only if it is handed the same list object it already
                        // holds.
                        if (alterAdapter == null) {
                            alterAdapter = new AlterAdapter(SearchBargainClientActivity1.this, fxjlList);
                            listview.setAdapter(alterAdapter);
                        } else {
                            alterAdapter.setDataSource(fxjlList);
                        }
                        // Checks the size of this page alone, not the total, to decide whether the
                        // footer should show the end.
                        if (bargainClientResult.data.size() == 0) {
                            listview.setFinishFooter();
                        } else {
                            listview.setResetFooter();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                if (requestPage != page || !TextUtils.equals(requestKeyword, keyword)) {
                    return;
                }
                // Rolls back the page that failed so the next scroll asks for it again. For
                // example, page 3 fails, page becomes 2, and the next scroll requests 3. Page 1 is
                // never decremented.
                if (page > 1) {
                    page--;
                }
                listview.setResetFooter();
                AlertToast("加载失败");
            }
        });
    }

    /**
     * Single-choice adapter. mPosition is the index of the highlighted row, with -1 meaning none,
     * and setDataSource clears it when given a different list.
     */
    public class AlterAdapter extends BaseListAdapter<BargainClientEntity.Data> {
        private int mPosition = -1;

        public AlterAdapter(Context ctx, List<BargainClientEntity.Data> datas) {
            super(ctx, datas);
        }

        /**
         * Looks up the highlighted index in the current list; it returns null when nothing is
         * highlighted.
         */
        public BargainClientEntity.Data getSelectItem() {
            if (mPosition == -1) {
                return null;
            }
            return mDatas.get(mPosition);
        }


        @Override
        public void setDataSource(List<BargainClientEntity.Data> datas) {
            if (datas != mDatas) {
                mPosition = -1;
            }
            super.setDataSource(datas);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        /**
         * Stores the index as given and redraws, so the highlight moves to that row.
         */
        public void updatep(int position) {
            this.mPosition = position;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return mDatas.size();
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            ViewHolder holder;

            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_list_searchbclient, null);

                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // A null or empty name is shown as blank text.
            if (!TextUtils.isEmpty(mDatas.get(position).name)) {
                holder.name.setText(mDatas.get(position).name);
            } else {
                holder.name.setText("");
            }
            holder.gender.setText(mDatas.get(position).gender);
            // Shows phone1 and uuid separated by a space.
            holder.shuxing.setText(mDatas.get(position).phone1 + " " + mDatas.get(position).uuid);
            holder.type.setText(mDatas.get(position).type);
            // Both branches are needed because row views are recycled; otherwise a reused view
            // could keep the gray highlight of another row.
            if (mPosition == position) {
                holder.line.setBackgroundColor(getResources().getColor(R.color.gray));
            } else {
                holder.line.setBackgroundColor(getResources().getColor(R.color.white));
            }
            return convertView;
        }

        /**
         * Left empty; selection in this adapter goes through updatep.
         */
        @Override
        public void updateUI(int position) {
        }

        public class ViewHolder {
            public TextView name;
            public TextView shuxing;
            public TextView type;
            public TextView gender;
            public LinearLayout line;

            public ViewHolder(View convertView) {
                name = convertView.findViewById(R.id.name);
                shuxing = convertView.findViewById(R.id.shuxing);
                type = convertView.findViewById(R.id.type);
                gender = convertView.findViewById(R.id.gender);
                line = convertView.findViewById(R.id.line);
            }
        }
    }

}
