/*
 * Screen for filing an error report against a house survey. It loads the server's requirements for
 * the house type and lets the user enter a description, a reason, survey-table attachments,
 * per-room photos with measurements and notes, floor-plan images and a cover photo, then checks
 * and posts them as one request. getImageTitles22 fills imageTitlesResult and builds one
 * SurveyImage row per returned title. The grid adapters, upload callbacks and onActivityResult all
 * read and write the shared lists surveyImages, mDisplayTypeImages and
 * surveyHouseParam.survey.image. commit checks the imageTitlesResult flags, copies those lists
 * into surveyHouseParam and sends it through addSurveyFollow, so nothing is sent until the title
 * request has succeeded.
 */
package com.melmerio.agent.activity.sk;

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
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.HousePicDetailActivity3;
import com.melmerio.agent.activity.genjin.CygjActivity;
import com.melmerio.agent.activity.house.HouseHxtActivity;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.adapter.ImageTitleAdapter;
import com.melmerio.agent.entity.AddSurveyFollow;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.DataEntity;
import com.melmerio.agent.entity.GetImageTitlesResult;
import com.melmerio.agent.entity.HouseErrorParam1;
import com.melmerio.agent.entity.PhotoLists;
import com.melmerio.agent.entity.SourceImage;
import com.melmerio.agent.entity.SourceImageResult;
import com.melmerio.agent.entity.SurveyHouseParam;
import com.melmerio.agent.entity.SurveyImage;
import com.melmerio.agent.entity.SurveyRoomData;
import com.melmerio.agent.entity.UpLoadSurveyImageResult;
import com.melmerio.agent.entity.UserInfo;
import com.melmerio.agent.http.CommonRequest;
import com.melmerio.agent.http.HouseRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.MsgRequest;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.http.SurveyRequest;
import com.melmerio.agent.http.TrackRequest;
import com.melmerio.agent.utils.CustomDialog;
import com.melmerio.agent.utils.FileUtil;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.PictureUtils;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.widget.NoScrollGridView;
import com.melmerio.agent.widget.NoScrollListView;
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
 * Handles the back, submit, batch-manager and house-type taps itself through onClick. Every other
 * view gets its own anonymous listener in registerEvents.
 */
public class SkSendErrorActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The pattern gives text such as year-month-day hour:minute:second. init uses it once to stamp
     * postTime with the moment the screen was set up.
     */
    private SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    @ViewInject(R.id.housedesnote)
    private EditText houseDesNote;
    @ViewInject(R.id.ebcyy)
    private EditText ebcyy;
    @ViewInject(R.id.cyy)
    private TextView cyy;
    @ViewInject(R.id.grid_photo)
    NoScrollGridView mPhotoGrid;
    @ViewInject(R.id.grid_table_photo)
    private NoScrollGridView mTablePhotoGrid;
    private String postTime;
    @ViewInject(R.id.submit)
    private Button submit;
    @ViewInject(R.id.housetype)
    private TextView houseType;
    @ViewInject(R.id.housetypeline)
    private LinearLayout housetypeLine;
    /**
     * The request body that addSurveyFollow posts. survey.image collects survey-table attachments
     * as soon as each upload returns, while commit fills the remaining survey and new_* fields
     * just before sending.
     */
    private HouseErrorParam1 surveyHouseParam;
    private String houseID;
    private MsgRequest msgRequest;
    @ViewInject(R.id.framefm)
    private FrameLayout framefm;
    @ViewInject(R.id.uploadfm)
    ImageView uploadfm;

    @ViewInject(R.id.fmt)
    ImageView fmt;
    @ViewInject(R.id.delfm)
    ImageView delfm;
    /**
     * Only its sk_pic list is touched, appended to by uploadSurveyTableImage with the server's
     * data for the uploaded table photos.
     */
    AddSurveyFollow addFollow;
    /**
     * Read from the if_open_tp_houzhui preference, defaulting to false. When false, the photo
     * grids load each url with "!t200" appended. When true, they load the url unchanged.
     */
    boolean isTp = false;

    @ViewInject(R.id.lineskr)
    private LinearLayout lineskr;
    @ViewInject(R.id.linebcyy)
    private LinearLayout linebcyy;
    @ViewInject(R.id.bcyyXing)
    TextView bcyyXing;
    HouseTypeDialog1 mHouseTypeDialog;

    /**
     * Request codes that onActivityResult switches on. IMAGE_SELECTOR paths go to
     * uploadSurveyTableImage, IMAGE_SELECTOR1 to the floor-plan upload, IMAGE_SELECTOR2 to room
     * photos, IMAGE_SELECTOR4 to survey-table images. IMAGE_SELECTOR3 and IMAGE_SELECTOR6 return a
     * whole edited room list.
     */
    private static final int IMAGE_SELECTOR = 5;
    private static final int IMAGE_SELECTOR1 = 7;
    private static final int IMAGE_SELECTOR2 = 10;
    private static final int IMAGE_SELECTOR3 = 11;
    private static final int IMAGE_SELECTOR4 = 12;
    private static final int IMAGE_SELECTOR6 = 16;

    private SkbGridAdapter mTableGridAdapter;
    private PhotoGridAdapter mPhotoAdapter;

    /**
     * Paths picked under IMAGE_SELECTOR, kept so uploadSurveyTableImage can send them after the
     * picker returns.
     */
    private List<String> mTableImgPaths = new ArrayList<>();
    /**
     * The house-type counts are kept as strings. Null or empty means the part is unset: initHuxing
     * leaves it out, initIndex treats it as 0 and commit sends it as is in new_room and the other
     * new_* fields.
     */
    private String mRoom;
    private String mHall;
    private String mKitchen;
    private String mToilet;
    private String mBalcony;
    /**
     * Title list from the latest getImageTitles response. getImageTitle2s copies it into
     * surveyTypes and rebuilds surveyImages from it.
     */
    private List<String> requireTypes = new ArrayList<>();
    private boolean if_require_house_image;
    private TrackRequest trackRequest;
    private CommonRequest mCommonRequest;
    private HouseRequest mHouseRequest;
    private List<SourceImage> mDisplayImages = new ArrayList<>();
    /**
     * Floor-plan images shown by PhotoGridAdapter. Uploads and the HouseHxtActivity and code 22
     * results append to it, and the grid's delete confirmation removes entries by position. commit
     * copies it into survey.house_image and rejects an empty list when source_image_style is set.
     */
    private List<SourceImageResult.SourceImage> mDisplayTypeImages = new ArrayList<>();
    private List<SourceImage> mDisplayTypeOldImages = new ArrayList<>();
    private String mCommunityId;
    private String mCurrTitle;


    //空间拍摄照片
    @ViewInject(R.id.housePicListView)
    private NoScrollListView housePicList;
    /**
     * One SurveyImage per room title. Upload callbacks, the room-info popup and the cover logic
     * change its entries in place. The batch and picture-viewer results replace its contents with
     * clear and addAll rather than a new list, so the list adapter and the ArrayList casts in the
     * intents keep working on the same object.
     */
    private List<SurveyRoomData> surveyRoomDatas = new ArrayList<>();
    private List<SurveyImage> surveyImages = new ArrayList<>();
    private SurveyPicEditListAdapter surveyPicEditListAdapter;
    /**
     * Room titles passed to the batch and picture screens as "types". It is refilled from each
     * title response.
     */
    private List<String> surveyTypes = new ArrayList<>();


    private SurveyRequest surveyRequest;


    /**
     * Null until a title request returns 200. commit, the house-type row, and both floor-plan add
     * buttons return early while it is null. Its flags decide which star labels show and which
     * checks commit runs.
     */
    private GetImageTitlesResult imageTitlesResult;
    private String source_type;
    /**
     * The "weishezhidata" object returned by the batch screen. It is passed back unchanged the
     * next time that screen opens.
     */
    private SurveyImage surveyImage;
    /**
     * Url of the chosen cover photo. An empty string means no cover is shown.
     * selUrlImageUploadType holds that photo's upload type so the preview can label it.
     */
    private String selUrl = "";
    public String selUrlImageUploadType = "";
    private String mCommunityType;
    /**
     * The room-info popup. It is non-null only while shown, because both dismiss helpers set it
     * back to null.
     */
    private PopupWindow popWindow2 = null;
    @ViewInject(R.id.batch_manager)
    TextView batchManager;
    @ViewInject(R.id.skb)
    TextView skb;
    @ViewInject(R.id.sks)
    TextView sks;
    @ViewInject(R.id.sksnum)
    private TextView sksnum;
    /**
     * Set to the photo count of the batch screen's "weishezhidata" object whenever that result
     * returns one.
     */
    private int wszCount = 0;
    private static final int PHOTO_CAMARE = 3;      //拍照
    private static final int PHOTO_ALBUM = 4;       //相册
    private String mCameraPicPath;          //拍摄照片本地路径
    /**
     * Index in surveyImages of the room whose add tile was tapped last. uploadSurveyImage1 appends
     * uploaded photos to that room, so it must be set before the picker or camera opens.
     */
    private int mSelectPosition;
    /**
     * Rebuilt in the code 22 result as the urls of every entry in mDisplayTypeImages, in the same
     * order.
     */
    private List<String> mLoadImages = new ArrayList<>();
    private static final int MAX_TABLE_PHOTO_NUM = 6;
    @ViewInject(R.id.xing_pics)
    TextView
            xing_pics;
    @ViewInject(R.id.xing_pics_huxing)
    TextView
            xing_pics_huxing;
    @ViewInject(R.id.v1)
    TextView
            hxt;
    @ViewInject(R.id.v2)
    TextView tupian;
    @ViewInject(R.id.li_on_site_shooting)
    LinearLayout liOnSiteShooting;
    @ViewInject(R.id.li_local_upload)
    LinearLayout liLocalUpload;
    @ViewInject(R.id.tv_choose_house_type_photo)
    TextView tv_choose_house_type_photo;

    private TextView communitynum, communityname, communityinfo;
    @ViewInject(R.id.copy)
    private ImageView copy;
    private String uuid,userName;

    private String type;
    private int scheduleID;
    private String location;

    ImageTitleAdapter mTitleAdapter;

    /**
     * Further request codes. 600 is the cover selection, 66 the stock-phrase screen, 77 the file
     * chooser for survey-table attachments, and 88 the floor-plan picker.
     */
    private static final int IMAGE_SELECTOR6txt = 600;
    private static final int IMAGE_SELECTOR6camare = 66;
    private static final int IMAGE_SELECTOR6hut = 77;
    private static final int IMAGE_SELECTOR6skb = 88;
    /**
     * Request code used when case 1000 of onActivityResult opens the system file chooser. The
     * survey-table add tile sets it to IMAGE_SELECTOR6hut so the chosen file is handled by that
     * case.
     */
    private int selfujianP = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_measurefollow_insert2);

        // A failure in getTxLocation is only printed, so the screen still finishes creating
        // without a location.
        try {
            getTxLocation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @ViewInject(R.id.tv_person)
    private TextView
            tv_person;


    /**
     * Reads the launch extras, prepares the request body and adapters, shows the house header, and
     * starts the title request. The Bundle must be present under "bundle", and a user_info object
     * must be stored, because both are dereferenced without checks.
     */
    @Override
    public void init() {
        super.init();
        setTitleText("实勘报错");
        linebcyy.setVisibility(View.VISIBLE);
        lineskr.setVisibility(View.GONE);
        surveyHouseParam = new HouseErrorParam1();
        surveyRequest = new SurveyRequest(this);
        mHouseTypeDialog = new HouseTypeDialog1(mContext);
        location = PreferenceUtils.readStrConfig("location", mContext);
        UserInfo userInfo = PreferenceUtils.readObjectConfig("user_info", mContext, UserInfo.class);
        userName = userInfo.getName();
        tv_person.setText(userName);
        isTp = PreferenceUtils.readBoolConfig("if_open_tp_houzhui", this,
                false);
        addFollow = new AddSurveyFollow();
        mHouseRequest = new HouseRequest(mContext);
        mCommonRequest = new CommonRequest(mContext);
        trackRequest = new TrackRequest(mContext);
        postTime = sdf2.format(new Date(System.currentTimeMillis()));

        // Keys read: type, schedule_id, community_id, community_type, the five house-type counts,
        // source_type, houseId, houseUuid, name and info.
        Bundle intentBundle = getIntent().getBundleExtra("bundle");
        type = intentBundle.getString("type");
        scheduleID = intentBundle.getInt("schedule_id");
        mCommunityId = intentBundle.getString("community_id");
        mCommunityType = intentBundle.getString("community_type");
        mRoom = intentBundle.getString("room");
        mHall = intentBundle.getString("hall");
        mToilet = intentBundle.getString("toilet");
        mBalcony = intentBundle.getString("balcony");
        mKitchen = intentBundle.getString("kitchen");
        source_type = intentBundle.getString("source_type");
        // Runs only after all five counts are read, because it builds the house-type text from
        // them.
        initHuxing();
        LogUtil.d("houselog", "community_type:" + mCommunityType + " room:" + mRoom + " hall:" + mHall +
                " toilet:" + mToilet + " balcony:" + mBalcony + " kitchen:" + mKitchen);

        houseID = intentBundle.getString("houseId");
        uuid = intentBundle.getString("houseUuid");
        communitynum = (TextView) findViewById(R.id.communitynum);
        communitynum.setText(uuid);
        communityname = (TextView) findViewById(R.id.communityname);
        String name = intentBundle.getString("name");
        communityname.setText(name);
        communityinfo = (TextView) findViewById(R.id.communityinfo);
        String houseinfo = intentBundle.getString("info");
        communityinfo.setText(houseinfo);

        // Identity fields of the report. agent_id comes from the stored user, and type is always
        // the fixed label set here.
        surveyHouseParam.relation_id = houseID;
        surveyHouseParam.relation_uuid = uuid;
        surveyHouseParam.agent_id = userInfo.getId();
        surveyHouseParam.type = "实勘报错";
        // survey must exist before SkbGridAdapter is built, because its constructor and getCount
        // dereference survey.image.
        surveyHouseParam.survey = new HouseErrorParam1.SurveyBean();

        mTableGridAdapter = new SkbGridAdapter();
        mTablePhotoGrid.setAdapter(mTableGridAdapter);


        mPhotoAdapter = new PhotoGridAdapter();
        mPhotoGrid.setAdapter(mPhotoAdapter);
        // Placed after the bundle reads because the request sends source_type, mCommunityType and
        // the counts just read.
        getImageTitles22();
        framefm.setVisibility(View.GONE);
    }

    /**
     * Joins each non-empty count with its suffix, in room, hall, kitchen, toilet, balcony order.
     * For example, room "3", hall "2", empty kitchen, toilet "1" and null balcony give "3室2厅1卫".
     * With all five empty, the label is cleared to "".
     */
    private void initHuxing() {
        String houseTypeStr = "";
        if (!TextUtils.isEmpty(mRoom))
            houseTypeStr += mRoom + "室";

        if (!TextUtils.isEmpty(mHall)) {
            houseTypeStr += mHall + "厅";
        }
        if (!TextUtils.isEmpty(mKitchen)) {
            houseTypeStr += mKitchen + "厨";
        }

        if (!TextUtils.isEmpty(mToilet)) {
            houseTypeStr += mToilet + "卫";
        }

        if (!TextUtils.isEmpty(mBalcony)) {
            houseTypeStr += mBalcony + "阳";
        }
        houseType.setText(houseTypeStr);
    }

    ListView mTitleList;
    PopupWindow mTitleWindow;


    @Override
    public void registerEvents() {
        cyy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SkSendErrorActivity.this, CygjActivity.class);
                intent.putExtra("category", "sources");
                intent.putExtra("type", "录入实勘");
                // The IMAGE_SELECTOR6camare result, under "str", replaces the description text.
                startActivityForResult(intent, IMAGE_SELECTOR6camare);
            }
        });
        // Collects the url and upload type of every room photo into PhotoLists and opens
        // SkFmtSelectActivity. The url returned under IMAGE_SELECTOR6txt becomes the cover.
        uploadfm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ArrayList<PhotoLists> photoLists = new ArrayList<PhotoLists>();
                for (SurveyImage image : surveyImages) {
                    if (image.images != null && image.images.size() > 0) {
                        for (SurveyImage.Image image1 : image.images) {
                            photoLists.add(new PhotoLists(image1.url, image1.image_upload_type));
                        }
                    }
                }
                Intent intent = new Intent(mContext, SkFmtSelectActivity.class);
                intent.putParcelableArrayListExtra("images", photoLists);
                startActivityForResult(intent, IMAGE_SELECTOR6txt);
            }
        });
        fmt.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The preview opens only when a cover is set. It shows just that one image at
                // position 0.
                if (!TextUtils.isEmpty(selUrl)) {
                    ArrayList<PhotoLists> photoLists = new ArrayList<PhotoLists>();
                    photoLists.add(new PhotoLists(selUrl, selUrlImageUploadType));
                    Intent intent = new Intent(mContext, HousePicDetailActivity3.class);
                    intent.putParcelableArrayListExtra("images", photoLists);
                    intent.putExtra("position", 0);
                    intent.putExtra("from", 20);
                    startActivity(intent);
                }
            }
        });

        delfm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the cover on screen and on every photo. If photos remain, commit will
                // then stop with the set-cover toast until a new cover is chosen.
                framefm.setVisibility(View.GONE);
                selUrl = "";
                selUrlImageUploadType = "";
                for (SurveyImage image : surveyImages) {
                    if (image.images != null && image.images.size() > 0) {
                        for (SurveyImage.Image image1 : image.images) {
                            image1.is_cover = false;
                        }
                    }
                }
                surveyPicEditListAdapter.notifyDataSetChanged();
            }
        });


        houseDesNote.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the typed length against 60. For example, 12 characters show "12/60". The
                // listener only reports the count and does not cut off longer text.
                if (!TextUtils.isEmpty(s.toString()))
                    sksnum.setText(s.length() + "/60");
                else
                    sksnum.setText("0/60");
            }
        });

        copy.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Copies the house uuid shown in the header as plain text to the clipboard.
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText("Label", uuid));
                AlertToast("复制成功");
            }
        });
        submit.setOnClickListener(this);
        housetypeLine.setOnClickListener(this);

        tv_choose_house_type_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing before the titles load. Without the upload_local_way permission it
                // only shows a toast. houseID must be a decimal integer string here, since
                // Integer.parseInt throws NumberFormatException otherwise. The selected floor
                // plans come back under IMAGE_SELECTOR6skb.
                if (imageTitlesResult == null)
                    return;
                if (!imageTitlesResult.upload_local_way) {
                    AlertToast("您无上传户型图片的权限");
                } else {
                    startActivityForResult(new Intent(SkSendErrorActivity.this, HouseHxtActivity.class).putExtra("CommunityId", mCommunityId).putExtra("source_id", Integer.parseInt(houseID)).putExtra("tag", 1), IMAGE_SELECTOR6skb);

                }

            }
        });
        // The label is set here in code, so the layout text is replaced at start.
        batchManager.setOnClickListener(this);
        batchManager.setText("批量管理");

        back.setOnClickListener(this);

    }

    /**
     * Also nulls the field so the next showRoomInfoWindow1 always builds a fresh popup.
     */
    private void dissmissPopWindow2() {
        if (popWindow2 != null && popWindow2.isShowing()) {
            popWindow2.dismiss();
            popWindow2 = null;
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:

                onBackPressed();
                break;
            case R.id.submit:

                commit();

                break;
            case R.id.batch_manager:
                // The casts hold because surveyImages and surveyTypes are created as ArrayList and
                // never reassigned. The edited room list comes back under IMAGE_SELECTOR3.
                Intent intent = new Intent(mContext, SurveyBatchPhotoActivity.class);
                intent.putParcelableArrayListExtra("images", (ArrayList<SurveyImage>) surveyImages);
                intent.putStringArrayListExtra("types", (ArrayList<String>) surveyTypes);
                intent.putExtra("weishezhidata", surveyImage);

                startActivityForResult(intent, IMAGE_SELECTOR3);
                break;
            case R.id.housetypeline:  //户型

                // The house type can change only after the titles load and when the server's
                // can_change flag allows it. Otherwise the tap is ignored with no message.
                if (imageTitlesResult == null || !imageTitlesResult.can_change) {
                    return;
                }

                // For source_type "2" only the room count is kept: the other four counts become
                // null, so the label shows just rooms, commit sends null for them and initIndex
                // later reads them as 0.
                if ("2".equals(source_type)) {

                    mHouseTypeDialog.setTitle("请选择户型");


                    mHouseTypeDialog.setSelectListener(new HouseTypeDialog1.OnSelectListener() {
                        @Override
                        public void onClick(int room, int hall, int kitchen, int toilet, int balcony) {
                            houseType.setText(room + "室 ");
                            mRoom = room + "";
                            mHall = null;
                            mKitchen = null;
                            mToilet = null;
                            mBalcony = null;
                            // A new house type reloads the titles, and getImageTitle2s rebuilds
                            // every room row empty. Photos, measurements and notes entered for the
                            // old type are discarded.
                            getImageTitle2s();
                        }
                    });
                    // Runs before showDialog so the wheels open at the current counts.
                    initIndex();

                    mHouseTypeDialog.showDialog();

                    mHouseTypeDialog.setOtherVivisle(false);
                    return;
                }

                mHouseTypeDialog.setTitle("请选择户型");


                // Every count is stored. For example, room 2, hall 1, kitchen 1, toilet 1, balcony
                // 0 shows "2室 1厅 1厨1卫0阳" and all five new_* fields become numeric strings.
                mHouseTypeDialog.setSelectListener(new HouseTypeDialog1.OnSelectListener() {
                    @Override
                    public void onClick(int room, int hall, int kitchen, int toilet, int balcony) {
                        houseType.setText(room + "室 " + hall + "厅 " + kitchen + "厨" + toilet + "卫"
                                + balcony + "阳");
                        mRoom = room + "";
                        mHall = hall + "";
                        mKitchen = kitchen + "";
                        mToilet = toilet + "";
                        mBalcony = balcony + "";
                        getImageTitle2s();
                    }
                });
                initIndex();

                mHouseTypeDialog.showDialog();
                break;
        }
    }

    /**
     * Converts the stored counts to wheel indexes, with an empty value becoming 0. Only the room
     * index is shifted down by one: mRoom "3" gives index 2, while mHall "2" stays 2. A
     * non-numeric count throws NumberFormatException. The argument order passed on is room, hall,
     * toilet, balcony, kitchen.
     */
    private void initIndex() {
        int currentRoomIndex = TextUtils.isEmpty(mRoom) ? 0 : Integer.parseInt(mRoom);
        int currentHallIndex = TextUtils.isEmpty(mHall) ? 0 : Integer.parseInt(mHall);
        int currentToiletIndex = TextUtils.isEmpty(mToilet) ? 0 : Integer.parseInt(mToilet);
        int currentKitchenIndex = TextUtils.isEmpty(mKitchen) ? 0 : Integer.parseInt(mKitchen);
        int currentBalconyIndex = TextUtils.isEmpty(mBalcony) ? 0 : Integer.parseInt(mBalcony);
        if (currentRoomIndex >= 1) currentRoomIndex = currentRoomIndex - 1;
        mHouseTypeDialog.setCurrentIndex(currentRoomIndex, currentHallIndex, currentToiletIndex, currentBalconyIndex, currentKitchenIndex);
    }

    /**
     * Checks run in a fixed order and each failure shows a toast and returns, so only the first
     * unmet rule is reported. The two section labels are reset to black first so a red mark from
     * an earlier attempt does not linger.
     */
    private void commit() {

        hxt.setTextColor(getResources().getColor(R.color.black));
        tupian.setTextColor(getResources().getColor(R.color.black));
        // Without the title flags nothing can be checked, so the request is retried and the user
        // must tap submit again once it returns.
        if (imageTitlesResult == null) {
            AlertToast(getString(R.string.network_error));
            getImageTitles22();
            return;
        }
        //必传参数 内容说明不能为空
        if (imageTitlesResult.content) {
            if (TextUtils.isEmpty(houseDesNote.getText().toString().trim())) {
                AlertToast("请填写实勘说明");
                return;
            }

        }
        // With the image flag set, at least one survey-table attachment must already have been
        // uploaded into survey.image.
        if (imageTitlesResult.image) {
            if (surveyHouseParam.survey.image == null || surveyHouseParam.survey.image.size() == 0) {
                AlertToast("请上传实勘表");
                return;
            }
        }
        if (imageTitlesResult.source_image_style) {
            if (mDisplayTypeImages == null || mDisplayTypeImages.size() == 0) {
                AlertToast("请上传户型图");
                hxt.setTextColor(getResources().getColor(R.color.red));
                return;
            }
        }
        // The reason text is required whatever flags the server sent. Only whitespace counts as
        // empty because of trim.
        if (TextUtils.isEmpty(ebcyy.getText().toString().trim())) {
            AlertToast("请填写报错原因");
            return;
        }

        // With source_image_other set, room photos are required. In "all" mode every room except
        // the one titled "其它" needs at least one photo, and the first empty room is named.
        // Otherwise photos across all rooms must total at least one.
        if (imageTitlesResult.source_image_other) {
            int imgNum = 0;
            if ("all".equals(imageTitlesResult.source_image_room)) {
                for (SurveyImage image : surveyImages) {
                    if (!"其它".equals(image.title)) {
                        if (image.images == null || image.images.size() == 0) {
                            imgNum = imgNum + 1;
                            AlertToast("请上传" + image.title + "图片");
                            tupian.setTextColor(getResources().getColor(R.color.red));
                            return;
                        }
                    }

                }
            } else {
                for (SurveyImage image : surveyImages) {
                    if (image.images != null && image.images.size() > 0) {
                        imgNum = imgNum + image.images.size();
                    }
                }
                if (imgNum == 0) {
                    AlertToast("请上传房源图片");
                    tupian.setTextColor(getResources().getColor(R.color.red));
                    return;
                }
            }
        }

        //判断是否上传图片和设置封面图
        int imgsize = 0;
        boolean iscover = false;
        for (SurveyImage image : surveyImages) {
            if (image.images != null && image.images.size() > 0) {
                imgsize = imgsize + image.images.size();
                for (SurveyImage.Image image1 : image.images) {
                    if (image1.is_cover) {
                        iscover = true;
                    }
                }
            }
        }
        if (imgsize > 0) {
            if (!iscover) {
                AlertToast("请设置封面图");
                return;
            }
        }

        //房间的长 宽 高 面积
        if (imageTitlesResult.source_content) {
            if (!imageTitlesResult.source_image_other) {

                // Stays true until a room with all four values is found. For example, room A with
                // only width and room B with all four ends the loop false at B.
                boolean isWaw = true;
                for (SurveyImage image : surveyImages) {
                    if (!"其它".equals(image.title)) {
                        if (TextUtils.isEmpty(image.width) || TextUtils.isEmpty(image.height) || TextUtils.isEmpty(image.leng) || TextUtils.isEmpty(image.square)) {

                        } else {
                            isWaw = false;
                            break;
                        }
                    }
                }
                if (isWaw) {
                    AlertToast("请填写至少一个房间的基本信息");
                    return;
                }
            } else if ("all".equals(imageTitlesResult.source_image_room)) {
                for (SurveyImage image : surveyImages) {
                    if (!"其它".equals(image.title)) {
                        if (TextUtils.isEmpty(image.width)) {
                            AlertToast(image.title + "的宽度不能为空");
                            return;
                        }
                        if (TextUtils.isEmpty(image.height)) {
                            AlertToast(image.title + "的高度不能为空");
                            return;
                        }
                        if (TextUtils.isEmpty(image.leng)) {
                            AlertToast(image.title + "的长度不能为空");
                            return;
                        }
                        if (TextUtils.isEmpty(image.square)) {
                            AlertToast(image.title + "的面积不能为空");
                            return;
                        }
                    }
                }
            } else {
                for (SurveyImage image : surveyImages) {
                    if (!"其它".equals(image.title)) {
                        if (image.images != null && image.images.size() > 0) {
                            if (TextUtils.isEmpty(image.width)) {
                                AlertToast(image.title + "的宽度不能为空");
                                return;
                            }
                            if (TextUtils.isEmpty(image.height)) {
                                AlertToast(image.title + "的高度不能为空");
                                return;
                            }
                            if (TextUtils.isEmpty(image.leng)) {
                                AlertToast(image.title + "的长度不能为空");
                                return;
                            }
                            if (TextUtils.isEmpty(image.square)) {
                                AlertToast(image.title + "的面积不能为空");
                                return;
                            }
                        }
                    }
                }
            }
        }
        //房间的描述信息
        if (imageTitlesResult.description) {
            if (!imageTitlesResult.source_image_other) {
                boolean isWaw = true;
                for (SurveyImage image : surveyImages) {
                    if (!"其它".equals(image.title)) {
                        if (TextUtils.isEmpty(image.summary)) {

                        } else {
                            isWaw = false;
                            break;
                        }
                    }
                }
                if (isWaw) {
                    AlertToast("请填写至少一个房间的描述信息");
                    return;
                }
            } else if ("all".equals(imageTitlesResult.source_image_room)) {
                for (SurveyImage image : surveyImages) {
                    if (!"其它".equals(image.title)) {
                        if (TextUtils.isEmpty(image.summary)) {
                            AlertToast(image.title + "的描述信息不能为空");
                            return;
                        }
                    }
                }
            } else {
                for (SurveyImage image : surveyImages) {
                    if (!"其它".equals(image.title)) {
                        if (image.images != null && image.images.size() > 0) {
                            if (TextUtils.isEmpty(image.summary)) {
                                AlertToast(image.title + "的描述信息不能为空");
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Rebuilt from scratch on every submit so a retried submit sends no duplicates. Every room
        // is included even without photos, and then its image list stays null. The photo objects
        // are added as is, not copied.
        surveyHouseParam.survey.source_image = new ArrayList<>();
        for (SurveyImage image : surveyImages) {
            HouseErrorParam1.SourceImage sourceImage = new HouseErrorParam1.SourceImage();
            sourceImage.height = image.height;
            sourceImage.leng = image.leng;
            sourceImage.square = image.square;
            sourceImage.summary = image.summary;
            sourceImage.title = image.title;
            sourceImage.width = image.width;
            if (image.images != null && image.images.size() > 0) {
                sourceImage.image = new ArrayList<>();
                sourceImage.image.addAll(image.images);
            }
            surveyHouseParam.survey.source_image.add(sourceImage);
        }
        //处理户型图
        surveyHouseParam.survey.house_image = new ArrayList<>();
        for (SourceImageResult.SourceImage image : mDisplayTypeImages) {
            HouseErrorParam1.HouseImage houseImage = new HouseErrorParam1.HouseImage();
            houseImage.name = image.name;
            houseImage.url = image.url;
            houseImage.is_upload = image.is_upload;
            houseImage.image_upload_type = image.image_upload_type;
            surveyHouseParam.survey.house_image.add(houseImage);
        }
        // Fields left null by the type dialog are sent as null.
        surveyHouseParam.survey.source_id = houseID;
        surveyHouseParam.survey.content = this.houseDesNote.getText().toString();
        surveyHouseParam.new_balcony = mBalcony;
        surveyHouseParam.new_hall = mHall;
        surveyHouseParam.new_toilet = mToilet;
        surveyHouseParam.new_kitchen = mKitchen;
        surveyHouseParam.new_room = mRoom;
        surveyHouseParam.content = this.ebcyy.getText().toString();

        addSurveyFollow();

    }

    /**
     * A new MsgRequest is made for each submit. With HTTP 200, code or status_code 1001 shows the
     * server message as a warning, and code 1000 shows it as success, sets result 1 and closes the
     * screen. Any other code on a 200 only hides the progress dialog.
     */
    private void addSurveyFollow() {
        msgRequest = new MsgRequest(mContext);
        showProgressDialog();
        msgRequest.reportErrorMessage1(surveyHouseParam, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    if (response.result.status_code == 1001 || response.result.code == 1001) {
                        AlertToastView(R.mipmap.icon_warn, response.result.message);
                    }
                    if (response.result.code == 1000) {
                        AlertToastView(R.mipmap.icon_tick0, response.result.message);
                        setResult(1);
                        finish();
                    }
                } else {
                    AlertToast("发送失败,请稍后再试");
                }
            }

            @Override
            public void onFailure(Call call, IOException throwable) {
                hideProgressDialog();
                // The exception text is shown only when it equals the network-unavailable message,
                // and any other failure gets the generic send-failed text.
                AlertToast("网络不可用,请检查网络".equals(throwable.getMessage()) ? throwable.getMessage() : "发送失败,请稍后再试");
            }
        });
    }


    /**
     * Sends the paths in mTableImgPaths and appends the returned data to addFollow.sk_pic,
     * creating that list on first use. Any non-200 status or failure shows the network error
     * toast.
     */
    private void uploadSurveyTableImage() {
        showProgressDialog();
        trackRequest.uploadSurveyTableImage(mTableImgPaths, UpLoadSurveyImageResult.class,
                new OkHttpCallback<UpLoadSurveyImageResult>() {
                    @Override
                    public void onResponse(HttpResponse<UpLoadSurveyImageResult> response) {
                        hideProgressDialog();
                        if (response.response.code() == 200) {
                            if (addFollow.sk_pic == null)
                                addFollow.sk_pic = new ArrayList<>();
                            addFollow.sk_pic.addAll(response.result.data);
                            mTableGridAdapter.notifyDataSetChanged();
                            AlertToast("上传图片成功");
                        } else {
                            AlertToast(getString(R.string.network_error));
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException throwable) {
                        hideProgressDialog();
                        AlertToast(getString(R.string.network_error));
                    }
                });
    }

    /**
     * First title request. On 200 with a body, it sets the star labels from the flags. It then
     * rebuilds surveyRoomDatas and surveyImages with one row per title, and installs a new list
     * adapter and copies the titles into surveyTypes. On a non-200 status it shows the body's
     * message, so the body must be present then.
     */
    private void getImageTitles22() {
        showProgressDialog();
        mHouseRequest.getImageTitles(source_type, mCommunityType, mRoom, mHall, mToilet, mKitchen, mBalcony,
                GetImageTitlesResult.class, new OkHttpCallback<GetImageTitlesResult>() {
                    @Override
                    public void onResponse(HttpResponse<GetImageTitlesResult> response) {
                        hideProgressDialog();
                        if (response.response.code() == 200) {
                            imageTitlesResult = response.result;
                            // All setup depends on the body. A null body leaves imageTitlesResult
                            // null and the screen keeps acting as not loaded.
                            if (imageTitlesResult != null) {
                                boolean required = imageTitlesResult.description;
                                if (imageTitlesResult.image) {
                                    skb.setVisibility(View.VISIBLE);
                                } else {
                                    skb.setVisibility(View.INVISIBLE);
                                }
                                if (imageTitlesResult.content) {
                                    sks.setVisibility(View.VISIBLE);
                                } else {
                                    sks.setVisibility(View.INVISIBLE);
                                }
                                if_require_house_image = imageTitlesResult.if_require_house_image;
                                requireTypes = imageTitlesResult.titles;
                                if (imageTitlesResult.source_image_other) {
                                    xing_pics.setVisibility(View.VISIBLE);
                                } else {
                                    xing_pics.setVisibility(View.INVISIBLE);
                                }
                                if (imageTitlesResult.source_image_style) {
                                    xing_pics_huxing.setVisibility(View.VISIBLE);
                                } else {
                                    xing_pics_huxing.setVisibility(View.INVISIBLE);
                                }
                                surveyRoomDatas.clear();
                                surveyImages.clear();
                                for (String type : imageTitlesResult.titles) {
                                    SurveyRoomData data = new SurveyRoomData();
                                    data.title = type;
                                    surveyRoomDatas.add(data);
                                    SurveyImage image = new SurveyImage();
                                    image.title = type;
                                    surveyImages.add(image);
                                }
                                surveyPicEditListAdapter =
                                        new SurveyPicEditListAdapter(SkSendErrorActivity.this, surveyImages);

                                housePicList.setAdapter(surveyPicEditListAdapter);

                                surveyTypes.clear();
                                surveyTypes.addAll(imageTitlesResult.titles);
                            }
                        } else {
                            AlertToast(response.result.message);
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException throwable) {
                        hideProgressDialog();
                        AlertToast("网络不可用,请检查网络".equals(throwable.getMessage()) ? throwable.getMessage() : getString(R.string.network_error));
                    }
                });
    }

    /**
     * Reload after a house-type change. It replaces imageTitlesResult, the titles, surveyTypes and
     * the rows, but keeps the existing adapter and star labels. The adapter already exists here,
     * because this runs only from the type dialog, which requires a non-null imageTitlesResult,
     * and getImageTitles22 builds the adapter whenever it sets one.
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
                            surveyImages.clear();
                            for (String type : requireTypes) {
                                SurveyImage image = new SurveyImage();
                                image.title = type;
                                surveyImages.add(image);
                            }
                            surveyPicEditListAdapter.notifyDataSetChanged();
                        } else {
                            AlertToast(response.result.message);
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException throwable) {
                        hideProgressDialog();
                        AlertToast("网络不可用,请检查网络".equals(throwable.getMessage()) ? throwable.getMessage() : getString(R.string.network_error));
                    }
                });
    }

    /**
     * Routes each returned request code to an upload or a list update. Several cases check only
     * that data is present and not the result code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {

            // The camera photo at camerePath is uploaded as type "2" into the room at
            // mSelectPosition. This happens only when the file actually exists, so a cancelled
            // capture does nothing.
            case PHOTO_CAMARE:  //拍照
                if (!TextUtils.isEmpty(camerePath)) {
                    File imgFile = new File(camerePath);
                    List<String> list = new ArrayList<>();
                    if (imgFile.exists()) {
                        list.add(camerePath);
                        showProgressDialog("上传图片中");
                        uploadSurveyImage1(list, "2");
                    }
                }
                break;
            // Marks every photo whose url equals the chosen one as cover and clears the flag on
            // all others. The preview frame and its upload-type label are shown only if some photo
            // matched. If several match, the last one supplies the preview.
            case IMAGE_SELECTOR6txt:
                if (resultCode == 1) {
                    selUrl = data.getStringExtra("url");
                    SurveyImage.Image image1 = null;
                    if (!TextUtils.isEmpty(selUrl)) {

                        for (SurveyImage image : surveyImages) {
                            if (image.images != null && image.images.size() > 0) {
                                for (SurveyImage.Image image2 : image.images) {
                                    if (selUrl.equals(image2.url)) {
                                        image2.is_cover = true;
                                        image1 = image2;
                                    } else {
                                        image2.is_cover = false;
                                    }
                                }
                            }

                        }
                        surveyPicEditListAdapter.notifyDataSetChanged();
                        delfm.setVisibility(View.GONE);
                        liLocalUpload.setVisibility(View.GONE);
                        liOnSiteShooting.setVisibility(View.GONE);

                        if (image1 != null) {
                            framefm.setVisibility(View.VISIBLE);
                            Glide.with(mContext).load(PictureUtils.buildGlideUrl(image1.url))
                                    .error(R.mipmap.icon_placeholder).into(fmt);
                            delfm.setVisibility(View.VISIBLE);
                            if (!TextUtils.isEmpty(image1.image_upload_type)) {
                                selUrlImageUploadType = image1.image_upload_type;
                                if (image1.image_upload_type.equals("1")) {
                                    liLocalUpload.setVisibility(View.VISIBLE);
                                } else if (image1.image_upload_type.equals("2")) {
                                    liOnSiteShooting.setVisibility(View.VISIBLE);
                                }
                            }
                        }

                    }

                }
                break;

            // An empty selection stops with a toast. Otherwise the paths replace mTableImgPaths
            // before uploadSurveyTableImage reads them.
            case IMAGE_SELECTOR:
                if (data == null)
                    return;
                List<String> mImgPaths = data.getStringArrayListExtra("select_result");
                if (mImgPaths == null || mImgPaths.size() <= 0) {
                    AlertToast("请选择图片");
                    return;
                }
                mTableImgPaths = mImgPaths;
                uploadSurveyTableImage();
                break;
            // Floor-plan pictures from the local picker, uploaded by uploadSurveyImage into
            // mDisplayTypeImages.
            case IMAGE_SELECTOR1:
                if (data == null) return;
                List<String> select_result = data.getStringArrayListExtra("select_result");
                uploadSurveyImage(select_result);
                break;
            // Local pictures for a room, uploaded with type "1" into the room at mSelectPosition.
            case IMAGE_SELECTOR2:
                if (data == null)
                    return;
                List<String> mImgPaths1 = data.getStringArrayListExtra("select_result");
                uploadSurveyImage1(mImgPaths1, "1");
                break;
            // The batch screen returns the whole edited room list, so the contents are swapped in
            // place and the adapter refreshed. An empty or missing "datas" leaves no rows at all.
            case IMAGE_SELECTOR3:

                if (data == null)
                    return;
                surveyImage = data.getParcelableExtra("weishezhidata");
                surveyImages.clear();
                List<SurveyImage> dataimages = data.getParcelableArrayListExtra("datas");
                if (dataimages != null && dataimages.size() > 0) {
                    surveyImages.addAll(dataimages);
                }
                if (surveyImage != null)
                    wszCount = surveyImage.images.size();
                surveyPicEditListAdapter.notifyDataSetChanged();
                break;
            // Survey-table images from the picker, uploaded by uploadSurveyImage2 and appended to
            // survey.image.
            case IMAGE_SELECTOR4:
                if (data == null)
                    return;
                List<String> mImgPaths4 = data.getStringArrayListExtra("select_result");
                uploadSurveyImage2(mImgPaths4);
                break;
            // The picture screen returns the whole room list, including any cover change. The
            // break leaves only the current room's loop, so each room's first cover updates the
            // preview and a later room's cover overwrites it. If no cover is found, the previous
            // selUrl and frame stay.
            case IMAGE_SELECTOR6://大户图查看修改是cover
                if (data == null) {
                    return;
                }
                LogUtil.i("sklog", "enter");
                surveyImages.clear();
                List<SurveyImage> dataimages1 = data.getParcelableArrayListExtra("datas");
                if (dataimages1 != null && dataimages1.size() > 0) {
                    surveyImages.addAll(dataimages1);
                }

                for (SurveyImage image : surveyImages) {

                    if (image.images != null && image.images.size() > 0) {
                        for (SurveyImage.Image pic : image.images) {
                            if (pic.is_cover) {
                                Glide.with(mContext).load(PictureUtils.buildGlideUrl(pic.url))
                                        .placeholder(R.mipmap.icon_placeholder)
                                        .error(R.mipmap.icon_placeholder).into(fmt);
                                selUrl = pic.url;
                                delfm.setVisibility(View.VISIBLE);
                                framefm.setVisibility(View.VISIBLE);
                                liLocalUpload.setVisibility(View.GONE);
                                liOnSiteShooting.setVisibility(View.GONE);
                                if (!TextUtils.isEmpty(pic.image_upload_type)) {
                                    selUrlImageUploadType = pic.image_upload_type;
                                    if (pic.image_upload_type.equals("1")) {
                                        liLocalUpload.setVisibility(View.VISIBLE);
                                    } else if (pic.image_upload_type.equals("2")) {
                                        liOnSiteShooting.setVisibility(View.VISIBLE);
                                    }
                                }
                                break;
                            }
                        }
                    }
                }

                surveyPicEditListAdapter.notifyDataSetChanged();
                break;
            case IMAGE_SELECTOR6camare:
                // Accepted only when the phrase screen returns result 1 with data, and then the
                // text replaces the whole description.
                if (resultCode == 1 && data != null) {
                    String txt = data.getStringExtra("str");
                    houseDesNote.setText(txt);
                }
                break;
            case IMAGE_SELECTOR6skb:
                // Each url picked in HouseHxtActivity is appended as a floor plan with upload type
                // "3". The result code is not checked, only that data is present.
                if (data != null) {
                    List<String> stringArrayListExtra = data.getStringArrayListExtra("select");
                    if (stringArrayListExtra != null && stringArrayListExtra.size() > 0) {
                        for (String url : stringArrayListExtra) {
                            SourceImageResult.SourceImage image = new SourceImageResult.SourceImage();
                            image.url = url;
                            image.title = "户型图";
                            image.image_upload_type = "3";
                            mDisplayTypeImages.add(image);
                        }
                    }
                    mPhotoAdapter.notifyDataSetChanged();
                }
                break;
            // Appends the returned images to the floor plans, then rebuilds mLoadImages from the
            // full list.
            case 22:
                if (data != null) {
                    mLoadImages.clear();
                    List<SourceImageResult.SourceImage> mImgPaths5 = data.getParcelableArrayListExtra("images");
                    if (mImgPaths5 != null && mImgPaths5.size() > 0) {
                        mDisplayTypeImages.addAll(mImgPaths5);
                    }
                    if (mDisplayTypeImages != null && mDisplayTypeImages.size() > 0) {
                        for (SourceImageResult.SourceImage sourceImage : mDisplayTypeImages) {
                            mLoadImages.add(sourceImage.url);
                        }
                    }
                    mPhotoAdapter.notifyDataSetChanged();
                }
                break;

            case IMAGE_SELECTOR6hut:

                // Only a RESULT_OK pick is handled.
                if (resultCode == RESULT_OK) {
                    // Get the Uri of the selected file
                    Uri uri = data.getData();
                    // A file: uri is uploaded from its own path. Other uris are resolved through
                    // FileUtil, and an empty result stops with a toast.
                    if ("file".equalsIgnoreCase(uri.getScheme())) {
                        path = uri.getPath();
                        uploadWenjian();
                        return;
                    }
                    path = FileUtil.getPath(this, uri);
                    LogUtil.i("sklog", "path=" + path);
                    if (TextUtils.isEmpty(path)) {
                        AlertToast("图片路径不能为空");
                        return;
                    }
                    uploadWenjian();
                }
                break;
            // Opens the system chooser for any MIME type among openable documents. The pick
            // returns under whichever request code selfujianP currently holds.
            case 1000:

                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("*/*");
                intent.addCategory(Intent.CATEGORY_OPENABLE);

                startActivityForResult(
                        Intent.createChooser(intent, "Select a File to Upload"),
                        selfujianP);

                break;
        }
    }

    /**
     * Set by the file-chooser result just before uploadWenjian reads it.
     */
    private String path;
    /**
     * Uploads the single chosen file. On 200 only the first returned entry is used: its url, name,
     * cover and ext become a type "1" survey-table item, and the table grid is refreshed. An empty
     * result adds nothing and shows no message.
     */
    private void uploadWenjian() {
        showProgressDialog();
        List<String> list1 = new ArrayList<>();
        list1.add(path);
        mCommonRequest.uploadSkbFj(list1, DataEntity.class, new OkHttpCallback<DataEntity>() {
            @Override
            public void onResponse(HttpResponse<DataEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    Gson gson = new Gson();
                    LogUtil.i("sklog", "gson=" + gson.toJson(response.result));
                    if (response.result != null && response.result.data != null && response.result.data.size() > 0) {
                        if (surveyHouseParam.survey.image == null) {
                            surveyHouseParam.survey.image = new ArrayList<>();
                        }
                        SurveyHouseParam.SkbImage image1 = new SurveyHouseParam.SkbImage();
                        image1.url = response.result.data.get(0).url;
                        image1.name = response.result.data.get(0).name;
                        image1.cover = response.result.data.get(0).cover;
                        image1.ext = response.result.data.get(0).ext;
                        image1.image_upload_type = "1";
                        surveyHouseParam.survey.image.add(image1);
                        mTableGridAdapter.notifyDataSetChanged();
                    }
                } else {
                    AlertToast(getString(R.string.network_error));
                }
            }

            @Override
            public void onFailure(Call call, IOException throwable) {
                hideProgressDialog();
                AlertToast(getString(R.string.network_error));
            }
        });
    }

    /**
     * Uploads survey-table pictures and appends every returned entry as a type "1" item, so three
     * returned entries add three tiles. An empty result returns quietly.
     */
    private void uploadSurveyImage2(List<String> mImgPaths) {
        showProgressDialog();
        mCommonRequest.uploadSkbTp(mImgPaths, DataEntity.class, new OkHttpCallback<DataEntity>() {
            @Override
            public void onResponse(HttpResponse<DataEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    Gson gson = new Gson();
                    LogUtil.i("sklog", "gson1=" + gson.toJson(response.result));
                    if (response.result.data == null || response.result.data.size() == 0)
                        return;

                    if (surveyHouseParam.survey.image == null) {
                        surveyHouseParam.survey.image = new ArrayList<>();
                    }
                    for (DataEntity.Data data : response.result.data) {
                        SurveyHouseParam.SkbImage image1 = new SurveyHouseParam.SkbImage();
                        image1.url = data.url;
                        image1.name = data.name;
                        image1.cover = data.cover;
                        image1.ext = data.ext;
                        image1.image_upload_type = "1";
                        surveyHouseParam.survey.image.add(image1);
                    }
                    mTableGridAdapter.notifyDataSetChanged();
                } else {
                    AlertToast(getString(R.string.network_error));
                }
            }

            @Override
            public void onFailure(Call call, IOException throwable) {
                hideProgressDialog();
                AlertToast(getString(R.string.network_error));
            }
        });
    }

    /**
     * The upload type comes from the caller: the camera path passes "2" and the local picker "1".
     * The room is read from mSelectPosition when the response arrives, not when the upload starts.
     */
    private void uploadSurveyImage1(List<String> mImgPaths, final String image_upload_type) {
        showProgressDialog();
        surveyRequest.uploadSurveyImage(mImgPaths, SourceImageResult.class, new OkHttpCallback<SourceImageResult>() {
            @Override
            public void onResponse(HttpResponse<SourceImageResult> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    if (response.result.sourceImages == null || response.result.sourceImages.size() == 0)
                        return;
                    SurveyImage image = surveyImages.get(mSelectPosition);
                    if (image.images == null)
                        image.images = new ArrayList<>();
                    for (SourceImageResult.SourceImage sourceImage : response.result.sourceImages) {
                        SurveyImage.Image image1 = new SurveyImage.Image();
                        image1.url = sourceImage.url;
                        image1.name = sourceImage.name;
                        image1.image_upload_type = image_upload_type;
                        image.images.add(image1);
                    }
                    surveyPicEditListAdapter.notifyDataSetChanged();
                } else {
                    AlertToast(getString(R.string.network_error));
                }
            }

            @Override
            public void onFailure(Call call, IOException throwable) {
                hideProgressDialog();
                AlertToast(getString(R.string.network_error));
            }
        });
    }

    /**
     * Floor-plan upload: each returned image is flagged as uploaded with type "1" and appended
     * after the existing floor plans.
     */
    private void uploadSurveyImage(List<String> mImgPaths) {
        showProgressDialog();
        surveyRequest.uploadSurveyImage(mImgPaths, SourceImageResult.class, new OkHttpCallback<SourceImageResult>() {
            @Override
            public void onResponse(HttpResponse<SourceImageResult> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    if (response.result.sourceImages == null || response.result.sourceImages.size() == 0)
                        return;
                    for (SourceImageResult.SourceImage sourceImage : response.result.sourceImages) {
                        sourceImage.is_upload = true;
                        sourceImage.image_upload_type = "1";
                    }
                    mDisplayTypeImages.addAll(response.result.sourceImages);
                    mPhotoAdapter.notifyDataSetChanged();

                } else {
                    AlertToast(getString(R.string.network_error));
                }
            }

            @Override
            public void onFailure(Call call, IOException throwable) {
                hideProgressDialog();
                AlertToast(getString(R.string.network_error));
            }
        });
    }

    /**
     * One row per room. The title opens the room-info popup and an inner grid shows that room's
     * photos.
     */
    public class SurveyPicEditListAdapter extends BaseListAdapter<SurveyImage> {

        public SurveyPicEditListAdapter(Context context, List<SurveyImage> mDatas) {
            super(context, mDatas);
        }

        public String getTitle(int position) {
            return mDatas.get(position).title;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            LogUtil.i(TAG, "list-getView-position=" + position);
            ViewHolder holder = null;
            View viewHolder = null;
            // Rows are recycled, and the holder is found again through the tag its constructor
            // set.
            if (convertView == null) {
                viewHolder = getLayoutInflater().inflate(R.layout.item_house_img_edit_list2, null);
                holder = new ViewHolder(viewHolder);
            } else {
                viewHolder = convertView;
                holder = (ViewHolder) viewHolder.getTag();
            }
            holder.gridView.setBackgroundResource(R.color.white);
            SurveyImage obj = mDatas.get(position);
            if (obj != null) {
                holder.title_txt.setText(obj.title);
                holder.title_txt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showRoomInfoWindow1(mDatas.get(position));
                    }
                });
                // The row's position is updated on every bind, because a recycled row's inner grid
                // must point at the room it now shows.
                holder.gridAdapter.setParentPosition(position);
                holder.gridAdapter.setDataSource(obj.images);

                holder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position1, long id) {
                    }
                });
            }

            return viewHolder;
        }


        @Override
        public void updateUI(int position) {

        }

        class ViewHolder {
            @ViewInject(R.id.txt_title)
            TextView title_txt;
            @ViewInject(R.id.gv_image)
            NoScrollGridView gridView;

            SurveyPicEditGridAdapter gridAdapter;

            public ViewHolder(View itemView) {
                x.view().inject(this, itemView);
                gridAdapter = new SurveyPicEditGridAdapter(mContext);
                gridView.setAdapter(gridAdapter);
                itemView.setTag(this);
            }
        }
    }

    /**
     * Photo grid for one room. getCount is the photo count plus one, so the last tile is always
     * the add button: with 2 photos there are 3 tiles and position 2 adds. getItem returns null
     * for that tile.
     */
    public class SurveyPicEditGridAdapter extends BaseListAdapter<SurveyImage.Image> {

        private int mParentPosition;
        private int mHidePosition = -1;

        public SurveyPicEditGridAdapter(Context mContext) {
            super(mContext);
        }

        public SurveyPicEditGridAdapter(Context mContext, List<SurveyImage.Image> dataSource, int parent) {
            super(mContext, dataSource);
            this.mParentPosition = parent;
        }

        public void setParentPosition(int parentPosition) {
            mParentPosition = parentPosition;
        }

        @Override
        public int getCount() {
            if (mDatas == null)
                mDatas = new ArrayList<>();
            return mDatas.size() + 1;
        }

        @Override
        public SurveyImage.Image getItem(int position) {
            if (position > mDatas.size() - 1) {
                return null;
            }
            return mDatas.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A fresh view is inflated on every call and convertView is never reused.
            View viewHolder = LayoutInflater.from(mContext).inflate(R.layout.item_house_img_edit_grid2, null);
            final ViewHolder holder = new ViewHolder(viewHolder);
            if (position == mDatas.size()) {
                holder.imgDelete.setVisibility(View.GONE);
                holder.imgPhoto.setImageResource(R.mipmap.upload3);
                holder.imgPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Records which room this tile belongs to before the picker opens.
                        // uploadSurveyImage1 later appends the uploaded photos to surveyImages at
                        // this index.
                        mSelectPosition = mParentPosition;
                        // Passes PHOTO_CAMARE and IMAGE_SELECTOR2, the codes whose results are
                        // uploaded into this room, plus permission code 102, whose grant reopens
                        // the same choice.
                        showSkCommonP(PHOTO_CAMARE, IMAGE_SELECTOR2, "1", 6, BAIDU_READ_CAMERA1);
                    }
                });
                viewHolder.setTag(holder);
                return viewHolder;
            } else {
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
            }

            // Photo tiles show the cover label when is_cover is set and the delete button always.
            final SurveyImage.Image pic = mDatas.get(position);
            holder.imgDelete.setVisibility(View.VISIBLE);
            LogUtil.i("sklog", "url=" + pic.url);
            if (mDatas.get(position).is_cover) {
                holder.txtCover.setVisibility(View.VISIBLE);
            } else {
                holder.txtCover.setVisibility(View.GONE);
            }
            // When isTp is false, "!t200" is appended to the url before loading.
            if (isTp) {
                Glide.with(SkSendErrorActivity.this).load(PictureUtils.buildGlideUrl(pic.url))
                        .placeholder(R.mipmap.icon_placeholder).into(holder.imgPhoto);
            } else {
                Glide.with(SkSendErrorActivity.this).load(PictureUtils.buildGlideUrl(pic.url + "!t200"))
                        .placeholder(R.mipmap.icon_placeholder).into(holder.imgPhoto);
            }


            holder.imgDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CustomDialog.Builder builder = new CustomDialog.Builder(
                            mContext);
                    builder.setMessage("确定删除此图片?");
                    builder.setTitle("提示");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Deleting the cover photo also clears the cover preview so it does
                            // not show a removed image. The photo is removed by the position
                            // captured when the tile was bound, and the outer adapter is refreshed
                            // to redraw every row.
                            if (pic.is_cover) {
                                selUrl = "";
                                selUrlImageUploadType = "";
                                framefm.setVisibility(View.GONE);
                            }
                            mDatas.remove(position);
                            surveyPicEditListAdapter.notifyDataSetChanged();
                        }
                    });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                }
            });


            // Opens the picture screen with all rooms plus this room and photo index. Its edited
            // list returns under IMAGE_SELECTOR6.
            holder.imgPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, SurveyPictureActivity.class);
                    intent.putParcelableArrayListExtra("images", (ArrayList<SurveyImage>) surveyImages);
                    intent.putExtra("parentposition", mParentPosition);
                    intent.putExtra("position", position);
                    intent.putStringArrayListExtra("types", (ArrayList<String>) surveyTypes);
                    startActivityForResult(intent, IMAGE_SELECTOR6);
                }
            });
            return viewHolder;
        }

        @Override
        public void updateUI(int removeindex1) {

        }

        class ViewHolder {
            ImageView imgPhoto;
            ImageView imgDelete;
            TextView txtCover;
            LinearLayout linetitle;
            TextView title;
            LinearLayout liLocalUpload;
            LinearLayout liOnSiteShooting;

            public ViewHolder(View itemView) {
                imgPhoto = (ImageView) itemView.findViewById(R.id.imgView_photo);
                imgDelete = (ImageView) itemView.findViewById(R.id.delete);
                txtCover = (TextView) itemView.findViewById(R.id.txt_cover);
                liLocalUpload = itemView.findViewById(R.id.li_local_upload);
                liOnSiteShooting = itemView.findViewById(R.id.li_on_site_shooting);
                itemView.setTag(this);
            }
        }
    }

    /**
     * Floor-plan grid over mDisplayTypeImages, with one extra add tile at the end. Views are
     * inflated fresh each call, and the cover label is always hidden.
     */
    class PhotoGridAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mDisplayTypeImages.size() + 1;
        }

        @Override
        public Object getItem(int i) {
            if (i > mDisplayTypeImages.size() - 1) {
                return null;
            }
            return mDisplayTypeImages.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            final PhotoGridAdapter.ViewHolder holder = new PhotoGridAdapter.ViewHolder();
            View viewHolder = getLayoutInflater().inflate(R.layout.item_house_img_edit_grid2, null);
            x.view().inject(holder, viewHolder);

            // Add tile: it does nothing before the titles load and is refused without the
            // upload_local_way permission.
            if (i == mDisplayTypeImages.size()) {
                holder.imgPhoto.setScaleType(ImageView.ScaleType.CENTER);
                holder.imgPhoto.setClickable(true);
                holder.imgPhoto.setBackgroundResource(R.mipmap.upload3);
                holder.imgDelete.setVisibility(View.GONE);
                holder.imgPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (imageTitlesResult == null)
                            return;
                        if (!imageTitlesResult.upload_local_way) {
                            AlertToast("您无上传户型图片的权限");
                        } else {
                            // The IMAGE_SELECTOR1 result is uploaded into mDisplayTypeImages.
                            showCommonPsk(IMAGE_SELECTOR1, 6, "2", BAIDU_READ_CAMERA);
                        }
                    }
                });
                viewHolder.setTag(holder);
            } else {
                // Upload type "1" shows the local-upload badge, "2" the on-site badge, and any
                // other or empty type shows neither.
                if (!TextUtils.isEmpty(mDisplayTypeImages.get(i).image_upload_type)) {
                    if (mDisplayTypeImages.get(i).image_upload_type.equals("1")) {
                        holder.liLocalUpload.setVisibility(View.VISIBLE);
                        holder.liOnSiteShooting.setVisibility(View.GONE);
                    } else if (mDisplayTypeImages.get(i).image_upload_type.equals("2")) {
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

                // Opens the viewer on every floor plan, starting at this tile.
                holder.imgPhoto.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        ArrayList<PhotoLists> photoLists = new ArrayList<PhotoLists>();
                        for (SourceImageResult.SourceImage image1 : mDisplayTypeImages) {
                            photoLists.add(new PhotoLists(image1.url, image1.image_upload_type));
                        }
                        Intent intent = new Intent(SkSendErrorActivity.this, HousePicDetailActivity3.class);
                        intent.putParcelableArrayListExtra("images", photoLists);
                        intent.putExtra("position", i);
                        intent.putExtra("from", 20);
                        startActivity(intent);
                    }
                });

                if (isTp) {
                    Glide.with(SkSendErrorActivity.this).load(PictureUtils.buildGlideUrl(mDisplayTypeImages.get(i).url))
                            .placeholder(R.mipmap.icon_placeholder).into(holder.imgPhoto);
                } else {
                    Glide.with(SkSendErrorActivity.this).load(PictureUtils.buildGlideUrl(mDisplayTypeImages.get(i).url + "!t200"))
                            .placeholder(R.mipmap.icon_placeholder).into(holder.imgPhoto);
                }

                holder.imgDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CustomDialog.Builder builder = new CustomDialog.Builder(
                                mContext);
                        builder.setMessage("确定删除此图片?");
                        builder.setTitle("提示");
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Removes by the index bound to this tile and redraws the grid
                                // after the dialog is confirmed.
                                mDisplayTypeImages.remove(i);
                                notifyDataSetChanged();
                                dialog.dismiss();

                            }
                        });
                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                    }
                });
            }

            holder.txtCover.setVisibility(View.GONE);

            return viewHolder;
        }

        class ViewHolder {
            @ViewInject(R.id.imgView_photo)
            public ImageView imgPhoto;
            @ViewInject(R.id.delete)
            public ImageView imgDelete;
            @ViewInject(R.id.txt_cover)
            public TextView txtCover;
            @ViewInject(R.id.li_local_upload)
            public
            LinearLayout
                    liLocalUpload;
            @ViewInject(R.id.li_on_site_shooting)
            public
            LinearLayout
                    liOnSiteShooting;
        }
    }

    /**
     * Dismisses and nulls the room-info popup, and is called first by showRoomInfoWindow1 so only
     * one popup exists at a time.
     */
    private
    void dissmissPopWindow3() {
        if (popWindow2 != null && popWindow2.isShowing()) {
            popWindow2.dismiss();
            popWindow2 = null;
        }
    }

    /**
     * Edits one room's size and notes in a full-screen popup. Fields are prefilled from the room,
     * though width, height and length set to "0" are left blank while area and summary show any
     * non-empty value.
     */
    private void showRoomInfoWindow1(final SurveyImage surveyImage) {
        dissmissPopWindow3();
        View menuView = View.inflate(this, R.layout.pop_show_roominfo1, null);
        TextView title = (TextView) menuView.findViewById(R.id.title);
        final EditText length = (EditText) menuView.findViewById(R.id.length);
        final EditText width = (EditText) menuView.findViewById(R.id.width);
        final EditText height = (EditText) menuView.findViewById(R.id.height);
        final EditText mianji = (EditText) menuView.findViewById(R.id.mianji);
        final EditText skinfo = (EditText) menuView.findViewById(R.id.skinfo);

        TextView cancel = (TextView) menuView.findViewById(R.id.cancel);
        TextView submit = (TextView) menuView.findViewById(R.id.submit);

        title.setText(surveyImage.title);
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
        // Both blank areas around the form dismiss the popup like cancel, discarding the typed
        // values.
        menuView.findViewById(R.id.view_blank).setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dissmissPopWindow3();
                    }
                });
        menuView.findViewById(R.id.view_blank1).setOnClickListener(
                new View.OnClickListener() {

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
        // Only non-empty fields overwrite the room, so clearing a field cannot erase a stored
        // value. The room object is changed in place inside surveyImages, which commit later
        // reads.
        submit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                dissmissPopWindow2();
                if (!TextUtils.isEmpty(height.getText().toString()))
                    surveyImage.height = height.getText().toString();

                if (!TextUtils.isEmpty(width.getText().toString()))
                    surveyImage.width = width.getText().toString();
                if (!TextUtils.isEmpty(length.getText().toString()))
                    surveyImage.leng = length.getText().toString();
                if (!TextUtils.isEmpty(mianji.getText().toString()))
                    surveyImage.square = mianji.getText().toString();
                if (!TextUtils.isEmpty(skinfo.getText().toString()))
                    surveyImage.summary = skinfo.getText().toString();
                surveyPicEditListAdapter.notifyDataSetChanged();
            }
        });

        // Full-screen and focusable so the soft keyboard can reach the EditTexts. The resize mode
        // lets the form shift up above the keyboard.
        popWindow2 = new PopupWindow(menuView,
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        // A background drawable is set so the popup can be dismissed by touching outside or
        // pressing back. The background itself is transparent.
        popWindow2.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popWindow2.setFocusable(true);
        popWindow2.setAnimationStyle(R.style.AnimationPop);
        popWindow2.setFocusable(true);
        popWindow2.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popWindow2.setInputMethodMode(PopupWindow.INPUT_METHOD_FROM_FOCUSABLE);
        popWindow2.showAtLocation(getWindow().getDecorView(),
                Gravity.CENTER, 0, 0);
    }

    private static final int BAIDU_READ_CAMERA = 101;
    private static final int BAIDU_READ_CAMERA1 = 102;

    /**
     * 102 comes from the room-photo add tile and 116 from the survey-table add tile. With no
     * grant, 102 shows a toast while 116 does nothing.
     */
    @Override
    public void
    onRequestPermissionsResult
            (int
                     requestCode, String[] permissions, int[] grantResults) {
        super
                .onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // The code the room-photo add tile passes to showSkCommonP.
            case BAIDU_READ_CAMERA1:
                dissmissTssWindow();
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    showSkImageWindow(PHOTO_CAMARE, IMAGE_SELECTOR2, "1", 6);
                } else {
                    AlertToast("因您拒绝读取权限，相册无法打开");
                }
                break;
            case 116:

                // With the grant, the upload choice reopens with the same codes the survey-table
                // add tile used.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    showCommonUpload(IMAGE_SELECTOR6hut, IMAGE_SELECTOR4, IMAGE_SELECTOR4);
                }
                break;
        }
    }

    /**
     * Grid over survey.image, the survey-table attachments, with one extra add tile at the end.
     * The constructor creates the list if needed, which requires surveyHouseParam.survey to be set
     * first.
     */
    class SkbGridAdapter extends BaseAdapter {
        public SkbGridAdapter() {
            if (surveyHouseParam.survey.image == null) {
                surveyHouseParam.survey.image = new ArrayList<>();
            }
        }

        @Override
        public int getCount() {
            return surveyHouseParam.survey.image.size() + 1;
        }

        @Override
        public Object getItem(int i) {
            if (i > surveyHouseParam.survey.image.size() - 1) {
                return null;
            }
            return surveyHouseParam.survey.image.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            ViewHolder holder = new ViewHolder();
            View viewHolder = getLayoutInflater().inflate(R.layout.item_house_img_edit_grid2, null);
            x.view().inject(holder, viewHolder);
            if (i == surveyHouseParam.survey.image.size()) {
                holder.txtCover.setVisibility(View.GONE);
                holder.imgPhoto.setImageResource(R.mipmap.upload3);
                holder.imgDelete.setVisibility(View.GONE);
                holder.imgPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // selfujianP is set so a file picked through case 1000's chooser returns
                        // under IMAGE_SELECTOR6hut and is uploaded by uploadWenjian.
                        showCommonP(IMAGE_SELECTOR6hut, IMAGE_SELECTOR4, IMAGE_SELECTOR4, 116);
                        selfujianP = IMAGE_SELECTOR6hut;
                    }
                });
                viewHolder.setTag(holder);
            } else {
                holder.txtCover.setVisibility(View.GONE);
                SurveyHouseParam.SkbImage singleImage = surveyHouseParam.survey.image.get(i);
                holder.imgDelete.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(singleImage.image_upload_type)) {
                    if (singleImage.image_upload_type.equals("1")) {
                        holder.liLocalUpload.setVisibility(View.VISIBLE);
                        holder.liOnSiteShooting.setVisibility(View.GONE);
                    } else if (singleImage.image_upload_type.equals("2")) {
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
                // The icon is chosen by an exact, case-sensitive match of the extension. For
                // example, "pdf" gets the pdf icon, "PDF" or a null ext falls to the generic
                // document icon, and only png, jpg and jpeg load the file itself.
                String ext = singleImage.ext;
                if (TextUtils.equals(ext, "doc")) {
                    Glide.with(SkSendErrorActivity.this).load(R.mipmap.doc).into(holder.imgPhoto);
                } else if (TextUtils.equals(ext, "docx")) {
                    Glide.with(SkSendErrorActivity.this).load(R.mipmap.docx).into(holder.imgPhoto);
                } else if (TextUtils.equals(ext, "pdf")) {
                    Glide.with(SkSendErrorActivity.this).load(R.mipmap.pdf).into(holder.imgPhoto);
                } else if (TextUtils.equals(ext, "ppt")) {
                    Glide.with(SkSendErrorActivity.this).load(R.mipmap.ppt).into(holder.imgPhoto);
                } else if (TextUtils.equals(ext, "rar")) {
                    Glide.with(SkSendErrorActivity.this).load(R.mipmap.rar).into(holder.imgPhoto);
                } else if (TextUtils.equals(ext, "txt")) {
                    Glide.with(SkSendErrorActivity.this).load(R.mipmap.txt).into(holder.imgPhoto);
                } else if (TextUtils.equals(ext, "xls")) {
                    Glide.with(SkSendErrorActivity.this).load(R.mipmap.xls).into(holder.imgPhoto);
                } else if (TextUtils.equals(ext, "xlsx")) {
                    Glide.with(SkSendErrorActivity.this).load(R.mipmap.xlsx).into(holder.imgPhoto);
                } else if (TextUtils.equals(ext, "zip")) {
                    Glide.with(SkSendErrorActivity.this).load(R.mipmap.zip).into(holder.imgPhoto);
                } else if (TextUtils.equals(ext, "png") || TextUtils.equals(ext, "jpg") || TextUtils.equals(ext, "jpeg")) {
                    Glide.with(SkSendErrorActivity.this).load(PictureUtils.buildGlideUrl(singleImage.url)).into(holder.imgPhoto);
                }else {
                    Glide.with(SkSendErrorActivity.this).load(R.mipmap.wendang).into(holder.imgPhoto);
                }

                holder.imgDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes the attachment at once, with no confirmation dialog.
                        surveyHouseParam.survey.image.remove(i);
                        notifyDataSetChanged();

                    }
                });
                holder.imgPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Zip and rar only show a toast. Image extensions, including "photo", open
                        // the viewer on the whole attachment list at this index, and any other
                        // extension goes to startFileBrowser with the url.
                        String ext = surveyHouseParam.survey.image.get(i).ext;
                        if (TextUtils.equals(ext, "zip") || TextUtils.equals(ext, "rar")) {
                            AlertToast("该文件不支持在线预览");
                        } else if (TextUtils.equals(ext, "jpeg") || TextUtils.equals(ext, "png") || TextUtils.equals(ext, "jpg") || TextUtils.equals(ext, "photo")) {
                            ArrayList<PhotoLists> photoLists = new ArrayList<PhotoLists>();
                            for (SurveyHouseParam.SkbImage image1 : surveyHouseParam.survey.image) {
                                photoLists.add(new PhotoLists(image1.url, image1.image_upload_type));
                            }
                            Intent intent = new Intent(mContext, HousePicDetailActivity3.class);
                            intent.putParcelableArrayListExtra("images", photoLists);
                            intent.putExtra("position", i);
                            intent.putExtra("from", 20);
                            startActivity(intent);
                        } else {
                            startFileBrowser(surveyHouseParam.survey.image.get(i).url);
                        }
                    }
                });

            }
            return viewHolder;
        }

        class ViewHolder {
            @ViewInject(R.id.imgView_photo)
            public ImageView imgPhoto;
            @ViewInject(R.id.delete)
            public ImageView imgDelete;
            @ViewInject(R.id.txt_cover)
            public TextView txtCover;
            @ViewInject(R.id.li_local_upload)
            LinearLayout
                    liLocalUpload;
            @ViewInject(R.id.li_on_site_shooting)
            LinearLayout
                    liOnSiteShooting;
        }
    }

}
