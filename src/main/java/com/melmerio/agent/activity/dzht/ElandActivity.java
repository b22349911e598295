/*
 * Shows the document whose link arrives in the launching intent's "url" extra. Links that look
 * like PDFs, or that the showPdf-to-loadFilePdf rewrite changes, are downloaded on a background
 * thread, each page is drawn to a JPEG with PdfRenderer, and a generated local HTML page of those
 * images is loaded; other links load as ordinary web pages. If page rendering fails, the file goes
 * to DownloadManager instead, and a one-shot completion receiver opens it in an external viewer or
 * shares it. The share button sends the link as a WeChat web-page message, and the copy button
 * puts the link on the clipboard, then tries a browser. Download fields are shared between the
 * enqueue methods and the receiver, so only the most recently enqueued download is acted on.
 */
package com.melmerio.agent.activity.dzht;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.utils.ImageUtils;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.X5WebView;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.PermissionRequest;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ElandActivity extends BaseActivity {
    private String url;
    private String name;

    private X5WebView webView;
    private ImageView share;
    private ImageView copyLink;
    /**
     * File name under the app's external Downloads directory, set when a download is enqueued; the
     * open and share methods rebuild the file path from it after completion.
     */
    private String currentDownloadFileName;
    /**
     * Id returned by DownloadManager.enqueue; the receiver compares each completion broadcast's id
     * against it.
     */
    private long currentDownloadId = -1L;
    private BroadcastReceiver downloadReceiver;
    /**
     * Chooses what the receiver does on completion: true opens the file, false shares it. It is
     * reset to false after every matched completion.
     */
    private boolean openAfterDownload;
    /**
     * Rewritten link that decides whether the page is rendered as a PDF, and the text the copy
     * button prefers.
     */
    private String directPdfUrl;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tc1);
    }
    @Override
    public void init() {
        super.init();
        setTitleText("");
        url = getIntent().getStringExtra("url");
        webView = (X5WebView) findViewById(R.id.webview);
        share = findViewById(R.id.share);
        copyLink = findViewById(R.id.copy_link);
        // Example: ".../tool/showPdf/42" becomes ".../tool/loadFilePdf/42", which differs from
        // url, so it is rendered as a PDF without any .pdf suffix. "x/a.pdf" is unchanged by the
        // rewrite, but isPdfUrl still selects rendering.
        directPdfUrl = toDirectPdfUrl(url);
        if (!directPdfUrl.equals(url) || isPdfUrl(url)) {
            renderPdfInPage(directPdfUrl);
        } else {
            webView.loadUrl(url);
        }

        // Both buttons are null-checked here and in registerEvents, so a layout without them still
        // works.
        if(share != null) share.setVisibility(View.VISIBLE);
        if(copyLink != null) copyLink.setVisibility(View.VISIBLE);
    }
    @Override
    public void registerEvents() {
        super.registerEvents();

        WebChromeClient webChromeClient = new WebChromeClient(){
            @Override
            public void onReceivedTitle(WebView webView, String title) {
                super.onReceivedTitle(webView, title);
                // Also fires for the generated preview page, whose HTML carries its own title.
                setTitleText(title);
            }
            @Override
            public boolean onJsConfirm(WebView arg0, String arg1, String arg2, final JsResult arg3) {
                AlertDialog.Builder b = new AlertDialog.Builder(ElandActivity.this);
                b.setTitle("Confirm");
                b.setMessage(arg2);
                b.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog1, int which) {
                        arg3.confirm();
                    }
                });
                b.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog12, int which) {
                        arg3.cancel();
                    }
                });
                b.create().show();
                return true;
            }

            @Override
            public boolean onJsAlert(WebView arg0, String arg1, String arg2, final JsResult arg3) {
                AlertDialog.Builder b = new AlertDialog.Builder(ElandActivity.this);
                b.setTitle("Alert");
                b.setMessage(arg2);
                b.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        arg3.confirm();
                    }
                });
                // Not cancelable, so the only way out is OK, which always confirms and lets the
                // page's alert() call return.
                b.setCancelable(false);
                b.create().show();
                return true;
            }
            @Override
            public void onPermissionRequest(PermissionRequest request) {
                super.onPermissionRequest(request);
            }
        };
        webView.setWebChromeClient(webChromeClient);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                webView.loadUrl(s);
                return true;
            }
        });
        // The title-bar back button walks the web history first and closes the screen only when
        // there is nothing to go back to.
        back.setOnClickListener(new View.OnClickListener(){
            public void onClick(View arg0) {
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
            }
        });
        if(share != null) share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!TextUtils.isEmpty(url)){
                    // Shares the link from the intent, not the rewritten direct link.
                    sharePdfLinkToWeChat(url);
                }else{
                    AlertToast("文件链接为空");
                }
            }
        });

        if (copyLink != null) {
            copyLink.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Falls back to the intent link when the rewrite produced nothing.
                    String textToCopy = TextUtils.isEmpty(directPdfUrl) ? url : directPdfUrl;
                    if (TextUtils.isEmpty(textToCopy)) {
                        AlertToast("文件链接为空");
                        return;
                    }

                    ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    if (clipboard != null) {
                        ClipData clip = ClipData.newPlainText("contract_url", textToCopy);
                        clipboard.setPrimaryClip(clip);
                    }
                    AlertToast("已复制");

                    // 可选：额外打开一次浏览器（如果系统支持），但不强依赖该行为
                    try {
                        // Runs after the clipboard write, so a missing browser only produces a
                        // toast; the link stays copied.
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(textToCopy));
                        browserIntent.addCategory(Intent.CATEGORY_BROWSABLE);
                        startActivity(browserIntent);
                    } catch (Exception e) {
                        LogUtil.e("copyLink", "打开浏览器失败：" + e.getMessage());
                        AlertToast("无法打开浏览器");
                    }
                }
            });
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key mirrors the title-bar button: it goes back in web history, and
        // default handling, which closes the screen, runs only when there is no history left.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            if (webView.canGoBack()) {
                webView.goBack();
                return false;
            }else{
                return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode,event);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // The web view is paused and resumed together with the activity.
        webView.onResume();
    }
    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
        webView.onPause();
    }
    @Override
    protected void onDestroy(){
        super.onDestroy();
        // The receiver is removed here, so no completion callback reaches a destroyed activity.
        webView.destroy();
        unregisterDownloadReceiver();
    }

    /**
     * 下载并转发PDF文件到微信
     *
     * @param pdfUrl PDF文件的URL地址
     */
    private void downloadAndSharePdf(String pdfUrl) {
        try {
            // 使用 DownloadManager 下载文件
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(pdfUrl));
            request.setTitle("合同分享");
            request.setDescription("正在下载合同文件");
            // Shows a system notification while downloading and after completion.
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setMimeType("application/pdf");

            // 设置下载路径
            String fileName = "合同_" + System.currentTimeMillis() + ".pdf";
            currentDownloadFileName = fileName;
            request.setDestinationInExternalFilesDir(mContext,
                    android.os.Environment.DIRECTORY_DOWNLOADS, fileName);

            // 开始下载
            DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
            // The id is stored before the receiver is registered; completions of any other
            // download are ignored. openAfterDownload is left as is, so with its default false the
            // completion shares the file.
            currentDownloadId = downloadManager.enqueue(request);
            AlertToast("正在下载，请稍候...");
            registerDownloadReceiver();

        } catch (Exception e) {
            LogUtil.e("downloadAndSharePdf", "下载失败：" + e.getMessage());
            AlertToast("下载失败：" + e.getMessage());
        }
    }

    /**
     * Case-insensitive. Example: "A.PDF?x=1" lowercases to "a.pdf?x=1", which contains ".pdf?", so
     * true; "a.pdf#p2" matches neither test, so false.
     */
    private boolean isPdfUrl(String pdfUrl) {
        if (TextUtils.isEmpty(pdfUrl)) return false;
        String lower = pdfUrl.toLowerCase();
        return lower.endsWith(".pdf") || lower.contains(".pdf?");
    }

    private String toDirectPdfUrl(String pdfUrl) {
        // Null or empty input is returned as is; replace swaps every occurrence, and a link
        // without the segment comes back unchanged.
        if (TextUtils.isEmpty(pdfUrl)) return pdfUrl;
        return pdfUrl.replace("/tool/showPdf/", "/tool/loadFilePdf/");
    }

    private File getRenderedPdfFile() {
        // One fixed cache file, so each render overwrites the previous download.
        return new File(getCacheDir(), "contract_preview.pdf");
    }

    private void renderPdfInPage(final String pdfUrl) {
        AlertToast("正在加载合同，请稍候...");
        // Network I/O and PdfRenderer work run on a new plain thread; all web view calls are
        // posted back with runOnUiThread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    URL url = new URL(pdfUrl);
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    conn.setConnectTimeout(15000);
                    conn.setReadTimeout(30000);
                    File pdfFile = getRenderedPdfFile();
                    // try-with-resources closes both streams and finally disconnects even if the
                    // copy throws; the exception then reaches the outer catch and triggers the
                    // fallback.
                    try (InputStream in = conn.getInputStream();
                         FileOutputStream fos = new FileOutputStream(pdfFile)) {
                        byte[] buf = new byte[8192];
                        int len;
                        while ((len = in.read(buf)) != -1) {
                            fos.write(buf, 0, len);
                        }
                    } finally {
                        conn.disconnect();
                    }

                    File pagesDir = new File(getCacheDir(), "pdf_pages");
                    // Plain files from a previous render are deleted before new pages are written;
                    // a missing directory is created instead.
                    if (pagesDir.exists()) {
                        File[] files = pagesDir.listFiles();
                        if (files != null) {
                            for (File f : files) f.delete();
                        }
                    } else {
                        pagesDir.mkdirs();
                    }

                    StringBuilder html = new StringBuilder();
                    try (ParcelFileDescriptor pfd = ParcelFileDescriptor.open(pdfFile, ParcelFileDescriptor.MODE_READ_ONLY);
                         PdfRenderer renderer = new PdfRenderer(pfd)) {
                        // Pages are rasterized at the screen width but never below 720 px.
                        // Example: a 595×842 page at 1080 px wide gives scale 1080/595 ≈ 1.815 and
                        // bitmap height (int)(842 × 1.815) = 1528.
                        int targetWidth = Math.max(720, getResources().getDisplayMetrics().widthPixels);
                        for (int i = 0; i < renderer.getPageCount(); i++) {
                            PdfRenderer.Page page = renderer.openPage(i);
                            Bitmap bitmap;
                            try {
                                float scale = (float) targetWidth / page.getWidth();
                                bitmap = Bitmap.createBitmap(targetWidth, (int) (page.getHeight() * scale), Bitmap.Config.ARGB_8888);
                                Canvas canvas = new Canvas(bitmap);
                                // Areas the page leaves transparent must become white before JPEG
                                // compression, because JPEG has no alpha channel.
                                canvas.drawColor(Color.WHITE);
                                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                            } finally {
                                // PdfRenderer allows only one open page at a time, so each page is
                                // closed before the next openPage call, even when bitmap creation
                                // fails.
                                page.close();
                            }

                            File imgFile = new File(pagesDir, "page_" + i + ".jpg");
                            try (FileOutputStream fos2 = new FileOutputStream(imgFile)) {
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos2);
                            }
                            // Each bitmap is freed right after compression; at 1080×1528 ARGB_8888
                            // one page holds about 6.6 MB, so keeping them all would grow memory
                            // with the page count.
                            bitmap.recycle();

                            html.append("<img src=\"").append(imgFile.getAbsolutePath()).append("\"/>");
                        }
                    }

                    // The viewport meta and width:100% make each page image fit the screen width.
                    // Zoom is enabled below so small text can still be enlarged.
                    String finalHtml = "<html><head><title>合同预览</title><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"><style>body{margin:0;padding:0;background:#e5e5e5}img{display:block;width:100%;height:auto}</style></head><body>" + html + "</body></html>";
                    File htmlFile = new File(pagesDir, "index.html");
                    FileOutputStream htmlOut = new FileOutputStream(htmlFile);
                    htmlOut.write(finalHtml.getBytes("UTF-8"));
                    htmlOut.close();

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                webView.getSettings().setSupportZoom(true);
                                webView.getSettings().setBuiltInZoomControls(true);
                                webView.getSettings().setDisplayZoomControls(false);
                            } catch (Exception ignored) {}
                            setTitleText("合同预览");
                            webView.loadUrl("file://" + htmlFile.getAbsolutePath());
                        }
                    });
                } catch (Exception e) {
                    // Any failure in download, parsing or writing lands here, and the
                    // system-viewer download path is started on the UI thread.
                    LogUtil.e("renderPdfInPage", "页内渲染失败，回退系统阅读器：" + e.getMessage());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            downloadAndOpenPdf(pdfUrl);
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Same request as the share download, but it sets openAfterDownload, so completion hands the
     * file to an external PDF viewer.
     */
    private void downloadAndOpenPdf(String pdfUrl) {
        try {
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(pdfUrl));
            request.setTitle("合同预览");
            request.setDescription("正在下载合同文件");
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setMimeType("application/pdf");

            String fileName = "合同_" + System.currentTimeMillis() + ".pdf";
            currentDownloadFileName = fileName;
            request.setDestinationInExternalFilesDir(mContext,
                    android.os.Environment.DIRECTORY_DOWNLOADS, fileName);

            DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
            currentDownloadId = downloadManager.enqueue(request);
            openAfterDownload = true;
            AlertToast("正在加载，请稍候...");
            registerDownloadReceiver();
        } catch (Exception e) {
            LogUtil.e("downloadAndOpenPdf", "下载失败：" + e.getMessage());
            AlertToast("下载失败：" + e.getMessage());
        }
    }

    private void openDownloadedPdf() {
        if (TextUtils.isEmpty(currentDownloadFileName)) {
            AlertToast("文件下载失败");
            return;
        }

        // Rebuilds the path DownloadManager was given, from the same directory and the stored
        // name; a missing file means the download did not produce it.
        File downloadDir = mContext.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS);
        File pdfFile = new File(downloadDir, currentDownloadFileName);
        if (!pdfFile.exists()) {
            AlertToast("文件下载失败");
            return;
        }

        // A content URI from the app's FileProvider authority, plus the read grant flag, lets the
        // external viewer read a file in app-specific storage.
        Uri pdfUri = FileProvider.getUriForFile(mContext,
                "com.melmerio.agent.fileprovider", pdfFile);
        Intent viewIntent = new Intent(Intent.ACTION_VIEW);
        viewIntent.setDataAndType(pdfUri, "application/pdf");
        viewIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            // Throws when no installed app handles application/pdf, which is reported as a toast.
            startActivity(viewIntent);
        } catch (Exception e) {
            AlertToast("未找到可打开 PDF 的应用");
        }
    }

    private void registerDownloadReceiver() {
        // Any previous receiver is dropped first, so at most one is registered, and only the
        // newest download id is acted on.
        unregisterDownloadReceiver();
        downloadReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L);
                // Broadcasts for other downloads fall through. A matched completion runs once,
                // resets the flag and unregisters, so the receiver is one-shot.
                if (id == currentDownloadId) {
                    if (openAfterDownload) {
                        openDownloadedPdf();
                    } else {
                        shareDownloadedPdf();
                    }
                    openAfterDownload = false;
                    unregisterDownloadReceiver();
                }
            }
        };
        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // From API 34, registerReceiver for a non-system-protected broadcast requires an explicit
        // export flag; older releases use the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            registerReceiver(downloadReceiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(downloadReceiver, filter);
        }
    }

    private void unregisterDownloadReceiver() {
        if (downloadReceiver != null) {
            try {
                // Unregistering an unknown receiver throws IllegalArgumentException; the catch and
                // the null reset make repeated calls, such as from onDestroy after completion,
                // harmless.
                unregisterReceiver(downloadReceiver);
            } catch (Exception ignored) {}
            downloadReceiver = null;
        }
    }

    private void shareDownloadedPdf() {
        if (TextUtils.isEmpty(currentDownloadFileName)) {
            AlertToast("文件下载失败");
            return;
        }

        // Same path and existence check as openDownloadedPdf; only the final step differs.
        File downloadDir = mContext.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS);
        File pdfFile = new File(downloadDir, currentDownloadFileName);
        if (!pdfFile.exists()) {
            AlertToast("文件下载失败");
            return;
        }

        Uri pdfUri = FileProvider.getUriForFile(mContext,
                "com.melmerio.agent.fileprovider", pdfFile);
        sharePdfToWeChat(pdfUri);
    }

    /**
     * 分享PDF到微信
     *
     * @param pdfUri PDF文件的URI
     */
    private void sharePdfToWeChat(Uri pdfUri) {
        // 直接尝试分享到微信，不做检测
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("application/pdf");
        shareIntent.putExtra(Intent.EXTRA_STREAM, pdfUri);
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Limiting the intent to one package makes startActivity throw ActivityNotFoundException
        // when that app is missing, which leads to the chooser below.
        shareIntent.setPackage("com.tencent.mm"); // 直接指定微信包名

        try {
            startActivity(shareIntent);
        } catch (Exception e) {
            // 如果微信不可用，显示系统分享菜单
            Intent fallbackIntent = new Intent(Intent.ACTION_SEND);
            fallbackIntent.setType("application/pdf");
            fallbackIntent.putExtra(Intent.EXTRA_STREAM, pdfUri);
            fallbackIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                startActivity(Intent.createChooser(fallbackIntent, "分享到"));
            } catch (Exception ex) {
                AlertToast("分享失败");
            }
        }
    }

    /**
     * 分享PDF链接到微信
     */
    private void sharePdfLinkToWeChat(String shareUrl) {
        LogUtil.d(TAG,"share link address："+shareUrl);
        // The SDK handle is created and registered with the app id on every share, then used once
        // to send.
        IWXAPI wxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID",true);
        // 将该app注册到微信
        wxapi.registerApp("YOUR_WECHAT_APP_ID");

        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = shareUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);

        msg.title = "有一份合同请您查看，点击马上查看";
        msg.description = "电子合同";
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.launcher);
        // The launcher icon is scaled to 100×80 and compressed with a 128 KB limit for the message
        // thumbnail.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, 100, 80, true);
        msg.thumbData = ImageUtils.compressBitmapToBytes(thumbBmp,128*1024);
        thumbBmp.recycle();

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // A timestamp string identifies this request among any responses the SDK returns.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // The session scene sends the link to a single chat rather than to a public feed.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        wxapi.sendReq(req);
    }

}
