/*
 * Edits an existing knowledge entry named by the "id" extra and sends it back as saved or
 * completed. init requests the type options and the entry. The entry's HTML becomes editor text in
 * which each <img> tag's characters stay in place, covered by an ImageSpan of the downloaded
 * picture. The pictures are fetched one at a time by initBit and DownloadImageTaskBb, which share
 * the matcher, spannable and start/end fields. Gallery pictures are uploaded first and inserted as
 * an <img> tag carrying the returned URL, and other picked files are uploaded and listed as
 * attachments in zskBcParam.accessories.
 */
package com.melmerio.agent.activity.zsk;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.zsk.param.ZskBcParam;
import com.melmerio.agent.activity.zsk.param.ZskParam;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.commons.CommonParameter;
import com.melmerio.agent.entity.Access;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.BaseObject;
import com.melmerio.agent.entity.DataEntity;
import com.melmerio.agent.entity.HelpSetEntity;
import com.melmerio.agent.entity.SourceImageResult;
import com.melmerio.agent.entity.ZskDetail;
import com.melmerio.agent.http.CommonRequest;
import com.melmerio.agent.http.HelpRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.http.SurveyRequest;
import com.melmerio.agent.utils.FileUtil;
import com.melmerio.agent.utils.ImageUtils;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.ScreenUtils;
import com.melmerio.agent.widget.ClearEditText;
import com.melmerio.agent.widget.FloatBtnUtil;
import com.melmerio.agent.widget.NoScrollListView;
import com.melmerio.agent.widget.TwEditerText;
import com.melmerio.agent.widget.wheel.ValuePairSelectorDialog;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import ren.qinc.edit.PerformEdit;

public class ZskBjActivity extends BaseActivity {
    @ViewInject(R.id.add)
    private ImageView add;
    @ViewInject(R.id.data)
    private TwEditerText data;
    @ViewInject(R.id.fh)
    private ImageView fh;
    @ViewInject(R.id.wq)
    private ImageView wq;
    @ViewInject(R.id.jp)
    private ImageView jp;
    @ViewInject(R.id.fb)
    private TextView fb;
    @ViewInject(R.id.bc)
    private TextView bc;
    @ViewInject(R.id.zsfl)
    private TextView zsfl;
    @ViewInject(R.id.title1)
    private ClearEditText title1;
    @ViewInject(R.id.scrollview)
    private ScrollView scrollView;
    private SurveyRequest surveyRequest;
    private CommonRequest commonRequest;

    private int page = 1;

    private int totalPager;
    private int curPager = 1;
    private String picturePath;
    /**
     * Editor text built from the loaded content; image spans are attached to it at the tag
     * offsets, and its characters are never changed, so offsets found by the matcher stay valid.
     */
    private SpannableString spannable;
    private Matcher imgMatcher;

    /**
     * Offsets of the <img> tag being downloaded, set by initBit before the task starts and read in
     * onPostExecute; only one download runs at a time, so one pair is enough.
     */
    private int start;
    private int end;
    private HelpRequest helpRequest;
    private ZskDetail.Data detail;

    private int imageCount = 0;
    private ZskBcParam zskBcParam;
    private ValuePairSelectorDialog mValuePairDialog;
    private String id;

    private ZskParam zskParam;
    private File file;
    private int pos = 0;
    private PerformEdit mPerformEdit;

    /**
     * Content as loaded and cleaned by initData; the undo button compares the editor text against
     * it.
     */
    private String defaultContent;
    /**
     * When this extra is non-empty, getHelpSetting offers knowledge types, otherwise question
     * types.
     */
    private String index;
    @ViewInject(R.id.linemain)
    private LinearLayout linemain;
    @ViewInject(R.id.linebottom)
    private LinearLayout linebottom;
    @ViewInject(R.id.list)
    private NoScrollListView list;
    @ViewInject(R.id.linescwj)
    private LinearLayout linescwj;
    private String path;
    /**
     * Local paths and uploaded URLs of attached files, appended as a pair on each successful
     * upload.
     */
    private List<String> wpaths = new ArrayList<>();
    private List<String> spaths = new ArrayList<>();
    private WenjianAdapter wenjianAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zsk_fb);
    }


    @Override
    public void init() {
        super.init();
        setTitleText("发布知识");
        // The same id is used to fetch the entry here and to update it in bczsk.
        id = getIntent().getStringExtra("id");
        index = getIntent().getStringExtra("index");
        mPerformEdit = new PerformEdit(data);
        mValuePairDialog = new ValuePairSelectorDialog(this);
        helpRequest = new HelpRequest(mContext);
        zskBcParam = new ZskBcParam();
        zskParam = new ZskParam();
        commonRequest = new CommonRequest(mContext);
        // These start independent requests, so the type list and the entry can arrive in either
        // order.
        getHelpSetting();
        initFloatBtn();
        getDetail();
    }

    private void getDetail() {
        helpRequest.getHelpDetail(id, ZskDetail.class, new OkHttpCallback<ZskDetail>() {
            @Override
            public void onResponse(HttpResponse<ZskDetail> response) throws IOException {
                // Only a 200 response fills the form. On failure the screen closes with a message.
                if (response.response.code() == 200){
                    detail = response.result.data;
                    initData();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                AlertToast("加载失败");
                finish();
            }
        });
    }

    /**
     * Copies title, type and status into zskBcParam as well as the views, so a save without edits
     * keeps the loaded values.
     */
    private void initData() {
        if (detail != null){
            title1.setText(detail.title);
            zskBcParam.title = detail.title;
            zsfl.setText(detail.type);
            zskBcParam.type = detail.type;
            zskBcParam.status = detail.status;
            // The editor works with plain newlines; bczsk turns them back into <br/> on save.
            detail.content = detail.content.replace("<br/>","\n");

            // Styled span tags are dropped and only their inner text stays, e.g. "<span
            // style=x>hi</span>" becomes "hi".
            if (detail.content.contains("span")){
                detail.content = detail.content.replaceAll("<span style[^>]*>","");
                detail.content = detail.content.replaceAll("</span>","");
            }
            defaultContent = detail.content;
            initContent();
            // Attachments are copied into a new list owned by zskBcParam, which the adapter shows
            // and its delete buttons edit.
            if (detail.accessories != null && detail.accessories.size() > 0){
                zskBcParam.accessories = new ArrayList<>();
                zskBcParam.accessories.addAll(detail.accessories);
                wenjianAdapter = new WenjianAdapter(mContext,zskBcParam.accessories);
                list.setAdapter(wenjianAdapter);
            }

        }
    }


    private void initFloatBtn() {
        FloatBtnUtil btnUtil = new FloatBtnUtil(this);
        btnUtil.setFloatView(linemain,linebottom);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // 66 is the file picker opened from linescwj; 11 is the gallery picker opened from add.
        if (requestCode == 66){
            if (resultCode == RESULT_OK) {

                Uri uri = intent.getData();
                // A file: URI is uploaded from its own path. Other schemes are resolved through
                // FileUtil first.
                if ("file".equalsIgnoreCase(uri.getScheme())){
                    path = uri.getPath();
                    uploadWenjian();
                    return;
                }
                path = FileUtil.getPath(this, uri);
                LogUtil.i("editor","ap="+path);
                uploadWenjian();
            }
        }else if (requestCode == 11) {
            //判断用户是否取消了此次操作
            if (resultCode == RESULT_OK && intent != null) {
                Uri selectedImage = intent.getData();
                String[] filePathColumns = {MediaStore.Images.Media.DATA};
                // A URI with an authority is resolved to a file path through the MediaStore DATA
                // column; one without is used as a path directly.
                if (!TextUtils.isEmpty(selectedImage.getAuthority())) {
                    Cursor c = getContentResolver().query(selectedImage,
                            filePathColumns, null, null, null);
                    if (c == null) {
                        AlertToast("图片没找到");
                        return;
                    }
                    if (!c.moveToFirst() || c.getColumnIndex(filePathColumns[0]) < 0) {
                        c.close();
                        AlertToast("图片没找到");
                        return;
                    }
                    int columnIndex = c.getColumnIndex(filePathColumns[0]);
                    picturePath = c.getString(columnIndex);
                    c.close();
                } else {
                    picturePath = selectedImage.getPath();
                }

                // The upload sends a one-item list; insertImg later decodes picturePath again to
                // draw the inserted picture.
                List<String> files = new ArrayList<>();
                files.add(picturePath);
                uploadSurveyImage1(files);

            }
        }
    }

    /**
     * Uploads the picked picture and, when the server returns at least one image, inserts the
     * first URL into the editor; on any other outcome only the progress dialog closes.
     */
    private void uploadSurveyImage1(List<String> urls) {
        showProgressDialog();
        surveyRequest = new SurveyRequest(mContext);
        surveyRequest.uploadSurveyImage(urls, SourceImageResult.class, new OkHttpCallback<SourceImageResult>() {
            @Override
            public void onResponse(HttpResponse<SourceImageResult> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    if (response.result.sourceImages != null && response.result.sourceImages.size() > 0) {
                        LogUtil.i("editor","url="+response.result.sourceImages.get(0).url);
                        insertImg(response.result.sourceImages.get(0).url);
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
     * The pattern is lazy, so each match ends at the first '>' and covers exactly one tag; initBit
     * then walks the matches in order.
     */
    private void initContent() {
        String content=detail.content;

        imgMatcher = Pattern.compile("<img.*?>").matcher(content);
        spannable = new SpannableString(content);

        initBit();
    }

    // Replaces the <img> tags one by one with downloaded images; sets the text once all are processed.
    private void initBit() {

        if (imgMatcher.find()) {
            String tag = imgMatcher.group();
            start = imgMatcher.start();
            end = imgMatcher.end();
            imageCount++;
            //取得图片的地址
            String reg = "https://(?!(\\.jpeg|\\.png)).+?(\\.jpeg|\\.png)";
            Matcher m = Pattern.compile(reg).matcher(tag);
            if (m.find()) {
                spath = m.group();
                LogUtil.i("editor", "spath=" + spath);
                showProgressDialog();
                // The download runs off the main thread, and onPostExecute calls initBit again to
                // move to the next tag.
                new DownloadImageTaskBb().execute(spath);
            } else {
                // A tag with no matching URL is skipped by going straight to the next match.
                initBit();
            }
        }else {
            data.setText(spannable);
        }
    }

    /**
     * Creates the directory at filePath, deleting and recreating it when it already exists, writes
     * the bitmap as JPEG at quality 25 and returns the new file.
     */
    public File saveBitmapFile(Bitmap bitmap, String filePath, String fileName) throws IOException {
        File file1 = new File(filePath);
        if (!file1.exists()) {
            file1.mkdir();
        } else {
            file1.delete();
            file1.mkdir();
        }
        File file = new File(filePath, fileName);
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
        bitmap.compress(Bitmap.CompressFormat.JPEG, 25, bos);
        bos.flush();
        bos.close();
        return file;
    }

    /**
     * Expects a BitmapDrawable, which Drawable.createFromStream yields for decoded bitmaps; any
     * other drawable type would throw ClassCastException.
     */
    private Bitmap drawableToBitamp(Drawable drawable) {
        return ((BitmapDrawable) drawable).getBitmap();
    }

    /**
     * Opens the URL and decodes the stream on the calling thread, so it is called from
     * doInBackground; an IOException is logged and null is returned.
     */
    private Drawable loadImageFromNetwork(String imageUrl) {
        Drawable drawable = null;
        try {
            drawable = Drawable.createFromStream(
                    new URL(imageUrl).openStream(), "image.jpg");
        } catch (IOException e) {
            Log.d("test", e.getMessage());
        }
        if (drawable == null) {
            LogUtil.i("editor","null drawable");
        } else {
            LogUtil.i("editor","not null drawable");
        }

        return drawable;
    }

    /**
     * The tag text carries the uploaded URL and is what bczsk saves, while the span over it shows
     * the local file; nothing is inserted when picturePath cannot be decoded.
     */
    private void insertImg(String url) {
        //插入已上传的图片
        String tagin = "<img width=375px; src='" + url + "'/>";
        Bitmap bitmap = BitmapFactory.decodeFile(picturePath);

        if (bitmap != null) {
            SpannableString ss = getBitmapMime(picturePath, tagin);
            insertPhotoToEditText(ss);
            data.append("\n");
            LogUtil.i("editor",data.getText().toString());
        }
    }


    /**
     * Inserts at the start of the current selection and moves the cursor just past the inserted
     * tag, so further typing follows the image.
     */
    private void insertPhotoToEditText(SpannableString ss) {
        Editable et = data.getText();
        //获取当前光标位置
        int selectionStart = data.getSelectionStart();
        //将要插入的文本添加到指定光标的位置
        et.insert(selectionStart, ss);
        //将et显示在编辑框中
        data.setText(et);
        //将编辑框的光标偏移到当前位置+插入et的长度
        data.setSelection(selectionStart + ss.length());
        data.setFocusableInTouchMode(true);
        data.setFocusable(true);
    }

    /**
     * The span covers every character of the text, so the whole tag shows as one image, scaled
     * through ImageUtils with the screen width and 480.
     */
    private SpannableString getBitmapMime(String path, String text) {
        SpannableString ss = new SpannableString(text);
        int width = ScreenUtils.getScreenWidth(this);
        ScreenUtils.getScreenHeight(this);
        Bitmap bitmap2 = ImageUtils.getSmallBitmap(path, width, 480);
        ImageSpan span = new ImageSpan(this, bitmap2);
        int count = text.length();
        ss.setSpan(span, 0, count, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }


    @Override
    public void registerEvents() {
        super.registerEvents();

        // The watcher only logs the text at each stage and changes nothing.
        data.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                LogUtil.i("editor","string2="+s.toString());
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                LogUtil.i("editor","string1="+s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
                LogUtil.i("editor","string="+s.toString());
            }
        });

        // When the editor's own text overflows, the enclosing ScrollView is told not to intercept,
        // so the drag scrolls the editor; ACTION_UP lifts that again. Returning false lets the
        // editor still handle the event itself.
        data.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (v.getId() == R.id.data) {

                    if (canVerticalScroll((EditText) data)) {
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }

                }
                return false;
            }
        });

        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result comes back to onActivityResult with request code 11.
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                // Start the Intent
                ZskBjActivity.this.startActivityForResult(intent, 11);
            }
        });

        fh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Undo runs only once the text differs from the loaded content; while the two are
                // equal the button does nothing.
                if (! data.getText().toString().equals(defaultContent)){
                    mPerformEdit.undo();
                }
            }
        });


        wq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPerformEdit.redo();
            }
        });
        jp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeySoftWindow();
            }
        });

        linescwj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestPermission();
                // Any file type is accepted; the result comes back with request code 66.
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("*/*");
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                startActivityForResult(Intent.createChooser(intent, "Select a File to Upload"), 66);
            }
        });

        fb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Publish sends status completed, while the save button below sends saved.
                if (checkinput()){
                    bczsk(2);
                }
            }
        });

        bc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkinput()){
                    bczsk(1);
                }
            }
        });

        zsfl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mValuePairDialog.setTitle("选择验真方式");
                mValuePairDialog.setChoiceMode(2);
                // The options are the types filled by getHelpSetting; until that response arrives
                // the list is empty.
                mValuePairDialog.setOptionData(types, zsfl);
            }
        });
        mValuePairDialog.setSelectListener(new ValuePairSelectorDialog.OnSelectListener() {
            @Override
            public void onSelect(List<BaseObject> entries, View view, int positionInEntries) {
                if (view.getId() == R.id.zsfl) {
                    // Only the first selected entry is used as the type.
                    zskBcParam.type = entries.get(0).name;
                    zsfl.setText(entries.get(0).name);
                }
            }
        });

    }

    /**
     * Returns true when the text is taller than the visible area. For example, a layout 1200 high
     * in a 400-high area gives a difference of 800, and at scrollY 0 the check 0 < 799 holds. With
     * text shorter than the area the difference is negative, and at scrollY 0 the result is false.
     */
    private boolean canVerticalScroll(EditText editText) {

        int scrollY = editText.getScrollY();//滚动距离
        int scrollRange = editText.getLayout().getHeight();//文本高度
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() - editText
                .getCompoundPaddingBottom();//控件显示的高度
        int scrollDifference = scrollRange - scrollExtent;//剩下未显示的文本高度
        if (scrollDifference == 0) {
            return false;
        }
        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }


    /**
     * Newline is replaced last, so the slash and angle brackets of the added <br/> are not escaped
     * in turn; empty or null input is returned as is.
     */
    public static String parseStringToHtml(String result) {
        if (TextUtils.isEmpty(result)) {
            return result;
        }
        // & is replaced first, so the & inside the entities added later is not escaped twice. For
        // example, "a<b" becomes "a&lt;b".
        return result.replaceAll("&", "&amp;")
                .replaceAll(" ", "&nbsp;")
                .replaceAll("\"", "&quot;")
                .replaceAll("\'", "&#039;")
                .replaceAll("/", "&#047;")
                .replaceAll("\"", "&#034;")
                .replaceAll("<", "&lt;")
                .replaceAll(">", "&gt;")
                .replaceAll("\n","<br/>");
    }


    /**
     * i == 1 marks the entry saved and any other value completed. Title and text are read from the
     * views at call time, and newlines go back to <br/>, e.g. "a\nb" becomes "a<br/>b".
     */
    private void bczsk(int i) {

        if (i == 1){
            zskBcParam.status = "saved";
        }else {
            zskBcParam.status = "completed";
        }
        zskBcParam.title = title1.getText().toString();
        String ss = data.getText().toString();

        ss = ss.replaceAll("\n","<br/>");
        LogUtil.i("editor","neirong="+ss);

        zskBcParam.content = ss;
        showProgressDialog();
        helpRequest.gxzsk(id, zskBcParam, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                hideProgressDialog();
                // The server message is shown for every 200 reply, but the screen closes only when
                // the result code is 1000.
                if (response.response.code() == 200) {
                    AlertToast(response.result.message);
                    if (response.result.code == 1000) {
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

    private String spath;

    /**
     * Replaces each decimal entity with its character and copies all other text unchanged.
     */
    public String parseUnicodeToStr(String param) {
        //要验证的字符串
        String str = param;
        //正则表达式
        String regex = "&#\\d*;";
        //模式对象
        Pattern pattern = Pattern.compile(regex);
        //匹配对象
        Matcher matcher = pattern.matcher(str);
        //字符串缓冲流
        StringBuffer sb = new StringBuffer();
        while (matcher.find()) {
            // Each "&#N;" becomes the single char with code N. For example, "&#65;" becomes "A".
            // The int is narrowed to char.
            char aa = (char) Integer.parseInt(matcher.group(0).replaceAll("(&#)|;", ""));
            matcher.appendReplacement(sb, Character.toString(aa));
        }
        matcher.appendTail(sb);
        String se = sb.toString();
        return se;
    }


    /**
     * Checks the title, then the text, then the type, and stops at the first empty one with its
     * message.
     */
    private boolean checkinput() {
        if (TextUtils.isEmpty(title1.getText().toString())) {
            AlertToast("请填写标题");
            return false;
        }
        if (TextUtils.isEmpty(data.getText().toString())) {
            AlertToast("请填写正文");
            return false;
        }

        if (TextUtils.isEmpty(zskBcParam.type)) {
            AlertToast("请选择类型");
            return false;
        }


        return true;
    }

    private List<BaseObject> types = new ArrayList<>();

    /**
     * Downloads one image per run. Every path through onPostExecute calls initBit, so the chain
     * goes on to the next tag even when a download or save fails, and the editor is still filled
     * at the end.
     */
    private class DownloadImageTaskBb extends AsyncTask<String, Void, Drawable> {

        @Override

        protected Drawable doInBackground(String... strings) {

            Drawable d = loadImageFromNetwork(strings[0]);
            return d;
        }

        @Override
        protected void onPostExecute(Drawable drawable) {

            hideProgressDialog();
            if (drawable == null) {
                initBit();
                return;
            }
            Bitmap bitmap = drawableToBitamp(drawable);
            try {
                // The picture is saved under a millisecond-timestamp name in the cache directory,
                // then reloaded at screen width and 480 for the span.
                file = saveBitmapFile(bitmap, CommonParameter.BASE_IMAGE_CACHE, System.currentTimeMillis() + ".jpg");
                int width = ScreenUtils.getScreenWidth(ZskBjActivity.this);
                ScreenUtils.getScreenHeight(ZskBjActivity.this);
                pos++;
                Bitmap bitmap2 = ImageUtils.getSmallBitmap(file.getPath(), width, 480);
                ImageSpan span = new ImageSpan(mContext, bitmap2);
                // The span covers the tag's own range in spannable, so the tag text stays in the
                // content while the picture is shown in its place.
                spannable.setSpan(span, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                initBit();
            } catch (IOException e) {
                e.printStackTrace();
                initBit();
            }

        }
    }



    /**
     * Fills types for the type dialog. The list is cleared first so a repeated response adds no
     * duplicates, and each name is used as both the key and the label of its BaseObject.
     */
    private void getHelpSetting() {
        showProgressDialog();
        helpRequest.getHelpSetting(HelpSetEntity.class, new OkHttpCallback<HelpSetEntity>() {
            @Override
            public void onResponse(HttpResponse<HelpSetEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200 && response.result != null) {
                    types.clear();
                    if (!TextUtils.isEmpty(index)) {
                        for (String string : response.result.knowledge_types) {
                            BaseObject object = new BaseObject(1, string, string);
                            types.add(object);
                        }
                    } else {
                        for (String string : response.result.question_types) {
                            BaseObject object = new BaseObject(1, string, string);
                            types.add(object);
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
     * Lists the attachments with an icon chosen by file extension and a delete button per row.
     */
    class WenjianAdapter extends BaseListAdapter<Access> {


        ViewHolder viewHolder;

        public WenjianAdapter(Context context, List<Access> ts) {
            super(context, ts);
        }

        @Override
        public void updateUI(int position) {

        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_zsk_file1, null);
                x.view().inject(viewHolder, convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            Access bean = mDatas.get(position);
            String biaoti = bean.name;

            viewHolder.name.setText(biaoti);
            String nametype = bean.ext;
            // Extensions are compared exactly, so "PDF" falls through to the generic document
            // icon.
            if (TextUtils.equals(nametype, "doc")) {
                Glide.with(ZskBjActivity.this).load(R.mipmap.doc).into(viewHolder.image);
            } else if (TextUtils.equals(nametype, "docx")) {
                Glide.with(ZskBjActivity.this).load(R.mipmap.docx).into(viewHolder.image);
            } else if (TextUtils.equals(nametype, "pdf")) {
                Glide.with(ZskBjActivity.this).load(R.mipmap.pdf).into(viewHolder.image);
            } else if (TextUtils.equals(nametype, "ppt")) {
                Glide.with(ZskBjActivity.this).load(R.mipmap.ppt).into(viewHolder.image);
            } else if (TextUtils.equals(nametype, "rar")) {
                Glide.with(ZskBjActivity.this).load(R.mipmap.rar).into(viewHolder.image);
            } else if (TextUtils.equals(nametype, "txt")) {
                Glide.with(ZskBjActivity.this).load(R.mipmap.txt).into(viewHolder.image);
            } else if (TextUtils.equals(nametype, "xls")) {
                Glide.with(ZskBjActivity.this).load(R.mipmap.xls).into(viewHolder.image);
            } else if (TextUtils.equals(nametype, "xlsx")) {
                Glide.with(ZskBjActivity.this).load(R.mipmap.xlsx).into(viewHolder.image);
            } else if (TextUtils.equals(nametype, "zip")) {
                Glide.with(ZskBjActivity.this).load(R.mipmap.zip).into(viewHolder.image);
            } else {
                Glide.with(ZskBjActivity.this).load(R.mipmap.wendang).into(viewHolder.image);
            }

            viewHolder.name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            viewHolder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes the row's attachment from zskBcParam.accessories, the list passed to
                    // this adapter's constructor wherever it is created, then redraws.
                    zskBcParam.accessories.remove(position);
                    notifyDataSetChanged();
                }
            });
            return convertView;
        }

        class ViewHolder {
            @ViewInject(R.id.img)
            ImageView image;
            @ViewInject(R.id.name)
            TextView name;
            @ViewInject(R.id.delete)
            ImageView delete;


        }
    }
    /**
     * Uploads the file at path and, on a reply with at least one URL, records it as an attachment
     * and shows it in the list.
     */
    private void uploadWenjian() {
        showProgressDialog();
        List<String> files = new ArrayList<>();
        files.add(path);
        commonRequest.uploadWenjian(files, DataEntity.class, new OkHttpCallback<DataEntity>() {
            @Override
            public void onResponse(HttpResponse<DataEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200){
                    if (response.result != null && response.result.data != null && response.result.data.size() > 0){
                        spaths.add(response.result.data.get(0).url);
                        wpaths.add(path);
                        Access access = new Access();
                        access.url = response.result.data.get(0).url;
                        // The extension is the text after the last '.' and the name the text after
                        // the last '/'; e.g. "/sdcard/a/report.pdf" gives "pdf" and "report.pdf".
                        access.ext = path.substring(path.lastIndexOf(".") + 1,path.length());
                        access.name = path.substring(path.lastIndexOf("/") + 1,path.length());
                        if (zskBcParam.accessories == null){
                            zskBcParam.accessories = new ArrayList<>();
                        }
                        zskBcParam.accessories.add(access);
                        // The adapter is created on the first attachment when the loaded entry had
                        // none; later uploads only refresh it.
                        if (wenjianAdapter == null){
                            wenjianAdapter = new WenjianAdapter(ZskBjActivity.this,zskBcParam.accessories);
                            list.setAdapter(wenjianAdapter);
                        }else {
                            wenjianAdapter.notifyDataSetChanged();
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

    private final static int BAIDU_READ_P = 102;
}
