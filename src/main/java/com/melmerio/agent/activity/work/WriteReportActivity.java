/*
 * Shows a form for writing a daily report for one date. On start it formats today's date, asks
 * ReportRequest.postReportSetting for that date's items, copies each returned item and its type
 * counts into reItemsBeanList, and gives that list to a RecyclerView adapter. Each row shows a
 * title, a grid of type name/count pairs, read-only score and feedback fields, and an editable
 * note that is written back into the same list through a callback. Picking another date fetches
 * the items again. Submit turns the list into a WriteReportParam, posts it, and finishes with
 * result code 100 on HTTP 200.
 */
package com.melmerio.agent.activity.work;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.adapter.EarlyWarningAdapter;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.ReportDetailResult;
import com.melmerio.agent.entity.WriteReportParam;
import com.melmerio.agent.entity.WriteReportResult;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.http.ReportRequest;
import com.melmerio.agent.utils.CustomDialog;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.StringUtils;
import com.melmerio.agent.widget.NoScrollGridView;
import com.melmerio.agent.widget.timedialog.TimePickerDialog;
import com.melmerio.agent.widget.timedialog.data.Type;
import com.melmerio.agent.widget.timedialog.listener.OnDateSetListener;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;

public class WriteReportActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Shows the selected date as yyyy-MM-dd. Both the fetch and the submit read the date from this
     * view's text.
     */
    private TextView tv_time;
    /**
     * Today's date, formatted once in initView and used only as the initial text of tv_time.
     */
    String time;
    private TextView tv_scores, tv_submit;
    private NestedScrollView sv_detail;
    private RecyclerView rv_content;
    private LinearLayout rl_report_time, rl_total;
    private WriteReportAdapter writeReportAdapter;
    private RelativeLayout rl_subimt;
    private ReportRequest reportRequest;
    private WriteReportResult writeReportResult;
    /**
     * Null until the first response that is neither an error nor code 1001. Each fetch builds a
     * new list, while note edits and the isOpen toggle change it in place. After
     * refreshViewWriteView it is the same object the adapter holds, and submitSave reads it to
     * build the request.
     */
    private List<ReportDetailResult.DataBean.ItemsBean> reItemsBeanList;//数据
    /**
     * The layout must be set before initView, because initView looks up every view by id.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_write_report);
        initView();

    }

    /**
     * Adds nothing beyond BaseActivity here; all setup runs from onCreate through initView.
     */
    @Override
    public void init() {
        super.init();

    }

    @Override
    public void registerEvents() {
        super.registerEvents();
    }

    /**
     * The order matters here. reportRequest must exist before getDataBeforeWrite, and
     * initRecyclerView must run before it too, so that writeReportAdapter is set when the response
     * calls refreshViewWriteView.
     */
    private void initView() {
        reportRequest = new ReportRequest(this);
        Date date = new Date();
        // This uses the default locale, while dates picked later are formatted with Locale.CHINA;
        // both produce the yyyy-MM-dd pattern.
        time = new SimpleDateFormat("yyyy-MM-dd").format(date);
        setTitleText("写报告");

        rl_report_time = (LinearLayout) findViewById(R.id.rl_report_time);
        rl_total = (LinearLayout) findViewById(R.id.rl_total);
        tv_time = (TextView) findViewById(R.id.tv_time);
        tv_time.setOnClickListener(this);
        tv_time.setText(time);
        sv_detail = (NestedScrollView) findViewById(R.id.sv_detail);
        rv_content = (RecyclerView) findViewById(R.id.rv_content);
        tv_scores = (TextView) findViewById(R.id.tv_scores);
        tv_submit = (TextView) findViewById(R.id.tv_submit);
        rl_subimt = (RelativeLayout) findViewById(R.id.rl_subimt);
        // The submit bar and the totals stay hidden until a response shows that a report can be
        // written.
        rl_subimt.setVisibility(View.INVISIBLE);
        rl_total.setVisibility(View.INVISIBLE);
        tv_submit.setOnClickListener(this);
        initRecyclerView();
        //默认查看生成日报
        getDataBeforeWrite(tv_time.getText().toString());
    }

    /**
     * Fetches the items for the given yyyy-MM-dd date and rebuilds reItemsBeanList from them. When
     * onFailure fires nothing happens, so the screen keeps whatever it showed before.
     */
    private void getDataBeforeWrite(String time) {
        reportRequest.postReportSetting(WriteReportResult.class, time, new OkHttpCallback<WriteReportResult>() {
            @Override
            public void onResponse(HttpResponse<WriteReportResult> result) throws IOException {
                // The HTTP status is checked first; the body's own code field is looked at only
                // for status 200.
                if (result.response.code() == 200) {
                    writeReportResult = result.result;
                    // Body code 1001 shows the server message and hides the form and submit bar.
                    // rl_total is not changed in this branch, so it keeps its previous visibility.
                    if (writeReportResult.code == 1001) {
                        if (writeReportResult.message != null) {
                            AlertToast(writeReportResult.message);
                        }
                        sv_detail.setVisibility(View.GONE);
                        rl_subimt.setVisibility(View.GONE);
                    } else {
                        sv_detail.setVisibility(View.VISIBLE);
                        rl_subimt.setVisibility(View.VISIBLE);
                        rl_total.setVisibility(View.VISIBLE);
                        // The list is replaced before datas is checked. A null datas therefore
                        // clears every row through refreshViewWriteView, leaving an empty form.
                        reItemsBeanList=new ArrayList<>();
                        if (writeReportResult.datas == null) {
                            refreshViewWriteView();
                            return;
                        }
                        // Only description, name, poster_message and the name/num of each type are
                        // copied; every other field of the new ItemsBean keeps its constructed
                        // value. For example, two entries where the first has types [(A,3),(B,5)]
                        // and the second has null types give two items: the first with two
                        // TypesBean, the second with an empty list.
                        for (int i = 0; i < writeReportResult.datas.size(); i++) {
                            ReportDetailResult.DataBean.ItemsBean itemsBean=new ReportDetailResult.DataBean.ItemsBean();
                            if (writeReportResult.datas.get(i).description != null) {
                                itemsBean.description=writeReportResult.datas.get(i).description;
                            }
                            if (writeReportResult.datas.get(i).name != null) {
                                itemsBean.name=writeReportResult.datas.get(i).name;
                            }
                            if (writeReportResult.datas.get(i).poster_message != null) {

                                itemsBean.poster_message= writeReportResult.datas.get(i).poster_message;
                            }

                            List<ReportDetailResult.DataBean.ItemsBean.TypesBean> types=new ArrayList<>();
                            if ( writeReportResult.datas.get(i).types!= null) {
                                for (int j = 0; j <  writeReportResult.datas.get(i).types.size(); j++) {
                                    ReportDetailResult.DataBean.ItemsBean.TypesBean typesBean =new ReportDetailResult.DataBean.ItemsBean.TypesBean();
                                    typesBean.name=writeReportResult.datas.get(i).types.get(j).name;
                                    typesBean.num=writeReportResult.datas.get(i).types.get(j).num;
                                    types.add(typesBean);
                                }

                            }
                            // types is never null after this, so the adapter's size check decides
                            // whether the grid is filled.
                            itemsBean.types=types;
                            reItemsBeanList.add(itemsBean);

                        }
                        refreshViewWriteView();
                    }
                } else {
                    // For a non-200 status, the message comes from the parsed result body.
                    AlertToast(result.result.message);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
            }
        });

    }

    /**
     * Hands the activity's own list reference to the adapter, so both sides share it from here on.
     * Every row is then redrawn.
     */
    private void refreshViewWriteView() {
        if (reItemsBeanList != null) {
            writeReportAdapter.changeData(reItemsBeanList);
            LogUtil.e("reItemsBeanList2",reItemsBeanList.size()+"sssss");
        }
    }

    /**
     * When this runs, reItemsBeanList is still null, so the adapter starts with no rows until
     * changeData.
     */
    private void initRecyclerView() {
        rv_content.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        rv_content.setLayoutManager(linearLayoutManager);
        // With nested scrolling off, the outer NestedScrollView scrolls the whole form instead of
        // the list scrolling on its own.
        rv_content.setNestedScrollingEnabled(false); //取消滑动
        writeReportAdapter = new WriteReportAdapter(this, reItemsBeanList); //适配器
        rv_content.setAdapter(writeReportAdapter);
        // Stores each row's note text into the shared list by adapter position; submitSave reads
        // these values later.
        writeReportAdapter.setGetEtContent(new WriteReportAdapter.GetEtContent() {
            @Override
            public void etContent(int position, String content) {
                reItemsBeanList.get(position).poster_message = content;
            }
        });

        //评分规则
        writeReportAdapter.setmShowPop(new WriteReportAdapter.ShowPop() {
            @Override
            public void setmShowPop(String message) {
                CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
                builder.setMessage(message);
                builder.setTitle("评分规则");
                builder.setNegativeButton("我知道了",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });

                builder.create().show();
            }
        });
        // Flips isOpen on the row's item and redraws every row with the same list.
        writeReportAdapter.setmShowAndHint(new WriteReportAdapter.ShowAndHint() {
            @Override
            public void setmShowAndHint(int position) {
                if (reItemsBeanList.get(position).isOpen) {
                    reItemsBeanList.get(position).isOpen=false;
                }else{
                    reItemsBeanList.get(position).isOpen=true;
                }
                writeReportAdapter.changeData(reItemsBeanList);
            }
        });
    }

    /**
     * Only two views route clicks here: tv_time opens the date picker and tv_submit sends the
     * report.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_time:
                showTimePicker(view);
                break;

            case R.id.tv_submit:
                submitSave();
                break;
        }

    }

    //日报提交
    private void submitSave() {
        // scores is always sent as 0. report_date is the text shown in tv_time, meaning the last
        // picked date, even if that date's fetch failed.
        WriteReportParam  writeReportParam=new WriteReportParam();
        writeReportParam.scores=0;
        writeReportParam.report_date=tv_time.getText().toString();
        writeReportParam.items=new ArrayList<>();
        // Copies only non-null text fields. types is copied only when it has at least one entry;
        // otherwise items.types stays as constructed. For example, an item with note "done" and
        // types [(A,3)] becomes one ItemsBean with poster_message "done" and one TypesBean.
        for (int i = 0; i < reItemsBeanList.size(); i++) {
            WriteReportParam.ItemsBean items=new WriteReportParam.ItemsBean();
            if (reItemsBeanList.get(i).description != null) {
                items.description=reItemsBeanList.get(i).description;
            }
            if (reItemsBeanList.get(i).name != null) {
                items.name=reItemsBeanList.get(i).name;
            }
            if (reItemsBeanList.get(i).poster_message != null) {
                items.poster_message=            reItemsBeanList.get(i).poster_message;
            }
            if (reItemsBeanList.get(i).types != null && reItemsBeanList.get(i).types.size() > 0) {
                List<WriteReportParam.ItemsBean.TypesBean> typesBeans=new ArrayList<>();
                for (int j = 0; j <  reItemsBeanList.get(i).types.size(); j++) {
                    WriteReportParam.ItemsBean.TypesBean typesBean=new WriteReportParam.ItemsBean.TypesBean();
                    typesBean.name=reItemsBeanList.get(i).types.get(j).name;
                    typesBean.num=reItemsBeanList.get(i).types.get(j).num;
                    typesBeans.add(typesBean);
                }
                items.types=typesBeans;
            }

            writeReportParam.items.add(items);
        }

        // On HTTP 200 the server message is shown, result code 100 is returned with an empty
        // Intent, and the screen closes. Any other status only shows the message, so the user can
        // try again. onFailure does nothing.
        reportRequest.postAddReportinal(BaseEntity.class, writeReportParam, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> result) throws IOException {
                if (result.response.code() == 200) {
                    AlertToast(result.result.message);
                    Intent intent = new Intent();
                    setResult(100, intent);
                    finish();
                } else {
                    AlertToast(result.result.message);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
            }
        });
    }
    /**
     * Adapter for one row per report item. It reads the list it was given and reports note edits,
     * help taps and open toggles back through the three callback interfaces.
     */
    static class WriteReportAdapter extends RecyclerView.Adapter<WriteReportAdapter.ViewHolder> {

        private List<ReportDetailResult.DataBean.ItemsBean> list;
        private Context context;

        /**
         * list may be null; getItemCount treats null as zero rows.
         */
        public WriteReportAdapter(Context context, List<ReportDetailResult.DataBean.ItemsBean> list) {
            this.list = list;
            this.context = context;
        }
        /**
         * These callbacks are set by the activity in initRecyclerView before any data arrives, so
         * they are set before any row is bound.
         */
        GetEtContent getEtContent;
        ShowPop mShowPop;
        ShowAndHint mShowAndHint;
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.adapter_write_report, parent, false);
            ViewHolder viewHolder = new ViewHolder(view);
            return viewHolder;
        }

        /**
         * Replaces the reference and redraws all rows, even when the same list object is passed
         * again.
         */
        public void changeData(List<ReportDetailResult.DataBean.ItemsBean> list) {
            this.list = list;
            notifyDataSetChanged();
        }


        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            // 不复用条目视图
            holder.setIsRecyclable(false);
            // posotion comes from getLayoutPosition(). The tags and some reads use it, while the
            // grid, the note, the watcher and the help click use the position argument.
            final int posotion = holder.getLayoutPosition();
            holder.et_beiZhu.setTag(posotion);
            holder.et_score.setTag(posotion);
            holder.et_feedback.setTag(posotion);

            holder.tv_title.setText(StringUtils.getNoNullString(list.get(posotion).name));

            // The grid gets a new TypeAdapter only for a non-empty types list; otherwise this bind
            // does not set its adapter.
            if (list.get(position).types!=null&&list.get(position).types.size()>0){

                holder.typeAdapter=new TypeAdapter(context,list.get(position).types);
                holder.gridView.setAdapter(holder.typeAdapter);
            }

            // A score of 0 is shown as an empty field rather than "0".
            if (0 != list.get(posotion).scores) {
                holder.et_score.setText(list.get(posotion).scores + "");
            } else {
                holder.et_score.setText("");
            }
            if (null != list.get(posotion).approvter_message) {
                holder.et_feedback.setText(list.get(posotion).approvter_message);
            } else {
                holder.et_feedback.setText("");
            }
            // The help area appears only when the item has a description; tapping it passes that
            // text to mShowPop, which shows it in a dialog.
            if (null != list.get(posotion).description) {
                holder.rl_help.setVisibility(View.VISIBLE);
            } else {
                holder.rl_help.setVisibility(View.GONE);
            }

            if ( list.get(position).poster_message != null) {
                holder.et_beiZhu.setText( list.get(position).poster_message);
            }else{
                holder.et_beiZhu.setText("");
            }
            // Score and feedback are display-only, because they cannot take focus; only the note
            // below is editable.
            holder.et_score.setFocusable(false);
            holder.et_score.setFocusableInTouchMode(false);
            holder.et_feedback.setFocusable(false);
            holder.et_feedback.setFocusableInTouchMode(false);
            // While the note's text can scroll, this stops the parent from taking the gesture so
            // the note scrolls itself, and hands control back on ACTION_UP. Returning false lets
            // the EditText still handle the touch.
            holder.et_beiZhu.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if((v.getId() == R.id.et_beiZhu) && canVerticalScroll((EditText) v)){
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        if (event.getAction()==MotionEvent.ACTION_UP){
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                    return false;
                }
            });
            holder.et_beiZhu.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }
                @Override
                public void afterTextChanged(Editable s) {

                }

            });
            LogUtil.e("position2222222222", posotion + "");

            holder.et_beiZhu.setFocusable(true);
            holder.et_beiZhu.setFocusableInTouchMode(true);
            // The note is written back only when the tag matches this row and the field has focus.
            // This keeps text set in code, done while the field lacks focus, from overwriting the
            // list.
            holder.et_beiZhu.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    LogUtil.e("-----------", "et_beiZhu");
                    int tag = (int) holder.et_beiZhu.getTag();
                    if (tag == position && holder.et_beiZhu.hasFocus()) {
                        //仅在当前条目的输入框有焦点时回写内容
                        getEtContent.etContent(position,s.toString());
                    }
                    // Shows the note length over 100. For example, "abc" shows 3/100 and empty
                    // text shows 0/100.
                    if (!TextUtils.isEmpty(s.toString())) {
                        holder.bznum.setText(s.length()+"/100");
                    }else {
                        holder.bznum.setText("0/100");
                    }

                }
            });
            holder.rl_help.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mShowPop.setmShowPop(list.get(position).description);
                }
            });


        }


        /**
         * scrollRange is the text layout height minus the visible text height, which is the view
         * height minus the top and bottom compound padding. For example, a layout of 300 and a
         * view of 200 with paddings of 10 and 10 give 300 - 180 = 120, so the result is true. A
         * layout of 100 gives -80; then scrollY 0 fails both tests and the result is false. For
         * any range of 2 or more, a non-negative scrollY always gives true.
         */
        private boolean canVerticalScroll(EditText editText) {
            int scrollY = editText.getScrollY();
            int scrollRange = editText.getLayout().getHeight()
                    - (editText.getHeight() - editText.getCompoundPaddingTop() - editText
                    .getCompoundPaddingBottom());
            if (scrollRange == 0)
                return false;
            return scrollY > 0 || scrollY < scrollRange - 1;
        }
        /**
         * Holds one row's views; typeAdapter is replaced whenever a bind sees a non-empty types
         * list.
         */
        class ViewHolder extends  RecyclerView.ViewHolder {
            public TextView tv_title;
            private  RelativeLayout rl_help;
            private EditText et_beiZhu;
            private EditText et_score;
            private NoScrollGridView gridView;
            private EditText et_feedback;
            private TypeAdapter typeAdapter;
            private TextView bznum;

            public ViewHolder(View view) {
                super(view);
                tv_title = (TextView) view.findViewById(R.id.tv_title);
                rl_help = (RelativeLayout) view.findViewById(R.id.rl_help);
                et_beiZhu = (EditText) view.findViewById(R.id.et_beiZhu);
                et_score = (EditText) view.findViewById(R.id.et_score);
                et_feedback = (EditText) view.findViewById(R.id.et_feedback);
                gridView= (NoScrollGridView) view.findViewById(R.id.gridview);
                bznum= (TextView) view.findViewById(R.id.bznum);

            }
        }

        /**
         * Reports a row's note text together with its adapter position.
         */
        public  interface  GetEtContent {
            void etContent(int position,String content);
        }
        /**
         * Receives an item's description when its help area is tapped.
         */
        public  interface  ShowPop {
            void setmShowPop(String content);
        }
        /**
         * Receives the position of a row whose open state should flip.
         */
        public  interface  ShowAndHint {
            void setmShowAndHint(int position );
        }

        public void setGetEtContent(GetEtContent getEtContent) {
            this.getEtContent = getEtContent;
        }
        public void setmShowPop(ShowPop mShowPop) {
            this.mShowPop=mShowPop;
        }
        public void setmShowAndHint(ShowAndHint mShowAndHint) {
            this.mShowAndHint = mShowAndHint;
        }
        @Override
        public int getItemCount() {
            return list == null ? 0 : list.size();
        }
    }

    /**
     * Grid adapter that shows each type's name and num, using the item_earlywarning layout and
     * EarlyWarningAdapter's holder.
     */
    static class TypeAdapter extends  BaseListAdapter<ReportDetailResult.DataBean.ItemsBean.TypesBean> {
        public TypeAdapter(Context context, List<ReportDetailResult.DataBean.ItemsBean.TypesBean> datas) {
            super(context, datas);

        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            EarlyWarningAdapter.ViewHolder holder = null;
            // The holder is stored in the view's tag, so a reused convertView skips findViewById.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_earlywarning, null);
                holder = new EarlyWarningAdapter.ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (EarlyWarningAdapter.ViewHolder) convertView.getTag();
            }
            ReportDetailResult.DataBean.ItemsBean.TypesBean typesBean = mDatas.get(position);
            holder.title.setText(typesBean.name);
            holder.number.setText(typesBean.num);
            LogUtil.i("lihua", "value=" + typesBean.num);
            return convertView;
        }

        @Override
        public void updateUI(int position) {

        }

        /**
         * Holds the title and number views found by id under one root view.
         */
        public class ViewHolder {

            public TextView title;
            public TextView number;
            public View rootView;

            public ViewHolder(View rootView) {
                this.rootView = rootView;
                this.title = (TextView) rootView.findViewById(R.id.title);
                this.number = (TextView) rootView.findViewById(R.id.number);

            }


        }
    }

    /**
     * The picker allows a window from 70 years before now to 10 years after, starts at the current
     * time, and shows only year, month and day wheels.
     */
    private void showTimePicker(final View view) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, -70);
        long begin = calendar.getTimeInMillis();
        Calendar current = Calendar.getInstance();
        current.add(Calendar.YEAR, 10);
        long end = current.getTimeInMillis();
        TimePickerDialog mDialogAll = new TimePickerDialog.Builder()
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        // Only tv_time is handled. The picked day is formatted as yyyy-MM-dd,
                        // shown, and then used to fetch that day's items, which replaces any
                        // unsent notes.
                        switch (view.getId()) {
                            case R.id.tv_time:
                                String text = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millseconds));
                                tv_time.setText(text);
                                getDataBeforeWrite(text); //根据时间获取报告

                                break;

                        }

                    }
                })
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setTitleStringId("")
                .setYearText("年")
                .setMonthText("月")
                .setDayText("日")
                .setHourText("时")
                .setMinuteText("分")
                .setCyclic(false)
                .setMinMillseconds(begin)
                .setMaxMillseconds(end)
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.apptheme))
                .setType(Type.YEAR_MONTH_DAY)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.black2))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(16)
                .build();

        // The dialog is shown through the support fragment manager under the tag "mDialogAll".
        mDialogAll.show(getSupportFragmentManager(), "mDialogAll");
    }
}
