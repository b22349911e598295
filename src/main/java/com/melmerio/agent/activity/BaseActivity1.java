/*
 * Base activity that other screens extend to get shared screen setup, title-bar handling, toasts,
 * dialogs, soft-keyboard control and reporting of the app moving between foreground and
 * background. onCreate locks portrait, registers with the camera manager and the application's
 * activity list, creates the CommonRequest and applies light system bars. The overridden
 * setContentView then injects the annotated views and calls init() and registerEvents(), so back,
 * title and the other injected fields are only set once a subclass has called it. onResume fetches
 * the unread-message count and passes it to setMsgNum, which draws the badge on the title bar.
 * onStop and onResume share isActive and app_status so that a status request goes out when the app
 * leaves or returns to the foreground, and onDestroy undoes the registrations and closes dialogs
 * and the keyboard.
 */
package com.melmerio.agent.activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import cn.bingoogolapple.badgeview.BGABadgeTextView;
import cn.bingoogolapple.badgeview.BGABadgeable;
import cn.bingoogolapple.badgeview.BGADragDismissDelegate;

import com.melsatra.sdkcamera.camera.InstaCameraManager;
import com.melsatra.sdkcamera.camera.callback.ICameraChangedCallback;
import com.melmerio.agent.ProjectApp;
import com.melmerio.agent.R;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.BuddleCount;
import com.melmerio.agent.http.CommonRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.MsgRequest;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.listener.DialogCallBack;
import com.melmerio.agent.listener.FragmentBackListner;
import com.melmerio.agent.utils.CustomDialog;
import com.melmerio.agent.utils.CustomDialog1;
import com.melmerio.agent.widget.CustomProgressDialog;
import com.melmerio.agent.widget.LoadingDialog;
import com.melmerio.agent.widget.NewCustomDialog;
import com.melmerio.agent.widget.SlideBackLayout;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class BaseActivity1 extends AppCompatActivity implements BGADragDismissDelegate, ICameraChangedCallback {
    private boolean mLocation = false;
    private Dialog dialog;
    /**
     * Set in onCreate from Class.toString(), so it holds the runtime subclass name prefixed with
     * "class ", e.g. "class com.melmerio.agent.activity.SomeActivity".
     */
    public String TAG;
    protected Context mContext;
    /**
     * These annotated views are filled by x.view().inject in setContentView; on a layout without a
     * view of that id the field stays null, which is why the methods below null-check title and
     * back.
     */
    @ViewInject(R.id.back)
    public ImageView back;
    @ViewInject(R.id.title)
    public TextView title;
    @ViewInject(R.id.right)
    public TextView right;
    @ViewInject(R.id.left)
    public TextView left;
    /**
     * Created once in onCreate and used by appStatusChange, so no status can be sent before
     * onCreate has run.
     */
    private CommonRequest mCommonRequest;
    /**
     * Cleared in onStop once the whole app is no longer in the foreground and set again in
     * onResume, so the foreground report goes out on the return rather than on every resume.
     */
    private Boolean isActive = true;
    /**
     * The status string that appStatusChange sends; onResume sets the foreground value and onStop
     * the background value just before each send.
     */
    private String app_status = "will_enter_fore";
    @ViewInject(R.id.message)
    public ImageView message;
    /**
     * Looked up from the title bar in setMsgNum; onDismiss relies on it having been set there
     * first.
     */
    public BGABadgeTextView badgeTextView;
    protected View view;
    public ImageView messages;
    private MsgRequest msgRequests;
    private FragmentBackListner fragmentBackListner;
    /**
     * Short and long toasts are kept so the back key can cancel them; viewToast holds the last
     * toast built by AlertToastView.
     */
    public Toast shortToast;
    public Toast longToast;
    public Toast viewToast;

    /**
     * Each field holds the most recent dialog from its showDialog variant, replacing any earlier
     * one, and hideDialog dismisses whichever of them is still showing.
     */
    protected CustomDialog mDialog;
    protected CustomDialog1 mDialog1;
    protected NewCustomDialog mNewDialog;
    private CustomProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any exception from the orientation request is swallowed, so the activity still opens in
        // its current orientation.
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
        }
        // The matching unregister is in onDestroy; the camera callback methods below are empty
        // unless a subclass overrides them.
        InstaCameraManager.getInstance().registerCameraChangedCallback(this);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        mContext = this;
        // Adds this activity to the application's activity list; onDestroy removes it again.
        ProjectApp.getApplication().addActivity(this);
        TAG = this.getClass().toString();
        if (mCommonRequest == null) {
            mCommonRequest = new CommonRequest(mContext);
        }
        // Applies the dark status-bar icons and light navigation bar to this window.
        setCommonUI(this);
    }

    /**
     * 通用UI。白底黑字
     *
     * @param activity
     */
    public static void setCommonUI(Activity activity) {
        //状态栏黑色字体图标
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            Window window = activity.getWindow();
        }

        // 使用新的 WindowInsetsController API，设置浅色导航栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Passing the same flag as both appearance and mask turns on only the
            // light-navigation-bar bit and leaves the other appearance bits unchanged; older
            // devices skip this step.
            WindowInsetsController insetsController = activity.getWindow().getInsetsController();
            if (insetsController != null) {
                insetsController.setSystemBarsAppearance(
                        WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS,
                        WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS
                );
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the message badge every time the screen comes back; screens without a
        // title_bar make no request.
        getBubbleCounts();
        // Only after onStop has marked the app as backgrounded does a resume send the foreground
        // status.
        if (!isActive) {
            isActive = true;
            app_status = "will_enter_fore";
            appStatusChange();//修改app状态
        }
    }

    /**
     * Sends app_status with ProjectApp.MEID, the first three arguments as empty strings; both
     * callbacks are empty, so the result and any failure are ignored.
     */
    private void appStatusChange() {
        mCommonRequest.putkMyAppStatus("", "", "", app_status, ProjectApp.MEID,
                BaseEntity.class, new OkHttpCallback<BaseEntity>() {

                    @Override
                    public void onFailure(Call call, IOException e) {
                    }

                    @Override
                    public void onResponse(HttpResponse<BaseEntity> response)
                            throws IOException {
                    }
                });
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    /**
     * 放在各个子类中的后面,必须在最后才可以执行event通知,不能放在init()前面
     */
    @Override
    public void setContentView(int layoutResID) {
        // The order matters: the layout must be inflated before injection can find its views, and
        // init and registerEvents use the injected fields.
        super.setContentView(layoutResID);
        x.view().inject(this);
        init();
        registerEvents();
    }

    protected void setTitleText(String indexStr) {
        // Does nothing on layouts without a title view.
        if (title != null) {
            title.setText(indexStr);
        }
    }

    protected void setTitleText(int TitleId) {
        if (title != null) {
            title.setText(getResources().getString(TitleId));
        }
    }

    /**
     * 将手机中间4位加密
     * @param mobile
     * @return
     */
    public String setXingMobile(String mobile) {
        // Replaces every character from index 3 up to, but not including, the last four with '*':
        // "13812345678" (11 chars) keeps indices 0–2 and 7–10, giving "138****5678". Strings of
        // seven characters or fewer come back unchanged, and null or empty input returns null.
        if (!TextUtils.isEmpty(mobile)) {
            StringBuilder sbBllenrMobile = new StringBuilder();
            for (int i = 0; i < mobile.length(); i++) {
                char c = mobile.charAt(i);
                if (i > 2 && i < mobile.length() - 4) {
                    sbBllenrMobile.append('*');
                } else {
                    sbBllenrMobile.append(c);
                }
            }
            return sbBllenrMobile.toString();
        }
        return null;
    }

    /**
     * 注册事件，设置各种交互
     */
    public void registerEvents() {
        // Moves focus to the title when the layout has one, so the first focus does not land on
        // another view.
        if (title != null) {
            title.requestFocus();
        }
        if (back != null) {
            // Hides the keyboard before finishing so it does not stay open over the previous
            // screen.
            back.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    dismissInputMethod();
                    finish();
                }
            });
        }

        // Any touch-down on the window's root view hides the keyboard; returning false leaves the
        // event unconsumed, so normal dispatch carries on.
        getWindow().getDecorView().setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    dismissInputMethod();
                }

                return false;
            }
        });

    }

    public void init() {
        // Binds a slide-back gesture layout to this activity; a subclass that overrides init has
        // to call super to keep it.
        SlideBackLayout slideBackLayout = new SlideBackLayout(mContext);
        slideBackLayout.bind();
    }

    protected boolean isStrangePhone() {
        // Compares Build.DEVICE against a fixed list, and for two entries also Build.MANUFACTURER;
        // because && binds tighter than ||, each manufacturer check applies only to the device
        // name next to it.
        if ("mx5".equalsIgnoreCase(Build.DEVICE) || "Redmi Note2".equalsIgnoreCase(Build.DEVICE)
                || "Z00A_1".equalsIgnoreCase(Build.DEVICE) || "hwH60-L02".equalsIgnoreCase(Build.DEVICE)
                || "hermes".equalsIgnoreCase(Build.DEVICE)
                || "V4".equalsIgnoreCase(Build.DEVICE) && "Meitu".equalsIgnoreCase(Build.MANUFACTURER)
                || "m1metal".equalsIgnoreCase(Build.DEVICE) && "Meizu".equalsIgnoreCase(Build.MANUFACTURER)) {
            return true;
        }

        return false;
    }

    public void getBubbleCounts() {
        // The title bar acts as a marker: screens without R.id.title_bar skip the request, and the
        // view found here is kept for setMsgNum.
        view = findViewById(R.id.title_bar);
        if (view == null) {
            return;
        }

        // A new MsgRequest is built on every call, that is, on every resume.
        msgRequests = new MsgRequest(mContext);
        msgRequests.getBuddleCount(BuddleCount.class, new OkHttpCallback<BuddleCount>() {

            @Override
            public void onResponse(HttpResponse<BuddleCount> response) {
                // Only an HTTP 200 updates the badge, using result.data as the count.
                if (response.response.code() == 200) {
                    int count = response.result.data;
                    setMsgNum(count);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // Only failures that carry a message show a toast: the network-unavailable text is
                // shown as it is, and any other message is replaced by a generic load-failed text.
                if (e != null && e.getMessage() != null) {
                    AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : "获取数据失败");
                }
            }
        });
    }

    public void setMsgNum(int num) {
        // Negative counts and screens without a title bar leave the badge untouched.
        if (num < 0 || view == null) {
            return;
        }
        // Styling is reapplied on every call (8sp white text on red, 4dp padding), and this
        // activity is set as the drag-dismiss delegate so onDismiss runs when the badge is dragged
        // away.
        badgeTextView = (BGABadgeTextView) view.findViewById(R.id.text);
        messages = (ImageView) view.findViewById(R.id.message);
        badgeTextView.getBadgeViewHelper().setDragDismissDelegage(this);
        badgeTextView.getBadgeViewHelper().setBadgeTextSizeSp(8);
        badgeTextView.getBadgeViewHelper().setBadgeTextColorInt(Color.WHITE);
        badgeTextView.getBadgeViewHelper().setBadgeBgColorInt(Color.RED);
        badgeTextView.getBadgeViewHelper().setBadgePaddingDp(4);

        if (null != messages) {
            if (badgeTextView != null) {
                // The badge only changes while the message icon is visible; if the icon is hidden,
                // the badge keeps its last state.
                if (messages.getVisibility() == View.VISIBLE) {

                    // 0 hides the badge, 1–98 show the number and 99 or more show "99+": 42 shows
                    // "42", while both 99 and 150 show "99+".
                    if (num == 0) {
                        badgeTextView.hiddenBadge();
                    } else {

                        if (num >= 99) {
                            badgeTextView.showTextBadge("99+");
                        } else {
                            badgeTextView.showTextBadge(num + "");
                        }

                    }
                }
            }

        }

    }

    /**
     * 重写返回键的，解决fragment无法监听到返回键问题
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 捕获返回键按下的事件(activity 默认是finish掉)
        switch (keyCode) {
            case KeyEvent.KEYCODE_HOME:

                // Home and back both notify a registered fragment listener with false; the return
                // value is not used, and super.onKeyDown still runs for every key, so default
                // handling such as finishing on back still happens.
                if (fragmentBackListner != null) {
                    fragmentBackListner.onFraBackListner(false);
                }
                break;
            case KeyEvent.KEYCODE_BACK:
                // Back also hides the keyboard and cancels and clears any short or long toast
                // still queued, so their messages do not carry over to the next screen.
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
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    // 返回按键的监听setter方法
    public void setFragmentBackListner(FragmentBackListner fragmentBackListner) {
        // Only one listener is held: a later call replaces the earlier one, and null stops the
        // notifications.
        this.fragmentBackListner = fragmentBackListner;
    }

    @Override
    protected void onDestroy() {
        // Closes the loading dialog and any tracked dialogs before the window is torn down.
        hideProgressDialog();
        hideDialog();
        InstaCameraManager.getInstance().unregisterCameraChangedCallback(this);

        ProjectApp.getApplication().removeActivity(this);
        // Hides the keyboard only when the input method is active and the focused view still has a
        // window token.
        InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager.isActive() && this.getCurrentFocus() != null) {
            if (this.getCurrentFocus().getWindowToken() != null) {
                inputMethodManager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }

        }
        super.onDestroy();
        ProjectApp.getApplication().removeActivity(this);
    }

    /**
     * 检查网路是否可用
     *
     * @param context
     * @return
     */
    public static boolean checkNet(Context context) {
        try {
            // Returns true only when an active network exists and reports both available and
            // connected; a missing service, no active network or any exception gives false.
            ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivity != null) {
                NetworkInfo info = connectivity.getActiveNetworkInfo();
                if (info != null && info.isAvailable() && info.isConnected()) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    // ******************* 各种跳页************************//
    public void goActivity(Class<?> cls) {
        // Starts the given activity class with an explicit intent that carries no extras.
        Intent intent = new Intent();
        intent.setClass(BaseActivity1.this, cls);
        startActivity(intent);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(BaseActivity1.this, cls);
        // Copies the bundle's entries into the intent's extras before starting the activity.
        intent.putExtras(bundle);
        startActivity(intent);
    }

    // **********************各种toast********************
    public void AlertToast(String Msg) {
        // Null or empty messages show nothing; the toast is centred and kept in shortToast so the
        // back key can cancel it.
        if ((Msg != null) && (Msg.length() != 0)) {
            shortToast = Toast
                    .makeText(BaseActivity1.this.getApplicationContext(), Msg, Toast.LENGTH_SHORT);
            shortToast.setGravity(Gravity.CENTER, 0, 0);//centre
            shortToast.show();
        }
    }

    public void AlertToastLong(String Msg) {
        if ((Msg != null) && (Msg.length() != 0)) {
            // Same as AlertToast but long-duration, kept in longToast so the back key can cancel
            // it.
            longToast = Toast
                    .makeText(BaseActivity1.this.getApplicationContext(), Msg, Toast.LENGTH_LONG);
            longToast.setGravity(Gravity.CENTER, 0, 0);//centre
            longToast.show();
        }

    }

    public void AlertToast(int ResId) {
        // This resource-id variant is not stored in a field, so the back key cannot cancel it.
        Toast Toast = android.widget.Toast.makeText(BaseActivity1.this.getApplicationContext(), ResId,
                android.widget.Toast.LENGTH_SHORT);
        Toast.setGravity(Gravity.CENTER, 0, 0);
        Toast.show();
    }

    /**
     * @param msg
     */
    public void showProgressDialog(String msg) {
        // The loading dialog is managed through LoadingDialog's static methods, so
        // hideProgressDialog closes whatever dialog that class tracks, not one owned by this
        // activity.
        LoadingDialog.showLoadingDialogWith(mContext, msg);
    }

    public void showProgressDialog() {
        LoadingDialog.showLoadingDialog(mContext);
    }

    public void hideProgressDialog() {
        LoadingDialog.dismissLoadingDialog();
    }

    public void showDialog(String title, String msg, String postitiveButtonLabel,
                           String negativeButtonLabel, DialogInterface.OnClickListener okListener,
                           DialogInterface.OnClickListener cancelListener) {

        // Builds a two-button CustomDialog from the given texts and listeners and keeps it in
        // mDialog so hideDialog can close it.
        CustomDialog.Builder builder = new CustomDialog.Builder(BaseActivity1.this);
        builder.setMessage(msg);
        builder.setTitle(title);
        builder.setPositiveButton(postitiveButtonLabel, okListener);
        builder.setNegativeButton(negativeButtonLabel, cancelListener);
        mDialog = builder.create();
        mDialog.show();
    }

    public void showDialog1(String title, String msg, String postitiveButtonLabel,
                            String negativeButtonLabel, DialogInterface.OnClickListener okListener,
                            DialogInterface.OnClickListener cancelListener) {

        // Same as showDialog, but builds a CustomDialog1 and keeps it in mDialog1.
        CustomDialog1.Builder builder = new CustomDialog1.Builder(BaseActivity1.this);
        builder.setMessage(msg);
        builder.setTitle(title);
        builder.setPositiveButton(postitiveButtonLabel, okListener);
        builder.setNegativeButton(negativeButtonLabel, cancelListener);
        mDialog1 = builder.create();
        mDialog1.show();
    }

    public void showDialog(String title, String msg, String postitiveButtonLabel,
                           String negativeButtonLabel, DialogInterface.OnClickListener okListener,
                           DialogInterface.OnClickListener cancelListener, boolean cancelble) {
        // Same as the six-argument showDialog, and also passes the cancelable flag to the builder.
        CustomDialog.Builder builder = new CustomDialog.Builder(BaseActivity1.this);
        builder.setMessage(msg);
        builder.setTitle(title);
        builder.setPositiveButton(postitiveButtonLabel, okListener);
        builder.setNegativeButton(negativeButtonLabel, cancelListener);
        builder.setCancelable(cancelble);
        mDialog = builder.create();
        mDialog.show();
    }

    public void showDialogFirstClient(String title, String msg, String postitiveButtonLabel,
                                      String negativeButtonLabel, DialogInterface.OnClickListener okListener,
                                      DialogInterface.OnClickListener cancelListener, boolean cancelble) {
        // Uses setFirstClientMessage in place of setMessage; otherwise it works like the
        // cancelable showDialog and replaces mDialog.
        CustomDialog.Builder builder = new CustomDialog.Builder(BaseActivity1.this);
        builder.setFirstClientMessage(msg);
        builder.setTitle(title);
        builder.setPositiveButton(postitiveButtonLabel, okListener);
        builder.setNegativeButton(negativeButtonLabel, cancelListener);
        builder.setCancelable(cancelble);
        mDialog = builder.create();
        mDialog.show();
    }

    public void showNewDialog(int Id, String msg,
                              DialogInterface.OnClickListener okListener, boolean cancelble) {
        // Single-listener dialog showing the image resource Id above the message, kept in
        // mNewDialog.
        NewCustomDialog.Builder builder = new NewCustomDialog.Builder(BaseActivity1.this);
        builder.setImageResourceId(Id);
        builder.setMessage(msg);
        builder.setOnClickListener(okListener);
        builder.setCancelable(cancelble);
        mNewDialog = builder.create();
        mNewDialog.show();
    }

    public void hideDialog() {
        // The isShowing checks skip dialogs that were never created or are already closed.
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

    /**
     * 显示软键盘
     */
    protected void showInputMethod(View etSearch) {
        InputMethodManager inputMgr = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Shows the keyboard for the given view only when the activity has some focused view,
        // using SHOW_FORCED.
        if (this.getCurrentFocus() != null) {
            inputMgr.showSoftInput(etSearch, InputMethodManager.SHOW_FORCED);
        }
    }

    protected void showInputMethodDelayed(final View v) {
        // Gives the view focus first, then asks for the keyboard 50 ms later through the view's
        // message queue, after the focus change has been handled.
        v.requestFocus();
        v.postDelayed(new Runnable() {

            @Override
            public void run() {
                InputMethodManager inputMgr = (InputMethodManager) mContext
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMgr.showSoftInput(v, 0);
            }
        }, 50);
    }

    /**
     * 关闭软键盘
     */
    protected void dismissInputMethod() {
        InputMethodManager imm = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
        // Hides the keyboard only when a view has focus and the input method is active.
        if (this.getCurrentFocus() != null) {
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches that no view consumes reach this method; it hides the keyboard and returns
        // false, leaving the event unconsumed.
        if (getWindow().getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) this
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getWindow().getCurrentFocus().getWindowToken(), 0);
        }
        return false;
    }

    @Override
    public void onDismiss(BGABadgeable badgeable) {
        // Runs after the badge is drag-dismissed; badgeTextView was set in setMsgNum, where this
        // delegate was registered.
        badgeTextView.hiddenBadge();
    }

    /**
     * 提示dialog，可选择是否显示取消按钮
     */
    public void showCustomDialog(boolean showNegative, Context context, String msg, DialogCallBack mDialogCallback) {
        // Builds an empty AlertDialog and shows it before replacing its window content with
        // dialog_picture, so the dialog's own setup, which runs on first show, does not overwrite
        // the custom layout.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(true);
        final AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_picture);
        // The transparent background lets the layout's own background shape show instead of the
        // default dialog frame.
        window.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_transparent));
        //获取到控件，设置数据
        TextView message1 = (TextView) window.findViewById(R.id.message1);//信息
        Button negativeButton = (Button) window.findViewById(R.id.negativeButton);//取消
        Button positiveButton = (Button) window.findViewById(R.id.positiveButton);//确定
        message1.setText(msg);
        // showNegative picks whether the cancel button is shown or removed from the layout.
        if (showNegative) {
            negativeButton.setVisibility(View.VISIBLE);
        } else {
            negativeButton.setVisibility(View.GONE);
        }
        // Confirm dismisses the dialog first, then calls the callback with an empty string and a
        // null dialog.
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
     * Same as the four-argument showCustomDialog, except that the cancel button keeps its
     * visibility from the layout.
     */
    public void showCustomDialog(Context context, String msg, DialogCallBack mDialogCallback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(true);
        final AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_picture);
        window.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_transparent));
        //获取到控件，设置数据
        TextView message1 = (TextView) window.findViewById(R.id.message1);//信息
        Button negativeButton = (Button) window.findViewById(R.id.negativeButton);//取消
        Button positiveButton = (Button) window.findViewById(R.id.positiveButton);//确定
        message1.setText(msg);
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
     * Static, so these fields point at the views of the dialog most recently opened by a
     * showEdittextCustomDialog overload, whichever activity opened it.
     */
    static EditText et_reason;//填写的反审理由
    static TextView tv_title;
    static TextView message1;
    static TextView tv_tag;

    /**
     * 含输入框的dialog
     *
     * @param context
     */
    public void showEdittextCustomDialog(final Context context, final DialogCallBack mDialogCallback) {
        // Uses the dialog_edittext layout; confirm passes the trimmed text and the dialog to the
        // callback without dismissing it, so the callback decides whether to close it.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(true);
        final AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_edittext);
        et_reason = (EditText) window.findViewById(R.id.et_reason);
        // Clearing FLAG_ALT_FOCUSABLE_IM lets the EditText in this dialog bring up the soft
        // keyboard, which an AlertDialog window otherwise blocks.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_transparent));
        //获取到控件，设置数据
        Button negativeButton = (Button) window.findViewById(R.id.negativeButton);//取消
        Button positiveButton = (Button) window.findViewById(R.id.positiveButton);//确定

        et_reason.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

            }
        });
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String reason = et_reason.getText().toString().trim();
                mDialogCallback.callBack(reason, dialog);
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
     * 含输入框的dialog
     *
     * @param context
     */
    public void showEdittextRebutCustomDialog(final Context context, final DialogCallBack mDialogCallback) {
        // Same flow with fixed title, label and hint text for a re-review reason; the EditText is
        // a local final variable here, so the static et_reason is left alone.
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
        //获取到控件，设置数据
        TextView tv_title = (TextView) window.findViewById(R.id.title);//标题
        TextView message1 = (TextView) window.findViewById(R.id.message1);//信息
        Button negativeButton = (Button) window.findViewById(R.id.negativeButton);//取消
        Button positiveButton = (Button) window.findViewById(R.id.positiveButton);//确定
        et_reason.setHint("输入反审理由");
        tv_title.setText("反审");
        message1.setText("反审理由");
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String reason = et_reason.getText().toString().trim();
                mDialogCallback.callBack(reason, dialog);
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
     * 含输入框的dialog
     *
     * @param context
     */
    public void showEdittextRebutCustomDialog1(final Context context, String dialog_tv_title, String dialog_tv_message, final DialogCallBack mDialogCallback) {
        // Same as showEdittextRebutCustomDialog, but the caller supplies the title and label text
        // and the hint is a generic reason prompt.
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
        //获取到控件，设置数据
        TextView tv_title = (TextView) window.findViewById(R.id.title);//标题
        TextView message1 = (TextView) window.findViewById(R.id.message1);//信息
        Button negativeButton = (Button) window.findViewById(R.id.negativeButton);//取消
        Button positiveButton = (Button) window.findViewById(R.id.positiveButton);//确定
        et_reason.setHint("输入理由");
        tv_title.setText(dialog_tv_title);
        message1.setText(dialog_tv_message);
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String reason = et_reason.getText().toString().trim();
                mDialogCallback.callBack(reason, dialog);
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
     * 含输入框的dialog
     *
     * @param context
     */
    public void showEdittextCustomDialog(String dialog_tv_title, String dialog_tv_message, String dialog_EditText_Hint,
                                         String dialog_tv_tag, final Context context, final DialogCallBack mDialogCallback) {
        // Caller supplies title, message, hint and tag label; the views are stored in the static
        // fields, and confirm hands the trimmed text and the undismissed dialog to the callback.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(true);
        final AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_edittext);
        et_reason = (EditText) window.findViewById(R.id.et_reason);
        tv_title = (TextView) window.findViewById(R.id.title);//标题
        message1 = (TextView) window.findViewById(R.id.message1);//信息
        tv_tag = (TextView) window.findViewById(R.id.tv_tag);//标签
        et_reason.setHint(dialog_EditText_Hint);
        tv_title.setText(dialog_tv_title);
        message1.setText(dialog_tv_message);
        tv_tag.setText(dialog_tv_tag);
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_transparent));
        //获取到控件，设置数据
        Button negativeButton = (Button) window.findViewById(R.id.negativeButton);//取消
        Button positiveButton = (Button) window.findViewById(R.id.positiveButton);//确定

        et_reason.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

            }
        });
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String reason = et_reason.getText().toString().trim();
                mDialogCallback.callBack(reason, dialog);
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
     * Camera callbacks delivered after the registration in onCreate; all are empty here, so
     * subclasses override the ones they need.
     */
    @Override
    public void onCameraStorageChanged(long freeSpace, long totalSpace) {

    }

    @Override
    public void onCameraBatteryUpdate(int batteryLevel, boolean isCharging) {

    }

    @Override
    public void onCameraBatteryLow() {

    }

    @Override
    public void onCameraSDCardStateChanged(boolean enabled) {

    }

    @Override
    public void onCameraStatusChanged(boolean enabled) {

    }

    @Override
    public void onCameraSensorModeChanged(int newSensorMode) {

    }
    public void AlertToastView(int icon, String tips) {
        // Shows nothing when there is no context yet, i.e. before onCreate has run.
        if (mContext == null) {
            return;
        }
        Toast toast = new Toast(mContext);
        View view = View.inflate(mContext, R.layout.toast1, null);
        // An icon of 0 or empty tips leaves the layout's default image or text in place.
        if (icon != 0) {
            ((ImageView) view.findViewById(R.id.image)).setImageResource(icon);
        }
        if (!TextUtils.isEmpty(tips)) {
            ((TextView) view.findViewById(R.id.tips)).setText(tips);
        }
        toast.setView(view);
        toast.setGravity(Gravity.FILL | Gravity.CENTER_VERTICAL, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        // 去除动画
        try {
            // 1、反射获取toast的mTN对象
            Field tnField = toast.getClass().getDeclaredField("mTN");
            // Uses reflection to reach the toast's internal mTN object and its mParams layout
            // params and sets windowAnimations to no_anim; where those fields are missing or
            // inaccessible, the exception is printed and the toast shows with its normal
            // animation.
            tnField.setAccessible(true);
            Object object = tnField.get(toast);
            //获取到mTN下的mParams对象
            Field declaredField = object.getClass().getDeclaredField("mParams");
            declaredField.setAccessible(true);
            WindowManager.LayoutParams o = (WindowManager.LayoutParams) declaredField.get(object);
            //设置属性
            o.windowAnimations = R.anim.no_anim;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Kept in viewToast before showing.
        viewToast = toast;
        toast.show();
    }

    //字符串截取
    public String subStr(String str, int start, int end) {
        // Returns str[start, end) when the string is long enough, the part from start to the end
        // when it is shorter than end but at least start long, and "" otherwise. With "abcdef":
        // (2, 4) gives "cd", (2, 10) gives "cdef" and (8, 10) gives "".
        if (TextUtils.isEmpty(str)) {
            return "";
        } else if (str.length() >= end) {
            return str.substring(start, end);
        } else if (str.length() >= start) {
            return str.substring(start, str.length());
        } else {
            return "";
        }
    }

    /**
     * 隐藏软键盘
     */
    public void hideKeySoftWindow() {
        // Hides the keyboard for the window's focused view; does nothing when no view has focus.
        if (getWindow().getCurrentFocus() != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(getWindow().getCurrentFocus().getWindowToken(), 0);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // When no process of this package has foreground importance, the app counts as
        // backgrounded: isActive is cleared and the background status is sent, and onResume later
        // reports the return.
        if (!isAppOnForeground()) {
            isActive = false;
            app_status = "did_enter_back";
            appStatusChange();//修改app状态
        }
    }

    /**
     * 判断app是否在运行
     *
     * @return true 在运行; false 不在运行
     */
    public boolean isAppOnForeground() {//判断App是否在运行
        // Scans the running processes for one whose name equals the package name exactly and whose
        // importance is IMPORTANCE_FOREGROUND; a null list or no match returns false, and
        // processes with a suffixed name such as "pkg:remote" never match.
        ActivityManager activityManager = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = getApplicationContext().getPackageName();
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        if (appProcesses == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(packageName) && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    public static void setEditTextInhibitInputSpace(EditText editText) {
        // Replaces any existing filters with one that drops input equal to a single space;
        // returning null keeps all other input as typed, so spaces inside multi-character or
        // pasted text still get through.
        editText.setFilters(new InputFilter[]{new InputFilter() {
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (source.equals(" ")) {
                    return "";
                } else {
                    return null;
                }
            }
        }});
    }

    public void requestPermission() {
        // On API 30 and up, when all-files access is not granted, opens this app's settings page
        // for it with request code 100; if starting that fails, it falls back to the general
        // all-files-access settings list with the same code.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                try {
                    Intent intents = new Intent(
                            Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                    intents.addCategory("android.intent.category.DEFAULT");
                    intents.setData(Uri.parse(String.format("package:%s", getApplicationContext()
                            .getPackageName())));
                    startActivityForResult(intents, 100);
                } catch (Exception e1) {
                    Intent intentss = new Intent();
                    intentss.setAction(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                    startActivityForResult(intentss, 100);
                }
            }
        }
    }
}
