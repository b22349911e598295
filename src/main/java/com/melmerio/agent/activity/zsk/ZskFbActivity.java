/*
 * Lets the user write a knowledge article or a Q&A post, with a title, a category, a body that can
 * hold inline images, and file attachments, then save it as a draft or publish it. Whether the
 * "index" extra is empty decides the mode: it sets the category sent with the post, the title
 * texts and which type list is offered. A picked image is uploaded, and its server URL goes into
 * the body as an img tag covered by an image span of the local picture. A picked file is uploaded,
 * and its server URL and local path are kept at the same index in two parallel lists. A
 * full-screen drafts popup pages through saved entries and can delete, publish or edit each one,
 * and each of these reloads the list from page 1. On submit, newlines become <br/> and the
 * attachment list is rebuilt from the two parallel lists.
 */
package com.melmerio.agent.activity.zsk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.zsk.param.ZskBcParam;
import com.melmerio.agent.activity.zsk.param.ZskParam;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.entity.Access;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.BaseObject;
import com.melmerio.agent.entity.DataEntity;
import com.melmerio.agent.entity.HelpSetEntity;
import com.melmerio.agent.entity.SourceImageResult;
import com.melmerio.agent.entity.ZskListEntity;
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
import com.melmerio.agent.widget.MyPullUpListView;
import com.melmerio.agent.widget.NoScrollListView;
import com.melmerio.agent.widget.TwEditerText;
import com.melmerio.agent.widget.wheel.ValuePairSelectorDialog;
import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import ren.qinc.edit.PerformEdit;

/**
 * 知识库 发布
 */

public class ZskFbActivity extends BaseActivity {
    @ViewInject(R.id.list)
    private NoScrollListView list;
    /**
     * Body editor. getText().toString() returns the raw img tags under the image spans, so the
     * HTML that bczsk sends includes them.
     */
    @ViewInject(R.id.data)
    private TwEditerText data;
    /**
     * Local path of the file being uploaded. onActivityResult sets it just before uploadWenjian,
     * and the success callback reads it again to add it to wpaths.
     */
    private String path;
    /**
     * Path of the most recently picked image. insertImg decodes it only after the upload response
     * arrives, so it must still refer to that pick by then.
     */
    private String picturePath;
    private HelpRequest helpRequest;
    private ZskBcParam zskBcParam;
    /**
     * wpaths and spaths are parallel lists: entry k of each describes the same attachment. They
     * are appended together on upload success and removed together on delete, and bczsk pairs
     * spaths[k] with wpaths[k].
     */
    private List<String> wpaths = new ArrayList<>();//本地文件路径
    private List<String> spaths = new ArrayList<>();//服务器路径
    /**
     * Created on the first successful upload and bound to wpaths itself, so later uploads only
     * need notifyDataSetChanged.
     */
    private WenjianAdapter wenjianAdapter;

    @ViewInject(R.id.linebottom)
    private LinearLayout linebottom;
    @ViewInject(R.id.linemain)
    private LinearLayout linemain;
    @ViewInject(R.id.add)
    private ImageView add;//插入照片
    @ViewInject(R.id.jp)
    private ImageView jp;//隐藏键盘
    @ViewInject(R.id.wq)
    private ImageView wq;//重做
    @ViewInject(R.id.fh)
    private ImageView fh;//撤销
    @ViewInject(R.id.linescwj)
    private LinearLayout linescwj;//上传文件
    @ViewInject(R.id.fb)
    private TextView fb;//发布
    @ViewInject(R.id.bc)
    private TextView bc;//保存草稿
    @ViewInject(R.id.title1)
    private ClearEditText title1;
    @ViewInject(R.id.zsfl)
    private TextView zsfl;//知识分类
    private ValuePairSelectorDialog mValuePairDialog;
    /**
     * Any non-empty "index" extra selects knowledge mode; null or empty selects question mode. The
     * value is also passed on to the draft editor.
     */
    private String index;//知识库 问答
    private CommonRequest commonRequest;
    @ViewInject(R.id.scrollview)
    private ScrollView scrollview;
    /**
     * Undo/redo history bound to the body editor, driven by the fh and wq buttons.
     */
    private PerformEdit mPerformEdit;

    private static final int BAIDU_READ_P = 102;
    private PopupWindow popupWindow;//草稿箱弹窗
    private ListAdapter mCurAdapter;
    private List<ZskListEntity.Data> mCurList = new ArrayList<>();
    private int curPager = 1;
    private int totalPager;
    private int page = 1;
    private MyPullUpListView listView;
    /**
     * curPager1 and totalPager1 hold the pagination of the last draft-list response; page1 is the
     * page the next getList call asks for.
     */
    private int curPager1 = 1;
    private int totalPager1;
    private int page1 = 1;
    /**
     * Draft-list query, created fresh by showPop. getList reads it, and request code 10 is only
     * started from the popup's rows, so it is set before that path runs.
     */
    private ZskParam zskParam1;
    /**
     * Shown instead of the list when the draft list has no entries.
     */
    private ImageView empty;
    /**
     * Type options for the picker. They stay empty until getHelpSetting gets a successful
     * response.
     */
    private List<BaseObject> types = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zsk_fb);
    }

    @Override
    public void init() {
        super.init();
        index = getIntent().getStringExtra("index");
        mPerformEdit = new PerformEdit(data);
        mValuePairDialog = new ValuePairSelectorDialog(this);
        helpRequest = new HelpRequest(mContext);
        zskBcParam = new ZskBcParam();
        right.setVisibility(View.VISIBLE);
        right.setText("草稿箱");
        right.setTextColor(getResources().getColor(R.color.dhzjcolor));
        // The same non-empty test on index appears in showPop and getHelpSetting, so the category,
        // the draft filter and the type list always match.
        if (!TextUtils.isEmpty(index)) {
            zskBcParam.category = "knowledge";
            setTitleText("发布知识");
            fb.setText("发布知识");
        } else {
            zskBcParam.category = "question";
            setTitleText("发布问答");
            fb.setText("发布问答");
        }
        commonRequest = new CommonRequest(mContext);
        // Type options load asynchronously. Opening the picker before the response arrives shows
        // an empty list.
        getHelpSetting();
        initFloatBtn();
    }

    private void initFloatBtn() {
        new FloatBtnUtil(this).setFloatView(linemain, linebottom);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 66) {//文件
            if (resultCode == Activity.RESULT_OK) {
                Uri uri = data.getData();
                if ("file".equalsIgnoreCase(uri.getScheme())) {
                    path = uri.getPath();
                    uploadWenjian();
                    return;
                }
                path = FileUtil.getPath(this, uri);
                LogUtil.i("wangbo", "ap=" + path);
                uploadWenjian();
            }
        } else if (requestCode == 11) {//照片
            if (resultCode == Activity.RESULT_OK && data != null) {
                // 得到图片的全路径
                Uri selectedImage = data.getData();
                // 获取uri在SD卡中绝对路径，兼容4.4以上版本
                if (!TextUtils.isEmpty(selectedImage.getAuthority())) {
                    Cursor cursor = getContentResolver().query(selectedImage, new String[]{MediaStore.Images.Media.DATA},
                            null, null, null);
                    if (cursor == null) {
                        AlertToast("图片没找到");
                        return;
                    }
                    // moveToFirst returns false on an empty cursor, and getColumnIndex returns -1
                    // when DATA is absent. Either case closes the cursor and stops without
                    // uploading.
                    if (!cursor.moveToFirst() || cursor.getColumnIndex(MediaStore.Images.Media.DATA) < 0) {
                        cursor.close();
                        AlertToast("图片没找到");
                        return;
                    }
                    picturePath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                    cursor.close();
                } else {
                    picturePath = selectedImage.getPath();
                }
                // Wrapped in a one-element list because the upload call takes a list of paths.
                List<String> path = new ArrayList<String>();
                path.add(picturePath);
                uploadSurveyImage1(path);
            }
        } else if (requestCode == 10) {
            // Setting page1 to 1 makes getList clear mCurList, so the edited draft list is
            // reloaded from the start.
            page1 = 1;
            getList();
        }
    }

    private SurveyRequest surveyRequest;

    /**
     * 上传图片
     */
    private void uploadSurveyImage1(List<String> list) {
        showProgressDialog();
        surveyRequest = new SurveyRequest(mContext);
        surveyRequest.uploadSurveyImage(list, SourceImageResult.class, new OkHttpCallback<SourceImageResult>() {

            @Override
            public void onResponse(HttpResponse<SourceImageResult> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    if (response.result.sourceImages != null) {
                        if (response.result.sourceImages.size() > 0) {
                            LogUtil.i("wangbo", "url=" + response.result.sourceImages.get(0).url);
                            insertImg(response.result.sourceImages.get(0).url);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException throwable) {
                hideProgressDialog();
            }
        });
    }

    /**
     * Builds the HTML tag from the server URL and inserts it at the cursor, then appends a newline
     * at the end of the text. The local file is decoded first, and if decoding returns null
     * nothing is inserted even though the upload succeeded.
     */
    private void insertImg(String url) {
        String insertPath;
        Bitmap bit;//添加图片显示
        // For a URL u the tag is "<img width=375px; src='u'/>". This string is what the server
        // receives in the content.
        insertPath = "<img width=375px; " + "src='" + url + "'/>";
        bit = BitmapFactory.decodeFile(picturePath);
        if (bit != null) {
            insertPhotoToEditText(getBitmapMime(picturePath, insertPath));
            // Appended at the end of the text, not at the cursor.
            data.append("\n");
            LogUtil.i("wangbo", data.getText().toString());
        }
    }

    private void insertPhotoToEditText(SpannableString spannableString) {
        Editable et = data.getText();
        int start = data.getSelectionStart();
        et.insert(start, spannableString);
        data.setText(et);
        // Moves the cursor just past the inserted tag: a start of 10 with a 40-character tag gives
        // selection 50.
        data.setSelection((start + spannableString.length()));
        data.setFocusableInTouchMode(true);
        data.setFocusable(true);
    }

    /**
     * 生成以图片显示的文本
     */
    private SpannableString getBitmapMime(String pathString, String urlString) {
        SpannableString spannableString = new SpannableString(urlString);
        int screenwidth = ScreenUtils.getScreenWidth(this);
        int screenheight = ScreenUtils.getScreenHeight(this);
        double maxSize = 480;
        Bitmap bitmap = ImageUtils.getSmallBitmap(pathString, screenwidth, (int) maxSize);

        ImageSpan imageSpan = new ImageSpan(this, bitmap);
        spannableString.setSpan(imageSpan, 0, urlString.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * 上传文件
     */
    private void uploadWenjian() {
        showProgressDialog();
        List<String> paths1 = new ArrayList<>();
        paths1.add(path);
        commonRequest.uploadWenjian(paths1, DataEntity.class, new OkHttpCallback<DataEntity>() {
            @Override
            public void onResponse(HttpResponse<DataEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    if (response.result != null && response.result.data != null) {
                        if (response.result.data.size() > 0) {
                            spaths.add(response.result.data.get(0).url);
                            // path is read inside the callback, so a second pick made before this
                            // response arrives would pair this URL with the newer path.
                            wpaths.add(path);
                            LogUtil.i("wangbo", "son=" + new Gson().toJson(spaths));
                            LogUtil.i("wangbo", "son=" + new Gson().toJson(wpaths));
                            if (wenjianAdapter == null) {
                                wenjianAdapter = new WenjianAdapter(ZskFbActivity.this, wpaths);
                                list.setAdapter(wenjianAdapter);
                            } else {
                                wenjianAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException throwable) {
                hideProgressDialog();
            }
        });
    }

    /**
     * Does nothing when the popup was never created or is already dismissed.
     */
    private void hideMobilePop1() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Builds a new popup each time it opens. It gets a fresh query with the mode's category and
     * page1 reset to 1, and mCurAdapter is cleared so the first response creates an adapter for
     * the new list view. It then loads page 1 and shows the popup from the bottom.
     */
    private void showPop() {
        View view = getLayoutInflater().inflate(R.layout.popwindow_zskcgx, null, false);
        ImageView cancle = (ImageView) view.findViewById(R.id.cancle);
        empty = (ImageView) view.findViewById(R.id.empty);
        View blank = view.findViewById(R.id.blank);
        listView = (MyPullUpListView) view.findViewById(R.id.list);
        zskParam1 = new ZskParam();
        page1 = 1;
        if (!TextUtils.isEmpty(index)) {
            zskParam1.category = "knowledge";
        } else {
            zskParam1.category = "question";
        }
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideMobilePop1();
            }
        };
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideMobilePop1();
            }
        });
        // Tapping the blank area around the content closes the popup.
        blank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideMobilePop1();
            }
        });
        listView.setMyPullUpListViewCallBack(new MyPullUpListView.MyPullUpListViewCallBack() {
            @Override
            public void scrollBottomState() {
                // The next page is requested only while the last loaded page is below the total.
                // page1 is set to the page after the last loaded one before getList reads it.
                if (curPager1 >= totalPager1) {
                    listView.setFinishFooter();
                } else {
                    listView.setResetFooter();
                    // For example, after page 2 of 5 has loaded, reaching the bottom requests page
                    // 3; at page 5 of 5 the finish footer is shown instead.
                    page1 = curPager1 + 1;
                    getList();
                }
            }
        });
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationPop);

        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        // Must run before showAtLocation so the full-screen layout flag is in place when the popup
        // is laid out.
        setPopWindow(popupWindow);
        // Cleared so getList binds a new adapter to the newly inflated listView instead of
        // updating the old popup's list.
        mCurAdapter = null;
        getList();
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Requests page page1 of the entries with status "saved" in zskParam1's category. On HTTP 200
     * it records the pagination, merges the page into mCurList, switches between the empty image
     * and the list, and creates or refreshes the adapter.
     */
    private void getList() {
        showProgressDialog();
        zskParam1.page = "" + page1;
        zskParam1.status = "saved";
        helpRequest.getHelpList(zskParam1, ZskListEntity.class, new OkHttpCallback<ZskListEntity>() {

            @Override
            public void onResponse(HttpResponse<ZskListEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    curPager1 = response.result.meta.pagination.currentPage;
                    totalPager1 = response.result.meta.pagination.totalPages;
                    // Page 1 replaces the list and later pages append: page1 of 1 clears and adds,
                    // while page1 of 3 adds after the entries of pages 1 and 2.
                    if (page1 == 1) mCurList.clear();
                    if (response.result.data != null) mCurList.addAll(response.result.data);
                    if (mCurList.size() == 0) {
                        empty.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.GONE);
                    } else {
                        empty.setVisibility(View.GONE);
                        listView.setVisibility(View.VISIBLE);
                        if (mCurAdapter == null) {
                            mCurAdapter = new ListAdapter(mContext, mCurList);
                            listView.setAdapter(mCurAdapter);
                        } else mCurAdapter.setDataSource(mCurList);
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException throwable) {
                hideProgressDialog();
            }
        });
    }

    /**
     * 发布知识库
     */
    private void fbZsk(String id) {
        showProgressDialog();
        helpRequest.fbZsk(id, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    AlertToast(response.result.message);
                    if (response.result.code == 1000) {
                        page1 = 1;
                        getList();
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException throwable) {
                hideProgressDialog();
            }
        });
    }

    /**
     * 删除知识库
     */
    private void deleteZsk(String id) {
        showProgressDialog();
        helpRequest.deleteZsk(id, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    AlertToast(response.result.message);
                    if (response.result.code == 1000) {
                        page1 = 1;
                        getList();
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException throwable) {
                hideProgressDialog();
            }
        });
    }

    /*
     * 通过反射设置 mLayoutInScreen，使弹窗在整个屏幕范围内布局
     */
    public void setPopWindow(PopupWindow mCameraPopuWindow) {
        if (mCameraPopuWindow != null) {
            try {
                Field mLayoutInScreen = PopupWindow.class.getDeclaredField("mLayoutInScreen");
                mLayoutInScreen.setAccessible(true);
                mLayoutInScreen.set(mCameraPopuWindow, true);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPop();
            }
        });
        data.addTextChangedListener(new TextWatcher() {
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
        // Returns false so the EditText still handles the touch itself. While the body can scroll,
        // the parent ScrollView is asked not to intercept, so a drag scrolls the editor, and
        // interception is allowed again on ACTION_UP.
        data.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //解决scrollview中嵌套edittext导致不能上下滑动的问题
                if (v.getId() == R.id.data) {
                    if (canVerticalScroll(data)) {
                        //让父控件不拦截触摸事件，抬起时恢复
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
            public void onClick(View view) {
                // Picks from the MediaStore images collection; the result comes back under request
                // code 11.
                Intent intent = new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, 11);
            }
        });
        jp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeySoftWindow();
            }
        });
        fh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPerformEdit.undo();
            }
        });
        wq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPerformEdit.redo();
            }
        });
        linescwj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The chooser is started right after requestPermission, without waiting for its
                // result.
                requestPermission();
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("*/*");
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                startActivityForResult(
                        Intent.createChooser(intent, "Select a File to Upload"),
                        66);
            }
        });
        // Publish sends status "completed" through bczsk(2), and save sends "saved" through
        // bczsk(1). Both run only after checkinput passes.
        fb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkinput()) {
                    bczsk(2);
                }
            }
        });
        bc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkinput()) {
                    bczsk(1);
                }
            }
        });
        zsfl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mValuePairDialog.setTitle("选择类型");
                mValuePairDialog.setChoiceMode(2);
                mValuePairDialog.setOptionData(types, zsfl);
            }
        });
        // Only the zsfl view is handled: the first selected name becomes zskBcParam.type, which
        // checkinput requires, and is shown in zsfl.
        mValuePairDialog.setSelectListener(new ValuePairSelectorDialog.OnSelectListener() {
            @Override
            public void onSelect(List<BaseObject> selected, View context, int type) {
                switch (context.getId()) {
                    case R.id.zsfl:
                        zskBcParam.type = selected.get(0).name;
                        zsfl.setText(selected.get(0).name);
                        break;
                }
            }
        });
    }

    /**
     * Compares the text layout's height with the visible height inside the compound padding. With
     * a layout height of 1000, a view height of 420 and padding of 10 at top and bottom, the
     * visible extent is 400 and the difference is 600, so at scrollY 0 the test 0 < 599 holds.
     * With 300 of content, the difference is -100 and at scrollY 0 both tests fail.
     */
    private boolean canVerticalScroll(EditText editText) {
        //滚动的距离
        int scrollY = editText.getScrollY();
        //控件内容的总高度
        int scrollRange = editText.getLayout().getHeight();
        //控件实际显示的高度
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();
        //控件内容总高度与实际显示高度的差值
        int scrollDifference = scrollRange - scrollExtent;

        if (scrollDifference == 0) {
            return false;
        }
        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }

    /**
     * 保存知识库
     */
    private void bczsk(int i) {
        if (i == 1) zskBcParam.status = "saved";
        else zskBcParam.status = "completed";
        zskBcParam.title = title1.getText().toString();
        LogUtil.i("wangbo", "neirong1=" + data.getText().toString());
        String neirong = data.getText().toString().replaceAll("\n", "<br/>");
        LogUtil.i("wangbo", "neirong=" + neirong);
        zskBcParam.content = neirong;
        // Rebuilt on each call, so submitting twice does not duplicate the attachments.
        zskBcParam.accessories = new ArrayList<>();
        for (int k = 0; k < spaths.size(); k++) {
            Access access = new Access();
            access.url = spaths.get(k);
            String name = wpaths.get(k);
            // The name is the text after the last '/', and the ext is the text after the last '.':
            // "/sdcard/Download/report.pdf" gives "report.pdf" and "pdf". A path with no dot puts
            // the whole path in ext.
            access.name = name.substring(name.lastIndexOf("/") + 1, name.length());
            access.ext = name.substring(name.lastIndexOf(".") + 1, name.length());
            zskBcParam.accessories.add(access);
        }
        showProgressDialog();
        helpRequest.bczsk(zskBcParam, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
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
            public void onFailure(Call call, IOException throwable) {
                hideProgressDialog();
            }
        });
    }

    /**
     * Checks the title, then the body, then the type, and stops at the first empty one with a
     * toast. The type can only be set through the picker dialog.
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

    /**
     * 获取知识库分类设置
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
                        for (String s : response.result.knowledge_types) {
                            BaseObject baseObject = new BaseObject(1, s, s);
                            types.add(baseObject);
                        }
                    } else {
                        for (String s : response.result.question_types) {
                            BaseObject baseObject = new BaseObject(1, s, s);
                            types.add(baseObject);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException throwable) {
                hideProgressDialog();
            }
        });
    }

    /**
     * list附件
     */
    class WenjianAdapter extends BaseListAdapter<String> {
        private ViewHolder viewHolder;

        public WenjianAdapter(Context mContext, List<String> mDatas) {
            super(mContext, mDatas);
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
            String content = mDatas.get(position);
            LogUtil.i("wangbo", "name=" + content);
            String name = content.substring(content.lastIndexOf("/") + 1, content.length());
            viewHolder.name.setText(name);
            // The extension is compared case-sensitively, so "PDF" or "Doc" falls through to the
            // generic icon.
            String kuozhan = content.substring(content.lastIndexOf(".") + 1, content.length());
            if (TextUtils.equals(kuozhan, "doc")) {
                Glide.with(ZskFbActivity.this).load(R.mipmap.doc).into(viewHolder.image);
            } else if (TextUtils.equals(kuozhan, "docx")) {
                Glide.with(ZskFbActivity.this).load(R.mipmap.docx).into(viewHolder.image);
            } else if (TextUtils.equals(kuozhan, "pdf")) {
                Glide.with(ZskFbActivity.this).load(R.mipmap.pdf).into(viewHolder.image);
            } else if (TextUtils.equals(kuozhan, "ppt")) {
                Glide.with(ZskFbActivity.this).load(R.mipmap.ppt).into(viewHolder.image);
            } else if (TextUtils.equals(kuozhan, "rar")) {
                Glide.with(ZskFbActivity.this).load(R.mipmap.rar).into(viewHolder.image);
            } else if (TextUtils.equals(kuozhan, "txt")) {
                Glide.with(ZskFbActivity.this).load(R.mipmap.txt).into(viewHolder.image);
            } else if (TextUtils.equals(kuozhan, "xls")) {
                Glide.with(ZskFbActivity.this).load(R.mipmap.xls).into(viewHolder.image);
            } else if (TextUtils.equals(kuozhan, "xlsx")) {
                Glide.with(ZskFbActivity.this).load(R.mipmap.xlsx).into(viewHolder.image);
            } else if (TextUtils.equals(kuozhan, "zip")) {
                Glide.with(ZskFbActivity.this).load(R.mipmap.zip).into(viewHolder.image);
            } else {
                Glide.with(ZskFbActivity.this).load(R.mipmap.wendang).into(viewHolder.image);
            }
            viewHolder.name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
            viewHolder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Uses the position captured when the row was bound. Removing at that index
                    // from both lists keeps them aligned, and notifyDataSetChanged rebinds the
                    // rows so the later positions are captured again.
                    wpaths.remove(position);
                    spaths.remove(position);
                    notifyDataSetChanged();
                }
            });
            return convertView;
        }

        @Override
        public void updateUI(int position) {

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
     * 列表
     */
    class ListAdapter extends BaseListAdapter<ZskListEntity.Data> {
        private ViewHolder viewHolder;

        public ListAdapter(Context mContext, List<ZskListEntity.Data> mDatas) {
            super(mContext, mDatas);
        }

        @Override
        public void updateUI(int position) {
            this.mPosition = position;
            notifyDataSetChanged();
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_zsk_fb, null);
                viewHolder = new ViewHolder();
                x.view().inject(viewHolder, convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.name.setText(mDatas.get(position).title);
            viewHolder.time.setText("最后保存时间：" + mDatas.get(position).created_at);
            viewHolder.sc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteZsk(mDatas.get(position).id);
                }
            });
            viewHolder.fb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fbZsk(mDatas.get(position).id);
                }
            });
            viewHolder.bj.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens ZskBjActivity with the draft id and the mode. Request code 10 makes
                    // onActivityResult reload the list from page 1 on return.
                    Intent intent = new Intent(mContext, ZskBjActivity.class);
                    intent.putExtra("id", mDatas.get(position).id);
                    intent.putExtra("index", index);
                    startActivityForResult(intent, 10);
                }
            });

            return convertView;
        }

        class ViewHolder {
            @ViewInject(R.id.name)
            TextView name;
            @ViewInject(R.id.time)
            TextView time;
            @ViewInject(R.id.sc)
            TextView sc;
            @ViewInject(R.id.bj)
            TextView bj;
            @ViewInject(R.id.fb)
            TextView fb;
        }
    }
}
