/*
 * Shows one knowledge-base entry fetched by the "id" intent extra. init configures the WebView and
 * calls getDetail, whose successful response stores the entry in data and hands it to initData,
 * which fills the title, update time and HTML body and, after a delay, the attachment list. Each
 * attachment row from WenjianAdapter picks an icon by extension and offers a download through
 * downLoad, allowed by the entry's if_download flag, or a preview through startFileBrowser. The
 * data field is shared by the network callback, the delayed runnable and the row click handlers,
 * and onDestroy tears the WebView down through clearWebView.
 */
package com.melmerio.agent.activity.zsk;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.commons.CommonParameter;
import com.melmerio.agent.entity.Access;
import com.melmerio.agent.entity.ZskDetail;
import com.melmerio.agent.http.HelpRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.X5WebView;
import com.melmerio.agent.widget.NoScrollListView;
import com.tencent.smtt.sdk.WebSettings;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.io.IOException;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class ZskDetailActivity extends BaseActivity {
    private static final String EXPORT_DIR_PATH = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/下载文档/";
    @ViewInject(R.id.title1)
    private TextView title1;
    @ViewInject(R.id.time)
    private TextView time;
    @ViewInject(R.id.web)
    private X5WebView webview;
    @ViewInject(R.id.list)
    private NoScrollListView listView;
    @ViewInject(R.id.line)
    private LinearLayout line;
    @ViewInject(R.id.zw)
    private TextView zw;
    private String id;

    private HelpRequest helpRequest;
    /**
     * Entry from the last successful detail response; it stays null until getDetail succeeds, and
     * initData returns early while it is null.
     */
    private ZskDetail.Data data;
    private WenjianAdapter wenjianAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zsk_detail);
    }

    @Override
    public void init() {
        super.init();
        setTitleText("详情");
        // This extra is the only key getDetail sends; if the caller omitted it, id is null and
        // goes into the request as is.
        id=getIntent().getStringExtra("id");
        helpRequest = new HelpRequest(mContext);


        // Zoom is enabled with on-screen controls, and text is scaled to 300 percent of its normal
        // size.
        WebSettings settings = webview.getSettings();
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setTextZoom(300);


        // Loading starts only after helpRequest is built and the WebView is configured, because
        // the callback writes into the views and the WebView.
        getDetail();


    }

    /**
     * 销毁WebView
     */
    public void clearWebView(){
        if (webview == null)
            return;

        // The view is detached from its parent before it is destroyed, so the layout no longer
        // holds a destroyed WebView.
        ViewParent parent = webview.getParent();
        if (parent != null && parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(webview);
        }
        webview.stopLoading();
        webview.getSettings().setJavaScriptEnabled(false);
        webview.clearHistory();
        webview.removeAllViews();
        webview.destroy();
    }

    @Override
    protected void onDestroy() {
        // The WebView is released before the base class finishes destroying the activity.
        clearWebView();
        super.onDestroy();
    }

    @Override
    public void registerEvents() {
        super.registerEvents();

    }




    private void getDetail() {
        // Only an HTTP 200 response stores the entry and fills the screen; any other status code
        // or a network failure leaves the page empty with no message.
        helpRequest.getHelpDetail(id, ZskDetail.class, new OkHttpCallback<ZskDetail>() {
            @Override
            public void onResponse(HttpResponse<ZskDetail> response) throws IOException {
                if (response.response.code() == 200) {
                    data=response.result.data;
                    initData();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    private void initData() {
        if (data==null){
            return;
        }
        title1.setText(data.title);
        time.setText("更新时间："+data.updated_at);
        // The body is passed as an HTML string with an empty base URL, so relative links and
        // images inside it have no base to resolve against.
        webview.loadDataWithBaseURL("", data.content, "text/html", "utf-8", null);
        // The attachment section is filled one second later; the runnable reads data at that time,
        // showing the list when there is at least one accessory and the zw view when the list is
        // null or empty.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (data.accessories!=null&&data.accessories.size()>0){
                    wenjianAdapter=new WenjianAdapter(mContext,data.accessories);
                    listView.setAdapter(wenjianAdapter);
                    listView.setVisibility(View.VISIBLE);
                    zw.setVisibility(View.GONE);
                }else {
                    zw.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                }
            }
        },1000);
    }

    /**
     * 下载文件
     *
     * @param downUrl  下载url地址
     * @param fileName 文件名称
     */
    private void downLoad(String downUrl, String fileName) {
        // A download is refused unless external storage reports MEDIA_MOUNTED, and also when the
        // URL is null or empty.
        String status = Environment.getExternalStorageState();
        if (!Environment.MEDIA_MOUNTED.equals(status)) {
            Toast.makeText(this, "SD卡不可用", Toast.LENGTH_LONG).show();
            return;
        }
        if (TextUtils.isEmpty(downUrl)){
            Toast.makeText(this, "下载失败", Toast.LENGTH_LONG).show();
            return;
        }
        getNameFromUrl(downUrl);
        // The file name is the attachment's display name, so it must resolve inside the cache
        // directory before anything is written there.
        if (!isInsideDir(CommonParameter.BASE_DOWNLOAD_CACHE, fileName)) {
            Toast.makeText(this, "下载失败", Toast.LENGTH_LONG).show();
            return;
        }
        // The path is built by the same plain concatenation that isInsideDir checked; an existing
        // file with that name is deleted first so the new download replaces it.
        String xiazai = CommonParameter.BASE_DOWNLOAD_CACHE + fileName;
        File fileTemp = new File(xiazai);
        if (fileTemp.exists()) {
            fileTemp.delete();
        }
        // The request carries a Referer header with a configured value and writes the body into
        // the cache directory under fileName; errors only call AlertToast.
        OkHttpUtils.get().url(downUrl).addHeader("Referer", CommonParameter.SP_KEY_FANGDAOLIAN).build().execute(new FileCallBack(CommonParameter.BASE_DOWNLOAD_CACHE, fileName)
        {

            @Override
            public void onError(Call call, Exception e, int id) {
                AlertToast("下载失败");
            }

            @Override
            public void onResponse(File response, int id) {
                // Broadcasting ACTION_MEDIA_SCANNER_SCAN_FILE for the saved file lets the media
                // store index it, and the toast shows its full path.
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + response.getAbsolutePath())));
                AlertToast("下载成功:" + "file://" + response.getAbsolutePath());
                LogUtil.i("zsk_download", "path=" + response.getAbsolutePath());
            }

            @Override
            public void inProgress(float progress, long total, int id) {
                // Progress goes to the base callback only; nothing on screen tracks it.
                super.inProgress(progress, total, id);
            }
        });
    }

    /**
     * 从下载连接中解析出文件名
     */
    private String getNameFromUrl(String url) {
        // Returns the text after the last slash, e.g. "a/b/report.pdf" gives "report.pdf"; a URL
        // with no slash is returned whole, and one ending in a slash gives an empty string.
        return url.substring(url.lastIndexOf("/") + 1);
    }

    /**
     * Both paths are canonicalised, which resolves "." and ".." segments, and the target must then
     * start with the base plus a separator. With dir "/d/cache/" and name "../x" the target
     * becomes "/d/x" and fails; with "a.pdf" it is "/d/cache/a.pdf" and passes. An empty name
     * yields the base itself, which lacks the trailing separator and so fails, and an IOException
     * during resolution also returns false.
     */
    private boolean isInsideDir(String dir, String name) {
        try {
            String base = new File(dir).getCanonicalPath();
            String target = new File(dir + name).getCanonicalPath();
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            return target.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }


    /**
     * Rows for the entry's attachments, each with the name, an icon chosen by extension and a
     * download control; the activity's data field must already be set because the download click
     * reads it.
     */
    class WenjianAdapter extends BaseListAdapter<Access> {
        ViewHolder viewHolder;

        public WenjianAdapter(Context context, List<Access> dataSource) {
            super(context, dataSource);
        }

        @Override
        public void updateUI(int position) {

        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A new row is inflated and its views injected once, and later calls take the holder
            // from the tag instead of looking the views up again.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_zsk_file, null);
                x.view().inject(viewHolder, convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            final Access access = mDatas.get(position);
            viewHolder.name.setText(access.name);
            // The extension is compared exactly and case-sensitively against nine known values;
            // anything else, including "PDF", "pptx" or null, gets the generic wendang icon.
            final String ext = access.ext;
            if (TextUtils.equals(ext, "doc")) {
                Glide.with(ZskDetailActivity.this).load(R.mipmap.doc).into(viewHolder.image);
            } else if (TextUtils.equals(ext, "docx")) {
                Glide.with(ZskDetailActivity.this).load(R.mipmap.docx).into(viewHolder.image);
            } else if (TextUtils.equals(ext, "pdf")) {
                Glide.with(ZskDetailActivity.this).load(R.mipmap.pdf).into(viewHolder.image);
            } else if (TextUtils.equals(ext, "ppt")) {
                Glide.with(ZskDetailActivity.this).load(R.mipmap.ppt).into(viewHolder.image);
            } else if (TextUtils.equals(ext, "rar")) {
                Glide.with(ZskDetailActivity.this).load(R.mipmap.rar).into(viewHolder.image);
            } else if (TextUtils.equals(ext, "txt")) {
                Glide.with(ZskDetailActivity.this).load(R.mipmap.txt).into(viewHolder.image);
            } else if (TextUtils.equals(ext, "xls")) {
                Glide.with(ZskDetailActivity.this).load(R.mipmap.xls).into(viewHolder.image);
            } else if (TextUtils.equals(ext, "xlsx")) {
                Glide.with(ZskDetailActivity.this).load(R.mipmap.xlsx).into(viewHolder.image);
            } else if (TextUtils.equals(ext, "zip")) {
                Glide.with(ZskDetailActivity.this).load(R.mipmap.zip).into(viewHolder.image);
            } else {
                Glide.with(ZskDetailActivity.this).load(R.mipmap.wendang).into(viewHolder.image);
            }


            viewHolder.xz.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The permission flag belongs to the whole entry, not to the single
                    // attachment, so it allows or blocks the download on every row together.
                    if (!data.if_download){
                        AlertToast("您没有下载的权限");
                        return;
                    }

                    ZskDetailActivity.this.requestPermission();
                    String url = mDatas.get(position).url;

                    // The URL is read from the row at click time, while the saved file name is the
                    // attachment's display name rather than the URL's last segment.
                    downLoad(url, access.name);


                }
            });

            viewHolder.name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Archives are refused before preview; every other extension, unknown ones
                    // included, goes to startFileBrowser with the attachment URL.
                    if (TextUtils.equals(mDatas.get(position).ext,"zip")||TextUtils.equals(mDatas.get(position).ext,"rar")){
                        AlertToast("该文件不支持在线预览");
                        return;
                    }
                    startFileBrowser(mDatas.get(position).url);
                }
            });
            return convertView;
        }

        class ViewHolder {

            @ViewInject(R.id.img)
            private ImageView image;
            @ViewInject(R.id.xz)
            private TextView xz;
            @ViewInject(R.id.name)
            private TextView name;


        }
    }
}
