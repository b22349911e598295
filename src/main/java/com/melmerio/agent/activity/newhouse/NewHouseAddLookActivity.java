/*
 * Form screen that records a client's visit to a new-housing project, or edits one already
 * recorded, and sends it to the server through NewHouseRequest. init picks the mode from the
 * "index" extra, fills one AddNewLookParam and its single Community from the passed record, and
 * starts fetching the required-field settings. checkinput checks the form against those settings
 * before commit or xiugai rebuilds the request and submits it. Pictures chosen in the grid are
 * uploaded through SurveyRequest and appended to community.links, the list the grid adapter draws
 * from.
 */
package com.melmerio.agent.activity.newhouse;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.KeyImgActivty;
import com.melmerio.agent.activity.genjin.CygjActivity;
import com.melmerio.agent.entity.AddNewLookParam;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.BbDetail;
import com.melmerio.agent.entity.DkDetail;
import com.melmerio.agent.entity.GetNewHouseList;
import com.melmerio.agent.entity.SourceImageResult;
import com.melmerio.agent.entity.SurveyTrackImage;
import com.melmerio.agent.entity.TuiSetEntity;
import com.melmerio.agent.entity.UserInfo;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.NewHouseRequest;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.http.SurveyRequest;
import com.melmerio.agent.utils.DateUtil;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.PictureUtils;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.widget.NoScrollGridView;
import com.melmerio.agent.widget.timedialog.TimePickerDialog;
import com.melmerio.agent.widget.timedialog.data.Type;
import com.melmerio.agent.widget.timedialog.listener.OnDateSetListener;
import com.melmerio.agent.widget.wheel.DateTimePickerOtherDialog1;
import com.google.gson.Gson;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * Holds its form state in addNewLookParam and community; views only show it, except the visitor
 * count and description, which are read back from their fields when the form is submitted.
 */
public class NewHouseAddLookActivity extends BaseActivity {

    @ViewInject(R.id.house)
    private TextView house;
    @ViewInject(R.id.txtbz)
    private TextView txtbz;
    @ViewInject(R.id.txtqrd)
    private TextView txtqrd;
    @ViewInject(R.id.client)
    private TextView client;

    @ViewInject(R.id.time)
    private TextView time;
    @ViewInject(R.id.num)
    private EditText num;
    @ViewInject(R.id.bbr)
    private TextView bbr;

    private DkDetail.Data dkdata;
    @ViewInject(R.id.remindtime)
    private TextView remindtime;
    private BbDetail.Data data;
    @ViewInject(R.id.carset)
    private CheckBox carset;
    @ViewInject(R.id.cyy)
    private TextView cyy;
    @ViewInject(R.id.lineremindtime)
    private LinearLayout lineremindtime;
    @ViewInject(R.id.des)
    private EditText des;
    @ViewInject(R.id.tijiao)
    private TextView tijiao;

    @ViewInject(R.id.grid)
    private NoScrollGridView grid;
    private TablePhotoGridAdapter tablePhotoGridAdapter;
    @ViewInject(R.id.vdklp)
    private View vdklp;
    @ViewInject(R.id.vdkkh)
    private View vdkkh;
    @ViewInject(R.id.vdksj)
    private View vdksj;
    @ViewInject(R.id.vdkrs)
    private View vdkrs;
    @ViewInject(R.id.vrqtx)
    private View vrqtx;
    /**
     * "1" means a new visit built from a report record; any other value, including null, means
     * editing an existing visit record.
     */
    private String index;
    private String picturePath;
    private SimpleDateFormat sdf;
    private SimpleDateFormat sdf2;
    private UserInfo userInfo;
    private DateTimePickerOtherDialog1 dateTimePickerDialog;
    /**
     * Request body shared by both submit paths; its communities list is rebuilt on each submit so
     * it always holds just the one community below.
     */
    private AddNewLookParam addNewLookParam;
    /**
     * Building, visit date and picture links of the visit; its links list is what the picture grid
     * displays and what uploads and deletes change.
     */
    private AddNewLookParam.Community community;

    private NewHouseRequest newHouseRequest;

    /**
     * Settings saying which fields are required; stays null until getBtx gets a 200 reply, and
     * checkinput refuses to submit while it is null.
     */
    private TuiSetEntity tuiSetEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_newhouse_look);
    }

    /**
     * Fills the form from the intent extra for the chosen mode, sets up the picture grid on a
     * fresh links list, and then asks for the required-field settings.
     */
    @Override
    public void init() {
        super.init();
        index = getIntent().getStringExtra("index");
        newHouseRequest = new NewHouseRequest(mContext);
        addNewLookParam = new AddNewLookParam();
        community = new AddNewLookParam.Community();
        // Add mode: copies building, client, report id and visitor count from the report record,
        // and defaults the visit date to today.
        if ("1".equals(index)) {
            setTitleText("录入带看");
            data = (BbDetail.Data) getIntent().getSerializableExtra("data");
            if (data != null) {
                community.id = data.community_id;
                community.title = data.community_name;
                house.setText(data.community_name);
                community.pos_coy = data.pos_coy;
                community.pos_cox = data.pos_cox;
                community.city_name = data.city_name;
                community.address = data.community_address;

                addNewLookParam.client_id = data.client_id;

                if (data.client != null) {
                    client.setText(data.client.name);
                }
                addNewLookParam.new_source_report_id = data.id;

                // The stored user is read only here, as the fallback agent when the report carries
                // no agent id.
                userInfo = PreferenceUtils.readObjectConfig("user_info", this, UserInfo.class);
                if (!TextUtils.isEmpty(data.agent_id)) {
                    addNewLookParam.agent_id = data.agent_id;
                    bbr.setText(data.create_agent_name);
                } else {
                    addNewLookParam.agent_id = "" + userInfo.getId();
                    bbr.setText(userInfo.getName());
                }

                // Today's date, e.g. "2024-05-17" in yyyy-MM-dd, goes both to the screen and to
                // community.new_look_at, so a form submitted without opening the picker still
                // carries a date.
                String s = new SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().getTime());

                time.setText(s);
                community.new_look_at = s;

                num.setText(data.follower_num);
                addNewLookParam.out_num = data.follower_num;
            }
            community.links = new ArrayList<>();
            tablePhotoGridAdapter = new TablePhotoGridAdapter(community.links);
            grid.setAdapter(tablePhotoGridAdapter);
        } else {
            setTitleText("修改带看");
            dkdata = (DkDetail.Data) getIntent().getSerializableExtra("data");
            // Report id for the edited visit, sent as new_source_report_id when the change is
            // saved.
            bdid = getIntent().getStringExtra("bdid");
            if (dkdata != null) {
                community.id = dkdata.community_id;
                community.title = dkdata.community_name;
                house.setText(dkdata.community_name);
                community.pos_coy = dkdata.pos_coy;
                community.pos_cox = dkdata.pos_cox;
                community.city_name = dkdata.client_city;
                community.address = dkdata.community_address;

                addNewLookParam.client_id = dkdata.client_id;

                client.setText(dkdata.client_name);

                bbr.setText(dkdata.agent_name);

                time.setText(dkdata.new_look_at);
                num.setText(dkdata.out_num);
                community.new_look_at = dkdata.new_look_at;
                addNewLookParam.out_num = dkdata.out_num;
            }
            addNewLookParam.new_source_report_id = bdid;
            addNewLookParam.agent_id = dkdata.agent_id;
            addNewLookParam.description = dkdata.remark;
            des.setText(dkdata.remark);

            remindtime.setText(dkdata.reminder_time);

            addNewLookParam.reminder_time = dkdata.reminder_time;
            // is_date mirrors whether a reminder time exists: an empty or null reminder gives
            // false.
            if (!TextUtils.isEmpty(dkdata.reminder_time)) {
                addNewLookParam.is_date = true;
            } else {
                addNewLookParam.is_date = false;
            }

            // Copies the stored links into a new list, so adding or removing pictures changes only
            // this list, which the grid reads.
            community.links = new ArrayList<>();
            if (dkdata.links != null && dkdata.links.size() > 0) {
                community.links.addAll(dkdata.links);
            }
            tablePhotoGridAdapter = new TablePhotoGridAdapter(community.links);
            grid.setAdapter(tablePhotoGridAdapter);
        }
        // The title bar's right button is labelled but hidden; submitting goes through the tijiao
        // view.
        right.setVisibility(View.GONE);
        right.setText("提交");
        getBtx();
    }

    /**
     * Loads the required-field settings in the background; a non-200 reply or a network failure
     * leaves tuiSetEntity null, and checkinput then rejects every submit with a settings-failed
     * toast.
     */
    private void getBtx() {
        newHouseRequest.getBtx(TuiSetEntity.class, new OkHttpCallback<TuiSetEntity>() {
            @Override
            public void onResponse(HttpResponse<TuiSetEntity> response) throws IOException {
                if (response.response.code() == 200) {
                    tuiSetEntity = response.result;
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        cyy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NewHouseAddLookActivity.this, CygjActivity.class);
                intent.putExtra("category", "new-sources");
                intent.putExtra("type", "新房带看");
                // Request code 68 brings the chosen phrase back through onActivityResult, where it
                // replaces the description text.
                startActivityForResult(intent, 68);
            }
        });
        house.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        lineremindtime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTime();
            }
        });
        // Runs validation first, then sends either a new visit or a change, according to the mode
        // chosen in init.
        tijiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkinput()) {
                    if ("1".equals(index)) {
                        commit();
                    } else {
                        xiugai();
                    }
                }
            }
        });
        time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTime();
            }
        });
    }

    /**
     * Saves changes to the visit identified by dkdata.id; the visitor count and description are
     * read from their fields now, so edits made since init are sent.
     */
    private void xiugai() {
        addNewLookParam.communities = new ArrayList<>();
        addNewLookParam.communities.add(community);
        addNewLookParam.out_num = num.getText().toString();
        addNewLookParam.description = des.getText().toString();
        showProgressDialog();
        newHouseRequest.modifyLook(dkdata.id, addNewLookParam, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    AlertToast(response.result.message);
                    // An HTTP 200 with a body code other than 1000 shows the server's message but
                    // keeps the screen open; only 1000 returns result 1 and closes it.
                    if (response.result.code == 1000) {
                        setResult(1);
                        finish();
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
     * Opens a date-and-time picker for the reminder; picking a time sets both the shown text and
     * reminder_time as "yyyy-MM-dd HH:mm", e.g. "2024-05-17 14:30".
     */
    private void showTime() {
        dateTimePickerDialog = new DateTimePickerOtherDialog1(mContext);
        dateTimePickerDialog.setTitle("开始时间");
        dateTimePickerDialog.show();
        dateTimePickerDialog.setWarnTxtVisible(true);

        dateTimePickerDialog.setSelectListener(new DateTimePickerOtherDialog1.OnSelectListener() {
            @Override
            public void onSelect(Date date) {
                remindtime.setText(DateUtil.dateToString(date, "yyyy-MM-dd HH:mm"));
                // Marks that a reminder is set; checkinput checks reminder_time itself, not this
                // flag or the text view.
                addNewLookParam.is_date = true;
                addNewLookParam.reminder_time = DateUtil.dateToString(date, "yyyy-MM-dd HH:mm");
            }
        });
    }

    private String bdid;

    /**
     * Creates a new visit from the current form; apart from the call it builds the request the
     * same way xiugai does.
     */
    private void commit() {
        addNewLookParam.communities = new ArrayList<>();
        addNewLookParam.communities.add(community);
        addNewLookParam.out_num = num.getText().toString();
        addNewLookParam.description = des.getText().toString();
        showProgressDialog();
        newHouseRequest.addLook(addNewLookParam, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    AlertToast(response.result.message);
                    // Result code 1 together with finish tells the opening screen the save
                    // succeeded; any other outcome leaves the form as it was.
                    if (response.result.code == 1000) {
                        setResult(1);
                        finish();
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
     * Returns true only if the form may be submitted, marking each missing field in red.
     */
    private boolean checkinput() {
        // Resets every marker to its normal colour first, so red marks from an earlier failed
        // attempt disappear for fields that are now filled.
        vdklp.setBackgroundColor(getResources().getColor(R.color.textc7));
        vdkkh.setBackgroundColor(getResources().getColor(R.color.textc7));
        vdksj.setBackgroundColor(getResources().getColor(R.color.textc7));
        vdkrs.setBackgroundColor(getResources().getColor(R.color.textc7));
        txtbz.setTextColor(getResources().getColor(R.color.textc));
        txtqrd.setTextColor(getResources().getColor(R.color.textc));
        vrqtx.setBackgroundColor(getResources().getColor(R.color.textc7));
        // Building and client are always required and checked one at a time: the first one missing
        // shows its own toast and ends the check.
        if (TextUtils.isEmpty(house.getText().toString())) {
            AlertToast("请选择带看楼盘");
            vdklp.setBackgroundColor(getResources().getColor(R.color.red));
            return false;
        }
        if (TextUtils.isEmpty(client.getText().toString())) {
            AlertToast("请选择带看客户");
            vdkkh.setBackgroundColor(getResources().getColor(R.color.red));
            return false;
        }
        // For the settings-driven fields, failures are collected rather than returned early, so
        // every empty required field is marked before the single toast appears.
        boolean i = true;
        // Both settings groups must be present even though only new_source_look_select flags are
        // read; if either is missing the submit is refused.
        if (tuiSetEntity != null && tuiSetEntity.new_source_report_select != null
                && tuiSetEntity.new_source_look_select != null) {
            if (tuiSetEntity.new_source_look_select.new_look_at) {
                if (TextUtils.isEmpty(time.getText().toString())) {
                    vdksj.setBackgroundColor(getResources().getColor(R.color.red));
                    i = false;
                }
            }
            if (tuiSetEntity.new_source_look_select.out_num) {
                if (TextUtils.isEmpty(num.getText().toString())) {
                    vdkrs.setBackgroundColor(getResources().getColor(R.color.red));
                    i = false;
                }
            }
            if (tuiSetEntity.new_source_look_select.description) {
                if (TextUtils.isEmpty(des.getText().toString())) {
                    txtbz.setTextColor(getResources().getColor(R.color.red));
                    i = false;
                }
            }
            // Pictures count as given only if community.links holds at least one entry.
            if (tuiSetEntity.new_source_look_select.links) {
                if (community.links == null || community.links.size() == 0) {
                    txtqrd.setTextColor(getResources().getColor(R.color.red));
                    i = false;
                }
            }
            if (tuiSetEntity.new_source_look_select.reminder_time) {
                if (TextUtils.isEmpty(addNewLookParam.reminder_time)) {
                    vrqtx.setBackgroundColor(getResources().getColor(R.color.red));
                    i = false;
                }
            }
            if (i == false) {
                AlertToast("请填写必填项");
            }
            return i;
        } else {
            AlertToast("配置获取失败");
            return false;
        }

    }

    /**
     * Handles returns from child screens; codes 1 and 2 require result 1 and set the building or
     * client, 66 carries picked image paths, and 68 carries a chosen phrase.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (resultCode == 1) {
                // The chosen building replaces every location field of the community, not only the
                // title shown on screen.
                GetNewHouseList.Data data1 = (GetNewHouseList.Data) data.getSerializableExtra("data");
                community.id = data1.id;
                community.address = data1.address;
                community.city_name = data1.city_name;
                community.pos_cox = data1.pos_cox;
                community.pos_coy = data1.pos_coy;
                community.title = data1.title;
                house.setText(data1.title);
            }
        } else if (requestCode == 2) {
            if (resultCode == 1) {
                addNewLookParam.client_id = data.getStringExtra("id");
                String stringExtra = data.getStringExtra("name");
                client.setText(stringExtra);
            }
        } else if (requestCode == 66) {
            // Image-picker results are checked only for a null intent, not for a result code; the
            // paths under "select_result" are then uploaded.
            if (data != null) {
                List<String> stringArrayListExtra = data
                        .getStringArrayListExtra("select_result");
                uploadSurveyImage2(stringArrayListExtra);

            }
        } else if (requestCode == 68) {
            if (resultCode == 1) {
                if (data != null) {
                    String stringExtra = data.getStringExtra("str");
                    des.setText(stringExtra);
                }
            }
        }
    }

    private SurveyRequest surveyRequest;

    /**
     * Uploads local image files and, on a 200 reply with at least one image, appends one link per
     * returned image, keeping its url and name, and redraws the grid.
     */
    private void uploadSurveyImage2(List<String> pathList) {
        showProgressDialog();
        LogUtil.i("upload", "nihao=" + new Gson().toJson(pathList));

        surveyRequest = new SurveyRequest(mContext);
        surveyRequest.uploadSurveyImage(pathList, SourceImageResult.class, new OkHttpCallback<SourceImageResult>() {
            @Override
            public void onResponse(HttpResponse<SourceImageResult> response) throws IOException {
                hideProgressDialog();
                LogUtil.i("upload", "yy=" + response.response.code());
                if (response.response.code() == 200) {
                    LogUtil.i("upload", "sgon=" + new Gson().toJson(response.result.sourceImages));
                    if (response.result.sourceImages != null && response.result.sourceImages.size() > 0) {
                        // Defensive re-creation of the list; the adapter reads community.links
                        // directly, so a new list is still displayed.
                        if (community.links == null) {
                            community.links = new ArrayList<>();
                        }
                        for (SourceImageResult.SourceImage sourceImage : response.result.sourceImages) {
                            SurveyTrackImage surveyTrackImage = new SurveyTrackImage();
                            surveyTrackImage.link = sourceImage.url;
                            surveyTrackImage.name = sourceImage.name;
                            community.links.add(surveyTrackImage);
                        }
                        // An empty or missing image list leaves the grid untouched, as does any
                        // non-200 reply.
                        tablePhotoGridAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                LogUtil.i("upload", "err=" + e.toString());
            }
        });
    }

    /**
     * Opens a year-month-day picker starting at the current time; the chosen day becomes the visit
     * date on screen and in community.new_look_at.
     */
    private void selectTime() {
        sdf = new SimpleDateFormat("yyyy-MM-dd");
        sdf2 = new SimpleDateFormat("yyyy-MM-dd");
        // 31,536,000,000 ms is 365 days, so the picker allows dates from ten such years before now
        // to ten after.
        TimePickerDialog mDialogAll = new TimePickerDialog.Builder()
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        // Both formatters share the pattern yyyy-MM-dd, so the sent value and the
                        // shown text are always the same string.
                        community.new_look_at = sdf.format(new Date(millseconds));
                        time.setText(sdf2.format(new Date(millseconds)));
                    }
                })
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setTitleStringId("请选择预约时间")
                .setYearText("年")
                .setMonthText("月")
                .setDayText("日")
                .setCyclic(false)
                .setMinMillseconds(System.currentTimeMillis() - 31536000000l * 10l)
                .setMaxMillseconds(System.currentTimeMillis() + 31536000000l * 10l)
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.apptheme))
                .setType(Type.YEAR_MONTH_DAY)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.black2))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(16)
                .build();

        mDialogAll.show(getSupportFragmentManager(), "mDialogAll");
    }

    /**
     * Shows up to three cells: one per stored picture, then an upload cell at index links.size()
     * while there is room.
     */
    class TablePhotoGridAdapter extends BaseAdapter {

        /**
         * The argument is not kept; every method reads community.links, so the current list is
         * used on each redraw.
         */
        public TablePhotoGridAdapter(List<SurveyTrackImage> linksed) {
        }

        /**
         * Size plus one for the upload cell, capped at three: 0 pictures give 1 cell, 1 gives 2, 2
         * gives 3, and 3 or more give 3 with no upload cell.
         */
        @Override
        public int getCount() {
            if (community.links.size() + 1 > 3) {
                return 3;
            }

            return community.links.size() + 1;

        }

        /**
         * The upload cell has no picture, so any position past the last link returns null.
         */
        @Override
        public Object getItem(int position) {

            if (position > community.links.size() - 1) {
                return null;
            }
            return community.links.get(position);

        }

        ViewHolder viewHolder;

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Inflates a new cell on every call and never reuses convertView, so the shared viewHolder
         * field only ever holds the last cell built.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup container) {
            viewHolder = new ViewHolder();
            View itemView = getLayoutInflater().inflate(R.layout.item_house_img_edit_grid,
                    null);
            x.view().inject(viewHolder, itemView);

            // The cell after the last picture is the upload button, with its delete icon hidden.
            if (position == community.links.size()) {
                viewHolder.imgDelete.setVisibility(View.GONE);
                viewHolder.imgPhoto.setImageResource(R.mipmap.upload3);
                viewHolder.imgPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Allows at most two pictures: with two stored the tap only shows the
                        // limit toast, otherwise the picker is told how many remain, e.g. 1
                        // picture leaves 1.
                        if (community.links.size() == 2) {
                            AlertToast(getString(R.string.max_photo_num, 2));
                            return;
                        }
                        // Request code 66 routes the picked paths to uploadSurveyImage2 through
                        // onActivityResult.
                        showCommonPsk(66, 2 - community.links.size(), "", 100);

                    }
                });
            } else {
                // Tapping a picture opens the viewer with every link and the tapped index, so it
                // starts on that picture.
                viewHolder.imgPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LogUtil.i("view", position + "");
                        List<String> list = new ArrayList<>();
                        for (SurveyTrackImage house : community.links) {
                            list.add(house.link);
                        }
                        Intent intent = new Intent(mContext, KeyImgActivty.class);
                        intent.putStringArrayListExtra("url", (ArrayList<String>) list);
                        intent.putExtra("pos", position);
                        startActivity(intent);
                    }
                });
                viewHolder.imgDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Deletes by the position captured when the cell was built;
                        // notifyDataSetChanged then rebuilds every cell so later positions shift
                        // down by one.
                        community.links.remove(position);
                        notifyDataSetChanged();
                    }
                });
                // A picture that fails to load shows the placeholder icon instead.
                Glide.with(NewHouseAddLookActivity.this).load(PictureUtils.buildGlideUrl(community.links.get(position).link)).error(R.mipmap.icon_placeholder).into(viewHolder.imgPhoto);
            }
            return itemView;
        }

        /**
         * Fields are bound by the xUtils view injector from the inflated cell's ids.
         */
        class ViewHolder {

            @ViewInject(R.id.imgView_photo)
            public ImageView imgPhoto;

            @ViewInject(R.id.txt_cover)
            public TextView txtCover;

            @ViewInject(R.id.delete)
            public ImageView imgDelete;

        }
    }
}
