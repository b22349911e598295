/*
 * Edits one existing new-house deal record whose category (认购, 认筹, 草签, 网签, 结佣, 结盘 or 退单) and
 * RgDetail.Data arrive in the launching Intent. init copies that data into the form and into
 * lzEditParam. Text watchers, the two date pickers and the agent picker keep lzEditParam current
 * as the user edits. The submit button validates the form, rebuilds the attachment links from
 * fujian.images and calls one edit method per category. FjGridAdapter shows fujian.images as a
 * grid ending in an upload tile, and onActivityResult adds uploaded files to that list.
 */
package com.melmerio.agent.activity.newhouselz;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.KeyImgActivty;
import com.melmerio.agent.activity.SelectHouseOrgActivity;
import com.melmerio.agent.activity.newhouselz.entity.LzEditParam;
import com.melmerio.agent.activity.newhouselz.entity.PhotoLink;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.DataEntity;
import com.melmerio.agent.entity.ElcontractImage;
import com.melmerio.agent.entity.NewBbParam;
import com.melmerio.agent.entity.RgDetail;
import com.melmerio.agent.entity.SourceImageResult;
import com.melmerio.agent.http.CommonRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.NewHouseRequest;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.http.SurveyRequest;
import com.melmerio.agent.utils.FileUtil;
import com.melmerio.agent.utils.PictureUtils;
import com.melmerio.agent.widget.NoScrollGridView;
import com.melmerio.agent.widget.timedialog.TimePickerDialog;
import com.melmerio.agent.widget.timedialog.data.Type;
import com.melmerio.agent.widget.timedialog.listener.OnDateSetListener;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class LzEditCommonActivity extends BaseActivity {
    /**
     * Read-only label for the community name; init fills it from data and nothing in this class
     * lets the user change it.
     */
    @ViewInject(R.id.lp)
    private TextView lp;
    @ViewInject(R.id.fh)
    private EditText fh;

    /**
     * Amount field, shown only inside line; its watcher copies every edit into lzEditParam.price.
     */
    @ViewInject(R.id.je)
    private EditText je;
    /**
     * Time display; tapping it opens the full date-time picker, which writes signed_at.
     */
    @ViewInject(R.id.sj)
    private TextView sj;
    /**
     * Agent name, used by the categories that show line2; tapping it opens SelectHouseOrgActivity
     * with request code 8.
     */
    @ViewInject(R.id.ren)
    private TextView ren;
    /**
     * Editable client name, used by the categories that show line1; it is read again and trimmed
     * at submit time.
     */
    @ViewInject(R.id.ren1)
    private EditText ren1;
    @ViewInject(R.id.dh)
    private EditText dh;
    @ViewInject(R.id.bz)
    private EditText bz;
    @ViewInject(R.id.bznum)
    private TextView bznum;

    /**
     * Caption views; initTxt prefixes each one with the category text.
     */
    @ViewInject(R.id.txtlp)
    private TextView txtlp;
    @ViewInject(R.id.txtfh)
    private TextView txtfh;

    @ViewInject(R.id.txtje)
    private TextView txtje;
    @ViewInject(R.id.txtsj)
    private TextView txtsj;
    @ViewInject(R.id.txtren)
    private TextView txtren;
    @ViewInject(R.id.txtren1)
    private TextView txtren1;
    @ViewInject(R.id.txtdh)
    private TextView txtdh;
    @ViewInject(R.id.txtbz)
    private TextView txtbz;
    @ViewInject(R.id.txtfj)
    private TextView txtfj;
    /**
     * Attachment grid, fed by FjGridAdapter from fujian.images.
     */
    @ViewInject(R.id.gridview)
    private NoScrollGridView gridview;
    @ViewInject(R.id.tijiao)
    private TextView tijiao;

    /**
     * line holds room number and amount; it is hidden for 结盘 and 退单.
     */
    @ViewInject(R.id.line)
    private LinearLayout line;
    /**
     * line1 (editable client name and phone) and line2 (agent picker) are shown in turn: line1 for
     * categories other than 结佣, 结盘 and 退单, line2 for those three.
     */
    @ViewInject(R.id.line1)
    private LinearLayout line1;
    @ViewInject(R.id.line2)
    private LinearLayout line2;
    @ViewInject(R.id.vsj)
    private View vsj;
    /**
     * Opens the date-only picker; a chosen date sets reminded_at and turns is_reminder on.
     */
    @ViewInject(R.id.remindtime)
    private TextView remindtime;
    /**
     * Last formatted value from either picker.
     */
    private String mTime;
    /**
     * Formatter shared by both pickers. Each picker assigns it when it opens, and the callback
     * reads the field only when it fires, so it formats with whatever pattern was assigned last.
     */
    private SimpleDateFormat sdf;

    /**
     * Category label from the Intent. It drives the captions, which sections are visible, the
     * submit checks and which edit method runs.
     */
    private String category;
    private FjGridAdapter fjGridAdapter;
    /**
     * Attachment list shared by the grid adapter, both upload callbacks and the submit handler,
     * which turns it into lzEditParam.links.
     */
    private ElcontractImage fujian;
    /**
     * Grid capacity. getCount caps the cells at this value plus one upload tile, and the upload
     * tile refuses to open the picker when this many attachments already exist.
     */
    private static final int MAX_MFFJ_PHOTO_NUM = 16;
    /**
     * Passed to showCommonP as its last argument, next to the two request codes handled in
     * onActivityResult.
     */
    private static final int BAIDU_READ_PHONE_STATE1 = 101;
    /**
     * Request code whose result carries a "select_result" list of local paths for uploadfjImage.
     */
    private static final int IMAGE_FJ = 12;
    /**
     * Request body sent by every edit method. It is filled field by field from init, the watchers,
     * the pickers, the agent result and submit.
     */
    private LzEditParam lzEditParam;
    /**
     * Record being edited. Its id addresses each edit request, and every edit method returns early
     * without a request when it is null.
     */
    private RgDetail.Data data;
    private CommonRequest commonRequest;
    /**
     * Local path of the single file picked under request code 77, read by uploadWenjian.
     */
    private String path;
    private SurveyRequest surveyRequest;
    private NewHouseRequest newHouseRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lz_edit_common);

    }

    @Override
    public void init() {
        super.init();
        // category is read before initTxt, because initTxt builds every caption from it.
        category = getIntent().getStringExtra("category");
        lzEditParam = new LzEditParam();
        data = (RgDetail.Data) getIntent().getSerializableExtra("data");
        commonRequest = new CommonRequest(mContext);
        surveyRequest = new SurveyRequest(mContext);
        newHouseRequest = new NewHouseRequest(mContext);
        initTxt();
        // Starts with an empty attachment list and an adapter so the grid shows only the upload
        // tile when no data was passed.
        fujian = new ElcontractImage();
        fujian.images = new ArrayList<>();

        fjGridAdapter = new FjGridAdapter();
        gridview.setAdapter(fjGridAdapter);
        // With data, the form and lzEditParam are both seeded, so an untouched field still sends
        // its original value on submit.
        if (data != null) {
            lzEditParam.new_source_report_id = data.new_source_report_id;
            lp.setText(data.community_name);
            lzEditParam.community_name = data.community_name;
            lzEditParam.community_id = data.community_id;
            lzEditParam.client_id = data.client_id;
            // Room and amount are edited for every category except 结盘 and 退单, which hide that
            // section.
            if (!"结盘".equals(category) && !"退单".equals(category)) {
                fh.setText(data.room_number);
                lzEditParam.room = data.room_number;
                je.setText(data.price);
                lzEditParam.price = data.price;
                line.setVisibility(View.VISIBLE);
            } else {
                line.setVisibility(View.GONE);
            }
            // The client name and phone are used for every category except 结佣, 结盘 and 退单; those
            // three use the agent and org taken from data instead.
            if (!"结佣".equals(category) && !"结盘".equals(category) && !"退单".equals(category)) {
                line1.setVisibility(View.VISIBLE);
                line2.setVisibility(View.GONE);
                ren1.setText(data.report_client_name);
                dh.setText(data.report_client_phone);
                lzEditParam.client_phone_id = data.client_phone_id;
                lzEditParam.report_client_name = data.report_client_name;
                lzEditParam.report_client_phone = data.report_client_phone;
            } else {
                line1.setVisibility(View.GONE);
                line2.setVisibility(View.VISIBLE);
                ren.setText(data.agent_name);
                lzEditParam.agent_id = data.agent_id;
                lzEditParam.org_id = data.org_id;
            }
            sj.setText(data.signed_at);
            lzEditParam.signed_at = data.signed_at;

            bz.setText(data.remark);
            lzEditParam.content = data.remark;
            // The list and adapter are rebuilt here so the grid starts from the record's existing
            // photo links. For example, two PhotoLink entries produce two image cells plus the
            // upload tile.
            fujian = new ElcontractImage();
            fujian.images = new ArrayList<>();
            if(data.photo_link!=null && data.photo_link.size()>0){
                // Left empty here. The submit handler rebuilds links from fujian.images.
                lzEditParam.links = new ArrayList<>();
                // Each PhotoLink maps to an Image with link copied into url, which is the field
                // the grid and submit read.
                for(PhotoLink photoLink:data.photo_link){
                    ElcontractImage.Image image = new ElcontractImage.Image();
                    image.name = photoLink.name;
                    image.url = photoLink.link;
                    image.create_at = photoLink.create_at;
                    fujian.images.add(image);
                }
            }
            fjGridAdapter = new FjGridAdapter();
            gridview.setAdapter(fjGridAdapter);
        }
    }

    /**
     * Builds each caption by prefixing the category. For example, category 网签 gives "网签房号", and
     * the title becomes "修改网签".
     */
    private void initTxt() {
        txtlp.setText(category + "楼盘");
        txtfh.setText(category + "房号");
        txtje.setText(category + "金额");
        txtsj.setText(category + "时间");
        txtren.setText(category + "人");
        txtren1.setText(category + "人");
        txtdh.setText(category + "电话");
        txtbz.setText(category + "内容");
        txtfj.setText(category + "附件");
        setTitleText("修改" + category);
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        // Submit checks the time first for every category, then checks the client name and phone
        // only where line1 is shown, and returns at the first empty field with a toast.
        tijiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(lzEditParam.signed_at)) {
                    AlertToast("请选择带看时间");
                    return;
                }
                if (!"结佣".equals(category) && !"结盘".equals(category) && !"退单".equals(category)) {
                    if (TextUtils.isEmpty(ren1.getText().toString().trim())) {
                        AlertToast("请输入" + category + "人");
                        return;
                    }
                    if (TextUtils.isEmpty(dh.getText().toString().trim())) {
                        AlertToast("请输入" + category + "电话");
                        return;
                    }
                    // The trimmed name and phone go into the request only for line1 categories;
                    // line2 categories keep the agent_id and org_id set by init or the agent
                    // picker.
                    lzEditParam.report_client_name = ren1.getText().toString().trim();
                    lzEditParam.report_client_phone = dh.getText().toString().trim();
                }
                // links is rebuilt on each submit, and stays empty when no attachment exists.
                lzEditParam.links = new ArrayList<>();
                // Each attachment becomes one Link with url, name and create_at, so the server
                // receives the grid's current contents, including deletions.
                if (fujian.images.size() > 0) {
                    for (ElcontractImage.Image image : fujian.images) {
                        NewBbParam.Link link = new NewBbParam.Link();
                        link.link = image.url;
                        link.name = image.name;
                        link.create_at = image.create_at;
                        lzEditParam.links.add(link);
                    }
                }
                // The category picks the endpoint. Any other category value rebuilds links but
                // sends nothing.
                if ("认购".equals(category)) {
                    editRg();
                } else if ("认筹".equals(category)) {
                    editRc();
                } else if ("草签".equals(category)) {
                    editCq();
                } else if ("网签".equals(category)) {
                    editWq();
                } else if ("结佣".equals(category)) {
                    editJy();
                } else if ("结盘".equals(category)) {
                    editJp();
                } else if ("退单".equals(category)) {
                    editTd();
                }
            }
        });
        // Keeps lzEditParam.price in step with the amount field after each edit.
        je.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

            }

            @Override
            public void afterTextChanged(Editable arg0) {
                String content = arg0.toString().trim();
                // The price follows the field, so clearing the field clears the price.
                lzEditParam.price = content;
            }
        });
        // Keeps the remark counter and lzEditParam.content in step with the remark field.
        bz.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

            }

            @Override
            public void afterTextChanged(Editable arg0) {

                // The counter uses the untrimmed length while the trimmed text is stored. For
                // example, "  ab" shows 4/60 and stores "ab". Emptying the field resets the
                // counter and clears the content.
                if (!TextUtils.isEmpty(arg0.toString().trim())) {
                    bznum.setText(arg0.length() + "/60");
                    lzEditParam.content = arg0.toString().trim();
                } else {
                    bznum.setText("0/60");
                    lzEditParam.content = "";
                }

            }
        });

        // Keeps lzEditParam.room in step with the room field.
        fh.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

            }

            @Override
            public void afterTextChanged(Editable arg0) {
                String content = arg0.toString().trim();
                // Same rule as price: an emptied field clears the room value.
                lzEditParam.room = content;
            }
        });
        sj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTime(sj);
            }
        });

        remindtime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTime1(remindtime);
            }
        });

        ren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picked agent comes back under request code 8 in onActivityResult.
                startActivityForResult(new Intent(mContext, SelectHouseOrgActivity.class).putExtra("from", "选择经纪人"), 8);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Agent picker result: the name is displayed, agent_id is stored, and only the first org
        // id is kept. For example, org_id ["12","40"] stores "12".
        if (requestCode == 8) {
            if (data != null) {
                String name = data.getStringExtra("name");
                String agent_id = data.getStringExtra("agent_id");
                data.getStringExtra("orgname");
                List<String> org_id = data.getStringArrayListExtra("org_id");
                lzEditParam.agent_id = agent_id;
                if (org_id.size() > 0) {
                    lzEditParam.org_id = org_id.get(0);
                }
                ren.setText(name);
            }
        } else if (requestCode == 77) {
            if (resultCode == Activity.RESULT_OK) {
                Uri uri = data.getData();
                // A file-scheme Uri already holds a usable path. Other schemes are resolved
                // through FileUtil.getPath, and an empty resolution stops before any upload.
                if ("file".equalsIgnoreCase(uri.getScheme())) {
                    path = uri.getPath();
                    uploadWenjian();
                    return;
                }
                path = FileUtil.getPath(this, uri);
                if (TextUtils.isEmpty(path)) {
                    AlertToast("图片路径不能为空");
                    return;
                }
                uploadWenjian();
            }
        } else if (requestCode == IMAGE_FJ) {
            if (data != null) {
                List<String> result = data.getStringArrayListExtra("select_result");
                uploadfjImage(result);
            }
        } else if (requestCode == 1000) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("*/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(Intent.createChooser(intent, "Select a File to Upload"), 77);
        }
    }

    /**
     * Uploads the one file at path. Only on HTTP 200 with a non-empty data list is the first
     * returned entry appended as an attachment, with title used as the name, and the grid
     * refreshed. Any other outcome only hides the progress dialog.
     */
    private void uploadWenjian() {
        showProgressDialog();
        List<String> files = new ArrayList<>();
        files.add(path);
        commonRequest.uploadWenjian(files, DataEntity.class, new OkHttpCallback<DataEntity>() {
            @Override
            public void onResponse(HttpResponse<DataEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    if (response.result != null && response.result.data != null && response.result.data.size() > 0) {
                        ElcontractImage.Image image = new ElcontractImage.Image();
                        image.url = response.result.data.get(0).url;
                        image.name = response.result.data.get(0).title;
                        image.create_at = response.result.data.get(0).create_at;
                        fujian.images.add(image);
                        fjGridAdapter.notifyDataSetChanged();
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
     * Uploads all selected images in one request. On HTTP 200 with a non-empty list, every
     * returned image is appended in order, followed by a single grid refresh.
     */
    private void uploadfjImage(List<String> result) {
        showProgressDialog();
        surveyRequest.uploadSurveyImage(result, SourceImageResult.class, new OkHttpCallback<SourceImageResult>() {
            @Override
            public void onResponse(HttpResponse<SourceImageResult> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    if (response.result.sourceImages != null && response.result.sourceImages.size() > 0) {
                        for (SourceImageResult.SourceImage sourceImage : response.result.sourceImages) {
                            ElcontractImage.Image image = new ElcontractImage.Image();
                            image.url = sourceImage.url;
                            image.name = sourceImage.name;
                            image.create_at = sourceImage.create_at;
                            fujian.images.add(image);
                        }
                        fjGridAdapter.notifyDataSetChanged();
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
     * The same request pattern is used by every edit method. The data null check comes before
     * showProgressDialog so no dialog is left open. On HTTP 200 the server message is always
     * shown, but the screen closes with result 1 only when the body code is 1000. Otherwise the
     * user stays on the form to retry. A failure only hides the dialog.
     */
    private void editRg() {
        if (data == null) {
            return;
        }
        showProgressDialog();
        newHouseRequest.lzEditRg(data.id, lzEditParam, BaseEntity.class, new OkHttpCallback<BaseEntity>() {

            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    AlertToast(response.result.message);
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
     * Same flow as editRg, sent through lzEditRc.
     */
    private void editRc() {
        if (data == null) {
            return;
        }
        showProgressDialog();
        newHouseRequest.lzEditRc(data.id, lzEditParam, BaseEntity.class, new OkHttpCallback<BaseEntity>() {

            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    AlertToast(response.result.message);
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
     * Same flow as editRg, sent through lzEditCq.
     */
    private void editCq() {
        if (data == null) {
            return;
        }
        showProgressDialog();
        newHouseRequest.lzEditCq(data.id, lzEditParam, BaseEntity.class, new OkHttpCallback<BaseEntity>() {

            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    AlertToast(response.result.message);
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
     * Same flow as editRg, sent through lzEditWq.
     */
    private void editWq() {
        if (data == null) {
            return;
        }
        showProgressDialog();
        newHouseRequest.lzEditWq(data.id, lzEditParam, BaseEntity.class, new OkHttpCallback<BaseEntity>() {

            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    AlertToast(response.result.message);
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
     * Same flow as editRg, sent through lzEditJy.
     */
    private void editJy() {
        if (data == null) {
            return;
        }
        showProgressDialog();
        newHouseRequest.lzEditJy(data.id, lzEditParam, BaseEntity.class, new OkHttpCallback<BaseEntity>() {

            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    AlertToast(response.result.message);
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
     * Same flow as editRg, sent through lzEditJp.
     */
    private void editJp() {
        if (data == null) {
            return;
        }
        showProgressDialog();
        newHouseRequest.lzEditJp(data.id, lzEditParam, BaseEntity.class, new OkHttpCallback<BaseEntity>() {

            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    AlertToast(response.result.message);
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
     * Same flow as editRg, sent through lzEditTd.
     */
    private void editTd() {
        if (data == null) {
            return;
        }
        showProgressDialog();
        newHouseRequest.lzEditTd(data.id, lzEditParam, BaseEntity.class, new OkHttpCallback<BaseEntity>() {

            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    AlertToast(response.result.message);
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
     * Opens a date-and-time picker and writes the choice as "yyyy-MM-dd HH:mm:ss". The range is
     * 315360000000 ms either side of now, which is 3650 days, and it starts at the current time.
     */
    private void selectTime(final View v) {
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        TimePickerDialog.Builder builder = new TimePickerDialog.Builder()
                .setCallBack(new OnDateSetListener() {

                    @Override
                    public void onDateSet(TimePickerDialog timePickerDialog, long millseconds) {
                        // The sj display and signed_at are set before the view check, so any view
                        // passed in still updates the signed time. A view whose id is remindtime
                        // also sets the reminder fields.
                        mTime = sdf.format(new Date(millseconds));
                        sj.setText(mTime);
                        lzEditParam.signed_at = mTime;
                        if (v.getId() == R.id.sj) {
                            sj.setText(mTime);
                            lzEditParam.signed_at = mTime;
                        } else if (v.getId() == R.id.remindtime) {
                            remindtime.setText(mTime);
                            lzEditParam.reminded_at = mTime;
                            lzEditParam.is_reminder = true;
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
                .setMinMillseconds(System.currentTimeMillis()-315360000000l)
                .setMaxMillseconds(System.currentTimeMillis()+315360000000l)
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.dhzjcolor))
                .setType(Type.ALL)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.blackfont1))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.dhzjcolor))
                .setWheelItemTextSize(16);
        TimePickerDialog mDialogAll = builder.build();
        mDialogAll.show(getSupportFragmentManager(), "mDialogAll");
    }

    /**
     * Date-only variant for the reminder. It formats as "yyyy-MM-dd", uses the same 3650-day range
     * either side of now, and only acts when the passed view is remindtime.
     */
    private void selectTime1(final View v) {
        sdf = new SimpleDateFormat("yyyy-MM-dd");
        TimePickerDialog.Builder builder = new TimePickerDialog.Builder()
                .setCallBack(new OnDateSetListener() {

                    @Override
                    public void onDateSet(TimePickerDialog timePickerDialog, long millseconds) {
                        mTime = sdf.format(new Date(millseconds));
                        if (v.getId() == R.id.remindtime) {
                            remindtime.setText(mTime);
                            lzEditParam.reminded_at = mTime;
                            lzEditParam.is_reminder = true;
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
                .setMinMillseconds(System.currentTimeMillis()-315360000000l)
                .setMaxMillseconds(System.currentTimeMillis()+315360000000l)
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.dhzjcolor))
                .setType(Type.YEAR_MONTH_DAY)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.blackfont1))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.dhzjcolor))
                .setWheelItemTextSize(16);
        TimePickerDialog mDialogAll = builder.build();
        mDialogAll.show(getSupportFragmentManager(), "mDialogAll");
    }
    /**
     * Grid adapter over fujian.images. Cells 0 to size-1 show attachments and the cell at index
     * size is the upload tile. For example, 3 attachments give 4 cells with the tile at position
     * 3; at 16 attachments getCount returns 17.
     */
    class FjGridAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            if (fujian.images.size() >= MAX_MFFJ_PHOTO_NUM) {
                return MAX_MFFJ_PHOTO_NUM + 1;
            }
            return fujian.images.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            // Positions past the last attachment, which means the upload tile, have no item and
            // return null.
            if (position > fujian.images.size() - 1) {
                return null;
            }
            return fujian.images.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A new row view is inflated and injected on every call; convertView is not reused.
            ViewHolder viewHolder = new ViewHolder();
            convertView = getLayoutInflater().inflate(R.layout.item_elcontract_image, null);
            x.view().inject(viewHolder, convertView);
            // Upload tile. At the limit it only shows a toast; otherwise it asks showCommonP for
            // at most the remaining slots, for example 16 - 5 = 11.
            if (position == fujian.images.size()) {
                viewHolder.txtCover.setVisibility(View.GONE);
                viewHolder.imgPhoto.setImageResource(R.mipmap.upload3);
                viewHolder.imgPhoto.setOnClickListener(new View.OnClickListener() {  //上传照片

                    @Override
                    public void onClick(View v) {
                        if (fujian.images.size() == MAX_MFFJ_PHOTO_NUM) {
                            AlertToast(getString(R.string.max_photo_num, MAX_MFFJ_PHOTO_NUM));
                            return;
                        }
                        showCommonP(77, IMAGE_FJ, MAX_MFFJ_PHOTO_NUM - fujian.images.size(), BAIDU_READ_PHONE_STATE1);
                    }
                });
                convertView.setTag(viewHolder);
                return convertView;
            }

            viewHolder.txtCover.setVisibility(View.VISIBLE);
            final ElcontractImage.Image image = fujian.images.get(position);
            //显示图片
            String ext = image.url.substring(image.url.lastIndexOf(".") + 1, image.url.length());
            // Known document and archive extensions map to fixed icons, with zip sharing the rar
            // icon and docx and xlsx sharing the doc and xls icons. Photos load from their url,
            // and anything else gets the generic document icon.
            if (TextUtils.equals(ext, "doc")) {
                Glide.with(LzEditCommonActivity.this).load(R.mipmap.doc).into(viewHolder.imgPhoto);
            } else if (TextUtils.equals(ext, "docx")) {
                Glide.with(LzEditCommonActivity.this).load(R.mipmap.doc).into(viewHolder.imgPhoto);
            } else if (TextUtils.equals(ext, "pdf")) {
                Glide.with(LzEditCommonActivity.this).load(R.mipmap.pdf).into(viewHolder.imgPhoto);
            } else if (TextUtils.equals(ext, "ppt")) {
                Glide.with(LzEditCommonActivity.this).load(R.mipmap.ppt).into(viewHolder.imgPhoto);
            } else if (TextUtils.equals(ext, "rar")) {
                Glide.with(LzEditCommonActivity.this).load(R.mipmap.rar).into(viewHolder.imgPhoto);
            } else if (TextUtils.equals(ext, "txt")) {
                Glide.with(LzEditCommonActivity.this).load(R.mipmap.txt).into(viewHolder.imgPhoto);
            } else if (TextUtils.equals(ext, "xls")) {
                Glide.with(LzEditCommonActivity.this).load(R.mipmap.xls).into(viewHolder.imgPhoto);
            } else if (TextUtils.equals(ext, "xlsx")) {
                Glide.with(LzEditCommonActivity.this).load(R.mipmap.xls).into(viewHolder.imgPhoto);
            } else if (TextUtils.equals(ext, "zip")) {
                Glide.with(LzEditCommonActivity.this).load(R.mipmap.rar).into(viewHolder.imgPhoto);
            } else if (PictureUtils.isPhoto(ext)) {
                Glide.with(LzEditCommonActivity.this).load(PictureUtils.buildGlideUrl(image.url)).into(viewHolder.imgPhoto);
            } else {
                Glide.with(LzEditCommonActivity.this).load(R.mipmap.wendang).into(viewHolder.imgPhoto);
            }
            viewHolder.imgPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The extension is recomputed from the list at click time. zip and rar are
                    // refused, photos open in KeyImgActivty as a one-item list at index 0, and
                    // other files go to startFileBrowser.
                    String ext = fujian.images.get(position).url.substring(fujian.images.get(position).url.lastIndexOf(".") + 1, fujian.images.get(position).url.length());
                    if (TextUtils.equals(ext, "zip") || TextUtils.equals(ext, "rar")
                            ) {
                        AlertToast("该文件不支持在线预览");
                    } else if (PictureUtils.isPhoto(ext)) {
                        ArrayList<String> list = new ArrayList<String>();
                        list.add(fujian.images.get(position).url);
                        Intent intent = new Intent(mContext, KeyImgActivty.class);
                        intent.putStringArrayListExtra("url", list);
                        intent.putExtra("pos", 0);
                        startActivity(intent);

                    } else {
                        startFileBrowser(fujian.images.get(position).url);
                    }
                }
            });

            viewHolder.delete.setVisibility(View.VISIBLE);
            viewHolder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes the position captured when this cell was built. notifyDataSetChanged
                    // then rebuilds every cell, so later attachments shift down and get new
                    // positions.
                    fujian.images.remove(position);
                    notifyDataSetChanged();
                }
            });
            viewHolder.txtCover.setVisibility(View.GONE);
            return convertView;
        }

        /**
         * Holder whose three views are filled by x.view().inject from item_elcontract_image.
         */
        class ViewHolder {
            @ViewInject(R.id.imgView_photo)
            public ImageView imgPhoto;
            @ViewInject(R.id.txt_cover)
            public TextView txtCover;
            @ViewInject(R.id.delete)
            public ImageView delete;
        }
    }
}
