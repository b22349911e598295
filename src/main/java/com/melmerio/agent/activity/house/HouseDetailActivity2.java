package com.melmerio.agent.activity.house;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.genjin.TrackListCpActivity;
import com.melmerio.agent.activity.house.adapter.FullImageViewAdapter;
import com.melmerio.agent.activity.house.adapter.OpenMobileListAdapter;
import com.melmerio.agent.activity.key.KeyAeKtActivity;
import com.melmerio.agent.activity.key.KeyDetailKtActivity;
import com.melmerio.agent.activity.sk.InsertMeasureTrackActivity1;
import com.melmerio.agent.activity.sk.SKTrackDetailActivity;
import com.melmerio.agent.activity.weituo.WtDetailActivity;
import com.melmerio.agent.adapter.KfdAdapter;
import com.melmerio.agent.adapter.SelectImageTypeAdapter2;
import com.melmerio.agent.adapter.TxtGridAdapter;
import com.melmerio.agent.databinding.ActivityHouseDetail2Binding;
import com.melmerio.agent.entity.BaseObject;
import com.melmerio.agent.entity.BindEntity;
import com.melmerio.agent.entity.CommonOptions;
import com.melmerio.agent.entity.DhzjTsEntity;
import com.melmerio.agent.entity.FxUrlBean;
import com.melmerio.agent.entity.GetMobiles;
import com.melmerio.agent.entity.HbPicEntity;
import com.melmerio.agent.entity.HouseBeizhu;
import com.melmerio.agent.entity.HouseDetail;
import com.melmerio.agent.entity.HouseInfo;
import com.melmerio.agent.entity.KfdEntity;
import com.melmerio.agent.entity.KfdParam;
import com.melmerio.agent.entity.Mobile;
import com.melmerio.agent.entity.PictureBean;
import com.melmerio.agent.entity.Rmb;
import com.melmerio.agent.entity.SourceImage;
import com.melmerio.agent.entity.YzmParam;
import com.melmerio.agent.entity.YzmParam1;
import com.melmerio.agent.http.CallRequest;
import com.melmerio.agent.http.HouseRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.KfdRequest;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.http.PayRequest;
import com.melmerio.agent.http.SafetyRequest;
import com.melmerio.agent.http.TrackRequest;
import com.melmerio.agent.utils.CustomDialog;
import com.melmerio.agent.widget.MorePopupWindow;
import com.melmerio.agent.widget.wheel.ValuePairSelectorDialog;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import okhttp3.Call;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.ShareQqActivity;
import com.melmerio.agent.activity.fenxianghaibao.NewFxhbSingleDetailActivity;
import com.melmerio.agent.activity.hkbn.entity.AddHouseParam;
import com.melmerio.agent.activity.kfd.KfdAddActivity;
import com.melmerio.agent.activity.weituo.MaWeituoActivity;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.MoneyTypeBean;
import com.melmerio.agent.http.CrmRequest;
import java.io.Serializable;
import android.content.DialogInterface;
import android.widget.GridView;
import com.melmerio.agent.activity.baocuo.ReportErrorHouseActivity1;
import com.melmerio.agent.activity.zhuangxiu.ZxAddCpActivity;
import java.lang.reflect.Field;
import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.util.TypedValue;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.melmerio.agent.activity.HousePicDetailActivity1;
import com.melmerio.agent.activity.PlayVideoActivity;
import com.melmerio.agent.utils.OkHttpUtil;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.utils.ScreenUtils;
import com.melmerio.agent.utils.SystemBarHelper;
import java.net.HttpURLConnection;
import android.app.ActivityManager;
import android.widget.EditText;
import com.melmerio.agent.utils.StatusBarUtil;
import com.google.android.material.appbar.AppBarLayout;
import android.content.ClipData;
import android.content.ClipboardManager;
import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import com.melmerio.agent.activity.CallTraceActivity;
import com.melmerio.agent.activity.loupan.LoupanDetailActivity;
import com.melmerio.agent.widget.DragContainerLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import android.net.Uri;
import com.melmerio.agent.activity.qbzx.QbzxListCpActivity;
import com.melmerio.agent.adapter.HkbnSingleListAdapter;
import com.melmerio.agent.entity.CallResponse;
import com.melmerio.agent.entity.HouseOwner;
import com.melmerio.agent.mvi.ui.dialog.MakingCallDialog;
import com.melmerio.agent.widget.NoScrollGridView;
import kotlin.Unit;
import android.app.Dialog;
import com.melmerio.agent.activity.genjin.CygjActivity;
import com.melmerio.agent.entity.AddFollow;
import com.melmerio.agent.entity.GetLookHouseRidgepoleResult;
import com.melmerio.agent.entity.GjEntity;
import com.melmerio.agent.listener.DialogCallBack;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.widget.CkdhTraceDialog;
import android.os.Environment;
import com.bytedance.sdk.open.aweme.base.ImageAlbumObject;
import com.bytedance.sdk.open.aweme.base.MediaContent;
import com.bytedance.sdk.open.aweme.share.Share;
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;
import android.graphics.Typeface;
import androidx.recyclerview.widget.GridLayoutManager;
import com.bumptech.glide.Glide;
import com.melmerio.agent.utils.PictureUtils;
import java.text.DecimalFormat;
import com.melmerio.agent.entity.GetHouseInfoResult;
import android.annotation.SuppressLint;
import android.graphics.Color;
import androidx.annotation.DrawableRes;
import com.melmerio.agent.entity.QbChlEntity;
import com.melmerio.agent.utils.DisplayUtil;
import com.google.android.flexbox.FlexboxLayout;
import android.graphics.Bitmap;
import android.os.Parcelable;
import com.melmerio.agent.activity.AddHouseContactActivity;
import com.melmerio.agent.activity.genjin.CommonTrackActivity;
import com.melmerio.agent.activity.sheyingshi.SheysSqActivity;
import com.melmerio.agent.adapter.TrackTypeListAdapter;
import com.melmerio.agent.commons.CommonParameter;
import com.melmerio.agent.commons.CommonUtils;
import com.melmerio.agent.entity.OpenMobile;
import com.melmerio.agent.entity.RemindEnty;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.BitmapCallback;
import android.view.Window;
import com.melmerio.agent.entity.CommonEntity;
import kotlin.jvm.functions.Function0;
import android.provider.Settings;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import com.melmerio.agent.entity.CallTraceResult;
import com.melmerio.agent.entity.LookMobileResponse;
import com.melmerio.agent.http.CommonRequest;
import com.melmerio.agent.http.MsgRequest;
import com.melmerio.agent.mvi.ui.dialog.ViewPhoneNumberDialog;
import com.melmerio.agent.utils.CallMobileDialog;
import com.melmerio.agent.widget.LoadingDialog;
import com.melmerio.agent.widget.SeeWeixinDialog;
import android.os.Build;
import android.view.LayoutInflater;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.entity.HouseContactResult;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;
import com.melmerio.agent.activity.qbzx.QbzxGlListCpActivity;
import com.melmerio.agent.activity.vr.VrLoadActivity;
import android.widget.BaseAdapter;
import com.melmerio.agent.widget.CircleImageView;

/**
 * House detail screen. It starts the entrust (委托) flow, shows the share popup, adds the house to a
 * viewing list (看房单) and opens the poster share screen.
 *
 * House detail screen: a horizontal picture pager kept in step with a strip of picture-type tabs,
 * plus house actions such as blocking the listing.
 *
 * Detail screen for one house listing. Every listener wired here reads fields such as mHouseInfo,
 * mCategory and mBlgjResult when it is clicked, not when it is registered, so it sees data that
 * loads later.
 *
 * Shows one house and drives its verification flow: a bottom popup to pick an owner contact and a
 * verification method, the request that starts verification, and the calls placed to the owner.
 *
 * Detail screen for one house, identified by mHouseId and mCategory. It fills its views from the
 * HouseInfo that the server returns. The bound views are reused by both the sale and the lease
 * variants of each section.
 *
 * 房源详情
 * 分享功能
 * 点击预约弹窗
 * 做跟进气泡弹窗
 *
 * House detail screen: places or cancels calls, shows phone and WeChat contacts, replies to
 * messages, and opens the follow-up screens those actions require.
 *
 * House detail screen. Each operation opens a screen with startActivityForResult under a fixed
 * request code: 1 edit, 91 price, 92 maintain, 93 phone, 94 pictures, 66 VR, 266 video, 277
 * status, 16 intelligence and lock, 20 unlock, 0 report, 666 sync.
 */
public class HouseDetailActivity2 extends BaseActivity implements OpenMobileListAdapter.EventCallBack {
    private static final int BAIDU_READ_PHONE_STATE = 100;
    private AgentAdapter agentAdapter;
    private PictureBean bean;
    private BindEntity bindEntity;
    private ActivityHouseDetail2Binding binding;
    private CustomDialog.Builder builder;
    private Bundle bundle;
    private CallRequest callRequest;
    private String contentPluss;
    private DhzjTsEntity dhzjTsEntity;
    private PopupWindow editwindow1;
    private PopupWindow editwindow2;
    FullImageViewAdapter fullImageViewAdapter;
    private GetMobiles getMobiles;
    private HouseBeizhu houseBeizhu;
    private HouseDetail houseDetail;
    private RecyInfoAdapter houseInfoAdapter;
    private boolean isVip;
    private KfdAdapter kfdAdapter;
    private KfdRequest kfdRequest;
    private String location;
    private PopupWindow mAppointPopupWindow;
    private Rmb mBlgjResult;
    private String mCategory;
    private CommonOptions mCommonOptions;
    private int mHouseId;
    private HouseInfo mHouseInfo;
    private HouseRequest mHouseRequest;
    private PopupWindow mTrackPopupWindow;
    private TrackRequest mTrackRequest;
    private ValuePairSelectorDialog mValuePairDialog;
    private MobileListAdapter1 mobileListAdapter1;
    private ListView mobileListView;
    private ListView mobileListView1;
    private PopupWindow mobilePopupWindow;
    private PopupWindow mobilePopupWindow1;
    private PopupWindow morePopupWindow;
    private OpenMobileListAdapter openMobileListAdapter;
    private HbPicEntity.Data pData;
    private PayRequest payRequest;
    private PopupWindow popWindow;
    private PopupWindow popWindowKfd;
    private PopupWindow popWindowOper;
    private PopupWindow popWindowShare;
    private PopupWindow popWindowSs;
    private PopupWindow popWindowTs;
    private CustomDialog remindDialog;
    private SafetyRequest safetyRequest;
    SelectImageTypeAdapter2 selectImageTypeAdapter;
    private int sendId;
    private String shareUrl;
    private Mobile smobile;
    MorePopupWindow testPopupWindow;
    private TextView txt;
    private TxtGridAdapter txtGridAdapter;
    private TypeAdapter typeAdapter;
    private TypeAdapterb typeAdapterb;
    private String videoStatus;
    private String videoUrl;
    private View view_ywgl;
    private TextView xzlxr;
    private TypeAdapter ywAdapter;
    private PopupWindow yzInfoWindow;
    private PopupWindow yzWindow;
    private YzmParam yzmParam;
    private YzmParam1 yzmParam1;
    public List<SourceImage> pictures = new ArrayList<>();
    public List<PictureBean> picturesList = new ArrayList<>();
    public List<PictureBean> picturesListType = new ArrayList<>();
    List<SourceImage> unNullPic = new ArrayList<>();
    private boolean isEdit = false;
    private boolean isTp = false;
    private List<KfdEntity.Data> datas = new ArrayList<>();
    private KfdParam kfdParam = new KfdParam();
    private List<FxUrlBean> singleBeanList = new ArrayList<>();
    int colnum = 1;
    private List<BaseObject> typeObjects = new ArrayList<>();
    private boolean beforeopen = false;
    private List<BaseObject> yztypeObjects = new ArrayList<>();
    private List<SourceImage> unNullPic1 = new ArrayList<>();
    private int mindex = 1;
    private int mPosition = -1;
    private int calltrace = 1;
    private int indexM = 1;

    /**
     * 收起 AppBar 后把滚动区域平滑滚动到目标控件（上方留出 offset）
     */
    private void scrollToTabTarget(View targetView, int offset) {
        // Collapsing without animation first means the scroll offset is computed against the
        // collapsed layout. Posting defers the scroll until that layout pass has run.
        binding.appbar.setExpanded(false, false);
        binding.scollview.post(new Runnable() {
            @Override
            public void run() {
                // getTop() is relative to the direct parent, so the target must sit directly
                // inside the scroll content for this offset to land correctly.
                binding.scollview.smoothScrollTo(0, targetView.getTop() - offset);
            }
        });
    }

    /**
     * 顶部返回、分享图标各放大 3dp，收藏多选框按同样大小缩放
     */
    private void enlargeTopBarIcons() {
        // Layout-sized icons grow by expandPx in width and height. The checkbox is scaled instead.
        // For example, if dpTpPx(3) yields 9 and the checkbox drawable is 24 wide, the scale is
        // 33/24 = 1.375.
        int expandPx = dpTpPx(3);
        Drawable backDrawable = binding.ivBack.getDrawable();
        // Drawables without an intrinsic size report -1, so they are left untouched rather than
        // getting a negative or tiny size.
        if (backDrawable != null && backDrawable.getIntrinsicWidth() > 0) {
            ViewGroup.LayoutParams backLp = binding.ivBack.getLayoutParams();
            backLp.width = backDrawable.getIntrinsicWidth() + expandPx;
            backLp.height = backDrawable.getIntrinsicHeight() + expandPx;
            binding.ivBack.setLayoutParams(backLp);
        }
        Drawable shareDrawable = binding.share2.getDrawable();
        if (shareDrawable != null && shareDrawable.getIntrinsicWidth() > 0) {
            ViewGroup.LayoutParams shareLp = binding.share2.getLayoutParams();
            shareLp.width = shareDrawable.getIntrinsicWidth() + expandPx;
            shareLp.height = shareDrawable.getIntrinsicHeight() + expandPx;
            binding.share2.setLayoutParams(shareLp);
        }
        Drawable collectDrawable = androidx.core.widget.CompoundButtonCompat.getButtonDrawable(binding.cbCollect1);
        // The > 0 guard also keeps the division below from dividing by zero.
        if (collectDrawable != null && collectDrawable.getIntrinsicWidth() > 0) {
            float scale = (float) (collectDrawable.getIntrinsicWidth() + expandPx) / collectDrawable.getIntrinsicWidth();
            binding.cbCollect1.setScaleX(scale);
            binding.cbCollect1.setScaleY(scale);
        }
    }

    /**
     * 在标题栏上拦截触摸，把命中区域按 20dp 外扩后，落在范围内的事件转发给对应控件
     */
    private void expandTopBarClickAreas() {
        // Posted so the hit rects are read after layout. Before layout they would all be empty.
        // The rects are captured once, so later layout changes do not move them.
        binding.rlTitle.post(new Runnable() {
            @Override
            public void run() {
                int expandPx = dpTpPx(20);
                Rect backHit = new Rect();
                Rect collectHit = new Rect();
                Rect shareHit = new Rect();
                binding.ivBack.getHitRect(backHit);
                binding.cbCollect1.getHitRect(collectHit);
                // getHitRect returns parent coordinates, while event x/y are in rlTitle
                // coordinates. These views must be direct children of rlTitle for the two to
                // match.
                binding.share.getHitRect(shareHit);
                // A negative inset grows the rect outward by expandPx on every side.
                backHit.inset(-expandPx, -expandPx);
                collectHit.inset(-expandPx, -expandPx);
                shareHit.inset(-expandPx, -expandPx);
                // A ViewGroup's own touch listener only receives touches that no child consumed. A
                // tap directly on an icon is still handled by that icon, so this listener only
                // catches taps in the surrounding margin.
                binding.rlTitle.setOnTouchListener(new android.view.View.OnTouchListener() {
                    private android.view.View targetView = null;

                    @Override
                    public boolean onTouch(android.view.View view, android.view.MotionEvent event) {
                        int x = (int) event.getX();
                        int y = (int) event.getY();
                        switch (event.getAction()) {
                            case android.view.MotionEvent.ACTION_DOWN:
                                targetView = null;
                                // Where the enlarged areas overlap, back wins, then collect, then
                                // share.
                                if (backHit.contains(x, y)) {
                                    targetView = binding.ivBack;
                                } else if (collectHit.contains(x, y)) {
                                    targetView = binding.cbCollect1;
                                } else if (shareHit.contains(x, y)) {
                                    targetView = binding.share;
                                }
                                if (targetView != null) {
                                    targetView.setPressed(true);
                                    // The DOWN must be consumed, or the matching UP and CANCEL
                                    // never reach this listener.
                                    return true;
                                }
                                // Touches outside every enlarged area return false and fall
                                // through to the title bar's normal handling.
                                break;
                            case android.view.MotionEvent.ACTION_UP:
                                if (targetView != null) {
                                    targetView.setPressed(false);
                                    // The click fires on any UP after a captured DOWN, even if the
                                    // finger has moved away, because no bounds check is made here.
                                    targetView.performClick();
                                    targetView = null;
                                    return true;
                                }
                                break;
                            case android.view.MotionEvent.ACTION_CANCEL:
                                if (targetView != null) {
                                    targetView.setPressed(false);
                                    targetView = null;
                                    return true;
                                }
                                break;
                            default:
                                break;
                        }
                        return false;
                    }
                });
            }
        });
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = ActivityHouseDetail2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        bindingData();
        // location is read only after bindingData() has run; for "yping" showL() is skipped.
        if (!"yping".equals(location)) {
            showL();
        }
    }

    /**
     * 委托：已有委托人则查看详情，否则在无审核中的委托时新增
     */
    private void opOnly(String s) {
        // mHouseInfo and its permissions are dereferenced without null checks here, unlike in
        // opTrack. With no only_person_id the add path is taken; otherwise the existing record is
        // opened.
        if (TextUtils.isEmpty(mHouseInfo.only_person_id)) {
            // Any non-empty status other than the compared constant blocks adding. An empty status
            // skips every permission check and goes straight to initOnly().
            if (!TextUtils.isEmpty(mHouseInfo.permissions.only_status)) {
                if (!"\u6682\u65e0".equals(mHouseInfo.permissions.only_status)) {
                    AlertToast("\u59d4\u6258\u6b63\u5728\u5ba1\u6838\u4e2d\uff0c\u4e0d\u5141\u8bb8\u91cd\u590d\u63d0\u4ea4");
                    return;
                }
                // A non-empty if_new_add_only is itself the message shown, and it blocks adding.
                if (!TextUtils.isEmpty(mHouseInfo.permissions.if_new_add_only)) {
                    AlertToast(mHouseInfo.permissions.if_new_add_only);
                    return;
                }
                initOnly();
                // A non-empty s also closes the operation window after navigating; an empty s
                // leaves it open.
                if (!TextUtils.isEmpty(s)) {
                    dissmissOperWindow();
                }
            } else {
                initOnly();
                if (!TextUtils.isEmpty(s)) {
                    dissmissOperWindow();
                }
            }
        } else {
            if (!mHouseInfo.permissions.if_view_only) {
                AlertToast("\u6682\u65e0\u64cd\u4f5c\u6743\u9650");
                return;
            }
            // Request code 200 identifies this return in onActivityResult.
            startActivityForResult(new Intent(mContext, WtDetailActivity.class)
                    .putExtra("id", mHouseInfo.only_person_id).putExtra("index", "1"), 200);
            if (!TextUtils.isEmpty(s)) {
                dissmissOperWindow();
            }
        }
    }

    /**
     * 钥匙：已有钥匙则查看详情，否则在权限允许时新增
     */
    private void opKey(String s) {
        if (TextUtils.isEmpty(mHouseInfo.key_person_id)) {
            // Checks run in order: status, then if_add_key, then if_new_add_key. The first failure
            // shows its message and stops. With an empty key_status nothing happens at all.
            if (!TextUtils.isEmpty(mHouseInfo.permissions.key_status)) {
                if (!"\u6682\u65e0".equals(mHouseInfo.permissions.key_status)) {
                    AlertToast("\u5df2\u6709\u94a5\u5319\uff0c\u6b63\u5728\u5ba1\u6838\u4e2d");
                    return;
                }
                if (!mHouseInfo.permissions.if_add_key) {
                    AlertToast("\u6682\u65e0\u64cd\u4f5c\u6743\u9650");
                    return;
                }
                if (!TextUtils.isEmpty(mHouseInfo.permissions.if_new_add_key)) {
                    AlertToast(mHouseInfo.permissions.if_new_add_key);
                    return;
                }
                Intent intent = new Intent(this, KeyAeKtActivity.class);
                intent.putExtra("uuid", mHouseInfo.getUuid());
                intent.putExtra("name", mHouseInfo.communityName);
                // Only room types longer than four characters are cut to their first four. For
                // example, district "D", room type "ABCDE" and area 89 give "D-ABCD-89m²".
                String roomType = !TextUtils.isEmpty(mHouseInfo.getRoomType()) && mHouseInfo.getRoomType().length() > 4
                        ? mHouseInfo.getRoomType().substring(0, 4) : "";
                intent.putExtra("info",
                        mHouseInfo.district_name + "-" + roomType + "-" + mHouseInfo.getArchSquare() + "m\u00b2");
                // On this path key_person_id is null or empty, since the branch was entered on
                // that condition.
                intent.putExtra("key_id", mHouseInfo.key_person_id);
                intent.putExtra("id", mHouseId);
                intent.putExtra("isCanCommit", true);
                // Request code 12 for a newly added key; the detail view below uses 0.
                startActivityForResult(intent, 12);
                if (!TextUtils.isEmpty(s)) {
                    dissmissOperWindow();
                }
            }
        } else {
            if (!mHouseInfo.permissions.if_view_key) {
                AlertToast("\u6682\u65e0\u64cd\u4f5c\u6743\u9650");
                return;
            }
            Intent intent = new Intent(this, KeyDetailKtActivity.class);
            intent.putExtra("id", mHouseInfo.key_person_id);
            startActivityForResult(intent, 0);
            if (!TextUtils.isEmpty(s)) {
                dissmissOperWindow();
            }
        }
    }

    /**
     * 实勘：已有实勘则查看详情，否则在权限允许时新增
     */
    private void opSk(String s) {
        if (TextUtils.isEmpty(mHouseInfo.survey_id)) {
            // Same order as the key flow, plus a last check that blocks adding while
            // if_exist_survey_error is set.
            if (!TextUtils.isEmpty(mHouseInfo.permissions.survey_status)) {
                if (!"\u6682\u65e0".equals(mHouseInfo.permissions.survey_status)) {
                    AlertToast("\u5df2\u6709\u5b9e\u52d8\uff0c\u6b63\u5728\u5ba1\u6838\u4e2d");
                    return;
                }
                if (!mHouseInfo.permissions.if_add_survey) {
                    AlertToast("\u6682\u65e0\u64cd\u4f5c\u6743\u9650");
                    return;
                }
                if (!TextUtils.isEmpty(mHouseInfo.permissions.if_new_add_survey)) {
                    AlertToast(mHouseInfo.permissions.if_new_add_survey);
                    return;
                }
                if (mHouseInfo.permissions.if_exist_survey_error) {
                    AlertToast("\u6709\u672a\u5ba1\u6838\u7684\u5b9e\u52d8\u62a5\u9519\uff0c\u65e0\u6cd5\u62a5\u9519");
                    return;
                }
                initSk();
                if (!TextUtils.isEmpty(s)) {
                    dissmissOperWindow();
                }
            }
        } else {
            if (!mHouseInfo.permissions.if_view_survey) {
                AlertToast("\u6682\u65e0\u67e5\u770b\u6743\u9650\uff0c\u5982\u9700\u67e5\u770b\u8bf7\u8054\u7cfb\u7ba1\u7406\u5458\u5f00\u901a\u6743\u9650");
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("type", "SK");
            bundle.putString("houseId", "" + mHouseInfo.getId());
            bundle.putString("houseUuid", mHouseInfo.getUuid());
            bundle.putString("category", mHouseInfo.category);
            bundle.putString("community_id", "" + mHouseInfo.communityId);
            bundle.putString("community_type", mHouseInfo.communityType);
            bundle.putString("room", mHouseInfo.room);
            bundle.putString("hall", mHouseInfo.hall);
            bundle.putString("toilet", mHouseInfo.toilet);
            bundle.putString("balcony", mHouseInfo.balcony);
            bundle.putString("kitchen", mHouseInfo.kitchen);
            // survey_id must be numeric here; parseInt throws NumberFormatException otherwise.
            bundle.putInt("id", Integer.parseInt(mHouseInfo.survey_id));
            startActivity(new Intent(this, SKTrackDetailActivity.class).putExtra("bundle", bundle));
            if (!TextUtils.isEmpty(s)) {
                dissmissOperWindow();
            }
        }
    }

    private void opTrack() {
        HouseInfo houseInfo = this.mHouseInfo;
        // A missing mHouseInfo or permissions object does not block. Only an explicit false for
        // if_view_trace does.
        if (houseInfo != null && houseInfo.permissions != null && !houseInfo.permissions.if_view_trace) {
            AlertToast("\u6682\u65e0\u64cd\u4f5c\u6743\u9650");
            return;
        }
        // Request code 2 identifies the return from the track list.
        startActivityForResult(new Intent(mContext, TrackListCpActivity.class).putExtra("sponsor", "sources")
                .putExtra("source_id", mHouseId).putExtra("from", 1).putExtra("type", ""), 2);
    }

    private void getMobiles() {
        mHouseRequest.getNewMobiles("" + mHouseId, GetMobiles.class, new OkHttpCallback<GetMobiles>() {
            @Override
            public void onResponse(HttpResponse<GetMobiles> response) throws IOException {
                // Only HTTP 200 stores the result and opens the popup. Other codes and network
                // failures are ignored without feedback.
                if (response.response.code() == 200) {
                    getMobiles = response.result;
                    showMobilePop1();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
            }
        });
    }

    /**
     * 打开新增实勘页面
     */
    private void initSk() {
        Bundle bundle = new Bundle();
        bundle.putString("type", "SK");
        bundle.putString("houseId", "" + mHouseInfo.getId());
        bundle.putString("houseUuid", mHouseInfo.getUuid());
        bundle.putString("category", mHouseInfo.category);
        bundle.putString("community_id", "" + mHouseInfo.communityId);
        bundle.putString("community_type", mHouseInfo.communityType);
        bundle.putString("room", mHouseInfo.room);
        bundle.putString("hall", mHouseInfo.hall);
        bundle.putString("toilet", mHouseInfo.toilet);
        bundle.putString("balcony", mHouseInfo.balcony);
        bundle.putString("kitchen", mHouseInfo.kitchen);
        // Same truncation and "district-roomType-area m²" format as in opKey.
        String roomType = !TextUtils.isEmpty(mHouseInfo.getRoomType()) && mHouseInfo.getRoomType().length() > 4
                ? mHouseInfo.getRoomType().substring(0, 4) : "";
        bundle.putString("info", mHouseInfo.district_name + "-" + roomType + "-" + mHouseInfo.getArchSquare() + "m\u00b2");
        bundle.putString("name", mHouseInfo.communityName);
        bundle.putString("source_type", mHouseInfo.source_type);
        // Request code 3 identifies the return from adding a survey.
        startActivityForResult(new Intent(mContext, InsertMeasureTrackActivity1.class).putExtra("bundle", bundle), 3);
    }

    /**
     * Opens MaWeituoActivity with request code 14. Each side (sale or lease) is allowed only with
     * its permission flag and a status of 流通, 已售 or 已租. If neither side qualifies, it shows a
     * toast and stops.
     */
    private void initOnly() {
        boolean sc = false;
        boolean rc = false;
        if (mHouseInfo.permissions.if_add_sale_only) {
            if ("流通".equals(mHouseInfo.sale_status) || "已售".equals(mHouseInfo.sale_status) || "已租".equals(mHouseInfo.sale_status)) {
                sc = true;
            }
        }
        if (mHouseInfo.permissions.if_add_lease_only) {
            if ("流通".equals(mHouseInfo.lease_status) || "已售".equals(mHouseInfo.lease_status) || "已租".equals(mHouseInfo.lease_status)) {
                rc = true;
            }
        }
        if (!sc && !rc) {
            AlertToast("暂无操作权限");
            return;
        }
        // Mobiles that are empty or exactly "0" are left out of the list passed on.
        ArrayList<Mobile> mobiles = new ArrayList<>();
        for (int i = 0; i < mHouseInfo.mobiles.size(); i++) {
            if (!TextUtils.isEmpty(mHouseInfo.mobiles.get(i).mobile) && !"0".equals(mHouseInfo.mobiles.get(i).mobile)) {
                mobiles.add(mHouseInfo.mobiles.get(i));
            }
        }
        String housetype = "";
        // The room type is cut only when it is longer than 4 characters, e.g. "3室2厅1卫" becomes
        // "3室2厅". A room type of 4 characters or fewer leaves housetype empty, giving
        // "district--89m²".
        if (!TextUtils.isEmpty(mHouseInfo.getRoomType()) && mHouseInfo.getRoomType().length() > 4) {
            housetype = mHouseInfo.getRoomType().substring(0, 4);
        }
        String info = mHouseInfo.district_name + "-" + housetype + "-" + mHouseInfo.getArchSquare() + "m²";
        // Any category other than R.string.let is treated as sale. Lease passes lease_price, sale
        // passes getPrice().
        if (TextUtils.isEmpty(mCategory)) {
            if (mContext.getString(R.string.let).equals(mHouseInfo.category)) {
                // A house that already has a lease-error entrust cannot get another lease entrust;
                // the sale branches check the sale flag the same way.
                if(mHouseInfo.permissions != null && mHouseInfo.permissions.if_exist_lease_only_error){
                    AlertToast("房源已经存在出租报错的委托，不能添加");
                    return;
                }
                Intent intent = new Intent(mContext, MaWeituoActivity.class);
                intent.putParcelableArrayListExtra("mobiles", mobiles).putExtra("price", mHouseInfo.lease_price).putExtra("name", mHouseInfo.communityName)
                        .putExtra("info", info).putExtra("houseId", mHouseId).putExtra("uuid", mHouseInfo.getUuid())
                        .putExtra("type", "出租委托").putExtra("isnew", true).putExtra("sc", sc).putExtra("rc", rc);
                startActivityForResult(intent, 14);
            } else {
                if(mHouseInfo.permissions != null && mHouseInfo.permissions.if_exist_sale_only_error){
                    AlertToast("房源已经存在出售报错的委托，不能添加");
                    return;
                }
                Intent intent = new Intent(mContext, MaWeituoActivity.class);
                intent.putParcelableArrayListExtra("mobiles", mobiles).putExtra("price", mHouseInfo.getPrice()).putExtra("name", mHouseInfo.communityName)
                        .putExtra("info", info).putExtra("houseId", mHouseId).putExtra("uuid", mHouseInfo.getUuid()).putExtra("isnew", true)
                        .putExtra("sc", sc).putExtra("rc", rc).putExtra("type", "出售委托");
                startActivityForResult(intent, 14);
            }
        } else {
            if (mContext.getString(R.string.let).equals(mCategory)) {
                if(mHouseInfo.permissions != null && mHouseInfo.permissions.if_exist_lease_only_error){
                    AlertToast("房源已经存在出租报错的委托，不能添加");
                    return;
                }
                Intent intent = new Intent(mContext, MaWeituoActivity.class);
                intent.putParcelableArrayListExtra("mobiles", mobiles).putExtra("info", info).putExtra("houseId", mHouseId)
                        .putExtra("uuid", mHouseInfo.getUuid()).putExtra("price", mHouseInfo.lease_price).putExtra("name", mHouseInfo.communityName)
                        .putExtra("type", "出租委托").putExtra("isnew", true).putExtra("sc", sc).putExtra("rc", rc);
                startActivityForResult(intent, 14);
            } else {
                if(mHouseInfo.permissions != null && mHouseInfo.permissions.if_exist_sale_only_error){
                    AlertToast("房源已经存在出售报错的委托，不能添加");
                    return;
                }
                Intent intent = new Intent(mContext, MaWeituoActivity.class);
                intent.putParcelableArrayListExtra("mobiles", mobiles).putExtra("info", info).putExtra("price", mHouseInfo.getPrice())
                        .putExtra("name", mHouseInfo.communityName).putExtra("houseId", mHouseId).putExtra("uuid", mHouseInfo.getUuid())
                        .putExtra("isnew", true).putExtra("type", "出售委托").putExtra("sc", sc).putExtra("rc", rc);
                startActivityForResult(intent, 14);
            }
        }
    }

    /**
     * The reference is cleared only when the window is showing; a window that is not showing keeps
     * its reference.
     */
    private void dissmissShareWindow() {
        if (popWindowShare != null && popWindowShare.isShowing()) {
            popWindowShare.dismiss();
            popWindowShare = null;
        }
    }

    /**
     * 分享操作pop
     */
    private void shareOperation() {
        // Closes any open share window first so two popups never stack.
        dissmissShareWindow();
        View view = View.inflate(this, R.layout.popwindow_share_operation1, null);
        TextView jrkfd = (TextView) view.findViewById(R.id.jrkfd);
        TextView wx = (TextView) view.findViewById(R.id.wx);
        TextView pyq = (TextView) view.findViewById(R.id.pyq);
        TextView hbfx = (TextView) view.findViewById(R.id.hbfx);
        LinearLayout linewd = view.findViewById(R.id.linewd);
        LinearLayout line = view.findViewById(R.id.line);
        line.setVisibility(View.VISIBLE);
        TextView douyin = (TextView) view.findViewById(R.id.douyin);
        TextView fzwa = (TextView) view.findViewById(R.id.fzwa);
        TextView ai = (TextView) view.findViewById(R.id.ai);
        LinearLayout lineai = (LinearLayout) view.findViewById(R.id.lineai);
        lineai.setVisibility(View.VISIBLE);
        // For these two locations the AI row keeps its space in the layout but cannot be seen.
        if("yping".equals(location) || "hkb".equals(location)){
            lineai.setVisibility(View.INVISIBLE);
        }
        ImageView cancle = (ImageView) view.findViewById(R.id.cancle);
        View blank = view.findViewById(R.id.blank);
        jrkfd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getKfd();
            }
        });
        wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fxwx();
            }
        });
        pyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fxpyq();
            }
        });
        hbfx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fxhb();
            }
        });

        douyin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fxdy();
            }
        });

        fzwa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ShareDouYinActivity.class);
                intent.putExtra("images", (Serializable) picturesList);
                // Same screen as fxdy(), plus index "1", which fxdy() does not pass.
                intent.putExtra("index", "1");
                startActivity(intent);
            }
        });

        ai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, HouseAiChatRActivity.class);
                intent.putExtra("houseid", mHouseId);
                intent.putExtra("category", getCategory());
                startActivity(intent);
            }
        });

        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissShareWindow();
            }
        });

        blank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissShareWindow();
            }
        });
        // MATCH_PARENT in both directions: the popup covers the whole window and the
        // blank area can catch outside taps.
        popWindowShare = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popWindowShare.setAnimationStyle(R.style.AnimationPop);
        // A non-null background lets the popup close on back and outside touch on older platform
        // versions.
        popWindowShare.setBackgroundDrawable(new BitmapDrawable());
        popWindowShare.setFocusable(true);
        // Lets the full-screen popup extend past the screen edges instead of being clipped.
        popWindowShare.setClippingEnabled(false);
        popWindowShare.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Adds the house via CrmRequest. The server message is toasted on any HTTP 200, but details
     * are reloaded only when the business code is 1000.
     */
    private void jrwd(AddHouseParam addHouseParam) {
        CrmRequest crmRequest = new CrmRequest(mContext);
        showProgressDialog();
        crmRequest.addHouse(addHouseParam, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    AlertToast(response.result.message);
                    if(response.result.code == 1000){
                        getHouseInfo();
                    }
                }
            }

            // The progress dialog is hidden on both paths so it never stays on screen; failures
            // show nothing else.
            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
            }
        });
    }

    /**
     * Deletes via CrmRequest, following the same toast and refresh rules as jrwd().
     */
    private void scwd(AddHouseParam addHouseParam) {
        CrmRequest crmRequest = new CrmRequest(mContext);
        showProgressDialog();
        crmRequest.delHouse(addHouseParam, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    AlertToast(response.result.message);
                    if(response.result.code == 1000){
                        getHouseInfo();
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
            }
        });
    }

    private void fxdy() {
        Intent intent = new Intent(mContext, ShareDouYinActivity.class);
        intent.putExtra("images", (Serializable) picturesList);
        startActivity(intent);
    }

    /**
     * 微信朋友圈
     */
    private void fxpyq() {
        // Called before the share screen is started.
        showShare1();
        Intent intent = new Intent(this, ShareQqActivity.class);
        intent.putExtra("title", mHouseInfo.communityName);
        intent.putExtra("districtname", mHouseInfo.district_name);
        intent.putExtra("roomtype", mHouseInfo.getRoomType());
        intent.putExtra("area", mHouseInfo.getArchSquare() + "㎡");
        intent.putExtra("price", binding.txtPrice.getText().toString().trim());
        intent.putExtra("address", mHouseInfo.getAddress());
        intent.putExtra("content", contentPluss);
        intent.putExtra("houseid", mHouseInfo.getId());
        intent.putExtra("show", mHouseInfo.title);
        intent.putExtra("index", "pyq");
        intent.putExtra("type", getCategory());
        // No "curl" extra is sent when the cover is empty.
        if (!TextUtils.isEmpty(mHouseInfo.cover_img)) {
            if (isTp) {
                intent.putExtra("curl", mHouseInfo.cover_img);
            } else {
                intent.putExtra("curl", mHouseInfo.cover_img + "!t800");
            }
        }
        startActivity(intent);
    }

    /**
     * The viewing-list popup opens only after a HTTP 200 reply with the lists for the current
     * category. Failures are silent, so nothing appears.
     */
    private void getKfd() {
        kfdRequest = new KfdRequest(mContext);
        String type = getCategory();
        kfdRequest.getKfd(type, KfdEntity.class, new OkHttpCallback<KfdEntity>() {
            @Override
            public void onResponse(HttpResponse<KfdEntity> response) throws IOException {
                if (response.response.code() == 200) {
                    datas.clear();
                    datas.addAll(response.result.data);
                    showJfkfd();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    private void dissmissKfdWindow() {
        if (popWindowKfd != null && popWindowKfd.isShowing()) {
            popWindowKfd.dismiss();
            popWindowKfd = null;
        }
    }

    /**
     * 加入看房单
     */
    private void showJfkfd() {
        // Closes any open list popup first, then rebuilds the adapter over datas.
        dissmissKfdWindow();
        View view = View.inflate(mContext, R.layout.popwindow_kfdjr, null);
        TextView xj = (TextView) view.findViewById(R.id.xj);
        TextView txtkfd = (TextView) view.findViewById(R.id.txtkfd);
        ListView list = (ListView) view.findViewById(R.id.list);
        ImageView cancle = (ImageView) view.findViewById(R.id.cancle);
        View blank = view.findViewById(R.id.blank);

        txtkfd.setText("仅限加入" + getCategory() + "类型的看房单");

        xj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, KfdAddActivity.class);
                intent.putExtra("index", 2);
                intent.putExtra("data", mHouseInfo);
                intent.putExtra("category", getCategory());
                startActivity(intent);
                dissmissKfdWindow();
            }
        });
        kfdAdapter = new KfdAdapter(mContext, datas);
        list.setAdapter(kfdAdapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                KfdEntity.Data data = kfdAdapter.getItem(position);

                // Stored as a string because source_ids holds strings.
                String houseid = "" + mHouseInfo.getId();
                // If the house is already in the chosen list, the user gets a toast and no request
                // is sent.
                for (KfdEntity.Data.SourceInfo source_info : data.sourceInfo) {
                    if(source_info.id == mHouseInfo.getId()){
                        AlertToast("看房单已有该房源");
                        return;
                    }
                }
                bcKfd(data, houseid);
            }
        });
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissKfdWindow();
            }
        });

        blank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissKfdWindow();
            }
        });
        //设置P弹出框大小
        popWindowKfd = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popWindowKfd.setAnimationStyle(R.style.AnimationPop);
        popWindowKfd.setBackgroundDrawable(new BitmapDrawable());
        popWindowKfd.setFocusable(true);
        popWindowKfd.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * 保存看房单
     *
     * @param data
     */
    private void bcKfd(KfdEntity.Data data, String houseid) {
        // Sends the list's existing title and content back unchanged, together with the extended
        // id list.
        kfdParam.title = data.title;
        kfdParam.content = data.content;
        kfdParam.category = getCategory();
        // A new list each call, so ids from an earlier save never carry over. Existing ["12","15"]
        // plus house 20 gives ["12","15","20"].
        kfdParam.source_ids = new ArrayList<>();
        kfdParam.source_ids.addAll(data.source_ids);
        kfdParam.source_ids.add(houseid);
        kfdRequest = new KfdRequest(this);
        kfdRequest.xgkfd(data.id, kfdParam, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                if (response.response.code() == 200) {
                    if (response.result.code == 1000) {
                        AlertToast("已添加成功");
                        // The popup closes only on business code 1000. Any other result or a
                        // network failure leaves it open with no message.
                        dissmissKfdWindow();
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    private void getPay() {
        payRequest = new PayRequest(mContext);
        payRequest.getPayment(MoneyTypeBean.class, new OkHttpCallback<MoneyTypeBean>() {
            @Override
            public void onResponse(HttpResponse<MoneyTypeBean> response) throws IOException {
                if (response.response.code() == 200) {
                    // A false or missing VIP flag leaves isVip as it was.
                    if (response.result.agentVip != null) {
                        if (response.result.agentVip.isVip) {
                            isVip = response.result.agentVip.isVip;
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
     * 获取海报图片地址
     */
    private void getNewHb() {
        payRequest = new PayRequest(mContext);
        payRequest.getNewPics(HbPicEntity.class, new OkHttpCallback<HbPicEntity>() {
            @Override
            public void onResponse(HttpResponse<HbPicEntity> response) throws IOException {
                if (response.response.code() == 200) {
                    pData = response.result.data;
                    // A null data field leaves the previous singleBeanList untouched; the list is
                    // cleared only when new data is present.
                    if (pData != null) {
                        singleBeanList.clear();
                        // One FxUrlBean per single-source poster template, keeping server order.
                        for (int i = 0; i < pData.source_single.size(); i++) {
                            FxUrlBean fxUrlBean = new FxUrlBean();

                            HbPicEntity.Data.PicCommon picCommon = pData.source_single.get(i);
                            fxUrlBean.isVip = picCommon.isVip;
                            fxUrlBean.hasinfourl = picCommon.info_url.has_info;
                            fxUrlBean.noinfourl = picCommon.info_url.no_info;
                            fxUrlBean.id = picCommon.id;
                            singleBeanList.add(fxUrlBean);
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
     * 分享海报
     */
    private void fxhb() {
        Intent intent = new Intent(this, NewFxhbSingleDetailActivity.class);
        intent.putExtra("vip", isVip);
        intent.putExtra("bz", 3);
        intent.putExtra("category", getCategory());
        intent.putExtra("pics", (Serializable)singleBeanList);
        // Picture URLs are collected only when the house has edited pictures; otherwise an empty
        // list is sent.
        boolean isEdit = false;
        if (mHouseInfo.editPics != null && mHouseInfo.editPics.size() > 0) {
            isEdit = true;
        }

        ArrayList<String> urls = new ArrayList<>();
        if (isEdit) {
            // Only the first cover picture is added, and it always comes first.
            for (int i = 0; i < picturesList.size(); i++) {
                PictureBean bean = picturesList.get(i);
                if (bean.is_cover) {
                    urls.add(bean.getUrl());
                    break;
                }
            }

            for (int i = 0; i < picturesList.size(); i++) {
                PictureBean bean = picturesList.get(i);
                // Skips the cover, titles that are exactly empty, videos and VR panoramas. A null
                // title passes this filter.
                if (!bean.is_cover && !"".equals(bean.getTitle())
                        && !"视频".equals(bean.getTitle())
                        && !"VR全景图".equals(bean.getTitle())) {
                    urls.add(bean.getUrl());
                }
            }
        }
        intent.putStringArrayListExtra("urls", urls);
        intent.putExtra("data", mHouseInfo);
        // Sends the price text as shown, untrimmed, unlike fxpyq().
        intent.putExtra("price", binding.txtPrice.getText().toString());
        startActivity(intent);
    }

    /**
     * Opens the WeChat share screen for this house after calling showShare1(). Price, area and
     * room type are copied from the displayed text views, trimmed, so the share shows exactly what
     * this screen shows.
     */
    private void fxwx(){
        showShare1();
        Intent intent =  new Intent(this,ShareWxActivity.class);
        intent.putExtra("houseid",mHouseInfo.getId());
        //房源标题
        intent.putExtra("title",mHouseInfo.communityName);
        //房源地址
        intent.putExtra("address",mHouseInfo.getAddress());
        //房源标签
        intent.putExtra("content",contentPluss);
        //房价
        intent.putExtra("price",binding.txtPrice.getText().toString().trim());
        //面积
        intent.putExtra("area",binding.txtArea.getText().toString().trim());
        //房型
        intent.putExtra("roomType",binding.txtRoomType.getText().toString().trim());

        // A non-empty mCategory always wins. Otherwise the house category is used, with "租售" sent
        // as "出售", and an empty category defaults to "出售". For example, mCategory "" and category
        // "出租" sends "出租".
        if(TextUtils.isEmpty(mCategory)){
            if(!TextUtils.isEmpty(mHouseInfo.category)){
                if("租售".equals(mHouseInfo.category)){
                    intent.putExtra("type", "出售");
                }else{
                    intent.putExtra("type", mHouseInfo.category);
                }
            }else{
                intent.putExtra("type", "出售");
            }
        }else{
            intent.putExtra("type", mCategory);
        }
        // No "url" extra is sent when cover_img is empty. The "!t800" suffix is appended only when
        // isTp is false.
        if(!TextUtils.isEmpty(mHouseInfo.cover_img)){
            if(isTp){
                intent.putExtra("url", mHouseInfo.cover_img);
            }else{
                intent.putExtra("url", mHouseInfo.cover_img+"!t800");
            }
        }
        intent.putExtra("syn",mHouseInfo.crm_is_sync);
        startActivity(intent);
    }

    /**
     * The reference is cleared only when the window is showing, so a window that was built but not
     * showing keeps its reference.
     */
    private void dissmissOperWindow() {
        if (popWindowOper != null && popWindowOper.isShowing()) {
            popWindowOper.dismiss();
            popWindowOper = null;
        }
    }

    /**
     * Builds and shows the full-screen operations popup. It has two grids (house management and
     * business actions) plus fixed shortcut rows whose icons and listeners depend on mHouseInfo.
     */
    private void moreOperate() {
        // Dismisses any open popup first, so only one operations window is on screen at a time.
        dissmissOperWindow();
        final View contentView = View.inflate(this, R.layout.popwindow_more_operation, null);
        final GridView gridView = contentView.findViewById(R.id.gridview);
        final GridView ywGridView = contentView.findViewById(R.id.ywgridview);
        final TextView fengpanText=contentView.findViewById(R.id.fengpan);
        final ImageView imgSk=contentView.findViewById(R.id.imgsk);
        final ImageView imgYs=contentView.findViewById(R.id.imgys);
        final ImageView imgWt=contentView.findViewById(R.id.imgwt);
        final ImageView imgFp=contentView.findViewById(R.id.imgfp);
        final ImageView imgStart=contentView.findViewById(R.id.start);
        final LinearLayout llBc =contentView.findViewById(R.id.ll_bc);
        final LinearLayout llFp =contentView.findViewById(R.id.ll_fp);
        final LinearLayout llWx =contentView.findViewById(R.id.ll_wx);
        final LinearLayout llTb =contentView.findViewById(R.id.ll_tb);
        final LinearLayout llGenjin =contentView.findViewById(R.id.ll_genjin);
        final LinearLayout llShikan =contentView.findViewById(R.id.ll_shikan);
        final LinearLayout llWeituo =contentView.findViewById(R.id.ll_weituo);
        final LinearLayout llYaoshi =contentView.findViewById(R.id.ll_yaoshi);
        final LinearLayout llMtk =contentView.findViewById(R.id.ll_mtk);
        final LinearLayout llZx =contentView.findViewById(R.id.ll_zx);
        final ImageView cancleView = contentView.findViewById(R.id.cancle);
        final View blankView = contentView.findViewById(R.id.blank);

        // First grid order: edit, price adjust, maintenance (tianjin only), VR, video, picture
        // management (only with upload permission), status, store-best toggle, sync toggle,
        // reflection.
        List<BaseObject> mList = new ArrayList<>();

        BaseObject editObj = new BaseObject(0, "编辑房源", "");
        BaseObject ddfyObj = new BaseObject(0, "情报房源", "");
        BaseObject kctpObj = new BaseObject(0, "媒体库", "");
        BaseObject maintainObj = null;
        BaseObject tjObj;
        BaseObject fyztObj;
        BaseObject tuiguangObj = null;
        // Only the "tianjin" location adds the maintenance and phone items. The price-adjust and status items
        // are the same in both branches.
        if("tianjin".equals(location)){
            tjObj = new BaseObject(0, "调价", "");
            maintainObj = new BaseObject(0, "维护状态", "");
            tuiguangObj = new BaseObject(0, "联系电话", "");
            fyztObj = new BaseObject(0, "房源状态", "");
        }else{
            tjObj = new BaseObject(0, "调价", "");
            fyztObj = new BaseObject(0, "房源状态", "");
        }
        BaseObject vrhjObj = null;
        BaseObject splObj = null;
        BaseObject img_mana = null;
        // The VR, video and picture items exist only when labels.tags is present. Their third
        // field is "1" when the tag is in the list and "0" when it is not.
        if(mHouseInfo!=null&&mHouseInfo.labels!=null&&mHouseInfo.labels.tags!=null){
            if(mHouseInfo.labels.tags.contains("pic")){
                img_mana=new BaseObject(0, "图片管理", "1");
            }else{
                img_mana=new BaseObject(0, "图片管理", "0");
            }
            if(mHouseInfo.labels.tags.contains("vr")){
                vrhjObj=new BaseObject(0, "VR全景", "1");
            }else{
                vrhjObj=new BaseObject(0, "VR全景", "0");
            }
            if(mHouseInfo.labels.tags.contains("video")){
                splObj=new BaseObject(0, "视频管理", "1");
            }else{
                splObj=new BaseObject(0, "视频管理", "0");
            }
        }
        mList.add(editObj);
        mList.add(tjObj);
        if(maintainObj!=null) mList.add(maintainObj);
        if(tuiguangObj!=null) mList.add(tuiguangObj);
        if(vrhjObj!=null) mList.add(vrhjObj);
        if(splObj!=null) mList.add(splObj);
        //有上传图片权限时才添加图片管理
        if(img_mana!=null&&mHouseInfo!=null&&mHouseInfo.permissions!=null&&mHouseInfo.permissions.if_upload_source_pic){
            mList.add(img_mana);
        }
        mList.add(fyztObj);
        if(mHouseInfo!=null){
            // A crm_store_is_best of "0" offers "set"; any other value, including null, offers
            // "cancel".
            if(mHouseInfo.crm_can_store_best){
                if("0".equals(mHouseInfo.crm_store_is_best)){
                    BaseObject znobj =new BaseObject(0, "设为店长优选", "");
                    mList.add(znobj);
                }else{
                    BaseObject znobj =new BaseObject(0, "取消店长优选", "");
                    mList.add(znobj);
                }
            }
            // A crm_is_sync of "0" offers listing; any other value, including null, offers
            // delisting.
            if("0".equals(mHouseInfo.crm_is_sync)){
                mList.add(new BaseObject(0, "网店上架", ""));
            }else{
                mList.add(new BaseObject(0, "网店下架", ""));
            }
            if (mHouseInfo.is_reflection) mList.add(ddfyObj);
        }
        typeAdapter = new TypeAdapter(mContext, mList);
        gridView.setAdapter(typeAdapter);

        // Without house info, the first grid is filled but the second grid, listeners and popup
        // are never created, so nothing is shown.
        if(mHouseInfo==null) return;
        List<BaseObject> mListOper = new ArrayList<>();
        BaseObject genjinObj = new BaseObject(0, "跟进", "");
        BaseObject shikanObj=null;
        // In the second grid, the third field is "1" when the related id is non-empty. The same
        // emptiness checks choose the shortcut icons further down, so both stay in step.
        if(TextUtils.isEmpty(mHouseInfo.survey_id)){
            shikanObj=new BaseObject(0, "实勘", "0");
        }else{
            shikanObj=new BaseObject(0, "实勘", "1");
        }
        BaseObject yaoshiObj=null;
        if(TextUtils.isEmpty(mHouseInfo.key_person_id)){
            yaoshiObj=new BaseObject(0, "钥匙", "0");
        }else{
            yaoshiObj=new BaseObject(0, "钥匙", "1");
        }
        BaseObject weituoObj=null;
        if(TextUtils.isEmpty(mHouseInfo.only_person_id)){
            weituoObj=new BaseObject(0, "委托", "0");
        }else{
            weituoObj=new BaseObject(0, "委托", "1");
        }
        BaseObject fpObj=null;
        // A null source_lock means the house is not locked. This decides both the item label here
        // and the lock or unlock path in the click handler.
        if(mHouseInfo.source_lock==null){
            fpObj=new BaseObject(0, "封盘", "");
        }else{
            fpObj=new BaseObject(0, "已封盘", "");
        }
        BaseObject bcObj = new BaseObject(0, "报错", "");
        BaseObject pttbObj = new BaseObject(0, "平台同步", "");
        BaseObject mtkObj =new BaseObject(0, "媒体库", "");
        BaseObject wxObj = null;
        if(mHouseInfo.permissions.if_invalid_button){
            wxObj=new BaseObject(0, "无效房源", "");
        }
        mListOper.add(genjinObj);
        mListOper.add(shikanObj);
        mListOper.add(yaoshiObj);
        mListOper.add(weituoObj);
        mListOper.add(fpObj);
        mListOper.add(bcObj);
        mListOper.add(pttbObj);
        mListOper.add(mtkObj);
        if (wxObj != null) mListOper.add(wxObj);
        mListOper.add(new BaseObject(0, "转录装修", ""));
        ywAdapter = new TypeAdapter(mContext, mListOper);
        ywGridView.setAdapter(ywAdapter);
        // Both states use the same icon. Only the label and the visibility of imgStart change.
        if(mHouseInfo.source_lock==null){
            fengpanText.setText("封盘");
            imgFp.setImageResource(R.mipmap.fengpan1);
            imgStart.setVisibility(View.GONE);
        }else{
            fengpanText.setText("已封盘");
            imgFp.setImageResource(R.mipmap.fengpan1);
            imgStart.setVisibility(View.VISIBLE);
        }
        if(TextUtils.isEmpty(mHouseInfo.survey_id)){
            imgSk.setImageResource(R.mipmap.op_nshikan);
        }else{
            imgSk.setImageResource(R.mipmap.op_shikan);
        }
        if(TextUtils.isEmpty(mHouseInfo.key_person_id)){
            imgYs.setImageResource(R.mipmap.op_nyaoshi);
        }else{
            imgYs.setImageResource(R.mipmap.op_yaoshi);
        }
        if(TextUtils.isEmpty(mHouseInfo.only_person_id)){
            imgWt.setImageResource(R.mipmap.op_nweituo);
        }else{
            imgWt.setImageResource(R.mipmap.op_weituo);
        }

        //没有无效房源权限时隐藏该入口
        if(mHouseInfo.permissions.if_invalid_button){
            llWx.setVisibility(View.VISIBLE);
        }else{
            // INVISIBLE rather than GONE keeps the entry's space, so the other shortcuts do not
            // shift.
            llWx.setVisibility(View.INVISIBLE);
        }

        // Measures the content with unspecified size specs.
        contentView.measure(0, 0);

        llGenjin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                opTrack();
            }
        });
        llShikan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                opSk("1");
            }
        });
        llWeituo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                opOnly("1");
            }
        });
        llYaoshi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                opKey("1");
            }
        });
        llFp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This check runs before the popup is dismissed, so a "no permission" toast leaves
                // the window open.
                if (!mHouseInfo.is_source_lock_open) {
                    AlertToast("无权限");
                    return;
                }
                dissmissOperWindow();
                // Unlocked houses go to BlockHouseActivity with request code 16. Locked houses go
                // to DeblockHouseActivity with request code 20. Report uses 0 and platform sync
                // uses 666.
                if(mHouseInfo.source_lock==null){
                    if(mHouseInfo.permissions.if_lock_can){
                        startActivityForResult(new Intent(HouseDetailActivity2.this, BlockHouseActivity.class)
                                        .putExtra("id", "" + mHouseInfo.getId())
                                        .putStringArrayListExtra("way", (ArrayList<String>) mHouseInfo.plate_type)
                                        .putExtra("time", mHouseInfo.source_lock_max_time)
                                        .putExtra("uuid", mHouseInfo.getUuid())
                                        .putExtra("name", mHouseInfo.communityName)
                                        .putExtra("info", mHouseInfo.lock_source_info),
                                16);
                    }else{
                        AlertToast(mHouseInfo.permissions.if_lock_message);
                    }
                }else{
                    if(mHouseInfo.permissions.if_lock_cancel_can){
                        // "urls" is always sent, and is empty when the lock has no pictures.
                        ArrayList<String> urls = new ArrayList<>();
                        if (mHouseInfo.source_lock.locked_pic != null && mHouseInfo.source_lock.locked_pic.size() > 0) {
                            for (HouseInfo.SourceLock.Pic it : mHouseInfo.source_lock.locked_pic) {
                                urls.add(it.url);
                            }
                        }
                        startActivityForResult(new Intent(HouseDetailActivity2.this, DeblockHouseActivity.class)
                                        .putExtra("id", "" + mHouseInfo.getId())
                                        .putExtra("lockway",mHouseInfo.source_lock.locked_way)
                                        .putExtra("reason",mHouseInfo.source_lock.close_reason)
                                        .putExtra("dec",mHouseInfo.source_lock.locked_description)
                                        .putExtra("time",mHouseInfo.source_lock.locked_end)
                                        .putExtra("person",mHouseInfo.source_lock.org_title)
                                        .putStringArrayListExtra("urls",urls),
                                20);
                    }else{
                        AlertToast(mHouseInfo.permissions.if_lock_cancel_message);
                    }
                }
            }
        });
        llBc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dissmissOperWindow();
                // Reporting is refused only when permissions exist and if_report is false. With
                // null permissions the report screen opens.
                if(mHouseInfo!=null&&mHouseInfo.permissions!=null&&!mHouseInfo.permissions.if_report){
                    AlertToastView(R.mipmap.icon_warn,mHouseInfo.permissions.if_report_message);
                    return;
                }
                Intent intent = new Intent(HouseDetailActivity2.this, ReportErrorHouseActivity1.class);
                intent.putExtra("id", mHouseId);
                intent.putExtra("community_type", mHouseInfo.communityType);
                intent.putExtra("price", mHouseInfo.getPrice());
                intent.putExtra("lprice", mHouseInfo.low_price);
                intent.putExtra("leaseprice", mHouseInfo.lease_price);
                intent.putExtra("lleaseprice", mHouseInfo.low_lease_price);
                if (mHouseInfo != null) {
                    intent.putExtra("uuid", mHouseInfo.getUuid());
                }
                startActivityForResult(intent, 0);
            }
        });
        llWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirming dismisses the popup, then the dialog, then calls invalidHouse().
                // Cancelling closes only the dialog and leaves the popup open.
                showDialog("无效房源?", "无效房源后无法恢复!", "确定", "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dissmissOperWindow();
                        hideDialog();
                        invalidHouse();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        hideDialog();
                    }
                });
            }
        });
        llTb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(HouseDetailActivity2.this, HouseTbActivity.class);
                intent.putExtra("id", mHouseId);
                startActivityForResult(intent, 666);
            }
        });
        llMtk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, HouseMtkCpActivity.class);
                intent.putExtra("id",mHouseId);
                intent.putExtra("cname",mHouseInfo.communityName);
                startActivity(intent);
            }
        });
        llZx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, ZxAddCpActivity.class);
                intent.putExtra("hid",mHouseId);
                intent.putExtra("name",mHouseInfo.username);
                intent.putExtra("community",mHouseInfo.communityName);
                intent.putExtra("room",mHouseInfo.room);
                intent.putExtra("mianji",mHouseInfo.getArchSquare());
                startActivity(intent);
            }
        });

        cancleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dissmissOperWindow();
            }
        });
        blankView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dissmissOperWindow();
            }
        });
        // 创建全屏的操作弹窗
        popWindowOper = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popWindowOper.setAnimationStyle(R.style.AnimationPop);
        // A non-null background lets touches outside the window and the back key dismiss it on
        // older platform versions.
        popWindowOper.setBackgroundDrawable(new BitmapDrawable());
        popWindowOper.setFocusable(true);
        // With clipping off, the window may extend past the screen bounds, so it covers the whole
        // screen.
        popWindowOper.setClippingEnabled(false);
        popWindowOper.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Uses reflection to set PopupWindow's private mLayoutInScreen, so the window is laid out in
     * screen coordinates. If the field is missing or not accessible, the error is only printed and
     * the window is left as it was.
     */
    public void setPopWindow(PopupWindow window) {
        if (window != null) {
            try {
                Field mLayoutInScreen = PopupWindow.class.getDeclaredField("mLayoutInScreen");
                mLayoutInScreen.setAccessible(true);
                mLayoutInScreen.set(window, true);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 屏蔽房源的操作
     */
    private void invalidHouse() {
        // The request is created on demand, so blocking works even if this runs before init has
        // set it up.
        if (mHouseRequest == null) {
            mHouseRequest = new HouseRequest(mContext);
        }
        showProgressDialog();
        mHouseRequest.invalidHouse(mHouseId, BaseEntity.class, new OkHttpCallback<BaseEntity>() {

            @Override
            public void onResponse(HttpResponse<BaseEntity> response) {
                hideProgressDialog();
                // The server message is toasted for any HTTP 200. Only result code 1000 triggers a
                // reload of the house details.
                if (response.response.code() == HttpURLConnection.HTTP_OK) {
                    if (response.result.code == 1000) {
                        //屏蔽操作成功后，重新获取房源详情以刷新ui
                        getHouseInfo();
                    }
                    AlertToast(response.result.message);
                } else {
                    AlertToast(R.string.network_error);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                // The exception text is shown only when it is exactly the no-network message. Any
                // other failure shows the generic network error string.
                AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : getString(R.string.network_error));
            }
        });
    }

    /**
     * Location is fetched only when both coarse and fine permissions are already granted.
     * Otherwise both are requested and the fetch happens in onRequestPermissionsResult.
     */
    public void showL() {

        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // Any failure while getting the location is only printed, so the screen keeps working
            // without a location.
            try {
                // 获取腾讯定位

                getTxLocation();

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Request code 100 must match the check in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 100);
            return;
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 100) {
            // An empty result array, as when the request is cancelled, counts as a denial. Only
            // the first entry, the coarse-location grant, is checked.
            if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                return;
            }

            try {
                // 获取腾讯定位

                getTxLocation();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }


    @Override
    public void init() {
        super.init();

        isTp = PreferenceUtils.readBoolConfig("if_open_tp_houzhui", mContext, false);
        location = PreferenceUtils.readStrConfig("location", mContext);
        beforeopen = PreferenceUtils.readBoolConfig("before_open", mContext, false);

        mValuePairDialog = new ValuePairSelectorDialog(this);


        initType();


        binding.ivBack.setImageResource(R.mipmap.back4);

        binding.cbCollect1.setButtonDrawable(getResources().getDrawable(R.drawable.selector_collect_bg1));
        binding.share2.setImageResource(R.mipmap.share2);

        // A missing "id" extra yields house id 0.
        mHouseId = getIntent().getIntExtra("id", 0);
        mCategory = getIntent().getStringExtra("category");

        SystemBarHelper.immersiveStatusBar(this);
        SystemBarHelper.setHeightAndPadding(this, binding.toolbar);

        mHouseRequest = new HouseRequest(mContext);
        callRequest = new CallRequest(mContext);
        mTrackRequest = new TrackRequest(mContext);

        sendId = PreferenceUtils.readIntConfig("userid", mContext, 0);

        int screenwidth = getResources().getDisplayMetrics().widthPixels;// 屏幕宽
        // Column count is the integer number of 80dp cells that fit across the screen. For
        // example, 1080px at density 3 gives 80dp = 240px, so 1080 / 240 = 4 columns.
        colnum = screenwidth / dpTpPx(80);
        binding.ptgridview.setNumColumns(colnum);

        // Offline, only the no-network view is shown. House info and options are not requested,
        // but the pager and tabs are still set up below.
        if (OkHttpUtil.checkNet(this)) {

            getHouseInfo2();

            // Options are fetched when the flag is unset (it defaults to true); otherwise the
            // cached CommonOptions are used.
            if (PreferenceUtils.readBoolConfig("if_change_config", mContext, true)) {
                getOptionsData();
            } else {
                mCommonOptions = PreferenceUtils.readObjectConfig("common_option", mContext, CommonOptions.class);
            }
        } else {
            binding.imNonet.setVisibility(View.VISIBLE);
        }

        initRecyclerView();
        shareUrl = PreferenceUtils.readStrConfig("share_icon_link", mContext, "http://assets.example/img/app_launcher.png");
        // Warns the user while the device is joined to the THETA camera's Wi-Fi.
        if (isWifi1()) {
            showDialog("请从相机网络切换到可用网络");
        }
        getPay();
        getNewHb();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void getAppNeedShowDHTrace() {
        showProgressDialog();
        mTrackRequest.getAppNeedShowDHTrace("sources", "" + mHouseId, Rmb.class, new OkHttpCallback<Rmb>() {

            @Override
            public void onResponse(HttpResponse<Rmb> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == HttpURLConnection.HTTP_OK) {
                    mBlgjResult = response.result;
                    // The result is replaced on every HTTP 200. If need_dh_trace is null, the
                    // title and uuid views keep their previous text.
                    if (mBlgjResult.show_dh_trace) {
                        binding.imgAskForLeave.setVisibility(View.VISIBLE);
                        if (mBlgjResult.need_dh_trace != null) {
                            binding.calltitle.setText(mBlgjResult.need_dh_trace.getName());
                            binding.calluuid.setText(mBlgjResult.need_dh_trace.getUuid());
                        }

                    } else {
                        binding.imgAskForLeave.setVisibility(View.GONE);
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
     * 初始化标签项目
     */
    private void initType() {


        // Type ids 1 and 2 distinguish sale listings from rent listings.
        BaseObject saleType = new BaseObject(1, "出售开盘", "出售开盘");
        BaseObject rentType = new BaseObject(2, "出租开盘", "出租开盘");
        typeObjects.add(saleType);
        typeObjects.add(rentType);

    }

    public int dpTpPx(float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel instead of truncating. For
        // example, 80dp at density 1.33 is 106.4px, which becomes 106, and 80dp at 1.5 is exactly
        // 120px.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, this.getResources().getDisplayMetrics()) + 0.5);
    }

    private void initRecyclerView() {

        binding.rvImage.setHasFixedSize(true);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        final PagerSnapHelper helper = new PagerSnapHelper();
        binding.rvImage.setLayoutManager(layoutManager);
        helper.attachToRecyclerView(binding.rvImage);
        fullImageViewAdapter = new FullImageViewAdapter(R.layout.adapter_full_imageview, picturesList);
        binding.rvImage.setAdapter(fullImageViewAdapter);
        fullImageViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PictureBean bean = picturesList.get(position);
                // Pictures titled "视频" are videos. An empty URL means the video is not playable
                // yet, so only a toast is shown.
                if ("视频".equals(bean.getTitle())) {
                    if (!TextUtils.isEmpty(bean.getUrl())) {
                        startActivity(new Intent(HouseDetailActivity2.this, PlayVideoActivity.class).putExtra("url", bean.getUrl()));
                    } else {
                        AlertToast("视频正在转码中，请稍后");
                    }

                } else if ("VR全景图".equals(bean.getTitle())) {


                    showShare1();

                    // The summary joins the parts with " | ". When the room type is empty, the
                    // area is added without a leading separator. For example, "3室2厅" and "98" give
                    // "3室2厅 | 98㎡", and no room type gives "98㎡".
                    String detail = "";
                    if (!TextUtils.isEmpty(mHouseInfo.getRoomType())) { //(1)房型(例如：3室2厅)
                        detail += mHouseInfo.getRoomType();

                    }
                    if (!TextUtils.isEmpty(detail)) { //(2)面积(例如：98平米)
                        if (!TextUtils.isEmpty(mHouseInfo.getArchSquare())) {
                            detail += " | " + mHouseInfo.getArchSquare() + "㎡";

                        }
                    } else {
                        if (!TextUtils.isEmpty(mHouseInfo.getArchSquare())) {
                            detail += mHouseInfo.getArchSquare() + "㎡";
                        }
                    }
                    // The floor name only controls whether total_floor is appended. The floor name
                    // itself is never added to the summary.
                    if (!TextUtils.isEmpty(mHouseInfo.getFloorName())) { //(3)楼层(例如：中层总18层)
                        if (!TextUtils.isEmpty(mHouseInfo.total_floor)) {
                            detail += " | " + mHouseInfo.total_floor;

                        }
                    }

                    if (!TextUtils.isEmpty(mHouseInfo.getDirection())) { //(4)朝向(例如：朝南)
                        detail += " | " + mHouseInfo.getDirection();

                    }

                    if (!TextUtils.isEmpty(mHouseInfo.district_name)) { //(5)区域
                        detail += " | " + mHouseInfo.district_name;

                    }

                    startActivity(new Intent(mContext, LookVrActivity.class)
                            .putExtra("url", mHouseInfo.panorama_url)
                            .putExtra("detail", detail)
                            .putExtra("delete", mHouseInfo.vr_delete)
                            .putExtra("edit", mHouseInfo.vr_edit)
                            .putExtra("eurl", mHouseInfo.vr_url)
                            .putExtra("name", mHouseInfo.communityName)
                            .putExtra("imgurl", shareUrl)
                            .putExtra("houseId", "" + mHouseInfo.getId())
                            .putExtra("content", contentPluss)
                    );

                } else {
                    mContext.startActivity(new Intent(mContext, HousePicDetailActivity1.class)
                            .putExtra("from", 1)
                            .putExtra("images", (Serializable) picturesList)
                            .putExtra("houseid", "" + mHouseId)
                            .putExtra("title", mHouseInfo.title)
                            .putExtra("title_index", position)
                            .putExtra("index", "1"));


                }

            }
        });


        binding.rvImageType.setHasFixedSize(true);
        final LinearLayoutManager imageTypeLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);

        binding.rvImageType.setLayoutManager(imageTypeLayoutManager);
        selectImageTypeAdapter = new SelectImageTypeAdapter2(R.layout.adapter_select_imagetype2, picturesListType);
        binding.rvImageType.setAdapter(selectImageTypeAdapter);

        binding.rvImage.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                    int firstPos = layoutManager.findFirstVisibleItemPosition();


                    if (picturesList != null && picturesList.size() > 0) {
                        // Each picture's pos names its type tab. The tab with that pos is checked
                        // and takes this picture's size; every other tab is reset to "0".
                        int tit = picturesList.get(firstPos).getPos();
                        for (int i = 0; i < picturesListType.size(); i++) {
                            if (picturesListType.get(i).getPos() == tit) {
                                picturesListType.get(i).setChecked(true);
                                picturesListType.get(i).setSize(picturesList.get(firstPos).getSize());
                            } else {
                                picturesListType.get(i).setChecked(false);
                                picturesListType.get(i).setSize("0");
                            }
                        }

                        selectImageTypeAdapter.setList(picturesListType);
                        // The pos value is used directly as an index into the type strip, so pos
                        // values must line up with picturesListType indices.
                        binding.rvImageType.smoothScrollToPosition(tit);
                        picturesList.get(firstPos).setChecked(true);
                        // The page label is 1-based, e.g. firstPos 0 of 12 pictures shows "1/12".
                        binding.page.setText((firstPos + 1) + "/" + picturesList.size());
                    }

                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        selectImageTypeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                if (picturesListType != null && picturesListType.size() > 0) {

                    int tit = picturesListType.get(position).getPos();
                    for (int i = 0; i < picturesListType.size(); i++) {
                        if (picturesListType.get(i).getPos() == tit) {
                            picturesListType.get(i).setChecked(true);
                            // On a tap the selected tab's size is set to "1". The idle-scroll
                            // handler instead copies the size from the visible picture.
                            picturesListType.get(i).setSize("1");
                        } else {
                            picturesListType.get(i).setChecked(false);
                            picturesListType.get(i).setSize("0");
                        }
                    }

                    selectImageTypeAdapter.setList(picturesListType);

                    // If no picture has the tapped tab's pos, s stays 0 and the pager goes back to
                    // the first picture.
                    int s = 0;
                    for (int i = 0; i < picturesList.size(); i++) {
                        if (tit == picturesList.get(i).getPos()) {
                            s = i;
                            break;
                        }

                    }
                    picturesList.get(s).setChecked(true);

                    selectImageTypeAdapter.setList(picturesListType);
                    // scrollToPosition jumps without a scroll-state change, so the idle handler
                    // above does not run. The page label is therefore set here instead.
                    binding.rvImage.scrollToPosition(s);

                    binding.page.setText((s + 1) + "/" + picturesList.size());
                }

            }
        });


    }

    /**
     * 设置头部图片高度
     */
    private void setImageHeight() {
        int screenWidth = ScreenUtils.getScreenWidth1(this);
        // This gives a 4:3 header. Multiplying before dividing keeps precision: 1080 * 3 / 4 =
        // 810.
        int h = screenWidth * 3 / 4;
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) binding.appbar.getLayoutParams();
        layoutParams.height = Integer.valueOf(h);
        binding.appbar.setLayoutParams(layoutParams);

    }


    /**
     * 检测是否连接THETA相机的Wi-Fi
     */
    public boolean isWifi1() {

        if (mContext != null) {
            WifiManager wifiManager = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            if (wifiInfo != null) {
                // OBTAINING_IPADDR counts as connected, so the camera network is detected before
                // it has an address.
                NetworkInfo.DetailedState state = WifiInfo.getDetailedStateOf(wifiInfo.getSupplicantState());
                // getSSID() usually wraps the name in quotes, so a substring match is used rather
                // than equality.
                if ((state == NetworkInfo.DetailedState.OBTAINING_IPADDR || state == NetworkInfo.DetailedState.CONNECTED)
                        && wifiInfo.getSSID().contains("THETAYL")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 判断AppBarLayout的状态
     */
    enum State {
        EXPANDED,//完全展开
        COLLAPSED,//完全折叠
        IDLE //折叠扩大的中间状态
    }
    /**
     * Turns raw AppBarLayout offsets into three states and notifies subclasses once per change of
     * state.
     */
    public abstract static class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {
        /**
         * Starts as IDLE, so a first offset partway through the range produces no callback until
         * the bar reaches either end.
         */
        private State mCurrentState = State.IDLE;

        /**
         * Reports EXPANDED only at offset 0, COLLAPSED once the offset reaches the full scroll
         * range, and IDLE for anything in between. Final, so subclasses only ever see the
         * deduplicated transitions.
         */
        @Override
        public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
            if (i == 0) {
                // onStateChanged fires only when the state differs from the last one seen, so
                // scrolling within the middle range does not repeat the callback.
                if (mCurrentState != State.EXPANDED) {
                    onStateChanged(appBarLayout, State.EXPANDED);
                }
                mCurrentState = State.EXPANDED;
            } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
                if (mCurrentState != State.COLLAPSED) {
                    onStateChanged(appBarLayout, State.COLLAPSED);
                }
                mCurrentState = State.COLLAPSED;
            } else {
                if (mCurrentState != State.IDLE) {
                    onStateChanged(appBarLayout, State.IDLE);
                }
                mCurrentState = State.IDLE;
            }
        }

        /**
         * Notifies listeners, if there is a change in the state.
         *
         * @param appBarLayout
         * The {@link AppBarLayout} which is the source of the event.
         *
         * @param state
         * The new state.
         */
        public abstract void onStateChanged(AppBarLayout appBarLayout, State state);
    }
    private void setAppBarStateChange() {
        //给appbar设置滑动监听
        binding.appbar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    //全部展开回调
                    binding.linelay.animate().alpha(0.0f).setDuration(150).start();
                    binding.linelay.setVisibility(View.GONE);
                    binding.toolbar.getLayoutParams().height = dpTpPx(100);
                    // Changing the height field alone does not relayout the toolbar; setting the
                    // same params back requests the new layout.
                    binding.toolbar.setLayoutParams(binding.toolbar.getLayoutParams());
                    binding.navbarTitle.setVisibility(View.GONE);
                    if (mHouseInfo != null) {
                        binding.navbarTitle.setText(null);
                    }
                    binding.toolbar.setBackgroundResource(R.color.transparent);
                    binding.cbCollect1.setVisibility(View.VISIBLE);
                    binding.ivBack.setImageResource(R.mipmap.back4);
                    binding.cbCollect1.setButtonDrawable(getResources().getDrawable(R.drawable.selector_collect_bg1));
                    binding.share2.setImageResource(R.mipmap.share2);
                    binding.share.setVisibility(View.VISIBLE);

                } else if (state == State.COLLAPSED) {
                    //全部折叠回调
                    binding.toolbar.getLayoutParams().height = dpTpPx(125);
                    binding.toolbar.setLayoutParams(binding.toolbar.getLayoutParams());
                    binding.rlTitle.setVisibility(View.VISIBLE);
                    binding.navbarTitle.setVisibility(View.VISIBLE);
                    //显示更多
                    binding.linelay.setVisibility(View.VISIBLE);
                    binding.linelay.animate().alpha(1.0f).setDuration(150).start();

                    if (mHouseInfo != null) {
                        binding.navbarTitle.setText(mHouseInfo.communityName);
                    }
                    binding.toolbar.setBackgroundResource(R.color.white);

                    binding.cbCollect1.setVisibility(View.VISIBLE);

                    binding.cbCollect1.setButtonDrawable(getResources().getDrawable(R.drawable.selector_collect_bg2));
                    binding.share.setVisibility(View.VISIBLE);
                    binding.share2.setImageResource(R.mipmap.share3);
                    binding.ivBack.setImageResource(R.mipmap.back2);
                    binding.txthouse.setTextColor(getResources().getColor(R.color.dhzjcolor));
                    binding.txtcommunity.setTextColor(getResources().getColor(R.color.blackfont1));
                    binding.txtbusiness.setTextColor(getResources().getColor(R.color.blackfont1));
                    binding.txtjiaose.setTextColor(getResources().getColor(R.color.blackfont1));
                    StatusBarUtil.statusBarLightMode(HouseDetailActivity2.this);


                } else {
                    //中间状态
                    binding.toolbar.getLayoutParams().height = dpTpPx(125);
                    binding.toolbar.setLayoutParams(binding.toolbar.getLayoutParams());
                    binding.rlTitle.setVisibility(View.VISIBLE);
                    binding.navbarTitle.setVisibility(View.VISIBLE);
                    //显示更多
                    binding.linelay.setVisibility(View.VISIBLE);
                    binding.linelay.animate().alpha(1.0f).setDuration(150).start();
                    if (mHouseInfo != null) {
                        binding.navbarTitle.setText(mHouseInfo.communityName);
                    }
                    binding.toolbar.setVisibility(View.VISIBLE);
                    binding.toolbar.setBackgroundResource(R.color.white);
                    binding.cbCollect1.setVisibility(View.VISIBLE);
                    binding.cbCollect1.setButtonDrawable(getResources().getDrawable(R.drawable.selector_collect_bg2));
                    binding.ivBack.setImageResource(R.mipmap.back2);
                    binding.share.setVisibility(View.VISIBLE);
                    binding.share2.setImageResource(R.mipmap.share3);
                }

            }
        });
    }

    /**
     * Only one of the three note fields is non-null per call from the private-note popup; the
     * others are passed as null.
     */
    private void updateSourceOfSummary(String summary, String private_summary, String description_lease_private) {
        showProgressDialog();
        // The server message is shown for any HTTP 200. The notes are reloaded only when the body
        // code is 1000. A network failure just hides the progress dialog with no message.
        mHouseRequest.updateSourceOfSummary(mHouseId, summary, private_summary, description_lease_private, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    AlertToast(response.result.message);
                    if (response.result.code == 1000) {
                        getSourceOfSummaryInfo();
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
     * Whichever of s1 and s2 is null marks the note field this call leaves untouched.
     */
    private void updateSourceOfSummary1(String s1, String s2) {
        showProgressDialog();
        mHouseRequest.updateSourceOfSummary1(mHouseId, s1, s2, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    AlertToast(response.result.message);
                    if (response.result.code == 1000) {
                        getSourceOfSummaryInfo();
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
     * 关闭公共备注弹窗
     */
    private void hideEditPop1() {
        // May be called when no popup exists yet or when it is already dismissed.
        if (editwindow1 != null && editwindow1.isShowing()) {
            editwindow1.dismiss();
        }
    }

    /**
     * 公共备注
     *
     */
    private void showedit1(final String chuzu) {
        View mpopXuQiu = getLayoutInflater().inflate(R.layout.popwindow_fybz_edit, null, false);
        TextView txttitle = mpopXuQiu.findViewById(R.id.txttitle);
        TextView txttitle1 = mpopXuQiu.findViewById(R.id.txttitle1);
        ImageView cancle = mpopXuQiu.findViewById(R.id.cancle);
        EditText ebz = mpopXuQiu.findViewById(R.id.ebz);
        TextView bznum = mpopXuQiu.findViewById(R.id.bznum);
        View view_blank = mpopXuQiu.findViewById(R.id.view_blank);
        TextView bc = mpopXuQiu.findViewById(R.id.bc);
        txttitle.setText("编辑公共备注");
        txttitle1.setText("公共备注");

        // houseBeizhu must already be loaded before this popup opens, or reading its fields
        // throws. When chuzu equals "出售" the summary field is edited, otherwise info.
        if ("出售".equals(chuzu)) {
            ebz.setText(houseBeizhu.summary);
        } else {
            ebz.setText(houseBeizhu.info);
        }
        bc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text is trimmed before saving, so whitespace-only input is sent as an empty
                // string.
                String s = ebz.getText().toString().trim();
                if ("出售".equals(chuzu)) {
                    updateSourceOfSummary1(s, null);
                } else {
                    updateSourceOfSummary1(null, s);
                }

                // The popup closes as soon as the request is sent, before its result arrives.
                hideEditPop1();
            }
        });
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideEditPop1();
            }
        });
        view_blank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideEditPop1();
            }
        });
        // A new window is built on every call and replaces the previous reference. hideEditPop1
        // only ever dismisses the latest one.
        editwindow1 = new PopupWindow(mpopXuQiu, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        editwindow1.setAnimationStyle(R.style.AnimationPop);
        // A non-null background lets the popup close on outside touches and the back key on older
        // platform versions. Focusable lets the EditText take keyboard input.
        editwindow1.setBackgroundDrawable(new BitmapDrawable());
        editwindow1.setFocusable(true);
        editwindow1.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * 关闭隐私备注弹窗
     */
    private void hideEditPop2() {
        // May be called when no popup exists yet or when it is already dismissed.
        if (editwindow2 != null && editwindow2.isShowing()) {
            editwindow2.dismiss();
        }
    }
    /**
     * 隐私备注
     */
    private void showedit2(final String chuzu) {
        View mpopXuQiu = getLayoutInflater().inflate(R.layout.popwindow_fybz_edit, null, false);
        TextView txttitle = mpopXuQiu.findViewById(R.id.txttitle);
        TextView txttitle1 = mpopXuQiu.findViewById(R.id.txttitle1);
        ImageView cancle = mpopXuQiu.findViewById(R.id.cancle);
        EditText ebz = mpopXuQiu.findViewById(R.id.ebz);
        TextView bznum = mpopXuQiu.findViewById(R.id.bznum);
        View view_blank = mpopXuQiu.findViewById(R.id.view_blank);
        TextView bc = mpopXuQiu.findViewById(R.id.bc);
        txttitle.setText("编辑隐私备注");
        txttitle1.setText("隐私备注");

        // When chuzu equals "出售" the private_summary field is edited, otherwise
        // description_lease_private. houseBeizhu must be non-null here.
        if ("出售".equals(chuzu)) {
            ebz.setText(houseBeizhu.private_summary);
        } else {
            ebz.setText(houseBeizhu.description_lease_private);
        }
        bc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String s = ebz.getText().toString().trim();
                if ("出售".equals(chuzu)) {
                    // Exactly one argument carries the text. The nulls leave the other two fields
                    // unchanged.
                    updateSourceOfSummary(null, s, null);
                } else {
                    updateSourceOfSummary(null, null, s);
                }

                hideEditPop2();
            }
        });
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideEditPop2();
            }
        });
        view_blank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideEditPop2();
            }
        });
        editwindow2 = new PopupWindow(mpopXuQiu, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        editwindow2.setAnimationStyle(R.style.AnimationPop);
        editwindow2.setBackgroundDrawable(new BitmapDrawable());
        editwindow2.setFocusable(true);
        editwindow2.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
    /**
     * Matches the full class name against only the top activity of each task, and returns false
     * when none match. getRunningTasks reports just the caller's own tasks on newer platform
     * versions.
     */
    private boolean isActivityRunning(Context mContext, String activityClassName) {
        ActivityManager activityManager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningTaskInfo aInfo : activityManager.getRunningTasks(Integer.MAX_VALUE)) {
            if (activityClassName.equals(aInfo.topActivity.getClassName())) {
                return true;
            }
        }
        return false;
    }







    /**
     * Wires every click, scroll and selection listener. It does not load any data itself.
     */
    @Override
    public void registerEvents() {
        setAppBarStateChange();
        enlargeTopBarIcons();
        expandTopBarClickAreas();
        binding.dcLayout.setDragImageListener(new DragContainerLayout.DragImageClickListener() {
            @Override
            public void onClick() {
                // show_dh_trace picks which object supplies need_dh_trace. Both branches build the
                // same bundle with the same keys and request code 166, so the result for code 166
                // arrives the same way whichever source was used.
                if(mHouseInfo.show_dh_trace){
                    if(mHouseInfo.need_dh_trace!=null){
                        {
                            Bundle bundle = new Bundle();
                            // "des" is added only when the stored config text is non-empty.
                            // Otherwise the key is absent from the bundle rather than set to an
                            // empty value.
                            String str_des = PreferenceUtils.readStrConfig("msg_bldh_gj", mContext);
                            if (!TextUtils.isEmpty(str_des)) {
                                bundle.putString("des", str_des);
                            }
                            bundle.putString("toable_type", mHouseInfo.need_dh_trace.getToable_type());
                            bundle.putString("toable_id", mHouseInfo.need_dh_trace.getToable_id());
                            bundle.putString("orderId", mHouseInfo.need_dh_trace.getOrderId());
                            bundle.putString("type", mHouseInfo.need_dh_trace.getType());
                            bundle.putString("callId", mHouseInfo.need_dh_trace.getCallSid());
                            bundle.putBoolean("typeb", mHouseInfo.need_dh_trace.getIf_source_client_return());
                            bundle.putString("xfc", "1");
                            bundle.putString("index", "1");

                            // "no_show_type" is set to "1" only when the community scope message
                            // is non-empty. In every other case the key is left out.
                            if (!TextUtils.isEmpty(mHouseInfo.need_dh_trace.getCommunity_scope_message())){
                                bundle.putString("no_show_type", "1");
                            }

                            startActivityForResult(new Intent(mContext, CallTraceActivity.class).putExtra("bundle", bundle), 166);
                        }
                    }
                }
                else{
                    // A tap before mBlgjResult has loaded, or when it carries no need_dh_trace,
                    // does nothing.
                    if (mBlgjResult != null && mBlgjResult.need_dh_trace != null) {
                        {
                            Bundle bundle = new Bundle();
                            String str_des = PreferenceUtils.readStrConfig("msg_bldh_gj", mContext);
                            if (!TextUtils.isEmpty(str_des)) {
                                bundle.putString("des", str_des);
                            }
                            bundle.putString("toable_type", mBlgjResult.need_dh_trace.getToable_type());
                            bundle.putString("toable_id", mBlgjResult.need_dh_trace.getToable_id());
                            bundle.putString("orderId", mBlgjResult.need_dh_trace.getOrderId());
                            bundle.putString("type", mBlgjResult.need_dh_trace.getType());
                            bundle.putString("callId", mBlgjResult.need_dh_trace.getCallSid());
                            bundle.putBoolean("typeb", mBlgjResult.need_dh_trace.getIf_source_client_return());
                            bundle.putString("xfc", "1");
                            bundle.putString("index", "1");

                            if (!TextUtils.isEmpty(mBlgjResult.need_dh_trace.getCommunity_scope_message())){
                                bundle.putString("no_show_type", "1");
                            }

                            startActivityForResult(new Intent(mContext, CallTraceActivity.class).putExtra("bundle", bundle), 166);
                        }
                    }
                }
            }
        });
        binding.linescs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHouseInfo!=null){
                    // While sale status is "未开盘", tapping the sale tab opens the status screen
                    // instead of switching tabs. Otherwise it reloads through getHouseInfo2 only
                    // when the tab actually changes, so tapping the active tab does not refetch.
                    if ("未开盘".equals(mHouseInfo.show_sale_status)) {
                        // The room type is cut to its first four characters only when it is longer
                        // than four. Shorter or empty values give "". For example, "3室2厅1卫"
                        // becomes "3室2厅", so info reads "<district>-3室2厅-89.5m²" for an area of
                        // 89.5.
                        String rment = !TextUtils.isEmpty(mHouseInfo.getRoomType()) && mHouseInfo.getRoomType().length() > 4 ? mHouseInfo.getRoomType().substring(0, 4) : "";
                        String info = mHouseInfo.district_name + "-" + rment + "-"
                        +mHouseInfo.getArchSquare() + "m\u00b2";
                        Intent intent = new Intent(HouseDetailActivity2.this, HouseStatusActivity.class);
                        intent.putExtra("info", info).putExtra("price", mHouseInfo.getPrice())
                        .putExtra("name", mHouseInfo.communityName).putExtra("source_type", mHouseInfo.source_type)
                        .putExtra("houseId", mHouseId).putExtra("uuid", mHouseInfo.getUuid()).putExtra("data", mHouseInfo)
                        .putExtra("category", "出售");
                        // The sale and lease status screens share request code 277. The "category"
                        // extra is the only thing that tells them apart.
                        startActivityForResult(intent, 277);
                    } else if (!"出售".equals(mCategory)) {
                        mCategory = "出售";
                        getHouseInfo2();
                    }
                }
            }
        });
        binding.linescz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHouseInfo == null) {
                    return;
                }
                if ("未开盘".equals(mHouseInfo.show_lease_status)) {
                    String rment = !TextUtils.isEmpty(mHouseInfo.getRoomType()) && mHouseInfo.getRoomType().length() > 4 ? mHouseInfo.getRoomType().substring(0, 4) : "";
                    String info = mHouseInfo.district_name + "-" + rment + "-"
                            +mHouseInfo.getArchSquare() + "m\u00b2";
                    Intent intent = new Intent(HouseDetailActivity2.this, HouseStatusActivity.class);
                    intent.putExtra("info", info).putExtra("price", mHouseInfo.getPrice())
                            .putExtra("name", mHouseInfo.communityName).putExtra("source_type", mHouseInfo.source_type)
                            .putExtra("houseId", mHouseId).putExtra("uuid", mHouseInfo.getUuid()).putExtra("data", mHouseInfo)
                            .putExtra("category", "出租");
                    startActivityForResult(intent, 277);
                } else if ("出租".equals(mCategory)) {
                    return;
                } else {
                    mCategory = "出租";
                    getHouseInfo2();
                }
            }
        });

        binding.layoutonly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                opOnly("");
            }
        });
        binding.layoutkey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                opKey("");
            }
        });
        binding.layoutsk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                opSk("");
            }
        });

        binding.layoutTrack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                opTrack();
            }
        });


        binding.ckgd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When lines is visible, lines1 toggles together with lineh. When it is hidden,
                // lines1 is forced GONE and only lineh toggles. The label always follows lineh: it
                // shows "收回信息" while lineh is expanded.
                if (binding.lines.getVisibility() == View.VISIBLE) {
                    if (binding.lineh.getVisibility() == View.VISIBLE) {
                        binding.lineh.setVisibility(View.GONE);
                        binding.lines1.setVisibility(View.GONE);
                        binding.ckgd.setText("点击查看更多信息...");
                    } else {
                        binding.lineh.setVisibility(View.VISIBLE);
                        binding.lines1.setVisibility(View.VISIBLE);
                        binding.ckgd.setText("收回信息");
                    }
                } else {
                    binding.lines1.setVisibility(View.GONE);
                    if (binding.lineh.getVisibility() == View.VISIBLE) {
                        binding.lineh.setVisibility(View.GONE);
                        binding.ckgd.setText("点击查看更多信息...");
                    } else {
                        binding.lineh.setVisibility(View.VISIBLE);
                        binding.ckgd.setText("收回信息");
                    }
                }
            }
        });

        binding.txtOperate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moreOperate();
            }
        });
        binding.txtAppoint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The permission check runs only when the house info and its permissions object
                // are both present. A missing permissions object lets the action through. An empty
                // refusal message falls back to "暂无操作权限".
                if (mHouseInfo != null) {
                    if (mHouseInfo.permissions != null
                            && !mHouseInfo.permissions.if_schedule) {
                        if (TextUtils.isEmpty(mHouseInfo.permissions.if_schedule_message)) {
                            showAlernDialog("暂无操作权限");
                        } else {
                            showAlernDialog(mHouseInfo.permissions.if_schedule_message);
                        }
                        return;
                    }
                }
                // Options are loaded lazily. A tap that finds mCommonOptions null only starts the
                // fetch and returns, and the window is not opened on that tap.
                if (mCommonOptions == null) {
                    getOptionsData();
                    return;
                }
                showAppointWindow();
            }
        });
        binding.txtTrack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHouseInfo != null) {
                    if (mHouseInfo.permissions != null
                            && !mHouseInfo.permissions.if_trace) {
                        showAlernDialog(mHouseInfo.permissions.if_trace_message);
                        return;
                    }
                }
                // The same lazy options load as for appointments. The trace window opens only once
                // mCommonOptions is set.
                if (mCommonOptions == null) {
                    getOptionsData();
                    return;
                }
                showTrackWindow();
            }
        });

        binding.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareOperation();
            }
        });

        binding.txtCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getMobiles();
            }
        });

        binding.txtCommunityDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHouseInfo == null) {
                    return;
                }
                startActivity(new Intent(mContext, LoupanDetailActivity.class)
                        .putExtra("community_id", mHouseInfo.communityId)
                        .putExtra("community_name",mHouseInfo.communityName)
                        .putExtra("category",mCategory)
                        .putExtra("shareUrl",shareUrl)
                        .putExtra("house_id",mHouseInfo.getId())
                        .putExtra("house_CoverUrl",mHouseInfo.getCoverUrl())
                        .putExtra("house_rate",mHouseInfo.getRateStar())
                        .putExtra("house_comment",mHouseInfo.latestComment)
                        .putExtra("unit_price",mHouseInfo.communityUnitPrice)
                        .putExtra("lease_house_num",mHouseInfo.leaseHouseNum)
                        .putExtra("sale_house_num",mHouseInfo.saleHouseNum)
                        .putExtra("community_address",mHouseInfo.getAddress())
                );
            }
        });
        binding.cbCollect1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                collect();
            }
        });
        binding.seeRidgepoleInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lookHouseRidgepole();
            }
        });

        binding.cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.lineqbgl.setVisibility(View.GONE);
                // Hides the batch panel and restores the bottom sheet's peek height to 60 dp.
                BottomSheetBehavior.from(binding.linebottom).setPeekHeight(dpTpPx(60));
            }
        });
        binding.ljgl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                glqb();
            }
        });
        binding.qbgl1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                glqb1();
            }
        });
        binding.qbgl2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                glqb1();
            }
        });
        binding.lineyz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mHouseInfo!=null){
                    // The verification info is read for the current category from getCategory():
                    // "出租" uses lease_sv_info, and any other value uses sale_sv_info.
                    if ("出租".equals(getCategory())){
                      if (mHouseInfo.lease_sv_info!=null){
                       // A non-empty show_title overrides the status and is shown as a centred
                       // toast instead.
                       if (!TextUtils.isEmpty(mHouseInfo.lease_sv_info.show_title)){
                         AlertToastCenter(mHouseInfo.lease_sv_info.show_title);
                             return;
                       }else {
                         // Only three statuses are acted on. "未验真" opens the verification dialog,
                         // "验真中" fetches owner info, and "已验真" shows who verified it and when. Any
                         // other status does nothing.
                         if ("未验真".equals(mHouseInfo.lease_sv_info.status)){
                           yzdialog("出租");
                         }else if ("验真中".equals(mHouseInfo.lease_sv_info.status)){
                             getAppSimpleSourceOwnerInfo("出租");
                         }else if ("已验真".equals(mHouseInfo.lease_sv_info.status)){
                             CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
                             builder.setMessage("验真人员:" + mHouseInfo.lease_sv_info.agent_name + "\n      验真时间:" + mHouseInfo.lease_sv_info.verified_at);
                             builder.setTitle("");
                             builder.setIndex("1");
                             builder.setNegativeButton("我知道了~", new DialogInterface.OnClickListener() {
                                 @Override
                                 public void onClick(DialogInterface dialog, int which) {
                                     dialog.dismiss();
                                 }
                             });
                             builder.setNegativeColor("蓝色");
                             builder.create().show();
                         }
                        }
                      }
                    }
                 else {
                     if (mHouseInfo.sale_sv_info!=null){
                         if (!TextUtils.isEmpty(mHouseInfo.sale_sv_info.show_title)){
                             AlertToastCenter(mHouseInfo.sale_sv_info.show_title);
                             return;
                         }
                         else {
                             if ("未验真".equals(mHouseInfo.sale_sv_info.status)){
                                 yzdialog("出售");
                             }else if ("验真中".equals(mHouseInfo.sale_sv_info.status)){
                                 getAppSimpleSourceOwnerInfo("出售");
                             }else if ("已验真".equals(mHouseInfo.sale_sv_info.status)){
                                 CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
                                 // Unlike the lease dialog, this message is left-aligned through
                                 // gravity rather than padded with spaces.
                                 builder.setMessage("验真人员:" + mHouseInfo.sale_sv_info.agent_name + "\n验真时间:" + mHouseInfo.sale_sv_info.verified_at);
                                 builder.setMessageGravity(Gravity.LEFT);
                                 builder.setTitle("");
                                 builder.setIndex("1");
                                 builder.setNegativeButton("我知道了~", new DialogInterface.OnClickListener() {
                                     @Override
                                     public void onClick(DialogInterface dialog, int which) {
                                         dialog.dismiss();
                                     }
                                 });
                                 builder.setNegativeColor("蓝色");
                                 builder.create().show();
                             }
                         }
                     }

                    }
                }


           }
        });
        binding.line1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HouseDetailActivity2.this, HousePriceTrendActivity.class);
                // Type resolution order: mCategory if it is set, else the house category, with
                // "租售" mapped to "出售". An empty house category also becomes "出售".
                if (TextUtils.isEmpty(mCategory)) {
                    if (!TextUtils.isEmpty(mHouseInfo.category)) {
                        if ("租售".equals(mHouseInfo.category)) {
                            intent.putExtra("type", "出售");
                        } else {
                            intent.putExtra("type", mHouseInfo.category);
                        }
                    } else {
                        intent.putExtra("type", "出售");
                    }
                } else {
                    intent.putExtra("type", mCategory);
                }
                // The id is sent as a String here. HouseFymsActivity and HouseJsrActivity receive
                // it as an int, so each receiver must use the matching getter.
                intent.putExtra("id", "" + mHouseId);
                startActivity(intent);
            }
        });
        binding.line2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When is_reflection is set, the remind screen opens only if is_relation is also
                // true. Otherwise it opens unconditionally.
                if (mHouseInfo.is_reflection) {
                    if (mHouseInfo.is_relation){
                        Intent intent = new Intent(HouseDetailActivity2.this, HousePriceRemindActivity.class);
                        intent.putExtra("id", "" + mHouseId);
                        intent.putExtra("type", getCategory());
                        startActivity(intent);
                    }
                    return;
                }
                Intent intent = new Intent(HouseDetailActivity2.this, HousePriceRemindActivity.class);
                intent.putExtra("id", "" + mHouseId);
                intent.putExtra("type", getCategory());
                startActivity(intent);
            }
        });
        binding.line3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same is_reflection / is_relation gate as the price remind entry.
                if (mHouseInfo.is_reflection) {
                    if (mHouseInfo.is_relation){
                        Intent intent = new Intent(HouseDetailActivity2.this, HousePriceLogActivity.class);
                        intent.putExtra("id", "" + mHouseId);
                        startActivity(intent);
                    }
                    return;
                }
                Intent intent = new Intent(HouseDetailActivity2.this, HousePriceLogActivity.class);
                intent.putExtra("id", "" + mHouseId);
                startActivity(intent);
            }
        });
        binding.scollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(@NonNull NestedScrollView v, int scrollX, int scrollY,
                                       int oldScrollX, int oldScrollY) {
                // 检查是否滑动到底部
                if (!v.canScrollVertically(1)) {
                    binding.txthouse.setTextColor(getResources().getColor(R.color.blackfont1));
                    binding.txtcommunity.setTextColor(getResources().getColor(R.color.blackfont1));
                    binding.txtbusiness.setTextColor(getResources().getColor(R.color.blackfont1));
                    binding.txtjiaose.setTextColor(getResources().getColor(R.color.dhzjcolor));
                } else {
                    int[] point = new int[2];// 列表控件位置
                    int[] point1 = new int[2];
                    int[] point2 = new int[2];
                    int[] point3 = new int[2];
                    // 获取列表左上角的位置点信息
                    v.getLocationOnScreen(point);
                    // 获取各分区控件左上角的位置点信息
                    binding.txtCommunityDetail.getLocationOnScreen(point1);
                    binding.viewYwgl.getLocationOnScreen(point2);
                    binding.jsrview.getLocationOnScreen(point3);

                    // Converts each header's on-screen position into its offset within the scroll
                    // content. For example, a header at screen y=900 in a view at y=200 with
                    // scrollY=300 gives 900-200+300 = 1000.
                    int titlePos1 = point1[1] - point[1] + scrollY;
                    int titlePos2 = point2[1] - point[1] + scrollY;
                    int titlePos3 = point3[1] - point[1] + scrollY;
                    // This must stay equal to the offset passed to scrollToTabTarget by the tab
                    // clicks, so the tab highlighted by a click stays highlighted once the scroll
                    // settles.
                    int toolBarHeight = dpTpPx(125);
                    // The ranges are tested top to bottom, which assumes the headers are laid out
                    // in that order. For example, if dpTpPx(125) returns 375 and titlePos1 is
                    // 1000, the first tab stays active until scrollY reaches 625.
                    if (scrollY < titlePos1 - toolBarHeight) {
                        binding.txthouse.setTextColor(getResources().getColor(R.color.dhzjcolor));
                        binding.txtcommunity.setTextColor(getResources().getColor(R.color.blackfont1));
                        binding.txtbusiness.setTextColor(getResources().getColor(R.color.blackfont1));
                        binding.txtjiaose.setTextColor(getResources().getColor(R.color.blackfont1));
                    } else if (scrollY < titlePos2 - toolBarHeight) {
                        binding.txthouse.setTextColor(getResources().getColor(R.color.blackfont1));
                        binding.txtcommunity.setTextColor(getResources().getColor(R.color.dhzjcolor));
                        binding.txtbusiness.setTextColor(getResources().getColor(R.color.blackfont1));
                        binding.txtjiaose.setTextColor(getResources().getColor(R.color.blackfont1));
                    } else if (scrollY < titlePos3 - toolBarHeight) {
                        binding.txthouse.setTextColor(getResources().getColor(R.color.blackfont1));
                        binding.txtcommunity.setTextColor(getResources().getColor(R.color.blackfont1));
                        binding.txtbusiness.setTextColor(getResources().getColor(R.color.dhzjcolor));
                        binding.txtjiaose.setTextColor(getResources().getColor(R.color.blackfont1));
                    } else {
                        binding.txthouse.setTextColor(getResources().getColor(R.color.blackfont1));
                        binding.txtcommunity.setTextColor(getResources().getColor(R.color.blackfont1));
                        binding.txtbusiness.setTextColor(getResources().getColor(R.color.blackfont1));
                        binding.txtjiaose.setTextColor(getResources().getColor(R.color.dhzjcolor));
                    }
                }
            }
        });
        binding.ndpt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
                builder.setMessage(binding.ndpt1.getText().toString());
                builder.setTitle("房屋配套");
                builder.setNegativeButton("我知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
            }
        });
        binding.ggbz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shared remark editor needs houseBeizhu to be loaded. Until then the tap is
                // ignored.
                if (houseBeizhu==null){
                    return;
                }
                String s = getCategory();
                showedit1(s);

            }
        });
        binding.lineysbz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               if (houseBeizhu==null||mHouseInfo==null){
                   return;
               }
                String s = getCategory();

                if ("出售".equals(s)){
                    // The private remark opens only if it is not disabled for the current
                    // category. Any category other than "出售" uses the lease flag.
                    if (!houseBeizhu.if_sale_private_mark.disabled) {
                        showedit2(s);
                    }
                    }else {
                    if (!houseBeizhu.if_lease_private_mark.disabled) {
                       showedit2(s);
                    }
                }

            }
        });
        binding.txtfyms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HouseDetailActivity2.this, HouseFymsActivity.class);
                // The same type resolution as the price trend entry: mCategory, then the house
                // category with "租售" mapped to "出售", then "出售".
                if (TextUtils.isEmpty(mCategory)) {
                    if (!TextUtils.isEmpty(mHouseInfo.category)) {
                        if ("租售".equals(mHouseInfo.category)) {
                            intent.putExtra("type", "出售");
                        } else {
                            intent.putExtra("type", mHouseInfo.category);
                        }
                    } else {
                        intent.putExtra("type", "出售");
                    }
                } else {
                    intent.putExtra("type", mCategory);
                }
                intent.putExtra("id", mHouseId);
                startActivity(intent);
            }
        });
        binding.jsrgl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, HouseJsrActivity.class);
                intent.putExtra("id", mHouseId);
                // Request code 99 marks the return from the handler management screen.
                startActivityForResult(intent, 99);
            }
        });
        binding.copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // Copies the listing's uuid as plain text.
                ClipData mClipData = ClipData.newPlainText("Label", mHouseInfo.getUuid());
                cm.setPrimaryClip(mClipData);
                AlertToast("复制成功");
            }
        });
        mValuePairDialog.setSelectListener(new ValuePairSelectorDialog.OnSelectListener() {
            @Override
            public void onSelect(List<BaseObject> data, View view, int position) {
                // Only the ggyzfs selector is handled, and only the first selected item's name is
                // used. Selections from other views are ignored.
                switch (view.getId()) {
                    case R.id.ggyzfs:
                        String name = data.get(0).name;
                        ggzyfs(name);
                        break;
                }
            }
        });

        binding.txthouse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 // Tab clicks set the highlight at once rather than waiting for the scroll
                 // listener, and all four use the same 125 offset.
                 binding.txthouse.setTextColor(getResources().getColor(R.color.dhzjcolor));
                binding.txtcommunity.setTextColor(getResources().getColor(R.color.blackfont1));
                binding.txtbusiness.setTextColor(getResources().getColor(R.color.blackfont1));
                binding.txtjiaose.setTextColor(getResources().getColor(R.color.blackfont1));
                scrollToTabTarget(binding.linename, dpTpPx(125));
            }
        });
        binding.txtcommunity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.txthouse.setTextColor(getResources().getColor(R.color.blackfont1));
                binding.txtcommunity.setTextColor(getResources().getColor(R.color.dhzjcolor));
                binding.txtbusiness.setTextColor(getResources().getColor(R.color.blackfont1));
                binding.txtjiaose.setTextColor(getResources().getColor(R.color.blackfont1));
                scrollToTabTarget(binding.txtCommunityDetail, dpTpPx(125));
            }
        });
        binding.txtbusiness.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.txthouse.setTextColor(getResources().getColor(R.color.blackfont1));
                binding.txtcommunity.setTextColor(getResources().getColor(R.color.blackfont1));
                binding.txtbusiness.setTextColor(getResources().getColor(R.color.dhzjcolor));
                binding.txtjiaose.setTextColor(getResources().getColor(R.color.blackfont1));
                scrollToTabTarget(binding.ywgl, dpTpPx(125));
            }
        });
        binding.txtjiaose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.txthouse.setTextColor(getResources().getColor(R.color.blackfont1));
                binding.txtcommunity.setTextColor(getResources().getColor(R.color.blackfont1));
                binding.txtbusiness.setTextColor(getResources().getColor(R.color.blackfont1));
                binding.txtjiaose.setTextColor(getResources().getColor(R.color.dhzjcolor));
                scrollToTabTarget(binding.jsrview, dpTpPx(125));
            }
        });

        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        super.registerEvents();

        binding.imNonet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The no-network overlay hides and the page reloads through getHouseInfo only when
                // a connection is found. Otherwise the overlay stays visible for another retry.
                if (OkHttpUtil.checkNet(HouseDetailActivity2.this)) {
                    binding.imNonet.setVisibility(View.GONE);
                    getHouseInfo();
                } else {
                    binding.imNonet.setVisibility(View.VISIBLE);
                }
            }
        });
    }
    //隐藏房源验真弹窗
    private void dissmissYzInfoWindow() {
        // The field is cleared only after a showing window is dismissed, so a later call finds
        // nothing left to close.
        if (yzInfoWindow != null && yzInfoWindow.isShowing()) {
            yzInfoWindow.dismiss();
            yzInfoWindow = null;
        }
    }

    private void showYzInfoWindow(List<HouseOwner.Data> data, List<String> yzfs, final String category) {
        // Closes any earlier popup first, so at most one verification popup exists at a time.
        dissmissYzInfoWindow();
        View view = getLayoutInflater().inflate(R.layout.popwindow_house_yz, null);
        yzInfoWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        TextView ljyztext = (TextView) view.findViewById(R.id.ljyz);
        NoScrollGridView gridviewlxr = view.findViewById(R.id.gridviewlxr);
        NoScrollGridView gridviewyzfs = view.findViewById(R.id.gridviewyzfs);
        EditText yzm = view.findViewById(R.id.yzm);
        TextView fsyzm = view.findViewById(R.id.fsyzm);
        ImageView cancel = view.findViewById(R.id.cancle);
        TextView txtfsyzm = view.findViewById(R.id.txtfsyzm);
        LinearLayout yzmline = view.findViewById(R.id.yzmline);
        View blank = view.findViewById(R.id.blank);
        List<BaseObject> lxrs = new ArrayList<>();
        for (HouseOwner.Data item : data) {
            // The label reads "name/relation". The alias holds the contact id, which fqyz and
            // call2 receive as the contact to reach.
            lxrs.add(new BaseObject(1, item.username + "/" + item.relation, item.id));
        }
        HkbnSingleListAdapter lxradapter = new HkbnSingleListAdapter(mContext, lxrs);
        lxradapter.setIndex("1");
        gridviewlxr.setAdapter(lxradapter);
        lxradapter.updateStatusUI(0);

        List<BaseObject> yzfss = new ArrayList<>();
        // A null method list leaves the method grid empty.
        if (yzfs != null) {
            for (String item : yzfs) {
                // Name and alias are both the method text, so a selection is later recognised by
                // its name alone.
                yzfss.add(new BaseObject(1, item, item));
            }
        }
        HkbnSingleListAdapter yzfsadapter = new HkbnSingleListAdapter(mContext, yzfss);
        yzfsadapter.setIndex("1");
        gridviewyzfs.setAdapter(yzfsadapter);

        // "出租" selects the lease record. Every other category falls back to the sale record.
        if ("出租".equals(category)) {
            // Without a stored record the first method is preselected. With a stored record its
            // type is selected, and an empty type leaves nothing selected.
            if (mHouseInfo == null || mHouseInfo.lease_sv_info == null) {
                yzfsadapter.updateStatusUI(0);
            } else {
                if (!TextUtils.isEmpty(mHouseInfo.lease_sv_info.type)) {
                    if ("短信验真".equals(mHouseInfo.lease_sv_info.type)) {
                        yzfsadapter.updateStrUI(mHouseInfo.lease_sv_info.type);
                        // The code row shows only for SMS verification. INVISIBLE rather than GONE
                        // keeps its space, so the popup height stays the same when the method
                        // changes.
                        yzmline.setVisibility(View.VISIBLE);
                    } else {
                        yzfsadapter.updateStrUI(mHouseInfo.lease_sv_info.type);
                        yzmline.setVisibility(View.INVISIBLE);
                    }
                }
            }
        } else {
            if (mHouseInfo == null || mHouseInfo.sale_sv_info == null) {
                yzfsadapter.updateStatusUI(0);
            } else {
                if (!TextUtils.isEmpty(mHouseInfo.sale_sv_info.type)) {
                    if ("短信验真".equals(mHouseInfo.sale_sv_info.type)) {
                        yzfsadapter.updateStrUI(mHouseInfo.sale_sv_info.type);
                        yzmline.setVisibility(View.VISIBLE);
                    } else {
                        yzfsadapter.updateStrUI(mHouseInfo.sale_sv_info.type);
                        yzmline.setVisibility(View.INVISIBLE);
                    }
                }
            }
        }

        gridviewlxr.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                lxradapter.updateStatusUI(arg2);
            }

        });

        // Changing the method shows or hides the code row by the same rule used for the initial
        // selection.
        gridviewyzfs.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                yzfsadapter.updateStatusUI(arg2);
                BaseObject obj = yzfsadapter.getSelectedObject();
                if (obj != null) {
                    if ("短信验真".equals(obj.name)) {
                        yzmline.setVisibility(View.VISIBLE);
                    } else {
                        yzmline.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });
        // Sends a code to the selected contact. Nothing happens when no contact is selected.
        fsyzm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                BaseObject lxr = lxradapter.getSelectedObject();
                if (lxr != null) {
                    fqyz(lxr.alias, category);
                }
            }
        });
        // For SMS, a non-empty code is required before yz runs. Any other method places a call
        // with the stored record id, but only when checkBlgj passes and the record exists.
        ljyztext.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                BaseObject yzfs = yzfsadapter.getSelectedObject();
                if (yzfs != null) {
                    if ("短信验真".equals(yzfs.name)) {
                        //短信验真
                        if (TextUtils.isEmpty(yzm.getText().toString())) {
                            AlertToast("请输入验真码");
                            return;
                        }
                        // A new parameter object is built on each submit, so no value carries over
                        // from an earlier attempt; yz then fills in the record ids.
                        yzmParam1 = new YzmParam1();
                        yzmParam1.code = yzm.getText().toString();
                        yz(category);
                    } else {
                        BaseObject lxr = lxradapter.getSelectedObject();
                        if (lxr != null) {
                            if ("出租".equals(category)) {
                                if (mHouseInfo != null && mHouseInfo.lease_sv_info != null) {
                                    if (checkBlgj()) {
                                        call2(mHouseInfo.lease_sv_info.id, lxr.alias);
                                    } else {
                                        AlertToastCenter("您有电话跟进信息尚未录入，请点击房源详情页悬浮窗录入电话跟进信息");
                                    }
                                }
                            } else {
                                if (mHouseInfo != null && mHouseInfo.sale_sv_info != null) {
                                    if (checkBlgj()) {
                                        call2(mHouseInfo.sale_sv_info.id, lxr.alias);
                                    } else {
                                        AlertToastCenter("您有电话跟进信息尚未录入，请点击房源详情页悬浮窗录入电话跟进信息");
                                    }
                                }
                            }
                        }
                    }
                }
            }
        });
        blank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dissmissYzInfoWindow();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissYzInfoWindow();
            }
        });

        yzInfoWindow.setAnimationStyle(R.style.AnimationPop);
        // The background drawable lets touches outside the popup dismiss it.
        yzInfoWindow.setBackgroundDrawable(new BitmapDrawable());
        yzInfoWindow.setFocusable(true);
        // Anchored to the decor view, so the popup sits at the bottom of the whole window.
        yzInfoWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Asks before starting verification. "出售" maps to the API key "sale", and any other label maps
     * to "lease".
     */
    private void yzdialog(final String category) {
        CustomDialog.Builder dlg = new CustomDialog.Builder(mContext);
        dlg.setMessage("房源验真需要在规定时间内完成，是否要直接发起房源验真?");
        dlg.setTitle("发起" + category + "验真");
        dlg.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                if ("出售".equals(category)) {
                    appStoreSourceVerification("sale");
                } else {
                    appStoreSourceVerification("lease");
                }

            }
        });
        dlg.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        dlg.create().show();
    }

    /**
     * Loads the owner contacts and the allowed methods. The popup opens only on HTTP 200, and a
     * failure just hides the progress dialog.
     */
    private void getAppSimpleSourceOwnerInfo(final String category) {
        showProgressDialog();
        mHouseRequest.getAppSimpleSourceOwnerInfo(mHouseId, HouseOwner.class, new OkHttpCallback<HouseOwner>() {
            @Override
            public void onResponse(HttpResponse<HouseOwner> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    showYzInfoWindow(response.result.data, response.result.verify_use_type, category);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
            }
        });
    }

    /**
     * Here category is the API key "sale" or "lease", not the Chinese label.
     */
    private void appStoreSourceVerification(String category) {
        showProgressDialog();
        mHouseRequest.appStoreSourceVerification(mHouseId, category, HouseOwner.class, new OkHttpCallback<HouseOwner>() {
            @Override
            public void onResponse(HttpResponse<HouseOwner> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    AlertToastCenter(response.result.message);
                    // Code 1000 means success. Local state and views change only when the returned
                    // status is "验真中", so the page updates without a reload.
                    if (response.result.code == 1000) {
                        if (response.result.update_reality != null && "验真中".equals(response.result.update_reality.status)) {
                            binding.lineyyz.setVisibility(View.GONE);
                            binding.wyz.setVisibility(View.GONE);
                            binding.yanzhenzhong.setVisibility(View.VISIBLE);
                            binding.ljyz.setVisibility(View.GONE);
                            if ("sale".equals(category)) {
                                // Copies the new record into the cached sale info, so yz and call2
                                // then use the fresh id. sale_sv_info must already be non-null.
                                mHouseInfo.sale_sv_info.status = "验真中";
                                mHouseInfo.sale_sv_info.type = response.result.update_reality.type;
                                mHouseInfo.sale_sv_info.source_id = response.result.update_reality.source_id;
                                mHouseInfo.sale_sv_info.category = response.result.update_reality.category;
                                mHouseInfo.sale_sv_info.id = response.result.update_reality.id;
                            } else {
                                mHouseInfo.lease_sv_info.status = "验真中";
                                mHouseInfo.lease_sv_info.type = response.result.update_reality.type;
                                mHouseInfo.lease_sv_info.source_id = response.result.update_reality.source_id;
                                mHouseInfo.lease_sv_info.category = response.result.update_reality.category;
                                mHouseInfo.lease_sv_info.id = response.result.update_reality.id;
                            }
                            // Shows text shaped like "<type>-待确认(<rest_time>)".
                            binding.yanzhenzhong.setText(response.result.update_reality.type + "-" + "待确认" + "(" + response.result.update_reality.rest_time + ")");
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

    private void glqb() {
        Intent intent2 = new Intent(mContext, QbzxListCpActivity.class);
        intent2.putExtra("index", "1");
        // The id is passed as a String, not an int.
        intent2.putExtra("id", "" + mHouseId);
        intent2.putExtra("bj", 3);
        // glqb1 is the same launch without the "mianji" extra. Both use request code 200.
        intent2.putExtra("community", mHouseInfo.communityName);
        intent2.putExtra("mianji", mHouseInfo.getArchSquare());
        intent2.putExtra("room", mHouseInfo.room);
        intent2.putExtra("category", getCategory());
        startActivityForResult(intent2, 200);
    }

    private void glqb1() {
        Intent intent2 = new Intent(mContext, QbzxListCpActivity.class);
        intent2.putExtra("index", "1");
        intent2.putExtra("id", "" + mHouseId);
        intent2.putExtra("bj", 3);
        intent2.putExtra("community", mHouseInfo.communityName);
        intent2.putExtra("room", mHouseInfo.room);
        intent2.putExtra("category", getCategory());
        startActivityForResult(intent2, 200);
    }

    private void ggzyfs(String type) {
        showProgressDialog();
        // Always uses the sale record id and reloads the house on HTTP 200.
        mHouseRequest.xzyzfs(mHouseInfo.sale_sv_info.id, type, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    getHouseInfo();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
            }
        });
    }

    private void call2(String ids, String alias) {
        showProgressDialog();
        mHouseRequest.call2(mHouseInfo.getId(), ids, "", alias, CallResponse.class, new OkHttpCallback<CallResponse>() {
            @Override
            public void onResponse(HttpResponse<CallResponse> response) {
                hideProgressDialog();
                // The popup closes on any HTTP response, before the status is checked.
                dissmissYzInfoWindow();
                if (response.response.code() == 200) {
                    // The house reloads on every 200, even when the call is refused.
                    getHouseInfo();
                    CallResponse result = response.result;
                    // 1001 in either code or status_code means refused: the message is shown and
                    // no call screen opens.
                    if (response.result.code == 1001 || response.result.status_code == 1001) {
                        AlertToast(response.result.message);
                    } else {
                        //通话记录界面的参数
                        bundle = new Bundle();
                        bundle.putString("toable_type", "sources");
                        bundle.putString("toable_id", mHouseInfo.getId() + "");
                        bundle.putString("orderId", result.orderId);
                        bundle.putString("type", "");
                        bundle.putString("callId", result.callSid);
                        bundle.putBoolean("typeb", mHouseInfo.permissions.if_source_client_return);
                        bundle.putString("index", "1");
                        // "no_show_type" is added only when a scope message exists.
                        if (!TextUtils.isEmpty(mHouseInfo.community_scope_message)) {
                            bundle.putString("no_show_type", "1");
                        }
                        if (result != null) {
                            // In two-way mode the server calls back, so the trace screen (request
                            // 166) opens at once. Other modes first show MakingCallDialog.
                            if (!TextUtils.isEmpty(result.mode) && result.mode.equals("two_way")) {//双拨-自动打开视图
                                AlertToastLong("正在回拨，请耐心等待...");
                                startActivityForResult(new Intent(mContext, CallTraceActivity.class)
                                        .putExtra("bundle", bundle), 166);
                                bundle = null;
                            } else {
                                // The first lambda cancels by callSid. The second opens the trace
                                // screen, then the dialer with caller_show filled in. ACTION_DIAL
                                // only fills in the number and needs no call permission.
                                new MakingCallDialog(result.caller_show, result.can_change_mobile,
                                        () -> {
                                            cancelCall(result.callSid);
                                            return Unit.INSTANCE;
                                        }, () -> {
                                    //直拨-手动打开通话界面
                                    startActivityForResult(new Intent(mContext, CallTraceActivity.class)
                                            .putExtra("bundle", bundle), 166);
                                    bundle = null;
                                    Intent callIntent = new Intent(Intent.ACTION_DIAL);
                                    callIntent.setData(Uri.parse("tel:" + result.caller_show));
                                    startActivity(callIntent);
                                    return Unit.INSTANCE;
                                }).showSafely(getSupportFragmentManager(), MakingCallDialog.class.getName());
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
                // Only the exact offline message is shown as is. Every other failure shows the
                // generic network error.
                AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : getString(R.string.network_error));
            }
        });
    }

    private void yz(String category) {
        showProgressDialog();
        // Ids come from the record that matches the category, the same choice made when the popup
        // was built.
        if ("出租".equals(category)) {
            yzmParam1.source_id = mHouseInfo.lease_sv_info.source_id;
            yzmParam1.category = mHouseInfo.lease_sv_info.category;
            yzmParam1.id = mHouseInfo.lease_sv_info.id;
        } else {
            yzmParam1.source_id = mHouseInfo.sale_sv_info.source_id;
            yzmParam1.category = mHouseInfo.sale_sv_info.category;
            yzmParam1.id = mHouseInfo.sale_sv_info.id;
        }
        mHouseRequest.yz(yzmParam1, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                hideProgressDialog();
                // The popup closes on any HTTP response.
                dissmissYzInfoWindow();
                if (response.response.code() == 200) {
                    AlertToast(response.result.message);
                    if (response.result.code == 1000) {
                        // A success also closes the separate verification window.
                        dissmissYzWindow();
                        if (!beforeopen) {
                            getHouseInfo2();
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
     * Requires mHouseInfo and the matching lease or sale info to be non-null. A category equal to
     * the literal checked here selects lease_sv_info; any other value, including null, selects
     * sale_sv_info.
     */
    private void fqyz(String source_owner_id,String category) {
        showProgressDialog();
        yzmParam = new YzmParam();
        if("出租".equals(category)) {
            yzmParam.id = mHouseInfo.lease_sv_info.id;
            yzmParam.source_id = mHouseInfo.lease_sv_info.source_id;
            yzmParam.category = mHouseInfo.lease_sv_info.category;
        }else{
            yzmParam.id = mHouseInfo.sale_sv_info.id;
            yzmParam.source_id = mHouseInfo.sale_sv_info.source_id;
            yzmParam.category = mHouseInfo.sale_sv_info.category;
        }
        yzmParam.source_owner_id = source_owner_id;
        yzmParam.arch_square = mHouseInfo.getArchSquare();
        // The price is chosen from the copied yzmParam.category, not from the category argument.
        // Only "sale" uses getPrice(); every other value sends lease_price.
        if ("sale".equals(yzmParam.category)) {
            yzmParam.price = mHouseInfo.getPrice();
        }else{
            yzmParam.price = mHouseInfo.lease_price;
        }

        mHouseRequest.fqyz(this.yzmParam, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> httpResponse) throws IOException {
                // The progress dialog is hidden on both paths. The server message is toasted only
                // on HTTP 200, and other status codes are silent.
                hideProgressDialog();
                if (httpResponse.response.code() == 200) {
                    AlertToast(httpResponse.result.message);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
            }
        });
    }

    /**
     * The reference is cleared only when the window is showing. A window that exists but is not
     * showing keeps its reference.
     */
    private void dissmissYzWindow() {
        if (null != yzWindow && yzWindow.isShowing()) {
            yzWindow.dismiss();
            yzWindow = null;
        }
    }
    /**
     * Only one follow-up dialog is opened here, in the fixed order CKDH, then CKFY, then CKWX.
     * Each submit callback opens the next one, so the user works through the pending follow-ups
     * one at a time.
     */
    private void checkCkdhAndCkfy(){
        //查看电话不记录；查看房号不记录
        if (mHouseInfo != null) {
            if (mHouseInfo.if_ckdh_trace_config && mHouseInfo.unckdh_uuids != null && mHouseInfo.unckdh_uuids.size() > 0) {
                showCkdhDialog();
            } else if (mHouseInfo.if_ckfy_trace_config && mHouseInfo.unckfy_uuids != null) {
                showCKFYDialog();
            } else if (mHouseInfo.unckwx_uuids != null) {
                showCkwxDialog();
            }
        }
    }

    /**
     * Shows the head of unckdh_uuids. The list must be non-empty, or get(0) throws. Callers check
     * the size first.
     */
    private void showCkdhDialog(){
        HouseInfo.Unckdh uuids = mHouseInfo.unckdh_uuids.get(0);
        String message = "跟进类型:  查看电话\n" +
                "房源编号:  " + uuids.uuid + "\n" +
                "房源信息:  " + uuids.address + "\n" +
                "查看时间:  " + uuids.last_log_at;
        // The dialog cannot be cancelled, so the only way out is a submit that gets a response.
        // Any response or failure dismisses it.
        new CkdhTraceDialog.Builder(mContext).setCancelable(false).setTitle("请补充录入跟进").setMessage(message)
                .setPositiveButton("提交", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, int which) {
                        CkdhTraceDialog d = (CkdhTraceDialog)dialog;
                        String txtFollow = d.getInputTxt();
                        // length() counts UTF-16 chars. The minimum is 8 here and for CKWX, but
                        // only 3 for CKFY.
                        if (txtFollow.length() < 8) {
                            AlertToast("备注内容至少为8个字");
                            return;
                        }
                        AddFollow addFollow = new AddFollow();
                        addFollow.description = txtFollow;
                        addFollow.type = "CKDH";
                        addFollow.source_owner_id = uuids.source_owner_id;
                        addFollow.trackable_id = Integer.toString(uuids.id);
                        addFollow.trackable_type = "sources";
                        addFollow.inviterable_id = "";
                        addFollow.inviterable_type = "clients";
                        showProgressDialog();
                        mTrackRequest.addFollow(addFollow, myTxLocation, GjEntity.class, new OkHttpCallback<GjEntity>() {
                            @Override
                            public void onResponse(HttpResponse<GjEntity> gjEntityHttpResponse) {
                                hideProgressDialog();
                                dialog.dismiss();
                                if (gjEntityHttpResponse.response.code() == 200) {
                                    AlertToast("提交跟进成功");
                                    // Removing the head and calling this method again walks the
                                    // list. For example, with 3 pending entries the dialog appears
                                    // three times before the chain moves on to CKFY or CKWX.
                                    if (mHouseInfo.unckdh_uuids.size() > 0) {
                                        mHouseInfo.unckdh_uuids.remove(0);
                                    }
                                    if (mHouseInfo.unckdh_uuids.size() > 0) {
                                        showCkdhDialog();
                                    }else {
                                        // Same fall-through order as checkCkdhAndCkfy, so a
                                        // room-number or WeChat follow-up still comes after the
                                        // last phone follow-up.
                                        if (mHouseInfo.if_ckfy_trace_config && mHouseInfo.unckfy_uuids != null) {
                                            showCKFYDialog();
                                        }else if (mHouseInfo.unckwx_uuids != null) {
                                            showCkwxDialog();
                                        }
                                    }
                                } else {
                                    AlertToast(getString(R.string.network_error));
                                }
                            }

                            @Override
                            public void onFailure(Call call, IOException e) {
                                // A failed submit ends the chain: the remaining entries are not
                                // shown again in this pass.
                                hideProgressDialog();
                                AlertToast(getString(R.string.network_error));
                                dialog.dismiss();
                            }
                        });
                    }
                }).create().show();
    }

    /**
     * unckfy_uuids is a single object rather than a list, so this dialog is shown at most once per
     * chain. On success it goes on to CKWX only.
     */
    public void showCKFYDialog() {

        HouseInfo.Unckfy uuid_ckfy = mHouseInfo.unckfy_uuids;

        String message = "房源编号:  " + uuid_ckfy.uuid + "\n" +
                "跟进类型:  查看房间号";
        // door_detail is optional. Without it, the building/unit/floor/door line is left out of
        // the message.
        if (uuid_ckfy.door_detail != null) {
            message += "\n查看楼栋:  " + uuid_ckfy.door_detail.ridgepole_name + "-" +
                    uuid_ckfy.door_detail.unity_name + "-" +
                    uuid_ckfy.door_detail.floor_name + "-" +
                    uuid_ckfy.door_detail.door_name;
        }
        message += "\n楼盘名称:  " + mHouseInfo.communityName;
        message += "\n查看时间:  " + uuid_ckfy.last_log_at;

        new CkdhTraceDialog.Builder(mContext).setCancelable(false).setTitle("请补充录入跟进")
                .setHint("输入备注内容(至少3个字)").setMessage(message)
                .setTips(uuid_ckfy.tips).setPositiveButton("提交", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, int which) {
                CkdhTraceDialog d = (CkdhTraceDialog) dialog;
                String txtFollow = d.getInputTxt();
                if (txtFollow.length() < 3) {
                    AlertToast("备注内容至少为3个字");
                    return;
                }
                showProgressDialog();
                AddFollow addFollow = new AddFollow();
                addFollow.description = txtFollow;
                addFollow.type = "CKFY";
                addFollow.trackable_id = uuid_ckfy.id;
                addFollow.trackable_type = "sources";
                addFollow.inviterable_id = ""; //选填,客源id
                addFollow.inviterable_type = "clients";//选填,客源类型
                mTrackRequest.addFollow(addFollow, myTxLocation, GjEntity.class, new OkHttpCallback<GjEntity>() {
                    @Override
                    public void onResponse(HttpResponse<GjEntity> gjEntityHttpResponse) {
                        hideProgressDialog();
                        dialog.dismiss();
                        if (gjEntityHttpResponse.response.code() == 200) {
                            AlertToast(gjEntityHttpResponse.result.message);
                            if (mHouseInfo.unckwx_uuids != null) {
                                showCkwxDialog();
                            }
                        } else {
                            AlertToast(getString(R.string.network_error));
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        hideProgressDialog();
                        AlertToast(getString(R.string.network_error));
                        dialog.dismiss();
                    }
                });
            }
        }).create().show();
    }

    /**
     * Last step of the chain. unckwx_uuids is a single entry, typed as Unckdh.
     */
    private void showCkwxDialog(){
        HouseInfo.Unckdh uuid_wx = mHouseInfo.unckwx_uuids;
        String message = "跟进类型:  查看微信\n" +
                "房源编号:  " + uuid_wx.uuid + "\n" +
                "房源信息:  " + uuid_wx.address + "\n" +
                "查看时间:  " + uuid_wx.last_log_at;
        new CkdhTraceDialog.Builder(mContext).setCancelable(false).setTitle("请补充录入跟进").setMessage(message)
                .setPositiveButton("提交", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, int which) {
                        CkdhTraceDialog d = (CkdhTraceDialog)dialog;
                        String txtFollow = d.getInputTxt();
                        if (txtFollow.length() < 8) {
                            AlertToast("备注内容至少为8个字");
                            return;
                        }
                        AddFollow addFollow = new AddFollow();
                        addFollow.description = txtFollow;
                        addFollow.type = "CKWX";
                        addFollow.trackable_type = "sources";
                        addFollow.trackable_id = String.valueOf(uuid_wx.id);
                        addFollow.inviterable_type = "clients";
                        addFollow.inviterable_id = null;

                        showProgressDialog();
                        mTrackRequest.addFollow(addFollow, myTxLocation, GjEntity.class, new OkHttpCallback<GjEntity>() {
                            @Override
                            public void onResponse(HttpResponse<GjEntity> response) {
                                hideProgressDialog();
                                // Unlike the other dialogs, this one is dismissed only on HTTP
                                // 200. After a non-200 or a network failure it stays open, so the
                                // same text can be resubmitted.
                                if (response.response.code() == 200) {
                                    AlertToast("提交跟进成功");
                                    dialog.dismiss();
                                    // Calls getHouseInfo2() after the final follow-up in the chain
                                    // is recorded.
                                    getHouseInfo2();
                                } else {
                                    AlertToast(getString(R.string.network_error));
                                }
                            }

                            @Override
                            public void onFailure(Call call, IOException e) {
                                hideProgressDialog();
                                AlertToast(getString(R.string.network_error));
                            }
                        });


                    }
                }).create().show();
    }

    /**
     * Shown after lookHouseRidgepole when the server reports the view as not yet traced. The first
     * callback submits a CKFY follow-up against the current house id.
     */
    public void showCKFYDialog2(String tips) {
        String message = "房源编号："+mHouseInfo.getUuid()+"\n类型：查看房源\n"+ mHouseInfo.door_detail_info;
        showEdittextCustomDialog2("", message, "输入备注内容(至少3个字)",
                message, this, new DialogCallBack() {
                    @Override
                    public void callBack(String content, Dialog dialog) {
                        // Both an empty input and one shorter than 3 chars are rejected before any
                        // request is sent.
                        if (TextUtils.isEmpty(content)) {
                            AlertToast("请输入备注内容");
                            return;
                        } else if (content.length() < 3) {
                            AlertToast("备注内容至少为3个字");
                            return;
                        }
                        showProgressDialog();
                        AddFollow addFollow = new AddFollow();
                        addFollow.description = content;
                        addFollow.type = "CKFY";
                        addFollow.trackable_id = Integer.toString(mHouseInfo.getId());
                        addFollow.trackable_type = "sources";
                        addFollow.inviterable_id = ""; //选填,客源id
                        addFollow.inviterable_type = "clients";//选填,客源类型
                        mTrackRequest.addFollow(addFollow, myTxLocation, GjEntity.class, new OkHttpCallback<GjEntity>() {
                            @Override
                            public void onResponse(HttpResponse<GjEntity> gjEntityHttpResponse) {
                                hideProgressDialog();
                                dialog.dismiss();
                                if (gjEntityHttpResponse.response.code() == 200) {
                                    if (gjEntityHttpResponse.result.code == 1001) {
                                        AlertToast(gjEntityHttpResponse.result.message);
                                    } else {
                                        AlertToast(gjEntityHttpResponse.result.message);
                                    }
                                } else {
                                    AlertToast(getString(R.string.network_error));
                                }
                            }

                            @Override
                            public void onFailure(Call call, IOException e) {
                                hideProgressDialog();
                                AlertToast(getString(R.string.network_error));
                                dialog.dismiss();
                            }
                        });
                    }
                }, new DialogCallBack() {
                    @Override
                    public void callBack(String content, Dialog dialog) {
                        Intent intent = new Intent(HouseDetailActivity2.this, CygjActivity.class);
                        intent.putExtra("category", "sources");
                        intent.putExtra("type", "创建跟进");
                        // Request code 168 identifies this launch when the result comes back to
                        // the activity.
                        startActivityForResult(intent, 168);
                    }
                });
    }



    /**
     * Does nothing until house info is loaded, because the request needs mHouseInfo.getId().
     */
    public void lookHouseRidgepole() {
        if (mHouseInfo == null) {
            return;
        }
        showProgressDialog();
        mHouseRequest.lookHouseRidgepole(mHouseInfo.getId(), GetLookHouseRidgepoleResult.class, new OkHttpCallback<GetLookHouseRidgepoleResult>() {
            @Override
            public void onResponse(HttpResponse<GetLookHouseRidgepoleResult> response) {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    // A follow-up prompt appears only when code is 1000, data is present and
                    // if_trace is 0. Any other code shows the server message, if it has one.
                    if (response.result.code==1000 && response.result.data!=null && response.result.data.if_trace == 0) {
                        //查看房源  不记录
                        showCKFYDialog2(response.result.data.tips);
                    } else if (response.result.code != 1000) {
                        if (!TextUtils.isEmpty(response.result.message)) {
                            AlertToast(response.result.message);
                        }
                    }
                    // On any HTTP 200, whatever the result code, the house number is shown and the
                    // entry that reveals it is hidden. On a non-200 both stay unchanged, so the
                    // user can try again.
                    binding.txtHouseNum.setText(mHouseInfo.door_detail_info);
                    binding.seeRidgepoleInfo.setVisibility(View.GONE);
                } else {
                    AlertToast(getString(R.string.network_error));
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                AlertToast(getString(R.string.network_error));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        // Logged before super.onPause(), so the line appears even if the base class throws.
        LogUtil.i("onPause", "------onPause");
        super.onPause();
    }



    /**
     * Most cases reload the house through getHouseInfo() only on their own success code, so a
     * cancelled or unknown result leaves the screen unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:
                if (resultCode==1){
                    getHouseInfo();
                }
                break;
            case 1:
                if (resultCode == 2) {
                    getHouseInfo2();
                    // Passes the same code 2 on to this screen's caller, with an empty Intent.
                    setResult(resultCode, new Intent());
                }
                break;
            case 99:
                if (resultCode==1){
                    getHouseInfo();
                }
                break;
            case 12:
                if (resultCode == 0) {
                    getHouseInfo();//更新房源信息
                }
                break;
            // Either 11 or 12 counts as a change.
            case 10:
                if (resultCode==11||resultCode==12){
                    getHouseInfo();
                }

                break;
            case 2:
                if (resultCode == 2) {
                    getHouseInfo();
                }
                break;
            case 3:
                if (resultCode == 2) {
                    getHouseInfo();
                }
                break;
            case 14:
                if (resultCode == 1) {
                    getHouseInfo();
                }
                break;
            case 16:
                if (resultCode == 1) {
                    getHouseInfo();
                }
                break;
            // Code 3 does both refreshes: 1 reloads the house through getHouseInfo2(), and 2
            // reloads only the trace data.
            case 166:
                if (resultCode == 1) {
                    getHouseInfo2();
                } else if (resultCode == 2) {
                    getAppNeedShowDHTrace();
                } else if (resultCode == 3) {
                    getHouseInfo2();
                    getAppNeedShowDHTrace();
                }
                break;
            case 68:
                if (resultCode == 1) {
                    // Marks this screen's result as 2 before reloading, so the caller also sees a
                    // change.
                    setResult(2);
                    getHouseInfo();
                }
                break;
            case 66:
                if (resultCode == 1) {
                    getHouseInfo();
                }
                break;
            case 277:
                if (resultCode == 1) {
                    setResult(2);
                    getHouseInfo();
                }
                break;
            case 33: {
                if (resultCode == RESULT_OK) {
                    List mobileResultList = data.getParcelableArrayListExtra("mobiles");
                    // Keeps getMobiles.data and the adapter on the same returned list.
                    getMobiles.data = mobileResultList;
                    mobileListAdapter1.setDataSource(mobileResultList);
                    getHouseInfo();
                }
                break;
            }
            //写入到reason输入框
            case 168: {
                if (resultCode == 1) {
                    if (data != null) {
                        String str = data.getStringExtra("str");
                        et_reason.setText(str);
                    }
                }
                break;
            }
            // Shows the list when the returned phone numbers are non-empty, and otherwise shows
            // txt. A null list counts as empty.
            case 26: {
                if (resultCode == RESULT_OK) {
                    List mobileResultList = data.getParcelableArrayListExtra("mobiles");
                    if (mobileResultList != null && mobileResultList.size() > 0) {
                        mobileListView1.setVisibility(View.VISIBLE);
                        txt.setVisibility(View.GONE);
                    } else {
                        mobileListView1.setVisibility(View.GONE);
                        txt.setVisibility(View.VISIBLE);
                    }
                    getMobiles.data = mobileResultList;
                    mobileListAdapter1.setDataSource(mobileResultList);
                    // The house is not reloaded here; only the local list changes and the caller
                    // is told with result 2.
                    setResult(2);
                }
                break;
            }
            case 20: {
                if (resultCode == 1) {
                    getHouseInfo();
                }
                break;
            }
            case 92:
            case 94:
            case 91:
                if (resultCode == 1) {
                    getHouseInfo();
                }
                break;
            case 93:
                if (resultCode == 2) {
                    getHouseInfo();
                }
                break;
            // Reloads whatever the resultCode is.
            case 666:
                getHouseInfo();
                break;
            // Unlike most cases, this runs for any resultCode. It only stops when no Intent came
            // back.
            case 1000:
                // 抖音分享
                if (data == null) {
                    break;
                }
                ArrayList<String> result = data.getStringArrayListExtra("select_result");

                DouYinOpenApi douYinOpenApi = DouYinOpenApiFactory.create(this);
                Share.Request request = new Share.Request();
                ArrayList<String> imgList = new ArrayList<>();
                String douyinDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM";
                String img1Path = douyinDir + "/1692843585007.jpg";
                imgList.add(img1Path);
                imgList.add(img1Path);

                // 抖音分享支持图集模式
                ImageAlbumObject imageObject = new ImageAlbumObject(result, false);
                MediaContent mediaContent = new MediaContent();
                mediaContent.mMediaObject = imageObject;
                request.mMediaContent = mediaContent;
                douYinOpenApi.share(request);

                break;
            case 200:
                if (resultCode == 1) {
                    setResult(2);
                    getHouseInfo();
                }
                break;
        }
    }


    /**
     * A null houseInfo leaves any earlier adapter in place.
     */
    private void initAgent(HouseInfo houseInfo) {
        if (houseInfo == null) {
            return;
        }
        agentAdapter = new AgentAdapter(this, houseInfo.assigners);
        binding.agentlistview.setAdapter(agentAdapter);
    }

    /**
     * Cuts a timestamp down to its first 10 characters when it has at least 11, e.g. "yyyy-MM-dd
     * HH:mm:ss" gives "yyyy-MM-dd". Shorter strings come back whole, and null or empty gives "".
     */
    private String initTime(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        if (time.length() >= 11) {
            return time.substring(0, 10);
        } else {
            return time;
        }
    }

    /**
     * Fills every detail view from one HouseInfo and does nothing when info is null. Views that a
     * branch below leaves untouched keep the text or state they had before.
     */
    private void showHouseInfo(HouseInfo info) {
        if (info != null) {
            // With no survey record the permission status text is shown. With one, the agent title
            // is shown, or an empty string if the title is empty.
            if (TextUtils.isEmpty(info.survey_id)) {
                binding.sktxt.setText(info.permissions.survey_status);
            } else {
                binding.sktxt.setText(TextUtils.isEmpty(info.survey_agent_title) ? "" : info.survey_agent_title);
            }
            if (TextUtils.isEmpty(info.key_person_id)) {
                binding.txtkey.setText(info.permissions.key_status);
            } else {
                // The date part is appended only when a key date object exists. Otherwise just the
                // name is shown.
                if (info.key_person_date != null) {
                    binding.txtkey.setText(info.key_person + " | " + initTime(info.key_person_date.date));
                } else {
                    binding.txtkey.setText(info.key_person);
                }
            }
            if (TextUtils.isEmpty(info.only_person_id)) {
                binding.txtonly.setText(info.permissions.only_status);
            } else {
                if (info.only_person_date != null) {
                    binding.txtonly.setText(info.only_person + " | " + initTime(info.only_person_date.date));
                } else {
                    binding.txtonly.setText(info.only_person);
                }
            }
            // Only bookMark 1 checks the box; every other value clears it.
            if (info.bookMark == 1) {
                binding.cbCollect1.setChecked(true);
            } else {
                binding.cbCollect1.setChecked(false);
            }
            // With location "cszj" the appointment button background is never set here and keeps
            // its layout default.
            if (!TextUtils.equals(location, "cszj")) {
                if (!info.permissions.if_schedule) {
                    binding.txtAppoint.setBackground(getResources().getDrawable(R.drawable.bg_gray));
                } else {
                    binding.txtAppoint.setBackground(getResources().getDrawable(R.drawable.bg_blue0));
                }
            }
            if (!info.permissions.if_trace) {
                binding.txtTrack.setBackground(getResources().getDrawable(R.drawable.bg_gray));
            } else {
                binding.txtTrack.setBackground(getResources().getDrawable(R.drawable.bg_green1));
            }
            //小区标题
            binding.txtCommunityTitle.setText(info.communityName);
            // Both branches show door_detail. Only the reveal icon's visibility depends on the
            // permission.
            if (info.permissions != null && info.permissions.if_show_hide_ridgepole_eye) {
                binding.txtHouseNum.setText(info.door_detail);
                binding.seeRidgepoleInfo.setVisibility(View.VISIBLE);
            } else {
                binding.txtHouseNum.setText(info.door_detail);
                binding.seeRidgepoleInfo.setVisibility(View.GONE);
            }
            List<BaseObject> list = new ArrayList<>();
            BaseObject b1;
            BaseObject b2;
            BaseObject b3;
            BaseObject b4;
            BaseObject b5;
            BaseObject b6;
            BaseObject b7;
            BaseObject b9;
            BaseObject b10;
            BaseObject b11;
            BaseObject houseLevel;
            String price;
            String low_lease_price = "";

            // An empty mCategory lets the house's own category choose the lease or sale layout. A
            // non-empty mCategory overrides it. Both are compared with the R.string.let resource
            // text, so any other value takes the sale layout.
            if (TextUtils.isEmpty(mCategory)) {
                if (mContext.getString(R.string.let).equals(info.category)) {
                    //租房附加信息
                    String lease_pay_way = info.lease_pay_way;
                    b1 = new BaseObject(1, "付租方式：", lease_pay_way);

                    low_lease_price = info.low_lease_price;
                    if (!TextUtils.isEmpty(low_lease_price)) {
                        low_lease_price = low_lease_price + "元/月";
                    } else {
                        low_lease_price = "";
                    }
                    b2 = new BaseObject(1, "出租底价", low_lease_price);

                    String lease_type = info.lease_type;
                    b3 = new BaseObject(1, "出租类型", lease_type);
                    list.add(b1);
                    list.add(b2);
                    list.add(b3);

                    String house_status = info.lease_level;
                    houseLevel = new BaseObject(1, "房源等级", house_status);

                    price = info.lease_price;

                    binding.pricetitle.setText("租价");
                    binding.lndpt.setVisibility(View.VISIBLE);
                    // Facilities are joined with a space after each, so ["A","B"] shows "A B ". A
                    // null or empty list shows "暂无".
                    if (null != info.supporting && info.supporting.size() > 0) {
                        String substring = "";
                        for (String string : info.supporting) {
                            substring += string + " ";
                        }
                        binding.ndpt1.setText(substring);
                    } else {
                        binding.ndpt1.setText("暂无");
                    }
                    binding.lines.setVisibility(View.GONE);
                    binding.lines1.setVisibility(View.GONE);
                    binding.liner.setVisibility(View.VISIBLE);
                    binding.ckgd.setText("点击查看更多信息...");
                    binding.lineh.setVisibility(View.GONE);
                    // The grid adapter gets info.supporting as is, so it may be null or empty.
                    txtGridAdapter = new TxtGridAdapter(mContext, info.supporting);
                    binding.ptgridview.setAdapter(txtGridAdapter);
                    binding.housestatus.setText("[" + info.show_lease_status + "]");
                    // The lease layout uses the rent trend, the lease owner block and
                    // initCzStatus. The sale branch calls the sale counterparts instead.
                    initRentPriceTrend(info);
                    initLeaseYz(info);
                    initCzStatus(info);
                } else {
                    String unitPrice;
                    // Empty, "0", "0.00" and "未知" all count as no unit price and show "待定".
                    // Otherwise "#.##" keeps at most two decimals and drops trailing zeros, so
                    // "12345.678" shows as "12345.68元/㎡" and "8000.50" as "8000.5元/㎡". Text that
                    // does not parse as a number gives an empty value.
                    if (TextUtils.isEmpty(info.getPricePreM2()) || "0".equals(info.getPricePreM2()) || "0.00".equals(info.getPricePreM2()) || "未知".equals(info.getPricePreM2())) {
                        unitPrice = "待定";
                    } else {
                        DecimalFormat decimalFormat1 = new DecimalFormat("#.##");
                        try {
                            unitPrice = decimalFormat1.format(Double.valueOf(info.getPricePreM2())) + "元/㎡";
                        } catch (Exception e) {
                            unitPrice = "";
                        }
                    }
                    b1 = new BaseObject(1, "出售单价", unitPrice);
                    String house_status = info.level;
                    houseLevel = new BaseObject(1, "房源等级", house_status);
                    list.add(b1);
                    price = info.getPrice();
                    binding.pricetitle.setText("售价");
                    binding.lndpt.setVisibility(View.GONE);
                    binding.lines.setVisibility(View.VISIBLE);
                    binding.ckgd.setText("点击查看更多信息...");
                    binding.lineh.setVisibility(View.GONE);
                    binding.lines1.setVisibility(View.GONE);
                    binding.liner.setVisibility(View.GONE);
                    binding.housestatus.setText("[" + info.show_sale_status + "]");
                    initSalePriceTrend(info);
                    initSaleYz(info);
                    initCsStatus(info);
                }
            } else {
                if (mContext.getString(R.string.let).equals(mCategory)) {
                    //租房附加信息
                    String lease_pay_way = info.lease_pay_way;
                    b1 = new BaseObject(1, "付租方式", lease_pay_way);

                    low_lease_price = info.low_lease_price;
                    if (!TextUtils.isEmpty(low_lease_price)) {
                        low_lease_price = low_lease_price + "元/月";
                    } else {
                        low_lease_price = "";
                    }

                    b2 = new BaseObject(1, "出租底价", low_lease_price);

                    String lease_type = info.lease_type;
                    b3 = new BaseObject(1, "出租类型", lease_type);
                    list.add(b1);
                    list.add(b2);
                    list.add(b3);

                    String house_status = info.lease_level;
                    houseLevel = new BaseObject(1, "房源等级", house_status);

                    price = info.lease_price;

                    binding.pricetitle.setText("租价");
                    binding.lndpt.setVisibility(View.VISIBLE);
                    if (null != info.supporting && info.supporting.size() > 0) {
                        String substring = "";
                        for (String string : info.supporting) {
                            substring += string + " ";
                        }
                        binding.ndpt1.setText(substring);
                    } else {
                        binding.ndpt1.setText("暂无");
                    }
                    binding.lines.setVisibility(View.GONE);
                    binding.lines1.setVisibility(View.GONE);
                    binding.liner.setVisibility(View.VISIBLE);
                    binding.ckgd.setText("点击查看更多信息...");
                    binding.lineh.setVisibility(View.GONE);
                    txtGridAdapter = new TxtGridAdapter(mContext, info.supporting);
                    binding.ptgridview.setAdapter(txtGridAdapter);
                    binding.housestatus.setText("[" + info.show_lease_status + "]");
                    initRentPriceTrend(info);
                    initLeaseYz(info);
                    initCzStatus(info);
                } else {
                    String unitPrice;
                    // Same unit-price rule as the sale branch when mCategory is empty.
                    if (TextUtils.isEmpty(info.getPricePreM2()) || "0".equals(info.getPricePreM2()) || "0.00".equals(info.getPricePreM2()) || "未知".equals(info.getPricePreM2())) {
                        unitPrice = "待定";
                    } else {
                        DecimalFormat decimalFormat1 = new DecimalFormat("#.##");
                        try {
                            unitPrice = decimalFormat1.format(Double.valueOf(info.getPricePreM2())) + "元/㎡";
                        } catch (Exception e) {
                            unitPrice = "";
                        }
                    }
                    b1 = new BaseObject(1, "出售单价", unitPrice);
                    String house_status = info.level;
                    houseLevel = new BaseObject(1, "房源等级", house_status);
                    list.add(b1);
                    price = info.getPrice();
                    binding.pricetitle.setText("售价");
                    binding.lndpt.setVisibility(View.GONE);
                    binding.lines.setVisibility(View.VISIBLE);
                    binding.ckgd.setText("点击查看更多信息...");
                    binding.lineh.setVisibility(View.GONE);
                    binding.lines1.setVisibility(View.GONE);
                    binding.liner.setVisibility(View.GONE);
                    binding.housestatus.setText("[" + info.show_sale_status + "]");
                    initSalePriceTrend(info);
                    initSaleYz(info);
                    initCsStatus(info);
                }
            }

            // The "㎡" suffix is added only to a non-empty area. Otherwise the row value is empty.
            String used_square = !TextUtils.isEmpty(info.used_square) ? info.used_square + "㎡" : "";
            b1 = new BaseObject(1, "使用面积", used_square);

            String direction = info.getDirection();
            b2 = new BaseObject(1, "房屋朝向", direction);

            String arch_type = info.getArchType();
            b3 = new BaseObject(1, "建筑类型", arch_type);

            String delivery_at = "";
            // A delivery year of "0" is treated as unknown. "2010" shows as "2010年".
            if (!TextUtils.isEmpty(info.delivery_at) && !TextUtils.isEmpty(info.delivery_at) && !TextUtils.equals("0", info.delivery_at)) {
                delivery_at = info.delivery_at + "年";
            } else {
                delivery_at = "";
            }
            b4 = new BaseObject(1, "建筑年代", delivery_at);

            String total_floor = info.total_floor;
            b5 = new BaseObject(1, "楼层/总层", total_floor);

            String current_source_status = info.current_source_status;
            b6 = new BaseObject(1, "房源现状", current_source_status);

            list.add(b1);
            list.add(b2);
            list.add(b3);
            list.add(b4);
            list.add(b5);
            // Row order in listViewb is the branch rows first, then these five shared rows, then
            // the level, then the status. The lease branch adds three rows (pay way, floor price,
            // type) and the sale branch adds one (unit price). The b1..b3 variables are reassigned
            // above, but the list already holds the earlier objects, so nothing added before is
            // lost.
            list.add(houseLevel);
            list.add(b6);


            typeAdapterb = new TypeAdapterb(mContext, list);
            binding.listViewb.setAdapter(typeAdapterb);
            // A price in any of the same four placeholder forms shows "暂无". A price that fails to
            // parse leaves txtPrice with whatever text it had.
            if (TextUtils.isEmpty(price) || "0".equals(price) || "0.00".equals(price) || "未知".equals(price)) {
                binding.txtPrice.setText("暂无");
            } else {
                DecimalFormat decimalFormat = new DecimalFormat("#.##");
                try {
                    binding.txtPrice.setText(decimalFormat.format(Double.valueOf(price)) + info.getPriceUnit());
                } catch (Exception e) {
                }
            }

            binding.txtRoomType.setText(!TextUtils.isEmpty(info.getRoomType()) ? info.getRoomType() : "未知");

            // A non-empty area that fails to parse leaves txtArea with its old text.
            if (!TextUtils.isEmpty(info.getArchSquare())) {
                String areaStr = info.getArchSquare();
                DecimalFormat decimalFormat = new DecimalFormat("#.##");
                try {
                    binding.txtArea.setText(decimalFormat.format(Double.valueOf(areaStr)) + "m²");
                } catch (Exception e) {
                }
            } else {
                binding.txtArea.setText("暂无");
            }

            // b12..b15 start as null but are all assigned before they are added.
            ArrayList<BaseObject> listRecyclee = new ArrayList<>();
            BaseObject b12 = null;
            BaseObject b13 = null;
            BaseObject b14 = null;
            BaseObject b15 = null;

            //所属区域
            String district_name = info.district_name;
            // b1..b7 are reused for the second list. listViewb's adapter already holds the objects
            // added earlier.
            b1 = new BaseObject(1, "所属区域", district_name);

            //商圈
            String business_name = info.business_name;
            b2 = new BaseObject(1, "所属商圈", business_name);

            //产权性质
            String ownership_type = info.ownership_type;
            b3 = new BaseObject(1, "产权性质", ownership_type);

            //产权年限
            String ownership_year = info.ownership_year;

            b4 = new BaseObject(1, "产权年限", ownership_year);

            //物业类型
            String communityType = info.communityType;
            b5 = new BaseObject(1, "物业类型", communityType);

            //装修情况
            String decoration_level = info.getDecorationLevel();
            b6 = new BaseObject(1, "装修情况", decoration_level);

            //有无电梯
            String elevator = info.elevator;
            b7 = new BaseObject(1, "有无电梯", elevator);

            //暖气情况
            String heatingSupply = info.getHeatingSupply();
            b9 = new BaseObject(1, "暖气情况", heatingSupply);

            //燃气情况
            String gasSupply = info.getGasSupply();
            b10 = new BaseObject(1, "燃气情况", gasSupply);

            //建筑结构
            String arch_structure = info.arch_structure;
            b11 = new BaseObject(1, "建筑结构", arch_structure);

            //房源来源
            String come_from = info.come_from;
            b12 = new BaseObject(1, "房源来源", come_from);

            //录入时间
            String created_at = info.created_at;
            b13 = new BaseObject(1, "录入时间", created_at);

            //产证日期
            String ownership_date = info.ownership_date;
            b14 = new BaseObject(1, "产证日期", ownership_date);

            //出租到期
            String lease_expired_at = info.lease_expired_at;
            b15 = new BaseObject(1, "出租到期", lease_expired_at);

            listRecyclee.add(b1);
            listRecyclee.add(b2);
            listRecyclee.add(b3);
            listRecyclee.add(b4);
            listRecyclee.add(b5);
            listRecyclee.add(b6);
            listRecyclee.add(b7);
            listRecyclee.add(b9);
            listRecyclee.add(b10);
            listRecyclee.add(b11);
            listRecyclee.add(b12);
            listRecyclee.add(b13);
            listRecyclee.add(b14);
            listRecyclee.add(b15);
            // The grid's size does not change with its content, so adapter updates need not
            // re-measure it.
            binding.houserecycle.setHasFixedSize(true);
            // Two-column grid, so the 14 rows below lay out as 7 lines.
            GridLayoutManager recyclerViewLayoutManager = new GridLayoutManager(mContext, 2);
            binding.houserecycle.setLayoutManager(recyclerViewLayoutManager);
            //适配器
            houseInfoAdapter = new RecyInfoAdapter(listRecyclee);
            binding.houserecycle.setAdapter(houseInfoAdapter);

            // rdj uses the same placeholder rule and "#.##" format as the unit-price row. A parse
            // failure leaves its old text.
            if (TextUtils.isEmpty(info.getPricePreM2()) || "0".equals(info.getPricePreM2()) || "0.00".equals(info.getPricePreM2()) || "未知".equals(info.getPricePreM2())) {
                binding.rdj.setText("待定");
            } else {
                DecimalFormat decimalFormatRdj = new DecimalFormat("#.##");
                try {
                    binding.rdj.setText(decimalFormatRdj.format(Double.valueOf(info.getPricePreM2())) + "元/㎡");
                } catch (Exception e) {
                }
            }
            if (!TextUtils.isEmpty(info.loan)) {
                // The loan is shown in units of 万 as given, with no number formatting.
                binding.loan.setText(info.loan + "万");
            } else {
                binding.loan.setText("暂无");
            }
            if (!TextUtils.isEmpty(info.sale_pay_way)) {
                binding.fkfs.setText(info.sale_pay_way);
            } else {
                binding.fkfs.setText("暂无");
            }
            if (!TextUtils.isEmpty(info.see_house_time)) {
                binding.kfsj.setText(info.see_house_time);
                binding.kfsj1.setText(info.see_house_time);
            } else {
                binding.kfsj.setText("暂无");
                binding.kfsj1.setText("暂无");
            }
            // With no tax date the label is not touched and keeps its previous text.
            if (!TextUtils.isEmpty(info.tax_date)) {
                binding.txtQsyear.setText(info.tax_date);
            }
            // The expected-time value fills both the sale and the lease field, so both show the
            // same text.
            if (!TextUtils.isEmpty(info.excepted_time)) {
                binding.qwcs.setText(info.excepted_time);
                binding.qwcz.setText(info.excepted_time);
            } else {
                binding.qwcs.setText("暂无");
                binding.qwcz.setText("暂无");

            }
            // Null tags or an empty only_house both clear txtOnly.
            if (info.getTags() != null) {
                if (!TextUtils.isEmpty(info.getTags().only_house)) {
                    binding.txtOnly.setText(info.getTags().only_house);
                } else {
                    binding.txtOnly.setText("");
                }

            } else {
                binding.txtOnly.setText("");
            }

            binding.txtUuid.setText("房源编号: " + info.getUuid());
            binding.txtTrackCount.setText(info.trace_num + "次");

            binding.txtCommunityName.setText(info.communityName);
            binding.txtCommunityAddr.setText(info.getAddress());
            // Only the exact string "0" shows "暂无". Any other value, including empty, gets "元/㎡"
            // appended.
            if ("0".equals(info.communityUnitPrice)) {
                binding.txtCommunityPrice.setText("暂无");
            } else {
                binding.txtCommunityPrice.setText(info.communityUnitPrice + "元/㎡");
            }
            binding.txtImgNum.setText("共" + info.communityPicNum + "张");
            // Glide.with(Activity) throws for a destroyed activity, so the cover image load is
            // skipped once isDestroy reports this one as destroyed.
            if (!isDestroy(this))
                Glide.with(this).load(PictureUtils.buildGlideUrl(info.communityPicCover))
                        .error(R.mipmap.icon_placeholder).into(binding.imgCommunity);

            // When need_dh_trace is null, the name and uuid labels keep their previous text even
            // though the icon is shown.
            if (info.show_dh_trace) {
                binding.imgAskForLeave.setVisibility(View.VISIBLE);
                if (info.need_dh_trace != null) {
                    binding.calltitle.setText(info.need_dh_trace.getName());
                    binding.calluuid.setText(info.need_dh_trace.getUuid());
                }
            } else {
                binding.imgAskForLeave.setVisibility(View.GONE);
            }


        }

    }

    /**
     * Shown in the lease layout. It sets the sale tab to normal weight on bg_blue12 and the lease
     * tab to bold white on bg_blue13, then fills both the sale and lease status badges.
     */
    private void initCzStatus(HouseInfo data) {
        //初始化
        binding.linescs.setBackground(getResources().getDrawable(R.drawable.bg_blue12));
        binding.txtcs.setTextColor(getResources().getColor(R.color.green8));
        binding.txtcs.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        binding.linescz.setBackground(getResources().getDrawable(R.drawable.bg_blue13));
        binding.txtcz.setTextColor(getResources().getColor(R.color.white));
        binding.txtcz.setTypeface(Typeface.DEFAULT_BOLD);
        binding.statuscs.setText(data.show_sale_status);

        // "流通" gets a white-on-green badge and "未开盘" gets bg_blue77. Any other text, including
        // null, falls to bg_blue78.
        if ("流通".equals(data.show_sale_status)) {
            binding.statuscs.setTextColor(getResources().getColor(R.color.white));
            binding.statuscs.setBackground(getResources().getDrawable(R.drawable.bg_green1));
        } else if ("未开盘".equals(data.show_sale_status)) {
            binding.statuscs.setTextColor(getResources().getColor(R.color.textcolor2));
            binding.statuscs.setBackground(getResources().getDrawable(R.drawable.bg_blue77));
        } else {
            binding.statuscs.setTextColor(getResources().getColor(R.color.textcolor2));
            binding.statuscs.setBackground(getResources().getDrawable(R.drawable.bg_blue78));

        }

        // The lease badge uses the same three-way colour rule as the sale badge.
        binding.statuscz.setText(data.show_lease_status);
        if ("流通".equals(data.show_lease_status)) {
            binding.statuscz.setTextColor(getResources().getColor(R.color.white));
            binding.statuscz.setBackground(getResources().getDrawable(R.drawable.bg_green1));
        } else if ("未开盘".equals(data.show_lease_status)) {
            binding.statuscz.setTextColor(getResources().getColor(R.color.textcolor2));
            binding.statuscz.setBackground(getResources().getDrawable(R.drawable.bg_blue77));

        } else {
            binding.statuscz.setTextColor(getResources().getColor(R.color.textcolor2));
            binding.statuscz.setBackground(getResources().getDrawable(R.drawable.bg_blue78));
        }
    }

    //初始化出售状态
    private void initCsStatus(HouseInfo houseInfo) {
        // Highlights the sale tab and dims the lease tab. Both status badges below are still
        // filled every time, from their own fields, whichever tab is active.
        binding.linescs.setBackground(getResources().getDrawable(R.drawable.bg_blue11));
        binding.txtcs.setTextColor(getResources().getColor(R.color.white));
        binding.txtcs.setTypeface(Typeface.DEFAULT_BOLD);
        binding.linescz.setBackground(getResources().getDrawable(R.drawable.bg_blue14));
        binding.txtcz.setTextColor(getResources().getColor(R.color.green8));
        binding.txtcz.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        //售卖信息
        binding.statuscs.setText(houseInfo.show_sale_status);
        // The constant-first equals means a null status does not throw. Null, or any value other
        // than "流通" and "未开盘", gets the textcolor2 text on bg_blue78.
        if ("流通".equals(houseInfo.show_sale_status)){
            binding.statuscs.setTextColor(getResources().getColor(R.color.white));
            binding.statuscs.setBackground(getResources().getDrawable(R.drawable.bg_green1));
        }else if ("未开盘".equals(houseInfo.show_sale_status)) {
            binding.statuscs.setTextColor(getResources().getColor(R.color.textcolor2));
            binding.statuscs.setBackground(getResources().getDrawable(R.drawable.bg_blue77));
        }else {
            binding.statuscs.setTextColor(getResources().getColor(R.color.textcolor2));
            binding.statuscs.setBackground(getResources().getDrawable(R.drawable.bg_blue78));
        }
        //出租信息
        binding.statuscz.setText(houseInfo.show_lease_status);
        // Same three-way mapping as the sale badge, applied to show_lease_status.
        if ("流通".equals(houseInfo.show_lease_status)){
            binding.statuscz.setTextColor(getResources().getColor(R.color.white));
            binding.statuscz.setBackground(getResources().getDrawable(R.drawable.bg_green1));
        }else if ("未开盘".equals(houseInfo.show_lease_status)) {
            binding.statuscz.setTextColor(getResources().getColor(R.color.textcolor2));
            binding.statuscz.setBackground(getResources().getDrawable(R.drawable.bg_blue77));
        }else {
            binding.statuscz.setTextColor(getResources().getColor(R.color.textcolor2));
            binding.statuscz.setBackground(getResources().getDrawable(R.drawable.bg_blue78));
        }
    }

    /**
     * Writes the same views as initLeaseYz, so whichever of the two runs last decides what is
     * shown. If tags or sale_sv_info is null, or the status matches none of the three values,
     * these views keep their previous state.
     */
    private void initSaleYz(HouseInfo houseInfo) {
        if (houseInfo.tags != null) {
            // Hides the whole section and returns before sale_sv_info is read.
            if(!houseInfo.tags.if_source_verify){
                binding.lineyz.setVisibility(View.GONE);
                return;
            }
            if (houseInfo.sale_sv_info != null){
                binding.lineyz.setVisibility(View.VISIBLE);
                if ("已验真".equals(houseInfo.sale_sv_info.status)){
                    binding.lineyyz.setVisibility(View.VISIBLE);
                    binding.dqsj.setText(houseInfo.sale_sv_info.verified_at);
                    binding.wyz.setVisibility(View.GONE);
                    binding.yanzhenzhong.setVisibility(View.GONE);
                    binding.ljyz.setVisibility(View.GONE);
                }else if ("未验真".equals(houseInfo.sale_sv_info.status)){
                    binding.lineyyz.setVisibility(View.GONE);
                    binding.wyz.setVisibility(View.VISIBLE);
                    binding.yanzhenzhong.setVisibility(View.GONE);
                    binding.ljyz.setVisibility(View.VISIBLE);
                }else if ("验真中".equals(houseInfo.sale_sv_info.status)){
                    binding.lineyyz.setVisibility(View.GONE);
                    binding.wyz.setVisibility(View.GONE);
                    binding.yanzhenzhong.setVisibility(View.VISIBLE);
                    binding.ljyz.setVisibility(View.GONE);
                    // For example, type "A" and rest_time 3 give "A-待确认(3)". A null field is
                    // concatenated as the text "null".
                    binding.yanzhenzhong.setText(houseInfo.sale_sv_info.type+"-待确认("+houseInfo.sale_sv_info.rest_time+")");
                }
            }
        }
    }

    /**
     * Lease counterpart of initSaleYz, with the same rules, reading lease_sv_info.
     */
    private void initLeaseYz(HouseInfo houseInfo) {
        if (houseInfo.tags != null) {
            if(!houseInfo.tags.if_source_verify){
                binding.lineyz.setVisibility(View.GONE);
                return;
            }
            if (houseInfo.lease_sv_info != null){
                binding.lineyz.setVisibility(View.VISIBLE);
                if ("已验真".equals(houseInfo.lease_sv_info.status)){
                    binding.lineyyz.setVisibility(View.VISIBLE);
                    binding.dqsj.setText(houseInfo.lease_sv_info.verified_at);
                    binding.wyz.setVisibility(View.GONE);
                    binding.yanzhenzhong.setVisibility(View.GONE);
                    binding.ljyz.setVisibility(View.GONE);
                }else if ("未验真".equals(houseInfo.lease_sv_info.status)){
                    binding.lineyyz.setVisibility(View.GONE);
                    binding.wyz.setVisibility(View.VISIBLE);
                    binding.yanzhenzhong.setVisibility(View.GONE);
                    binding.ljyz.setVisibility(View.VISIBLE);
                }else if ("验真中".equals(houseInfo.lease_sv_info.status)){
                    binding.lineyyz.setVisibility(View.GONE);
                    binding.wyz.setVisibility(View.GONE);
                    binding.yanzhenzhong.setVisibility(View.VISIBLE);
                    binding.ljyz.setVisibility(View.GONE);
                    binding.yanzhenzhong.setText(houseInfo.lease_sv_info.type+"-待确认("+houseInfo.lease_sv_info.rest_time+")");
                }
            }
        }
    }

    //初始化售价价格趋势
    private void initSalePriceTrend(HouseInfo houseInfo) {
        //出售价格
        binding.currentprice.setText("当前售价"+houseInfo.getPrice()+"万");
        //上涨下跌
        binding.pricead.setText(houseInfo.sale_price_diff+"");
        // The sign picks the colour and the arrow. For example, 5 shows "5" in wb_red3 with
        // shangzhang, and -3 shows "-3" in wbgreencolor1 with xiadie. Zero replaces the number set
        // above with "暂无" and clears the drawable.
        if (houseInfo.sale_price_diff > 0){
            binding.pricead.setTextColor(getResources().getColor(R.color.wb_red3));
            binding.pricead.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.shangzhang, 0);
        }else if (houseInfo.sale_price_diff < 0){
            binding.pricead.setTextColor(getResources().getColor(R.color.wbgreencolor1));
            binding.pricead.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.xiadie, 0);
        }else {
            binding.pricead.setTextColor(getResources().getColor(R.color.black));
            binding.pricead.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            binding.pricead.setText("暂无");
        }
        //价格提示
        binding.pricetx.setTextColor(getResources().getColor(R.color.txtcolor2));
        // Both nested objects may be absent. A missing or empty notice shows "暂无" in the txtcolor2
        // set just above.
        if(houseInfo.spider_information != null && houseInfo.spider_information.priceNotice != null){
            if(!TextUtils.isEmpty(houseInfo.spider_information.priceNotice.sale_diff)){
                binding.pricetx.setText(houseInfo.spider_information.priceNotice.sale_diff);
                // "暂" is tested before "高", so text containing both stays txtcolor2. Text
                // containing neither is shown in wbgreencolor.
                if (houseInfo.spider_information.priceNotice.sale_diff.contains("暂")){
                    binding.pricetx.setTextColor(getResources().getColor(R.color.txtcolor2));
                }else if (houseInfo.spider_information.priceNotice.sale_diff.contains("高")){
                    binding.pricetx.setTextColor(getResources().getColor(R.color.wb_red5));
                }else {
                    binding.pricetx.setTextColor(getResources().getColor(R.color.wbgreencolor));
                }
            }else {
                binding.pricetx.setText("暂无");
            }
        }else {
            binding.pricetx.setText("暂无");
        }
        //信息变动
        binding.qbbd.setTextColor(getResources().getColor(R.color.txtcolor2));
        // Same fallback as the price notice. Text containing "暂" stays txtcolor2, and anything
        // else turns black.
        if(houseInfo.spider_information != null && houseInfo.spider_information.infoChange != null){
            if(!TextUtils.isEmpty(houseInfo.spider_information.infoChange.change)){
                binding.qbbd.setText(houseInfo.spider_information.infoChange.change);
                if (houseInfo.spider_information.infoChange.change.contains("暂")){
                    binding.qbbd.setTextColor(getResources().getColor(R.color.txtcolor2));
                }else {
                    binding.qbbd.setTextColor(getResources().getColor(R.color.black));
                }
            }else {
                binding.qbbd.setText("暂无");
            }
        }else {
            binding.qbbd.setText("暂无");
        }
    }

    //初始化租金价格趋势
    private void initRentPriceTrend(HouseInfo houseInfo) {
        //出租价格
        binding.currentprice.setText("当前租金"+houseInfo.lease_price+"元");
        //上涨下跌
        binding.pricead.setText(houseInfo.lease_price_diff+"");
        // Same sign rules as the sale trend, applied to lease_price_diff. These views are shared
        // with initSalePriceTrend, so the last call wins.
        if (houseInfo.lease_price_diff > 0){
            binding.pricead.setTextColor(getResources().getColor(R.color.wb_red3));
            binding.pricead.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.shangzhang, 0);
        }else if (houseInfo.lease_price_diff < 0){
            binding.pricead.setTextColor(getResources().getColor(R.color.wbgreencolor1));
            binding.pricead.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.xiadie, 0);
        }else {
            binding.pricead.setTextColor(getResources().getColor(R.color.black));
            binding.pricead.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            binding.pricead.setText("暂无");
        }
        //价格提示
        binding.pricetx.setTextColor(getResources().getColor(R.color.txtcolor2));
        if(houseInfo.spider_information != null && houseInfo.spider_information.priceNotice != null){
            if(!TextUtils.isEmpty(houseInfo.spider_information.priceNotice.lease_diff)){
                binding.pricetx.setText(houseInfo.spider_information.priceNotice.lease_diff);
                if (houseInfo.spider_information.priceNotice.lease_diff.contains("暂")){
                    binding.pricetx.setTextColor(getResources().getColor(R.color.txtcolor2));
                }else if (houseInfo.spider_information.priceNotice.lease_diff.contains("高")){
                    binding.pricetx.setTextColor(getResources().getColor(R.color.wb_red5));
                }else {
                    binding.pricetx.setTextColor(getResources().getColor(R.color.wbgreencolor));
                }
            }else {
                binding.pricetx.setText("暂无");
            }
        }else {
            binding.pricetx.setText("暂无");
        }
        //信息变动
        binding.qbbd.setTextColor(getResources().getColor(R.color.txtcolor2));
        if(houseInfo.spider_information != null && houseInfo.spider_information.infoChange != null){
            if(!TextUtils.isEmpty(houseInfo.spider_information.infoChange.change)){
                binding.qbbd.setText(houseInfo.spider_information.infoChange.change);
                if (houseInfo.spider_information.infoChange.change.contains("暂")){
                    binding.qbbd.setTextColor(getResources().getColor(R.color.txtcolor2));
                }else {
                    binding.qbbd.setTextColor(getResources().getColor(R.color.black));
                }
            }else {
                binding.qbbd.setText("暂无");
            }
        }else {
            binding.qbbd.setText("暂无");
        }
    }

    /**
     * 获取房源详情
     */
    private void getHouseInfo() {
        // The stored token is read on every request, so a token changed elsewhere is picked up on
        // the next load.
        String token = PreferenceUtils.readStrConfig("token", mContext, "");
        // Every callback path below hides this dialog before doing anything else.
        showProgressDialog();
        mHouseRequest.getHouseInfo(Integer.toString(mHouseId), mCategory, token, GetHouseInfoResult.class, new OkHttpCallback<GetHouseInfoResult>() {
            @Override
            public void onResponse(final HttpResponse<GetHouseInfoResult> response) {
                hideProgressDialog();
                // When checkCode rejects the result, the screen stays open with nothing rendered.
                if (!OkHttpUtil.checkCode(response.result, mContext)) {
                    return;
                }
                // Only HTTP 200 reaches the business code. Any other status shows a toast and
                // closes the screen.
                if (response.response.code() == 200) {
                    // Business code 1001 shows the server message and leaves the screen open
                    // without rendering.
                    if (response.result.code == 1001){

                        AlertToast(response.result.message);
                    }else {
                        mHouseInfo = response.result.getHouseinfo();
                        // finish() only schedules closing. Execution continues into the rendering
                        // below for a locked house as well.
                        if (mHouseInfo.is_locked){
                            AlertToast("该房源已封盘!");
                            finish();
                        }

                        // Any exception thrown during rendering is caught here. The screen then
                        // stays open, filled only up to the failing step.
                        try {
                            // is_reflection decides whether the qbgl/go row exists at all.
                            // is_relation then shows either the go buttons or the qbgl buttons,
                            // never both.
                            if (mHouseInfo.is_reflection){
                                if (mHouseInfo.is_relation){
                                    binding.qbgl1.setVisibility(View.GONE);
                                    binding.qbgl2.setVisibility(View.GONE);
                                    binding.go1.setVisibility(View.VISIBLE);
                                    binding.go2.setVisibility(View.VISIBLE);
                                }else {
                                    binding.qbgl1.setVisibility(View.VISIBLE);
                                    binding.qbgl2.setVisibility(View.VISIBLE);
                                    binding.go1.setVisibility(View.GONE);
                                    binding.go2.setVisibility(View.GONE);
                                }
                                // The count is requested only when the row is shown.
                                getQbNum();
                            }else {
                                binding.qbgl2.setVisibility(View.GONE);
                                binding.qbgl1.setVisibility(View.GONE);
                                binding.lineqbgl.setVisibility(View.GONE);
                                // With the row hidden, the bottom sheet's peek height shrinks to
                                // 60dp so it fits the remaining content.
                                BottomSheetBehavior.from(binding.linebottom).setPeekHeight(dpTpPx(60));
                            }
                            //房源信息展示
                            showHouseInfo(response.result.getHouseinfo());
                            //房源标签展示
                            initTags(response.result.getHouseinfo());
                            //初始化经纪人信息
                            initAgent(response.result.getHouseinfo());
                            // Runs after initAgent, once mHouseInfo is assigned.
                            checkCkdhAndCkfy();
                            //检查分享按钮
                            checkShareUrl();
                            setOldPrictures();
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }
                } else {
                    AlertToast("获取房源数据失败");
                    finish();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // Any transport failure closes the screen after the toast.
                hideProgressDialog();
                AlertToast("获取房源数据失败");
                finish();
            }
        });
    }

    //获取房源详情，并获取房源汇总信息
    private void getHouseInfo2() {
        // Same flow as getHouseInfo. It additionally requests the summary after rendering and
        // picks the failure message from the exception text.
        String token = PreferenceUtils.readStrConfig("token", mContext, "");
        showProgressDialog();
        mHouseRequest.getHouseInfo(Integer.toString(mHouseId),mCategory, token, GetHouseInfoResult.class, new OkHttpCallback<GetHouseInfoResult>() {
            @Override
            public void onResponse(final HttpResponse<GetHouseInfoResult> response) {
                hideProgressDialog();
                if (!OkHttpUtil.checkCode(response.result, mContext)) {
                    return;
                }
                if (response.response.code() == 200) {
                    if (response.result.code == 1001){
                        AlertToast(response.result.message);
                    }else {
                        mHouseInfo = response.result.getHouseinfo();
                        if (mHouseInfo.is_locked){
                            AlertToast("该房源已封盘!");
                            finish();
                        }

                        try {
                            if (mHouseInfo.is_reflection){
                                if (mHouseInfo.is_relation){
                                    binding.qbgl1.setVisibility(View.GONE);
                                    binding.qbgl2.setVisibility(View.GONE);
                                    binding.go1.setVisibility(View.VISIBLE);
                                    binding.go2.setVisibility(View.VISIBLE);
                                }else {
                                    binding.qbgl1.setVisibility(View.VISIBLE);
                                    binding.qbgl2.setVisibility(View.VISIBLE);
                                    binding.go1.setVisibility(View.GONE);
                                    binding.go2.setVisibility(View.GONE);
                                }
                                getQbNum();
                            }else {
                                binding.qbgl2.setVisibility(View.GONE);
                                binding.qbgl1.setVisibility(View.GONE);
                                binding.lineqbgl.setVisibility(View.GONE);
                                BottomSheetBehavior.from(binding.linebottom).setPeekHeight(dpTpPx(60));
                            }
                            //房源信息展示
                            showHouseInfo(response.result.getHouseinfo());
                            //房源标签展示
                            initTags(response.result.getHouseinfo());
                            //初始化经纪人信息
                            initAgent(response.result.getHouseinfo());
                            checkCkdhAndCkfy();
                            //检查分享按钮
                            checkShareUrl();
                            setOldPrictures();
                            //获取房源汇总信息
                            getSourceOfSummaryInfo();
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }
                } else {
                    AlertToast("获取房源数据失败");
                    finish();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                try {
                    // Text containing "网络" selects network_msg, and anything else selects
                    // network_error. The surrounding try ensures that finish() below still runs if
                    // building the toast throws.
                    if (e!=null && !TextUtils.isEmpty(e.toString()) && e.toString().contains("网络")) {
                        AlertToast(R.string.network_msg);
                    }else {
                        AlertToast(R.string.network_error);
                    }
                }catch (Exception e1){
                }
                finish();

            }
        });
    }


    @SuppressLint("SetTextI18n")
    private void initTags(HouseInfo houseInfo) {
        if (houseInfo != null) {
            try {
                //只要检测到is_tuoguan这个字段为1那么就是此房源是托管房源
                if (!TextUtils.isEmpty(houseInfo.getIs_tuoguan()) && houseInfo.getIs_tuoguan().equals("1")) {
                    binding.ivTrusteeshipIcon.setVisibility(View.VISIBLE);
                } else {
                    binding.ivTrusteeshipIcon.setVisibility(View.GONE);
                }
                // Clearing first keeps repeated calls from stacking duplicate tags. The loan text
                // is reset so that only a "credit" tag flips it to "有贷款".
                binding.flTags.removeAllViews();
                binding.credit.setText("无贷款");
                if (houseInfo.labels != null) {
                    if (houseInfo.labels.tags != null) {
                        // Tags without a match add nothing. Icons appear in the order the tags
                        // arrive.
                        for (String tag : houseInfo.labels.tags) {
                            if ("is_top".equals(tag)) {
                                addImageTag(R.mipmap.top);
                            } else if ("hot".equals(tag)) {
                                addImageTag(R.mipmap.icon_ishot);
                            } else if ("survey".equals(tag)) {
                                addImageTag(R.mipmap.shikan);
                            } else if ("key".equals(tag)) {
                                addImageTag(R.mipmap.icon_key);
                            } else if ("is_main_community".equals(tag)) {
                                addImageTag(R.mipmap.zhuying);
                            } else if ("entrust".equals(tag)) {
                                addImageTag(R.mipmap.ptonly);
                            } else if ("only".equals(tag)) {
                                addImageTag(R.mipmap.icon_dujia);
                            } else if ("error".equals(tag)) {
                                addImageTag(R.mipmap.error);
                            } else if ("is_fine_community".equals(tag)) {
                                addImageTag(R.mipmap.fine);
                            } else if ("pic".equals(tag)) {
                                addImageTag(R.mipmap.icon_img);
                            } else if ("vr".equals(tag)) {
                                addImageTag(R.mipmap.vr);
                            } else if ("video".equals(tag)) {
                                addImageTag(R.mipmap.shipin1);
                            } else if ("verify".equals(tag)) {
                                addImageTag(R.mipmap.heyan);
                            } else if ("verification".equals(tag)) {
                                addImageTag(R.mipmap.zhen);
                            } else if ("lock".equals(tag)) {
                                addImageTag(R.mipmap.fengpan);
                            } else if ("unlock".equals(tag)) {
                                addImageTag(R.mipmap.fei);
                            } else if ("tax2".equals(tag)) {
                                addImageTag(R.mipmap.two222);
                            } else if ("tax5".equals(tag)) {
                                addImageTag(R.mipmap.five222);
                            } else if ("only_house".equals(tag)) {
                                addImageTag(R.mipmap.only);
                            } else if ("credit".equals(tag)) {
                                addImageTag(R.mipmap.dai);
                                binding.credit.setText("有贷款");
                            } else if ("below_price".equals(tag)) {
                                addImageTag(R.mipmap.dijia);
                            } else if ("metro".equals(tag)) {
                                addImageTag(R.mipmap.subway);
                            } else if ("school".equals(tag)) {
                                addImageTag(R.mipmap.icon_schooldistrict);
                            } else if ("decoration".equals(tag)) {
                                addImageTag(R.mipmap.zxicon);
                            } else if ("tuoguan".equals(tag)) {
                                addImageTag(R.mipmap.trusteeship_small_icon);
                            }
                        }
                    }
                    // Custom text tags are always added after all image tags.
                    if (houseInfo.labels.custom_tags != null && houseInfo.labels.custom_tags.size() > 0) {
                        for (String custom_tag : houseInfo.labels.custom_tags) {
                            addTextViewTag(custom_tag);
                        }
                    }
                }
            } catch (Exception ignored) {
            }//防止容易奔溃的地方
        }
    }

    /**
     * A freshly created view has no layout params, so this always builds a 15dp square with 4dp
     * right and bottom margins as spacing.
     */
    private void addImageTag(@DrawableRes int id) {
        ImageView imageView = new ImageView(mContext);
        imageView.setImageResource(id);
        FlexboxLayout.LayoutParams params = (FlexboxLayout.LayoutParams) imageView.getLayoutParams();
        if (params == null) {
            params = new FlexboxLayout.LayoutParams(DisplayUtil.dp2px(mContext, 15), DisplayUtil.dp2px(mContext, 15));
        }
        params.setMargins(DisplayUtil.dp2px(mContext, 0), DisplayUtil.dp2px(mContext, 0), DisplayUtil.dp2px(mContext, 4), DisplayUtil.dp2px(mContext, 4));
        imageView.setLayoutParams(params);
        binding.flTags.addView(imageView);
    }

    /**
     * Uses the same fixed 15dp square as image tags. The text size is 9sp, the TextView default
     * unit.
     */
    private void addTextViewTag(@NonNull String text) {
        TextView textView = new TextView(mContext);
        textView.setText(text);
        textView.setTextSize(9);
        textView.setTextColor(Color.WHITE);
        textView.setBackgroundResource(R.drawable.bg_blue9);
        textView.setGravity(Gravity.CENTER);
        FlexboxLayout.LayoutParams params = (FlexboxLayout.LayoutParams) textView.getLayoutParams();
        if (params == null) {
            params = new FlexboxLayout.LayoutParams(DisplayUtil.dp2px(mContext, 15), DisplayUtil.dp2px(mContext, 15));
        }
        params.setMargins(DisplayUtil.dp2px(mContext, 0), DisplayUtil.dp2px(mContext, 0), DisplayUtil.dp2px(mContext, 4), DisplayUtil.dp2px(mContext, 4));
        textView.setLayoutParams(params);
        binding.flTags.addView(textView);
    }

    //获取备注信息
    private void getSourceOfSummaryInfo() {
        String category = getCategory();
        // Only a 200 response updates the remarks. A failure or any other code leaves the previous
        // text and visibility as they were.
        mHouseRequest.getSourceOfSummaryInfo(mHouseId, category, HouseBeizhu.class, new OkHttpCallback<HouseBeizhu>() {
            @Override
            public void onResponse(HttpResponse<HouseBeizhu> response) throws IOException {
                if (response.response.code() == 200) {
                    houseBeizhu = response.result;
                    // "出售" reads summary, private_summary and if_sale_private_mark. Every other
                    // category reads info, description_lease_private and if_lease_private_mark.
                    if ("出售".equals(category)) {
                        if (!TextUtils.isEmpty(houseBeizhu.summary)) {
                            binding.ggbz.setText(houseBeizhu.summary);
                            binding.ggbz.setTextColor(getResources().getColor(R.color.black));
                        } else {
                            binding.ggbz.setText("暂无内容");
                            binding.ggbz.setTextColor(getResources().getColor(R.color.black));
                        }
                    } else {
                        if (!TextUtils.isEmpty(houseBeizhu.info)) {
                            binding.ggbz.setText(houseBeizhu.info);
                            binding.ggbz.setTextColor(getResources().getColor(R.color.black));
                        } else {
                            binding.ggbz.setText("暂无内容");
                            binding.ggbz.setTextColor(getResources().getColor(R.color.black));
                        }
                    }
                    if ("出售".equals(category)) {
                        if (!TextUtils.isEmpty(houseBeizhu.private_summary)) {
                            binding.ysbz.setText(houseBeizhu.private_summary);
                            binding.ysbz.setTextColor(getResources().getColor(R.color.black));
                        } else {
                            binding.ysbz.setText("暂无内容");
                            binding.ysbz.setTextColor(getResources().getColor(R.color.black));
                        }
                        //为null时隐藏
                        if (houseBeizhu.if_sale_private_mark == null) {
                            binding.lineysbz.setVisibility(View.GONE);
                        } else {
                            //仅当后台返回的命中特征为show是才显示
                            if (houseBeizhu.if_sale_private_mark.show) {
                                binding.lineysbz.setVisibility(View.VISIBLE);
                                //disabled为false时右侧图标为箭头，否则不显示图标
                                if (!houseBeizhu.if_sale_private_mark.disabled) {
                                    binding.ysbz.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.go6, 0);
                                } else {
                                    binding.ysbz.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                                }
                            } else {
                                binding.lineysbz.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        if (!TextUtils.isEmpty(houseBeizhu.description_lease_private)) {
                            binding.ysbz.setText(houseBeizhu.description_lease_private);
                            binding.ysbz.setTextColor(getResources().getColor(R.color.black));
                        } else {
                            binding.ysbz.setText("暂无内容");
                            // Unlike the sale branch, an empty lease private remark is drawn in
                            // textc1 rather than black.
                            binding.ysbz.setTextColor(getResources().getColor(R.color.textc1));
                        }
                        //为null时隐藏
                        if (houseBeizhu.if_lease_private_mark == null) {
                            binding.lineysbz.setVisibility(View.GONE);
                        } else {
                            //仅当后台返回的命中特征为show是才显示
                            if (houseBeizhu.if_lease_private_mark.show) {
                                binding.lineysbz.setVisibility(View.VISIBLE);
                                //disabled为false时右侧图标为箭头，否则不显示图标
                                if (!houseBeizhu.if_lease_private_mark.disabled) {
                                    binding.ysbz.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.go6, 0);
                                } else {
                                    binding.ysbz.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                                }
                            } else {
                                binding.lineysbz.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
            }
        });
    }

    //获取情报匹配房源数量
    private void getQbNum() {
        // An empty mCategory falls back to the house's own category. An empty value or "租售"
        // becomes "出售", and other values pass through unchanged. This path needs mHouseInfo to be
        // non-null.
        String category = mCategory;
        if (TextUtils.isEmpty(category)) {
            category = TextUtils.isEmpty(mHouseInfo.category) ? "出售" : "租售".equals(mHouseInfo.category) ? "出售" : mHouseInfo.category;
        }
        // The house id is sent as a string here, while the summary request takes it as an int.
        mHouseRequest.getMatchingSpiderSource(mHouseId + "", category, QbChlEntity.class, new OkHttpCallback<QbChlEntity>() {
            @Override
            public void onResponse(HttpResponse<QbChlEntity> response) throws IOException {
                if (response.response.code() == 200) {
                    QbChlEntity qbChlEntity = response.result;
                    if (qbChlEntity != null && qbChlEntity.getSpider_source() != null && qbChlEntity.getSpider_source().size() > 0) {
                        binding.lineqbgl.setVisibility(View.VISIBLE);
                        binding.txtqbnum.setText("找到" + qbChlEntity.getSpider_source().size() + "套情报匹配房源,点击");
                        // A 110dp peek leaves room for the match row when it is shown; 60dp is
                        // used when it is hidden. Responses with codes other than 200 leave both
                        // unchanged.
                        BottomSheetBehavior.from(binding.linebottom).setPeekHeight(dpTpPx(110));
                    } else {
                        binding.lineqbgl.setVisibility(View.GONE);
                        BottomSheetBehavior.from(binding.linebottom).setPeekHeight(dpTpPx(60));
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
            }
        });
    }

    /**
     * Rebuilds the gallery lists from mHouseInfo.editPics. Groups are ordered VR and video first,
     * then floor plans, then every other group merged into one "图片" group at the end. picturesList
     * gets one bean per picture; picturesListType gets one bean per distinct group title.
     */
    private void setOldPrictures() {
        // This is the same list object as mHouseInfo.editPics, so the placeholder and the shpp
        // writes below also change the house info's list. A non-empty list makes later calls skip
        // the placeholder.
        pictures = mHouseInfo.editPics;
        if (pictures == null || pictures.size() == 0) {//无图片时添加占位数据
            if (pictures == null) {
                pictures = new ArrayList<>();
            }
            // A placeholder group with an empty title and one picture. Its empty title is later
            // renamed to "图片", so it lands in the merged picture group. With no real pictures the
            // page reads "1/1".
            SourceImage sourceImage = new SourceImage();
            sourceImage.title = "";
            SourceImage.Pic pic = new SourceImage.Pic();
            sourceImage.pics = new ArrayList<>();
            pic.url = "11111111";
            sourceImage.pics.add(pic);
            pictures.add(sourceImage);
        }
        // All derived state is reset before refilling, so a second call neither duplicates entries
        // nor keeps a video that was removed.
        unNullPic.clear();
        unNullPic1.clear();
        picturesList.clear();
        picturesListType.clear();
        videoUrl = null;
        videoStatus = null;
        //去除空值
        for (int i = 0; i < pictures.size(); i++) {
            if (pictures.get(i).pics != null && pictures.get(i).pics.size() > 0) {
                // Only the first picture of a video group is used. If several groups are titled
                // "视频", the last one's url and status win.
                if ("视频".equals(pictures.get(i).title)) {
                    videoUrl = pictures.get(i).pics.get(0).url;
                    videoStatus = pictures.get(i).status;
                    pictures.get(i).shpp = mHouseInfo.video_link;
                }
                // Groups with null or empty pics are dropped here and never reach the adapters.
                unNullPic.add(pictures.get(i));
            }
        }

        //复制一份title到title1
        for (int i = 0; i < unNullPic.size(); i++) {
            unNullPic.get(i).title1 = unNullPic.get(i).title;
        }

        //将除VR、视频、户型图之外的数据的title改为图片
        for (int i = 0; i < unNullPic.size(); i++) {
            if ("VR全景图".equals(unNullPic.get(i).title) || "视频".equals(unNullPic.get(i).title) || "户型图".equals(unNullPic.get(i).title)) {
            } else {
                unNullPic.get(i).title = "图片";
            }
        }
        //整理VR、视频
        for (int i = 0; i < unNullPic.size(); i++) {
            if ("VR全景图".equals(unNullPic.get(i).title) || "视频".equals(unNullPic.get(i).title)) {
                List<SourceImage.Pic> pics = unNullPic.get(i).pics;
                for (SourceImage.Pic pic : pics) {
                    pic.name = unNullPic.get(i).title1;
                }
                unNullPic1.add(unNullPic.get(i));
            }
        }
        //整理户型图
        for (int i = 0; i < unNullPic.size(); i++) {
            if ("户型图".equals(unNullPic.get(i).title)) {
                List<SourceImage.Pic> pics = unNullPic.get(i).pics;
                for (SourceImage.Pic pic : pics) {
                    pic.name = unNullPic.get(i).title1;
                }
                unNullPic1.add(unNullPic.get(i));
            }
        }
        //整理图片
        List<SourceImage.Pic> picsList = new ArrayList<>();
        SourceImage sourceImage = new SourceImage();
        for (int i = 0; i < unNullPic.size(); i++) {
            if ("图片".equals(unNullPic.get(i).title)) {
                List<SourceImage.Pic> pics = unNullPic.get(i).pics;
                for (SourceImage.Pic pic : pics) {
                    pic.name = unNullPic.get(i).title1;
                }
                picsList.addAll(unNullPic.get(i).pics);
                sourceImage.title = unNullPic.get(i).title;
                sourceImage.height = unNullPic.get(i).height;
                sourceImage.length = unNullPic.get(i).length;
                sourceImage.width = unNullPic.get(i).width;
            }
        }
        // The merged group is always appended, even when empty. With no pictures the inner loop
        // below skips it, so it adds no beans and no type entry.
        sourceImage.pics = new ArrayList<>();
        sourceImage.pics.addAll(picsList);
        unNullPic1.add(sourceImage);
        for (int i = 0; i < unNullPic1.size(); i++) {
            List<SourceImage.Pic> pics = unNullPic1.get(i).pics;
            for (int j = 0; j < pics.size(); j++) {
                // Both branches build the same bean. The cover branch writes to the field bean, so
                // the field ends up holding the last cover picture.
                if (pics.get(j).isCover) {
                    bean = new PictureBean();
                    bean.id = "" + pics.get(j).id;
                    bean.setUrl(pics.get(j).url);
                    bean.list_url = pics.get(j).list_url;
                    bean.finished_url = pics.get(j).finished_url;
                    bean.can_source_pic_single_download = pics.get(j).can_source_pic_single_download;//单独下载
                    bean.can_source_pic_download = pics.get(j).can_source_pic_download;//下载
                    bean.file_width = pics.get(j).file_width;
                    bean.file_height = pics.get(j).file_height;
                    bean.is_cover = pics.get(j).isCover;
                    // pos is the group index in unNullPic1 and size is the 1-based index within
                    // that group. For example, the third picture of the second group gets pos 1
                    // and size "3".
                    bean.setPos(i);
                    bean.setSize("" + (j + 1));
                    bean.sptp = pics.get(j).photo_link;
                    bean.setTitle(pics.get(j).name);
                    bean.setLeng(unNullPic1.get(i).length);
                    bean.setWith(unNullPic1.get(i).width);
                    bean.setHeight(unNullPic1.get(i).height);
                    bean.title1 = unNullPic1.get(i).title1;
                    bean.setSummary(unNullPic1.get(i).summary);
                    // Only the very first picture overall starts out checked.
                    if (i == 0 && j == 0) {
                        bean.setChecked(true);
                    } else {
                        bean.setChecked(false);
                    }
                    picturesList.add(bean);
                } else {
                    PictureBean bean = new PictureBean();
                    bean.id = "" + pics.get(j).id;
                    bean.setUrl(pics.get(j).url);
                    bean.list_url = pics.get(j).list_url;
                    bean.finished_url = pics.get(j).finished_url;
                    bean.can_source_pic_single_download = pics.get(j).can_source_pic_single_download;//单独下载
                    bean.can_source_pic_download = pics.get(j).can_source_pic_download;//下载
                    bean.file_width = pics.get(j).file_width;
                    bean.file_height = pics.get(j).file_height;
                    bean.is_cover = pics.get(j).isCover;
                    bean.setPos(i);
                    bean.setSize("" + (j + 1));
                    bean.sptp = pics.get(j).photo_link;
                    bean.setTitle(pics.get(j).name);
                    bean.title1 = unNullPic1.get(i).title1;
                    bean.setLeng(unNullPic1.get(i).length);
                    bean.setWith(unNullPic1.get(i).width);
                    bean.setHeight(unNullPic1.get(i).height);
                    bean.setSummary(unNullPic1.get(i).summary);
                    if (i == 0 && j == 0) {
                        bean.setChecked(true);
                    } else {
                        bean.setChecked(false);
                    }
                    picturesList.add(bean);
                }
                // This runs once per picture, but the loop below adds at most one type entry per
                // title. The first group with a given title supplies pos and total, and later
                // groups with the same title add none.
                if (!"".equals(unNullPic1.get(i).title)) {
                    PictureBean bean = new PictureBean();
                    bean.setPos(i);
                    if (i == 0)
                        bean.setChecked(true);
                    else
                        bean.setChecked(false);
                    // Only the first group's type entry starts selected, with size "1"; all others
                    // get "0".
                    bean.setSize(i == 0 ? "1" : "0");
                    bean.setTitle(unNullPic1.get(i).title);
                    bean.setTotal(pics.size());
                    boolean titltCont = false;
                    for (int k = 0; k < picturesListType.size(); k++) {
                        if (TextUtils.equals(picturesListType.get(k).getTitle(), unNullPic1.get(i).title)) {
                            titltCont = true;
                            break;
                        }
                    }
                    if (!titltCont) {
                        picturesListType.add(bean);
                    }
                }

            }
        }
        fullImageViewAdapter.setList(picturesList);
        selectImageTypeAdapter.setList(picturesListType);
        // The counter starts at the first picture; the total includes any placeholder.
        binding.page.setText("1/" + picturesList.size());
    }


    /**
     * 点击收藏
     */
    public void collect() {
        mHouseRequest.collectHouse(mHouseId, BindEntity.class, new OkHttpCallback<BindEntity>() {
            @Override
            public void onResponse(HttpResponse<BindEntity> response) {
                if (response.response.code() == 200) {
                    AlertToast(response.result.message);
                    if (response.result.code == 1000) {
                        // Result code 3 tells the caller the bookmark state changed. It is set
                        // only when the server answers 1000.
                        setResult(3, new Intent());
                        // bookMark is flipped locally only after the server confirms with code
                        // 1000. On any other code, HTTP status or network error, the checkbox is
                        // reset from the unchanged bookMark, which undoes the user's tap.
                        if (mHouseInfo != null) {
                            if (mHouseInfo.bookMark == 1) {
                                mHouseInfo.bookMark = 0;
                            } else {
                                mHouseInfo.bookMark = 1;
                                // The mini-program path is fetched only once the house has just
                                // become bookmarked and the account is not bound. The fetch is
                                // asynchronous, so when 关注 is tapped before it returns, bindEntity
                                // is still null or holds an earlier result.
                                if (!response.result.wechat_official_account_is_bind) {
                                    getWechatOfficialAccountMnpPath();
                                    showDialog1("是否关注“示例”公众号？","您已成功收藏此房源。是否关注“示例”公众号？关注后，房源的租/售开盘和成交将第一时间通知到您","关注","取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
                                            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                                            req.userName = "YOUR_MINI_PROGRAM_ORIGINAL_ID"; // 填小程序原始id
                                            if (bindEntity!=null){
                                                req.path = bindEntity.path;  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
                                            }

                                            req.miniprogramType = 0;// 正式版
                                            api.sendReq(req);
                                        }
                                    }, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                                }
                            }
                        }
                    } else {
                        if (mHouseInfo != null) {
                            if (mHouseInfo.bookMark == 1) {
                                binding.cbCollect1.setChecked(true);
                            } else {
                                binding.cbCollect1.setChecked(false);
                            }
                        }
                    }
                } else {
                    AlertToast(response.result.message);
                    if (mHouseInfo != null) {
                        if (mHouseInfo.bookMark == 1) {
                            binding.cbCollect1.setChecked(true);
                        } else {
                            binding.cbCollect1.setChecked(false);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                AlertToast(e.getMessage());
                if (mHouseInfo == null) {
                    return;
                }
                if (mHouseInfo.bookMark == 1) {
                    binding.cbCollect1.setChecked(true);
                } else {
                    binding.cbCollect1.setChecked(false);
                }
            }
        });
    }

    /**
     * 获取公众号小程序路径
     */
    private void getWechatOfficialAccountMnpPath() {
     showProgressDialog();
              mHouseRequest.getWechatOfficialAccountMnpPath(BindEntity.class,new OkHttpCallback<BindEntity>(){

                  @Override
                  public void onResponse(HttpResponse<BindEntity> t) throws IOException {
                      hideProgressDialog();
                      if (t.response.code()==200){
                          // bindEntity is replaced only on HTTP 200. A failed call leaves the
                          // previous value, or null, in place for the mini-program launch.
                          bindEntity = t.result;
                      }
                  }

                  @Override
                  public void onFailure(Call call, IOException e) {
                      hideProgressDialog();

                  }
              });
    }

    /**
     * 预约弹窗
     */
    private void showAppointWindow() {
        // Nothing opens until the house detail has loaded.
        if (null == mHouseInfo) {
            return;
        }
        // Reminder recipients built from the house record. They are used only by the last branch
        // of the item listener.
        List<RemindEnty> agent = new ArrayList<>();

        RemindEnty remindEnty = new RemindEnty();
        remindEnty.agentName = mHouseInfo.openPerson;
        remindEnty.agentId = mHouseInfo.sale_open_id;
        RemindEnty remindEnty1 = new RemindEnty();
        remindEnty1.agentName = mHouseInfo.lease_open_person;
        remindEnty1.agentId = mHouseInfo.lease_open_id;
        RemindEnty remindEnty2 = new RemindEnty();
        remindEnty2.agentName = mHouseInfo.verifyPerson;
        remindEnty2.agentId = mHouseInfo.verify_person_id;

        agent.add(remindEnty);
        agent.add(remindEnty1);
        agent.add(remindEnty2);

        Bundle bundle = new Bundle();
        bundle.putString("houseId", mHouseInfo.getId() + "");
        bundle.putString("houseUuid", mHouseInfo.getUuid());

        // The popup and its listeners are rebuilt on every call, so they use this call's bundle and
        // recipients. The option list comes from mCommonOptions, which must be loaded first.
        hideAppointWindow();
        mAppointPopupWindow = null;
        if (null == mAppointPopupWindow) {
            View contentView = getLayoutInflater().inflate(R.layout.popwindow_appoint1, null, false);
            mAppointPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

            ImageView cancleView = contentView.findViewById(R.id.cancle);
            ListView scheduleListView = contentView.findViewById(R.id.scheduleList);
            scheduleListView.setAdapter(new TrackTypeListAdapter(mContext,mCommonOptions.options.source_schedule_type));

            cancleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideAppointWindow();
                }
            });

            contentView.findViewById(R.id.view_blank).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideAppointWindow();
                }
            });

            scheduleListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    bundle.putString("type",mCommonOptions.options.source_schedule_type.get(position).type);
                    bundle.putString("name",mCommonOptions.options.source_schedule_type.get(position).name);
                    if (TextUtils.equals(mCommonOptions.options.source_schedule_type.get(position).name,"预约实勘")){
                        // The "type" taken from the options is overwritten here, so appointment
                        // screens always receive "SK" for this entry.
                        bundle.putString("type","SK");
                        // Only when location is "cszj" does creating this appointment need
                        // if_create_sk. Other entry points open the screen without that check.
                        if (TextUtils.equals(location, "cszj")) {
                            if (mHouseInfo.permissions.if_create_sk){
                                startActivity(new Intent(mContext, HouseAppointActivity.class).putExtra("bundle", bundle));
                            }else{
                                AlertToast("没有操作权限");
                            }

                        }else {
                            startActivity(new Intent(mContext, HouseAppointActivity.class).putExtra("bundle", bundle));
                        }
                    }else if (TextUtils.equals(mCommonOptions.options.source_schedule_type.get(position).name,"预约摄影")){
                        // Photography can only be requested for houses whose category is exactly
                        // 出售 or 租售.
                        if ("出售".equals(mHouseInfo.category)||"租售".equals(mHouseInfo.category)){
                            //户型信息
                            String info="";
                            //方向
                            String fx=mHouseInfo.getDirection()+",";
                            //户型
                            String hx=mHouseInfo.room+"室"+mHouseInfo.hall+
                                    "厅"+mHouseInfo.toilet+"卫"+
                                    mHouseInfo.balcony+"厨";
                            //建面
                            String jm=","+mHouseInfo.getArchSquare()+"m²";
                            // With direction 南, room 3, hall 2, toilet 1, balcony 1 and area 89,
                            // info is "南,3室2厅1卫1厨,89m²".
                            info=fx+hx+jm;
                            bundle.putString("info",info);   //    朝向+户型+建面
                            bundle.putString("cname", mHouseInfo.communityName);//楼盘名称
                            bundle.putString("url", mHouseInfo.panorama_url);//最新全景
                            bundle.putString("key", mHouseInfo.key_info);//钥匙信息
                            startActivity(new Intent(mContext,SheysSqActivity.class).putExtra("bundle",bundle));
                        }else {
                            AlertToast("只有出售或是租售的房源才能发起预约");
                        }
                    }else{
                        // The cast holds because agent is created as an ArrayList. The order is
                        // sale opener, lease opener, then verifier, and entries may carry null
                        // names or ids.
                        bundle.putParcelableArrayList("agent", (ArrayList<? extends Parcelable>) agent);
                        bundle.putString("tag","1");
                        startActivity(new Intent(mContext, HouseRemindActivity.class).putExtra("bundle", bundle));
                    }
                    // The popup closes after every item, including when permission is refused or
                    // the category is rejected.
                    hideAppointWindow();
                }
            });

            mAppointPopupWindow.setAnimationStyle(R.style.AnimationPop);
            // A non-null background lets outside taps and back presses dismiss the popup.
            mAppointPopupWindow.setBackgroundDrawable(new BitmapDrawable());
            // Clipping is off so the full-screen popup can also cover the system bar area.
            mAppointPopupWindow.setClippingEnabled(false);
        }

        // Anchored to the decor view so it works whatever view triggered it.
        mAppointPopupWindow.showAtLocation(HouseDetailActivity2.this.getWindow().getDecorView(), Gravity.BOTTOM |
                Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private void hideAppointWindow() {
        // Safe to call before the popup exists or after it has closed.
        if (null != mAppointPopupWindow && mAppointPopupWindow.isShowing()) {
            mAppointPopupWindow.dismiss();
        }
    }

    /**
     * 添加跟进弹窗
     */
    private void showTrackWindow() {
        // Nothing opens until the house detail has loaded.
        if (null == mHouseInfo) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("houseId", mHouseInfo.getId() + "");
        bundle.putString("houseUuid", mHouseInfo.getUuid());
        bundle.putString("category", mHouseInfo.category);

        if (null == mTrackPopupWindow) {
            View contentView = getLayoutInflater().inflate(R.layout.popwindow_track, null, false);
            mTrackPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

            ImageView cancleView = contentView.findViewById(R.id.cancle);
            ListView trackListView = contentView.findViewById(R.id.trackList);

            // Entries come from source_trace_type_for_add, so mCommonOptions must be loaded before
            // the first call.
            trackListView.setAdapter(new TrackTypeListAdapter(mContext, mCommonOptions.options.source_trace_type_for_add));

            cancleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideTrackWindow();
                }
            });

            contentView.findViewById(R.id.view_blank).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideTrackWindow();
                }
            });

            trackListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    bundle.putString("type",mCommonOptions.options.source_trace_type_for_add.get(position).type);
                    bundle.putString("name",mCommonOptions.options.source_trace_type_for_add.get(position).name);
                    bundle.putString("from", "house");
                    bundle.putString("name1", mHouseInfo.communityName);    //楼盘名
                    // Request code 3 marks the result of a new follow-up record.
                    startActivityForResult(new Intent(mContext, CommonTrackActivity.class).putExtra("bundle", bundle),
                            3);
                    hideTrackWindow();
                }
            });

            mTrackPopupWindow.setAnimationStyle(R.style.AnimationPop);
            mTrackPopupWindow.setBackgroundDrawable(new BitmapDrawable());
            mTrackPopupWindow.setClippingEnabled(false);
        }

        mTrackPopupWindow.showAtLocation(HouseDetailActivity2.this.getWindow().getDecorView(), Gravity.BOTTOM |
                Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private void hideTrackWindow() {
        // Safe to call before the popup exists or after it has closed.
        if (null != mTrackPopupWindow && mTrackPopupWindow.isShowing()) {
            mTrackPopupWindow.dismiss();
        }
    }

    private void showAlernDialog(String tip) {
        // The dialog cannot be cancelled by back or outside taps; only 确定 closes it. The builder
        // is kept in a field and replaced on each call.
        builder = new CustomDialog.Builder(mContext).setTitle("提示").setMessage(tip)
                .setCancelable(false)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }

    /**
     * 电话列表隐藏
     */
    private void hideMobilePop1() {
        // Safe to call before the popup exists or after it has closed.
        if (null != mobilePopupWindow1 && mobilePopupWindow1.isShowing()) {
            mobilePopupWindow1.dismiss();
        }
    }

    /**
     * 电话列表弹窗
     */
    private void showMobilePop1() {
        // Nothing opens until the house detail has loaded.
        if (null == mHouseInfo) {
            return;
        }
        // Unlike the other popups, this one is inflated again on every call. xzlxr, txt and
        // mobileListView1 therefore always point at the newest popup.
        View contentView = getLayoutInflater().inflate(R.layout.popwindow_mobile1, null, false);
        ImageView cancleView = contentView.findViewById(R.id.cancle);
        xzlxr = contentView.findViewById(R.id.xzlxr);
        txt = contentView.findViewById(R.id.txt);
        View blankView = contentView.findViewById(R.id.blank);
        mobileListView1 = contentView.findViewById(R.id.mobileList1);
        TextView tv_tishi = contentView.findViewById(R.id.tv_tishi);

        xzlxr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getMobiles must already be loaded. It is read here and in the list branch below
                // without a null check.
                if (getMobiles.if_add) {
                    // Request code 26 marks the result of adding a contact phone.
                    startActivityForResult(new Intent(mContext, AddHouseContactActivity.class).putExtra("source_id", mHouseId), 26);
                } else {
                    AlertToast("暂无新增电话权限");
                }
            }
        });
        // With no scope message, the agent's own phone list is shown, with txt as the empty-list
        // placeholder. With a message, the house contacts are shown instead and adding a phone is
        // hidden.
        if (TextUtils.isEmpty(mHouseInfo.community_scope_message)) {
            tv_tishi.setVisibility(View.GONE);
            List<Mobile> list = new ArrayList<>();
            for (Mobile value : getMobiles.data) {
                list.add(value);
            }
            if (list.size() == 0) {
                mobileListView1.setVisibility(View.GONE);
                txt.setVisibility(View.VISIBLE);
            } else {
                mobileListView1.setVisibility(View.VISIBLE);
                txt.setVisibility(View.GONE);
            }
            mobileListAdapter1 = new MobileListAdapter1(mContext, mHouseInfo.permissions.if_view_mobile, mHouseInfo.permissions.if_mobile, list);
            mobileListView1.setAdapter(mobileListAdapter1);
        } else {
            tv_tishi.setText(mHouseInfo.community_scope_message);
            tv_tishi.setVisibility(View.VISIBLE);
            List<OpenMobile> oplist = new ArrayList<>();
            oplist.addAll(mHouseInfo.contacts);

            openMobileListAdapter = new OpenMobileListAdapter(mContext, oplist);
            mobileListView1.setAdapter(openMobileListAdapter);
            // This activity receives the adapter's events through
            // OpenMobileListAdapter.EventCallBack.
            openMobileListAdapter.setEventCallBack(this);
            xzlxr.setVisibility(View.GONE);
        }

        View.OnClickListener clicklistener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideMobilePop1();
            }
        };

        cancleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideMobilePop1();
            }
        });

        blankView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideMobilePop1();
            }
        });

        // Focusable and full-screen so the blank area can take the tap that closes it.
        mobilePopupWindow1 = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mobilePopupWindow1.setAnimationStyle(R.style.AnimationPop);
        mobilePopupWindow1.setBackgroundDrawable(new BitmapDrawable());
        mobilePopupWindow1.setFocusable(true);
        mobilePopupWindow1.setClippingEnabled(false);
        mobilePopupWindow1.showAtLocation(HouseDetailActivity2.this.getWindow().getDecorView(), Gravity.BOTTOM |
                Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private void hideMobilePop() {
        // Safe to call before the popup exists or after it has closed.
        if (null != mobilePopupWindow && mobilePopupWindow.isShowing()) {
            mobilePopupWindow.dismiss();
        }
    }

    /**
     * 封面图能加载时作为分享图
     */

    private void checkShareUrl() {
        // Needs mHouseInfo to be set. Empty or default cover images are never downloaded.
        if (!TextUtils.isEmpty(mHouseInfo.communityPicCover) &&!CommonUtils.isDefaultImage(mHouseInfo.communityPicCover)) {
            // The Referer header is sent with the image request. shareUrl is set only once the
            // cover has downloaded and decoded as a bitmap. On error it keeps its previous value.
            OkHttpUtils.get().url(mHouseInfo.communityPicCover).addHeader("Referer", CommonParameter.SP_KEY_FANGDAOLIAN).build()
                    .execute(new BitmapCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {

                }

                @Override
                public void onResponse(Bitmap response, int id) {
                    shareUrl = mHouseInfo.communityPicCover;
                }
            });
        }
    }

    private void showShare1() {
        String baseUrl = PreferenceUtils.readStrConfig("base_url", mContext, "https://erp.example/AppErp/erp/");
        boolean isJinse=false;    //是否使用另一套分享文案
        // A base URL containing "jinse" switches to the second share text, which has no rating and
        // a fixed fee line.
        if (!TextUtils.isEmpty(baseUrl)&&baseUrl.contains("jinse")){
            isJinse=true;
        }
        int agentId = PreferenceUtils.readIntConfig("userid", mContext, 0);
        String shareLink = PreferenceUtils.readStrConfig("share_link", mContext) + mHouseInfo.getId() + "/a/" + agentId;
        // The price is read from the rendered text view, so it must be filled before sharing.
        // Example: "小区A\n3室2厅 89㎡ 300万\n综合评级: 4".
        String content = mHouseInfo.communityName + "\n" + mHouseInfo.getRoomType() + " " + mHouseInfo.getArchSquare() + "㎡ " + binding.txtPrice.getText().toString().trim();
        if (!isJinse){
            content = content + "\n" + "综合评级: " + mHouseInfo.getRateStar();
        }else {
            //内容替换
           content=mHouseInfo.communityName + "\n" + mHouseInfo.getRoomType() + " " +  mHouseInfo.getArchSquare() + "㎡ "+"\n"+"示例地产中介费1%";
        }
        // Stored for the share action. The default base URL applies only when no value was saved.
        contentPluss = content;
    }
    
        // 电话号码联系人异常申诉
    private void Tishi(int type){
        // Maps the caller's type to the server's gainType. 1 sends "1" and 2 sends "2"; 0 and any
        // other value send an empty string.
        String gainType = "";
        if(type == 0)
            gainType = "";
        else if(type == 1)
            gainType = "1";
        else if(type == 2)
            gainType = "2";
        showProgressDialog();
        mHouseRequest.ts("" + mHouseId,
                gainType,
                DhzjTsEntity.class,
                new OkHttpCallback<DhzjTsEntity>() {

                    @Override
                    public void onResponse(HttpResponse<DhzjTsEntity> response) throws IOException {
                        hideProgressDialog();
                        // Only an HTTP 200 stores the result and opens the notice popup. Any other
                        // status just hides the progress dialog with no message.
                        if(response.response.code() == 200){
                            dhzjTsEntity = response.result;
                            Ts();
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException exception) {
                        hideProgressDialog();
                    }
                });
    }
    // 电话号码联系人异常关闭弹框
    private void dissmissTsWindow(){
        // The reference is cleared only when the popup was showing. A popup that exists but is not
        // showing keeps its reference until the next call replaces it.
        if(popWindowTs != null && popWindowTs.isShowing()){
            popWindowTs.dismiss();
            popWindowTs = null;
        }
    }
    // 电话号码联系人异常提示弹框
    private void Ts(){
        // Closes any earlier notice popup first, so repeated responses do not stack popups.
        dissmissTsWindow();
        View view = View.inflate(this,
                R.layout.dhzj_tishi_poplayout, null);
        ImageView cancle = (ImageView) view.findViewById(R.id.cancle);
        TextView fxdj = (TextView) view.findViewById(R.id.fxdj),// 风险等级
                dhzt = (TextView) view.findViewById(R.id.dhzt),// 电话状态
                jbzq = (TextView) view.findViewById(R.id.jbzq),// 监控周期
                jbsm = (TextView) view.findViewById(R.id.jbsm),
                wyss = (TextView) view.findViewById(R.id.wyss),// 我要申诉
                wzdl = (TextView) view.findViewById(R.id.wzdl);
        cancle.setVisibility(View.GONE);
        View viewAll = view.findViewById(R.id.view_blank1);
        view.measure(0, 0);
        // Without a safetyCaller the popup still opens, with the layout's default texts.
        if(dhzjTsEntity != null && dhzjTsEntity.data != null && dhzjTsEntity.data.safetyCaller != null){

            // Only "high" and "middle" get their own labels. Any other level, including null, is
            // shown as low.
            if("high".equals(dhzjTsEntity.data.safetyCaller.level))
                fxdj.setText("高");
            else if("middle".equals(dhzjTsEntity.data.safetyCaller.level))
                fxdj.setText("中");
            else
                fxdj.setText("低");
            dhzt.setText(dhzjTsEntity.data.safetyCaller.status);
            jbzq.setText(dhzjTsEntity.data.safetyCaller.range);
            jbsm.setText(dhzjTsEntity.data.safetyCaller.forbid_reason);
        }
        // 申诉
        wyss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing at all unless safetyCaller and its action are present.
                if(dhzjTsEntity != null &&
                        dhzjTsEntity.data != null &&
                        dhzjTsEntity.data.safetyCaller != null &&
                        dhzjTsEntity.data.safetyCaller.action != null){
                    // Apply status "0" with permission opens the appeal form. Otherwise a missing
                    // permission is reported before "already appealed".
                    if("0".equals(dhzjTsEntity.data.safetyCaller.apply_status)){
                        if(dhzjTsEntity.data.safetyCaller.action.do_apply) {
                            dissmissTsWindow();
                            Ss();
                        }else{
                            AlertToast("您没有申诉权限");
                        }
                    }else{
                        if(!dhzjTsEntity.data.safetyCaller.action.do_apply)
                            AlertToast("您没有申诉权限");
                        else if(!"0".equals(dhzjTsEntity.data.safetyCaller.apply_status)){
                            AlertToast("您已经申诉过了");
                        }
                    }
                }
            }
        });
        // 关闭弹框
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
        // This empty listener consumes taps on the blank area, so they neither close the popup nor
        // reach the views behind it.
        viewAll.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        });

        popWindowTs = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popWindowTs.setAnimationStyle(R.style.AnimationPop);
        // The popup is given a non-null background together with focusable=true, so it can react
        // to outside touches and the back key on older platform versions.
        popWindowTs.setBackgroundDrawable(new BitmapDrawable());
        popWindowTs.setFocusable(true);
        popWindowTs.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
    // 申诉关闭弹框
    private void dissmissWyssWindow(){
        if(popWindowSs != null && popWindowSs.isShowing()){
            popWindowSs.dismiss();
            popWindowSs = null;
        }
    }
    // 申诉弹框
    private void Ss(){
        // Closes any earlier appeal popup first, so only one form is open at a time.
        dissmissWyssWindow();
        View view = View.inflate(this,
                R.layout.dhzj_wyss_poplayout, null);
        ImageView cancle = (ImageView) view.findViewById(R.id.cancle);
        TextView fybh = (TextView) view.findViewById(R.id.fybh),// 房源编号
                lxr = (TextView) view.findViewById(R.id.lxr),// 联系人
                lxdh = (TextView) view.findViewById(R.id.lxdh),// 联系电话
                sslx = (TextView) view.findViewById(R.id.sslx);// 申诉类型
        EditText sssm = (EditText) view.findViewById(R.id.sssm);// 申诉说明
        TextView qx = (TextView) view.findViewById(R.id.qx),// 取消
                tj = (TextView) view.findViewById(R.id.tj);// 提交
        View viewAll = view.findViewById(R.id.view_blank1);
        cancle.setVisibility(View.GONE);
        view.measure(0,0);

        // Assumes mHouseInfo is already loaded; a null here throws.
        fybh.setText(mHouseInfo.getUuid());
        // mindex picks the contact list. With 1, indexM picks the adapter's own selected item (1)
        // or the item at mPosition (2). With 2, the open-mobile list at mPosition is used. Other
        // combinations leave contact and phone blank. mPosition must point at a real row, not the
        // initial -1.
        if(mindex == 1){
            if(indexM == 1) {
                lxr.setText(((Mobile) mobileListAdapter1.getPositionItem()).username);
                lxdh.setText(setXingMobile(((Mobile) mobileListAdapter1.getPositionItem()).mobile));
            }else if(indexM == 2){
                lxr.setText(mobileListAdapter1.getItem(mPosition).username);
                lxdh.setText(setXingMobile(mobileListAdapter1.getItem(mPosition).mobile));
            }
        }else if(mindex == 2){
            lxr.setText(openMobileListAdapter.getItem(mPosition).username);
            lxdh.setText(setXingMobile(openMobileListAdapter.getItem(mPosition).mobile));
        }
        sslx.setText("解除禁拨");
        // 取消
        qx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dissmissWyssWindow();
            }
        });
        // 提交
        tj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only empty text is rejected; a note made only of spaces is sent.
                if(TextUtils.isEmpty(sssm.getText().toString())){
                    AlertToast("请填写申诉说明");
                    return;
                }
                // The form is closed before the request, so a failed submit cannot be retried from
                // the same form.
                dissmissWyssWindow();
                wyss(sssm.getText().toString());
            }
        });
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissWyssWindow();
            }
        });
        viewAll.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        });

        popWindowSs = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popWindowSs.setAnimationStyle(R.style.AnimationPop);
        popWindowSs.setBackgroundDrawable(new BitmapDrawable());
        popWindowSs.setFocusable(true);
        popWindowSs.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
    // 提交申诉接口
    private void wyss(String content){
        safetyRequest = new SafetyRequest(mContext);

        showProgressDialog();
        // Assumes dhzjTsEntity.data.safetyCaller is non-null. Ss is only reached after that check
        // passes in the notice popup.
        safetyRequest.wyss(content, dhzjTsEntity.data.safetyCaller.id, CommonEntity.class, new OkHttpCallback<CommonEntity>() {
            @Override
            public void onResponse(HttpResponse<CommonEntity> response) throws IOException {
                hideProgressDialog();
                if(response.response.code() == 200){
                    // Shows the server's message only when data is present. Otherwise success
                    // gives no feedback.
                    if(response.result.data != null)
                        AlertToast(response.result.data.message);
                }
            }

            @Override
            public void onFailure(Call call, IOException exception) {
                hideProgressDialog();
            }
        });
    }

    private void showCallDialog(final int position) {
        final Dialog dialog = new Dialog(this, R.style.mask_dialog);
        View view = View.inflate(this, R.layout.choose_call, null);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        TextView tv_one = view.findViewById(R.id.tv_first);
        TextView tv_two = view.findViewById(R.id.tv_second);
        TextView tv_title = view.findViewById(R.id.tv_title);

        // Reads callers.title before the null checks below, so callers must be non-null here.
        tv_title.setText("房源默认拨打“" + mHouseInfo.callers.title + "”电话");
        // Exactly two callers shows both buttons. Exactly one shows only the first. Any other
        // count leaves both buttons as the layout defines them.
        if (mHouseInfo.callers != null && mHouseInfo.callers.callers != null && mHouseInfo.callers.callers.size() == 2) {
            tv_one.setVisibility(View.VISIBLE);
            tv_two.setVisibility(View.VISIBLE);
            tv_one.setText(mHouseInfo.callers.callers.get(0).name);
            tv_two.setText(mHouseInfo.callers.callers.get(1).name);
        }


        if (mHouseInfo.callers != null && mHouseInfo.callers.callers != null && mHouseInfo.callers.callers.size() == 1) {
            tv_one.setVisibility(View.VISIBLE);
            tv_two.setVisibility(View.GONE);
            tv_one.setText(mHouseInfo.callers.callers.get(0).name);
        }

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });

        tv_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                // The first argument is always empty; only the chosen caller's type and the row
                // position are passed on.
                call("", mHouseInfo.callers.callers.get(0).type, position);
            }
        });

        tv_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                call("", mHouseInfo.callers.callers.get(1).type, position);
            }
        });
        // Taps outside and the back key do not close the dialog; only the buttons do.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        int widthPixels = getResources().getDisplayMetrics().widthPixels;
        // The dialog is 150 px narrower than the screen, e.g. 1080 - 150 = 930 px wide.
        dialog.setContentView(view, new LinearLayout.LayoutParams(widthPixels - 150, ViewGroup.LayoutParams.MATCH_PARENT));
        dialog.setFeatureDrawableAlpha(Window.FEATURE_OPTIONS_PANEL, 1);
        dialog.show();
    }

    @Override
    public void callbackOpen(int position, int id) {
        // Hides the number popup before handling the tap, whatever the id.
        hideMobilePop();
        switch (id) {
            case R.id.open_call:
                // A call is placed only when checkBlgj passes. Otherwise the user is told to
                // record the pending call follow-up first.
                if (checkBlgj()) {
                    calljjr(mHouseInfo.contacts.get(position).type, position);
                } else {
                    AlertToastCenter("您有电话跟进信息尚未录入，请点击房源详情页悬浮窗录入电话跟进信息");
                }
                break;
        }

    }

    private void calljjr(final String type, final int position) {
        showProgressDialog();
        mHouseRequest.call(mHouseInfo.getId(), type, CallResponse.class, new OkHttpCallback<CallResponse>() {

            @Override
            public void onResponse(HttpResponse<CallResponse> r) {
                hideProgressDialog();
                if (r.response.code() == 200) {
                    final CallResponse callResponse = r.result;
                    // Code 1001 in either code or status_code is shown with the server's own
                    // message and stops the call.
                    if (r.result.code == 1001 || r.result.status_code == 1001) {
                        AlertToast(r.result.message);
                        return;
                    }
                    // Code 1100 means no phone line is configured, and no call is placed.
                    if (r.result.code == 1100) {
                        AlertToastCenter("暂未配置电话线路");
                        return;
                    }

                    // This bundle goes to CallTraceActivity (request code 166) to log the call
                    // against this house.
                    bundle = new Bundle();
                    bundle.putString("toable_type", "sources");
                    bundle.putString("toable_id", "" + mHouseInfo.getId());
                    bundle.putString("orderId", callResponse.orderId);
                    bundle.putString("type", type);
                    bundle.putString("callId", callResponse.callSid);
                    bundle.putBoolean("typeb", mHouseInfo.permissions.if_source_client_return);
                    bundle.putString("index", "1");
                    // no_show_type is set only when the house has a community scope message.
                    if (!TextUtils.isEmpty(mHouseInfo.community_scope_message)) {
                        bundle.putString("no_show_type", "1");
                    }

                    if (callResponse != null) {
                        // In "two_way" mode the server calls back, so the trace screen opens at
                        // once and no dialer is started.
                        if (!TextUtils.isEmpty(callResponse.mode) && callResponse.mode.equals("two_way")) {
                            AlertToastLong("正在回拨，请耐心等待...");
                            startActivityForResult(new Intent(mContext, CallTraceActivity.class).putExtra("bundle", bundle), 166);
                            // Cleared after use so a stale bundle is not sent again.
                            bundle = null;
                        } else {
                            MakingCallDialog make = new MakingCallDialog(callResponse.caller_show,
                                    callResponse.can_change_mobile, new Function0<Unit>() {
                                @Override
                                public Unit invoke() {
                                    // Cancelling the dialog cancels the server call by its
                                    // callSid.
                                    cancelCall(callResponse.callSid);
                                    return Unit.INSTANCE;
                                }
                            }, new Function0<Unit>() {
                                @Override
                                public Unit invoke() {
                                    // Reads the bundle field when tapped, not when it was built.
                                    // ACTION_DIAL only fills in caller_show in the dialer; the
                                    // user still has to press call.
                                    startActivityForResult(new Intent(mContext, CallTraceActivity.class).putExtra("bundle", bundle), 166);
                                    bundle = null;
                                    Intent intent = new Intent(Intent.ACTION_DIAL);
                                    intent.setData(Uri.parse("tel:" + callResponse.caller_show));
                                    startActivity(intent);
                                    return Unit.INSTANCE;
                                }
                            });
                            make.showSafely(getSupportFragmentManager(), MakingCallDialog.class.getName());
                        }
                    }
                } else {
                    AlertToast(getString(R.string.network_error));
                }
            }

            @Override
            public void onFailure(Call call, IOException exception) {
                hideProgressDialog();
                // Only that exact network message is shown as-is; any other failure shows the
                // generic network error.
                AlertToast("网络不可用,请检查网络".equals(exception.getMessage()) ? exception.getMessage() : getString(R.string.network_error));
            }
        });
    }

    /**
     * 拨打电话
     *
     * @param position 当前item的position
     */
    private void call(String mobileId, String type, final int position) {
        showProgressDialog();
        // The progress dialog is hidden on every response and failure before anything else runs.
        mHouseRequest.newCall(mHouseInfo.getId(), type, mobileId, CallResponse.class, new OkHttpCallback<CallResponse>() {
            @Override
            public void onResponse(final HttpResponse<CallResponse> response) {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    final CallResponse result = response.result;
                    // A 1001 in either code or status_code shows the server message and stops.
                    // 1100 goes to the no-line branch, and any other code starts call tracing.
                    if (result.code == 1001 || result.status_code == 1001) {
                        AlertToast(response.result.message);
                    } else {
                        if (result.code == 1100) {
                            // For "tianjin" only a toast is shown. Other locations offer a
                            // fallback that reveals the number through lookMobile1 for the same
                            // position.
                            if ("tianjin".equals(location)){
                                AlertToastCenter("暂未配置电话线路");
                            }else {
                                //弹框说明
                                builder = new CustomDialog.Builder(mContext);
                                builder.setMessage("请点击查看电话进行拨打");
                                builder.setTitle("暂未配置电话线路");
                                builder.setPositiveButton("查看电话", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        lookMobile1(position);
                                    }
                                });
                                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                builder.create().show();
                            }
                        } else {
                            // The bundle is kept in a field because the outbound-call callback at
                            // 134 reads it only after the user confirms. It is set to null once
                            // handed to CallTraceActivity, so a second call() before confirming
                            // replaces it.
                            bundle = new Bundle();
                            bundle.putString("toable_type", "sources");//sources跟进房源
                            bundle.putString("toable_id", mHouseInfo.getId()+"");
                            bundle.putString("orderId",result.orderId);//拨打电话的订单id
                            bundle.putString("type",type);
                            bundle.putString("callId",result.callSid);
                            bundle.putBoolean("typeb", mHouseInfo.permissions.if_source_client_return);
                            bundle.putString("index", "1");//1来自房源
                            // no_show_type is put only when community_scope_message is non-empty;
                            // otherwise the key is absent from the bundle.
                            if (!TextUtils.isEmpty(mHouseInfo.community_scope_message)) {
                                bundle.putString("no_show_type", "1");
                            }

                            if (null != result) {
                                // Only the exact mode "two_way" takes the callback path. An empty
                                // or any other mode falls through to the outbound dialog.
                                if (!TextUtils.isEmpty(result.mode) && result.mode.equals("two_way")) {//双向回拨模式
                                    AlertToastLong("正在回拨，请耐心等待...");
                                    startActivityForResult(new Intent(mContext, CallTraceActivity.class)
                                            .putExtra("bundle", bundle), 166);
                                    bundle = null;
                                } else {//外呼模式
                                    // The first callback cancels the call by its callSid. The
                                    // second opens the trace screen and then the dialer with
                                    // caller_show.
                                    MakingCallDialog makingCallDialog = new MakingCallDialog(result.caller_show, result.can_change_mobile, () -> {
                                        cancelCall(result.callSid);
                                        return Unit.INSTANCE;
                                    }, () -> {
                                        // Order matters here: the trace screen opens before the
                                        // dialer, and the bundle is cleared only after it has been
                                        // put into the Intent.
                                        startActivityForResult(new Intent(mContext, CallTraceActivity.class)
                                                .putExtra("bundle", bundle), 166);
                                        bundle = null;
                                        Intent intent = new Intent(Intent.ACTION_DIAL);
                                        Uri uri = Uri.parse("tel:" + result.caller_show);
                                        intent.setData(uri);
                                        startActivity(intent);
                                        return Unit.INSTANCE;
                                    });
                                    makingCallDialog.showSafely(getSupportFragmentManager(), MakingCallDialog.class.getName());
                                }
                            }
                        }
                    }
                } else {
                    AlertToast(getString(R.string.network_error));
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // Only the exact network-unavailable message is shown as is; any other or empty
                // message shows the generic network error.
                hideProgressDialog();
                if (!TextUtils.isEmpty(e.getMessage())
                        && "网络不可用,请检查网络".equals(e.getMessage())) {
                    AlertToast(e.getMessage());
                } else {
                    AlertToast(getString(R.string.network_error));
                }
            }
        });
    }
    /**
     * 取消呼叫
     *
     * @param callSid
     */
    private void cancelCall(String callSid) {
        showProgressDialog();
        callRequest.callCancel(callSid, CallTraceResult.class, new OkHttpCallback<CallTraceResult>() {
            @Override
            public void onResponse(HttpResponse<CallTraceResult> response) {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    // The house info is refreshed only on HTTP 200. A failed cancel just hides the
                    // progress dialog without telling the user.
                    getHouseInfo2();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
            }
        });
    }

    /**
     * 电话拨打提示
     */
    public void showMobileDialog(final LookMobileResponse response, final Mobile mobile) {
        final CallMobileDialog.Builder builder = new CallMobileDialog.Builder(mContext);
        builder.setTimes(response.view_times + "");
        builder.setName(response.username);
        builder.setMobile(response.mobile);
        builder.setCancelable(false);
        builder.setPositiveButton("呼叫", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // When if_trace is 0, the phone follow-up screen opens whichever button is
                // pressed; on the call button it is launched before the dialer.
                if (response.if_trace == 0) {
                    goToTrack(mobile.id);
                }
                // ACTION_DIAL only fills in the dialer and lets the user place the call, so no
                // call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri uri;
                // The master number is used only when is_master is exactly the string "true";
                // null, empty or any other value dials mobile.
                if (!TextUtils.isEmpty(response.is_master) && response.is_master.equals("true")) {
                    uri = Uri.parse("tel:" + response.master_mobile);
                } else {
                    uri = Uri.parse("tel:" + response.mobile);
                }
                intent.setData(uri);
                startActivity(intent);
                // calltrace is updated only when the user chooses to call, not on cancel.
                calltrace = response.if_trace;
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (response.if_trace == 0) {
                    goToTrack(mobile.id);
                }
            }
        });
        builder.create().show();
    }

    /**
     * 电话拨打提示
     */
    public void showMobileDialogs(final LookMobileResponse response, final Mobile mobile) {
        // This does the same as showMobileDialog through ViewPhoneNumberDialog. The first callback
        // is the cancel path, which only opens the follow-up; the second opens the follow-up and
        // then the dialer.
        new ViewPhoneNumberDialog(response, () -> {
            {
                if (response.if_trace == 0) {
                    goToTrack(mobile.id);
                }
                return Unit.INSTANCE;
            }
        }, () -> {
            if (response.if_trace == 0) {
                goToTrack(mobile.id);
            }
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri uri;
            if (!TextUtils.isEmpty(response.is_master) && response.is_master.equals("true")) {
                uri = Uri.parse("tel:" + response.master_mobile);
            } else {
                uri = Uri.parse("tel:" + response.mobile);
            }
            intent.setData(uri);
            startActivity(intent);
            calltrace = response.if_trace;
            return Unit.INSTANCE;
        }).showSafely(getSupportFragmentManager(), ViewPhoneNumberDialog.class.getName());
    }

    /**
     * 消息回复弹框
     *
     */
    private void showPopWindow(final String receveId) {
        // The popup is built once and reused while this field holds it. Any dismissal clears
        // the field, so the next call inflates a new one bound to the new receveId.
        if (popWindow == null) {
            View contentView = getLayoutInflater().inflate(R.layout.layout_sendmessage, null);
            popWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

            TextView cancel = (TextView) contentView.findViewById(R.id.cancel);
            TextView send = (TextView) contentView.findViewById(R.id.send);
            View view_blank = contentView.findViewById(R.id.view_blank);
            EditText tv_hour = (EditText) contentView.findViewById(R.id.input);
            //延时弹出软键盘
            showInputMethodDelayed(tv_hour);

            OnClickListener listener = new OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Any view other than send, including the blank area, just closes the popup.
                    int id = v.getId();
                    if (id == R.id.send) {
                        // Whitespace-only input counts as empty. The text that is sent is trimmed.
                        if(TextUtils.isEmpty(tv_hour.getText().toString().trim())){
                            AlertToast("请输入内容");
                            return;
                        }
                        dissmissPopWindow();
                        sendMessage(receveId,tv_hour.getText().toString().trim());
                    } else{
                        dissmissPopWindow();
                    }
                }
            };
            cancel.setOnClickListener(listener);
            send.setOnClickListener(listener);
            view_blank.setOnClickListener(listener);

            popWindow.setAnimationStyle(R.style.AnimationPop);
            // A background drawable is set so the popup can be closed by an outside touch or the
            // back key as well as by its own buttons.
            popWindow.setBackgroundDrawable(new BitmapDrawable());
            popWindow.setFocusable(true);
            popWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            popWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_FROM_FOCUSABLE);
            popWindow.setOnDismissListener(() -> popWindow = null);
        }
        popWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * 关闭弹框
     */
    private void dissmissPopWindow() {
        if (popWindow != null && popWindow.isShowing()) {
            popWindow.dismiss();
            popWindow = null;
        }
    }
    /**
     * 发送回复消息
     */
    private void sendMessage(String receive_id, String s) {
        showProgressDialog();
        // Integer.parseInt throws NumberFormatException unless receive_id is a decimal integer
        // string, so a non-numeric id fails before any request is sent.
        new MsgRequest(mContext).repleyContactMsg(Integer.parseInt(receive_id), s,sendId,BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    AlertToast(response.result.message);
                    int code=response.result.code;
                }else {
                    AlertToast(getString(R.string.network_error));
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                if (!TextUtils.isEmpty(e.getMessage())
                        && "网络不可用,请检查网络".equals(e.getMessage())) {
                    AlertToast(e.getMessage());
                } else {
                    AlertToast(getString(R.string.network_error));
                }
            }
        });
    }
    //跳转记录电话跟进
    private void goToTrack(String sourceownerid) {
        Bundle bundle = new Bundle();
        // "CKDH" marks a phone-view follow-up. sourceownerid is the id of the number that was
        // viewed.
        bundle.putString("type", "CKDH");//CKDH查看电话
        bundle.putString("name", "查看电话跟进");
        bundle.putString("category", mHouseInfo.category);
        bundle.putString("houseId", mHouseInfo.getId()+"");
        bundle.putString("houseUuid", mHouseInfo.getUuid());
        bundle.putString("name1", mHouseInfo.communityName);//房源小区名
        bundle.putString("price",mHouseInfo.getPrice());//当前价格
        bundle.putString("lprice",mHouseInfo.low_price);//当前委托低价
        bundle.putString("leaseprice",mHouseInfo.lease_price);
        bundle.putString("lleaseprice",mHouseInfo.low_lease_price);
        bundle.putString("source_owner_id", sourceownerid);
        bundle.putString("from", "house");
        bundle.putString("index", "1");//1来自房源
        startActivity(new Intent(HouseDetailActivity2.this.mContext, CommonTrackActivity.class).putExtra("bundle", bundle));
        LogUtil.d("trackdebug", "start录跟进Activity");
    }
    private void getOptionsData() {
        OkHttpCallback callback = new OkHttpCallback<CommonOptions>() {
            @Override
            public void onResponse(HttpResponse<CommonOptions> response) {
                if (null != response && null != response.result) {
                    final CommonOptions commonOptions = response.result;
                    mCommonOptions = commonOptions;
                    // The options are cached under "common_option" as well as kept in
                    // mCommonOptions.
                    PreferenceUtils.writeObjectConfig("common_option", commonOptions, mContext);
                    final CommonOptions.Options options = commonOptions.options;
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // Only the network-unavailable message is toasted here; other failures are silent
                // and leave mCommonOptions unchanged.
                if (!TextUtils.isEmpty(e.getMessage())
                        && "网络不可用,请检查网络".equals(e.getMessage())) {
                    AlertToast(e.getMessage());
                }
            }
        };
        // A missing token is sent as an empty string.
        String token = PreferenceUtils.readStrConfig("token", mContext, "");
        new CommonRequest(mContext).getCommonOptions(token, CommonOptions.class, callback);

    }

    /**
     * 显示提示对话框
     */
    private void showDialog(String msg) {
        // The dialog is built once; later calls show the same dialog with the message passed
        // first. Its confirm button opens the system Wi-Fi settings.
        if (remindDialog == null) {
            CustomDialog.Builder remindDialogBuilder = new CustomDialog.Builder(mContext).
                    setTitle("提醒").setMessage(msg).setCancelable(false).setMessageGravity(Gravity.START).
                    setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                            dialog.dismiss();
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
            remindDialog = remindDialogBuilder.create();
        }
        remindDialog.show();
    }

    /**
     * 提交setStore请求，成功后刷新房源信息
     *
     * @param houseId
     */
    private void swyx(String houseId) {
        CrmRequest crmRequest = new CrmRequest(mContext);
        String categoryStr = getCategory();
        showProgressDialog();
        crmRequest.setStore(houseId, categoryStr, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    AlertToast(response.result.message);
                    // The message is shown for any HTTP 200, but the house is reloaded only when
                    // the body code is 1000.
                    if (response.result.code == 1000) {
                        getHouseInfo();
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
     * mCategory wins when non-empty. Otherwise the house category is used, with "租售" mapped to
     * "出售" and an empty category giving "出售". For example, mCategory "" with category "出租" gives
     * "出租".
     */
    public String getCategory() {
        String categoryStr = "";
        if (TextUtils.isEmpty(mCategory)) {
            if (!TextUtils.isEmpty(mHouseInfo.category)) {
                if ("租售".equals(mHouseInfo.category)) {
                    categoryStr = "出售";
                } else {
                    categoryStr = mHouseInfo.category;
                }
            } else {
                categoryStr = "出售";
            }
        } else {
            categoryStr = mCategory;
        }
        return categoryStr;
    }

    /**
     * 房源和mBlgjResult都不要求电话跟进时返回true
     *
     * @return
     */
    private boolean checkBlgj() {
        // The result is true only when neither the house nor mBlgjResult asks for a phone
        // follow-up. A null mBlgjResult counts as not asking, so house false with null result
        // gives true.
        if (!mHouseInfo.show_dh_trace) {
            return mBlgjResult == null || !mBlgjResult.show_dh_trace;
        }
        return false;
    }

    /**
     * 查看微信
     *
     * @param id
     */
    private void lookWeixin(String id) {
        LoadingDialog.showLoadingDialog(mContext);
        mHouseRequest.lookWeixin(id, LookMobileResponse.class, new OkHttpCallback<LookMobileResponse>() {
            @Override
            public void onResponse(final HttpResponse<LookMobileResponse> response) {
                LoadingDialog.dismissLoadingDialog();
                //加载数据成功
                if (response.response.code() == 200) {
                    // Code 1000 shows the WeChat dialog; any other code shows the server message
                    // in an alert.
                    if (response.result.code == 1000) {
                        showWeixinDialog(response.result);
                    } else {
                        showAlernDialog(response.result.message);
                    }
                } else {
                    AlertToast(getString(R.string.network_error));
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                LoadingDialog.dismissLoadingDialog();
                if (!TextUtils.isEmpty(e.getMessage())
                        && "网络不可用,请检查网络".equals(e.getMessage())) {
                    AlertToast(e.getMessage());
                } else {
                    AlertToast(getString(R.string.network_error));
                }
            }
        });
    }
    /**
     * 微信查看提示
     */
    public void showWeixinDialog(final LookMobileResponse response) {
        final SeeWeixinDialog.Builder builder = new SeeWeixinDialog.Builder(mContext);
        builder.setTimes(response.view_times + "");
        builder.setName(response.name);
        builder.setMobile(response.wechat);
        builder.setCancelable(false);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // A WeChat follow-up is opened only from the confirm button, and only when
                // is_need_trace is true.
                if (response.is_need_trace) {
                    goToWeixin();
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
     * 添加微信跟进
     */
    private void goToWeixin() {
        Bundle bundle = new Bundle();
        // "CKWX" marks a WeChat-view follow-up. Unlike goToTrack, no prices or category are
        // passed.
        bundle.putString("type", "CKWX");
        bundle.putString("name", "查看微信跟进");
        bundle.putString("name1", mHouseInfo.communityName);
        bundle.putString("houseId", mHouseInfo.getId()+"");
        bundle.putString("houseUuid", mHouseInfo.getUuid());
        bundle.putString("from", "house");
        startActivity(new Intent(HouseDetailActivity2.this.mContext, CommonTrackActivity.class).putExtra("bundle", bundle));
        LogUtil.d("trackdebug", "start录跟进Activity");
    }

    /**
     * 隐藏更多操作弹窗
     */
    private void hideMoreOper1() {
        // This is safe to call before the popup exists or after it is closed.
        if (null != testPopupWindow && testPopupWindow.isShowing()) {
            testPopupWindow.dismiss();
        }
    }
    /**
     * 显示更多操作界面
     */
    private void showMore1(View view, final Mobile mobile) {

        testPopupWindow = new MorePopupWindow(mContext, R.layout.layout_operate);

        TextView bianji, jyqy, shanchu;
        View testPopView = testPopupWindow.getContentView();
        bianji = (TextView) testPopView.findViewById(R.id.bianji);
        jyqy = (TextView) testPopView.findViewById(R.id.jyqy);
        shanchu = (TextView) testPopView.findViewById(R.id.shanchu);



        // Edit and enable/disable share one permission flag.
        if (mobile.if_edit) {
            bianji.setVisibility(View.VISIBLE);
            jyqy.setVisibility(View.VISIBLE);

        } else {
            bianji.setVisibility(View.GONE);
            jyqy.setVisibility(View.GONE);
        }

        // The main number can never be deleted from here, even when if_delete is set.
        if (mobile.if_delete && !mobile.main_num) {
            shanchu.setVisibility(View.VISIBLE);

        } else {
            shanchu.setVisibility(View.GONE);
        }

        // The label names the action, so a contact that can currently take calls is offered "禁用"
        // (disable).
        if (mobile.if_green_call) {
            jyqy.setText("禁用");
        } else {
            jyqy.setText("启用");

        }


        //编辑
        bianji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideMoreOper1();
                Intent intent = new Intent(mContext, EditHouseContactActivity.class);
                intent.putExtra("mobile", (Parcelable) mobile);
                // Request code 33 marks this edit when the result comes back.
                startActivityForResult(intent, 33);
            }
        });

        //禁用启用
        jyqy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both branches send the same request. The server is expected to flip the state
                // for this id, so the current state only decides the label.
                if (mobile.if_green_call) {
                    for (Mobile mobile1 : mobileListAdapter1.getDataSource()) {
                        if (mobile1.if_green_call) {
                        }
                    }
                    setCallable(mobile.id);
                    // 禁用
                } else {
                    // 启用
                    setCallable(mobile.id);
                }

                hideMoreOper1();


            }
        });

        //删除
        shanchu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showDialog("确定删除该联系人吗？", null, "确定", "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The popup is closed only on confirm; cancelling leaves it open.
                        dialog.dismiss();
                        deleteContact(mobile);
                        hideMoreOper1();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

            }
        });

        // Passing 0 for both specs means UNSPECIFIED, so the view reports its natural content
        // size. The popup is not shown yet, so its width would otherwise be 0.
        testPopView.measure(0,0);
        int w = testPopView.getMeasuredWidth();
        int h = testPopView.getMeasuredHeight();

        // The offset right-aligns the popup with the anchor. For a popup 300 px wide under a 60 px
        // anchor, xoff is -240, and the extra -40 below moves it 40 px further left.
        int xoff  = -(testPopView.getMeasuredWidth()-view.getWidth());
        // On API 25 and below the popup is placed at absolute screen coordinates, taken from the
        // anchor's on-screen location, 20 px below its bottom. Newer versions drop it down
        // relative to the anchor, 10 px below.
        if(Build.VERSION.SDK_INT<=Build.VERSION_CODES.N_MR1){

            int[] location = new int[2];
            view.getLocationOnScreen(location);
            testPopupWindow.showAtLocation(this.getWindow().getDecorView(), Gravity.NO_GRAVITY,
                    location[0] + xoff-40, location[1] + view.getHeight()+20);
        }else{
            testPopupWindow.showAsDropDown(view, xoff-40, 10);
        }

    }
    private void deleteContact(Mobile mobile) {
        if (mobile == null) {
            return;
        }
        showProgressDialog();
        mHouseRequest.deleteMobile(mobile.id, HouseContactResult.class, new OkHttpCallback<HouseContactResult>() {


            @Override
            public void onResponse(HttpResponse<HouseContactResult> response) {
                hideProgressDialog();
                // Success needs both HTTP 200 and business code 1000. The server message is
                // toasted on either business outcome.
                if(response.response.code() == 200){
                    if (response.result.code == 1000) {
                        // getMobiles.data and the adapter are replaced together so both hold the
                        // server's current list.
                        getMobiles.data = response.result.mobiles;
                        mobileListAdapter1.setDataSource(response.result.mobiles);
                        // Result code 2 tells the calling screen that the contact list changed.
                        setResult(2);
                    }
                    AlertToast(response.result.message);

                }else
                    AlertToast(getString(R.string.network_error));
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                AlertToast(getString(R.string.network_error));
            }
        });
    }
    /**
     * 禁用启用
     * @param mobileId
     */
    private void setCallable(String mobileId) {
        showProgressDialog();
        mHouseRequest.setCallableNew(mobileId, HouseContactResult.class, new OkHttpCallback<HouseContactResult>() {

            @Override
            public void onResponse(HttpResponse<HouseContactResult> response) {
                hideProgressDialog();
                if(response.response.code() == 200){
                    if (response.result.code == 1000) {
                        getMobiles.data = response.result.mobiles;
                        mobileListAdapter1.setDataSource(response.result.mobiles);
                        setResult(2);
                    } else {
                        // Redraws rows from the unchanged list so any toggle shown in the UI falls
                        // back to the stored state.
                        mobileListAdapter1.notifyDataSetChanged();

                    }
                    AlertToast(response.result.message);
                }else {
                    AlertToast(getString(R.string.network_error));
                    mobileListAdapter1.notifyDataSetChanged();

                }

            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                AlertToast(getString(R.string.network_error));
                mobileListAdapter1.notifyDataSetChanged();

            }

        });
    }

    /**
     * The request needs the house id plus the type and id of the contact at this position.
     */
    private void lookMobile1(final int position) {
        LoadingDialog.showLoadingDialog(mContext);
        mHouseRequest.lookMobile(mHouseInfo.getId(), mobileListAdapter1.getItem(position).type, mobileListAdapter1.getItem(position).id, LookMobileResponse.class, new OkHttpCallback<LookMobileResponse>() {


            @Override
            public void onResponse(HttpResponse<LookMobileResponse> response) {
                LoadingDialog.dismissLoadingDialog();
                if(response.response.code() == 200){
                    if (response.result.code == 1000) {
                        showMobileDialogs(response.result, mobileListAdapter1.getItem(position));
                    } else {
                        showAlernDialog(response.result.message);
                    }

                }else
                    AlertToast(getString(R.string.network_error));
            }

            @Override
            public void onFailure(Call call, IOException e) {
                LoadingDialog.dismissLoadingDialog();
                // The exception text is shown only when it is exactly the offline message; any
                // other failure shows the generic network error.
                AlertToast("网络不可用,请检查网络".equals(e.getMessage())?e.getMessage():getString(R.string.network_error));
            }
        });
    }


    /**
     * 联系人列表显示
     */
    class MobileListAdapter1 extends BaseListAdapter<Mobile> {

        protected Context mContext;
        protected int mPosition1 = -1;
        private boolean if_view_mobile;
        private boolean if_mobile;
        private List<Mobile> mobileList;
        public MobileListAdapter1(Context context, boolean if_view_mobile, boolean if_mobile, List<Mobile> dataSource) {
            super(context, dataSource);
            this.mContext = context;
            this.mobileList = dataSource;
            this.if_view_mobile = if_view_mobile;
            this.if_mobile = if_mobile;
        }

        /**
         * This replaces the list reference without copying it and without calling
         * super.setDataSource.
         */
        public void setData(boolean if_view_mobile, boolean if_mobile ,List<Mobile> mobiles) {
            this.mobileList = mobiles;
            this.if_view_mobile = if_view_mobile;
            this.if_mobile = if_mobile;
            notifyDataSetChanged();

        }

        @Override
        public int getCount() {
            return mobileList == null ? 0 : mobileList.size();
        }

        @Override
        public void setDataSource(List<Mobile> dataSource) {
            List<Mobile> mobiles = new ArrayList<>();
            if (dataSource != null && dataSource.size() > 0) {
                for (Mobile mobile : dataSource) {
                    mobiles.add(mobile);
                }
            }
            this.mobileList = mobiles;
            super.setDataSource(dataSource);
        }

        @Override
        public void updateUI(int position) {

        }

        @Override
        public View getView(final int position, View view, ViewGroup parent) {
            ViewHolder viewHolder;
            if (view == null) {
                viewHolder = new ViewHolder();
                view = LayoutInflater.from(mContext).inflate(R.layout.item_mobile1, null);
                x.view().inject(viewHolder, view);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }

            final Mobile mobile = mobileList.get(position);
            if (!TextUtils.isEmpty(mobile.username)) {
                // Names longer than 4 characters are masked to the first two plus "**"; for
                // example "abcdef" becomes "ab**". Shorter names are shown in full.
                if (mobile.username.length() > 4) {
                    viewHolder.name.setText(mobile.username.substring(0, 2) + "**");
                } else {
                    viewHolder.name.setText(mobile.username);
                }
            } else {
                viewHolder.name.setText("");
            }
            //是否是主要联系人
            if (!TextUtils.isEmpty(mobile.is_master) && mobile.is_master.equals("true")) {
                viewHolder.tvMasterData.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tvMasterData.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(mobile.display_mobile)) {
                viewHolder.tvDisplayMobile.setVisibility(View.VISIBLE);
                viewHolder.tvDisplayMobile.setText(mobile.display_mobile);
            } else {
                viewHolder.tvDisplayMobile.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(mobile.sex)) {
                viewHolder.sex.setText("/" + mobile.sex);

            } else {
                viewHolder.sex.setText("");
            }
            if (!TextUtils.isEmpty(mobile.relation)) {
                viewHolder.role.setText(mobile.relation);
            } else {
                viewHolder.role.setText("");
            }


            // The view and call buttons only make sense when a number exists.
            if (!TextUtils.isEmpty(mobile.mobile)) {
                viewHolder.see.setVisibility(View.VISIBLE);
                viewHolder.call.setVisibility(View.VISIBLE);
            } else {
                viewHolder.see.setVisibility(View.GONE);
                viewHolder.call.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(mobile.wechat)) {
                viewHolder.weixin.setVisibility(View.VISIBLE);
            } else {
                viewHolder.weixin.setVisibility(View.GONE);
            }

            if (mobile.main_num) {
                viewHolder.call.setImageResource(R.mipmap.mobile_call1);
                if(OkHttpUtil.isHasSafety){
                    if(mobile.isSafety){
                        viewHolder.call.setImageResource(R.mipmap.mobile_call1);
                    }else {
                        viewHolder.call.setImageResource(R.mipmap.jb);
                    }

                }
            } else {
                viewHolder.call.setImageResource(R.mipmap.jb1);

            }
/**
 * 是否显示眼睛，和微信图标
 */

            if (mobile.if_view_mobile) {
                viewHolder.see.setImageResource(R.mipmap.mobile_look3);
                viewHolder.weixin.setImageResource(R.mipmap.weixin2);
            } else {
                viewHolder.see.setImageResource(R.mipmap.mobile_look4);
                viewHolder.weixin.setImageResource(R.mipmap.weixin1);
            }


            //不能编辑，且不能删除或为主要电话时，不显示更多按钮
            if (!mobile.if_edit && (!mobile.if_delete || mobile.main_num)) {
                viewHolder.more.setVisibility(View.GONE);
            } else {
                viewHolder.more.setVisibility(View.VISIBLE);
            }

            viewHolder.call.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // With the risk check on, a contact that passes it follows the same path as
                    // when the check is off. A contact that fails goes to the prompt instead.
                    if(OkHttpUtil.isHasSafety){//判断是否开启风险

                        // The counters are reset to 1 before a new call attempt starts.
                        mindex = 1;
                        MobileListAdapter1.this.mPosition = position;

                        if(mobile.isSafety){//风险判断通过
                            if(mobile.main_num){
                                // When owner calls are not direct, a caller list is required:
                                // without one the click does nothing, and with one a choice dialog
                                // opens. Direct calls dial immediately.
                                if(!mHouseInfo.is_call_owner){
                                    if(null==mHouseInfo.callers){
                                        return;
                                    }
                                    // Calling is blocked until any pending phone follow-up has
                                    // been entered.
                                    if(checkBlgj()){
                                        showCallDialog(position);
                                    }else{
                                        AlertToastCenter("您有电话跟进信息尚未录入，请点击房源详情页悬浮窗录入电话跟进信息");
                                    }

                                }else{

                                    if(checkBlgj()){
                                        call(mobile.id,mobile.type, position);
                                    }else{
                                        AlertToastCenter("您有电话跟进信息尚未录入，请点击房源详情页悬浮窗录入电话跟进信息");
                                    }
                                }
                            }else{
                                AlertToast("电话禁止拨打");
                            }
                        }else{//风险识别不通过
                            // Finds the first house contact with the same type. It stays 0 if none
                            // matches.
                            int index= 0;
                            for (int i = 0; i < mHouseInfo.mobiles.size(); i++) {
                                if(mobile.type.equals(mHouseInfo.mobiles.get(i).type)){
                                    index = i;
                                    break;
                                }
                            }
                            indexM = 1;
                            Tishi(index);
                        }
                    }else {
                        if(mobile.main_num) {
                            if(!mHouseInfo.is_call_owner){
                                if(null==mHouseInfo.callers){
                                    return;
                                }
                                if(checkBlgj()){
                                    showCallDialog(position);
                                }else{
                                    AlertToastCenter("您有电话跟进信息尚未录入，请点击房源详情页悬浮窗录入电话跟进信息");
                                }

                            }else{


                                if(checkBlgj()){
                                    call(mobile.id,mobile.type, position);
                                }else{
                                    AlertToastCenter("您有电话跟进信息尚未录入，请点击房源详情页悬浮窗录入电话跟进信息");
                                }
                            }

                        }else{
                            AlertToast("电话禁止拨打");
                        }
                    }
                }
            });


            viewHolder.see.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Permission is checked per contact at click time.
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
                        String mobileId = mobile.id;
                        lookWeixin(mobileId);
                    } else {
                        AlertToast("暂无操作权限");
                    }

                }
            });

            viewHolder.more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The popup is anchored to this row's "more" button.
                    showMore1(viewHolder.more, mobile);
                }
            });

            return view;
        }


        class ViewHolder {
            @ViewInject(R.id.name)
            TextView name;

            @ViewInject(R.id.tv_master_data)
            TextView tvMasterData;
            @ViewInject(R.id.tv_display_mobile)
            TextView tvDisplayMobile;

            @ViewInject(R.id.sex)
            TextView sex;

            @ViewInject(R.id.role)
            TextView role;

            @ViewInject(R.id.see)
            ImageView see;

            @ViewInject(R.id.call)
            ImageView call;

            @ViewInject(R.id.weixin)
            ImageView weixin;

            @ViewInject(R.id.more)
            ImageView more;
        }
    }

    /**
     * Tracks a single selected row.
     */
    // Operation menu: the icon depends on the entry's name and alias, a click opens the matching action.
    /*******************************房源信息的Adapter*******************************/
    public class TypeAdapter extends BaseListAdapter<BaseObject> {

        private int mUpdatePos = -1;
        ViewHolder viewHolder;


        public TypeAdapter(Context context, List<BaseObject> dataSource) {
            super(context, dataSource);
        }

        @Override
        public void updateUI(int position) {
            // Stores the selection and redraws so the rows can reflect it.
            mUpdatePos = position;
            notifyDataSetChanged();
        }

        public BaseObject getSelect() {
            // -1 means nothing has been selected, so null is returned.
            if (mUpdatePos == -1)
                return null;
            else
                return mDatas.get(mUpdatePos);
        }

        class ViewHolder {

            @ViewInject(R.id.ll_content)
            LinearLayout ll_content;
            @ViewInject(R.id.img)
            ImageView img;

            @ViewInject(R.id.type)
            TextView type;

            @ViewInject(R.id.scheduleBadge)
            TextView scheduleBadge;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Inflating with a null parent drops the layout_* attributes of the item's root
                // view.
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_home_type3,
                        null);
                viewHolder = new ViewHolder();
                // Binds each @ViewInject field of the holder to the view with that id in
                // convertView. The holder is then stored as the tag, so a recycled view skips this
                // lookup.
                x.view().inject(viewHolder, convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // The alias only picks between two icons for the same name, "1" and "0"; the click
            // handler dispatches on name alone, so both variants open the same screen.
            final BaseObject baseObject = mDatas.get(position);
            viewHolder.type.setText(baseObject.name);


            if ("编辑房源".equals(baseObject.name)) {
                viewHolder.img.setImageResource(R.mipmap.bianji);
            } else if ("调价".equals(baseObject.name)) {
                viewHolder.img.setImageResource(R.mipmap.tiaojia);
            } else if ("维护状态".equals(baseObject.name)) {
                viewHolder.img.setImageResource(R.mipmap.whzt);
            } else if ("联系电话".equals(baseObject.name)) {
                viewHolder.img.setImageResource(R.mipmap.lxdh);
            } else if ("图片管理".equals(baseObject.name) && "1".equals(baseObject.alias)) {
                viewHolder.img.setImageResource(R.mipmap.op_tpgl);
            } else if ("图片管理".equals(baseObject.name) && "0".equals(baseObject.alias)) {
                viewHolder.img.setImageResource(R.mipmap.op_ntpgl);
            } else if ("VR全景".equals(baseObject.name) && "1".equals(baseObject.alias)) {
                viewHolder.img.setImageResource(R.mipmap.op_vr);
            } else if ("VR全景".equals(baseObject.name) && "0".equals(baseObject.alias)) {
                viewHolder.img.setImageResource(R.mipmap.op_nvr);
            } else if ("视频管理".equals(baseObject.name) && "1".equals(baseObject.alias)) {
                viewHolder.img.setImageResource(R.mipmap.op_spgl);
            } else if ("视频管理".equals(baseObject.name) && "0".equals(baseObject.alias)) {
                viewHolder.img.setImageResource(R.mipmap.op_nspgl);
            } else if ("房源状态".equals(baseObject.name)) {
                viewHolder.img.setImageResource(R.mipmap.fyzt);
            } else if ("设为店长优选".equals(baseObject.name)) {
                viewHolder.img.setImageResource(R.mipmap.youxuan);
            } else if ("取消店长优选".equals(baseObject.name)) {
                viewHolder.img.setImageResource(R.mipmap.youxuan);
            } else if ("网店上架".equals(baseObject.name)) {
                viewHolder.img.setImageResource(R.mipmap.wd1);
            } else if ("网店下架".equals(baseObject.name)) {
                viewHolder.img.setImageResource(R.mipmap.wd2);
            } else if ("情报房源".equals(baseObject.name)) {
                viewHolder.img.setImageResource(R.mipmap.outhouse1);
            } else if ("跟进".equals(baseObject.name)) {
                viewHolder.img.setImageResource(R.mipmap.op_genjin);
            } else if ("实勘".equals(baseObject.name) && "1".equals(baseObject.alias)) {
                viewHolder.img.setImageResource(R.mipmap.op_shikan);
            } else if ("实勘".equals(baseObject.name) && "0".equals(baseObject.alias)) {
                viewHolder.img.setImageResource(R.mipmap.op_nshikan);
            } else if ("钥匙".equals(baseObject.name) && "1".equals(baseObject.alias)) {
                viewHolder.img.setImageResource(R.mipmap.op_yaoshi);
            } else if ("钥匙".equals(baseObject.name) && "0".equals(baseObject.alias)) {
                viewHolder.img.setImageResource(R.mipmap.op_nyaoshi);
            } else if ("委托".equals(baseObject.name) && "1".equals(baseObject.alias)) {
                viewHolder.img.setImageResource(R.mipmap.op_weituo);
            } else if ("委托".equals(baseObject.name) && "0".equals(baseObject.alias)) {
                viewHolder.img.setImageResource(R.mipmap.op_nweituo);
            } else if ("封盘".equals(baseObject.name) || "已封盘".equals(baseObject.name)) {
                viewHolder.img.setImageResource(R.mipmap.fengpan1);
            } else if ("报错".equals(baseObject.name)) {
                viewHolder.img.setImageResource(R.mipmap.baocuo);
            } else if ("平台同步".equals(baseObject.name)) {
                viewHolder.img.setImageResource(R.mipmap.tbgl);
            } else if ("媒体库".equals(baseObject.name)) {
                viewHolder.img.setImageResource(R.mipmap.opmtk);
            } else if ("无效房源".equals(baseObject.name)) {
                viewHolder.img.setImageResource(R.mipmap.wuxiaofangyuan);
            } else if ("转录装修".equals(baseObject.name)) {
                viewHolder.img.setImageResource(R.mipmap.op_zhuangxiu);
            }
            viewHolder.ll_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ("编辑房源".equals(baseObject.name)) {
                        // The window is dismissed before the network check so it also closes when
                        // the check returns early. If mHouseInfo or its permissions are null,
                        // nothing opens.
                        dissmissOperWindow();
                        if (!OkHttpUtil.checkNet(mContext)) {
                            AlertToast("网络不可用,请检查网络");
                            return;
                        }
                        if (mHouseInfo != null && mHouseInfo.permissions != null) {
                            if (mHouseInfo.permissions.if_edit) {
                                // location "tianjin" picks a different edit screen. Both screens
                                // report back under request code 1.
                                if ("tianjin".equals(location)) {
                                    startActivityForResult(new Intent(mContext, ModifyHouseActivity1.class).putExtra("id",
                                            mHouseId).putExtra("uuid", mHouseInfo.getUuid()), 1);
                                } else {
                                    startActivityForResult(new Intent(mContext,HouseAddEditInfoActivity.class).putExtra("id",mHouseId).putExtra("uuid", mHouseInfo.getUuid()),1);
                                }
                            } else {
                                showDialog("提示", mHouseInfo.permissions.if_edit_message, "确定", null,
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        }, null);
                            }

                        }

                        dissmissOperWindow();
                    } else if ("调价".equals(baseObject.name)) {
                        // Both branches report under request code 91. Only the non-tianjin screen
                        // gets category, area and unit price.
                        if ("tianjin".equals(location)) {
                            Intent intent = new Intent(mContext, HouseTjActivity.class);
                            intent.putExtra("sp", mHouseInfo.getPrice());
                            intent.putExtra("slp", mHouseInfo.low_price);
                            intent.putExtra("rp", mHouseInfo.lease_price);
                            intent.putExtra("rlp", mHouseInfo.low_lease_price);
                            intent.putExtra("sr", mHouseInfo.sale_price_ratio);
                            intent.putExtra("rr", mHouseInfo.lease_price_ratio);
                            intent.putExtra("id", mHouseId);
                            startActivityForResult(intent, 91);
                        } else {
                            Intent intent = new Intent(mContext, HouseTjCpActivity.class);
                            intent.putExtra("category", getCategory());
                            intent.putExtra("id", mHouseId);
                            intent.putExtra("sp", mHouseInfo.getPrice());
                            intent.putExtra("slp", mHouseInfo.low_price);
                            intent.putExtra("rp", mHouseInfo.lease_price);
                            intent.putExtra("rlp", mHouseInfo.low_lease_price);
                            intent.putExtra("mianji", mHouseInfo.getArchSquare());
                            intent.putExtra("sdanjia", mHouseInfo.getPricePreM2());

                            // Without change_price_info these four extras are left out, and the
                            // price screen sees its own defaults for them.
                            if (mHouseInfo.change_price_info != null) {
                                intent.putExtra("skp", mHouseInfo.change_price_info.sale_open);
                                intent.putExtra("zkp", mHouseInfo.change_price_info.lease_open);
                                intent.putExtra("sqx", mHouseInfo.change_price_info.if_edit_sale_price);
                                intent.putExtra("zqx", mHouseInfo.change_price_info.if_edit_lease_price);
                            }
                            startActivityForResult(intent, 91);
                        }

                        dissmissOperWindow();
                    } else if ("维护状态".equals(baseObject.name)) {
                        Intent intent = new Intent(mContext, HouseWhztActivity.class);
                        intent.putExtra("sp", mHouseInfo.getPrice());
                        intent.putExtra("slp", mHouseInfo.low_price);
                        intent.putExtra("rp", mHouseInfo.lease_price);
                        intent.putExtra("rlp", mHouseInfo.low_lease_price);
                        intent.putExtra("ss", mHouseInfo.sale_status);
                        intent.putExtra("rs", mHouseInfo.lease_status);
                        intent.putExtra("id", mHouseId);
                        intent.putExtra("category", mHouseInfo.category);
                        startActivityForResult(intent, 92);
                        dissmissOperWindow();
                    } else if ("联系电话".equals(baseObject.name)) {
                        Intent intent = new Intent(mContext, HouseDhActivity.class);
                        intent.putExtra("id", mHouseId);
                        startActivityForResult(intent, 93);
                        dissmissOperWindow();
                    } else if ("图片管理".equals(baseObject.name)) {
                        Intent intent = new Intent(mContext, HouseTpActivity1.class);
                        intent.putExtra("id", mHouseId);
                        intent.putExtra("source_type", mHouseInfo.source_type);
                        startActivityForResult(intent, 94);
                        dissmissOperWindow();
                    } else if ("VR全景".equals(baseObject.name)) {

                        if (mHouseInfo != null) {
                            if (mHouseInfo.permissions != null) {
                                // A non-empty if_new_add_vr holds a blocking message. It is shown
                                // and the click ends before dissmissOperWindow, so the window
                                // stays open.
                                if (!TextUtils.isEmpty(mHouseInfo.permissions.if_new_add_vr)) {
                                    AlertToastCenter(mHouseInfo.permissions.if_new_add_vr);
                                    return;
                                }
                            }
                        }
                        Intent intent = new Intent(HouseDetailActivity2.this, VrLoadActivity.class);
                        intent.putExtra("title", mHouseInfo.communityName);
                        intent.putExtra("eurl", mHouseInfo.vr_url);
                        intent.putExtra("add", mHouseInfo.vr_add);
                        intent.putExtra("edit", mHouseInfo.vr_edit);
                        intent.putExtra("edit1", mHouseInfo.vr_is_direct);
                        intent.putExtra("delete", mHouseInfo.vr_delete);
                        intent.putExtra("source_type", mHouseInfo.source_type);

                        // Builds a " | "-separated summary. Room type "3室2厅", area "89" and
                        // direction "南" give "3室2厅 | 89㎡ | 南". If there is no room type, the area
                        // alone starts the text.
                        String rtype = "";
                        if (!TextUtils.isEmpty(mHouseInfo.getRoomType())) {
                            rtype = mHouseInfo.getRoomType();
                        }
                        if (!TextUtils.isEmpty(rtype)) {
                            if (!TextUtils.isEmpty(mHouseInfo.getArchSquare()))
                                rtype = rtype + " | " + mHouseInfo.getArchSquare() +
                                        "㎡";
                        } else {
                            if (!TextUtils.isEmpty(mHouseInfo.getArchSquare())) {
                                rtype = mHouseInfo.getArchSquare() + "㎡";
                            }
                        }

                        // total_floor is appended only when the floor name is also non-empty; the
                        // floor name itself is never added.
                        if (!TextUtils.isEmpty(mHouseInfo.getFloorName())) {
                            if (!TextUtils.isEmpty(mHouseInfo.total_floor)) {
                                rtype = rtype + " | " + mHouseInfo.total_floor;
                            }
                        }

                        if (!TextUtils.isEmpty(mHouseInfo.getDirection()))
                            rtype = rtype + " | " + mHouseInfo.getDirection();

                        if (!TextUtils.isEmpty(mHouseInfo.district_name))
                            rtype = rtype + " | " + mHouseInfo.district_name;
                        intent.putExtra("detail", rtype);
                        // Here the id goes in as a String, while most other screens get the int
                        // mHouseId; the receiving screen has to read it with the matching getter.
                        intent.putExtra("id", ""
                                + mHouseInfo.getId());
                        intent.putExtra("community_type", mHouseInfo.communityType);
                        intent.putExtra("room", mHouseInfo.room);
                        intent.putExtra("hall", mHouseInfo.hall);
                        intent.putExtra("toilet", mHouseInfo.toilet);
                        intent.putExtra("balcony", mHouseInfo.balcony);
                        intent.putExtra("kitchen", mHouseInfo.kitchen);
                        if (!TextUtils.isEmpty(mHouseInfo.panorama_url))
                            intent.putExtra("url", mHouseInfo.panorama_url);

                        // These permission flags are read without the null check used above.
                        intent.putExtra("ovr", mHouseInfo.permissions.open_vr);
                        intent.putExtra("ozqvr", mHouseInfo.permissions.open_zhongqu_vr);
                        startActivityForResult(intent, 66);
                        dissmissOperWindow();
                    } else if ("视频管理".equals(baseObject.name)) {
                        if (mHouseInfo != null) {
                            if (mHouseInfo.permissions != null) {
                                // Same rule as for VR: a non-empty if_new_add_video message blocks
                                // opening the video screen and leaves the window open.
                                if (!TextUtils.isEmpty(mHouseInfo.permissions.if_new_add_video)) {
                                    AlertToastCenter(mHouseInfo.permissions.if_new_add_video);
                                    return;
                                }
                            }
                        }
                        Intent intent = new Intent(HouseDetailActivity2.this, HouseSpglActivity1.class);
                        intent.putExtra("id", ""
                                + mHouseId);
                        intent.putExtra("uuid", mHouseInfo.getUuid());
                        startActivityForResult(intent, 266);
                        dissmissOperWindow();
                    } else if ("房源状态".equals(baseObject.name)) {
                        String rtype = "";
                        if (!TextUtils.isEmpty(mHouseInfo.getRoomType())) {
                            // Only room types longer than four characters are kept, cut to their
                            // first four; a shorter room type leaves rtype empty. For example
                            // "3室2厅1卫" becomes "3室2厅", while "3室2厅" gives "".
                            if (mHouseInfo.getRoomType().length() > 4) {
                                rtype = mHouseInfo.getRoomType().substring(0, 4);
                            }
                        }

                        // With district "南开", rtype "3室2厅" and area "89", info is "南开-3室2厅-89m²".
                        // A null district or area turns into the text "null" through string
                        // concatenation.
                        String info = mHouseInfo.district_name + "-" + rtype + "-" +
                                mHouseInfo.getArchSquare() + "m²";

                        startActivityForResult(
                                new Intent(HouseDetailActivity2.this, HouseStatusActivity.class)
                                        .putExtra("info", info)
                                        .putExtra("price", mHouseInfo.getPrice())
                                        .putExtra("name", mHouseInfo.communityName)
                                        .putExtra("source_type", mHouseInfo.source_type)
                                        .putExtra("houseId", mHouseId)
                                        .putExtra("uuid", mHouseInfo.getUuid())
                                        .putExtra("data", mHouseInfo)
                                        .putExtra("category", getCategory()), 277);
                        dissmissOperWindow();
                    } else if ("设为店长优选".equals(baseObject.name)) {
                        // Both the set and the cancel entries call the same swyx with the id as a
                        // String; the two names differ only in label.
                        swyx(mHouseId + "");
                        dissmissOperWindow();
                    } else if ("取消店长优选".equals(baseObject.name)) {
                        swyx(mHouseId + "");
                        dissmissOperWindow();
                    } else if ("网店上架".equals(baseObject.name)) {
                        AddHouseParam param = new AddHouseParam();
                        param.category = getCategory();
                        param.ids = new ArrayList<>();
                        // Listing sends mHouseId, while delisting at the next branch sends
                        // crm_source_id, so the two calls take different id kinds. Each list holds
                        // exactly one id.
                        param.ids.add(mHouseId);
                        jrwd(param);
                        dissmissOperWindow();
                    } else if ("网店下架".equals(baseObject.name)) {
                        AddHouseParam param = new AddHouseParam();
                        param.category = getCategory();
                        param.ids = new ArrayList<>();
                        param.ids.add(mHouseInfo.crm_source_id);
                        scwd(param);
                        dissmissOperWindow();
                    } else if ("情报房源".equals(baseObject.name)) {
                        Intent intent = new Intent(mContext ,QbzxGlListCpActivity.class);
                        intent.putExtra("id", ""
                                + mHouseId);
                        intent.putExtra("bj", 3);
                        intent.putExtra("community", mHouseInfo.communityName);
                        intent.putExtra("mianji", mHouseInfo.getArchSquare());
                        intent.putExtra("room", mHouseInfo.room);
                        intent.putExtra("category", getCategory());
                        startActivityForResult(intent, 16);
                        dissmissOperWindow();
                    } else if ("跟进".equals(baseObject.name)) {
                        opTrack();

                    } else if ("实勘".equals(baseObject.name)) {
                        // The same argument "1" is passed whatever the entry's alias is; the alias
                        // only changed the icon.
                        opSk("1");
                        dissmissOperWindow();

                    } else if ("钥匙".equals(baseObject.name)) {

                        opKey("1");
                        dissmissOperWindow();
                    } else if ("委托".equals(baseObject.name)) {
                        opOnly("1");
                        dissmissOperWindow();
                    } else if ("封盘".equals(baseObject.name) || "已封盘".equals(baseObject.name)) {
                        // When is_source_lock_open is false the method returns before
                        // dissmissOperWindow, so the operation window stays open behind the toast.
                        if (!mHouseInfo.is_source_lock_open) {
                            AlertToast("无权限");
                            return;
                        }

                        // A null source_lock means the house is not locked, so this opens the lock
                        // screen; otherwise it opens the unlock screen with the current lock
                        // details.
                        if (mHouseInfo.source_lock == null) {
                            if (mHouseInfo.permissions.if_lock_can) {
                                // Request code 16 is also used by the "情报房源" branch, so
                                // onActivityResult cannot tell these two results apart by code
                                // alone.
                                startActivityForResult(new Intent(HouseDetailActivity2.this,
                                        BlockHouseActivity.class)
                                        .putExtra("id", mHouseInfo.getId() + "")
                                        .putStringArrayListExtra("way",
                                                (ArrayList<String>) mHouseInfo.plate_type)
                                        .putExtra("time",
                                                mHouseInfo.source_lock_max_time)
                                        .putExtra("uuid",
                                                mHouseInfo.getUuid())
                                        .putExtra("name", mHouseInfo.communityName)
                                        .putExtra("info", mHouseInfo.lock_source_info)
                                        , 16);
                            } else {
                                AlertToast(HouseDetailActivity2.this.mHouseInfo.permissions.if_lock_message);

                            }
                        } else {
                            if (mHouseInfo.permissions.
                                    if_lock_cancel_can) {


                                // Collects the url of every locked picture in order; a null or
                                // empty locked_pic list passes an empty list rather than omitting
                                // the extra.
                                ArrayList<String> imglist = new ArrayList<>();
                                if (mHouseInfo.source_lock.locked_pic != null && mHouseInfo.source_lock.locked_pic.size() > 0) {
                                    for (HouseInfo.SourceLock.Pic item : mHouseInfo.source_lock.locked_pic) {
                                        imglist.add(item.url);
                                    }
                                }
                                startActivityForResult(new Intent(HouseDetailActivity2.this
                                        , DeblockHouseActivity.class)
                                        .putExtra("id", mHouseInfo.getId() + "")
                                        .putExtra("lockway",
                                                mHouseInfo.source_lock.locked_way)
                                        .putExtra("reason",
                                                mHouseInfo.source_lock.close_reason)
                                        .putExtra("dec",
                                                mHouseInfo.source_lock.locked_description)
                                        .putExtra("time",
                                                mHouseInfo.source_lock.locked_end)
                                        .putExtra("person",
                                                mHouseInfo.source_lock.org_title)
                                        .putStringArrayListExtra("urls", imglist),
                                        20);
                            } else {

                                AlertToast(HouseDetailActivity2.this.mHouseInfo.
                                        permissions.if_lock_cancel_message);
                            }
                        }
                        dissmissOperWindow();
                    } else if ("报错".equals(baseObject.name)) {

                        if (mHouseInfo != null) {
                            if (mHouseInfo.permissions != null) {
                                // Reporting is blocked only when permissions exist and if_report
                                // is false. With null permissions the report screen opens anyway.
                                if (mHouseInfo.permissions.if_report == false) {
                                    AlertToastView(R.mipmap.icon_warn,mHouseInfo.permissions.if_report_message);
                                    return;
                                }
                            }
                        }
                        Intent intent = new Intent(HouseDetailActivity2.this,

                            ReportErrorHouseActivity1.class);
                    intent.putExtra("id", mHouseId);
                    intent.putExtra("community_type", mHouseInfo.communityType);
                    intent.putExtra("source_type", mHouseInfo.source_type);
                    intent.putExtra("price", mHouseInfo.getPrice());
                    intent.putExtra("lprice", mHouseInfo.low_price);
                    intent.putExtra("leaseprice", mHouseInfo.lease_price);
                    intent.putExtra("lleaseprice", mHouseInfo.low_lease_price);
                    if (mHouseInfo != null) {
                        intent.putExtra("uuid",
                                mHouseInfo.getUuid());
                    }
                    // Request code 0 is the result code for the report screen.
                    startActivityForResult(intent, 0);
                    dissmissOperWindow();
                } else if ("平台同步".equals(baseObject.name)) {
                    // This branch, 媒体库 and 转录装修 never call dissmissOperWindow, so the operation
                    // window stays open under the started screen.
                    Intent intent = new Intent(HouseDetailActivity2.this,
                            HouseTbActivity.class);
                    intent.putExtra("id", mHouseId);
                    startActivityForResult(intent, 666);
                } else if ("媒体库".equals(baseObject.name)) {
                    Intent intent = new Intent(mContext, HouseMtkCpActivity.class);
                    intent.putExtra("id", mHouseId);
                    intent.putExtra("cname", mHouseInfo.communityName);
                    // Started without a request code, so no result comes back to this activity;
                    // the same holds for 转录装修 below.
                    startActivity(intent);
                } else if ("无效房源".equals(baseObject.name)) {
                    // Confirming dismisses the window and the dialog before invalidHouse runs.
                    // Cancel only hides the dialog, so the window stays open.
                    showDialog("无效房源?", "无效房源后无法恢复!", "确定", "取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dissmissOperWindow();
                            hideDialog();
                            invalidHouse();
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            hideDialog();
                        }
                    });
                } else if ("转录装修".equals(baseObject.name)) {
                    Intent intent = new Intent(mContext, ZxAddCpActivity.class);
                    intent.putExtra("hid", mHouseId);
                    intent.putExtra("name", mHouseInfo.username);
                    intent.putExtra("community", mHouseInfo.communityName);
                    intent.putExtra("room", mHouseInfo.room);
                    intent.putExtra("mianji", mHouseInfo.getArchSquare());
                    startActivity(intent);
                }

            }
        });
        return convertView;
    }
    }

    /**********************************联系人Adapter******************************/
    public class AgentAdapter extends BaseAdapter {
        private Context context;
        private List<HouseInfo.Assigner> list;
        public AgentAdapter(Context context, List<HouseInfo.Assigner> list){
            this.context = context;
            this.list = list;
        }

        @Override
        public int getCount() {
            // A null list is treated as empty, so the list shows no rows.
            return list == null?0:list.size();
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

            if (convertView == null){
                holder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.item_person_housedetail,null);
                holder.circleImageView = convertView.findViewById(R.id.avatar);
                holder.name = convertView.findViewById(R.id.name);
                holder.store = convertView.findViewById(R.id.store);
                holder.category = convertView.findViewById(R.id.category);
                holder.time = convertView.findViewById(R.id.time);
                holder.msg = convertView.findViewById(R.id.msg);
                holder.phone = convertView.findViewById(R.id.phone);
                convertView.setTag(holder);
            }else {
                holder = (ViewHolder) convertView.getTag();
            }

            final HouseInfo.Assigner assigner = list.get(position);
            Glide.with(HouseDetailActivity2.this).load(PictureUtils.buildGlideUrl(assigner.avatar))
                    .placeholder(R.mipmap.icon_placeholder)
                    .into(holder.circleImageView);
            holder.store.setText("所属门店：" + assigner.org);
            holder.name.setText(assigner.name);
            holder.category.setText(assigner.category);
            // initDate never returns null, so this line only shows an empty date part when the
            // date is missing.
            holder.time.setText(assigner.date_type + "：" + initDate(assigner.date));

            //location为"yping"时隐藏消息图标
            if ("yping".equals(location)) {
                holder.msg.setVisibility(View.INVISIBLE);
            } else {
                holder.msg.setVisibility(View.VISIBLE);
            }

            ((ViewHolder) convertView.getTag()).msg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty agent_id or "0" counts as having no agent, and the tap does
                    // nothing.
                    if (!TextUtils.isEmpty(assigner.agent_id) && !"0".equals(assigner.agent_id)) {
                        showPopWindow(assigner.agent_id);
                    }
                }
            });
            ((ViewHolder) convertView.getTag()).phone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(assigner.mobile)){
                        AlertToast("电话为空");
                        return;
                    }
                    // ACTION_DIAL only opens the dialer with the number filled in. It does not
                    // place the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + assigner.mobile);
                    intent.setData(data);
                    startActivity(intent);
                }
            });
            return convertView;
        }

        /**
         * Returns "" when the date or its text is null or empty. Text of 11 or more characters is
         * cut to its first 10: a 16-character value gives its first 10 characters. Text of 10 or
         * fewer characters is returned whole.
         */
        private String initDate(HouseInfo.Assigner.Date date){
            if (date == null){
                return "";
            }
            if (!TextUtils.isEmpty(date.date)){
                if (date.date.length()>=11){
                    return date.date.substring(0,10);
                }else {
                    return date.date;
                }
            }
            return "";
        }

        class ViewHolder{
            private CircleImageView circleImageView;
            private TextView name;
            private TextView store;
            private TextView category;
            private TextView time;
            private ImageView msg;
            private ImageView phone;
        }
    }

    public class TypeAdapterb extends BaseListAdapter<BaseObject> {

        /**
         * -1 means no row has been selected through updateUI.
         */
        private int mUpdatePos = -1;
        ViewHolder viewHolder;

        public TypeAdapterb(Context context, List<BaseObject> datas) {
            super(context, datas);
        }

        /**
         * Stores the position, then rebinds all rows through notifyDataSetChanged.
         */
        @Override
        public void updateUI(int position) {
            mUpdatePos = position;
            notifyDataSetChanged();
        }

        /**
         * Returns null until updateUI has been called. The stored position is not checked against
         * the current data size.
         */
        public BaseObject getSelect() {
            if (mUpdatePos == -1) {
                return null;
            } else {
                return mDatas.get(mUpdatePos);
            }
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_house_info, null);
                viewHolder = new ViewHolder();
                // xUtils fills the @ViewInject fields of the holder from the inflated row.
                x.view().inject(viewHolder, convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            BaseObject house_info = mDatas.get(position);
            viewHolder.type.setText(house_info.name);
            // An empty or null alias shows the placeholder "暂无".
            if (!TextUtils.isEmpty(house_info.alias)) {
                viewHolder.data.setText(house_info.alias);
            } else {
                viewHolder.data.setText("暂无");
            }

            return convertView;
        }

        class ViewHolder {
            @ViewInject(R.id.type)
            TextView type;
            @ViewInject(R.id.data)
            TextView data;
        }
    }

    class RecyInfoAdapter extends RecyclerView.Adapter<RecyInfoAdapter.MyViewHolder> {
        private ArrayList<BaseObject> lists;

        public RecyInfoAdapter(ArrayList<BaseObject> lists) {
            this.lists = lists;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // Passing the parent with attach=false gives the row its layout params without adding
            // it. RecyclerView attaches the row itself.
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_house_info, viewGroup, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(MyViewHolder myViewHolder, int i) {

            myViewHolder.type.setText(lists.get(i).name);
            if (!TextUtils.isEmpty(lists.get(i).alias)) {
                myViewHolder.data.setText(lists.get(i).alias);
            } else {
                myViewHolder.data.setText("暂无");
            }
        }

        @Override
        public int getItemCount() {
            // The list given to the constructor must not be null.
            return lists.size();
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            TextView type;
            TextView data;

            private MyViewHolder(View itemView) {
                super(itemView);
                type = itemView.findViewById(R.id.type);
                data = itemView.findViewById(R.id.data);
            }
        }
    }
}
