/*
 * Builds a shareable poster for one house listing and either sends it to WeChat or saves it to the
 * gallery. init reads the listing from the intent or waits for one to be picked, then gethb
 * fetches the template list, and initHbData lays each template element as an ImageView or TextView
 * over frame1 at server-given pixel positions. initRecyclerView downloads the template's base
 * image, which initPic hands to drawview1 together with the shared simpleData. EditText watchers
 * and checkbox listeners find overlay TextViews by tag in sourcetvs and rewrite or hide them.
 * Sharing fetches share info, puts its code image into ixbitmap, then renders frame into a fixed
 * 258×460 dp bitmap.
 */
package com.melmerio.agent.activity.fenxianghaibao;

import android.Manifest;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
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

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.fenxianghaibao.entity.SimpleData;
import com.melmerio.agent.activity.house.HouseActivity1;
import com.melmerio.agent.commons.CommonParameter;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.GetHouseListResult;
import com.melmerio.agent.entity.HbEntity;
import com.melmerio.agent.entity.HouseInfo;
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
import com.melmerio.agent.listener.DialogCallBack;
import com.melmerio.agent.utils.PictureUtils;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.widget.BaseQuickViewHolder;
import com.melmerio.agent.widget.CircleImageView;
import com.melmerio.agent.widget.NSingleDrawView;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;

/**
 * 分享海报详情
 */
public class NewFxhbSingleDetailActivity extends BaseActivity {


    /**
     * Created in init; used only by getUserAvatar to load the agent's name, phone and avatar for
     * the poster.
     */
    private CommonRequest commonRequest;
    @ViewInject(R.id.drawview1)
    private NSingleDrawView drawview1;

    /**
     * Placeholder community name until a listing is loaded; the reset button writes whatever value
     * this holds back into ename.
     */
    private String title = "暂无";
    /**
     * Zero means no listing is chosen yet: the fx click and both share paths stop while it is 0,
     * and it is filled from the intent parcel or from onActivityResult.
     */
    private int mHouseId;
    /**
     * Photo URLs of the current listing, from the intent for bz 2 and 3 or from the picker's
     * result bundle; they feed the photo grid adapter.
     */
    private List<String> urls;
    private HouseRequest mHouseRequest;
    /**
     * Mode from the intent extra "bz": 2 and 3 preload a listing from two different parcel types;
     * any other value, 0 by default, starts empty. With 0, the first template load copies its
     * sample text into the EditTexts.
     */
    private int bz;
    private UserInfo userInfo;
    /**
     * Raw area string; initData rounds it to a whole number before it goes into earea, e.g. "89.6"
     * becomes "90".
     */
    private String area1;
    private String roomtype;
    private String sprice;
    /**
     * Template uuid: first from the intent extra "id", then replaced by the flagged template in
     * initHbData or the tapped one in the list; sent to getHbDetail and to houseStaitc.
     */
    private String pid;
    /**
     * Decides sale or rent: "万" maps to sale wording and suffix, any other value, including null,
     * to the rent label in initData; getCategory treats null or empty as sale.
     */
    private String priceunit;
    private String category;
    private String communityId;

    private PhotoAdapter photoAdapter;
    /**
     * Template base image produced by DownloadImageTask1; it stays null when the download or the
     * BitmapDrawable conversion fails.
     */
    private Bitmap bbitmap;
    /**
     * Avatar directory and file name fields; nothing in this class reads them.
     */
    private String avatarFileDir = CommonParameter.AVATAR_DIR;
    private String avatarFileName = "code.png";
    /**
     * Last share info response; openId and bindUrl are copied from it on every successful share or
     * save.
     */
    private ShareEntity.DataBean shareBean;
    private String openId;
    private String bindUrl;
    /**
     * Code image decoded from the share info's Base64 string and placed in ixbitmap so it appears
     * in the captured poster.
     */
    private Bitmap xbitmap;

    @ViewInject(R.id.fmt)
    private TextView fmt;
    @ViewInject(R.id.wz)
    private TextView wz;

    @ViewInject(R.id.mb)
    private TextView mb;

    @ViewInject(R.id.reset)
    private TextView reset;

    @ViewInject(R.id.gridview)
    private GridView gridview;

    @ViewInject(R.id.lmb)
    private LinearLayout lmb;

    @ViewInject(R.id.lfmt)
    private LinearLayout lfmt;

    @ViewInject(R.id.lwz)
    private LinearLayout lwz;

    @ViewInject(R.id.ltjy)
    private LinearLayout ltjy;

    @ViewInject(R.id.linetxt)
    private LinearLayout linetxt;

    @ViewInject(R.id.fx)
    private TextView fx;
    /**
     * The agent's name and phone start empty and are filled by getUserAvatar; they are also
     * written into jjr and phone.
     */
    private boolean isSelect = true;
    private String username = "";
    private String userphone = "";
    private String avator;

    @ViewInject(R.id.jjr)
    private TextView jjr;

    @ViewInject(R.id.phone)
    private TextView phone;

    @ViewInject(R.id.avator)
    private CircleImageView iavator;

    @ViewInject(R.id.xbitmap)
    private CircleImageView ixbitmap;

    @ViewInject(R.id.ename)
    private EditText ename;
    @ViewInject(R.id.eprice)
    private EditText eprice;
    @ViewInject(R.id.earea)
    private EditText earea;
    @ViewInject(R.id.ehx)
    private EditText ehx;
    @ViewInject(R.id.etjy)
    private EditText etjy;

    /**
     * Share popup; it is null whenever no popup is showing, because dissmissShareWindow clears it
     * after dismissing.
     */
    private PopupWindow popWindowShare;
    /**
     * Screen density saved by gethb; server font sizes are divided by it before setTextSize, e.g.
     * font_size "42" at density 3.0 gives 14.
     */
    private float fDesinity = 0f;
    private ToolRequest toolRequest;
    /**
     * Whole template response; its data list also backs PhotoAdapter, so is_selected flags changed
     * here show up in the list.
     */
    private HbEntity hbEntity;

    @ViewInject(R.id.recyclerview)
    private RecyclerView recyclerview;
    /**
     * frame is the view captured into the poster bitmap; frame1 is the container that holds every
     * overlay view built from template params.
     */
    @ViewInject(R.id.frame)
    private FrameLayout frame;

    @ViewInject(R.id.frame1)
    private FrameLayout frame1;
    /**
     * Template flagged is_selected in the last response; when no entry is flagged it keeps the
     * value from the previous load.
     */
    private HbEntity.Data selHbEntity = null;

    /**
     * Recreated on every initHbData call; it holds positions, sizes, colours and alignments that
     * the layout listeners, initData1 and drawview1 read.
     */
    private SimpleData simpleData;
    /**
     * Image slots inside frame1: stikers hold fixed "sticker" art, images hold "source_image"
     * slots that receive the selected listing photos in order.
     */
    private List<ImageView> stikers, images;

    /**
     * sourcetvs holds the editable field views, each tagged "title", "price", "single_price",
     * "room", "area", "ahi" or "recommend_word"; wordtvs holds the fixed "post_words" text.
     */
    private List<TextView> sourcetvs, wordtvs;

    private int imgenum = 0;
    /**
     * True when the template has an "all_house_info" element; then edits and checkbox changes
     * rebuild that single combined line through initDataN instead of toggling separate views.
     */
    private boolean allhouseinfo = false;
    /**
     * Decides which view eprice edits reach: "single_price" with the bare value, or "price" with
     * the "价格:" prefix.
     */
    private boolean has_single_price = false;
    /**
     * Set by a "recommend_word" element; the tjy tab is shown only for templates that have one.
     */
    private boolean has_recomend = false;
    private HtData htData;

    private List<String> hids = new ArrayList<>();
    /**
     * Becomes true once a listing comes back from the picker; before that, in bz 0 mode, template
     * sample values are copied into the EditTexts.
     */
    private boolean hasrequest = false;
    /**
     * From the intent extra "vip"; without it, templates flagged isVip cannot be selected.
     */
    private boolean isvip;
    /**
     * Rotating index into the selected photos that picks which one gets deselected when a new
     * photo is tapped, so the number of selected photos stays the same.
     */
    private int randnum = 0;
    private boolean isbd = false;

    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA media) {
            "wxsession".equals(media.getName());
        }

        @Override
        public void onError(SHARE_MEDIA media, Throwable e) {
            // A failed share ends the progress dialog and shows the error message in a long toast.
            hideProgressDialog();
            Toast.makeText(NewFxhbSingleDetailActivity.this, "分享失败" + e.getMessage(), Toast.LENGTH_LONG).show();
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
        setContentView(R.layout.activity_fxhb_single_detail);

    }


    /**
     * Reads the launch extras and fills the listing fields for bz 3 or bz 2, then always requests
     * the template list and the agent info. A missing parcel returns early, which skips both
     * requests as well.
     */
    @Override
    public void init() {
        super.init();
        commonRequest=new CommonRequest(mContext);
        setTitleText("分享朋友圈");
        // The "选择房源" button stays visible only for modes other than 2 and 3, where the listing
        // must be picked through HouseActivity1.
        right.setVisibility(View.VISIBLE);
        right.setText("选择房源");
        isvip = getIntent().getBooleanExtra("vip", false);
        pid = getIntent().getStringExtra("id");
        mHouseRequest = new HouseRequest(mContext);
        options = new RequestOptions();
        options = RequestOptions.bitmapTransform(new RoundedCorners(16));
        bz = getIntent().getIntExtra("bz", 0);
        // Cached user profile read from preferences under "user_info".
        userInfo = PreferenceUtils.readObjectConfig("user_info", mContext, UserInfo.class);
        toolRequest = new ToolRequest(mContext);
        if (bz==3) {
            // type stays null unless bz is 2 or 3, and it is sent to getHbDetail as it is.
            type = "source_single";
            urls = getIntent().getStringArrayListExtra("urls");
            right.setVisibility(View.GONE);
            Intent data=getIntent();
            HouseInfo house_info=data.getParcelableExtra("data");
            if (house_info == null) {
                return;
            }
            mHouseId = house_info.getId();
            title = house_info.communityName;
            sprice = getIntent().getStringExtra("price");
            // Strips unit suffixes so initData can round the number and add the right suffix back,
            // e.g. "120万" becomes "120" and then "120万" again.
            if (!TextUtils.isEmpty(sprice)) {
                sprice = sprice.replace("万", "");
                sprice = sprice.replace("元/月", "");
            }
            area1 = house_info.getArchSquare();
            // Builds the layout label from room and hall counts, e.g. 3 and 2 give "3室2厅".
            roomtype = house_info.room + "室" + house_info.hall + "厅";
            priceunit = house_info.getPriceUnit();
            initData();
            initAdapter();
            getWarnMsg();
        } else if (bz==2) {
            type = "source_single";
            urls = getIntent().getStringArrayListExtra("urls");
            right.setVisibility(View.GONE);

            Intent data=getIntent();
            GetHouseListResult.HouseInfo house_info=data.getParcelableExtra("data");
            if (house_info == null) {
                return;
            }
            mHouseId = house_info.getId();
            title = house_info.communityName;
            sprice = house_info.getPrice();
            area1 = house_info.getArchSquare();
            roomtype = house_info.getRoomType();
            priceunit = house_info.getPriceUnit();
            initData();
            initAdapter();
            getWarnMsg();
        }

        // Runs for every mode, so templates load even before a listing exists.
        gethb();

        getUserAvatar();

    }

    /**
     * 提示信息
     */
    private void getWarnMsg() {
        String category=getCategory();
        mHouseRequest.canAddCrm(mHouseId + "", category, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    if (!TextUtils.isEmpty(response.result.message)) {
                        txtmsg = response.result.message;
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();


            }
        });
    }

    private String txtmsg;
    private String type;
    private String stjy;
    private UrlGridviewApapter urlGridviewApapter;
    private String sarea;

    @ViewInject(R.id.name)
    private CheckBox name;
    @ViewInject(R.id.area)
    private CheckBox area;
    @ViewInject(R.id.price)
    private CheckBox cprice;
    @ViewInject(R.id.hx)
    private CheckBox hx;

    /**
     * 获取海报列表
     */
    private void gethb() {
        showProgressDialog();
        final DisplayMetrics dm = getResources().getDisplayMetrics();
        String density = dm.density + "";
        fDesinity = dm.density;
        toolRequest.getHbDetail(pid, type, density, "258", "460", HbEntity.class, new OkHttpCallback<HbEntity>() {
            @Override
            public void onResponse(HttpResponse<HbEntity> response) throws IOException {
                hideProgressDialog();
                // Only a 200 response with a body builds anything; a failure just ends the
                // progress dialog.
                if (response.response.code() == 200) {
                    hbEntity = response.result;
                    if (hbEntity!=null){
                        // Must run before initRecyclerView, which reads selHbEntity.base_image to
                        // start the first download.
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


    /**
     * Rebuilds the poster overlay for the selected template. After initsj clears the old views,
     * each param becomes a view in frame1 by sourceType, with x, y, w and h used as pixel margins
     * and sizes. Text views are placed after their first layout so centring can use the measured
     * width. Finally the first grid photos are reselected to match the number of image slots and
     * loaded into them.
     */
    private void initHbData() {
        if (hbEntity != null) {
            // Stops at the first flagged entry, and pid follows it so statistics and later
            // requests use this template.
            for (HbEntity.Data data : hbEntity.data) {
                if (data.is_selected) {
                    selHbEntity = data;
                    pid = selHbEntity.uuid;
                    break;
                }
            }
            // The new instance is read by every layout listener through the field, so even
            // listeners on views created earlier see the new values.
            simpleData = new SimpleData();

            // Must follow the new SimpleData, because initsj assigns fresh words, stickers and
            // images lists into it.
            initsj();

            //贴图信息
            if (selHbEntity != null && selHbEntity.params != null) {
                for (HbEntity.Param param : selHbEntity.params) {
                    // A slot for a listing photo: it shows the placeholder until a selected grid
                    // photo is loaded into it at the end of this method or by a grid tap.
                    if ("source_image".equals(param.sourceType)) {
                        SimpleData.Sticker sticker = new SimpleData.Sticker();
                        sticker.url = param.url;
                        sticker.tpx = param.x;
                        sticker.tpy = param.y;
                        sticker.tph = param.h;
                        sticker.tpw = param.w;
                        ImageView tp = new ImageView(mContext);
                        tp.setScaleType(ImageView.ScaleType.FIT_XY);
                        // Adding the view to frame1 first makes getLayoutParams return
                        // FrameLayout.LayoutParams, which the cast below requires.
                        frame1.addView(tp);


                        if (images == null) {
                            images = new ArrayList<>();
                        }
                        images.add(tp);
                        FrameLayout.LayoutParams ps = (FrameLayout.LayoutParams) tp.getLayoutParams();
                        ps.leftMargin = sticker.tpx;
                        ps.topMargin = sticker.tpy;
                        ps.width = sticker.tpw;
                        ps.height = sticker.tph;
                        tp.setLayoutParams(ps);
                        Glide.with(mContext)
                                .load(PictureUtils.buildGlideUrl(sticker.url))
                                .placeholder(R.mipmap.zhanweitu1)
                                .error(R.mipmap.zhanweitu1)
                                .into(tp);
                    }

                    if ("community_title".equals(param.sourceType)) {
                        simpleData.title = param.font_text;
                        simpleData.titlealign = param.textAlign;
                        simpleData.titlecolor = param.font_color;
                        simpleData.titlew = param.w;
                        try {
                            // A font_size that does not parse leaves the size at whatever the
                            // fresh SimpleData holds.
                            simpleData.titlesize = Float.parseFloat(param.font_size);
                        } catch (Exception e) {
                        }

                        simpleData.titlex = param.x;
                        simpleData.titley = param.y;

                        final TextView textView = new TextView(mContext);
                        frame1.addView(textView);
                        if (sourcetvs == null) {
                            sourcetvs = new ArrayList<>();
                        }
                        sourcetvs.add(textView);

                        textView.setTag("title");
                        String text = "";
                        // With the box checked, an empty ename is seeded with the template's
                        // sample title, so later loads keep the user's text; an unchecked box
                        // leaves the view empty.
                        if (name.isChecked()) {
                            text = ename.getText().toString();
                            if (TextUtils.isEmpty(text)) {
                                text = simpleData.title;
                                ename.setText(text);
                            }
                        }
                        textView.setText(text);
                        textView.setTextSize(simpleData.titlesize / fDesinity);
                        // font_color must be a format Color.parseColor accepts, such as #RRGGBB,
                        // or the call throws.
                        textView.setTextColor(Color.parseColor(simpleData.titlecolor));
                        textView.setTypeface(Typeface.DEFAULT_BOLD);
                        FrameLayout.LayoutParams params1 = (FrameLayout.LayoutParams) textView.getLayoutParams();
                        params1.width = FrameLayout.LayoutParams.WRAP_CONTENT;
                        params1.height = FrameLayout.LayoutParams.WRAP_CONTENT;
                        textView.setLayoutParams(params1);

                        // The width is known only after layout, so the margin is set in a one-shot
                        // listener: for "center", left = x + w/2 − tw/2, e.g. x 20, w 200, tw 80
                        // gives 80. The listener removes itself, so later text edits keep this
                        // first margin until initData1 registers a new one.
                        ViewTreeObserver observer = textView.getViewTreeObserver();
                        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                int tw = textView.getWidth();
                                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) textView.getLayoutParams();
                                if ("center".equals(simpleData.titlealign)) {
                                    params.leftMargin = simpleData.titlex + simpleData.titlew / 2 - tw / 2;
                                } else {
                                    params.leftMargin = simpleData.titlex;
                                }
                                params.topMargin = simpleData.titley;
                                textView.setLayoutParams(params);
                                textView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            }
                        });

                    }
                    // Price with the "价格:" prefix, except in bz 0 before a listing is picked,
                    // where the template's sample price is copied into eprice and shown bare.
                    if ("source_price".equals(param.sourceType)) {
                        simpleData.price = param.font_text;
                        simpleData.pricecolor = param.font_color;
                        simpleData.pricealign = param.textAlign;
                        simpleData.pricew = param.w;
                        try {
                            simpleData.pricesize = Float.parseFloat(param.font_size);
                        } catch (Exception e) {
                        }

                        simpleData.pricex = param.x;
                        simpleData.pricey = param.y;
                        final TextView textView = new TextView(mContext);
                        frame1.addView(textView);
                        if (sourcetvs == null) {
                            sourcetvs = new ArrayList<>();
                        }
                        sourcetvs.add(textView);
                        textView.setTag("price");
                        String text = "";
                        if (cprice.isChecked()) {
                            if (bz == 0) {
                                if (!hasrequest) {
                                    // The eprice watcher may write its own text into this view
                                    // here; setText below runs afterwards, so the value chosen in
                                    // this block is the one that stays.
                                    eprice.setText(simpleData.price);
                                    text = eprice.getText().toString();
                                } else {
                                    text = "价格:" + eprice.getText().toString();
                                }
                            } else {
                                text = "价格:" + eprice.getText().toString();
                            }
                        }
                        textView.setText(text);
                        textView.setTextSize(simpleData.pricesize / fDesinity);
                        textView.setTextColor(Color.parseColor(simpleData.pricecolor));

                        FrameLayout.LayoutParams params1 = (FrameLayout.LayoutParams) textView.getLayoutParams();
                        params1.width = FrameLayout.LayoutParams.WRAP_CONTENT;
                        params1.height = FrameLayout.LayoutParams.WRAP_CONTENT;
                        textView.setLayoutParams(params1);
                        ViewTreeObserver observer = textView.getViewTreeObserver();
                        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                int tw = textView.getWidth();
                                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) textView.getLayoutParams();
                                if ("center".equals(simpleData.pricealign)) {
                                    params.leftMargin = simpleData.pricex + simpleData.pricew / 2 - tw / 2;
                                } else {
                                    params.leftMargin = simpleData.pricex;
                                }
                                params.topMargin = simpleData.pricey;
                                textView.setLayoutParams(params);
                                textView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            }
                        });
                    }

                    // Shares the price position fields in simpleData with "source_price" but shows
                    // the value with no prefix; the flag makes eprice edits target this view.
                    if ("single_source_price".equals(param.sourceType)) {
                        has_single_price = true;

                        simpleData.price = param.font_text;
                        simpleData.pricecolor = param.font_color;
                        simpleData.pricealign = param.textAlign;
                        simpleData.pricew = param.w;
                        try {
                            simpleData.pricesize = Float.parseFloat(param.font_size);
                        } catch (Exception e) {
                        }
                        simpleData.pricex = param.x;
                        simpleData.pricey = param.y;

                        final TextView textView = new TextView(mContext);
                        frame1.addView(textView);
                        if (sourcetvs == null) {
                            sourcetvs = new ArrayList<>();
                        }
                        sourcetvs.add(textView);
                        textView.setTag("single_price");
                        String text = "";
                        if (cprice.isChecked()) {
                            if (bz == 0) {
                                if (!hasrequest) {
                                    eprice.setText(simpleData.price);
                                    text = eprice.getText().toString();
                                } else {
                                    text = eprice.getText().toString();
                                }
                            } else {
                                text = eprice.getText().toString();
                            }
                        }
                        textView.setText(text);
                        textView.setTextSize(simpleData.pricesize / fDesinity);
                        textView.setTextColor(Color.parseColor(simpleData.pricecolor));

                        FrameLayout.LayoutParams params1 = (FrameLayout.LayoutParams) textView.getLayoutParams();
                        params1.width = FrameLayout.LayoutParams.WRAP_CONTENT;
                        params1.height = FrameLayout.LayoutParams.WRAP_CONTENT;
                        textView.setLayoutParams(params1);
                        ViewTreeObserver observer = textView.getViewTreeObserver();
                        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                int tw = textView.getWidth();
                                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) textView.getLayoutParams();
                                if ("center".equals(simpleData.pricealign)) {
                                    params.leftMargin = simpleData.pricex + simpleData.pricew / 2 - tw / 2;
                                } else {
                                    params.leftMargin = simpleData.pricex;
                                }
                                params.topMargin = simpleData.pricey;
                                textView.setLayoutParams(params);
                                textView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            }
                        });
                    }

                    // Fills etjy with the template's recommend_word text and shows the tjy tab,
                    // which initsj hides for templates without this element.
                    if ("recommend_word".equals(param.sourceType)) {
                        has_recomend = true;
                        stjy = param.font_text;
                        // etjy is set before dvTxt joins sourcetvs, so its watcher finds no view
                        // to update; dvTxt gets the text directly below.
                        etjy.setText(stjy);
                        tjy.setVisibility(View.VISIBLE);

                        simpleData.tjycolor = param.font_color;
                        simpleData.tjyalign = param.textAlign;
                        final TextView dvTxt = new TextView(mContext);
                        frame1.addView(dvTxt);
                        if (sourcetvs == null) {
                            sourcetvs = new ArrayList<>();
                        }
                        sourcetvs.add(dvTxt);
                        dvTxt.setTag("recommend_word");
                        try {
                            simpleData.tjysize = Float.parseFloat(param.font_size);
                        } catch (Exception e) {
                        }

                        simpleData.tjyx = param.x;
                        simpleData.tjyy = param.y;
                        simpleData.tjyw = param.w;

                        dvTxt.setText(stjy);
                        dvTxt.setTextSize(simpleData.tjysize / fDesinity);
                        dvTxt.setTextColor(Color.parseColor(simpleData.tjycolor));

                        ViewTreeObserver observer = dvTxt.getViewTreeObserver();
                        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                int tw = dvTxt.getWidth();
                                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) dvTxt.getLayoutParams();
                                // Left and right margins bound the text to the template box: right
                                // = 258 dp in px − x − w, e.g. at density 3, x 30 and w 600 give
                                // 774 − 630 = 144.
                                if ("center".equals(simpleData.tjyalign)) {
                                    params.leftMargin = simpleData.tjyx + simpleData.tjyw / 2 - tw / 2;
                                    params.rightMargin = dpTpPx(258) - simpleData.tjyx - simpleData.tjyw;
                                } else {
                                    params.leftMargin = simpleData.tjyx;
                                    params.rightMargin = dpTpPx(258) - simpleData.tjyx - simpleData.tjyw;
                                }
                                params.topMargin = simpleData.tjyy;
                                dvTxt.setLayoutParams(params);
                                dvTxt.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            }
                        });
                    }


                    // Layout text gets the "户型:" prefix, except for the bz 0 sample text before a
                    // listing is picked.
                    if ("house_type".equals(param.sourceType)) {
                        simpleData.hx = param.font_text;
                        simpleData.hxcolor = param.font_color;
                        simpleData.hxw = param.w;
                        simpleData.hxalign = param.textAlign;
                        try {
                            simpleData.hxsize = Float.parseFloat(param.font_size);
                        } catch (Exception e) {
                        }
                        simpleData.hxx = param.x;
                        simpleData.hxy = param.y;
                        final TextView textView = new TextView(mContext);
                        frame1.addView(textView);
                        if (sourcetvs == null) {
                            sourcetvs = new ArrayList<>();
                        }
                        sourcetvs.add(textView);
                        textView.setTag("room");
                        String text = "";
                        if (hx.isChecked()) {
                            if (bz == 0) {
                                if (!hasrequest) {
                                    ehx.setText(simpleData.hx);
                                    text = ehx.getText().toString();
                                } else {
                                    text = "户型:" + ehx.getText().toString();
                                }
                            } else {
                                text = "户型:" + ehx.getText().toString();
                            }
                        }
                        textView.setText(text);
                        textView.setTextSize(simpleData.hxsize / fDesinity);
                        textView.setTextColor(Color.parseColor(simpleData.hxcolor));
                        FrameLayout.LayoutParams params1 = (FrameLayout.LayoutParams) textView.getLayoutParams();
                        params1.width = FrameLayout.LayoutParams.WRAP_CONTENT;
                        params1.height = FrameLayout.LayoutParams.WRAP_CONTENT;
                        textView.setLayoutParams(params1);
                        ViewTreeObserver observer = textView.getViewTreeObserver();
                        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                int tw = textView.getWidth();
                                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) textView.getLayoutParams();
                                if ("center".equals(simpleData.hxalign)) {
                                    params.leftMargin = simpleData.hxx + simpleData.hxw / 2 - tw / 2;
                                } else {
                                    params.leftMargin = simpleData.hxx;
                                }
                                params.topMargin = simpleData.hxy;
                                textView.setLayoutParams(params);
                                textView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            }
                        });

                    }

                    // With the box checked, the text starts as "面积:" and becomes "面积:<value>m²"
                    // only when earea is non-empty; the bz 0 sample before a listing is picked is
                    // shown as it is.
                    if ("source_square".equals(param.sourceType)) {
                        simpleData.mj = param.font_text;
                        simpleData.mjcolor = param.font_color;
                        simpleData.mjw = param.w;
                        simpleData.mjalign = param.textAlign;
                        try {
                            simpleData.mjsize = Float.parseFloat(param.font_size);
                        } catch (Exception e) {
                        }
                        simpleData.mjx = param.x;
                        simpleData.mjy = param.y;
                        final TextView textView = new TextView(mContext);
                        frame1.addView(textView);
                        if (sourcetvs == null) {
                            sourcetvs = new ArrayList<>();
                        }
                        sourcetvs.add(textView);
                        textView.setTag("area");
                        String text = "";
                        if (area.isChecked()) {
                            text = "面积:";
                            if (bz == 0) {
                                if (!hasrequest) {
                                    earea.setText(simpleData.mj);
                                    text = earea.getText().toString();
                                } else {
                                    if (!TextUtils.isEmpty(earea.getText().toString())) {
                                        text = "面积:" + earea.getText().toString() + "m²";
                                    }
                                }
                            } else {
                                if (!TextUtils.isEmpty(earea.getText().toString())) {
                                    text = "面积:" + earea.getText().toString() + "m²";
                                }
                            }
                        }
                        textView.setText(text);
                        textView.setTextSize(simpleData.mjsize / fDesinity);
                        textView.setTextColor(Color.parseColor(simpleData.mjcolor));
                        FrameLayout.LayoutParams params1 = (FrameLayout.LayoutParams) textView.getLayoutParams();
                        params1.width = FrameLayout.LayoutParams.WRAP_CONTENT;
                        params1.height = FrameLayout.LayoutParams.WRAP_CONTENT;
                        textView.setLayoutParams(params1);
                        ViewTreeObserver observer = textView.getViewTreeObserver();
                        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                int tw = textView.getWidth();
                                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) textView.getLayoutParams();
                                if ("center".equals(simpleData.mjalign)) {
                                    params.leftMargin = simpleData.mjx + simpleData.mjw / 2 - tw / 2;
                                } else {
                                    params.leftMargin = simpleData.mjx;
                                }
                                params.topMargin = simpleData.mjy;
                                textView.setLayoutParams(params);
                                textView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            }
                        });

                    }

                    // One combined line: area, layout and price joined as
                    // "<area>m²/<layout>/<price>", each part only when its box is checked, e.g.
                    // "89m²/3室2厅/300万". Here the price is added without the priceunit check that
                    // initDataN and initData1 apply.
                    if ("all_house_info".equals(param.sourceType)) {
                        allhouseinfo = true;

                        simpleData.allhouseinfo = param.font_text;
                        simpleData.ahicolor = param.font_color;
                        try {
                            simpleData.ahisize = Float.parseFloat(param.font_size);
                        } catch (Exception e) {
                        }
                        simpleData.ahix = param.x;
                        simpleData.ahiy = param.y;
                        simpleData.ahiw = param.w;
                        simpleData.ahialign = param.textAlign;
                        final TextView textView = new TextView(mContext);
                        frame1.addView(textView);
                        if (sourcetvs == null) {
                            sourcetvs = new ArrayList<>();
                        }
                        sourcetvs.add(textView);
                        textView.setTag("ahi");
                        String text = "";
                        if (bz == 0) {
                            if (!hasrequest) {
                                text = simpleData.allhouseinfo;
                            } else {
                                if (area.isChecked()) {
                                    text += earea.getText().toString() + "m²/";
                                }
                                if (hx.isChecked()) {
                                    text += ehx.getText().toString() + "/";
                                }
                                if (cprice.isChecked()) {
                                    text += eprice.getText().toString();
                                }
                            }
                        } else {
                            if (area.isChecked()) {
                                text += earea.getText().toString() + "m²/";
                            }
                            if (hx.isChecked()) {
                                text += ehx.getText().toString() + "/";
                            }
                            if (cprice.isChecked()) {
                                text += eprice.getText().toString();
                            }
                        }
                        textView.setText(text);
                        textView.setTextSize(simpleData.ahisize / fDesinity);
                        textView.setTextColor(Color.parseColor(simpleData.ahicolor));
                        FrameLayout.LayoutParams params1 = (FrameLayout.LayoutParams) textView.getLayoutParams();
                        params1.width = FrameLayout.LayoutParams.WRAP_CONTENT;
                        params1.height = FrameLayout.LayoutParams.WRAP_CONTENT;
                        textView.setLayoutParams(params1);
                        ViewTreeObserver observer = textView.getViewTreeObserver();
                        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                int tw = textView.getWidth();
                                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) textView.getLayoutParams();
                                if ("center".equals(simpleData.ahialign)) {
                                    params.leftMargin = simpleData.ahix + simpleData.ahiw / 2 - tw / 2;
                                } else {
                                    params.leftMargin = simpleData.ahix;
                                }
                                params.topMargin = simpleData.ahiy;
                                textView.setLayoutParams(params);
                                textView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            }
                        });
                    }


                    // Fixed template text: it is stored in simpleData.words and wordtvs, has no
                    // EditText and no tag, and wraps at the template width set with setWidth in
                    // pixels.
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

                        simpleData.words.add(word);
                        final TextView tv = new TextView(mContext);
                        frame1.addView(tv);
                        if (wordtvs == null) {
                            wordtvs = new ArrayList<>();
                        }
                        wordtvs.add(tv);
                        tv.setText(word.data);
                        tv.setTextSize(word.datasize / fDesinity);
                        tv.setTextColor(Color.parseColor(word.datacolor));
                        tv.setSingleLine(false);
                        tv.setWidth(word.dataw);
                        FrameLayout.LayoutParams params1 = (FrameLayout.LayoutParams) tv.getLayoutParams();
                        params1.height = FrameLayout.LayoutParams.WRAP_CONTENT;
                        tv.setLayoutParams(params1);
                        ViewTreeObserver observer = tv.getViewTreeObserver();
                        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                int tw = tv.getWidth();
                                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) tv.getLayoutParams();
                                if ("center".equals(word.dataalign)) {
                                    params.leftMargin = word.datax + word.dataw / 2 - tw / 2;
                                } else {
                                    params.leftMargin = word.datax;
                                }
                                params.topMargin = word.datay;
                                tv.setLayoutParams(params);
                                tv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            }
                        });
                    }


                    // Decorative image recorded in simpleData.stickers; unlike "source_image"
                    // slots it never receives listing photos.
                    if ("sticker".equals(param.sourceType)) {

                        SimpleData.Sticker sticker = new SimpleData.Sticker();
                        sticker.url = param.url;
                        sticker.tpx = param.x;
                        sticker.tpy = param.y;
                        sticker.tph = param.h;
                        sticker.tpw = param.w;

                        simpleData.stickers.add(sticker);
                        ImageView tp = new ImageView(mContext);
                        frame1.addView(tp);
                        tp.setScaleType(ImageView.ScaleType.FIT_XY);

                        if (stikers == null) {
                            stikers = new ArrayList<>();
                        }
                        stikers.add(tp);

                        FrameLayout.LayoutParams ps = (FrameLayout.LayoutParams) tp.getLayoutParams();
                        ps.leftMargin = sticker.tpx;
                        ps.topMargin = sticker.tpy;
                        ps.width = sticker.tpw;
                        ps.height = sticker.tph;
                        tp.setLayoutParams(ps);
                        Glide.with(mContext)
                                .load(PictureUtils.buildGlideUrl(sticker.url))
                                .placeholder(R.mipmap.zhanweitu1)
                                .error(R.mipmap.zhanweitu1)
                                .into(tp);


                    }

                }
            }

            // Clears every photo selection and then marks the first images.size() grid photos as
            // selected, e.g. 3 slots and 8 photos select the first 3.
            if (urlGridviewApapter != null && urlGridviewApapter.getSelctOptions() != null && urlGridviewApapter.getSelctOptions().size() > 0) {
                urlGridviewApapter.reReset();
            }
            if (urlGridviewApapter != null && urlGridviewApapter.getOptions() != null && urlGridviewApapter.getOptions().size() > 0) {
                for (int in = 0; in < urlGridviewApapter.getOptions().size(); in++) {
                    UrlEntity urlEntity = urlGridviewApapter.getOptions().get(in);
                    if (images != null && in < images.size()) {
                        urlEntity.isSelected = true;
                    }
                }
                urlGridviewApapter.notifyDataSetChanged();


                if (urlGridviewApapter.getSelctOptions() != null && urlGridviewApapter.getSelctOptions().size() > 0) {
                    for (int m = 0; m < urlGridviewApapter.getSelctOptions().size(); m++) {
                        UrlEntity image = urlGridviewApapter.getSelctOptions().get(m);
                        // images is non-null here whenever any entry is selected, because the loop
                        // above marks entries only when images exists.
                        if (m < images.size()) {
                            ImageView tp1 = images.get(m);
                            Glide.with(mContext)
                                    .load(PictureUtils.buildGlideUrl(image.url))
                                    .placeholder(R.mipmap.zhanweitu1)
                                    .error(R.mipmap.zhanweitu1)
                                    .into(tp1);
                        }
                    }
                }
            }


        }
    }

    /**
     * Removes every overlay view left by the previous template from frame1 and empties the view
     * lists, so a template switch does not stack views. It also resets the per-template flags and
     * hides the tjy tab until a recommend_word element shows it again.
     */
    private void initsj() {
        simpleData.words = new ArrayList<>();
        if (wordtvs != null && wordtvs.size() > 0) {
            for (TextView tv : wordtvs) {
                frame1.removeView(tv);
            }
            wordtvs.clear();
        }

        simpleData.stickers = new ArrayList<>();
        if (stikers != null && stikers.size() > 0) {
            for (ImageView tv : stikers) {
                frame1.removeView(tv);
            }
            stikers.clear();
        }
        simpleData.images = new ArrayList<>();
        if (images != null && images.size() > 0) {
            for (ImageView tv : images) {
                frame1.removeView(tv);
            }
            images.clear();
        }
        if (sourcetvs != null && sourcetvs.size() > 0) {
            for (TextView tv : sourcetvs) {
                frame1.removeView(tv);
            }
            sourcetvs.clear();
        }
        allhouseinfo = false;
        has_single_price = false;
        has_recomend = false;
        tjy.setVisibility(View.GONE);
        imgenum = 0;
    }

    @ViewInject(R.id.tjy)
    private TextView tjy;

    /**
     * 获取经纪人信息
     */
    private void getUserAvatar() {
        commonRequest.getUserAvatar(UserAvatar.class,new OkHttpCallback<UserAvatar>() {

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
                // The toast carries the exception message only when it equals the
                // network-unavailable text; otherwise an empty string is passed.
                AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : "");
            }
        });

    }

    /**
     * Maps priceunit to the request category: "万" and a null or empty unit give "出售"; any other
     * unit gives "出租".
     */
    public String getCategory() {
        String category;
        if (!TextUtils.isEmpty(priceunit)) {
            if ("万".equals(priceunit)) {
                category = "出售";
            } else {
                category = "出租";
            }
        } else {
            category = "出售";
        }
        return category;
    }

    /**
     * Fetches share info, draws its code image into the poster, captures frame and sends the
     * bitmap to WeChat. An empty dx targets a chat session and any other value targets the
     * timeline; after sending it records the share and closes the popup.
     */
    private void getShareInfo(final String dx) {
        showProgressDialog();
        // User id from preferences, 0 when none is stored.
        int userid = PreferenceUtils.readIntConfig("userid", mContext, 0);
        if (mHouseId == 0) {
            return;
        }
        String category = getCategory();
        mHouseRequest.getShareInfo2(mHouseId,userid,category,ShareEntity.class, new OkHttpCallback<ShareEntity>() {

            @Override
            public void onResponse(HttpResponse<ShareEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    shareBean = response.result.data;
                    if (shareBean != null) {
                        openId = shareBean.mnp_openid;
                        bindUrl = shareBean.mnp_bind_url;
                        // stringtoBitmap returns null for a string it cannot decode, and ixbitmap
                        // is then given that null bitmap.
                        xbitmap = stringtoBitmap(shareBean.mnpImageCode);

                        // Has to be set before the capture so the code image is part of the drawn
                        // poster.
                        ixbitmap.setImageBitmap(xbitmap);
                        Bitmap bitmap = createBitmapFromView(frame);

                        // createBitmapFromView forced frame to a fixed size, so a new layout pass
                        // is requested to fit it back into the screen layout.
                        frame.requestLayout();
                        frame.invalidate();
                        //1.创建微信api对象
                        IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
                        //2.准备图片
                        WXImageObject imageObject = new WXImageObject(bitmap);

                        //3.创建WXMediaMessage
                        WXMediaMessage msg = new WXMediaMessage();
                        msg.mediaObject = imageObject;

                        //4.创建发送给微信的req
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.message = msg;
                        // Chooses the WeChat scene: chat session for an empty dx, moments timeline
                        // otherwise.
                        if (TextUtils.isEmpty(dx)) {
                            req.scene = SendMessageToWX.Req.WXSceneSession;//微信好友
                        } else {
                            req.scene = SendMessageToWX.Req.WXSceneTimeline;//微信朋友圈
                        }

                        // The return value of sendReq is not checked; the share statistic is
                        // posted right after the request is handed over.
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

    /**
     * Same share info fetch and capture as getShareInfo, but the bitmap is saved to the gallery as
     * "haibao_" plus the current millis instead of being sent; no share statistic is posted.
     */
    private void getShareInfoXz() {
        showProgressDialog();
        int userid = PreferenceUtils.readIntConfig("userid", mContext, 0);
        if (mHouseId == 0) {
            return;
        }
        String category = getCategory();
        mHouseRequest.getShareInfo2(mHouseId,userid,category,ShareEntity.class, new OkHttpCallback<ShareEntity>() {

            @Override
            public void onResponse(HttpResponse<ShareEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    shareBean = response.result.data;
                    if (shareBean != null) {
                        openId = shareBean.mnp_openid;
                        bindUrl = shareBean.mnp_bind_url;
                        xbitmap = stringtoBitmap(shareBean.mnpImageCode);

                        ixbitmap.setImageBitmap(xbitmap);
                        Bitmap bitmap = createBitmapFromView(frame);
                        saveBitmapToGallery(bitmap,"haibao_" + System.currentTimeMillis());

                        frame.requestLayout();
                        frame.invalidate();
                        dissmissShareWindow();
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
     * 保存到系统相册：Android 10 及以上直接写入相册，以下版本先申请存储权限
     */
    public void saveBitmapToGallery(Bitmap bitmap, String fileName) {
        // From Android 10 onward the save goes through the MediaStore path with no permission
        // check; older versions need WRITE_EXTERNAL_STORAGE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            saveBitmapToGalleryQ1(bitmap, fileName);
            return;
        }
        // Keeps the bitmap for onRequestPermissionsResult; the fileName given here is not kept,
        // and the retry uses a fresh name.
        cBitmap = bitmap;
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            // The legacy path adds ".jpg" and writes JPEG, while the MediaStore path keeps the
            // bare name and writes PNG.
            saveBitmapLegacy1(bitmap, fileName + ".jpg");
        } else {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    REQUEST_WRITE_EXTERNAL_STORAGE);
        }
    }

    /**
     * 保存逻辑：
     * 1. 先存入 App 私有目录
     * 2. 通过 ContentResolver 复制一份到系统相册
     */
    private void saveBitmapToGalleryQ1(Bitmap bitmap, String fileName) {
        // 步骤 1: 先保存到 App 沙盒目录
        File privateFile = saveBitmapToPrivateDir(bitmap, fileName);

        if (privateFile == null) {
            // runOnUiThread lets this toast work whichever thread the share callback runs on.
            runOnUiThread(() -> Toast.makeText(this, "保存失败", Toast.LENGTH_SHORT).show());
            return;
        }

        // 步骤 2: 将文件同步到系统相册 (ContentResolver)
        syncToSystemAlbum(privateFile, fileName);
    }

    /**
     * 步骤 1: 保存到 App 私有外部存储目录
     */
    private File saveBitmapToPrivateDir(Bitmap bitmap, String fileName) {
        try {
            // 获取 App 专属文件夹 /Android/data/包名/files/Pictures
            File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            // getExternalFilesDir returns null when shared storage is unavailable; the resulting
            // exception is caught and null is returned, which the caller reports as "保存失败".
            String filePath = dir.getAbsolutePath();
            File folder = new File(filePath);
            if (!folder.exists()) {
                folder.mkdirs();
            }

            File file = new File(folder, fileName);
            FileOutputStream fos = new FileOutputStream(file);
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
            return file;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 步骤 2: 将文件内容写入系统相册
     */
    private void syncToSystemAlbum(File sourceFile, String fileName) {
        // Copies the private PNG into MediaStore under DCIM/DemoHaibao. RELATIVE_PATH exists only
        // from Android 10, which matches the version check in saveBitmapToGallery.
        ContentValues values = new ContentValues();
        // 基础信息
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        // 设置相对路径，显示在系统相册的 "DemoHaibao" 文件夹
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/DemoHaibao");

        Uri destUri = null;
        try {
            // 1. 在相册创建记录，获取预留的 URI
            destUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

            // insert returns null when the row cannot be created; nothing is copied then.
            if (destUri == null) {
                runOnUiThread(() -> Toast.makeText(this, "同步相册失败", Toast.LENGTH_SHORT).show());
                return;
            }

            // 2. 打开输入流 (读私有文件)
            InputStream inputStream = new FileInputStream(sourceFile);
            // 3. 打开输出流 (写入系统 URI)
            OutputStream outputStream = getContentResolver().openOutputStream(destUri);

            if (outputStream != null) {
                // 4. 流拷贝
                byte[] buffer = new byte[4096];
                int length;
                // Copies in 4096-byte chunks until read returns -1 at end of file.
                while ((length = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, length);
                }

                outputStream.flush();
                inputStream.close();
                outputStream.close();

                // 成功反馈
                Uri finalDestUri = destUri;
                // The toast and the scan broadcast run on the UI thread.
                runOnUiThread(() -> {
                    Toast.makeText(this, "已保存到系统相册", Toast.LENGTH_SHORT).show();
                    // 发送广播刷新相册
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, finalDestUri);
                    sendBroadcast(intent);
                });
            }

        } catch (Exception e) {
            e.printStackTrace();
            runOnUiThread(() -> Toast.makeText(this, "同步失败：" + e.getMessage(), Toast.LENGTH_SHORT).show());
        }
    }

    /**
     * Shows the template thumbnails in a horizontal list, scrolls to the flagged one and starts
     * downloading its base image. Tapping a template moves the is_selected flag, updates pid,
     * rebuilds the overlays with initHbData and downloads the new base image.
     */
    private void initRecyclerView() {
        recyclerview.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerview.setLayoutManager(layoutManager);
        photoAdapter = new PhotoAdapter(R.layout.item_share_imge2, hbEntity.data);
        recyclerview.setAdapter(photoAdapter);
        for (int i = 0; i < hbEntity.data.size(); i++) {
            if (hbEntity.data.get(i).is_selected) {
                recyclerview.scrollToPosition(i);
                break;
            }
        }
        // The dialog is closed in DownloadImageTask1.onPostExecute.
        showProgressDialog();
        new DownloadImageTask1().execute(selHbEntity.base_image);
        photoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (hbEntity.data != null && hbEntity.data.size() > 0) {
                    // Non-VIP users are stopped at VIP templates before any selection state
                    // changes.
                    if (!isvip && hbEntity.data.get(position).isVip) {
                        AlertToast("请先开通海报会员");
                        return;
                    }
                    HbEntity.Data data = hbEntity.data.get(position);
                    for (HbEntity.Data data1 : hbEntity.data) {
                        data1.is_selected = false;
                    }
                    data.is_selected = true;
                    pid = data.uuid;
                    // Refreshes the list so the selected border moves to the tapped item.
                    photoAdapter.setList(hbEntity.data);
                    initHbData();
                    showProgressDialog();
                    new DownloadImageTask1().execute(hbEntity.data.get(position).base_image);
                }
            }
        });
    }



    /**
     * Grid adapter for listing photos; selection lives in each UrlEntity's isSelected flag, so the
     * list objects themselves carry the state.
     */
    class UrlGridviewApapter extends BaseAdapter {

        private List<UrlEntity> list;

        /**
         * Overwritten on every getSelctOptions call, so a list passed to setSelectedOptions lasts
         * only until the next call.
         */
        private List<UrlEntity> mSelectedOptions;//已选择的选项
        private Context context;

        public UrlGridviewApapter(Context context, List<UrlEntity> list) {
            super();
            this.context = context;
            this.list = list;
        }

        public void setSupportingList(List<UrlEntity> list) {
            this.list = list;
            notifyDataSetChanged();
        }

        public void setSelectedOptions(List<UrlEntity> selectedOptions) {
            if (selectedOptions != null) {
                this.mSelectedOptions = selectedOptions;

            }
            notifyDataSetChanged();
        }

        public List<UrlEntity> getOptions() {
            return this.list;
        }

        public UrlEntity getSelct(int position) {
            return this.list.get(position);
        }

        /**
         * Rebuilds the selected list on each call in grid order, not tap order; slot m in images
         * gets the m-th selected photo by grid position.
         */
        public List<UrlEntity> getSelctOptions() {
            mSelectedOptions = new ArrayList<>();
            for (UrlEntity o : list) {
                if (o.isSelected) {
                    mSelectedOptions.add(o);
                }
            }
            return mSelectedOptions;
        }

        /**
         * Does not notify the grid; callers call notifyDataSetChanged after re-marking entries.
         */
        public void reReset() {
            for (UrlEntity o : list) {
                o.isSelected = false;
            }
        }

        @Override
        public int getCount() {
            return this.list.size();
        }

        @Override
        public Object getItem(int position) {
            return this.list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            View view;
            // Inflates a new cell only when there is no recycled view; a recycled view brings its
            // ViewHolder through the tag.
            if (convertView == null) {
                view = LayoutInflater.from(this.context).inflate(R.layout.item_share_imge1, null);
                holder = new ViewHolder(view);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (ViewHolder) view.getTag();
            }
            UrlEntity  data = this.list.get(position);

            Glide.with(NewFxhbSingleDetailActivity.this)
                    .load(PictureUtils.buildGlideUrl(data.url))
                    .placeholder(R.mipmap.icon_placeholder)
                    .into(holder.img);
            // The border resource reflects the current selection each time the cell is bound.
            if (data.isSelected) {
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
                this.img = rootView.findViewById(R.id.imge);
                this.linearLayout = rootView.findViewById(R.id.line);
            }
        }
    }

    /**
     * Shows a confirmation dialog with the custom dialog_picture layout; the positive button
     * dismisses it and calls the callback with an empty string and null, while the negative button
     * only dismisses it.
     */
    public void showCustomDialog1(Context context, String msg, DialogCallBack mDialogCallback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(true);
        final AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        Window window = dialog.getWindow();
        // The custom content is set after show(), so it replaces the dialog's default content.
        window.setContentView(R.layout.dialog_picture);
        window.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_transparent));
        TextView message = window.findViewById(R.id.message1);
        Button negativeButton = window.findViewById(R.id.negativeButton);
        Button positiveButton = window.findViewById(R.id.positiveButton);
        positiveButton.setText("去开通");
        message.setText(msg);
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                mDialogCallback.callBack("", null);
            }
        });
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Clearing the field after dismiss lets the next shareOperation build a new popup.
     */
    private void dissmissShareWindow() {
        if (popWindowShare != null && popWindowShare.isShowing()) {
            popWindowShare.dismiss();
            popWindowShare = null;
        }
    }

    private RequestOptions options;

    /**
     * 分享
     */
    private void shareOperation() {
        dissmissShareWindow();
        View inflate = View.inflate(this, R.layout.popwindow_fxhb, null);
        TextView wx = inflate.findViewById(R.id.wx);
        TextView pyq = inflate.findViewById(R.id.pyq);
        final TextView txt = inflate.findViewById(R.id.txt);
        TextView xiazai = inflate.findViewById(R.id.xiazai);

        LinearLayout lxz = inflate.findViewById(R.id.linexiazai);
        lxz.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(txtmsg)) {
            txt.setText(txtmsg);
        } else {
            txt.setText("房源分享后即自动加入个人网店");
        }

        View blank = inflate.findViewById(R.id.blank);
        wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getShareInfo( "");
            }
        });

        pyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                getShareInfo( "pyq");
            }
        });


        xiazai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getShareInfoXz();
            }
        });


        inflate.measure(0, 0);
        int popW = inflate.getMeasuredWidth();
        int popH = inflate.getMeasuredHeight();
        blank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissShareWindow();
            }
        });
        // Full-width and focusable, so the popup takes input until it is dismissed.
        popWindowShare = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // 动画效果
        popWindowShare.setAnimationStyle(R.style.AnimationPop);
        popWindowShare.setBackgroundDrawable(new BitmapDrawable());
        popWindowShare.setFocusable(true);
        // Anchored to the bottom centre of the window's decor view with no offset.
        popWindowShare.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // 1.parent 相对于哪个父控件来定位
        // 2.gravity 所需要的位置 （Gravity 是对齐和方向相关的常量类，Gravity.CENTER水平垂直居中、Gravity.LEFT 左边、Gravity.RIGHT右边、Gravity.BOTTOM、Gravity.TOP）
        // 3.x 是指在parent的x轴基础上的移动距离
        // 4.y 是指在parent的y轴基础上的移动距离
    }

    /**
     * Posts the share statistic with the listing id, the "source" kind, the sale or rent category
     * and the template pid; both callbacks ignore the outcome.
     */
    private void houseStaitc() {
        String category = "出售";
        if (!TextUtils.isEmpty(priceunit)) {
            if ("万".equals(priceunit)) {
                category = "出售";
            } else {
                category = "出租";
            }
        }
        mHouseRequest.postHouseShareStatic(mHouseId + "", "source",category, pid, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {

            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    /**
     * Binds each template thumbnail, a selected or unselected border from is_selected, and the VIP
     * badge from isVip.
     */
    class PhotoAdapter extends BaseQuickAdapter<HbEntity.Data, BaseQuickViewHolder> {


        public PhotoAdapter(int layoutResId, List<HbEntity.Data> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseQuickViewHolder helper, HbEntity.Data item) {
            helper.setGlideImage(NewFxhbSingleDetailActivity.this.mContext, R.id.imge, item.cover_image);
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

    /**
     * Blocking download of a drawable from a URL; it runs in DownloadImageTask1.doInBackground and
     * returns null on an IOException.
     */
    private Drawable loadImageFromNetwork(String imageUrl) {
        Drawable drawable = null;
        try {
            try (InputStream is = new URL(imageUrl).openStream()) {
                drawable = Drawable.createFromStream(is, "image.jpg");
            }
        } catch (IOException e) {
            Log.d("test", e.getMessage());
        }
        return drawable;
    }

    /**
     * Downloads the template base image off the UI thread; onPostExecute runs on the UI thread,
     * where it ends the dialog, keeps the bitmap and redraws through initPic.
     */
    private class DownloadImageTask1 extends AsyncTask<String, Void, Drawable> {

        @Override
        protected Drawable doInBackground(String... params) {
            Drawable drawable = loadImageFromNetwork(params[0]);
            return drawable;
        }

        @Override
        protected void onPostExecute(Drawable result) {
            hideProgressDialog();
            bbitmap = drawableToBitamp(result);
            initPic();


        }
    }

    /**
     * The cast requires a BitmapDrawable; a null drawable from a failed download returns null.
     */
    private Bitmap drawableToBitamp(Drawable drawable) {
        BitmapDrawable bd = (BitmapDrawable) drawable;
        if (bd == null)
            return null;
        Bitmap bitmap = bd.getBitmap();
        return bitmap;
    }

    @Override
    public void registerEvents() {
        super.registerEvents();

        // Opens HouseActivity1 for a single listing with request code 1, which onActivityResult
        // handles.
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent hintent = new Intent(NewFxhbSingleDetailActivity.this, HouseActivity1.class);
                hintent.putExtra("from", 4);
                hintent.putExtra("is_single_select", "true");
                hintent.putExtra("fyb", false);
                startActivityForResult(hintent, 1);
            }
        });

        // Restores the stored listing values and checks all four boxes; each setText fires the
        // field watchers, so the overlays update too.
        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ename.setText(title);
                eprice.setText(sprice);
                earea.setText(area1);
                ehx.setText(roomtype);

                name.setChecked(true);
                cprice.setChecked(true);
                area.setChecked(true);
                hx.setChecked(true);
            }
        });

        // Tapping an unselected photo deselects the selected one at index randnum and selects the
        // tapped one, so the slot count stays the same. Example: A, B, C selected and randnum 0,
        // tap D: A is cleared, D is selected, randnum becomes 1. The slots are then reloaded in
        // grid order.
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                UrlEntity urlEntity = urlGridviewApapter.getSelct(position);
                if (!urlEntity.isSelected) {
                    List<UrlEntity> selctOptions = urlGridviewApapter.getSelctOptions();
                    // With nothing selected yet, the tapped photo is simply added.
                    if (selctOptions != null && selctOptions.size() > 0) {

                        if (randnum < selctOptions.size()) {
                            selctOptions.get(randnum).isSelected = false;
                        } else {
                            // Wrapping happens whenever randnum has reached or passed the
                            // selected count, for example after a switch to fewer slots.
                            if (randnum >= selctOptions.size()) {
                                randnum = 0;
                                selctOptions.get(randnum).isSelected = false;
                            }
                        }
                        randnum++;
                    }
                    urlEntity.isSelected = true;
                    urlGridviewApapter.notifyDataSetChanged();
                }
                // Reloads every slot from the current selection, so a tap also reorders photos
                // whose grid position changed.
                if (urlGridviewApapter.getSelctOptions() != null && urlGridviewApapter.getSelctOptions().size() > 0) {
                    for (int m = 0; m < urlGridviewApapter.getSelctOptions().size(); m++) {
                        UrlEntity urlEntity1 = urlGridviewApapter.getSelctOptions().get(m);
                        if (images != null && m < images.size()) {
                            ImageView tp = images.get(m);
                            Glide.with(mContext)
                                    .load(PictureUtils.buildGlideUrl(urlEntity1.url))
                                    .placeholder(R.mipmap.zhanweitu1)
                                    .error(R.mipmap.zhanweitu1)
                                    .into(tp);
                        }
                    }
                }
            }
        });


        // Shows or hides the title view; the loop stops at the first "title" match.
        name.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (sourcetvs != null && sourcetvs.size() > 0) {
                    for (TextView tv : sourcetvs) {
                        String tags = (String) tv.getTag();
                        if ("title".equals(tags)) {
                            if (b) {
                                tv.setVisibility(View.VISIBLE);
                            } else {
                                tv.setVisibility(View.GONE);
                            }
                            break;
                        }
                    }
                }
            }
        });

        // With a combined "ahi" line, the change rebuilds that line; otherwise only the view
        // tagged "price" is shown or hidden.
        cprice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (!allhouseinfo) {
                    if (sourcetvs != null && sourcetvs.size() > 0) {
                        for (TextView tv : sourcetvs) {
                            String tags = (String) tv.getTag();
                            if ("price".equals(tags)) {
                                if (b) {
                                    tv.setVisibility(View.VISIBLE);
                                } else {
                                    tv.setVisibility(View.GONE);
                                }
                                break;
                            }
                        }
                    }
                } else {
                    initDataN();
                }

            }
        });

        hx.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (!allhouseinfo) {
                    if (sourcetvs != null && sourcetvs.size() > 0) {
                        for (TextView tv : sourcetvs) {
                            String tags = (String) tv.getTag();
                            if ("room".equals(tags)) {
                                if (b) {
                                    tv.setVisibility(View.VISIBLE);
                                } else {
                                    tv.setVisibility(View.GONE);
                                }
                                break;
                            }
                        }
                    }
                } else {
                    initDataN();
                }

            }
        });

        area.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (!allhouseinfo) {
                    if (sourcetvs != null && sourcetvs.size() > 0) {
                        for (TextView tv : sourcetvs) {
                            String tags = (String) tv.getTag();
                            if ("area".equals(tags)) {
                                if (b) {
                                    tv.setVisibility(View.VISIBLE);
                                } else {
                                    tv.setVisibility(View.GONE);
                                }
                                break;
                            }
                        }
                    }
                } else {
                    initDataN();
                }

            }
        });

        // Copies the edit into every title view as it is, with no prefix.
        ename.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (sourcetvs != null && sourcetvs.size() > 0) {
                    for (TextView tv : sourcetvs) {
                        String tags = (String) tv.getTag();
                        if ("title".equals(tags)) {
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

            // Writes "户型:" plus the value into the room views, or rebuilds the combined line when
            // the template has one.
            @Override
            public void afterTextChanged(Editable editable) {
                if (!allhouseinfo) {
                    if (sourcetvs != null && sourcetvs.size() > 0) {
                        for (TextView tv : sourcetvs) {
                            String tags = (String) tv.getTag();
                            if ("room".equals(tags)) {
                                String text = "户型:" + editable.toString();
                                tv.setText(text);
                            }
                        }
                    }
                } else {
                    initDataN();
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

            // Writes "面积:<value>m²" into the area views; an empty field gives "面积:m²" here,
            // whereas initData1 shows just "面积:".
            @Override
            public void afterTextChanged(Editable editable) {
                if (!allhouseinfo) {
                    if (sourcetvs != null && sourcetvs.size() > 0) {
                        for (TextView tv : sourcetvs) {
                            String tags = (String) tv.getTag();
                            if ("area".equals(tags)) {
                                String text = "面积:" + editable.toString() + "m²";
                                tv.setText(text);
                            }
                        }
                    }
                } else {
                    initDataN();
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

            // Targets the "single_price" view with the bare value when the template has one,
            // otherwise the "price" view with the "价格:" prefix.
            @Override
            public void afterTextChanged(Editable editable) {
                if (!allhouseinfo) {
                    if (sourcetvs != null && sourcetvs.size() > 0) {
                        for (TextView tv : sourcetvs) {
                            String tags = (String) tv.getTag();
                            if (has_single_price) {
                                if ("single_price".equals(tags)) {
                                    String text = eprice.getText().toString();
                                    tv.setText(text);
                                }
                            } else {
                                if ("price".equals(tags)) {
                                    String text = "价格:" + eprice.getText().toString();
                                    tv.setText(text);
                                }
                            }

                        }
                    }
                } else {
                    initDataN();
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

            // Copies the edit into the recommend_word view.
            @Override
            public void afterTextChanged(Editable editable) {
                if (sourcetvs != null && sourcetvs.size() > 0) {
                    for (TextView tv : sourcetvs) {
                        String tags = (String) tv.getTag();
                        if ("recommend_word".equals(tags)) {
                            tv.setText(editable.toString());
                        }
                    }
                }
            }
        });


        // The four tab labels work as one group: each click gives its own label the highlight
        // colour, greys the other three and shows only its own panel.
        mb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mb.setTextColor(getResources().getColor(R.color.dhzjcolor));
                fmt.setTextColor(getResources().getColor(R.color.grayfont2));
                wz.setTextColor(getResources().getColor(R.color.grayfont2));
                tjy.setTextColor(getResources().getColor(R.color.grayfont2));
                lmb.setVisibility(View.VISIBLE);
                lfmt.setVisibility(View.GONE);
                lwz.setVisibility(View.GONE);
                ltjy.setVisibility(View.GONE);
            }
        });
        fmt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mb.setTextColor(getResources().getColor(R.color.grayfont2));
                fmt.setTextColor(getResources().getColor(R.color.dhzjcolor));
                wz.setTextColor(getResources().getColor(R.color.grayfont2));
                tjy.setTextColor(getResources().getColor(R.color.grayfont2));
                lmb.setVisibility(View.GONE);
                lfmt.setVisibility(View.VISIBLE);
                lwz.setVisibility(View.GONE);
                ltjy.setVisibility(View.GONE);
            }
        });
        wz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mb.setTextColor(getResources().getColor(R.color.grayfont2));
                fmt.setTextColor(getResources().getColor(R.color.grayfont2));
                wz.setTextColor(getResources().getColor(R.color.dhzjcolor));
                tjy.setTextColor(getResources().getColor(R.color.grayfont2));
                lmb.setVisibility(View.GONE);
                lfmt.setVisibility(View.GONE);
                lwz.setVisibility(View.VISIBLE);
                ltjy.setVisibility(View.GONE);
            }
        });
        tjy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mb.setTextColor(getResources().getColor(R.color.grayfont2));
                fmt.setTextColor(getResources().getColor(R.color.grayfont2));
                wz.setTextColor(getResources().getColor(R.color.grayfont2));
                tjy.setTextColor(getResources().getColor(R.color.dhzjcolor));
                lmb.setVisibility(View.GONE);
                lfmt.setVisibility(View.GONE);
                lwz.setVisibility(View.GONE);
                ltjy.setVisibility(View.VISIBLE);

            }
        });

        // Sharing needs a chosen listing; a listing without photos only gets a warning toast and
        // the popup still opens.
        fx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
     * Rebuilds the combined "ahi" line from the checked boxes, e.g. "89m²/3室2厅/300万"; price is
     * added only when priceunit is set. It is reached only when allhouseinfo is true, which
     * initHbData sets after sourcetvs exists.
     */
    private void initDataN() {
        String text = "";
        if (area.isChecked()) {
            text += earea.getText().toString() + "m²/";
        }
        if (hx.isChecked()) {
            text += ehx.getText().toString() + "/";
        }
        if (cprice.isChecked() && !TextUtils.isEmpty(priceunit)) {
            text += eprice.getText().toString();
        }
        for (TextView tv : sourcetvs) {
            String tags = (String) tv.getTag();
            if ("ahi".equals(tags)) {
                tv.setText(text);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Handles the picker started by the right button with request code 1. The bundle gives the
     * photo URLs and the listing, and the fields, grid, overlay texts, drawview and message are
     * refreshed in that order.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //房源，加载图片
        if (requestCode == 1 && data != null) {

            Bundle bundle = data.getBundleExtra("bundle");
            if (bundle != null) {
                urls = bundle.getStringArrayList("urls");


                GetHouseListResult.HouseInfo house_info;
                house_info = bundle.getParcelable("house_info");
                // Set as soon as the bundle arrives, even if it has no listing, so later template
                // loads no longer copy sample text.
                hasrequest = true;

                if (house_info != null) {
                    mHouseId = house_info.getId();
                    title = house_info.communityName;
                    sprice = house_info.getPrice();
                    area1 = house_info.getArchSquare();
                    roomtype = house_info.getRoomType();
                    priceunit = house_info.getPriceUnit();
                    // initData fires the field watchers through setText; initData1 then rewrites
                    // every tagged view again with prefixes and new centring.
                    initData();
                    initData1();
                    initPic();
                    getWarnMsg();
                }
            }

        }
    }


    /**
     * Redraws drawview1 from the current base bitmap and simpleData.
     */
    public void initPic() {
        initMb00();

    }

    /**
     * Rebuilds the photo grid with the first images.size() photos selected and loaded into the
     * slots, then rewrites each tagged view's text from the EditTexts and checkboxes. Each view
     * gets a new one-shot layout listener so centring uses the new text width; views tagged
     * "recommend_word" keep their text.
     */
    private void initData1() {
        if (urls != null && urls.size() > 0) {

            List<UrlEntity> urlEntities = new ArrayList<>();
            int size = urls.size();
            for (int i = 0; i < size; i++) {
                UrlEntity urlEntity = new UrlEntity();
                urlEntity.url = urls.get(i);
                if (images != null && i < images.size()) {
                    urlEntity.isSelected = true;
                    ImageView tp1 = images.get(i);
                    Glide.with(mContext)
                            .load(PictureUtils.buildGlideUrl(urlEntity.url))
                            .placeholder(R.mipmap.zhanweitu1)
                            .error(R.mipmap.zhanweitu1)
                            .into(tp1);
                }
                urlEntities.add(urlEntity);
            }
            urlGridviewApapter = new UrlGridviewApapter(mContext, urlEntities);
            gridview.setAdapter(urlGridviewApapter);
        }

        if (sourcetvs != null && sourcetvs.size() > 0) {

            for (TextView tv : sourcetvs) {
                String tags = (String) tv.getTag();
                String text = "";
                if ("title".equals(tags)) {
                    if (name.isChecked()) {
                        text = ename.getText().toString();
                    }
                    tv.setText(text);
                    ViewTreeObserver observer = tv.getViewTreeObserver();
                    observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            int tw = tv.getWidth();
                            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) tv.getLayoutParams();
                            if ("center".equals(simpleData.titlealign)) {
                                params.leftMargin = simpleData.titlex + simpleData.titlew / 2 - tw / 2;
                            } else {
                                params.leftMargin = simpleData.titlex;
                            }
                            params.topMargin = simpleData.titley;
                            tv.setLayoutParams(params);
                            tv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    });
                } else if ("price".equals(tags)) {
                    if (cprice.isChecked()) {
                        text = "价格:" + eprice.getText().toString();
                    }
                    tv.setText(text);
                    ViewTreeObserver observer = tv.getViewTreeObserver();
                    observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            int tw = tv.getWidth();
                            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) tv.getLayoutParams();
                            if ("center".equals(simpleData.pricealign)) {
                                params.leftMargin = simpleData.pricex + simpleData.pricew / 2 - tw / 2;
                            } else {
                                params.leftMargin = simpleData.pricex;
                            }
                            params.topMargin = simpleData.pricey;
                            tv.setLayoutParams(params);
                            tv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    });
                } else if ("single_price".equals(tags)) {
                    if (cprice.isChecked()) {
                        text = eprice.getText().toString();
                    }
                    tv.setText(text);
                    ViewTreeObserver observer = tv.getViewTreeObserver();
                    observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            int tw = tv.getWidth();
                            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) tv.getLayoutParams();
                            if ("center".equals(simpleData.pricealign)) {
                                params.leftMargin = simpleData.pricex + simpleData.pricew / 2 - tw / 2;
                            } else {
                                params.leftMargin = simpleData.pricex;
                            }
                            params.topMargin = simpleData.pricey;
                            tv.setLayoutParams(params);
                            tv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    });
                } else if ("room".equals(tags)) {
                    if (hx.isChecked()) {
                        text = "户型:" + ehx.getText().toString();
                    }
                    tv.setText(text);
                    ViewTreeObserver observer = tv.getViewTreeObserver();
                    observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            int tw = tv.getWidth();
                            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) tv.getLayoutParams();
                            if ("center".equals(simpleData.hxalign)) {
                                params.leftMargin = simpleData.hxx + simpleData.hxw / 2 - tw / 2;
                            } else {
                                params.leftMargin = simpleData.hxx;
                            }
                            params.topMargin = simpleData.hxy;
                            tv.setLayoutParams(params);
                            tv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    });
                } else if ("area".equals(tags)) {
                    if (area.isChecked()) {
                        text = "面积:";
                        if (!TextUtils.isEmpty(earea.getText().toString())) {
                            text = "面积:" + earea.getText().toString() + "m²";
                        }
                    }
                    tv.setText(text);
                    ViewTreeObserver observer = tv.getViewTreeObserver();
                    observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            int tw = tv.getWidth();
                            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) tv.getLayoutParams();
                            if ("center".equals(simpleData.mjalign)) {
                                params.leftMargin = simpleData.mjx + simpleData.mjw / 2 - tw / 2;
                            } else {
                                params.leftMargin = simpleData.mjx;
                            }
                            params.topMargin = simpleData.mjy;
                            tv.setLayoutParams(params);
                            tv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    });
                } else if ("ahi".equals(tags)) {
                    if (area.isChecked()) {
                        text += earea.getText().toString() + "m²/";
                    }
                    if (hx.isChecked()) {
                        text += ehx.getText().toString() + "/";
                    }
                    if (cprice.isChecked() && !TextUtils.isEmpty(priceunit)) {
                        text += eprice.getText().toString();
                    }
                    tv.setText(text);
                    ViewTreeObserver observer = tv.getViewTreeObserver();
                    observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            int tw = tv.getWidth();
                            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) tv.getLayoutParams();
                            if ("center".equals(simpleData.ahialign)) {
                                params.leftMargin = simpleData.ahix + simpleData.ahiw / 2 - tw / 2;
                            } else {
                                params.leftMargin = simpleData.ahix;
                            }
                            params.topMargin = simpleData.ahiy;
                            tv.setLayoutParams(params);
                            tv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    });
                } else if ("tjy".equals(tags)) {
                }

            }
        }

    }

    /**
     * Passes the base bitmap, when one exists, and the shared simpleData to drawview1; a null
     * download keeps whatever bitmap drawview1 already holds.
     */
    private void initMb00() {
        if (bbitmap != null) {
            drawview1.setBBitmap(bbitmap);
        }
        drawview1.setHtData(simpleData, 6);
    }

    /**
     * Renders the view into a fixed 258×460 dp bitmap on a white background, e.g. density 3.0
     * gives 774×1380 px, which as ARGB_8888 is 4,272,480 bytes.
     */
    public Bitmap createBitmapFromView(View view) {
        int w = dpTpPx(258);
        int h = dpTpPx(460);

        layoutView(view, w, h);

        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        // Lays the view out again at exactly w×h right before drawing, so the drawn bounds match
        // the bitmap even if the measured size differed.
        view.layout(0, 0, w, h);
        view.draw(canvas);

        return bitmap;
    }

    /**
     * Forces the view to the given size whatever its on-screen layout: an initial layout, an
     * EXACTLY measure of both dimensions so children are measured against that size, then a layout
     * at the measured size so children get their positions.
     */
    private void layoutView(View view, int width, int height) {
        // 2. 指定 View 的大小（宽高）
        //    Layout 时，View 的 Left, Top, Right, Bottom 坐标会被确定
        view.layout(0, 0, width, height);

        // 3. 测量 View 的尺寸
        //    Measure 过程会计算 View 应该有多大，包括其内容、子 View（如果是 ViewGroup）和内边距
        //    这里指定为 EXACTLY，即 View 必须有这么大，不能超过
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
        view.measure(widthMeasureSpec, heightMeasureSpec);

        // 4. 再次指定 View 的大小（确保 View 内容按照精确尺寸进行绘制）
        //    这里使用 View 自己的 getMeasuredWidth 和 getMeasuredHeight
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    /**
     * Normalizes the listing values into the EditTexts. Decimal strings are rounded with "%.0f",
     * which rounds half up, e.g. "125.5" becomes "126", and then the unit suffix is added: "126万"
     * for sale, "126元/月" otherwise. A value that does not parse stays as it is.
     */
    private void initData() {
        if (sprice!=null&&sprice.contains(".")){
            try {
                double t=Double.parseDouble(sprice);
                sprice=String.format("%.0f", t);
            } catch (NumberFormatException e) {
            }
        }
        // Sets the price checkbox label and suffix from priceunit; any unit other than "万",
        // including null, uses the rent wording.
        if ("万".equals(priceunit)) {
            cprice.setText("房价总额");
            if (!TextUtils.isEmpty(sprice))
                sprice += "万";
        } else {
            cprice.setText("租金价格");
            if (!TextUtils.isEmpty(sprice))
                sprice += "元/月";
        }

        ename.setText(title);
        // setText fires the field watchers, so existing overlay views pick up these values at
        // once.
        eprice.setText(sprice);

        if (area1!=null&&area1.contains(".")){
            try {
                double t=Double.parseDouble(area1);
                area1=String.format("%.0f", t);
            } catch (NumberFormatException e) {
            }
        }
        earea.setText(area1);
        ehx.setText(roomtype);
        drawview1.setVisibility(View.VISIBLE);
    }

    /**
     * Builds the photo grid with nothing selected; initHbData later selects the first photos to
     * fill the template's image slots.
     */
    private void initAdapter() {
        if (urls != null && urls.size() > 0) {

            List<UrlEntity> urlEntities = new ArrayList<>();
            int size = urls.size();
            for (int i = 0; i < size; i++) {
                UrlEntity urlEntity = new UrlEntity();
                urlEntity.url = urls.get(i);
                urlEntities.add(urlEntity);
            }
            urlGridviewApapter = new UrlGridviewApapter(mContext, urlEntities);
            gridview.setAdapter(urlGridviewApapter);
        }

    }


    /**
     * Decodes a Base64 string into a bitmap; a decode exception is caught and null is returned,
     * and BitmapFactory also returns null for bytes that are not an image.
     */
    public Bitmap stringtoBitmap(String string) {
        //声明一个Bitmap对象
        Bitmap bitmap = null;
        try {
            //将字符串转换为byte数组
            byte[] bitmapArray = Base64.decode(string, Base64.DEFAULT);

            //把byte转换成bitmap
            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Converts dp to pixels and rounds to the nearest integer, e.g. 258 dp at density 2.75 is
     * 709.5, plus 0.5 gives 710.
     */
    public int dpTpPx(float dp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics()) + 0.5);
    }

    /**
     * Request code that matches the storage permission request with its result below.
     */
    static final int REQUEST_WRITE_EXTERNAL_STORAGE = 10000;

    // 处理权限申请结果
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_WRITE_EXTERNAL_STORAGE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // 用户授予权限，可以保存图片
                String name = "haibao_" + System.currentTimeMillis() + ".jpg";
                saveBitmapLegacy1(cBitmap,name);
            } else {
                // 用户拒绝，提示
                Toast.makeText(this, "需要存储权限才能保存图片", Toast.LENGTH_SHORT).show();
            }
        }
    }

    //Android 10 以下版本 - 使用传统文件操作
    private String saveBitmapLegacy1(Bitmap bmp,String fileName) {
        String filePath = "";

        // 创建相册目录
        String dirName = "DemoHaibao";
        String fullPath = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES) + "/" + dirName;
        File dir = new File(fullPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }

        // 保存文件
        File file = new File(dir, fileName);
        // try-with-resources closes the stream on both the success path and the failure path.
        try (FileOutputStream fos = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();

            filePath = fullPath;
            // 通知相册更新
            MediaScannerConnection.scanFile(
                    this,
                    new String[]{file.getAbsolutePath()},
                    new String[]{"image/jpeg"},
                    (path, uri) -> {
                        // 扫描完成回调
                    }
            );
            Toast.makeText(this, "图片已经保存到系统相册", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return filePath;
    }


    /**
     * Bitmap waiting for the permission result; saveBitmapToGallery sets it only on the
     * pre-Android-10 path.
     */
    private Bitmap cBitmap;
}
