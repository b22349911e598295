/*
 * Builds a property-sharing poster from a server-supplied template and sends a rendered image of
 * it to WeChat, either as a chat message or to the timeline. init reads the launch mode from the
 * intent, then gethb fetches the template list. initHbData lays out one overlay view per template
 * parameter, and initRecyclerView shows template thumbnails and downloads the chosen background,
 * which initPic then hands to drawview1. House photos come either from intent extras or from a
 * house picker result, and they fill a selectable grid whose selected entries load into the
 * poster's image slots in order. Sharing decodes a mini-program code into ixbitmap, draws frame
 * into a bitmap and posts it through the WeChat SDK.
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
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.fenxianghaibao.entity.MutiData;
import com.melmerio.agent.activity.fenxianghaibao.entity.SimpleData;
import com.melmerio.agent.activity.house.HouseActivity1;
import com.melmerio.agent.commons.CommonParameter;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.GetHouseListResult;
import com.melmerio.agent.entity.HbEntity;
import com.melmerio.agent.entity.HouseIds;
import com.melmerio.agent.entity.HtData;
import com.melmerio.agent.entity.ShareEntity;
import com.melmerio.agent.entity.UrlEntity;
import com.melmerio.agent.entity.UserAvatar;
import com.melmerio.agent.entity.UserInfo;
import com.melmerio.agent.http.CommonRequest;
import com.melmerio.agent.http.HouseRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.http.ToolRequest;
import com.melmerio.agent.utils.ImageUtils;
import com.melmerio.agent.utils.PictureUtils;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.widget.BaseQuickViewHolder;
import com.melmerio.agent.widget.CircleImageView;
import com.melmerio.agent.widget.NMutiDrawView;
import com.melmerio.agent.widget.ZoomTextView;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;

public class NewFxhbMutiDetailActivity extends BaseActivity {

    /**
     * Id of the house being shared. It stays 0 until a house is known, and the share button
     * refuses to open the popup while it is 0. It comes from the first "ids" extra in mode 1 or
     * from the picker's "id" result, and houseStaitc reports it.
     */
    private int mHouseId;

    /**
     * Agent avatar shown on the poster, loaded by getUserAvatar with a fallback image on error.
     */
    @ViewInject(R.id.avator)
    private CircleImageView iavator;
    /**
     * Receives the decoded mini-program code just before frame is drawn to a bitmap, so the code
     * is part of the shared image.
     */
    @ViewInject(R.id.xbitmap)
    private CircleImageView ixbitmap;
    @ViewInject(R.id.phone)
    private TextView phone;
    @ViewInject(R.id.jjr)
    private TextView jjr;
    private HouseRequest mHouseRequest;
    /**
     * Root of the poster that createBitmapFromView renders; the "post_words" TextViews are added
     * directly to it.
     */
    @ViewInject(R.id.frame)
    private FrameLayout frame;
    /**
     * Holds the ImageViews for the "source_image" and "sticker" parameters; initsj removes them
     * again when the template changes.
     */
    @ViewInject(R.id.frame1)
    private FrameLayout frame1;


    /**
     * Draws the template background and the mutiData layout; initMb00 feeds it after the
     * background download finishes.
     */
    @ViewInject(R.id.drawview1)
    private NMutiDrawView drawview1;
    private RequestOptions options;
    /**
     * Recommendation text on the poster, positioned from the template; etjy edits are copied into
     * it on every change.
     */
    @ViewInject(R.id.ddata)
    private ZoomTextView ddata;
    /**
     * House-count line on the poster; it shows snum rather than the template's own text.
     */
    @ViewInject(R.id.dnum)
    private ZoomTextView dnum;

    private File avatarFile;

    private ToolRequest toolRequest;
    private HtData htData;//圈圈数据
    private Bitmap bbitmap;//用户背景图
    private Bitmap pbitmap;//用户照片
    private Bitmap pfbitmap;
    private Bitmap xbitmap;//小程序二维码
    private String stitle;//标题
    private boolean isvip;
    private boolean isbd = false;
    /**
     * House key used only by getShareInfo; it is set from the "kid" extra in mode 1, and
     * getShareInfo returns early while it is empty.
     */
    private String id;
    /**
     * Price unit that houseStaitc maps to a listing label; an empty value is treated the same as
     * 万.
     */
    private String priceunit;



    private String avatarFileDir = CommonParameter.AVATAR_DIR;
    private String avatarFileName = "code.png";

    private String username = "";//姓名
    private String userphone = "";//手机号
    private String avator;
    /**
     * Launch mode from the "bz" extra. Value 1 means the houses and photos arrive in the intent
     * and sharing goes through getShareInfo; any other value uses the house picker and
     * getShareInfo1.
     */
    private int bz = 0;
    /**
     * Data from the latest share-info response, replaced on each successful call.
     */
    private ShareEntity.DataBean shareBean;
    private CommonRequest commonRequest;

    @ViewInject(R.id.gridview)
    private GridView gridview;

    @ViewInject(R.id.etjy)
    private EditText etjy;

    /**
     * Recommendation text. In mode 1 it comes from the "tjy" extra, otherwise from the template's
     * "recommend_word" parameter.
     */
    private String stjy;
    //编号
    private String communityId;

    private UserInfo userInfo;
    @ViewInject(R.id.reset)
    private TextView reset;
    private PhotoAdapter photoAdapter;
    @ViewInject(R.id.recyclerview)
    private RecyclerView recyclerview;
    private HbEntity hbEntity;
    /**
     * Template entry marked is_selected. initHbData does not clear it first, so when a new list
     * has no selected entry the earlier value stays in place.
     */
    private HbEntity.Data selHbEntity=null;
    private int tpnum = 0;//第一张图和最后一张图只会出现一个
    private int imagenum = 0;//上面最作一个图用来同步
    /**
     * One ImageView per "source_image" parameter, in template order; index i of the selected grid
     * photos is loaded into index i here.
     */
    private List<ImageView> images;//存放房源主图数据

    /**
     * Sticker ImageViews in frame1, kept so initsj can remove them.
     */
    private List<ImageView> stikers;//贴纸
    /**
     * Free-text TextViews in frame, created lazily and removed by initsj.
     */
    private List<TextView> wordtvs;

    private  boolean allhouseinfo = false;

    /**
     * Grid of house photos. It stays null until a photo list arrives, and initHbData skips the
     * grid sync while it is null.
     */
    private UrlGridviewApapter urlGridviewApapter;

    /**
     * House ids passed in mode 1; only the first is parsed into mHouseId, and the size feeds the
     * count text.
     */
    private List<String> houseIds;

    /**
     * House photo URLs from the intent or the picker; they become the grid entries.
     */
    private List<String> urls;//楼盘图片

    /**
     * Text shown in dnum. It is rewritten with the house count in init mode 1 and after a picker
     * result.
     */
    private String snum = "分享0套房源";

    /**
     * Template uuid. It starts as the intent's "id", is sent to getHbDetail, and is replaced by
     * the uuid of the selected template; houseStaitc sends the final value.
     */
    private String pid;
    private boolean isSelect = true;
    /**
     * The share popup, if one is open; dissmissShareWindow dismisses it and clears the field, so
     * at most one exists.
     */
    private PopupWindow popWindowShare;
    private String openId;
    private String bindUrl;
    /**
     * Screen density captured in gethb. Template font sizes are divided by it because setTextSize
     * takes scaled units, so 32 at density 2.0 becomes 16.
     */
    private float fDesinity=0;
    /**
     * Only the layout is set here; fields and listeners are filled in init and registerEvents.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fxhb_muti_detail);

    }
    private int index = 0;
    /**
     * Layout data for dnum, ddata and the stickers, rebuilt on every initHbData run and passed to
     * drawview1.
     */
    private MutiData mutiData;
    /**
     * Template type sent with getHbDetail; only mode 1 sets it, to "source_more".
     */
    private String type;
    /**
     * Category returned by the house picker and sent with the multi-house share request.
     */
    private String category;


    /**
     * lmb, lfmt and lwz are the three option panels; the mb, fmt and wz labels show exactly one of
     * them at a time.
     */
    @ViewInject(R.id.lmb)
    private LinearLayout lmb;
    @ViewInject(R.id.lfmt)
    private LinearLayout lfmt;
    @ViewInject(R.id.lwz)
    private LinearLayout lwz;


    @ViewInject(R.id.mb)
    private TextView mb;

    @ViewInject(R.id.fmt)
    private TextView fmt;

    @ViewInject(R.id.wz)
    private TextView wz;

    /**
     * Share button; its click checks mHouseId and then opens the share popup.
     */
    @ViewInject(R.id.fx)
    private TextView fx;



    /**
     * Reads the intent, prepares the request helpers and the user, then starts the template and
     * avatar requests. In mode 1 it also fills the house data and the photo grid before those
     * requests return.
     */
    @Override
    public void init() {
        super.init();
        commonRequest = new CommonRequest(mContext);
        setTitleText("分享朋友圈");
        // The header button opens the house picker; mode 1 hides it because the houses are already
        // given.
        right.setVisibility(View.VISIBLE);
        right.setText("选择房源");
        etjy.setVisibility(View.VISIBLE);
        index = getIntent().getIntExtra("index", 0);
        isvip = getIntent().getBooleanExtra("vip",false);
        pid = getIntent().getStringExtra("id");
        mHouseRequest =  new HouseRequest(mContext);
        avatarFile = new File(avatarFileDir, avatarFileName);
        options = new RequestOptions();
        // This replaces the options created on the line above with a rounded-corner (16)
        // transform.
        options = RequestOptions.bitmapTransform(new RoundedCorners(16));
        bz = getIntent().getIntExtra("bz",0);
        userInfo = PreferenceUtils.readObjectConfig("user_info",mContext,UserInfo.class);
        toolRequest = new ToolRequest(mContext);
        // Default user photo decoded from a bundled resource.
        pbitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.slt,null);
        if (bz == 1) {
            stitle = "房源";
            index = 0;
            houseIds = getIntent().getStringArrayListExtra("ids");
            right.setVisibility(View.GONE);
            // Integer.parseInt throws NumberFormatException if the first id is not numeric. For
            // three ids, snum reports 3 houses.
            if (houseIds != null && houseIds.size() > 0) {
                mHouseId = Integer.parseInt(houseIds.get(0));
                snum = "现有" + houseIds.size()+ "套精品房源推荐";
            }
            type = "source_more";
            stjy = getIntent().getStringExtra("tjy");
            etjy.setText(stjy);
            id = getIntent().getStringExtra("kid");
            urls = getIntent().getStringArrayListExtra( "urls");
            // The grid starts with nothing selected; initHbData marks the first slots as selected
            // once the template arrives.
            initAdapter1();
        }
        // Both requests run at the same time, and their responses can come back in either order.
        gethb();
        getUserAvatar();
    }

    /**
     * Requests the template list for pid, sending screen density and the 258 x 460 dp poster size
     * as strings.
     */
    private void gethb() {
        showProgressDialog();
        DisplayMetrics dm = getResources().getDisplayMetrics();
		// The density is sent as text, for example "2.75".
		String density = "" + dm.density;
        fDesinity = dm.density;
        // 258 x 460 dp is the poster size; createBitmapFromView and the centring rightMargin for
        // ddata use the same numbers.
        String width ="" + 258;
        String height ="" + 460;
        toolRequest.getHbDetail(pid,type,density,width,height, HbEntity.class,new OkHttpCallback<HbEntity>() {
            @Override
            public void onResponse(HttpResponse<HbEntity> response) throws IOException {
                hideProgressDialog();
                // Only HTTP 200 is handled; any other code just hides the progress dialog and
                // leaves the screen unchanged.
                if (response.response.code() == 200) {
                    hbEntity = response.result;
                    if (hbEntity != null) {
                        // initHbData must run first because initRecyclerView reads the selHbEntity
                        // it sets.
                        initHbData();
                        initRecyclerView();
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
            }
        });
    }
    //接口返回处理
    private void initHbData() {
        //根据uuid查找默认展示的
        if (hbEntity != null) {
            // Takes the first entry whose is_selected is true, and copies its uuid into pid.
            List<HbEntity.Data> list = hbEntity.data;
            for (HbEntity.Data data : list) {
                if (data.is_selected) {
                    selHbEntity = data;
                    pid = data.uuid;
                    break;
                }
            }

            // A fresh MutiData means positions and stickers from the previous template are not
            // carried over.
            mutiData = new MutiData();

            // Clears the previous template's views before new ones are added, so switching
            // templates does not stack overlays.
            initsj();

            images = new ArrayList<>();

            stikers = new ArrayList<>();

            if (selHbEntity != null && selHbEntity.params != null) {
                List<HbEntity.Param> paramList = selHbEntity.params;
                for (HbEntity.Param param : paramList) {
                    // A "source_image" parameter is a photo slot at the template's pixel box; it
                    // first shows the template URL and is later overwritten by selected grid
                    // photos.
                    if ("source_image".equals(param.sourceType)) {
                        MutiData.Image image = new MutiData.Image();
                        image.url = param.url;
                        image.tpx = param.x;
                        image.tpy = param.y;
                        image.tph = param.h;
                        image.tpw = param.w;
                        ImageView imageView = new ImageView(mContext);
                        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        // The view is added before its params are read because FrameLayout assigns
                        // FrameLayout.LayoutParams on addView, which makes the cast below valid.
                        frame1.addView(imageView);
                        if (images == null) {
                            images = new ArrayList<>();
                        }
                        images.add(imageView);
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)imageView.getLayoutParams();
                        // Template x, y, w and h are used directly as pixel margins and sizes.
                        layoutParams.leftMargin = image.tpx;
                        layoutParams.topMargin = image.tpy;
                        layoutParams.width = image.tpw;
                        layoutParams.height = image.tph;
                        imageView.setLayoutParams(layoutParams);
                        Glide.with(mContext)
                                .load(PictureUtils.buildGlideUrl(image.url))
                                .placeholder(R.mipmap.zhanweitu1)
                                .error(R.mipmap.zhanweitu1)
                                .into(imageView);
                    }
                    // A "source_num" parameter places the house-count line; its font text, colour
                    // and box go into mutiData for drawview1.
                    if ("source_num".equals(param.sourceType)) {
                        mutiData.sourcenum = param.font_text;
                        mutiData.sncolor = param.font_color;
                        mutiData.snalign = param.textAlign;
                        dnum.setVisibility(View.VISIBLE);
                        try {
                            // A font size that is not a number leaves snsize at its previous
                            // value.
                            mutiData.snsize = Float.parseFloat(param.font_size);
                        } catch (Exception e) {
                        }
                        mutiData.snx = param.x;
                        mutiData.sny = param.y;
                        mutiData.snw = param.w;
                        // dnum shows snum, so the count text from init or the picker replaces the
                        // template's sample text.
                        dnum.setText(snum);
                        dnum.setTextSize(mutiData.snsize/fDesinity);
                        // Color.parseColor throws IllegalArgumentException for a colour string it
                        // cannot parse.
                        dnum.setTextColor(Color.parseColor(mutiData.sncolor));
                        dnum.setTypeface(Typeface.DEFAULT_BOLD);
                        // The real text width is known only after layout, so horizontal placement
                        // waits for the first global layout pass.
                        ViewTreeObserver vto2 = dnum.getViewTreeObserver();
                        vto2.addOnGlobalLayoutListener (new ViewTreeObserver.OnGlobalLayoutListener () {
                            @Override
                            public void onGlobalLayout() {
                                int dWidth = dnum.getWidth();
                                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)dnum.getLayoutParams();

                                if ("center".equals(mutiData.snalign)) {
                                    // Centring puts the text's midpoint at the box midpoint: x 20,
                                    // box 200 and text width 120 give 20 + 100 - 60 = 60.
                                    layoutParams.leftMargin = mutiData.snx + mutiData.snw/2 - dWidth/2;
                                } else {
                                    layoutParams.leftMargin = mutiData.snx;
                                }
                                layoutParams.topMargin = mutiData.sny;
                                dnum.setLayoutParams(layoutParams);
                                // The listener removes itself so later layouts keep the position
                                // computed once.
                                dnum.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            }
                        });
                    }
                    // A "recommend_word" parameter places the recommendation text.
                    if ("recommend_word".equals(param.sourceType)) {
                        // Only mode 0 takes the template's text; mode 1 keeps the text passed in
                        // the intent.
                        if (bz == 0) {
                            stjy = param.font_text;
                            etjy.setText(stjy);
                        }
                        mutiData.tjycolor = param.font_color;
                        mutiData.tjyalign = param.textAlign;
                        ddata.setVisibility(View.VISIBLE);
                        try {
                            mutiData.tjysize = Float.parseFloat(param.font_size);
                        } catch (Exception e) {
                        }
                        mutiData.tjyx = param.x;
                        mutiData.tjyy = param.y;
                        mutiData.tjyw = param.w;
                        ddata.setText(stjy);
                        ddata.setTextSize(mutiData.tjysize/fDesinity);
                        ddata.setTextColor(Color.parseColor(mutiData.tjycolor));
                        ViewTreeObserver vto2 = ddata.getViewTreeObserver();
                        vto2.addOnGlobalLayoutListener (new ViewTreeObserver.OnGlobalLayoutListener () {
                            @Override
                            public void onGlobalLayout() {
                                int dWidth = ddata.getWidth();
                                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)ddata.getLayoutParams();

                                if ("center".equals(mutiData.tjyalign)) {
                                    layoutParams.leftMargin = mutiData.tjyx + mutiData.tjyw/2 - dWidth/2;
                                    // This right margin keeps centred text inside the box's right
                                    // edge. At density 2.0 the poster is 516 px wide, so x 30 and
                                    // box 400 give 516 - 30 - 400 = 86.
                                    layoutParams.rightMargin = dpTpPx(258) - mutiData.tjyx - mutiData.tjyw;
                                } else {
                                    layoutParams.leftMargin = mutiData.tjyx;
                                }
                                layoutParams.topMargin = mutiData.tjyy;
                                ddata.setLayoutParams(layoutParams);
                                ddata.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            }
                        });
                    }
                    // A "sticker" parameter is a decoration image; it is added both to frame1 and
                    // to mutiData.stickers.
                    if ("sticker".equals(param.sourceType)) {
                        MutiData.Image image = new MutiData.Image();
                        image.url = param.url;
                        image.tpx = param.x;
                        image.tpy = param.y;
                        image.tph = param.h;
                        image.tpw = param.w;
                        mutiData.stickers.add(image);
                        ImageView imageView = new ImageView(mContext);
                        frame1.addView(imageView);
                        if (stikers == null) {
                            stikers = new ArrayList<>();
                        }
                        stikers.add(imageView);

                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)imageView.getLayoutParams();
                        layoutParams.leftMargin = image.tpx;
                        layoutParams.topMargin = image.tpy;
                        layoutParams.width = image.tpw;
                        layoutParams.height = image.tph;
                        imageView.setLayoutParams(layoutParams);
                        Glide.with(mContext)
                                .load(PictureUtils.buildGlideUrl(image.url))
                                .placeholder(R.mipmap.zhanweitu1)
                                .error(R.mipmap.zhanweitu1)
                                .into(imageView);
                    }
                    // A "post_words" parameter is free text, placed in frame rather than frame1
                    // and tracked in wordtvs.
                    if ("post_words".equals(param.sourceType)) {
                        SimpleData.Word word = new SimpleData.Word();
                        word.data = param.font_text;
                        word.datacolor = param.font_color;
                        try {
                            word.datasize = Float.parseFloat(param.font_size);
                        } catch (Exception e) {
                        }
                        word.dataalign = param.textAlign;
                        word.datax = param.x;
                        word.datay = param.y;
                        word.dataw = param.w;

                        TextView textView = new TextView(mContext);
                        frame.addView(textView);
                        if (wordtvs == null) wordtvs = new ArrayList<>();
                        wordtvs.add(textView);
                        textView.setText(word.data);
                        textView.setSingleLine(false);
                        // setWidth fixes the width at the template box width in pixels, so longer
                        // text wraps onto more lines.
                        textView.setWidth(word.dataw);
                        textView.setTextSize(word.datasize/fDesinity);
                        textView.setTextColor(Color.parseColor(word.datacolor));
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)textView.getLayoutParams();
                        // WRAP_CONTENT lets multi-line text grow in height while its width
                        // stays fixed at dataw.
                        layoutParams.height = FrameLayout.LayoutParams.WRAP_CONTENT;
                        textView.setLayoutParams(layoutParams);
                        ViewTreeObserver vto2 = textView.getViewTreeObserver();
                        vto2.addOnGlobalLayoutListener (new ViewTreeObserver.OnGlobalLayoutListener () {
                            @Override
                            public void onGlobalLayout() {
                                int dWidth = textView.getWidth();
                                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)textView.getLayoutParams();

                                if ("center".equals(word.dataalign)) {
                                    // The left edge is x + w/2 - width/2. For example, x 10, box
                                    // 240 and text width 240 give 10 + 120 - 120 = 10.
                                    layoutParams.leftMargin = word.datax + word.dataw/2 - dWidth/2;
                                } else {
                                    layoutParams.leftMargin = word.datax;
                                }
                                layoutParams.topMargin = word.datay;
                                textView.setLayoutParams(layoutParams);
                                textView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            }
                        });
                    }
                }
                // Marks the first images.size() grid entries as selected. For example, 3 slots and
                // 5 photos select entries 0 to 2; entries already selected stay selected.
                if (urlGridviewApapter != null && urlGridviewApapter.getOptions() != null && urlGridviewApapter.getOptions().size() > 0) {
                    for (int i = 0; i < urlGridviewApapter.getOptions().size(); i++) {
                        UrlEntity urlEntity = urlGridviewApapter.getOptions().get(i);
                        if (i < images.size()) {
                            urlEntity.isSelected = true;
                        }
                    }
                    urlGridviewApapter.notifyDataSetChanged();

                    // Loads the selected photos into the slots in grid order; selected entries
                    // beyond the slot count are not shown.
                    if (urlGridviewApapter.getSelctOptions() != null && urlGridviewApapter.getSelctOptions().size() > 0) {
                        for (int i = 0; i < urlGridviewApapter.getSelctOptions().size(); i++) {
                            UrlEntity urlEntity = urlGridviewApapter.getSelctOptions().get(i);
                            if (i < images.size()) {
                                ImageView imageView = images.get(i);
                                Glide.with(mContext)
                                        .load(PictureUtils.buildGlideUrl(urlEntity.url))
                                        .placeholder(R.mipmap.zhanweitu1)
                                        .error(R.mipmap.zhanweitu1)
                                        .into(imageView);
                            }
                        }
                    }
                }
            }
        }
    }
    //初始化清空页面
    private void initsj() {
        // Clears this template's views and layout data; initHbData calls it before building the
        // new template.
        mutiData.stickers = new ArrayList<>();
        if (stikers != null && stikers.size() > 0) {
            for (ImageView imageView : stikers) {
                frame1.removeView(imageView);
            }
            stikers.clear();
        }
        mutiData.images = new ArrayList<>();
        if (images != null && images.size() > 0) {
            for (ImageView imageView : images) {
                frame1.removeView(imageView);
            }
            images.clear();
        }
        if (wordtvs != null && wordtvs.size() > 0) {
            for (TextView textView : wordtvs ) {
                frame.removeView(textView);
            }
            wordtvs.clear();
        }
        ddata.setVisibility(View.GONE);
        dnum.setVisibility(View.GONE);
        // Resets the counters and flags for the new template.
        tpnum = 0;imagenum = 0;allhouseinfo = false;
    }

    //获取个人信息
    private void getUserAvatar() {
        // Fetches the agent's name, avatar and mobile number and shows them on the poster.
        commonRequest.getUserAvatar(UserAvatar.class, new OkHttpCallback<UserAvatar>() {
            @Override
            public void onResponse(HttpResponse<UserAvatar> response) {
                if (response.response.code() == 200) {
                    if (response.result != null) {
                        username = response.result.name;
                        avator = response.result.avatar;
                        userphone = response.result.mobile;
                        jjr.setText(username);
                        phone.setText(userphone);
                        Glide.with(mContext)
                                .load(PictureUtils.buildGlideUrl(avator))
                                .error(R.mipmap.avator)
                                .into(iavator);
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // The toast shows the failure message only when it equals that exact network
                // message; otherwise it gets an empty string.
                AlertToast("网络不可用,请检查网络".equals(e.getMessage())?e.getMessage():"");
            }
        });
    }
    //获取一套房源的二位吗
    private void getShareInfo(String scene) {
        // Shares a single house: fetches share data for id, renders the poster and sends it; the
        // scene argument picks the WeChat target.
        showProgressDialog();
        PreferenceUtils.readIntConfig("userid", mContext, 0);
        // Without a house key nothing is requested, and the progress dialog is closed again.
        if (TextUtils.isEmpty(id)) {
            hideProgressDialog();
            return;
        }
        mHouseRequest.getKfdWxShareInfo(id, ShareEntity.class, new OkHttpCallback<ShareEntity>() {

            @Override
            public void onResponse(HttpResponse<ShareEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    shareBean = response.result.data;
                    if (shareBean != null) {
                        openId = shareBean.mnp_openid;
                        bindUrl = shareBean.mnp_bind_url;
                        // mnpImageCode is Base64 image data; stringtoBitmap returns null if it
                        // cannot be decoded.
                        Bitmap codeBitmap = stringtoBitmap(shareBean.mnpImageCode);
                        // The code bitmap is set before the render below, so it appears in the
                        // shared image.
                        ixbitmap.setImageBitmap(codeBitmap);
                        // Draws frame at the 258 x 460 dp poster size into a new bitmap.
                        Bitmap logoBitmap = createBitmapFromView(frame);
                        frame.requestLayout();
                        frame.invalidate();
                        IWXAPI api = WXAPIFactory.createWXAPI(mContext, "WX_APP_ID_PLACEHOLDER");
                        WXImageObject imgObj = new WXImageObject(logoBitmap);
                        WXMediaMessage msg = new WXMediaMessage();
                        msg.mediaObject = imgObj;
                        // The thumbnail is a 120 x 200 px scaled copy of the render, stored as
                        // bytes in the message.
                        Bitmap thumbBmp = Bitmap.createScaledBitmap(logoBitmap, 120, 200, true);
                        logoBitmap.recycle();
                        msg.thumbData = ImageUtils.bmpToByteArray(thumbBmp);
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.message = msg;

                        // An empty scene sends to a chat session; any other value, such as "pyq",
                        // posts to the timeline.
                        if (TextUtils.isEmpty(scene)) {
                            req.scene = SendMessageToWX.Req.WXSceneSession;
                        } else {
                            req.scene = SendMessageToWX.Req.WXSceneTimeline;
                        }
                        api.sendReq(req);
                        // After the request is sent, the share is reported and the popup closed.
                        houseStaitc();
                        dissmissShareWindow();
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                AlertToast("分享失败");
            }
        });
    }
    //缩略图适配器
    class PhotoAdapter extends BaseQuickAdapter<HbEntity.Data, BaseQuickViewHolder> {

        /**
         * Thumbnails of the template list shown in the horizontal strip.
         */
        public PhotoAdapter(int layoutResId, List<HbEntity.Data> data) {
            super(layoutResId, data);
        }

        /**
         * Binds one template thumbnail: cover image, a border for the selected one and a VIP badge
         * when the template is VIP-only.
         */
        @Override
        protected void convert(BaseQuickViewHolder helper, final HbEntity.Data item) {
            helper.setGlideImage(NewFxhbMutiDetailActivity.this.mContext,R.id.imge,item.cover_image);
            if (item.is_selected) {
                helper.setBackgroundResource(R.id.line,R.drawable.bg_pselected);
            } else {
                helper.setBackgroundResource(R.id.line,R.drawable.bg_punselected);
            }
            if (item.isVip) {
                helper.setVisible(R.id.vip,true);
            } else {
                helper.setVisible(R.id.vip,false);
            }
        }
    }

    //初始化recyclerview
    private void initRecyclerView() {
        // Sets up the horizontal template strip, scrolls to the selected template and wires
        // template switching.
        recyclerview.setHasFixedSize(true);
        //创建布局管理
        LinearLayoutManager layoutManager =new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerview.setLayoutManager(layoutManager);
        photoAdapter = new PhotoAdapter(R.layout.item_share_imge2,hbEntity.data);
        recyclerview.setAdapter(photoAdapter);
        // Scrolls the strip so the first selected template is visible.
        for (int i = 0; i < hbEntity.data.size(); i++) {
            if (hbEntity.data.get(i).is_selected) {
                recyclerview.scrollToPosition(i);
                break;
            }
        }
        // When the template list has a selected entry, the poster background is fetched
        // off the main thread and drawn in initPic when it arrives.
        if (selHbEntity != null) {
            showProgressDialog();
            new DownloadImageTask1().execute(selHbEntity.base_image);
        }
        // Switching templates refuses VIP templates for non-VIP users, moves the single selection,
        // rebuilds the overlays and downloads the new background.
        photoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // An empty template list ignores the tap.
                if (hbEntity.data == null || hbEntity.data.size() == 0) return;

                //点击切换模版
                if (!isvip) {
                    if (hbEntity.data.get(position).isVip) {
                        AlertToast("请先开通海报会员");
                        return;
                    }
                }

                HbEntity.Data data = hbEntity.data.get(position);

                // Clears every flag before setting one, so exactly one template is selected.
                for (HbEntity.Data data1 : hbEntity.data) {
                    data1.is_selected = false;
                }

                data.is_selected = true;
                pid =data.uuid;//重新赋值
                photoAdapter.setList(hbEntity.data);

                // initHbData finds this entry because its is_selected flag was set above.
                initHbData();

                showProgressDialog();
                new DownloadImageTask1().execute(hbEntity.data.get(position).base_image);
            }
        });


    }
    /**
     * Downloads the background on a worker thread in doInBackground; onPostExecute runs on the
     * main thread, where views may be touched.
     */
    private class DownloadImageTask1 extends AsyncTask<String, Void, Drawable> {

        @Override
        protected Drawable doInBackground(String... params) {
            return loadImageFromNetwork(params[0]);
        }

        @Override
        protected void onPostExecute(Drawable result) {
            hideProgressDialog();
            // A failed download gives a null drawable and a null bbitmap, and initMb00 then keeps
            // the previous background.
            bbitmap = drawableToBitamp(result);
            initPic();
        }
    }

    /**
     * 将 Drawable 转成 Bitmap
     */
    private Bitmap drawableToBitamp(Drawable result) {
        // A null drawable returns null.
        BitmapDrawable bd = (BitmapDrawable) result;
        if (bd == null) return null;
        return bd.getBitmap();
    }
    /**
     * 从网络上下载一张图片
     */
    private Drawable loadImageFromNetwork(String url) {
        // Any IOException, including a malformed URL, is logged and turns into a null result.
        try {
            URL aURL = new URL(url);
            try (InputStream is = aURL.openStream()) {
                Drawable d = Drawable.createFromStream(is, "image.jpg");
                return d;
            }
        } catch (IOException e) {
            Log.d("test", e.getMessage());
        }
        return null;
    }

    //获取多套房源的二维吗
    private List<String> hids = new ArrayList<>();
    /**
     * Rotating index into the selected photos that picks which one is deselected when a new photo
     * is tapped.
     */
    private int randnum = 0;
    /**
     * Shares several houses: posts the picked ids and category, then renders and sends the poster
     * the same way as getShareInfo.
     */
    private void getShareInfo1(final String scene) {
        showProgressDialog();
        PreferenceUtils.readIntConfig("userid", mContext, 0);
        HouseIds idds = new HouseIds();
        idds.source_ids = new ArrayList<>();
        // The ids are copied into the request object, so later changes to hids do not alter it.
        idds.source_ids.addAll(hids);
        idds.category = category;
        mHouseRequest.postMutil(idds, ShareEntity.class, new OkHttpCallback<ShareEntity>() {
            @Override
            public void onResponse(HttpResponse<ShareEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    shareBean = response.result.data;
                    if (shareBean != null) {
                        openId = shareBean.mnp_openid;
                        bindUrl = shareBean.mnp_bind_url;
                        // The decoded code is kept in xbitmap as well as shown in ixbitmap.
                        xbitmap = stringtoBitmap(shareBean.mnpImageCode);
                        ixbitmap.setImageBitmap(xbitmap);
                        Bitmap logoBitmap = createBitmapFromView(frame);
                        frame.requestLayout();
                        frame.invalidate();
                        IWXAPI api = WXAPIFactory.createWXAPI(mContext, "WX_APP_ID_PLACEHOLDER");
                        WXImageObject imgObj = new WXImageObject(logoBitmap);
                        WXMediaMessage msg = new WXMediaMessage();
                        msg.mediaObject = imgObj;
                        Bitmap thumbBmp = Bitmap.createScaledBitmap(logoBitmap, 120, 200, true);
                        logoBitmap.recycle();
                        msg.thumbData = ImageUtils.bmpToByteArray(thumbBmp);
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.message = msg;

                        if (TextUtils.isEmpty(scene)) {
                            req.scene = SendMessageToWX.Req.WXSceneSession;
                        } else {
                            req.scene = SendMessageToWX.Req.WXSceneTimeline;
                        }
                        api.sendReq(req);

                        houseStaitc();
                        dissmissShareWindow();
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                AlertToast("分享失败");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 matches the house picker launch; a result with no data is ignored.
        if (requestCode == 1 && data != null) {
            hasrequest = true;
            urls = data.getStringArrayListExtra("urls");
            category = data.getStringExtra("category");
            // A missing id gives 0, which keeps the share button blocked.
            mHouseId = data.getIntExtra("id",0);
            List<GetHouseListResult.HouseInfo> houseList = (List<GetHouseListResult.HouseInfo>) data.<GetHouseListResult.HouseInfo>getParcelableArrayListExtra("houselist");
            // A non-empty house list replaces hids and the count text; for 3 houses snum reports
            // 3. An empty or missing list leaves both unchanged.
            if (houseList != null && houseList.size() > 0) {
                snum = "分享房源" + houseList.size()+ "套";
                dnum.setText(snum);
                hids.clear();
                for (int i = 0 ; i < houseList.size();i++) {
                    hids.add(houseList.get(i).getId()+"");
                }
            }
            // Rebuilds the photo grid from the returned URLs.
            initAdapter();
        }
    }

    private boolean hasrequest = false;
    /**
     * Builds a new grid from urls and marks the first images.size() entries as selected, loading
     * them into the slots. With 2 slots and 4 photos, photos 0 and 1 are selected and shown.
     */
    private void initAdapter() {
        if (urls != null && urls.size() > 0) {
            // This local list of grid entries hides the sticker field of the same name.
            List<UrlEntity> stikers = new ArrayList<>();
            int size = urls.size();
            for (int i = 0; i < size; i++) {
                UrlEntity urlEntity = new UrlEntity();
                urlEntity.url = urls.get(i);
                if (images != null && i < images.size()) {
                    urlEntity.isSelected = true;
                    ImageView imageView = images.get(i);
                    Glide.with(mContext)
                            .load(PictureUtils.buildGlideUrl(urlEntity.url))
                            .placeholder(R.mipmap.zhanweitu1)
                            .error(R.mipmap.zhanweitu1)
                            .into(imageView);
                }
                stikers.add(urlEntity);
            }
            // A new adapter replaces the old one, so earlier grid selections are dropped.
            urlGridviewApapter = new UrlGridviewApapter(mContext,stikers);
            gridview.setAdapter(urlGridviewApapter);
        }
    }

    /**
     * Builds the mode 1 grid with no selections; initHbData marks the first slots later.
     */
    private void initAdapter1() {
        if (urls != null && urls.size() > 0) {
            List<UrlEntity> stikers = new ArrayList<>();
            int size = urls.size();
            for (int i = 0; i < size; i++) {
                UrlEntity urlEntity = new UrlEntity();
                urlEntity.url = urls.get(i);
                stikers.add(urlEntity);
            }
            urlGridviewApapter = new UrlGridviewApapter(mContext,stikers);
            gridview.setAdapter(urlGridviewApapter);
        }
    }
    /**
     * Grid adapter over photo entries. Selection lives in each entry's isSelected flag, so the
     * list and the selection stay in one place.
     */
    class UrlGridviewApapter extends BaseAdapter {
        private Context context;
        private List<UrlEntity> list;
        /**
         * Overwritten by every getSelctOptions call.
         */
        private List<UrlEntity> mSelectedOptions;

        public UrlGridviewApapter(Context context, List<UrlEntity> list) {
            this.context = context;
            this.list = list;
        }

        public void setSupportingList(List<UrlEntity> list) {
            this.list = list;
            notifyDataSetChanged();
        }

        /**
         * A null list is ignored, but the grid is refreshed either way.
         */
        public void setSelectedOptions(List<UrlEntity> selectedOptions) {
            if (selectedOptions != null) {
                this.mSelectedOptions = selectedOptions;
            }
            notifyDataSetChanged();
        }

        /**
         * 获取全部对象
         */
        public List<UrlEntity> getOptions() {
            return list;
        }

        /**
         * 获取被点击的对象
         */
        public UrlEntity getSelct(int position) {
            // Throws IndexOutOfBoundsException for a position outside the list.
            return list.get(position);
        }

        /**
         * 获取被选中的对象
         */
        public List<UrlEntity> getSelctOptions() {
            // Builds a new list of selected entries in grid order on every call, so callers inside
            // loops rebuild it on each use.
            mSelectedOptions = new ArrayList<>();
            for (UrlEntity item : list) {
                if (item.isSelected) {
                    mSelectedOptions.add(item);
                }
            }
            return mSelectedOptions;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_share_imge1, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            //获取数据
            UrlEntity urlEntity = list.get(position);
            Glide.with(NewFxhbMutiDetailActivity.this)
                    .load(PictureUtils.buildGlideUrl(urlEntity.url))
                    .placeholder(R.mipmap.icon_placeholder)
                    .into(viewHolder.img);

            if (urlEntity.isSelected) {
                viewHolder.linearLayout.setBackgroundResource(R.drawable.bg_pselected);
            } else {
                viewHolder.linearLayout.setBackgroundResource(R.drawable.bg_punselected);
            }
            return convertView;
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

    @Override
    protected void onResume() {
        super.onResume();
    }
    /**
     * Share callbacks: an error hides the progress dialog and shows a long toast with the error
     * message; the other callbacks do nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            if ("wxsession".equals(platform.getName())) {

            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            hideProgressDialog();
            Toast.makeText(NewFxhbMutiDetailActivity.this, "分享失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };


    //注册事件
    @Override
    public void registerEvents() {
        // Wires the picker button, text mirroring, photo selection, the three option tabs and the
        // share button.
        super.registerEvents();
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NewFxhbMutiDetailActivity.this, HouseActivity1.class);
                // Launches the picker for multi-select with request code 1, which onActivityResult
                // matches.
                intent.putExtra("from",26);
                intent.putExtra("is_single_select","false");
                intent.putExtra("fyb", false);
                startActivityForResult(intent, 1);
            }
        });

        etjy.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit is copied into the poster text, so the poster always shows the current
                // input.
                ddata.setText(s.toString());
            }
        });

        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                UrlEntity selct = urlGridviewApapter.getSelct(position);
                if (!selct.isSelected) {
                    // The list is taken before the tapped photo is marked, so it holds only the
                    // photos already selected.
                    List<UrlEntity> options = urlGridviewApapter.getSelctOptions();
                    if (options != null && options.size() > 0){
                        // With 3 selected photos and randnum 0, entry 0 is deselected and randnum
                        // becomes 1; when randnum reaches 3 it wraps to 0 first. If randnum is
                        // above the count, nothing is deselected.
                        if (randnum < options.size()) {
                            options.get(randnum).isSelected = false;
                        } else if (randnum == options.size()){
                            randnum = 0;
                            options.get(randnum).isSelected = false;
                        }
                        randnum++;
                    }
                    selct.isSelected = true;
                    urlGridviewApapter.notifyDataSetChanged();
                }
                // Reloads every slot from the selected photos in grid order after the swap.
                if (urlGridviewApapter.getSelctOptions() != null && urlGridviewApapter.getSelctOptions().size() > 0) {
                    for (int i = 0; i < urlGridviewApapter.getSelctOptions().size(); i++) {
                        UrlEntity urlEntity = urlGridviewApapter.getSelctOptions().get(i);
                        if (i < images.size()) {
                            ImageView imageView = images.get(i);
                            Glide.with(mContext)
                                    .load(PictureUtils.buildGlideUrl(urlEntity.url))
                                    .placeholder(R.mipmap.zhanweitu1)
                                    .error(R.mipmap.zhanweitu1)
                                    .into(imageView);
                        }
                    }
                }
            }
        });

        mb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Highlights the first tab label and shows only its panel; the next two listeners
                // do the same for the other tabs.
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
            public void onClick(View v) {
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
            public void onClick(View v) {
                mb.setTextColor(getResources().getColor(R.color.grayfont2));
                fmt.setTextColor(getResources().getColor(R.color.grayfont2));
                wz.setTextColor(getResources().getColor(R.color.dhzjcolor));

                lmb.setVisibility(View.GONE);
                lfmt.setVisibility(View.GONE);
                lwz.setVisibility(View.VISIBLE);
            }
        });

        fx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing needs a house; the toast asks the user to pick one from the header
                // button.
                if (mHouseId == 0) {
                    AlertToast("请点击右上角选择房源");
                    return;
                }
                if (urls == null || urls.size() == 0) {
                    AlertToast("该房源暂无图片");
                }
                shareOperation();
            }
        });

    }

    /**
     * Called once the background download has finished.
     */
    public void initPic() {
        initMb00();
    }
    /**
     * Dismisses the popup if it is showing and clears the field so a new one can be built.
     */
    private void dissmissShareWindow() {
        if (popWindowShare != null && popWindowShare.isShowing()) {
            popWindowShare.dismiss();
            popWindowShare = null;
        }
    }
    /**
     * Shows the two-button share popup at the bottom of the window; tapping the blank area closes
     * it.
     */
    private void shareOperation() {
        dissmissShareWindow();
        View view = View.inflate(this, R.layout.popwindow_fxhb, null);
        TextView wx = view.findViewById(R.id.wx);
        TextView py = view.findViewById(R.id.pyq);
        View blank = view.findViewById(R.id.blank);
        wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bz == 1) {
                    // An empty scene means a chat session; mode 1 uses the single-house request
                    // and other modes the multi-house one.
                    getShareInfo("");
                } else {
                    getShareInfo1("");
                }
            }
        });
        py.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bz == 1) {
                    // "pyq" selects the timeline scene.
                    getShareInfo("pyq");
                } else {
                    getShareInfo1("pyq");
                }
            }
        });
        view.measure(0, 0);
        view.getMeasuredWidth();
        view.getMeasuredHeight();
        blank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissShareWindow();
            }
        });
        // The popup is focusable, so it takes touch and key input while open.
        popWindowShare = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                true);
        popWindowShare.setAnimationStyle(R.style.AnimationPop);
        popWindowShare.setBackgroundDrawable(new BitmapDrawable());
        popWindowShare.setFocusable(true);
        popWindowShare.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

    }

    //房源分享查看微信接口
    private void houseStaitc() {
        // Reports the share with the house id, template pid and a listing label; the response and
        // any failure are ignored.
        String goal = "source";
        // An empty unit or 万 gives the 出售 label, and any other unit gives 出租.
        String inout = (TextUtils.isEmpty(priceunit) || "万".equals(priceunit)) ? "出售":"出租";
        mHouseRequest.postHouseShareStatic("" + mHouseId,goal,inout,pid,BaseEntity.class,new OkHttpCallback<BaseEntity>() {

            @Override
            public void onFailure(Call call, IOException e) {
            }
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
            }
        });
    }


    /**
     * Hands the background, if one was downloaded, and the current layout data to drawview1.
     */
    private void initMb00() {
        //设置数据源
        if (bbitmap != null) {
            // A null background leaves the previously set one on the view.
            drawview1.setBBitmap(bbitmap);
        }

        drawview1.setHtData(mutiData,6);
    }

    /**
     * Renders a view into a 258 x 460 dp ARGB bitmap. At density 3.0 that is 774 x 1380 px.
     */
    public Bitmap createBitmapFromView(View view) {
        int w = dpTpPx(258);
        int h = dpTpPx(460);
        layoutView(view, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bitmap);
        // Fills the bitmap with white first, so transparent parts of the view come out white.
        c.drawColor(Color.WHITE);
        view.layout(0, 0, w, h);
        view.draw(c);
        return bitmap;
    }
    /**
     * 指定整个View的大小
     *
     * @param view
     * @param w
     * @param h
     */
    private void layoutView(View view, int w, int h) {
        // Forces the view to exactly w by h with EXACTLY specs, so the render size does not depend
        // on its on-screen size.
        view.layout(0, 0, w, h);
        int measuredWidth = View.MeasureSpec.makeMeasureSpec(w,
                View.MeasureSpec.EXACTLY);
        int measuredHeight = View.MeasureSpec.makeMeasureSpec(h,
                View.MeasureSpec.EXACTLY);

        view.measure(measuredWidth, measuredHeight);
        // 调整View在屏幕中的位置，主要是使newView的四个顶点的位置发生变化
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    /**
     * Decodes a Base64 image string into a bitmap, returning null if the text or the image bytes
     * cannot be decoded.
     */
    public Bitmap stringtoBitmap(String string) {
        //将字符串转换成Bitmap类型
        Bitmap bitmap = null;
        try {
            byte[] bitmapArray;
            // Bad Base64 throws, and the exception is caught below; a null string fails there too.
            bitmapArray = Base64.decode(string, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0,
                    bitmapArray.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    //dp转px
    public int dpTpPx(float val) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 258 dp at density 2.75 is
        // 709.5, which becomes 710.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, val, getResources().getDisplayMetrics()) + 0.5);
    }
}
