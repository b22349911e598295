/*
 * Runs a single screen that builds and submits one approval request, filling a JyspParam from
 * intent extras, the logged-in user, the chosen date, the remark and a list of uploaded images.
 * Images come from the photo picker or the camera. Their local paths are uploaded first, and the
 * returned image records build up in sk_pic, which the grid adapter displays and the submit
 * handler converts into the request's image list. The permission callback launches the picker or
 * camera. onActivityResult then collects the chosen paths and starts the upload. A server reply
 * code of 1000 closes the screen with result code 1.
 */
package com.melmerio.agent.activity.bargain;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.HousePicDetailActivity;
import com.melmerio.agent.activity.SelectPhotoActivity;
import com.melmerio.agent.activity.bargain.entity.JyspParam;
import com.melmerio.agent.commons.CommonParameter;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.UploadBargainImageResult;
import com.melmerio.agent.entity.UserInfo;
import com.melmerio.agent.http.CommissionRequest;
import com.melmerio.agent.http.CommonRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.PictureUtils;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.widget.NoScrollGridView;
import com.melmerio.agent.widget.timedialog.TimePickerDialog;
import com.melmerio.agent.widget.timedialog.data.Type;
import com.melmerio.agent.widget.timedialog.listener.OnDateSetListener;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;
import androidx.core.content.FileProvider;

/**
 * 佣金
 */
public class BargainJyspActivity extends BaseActivity {

    @ViewInject(R.id.ysje)
    private EditText ysje;
    @ViewInject(R.id.ssze)
    private EditText ssze;
    @ViewInject(R.id.jyrq)
    private TextView jyrq;
    @ViewInject(R.id.cjbh)
    private EditText cjbh;
    @ViewInject(R.id.htbh)
    private EditText htbh;
    @ViewInject(R.id.bz)
    private EditText bz;

    @ViewInject(R.id.txt1)
    private TextView txt1;
    @ViewInject(R.id.txt2)
    private TextView txt2;
    @ViewInject(R.id.txt3)
    private TextView txt3;

    @ViewInject(R.id.submit)
    private TextView submit;
    @ViewInject(R.id.bznum)
    private TextView bznum;

    /**
     * Created in init and used only by jysp for the final submit.
     */
    private CommissionRequest commissionRequest;
    private UserInfo userInfo;
    private String id;
    private String bno;
    private String n1;
    private String n2;
    private String index;
    private JyspParam jyspParam;
    private CommonRequest mCommonRequest;
    /**
     * Local file paths of the batch about to be uploaded. The picker result replaces the whole
     * list, and a camera shot clears it and adds the single new file.
     */
    private List<String> mTableImgPaths = new ArrayList<>();
    /**
     * Accumulated upload results. Each successful upload appends to it, and deleting a grid item
     * removes from it. The grid shows one cell per entry plus a trailing add cell, and the submit
     * button turns every entry into a name/link pair.
     */
    public List<UploadBargainImageResult.Image> sk_pic = new ArrayList<>();
    @ViewInject(R.id.gridview)
    private NoScrollGridView gridview;
    private BargainPhotoGridAdapter mBargainGridAdapter;
    private String mCameraPicPath;
    /**
     * At Integer.MAX_VALUE the list can never realistically reach this size, so the add cell is
     * always shown and the limit toast is never reached.
     */
    private static final int MAX_TABLE_PHOTO_NUM = Integer.MAX_VALUE;        //拍照最大图片数
    /**
     * Request codes: the two permission codes are matched in onRequestPermissionsResult, and the
     * two activity codes in onActivityResult. All four are handed to showImageWindow1 from the add
     * cell.
     */
    private static final int BAIDU_READ_CAMERA = 101;
    private static final int BAIDU_READ_P = 102;
    private static final int IMAGE_SELECTOR = 5;                  //从相册选择图片
    private static final int PHOTO_CAMARE = 6;  //拍照
    PopupWindow popWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bargin_jysp);
    }

    @Override
    public void init() {
        super.init();
        setTitleText("结佣审批");
        // userInfo can be null when nothing is stored, in which case agent_id is left unset below.
        userInfo = PreferenceUtils.readObjectConfig("user_info", mContext, UserInfo.class);
        commissionRequest = new CommissionRequest(mContext);
        id = getIntent().getStringExtra("id");
        bno = getIntent().getStringExtra("bno");
        n1 = getIntent().getStringExtra("n1");
        n2 = getIntent().getStringExtra("n2");
        index = getIntent().getStringExtra("index");
        jyspParam = new JyspParam();
        // The two extras fill different request fields depending on index. With no index, n1 and
        // n2 go into receivable and receipts and is_balance is "0". With any index, the labels
        // change and n1 and n2 go into receipts and payments instead.
        if (TextUtils.isEmpty(index)) {
            jyspParam.is_balance = "0";
            jyspParam.receivable = n1;
            jyspParam.receipts = n2;
        } else {
            txt1.setText("实收金额");
            txt2.setText("实付总额");
            txt3.setText("取消日期");
            jyspParam.receipts = n1;
            jyspParam.payments = n2;
        }
        if (userInfo != null) {
            jyspParam.agent_id = userInfo.getId() + "";
        }
        jyspParam.bargain_id = id;

        // The date field starts at today, formatted as four-digit year, two-digit month and
        // two-digit day, the same pattern the picker writes. A submit without opening the picker
        // therefore still sends a valid date.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        String date = sdf.format(new Date());
        jyrq.setText(date);
        jyspParam.balance_commission_date = date;
        cjbh.setText(id);
        htbh.setText(bno);
        ysje.setText(n1);
        ssze.setText(n2);
        // These four fields only display values passed in, so they are locked; only the remark and
        // the date can be changed.
        cjbh.setEnabled(false);
        htbh.setEnabled(false);
        ysje.setEnabled(false);
        ssze.setEnabled(false);
        mBargainGridAdapter = new BargainPhotoGridAdapter();
        gridview.setAdapter(mBargainGridAdapter);
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The remark is read at submit time, not on each keystroke, so the last edit is
                // always included.
                jyspParam.remark = bz.getText().toString().trim();
                // The upload records are copied into the request's own image type, mapping name to
                // name and url to link. When the list is empty, img_url is reset to the default a
                // fresh JyspParam carries, so images deleted since an earlier attempt are not
                // resent.
                if (sk_pic.size() > 0) {
                    jyspParam.img_url = new ArrayList<>();
                    for (UploadBargainImageResult.Image image : sk_pic) {
                        JyspParam.Image param = new JyspParam.Image();
                        param.name = image.name;
                        param.link = image.url;
                        jyspParam.img_url.add(param);
                    }
                } else {
                    jyspParam.img_url = new JyspParam().img_url;
                }
                jysp();
            }
        });
        bz.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    // Shows the current length against 60, for example "12/60" after twelve
                    // characters; an empty box shows "0/60".
                    bznum.setText(s.length() + "/60");
                } else {
                    bznum.setText("0/60");
                }

            }
        });
        jyrq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimePicker(jyrq);
            }
        });
    }

    private void jysp() {
        // The progress dialog is hidden in both callbacks, so it closes on a server reply and on a
        // network failure.
        showProgressDialog();
        commissionRequest.jysp(jyspParam, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                hideProgressDialog();
                // Only an HTTP 200 reply shows the server's message. Within that, only a result
                // code of 1000 sets result 1 for the caller and closes the screen; any other code
                // leaves the form open for another try.
                if (response.response.code() == 200) {
                    AlertToast(response.result.message);
                    if (response.result.code == 1000) {
                        setResult(1);
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                AlertToast("提交失败");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only requestCode is checked. The picker case relies on a non-null intent carrying a
        // non-empty "select_result" list. The camera case relies on the capture file existing at
        // the path chosen before the camera was launched.
        switch (requestCode) {
            case IMAGE_SELECTOR:
                if (data != null) {
                    // 选择相会返回
                    List<String> tempList = (List<String>) data.getStringArrayListExtra("select_result");
                    if (null != tempList && tempList.size() > 0) {
                        mTableImgPaths = tempList;
                        uploadImage();
                    } else {
                        AlertToast("请选择图片");
                    }
                }
                break;
            case PHOTO_CAMARE:
                // camerePath1 is set just before the camera intent starts. The file exists only if
                // the camera wrote to the provider URI, so a cancelled shot leaves nothing to
                // upload.
                if (camerePath1 != null && !camerePath1.equals("") && new File(camerePath1).exists()) {
                    if (mTableImgPaths != null) {
                        mTableImgPaths.clear();
                        mTableImgPaths.add(camerePath1);
                    }
                    uploadImage();
                }
                break;
        }
    }

    /**
     * 上传附件图片
     */
    private void uploadImage() {
        // The request helper is created lazily on the first upload and reused afterwards. Results
        // are appended to sk_pic rather than replacing it, so pictures from several picker or
        // camera rounds add up in the grid.
        showProgressDialog("图片上传中...");
        if (mCommonRequest == null) {
            mCommonRequest = new CommonRequest(mContext);
        }
        mCommonRequest.uploadBargainImageNoType(mTableImgPaths, UploadBargainImageResult.class, new OkHttpCallback<UploadBargainImageResult>() {
            @Override
            public void onResponse(HttpResponse<UploadBargainImageResult> response) {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    // An HTTP 200 reply with no images changes nothing and shows no message. Any
                    // other status shows the failure toast.
                    if (response.result.images != null && response.result.images.size() > 0) {
                        sk_pic.addAll(response.result.images);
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
                AlertToast("上传图片失败");
            }
        });
    }

    /**
     * 选择时间日期
     */
    private void showTimePicker(final View view) {
        // The picker allows dates from 70 years before now to 10 years after, opening at the
        // current moment. Although hour and minute labels are set, Type.YEAR_MONTH_DAY limits it
        // to date wheels.
        Calendar mindate = Calendar.getInstance();
        mindate.add(Calendar.YEAR, -70);
        Calendar maxdate = Calendar.getInstance();
        maxdate.add(Calendar.YEAR, 10);
        TimePickerDialog mDialogAll = new TimePickerDialog.Builder()
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        // Only the jyrq view is handled. The chosen moment is formatted to a date
                        // string that updates both the label and balance_commission_date, keeping
                        // what is shown and what is sent the same.
                        switch (view.getId()) {
                            case R.id.jyrq:
                                SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                                String text = sf.format(new Date(millseconds));
                                ((TextView) view).setText(text);
                                jyspParam.balance_commission_date = text;
                                break;
                        }
                    }
                })
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setTitleStringId("")
                .setYearText("年")
                .setMonthText("月")
                .setDayText("日")
                .setHourText("时")
                .setMinuteText("分")
                .setCyclic(false)
                .setMinMillseconds(mindate.getTimeInMillis())
                .setMaxMillseconds(maxdate.getTimeInMillis())
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.apptheme))
                .setType(Type.YEAR_MONTH_DAY)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.black2))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(16)
                .build();
        mDialogAll.show(getSupportFragmentManager(), "mDialogAll");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // an interrupted permission request delivers empty results
        if (grantResults.length == 0) {
            return;
        }
        switch (requestCode) {
            // When read permission is granted, the photo selector opens with a limit of five
            // pictures, and its result returns under IMAGE_SELECTOR.
            case BAIDU_READ_P:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(mContext, SelectPhotoActivity.class);
                    intent.putExtra("max_select_count", 5);
                    startActivityForResult(intent, IMAGE_SELECTOR);
                }
                break;
            case BAIDU_READ_CAMERA:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //sdcard是否存在
                    boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);

                    if (sdCardExist) {
                        String cameraPath = CommonParameter.BASE_IMAGE_CACHE;
                        File dirFile = new File(cameraPath);
                        if (dirFile.exists() || dirFile.mkdirs()) {
                            // The file name comes from the current time in milliseconds plus
                            // ".jpg", so each shot gets a new file. It is stored in camerePath1 so
                            // onActivityResult can find it.
                            camerePath1 = CommonParameter.BASE_IMAGE_CACHE + System.currentTimeMillis() + ".jpg";
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            // The file is shared through a FileProvider whose authority is the
                            // package name plus ".fileprovider". The read and write grant flags
                            // let the camera app write to that URI.
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(mContext, getPackageName() + ".fileprovider", new File(camerePath1)));
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                            startActivityForResult(intent, PHOTO_CAMARE);
                        }
                    } else {
                        AlertToast("SD卡不可用");
                    }
                }
                break;
        }
    }

    /**
     * 图片适配器
     */
    class BargainPhotoGridAdapter extends BaseAdapter {
        public BargainPhotoGridAdapter() {
            // Guards against a null list before getCount and getView use it.
            if (sk_pic == null) {
                sk_pic = new ArrayList<>();
            }
        }

        @Override
        public int getCount() {
            // For n uploaded images the grid reports n + 1 cells, the extra one being the add cell
            // at index n. For example, two images give three cells, with the add cell at position
            // 2.
            if (sk_pic.size() >= MAX_TABLE_PHOTO_NUM) {
                return MAX_TABLE_PHOTO_NUM;
            } else {
                return sk_pic.size() + 1;
            }
        }

        @Override
        public Object getItem(int paramInt) {
            // The add cell's position is past the end of sk_pic, so getItem returns null for it.
            if (paramInt > sk_pic.size() - 1) {
                return null;
            } else {
                return sk_pic.get(paramInt);
            }
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Each call inflates a new item layout and injects its views into a new holder, so
            // every listener below is bound to this call's position.
            final ViewHolder holder = new ViewHolder();
            View view = getLayoutInflater().inflate(R.layout.item_house_img_edit_grid1, null);
            x.view().inject(holder, view);
            // The last position is the add cell. It shows the upload icon, hides the delete
            // button, and opens the image source window on tap.
            if (position == sk_pic.size()) {
                holder.imgPhoto.setImageResource(R.mipmap.upload3);
                holder.imgDelete.setVisibility(View.GONE);
                holder.imgPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (sk_pic.size() == MAX_TABLE_PHOTO_NUM) {
                            AlertToast(getString(R.string.max_photo_num, MAX_TABLE_PHOTO_NUM));
                        } else {
                            showImageWindow1(PHOTO_CAMARE, IMAGE_SELECTOR, BAIDU_READ_CAMERA, BAIDU_READ_P, 5);
                        }
                    }
                });
                view.setTag(holder);
            } else {
                UploadBargainImageResult.Image documents = sk_pic.get(position);
                Glide.with(BargainJyspActivity.this).load(PictureUtils.buildGlideUrl(documents.url)).into(holder.imgPhoto);
                holder.imgDelete.setVisibility(View.VISIBLE);

                // Tapping an image opens the full-screen viewer with every uploaded URL and this
                // item's index, so the viewer can move between all of them starting at the tapped
                // one.
                holder.imgPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ArrayList<String> arrayList = new ArrayList<String>();
                        for (UploadBargainImageResult.Image house_image : sk_pic) {
                            arrayList.add(house_image.url);
                        }
                        Intent intent = new Intent(mContext, HousePicDetailActivity.class);
                        intent.putStringArrayListExtra("images", arrayList);
                        intent.putExtra("position", position);
                        intent.putExtra("from", 10);
                        startActivity(intent);
                    }
                });
            }
            // The delete listener is attached to every cell, but the add cell's button is hidden,
            // so it only fires for real images. Removing an entry shifts the later ones down, and
            // notifyDataSetChanged redraws so the positions match again.
            holder.imgDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(sk_pic.get(position).id)) {
                        sk_pic.remove(position);
                        BargainPhotoGridAdapter.this.notifyDataSetChanged();
                    } else {
                        sk_pic.remove(position);
                        BargainPhotoGridAdapter.this.notifyDataSetChanged();
                    }
                }
            });
            return view;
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
}
