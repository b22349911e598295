/*
 * Main tabbed screen of the agent app: it hosts four fragments in one container and swaps them on
 * tab clicks, tinting the tab bar either with server-supplied icons held in appIconEntity or with
 * bundled drawables. Launch and new intents carrying push extras are routed to detail activities,
 * either from named extras or by parsing the extras' text form. Each resume calls checkVersion,
 * whose cached checkVersionResult configures HomeFragment1 and the add menu, and a delayed task
 * fetches reminder cards and starts Tencent location. Location fixes feed getAttendanceConfig,
 * which may raise the punch-card dialog. The request objects built in init() must exist before
 * most network methods here run.
 */
package com.melmerio.agent.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.location.LocationManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.melmerio.agent.ProjectApp;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.bargain.DealDetailActivity;
import com.melmerio.agent.activity.client.ClientDetailActivity1;
import com.melmerio.agent.activity.hkb.HkbMsgDetailActivity;
import com.melmerio.agent.activity.hkbn.HkbnClientDetailActivity;
import com.melmerio.agent.activity.hkbn.HkbnMsgChatActivity;
import com.melmerio.agent.activity.house.AddHouseSimpleActivity;
import com.melmerio.agent.activity.house.HouseDetailActivity2;
import com.melmerio.agent.activity.kaoqin.StartApplyActivity;
import com.melmerio.agent.activity.msg.AnnouncementDetailActivity;
import com.melmerio.agent.activity.msg.EarlyWarningMsgDetailActivity;
import com.melmerio.agent.activity.msg.ErrorDetailActivity;
import com.melmerio.agent.activity.newhouse.NewHouseBbDetailActivity;
import com.melmerio.agent.activity.ptwt.NetEntrustActivity;
import com.melmerio.agent.activity.richeng.ScheduleDetailActivity;
import com.melmerio.agent.activity.shenpi.SpDetailActivity;
import com.melmerio.agent.activity.signboard.MyBord;
import com.melmerio.agent.adapter.HtspViewAdapter;
import com.melmerio.agent.adapter.RvImageTypeAdapter;
import com.melmerio.agent.commons.CommonParameter;
import com.melmerio.agent.commons.Constent;
import com.melmerio.agent.entity.AppIconEntity;
import com.melmerio.agent.entity.Attence;
import com.melmerio.agent.entity.AttenceParam;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.BooleanItem;
import com.melmerio.agent.entity.CheckVersionResult;
import com.melmerio.agent.entity.ClockConfigResult;
import com.melmerio.agent.entity.GetAppIconLink;
import com.melmerio.agent.entity.HousePriceTrend;
import com.melmerio.agent.entity.LogParams;
import com.melmerio.agent.entity.ShareUrl;
import com.melmerio.agent.entity.TxLxEntity;
import com.melmerio.agent.entity.UnReadMsg;
import com.melmerio.agent.entity.UserAvatar;
import com.melmerio.agent.entity.UserInfo;
import com.melmerio.agent.entity.VersionUpgradeLog;
import com.melmerio.agent.entity.VesionEntity;
import com.melmerio.agent.fragment.HomeFragment1;
import com.melmerio.agent.fragment.MsgFragment1;
import com.melmerio.agent.fragment.PersonalFragment3;
import com.melmerio.agent.fragment.WorkFragment1;
import com.melmerio.agent.http.AttendanceRequest;
import com.melmerio.agent.http.CommonRequest;
import com.melmerio.agent.http.HomeRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.MsgRequest;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.http.TrackRequest;
import com.melmerio.agent.utils.AndroidBaseUtils;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.NetWorkUtils;
import com.melmerio.agent.utils.PictureUtils;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.utils.StringUtils;
import com.melmerio.agent.widget.CircleImageView;
import com.melmerio.agent.widget.ZoomImageView;
import com.melmerio.agent.widget.wheel.DateTimePickerRemindDialog;
import com.google.gson.Gson;
import com.igexin.sdk.PushManager;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationUtils;
import com.tencent.smtt.sdk.QbSdk;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * Implements TencentLocationListener so fixes arrive in onLocationChanged, and
 * MsgFragment1.testDataCallback so the message fragment can ask for the unread red dot to be
 * recomputed through testData.
 */
public class HomeActivity extends BaseActivity implements TencentLocationListener, MsgFragment1.testDataCallback {
    /**
     * 1000 * 60 * 5 = 300,000 ms, i.e. five minutes.
     */
    private static final long CHECK_VERSION_INTERVAL = 1000 * 60 * 5;
    /**
     * Tab bar views filled by xUtils view injection from the layout ids; with bundled icons the
     * tabs are styled through their selected state, with server icons through explicit text
     * colours and bitmaps.
     */
    @ViewInject(R.id.rb_project_tab_home)
    TextView mTxtHome;
    @ViewInject(R.id.rb_project_tab_attendance)
    TextView mTxtAttendance;
    @ViewInject(R.id.rb_project_tab_trail)
    TextView mTxtMsg;
    @ViewInject(R.id.rb_project_tab_my)
    TextView mTxtMy;


    @ViewInject(R.id.imsg)
    ImageView imsg;
    @ViewInject(R.id.ihome)
    ImageView ihome;

    @ViewInject(R.id.iwork)
    ImageView iwork;
    @ViewInject(R.id.txt_dot)
    TextView mTxtDot;
    /**
     * Red dot over the message tab, toggled by getBubbleCount1s from the summed unread counters.
     */
    @ViewInject(R.id.reddot)
    ImageView reddot;

    @ViewInject(R.id.imy)
    ImageView imy;
    @ViewInject(R.id.lhome)
    LinearLayout lhome;
    /**
     * Opens MyBord when tapped; the add ImageView below opens the add menu and may be re-skinned
     * by getAppIcon.
     */
    @ViewInject(R.id.addhome)
    ZoomImageView addhome;

    @ViewInject(R.id.add)
    ImageView add;
    /**
     * Each tab fragment is created on its first selection, added to ll_project_child and
     * afterwards only hidden or shown, so it keeps its state across tab switches.
     */
    private HomeFragment1 mHomeFragment;

    private PersonalFragment3 mPersonalFragment;

    private MsgFragment1 msgFragment;

    private WorkFragment1 workFragment;
    /**
     * Latest reminder payload, replaced by getTxLx and getTxLxKonwn; initAttence builds the card
     * list from it and showBirthday's dismiss listener reads its anniversary list.
     */
    private TxLxEntity txLxEntity;
    private UserAvatar userAvatar;
    /**
     * Created lazily by getBubbleCount1s; the other request objects are created in init().
     */
    private MsgRequest msgRequests;

    private HomeRequest homeRequest;
    private TrackRequest trackRequest;
    private CommonRequest commonRequest;
    private AttendanceRequest mAttendanceRequest;
    private LogParams logParams;
    /**
     * Stays null until getAppIcon succeeds, and while null every tab branch of onClick falls back
     * to bundled drawables.
     */
    private AppIconEntity appIconEntity;

    /**
     * Views of the punch-card dialog, assigned in showPunchCardDialog; getLog reads clickButton's
     * enabled state, so it needs the dialog to have been built first.
     */
    private TextView time, address, punchCardType;
    private LinearLayout clickButton;
    private ImageView close;
    /**
     * Last successful Tencent fix; null until onLocationChanged gets error code 0, and onResume
     * uses that null to decide whether the attendance config can be fetched at once.
     */
    private TencentLocation mLocation;
    /**
     * Coordinates of the last fix as decimal strings; they stay null before the first fix and are
     * sent that way by getAttendanceConfig and hitCard.
     */
    private String mLatitude;
    private String mLongitude;
    private String mAddress;
    private String TAG = "devlog";
    private Handler mHandler = new Handler();
    private Runnable mTimeRunner;
    private AlertDialog punchCardDialog;
    /**
     * Set true by onResume when no fix exists yet and cleared when the config request returns HTTP
     * 200, so the fix that follows triggers the fetch but later ones do not.
     */
    private boolean ifGetAttendanceConfig;//是否需要在定位成功后获取考勤配置
    private UserInfo userInfo;
    /**
     * Attendance config from the server; null until getAttendanceConfig receives data and reset to
     * null when the punch-card dialog is dismissed, which makes canClick and getLog return early.
     */
    private ClockConfigResult.Data mClockConfig;
    /**
     * Double.MAX_VALUE is a sentinel meaning no distance was computed, which fails any range
     * check; canClick resets it after each evaluation.
     */
    private double mDistance = Double.MAX_VALUE;
    /**
     * Becomes true once the punch-card dialog is dismissed, stopping later fixes from posting a
     * config fetch; onResume resets it to false.
     */
    private boolean dismissPunchCardDialog = false;
    private PopupWindow mAddPopupWindow;
    private Handler mHandlerR = new Handler();
    /**
     * Posted 3 seconds after an onResume that was not preceded by onStart; it restarts location if
     * allowed, and fetches reminders unless the delayed attach task has set isAttach, in which
     * case it only clears that flag.
     */
    private final Runnable mResumeRunnable = new Runnable() {

        @Override
        public void run() {
            LogUtil.i("devlog", "runable");
            showLResume();
            if (!isAttach) {
                getTxLx();
            } else {
                isAttach = false;
            }
        }
    };
    private long lastOnResumeTime = 0;
    /**
     * 110 is the request code showL uses when asking for location permission; 100 is matched in
     * onRequestPermissionsResult, where a grant restarts the APK download.
     */
    private static final int BAIDU_READ_PHONE_STATE1 = 110;
    private static final int BAIDU_READ_PHONE_STATE = 100;

    /**
     * Created with the activity's thread; downLoad sends the download percentage in msg.what and
     * this handler redraws the progress popup.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            showvrprogress(msg.what);
        }

    };
    /**
     * Download link saved when the upgrade button is tapped, so onActivityResult and the
     * permission result can restart the download with it.
     */
    private String showurl;
    /**
     * popWindow shows download progress and popWindow1 the upgrade notice; each is set back to
     * null when dismissed so the next show builds it again.
     */
    private PopupWindow popWindow = null, popWindow1 = null, popWindowp;
    ProgressBar progressBar;
    private TextView versionTxt, content, cancel, update;
    /**
     * Null until the first HTTP 200 from checkVersion; the add button uses this null to choose
     * between opening the add menu and retrying checkVersion.
     */
    private CheckVersionResult checkVersionResult;
    /**
     * Value of the "location" preference read in init; "hkb" skips push and device-id setup,
     * "yping" disables location requests, and it is sent with checkVersion and
     * checkVersionUpgrade.
     */
    private String location = "";
    /**
     * Device id written to preferences in init and sent by checkVersion; it remains null when
     * location is "hkb".
     */
    private String androidid;

    private HtspViewAdapter htspViewAdapter;

    private RvImageTypeAdapter rvImageTypeAdapter;

    /**
     * One entry per reminder card for the dot indicator; the entry whose bool is true marks the
     * card on screen.
     */
    private List<BooleanItem> listdot = new ArrayList<BooleanItem>();

    String timess;

    /**
     * Index of the reminder card last acted on; showHtsp scrolls back to it and resets it to 0 if
     * the list has shrunk below it.
     */
    private int pos = 0;
    TextView textView;

    /**
     * Reminder-card dialog, created once and reused by each showHtsp call; getTxLxKonwn dismisses
     * it when no cards remain, and onDestroy when it is still showing.
     */
    private AlertDialog builder;
    AlertDialog builderYear;
    private List<Attence> attences = new ArrayList<>();
    private DateTimePickerRemindDialog dateTimePickerDialog;
    /**
     * isStart is set by onStart and consumed by the next onResume; isAttach is set by the delayed
     * attach task and consumed by mResumeRunnable.
     */
    private boolean isStart = false;
    private boolean isAttach = false;
    SoundPool soundPool = null;

    public VersionUpgradeLog mVersionUpgradeLog;


    private long lastCheckVersionTime = 0;


    /**
     * Frame animation of the selected tab icon, played once per tab tap when bundled drawables are
     * in use.
     */
    private AnimationDrawable aniDraw;

    /**
     * xUtils routes clicks on the views listed in the annotation to this method, which dispatches
     * on R.id constants, so a view reaches a branch only if it is both listed and matched by a
     * case. Each tab branch restyles the tab bar, tints the status bar and then commits one
     * fragment transaction that hides the other fragments and shows the chosen one.
     */
    @Event(value = {2131296334, 2131299221, 2131297445, 2131299150, 2131298427, 2131297446, 2131299151, 2131297358, 2131301396, 2131296343},
            type = View.OnClickListener.class)
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.feedback://客服
                // The customer-service screen receives the user's mobile number from userAvatar as
                // the "mobile" extra.
                startActivity(new Intent(mContext, FeedbackActivity.class).putExtra("mobile", userAvatar.mobile));
                break;
            case R.id.addhome:
                startActivity(new Intent(mContext, MyBord.class));
                break;
            case R.id.add:
                //新增加号逻辑
                if (checkVersionResult != null) {
                    showAddWindow1();
                } else {
                    checkVersion();
                }

                break;
            case R.id.lhome:
                LogUtil.i("devlog", "appicon=" + appIconEntity);
                // With server icons, initHome paints home bright and the others grey; otherwise
                // the bundled home animation plays once and the other three tabs get grey
                // drawables and lose their selected state.
                if (appIconEntity != null) {
                    initHome();
                } else {
                    mTxtHome.setSelected(true);
                    ihome.setImageDrawable(getResources().getDrawable(R.drawable.load_fanimation1));
                    aniDraw = (AnimationDrawable) ihome.getDrawable();
                    if (aniDraw != null) {
                        aniDraw.setOneShot(true);
                        aniDraw.start();
                    }
                    mTxtMy.setSelected(false);
                    imy.setImageDrawable(getResources().getDrawable(R.mipmap.my_gray));
                    mTxtMsg.setSelected(false);
                    imsg.setImageDrawable(getResources().getDrawable(R.mipmap.icon_msg1));
                    mTxtAttendance.setSelected(false);
                    iwork.setImageDrawable(getResources().getDrawable(R.mipmap.gzt_gray));
                }

                // From Android 15 (VANILLA_ICE_CREAM) the window's status bar colour call is
                // ignored for apps targeting it, so the decor view background is tinted instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                    getWindow().getDecorView().setBackgroundColor(getResources().getColor(R.color.bg1));
                } else {
                    getWindow().setStatusBarColor(getResources().getColor(R.color.bg1));
                }
                // Hiding the other fragments and showing home happen in one commit, and hideToast
                // is called on each hidden fragment; init() performs a click on lhome, so the home
                // fragment exists from startup.
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                if (mPersonalFragment != null) {
                    transaction.hide(mPersonalFragment);
                    mPersonalFragment.hideToast();
                }
                if (workFragment != null) {
                    transaction.hide(workFragment);
                    workFragment.hideToast();
                }
                if (msgFragment != null) {
                    transaction.hide(msgFragment);
                    msgFragment.hideToast();
                }
                if (mHomeFragment == null) {
                    mHomeFragment = new HomeFragment1();
                    transaction.add(R.id.ll_project_child, mHomeFragment);
                }
                transaction.show(mHomeFragment);
                transaction.commit();

                break;
            case R.id.lmsg:
                if (appIconEntity != null) {

                    // With server icons the message tab takes its light variant and the other
                    // three their grey variant; each pair is skipped when missing, leaving that
                    // tab as it was.
                    if (appIconEntity.home != null && appIconEntity.home.grey != null) {
                        mTxtHome.setTextColor(Color.parseColor(appIconEntity.home.grey.color));

                        Bitmap bitmap = stringtoBitmapX(appIconEntity.home.grey.path);

                        ihome.setImageBitmap(bitmap);
                    }

                    if (appIconEntity.work != null && appIconEntity.work.grey != null) {
                        mTxtAttendance.setTextColor(Color.parseColor(appIconEntity.work.grey.color));

                        Bitmap bitmap = stringtoBitmapX(appIconEntity.work.grey.path);

                        iwork.setImageBitmap(bitmap);
                    }

                    if (appIconEntity.msg != null && appIconEntity.msg.light != null) {
                        mTxtMsg.setTextColor(Color.parseColor(appIconEntity.msg.light.color));

                        Bitmap bitmap = stringtoBitmapX(appIconEntity.msg.light.path);

                        imsg.setImageBitmap(bitmap);
                    }

                    if (appIconEntity.my != null && appIconEntity.my.grey != null) {
                        mTxtMy.setTextColor(Color.parseColor(appIconEntity.my.grey.color));

                        Bitmap bitmap = stringtoBitmapX(appIconEntity.my.grey.path);

                        imy.setImageBitmap(bitmap);
                    }

                } else {

                    ihome.setImageDrawable(getResources().getDrawable(R.mipmap.home_gray));
                    mTxtHome.setSelected(false);
                    mTxtMy.setSelected(false);

                    imy.setImageDrawable(getResources().getDrawable(R.mipmap.my_gray));
                    mTxtMsg.setSelected(true);
                    imsg.setImageDrawable(getResources().getDrawable(R.drawable.load_fanimation3));
                    aniDraw = (AnimationDrawable) imsg.getDrawable();
                    if (aniDraw != null) {
                        aniDraw.setOneShot(true);
                        aniDraw.start();
                    }


                    mTxtAttendance.setSelected(false);
                    iwork.setImageDrawable(getResources().getDrawable(R.mipmap.gzt_gray));
                }


                // Message and personal tabs tint the status bar with dhzjcolor, the home tab with
                // bg1 and the work tab with white.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                    getWindow().getDecorView().setBackgroundColor(getResources().getColor(R.color.dhzjcolor));
                } else {
                    getWindow().setStatusBarColor(getResources().getColor(R.color.dhzjcolor));
                }

                FragmentManager fragmentManager1 = getSupportFragmentManager();
                FragmentTransaction transaction1 = fragmentManager1.beginTransaction();

                if (mPersonalFragment != null) {
                    transaction1.hide(mPersonalFragment);
                    mPersonalFragment.hideToast();
                }
                if (mHomeFragment != null) {
                    transaction1.hide(mHomeFragment);
                    mHomeFragment.hideToast();
                }
                // The message fragment is created on the first visit only; its add comes before
                // the show within the same transaction.
                if (msgFragment == null) {
                    msgFragment = new MsgFragment1();
                    transaction1.add(R.id.ll_project_child, msgFragment);
                }
                if (workFragment != null) {
                    transaction1.hide(workFragment);
                    workFragment.hideToast();
                }
                transaction1.show(msgFragment);
                transaction1.commit();


                break;
            case R.id.lwork:

                // Same pattern as the message tab, with the work tab taking the light variant and
                // the others grey.
                if (appIconEntity != null) {
                    if (appIconEntity.home != null && appIconEntity.home.grey != null) {
                        mTxtHome.setTextColor(Color.parseColor(appIconEntity.home.grey.color));

                        Bitmap bitmap = stringtoBitmapX(appIconEntity.home.grey.path);

                        ihome.setImageBitmap(bitmap);
                    }

                    if (appIconEntity.work != null && appIconEntity.work.light != null) {
                        mTxtAttendance.setTextColor(Color.parseColor(appIconEntity.work.light.color));

                        Bitmap bitmap = stringtoBitmapX(appIconEntity.work.light.path);

                        iwork.setImageBitmap(bitmap);
                    }

                    if (appIconEntity.msg != null && appIconEntity.msg.grey != null) {
                        mTxtMsg.setTextColor(Color.parseColor(appIconEntity.msg.grey.color));

                        Bitmap bitmap = stringtoBitmapX(appIconEntity.msg.grey.path);

                        imsg.setImageBitmap(bitmap);
                    }

                    if (appIconEntity.my != null && appIconEntity.my.grey != null) {
                        mTxtMy.setTextColor(Color.parseColor(appIconEntity.my.grey.color));

                        Bitmap bitmap = stringtoBitmapX(appIconEntity.my.grey.path);

                        imy.setImageBitmap(bitmap);
                    }
                } else {

                    ihome.setImageDrawable(getResources().getDrawable(R.mipmap.home_gray));
                    mTxtHome.setSelected(false);

                    mTxtMy.setSelected(false);
                    imy.setImageDrawable(getResources().getDrawable(R.mipmap.my_gray));
                    mTxtMsg.setSelected(false);
                    imsg.setImageDrawable(getResources().getDrawable(R.mipmap.icon_msg1));
                    mTxtAttendance.setSelected(true);
                    iwork.setImageDrawable(getResources().getDrawable(R.drawable.load_fanimation2));
                    aniDraw = (AnimationDrawable) iwork.getDrawable();
                    if (aniDraw != null) {
                        aniDraw.setOneShot(true);
                        aniDraw.start();
                    }

                }


                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                    getWindow().getDecorView().setBackgroundColor(getResources().getColor(R.color.white));
                } else {
                    getWindow().setStatusBarColor(Color.WHITE);
                }
                FragmentManager fragmentManager2 = getSupportFragmentManager();
                FragmentTransaction transaction2 = fragmentManager2.beginTransaction();

                if (mPersonalFragment != null) {
                    transaction2.hide(mPersonalFragment);
                    mPersonalFragment.hideToast();
                }
                if (mHomeFragment != null) {
                    transaction2.hide(mHomeFragment);
                    mHomeFragment.hideToast();
                }
                if (msgFragment != null) {
                    transaction2.hide(msgFragment);
                    msgFragment.hideToast();
                }
                if (workFragment == null) {
                    workFragment = new WorkFragment1();
                    transaction2.add(R.id.ll_project_child, workFragment);
                }

                transaction2.show(workFragment);
                transaction2.commit();

                break;
            case R.id.lmy:
                if (appIconEntity != null) {

                    // Unlike the message and work branches, this branch also updates the selected
                    // state of all four TextViews before applying server colours.
                    mTxtHome.setSelected(false);
                    mTxtAttendance.setSelected(false);
                    mTxtMsg.setSelected(false);
                    mTxtMy.setSelected(true);
                    if (appIconEntity.home != null && appIconEntity.home.grey != null) {
                        mTxtHome.setTextColor(Color.parseColor(appIconEntity.home.grey.color));

                        Bitmap bitmap = stringtoBitmapX(appIconEntity.home.grey.path);

                        ihome.setImageBitmap(bitmap);
                    }

                    if (appIconEntity.work != null && appIconEntity.work.grey != null) {
                        mTxtAttendance.setTextColor(Color.parseColor(appIconEntity.work.grey.color));

                        Bitmap bitmap = stringtoBitmapX(appIconEntity.work.grey.path);

                        iwork.setImageBitmap(bitmap);
                    }

                    if (appIconEntity.msg != null && appIconEntity.msg.grey != null) {
                        mTxtMsg.setTextColor(Color.parseColor(appIconEntity.msg.grey.color));

                        Bitmap bitmap = stringtoBitmapX(appIconEntity.msg.grey.path);

                        imsg.setImageBitmap(bitmap);
                    }

                    if (appIconEntity.my != null && appIconEntity.my.light != null) {
                        mTxtMy.setTextColor(Color.parseColor(appIconEntity.my.light.color));

                        Bitmap bitmap = stringtoBitmapX(appIconEntity.my.light.path);

                        imy.setImageBitmap(bitmap);
                    }
                } else {

                    ihome.setImageDrawable(getResources().getDrawable(R.mipmap.home_gray));
                    mTxtHome.setSelected(false);
                    mTxtMy.setSelected(true);

                    imy.setImageDrawable(getResources().getDrawable(R.drawable.load_fanimation4));

                    aniDraw = (AnimationDrawable) imy.getDrawable();
                    if (aniDraw != null) {
                        aniDraw.setOneShot(true);
                        aniDraw.start();
                    }

                    mTxtAttendance.setSelected(false);
                    iwork.setImageDrawable(getResources().getDrawable(R.mipmap.gzt_gray));
                    mTxtMsg.setSelected(false);
                    imsg.setImageDrawable(getResources().getDrawable(R.mipmap.icon_msg1));
                }


                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                    getWindow().getDecorView().setBackgroundColor(getResources().getColor(R.color.dhzjcolor));
                } else {
                    getWindow().setStatusBarColor(getResources().getColor(R.color.dhzjcolor));
                }
                FragmentManager fragmentManager3 = getSupportFragmentManager();
                FragmentTransaction transaction3 = fragmentManager3.beginTransaction();
                if (mHomeFragment != null) {
                    transaction3.hide(mHomeFragment);
                    mHomeFragment.hideToast();
                }

                if (workFragment != null) {
                    transaction3.hide(workFragment);
                    workFragment.hideToast();
                }

                if (msgFragment != null) {
                    transaction3.hide(msgFragment);
                    msgFragment.hideToast();
                }

                // The first visit creates PersonalFragment3; later visits only show the existing
                // instance.
                if (mPersonalFragment == null) {
                    mPersonalFragment = new PersonalFragment3();
                    transaction3.add(R.id.ll_project_child, mPersonalFragment);
                }
                transaction3.show(mPersonalFragment);

                transaction3.commit();

                break;
        }
    }

    /**
     * Paints the home tab with its light server variant and the other three with grey variants,
     * setting text colour, label text and decoded bitmap; the tab-click branches change only
     * colour and image, so labels come from here. Requires appIconEntity to be non-null, and
     * Color.parseColor throws IllegalArgumentException on a colour string it cannot parse.
     */
    private void initHome() {

        if (appIconEntity.home != null && appIconEntity.home.light != null) {
            mTxtHome.setTextColor(Color.parseColor(appIconEntity.home.light.color));
            mTxtHome.setText(appIconEntity.home.light.text);
            Bitmap bitmap = stringtoBitmapX(appIconEntity.home.light.path);
            ihome.setImageBitmap(bitmap);
        }

        if (appIconEntity.work != null && appIconEntity.work.grey != null) {
            if (appIconEntity.work.grey != null) {
                mTxtAttendance.setTextColor(Color.parseColor(appIconEntity.work.grey.color));
                mTxtAttendance.setText(appIconEntity.work.grey.text);

                Bitmap bitmap = stringtoBitmapX(appIconEntity.work.grey.path);

                iwork.setImageBitmap(bitmap);
            }
        }


        if (appIconEntity.msg != null && appIconEntity.msg.grey != null) {
            mTxtMsg.setTextColor(Color.parseColor(appIconEntity.msg.grey.color));
            mTxtMsg.setText(appIconEntity.msg.grey.text);

            Bitmap bitmap = stringtoBitmapX(appIconEntity.msg.grey.path);

            imsg.setImageBitmap(bitmap);
        }

        if (appIconEntity.my != null && appIconEntity.my.grey != null) {
            mTxtMy.setTextColor(Color.parseColor(appIconEntity.my.grey.color));
            mTxtMy.setText(appIconEntity.my.grey.text);
            Bitmap bitmap = stringtoBitmapX(appIconEntity.my.grey.path);
            imy.setImageBitmap(bitmap);
        }
    }

    /**
     * Request code 1000 restarts the APK download with the saved showurl; request code 1 is
     * accepted and ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {

        } else if (requestCode == 1000) {
            downLoad(showurl);
        }
    }

    /**
     * Requests unread counts for the "全部" category and sums the six topCount fields, skipping
     * empty ones; the red dot shows when the sum is positive. For example announcementCount "2",
     * warningCount "" and the rest "0" give 2, so the dot appears. Each non-empty field must be a
     * decimal integer, since Integer.parseInt throws otherwise; a missing topCount or a non-200
     * reply leaves the dot unchanged.
     */
    public void getBubbleCount1s() {
        if (msgRequests == null) {
            msgRequests = new MsgRequest(this);
        }

        msgRequests.getUnReadMsg(1, "全部", UnReadMsg.class, new OkHttpCallback<UnReadMsg>() {
            @Override
            public void onResponse(HttpResponse<UnReadMsg> response) throws IOException {
                if (response.response.code() == 200) {
                    UnReadMsg result = response.result;
                    if (result.topCount != null) {
                        int total = 0;
                        if (!TextUtils.isEmpty(result.topCount.announcementCount)) {
                            total += Integer.parseInt(result.topCount.announcementCount);
                        }
                        if (!TextUtils.isEmpty(result.topCount.warningCount)) {
                            total += Integer.parseInt(result.topCount.warningCount);
                        }
                        if (!TextUtils.isEmpty(result.topCount.attendanceCount)) {
                            total += Integer.parseInt(result.topCount.attendanceCount);
                        }
                        if (!TextUtils.isEmpty(result.topCount.innerMessageCount)) {
                            total += Integer.parseInt(result.topCount.innerMessageCount);
                        }
                        if (!TextUtils.isEmpty(result.topCount.reportCount)) {
                            total += Integer.parseInt(result.topCount.reportCount);
                        }
                        if (!TextUtils.isEmpty(result.topCount.bargainCount)) {
                            total += Integer.parseInt(result.topCount.bargainCount);
                        }
                        if (total > 0) {
                            reddot.setVisibility(View.VISIBLE);
                        } else {
                            reddot.setVisibility(View.GONE);
                        }
                    }
                }

            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    /**
     * Handles notification taps that reach the activity while it already exists; routing uses
     * "msg_type", with the inner-message subtype read from "type" where onCreate reads
     * "relation_type". Each target is started with the incoming intent re-targeted by setClass, so
     * all its extras travel along; relation_id defaults to 0 and is_attendance to true when
     * absent.
     */
    @Override
    protected void onNewIntent(Intent intent) {

        super.onNewIntent(intent);

        String data = intent.getStringExtra("msg_type");
        String approve_type = intent.getStringExtra("approve_type");
        int relation_id = intent.getIntExtra("relation_id", 0);
        boolean is_attendance = intent.getBooleanExtra("is_attendance", true);
        String id = intent.getStringExtra("id");
        String type = intent.getStringExtra("type");
        LogUtil.i("devlog1", "data0=" + data);
        if (data != null) {
            switch (data.trim()) {
                case "inner_message":
                    if ("bargains".equals(type)) {
                        Intent intent1 = intent.setClass(mContext, DealDetailActivity.class);
                        intent1.putExtra("id", relation_id + "");
                        startActivity(intent1);
                    } else if ("approves".equals(type)) {
                        // Approvals of type "提成" or "基本工资" open no screen at all.
                        if ("提成".equals(approve_type) || "基本工资".equals(approve_type)) {
                            return;
                        }
                        Intent intent1 = intent.setClass(mContext, SpDetailActivity.class);
                        intent1.putExtra("id", relation_id + "");
                        intent1.putExtra("msg_id", id);
                        intent1.putExtra("is_attendce", is_attendance);
                        startActivity(intent1);
                    } else if ("new_source_reports".equals(type)) {
                        Intent intent1 = intent.setClass(mContext, NewHouseBbDetailActivity.class);
                        intent1.putExtra("id", relation_id + "");
                        intent1.putExtra("from_type", "inner_message");
                        intent1.putExtra("relation_id", id);
                        startActivity(intent1);

                    } else {
                        // Any other inner-message subtype falls back to ErrorDetailActivity.
                        startActivity(intent.setClass(mContext, ErrorDetailActivity.class));
                    }

                    break;
                case "warning_message":
                    startActivity(intent.setClass(mContext, EarlyWarningMsgDetailActivity.class));
                    break;
                case "schedule":
                    startActivity(intent.setClass(mContext, ScheduleDetailActivity.class));
                    break;
                case "announcement":
                    startActivity(intent.setClass(mContext, AnnouncementDetailActivity.class));
                    break;

                case "crm_message":
                case "crm_notify_chat":
                    // Chat-type CRM messages open the chat screen; the customer-related types
                    // below open the client detail screen.
                    startActivity(intent.setClass(mContext, HkbnMsgChatActivity.class));
                    break;
                case "crm_marker_source":
                case "crm_history_source":
                case "crm_notify_visitor":
                case "crm_history_user":
                case "crm_get_customer":
                case "crm_marker_new_community":

                case "crm_customer_dk_comment":
                case "crm_marker__new_community":
                    startActivity(intent.setClass(mContext, HkbnClientDetailActivity.class));

                    break;

                case "crm_customer_create_source":
                    startActivity(intent.setClass(mContext, NetEntrustDetailActivity.class));
                    break;
                case "entrust":
                    startActivity(intent.setClass(mContext, NetEntrustActivity.class));
                    break;
            }
        }
    }

    /**
     * Reads the launch intent; the Gson dumps are only logged. Structured pushes carry a "type"
     * extra and are routed from named extras; when that extra is empty, the extras' text form is
     * parsed instead.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_home1);

        Intent intent1 = getIntent();
        LogUtil.i("devlog1", "data11=" + intent1.toString());
        String str = new Gson().toJson(intent1);
        LogUtil.i("devlog1", "data22=" + str);

        if (intent1 != null) {
            Bundle extras = intent1.getExtras();
        LogUtil.i("devlog1", "data1=" + new Gson().toJson(extras));

            if (extras != null) {
                // 消息推送对象
                String data = extras.getString("type");

                String approve_type = extras.getString("approve_type");
                String relation_id = extras.getString("relation_id");
                boolean is_attendance = extras.getBoolean("is_attendance", true);
                String id = extras.getString("id");
                String push_id = extras.getString("push_id");
                String relation_type = extras.getString("relation_type");
                String created_at = extras.getString("created_at");
                String if_read = extras.getString("if_read");
                String sender_name = extras.getString("sender_name");
                String type = extras.getString("warning_type");
                String typeclass = extras.getString("warning_type_class");
                String content = extras.getString("content");
                String customer_uuid = extras.getString("customer_uuid");
                String nickname = extras.getString("nickname");
                String customer_id = extras.getString("customer_id");
                String customer_name = extras.getString("customer_name");
                String is_vip = extras.getString("is_vip");
                String emp_id = extras.getString("emp_id");
                // Keeps the first 16 characters, so a "yyyy-MM-dd HH:mm:ss" value becomes
                // "yyyy-MM-dd HH:mm"; shorter or null values pass unchanged.
                if (created_at != null && created_at.length() >= 16) {
                    created_at = created_at.substring(0, 16);
                }

                if (!TextUtils.isEmpty(data)) {


                    switch (data.trim()) {
                        case "inner_message":
                            if ("bargains".equals(relation_type)) {
                                Intent intent2 = intent1.setClass(mContext, DealDetailActivity.class);
                                intent2.putExtra("id", relation_id + "");
                                startActivity(intent2);
                            } else if ("approves".equals(relation_type)) {
                                // These approval types return from onCreate without opening a
                                // screen.
                                if ("提成".equals(approve_type) || "基本工资".equals(approve_type)) {
                                    return;
                                }
                                Intent intent2 = intent1.setClass(mContext, SpDetailActivity.class);
                                intent2.putExtra("id", relation_id + "");
                                intent2.putExtra("msg_id", id);
                                intent2.putExtra("is_attendce", is_attendance);
                                intent2.putExtra("if_read", if_read);
                                startActivity(intent2);
                            } else if ("new_source_reports".equals(relation_type)) {
                                Intent intent2 = intent1.setClass(mContext, NewHouseBbDetailActivity.class);
                                intent2.putExtra("id", relation_id + "");
                                intent2.putExtra("from_type", "inner_message");
                                intent2.putExtra("relation_id", id);
                                startActivity(intent2);

                            } else {
                                Intent intent2 = intent1.setClass(mContext, ErrorDetailActivity.class);
                                intent2.putExtra("id", id);
                                // An empty relation_id becomes 0; otherwise it must parse as an
                                // int.
                                intent2.putExtra("relation_id", TextUtils.isEmpty(relation_id) ? 0 : Integer.parseInt(relation_id));
                                intent2.putExtra("type", relation_type);
                                intent2.putExtra("if_read", if_read);
                                intent2.putExtra("sendername", sender_name);
                                intent2.putExtra("title", sender_name);
                                startActivity(intent2);
                            }

                            break;
                        case "warning_message":
                            Intent intent2 = intent1.setClass(mContext, EarlyWarningMsgDetailActivity.class);
                            intent2.putExtra("id", id);
                            intent2.putExtra("if_read", if_read);
                            intent2.putExtra("type", type);
                            intent2.putExtra("type_class", typeclass);
                            intent2.putExtra("content", content);
                            intent2.putExtra("time", created_at);
                            startActivity(intent2);
                            break;
                        case "schedule":
                            Intent intent3 = intent1.setClass(mContext, ScheduleDetailActivity.class);
                            intent3.putExtra("schedule_id", id);
                            intent3.putExtra("create_time", created_at);
                            intent3.putExtra("fromNotice", true);
                            startActivity(intent3);
                            break;
                        case "announcement":
                            // The announcement id must be a decimal integer string, since
                            // Integer.parseInt throws on null or other text.
                            startActivity(intent1.setClass(mContext, AnnouncementDetailActivity.class).putExtra("id", Integer.parseInt(id)));
                            break;

                        case "crm_message":
                        case "crm_notify_chat":
                        case "crm_get_customer":
                        case "crm_marker_source":
                        case "crm_marker_new_community":
                        case "crm_customer_dk_comment":
                        case "crm_marker__new_community":
                        case "crm_history_source":
                        case "crm_notify_visitor":
                        case "crm_history_user":
                            // Every listed type except crm_message and crm_notify_chat goes to
                            // client detail; those two open the chat screen. vip becomes "1" only
                            // when is_vip is exactly "true".
                            if (data.trim().equals("crm_get_customer")||data.trim().equals("crm_marker_source")
                                    ||data.trim().equals("crm_marker_new_community")
                                    ||data.trim().equals("crm_marker__new_community")
                                    ||data.trim().equals("crm_history_source")
                                    ||data.trim().equals("crm_notify_visitor")
                                    ||data.trim().equals("crm_history_user")
                                    ||data.trim().equals("crm_customer_dk_comment")
                                    ){
                                Intent it = intent1.setClass(mContext, HkbnClientDetailActivity.class);
                                String vip = "0";
                                if ("true".equals(is_vip)) {
                                    vip = "1";
                                }
                                it.putExtra("id", customer_id);
                                it.putExtra("tsid", push_id);
                                it.putExtra("vip", vip);
                                startActivity(it);

                            }else {
                                Intent it = intent1.setClass(mContext, HkbnMsgChatActivity.class);
                                String vip = "0";
                                if ("true".equals(is_vip)) {
                                    vip = "1";
                                }
                                it.putExtra("id", customer_id);
                                it.putExtra("uuid", customer_uuid);
                                it.putExtra("vip", vip);
                                it.putExtra("name", customer_name);
                                startActivity(it);
                            }

                            break;
                        case "crm_customer_create_source":
                            // Created sources open NetEntrustDetailActivity keyed by emp_id and
                            // push_id.
                            Intent it = intent1.setClass(mContext, NetEntrustDetailActivity.class);

                            it.putExtra("id", emp_id);
                            it.putExtra("pushid", push_id);
                            startActivity(it);
                            break;
                        case "entrust":
                            startActivity(intent1.setClass(mContext, NetEntrustActivity.class));
                            break;

                    }
                } else {// 从 extras 的文本中解析推送内容
                    String data1 = extras.toString();
                    LogUtil.i("devlog1", "data3=" + data1);

                    if (!TextUtils.isEmpty(data1)) {
                        if (data1.contains("content") && data1.contains("description")) {
                            // The start index skips "content=" (8 characters) plus one more
                            // character, and the end stops two characters before "description",
                            // dropping the separator in front of it. If "content=" is absent while
                            // "content" appears, indexOf gives -1 and the slice starts at 8; an
                            // end before the start throws StringIndexOutOfBoundsException.
                            data1 = data1.substring(data1.indexOf("content=") + 9, data1.indexOf("description") - 2);
                            if (!TextUtils.isEmpty(data1)) {
                                String relation_id1 = "", is_attendance1 = "", if_read1 = "", relation_type1 = "", sender_name1 = "", id1 = "";
                                String nickname1 = "", customer_uuid1 = "";
                                String warning_type = "", warning_type_class = "", content2 = "", time = "";
                                String data2="";
                                String id3 = "";
                                String data3="";
                                String[] split;
                                if (data1.contains("type")) {
                                    // The payload is read as "&"-separated key=value pairs. The
                                    // first pass looks only for the "type" key, later occurrences
                                    // overwriting earlier ones; pairs without "=" are ignored and
                                    // a value containing "=" keeps only its part before the next
                                    // "=". For "type=schedule&id=7" data2 becomes "schedule".
                                    split = data1.split("&");
                                    if (split != null && split.length > 0) {

                                        for (int i = 0; i < split.length; i++) {
                                            String data2s = split[i];
                                            data2s = data2s.substring(0);
                                            String[] split2 = data2s.split("=");
                                            if (split2.length >= 2) {
                                                if ("type".equals(split2[0])) {
                                                    data2 = split2[1];
                                                }
                                            }

                                        }
                                    }
                                    if (!TextUtils.isEmpty(data2)) {
                                        // Each type runs its own second pass over the same pairs
                                        // to collect the fields it needs; keys it does not list
                                        // are ignored.
                                        switch (data2.trim()) {
                                            case "inner_message":
                                                if (split != null && split.length > 0) {

                                                    for (int i = 0; i < split.length; i++) {
                                                        String data3s = split[i];
                                                        data3s = data3s.substring(0);
                                                        String[] split2 = data3s.split("=");
                                                        if (split2.length >= 2) {
                                                            if ("relation_id".equals(split2[0])) {
                                                                relation_id1 = split2[1];
                                                            }
                                                            if ("id".equals(split2[0])) {
                                                                id1 = split2[1];
                                                            }
                                                            if ("is_attendce".equals(split2[0])) {
                                                                is_attendance1 = split2[1];
                                                            }
                                                            if ("if_read".equals(split2[0])) {
                                                                if_read1 = split2[1];
                                                            }
                                                            if ("relation_type".equals(split2[0])) {
                                                                relation_type1 = split2[1];
                                                            }
                                                            if ("sender_name".equals(split2[0])) {
                                                                sender_name1 = split2[1];
                                                                if (!TextUtils.isEmpty(sender_name1)) {
                                                                    // URLDecoder.decode turns percent-escapes back into
                                                                    // characters and "+" into spaces.
                                                                    sender_name1 = URLDecoder.decode(sender_name1);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }


                                                if ("bargains".equals(relation_type1)) {
                                                    Intent intent2 = intent1.setClass(mContext, DealDetailActivity.class);
                                                    intent2.putExtra("id", relation_id1 + "");
                                                    startActivity(intent2);
                                                } else if ("approves".equals(relation_type1)) {
                                                    // approve_type here is the value read from the
                                                    // structured extras, not one of the parsed pairs.
                                                    if ("提成".equals(approve_type) || "基本工资".equals(approve_type)) {
                                                        return;
                                                    }
                                                    Intent intent2 = intent1.setClass(mContext, SpDetailActivity.class);
                                                    intent2.putExtra("id", relation_id1 + "");
                                                    intent2.putExtra("msg_id", id1);
                                                    // Only the literal "false" yields false; a missing
                                                    // pair gives true.
                                                    intent2.putExtra("is_attendce", !"false".equals(is_attendance1));
                                                    intent2.putExtra("if_read", if_read1);
                                                    startActivity(intent2);
                                                } else if ("new_source_reports".equals(relation_type1)) {
                                                    Intent intent2 = intent1.setClass(mContext, NewHouseBbDetailActivity.class);
                                                    intent2.putExtra("id", relation_id1 + "");
                                                    intent2.putExtra("from_type", "inner_message");
                                                    intent2.putExtra("relation_id", id1);
                                                    startActivity(intent2);

                                                } else {
                                                    Intent intent2 = intent1.setClass(mContext, ErrorDetailActivity.class);
                                                    intent2.putExtra("id", id1);
                                                    // An absent relation_id pair leaves the empty
                                                    // string, which yields 0.
                                                    intent2.putExtra("relation_id", TextUtils.isEmpty(relation_id1) ? 0 : Integer.parseInt(relation_id1));
                                                    intent2.putExtra("type", relation_type1);
                                                    intent2.putExtra("if_read", if_read1);
                                                    intent2.putExtra("sendername", sender_name1);
                                                    intent2.putExtra("title", sender_name1);
                                                    startActivity(intent2);
                                                }

                                                break;
                                            case "warning_message":
                                                if (split != null && split.length > 0) {

                                                    for (int i = 0; i < split.length; i++) {
                                                        String data3s = split[i];
                                                        data3s = data3s.substring(0);
                                                        String[] split2 = data3s.split("=");
                                                        if (split2.length >= 2) {
                                                            if ("id".equals(split2[0])) {
                                                                id3 = split2[1];
                                                            }
                                                            if ("if_read".equals(split2[0])) {
                                                                if_read1 = split2[1];
                                                            }
                                                            if ("created_at".equals(split2[0])) {
                                                                // created_at is used as received; unlike the
                                                                // structured path it is not cut to 16 characters.
                                                                time = split2[1];
                                                            }
                                                            if ("warning_type".equals(split2[0])) {
                                                                warning_type = split2[1];
                                                            }
                                                            if ("warning_type_class".equals(split2[0])) {
                                                                warning_type_class = split2[1];
                                                            }
                                                            if ("content".equals(split2[0])) {
                                                                content2 = split2[1];
                                                                if (!TextUtils.isEmpty(content2)) {
                                                                    content2 = URLDecoder.decode(content2);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                                Intent intent2 = intent1.setClass(mContext, EarlyWarningMsgDetailActivity.class);
                                                intent2.putExtra("id", id3);
                                                intent2.putExtra("if_read", if_read1);
                                                intent2.putExtra("type", warning_type);
                                                intent2.putExtra("type_class", warning_type_class);
                                                intent2.putExtra("content", content2);
                                                intent2.putExtra("time", time);
                                                startActivity(intent2);
                                                break;
                                            case "schedule":

                                                if (split != null && split.length > 0) {

                                                    for (int i = 0; i < split.length; i++) {
                                                        String data3s = split[i];
                                                        data3s = data3s.substring(0);
                                                        String[] split2 = data3s.split("=");
                                                        if (split2.length >= 2) {
                                                            if ("id".equals(split2[0])) {
                                                                id3 = split2[1];
                                                            }
                                                            if ("created_at".equals(split2[0])) {
                                                                time = split2[1];
                                                            }
                                                        }
                                                    }
                                                }
                                                Intent intent3 = intent1.setClass(mContext, ScheduleDetailActivity.class);
                                                intent3.putExtra("schedule_id", id3);
                                                intent3.putExtra("create_time", time);
                                                intent3.putExtra("fromNotice", true);
                                                startActivity(intent3);
                                                break;
                                            case "announcement":
                                                if (split != null && split.length > 0) {

                                                    for (int i = 0; i < split.length; i++) {
                                                        String data3s = split[i];
                                                        data3s = data3s.substring(0);
                                                        String[] split2 = data3s.split("=");
                                                        if (split2.length >= 2) {
                                                            if ("id".equals(split2[0])) {
                                                                data3 = split2[1];
                                                            }
                                                        }
                                                    }
                                                }
                                                // Without an "id" pair data3 stays empty and
                                                // Integer.parseInt throws NumberFormatException.
                                                startActivity(intent1.setClass(mContext, AnnouncementDetailActivity.class).putExtra("id", Integer.parseInt(data3)));
                                                break;

                                            case "crm_message":
                                                if (split != null && split.length > 0) {

                                                    for (int i = 0; i < split.length; i++) {
                                                        String data3s = split[i];
                                                        data3s = data3s.substring(0);
                                                        String[] split2 = data3s.split("=");
                                                        if (split2.length >= 2) {
                                                            if ("customer_uuid".equals(split2[0])) {
                                                                customer_uuid1 = split2[1];
                                                            }
                                                            if ("nickname".equals(split2[0])) {
                                                                nickname1 = split2[1];
                                                                if (!TextUtils.isEmpty(nickname1)) {
                                                                    nickname1 = URLDecoder.decode(nickname1);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                                // In this text path crm_message opens
                                                // HkbMsgDetailActivity with the uuid and decoded
                                                // nickname, not the chat screen used by the
                                                // structured path.
                                                startActivity(intent1.setClass(mContext, HkbMsgDetailActivity.class).putExtra("id", customer_uuid1).putExtra("name", nickname1));
                                                break;
                                            case "crm_get_customer":
                                            case "crm_marker_source":
                                            case "crm_marker_new_community":
                                            case "crm_marker__new_community":
                                            case "crm_history_source":
                                            case "crm_history_user":
                                            // The three share types appear only in this text path,
                                            // while crm_notify_visitor and crm_customer_dk_comment
                                            // are not routed here.
                                            case "crm_customer_share_source":
                                            case "crm_customer_share_new_source":
                                            case "crm_customer_share_store":
                                                if (split != null && split.length > 0) {

                                                    for (int i = 0; i < split.length; i++) {
                                                        String data3s = split[i];
                                                        data3s = data3s.substring(0);
                                                        String[] split2 = data3s.split("=");
                                                        if (split2.length >= 2) {
                                                            if ("customer_id".equals(split2[0])) {
                                                                data3 = split2[1];
                                                            }

                                                        }
                                                    }
                                                }
                                                Intent it = intent1.setClass(mContext, HkbnClientDetailActivity.class);

                                                // customer_id fills both "id" and "tsid".
                                                it.putExtra("id", data3);
                                                it.putExtra("tsid", data3);
                                                startActivity(it);
                                                break;
                                            case "entrust":
                                                startActivity(intent1.setClass(mContext, NetEntrustActivity.class));
                                                break;

                                        }
                                    }
                                }
                            }
                        }

                    }
                }
            }

        }
    }

    /**
     * Rereads saved user info for the punch-card dialog and calls checkVersion on every resume.
     * The delayed resume task is scheduled only when no onStart came just before; with a fix
     * already available the attendance config is fetched now, otherwise the flag defers it to the
     * next successful fix. Exceptions are swallowed.
     */
    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.i("devlog", "onresume");
        try {
            if (!isStart) {
                // Removing first keeps at most one pending copy when resumes come in quick
                // succession.
                mHandlerR.removeCallbacks(mResumeRunnable);
                mHandlerR.postDelayed(mResumeRunnable, 3000);
            } else {
                isStart = false;
            }
            dismissPunchCardDialog = false;
            userInfo = PreferenceUtils.readObjectConfig("user_info", this, UserInfo.class);
            checkVersion();
            if (mLocation != null) {
                ifGetAttendanceConfig = false;
                getAttendanceConfig();
            } else {
                ifGetAttendanceConfig = true;
            }
        } catch (Exception e) {

        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            // The pending resume task is dropped so it does not run while the activity is paused.
            mHandlerR.removeCallbacks(mResumeRunnable);
        } catch (Exception e) {

        }
    }

    /**
     * Stores the icon set, applies the add-button image, using bundled icon_add when the string
     * yields no bitmap, then repaints the tabs through initHome.
     */
    private void getAppIcon() {

        // 获取图标
        homeRequest.getAppIcon(AppIconEntity.class, new OkHttpCallback<AppIconEntity>() {
            @Override
            public void onResponse(HttpResponse<AppIconEntity> response) throws IOException {

                if (response.response.code() == 200) {
                    appIconEntity = response.result;
                    if (appIconEntity != null && appIconEntity.increase != null) {
                        Bitmap bitmap = stringtoBitmapX(appIconEntity.increase);
                        if (bitmap != null) {
                            add.setImageBitmap(bitmap);
                        } else {
                            add.setImageResource(R.mipmap.icon_add);
                        }
                    }
                    initHome();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    /**
     * The upgrade notice appears only for HTTP 200, body code 20000,
     * StringUtils.compareVersion(remote, local) returning 1, and is_popup equal to "1"; every
     * other outcome, including failure, shows nothing.
     */
    private void checkVersionUpgrade() {
        commonRequest.getVersionUpgrade(location, VesionEntity.class, new OkHttpCallback<VesionEntity>() {
            @Override
            public void onResponse(HttpResponse<VesionEntity> response) throws IOException {
                if (response.response.code() == 200) {
                    if (response.result.code == 20000) {
                        String localVersionName = AndroidBaseUtils.getAppVersion(mContext);
                        if (response.result.data != null && !TextUtils.isEmpty(response.result.data.version) && !TextUtils.isEmpty(localVersionName) && StringUtils.compareVersion(response.result.data.version, localVersionName) == 1 && !TextUtils.isEmpty(response.result.data.is_popup) && "1".equals(response.result.data.is_popup)
                        ) {
                            showVersion(response.result.data);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    /**
     * Needs mounted external storage and a non-empty URL, each failure producing a toast. Any old
     * lanfang.apk in the app's download directory is deleted first, and the request sends
     * SP_KEY_FANGDAOLIAN, set in init(), as its Referer header.
     */
    private void downLoad(String showurl) {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            Toast.makeText(this, "SD卡不可用", Toast.LENGTH_LONG).show();
            return;
        }
        if (TextUtils.isEmpty(showurl)) {
            Toast.makeText(this, "下载失败", Toast.LENGTH_LONG).show();
            return;
        }
        String path = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/";
        String apkPath = path + "lanfang.apk";
        File file = new File(apkPath);
        if (file.exists()) {
            file.delete();
        }
        OkHttpUtils.get()
                .url(showurl)
                .addHeader("Referer", CommonParameter.SP_KEY_FANGDAOLIAN)
                .build()
                .execute(new FileCallBack(path, "lanfang.apk") {
                    int percent = 0;

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        AlertToast("下载失败");
                    }

                    @Override
                    public void onResponse(File response, int id) {
                        AlertToast("下载成功");
                        // FileProvider.getUriForFile needs a provider with authority packageName +
                        // ".fileprovider" covering this path and throws IllegalArgumentException
                        // otherwise; the read grant lets the package installer open the content
                        // Uri.
                        Intent intent = new Intent("android.intent.action.VIEW");
                        // 通过 FileProvider 获取安装包 Uri
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        String packageName = HomeActivity.this.mContext.getApplicationContext().getPackageName();
                        String authority = new StringBuilder(packageName).append(".fileprovider").toString();
                        Uri contentUri = FileProvider.getUriForFile(HomeActivity.this.mContext, authority, file);
                        intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        startActivity(intent);
                    }


                    @Override
                    public void inProgress(float progress, long total, int id) {
                        super.inProgress(progress, total, id);
                        // progress is a fraction from 0 to 1; multiplying by 100 and truncating
                        // gives a whole percent, so 0.456 becomes 45, and showvrprogress receives
                        // it through handler.
                        float percent = (float) progress;
                        Message m = new Message();
                        m.what = (int) (percent * 100);
                        handler.sendMessage(m);
                    }
                });
    }

    /**
     * The popup is built on the first progress message, then each message moves the bar and label.
     * It closes and is cleared only when exactly 100 arrives, so a later download builds a new
     * popup.
     */
    private void showvrprogress(int progress) {

        if (popWindow == null) {
            dissmissPopWindow();
            View view = View.inflate(this, R.layout.progress_video_dialog, null);
            progressBar = (ProgressBar) view.findViewById(R.id.pb);
            textView = view.findViewById(R.id.text);
            popWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            popWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popWindow.setFocusable(false);//不获取焦点
            popWindow.setAnimationStyle(R.style.AnimationPop);
            popWindow.setClippingEnabled(false);
            View view1 = getWindow().getDecorView();
            popWindow.showAtLocation(view1, Gravity.CENTER, 0, 0);
        }

        progressBar.setProgress(progress);
        if (progress <= 100) {
            textView.setText("安装包下载中" + progress + "%");
        }

        if (progress == 100) {

            dissmissPopWindow();
        }
    }

    private void dissmissPopWindow() {
        // Dismisses and clears only a showing popup; one that is not showing is left in the field.
        if (popWindow != null && popWindow.isShowing()) {
            popWindow.dismiss();
            popWindow = null;
        }
    }

    private void dissmissPopWindow1() {
        if (popWindow1 != null && popWindow1.isShowing()) {
            popWindow1.dismiss();
            popWindow1 = null;
        }
    }

    /**
     * Three seconds after the window attaches, marks isAttach, checks for an upgrade notice and
     * starts the location and reminder flow through showL.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        LogUtil.i("devlog", "onttachwindow=");
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                isAttach = true;
                checkVersionUpgrade();
                showL();
            }
        }, 3000);//3秒后执行Runnable中的run方法

    }

    /**
     * Shows the showQb popup only when the reply has housingInformation; failures are ignored.
     */
    private void getQbInfo() {
        homeRequest.getHomeQb(HousePriceTrend.class, new OkHttpCallback<HousePriceTrend>() {

            @Override
            public void onResponse(HttpResponse<HousePriceTrend> response) throws IOException {
                if (response.response.code() == 200) {
                    if (response.result != null) {
                        if (response.result.housingInformation != null) {
                            showQb(response.result);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    /**
     * Builds the upgrade popup from the version data, replacing any previous one. An empty or "1"
     * is_update hides the cancel button so the user can only update; "0" shows it, and other
     * values keep the layout's default.
     */
    private void showVersion(final VesionEntity.Data data) {
        if (data == null) {
            return;
        }
        dissmissPopWindow1();
        View view = View.inflate(this, R.layout.dialog_version_upgrade, null);
        versionTxt = view.findViewById(R.id.version);
        content = view.findViewById(R.id.content);
        cancel = view.findViewById(R.id.cancel);
        update = view.findViewById(R.id.update);
        versionTxt.setText("(v" + data.version + ")");
        content.setText(data.feature);
        if (TextUtils.isEmpty(data.is_update)) {
            cancel.setVisibility(View.GONE);
        } else {
            if ("0".equals(data.is_update)) {
                cancel.setVisibility(View.VISIBLE);
            } else if ("1".equals(data.is_update)) {
                cancel.setVisibility(View.GONE);
            }
        }

        // Empty listeners consume taps on the backdrop so they do nothing.
        view.findViewById(R.id.view_blank).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        view.findViewById(R.id.view_blank1).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissPopWindow1();
            }
        });
        update.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The link is stored so later restarts of the download can reuse it.
                showurl = data.download_url;
                showP();

            }
        });

        popWindow1 = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        popWindow1.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popWindow1.setFocusable(false);//不获取焦点
        popWindow1.setAnimationStyle(R.style.AnimationPop);
        popWindow1.setClippingEnabled(false);
        View view1 = getLayoutInflater().inflate(R.layout.activity_home1, null);
        popWindow1.showAtLocation(view1, Gravity.CENTER, 0, 0);
    }


    /**
     * On every API level this closes the upgrade popup and starts the download.
     */
    public void showP() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            dissmissPopWindow1();
            downLoad(showurl);
        } else {
            dissmissPopWindow1();
            downLoad(showurl);
        }

    }

    /**
     * Code 100 restarts the download on grant. Code 110, the location request, fetches reminders
     * whatever the answer; a denial records "locationqx" as true and a grant only logs, location
     * being started later by showLResume, which checks the permission again. Code 120 changes
     * nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case BAIDU_READ_PHONE_STATE:
                if (grantResults.length != 0) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) { //选择了"始终允许"
                        dissmissPopWindow1();
                        downLoad(showurl);
                    }

                }
                break;
            case BAIDU_READ_PHONE_STATE1:
                getTxLx();
                if (grantResults.length != 0) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) { //选择了"始终允许"
                        try {
                            LogUtil.i("devlog","enter222222");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else {
                        PreferenceUtils.writeBoolConfig("locationqx", true, mContext);
                    }
                }
                break;

            case 120:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                }
        }

    }

    /**
     * Dismissing the reminder dialog before super.onDestroy avoids leaking its window, and
     * removing mTimeRunner stops the punch-card clock from reposting; the sound pool is released
     * afterwards.
     */
    @Override
    protected void onDestroy() {
        if (builder != null && builder.isShowing()) {
            builder.dismiss();
        }
        mHandler.removeCallbacks(mTimeRunner);
        super.onDestroy();
        if (soundPool != null) {
            soundPool.release();
        }
    }

    /**
     * Order matters: the Referer base value is set first, push and Tencent setup run only when
     * location is not "hkb", and the request objects are built before the calls that use them,
     * after which the home tab is selected by a synthetic click.
     */
    @Override
    public void init() {
        CommonParameter.SP_KEY_FANGDAOLIAN = PreferenceUtils.readStrConfig("base_url", mContext, "https://api.example/AppErp/erp/");

        location = PreferenceUtils.readStrConfig("location", mContext);
        if (!"hkb".equals(location)) {


            // On Android 10 and later the id is ANDROID_ID; earlier Build.SERIAL is used, and its
            // "unknown" value falls back to ANDROID_ID.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                androidid = Settings.System.getString(mContext.getContentResolver(),
                        Settings.Secure.ANDROID_ID);
            } else {
                androidid = Build.SERIAL;
            }
            if ("unknown".equalsIgnoreCase(androidid)) {
                androidid = Settings.System.getString(mContext.getContentResolver(),
                        Settings.Secure.ANDROID_ID);
            }
            PreferenceUtils.writeStrConfig("android_id", androidid, mContext);
            // The push SDK is initialised with scene, personalised and emergency pushes off and
            // collection of MAC, ICCID, serial, cell info, IP, advertising id, IMEI and IMSI
            // disabled.
            PushManager.getInstance().preInit(getApplicationContext());
            PushManager.getInstance().initialize(getApplicationContext());

            PushManager.getInstance().setScenePush(getApplicationContext(), false);
            PushManager.getInstance().setIndividuationPush(getApplicationContext(), false);
            PushManager.getInstance().setEmergencyPush(getApplicationContext(), false);

            PushManager.getInstance().setMacEnable(getApplicationContext(), false);
            PushManager.getInstance().setIccIdEnable(getApplicationContext(), false);
            PushManager.getInstance().setSerialNumberEnable(getApplicationContext(), false);
            PushManager.getInstance().setCellInfoEnable(getApplicationContext(), false);
            PushManager.getInstance().setIpEnable(getApplicationContext(), false);
            PushManager.getInstance().setAdvertisingIdEnable(getApplicationContext(), false);
            PushManager.getInstance().setImeiEnable(getApplicationContext(), false);
            PushManager.getInstance().setImsiEnable(getApplicationContext(), false);
            initTecent();
        }


        initx5();
        homeRequest = new HomeRequest(mContext);
        trackRequest = new TrackRequest(this);
        commonRequest = new CommonRequest(mContext);
        getAppIconLink();
        requestShareUrl();
        // The click runs the lhome branch of onClick, creating and showing HomeFragment1.
        lhome.performClick();
        mAttendanceRequest = new AttendanceRequest(mContext);

        Intent intent = getIntent();
        // Only the "schedule" and "inner_message" values of "msg_type" are routed here, each by
        // re-targeting the launch intent.
        String data = intent.getStringExtra("msg_type");
        if (data != null) {
            switch (data) {
                case "schedule":
                    startActivity(intent.setClass(mContext, ScheduleDetailActivity.class));
                    break;
                case "inner_message":
                    startActivity(intent.setClass(mContext, ErrorDetailActivity.class));
                    break;
            }
        }

        // On first run both flags are false, so vrliguang becomes true and vr360 false; once
        // either is true the pair is left alone.
        if (!PreferenceUtils.readBoolConfig("vrliguang", mContext) && !PreferenceUtils.readBoolConfig("vr360", mContext)) {
            PreferenceUtils.writeBoolConfig("vrliguang", true, mContext);
            PreferenceUtils.writeBoolConfig("vr360", false, mContext);
        }
        userInfo = PreferenceUtils.readObjectConfig("user_info", this, UserInfo.class);
    }


    /**
     * Skipped entirely when location is "yping". Without both location permissions it requests
     * them with code 110, and the result handler fetches reminders; with them it starts Tencent
     * location, printing any exception, and fetches reminders directly.
     */
    private void showL() {

        if (!"yping".equals(location)) {

            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {


                LogUtil.i("devlog", "enter33333");
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION},
                        BAIDU_READ_PHONE_STATE1);
            } else {
                try {
                    LogUtil.i("devlog", "enter111111");
                    getTxLocation(this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                getTxLx();
            }
        }
    }

    /**
     * Restarts location only when both permissions are already granted; unlike showL it never
     * prompts or fetches reminders.
     */
    private void showLResume() {

        if (!"yping".equals(location)) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                getTxLocation(this);
            }
        }
    }

    /**
     * Starts the X5 web engine initialisation; the callback only logs whether the view init
     * finished.
     */
    private void initx5() {
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {

            @Override
            public void onViewInitFinished(boolean arg0) {
                LogUtil.i("devlog", "onViewInitFinished: " + arg0);
            }

            @Override
            public void onCoreInitFinished() {
            }
        };
        QbSdk.initX5Environment(getApplicationContext(), cb);


    }

    /**
     * Saves share_link and the picture share link to preferences when the reply has data.
     */
    private void requestShareUrl() {
        commonRequest.getShareUrl(ShareUrl.class, new OkHttpCallback<ShareUrl>() {
            @Override
            public void onResponse(HttpResponse<ShareUrl> response) throws IOException {
                if (response.response.code() == 200) {
                    if (response.result.getData() != null) {
                        PreferenceUtils.writeStrConfig("share_link", response.result.getData().getShare_link(), mContext);
                        PreferenceUtils.writeStrConfig("share_link_new", response.result.getData().pic_share_link, mContext);
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
    }

    /**
     * Sends the Wi-Fi BSSID and the last coordinates, which are null before the first fix. HTTP
     * 200 clears ifGetAttendanceConfig even without data; with data the config is stored and
     * canClick decides whether to raise the punch-card dialog.
     */
    private void getAttendanceConfig() {
        mAttendanceRequest.getClickConfig(
                (NetWorkUtils.getBSSID(mContext)),
                mLongitude,
                mLatitude,
                ClockConfigResult.class, new OkHttpCallback<ClockConfigResult>() {
                    @Override
                    public void onResponse(HttpResponse<ClockConfigResult> response) {

                        if (response.response.code() == 200) {
                            ifGetAttendanceConfig = false;
                            if (response.result != null) {
                                ClockConfigResult result = response.result;

                                if (result.data != null) {
                                    mClockConfig = response.result.data;
                                    canClick();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
    }


    /**
     * Only the first birthday and first anniversary are shown. When both exist the birthday dialog
     * opens and its dismiss listener then opens the anniversary; with only one list the matching
     * dialog opens directly. The card list is rebuilt afterwards and the card dialog shown when it
     * is not empty.
     */
    private void getTxLx() {
        homeRequest.getTxLx(TxLxEntity.class, new OkHttpCallback<TxLxEntity>() {

            @Override
            public void onResponse(HttpResponse<TxLxEntity> response) throws IOException {

                if (response.response.code() == 200) {
                    txLxEntity = response.result;
                    if ((txLxEntity.birthday != null && txLxEntity.birthday.size() > 0) || (txLxEntity.anniversary != null && txLxEntity.anniversary.size() > 0)) {
                        if (txLxEntity.birthday != null && txLxEntity.birthday.size() > 0 && txLxEntity.anniversary != null && txLxEntity.anniversary.size() > 0) {
                            showBirthday(txLxEntity.birthday.get(0));
                        } else if (txLxEntity.birthday != null && txLxEntity.birthday.size() > 0) {
                            showBirthday(txLxEntity.birthday.get(0));
                        } else if (txLxEntity.anniversary != null && txLxEntity.anniversary.size() > 0) {
                            showoffer(txLxEntity.anniversary.get(0));
                        }

                    }
                    initAttence();
                    if (attences.size() > 0) {
                        showHtsp();
                    }

                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    /**
     * Both callers ensure attences is non-empty. The shared dialog is shown first and its window
     * content replaced with a freshly inflated layout, so listeners from an earlier call do not
     * survive. Cards scroll horizontally, PagerSnapHelper snapping to one card per swipe, with a
     * dot row below.
     */
    private void showHtsp() {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (builder == null) {
            builder = new AlertDialog.Builder(this, R.style.AnnouncementDialog).create();
        }
        if (builder != null && !builder.isShowing()) {
            builder.show();
        }

        final View view = LayoutInflater.from((this)).inflate(R.layout.pop_htsh, null);

        ImageView close = view.findViewById(R.id.close);
        RecyclerView rvcontent = view.findViewById(R.id.rvcontent);
        RecyclerView rvimage = view.findViewById(R.id.rvimage);
        LinearLayout line1 = view.findViewById(R.id.line1);
        TextView ckcjxq = view.findViewById(R.id.ckcjxq);
        TextView ckxq = view.findViewById(R.id.see);
        TextView konw = view.findViewById(R.id.konw);
        LinearLayout line2 = view.findViewById(R.id.line2);
        TextView jxtx = view.findViewById(R.id.jxtx);
        ImageView imgetype = view.findViewById(R.id.image);
        TextView bztx = view.findViewById(R.id.bztx);

        rvcontent.setHasFixedSize(true);


        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);

        PagerSnapHelper snapHelper = new PagerSnapHelper();
        rvcontent.setLayoutManager(linearLayoutManager);

        snapHelper.attachToRecyclerView(rvcontent);

        //设置的是条目布局和数据源集合
        htspViewAdapter = new HtspViewAdapter(R.layout.item_htsp, attences);
        //设置recycler的适配器
        rvcontent.setAdapter(htspViewAdapter);

        // Clamps a stale index, for example pos 3 with two cards becomes 0.
        if (attences.size() - 1 < pos) {
            pos = 0;
        }
        // Button sets follow the index stamped by initAttence: 1 shows know plus deal details; 0,
        // 2 and 3 know only; 5 switches to the remind row with an optional sponsor icon; 4 and 6
        // show know plus see details.
        if (attences.get(pos).index == 1) {
            line1.setVisibility(View.VISIBLE);
            line2.setVisibility(View.GONE);

            konw.setVisibility(View.VISIBLE);
            ckcjxq.setVisibility(View.VISIBLE);
            ckxq.setVisibility(View.GONE);
        } else if (attences.get(pos).index == 0 || attences.get(pos).index == 2 || attences.get(pos).index == 3) {
            line1.setVisibility(View.VISIBLE);
            line2.setVisibility(View.GONE);

            konw.setVisibility(View.VISIBLE);
            ckcjxq.setVisibility(View.GONE);
            ckxq.setVisibility(View.GONE);
        } else if (attences.get(pos).index == 5) {
            line1.setVisibility(View.GONE);
            line2.setVisibility(View.VISIBLE);

            jxtx.setVisibility(View.VISIBLE);
            bztx.setVisibility(View.VISIBLE);

            if (TextUtils.isEmpty(attences.get(pos).sponsor)) {

                imgetype.setVisibility(View.GONE);
            } else if ("sources".equals(attences.get(pos).sponsor)) {
                imgetype.setVisibility(View.VISIBLE);
                imgetype.setImageResource(R.mipmap.fy);
            } else if ("clients".equals(attences.get(pos).sponsor)) {
                imgetype.setVisibility(View.VISIBLE);
                imgetype.setImageResource(R.mipmap.ky);
            }
        } else if (attences.get(pos).index == 4 || attences.get(pos).index == 6) {
            line1.setVisibility(View.VISIBLE);
            line2.setVisibility(View.GONE);

            konw.setVisibility(View.VISIBLE);
            ckcjxq.setVisibility(View.GONE);
            ckxq.setVisibility(View.VISIBLE);
        }


        // Rebuilt on each call so the dot count equals the card count, with only the dot at pos
        // set.
        listdot.clear();
        if (attences.size() > 0) {
            for (int i = 0; i < attences.size(); i++) {
                BooleanItem itbool = new BooleanItem();

                if (i == pos) {
                    itbool.bool = true;
                } else {
                    itbool.bool = false;
                }
                listdot.add(itbool);


            }
        }


        final LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        rvimage.setLayoutManager(linearLayoutManager1);
        rvImageTypeAdapter = new RvImageTypeAdapter(R.layout.item_rvimage, listdot);
        //设置recycler的适配器
        rvimage.setAdapter(rvImageTypeAdapter);
        // A single card hides the dot row but keeps its space, since INVISIBLE views still take
        // part in layout.
        if (listdot.size() == 1) {

            rvimage.setVisibility(View.INVISIBLE);
        }
        // Scrolls both lists back to the card last handled.
        rvcontent.smoothScrollToPosition(pos);
        rvimage.smoothScrollToPosition(pos);
        rvcontent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When scrolling stops the first visible card becomes current; the dots are
                // rebuilt and the buttons redrawn with the same rules as above. Nothing is updated
                // when there is a single card.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int position = linearLayoutManager.findFirstVisibleItemPosition();
                    //滑动停止后同步指示点和按钮
                    if (attences.size() != 1) {
                        for (int i = 0; i < listdot.size(); i++) {
                            if (i == position) {
                                listdot.get(i).bool = true;
                            } else {
                                listdot.get(i).bool = false;
                            }

                        }
                        rvImageTypeAdapter.setList(listdot);
                        rvimage.smoothScrollToPosition(position);

                        if (attences.get(position).index == 1) {
                            line1.setVisibility(View.VISIBLE);
                            line2.setVisibility(View.GONE);

                            konw.setVisibility(View.VISIBLE);
                            ckcjxq.setVisibility(View.VISIBLE);
                            ckxq.setVisibility(View.GONE);
                        } else if (attences.get(position).index == 0 || attences.get(position).index == 2 || attences.get(position).index == 3) {
                            line1.setVisibility(View.VISIBLE);
                            line2.setVisibility(View.GONE);

                            konw.setVisibility(View.VISIBLE);
                            ckcjxq.setVisibility(View.GONE);
                            ckxq.setVisibility(View.GONE);
                        } else if (attences.get(position).index == 5) {
                            line1.setVisibility(View.GONE);
                            line2.setVisibility(View.VISIBLE);

                            jxtx.setVisibility(View.VISIBLE);
                            bztx.setVisibility(View.VISIBLE);
                            if (TextUtils.isEmpty(attences.get(position).sponsor)) {

                                imgetype.setVisibility(View.GONE);
                            } else if ("sources".equals(attences.get(position).sponsor)) {
                                imgetype.setVisibility(View.VISIBLE);
                                imgetype.setImageResource(R.mipmap.fy);
                            } else if ("clients".equals(attences.get(position).sponsor)) {
                                imgetype.setVisibility(View.VISIBLE);
                                imgetype.setImageResource(R.mipmap.ky);
                            }
                        } else if (attences.get(position).index == 4 || attences.get(position).index == 6) {
                            line1.setVisibility(View.VISIBLE);
                            line2.setVisibility(View.GONE);

                            konw.setVisibility(View.VISIBLE);
                            ckcjxq.setVisibility(View.GONE);
                            ckxq.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        konw.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks the current card as known; the reply replaces the card list, and showHtsp
                // redraws or getTxLxKonwn dismisses the dialog when it is empty.
                pos = linearLayoutManager.findFirstVisibleItemPosition();
                AttenceParam param = new AttenceParam();
                if (attences.size() == 0) {
                    return;
                }
                param.id = attences.get(pos).id;
                param.title = attences.get(pos).title;
                getTxLxKonwn(param);
            }
        });

        ckcjxq.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // initAttence gives index 1 only to the first bargain entry, so this loop opens at
                // most one deal screen.
                for (final Attence attence : attences) {

                    if (attence.index == 1) {
                        pos = linearLayoutManager.findFirstVisibleItemPosition();
                        Intent intent = new Intent(HomeActivity.this, DealDetailActivity.class);
                        intent.putExtra("id", attence.bargain_id);
                        startActivity(intent);
                    }

                }
            }
        });

        ckxq.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                pos = linearLayoutManager.findFirstVisibleItemPosition();
                // Index 4 opens the announcement and 6 the schedule detail.
                if (attences.get(pos).index == 4) {
                    Intent intent = new Intent(HomeActivity.this, AnnouncementDetailActivity.class);
                    intent.putExtra("id", attences.get(pos).announcement_id);
                    startActivity(intent);
                } else if (attences.get(pos).index == 6) {
                    Intent intent = new Intent(HomeActivity.this, ScheduleDetailActivity.class);
                    intent.putExtra("schedule_id", attences.get(pos).schedule_id);
                    startActivity(intent);
                }
            }
        });

        jxtx.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = linearLayoutManager.findFirstVisibleItemPosition();
                // Custom cards are re-reminded at once without a date; others open the time picker
                // and send the chosen time through remindNext.
                if (attences.get(position).is_custom) {
                    pos = position;
                    AttenceParam param = new AttenceParam();
                    param.id = attences.get(pos).id;
                    param.title = attences.get(pos).title;
                    param.type = "continue_remind";
                    getTxLxKonwn(param);
                } else {
                    selectTime2(position);
                }
            }
        });
        bztx.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks the server to stop reminding about the current card, then redraws from the
                // reply.
                pos = linearLayoutManager.findFirstVisibleItemPosition();
                AttenceParam param = new AttenceParam();
                param.id = attences.get(pos).id;
                param.title = attences.get(pos).title;
                param.type = "no_remind";
                getTxLxKonwn(param);
            }
        });
        imgetype.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                pos = linearLayoutManager.findFirstVisibleItemPosition();
                // Sponsor "sources" opens house detail and "clients" client detail; the id strings
                // must parse as int.
                if ("sources".equals(attences.get(pos).sponsor)) {
                    startActivity(new Intent(HomeActivity.this, HouseDetailActivity2.class).putExtra("id", Integer.parseInt(attences.get(pos).source_id)));
                } else if ("clients".equals(attences.get(pos).sponsor)) {
                    startActivity(new Intent(HomeActivity.this, ClientDetailActivity1.class).putExtra("id", Integer.parseInt(attences.get(pos).client_id)));
                }
            }
        });

        // The content is set after show so it replaces the dialog's default layout.
        builder.getWindow().setContentView(view);
        Window dialogWindow = builder.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(R.style.announceDialogWindowAnim);
        close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });


    }

    /**
     * Builds a new dialog per call; both see and know report the item as read via getQbts, see
     * also opening SearchSlfyActivity with index "1" and the source id.
     */
    private void showQb(final HousePriceTrend result) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        AlertDialog builderQb = new AlertDialog.Builder(this, R.style.AnnouncementDialog).create();
        builderQb.show();
        final View view = LayoutInflater.from((this)).inflate(R.layout.pop_qb, null);

        ImageView close = view.findViewById(R.id.close);
        TextView see = view.findViewById(R.id.see);
        TextView konw = view.findViewById(R.id.konw);
        TextView txtdata = view.findViewById(R.id.txtdata);
        TextView title = view.findViewById(R.id.txttitle);

        txtdata.setText(result.housingInformation.title);
        title.setText("情报提醒");
        see.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, SearchSlfyActivity.class);
                intent.putExtra("index", "1");
                if (result.housingInformation != null) {
                    intent.putExtra("sourceid", result.housingInformation.source_id);
                    getQbts(result.housingInformation.id);
                }
                startActivity(intent);
                builderQb.dismiss();
            }
        });

        konw.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (result.housingInformation != null) {
                    getQbts(result.housingInformation.id);
                }
                builderQb.dismiss();
            }
        });


        builderQb.getWindow().setContentView(view);
        builderQb.getWindow().setWindowAnimations(R.style.announceDialogWindowAnim);
        close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                builderQb.dismiss();
            }
        });

    }

    /**
     * Fire-and-forget: the reply and any failure are ignored.
     */
    private void getQbts(String id) {
        homeRequest.getSeeQb(id, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    /**
     * Dismissal by any means reports the birthday as known through getTxLxKonwn1 and then opens
     * the first anniversary if there is one, chaining the two dialogs.
     */
    private void showBirthday(final Attence attence) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        AlertDialog builderBirthday = new AlertDialog.Builder(HomeActivity.this, R.style.AnnouncementDialog).create();
        builderBirthday.show();
        View view = LayoutInflater.from((this)).inflate(R.layout.pop_birthday, null);
        ImageView close = view.findViewById(R.id.close);
        TextView note = view.findViewById(R.id.note);


        note.setText(attence.content);


        builderBirthday.getWindow().setContentView(view);
        builderBirthday.getWindow().setWindowAnimations(R.style.announceDialogWindowAnim);
        close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                builderBirthday.dismiss();
            }
        });

        builderBirthday.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                AttenceParam param = new AttenceParam();
                param.id = attence.id;
                param.title = attence.title;
                getTxLxKonwn1(param);
                if (txLxEntity.anniversary != null) {
                    if (txLxEntity.anniversary.size() > 0) {
                        showoffer(txLxEntity.anniversary.get(0));
                    }
                }
            }
        });
    }

    /**
     * Like showBirthday, but dismissal only reports the anniversary as known and opens nothing
     * further.
     */
    private void showoffer(final Attence attence) {

        if (isFinishing() || isDestroyed()) {
            return;
        }
        AlertDialog builderOffer = new AlertDialog.Builder(HomeActivity.this, R.style.AnnouncementDialog).create();
        builderOffer.show();
        View view = LayoutInflater.from((this)).inflate(R.layout.pop_offer, null);
        ImageView close = view.findViewById(R.id.close);

        TextView note = view.findViewById(R.id.note);
        TextView titles = view.findViewById(R.id.titles);
        note.setText(attence.content);

        builderOffer.getWindow().setContentView(view);
        builderOffer.getWindow().setWindowAnimations(R.style.announceDialogWindowAnim);
        close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                builderOffer.dismiss();
            }
        });

        builderOffer.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                AttenceParam param = new AttenceParam();
                param.id = attence.id;
                param.title = attence.title;
                getTxLxKonwn1(param);
            }
        });


    }

    /**
     * Used for birthday and anniversary acknowledgements; the reply is not used beyond hiding the
     * progress dialog.
     */
    private void getTxLxKonwn1(AttenceParam param) {
        showProgressDialog();
        homeRequest.getTxLxKnown(param, TxLxEntity.class, new OkHttpCallback<TxLxEntity>() {
            @Override
            public void onResponse(HttpResponse<TxLxEntity> response) throws IOException {
                hideProgressDialog();
                response.response.code();
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
            }
        });
    }

    /**
     * On HTTP 200 the reply replaces txLxEntity, the cards are rebuilt and the dialog is redrawn,
     * or dismissed when no cards remain.
     */
    private void getTxLxKonwn(AttenceParam param) {
        showProgressDialog();
        homeRequest.getTxLxKnown(param, TxLxEntity.class, new OkHttpCallback<TxLxEntity>() {
            @Override
            public void onResponse(HttpResponse<TxLxEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    txLxEntity = response.result;
                    initAttence();
                    if (attences.size() > 0) {
                        showHtsp();
                    } else {
                        if (builder != null) {
                            builder.dismiss();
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
     * pos is set only when the user picks a time, so closing the picker leaves the current card
     * index alone.
     */
    private void selectTime2(int position) {
        dateTimePickerDialog = new DateTimePickerRemindDialog(mContext);
        dateTimePickerDialog.show();
        dateTimePickerDialog.setSelectListener(new DateTimePickerRemindDialog.OnSelectListener() {
            @Override
            public void onSelect(String date) {
                System.out.println("==ss" + date);
                pos = position;
                remindNext(date);
            }
        });
    }

    /**
     * Collects at most five cards, taking only the first entry of each list in the fixed order
     * battlelog, bargain, ordinary, schedule, client_schedule, and stamps index 3, 1, 4, 5 and 6
     * on them for showHtsp's button rules. It writes index into the entity objects and needs
     * txLxEntity to be non-null.
     */
    private void initAttence() {
        attences.clear();
        if (txLxEntity.battlelog != null) {
            if (txLxEntity.battlelog.size() > 0) {
                txLxEntity.battlelog.get(0).index = 3;

                attences.add(txLxEntity.battlelog.get(0));
            }
        }
        if (txLxEntity.bargain != null) {
            if (txLxEntity.bargain.size() > 0) {
                txLxEntity.bargain.get(0).index = 1;

                attences.add(txLxEntity.bargain.get(0));
            }
        }
        if (txLxEntity.ordinary != null) {
            if (txLxEntity.ordinary.size() > 0) {
                txLxEntity.ordinary.get(0).index = 4;

                attences.add(txLxEntity.ordinary.get(0));
            }
        }
        if (txLxEntity.schedule != null) {
            if (txLxEntity.schedule.size() > 0) {
                txLxEntity.schedule.get(0).index = 5;

                attences.add(txLxEntity.schedule.get(0));
            }
        }
        if (txLxEntity.client_schedule != null) {
            if (txLxEntity.client_schedule.size() > 0) {
                txLxEntity.client_schedule.get(0).index = 6;
                attences.add(txLxEntity.client_schedule.get(0));
            }
        }
    }

    private void remindNext(String type) {

        long currentTimeMillis = System.currentTimeMillis();
        long timeMillis = currentTimeMillis;

        // Preset labels map to offsets from now, for example "30分钟后" adds 1000 * 60 * 30 =
        // 1,800,000 ms; the largest, three hours, is 10,800,000 ms and fits in an int.
        if (TextUtils.equals("5分钟后", type)) {
            timeMillis = currentTimeMillis + 1000 * 60 * 5;
        }
        if (TextUtils.equals("10分钟后", type)) {
            timeMillis = currentTimeMillis + 1000 * 60 * 10;
        }
        if (TextUtils.equals("30分钟后", type)) {
            timeMillis = currentTimeMillis + 1000 * 60 * 30;
        }
        if (TextUtils.equals("1小时后", type)) {
            timeMillis = currentTimeMillis + 1000 * 60 * 60;
        }
        if (TextUtils.equals("2小时后", type)) {
            timeMillis = currentTimeMillis + 1000 * 60 * 60 * 2;
        }
        if (TextUtils.equals("3小时后", type)) {
            timeMillis = currentTimeMillis + 1000 * 60 * 60 * 3;
        }
        // Any label containing "后" is treated as relative and formatted as "yyyy-MM-dd HH:mm" in
        // the default time zone, an unlisted such label keeping the current time; other values are
        // sent as given.
        if (type.contains("后")) {
            Date date = new Date(timeMillis);
            HomeActivity.this.timess = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date);

        } else {
            HomeActivity.this.timess = type;
        }
        AttenceParam param = new AttenceParam();
        param.id = attences.get(pos).id;
        param.title = attences.get(pos).title;
        param.type = "continue_remind";
        param.date = timess;
        getTxLxKonwn(param);
    }

    /**
     * Distance is measured from the fix to pos_cox and pos_coy, passed as latitude and longitude;
     * a parse error or missing fix leaves the sentinel. The dialog opens when if_clock holds and
     * either the range is not enforced or the distance is within clock_range: with clock_range
     * 200, 150.3 m passes, and no fix passes only when clock_used_range is false.
     */
    private void canClick() {
        if (mClockConfig == null) {
            return;
        }
        try {
            if (!TextUtils.isEmpty(mClockConfig.pos_cox) && !TextUtils.isEmpty(mClockConfig.pos_coy)) {
                if (mLocation != null) {

                    mDistance = TencentLocationUtils.distanceBetween(
                            mLocation.getLatitude(),
                            mLocation.getLongitude(),
                            Double.parseDouble(mClockConfig.pos_cox),
                            Double.parseDouble(mClockConfig.pos_coy));

                }
            }
        } catch (Exception e) {
        }

        if (mClockConfig.if_clock && (!mClockConfig.clock_used_range || mDistance <= mClockConfig.clock_range)) {
            showPunchCardDialog();
        }
        // Reset so the next evaluation does not reuse this distance.
        mDistance = Double.MAX_VALUE;
    }

    /**
     * Returns while a punch-card dialog is showing or the activity is finishing. The clock
     * runnable reposts itself before updating the label, so it ticks every second until the
     * dismiss listener or onDestroy removes it.
     */
    private void showPunchCardDialog() {
        if (punchCardDialog != null && punchCardDialog.isShowing() || isFinishing()) {
            return;
        }
        View view = View.inflate(this, R.layout.dialog_punchcard, null);
        CircleImageView avator = view.findViewById(R.id.avator);
        TextView name = view.findViewById(R.id.name);
        TextView org = view.findViewById(R.id.org);
        TextView qingjiaBtn = view.findViewById(R.id.qingjia);
        TextView type1 = view.findViewById(R.id.t1);
        TextView type2 = view.findViewById(R.id.t2);
        clickButton = view.findViewById(R.id.layout_click_button);
        punchCardType = view.findViewById(R.id.txt_click_type);
        close = view.findViewById(R.id.close);
        time = view.findViewById(R.id.txt_time);
        address = view.findViewById(R.id.txt_access_status);

        if (userInfo != null) {
            name.setText(userInfo.getName());
            if (userInfo.org != null) {
                org.setText(userInfo.org.name);
            }
            //头像
            Glide.with(mContext).load(PictureUtils.buildGlideUrl(userInfo.avatar)).error(R.mipmap.avator).into(avator);
        }

        // mAddress holds the name, or else the address, of the last fix.
        address.setText("已进入考勤范围：" + mAddress);
        punchCardType.setText(mClockConfig.if_clock_title);
        type1.setText(mClockConfig.if_clock_title);
        type2.setText(mClockConfig.clock_rang_title);
        mTimeRunner = new Runnable() {
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss", Locale.CHINA);

            @Override
            public void run() {
                mHandler.postDelayed(this, 1000);
                long sysTime = System.currentTimeMillis();
                Calendar.getInstance().setTimeInMillis(sysTime);
                String today = sdf.format(Calendar.getInstance().getTime());
                time.setText(today);
            }
        };
        mHandler.post(mTimeRunner);
        // One listener serves the punch, close and leave-request buttons.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.layout_click_button:
                        hitCard();
                        break;
                    case R.id.close:
                        punchCardDialog.dismiss();//关闭打卡
                        break;
                    case R.id.qingjia:
                        startActivity(new Intent(mContext, StartApplyActivity.class));
                        break;
                }
            }
        };

        clickButton.setOnClickListener(onClickListener);
        close.setOnClickListener(onClickListener);

        qingjiaBtn.setOnClickListener(onClickListener);
        punchCardDialog = new AlertDialog.Builder(this, R.style.AnnouncementDialog).create();
        punchCardDialog.setView(view);
        punchCardDialog.show();
        punchCardDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                //dismissPunchCardDialog为true，就不再定位时获取配置了
                dismissPunchCardDialog = true;
                // Clearing mClockConfig makes canClick and getLog return early until the config is
                // fetched again.
                mHandler.removeCallbacks(mTimeRunner);
                mClockConfig = null;
            }
        });
    }

    /**
     * isStart tells the next onResume to skip the delayed task. Provider and permission states are
     * captured here for getLog.
     */
    @Override
    public void onStart() {
        super.onStart();
        LogUtil.i("devlog", "onstart");

        isStart = true;
        lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        ok = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        okNet = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);


        // 判断apk是否有权限访问位置信息
        if ((ok || okNet) &&
                ActivityCompat.checkSelfPermission(this
                        , Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {     // 有权限访问
            okLocation = true;
        }

    }

    /**
     * ok and okNet record whether the GPS and network providers were enabled at onStart;
     * okLocation whether one of them was and fine location was granted.
     */
    private LocationManager lm;

    boolean ok;
    boolean okNet;
    boolean okLocation;

    /**
     * Requires mClockConfig and the punch-card dialog's clickButton. The distance to
     * origin_latitude and origin_longitude goes into dis, which keeps its previous value when the
     * origin or the fix is missing; the address falls back from name to full address. The reply is
     * ignored.
     */
    private void getLog(String action_type, String clock_type) {
        if (mClockConfig == null) {
            return;
        }
        if (!TextUtils.isEmpty(mClockConfig.origin_longitude) && !TextUtils.isEmpty(mClockConfig.origin_latitude)) {
            if (mLocation != null) {
                dis = TencentLocationUtils.distanceBetween(
                        mLocation.getLatitude(), mLocation.getLongitude(),
                        Double.parseDouble(mClockConfig.origin_latitude),
                        Double.parseDouble(mClockConfig.origin_longitude));
            }
        }

        logParams = new LogParams();
        logParams.action_type = action_type;
        logParams.mobile_device = "Android";

        if (TextUtils.isEmpty(mAddress)) {
            if (mLocation != null) {
                mAddress = mLocation.getName();
                if (TextUtils.isEmpty(mAddress)) mAddress = mLocation.getAddress();
            }
        }
        logParams.current_location = mAddress;
        logParams.sponsor_pos_cox = mLatitude;
        logParams.sponsor_pos_coy = mLongitude;
        // dis is sent as text, so 0.0 becomes "0.0".
        logParams.gap = "" + dis;


        logParams.is_authorized_location = okLocation;
        logParams.is_opened_netwoek = okNet;
        logParams.gps_status = ok;


        if (clickButton.isEnabled()) {
            logParams.is_allowed_clock = true;
        } else {
            logParams.is_allowed_clock = false;
        }
        logParams.clock_type = clock_type;
        mAttendanceRequest.getLog(logParams, ClockConfigResult.class, new OkHttpCallback<ClockConfigResult>() {
            @Override
            public void onResponse(HttpResponse<ClockConfigResult> response) {
                int code = response.response.code();
            }

            @Override
            public void onFailure(Call call, IOException e) {
            }
        });
    }

    /**
     * Sends longitude, latitude, address, BSSID and SSID. Any HTTP 200 shows the server message
     * and closes the dialog; body code 1000 also logs the punch, the label gaining "上班" for am_in
     * or pm_in and "下班" for am_out or pm_out, and the clock type marking cross-store or normal
     * punching.
     */
    private void hitCard() {
        mAttendanceRequest.hitCard(
                mLongitude,
                mLatitude,
                mAddress,
                (NetWorkUtils.getBSSID(mContext)),
                (NetWorkUtils.getSSID(mContext)),
                BaseEntity.class,
                new OkHttpCallback<BaseEntity>() {
                    @Override
                    public void onResponse(HttpResponse<BaseEntity> response) {
                        if (response.response.code() == 200) {
                            AlertToastLong(response.result.message);
                            if (response.result.code == 1000) {
                                String day = "";
                                if (mClockConfig != null && !TextUtils.isEmpty(mClockConfig.clock_type)) {
                                    if (TextUtils.equals(mClockConfig.clock_type, "am_in")) {
                                        day = "上班";
                                    } else if (TextUtils.equals(mClockConfig.clock_type, "am_out")) {
                                        day = "下班";
                                    } else if (TextUtils.equals(mClockConfig.clock_type, "pm_in")) {
                                        day = "上班";
                                    } else if (TextUtils.equals(mClockConfig.clock_type, "pm_out")) {
                                        day = "下班";
                                    }
                                }
                                //打卡成功接口 log 打印
                                if (mClockConfig != null && mClockConfig.if_cross_store_clock) {
                                    getLog("点击打卡" + day, "跨店打卡");
                                } else {
                                    getLog("点击打卡" + day, "正常打卡");
                                }
                            }

                            // getLog reads mClockConfig, which the dismiss listener clears, so
                            // logging comes before this call.
                            punchCardDialog.dismiss();
                        } else {
                            AlertToast(getString(R.string.network_error));
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        AlertToast(getString(R.string.network_error));
                    }
                });
    }

    /**
     * Last distance to the origin point computed by getLog.
     */
    double dis;

    /**
     * Uploads any saved failure log first. While no result is cached it shows a progress dialog
     * and pushes the saved office-source flag to the home fragment. On HTTP 200 the result is
     * cached, fed to HomeFragment1 when it exists, saved to preferences with the user info, and
     * may open the year report.
     */
    public void checkVersion() {
        appRecordLog();
        if (checkVersionResult == null) {
            showProgressDialogs();
            if (mHomeFragment != null) {
                mHomeFragment.setSx(PreferenceUtils.readBoolConfig("if_open_office_source", mContext, false));
            }
        }

        mVersionUpgradeLog = new VersionUpgradeLog();
        commonRequest.checkVersion1(mVersionUpgradeLog, "Android", AndroidBaseUtils.getAppVersion(mContext), androidid, location, CheckVersionResult.class, new OkHttpCallback<CheckVersionResult>() {
            @Override
            public void onResponse(HttpResponse<CheckVersionResult> response) {
                hideProgressDialogs();
                if (response.response.code() == 200) {
                    checkVersionResult = response.result;
                    Constent.isShowWeiHuRen = checkVersionResult.if_protector_city;
                    if (mHomeFragment != null) {
                        PreferenceUtils.writeBoolConfig("if_open_office_source", response.result.if_open_office_source, mContext);
                        mHomeFragment.setExceptionalEarning(true);
                        mHomeFragment.setScan(response.result.if_scan_login);
                        mHomeFragment.setSyYy(response.result.first_page_icon_order);
                        mHomeFragment.setSx(PreferenceUtils.readBoolConfig("if_open_office_source", mContext, false));
                        if (response.result.firstAnnouncement != null) {
                            mHomeFragment.setGgTitle(response.result.firstAnnouncement.title);
                        }
                        // is_custom_made_fist_page chooses between helper data with its indices
                        // and the custom page's source and client info.
                        if (!response.result.is_custom_made_fist_page) {
                            if (response.result.smallHelper != null && response.result.smallHelperIndex != null) {
                                mHomeFragment.setHouseHelpData(response.result.smallHelper.source, response.result.smallHelperIndex.source);
                                mHomeFragment.setClientHelpData(response.result.smallHelper.client, response.result.smallHelperIndex.client);

                            }
                        } else {
                            if (response.result.custom_made_fist_page != null) {
                                mHomeFragment.setLzHouseHelpData(response.result.custom_made_fist_page.sourceInfo);
                                mHomeFragment.setLzClientHelpData(response.result.custom_made_fist_page.clientInfo);
                            }
                        }
                        if (response.result.schedule_count != null) {
                            mHomeFragment.setSchedule(response.result.schedule_count);
                        }
                        if (response.result.poster != null&&response.result.poster.agent_view_year!=null) {
                            mHomeFragment.setPosterYear(  response.result.poster.agent_view_year);
                        }
                    }
                    // Saved whether or not the home fragment exists, unlike if_open_office_source,
                    // which is written only inside the fragment branch.
                    PreferenceUtils.savePreferences(response.result, mContext);
                    PreferenceUtils.writeObjectConfig("user_info1", response.result.user_info, mContext);
                    if (response.result.poster != null) {
                        if (response.result.poster.agent_view_year != null) {
                            if (response.result.poster.agent_view_year.agent_year_report) {
                                showYearNb(response.result.poster.agent_view_year);
                            }
                        }
                    }
                } else {
                    mHomeFragment.setExceptionalEarning(false);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                try {
                    // For the "tianjin" app_local value the stack trace, time and username are
                    // saved as JSON in "abnormal_log" and an upload is attempted; appRecordLog
                    // clears it only after a 200, so it is retried on later checks.
                    if (PreferenceUtils.readStrConfig("app_local", mContext).equals("tianjin")) {
                        mVersionUpgradeLog.abnormalLog = Log.getStackTraceString(e);
                        mVersionUpgradeLog.abnormalTime = new android.icu.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
                        mVersionUpgradeLog.userID = PreferenceUtils.readStrConfig("username", mContext);
                        PreferenceUtils.writeStrConfig("abnormal_log", new Gson().toJson(mVersionUpgradeLog), mContext);
                        appRecordLog();
                    }
                    hideProgressDialogs();
                    if (mHomeFragment != null && checkVersionResult == null) {
                        mHomeFragment.setExceptionalEarning(false);
                    }
                    // Exception text containing "网络" gets the network_msg toast, anything else
                    // network_error.
                    if (e != null && !TextUtils.isEmpty(e.toString()) && e.toString().contains("网络")) {
                        AlertToast(R.string.network_msg);
                    } else {
                        AlertToast(R.string.network_error);
                    }
                } catch (Exception e1) {

                }

            }
        });
    }

    /**
     * Sends the saved failure log if present and clears it on HTTP 200; any other outcome keeps it
     * for the next checkVersion.
     */
    public void appRecordLog() {
        String ss = PreferenceUtils.readStrConfig("abnormal_log", mContext);
        if (!TextUtils.isEmpty(ss)) {
            commonRequest.appRecordLog(ss, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
                @Override
                public void onResponse(HttpResponse<BaseEntity> response) {
                    if (response.response.code() == 200) {
                        PreferenceUtils.writeStrConfig("abnormal_log", "", mContext);
                    }
                }

                @Override
                public void onFailure(Call call, IOException e) {

                }
            });
        }
    }

    /**
     * Opens only when no year dialog is showing; since checkVersion runs on every resume it can
     * reappear until the server clears agent_year_report. Tapping see opens TcActivity2 with the
     * report links and images, reports it read via yearread and closes.
     */
    private void showYearNb(CheckVersionResult.AgentYear agent_view_year) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (builderYear==null ||!builderYear.isShowing()) {
            builderYear  = new AlertDialog.Builder(this, R.style.AnnouncementDialog).create();
            builderYear.show();
            View view = LayoutInflater.from((this)).inflate(R.layout.pop_year, null);
            ImageView close = view.findViewById(R.id.close);
            TextView see = view.findViewById(R.id.see);
            ImageView img = view.findViewById(R.id.img);

            Glide.with(mContext).load(agent_view_year.year_report_image).error(R.mipmap.icon_placeholder).into(img);
            see.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(mContext, TcActivity2.class);
                    intent.putExtra("url", agent_view_year.agent_view_year_report_url);
                    intent.putExtra("shareurl", agent_view_year.agent_view_year_report_share_url);
                    intent.putExtra("person", agent_view_year.year_report_agent_image);
                    intent.putExtra("team", agent_view_year.year_report_manage_image);
                    intent.putExtra("scontent", agent_view_year.share_content);
                    startActivity(intent);
                    yearread();
                    builderYear.dismiss();
                }
            });

            builderYear.getWindow().setContentView(view);
            builderYear.getWindow().setWindowAnimations(R.style.announceDialogWindowAnim);
            close.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    builderYear.dismiss();
                }
            });

            builderYear.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {

                }
            });
        }

    }

    /**
     * Creates commonRequest if needed and tells the server the year report was seen, holding a
     * progress dialog until it replies.
     */
    private void yearread() {
        if (commonRequest==null){
            commonRequest = new CommonRequest(mContext);
        }
        showProgressDialog();
        commonRequest.closeyear(BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                hideProgressDialog();
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
            }
        });
    }

    /**
     * Stores the share icon link when the reply has a non-empty url.
     */
    private void getAppIconLink() {
        commonRequest.getAppIconLink(GetAppIconLink.class, new OkHttpCallback<GetAppIconLink>() {
            @Override
            public void onResponse(HttpResponse<GetAppIconLink> response) {
                if (response.response.code() == 200) {
                    if (!TextUtils.isEmpty(response.result.url)) {
                        PreferenceUtils.writeStrConfig("share_icon_link", response.result.url, mContext);
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    /**
     * Needs checkVersionResult, which the add-button branch ensures. The office-source row shows
     * only when if_open_office_source is set. House and office-source entries open
     * AddHouseSimpleActivity with source_type "1" or "2" when if_add_source allows it and
     * otherwise show the server's refusal message; every choice then closes the popup.
     */
    private void showAddWindow1() {
        final View view = getLayoutInflater().inflate(R.layout.popwindow_hc_select, null, false);
        mAddPopupWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        TextView addHouse = (TextView) view.findViewById(R.id.txt_add_house);
        TextView addSx = (TextView) view.findViewById(R.id.txt_add_sx);
        LinearLayout linesx = (LinearLayout) view.findViewById(R.id.linesx);

        TextView addClient = (TextView) view.findViewById(R.id.txt_add_client);
        View blank = view.findViewById(R.id.blank);
        if (checkVersionResult.if_open_office_source) {
            linesx.setVisibility(View.VISIBLE);
        } else {
            linesx.setVisibility(View.GONE);
        }
        addHouse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkVersionResult != null && checkVersionResult.if_add_source) {
                    startActivity(new Intent(mContext, AddHouseSimpleActivity.class).putExtra("if_open_source", checkVersionResult.if_open_source).putExtra("if_open_source_message", checkVersionResult.if_open_source_message).putExtra("if_upload_huxing", checkVersionResult.if_upload_huxing).putExtra("if_yz", checkVersionResult.if_source_verify).putExtra("source_type", "1"));
                } else {
                    showDialog("提示", checkVersionResult.if_add_source_message, "确定", null, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }, null);
                }
                hideAddWindow();
            }
        });
        addSx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkVersionResult != null && checkVersionResult.if_add_source) {
                    startActivity(new Intent(mContext, AddHouseSimpleActivity.class).putExtra("if_open_source", checkVersionResult.if_open_source).putExtra("if_open_source_message", checkVersionResult.if_open_source_message).putExtra("if_upload_huxing", checkVersionResult.if_upload_huxing).putExtra("if_yz", checkVersionResult.if_source_verify).putExtra("source_type", "2"));
                } else {
                    showDialog("提示", checkVersionResult.if_add_source_message, "确定", null, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }, null);
                }
                hideAddWindow();
            }
        });
        addClient.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkVersionResult.if_add_client) {
                    startActivity(new Intent(mContext, AddClientBaseInfoActivity.class));
                } else {
                    showDialog("提示", checkVersionResult.if_add_client_message, "确定", null, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }, null);
                }
                hideAddWindow();
            }
        });
        blank.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hideAddWindow();
            }
        });
        mAddPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mAddPopupWindow.setAnimationStyle(R.style.AnimationPop);
        mAddPopupWindow.showAtLocation(HomeActivity.this.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * Clears the field only after dismissing a showing popup.
     */
    private void hideAddWindow() {
        if (mAddPopupWindow != null && mAddPopupWindow.isShowing()) {
            mAddPopupWindow.dismiss();
            mAddPopupWindow = null;
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        Rect r = new Rect();
        HomeActivity.this.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        /**
         * 应用可以显示的区域。此处包括应用占用的区域， 以及ActionBar和状态栏，但不含系统导航栏部分。
         */
        int visibleTopArea = r.top;
        // topHeight is the content view's top offset in the window, refreshed on every focus
        // change.
        topHeight = getWindow().findViewById(Window.ID_ANDROID_CONTENT).getTop();
    }

    public int topHeight;
    private long exitTime = 0;
    boolean isFistTimeLocation = true;//是否是第一次定位失败

    /**
     * Back must be pressed twice within 2000 ms: presses at 0 and 1500 ms exit, while presses at 0
     * and 2500 ms just show the hint again. Before exiting, "ishide" is stored, the background
     * status reported and ProjectApp's exit called.
     */
    private void exit() {
        if ((System.currentTimeMillis() - exitTime) > 2000) {

            AlertToast("再按一次退出程序");

            exitTime = System.currentTimeMillis();

        } else {
            PreferenceUtils.writeBoolConfig("ishide",true,mContext);
            setAppStatus("did_enter_back");
            appStatusChange();

            ProjectApp.getApplication().exit();


        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key goes to exit() and is not passed to super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            exit();
            return false;

        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void testData() {
        // Called by MsgFragment1 to refresh the unread red dot.
        getBubbleCount1s();
    }

    // 得到位置结果和位置状态变化回调
    @Override
    public void onLocationChanged(TencentLocation myTxLocation, int i, String s) {
        // Error code 0 means a valid fix: it is stored with string coordinates and a name, falling
        // back to the full address. Unless the punch-card dialog was dismissed since the last
        // resume, a config fetch is posted, running only if ifGetAttendanceConfig is still set.
        // Any other code shows the failure toast once per activity instance.
        LogUtil.i("devlog","error="+i);
        if (myTxLocation != null) {
            if (i == 0) {
                this.myTxLocation = myTxLocation;
                mLocation = myTxLocation;
                mLongitude = Double.toString(myTxLocation.getLongitude());
                mLatitude = Double.toString(mLocation.getLatitude());
                mAddress = mLocation.getName();
                if (TextUtils.isEmpty(mAddress)){
                    mAddress = mLocation.getAddress();
                }

                if (!dismissPunchCardDialog) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (ifGetAttendanceConfig) {
                                getAttendanceConfig();
                            }
                        }
                    });
                }
            } else {
                if (isFistTimeLocation) {
                AlertToastLong("定位失败，请检查定位权限是否开启，并尝试开启GPS或移至网络信号好的地方!");
                isFistTimeLocation = false;
                }
            }

        }
    }

    /**
     * Provider status changes are ignored.
     */
    @Override
    public void onStatusUpdate(String name, int status, String desc) {

    }
}
