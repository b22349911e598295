/*
 * Gives a base fragment the shared helpers and workflows its subclasses use. These are toasts
 * gated by the canToast flag, camera, gallery and download flows behind permission checks, and
 * several popups. The popups cover adding a house follow-up with a photo grid, adjusting a house's
 * sale or rent price, and listing house or client contact numbers with call, view-number, wechat
 * and call-restriction appeal flows. House contact flows depend on getMobiles having succeeded
 * first, because it stores houseId, houseInfo, getMobiles and houseRequest, which the call, look
 * and appeal methods read later. Client flows depend in the same way on getMobilesC, which sets
 * mClientInfo and mClientRequest. showTrackWindow and showAppointWindow also read mClientInfo when
 * an item is tapped. Popups are mostly kept in fields, so each show or dismiss helper works on the
 * one instance currently stored.
 */
package com.melmerio.agent.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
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
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.CallTraceActivity;
import com.melmerio.agent.activity.KeyImgActivty;
import com.melmerio.agent.activity.SelectPhotoActivity;
import com.melmerio.agent.activity.client.OrderFollowActivity;
import com.melmerio.agent.activity.genjin.CommonTrackActivity;
import com.melmerio.agent.activity.genjin.CygjActivity;
import com.melmerio.agent.activity.genjin.DiscussTrackActivity;
import com.melmerio.agent.activity.genjin.LookHouseActivity;
import com.melmerio.agent.activity.genjin.NewHouseLookActivity;
import com.melmerio.agent.activity.genjin.TrackRecordActivity1;
import com.melmerio.agent.activity.house.entity.HousePriceParam;
import com.melmerio.agent.activity.house.entity.HouseTjParam;
import com.melmerio.agent.activity.house.entity.PositionBean;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.adapter.TrackTypeListAdapter;
import com.melmerio.agent.commons.CommonParameter;
import com.melmerio.agent.entity.AddFollow;
import com.melmerio.agent.entity.AddSurveyFollow2;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.BaseObject;
import com.melmerio.agent.entity.CallResponse;
import com.melmerio.agent.entity.CallTraceResult;
import com.melmerio.agent.entity.ClientInfo;
import com.melmerio.agent.entity.CommonEntity;
import com.melmerio.agent.entity.CommonOptions;
import com.melmerio.agent.entity.DhzjTsEntity;
import com.melmerio.agent.entity.GetHouseListResult;
import com.melmerio.agent.entity.GetMobiles;
import com.melmerio.agent.entity.GjEntity;
import com.melmerio.agent.entity.HouseBaseEntity;
import com.melmerio.agent.entity.LookMobileResponse;
import com.melmerio.agent.entity.Mobile;
import com.melmerio.agent.entity.OpenMobile;
import com.melmerio.agent.entity.UploadBargainImageResult;
import com.melmerio.agent.http.CallRequest;
import com.melmerio.agent.http.ClientRequest;
import com.melmerio.agent.http.CommonRequest;
import com.melmerio.agent.http.HouseRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.http.SafetyRequest;
import com.melmerio.agent.http.TrackRequest;
import com.melmerio.agent.listener.FragmentBackListner;
import com.melmerio.agent.utils.CallMobileDialog;
import com.melmerio.agent.utils.CustomDialog;
import com.melmerio.agent.utils.DateUtil;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.OkHttpUtil;
import com.melmerio.agent.utils.PictureUtils;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.widget.LoadingDialog;
import com.melmerio.agent.widget.NoScrollGridView;
import com.melmerio.agent.widget.SeeWeixinDialog;
import com.melmerio.agent.widget.wheel.DateTimePickerOtherDialog1;
import com.melmerio.agent.widget.wheel.ValuePairSelectorDialog;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class BaseFragment extends Fragment {
    /**
     * 定位权限请求码
     */
    private static final int BAIDU_READ_PHONE_STATE =100;
    /**
     * 相机权限请求码
     */
    public static final int BAIDU_READ_CAMERA = 101;
    /**
     * 相册读写权限请求码
     */
    public static final int BAIDU_READ_P = 102;

    /**
     * Result code for a capture launched from onRequestPermissionsResult. The photo is written to
     * the file named by camerePath1, not returned in the result intent.
     */
    public static final int PHOTO_CAMARE = 3; //拍照
    /**
     * Result code for SelectPhotoActivity when it is started from the gallery permission callback.
     */
    public static final int IMAGE_SELECTOR = 5; //相册选择图片

    /**
     * The three toast fields hold the most recent toast of each kind, so hideToast can cancel
     * whatever is on screen. Each Alert method overwrites its field with a new Toast on every
     * call.
     */
    public Toast shorToast;
    public Toast longToast;
    public Toast stridToast;
    //是否允许显示toast
    public boolean canToast = true;

    /**
     * Set to a fresh "<millis>.jpg" path under BASE_IMAGE_CACHE just before each camera launch,
     * and handed to the camera app through FileProvider. Whoever handles the capture result must
     * read this field to find the image.
     */
    public String camerePath1;//拍照路径

    /**
     * getClass() runs on the runtime object, so each subclass gets its own class name here rather
     * than this base class's.
     */
    public String TAG = getClass().toString();

    /**
     * Holds the dialog built by whichever showDialog variant ran last. Each call replaces the
     * reference without dismissing the previous one.
     */
    protected CustomDialog mDialog;

    /**
     * 待下载附件地址
     */
    public String downloadfj = "";

    /**
     * Recreated by every showGjwh call. Its select listener writes the chosen follow-up type into
     * addFollow.
     */
    private ValuePairSelectorDialog mPairDialog; //多级筛选
    /**
     * The follow-up being built in the current popup. showGjwh starts a fresh one; the type
     * selector, showTime and the confirm button fill it in before addFollow sends it.
     */
    private AddFollow addFollow; //添加跟进
    /**
     * The follow-up popup. dissmissPopWindowGjwh clears it only when it is showing.
     */
    private PopupWindow popWindowGjwh = null; //跟进弹框
    /**
     * Placeholder shown by showMobilePop1 when the house has no contact numbers.
     */
    private TextView txt; //暂无可选联系人
    /**
     * A new picker is built on every showTime call.
     */
    private DateTimePickerOtherDialog1 dateTimePickerDialog; //选择时间
    /**
     * Reassigned to the input of the newly inflated popup on every showGjwh call.
     */
    public EditText note; //跟进内容
    //跟进图片
    public List<UploadBargainImageResult.Image> sk_pic = new ArrayList<>();
    /**
     * Created lazily by uploadImage and reused by later uploads.
     */
    private CommonRequest mCommonRequest;
    /**
     * Adapter of the follow-up popup currently open. uploadImage refreshes it, so showGjwh must
     * have run before an upload completes.
     */
    private TablePhotoGridAdapter mTableGridAdapter;
    //二级跟进类型
    public List<BaseObject> gjwhObjects = new ArrayList<>();

    /**
     * uploadImage sends whatever paths this list holds at the moment it is called.
     */
    public List<String> mTableImgPaths = new ArrayList<>();

    /**
     * The price-adjustment popup created by showTiaojia.
     */
    private PopupWindow popWindowTiaojia = null;

    /**
     * Replaced by getMobiles, call, callJjr, tijiao and tijiaoTj. lookWeixin, Tishi and
     * lookMobile1 use the current instance without creating one, so an earlier house request must
     * have set it.
     */
    private HouseRequest houseRequest;

    /**
     * Loaded from preferences by showTiaojia and showAppointWindow; the value "tianjin" and the
     * value "cszj" switch their behaviour.
     */
    private String location;
    /**
     * Whether the price popup is editing the sale price (true) or the rent (false). It is shared
     * by the radio listener, the price watcher and the confirm button, so it must be set before
     * any of them reads it.
     */
    private boolean isSale = true;

    /**
     * getMobiles, houseInfo and houseId are written together by a successful getMobiles response.
     * All later house contact actions read these fields rather than taking the house as an
     * argument.
     */
    private GetMobiles getMobiles;
    private GetHouseListResult.HouseInfo houseInfo;
    private int houseId = 0;

    //mobileListView1  popupWindow listView
    private MobListAdapter mobListAdapter;
    /**
     * List view of the house contact popup, bound in showMobilePop1.
     */
    private ListView mobileListView1;
    private PopupWindow mobilePopupWindow1;
    private TextView xzlxr;
    /**
     * Extras for CallTraceActivity from call and callJjr. It is a field because the confirm
     * listener of the dial dialog reads it after the response callback has returned, and it is
     * cleared to null once the activity starts.
     */
    private Bundle bundle;
    //通话取消
    private CallRequest callRequest;
    /**
     * Builder last used by call or showAlernDialog; each use overwrites it.
     */
    private CustomDialog.Builder builder;
    //通话追踪
    private CallRequest callRequestC;

    /**
     * Last good fix delivered to singleListener. addFollow sends it as is, so it stays null until
     * a location has arrived.
     */
    public TencentLocation myTxLocation; //定位信息
    private boolean mLocation = false;

    /**
     * Created fresh for each follow-up submission.
     */
    private TrackRequest trackRequest;
    /**
     * Client whose contact numbers and follow-up options are shown. getMobilesC sets it, and the
     * client call, look, appeal and window methods all read it.
     */
    public ClientInfo mClientInfo;
    /**
     * Created by getMobilesC. callC, TishiC, lookMobileC and lookWeixinC use it without creating
     * one, so getMobilesC must have run first.
     */
    public ClientRequest mClientRequest;
    /**
     * The appointment and track popups are created once and then only shown and hidden.
     */
    private PopupWindow mAppointPopupWindow;
    private PopupWindow mTrackPopupWindow;
    /**
     * Client contact popup and its adapter; callbacks in the client row buttons look rows up
     * through mobileListAdapterC.
     */
    private PopupWindow mobilePopupWindowC;
    private MobileListAdapterC mobileListAdapterC;
    private GetMobiles getMobilesC;

    /**
     * Separate appeal and restriction popups and results exist for house (no suffix) and client (C
     * suffix), so the two flows do not overwrite each other's state.
     */
    private PopupWindow popWindowSs;
    private PopupWindow popWindowTs;
    private PopupWindow popWindowSsC;
    private PopupWindow popWindowTsC;
    /**
     * Restriction details from the last Tishi response. Ts, Ss and wyss read it, and wyss sends
     * its safetyCaller.id.
     */
    private DhzjTsEntity dhzjTsEntity;
    private DhzjTsEntity dhzjTsEntityC;
    /**
     * Request objects for submitting an appeal, created fresh per submission.
     */
    private SafetyRequest safetyRequest;
    private SafetyRequest safetyRequestC;
    /**
     * Set to 1 by the house row's call button. Ss fills the contact name and masked number only
     * when it equals 1.
     */
    private int mindex = 1;
    private int indexM = 1;
    /**
     * Largest number of images the gallery may return. showPt replaces it before asking for
     * permission, so the grant callback can reuse the last requested count; it starts at 6.
     */
    private int mSelectCount = 6;

    /**
     * Adapter used when the house has a community scope message, listing houseInfo.contacts
     * instead of the fetched numbers.
     */
    private OpMobileListAdapter opListAdapter;


    /**
     * init runs before registerEvents, so whatever a subclass sets up in init exists before the
     * touch and back listeners are attached.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
        registerEvents();
    }

    /**
     * LoadingDialog is driven through static methods, so any hide call closes the loading dialog
     * regardless of which method showed it.
     */
    public void hideProgressDialog() {
        LoadingDialog.dismissLoadingDialog();
    }

    public void showProgressDialog(String msg) {
        LoadingDialog.showLoadingDialogWith(getContext(), msg);
    }

    /**
     * Both listeners need the fragment's view and host activity, which is why this runs from
     * onActivityCreated. The host must be a BaseActivity, because the back listener is set through
     * a cast.
     */
    protected void registerEvents() {
        if (getView() != null) {
            // Any touch that starts on the fragment's root view closes the soft keyboard.
            getView().setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        LogUtil.i(LogUtil.logTag, "onTouch ACTION_DOWN");
                        dismissInputMethod();
                    }
                    // Returning false leaves the touch unconsumed, so children and the normal
                    // touch handling still receive it.
                    return false;
                }
            });
        }
        //返回时隐藏toast
        ((BaseActivity)getActivity()).setFragmentBackListner(new FragmentBackListner() {
            // On back, visible toasts are cancelled and canToast is cleared. The next Alert toast
            // call then builds its toast without showing it and turns canToast back on.
            @Override
            public void onFraBackListner(boolean back) {
                hideToast();
                canToast=false;

            }
        });
    }

    /**
     * Empty hook that subclasses override; onActivityCreated calls it before registerEvents.
     */
    protected void init() {
    }

    @Override
    public void onPause() {
        // Cancels the stored toasts so they do not stay on screen after the fragment is paused.
        hideToast();
        super.onPause();
    }

    /**
     * 复制值至剪贴板
     *
     * @param text 要复制的内容
     */
    public void copy(String text) {
        // Needs an attached context; a confirmation toast follows the copy.
        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("Label", text));
        AlertToast("复制成功");

    }

    /**
     * 传进来的日期格式不统一
     * 2019-11-05T09:38:10.123+08:00
     * 2019-11-05T09:38:10.123+0800
     * <p>
     * 只截取前面yyyy-MM-dd部分
     *
     * @param time
     */
    public String initDateTime(String time) {
        //先截取 yyyy-MM-dd
        if (!TextUtils.isEmpty(time)) {
            // Keeps only the first ten characters, the length of a yyyy-MM-dd date. For example,
            // "2020-01-02 10:00" becomes "2020-01-02", while strings of ten characters or fewer,
            // empty strings and null come back unchanged. The text is not checked to be a date.
            if (time.length() > "yyyy-MM-dd".length()) {
                String dateTime = time.substring(0, ("yyyy-MM-dd").length());
                return dateTime;
            } else {
                return time;
            }
        } else {
            return time;
        }
    }

    public void startFileBrowser(String uri) {
        // The string is parsed without validation and handed to whatever app handles ACTION_VIEW
        // for it.
        Uri pathUri = Uri.parse(uri);
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, pathUri);
        startActivity(browserIntent);
    }

    public void hideToast() {
        // Cancels and forgets each stored toast. stridToast is nulled outside its check, which has
        // the same result when it is already null.
        if (shorToast != null) {
            shorToast.cancel();
            shorToast = null;
        }
        if (longToast != null) {
            longToast.cancel();
            longToast = null;

        }
        if (stridToast != null) {
            stridToast.cancel();
        }
        stridToast = null;
    }

    public int dpTpPx(float value) {
        int px = 0;

        // Converts dp to pixels and adds 0.5 before truncating, which rounds to the nearest pixel.
        // For example, 10 dp at density 2.75 gives 27.5 + 0.5 = 28.0, so 28.
        px = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()) + 0.5);

        return px;
    }

    /**
     * Returns silently when the fragment is detached, has no context or the text is empty. The
     * toast is centred on screen.
     */
    public void AlertToast(String text) {
        if (!isAdded()) {
            return;
        }

        if (getContext() == null) {
            return;
        }

        if (text == null || text.length() == 0) {
            return;
        }
        // The toast is built and stored even when canToast is false, so hideToast can still reach
        // it.
        shorToast = Toast.makeText(getContext(), text, Toast.LENGTH_SHORT);
        if (shorToast != null && canToast) {
            shorToast.setGravity(Gravity.CENTER, 0, 0);
            shorToast.show();
        }
        // Suppression from the back listener therefore lasts for exactly one toast request.
        canToast = true;
    }

    /**
     * Returns null instead of calling getString while detached, where getString would throw.
     */
    public String getStringFragment(int StringID) {
        if (!isAdded()) {
            return null;
        }

        if (getContext() == null) {
            return null;
        }

        return getString(StringID);
    }

    /**
     * Inflated against the RecyclerView with attachToRoot false, so it gets layout params suited
     * to that parent without being added to it.
     */
    public View getEmptyDataView(RecyclerView mRecyclerView) {
        View notDataView = getLayoutInflater()
                .inflate(R.layout.empty_view_layout,
                        mRecyclerView, false);
        return notDataView;
    }
    /**
     * Same as getEmptyDataView but with the alternative empty layout.
     */
    public View getEmptyDataView1(RecyclerView mRecyclerView) {
        View notDataView = getLayoutInflater()
                .inflate(R.layout.empty_view_layout1,
                        mRecyclerView, false);
        return notDataView;
    }

    /**
     * Resource-id variant of AlertToast. An id of 0 is treated as "no message" and shows nothing.
     */
    public void AlertToast(int resId) {
        if (!isAdded()) {
            return;
        }

        if (getContext() == null) {
            return;
        }

        if (resId == 0) {
            return;
        }

        shorToast = Toast.makeText(getContext(), resId, Toast.LENGTH_SHORT);
        if (shorToast != null && canToast) {
            shorToast.setGravity(Gravity.CENTER, 0, 0);
            shorToast.show();
        }
        canToast = true;
    }

    /**
     * Long-duration variants follow the same guards and the same one-shot canToast rule, but store
     * into longToast.
     */
    public void AlertToastLong(int resId) {
        if (!isAdded()) {
            return;
        }

        if (getContext() == null) {
            return;
        }

        if (resId == 0) {
            return;
        }

        longToast = Toast.makeText(getContext(), resId, Toast.LENGTH_LONG);
        if (longToast != null && canToast) {
            longToast.setGravity(Gravity.CENTER, 0, 0);
            longToast.show();
        }
        canToast = true;
    }

    public void AlertToastLong(String text) {
        if (!isAdded()) {
            return;
        }

        if (getContext() == null) {
            return;
        }

        if (text == null || text.length() == 0) {
            return;
        }

        longToast = Toast.makeText(getContext(), text, Toast.LENGTH_LONG);
        if (longToast != null && canToast) {
            longToast.setGravity(Gravity.CENTER, 0, 0);
            longToast.show();
        }
        canToast = true;
    }

    /**
     * Uses the custom toast layout with the text in tipTextView. Unlike AlertToast it does not
     * skip null or empty text.
     */
    public void AlertHouseNumToast(String text) {
        if (!isAdded()) {
            return;
        }

        if (getContext() == null) {
            return;
        }

        stridToast = new Toast(getContext());
        View toastRoot = View.inflate(getContext(), R.layout.toast, null);
        TextView tipTextView = (TextView) toastRoot.findViewById(R.id.tipTextView);
        tipTextView.setText(text);
        stridToast.setView(toastRoot);
        stridToast.setGravity(Gravity.CENTER, 0, 0);
        stridToast.setDuration(Toast.LENGTH_SHORT);
        // Only the showing is gated; the toast is still stored in stridToast for hideToast.
        if (canToast) {
            stridToast.show();
        }
        canToast = true;
    }

    /**
     * 隐藏虚拟键盘
     */
    protected void dismissInputMethod() {
        // Hides the keyboard for this fragment's window only when the input method reports it is
        // active and a view exists. HIDE_NOT_ALWAYS leaves it up if the user opened it explicitly.
        InputMethodManager inputMethod = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (getView() != null && inputMethod.isActive()) {
            inputMethod.hideSoftInputFromWindow(getView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void onResume() {
        // Turns toasts back on when the fragment returns, in case a back press cleared canToast
        // and no toast has consumed the flag since.
        canToast = true;
        super.onResume();
    }

    /**
     * 跳转activity
     *
     * @param pClass
     */
    protected void goActivity(Class<? extends Activity> pClass) {
        // Starts the activity with no extras and no request code.
        Intent intent = new Intent();
        intent.setClass(getContext(), pClass);
        startActivity(intent);
    }


    /**
     * @param title
     * @param message
     * @param cancelable
     */
    public void showDialog(String title, String message, String confirmButtonName,
                           String cancelButtonName, DialogInterface.OnClickListener confirmListener, DialogInterface.OnClickListener cancelListener, boolean cancelable) {

        // When the fragment has no activity the call does nothing, so no dialog appears and
        // mDialog keeps its previous value.
        if (getActivity() != null) {

            CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
            builder.setMessage(message);
            builder.setTitle(title);
            builder.setPositiveButton(confirmButtonName, confirmListener);
            builder.setNegativeButton(cancelButtonName, cancelListener);
            builder.setCancelable(cancelable);
            mDialog = builder.create();
            mDialog.show();

        } else {
            return;
        }

    }

    /**
     * Same as showDialog but without a cancelable setting and without the activity check.
     */
    public void showDialog1(String title, String message, String confirmButtonName,
                            String cancelButtonName, DialogInterface.OnClickListener confirmListener, DialogInterface.OnClickListener cancelListener) {
        CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
        builder.setMessage(message);
        builder.setTitle(title);
        builder.setPositiveButton(confirmButtonName, confirmListener);
        builder.setNegativeButton(cancelButtonName, cancelListener);
        mDialog = builder.create();
        mDialog.show();
    }

    /**
     * 手机号拼接  前三后四
     *
     * @param phone
     * @return
     */
    public String setXingMobile(String phone) {
        // Masks every character between the first three and the last four. For example,
        // "12345678901" (11 characters) masks indexes 3 to 6 and gives "123****8901". Strings of
        // seven characters or fewer come back unmasked, and null or empty input returns null.
        if (!TextUtils.isEmpty(phone)) {

            StringBuilder mobileBuilder = new StringBuilder();

            for (int i = 0; i < phone.length(); i++) {
                char mobileChar = phone.charAt(i);
                if (i > 2 && i < phone.length() - 4) {
                    mobileBuilder.append('*');
                } else {
                    mobileBuilder.append(mobileChar);
                }
            }
            return mobileBuilder.toString();
        }
        return null;
    }

    /**
     * Closes the explanation popup shared with Ts; the field is cleared only when the popup was
     * showing.
     */
    public void dissmissTssWindow() {
        if (popWindowTs != null && popWindowTs.isShowing()) {
            popWindowTs.dismiss();
            popWindowTs = null;
        }
    }

    /**
     * Shows a short explanation at the top of the screen while a permission prompt is pending. It
     * uses popWindowTs, the same field Ts uses, so opening one replaces the other.
     * onRequestPermissionsResult closes it for the camera and gallery codes.
     */
    public void TsOperatef(String name1, String name2) {
        dissmissTssWindow();
        View contentView = View.inflate(getContext(), R.layout.pop_tishi, null);
        TextView txt1 = (TextView) contentView.findViewById(R.id.txt1);
        TextView txt2 = (TextView) contentView.findViewById(R.id.txt2);
        txt1.setText(name1);
        txt2.setText(name2);
        popWindowTs = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popWindowTs.setAnimationStyle(R.style.AnimationPopTop);
        // A background drawable is set so the popup can be dismissed by touching outside it.
        popWindowTs.setBackgroundDrawable(new BitmapDrawable());
        popWindowTs.setFocusable(true);
        // Anchored to the fragment's own view, so the fragment must have a view when this is
        // called.
        popWindowTs.showAtLocation(getView(), Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * 附件下载
     */
    public void showFj(String photo, String suffix) {

        // Remembers the requested link in downloadfj before any permission check.
        downloadfj = photo;

        // Before API 33 the read-storage permission is needed first. On API 30 and later,
        // all-files access is needed on top of that.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            //     获取对内存卡（SDcard）的读写权限
            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // This prompt goes through the activity with code 3000. onRequestPermissionsResult
                // here does not match 3000, so after granting, showFj has to be called again to
                // start the download.
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 3000);
            } else {
                // From API 30 the download waits for all-files access; without it the settings
                // page opens instead and the download is not started.
                if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                    //Android 11起需要所有文件访问权限
                    if (!Environment.isExternalStorageManager()) {
                        requestPermission();

                    } else {
                        downLoadFj(photo, suffix);

                    }

                } else {
                    downLoadFj(photo, suffix);

                }

            }
        } else {
            //权限的动态申请
            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_MEDIA_VIDEO) != PackageManager.PERMISSION_GRANTED) {
                // On API 33 and later, the image and video media permissions replace the storage
                // permission. The request goes through the activity with code 2000.
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO}, 2000);
            } else {
                // Even with media permissions granted, all-files access is still needed before
                // downloading.
                if (!Environment.isExternalStorageManager()) {
                    requestPermission();

                } else {
                    downLoadFj(photo, suffix);

                }
            }
        }
    }

    /**
     * Only acts on API 30 and later, and only while all-files access is missing.
     */
    public void requestPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Tries this app's own all-files access page first. If that intent cannot be started,
            // the general all-files settings page opens instead. Both use request code 2000.
            if (!Environment.isExternalStorageManager()) {
                try {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                    intent.addCategory("android.intent.category.DEFAULT");
                    intent.setData(Uri.parse(String.format("package:%s", this.getContext().getApplicationContext().getPackageName())));
                    startActivityForResult(intent, 2000);
                } catch (Exception e) {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                    startActivityForResult(intent, 2000);
                }
            }
        }

    }

    /**
     * Loading dialog without a message, paired with hideProgressDialog in the request callbacks.
     */
    public void showProgressDialog() {
        LoadingDialog.showLoadingDialog(getContext());
    }

    /**
     * Ignores canToast and is not stored in any field, so hideToast cannot cancel it. Empty or
     * null text shows nothing.
     */
    public void AlertToastCenter(String text) {
        if (text == null || text.length() == 0) {
            return;
        }

        //自定义toast
        Toast toast = new Toast(getContext().getApplicationContext());

        // Inflated with the application context using the custom toast layout; the text goes into
        // its message view.
        View view = View.inflate(getContext().getApplicationContext(), R.layout.layout_toast, null);
        //设置显示消息的内容
        TextView textView = (TextView) view.findViewById(R.id.message);
        textView.setText(text);

        toast.setView(view);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * Checks that external storage is mounted and the link is non-empty. It then makes sure the
     * download folder exists, deletes any old file of the same name and fetches the link with a
     * Referer header, writing into the download folder.
     */
    public void downLoadFj(String path, String suffix) {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            Toast.makeText(getContext(), "SD卡不可用", Toast.LENGTH_LONG).show();
            return;
        }
        if (TextUtils.isEmpty(path)) {
            Toast.makeText(getContext(), "下载链接为空", Toast.LENGTH_LONG).show();
            return;
        }
        //创建下载文件夹
        final String PATH = CommonParameter.BASE_DOWNLOAD_CACHE;
        File file = new File(PATH);
        // Uses mkdir, so only the last folder level is created and its parent must already exist.
        // A path that exists but is a file also fails here.
        if (!(file.exists() && file.isDirectory()) && !file.mkdir()) {
            Toast.makeText(getContext(), "创建下载失败", Toast.LENGTH_LONG).show();
            return;
        }

        // Takes the text after the last slash, query included. For example,
        // ".../files/report.pdf?x=1" is saved as "report.pdf?x=1".
        String filename = getNameFromUrlc(path);
        LogUtil.i("liming", "filename=" + filename);

        final String filePath = PATH + filename;
        LogUtil.i("liming", "path=" + filePath);
        File file1 = new File(filePath);
        // Deleting first means the callback writes into an empty target instead of finding an
        // older copy.
        if (file1.exists()) {
            file1.delete();
        }

        showProgressDialog();
        OkHttpUtils
                .get()
                .url(path) //后台返回
                .addHeader("Referer", CommonParameter.SP_KEY_FANGDAOLIAN)
                .build()
                .execute(new FileCallBack(PATH, filename) {
                    int percent = 0;

                    @Override
                    public void inProgress(float progress, long total, int id) {
                        super.inProgress(progress, total, id);
                    }

                    // Closes the loading dialog and toasts the exception message.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        AlertToast("下载失败" + e.getMessage());
                        LogUtil.i("liming", "e=" + e.getMessage());
                        hideProgressDialog();
                    }

                    // On success the file is announced to the media scanner so gallery apps can
                    // list it, and its full path is shown. The suffix argument is only logged.
                    @Override
                    public void onResponse(File file, int id) {

                        hideProgressDialog();
                        getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file.getAbsolutePath())));
                        AlertToastCenter("文件位置：" + file.getAbsolutePath());
                        LogUtil.i("liming", "re=" + file.getAbsolutePath());
                        LogUtil.i("liming", "ext=" + suffix);
                    }
                });
    }

    /**
     * With no slash in the url, lastIndexOf gives -1 and the whole string is returned.
     */
    private String getNameFromUrlc(String url) {
        return url.substring(url.lastIndexOf("/") + 1);
    }

    /**
     * An empty result array, which Android delivers when a prompt is interrupted, counts as not
     * granted, just like any denied entry.
     */
    private boolean allGranted(int[] grantResults) {
        if (grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        LogUtil.i("liming", "requestcode=" + requestCode);
        // The location request in showL goes through ActivityCompat with the activity, so its
        // result reaches this method only if the host activity forwards it. The camera and gallery
        // requests use the fragment's own requestPermissions and arrive here directly. The
        // location result needs its first entry; camera and gallery need every entry granted.
        if (requestCode == BAIDU_READ_PHONE_STATE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getTxLocation();

            }
        } else if (requestCode == BAIDU_READ_CAMERA) {
            // Closes the explanation popup opened by TsOperatef, whether or not the user granted.
            dissmissTssWindow();
            if (allGranted(grantResults)) {
                // Repeats showCc's launch steps. The result code here is always PHOTO_CAMARE,
                // whatever cameraresultCode the original showCc call was given.
                if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                    AlertToast("SD卡不可用");
                    return;
                }
                //创建图片文件夹
                final String PATH = CommonParameter.BASE_IMAGE_CACHE;
                File file = new File(PATH);
                // mkdirs creates any missing parent folders, and the launch is skipped if the
                // folder still does not exist.
                if (!(file.exists() || file.mkdirs())) {
                    return;
                }

                camerePath1 = CommonParameter.BASE_IMAGE_CACHE + System.currentTimeMillis() + ".jpg";
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The authority is the package name plus ".fileprovider", so it must match the
                // FileProvider declared for this app. The camera app then writes to camerePath1
                // through this content uri.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".fileprovider", new File(camerePath1)));
                // The camera app needs both read and write grants on the uri to store the photo.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

                intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);//0 低质量 1高质量
                startActivityForResult(intent, PHOTO_CAMARE);

            }

        } else if (requestCode == BAIDU_READ_P) {
            dissmissTssWindow();
            if (allGranted(grantResults)) {
                // Runs only when every requested permission was granted; otherwise nothing opens.
                Intent intentPhoto5 = new Intent(getContext(), SelectPhotoActivity.class);

                // After a permission prompt the gallery allows the count last passed to showPt.
                intentPhoto5.putExtra("max_select_count", mSelectCount);
                startActivityForResult(intentPhoto5, IMAGE_SELECTOR);
            }

        }
    }

    /**
     * 拍照或从相册选择图片
     *
     * @param cameraresultCode
     * @param imgresultCode
     * @param camerarequestCode
     * @param imgrequestCode
     * @param num
     */
    public void showImageWindow1(int cameraresultCode, int imgresultCode, int camerarequestCode, int imgrequestCode, int num) {

        // The chooser popup is built only on the first call and cached in popWindowc. Its
        // listeners capture the codes and num of that first call, so later calls with different
        // arguments reuse the first values.
        if (popWindowc == null) {
            View view = View.inflate(getContext(), R.layout.popwin_avatar, null);
            TextView camera = (TextView) view.findViewById(R.id.camera);

            camera.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Permission checks and the camera launch run first, then the chooser closes.
                    showCc(cameraresultCode, camerarequestCode);

                    if (popWindowc != null && popWindowc.isShowing()) {
                        popWindowc.dismiss();
                    }
                }
            });
            TextView gallery = (TextView) view.findViewById(R.id.gallery);
            gallery.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The gallery path gets the image count and the gallery codes captured when
                    // the popup was built.
                    showPt(imgresultCode, imgrequestCode, num);

                    if (popWindowc != null && popWindowc.isShowing()) {
                        popWindowc.dismiss();
                    }

                }
            });
            TextView cancle = (TextView) view.findViewById(R.id.cancle);
            cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (popWindowc != null && popWindowc.isShowing()) {
                        popWindowc.dismiss();
                    }
                }
            });

            // 整个popwindow背景
            view.findViewById(R.id.view_blank).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (popWindowc != null && popWindowc.isShowing()) {
                        popWindowc.dismiss();
                    }
                }
            });
            // Full-screen popup with a transparent background. Taps on view_blank, outside the
            // option sheet, close it.
            popWindowc = new PopupWindow(view,
                    ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
            popWindowc.setBackgroundDrawable(new ColorDrawable(0x0));
            popWindowc.setFocusable(true);
            popWindowc.setAnimationStyle(R.style.AnimationPop);

        }

        // Shown from the bottom of the activity's decor view, so the activity must be attached.
        popWindowc.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

    }

    /**
     * Cached chooser popup; see showImageWindow1.
     */
    PopupWindow popWindowc;

    /**
     * Below API 33, camera, write and read storage permissions are all required. On API 33 and
     * later, camera and media image permissions are required. Only BAIDU_READ_CAMERA is matched in
     * onRequestPermissionsResult, so other request codes do not launch the camera after a grant.
     */
    public void showCc(int cameraresultCode, int camerarequestCode) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(getContext(), android.Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED  ||
                    ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                //申请相机权限
                requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, camerarequestCode);
                // The explanation popup is shown at the same time as the system prompt and is
                // closed by the permission callback.
                TsOperatef("获取相机、照片文件等权限","获取相机、照片信息，方便员工上传照片到系统");
            } else {
                // Storage must be mounted before a target file can be prepared.
                if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                    AlertToast("SD卡不可用");
                    return;
                }
                //创建图片文件夹
                final String PATH = CommonParameter.BASE_IMAGE_CACHE;
                File file = new File(PATH);
                if (!(file.exists() || file.mkdirs())) {
                    return;
                }

                // A new file name per launch means repeated captures do not overwrite each other.
                camerePath1 = CommonParameter.BASE_IMAGE_CACHE + System.currentTimeMillis() + ".jpg";
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".fileprovider", new File(camerePath1)));
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

                intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);//0 低质量 1高质量
                // Uses the caller's result code, unlike the launch inside
                // onRequestPermissionsResult.
                startActivityForResult(intent, cameraresultCode);
            }
        } else {
            if (ContextCompat.checkSelfPermission(getContext(), android.Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_MEDIA_IMAGES)
                    != PackageManager.PERMISSION_GRANTED) {
                //申请相机权限
                requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES}, camerarequestCode);
                TsOperatef("获取相机、照片文件等权限","获取相机、照片信息，方便员工上传照片到系统");
            } else {
                if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                    AlertToast("SD卡不可用");
                    return;
                }
                //创建图片文件夹
                final String PATH = CommonParameter.BASE_IMAGE_CACHE;
                File file = new File(PATH);
                if (!(file.exists() || file.mkdirs())) {
                    return;
                }

                camerePath1 = CommonParameter.BASE_IMAGE_CACHE + System.currentTimeMillis() + ".jpg";
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".fileprovider", new File(camerePath1)));
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);//0 低质量 1高质量
                startActivityForResult(intent, cameraresultCode);
            }
        }

    }

    /**
     * mSelectCount is updated before the permission check, so a grant callback later opens the
     * gallery with this num. Without permission, a prompt and the explanation popup appear and the
     * gallery waits for the grant.
     */
    public void showPt(int imgresultCode, int imgrequestCode, int num) {
        //照片选择
        mSelectCount = num;

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            //获取读写权限
            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, imgrequestCode);
                TsOperatef("获取照片，视频，音频文件信息","获取照片信息，方便员工上传照片到系统提交跟进");
            } else {
                Intent intentPhoto5 = new Intent(getContext(), SelectPhotoActivity.class);

                // The picker is limited to num images.
                intentPhoto5.putExtra("max_select_count", num);
                startActivityForResult(intentPhoto5, imgresultCode);
            }
        } else {
            //获取读写权限
            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                // On API 33 and later only the media image permission is asked for.
                requestPermissions(new String[]{Manifest.permission.READ_MEDIA_IMAGES}, imgrequestCode);
                TsOperatef("获取照片，视频，音频文件信息","获取照片信息，方便员工上传照片到系统提交跟进");
            } else {
                Intent intentPhoto5 = new Intent(getContext(), SelectPhotoActivity.class);
                intentPhoto5.putExtra("max_select_count", num);
                startActivityForResult(intentPhoto5, imgresultCode);
            }
        }
    }

    /**
     * 隐藏popwindow
     */
    private void dissmissPopWindowGjwh() {
        // Clears the field only when the popup was actually showing.
        if (popWindowGjwh != null && popWindowGjwh.isShowing()) {
            popWindowGjwh.dismiss();
            popWindowGjwh = null;
        }
    }

    /**
     * 添加跟进
     *
     * @param house
     */
    public void showGjwh(GetHouseListResult.HouseInfo house, int pos) {
        // Each call builds a new follow-up popup for the given house, discarding the previous one,
        // and resets the follow-up data. Confirming checks the type and the text, fills addFollow
        // with the house id, the current time and any uploaded photos, and hands it to addFollow.
        dissmissPopWindowGjwh();
        View contentView = View.inflate(getContext(), R.layout.dialog_house_genjin, null);
        ImageView close = (ImageView) contentView.findViewById(R.id.close);
        View view = contentView.findViewById(R.id.view_blank1);
        View blank = contentView.findViewById(R.id.view_blank);
        LinearLayout lltype = (LinearLayout) contentView.findViewById(R.id.ll_type);
        TextView followType = (TextView) contentView.findViewById(R.id.followtype);
        TextView name = (TextView) contentView.findViewById(R.id.name);
        TextView cygj = (TextView) contentView.findViewById(R.id.cygj);
        note = (EditText) contentView.findViewById(R.id.note);
        TextView gjnum = (TextView) contentView.findViewById(R.id.gjnum);
        NoScrollGridView gridView = (NoScrollGridView) contentView.findViewById(R.id.gridView);
        TextView remindTime = (TextView) contentView.findViewById(R.id.remindtime);
        TextView qd = (TextView) contentView.findViewById(R.id.qd);
        // Gives finished_at the time of confirmation, formatted to the second.
        SimpleDateFormat mTimeSdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        addFollow = new AddFollow();

        // Photos from an earlier popup are dropped, so the grid starts with only the add tile;
        // this must happen before the adapter is created.
        sk_pic.clear();
        mTableGridAdapter = new TablePhotoGridAdapter();
        gridView.setAdapter(mTableGridAdapter);
        // The selector dialog is recreated per popup, and its listener writes into this popup's
        // addFollow.
        mPairDialog = new ValuePairSelectorDialog(getContext());

        name.setText(house.communityName);

        followType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Nothing opens until gjwhObjects has entries; this class never fills the list
                // itself.
                if (gjwhObjects.size() > 0) {
                    mPairDialog.setTitle("跟进类型");
                    mPairDialog.setChoiceMode(ValuePairSelectorDialog.SINGLE_CHOICE);
                    mPairDialog.setOptionData(gjwhObjects, v);
                }

            }
        });
        cygj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the common follow-up text picker; its result comes back under request code
                // 68.
                Intent intent = new Intent(getContext(), CygjActivity.class);
                intent.putExtra("category", "sources");
                intent.putExtra("type", "创建跟进");
                startActivityForResult(intent, 68);
            }
        });
        // Single-choice selection: the first chosen entry's name is shown on the tapped view and
        // its alias becomes addFollow.type, which the confirm check requires.
        mPairDialog.setSelectListener(new ValuePairSelectorDialog.OnSelectListener() {
            @Override
            public void onSelect(List<BaseObject> entityList, View view, int id) {


                if (view instanceof TextView) {
                    TextView textView = (TextView) view;
                    textView.setText(entityList.get(0).name);
                }
                addFollow.type = entityList.get(0).alias;


            }
        });
        note.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Shows the current length against 100, for example 12 characters gives "12/100". The
            // counter does not cut the text itself.
            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    int num = s.length();
                    gjnum.setText(num + "/100");
                } else {
                    gjnum.setText("0/100");
                }

            }
        });
        // The close icon and both blank areas dismiss the popup without sending anything.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissPopWindowGjwh();
            }
        });

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissPopWindowGjwh();
            }
        });
        blank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissPopWindowGjwh();
            }
        });

        // The reminder is optional; showTime sets it only when a time is picked.
        remindTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTime(remindTime);
            }
        });
        qd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: a type is chosen, the trimmed text is non-empty, and it has
                // at least 8 characters. For example, "  abcdefg " trims to 7 characters and is
                // rejected.
                if (TextUtils.isEmpty(addFollow.type)) {
                    AlertToast("请选择跟进类型");
                } else if (note.getText().toString().trim().length() == 0) {
                    AlertToast("跟进内容不能为空");
                } else if (note.getText().toString().trim().length() < 8) {
                    AlertToast("跟进内容至少输入8个字");
                } else {
                    // The follow-up is tied to this house's id, with fixed trackable and
                    // inviterable types.
                    addFollow.trackable_type = "sources";
                    addFollow.trackable_id = "" + house.getId();
                    addFollow.inviterable_type = "clients";
                    addFollow.finished_at = mTimeSdf.format(new Date());
                    addFollow.description = note.getText().toString().trim();
                    // Each uploaded image's url and name are copied into the request. With no
                    // photos, link is left as AddFollow sets it.
                    if (sk_pic.size() > 0) {
                        List<AddSurveyFollow2.Pic> pics = new ArrayList<>();
                        for (int i = 0; i < sk_pic.size(); i++) {
                            AddSurveyFollow2.Pic pic = new AddSurveyFollow2.Pic();
                            pic.url = sk_pic.get(i).url;
                            pic.name = sk_pic.get(i).name;
                            pics.add(pic);
                        }
                        addFollow.link = pics;
                    }

                    addFollow(house);
                }

            }
        });
        // Full-screen and focusable so the text field can receive input.
        popWindowGjwh = new PopupWindow(contentView,
                ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
        popWindowGjwh.setBackgroundDrawable(new ColorDrawable(0x0));
        popWindowGjwh.setFocusable(true);
        popWindowGjwh.setAnimationStyle(R.style.AnimationPop);
        // With clipping off, the popup may extend beyond the screen bounds.
        popWindowGjwh.setClippingEnabled(false);
        popWindowGjwh.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * Builds a new picker per tap. A picked time is shown on the tapped view and stored in
     * addFollow as reminder_time in "yyyy-MM-dd HH:mm" form, with is_date set to true.
     */
    private void showTime(TextView remindTime) {
        dateTimePickerDialog = new DateTimePickerOtherDialog1(getContext());
        dateTimePickerDialog.setTitle("请选择");

        dateTimePickerDialog.show();
        dateTimePickerDialog.setWarnTxtVisible(true);
        dateTimePickerDialog.setSelectListener(new DateTimePickerOtherDialog1.OnSelectListener() {


            @Override
            public void onSelect(Date date) {

                remindTime.setText(DateUtil.dateToString(date, "yyyy-MM-dd HH:mm"));
                addFollow.is_date = true;
                addFollow.reminder_time = DateUtil.dateToString(date, "yyyy-MM-dd HH:mm");
            }
        });

    }

    /**
     * Sends addFollow with the last location fix, which may still be null. On HTTP 200 it opens
     * the house's track records and closes the popup; other codes show the network error toast.
     */
    private void addFollow(GetHouseListResult.HouseInfo house) {
        trackRequest = new TrackRequest(getContext());
        trackRequest.addFollow(addFollow, myTxLocation, GjEntity.class, new OkHttpCallback<GjEntity>() {
            @Override
            public void onResponse(HttpResponse<GjEntity> httpResponse) {
                hideProgressDialog();
                // When OkHttpUtil.checkCode rejects the result, the callback stops without any
                // further message here.
                if (!OkHttpUtil.checkCode(httpResponse.result, getContext())) return;
                if (httpResponse.response.code() == 200) {
                    Intent intent = new Intent(getContext(), TrackRecordActivity1.class);
                    intent.putExtra("sponsor", "sources");
                    intent.putExtra("source_id", house.getId());
                    intent.putExtra("from", 1);
                    intent.putExtra("type", "");
                    startActivity(intent);
                    dissmissPopWindowGjwh();

                } else {
                    AlertToast(getString(R.string.network_error));
                    LogUtil.d("zhangsan", httpResponse.response.code() + httpResponse.response.message());
                }

            }

            @Override
            public void onFailure(final Call call, final IOException e) {

                hideProgressDialog();
                // The exception's own message is shown only when it equals the offline text
                // exactly; any other failure shows the generic network error string.
                AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : getString(R.string.network_error));
                LogUtil.d("zhangsan", e.getMessage());
            }
        });
    }

    /**
     * Uploads the paths in mTableImgPaths. The returned images are appended to sk_pic and the grid
     * is refreshed, so existing photos are kept. A non-200 reply shows a toast; a transport
     * failure only closes the loading dialog.
     */
    public void uploadImage() {
        showProgressDialog("图片上传中...");
        if (mCommonRequest == null) {
            mCommonRequest = new CommonRequest(getContext());
        }
        mCommonRequest.uploadBargainImageNoType(mTableImgPaths, UploadBargainImageResult.class, new OkHttpCallback<UploadBargainImageResult>() {
            @Override
            public void onResponse(HttpResponse<UploadBargainImageResult> httpResponse) {
                hideProgressDialog();
                if (httpResponse.response.code() == 200) {
                    if (httpResponse.result.images != null && httpResponse.result.images.size() > 0) {
                        sk_pic.addAll(httpResponse.result.images);
                        mTableGridAdapter.notifyDataSetChanged();
                    }
                } else {
                    AlertToast("上传图片失败");
                }

            }

            @Override
            public void onFailure(Call call, IOException e) {

                hideProgressDialog();
            }
        });
    }

    /**
     * Clears the field only when the popup was showing.
     */
    private void dissmissPopWindowTiaojia() {
        if (popWindowTiaojia != null && popWindowTiaojia.isShowing()) {
            popWindowTiaojia.dismiss();
            popWindowTiaojia = null;
        }
    }

    //type  出售 出租
    public void showTiaojia(GetHouseListResult.HouseInfo house, int pos, String type) {
        // Builds the price popup for one house. type "出租" opens it in rent mode and any other
        // value in sale mode; the radio group can switch later. Confirming validates and sends
        // either tijiao or, for "tianjin", tijiaoTj, passing pos through for the refresh event.
        dissmissPopWindowTiaojia();
        View contentView = View.inflate(getContext(), R.layout.dialog_house_tiaojia, null);
        ImageView close = (ImageView) contentView.findViewById(R.id.close);
        TextView pricetype = (TextView) contentView.findViewById(R.id.pricetype);
        RadioGroup rgType = (RadioGroup) contentView.findViewById(R.id.rgtype);
        RadioButton rbSale = (RadioButton) contentView.findViewById(R.id.rbsale);
        RadioButton rbrent = (RadioButton) contentView.findViewById(R.id.rbrent);
        View view = contentView.findViewById(R.id.view_blank);
        View view1 = contentView.findViewById(R.id.view_blank1);
        TextView txtprice = (TextView) contentView.findViewById(R.id.txtprice);
        EditText eprice = (EditText) contentView.findViewById(R.id.eprice);
        TextView priceunit = (TextView) contentView.findViewById(R.id.priceunit);
        TextView danjia = (TextView) contentView.findViewById(R.id.danjia);
        TextView danjiaunit = (TextView) contentView.findViewById(R.id.danjiaunit);
        EditText edijia = (EditText) contentView.findViewById(R.id.edijia);
        EditText tjyy = (EditText) contentView.findViewById(R.id.tjyy);
        TextView dijiaunit = (TextView) contentView.findViewById(R.id.dijiaunit);
        TextView warn = (TextView) contentView.findViewById(R.id.warn);
        LinearLayout linetianjin = (LinearLayout) contentView.findViewById(R.id.linetianjin);
        // location is loaded from preferences here. "tianjin" switches to the reason-based
        // flow through tijiaoTj, with the ratio warning. Every other value uses the open and
        // permission flags and tijiao. showAppointWindow also reads this field.
        location = PreferenceUtils.readStrConfig("location", getContext());

        // Only "tianjin" shows the warning line and the reason row.
        if ("tianjin".equals(location)) {
            warn.setVisibility(View.VISIBLE);
            linetianjin.setVisibility(View.VISIBLE);

        } else {
            warn.setVisibility(View.GONE);
            linetianjin.setVisibility(View.GONE);

        }
        TextView qx = (TextView) contentView.findViewById(R.id.qx);
        TextView qd = (TextView) contentView.findViewById(R.id.qd);
        List<BaseObject> types = new ArrayList<>();
        BaseObject object = new BaseObject(1, "出售", "出售");
        BaseObject object1 = new BaseObject(1, "出租", "出租");
        types.add(object);
        types.add(object1);

        // Initial mode is set before the radio listener is attached, so setChecked here does not
        // fire it.
        if ("出租".equals(type)) {
            isSale = false;
            txtprice.setText("租金");
            priceunit.setText("元");
            dijiaunit.setText("元");
            rbrent.setChecked(true);
            rbSale.setChecked(false);
            eprice.setText(house.lease_price);
            edijia.setText(house.low_lease_price);
            try {
                if (!TextUtils.isEmpty(house.getArchSquare()) && !TextUtils.isEmpty(house.lease_price)) {
                    // Rent unit price is rent divided by area, cut to two decimals. For example,
                    // 3000 / 89 = 33.707... gives 33.70. A non-numeric value or an area of "0"
                    // throws, the exception is caught, and the field keeps its old text.
                    BigDecimal big = new BigDecimal(Double.parseDouble(house.lease_price) / Double.parseDouble(house.getArchSquare())).setScale(2, RoundingMode.DOWN);

                    danjia.setText(big.toString());
                }
            } catch (Exception e) {

            }


            // Outside "tianjin" the fields are enabled, then disabled with a toast if rent is not
            // open or the user may not edit the rent.
            if (!"tianjin".equals(location)) {
                eprice.setEnabled(true);
                edijia.setEnabled(true);

                if (!house.lease_open) {
                    AlertToast("暂未出租开盘不支持调价");
                    eprice.setEnabled(false);
                    edijia.setEnabled(false);

                } else {
                    if (!house.if_edit_lease_price) {
                        AlertToast("暂无出租调价权限");
                        eprice.setEnabled(false);
                        edijia.setEnabled(false);
                    }
                }
            } else {
                // For "tianjin" no permission flags are checked; a ratio other than "0" shows the
                // warning with that percentage.
                if ("0".equals(house.lease_price_ratio)) {
                    warn.setVisibility(View.GONE);
                } else {
                    warn.setVisibility(View.VISIBLE);
                    warn.setText("租价或租金底价下调超过原价格的" + house.lease_price_ratio + "%,则操作人变更为议价人");
                }
            }
        } else {
            isSale = true;
            txtprice.setText("售价");
            priceunit.setText("万");
            dijiaunit.setText("万");
            rbrent.setChecked(false);
            rbSale.setChecked(true);

            eprice.setText(house.high_price);
            edijia.setText(house.low_price);
            try {
                if (!TextUtils.isEmpty(house.getArchSquare()) && !TextUtils.isEmpty(house.high_price)) {
                    // Sale price is in units of ten thousand, so it is multiplied by 10000 before
                    // dividing by area. For example, 300 and area 89 give 3000000 / 89 =
                    // 33707.865..., shown as 33707.86.
                    BigDecimal big = new BigDecimal((Double.parseDouble(house.high_price) * 10000) / Double.parseDouble(house.getArchSquare())).setScale(2, RoundingMode.DOWN);
                    danjia.setText(big.toString());

                }
            } catch (Exception e) {

            }


            if (!"tianjin".equals(location)) {
                eprice.setEnabled(true);
                edijia.setEnabled(true);
                if (!house.sale_open) {
                    AlertToast("暂未出售开盘不支持调价");
                    eprice.setEnabled(false);
                    edijia.setEnabled(false);

                } else {
                    if (!house.if_edit_sale_price) {
                        AlertToast("暂无出售调价权限");
                        eprice.setEnabled(false);
                        edijia.setEnabled(false);
                    }
                }
            } else {
                if ("0".equals(house.sale_price_ratio)) {
                    warn.setVisibility(View.GONE);
                } else {
                    warn.setVisibility(View.VISIBLE);
                    warn.setText("售价或底价下调超过原价格的" + house.sale_price_ratio + "%,则操作人变更为议价人");
                }
            }
        }
        // Switching modes reloads both fields from the house, discarding any edits. isSale is set
        // before eprice.setText, because setText fires the price watcher, which picks its formula
        // from isSale.
        rgType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rbsale:
                        isSale = true;
                        txtprice.setText("售价");
                        priceunit.setText("万");
                        dijiaunit.setText("万");

                        // Runs the same fill, unit-price and permission steps as the initial sale
                        // setup.
                        eprice.setText(house.high_price);
                        edijia.setText(house.low_price);
                        try {
                            if (!TextUtils.isEmpty(house.getArchSquare()) && !TextUtils.isEmpty(house.high_price)) {
                                BigDecimal big = new BigDecimal((Double.parseDouble(house.high_price) * 10000) / Double.parseDouble(house.getArchSquare())).setScale(2, RoundingMode.DOWN);
                                danjia.setText(big.toString());

                            }
                        } catch (Exception e) {

                        }
                        if (!"tianjin".equals(location)) {
                            eprice.setEnabled(true);
                            edijia.setEnabled(true);
                            if (!house.sale_open) {
                                AlertToast("暂未出售开盘不支持调价");
                                eprice.setEnabled(false);
                                edijia.setEnabled(false);

                            } else {
                                if (!house.if_edit_sale_price) {
                                    AlertToast("暂无出售调价权限");
                                    eprice.setEnabled(false);
                                    edijia.setEnabled(false);
                                }
                            }
                        } else {
                            if ("0".equals(house.sale_price_ratio)) {
                                warn.setVisibility(View.GONE);
                            } else {
                                warn.setVisibility(View.VISIBLE);
                                warn.setText("售价或底价下调超过原价格的" + house.sale_price_ratio + "%,则操作人变更为议价人");
                            }
                        }
                        break;
                    // Rent counterpart of the sale case above.
                    case R.id.rbrent:
                        isSale = false;
                        txtprice.setText("租金");
                        priceunit.setText("元");
                        dijiaunit.setText("元");
                        eprice.setText(house.lease_price);
                        edijia.setText(house.low_lease_price);
                        try {
                            if (!TextUtils.isEmpty(house.getArchSquare()) && !TextUtils.isEmpty(house.lease_price)) {
                                BigDecimal big = new BigDecimal(Double.parseDouble(house.lease_price) / Double.parseDouble(house.getArchSquare())).setScale(2, RoundingMode.DOWN);

                                danjia.setText(big.toString());
                            }
                        } catch (Exception e) {

                        }

                        if (!"tianjin".equals(location)) {
                            eprice.setEnabled(true);
                            edijia.setEnabled(true);

                            if (!house.lease_open) {
                                AlertToast("暂未出租开盘不支持调价");
                                eprice.setEnabled(false);
                                edijia.setEnabled(false);

                            } else {
                                if (!house.if_edit_lease_price) {
                                    AlertToast("暂无出租调价权限");
                                    eprice.setEnabled(false);
                                    edijia.setEnabled(false);
                                }
                            }
                        } else {
                            if ("0".equals(house.lease_price_ratio)) {
                                warn.setVisibility(View.GONE);
                            } else {
                                warn.setVisibility(View.VISIBLE);
                                warn.setText("租价或租金底价下调超过原价格的" + house.lease_price_ratio + "%,则操作人变更为议价人");
                            }
                        }
                        break;
                }
            }
        });
        // An effectively final alias for the anonymous classes below.
        EditText finalEprice = eprice;
        eprice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Recomputes the unit price on every edit, using the sale or rent formula chosen by
            // isSale. Empty input or an unparsable number leaves the last shown value.
            @Override
            public void afterTextChanged(Editable s) {
                if (isSale) {
                    try {
                        if (!TextUtils.isEmpty(house.getArchSquare()) && !TextUtils.isEmpty(s.toString().trim())) {
                            BigDecimal big = new BigDecimal((Double.parseDouble(s.toString().trim()) * 10000) / Double.parseDouble(house.getArchSquare())).setScale(2, RoundingMode.DOWN);
                            danjia.setText(big.toString());

                        }
                    } catch (Exception e) {

                    }
                } else {

                    try {
                        if (!TextUtils.isEmpty(house.getArchSquare()) && !TextUtils.isEmpty(s.toString().trim())) {
                            BigDecimal big = new BigDecimal(Double.parseDouble(s.toString().trim()) / Double.parseDouble(house.getArchSquare())).setScale(2, RoundingMode.DOWN);

                            danjia.setText(big.toString());
                        }
                    } catch (Exception e) {

                    }

                }

            }
        });


        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissPopWindowTiaojia();
            }
        });

        qx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissPopWindowTiaojia();
            }
        });

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissPopWindowTiaojia();
            }
        });
        view1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissPopWindowTiaojia();
            }
        });

        // The open and permission checks are repeated here because a field may have been enabled
        // before a mode switch. Then both prices must be filled, the floor price must not exceed
        // the price, and the request is built for the current mode.
        qd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!"tianjin".equals(location)) {
                    if (isSale) {
                        if (!house.sale_open) {
                            AlertToast("暂未出售开盘不支持调价");
                            return;

                        } else {
                            if (!house.if_edit_sale_price) {
                                AlertToast("暂无出售调价权限");
                                return;
                            }
                        }
                    } else {
                        if (!house.lease_open) {
                            AlertToast("暂未出租开盘不支持调价");
                            return;

                        } else {
                            if (!house.if_edit_lease_price) {
                                AlertToast("暂无出租调价权限");
                                return;
                            }
                        }
                    }
                }
                if (TextUtils.isEmpty(finalEprice.getText().toString().trim())) {
                    if (isSale) {
                        AlertToastCenter("请输入售价");
                    } else {
                        AlertToastCenter("请输入租金");
                    }
                } else if (TextUtils.isEmpty(edijia.getText().toString().trim())) {
                    AlertToastCenter("请输入底价");
                } else {
                    try {
                        // For example, a price of 300 with a floor of 320 is rejected, while equal
                        // values pass. If either value fails to parse, this check is skipped and
                        // the request is still sent.
                        if (Double.parseDouble(finalEprice.getText().toString().trim()) < Double.parseDouble(edijia.getText().toString().trim())) {

                            if (isSale) {
                                AlertToastCenter("底价不能大于售价");
                            } else {
                                AlertToastCenter("底价不能大于租金");
                            }

                            return;
                        }
                    } catch (Exception e) {

                    }

                    if (!"tianjin".equals(location)) {
                        if (isSale) {
                            HouseTjParam param = new HouseTjParam();
                            param.type = "sale";
                            param.high_price = finalEprice.getText().toString().trim();
                            param.low_price = edijia.getText().toString().trim();
                            // The other mode's pair is sent as null, so only the edited pair is
                            // updated.
                            param.lease_price = null;
                            param.low_lease_price = null;
                            int id = house.getId();
                            tijiao(id, param, pos);
                        } else {
                            HouseTjParam param = new HouseTjParam();
                            param.type = "lease";
                            param.lease_price = finalEprice.getText().toString().trim();
                            param.low_lease_price = edijia.getText().toString().trim();
                            param.high_price = null;
                            param.low_price = null;
                            int id = house.getId();
                            tijiao(id, param, pos);
                        }
                    } else {
                        // The reason is not trimmed, so text made only of spaces passes this
                        // check.
                        String reson = tjyy.getText().toString();
                        if (TextUtils.isEmpty(reson)) {
                            AlertToast("请填写调价原因");
                        } else {

                            if (isSale) {
                                HousePriceParam param = new HousePriceParam();
                                param.category = "sale";
                                param.high_price = finalEprice.getText().toString().trim();
                                param.low_price = edijia.getText().toString().trim();
                                param.change_price_reason = reson;
                                int id = house.getId();
                                tijiaoTj(id, param, pos);
                            } else {
                                HousePriceParam param = new HousePriceParam();
                                param.category = "lease";
                                param.lease_price = finalEprice.getText().toString().trim();
                                param.low_lease_price = edijia.getText().toString().trim();
                                param.change_price_reason = reson;
                                int id = house.getId();
                                tijiaoTj(id, param, pos);
                            }
                        }

                    }

                }
            }
        });
        // Full-screen, focusable popup over the decor view, like the follow-up popup.
        popWindowTiaojia = new PopupWindow(contentView,
                ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
        popWindowTiaojia.setBackgroundDrawable(new ColorDrawable(0x0));
        popWindowTiaojia.setFocusable(true);
        popWindowTiaojia.setAnimationStyle(R.style.AnimationPop);
        popWindowTiaojia.setClippingEnabled(false);
        popWindowTiaojia.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * On HTTP 200 the server's message is always shown. Only result code 1000 closes the popup and
     * posts a PositionBean with pos on the default EventBus, so subscribers can refresh that list
     * item.
     */
    private void tijiaoTj(int id, HousePriceParam param, int pos) {
        showProgressDialog();
        houseRequest = new HouseRequest(getContext());
        houseRequest.savePrice(id + "", param, HouseBaseEntity.class, new OkHttpCallback<HouseBaseEntity>() {
            @Override
            public void onResponse(HttpResponse<HouseBaseEntity> httpResponse) throws IOException {
                hideProgressDialog();
                if (httpResponse.response.code() == 200) {
                    AlertToastCenter(httpResponse.result.message);
                    if (httpResponse.result.code == 1000) {
                        dissmissPopWindowTiaojia();
                        EventBus.getDefault().post(new PositionBean(pos));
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
     * Overload built from getContext, with no activity check and no cancelable setting.
     */
    public void showDialog(String title, String message, String confirmButtonName,
                           String cancelButtonName, DialogInterface.OnClickListener confirmListener, DialogInterface.OnClickListener cancelListener) {
        CustomDialog.Builder builder = new CustomDialog.Builder(getContext());
        builder.setMessage(message);
        builder.setTitle(title);
        builder.setPositiveButton(confirmButtonName, confirmListener);
        builder.setNegativeButton(cancelButtonName, cancelListener);
        mDialog = builder.create();
        mDialog.show();
    }

    /**
     * Same flow as tijiaoTj but through updateSourcePrice with a numeric id.
     */
    private void tijiao(int id, HouseTjParam param, int pos) {
        showProgressDialog();
        houseRequest = new HouseRequest(getContext());
        houseRequest.updateSourcePrice(id, param, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> httpResponse) throws IOException {
                hideProgressDialog();
                if (httpResponse.response.code() == 200) {
                    AlertToastCenter(httpResponse.result.message);
                    if (httpResponse.result.code == 1000) {
                        dissmissPopWindowTiaojia();
                        EventBus.getDefault().post(new PositionBean(pos));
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
     * 获取号码列表
     */
    public void getMobiles(int houseId, GetHouseListResult.HouseInfo item) {
        // The house id, house item and numbers are stored only on HTTP 200, right before the popup
        // opens. After a failure the previous house's values stay in place.
        showProgressDialog();
        houseRequest = new HouseRequest(getContext());
        houseRequest.getNewMobiles(houseId + "", GetMobiles.class, new OkHttpCallback<GetMobiles>() {
            @Override
            public void onResponse(HttpResponse<GetMobiles> httpResponse) throws IOException {
                hideProgressDialog();
                if (httpResponse.response.code() == 200) {
                    // The qualifier is needed because the parameter shadows the field.
                    BaseFragment.this.houseId = houseId;
                    houseInfo = item;
                    getMobiles = httpResponse.result;
                    showMobilePop1();
                }
            }

            @Override
            public void onFailure(final Call call, final IOException e) {

                hideProgressDialog();
            }
        });
    }

    /**
     * @desc 隐藏popuWindow
     */
    private void hideMobilePop1() {
        // Hides the popup but keeps the reference; showMobilePop1 replaces it on the next call.
        if (mobilePopupWindow1 != null && mobilePopupWindow1.isShowing()) {
            mobilePopupWindow1.dismiss();
        }

    }

    /**
     * 显示popuWindow菜单
     * 展示房源联系电话列表
     */
    private void showMobilePop1() {

        // Picks the content by houseInfo.community_scope_message. When it is empty, the fetched
        // numbers are listed through MobListAdapter, with a placeholder for an empty list.
        // Otherwise the message is shown and houseInfo.contacts are listed through
        // OpMobileListAdapter.
        View view = getLayoutInflater().inflate(R.layout.popwindow_mobile1, null, false);

        ImageView cancle = (ImageView) view.findViewById(R.id.cancle);
        xzlxr = (TextView) view.findViewById(R.id.xzlxr);
        txt = (TextView) view.findViewById(R.id.txt);
        //取消
        View blank = view.findViewById(R.id.blank);

        mobileListView1 = (ListView) view.findViewById(R.id.mobileList1);
        TextView textView = (TextView) view.findViewById(R.id.tv_tishi);

        // The choose-contact title is never shown in this popup.
        xzlxr.setVisibility(View.GONE);
        if (TextUtils.isEmpty(houseInfo.community_scope_message)) {
            textView.setVisibility(View.GONE);
            List<Mobile> list = new ArrayList<>();
            for (Mobile moble : getMobiles.data) {
                list.add(moble);
            }
            // An empty list hides the list view and shows the placeholder text instead.
            if (list.size() == 0) {
                mobileListView1.setVisibility(View.GONE);
                txt.setVisibility(View.VISIBLE);
            } else {
                mobileListView1.setVisibility(View.VISIBLE);
                txt.setVisibility(View.GONE);
            }
            // mobListAdapter is replaced only in this branch, and lookMobile1 and Ss read rows
            // through it.
            mobListAdapter = new MobListAdapter(getContext(), houseInfo.if_view_mobile, list);
            mobileListView1.setAdapter(mobListAdapter);
        } else {
            textView.setText(houseInfo.community_scope_message);
            textView.setVisibility(View.VISIBLE);
            List<OpenMobile> list = new ArrayList<>();
            list.addAll(houseInfo.contacts);
            opListAdapter = new OpMobileListAdapter(getContext(), list);
            mobileListView1.setAdapter(opListAdapter);
        }


        View.OnClickListener cancelOnClicklister = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideMobilePop1();
            }
        };

        cancle.setOnClickListener(cancelOnClicklister);
        blank.setOnClickListener(cancelOnClicklister);


        // Full-screen and focusable, anchored at the bottom of the decor view.
        mobilePopupWindow1 = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        mobilePopupWindow1.setAnimationStyle(R.style.AnimationPop);
        mobilePopupWindow1.setBackgroundDrawable(new BitmapDrawable());
        mobilePopupWindow1.setFocusable(true);
        mobilePopupWindow1.setClippingEnabled(false);

        mobilePopupWindow1.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

    }

    /**
     * Uses houseRequest as left by an earlier house request. Result code 1000 opens the wechat
     * dialog; any other code shows the server message in an alert.
     */
    private void lookWeixin(String weixinId) {
        LoadingDialog.showLoadingDialog(getContext());
        houseRequest.lookWeixin(weixinId, LookMobileResponse.class, new OkHttpCallback<LookMobileResponse>() {
            @Override
            public void onResponse(HttpResponse<LookMobileResponse> httpResponse) {
                LoadingDialog.dismissLoadingDialog();
                if (httpResponse.response.code() == 200) {
                    if (httpResponse.result.code == 1000) {
                        showWeixinDialog(httpResponse.result);
                    } else {
                        showAlernDialog(httpResponse.result.message);
                    }
                } else {
                    AlertToast(getString(R.string.network_error));
                }

            }

            @Override
            public void onFailure(final Call call, final IOException e) {

                LoadingDialog.dismissLoadingDialog();
                AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : getString(R.string.network_error));
            }
        });
    }

    /**
     * Shows the view count, name and wechat value. Confirming opens the follow-up screen only when
     * the server set is_need_trace.
     */
    public void showWeixinDialog(LookMobileResponse response) {
        SeeWeixinDialog.Builder builder = new SeeWeixinDialog.Builder(getContext());
        builder.setTimes(response.view_times + "");
        builder.setName(response.name);
        builder.setMobile(response.wechat);
        builder.setCancelable(false);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (response.is_need_trace) {
                    goToWeixin();
                }

            }
        });
        // The negative button has an empty label and only closes the dialog.
        builder.setNegativeButton("", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();


            }
        });
        builder.create().show();
    }

    /**
     * Opens a wechat-view follow-up for houseInfo, so getMobiles must have stored a house first.
     */
    private void goToWeixin() {
        Bundle bundle = new Bundle();
        bundle.putString("type", "CKWX");
        bundle.putString("name", "查看微信跟进");
        bundle.putString("name1", houseInfo.communityName);
        bundle.putString("houseId", houseInfo.getId() + "");
        bundle.putString("houseUuid", houseInfo.getUuid());
        bundle.putString("from", "house");
        startActivity(new Intent(getContext(), CommonTrackActivity.class).putExtra("bundle", bundle));
        LogUtil.d("zhangsan", "start录跟进Activity");
    }

    /**
     * Maps the contact index to the type argument: 0 gives "", 1 gives "1", 2 gives "2", and any
     * other index also gives "". The result is stored for Ts.
     */
    private void Tishi(int index) {
        String type = "";
        if (index == 0) {
            type = "";
        } else if (index == 1) {
            type = "1";
        } else if (index == 2) {
            type = "2";
        }
        showProgressDialog();
        houseRequest.ts(houseId + "", type, DhzjTsEntity.class, new OkHttpCallback<DhzjTsEntity>() {
            @Override
            public void onResponse(HttpResponse<DhzjTsEntity> httpResponse) throws IOException {
                hideProgressDialog();
                if (httpResponse.response.code() == 200) {
                    // Stored before Ts runs, because Ts, Ss and wyss all read this field.
                    dhzjTsEntity = httpResponse.result;
                    Ts();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

                hideProgressDialog();
            }
        });
    }

    /**
     * Shares popWindowTs with TsOperatef and dissmissTssWindow.
     */
    private void dissmissTsWindow() {
        if (popWindowTs != null && popWindowTs.isShowing()) {
            popWindowTs.dismiss();
            popWindowTs = null;
        }
    }

    /**
     * Shows the restriction details for the house number: level "high" gives 高, "middle" gives 中,
     * and anything else, including null, gives 低. The appeal button opens Ss only when
     * apply_status is "0" and do_apply is true.
     */
    private void Ts() {
        dissmissTsWindow();
        View contentView = View.inflate(getContext(), R.layout.dhzj_tishi_poplayout, null);
        ImageView cancle = (ImageView) contentView.findViewById(R.id.cancle);
        TextView fxdj = (TextView) contentView.findViewById(R.id.fxdj);
        TextView dhzt = (TextView) contentView.findViewById(R.id.dhzt);
        TextView jbzq = (TextView) contentView.findViewById(R.id.jbzq);
        TextView jbsm = (TextView) contentView.findViewById(R.id.jbsm);
        TextView wyss = (TextView) contentView.findViewById(R.id.wyss);
        TextView wzdl = (TextView) contentView.findViewById(R.id.wzdl);
        // With the close icon hidden, only the wzdl button closes this popup.
        cancle.setVisibility(View.GONE);
        final View view = contentView.findViewById(R.id.view_blank1);
        contentView.measure(0, 0);
        if (dhzjTsEntity != null && dhzjTsEntity.data != null && dhzjTsEntity.data.safetyCaller != null) {
            if ("high".equals(dhzjTsEntity.data.safetyCaller.level)) {
                fxdj.setText("高");
            } else if ("middle".equals(dhzjTsEntity.data.safetyCaller.level)) {
                fxdj.setText("中");
            } else {
                fxdj.setText("低");
            }
            dhzt.setText(dhzjTsEntity.data.safetyCaller.status);
            jbzq.setText(dhzjTsEntity.data.safetyCaller.range);
            jbsm.setText(dhzjTsEntity.data.safetyCaller.forbid_reason);

        }

        wyss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dhzjTsEntity != null && dhzjTsEntity.data != null && dhzjTsEntity.data.safetyCaller != null && dhzjTsEntity.data.safetyCaller.action != null) {
                    if ("0".equals(dhzjTsEntity.data.safetyCaller.apply_status) && dhzjTsEntity.data.safetyCaller.action.do_apply) {
                        dissmissTsWindow();
                        Ss();
                    } else {
                        // The permission message takes priority; with do_apply true and
                        // apply_status other than "0", the user is told an appeal already exists.
                        // When action is null, the tap does nothing.
                        if (!dhzjTsEntity.data.safetyCaller.action.do_apply) {
                            AlertToast("您没有申诉权限");
                        } else {
                            if (!"0".equals(dhzjTsEntity.data.safetyCaller.apply_status)) {
                                AlertToast("您已经申诉过了");
                            }
                        }
                    }
                }
            }
        });

        wzdl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissTsWindow();
            }
        });
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissTsWindow();
            }
        });
        // The empty listener makes the area clickable, so taps on it are consumed without closing
        // the popup.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Full width, content height, at the bottom of the screen, and focusable.
        popWindowTs = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popWindowTs.setAnimationStyle(R.style.AnimationPop);
        popWindowTs.setBackgroundDrawable(new BitmapDrawable());
        popWindowTs.setFocusable(true);
        popWindowTs.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Clears the appeal popup field only when the popup was showing.
     */
    private void dissmissWyssWindow() {
        if (popWindowSs != null && popWindowSs.isShowing()) {
            popWindowSs.dismiss();
            popWindowSs = null;
        }
    }

    /**
     * Builds the appeal form for the restricted house number: house uuid, contact name and masked
     * number, and a fixed appeal type. Submitting requires a non-empty explanation, then closes
     * the form and calls wyss.
     */
    private void Ss() {
        dissmissWyssWindow();
        View contentView = View.inflate(getContext(), R.layout.dhzj_wyss_poplayout, null);
        ImageView cancle = (ImageView) contentView.findViewById(R.id.cancle);
        TextView fybh = (TextView) contentView.findViewById(R.id.fybh);
        TextView lxr = (TextView) contentView.findViewById(R.id.lxr);
        TextView lxdh = (TextView) contentView.findViewById(R.id.lxdh);
        TextView sslx = (TextView) contentView.findViewById(R.id.sslx);
        EditText sssm = (EditText) contentView.findViewById(R.id.sssm);
        TextView qx = (TextView) contentView.findViewById(R.id.qx);
        TextView tj = (TextView) contentView.findViewById(R.id.tj);
        cancle.setVisibility(View.GONE);
        final View view = contentView.findViewById(R.id.view_blank1);
        contentView.measure(0, 0);
        fybh.setText(houseInfo.getUuid());
        // The contact comes from mobListAdapter.getPositionItem, which the call button prepares by
        // setting mindex and mPosition.
        if (mindex == 1) {
            lxr.setText(mobListAdapter.getPositionItem().username);
            // The number is masked by setXingMobile, for example "12345678901" shows as
            // "123****8901".
            lxdh.setText(setXingMobile(mobListAdapter.getPositionItem().mobile));
        }

        sslx.setText("解除禁拨");

        qx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissWyssWindow();
            }
        });
        tj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The explanation is not trimmed, so whitespace-only text is accepted.
                if (TextUtils.isEmpty(sssm.getText().toString())) {
                    AlertToast("请填写申诉说明");
                } else {
                    dissmissWyssWindow();
                    wyss(sssm.getText().toString());
                }

            }
        });
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissWyssWindow();
            }
        });

        popWindowSs = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popWindowSs.setAnimationStyle(R.style.AnimationPop);
        popWindowSs.setBackgroundDrawable(new BitmapDrawable());
        popWindowSs.setFocusable(true);
        popWindowSs.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Submits the appeal against the safetyCaller id of the last Tishi result. On HTTP 200 only
     * data.message is shown, when data is present.
     */
    private void wyss(String content) {
        safetyRequest = new SafetyRequest(getContext());
        showProgressDialog();
        safetyRequest.wyss(content, dhzjTsEntity.data.safetyCaller.id, CommonEntity.class, new OkHttpCallback<CommonEntity>() {
            @Override
            public void onResponse(HttpResponse<CommonEntity> httpResponse) throws IOException {
                hideProgressDialog();
                if (httpResponse.response.code() == 200) {
                    if (httpResponse.result.data != null) {
                        AlertToast(httpResponse.result.data.message);
                    }
                    int code = httpResponse.result.code;
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

                hideProgressDialog();
            }
        });
    }

    /**
     * 选择拨打对象
     */
    private void showCallDialog(int position) {
        // Dialog for choosing which party to call when the house does not call the owner directly.
        // Each button dismisses the dialog and calls callJjr with that caller's type.
        final Dialog dialog = new Dialog(getContext(), R.style.mask_dialog);
        View dialogView = View.inflate(getContext(), R.layout.choose_call, null);
        TextView tv_cancel = dialogView.findViewById(R.id.tv_cancel);
        //第一个拨打对象
        TextView tv_first = dialogView.findViewById(R.id.tv_first);
        //第二个拨打对象
        TextView tv_second = dialogView.findViewById(R.id.tv_second);
        TextView tv_title = dialogView.findViewById(R.id.tv_title);
        tv_title.setText("房源默认拨打“" + houseInfo.callers.title + "”电话");
        // Two callers show both buttons and one caller shows only the first; for other counts the
        // layout's default visibility stays.
        if (houseInfo.callers != null && houseInfo.callers.callers != null && houseInfo.callers.callers.size() == 2) {
            tv_first.setVisibility(View.VISIBLE);
            tv_second.setVisibility(View.VISIBLE);

            tv_first.setText(houseInfo.callers.callers.get(0).name);
            tv_second.setText(houseInfo.callers.callers.get(1).name);
        }
        if (houseInfo.callers != null && houseInfo.callers.callers != null && houseInfo.callers.callers.size() == 1) {
            tv_first.setVisibility(View.VISIBLE);
            tv_second.setVisibility(View.GONE);

            tv_first.setText(houseInfo.callers.callers.get(0).name);

        }

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        tv_first.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                callJjr(houseInfo.callers.callers.get(0).type, position);
            }
        });
        tv_second.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                callJjr(houseInfo.callers.callers.get(1).type, position);
            }
        });

        // Only the buttons can close the dialog; back and outside taps do not.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // The dialog is 150 px narrower than the screen, for example 930 px on a 1080 px wide
        // screen.
        int mWindowWidth = getResources().getDisplayMetrics().widthPixels;
        dialog.setContentView(dialogView, new LinearLayout.LayoutParams(mWindowWidth - 150, ViewGroup.LayoutParams.MATCH_PARENT));


        dialog.setFeatureDrawableAlpha(Window.FEATURE_OPTIONS_PANEL, 1);
        dialog.show();
    }

    /**
     * 拨打房源联系电话
     *
     * @param id
     * @param type
     * @param position
     */

    private void call(String id, String type, int position) {

        // Requests a call for the stored houseId with this contact's type and id, then branches on
        // the result. Code 1001 in either code field shows the message; 1100 offers to look up the
        // number. Otherwise the trace extras are built and the call goes on in two_way mode or
        // through a confirm-then-dial dialog.
        showProgressDialog();
        houseRequest = new HouseRequest(getContext());
        houseRequest.newCall(houseId, type, id, CallResponse.class, new OkHttpCallback<CallResponse>() {
            @Override
            public void onResponse(HttpResponse<CallResponse> httpResponse) {
                hideProgressDialog();
                if (httpResponse.response.code() == 200) {
                    CallResponse result = httpResponse.result;
                    if (result.code == 1001 || result.status_code == 1001) {
                        AlertToast(httpResponse.result.message);
                        return;
                    } else if (httpResponse.result.code == 1100) {//没配置电话线路
                        builder = new CustomDialog.Builder(getContext());
                        builder.setMessage("请点击查看电话进行拨打");
                        builder.setTitle("暂未配置电话线路");
                        builder.setPositiveButton("查看电话", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                lookMobile1(position);
                            }
                        });
                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                    } else {
                        // The extras are kept in the bundle field so the dialog's confirm listener
                        // can still reach them after this callback returns.
                        bundle = new Bundle();
                        bundle.putString("toable_type", "sources");
                        bundle.putString("toable_id", houseInfo.getId() + "");
                        bundle.putString("orderId", result.orderId);
                        bundle.putString("type", type);
                        bundle.putString("callId", result.callSid);
                        if (result != null) {
                            // In two_way mode the server calls back, so the trace screen opens at
                            // once and no dialer is started.
                            if (!TextUtils.isEmpty(result.mode) && result.mode.equals("two_way")) {
                                AlertToastLong("正在回拨，请耐心等待...");

                                startActivity(new Intent(getContext(), CallTraceActivity.class).putExtra("bundle", bundle));
                                bundle = null;
                            } else {
                                // Not cancelable: the user must either call, which opens the trace
                                // screen and then the dialer, or cancel, which tells the server to
                                // drop the call.
                                showDialog(result.caller_show, null, "呼叫", "取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        startActivity(new Intent(getContext(), CallTraceActivity.class).putExtra("bundle", bundle));
                                        bundle = null;
                                        // ACTION_DIAL only fills in the dialer with caller_show;
                                        // the user still places the call.
                                        Intent intent = new Intent(Intent.ACTION_DIAL);
                                        Uri data = Uri.parse("tel:" + result.caller_show);
                                        intent.setData(data);
                                        startActivity(intent);
                                    }
                                }, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        // Cancelling sends callSid to cancelCall so the server can
                                        // drop the pending call.
                                        cancelCall(result.callSid);
                                    }
                                }, false);
                            }
                        }
                    }


                } else {
                    AlertToast(getString(R.string.network_error));
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : getString(R.string.network_error));
            }
        });

    }

    /**
     * 拨打选定对象的电话
     *
     * @param type
     */
    private void callJjr(String type, int position) {
        // Calls a chosen party of the house by type alone, without a contact id. Unlike call, code
        // 1100 only shows a centred toast, and position is not used.
        showProgressDialog();
        houseRequest = new HouseRequest(getContext());
        houseRequest.call(houseId, type, CallResponse.class, new OkHttpCallback<CallResponse>() {
            @Override
            public void onResponse(HttpResponse<CallResponse> httpResponse) {
                hideProgressDialog();
                if (httpResponse.response.code() == 200) {
                    CallResponse result = httpResponse.result;
                    if (result.code == 1001 || result.status_code == 1001) {
                        AlertToast(httpResponse.result.message);
                        return;
                    } else if (httpResponse.result.code == 1100) {//没配置电话线路
                        AlertToastCenter("暂未配置电话线路");
                    } else {
                        bundle = new Bundle();
                        bundle.putString("toable_type", "sources");
                        bundle.putString("toable_id", houseInfo.getId() + "");
                        bundle.putString("orderId", result.orderId);
                        bundle.putString("type", type);
                        bundle.putString("callId", result.callSid);
                        if (result != null) {
                            if (!TextUtils.isEmpty(result.mode) && result.mode.equals("two_way")) {
                                AlertToastLong("正在回拨，请耐心等待...");

                                startActivity(new Intent(getContext(), CallTraceActivity.class).putExtra("bundle", bundle));
                                bundle = null;
                            } else {
                                showDialog(result.caller_show, null, "呼叫", "取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        startActivity(new Intent(getContext(), CallTraceActivity.class).putExtra("bundle", bundle));
                                        bundle = null;
                                        Intent intent = new Intent(Intent.ACTION_DIAL);
                                        Uri data = Uri.parse("tel:" + result.caller_show);
                                        intent.setData(data);
                                        startActivity(intent);
                                    }
                                }, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        cancelCall(result.callSid);
                                    }
                                }, false);
                            }
                        }

                    }

                } else {
                    AlertToast(getString(R.string.network_error));
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : getString(R.string.network_error));
            }
        });
    }

    /**
     * Reads the type and id of the row at position from mobListAdapter, so the house popup must
     * have been built through MobListAdapter. Code 1000 opens the number dialog for that row.
     */
    private void lookMobile1(int position) {
        LoadingDialog.showLoadingDialog(getContext());
        houseRequest.lookMobile(houseId, mobListAdapter.getItem(position).type, mobListAdapter.getItem(position).id, LookMobileResponse.class, new OkHttpCallback<LookMobileResponse>() {
            @Override
            public void onResponse(HttpResponse<LookMobileResponse> httpResponse) {
                LoadingDialog.dismissLoadingDialog();
                if (httpResponse.response.code() == 200) {
                    if (httpResponse.result.code == 1000) {
                        showMobileDialog(httpResponse.result, mobListAdapter.getItem(position));
                    } else {
                        showAlernDialog(httpResponse.result.message);
                    }
                } else {
                    AlertToast(getString(R.string.network_error));
                }

            }

            @Override
            public void onFailure(final Call call, final IOException e) {

                LoadingDialog.dismissLoadingDialog();
                AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : getString(R.string.network_error));
            }
        });
    }

    /**
     * Single-button alert that cannot be cancelled; it replaces the builder field.
     */
    public void showAlernDialog(String msg) {
        builder = new CustomDialog.Builder(getContext()).setTitle("提示").setMessage(msg).setCancelable(false).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        CustomDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Shows the revealed number. Both buttons open the follow-up screen when if_trace is 0, and
     * the call button then fills in the dialer with the number.
     */
    public void showMobileDialog(LookMobileResponse response, Mobile mobile) {


        CallMobileDialog.Builder builder = new CallMobileDialog.Builder(getContext());
        builder.setTimes(response.view_times + "");
        builder.setName(response.username);
        builder.setMobile(response.mobile);
        builder.setCancelable(false);
        builder.setPositiveButton("呼叫", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (response.if_trace == 0) {
                    goToTrack();
                }
                // Opens the dialer after the follow-up screen has been started, so the dialer
                // appears on top.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + response.mobile);
                intent.setData(data);
                startActivity(intent);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (response.if_trace == 0) {
                    goToTrack();
                }
            }
        });
        builder.create().show();
    }

    /**
     * Opens a phone-view follow-up prefilled with the stored house's id, uuid, name and prices. It
     * returns without starting anything when houseInfo is null.
     */
    private void goToTrack() {
        Bundle bundle = new Bundle();
        bundle.putString("type", "CKDH");
        bundle.putString("name", "查看电话跟进");
        if (houseInfo == null) return;
        bundle.putString("category", houseInfo.category);
        bundle.putString("houseId", houseId + "");
        bundle.putString("houseUuid", houseInfo.getUuid());
        bundle.putString("name1", houseInfo.communityName);
        bundle.putString("price", houseInfo.getPrice());
        bundle.putString("lprice", houseInfo.low_price);
        bundle.putString("leaseprice", houseInfo.lease_price);
        bundle.putString("lleaseprice", houseInfo.low_lease_price);
        bundle.putString("from", "house");
        bundle.putString("index", "1");
        startActivity(new Intent(getContext(), CommonTrackActivity.class).putExtra("bundle", bundle));
        LogUtil.d("zhangsan", "start录跟进Activity");
    }


    /**
     * 检查定位权限后获取位置
     */
    public void showL() {
        // Coarse and fine location must both be granted before a fix is requested.
        if ((ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) &&
                (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
            try {
                getTxLocation();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // The explanation is shown first, then the prompt, whose grant leads to getTxLocation
            // in onRequestPermissionsResult.
            TsOperatef("获取位置信息","获取位置坐标信息，方便员工进行精准跟进");
            //            获取位置信息权限
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, BAIDU_READ_PHONE_STATE);

        }
    }

    /**
     * Asks for one fresh location with a default request. The result is delivered to
     * singleListener on the main looper, and any exception is only printed.
     */
    public void getTxLocation() {
        try {
            LogUtil.i("liming", "ernter");
            mLocationManager = TencentLocationManager.getInstance(getActivity().getApplicationContext());
            TencentLocationRequest request = TencentLocationRequest.create();
            mLocationManager.requestSingleFreshLocation(request, singleListener, Looper.getMainLooper());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Obtained with the application context, so it is not tied to this fragment's activity.
     */
    public TencentLocationManager mLocationManager;
    /**
     * Only a non-null location with ERROR_OK replaces myTxLocation; a failed fix keeps the
     * previous one.
     */
    TencentLocationListener singleListener = new TencentLocationListener() {
        @Override
        public void onLocationChanged(TencentLocation location, int error, String reason) {

            LogUtil.i("liming", "location=" + location);
            if (location != null && error == TencentLocation.ERROR_OK) {
                myTxLocation = location;
            }
        }

        @Override
        public void onStatusUpdate(String name, int status, String desc) {

        }
    };

    //取消拨打
    private void cancelCall(String callid) {
        // Sends the cancel for the given call id. Either outcome only closes the loading dialog;
        // the user gets no message.
        LoadingDialog.showLoadingDialog(getContext());
        callRequest = new CallRequest(getContext());
        callRequest.callCancel(callid, CallTraceResult.class, new OkHttpCallback<CallTraceResult>() {
            @Override
            public void onResponse(HttpResponse<CallTraceResult> httpResponse) {
                LoadingDialog.dismissLoadingDialog();
                httpResponse.response.code();
            }

            @Override
            public void onFailure(Call call, IOException e) {
                LoadingDialog.dismissLoadingDialog();
            }
        });
    }

    /**
     * Lists houseInfo.contacts when the house has a community scope message. Numbers the user may
     * call show a call button, and the rest show the number text.
     */
    public class OpMobileListAdapter extends BaseListAdapter<OpenMobile> {

        protected Context mContext;
        private List<OpenMobile> mobileList;
        /**
         * -1 means no row is selected, and getPositionItem then returns null.
         */
        protected int mPosition = -1;


        /**
         * Keeps its own reference to the list as well as passing it to BaseListAdapter; getCount
         * and getView read this reference.
         */
        public OpMobileListAdapter(Context context, List<OpenMobile> mobileList) {
            super(context, mobileList);
            mContext = context;
            this.mobileList = mobileList;
        }

        public void setData(List<OpenMobile> mobileList) {
            this.mobileList = mobileList;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // A null list counts as empty.
            return mobileList == null ? 0 : mobileList.size();
        }

        @Override
        public void updateUI(int position) {

        }

        @Override
        public OpenMobile getPositionItem() {
            // An index outside the list also returns null instead of throwing.
            if (mPosition >= 0 && mPosition < mobileList.size()) {
                return mobileList.get(mPosition);
            }
            return null;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;

            // Recycled rows keep their ViewHolder in the tag, so inflation and injection happen
            // only once per row view.
            View rowView = convertView;
            if (rowView == null) {
                viewHolder = new ViewHolder();
                rowView = LayoutInflater.from(mContext).inflate(R.layout.item_open_mobile, null);
                // xUtils fills the @ViewInject fields of the holder from the inflated row.
                x.view().inject(viewHolder, rowView);
                rowView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) rowView.getTag();
            }

            OpenMobile mobile = mobileList.get(position);
            // The row either shows the call button or the plain number, and both visibilities are
            // set in each branch so a recycled row does not keep the other state.
            if (mobile.if_call) {
                viewHolder.open_call.setVisibility(View.VISIBLE);
                viewHolder.tv_phoneNum.setVisibility(View.GONE);
                viewHolder.mobile.setImageResource(R.mipmap.mobile_call);

            } else {
                viewHolder.tv_phoneNum.setText(mobile.mobile);
                viewHolder.tv_phoneNum.setVisibility(View.VISIBLE);
                viewHolder.open_call.setVisibility(View.GONE);
            }

            viewHolder.tv_category.setText(mobile.category);
            viewHolder.tv_username.setText(mobile.username);
            // The listener is set on every bind, so a recycled row calls with its current
            // contact's type.
            viewHolder.open_call.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogUtil.e("xxx", "xxxx");
                    callJjr(mobile.type, position);
                }
            });
            LogUtil.e("xxxx", "00000");
            return rowView;
        }

        /**
         * Fields filled by xUtils from the ids in item_open_mobile.
         */
        class ViewHolder {
            @ViewInject(R.id.tv_category)
            TextView tv_category;
            @ViewInject(R.id.tv_phoneNum)
            TextView tv_phoneNum;
            @ViewInject(R.id.tv_username)
            TextView tv_username;
            @ViewInject(R.id.mobile)
            ImageView mobile;
            @ViewInject(R.id.open_call)
            LinearLayout open_call;
        }
    }


    /**
     * 房源手机号列表适配器
     */

    class MobListAdapter extends BaseListAdapter<Mobile> {

        /**
         * MobListAdapter lists the fetched house numbers with masked names and buttons to call,
         * view the number or view wechat. Its call button runs the restriction check first when
         * OkHttpUtil.isHasSafety is set.
         */
        protected Context mContext;
        private List<Mobile> mobileList;
        private boolean if_view_mobile;
        protected int mPosition1 = -1;


        /**
         * Stores the list and the house-level view flag; rows use each Mobile's own if_view_mobile
         * for their icons and clicks.
         */
        public MobListAdapter(Context context, boolean if_view_mobile, List<Mobile> mobileList) {
            super(context, mobileList);
            mContext = context;
            this.mobileList = mobileList;
            this.if_view_mobile = if_view_mobile;
        }

        /**
         * Replaces the list and the flag, then redraws.
         */
        public void setData(boolean if_view_mobile, List<Mobile> mobileList) {
            this.mobileList = mobileList;
            this.if_view_mobile = if_view_mobile;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return mobileList == null ? 0 : mobileList.size();
        }

        @Override
        public void updateUI(int position) {

        }


        /**
         * Reuses row views through the tag and then rebinds every field, since a recycled row
         * still carries its previous contact's values.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;

            View rowView = convertView;
            if (rowView == null) {
                viewHolder = new ViewHolder();
                rowView = LayoutInflater.from(mContext).inflate(R.layout.item_mobile1, null);
                x.view().inject(viewHolder, rowView);
                rowView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) rowView.getTag();
            }

            final Mobile mobile = mobileList.get(position);

            if (!TextUtils.isEmpty(mobile.username)) {
                // Names longer than four characters show the first two followed by "**", for
                // example a five-character name shows two characters and "**". Shorter names show
                // in full.
                if (mobile.username.length() > 4) {
                    viewHolder.name.setText(mobile.username.substring(0, 2) + "**");
                } else {
                    viewHolder.name.setText(mobile.username);
                }
            } else {
                viewHolder.name.setText("");
            }
            if (!TextUtils.isEmpty(mobile.sex)) {
                viewHolder.sex.setText("/" + mobile.sex);
            } else {
                viewHolder.sex.setText("");
            }
            // The relation is shown when present; otherwise the phone attribute goes in its place.
            if (!TextUtils.isEmpty(mobile.relation)) {
                viewHolder.role.setText(mobile.relation);
            } else {
                viewHolder.role.setText(mobile.phone_attr);

            }
            // An empty number hides the view button. The call button is hidden here too, but the
            // main_num branches below make it visible again.
            if (TextUtils.isEmpty(mobile.mobile)) {
                viewHolder.see.setVisibility(View.GONE);
                viewHolder.call.setVisibility(View.GONE);
            } else {
                viewHolder.see.setVisibility(View.VISIBLE);
                viewHolder.call.setVisibility(View.VISIBLE);
            }

            if (TextUtils.isEmpty(mobile.wechat)) {
                viewHolder.weixin.setVisibility(View.GONE);
            } else {
                viewHolder.weixin.setVisibility(View.VISIBLE);
            }
            // Main numbers get the callable icon, or the restricted icon when the safety check is
            // on and the number is not safe. Other numbers always get the not-callable icon.
            if (mobile.main_num) {
                viewHolder.call.setVisibility(View.VISIBLE);
                viewHolder.call.setImageResource(R.mipmap.mobile_call1);
                if (OkHttpUtil.isHasSafety) {
                    if (mobile.isSafety) {
                        viewHolder.call.setImageResource(R.mipmap.mobile_call1);

                    } else {
                        viewHolder.call.setImageResource(R.mipmap.jb);

                    }
                }

            } else {
                //不能拨打

                viewHolder.call.setVisibility(View.VISIBLE);
                viewHolder.call.setImageResource(R.mipmap.jb1);
            }
            // The view and wechat icons reflect this row's permission; the click handlers check
            // the same flag.
            if (mobile.if_view_mobile) {
                viewHolder.see.setImageResource(R.mipmap.mobile_look3);
                viewHolder.weixin.setImageResource(R.mipmap.weixin2);

            } else {
                viewHolder.see.setImageResource(R.mipmap.mobile_look4);
                viewHolder.weixin.setImageResource(R.mipmap.weixin1);

            }
            // With the safety check on, the row is first remembered through mindex and mPosition
            // for the appeal form. An unsafe number leads to the restriction popup through Tishi;
            // a safe or unchecked number calls the owner directly, opens the caller chooser, or
            // shows the no-call toast.
            viewHolder.call.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (OkHttpUtil.isHasSafety) {
                        mindex = 1;
                        mPosition = position;
                        if (!mobile.isSafety) {
                            int index = 0;
                            // Finds the first house number whose type matches this row, and that
                            // index becomes the Tishi type argument. For example, with types [A,
                            // B, C] a row of type B gives index 1 and type "1". No match leaves
                            // index 0.
                            for (int i = 0; i < houseInfo.mobiles.size(); i++) {
                                if (mobile.type.equals(houseInfo.mobiles.get(i).type)) {
                                    index = i;
                                    break;
                                }
                            }
                            indexM = 1;
                            Tishi(index);
                        } else {

                            // Main numbers may be called: directly when is_call_owner is true,
                            // otherwise through the caller chooser, which needs houseInfo.callers.
                            if (mobile.main_num) {
                                //可以拨打
                                if (houseInfo.is_call_owner) {
                                    call(mobile.id, mobile.type, position);
                                } else {

                                    if (houseInfo.callers != null) {
                                        showCallDialog(position);
                                    }
                                }

                            } else {
                                //不能拨打
                                AlertToast("电话禁止拨打");

                            }

                        }
                    } else {
                        // Without the safety check the restriction step is skipped and the same
                        // call rules apply.
                        if (mobile.main_num) {
                            //可以拨打
                            if (houseInfo.is_call_owner) {
                                call(mobile.id, mobile.type, position);
                            } else {

                                if (houseInfo.callers != null) {
                                    showCallDialog(position);
                                }
                            }

                        } else {
                            //不能拨打
                            AlertToast("电话禁止拨打");

                        }
                    }
                }
            });

            // The number is revealed only with view permission, through lookMobile1 for this row.
            viewHolder.see.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mobile.if_view_mobile) {


                        lookMobile1(position);

                    } else {
                        AlertToast("暂无操作权限");

                    }

                }
            });
            viewHolder.weixin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mobile.if_view_mobile) {

                        // The row's id is passed to lookWeixin as the wechat lookup key.
                        String weixinId = mobile.id;

                        lookWeixin(weixinId);

                    } else {
                        AlertToast("暂无操作权限");

                    }
                }
            });
            // The more button is always hidden in this list.
            viewHolder.more.setVisibility(View.GONE);

            return rowView;
        }

        class ViewHolder {
            @ViewInject(R.id.name)
            TextView name;
            @ViewInject(R.id.sex)
            TextView sex;
            @ViewInject(R.id.role)
            TextView role;
            @ViewInject(R.id.see)
            ImageView see;
            @ViewInject(R.id.weixin)
            ImageView weixin;
            @ViewInject(R.id.call)
            ImageView call;
            @ViewInject(R.id.more)
            ImageView more;

        }

        /**
         * mobileList, which getCount and getView read, becomes only the entries whose mobile is
         * not the string "0". For example, entries with mobiles "0" and "123" leave one row; null
         * or empty input leaves an empty list.
         */
        @Override
        public void setDataSource(List<Mobile> b) {
            //过滤号码为"0"的数据
            List<Mobile> temp = new ArrayList<>();
            if (b != null && b.size() > 0) {
                for (Mobile mobile : b) {
                    if (!"0".equals(mobile.mobile)) {

                        temp.add(mobile);
                    }
                }
            }
            mobileList=temp;
            super.setDataSource(b);
        }
    }

    /**
     * Photo grid of the follow-up popup over sk_pic, with an add tile after the last photo.
     * Tapping a photo opens the full-size viewer, and the delete icon removes that photo.
     */
    class TablePhotoGridAdapter extends BaseAdapter {
        ViewHolder viewHolder;

        public TablePhotoGridAdapter() {
            // Makes sure sk_pic exists before getCount reads it.
            if (sk_pic == null) {
                sk_pic = new ArrayList<>();
            }
        }

        @Override
        public int getCount() {
            // Caps the grid at 20 cells. For example, 3 photos give 4 cells with the add tile
            // last, 19 photos give 20, and 20 photos give 20 cells with no add tile.
            if (sk_pic.size() >= 20)
                return 20;
            return sk_pic.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            // The add tile's position returns null.
            if (position > sk_pic.size() - 1) {
                return null;
            } else {
                return sk_pic.get(position);
            }
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            // A new row is inflated for every position and convertView is not reused, so no
            // listener or image carries over from another cell.
            ViewHolder holder = new ViewHolder();
            convertView = getLayoutInflater().inflate(R.layout.item_house_img_edit_grid1, null);
            x.view().inject(holder, convertView);
            // The cell right after the last photo is the add tile: upload icon, no delete button.
            if (position == sk_pic.size()) {
                holder.imgPhoto.setImageResource(R.mipmap.upload3);
                holder.imgDelete.setVisibility(View.GONE);
                holder.imgPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //选择 图片

                        // 限制 图片取值 20 张
                        if (sk_pic.size() == 20) {
                            AlertToast(getString(R.string.max_photo_num, 20));
                        } else {

                            // Camera or gallery with at most 5 images per pick. The chooser popup
                            // may keep the codes and count of its first use.
                            showImageWindow1(PHOTO_CAMARE, IMAGE_SELECTOR, BAIDU_READ_CAMERA, BAIDU_READ_P, 5);

                        }
                    }
                });
                convertView.setTag(holder);
            } else {

                UploadBargainImageResult.Image image = sk_pic.get(position);
                // Loads the thumbnail through PictureUtils.buildGlideUrl rather than the raw url.
                Glide.with(getContext()).load(PictureUtils.buildGlideUrl(image.url)).into(holder.imgPhoto);
                holder.imgDelete.setVisibility(View.VISIBLE);

                // Passes every photo url and the tapped position, so the viewer can page through
                // all of them starting here.
                holder.imgPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //查看大图
                        ArrayList<String> images = new ArrayList<>();
                        for (UploadBargainImageResult.Image image : sk_pic) {
                            images.add(image.url);
                        }
                        Intent intent = new Intent(getContext(), KeyImgActivty.class);
                        intent.putStringArrayListExtra("url", images);
                        intent.putExtra("pos", position);
                        startActivity(intent);
                    }
                });
            }
            // Removes this photo and redraws the grid; the add tile never reaches this because its
            // delete icon is hidden.
            holder.imgDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(sk_pic.get(position).id)) {
                        sk_pic.remove(position);
                        notifyDataSetChanged();
                    } else {
                        sk_pic.remove(position);
                        notifyDataSetChanged();
                    }
                }
            });
            return convertView;
        }


        /**
         * Fields filled by xUtils from item_house_img_edit_grid1.
         */
        class ViewHolder {
            @ViewInject(R.id.imgView_photo)
            public ImageView imgPhoto;
            @ViewInject(R.id.delete)
            public ImageView imgDelete;
            @ViewInject(R.id.txt_cover)
            public TextView txtCover;
        }
    }

    /**
     * 客户 手机号列表适配器
     */

    class MobileListAdapterC extends BaseListAdapter<Mobile> {

        /**
         * MobileListAdapterC is the client counterpart of MobListAdapter. Rows show the full name,
         * a gender suffix and call, view and wechat buttons driven by can_call and
         * can_view_mobile.
         */
        protected Context mContext;
        private List<Mobile> mobileList;

        protected int mPosition1 = -1;


        /**
         * Keeps its own list reference, which getCount and getView read.
         */
        public MobileListAdapterC(Context context, List<Mobile> mobileList) {
            super(context, mobileList);
            mContext = context;
            this.mobileList = mobileList;
        }

        public void setData(boolean if_view_mobile, boolean if_view_mobile1, List<Mobile> mobileList) {
            this.mobileList = mobileList;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return mobileList == null ? 0 : mobileList.size();
        }

        @Override
        public void updateUI(int position) {

        }


        /**
         * Reuses row views through the tag like the house adapter, and binds the client fields of
         * the row.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;

            View rowView = convertView;
            if (rowView == null) {
                viewHolder = new ViewHolder();
                rowView = LayoutInflater.from(mContext).inflate(R.layout.item_mobile1, null);
                x.view().inject(viewHolder, rowView);
                rowView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) rowView.getTag();
            }

            final Mobile mobile = mobileList.get(position);

            if (!TextUtils.isEmpty(mobile.username)) {

                viewHolder.name.setText(mobile.username);

            } else {
                viewHolder.name.setText("");
            }
            if (!TextUtils.isEmpty(mobile.gender)) {
                // Gender "m" shows the male suffix, and any other non-empty value shows the female
                // suffix.
                if ("m".equals(mobile.gender)) {
                    viewHolder.sex.setText("/男士");
                } else {
                    viewHolder.sex.setText("/女士");
                }

            } else {
                viewHolder.sex.setText("");
            }

            // The role text is set only when a phone attribute exists.
            if (!TextUtils.isEmpty(mobile.phone_attr)) {
                viewHolder.role.setText(mobile.phone_attr);
            }
            if (TextUtils.isEmpty(mobile.mobile)) {
                viewHolder.see.setVisibility(View.GONE);
                viewHolder.call.setVisibility(View.GONE);
            } else {
                viewHolder.see.setVisibility(View.VISIBLE);
                viewHolder.call.setVisibility(View.VISIBLE);
            }

            if (TextUtils.isEmpty(mobile.wechat)) {
                viewHolder.weixin.setVisibility(View.GONE);
            } else {
                viewHolder.weixin.setVisibility(View.VISIBLE);
            }
            // The same icon rules as the house list, but driven by can_call instead of main_num.
            if (mobile.can_call) {
                viewHolder.call.setImageResource(R.mipmap.mobile_call1);
                if (OkHttpUtil.isHasSafety) {
                    if (mobile.isSafety) {
                        viewHolder.call.setImageResource(R.mipmap.mobile_call1);

                    } else {
                        viewHolder.call.setImageResource(R.mipmap.jb);

                    }
                }

            } else {
                //不能拨打

                viewHolder.call.setImageResource(R.mipmap.jb1);
            }
            if (mobile.can_view_mobile) {
                viewHolder.see.setImageResource(R.mipmap.mobile_look3);
                viewHolder.weixin.setImageResource(R.mipmap.weixin2);

            } else {
                viewHolder.see.setImageResource(R.mipmap.mobile_look4);
                viewHolder.weixin.setImageResource(R.mipmap.weixin1);

            }
            viewHolder.more.setVisibility(View.GONE);
            // Looks the row up again through mobileListAdapterC. With the safety check on, an
            // unsafe number goes to TishiC, and a safe one is called only if can_call is true,
            // otherwise the client's if_mobile_message is shown.
            viewHolder.call.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Mobile mobile = mobileListAdapterC.getItem(position);
                    if (OkHttpUtil.isHasSafety) {
                        if (mobile.isSafety) {
                            if (mobile.can_call) {
                                callC(mobile, position);
                            } else {
                                //不能拨打
                                showAlernDialog(mClientInfo.if_mobile_message);

                            }

                        } else {

                            TishiC(mobile);

                        }
                    } else {
                        if (mobile.can_call) {
                            callC(mobile, position);
                        } else {
                            //不能拨打
                            showAlernDialog(mClientInfo.if_mobile_message);

                        }

                    }
                }
            });

            // The number is revealed through lookMobileC only with can_view_mobile.
            viewHolder.see.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mobile.can_view_mobile) {


                        lookMobileC(position);

                    } else {
                        AlertToast("暂无操作权限");

                    }

                }
            });
            viewHolder.weixin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mobile.can_view_mobile) {
                        // The row is read back from mobileListAdapterC before lookWeixinC is
                        // called.
                        Mobile mobile = mobileListAdapterC.getItem(position);

                        lookWeixinC(mobile);

                    } else {
                        AlertToast("暂无操作权限");

                    }
                }
            });


            return rowView;
        }

        class ViewHolder {
            @ViewInject(R.id.name)
            TextView name;
            @ViewInject(R.id.sex)
            TextView sex;
            @ViewInject(R.id.role)
            TextView role;
            @ViewInject(R.id.see)
            ImageView see;
            @ViewInject(R.id.weixin)
            ImageView weixin;
            @ViewInject(R.id.call)
            ImageView call;
            @ViewInject(R.id.more)
            ImageView more;

        }

        /**
         * Same "0" filtering as MobListAdapter.setDataSource, applied to client numbers.
         */
        @Override
        public void setDataSource(List<Mobile> b) {
            //过滤号码为"0"的数据
            List<Mobile> temp = new ArrayList<>();
            if (b != null && b.size() > 0) {
                for (Mobile mobile : b) {
                    if (!"0".equals(mobile.mobile)) {

                        temp.add(mobile);
                    }
                }
            }
            mobileList = temp;
            super.setDataSource(b);
        }
    }

    /**
     * Requests a call for mClientInfo and this number's client_phone_id. It follows call's
     * branching, except that a local final bundle carries the extras and the trace screen starts
     * for result 166.
     */
    private void callC(final Mobile mobile, int position) {
        showProgressDialog();

        mClientRequest.call(mClientInfo.id, mobile.client_phone_id, CallResponse.class, new OkHttpCallback<CallResponse>() {
            @Override
            public void onResponse(HttpResponse<CallResponse> httpResponse) {
                hideProgressDialog();
                if (httpResponse.response.code() == 200) {
                    CallResponse result = httpResponse.result;
                    // Code 1001 in either field shows the server message and stops.
                    if (result.code == 1001 || result.status_code == 1001) {
                        AlertToast(httpResponse.result.message);
                        return;
                    } else if (httpResponse.result.code == 1100) {//没配置电话线路
                        CustomDialog.Builder builder = new CustomDialog.Builder(getContext());
                        builder.setMessage("请点击查看电话进行拨打");
                        builder.setTitle("暂未配置电话线路");
                        builder.setPositiveButton("查看电话", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                lookMobileC(position);
                            }
                        });
                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                    } else {
                        // A local final bundle is enough here because the listener below captures
                        // it directly.
                        final Bundle bundle = new Bundle();
                        bundle.putString("toable_type", "clients");
                        bundle.putString("toable_id", mClientInfo.id + "");
                        bundle.putString("orderId", result.orderId);
                        bundle.putString("callId", result.callSid);
                        // Adds the client's if_source_client_return flag as typeb and index "1",
                        // which the house call extras do not include.
                        bundle.putBoolean("typeb", mClientInfo.if_source_client_return);
                        bundle.putString("index", "1");
                        if (result != null) {

                            if (!TextUtils.isEmpty(result.mode) && result.mode.equals("two_way")) {
                                AlertToastLong("正在回拨，请耐心等待...");

                                startActivityForResult(new Intent(getContext(), CallTraceActivity.class).putExtra("bundle", bundle), 166);
                            } else {
                                showDialog(result.caller_show, null, "呼叫", "取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        startActivityForResult(new Intent(getContext(), CallTraceActivity.class).putExtra("bundle", bundle), 166);
                                        Intent intent = new Intent(Intent.ACTION_DIAL);
                                        Uri data = Uri.parse("tel:" + result.caller_show);
                                        intent.setData(data);
                                        startActivity(intent);
                                    }
                                }, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        cancelCallC(result.callSid);
                                    }
                                }, false);
                            }
                        }


                    }


                } else {
                    AlertToast(getString(R.string.network_error));
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                // Every transport failure shows the generic network error string, with no check
                // for the offline message.
                AlertToast(getString(R.string.network_error));

            }
        });

    }

    //取消拨打
    private void cancelCallC(String callId) {
        // Client counterpart of cancelCall with its own request field; the response only closes
        // the loading dialog.
        LoadingDialog.showLoadingDialog(getContext());
        callRequestC = new CallRequest(getContext());
        callRequestC.callCancel(callId, CallTraceResult.class, new OkHttpCallback<CallTraceResult>() {
            @Override
            public void onResponse(HttpResponse<CallTraceResult> httpResponse) {
                LoadingDialog.dismissLoadingDialog();
                httpResponse.response.code();
            }

            @Override
            public void onFailure(Call call, IOException e) {
                LoadingDialog.dismissLoadingDialog();
            }
        });
    }

    /**
     * Fetches restriction details for this client number and stores them in dhzjTsEntityC for TsC,
     * SsC and wyssC. Only HTTP 200 opens the popup.
     */
    private void TishiC(final Mobile mobile) {
        showProgressDialog();
        mClientRequest.ts(mClientInfo.id + "", mobile.client_phone_id, DhzjTsEntity.class, new OkHttpCallback<DhzjTsEntity>() {
            @Override
            public void onResponse(HttpResponse<DhzjTsEntity> httpResponse) throws IOException {
                hideProgressDialog();
                if (httpResponse.response.code() == 200) {
                    dhzjTsEntityC = httpResponse.result;
                    TsC();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

                hideProgressDialog();
            }
        });
    }

    /**
     * Clears the client restriction popup field only when it was showing.
     */
    private void dissmissTsWindowC() {
        if (popWindowTsC != null && popWindowTsC.isShowing()) {
            popWindowTsC.dismiss();
            popWindowTsC = null;
        }
    }

    /**
     * Same layout and rules as Ts, but on the client fields, so an open house restriction popup is
     * not replaced.
     */
    private void TsC() {
        dissmissTsWindowC();
        View contentView = View.inflate(getContext(), R.layout.dhzj_tishi_poplayout, null);
        ImageView cancle = (ImageView) contentView.findViewById(R.id.cancle);
        TextView fxdj = (TextView) contentView.findViewById(R.id.fxdj);
        TextView dhzt = (TextView) contentView.findViewById(R.id.dhzt);
        TextView jbzq = (TextView) contentView.findViewById(R.id.jbzq);
        TextView jbsm = (TextView) contentView.findViewById(R.id.jbsm);
        TextView wyss = (TextView) contentView.findViewById(R.id.wyss);
        TextView wzdl = (TextView) contentView.findViewById(R.id.wzdl);
        // As in Ts, only wzdl closes the popup while the close icon is hidden.
        cancle.setVisibility(View.GONE);
        final View view = contentView.findViewById(R.id.view_blank1);
        contentView.measure(0, 0);
        if (dhzjTsEntityC != null && dhzjTsEntityC.data != null && dhzjTsEntityC.data.safetyCaller != null) {
            if ("high".equals(dhzjTsEntityC.data.safetyCaller.level)) {
                fxdj.setText("高");
            } else if ("middle".equals(dhzjTsEntityC.data.safetyCaller.level)) {
                fxdj.setText("中");
            } else {
                fxdj.setText("低");
            }
            dhzt.setText(dhzjTsEntityC.data.safetyCaller.status);
            jbzq.setText(dhzjTsEntityC.data.safetyCaller.range);
            jbsm.setText(dhzjTsEntityC.data.safetyCaller.forbid_reason);

        }

        wyss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dhzjTsEntityC != null && dhzjTsEntityC.data != null && dhzjTsEntityC.data.safetyCaller != null && dhzjTsEntityC.data.safetyCaller.action != null) {
                    // Opens SsC only when apply_status is "0" and do_apply is true; otherwise the
                    // permission or already-appealed toast is shown.
                    if ("0".equals(dhzjTsEntityC.data.safetyCaller.apply_status) && dhzjTsEntityC.data.safetyCaller.action.do_apply) {
                        dissmissTsWindowC();
                        SsC();
                    } else {
                        if (!dhzjTsEntityC.data.safetyCaller.action.do_apply) {
                            AlertToast("您没有申诉权限");
                        } else {
                            if (!"0".equals(dhzjTsEntityC.data.safetyCaller.apply_status)) {
                                AlertToast("您已经申诉过了");
                            }
                        }
                    }
                }
            }
        });

        wzdl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissTsWindowC();
            }
        });
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissTsWindowC();
            }
        });
        // Consumes taps on the blank area so they do not close or pass through the popup.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        popWindowTsC = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popWindowTsC.setAnimationStyle(R.style.AnimationPop);
        popWindowTsC.setBackgroundDrawable(new BitmapDrawable());
        popWindowTsC.setFocusable(true);
        popWindowTsC.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Clears the client appeal popup field only when it was showing.
     */
    private void dissmissWyssWindowC() {
        if (popWindowSsC != null && popWindowSsC.isShowing()) {
            popWindowSsC.dismiss();
            popWindowSsC = null;
        }
    }

    /**
     * Client appeal form: it relabels the number field for clients, shows the client uuid, and
     * takes the contact from mobileListAdapterC.getPositionItem. Submitting requires non-empty
     * text, then wyssC is called.
     */
    private void SsC() {
        dissmissWyssWindowC();
        View contentView = View.inflate(getContext(), R.layout.dhzj_wyss_poplayout, null);
        ImageView cancle = (ImageView) contentView.findViewById(R.id.cancle);
        TextView bh = (TextView) contentView.findViewById(R.id.bh);
        TextView fybh = (TextView) contentView.findViewById(R.id.fybh);
        TextView lxr = (TextView) contentView.findViewById(R.id.lxr);
        TextView lxdh = (TextView) contentView.findViewById(R.id.lxdh);
        TextView sslx = (TextView) contentView.findViewById(R.id.sslx);
        EditText sssm = (EditText) contentView.findViewById(R.id.sssm);
        TextView qx = (TextView) contentView.findViewById(R.id.qx);
        TextView tj = (TextView) contentView.findViewById(R.id.tj);
        cancle.setVisibility(View.GONE);
        final View view = contentView.findViewById(R.id.view_blank1);
        contentView.measure(0, 0);
        bh.setText("客源编号");
        fybh.setText(mClientInfo.uuid);
        lxr.setText(mobileListAdapterC.getPositionItem().username);
        lxdh.setText(setXingMobile(mobileListAdapterC.getPositionItem().mobile));
        sslx.setText("解除禁拨");

        qx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissWyssWindowC();
            }
        });
        tj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(sssm.getText().toString())) {
                    AlertToast("请填写申诉说明");
                } else {
                    dissmissWyssWindowC();
                    wyssC(sssm.getText().toString());
                }

            }
        });
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissWyssWindowC();
            }
        });

        popWindowSsC = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popWindowSsC.setAnimationStyle(R.style.AnimationPop);
        popWindowSsC.setBackgroundDrawable(new BitmapDrawable());
        popWindowSsC.setFocusable(true);
        popWindowSsC.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Submits the client appeal against the safetyCaller id from the last TishiC result, showing
     * data.message when present.
     */
    private void wyssC(String content) {
        safetyRequestC = new SafetyRequest(getContext());
        showProgressDialog();
        safetyRequestC.wyss(content, dhzjTsEntityC.data.safetyCaller.id, CommonEntity.class, new OkHttpCallback<CommonEntity>() {
            @Override
            public void onResponse(HttpResponse<CommonEntity> httpResponse) throws IOException {
                hideProgressDialog();
                if (httpResponse.response.code() == 200) {
                    if (httpResponse.result.data != null) {
                        AlertToast(httpResponse.result.data.message);
                    }
                    int code = httpResponse.result.code;
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

                hideProgressDialog();
            }
        });
    }

    /**
     * Reveals the number of the row at position for mClientInfo. Code 1000 opens the number
     * dialog; other codes show the server message.
     */
    private void lookMobileC(int position) {
        showProgressDialog();
        mClientRequest.lookMobile(mClientInfo.id, mobileListAdapterC.getItem(position).client_phone_id, LookMobileResponse.class, new OkHttpCallback<LookMobileResponse>() {
            @Override
            public void onResponse(HttpResponse<LookMobileResponse> httpResponse) {
                hideProgressDialog();
                if (httpResponse.response.code() == 200) {
                    if (httpResponse.result.code == 1000) {
                        showMobileDialogC(httpResponse.result, mobileListAdapterC.getItem(position));
                    } else {
                        showAlernDialog(httpResponse.result.message);
                    }
                } else {
                    AlertToast(getString(R.string.network_error));
                }

            }

            @Override
            public void onFailure(final Call call, final IOException e) {

                hideProgressDialog();
                AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : getString(R.string.network_error));
            }
        });
    }

    /**
     * Client number dialog. It uses is_need_trace rather than if_trace, passes the returned name
     * to goToTrackC, and leaves cancelable at the builder's default.
     */
    public void showMobileDialogC(LookMobileResponse httpResponse, Mobile mobile) {
        CallMobileDialog.Builder builder = new CallMobileDialog.Builder(getContext());
        builder.setTimes(httpResponse.view_times + "");
        builder.setName(httpResponse.name);
        builder.setMobile(httpResponse.mobile);
        builder.setPositiveButton("呼叫", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The follow-up screen starts before the dialer, so the dialer appears on top of
                // it.
                if (httpResponse.is_need_trace) {
                    goToTrackC(httpResponse.name);
                }
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + httpResponse.mobile);
                intent.setData(data);
                startActivity(intent);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (httpResponse.is_need_trace) {
                    goToTrackC(httpResponse.name);
                }
            }
        });
        builder.create().show();
    }

    /**
     * Opens a phone-view follow-up for mClientInfo, using the name from the lookup response.
     */
    private void goToTrackC(String name) {
        Bundle bundle = new Bundle();
        bundle.putString("clientId", mClientInfo.id + "");
        bundle.putString("clientUuid", mClientInfo.uuid);
        bundle.putString("type", "CKDH");
        bundle.putString("name", "查看电话跟进");
        bundle.putString("from", "client");
        bundle.putString("name1", name);
        bundle.putString("index", "1");
        LogUtil.i("liming", "hfdfdfdfd");
        startActivity(new Intent(getContext(), CommonTrackActivity.class).putExtra("bundle", bundle));
    }

    /**
     * Looks up wechat by this number's client_phone_id. Code 1000 opens the wechat dialog; other
     * codes show the message.
     */
    private void lookWeixinC(Mobile mobile) {
        showProgressDialog();
        mClientRequest.lookWeixin(mobile.client_phone_id, LookMobileResponse.class, new OkHttpCallback<LookMobileResponse>() {
            @Override
            public void onResponse(HttpResponse<LookMobileResponse> httpResponse) {
                hideProgressDialog();
                if (httpResponse.response.code() == 200) {
                    if (httpResponse.result.code == 1000) {
                        showWeixinDialogC(httpResponse.result, mobile);
                    } else {
                        showAlernDialog(httpResponse.result.message);
                    }
                } else {
                    AlertToast(getString(R.string.network_error));
                }

            }

            @Override
            public void onFailure(final Call call, final IOException e) {

                hideProgressDialog();
                AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : getString(R.string.network_error));
            }
        });
    }

    /**
     * Client wechat dialog; confirming opens goToWeixinC only when is_need_trace is set.
     */
    public void showWeixinDialogC(LookMobileResponse httpResponse, Mobile mobile) {
        SeeWeixinDialog.Builder builder = new SeeWeixinDialog.Builder(getContext());
        builder.setTimes(httpResponse.view_times + "");
        builder.setName(httpResponse.name);
        builder.setMobile(httpResponse.wechat);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (httpResponse.is_need_trace) {
                    goToWeixinC();
                }

            }
        });
        builder.setNegativeButton("", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();


            }
        });
        builder.create().show();
    }

    /**
     * Opens a wechat-view follow-up for mClientInfo.
     */
    private void goToWeixinC() {
        Bundle bundle = new Bundle();
        bundle.putString("clientId", mClientInfo.id + "");
        bundle.putString("clientUuid", mClientInfo.uuid);
        bundle.putString("name1", mClientInfo.name);
        bundle.putString("type", "CKWX");
        bundle.putString("name", "查看微信跟进");
        bundle.putString("from", "client");
        startActivity(new Intent(getContext(), CommonTrackActivity.class).putExtra("bundle", bundle));
    }

    /**
     * mClientInfo and a new mClientRequest are set before the request, so they change even if it
     * fails. No loading dialog is shown, and a failure is silent; HTTP 200 stores the numbers and
     * opens the popup.
     */
    public void getMobilesC(ClientInfo item) {
        mClientInfo = item;
        mClientRequest = new ClientRequest(getActivity());
        mClientRequest.getMobiles(item.id + "", GetMobiles.class, new OkHttpCallback<GetMobiles>() {
            @Override
            public void onResponse(HttpResponse<GetMobiles> httpResponse) throws IOException {
                if (httpResponse.response.code() == 200) {
                    getMobilesC = httpResponse.result;
                    showMobilePopC();
                }
            }

            @Override
            public void onFailure(final Call call, final IOException e) {


            }
        });
    }

    /**
     * @desc 隐藏popuWindow
     */
    private void hideMobilePopC() {
        // Hides the popup but keeps the reference; showMobilePopC replaces it on the next call.
        if (mobilePopupWindowC != null && mobilePopupWindowC.isShowing()) {
            mobilePopupWindowC.dismiss();
        }
    }

    /**
     * 显示popuWindow菜单
     * 展示客户联系电话列表
     */
    private void showMobilePopC() {
        // Uses local views only, so the house popup's txt and xzlxr fields are not touched.
        View view = getLayoutInflater().inflate(R.layout.popwindow_mobile1, null, false);

        ImageView cancle = (ImageView) view.findViewById(R.id.cancle);

        TextView xzlxr = (TextView) view.findViewById(R.id.xzlxr);
        xzlxr.setVisibility(View.GONE);
        TextView txt = (TextView) view.findViewById(R.id.txt);
        View blank = view.findViewById(R.id.blank);

        ListView mobileList = (ListView) view.findViewById(R.id.mobileList1);
        TextView textView = (TextView) view.findViewById(R.id.tv_tishi);
        textView.setVisibility(View.GONE);

        // A null or empty list hides the list view and shows the placeholder. The adapter is still
        // created, and its getCount treats null as empty.
        if (getMobilesC.mobiles != null && getMobilesC.mobiles.size() != 0) {
            mobileList.setVisibility(View.VISIBLE);
            txt.setVisibility(View.GONE);
        } else {
            mobileList.setVisibility(View.GONE);
            txt.setVisibility(View.VISIBLE);
        }

        mobileListAdapterC = new MobileListAdapterC(getContext(), getMobilesC.mobiles);
        mobileList.setAdapter(mobileListAdapterC);


        View.OnClickListener cancelOnClicklister = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideMobilePopC();
            }
        };

        cancle.setOnClickListener(cancelOnClicklister);
        blank.setOnClickListener(cancelOnClicklister);


        mobilePopupWindowC = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        mobilePopupWindowC.setAnimationStyle(R.style.AnimationPop);
        mobilePopupWindowC.setBackgroundDrawable(new BitmapDrawable());
        // Turns off the focus that the constructor's last argument turned on, unlike the house
        // number popup, which stays focusable.
        mobilePopupWindowC.setFocusable(false);
        mobilePopupWindowC.setClippingEnabled(false);

        mobilePopupWindowC.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

    }

    /**
     * Shows the client follow-up type list built from client_trace_type_for_add. A tapped type
     * opens the matching screen for mClientInfo with request code 3 and then hides the list.
     */
    public void showTrackWindow(CommonOptions commonOptions) {
        final Bundle bundle = new Bundle();
        bundle.putString("clientId", mClientInfo.id + "");
        bundle.putString("clientUuid", mClientInfo.uuid);
        bundle.putString("category", mClientInfo.type);
        // The popup and its item listener are created only once. The listener keeps the
        // commonOptions of the first call, and builds its own bundle from mClientInfo at click
        // time.
        if (mTrackPopupWindow == null) {
            // The popup is built once and later calls only show it again.
            View view = getLayoutInflater().inflate(R.layout.popwindow_track, null, false);
            mTrackPopupWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
            ImageView cancle = (ImageView) view.findViewById(R.id.cancle);
            ListView trackList = (ListView) view.findViewById(R.id.trackList);
            // The adapter holds the option list of the first call.
            TrackTypeListAdapter adapter = new TrackTypeListAdapter(
                    getContext(), commonOptions.options.client_trace_type_for_add);
            trackList.setAdapter(adapter);
            View.OnClickListener cancelOnClicklister = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideTrackWindow();
                }
            };

            cancle.setOnClickListener(cancelOnClicklister);
            view.findViewById(R.id.view_blank).setOnClickListener(cancelOnClicklister);

            trackList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Bundle bundle = new Bundle();
                    bundle.putString("clientId", mClientInfo.id + "");
                    bundle.putString("clientUuid", mClientInfo.uuid);
                    bundle.putString("category", mClientInfo.type);
                    // "DK" opens LookHouseActivity, "CS" DiscussTrackActivity and "XFDK"
                    // NewHouseLookActivity; any other type goes to CommonTrackActivity with the
                    // option's type and name.
                    if ("DK".equals(commonOptions.options.client_trace_type_for_add.get(position).type)) {
                        bundle.putString("type", "DK");
                        bundle.putString("name", commonOptions.options.client_trace_type_for_add.get(position).name);
                        bundle.putString("clientName", mClientInfo.name);
                        bundle.putString("clientGender", mClientInfo.gender);
                        bundle.putString("clientUuid", mClientInfo.uuid);
                        bundle.putInt("flag", 0);
                        startActivityForResult(new Intent(getContext(), LookHouseActivity.class).putExtra("bundle", bundle), 3);
                    } else if ("CS".equals(commonOptions.options.client_trace_type_for_add.get(position).type)) {
                        bundle.putString("type", "CS");
                        bundle.putString("name", commonOptions.options.client_trace_type_for_add.get(position).name);
                        bundle.putString("from", "client");
                        bundle.putString("name1", mClientInfo.name);
                        bundle.putString("clientUuid", mClientInfo.uuid);
                        startActivityForResult(new Intent(getContext(), DiscussTrackActivity.class).putExtra("bundle", bundle), 3);
                    } else if ("XFDK".equals(commonOptions.options.client_trace_type_for_add.get(position).type)) {
                        bundle.putString("type", mClientInfo.type);
                        bundle.putString("name", commonOptions.options.client_trace_type_for_add.get(position).name);
                        bundle.putString("clientName", mClientInfo.name);
                        bundle.putString("clientGender", mClientInfo.gender);
                        bundle.putString("uuid", mClientInfo.uuid);
                        bundle.putString("id", mClientInfo.id + "");
                        startActivityForResult(new Intent(getContext(), NewHouseLookActivity.class).putExtra("bundle", bundle), 3);

                    } else {
                        bundle.putString("type", commonOptions.options.client_trace_type_for_add.get(position).type);
                        bundle.putString("name", commonOptions.options.client_trace_type_for_add.get(position).name);
                        bundle.putString("from", "client");
                        bundle.putString("name1", mClientInfo.name);
                        startActivityForResult(new Intent(getContext(), CommonTrackActivity.class).putExtra("bundle", bundle), 3);
                    }
                    // Runs after any branch starts its activity.
                    hideTrackWindow();
                }
            });
            mTrackPopupWindow.setAnimationStyle(R.style.AnimationPop);
            mTrackPopupWindow.setBackgroundDrawable(new BitmapDrawable());
            mTrackPopupWindow.setClippingEnabled(false);
        }
        mTrackPopupWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Hides the popup and keeps it for the next showTrackWindow call.
     */
    private void hideTrackWindow() {
        if (mTrackPopupWindow != null && mTrackPopupWindow.isShowing()) {
            mTrackPopupWindow.dismiss();
        }
    }

    /**
     * Shows the viewing-type list built from client_trace_type_for_dk. Items are matched by
     * display name, and each checks a permission flag on mClientInfo, showing the server message
     * or a toast when the flag is off. Names that match none of the four only close the list.
     */
    public void showAppointWindow(CommonOptions commonOptions) {
        // Built once like the track popup, so the listener keeps the option lists of the first
        // call.
        if (mAppointPopupWindow == null) {
            View view = getLayoutInflater().inflate(R.layout.popwindow_appoint1, null, false);
            mAppointPopupWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
            ImageView cancle = (ImageView) view.findViewById(R.id.cancle);
            ListView scheduleList = (ListView) view.findViewById(R.id.scheduleList);
            TextView textView = (TextView) view.findViewById(R.id.txttype);
            textView.setText("带看类型");
            TrackTypeListAdapter adapter = new TrackTypeListAdapter(
                    getContext(), commonOptions.options.client_trace_type_for_dk);
            scheduleList.setAdapter(adapter);

            View.OnClickListener cancelOnClicklister = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideAppointWindow();
                }
            };

            cancle.setOnClickListener(cancelOnClicklister);
            view.findViewById(R.id.view_blank).setOnClickListener(cancelOnClicklister);

            scheduleList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The two create items need if_trace: one opens LookHouseActivity, the other
                    // CommonTrackActivity.
                    if ("创建带看".equals(commonOptions.options.client_trace_type_for_dk.get(position).name)) {
                        if (!mClientInfo.if_trace) {
                            AlertToastCenter(mClientInfo.if_trace_message);
                            return;
                        }
                        final Bundle bundle = new Bundle();
                        bundle.putString("clientId", mClientInfo.id + "");
                        bundle.putString("clientUuid", mClientInfo.uuid);
                        bundle.putString("category", mClientInfo.type);
                        bundle.putString("type", commonOptions.options.client_trace_type_for_dk.get(position).type);
                        bundle.putString("name", commonOptions.options.client_trace_type_for_dk.get(position).name);
                        bundle.putString("clientName", mClientInfo.name);
                        bundle.putString("clientGender", mClientInfo.gender);
                        bundle.putString("clientUuid", mClientInfo.uuid);
                        bundle.putInt("flag", 0);
                        startActivityForResult(new Intent(getContext(), LookHouseActivity.class).putExtra("bundle", bundle), 3);
                    } else if ("创建陪看".equals(commonOptions.options.client_trace_type_for_dk.get(position).name)) {
                        if (!mClientInfo.if_trace) {
                            AlertToastCenter(mClientInfo.if_trace_message);
                            return;
                        }
                        final Bundle bundle = new Bundle();
                        bundle.putString("clientId", mClientInfo.id + "");
                        bundle.putString("clientUuid", mClientInfo.uuid);
                        bundle.putString("category", mClientInfo.type);
                        LogUtil.i("liming", "type=" + mClientInfo.type);
                        bundle.putString("type", commonOptions.options.client_trace_type_for_dk.get(position).type);
                        bundle.putString("name", commonOptions.options.client_trace_type_for_dk.get(position).name);
                        bundle.putString("from", "client");
                        bundle.putString("name1", mClientInfo.name);
                        startActivityForResult(new Intent(getContext(), CommonTrackActivity.class).putExtra("bundle", bundle), 3);
                    } else if ("新房带看".equals(commonOptions.options.client_trace_type_for_dk.get(position).name)) {
                        // The new-house item checks if_new_source_look and shows a fixed
                        // no-permission toast rather than a server message.
                        if (!mClientInfo.if_new_source_look) {
                            AlertToastCenter("暂无操作权限");
                            return;
                        }
                        final Bundle bundle = new Bundle();
                        bundle.putString("clientId", mClientInfo.id + "");
                        bundle.putString("clientUuid", mClientInfo.uuid);
                        bundle.putString("category", mClientInfo.type);
                        bundle.putString("type", mClientInfo.type);
                        bundle.putString("name", commonOptions.options.client_trace_type_for_dk.get(position).name);
                        bundle.putString("clientName", mClientInfo.name);
                        bundle.putString("clientGender", mClientInfo.gender);
                        bundle.putString("uuid", mClientInfo.uuid);
                        bundle.putString("id", mClientInfo.id + "");
                        startActivityForResult(new Intent(getContext(), NewHouseLookActivity.class).putExtra("bundle", bundle), 3);

                    } else if ("预约带看".equals(commonOptions.options.client_trace_type_for_dk.get(position).name)) {
                        // The scheduling item needs if_schedule.
                        if (!mClientInfo.if_schedule) {
                            AlertToastCenter(mClientInfo.if_schedule_message);
                            return;
                        }
                        final Bundle bundle = new Bundle();
                        bundle.putString("clientUuid", mClientInfo.uuid);
                        // Unlike every other bundle in this class, clientId goes in as an int
                        // here.
                        bundle.putInt("clientId", mClientInfo.id);
                        bundle.putString("category", mClientInfo.type);
                        bundle.putString("type", commonOptions.options.client_trace_type_for_dk.get(position).type);
                        bundle.putString("type_name", commonOptions.options.client_trace_type_for_dk.get(position).name);
                        bundle.putString("gender", mClientInfo.gender);
                        bundle.putString("category", mClientInfo.type);
                        bundle.putString("client_name", mClientInfo.name);
                        // The order screen opens only when the first client_schedule_type entry
                        // has this same name; otherwise the tap just closes the list.
                        if (TextUtils.equals(commonOptions.options.client_schedule_type.get(0).name, "预约带看")) {
                            // location is read from preferences here too, so the if_create_sk
                            // check does not depend on showTiaojia having run.
                            location = PreferenceUtils.readStrConfig("location", getContext());
                            // Only for "cszj" does opening the order screen also need
                            // if_create_sk.
                            if (TextUtils.equals(location,"cszj")) {
                                if (mClientInfo.if_create_sk) {
                                    startActivity(new Intent(getContext(), OrderFollowActivity.class).putExtra("bundle", bundle));
                                } else {
                                    AlertToast("没有操作权限");
                                }
                            } else {
                                startActivity(new Intent(getContext(), OrderFollowActivity.class).putExtra("bundle", bundle));
                            }
                        }
                    }
                    // Closes the list after every tap, including taps stopped by a permission
                    // check.
                    hideAppointWindow();
                }
            });
            mAppointPopupWindow.setAnimationStyle(R.style.AnimationPop);
            mAppointPopupWindow.setBackgroundDrawable(new BitmapDrawable());
            mAppointPopupWindow.setClippingEnabled(false);
        }
        mAppointPopupWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Hides the popup and keeps it for the next showAppointWindow call.
     */
    private void hideAppointWindow() {
        if (mAppointPopupWindow != null && mAppointPopupWindow.isShowing()) {
            mAppointPopupWindow.dismiss();
        }
    }

}
