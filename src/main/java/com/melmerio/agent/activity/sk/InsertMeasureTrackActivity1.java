/*
 * Records an on-site survey follow-up for one house, drawing the house and its room counts from
 * the launching intent. init fills the header and asks the server for the image-title settings;
 * that response decides which sections are visible, creates one SurveyImage per room title and
 * sets the flags that commit checks later. Pickers, the camera and helper screens return through
 * onActivityResult, and uploads add to three shared collections: surveyHouseParam.image for
 * survey-table attachments, mDisplayTypeImages for floor plans and surveyImages for per-room
 * photos. The chosen cover lives both in selUrl and in the is_cover flags of the room images.
 * commit validates against the settings, copies everything into surveyHouseParam, and
 * addSurveyFollow posts it together with the location.
 */
package com.melmerio.agent.activity.sk;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.HousePicDetailActivity3;
import com.melmerio.agent.activity.SelectHouseOrgActivity;
import com.melmerio.agent.activity.SelectPhotoActivity2;
import com.melmerio.agent.activity.genjin.CygjActivity;
import com.melmerio.agent.activity.house.HouseHxtActivity;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.adapter.ImageTitleAdapter;
import com.melmerio.agent.databinding.ActivityMeasurefollowInsert1Binding;
import com.melmerio.agent.entity.AddSurveyFollow;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.DataEntity;
import com.melmerio.agent.entity.GetImageTitlesResult;
import com.melmerio.agent.entity.PhotoLists;
import com.melmerio.agent.entity.SourceImageResult;
import com.melmerio.agent.entity.SurveyHouseParam;
import com.melmerio.agent.entity.SurveyImage;
import com.melmerio.agent.entity.SurveyRoomData;
import com.melmerio.agent.entity.UpLoadSurveyImageResult;
import com.melmerio.agent.entity.UserInfo;
import com.melmerio.agent.http.CommonRequest;
import com.melmerio.agent.http.HouseRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.http.SurveyRequest;
import com.melmerio.agent.http.TrackRequest;
import com.melmerio.agent.utils.CustomDialog;
import com.melmerio.agent.utils.FileUtil;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.OkHttpUtil;
import com.melmerio.agent.utils.PictureUtils;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.widget.NoScrollGridView;
import com.melmerio.agent.widget.wheel.HouseTypeDialog1;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * @desc:添加实勘跟进
 */
public class InsertMeasureTrackActivity1 extends BaseActivity implements View.OnClickListener {
    /**
     * Receives the survey-table upload results from uploadSurveyTableImage through its sk_pic
     * list, which is created the first time results arrive.
     */
    AddSurveyFollow addFollow;
    public ImageView back;
    public TextView title;
    ListView mTitleList;
    PopupWindow popWindow;
    /**
     * Permission request codes handled in onRequestPermissionsResult: the first is for the two
     * location permissions, and the next three lead to the floor-plan album, the room photo window
     * and the single survey-table album.
     */
    private static final int BAIDU_READ_PHONE_STATE = 100;
    private static final int BAIDU_READ_CAMERA = 101;
    private static final int BAIDU_READ_CAMERA1 = 102;
    private static final int BAIDU_READ_CAMERA2 = 103;
    /**
     * Request codes for startActivityForResult, each routed by a case in onActivityResult.
     */
    private static final int PHOTO_CAMARE = 3;
    private static final int PHOTO_ALBUM = 4;
    private static final int IMAGE_SELECTOR = 5;
    private static final int IMAGE_SELECTOR1 = 7;
    private static final int IMAGE_SELECTOR2 = 10;
    private static final int IMAGE_SELECTOR3 = 11;//调用微设置
    private static final int IMAGE_SELECTOR4 = 12;

    private static final int IMAGE_SELECTOR6 = 16;//大图查看

    private static final int MAX_PHOTO_NUM = 1024;
    /**
     * Maximum number of images that a single picker session may return, passed as
     * max_select_count.
     */
    private static final int MAX_TABLE_PHOTO_NUM = 6;
    TrackRequest trackRequest;
    private ActivityMeasurefollowInsert1Binding binding;
    private String mRoom;
    private String mHall;
    private String mToilet;
    private String mCommunityType;
    private String mCommunityId;
    private String mKitchen;
    private String mBalcony;
    /**
     * Request body for the submission. Its image list fills up as attachments are uploaded, and
     * commit sets the rest just before sending.
     */
    private SurveyHouseParam surveyHouseParam;
    private String houseID;
    private String uuid;
    private String location;
    private String path;
    private String postTime;
    private SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Read from the bundle together with type, but neither value is used again by the code shown.
     */
    private int scheduleID;
    private String type;
    private List<String> mTableImgPaths = new ArrayList<>();
    private SkbGridAdapter mTableGridAdapter;

    private HouseTypeDialog1 mHouseTypeDialog;
    private CommonRequest mCommonRequest;
    private HouseRequest mHouseRequest;
    /**
     * Stays null until the title request succeeds. commit, the house-type row and the floor-plan
     * add tile return early while it is null.
     */
    private GetImageTitlesResult imageTitlesResult;
    private boolean if_require_house_image;
    private List<String> requireTypes = new ArrayList<>();

    //平面图到户型图布局
    private List<SourceImageResult.SourceImage> mDisplayTypeImages = new ArrayList<>();
    private RecyclerViewAdapter mPhotoAdapter1;

    private String mCameraPicPath;
    private String source_type;//真实or实勘 to实勘

    private String userName;
    private List<SurveyRoomData> surveyRoomDatas = new ArrayList<>();

    /**
     * Created only once the title response arrives, so code that notifies it assumes that response
     * has already been handled.
     */
    private SkAdapter surveyPicEditListAdapter;

    private SurveyImage surveyImage;
    /**
     * One entry per room title, in server order. It is always cleared and refilled rather than
     * replaced, because SkAdapter holds it and the code casts it to ArrayList for intents.
     */
    private List<SurveyImage> surveyImages = new ArrayList<>();
    private List<String> surveyTypes = new ArrayList<>();
    private SurveyRequest surveyRequest;
    /**
     * Index of the room that the next room-photo upload goes to. The add tile of that room's grid
     * sets it before the picker opens.
     */
    private int mSelectPosition;
    /**
     * Loaded from preferences in init. When true, thumbnails load the stored url unchanged;
     * otherwise the thumbnail suffix is added to it.
     */
    private boolean isTp = false;
    private PopupWindow popWindow2 = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding has to be set before init runs, because init writes labels and adapters through
        // it.
        binding = ActivityMeasurefollowInsert1Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        bindingData();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The Handler is created on the UI thread, so showL runs on that thread 200 ms after the
        // window is attached.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showL();
            }
        }, 200);
    }

    /**
     * 116 has no constant. Each case reads only grantResults[0]. For BAIDU_READ_PHONE_STATE, where
     * two location permissions are requested, the coarse location result decides.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LogUtil.i("survey_log", "requestcode=" + requestCode);
        switch (requestCode) {
            //查询当前地址相关数据信息
            case BAIDU_READ_PHONE_STATE:
                dissmissTssWindow();
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    try {
                        getTxLocation();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case BAIDU_READ_CAMERA: {
                dissmissTssWindow();
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // The album result comes back under IMAGE_SELECTOR1 and is uploaded as floor
                    // plans by uploadSurveyImage.
                    Intent intent = new Intent(mContext, SelectPhotoActivity2.class);
                    //选择图片最大数量
                    intent.putExtra("max_select_count", MAX_TABLE_PHOTO_NUM);
                    intent.putExtra("index", "2");
                    startActivityForResult(intent, IMAGE_SELECTOR1);
                } else {
                    AlertToast("因您拒绝读取权限，相册无法打开");
                }
            }
            break;
            case BAIDU_READ_CAMERA1: {
                dissmissTssWindow();
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Permission was granted for a room's add tile, so the room photo window now
                    // opens with the arguments that tile passed to showSkCommonP.
                    showSkImageWindow(3, IMAGE_SELECTOR2, "1", 6);
                } else {
                    AlertToast("因您拒绝读取权限，相册无法打开");
                }
                break;
            }
            case BAIDU_READ_CAMERA2: {
                dissmissTssWindow();
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Unlike the floor-plan album, this one passes no index extra. Its result
                    // comes back under IMAGE_SELECTOR4 and becomes survey-table images.
                    Intent intent = new Intent(mContext, SelectPhotoActivity2.class);
                    intent.putExtra("max_select_count", MAX_TABLE_PHOTO_NUM);
                    startActivityForResult(intent, IMAGE_SELECTOR4);
                } else {
                    AlertToast("因您拒绝读取权限，相册无法打开");
                }
                break;
            }
            case 116: {
                // Granted access for the survey-table add tile leads on to showCommonUpload. A
                // denial here shows no toast and closes no explanation window.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    showCommonUpload(77, 12, 12);
                }
            }
            break;
            default:
                break;
        }
    }

    private void initHuxing() {
        // Joins each non-empty count with its unit in a fixed order. For example room "3", hall
        // "2", kitchen null, toilet "1" and balcony "" give "3室2厅1卫".
        String huxingTxt = TextUtils.isEmpty(mRoom) ? "" : mRoom + "室";
        huxingTxt = TextUtils.isEmpty(mHall) ? huxingTxt : huxingTxt + mHall + "厅";
        huxingTxt = TextUtils.isEmpty(mKitchen) ? huxingTxt : huxingTxt + mKitchen + "厨";
        huxingTxt = TextUtils.isEmpty(mToilet) ? huxingTxt : huxingTxt + mToilet + "卫";
        huxingTxt = TextUtils.isEmpty(mBalcony) ? huxingTxt : huxingTxt + mBalcony + "阳";
        binding.housetype.setText(huxingTxt);
    }

    @Override
    public void init() {
        super.init();
        title = (TextView) findViewById(R.id.title);
        back = (ImageView) findViewById(R.id.back);

        if (title != null) {
            title.setText("录入实勘");

        }
        isTp = PreferenceUtils.readBoolConfig("if_open_tp_houzhui", mContext, false);
        surveyHouseParam = new SurveyHouseParam();
        surveyRequest = new SurveyRequest(this);
        mHouseTypeDialog = new HouseTypeDialog1(mContext);

        location = PreferenceUtils.readStrConfig("location", mContext);
        //获取当前登录人姓名及所属组织
        String orgName = "";
        // A stored user_info object must exist, because its name is read without a check. org is
        // optional: without it the label shows only the name and org_id stays unset until an agent
        // is picked.
        UserInfo userInfo = PreferenceUtils.readObjectConfig("user_info", mContext, UserInfo.class);
        userName = userInfo.getName();
        if (userInfo.org != null) {
            orgName = userInfo.org.name;
            surveyHouseParam.org_id = userInfo.org.id;
        }
        if (!TextUtils.isEmpty(orgName)) {
            binding.tvPerson.setText(userName + "/" + orgName);
        } else
            binding.tvPerson.setText(userName);
        surveyHouseParam.agent_id = userInfo.getId() + "";
        addFollow = new AddSurveyFollow();
        mHouseRequest = new HouseRequest(mContext);
        mCommonRequest = new CommonRequest(mContext);
        trackRequest = new TrackRequest(mContext);
        postTime = sdf2.format(new Date());
        // The launching intent must carry a "bundle" extra, because every field below is read from
        // it without a null check.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        type = bundle.getString("type");
        scheduleID = bundle.getInt("schedule_id");
        mCommunityId = bundle.getString("community_id");
        mCommunityType = bundle.getString("community_type");
        mRoom = bundle.getString("room");
        mHall = bundle.getString("hall");
        mToilet = bundle.getString("toilet");
        mBalcony = bundle.getString("balcony");
        mKitchen = bundle.getString("kitchen");
        source_type = bundle.getString("source_type");

        String name = bundle.getString("name");
        binding.communityname.setText(name);
        String info = bundle.getString("info");
        binding.communityinfo.setText(info);
        // When source_type is "2" only the room count is shown, so room "3" gives "3室". Other
        // types show the full layout text built by initHuxing.
        if ("2".equals(source_type)) {
            String room = TextUtils.isEmpty(mRoom) ? "" : mRoom + "室";
            binding.housetype.setText(room);
        } else
            initHuxing();
        houseID = bundle.getString("houseId");
        uuid = bundle.getString("houseUuid");
        // The same uuid is what the copy button puts on the clipboard.
        binding.communitynum.setText(uuid);
        mTableGridAdapter = new SkbGridAdapter();
        binding.gridTablePhoto.setAdapter(mTableGridAdapter);
        // Floor plans show three per row. Nested scrolling is off so the grid scrolls with the
        // page.
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(this, 3);
        binding.hxtListView.setLayoutManager(mGridLayoutManager);
        binding.hxtListView.setNestedScrollingEnabled(false);
        mPhotoAdapter1 = new RecyclerViewAdapter(mDisplayTypeImages);
        binding.hxtListView.setAdapter(mPhotoAdapter1);
        // This request is asynchronous. Until it returns, imageTitlesResult is null, the room list
        // is empty and no SkAdapter exists yet.
        getImageTitles22();
        // The cover preview stays hidden until a cover is chosen through the cover picker or the
        // picture screen.
        binding.framefm.setVisibility(View.GONE);
    }

    /**
     * Both coarse and fine location must already be granted before getTxLocation runs at once.
     * Otherwise an explanation is shown and both permissions are requested together, and the
     * answer arrives in onRequestPermissionsResult under the location code.
     */
    public void showL() {
        if (ActivityCompat.checkSelfPermission(InsertMeasureTrackActivity1.this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(InsertMeasureTrackActivity1.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            try {
                getTxLocation();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            TsOperate("获取位置信息", "获取位置坐标信息，方便员工进行精准实勘");
            ActivityCompat.requestPermissions(InsertMeasureTrackActivity1.this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, BAIDU_READ_PHONE_STATE);
        }
    }

    @Override
    public void registerEvents() {
        // registerEvents later sets back's listener again, to this activity. The later call
        // replaces this one, so a tap on back actually goes through onClick and onBackPressed.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissInputMethod();
                finish();
            }
        });
        binding.cyy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picked phrase comes back under request 66. Only resultCode 1 with data
                // replaces the description text.
                Intent intent = new Intent(InsertMeasureTrackActivity1.this, CygjActivity.class);
                intent.putExtra("category", "sources");
                intent.putExtra("type", "录入实勘");
                startActivityForResult(intent, 66);
            }
        });
        binding.uploadfm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 选择封面
                ArrayList<PhotoLists> photoLists = new ArrayList<>();
                for (SurveyImage surveyImage : surveyImages) {
                    if (surveyImage.images != null && surveyImage.images.size() > 0) {
                        for (SurveyImage.Image image : surveyImage.images) {
                            photoLists.add(new PhotoLists(image.url, image.image_upload_type));
                        }
                    }
                }
                Intent intent = new Intent(mContext, SkFmtSelectActivity.class);
                intent.putParcelableArrayListExtra("images", photoLists);
                startActivityForResult(intent, 600);
            }
        });
        binding.fmt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Preview only works once a cover url is set. The viewer gets a list with one
                // image, at position 0.
                if (!TextUtils.isEmpty(selUrl)) {
                    ArrayList<PhotoLists> photoLists = new ArrayList<>();
                    photoLists.add(new PhotoLists(selUrl, selUrlImageUploadType));
                    Intent i = new Intent(InsertMeasureTrackActivity1.this, HousePicDetailActivity3.class);
                    i.putParcelableArrayListExtra("images", photoLists);
                    i.putExtra("position", 0);
                    i.putExtra("from", 20);
                    startActivity(i);
                }
            }
        });
        binding.delfm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the cover also clears every is_cover flag. After this commit asks for a
                // new cover as long as any room image exists.
                binding.framefm.setVisibility(View.GONE);
                selUrl = "";
                selUrlImageUploadType = "";
                for (SurveyImage surveyImage : surveyImages) {
                    if (surveyImage.images != null && surveyImage.images.size() > 0) {
                        for (SurveyImage.Image image : surveyImage.images) {
                            image.is_cover = false;
                        }
                    }
                }
                surveyPicEditListAdapter.notifyDataSetChanged();
            }
        });
        //选择经纪人
        binding.tvPerson.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(InsertMeasureTrackActivity1.this, SelectHouseOrgActivity.class);
                intent.putExtra("from", "选择经纪人");
                // Under request 166, a resultCode of 1 replaces agent_id, the first org_id and the
                // label text.
                startActivityForResult(intent, 166);
            }
        });
        binding.housedesnote.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the current length against 500, for example 12 characters give "12/500".
                // Empty text shows "0/500".
                if (!TextUtils.isEmpty(editable.toString())) {
                    binding.sksnum.setText(editable.length() + "/500");
                } else {
                    binding.sksnum.setText("0/500");
                }

            }
        });
        binding.copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

                // 将文本内容放到系统剪贴板里。
                cm.setPrimaryClip(ClipData.newPlainText("Label", uuid));
                AlertToast("复制成功");
            }
        });
        binding.submit.setOnClickListener(this);
        binding.housetypeline.setOnClickListener(this);
        binding.tvChooseHouseTypePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the loaded settings directly, so a tap must come after the title response.
                // When upload_check_way is false the picker is refused.
                if (!imageTitlesResult.upload_check_way) {
                    AlertToast("您无上传户型图片的权限");
                    return;
                }
                Intent intent = new Intent(InsertMeasureTrackActivity1.this, HouseHxtActivity.class);
                intent.putExtra("CommunityId", mCommunityId);
                // houseID must hold a decimal integer, because it is parsed here. The selected
                // urls come back under request 88 and are added as floor plans with upload type
                // "3".
                intent.putExtra("source_id", Integer.parseInt(houseID));
                intent.putExtra("tag", 1);

                startActivityForResult(intent, 88);
            }
        });
        binding.batchManager.setOnClickListener(this);
        back.setOnClickListener(this);
    }

    /**
     * Dismisses the room-info window and drops the reference, so the next showRoomInfoWindow1 call
     * builds a fresh one.
     */
    private void dissmissPopWindow2() {
        if (popWindow2 != null && popWindow2.isShowing()) {
            popWindow2.dismiss();
            popWindow2 = null;
        }
    }

    /**
     * Floor-plan grid. It shows one tile per image plus a trailing add tile, because getItemCount
     * returns lists.size() + 1.
     */
    class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.MyViewHolder> {

        private List<SourceImageResult.SourceImage> lists;

        public RecyclerViewAdapter(List<SourceImageResult.SourceImage> lists) {
            // Keeps the caller's list itself, which here is mDisplayTypeImages, so changes made
            // through this adapter are what commit sends.
            this.lists = lists;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(
                    R.layout.item_house_img_edit_grid4, viewGroup, false);
            MyViewHolder holder = new MyViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, final int position) {
            // The add tile does nothing until the titles are loaded. It refuses when
            // upload_local_way is false. BAIDU_READ_CAMERA leads to the album picker with
            // IMAGE_SELECTOR1.
            if (position == lists.size()) {
                holder.imgPhoto.setImageResource(R.mipmap.upload3);
                holder.imgDelete.setVisibility(View.GONE);
                holder.liLocalUpload.setVisibility(View.GONE);
                holder.liOnSiteShooting.setVisibility(View.GONE);
                holder.imgPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (imageTitlesResult == null)
                            return;
                        if (!imageTitlesResult.upload_local_way) {
                            AlertToast("您无上传户型图片的权限");
                            return;
                        }
                        showCommonPsk(IMAGE_SELECTOR1, MAX_TABLE_PHOTO_NUM, "2", BAIDU_READ_CAMERA);
                    }
                });

                return;
            }
            // Upload type "1" shows the local-upload badge and "2" the on-site badge. Any other
            // value, such as "3" for images picked from HouseHxtActivity, or an empty value, shows
            // neither.
            if (!TextUtils.isEmpty(lists.get(position).image_upload_type)) {
                if (lists.get(position).image_upload_type.equals("1")) {
                    holder.liLocalUpload.setVisibility(View.VISIBLE);
                    holder.liOnSiteShooting.setVisibility(View.GONE);
                } else if (lists.get(position).image_upload_type.equals("2")) {
                    holder.liLocalUpload.setVisibility(View.GONE);
                    holder.liOnSiteShooting.setVisibility(View.VISIBLE);
                } else {
                    holder.liLocalUpload.setVisibility(View.GONE);
                    holder.liOnSiteShooting.setVisibility(View.GONE);
                }
            } else {
                holder.liLocalUpload.setVisibility(View.GONE);
                holder.liOnSiteShooting.setVisibility(View.GONE);
            }

            holder.imgDelete.setVisibility(View.VISIBLE);
            if (isTp) {
                Glide.with(InsertMeasureTrackActivity1.this)
                        .load(PictureUtils.buildGlideUrl(lists.get(position).url))
                        .placeholder(R.mipmap.icon_placeholder)
                        .override(200, 200)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(holder.imgPhoto);
            } else {
                Glide.with(InsertMeasureTrackActivity1.this)
                        .load(PictureUtils.buildGlideUrl(lists.get(position).url+"!t200"))
                        .placeholder(R.mipmap.icon_placeholder)
                        .override(200, 200)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(holder.imgPhoto);
            }

            holder.imgPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The viewer gets every floor plan, not just the tapped one, and opens at the
                    // tapped index.
                    ArrayList<PhotoLists> photoLists = new ArrayList<PhotoLists>();
                    for (SourceImageResult.SourceImage image : lists) {
                        photoLists.add(new PhotoLists(image.url, image.image_upload_type));
                    }
                    Intent i1 = new Intent(InsertMeasureTrackActivity1.this, HousePicDetailActivity3.class);
                    i1.putParcelableArrayListExtra("images", photoLists);
                    i1.putExtra("position", position);
                    i1.putExtra("from", 20);
                    startActivity(i1);
                }
            });
            holder.imgDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
                    builder.setMessage("确定删除此图片?");
                    builder.setTitle("提示");
                    builder.setPositiveButton("确定",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    // Removes by the index captured at bind time.
                                    // notifyDataSetChanged rebinds every tile, so the next tap
                                    // sees the new indices.
                                    lists.remove(position);
                                    notifyDataSetChanged();
                                    dialog.dismiss();
                                }
                            });
                    builder.setNegativeButton("取消",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                    builder.create().show();
                }
            });
        }

        @Override
        public int getItemCount() {
            return lists.size() + 1;
        }


        class MyViewHolder extends RecyclerView.ViewHolder {
            public ImageView imgPhoto;
            public ImageView imgDelete;
            public TextView txtCover;
            public LinearLayout liLocalUpload;
            public LinearLayout liOnSiteShooting;

            private MyViewHolder(View itemView) {
                super(itemView);
                imgPhoto = (ImageView) itemView.findViewById(R.id.imgView_photo);
                imgDelete = (ImageView) itemView.findViewById(R.id.delete);
                txtCover = (TextView) itemView.findViewById(R.id.txt_cover);
                liLocalUpload = (LinearLayout) itemView.findViewById(R.id.li_local_upload);
                liOnSiteShooting = (LinearLayout) itemView.findViewById(R.id.li_on_site_shooting);
            }
        }
    }

    PopupWindow mTitleWindow;
    ImageTitleAdapter mTitleAdapter;

    /**
     * Prepares the wheel positions of the house-type dialog from the current counts, with null or
     * empty counts read as 0. A count that is not a number makes parseInt throw.
     */
    private void initIndex() {
        int room = TextUtils.isEmpty(mRoom) ? 0 : Integer.parseInt(mRoom);
        int hall = TextUtils.isEmpty(mHall) ? 0 : Integer.parseInt(mHall);
        int washroom = TextUtils.isEmpty(mToilet) ? 0 : Integer.parseInt(mToilet);
        int kitchen = TextUtils.isEmpty(mKitchen) ? 0 : Integer.parseInt(mKitchen);
        int balcony = TextUtils.isEmpty(mBalcony) ? 0 : Integer.parseInt(mBalcony);
        // Only the room index moves down by one. Room "3" becomes index 2 and room "0" stays at 0,
        // while hall, washroom, balcony and kitchen indices equal their counts.
        int firstIndex = room;
        if (room >= 1) {
            firstIndex = room - 1;
        }
        int secondIndex = hall;
        int thirdIndex = washroom;
        int forthIndex = balcony;
        int fifthIndex = kitchen;
        // The argument order is room, hall, washroom, balcony, kitchen, which differs from the
        // order in which the dialog listener reports its values.
        mHouseTypeDialog.setCurrentIndex(firstIndex, secondIndex, thirdIndex, forthIndex, fifthIndex);
    }

    /**
     * Validates the form against the flags in imageTitlesResult. When every check passes, it
     * copies room data and floor plans into surveyHouseParam and submits. Checks run in a fixed
     * order and stop at the first failure, each with its own toast. Until the title request has
     * returned a result, it does nothing.
     */
    private void commit() {
        if (imageTitlesResult == null) {
            return;
        }
        // Both labels go back to black first, so a red mark left by an earlier failed attempt
        // clears once the problem is fixed.
        binding.v1.setTextColor(getResources().getColor(R.color.black));
        binding.v2.setTextColor(getResources().getColor(R.color.black));
        if (imageTitlesResult.content) {
            if (TextUtils.isEmpty(binding.housedesnote.getText().toString())) {
                AlertToast("请填写实勘说明");
                return;
            }
        }
        if (imageTitlesResult.image) {
            if (surveyHouseParam.image == null || surveyHouseParam.image.size() == 0) {
                AlertToast("请上传实勘表");
                return;
            }
        }
        if (imageTitlesResult.source_image_style) {
            if (mDisplayTypeImages == null || mDisplayTypeImages.size() == 0) {
                AlertToast("请上传户型图");
                binding.v1.setTextColor(getResources().getColor(R.color.red));
                return;
            }
        }
        if (imageTitlesResult.source_image_other) {
            // With "all", every room except 其它 needs at least one image, and the first empty room
            // stops the check with its own title in the toast. Any other value only needs one
            // image in total across all rooms.
            if ("all".equals(imageTitlesResult.source_image_room)) {
                for (SurveyImage surveyImage : surveyImages) {
                    //全部房间（其它除外）都必须上传图片
                    if (!"其它".equals(surveyImage.title)) {
                        if (surveyImage.images == null || surveyImage.images.size() == 0) {
                            AlertToast("请上传" + surveyImage.title + "图片");
                            binding.v2.setTextColor(getResources().getColor(R.color.red));
                            return;
                        }
                    }
                }
            } else {
                //只要上传一次 就可以了
                int count = 0;
                for (SurveyImage surveyImage : surveyImages) {
                    if (surveyImage.images != null && surveyImage.images.size() > 0)
                        count = count + surveyImage.images.size();
                }
                if (count == 0) {
                    AlertToast("请上传房源图片");
                    binding.v2.setTextColor(getResources().getColor(R.color.red));
                    return;
                }
            }
        }
        // Runs whatever the settings say. For example, three room images with none marked as cover
        // are refused, while zero images pass this step.
        int size = 0;
        boolean isCover = false;
        for (SurveyImage surveyImage : surveyImages) {
            if (surveyImage.images != null && surveyImage.images.size() > 0) {
                size = size + surveyImage.images.size();
                for (SurveyImage.Image image : surveyImage.images) {
                    if (image.is_cover) {
                        isCover = true;
                    }
                }
            }
        }
        if (size > 0 && isCover == false) {
            AlertToast("请设置封面图");
            return;
        }
        if (imageTitlesResult.source_content) {
            //房间的信息 其他字段不需要处理 只要有一个房间的信息不为空即可
            if (!imageTitlesResult.source_image_other) {
                boolean isNull = true;
                for (SurveyImage surveyImage : surveyImages) {
                    if (!"其它".equals(surveyImage.title)) {
                        if (TextUtils.isEmpty(surveyImage.width)
                                || TextUtils.isEmpty(surveyImage.height)
                                || TextUtils.isEmpty(surveyImage.leng)
                                || TextUtils.isEmpty(surveyImage.square)) {
                            continue;
                        } else {
                            isNull = false;
                            break;
                        }
                    }
                }
                if (isNull) {
                    AlertToast("请填写至少一个房间的基本信息");
                    return;
                }
            } else {
                // With "all", every room except 其它 must have width, height, length and area.
                // Otherwise this applies only to rooms that hold images. The first empty field
                // stops the check.
                if ("all".equals(imageTitlesResult.source_image_room)) {
                    //所有房间的信息都要填写
                    for (SurveyImage surveyImage : surveyImages) {
                        if (!"其它".equals(surveyImage.title)) {
                            if (TextUtils.isEmpty(surveyImage.width)) {
                                AlertToast(surveyImage.title + "的宽度不能为空");
                                return;
                            }
                            if (TextUtils.isEmpty(surveyImage.height)) {
                                AlertToast(surveyImage.title + "的高度不能为空");
                                return;
                            }
                            if (TextUtils.isEmpty(surveyImage.leng)) {
                                AlertToast(surveyImage.title + "的长度不能为空");
                                return;
                            }
                            if (TextUtils.isEmpty(surveyImage.square)) {
                                AlertToast(surveyImage.title + "的面积不能为空");
                                return;
                            }
                        }
                    }
                } else {
                    //有图片的 信息都要填写
                    for (SurveyImage surveyImage : surveyImages) {
                        if (!"其它".equals(surveyImage.title)) {
                            if (surveyImage.images != null && surveyImage.images.size() > 0) {
                                if (TextUtils.isEmpty(surveyImage.width)) {
                                    AlertToast(surveyImage.title + "的宽度不能为空");
                                    return;
                                }
                                if (TextUtils.isEmpty(surveyImage.height)) {
                                    AlertToast(surveyImage.title + "的高度不能为空");
                                    return;
                                }
                                if (TextUtils.isEmpty(surveyImage.leng)) {
                                    AlertToast(surveyImage.title + "的长度不能为空");
                                    return;
                                }
                                if (TextUtils.isEmpty(surveyImage.square)) {
                                    AlertToast(surveyImage.title + "的面积不能为空");
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        if (imageTitlesResult.description) {
            // The description check follows the same three cases as the measurements, this time on
            // summary: one room is enough, or all rooms, or every room that has images, always
            // leaving out 其它.
            if (!imageTitlesResult.source_image_other) {
                boolean isNull = true;
                for (SurveyImage surveyImage : surveyImages) {
                    if (!"其它".equals(surveyImage.title)) {

                        if (!TextUtils.isEmpty(surveyImage.summary)) {
                            isNull = false;
                            break;
                        }
                    }
                }
                if (isNull) {
                    AlertToast("请填写至少一个房间的描述信息");
                    return;
                }
            } else {
                if ("all".equals(imageTitlesResult.source_image_room)) {
                    for (SurveyImage surveyImage : surveyImages) {
                        if (!"其它".equals(surveyImage.title)) {
                            if (TextUtils.isEmpty(surveyImage.summary)) {
                                AlertToast(surveyImage.title + "的描述信息不能为空");
                                return;
                            }
                        }
                    }
                } else {
                    for (SurveyImage surveyImage : surveyImages) {
                        if (!"其它".equals(surveyImage.title)) {
                            if (surveyImage.images != null && surveyImage.images.size() > 0) {
                                if (TextUtils.isEmpty(surveyImage.summary)) {
                                    AlertToast(surveyImage.title + "的描述信息不能为空");
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every room is copied, including rooms without images, whose image list stays unset. The
        // lists of images are new, but they hold the same Image objects.
        surveyHouseParam.source_image = new ArrayList<>();
        for (SurveyImage surveyImage : surveyImages) {
            SurveyHouseParam.SourceImage sourceImage = new SurveyHouseParam.SourceImage();
            sourceImage.height = surveyImage.height;
            sourceImage.leng = surveyImage.leng;
            sourceImage.square = surveyImage.square;
            sourceImage.summary = surveyImage.summary;
            sourceImage.title = surveyImage.title;
            sourceImage.width = surveyImage.width;
            if (surveyImage.images != null && surveyImage.images.size() > 0) {
                sourceImage.image = new ArrayList<>();
                sourceImage.image.addAll(surveyImage.images);
            }
            surveyHouseParam.source_image.add(sourceImage);
        }
        surveyHouseParam.house_image = new ArrayList<>();
        for (SourceImageResult.SourceImage surveyImage : mDisplayTypeImages) {
            SurveyHouseParam.HouseImage sourceImage = new SurveyHouseParam.HouseImage();
            sourceImage.name = surveyImage.name;
            sourceImage.url = surveyImage.url;
            sourceImage.image_upload_type = surveyImage.image_upload_type;
            sourceImage.is_upload = surveyImage.is_upload;
            surveyHouseParam.house_image.add(sourceImage);
        }
        // The counts are sent as they stand. After a room-only house-type pick, hall, toilet,
        // kitchen and balcony are null.
        surveyHouseParam.content = binding.housedesnote.getText().toString();
        surveyHouseParam.source_id = houseID;
        surveyHouseParam.balcony = mBalcony;
        surveyHouseParam.hall = mHall;
        surveyHouseParam.toilet = mToilet;
        surveyHouseParam.kitchen = mKitchen;
        surveyHouseParam.room = mRoom;
        addSurveyFollow();
    }


    /**
     * 录入实勘
     */
    private void addSurveyFollow() {
        showProgressDialog();
        trackRequest.addSKSurveyFollow1(surveyHouseParam, myTxLocation,
                BaseEntity.class, new OkHttpCallback<BaseEntity>() {
                    @Override
                    public void onResponse(HttpResponse<BaseEntity> response) {
                        hideProgressDialog();
                        // When checkCode returns false, this callback stops without a toast of its
                        // own.
                        if (!OkHttpUtil.checkCode(response.result, mContext))
                            return;
                        if (response.response.code() == 200) {
                            // Only result code 1000 closes the screen with result 2. The server
                            // message is shown both on success and on any other code.
                            if (response.result.code == 1000) {
                                setResult(2);
                                finish();
                            }
                            AlertToast(response.result.message);
                        } else {
                            AlertToast(getString(R.string.network_error));
                            LogUtil.d("track_log", response.response.code() + response.response.message());
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        hideProgressDialog();
                        // One known offline message is shown as it is, and any other exception
                        // message is replaced with the generic network error text.
                        String message = "网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage()
                                : getString(R.string.network_error);
                        AlertToast(message);
                        LogUtil.d("track_log", e.getMessage());
                    }
                });
    }

    private void uploadSurveyTableImage() {
        showProgressDialog();
        trackRequest.uploadSurveyTableImage(mTableImgPaths,
                UpLoadSurveyImageResult.class, new OkHttpCallback<UpLoadSurveyImageResult>() {
                    @Override
                    public void onResponse(HttpResponse<UpLoadSurveyImageResult> response) {
                        hideProgressDialog();
                        if (response.response.code() == 200) {
                            // The list is created on first use, so results from several uploads
                            // add up.
                            if (addFollow.sk_pic == null) {
                                addFollow.sk_pic = new ArrayList<>();
                            }
                            addFollow.sk_pic.addAll(response.result.data);
                            mTableGridAdapter.notifyDataSetChanged();
                            AlertToast("上传图片成功");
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

    private void getImageTitles22() {
        showProgressDialog();
        // Sends the counts as they are when the screen opens. getImageTitle2s sends the same
        // request after the house type changes.
        String room = mRoom;
        String hall = mHall;
        String toilet = mToilet;
        String kitchen = mKitchen;
        String balcony = mBalcony;
        mHouseRequest.getImageTitles(source_type, mCommunityType, room, hall, toilet, kitchen, balcony,
                GetImageTitlesResult.class, new OkHttpCallback<GetImageTitlesResult>() {
                    @Override
                    public void onResponse(HttpResponse<GetImageTitlesResult> response) {
                        hideProgressDialog();
                        if (response.response.code() == 200) {
                            imageTitlesResult = response.result;
                            if (imageTitlesResult != null) {
                                boolean isRequire = imageTitlesResult.description;
                                // INVISIBLE keeps the space of a hidden section, while GONE also
                                // removes the space of the house-type photo button.
                                if (imageTitlesResult.image) {
                                    binding.skb.setVisibility(View.VISIBLE);
                                } else {
                                    binding.skb.setVisibility(View.INVISIBLE);
                                }
                                if (imageTitlesResult.content) {
                                    binding.sks.setVisibility(View.VISIBLE);

                                } else {
                                    binding.sks.setVisibility(View.INVISIBLE);
                                }
                                if_require_house_image = imageTitlesResult.if_require_house_image;
                                requireTypes = imageTitlesResult.titles;
                                if (imageTitlesResult.upload_check_way) {
                                    binding.tvChooseHouseTypePhoto.setVisibility(View.VISIBLE);
                                } else {
                                    // 是否切换上传户型方式 false等于页面隐藏  true 等于页面显示
                                    binding.tvChooseHouseTypePhoto.setVisibility(View.GONE);
                                }
                                if (imageTitlesResult.source_image_other) {
                                    binding.xingPics.setVisibility(View.VISIBLE);
                                } else {
                                    binding.xingPics.setVisibility(View.INVISIBLE);
                                }
                                if (imageTitlesResult.source_image_style) {
                                    binding.xingPicsHuxing.setVisibility(View.VISIBLE);
                                } else {
                                    binding.xingPicsHuxing.setVisibility(View.INVISIBLE);
                                }
                                // Rebuilds both room lists from the returned titles, in order. Any
                                // room data entered before is lost, though right after init there
                                // is none.
                                surveyRoomDatas.clear();
                                surveyImages.clear();
                                for (String title : imageTitlesResult.titles) {
                                    SurveyRoomData roomData = new SurveyRoomData();
                                    roomData.title = title;
                                    surveyRoomDatas.add(roomData);
                                    SurveyImage surveyImage = new SurveyImage();
                                    surveyImage.title = title;
                                    surveyImages.add(surveyImage);
                                }
                                LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
                                binding.housePicListView.setLayoutManager(mLayoutManager);
                                binding.housePicListView.setNestedScrollingEnabled(false);
                                // The cast works only because surveyImages is always the ArrayList
                                // it was created as. The adapter keeps that list, so later clears
                                // and refills show through notify.
                                surveyPicEditListAdapter = new SkAdapter((ArrayList<SurveyImage>) surveyImages);
                                binding.housePicListView.setAdapter(surveyPicEditListAdapter);
                                // surveyTypes mirrors the titles for the batch and picture
                                // screens, which receive it as a string list.
                                surveyTypes.clear();
                                surveyTypes.addAll(imageTitlesResult.titles);
                            }
                        } else {
                            AlertToast(response.result.message);
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        hideProgressDialog();
                        String message = "网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage()
                                : getString(R.string.network_error);
                        AlertToast(message);
                    }
                });
    }

    /**
     * Reruns the title request after the house type changes. It refreshes the settings and
     * rebuilds the rooms, but leaves section visibility alone and reuses the existing SkAdapter,
     * so getImageTitles22 must have succeeded first.
     */
    private void getImageTitle2s() {
        showProgressDialog();
        mHouseRequest.getImageTitles(source_type, mCommunityType, mRoom, mHall, mToilet, mKitchen, mBalcony,
                GetImageTitlesResult.class, new OkHttpCallback<GetImageTitlesResult>() {
                    @Override
                    public void onResponse(HttpResponse<GetImageTitlesResult> response) {
                        hideProgressDialog();
                        if (response.response.code() == 200) {
                            imageTitlesResult = response.result;
                            if_require_house_image = response.result.if_require_house_image;
                            requireTypes = response.result.titles;
                            surveyTypes.clear();
                            surveyTypes.addAll(requireTypes);
                            // Room photos and measurements already entered are dropped, because
                            // every room gets a new empty SurveyImage.
                            surveyImages.clear();
                            for (String title : requireTypes) {
                                SurveyImage surveyImage = new SurveyImage();
                                surveyImage.title = title;
                                surveyImages.add(surveyImage);
                            }
                            surveyPicEditListAdapter.notifyDataSetChanged();
                        } else {
                            AlertToast(response.result.message);
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        hideProgressDialog();
                        String message = "网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage()
                                : getString(R.string.network_error);
                        AlertToast(message);
                    }
                });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.housetypeline:
                // Ignored until settings are loaded and can_change is true.
                if (imageTitlesResult == null || !imageTitlesResult.can_change) {
                    break;
                }
                if ("2".equals(source_type)) {
                    mHouseTypeDialog.setTitle("请选择户型");
                    // Room-only mode: the dialog hides its other wheels. Picking 3 gives "3室 " and
                    // sets the other four counts to null before the settings reload.
                    mHouseTypeDialog.setSelectListener(new HouseTypeDialog1.OnSelectListener() {
                        @Override
                        public void onClick(int room, int hall, int kitchen, int washroom, int balcony) {
                            binding.housetype.setText(room + "室 ");
                            mRoom = room + "";
                            mHall = null;
                            mKitchen = null;
                            mToilet = null;
                            mBalcony = null;
                            getImageTitle2s();
                        }
                    });
                    // initIndex comes before showDialog, so the wheels open on the current counts.
                    initIndex();
                    mHouseTypeDialog.showDialog();
                    mHouseTypeDialog.setOtherVivisle(false);
                    break;
                }
                mHouseTypeDialog.setTitle("请选择户型");
                mHouseTypeDialog.setSelectListener(new HouseTypeDialog1.OnSelectListener() {
                    @Override
                    public void onClick(int room, int hall, int kitchen, int washroom, int balcony) {
                        // For example room 3, hall 2, kitchen 1, washroom 1 and balcony 0 give "3室
                        // 2厅 1厨1卫0阳". All five counts are stored as strings before the settings
                        // reload.
                        binding.housetype.setText(room + "室 " +
                                hall + "厅 " + kitchen + "厨" + washroom + "卫" + balcony + "阳");
                        mRoom = room + "";
                        mHall = hall + "";
                        mKitchen = kitchen + "";
                        mToilet = washroom + "";
                        mBalcony = balcony + "";
                        getImageTitle2s();
                    }
                });
                initIndex();
                mHouseTypeDialog.showDialog();
                break;
            case R.id.submit:
                commit();
                break;

            case R.id.batch_manager: {
                Intent intent = new Intent(mContext, SurveyBatchPhotoActivity.class);
                // Hands over all rooms, the titles and the surveyImage field. That field is null
                // until a batch result has set it, and the edited data comes back under
                // IMAGE_SELECTOR3.
                intent.putParcelableArrayListExtra("images", (ArrayList<? extends Parcelable>) surveyImages);
                intent.putStringArrayListExtra("types", (ArrayList<String>) surveyTypes);
                intent.putExtra("weishezhidata", surveyImage);
                startActivityForResult(intent, IMAGE_SELECTOR3);
            }
            break;
        }
    }

    /**
     * Survey-table attachment grid backed by surveyHouseParam.image, with a trailing add tile.
     */
    class SkbGridAdapter extends BaseAdapter {

        public SkbGridAdapter() {
            // Makes sure the list exists so getCount can read it. The adapter therefore has to be
            // built after surveyHouseParam, as init does.
            if (surveyHouseParam.image == null) {
                surveyHouseParam.image = new ArrayList<>();
            }
        }

        @Override
        public int getCount() {
            return surveyHouseParam.image.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            if (position > surveyHouseParam.image.size() - 1) {
                return null;
            }
            return surveyHouseParam.image.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A fresh view is inflated on every call, and xUtils fills the holder fields from
            // their ViewInject ids.
            ViewHolder holder = new ViewHolder();
            convertView = getLayoutInflater().inflate(
                    R.layout.item_house_img_edit_grid2, null);
            x.view().inject(holder, convertView);

            if (position == surveyHouseParam.image.size()) {
                holder.txtCover.setVisibility(View.GONE);
                holder.imgPhoto.setImageResource(R.mipmap.upload3);
                holder.imgDelete.setVisibility(View.GONE);
                holder.liLocalUpload.setVisibility(View.GONE);
                holder.liOnSiteShooting.setVisibility(View.GONE);
                holder.imgPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // selfujianP is set to 77 so that the content picker later started under
                        // request 1000 returns its file as request 77, which uploadWenjian
                        // handles.
                        showCommonP(77, 12, 12, 116);
                        selfujianP = 77;
                    }
                });
                convertView.setTag(holder);
                return convertView;
            }
            holder.txtCover.setVisibility(View.GONE);

            final SurveyHouseParam.SkbImage file = surveyHouseParam.image.get(position);
            holder.imgDelete.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(file.image_upload_type)) {
                if (file.image_upload_type.equals("1")) {
                    holder.liLocalUpload.setVisibility(View.VISIBLE);
                    holder.liOnSiteShooting.setVisibility(View.GONE);
                } else if (file.image_upload_type.equals("2")) {
                    holder.liLocalUpload.setVisibility(View.GONE);
                    holder.liOnSiteShooting.setVisibility(View.VISIBLE);
                } else {
                    holder.liLocalUpload.setVisibility(View.GONE);
                    holder.liOnSiteShooting.setVisibility(View.GONE);
                }
            } else {
                holder.liLocalUpload.setVisibility(View.GONE);
                holder.liOnSiteShooting.setVisibility(View.GONE);
            }
            // Known document and archive types get a fixed icon, png, jpg and jpeg load the file
            // url, and any other type, "photo" among them, gets the generic icon.
            String ext = file.ext;
            if (TextUtils.equals(ext, "doc")) {
                Glide.with(InsertMeasureTrackActivity1.this).load(R.mipmap.doc).into(holder.imgPhoto);
            } else if (TextUtils.equals(ext, "docx")) {
                Glide.with(InsertMeasureTrackActivity1.this).load(R.mipmap.docx).into(holder.imgPhoto);
            } else if (TextUtils.equals(ext, "pdf")) {
                Glide.with(InsertMeasureTrackActivity1.this).load(R.mipmap.pdf).into(holder.imgPhoto);
            } else if (TextUtils.equals(ext, "ppt")) {
                Glide.with(InsertMeasureTrackActivity1.this).load(R.mipmap.ppt).into(holder.imgPhoto);
            } else if (TextUtils.equals(ext, "rar")) {
                Glide.with(InsertMeasureTrackActivity1.this).load(R.mipmap.rar).into(holder.imgPhoto);
            } else if (TextUtils.equals(ext, "txt")) {
                Glide.with(InsertMeasureTrackActivity1.this).load(R.mipmap.txt).into(holder.imgPhoto);
            } else if (TextUtils.equals(ext, "xls")) {
                Glide.with(InsertMeasureTrackActivity1.this).load(R.mipmap.xls).into(holder.imgPhoto);
            } else if (TextUtils.equals(ext, "xlsx")) {
                Glide.with(InsertMeasureTrackActivity1.this).load(R.mipmap.xlsx).into(holder.imgPhoto);
            } else if (TextUtils.equals(ext, "zip")) {
                Glide.with(InsertMeasureTrackActivity1.this).load(R.mipmap.zip).into(holder.imgPhoto);
            } else if (TextUtils.equals(ext, "png") || TextUtils.equals(ext, "jpg") || TextUtils.equals(ext, "jpeg")) {
                Glide.with(InsertMeasureTrackActivity1.this)
                        .load(PictureUtils.buildGlideUrl(file.url))
                        .into(holder.imgPhoto);
            } else {
                Glide.with(InsertMeasureTrackActivity1.this).load(R.mipmap.wendang).into(holder.imgPhoto);
            }
            holder.imgDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deletes right away by the bound index, without the confirmation the photo
                    // grids ask for.
                    surveyHouseParam.image.remove(position);
                    notifyDataSetChanged();
                }
            });
            holder.imgPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String ext = surveyHouseParam.image.get(position).ext;
                    // zip and rar cannot be previewed. An image type opens the viewer with every
                    // table entry at the tapped index, and any other type goes to
                    // startFileBrowser.
                    if (TextUtils.equals(ext, "zip") || TextUtils.equals(ext, "rar")) {
                        AlertToast("该文件不支持在线预览");
                        return;
                    } else if (TextUtils.equals(ext, "jpeg") || TextUtils.equals(ext, "png") || TextUtils.equals(ext, "jpg") || TextUtils.equals(ext, "photo")) {
                        ArrayList<PhotoLists> photoLists = new ArrayList<PhotoLists>();
                        for (SurveyHouseParam.SkbImage image : surveyHouseParam.image) {
                            photoLists.add(new PhotoLists(image.url, image.image_upload_type));
                        }
                        Intent i = new Intent(InsertMeasureTrackActivity1.this, HousePicDetailActivity3.class);
                        i.putParcelableArrayListExtra("images", photoLists);
                        i.putExtra("position", position);
                        i.putExtra("from", 20);
                        startActivity(i);
                    } else {
                        startFileBrowser(surveyHouseParam.image.get(position).url);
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
            @ViewInject(R.id.li_local_upload)
            public LinearLayout liLocalUpload;
            @ViewInject(R.id.li_on_site_shooting)
            public LinearLayout liOnSiteShooting;
        }
    }

    private List<String> mLoadImages = new ArrayList<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PHOTO_CAMARE:
                // camerePath must name a file that exists. The photo goes to the room at
                // mSelectPosition with upload type "2".
                if (!TextUtils.isEmpty(camerePath)) {
                    File file = new File(camerePath);
                    List<String> list = new ArrayList<>();
                    if (file.exists()) {
                        list.add(camerePath);
                        showProgressDialog("上传图片中");
                        uploadSurveyImage1(list, "2");
                    }
                }
                break;
            //录入实勘表格图片
            case IMAGE_SELECTOR: {
                if (data == null) {
                    return;
                }
                // Accepts only a non-empty selection, which replaces mTableImgPaths before
                // uploading.
                List<String> sl = data.getStringArrayListExtra("select_result");
                if (sl != null && sl.size() > 0) {
                    mTableImgPaths = sl;
                    uploadSurveyTableImage();
                } else {
                    AlertToast("请选择图片");
                }
            }
            break;
            case IMAGE_SELECTOR1:

                if (data == null) {
                    return;
                }
                // The list is passed on as it is, even when the extra is missing.
                List<String> sttr = data.getStringArrayListExtra("select_result");
                uploadSurveyImage(sttr);
                break;
            case IMAGE_SELECTOR2: {
                if (data == null) {
                    return;
                }
                List<String> sl = data.getStringArrayListExtra("select_result");
                // Album photos for a room are tagged with upload type "1", against "2" for camera
                // shots.
                uploadSurveyImage1(sl, "1");
            }
            break;
            //微设置
            case IMAGE_SELECTOR3: {
                if (data == null) {
                    return;
                }

                // Kept so the next batch screen receives it, and its image count becomes wszCount.
                surveyImage = (SurveyImage) data.getParcelableExtra("weishezhidata");

                // The rooms are replaced in place, so adapters keep the same list. If datas is
                // missing or empty, the room list ends up empty.
                surveyImages.clear();
                List<SurveyImage> surveyImages1 = data.getParcelableArrayListExtra("datas");
                if (surveyImages1 != null && surveyImages1.size() > 0) {
                    surveyImages.addAll(surveyImages1);
                }
                LogUtil.i("survey_log", "gson=" + new Gson().toJson(surveyImages));
                if (surveyImage != null) {
                    wszCount = surveyImage.images.size();
                }
                surveyPicEditListAdapter.notifyDataSetChanged();
            }
            break;
            //大图页面
            case IMAGE_SELECTOR6: {
                if (data == null) {
                    return;
                }
                // Rooms come back from the picture screen, and the cover preview is then rebuilt
                // from their is_cover flags.
                surveyImages.clear();
                List<SurveyImage> surveyImages1 = data.getParcelableArrayListExtra("datas");
                if (surveyImages1 != null && surveyImages1.size() > 0) {
                    surveyImages.addAll(surveyImages1);
                }
                // Each break only leaves the inner loop, so the scan goes on through later rooms,
                // and the last room in order that holds a cover decides the preview. With no cover
                // found, preview and selUrl stay as they were.
                for (SurveyImage surveyImage : surveyImages) {
                    if (surveyImage.images != null && surveyImage.images.size() > 0) {
                        for (SurveyImage.Image image : surveyImage.images) {
                            if (image.is_cover) {
                                Glide.with(mContext).load(PictureUtils.buildGlideUrl(image.url)).placeholder(R.mipmap.icon_placeholder).error(R.mipmap.icon_placeholder)
                                        .into(binding.fmt);
                                selUrl = image.url;
                                binding.delfm.setVisibility(View.VISIBLE);
                                binding.framefm.setVisibility(View.VISIBLE);
                                binding.liLocalUpload.setVisibility(View.GONE);
                                binding.liOnSiteShooting.setVisibility(View.GONE);
                                // The upload type is kept only when non-empty, so an image without
                                // one leaves the earlier type in selUrlImageUploadType.
                                if (!TextUtils.isEmpty(image.image_upload_type)) {
                                    selUrlImageUploadType = image.image_upload_type;
                                    if (image.image_upload_type.equals("1")) {
                                        binding.liLocalUpload.setVisibility(View.VISIBLE);
                                        break;
                                    } else if (image.image_upload_type.equals("2")) {
                                        binding.liOnSiteShooting.setVisibility(View.VISIBLE);
                                        break;
                                    }
                                }
                                break;
                            }
                        }
                    }
                }

                surveyPicEditListAdapter.notifyDataSetChanged();
                break;
            }
            //单一上传实勘表
            case IMAGE_SELECTOR4: {
                if (data == null) {
                    return;
                }
                List<String> sl = data.getStringArrayListExtra("select_result");
                uploadSurveyImage2(sl);
            }
            break;
            case 88: {
                if (data == null) {
                    return;
                }
                // Urls picked in HouseHxtActivity become floor plans titled 户型图 with upload type
                // "3", which shows no badge.
                List<String> strs = data.getStringArrayListExtra("select");
                if (strs != null && strs.size() > 0) {
                    for (String url : strs
                    ) {
                        SourceImageResult.SourceImage sourceImage = new SourceImageResult.SourceImage();
                        sourceImage.url = url;
                        sourceImage.title = "户型图";
                        sourceImage.image_upload_type = "3";
                        mDisplayTypeImages.add(sourceImage);
                    }
                }

                mPhotoAdapter1.notifyDataSetChanged();
            }
            break;
            case 22: {
                if (data == null) {
                    return;
                }
                // mLoadImages is rebuilt from every floor-plan url after the returned images are
                // added.
                mLoadImages.clear();

                List<SourceImageResult.SourceImage> houseImages = data.getParcelableArrayListExtra("images");

                if (houseImages != null && houseImages.size() > 0) {
                    mDisplayTypeImages.addAll(houseImages);
                }

                if (mDisplayTypeImages != null && mDisplayTypeImages.size() > 0) {
                    for (SourceImageResult.SourceImage sourceImage : mDisplayTypeImages) {
                        mLoadImages.add(sourceImage.url);
                    }
                }
                mPhotoAdapter1.notifyDataSetChanged();
            }
            break;
            case 166://选择人 接收选择人的数据
                if (resultCode == 1 && data != null) {
                    surveyHouseParam.agent_id = data.getStringExtra("agent_id");
                    // Only the first org id is used, and org_id is kept when the list is empty.
                    List<String> org_id = data.getStringArrayListExtra("org_id");
                    if (org_id != null && org_id.size() > 0) {
                        surveyHouseParam.org_id = org_id.get(0);
                    }
                    binding.tvPerson.setText(data.getStringExtra("name"));
                }
                break;
            case 66: {
                if (resultCode == 1) {
                    if (data == null)
                        return;
                    String s = data.getStringExtra("str");

                    binding.housedesnote.setText(s);

                }
            }
            break;
            case 77: {
                if (resultCode == Activity.RESULT_OK) {
                    // With RESULT_OK the intent must carry data. A file scheme uri gives its path
                    // directly, and any other uri is resolved by FileUtil.getPath, where an empty
                    // path is refused.
                    Uri mImageCaptureUri = data.getData();

                    if ("file".equalsIgnoreCase(mImageCaptureUri.getScheme())) {
                        path = mImageCaptureUri.getPath();
                        uploadWenjian();
                        return;
                    }
                    path = FileUtil.getPath(this, mImageCaptureUri);
                    LogUtil.i("survey_log", "path=" + path);
                    if (!TextUtils.isEmpty(path)) {
                        uploadWenjian();
                    } else {
                        AlertToast("图片路径不能为空");
                    }
                }
            }
            break;
            case 600: {
                // Every room image whose url equals the chosen url is marked as cover and all
                // others are unmarked. delfm is hidden first and shown again only on a match.
                if (resultCode == 1) {
                    selUrl = data.getStringExtra("url");
                    if (!TextUtils.isEmpty(selUrl)) {
                        SurveyImage.Image img = null;
                        for (SurveyImage surveyImage : surveyImages) {
                            if (surveyImage.images != null && surveyImage.images.size() > 0) {
                                for (SurveyImage.Image image : surveyImage.images) {
                                    if (selUrl.equals(image.url)) {
                                        image.is_cover = true;
                                        img = image;
                                    } else {
                                        image.is_cover = false;
                                    }
                                }
                            }
                        }
                        surveyPicEditListAdapter.notifyDataSetChanged();
                        binding.delfm.setVisibility(View.GONE);
                        binding.liLocalUpload.setVisibility(View.GONE);
                        binding.liOnSiteShooting.setVisibility(View.GONE);
                        if (img != null) {
                            binding.framefm.setVisibility(View.VISIBLE);
                            Glide.with(mContext).load(PictureUtils.buildGlideUrl(img.url)).error(R.mipmap.icon_placeholder)
                                    .into(binding.fmt);
                            binding.delfm.setVisibility(View.VISIBLE);
                            if (!TextUtils.isEmpty(img.image_upload_type)) {
                                selUrlImageUploadType = img.image_upload_type;
                                if (img.image_upload_type.equals("1")) {
                                    binding.liLocalUpload.setVisibility(View.VISIBLE);
                                } else if (img.image_upload_type.equals("2")) {
                                    binding.liOnSiteShooting.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }
                }
            }
            break;
            case 1000:
                // The system picker accepts any file type. Its result uses the request code in
                // selfujianP, which is 0 until the survey-table add tile sets it.
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("*/*");
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                startActivityForResult(Intent.createChooser(intent, "Select a File to Upload"), selfujianP);
                break;
        }
    }

    /**
     * Request code for the file chosen in the content picker. The survey-table add tile sets it to
     * 77.
     */
    private int selfujianP = 0;
    /**
     * Url of the current cover, empty when none is set. Only the cover preview click reads it,
     * while commit checks is_cover flags instead.
     */
    private String selUrl = "";
    public String selUrlImageUploadType = "";

    /**
     * Uploads the single file at path as a survey table attachment. Only the first entry of the
     * response is added, with upload type "1". A failure hides the dialog and shows the network
     * error text.
     */
    private void uploadWenjian() {
        showProgressDialog();
        List<String> strings = new ArrayList<>();
        strings.add(path);
        mCommonRequest.uploadSkbFj(strings, DataEntity.class, new OkHttpCallback<DataEntity>() {
            @Override
            public void onResponse(HttpResponse<DataEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    // A 200 response without data entries only hides the dialog.
                    if (response.result != null && response.result.data != null
                            && response.result.data.size() > 0) {
                        if (surveyHouseParam.image == null) {
                            surveyHouseParam.image = new ArrayList<>();
                        }

                        SurveyHouseParam.SkbImage image = new SurveyHouseParam.SkbImage();
                        image.url = response.result.data.get(0).url;
                        image.name = response.result.data.get(0).name;
                        image.cover = response.result.data.get(0).cover;
                        image.ext = response.result.data.get(0).ext;
                        image.image_upload_type = "1";
                        surveyHouseParam.image.add(image);
                        mTableGridAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                AlertToast(getString(R.string.network_error));
            }
        });

    }

    private void uploadSurveyImage2(List<String> sl) {
        showProgressDialog();
        mCommonRequest.uploadSkbTp(sl, DataEntity.class, new OkHttpCallback<DataEntity>() {
            @Override
            public void onResponse(HttpResponse<DataEntity> response) throws IOException {
                hideProgressDialog();
                // Unlike uploadWenjian, every returned entry is added, each with upload type "1",
                // and the grid then refreshes once.
                if (response.response.code() == 200 && response.result.data != null
                        && response.result.data.size() > 0) {
                    if (surveyHouseParam.image == null) {
                        surveyHouseParam.image = new ArrayList<>();
                    }
                    for (DataEntity.Data data : response.result.data) {
                        SurveyHouseParam.SkbImage image = new SurveyHouseParam.SkbImage();
                        image.url = data.url;
                        image.name = data.name;
                        image.cover = data.cover;
                        image.ext = data.ext;
                        image.image_upload_type = "1";
                        surveyHouseParam.image.add(image);
                    }
                    mTableGridAdapter.notifyDataSetChanged();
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
     * Shared by uploadSurveyImage1 and uploadSurveyImage, so starting either upload resets it for
     * both.
     */
    private boolean isloading = false;

    private void uploadSurveyImage1(List<String> sl, String s) {
        // The progress dialog appears only if no callback has run within 1 second, so fast uploads
        // finish without it.
        isloading = false;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isloading) {
                    showProgressDialog();
                }
            }
        }, 1000);
        surveyRequest.uploadSurveyImage(sl, SourceImageResult.class, new OkHttpCallback<SourceImageResult>() {
            @Override
            public void onResponse(HttpResponse<SourceImageResult> response) throws IOException {
                hideProgressDialog();
                isloading = true;
                if (response.response.code() == 200 && response.result.sourceImages != null
                        && response.result.sourceImages.size() > 0) {
                    // Results go to the room picked by mSelectPosition, which has to be set before
                    // the picker or camera opens. Only url and name are copied, and the type comes
                    // from s.
                    SurveyImage surveyImage = surveyImages.get(mSelectPosition);
                    if (surveyImage.images == null) {
                        surveyImage.images = new ArrayList<>();
                    }
                    for (SourceImageResult.SourceImage sourceImage : response.result.sourceImages) {
                        SurveyImage.Image image = new SurveyImage.Image();
                        image.url = sourceImage.url;
                        image.name = sourceImage.name;
                        image.image_upload_type = s;
                        surveyImage.images.add(image);
                    }
                    surveyPicEditListAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                isloading = true;
            }
        });
    }

    /**
     * Image count of the surveyImage returned from the batch screen, set in onActivityResult.
     */
    private int wszCount = 0;

    //计算微设置的批量管理更新
    private void initBatchText() {
        int size = 0;
        for (SurveyImage surveyImage : surveyImages) {
            if (surveyImage.images != null && surveyImage.images.size() > 0) {
                size = size + surveyImage.images.size();
            }
        }
        // For example rooms with 4 images in all and wszCount 2 give "批量管理6/2".
        int all = size + wszCount;
        binding.batchManager.setText("批量管理" + all + "/" + wszCount);
    }

    //上传户型图片
    private void uploadSurveyImage(List<String> sl) {
        isloading = false;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isloading) {
                    showProgressDialog();
                }
            }
        }, 1000);
        surveyRequest.uploadSurveyImage(sl, SourceImageResult.class, new OkHttpCallback<SourceImageResult>() {
            @Override
            public void onResponse(HttpResponse<SourceImageResult> response) throws IOException {
                hideProgressDialog();
                isloading = true;
                // New floor plans are flagged as uploaded with type "1" before they join
                // mDisplayTypeImages, and commit copies both fields.
                if (response.response.code() == 200 && response.result.sourceImages != null
                        && response.result.sourceImages.size() > 0) {
                    for (SourceImageResult.SourceImage image : response.result.sourceImages) {
                        image.is_upload = true;
                        image.image_upload_type = "1";
                    }
                    mDisplayTypeImages.addAll(response.result.sourceImages);
                    mPhotoAdapter1.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                isloading = true;
            }
        });
    }

    private PopupWindow popWindow3 = null;

    private void dissmissPopWindow3() {
        // Acts on popWindow2, the window that showRoomInfoWindow1 stores.
        if (popWindow2 != null && popWindow2.isShowing()) {
            popWindow2.dismiss();
            popWindow2 = null;
        }
    }

    /**
     * Edits the SurveyImage passed in, which is an element of surveyImages itself, so submitted
     * values reach commit without any copy.
     */
    private void showRoomInfoWindow1(SurveyImage surveyImage) {
        dissmissPopWindow3();

        View view = View.inflate(this, R.layout.pop_show_roominfo1, null);
        TextView title = (TextView) view.findViewById(R.id.title);
        EditText length = (EditText) view.findViewById(R.id.length);
        EditText width = (EditText) view.findViewById(R.id.width);
        EditText height = (EditText) view.findViewById(R.id.height);
        EditText mianji = (EditText) view.findViewById(R.id.mianji);
        EditText skinfo = (EditText) view.findViewById(R.id.skinfo);

        TextView cancel = (TextView) view.findViewById(R.id.cancel);
        TextView submit = (TextView) view.findViewById(R.id.submit);
        title.setText(surveyImage.title);

        // Width, height and length that are "0" show as empty fields. Area and summary are shown
        // whenever they are non-empty.
        if (!TextUtils.isEmpty(surveyImage.width) && !"0".equals(surveyImage.width)) {
            width.setText(surveyImage.width);
            width.setSelection(width.length());
        }
        if (!TextUtils.isEmpty(surveyImage.height) && !"0".equals(surveyImage.height)) {
            height.setText(surveyImage.height);
            height.setSelection(height.length());
        }
        if (!TextUtils.isEmpty(surveyImage.leng) && !"0".equals(surveyImage.leng)) {
            length.setText(surveyImage.leng);
            length.setSelection(length.length());
        }
        if (!TextUtils.isEmpty(surveyImage.square)) {
            mianji.setText(surveyImage.square);
            mianji.setSelection(mianji.length());
        }
        if (!TextUtils.isEmpty(surveyImage.summary)) {
            skinfo.setText(surveyImage.summary);
            skinfo.setSelection(skinfo.length());
        }


        view.findViewById(R.id.view_blank).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissPopWindow3();
            }
        });
        view.findViewById(R.id.view_blank1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissPopWindow3();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissPopWindow3();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissPopWindow2();

                // Only non-empty fields are written back, so clearing a field keeps its earlier
                // value.
                if (!TextUtils.isEmpty(height.getText().toString())) {
                    surveyImage.height = height.getText().toString();
                }
                if (!TextUtils.isEmpty(width.getText().toString())) {
                    surveyImage.width = width.getText().toString();

                }
                if (!TextUtils.isEmpty(length.getText().toString())) {
                    surveyImage.leng = length.getText().toString();
                }
                if (!TextUtils.isEmpty(mianji.getText().toString())) {
                    surveyImage.square = mianji.getText().toString();

                }
                if (!TextUtils.isEmpty(skinfo.getText().toString())) {
                    surveyImage.summary = skinfo.getText().toString();

                }
                surveyPicEditListAdapter.notifyDataSetChanged();
            }
        });

        // Full-screen and focusable, so the fields can take input. ADJUST_RESIZE lets the keyboard
        // shrink the layout, and the blank areas close the window.
        popWindow2 = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popWindow2.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popWindow2.setFocusable(true);
        popWindow2.setAnimationStyle(R.style.AnimationPop);
        popWindow2.setFocusable(true);
        popWindow2.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popWindow2.setInputMethodMode(PopupWindow.INPUT_METHOD_FROM_FOCUSABLE);
        popWindow2.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * 照片墙适配器
     */
    class SkAdapter extends RecyclerView.Adapter<SkAdapter.MyViewHolder> {

        private ArrayList<SurveyImage> lists;

        public SkAdapter(ArrayList<SurveyImage> lists) {
            this.lists = lists;
            LogUtil.i("survey_log", "size=1" + lists.size());
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(
                    R.layout.item_house_img_edit_list2, viewGroup, false);
            MyViewHolder holder = new MyViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, final int position) {
            final SurveyImage surveyImage = lists.get(position);
            holder.txt_title.setText(surveyImage.title);
            holder.txt_title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showRoomInfoWindow1(surveyImage);
                }
            });
            // The room index is passed as parentPosition so the add tile and the picture screen
            // know which room they act on.
            holder.gridAdapter = new SurveyPicEditGridAdapter(mContext, surveyImage.images, position);
            holder.gvimage.setAdapter(holder.gridAdapter);

        }

        @Override
        public int getItemCount() {
            return lists.size();
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            TextView txt_title;
            NoScrollGridView gvimage;
            SurveyPicEditGridAdapter gridAdapter;

            private MyViewHolder(View itemView) {
                super(itemView);
                txt_title = (TextView) itemView.findViewById(R.id.txt_title);
                gvimage = (NoScrollGridView) itemView.findViewById(R.id.gv_image);
            }
        }
    }

    /**
     * 图片墙适配器
     */
    public class SurveyPicEditGridAdapter extends BaseListAdapter<SurveyImage.Image> {
        private int mParentPosition;
        private int mHidePosition = -1;

        public SurveyPicEditGridAdapter(Context context) {
            super(context);
        }

        public SurveyPicEditGridAdapter(Context context, List<SurveyImage.Image> datas, int parentPosition) {
            super(context, datas);
            this.mParentPosition = parentPosition;
        }

        public void setParentPosition(int parentPosition) {
            mParentPosition = parentPosition;
        }

        // 最后多一个添加按钮
        public int getCount() {
            if (mDatas == null) {
                mDatas = new ArrayList<>();
            }
            return mDatas.size() + 1;
        }

        public SurveyImage.Image getItem(int position) {
            if (position > mDatas.size() - 1) {
                return null;
            }
            return mDatas.get(position);
        }

        public long getItemId(int position) {
            return position;
        }


        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_house_img_edit_grid2, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            if (position == mDatas.size()) {
                holder.imgDelete.setVisibility(View.GONE);
                holder.imgPhoto.setImageResource(R.mipmap.upload3);
                holder.liLocalUpload.setVisibility(View.GONE);
                holder.liOnSiteShooting.setVisibility(View.GONE);
                holder.imgPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Stores the room index before the picker opens, because the upload
                        // callback reads mSelectPosition to choose its room.
                        mSelectPosition = mParentPosition;
                        showSkCommonP(3, IMAGE_SELECTOR2, "1", 6, BAIDU_READ_CAMERA1);
                    }
                });
                convertView.setTag(holder);
                return convertView;
            }
            if (!TextUtils.isEmpty(mDatas.get(position).image_upload_type)) {
                if (mDatas.get(position).image_upload_type.equals("1")) {
                    holder.liLocalUpload.setVisibility(View.VISIBLE);
                    holder.liOnSiteShooting.setVisibility(View.GONE);
                } else if (mDatas.get(position).image_upload_type.equals("2")) {
                    holder.liLocalUpload.setVisibility(View.GONE);
                    holder.liOnSiteShooting.setVisibility(View.VISIBLE);
                } else {
                    holder.liLocalUpload.setVisibility(View.GONE);
                    holder.liOnSiteShooting.setVisibility(View.GONE);
                }
            } else {
                holder.liLocalUpload.setVisibility(View.GONE);
                holder.liOnSiteShooting.setVisibility(View.GONE);
            }
            // txtCover marks the image whose is_cover flag is set.
            final SurveyImage.Image pic = mDatas.get(position);
            holder.imgDelete.setVisibility(View.VISIBLE);
            if (mDatas.get(position).is_cover) {
                holder.txtCover.setVisibility(View.VISIBLE);
            } else {
                holder.txtCover.setVisibility(View.GONE);
            }
            if (isTp) {
                Glide.with(InsertMeasureTrackActivity1.this)
                        .load(PictureUtils.buildGlideUrl(pic.url))
                        .placeholder(R.mipmap.icon_placeholder)
                        .override(200, 200)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(holder.imgPhoto);
            } else {
                Glide.with(InsertMeasureTrackActivity1.this)
                        .load(PictureUtils.buildGlideUrl(pic.url+"!t200"))
                        .placeholder(R.mipmap.icon_placeholder)
                        .override(200, 200)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(holder.imgPhoto);
            }
            holder.imgDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
                    builder.setMessage("确定删除此图片?");
                    builder.setTitle("提示");
                    builder.setPositiveButton("确定",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // Deleting the cover image also clears the cover url and hides
                                    // the preview. The outer adapter then rebinds every room grid.
                                    if (pic.is_cover) {
                                        selUrl = "";
                                        selUrlImageUploadType = "";
                                        binding.framefm.setVisibility(View.GONE);
                                    }
                                    mDatas.remove(position);
                                    surveyPicEditListAdapter.notifyDataSetChanged();
                                }
                            });
                    builder.setNegativeButton("取消",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                    builder.create().show();
                }
            });
            holder.imgPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The picture screen gets all rooms plus the room and image indices. Its
                    // edited rooms come back under IMAGE_SELECTOR6.
                    Intent intent = new Intent(mContext, SurveyPictureActivity.class);
                    intent.putParcelableArrayListExtra("images", (ArrayList<? extends Parcelable>) surveyImages);
                    intent.putExtra("parentposition", mParentPosition);
                    intent.putExtra("position", position);
                    intent.putStringArrayListExtra("types", (ArrayList<String>) surveyTypes);
                    startActivityForResult(intent, IMAGE_SELECTOR6);
                }
            });
            return convertView;
        }

        @Override
        public void updateUI(int position) {

        }

        class ViewHolder {
            ImageView imgPhoto;
            ImageView imgDelete;
            TextView txtCover;
            LinearLayout liLocalUpload;
            LinearLayout liOnSiteShooting;
            TextView title;
            LinearLayout linetitle;

            public ViewHolder(View view) {
                imgPhoto = (ImageView) view.findViewById(R.id.imgView_photo);
                imgDelete = (ImageView) view.findViewById(R.id.delete);
                txtCover = (TextView) view.findViewById(R.id.txt_cover);
                liLocalUpload = (LinearLayout) view.findViewById(R.id.li_local_upload);
                liOnSiteShooting = (LinearLayout) view.findViewById(R.id.li_on_site_shooting);
                // The holder tags the view itself, and getView sets the same tag again.
                view.setTag(this);
            }

        }

    }

}
