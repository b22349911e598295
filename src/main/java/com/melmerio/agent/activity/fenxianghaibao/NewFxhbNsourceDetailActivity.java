/*
 * Builds a shareable poster for a new-house project and sends it to WeChat as an image. init reads
 * the intent and calls gethb, which fetches poster templates. initHbData turns the selected
 * template's params into TextViews and ImageViews over frame1, and initRecyclerView lists the
 * templates and downloads the base image, which initPic then hands, with newData, to drawview1.
 * The edit fields, checkboxes and picture grid find overlay views through the tag strings "title",
 * "price", "room", "area" and "tjy" and through the images list. Sharing goes fx → shareOperation
 * → getShareInfo, which adds the server's code image, renders frame into a bitmap and sends it.
 */
package com.melmerio.agent.activity.fenxianghaibao;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.fenxianghaibao.entity.NewData;
import com.melmerio.agent.activity.newhouse.NewHouseSelectActivity;
import com.melmerio.agent.commons.CommonParameter;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.GetNewHouseList;
import com.melmerio.agent.entity.HbEntity;
import com.melmerio.agent.entity.HtNsData;
import com.melmerio.agent.entity.NewHouseDetail;
import com.melmerio.agent.entity.ShareEntity;
import com.melmerio.agent.entity.UrlEntity;
import com.melmerio.agent.entity.UserAvatar;
import com.melmerio.agent.entity.UserInfo;
import com.melmerio.agent.http.CommonRequest;
import com.melmerio.agent.http.HouseRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.http.ToolRequest;
import com.melmerio.agent.listener.DialogCallBack;
import com.melmerio.agent.utils.PictureUtils;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.widget.BaseQuickViewHolder;
import com.melmerio.agent.widget.CircleImageView;
import com.melmerio.agent.widget.NSourceDrawView1;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;

public class NewFxhbNsourceDetailActivity extends BaseActivity implements View.OnTouchListener{
    /**
     * Stays "暂无" until init (bz == 1) or onActivityResult sets a project name; reset and initData
     * copy it into ename.
     */
    private String title = "暂无";
    @ViewInject(R.id.frame)
    private FrameLayout frame;
    private CommonRequest commonRequest;
    /**
     * The five checkboxes each control one tagged overlay view: name → "title", price → "price",
     * area → "area", hx → "room", tjy → "tjy". Their listeners in registerEvents toggle
     * visibility, and initHbData and initData1 blank the text when a box is unchecked.
     */
    @ViewInject(R.id.name)
    private CheckBox name;
    @ViewInject(R.id.price)
    private CheckBox price;
    @ViewInject(R.id.area)
    private CheckBox area;
    @ViewInject(R.id.hx)
    private CheckBox hx;
    @ViewInject(R.id.tjy)
    private CheckBox tjy;
    /**
     * Null until initAdapter or initData1 runs with a non-empty urls list; initHbData and the grid
     * click listener read its isSelected flags to decide which pictures fill the template's image
     * slots.
     */
    private UrlGridviewApapter urlGridviewApapter;
    @ViewInject(R.id.avator)
    private CircleImageView iavator;
    @ViewInject(R.id.jjr)
    private TextView jjr;
    @ViewInject(R.id.phone)
    private TextView phone;
    @ViewInject(R.id.reset)
    private TextView reset;
    @ViewInject(R.id.mb)
    private TextView mb;
    @ViewInject(R.id.fmt)
    private TextView fmt;
    @ViewInject(R.id.wz)
    private TextView wz;
    /**
     * Filled by getUserAvatar from the user profile response and shown in jjr, phone and iavator.
     */
    private String avator, userphone, username;
    private HouseRequest mHouseRequest;
    private ShareEntity.DataBean shareBean;
    private String openId, bindUrl;
    /**
     * xbitmap holds the code image decoded from the share response's base64 text. bbitmap is the
     * template base image that DownloadImageTask1 downloads and initMb00 passes to drawview1.
     */
    private Bitmap xbitmap, bbitmap;
    @ViewInject(R.id.xbitmap)
    private CircleImageView ixbitmap;
    /**
     * Set by initHbData when the template has the matching param and cleared by initsj; hasTjy,
     * hasRoom and hasPrice decide whether the ltjy, lhx and lprice edit rows are shown.
     */
    private boolean hasTjy, hasArea, hasRoom, hasPrice;
    @ViewInject(R.id.gridview)
    private GridView gridview;
    /**
     * Gallery picture URLs: the "urls" intent extra in the bz == 1 path, or share_pics of the
     * project returned to onActivityResult.
     */
    private List<String> urls;
    /**
     * When false, tapping a template whose isVip is true shows a toast and leaves the selection
     * unchanged.
     */
    private boolean isvip;
    private File avatarFile;
    private HtNsData htData;
    /**
     * The share popup; dissmissShareWindow nulls it once it is dismissed, so a new one is built on
     * each share tap.
     */
    private PopupWindow popWindowShare;
    private String selUrl;
    @ViewInject(R.id.ename)
    private EditText ename;
    @ViewInject(R.id.ehx)
    private EditText ehx;
    @ViewInject(R.id.earea)
    private EditText earea;
    @ViewInject(R.id.etjy)
    private EditText etjy;
    @ViewInject(R.id.eprice)
    private EditText eprice;
    private String stitle;
    private String avatarFileDir = CommonParameter.AVATAR_DIR;
    private String avatarFileName = "code.png";
    /**
     * index starts from the intent and is overwritten with the tapped template position; tpnum and
     * imagenum are reset to 0 by initsj.
     */
    private int index = 0,tpnum,imagenum;
    @ViewInject(R.id.recyclerview)
    private RecyclerView recyclerview;
    private PhotoAdapter photoAdapter;
    /**
     * Template list response; its data list is also the PhotoAdapter's list, so is_selected
     * changes made in the click handler show in the recycler after setList.
     */
    private HbEntity hbEntity;
    /**
     * Starts as the intent "id" and becomes the uuid of the selected template; it is sent to
     * getHbDetail and to postHouseShareStatic.
     */
    private String pid;
    /**
     * bz is read from the intent; 1 means the house detail was passed in.
     */
    private int bz=0,mHouseId;
    @ViewInject(R.id.fx)
    private TextView fx;
    private ToolRequest toolRequest;
    @ViewInject(R.id.lhx)
    private LinearLayout lhx;
    @ViewInject(R.id.lprice)
    private LinearLayout lprice;
    /**
     * Display density captured in gethb. Template font sizes are divided by it before setTextSize,
     * which takes sp: font_size 36 at density 3.0 gives 12sp, which is 36 px at the default font
     * scale.
     */
    private float fDesinity=0;
    /**
     * The first template in hbEntity.data with is_selected set, or null when none is;
     * initRecyclerView downloads its base_image.
     */
    private HbEntity.Data selHbEntity=null;
    /**
     * Positions, sizes, colours and texts of the current template, rebuilt on each initHbData
     * call; the layout listeners read its coordinates and initMb00 hands it to drawview1.
     */
    private NewData newData;
    @ViewInject(R.id.frame1)
    private FrameLayout frame1;
    /**
     * wordtvs, sourcetvs, stikers and images hold every view initHbData added to frame1, so initsj
     * can remove them before the next template is drawn.
     */
    private List<TextView> wordtvs;
    private List<TextView> sourcetvs;
    private List<ImageView> stikers;
    private List<ImageView> images;
    private boolean allhouseinfo = false;
    private String communityId;
    /**
     * Becomes true once a project is picked in onActivityResult. From then on, with bz == 0,
     * initHbData keeps the title, price and room text typed in the edit fields instead of
     * overwriting them with the template's default text.
     */
    private boolean hasrequest=false;
    /**
     * Raw screen coordinates of the previous touch event; onTouch computes each move's delta from
     * them.
     */
    private int lastX;
    private int lastY;
    /**
     * Right and bottom bounds that onTouch clamps a dragged view to.
     */
    private int screenWidth;
    private int screenHeight;
    /**
     * txtmsg is the server hint shown in the share popup. sprice, area1 and roomtype are the
     * project values with units appended, which reset and initData put back into the edit fields.
     */
    private String txtmsg,sprice,area1,roomtype;
    @ViewInject(R.id.drawview1)
    private NSourceDrawView1 drawview1;
    @ViewInject(R.id.lwz)
    private LinearLayout lwz;
    @ViewInject(R.id.lfmt)
    private LinearLayout lfmt;
    @ViewInject(R.id.lmb)
    private LinearLayout lmb;
    @ViewInject(R.id.ltjy)
    private LinearLayout ltjy;
    /**
     * Template category sent to getHbDetail; only the bz == 1 branch of init sets it, to
     * "source_new".
     */
    private String type;
    /**
     * Read by houseStaitc to choose between the sale and rent labels.
     */
    private String priceunit;
    private UserInfo userInfo;
    /**
     * Only onError acts: it hides the progress dialog and toasts the failure text with the
     * exception message. The other callbacks do nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA media) {
        }

        @Override
        public void onError(SHARE_MEDIA media, Throwable e) {
            hideProgressDialog();
            Toast.makeText(NewFxhbNsourceDetailActivity.this, "分享失败" + e.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA media) {
        }

        @Override
        public void onStart(SHARE_MEDIA media) {
        }
    };



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fxhb_nsouce_detail1);
    }

    @Override
    public void init() {
        // The request helpers are built before gethb and getUserAvatar run at the end of this
        // method, because both send requests through them.
        super.init();
        commonRequest = new CommonRequest(mContext);
        setTitleText("分享朋友圈");
        right.setVisibility(View.VISIBLE);
        right.setText("选择楼盘");
        index = getIntent().getIntExtra("index",0);
        isvip = getIntent().getBooleanExtra("vip",false);//是否是vip用户
        mHouseRequest = new HouseRequest(mContext);
        avatarFile = new File(avatarFileDir, avatarFileName);
        pid = getIntent().getStringExtra("id");
        toolRequest = new ToolRequest(mContext);
        // bz comes from the intent and decides whether project data arrived with it or must be
        // picked from the title-bar button.
        bz = getIntent().getIntExtra("bz", 0);
        userInfo = PreferenceUtils.readObjectConfig("user_info", mContext, UserInfo.class);
        // With bz == 1 the project comes from the intent, so the pick button is hidden. Units are
        // appended to the values, for example current_price 12000 becomes "12000元/m²" and
        // room_scope 3 becomes "3室".
        if (bz == 1) {
            stitle = "房源";
            urls = getIntent().getStringArrayListExtra("urls");
            right.setVisibility(View.GONE);
            NewHouseDetail.Data data = (NewHouseDetail.Data) getIntent().getSerializableExtra("data");
            // A null "data" extra returns here, so gethb and getUserAvatar are skipped as well and
            // the screen shows no template.
            if(data==null)
                return;
            title = data.title;
            sprice = data.current_price+"元/m²";//单价
            communityId = data.id;
            area1 = data.square_scope+"m²";//面积
            roomtype = data.room_scope+"室";//户型
            type = "source_new";
            // initAdapter must build the grid before the template response arrives, because
            // initHbData auto-selects grid pictures for the template's image slots.
            initData();//数据
            initAdapter();//选择图片初始化
            getWarnMsg();
        }
        // Runs for both bz values. With bz == 0 no project is set yet, so communityId stays null
        // until onActivityResult and the share button asks the user to pick a project.
        gethb();//获取海报
        getUserAvatar();
    }
    /**
     * 获取分享提示文案
     */
    private void getWarnMsg(){
        // Sends communityId with the "新房" category. On HTTP 200 with a non-empty message the text
        // is stored in txtmsg for the share popup; otherwise txtmsg keeps its earlier value and
        // the popup falls back to its default text.
        mHouseRequest.canAddCrm(communityId, "新房", BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onFailure(Call call, IOException e) {
            hideProgressDialog();
            }

            @Override
            public void onResponse(HttpResponse<BaseEntity> httpResponse) throws IOException { hideProgressDialog();
                if (httpResponse.response.code() == 200 ) {
                    if(!TextUtils.isEmpty(httpResponse.result.message)){
                        txtmsg = httpResponse.result.message;
                    }
                }
            }
        });
    }

    private void gethb(){
        // The dialog is hidden in both callbacks; no template views are built on failure or on a
        // null body.
        showProgressDialog();
        DisplayMetrics displayMetrics=getResources().getDisplayMetrics();
        // The density is sent as text, for example "2.75"; "258" and "460" match the dp size that
        // createBitmapFromView renders.
        String densityDpi=displayMetrics.density+"";
        fDesinity=displayMetrics.density;
        toolRequest.getHbDetail(pid,type,densityDpi,"258","460", HbEntity.class, new OkHttpCallback<HbEntity>(){
            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
            }

            @Override
            public void onResponse(HttpResponse<HbEntity> httpResponse) throws IOException {
                hideProgressDialog();
                if (httpResponse.response.code() == 200) {
                    hbEntity = httpResponse.result;
                    if(hbEntity==null)
                        return;
                    // initHbData must run before initRecyclerView because the latter downloads
                    // selHbEntity.base_image, which initHbData chooses.
                    initHbData();
                    initRecyclerView();
                }
            }
        });
    }

    /**
     * Rebuilds frame1 for the selected template. Each param becomes a view by sourceType. Text
     * views use WRAP_CONTENT and get a one-shot layout listener that places them once their width
     * is known: for "center" the left margin is x + w/2 − width/2, for example x 20, w 200 and
     * measured width 120 give 60; any other alignment uses x.
     */
    private void initHbData(){
        if(hbEntity!=null){
            // Stops at the first selected template and makes its uuid the pid sent with the share
            // statistics.
            for(HbEntity.Data data:hbEntity.data){
                if(data.is_selected){
                    selHbEntity = data;
                    pid = data.uuid;
                    break;
                }
            }
            newData = new NewData();
            // initsj must run after newData is created, because it assigns newData's word, sticker
            // and image lists and removes the old template's views.
            initsj();
            if(selHbEntity!=null&&selHbEntity.params!=null){
                for(HbEntity.Param param:selHbEntity.params){
                    NewData.Word word;
                    NewData.Sticker sticker;
                    TextView wordtv;
                    ImageView img;
                    // A photo slot at the template's exact pixel rectangle. It is stored in
                    // images, not in newData, so the grid and initData1 can later load gallery
                    // pictures into it in slot order.
                    if("source_image".equals(param.sourceType)){
                        sticker = new NewData.Sticker();
                        sticker.url = param.url;
                        sticker.tpx = param.x;
                        sticker.tpy = param.y;
                        sticker.tph = param.h;
                        sticker.tpw = param.w;
                        img = new ImageView(mContext);
                        img.setScaleType(android.widget.ImageView.ScaleType.FIT_XY);
                        // addView comes first because it gives the view FrameLayout.LayoutParams;
                        // before that getLayoutParams returns null and the cast below would have
                        // nothing to set.
                        frame1.addView(img);
                        if(images==null)
                            images = new ArrayList<>();
                        images.add(img);
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) img.getLayoutParams();
                        layoutParams.leftMargin = sticker.tpx;
                        layoutParams.topMargin = sticker.tpy;
                        layoutParams.width = sticker.tpw;
                        layoutParams.height = sticker.tph;
                        img.setLayoutParams(layoutParams);
                        Glide.with(mContext).load(PictureUtils.buildGlideUrl(sticker.url)).placeholder(R.mipmap.zhanweitu1).error(R.mipmap.zhanweitu1).into(img);
                    }

                    // The project name label, tagged "title" so the name checkbox and the ename
                    // watcher can find it.
                    if("community_title".equals(param.sourceType)){
                        newData.title = param.font_text;
                        newData.titlealign = param.textAlign;
                        newData.titlecolor = param.font_color;
                        newData.titlew = param.w;
                        // A font_size that does not parse leaves titlesize at whatever value
                        // newData already holds.
                        try {
                            newData.titlesize = Float.parseFloat(param.font_size);
                        }catch (Exception ex){}
                        newData.titlex = param.x;
                        newData.titley = param.y;
                        TextView tv = new TextView(mContext);
                        frame1.addView(tv);
                        if(sourcetvs==null)
                            sourcetvs = new ArrayList<>();
                        sourcetvs.add(tv);
                        tv.setTag("title");
                        String text = "";
                        // Text choice: with the box unchecked the label is empty. With bz == 0 and
                        // no project picked yet, the template text is copied into ename and used.
                        // In every other case the current ename text is used.
                        if(name.isChecked()) {
                            if (bz == 0){
                                if(!hasrequest){
                                    ename.setText(newData.title);
                                    text = newData.title;
                                }else{
                                    text = ename.getText().toString();
                                }
                            }else{
                                text = ename.getText().toString();
                            }
                        }
                        tv.setText(text);
                        tv.setTextSize(newData.titlesize / fDesinity);
                        // Color.parseColor expects a colour string such as "#RRGGBB" or
                        // "#AARRGGBB".
                        tv.setTextColor(Color.parseColor(newData.titlecolor));
                        tv.setTypeface(Typeface.DEFAULT_BOLD);
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) tv.getLayoutParams();
                        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        tv.setLayoutParams(layoutParams);
                        ViewTreeObserver viewTreeObserver = tv.getViewTreeObserver();
                        // The width is only known after layout, so the margin is set in this
                        // listener, which removes itself so that later layouts do not move the
                        // view again.
                        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                int width = tv.getWidth();
                                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) tv.getLayoutParams();
                                if("center".equals(newData.titlealign)){
                                    layoutParams.leftMargin = newData.titlex + newData.titlew/2 - width/2;
                                }else{
                                    layoutParams.leftMargin = newData.titlex;
                                }
                                layoutParams.topMargin = newData.titley;
                                tv.setLayoutParams(layoutParams);
                                tv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            }
                        });
                    }

                    // Price label, tagged "price"; it follows the same text rule as the title,
                    // using eprice and the price checkbox.
                    if("source_price".equals(param.sourceType)){
                        hasPrice = true;
                        newData.price = param.font_text;
                        newData.pricecolor = param.font_color;
                        newData.pricealign = param.textAlign;
                        newData.pricew = param.w;
                        try {
                            newData.pricesize = Float.parseFloat(param.font_size);
                        }catch (Exception ex){}
                        newData.pricex = param.x;
                        newData.pricey = param.y;
                        TextView tv = new TextView(mContext);
                        frame1.addView(tv);
                        if(sourcetvs==null)
                            sourcetvs = new ArrayList<>();
                        sourcetvs.add(tv);
                        tv.setTag("price");
                        String text = "";
                        // Same rule as the title: template text only when bz == 0 and no project
                        // has been picked yet, otherwise the eprice content, and empty when
                        // unchecked.
                        if(price.isChecked()){
                            if (bz == 0){
                                if(!hasrequest){
                                    eprice.setText(newData.price);
                                    text = newData.price;
                                }else{
                                    text = eprice.getText().toString();
                                }
                            }else{
                                text = eprice.getText().toString();
                            }
                        }
                        tv.setText(text);
                        tv.setTextSize(newData.pricesize / fDesinity);
                        tv.setTextColor(Color.parseColor(newData.pricecolor));
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) tv.getLayoutParams();
                        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        tv.setLayoutParams(layoutParams);
                        ViewTreeObserver viewTreeObserver = tv.getViewTreeObserver();
                        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                int width = tv.getWidth();
                                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) tv.getLayoutParams();
                                if ("center".equals(newData.pricealign)) {
                                    layoutParams.leftMargin = newData.pricex + newData.pricew / 2 - width / 2;
                                } else {
                                    layoutParams.leftMargin = newData.pricex;
                                }
                                layoutParams.topMargin = newData.pricey;
                                tv.setLayoutParams(layoutParams);
                                tv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            }
                        });
                    }

                    // House type label, tagged "room", driven by ehx and the hx checkbox.
                    if("house_type".equals(param.sourceType)){
                        hasRoom = true;
                        newData.hx = param.font_text;
                        newData.hxcolor = param.font_color;
                        newData.hxw = param.w;
                        newData.hxalign = param.textAlign;
                        try {
                            newData.hxsize = Float.parseFloat(param.font_size);
                        }catch (Exception ex){}
                        newData.hxx = param.x;
                        newData.hxy = param.y;
                        TextView tv = new TextView(mContext);
                        frame1.addView(tv);
                        if(sourcetvs==null)
                            sourcetvs = new ArrayList<>();
                        sourcetvs.add(tv);
                        tv.setTag("room");
                        String text = "";
                        if(hx.isChecked()){
                            if (bz == 0){
                                if(!hasrequest){
                                    ehx.setText(newData.hx);
                                    text = newData.hx;
                                }else{
                                    text = ehx.getText().toString();
                                }
                            }else{
                                text = ehx.getText().toString();
                            }
                        }
                        tv.setText(text);
                        tv.setTextSize(newData.hxsize / fDesinity);
                        tv.setTextColor(Color.parseColor(newData.hxcolor));
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) tv.getLayoutParams();
                        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        tv.setLayoutParams(layoutParams);
                        ViewTreeObserver viewTreeObserver = tv.getViewTreeObserver();
                        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                int width = tv.getWidth();
                                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) tv.getLayoutParams();
                                if ("center".equals(newData.hxalign)) {
                                    layoutParams.leftMargin = newData.hxx + newData.hxw / 2 - width / 2;
                                } else {
                                    layoutParams.leftMargin = newData.hxx;
                                }
                                layoutParams.topMargin = newData.hxy;
                                tv.setLayoutParams(layoutParams);
                                tv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            }
                        });
                    }

                    // Area label, tagged "area". Unlike the title, price and room labels, it
                    // ignores bz and hasrequest.
                    if("source_square".equals(param.sourceType)){
                        hasArea = true;
                        newData.mj = param.font_text;
                        newData.mjalign = param.textAlign;
                        newData.mjcolor = param.font_color;
                        try {
                            newData.mjsize = Float.parseFloat(param.font_size);
                        }catch (Exception ex){}
                        newData.mjx = param.x;
                        newData.mjy = param.y;
                        newData.mjw = param.w;
                        TextView tv = new TextView(mContext);
                        frame1.addView(tv);
                        if(sourcetvs==null)
                            sourcetvs = new ArrayList<>();
                        sourcetvs.add(tv);
                        tv.setTag("area");
                        String text="";
                        // When checked, earea's current text is kept. Only an empty earea is
                        // filled with the template text, so "95m²" typed earlier stays after a
                        // template switch.
                        if(area.isChecked()) {
                            text = earea.getText().toString();
                            if (TextUtils.isEmpty(earea.getText().toString())) {
                                earea.setText(newData.mj);
                                text = newData.mj;
                            }
                        }
                        tv.setText(text);
                        tv.setTextSize(newData.mjsize / fDesinity);
                        tv.setTextColor(Color.parseColor(newData.mjcolor));
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) tv.getLayoutParams();
                        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        tv.setLayoutParams(layoutParams);
                        ViewTreeObserver viewTreeObserver = tv.getViewTreeObserver();
                        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                int width = tv.getWidth();
                                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) tv.getLayoutParams();
                                if ("center".equals(newData.mjalign)) {
                                    layoutParams.leftMargin = newData.mjx + newData.mjw / 2 - width / 2;
                                } else {
                                    layoutParams.leftMargin = newData.mjx;
                                }
                                layoutParams.topMargin = newData.mjy;
                                tv.setLayoutParams(layoutParams);
                                tv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            }
                        });
                    }

                    // Recommend-word label, tagged "tjy". An empty or "0" font_text is replaced by
                    // the default slogan, and etjy is always overwritten with the result, so text
                    // typed into etjy is replaced when another template is chosen.
                    if("recommend_word".equals(param.sourceType)){
                        hasTjy = true;
                        newData.tjy = param.font_text;
                        if(TextUtils.isEmpty(param.font_text)||"0".equals(param.font_text)){
                            newData.tjy = "高端品质现房，闪耀面世";
                        }
                        newData.tjyalign = param.textAlign;
                        etjy.setText(newData.tjy);
                        newData.tjycolor = param.font_color;
                        try {
                            newData.tjysize = Float.parseFloat(param.font_size);
                        }catch (Exception ex){}
                        newData.tjyx = param.x;
                        newData.tjyy = param.y;
                        newData.tjyw = param.w;
                        TextView tv = new TextView(mContext);
                        frame1.addView(tv);
                        if(sourcetvs==null)
                            sourcetvs = new ArrayList<>();
                        sourcetvs.add(tv);
                        tv.setTag("tjy");
                        // With the tjy box unchecked the label starts empty even though etjy now
                        // holds the slogan.
                        tv.setText(tjy.isChecked()?etjy.getText().toString():"");
                        tv.setTextSize(newData.tjysize / fDesinity);
                        tv.setTextColor(Color.parseColor(newData.tjycolor));
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) tv.getLayoutParams();
                        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        tv.setLayoutParams(layoutParams);
                        ViewTreeObserver viewTreeObserver = tv.getViewTreeObserver();
                        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                int width = tv.getWidth();
                                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) tv.getLayoutParams();
                                if ("center".equals(newData.tjyalign)) {
                                    layoutParams.leftMargin = newData.tjyx + newData.tjyw / 2 - width / 2;
                                } else {
                                    layoutParams.leftMargin = newData.tjyx;
                                }
                                layoutParams.topMargin = newData.tjyy;
                                tv.setLayoutParams(layoutParams);
                                tv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            }
                        });
                    }

                    // Fixed poster text from the template. It carries no tag, so no checkbox or
                    // edit field changes it; it is also recorded in newData.words for drawview1.
                    if("post_words".equals(param.sourceType)){
                        word = new NewData.Word();
                        word.data = param.font_text;
                        word.datacolor = param.font_color;
                        try {
                            word.datasize = Float.parseFloat(param.font_size);
                        }catch (Exception ex){}
                        word.dataalign = param.textAlign;
                        word.datax = param.x;
                        word.datay = param.y;
                        word.dataw = param.w;
                        newData.words.add(word);
                        wordtv = new TextView(mContext);
                        frame1.addView(wordtv);
                        if(wordtvs==null)
                            wordtvs = new ArrayList<>();
                        wordtvs.add(wordtv);
                        wordtv.setText(word.data);
                        wordtv.setTextSize(word.datasize / fDesinity);
                        wordtv.setTextColor(Color.parseColor(word.datacolor));
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) wordtv.getLayoutParams();
                        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        wordtv.setLayoutParams(layoutParams);
                        ViewTreeObserver viewTreeObserver = wordtv.getViewTreeObserver();
                        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                int width = wordtv.getWidth();
                                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) wordtv.getLayoutParams();
                                if ("center".equals(word.dataalign)) {
                                    layoutParams.leftMargin = word.datax + word.dataw / 2 - width / 2;
                                } else {
                                    layoutParams.leftMargin = word.datax;
                                }
                                layoutParams.topMargin = word.datay;
                                wordtv.setLayoutParams(layoutParams);
                                wordtv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            }
                        });
                    }

                    // Decoration image from the template: placed like a source_image slot but
                    // recorded in newData.stickers and kept in stikers, and it always shows the
                    // template URL rather than a gallery picture.
                    if("sticker".equals(param.sourceType)){
                        sticker = new NewData.Sticker();
                        sticker.url = param.url;
                        sticker.tpx = param.x;
                        sticker.tpy = param.y;
                        sticker.tph = param.h;
                        sticker.tpw = param.w;
                        newData.stickers.add(sticker);
                        img = new ImageView(mContext);
                        frame1.addView(img);
                        if(stikers==null)
                            stikers = new ArrayList<>();
                        stikers.add(img);
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) img.getLayoutParams();
                        layoutParams.leftMargin = sticker.tpx;
                        layoutParams.topMargin = sticker.tpy;
                        layoutParams.width = sticker.tpw;
                        layoutParams.height = sticker.tph;
                        img.setLayoutParams(layoutParams);
                        Glide.with(mContext).load(PictureUtils.buildGlideUrl(sticker.url)).placeholder(R.mipmap.zhanweitu1).error(R.mipmap.zhanweitu1).into(img);
                    }
                }
            }
            // The edit rows appear only for fields this template contains; the flags were cleared
            // by initsj before the params were scanned.
            if(hasTjy){
                ltjy.setVisibility(View.VISIBLE);
            }else{
                ltjy.setVisibility(View.GONE);
            }
            if(hasRoom){
                lhx.setVisibility(View.VISIBLE);
            }else{
                lhx.setVisibility(View.GONE);
            }
            if(hasPrice){
                lprice.setVisibility(View.VISIBLE);
            }else{
                lprice.setVisibility(View.GONE);
            }

            // This selects as many of the first gallery pictures as the template has source_image
            // slots. For example, 2 slots select entries 0 and 1. Every other entry is cleared,
            // so earlier selections do not stay selected.
            if(urlGridviewApapter!=null&&urlGridviewApapter.getOptions()!=null&&urlGridviewApapter.getOptions().size()>0){
                //自动选择原来默认选中的图片，即为当前海报所需要的底图数量
                for(int i=0;i<urlGridviewApapter.getOptions().size();i++){
                    UrlEntity urlEntity = urlGridviewApapter.getOptions().get(i);
                    if(images!=null&&i<images.size()) {
                        urlEntity.isSelected = true;
                    }else{
                        urlEntity.isSelected = false;
                    }
                }
                urlGridviewApapter.notifyDataSetChanged();
                // The selected pictures are taken in list order and loaded into slots 0, 1, …;
                // selections beyond the slot count are skipped.
                if(urlGridviewApapter.getSelctOptions()!=null&&urlGridviewApapter.getSelctOptions().size()>0){
                    for(int i=0;i<urlGridviewApapter.getSelctOptions().size();i++){
                        UrlEntity urlEntity = urlGridviewApapter.getSelctOptions().get(i);
                        // images is non-null here: the loop above marks entries selected only when
                        // images exists, so an empty selection never reaches this get.
                        if(i<images.size()){
                            ImageView imageView = images.get(i);
                            Glide.with(mContext).load(PictureUtils.buildGlideUrl(urlEntity.url)).placeholder(R.mipmap.zhanweitu1).error(R.mipmap.zhanweitu1).into(imageView);
                        }
                    }
                }
            }
        }
    }

    /**
     * Clears everything the previous template added: removes each tracked view from frame1,
     * empties the tracking lists, gives newData fresh word, sticker and image lists, and resets
     * the field flags and counters. Without it, switching templates would stack old overlays under
     * the new ones.
     */
    private void initsj(){
        newData.words = new ArrayList<>();
        if(wordtvs!=null&&wordtvs.size()>0){
            for(TextView tv : wordtvs){
                frame1.removeView(tv);
            }
            wordtvs.clear();
        }
        if(sourcetvs!=null&&sourcetvs.size()>0){
            for(TextView tv:sourcetvs){
                frame1.removeView(tv);
            }
            sourcetvs.clear();
        }
        newData.stickers = new ArrayList<>();
        if(stikers!=null&&stikers.size()>0){
            for(ImageView ico : stikers){
                frame1.removeView(ico);
            }
            stikers.clear();
        }
        newData.images = new ArrayList<>();
        if(images!=null&&images.size()>0){
            for(ImageView img : images){
                frame1.removeView(img);
            }
            images.clear();
        }
        hasArea = false;
        hasPrice = false;
        hasRoom = false;
        hasTjy = false;
        tpnum = 0;
        imagenum = 0;
    }

    private void getUserAvatar(){
        // On HTTP 200 with a body, fills the broker name, phone and avatar; the avatar falls back
        // to R.mipmap.avator if loading fails.
        commonRequest.getUserAvatar(UserAvatar.class, new OkHttpCallback<UserAvatar>() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Only the network-unavailable message is shown; any other failure passes an empty
                // string to AlertToast.
                AlertToast("网络不可用,请检查网络".equals(e.getMessage())?e.getMessage():"");
            }

            @Override
            public void onResponse(HttpResponse<UserAvatar> httpResponse) {
                if ((httpResponse.response.code() == 200)&&(httpResponse.result!=null)) {
                    username = httpResponse.result.name;
                    avator = httpResponse.result.avatar;
                    userphone = httpResponse.result.mobile;
                    jjr.setText(username);
                    phone.setText(userphone);
                    Glide.with(mContext).load(PictureUtils.buildGlideUrl(avator)).error(R.mipmap.avator).into(iavator);
                }
            }
        });
    }

    /**
     * An empty index sends to a WeChat chat and any other value, such as "pyq", to the timeline.
     * The flow decodes the server's code image into ixbitmap, renders frame into a bitmap, sends
     * it, records the share and closes the popup.
     */
    private void getShareInfo(final String index) {
        showProgressDialog();
        // The user id defaults to 0 when none is stored.
        int uid = PreferenceUtils.readIntConfig("userid", mContext, 0);
        // The share button already refuses to open the popup without a project, so this return
        // only matters for other callers.
        if (TextUtils.isEmpty(communityId)) {
            return;
        }
        mHouseRequest.getNhShareInfo(communityId, uid, ShareEntity.class, new OkHttpCallback<ShareEntity>() {
            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                AlertToast("分享失败");
            }

            @Override
            public void onResponse(HttpResponse<ShareEntity> httpResponse) throws IOException {
                hideProgressDialog();
                if (httpResponse.response.code() == 200) {
                    shareBean = httpResponse.result.data;
                    if (shareBean == null)
                        return;
                    openId = shareBean.mnp_openid;
                    bindUrl = shareBean.mnp_bind_url;
                    xbitmap = stringtoBitmap(shareBean.mnpImageCode);
                    // The code image must be set before the capture below so that it appears in
                    // the shared poster.
                    ixbitmap.setImageBitmap(xbitmap);
                    // The capture forces frame to the 258×460 dp size; requestLayout and
                    // invalidate then let it lay out again for the screen.
                    Bitmap shareBitmap = createBitmapFromView(frame);
                    frame.requestLayout();
                    frame.invalidate();
                    IWXAPI wxapi = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID");
                    WXImageObject mBitmap = new WXImageObject(shareBitmap);
                    WXMediaMessage msg = new WXMediaMessage();
                    msg.mediaObject = mBitmap;
                    SendMessageToWX.Req msgreq = new SendMessageToWX.Req();
                    msgreq.message = msg;
                    // Chooses the chat or the timeline scene from index.
                    if(TextUtils.isEmpty(index)){
                        msgreq.scene = SendMessageToWX.Req.WXSceneSession;
                    }else{
                        msgreq.scene = SendMessageToWX.Req.WXSceneTimeline;
                    }
                    wxapi.sendReq(msgreq);
                    houseStaitc();
                    dissmissShareWindow();
                }
            }
        });

    }

    /**
     * Shows the templates in a horizontal list scrolled to the selected one and starts downloading
     * its base image. A tap checks VIP access, marks only the tapped template selected, rebuilds
     * the overlays and downloads the new base image; initPic then redraws once it arrives.
     */
    private void initRecyclerView() {
        recyclerview.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerview.setLayoutManager(linearLayoutManager);
        photoAdapter = new PhotoAdapter(R.layout.item_share_imge2, hbEntity.data);
        recyclerview.setAdapter(photoAdapter);
        for (int i = 0; i < hbEntity.data.size(); i++) {
            if (hbEntity.data.get(i).is_selected) {
                recyclerview.scrollToPosition(i);
                break;
            }
        }
        showProgressDialog();
        // The dialog shown here is hidden in DownloadImageTask1.onPostExecute.
        new DownloadImageTask1().execute(selHbEntity.base_image);
        photoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (hbEntity.data == null || hbEntity.data.size() <= 0)
                    return;
                // Non-VIP users cannot pick VIP templates; the current template stays selected.
                if (!isvip) {//当前用户是普通用户
                    if (hbEntity.data.get(position).isVip) {//选择的是vip海报
                        AlertToast("请先开通海报会员");
                        return;
                    }
                }
                HbEntity.Data item = hbEntity.data.get(position);
                // Exactly one template is left selected, so initHbData finds the tapped one.
                for (HbEntity.Data entity : hbEntity.data) {
                    entity.is_selected = false;
                }
                item.is_selected = true;
                pid = item.uuid;
                photoAdapter.setList(hbEntity.data);
                // Overlays are rebuilt at once from the template params, while the base image
                // arrives later through the task.
                initHbData();
                index = position;
                showProgressDialog();
                new DownloadImageTask1().execute(hbEntity.data.get(position).base_image);
            }
        });
    }

    /**
     * Downloads one image off the main thread; onPostExecute runs on the main thread, stores the
     * bitmap and redraws the poster.
     */
    private class DownloadImageTask1 extends AsyncTask<String, Void, Drawable> {
        @Override
        protected Drawable doInBackground(String... urls) {
            return loadImageFromNetwork(urls[0]);
        }

        @Override
        protected void onPostExecute(Drawable result) {
            hideProgressDialog();
            // A failed download gives null here, so initMb00 keeps drawview1's previous base image
            // and updates only the text data.
            bbitmap = drawableToBitamp(result);
            initPic();
        }
    }

    /**
     * Expects a BitmapDrawable; a null drawable yields null.
     */
    private Bitmap drawableToBitamp(Drawable drawable) {
        BitmapDrawable bd = (BitmapDrawable) drawable;
        if (bd == null)
            return null;
        Bitmap bitmap = bd.getBitmap();
        return bitmap;
    }

    /**
     * Drags the touched view by the finger's movement, keeping it inside 0…screenWidth and
     * 0…screenHeight. For example, left 50, width 100 and dx −80 give left −30, which is clamped
     * to left 0 and right 100. Returning true consumes the event so that move events keep
     * arriving.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used because the view itself moves; coordinates
                // relative to the view would shift under the finger.
                lastX = (int) motionEvent.getRawX();
                lastY = (int) motionEvent.getRawY();
                 break;
            case MotionEvent.ACTION_MOVE:
                // 计算手指移动了多少
                int dx = (int) motionEvent.getRawX() - lastX;
                int dy = (int) motionEvent.getRawY() - lastY;

                // 计算控件的左上右下坐标
                int left = view.getLeft() + dx;
                int top = view.getTop() + dy;
                int right = view.getRight() + dx;
                int bottom = view.getBottom() + dy;

                System.out.println("left:" + left);
                System.out.println("top:" + top);
                System.out.println("right:" + right);
                System.out.println("bottom:" + bottom);

                // 边界监测
                if (left < 0) {
                    // Each clamp keeps the width or height unchanged by recomputing the opposite
                    // edge.
                    left = 0;
                    right = left + view.getWidth();
                }
                if (right > screenWidth) {
                    right = screenWidth;
                    left = right - view.getWidth();
                }
                if (top < 0) {
                    top = 0;
                    bottom = top + view.getHeight();
                }

                if (bottom > screenHeight) {
                    bottom = screenHeight;
                    top = bottom - view.getHeight();
                }
                view.layout(left, top, right, bottom);
                // 重新得到手指的位置
                lastX = (int) motionEvent.getRawX();
                lastY = (int) motionEvent.getRawY();
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Called from DownloadImageTask1.doInBackground, off the main thread. The stream is closed by
     * try-with-resources; an IOException is logged and null is returned.
     */
    private Drawable loadImageFromNetwork(String imageUrl){
        Drawable drawable = null;
        try {
            try (java.io.InputStream is = new java.net.URL(imageUrl).openStream()) {
                drawable = Drawable.createFromStream(is, "image.jpg");
            }
        }catch (IOException e){
            Log.d("test", e.getMessage());
        }
        return drawable;
    }

    /**
     * Same request as getShareInfo but it does not share: it only refreshes the code image and
     * redraws the poster through initPic.
     */
    private void getShareInfo1(){
        showProgressDialog();
        int uid = PreferenceUtils.readIntConfig("userid", mContext, 0);
        mHouseRequest.getNhShareInfo(communityId, uid, ShareEntity.class, new OkHttpCallback<ShareEntity>() {
            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
            }

            @Override
            public void onResponse(HttpResponse<ShareEntity> httpResponse) throws IOException {
                hideProgressDialog();
                if(httpResponse.response.code()==200) {
                    shareBean = httpResponse.result.data;
                    if(shareBean==null)
                        return;
                    openId = shareBean.mnp_openid;
                    bindUrl = shareBean.mnp_bind_url;
                    xbitmap = stringtoBitmap(shareBean.mnpImageCode);
                    ixbitmap.setImageBitmap(xbitmap);
                    initPic();
                }
            }
        });
    }



    /**
     * Request code 2 comes from the title-bar pick button, and result code 1 carries the chosen
     * project. The project values replace the edit fields, hasrequest switches initHbData to user
     * text, and initData1 rebuilds the gallery for the current template's slots. The template
     * itself is not fetched again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 2) {
            dismissInputMethod();
            if (resultCode == 1) {
                GetNewHouseList.Data data = (GetNewHouseList.Data) intent.getSerializableExtra("data");
                if (data != null) {
                    title = data.title;
                    sprice = data.current_price+"元/m²";//单价
                    area1 = data.square_scope+"m²";//面积
                    roomtype = data.room_scope+"室";//户型
                    communityId = data.id;
                    // The project's share pictures replace the gallery list used by initData1.
                    urls = data.share_pics;
                    hasrequest = true;
                    initData();//数据
                    initData1();
                    getWarnMsg();
                }
            }
        }
    }

    /**
     * Builds the gallery with no pictures selected; a null or empty list leaves any existing
     * adapter in place.
     */
    private void initAdapter(){
        if(urls!=null&&urls.size()>0){
            List<UrlEntity> urlEntities = new ArrayList<>();
            int size = urls.size();
            for(int i=0;i<size;i++){
                UrlEntity entity = new UrlEntity();
                entity.url = urls.get(i);
                urlEntities.add(entity);
            }
            urlGridviewApapter = new UrlGridviewApapter(mContext,urlEntities);
            gridview.setAdapter(urlGridviewApapter);
        }
    }

    /**
     * Like initAdapter, but preselects the first images.size() pictures and loads them into the
     * slots; 3 URLs and 2 slots select entries 0 and 1. It then resets each tagged label from its
     * edit field, or empty when unchecked, and re-centers it after the next layout because its
     * width may have changed.
     */
    private void initData1(){
        if(urls!=null&&urls.size()>0){
            List<UrlEntity> urlEntities = new ArrayList<>();
            int size = urls.size();
            for(int i=0;i<size;i++){
                UrlEntity entity = new UrlEntity();
                entity.url = urls.get(i);
                if(images!=null&&i<images.size()) {
                    entity.isSelected = true;
                    ImageView imageView = images.get(i);
                    Glide.with(mContext).load(PictureUtils.buildGlideUrl(entity.url)).placeholder(R.mipmap.zhanweitu1).error(R.mipmap.zhanweitu1).into(imageView);
                }
                urlEntities.add(entity);
            }
            urlGridviewApapter = new UrlGridviewApapter(mContext,urlEntities);
            gridview.setAdapter(urlGridviewApapter);
        }
        if(sourcetvs!=null&&sourcetvs.size()>0){
            for (TextView tv :sourcetvs){
                String tag = (String)tv.getTag();
                if("title".equals(tag)){
                    tv.setText(name.isChecked()?ename.getText().toString():"");
                    tv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            int width = tv.getWidth();
                            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) tv.getLayoutParams();
                            if("center".equals(newData.titlealign)){
                                layoutParams.leftMargin = newData.titlex + newData.titlew/2 - width/2;
                            }else{
                                layoutParams.leftMargin = newData.titlex;
                            }
                            layoutParams.topMargin = newData.titley;
                            tv.setLayoutParams(layoutParams);
                            tv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    });
                }else if("price".equals(tag)){
                    tv.setText(price.isChecked()?eprice.getText().toString():"");
                    tv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            int width = tv.getWidth();
                            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) tv.getLayoutParams();
                            if ("center".equals(newData.pricealign)) {
                                layoutParams.leftMargin = newData.pricex + newData.pricew / 2 - width / 2;
                            } else {
                                layoutParams.leftMargin = newData.pricex;
                            }
                            layoutParams.topMargin = newData.pricey;
                            tv.setLayoutParams(layoutParams);
                            tv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    });
                }else if("room".equals(tag)){
                    tv.setText(hx.isChecked()?ehx.getText().toString():"");
                    tv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            int width = tv.getWidth();
                            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) tv.getLayoutParams();
                            if ("center".equals(newData.hxalign)) {
                                layoutParams.leftMargin = newData.hxx + newData.hxw / 2 - width / 2;
                            } else {
                                layoutParams.leftMargin = newData.hxx;
                            }
                            layoutParams.topMargin = newData.hxy;
                            tv.setLayoutParams(layoutParams);
                            tv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    });
                }else if("area".equals(tag)){
                    tv.setText(area.isChecked()?earea.getText().toString():"");
                    tv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            int width = tv.getWidth();
                            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) tv.getLayoutParams();
                            if ("center".equals(newData.mjalign)) {
                                layoutParams.leftMargin = newData.mjx + newData.mjw / 2 - width / 2;
                            } else {
                                layoutParams.leftMargin = newData.mjx;
                            }
                            layoutParams.topMargin = newData.mjy;
                            tv.setLayoutParams(layoutParams);
                            tv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    });
                }else if("tjy".equals(tag)){
                    tv.setText(tjy.isChecked()?etjy.getText().toString():"");
                    tv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            int width = tv.getWidth();
                            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) tv.getLayoutParams();
                            if ("center".equals(newData.tjyalign)) {
                                layoutParams.leftMargin = newData.tjyx + newData.tjyw / 2 - width / 2;
                            } else {
                                layoutParams.leftMargin = newData.tjyx;
                            }
                            layoutParams.topMargin = newData.tjyy;
                            tv.setLayoutParams(layoutParams);
                            tv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    });
                }
            }
        }
    }


    @Override
    public void registerEvents() {
        super.registerEvents();
        // Opens the project picker with request code 2, which onActivityResult handles.
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NewFxhbNsourceDetailActivity.this, NewHouseSelectActivity.class);
                intent.putExtra("single","single");
                startActivityForResult(intent, 2);
            }
        });
        // Restores the project values and the default slogan. The TextWatchers copy each value
        // onto its label, and the checkbox listeners make the labels visible again.
        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ename.setText(title);
                eprice.setText(sprice);
                earea.setText(area1);
                ehx.setText(roomtype);
                etjy.setText("高端品质现房，闪耀面世");
                name.setChecked(true);
                price.setChecked(true);
                area.setChecked(true);
                hx.setChecked(true);
            }
        });

        // Tapping an unselected picture clears the first selected entry in list order and selects
        // the tapped one, so the count stays the same: with {0, 1} selected, tapping 3 gives {1,
        // 3}. Tapping a selected picture changes nothing. The selected pictures are then reloaded
        // into the slots in order.
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                UrlEntity entity = urlGridviewApapter.getSelct(i);
                if(!entity.isSelected){
                    for(UrlEntity urlEntity:urlGridviewApapter.getOptions()){
                        if(urlEntity.isSelected){
                            urlEntity.isSelected = false;
                            break;
                        }
                    }
                    entity.isSelected=true;
                    urlGridviewApapter.notifyDataSetChanged();
                }
                if(urlGridviewApapter.getSelctOptions()!=null&&urlGridviewApapter.getSelctOptions().size()>0){
                    for(int j=0;j<urlGridviewApapter.getSelctOptions().size();j++){
                        UrlEntity urlEntity = urlGridviewApapter.getSelctOptions().get(j);
                        if(images!=null&&j<images.size()){
                            ImageView imageView = images.get(j);
                            Glide.with(mContext).load(PictureUtils.buildGlideUrl(urlEntity.url)).placeholder(R.mipmap.zhanweitu1).error(R.mipmap.zhanweitu1).into(imageView);
                        }
                    }
                }
            }
        });
        // Each checkbox listener finds the first label with its tag and shows or hides it, then
        // returns.
        name.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(sourcetvs!=null&&sourcetvs.size()>0){
                    for(TextView tv:sourcetvs){
                        String flag = (String)tv.getTag();
                        if("title".equals(flag)){
                            if(b){
                                tv.setVisibility(View.VISIBLE);
                            }else{
                                tv.setVisibility(View.GONE);
                            }
                            return;
                        }
                    }
                }
            }
        });

        price.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(sourcetvs!=null&&sourcetvs.size()>0){
                    for(TextView tv:sourcetvs){
                        String flag = (String)tv.getTag();
                        if("price".equals(flag)){
                            if(b){
                                tv.setVisibility(View.VISIBLE);
                            }else{
                                tv.setVisibility(View.GONE);
                            }
                            return;
                        }
                    }
                }
            }
        });
        hx.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(sourcetvs!=null&&sourcetvs.size()>0){
                    for(TextView tv:sourcetvs){
                        String flag = (String)tv.getTag();
                        if("room".equals(flag)){
                            if(b){
                                tv.setVisibility(View.VISIBLE);
                            }else{
                                tv.setVisibility(View.GONE);
                            }
                            return;
                        }
                    }
                }
            }
        });
        area.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(sourcetvs!=null&&sourcetvs.size()>0){
                    for(TextView tv:sourcetvs){
                        String flag = (String)tv.getTag();
                        if("area".equals(flag)){
                            if(b){
                                tv.setVisibility(View.VISIBLE);
                            }else{
                                tv.setVisibility(View.GONE);
                            }
                            return;
                        }
                    }
                }
            }
        });
        tjy.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(sourcetvs!=null&&sourcetvs.size()>0){
                    for(TextView tv:sourcetvs){
                        String flag = (String)tv.getTag();
                        if("tjy".equals(flag)){
                            if(b){
                                tv.setVisibility(View.VISIBLE);
                            }else{
                                tv.setVisibility(View.GONE);
                            }
                            return;
                        }
                    }
                }
            }
        });
        // Each watcher copies the new text to every label with its tag, whether or not the
        // checkbox is ticked; a hidden label therefore shows the latest text when it is ticked
        // again.
        ename.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if(sourcetvs!=null&&sourcetvs.size()>0){
                    for(TextView tv:sourcetvs){
                        String flag = (String)tv.getTag();
                        if("title".equals(flag)){
                            tv.setText(editable.toString());
                        }
                    }
                }
            }
        });
        ehx.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if(sourcetvs!=null&&sourcetvs.size()>0){
                    for(TextView tv:sourcetvs){
                        String flag = (String)tv.getTag();
                        if("room".equals(flag)){
                            tv.setText(editable.toString());
                        }
                    }
                }
            }
        });
        earea.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if(sourcetvs!=null&&sourcetvs.size()>0){
                    for(TextView tv:sourcetvs){
                        String flag = (String)tv.getTag();
                        if("area".equals(flag)){
                            tv.setText(editable.toString());
                        }
                    }
                }
            }
        });
        etjy.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if(sourcetvs!=null&&sourcetvs.size()>0){
                    for(TextView tv:sourcetvs){
                        String flag = (String)tv.getTag();
                        if("tjy".equals(flag)){
                            tv.setText(editable.toString());
                        }
                    }
                }
            }
        });
        eprice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if(sourcetvs!=null&&sourcetvs.size()>0){
                    for(TextView tv:sourcetvs){
                        String flag = (String)tv.getTag();
                        if("price".equals(flag)){
                            tv.setText(editable.toString());
                        }
                    }
                }
            }
        });
        // mb, fmt and wz act as tabs: the tapped label gets the highlight colour and only its
        // panel (lmb, lfmt or lwz) is shown.
        mb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mb.setTextColor(getResources().getColor(R.color.dhzjcolor));
                fmt.setTextColor(getResources().getColor(R.color.grayfont2));
                wz.setTextColor(getResources().getColor(R.color.grayfont2));
                lmb.setVisibility(View.VISIBLE);
                lfmt.setVisibility(View.GONE);
                lwz.setVisibility(View.GONE);

            }
        });
        fmt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mb.setTextColor(getResources().getColor(R.color.grayfont2));
                fmt.setTextColor(getResources().getColor(R.color.dhzjcolor));
                wz.setTextColor(getResources().getColor(R.color.grayfont2));
                lmb.setVisibility(View.GONE);
                lfmt.setVisibility(View.VISIBLE);
                lwz.setVisibility(View.GONE);
            }
        });
        wz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mb.setTextColor(getResources().getColor(R.color.grayfont2));
                fmt.setTextColor(getResources().getColor(R.color.grayfont2));
                wz.setTextColor(getResources().getColor(R.color.dhzjcolor));
                lmb.setVisibility(View.GONE);
                lfmt.setVisibility(View.GONE);
                lwz.setVisibility(View.VISIBLE);
            }
        });

        // Sharing needs communityId, which is set from the intent data or the picked project.
        fx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(TextUtils.isEmpty(communityId)){
                    AlertToast("请点击右上角选择楼盘");
                    return;
                }
                shareOperation();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Called after each base-image download and after getShareInfo1.
     */
    public void initPic() {
        initMb00();
    }

    private void initMb00() {

        // A null bbitmap keeps the image drawview1 already has; newData is always passed.
        if(bbitmap!=null){
            drawview1.setBBitmap(bbitmap);
        }
        drawview1.setHtData(newData);
    }

    /**
     * The content is set after show(), since the dialog builds its own content when shown. The
     * positive button dismisses and calls back with ("", null); the negative button only
     * dismisses.
     */
    public void showCustomDialog1(Context context, String message, final DialogCallBack mDialogCallback) {
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setCancelable(true);
        final AlertDialog dialog = alertDialogBuilder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_picture);
        window.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_transparent));
        TextView tv = window.findViewById(R.id.message1);
        Button negativeButton = window.findViewById(R.id.negativeButton);
        final Button positiveButton = window.findViewById(R.id.positiveButton);
        positiveButton.setText("去开通");
        tv.setText(message);
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                mDialogCallback.callBack("", null);
            }
        });
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }


    private void dissmissShareWindow() {
        // Dismisses only a popup that is showing, and drops the reference so shareOperation builds
        // a new one.
        if (popWindowShare != null && popWindowShare.isShowing()) {
            popWindowShare.dismiss();
            popWindowShare = null;
        }
    }

    /**
     * Closes any open popup, then shows a full-width popup at the bottom with chat and timeline
     * buttons and the server hint, or the default hint when txtmsg is empty. Tapping the blank
     * area closes it.
     */
    private void shareOperation() {
        dissmissShareWindow();
        View view = View.inflate(this, R.layout.popwindow_fxhb, null);
        TextView wx = (TextView) view.findViewById(R.id.wx);
        TextView pyq = (TextView) view.findViewById(R.id.pyq);
        TextView txt = (TextView) view.findViewById(R.id.txt);
        if(!TextUtils.isEmpty(txtmsg)){
            txt.setText(txtmsg);
        }else{
            txt.setText("房源分享后即自动加入个人网店");
        }
        View blank = view.findViewById(R.id.blank);
        wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getShareInfo("");
            }
        });
        pyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getShareInfo("pyq");
            }
        });
        view.measure(0, 0);
        int width = view.getMeasuredWidth();
        int height = view.getMeasuredHeight();
        blank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dissmissShareWindow();
            }
        });
        // The background drawable is set so that touches outside the focusable popup close it.
        popWindowShare = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popWindowShare.setAnimationStyle(R.style.AnimationPop);
        popWindowShare.setBackgroundDrawable(new BitmapDrawable());
        popWindowShare.setFocusable(true);
        popWindowShare.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }


    /**
     * An empty priceunit counts as sale. Any unit other than "万" counts as rent. The picked
     * project's communityId is sent. The response is ignored in both callbacks.
     */
    private void houseStaitc() {
        String contenttype = "出售";
        if (!TextUtils.isEmpty(priceunit)) {
            if (!"万".equals(priceunit)) {
                contenttype = "出租";
            }
        }
        // Reports the share with the fixed type "source" and the template uuid in pid; no callback
        // changes state.
        mHouseRequest.postHouseShareStatic(communityId, "source", contenttype, pid, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(HttpResponse<BaseEntity> httpResponse) throws IOException {

            }
        });
    }

    /**
     * Renders the view at a fixed 258×460 dp, for example 774×1380 px at density 3.0, onto a white
     * ARGB_8888 bitmap. The size matches the "258" and "460" sent in gethb.
     */
    public Bitmap createBitmapFromView(View view) {
        int wwidth = dpTpPx(258);
        int wheight = dpTpPx(460);
        layoutView(view, wwidth, wheight);
        Bitmap bitmap = Bitmap.createBitmap(wwidth, wheight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // 如果不设置canvas画布为白色，则生成透明
        canvas.drawColor(Color.WHITE);
        view.layout(0, 0, wwidth, wheight);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Lays the view out, measures it to exactly width×height, then lays it out again at the
     * measured size so that its children are positioned for that size before drawing.
     */
    private void layoutView(View v, int width, int height) {
        v.layout(0, 0, width, height);
        int measuredWidth = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        int measuredHeight = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
        v.measure(measuredWidth, measuredHeight);
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
    }

    /**
     * The edit-field watchers copy these values onto any labels that already exist.
     */
    private void initData() {
        ename.setText(title);
        eprice.setText(sprice);
        earea.setText(area1);
        ehx.setText(roomtype);
        drawview1.setVisibility(View.VISIBLE);
    }


    /**
     * Decodes base64 text into a bitmap. Any exception, such as invalid base64, is printed and
     * null is returned; bytes that are not an image also give null.
     */
    public Bitmap stringtoBitmap(String string) {
        Bitmap bitmap = null;
        try {
            byte[] bitmapArray;
            bitmapArray = Base64.decode(string, Base64.DEFAULT);
            bitmap =
                    BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }



    /**
     * Adds 0.5 before truncating to round to the nearest pixel: 258 dp at density 2.75 is 709.5,
     * which becomes 710.
     */
    public int dpTpPx(float dp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics()) + 0.5);
    }

    /**
     * Grid adapter over UrlEntity rows. Selection lives in each entity's isSelected flag, and
     * getSelctOptions rebuilds the selected list in list order on every call, replacing anything
     * set through setSelectedOptions.
     */
    class UrlGridviewApapter extends BaseAdapter {
        private Context context;
        private List<UrlEntity> list;
        private List<UrlEntity> mSelectedOptions;

        public UrlGridviewApapter(Context context, List<UrlEntity> list2) {
            this.context = context;
            this.list = list2;

        }

        public void setSupportingList(List<UrlEntity> list) {
            this.list = list;
            notifyDataSetChanged();
        }

        public void setSelectedOptions(List<UrlEntity> checkedFaciliList) {
            // A null list keeps the previous selection, but the grid still refreshes.
            if (checkedFaciliList != null) {
                this.mSelectedOptions = checkedFaciliList;
            }
            notifyDataSetChanged();
        }

        public List<UrlEntity> getOptions() {
            return list;
        }
        public UrlEntity getSelct(int i) {
            return list.get(i);
        }

        public List<UrlEntity> getSelctOptions() {
            // Recomputed on every call, so callers always get the flags' current state.
            mSelectedOptions = new ArrayList<>();
            for (UrlEntity option : list) {
                if (option.isSelected) {
                    mSelectedOptions.add(option);
                }
            }
            return mSelectedOptions;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int i) {
            return list.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Reuses the ViewHolder kept in the view's tag; a new row is inflated only when no
            // recycled view is given.
            ViewHolder holder = null;
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.item_share_imge1, null);
                holder = new ViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            UrlEntity urlEntity = list.get(i);
            Glide.with(NewFxhbNsourceDetailActivity.this).load(PictureUtils.buildGlideUrl(urlEntity.url)).placeholder(R.mipmap.icon_placeholder).into(holder.img);
            // The background marks selection; it is set in both branches because recycled rows
            // carry the previous row's background.
            if (urlEntity.isSelected) {
                holder.linearLayout.setBackgroundResource(R.drawable.bg_pselected);
            } else {
                holder.linearLayout.setBackgroundResource(R.drawable.bg_punselected);
            }
            return view;
        }

        public class ViewHolder {
            public View rootView;
            public ImageView img;
            public LinearLayout linearLayout;

            public ViewHolder(View rootView) {
                this.rootView = rootView;
                this.img = (ImageView) rootView.findViewById(R.id.imge);
                this.linearLayout = (LinearLayout) rootView.findViewById(R.id.line);
            }
        }
    }

    /**
     * Template thumbnails: cover image, a selected or unselected background from is_selected, and
     * a VIP badge shown only for VIP templates.
     */
    class PhotoAdapter extends BaseQuickAdapter<HbEntity.Data, BaseQuickViewHolder> {
        public PhotoAdapter(int layoutResId, @Nullable List<HbEntity.Data> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseQuickViewHolder helper, HbEntity.Data item) {
            helper.setGlideImage(NewFxhbNsourceDetailActivity.this.mContext, R.id.imge, item.cover_image);
            if (item.is_selected) {
                helper.setBackgroundResource(R.id.line, R.drawable.bg_pselected);
            } else {
                helper.setBackgroundResource(R.id.line, R.drawable.bg_punselected);
            }
            if (item.isVip) {
                helper.setVisible(R.id.vip, true);
            } else {
                helper.setVisible(R.id.vip, false);
            }
        }
    }

}
