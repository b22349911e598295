/*
 * Builds a share poster from a server template and lets the user send it to WeChat or save it.
 * init starts two requests: one fetches a base64 QR image, the other fetches the template list,
 * sized with the screen density and 258×460. When the template list arrives, initHbData rebuilds
 * the overlay views in frame1 from the selected template. initRecyclerView1 then downloads that
 * template's base image in the background and passes it, with simpleData, to drawview1. When the
 * "index" extra is non-empty, photos picked from the gallery are kept in wdBitmaps, can replace
 * the first source_image view, and are saved to preferences on back. Sharing renders frame into a
 * fixed 258×460 dp bitmap.
 */
package com.melmerio.agent.activity.fenxianghaibao;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.fenxianghaibao.entity.SimpleData;
import com.melmerio.agent.activity.house.HouseActivity1;
import com.melmerio.agent.commons.CommonParameter;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.CrmAgentInfo;
import com.melmerio.agent.entity.HbEntity;
import com.melmerio.agent.entity.UrlEntity;
import com.melmerio.agent.entity.UserInfo;
import com.melmerio.agent.entity.WdBitmap;
import com.melmerio.agent.entity.WdBitmaps;
import com.melmerio.agent.entity.WdData;
import com.melmerio.agent.http.CrmRequest;
import com.melmerio.agent.http.HouseRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.http.ToolRequest;
import com.melmerio.agent.utils.GsonUtil;
import com.melmerio.agent.utils.ImageUtils;
import com.melmerio.agent.utils.PictureUtils;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.widget.BaseQuickViewHolder;
import com.melmerio.agent.widget.CircleImageView;
import com.melmerio.agent.widget.DataString;
import com.melmerio.agent.widget.HelloDrawView;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;

/**
 * Extends BaseActivity and overrides init and registerEvents. It uses inherited members such as
 * mContext, back, right and the progress-dialog helpers.
 */
public class NewFxhbWdDetailActivity extends BaseActivity {
    /**
     * Clicking this opens the share popup built by shareOperation.
     */
    @ViewInject(R.id.fx)
    private TextView fx;
    /**
     * Clicking this removes the selected picked photo from wdBitmaps, but only while the list has
     * more than one entry.
     */
    @ViewInject(R.id.shanchu)
    private TextView shanchu;
    /**
     * Horizontal strip of picked photos. It is set up only when the "index" extra is non-empty.
     */
    @ViewInject(R.id.recyclerview)
    private RecyclerView recyclerview;
    /**
     * Horizontal strip of template covers, filled from hbEntity.data once the template request
     * succeeds.
     */
    @ViewInject(R.id.picrecyview)
    private RecyclerView picrecyview;
    /**
     * Shows the stored user's avatar through Glide, falling back to R.mipmap.avator on error.
     */
    @ViewInject(R.id.avator)
    private CircleImageView iavator;
    /**
     * Tab button: shows lmb, hides lmb1 and swaps the highlight colour with ghtp.
     */
    @ViewInject(R.id.mb)
    private TextView mb;
    /**
     * Tab button: shows lmb1 and hides lmb. It is visible only when "index" is non-empty.
     */
    @ViewInject(R.id.ghtp)
    private TextView ghtp;
    /**
     * The view that the share and save actions render into a bitmap.
     */
    @ViewInject(R.id.frame)
    private FrameLayout frame;
    /**
     * Container that initHbData fills with the template's image, sticker and text views at the
     * server-given positions.
     */
    @ViewInject(R.id.frame1)
    private FrameLayout frame1;
    /**
     * Shows the QR bitmap decoded from the base64 string in the store response.
     */
    @ViewInject(R.id.xbitmap)
    private CircleImageView ixbitmap;
    @ViewInject(R.id.jjr)
    private TextView jjr;
    @ViewInject(R.id.phone)
    private TextView phone;
    /**
     * Receives the downloaded base bitmap and the current simpleData through initMb1 or
     * initMbZxBitmap.
     */
    @ViewInject(R.id.drawview1)
    private HelloDrawView drawview1;
    @ViewInject(R.id.lmb)
    private LinearLayout lmb;
    @ViewInject(R.id.lmb1)
    private LinearLayout lmb1;
    private String avatarFileDir = CommonParameter.AVATAR_DIR;
    private String avatarFileName = "code.png";
    /**
     * Built in init as code.png under CommonParameter.AVATAR_DIR.
     */
    private File avatarFile;
    private CrmRequest crmRequest;
    private String agentcode;
    /**
     * Result of stringtoBitmap on the qr field. It stays null if the string is empty or cannot be
     * decoded.
     */
    private Bitmap xbitmap;
    /**
     * Non-null while a share popup exists. dissmissShareWindow clears it only when the popup is
     * showing.
     */
    private PopupWindow popWindowShare;
    private UserInfo userInfo;
    private String username, userphone;
    private ToolRequest toolRequest;
    /**
     * Starts as the "id" extra and is replaced by the selected template's uuid in initHbData. It
     * is the id sent by houseStaitc.
     */
    private String pid;
    private PhotoAdapter photoAdapter;
    /**
     * Picked-photo list. When no cache exists, its first entry is an isfirst tile that opens the
     * gallery instead of being selectable.
     */
    private WdBitmaps wdBitmaps;
    private String picturePath;
    private SimpleData simpleData;
    /**
     * Sticker views added to frame1 for the current template. They are kept so the next initHbData
     * call can remove them before adding new ones.
     */
    private List<ImageView> stikers;
    /**
     * Text views for the day, year-month, week and post_words params. They are removed and cleared
     * on each template rebuild.
     */
    private List<TextView> wordtvs;
    /**
     * Views for source_image params, in param order. images.get(0) is the one a picked photo or
     * baseurl is loaded into.
     */
    private List<ImageView> images;
    /**
     * Screen density stored by gethb. Server font sizes are divided by it before being passed to
     * setTextSize.
     */
    private float fDesinity = 0;
    /**
     * The template whose is_selected flag was first found true. If no template is flagged, it
     * keeps its earlier value.
     */
    private HbEntity.Data selHbEntity = null;
    private PhotoAdapter1 photoAdapter1;
    private HbEntity hbEntity;
    /**
     * Defaults to true when the extra is absent, so no template is blocked by its isVip flag.
     */
    private boolean isvip;
    /**
     * A non-empty value turns on the picked-photo tab and its preference cache.
     */
    private String index;
    private HouseRequest mHouseRequest;
    private List<String> urls;
    private String stitle;
    private boolean isindex = false;
    /**
     * bbitmap holds the most recently downloaded base image. A failed download leaves the earlier
     * bitmap in place.
     */
    private Bitmap bbitmap = null, tbitmap;
    private WdData htData;
    /**
     * URL of the last source_image param seen. shanchu reloads it into images.get(0) after
     * removing a photo.
     */
    private String baseurl;

    private static final int BAIDU_READ_PHONE_STATE = 100;
    /**
     * Request code for the storage-read permission request made by showP and handled in
     * onRequestPermissionsResult.
     */
    private static final int BAIDU_READ_P = 102;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @ViewInject fields refer to ids in this layout.
        setContentView(R.layout.activity_fxhb_detail3);
    }

    @Override
    public void init() {
        super.init();
        setTitleText("分享朋友圈");
        crmRequest = new CrmRequest(mContext);
        toolRequest = new ToolRequest(mContext);
        // With the extra missing, the default true lets every template be chosen.
        isvip = getIntent().getBooleanExtra("vip", true);
        index = getIntent().getStringExtra("index");
        mHouseRequest = new HouseRequest(mContext);
        avatarFile = new File(avatarFileDir, avatarFileName);
        pid = getIntent().getStringExtra("id");
        urls = getIntent().getStringArrayListExtra("urls");
        stitle = getIntent().getStringExtra("title");
        // getQr and gethb both return at once; their results arrive later in callbacks. Only gethb
        // shows the progress dialog.
        getQr();
        gethb();
        // If no user info is stored, username and userphone stay null and the text views keep
        // their layout text.
        userInfo = PreferenceUtils.readObjectConfig("user_info", mContext, UserInfo.class);
        if (userInfo != null) {
            username = userInfo.getName();
            userphone = userInfo.getMobile();
            jjr.setText(username);
            phone.setText(userphone);
        }
        // The photo panel starts hidden, even when ghtp is visible, until the ghtp tab is clicked.
        lmb1.setVisibility(View.GONE);
        if (userInfo != null && !TextUtils.isEmpty(userInfo.avatar)) {
            Glide.with(mContext)
                    .load(PictureUtils.buildGlideUrl(userInfo.avatar))
                    .error(R.mipmap.avator)
                    .into(iavator);
        }
        // When index is empty, recyclerview gets no adapter and wdBitmaps stays null. The back
        // handler checks index before touching wdBitmaps.
        if (!TextUtils.isEmpty(index)) {
            ghtp.setVisibility(View.VISIBLE);
            initRecyclerView();
        } else {
            ghtp.setVisibility(View.GONE);
        }
    }

    /**
     * Asks for the store QR data. Failures are ignored, so ixbitmap keeps whatever image the
     * layout gives it.
     */
    private void getQr() {
        crmRequest.getStoreQs(CrmAgentInfo.class, new OkHttpCallback<CrmAgentInfo>() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(HttpResponse<CrmAgentInfo> response) throws IOException {
                // Only an HTTP 200 response is used. An empty qr string leaves xbitmap and the
                // image view unchanged.
                if (response.response.code() == 200) {
                    agentcode = response.result.qr;
                    if (!TextUtils.isEmpty(agentcode)) {
                        xbitmap = stringtoBitmap(agentcode);
                        ixbitmap.setImageBitmap(xbitmap);
                    }
                }
            }
        });
    }

    /**
     * Requests the template list for pid, sending the density as text (for example 3.0 becomes
     * "3.0") and the size 258×460. These match the dp size createBitmapFromView renders.
     */
    private void gethb() {
        showProgressDialog();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        String de = dm.density + "";
        fDesinity = dm.density;
        toolRequest.getHbDetail(pid, "", de, "258", "460", HbEntity.class, new OkHttpCallback<HbEntity>() {
            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
            }

            @Override
            public void onResponse(HttpResponse<HbEntity> response) throws IOException {
                // The dialog is hidden on both success and failure, before the status is checked.
                hideProgressDialog();
                if (response.response.code() == 200) {
                    hbEntity = response.result;
                    if (hbEntity != null) {
                        // The order matters: initHbData sets selHbEntity, and initRecyclerView1
                        // uses it to start the base-image download.
                        initHbData();
                        initRecyclerView1();
                    }
                }
            }
        });
    }

    /**
     * Rebuilds simpleData and the overlay views in frame1 from the selected template's params. The
     * template list's response handler and the template click handler both call it, so the first
     * step removes the views left by the previous template.
     */
    private void initHbData() {
        if (hbEntity != null) {
            // Takes the first template flagged is_selected and makes its uuid the pid used for
            // share statistics.
            for (HbEntity.Data data : hbEntity.data) {
                if (data.is_selected) {
                    selHbEntity = data;
                    pid = selHbEntity.uuid;
                    break;
                }
            }
            // A fresh SimpleData on each call means drawview1 never sees stickers or text settings
            // from an earlier template.
            simpleData = new SimpleData();
            // Called before any getDay, getNy or getXq call below.
            DataString.StringData();
            simpleData.stickers = new ArrayList<>();
            // Removes the previous template's views so switching templates does not stack overlays
            // in frame1.
            if (stikers != null) {
                if (stikers.size() > 0) {
                    for (ImageView im : stikers) {
                        frame1.removeView(im);
                    }
                    stikers.clear();
                }
            }

            if (wordtvs != null) {
                if (wordtvs.size() > 0) {
                    for (TextView tv : wordtvs) {
                        frame1.removeView(tv);
                    }
                    wordtvs.clear();
                }
            }
            simpleData.images = new ArrayList<>();
            if (images != null) {
                if (images.size() > 0) {
                    for (ImageView im : images) {
                        frame1.removeView(im);
                    }
                    images.clear();
                }
            }

            if (selHbEntity != null) {
                if (selHbEntity.params != null) {
                    // xq is filled even when the template has no date_week param.
                    simpleData.xq = DataString.getXq();
                    for (HbEntity.Param param : selHbEntity.params) {
                        // source_image params become a FIT_XY ImageView placed by x, y, w and h as
                        // pixel margins and size. Unlike stickers, they are not added to
                        // simpleData.
                        if ("source_image".equals(param.sourceType)) {
                            SimpleData.Sticker ttp = new SimpleData.Sticker();
                            ttp.url = param.url;
                            ttp.tpx = param.x;
                            ttp.tpy = param.y;
                            ttp.tph = param.h;
                            ttp.tpw = param.w;
                            ImageView imageView = new ImageView(mContext);
                            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                            // The view must be added before getLayoutParams, because addView is
                            // what gives it FrameLayout.LayoutParams to cast and edit.
                            frame1.addView(imageView);
                            if (images == null) {
                                images = new ArrayList<>();
                            }
                            images.add(imageView);
                            FrameLayout.LayoutParams rl = (FrameLayout.LayoutParams) imageView.getLayoutParams();
                            rl.leftMargin = ttp.tpx;
                            rl.topMargin = ttp.tpy;
                            rl.width = ttp.tpw;
                            rl.height = ttp.tph;
                            imageView.setLayoutParams(rl);
                            // Each source_image overwrites baseurl, so the last one in param order
                            // is what shanchu restores.
                            baseurl = ttp.url;
                            Glide.with(mContext)
                                    .load(PictureUtils.buildGlideUrl(ttp.url))
                                    .placeholder(R.mipmap.zhanweitu1)
                                    .error(R.mipmap.zhanweitu1)
                                    .into(imageView);
                        }

                        if ("date_day".equals(param.sourceType)) {
                            simpleData.day = DataString.getDay();
                            simpleData.daycolor = param.font_color;
                            simpleData.dayalign = param.textAlign;
                            // If font_size does not parse, daysize keeps its existing value and
                            // the exception is dropped.
                            try {
                                simpleData.daysize = Float.parseFloat(param.font_size);
                            } catch (Exception e) {
                            }

                            simpleData.dayx = param.x;
                            simpleData.dayy = param.y;
                            simpleData.dayw = param.w;
                            simpleData.dayh = param.h;

                            final TextView textView = new TextView(mContext);
                            frame1.addView(textView);
                            if (wordtvs == null) {
                                wordtvs = new ArrayList<>();
                            }
                            wordtvs.add(textView);
                            textView.setText(simpleData.day);
                            // setTextSize takes sp, so the server's pixel size is divided by
                            // density. For example, font_size "42" at density 3 gives 14sp, which
                            // is 42px at a font scale of 1.
                            textView.setTextSize(simpleData.daysize / fDesinity);
                            // font_color must be in a form Color.parseColor accepts, such as
                            // #RRGGBB, or this call throws.
                            textView.setTextColor(Color.parseColor(simpleData.daycolor));

                            FrameLayout.LayoutParams rl = (FrameLayout.LayoutParams) textView.getLayoutParams();
                            rl.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                            rl.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                            textView.setLayoutParams(rl);
                            // Centring needs the text's measured width, which exists only after
                            // layout. The listener runs on the first layout pass and then removes
                            // itself. Example: dayx 100, dayw 80 and width 40 give 100 + 40 - 20 =
                            // 120 with integer division.
                            textView.getViewTreeObserver().addOnGlobalLayoutListener(
                                    new ViewTreeObserver.OnGlobalLayoutListener() {
                                        @Override
                                        public void onGlobalLayout() {
                                            int w = textView.getWidth();
                                            FrameLayout.LayoutParams rl = (FrameLayout.LayoutParams) textView.getLayoutParams();
                                            if ("center".equals(simpleData.dayalign)) {
                                                rl.leftMargin = simpleData.dayx + simpleData.dayw / 2 - w / 2;
                                            } else {
                                                rl.leftMargin = simpleData.dayx;
                                            }
                                            rl.topMargin = simpleData.dayy;
                                            textView.setLayoutParams(rl);
                                            textView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                        }
                                    });
                        }

                        // Same flow as date_day, using the ym fields of simpleData and the text
                        // from DataString.getNy.
                        if ("date_year_month".equals(param.sourceType)) {
                            simpleData.ym = DataString.getNy();
                            simpleData.ymcolor = param.font_color;
                            simpleData.ymalign = param.textAlign;
                            try {
                                simpleData.ymsize = Float.parseFloat(param.font_size);
                            } catch (Exception e) {
                            }

                            simpleData.ymx = param.x;
                            simpleData.ymy = param.y;
                            simpleData.ymh = param.h;
                            simpleData.ymw = param.w;

                            final TextView textView = new TextView(mContext);
                            frame1.addView(textView);
                            if (wordtvs == null) {
                                wordtvs = new ArrayList<>();
                            }
                            wordtvs.add(textView);
                            textView.setText(simpleData.ym);
                            textView.setTextSize(simpleData.ymsize / fDesinity);
                            textView.setTextColor(Color.parseColor(simpleData.ymcolor));

                            FrameLayout.LayoutParams rl = (FrameLayout.LayoutParams) textView.getLayoutParams();
                            rl.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                            rl.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                            textView.setLayoutParams(rl);
                            textView.getViewTreeObserver().addOnGlobalLayoutListener(
                                    new ViewTreeObserver.OnGlobalLayoutListener() {
                                        @Override
                                        public void onGlobalLayout() {
                                            int w = textView.getWidth();
                                            FrameLayout.LayoutParams rl = (FrameLayout.LayoutParams) textView.getLayoutParams();
                                            // With center alignment the text is centred in the box
                                            // from ymx to ymx + ymw. Any other value left-aligns
                                            // it at ymx.
                                            if ("center".equals(simpleData.ymalign)) {
                                                rl.leftMargin = simpleData.ymx + simpleData.ymw / 2 - w / 2;
                                            } else {
                                                rl.leftMargin = simpleData.ymx;
                                            }
                                            rl.topMargin = simpleData.ymy;
                                            textView.setLayoutParams(rl);
                                            textView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                        }
                                    });
                        }

                        // Same flow as date_day for the week text. It overwrites the xq value set
                        // above with the same getter.
                        if ("date_week".equals(param.sourceType)) {
                            simpleData.xq = DataString.getXq();
                            simpleData.xqcolor = param.font_color;
                            simpleData.xqalign = param.textAlign;
                            try {
                                simpleData.xqsize = Float.parseFloat(param.font_size);
                            } catch (Exception e) {
                            }

                            simpleData.xqx = param.x;
                            simpleData.xqy = param.y;
                            simpleData.xqw = param.w;
                            simpleData.xqh = param.h;

                            final TextView textView = new TextView(mContext);
                            frame1.addView(textView);
                            if (wordtvs == null) {
                                wordtvs = new ArrayList<>();
                            }
                            wordtvs.add(textView);
                            textView.setText(simpleData.xq);
                            textView.setTextSize(simpleData.xqsize / fDesinity);
                            textView.setTextColor(Color.parseColor(simpleData.xqcolor));


                            FrameLayout.LayoutParams rl = (FrameLayout.LayoutParams) textView.getLayoutParams();
                            rl.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                            rl.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                            textView.setLayoutParams(rl);
                            textView.getViewTreeObserver().addOnGlobalLayoutListener(
                                    new ViewTreeObserver.OnGlobalLayoutListener() {
                                        @Override
                                        public void onGlobalLayout() {
                                            int w = textView.getWidth();
                                            FrameLayout.LayoutParams rl = (FrameLayout.LayoutParams) textView.getLayoutParams();
                                            if ("center".equals(simpleData.xqalign)) {
                                                rl.leftMargin = simpleData.xqx + simpleData.xqw / 2 - w / 2;
                                            } else {
                                                rl.leftMargin = simpleData.xqx;
                                            }
                                            rl.topMargin = simpleData.xqy;
                                            textView.setLayoutParams(rl);
                                            textView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                        }
                                    });
                        }

                        // Stickers go both into simpleData.stickers, which drawview1 receives, and
                        // onto frame1 as positioned ImageViews.
                        if ("sticker".equals(param.sourceType)) {
                            SimpleData.Sticker ttp = new SimpleData.Sticker();
                            ttp.url = param.url;
                            ttp.tpx = param.x;
                            ttp.tpy = param.y;
                            ttp.tph = param.h;
                            ttp.tpw = param.w;
                            simpleData.stickers.add(ttp);
                            ImageView imageView = new ImageView(mContext);
                            frame1.addView(imageView);
                            if (stikers == null) {
                                stikers = new ArrayList<>();
                            }
                            stikers.add(imageView);

                            FrameLayout.LayoutParams rl = (FrameLayout.LayoutParams) imageView.getLayoutParams();
                            rl.leftMargin = ttp.tpx;
                            rl.topMargin = ttp.tpy;
                            rl.width = ttp.tpw;
                            rl.height = ttp.tph;
                            imageView.setLayoutParams(rl);
                            Glide.with(mContext)
                                    .load(PictureUtils.buildGlideUrl(ttp.url))
                                    .placeholder(R.mipmap.zhanweitu1)
                                    .error(R.mipmap.zhanweitu1)
                                    .into(imageView);
                        }

                        // post_words text is shown only as a TextView. The Word object is used for
                        // layout here and is not stored in simpleData.
                        if ("post_words".equals(param.sourceType)) {
                            final SimpleData.Word word = new SimpleData.Word();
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

                            final TextView textView = new TextView(mContext);
                            frame1.addView(textView);
                            if (wordtvs == null) {
                                wordtvs = new ArrayList<>();
                            }
                            wordtvs.add(textView);
                            textView.setText(word.data);
                            // A null or unparsable font_size leaves datasize at its default before
                            // dividing by density.
                            textView.setTextSize(word.datasize / fDesinity);
                            textView.setTextColor(Color.parseColor(word.datacolor));

                            FrameLayout.LayoutParams rl = (FrameLayout.LayoutParams) textView.getLayoutParams();
                            rl.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                            rl.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                            textView.setLayoutParams(rl);
                            textView.getViewTreeObserver().addOnGlobalLayoutListener(
                                    new ViewTreeObserver.OnGlobalLayoutListener() {
                                        @Override
                                        public void onGlobalLayout() {
                                            int w = textView.getWidth();
                                            FrameLayout.LayoutParams rl = (FrameLayout.LayoutParams) textView.getLayoutParams();
                                            // Example: datax 20, dataw 200 and measured width 120
                                            // give 20 + 100 - 60 = 60.
                                            if ("center".equals(word.dataalign)) {
                                                rl.leftMargin = word.datax + word.dataw / 2 - w / 2;
                                            } else {
                                                rl.leftMargin = word.datax;
                                            }
                                            rl.topMargin = word.datay;
                                            textView.setLayoutParams(rl);
                                            textView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                        }
                                    });
                        }
                    }


                }

            }
        }
    }

    /**
     * Sets up the template strip over hbEntity.data itself, so flag changes made in the click
     * handler show up after setList.
     */
    private void initRecyclerView1() {
        picrecyview.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        picrecyview.setLayoutManager(layoutManager);
        photoAdapter1 = new PhotoAdapter1(R.layout.item_share_imge2, hbEntity.data);
        picrecyview.setAdapter(photoAdapter1);
        // Scrolls to the first selected template so it is visible when the strip opens.
        for (int i = 0; i < hbEntity.data.size(); i++) {
            if (hbEntity.data.get(i).is_selected) {
                picrecyview.scrollToPosition(i);
                break;
            }
        }
        // The base image is downloaded only when a template is selected. The dialog stays up until
        // onPostExecute.
        if (selHbEntity != null) {
            showProgressDialog();
            new DownloadImageTask().execute(selHbEntity.base_image);
        }
        photoAdapter1.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (hbEntity.data != null && hbEntity.data.size() > 0) {
                    // A non-VIP user tapping a VIP template gets a toast, and the current
                    // selection stays as it is.
                    if (!isvip && hbEntity.data.get(position).isVip) {
                        AlertToast("请先开通海报会员");
                        return;
                    }
                    HbEntity.Data hb = hbEntity.data.get(position);
                    // Clearing every flag before setting the tapped one leaves exactly one
                    // selected template for initHbData to find.
                    for (HbEntity.Data data : hbEntity.data) {
                        data.is_selected = false;
                    }
                    hb.is_selected = true;
                    photoAdapter1.setList(hbEntity.data);
                    // simpleData is rebuilt before the download starts, so onPostExecute hands the
                    // new template data to drawview1.
                    initHbData();
                    showProgressDialog();
                    new DownloadImageTask().execute(hbEntity.data.get(position).base_image);
                }
            }
        });
    }

    /**
     * Opens the URL stream and decodes it into a Drawable. It returns null on an IOException, and
     * try-with-resources closes the stream either way.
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

    //启动异步任务加载网络图片
    private class DownloadImageTask extends AsyncTask<String, Void, Drawable> {

        @Override
        protected Drawable doInBackground(String... urls) {
            // Only the first argument is used; execute is always called here with a single
            // base_image URL.
            return loadImageFromNetwork(urls[0]);
        }

        @Override
        protected void onPostExecute(Drawable result) {
            hideProgressDialog();
            // When the bytes decode as a bitmap, createFromStream returns a BitmapDrawable. A null
            // result leaves bbitmap at its previous image.
            BitmapDrawable bd = (BitmapDrawable) result;
            if (bd != null) {
                bbitmap = bd.getBitmap();
            }
            // Runs even after a failed download, so drawview1 still gets the new simpleData with
            // the old base bitmap.
            initMb1();
        }
    }

    /**
     * Loads the picked-photo list from the "sys_wd_cache" preference that the back handler writes.
     * Without a cache it starts with just the isfirst add tile.
     */
    private void initRecyclerView() {
        recyclerview.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerview.setLayoutManager(layoutManager);

        String string = PreferenceUtils.readStrConfig("sys_wd_cache", this);
        if (!TextUtils.isEmpty(string)) {
            wdBitmaps = GsonUtil.jsonToObject(WdBitmaps.class, string);
        } else {
            wdBitmaps = new WdBitmaps();
            wdBitmaps.datas = new ArrayList<>();
            WdBitmap wdBitmap = new WdBitmap();
            wdBitmap.isfirst = true;
            wdBitmaps.datas.add(wdBitmap);
        }
        photoAdapter = new PhotoAdapter(R.layout.item_share_imge2, wdBitmaps.datas);
        recyclerview.setAdapter(photoAdapter);
        photoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (wdBitmaps.datas != null && wdBitmaps.datas.size() > 0) {
                    WdBitmap wdBitmap = wdBitmaps.datas.get(position);
                    // The add tile opens the gallery flow. Any other item becomes the only
                    // selected one, and its file is shown in the first source_image view.
                    if (wdBitmap.isfirst) {
                        showP();
                    } else {
                        for (WdBitmap wdData : wdBitmaps.datas) {
                            wdData.isSelect = false;
                        }
                        wdBitmap.isSelect = true;
                        photoAdapter.setList(wdBitmaps.datas);

                        // If the template has no source_image param, selecting a photo only
                        // changes the border highlight.
                        if (images != null && images.size() > 0) {
                            Glide.with(mContext)
                                    .load(new File(wdBitmap.path))
                                    .error(R.mipmap.zhanweitu1)
                                    .into(images.get(0));
                        }
                    }
                }
            }
        });
    }

    /**
     * Opens the gallery picker with request code 66. If read permission is missing, it asks for it
     * and returns; onRequestPermissionsResult opens the picker if permission is granted.
     */
    public void showP() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, BAIDU_READ_P);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, 66);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case BAIDU_READ_P:
                // A denied read permission does nothing further, and the user can tap the add tile
                // again.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(Intent.ACTION_PICK,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent, 66);
                }
                break;
            // 存储权限请求结果
            case 10000:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // 权限已授予，继续保存操作
                    String fileName = "haibao_" + System.currentTimeMillis();
                    saveBitmapLegacy(cBitmap, fileName);
                } else {
                    Toast.makeText(this, "需要存储权限才能保存图片", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only picker results (code 66 with RESULT_OK) are handled here. Other codes, including 1
        // from the right button, only reach super.
        if (requestCode == 66 && resultCode == RESULT_OK)
            if (data != null) {
                //获取选择器返回的数据
                Uri selectedImage = data.getData();
                // Content URIs have an authority, so the file path is read from the MediaStore
                // DATA column. A URI with an empty authority uses its path directly.
                String path = selectedImage.getAuthority();
                if (!TextUtils.isEmpty(path)) {
                    //查询选择图片
                    Cursor cursor = getContentResolver().query(
                            selectedImage,
                            new String[]{MediaStore.Images.Media.DATA},
                            null,
                            null,
                            null);
                    //返回 没找到选择图片
                    if (null == cursor) {
                        AlertToast("图片没找到");
                        return;
                    }
                    //光标移动至开头 获取图片路径
                    cursor.moveToFirst();
                    // The path is copied out before the cursor is closed. A failed lookup ends
                    // earlier with a toast.
                    picturePath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                    cursor.close();
                } else picturePath = selectedImage.getPath();

                // The new photo is appended unselected after the existing entries. It is written
                // to preferences only when back is pressed.
                WdBitmap wdBitmap = new WdBitmap();
                wdBitmap.path = picturePath;
                wdBitmap.isSelect = false;
                wdBitmaps.datas.add(wdBitmap);
                photoAdapter.setList(wdBitmaps.datas);

            }
    }

    /**
     * Decodes the file at path into a bitmap. It returns null if the file is missing, unreadable
     * or not an image.
     */
    public static Bitmap openImage(String path) {
        Bitmap bitmap = null;
        try {
            BufferedInputStream bis = new BufferedInputStream(new FileInputStream(path));
            bitmap = BitmapFactory.decodeStream(bis);
            bis.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        // Clears every selection before saving, so the cached list reopens with nothing selected.
        // The cache is written only when index is non-empty.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(index)) {
                    for (WdBitmap wdData : wdBitmaps.datas) {
                        wdData.isSelect = false;
                    }
                    PreferenceUtils.writeStrConfig("sys_wd_cache", GsonUtil.objectToJson(wdBitmaps), NewFxhbWdDetailActivity.this);
                }
                finish();
            }
        });
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens HouseActivity1 with request code 1 and the from, is_single_select and fyb
                // extras.
                Intent intent = new Intent(NewFxhbWdDetailActivity.this, HouseActivity1.class);
                intent.putExtra("from", 4);
                intent.putExtra("is_single_select", "false");
                intent.putExtra("fyb", false);
                startActivityForResult(intent, 1);
            }
        });
        shanchu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removal runs only when the list holds more than one entry. The break right after
                // remove is needed, because moving the for-each iterator on after changing the
                // list would throw ConcurrentModificationException.
                if (wdBitmaps.datas.size() > 1)
                    for (WdBitmap wdBitmap : wdBitmaps.datas) {
                        if (wdBitmap.isSelect) {
                            wdBitmaps.datas.remove(wdBitmap);
                            photoAdapter.setList(wdBitmaps.datas);

                            // After removal, the first source_image view goes back to the
                            // template's own image from baseurl.
                            if (images != null && images.size() > 0) {
                                Glide.with(mContext)
                                        .load(PictureUtils.buildGlideUrl(baseurl))
                                        .error(R.mipmap.zhanweitu1)
                                        .into(images.get(0));
                            }
                            break;
                        }
                    }
            }
        });
        mb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mb.setTextColor(getResources().getColor(R.color.dhzjcolor));
                ghtp.setTextColor(getResources().getColor(R.color.txtcolor));
                lmb.setVisibility(View.VISIBLE);
                lmb1.setVisibility(View.GONE);
            }
        });

        ghtp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mb.setTextColor(getResources().getColor(R.color.txtcolor));
                ghtp.setTextColor(getResources().getColor(R.color.dhzjcolor));
                lmb.setVisibility(View.GONE);
                lmb1.setVisibility(View.VISIBLE);
            }
        });
        fx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareOperation();
            }
        });
    }

    /**
     * Safe to call repeatedly: it acts only when a popup is showing, and then clears the
     * reference.
     */
    private void dissmissShareWindow() {
        if (popWindowShare != null && popWindowShare.isShowing()) {
            popWindowShare.dismiss();
            popWindowShare = null;
        }
    }

    /**
     * Builds a new bottom popup each time, after closing any open one. It offers three actions:
     * WeChat chat, WeChat timeline and saving to the gallery.
     */
    private void shareOperation() {
        dissmissShareWindow();
        @SuppressLint("InflateParams") View parent = View.inflate(this, R.layout.popwindow_fxhb, null);
        TextView wx = parent.findViewById(R.id.wx);
        TextView pyq = parent.findViewById(R.id.pyq);
        TextView txt = parent.findViewById(R.id.txt);
        LinearLayout linexiazai = parent.findViewById(R.id.linexiazai);
        linexiazai.setVisibility(View.VISIBLE);
        txt.setVisibility(View.GONE);
        View blank = parent.findViewById(R.id.blank);
        wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Renders frame at a fixed 258×460 dp. The layout request and invalidate
                // afterwards let frame lay itself out again on screen after that forced layout.
                Bitmap bitmap = createBitmapFromView(frame);
                frame.requestLayout();
                frame.invalidate();
                IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
                WXImageObject imageObj = new WXImageObject(bitmap);
                WXMediaMessage msg = new WXMediaMessage();
                msg.mediaObject = imageObj;
                // The thumbnail is a 120×200 scaled copy, turned into bytes for thumbData. The
                // full bitmap is recycled after scaling.
                Bitmap bmp = Bitmap.createScaledBitmap(bitmap, 120, 200, true);
                bitmap.recycle();
                msg.thumbData = ImageUtils.bmpToByteArray(bmp);

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.message = msg;
                // WXSceneSession sends to a chat; the timeline button below differs only in using
                // WXSceneTimeline.
                req.scene = SendMessageToWX.Req.WXSceneSession;
                api.sendReq(req);
                // Share statistics are posted right after the request is handed to the WeChat SDK,
                // not after it confirms the share.
                houseStaitc();
            }
        });

        pyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bitmap bitmap = createBitmapFromView(frame);
                frame.requestLayout();
                frame.invalidate();
                IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
                WXImageObject imageObj = new WXImageObject(bitmap);
                WXMediaMessage msg = new WXMediaMessage();
                msg.mediaObject = imageObj;
                Bitmap bmp = Bitmap.createScaledBitmap(bitmap, 120, 200, true);
                bitmap.recycle();
                msg.thumbData = ImageUtils.bmpToByteArray(bmp);

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.message = msg;
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
                api.sendReq(req);
                houseStaitc();
            }
        });

        linexiazai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Renders the same fixed-size poster and saves it under "haibao_" plus the current
                // time in milliseconds.
                Bitmap bitmap = createBitmapFromView(frame);
                String fileName = "haibao_" + System.currentTimeMillis();
                // 保存到相册
                saveBitmapToGallery(bitmap, fileName);
                frame.requestLayout();
                frame.invalidate();
            }
        });


        // Passing 0 for both specs measures the popup content with UNSPECIFIED size and no limit.
        parent.measure(0, 0);
        parent.getMeasuredWidth();
        parent.getMeasuredHeight();
        // Tapping the blank area closes the popup.
        blank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dissmissShareWindow();
            }
        });
        // Full width and wrap-content height, focusable, shown anchored to the bottom centre of
        // the window.
        popWindowShare = new PopupWindow(parent, WindowManager.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popWindowShare.setAnimationStyle(R.style.AnimationPop);
        popWindowShare.setBackgroundDrawable(new BitmapDrawable());
        popWindowShare.setFocusable(true);
        popWindowShare.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }


    /**
     * Binds picked-photo entries: the isfirst tile shows R.mipmap.xz as its background, and other
     * entries load their file path through Glide.
     */
    class PhotoAdapter extends BaseQuickAdapter<WdBitmap, BaseQuickViewHolder> {
        public PhotoAdapter(int layoutResId, List<WdBitmap> datas) {
            super(layoutResId, datas);
        }

        @Override
        protected void convert(BaseQuickViewHolder baseViewHolder, WdBitmap item) {
            if (item.isfirst) {
                baseViewHolder.setBackgroundResource(R.id.imge, R.mipmap.xz);
            } else {
                baseViewHolder.setGlideFile(NewFxhbWdDetailActivity.this.mContext, R.id.imge, item.path);
            }
            // The border drawable marks the single selected photo.
            if (item.isSelect) {
                baseViewHolder.setBackgroundResource(R.id.line, R.drawable.bg_pselected);
            } else {
                baseViewHolder.setBackgroundResource(R.id.line, R.drawable.bg_punselected);
            }
        }
    }

    /**
     * Binds template entries: it loads cover_image, shows the selection border, and shows the vip
     * badge only for isVip templates.
     */
    class PhotoAdapter1 extends BaseQuickAdapter<HbEntity.Data, BaseQuickViewHolder> {
        public PhotoAdapter1(int layoutResId, List<HbEntity.Data> datas) {
            super(layoutResId, datas);
        }

        @Override
        protected void convert(BaseQuickViewHolder baseViewHolder, HbEntity.Data item) {
            baseViewHolder.setGlideImage(NewFxhbWdDetailActivity.this.mContext, R.id.imge, item.cover_image);
            if (item.is_selected) {
                baseViewHolder.setBackgroundResource(R.id.line, R.drawable.bg_pselected);
            } else {
                baseViewHolder.setBackgroundResource(R.id.line, R.drawable.bg_punselected);
            }

            if (item.isVip) {
                baseViewHolder.setVisible(R.id.vip, true);
            } else {
                baseViewHolder.setVisible(R.id.vip, false);
            }
        }
    }


    /**
     * Passes the base image only when one exists, so a null bbitmap leaves drawview1's current
     * base in place. simpleData is always passed.
     */
    private void initMb1() {
        if (bbitmap != null) {
            drawview1.setBBitmap(bbitmap);
        }
        drawview1.setHtData(simpleData);
    }

    /**
     * Same as initMb1, but takes an explicit bitmap and passes it even if it is null.
     */
    private void initMbZxBitmap(Bitmap zbitmap) {
        drawview1.setBBitmap(zbitmap);
        drawview1.setHtData(simpleData);
    }


    /**
     * Writes fixed positions for name, phone and the em pair into htData. htData must be set
     * before this is called.
     */
    private void initJjr() {
        htData.emx = 180;
        htData.emy = 340;
        htData.jjr = username;
        htData.jjrx = 16;
        htData.jjry = 360;
        htData.dh = userphone;
        htData.dhx = 16;
        htData.dhy = 380;
    }

    /**
     * Like initJjr, but adds touxiang at (16, 345) and moves the name and phone x from 16 to 68,
     * beside it.
     */
    private void initJjr1() {
        htData.touxiangx = 16;
        htData.touxiangy = 345;
        htData.emx = 180;
        htData.emy = 340;
        htData.jjr = username;
        htData.jjrx = 68;
        htData.jjry = 360;
        htData.dh = userphone;
        htData.dhx = 68;
        htData.dhy = 380;
    }

    /**
     * Shrinks the bitmap to 1/1.5 of each side. For example, 900×1500 becomes 600×1000; 1000/1.5
     * truncates to 666, giving a factor of 0.666.
     */
    private Bitmap yasuo1(Bitmap bitMap) {

        // 获得图片的宽高.
        int bitMapWidth = bitMap.getWidth();
        int bitMapHeight = bitMap.getHeight();
        // 设置想要的大小
        int newWidth = (int) (bitMap.getWidth() / 1.5);
        int newHeight = (int) (bitMap.getHeight() / 1.5);
        // 计算缩放比例.
        float scaleWidth = ((float) newWidth) / bitMapWidth;
        float scaleHeight = ((float) newHeight) / bitMapHeight;
        // 取得想要缩放的matrix参数.
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        // 得到新的图片.
        bitMap = Bitmap.createBitmap(bitMap, 0, 0, bitMapWidth,
                bitMapHeight, matrix, false);
        return bitMap;
    }


    /**
     * 将视图转换为Bitmap
     *
     * @param view 视图
     * @return Bitmap对象
     */

    public Bitmap createBitmapFromView(View view) {

        // Measures and lays out the view at exactly 258×460 dp, whatever its on-screen size. At
        // density 3 that is 774×1380 px.
        layoutView(view, dpTpPx(258), dpTpPx(460));

        Bitmap bitmap = Bitmap.createBitmap(dpTpPx(258), dpTpPx(460), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);

        // White fill means transparent parts of the view come out white, not black, in the saved
        // image.
        canvas.drawColor(Color.WHITE);

        view.layout(0, 0, dpTpPx(258), dpTpPx(460));

        view.draw(canvas);

        return bitmap;

    }

    public Bitmap createBitmapFromView1(View view) {

        // Same steps as createBitmapFromView, but at 170×220 dp.
        layoutView(view, dpTpPx(170), dpTpPx(220));

        Bitmap bitmap = Bitmap.createBitmap(dpTpPx(170), dpTpPx(220), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);

        canvas.drawColor(Color.WHITE);

        view.layout(0, 0, dpTpPx(170), dpTpPx(220));

        view.draw(canvas);

        return bitmap;

    }


    /**
     * 布局View
     *
     * @param view   视图
     * @param width  视图宽度
     * @param height 视图高度
     */

    private void layoutView(View view, int width, int height) {
        // Measures with EXACTLY specs, so the view and its children size themselves to the target,
        // then lays out at the measured size.
        view.layout(0, 0, width, height);
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);

        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);

        view.measure(widthMeasureSpec, heightMeasureSpec);

        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

    }


    /**
     * Decodes a base64 string (DEFAULT flags) into a bitmap. Bad base64 is caught and gives null,
     * and bytes that are not an image make decodeByteArray return null.
     */
    public Bitmap stringtoBitmap(String string) {

        // 将字符串转换成Bitmap类型

        Bitmap bitmap = null;

        try {

            byte[] bitmapArray;

            bitmapArray = Base64.decode(string, Base64.DEFAULT);

            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);

        } catch (Exception e) {

            e.printStackTrace();

        }

        return bitmap;

    }

    public int dpTpPx(float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 258 dp at density
        // 2.625 is 677.25 and becomes 677.
        return (int) (0.5 + TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics()));
    }


    /**
     * BaseAdapter over UrlEntity items. Items whose index is 1 or 2 get the selected border.
     */
    class UrlGridviewApapter extends BaseAdapter {
        private Context context;
        private List<UrlEntity> list;

        private List<UrlEntity> mSelectedOptions;

        public UrlGridviewApapter(Context context, List<UrlEntity> listItems) {
            this.context = context;
            this.list = listItems;
        }

        /**
         * Replaces the backing list and redraws.
         */
        public void setSupportingList(List<UrlEntity> persons) {
            this.list = persons;
            this.notifyDataSetChanged();
        }

        /**
         * A null argument keeps the earlier selection, but the adapter is redrawn either way.
         */
        public void setSelectedOptions(List<UrlEntity> selectedOptions) {
            if (selectedOptions != null) {
                mSelectedOptions = selectedOptions;
            }
            notifyDataSetChanged();
        }

        public List<UrlEntity> getOptions() {
            return list;
        }

        public UrlEntity getSelct(int position) {
            return list.get(position);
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
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Reuses a recycled row's cached ViewHolder, so findViewById runs only when a row is
            // first inflated.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_share_imge1, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            UrlEntity urlEntity = list.get(position);
            Glide.with(NewFxhbWdDetailActivity.this)
                    .load(PictureUtils.buildGlideUrl(urlEntity.url))
                    .placeholder(R.mipmap.icon_placeholder)
                    .into(holder.img);

            if (urlEntity.index == 1 || urlEntity.index == 2) {
                holder.linearLayout.setBackgroundResource(R.drawable.bg_pselected);
            } else {
                holder.linearLayout.setBackgroundResource(R.drawable.bg_punselected);
            }
            return convertView;
        }


        /**
         * Holds the image and border views of one row.
         */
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
     * Share callbacks. Only onError has a visible effect: it hides the dialog and shows the error
     * message in a toast.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            "wxsession".equals(share_media.getName());
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            hideProgressDialog();
            Toast.makeText(NewFxhbWdDetailActivity.this, "分享失败" + throwable.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
        }
    };


    /**
     * Posts a share record for the current pid. Both the response and any failure are ignored.
     */
    private void houseStaitc() {
        mHouseRequest.postHouseShareStatic2(pid, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {

            }
        });
    }
}
