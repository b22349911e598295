/*
 * Builds and submits a follow-up record for a new-house report. The record holds content text, an
 * optional reminder time and attachments. init seeds an LzGjParam from the "category" and "nid"
 * extras and creates the empty fujian attachment list. The text watcher, the phrase picker
 * (request 68) and the time picker then fill the param's fields. File uploads (request 77) and
 * image uploads (request 12) append to fujian.images, which FjGridAdapter draws with a trailing
 * upload tile. On submit the images are copied into lzGjParam.links and lrgj posts the param,
 * finishing with result 1 when the server answers code 1000. The listeners set in registerEvents
 * read lzGjParam and fujian, so both must already exist from init.
 */
package com.melmerio.agent.activity.newhouselz;

import android.content.Intent;
import android.content.pm.PackageManager;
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
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.KeyImgActivty;
import com.melmerio.agent.activity.genjin.CygjActivity;
import com.melmerio.agent.activity.newhouselz.entity.LzGjParam;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.DataEntity;
import com.melmerio.agent.entity.ElcontractImage;
import com.melmerio.agent.entity.NewBbParam;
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
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class LzAddGjActivity extends BaseActivity {
 
    @ViewInject(R.id.gjlx)
    private TextView gjlx;
 
    @ViewInject(R.id.bz)
    private EditText bz;
 
    @ViewInject(R.id.bznum)
    private TextView bznum;
 
    @ViewInject(R.id.cyy)
    private TextView cyy;
 
    @ViewInject(R.id.vgjlx)
    private TextView vgjlx;
 
    @ViewInject(R.id.txtbz)
    private TextView txtbz;
 
    @ViewInject(R.id.gridview)
    private NoScrollGridView gridview;
 
    @ViewInject(R.id.remindtime)
    private TextView remindtime;
 
    @ViewInject(R.id.submit)
    private TextView submit;

    /**
     * Request body built up field by field while the screen is open: category and report id from
     * init, content from the text watcher, reminder fields from the time picker, links on submit.
     */
    private LzGjParam lzGjParam;

    private CommonRequest commonRequest;

    private NewHouseRequest newHouseRequest;

    private SurveyRequest surveyRequest;

    private SimpleDateFormat sdf;

    /**
     * Attachments collected so far, in upload order. Both upload callbacks append to it, the
     * grid's delete buttons remove from it, and submit turns it into links. Its list is created in
     * init and never replaced.
     */
    private ElcontractImage fujian;

    private FjGridAdapter fjGridAdapter;

    /**
     * Local path of the most recently chosen file, set in onActivityResult for request 77 and read
     * by uploadWenjian.
     */
    private String path;

    /**
     * Attachment cap. It limits the grid's cell count, blocks the upload tile once reached, and is
     * passed to the pickers as the remaining slots, for example 16 - 5 = 11 when five attachments
     * exist.
     */
    private static final int MAX_MFFJ_PHOTO_NUM = 16;

    /**
     * Request code passed to showCommonP and matched in onRequestPermissionsResult to reopen the
     * picker after a grant.
     */
    private static final int BAIDU_READ_PHONE_STATE1 = 101;

    /**
     * Request code for image selection. It is the same value as the request 12 branch in
     * onActivityResult, which reads "select_result".
     */
    private static final int IMAGE_FJ = 12;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lz_addgj);
    }

    @Override
    public void init() {
        super.init();
        setTitleText("创建跟进");
        commonRequest = new CommonRequest(mContext);
        surveyRequest = new SurveyRequest(mContext);
        newHouseRequest = new NewHouseRequest(mContext);
        lzGjParam = new LzGjParam();
        String category = getIntent().getStringExtra("category");
        String newSourceReportId = getIntent().getStringExtra("nid");
        gjlx.setText(category);
        lzGjParam.category = category;
        lzGjParam.new_source_report_id = newSourceReportId;
        fujian = new ElcontractImage();
        fujian.images = new ArrayList<>();
        fjGridAdapter = new FjGridAdapter();
        gridview.setAdapter(fjGridAdapter);
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        // Opens the common-phrase list for new-house follow-ups. Its result comes back as request
        // 68 and is written into bz, which in turn updates the param's content through the text
        // watcher.
        cyy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LzAddGjActivity.this, CygjActivity.class);
                intent.putExtra("category", "new-sources");
                intent.putExtra("type", "新房跟进");
                startActivityForResult(intent, 68);
            }
        });
        remindtime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTimePicker();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // content is the trimmed text, so input of only spaces counts as empty and is
                // rejected here.
                if (TextUtils.isEmpty(lzGjParam.content)) {
                    AlertToast("请输入跟进内容");
                    return;
                }
                // Links are rebuilt from scratch on every submit, so attachments deleted since an
                // earlier failed submit are not sent. With no attachments, links is set to null
                // rather than to an empty list.
                if (fujian.images.size() > 0) {
                    lzGjParam.links = new ArrayList<>();
                    for (ElcontractImage.Image i : fujian.images) {
                        NewBbParam.Link link = new NewBbParam.Link();
                        link.link = i.url;
                        link.name = i.name;
                        link.create_at = i.create_at;
                        lzGjParam.links.add(link);
                    }
                } else {
                    lzGjParam.links = null;
                }
                // lrgj posts the whole param, including any reminder chosen earlier.
                lrgj();
            }
        });
        bz.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The counter below uses the untrimmed length while content is trimmed. For
                // example, typing " ab " gives content "ab" but shows "4/500".
                lzGjParam.content = editable.toString().trim();
                if (!TextUtils.isEmpty(editable.toString())) {
                    bznum.setText(editable.length() + "/500");
                } else {
                    bznum.setText("0/500");
                }
            }
        });
    }


    /**
     * Opens a wheel picker over full date and time, starting at now and bounded from 70 years back
     * to 10 years ahead. A chosen time turns the reminder on and stores the time as "yyyy-MM-dd
     * HH:mm:ss" both in the param and in remindtime. Cancelling changes nothing, and no path here
     * turns is_reminder back off.
     */
    private void showTimePicker() {
        // sdf is created fresh on each call before the dialog is built, so the callback always
        // formats with this pattern.
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Calendar minCalendar = Calendar.getInstance();
        minCalendar.add(Calendar.YEAR, -70);
        Calendar maxCalendar = Calendar.getInstance();
        maxCalendar.add(Calendar.YEAR, 10);
        TimePickerDialog mDialogAll = new TimePickerDialog.Builder()
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        lzGjParam.is_reminder = true;
                        String text = sdf.format(new Date(millseconds));
                        lzGjParam.reminded_at = text;
                        remindtime.setText(text);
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
                .setMinMillseconds(minCalendar.getTimeInMillis())
                .setMaxMillseconds(maxCalendar.getTimeInMillis())
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.apptheme))
                .setType(Type.ALL)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.grayfont))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(16)
                .build();
        mDialogAll.show(getSupportFragmentManager(), "mDialogAll");
    }


    /**
     * Sends the param with a progress dialog that is hidden on both the response and the failure
     * path. Any HTTP 200 reply shows the server's message. Only code 1000 sets result 1 and closes
     * the screen, so other codes leave the form as filled for another try. Non-200 replies and
     * network failures show nothing beyond hiding the dialog.
     */
    private void lrgj() {
        showProgressDialog();
        newHouseRequest.lrgj(lzGjParam, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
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


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 77 is the file chooser launched from the request 1000 branch below, and possibly
        // from showCommonP or showCommonUpload, which receive 77.
        if (requestCode == 77) {
            // A cancelled chooser leaves path and the attachments unchanged.
            if (resultCode == RESULT_OK) {
                Uri uri = data.getData();
                if ("file".equalsIgnoreCase(uri.getScheme())) {
                    path = uri.getPath();
                    uploadWenjian();
                    return;
                }
                path = FileUtil.getPath(LzAddGjActivity.this, uri);

                if (TextUtils.isEmpty(path)) {
                    AlertToast("图片路径不能为空");
                    return;
                }
                uploadWenjian();
            }
        } else if (requestCode == 12) {
            if (data != null) {
                List<String> imgUrls = data.getStringArrayListExtra("select_result");
                uploadfjImage(imgUrls);
            }
        } else if (requestCode == 1000) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("*/*");//设置类型，这里是任意类型，任意后缀的可以这样写。
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(Intent.createChooser(intent, "Select a File to Upload"), 77);
        } else if (requestCode == 68) {
            // The phrase screen signals a pick with result code 1. Setting bz triggers
            // afterTextChanged, so the phrase also becomes the param's content and updates the
            // counter.
            if (resultCode == 1) {
                if (data != null) {
                    String str = data.getStringExtra("str");
                    bz.setText(str);
                }
            }
        }
    }


    /**
     * Uploads the single file at path. Only the first entry of the reply's data becomes an
     * attachment, taking its url, title as the name, and create_at. An empty or null reply adds
     * nothing, and the grid refreshes only when an attachment is added.
     */
    private void uploadWenjian() {
        showProgressDialog();
        List<String> filePath = new ArrayList<>();
        filePath.add(path);
        commonRequest.uploadWenjian(filePath, DataEntity.class, new OkHttpCallback<DataEntity>() {
            @Override
            public void onResponse(HttpResponse<DataEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200 && response.result != null) {
                    if (response.result.data != null && response.result.data.size() > 0) {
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
     * Uploads all selected images in one request and appends one attachment per returned source
     * image, in reply order. The grid is refreshed once, after the loop. A reply with no images
     * leaves the list unchanged.
     */
    private void uploadfjImage(List<String> path) {
        showProgressDialog();
        surveyRequest.uploadSurveyImage(path, SourceImageResult.class, new OkHttpCallback<SourceImageResult>() {
            @Override
            public void onResponse(HttpResponse<SourceImageResult> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    if (response.result.sourceImages != null && response.result.sourceImages.size() > 0) {
                        for (SourceImageResult.SourceImage image : response.result.sourceImages) {
                            ElcontractImage.Image ei = new ElcontractImage.Image();
                            ei.url = image.url;
                            ei.name = image.name;
                            ei.create_at = image.create_at;
                            fujian.images.add(ei);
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

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == BAIDU_READ_PHONE_STATE1) {
            // Only the first grant result, if any, is checked. On grant, the same picker opens with request
            // 77 for files, request 12 for images, and a limit of the remaining slots.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // The same request codes and remaining-slot count are passed as in the upload
                // tile's click handler, so a granted permission resumes the pick the user started.
                showCommonUpload(77, IMAGE_FJ, MAX_MFFJ_PHOTO_NUM - fujian.images.size());
            }
        }
    }

    /**
     * Draws one cell per attachment followed by an upload tile at position fujian.images.size().
     * All cell state is read live from fujian.images, so every change to that list must be
     * followed by notifyDataSetChanged.
     */
    class FjGridAdapter extends BaseAdapter {

        public FjGridAdapter() {

        }

        @Override
        public int getCount() {
            // Count is images + 1, capped at 17. For example, 3 images give 4 cells with the
            // upload tile at index 3, and 16 images give 17 cells with the tile at index 16. Above
            // 16 images, only the first 17 entries are drawn and no position equals the size, so
            // no upload tile appears.
            if (fujian.images.size() >= MAX_MFFJ_PHOTO_NUM) {
                return MAX_MFFJ_PHOTO_NUM + 1;
            } else {
                return fujian.images.size() + 1;
            }
        }

        @Override
        public Object getItem(int i) {
            // The upload tile position has no backing attachment, so it yields null.
            if (i > fujian.images.size() - 1) {
                return null;
            }
            return fujian.images.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            // A new view is inflated on every call, and the recycled view argument is ignored.
            // xUtils injection then binds the holder's fields to that fresh layout.
            ViewHolder v = new ViewHolder();
            View convertView = getLayoutInflater().inflate(R.layout.item_elcontract_image, null);
            x.view().inject(v, convertView);

            // The position equal to the attachment count is the upload tile. It shows a fixed
            // icon, and its click handler rechecks the cap at click time.
            if (i == fujian.images.size()) {
                v.txtCover.setVisibility(View.GONE);
                v.imgPhoto.setImageResource(R.mipmap.upload3);
                v.imgPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The limit toast appears when the count is 16 or more.
                        if (fujian.images.size() >= MAX_MFFJ_PHOTO_NUM) {
                            AlertToast(getString(R.string.max_photo_num, MAX_MFFJ_PHOTO_NUM));
                            return;
                        }
                        // Passes the file request code, the image request code, the remaining
                        // slots and the permission request code. The results come back through
                        // onActivityResult and onRequestPermissionsResult.
                        showCommonP(77, IMAGE_FJ, MAX_MFFJ_PHOTO_NUM - fujian.images.size(),
                                BAIDU_READ_PHONE_STATE1);
                    }
                });
                convertView.setTag(v);
                return convertView;
            }
            v.txtCover.setVisibility(View.VISIBLE);
            ElcontractImage.Image image = fujian.images.get(i);
            String url = image.url;
            // The extension is everything after the last dot. Matching is case-sensitive, so
            // "a.PDF" yields "PDF" and falls to the generic wendang icon. A url with no dot yields
            // the whole url, which also lands on that icon.
            String ext = url.substring(url.lastIndexOf(".") + 1, url.length());
            if (TextUtils.equals(ext, "doc")) {
                Glide.with(LzAddGjActivity.this).load(R.mipmap.doc).into(v.imgPhoto);
            } else if (TextUtils.equals(ext, "docx")) {
                Glide.with(LzAddGjActivity.this).load(R.mipmap.doc).into(v.imgPhoto);
            } else if (TextUtils.equals(ext, "pdf")) {
                Glide.with(LzAddGjActivity.this).load(R.mipmap.pdf).into(v.imgPhoto);
            } else if (TextUtils.equals(ext, "ppt")) {
                Glide.with(LzAddGjActivity.this).load(R.mipmap.ppt).into(v.imgPhoto);
            } else if (TextUtils.equals(ext, "rar")) {
                Glide.with(LzAddGjActivity.this).load(R.mipmap.rar).into(v.imgPhoto);
            } else if (TextUtils.equals(ext, "txt")) {
                Glide.with(LzAddGjActivity.this).load(R.mipmap.txt).into(v.imgPhoto);
            } else if (TextUtils.equals(ext, "xls")) {
                Glide.with(LzAddGjActivity.this).load(R.mipmap.xls).into(v.imgPhoto);
            } else if (TextUtils.equals(ext, "xlsx")) {
                Glide.with(LzAddGjActivity.this).load(R.mipmap.xls).into(v.imgPhoto);
            } else if (TextUtils.equals(ext, "zip")) {
                Glide.with(LzAddGjActivity.this).load(R.mipmap.zip).into(v.imgPhoto);
            } else if (TextUtils.equals(ext, "png") || TextUtils.equals(ext, "jpg") || TextUtils.equals(ext, "jpeg")) {
                // Only png, jpg and jpeg urls are loaded as real images, through
                // PictureUtils.buildGlideUrl. Every other type gets a static icon.
                Glide.with(LzAddGjActivity.this).load(PictureUtils.buildGlideUrl(image.url)).into(v.imgPhoto);
            } else {
                Glide.with(LzAddGjActivity.this).load(R.mipmap.wendang).into(v.imgPhoto);
            }
            v.imgPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The url is read again from the list when the cell is clicked, using the
                    // position captured when the view was built.
                    String url = fujian.images.get(i).url;
                    String ext = url.substring(url.lastIndexOf(".") + 1, url.length());
                    if (TextUtils.equals(ext, "zip") || TextUtils.equals(ext, "rar")) {
                        AlertToast("该文件不支持在线预览");
                        return;
                    }
                    // Only jpg, jpeg and png open the in-app image viewer. Every other extension
                    // except zip and rar goes to the file browser.
                    if (TextUtils.equals(ext, "jpeg") || TextUtils.equals(ext, "png") || TextUtils.equals(ext, "jpg")) {
                        // The viewer receives a one-item list and starts at index 0, so only this
                        // attachment is shown and not the others.
                        List<String> demoList = new ArrayList<>();
                        demoList.add(fujian.images.get(i).url);
                        Intent intent = new Intent(mContext, KeyImgActivty.class);
                        intent.putStringArrayListExtra("url", (ArrayList<String>) demoList);
                        intent.putExtra("pos", 0);
                        startActivity(intent);
                    } else {
                        startFileBrowser(fujian.images.get(i).url);
                    }
                }
            });
            v.delete.setVisibility(View.VISIBLE);
            v.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Removes by the position captured when the view was built. The refresh
                    // rebuilds every cell, so the other cells pick up their shifted positions.
                    fujian.images.remove(i);
                    notifyDataSetChanged();
                }
            });
            // txtCover was made visible above and is hidden again here, so attachment cells finish
            // with the cover hidden, like the upload tile.
            v.txtCover.setVisibility(View.GONE);
            return convertView;
        }

        /**
         * Holds the views that x.view().inject binds by id from item_elcontract_image. A new
         * holder is made for each inflated cell.
         */
        class ViewHolder {

            @ViewInject(R.id.imgView_photo)
            public ImageView imgPhoto;

            @ViewInject(R.id.delete)
            public ImageView delete;

            @ViewInject(R.id.txt_cover)
            public TextView txtCover;

        }
    }


}
