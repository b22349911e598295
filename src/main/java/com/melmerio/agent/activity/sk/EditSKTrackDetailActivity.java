/*
 * An Android screen for editing an already saved property inspection record: per-room photos with
 * dimensions and notes, floor-plan images, table attachments, a cover image, the responsible agent
 * and a free-text description. init reads the launch bundle and calls getImageTitles22. That call
 * fetches the room titles and requirement flags, builds one empty SurveyImage per title, then
 * calls requestData, whose initView merges the saved record into those rooms. Pickers, viewers and
 * permission prompts report back through onActivityResult and onRequestPermissionsResult, which
 * upload files and append the results to mDisplayTypeImages, images or the selected room.
 * addSurveyFollow checks the shared lists against the flags in imageTitlesResult and posts them as
 * one SurveyHouseParam.
 */
package com.melmerio.agent.activity.sk;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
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
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.HousePicDetailActivity3;
import com.melmerio.agent.activity.SelectHouseOrgActivity;
import com.melmerio.agent.activity.genjin.CygjActivity;
import com.melmerio.agent.activity.house.HouseHxtActivity;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.adapter.SKSurveyTableImageAdapter;
import com.melmerio.agent.entity.AddSurveyFollow;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.DataEntity;
import com.melmerio.agent.entity.GetImageTitlesResult;
import com.melmerio.agent.entity.PhotoLists;
import com.melmerio.agent.entity.SkEntity;
import com.melmerio.agent.entity.SourceImage;
import com.melmerio.agent.entity.SourceImageResult;
import com.melmerio.agent.entity.SurveyHouseParam;
import com.melmerio.agent.entity.SurveyImage;
import com.melmerio.agent.entity.SurveyTableImage;
import com.melmerio.agent.entity.UpLoadSurveyImageResult;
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
import com.melmerio.agent.widget.NoScrollListView;
import com.melmerio.agent.widget.wheel.HouseTypeDialog1;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class EditSKTrackDetailActivity extends BaseActivity implements View.OnClickListener{
    /**
     * Request codes for startActivityForResult and permission prompts; onActivityResult dispatches
     * on them. PHOTO_CAMARE and IMAGE_SELECTOR2 bring room photos from the camera and the gallery,
     * IMAGE_SELECTOR1 brings floor plans, IMAGE_SELECTOR and IMAGE_SELECTOR4 bring table images,
     * IMAGE_SELECTOR3 returns from the batch editor and IMAGE_SELECTOR6 returns from the picture
     * viewer.
     */
    private static final int PHOTO_CAMARE = 3;
    private static final int IMAGE_SELECTOR = 5;
    private static final int IMAGE_SELECTOR1 =7;
    private static final int IMAGE_SELECTOR6=16;
    private static final int IMAGE_SELECTOR2=10;
    private static final int IMAGE_SELECTOR3=11;
    private static final int IMAGE_SELECTOR4=12;
    /**
     * Permission request code handed to showSkCommonP from the room add tile;
     * onRequestPermissionsResult reopens the room image picker under it once access is granted.
     */
    private static final int BAIDU_READ_CAMERA1=102;
    /**
     * Permission request code handed to showCommonPsk from the floor-plan add tile.
     */
    private static final int BAIDU_READ_CAMERA=101;
    @ViewInject(R.id.housePicListView)
    private NoScrollListView housePicList;
    @ViewInject(R.id.housetype)
    private TextView houseType;
    @ViewInject(R.id.xing_pics_huxing)
    TextView xing_pics_huxing;
    @ViewInject(R.id.xing_pics)
    TextView xing_pics;
    @ViewInject(R.id.housedesnote)
    private EditText houseDesNote;
    private static final int MAX_PHOTO_NUM = 1024;
    private static final int MAX_TABLE_PHOTO_NUM = 6;
    /**
     * Community type and the room, hall, toilet, kitchen and balcony counts, read from the launch
     * bundle. They build the house-type label, are sent to both title requests, get filled from
     * the record by getTitles when empty, and are copied into the submitted parameters.
     */
    private String mCommunityType;
    private String mRoom;
    private String mHall;
    private String mToilet;
    private String mKitchen;
    private String mBalcony;
    /**
     * When this equals "2", the house-type label shows only the room count; any other value uses
     * the full layout built by initHuxing.
     */
    private String source_type;
    /**
     * Agent and organisation of the record. initView seeds them from the loaded data, a result
     * under 166 replaces them, and addSurveyFollow copies them into the request.
     */
    private String agent_id;
    private String org_id;
    private HouseTypeDialog1 mHouseTypeDialog;
    /**
     * Listing id from the bundle, or the record's source_id when the bundle has none. The
     * floor-plan chooser parses it with Integer.parseInt, so at that point it must hold a decimal
     * integer.
     */
    private String houseID;
    private CommonRequest mCommonRequest;
    @ViewInject(R.id.fmt)
    ImageView fmt;
    @ViewInject(R.id.framefm)
    private FrameLayout framefm;
    private String mCommunityId;
    private String mCurrTitle;
    @ViewInject(R.id.maincontent)
    private LinearLayout maincontent;
    private String location;
    @ViewInject(R.id.followtime)
    TextView followtime;
    private SurveyRequest surveyRequest;
    private HouseRequest mHouseRequest;
    private String mCameraPicPath;
    private PhotoGridAdapter mPhotoAdapter;
    private SkbGridAdapter mTableGridAdapter;
    @ViewInject(R.id.housetypeline)
    private LinearLayout housetypeLine;
    private TrackRequest mTrackRequest;
    @ViewInject(R.id.sks)
    TextView sks;
    @ViewInject(R.id.skb)
    TextView skb;
    @ViewInject(R.id.submit)
    Button submit;
    @ViewInject(R.id.back)
    ImageView back;
    @ViewInject(R.id.title)
    TextView title;
    @ViewInject(R.id.batch_manager)
    TextView batchManager;
    private List<SourceImage> mDisplayImages = new ArrayList<SourceImage>();
    /**
     * Floor-plan images shown in mPhotoGrid. Entries come from the saved record, from uploads
     * (IMAGE_SELECTOR1), from chosen plans (88) and from result 22, and leave through the delete
     * dialog. Submission maps them to house_image.
     */
    private List<SourceImageResult.SourceImage> mDisplayTypeImages=new ArrayList<>();
    @ViewInject(R.id.grid_photo)
    NoScrollGridView mPhotoGrid;
    @ViewInject(R.id.tv_choose_house_type_photo)
    TextView tv_choose_house_type_photo;
    /**
     * Null until getImageTitles22 succeeds. While null, submit and both floor-plan entry points do
     * nothing useful; once set, its flags decide which parts addSurveyFollow requires.
     */
    private GetImageTitlesResult imageTitlesResult;
    PopupWindow popWindow;
    /**
     * The record loaded by requestData. tv_person reads its update_agent permission and submission
     * uses its data.id to address the record.
     */
    private SkEntity trackDetail;
    @ViewInject(R.id.tv_person)
    TextView tv_person;
    /**
     * Record id from the bundle, defaulting to 0; getImageTitles22 hands it to requestData.
     */
    private int trackID;
    @ViewInject(R.id.communityname)
    private TextView communityname;
    /**
     * Read from preferences. When true, floor-plan thumbnails without a list_url load the raw url;
     * when false, "!t200" is appended to the url first.
     */
    private boolean isTp=false;
    @ViewInject(R.id.communityinfo)
    private TextView communityinfo;
    @ViewInject(R.id.sksnum)
    private TextView sksnum;
    @ViewInject(R.id.communitynum)
    private TextView communitynum;
    @ViewInject(R.id.copy)
    private ImageView copy;
    @ViewInject(R.id.uploadfm)
    ImageView uploadfm;
    @ViewInject(R.id.cyy)
    private TextView cyy;
    @ViewInject(R.id.grid_table_photo)
    private NoScrollGridView mTablePhotoGrid;
    /**
     * Receive the entries returned by uploadSurveyTableImage; addFollow.sk_pic accumulates the
     * same entries.
     */
    List<SurveyTableImage> skDatas=new ArrayList<>();
    List<String >picss=new ArrayList<>();
    AddSurveyFollow addFollow=new AddSurveyFollow();
    /**
     * Entry sent to and returned from the batch editor under the "weishezhidata" key; wszCount
     * keeps its image count after each return.
     */
    private SurveyImage surveyImage;
    /**
     * One entry per room title, in title order. It is the list both the row adapter and submission
     * read. Results from the batch editor and the viewer clear and refill this same list object
     * instead of replacing it, so the adapter built over it stays attached.
     */
    private List<SurveyImage> surveyImages=new ArrayList<>();
    private SurveyPicEditListAdapter surveyPicEditListAdapter;
    /**
     * Copy of the room titles, passed to the batch editor and the picture viewer as "types".
     */
    private List<String> surveyTypes=new ArrayList<>();
    private int wszCount=0;
    /**
     * Table attachments shown in mTablePhotoGrid, as SkbImage entries. They come from the saved
     * record, from uploadSurveyImage2 and from uploadWenjian, and are required on submit when
     * imageTitlesResult.image is set.
     */
    private List<SurveyHouseParam.SkbImage> images=new ArrayList<>();
    private SKSurveyTableImageAdapter mSurveyImageAdapter;
    private SurveyHouseParam surveyHouseParam;
    /**
     * Url of the current cover image; an empty string means there is no cover. The companion
     * upload type selects the badge under the cover: "1" shows the local-upload badge and "2" the
     * on-site-shooting badge.
     */
    private String selUrl="";
    public String selUrlImageUploadType="";
    /**
     * The room-info popup. It is set back to null on dismissal, so each showRoomInfoWindow1 call
     * builds a fresh one.
     */
    private PopupWindow popWindow2=null;
    /**
     * Both are refreshed from every successful title response.
     */
    private List<String> requireTypes=new ArrayList<>();
    private boolean if_require_house_image;
    @ViewInject(R.id.li_local_upload)
    private LinearLayout liLocalUpload;
    @ViewInject(R.id.li_on_site_shooting)
    private LinearLayout liOnSiteShooting;
    @ViewInject(R.id.delfm)
    ImageView delfm;
    /**上传表格图片*/
    private List<String> mTableImgPaths=new ArrayList<>();
    /**
     * Rebuilt from the url of every floor-plan image when result 22 arrives.
     */
    private List<String> mLoadImages=new ArrayList<>();
    private List<SourceImage.Pic> mLoadImagesPic=new ArrayList<>();
    /**
     * Index in surveyImages of the room whose add tile was last tapped. uploadSurveyImage1 appends
     * its results to that room, so the tile sets it before any picker opens.
     */
    private int mSelectPosition;
    /**
     * Local path of the attachment chosen under request 77, read by uploadWenjian.
     */
    private String path;
    /**
     * Only sets the layout; the setup work happens in init and registerEvents.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trackdetail_sk_edit);
    }

    /**
     * Reads the launch bundle, builds the request helpers, fills the house-type label and starts
     * getImageTitles22 last. The record is fetched only after the titles arrive, so that the rooms
     * exist before saved data is merged into them.
     */
    @Override
    public void init() {
        setTitleText("编辑实勘");
        isTp = PreferenceUtils.readBoolConfig("if_open_tp_houzhui", mContext, false);
        location= PreferenceUtils.readStrConfig("location", mContext);
        surveyRequest=new SurveyRequest(mContext);
        mCommonRequest=new CommonRequest(mContext);
        mHouseTypeDialog = new HouseTypeDialog1(mContext);
        // The content stays hidden until requestData has loaded the record and run initView.
        maincontent.setVisibility(View.GONE);
        Bundle bundle = getIntent().getBundleExtra("bundle");
        mCommunityType = bundle.getString("community_type");
        mRoom = bundle.getString("room");
        mHall = bundle.getString("hall");
        mToilet = bundle.getString("toilet");
        mBalcony = bundle.getString("balcony");
        mKitchen = bundle.getString("kitchen");
        source_type=bundle.getString("source_type");
        // Example: source_type "2" with mRoom "3" shows "3室"; an empty mRoom leaves the label
        // blank.
        if ("2".equals(source_type)){
            String str= "";
            if (!TextUtils.isEmpty(mRoom)){
                str = mRoom + "室";
            }
            houseType.setText(str);
        }else {
            initHuxing();
        }
        // A missing "id" extra gives 0, which is then sent to requestData as is.
        trackID=bundle.getInt("id",0);
        houseID = bundle.getString("houseId");
        mCommunityId=bundle.getString("community_id");

        mTrackRequest = new TrackRequest(mContext);
        mHouseRequest=new HouseRequest(mContext);
        batchManager.setOnClickListener(this);
        super.init();
        getImageTitles22();
    }

    /**
     * Appends each non-empty count with its unit in the fixed order room, hall, kitchen, toilet,
     * balcony. Example: room "3", hall "2", toilet "1" and the rest empty give "3室2厅1卫".
     */
    private void initHuxing() {
        String stringBuffer = "";
        if (!TextUtils.isEmpty(mRoom)){
            stringBuffer = stringBuffer+mRoom + "室";
        }
        if (!TextUtils.isEmpty(mHall)){
            stringBuffer = stringBuffer+mHall + "厅";
        }
        if (!TextUtils.isEmpty(mKitchen)){
            stringBuffer = stringBuffer+mKitchen + "厨";
        }
        if (!TextUtils.isEmpty(mToilet)){
            stringBuffer = stringBuffer+mToilet + "卫";
        }
        if (!TextUtils.isEmpty(mBalcony)){
            stringBuffer = stringBuffer+mBalcony + "阳";
        }
        houseType.setText(stringBuffer);
    }

    /**
     * Attaches the click handlers. Phrases return under 66, the cover choice under 600, the agent
     * choice under 166 and chosen floor plans under 88.
     */
    @Override
    public void registerEvents() {
        super.registerEvents();
        // CygjActivity returns a phrase under request 66; with resultCode 1 it replaces the whole
        // description text.
        cyy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(EditSKTrackDetailActivity.this, CygjActivity.class);
                intent.putExtra("category","sources");
                intent.putExtra("type","录入实勘");
                startActivityForResult(intent,66);
            }
        });
        // Flattens the images of every room, in room order, into one list for the cover selector.
        // The chosen url comes back under request 600.
        uploadfm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<PhotoLists> pics=new ArrayList<>();
                for (SurveyImage surveyImage:surveyImages){
                    if (surveyImage.images!=null&&surveyImage.images.size()>0){
                        for (SurveyImage.Image image:surveyImage.images){
                            pics.add(new PhotoLists(image.url, image.image_upload_type));
                        }
                    }
                }
                Intent intent = new Intent(mContext, SkFmtSelectActivity.class);
                intent.putParcelableArrayListExtra("images", (ArrayList<? extends Parcelable>) pics);
                startActivityForResult(intent,600);
            }
        });
        // Previews the cover as a one-item list at position 0, and only when a cover url is set.
        fmt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(selUrl)){
                    List<PhotoLists> pics=new ArrayList<>();
                    pics.add(new PhotoLists(selUrl, selUrlImageUploadType));
                    Intent intent = new Intent(mContext, HousePicDetailActivity3.class);
                    intent.putParcelableArrayListExtra("images", (ArrayList<? extends Parcelable>) pics);
                    intent.putExtra("position",0);
                    intent.putExtra("from", 20);
                    startActivity(intent);
                }
            }
        });
        // Removing the cover clears is_cover on every room image. If any room still has images,
        // addSurveyFollow will then refuse to submit until a new cover is chosen.
        delfm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    framefm.setVisibility(View.GONE);
                    selUrl="";
                    selUrlImageUploadType="";
                    for (SurveyImage surveyImage:surveyImages) {
                        if (surveyImage.images != null && surveyImage.images.size() > 0) {
                            for (SurveyImage.Image image1 : surveyImage.images) {
                                image1.is_cover=false;
                            }
                        }
                    }
                    surveyPicEditListAdapter.notifyDataSetChanged();
            }
        });
        // Blocked only when the record is loaded and its update_agent is false; before the record
        // loads, the picker opens. The choice returns under 166.
        tv_person.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (trackDetail != null){
                    if (!trackDetail.data.update_agent){
                        AlertToast("暂无编辑实勘人权限");
                        return;
                    }
                }
                Intent intent = new Intent(EditSKTrackDetailActivity.this, SelectHouseOrgActivity.class);
                intent.putExtra("from", "选择经纪人");
                startActivityForResult(intent, 166);
            }
        });
        // Only updates the counter; it does not cut the text. Example: 37 characters show
        // "37/500".
        houseDesNote.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())){
                    sksnum.setText(s.length()+"/500");
                }else {
                    sksnum.setText("0/500");
                }
            }
        });
        tv_choose_house_type_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens until imageTitlesResult has loaded. When upload_local_way is
                // false, both house type entry points are blocked.
                if (imageTitlesResult == null)
                    return;
                if (!imageTitlesResult.upload_local_way){
                    AlertToast("您无上传户型图片的权限");
                    return;
                }
                // The chosen floor plans come back under request 88 as a list of urls.
                EditSKTrackDetailActivity.this.startActivityForResult(new Intent(EditSKTrackDetailActivity.this, HouseHxtActivity.class).putExtra("CommunityId", mCommunityId).putExtra("source_id", Integer.parseInt(houseID)).putExtra("tag",1), 88);
            }
        });
        housetypeLine.setOnClickListener(this);
        back.setOnClickListener(this);
        submit.setOnClickListener(this);
        // Passes the trimmed listing number shown on screen to copy.
        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copy(communitynum.getText().toString().trim());
            }
        });
    }

    /**
     * Dismisses only when the popup is showing, then drops the reference so that the next
     * room-info popup is created anew.
     */
    private void dissmissPopWindow2(){
        if (popWindow2 != null && popWindow2.isShowing()
                ) {
            popWindow2.dismiss();
            popWindow2=null;
        }
    }


    /**
     * Handles back, the batch manager and submit. Any other id registered with this listener falls
     * to default and does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.back:
                onBackPressed();
                break;
            case R.id.batch_manager:
                // Batch editing returns under IMAGE_SELECTOR3.
                Intent intent = new Intent(mContext, SurveyBatchPhotoActivity.class);
                // surveyImage, the "weishezhidata" entry, may still be null here if no batch edit
                // has returned yet.
                intent.putParcelableArrayListExtra("images", (ArrayList<? extends Parcelable>) this.surveyImages);
                intent.putStringArrayListExtra("types", (ArrayList<String>) this.surveyTypes);
                intent.putExtra("weishezhidata",surveyImage);
                startActivityForResult(intent,IMAGE_SELECTOR3);
                break;
            case R.id.submit:
                addSurveyFollow();
                break;
            default:
                break;
        }
    }
    /**
     * Checks the form against the flags in imageTitlesResult in a fixed order, showing the first
     * failure as a toast and returning. The order is description, floor plans, table, room photos,
     * cover, room dimensions, room notes. When every check passes, it builds SurveyHouseParam from
     * the shared lists and posts it.
     */
    private void addSurveyFollow(){
        surveyHouseParam=new SurveyHouseParam();
        surveyHouseParam.agent_id=agent_id;
        surveyHouseParam.org_id=org_id;
        // Without the flags nothing can be checked, so the flags are fetched again and the user
        // must tap submit a second time.
        if (imageTitlesResult == null) {
            AlertToast(getString(R.string.network_error));
            getImageTitles22();
            return;
        }
        if (imageTitlesResult.content){
            if (TextUtils.isEmpty(houseDesNote.getText().toString())){
                AlertToast("请填写实勘说明");
                return;
            }
        }
        if (imageTitlesResult.source_image_style){
            if (mDisplayTypeImages==null||mDisplayTypeImages.size()==0){
                AlertToast("请上传户型图");
                return;
            }
        }
        if (imageTitlesResult.image){
            if (images==null||images.size()==0){
                AlertToast(  "请上传实勘表");
                return;
            }
        }
        // Room photos. In "all" mode, each room except the one titled "其它" needs at least one
        // image. Otherwise the total across all rooms, that room included, must be at least one.
        // Example: counts 0, 2, 0 pass the total check but fail "all" at the first room.
        if (imageTitlesResult.source_image_other){
            if ("all".equals(imageTitlesResult.source_image_room)){
                for(SurveyImage surveyImage:surveyImages){
                    if ("其它".equals(surveyImage.title)){
                        continue;
                    }
                    if (surveyImage.images==null||surveyImage.images.size()==0){
                        AlertToast("请上传"+surveyImage.title+"图片");
                        return;
                    }
                }
            }else {
                int roomNum=0;
                for(SurveyImage surveyImage:surveyImages){
                    if (surveyImage.images!=null&&surveyImage.images.size()>0){
                        roomNum+=surveyImage.images.size();
                    }
                }
                if (roomNum==0){
                    AlertToast("请上传房源图片");
                    return;
                }
            }
        }
        // Runs whatever the flags say. Once any room holds an image, at least one image must be
        // marked as cover. Example: two rooms with three images and no cover are refused.
        int roomNum=0;
        boolean hasCover=false;
        for(SurveyImage surveyImage:surveyImages){
            if (surveyImage.images!=null&&surveyImage.images.size()>0){
                roomNum+=surveyImage.images.size();
                for (SurveyImage.Image image:surveyImage.images){
                    if (image.is_cover){
                        hasCover=true;
                    }
                }
            }
        }
        if (roomNum>0){
            if (!hasCover){
                AlertToast("请设置封面图");
                return;
            }
        }
        // Room dimensions. When room photos are not required, one room other than "其它" with all
        // four of width, height, length and area filled is enough. In "all" mode every such room
        // needs all four, checked in that order; otherwise only rooms that hold images are
        // checked.
        if (imageTitlesResult.source_content){
            if (!imageTitlesResult.source_image_other){
                boolean flag=false;
                for(SurveyImage surveyImage:surveyImages){
                    if ("其它".equals(surveyImage.title)){
                        continue;
                    }
                    if (TextUtils.isEmpty(surveyImage.width)||TextUtils.isEmpty(surveyImage.height)||TextUtils.isEmpty(surveyImage.leng)||TextUtils.isEmpty(surveyImage.square)){
                        continue;
                    }else {
                        flag = true;
                        break;
                    }
                }
                if (!flag){
                    AlertToast("请填写至少一个房间的基本信息");
                    return;
                }
            }
            else
            {
                if ("all".equals(imageTitlesResult.source_image_room)){
                    for(SurveyImage surveyImage:surveyImages){
                        if ("其它".equals(surveyImage.title)){
                            continue;
                        }
                        if (TextUtils.isEmpty(surveyImage.width)){
                            AlertToast(surveyImage.title+"的宽度不能为空");
                            return;
                        }
                        if (TextUtils.isEmpty(surveyImage.height)){
                            AlertToast(surveyImage.title+"的高度不能为空");
                            return;
                        }
                        if (TextUtils.isEmpty(surveyImage.leng)){
                            AlertToast(surveyImage.title+"的长度不能为空");
                            return;
                        }
                        if (TextUtils.isEmpty(surveyImage.square)){
                            AlertToast(surveyImage.title+"的面积不能为空");
                            return;
                        }
                    }
                }else {
                    for(SurveyImage surveyImage:surveyImages){
                        if ("其它".equals(surveyImage.title)){
                            continue;
                        }
                        // The empty branch lets rooms with images fall through to the checks
                        // below; rooms without images are skipped.
                        if (surveyImage.images!=null&&surveyImage.images.size()>0){

                        }else {
                            continue;
                        }
                        if (TextUtils.isEmpty(surveyImage.width)){
                            AlertToast(surveyImage.title+"的宽度不能为空");
                            return;
                        }
                        if (TextUtils.isEmpty(surveyImage.height)){
                            AlertToast(surveyImage.title+"的高度不能为空");
                            return;
                        }
                        if (TextUtils.isEmpty(surveyImage.leng)){
                            AlertToast(surveyImage.title+"的长度不能为空");
                            return;
                        }
                        if (TextUtils.isEmpty(surveyImage.square)){
                            AlertToast(surveyImage.title+"的面积不能为空");
                            return;
                        }
                    }
                }
            }
        }
        // Room notes follow the same three-way pattern as the dimensions, checking summary
        // instead.
        if (imageTitlesResult.description){
            if (!imageTitlesResult.source_image_other){
                boolean flag=false;
                for(SurveyImage surveyImage:surveyImages){
                    if ("其它".equals(surveyImage.title)){
                        continue;
                    }
                    if (TextUtils.isEmpty(surveyImage.summary)){
                        continue;
                    }else {
                        flag = true;
                        break;
                    }
                }
                if (!flag){
                    AlertToast("请填写至少一个房间的描述信息");
                    return;
                }
            }
            else
            {
                if ("all".equals(imageTitlesResult.source_image_room)){
                    for(SurveyImage surveyImage:surveyImages){
                        if ("其它".equals(surveyImage.title)){
                            continue;
                        }
                        if (TextUtils.isEmpty(surveyImage.summary)){
                            AlertToast(surveyImage.title+"的描述信息不能为空");
                            return;
                        }
                    }
                }else{
                    for(SurveyImage surveyImage:surveyImages){
                        if ("其它".equals(surveyImage.title)){
                            continue;
                        }
                        // Same pass-through as above: only rooms holding images reach the summary
                        // check.
                        if (surveyImage.images!=null&&surveyImage.images.size()>0){

                        }else {
                            continue;
                        }
                        if (TextUtils.isEmpty(surveyImage.summary)){
                            AlertToast(surveyImage.title+"的描述信息不能为空");
                            return;
                        }
                    }
                }
            }
        }
        // One entry per room in list order, carrying dimensions, notes and the room's images. A
        // room with no images is still sent, with its image list left null.
        surveyHouseParam.source_image=new ArrayList<>();
        for(SurveyImage surveyImage:surveyImages){
            SurveyHouseParam.SourceImage sourceImage=new SurveyHouseParam.SourceImage();
            sourceImage.height=surveyImage.height;
            sourceImage.leng=surveyImage.leng;
            sourceImage.square=surveyImage.square;
            sourceImage.summary=surveyImage.summary;
            sourceImage.title=surveyImage.title;
            sourceImage.width=surveyImage.width;
            if (surveyImage.images!=null&&surveyImage.images.size()>0){
                sourceImage.image=new ArrayList<>();
                sourceImage.image.addAll(surveyImage.images);
            }
            surveyHouseParam.source_image.add(sourceImage);
        }
        // finished_url and list_url are not carried over; only name, url, upload flag and upload
        // type are sent.
        surveyHouseParam.house_image=new ArrayList<>();
        for(SourceImageResult.SourceImage sourceImage:mDisplayTypeImages){
            SurveyHouseParam.HouseImage houseImage=new SurveyHouseParam.HouseImage();
            houseImage.name=sourceImage.name;
            houseImage.url=sourceImage.url;
            houseImage.is_upload=sourceImage.is_upload;
            houseImage.image_upload_type=sourceImage.image_upload_type;
            surveyHouseParam.house_image.add(houseImage);
        }
        // The table list is set only when it has entries; otherwise the request keeps image as
        // null.
        if (images!=null&&images.size()>0){
            surveyHouseParam.image=new ArrayList<>();
            surveyHouseParam.image.addAll(images);
        }
        surveyHouseParam.content=houseDesNote.getText().toString();
        surveyHouseParam.source_id=houseID;
        surveyHouseParam.balcony=mBalcony;
        surveyHouseParam.hall=mHall;
        surveyHouseParam.toilet=mToilet;
        surveyHouseParam.kitchen=mKitchen;
        surveyHouseParam.room=mRoom;
        showProgressDialog();
        // On HTTP 200 the server message is shown in every case. Result code 1000 also sets result
        // 2 and closes the screen; a checkCode failure returns before either.
        mTrackRequest.editSKSurveyFollow1(trackDetail.data.id+"",surveyHouseParam, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) {
                hideProgressDialog();
                if (!OkHttpUtil.checkCode(response.result, mContext)) {
                    return;
                }
                if (response.response.code() == 200) {
                    if (response.result.code==1000){
                        setResult(2);
                        finish();
                    }
                    AlertToast(response.result.message);
                }else {
                    AlertToast(getString(R.string.network_error));
                    LogUtil.d("sunlei",response.response.code()+response.response.message());
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                // The failure message is shown as-is only when it equals this exact
                // network-unavailable text; any other message becomes the generic network error.
                AlertToast( "网络不可用,请检查网络".equals(e.getMessage())?e.getMessage():getString(R.string.network_error));
                LogUtil.d("sunlei",e.getMessage());
            }
        });
    }
    /**
     * Loads the saved record. On HTTP 200 it stores it in trackDetail, runs initView and only then
     * reveals the content. The listing must be set up before it is shown.
     */
    private void requestData(int uid) {
        showProgressDialog();
        mTrackRequest.getSKTrackDetail1(uid, SkEntity.class, new OkHttpCallback<SkEntity>() {
            @Override
            public void onResponse(HttpResponse<SkEntity> response) {
                hideProgressDialog();
                if (!OkHttpUtil.checkCode(response.result, mContext)) {
                    return;
                }
                if (response.response.code() == 200) {
                    trackDetail=response.result;
                    initView();
                    maincontent.setVisibility(View.VISIBLE);
                }else {
                    AlertToast(getString(R.string.network_error));

                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                AlertToast( "网络不可用,请检查网络".equals(e.getMessage())?e.getMessage():getString(R.string.network_error));
            }
        });
    }

    /**
     * Copies the record into the fields and views. getTitles refetches using the record's counts.
     * Floor plans and table attachments are appended to their lists, and saved room data is merged
     * into the rooms built from the titles. The current cover is located last.
     */
    private void initView() {
        getTitles();
        if (houseID==null){
            houseID=trackDetail.data.source_id;
        }
        if (trackDetail.data.agent!=null){
            tv_person.setText(TextUtils.isEmpty(trackDetail.data.agent.name)?"":trackDetail.data.agent.name);
        }else {
            tv_person.setText("");
        }
        agent_id = trackDetail.data.agent_id;
        org_id = trackDetail.data.org_id;
        communitynum.setText(TextUtils.isEmpty(trackDetail.data.source_uuid)?"":trackDetail.data.source_uuid);
        communityname.setText(TextUtils.isEmpty(trackDetail.data.community_name)?"":trackDetail.data.community_name);
        // Takes the first four characters only when room_type is longer than four. Example: a
        // six-character value keeps its first four; a value of four or fewer characters gives an
        // empty prefix, leaving the label starting with "-" before the area and "m²".
        String roomType=TextUtils.isEmpty(trackDetail.data.room_type)||trackDetail.data.room_type.length()<=4?"":trackDetail.data.room_type.substring(0,4);
        roomType=roomType+"-"+trackDetail.data.arch_square+"m²";
        communityinfo.setText(roomType);
        followtime.setText(TextUtils.isEmpty(trackDetail.data.created_at)?"":trackDetail.data.created_at);
        houseDesNote.setText(TextUtils.isEmpty(trackDetail.data.content)?"":trackDetail.data.content);
        // Appended without clearing, so the list keeps anything already present.
        for (SkEntity.Data.HouseImage houseImage:trackDetail.data.house_image){
            SourceImageResult.SourceImage sourceImage=new SourceImageResult.SourceImage();
            sourceImage.name=houseImage.name;
            sourceImage.url=houseImage.url;
            sourceImage.is_upload=houseImage.is_upload;
            sourceImage.finished_url=houseImage.finished_url;
            sourceImage.list_url=houseImage.list_url;
            sourceImage.image_upload_type=houseImage.image_upload_type;
            mDisplayTypeImages.add(sourceImage);
        }
        mPhotoAdapter = new PhotoGridAdapter();
        mPhotoGrid.setAdapter(mPhotoAdapter);

        // Matches by exact title and takes the first saved entry with that title. Saved rooms
        // whose titles are not in the current list are dropped, and rooms without a match stay
        // empty.
        for (SurveyImage surveyImage:surveyImages){
            for (SurveyImage surveyImage1:trackDetail.data.source_image){
                if (surveyImage.title.equals(surveyImage1.title)){
                    surveyImage.leng=surveyImage1.leng;
                    surveyImage.summary=surveyImage1.summary;
                    surveyImage.height=surveyImage1.height;
                    surveyImage.width=surveyImage1.width;
                    surveyImage.square=surveyImage1.square;
                    surveyImage.images=new ArrayList<>();
                    surveyImage.images.addAll(surveyImage1.images);
                    break;
                }
            }
        }
        surveyPicEditListAdapter.notifyDataSetChanged();

        // Scans every image; when several are marked as cover, the last one found in room order
        // becomes selUrl.
        for (SurveyImage surveyImage:surveyImages){
            if (surveyImage.images!=null&&surveyImage.images.size()>0){
                for(SurveyImage.Image image:surveyImage.images){
                    if (image.is_cover){
                        selUrl=image.url;
                        selUrlImageUploadType=image.image_upload_type;
                    }
                }
            }
        }
        // With a cover, it shows the frame and delete button and the badge for upload type "1" or
        // "2"; with neither type, both badges stay hidden.
        if (!TextUtils.isEmpty(selUrl)){
            delfm.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(PictureUtils.buildGlideUrl(selUrl)).error(R.mipmap.icon_placeholder).into(fmt);
            liLocalUpload.setVisibility(View.GONE);
            liOnSiteShooting.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(selUrlImageUploadType)&&selUrlImageUploadType.equals("1")){
                liLocalUpload.setVisibility(View.VISIBLE);
            }else if (!TextUtils.isEmpty(selUrlImageUploadType)&&selUrlImageUploadType.equals("2")){
                liOnSiteShooting.setVisibility(View.VISIBLE);
            }
            framefm.setVisibility(View.VISIBLE);
        }else {
            framefm.setVisibility(View.GONE);
        }
        if (trackDetail.data.image!=null&&trackDetail.data.image.size()>0){
            images.addAll(trackDetail.data.image);
        }
        // The table adapter is created only after the saved attachments are in images.
        mTableGridAdapter=new SkbGridAdapter();
        mTablePhotoGrid.setAdapter(mTableGridAdapter);
    }

    @Override
    public void onBackPressed() {
            super.onBackPressed();
    }

    /**
     * Fetches the room titles and requirement flags for the current counts. INVISIBLE rather than
     * GONE keeps the space of each required marker. It rebuilds surveyImages from the titles,
     * creates the row adapter, and only then loads the record. A non-200 reply shows its message,
     * and a null result stops the chain before the record loads.
     */
    private void getImageTitles22() {
        showProgressDialog();
        mHouseRequest.getImageTitles(source_type, mCommunityType, mRoom, mHall, mToilet, mKitchen, mBalcony, GetImageTitlesResult.class, new OkHttpCallback<GetImageTitlesResult>() {
            @Override
            public void onResponse(HttpResponse<GetImageTitlesResult> response) {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    imageTitlesResult=response.result;
                    if (imageTitlesResult!=null) {
                        if_require_house_image=imageTitlesResult.if_require_house_image;
                        requireTypes=imageTitlesResult.titles;
                        if (imageTitlesResult.image){
                            skb.setVisibility(View.VISIBLE);
                        }else {
                            skb.setVisibility(View.INVISIBLE);
                        }
                        if (imageTitlesResult.content){
                            sks.setVisibility(View.VISIBLE);
                        }else {
                            sks.setVisibility(View.INVISIBLE);
                        }
                        if (imageTitlesResult.source_image_other){
                            xing_pics.setVisibility(View.VISIBLE);
                        }else {
                            xing_pics.setVisibility(View.INVISIBLE);
                        }
                        if (imageTitlesResult.source_image_style){
                            xing_pics_huxing.setVisibility(View.VISIBLE);
                        }else {
                            xing_pics_huxing.setVisibility(View.INVISIBLE);
                        }
                        surveyImages.clear();
                        for (String title:imageTitlesResult.titles){
                            SurveyImage surveyImage=new SurveyImage();
                            surveyImage.title=title;
                            surveyImages.add(surveyImage);
                        }
                        surveyPicEditListAdapter=new SurveyPicEditListAdapter(EditSKTrackDetailActivity.this,surveyImages);
                        housePicList.setAdapter(surveyPicEditListAdapter);
                        surveyTypes.clear();
                        surveyTypes.addAll(imageTitlesResult.titles);
                        requestData(trackID);
                    }
                } else {
                    AlertToast(response.result.message);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                AlertToast( "网络不可用,请检查网络".equals(e.getMessage())?e.getMessage():getString(R.string.network_error));
            }
        });
    }

    /**
     * Fills any empty count from the loaded record, then asks for titles again. The reply updates
     * only if_require_house_image and requireTypes; it leaves imageTitlesResult and the room list
     * as they are.
     */
    private void getTitles() {
        showProgressDialog();
        if (trackDetail!=null&&trackDetail.data!=null) {
            if (TextUtils.isEmpty(mRoom)){
                mRoom=trackDetail.data.room;
            }
            if (TextUtils.isEmpty(mHall)){
                mHall=trackDetail.data.hall;
            }
            if (TextUtils.isEmpty(mToilet)){
                mToilet=trackDetail.data.toilet;
            }
            if (TextUtils.isEmpty(mKitchen)){
                mKitchen=trackDetail.data.kitchen;
            }
            if (TextUtils.isEmpty(mBalcony)){
                mBalcony=trackDetail.data.balcony;
            }
            mHouseRequest.getImageTitles(source_type, mCommunityType, mRoom, mHall, mToilet, mKitchen, mBalcony, GetImageTitlesResult.class, new OkHttpCallback<GetImageTitlesResult>() {
                @Override
                public void onResponse(HttpResponse<GetImageTitlesResult> response) {
                    hideProgressDialog();
                    if (response.response.code() == 200) {
                        if_require_house_image=response.result.if_require_house_image;
                        requireTypes=response.result.titles;
                    } else {
                        AlertToast(response.result.message);
                    }
                }

                @Override
                public void onFailure(Call call, IOException e) {
                    hideProgressDialog();
                    AlertToast( "网络不可用,请检查网络".equals(e.getMessage())?e.getMessage():getString(R.string.network_error));
                }
            });
        }
    }




    /**
     * Grid of table attachments with one add tile after the last entry. Example: two attachments
     * give a count of 3; positions 0 and 1 show files and position 2 is the add tile.
     */
    class SkbGridAdapter extends BaseAdapter {

        /**
         * Makes sure images is never null before getCount reads its size.
         */
        public SkbGridAdapter(){
            if (images==null){
                images=new ArrayList<>();
            }
        }

        @Override
        public int getCount() {
            return images.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            if (position > images.size() - 1) {
                return null;
            } else {
                return images.get(position);
            }
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Inflates a new cell every time rather than reusing convertView, so listeners never carry
         * over from an earlier position.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = new EditSKTrackDetailActivity.SkbGridAdapter.ViewHolder();
            convertView = EditSKTrackDetailActivity.this.getLayoutInflater().inflate(R.layout.item_house_img_edit_grid2, null);
            x.view().inject(viewHolder, convertView);
            if (position == images.size()) {
                viewHolder.txtCover.setVisibility(View.GONE);
                viewHolder.imgPhoto.setImageResource(R.mipmap.upload3);
                viewHolder.imgDelete.setVisibility(View.GONE);
                viewHolder.imgPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // selfujianP is set to 77 so that a later result under 1000 opens the file
                        // chooser, whose pick returns under 77 and is uploaded by uploadWenjian.
                        showCommonP(77, IMAGE_SELECTOR4,12,116);
                        selfujianP =77;
                    }
                });
                convertView.setTag(viewHolder);
                return convertView;
            }
            viewHolder.txtCover.setVisibility(View.GONE);
            SurveyHouseParam.SkbImage sfImage = images.get(position);
            viewHolder.imgDelete.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(sfImage.image_upload_type)){
                if (sfImage.image_upload_type.equals("1")){
                    viewHolder.liLocalUpload.setVisibility(View.VISIBLE);
                    viewHolder.liOnSiteShooting.setVisibility(View.GONE);
                }else if (sfImage.image_upload_type.equals("2")){
                    viewHolder.liLocalUpload.setVisibility(View.GONE);
                    viewHolder.liOnSiteShooting.setVisibility(View.VISIBLE);
                }else {
                    viewHolder.liLocalUpload.setVisibility(View.GONE);
                    viewHolder.liOnSiteShooting.setVisibility(View.GONE);
                }
            }else {
                viewHolder.liLocalUpload.setVisibility(View.GONE);
                viewHolder.liOnSiteShooting.setVisibility(View.GONE);
            }
            // Office and archive extensions show a fixed icon. Only png, jpg and jpeg load the
            // file url itself; any other extension shows the generic document icon.
            String ext=sfImage.ext;
            if (TextUtils.equals(ext,"doc")){
                Glide.with(EditSKTrackDetailActivity.this).load(R.mipmap.doc).into(viewHolder.imgPhoto);
            }else if (TextUtils.equals(ext,"docx")){
                Glide.with(EditSKTrackDetailActivity.this).load(R.mipmap.docx).into(viewHolder.imgPhoto);
            }else if (TextUtils.equals(ext,"pdf")){
                Glide.with(EditSKTrackDetailActivity.this).load(R.mipmap.pdf).into(viewHolder.imgPhoto);
            }else if (TextUtils.equals(ext,"ppt")){
                Glide.with(EditSKTrackDetailActivity.this).load(R.mipmap.ppt).into(viewHolder.imgPhoto);
            }else if (TextUtils.equals(ext,"rar")){
                Glide.with(EditSKTrackDetailActivity.this).load(R.mipmap.rar).into(viewHolder.imgPhoto);
            }else if (TextUtils.equals(ext,"txt")){
                Glide.with(EditSKTrackDetailActivity.this).load(R.mipmap.txt).into(viewHolder.imgPhoto);
            }else if (TextUtils.equals(ext,"xls")){
                Glide.with(EditSKTrackDetailActivity.this).load(R.mipmap.xls).into(viewHolder.imgPhoto);
            }else if (TextUtils.equals(ext,"xlsx")){
                Glide.with(EditSKTrackDetailActivity.this).load(R.mipmap.xlsx).into(viewHolder.imgPhoto);
            }else if (TextUtils.equals(ext,"zip")){
                Glide.with(EditSKTrackDetailActivity.this).load(R.mipmap.zip).into(viewHolder.imgPhoto);
            }else if (TextUtils.equals(ext,"png")||TextUtils.equals(ext,"jpg")||TextUtils.equals(ext,"jpeg")){
                Glide.with(EditSKTrackDetailActivity.this).load(PictureUtils.buildGlideUrl(sfImage.url)).into(viewHolder.imgPhoto);
            }else {
                Glide.with(EditSKTrackDetailActivity.this).load(R.mipmap.wendang).into(viewHolder.imgPhoto);
            }
            // Removes the attachment at once, with no confirmation dialog, unlike floor plans and
            // room photos.
            viewHolder.imgDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                        images.remove(position);
                        notifyDataSetChanged();
                }
            });
            // Zip and rar cannot be previewed. Image types, "photo" included, open the viewer over
            // every attachment's url, so the index matches position. Everything else goes to
            // startFileBrowser.
            viewHolder.imgPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String ext = images.get(position).ext;
                    if (TextUtils.equals(ext,"zip")||TextUtils.equals(ext,"rar")){
                        AlertToast("该文件不支持在线预览");
                    }else if (TextUtils.equals(ext,"jpeg")||TextUtils.equals(ext,"png")||TextUtils.equals(ext,"jpg")||TextUtils.equals(ext,"photo")) {
                       List<PhotoLists> pics=new ArrayList<>();
                        for(SurveyHouseParam.SkbImage skbImage:images){
                            pics.add(new PhotoLists(skbImage.url, skbImage.image_upload_type));
                        }
                        Intent intent = new Intent(mContext, HousePicDetailActivity3.class);
                        intent.putParcelableArrayListExtra("images", (ArrayList<? extends Parcelable>) pics);
                        intent.putExtra("position",position);
                        intent.putExtra("from", 20);
                        startActivity(intent);
                    }else {
                        startFileBrowser(images.get(position).url);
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

    /**
     * Grid of floor-plan images with a trailing add tile. Thumbnails prefer list_url. Deletion
     * asks for confirmation, and the add tile checks upload_local_way before opening the picker.
     */
    class PhotoGridAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mDisplayTypeImages.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            if (position > mDisplayTypeImages.size() - 1) {
                return null;
            } else {
                return mDisplayTypeImages.get(position);
            }
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = new ViewHolder();
            convertView = EditSKTrackDetailActivity.this.getLayoutInflater().inflate(R.layout.item_house_img_edit_grid2, null);
            x.view().inject(viewHolder, convertView);
            if (position == mDisplayTypeImages.size()) {
                // The add tile sets upload3 as a centred background instead of the image source
                // used by the other grids.
                viewHolder.imgPhoto.setScaleType(ImageView.ScaleType.CENTER);
                viewHolder.imgPhoto.setClickable(true);
                viewHolder.imgPhoto.setBackgroundResource(R.mipmap.upload3);
                viewHolder.imgDelete.setVisibility(View.GONE);
                viewHolder.imgPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (imageTitlesResult == null)
                            return;
                        if (!imageTitlesResult.upload_local_way){
                            AlertToast("您无上传户型图片的权限");
                            return;
                        }
                        // Picked files return under IMAGE_SELECTOR1 and are uploaded by
                        // uploadSurveyImage.
                        showCommonPsk(IMAGE_SELECTOR1, 6,"2", BAIDU_READ_CAMERA);
                    }
                });
                convertView.setTag(viewHolder);
            } else {
                if (!TextUtils.isEmpty(mDisplayTypeImages.get(position).image_upload_type)){
                    if (mDisplayTypeImages.get(position).image_upload_type.equals("1")){
                        viewHolder.liLocalUpload.setVisibility(View.VISIBLE);
                        viewHolder.liOnSiteShooting.setVisibility(View.GONE);
                    }else if (mDisplayTypeImages.get(position).image_upload_type.equals("2")){
                        viewHolder.liLocalUpload.setVisibility(View.GONE);
                        viewHolder.liOnSiteShooting.setVisibility(View.VISIBLE);
                    }else {
                        viewHolder.liLocalUpload.setVisibility(View.GONE);
                        viewHolder.liOnSiteShooting.setVisibility(View.GONE);
                    }
                }else {
                    viewHolder.liLocalUpload.setVisibility(View.GONE);
                    viewHolder.liOnSiteShooting.setVisibility(View.GONE);
                }

                viewHolder.imgDelete.setVisibility(View.VISIBLE);

                viewHolder.imgPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        List<PhotoLists> pics=new ArrayList<>();
                        for(SourceImageResult.SourceImage sourceImage:mDisplayTypeImages){
                            pics.add(new PhotoLists(sourceImage.url, sourceImage.image_upload_type));
                        }
                        Intent intent = new Intent(EditSKTrackDetailActivity.this, HousePicDetailActivity3.class);
                        intent.putParcelableArrayListExtra("images", (ArrayList<? extends Parcelable>) pics);
                        intent.putExtra("position",position);
                        intent.putExtra("from", 20);
                        startActivity(intent);
                    }
                });

                if (!TextUtils.isEmpty(mDisplayTypeImages.get(position).list_url)){
                    Glide.with(EditSKTrackDetailActivity.this).load(PictureUtils.buildGlideUrl(mDisplayTypeImages.get(position).list_url)).placeholder(R.mipmap.icon_placeholder).into(viewHolder.imgPhoto);
                }else {
                    // Example: with isTp false and url "u", the thumbnail loads "u!t200"; with
                    // isTp true it loads "u".
                    if (isTp){
                        Glide.with(EditSKTrackDetailActivity.this).load(PictureUtils.buildGlideUrl(mDisplayTypeImages.get(position).url)).placeholder(R.mipmap.icon_placeholder).into(viewHolder.imgPhoto);
                    }else {
                        Glide.with(EditSKTrackDetailActivity.this).load(PictureUtils.buildGlideUrl(mDisplayTypeImages.get(position).url+"!t200")).placeholder(R.mipmap.icon_placeholder).into(viewHolder.imgPhoto);
                    }
                }
                viewHolder.imgDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
                        builder.setMessage("确定删除此图片?");
                        builder.setTitle("提示");
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                    mDisplayTypeImages.remove(position);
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
            viewHolder.txtCover.setVisibility(View.GONE);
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

    /**
     * Uploads floor-plan files. Each returned image is marked as uploaded with type "1" and
     * appended to mDisplayTypeImages. A non-200 reply or an empty result list only hides the
     * progress dialog.
     */
    private void uploadSurveyImage(List<String> paths) {
        showProgressDialog();
        surveyRequest.uploadSurveyImage(paths, SourceImageResult.class, new OkHttpCallback<SourceImageResult>() {
            @Override
            public void onResponse(HttpResponse<SourceImageResult> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200 && response.result.sourceImages!=null && response.result.sourceImages.size()>0) {
                    for(SourceImageResult.SourceImage sourceImage:response.result.sourceImages){
                        sourceImage.is_upload=true;
                        sourceImage.image_upload_type="1";
                    }
                    mDisplayTypeImages.addAll(response.result.sourceImages);
                    mPhotoAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                AlertToast( "网络不可用,请检查网络".equals(e.getMessage())?e.getMessage():getString(R.string.network_error));
            }
        });
    }

    /**
     * Routes each returning picker, editor or chooser by request code. Several branches replace
     * shared lists whose adapters are then refreshed, so later renders and submission see the
     * change.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {

            case PHOTO_CAMARE:
                // resultCode is not checked here; the upload starts only when the camera file at
                // camerePath exists, and it is tagged "2" for the selected room.
                if (!TextUtils.isEmpty(camerePath)){
                    File f = new File(camerePath);
                    List<String> paths = new ArrayList<String>();
                    if (f.exists()) {
                        paths.add(camerePath);
                        showProgressDialog("上传图片中");
                        uploadSurveyImage1(paths, "2");
                    }
                }
                break;
            case IMAGE_SELECTOR:
                if (data == null) {
                    return;
                }
                List<String> paths2 = data.getStringArrayListExtra("select_result");
                // An empty selection shows a toast instead of uploading.
                if (paths2 != null && paths2.size() > 0) {
                    mTableImgPaths = paths2;
                    uploadSurveyTableImage();
                }else {
                    AlertToast("请选择图片");
                }
                break;
            case IMAGE_SELECTOR1:
                if (data == null) {
                    return;
                }
                List<String> paths1 = data.getStringArrayListExtra("select_result");
                uploadSurveyImage(paths1);
                break;
            case IMAGE_SELECTOR2:
                if (data == null) {
                    return;
                }
                List<String> paths3 = data.getStringArrayListExtra("select_result");
                // Gallery picks for a room are tagged "1" and go to the room at mSelectPosition.
                uploadSurveyImage1(paths3,"1");
                break;
            case IMAGE_SELECTOR3:
                if (data == null) {
                    return;
                }
                surveyImage= data.getParcelableExtra("weishezhidata");
                // The list is cleared even when the editor returns no "datas", which leaves no
                // rooms.
                surveyImages.clear();
                List<SurveyImage> surveyImages1 = data.getParcelableArrayListExtra("datas");
                if (surveyImages1 != null && surveyImages1.size() > 0) {
                    surveyImages.addAll(surveyImages1);
                }
                if (surveyImage!=null){
                    // Only the image count of the returned entry is kept.
                    wszCount=surveyImage.images.size();
                }
                surveyPicEditListAdapter.notifyDataSetChanged();
                break;
            case IMAGE_SELECTOR6:
                if (data == null) {
                    return;
                }
                // The viewer returns the whole room list.
                surveyImages.clear();
                List<SurveyImage> surveyImages2 = data.getParcelableArrayListExtra("datas");
                if (surveyImages2 != null && surveyImages2.size() > 0) {
                    surveyImages.addAll(surveyImages2);
                }
                // The inner break stops at the first cover of each room, but later rooms are still
                // scanned, so the last room holding a cover decides what is shown. When no image
                // is a cover, the previous cover display and selUrl stay as they were.
                for (SurveyImage surveyImage:surveyImages) {
                    if (surveyImage.images!=null&&surveyImage.images.size()>0){
                        for(SurveyImage.Image image:surveyImage.images){
                            if (image.is_cover){
                                Glide.with(mContext).load(PictureUtils.buildGlideUrl(image.url)).placeholder(R.mipmap.icon_placeholder).error(R.mipmap.icon_placeholder).into(fmt);
                                selUrl=image.url;
                                delfm.setVisibility(View.VISIBLE);
                                framefm.setVisibility(View.VISIBLE);
                                liLocalUpload.setVisibility(View.GONE);
                                liOnSiteShooting.setVisibility(View.GONE);
                                if (!TextUtils.isEmpty(image.image_upload_type)){
                                    selUrlImageUploadType=image.image_upload_type;
                                    if (image.image_upload_type.equals("1")){
                                        liLocalUpload.setVisibility(View.VISIBLE);
                                    }else if (image.image_upload_type.equals("2")){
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
            case IMAGE_SELECTOR4:
                if (data == null) {
                    return;
                }
                List<String> paths4 = data.getStringArrayListExtra("select_result");
                uploadSurveyImage2(paths4);
                break;
            case 22:
                if (data == null) {
                    return;
                }
                // mLoadImages is rebuilt from every floor-plan url after the returned images are
                // appended.
                mLoadImages.clear();
                List<SourceImageResult.SourceImage> sourceImages = data.getParcelableArrayListExtra("images");
                if (sourceImages != null && sourceImages.size() > 0) {
                    mDisplayTypeImages.addAll(sourceImages);
                }
                if (mDisplayTypeImages != null && mDisplayTypeImages.size() > 0) {
                    for (SourceImageResult.SourceImage image : mDisplayTypeImages) {
                        mLoadImages.add(image.url);
                    }
                }
                mPhotoAdapter.notifyDataSetChanged();
                break;
            case 166:
                // Only the first organisation id is kept when several come back.
                if (resultCode == 1 && data != null) {
                    agent_id = data.getStringExtra("agent_id");
                    List<String> org_ids = data.getStringArrayListExtra("org_id");
                    if (org_ids != null && org_ids.size() > 0) {
                        org_id = org_ids.get(0);
                    }
                    tv_person.setText(data.getStringExtra("name"));
                }
                break;

            case 66:
                if (resultCode == 1 && data != null) {
                    String str = data.getStringExtra("str");
                    houseDesNote.setText(str);
                }
                break;
            // A chosen attachment. A URI whose scheme is not file is first resolved to a path; both
            // are uploaded by uploadWenjian.
            case 77:
                // data.getData() is read only after resultCode is RESULT_OK.
                if (resultCode==RESULT_OK){
                    Uri uri = data.getData();
                    if ("file".equalsIgnoreCase(uri.getScheme())){
                        path = uri.getPath();
                        uploadWenjian();
                        return;
                    }
                    path = FileUtil.getPath(this, uri);
                    LogUtil.i("heping","path="+path);
                    if (TextUtils.isEmpty(path)){
                        AlertToast("图片路径不能为空");
                        return;
                    }
                    uploadWenjian();
                }
                break;
            case 1000:
                Intent intent1 = new Intent(Intent.ACTION_GET_CONTENT);
                intent1.setType("*/*");//任意类型的文件
                intent1.addCategory(Intent.CATEGORY_OPENABLE);
                // Example: after the table add tile sets selfujianP to 77, the chosen file returns
                // under 77.
                startActivityForResult(Intent.createChooser(intent1,"Select a File to Upload"), selfujianP);
                break;
            case 88:
                if (data == null) {
                    return;
                }
                // Chosen floor plans already have urls, so they are added with type "3" and title
                // "户型图", with no upload.
                List<String> paths6 = data.getStringArrayListExtra("select");
                if (paths6 != null && paths6.size() > 0) {
                    for(String url:paths6){
                        SourceImageResult.SourceImage sourceImage=new SourceImageResult.SourceImage();
                        sourceImage.url=url;
                        sourceImage.title="户型图";
                        sourceImage.image_upload_type="3";
                        mDisplayTypeImages.add(sourceImage);
                    }
                }
                mPhotoAdapter.notifyDataSetChanged();
                break;
            case 600:
                // Every room image whose url equals the choice becomes a cover and every other
                // image is cleared, so duplicates of the same url are all marked. The last match
                // drives the frame, delete button and badge; delfm stays hidden if nothing
                // matched.
                if (resultCode==1){
                    selUrl=data.getStringExtra("url");
                    SurveyImage.Image coverImage=null;
                    if (!TextUtils.isEmpty(selUrl)){
                        for (SurveyImage surveyImage:surveyImages) {
                            if (surveyImage.images!=null&&surveyImage.images.size()>0){
                                for(SurveyImage.Image image:surveyImage.images){
                                    if (selUrl.equals(image.url)){
                                        image.is_cover=true;
                                        coverImage=image;
                                    }else {
                                        image.is_cover=false;
                                    }
                                }
                            }
                        }
                        surveyPicEditListAdapter.notifyDataSetChanged();
                        delfm.setVisibility(View.GONE);
                        liLocalUpload.setVisibility(View.GONE);
                        liOnSiteShooting.setVisibility(View.GONE);
                        if (coverImage!=null){
                            framefm.setVisibility(View.VISIBLE);
                            Glide.with(mContext).load(PictureUtils.buildGlideUrl(coverImage.url)).error(R.mipmap.icon_placeholder).into(fmt);
                            delfm.setVisibility(View.VISIBLE);
                            if (!TextUtils.isEmpty(coverImage.image_upload_type)){
                                selUrlImageUploadType=coverImage.image_upload_type;
                                if (coverImage.image_upload_type.equals("1")){
                                    liLocalUpload.setVisibility(View.VISIBLE);
                                }else if (coverImage.image_upload_type.equals("2")){
                                    liOnSiteShooting.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Uploads the single file at path. Only the first entry of the reply becomes a new table
     * attachment tagged "1"; an empty reply adds nothing.
     */
    private void uploadWenjian() {
        showProgressDialog();
        List<String> paths6 = new ArrayList<>();
        paths6.add(path);
        mCommonRequest.uploadSkbFj(paths6, DataEntity.class, new OkHttpCallback<DataEntity>() {
            @Override
            public void onResponse(HttpResponse<DataEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    if (response.result!= null && response.result.data != null && response.result.data.size() > 0) {
                        if (images==null){
                            images=new ArrayList<>();
                        }
                        SurveyHouseParam.SkbImage skbImage=new SurveyHouseParam.SkbImage();
                        skbImage.url=response.result.data.get(0).url;
                        skbImage.name=response.result.data.get(0).name;
                        skbImage.cover=response.result.data.get(0).cover;
                        skbImage.ext = response.result.data.get(0).ext;
                        skbImage.image_upload_type="1";
                        images.add(skbImage);
                        mTableGridAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                AlertToast( "网络不可用,请检查网络".equals(e.getMessage())?e.getMessage():getString(R.string.network_error));
            }
        });
    }
    /**
     * The parameters shadow the fields images and selUrlImageUploadType. Inside this method,
     * images is the path list, and the type given to each new room image is the argument, not the
     * cover's type. Results go to the room at mSelectPosition.
     */
    private void uploadSurveyImage1(List<String> images,String selUrlImageUploadType) {
        showProgressDialog();
        LogUtil.i("heping","nihao");
        surveyRequest.uploadSurveyImage(images, SourceImageResult.class, new OkHttpCallback<SourceImageResult>() {
            @Override
            public void onResponse(HttpResponse<SourceImageResult> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    if (response.result.sourceImages != null && response.result.sourceImages.size() > 0) {
                        SurveyImage surveyImage=surveyImages.get(mSelectPosition);
                        if (surveyImage.images==null){
                            surveyImage.images=new ArrayList<>();
                        }
                        for(SourceImageResult.SourceImage sourceImage:response.result.sourceImages){
                            SurveyImage.Image image=new SurveyImage.Image();
                            image.url=sourceImage.url;
                            image.name=sourceImage.name;
                            image.image_upload_type=selUrlImageUploadType;
                            surveyImage.images.add(image);
                        }
                        surveyPicEditListAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                AlertToast( "网络不可用,请检查网络".equals(e.getMessage())?e.getMessage():getString(R.string.network_error));
            }
        });
    }
    /**
     * Uploads table images. Each returned entry becomes an attachment tagged "1" in images, and
     * the table grid is refreshed.
     */
    private void uploadSurveyImage2(List<String> paths) {
        showProgressDialog();
        LogUtil.i("heping","nihao");
        mCommonRequest.uploadSkbTp(paths, DataEntity.class, new OkHttpCallback<DataEntity>() {
            @Override
            public void onResponse(HttpResponse<DataEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    if (response.result.data != null && response.result.data.size() > 0) {
                        if (images==null){
                            images=new ArrayList<>();
                        }
                        for(DataEntity.Data data:response.result.data){
                            SurveyHouseParam.SkbImage skbImage=new SurveyHouseParam.SkbImage();
                            skbImage.url=data.url;
                            skbImage.name=data.name;
                            skbImage.cover=data.cover;
                            skbImage.ext = data.ext;
                            skbImage.image_upload_type="1";
                            images.add(skbImage);
                        }
                        mTableGridAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                AlertToast( "网络不可用,请检查网络".equals(e.getMessage())?e.getMessage():getString(R.string.network_error));
            }
        });
    }

    /**
     * Uploads the paths in mTableImgPaths and appends the reply to both addFollow.sk_pic and
     * skDatas. The adapter refresh runs only when mSurveyImageAdapter exists.
     */
    private void uploadSurveyTableImage() {
        showProgressDialog("图片上传中...");
        mTrackRequest.uploadSurveyTableImage(mTableImgPaths, UpLoadSurveyImageResult.class, new OkHttpCallback<UpLoadSurveyImageResult>() {
            @Override
            public void onResponse(HttpResponse<UpLoadSurveyImageResult> response) {
                hideProgressDialog();
                if (response.response.code() == 200) {

                     if (addFollow.sk_pic==null){
                         addFollow.sk_pic=new ArrayList<>();
                     }
                    addFollow.sk_pic.addAll(response.result.data);

                    if (skDatas==null){
                        skDatas=new ArrayList<>();
                    }
                    skDatas.addAll(response.result.data);
                    if (mSurveyImageAdapter!=null){
                        mSurveyImageAdapter.notifyDataSetChanged();
                    }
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
    /**
     * Same check and cleanup as dissmissPopWindow2, on the same popWindow2.
     */
    private void dissmissPopWindow3(){
        if (popWindow2 != null && popWindow2.isShowing()
                ) {
            popWindow2.dismiss();
            popWindow2=null;
        }
    }


    /**
     * Full-screen popup that edits one room's width, height, length, area and notes in place on
     * the given SurveyImage. Width, height and length are prefilled unless empty or "0"; area and
     * notes are prefilled when not empty. Cancel and the blank areas close it without saving.
     */
    private void showRoomInfoWindow1(final SurveyImage surveyImage) {
        dissmissPopWindow3();
        View popview = View.inflate(EditSKTrackDetailActivity.this, R.layout.pop_show_roominfo1, null);
        final TextView titletxt=(TextView)popview.findViewById(R.id.title);
        final EditText length=(EditText)popview.findViewById(R.id.length);
        final EditText width=(EditText)popview.findViewById(R.id.width);
        final EditText height=(EditText)popview.findViewById(R.id.height);
        final EditText mianji=(EditText)popview.findViewById(R.id.mianji);
        final EditText skinfo=(EditText)popview.findViewById(R.id.skinfo);
        TextView canceltxt=(TextView) popview.findViewById(R.id.cancel);
        TextView submittxt=(TextView) popview.findViewById(R.id.submit);
        titletxt.setText(surveyImage.title);
        if (!TextUtils.isEmpty(surveyImage.width)&&!"0".equals(surveyImage.width)){
            width.setText(surveyImage.width);
            width.setSelection(width.length());
        }
        if (!TextUtils.isEmpty(surveyImage.height)&&!"0".equals(surveyImage.height)){
            height.setText(surveyImage.height);
            height.setSelection(height.length());
        }
        if (!TextUtils.isEmpty(surveyImage.leng)&&!"0".equals(surveyImage.leng)){
            length.setText(surveyImage.leng);
            length.setSelection(length.length());
        }
        if (!TextUtils.isEmpty(surveyImage.square)){
            mianji.setText(surveyImage.square);
            mianji.setSelection(mianji.length());
        }
        if (!TextUtils.isEmpty(surveyImage.summary)){
            skinfo.setText(surveyImage.summary);
            skinfo.setSelection(skinfo.length());
        }
        popview.findViewById(R.id.view_blank).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissPopWindow3();
            }
        });
        popview.findViewById(R.id.view_blank1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissPopWindow3();
            }
        });
        canceltxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissPopWindow3();
            }
        });
        submittxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only non-empty inputs are written back, so clearing a box keeps the old value.
                // Example: clearing width while typing height "2.8" changes only height.
                dissmissPopWindow2();
                if (!TextUtils.isEmpty(height.getText().toString())){
                    surveyImage.height=height.getText().toString();
                }
                if (!TextUtils.isEmpty(width.getText().toString())){
                    surveyImage.width=width.getText().toString();
                }
                if (!TextUtils.isEmpty(length.getText().toString())){
                    surveyImage.leng=length.getText().toString();
                }
                if (!TextUtils.isEmpty(mianji.getText().toString())){
                    surveyImage.square=mianji.getText().toString();
                }
                if (!TextUtils.isEmpty(skinfo.getText().toString())){
                    surveyImage.summary=skinfo.getText().toString();
                }
                surveyPicEditListAdapter.notifyDataSetChanged();
            }
        });
        // The popup is focusable, with the soft keyboard resizing it, so the text boxes can take
        // input.
        popWindow2 = new PopupWindow(popview,ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popWindow2.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popWindow2.setFocusable(true);
        popWindow2.setAnimationStyle(R.style.AnimationPop);
        popWindow2.setFocusable(true);
        popWindow2.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popWindow2.setInputMethodMode(PopupWindow.INPUT_METHOD_FROM_FOCUSABLE);
        popWindow2.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * One row per room. Tapping the title opens the room-info popup for that room; each row hosts
     * a nested image grid bound to that room's image list and index.
     */
    public class SurveyPicEditListAdapter extends BaseListAdapter<SurveyImage>{
        public SurveyPicEditListAdapter (Context context, List<SurveyImage> list ){
            super(context,list);
        }
        public String getTitle(int pos){
            return mDatas.get(pos).title;
        }

        /**
         * Created once per recycled row; the nested grid adapter lives with the row and is rebound
         * in getView.
         */
        class ViewHolder
        {
            SurveyPicEditGridAdapter gridAdapter;
            @ViewInject(R.id.gv_image)
            NoScrollGridView gridView;
            @ViewInject(R.id.txt_title)
            TextView title_txt;
            public ViewHolder(View view) {
                x.view().inject(this, view);
                gridAdapter = new SurveyPicEditGridAdapter(mContext);
                gridView.setAdapter(gridAdapter);
                view.setTag(this);
            }
        }
        /**
         * Rows are recycled, so the grid adapter's data and parent index are reset for every
         * position.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            LogUtil.i(EditSKTrackDetailActivity.this.TAG,"list-getView-position="+position);
            ViewHolder vh = null;
            if(convertView==null){
                convertView = getLayoutInflater().inflate(R.layout.item_house_img_edit_list2, null);
                vh = new ViewHolder(convertView);
            }else{
                vh = (ViewHolder)convertView.getTag();
            }
            vh.gridView.setBackgroundResource(R.color.white);
            final SurveyImage pic = mDatas.get(position);
            if(pic!=null){
                vh.title_txt.setText(pic.title);
                vh.title_txt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showRoomInfoWindow1(mDatas.get(position));
                    }
                });
                // The parent index must be reset here because the holder may have served another
                // room; the add tile reads it into mSelectPosition.
                vh.gridAdapter.setParentPosition(position);
                vh.gridAdapter.setDataSource(pic.images);
                // Left empty because each cell sets its own click listeners.
                vh.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position1, long id) {
                    }
                });
            }
            return convertView;
        }
        @Override
        public void updateUI(int i) {

        }
    }

    /**
     * Grid of one room's images with a trailing add tile. The add tile records the room index and
     * opens the picker; an image tap opens the viewer; deleting a cover image clears the cover.
     */
    public class SurveyPicEditGridAdapter extends BaseListAdapter<SurveyImage.Image>{
        private int mParentPosition;
        private int mHidePosition = -1;
        public SurveyPicEditGridAdapter (Context context){
            super(context);
        }

        public SurveyPicEditGridAdapter (Context context, List<SurveyImage.Image> list, int parentPosition){
            super(context,list);
            mParentPosition = parentPosition;
        }
        public void setParentPosition(int parentPosition) {
            mParentPosition = parentPosition;
        }
        /**
         * A null list is replaced with an empty one so that at least the add tile shows. Both
         * branches give size plus one: 0 images give 1 cell and 3 images give 4.
         */
        @Override
        public int getCount() {
            if(mDatas==null){
                mDatas= new ArrayList<>();
            }
            return mDatas.size() == 0 ? 1 : (mDatas.size()+1);
        }

        @Override
        public SurveyImage.Image getItem(int position) {
            if (position > mDatas.size() - 1) {
                return null;
            } else {
                return mDatas.get(position);
            }
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_house_img_edit_grid2, null);
            final ViewHolder viewHolder = new ViewHolder(view);
            // The add tile records this grid's room as the upload target before showSkCommonP
            // opens the camera or gallery choice.
            if (position == mDatas.size()) {
                viewHolder.imgDelete.setVisibility(View.GONE);
                viewHolder.imgPhoto.setImageResource(R.mipmap.upload3);
                viewHolder.imgPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mSelectPosition=mParentPosition;
                        showSkCommonP(PHOTO_CAMARE, IMAGE_SELECTOR2,"1", 6,BAIDU_READ_CAMERA1);
                    }
                });
                view.setTag(viewHolder);
                return view;
            } else {
                if (!TextUtils.isEmpty(mDatas.get(position).image_upload_type)){
                    if (mDatas.get(position).image_upload_type.equals("1")){
                        viewHolder.liLocalUpload.setVisibility(View.VISIBLE);
                        viewHolder.liOnSiteShooting.setVisibility(View.GONE);
                    }else if (mDatas.get(position).image_upload_type.equals("2")){
                        viewHolder.liLocalUpload.setVisibility(View.GONE);
                        viewHolder.liOnSiteShooting.setVisibility(View.VISIBLE);
                    }else {
                        viewHolder.liLocalUpload.setVisibility(View.GONE);
                        viewHolder.liOnSiteShooting.setVisibility(View.GONE);
                    }
                }else {
                    viewHolder.liLocalUpload.setVisibility(View.GONE);
                    viewHolder.liOnSiteShooting.setVisibility(View.GONE);
                }

                final SurveyImage.Image pic = mDatas.get(position);
                viewHolder.imgDelete.setVisibility(View.VISIBLE);
                LogUtil.i("heping","url="+pic.url);
                if(!TextUtils.isEmpty(pic.list_url)){
                    Glide.with(EditSKTrackDetailActivity.this).load(PictureUtils.buildGlideUrl(pic.list_url)).placeholder(R.mipmap.icon_placeholder).into(viewHolder.imgPhoto);
                }else{
                    Glide.with(EditSKTrackDetailActivity.this).load(PictureUtils.buildGlideUrl(pic.url)).placeholder(R.mipmap.icon_placeholder).into(viewHolder.imgPhoto);
                }
                viewHolder.imgDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
                        builder.setMessage("确定删除此图片?");
                        builder.setTitle("提示");
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // Deleting the cover image clears selUrl and its type and hides
                                // the cover frame, so submit will ask for a new cover if images
                                // remain.
                                if (pic.is_cover){
                                    selUrl="";
                                    selUrlImageUploadType="";
                                    framefm.setVisibility(View.GONE);
                                }
                                // After removing the image, the outer list is refreshed, which
                                // rebinds every row's grid.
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

                viewHolder.imgPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The viewer receives all rooms plus the room and image index. Its edits
                        // come back under IMAGE_SELECTOR6.
                        Intent intent = new Intent(mContext, SurveyPictureActivity.class);
                        intent.putParcelableArrayListExtra("images",  (ArrayList<? extends Parcelable>) surveyImages);
                        intent.putExtra("parentposition", mParentPosition);
                        intent.putExtra("position", position);
                        intent.putStringArrayListExtra("types",(ArrayList<String>)surveyTypes);
                        startActivityForResult(intent,IMAGE_SELECTOR6);
                    }
                });
            }


            /*********显示封面标识*********/
            if(mDatas.get(position).is_cover){
                viewHolder.txtCover.setVisibility(View.VISIBLE);
            }else{
                viewHolder.txtCover.setVisibility(View.GONE);
            }
            return view;
        }

        /**
         * Looks up its views by id in the constructor rather than through injection, and tags the
         * cell with itself.
         */
        class ViewHolder {
            /**上传图片
             */
            ImageView imgPhoto;
            /**删除按钮*/
            ImageView imgDelete;
            /**封面图标识*/
            TextView txtCover;
            LinearLayout liLocalUpload;
            LinearLayout liOnSiteShooting;
            public ViewHolder(View view){
                imgPhoto = (ImageView)view.findViewById(R.id.imgView_photo);
                imgDelete = (ImageView)view.findViewById(R.id.delete);
                txtCover = (TextView)view.findViewById(R.id.txt_cover);
                liLocalUpload =(LinearLayout)view.findViewById(R.id.li_local_upload);
                liOnSiteShooting =(LinearLayout)view.findViewById(R.id.li_on_site_shooting);
                view.setTag(this);
            }
        }

        @Override
        public void updateUI(int i) {

        }
    }
    /**
     * On grant, BAIDU_READ_CAMERA1 reopens the room image picker and 116 opens the attachment
     * upload choice under request 77. A denial shows a toast for the room picker and does nothing
     * for 116.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LogUtil.i("heping","requestcode="+requestCode);
        switch (requestCode) {
            case BAIDU_READ_CAMERA1:
                dissmissTssWindow();
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    showSkImageWindow(PHOTO_CAMARE, IMAGE_SELECTOR2,"1",6);
                } else {
                    AlertToast("因您拒绝读取权限，相册无法打开");
                }
                break;
            case 116:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    showCommonUpload(77, IMAGE_SELECTOR4, 12);
                }
                break;
        }
    }
    /**附件文件选择的请求码*/
    private int selfujianP =0;
}
