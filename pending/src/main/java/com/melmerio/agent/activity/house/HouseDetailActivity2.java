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
}
