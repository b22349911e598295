/*
 * Lets the user search bargain clients and pick one, which goes back to the caller under result
 * code 1. init reads the "index" and "type" extras, builds the two request helpers and loads the
 * list with an empty keyword. Each non-empty edit of the search box stores the keyword and
 * reloads. A reply whose keyword no longer matches the current one is dropped, and a successful
 * reply replaces AlterAdapter, which clears any selection. A client is picked by tapping a row or
 * with the right title button, and when "index" is set, rows with an empty agent_id are refused.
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
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.client.adapter.PhoneAdapter;
import com.melmerio.agent.entity.BargainClientEntity;
import com.melmerio.agent.entity.TuiListEntity;
import com.melmerio.agent.http.BarginRequest;
import com.melmerio.agent.http.ClientRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.widget.ClearEditText;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;

/**
 * 选客源
 */

public class SearchBargainClientActivity extends BaseActivity {

    /**
     * Its text feeds keyword through afterTextChanged, and each change sends a new search request.
     */
    @ViewInject(R.id.search)
    private ClearEditText search;
    @ViewInject(R.id.list)
    private ListView list;
    /**
     * Null until the first successful reply, which is why both click handlers check it before
     * reading a selection.
     */
    private AlterAdapter alterAdapter;

    /**
     * Starts empty so the first load from init asks with no keyword. Clearing the box never resets
     * it, because afterTextChanged returns early on empty text.
     */
    private String keyword = "";
    private String type;
    private BarginRequest barginRequest;
    private ClientRequest clientRequest;
    /**
     * The phone popup and its adapter are rebuilt on every showMobilePop1 call, so each holds only
     * the latest phone list.
     */
    private PopupWindow mobilePopupWindow1;
    private PhoneAdapter mobileListAdapter1;
    private String clientid;
    /**
     * When non-empty, public clients (empty agent_id) cannot be returned; a missing extra is null,
     * which TextUtils.isEmpty treats as empty, so then any client may be chosen.
     */
    private String index;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_bargainclient);
    }

    @Override
    public void init() {
        super.init();
        index=getIntent().getStringExtra("index");
        setTitleText("查找客源");
        clientRequest=new ClientRequest(mContext);
        right.setText("确定");
        right.setVisibility(View.VISIBLE);
        // Passed unchanged to getBargainClientNum as the search category.
        type = getIntent().getStringExtra("type");
        barginRequest = new BarginRequest(mContext);
        getBargain();
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        // The right title button confirms whatever row was last tapped.
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getSelectItem is null until a row is tapped, and again after each new reply
                // replaces the adapter.
                if (alterAdapter!=null&&alterAdapter.getSelectItem()!=null){
                    if (!TextUtils.isEmpty(index)&&TextUtils.isEmpty(alterAdapter.getSelectItem().agent_id)){
                        AlertToast("不能选择公客");
                        return;
                    }
                    Intent intent = new Intent();
                    intent.putExtra("data", alterAdapter.getSelectItem());
                    // The result code is 1, not RESULT_OK (-1), so the caller has to test for 1.
                    setResult(1, intent);
                    finish();
                }else {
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
                // An empty box is ignored, so the list keeps showing the last non-empty search.
                if (TextUtils.isEmpty(s.toString())) {
                    return;
                }
                keyword=s.toString();
                // Every keystroke fires a request, and replies can arrive out of order; getBargain
                // drops those for an older keyword.
                getBargain();

            }
        });
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Records the tapped position and redraws the rows so the highlight moves and
                // getSelectItem returns this row.
                alterAdapter.updatep(position);
                if (alterAdapter!=null&&alterAdapter.getSelectItem()!=null){
                    // With an index set, clients without an agent (public clients) cannot be chosen
                    if (TextUtils.isEmpty(index)||(!TextUtils.isEmpty(index)&&!TextUtils.isEmpty(alterAdapter.getSelectItem().agent_id))){
                        Intent intent = new Intent();
                        intent.putExtra("data", alterAdapter.getSelectItem());
                        setResult(1, intent);
                        finish();
                    }else {
                        AlertToast("不能选择公客");
                    }
                }else {
                    AlertToast("请选择");
                }

            }
        });
    }


    /**
     * Loads the phones stored for a client. A single phone is returned at once, and several open
     * the picker popup. A non-200 code, an empty or null list, or a network failure does nothing.
     */
    private void getPhones(String idcard) {
        clientRequest.getClientPhones(idcard, TuiListEntity.class,new OkHttpCallback<TuiListEntity>() {
            @Override
            public void onResponse(HttpResponse<TuiListEntity> response) throws IOException {
                if (response.response.code()==200){
                    if (response.result.client_phones!=null&&response.result.client_phones.size()>0){
                        // For example, a list of one entry finishes with that phone, while a list
                        // of three shows the popup.
                        if (response.result.client_phones.size()==1){
                            TuiListEntity.Phone phone = response.result.client_phones.get(0);
                            // A null first entry stops with a toast instead of returning empty
                            // extras.
                            if (phone==null){
                                AlertToast("请选择联系电话");
                                return;
                            }
                            Intent intent=new Intent();
                            // The result carries clientid, phone, name and cpid, the same four
                            // extras the popup's confirm button sends.
                            intent.putExtra("clientid",clientid);
                            intent.putExtra("phone",phone.phone);
                            intent.putExtra("name",phone.name);
                            intent.putExtra("cpid",phone.id);
                            setResult(1,intent);
                            finish();
                        }else {
                            showMobilePop1(response.result.client_phones);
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
     * Builds a full-screen popup listing the phones. Tapping a row only marks it in the adapter,
     * and the confirm label returns the marked phone and closes the activity.
     */
    private void showMobilePop1(List<TuiListEntity.Phone> datas) {
        View contentView = getLayoutInflater().inflate(R.layout.popwindow_mobile1, null, false);
        ImageView cancle= (ImageView) contentView.findViewById(R.id.cancle);
        TextView xzlxr=contentView.findViewById(R.id.xzlxr);
        TextView select=contentView.findViewById(R.id.select);
        ListView mobileList1 = (ListView)  contentView.findViewById(R.id.mobileList1);
        xzlxr.setText("确定");
        select.setText("选择客源联系人");
        View blank=contentView.findViewById(R.id.blank);
        TextView tv_tishi=(TextView)  contentView.findViewById(R.id.tv_tishi);
        xzlxr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no phone marked, a toast is shown and the popup stays open.
                TuiListEntity.Phone item = (TuiListEntity.Phone) mobileListAdapter1.getPositionItem();
                if (item==null){
                    AlertToast("请选择联系电话");
                    return;
                }
                Intent intent=new Intent();
                intent.putExtra("clientid",clientid);
                intent.putExtra("phone",item.phone);
                intent.putExtra("name",item.name);
                intent.putExtra("cpid",item.id);
                setResult(1,intent);
                finish();
            }
        });
        // The hint line is hidden here.
        tv_tishi.setVisibility(View.GONE);
        mobileList1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mobileListAdapter1.updateUI(position);
            }
        });
        // The adapter is created after the click listener is set, but before any tap can occur, so
        // the listener always sees this adapter.
        mobileListAdapter1 = new PhoneAdapter(mContext, datas);
        mobileList1.setAdapter(mobileListAdapter1);
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideMobilePop1();
            }
        });
        // The blank area outside the list also closes the popup, like the cancel icon.
        blank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideMobilePop1();
            }
        });

        // MATCH_PARENT on both axes lets the popup cover the window, so taps outside the list land
        // on the blank view.
        this.mobilePopupWindow1 = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        this.mobilePopupWindow1.setAnimationStyle(R.style.AnimationPop);
        this.mobilePopupWindow1.setBackgroundDrawable(new BitmapDrawable());
        // This setFocusable(false) runs after construction and overrides the true passed to the
        // constructor.
        this.mobilePopupWindow1.setFocusable(false);
        // Anchored to the decor view and pinned to the bottom centre, so it shows no matter which
        // view has focus.
        this.mobilePopupWindow1.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
    /**
     * Safe to call when the popup was never built or is already closed.
     */
    private void hideMobilePop1() {
        if (this.mobilePopupWindow1 != null && this.mobilePopupWindow1.isShowing()) {
            this.mobilePopupWindow1.dismiss();
        }
    }
    private void getBargain() {
        // Captures the keyword at send time, so the callback can compare it with the field once
        // the reply arrives.
        final String requestKeyword = keyword;
        // For example, typing "ab" then "abc" sends two requests. If the "ab" reply comes back
        // after "abc" was typed, keyword is "abc" and that reply is dropped.
        barginRequest.getBargainClientNum(type, requestKeyword,BargainClientEntity.class, new OkHttpCallback<BargainClientEntity>() {
            @Override
            public void onResponse(HttpResponse<BargainClientEntity> response) throws IOException {
                // A reply for a keyword other than the current one is ignored.
                if (!TextUtils.equals(requestKeyword, keyword)) {
                    return;
                }
                // A non-200 code or null data leaves the current list and selection untouched.
                if (response.response.code()==200&&response.result.data!=null) {
                    // A fresh adapter starts with mPosition at -1, so any earlier selection is
                    // lost.
                    alterAdapter = new AlterAdapter(response.result.data, SearchBargainClientActivity.this);
                    list.setAdapter(alterAdapter);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }
    /**
     * Holds the rows of one reply and a single selected position, which is drawn with a gray row
     * background.
     */
    public class AlterAdapter extends BaseAdapter {
        private Context mContext;
        private List<BargainClientEntity.Data> mDates;
        /**
         * -1 means nothing is selected; any other value is an index into mDates.
         */
        private int mPosition = -1;


        public AlterAdapter(Context context) {
            mContext = context;
        }

        public AlterAdapter(List<BargainClientEntity.Data> dates, Context context) {
            mDates = dates;
            mContext = context;
        }

        /**
         * Returns the uuid of the selected row, or null when none is selected.
         */
        public String getSelectId() {
            if (mPosition == -1)
                return null;
            return mDates.get(mPosition).uuid;
        }

        public BargainClientEntity.Data getSelectItem() {
            if (mPosition == -1)
                return null;
            return mDates.get(mPosition);
        }

        /**
         * Only one row can be selected, and a new tap replaces the previous one.
         */
        public void updatep(int position) {
            mPosition = position;
            notifyDataSetChanged();
        }


        @Override
        public int getCount() {
            return mDates.size();
        }

        @Override
        public Object getItem(int position) {
            return mDates.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0, so rows are told apart only by position.
            return 0;
        }


        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // Rows are recycled: a new view is inflated only when none is passed in, and its
            // holder is kept in the tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_list_searchbclient, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // The empty case sets "" explicitly so a recycled row never shows the previous
            // client's name.
            if (!TextUtils.isEmpty(mDates.get(position).name)) {
                holder.name.setText(mDates.get(position).name);
            }else {
                holder.name.setText("");
            }
            holder.gender.setText(mDates.get(position).gender);
            // Shows phone1 and uuid joined by one space, for example phone1 "P" and uuid "U" give
            // "P U".
            holder.shuxing.setText(mDates.get(position).phone1+" "+mDates.get(position).uuid);
            holder.type.setText(mDates.get(position).type);
            // Both branches set a colour, because a recycled view may still carry the gray of a
            // row that was selected before.
            if (mPosition==position){
                holder.line.setBackgroundColor(getResources().getColor(R.color.gray));
            }else {
                holder.line.setBackgroundColor(getResources().getColor(R.color.white));
            }
            return convertView;
        }

        /**
         * Caches the five row views, looked up once per inflated row.
         */
        public class ViewHolder {
            public TextView name;
            public TextView shuxing;
            public TextView type;
            public TextView gender;
            public LinearLayout line;
            public ViewHolder(View view) {
                name =  view.findViewById(R.id.name);
                shuxing =  view.findViewById(R.id.shuxing);
                type =  view.findViewById(R.id.type);
                gender =  view.findViewById(R.id.gender);
                line =  view.findViewById(R.id.line);
            }

        }

    }
}
