/*
 * Drives a form on which an agent records a house-viewing follow-up for one client. The form holds
 * the chosen listings, three star ratings, a client description, a remark, photos, an optional
 * video and an optional reminder time. Values from widgets and from child screens collect in the
 * single mAddLookFollow object. onActivityResult routes each child screen's reply by request code
 * into mSelHouseList, houses, sk_pic or the video fields. The virtual_source field on
 * mAddLookFollow chooses between the system-listing and non-system-listing shapes of the request.
 * saveFollow validates the form, builds the comments and sources lists, posts everything through
 * TrackRequest, then opens the track record screen and finishes.
 */
package com.melmerio.agent.activity.genjin;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.melmerio.agent.ProjectApp;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.HousePicDetailActivity;
import com.melmerio.agent.activity.PlayVideoActivity;
import com.melmerio.agent.activity.SelectPhotoActivity;
import com.melmerio.agent.activity.genjin.entity.FxtHouse;
import com.melmerio.agent.activity.house.HouseActivity1;
import com.melmerio.agent.activity.house.HouseDetailActivity2;
import com.melmerio.agent.activity.house.SelectVideoActivity1;
import com.melmerio.agent.activity.richeng.ScheduleDetailActivity;
import com.melmerio.agent.activity.shangxie.SxActivity;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.adapter.DoorListAdapter;
import com.melmerio.agent.adapter.FloorListAdapter;
import com.melmerio.agent.adapter.RidgepoleListAdapter;
import com.melmerio.agent.adapter.UnitListAdapter;
import com.melmerio.agent.commons.CommonParameter;
import com.melmerio.agent.entity.AddLookFollow;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.CommonOptions;
import com.melmerio.agent.entity.Community;
import com.melmerio.agent.entity.FloorList;
import com.melmerio.agent.entity.FollowComment;
import com.melmerio.agent.entity.GetBaseUrlResult;
import com.melmerio.agent.entity.GetHouseListResult;
import com.melmerio.agent.entity.GjEntity;
import com.melmerio.agent.entity.UnitList;
import com.melmerio.agent.entity.UploadBargainImageResult;
import com.melmerio.agent.entity.VideoInfo;
import com.melmerio.agent.http.CommonRequest;
import com.melmerio.agent.http.DictionaryRequest;
import com.melmerio.agent.http.HouseRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.http.OkHttpFilesCallback;
import com.melmerio.agent.http.TrackRequest;
import com.melmerio.agent.listener.DialogCallBack;
import com.melmerio.agent.utils.CustomDialog;
import com.melmerio.agent.utils.DateUtil;
import com.melmerio.agent.utils.DisplayUtil;
import com.melmerio.agent.utils.FileSizeUtil;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.PictureUtils;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.widget.AbSwipeMenuListView;
import com.melmerio.agent.widget.DragContainerLayout;
import com.melmerio.agent.widget.NoScrollGridView;
import com.melmerio.agent.widget.NoScrollListView;
import com.melmerio.agent.widget.swipemenulistview.SwipeMenu;
import com.melmerio.agent.widget.swipemenulistview.SwipeMenuCreator;
import com.melmerio.agent.widget.swipemenulistview.SwipeMenuItem;
import com.melmerio.agent.widget.swipemenulistview.SwipeMenuListView;
import com.melmerio.agent.widget.wheel.DateTimePickerOtherDialog1;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * Acts as its own listener for the three rating bars, the submit button and the swipe menu on the
 * selected-listing list. The callbacks further down therefore switch on the view id or the menu
 * index to tell their sources apart.
 */
public class LookHouseActivity extends BaseActivity implements
        RatingBar.OnRatingBarChangeListener, View.OnClickListener,
        SwipeMenuListView.OnMenuItemClickListener {
    /**
     * Overall client score. Its rating is sent as the clients score string, so 3.5 stars becomes
     * "3.5", and changeTip mirrors it into customratetip.
     */
    @ViewInject(R.id.customrate)
    private RatingBar customrate;
    /**
     * Sent as params.compatibility in every comment built by saveFollow. changeTip mirrors it into
     * coordinationratetip.
     */
    @ViewInject(R.id.customrate1)
    private RatingBar coordinationrate;//客户与房源协调度
    @ViewInject(R.id.customrate1tip)
    private TextView coordinationratetip;
    @ViewInject(R.id.customrate2tip)
    private TextView timeratetip;
    /**
     * Sent as params.timesense in every comment built by saveFollow. Its word label is shown in
     * timeratetip.
     */
    @ViewInject(R.id.customrate2)
    private RatingBar timerate;//时间掌控能力
    @ViewInject(R.id.customratetip)
    private TextView customratetip;
    private TextView mSelectView, mRoomView, mCancelView;
    private ImageView mBackView;
    private GridView mUnitGridView, mFloorGridView, mRoomGridView, mRidgepoleGridView;
    private UnitListAdapter mUnitAdapter;
    private FloorListAdapter mFloorAdapter;
    private DoorListAdapter mDoorAdapter;
    private RidgepoleListAdapter mRidgepoleAdapter;
    private View mCommunityView;
    private CommunityAdapter mCommunityAdapter;
    private ListView mCommunityList;
    private SelectHouseAdapter mSelectHouseAdapter;
    @ViewInject(R.id.listview)
    private AbSwipeMenuListView mSelHouseListView;
    /**
     * Adapter for the non-system listings shown in listView1. It is rebuilt each time request 18
     * returns, around the list that came back.
     */
    private ListAdapter listAdapter;
    @ViewInject(R.id.listview1)
    private NoScrollListView listView1;
    private CommonRequest mCommonRequest;
    private DictionaryRequest mDictionaryRequest;
    private HouseRequest mHouseRequest;
    /**
     * HouseRequest instance that uploadVieo uses for the video upload. It is created in init with
     * the same context as mHouseRequest.
     */
    private HouseRequest houseRequest;
    /**
     * System listings chosen for this viewing. The picker buttons in showHouseDialog refuse to
     * open once it holds 20. When flag is 1, init replaces it with the list from the bundle, and
     * getParcelableArrayList returns null if that key is absent.
     */
    private ArrayList<GetHouseListResult.HouseInfo> mSelHouseList = new ArrayList<>();
    /**
     * Mode read from the launch bundle. With 1, the schedule id and preset listings are read, and
     * a successful save also closes ScheduleDetailActivity. With 0, swipe-to-delete is enabled. It
     * stays 0 when there is no bundle.
     */
    private int mFlag;
    /**
     * Time the form was opened, in yyyy-MM-dd HH:mm:ss form, set by initTime.
     */
    private String mTime;
    private TrackRequest mTrackRequest;
    private Dialog mRoomDialog;
    private ViewFlipper mViewFlipper;
    //图片上传
    private static final int IMAGE_SELECTOR = 5;
    /**
     * getCount and the add-tile click compare the size of sk_pic against this value to decide
     * whether another photo may be added.
     */
    private static final int MAX_TABLE_PHOTO_NUM = Integer.MAX_VALUE;//实勘上传图片最大数量
    private String mCameraPicPath;
    private BargainPhotoGridAdapter mBargainGridAdapter;
    /**
     * Images already uploaded, in grid order. uploadImage appends to it and the grid deletes from
     * it. saveFollow attaches the whole list as link.
     */
    public List<UploadBargainImageResult.Image> sk_pic = new ArrayList<>();
    /**
     * Request code for the camera photo started in onRequestPermissionsResult. The shot is read
     * back from camerePath1, not from the result intent.
     */
    private static final int PHOTO_CAMARE = 3;//照相模式
    /**
     * Local paths handed to uploadBargainImageNoType. A camera shot clears and refills this list,
     * while a gallery result replaces the list object itself.
     */
    private List<String> mTableImgPaths = new ArrayList<>();
    /**
     * Set to true when the listing picker returns listings.
     */
    private boolean isResultBack = false;
    private String mStrSex;
    private int mSchduleId;
    @ViewInject(R.id.gridView)
    private NoScrollGridView gridView;
    @ViewInject(R.id.delete)
    private ImageView delete;
    @ViewInject(R.id.shipin)
    private ImageView shipin;
    @ViewInject(R.id.khxm)
    private TextView khxm;
    @ViewInject(R.id.kybh)
    private TextView kybh;
    @ViewInject(R.id.shangchuan)
    private ImageView shangchuan;
    @ViewInject(R.id.desnum)
    private TextView desnum;
    @ViewInject(R.id.des)
    private EditText mEdtClientDes;
    @ViewInject(R.id.frame)
    private FrameLayout frame;
    @ViewInject(R.id.remindtime)
    private TextView remindtime;
    @ViewInject(R.id.gjnum)
    private TextView gjnum;
    @ViewInject(R.id.ed_bz)
    private EditText mEdtRemark;
    /**
     * Request body built up across the screen. init sets the client fields and schedule id,
     * showTime sets the reminder, uploadVieo sets video_url, and the listing choices set
     * virtual_source. saveFollow fills in the rest just before sending.
     */
    private AddLookFollow mAddLookFollow = new AddLookFollow();
    /**
     * Video path returned by request 666. addVideo reads it as the file to upload.
     */
    private String filepath;
    @ViewInject(R.id.save)
    private TextView mBtnSubmit;
    /**
     * Video currently being checked and uploaded. From the local picker it is the returned object;
     * from the camera it is built around paths.
     */
    private VideoInfo videoInfo;

    /**
     * Non-system listings returned from HouseFxtActivity by request 18. They are handed back to
     * that screen when it is opened again, and saveFollow sends them as no_sources.
     */
    private List<FxtHouse> houses;
    @ViewInject(R.id.selecthouse)
    private TextView selecthouse;
    @ViewInject(R.id.txthouse)
    private TextView txthouse;
    @ViewInject(R.id.dc_layout)
    DragContainerLayout dc_layout;
    @ViewInject(R.id.lineremindtime)
    private LinearLayout lineremindtime;
    @ViewInject(R.id.linesp)
    private LinearLayout linesp;
    /**
     * Server feature switches loaded once in init. dk_add_video shows or hides the video row, and
     * no_system_source shows or hides the non-system listing choice. Until the reply arrives it
     * stays null, and showHouseDialog keeps the layout default for that choice.
     */
    private CommonOptions commonOptions;

    @ViewInject(R.id.copy)
    private ImageView copy;
    @ViewInject(R.id.cygj)
    private TextView cygj;

    /**
     * getTxLocation failures are only printed, so the form still opens. The swipe menu listener
     * needs mSelHouseListView to be bound, so it is set only after setContentView.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lookhouse);
        try {
            getTxLocation();
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.mSelHouseListView.setOnMenuItemClickListener(this);

    }

    /**
     * Reads the launch bundle, prepares the mAddLookFollow defaults and the request helpers, wires
     * the listing list and photo grid, then fetches the common options. The bundle must be read
     * first, because the schedule id override further down uses the mSchduleId and mFlag values
     * taken from it.
     */
    @Override
    public void init() {
        super.init();
        setTitleText("录入跟进");
        txthouse.setText("暂无房源");
        txthouse.setBackgroundColor(getResources().getColor(R.color.white));
        houseRequest = new HouseRequest(mContext);
        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra("bundle");
        // Without a bundle, mFlag stays 0, so swipe delete is still enabled and the schedule id
        // stays "0".
        if (bundle != null) {
            mFlag = bundle.getInt("flag");
            khxm.setText(bundle.getString("clientName"));
            mAddLookFollow.type = bundle.getString("type");
            mAddLookFollow.client_id = bundle.getString("clientId");
            mAddLookFollow.client_uuid = bundle.getString("clientUuid");
            kybh.setText(bundle.getString("clientUuid"));
            mStrSex = bundle.getString("clientGender");
            if (mFlag == 1) {
                mSchduleId = bundle.getInt("schedule_id");
                // Preset listings for a schedule. They replace the empty list created at the field
                // declaration, before the adapter is built around mSelHouseList.
                mSelHouseList = bundle.getParcelableArrayList("houselist");
                //隐藏客户名称
                if (!bundle.getBoolean("if_view_client_name")) {
                    khxm.setText("***");
                }
            }
        }
        initTime();
        // sponsor is fixed to clients. virtual_source starts as empty text, which saveFollow
        // treats the same as null, so by default the system-listing path applies and at least one
        // listing is required.
        mAddLookFollow.sponsor = "clients";
        mAddLookFollow.virtual_source = "";
        // schedule_id is sent as text: "0" without a schedule, or, for example, "42" when flag is
        // 1 and the bundle held schedule_id 42.
        mAddLookFollow.schedule_id = 0 + "";
        if (mFlag == 1) {
            mAddLookFollow.schedule_id = mSchduleId + "";
        }
        mCommonRequest = new CommonRequest(mContext);
        mDictionaryRequest = new DictionaryRequest(mContext);
        mHouseRequest = new HouseRequest(mContext);
        mTrackRequest = new TrackRequest(mContext);
        // Only flag 0 gets the swipe delete menu. Flag 1 and any other value leave the list
        // without it.
        if (mFlag != 1) {
            if (mFlag == 0) {
                //滑动删除菜单
                setSlidingMenu();
            }
        }
        //设置房源
        if (mSelHouseList != null && mSelHouseList.size() > 0) {
            // Hides the empty-listing placeholder when preset listings came in through the bundle.
            txthouse.setVisibility(View.GONE);
        }

        // The adapter is built around whichever list mSelHouseList holds at this point, including
        // a bundle list that replaced the default.
        mSelectHouseAdapter = new SelectHouseAdapter(mContext, mSelHouseList);
        mSelHouseListView.setAdapter(mSelectHouseAdapter);
        mSelHouseListView.removefooterView();
        mBargainGridAdapter = new BargainPhotoGridAdapter();
        gridView.setAdapter(mBargainGridAdapter);
        // The options arrive asynchronously, so the video row and the non-system choice keep their
        // layout defaults until the reply is applied.
        getOptionsData();
    }

    /**
     * Fetches the server option flags and keeps them in commonOptions. Only dk_add_video is
     * applied when the reply arrives. no_system_source is read later, each time showHouseDialog
     * opens.
     */
    private void getOptionsData() {
        OkHttpCallback<CommonOptions> okHttpCallback = new OkHttpCallback<CommonOptions>() {

            @Override
            public void onResponse(HttpResponse<CommonOptions> response) {
                if (response != null && response.result != null) {
                    commonOptions = response.result;
                    if (commonOptions != null) {
                        if (commonOptions.dk_add_video) {
                            linesp.setVisibility(View.VISIBLE);
                        } else {
                            linesp.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // Shows the exception's message only when it equals the app's fixed offline text.
                // Any other failure shows the generic network_error string.
                AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : getString(R.string.network_error));
            }
        };
        new CommonRequest(mContext).getCommonOptions("", CommonOptions.class, okHttpCallback);
    }

    /**
     * Gives every row of the selected-listing list one swipe item, at index 0, which
     * onMenuItemClick treats as delete. Direction 1 is passed to the custom list view as is.
     */
    private void setSlidingMenu() {
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                // create "delete" item
                SwipeMenuItem deleteItem = new SwipeMenuItem(
                        mContext);
                // set item background
                deleteItem.setBackground(new ColorDrawable(Color.parseColor("#00B38B")));
                // set item width
                deleteItem.setWidth(DisplayUtil.dip2px(mContext, 80));
                // set item title
                deleteItem.setTitle("删除");
                // set item title fontsize
                deleteItem.setTitleSize(15);
                // set item title font color
                deleteItem.setTitleColor(Color.WHITE);
                // add to menu
                menu.addMenuItem(deleteItem);
            }
        };
        mSelHouseListView.setMenuCreator(creator);
        mSelHouseListView.setSwipeDirection(1);
    }

    /**
     * Single dispatch point for every child screen. Request 1 is the listing picker, where result
     * 4 means non-system. Request 2 deletes or replaces the row at the adapter's stored position.
     * PHOTO_CAMARE and IMAGE_SELECTOR upload photos, 666 stores a video path, and 66 fills the
     * remark. BAIDU_READ_CAMERA handles a recorded video, 100 a local video, and 18 entered
     * non-system listings.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (resultCode == 4) {
                // Result 4 switches the form to non-system mode and clears every listing chosen so
                // far.
                notsysHouse();

            } else {
                if (data != null) {
                    mSelHouseListView.setVisibility(View.VISIBLE);
                    // Returned listings are appended to the current list rather than replacing it.
                    // The picker was handed the current selection when it opened.
                    ArrayList<GetHouseListResult.HouseInfo> houseList = data.getParcelableArrayListExtra("houselist");
                    if (houseList != null) {
                        // 添加新选中的房源
                        mSelHouseList.addAll(houseList);
                        mSelectHouseAdapter.notifyDataSetChanged();
                        //如果房源列表有内容，清除提示信息
                        if (mSelHouseList.size() > 0) {
                            txthouse.setVisibility(View.GONE);
                            listView1.setVisibility(View.GONE);

                        }
                        isResultBack = true;
                        hideCommunityWindow();
                        // Setting virtual_source to null puts saveFollow back on the
                        // system-listing path, even after an earlier non-system choice.
                        mAddLookFollow.virtual_source = null;
                    }
                }
            }
        } else if (requestCode == 2) {
            if (resultCode == 2) {
                //删除房源
                mSelHouseList.remove(mSelectHouseAdapter.getPosition());
                mSelectHouseAdapter.notifyDataSetChanged();

            } else if (resultCode == 3) {
                //替换房源
                List<GetHouseListResult.HouseInfo> houses = data.getParcelableArrayListExtra("houselist");
                // An empty or missing replacement list leaves the current row untouched. Otherwise
                // only the first returned listing replaces that row.
                if (houses == null || houses.size() == 0) {
                    return;
                }
                mSelHouseList.set(mSelectHouseAdapter.getPosition(), houses.get(0));
                mSelectHouseAdapter.notifyDataSetChanged();

            }
        }

        //拍照
        else if (requestCode == PHOTO_CAMARE) {
            // The camera does not hand back the file, so the path prepared before launch is
            // checked instead. The upload runs only if a file exists there.
            if (camerePath1 != null && !camerePath1.equals("")) {
                File file = new File(camerePath1);
                if (file.exists()) {
                    if (mTableImgPaths != null) {
                        // The list is cleared first, so only this photo is uploaded and not the
                        // paths from an earlier gallery pick.
                        mTableImgPaths.clear();
                        mTableImgPaths.add(camerePath1);
                    }
                    uploadImage(0);
                }
            }
        }

        //图库
        else if (requestCode == IMAGE_SELECTOR) {
            if (data != null) {
                List<String> paths = data.getStringArrayListExtra("select_result");
                // An empty or missing selection only shows a toast. A null intent is ignored
                // without any message.
                if (paths == null || paths.size() <= 0) {
                    AlertToast("请选择图片");
                } else {
                    // The picker's list object replaces mTableImgPaths, so a later camera shot
                    // clears that same list.
                    mTableImgPaths = paths;
                    uploadImage(0);
                }
            }
        } else if (requestCode == 666) {
            if (resultCode == 1) {
                if (data == null) {
                    return;
                }
                String str = data.getStringExtra("video");
                // Only stores the returned video path; nothing is uploaded here.
                filepath = str;

            }
        } else if (requestCode == 66) {
            if (resultCode == 1) {
                if (data == null) {
                    return;
                }
                String str = data.getStringExtra("str");
                // Text chosen on CygjActivity overwrites the remark field rather than being added
                // to it.
                mEdtRemark.setText(str);

            }
        } else if (requestCode == BAIDU_READ_CAMERA) {//拍摄上传
            // The recorded file is the one createMediaFile named into paths before capture began.
            // A 4 s clip gives getFileTime 4 and is rejected, and a clip whose length cannot be
            // read gives 0 and is rejected too.
            if (resultCode == RESULT_OK) {
                int fileTime = getFileTime(paths);
                if (fileTime < 5) {
                    AlertToast("上传视频时长不能小于5秒");
                    return;
                }
                videoInfo = new VideoInfo();
                videoInfo.filePath = paths;
                // The size from FileSizeUtil in unit 3 must not exceed 300, the limit stated in
                // the toast. A result of 301 stops the upload.
                double fileOrFilesSize = FileSizeUtil.getFileOrFilesSize(videoInfo.filePath, 3);
                if (fileOrFilesSize > 300) {
                    AlertToast("上传视频不能大于300mb");
                    return;
                }
                uploadVieo();

            }
        } else if (requestCode == 100) {//本地
            if (resultCode == 1) {
                if (data == null) {
                    return;
                }
                // videoInfo is replaced before the checks run, so a rejected clip still becomes
                // the current videoInfo even though nothing is uploaded.
                videoInfo = (VideoInfo) data.getSerializableExtra("data");
                int fileTime = getFileTime(videoInfo.filePath);
                if (fileTime < 5) {
                    AlertToast("上传视频时长不能小于5秒");
                    return;
                }
                double fileOrFilesSize = FileSizeUtil.getFileOrFilesSize(videoInfo.filePath, 3);
                if (fileOrFilesSize > 300) {
                    AlertToast("上传视频不能大于300mb");
                    return;
                }
                uploadVieo();
            }
        } else if (requestCode == 18) {
            if (resultCode == 1) {
                if (data == null) {
                    return;
                }
                // When any non-system listings came back, the system list is cleared and hidden.
                // listView1 is shown and virtual_source is set to the non-system label even when
                // the returned list is null or empty.
                houses = (List<FxtHouse>) data.getSerializableExtra("datas");
                if (houses != null && houses.size() > 0) {
                    txthouse.setVisibility(View.GONE);
                    mSelHouseListView.setVisibility(View.GONE);
                    mSelHouseList.clear();
                }
                listView1.setVisibility(View.VISIBLE);
                listAdapter = new ListAdapter(mContext, houses);
                listView1.setAdapter(listAdapter);
                mAddLookFollow.virtual_source = "非系统房源";

            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Uploads videoInfo.filePath while a progress dialog is shown. Inside an HTTP 200 reply, a
     * code of 1000 keeps the returned url as video_url and loads the cover image into the video
     * frame.
     */
    private void uploadVieo() {
        showProgressDialog();
        houseRequest.videoUpload2(videoInfo.filePath, GetBaseUrlResult.class, new OkHttpFilesCallback<GetBaseUrlResult>() {
            @Override
            public void onResponse(HttpResponse<GetBaseUrlResult> response) throws IOException {
                hideProgressDialog();
                // A non-200 reply only closes the progress dialog, and a failure also shows a
                // network error. The earlier video state stays.
                if (response.response.code() == 200) {
                    AlertToast(response.result.message);
                    // The whole result is kept for any 200 reply, even when its code is not 1000.
                    // The frame click plays the video_link stored here.
                    getBaseUrlResult = response.result;
                    if (response.result.code == 1000) {
                        mAddLookFollow.video_url = response.result.url;
                        Glide.with(LookHouseActivity.this).load(PictureUtils.buildGlideUrl(response.result.video_cover_link)).error(R.mipmap.icon_placeholder).into(shipin);
                        frame.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onUploading(float progress) {
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                AlertToast(getString(R.string.network_error));
            }


        });

    }


    /**
     * Returns whole seconds, rounded down, so 5999 ms gives 5. Any failure to open or parse,
     * including a missing duration that makes parseInt throw, returns 0, which callers reject as
     * shorter than 5 seconds. The retriever is released on every path.
     */
    private int getFileTime(String path) {
        int time;
        MediaMetadataRetriever retr = new MediaMetadataRetriever();
        try {
            retr.setDataSource(path);
            String duration = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);//时长(毫秒)
            int timeInMillisec = Integer.parseInt(duration);
            time = timeInMillisec / 1000;
        } catch (Exception e) {
            return 0;
        } finally {
            try {
                retr.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return time;
    }

    /**
     * Wires the listeners for the listing list, the video frame and its buttons, the two text
     * counters, copying, the ratings, submit, root touches, listing choice, the reminder time and
     * CygjActivity.
     */
    @Override
    public void registerEvents() {
        super.registerEvents();

        mSelHouseListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Looks up the tapped row by position in mSelHouseList and opens
                // HouseDetailActivity2 with that listing's id.
                GetHouseListResult.HouseInfo sourcesBean = mSelHouseList.get(position);
                if (sourcesBean == null) {
                    return;
                }
                startActivity(new Intent(mContext, HouseDetailActivity2.class).putExtra("id", sourcesBean.getId()));
            }
        });
        frame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing plays until an upload reply has been stored.
                if (getBaseUrlResult == null) {
                    return;
                }
                startActivity(new Intent(LookHouseActivity.this, PlayVideoActivity.class).putExtra("url", getBaseUrlResult.video_link));
            }
        });
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the request's video_url is cleared. The stored upload result stays as it
                // was.
                frame.setVisibility(View.GONE);
                mAddLookFollow.video_url = null;
            }
        });
        shangchuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShipinWindow();
            }
        });


        mEdtClientDes.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against 100, so 12 characters gives 12/100. The text
                // itself is not shortened here.
                if (!TextUtils.isEmpty(s.toString())) {
                    desnum.setText(s.length() + "/100");
                } else {
                    desnum.setText("0/100");

                }
            }
        });

        mEdtRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same counter for the remark field. saveFollow separately requires at least 8
                // characters.
                if (!TextUtils.isEmpty(s.toString())) {
                    gjnum.setText(s.length() + "/100");
                } else {
                    gjnum.setText("0/100");

                }
            }
        });
        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the client number shown in kybh, trimmed, to the system clipboard as
                // plain text.
                ClipboardManager copy = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                //通过剪贴数据、
                ClipData clipData = ClipData.newPlainText("Label", kybh.getText().toString().trim());
                //设置data到系统剪贴版里
                copy.setPrimaryClip(clipData);
                AlertToast("复制成功");

            }
        });
        customrate.setOnRatingBarChangeListener(this);
        coordinationrate.setOnRatingBarChangeListener(this);

        timerate.setOnRatingBarChangeListener(this);

        //提交
        mBtnSubmit.setOnClickListener(this);
        // Any touch on the root view hides the community list. Returning false leaves the touch
        // unconsumed.
        findViewById(R.id.root_view).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideCommunityWindow();
                return false;
            }
        });
        selecthouse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showHouseDialog();
            }
        });
        lineremindtime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTime();
            }
        });
        dc_layout.setDragImageListener(new DragContainerLayout.DragImageClickListener() {
            @Override
            public void onClick() {

            }
        });
        // Opens CygjActivity with category clients. Its reply arrives as request 66 and replaces
        // the remark text.
        cygj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LookHouseActivity.this, CygjActivity.class);
                intent.putExtra("category", "clients");
                intent.putExtra("type", "录入带看");
                startActivityForResult(intent, 66);
            }
        });
    }

    /**
     * Dismisses the video source popup and forgets it, but only while it is showing. A popup that
     * exists but is not showing keeps its reference.
     */
    private void dissmissPopSpWindow() {
        if (popupWindowSp != null && popupWindowSp.isShowing()) {
            popupWindowSp.dismiss();
            popupWindowSp = null;
        }
    }

    PopupWindow popupWindowSp;
    PopupWindow popWindow;

    /**
     * Shows a full-screen popup with local, record and cancel choices, and a tap on the blank area
     * also closes it. Any earlier popup is closed first, so at most one is showing.
     */
    private void showShipinWindow() {
        dissmissPopSpWindow();
        View view = View.inflate(this, R.layout.popwin_video, null);
        view.findViewById(R.id.local).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPs();
                dissmissPopSpWindow();
            }
        });
        view.findViewById(R.id.live).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissPopSpWindow();

                showCS();

            }
        });
        view.findViewById(R.id.cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissPopSpWindow();

            }
        });
        view.findViewById(R.id.view_blank).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissPopSpWindow();
            }
        });
        popupWindowSp = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置背景为透明
        popupWindowSp.setBackgroundDrawable(new ColorDrawable(0));
        // 设置焦点
        popupWindowSp.setFocusable(true);
        // 设置进入和退出动画
        popupWindowSp.setAnimationStyle(R.style.AnimationPop);
        // With clipping off, the popup window may extend beyond the screen bounds.
        popupWindowSp.setClippingEnabled(false);
        popupWindowSp.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

    }

    /**
     * Permission and activity request codes. BAIDU_READ_CAMERA serves as the permission code for
     * photo capture and also as the activity code for video recording. Those arrive in different
     * callbacks, so the two uses are handled apart.
     */
    private static final int BAIDU_READ_CAMERA = 101;
    private static final int BAIDU_READ_P = 102;
    private static final int BAIDU_READ_CAMERAS = 111;
    private static final int BAIDU_READ_PS = 112;

    /**
     * Records a video. If the camera, audio media or video media permission is missing, it asks
     * for all three under BAIDU_READ_CAMERAS and returns. The grant callback then starts the
     * capture, checking only the first result. Otherwise the capture starts here.
     */
    public void showCS() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_AUDIO) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_VIDEO) == PackageManager.PERMISSION_GRANTED) {
            //有调用相机内存卡权限
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO}, BAIDU_READ_CAMERAS);
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        fileUri = null;
        // If the file cannot be created, fileUri stays null and the capture intent carries no
        // output location.
        try {
            fileUri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".fileprovider", createMediaFile());
        } catch (IOException e) {
            e.printStackTrace();
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);

        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        startActivityForResult(intent, BAIDU_READ_CAMERA);

    }

    /**
     * The file name is VID_, then the current time to the second in yyyyMMdd_HHmmss form, then
     * .mp4. The path is also stored in paths, which the video result handler reads, so this must
     * run before the capture starts.
     */
    private File createMediaFile() throws IOException {

        String dirPath = CommonParameter.BASE_IMAGE_CACHE;
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }

        String fileName = "VID_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        File videoFile = new File(dirPath + File.separator + fileName + ".mp4");
        paths = videoFile.getPath();
        return videoFile;
    }

    /**
     * Path of the most recent video file prepared for recording.
     */
    private String paths;

    /**
     * Below API 33, the legacy storage read and write permissions gate the local video picker;
     * from API 33 on, the media audio and video permissions do. A missing permission triggers a
     * request under BAIDU_READ_PS and returns, and the grant handler then starts the picker with
     * the same request code, 100.
     */
    public void showPs() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                //有调用相机内存卡权限
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, BAIDU_READ_PS);
                return;
            }
        } else {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_VIDEO) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                //有调用相机内存卡权限
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO}, BAIDU_READ_PS);
                return;
            }

        }
        startActivityForResult(new Intent(this, SelectVideoActivity1.class), 100);
    }

    /**
     * Bottom popup offering the ways to pick listings. The three picker choices refuse once 20
     * listings are chosen, pass the current selection to the picker and wait for request 1. The
     * non-system choice asks whether to enter details (request 18) or just mark the follow-up as
     * non-system.
     */
    private void showHouseDialog() {
        dissmissOperWindow();
        View view = View.inflate(this, R.layout.popwindow_house_select, null);
        TextView csView = view.findViewById(R.id.cs);
        TextView fybView = view.findViewById(R.id.fyb);
        TextView fxtView = view.findViewById(R.id.fxt);
        TextView xzlView = view.findViewById(R.id.xzl);
        LinearLayout layout = view.findViewById(R.id.linexzl);
        TextView cancelView = view.findViewById(R.id.cancle);
        // Without loaded options, the non-system choice keeps the visibility set in its layout.
        if (commonOptions != null) {
            if (commonOptions.no_system_source) {
                fxtView.setVisibility(View.VISIBLE);
            } else {
                fxtView.setVisibility(View.INVISIBLE);
            }
        }
        // The SxActivity choice is shown only when the if_open_sx preference is true, which
        // defaults to false.
        if (!PreferenceUtils.readBoolConfig("if_open_sx", mContext, false)) {
            layout.setVisibility(View.GONE);
        }
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        //height获取测量高度，wdith获取测量宽度
        view.getMeasuredWidth();
        view.getMeasuredHeight();
        //带看房源
        csView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With 19 listings chosen the picker still opens; with 20 it does not. The same
                // check guards all three picker choices.
                if (mSelHouseList.size() >= 20) {
                    AlertToast("最高能带看20套房源");
                    return;
                }
                dissmissOperWindow();
                Intent intentHouse = new Intent(LookHouseActivity.this, HouseActivity1.class);
                intentHouse.putExtra("from", 4);
                intentHouse.putExtra("is_single_select", "false");
                intentHouse.putExtra("fyb", false);
                // The current selection is handed to the picker in a new ArrayList.
                ArrayList<GetHouseListResult.HouseInfo> selHouseList = new ArrayList<>();
                selHouseList.addAll(mSelHouseList);
                intentHouse.putParcelableArrayListExtra("houselist", selHouseList);
                startActivityForResult(intentHouse, 1);
            }
        });
        xzlView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSelHouseList.size() >= 20) {
                    AlertToast("最高能带看20套房源");
                    return;
                }
                dissmissOperWindow();
                Intent intentHouse = new Intent(LookHouseActivity.this, SxActivity.class);
                intentHouse.putExtra("from", 4);
                intentHouse.putExtra("is_single_select", "false");
                intentHouse.putExtra("fyb", false);
                ArrayList<GetHouseListResult.HouseInfo> selHouseList = new ArrayList<>();
                selHouseList.addAll(mSelHouseList);
                intentHouse.putParcelableArrayListExtra("houselist", selHouseList);
                startActivityForResult(intentHouse, 1);
            }
        });
        fybView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSelHouseList.size() >= 20) {
                    AlertToast("最高能带看20套房源");
                    return;
                }
                dissmissOperWindow();
                Intent intentHouse = new Intent(LookHouseActivity.this, HouseActivity1.class);
                intentHouse.putExtra("from", 4);
                intentHouse.putExtra("is_single_select", "false");
                // Same HouseActivity1 picker as the first choice, but with fyb set to true.
                intentHouse.putExtra("fyb", true);
                ArrayList<GetHouseListResult.HouseInfo> selHouseList = new ArrayList<>();
                selHouseList.addAll(mSelHouseList);
                intentHouse.putParcelableArrayListExtra("houselist", selHouseList);
                startActivityForResult(intentHouse, 1);
            }
        });
        fxtView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
                builder.setMessage("补充房源信息,方便您更好管理");
                builder.setTitle("是否补充非系统房源信息");
                builder.setPositiveButton("补充房源信息", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Intent intent = new Intent(mContext, HouseFxtActivity.class);
                        // Non-system listings entered earlier are handed back to HouseFxtActivity;
                        // on the first visit this is null.
                        intent.putExtra("datas", (Serializable) houses);

                        startActivityForResult(intent, 18);

                    }
                });
                builder.setNegativeButton("不需要", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Declining marks the follow-up as non-system without details. System
                        // picks are cleared, and the placeholder shows the non-system label on the
                        // f10 background.
                        dialog.dismiss();
                        txthouse.setText("非系统房源");
                        txthouse.setBackgroundColor(getResources().getColor(R.color.f10));
                        mSelHouseList.clear();
                        mSelectHouseAdapter.notifyDataSetChanged();
                        mAddLookFollow.virtual_source = "非系统房源";

                    }
                });
                builder.create().show();
                // The choice popup closes at once while the confirm dialog stays open.
                dissmissOperWindow();

            }
        });

        //点击取消按钮时
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissOperWindow();
            }
        });
        // Focusable, with a background set, so the popup can be dismissed by a tap outside it or
        // by the back key.
        popWindowOper = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // 设置动画
        popWindowOper.setAnimationStyle(R.style.AnimationPop);
        popWindowOper.setBackgroundDrawable(new BitmapDrawable());
        // 设置焦点
        popWindowOper.setFocusable(true);
        // 设置PopupWindow在哪里点开
        popWindowOper.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

    }

    /**
     * Closes the listing choice popup if it is showing. It is also called after a listing comment
     * is saved, where it does nothing unless that popup is open.
     */
    private void dissmissOperWindow() {
        if (popWindowOper != null && popWindowOper.isShowing()) {
            popWindowOper.dismiss();
            popWindowOper = null;
        }
    }

    private GetBaseUrlResult getBaseUrlResult;
    private PopupWindow popWindowOper;

    /**
     * Creates a new picker on every call. A chosen time is shown in remindtime and sets is_date
     * and reminder_time, using the same minute-precision text. Without a selection the request
     * keeps any earlier reminder.
     */
    private void showTime() {
        dateTimePickerDialog = new DateTimePickerOtherDialog1(mContext);
        dateTimePickerDialog.setTitle("开始时间");
        dateTimePickerDialog.show();
        dateTimePickerDialog.setWarnTxtVisible(true);
        dateTimePickerDialog.setSelectListener(new DateTimePickerOtherDialog1.OnSelectListener() {

            @Override
            public void onSelect(Date date) {
                remindtime.setText(DateUtil.dateToString(date, "yyyy-MM-dd HH:mm"));
                mAddLookFollow.is_date = true;
                mAddLookFollow.reminder_time = DateUtil.dateToString(date, "yyyy-MM-dd HH:mm");
            }
        });

    }

    /**
     * Output Uri of the last video capture started from showCS. The permission callback uses its
     * own local Uri instead.
     */
    Uri fileUri = null;

    /**
     * Grid of uploaded photos followed by one add tile. Positions 0 to size-1 show entries of
     * sk_pic, and position size is the add tile. For example, two photos give a count of 3, with
     * the add tile at position 2.
     */
    class BargainPhotoGridAdapter extends BaseAdapter {

        public BargainPhotoGridAdapter() {
            if (sk_pic == null) {
                sk_pic = new ArrayList<>();
            }
        }

        @Override
        public int getCount() {
            // The add tile is dropped only once the photo count reaches the maximum.
            if (sk_pic.size() >= MAX_TABLE_PHOTO_NUM) {
                return MAX_TABLE_PHOTO_NUM;
            }
            return sk_pic.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            // The add tile's position has no item and returns null.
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
            // Views are inflated fresh for every position, without reuse, so each row gets new
            // listeners bound to its own position.
            ViewHolder holder = new ViewHolder();
            convertView = getLayoutInflater().inflate(R.layout.item_house_img_edit_grid1, null);
            x.view().inject(holder, convertView);

            if (position == sk_pic.size()) {
                holder.imgPhoto.setImageResource(R.mipmap.upload3);

                holder.imgDelete.setVisibility(View.GONE);
                holder.imgPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (sk_pic.size() == MAX_TABLE_PHOTO_NUM) {
                            AlertToast(getString(R.string.max_photo_num, MAX_TABLE_PHOTO_NUM));
                        } else {
                            // Passes BAIDU_READ_CAMERA and BAIDU_READ_P, the codes
                            // onRequestPermissionsResult handles to start the camera or the
                            // gallery.
                            showImageWindow1(3, 5, BAIDU_READ_CAMERA, BAIDU_READ_P, 5);
                        }
                    }
                });
                convertView.setTag(holder);
            } else {
                UploadBargainImageResult.Image image = sk_pic.get(position);
                Glide.with(LookHouseActivity.this).load(PictureUtils.buildGlideUrl(image.url)).into(holder.imgPhoto);
                holder.imgDelete.setVisibility(View.VISIBLE);
                holder.imgPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the viewer with every photo's url and the tapped index. Tapping
                        // the second of three photos opens it at position 1.
                        ArrayList<String> urls = new ArrayList<>();
                        for (UploadBargainImageResult.Image url : sk_pic) {
                            urls.add(url.url);
                        }
                        Intent intent = new Intent(mContext, HousePicDetailActivity.class);
                        intent.putStringArrayListExtra("images", urls);
                        intent.putExtra("position", position);
                        intent.putExtra("from", 10);
                        startActivity(intent);
                    }
                });
            }
            // Removes the photo at this position from sk_pic and redraws. Nothing is sent to the
            // server here. The delete icon is hidden on the add tile.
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
     * Continues the action that needed a permission once it has been granted. Each case checks
     * only the first grant result, and a denial does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case BAIDU_READ_CAMERA:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    dissmissTssWindow();
                    // Photo capture needs mounted external storage and the cache folder. If the
                    // folder cannot be made, the camera is not started.
                    if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                        AlertToast("SD卡不可用");
                    } else {
                        String dir = CommonParameter.BASE_IMAGE_CACHE;//创建文件夹
                        File files = new File(dir);
                        if (!files.exists()) {
                            if (!files.mkdirs()) {
                                break;
                            }
                        }
                        // camerePath1 is set before launch so the PHOTO_CAMARE result can find the
                        // file. It is the cache folder plus the current milliseconds plus .jpg,
                        // with no separator added here.
                        camerePath1 = CommonParameter.BASE_IMAGE_CACHE
                                + System.currentTimeMillis() + ".jpg";
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(mContext, getPackageName() + ".fileprovider", new File(camerePath1)));
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);

                        startActivityForResult(intent, PHOTO_CAMARE);

                    }
                }
                break;
            case BAIDU_READ_P:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    dissmissTssWindow();
                    Intent imageSelectorIntent = new Intent(mContext, SelectPhotoActivity.class);
                    //限制只能选择的最大数量
                    imageSelectorIntent.putExtra("max_select_count", 5);
                    // The gallery allows 5 images per pick. Earlier uploads stay in sk_pic, so the
                    // grid can hold more than 5 in total.
                    startActivityForResult(imageSelectorIntent, IMAGE_SELECTOR);


                }
                break;
            case BAIDU_READ_CAMERAS:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Same capture as in showCS, but with a local Uri, so the fileUri field is not
                    // updated.
                    Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                    Uri fileUri = null;
                    try {
                        fileUri = FileProvider.getUriForFile(mContext, getPackageName() + ".fileprovider", createMediaFile());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);

                    intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                    startActivityForResult(intent, BAIDU_READ_CAMERA);

                }
                break;
            case BAIDU_READ_PS:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startActivityForResult(new Intent(this, SelectVideoActivity1.class), 100);
                }
                break;
        }
    }


    /**
     * All three bars share this handler, and the bar's id picks which tip label changeTip updates.
     */
    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        switch (ratingBar.getId()) {
            case R.id.customrate:
                changeTip(rating, customratetip);
                break;
            case R.id.customrate1:
                changeTip(rating, coordinationratetip);
                break;
            case R.id.customrate2:
                changeTip(rating, timeratetip);
                break;
        }
    }

    /**
     * Maps a 0–5 rating to a word by whole-star bands whose upper bounds are inclusive. 0 clears
     * the tip, 0.5 and 1 share the first band, and 2.5 falls in the third. A value above 5 leaves
     * the tip unchanged.
     */
    private void changeTip(float rating, TextView tip) {
        if (rating == 0) {
            tip.setText("");
        } else if (rating > 0 && rating <= 1) {
            tip.setText("很差");
        } else if (rating > 1 && rating <= 2) {
            tip.setText("一般");
        } else if (rating > 2 && rating <= 3) {
            tip.setText("好");
        } else if (rating > 3 && rating <= 4) {
            tip.setText("很好");

        } else if (rating > 4 && rating <= 5) {
            tip.setText("非常好");
        }
    }

    @Override
    public void onClick(View v) {
        // Only the save view is registered with this listener, so the switch has a single case.
        switch (v.getId()) {
            case R.id.save:
                saveFollow();
                break;
        }
    }

    /**
     * Switches to non-system listings without details. It clears the chosen listings and sets the
     * label that saveFollow checks, and leaves the placeholder text as it was.
     */
    private void notsysHouse() {
        mSelHouseList.clear();
        mSelectHouseAdapter.notifyDataSetChanged();
        hideCommunityWindow();
        mAddLookFollow.virtual_source = "非系统房源";
    }

    private SimpleDateFormat sdf;
    private DateTimePickerOtherDialog1 dateTimePickerDialog;

    /**
     * Records the opening time in mTime. sdf keeps that format afterwards.
     */
    private void initTime() {
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // 获取当前时间
        Date curDate = new Date(System.currentTimeMillis());
        String str = sdf.format(curDate);
        mTime = str;
    }

    /**
     * 隐藏小区列表
     */
    private void hideCommunityWindow() {
        // Does nothing while mCommunityView is null.
        if (mCommunityView != null) {
            mCommunityView.setVisibility(View.GONE);
        }
    }

    private SimpleDateFormat sdf2;

    /**
     * 新增跟进
     */
    private void saveFollow() {
        if (mEdtRemark.getText().toString().length() == 0) {
            AlertToast("请输入跟进内容");
            return;
        }
        if (mEdtRemark.getText().toString().length() < 8) {
            AlertToast("备注信息至少为8个字");
            return;
        }

        // Empty or null virtual_source means system-listing mode.
        if (TextUtils.isEmpty(mAddLookFollow.virtual_source)) {
            if (mSelHouseList == null || mSelHouseList.size() == 0) {
                AlertToast("请选择房源");
                return;
            }
            mAddLookFollow.comments = new ArrayList<>();
            mAddLookFollow.sources = new ArrayList<>();
            // Two listings yield two comments and two sources. Each comment carries the same
            // ratings, such as "4.0" for four stars, together with that listing's own id.
            for (GetHouseListResult.HouseInfo sourcesBean : mSelHouseList) {
                AddLookFollow.Comment commentsBean = new AddLookFollow.Comment();
                commentsBean.client_id = mAddLookFollow.client_id;
                commentsBean.source_id = sourcesBean.getId() + "";

                commentsBean.data = new AddLookFollow.Comment.CommentData();
                // The source comment is the one edited through the listing row's dialog. The owner
                // comment is sent as the listing already carries it.
                commentsBean.data.owners = sourcesBean.follow_owers_comments;
                commentsBean.data.sources = sourcesBean.follow_source_comments;
                commentsBean.data.clients = new FollowComment();
                commentsBean.data.clients.description = mEdtClientDes.getText().toString();
                commentsBean.data.clients.score = customrate.getRating() + "";
                commentsBean.data.clients.params = new FollowComment.Params();
                commentsBean.data.clients.params.compatibility = coordinationrate.getRating() + "";
                commentsBean.data.clients.params.timesense = timerate.getRating() + "";


                // description is set on every iteration to the same remark text.
                mAddLookFollow.description = mEdtRemark.getText().toString();
                mAddLookFollow.comments.add(commentsBean);

                AddLookFollow.Source source = new AddLookFollow.Source();
                source.id = sourcesBean.getId();
                source.uuid = sourcesBean.getUuid();
                source.community_id = sourcesBean.communityId;
                mAddLookFollow.sources.add(source);
            }
        } else {
            // Any other non-empty virtual_source value adds neither comments nor sources here.
            if ("非系统房源".equals(mAddLookFollow.virtual_source)) {
                mAddLookFollow.comments = new ArrayList<>();
                AddLookFollow.Comment commentsBean = new AddLookFollow.Comment();
                commentsBean.client_id = mAddLookFollow.client_id;

                commentsBean.data = new AddLookFollow.Comment.CommentData();
                commentsBean.data.clients = new FollowComment();
                commentsBean.data.clients.description = mEdtClientDes.getText().toString();
                commentsBean.data.clients.score = customrate.getRating() + "";
                commentsBean.data.clients.params = new FollowComment.Params();
                commentsBean.data.clients.params.compatibility = coordinationrate.getRating() + "";
                commentsBean.data.clients.params.timesense = timerate.getRating() + "";


                mAddLookFollow.description = mEdtRemark.getText().toString();
                mAddLookFollow.comments.add(commentsBean);

                // Entered non-system listings are sent as no_sources. When there are none,
                // no_sources keeps whatever value it already held.
                if (houses != null && houses.size() > 0) {

                    mAddLookFollow.no_sources = houses;
                }

            }
        }

        showProgressDialog();
        // Every uploaded photo is sent, including those from several separate picks.
        mAddLookFollow.link = sk_pic;
        mTrackRequest.addLookFollow(mAddLookFollow, myTxLocation, GjEntity.class, new OkHttpCallback<GjEntity>() {

            @Override
            public void onResponse(HttpResponse<GjEntity> response) {
                hideProgressDialog();
                // Success is judged by HTTP 200 alone. It opens TrackRecordActivity1 for this
                // client, returns result 2 and closes, and in schedule mode it also finishes
                // ScheduleDetailActivity.
                if (response.response.code() == 200) {
                    AlertToast("添加跟进成功");
                    Intent intent = new Intent(mContext, TrackRecordActivity1.class);
                    intent.putExtra("sponsor", "clients");
                    // client_id must be numeric text here, or parseInt throws.
                    intent.putExtra("client_id", Integer.parseInt(mAddLookFollow.client_id));
                    intent.putExtra("status", "ready");
                    intent.putExtra("type", "");
                    intent.putExtra("from", 2);

                    startActivity(intent);
                    setResult(2);
                    finish();
                    if (mFlag == 1) {
                        ProjectApp.getApplication().finishActivity(ScheduleDetailActivity.class);
                    }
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


    /**
     * Uploads the file at filepath for the given client id. On HTTP 200 it moves to
     * TrackRecordActivity1 the same way saveFollow does. A failure only hides the progress dialog.
     */
    private void addVideo(String clientId) {
        showProgressDialog();
        mTrackRequest.videoUpload(clientId, filepath, BaseEntity.class, new OkHttpFilesCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    AlertToast("添加跟进成功");
                    Intent intent = new Intent(mContext, TrackRecordActivity1.class);
                    intent.putExtra("sponsor", "clients");
                    intent.putExtra("client_id", Integer.parseInt(mAddLookFollow.client_id));
                    intent.putExtra("status", "ready");
                    intent.putExtra("type", "");
                    startActivity(intent);
                    setResult(2);
                    finish();
                } else {
                    AlertToast(getString(R.string.network_error));
                }
            }

            @Override
            public void onUploading(float progress) {
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
            }


        });

    }

    /**
     * Loads the units for ridgepoleId into the unit grid. The adapter is created on first use, and
     * later replies only replace its data. On success the cancel view is hidden and the back view
     * shown.
     */
    private void getUnitList(String ridgepoleId) {
        showProgressDialog();
        mCommonRequest.getUnitList(ridgepoleId, UnitList.class, new OkHttpCallback<UnitList>() {
            @Override
            public void onResponse(HttpResponse<UnitList> response) {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    if (mUnitAdapter == null) {
                        mUnitAdapter = new UnitListAdapter(mContext, response.result.unitList,
                                getResources().getColor(R.color.wb_black), 16);
                        mUnitGridView.setAdapter(mUnitAdapter);
                    } else {
                        mUnitAdapter.setDataSource(response.result.unitList);
                    }
                    mCancelView.setVisibility(View.GONE);
                    mBackView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
            }
        });
    }

    /**
     * Loads the floors for unitId into the floor grid. The adapter is created on first use, and
     * later replies only replace its data.
     */
    private void getFloorList(String unitId) {
        showProgressDialog();
        mCommonRequest.getFloorList(unitId, FloorList.class, new OkHttpCallback<FloorList>() {
            @Override
            public void onResponse(HttpResponse<FloorList> response) {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    if (mFloorAdapter == null) {
                        mFloorAdapter = new FloorListAdapter(mContext, response.result.floorList,
                                getResources().getColor(R.color.wb_black), 16);
                        mFloorGridView.setAdapter(mFloorAdapter);
                    } else {
                        mFloorAdapter.setDataSource(response.result.floorList);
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
     * Rows show a community's title, its approximate house count, its district name and its
     * address. getSelectedCommunity returns the row last passed to updateUI, or null when that
     * index is out of range.
     */
    class CommunityAdapter extends BaseListAdapter<Community> {

        public CommunityAdapter(Context mContext, List<Community> mDatas) {
            super(mContext, mDatas);
        }

        @Override
        public void updateUI(int mPosition) {
            this.mPosition = mPosition;
        }

        public Community getSelectedCommunity() {
            return mPosition >= 0 && mPosition < mDatas.size() ?
                    mDatas.get(mPosition) : null;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses convertView and its tagged holder when one is passed in. Otherwise it
            // inflates a row and injects the holder.
            ViewHolder holder = null;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = getLayoutInflater().inflate(R.layout.item_community_picker, null);
                x.view().inject(holder, convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            Community community = mDatas.get(position);
            holder.name.setText(community.getTitle());
            holder.house_count.setText("约" + community.doorCount + "套房源");
            holder.district.setText(community.district.getName());
            holder.address.setText(community.address);
            return convertView;
        }

        class ViewHolder {
            /**
             * 小区名称
             */
            @ViewInject(R.id.txt_community_name)
            public TextView name;
            /**
             * 房源数量
             */
            @ViewInject(R.id.txt_house_num)
            public TextView house_count;
            /**
             * 所属行政区
             */
            @ViewInject(R.id.txt_district)
            public TextView district;
            /**
             * 小区地址
             */
            @ViewInject(R.id.txt_address)
            public TextView address;

        }
    }

    /**
     * Rows for the chosen system listings, each with price, layout text, photo, a delete link and
     * a comment link. The comment dialog writes into the listing's follow_source_comments, which
     * saveFollow later sends.
     */
    private class SelectHouseAdapter extends BaseListAdapter<GetHouseListResult.HouseInfo> {

        public SelectHouseAdapter(Context mContext, List<GetHouseListResult.HouseInfo> mDatas) {
            super(mContext, mDatas);
        }

        @Override
        public void updateUI(int mPosition) {
            this.mPosition = mPosition;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = View.inflate(mContext, R.layout.look_house_item1, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final GetHouseListResult.HouseInfo sourcesBean = mDatas.get(position);
            if (sourcesBean == null) {
                return convertView;
            }

            holder.houseTitle.setText(sourcesBean.communityName);

            // A price of "0", or an empty one, shows the no-price text with a blank unit.
            if ("0".equals(sourcesBean.getPrice()) || TextUtils.isEmpty(sourcesBean.getPrice())) {
                holder.housePrice.setText("价格暂无");
                holder.housePriceUnit.setText("");
            } else {
                holder.housePrice.setText(sourcesBean.getPrice());
                holder.housePriceUnit.setText(sourcesBean.getPriceUnit());
            }

            String houseDetail = initStr(sourcesBean);
            holder.houseDetail.setText(houseDetail);
            String url = sourcesBean.img_url;
            Glide.with(mContext).load(PictureUtils.buildGlideUrl(url)).placeholder(R.mipmap.zhanweitu1).into(holder.photo);
            holder.shanchu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deletes by row position from the adapter's list. When the list empties, the
                    // placeholder returns with the no-listing text on a white background.
                    mDatas.remove(position);
                    notifyDataSetChanged();
                    if (mDatas.size() == 0) {
                        txthouse.setVisibility(View.VISIBLE);
                        txthouse.setText("暂无房源");
                        txthouse.setBackgroundColor(getResources().getColor(R.color.white));


                    }
                }
            });

            // The link label changes once a source comment description exists.
            if (sourcesBean.follow_source_comments != null && !TextUtils.isEmpty(sourcesBean.follow_source_comments.description)) {
                holder.qpj.setText("修改评价");
            } else {
                holder.qpj.setText("去评价");
            }
            holder.qpj.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String houseComment = sourcesBean.follow_source_comments != null ? sourcesBean.follow_source_comments.description : "";
                    showEdittextCustomDialog1("房源评价", houseComment, "请输入房源评价", "", LookHouseActivity.this, new DialogCallBack() {
                        @Override
                        public void callBack(String content, Dialog dialog) {
                            // The comment object is created on the first save. An empty entry is
                            // still stored, as empty text.
                            if (sourcesBean.follow_source_comments == null) {
                                sourcesBean.follow_source_comments = new FollowComment();
                            }
                            sourcesBean.follow_source_comments.description = content;
                            notifyDataSetChanged();
                            dialog.dismiss();
                            dissmissOperWindow();
                        }
                    });

                }
            });

            return convertView;
        }

        /**
         * Builds a cancelable dialog and puts the custom layout into its window after show(). The
         * tag row appears only for a non-empty tag. The positive button passes the trimmed text
         * and the dialog to the callback, which is left to dismiss it. The negative button only
         * dismisses.
         */
        public void showEdittextCustomDialog1(String title, String content, String hint, String tag, Context mContext, final DialogCallBack mDialogCallback) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);
            //设置对话框是可取消的
            alertDialogBuilder.setCancelable(true);
            final AlertDialog alertDailog = alertDialogBuilder.create();
            //点击外部Dialog同样可以dismiss
            alertDailog.setCanceledOnTouchOutside(true);
            alertDailog.show();
            Window window = alertDailog.getWindow();
            window.setContentView(R.layout.dialog_edittext1);
            final EditText et_reason = window.findViewById(R.id.et_reason);
            TextView titleView = window.findViewById(R.id.title);
            TextView tagview = window.findViewById(R.id.tv_tag);
            final TextView bznum = window.findViewById(R.id.bznum);
            et_reason.setHint(hint);
            et_reason.setText(content);
            titleView.setText(title);
            if (!TextUtils.isEmpty(tag)) {
                tagview.setVisibility(View.VISIBLE);
                tagview.setText(tag);
            } else {
                tagview.setVisibility(View.GONE);
            }
            // Clearing FLAG_ALT_FOCUSABLE_IM lets the EditText in this dialog bring up the soft
            // keyboard.
            window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            //设置对话框的背景全透明
            window.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_transparent));
            Button negativeButton = window.findViewById(R.id.negativeButton);
            Button positiveButton = window.findViewById(R.id.positiveButton);
            et_reason.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count,
                                              int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (!TextUtils.isEmpty(s.toString())) {
                        // Shows the length against 60, for example 15/60. Input is not cut here.
                        bznum.setText(s.length() + "/60");
                    } else {
                        bznum.setText("0/60");

                    }
                }
            });
            //确认按钮的点击事件
            positiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mDialogCallback.callBack(et_reason.getText().toString().trim(), alertDailog);
                }
            });

            negativeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    alertDailog.dismiss();
                }
            });
        }

        /**
         * Joins the room type, the area with ㎡ and the floor. Missing parts are skipped, and the
         * floor appears only when both the floor name and total_floor are present. Room type R,
         * area 89 and floor 5 of 18 give "R 89㎡ 5/18层".
         */
        private String initStr(GetHouseListResult.HouseInfo houseInfo) {
            String str = "";
            // 户型
            if (!TextUtils.isEmpty(houseInfo.getRoomType())) {
                str = str + houseInfo.getRoomType() + " ";
            }
            // 面积
            if (!TextUtils.isEmpty(houseInfo.getArchSquare())) {
                str = str + houseInfo.getArchSquare() + "㎡ ";
            }
            // 楼层
            if (!TextUtils.isEmpty(houseInfo.getFloorName()) && !TextUtils.isEmpty(houseInfo.total_floor)) {
                str = str + houseInfo.getFloorName() + "/" + houseInfo.total_floor + "层";
            }
            return str;
        }

        private class ViewHolder {
            public View rootView;
            public ImageView photo;
            public TextView houseTitle;
            public TextView houseDetail;
            public TextView housePrice, housePriceUnit;
            public TextView shanchu;
            public TextView qpj;

            public ViewHolder(View rootView) {
                this.rootView = rootView;
                this.photo = (ImageView) rootView.findViewById(R.id.photo);
                this.houseTitle = (TextView) rootView.findViewById(R.id.houseTitle);
                this.houseDetail = (TextView) rootView.findViewById(R.id.houseDetail);
                this.housePrice = (TextView) rootView.findViewById(R.id.housePrice);
                this.housePriceUnit = (TextView) rootView.findViewById(R.id.housePriceUnit);
                this.shanchu = (TextView) rootView.findViewById(R.id.shanchu);
                this.qpj = (TextView) rootView.findViewById(R.id.qpj);
            }
        }

    }

    /**
     * Rows for the non-system listings entered on HouseFxtActivity, showing each field or the
     * no-data text when it is empty. Deleting the last row restores the non-system placeholder and
     * leaves virtual_source as it was.
     */
    public class ListAdapter extends BaseListAdapter<FxtHouse> {


        public ListAdapter(Context mContext, List<FxtHouse> mDatas) {
            super(mContext, mDatas);
        }

        @Override
        public void updateUI(final int mPosition) {
            this.mPosition = mPosition;
            notifyDataSetChanged();
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder vh = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_fxt_house1, null);
                vh = new ViewHolder();
                x.view().inject(vh, convertView);
                convertView.setTag(vh);
            } else {
                vh = (ViewHolder) convertView.getTag();
            }
            final FxtHouse bean = mDatas.get(position);
            if (!TextUtils.isEmpty(bean.community_name)) {
                vh.house.setText("楼盘名称：" + bean.community_name);
            } else {
                vh.house.setText("楼盘名称：" + "暂无");

            }
            // Joins only the counts that are present, each with its unit character. Room 3, hall
            // 2, toilet 1 and the rest empty give 3室2厅1卫.
            String room = "";
            if (!TextUtils.isEmpty(bean.room)) {
                room = bean.room + "室";
            }
            if (!TextUtils.isEmpty(bean.hall)) {
                room = room + bean.hall + "厅";
            }
            if (!TextUtils.isEmpty(bean.toilet)) {
                room = room + bean.toilet + "卫";
            }
            if (!TextUtils.isEmpty(bean.kitchen)) {
                room = room + bean.kitchen + "厨";
            }
            if (!TextUtils.isEmpty(bean.balcony)) {
                room = room + bean.balcony + "阳";
            }
            if (!TextUtils.isEmpty(room)) {
                vh.room.setText(room);
            } else {
                vh.room.setText("暂无");


            }
            if (!TextUtils.isEmpty(bean.arch_square)) {
                vh.area.setText(bean.arch_square + "㎡");

            } else {
                vh.area.setText("暂无");

            }
            // When both values are present the text is floor/total plus 层, only a total gives the
            // total plus 层, and only a floor gives the floor alone. For example, 5 and 18 give
            // 5/18层.
            String floor = "";
            if (!TextUtils.isEmpty(bean.floor)) {

                floor = floor + bean.floor;
            }
            if (!TextUtils.isEmpty(bean.total_floor)) {

                if (!TextUtils.isEmpty(floor)) {
                    floor = floor + "/" + bean.total_floor + "层";
                } else {
                    floor = floor + bean.total_floor + "层";
                }
            }

            if (!TextUtils.isEmpty(floor)) {

                vh.floor.setText(floor);
            } else {
                vh.floor.setText("暂无");

            }
            if (!TextUtils.isEmpty(bean.address)) {
                vh.address.setText(bean.address);

            } else {
                vh.address.setText("暂无");


            }
            vh.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deletes by row position from the adapter's list and redraws.
                    mDatas.remove(position);
                    notifyDataSetChanged();
                    if (mDatas.size() == 0) {
                        txthouse.setVisibility(View.VISIBLE);
                        txthouse.setText("非系统房源");
                        txthouse.setBackgroundColor(getResources().getColor(R.color.f10));

                    }


                }
            });
            return convertView;
        }

        class ViewHolder {
            @ViewInject(R.id.house)
            TextView house;

            @ViewInject(R.id.room)
            TextView room;
            @ViewInject(R.id.area)
            TextView area;
            @ViewInject(R.id.floor)
            TextView floor;
            @ViewInject(R.id.address)
            TextView address;
            @ViewInject(R.id.delete)
            TextView delete;
        }
    }

    /**
     * Index 0 is the single item created by setSlidingMenu, so it removes that row from
     * mSelHouseList. Other indexes are ignored.
     */
    @Override
    public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
        switch (index) {
            case 0:
                // delete
                mSelHouseList.remove(position);
                mSelectHouseAdapter.notifyDataSetChanged();
                break;
        }

        return true;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 返回键关闭已显示的弹窗
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // When the community list is visible, the key is consumed after hiding it.
            if (mCommunityView != null && mCommunityView.getVisibility() == View.VISIBLE) {
                mCommunityView.setVisibility(View.GONE);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Uploads every path in mTableImgPaths in one request and appends the returned images to
     * sk_pic, which moves the grid's add tile after them. A non-200 reply shows a failure toast.
     * An empty image list in a 200 reply changes nothing.
     */
    private void uploadImage(int floorOrTable) {
        showProgressDialog("图片上传中...");
        LogUtil.e("xxxx", "111");
        mCommonRequest.uploadBargainImageNoType(mTableImgPaths, UploadBargainImageResult.class, new OkHttpCallback<UploadBargainImageResult>() {
            @Override
            public void onResponse(HttpResponse<UploadBargainImageResult> response) {
                LogUtil.e("xxxx", "22");
                hideProgressDialog();
                if (response.response.code() == 200) {

                    if (response.result.images != null && response.result.images.size() > 0) {
                        sk_pic.addAll(response.result.images);

                        LogUtil.e("xxxx", sk_pic.size() + "");
                        LogUtil.e("xxxx", sk_pic.size() + "");
                        mBargainGridAdapter.notifyDataSetChanged();


                    }
                } else {
                    AlertToast("上传图片失败");
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.e("xxxx", e.toString());
                LogUtil.e("xxxx", "333");
                hideProgressDialog();
            }
        });
    }
}
