/*
 * Loads one client record from the server using the id in the launching intent. It shows the
 * record on two ViewPager pages, basic details and buy-or-rent demand, and saves the basic page
 * through one request and the demand page through a sale or rent request. Pickers, grids and
 * checkboxes write the user's choices into the shared mClientInfo object. Each save button checks
 * permission, validates against the required-field keys the server sent, copies mClientInfo and
 * the text boxes into a param object, and posts it. District, business-area and community pickers
 * form a cascade: each level is fetched for the ids chosen one level up, and confirming a level
 * clears the levels below it.
 */
package com.melmerio.agent.activity.client;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ActionMode;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.client.entity.ClientBaseParam;
import com.melmerio.agent.activity.client.entity.ClientRentParam;
import com.melmerio.agent.activity.client.entity.ClientSaleParam;
import com.melmerio.agent.activity.house.entity.HouseRentParam1;
import com.melmerio.agent.activity.house.entity.HouseSaleParam1;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.adapter.ImageTitleAdapter;
import com.melmerio.agent.adapter.OptionMultiListAdapter1;
import com.melmerio.agent.adapter.OptionSingleListAdapter2;
import com.melmerio.agent.entity.Business;
import com.melmerio.agent.entity.BusinessList;
import com.melmerio.agent.entity.CityEntity;
import com.melmerio.agent.entity.ClientEntity;
import com.melmerio.agent.entity.CommonOptions;
import com.melmerio.agent.entity.Community;
import com.melmerio.agent.entity.CommunityList;
import com.melmerio.agent.entity.District;
import com.melmerio.agent.entity.DistrictList;
import com.melmerio.agent.entity.HouseBaseEntity;
import com.melmerio.agent.entity.HouseInfo;
import com.melmerio.agent.entity.HouseSource;
import com.melmerio.agent.entity.ProvinceEntity;
import com.melmerio.agent.entity.Range;
import com.melmerio.agent.entity.TwoOpenBean;
import com.melmerio.agent.http.CallRequest;
import com.melmerio.agent.http.ClientRequest;
import com.melmerio.agent.http.CommonRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.http.TrackRequest;
import com.melmerio.agent.utils.DisplayUtil;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.OkHttpUtil;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.widget.LoadingDialog;
import com.melmerio.agent.widget.NoScrollGridView;
import com.melmerio.agent.widget.NoScrollListView;
import com.melmerio.agent.widget.RequiredFieldsDialog;
import com.melmerio.agent.widget.wheel.HouseTypeDialog1;
import com.melmerio.agent.widget.wheel.OptionsDialog;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 修改客源信息
 */
public class ModifyClientActivity1 extends BaseActivity implements View.OnClickListener {
    private static final int MAX_TABLE_PHOTO_NUM = 1;
    private static final int PHOTO_CAMARE = 33;
    private static final int IMAGE_SELECTOR = 55;
    private static final int IMAGE_HUXINGPHOTO = 66;
    private static final int BAIDU_READ_CAMERA = 101;
    private static final int BAIDU_READ_P = 102;
    private CallRequest callRequest;
    private HouseTypeDialog1 mHouseTypeDialog;
    private CommonRequest mCommonRequest;//获取公共数据的方法
    private TrackRequest mTrackRequest;
    private ClientRequest clientRequest;
    /**
     * Lists inside the city popup: list1 holds provinces and list2 receives cities. getCity's
     * callback writes into list2, so it is only usable after cityOperate has inflated the popup
     * and assigned these fields.
     */
    private ListView list1, list2;
    Bundle bundle;
    /**
     * Null until the first successful city fetch. Each successful getCity response replaces it
     * with a fresh adapter, so any earlier city pick is dropped when another province is tapped.
     */
    private CityAdapter cityAdapter;
    /**
     * Filled either by getOptionsData from the network or, when the if_change_config flag is off,
     * from the copy cached under "common_option". The direction picker checks it and its options
     * before use and asks for a refetch when either is null.
     */
    private CommonOptions mCommonOptions;//房源的公共数据
    private DecimalFormat fnum = new DecimalFormat("##0.00");
    @ViewInject(R.id.housePicListView)
    private NoScrollListView housePicList;
    @ViewInject(R.id.firstList)
    private NoScrollListView firstAgentList;
    private int doorId;
    private String location;
    private String mHouseUUid;
    private int mContactPosition;

    /**
     * One dialog shared by the status, come-from and direction pickers. The select listener set in
     * registerEvents routes each result by the id of the view the dialog was opened for.
     */
    private OptionsDialog mOptionsDialog;
    /**
     * Its bounds are set in init because setCompoundDrawables draws with the bounds the drawable
     * already has. The three region multi-select adapters place it on the right of each checked
     * row.
     */
    private Drawable checkedDrawable;
    private int mClientId;
    /**
     * Working model for the whole screen. getClientInfo fills it, the listeners change it as the
     * user picks, and the check and tranform methods read it when saving. Most listeners
     * dereference it, so they rely on the fetch having succeeded first.
     */
    private ClientEntity mClientInfo;//客源信息
    private ProvinceAdapter provinceAdapter;
    /**
     * Province data loaded in init. cityOperate will not open the city popup while this or its
     * data list is null, and requests it again instead.
     */
    private ProvinceEntity provinceEntity;
    private CityEntity cityEntity;
    String saleStatus;   //出售状态
    String leaseStatus; //出租状态
    private ClientBaseParam clientBaseParam;
    private ClientSaleParam clientSaleParam;
    private ClientRentParam clientRentParam;
    private HouseRentParam1 houseRentParam;
    private HouseSaleParam1 houseSaleParam;
    @ViewInject(R.id.gscs)
    private TextView gscs;
    @ViewInject(R.id.kydjgrid)
    private NoScrollGridView kydjgrid;
    @ViewInject(R.id.ytgrid)
    private NoScrollGridView ytgrid;
    @ViewInject(R.id.zxqkgrid)
    private NoScrollGridView zxqkgrid;
    /**
     * The single-select adapters work by text: updateUI2 marks the entry that matches a stored
     * value, and getSelectedOption returns the current pick, which the grid listeners copy back
     * into mClientInfo.
     */
    OptionSingleListAdapter2 mLevelListAdapter;
    OptionMultiListAdapter1 mZxqkListAdapter;
    @ViewInject(R.id.clientname)
    private EditText clientname;
    @ViewInject(R.id.kyzt)
    private TextView kyzt;
    @ViewInject(R.id.kyly)
    private TextView kyly;
    @ViewInject(R.id.qg)
    private CheckBox qg;
    @ViewInject(R.id.qz)
    private CheckBox qz;
    @ViewInject(R.id.open)
    private TextView open;
    @ViewInject(R.id.man)
    private CheckBox man;
    @ViewInject(R.id.woman)
    private CheckBox woman;
    @ViewInject(R.id.priceunit)
    private TextView priceunit;
    @ViewInject(R.id.txtprice)
    private TextView txtprice;
    @ViewInject(R.id.sfline)
    private LinearLayout sfline;
    @ViewInject(R.id.txtyt)
    private TextView txtyt;
    @ViewInject(R.id.txtwylx)
    private TextView txtwylx;
    @ViewInject(R.id.txtkydj)
    private TextView txtkydj;
    @ViewInject(R.id.txtbq)
    private TextView txtbq;
    @ViewInject(R.id.wylxgrid)
    private NoScrollGridView wylxgrid;
    OptionSingleListAdapter2 mWylxListAdapter;
    OptionSingleListAdapter2 mYtListAdapter;
    OptionSingleListAdapter2 mFzfsListAdapter;
    @ViewInject(R.id.qwqy)
    private TextView qwqy;
    @ViewInject(R.id.qwsq)
    private TextView qwsq;
    @ViewInject(R.id.qwxq)
    private TextView qwxq;

    @ViewInject(R.id.qwqyXing)
    private TextView qwqyXing;
    @ViewInject(R.id.qwmjXing)
    private TextView qwmjXing;
    @ViewInject(R.id.qwssXing)
    private TextView qwssXing;
    @ViewInject(R.id.qwtsXing)
    private TextView qwtsXing;
    @ViewInject(R.id.qwwsXing)
    private TextView qwwsXing;
    @ViewInject(R.id.qwcxXing)
    private TextView qwcxXing;
    @ViewInject(R.id.qwlcXing)
    private TextView qwlcXing;
    @ViewInject(R.id.qwflXing)
    private TextView qwflXing;
    @ViewInject(R.id.fkfsXing)
    private TextView fkfsXing;
    @ViewInject(R.id.zxqkXing)
    private TextView zxqkXing;
    @ViewInject(R.id.wylxXing)
    private TextView wylxXing;
    @ViewInject(R.id.jzlxXing)
    private TextView jzlxXing;
    @ViewInject(R.id.fjptXing)
    private TextView fjptXing;
    @ViewInject(R.id.kydjXing)
    private TextView kydjXing;
    @ViewInject(R.id.mjmin)
    private EditText mjmin;
    @ViewInject(R.id.mjmax)
    private EditText mjmax;
    @ViewInject(R.id.ssmin)
    private EditText ssmin;
    @ViewInject(R.id.ssmax)
    private EditText ssmax;
    @ViewInject(R.id.tsmin)
    private EditText tsmin;
    @ViewInject(R.id.tsmax)
    private EditText tsmax;
    @ViewInject(R.id.wsmin)
    private EditText wsmin;
    @ViewInject(R.id.wsmax)
    private EditText wsmax;
    @ViewInject(R.id.qwcx)
    private TextView qwcx;
    @ViewInject(R.id.lcmin)
    private EditText lcmin;
    @ViewInject(R.id.lcmax)
    private EditText lcmax;
    @ViewInject(R.id.flmin)
    private EditText flmin;
    @ViewInject(R.id.flmax)
    private EditText flmax;
    @ViewInject(R.id.pricemin)
    private EditText pricemin;
    @ViewInject(R.id.pricemax)
    private EditText pricemax;
    @ViewInject(R.id.qwsf)
    private EditText qwsf;
    @ViewInject(R.id.qwyg)
    private EditText qwyg;
    @ViewInject(R.id.fkfsgrid)
    private NoScrollGridView fkfsgrid;
    OptionMultiListAdapter1 mFkfsListAdapter;
    @ViewInject(R.id.fjptgrid)
    private NoScrollGridView fjptgrid;
    OptionMultiListAdapter1 mFjptListAdapter;
    @ViewInject(R.id.txtzxqk)
    private TextView txtzxqk;
    @ViewInject(R.id.txtfkfs)
    private TextView txtfkfs;
    @ViewInject(R.id.txtjzlx)
    private TextView txtjzlx;
    @ViewInject(R.id.jzlxgrid)
    private NoScrollGridView jzlxgrid;
    OptionMultiListAdapter1 mJzlxListAdapter;
    @ViewInject(R.id.bqgrid)
    private NoScrollGridView bqgrid;
    OptionMultiListAdapter1 mTagListAdapter;
    PopupWindow popWindow;
    ListView mTitleList;
    PopupWindow mTitleWindow;
    ImageTitleAdapter mTitleAdapter;
    private HouseInfo houseInfo;
    @ViewInject(R.id.houseCategory)
    private TextView houseCategory;
    @ViewInject(R.id.houseType)
    private TextView houseType;
    @ViewInject(R.id.houseExpectTime1)
    private TextView houseExpectTime1;
    @ViewInject(R.id.houseExpectTimeXing1)
    private TextView houseExpectTimeXing1;
    @ViewInject(R.id.houseRentPrice)
    private EditText houseRentPrice;
    @ViewInject(R.id.houseRentLowPrice)
    private EditText houseRentLowPrice;
    /**
     * v1 and v2 act as tab indicators. onPageSelected shows v1 for page 0 and v2 for page 1,
     * hiding the other one.
     */
    @ViewInject(R.id.v1)
    private View v1;
    @ViewInject(R.id.v2)
    private View v2;
    @ViewInject(R.id.test)
    private TextView test;
    @ViewInject(R.id.vjylx)
    private View vjylx;
    @ViewInject(R.id.vqwsq)
    private View vqwsq;
    @ViewInject(R.id.vkhxm)
    private View vkhxm;
    @ViewInject(R.id.vyg)
    private View vyg;
    @ViewInject(R.id.vsf)
    private View vsf;
    @ViewInject(R.id.vprice)
    private View vprice;
    @ViewInject(R.id.vfl)
    private View vfl;
    @ViewInject(R.id.vlc)
    private View vlc;
    @ViewInject(R.id.vqwcx)
    private View vqwcx;
    @ViewInject(R.id.vws)
    private View vws;
    @ViewInject(R.id.vts)
    private View vts;
    @ViewInject(R.id.vss)
    private View vss;
    @ViewInject(R.id.vmj)
    private View vmj;
    @ViewInject(R.id.vqwqy)
    private View vqwqy;
    @ViewInject(R.id.vxb)
    private View vxb;
    @ViewInject(R.id.vkyly)
    private View vkyly;
    @ViewInject(R.id.vkyzt)
    private View vkyzt;
    @ViewInject(R.id.vqwxq)
    private View vqwxq;
    @ViewInject(R.id.vgscs)
    private View vgscs;
    @ViewInject(R.id.rb_baseinfo)
    private RadioButton rb_baseinfo;
    @ViewInject(R.id.rb_sale)
    private RadioButton rb_sale;
    /**
     * The radio group and the pager are kept in step both ways: onCheckChanged moves the pager,
     * and onPageSelected checks the matching radio button.
     */
    @ViewInject(R.id.rg_client)
    private RadioGroup mClientInfoRg;
    @ViewInject(R.id.vp_client)
    private ViewPager mClientInfoVp;

    @ViewInject(R.id.txtfjpt)
    TextView txtfjpt;
    @ViewInject(R.id.salebc)
    private TextView salebc;
    @ViewInject(R.id.rentbc)
    private TextView rentbc;
    @ViewInject(R.id.jbxxbc)
    private TextView jbxxbc;
    @ViewInject(R.id.save)
    private TextView save;
    @ViewInject(R.id.comefromXing)
    private TextView comefromXing;
    @ViewInject(R.id.qwsjXing)
    private TextView qwsjXing;
    @ViewInject(R.id.linealayout)
    LinearLayout linealayout;
    @ViewInject(R.id.linelayout0)
    LinearLayout linelayout0;
    @ViewInject(R.id.linept)
    private LinearLayout linept;
    /**
     * Holds two inflated pages: index 0 is the basic-info layout and index 1 is the demand layout.
     * These indexes must match the cases in onPageSelected and onCheckChanged.
     */
    private List<View> mViewList = new ArrayList<>();

    /**
     * Cached district list for the client's city. Once it is filled, a tap on the district field
     * reopens the popup without a new request.
     */
    private List<District> mDistricts;
    /**
     * City popup. cityOperate dismisses and nulls any earlier instance before building a new one
     * on every opening.
     */
    private PopupWindow popWindowOper;
    private PopupWindow popupWindow;
    /**
     * Keys of the fields the server marks as required. The defaults added in init last only until
     * getClientInfo clears and refills the list. Both initXing and the check methods test
     * membership by exact key string.
     */
    private List<String> requiredFields = new ArrayList<>();//必填项
    private List<String> alllist = new ArrayList<>();//所有必填项
    @ViewInject(R.id.tv_only)
    private TextView tv_only;
    @ViewInject(R.id.ll_houseExpectTime1)
    private LinearLayout ll_houseExpectTime1;
    @ViewInject(R.id.ll_houseCategory)
    private LinearLayout ll_houseCategory;

    @ViewInject(R.id.ll_houseRentPrice)
    private LinearLayout ll_houseRentPrice;

    @ViewInject(R.id.ll_houseRentLowPrice)
    private LinearLayout ll_houseRentLowPrice;
    @ViewInject(R.id.houseUseArea)
    private EditText houseUseArea;
    @ViewInject(R.id.houseBuildArea)
    private EditText houseBuildArea;
    boolean twoOpen;
    private TwoOpenBean twoOpenBean;
    private TwoOpenBean.Circulation circulation;
    /**
     * The three region popups are built on first use and then reused. Only their adapter data
     * changes between openings.
     */
    private PopupWindow mDistrictWindow;

    private PopupWindow mCommunityWindow;
    private PopupWindow mBusinessWindow;
    private MultiDistrictAdapter mMultiDistrictAdapter;
    private MultiBusinessAdapter mMultiBusinessAdapter;
    private MultiCommunityAdapter mMultiCommunityAdapter;
    /**
     * Working selections while a region popup is open. Row taps add or remove entries here, and
     * only the sure button turns them into ids in mClientInfo.common, so cancel leaves the model
     * unchanged.
     */
    private List<Business> mTempBusinessResult = new ArrayList<>();
    private List<Community> mTempCommunityResult = new ArrayList<>();
    private List<District> mTempDistrictResult = new ArrayList<>();
    /**
     * Businesses and communities gathered across the chained per-district or per-business
     * requests. Both are cleared when a chain starts at index 0.
     */
    private List<Business> mBusinesses = new ArrayList<>();
    private List<Community> mCommunities = new ArrayList<>();
    private List<String> mTableImgPaths = new ArrayList<>();
    private boolean isCall = false;
    public List<HouseSource.onlyPic> sk_pic = new ArrayList<>();
    private String mCameraPicPath;
    @ViewInject(R.id.rdj)
    private TextView rdj;
    private String mCurrTitle;
    private HouseSource submitHouseSource;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modifyclient1);
        twoOpen = PreferenceUtils.readBoolConfig("two", this, false);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        LogUtil.i("onPause", "------onPause");
        super.onPause();
    }

    @Override
    public void init() {
        super.init();
        setTitleText("客源信息");
        right.setText("无效");
        right.setVisibility(View.GONE);
        location = PreferenceUtils.readStrConfig("location", mContext);
        // Default required keys that apply until the server's list arrives in getClientInfo, which
        // clears this list before refilling it.
        requiredFields.addAll(Arrays.asList("room", "arch_square", "high_price", "low_price", "lease_price", "low_lease_price"));

        // A missing id extra yields 0, which getClientInfo then sends as the client id.
        mClientId = getIntent().getIntExtra("id", 0);
        doorId = getIntent().getIntExtra("doorId", 0);
        mHouseUUid = getIntent().getStringExtra("uuid");
        houseInfo = getIntent().getParcelableExtra("info");

        mCommonRequest = new CommonRequest(mContext);
        clientRequest = new ClientRequest(mContext);
        callRequest = new CallRequest(mContext);
        mTrackRequest = new TrackRequest(mContext);
        //弹出对话框
        mOptionsDialog = new OptionsDialog(mContext);
        mHouseTypeDialog = new HouseTypeDialog1(mContext);

        //获取check的Drawable
        checkedDrawable = getResources().getDrawable(R.mipmap.checked1);
        //设置每个Drawable的高度、宽度。
        checkedDrawable.setBounds(0, 0,
                checkedDrawable.getMinimumWidth(), checkedDrawable.getMinimumHeight());
        // initViewpager must run before getClientInfo because it injects the page views that the
        // fetch callback fills. Any exception from either call is only printed, and the screen
        // stays up.
        try {
            initViewpager();
            getClientInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }


        //获取公共配置信息
        boolean ifOpen = PreferenceUtils.readBoolConfig("if_change_config", mContext, true);
        // When if_change_config is true (the default), the options are fetched from the network.
        // Otherwise the copy cached by an earlier getOptionsData call is read.
        if (ifOpen) {
            getOptionsData(null);
        } else {
            mCommonOptions = (CommonOptions) PreferenceUtils.readObjectConfig("common_option", mContext, CommonOptions.class);
        }
        // Province data is preloaded so the city popup can open without waiting for it.
        getProvince();

    }

    private void getProvince() {
        // Stores the province list only on HTTP 200. Failures are ignored here, and cityOperate
        // calls this again when it finds no data.
        mCommonRequest.getProvince(ProvinceEntity.class, new OkHttpCallback<ProvinceEntity>() {
            @Override
            public void onResponse(HttpResponse<ProvinceEntity> httpResponse) throws IOException {
                if (httpResponse.response.code() == 200) {
                    provinceEntity = httpResponse.result;
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    private void initViewpager() {
        View clientbasicinfo1 = getLayoutInflater().inflate(R.layout.clientbasicinfo1, null);
        View view = getLayoutInflater().inflate(R.layout.csrinfo,
                null);
        // The two pages are not part of the content view, so xUtils injection runs on each
        // inflated root to bind their @ViewInject fields before anything touches them.
        x.view().inject(this, clientbasicinfo1);//初始化
        x.view().inject(this, view);
        mViewList.add(clientbasicinfo1);
        mViewList.add(view);
        // The pager gets a fixed list of pages, and HousePagerAdapter adds and removes these same
        // view objects.
        mClientInfoVp.setAdapter(new HousePagerAdapter(mViewList));
    }

    //获取区域列表
    private void getDistrictList() {
        // Fetches districts for mClientInfo.city_id, caches them in mDistricts and opens the
        // district popup. The qwqy listener calls this only when no cached list exists.
        showProgressDialog("正在获取区域列表");
        String token = PreferenceUtils.readStrConfig("token", mContext, "");
        // The token falls back to an empty string when none is stored.
        mCommonRequest.getDistrictList(mClientInfo.city_id, token, DistrictList.class, new OkHttpCallback<DistrictList>() {
            @Override
            public void onResponse(HttpResponse<DistrictList> httpResponse) {
                hideProgressDialog();
                if (httpResponse.response.code() == 200) {
                    mDistricts = httpResponse.result.getDistrictList();
                    showDistrictWindow(httpResponse.result.getDistrictList());
                } else {
                    Toast.makeText(mContext, getString(R.string.network_error), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                LoadingDialog.dismissLoadingDialog();
                // The exception text is shown only when it equals the offline message; any other
                // error shows the generic network string.
                Toast.makeText(mContext, "网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : getString(R.string.network_error), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Opens the district multi-select popup over the given list, pre-checking every district whose
     * id is already in mClientInfo.common.district_id.
     */
    private void showDistrictWindow(List list) {
        // The window and its sure/cancel listener are created once and reused on later openings.
        if (mDistrictWindow == null) {
            //窗口里的监听事件
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.txt_cancel:
                            if (mDistrictWindow != null && mDistrictWindow.isShowing()) {
                                mDistrictWindow.dismiss();
                            }
                            break;
                        case R.id.txt_sure:
                            // Confirming districts invalidates the lower levels. The chosen
                            // businesses and communities, their names and both text fields are
                            // cleared before the new districts are written.
                            mClientInfo.common.business_id = null;
                            mClientInfo.common.community_id = null;
                            mClientInfo.common.business_name = null;
                            mClientInfo.common.community_name = null;
                            qwsq.setText("");
                            qwxq.setText("");
                            mTempBusinessResult.clear();
                            mTempCommunityResult.clear();
                            // Builds the label and the id list in selection order. Districts "A"
                            // (id 3) and "B" (id 7) make the field show "A B " and set district_id
                            // to ["3", "7"].
                            String result = "";
                            List<String> ids = new ArrayList<>();
                            for (District district : mTempDistrictResult) {
                                result += district.getName() + " ";
                                ids.add(Integer.toString(district.getId()));
                            }
                            qwqy.setText(result);
                            mClientInfo.common.district_id = ids;
                            if (mDistrictWindow != null && mDistrictWindow.isShowing()) {
                                mDistrictWindow.dismiss();
                            }
                            break;
                    }
                }
            };

            //初始化各种View
            View contentView = getLayoutInflater().inflate(R.layout.popwindow_region_select, null, false);
            // The popup is full width and half the screen height; a 1920-pixel-tall screen gives
            // 960 pixels. The last argument makes it focusable.
            mDistrictWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.getScreenMetrics(mContext).y / 2, true);
            TextView txt_sure = (TextView) contentView.findViewById(R.id.txt_sure);
            TextView txt_cancel = (TextView) contentView.findViewById(R.id.txt_cancel);
            TextView txt_title = (TextView) contentView.findViewById(R.id.txt_title);
            txt_title.setText("区域");
            txt_sure.setOnClickListener(listener);
            txt_cancel.setOnClickListener(listener);
            // Dismissal, whether by either button or by an outside touch, restores the window
            // alpha that was dimmed before showing.
            mDistrictWindow.setOnDismissListener(new poponDismissListener());
            //设置动画效果
            mDistrictWindow.setAnimationStyle(R.style.dialogWindowAnim);
            //设置背景颜色
            mDistrictWindow.setBackgroundDrawable(new BitmapDrawable());
        }
        // The working selection is rebuilt from the committed ids each time, so toggles made
        // before a cancel are discarded. Ids are compared as decimal strings, matching how the
        // sure handler stores them.
        mTempDistrictResult.clear();
        for (District district : mDistricts) {
            if (mClientInfo.common.district_id.contains(Integer.toString(district.getId()))) {
                mTempDistrictResult.add(district);
            }
        }
        //展示区域列表
        ListView lv = (ListView) mDistrictWindow.getContentView().findViewById(R.id.list_region);
        // The list view's adapter is set once; later openings only swap its data.
        if (mMultiDistrictAdapter == null) {
            mMultiDistrictAdapter = new MultiDistrictAdapter(mContext, list);
            lv.setAdapter(mMultiDistrictAdapter);
        } else {
            mMultiDistrictAdapter.setDataSource(list);
        }
        // Dims the activity to 60% alpha behind the popup; poponDismissListener brings it back to
        // full.
        DisplayUtil.setBackgroundAlpha((Activity) mContext, 0.6f);
        mDistrictWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Fetches the client by mClientId. Success fills the screen; a non-200 status or a failure
     * shows a message and closes the activity.
     */
    private void getClientInfo() {
        showProgressDialog();
        clientRequest.getClientInfo(mClientId, ClientEntity.class, new OkHttpCallback<ClientEntity>() {
            @Override
            public void onResponse(HttpResponse<ClientEntity> httpResponse) {
                hideProgressDialog();
                // OkHttpUtil.checkCode is consulted first. When it returns false nothing else
                // happens, and the progress dialog has already been hidden.
                if (!OkHttpUtil.checkCode(httpResponse.result, mContext)) {
                    return;
                }
                if (httpResponse.response.code() == 200) {
                    mClientInfo = httpResponse.result;
                    initClientInfo();
                    // Replaces the default keys with the server's list, keeping only entries whose
                    // value is true and skipping duplicate keys.
                    requiredFields.clear();
                    for (ClientEntity.ClientBean clientBean : mClientInfo.required) {
                        if (clientBean.value) {
                            if (!requiredFields.contains(clientBean.key)) {
                                requiredFields.add(clientBean.key);
                            }
                        }
                    }
                    // Runs after requiredFields is rebuilt so the asterisks match the server's
                    // rules.
                    initXing();
                } else {
                    AlertToast(getString(R.string.network_error));
                    finish();
                }
            }

            @Override
            public void onFailure(Call call, final IOException e) {
                hideProgressDialog();
                AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : getString(R.string.network_error));
                finish();
            }
        });
    }

    /**
     * Shows a field's asterisk when its key is in requiredFields and hides it otherwise. This only
     * changes visibility; the check methods enforce the rules separately.
     */
    private void initXing() {
        if (requiredFields.contains("come_from")) {
            comefromXing.setVisibility(View.VISIBLE);
        } else {
            comefromXing.setVisibility(View.GONE);
        }
        if (requiredFields.contains("client_level")) {
            kydjXing.setVisibility(View.VISIBLE);
        } else {
            kydjXing.setVisibility(View.GONE);
        }
        if (requiredFields.contains("district_id")) {
            qwqyXing.setVisibility(View.VISIBLE);
        } else {
            qwqyXing.setVisibility(View.GONE);
        }

        if (requiredFields.contains("archsqure_range")) {
            qwmjXing.setVisibility(View.VISIBLE);
        } else {
            qwmjXing.setVisibility(View.GONE);
        }
        if (requiredFields.contains("room")) {
            qwssXing.setVisibility(View.VISIBLE);
        } else {
            qwssXing.setVisibility(View.GONE);
        }
        if (requiredFields.contains("hall")) {
            qwtsXing.setVisibility(View.VISIBLE);
        } else {
            qwtsXing.setVisibility(View.GONE);
        }
        if (requiredFields.contains("toilet")) {
            qwwsXing.setVisibility(View.VISIBLE);
        } else {
            qwwsXing.setVisibility(View.GONE);
        }
        if (requiredFields.contains("direction")) {
            qwcxXing.setVisibility(View.VISIBLE);
        } else {
            qwcxXing.setVisibility(View.GONE);
        }
        if (requiredFields.contains("floor_range")) {
            qwlcXing.setVisibility(View.VISIBLE);
        } else {
            qwlcXing.setVisibility(View.GONE);
        }
        if (requiredFields.contains("age_range")) {
            qwflXing.setVisibility(View.VISIBLE);
        } else {
            qwflXing.setVisibility(View.GONE);
        }
        // One asterisk covers the price in both modes, so it shows when either the sale key or the
        // rent key is required. The pay-way check that follows works the same way.
        if (requiredFields.contains("price_range") || requiredFields.contains("rent_price_range")) {
            qwsjXing.setVisibility(View.VISIBLE);
        } else {
            qwsjXing.setVisibility(View.GONE);
        }
        if (requiredFields.contains("pay_way") || requiredFields.contains("lease_pay_way")) {
            fkfsXing.setVisibility(View.VISIBLE);
        } else {
            fkfsXing.setVisibility(View.GONE);
        }
        if (requiredFields.contains("decoration_level")) {
            zxqkXing.setVisibility(View.VISIBLE);
        } else {
            zxqkXing.setVisibility(View.GONE);
        }
        if (requiredFields.contains("community_type")) {
            wylxXing.setVisibility(View.VISIBLE);
        } else {
            wylxXing.setVisibility(View.GONE);
        }
        if (requiredFields.contains("supporting")) {
            fjptXing.setVisibility(View.VISIBLE);
        } else {
            fjptXing.setVisibility(View.GONE);
        }
        if (requiredFields.contains("arch_type")) {
            jzlxXing.setVisibility(View.VISIBLE);
        } else {
            jzlxXing.setVisibility(View.GONE);
        }
    }

    /**
     * 填充用户信息到客源基本信息上
     */
    private void initClientInfo() {
        // Pushes mClientInfo into the basic-info widgets and the demand fields shared by both
        // modes. The fields specific to buying or renting are filled by initSale or initRent.
        if (mClientInfo != null) {
            // Any type other than 求购 checks the rent box. When registerEvents has already attached
            // the listeners, checking a box fires its listener, which sets the type and calls
            // initSale or initRent; those listeners are the only callers of those two methods.
            if ("求购".equals(mClientInfo.type)) {//客源类型 (求购)
                qg.setChecked(true);
            } else {//客源类型 (求租)
                qz.setChecked(true);
            }
            // In the same way, any gender other than 先生 checks the woman box.
            if ("先生".equals(mClientInfo.gender)) {//性别  (先生)
                man.setChecked(true);
            } else {//性别  (女士)
                woman.setChecked(true);
            }
            if (!TextUtils.isEmpty(mClientInfo.name)) {//客户姓名
                clientname.setText(mClientInfo.name);
            } else {
                clientname.setText(null);
            }
            if (!TextUtils.isEmpty(mClientInfo.client_status)) {//客源状态
                kyzt.setText(mClientInfo.client_status);
            } else {
                kyzt.setText(null);
            }
            if (!TextUtils.isEmpty(mClientInfo.come_from)) {//客户来源
                kyly.setText(mClientInfo.come_from);
            } else {
                kyly.setText(null);
            }
            if (!TextUtils.isEmpty(mClientInfo.city_name)) {//所在城市
                gscs.setText(mClientInfo.city_name);
            } else {
                gscs.setText(null);
            }

            // Grids are built from the option lists in mClientInfo.setting, and the stored value
            // is marked only when it is non-empty.
            mLevelListAdapter = new OptionSingleListAdapter2(this, mClientInfo.setting.client_level);
            kydjgrid.setAdapter(mLevelListAdapter);
            if (!TextUtils.isEmpty(mClientInfo.client_level)) {//客户等级
                mLevelListAdapter.updateUI2(mClientInfo.client_level);
            }
            mYtListAdapter = new OptionSingleListAdapter2(this, mClientInfo.setting.purpose);//用途
            ytgrid.setAdapter(mYtListAdapter);
            if (!TextUtils.isEmpty(mClientInfo.purpose)) {
                mYtListAdapter.updateUI2(mClientInfo.purpose);
            }
            //区域
            qwqy.setText(mClientInfo.common.district_name);
            //商圈
            qwsq.setText(mClientInfo.common.business_name);
            //小区
            qwxq.setText(mClientInfo.common.community_name);
            //面积
            if (mClientInfo.common.archsqure_range != null) {
                // Range fields copy f into the min box and t into the max box. A null range leaves
                // both boxes as they were laid out.
                mjmin.setText(mClientInfo.common.archsqure_range.f);
                mjmax.setText(mClientInfo.common.archsqure_range.t);
            }
            if (mClientInfo.common.room != null) {//室
                ssmin.setText(mClientInfo.common.room.f);
                ssmax.setText(mClientInfo.common.room.t);
            }
            if (mClientInfo.common.hall != null) {//厅
                tsmin.setText(mClientInfo.common.hall.f);
                tsmax.setText(mClientInfo.common.hall.t);
            }
            if (mClientInfo.common.toilet != null) {//卫生间
                wsmin.setText(mClientInfo.common.toilet.f);
                wsmax.setText(mClientInfo.common.toilet.t);
            }
            // Joins the directions with trailing spaces, so ["南", "北"] shows as "南 北 ". A null or
            // empty list shows empty text.
            String direction = "";
            List<String> directions1 = mClientInfo.common.direction;
            if (directions1 != null && directions1.size() > 0) {
                for (String s : directions1) {
                    direction += s + " ";
                }
            }
            //朝向
            qwcx.setText(direction);
            // The list is also kept as the view's tag.
            qwcx.setTag(mClientInfo.common.direction);
            //楼层
            if (mClientInfo.common.floor_range != null) {
                lcmin.setText(mClientInfo.common.floor_range.f);
                lcmax.setText(mClientInfo.common.floor_range.t);
            }
            //房龄
            if (mClientInfo.common.age_range != null) {
                flmin.setText(mClientInfo.common.age_range.f);
                flmax.setText(mClientInfo.common.age_range.t);
            }
            //装修情况
            if (mClientInfo.setting.decoration_level.size() > 8) {
                List<String> list = new ArrayList<>();
                list.addAll(mClientInfo.setting.decoration_level.subList(0, 7));
                list.add("更多");
                mZxqkListAdapter = new OptionMultiListAdapter1(this, list);
                zxqkgrid.setAdapter(mZxqkListAdapter);
            } else {
                mZxqkListAdapter = new OptionMultiListAdapter1(this, mClientInfo.setting.decoration_level);
                zxqkgrid.setAdapter(mZxqkListAdapter);
            }
            // The saved multi-select values are applied after the adapter is set, whichever list
            // it was built from.
            mZxqkListAdapter.setSelectData(mClientInfo.common.decoration_level);
            //物业类型
            mWylxListAdapter = new OptionSingleListAdapter2(this, mClientInfo.setting.community_type);
            wylxgrid.setAdapter(mWylxListAdapter);
            if (!TextUtils.isEmpty(mClientInfo.common.community_type)) {
                mWylxListAdapter.updateUI2(mClientInfo.common.community_type);
            }
            //建筑类型
            if (mClientInfo.setting.arch_type.size() > 8) {
                List<String> list = new ArrayList<>();
                list.addAll(mClientInfo.setting.arch_type.subList(0, 7));
                list.add("更多");
                mJzlxListAdapter = new OptionMultiListAdapter1(this, list);
                jzlxgrid.setAdapter(mJzlxListAdapter);
            } else {
                mJzlxListAdapter = new OptionMultiListAdapter1(this, mClientInfo.setting.arch_type);
                jzlxgrid.setAdapter(mJzlxListAdapter);
            }
            mJzlxListAdapter.setSelectData(mClientInfo.common.arch_type);
            //标签
            if (mClientInfo.setting.new_tags != null) {
                // Tags arrive as key/selected pairs. Every key becomes a grid item and the
                // selected keys are preselected. When new_tags is null, no tag adapter is created.
                List<String> selectTag = new ArrayList<>();
                List<String> Tags = new ArrayList<>();
                Iterator<ClientEntity.Tag> it = mClientInfo.setting.new_tags.iterator();
                while (it.hasNext()) {
                    ClientEntity.Tag tag = it.next();
                    Tags.add(tag.key);
                    if (tag.selected)
                        selectTag.add(tag.key);
                }
                mTagListAdapter = new OptionMultiListAdapter1(this, Tags);
                bqgrid.setAdapter(mTagListAdapter);
                mTagListAdapter.setSelectData(selectTag);
            }
            //配套设施
            if (mClientInfo.setting.supporting.size() > 8) {
                // Uses the same seven-plus-"更多" truncation as decoration level.
                List<String> list = new ArrayList<>();
                list.addAll(mClientInfo.setting.supporting.subList(0, 7));
                list.add("更多");
                mFjptListAdapter = new OptionMultiListAdapter1(this, list);
                fjptgrid.setAdapter(mFjptListAdapter);
            } else {
                mFjptListAdapter = new OptionMultiListAdapter1(this, mClientInfo.setting.supporting);
                fjptgrid.setAdapter(mFjptListAdapter);
            }
            mFjptListAdapter.setSelectData(mClientInfo.common.supporting);
        }
    }

    /**
     * 出租界面数据
     */
    private void initRent() {
        // Relabels the shared demand page for renting: the price becomes a monthly rent and the
        // down-payment line is hidden.
        rb_sale.setText("求租需求");
        txtprice.setText("期望租金");
        priceunit.setText("元/月");
        sfline.setVisibility(View.GONE);
        txtfkfs.setText("付租方式");
        //期望租金
        if (mClientInfo.rent.rent_price_range != null) {
            // Reuses the pricemin and pricemax boxes that initSale also fills, so the boxes hold
            // whichever mode was applied last.
            pricemin.setText(mClientInfo.rent.rent_price_range.f);
            pricemax.setText(mClientInfo.rent.rent_price_range.t);
        }
        //付租方式
        if (mClientInfo.setting.lease_pay_way.size() > 8) {
            List<String> list = new ArrayList<>();
            list.addAll(mClientInfo.setting.lease_pay_way.subList(0, 7));
            list.add("更多");
            mFkfsListAdapter = new OptionMultiListAdapter1(this, list);
            fkfsgrid.setAdapter(mFkfsListAdapter);
        } else {
            mFkfsListAdapter = new OptionMultiListAdapter1(this, mClientInfo.setting.lease_pay_way);
            fkfsgrid.setAdapter(mFkfsListAdapter);
        }
        // The pay-way grid is rebuilt from the lease options and preselected from
        // rent.lease_pay_way, replacing any sale adapter.
        mFkfsListAdapter.setSelectData(mClientInfo.rent.lease_pay_way);
    }

    /**
     * 出售界面数据
     */
    private void initSale() {
        // Sale counterpart of initRent: the price is in 万, the down-payment line is visible, and
        // the pay-way grid switches to the purchase options.
        rb_sale.setText("求购需求");
        txtprice.setText("期望售价");
        priceunit.setText("万");
        sfline.setVisibility(View.VISIBLE);
        txtfkfs.setText("付款方式");
        //期望售价
        if (mClientInfo.buy.price_range != null) {
            pricemin.setText(mClientInfo.buy.price_range.f);
            pricemax.setText(mClientInfo.buy.price_range.t);
        }
        // An empty down payment or monthly payment clears the box rather than keeping earlier
        // text.
        if (!TextUtils.isEmpty(mClientInfo.buy.down_pay)) {//首付(万)
            qwsf.setText(mClientInfo.buy.down_pay);
        } else {
            qwsf.setText(null);
        }
        if (!TextUtils.isEmpty(mClientInfo.buy.month_pay)) {//月供
            qwyg.setText(mClientInfo.buy.month_pay);
        } else {
            qwyg.setText(null);
        }

        //付款方式
        if (mClientInfo.setting.pay_way.size() > 8) {
            List<String> list = new ArrayList<>();
            list.addAll(mClientInfo.setting.pay_way.subList(0, 7));
            list.add("更多");
            mFkfsListAdapter = new OptionMultiListAdapter1(this, list);
            fkfsgrid.setAdapter(mFkfsListAdapter);
        } else {
            mFkfsListAdapter = new OptionMultiListAdapter1(this, mClientInfo.setting.pay_way);
            fkfsgrid.setAdapter(mFkfsListAdapter);
        }
        // Preselects from buy.pay_way, which the fkfsgrid listener writes while the type is 求购.
        mFkfsListAdapter.setSelectData(mClientInfo.buy.pay_way);
    }

    /**
     * 检查客源基本信息
     */
    private boolean checkInputBaseInfo() {
        // Checks fields in a fixed order and stops at the first failure, showing a toast and
        // highlighting that one field. The reset at the start clears highlights left by an earlier
        // attempt.
        resetBaseinfoHighLight();
        // The name is read from the text box, while gender, type and status come from mClientInfo,
        // which the listeners keep current.
        if (TextUtils.isEmpty(clientname.getText().toString())) {//客户姓名
            AlertToast("请输入客户姓名");
            vkhxm.setBackgroundColor(getResources().getColor(R.color.redfont2));
            return false;
        }
        if (TextUtils.isEmpty(mClientInfo.gender)) {//性别
            AlertToast("请选择客户性别");
            vxb.setBackgroundColor(getResources().getColor(R.color.redfont2));
            return false;
        }
        if (TextUtils.isEmpty(mClientInfo.type)) {//交易类型
            AlertToast("请选择交易类型");
            vjylx.setBackgroundColor(getResources().getColor(R.color.redfont2));
            return false;
        }
        if (TextUtils.isEmpty(mClientInfo.client_status)) {//客源状态
            AlertToast("请选择客源状态");
            vkyzt.setBackgroundColor(getResources().getColor(R.color.redfont2));
            return false;
        }
        // Come-from and client level are checked only when the server lists them as required. The
        // four checks before them run unconditionally.
        if (requiredFields.contains("come_from") && TextUtils.isEmpty(mClientInfo.come_from)) {//客源来源
            AlertToast("请选择客源来源");
            vkyly.setBackgroundColor(getResources().getColor(R.color.redfont2));
            return false;
        }
        if (requiredFields.contains("client_level")) {
            if (TextUtils.isEmpty(mClientInfo.client_level)) {//客户等级
                AlertToast("请选择客户等级");
                // Grid-based fields are flagged by turning their label red instead of the
                // underline view.
                txtkydj.setTextColor(getResources().getColor(R.color.redfont2));
                return false;
            }
        }
        return true;
    }

    /**
     * 检查客源出售界面
     */
    private boolean checkInputSaleInfo() {
        // Validates the demand page in buy mode and stops at the first failure. A required range
        // passes when at least one bound is filled, and the min/max order check runs only when
        // both bounds are filled.
        resetHighLightSale();

        //区域
        if (requiredFields.contains("district_id") && (mClientInfo.common.district_id == null || mClientInfo.common.district_id.size() == 0)) {
            AlertToast("请选择期望区域");
            vqwqy.setBackgroundColor(getResources().getColor(R.color.redfont2));
            return false;
        }
        //面积 两个值都为空
        String minArea = mjmin.getText().toString().trim();
        String maxArea = mjmax.getText().toString().trim();
        // "Required" here only means the two bounds are not both empty, so min "80" with an empty
        // max passes.
        if (requiredFields.contains("archsqure_range") && (TextUtils.isEmpty(mjmin.getText().toString().trim()) && TextUtils.isEmpty(mjmax.getText().toString().trim()))) {
            AlertToast("请输入期望面积");
            vmj.setBackgroundColor(getResources().getColor(R.color.redfont2));
            return false;
        }
        // Area and price are compared as floats; room, hall, toilet, floor and age are compared as
        // ints. Min "120" with max "90" fails at this check.
        if (!TextUtils.isEmpty(minArea) && !TextUtils.isEmpty(maxArea) && Float.parseFloat(minArea) > Float.parseFloat(maxArea)) {
            AlertToast("面积最小值不能大于最大值");
            vmj.setBackgroundColor(getResources().getColor(R.color.redfont2));
            return false;
        }
        //室
        String minRoom = ssmin.getText().toString().trim();
        String maxRoom = ssmax.getText().toString().trim();
        if (requiredFields.contains("room") && (TextUtils.isEmpty(ssmin.getText().toString().trim()) && TextUtils.isEmpty(ssmax.getText().toString().trim()))) {
            AlertToast("请输入期望室数");
            vss.setBackgroundColor(getResources().getColor(R.color.redfont2));
            return false;
        }
        if (!TextUtils.isEmpty(minRoom) && !TextUtils.isEmpty(maxRoom) && Integer.parseInt(minRoom) > Integer.parseInt(maxRoom)) {
            AlertToast("户型最小值不能大于最大值");
            vss.setBackgroundColor(getResources().getColor(R.color.redfont2));
            return false;
        }
        //厅
        String minHall = tsmin.getText().toString().trim();
        String maxHall = tsmax.getText().toString().trim();
        if (requiredFields.contains("hall") && (TextUtils.isEmpty(tsmin.getText().toString().trim()) && TextUtils.isEmpty(tsmax.getText().toString().trim()))) {
            AlertToast("请输入期望厅数");
            vts.setBackgroundColor(getResources().getColor(R.color.redfont2));
            return false;
        }
        if (!TextUtils.isEmpty(minHall) && !TextUtils.isEmpty(maxHall) && Integer.parseInt(minHall) > Integer.parseInt(maxHall)) {
            AlertToast("客厅最小值不能大于最大值");
            vts.setBackgroundColor(getResources().getColor(R.color.redfont2));
            return false;
        }
        //卫
        String minToilet = wsmin.getText().toString().trim();
        String maxToilet = wsmax.getText().toString().trim();
        if (requiredFields.contains("toilet") && (TextUtils.isEmpty(wsmin.getText().toString().trim()) && TextUtils.isEmpty(wsmax.getText().toString().trim()))) {
            AlertToast("请输入期望卫数");
            vws.setBackgroundColor(getResources().getColor(R.color.redfont2));
            return false;
        }
        if (!TextUtils.isEmpty(minToilet) && !TextUtils.isEmpty(maxToilet) && Integer.parseInt(minToilet) > Integer.parseInt(maxToilet)) {
            AlertToast("卫生间最小值不能大于最大值");
            vws.setBackgroundColor(getResources().getColor(R.color.redfont2));
            return false;
        }
        //朝向
        if (requiredFields.contains("direction") && (mClientInfo.common.direction == null || mClientInfo.common.direction.size() == 0)) {
            AlertToast("请输入期望朝向");
            vqwcx.setBackgroundColor(getResources().getColor(R.color.redfont2));
            return false;
        }
        //楼层
        String minFloor_range = lcmin.getText().toString().trim();
        String maxFloor_range = lcmax.getText().toString().trim();
        if (requiredFields.contains("floor_range") && (TextUtils.isEmpty(lcmin.getText().toString().trim()) && TextUtils.isEmpty(lcmax.getText().toString().trim()))) {
            AlertToast("请输入期望楼层");
            vlc.setBackgroundColor(getResources().getColor(R.color.redfont2));
            return false;
        }
        if (!TextUtils.isEmpty(minFloor_range) && !TextUtils.isEmpty(maxFloor_range) && Integer.parseInt(minFloor_range) > Integer.parseInt(maxFloor_range)) {
            AlertToast("楼层最小值不能大于最大值");
            vlc.setBackgroundColor(getResources().getColor(R.color.redfont2));
            return false;
        }
        //房龄
        String minAge_range = flmin.getText().toString().trim();
        String maxAge_range = flmax.getText().toString().trim();
        if (requiredFields.contains("age_range") && (TextUtils.isEmpty(flmin.getText().toString().trim()) && TextUtils.isEmpty(flmax.getText().toString().trim()))) {
            AlertToast("请输入期望房龄");
            vfl.setBackgroundColor(getResources().getColor(R.color.redfont2));
            return false;
        }
        if (!TextUtils.isEmpty(minAge_range) && !TextUtils.isEmpty(maxAge_range) && Integer.parseInt(minAge_range) > Integer.parseInt(maxAge_range)) {
            AlertToast("房龄最小值不能大于最大值");
            vfl.setBackgroundColor(getResources().getColor(R.color.redfont2));
            return false;
        }
        //价格
        String minPrice = pricemin.getText().toString().trim();
        String maxPrice = pricemax.getText().toString().trim();
        // In buy mode the price key is price_range; checkInputRentInfo tests rent_price_range
        // against the same boxes.
        if (requiredFields.contains("price_range") && (TextUtils.isEmpty(pricemin.getText().toString().trim())
                && TextUtils.isEmpty(pricemax.getText().toString().trim()))) {
            AlertToast("请输入期望售价");
            vprice.setBackgroundColor(getResources().getColor(R.color.redfont2));
            return false;
        }
        if (!TextUtils.isEmpty(minPrice) && !TextUtils.isEmpty(maxPrice)
                && Float.parseFloat(minPrice) > Float.parseFloat(maxPrice)) {
            AlertToast("价格最小值不能大于最大值");
            vprice.setBackgroundColor(getResources().getColor(R.color.redfont2));
            return false;
        }

        //付款方式
        if (requiredFields.contains("pay_way") && (mClientInfo.buy.pay_way == null || mClientInfo.buy.pay_way.size() == 0)) {
            // Pay way is read from mClientInfo.buy, which the fkfsgrid listener fills.
            AlertToast("请选择付款方式");
            txtfkfs.setTextColor(getResources().getColor(R.color.redfont2));
            return false;
        }
        //装修情况
        if (requiredFields.contains("decoration_level") && (mClientInfo.common.decoration_level == null || mClientInfo.common.decoration_level.size() == 0)) {
            AlertToast("请选择装修情况");
            txtzxqk.setTextColor(getResources().getColor(R.color.redfont2));
            return false;
        }
        //物业类型
        if (requiredFields.contains("community_type") && (TextUtils.isEmpty(mClientInfo.common.community_type))) {
            AlertToast("请选择物业类型");
            txtwylx.setTextColor(getResources().getColor(R.color.redfont2));
            return false;
        }
        //配套设施
        if (requiredFields.contains("supporting") && (mClientInfo.common.supporting == null || mClientInfo.common.supporting.size() == 0)) {
            AlertToast("请选择配套");
            txtfjpt.setTextColor(getResources().getColor(R.color.redfont2));
            return false;
        }
        //建筑类型
        if (requiredFields.contains("arch_type") && (mClientInfo.common.arch_type == null || mClientInfo.common.arch_type.size() == 0)) {
            AlertToast("请选择建筑类型");
            txtjzlx.setTextColor(getResources().getColor(R.color.redfont2));
            return false;
        }
        return true;
    }

    /**
     * 检查客源出租界面
     */
    private boolean checkInputRentInfo() {
        // Rent-mode mirror of checkInputSaleInfo. It differs in the price key, in reading
        // lease_pay_way from mClientInfo.rent, and in checking supporting before decoration level.
        resetHighLightRent();
        //区域
        if (requiredFields.contains("district_id") && (mClientInfo.common.district_id == null || mClientInfo.common.district_id.size() == 0)) {
            AlertToast("请选择期望区域");
            vqwqy.setBackgroundColor(getResources().getColor(R.color.redfont2));
            return false;
        }
        //面积 两个值都为空
        String minArea = mjmin.getText().toString().trim();
        String maxArea = mjmax.getText().toString().trim();
        if (requiredFields.contains("archsqure_range") && (TextUtils.isEmpty(mjmin.getText().toString().trim()) && TextUtils.isEmpty(mjmax.getText().toString().trim()))) {
            AlertToast("请输入期望面积");
            vmj.setBackgroundColor(getResources().getColor(R.color.redfont2));
            return false;
        }
        if (!TextUtils.isEmpty(minArea) && !TextUtils.isEmpty(maxArea) && Float.parseFloat(minArea) > Float.parseFloat(maxArea)) {
            AlertToast("面积最小值不能大于最大值");
            vmj.setBackgroundColor(getResources().getColor(R.color.redfont2));
            return false;
        }
        //室
        String minRoom = ssmin.getText().toString().trim();
        String maxRoom = ssmax.getText().toString().trim();
        if (requiredFields.contains("room") && (TextUtils.isEmpty(ssmin.getText().toString().trim()) && TextUtils.isEmpty(ssmax.getText().toString().trim()))) {
            AlertToast("请输入期望室数");
            vss.setBackgroundColor(getResources().getColor(R.color.redfont2));
            return false;
        }
        if (!TextUtils.isEmpty(minRoom) && !TextUtils.isEmpty(maxRoom) && Integer.parseInt(minRoom) > Integer.parseInt(maxRoom)) {
            AlertToast("户型最小值不能大于最大值");
            vss.setBackgroundColor(getResources().getColor(R.color.redfont2));
            return false;
        }
        //厅
        String minHall = tsmin.getText().toString().trim();
        String maxHall = tsmax.getText().toString().trim();
        if (requiredFields.contains("hall") && (TextUtils.isEmpty(tsmin.getText().toString().trim()) && TextUtils.isEmpty(tsmax.getText().toString().trim()))) {
            AlertToast("请输入期望厅数");
            vts.setBackgroundColor(getResources().getColor(R.color.redfont2));
            return false;
        }
        if (!TextUtils.isEmpty(minHall) && !TextUtils.isEmpty(maxHall) && Integer.parseInt(minHall) > Integer.parseInt(maxHall)) {
            AlertToast("客厅最小值不能大于最大值");
            vts.setBackgroundColor(getResources().getColor(R.color.redfont2));
            return false;
        }
        //卫
        String minToilet = wsmin.getText().toString().trim();
        String maxToilet = wsmax.getText().toString().trim();
        if (requiredFields.contains("toilet") && (TextUtils.isEmpty(wsmin.getText().toString().trim()) && TextUtils.isEmpty(wsmax.getText().toString().trim()))) {
            AlertToast("请输入期望卫数");
            vws.setBackgroundColor(getResources().getColor(R.color.redfont2));
            return false;
        }
        if (!TextUtils.isEmpty(minToilet) && !TextUtils.isEmpty(maxToilet) && Integer.parseInt(minToilet) > Integer.parseInt(maxToilet)) {
            AlertToast("卫生间最小值不能大于最大值");
            vws.setBackgroundColor(getResources().getColor(R.color.redfont2));
            return false;
        }
        //朝向
        if (requiredFields.contains("direction") && (mClientInfo.common.direction == null || mClientInfo.common.direction.size() == 0)) {
            AlertToast("请输入期望朝向");
            vqwcx.setBackgroundColor(getResources().getColor(R.color.redfont2));
            return false;
        }
        //楼层
        String minFloor_range = lcmin.getText().toString().trim();
        String maxFloor_range = lcmax.getText().toString().trim();
        if (requiredFields.contains("floor_range") && (TextUtils.isEmpty(lcmin.getText().toString().trim()) && TextUtils.isEmpty(lcmax.getText().toString().trim()))) {
            AlertToast("请输入期望楼层");
            vlc.setBackgroundColor(getResources().getColor(R.color.redfont2));
            return false;
        }
        if (!TextUtils.isEmpty(minFloor_range) && !TextUtils.isEmpty(maxFloor_range) && Integer.parseInt(minFloor_range) > Integer.parseInt(maxFloor_range)) {
            AlertToast("楼层最小值不能大于最大值");
            vlc.setBackgroundColor(getResources().getColor(R.color.redfont2));
            return false;
        }
        //房龄
        String minAge_range = flmin.getText().toString().trim();
        String maxAge_range = flmax.getText().toString().trim();
        if (requiredFields.contains("age_range") && (TextUtils.isEmpty(flmin.getText().toString().trim()) && TextUtils.isEmpty(flmax.getText().toString().trim()))) {
            AlertToast("请输入期望房龄");
            vfl.setBackgroundColor(getResources().getColor(R.color.redfont2));
            return false;
        }
        if (!TextUtils.isEmpty(minAge_range) && !TextUtils.isEmpty(maxAge_range) && Integer.parseInt(minAge_range) > Integer.parseInt(maxAge_range)) {
            AlertToast("房龄最小值不能大于最大值");
            vfl.setBackgroundColor(getResources().getColor(R.color.redfont2));
            return false;
        }
        //价格
        String minPrice = pricemin.getText().toString().trim();
        String maxPrice = pricemax.getText().toString().trim();
        if (requiredFields.contains("rent_price_range") && (TextUtils.isEmpty(pricemin.getText().toString().trim())
                && TextUtils.isEmpty(pricemax.getText().toString().trim()))) {
            AlertToast("请输入期望租价");
            vprice.setBackgroundColor(getResources().getColor(R.color.redfont2));
            return false;
        }
        if (!TextUtils.isEmpty(minPrice) && !TextUtils.isEmpty(maxPrice)
                && Float.parseFloat(minPrice) > Float.parseFloat(maxPrice)) {
            AlertToast("价格最小值不能大于最大值");
            vprice.setBackgroundColor(getResources().getColor(R.color.redfont2));
            return false;
        }

        //付租方式
        if (requiredFields.contains("lease_pay_way") && (mClientInfo.rent.lease_pay_way == null || mClientInfo.rent.lease_pay_way.size() == 0)) {
            AlertToast("请选择付租方式");
            txtfkfs.setTextColor(getResources().getColor(R.color.redfont2));
            return false;
        }
        //配套设施
        if (requiredFields.contains("supporting") && (mClientInfo.common.supporting == null || mClientInfo.common.supporting.size() == 0)) {
            AlertToast("请选择配套");
            txtfjpt.setTextColor(getResources().getColor(R.color.redfont2));
            return false;
        }
        //装修情况
        if (requiredFields.contains("decoration_level") && (mClientInfo.common.decoration_level == null || mClientInfo.common.decoration_level.size() == 0)) {
            AlertToast("请选择装修情况");
            txtzxqk.setTextColor(getResources().getColor(R.color.redfont2));
            return false;
        }
        //物业类型
        if (requiredFields.contains("community_type") && (TextUtils.isEmpty(mClientInfo.common.community_type))) {
            AlertToast("请选择物业类型");
            txtwylx.setTextColor(getResources().getColor(R.color.redfont2));
            return false;
        }
        //建筑类型
        if (requiredFields.contains("arch_type") && (mClientInfo.common.arch_type == null || mClientInfo.common.arch_type.size() == 0)) {
            AlertToast("请选择建筑类型");
            txtjzlx.setTextColor(getResources().getColor(R.color.redfont2));
            return false;
        }
        return true;
    }

    /**
     * 显示必填项弹框
     *
     * @param msg               必填项列表
     * @param leftClickListener 确定按钮监听
     */
    public void showRequiredFieldsDialog(List<String> msg, DialogInterface.OnClickListener leftClickListener) {
        RequiredFieldsDialog.Builder baseBuilder = new RequiredFieldsDialog.Builder(this);
        baseBuilder.setRequiredFields(msg);
        baseBuilder.setPositiveButton(leftClickListener);
        RequiredFieldsDialog baseDialog = baseBuilder.create();
        baseDialog.show();
    }

    /**
     * 基本信息重置高亮
     */
    public void resetBaseinfoHighLight() {
        // Restores the neutral colors of the basic-info markers, so after a check only the failing
        // field stays red.
        vkhxm.setBackgroundColor(getResources().getColor(R.color.textc7));
        vxb.setBackgroundColor(getResources().getColor(R.color.textc7));
        vjylx.setBackgroundColor(getResources().getColor(R.color.textc7));
        vkyzt.setBackgroundColor(getResources().getColor(R.color.textc7));
        vkyly.setBackgroundColor(getResources().getColor(R.color.textc7));
        vgscs.setBackgroundColor(getResources().getColor(R.color.textc7));
        txtkydj.setTextColor(getResources().getColor(R.color.textc));
        txtyt.setTextColor(getResources().getColor(R.color.textc));
    }

    /**
     * 出租界面重置高亮
     */
    public void resetHighLightRent() {
        // Restores the demand-page markers before checkInputRentInfo runs. resetHighLightSale
        // resets the same set of views for buy mode.
        vqwqy.setBackgroundColor(getResources().getColor(R.color.textc7));
        vmj.setBackgroundColor(getResources().getColor(R.color.textc7));
        vss.setBackgroundColor(getResources().getColor(R.color.textc7));
        vts.setBackgroundColor(getResources().getColor(R.color.textc7));
        vws.setBackgroundColor(getResources().getColor(R.color.textc7));
        vqwcx.setBackgroundColor(getResources().getColor(R.color.textc7));
        vlc.setBackgroundColor(getResources().getColor(R.color.textc7));
        vfl.setBackgroundColor(getResources().getColor(R.color.textc7));
        vprice.setBackgroundColor(getResources().getColor(R.color.textc7));
        txtfkfs.setTextColor(getResources().getColor(R.color.textc));
        txtfjpt.setTextColor(getResources().getColor(R.color.textc));
        txtzxqk.setTextColor(getResources().getColor(R.color.textc));
        txtwylx.setTextColor(getResources().getColor(R.color.textc));
        txtjzlx.setTextColor(getResources().getColor(R.color.textc));
    }

    /**
     * 出售界面重置高亮
     */
    public void resetHighLightSale() {
        vqwqy.setBackgroundColor(getResources().getColor(R.color.textc7));
        vmj.setBackgroundColor(getResources().getColor(R.color.textc7));
        vss.setBackgroundColor(getResources().getColor(R.color.textc7));
        vts.setBackgroundColor(getResources().getColor(R.color.textc7));
        vws.setBackgroundColor(getResources().getColor(R.color.textc7));
        vqwcx.setBackgroundColor(getResources().getColor(R.color.textc7));
        vlc.setBackgroundColor(getResources().getColor(R.color.textc7));
        vfl.setBackgroundColor(getResources().getColor(R.color.textc7));
        vprice.setBackgroundColor(getResources().getColor(R.color.textc7));
        txtfkfs.setTextColor(getResources().getColor(R.color.textc));
        txtzxqk.setTextColor(getResources().getColor(R.color.textc));
        txtwylx.setTextColor(getResources().getColor(R.color.textc));
        txtjzlx.setTextColor(getResources().getColor(R.color.textc));
        txtfjpt.setTextColor(getResources().getColor(R.color.textc));
    }

    public void resetHighLight() {
        ll_houseCategory.setBackgroundColor(getResources().getColor(R.color.white));
        ll_houseRentPrice.setBackgroundColor(getResources().getColor(R.color.white));
        ll_houseRentLowPrice.setBackgroundColor(getResources().getColor(R.color.white));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    private void getTime(String date) {

        showProgressDialog();

    }

    @Override
    public void registerEvents() {
        // Wires the grids, pickers and checkboxes on both pages. Most handlers read or write
        // mClientInfo, so they assume getClientInfo has already succeeded.
        super.registerEvents();
        //配套设施
        fjptgrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping "更多" swaps in an adapter over the full option list and reapplies the
                // saved selection. Any other tap toggles the item and copies the adapter's
                // selection into the model.
                if (mFjptListAdapter.getItem(position).equals("更多")) {
                    mFjptListAdapter = new OptionMultiListAdapter1(ModifyClientActivity1.this, mClientInfo.setting.supporting);
                    fjptgrid.setAdapter(mFjptListAdapter);
                    mFjptListAdapter.setSelectData(mClientInfo.common.supporting);
                } else {
                    mFjptListAdapter.updateUI(position);
                    mClientInfo.common.supporting = mFjptListAdapter.getSelectedOptions();
                }
            }
        });
        //标签
        bqgrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tag picks stay in the adapter only; tranformSale and tranformRent read them from
                // there at save time.
                mTagListAdapter.updateUI(position);
            }
        });

        //装修情况
        zxqkgrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mZxqkListAdapter.getItem(position).equals("更多")) {
                    mZxqkListAdapter = new OptionMultiListAdapter1(ModifyClientActivity1.this, mClientInfo.setting.decoration_level);
                    zxqkgrid.setAdapter(mZxqkListAdapter);
                    mZxqkListAdapter.setSelectData(mClientInfo.common.decoration_level);

                } else {
                    mZxqkListAdapter.updateUI(position);
                    mClientInfo.common.decoration_level = mZxqkListAdapter.getSelectedOptions();
                }
            }
        });
        //建筑类型
        jzlxgrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mJzlxListAdapter.getItem(position).equals("更多")) {
                    mJzlxListAdapter = new OptionMultiListAdapter1(ModifyClientActivity1.this, mClientInfo.setting.arch_type);
                    jzlxgrid.setAdapter(mJzlxListAdapter);
                    mJzlxListAdapter.setSelectData(mClientInfo.common.arch_type);

                } else {
                    mJzlxListAdapter.updateUI(position);
                    mClientInfo.common.arch_type = mJzlxListAdapter.getSelectedOptions();
                }
            }
        });
        //物业类型
        wylxgrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mWylxListAdapter.getItem(position).equals("更多")) {
                    mWylxListAdapter = new OptionSingleListAdapter2(ModifyClientActivity1.this, mClientInfo.setting.community_type);
                    wylxgrid.setAdapter(mWylxListAdapter);
                    if (!TextUtils.isEmpty(mClientInfo.common.community_type)) {
                        mWylxListAdapter.updateUI2(mClientInfo.purpose);
                    }
                } else {
                    mWylxListAdapter.updateUI(position);
                    // Copies the adapter's selected option into the model after the tap updates
                    // it.
                    mClientInfo.common.community_type = mWylxListAdapter.getSelectedOption();
                }
            }
        });
        //付款|付租方式
        fkfsgrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The "更多" expansion loads the buy or rent options depending on mClientInfo.type,
                // matching whichever list initSale or initRent truncated.
                if (mFkfsListAdapter.getItem(position).equals("更多")) {
                    if ("求购".equals(mClientInfo.type)) {
                        mFkfsListAdapter = new OptionMultiListAdapter1(ModifyClientActivity1.this, mClientInfo.setting.pay_way);
                        fkfsgrid.setAdapter(mFkfsListAdapter);
                        mFkfsListAdapter.setSelectData(mClientInfo.buy.pay_way);
                    } else {
                        mFkfsListAdapter = new OptionMultiListAdapter1(ModifyClientActivity1.this, mClientInfo.setting.lease_pay_way);
                        fkfsgrid.setAdapter(mFkfsListAdapter);
                        mFkfsListAdapter.setSelectData(mClientInfo.rent.lease_pay_way);
                    }
                } else {
                    // "不限" excludes the other options. Tapping it clears the selection first;
                    // tapping any other option first removes "不限" from the list getSelectedOptions
                    // returns. updateUI then applies the tap.
                    if ("不限".equals(mFkfsListAdapter.getItem(position))) {
                        mFkfsListAdapter.clearSelect();
                    } else if (mFkfsListAdapter.getSelectedOptions().contains("不限")) {
                        mFkfsListAdapter.getSelectedOptions().remove("不限");
                    }
                    mFkfsListAdapter.updateUI(position);
                    // The result goes to buy.pay_way in buy mode and to rent.lease_pay_way
                    // otherwise.
                    if ("求购".equals(mClientInfo.type)) {
                        mClientInfo.buy.pay_way = mFkfsListAdapter.getSelectedOptions();
                    } else {
                        mClientInfo.rent.lease_pay_way = mFkfsListAdapter.getSelectedOptions();
                    }
                }
            }
        });
        //朝向
        qwcx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without loaded options the picker stays closed: a network-error toast shows, and
                // getOptionsData is asked to fetch, which it does only when mCommonOptions itself
                // is null.
                if (mCommonOptions == null || mCommonOptions.options == null) {
                    getOptionsData(null);
                    AlertToast(getString(R.string.network_error));
                    return;
                }
                // The direction picker targets qwcx, so its result reaches setOptionsValues under
                // R.id.qwcx.
                mOptionsDialog.setTitle("请选择朝向");
                mOptionsDialog.setChoiceMode(1);
                mOptionsDialog.setOptionData(mCommonOptions.options.direction, qwcx);
            }
        });
        //所在城市
        gscs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hides the keyboard first so it does not cover the bottom popup.
                hideKeySoftWindow();
                cityOperate();
            }
        });
        //用途
        ytgrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Purpose, and client level below, use the same "更多" expansion and reapply the
                // stored value only when it is non-empty.
                if (mYtListAdapter.getItem(position).equals("更多")) {
                    mYtListAdapter = new OptionSingleListAdapter2(ModifyClientActivity1.this, mClientInfo.setting.purpose);
                    ytgrid.setAdapter(mYtListAdapter);
                    if (!TextUtils.isEmpty(mClientInfo.purpose)) {
                        mYtListAdapter.updateUI2(mClientInfo.purpose);
                    }
                } else {
                    mYtListAdapter.updateUI(position);
                    mClientInfo.purpose = mYtListAdapter.getSelectedOption();
                }
            }
        });
        //客源等级
        kydjgrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mLevelListAdapter.getItem(position).equals("更多")) {
                    mLevelListAdapter = new OptionSingleListAdapter2(ModifyClientActivity1.this, mClientInfo.setting.client_level);
                    kydjgrid.setAdapter(mLevelListAdapter);
                    if (!TextUtils.isEmpty(mClientInfo.client_level)) {
                        mLevelListAdapter.updateUI2(mClientInfo.client_level);
                    }
                } else {
                    mLevelListAdapter.updateUI(position);
                    mClientInfo.client_level = mLevelListAdapter.getSelectedOption();
                }
            }
        });
        //客源状态
        kyzt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Status can be changed only when the server's buttons flags allow it.
                if (mClientInfo.buttons.can_update_status) {
                    mOptionsDialog.setTitle("请选择状态");
                    mOptionsDialog.setChoiceMode(1);
                    mOptionsDialog.setOptionData(mClientInfo.setting.client_status, kyzt);
                } else {
                    AlertToast("没有修改客源状态权限");
                }
            }
        });
        //求购
        qg.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The two type boxes act as a radio pair: checking one sets the type, refills the
                // demand page and unchecks the other. The listener ignores uncheck events, so the
                // uncheck it triggers has no further effect.
                if (isChecked) {
                    mClientInfo.type = "求购";
                    initSale();
                    qz.setChecked(false);
                }
            }
        });
        //求租
        qz.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mClientInfo.type = "求租";
                    initRent();
                    qg.setChecked(false);
                }
            }
        });
        //性别先生
        man.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The gender boxes use the same pair pattern.
                if (isChecked) {
                    mClientInfo.gender = "先生";
                    woman.setChecked(false);
                }
            }
        });
        //性别女士
        woman.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mClientInfo.gender = "女士";
                    man.setChecked(false);
                }
            }
        });
        qwqy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Makes sure a list exists so showDistrictWindow and the sure handler can call
                // contains on it.
                if (mClientInfo.common.district_id == null) {
                    mClientInfo.common.district_id = new ArrayList<>();
                }
                // Uses the cached districts when present. Otherwise getDistrictList fetches them
                // and opens the popup from its callback.
                if (mDistricts != null && mDistricts.size() > 0) {
                    showDistrictWindow(mDistricts);
                } else {
                    getDistrictList();
                }

            }
        });
        qwsq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClientInfo.common.district_id == null) {
                    mClientInfo.common.district_id = new ArrayList<>();
                }
                // Business areas are fetched per chosen district, so at least one district is
                // required. getBusinessList(0) starts a chain of one request per district.
                if (mClientInfo.common.district_id.size() == 0) {
                    AlertToast("请选择区域");
                    return;
                }
                // Makes sure business_id exists so getBusinessList can call contains on it while
                // pre-selecting.
                if (mClientInfo.common.business_id == null) {
                    mClientInfo.common.business_id = new ArrayList<>();
                }
                getBusinessList(0);
            }
        });
        qwxq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClientInfo.common.business_id == null) {
                    mClientInfo.common.business_id = new ArrayList<>();
                }
                // In the same way, communities require at least one chosen business area.
                if (mClientInfo.common.business_id.size() == 0) {
                    AlertToast("请选择商圈");
                    return;
                }
                if (mClientInfo.common.community_id == null) {
                    mClientInfo.common.community_id = new ArrayList<>();
                }
                getCommunityList(0);
            }
        });
        //客户来源
        kyly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Come-from uses the shared dialog; setOptionsValues writes its result into
                // mClientInfo.come_from.
                mOptionsDialog.setTitle("请选择客户来源");
                mOptionsDialog.setChoiceMode(2);
                mOptionsDialog.setOptionData(mCommonOptions.options.client_come_from, kyly);
            }
        });
        //基本信息保存
        jbxxbc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each save first checks the server's permission flag, then validates, then builds
                // the param object. The save method sends the field that the tranform call fills,
                // so the tranform call must come first.
                if (mClientInfo.buttons.base_info_save) {
                    if (checkInputBaseInfo()) {
                        tranformBase();
                        saveBaseInfo();
                    }
                } else {
                    AlertToast("暂无编辑操作权限");
                }
            }
        });
        //需求保存
        salebc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The demand save branches on mClientInfo.type, and any value other than 求购 is
                // treated as rent.
                if ("求购".equals(mClientInfo.type)) {
                    if (mClientInfo.buttons.buy_save) {
                        if (checkInputSaleInfo()) {
                            tranformSale();
                            saveSaleInfo();
                        }
                    } else {
                        AlertToast("暂无编辑操作权限");
                    }
                } else {
                    if (mClientInfo.buttons.rent_save) {
                        if (checkInputRentInfo()) {
                            tranformRent();
                            saveRentInfo();
                        }
                    } else {
                        AlertToast("暂无编辑操作权限");
                    }
                }
            }
        });
        right.setOnClickListener(this);

        //监听viewpage变化
        mClientInfoVp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the radio group, the indicator views and the text sizes in step with a
                // swiped page. When onCheckChanged moves the pager, the check here targets the
                // button that is already checked, so the group does not fire again.
                switch (position) {
                    case 0:
                        mClientInfoRg.check(R.id.rb_baseinfo);
                        v1.setVisibility(View.VISIBLE);
                        v2.setVisibility(View.INVISIBLE);
                        // getDimension returns pixels, so the size is applied with COMPLEX_UNIT_PX
                        // to avoid scaling it a second time.
                        rb_baseinfo.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.text_size_middle));
                        rb_sale.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.text_size_15));
                        break;
                    case 1:
                        mClientInfoRg.check(R.id.rb_sale);
                        v1.setVisibility(View.INVISIBLE);
                        v2.setVisibility(View.VISIBLE);
                        rb_baseinfo.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.text_size_15));
                        rb_sale.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.text_size_middle));
                        break;
                }
            }
        });
        //选择添加结果
        mOptionsDialog.setSelectListener(new OptionsDialog.OnSelectListener() {
            @Override
            public void onSelect(List<String> selectResult, View view, int mCheckedNum) {
                // Writes the picks into the field's text joined with trailing spaces, or empty
                // text for no picks. setOptionsValues then copies them into the model.
                if (view instanceof TextView) {
                    String content = "";
                    if (selectResult.size() > 0) {
                        for (String s : selectResult) {
                            content += s + " ";
                        }
                        ((TextView) view).setText(content);
                    } else if (selectResult.size() == 0) {
                        ((TextView) view).setText("");
                    }
                    setOptionsValues(view, selectResult);
                }
            }
        });

        new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {

            }
        };

    }

    //转化客源出售需求
    private void tranformSale() {
        // Snapshots the demand page for buy mode. Ranges are read from the text boxes at call
        // time, trimmed and empty when blank; list and choice fields refer to the same objects
        // held in mClientInfo.
        clientSaleParam = new ClientSaleParam();
        clientSaleParam.type = mClientInfo.type;//客源类型 (求购)
        clientSaleParam.city_id = mClientInfo.city_id;//城市id
        clientSaleParam.district_id = mClientInfo.common.district_id;//区域id
        clientSaleParam.business_id = mClientInfo.common.business_id;//商圈id
        clientSaleParam.community_id = mClientInfo.common.community_id;//小区id
        //期望面积
        clientSaleParam.archsqure_range = new Range();//面积
        // Each range gets the min box in f and the max box in t, so a one-sided range goes out
        // with an empty string on the other side.
        clientSaleParam.archsqure_range.f = mjmin.getText().toString().trim();
        clientSaleParam.archsqure_range.t = mjmax.getText().toString().trim();
        //期望户型
        clientSaleParam.room = new Range();//室
        clientSaleParam.room.f = ssmin.getText().toString().trim();
        clientSaleParam.room.t = ssmax.getText().toString().trim();
        clientSaleParam.hall = new Range();//厅
        clientSaleParam.hall.f = tsmin.getText().toString().trim();
        clientSaleParam.hall.t = tsmax.getText().toString().trim();
        clientSaleParam.toilet = new Range();//卫
        clientSaleParam.toilet.f = wsmin.getText().toString().trim();
        clientSaleParam.toilet.t = wsmax.getText().toString().trim();
        //朝向
        clientSaleParam.direction = mClientInfo.common.direction;
        //楼层范围
        clientSaleParam.floor_range = new Range();
        clientSaleParam.floor_range.f = lcmin.getText().toString().trim();
        clientSaleParam.floor_range.t = lcmax.getText().toString().trim();
        //房龄范围
        clientSaleParam.age_range = new Range();
        clientSaleParam.age_range.f = flmin.getText().toString().trim();
        clientSaleParam.age_range.t = flmax.getText().toString().trim();

        //期望售价
        clientSaleParam.price_range = new Range();
        clientSaleParam.price_range.f = pricemin.getText().toString().trim();
        clientSaleParam.price_range.t = pricemax.getText().toString().trim();
        clientSaleParam.down_pay = qwsf.getText().toString().trim();
        clientSaleParam.month_pay = qwyg.getText().toString().trim();
        clientSaleParam.pay_way = mClientInfo.buy.pay_way;

        clientSaleParam.decoration_level = mClientInfo.common.decoration_level;
        clientSaleParam.community_type = mClientInfo.common.community_type;

        clientSaleParam.arch_type = mClientInfo.common.arch_type;
        clientSaleParam.supporting = mClientInfo.common.supporting;

        // custom_tags always ends up non-null: it is an empty list when nothing is selected, and
        // otherwise holds one Tag per selected key with selected set to true.
        if (mTagListAdapter.getSelectedOptions() == null || mTagListAdapter.getSelectedOptions().size() <= 0) {
            clientSaleParam.custom_tags = new ArrayList<>();
        } else {
            clientSaleParam.custom_tags = new ArrayList<>();
            for (String selectOption : mTagListAdapter.getSelectedOptions()) {
                ClientSaleParam.Tag tag = new ClientSaleParam.Tag();
                tag.key = selectOption;
                tag.selected = true;
                clientSaleParam.custom_tags.add(tag);
            }
        }
    }

    //转化客源出租需求
    private void tranformRent() {
        // Rent-mode counterpart of tranformSale. It sends rent_price_range and lease_pay_way and
        // has no down-payment or monthly-payment fields.
        clientRentParam = new ClientRentParam();
        clientRentParam.type = mClientInfo.type;//客源类型 (求租)
        clientRentParam.city_id = mClientInfo.city_id;//城市id
        clientRentParam.district_id = mClientInfo.common.district_id;//区域id
        clientRentParam.business_id = mClientInfo.common.business_id;//商圈id
        clientRentParam.community_id = mClientInfo.common.community_id;//小区id
        //期望面积
        clientRentParam.archsqure_range = new Range();//面积
        clientRentParam.archsqure_range.f = mjmin.getText().toString().trim();
        clientRentParam.archsqure_range.t = mjmax.getText().toString().trim();
        //期望户型
        clientRentParam.room = new Range();//室
        clientRentParam.room.f = ssmin.getText().toString().trim();
        clientRentParam.room.t = ssmax.getText().toString().trim();
        clientRentParam.hall = new Range();//厅
        clientRentParam.hall.f = tsmin.getText().toString().trim();
        clientRentParam.hall.t = tsmax.getText().toString().trim();
        clientRentParam.toilet = new Range();//卫
        clientRentParam.toilet.f = wsmin.getText().toString().trim();
        clientRentParam.toilet.t = wsmax.getText().toString().trim();
        //朝向
        clientRentParam.direction = mClientInfo.common.direction;
        //楼层范围
        clientRentParam.floor_range = new Range();
        clientRentParam.floor_range.f = lcmin.getText().toString().trim();
        clientRentParam.floor_range.t = lcmax.getText().toString().trim();
        //房龄范围
        clientRentParam.age_range = new Range();
        clientRentParam.age_range.f = flmin.getText().toString().trim();
        clientRentParam.age_range.t = flmax.getText().toString().trim();

        //期望租金
        clientRentParam.rent_price_range = new Range();
        clientRentParam.rent_price_range.f = pricemin.getText().toString().trim();
        clientRentParam.rent_price_range.t = pricemax.getText().toString().trim();

        clientRentParam.lease_pay_way = mClientInfo.rent.lease_pay_way;

        clientRentParam.supporting = mClientInfo.common.supporting;
        clientRentParam.decoration_level = mClientInfo.common.decoration_level;
        clientRentParam.community_type = mClientInfo.common.community_type;
        clientRentParam.arch_type = mClientInfo.common.arch_type;

        if (mTagListAdapter.getSelectedOptions() == null || mTagListAdapter.getSelectedOptions().size() <= 0) {
            clientRentParam.custom_tags = new ArrayList<>();
        } else {
            clientRentParam.custom_tags = new ArrayList<>();
            for (String selectOption : mTagListAdapter.getSelectedOptions()) {
                // Tags are built with the ClientSaleParam.Tag type in rent mode too.
                ClientSaleParam.Tag tag = new ClientSaleParam.Tag();
                tag.key = selectOption;
                tag.selected = true;
                clientRentParam.custom_tags.add(tag);
            }
        }
    }

    //转化客源基本信息
    private void tranformBase() {
        // Only the name is read from a text box. The other fields hold the values that the
        // listeners and the city popup wrote into mClientInfo.
        clientBaseParam = new ClientBaseParam();
        clientBaseParam.name = clientname.getText().toString().trim();//客户姓名
        clientBaseParam.gender = mClientInfo.gender;//性别
        clientBaseParam.type = mClientInfo.type;//交易类型（求购）
        clientBaseParam.client_status = mClientInfo.client_status;//客源状态
        clientBaseParam.come_from = mClientInfo.come_from;//客源来源
        clientBaseParam.city_id = mClientInfo.city_id;//所在城市
        clientBaseParam.client_level = mClientInfo.client_level;//客户等级
        clientBaseParam.purpose = mClientInfo.purpose;//使用用途
    }

    //获取小区列表
    private void getCommunityList(final int index) {
        // Fetches communities for each chosen business area in sequence: the call for index i
        // starts the call for i + 1 from its callback, and the popup opens after the last one.
        // Index 0 resets the gathered lists and shows the progress dialog.
        if (index == mClientInfo.common.business_id.size()) {
            return;
        } else if (index == 0) {
            mCommunities.clear();
            mTempCommunityResult.clear();
            showProgressDialog("正在获取小区列表");
        }
        String token = PreferenceUtils.readStrConfig("token", mContext, "");
        // The business-area id is passed as the string stored in business_id.
        mCommonRequest.getCommunityList(mClientInfo.common.business_id.get(index), token, CommunityList.class, new OkHttpCallback<CommunityList>() {
            @Override
            public void onResponse(HttpResponse<CommunityList> httpResponse) {
                if (httpResponse.response.code() == 200) {
                    List<Community> communityList = httpResponse.result.getCommunitylist();
                    mCommunities.addAll(communityList);
                    for (Community community : communityList) {
                        // Communities already saved on the client are pre-selected by matching
                        // their id as a string.
                        if (mClientInfo.common.community_id.contains(Integer.toString(community.getId()))) {
                            mTempCommunityResult.add(community);
                        }
                    }
                    // With business_id ["11", "12"], the response for index 0 chains to index 1,
                    // whose response opens the window with both areas' communities. A non-200
                    // response hides the dialog and ends the chain.
                    if (index + 1 == mClientInfo.common.business_id.size()) {
                        hideProgressDialog();
                        showCommunityWindow(mCommunities);
                    } else {
                        getCommunityList(index + 1);
                    }
                } else {
                    hideProgressDialog();
                    Toast.makeText(mContext, getString(R.string.network_error), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                Toast.makeText(mContext, "网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : getString(R.string.network_error), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Community popup. Unlike the district popup, it leaves the working selection alone, because
     * getCommunityList has already filled mTempCommunityResult.
     */
    private void showCommunityWindow(List list) {
        if (mCommunityWindow == null) {
            //窗口里的监听事件
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.txt_cancel:
                            if (mCommunityWindow != null && mCommunityWindow.isShowing()) {
                                mCommunityWindow.dismiss();
                            }
                            break;
                        case R.id.txt_sure:
                            // Community is the last level, so confirming clears nothing else. The
                            // chosen ids replace community_id in selection order.
                            List<String> result = new LinkedList<>();
                            String label = "";
                            for (Community community : mTempCommunityResult) {
                                label += community.getTitle() + " ";
                                result.add(Integer.toString(community.getId()));
                            }
                            qwxq.setText(label);
                            mClientInfo.common.community_id = result;
                            if (mCommunityWindow != null && mCommunityWindow.isShowing()) {
                                mCommunityWindow.dismiss();
                            }
                            break;
                    }
                }
            };

            //初始化各种View
            View contentView = getLayoutInflater().inflate(R.layout.popwindow_region_select, null, false);
            mCommunityWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.getScreenMetrics(mContext).y / 2, true);
            TextView txt_sure = (TextView) contentView.findViewById(R.id.txt_sure);
            TextView txt_cancel = (TextView) contentView.findViewById(R.id.txt_cancel);
            TextView txt_title = (TextView) contentView.findViewById(R.id.txt_title);
            txt_title.setText("小区");
            txt_sure.setOnClickListener(listener);
            txt_cancel.setOnClickListener(listener);
            mCommunityWindow.setOnDismissListener(new poponDismissListener());
            //设置动画效果
            mCommunityWindow.setAnimationStyle(R.style.dialogWindowAnim);
            //设置背景颜色
            mCommunityWindow.setBackgroundDrawable(new BitmapDrawable());
        }

        //展示小区列表
        ListView lv = (ListView) mCommunityWindow.getContentView().findViewById(R.id.list_region);
        if (mMultiCommunityAdapter == null) {
            mMultiCommunityAdapter = new MultiCommunityAdapter(mContext, list);
            lv.setAdapter(mMultiCommunityAdapter);
        } else {
            mMultiCommunityAdapter.setDataSource(list);
        }
        DisplayUtil.setBackgroundAlpha((Activity) mContext, 0.6f);
        mCommunityWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    //获取商圈列表
    private void getBusinessList(final int index) {
        // Business counterpart of getCommunityList. It sends one request per chosen district,
        // pre-selects areas whose ids are already in business_id, and opens the popup after the
        // last district responds.
        if (index == mClientInfo.common.district_id.size()) {
            return;
        } else if (index == 0) {
            mBusinesses.clear();
            mTempBusinessResult.clear();
            showProgressDialog("正在获取商圈列表");
        }
        String token = PreferenceUtils.readStrConfig("token", mContext, "");
        mCommonRequest.getBusinessList(mClientInfo.common.district_id.get(index), token, BusinessList.class, new OkHttpCallback<BusinessList>() {
            @Override
            public void onResponse(HttpResponse<BusinessList> httpResponse) {
                if (httpResponse.response.code() == 200) {
                    List<Business> businessList = httpResponse.result.getBusinesslist();
                    mBusinesses.addAll(businessList);
                    for (Business business : businessList) {
                        if (mClientInfo.common.business_id.contains(Integer.toString(business.getId()))) {
                            mTempBusinessResult.add(business);
                        }
                    }
                    if (index + 1 == mClientInfo.common.district_id.size()) {
                        hideProgressDialog();
                        showBusinessWindow(mBusinesses);
                    } else {
                        getBusinessList(index + 1);
                    }
                } else {
                    hideProgressDialog();
                    Toast.makeText(mContext, getString(R.string.network_error), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                Toast.makeText(mContext, "网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : getString(R.string.network_error), Toast.LENGTH_LONG).show();
            }
        });
    }

    private void showBusinessWindow(List list) {
        if (mBusinessWindow == null) {
            //窗口里的监听事件
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.txt_cancel:
                            if (mBusinessWindow != null && mBusinessWindow.isShowing()) {
                                mBusinessWindow.dismiss();
                            }
                            break;
                        case R.id.txt_sure:
                            // Confirming business areas clears the chosen communities and their
                            // name, since those belonged to the earlier areas.
                            mClientInfo.common.community_id = null;
                            mClientInfo.common.community_name = null;
                            qwxq.setText("");
                            mTempCommunityResult.clear();
                            List<String> result = new LinkedList<>();
                            String label = "";
                            for (Business business : mTempBusinessResult) {
                                label += business.getName() + " ";
                                result.add(Integer.toString(business.getId()));
                            }
                            // Label and ids follow selection order: areas "X" and "Y" with ids 11
                            // and 12 give "X Y " and ["11", "12"].
                            qwsq.setText(label);
                            mClientInfo.common.business_id = result;
                            if (mBusinessWindow != null && mBusinessWindow.isShowing()) {
                                mBusinessWindow.dismiss();
                            }
                            break;
                    }
                }
            };

            //初始化各种View
            View contentView = getLayoutInflater().inflate(R.layout.popwindow_region_select, null, false);
            mBusinessWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.getScreenMetrics(mContext).y / 2, true);
            TextView txt_sure = (TextView) contentView.findViewById(R.id.txt_sure);
            TextView txt_cancel = (TextView) contentView.findViewById(R.id.txt_cancel);
            TextView txt_title = (TextView) contentView.findViewById(R.id.txt_title);
            txt_title.setText("商圈");
            txt_sure.setOnClickListener(listener);
            txt_cancel.setOnClickListener(listener);
            mBusinessWindow.setOnDismissListener(new poponDismissListener());
            //设置动画效果
            mBusinessWindow.setAnimationStyle(R.style.dialogWindowAnim);
            //设置背景颜色
            mBusinessWindow.setBackgroundDrawable(new BitmapDrawable());
        }

        //展示商圈列表
        ListView lv = (ListView) mBusinessWindow.getContentView().findViewById(R.id.list_region);
        if (mMultiBusinessAdapter == null) {
            mMultiBusinessAdapter = new MultiBusinessAdapter(mContext, list);
            lv.setAdapter(mMultiBusinessAdapter);
        } else {
            mMultiBusinessAdapter.setDataSource(list);
        }
        DisplayUtil.setBackgroundAlpha((Activity) mContext, 0.6f);
        mBusinessWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }


    /**
     * 保存客源基本信息
     */
    private void saveBaseInfo() {
        showProgressDialog();
        // The id is sent as a string. The three save methods share this response handling: on HTTP
        // 200, code or status_code 1001 shows the server message in a dialog; code 1000 reports
        // success, returns result 2 and closes; other codes show the network error.
        clientRequest.saveBaseInfo(mClientId + "", clientBaseParam, HouseBaseEntity.class, new OkHttpCallback<HouseBaseEntity>() {
            @Override
            public void onResponse(HttpResponse<HouseBaseEntity> httpResponse) throws IOException {
                hideProgressDialog();
                if (httpResponse.response.code() == 200) {
                    // A 200 response with no parsed body only logs, so hiding the progress dialog
                    // is the only visible change.
                    if (httpResponse.result == null) {
                        LogUtil.d("dev_user", "httpResponse.result == null");
                        return;
                    }

                    if (httpResponse.result.code == 1001) {
                        showDialog("提示", httpResponse.result.message,
                                getString(R.string.confirm), null, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }, null);
                    } else if (httpResponse.result.status_code == 1001) {
                        showDialog("提示", httpResponse.result.message,
                                getString(R.string.confirm), null, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }, null);
                    } else if (httpResponse.result.code == 1000) {
                        AlertToast(!TextUtils.isEmpty(httpResponse.result.message) ? httpResponse.result.message : "房源更新成功");
                        // Result code 2 tells the launching screen that the client was updated.
                        setResult(2);
                        finish();
                    } else {
                        AlertToast(getString(R.string.network_error));
                    }

                } else if (httpResponse.result != null && httpResponse.result.status_code == 422) {
                    // A non-200 response whose body has status_code 422 shows the server's error
                    // text; when errors is absent nothing is shown.
                    if (httpResponse.result.errors == null) {
                        return;
                    }
                    showDialog("提示", httpResponse.result.errors.getErrText(),
                            getString(R.string.confirm), null, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }, null);

                } else {

                    AlertToast(getString(R.string.network_error));
                }
            }

            // On failure only the progress dialog is hidden; no message appears.
            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
            }
        });

    }

    /**
     * 保存客源出售信息
     */
    private void saveSaleInfo() {
        // Sends clientSaleParam, built just before by tranformSale, and handles the outcome as
        // saveBaseInfo does.
        showProgressDialog();
        clientRequest.saveSaleInfo(mClientId + "", clientSaleParam, HouseBaseEntity.class, new OkHttpCallback<HouseBaseEntity>() {
            @Override
            public void onResponse(HttpResponse<HouseBaseEntity> httpResponse) throws IOException {
                hideProgressDialog();
                if (httpResponse.response.code() == 200) {
                    if (httpResponse.result == null) {
                        LogUtil.d("dev_user", "httpResponse.result == null");
                        return;
                    }

                    if (httpResponse.result.code == 1001) {
                        showDialog("提示", httpResponse.result.message,
                                getString(R.string.confirm), null, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }, null);
                    } else if (httpResponse.result.status_code == 1001) {
                        showDialog("提示", httpResponse.result.message,
                                getString(R.string.confirm), null, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }, null);
                    } else if (httpResponse.result.code == 1000) {
                        AlertToast(!TextUtils.isEmpty(httpResponse.result.message) ? httpResponse.result.message : "房源更新成功");
                        setResult(2);
                        finish();
                    } else {
                        AlertToast(getString(R.string.network_error));
                    }

                } else if (httpResponse.result != null && httpResponse.result.status_code == 422) {
                    if (httpResponse.result.errors == null) {
                        return;
                    }
                    showDialog("提示", httpResponse.result.errors.getErrText(),
                            getString(R.string.confirm), null, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }, null);

                } else {

                    AlertToast(getString(R.string.network_error));
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
            }
        });
    }

    /**
     * 保存客源出租信息
     */
    private void saveRentInfo() {
        // Sends clientRentParam from tranformRent and handles the outcome as saveBaseInfo does.
        showProgressDialog();
        clientRequest.saveRentInfo(mClientId + "", clientRentParam, HouseBaseEntity.class, new OkHttpCallback<HouseBaseEntity>() {
            @Override
            public void onResponse(HttpResponse<HouseBaseEntity> httpResponse) throws IOException {
                hideProgressDialog();
                if (httpResponse.response.code() == 200) {
                    if (httpResponse.result == null) {
                        LogUtil.d("dev_user", "httpResponse.result == null");
                        return;
                    }

                    if (httpResponse.result.code == 1001) {
                        showDialog("提示", httpResponse.result.message,
                                getString(R.string.confirm), null, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }, null);
                    } else if (httpResponse.result.status_code == 1001) {
                        showDialog("提示", httpResponse.result.message,
                                getString(R.string.confirm), null, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }, null);
                    } else if (httpResponse.result.code == 1000) {
                        AlertToast(!TextUtils.isEmpty(httpResponse.result.message) ? httpResponse.result.message : "房源更新成功");
                        setResult(2);
                        finish();
                    } else {

                        AlertToast(getString(R.string.network_error));
                    }

                } else if (httpResponse.result != null && httpResponse.result.status_code == 422) {
                    if (httpResponse.result.errors == null) {
                        return;
                    }
                    showDialog("提示", httpResponse.result.errors.getErrText(),
                            getString(R.string.confirm), null, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }, null);

                } else {

                    AlertToast(getString(R.string.network_error));
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
            }
        });

    }

    /**
     * 把所有单选多选的数据传给实体类
     *
     * @param view
     * @param selectResult
     */
    private void setOptionsValues(View view, List<String> selectResult) {
        // Copies a picker result into the model according to the id of the field the picker was
        // opened for. Single-value fields keep their old value when the result is empty, while
        // direction takes the list as given, so an empty pick empties it.
        switch (view.getId()) {
            case R.id.kyzt:        //客源状态
                if (selectResult.size() != 0) {
                    mClientInfo.client_status = selectResult.get(0);
                }
                break;
            case R.id.kyly:
                // 客源来源
                if (selectResult.size() != 0) {
                    mClientInfo.come_from = selectResult.get(0);
                }
                break;
            case R.id.qwcx:
                // 期望朝向
                mClientInfo.common.direction = selectResult;
                break;
        }
    }

    /**
     * xUtils binds this method to the radio group's checked-change events. It animates the pager
     * to the page matching the checked button.
     */
    @Event(value = {R.id.rg_client}, type = RadioGroup.OnCheckedChangeListener.class)
    private void onCheckChanged(RadioGroup group, int checkId) {
        switch (checkId) {
            case R.id.rb_baseinfo:
                mClientInfoVp.setCurrentItem(0, true);
                break;
            case R.id.rb_sale:
                mClientInfoVp.setCurrentItem(1, true);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // registerEvents attaches this listener to the right title button; the cases dispatch on
        // the clicked view's id.
        switch (v.getId()) {
            case R.id.houseCategory:
                // Without options, the view is passed to getOptionsData, whose callback opens the
                // dialog once loading finishes. With options, the dialog opens at once.
                if (mCommonOptions == null) {
                    //获取公共配置信息
                    getOptionsData(houseCategory);
                } else {
                    showOptionsDialog(houseCategory);
                }
                break;
            case R.id.houseExpectTime1: //预期成交时间
                if (mCommonOptions == null) {
                    //获取公共配置信息
                    getOptionsData(houseExpectTime1);
                } else {
                    showOptionsDialog(houseExpectTime1);
                }
                break;

            case R.id.tv_only:
                showOptionsDialog(tv_only);
                break;
        }
    }

    private void showOptionsDialog(View view) {
        // Sets the title and choice mode for the given field. Only the expected-time, category and
        // come-from cases also supply option data, taken from mCommonOptions.options.
        switch (view.getId()) {
            case R.id.houseBuildType:
                mOptionsDialog.setTitle("请选择类型");
                mOptionsDialog.setChoiceMode(2);
                break;
            case R.id.houseExpectTime1:
                // 预期成交时间
                mOptionsDialog.setTitle("请选择预期成交");
                mOptionsDialog.setChoiceMode(2);
                mOptionsDialog.setOptionData(mCommonOptions.options.exceptedTime, houseExpectTime1);
                break;

            case R.id.houseLevel:
                // 房源等级
                mOptionsDialog.setTitle("请选择房源等级");
                mOptionsDialog.setChoiceMode(2);
                break;

            case R.id.houseHeatingSupply:
                // 暖气供应
                mOptionsDialog.setTitle("请选择暖气");
                mOptionsDialog.setChoiceMode(2);
                break;

            case R.id.houseGasSupply:
                // 燃气供应
                mOptionsDialog.setTitle("请选择燃气");
                mOptionsDialog.setChoiceMode(2);
                break;

            case R.id.houseCategory:
                // 交易类型
                mOptionsDialog.setTitle("请选择交易类型");
                mOptionsDialog.setChoiceMode(2);
                mOptionsDialog.setOptionData(mCommonOptions.options.category, houseCategory);
                break;

            case R.id.houseComefrom:
                // 来源
                mOptionsDialog.setTitle("请选择来源");
                mOptionsDialog.setChoiceMode(2);
                break;
            case R.id.kyly:
                // 客户来源
                mOptionsDialog.setTitle("请选择客户来源");
                mOptionsDialog.setChoiceMode(2);
                mOptionsDialog.setOptionData(mCommonOptions.options.client_come_from, kyly);
                break;
        }

    }


    private void hidePopWindow() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }


    private void getCommon() {
        String token = PreferenceUtils.readStrConfig("token", mContext, "");
        mCommonRequest.getCommonOption1s(token, CommonOptions.class, new OkHttpCallback<CommonOptions>() {
            @Override
            public void onResponse(HttpResponse<CommonOptions> httpResponse) throws IOException {
                if (httpResponse.response.code() == 200) {
                    mCommonOptions = httpResponse.result;
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    /**
     * 获取公共配置信息
     */
    private void getOptionsData(final View view) {
        // The callback stores the loaded options and caches them under "common_option" for later
        // launches. When a view was given and options are present, it then opens that view's
        // dialog.
        OkHttpCallback callback = new OkHttpCallback<CommonOptions>() {
            @Override
            public void onResponse(HttpResponse<CommonOptions> httpResponse) {

                if (httpResponse != null && httpResponse.result != null) {
                    mCommonOptions = httpResponse.result;
                    PreferenceUtils.writeObjectConfig("common_option", mCommonOptions, mContext);
                    if (mCommonOptions.options != null) {
                        if (view != null) {
                            showOptionsDialog(view);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // Failures stay silent unless the message is the offline text.
                if (!TextUtils.isEmpty(e.getMessage()) && "网络不可用,请检查网络".equals(e.getMessage())) {
                    AlertToast(e.getMessage());
                }
            }
        };
        // Requests options only when none are loaded, so a call while options exist does nothing,
        // not even open the dialog for the view.
        if (mCommonOptions == null) {
            String token = PreferenceUtils.readStrConfig("token", mContext, "");
            mCommonRequest.getCommonOption1s(token, CommonOptions.class, callback);
        }
    }


    private void setButtonView(HouseSource houseSource) {
        if (houseSource != null && houseSource.buttons != null) {
            saleStatus = houseSource.sale_status;
            leaseStatus = houseSource.lease_status;
        }
    }

    private void dissmissOperWindow() {
        if (popWindowOper != null && popWindowOper.isShowing()) {
            popWindowOper.dismiss();
            popWindowOper = null;
        }
    }

    /**
     * Builds a new province/city popup and shows it from the bottom. Province taps load cities
     * into the right-hand list, city taps write city_id into mClientInfo at once, and sure updates
     * the label only after both a province and a city are selected.
     */
    private void cityOperate() {
        // Without province data the popup does not open; a new fetch starts and the user has to
        // tap again.
        if (provinceEntity == null || provinceEntity.data == null) {
            getProvince();
            AlertToast(getString(R.string.network_error));
            return;
        }
        dissmissOperWindow();
        final View view = View.inflate(mContext, R.layout.popwindow_city, null);
        TextView txtsure = (TextView) view.findViewById(R.id.sure);
        list1 = (ListView) view.findViewById(R.id.list1);
        list2 = (ListView) view.findViewById(R.id.list2);
        View blank = view.findViewById(R.id.blank);
        view.measure(0, 0);
        blank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissOperWindow();
            }
        });
        // A new province adapter each time means no province is selected when the popup opens.
        provinceAdapter = new ProvinceAdapter(mContext, provinceEntity.data);
        list1.setAdapter(provinceAdapter);
        list1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                provinceAdapter.updateUI(position);
                // Cities load asynchronously. Until the response arrives, list2 keeps whatever
                // adapter it had before.
                getCity(provinceAdapter.getSelectedProvince().id);
            }
        });
        list2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                cityAdapter.updateUI(position);
                // city_id changes on the tap itself, before sure is pressed.
                mClientInfo.city_id = cityAdapter.getSelectedCity().id;

            }
        });

        // Sure requires a non-empty city_id plus a selected province and city. Province "A" with
        // city "B" then shows as "A/B".
        txtsure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 未在列表中选定城市时不能确认
                if (TextUtils.isEmpty(mClientInfo.city_id) || cityAdapter == null
                        || cityAdapter.getSelectedCity() == null || provinceAdapter.getSelectedProvince() == null) {
                    AlertToast("请选择城市");
                    return;
                }
                dissmissOperWindow();
                gscs.setText(provinceAdapter.getSelectedProvince().name + "/" + cityAdapter.getSelectedCity().name);
            }
        });
        // Full-width, content-high, focusable popup. Tapping the blank area or confirming
        // dismisses it through dissmissOperWindow.
        popWindowOper = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popWindowOper.setAnimationStyle(R.style.AnimationPop);
        popWindowOper.setBackgroundDrawable(new BitmapDrawable());
        popWindowOper.setFocusable(true);
        popWindowOper.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Loads the cities of the given province id. On HTTP 200 a new CityAdapter with no city
     * selected is placed on list2; failures are silent.
     */
    private void getCity(String provinceid) {
        mCommonRequest.getCity1(provinceid, CityEntity.class, new OkHttpCallback<CityEntity>() {
            @Override
            public void onResponse(HttpResponse<CityEntity> httpResponse) throws IOException {
                if (httpResponse.response.code() == 200) {
                    cityEntity = httpResponse.result;
                    cityAdapter = new CityAdapter(mContext, cityEntity.data);
                    list2.setAdapter(cityAdapter);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    /**
     * Single-select city list; mUpdatePos is -1 while nothing is chosen.
     */
    class CityAdapter extends BaseListAdapter<CityEntity.Data> {
        private int mUpdatePos = -1;

        public CityAdapter(Context context, List<CityEntity.Data> dataSource) {
            super(context, dataSource);
        }

        /**
         * Returns null while nothing is selected or the list is null or empty; otherwise returns
         * the row at the stored position.
         */
        public CityEntity.Data getSelectedCity() {
            if (mUpdatePos < 0 || mDatas == null || mDatas.size() == 0) {
                return null;
            }
            return mDatas.get(mUpdatePos);
        }

        public int getSelectedPosition() {
            return mUpdatePos;
        }

        /**
         * Stores the tapped position and redraws. Tapping the same row again keeps it selected.
         */
        @Override
        public void updateUI(int positon) {
            mUpdatePos = positon;
            notifyDataSetChanged();
        }

        @Override
        public void setDataSource(List<CityEntity.Data> dataSource) {
            // New data resets the selection, since an old position would point into a different
            // list.
            mUpdatePos = -1;
            super.setDataSource(dataSource);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are plain centered TextViews built in code. Recycled rows are reused and only
            // recolored and relabeled.
            if (convertView == null) {
                convertView = new TextView(mContext);
                convertView.setLayoutParams(new AbsListView.LayoutParams(
                        AbsListView.LayoutParams.MATCH_PARENT,
                        AbsListView.LayoutParams.MATCH_PARENT));
                convertView.setBackgroundResource(R.color.white);
                ((TextView) convertView).setTextSize(14);
                int padding = DisplayUtil.dip2px(mContext, 10);
                convertView.setPadding(0, padding, 0, padding);
                ((TextView) convertView).setGravity(Gravity.CENTER);
            }
            // The selected row gets a white background and the highlight text color; the other
            // rows use the muted background.
            if (position == mUpdatePos) {
                ((TextView) convertView).setTextColor(mContext.getResources().getColor(R.color.dhzjcolor));
                convertView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            } else {
                ((TextView) convertView).setTextColor(mContext.getResources().getColor(R.color.textc));
                convertView.setBackgroundColor(mContext.getResources().getColor(R.color.wb_xxfont));
            }
            ((TextView) convertView).setText(mDatas.get(position).name);
            return convertView;
        }
    }

    /**
     * Province list with the same selection rules and row styling as CityAdapter.
     */
    class ProvinceAdapter extends BaseListAdapter<ProvinceEntity.Data> {
        private int mUpdatePos = -1;

        public ProvinceAdapter(Context context, List<ProvinceEntity.Data> dataSource) {
            super(context, dataSource);
        }

        public ProvinceEntity.Data getSelectedProvince() {
            if (mUpdatePos < 0 || mDatas == null || mDatas.size() == 0) {
                return null;
            }
            return mDatas.get(mUpdatePos);
        }

        public int getSelectedPosition() {
            return mUpdatePos;
        }

        @Override
        public void updateUI(int positon) {
            mUpdatePos = positon;
            notifyDataSetChanged();
        }

        @Override
        public void setDataSource(List<ProvinceEntity.Data> dataSource) {
            mUpdatePos = -1;
            super.setDataSource(dataSource);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = new TextView(mContext);
                convertView.setLayoutParams(new AbsListView.LayoutParams(
                        AbsListView.LayoutParams.MATCH_PARENT,
                        AbsListView.LayoutParams.MATCH_PARENT));
                convertView.setBackgroundResource(R.color.white);
                ((TextView) convertView).setTextSize(14);
                int padding = DisplayUtil.dip2px(mContext, 10);
                convertView.setPadding(0, padding, 0, padding);
                ((TextView) convertView).setGravity(Gravity.CENTER);
            }
            if (position == mUpdatePos) {
                ((TextView) convertView).setTextColor(mContext.getResources().getColor(R.color.dhzjcolor));
                convertView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            } else {
                ((TextView) convertView).setTextColor(mContext.getResources().getColor(R.color.textc));
                convertView.setBackgroundColor(mContext.getResources().getColor(R.color.wb_xxfont));
            }
            ((TextView) convertView).setText(mDatas.get(position).name);
            return convertView;
        }
    }

    /**
     * Pager adapter over a fixed list of prebuilt views, where each view also serves as its page
     * key.
     */
    static class HousePagerAdapter extends PagerAdapter {
        List<View> mViews;

        public HousePagerAdapter(List<View> views) {
            mViews = views;
        }

        @Override
        public int getCount() {
            return mViews.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Adds the prebuilt view to the container and returns it as the key. destroyItem
            // removes that same view, so pages are never rebuilt.
            View view = mViews.get(position);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Identity comparison is enough because instantiateItem returns the view itself.
            return view == object;
        }
    }

    /**
     * Shared by the region popups; it restores full activity alpha after any of them closes.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            DisplayUtil.setBackgroundAlpha((Activity) mContext, 1f);
        }
    }

    /**
     * 添加选择区域适配器
     */
    private class MultiDistrictAdapter extends BaseListAdapter<District> {

        public MultiDistrictAdapter(final Context context, List<District> data) {
            super(context, data);

        }

        /**
         * Draws one district row with its check state taken from mTempDistrictResult. Entries
         * there come from mDistricts, so contains and remove match rows by the same instance even
         * without an equals override.
         */
        @Override
        public View getView(final int position, View convertView, final ViewGroup parent) {
            LogUtil.i("getView", "position=" + position);
            if (convertView == null) {
                convertView = new TextView(mContext);
                convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
                int padding = DisplayUtil.dip2px(mContext, 10);
                convertView.setPadding(padding, padding, padding, padding);
                ((TextView) convertView).setGravity(Gravity.CENTER);
                ((TextView) convertView).setTextSize(18);
                ((TextView) convertView).setTextColor(mContext.getResources().getColor(R.color.neirong));
            }
            final TextView textView = (TextView) convertView;

            final District district = mDatas.get(position);
            textView.setText(district.getName());
            final String id = Integer.toString(district.getId());
            if (mTempDistrictResult.contains(district)) {
                textView.setCompoundDrawables(null, null, checkedDrawable, null);
                textView.setTextColor(mContext.getResources().getColor(R.color.dhzjcolor));
            } else {
                textView.setCompoundDrawables(null, null, null, null);
                textView.setTextColor(mContext.getResources().getColor(R.color.neirong));
            }

            // The click listener is replaced on every bind, so a recycled row toggles the district
            // it currently shows. The change lives only in the row and the working list until sure
            // is pressed.
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mTempDistrictResult.contains(district)) {
                        textView.setCompoundDrawables(null, null, null, null);
                        textView.setTextColor(mContext.getResources().getColor(R.color.neirong));
                        mTempDistrictResult.remove(district);
                    } else {
                        textView.setCompoundDrawables(null, null, checkedDrawable, null);
                        textView.setTextColor(mContext.getResources().getColor(R.color.dhzjcolor));
                        mTempDistrictResult.add(district);
                    }
                }
            });
            return convertView;
        }

        /**
         * Selection is handled by the row click listeners, so this override does nothing.
         */
        @Override
        public void updateUI(int position) {

        }

    }

    /**
     * 添加选择商圈适配器
     */
    private class MultiBusinessAdapter extends BaseListAdapter<Business> {

        public MultiBusinessAdapter(final Context context, List<Business> data) {
            super(context, data);

        }

        /**
         * Business rows behave like district rows, using mTempBusinessResult, whose entries come
         * from the same objects gathered in mBusinesses.
         */
        @Override
        public View getView(final int position, View convertView, final ViewGroup parent) {
            if (convertView == null) {
                convertView = new TextView(mContext);
                convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
                int padding = DisplayUtil.dip2px(mContext, 10);
                convertView.setPadding(padding, padding, padding, padding);
                ((TextView) convertView).setGravity(Gravity.CENTER);
                ((TextView) convertView).setTextSize(18);
                ((TextView) convertView).setTextColor(mContext.getResources().getColor(R.color.neirong));
            }
            final TextView textView = (TextView) convertView;
            final Business business = mDatas.get(position);
            textView.setText(business.getName());
            if (mTempBusinessResult.contains(business)) {
                textView.setCompoundDrawables(null, null, checkedDrawable, null);
                textView.setTextColor(mContext.getResources().getColor(R.color.dhzjcolor));
            } else {
                textView.setCompoundDrawables(null, null, null, null);
                textView.setTextColor(mContext.getResources().getColor(R.color.neirong));
            }

            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mTempBusinessResult.contains(business)) {
                        textView.setCompoundDrawables(null, null, null, null);
                        textView.setTextColor(mContext.getResources().getColor(R.color.neirong));
                        mTempBusinessResult.remove(business);
                    } else {
                        textView.setCompoundDrawables(null, null, checkedDrawable, null);
                        textView.setTextColor(mContext.getResources().getColor(R.color.dhzjcolor));
                        mTempBusinessResult.add(business);
                    }
                }
            });
            return convertView;
        }

        @Override
        public void updateUI(int position) {

        }

    }

    /**
     * 添加选择小区适配器
     */
    private class MultiCommunityAdapter extends BaseListAdapter<Community> {

        public MultiCommunityAdapter(final Context context, List<Community> data) {
            super(context, data);

        }

        /**
         * Community rows follow the same pattern over mTempCommunityResult, whose entries come
         * from the lists gathered in mCommunities.
         */
        @Override
        public View getView(final int position, View convertView, final ViewGroup parent) {
            if (convertView == null) {
                convertView = new TextView(mContext);
                convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
                int padding = DisplayUtil.dip2px(mContext, 10);
                convertView.setPadding(padding, padding, padding, padding);
                ((TextView) convertView).setGravity(Gravity.CENTER);
                ((TextView) convertView).setTextSize(18);
                ((TextView) convertView).setTextColor(mContext.getResources().getColor(R.color.neirong));
            }
            final TextView textView = (TextView) convertView;
            final Community community = mDatas.get(position);
            textView.setText(community.getTitle());
            if (mTempCommunityResult.contains(community)) {
                textView.setCompoundDrawables(null, null, checkedDrawable, null);
                textView.setTextColor(mContext.getResources().getColor(R.color.dhzjcolor));
            } else {
                textView.setCompoundDrawables(null, null, null, null);
                textView.setTextColor(mContext.getResources().getColor(R.color.neirong));
            }

            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mTempCommunityResult.contains(community)) {
                        textView.setCompoundDrawables(null, null, null, null);
                        textView.setTextColor(mContext.getResources().getColor(R.color.neirong));
                        mTempCommunityResult.remove(community);
                    } else {
                        textView.setCompoundDrawables(null, null, checkedDrawable, null);
                        textView.setTextColor(mContext.getResources().getColor(R.color.dhzjcolor));
                        mTempCommunityResult.add(community);
                    }
                }
            });
            return convertView;
        }

        @Override
        public void updateUI(int position) {

        }

    }

    class OptionSingleListAdapter3 extends BaseListAdapter<String> {
        private int mUpdatePos = -1;

        public OptionSingleListAdapter3(Context context, List<String> dataSource) {
            super(context, dataSource);
        }

        public String getSelectedOption() {
            if (mUpdatePos < 0 || mDatas == null || mDatas.size() == 0) {
                return null;
            }
            return mDatas.get(mUpdatePos);
        }

        public void reSet() {
            mUpdatePos = -1;
            notifyDataSetChanged();
        }

        @Override
        public void updateUI(int positon) {
            if (mUpdatePos == positon) {
                mUpdatePos = -1;
            } else {
                mUpdatePos = positon;
            }
            notifyDataSetChanged();
        }

        public void updateUI1(int positon) {
            mUpdatePos = positon;
            notifyDataSetChanged();
        }

        @Override
        public void setDataSource(List<String> dataSource) {
            mUpdatePos = -1;
            super.setDataSource(dataSource);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = new TextView(mContext);
                convertView.setLayoutParams(new AbsListView.LayoutParams(
                        AbsListView.LayoutParams.MATCH_PARENT,
                        AbsListView.LayoutParams.WRAP_CONTENT));
                ((TextView) convertView).setGravity(Gravity.CENTER);
                ((TextView) convertView).setTextSize(12);
                int padding = DisplayUtil.dip2px(mContext, 10);
                convertView.setPadding(0, padding, 0, padding);
                ((TextView) convertView).setLines(1);
                ((TextView) convertView).setEllipsize(TextUtils.TruncateAt.END);
            }
            String data = mDatas.get(position);
            ((TextView) convertView).setText(data);
            if (position == mUpdatePos) {
                ((TextView) convertView).setTextColor(mContext.getResources().getColor(R.color.dhzjcolor));
                convertView.setBackgroundResource(R.drawable.rect_green_border_fill1);
            } else {
                ((TextView) convertView).setTextColor(mContext.getResources().getColor(R.color.textc));
                convertView.setBackgroundResource(R.drawable.rect_gray_border2);
            }
            return convertView;
        }
    }
}
