/*
 * Shows a field clock-in page. It reads coordinates, an address, a clock type list and status
 * flags from the launching Intent, marks the spot on a Tencent map, and lets the user pick a clock
 * type and attach camera photos before submitting. Each photo goes from the camera into a cache
 * file and is uploaded through CommonRequest. The returned PicBean entries build up in sk_pic,
 * which the photo grid, the delete dialog and the submit handler all share. Submitting sends an
 * UploadFieldCiclk through AttendanceRequest and also sends a separate log request built from the
 * state gathered in onStart. An HTTP 200 reply closes the page with result 1.
 */
package com.melmerio.agent.activity.kaoqin;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import cn.bingoogolapple.badgeview.BGABadgeTextView;

import com.bumptech.glide.Glide;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.HousePicDetailActivity;
import com.melmerio.agent.commons.CommonParameter;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.ClockConfigResult;
import com.melmerio.agent.entity.FieldPic;
import com.melmerio.agent.entity.LogParams;
import com.melmerio.agent.http.AttendanceRequest;
import com.melmerio.agent.http.CommonRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.utils.DisplayUtil;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.PictureUtils;
import com.melmerio.agent.widget.NoScrollGridView;
import com.melmerio.agent.widget.wheel.OptionsDialog;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 外勤打卡页面
 */

public class FieldClickActivity extends BaseActivity {

    /**
     * One uploaded photo as returned by uploadFeildClickImage and kept in sk_pic; url is what
     * Glide loads in the grid and what the preview screen receives.
     */
    public class PicBean {
        public String name;
        public String url;
    }

    /**
     * Payload for attendanceRequest.fieldClick, filled field by field in the submit listener.
     */
    public class UploadFieldCiclk {
        public String sponsor_pos_coy;
        public String sponsor_pos_cox;
        public String clock_address;
        public List<PicBean> pic_url;
        public String field_clock_type;
        public String wifi_name;//wifi名称
        public String bssid;//MAC值
    }

    /**
     * Set from Intent extras in initmap and kept as strings; they are parsed to doubles only for
     * the map marker.
     */
    private String longitude;
    private String latitude;
    private String address;
    /**
     * Raw clock slot from the "type" extra; getLog turns it into a work-start or work-end suffix
     * for the log action.
     */
    private String type;
    /**
     * Distance extra, defaulting to 0 when absent; it is sent only in the log, as a string.
     */
    double distance;
    /**
     * Extra saying whether clocking is allowed; it is only logged and does not gate submission.
     */
    private boolean isclock;

    private CommonRequest mCommentRequest;

    @ViewInject(R.id.back)
    private ImageView back;
    @ViewInject(R.id.title)
    private TextView title;
    @ViewInject(R.id.tv_current_address)
    private TextView tvCurrentAddress;
    @ViewInject(R.id.tv_type)
    private TextView tvType;//打卡类型
    @ViewInject(R.id.tv_submit)
    private TextView tvSubmit;//提交
    @ViewInject(R.id.gridview)
    private NoScrollGridView gridview;

    @ViewInject(R.id.mapView)
    MapView mapView;

    @ViewInject(R.id.message)
    private ImageView message;
    @ViewInject(R.id.left)
    private TextView left;
    @ViewInject(R.id.edit)
    private ImageView edit;
    @ViewInject(R.id.report)
    private ImageView report;
    @ViewInject(R.id.right)
    private TextView right;
    @ViewInject(R.id.text)
    private BGABadgeTextView text;
    @ViewInject(R.id.line)
    private View line;
    @ViewInject(R.id.iv_map)
    private ImageView ivMap;
    private PhotoGridAdapter photoGridAdapter;//九宫格
    private OptionsDialog mOptionsDialog;

    //九宫格自适应
    private int sreenn_wedith;
    /**
     * Gap between grid cells in pixels, from dip2px of 10; together with the screen width it sizes
     * each cell in getView.
     */
    private int spaces;

    // 提交
    public List<PicBean> sk_pic = new ArrayList<>();//照片集合

    /**
     * Request code matched in onActivityResult for the camera intent started by goCarmear.
     */
    private static final int PHOTO_CAMARE = 3;

    /**
     * Request code passed to requestPermissions in showC and matched in
     * onRequestPermissionsResult.
     */
    private static final int BAIDU_READ_CAMERA = 101;
    /**
     * Target file of the latest camera launch; onActivityResult uploads only if this file exists.
     */
    String mCameraPicPath = "";
    /**
     * Paths sent in a single upload; it is cleared each time so it holds only the newest photo.
     */
    private List<String> mTableImgPaths = new ArrayList<>();
    private LocationManager lm;
    private LogParams logParams;
    /**
     * GPS enabled, network location enabled and fine-location granted, refreshed in onStart and
     * copied into the log.
     */
    boolean ok, okNet, okLocation;
    private TencentMap tencentMap;
    /**
     * Starts at 10, but init1 raises it to 17 before addHouseInfoMark reads it.
     */
    private float mZoomValue = 10f;
    private AttendanceRequest attendanceRequest;
    /**
     * Limit of 8 photos; getCount applies the same 8 as a literal.
     */
    private static final int MAX_TABLE_PHOTO_NUM = 8;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_field_click);
        // Order matters: init1 fetches tencentMap and sets the zoom, initmap then loads the
        // coordinates, and only after both can addHouseInfoMark place the marker; in another order
        // it would meet a null map or empty coordinates.
        init1(savedInstanceState);
        initmap();
        addHouseInfoMark();
        mCommentRequest = new CommonRequest(this);
        attendanceRequest = new AttendanceRequest(this);
        // Screen width in pixels, read by the adapter when it sizes grid cells.
        sreenn_wedith = DisplayUtil.getScreenMetrics(mContext).x;
        spaces = DisplayUtil.dip2px(mContext, 10);
        setTitleText("外勤打卡");
        distance = getIntent().getDoubleExtra("distance", 0.00);
        type = getIntent().getStringExtra("type");
        isclock = getIntent().getBooleanExtra("isclock", false);
        initDialog();
        initGridView();
    }

    private void init1(Bundle savedInstanceState) {
        tencentMap = mapView.getMap();
        // 设置地图类型
        tencentMap.setMapType(1000);
        // Zoom that addHouseInfoMark uses when it centres the camera on the marker.
        mZoomValue = 17f;
    }

    @Override
    protected void onResume() {
        // MapView is told about resume, pause and destroy so the map follows the activity's
        // lifecycle.
        mapView.onResume();
        super.onResume();
        // The map is made visible 500 ms after each resume; the Handler is created on the main
        // thread, so the runnable runs there and may touch the view.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mapView.setVisibility(View.VISIBLE);
            }
        }, 500);
    }

    @Override
    protected void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }

    private void addHouseInfoMark() {
        // Expects the latitude and longitude extras to be numeric strings. A missing or empty
        // extra skips the marker, and the toast from initmap is shown.
        if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)) {
            return;
        }
        LatLng latLng = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
        // An anchor of 0.5, 0.5 centres the icon on the point instead of hanging it from its
        // bottom edge.
        tencentMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.daka_ditu_wo)))
                .position(latLng));
        // 移动地图中心点到当前位置，并设置缩放级别
        tencentMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, mZoomValue));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void init() {
        super.init();

    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showOptionsDialog(view);
            }
        });
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // field_clock_type stays null until a type is chosen and becomes empty if the
                // choice is cleared; either case stops submission.
                if (TextUtils.isEmpty(field_clock_type)) {
                    AlertToast("请选择打卡类型");
                    return;
                }
                UploadFieldCiclk uploadFieldCiclk = new UploadFieldCiclk();
                // Photos are copied into new PicBean objects, so the payload list shares no
                // entries with sk_pic.
                List<PicBean> pic_url = new ArrayList<>();
                for (int i = 0; i < sk_pic.size(); i++) {
                    PicBean pb = new PicBean();
                    pb.name = sk_pic.get(i).name;
                    pb.url = sk_pic.get(i).url;
                    pic_url.add(pb);
                }
                uploadFieldCiclk.pic_url = pic_url;
                uploadFieldCiclk.clock_address = address;
                // sponsor_pos_cox takes the latitude and sponsor_pos_coy the longitude, the same
                // pairing used in getLog.
                uploadFieldCiclk.sponsor_pos_cox = latitude;
                uploadFieldCiclk.sponsor_pos_coy = longitude;
                uploadFieldCiclk.field_clock_type = field_clock_type;
                // The log request is sent alongside the clock request, and its outcome does not
                // affect this flow.
                getLog();
                showProgressDialog();
                attendanceRequest.fieldClick(uploadFieldCiclk, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
                    @Override
                    public void onResponse(HttpResponse<BaseEntity> httpResponse) throws IOException {
                        hideProgressDialog();
                        // Only HTTP 200 closes the page with result 1. Any other code just hides
                        // the progress dialog and leaves the user here to retry. A network
                        // failure also shows a toast.
                        if (httpResponse.response.code() == 200) {
                            setResult(1);
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        hideProgressDialog();
                        AlertToast("打卡失败");
                    }
                });
            }
        });
    }

    //dialog
    private void initDialog() {
        mOptionsDialog = new OptionsDialog(mContext);
        mOptionsDialog.setSelectListener(new OptionsDialog.OnSelectListener() {

            @Override
            public void onSelect(List<String> list, View vertifyView, int vertifyEntry) {
                // Ignores the callback unless the target is a TextView, which tv_type is.
                if (list == null || !(vertifyView instanceof TextView)) {
                    return;
                }
                String select = "";
                // Example: a selection of ["A"] shows "A " with a trailing space.
                if (list.size() == 1) {
                    for (String s : list) {
                        select = select + s + " ";
                    }
                    ((TextView) vertifyView).setText(select);
                } else if (list.size() > 1) {
                    // Example: ["A","B"] builds "A、B、", and the substring drops the final
                    // separator to show "A、B".
                    for (String s : list) {
                        select = select + s + "、";
                    }
                    ((TextView) vertifyView).setText(select.substring(0, select.length() - 1));
                } else if (list.size() == 0) {
                    ((TextView) vertifyView).setText("");
                }
                // Stores the raw selection after the label has been updated.
                setOptionsValues(vertifyView, list);

            }
        });
    }

    private void setOptionsValues(View vertifyView, List<String> list) {
        if (list == null) {
            return;
        }
        switch (vertifyView.getId()) {
            case R.id.tv_type:
                // Only the first selection becomes the clock type. An empty list clears it.
                field_clock_type = list.isEmpty() ? "" : list.get(0);
                break;
        }
    }

    //图片九宫格
    private void initGridView() {
        photoGridAdapter = new PhotoGridAdapter();
        gridview.setAdapter(photoGridAdapter);
    }

    //地图处理
    private void initmap() {
        // These extras feed the address label, the marker, the submit payload and the log.
        latitude = getIntent().getStringExtra("latitude");
        longitude = getIntent().getStringExtra("longitude");
        address = getIntent().getStringExtra("address");
        // The address label is set only when all three extras are non-empty; otherwise it keeps
        // its layout text and a toast reports the failure.
        if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude) && !TextUtils.isEmpty(address)) {
            tvCurrentAddress.setText(address);
        } else {
            AlertToast("定位获取失败");
        }
    }

    private void getLog() {
        logParams = new LogParams();
        StringBuilder minute = new StringBuilder();
        if (!TextUtils.isEmpty(type)) {
            // Example: "am_in" or "pm_in" append 上班 and "am_out" or "pm_out" append 下班, so
            // "pm_out" gives the action_type 点击打卡下班; any other or empty type leaves just 点击打卡.
            if (TextUtils.equals(type, "am_in")) {
                minute.append("上班");
            } else if (TextUtils.equals(type, "am_out")) {
                minute.append("下班");
            } else if (TextUtils.equals(type, "pm_in")) {
                minute.append("上班");
            } else if (TextUtils.equals(type, "pm_out")) {
                minute.append("下班");
            } else {
                minute.append("");
            }
        } else {
            minute.append("");
        }
        logParams.action_type = "点击打卡".concat(minute.toString());
        logParams.mobile_device = "Android";
        logParams.sponsor_pos_cox = latitude;
        logParams.sponsor_pos_coy = longitude;
        logParams.current_location = address;
        // Example: a distance of 125.5 becomes "125.5", and with no extra it is "0.0".
        logParams.gap = distance + "";
        //是否授权定位 boolean
        logParams.is_authorized_location = okLocation;
        //网络是否开启 boolean
        logParams.is_opened_netwoek = okNet;
        //gps是否开启 boolean
        logParams.gps_status = ok;
        //是否允许打卡boolean
        logParams.is_allowed_clock = isclock;
        //打卡方式
        logParams.clock_type = "外勤打卡";
        attendanceRequest.getLog(logParams, ClockConfigResult.class, new OkHttpCallback<ClockConfigResult>() {
            @Override
            public void onResponse(HttpResponse<ClockConfigResult> response) {
                int code = response.response.code();
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });

    }

    @Override
    public void onStart() {
        super.onStart();
        //判断系统权限
        lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        //GPS是否启用
        ok = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        okNet = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        // Fine-location permission is checked only when at least one provider is on; okLocation is
        // only ever set to true, so once it is set it stays true for this instance.
        if (ok || okNet) {
            //获取定位权限
            int PermissionState = ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
            if (PermissionState == PackageManager.PERMISSION_GRANTED) {
                okLocation = true;
            }
        }
    }


    private void showOptionsDialog(View v) {
        switch (v.getId()) {
            //打卡类型
            case R.id.tv_type:
                // The option list is reloaded from the "field_type" extra each time the dialog
                // opens; if that extra is missing the list is null.
                TypeStrings = getIntent().getStringArrayListExtra("field_type");
                mOptionsDialog.setTitle("打卡类型");
                mOptionsDialog.setChoiceMode(2);
                mOptionsDialog.setOptionData(TypeStrings, v);
                break;
        }
    }

    private List<String> TypeStrings = new ArrayList<>();
    private String field_clock_type;

    //点击相机之后，返回照片
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            //拍照
            case PHOTO_CAMARE: {
                // resultCode is not checked; whether the file at mCameraPicPath exists decides if
                // a photo was taken.
                if (mCameraPicPath != null && !mCameraPicPath.equals("")) {
                    File file = new File(mCameraPicPath);
                    if (file.exists()) {
                        if (mTableImgPaths != null) {
                            // Clearing first means each upload sends only the newest photo, while
                            // earlier results stay in sk_pic.
                            mTableImgPaths.clear();
                            mTableImgPaths.add(mCameraPicPath);
                        }
                        uploadImage();
                    }
                }
                break;
            }
        }
    }

    /**
     * 上传图片
     */
    private void uploadImage() {
        showProgressDialog("图片上传中...");
        mCommentRequest.uploadFeildClickImage(mTableImgPaths, FieldPic.class, new OkHttpCallback<FieldPic>() {
            @Override
            public void onResponse(HttpResponse<FieldPic> httpResponse) {
                hideProgressDialog();
                // On HTTP 200 with a non-empty data list, the returned pictures are appended and
                // the submit button is enabled; a 200 with empty data changes nothing, and a
                // network failure only hides the dialog.
                if (httpResponse.response.code() == 200) {
                    if (httpResponse.result.data != null && httpResponse.result.data.size() > 0) {
                        sk_pic.addAll(httpResponse.result.data);
                        photoGridAdapter.notifyDataSetChanged();
                        tvSubmit.setBackground(ContextCompat.getDrawable(FieldClickActivity.this, R.color.lv_button));
                        tvSubmit.setEnabled(true);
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
     * 九宫格 适配器
     */
    class PhotoGridAdapter extends BaseAdapter {
        public PhotoGridAdapter() {
            if (sk_pic == null) {
                sk_pic = new ArrayList<PicBean>();
            }
        }

        @Override
        public int getCount() {
            // Adds one cell for the upload button until there are 8 photos: 3 photos give 4 cells,
            // 7 give 8, and 8 give 8 with no upload cell, because no index then equals
            // sk_pic.size().
            if (sk_pic.size() >= 8) {
                return 8;
            } else {
                return sk_pic.size() + 1;
            }
        }

        @Override
        public Object getItem(int i) {
            // Index sk_pic.size() is the upload cell, so it has no item.
            if (i > sk_pic.size() - 1) {
                return null;
            } else {
                return sk_pic.get(i);
            }
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            // A new view is inflated on every call, and the recycled view argument is not used.
            ViewHolder holder = new ViewHolder();
            view = getLayoutInflater().inflate(R.layout.item_house_img_edit_grid1, null);
            x.view().inject(holder, view);
            ViewGroup.LayoutParams layoutParams = holder.imgPhoto.getLayoutParams();
            // Four cells per row with five gaps: at 1080 px wide and spaces of 30 px, each side is
            // (1080 - 150) / 4 = 232 px.
            layoutParams.width = (sreenn_wedith - spaces * 5) / 4;
            layoutParams.height = (sreenn_wedith - spaces * 5) / 4;
            holder.imgPhoto.setLayoutParams(layoutParams);
            if (i == sk_pic.size()) {
                LogUtil.i("devlog", "11111");
                holder.imgPhoto.setImageResource(R.mipmap.upload);//上传图片
                holder.imgDelete.setVisibility(View.GONE);
                holder.imgPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (sk_pic.size() == MAX_TABLE_PHOTO_NUM) {
                            AlertToast(getString(R.string.max_photo_num, MAX_TABLE_PHOTO_NUM));
                            return;
                        }
                        // showC opens the camera at once when the permissions are already held;
                        // otherwise the camera opens later from onRequestPermissionsResult.
                        showC();
                    }
                });
                view.setTag(holder);
            } else {
                holder.imgDelete.setVisibility(View.VISIBLE);
                PicBean bean = sk_pic.get(i);
                Glide.with(mContext).load(PictureUtils.buildGlideUrl(bean.url)).placeholder(R.mipmap.icon_placeholder).into(holder.imgPhoto);
                holder.imgPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //查看大图
                        ArrayList<String> picUrlList = new ArrayList<>();
                        // The preview gets every photo url plus the tapped index, so it can open
                        // at that photo.
                        for (PicBean pic : sk_pic) {
                            picUrlList.add(pic.url);
                        }
                        Intent it = new Intent(mContext, HousePicDetailActivity.class);
                        it.putExtra("images", picUrlList);
                        it.putExtra("position", i);
                        it.putExtra("from", 10);
                        startActivity(it);
                    }
                });
            }
            // The index is captured here; after a delete, notifyDataSetChanged rebuilds the cells,
            // so the listeners get fresh positions.
            final int position = i;
            holder.imgDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    removeImgDiolog(position);
                }
            });
            return view;
        }

        /**
         * Its fields are filled by xUtils injection using the ids from the item layout.
         */
        class ViewHolder {
            @ViewInject(R.id.imgView_photo)
            public ImageView imgPhoto;
            @ViewInject(R.id.txt_cover)
            public TextView txtCover;
            @ViewInject(R.id.delete)
            public ImageView imgDelete;
            @ViewInject(R.id.frame)
            public FrameLayout frame;
        }
    }

    /**
     * 照片权限
     */
    public void showC() {
        // Before Android 13 the camera and both external-storage permissions are needed; from
        // Android 13 on, camera and READ_MEDIA_IMAGES are needed. If any is missing, all of that
        // group are requested together and the answer arrives in onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                //权限还没有授予，需要在这里写申请权限的代码
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE}, BAIDU_READ_CAMERA);
            } else {
                //已经打开权限
                goCarmear();
            }
        }else{
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                //权限还没有授予，需要在这里写申请权限的代码
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA,
                        Manifest.permission.READ_MEDIA_IMAGES}, BAIDU_READ_CAMERA);
            } else {
                //已经打开权限
                goCarmear();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LogUtil.i("devlog", "requestcode=" + requestCode);
        switch (requestCode) {
            // Only the first grant result, which is the camera permission in both request arrays,
            // decides whether the camera opens; a denial does nothing more.
            case BAIDU_READ_CAMERA:
                //如果用户同意授权
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //权限已经获取，此处执行你执行的操作
                    goCarmear();
                }
                break;
        }
    }

    /**
     * 删除图标弹出框
     */

    private void removeImgDiolog(final int position) {
        showDialog("提示", "确定删除图片", "确定", "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Removes the photo at the index captured in getView and then refreshes the grid;
                // when the last photo is gone the submit button is greyed and disabled, so its
                // click listener no longer runs.
                sk_pic.remove(position);
                photoGridAdapter.notifyDataSetChanged();
                hideDialog();
                if (sk_pic.size() == 0) {
                    tvSubmit.setBackground(ContextCompat.getDrawable(FieldClickActivity.this, R.color.hui_button));
                    tvSubmit.setEnabled(false);
                }
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                hideDialog();
            }
        }, true);
    }

    private void goCarmear() {
        LogUtil.i("devlog", "113333");
        // The photo is written under CommonParameter.BASE_IMAGE_CACHE, so external storage must be
        // mounted; if the directory cannot be created, the method returns without any message.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            LogUtil.i("devlog", "4444444444");
            File mCameraFile = new File(CommonParameter.BASE_IMAGE_CACHE);
            if (!mCameraFile.exists()) {
                boolean res = mCameraFile.mkdirs();//创建目录，相应图片存在于此  
                if (!res) {
                    return;
                }
            }
            // File names use the current time in milliseconds, so each launch targets a new file,
            // and onActivityResult can tell whether the camera wrote it.
            mCameraPicPath = CommonParameter.BASE_IMAGE_CACHE + System.currentTimeMillis() + ".jpg";
            File out = new File(mCameraPicPath);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            //利用内容提供者打开相机
            Uri uri = FileProvider.getUriForFile(this, "com.melmerio.agent.fileprovider", out);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
            LogUtil.i("devlog", "6666666");
            // The result comes back to onActivityResult under PHOTO_CAMARE.
            startActivityForResult(intent, PHOTO_CAMARE);
            LogUtil.i("devlog", "888888888");
        } else {
            AlertToast("SD卡不可用");
        }
    }
}
