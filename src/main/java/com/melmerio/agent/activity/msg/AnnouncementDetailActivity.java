/*
 * Loads one announcement by id and shows its title, publisher, time, HTML body, a two-column grid
 * of commission reason and person pairs, attachments, and pin or unpin buttons chosen by the
 * returned permissions. init reads the id and read state from the intent and calls
 * getAnnouncementDetail; a successful fetch renders through initAnnouncementDetail and, for an
 * unread item, reports it read. A successful pin, unpin or delete sets result code 2 for the
 * caller. Pin and unpin then re-fetch without the dialog, while delete closes the screen.
 * Attachment taps store the URL and name in durl and dname, check permissions, and then download
 * or preview; the permission callback resumes from those shared fields.
 */
package com.melmerio.agent.activity.msg;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.KeyImgActivty;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.commons.CommonParameter;
import com.melmerio.agent.entity.AnnouncementDetail;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.GetAnnouncementDetailResult;
import com.melmerio.agent.entity.ReadErrorMsg;
import com.melmerio.agent.http.AnnouncementRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.PictureUtils;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.utils.X5WebView;
import com.melmerio.agent.widget.CircleImageView;
import com.melmerio.agent.widget.DividerGridItemDecoration;
import com.melmerio.agent.widget.NoScrollListView;
import com.tencent.smtt.sdk.WebSettings;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * Fields marked ViewInject are filled by xUtils view injection from the layout, and the Event
 * method is bound to clicks on the listed ids in the same way.
 */
public class AnnouncementDetailActivity extends BaseActivity {

    @ViewInject(R.id.Title)
    private TextView Title;
    @ViewInject(R.id.publisher)
    private TextView publisher;
    @ViewInject(R.id.date)
    private TextView date;
    @ViewInject(R.id.detail)
    private X5WebView detail;

    @ViewInject(R.id.list)
    private NoScrollListView noScrollListView;

    @ViewInject(R.id.gridview)
    private RecyclerView gridView;

    @ViewInject(R.id.ll_content)
    private LinearLayout content;
    /**
     * Announcement id from the intent extra "id", or 0 when absent; it is sent to every request
     * here and also forms the web view base URL.
     */
    private int ID;
    /**
     * Read-state text from the intent; the read call is sent only when it equals the unread label.
     */
    private String hasread;
    private AnnouncementRequest announcementRequest;
    /**
     * Last successfully fetched detail; replaced on each successful fetch and read by
     * initAnnouncementDetail.
     */
    private AnnouncementDetail announcementDetail;

    private RecyclerViewGridAdapter personAdapter;

    /**
     * Flat cell list for the two-span grid: a header pair, then type and person for each
     * commission entry, so each pair fills one row. It is cleared and refilled on every render and
     * handed by reference to the grid adapter.
     */
    private List<String> mDatas = new ArrayList<String>();

    @ViewInject(R.id.ll_bottom)
    private LinearLayout bottom;

    @ViewInject(R.id.stick)
    private TextView stick;
    @ViewInject(R.id.cancleStick)
    private TextView cancleStick;
    @ViewInject(R.id.delete)
    private TextView delete;
    @ViewInject(R.id.modify)
    private TextView modify;
    @ViewInject(R.id.avator)
    private CircleImageView avator;

    /**
     * Dispatches bottom-bar taps to the matching server action by view id.
     */
    @Event(value = {R.id.stick, R.id.cancleStick, R.id.delete, R.id.modify})
    private void onclick(View v) {
        switch (v.getId()) {
            case R.id.stick:
                stickAnnouncement();
                break;
            case R.id.cancleStick:
                cancleStickAnnouncement();
                break;
            case R.id.delete:
                deleteAnnouncement();
                break;
            default:
                break;
        }
    }

    /**
     * Attachment adapter; it is created only when the fetched detail has at least one attachment.
     */
    private WenjianAdapter wenjianAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_announcementdetail);
    }

    @Override
    public void init() {
        super.init();
        setTitleText("公告详情");
        // A missing extra yields 0, which is still used as the id in later requests.
        ID = getIntent().getIntExtra("id", 0);
        hasread = getIntent().getStringExtra("if_read");
        announcementRequest = new AnnouncementRequest(mContext);
        getAnnouncementDetail(true);
    }

    /**
     * showDialog true is the first load: content is hidden and the progress dialog shown until the
     * reply. Refreshes pass false so the current content stays on screen. Success needs HTTP 200
     * and a non-null body and data; anything else toasts the generic network error.
     */
    private void getAnnouncementDetail(boolean showDialog) {
        if (showDialog) {
            content.setVisibility(View.GONE);
            showProgressDialog();
        }
        announcementRequest.getAnnouncementDetail(ID, GetAnnouncementDetailResult.class, new OkHttpCallback<GetAnnouncementDetailResult>() {
            @Override
            public void onResponse(HttpResponse<GetAnnouncementDetailResult> result) {
                hideProgressDialog();
                if (result.response.code() == 200 && result.result != null && result.result.data != null) {
                    announcementDetail = result.result.data;
                    content.setVisibility(View.VISIBLE);
                    initAnnouncementDetail();
                    // hasread is never changed here, so every successful fetch of an item opened
                    // as unread, refreshes included, sends the read call.
                    if ("未读".equals(hasread)) {
                        theMsgRead(ID + "");
                    }
                }else{
                    AlertToast(getString(R.string.network_error));
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                // The exception message is shown as it is only when it equals the offline text;
                // any other message, or null, becomes the generic network error string.
                AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : getString(R.string.network_error));
            }
        });
    }

    /**
     * The parameter is the id as a string and hides the field of the same name.
     */
    private void theMsgRead(String ID) {
        announcementRequest.readMsg(ID, ReadErrorMsg.class, new OkHttpCallback<ReadErrorMsg>() {
            @Override
            public void onResponse(HttpResponse<ReadErrorMsg> result) {
                if (result.response.code() == 200 && result.result != null) {
                    if (result.result.code == 1000) {
                        // Only HTTP 200 with body code 1000 sets result code 2; any other reply is
                        // ignored without a toast.
                        setResult(2);
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // A toast appears only when the exception and its message are non-null; messages
                // other than the offline text become the read-failure text.
                if (e != null && e.getMessage() != null) {
                    AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : "读取数据失败");
                }
            }
        });
    }

    /**
     * Runs only after a successful fetch, so announcementDetail is non-null here. Because it runs
     * again on each refresh, the grid list is cleared first and the divider is added only once.
     */
    private void initAnnouncementDetail() {

        Title.setText(announcementDetail.title);
        publisher.setText(announcementDetail.org_name);
        date.setText("发布时间：" + announcementDetail.created_at);

        //WebView加载web资源
        String base_url = PreferenceUtils.readStrConfig("base_url", mContext, "https://erp.example/AppErp/erp/");
        // Relative links and images in the body resolve against the preference base URL plus
        // "announcement/" and the id; for example, id 42 gives the base URL followed by
        // announcement/42.
        String baseurl = base_url + "announcement/" + ID;

        WebSettings s = detail.getSettings();
        // Text zoom is a percentage, so 300 draws body text at three times its normal size.
        int fontSize = 300; //此处为默认字体大小

        s.setTextZoom(fontSize);
        s.setSupportZoom(true);            // 允许 WebKit 的缩放功能，默认这个设为true，否则无法放大缩小啊
        s.setBuiltInZoomControls(true);        // 是否在 WebView 内部启用缩放机制
        s.setDisplayZoomControls(true);        // 是否显示缩放控件（放大，缩小）

        // A null or empty description loads nothing new into the web view.
        if (!TextUtils.isEmpty(announcementDetail.description)) {
            // Each img tag gets an inline style with max-width 100%, so images shrink to the web
            // view width instead of overflowing it.
            announcementDetail.description = announcementDetail.description.replace("<img", "<img style=\"" + "display" + ":        ;max-width:100%;\"");
            detail.loadDataWithBaseURL(baseurl, announcementDetail.description, "text/html", "utf-8", null);
        }

        // The avatar URL goes through PictureUtils.buildGlideUrl; if loading fails, Glide shows
        // the default avatar resource.
        Glide.with(mContext).load(PictureUtils.buildGlideUrl(announcementDetail.avatar)).error(R.mipmap.avator).into(avator);

        mDatas.clear();
        // A null commission_info leaves the grid area's visibility unchanged and the list empty.
        // An empty list hides it. Otherwise two header cells come first, followed by two cells per
        // entry; for example, two entries give six cells in three rows.
        if (announcementDetail.commission_info != null) {
            if (announcementDetail.commission_info.size() == 0) {
                view.setVisibility(View.GONE);
            } else {
                view.setVisibility(View.VISIBLE);
                mDatas.add("分佣原因");
                mDatas.add("分佣人");

                for (AnnouncementDetail.CommionInfo item : announcementDetail.commission_info) {
                    mDatas.add(item.type);
                    mDatas.add(item.person);
                }
            }
        }
        // A fresh adapter is built on each render over the same mDatas list.
        personAdapter = new RecyclerViewGridAdapter(this, mDatas);
        gridView.setAdapter(personAdapter);
        // This check keeps repeated renders from stacking a second divider decoration.
        if (gridView.getItemDecorationCount() == 0) {
            gridView.addItemDecoration(new DividerGridItemDecoration(this, 2));
        }
        PhotoLayoutManage photoLayoutManage = new PhotoLayoutManage(this, 2);
        photoLayoutManage.setAutoMeasureEnabled(false);
        gridView.setHasFixedSize(false);
        // Two spans match the two cells written per pair into mDatas.
        gridView.setLayoutManager(new GridLayoutManager(this, 2));

        // Null permissions leave the bar as it was. When neither pin nor unpin is allowed, the
        // whole bar hides; otherwise each button shows only when its own flag is true.
        AnnouncementDetail.Permissions permissions = announcementDetail.permissions;
        if (permissions != null) {
            if (!permissions.if_cancel_top && !permissions.if_top) {
                bottom.setVisibility(View.GONE);
            } else {
                bottom.setVisibility(View.VISIBLE);
                if (permissions.if_top) {
                    stick.setVisibility(View.VISIBLE);
                } else {
                    stick.setVisibility(View.GONE);
                }
                if (permissions.if_cancel_top) {
                    cancleStick.setVisibility(View.VISIBLE);
                } else {
                    cancleStick.setVisibility(View.GONE);
                }
            }
        }

        // When there are no attachments, no adapter is set, so the list keeps whatever adapter an
        // earlier render gave it.
        if (announcementDetail.accessories != null && announcementDetail.accessories.size() > 0) {
            wenjianAdapter = new WenjianAdapter(mContext, announcementDetail.accessories);
            noScrollListView.setAdapter(wenjianAdapter);
        }


    }

    /**
     * 置顶公告
     */
    private void stickAnnouncement() {
        showProgressDialog();
        announcementRequest.stickAnnouncement(ID, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> result) {
                hideProgressDialog();
                if (result.response.code() == 200 && result.result != null) {
                    // Body code 1000 is success: the detail is re-fetched without the dialog so
                    // the buttons follow the new permissions, and result 2 is set. The server
                    // message is toasted whether or not the code is 1000.
                    if (result.result.code == 1000) {
                        getAnnouncementDetail(false);
                        setResult(2);
                    }
                    AlertToast(result.result.message);
                }else{
                    AlertToast(getString(R.string.network_error));
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : getString(R.string.network_error));
            }
        });
    }

    /**
     * 取消置顶
     */
    private void cancleStickAnnouncement() {
        showProgressDialog();
        // Same flow as pinning but with the unpin request: code 1000 refreshes quietly and sets
        // result 2, and the server message is always toasted.
        announcementRequest.cancleStickAnnouncement(ID, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> result) {
                hideProgressDialog();
                if (result.response.code() == 200 && result.result != null) {
                    if (result.result.code == 1000) {
                        getAnnouncementDetail(false);
                        setResult(2);
                    }
                    AlertToast(result.result.message);
                }else{
                    AlertToast(getString(R.string.network_error));
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : getString(R.string.network_error));
            }
        });
    }

    /**
     * 删除公告
     */
    private void deleteAnnouncement() {
        showProgressDialog();
        // Checks are the same as for pinning, but code 1000 sets result 2 and finishes the screen
        // instead of refreshing; the server message toast is still shown.
        announcementRequest.deleteStickAnnouncement(ID, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> result) {
                hideProgressDialog();
                if (result.response.code() == 200 && result.result != null) {
                    if (result.result.code == 1000) {
                        setResult(2);
                        finish();
                    }
                    AlertToast(result.result.message);
                }else{
                    AlertToast(getString(R.string.network_error));
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : getString(R.string.network_error));
            }
        });
    }

    /**
     * Result code 2 from a launched screen triggers a quiet refresh and passes result 2 on to this
     * screen's caller.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 2) {
            getAnnouncementDetail(false);
            setResult(2);
        }
        // Request code 1000 retries the pending download with the stored durl and dname, whatever
        // the result code.
        if (requestCode == 1000) {
            downLoad(durl, dname);
        }
    }

    /**
     * Attachment list adapter: it shows each file's name with an icon picked by extension, a
     * download action and a tap-to-preview action.
     */
    class WenjianAdapter extends BaseListAdapter<AnnouncementDetail.Access> {
        /**
         * Holder for the row being bound; it is reassigned on every getView call.
         */
        ViewHolder viewHolder;

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // Recycled rows reuse the holder kept in the view tag; new rows inflate the item
            // layout and let xUtils inject the holder fields.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_zsk_file, null);
                x.view().inject(viewHolder, convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            AnnouncementDetail.Access item = mDatas.get(position);
            viewHolder.name.setText(item.name);
            String s = item.ext;
            // The icon comes from an exact, case-sensitive extension match; for example, "PDF" or
            // a null ext falls through to the generic document icon.
            if (TextUtils.equals(s, "doc")) {
                Glide.with(AnnouncementDetailActivity.this).load(R.mipmap.doc).into(viewHolder.image);
            } else if (TextUtils.equals(s, "docx")) {
                Glide.with(AnnouncementDetailActivity.this).load(R.mipmap.docx).into(viewHolder.image);
            } else if (TextUtils.equals(s, "pdf")) {
                Glide.with(AnnouncementDetailActivity.this).load(R.mipmap.pdf).into(viewHolder.image);
            } else if (TextUtils.equals(s, "ppt")) {
                Glide.with(AnnouncementDetailActivity.this).load(R.mipmap.ppt).into(viewHolder.image);
            } else if (TextUtils.equals(s, "rar")) {
                Glide.with(AnnouncementDetailActivity.this).load(R.mipmap.rar).into(viewHolder.image);
            } else if (TextUtils.equals(s, "txt")) {
                Glide.with(AnnouncementDetailActivity.this).load(R.mipmap.txt).into(viewHolder.image);
            } else if (TextUtils.equals(s, "xls")) {
                Glide.with(AnnouncementDetailActivity.this).load(R.mipmap.xls).into(viewHolder.image);
            } else if (TextUtils.equals(s, "xlsx")) {
                Glide.with(AnnouncementDetailActivity.this).load(R.mipmap.xlsx).into(viewHolder.image);
            } else if (TextUtils.equals(s, "zip")) {
                Glide.with(AnnouncementDetailActivity.this).load(R.mipmap.zip).into(viewHolder.image);
            } else {
                Glide.with(AnnouncementDetailActivity.this).load(R.mipmap.wendang).into(viewHolder.image);
            }

            // The download tap stores this row's url and name in the activity fields before showP
            // runs. The permission callback and onActivityResult later read those same fields.
            viewHolder.xz.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    durl = mDatas.get(position).url;
                    dname = item.name;
                    showP();
                }
            });

            // Name tap: zip and rar get a no-preview toast. jpg and png open in the image viewer
            // as a one-item list at index 0. Every other type stores url and name and goes through
            // showP1 to the file preview.
            viewHolder.name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String s = mDatas.get(position).ext;
                    if (TextUtils.equals(s, "zip") || TextUtils.equals(s, "rar")) {
                        AlertToast("该文件不支持在线预览");
                    } else if (TextUtils.equals(mDatas.get(position).ext, "jpg") || TextUtils.equals(mDatas.get(position).ext, "png")) {

                        List<String> pocs = new ArrayList<>();
                        pocs.add(mDatas.get(position).url);
                        Intent intent = new Intent(mContext, KeyImgActivty.class);
                        intent.putStringArrayListExtra("url", (ArrayList<String>) pocs);
                        intent.putExtra("pos", 0);
                        AnnouncementDetailActivity.this.startActivity(intent);

                    } else {
                        durl = mDatas.get(position).url;
                        dname = mDatas.get(position).name;
                        showP1();
                    }
                }
            });
            return convertView;
        }

        public WenjianAdapter(Context mContext, List<AnnouncementDetail.Access> mDatas) {
            super(mContext, mDatas);
        }

        @Override
        public void updateUI(int position) {

        }

        class ViewHolder {
            @ViewInject(R.id.name)
            TextView name;

            @ViewInject(R.id.img)
            ImageView image;

            @ViewInject(R.id.xz)
            TextView xz;
        }
    }

    /**
     * Pending attachment url and name. Row taps set them, and downLoad, the permission result and
     * onActivityResult read them; each tap overwrites the previous pair.
     */
    private String durl;
    private String dname;

    /**
     * Below Android 13, both legacy storage permissions must be granted, and on Android 11 and 12
     * all-files access is also needed, else requestPermission is called. From Android 13, media
     * images permission plus all-files access is checked. A missing permission is requested with
     * code BAIDU_READ_PHONE_STATE so onRequestPermissionsResult can continue.
     */
    public void showP() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                //调用接口 sd卡权限，可正常使用
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    if (!Environment.isExternalStorageManager()) {
                        requestPermission();
                    } else {
                        downLoad(durl, dname);
                    }
                } else {
                    downLoad(durl, dname);
                }

            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, BAIDU_READ_PHONE_STATE);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED) {
                //调用接口 sd卡权限，可正常使用
                if (!Environment.isExternalStorageManager()) {
                    requestPermission();
                } else {
                    downLoad(durl, dname);
                }

            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_MEDIA_IMAGES}, BAIDU_READ_PHONE_STATE);
            }
        }
    }

    /**
     * Preview needs only one read permission, picked by API level. When it is granted, durl goes
     * straight to startFileBrowser; otherwise it is requested under BAIDU_READ_PHONE_STATE1.
     */
    public void showP1() {
        String perm = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
        if (ContextCompat.checkSelfPermission(this, perm) == PackageManager.PERMISSION_GRANTED) {
            //调用接口 sd卡权限，可正常使用
            startFileBrowser(durl);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{perm}, BAIDU_READ_PHONE_STATE1);
        }
    }

    /**
     * Computed once, when the class loads, from the public pictures directory.
     */
    private static final String EXPORT_DIR_PATH = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/下载文档" + "/";

    private static final int BAIDU_READ_PHONE_STATE = 100;//存储权限请求
    private static final int BAIDU_READ_PHONE_STATE1 = 101;//预览文件权限请求

    /**
     * Resumes the step that asked: code 100 repeats showP's all-files check and then downloads,
     * and code 101 opens the preview. A denial does nothing further.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case BAIDU_READ_PHONE_STATE:
                // Only the first grant result is read, so for the two-permission request the
                // outcome follows the write permission alone.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        if (!Environment.isExternalStorageManager()) {
                            requestPermission();
                        } else {
                            downLoad(durl, dname);
                        }
                    } else {
                        downLoad(durl, dname);
                    }

                }
                break;
            case BAIDU_READ_PHONE_STATE1:
                LogUtil.i("tester", "hfkdnlksakd");
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startFileBrowser(durl);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Downloads url into CommonParameter.BASE_DOWNLOAD_CACHE. Checks run in order: storage
     * mounted, url non-empty, and a usable local name. Each failed check toasts and returns before
     * any request is made.
     */
    private void downLoad(String url , String filename) {

        if (!Environment.MEDIA_MOUNTED.equals(
                Environment.getExternalStorageState())) {
            Toast.makeText(this, "SD卡不可用", Toast.LENGTH_LONG).show();
            return;
        }

        if (TextUtils.isEmpty(url)) {

            Toast.makeText(this, "下载失败", Toast.LENGTH_LONG).show();
            return;
        }
        // The given name is reduced to its last path segment, and the URL's last segment is tried
        // when that fails. For example, "a\\b\\report.pdf" becomes "report.pdf", and a null name
        // with a URL ending "/x.docx" gives "x.docx".
        filename = toLocalFileName(filename);
        if (filename == null) {
            filename = toLocalFileName(getNameFromUrl(url));
        }
        if (filename == null) {
            Toast.makeText(this, "下载失败", Toast.LENGTH_LONG).show();
            return;
        }

        // An existing file with the same name is deleted first, so the download replaces it rather
        // than sitting beside it.
        File file = new File(CommonParameter.BASE_DOWNLOAD_CACHE + filename);
        if (file.exists())
            file.delete();

        // The request sends a Referer header taken from CommonParameter; FileCallBack writes the
        // body into the cache directory under filename.
        OkHttpUtils.get()
                .url(url)
                .addHeader("Referer", CommonParameter.SP_KEY_FANGDAOLIAN)
                .build()
                .execute(new FileCallBack(CommonParameter.BASE_DOWNLOAD_CACHE, filename) {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        AlertToast("下载失败");
                    }

                    @Override
                    public void onResponse(File response, int id) {
                        // On success, a media-scanner broadcast is sent for the saved file, and
                        // then the absolute path is toasted.
                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + response.getAbsolutePath())));
                        AlertToast("下载成功:file://" + response.getAbsolutePath());

                        LogUtil.i("tester", "path=" + response.getAbsolutePath());
                    }

                    @Override
                    public void inProgress(float progress, long total, int id) {
                        super.inProgress(progress, total, id);
                    }
                });
    }

    /**
     * Returns everything after the last slash. A URL with no slash is returned whole, a trailing
     * slash gives an empty string that toLocalFileName rejects, and a query stays attached, as in
     * "a.pdf?x=1".
     */
    private String getNameFromUrl(String url) {
        return url.substring(url.lastIndexOf("/") + 1);

    }

    /**
     * Backslashes become slashes and File.getName keeps only the last segment, so the result has
     * no directory part and stays inside the download directory. Empty, "." and ".." become null;
     * for example, "../../x.txt" gives "x.txt", and "a/.." gives null.
     */
    private String toLocalFileName(String name) {
        if (name == null) {
            return null;
        }
        String n = new File(name.replace('\\', '/')).getName();
        if (n.isEmpty() || ".".equals(n) || "..".equals(n)) {
            return null;
        }
        return n;
    }

    /**
     * Binds each string to one grid cell's text; the list is held by reference, so changes to the
     * activity's mDatas appear on the next bind.
     */
    public class RecyclerViewGridAdapter extends RecyclerView.Adapter<AnnouncementDetailActivity.RecyclerViewGridAdapter.MyViewHolder> {

        private List<String> mDatas;
        private LayoutInflater mInflater;
        public RecyclerViewGridAdapter(Context context, List<String> datas) {
            mInflater = LayoutInflater.from(context);
            mDatas = datas;
        }

        @Override
        public AnnouncementDetailActivity.RecyclerViewGridAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = mInflater.inflate(R.layout.item_text_grid, parent, false);
            AnnouncementDetailActivity.RecyclerViewGridAdapter.MyViewHolder holder = new AnnouncementDetailActivity.RecyclerViewGridAdapter.MyViewHolder(v);
            return holder;
        }

        @Override
        public void onBindViewHolder(AnnouncementDetailActivity.RecyclerViewGridAdapter.MyViewHolder holder, final int position) {
            holder.left.setText(mDatas.get(position));
        }

        @Override
        public int getItemCount() {
            return mDatas.size();
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            public TextView left;
            public TextView right;

            public MyViewHolder(View view) {
                super(view);
                left = (TextView) view.findViewById(R.id.blackText);
            }
        }

    }

    /**
     * List adapter that shows a commission entry as its type with a colon and its person in two
     * text views of one row.
     */
    public class PersonAdapter extends BaseListAdapter<AnnouncementDetail.CommionInfo> {

        private int mParentPosition;

        public PersonAdapter(Context context) {
            super(context);
        }

        public void setParentPosition(int position) {
            mParentPosition = position;
        }

        @Override
        public void updateUI(int position) {

        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder holder;
            // New rows inflate the grid cell layout, and the ViewHolder constructor stores itself
            // as the view tag that the recycled branch reads back.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_text_grid, null);
                holder = new ViewHolder(convertView);
            } else {
                holder = (ViewHolder) convertView.getTag();

            }

            holder.left.setText(mDatas.get(position).type + ":");
            holder.right.setText(mDatas.get(position).person);

            return convertView;
        }

        class ViewHolder {

            TextView left;
            TextView right;

            public ViewHolder(View view) {
                left = (TextView) view.findViewById(R.id.blackText);
                right = (TextView) view.findViewById(R.id.grayText);
                view.setTag(this);
            }
        }

    }

    /**
     * Grid layout manager whose measure pass takes the full spec width and the height of the first
     * item alone.
     */
    public class PhotoLayoutManage extends GridLayoutManager {

        public PhotoLayoutManage(Context context, int spanCount) {
            super(context, spanCount);
        }

        @Override
        public void onMeasure(@NonNull RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
            // Only position 0 is measured; when there is no item, getViewForPosition throws and
            // the catch falls back to normal GridLayoutManager measuring.
            try{
                View view = recycler.getViewForPosition(0);
                if (view != null) {
                    measureChild(view, widthSpec, heightSpec);
                    int measuredWidth = View.MeasureSpec.getSize(widthSpec);
                    int measuredHeight = view.getMeasuredHeight();
                    setMeasuredDimension(measuredWidth, measuredHeight);
                }

            }catch (Exception e){

                super.onMeasure(recycler, state, widthSpec, heightSpec);
            }

        }

    }

}
