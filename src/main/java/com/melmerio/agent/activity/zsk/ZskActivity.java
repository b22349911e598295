/*
 * Lists knowledge-base or question entries fetched through HelpRequest, with a horizontal row of
 * type filters above a pull-up paged list. init picks the mode from the index extra and calls
 * getHelpSetting. getHelpSetting builds the filter row from the server's types, shows or hides the
 * publish button, and only then makes the first getList call. getList sends the shared zskParam
 * (category, type, page) and fills mCurList, which both the list adapter and the item click
 * handler read. page, curPager and totalPager drive paging: filter taps and reloads reset page to
 * 1, and a bottom scroll asks for curPager + 1.
 */
package com.melmerio.agent.activity.zsk;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.zsk.param.ZskParam;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.entity.CommonRecycleText;
import com.melmerio.agent.entity.HelpSetEntity;
import com.melmerio.agent.entity.ZskListEntity;
import com.melmerio.agent.http.HelpRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.widget.BaseQuickViewHolder;
import com.melmerio.agent.widget.MyPullUpListView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * Function:知识库
 */
public class ZskActivity extends BaseActivity {
    @ViewInject(R.id.list)
    private MyPullUpListView list;
    @ViewInject(R.id.empty)
    private ImageView empty;
    @ViewInject(R.id.fb)
    private TextView fb;
    @ViewInject(R.id.rv_image_type)
    private RecyclerView rvImageType;

    private HelpRequest helpRequest;
    /**
     * Shared by every getList call. category is fixed in init and type is set by the filter row,
     * while page and status are overwritten on each request.
     */
    private ZskParam zskParam;
    /**
     * "全部" comes first, followed by the server's types. After any tap exactly one entry has
     * isSelect set.
     */
    private List<CommonRecycleText> commonRecycleTexts = new ArrayList<>();
    private ZskTypeAdapter zskTypeAdapter;
    /**
     * A non-empty value means knowledge mode and empty or absent means question mode. It is also
     * forwarded to ZskFbActivity.
     */
    private String index;
    /**
     * Page to request next. When it is 1, getList replaces mCurList instead of appending to it.
     */
    private int page = 1;
    private int curPager = 1;
    /**
     * Starts at 0, so a bottom scroll before any response sees curPager 1 >= 0 and only shows the
     * finish footer.
     */
    private int totalPager;
    /**
     * Created on the first non-empty result and reused for every later page.
     */
    private ListAdapter mCurAdapter;
    /**
     * Rows accumulated across pages. List item click positions index straight into it.
     */
    private List<ZskListEntity.Data> mCurList = new ArrayList<ZskListEntity.Data>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zsk);
    }

    @Override
    public void init() {
        super.init();
        // Visible by default. getHelpSetting hides it if the server disallows adding in the
        // current mode.
        right.setVisibility(View.VISIBLE);
        right.setText("发布");
        // fb stays hidden, so publishing goes through the title-bar button, whose handler is
        // identical.
        fb.setVisibility(View.GONE);
        helpRequest = new HelpRequest(mContext);
        zskParam = new ZskParam();
        index = getIntent().getStringExtra("index");
        // For example, BzskActivity passes "1" for the knowledge base and nothing for
        // troubleshooting.
        if (!TextUtils.isEmpty(index)) {
            zskParam.category = "knowledge";
            setTitleText("知识库");
        } else {
            zskParam.category = "question";
            setTitleText("疑难解答");

        }
        // The list is not fetched here. getHelpSetting starts it once the filter row has been
        // built.
        getHelpSetting();
    }

    private void getHelpSetting() {
        showProgressDialog();
        helpRequest.getHelpSetting(HelpSetEntity.class, new OkHttpCallback<HelpSetEntity>() {
            @Override
            public void onResponse(HttpResponse<HelpSetEntity> response) throws IOException {
                hideProgressDialog();
                // On any other code, a null result or a failure, neither the filter row nor the
                // list is loaded.
                if (response.response.code() == 200 && response.result != null) {
                    CommonRecycleText commonRecycleText = new CommonRecycleText();
                    commonRecycleText.text = "全部";
                    commonRecycleText.isSelect = true;
                    // "全部" is added first and preselected, so position 0 is the no-filter entry.
                    commonRecycleTexts.add(commonRecycleText);
                    if (!TextUtils.isEmpty(index)) {
                        for (String s : response.result.knowledge_types) {
                            CommonRecycleText commonRecycleText1 = new CommonRecycleText();
                            commonRecycleText1.text = s;
                            commonRecycleText1.isSelect = false;
                            commonRecycleTexts.add(commonRecycleText1);
                        }
                    } else {
                        for (String s : response.result.question_types) {
                            CommonRecycleText commonRecycleText1 = new CommonRecycleText();
                            commonRecycleText1.text = s;
                            commonRecycleText1.isSelect = false;
                            commonRecycleTexts.add(commonRecycleText1);
                        }
                    }
                    // The row is bound only once commonRecycleTexts is complete. The first page is
                    // then requested to match the preselected 全部 entry.
                    initRecyclerView();
                    getList();
                    // The add permission follows the same mode as the types: if_knowledge_add for
                    // knowledge and if_question_add for questions.
                    if (!TextUtils.isEmpty(index)) {
                        if (response.result.if_knowledge_add) {
                            right.setVisibility(View.VISIBLE);
                        } else {
                            right.setVisibility(View.GONE);
                        }
                    } else {
                        if (response.result.if_question_add) {
                            right.setVisibility(View.VISIBLE);
                        } else {
                            right.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 2 is the publish screen and reloads only on result code 1. Request 3 reloads on
        // any result. Results for request 1, the detail screen, are not acted on.
        if (requestCode == 2) {
            if (resultCode == 1) {
                // Resetting page to 1 makes getList clear mCurList before adding the fresh first
                // page.
                page = 1;
                getList();
            }
        } else if (requestCode == 3) {
            page = 1;
            getList();
        }
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        fb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both fb and the title-bar button launch ZskFbActivity with request 2 and the
                // current mode.
                Intent i = new Intent(ZskActivity.this, ZskFbActivity.class);
                i.putExtra("index", index);
                startActivityForResult(i, 2);
            }
        });
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(ZskActivity.this, ZskFbActivity.class);
                i.putExtra("index", index);
                startActivityForResult(i, 2);
            }
        });
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i = new Intent(ZskActivity.this, ZskDetailActivity.class);
                // position is used directly as an index into mCurList, the list given to the
                // adapter.
                i.putExtra("id", mCurList.get(position).id);
                startActivityForResult(i, 1);
            }
        });
        list.setMyPullUpListViewCallBack(new MyPullUpListView.MyPullUpListViewCallBack() {
            @Override
            public void scrollBottomState() {
                // With curPager 2 and totalPager 2, the footer shows finished and nothing loads.
                // With curPager 1 and totalPager 3, page 2 is requested.
                if (curPager >= totalPager) {
                    list.setFinishFooter();
                } else {
                    list.setResetFooter();
                    // Deriving page from curPager means repeated bottom events before a response
                    // ask for the same page again instead of skipping ahead.
                    page = curPager + 1;
                    getList();
                }
            }
        });
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        // Sets up the horizontal filter row over commonRecycleTexts. A tap updates zskParam.type
        // and the selection flags, then reloads from page 1.
        rvImageType.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager
                (getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        rvImageType.setLayoutManager(manager);
        zskTypeAdapter = new ZskTypeAdapter(R.layout.item_zsk_type, commonRecycleTexts);
        rvImageType.setAdapter(zskTypeAdapter);
        zskTypeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LogUtil.i("tester", "1212213");
                // Guards against a tap arriving while the filter list is empty.
                if (commonRecycleTexts == null || commonRecycleTexts.size() <= 0) {
                    return;
                }
                CommonRecycleText productImageType = commonRecycleTexts.get(position);
                // The 全部 label clears the type filter. Any other label is sent as type verbatim.
                if ("全部".equals(productImageType.text)) {
                    zskParam.type = null;
                } else {
                    zskParam.type = productImageType.text;
                }
                // Selection is exclusive. For example, tapping position 2 of [全部, A, B] leaves
                // only B selected and removes 全部's highlight.
                for (int i = 0; i < commonRecycleTexts.size(); i++) {
                    if (i == position) {
                        commonRecycleTexts.get(i).isSelect = true;
                    } else {
                        commonRecycleTexts.get(i).isSelect = false;
                    }
                }
                // The same list is passed back so the row is redrawn with the new isSelect flags.
                zskTypeAdapter.setList(commonRecycleTexts);
                // A new filter must start from page 1, or getList would append the filtered rows
                // to the old ones.
                page = 1;
                getList();
            }
        });
    }

    private void getList() {
        showProgressDialog();
        // Every request overwrites page and sets status to "completed", so a caller only has to
        // set page before calling.
        zskParam.page = page + "";
        zskParam.status = "completed";
        helpRequest.getHelpList(zskParam, ZskListEntity.class, new OkHttpCallback<ZskListEntity>() {
            @Override
            public void onResponse(HttpResponse<ZskListEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    // meta.pagination is read without checks, so every 200 response is expected to
                    // carry it.
                    curPager = response.result.meta.pagination.currentPage;
                    totalPager = response.result.meta.pagination.totalPages;
                    // Page 1 replaces the list and later pages append. For example, a second page
                    // of rows lands after the first page's rows.
                    if (page == 1) {
                        mCurList.clear();
                    }
                    if (response.result.data != null) {
                        mCurList.addAll(response.result.data);
                    }
                    // The empty image replaces the list only when no rows have been collected at
                    // all.
                    if (mCurList.size() == 0) {
                        empty.setVisibility(View.VISIBLE);
                        list.setVisibility(View.GONE);
                    } else {
                        empty.setVisibility(View.GONE);
                        list.setVisibility(View.VISIBLE);
                        // The adapter is created once. Later pages only hand the grown mCurList to
                        // setDataSource.
                        if (mCurAdapter == null) {
                            mCurAdapter = new ListAdapter(mContext, mCurList);
                            list.setAdapter(mCurAdapter);
                        } else {
                            mCurAdapter.setDataSource(mCurList);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
            }
        });
    }

    /**
     * Shows only each entry's title. Rows are recycled through the ViewHolder stored in the view's
     * tag.
     */
    class ListAdapter extends BaseListAdapter<ZskListEntity.Data> {
        /**
         * Reassigned on every getView call. It only refers to the holder of the row being bound.
         */
        ViewHolder viewHolder;

        public ListAdapter(Context context, List<ZskListEntity.Data> datas) {
            super(context, datas);
        }

        @Override
        public void updateUI(int position) {
            // Stores the position and redraws every row. getView here does not read mPosition.
            this.mPosition = position;
            notifyDataSetChanged();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_zsk_list, null);
                viewHolder = new ViewHolder();
                // Binds the @ViewInject field in ViewHolder to the freshly inflated row, which
                // must happen before the holder is tagged and reused.
                x.view().inject(viewHolder, convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            ZskListEntity.Data data = mDatas.get(position);

            viewHolder.data.setText(data.title);
            return convertView;
        }

        class ViewHolder {
            @ViewInject(R.id.data)
            TextView data;
        }
    }

    /**
     * Renders the filter labels. The selected entry uses dhzjcolor, shows the view indicator and
     * passes true to setTextBOLD1. The others use textc, hide the indicator and pass false.
     */
    class ZskTypeAdapter extends BaseQuickAdapter<CommonRecycleText, BaseQuickViewHolder> {
        public ZskTypeAdapter(int layoutResId, List<CommonRecycleText> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseQuickViewHolder helper, CommonRecycleText item) {
            helper.setText(R.id.txt, item.text);
            // Both branches set all three properties because recycled rows would otherwise keep an
            // earlier entry's look.
            if (item.isSelect) {
                helper.setTextColor(R.id.txt, getResources().getColor(R.color.dhzjcolor));
                helper.setVisible(R.id.view, true);
                helper.setTextBOLD1(R.id.txt, true);
            } else {
                helper.setTextColor(R.id.txt, getResources().getColor(R.color.textc));
                helper.setVisible(R.id.view, false);
                helper.setTextBOLD1(R.id.txt, false);
            }
        }
    }
}
