/*
 * Shows one follow-up record in detail. init reads the record, the linked source and several
 * identifiers from the launching intent's extras, then fills the agent, time, description and
 * source views. When the record carries a recording link, it wires a MediaPlayer to start, pause
 * and resume buttons and a seek bar. It also lists attachment images in a grid and fetches the
 * linked house over HTTP to fill a house card. The MediaPlayer and the isPlaying flag are shared
 * by the click listeners, the one-second progress ticker and the back and destroy handlers, which
 * release the player and clear the flag.
 */
package com.melmerio.agent.activity.bargain;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.HousePicDetailActivity;
import com.melmerio.agent.activity.client.ClientDetailActivity1;
import com.melmerio.agent.activity.house.HouseDetailActivity2;
import com.melmerio.agent.commons.CommonParameter;
import com.melmerio.agent.entity.BargainTrackListBean;
import com.melmerio.agent.entity.TargetHouses;
import com.melmerio.agent.entity.UploadBargainImageResult;
import com.melmerio.agent.http.CommonRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.http.TrackRequest;
import com.melmerio.agent.utils.PictureUtils;
import com.melmerio.agent.utils.VideoUtils;
import com.melmerio.agent.widget.NoScrollGridView;

import java.io.IOException;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 跟进详情
 */
public class BargainTrackDetailActivity extends BaseActivity {


    @ViewInject(R.id.agent)
    private TextView agent;

    /**
     * Hidden in init, and no code in this class shows it again; the same holds for less.
     */
    @ViewInject(R.id.more)
    private ImageView more;

    @ViewInject(R.id.less)
    private ImageView less;

    @ViewInject(R.id.time)
    private TextView time;

    /**
     * Shows the client_record icon when a client id came in, otherwise the house_record icon when
     * a house id came in.
     */
    @ViewInject(R.id.comeFrom)
    private ImageView comeFrom;

    @ViewInject(R.id.ll_comeFrom)
    private LinearLayout ll_comeFrom;

    /**
     * Attachment row, made visible in init only for certain record types.
     */
    @ViewInject(R.id.ll_fujian)
    private LinearLayout ll_fujian;

    @ViewInject(R.id.ll_type)
    private LinearLayout ll_type;

    @ViewInject(R.id.ll_status)
    private LinearLayout ll_status;

    @ViewInject(R.id.recordtime)
    private TextView recordtime;

    /**
     * Hidden in both branches of the recording check, although recordtime still gets the call
     * length.
     */
    @ViewInject(R.id.ll_recodtime)
    private LinearLayout llrecordtime;

    @ViewInject(R.id.ll_ssurvey_pic)
    private LinearLayout ll_ssurvey_pic;


    @ViewInject(R.id.des)
    private TextView des;

    /**
     * Grid of attachment thumbnails, backed by BargainTrackPhotoGridAdapter over sk_pic.
     */
    @ViewInject(R.id.gv_fujian)
    private NoScrollGridView gv_fujian;

    private CommonRequest commonRequest;
    /**
     * Created at the start of init, before getTargetHouses uses it.
     */
    private TrackRequest mTrackRequest;

    /**
     * Replaced in init by the "img" extra, which can be null; the adapter constructor swaps null
     * for an empty list, so the adapter must be built after that assignment.
     */
    List<UploadBargainImageResult.Image> sk_pic = new ArrayList<>();

    /**
     * Exactly one of start, pause and resume is made visible on each transition: prepared or
     * resume shows pause, pause shows resume, and completion shows start.
     */
    @ViewInject(R.id.record_start)
    ImageView record_start;
    @ViewInject(R.id.record_pause)
    ImageView record_pause;
    @ViewInject(R.id.record_resume)
    ImageView record_resume;
    @ViewInject(R.id.record_seekbar)
    SeekBar record_seekbar;
    @ViewInject(R.id.ll_record)
    LinearLayout ll_record;
    @ViewInject(R.id.record_totaltime)
    TextView record_totaltime;
    @ViewInject(R.id.record_currenttime)
    TextView record_currenttime;

    /**
     * 录音
     */
    private MediaPlayer mediaPlayer;
    //录音当前时间
    private String currentTime;
    //录音总时间
    private String totalTime;
    /**
     * A minutes and seconds pattern. The time labels are filled by VideoUtils.getFormattedDuration.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("mm:ss");
    // 是否正在播放录音
    private boolean isPlaying = false;

    /**
     * Record parcelable from the "houseInfo" extra; when it is null, init skips the agent, time,
     * recording and source section entirely.
     */
    BargainTrackListBean.DataBean house;
    /**
     * Source parcelable from the "source" extra; its id is the only input to getTargetHouses.
     */
    BargainTrackListBean.DataBean.SourceBean houseinfo;
    /**
     * clientId comes from the "client" extra and decides the source icon; cliId comes from the
     * separate "clientId" extra and is what the client row click parses to an int.
     */
    String clientId, houseId, clientName, clientType, type, cliId;
    /**
     * Text from the "bz" extra, shown in des.
     */
    private String sbz;
    BargainTrackPhotoGridAdapter mBargainGridAdapter;
    PopupWindow popWindow;
    String price;

    @ViewInject(R.id.agentstatus)
    TextView agentStatus;

    @ViewInject(R.id.ll_pic)
    LinearLayout ll_pic;

    /**
     * Only sets the content view; all view setup happens in init.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trackdetail);
    }

    @Override
    public void init() {
        super.init();
        mTrackRequest = new TrackRequest(mContext);
        more.setVisibility(View.GONE);
        ll_pic.setVisibility(View.GONE);
        less.setVisibility(View.GONE);
        ll_ssurvey_pic.setVisibility(View.GONE);
        title.setText("跟进详情");
        // Every read below assumes the intent carries an extras bundle.
        house = getIntent().getExtras().getParcelable("houseInfo");
        houseinfo = getIntent().getExtras().getParcelable("source");
        clientId = getIntent().getExtras().getString("client");
        houseId = getIntent().getExtras().getString("house");
        clientName = getIntent().getExtras().getString("clientName");
        clientType = getIntent().getExtras().getString("clientType");
        cliId = getIntent().getExtras().getString("clientId");
        type = getIntent().getExtras().getString("type");
        sbz = getIntent().getExtras().getString("bz");
        // Java binds && tighter than ||, so the non-empty clientId test applies only to "查看电话";
        // "手动录入" and "合同跟进" show the attachment row regardless.
        if ("手动录入".equals(type) || "合同跟进".equals(type) || "查看电话".equals(type) && !TextUtils.isEmpty(clientId)) {
            ll_fujian.setVisibility(View.VISIBLE);
        }
        sk_pic = getIntent().getExtras().getParcelableArrayList("img");
        ll_type.setVisibility(View.GONE);
        ll_status.setVisibility(View.GONE);
        if (house != null) {
            agent.setText(house.getAgent_info());
            // An agent_status of "离职" adds the "[离职]" tag next to the agent name.
            if ("离职".equals(house.agent_status)) {
                agentStatus.setVisibility(View.VISIBLE);
                agentStatus.setText("[离职]");
            } else {
                agentStatus.setVisibility(View.GONE);
            }

            // A non-empty link means a recording exists: the player row appears and initRecordInfo
            // builds the player and its listeners.
            if (!TextUtils.isEmpty(house.getLink())) {
                ll_record.setVisibility(View.VISIBLE);
                llrecordtime.setVisibility(View.GONE);
                recordtime.setText(house.getCall_time() + "s");
                initRecordInfo();
            } else {
                ll_record.setVisibility(View.GONE);
                llrecordtime.setVisibility(View.GONE);
            }
            // A client id takes priority over a house id. The client branch also shows the client
            // row, with just "客户: " when the name is empty.
            if (!TextUtils.isEmpty(clientId)) {
                ll_comeFrom.setVisibility(View.VISIBLE);
                comeFrom.setImageResource(R.mipmap.client_record);
                ll_kehu.setVisibility(View.VISIBLE);
                tv_kehu.setText(TextUtils.isEmpty(clientName) ? "客户: " : "客户: " + clientName);
                tv_kehu_type.setText(clientType);
            } else if (!TextUtils.isEmpty(houseId)) {
                ll_comeFrom.setVisibility(View.VISIBLE);
                comeFrom.setImageResource(R.mipmap.house_record);
            } else {
                ll_comeFrom.setVisibility(View.GONE);
            }
            time.setText(house.getUpdated_at());
        }
        des.setText(sbz);
        // Asynchronous; the house card is filled later from the response.
        getTargetHouses();
        mBargainGridAdapter = new BargainTrackPhotoGridAdapter();
        gv_fujian.setAdapter(mBargainGridAdapter);
    }

    /**
     * 初始化录音
     */
    private void initRecordInfo() {
        // One player is reused for every start tap.
        mediaPlayer = new MediaPlayer();
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.record_start:
                        try {
                            // reset returns the player to the idle state, so setDataSource is
                            // accepted again when the recording is replayed after completion.
                            mediaPlayer.reset();
                            Map<String, String> headers = new HashMap<>();
                            // The stream request carries a Referer header whose value is
                            // CommonParameter.SP_KEY_FANGDAOLIAN.
                            headers.put("Referer", CommonParameter.SP_KEY_FANGDAOLIAN);
                            mediaPlayer.setDataSource(mContext, Uri.parse(house.getLink()), headers);
                            // prepareAsync returns at once, and playback begins only in the
                            // prepared callback.
                            mediaPlayer.prepareAsync();
                            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                @Override
                                public void onPrepared(MediaPlayer arg0) {
                                    arg0.start();
                                    isPlaying = true;
                                    record_start.setVisibility(View.GONE);
                                    record_pause.setVisibility(View.VISIBLE);
                                    record_resume.setVisibility(View.GONE);
                                    // The seek bar range is the duration in milliseconds, so
                                    // progress values and seekTo positions share the same unit.
                                    record_seekbar.setMax(arg0.getDuration());
                                    // The duration in milliseconds is formatted as total minutes
                                    // and seconds, so 95000 ms shows as 01:35.
                                    totalTime = VideoUtils.getFormattedDuration(arg0.getDuration());
                                    record_totaltime.setText(totalTime);
                                    // The handler is created on the thread running the prepared
                                    // callback, and the ticker's view updates run there.
                                    final Handler handler = new Handler();
                                    Runnable runnable = new Runnable() {
                                        @Override
                                        public void run() {
                                            // The ticker reschedules itself every second until the
                                            // player is nulled or isPlaying turns false. While
                                            // paused it keeps rewriting the same position.
                                            if (mediaPlayer != null && isPlaying) {
                                                record_seekbar.setProgress(mediaPlayer.getCurrentPosition());
                                                currentTime = VideoUtils.getFormattedDuration(mediaPlayer.getCurrentPosition());
                                                record_currenttime.setText(currentTime);
                                                handler.postDelayed(this, 1000);
                                            }
                                        }

                                    };
                                    handler.postDelayed(runnable, 1000);
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    // Pausing changes only the player and the buttons; isPlaying stays true.
                    case R.id.record_pause:
                        if (mediaPlayer != null) {
                            mediaPlayer.pause();
                            record_start.setVisibility(View.GONE);
                            record_pause.setVisibility(View.GONE);
                            record_resume.setVisibility(View.VISIBLE);
                        }
                        break;
                    // start after pause continues from the paused position.
                    case R.id.record_resume:
                        if (mediaPlayer != null) {
                            mediaPlayer.start();
                            record_start.setVisibility(View.GONE);
                            record_pause.setVisibility(View.VISIBLE);
                            record_resume.setVisibility(View.GONE);
                        }
                        break;
                }

            }
        };
        record_start.setOnClickListener(onClickListener);
        record_pause.setOnClickListener(onClickListener);
        record_resume.setOnClickListener(onClickListener);
        record_seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar arg0) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar arg0) {

            }

            @Override
            public void onProgressChanged(SeekBar arg0, int arg1, boolean arg2) {
                // arg2 is the from-user flag, so only drags call seekTo, and the ticker's own
                // setProgress calls never feed back into the player.
                if (arg2 == true && mediaPlayer != null) {
                    mediaPlayer.seekTo(arg1);
                }
            }
        });
        // On completion the UI resets to the start state and the progress ticker stops.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer arg0) {
                record_start.setVisibility(View.VISIBLE);
                record_pause.setVisibility(View.GONE);
                record_resume.setVisibility(View.GONE);
                record_seekbar.setProgress(0);
                record_currenttime.setText("00:00");
                isPlaying = false;
            }
        });
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // An empty cliId does nothing; a non-numeric one makes Integer.parseInt throw
        // NumberFormatException.
        ll_kehu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(cliId)) {
                    return;
                }
                startActivity(new Intent(mContext, ClientDetailActivity1.class).putExtra("id", Integer.parseInt(cliId)));
            }
        });

        ll_house.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the first target house is opened. Category "出租" is passed through, and any
                // other category is sent as "出售".
                if (targetHouses != null && targetHouses.data != null && targetHouses.data.size() != 0) {
                    if ("出租".equals(targetHouses.data.get(0).category)) {
                        startActivity(new Intent(mContext, HouseDetailActivity2.class).putExtra("id", targetHouses.data.get(0).id).putExtra("category", "出租"));
                    } else {
                        startActivity(new Intent(mContext, HouseDetailActivity2.class).putExtra("id", targetHouses.data.get(0).id).putExtra("category", "出售"));
                    }
                }
            }
        });
    }

    /**
     * The player is released after super.onBackPressed(). Nulling the field lets onDestroy skip a
     * second release.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        isPlaying = false;
    }

    @Override
    protected void onDestroy() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        isPlaying = false;
        super.onDestroy();
    }

    /**
     * Stays null until a 200 response arrives; the house row click checks it before use.
     */
    private TargetHouses targetHouses;
    @ViewInject(R.id.ll_house)
    private LinearLayout ll_house;
    @ViewInject(R.id.houseTitle)
    TextView houseTitle;
    @ViewInject(R.id.housePrice)
    TextView housePrice;
    @ViewInject(R.id.housePriceUnit)
    TextView housePriceUnit;
    @ViewInject(R.id.houseUnitPriceOrArea)
    TextView houseUnitPriceOrArea;
    @ViewInject(R.id.houseDetail)
    TextView houseDetail;
    @ViewInject(R.id.houseRentAgent)
    TextView houseRentAgent;
    @ViewInject(R.id.houseSaleAgent)
    TextView houseSaleAgent;
    @ViewInject(R.id.houseAgent)
    TextView houseAgent;
    @ViewInject(R.id.houseTraceDate)
    TextView houseTraceDate;
    @ViewInject(R.id.otherHouseText)
    TextView otherHouseText;
    @ViewInject(R.id.houseTagsLayout)
    LinearLayout houseTagsLayout;
    @ViewInject(R.id.houseDetailLayout)
    LinearLayout houseDetailLayout;
    //标签
    @ViewInject(R.id.isImg)
    ImageView isImg;
    @ViewInject(R.id.isKey)
    ImageView isKey;
    @ViewInject(R.id.isSingle)
    ImageView isSingle;
    @ViewInject(R.id.isIntrust)
    ImageView isIntrust;
    @ViewInject(R.id.isSchoolDistrict)
    ImageView isSchoolDistrict;
    @ViewInject(R.id.isSubway)
    ImageView isSubway;

    /**
     * Shown only when clientId is non-empty. A click opens client detail using cliId.
     */
    @ViewInject(R.id.ll_kehu)
    LinearLayout ll_kehu;
    @ViewInject(R.id.tv_kehu)
    TextView tv_kehu;
    @ViewInject(R.id.tv_kehu_type)
    TextView tv_kehu_type;

    //获取关联房源
    private void getTargetHouses() {
        // With no source there is no request, and the house card keeps its layout visibility.
        if (houseinfo == null)
            return;
        String houseId = houseinfo.getId();
        List<String> ids = new ArrayList<>();
        ids.add(houseId);
        // The request sends 0 and a one-element id list containing the source id.
        mTrackRequest.bargainTargetHouses(0, ids, TargetHouses.class, new OkHttpCallback<TargetHouses>() {
            @Override
            public void onResponse(HttpResponse<TargetHouses> response) {
                // Only HTTP 200 fills the card; other codes and network failures leave it
                // unchanged.
                if (response.response.code() == 200) {
                    targetHouses = response.result;
                    initTargetHouse();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
            }
        });
    }

    /**
     * Fills the house card from the first returned house only; an empty or missing list leaves it
     * untouched.
     */
    private void initTargetHouse() {
        if (targetHouses != null && targetHouses.data != null && targetHouses.data.size() != 0) {
            ll_house.setVisibility(View.VISIBLE);
            TargetHouses.DataBean dataBean = targetHouses.data.get(0);
            String title_t = dataBean.title;
            // Falls back to the community name when the title is empty.
            houseTitle.setText(TextUtils.isEmpty(title_t) ? dataBean.community_name : title_t);
            String price = "";
            // Both branches compute the same price string; only the unit text size differs, 12 for
            // "出租" and 15 otherwise.
            if ("出租".equals(dataBean.category)) {
                price = getValueWithoutZero(dataBean.price);
                housePrice.setTextSize(24f);
                housePriceUnit.setTextSize(12f);
            } else {
                price = getValueWithoutZero(dataBean.price);
                housePrice.setTextSize(24f);
                housePriceUnit.setTextSize(15f);
            }
            // getValueWithoutZero turns "0.00" into "0", so a zero price shows "价格待定" with the
            // unit hidden.
            if (TextUtils.isEmpty(price) || "0".equals(price) || "0.00".equals(price) || "未知".equals(price)) {
                housePrice.setText("价格待定");
                housePrice.setTextSize(20f);
                housePriceUnit.setVisibility(View.GONE);
            } else {
                housePrice.setText(price);
                housePriceUnit.setVisibility(View.VISIBLE);
                housePriceUnit.setText(dataBean.price_unit);
            }
            String arch_square = getValueWithoutZero(dataBean.arch_square);
            String unit_price = getValueWithoutZero(dataBean.price_pre_m2);
            // Compared with the R.string.let resource: that category shows the area, and all
            // others show the unit price.
            if (mContext.getString(R.string.let).equals(dataBean.category)) {
                String areaStr = "";
                if (!TextUtils.isEmpty(arch_square)) {
                    areaStr = arch_square + "㎡";
                }
                houseUnitPriceOrArea.setText(areaStr);
            } else {
                if (TextUtils.isEmpty(unit_price) || "0".equals(unit_price) || "0.00".equals(unit_price) || "未知".equals(unit_price)) {
                    houseUnitPriceOrArea.setText("");
                } else {
                    // For example, price_pre_m2 "25000.00" is trimmed to "25000", then "元/" and
                    // the area_unit string are appended.
                    houseUnitPriceOrArea.setText(unit_price + "元/" + mContext.getString(R.string.area_unit));
                }
            }
            // Area and floor are appended only when present; floor_name "5" with total_floor "18"
            // adds " · 5/18层".
            String houseDetailText = dataBean.district + " · " + dataBean.room_type;
            if (!TextUtils.isEmpty(arch_square)) {
                houseDetailText = houseDetailText + " · " + (arch_square + "㎡");
            }
            if (!TextUtils.isEmpty(dataBean.floor_name) && !TextUtils.isEmpty(dataBean.total_floor))
                houseDetailText = houseDetailText + " · " + dataBean.floor_name + "/" + dataBean.total_floor + "层";

            houseDetail.setText(houseDetailText);

            String houseRentAgent_ = "";
            String houseSaleAgent_ = "";
            // If several assigners share a category, the last one with a non-empty org_full wins.
            if (dataBean.assigners != null && dataBean.assigners.size() > 0) {
                for (TargetHouses.DataBean.Assigners assigners : dataBean.assigners) {
                    if ("lease_open".equals(assigners.category) && !TextUtils.isEmpty(assigners.org_full)) {
                        houseRentAgent_ = assigners.org_full;
                    }
                    if ("sale_open".equals(assigners.category) && !TextUtils.isEmpty(assigners.org_full)) {
                        houseSaleAgent_ = assigners.org_full;
                    }
                }
            }
            houseRentAgent.setText("出租开盘人: " + houseRentAgent_);
            houseRentAgent.setVisibility(TextUtils.isEmpty(houseRentAgent_) ? View.GONE : View.VISIBLE);
            houseSaleAgent.setText("出售开盘人: " + houseSaleAgent_);
            houseSaleAgent.setVisibility(TextUtils.isEmpty(houseSaleAgent_) ? View.GONE : View.VISIBLE);
            // The generic agent line appears only when neither a rent nor a sale assigner was
            // found.
            houseAgent.setVisibility(TextUtils.isEmpty(houseRentAgent_) && TextUtils.isEmpty(houseSaleAgent_) ? View.VISIBLE : View.GONE);
            String followed_at = "";
            // Longer follow-up stamps keep only their first ten characters, and shorter ones are
            // shown whole.
            if (!TextUtils.isEmpty(dataBean.followed_at) && dataBean.followed_at.length() <= 10) {
                followed_at = "跟进: " + dataBean.followed_at;
            } else if (!TextUtils.isEmpty(dataBean.followed_at) && dataBean.followed_at.length() > 10) {
                followed_at = "跟进: " + dataBean.followed_at.substring(0, 10);
            }
            houseTraceDate.setText(followed_at);

            //初始化标签
            TargetHouses.DataBean.TagsBean tagsBean = dataBean.tags;
            isImg.setVisibility(tagsBean.if_pic ? View.VISIBLE : View.GONE);
            isKey.setVisibility(tagsBean.is_key ? View.VISIBLE : View.GONE);
            isSingle.setVisibility(tagsBean.is_only ? View.VISIBLE : View.GONE);
            isIntrust.setVisibility(tagsBean.is_intrust ? View.VISIBLE : View.GONE);
            isSubway.setVisibility(tagsBean.is_subway ? View.VISIBLE : View.GONE);
            isSchoolDistrict.setVisibility(tagsBean.is_school ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Fills the house card straight from the source parcelable, using its title for both the title
     * and detail lines.
     */
    private void initHouse() {
        if (houseinfo != null) {
            houseTraceDate.setText("跟进:" + houseinfo.getUpdated_at());
            houseTitle.setText(houseinfo.getTitle());
            houseDetail.setText(houseinfo.getTitle());
        }
    }

    /**
     * Strips trailing zeros by parsing to float and re-formatting with the US-locale
     * NumberFormat, then dropping grouping commas. For example, "1234.50" gives "1,234.5", which
     * becomes "1234.5". Null or non-numeric input hits the catch and is returned unchanged.
     */
    private String getValueWithoutZero(String value) {
        String ValueNoZero = value;
        try {
            // Float keeps about seven significant digits and the formatter at most three fraction
            // digits, so "12345678.9" becomes "12345679" and "2.34567" becomes "2.346".
            float f = Float.parseFloat(value);
            ValueNoZero = NumberFormat.getInstance(Locale.US).format(f).replace(",", "");
        } catch (Exception e) {
        }
        return ValueNoZero;
    }

    /**
     * Read-only grid over sk_pic; each cell loads one image and opens the full-screen viewer.
     */
    class BargainTrackPhotoGridAdapter extends BaseAdapter {
        public BargainTrackPhotoGridAdapter() {
            // Guards against a missing "img" extra, so getCount never sees null.
            if (sk_pic == null) {
                sk_pic = new ArrayList<>();
            }
        }

        @Override
        public int getCount() {
            return sk_pic.size();
        }

        @Override
        public Object getItem(int position) {
            return sk_pic.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A fresh row is inflated on every call instead of reusing convertView, and xUtils
            // binds the holder fields to it.
            ViewHolder holder = new ViewHolder();
            convertView = getLayoutInflater().inflate(R.layout.item_house_img_edit_grid1, null);
            x.view().inject(holder, convertView);
            final UploadBargainImageResult.Image image = sk_pic.get(position);
            // The link goes through PictureUtils.buildGlideUrl, and the placeholder icon shows
            // when loading fails.
            Glide.with((Context) mContext)
                    .load(PictureUtils.buildGlideUrl(image.link))
                    .error(R.mipmap.icon_placeholder)
                    .into(holder.imgPhoto);
            // Delete is hidden because attachments cannot be edited here.
            holder.imgDelete.setVisibility(View.GONE);
            holder.imgPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The whole link list is passed, so the viewer opens at the tapped position
                    // and can page through all attachments.
                    ArrayList<String> itemList = new ArrayList<>();
                    for (UploadBargainImageResult.Image res : sk_pic) {
                        itemList.add(res.link);
                    }
                    Intent intent = new Intent(mContext, HousePicDetailActivity.class);
                    intent.putExtra("images", itemList);
                    intent.putExtra("position", position);
                    intent.putExtra("from", 10);
                    startActivity(intent);
                }
            });
            return convertView;
        }

        /**
         * Field ids come from item_house_img_edit_grid1; txtCover is bound but never set here.
         */
        class ViewHolder {
            @ViewInject(R.id.imgView_photo)
            public ImageView imgPhoto;
            @ViewInject(R.id.txt_cover)
            public TextView txtCover;
            @ViewInject(R.id.delete)
            public ImageView imgDelete;
        }
    }

}
