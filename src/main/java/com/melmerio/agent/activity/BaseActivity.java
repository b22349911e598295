/*
 * Base activity for the app's screens, holding their shared lifecycle handling and UI helpers.
 * onCreate locks the screen to portrait, hides the action bar, registers the activity with the
 * application and asks for dark status bar icons. The overridden setContentView then adds an
 * optional watermark, runs xUtils view injection, calls the init and registerEvents hooks and sets
 * the Android 15+ window colours. The rest of the class is helpers that subclasses call: toasts,
 * input dialogs that hand the trimmed text to a DialogCallBack, photo and file pickers behind
 * runtime permission checks that branch at API 33, and OkHttpUtils downloads saved into app
 * folders or MediaStore. Foreground tracking spans onStop and onResume through the "ishide"
 * preference, and onResume reports the app status together with the last single-shot location fix.
 */
package com.melmerio.agent.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.badgeview.BGABadgeTextView;
import cn.bingoogolapple.badgeview.BGABadgeable;
import cn.bingoogolapple.badgeview.BGADragDismissDelegate;

import com.melmerio.agent.ProjectApp;
import com.melmerio.agent.R;
import com.melmerio.agent.commons.CommonParameter;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.UserInfo;
import com.melmerio.agent.http.CommonRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.MsgRequest;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.listener.DialogCallBack;
import com.melmerio.agent.listener.FragmentBackListner;
import com.melmerio.agent.utils.CustomDialog;
import com.melmerio.agent.utils.CustomDialog1;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.OkHttpUtil;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.widget.CustomProgressDialog;
import com.melmerio.agent.widget.LoadingDialog;
import com.melmerio.agent.widget.LoadingDialogs;
import com.melmerio.agent.widget.NewCustomDialog;
import com.melmerio.agent.widget.SlideBackLayout;
import com.melmerio.agent.widget.watermark.WaterMarkManager;
import com.melmerio.agent.widget.watermark.WaterMarkView;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.tencentmap.mapsdk.maps.TencentMapInitializer;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * Activity基类
 */
public class BaseActivity extends AppCompatActivity implements BGADragDismissDelegate {
    /**
     * Request code used by checkAndRequestStoragePermission on Android 9 and below. A subclass can
     * match it in onRequestPermissionsResult and retry saveBitmapLegacy with cBitmap once the
     * write permission is granted.
     */
    public static final int REQUEST_CODE_STORAGE = 10000;
    /**
     * Watermark view that addWaterMark places over android.R.id.content. It stays null when the
     * "if_sys_logo_mark" preference is false, and for LoginActivity and
     * NewFxhbSingleDetailActivity.
     */
    protected WaterMarkView mWmv;
    public String TAG;
    /**
     * Set to this in onCreate and used as the context for dialogs, intents and location calls.
     * AlertToastView returns early while it is still null.
     */
    public Context mContext;
    @ViewInject(R.id.title)
    public TextView title;  //标题
    /**
     * et_reason, tv_title, tv_tag and cygj are reassigned each time a showEdittextCustomDialog
     * variant opens, so they always point at the views of the most recently opened such dialog.
     * The Rebut and Yz dialog methods use local views instead and leave these fields untouched.
     */
    public EditText et_reason;
    public TextView tv_title;
    public TextView tv_tag;
    public TextView cygj;
    /**
     * Holds the last toast from AlertToast(String). onKeyDown cancels it and clears the field on
     * Back so the message does not linger over the next screen.
     */
    public Toast shortToast;
    /**
     * Holds the last toast from AlertToastLong, which is cancelled and cleared on Back in the same
     * way as shortToast.
     */
    public Toast longToast;
    /**
     * Holds the last toast built by AlertToastView. Nothing in this class cancels it.
     */
    public Toast viewToast;
    /**
     * File path the camera writes to for showSkImageWindow and showImageWindow. It is set just
     * before the capture intent is launched, so a subclass can read the photo from it when the
     * tPhotoRequestCode result arrives.
     */
    public String camerePath;
    /**
     * Camera output path chosen by showCc under CommonParameter.BASE_IMAGE_CACHE, read back by
     * subclasses when the kRequestCode result arrives.
     */
    public String camerePath1;
    /**
     * Bitmap kept by saveBitmapToGallery on Android 9 and below while the storage permission is
     * being requested, so the save can be retried after the grant.
     */
    public Bitmap cBitmap;
    @ViewInject(R.id.message)
    public ImageView message;  //消息
    @ViewInject(R.id.left)
    public TextView left;
    @ViewInject(R.id.right)
    public TextView right;
    @ViewInject(R.id.back)
    public ImageView back;
    public TextView message1;
    public ImageView messages;
    /**
     * The only badgeable whose badge onDismiss hides, whichever badge was dragged away. It must be
     * assigned before a drag-dismiss callback can arrive.
     */
    public BGABadgeTextView badgeTextView;
    /**
     * Created once in onCreate. appStatusChange needs it, so that method can only run after
     * onCreate.
     */
    private CommonRequest mCommonRequest;
    private MsgRequest msgRequests;
    private Dialog dialog;
    protected View view;
    /**
     * Manager for continuous updates, set by getTxLocation(listener). onPause removes the listener
     * and clears this field.
     */
    public TencentLocationManager mTxLocationManager;
    /**
     * Manager for the one-shot fix requested by getTxLocation(); onPause leaves it untouched.
     */
    public TencentLocationManager mLocationManager;
    /**
     * Last successful one-shot fix, written by singleListener and read by appStatusChange. It
     * stays null until a fix arrives with ERROR_OK.
     */
    public TencentLocation myTxLocation;
    public TencentLocationRequest tencentLocationRequest;
    /**
     * Listener given to getTxLocation(listener). It is kept so onPause can pass the same instance
     * to removeUpdates.
     */
    public TencentLocationListener tencentLocationListener;
    private boolean mLocation = false;

    /**
     * Status string sent by appStatusChange. onStop sets "did_enter_back" when the whole app goes
     * to the background, onResume sets "will_enter_fore", and setAppStatus lets a subclass set any
     * value.
     */
    private String app_status = "will_enter_fore";
    /**
     * URL last passed to showFj, kept so a permission-result handler can call downLoadFj again
     * after the user grants access.
     */
    public String downloadfj = "";

    /**
     * mDialog, mDialog1 and mNewDialog are the dialogs that hideDialog dismisses. Each showDialog
     * call overwrites mDialog, so an earlier dialog that is still open is no longer reachable
     * through it.
     */
    protected CustomDialog mDialog;
    protected CustomDialog1 mDialog1;
    protected NewCustomDialog mNewDialog;

    /**
     * Popup for showImageWindow. Each call builds a new one.
     */
    PopupWindow popWindow2;
    /**
     * Popup for showSkImageWindow. Each call builds a new one.
     */
    PopupWindow popWindow3;
    /**
     * Popup for showImageWindow1, built on the first call and reused after that.
     */
    PopupWindow popWindowc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any exception from the orientation request is swallowed so that creation goes on in the
        // current orientation.
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        mContext = this;
        // Adds this activity to the application-wide list; onDestroy removes it again.
        ProjectApp.getApplication().addActivity(this);
        // Class.toString includes the "class " prefix and the full name, e.g. "class
        // com.melmerio.agent.activity.BaseActivity".
        TAG = getClass().toString();
        // The field is always null here for a new instance, so one CommonRequest is created for
        // each activity.
        if (mCommonRequest == null) {
            mCommonRequest = new CommonRequest(mContext);
        }
        // Static helper, so the same status bar styling can also be applied to activities that do
        // not extend this class.
        setCommonUI(this);
    }

    /**
     * Asks for dark status bar icons. On API 30+ it goes through WindowInsetsController, with the
     * same value as both mask and appearance. Older versions set SYSTEM_UI_FLAG_LIGHT_STATUS_BAR,
     * which replaces all other system UI visibility flags on the decor view. Any exception is
     * logged and the bars are left as they were.
     */
    public static void setCommonUI(Activity act) {
        try {
            Window window = act.getWindow();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                WindowInsetsController insetsController = window.getInsetsController();
                if (insetsController != null) {
                    insetsController.setSystemBarsAppearance(
                            WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                            WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                    );
                }
            } else {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }//整体的布局保持不动，只改变状态栏颜色。


    /**
     * Uses reflection to set PopupWindow's private mLayoutInScreen field to true, so the popup is
     * laid out against the whole screen and not only the anchor's window area. If the field is
     * missing or not accessible, the stack trace is printed and the popup is left unchanged.
     */
    public void setPopWindow1(PopupWindow popupWindow) {
        if (popupWindow != null) {
            try {
                Field mLayoutInScreen;
                mLayoutInScreen = PopupWindow.class.getDeclaredField("mLayoutInScreen");
                mLayoutInScreen.setAccessible(true);
                mLayoutInScreen.set(popupWindow, true);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The preference defaults to true when it has never been written, so the first resume
        // after install also reports a foreground change. The flag is cleared before reporting, so
        // later resumes inside the app report nothing until onStop sets it again.
        boolean ishide = PreferenceUtils.readBoolConfig("ishide", mContext, true);
        if (ishide) {
            PreferenceUtils.writeBoolConfig("ishide", false, mContext);
            app_status = "will_enter_fore";
            appStatusChange();
        }
    }

    /**
     * Keeps only the first 10 characters, for example a "yyyy-MM-dd HH:mm:ss" value becomes its
     * "yyyy-MM-dd" part. Strings of 10 characters or fewer, empty strings and null are returned
     * unchanged.
     */
    public String initDateTime(String datetime) {
        if (!TextUtils.isEmpty(datetime)) {
            if (datetime.length() > 10) {
                datetime = datetime.substring(0, 10);
                return datetime;
            } else {
                return datetime;
            }
        } else {
            return datetime;
        }
    }

    /**
     * Decodes Base64 with the DEFAULT flags and then decodes the bytes as an image. It returns
     * null when the text is not valid Base64, because the exception is caught, and also when the
     * bytes are not a decodable image.
     */
    public Bitmap stringtoBitmapX(String string) {
        Bitmap bitmap = null;
        try {
            byte[] bitmapArray = Base64.decode(string, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bitmapArray,
                    0, bitmapArray.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Same reflection on mLayoutInScreen as setPopWindow1, with the same handling when the field
     * cannot be reached.
     */
    public void setPopWindow5(PopupWindow popupWindow) {
        if (popupWindow != null) {
            try {
                Field mLayoutInScreen;
                mLayoutInScreen = PopupWindow.class.getDeclaredField("mLayoutInScreen");
                mLayoutInScreen.setAccessible(true);
                mLayoutInScreen.set(popupWindow, true);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The privacy-agreement flag is set before start, using the application context so the SDK
     * does not hold on to this activity.
     */
    public void initTecent() {
        TencentMapInitializer.setAgreePrivacy(getApplicationContext(), true);
        TencentMapInitializer.start(getApplicationContext());
    }

    /**
     * Every call replaces the resources' configuration with defaults. That fixes fontScale at 1,
     * so sp text sizes ignore the system font-size setting, and it also resets the other
     * configuration fields. It runs on each lookup, because getResources is called throughout the
     * activity.
     */
    @Override
    public Resources getResources() {
        // 防止字体被系统放大，影响布局
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults(); // 重置
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    /**
     * Converts dp to pixels with the current display metrics, adding 0.5 before the int cast so
     * the result rounds to the nearest pixel. For example, 10 dp at density 2.75 gives 27.5, and
     * 27.5 + 0.5 truncates to 28.
     */
    public int dpTpPxc(float dp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics()) + 0.5);
    }

    //***********************************复制粘贴功能*************************************************
    public void copy(String content) {
        // 得到剪贴板管理器
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // Replaces the primary clip with plain text and then confirms with a centred toast. A null
        // or empty content still replaces the clip, but AlertToast is given a fixed text, so the
        // toast always shows.
        cmb.setPrimaryClip(ClipData.newPlainText("Label", content));
        AlertToast("复制成功");
    }

    /**
     * Lets a subclass choose the status string that the next appStatusChange call will send.
     */
    public void setAppStatus(String status) {
        this.app_status = status;
    }

    /**
     * Sends the app status to the server along with the last known position. LoginActivity is
     * skipped by simple class name. With no fix yet, latitude, longitude and address go out as
     * empty strings. The address uses the location's name when that is not empty and otherwise its
     * address. Both callbacks are empty, so the result of the call is ignored.
     */
    public void appStatusChange() {
        if (getClass() != null) {
            if ("LoginActivity".equals(getClass().getSimpleName())) {
                return;
            }
        }
        String lat = "";
        String lng = "";
        String address = "";
        if (myTxLocation != null) {
            lat = "" + myTxLocation.getLatitude();
            lng = "" + myTxLocation.getLongitude();
            String name = myTxLocation.getName();
            if (TextUtils.isEmpty(name)) {
                address = myTxLocation.getAddress();
            } else {
                address = name;
            }
        }
        mCommonRequest.putkMyAppStatus(lat, lng, address, app_status, ProjectApp.MEID,
                BaseEntity.class, new OkHttpCallback<BaseEntity>() {
                    @Override
                    public void onFailure(Call call, IOException e) {

                    }

                    @Override
                    public void onResponse(HttpResponse<BaseEntity> httpResponse) throws IOException {

                    }
                });
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Stops continuous updates and drops the manager and the request. A subclass that wants
        // tracking again after a pause has to call getTxLocation(listener) again, for example in
        // onResume. The listener field itself is kept.
        if (mTxLocationManager != null && tencentLocationListener != null) {
            LogUtil.i("applog", "te=" + tencentLocationListener);
            mTxLocationManager.removeUpdates(tencentLocationListener);
            mTxLocationManager = null;
            tencentLocationRequest = null;
        }
    }


    /**
     * Order matters here. super inflates the layout first, so the watermark is added as the last
     * child of the content view and draws on top. xUtils injection needs the inflated views, and
     * registerEvents reads the injected title and back. Activities that build their UI another way
     * call bindingData, which runs the same steps except injection.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        addWaterMark();
        x.view().inject(this);
        init();
        registerEvents();
        setStatusColor();
    }

    /**
     * Only runs on Android 15 and above. It picks the decor view background by simple class name:
     * HomeActivity gets bg1, HkbnListActivity and DhzjListActivity get dhzjcolor, and all other
     * screens get white. It then asks for dark navigation bar icons.
     */
    private void setStatusColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {  // Android 15+
            Window window = getWindow();

            // 1. 设置窗口背景色
            if ("HkbnListActivity".equals(getClass().getSimpleName()) ||
                    "DhzjListActivity".equals(getClass().getSimpleName()) ||
                    "HomeActivity".equals(getClass().getSimpleName())) {
                if ("HomeActivity".equals(getClass().getSimpleName())) {
                    window.getDecorView().setBackgroundColor(getResources().getColor(R.color.bg1));
                } else {
                    window.getDecorView().setBackgroundColor(getResources().getColor(R.color.dhzjcolor));
                }
            } else {
                window.getDecorView().setBackgroundColor(Color.WHITE);
            }

            // 2. 设置导航栏为浅色样式（图标黑色）
            WindowInsetsController insetsController = window.getInsetsController();
            if (insetsController != null) {
                insetsController.setSystemBarsAppearance(
                        WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS,
                        WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS
                );
            }
        }
    }

    /**
     * do yourself to bindingData ...
     */
    public void bindingData() {
        // Runs the setContentView steps without xUtils injection, so @ViewInject fields such as
        // title and back stay null unless a subclass assigns them. Calling it after the overridden
        // setContentView repeats addWaterMark and the listener setup.
        addWaterMark();
        init();
        registerEvents();
        setStatusColor();
    }

    /**
     * Does nothing unless the "if_sys_logo_mark" preference is true, which defaults to false.
     * Otherwise it adds a WaterMarkManager view to the content root and sets the watermark text to
     * the stored user's name followed by the last four characters of the mobile number. A mobile
     * of four characters or fewer is used whole. With no stored user, the view is added but its
     * text is not set here.
     */
    public void addWaterMark() {
        if (PreferenceUtils.readBoolConfig("if_sys_logo_mark", this, false)) {
            UserInfo userInfo = PreferenceUtils.readObjectConfig("user_info", this, UserInfo.class);
            if (getClass() != null) {
                if (!"LoginActivity".equals(getClass().getSimpleName()) && !"NewFxhbSingleDetailActivity".equals(getClass().getSimpleName())) {
                    mWmv = WaterMarkManager.getView(this);
                    ViewGroup parent = ((ViewGroup) findViewById(android.R.id.content));
                    parent.addView(mWmv);
                    if (userInfo != null) {
                        String mobile = userInfo.getMobile();
                        String aa = mobile;
                        if (!TextUtils.isEmpty(mobile)) {
                            if (mobile.length() > 4) {
                                aa = mobile.substring(mobile.length() - 4);
                            } else {
                                aa = mobile;
                            }
                        }
                        WaterMarkManager.setText(userInfo.getName() + aa);
                    }
                }
            }

        }

    }

    /**
     * Does nothing when the layout has no R.id.title view, because injection then leaves title
     * null.
     */
    protected void setTitleText(String titleStr) {
        if (title != null) {
            title.setText(titleStr);
        }
    }

    protected void setTitleText(int resId) {
        if (title != null) {
            title.setText(getResources().getString(resId));
        }
    }

    /**
     * Keeps characters 0 to 2 and the last four, and replaces every character in between with '*'.
     * For example "abcdefghijk" (11 characters) masks indexes 3 to 6, giving "abc****hijk". Input
     * of seven characters or fewer comes back unmasked. Null or empty input returns null.
     */
    public String setXingMobile(String mobile) {
        if (!TextUtils.isEmpty(mobile)) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < mobile.length(); i++) {
                char a = mobile.charAt(i);
                if (i > 2 && i < mobile.length() - 4) {
                    builder.append('*');
                } else {
                    builder.append(a);
                }
            }
            return builder.toString();
        } else {
            return null;
        }
    }

    /**
     * Overridable hook that setContentView calls after injection. If the layout has a back view,
     * tapping it closes the keyboard and then finishes the activity.
     */
    public void registerEvents() {
        if (title != null) {
            title.requestFocus();
        }
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissInputMethod();
                    finish();
                }
            });
        }
        // The touch listener hides the keyboard only on ACTION_DOWN and always returns false, so
        // the touch is never consumed and still reaches the normal handling.
        getWindow().getDecorView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() != MotionEvent.ACTION_DOWN) {// 按下
                    return false;
                }
                dismissInputMethod();
                return false;
            }
        });
    }

    /**
     * Returns true when the first "yyyy-MM-dd" date is on or before the second, so equal dates
     * give true. Parsing uses a new SimpleDateFormat on every call, in the default time zone, so
     * only whole days are compared.
     */
    public static boolean isDate2Bigger1(String str1, String str2) {
        boolean isBigger = false;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date dt1 = null;
        Date dt2 = null;
        try {
            dt1 = sdf.parse(str1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        try {
            dt2 = sdf.parse(str2);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long firstDate = dt1.getTime();
        long secondDate = dt2.getTime();
        if (firstDate <= secondDate) {
            if (dt1.getTime() <= dt2.getTime()) {
                isBigger = true;
            }
        }
        return isBigger;
    }

    /**
     * Overridable hook. A subclass that overrides it without calling super loses the
     * SlideBackLayout binding.
     */
    public void init() {
        new SlideBackLayout(mContext).bind();
    }


    /**
     * && binds tighter than ||, so "V4" matches only when the manufacturer is Meitu and "m1metal"
     * only when it is Meizu. Every other listed device name matches for any manufacturer. All
     * comparisons ignore case.
     */
    protected boolean isStrangePhone() {
        if ("mx5".equalsIgnoreCase(android.os.Build.DEVICE) || "Redmi Note2".equalsIgnoreCase(android.os.Build.DEVICE)
                || "Z00A_1".equalsIgnoreCase(android.os.Build.DEVICE) || "hwH60-L02".equalsIgnoreCase(android.os.Build.DEVICE)
                || "hermes".equalsIgnoreCase(android.os.Build.DEVICE) || "V4".equalsIgnoreCase(android.os.Build.DEVICE)
                && "Meitu".equalsIgnoreCase(android.os.Build.MANUFACTURER) || "m1metal".equalsIgnoreCase(android.os.Build.DEVICE)
                && "Meizu".equalsIgnoreCase(android.os.Build.MANUFACTURER)) {
            return true;
        }
        return false;
    }

    /**
     * Asks for one fresh fix, delivered on the main looper to singleListener. Any exception thrown
     * while setting up the request is logged and swallowed.
     */
    public void getTxLocation() {
        try {
            LogUtil.i("applog", "ernter");
            mLocationManager = TencentLocationManager.getInstance(getApplicationContext());
            TencentLocationRequest request = TencentLocationRequest.create();
            mLocationManager.requestSingleFreshLocation(request, singleListener, Looper.getMainLooper());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A fix replaces myTxLocation only when it is non-null and has ERROR_OK. A failed request
     * keeps the previous value, which may still be null.
     */
    TencentLocationListener singleListener = new TencentLocationListener() {
        @Override
        public void onLocationChanged(TencentLocation location, int error, String reason) {
            LogUtil.i("applog", "location=" + location);
            if (location != null && error == TencentLocation.ERROR_OK) {
                myTxLocation = location;
            }
        }

        @Override
        public void onStatusUpdate(String name, int status, String desc) {

        }
    };

    /**
     * Starts continuous updates every 5000 ms with GPS allowed and indoor mode on. The listener is
     * stored first so that onPause can remove exactly this instance. A second call overwrites the
     * stored manager, request and listener.
     */
    public void getTxLocation(TencentLocationListener listener) {
        try {
            this.tencentLocationListener = listener;
            mTxLocationManager = TencentLocationManager.getInstance(getApplicationContext());
            tencentLocationRequest = TencentLocationRequest.create();
            tencentLocationRequest.setInterval(5000);
            tencentLocationRequest.setAllowGPS(true);// 设置GPS优先
            // 设置使用室内模式
            tencentLocationRequest.setIndoorLocationMode(true);
            // 注册监听事件
            mTxLocationManager.requestLocationUpdates(tencentLocationRequest, listener);
            mLocation = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * On Back it closes the keyboard, cancels the tracked short and long toasts so they do not
     * outlast the screen, and notifies the fragment listener with false. super is still called, so
     * Back keeps its default behaviour of finishing the activity.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                dismissInputMethod();
                if (shortToast != null) {
                    shortToast.cancel();
                    shortToast = null;
                }
                if (longToast != null) {
                    longToast.cancel();
                    longToast = null;
                }
                if (fragmentBackListner != null) {
                    fragmentBackListner.onFraBackListner(false);
                }
                break;
            case KeyEvent.KEYCODE_HOME:
                break;
            default:
                break;

        }

        // The fragment listener gets the same false call for Home as for Back.
        if (keyCode == KeyEvent.KEYCODE_HOME) {
            if (fragmentBackListner != null) {
                fragmentBackListner.onFraBackListner(false);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Only one listener is held; each call to setFragmentBackListner replaces the previous one.
     */
    private FragmentBackListner fragmentBackListner;

    public void setFragmentBackListner(FragmentBackListner fragmentBackListner) {
        this.fragmentBackListner = fragmentBackListner;
    }

    /**
     * Open dialogs are dismissed before super.onDestroy, because a dialog still showing when its
     * window is destroyed is reported as a leaked window. The keyboard is then hidden only when a
     * focused view still has a window token.
     */
    @Override
    protected void onDestroy() {
        hideDialog();
        ProjectApp.getApplication().removeActivity(this);
        // 关闭输入法
        InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (im.isActive() && (getCurrentFocus() != null)) {
            if (getCurrentFocus().getWindowToken() != null) {
                im.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        super.onDestroy();
    }

    /**
     * Starts cls with an explicit intent that carries no extras.
     */
    public void goActivity(Class<?> cls) {
        Intent in = new Intent();
        in.setClass(this, cls);
        startActivity(in);
    }

    /**
     * Copies every entry of the bundle into the intent's extras before starting target.
     */
    public void startActivity(Class<?> target, Bundle bundle) {
        Intent intent = new Intent(this, target);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Opens the path with ACTION_VIEW and lets the system pick a viewer. If no installed app can
     * handle the parsed URI, startActivity throws ActivityNotFoundException.
     */
    public void startFileBrowser(String path) {
        Uri uri = Uri.parse(path);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

    /**
     * @param msg
     * @描述: Toast提示文本
     */
    public void AlertToast(String msg) {
        // Null or empty text shows nothing. The toast is built on the application context,
        // centred, and kept in shortToast so Back can cancel it.
        if (msg == null || msg.length() == 0) {
            return;
        }
        shortToast = Toast.makeText(getApplicationContext(), msg,
                Toast.LENGTH_SHORT);
        shortToast.setGravity(Gravity.CENTER, 0, 0);
        shortToast.show();
    }

    /**
     * Shows the text inside the custom layout_toast view, centred. The toast is not stored, so
     * Back does not cancel it.
     */
    public void AlertToastCenter(String msg) {
        if (msg == null || msg.length() == 0) {
            return;
        }
        Toast toast = new Toast(getApplicationContext());
        View view = View.inflate(getApplicationContext(), R.layout.layout_toast, null);
        TextView message = (TextView) view.findViewById(R.id.message);
        message.setText(msg);
        toast.setView(view);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }


    /**
     * 居中显示长时间提示
     *
     * @param msg
     */
    public void AlertToastLong(String msg) {
        // Same as AlertToast(String) but with LENGTH_LONG, and kept in longToast for cancellation
        // on Back.
        if (msg == null || msg.length() == 0) {
            return;
        }
        longToast = Toast.makeText(getApplicationContext(), msg,
                Toast.LENGTH_LONG);
        longToast.setGravity(Gravity.CENTER, 0, 0);
        longToast.show();
    }

    /**
     * @param msg
     * @描述: Toast提示文本
     */
    public void AlertToast(int msg) {
        // Takes a string resource id. The toast is not stored, so Back does not cancel it.
        Toast toast = Toast.makeText(getApplicationContext(), msg,
                Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * @描述: 打开等待框
     */
    public void showProgressDialog(String str) {
        // Shows the shared loading dialog with text; hideProgressDialog closes it.
        LoadingDialog.showLoadingDialogWith(mContext, str);
    }

    /**
     * @描述: 打开等待框
     */
    public void showProgressDialog() {
        // Shows the shared loading dialog without text. Every download helper below calls this
        // before it starts and calls hideProgressDialog in both callbacks.
        LoadingDialog.showLoadingDialog(mContext);
    }

    public void hideProgressDialog() {
        LoadingDialog.dismissLoadingDialog();
    }

    private CustomProgressDialog progressDialog;

    /**
     * A separate loading dialog class from LoadingDialog; only hideProgressDialogs closes it.
     */
    public void showProgressDialogs() {
        LoadingDialogs.showLoadingDialog(mContext);
    }

    public void hideProgressDialogs() {
        LoadingDialogs.dismissLoadingDialog();
    }

    /**
     * @param
     * @描述:显示提示对话框
     */
    public void showDialog(String title, String content, String positiveBtnText, String negativeBtnText,
                           DialogInterface.OnClickListener confirmClickListener, DialogInterface.OnClickListener cancelClickListener) {
        // Builds the dialog with CustomDialog.Builder and stores it in mDialog, so hideDialog and
        // onDestroy can dismiss it.
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setMessage(content);
        builder.setTitle(title);
        builder.setPositiveButton(positiveBtnText, confirmClickListener);
        builder.setNegativeButton(negativeBtnText, cancelClickListener);
        mDialog = builder.create();
        mDialog.show();
    }

    /**
     * Same builder flow as showDialog but with CustomDialog1.
     */
    public void showDialog1(String title, String content, String positiveBtnText, String negativeBtnText,
                            DialogInterface.OnClickListener confirmClickListener, DialogInterface.OnClickListener cancelClickListener) {
        CustomDialog1.Builder builder = new CustomDialog1.Builder(this);
        builder.setMessage(content);
        builder.setTitle(title);
        builder.setPositiveButton(positiveBtnText, confirmClickListener);
        builder.setNegativeButton(negativeBtnText, cancelClickListener);
        mDialog1 = builder.create();
        // This dialog is held in mDialog1, which hideDialog also dismisses.
        mDialog1.show();
    }

    /**
     * Same as the six-argument showDialog, plus a flag for whether Back and outside touches may
     * cancel the dialog.
     */
    public void showDialog(String title, String content, String positiveBtnText, String negativeBtnText,
                           DialogInterface.OnClickListener confirmClickListener, DialogInterface.OnClickListener cancelClickListener, boolean isCancelable) {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setMessage(content);
        builder.setTitle(title);
        builder.setPositiveButton(positiveBtnText, confirmClickListener);
        builder.setNegativeButton(negativeBtnText, cancelClickListener);
        builder.setCancelable(isCancelable);
        mDialog = builder.create();
        mDialog.show();
    }

    /**
     * Uses the builder's setFirstClientMessage for the body in place of setMessage; otherwise it
     * is the same as the cancelable showDialog.
     */
    public void showDialogFirstClient(String title, String content, String positiveBtnText, String negativeBtnText,
                                      DialogInterface.OnClickListener confirmClickListener, DialogInterface.OnClickListener cancelClickListener, boolean isCancleAble) {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setFirstClientMessage(content);
        builder.setTitle(title);
        builder.setPositiveButton(positiveBtnText, confirmClickListener);
        builder.setNegativeButton(negativeBtnText, cancelClickListener);
        builder.setCancelable(isCancleAble);
        mDialog = builder.create();
        mDialog.show();
    }

    /**
     * 填写反审理由
     */
    public void showEdittextRebutCustomDialog(Context context, final DialogCallBack callback) {

        // The dialog is shown before its window content is replaced, because AlertDialog installs
        // its own layout when it is shown. Clearing FLAG_ALT_FOCUSABLE_IM lets the EditText
        // receive the soft keyboard. Confirm does not dismiss the dialog: the callback gets the
        // trimmed text and the dialog and decides whether to close it. Cancel always dismisses it.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(true);
        final AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_edittext);
        final EditText et_reason = (EditText) window.findViewById(R.id.et_reason);
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_transparent));
        TextView title = (TextView) window.findViewById(R.id.title);
        TextView message = (TextView) window.findViewById(R.id.message1);
        Button negativeButton = (Button) window.findViewById(R.id.negativeButton);
        Button positiveButton = (Button) window.findViewById(R.id.positiveButton);

        et_reason.setHint("输入反审理由");
        title.setText("反审");
        message.setText("反审理由");
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.callBack(et_reason.getText().toString().trim(), dialog);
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
     * Same flow as showEdittextRebutCustomDialog but with the dialog_edittext2 layout, where the
     * caller supplies the title and the text of the tv_tag view.
     */
    public void showEdittextRebutCustomDialog2(Context context, String tName, String tItem, final DialogCallBack callback) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(true);
        final AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_edittext2);
        final EditText et_reason = (EditText) window.findViewById(R.id.et_reason);

        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_transparent));
        TextView title = (TextView) window.findViewById(R.id.title);
        TextView t_item = (TextView) window.findViewById(R.id.tv_tag);
        Button negativeButton = (Button) window.findViewById(R.id.negativeButton);
        Button positiveButton = (Button) window.findViewById(R.id.positiveButton);

        et_reason.setHint("输入理由");
        title.setText(tName);
        t_item.setText(tItem);
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.callBack(et_reason.getText().toString().trim(), dialog);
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
     * The last six characters of the layout's own message1 text become a red, clickable span that
     * calls callback1 with "" and the dialog. That text must be at least six characters long, or
     * the span start goes below zero. LinkMovementMethod is what makes the span receive clicks.
     */
    public void showEdittextYzCustomDialog1(Context context, String msgTip, final DialogCallBack callback, final DialogCallBack callback1) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(true);
        final AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_edityanzhen);
        final EditText et_reason = (EditText) window.findViewById(R.id.et_reason);
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_transparent));
        TextView title = (TextView) window.findViewById(R.id.title);
        TextView message = (TextView) window.findViewById(R.id.message1);
        Button negativeButton = (Button) window.findViewById(R.id.negativeButton);
        Button positiveButton = (Button) window.findViewById(R.id.positiveButton);
        et_reason.setHint("输入委托码");
        title.setText(msgTip);
        CharSequence msg = message.getText().toString().trim();
        SpannableString msp = new SpannableString(msg);
        msp.setSpan(new ClickableSpan() { // 设置字段内容可点击
            @Override
            public void onClick(View widget) {
                // The highlight is set to transparent on the first tap, so later taps do not leave
                // a coloured background behind the link.
                callback1.callBack("", dialog);
                ((TextView) widget).setHighlightColor(Color.TRANSPARENT);
            }
        }, msg.length() - 6, msg.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        msp.setSpan(new ForegroundColorSpan(Color.RED),msg.length() - 6, msg.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        message.setText(msp);
        message.setMovementMethod(LinkMovementMethod.getInstance());
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.callBack(et_reason.getText().toString().trim(), dialog);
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
     * Same flow as showEdittextRebutCustomDialog, but the title and the message label come from
     * the caller.
     */
    public void showEdittextRebutCustomDialog1(Context context, String title, String message, final DialogCallBack callback) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(true);
        final AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_edittext);
        final EditText et_reason = (EditText) window.findViewById(R.id.et_reason);
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_transparent));
        TextView title1 = (TextView) window.findViewById(R.id.title);
        TextView message1 = (TextView) window.findViewById(R.id.message1);
        Button negativeButton = (Button) window.findViewById(R.id.negativeButton);
        Button positiveButton = (Button) window.findViewById(R.id.positiveButton);

        et_reason.setHint("输入理由");
        title1.setText(title);
        message1.setText(message);
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.callBack(et_reason.getText().toString().trim(), dialog);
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
     * The tag row is shown only when tag is non-empty and is GONE otherwise. The hint, title and
     * label come from the caller.
     */
    public void showEdittextRebutCustomDialog3(Context context, String title, String titleText, String hint, String tag, final DialogCallBack callback) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(true);
        final AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_edittext);
        final EditText et_reason = (EditText) window.findViewById(R.id.et_reason);
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_transparent));
        TextView title1 = (TextView) window.findViewById(R.id.title);
        TextView message1 = (TextView) window.findViewById(R.id.message1);
        TextView tagT = (TextView) window.findViewById(R.id.tv_tag);
        Button negativeButton = (Button) window.findViewById(R.id.negativeButton);
        Button positiveButton = (Button) window.findViewById(R.id.positiveButton);

        et_reason.setHint(hint);
        title1.setText(title);
        message1.setText(titleText);
        if (!TextUtils.isEmpty(tag)) {
            tagT.setVisibility(View.VISIBLE);
            tagT.setText(tag);
        } else {
            tagT.setVisibility(View.GONE);
        }
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.callBack(et_reason.getText().toString().trim(), dialog);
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
     * Stores the dialog's views in the shared fields, so a caller can reach et_reason while the
     * dialog is open. The message argument is not shown. The counter reads "length/60" after each
     * edit: typing "hello" shows "5/60", and clearing the field shows "0/60". Until the first edit
     * it shows whatever text the layout gives it.
     */
    public void showEdittextCustomDialog(String title, String message, String hint, String tag, Context context, final DialogCallBack callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(true);
        final AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_edittext1);
        et_reason = (EditText) window.findViewById(R.id.et_reason);
        tv_title = (TextView) window.findViewById(R.id.title);
        tv_tag = (TextView) window.findViewById(R.id.tv_tag);
        cygj = (TextView) window.findViewById(R.id.cygj);
        TextView num = (TextView) window.findViewById(R.id.bznum);
        et_reason.setHint(hint);
        tv_title.setText(title);
        if (!TextUtils.isEmpty(tag)) {
            tv_tag.setVisibility(View.VISIBLE);
            tv_tag.setText(tag);
        } else {
            tv_tag.setVisibility(View.GONE);
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_transparent));
        Button negativeButton = (Button) window.findViewById(R.id.negativeButton);
        Button positiveButton = (Button) window.findViewById(R.id.positiveButton);

        et_reason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    num.setText(s.length() + "/60");
                } else {
                    num.setText("0/60");
                }

            }
        });
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.callBack(et_reason.getText().toString().trim(), dialog);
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
     * Same as showEdittextCustomDialog, plus a visible cygj view whose tap calls callback1 with ""
     * and the dialog. Because et_reason still points at this dialog's EditText, callback1 can fill
     * in text through that field.
     */
    public void showEdittextCustomDialog1 (String title, String message, String hint, String tag, Context context, final DialogCallBack callback, final DialogCallBack callback1) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(true);
        final AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_edittext1);
        et_reason = (EditText) window.findViewById(R.id.et_reason);
        tv_title = (TextView) window.findViewById(R.id.title);
        tv_tag = (TextView) window.findViewById(R.id.tv_tag);
        cygj = (TextView) window.findViewById(R.id.cygj);
        cygj.setVisibility(View.VISIBLE);
        cygj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback1.callBack("", dialog);
            }
        });
        TextView num = (TextView) window.findViewById(R.id.bznum);
        et_reason.setHint(hint);
        tv_title.setText(title);
        if (!TextUtils.isEmpty(tag)) {
            tv_tag.setVisibility(View.VISIBLE);
            tv_tag.setText(tag);
        } else {
            tv_tag.setVisibility(View.GONE);
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_transparent));
        Button negativeButton = (Button) window.findViewById(R.id.negativeButton);
        Button positiveButton = (Button) window.findViewById(R.id.positiveButton);

        et_reason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    num.setText(s.length() + "/60");
                } else {
                    num.setText("0/60");
                }

            }
        });
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.callBack(et_reason.getText().toString().trim(), dialog);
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
     * Cannot be cancelled by Back or by an outside touch, and the negative button is hidden, so
     * only the "提交" button hands the text to the callback, which must dismiss the dialog itself.
     * The title row is GONE when title is empty.
     */
    public void showEdittextCustomDialog2 (String title, String message, String hint, String tag, Context context, final DialogCallBack callback, final DialogCallBack callback1) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(false);
        final AlertDialog dialog = builder.create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_edittext1);
        et_reason = (EditText) window.findViewById(R.id.et_reason);
        tv_title = (TextView) window.findViewById(R.id.title);
        tv_tag = (TextView) window.findViewById(R.id.tv_tag);
        cygj = (TextView) window.findViewById(R.id.cygj);
        cygj.setVisibility(View.VISIBLE);
        cygj.setText("常用语");
        cygj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback1.callBack("", dialog);
            }
        });
        TextView num = (TextView) window.findViewById(R.id.bznum);
        et_reason.setHint(hint);
        if (!TextUtils.isEmpty(title)) {
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(title);
        } else {
            tv_title.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(tag)) {
            tv_tag.setVisibility(View.VISIBLE);
            tv_tag.setText(tag);
        } else {
            tv_tag.setVisibility(View.GONE);
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_transparent));
        Button negativeButton = (Button) window.findViewById(R.id.negativeButton);
        Button positiveButton = (Button) window.findViewById(R.id.positiveButton);
        negativeButton.setVisibility(View.GONE);
        positiveButton.setText("提交");
        et_reason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    num.setText(s.length() + "/60");
                } else {
                    num.setText("0/60");
                }

            }
        });
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.callBack(et_reason.getText().toString().trim(), dialog);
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
     * Uses the dialog_edittext3 layout, with person and time rows that show "暂无" when sjr or sj is
     * empty. The cygj view and the 60-character counter work as in showEdittextCustomDialog2, but
     * this dialog stays cancelable.
     */
    public void showEdittextCustomDialog3 (String title, String sjr, String sj, String hint, Context context, final DialogCallBack callback, final DialogCallBack callback1) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(true);
        final AlertDialog dialog = builder.create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_edittext3);
        et_reason = (EditText) window.findViewById(R.id.et_reason);
        tv_title = (TextView) window.findViewById(R.id.title);
        TextView person = (TextView) window.findViewById(R.id.person);
        TextView time = (TextView) window.findViewById(R.id.time);
        if (!TextUtils.isEmpty(sjr)) {
            person.setText(sjr);
        } else {
            person.setText("暂无");
        }
        if (!TextUtils.isEmpty(sj)) {
            time.setText(sj);
        } else {
            time.setText("暂无");
        }
        cygj = (TextView) window.findViewById(R.id.cygj);
        cygj.setVisibility(View.VISIBLE);
        cygj.setText("常用语");
        cygj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback1.callBack("", dialog);
            }
        });
        TextView num = (TextView) window.findViewById(R.id.bznum);
        et_reason.setHint(hint);
        if (!TextUtils.isEmpty(title)) {
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(title);
        } else {
            tv_title.setVisibility(View.GONE);
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_transparent));
        Button negativeButton = (Button) window.findViewById(R.id.negativeButton);
        Button positiveButton = (Button) window.findViewById(R.id.positiveButton);

        et_reason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    num.setText(s.length() + "/60");
                } else {
                    num.setText("0/60");
                }

            }
        });
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.callBack(et_reason.getText().toString().trim(), dialog);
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
     * 显示提示对话框，可选是否显示取消按钮
     */
    public void showCustomDialog(boolean isCancle, Context context, String message, DialogCallBack callBack) {
        // A plain message dialog. When isCancle is false the negative button is hidden. The
        // positive button dismisses first and then calls the callback with "" and a null dialog,
        // so callbacks passed here must not use the dialog argument.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(true);
        final AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_picture);
        window.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_transparent));
        TextView messageT = (TextView) window.findViewById(R.id.message1);
        Button negativeButton = (Button) window.findViewById(R.id.negativeButton);
        Button positiveButton = (Button) window.findViewById(R.id.positiveButton);

        messageT.setText(message);

        if (isCancle) {
            negativeButton.setVisibility(View.VISIBLE);
        } else {
            negativeButton.setVisibility(View.GONE);
        }

        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                callBack.callBack("", null);
            }
        });
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    public void hideDialog() {
        // Covers mDialog, mNewDialog and mDialog1, and only when they are showing.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        if (mNewDialog != null && mNewDialog.isShowing()) {
            mNewDialog.dismiss();
        }
        if (mDialog1 != null && mDialog1.isShowing()) {
            mDialog1.dismiss();
        }
    }

    // 延迟显示输入法
    protected void showInputMethodDelayed(final View v) {
        // Focus is requested right away, but showSoftInput runs 50 ms later, after the focus
        // change has been applied; showSoftInput is ignored for a view that does not have focus
        // yet.
        v.requestFocus();
        v.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) mContext
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(v, 0);
            }
        }, 50);
    }

    // 关闭输入法
    protected void dismissInputMethod() {
        // HIDE_NOT_ALWAYS leaves the keyboard open when it was shown explicitly with SHOW_FORCED.
        // Nothing happens when no view has focus.
        InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (getCurrentFocus() != null && im.isActive()) {
            im.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Receives only touches that no view consumed, hides the keyboard for the focused view, and
     * returns false so the event is still treated as unhandled.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getWindow().getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getWindow().getCurrentFocus().getWindowToken(), 0);
        }
        return false;
    }

    /**
     * BGADragDismissDelegate callback. It always hides badgeTextView's badge and ignores which
     * badgeable was passed in.
     */
    @Override
    public void onDismiss(BGABadgeable badgeable) {
        badgeTextView.hiddenBadge();
    }


    /**
     * Same as showCustomDialog(boolean, ...) with the negative button left as the layout defines
     * it. The callback again receives a null dialog.
     */
    public void showCustomDialog(Context context, String message, DialogCallBack callBack) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(true);
        final AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_picture);
        window.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_transparent));
        TextView messageT = (TextView) window.findViewById(R.id.message1);
        Button negativeButton = (Button) window.findViewById(R.id.negativeButton);
        Button positiveButton = (Button) window.findViewById(R.id.positiveButton);

        messageT.setText(message);

        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                callBack.callBack("", null);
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
     * Uses the dialog_edittext layout with its own title and texts, and stores the EditText in the
     * shared et_reason field. Confirm passes the trimmed text and the dialog without dismissing;
     * cancel dismisses.
     */
    public void showEdittextCustomDialog(Context context, final DialogCallBack callback) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(true);
        final AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_edittext);
        et_reason = (EditText) window.findViewById(R.id.et_reason);
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_transparent));
        Button negativeButton = (Button) window.findViewById(R.id.negativeButton);
        Button positiveButton = (Button) window.findViewById(R.id.positiveButton);
        et_reason.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.callBack(et_reason.getText().toString().trim(), dialog);
            }
        });
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    public void AlertToastView(int iconres, String msg) {
        // Returns before building anything if called before onCreate has set mContext.
        if (mContext == null) {
            return;
        }
        Toast toast = new Toast(mContext);
        View view = View.inflate(mContext, R.layout.toast1, null);
        // An icon id of 0 keeps the layout's own image, and empty text keeps the layout's own tips
        // text.
        if (iconres != 0) {
            ImageView imageView = (ImageView) view.findViewById(R.id.image);
            imageView.setImageResource(iconres);
        }
        if (!TextUtils.isEmpty(msg)) {
            TextView tips = (TextView) view.findViewById(R.id.tips);
            tips.setText(msg);
        }
        toast.setView(view);
        // FILL gravity stretches the toast view over the whole screen.
        toast.setGravity(Gravity.FILL, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        // Reflection reaches Toast's private mTN object and its window LayoutParams to swap the
        // show/hide animation. Where those fields do not exist, the exception is logged and the
        // toast shows with the default animation.
        try {
            Field mTN;
            mTN = toast.getClass().getDeclaredField("mTN");
            mTN.setAccessible(true);
            //拿到mTN对象
            Object mTNObj = mTN.get(toast);
            //拿到TN中的wdparams对象
            Field params = mTNObj.getClass().getDeclaredField("mParams");
            params.setAccessible(true);
            WindowManager.LayoutParams o = (WindowManager.LayoutParams) params.get(mTNObj);
            //对类型及动画modify
            o.windowAnimations = R.anim.no_anim;
            //这里也可以拿到LayoutParams 可以对其他属性进行修改
        } catch (Exception e) {
            e.printStackTrace();
        }

        viewToast = toast;
        toast.show();

    }


    //***********************************隐藏键盘*******************************************************
    public void hideKeySoftWindow() {
        // Same keyboard hide as onTouchEvent, using flags 0, for screens that call it directly.
        if (getWindow().getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getWindow().getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * LoginActivity is skipped, as it is in appStatusChange. When ProjectApp reports the whole app
     * in the background, the "ishide" flag is written so that the next onResume of any
     * BaseActivity reports the return. Only the status string is set here; nothing is sent to the
     * server in this method.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (getClass() != null) {
            if ("LoginActivity".equals(getClass().getSimpleName())) {
                return;
            }
        }
        if (((ProjectApp) getApplication()).isBackground()) {
            // app 进入后台
            PreferenceUtils.writeBoolConfig("ishide", true, mContext);
            app_status = "did_enter_back";
        }
    }

    /**
     * 输入框禁用空格键
     */
    public static void setEditTextInhibitInputSpace(EditText editText) {
        // Rejects input only when the inserted text is exactly one space, as when the space key is
        // typed, by returning "" in its place. Pasting "a b" keeps its space because the source is
        // not " ". Returning null accepts the input. setFilters replaces every filter already on
        // the field, including a length limit.
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end,
                                       Spanned dest, int dstart, int dend) {
                if (source.equals(" ")) {
                    return "";
                } else {
                    return null;
                }
            }
        };
        editText.setFilters(new InputFilter[]{filter});
    }

    /**
     * Below API 33 it needs CAMERA and READ_EXTERNAL_STORAGE; from 33 on it needs CAMERA and
     * READ_MEDIA_IMAGES. If both are granted it opens the picker popup. Otherwise it requests them
     * with tRequestCode, and only the pre-33 branch shows the TsOperate explanation. The popup
     * does not open after a grant unless the subclass calls this method again from
     * onRequestPermissionsResult.
     */
    public void showSkCommonP(int tPhotoRequestCode, int pPhotoRequestCode,
                              String maoKey, int maxSelectCount, int tRequestCode) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                showSkImageWindow(tPhotoRequestCode, pPhotoRequestCode, maoKey, maxSelectCount);
            } else {
                TsOperate("获取照片、音频等文件信息", "获取文件信息，方便员工上传图片信息到系统");
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE}, tRequestCode);
            }
        } else {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES)
                    == PackageManager.PERMISSION_GRANTED) {
                showSkImageWindow(tPhotoRequestCode, pPhotoRequestCode, maoKey, maxSelectCount);
            } else {
                ActivityCompat.requestPermissions(BaseActivity.this, new String[]{Manifest.permission.CAMERA,
                        Manifest.permission.READ_MEDIA_IMAGES}, tRequestCode);
            }
        }
    }

    /**
     * Full-screen popup with a camera row, a gallery row and a cancel row. The popup's transparent
     * background lets the blank area act as a tap-to-close surface.
     */
    public void showSkImageWindow(int tPhotoRequestCode, int pPhotoRequestCode, String maoKey, int maxSelectCount) {
        View view = View.inflate(this, R.layout.popwin_avatar, null);
        TextView tv1 = (TextView) view.findViewById(R.id.camera);
        tv1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The photo goes to the app's external Pictures directory under a
                // millisecond-timestamp name. If that directory can neither be found nor created,
                // the tap does nothing and the popup stays open.
                if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {// 判断SDcard是否存在
                    String baseCache = getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath();
                    File file = new File(baseCache);
                    if (!file.exists() && !file.mkdirs()) {
                        return;
                    }
                    camerePath = baseCache + File.separator + System.currentTimeMillis() + ".jpg";
                    File f = new File(camerePath);
                    // The FileProvider authority is the package name plus ".fileprovider", which
                    // has to match the provider declared for the app. The read and write grant
                    // flags give the camera app temporary access to that one URI.
                    Uri imageUri = FileProvider.getUriForFile(
                            mContext,
                            getPackageName() + ".fileprovider", f);
                    Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                    //添加这一句表示对目标文件读写的权限
                    openCameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    //添加这一句表示对目标应用临时授权该Uri所代表的文件
                    openCameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    //设置视频质量
                    openCameraIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                    startActivityForResult(openCameraIntent, tPhotoRequestCode);
                } else {
                    AlertToast("SD卡不可用");
                }

                if (popWindow3 != null) {
                    if (popWindow3.isShowing()) {
                        popWindow3.dismiss();
                    }
                }
            }
        });

        TextView tv2 = (TextView) view.findViewById(R.id.gallery);
        tv2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Opens SelectPhotoActivity2 with the selection limit. The "index" extra is added
                // only when maoKey is non-empty.
                Intent intent = new Intent(mContext, com.melmerio.agent.activity.SelectPhotoActivity2.class);
                if (!TextUtils.isEmpty(maoKey)) {
                    intent.putExtra("index", maoKey);
                }
                intent.putExtra("max_select_count", maxSelectCount);
                startActivityForResult(intent, pPhotoRequestCode);
                if (popWindow3 != null) {
                    if (popWindow3.isShowing()) {
                        popWindow3.dismiss();
                    }
                }
            }
        });

        TextView tv3 = (TextView) view.findViewById(R.id.cancle);
        tv3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (popWindow3 != null) {
                    if (popWindow3.isShowing()) {
                        popWindow3.dismiss();
                    }
                }
            }
        });

        View viewBank = view.findViewById(R.id.view_blank);
        viewBank.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (popWindow3 != null) {
                    if (popWindow3.isShowing()) {
                        popWindow3.dismiss();
                    }
                }
            }
        });

        popWindow3 = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popWindow3.setBackgroundDrawable(new ColorDrawable(0));
        popWindow3.setFocusable(true);
        popWindow3.setAnimationStyle(R.style.AnimationPop);
        // With clipping off, the popup may extend past the screen edges, for example under the
        // navigation bar.
        popWindow3.setClippingEnabled(false);
        popWindow3.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Same permission logic as showSkCommonP, but it leads to showImageWindow, which has no
     * "index" extra and uses SelectPhotoActivity.
     */
    public void showTpCommonP(int tPhotoRequestCode, int pPhotoRequestCode,
                              int maxSelectCount, int tRequestCode) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                showImageWindow(tPhotoRequestCode, pPhotoRequestCode, maxSelectCount);
            } else {
                TsOperate("获取照片、音频等文件信息", "获取文件信息，方便员工上传图片信息到系统");
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE}, tRequestCode);
            }
        } else {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES)
                    == PackageManager.PERMISSION_GRANTED) {
                showImageWindow(tPhotoRequestCode, pPhotoRequestCode, maxSelectCount);
            } else {
                ActivityCompat.requestPermissions(BaseActivity.this, new String[]{Manifest.permission.CAMERA,
                        Manifest.permission.READ_MEDIA_IMAGES}, tRequestCode);
            }
        }
    }

    /**
     * Same camera flow as showSkImageWindow, writing to camerePath with tPhotoRequestCode. The
     * gallery row opens SelectPhotoActivity with only the selection limit, and clipping stays at
     * the default.
     */
    public void showImageWindow(int tPhotoRequestCode, int pPhotoRequestCode, int maxSelectCount) {
        View view = View.inflate(this, R.layout.popwin_avatar, null);
        TextView tv1 = (TextView) view.findViewById(R.id.camera);
        tv1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {// 判断SDcard是否存在
                    String baseCache = getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath();
                    File file = new File(baseCache);
                    if (!file.exists() && !file.mkdirs()) {
                        return;
                    }
                    camerePath = baseCache + File.separator + System.currentTimeMillis() + ".jpg";
                    File f = new File(camerePath);
                    Uri imageUri = FileProvider.getUriForFile(
                            mContext,
                            getPackageName() + ".fileprovider", f);
                    Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                    //添加这一句表示对目标文件读写的权限
                    openCameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    //添加这一句表示对目标应用临时授权该Uri所代表的文件
                    openCameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    //设置视频质量
                    openCameraIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                    startActivityForResult(openCameraIntent, tPhotoRequestCode);
                } else {
                    AlertToast("SD卡不可用");
                }

                if (popWindow2 != null) {
                    if (popWindow2.isShowing()) {
                        popWindow2.dismiss();
                    }
                }
            }
        });

        TextView tv2 = (TextView) view.findViewById(R.id.gallery);
        tv2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, com.melmerio.agent.activity.SelectPhotoActivity.class);
                intent.putExtra("max_select_count", maxSelectCount);
                startActivityForResult(intent, pPhotoRequestCode);
                if (popWindow2 != null) {
                    if (popWindow2.isShowing()) {
                        popWindow2.dismiss();
                    }
                }
            }
        });

        TextView tv3 = (TextView) view.findViewById(R.id.cancle);
        tv3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (popWindow2 != null) {
                    if (popWindow2.isShowing()) {
                        popWindow2.dismiss();
                    }
                }
            }
        });

        View viewBank = view.findViewById(R.id.view_blank);
        viewBank.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (popWindow2 != null) {
                    if (popWindow2.isShowing()) {
                        popWindow2.dismiss();
                    }
                }
            }
        });

        popWindow2 = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popWindow2.setBackgroundDrawable(new ColorDrawable(0));
        popWindow2.setFocusable(true);
        popWindow2.setAnimationStyle(R.style.AnimationPop);
        popWindow2.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Needs only the read permission for the API level. When that is granted it opens
     * SelectPhotoActivity2 directly, with no popup. When it is missing it requests it with
     * pRequestCode, and only the pre-33 branch shows the explanation banner.
     */
    public void showCommonPsk(int pPhotoRequestCode, int maxSelectCount, String maoKey, int pRequestCode) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                TsOperate("获取照片、音频等文件信息", "获取文件信息，方便员工上传实勘图片到系统");
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, pRequestCode);
            } else {
                Intent intent = new Intent(mContext, com.melmerio.agent.activity.SelectPhotoActivity2.class);
                if (!TextUtils.isEmpty(maoKey)) {
                    intent.putExtra("index", maoKey);
                }
                intent.putExtra("max_select_count", maxSelectCount);
                startActivityForResult(intent, pPhotoRequestCode);
            }
        } else {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.READ_MEDIA_IMAGES}, pRequestCode);
            } else {
                Intent intent = new Intent(mContext, com.melmerio.agent.activity.SelectPhotoActivity2.class);
                if (!TextUtils.isEmpty(maoKey)) {
                    intent.putExtra("index", maoKey);
                }
                intent.putExtra("max_select_count", maxSelectCount);
                startActivityForResult(intent, pPhotoRequestCode);
            }
        }
    }

    /**
     * Needs only the read permission. When granted it opens the showCommonUpload popup; otherwise
     * it requests the permission with pRequestCode and shows no banner.
     */
    public void showCommonP(int pPhotoRequestCode, final int cPhotoRequestCode,
                            final int maxSelectCount, int pRequestCode) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) !=
                    PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, pRequestCode);
            } else {
                showCommonUpload(pPhotoRequestCode, cPhotoRequestCode, maxSelectCount);
            }
        } else {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) !=
                    PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.READ_MEDIA_IMAGES}, pRequestCode);
            } else {
                showCommonUpload(pPhotoRequestCode, cPhotoRequestCode, maxSelectCount);
            }
        }
    }

    /**
     * Like showCommonP, but it opens showCommonUpload1, which adds a camera row, and shows the
     * explanation banner in both API branches.
     */
    public void showCommonP1(int pPhotoRequestCode, final int kPhotoRequestCode,
                             final int cPhotoRequestCode, final int maxSelectCount, int pRequestCode) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) !=
                    PackageManager.PERMISSION_GRANTED) {
                TsOperate("获取照片、音频等文件信息", "获取文件信息，方便员工上传信息到系统");
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, pRequestCode);
            } else {
                showCommonUpload1(pPhotoRequestCode, kPhotoRequestCode, cPhotoRequestCode, maxSelectCount);
            }
        } else {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) !=
                    PackageManager.PERMISSION_GRANTED) {
                TsOperate("获取照片、音频等文件信息", "获取文件信息，方便员工上传信息到系统");
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.READ_MEDIA_IMAGES}, pRequestCode);
            } else {
                showCommonUpload1(pPhotoRequestCode, kPhotoRequestCode, cPhotoRequestCode, maxSelectCount);
            }
        }
    }

    public void showImageWindow1(final int kRequestCode, int tPhotoRequestCode, int cRequestCode,
                                 int pPhotoRequestCode, int maxSelectCount) {
        // The popup and its listeners are built only on the first call, so the request codes and
        // the limit captured then are used for every later showing, even if later calls pass
        // different values.
        if (popWindowc == null) {
            View view = View.inflate(this, R.layout.popwin_avatar, null);
            TextView tv1 = (TextView) view.findViewById(R.id.camera);
            tv1.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // kRequestCode becomes showCc's camera result code and cRequestCode its
                    // permission request code.
                    showCc(kRequestCode, cRequestCode);
                    if (popWindowc != null) {
                        if (popWindowc.isShowing()) {
                            popWindowc.dismiss();
                        }
                    }
                }
            });

            TextView tv2 = (TextView) view.findViewById(R.id.gallery);
            tv2.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The argument order shifts here: tPhotoRequestCode becomes showPt's result
                    // code and pPhotoRequestCode its permission request code.
                    showPt(tPhotoRequestCode, pPhotoRequestCode, maxSelectCount);
                    if (popWindowc != null) {
                        if (popWindowc.isShowing()) {
                            popWindowc.dismiss();
                        }
                    }
                }
            });

            TextView tv3 = (TextView) view.findViewById(R.id.cancle);
            tv3.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (popWindowc != null) {
                        if (popWindowc.isShowing()) {
                            popWindowc.dismiss();
                        }
                    }
                }
            });

            View viewBank = view.findViewById(R.id.view_blank);
            viewBank.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (popWindowc != null) {
                        if (popWindowc.isShowing()) {
                            popWindowc.dismiss();
                        }
                    }
                }
            });

            popWindowc = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            popWindowc.setBackgroundDrawable(new ColorDrawable(0));
            popWindowc.setFocusable(true);
            popWindowc.setAnimationStyle(R.style.AnimationPop);
        }
        popWindowc.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * If the read permission is missing, it requests it with pRequestCode and shows the banner
     * after the request. Otherwise it opens SelectPhotoActivity with pPhotoRequestCode as the
     * result code.
     */
    public void showPt(int pPhotoRequestCode, int pRequestCode, int maxSelectCount) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) !=
                    PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, pRequestCode);
                TsOperate("获取照片，视频，音频文件信息", "获取照片信息，方便员工上传照片到系统提交跟进");
            } else {
                Intent intent = new Intent(mContext, com.melmerio.agent.activity.SelectPhotoActivity.class);
                intent.putExtra("max_select_count", maxSelectCount);
                startActivityForResult(intent, pPhotoRequestCode);
            }
        } else {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) !=
                    PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.READ_MEDIA_IMAGES}, pRequestCode);
                TsOperate("获取照片，视频，音频文件信息", "获取照片信息，方便员工上传照片到系统提交跟进");
            } else {
                Intent intent = new Intent(mContext, com.melmerio.agent.activity.SelectPhotoActivity.class);
                intent.putExtra("max_select_count", maxSelectCount);
                startActivityForResult(intent, pPhotoRequestCode);
            }
        }
    }

    /**
     * kRequestCode is the camera result code and kRequestCode1 the permission request code. Unlike
     * the popup camera options, this writes to CommonParameter.BASE_IMAGE_CACHE.
     */
    public void showCc(int kRequestCode, int kRequestCode1) {
        // On any missing permission it requests CAMERA plus the API-specific read permission with
        // kRequestCode1, shows the banner and stops, so the camera does not open after a grant
        // unless the caller calls this again.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, kRequestCode1);
                TsOperate("获取相机、照片文件等权限", "获取相机、照片信息，方便员工上传照片到系统");
                return;
            } else {
                if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {// 判断SDcard是否存在
                    AlertToast("SD卡不可用");
                    return;
                }
                // No separator is added before the file name, so BASE_IMAGE_CACHE has to end with
                // one; the result is that directory followed by "<millis>.jpg". If the directory
                // can neither be found nor created, no camera is launched and no message is shown.
                File file = new File(CommonParameter.BASE_IMAGE_CACHE);
                if (file.exists() || file.mkdirs()) {
                    camerePath1 = CommonParameter.BASE_IMAGE_CACHE + System.currentTimeMillis() + ".jpg";
                    Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(
                            mContext, getPackageName() + ".fileprovider", new File(camerePath1)));
                    //添加这一句表示对目标文件读写的权限
                    openCameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    //添加这一句表示对目标应用临时授权该Uri所代表的文件
                    openCameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    //设置视频质量
                    openCameraIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                    startActivityForResult(openCameraIntent, kRequestCode);
                }
            }
        } else {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES}, kRequestCode1);
                TsOperate("获取相机、照片文件等权限", "获取相机、照片信息，方便员工上传照片到系统");
                return;
            } else {
                if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {// 判断SDcard是否存在
                    AlertToast("SD卡不可用");
                    return;
                }
                File file = new File(CommonParameter.BASE_IMAGE_CACHE);
                if (file.exists() || file.mkdirs()) {
                    camerePath1 = CommonParameter.BASE_IMAGE_CACHE + System.currentTimeMillis() + ".jpg";
                    Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(
                            mContext, getPackageName() + ".fileprovider", new File(camerePath1)));
                    //添加这一句表示对目标文件读写的权限
                    openCameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    //添加这一句表示对目标应用临时授权该Uri所代表的文件
                    openCameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    //设置视频质量
                    openCameraIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                    startActivityForResult(openCameraIntent, kRequestCode);
                }
            }
        }
    }

    /**
     * The banner shown by TsOperate. It is kept so the next TsOperate or dissmissTssWindow can
     * close it.
     */
    private PopupWindow popWindowTs;

    /**
     * Dismisses the banner and clears the reference, but only while it is showing. A banner the
     * user has already dismissed stays referenced until the next TsOperate replaces it.
     */
    public void dissmissTssWindow() {
        if (popWindowTs != null) {
            if (popWindowTs.isShowing()) {
                popWindowTs.dismiss();
                popWindowTs = null;
            }
        }
    }

    /**
     * Shows a top-aligned explanation banner next to the system permission dialog. Any earlier
     * banner is closed first, so only one is on screen. A focusable popup with a background
     * drawable closes on an outside touch or Back; otherwise it stays until dissmissTssWindow.
     */
    public void TsOperate(String tips1, String tips2) {
        dissmissTssWindow();
        View view = View.inflate(this, R.layout.pop_tishi, null);
        TextView textView1 = (TextView) view.findViewById(R.id.txt1);
        TextView textView2 = (TextView) view.findViewById(R.id.txt2);
        textView1.setText(tips1);
        textView2.setText(tips2);
        popWindowTs = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popWindowTs.setAnimationStyle(R.style.AnimationPopTop);
        popWindowTs.setBackgroundDrawable(new BitmapDrawable());
        popWindowTs.setFocusable(true);
        popWindowTs.showAtLocation(getWindow().getDecorView(), Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    PopupWindow popWindow21;

    /**
     * fPhotoRequestCode is the file-picker result code, pPhotoRequestCode the gallery result code
     * and fRequestCode the camera result code. A popup that is still open is dismissed before the
     * new one is built.
     */
    public void showCommonUpload1(int fPhotoRequestCode, final int pPhotoRequestCode, final int fRequestCode, final int maxSelectCount) {
        if (popWindow21 != null) {
            if (popWindow21.isShowing()) {
                popWindow21.dismiss();
            }
        }
        View view = View.inflate(this, R.layout.popwin_avatar, null);

        TextView tvpz = (TextView) view.findViewById(R.id.paizhao);
        View v1 = view.findViewById(R.id.v1);
        v1.setVisibility(View.VISIBLE);
        tvpz.setVisibility(View.VISIBLE);
        tvpz.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // 300 is the permission request code that showCc uses if the camera or read
                // permission is missing.
                showCc(fRequestCode, 300);
                if (popWindow21 != null) {
                    if (popWindow21.isShowing()) {
                        popWindow21.dismiss();
                    }
                }
            }
        });

        TextView tv1 = (TextView) view.findViewById(R.id.camera);
        tv1.setText("上传文件");
        tv1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // ACTION_OPEN_DOCUMENT for any MIME type is tried first. When nothing resolves it,
                // API 30+ falls back to a GET_CONTENT chooser only if all-files access has been
                // granted, and otherwise opens that permission's settings with request code 1000.
                Intent getIntent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                getIntent.addCategory(Intent.CATEGORY_OPENABLE);
                getIntent.setType("*/*");
                if (isFilePickerAvaiable(getIntent)) {
                    startActivityForResult(getIntent, fPhotoRequestCode);
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        if (Environment.isExternalStorageManager()) {
                            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                            i.addCategory(Intent.CATEGORY_OPENABLE);
                            startActivityForResult(Intent.createChooser(i, "Select a File to Upload"), fPhotoRequestCode);
                        } else {
                            try {
                                // 申请 Android11 的所有文件权限
                                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                                intent.addCategory(Intent.CATEGORY_DEFAULT);
                                intent.setData(Uri.parse(String.format("package:%s", getApplicationContext().getPackageName())));
                                // If the app-specific settings screen is not available,
                                // startActivityForResult throws, and the catch opens the general
                                // all-files-access list with the same request code.
                                startActivityForResult(intent, 1000);
                            } catch (Exception e) {
                                // 仅跳转到设置页面 需要手动设置
                                Intent intent = new Intent();
                                intent.setAction(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                                startActivityForResult(intent, 1000);
                            }
                        }
                    } else {
                        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                        i.addCategory(Intent.CATEGORY_OPENABLE);
                        startActivityForResult(Intent.createChooser(i, "Select a File to Upload"), fPhotoRequestCode);
                    }
                }
                if (popWindow21 != null) {
                    if (popWindow21.isShowing()) {
                        popWindow21.dismiss();
                    }
                }
            }
        });

        TextView tv2 = (TextView) view.findViewById(R.id.gallery);
        tv2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, com.melmerio.agent.activity.SelectPhotoActivity.class);
                intent.putExtra("max_select_count", maxSelectCount);
                startActivityForResult(intent, pPhotoRequestCode);
                if (popWindow21 != null) {
                    if (popWindow21.isShowing()) {
                        popWindow21.dismiss();
                    }
                }
            }
        });

        TextView tv3 = (TextView) view.findViewById(R.id.cancle);
        tv3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (popWindow21 != null) {
                    if (popWindow21.isShowing()) {
                        popWindow21.dismiss();
                    }
                }
            }
        });

        View viewBank = view.findViewById(R.id.view_blank);
        viewBank.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (popWindow21 != null) {
                    if (popWindow21.isShowing()) {
                        popWindow21.dismiss();
                    }
                }
            }
        });

        popWindow21 = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popWindow21.setBackgroundDrawable(new ColorDrawable(0));
        popWindow21.setFocusable(true);
        popWindow21.setAnimationStyle(R.style.AnimationPop);
        popWindow21.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Returns false when no installed activity resolves the intent, so callers can pick another
     * way to choose a file before startActivityForResult throws.
     */
    public boolean isFilePickerAvaiable(Intent intent) {
        // Check if there is an app who can handle file selection intent
        PackageManager packageManager = getPackageManager();
        return packageManager.resolveActivity(intent, 0) != null;
    }

    PopupWindow popWindow1;

    /**
     * Same popup as showCommonUpload1 without the camera row. Here the file row always uses a
     * GET_CONTENT chooser for any MIME type. On API 30+ that needs all-files access; without it,
     * the settings screen opens with request code 1000 and no chooser is shown.
     */
    public void showCommonUpload(int fPhotoRequestCode, final int pPhotoRequestCode, final int maxSelectCount) {
        if (popWindow1 != null) {
            if (popWindow1.isShowing()) {
                popWindow1.dismiss();
            }
        }
        View view = View.inflate(this, R.layout.popwin_avatar, null);
        TextView tv1 = (TextView) view.findViewById(R.id.camera);
        tv1.setText("上传文件");
        tv1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    if (Environment.isExternalStorageManager()) {
                        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                        i.setType("*/*");
                        i.addCategory(Intent.CATEGORY_OPENABLE);
                        startActivityForResult(Intent.createChooser(i, "Select a File to Upload"), fPhotoRequestCode);
                    } else {
                        try {
                            // 申请 Android11 的所有文件权限
                            Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                            intent.addCategory(Intent.CATEGORY_DEFAULT);
                            intent.setData(Uri.parse(String.format("package:%s", getApplicationContext().getPackageName())));
                            startActivityForResult(intent, 1000);
                        } catch (Exception e) {
                            // 仅跳转到设置页面 需要手动设置
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                            startActivityForResult(intent, 1000);
                        }
                    }
                } else {
                    Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                    i.setType("*/*");
                    i.addCategory(Intent.CATEGORY_OPENABLE);
                    startActivityForResult(Intent.createChooser(i, "Select a File to Upload"), fPhotoRequestCode);
                }
                if (popWindow1 != null) {
                    if (popWindow1.isShowing()) {
                        popWindow1.dismiss();
                    }
                }
            }
        });

        TextView tv2 = (TextView) view.findViewById(R.id.gallery);
        tv2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, com.melmerio.agent.activity.SelectPhotoActivity.class);
                intent.putExtra("max_select_count", maxSelectCount);
                startActivityForResult(intent, pPhotoRequestCode);
                if (popWindow1 != null) {
                    if (popWindow1.isShowing()) {
                        popWindow1.dismiss();
                    }
                }
            }
        });

        TextView tv3 = (TextView) view.findViewById(R.id.cancle);
        tv3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (popWindow1 != null) {
                    if (popWindow1.isShowing()) {
                        popWindow1.dismiss();
                    }
                }
            }
        });

        View viewBank = view.findViewById(R.id.view_blank);
        viewBank.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (popWindow1 != null) {
                    if (popWindow1.isShowing()) {
                        popWindow1.dismiss();
                    }
                }
            }
        });

        popWindow1 = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popWindow1.setBackgroundDrawable(new ColorDrawable(0));
        popWindow1.setFocusable(true);
        popWindow1.setAnimationStyle(R.style.AnimationPop);
        popWindow1.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }


    /**
     * True for null, finishing or destroyed activities, so async callbacks can check it before
     * touching UI or showing dialogs.
     */
    public static boolean isDestroy(Activity activity) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return true;
        } else {
            return false;
        }
    }

    public void showFj(String url) {
        // The URL is stored before any permission check, so a later grant handler can retry with
        // downloadfj.
        downloadfj = url;
        // Permission requests here use code 2000. Below API 33 on API 30+, and on every API 33+
        // device, all-files access is needed too; without it requestPermission1 opens settings
        // with code 3000 and nothing is downloaded.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) !=
                    PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 2000);
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    if (Environment.isExternalStorageManager()) {
                        downLoadFj(url);
                    } else {
                        requestPermission1();
                    }
                } else {
                    downLoadFj(url);
                }
            }
        } else {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) !=
                    PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_VIDEO) !=
                    PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO}, 2000);
            } else {
                if (Environment.isExternalStorageManager()) {
                    downLoadFj(url);
                } else {
                    requestPermission1();
                }
            }
        }
    }

    //downloadUrl 是下载链接
    public void downLoadFj(final String downloadUrl) {
        // Downloads into CommonParameter.BASE_DOWNLOAD_CACHE. mkdir creates only the last path
        // level, so its parent has to exist already. The file name is the URL's last segment, any
        // existing file with that name is deleted first, and the request sends
        // CommonParameter.SP_KEY_FANGDAOLIAN as the Referer header.
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            Toast.makeText(this, "SD卡不可用", Toast.LENGTH_LONG).show();
            return;
        }

        if (TextUtils.isEmpty(downloadUrl)) {
            Toast.makeText(this, "下载链接为空", Toast.LENGTH_LONG).show();
            return;
        }
        String baseCacheDir = CommonParameter.BASE_DOWNLOAD_CACHE;
        File baseCacheFile = new File(baseCacheDir);
        if (!baseCacheFile.exists() || !baseCacheFile.isDirectory()) {
            if (!baseCacheFile.mkdir()) {
                Toast.makeText(this, "创建下载失败", Toast.LENGTH_LONG).show();
                return;
            }
        }

        String url = downloadUrl;
        String filename = getNameFromUrlc(downloadUrl);
        // Plain concatenation, so the base directory string has to end with a separator.
        String completeName = baseCacheDir + filename;

        File file1 = new File(completeName);
        if (file1.exists()) {
            file1.delete();
        }
        LogUtil.i("applog", "fj_url=" + url);
        LogUtil.i("applog", "filename=" + filename);
        showProgressDialog();
        OkHttpUtils
                .get()
                .url(url)
                .addHeader("Referer", CommonParameter.SP_KEY_FANGDAOLIAN)
                .build()
                .execute(new FileCallBack(baseCacheDir, filename) {
                    int percent = 0;

                    @Override
                    public void inProgress(float progress, long total, int id) {
                        super.inProgress(progress, total, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int i) {
                        AlertToast("下载失败");
                        hideProgressDialog();
                    }

                    @Override
                    public void onResponse(File response, int id) {
                        hideProgressDialog();
                        // A media-scanner broadcast for the new file, then a centred toast that
                        // shows the user where the file was saved.
                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + response.getAbsolutePath())));
                        AlertToastCenter("文件位置：" + response.getAbsolutePath());
                        LogUtil.i("applog", "path=" + response.getAbsolutePath());
                    }
                });
    }

    /**
     * Below API 33 it checks only the read permission, with the caller's request code. From 33 on
     * it downloads at once, because the target is the app's own external Downloads directory.
     */
    public void showPc(String url, int requestCode) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) !=
                    PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, requestCode);
            } else {
                downLoadcnew(url);
            }
        } else {
            downLoadcnew(url);
        }
    }

    /**
     * Like downLoadFj, but the target is the app's external Downloads directory, created with
     * mkdirs and given a trailing separator. On success the file is handed to saveToAlbum. Error
     * toasts include the exception text.
     */
    public void downLoadcnew(final String downloadUrl) {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            Toast.makeText(this, "SD卡不可用", Toast.LENGTH_LONG).show();
            return;
        }
        if (TextUtils.isEmpty(downloadUrl)) {
            Toast.makeText(this, "下载链接为空", Toast.LENGTH_LONG).show();
            return;
        }
        String baseCacheDir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + File.separator;
        File baseCacheFile = new File(baseCacheDir);
        if (!baseCacheFile.exists() || !baseCacheFile.isDirectory()) {
            if (!baseCacheFile.mkdirs()) {
                Toast.makeText(this, "创建下载失败", Toast.LENGTH_LONG).show();
                return;
            }
        }
        String url = downloadUrl;
        LogUtil.i("applog", "viedeo=" + url);
        String filename = getNameFromUrlc(downloadUrl);
        String completeName = baseCacheDir + filename;
        File file1 = new File(completeName);
        if (file1.exists()) {
            file1.delete();
        }
        LogUtil.i("applog", "path=" + completeName);
        showProgressDialog();
        OkHttpUtils
                .get()
                .url(url)
                .addHeader("Referer", CommonParameter.SP_KEY_FANGDAOLIAN)
                .build()
                .execute(new FileCallBack(baseCacheDir, filename) {
                    int percent = 0;

                    @Override
                    public void inProgress(float progress, long total, int id) {
                        super.inProgress(progress, total, id);

                    }

                    @Override
                    public void onError(Call call, Exception e, int i) {
                        AlertToast("下载失败=" + e.toString());
                        hideProgressDialog();
                        LogUtil.i("applog", "error=" + e.toString());
                    }

                    @Override
                    public void onResponse(File response, int id) {
                        hideProgressDialog();
                        saveToAlbum(response);
                        LogUtil.i("applog", "path=" + response.getAbsolutePath());
                        AlertToast("下载成功");
                    }
                });
    }

    /**
     * Registers the file as an mp4 video in DCIM whatever its real content is. Any exception is
     * logged and reported in a toast, and the downloaded file is then left where it is.
     */
    private void saveToAlbum(File videoFile) {
        try {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Video.Media.DISPLAY_NAME, videoFile.getName());
            values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
            values.put(MediaStore.Video.Media.TITLE, videoFile.getName());
            values.put(MediaStore.Video.Media.DATE_ADDED, System.currentTimeMillis() / 1000);
            values.put(MediaStore.Video.Media.DATE_MODIFIED, System.currentTimeMillis() / 1000);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Android 10+ 使用相对路径
                values.put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM);
                // IS_PENDING = 1 keeps the new entry hidden from other apps until the copy is
                // finished and the flag is set back to 0.
                values.put(MediaStore.Video.Media.IS_PENDING, 1);

                Uri collection = MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
                Uri itemUri = getContentResolver().insert(collection, values);

                // A null URI from insert means no entry was created. The source file is then kept
                // and nothing is reported.
                if (itemUri != null) {
                    try (OutputStream outputStream = getContentResolver().openOutputStream(itemUri);
                         FileInputStream inputStream = new FileInputStream(videoFile)) {

                        // Copies in 8 KB chunks. The try-with-resources closes both streams before
                        // the pending flag is cleared.
                        byte[] buffer = new byte[8192];
                        int bytesRead;
                        while ((bytesRead = inputStream.read(buffer)) != -1) {
                            outputStream.write(buffer, 0, bytesRead);
                        }
                    }

                    values.clear();
                    values.put(MediaStore.Video.Media.IS_PENDING, 0);
                    getContentResolver().update(itemUri, values, null, null);

                    // 删除源文件
                    videoFile.delete();

                }

            } else {
                // Android 9 及以下，使用绝对路径
                values.put(MediaStore.Video.Media.DATA, videoFile.getAbsolutePath());
                // Before Android 10 the file is not copied. Its existing path is registered
                // through the DATA column and a scanner broadcast, so the video stays in the app's
                // Downloads directory.
                getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);

                // 通知媒体库刷新
                Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                mediaScanIntent.setData(Uri.fromFile(videoFile));
                sendBroadcast(mediaScanIntent);

            }
        } catch (Exception e) {
            LogUtil.e("applog", "保存到相册失败: " + e.getMessage());
            AlertToast("保存失败: " + e.getMessage());
        }
    }
    /**
     * Same download flow as downLoadcnew, but into CommonParameter.BASE_CACHE, created with mkdir
     * only. On success it sends a scanner broadcast and shows the path and a success toast, and
     * does not copy anything into MediaStore.
     */
    public void downLoadc(final String downloadUrl) {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            Toast.makeText(this, "SD卡不可用", Toast.LENGTH_LONG).show();
            return;
        }
        if (TextUtils.isEmpty(downloadUrl)) {
            Toast.makeText(this, "下载链接为空", Toast.LENGTH_LONG).show();
            return;
        }
        String baseCacheDir = CommonParameter.BASE_CACHE;
        File baseCacheFile = new File(baseCacheDir);
        if (!baseCacheFile.exists() || !baseCacheFile.isDirectory()) {
            if (!baseCacheFile.mkdir()) {
                Toast.makeText(this, "创建下载失败", Toast.LENGTH_LONG).show();
                return;
            }
        }
        String url = downloadUrl;
        LogUtil.i("applog", "viedeo=" + url);
        String filename = getNameFromUrlc(downloadUrl);
        String completeName = baseCacheDir + filename;
        File file1 = new File(completeName);
        if (file1.exists()) {
            file1.delete();
        }
        showProgressDialog();
        OkHttpUtils
                .get()
                .url(url)
                .addHeader("Referer", CommonParameter.SP_KEY_FANGDAOLIAN)
                .build()
                .execute(new FileCallBack(baseCacheDir, filename) {
                    int percent = 0;

                    @Override
                    public void inProgress(float progress, long total, int id) {
                        super.inProgress(progress, total, id);

                    }

                    @Override
                    public void onError(Call call, Exception e, int i) {
                        AlertToast("下载失败=" + e.toString());
                        hideProgressDialog();
                        LogUtil.i("applog", "error=" + e.toString());
                    }

                    @Override
                    public void onResponse(File response, int id) {
                        hideProgressDialog();
                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + response.getAbsolutePath())));
                        AlertToast("file://" + response.getAbsolutePath());
                        LogUtil.i("applog", "path=" + response.getAbsolutePath());
                        AlertToast("下载成功");
                    }
                });
    }

    // 下载时，根据url截取文件名
    private String getNameFromUrlc(String downUrl) {
        // Returns everything after the last "/", query string included, so a URL whose path ends
        // in "/files/a.pdf?v=2" gives "a.pdf?v=2". A URL with no "/" comes back whole, because
        // lastIndexOf returns -1 and -1 + 1 is 0. A URL ending in "/" gives "".
        return downUrl.substring(downUrl.lastIndexOf("/") + 1);
    }

    /**
     * Does nothing below API 30 or when all-files access is already granted. Otherwise it opens
     * the settings screen with request code 1000 so onActivityResult can tell which flow has
     * returned.
     */
    public void requestPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                try {
                    // 申请 Android11 的所有文件权限
                    Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    intent.setData(Uri.parse(String.format("package:%s", getApplicationContext().getPackageName())));
                    startActivityForResult(intent, 1000);
                } catch (Exception e) {
                    // 仅跳转到设置页面 需要手动设置
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                    startActivityForResult(intent, 1000);
                }
            }
        }
    }

    /**
     * Same as requestPermission, but with request code 3000; showFj uses this one.
     */
    public void requestPermission1() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                try {
                    // 申请 Android11 的所有文件权限
                    Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    intent.setData(Uri.parse(String.format("package:%s", getApplicationContext().getPackageName())));
                    startActivityForResult(intent, 3000);
                } catch (Exception e) {
                    // 仅跳转到设置页面 需要手动设置
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                    startActivityForResult(intent, 3000);
                }
            }
        }
    }

    /**
     * Inflated with the RecyclerView as parent so the root gets matching layout params, but not
     * attached (attachToRoot is false), so the caller decides where to place it.
     */
    public View getEmptyDataView(RecyclerView recyclerView) {
        View view = getLayoutInflater().inflate(R.layout.empty_view_layout, recyclerView, false);
        return view;
    }

    /**
     * On API 28 and below WRITE_EXTERNAL_STORAGE is requested along with READ. On API 29 to 32
     * only READ is checked. On 33+ no check is made, because the image is downloaded into the
     * app's own directory and then inserted into MediaStore.
     */
    public void showPsave(String url, int requestCode) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) !=
                    PackageManager.PERMISSION_GRANTED || (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                    && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                    PackageManager.PERMISSION_GRANTED)) {
                ActivityCompat.requestPermissions(this, Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                        ? new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}
                        : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, requestCode);
            } else {
                savePic1s(url);
            }
        } else {
            savePic1s(url);
        }
    }

    /**
     * Returns silently when storage is not mounted, the URL is empty or OkHttpUtil.checkNet
     * reports no network. Otherwise it downloads to the app's external Pictures directory under a
     * millisecond-timestamp name, then copies the file into MediaStore images. The downloaded copy
     * stays in the app directory.
     */
    public void savePic1s(String url) {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // 检查网络连接
        if (!OkHttpUtil.checkNet(mContext)) {
            return;
        }
        LogUtil.i("applog", "url=" + url);
        // 使用应用专属目录（无需任何权限）
        String picDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath();
        String picName = System.currentTimeMillis() + ".jpg";
        showProgressDialog();
        OkHttpUtils.get()
                .url(url)
                .addHeader("Referer", CommonParameter.SP_KEY_FANGDAOLIAN)
                .build()
                .execute(new FileCallBack(picDir, picName) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        hideProgressDialog();
                        AlertToast("保存失败，请稍后再试");
                    }

                    @Override
                    public void onResponse(File response, int id) {
                        hideProgressDialog();

                        // 通知系统刷新媒体库（API 29+不需要此操作）
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                    Uri.parse("file://" + response.getAbsolutePath())));
                        }

                        try {
                            // 使用 MediaStore API 保存到公共相册
                            ContentValues values = new ContentValues();
                            values.put(MediaStore.Images.Media.DISPLAY_NAME, response.getName());
                            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                            values.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000);
                            // From Android 10 the entry goes to DCIM and stays pending until the
                            // copy finishes, when IS_PENDING is set back to 0.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM);
                                values.put(MediaStore.Images.Media.IS_PENDING, 1);
                            }

                            Uri uri = getContentResolver().insert(
                                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                            // A null URI means MediaStore refused the insert, so the user is told
                            // the save failed and no copy is attempted.
                            if (uri == null) {
                                AlertToast("保存失败，请稍后再试");
                                return;
                            }
                            try (OutputStream os = getContentResolver().openOutputStream(uri);
                                 FileInputStream fis = new FileInputStream(response)) {
                                byte[] buffer = new byte[8192];
                                int len;
                                while ((len = fis.read(buffer)) != -1) {
                                    os.write(buffer, 0, len);
                                }
                            }
                            // 标记保存完成
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                values.clear();
                                values.put(MediaStore.Images.Media.IS_PENDING, 0);
                                getContentResolver().update(uri, values, null, null);
                            }
                            AlertToast("保存成功");
                        } catch (Exception e) {
                            e.printStackTrace();
                            AlertToast("保存失败，请稍后再试");
                        }
                    }
                });
    }

    /**
     * Same permission branches as showFj, but it does not store the URL, and when all-files access
     * is missing it calls requestPermission, which uses request code 1000.
     */
    public void showPpdf(String url, int requestCode) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) !=
                    PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, requestCode);
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    if (Environment.isExternalStorageManager()) {
                        savePdf1(url);
                    } else {
                        requestPermission();
                    }
                } else {
                    savePdf1(url);
                }
            }
        } else {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) !=
                    PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_VIDEO) !=
                    PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO}, requestCode);
            } else {
                if (Environment.isExternalStorageManager()) {
                    savePdf1(url);
                } else {
                    requestPermission();
                }
            }
        }
    }

    /**
     * Returns silently when storage is not mounted, the URL is empty or there is no network. It
     * saves to BASE_IMAGE_CACHE under a millisecond-timestamp ".pdf" name. No loading dialog is
     * shown; only the result toasts are.
     */
    public void savePdf1(String url) {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // 检查网络连接
        if (!OkHttpUtil.checkNet(mContext)) {
            return;
        }
        String path = CommonParameter.BASE_IMAGE_CACHE;
        String picName = System.currentTimeMillis() + ".pdf";
        OkHttpUtils
                .get()
                .url(url)
                .addHeader("Referer", CommonParameter.SP_KEY_FANGDAOLIAN)
                .build()
                .execute(new FileCallBack(path, picName) {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        AlertToast("保存失败，请稍后再试");
                    }

                    @Override
                    public void onResponse(File response, int id) {
                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + response.getAbsolutePath())));
                        AlertToast("保存成功,文件位置:file://" + response.getAbsolutePath());
                    }
                });
    }

    //***********************************保存海报功能*************************************************
    // 保存Bitmap到系统相册（兼容Android 10+）
    public void saveBitmapToGallery(Bitmap bitmap, String fileName) {
        // A null bitmap is reported and ignored. From Android 10 it saves through MediaStore
        // without asking for any permission. Before that, the bitmap is kept in cBitmap and the
        // save runs only if WRITE_EXTERNAL_STORAGE is already granted; otherwise a subclass has to
        // retry after the REQUEST_CODE_STORAGE result.
        if (bitmap == null) {
            Toast.makeText(this, "图片为空，无法保存", Toast.LENGTH_SHORT).show();
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) { // Android 10+
            saveBitmapToGalleryQ(bitmap, fileName);
        } else { // Android 9及以下
            cBitmap = bitmap;
            if (checkAndRequestStoragePermission()) {
                saveBitmapLegacy(bitmap, fileName);
            }
        }
    }

    // Android 10+ 方式（使用MediaStore）
    private void saveBitmapToGalleryQ(Bitmap bitmap, String fileName) {
        // Saved as PNG under DCIM/AgentHaibao, with the caller's fileName used as the display name
        // as given. The quality argument 100 has no effect, because PNG is lossless. The toasts go
        // through runOnUiThread, so this can also be called from a background thread.
        ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
        contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        contentValues.put(MediaStore.Images.Media.RELATIVE_PATH,
                Environment.DIRECTORY_DCIM + "/AgentHaibao");

        try {
            Uri uri = getContentResolver().insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            if (uri == null) {
                runOnUiThread(() -> Toast.makeText(this, "保存失败", Toast.LENGTH_SHORT).show());
                return;
            }
            OutputStream outputStream = getContentResolver().openOutputStream(uri);
            if (outputStream != null) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                outputStream.flush();
                outputStream.close();
                runOnUiThread(() -> {
                    Toast.makeText(this, "已保存到系统相册", Toast.LENGTH_SHORT).show();
                    // 通知系统（可选，MediaStore会自动通知）
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
            runOnUiThread(() -> Toast.makeText(this, "保存失败：" + e.getMessage(), Toast.LENGTH_SHORT).show());
        }
    }

    // 检查存储权限（Android 9及以下）
    private boolean checkAndRequestStoragePermission() {
        // Requests WRITE and READ external storage with REQUEST_CODE_STORAGE and returns false
        // when write access is missing; returns true only when it is already granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE},
                    REQUEST_CODE_STORAGE);
            return false;
        }
        return true;
    }

    // Android 9及以下保存方式（直接写文件）
    public void saveBitmapLegacy(Bitmap bitmap, String fileName) {
        // An empty name becomes "haibao_" plus the current milliseconds. ".png" is appended unless
        // the name already ends with it in any case: "Poster.PNG" is kept as it is and "poster"
        // becomes "poster.png". The file goes straight into the DCIM folder of external storage,
        // and a file with the same name there is overwritten.
        String baseName = TextUtils.isEmpty(fileName) ? "haibao_" + System.currentTimeMillis() : fileName;
        String fileNameWithSuffix = baseName.toLowerCase().endsWith(".png") ? baseName : baseName + ".png";
        String dcimPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM";
        File dcimDir = new File(dcimPath);
        // 确保目录存在
        if (!dcimDir.exists()) {
            dcimDir.mkdirs();
        }

        File file = new File(dcimDir, fileNameWithSuffix);
        try (FileOutputStream fos = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();

            // 通知系统相册刷新
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
            contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
            // The DATA column points MediaStore at the file just written, and the scanner
            // broadcast then uses the URI the insert returned.
            Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);

            runOnUiThread(() -> {
                Toast.makeText(this, "已保存到系统相册", Toast.LENGTH_SHORT).show();
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            });
        } catch (IOException e) {
            e.printStackTrace();
            runOnUiThread(() -> Toast.makeText(this, "保存失败：" + e.getMessage(), Toast.LENGTH_SHORT).show());
        }
    }
}
